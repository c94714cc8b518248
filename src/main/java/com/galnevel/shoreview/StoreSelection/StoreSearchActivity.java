/*
 * Lets the user search the store list held in AppConstants.listResponse, then signs the user in
 * again and loads the home data for a store they tap. Typing three or more characters filters by
 * store name, or by state or city behind the AppConstants.DEV_SECRET prefix. An empty box shows
 * stores within 1, 5 or 10 miles of the location passed in the intent. A tap runs makeCallToLogin,
 * and the login and store-home responses arrive through shared observers in update, which chains
 * them. Observers must be registered before the first request and are removed on success or in
 * onDestroy.
 */
package com.galnevel.shoreview.StoreSelection;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Home.HomeActivity;
import com.galnevel.shoreview.IntroScreen.IntroScreenActivity;
import com.galnevel.shoreview.Models.LoginModel;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Observers.FacebookObserver;
import com.galnevel.shoreview.Observers.LoginObserver;
import com.galnevel.shoreview.Observers.StoreGetHomeObserver;
import com.galnevel.shoreview.Pojo.Response.Login.LoginResponse;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.shoreview.Pojo.Response.StoreList.ListStore;
import com.galnevel.shoreview.Pojo.Response.StoreList.StoreListResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.TrackType;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.ipify.Ipify;

/**
 * Registers itself with four shared observables, so every response from the request singleton
 * reaches update rather than a callback.
 */
public class StoreSearchActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    String TAG = StoreSelectionActivity.class.getSimpleName();
    Context activityContext;
    /**
     * Nothing in this class assigns it, so setListLocation, called from here with it, always takes
     * the nearby-miles branch.
     */
    String storeName = "";

    @BindView(R.id.storesListRecyclerView)
    RecyclerView storesListRecyclerView;
    @BindView(R.id.img_nav_back)
    ImageView btnBack;
    @BindView(R.id.edt_store_search)
    EditText edtStoreSearch;
    @BindView(R.id.img_edt_search_clear)
    ImageView imgEdtSearchClear;
    @BindView(R.id.search_inner_layout)
    RelativeLayout searchInnerLayout;
    @BindView(R.id.layout_no_stores)
    RelativeLayout layout_no_stores;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    StoresAdapter.ListAdapterListener listAdapterListener;
    StoreListResponse storeListResponse;
    /**
     * The full, unfiltered list: each filter reads from it and builds a new list, so clearing the
     * search can always restore every candidate.
     */
    List<ListStore> listStores = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and reset from the intent on each onCreate; the
     * miles filter, sorting and the adapter all measure from it.
     */
    private static Location mLastLocation;
    /**
     * Written by makeCallToLogin and makeLoginCall, then read later in the LoginObserver branch of
     * update, so it must hold the type of the request currently in flight.
     */
    String loginType = "";
    /**
     * Stays empty until GetIPAddressTask finishes, so a login sent sooner carries an empty
     * address.
     */
    String IPAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_selection);
        ButterKnife.bind(this);
        activityContext = this;
        // Only a stored store id other than 0 recolors the toolbar.
        if (SharedPrefencesSingleton.getInstance(this).getStoreId()!=0) {
            Utility.setToolbarColor(searchInnerLayout);
        }
        Utility.setStatusbar(activityContext);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        // Started early and never awaited, so the lookup can finish while the list is on screen.
        new GetIPAddressTask().execute();
        Utility.customDialogConfig(activityContext);
        // Must run before any request is made, otherwise a fast response would be published with
        // this activity not yet listening.
        addObservers();
        // The caller must set AppConstants.listResponse before launching this screen, because the
        // next line dereferences it.
        storeListResponse = AppConstants.listResponse;
        listStores = storeListResponse.getListStore();
        // A missing Longitude or Latitude extra becomes 0, so distances are then measured from the
        // point 0,0.
        mLastLocation = new Location("Location Service");
        mLastLocation.setLongitude(getIntent().getDoubleExtra("Longitude", 0));
        mLastLocation.setLatitude(getIntent().getDoubleExtra("Latitude", 0));
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        imgEdtSearchClear.setOnClickListener(this);
        edtStoreSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is checked on the trimmed text: "ab" leaves the list as it was, "abc"
                // filters it, and deleting back to "" restores the nearby view.
                if (edtStoreSearch.getText().toString().trim().length() >= 3) {
                    List<ListStore> filteredList = getListByFilter(edtStoreSearch.getText().toString().toLowerCase(), listStores);
                    setStoresListAdapter(filteredList);
                } else if (edtStoreSearch.getText().toString().trim().length() == 0) {
                    // The cleared view goes through setListLocation with the full store list, which
                    // ends in setStoresListAdapter and so shows the nearby stores.
                    setListLocation("", storeName, mLastLocation, listStores);
                }
            }
        });
        // Only hides the keyboard on Search, Done or Enter, because filtering already happened as
        // the text changed.
        edtStoreSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // the user is done typing.
                    Utility.HideKeyboard(StoreSearchActivity.this);
                    return true; // consume.
                }
                return false;
            }
        });
        // Handed to every adapter that setStoresListAdapter builds; a tap shows the progress
        // dialog and starts the login chain without passing the tapped position.
        listAdapterListener = new StoresAdapter.ListAdapterListener() {
            @Override
            public void onItemClickListener(int position) {

                Utility.showORHideDialog(true, "");
                makeCallToLogin();
            }
        };
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * Picks a login type before signing in. "F" when signed in with Facebook active, "E" when
     * email and password are both stored, otherwise "B" (also for users who are not signed in).
     * When offline it hides the dialog opened by the tap and shows a toast.
     */
    public void makeCallToLogin(){
        if(Utility.isNetworkConnected(activityContext)){
            if(SharedPrefencesSingleton.getInstance(StoreSearchActivity.this).getUserLoggedIn()){
                if(Utility.isFBLoginActive()){
                    loginType = "F";
                }else{
                    String emailId = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
                    if (!TextUtils.isEmpty(emailId) && !TextUtils.isEmpty(password)) {
                        loginType = "E";
                    }else{
                        loginType = "B";
                    }
                }
            }else {
                loginType = "B";
            }
            // A signed-in user signs in again with the login type stored in preferences; a guest,
            // or a user with no stored type, sends the one just chosen. makeLoginCall copies it
            // into loginType, which the LoginObserver branch reads later.
            String storedType = SharedPrefencesSingleton.getInstance(activityContext).getLoginType();
            makeLoginCall(loginType.equals("B") || TextUtils.isEmpty(storedType) ? loginType : storedType);
        }else{
            Utility.showORHideDialog(false,"");
            Utility.showToast(""+getString(R.string.no_interet_connection),getApplicationContext());
        }
    }

    /**
     * Back returns to StoreSelectionActivity; the clear icon empties the box and restores the
     * nearby list.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_nav_back:
                gotoStoreList();
                break;
            case R.id.img_edt_search_clear:
                // Emptying the text already fires afterTextChanged's empty branch, so the nearby
                // list is built here and once more on the next line.
                edtStoreSearch.setText("");
                setListLocation("", storeName, mLastLocation, listStores);
                break;
            default:
                break;
        }
    }
    /**
     * Builds the request from the stored email, password and the fetched IP address. It also
     * overwrites loginType so update interprets the response with the same type.
     */
    private void makeLoginCall(String logiTypeSelected) {
        loginType = logiTypeSelected;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        loginModel.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        loginModel.setLoginType(logiTypeSelected);
        loginModel.setIPAddress(IPAddress);
        Utility.showORHideDialog(true, "");

        // Only the request is rewritten: a stored "S" is sent as "E", but loginType keeps "S", and
        // saveUserLogin later records "S".
        if(loginModel.getLoginType().equalsIgnoreCase("S")){
            loginModel.setLoginType("E");
        }
        // The answer is published to LoginObserver and handled in update.
        APICallSingleton.getInstance(this).makeCutomerLoginRequest(this, loginModel);
    }

    /**
     * Must stay paired with deleteObservers; the shared instances would otherwise hold a reference
     * to this activity after it is gone.
     */
    private void addObservers() {
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FacebookObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);

    }

    /**
     * Called both on success and in onDestroy; removing an observer that is no longer registered
     * does nothing in java.util.Observable.
     */
    private void deleteObservers() {
        LoginObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        FacebookObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof StoreGetHomeObserver) {
                    Utility.showORHideDialog(false, "");
                    Utility.setIsAdViewed(false);
                    AppConstants.viewedPromotions =  new ArrayList<>();
                    StoreGetHomeResponse response = (StoreGetHomeResponse)data;
                    String errorDetail = response != null ? response.getResponseStatus().getErrorDetail() : null;
                    // Success means the error detail is present but empty; a null response or a
                    // null detail only hides the dialog.
                    if (response != null && errorDetail != null && TextUtils.isEmpty(errorDetail)) {
                        // Stops listening before navigating away, so no later notification runs
                        // against this finishing screen.
                        deleteObservers();
                        ForterSDK.getInstance().trackAction(TrackType.TAP, "SWITCH_STORE_"+response.getStoreId());
                        // Clears the previous store's user data before HomeActivity loads the new
                        // store's data.
                        RealmUitlity.deleteUserStoreSpecificData();
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                    } else if(errorDetail != null &&!TextUtils.isEmpty(errorDetail)){
                        Utility.showStatusAlert(activityContext,
                                response.getResponseStatus().getErrorDetail(),
                                response.getResponseStatus().getErrorMessage(),
                                data.toString(),
                                false);
                    }

                }
                if (observable instanceof LoginObserver) {
                    AppConstants.FIRST_HOME_SCREEN_API_CALLED =false;
                    AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;
                    LoginResponse response = (LoginResponse) data;
                    if (response != null) {
                        // Both access branches end in makeStoreGetHomeRequest, whose reply comes
                        // back to the StoreGetHomeObserver branch above.
                        if (response.getIsAccess()) {
                            // A "B" login only keeps the session id; every other type saves the
                            // full login under loginType and shows the server's message.
                            if(!loginType.equalsIgnoreCase("B")){
                                SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(response,loginType);
                                Utility.showStatusAlert(activityContext,
                                        response.getMessageType(),
                                        response.getMessageTitle(),
                                        response.getSuccessMessage(),
                                        response.getIsAccess());
                            }else{
                                SharedPrefencesSingleton.getInstance(activityContext).saveSessionId(response.getSessionId());
                            }
                            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);

                        } else {
                            // A refused login hides the dialog, signs out of Facebook for "F",
                            // shows the reason and sends the user to the intro screen.
                            Utility.showORHideDialog(false, "");
                            if (loginType.equalsIgnoreCase("F")) {
                                Utility.logoutFromFacebook();
                            }
                            Utility.showStatusAlert(activityContext,
                                    response.getMessageType(),
                                    response.getMessageTitle(),
                                    response.getErrorMessage(),
                                    response.getIsAccess());
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                        }
                    } else {
                        // A null login response gets a generic alert, and the user stays on this
                        // screen.
                        Utility.showORHideDialog(false, "");
                        Utility.showStatusAlert(activityContext,
                                "E",
                                "Unknown Error",
                                "" + getString(R.string.smthngwentwrong),false);
                    }
                }

                // Generic failures hide the progress dialog and show the error text when there is
                // any.
                if (observable instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (data != null) {
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a new adapter for every change instead of updating the old one; an empty list hides
     * the RecyclerView and shows the no-stores layout.
     */
    private void setStoresListAdapter(List<ListStore> data) {
        if (data.size() > 0) {
            StoresAdapter homeScreenAdapter = new StoresAdapter(activityContext, data, listAdapterListener, mLastLocation);
            storesListRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
            storesListRecyclerView.setHasFixedSize(true);
            storesListRecyclerView.setAdapter(homeScreenAdapter);
            homeScreenAdapter.notifyDataSetChanged();
            layout_no_stores.setVisibility(View.GONE);
            storesListRecyclerView.setVisibility(View.VISIBLE);
        } else {
            layout_no_stores.setVisibility(View.VISIBLE);
            storesListRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }

    /**
     * Requires a non-null location, otherwise nothing is shown. An empty selected name falls back
     * to the 1, 5 or 10 mile filter; any other name is matched as a search. The search string
     * argument plays no part in the result.
     */
    private void setListLocation(String searchString, String selectedStoreName, Location
            currentLocation, List<ListStore> listStores1) {

        if (currentLocation != null) {
            if (TextUtils.isEmpty(selectedStoreName.toString().trim()) || TextUtils.isEmpty(selectedStoreName.toString().trim())) {
                //Filter by current selected miles
                if (listStores1 != null && listStores1.size() > 0) {
                    // An empty or null list skips the filter and goes straight to the adapter.
                    listStores1 = getListByMilesFilter(listStores1);
                }
            } else if (selectedStoreName.trim().length() > 0) {
                listStores1 = getListByFilter(selectedStoreName, listStores1);
            }
            setStoresListAdapter(listStores1);
        }
    }
    /**
     * Returns a new sorted list; a null or empty input yields an empty list.
     */
    private List<ListStore> getListByFilter(String searchString, List<ListStore> listStores) {
        List<ListStore> filteredStoreList = new ArrayList<>();
        if (listStores != null && listStores.size() > 0) {
            // With the AppConstants.DEV_SECRET prefix, the text after it is matched against whole
            // state or city names instead of store name prefixes.
            if (searchString.toLowerCase().startsWith(AppConstants.DEV_SECRET)) {
                // The prefix followed by "all" returns every store instead of matching.
                if (!searchString.equalsIgnoreCase(AppConstants.DEV_SECRET + "all")) {
                    searchString = searchString.replace(AppConstants.DEV_SECRET, "");
                    for (ListStore listStore : listStores) {
                        String city = listStore.getCity().trim();
                        String state = listStore.getState();
                        // Stores with an empty city are never matched, even when their state
                        // matches.
                        if (!TextUtils.isEmpty(city)) {
                            //Filter On the basis of state and city
                            if (state.equalsIgnoreCase(searchString)) {
                                filteredStoreList.add(listStore);
                            } else {
                                //Filter On Basis of City only
                                if (city.equalsIgnoreCase(searchString)) {
                                    // A city match also needs more than two characters, so a
                                    // two-letter remainder matches states only.
                                    if (searchString.length() > 2) {
                                        filteredStoreList.add(listStore);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    //SHOW ALL STORES
                    filteredStoreList = listStores;
                }
            } else {
                // Matches only the start of the whole lowercased name: "mai" finds "Main Street"
                // but not "Old Main".
                for (ListStore listStore : listStores) {
                    String storeName = listStore.getStoreName().toLowerCase();
                    Log.d("STORE NAME", storeName);
                    List<String> myList = Arrays.asList(storeName.split(" "));
                    searchString = searchString.toLowerCase();
                    if (storeName.startsWith(searchString)) {
                        filteredStoreList.add(listStore);
                    }
                }

            }
            // Orders matches using mLastLocation, so each result list is ordered from the same
            // origin.
            filteredStoreList = Utility.sortStoreLists(filteredStoreList, mLastLocation);
        }

        return filteredStoreList;
    }
    /**
     * Widens step by step and stops at the first radius with any store: none within 1 mile but two
     * within 5 returns those two. Nothing within 10 returns an empty list, which shows the
     * no-stores layout.
     */
    private List<ListStore> getListByMilesFilter(List<ListStore> listStores) {
        List<ListStore> filteredStoreList = new ArrayList<>();
        filteredStoreList = getListBySpcifiedMiles(listStores, 1);
        if (filteredStoreList.size() == 0) {
            //FILTER BY 5 MILES
            filteredStoreList = getListBySpcifiedMiles(listStores, 5);
            if (filteredStoreList.size() == 0) {
                //FILTER BY 10 MILES
                filteredStoreList = getListBySpcifiedMiles(listStores, 10);
            }
        }
        return filteredStoreList;
    }

    /**
     * Measures every store from mLastLocation, so the result depends on the intent's coordinates.
     */
    private List<ListStore> getListBySpcifiedMiles(List<ListStore> listStores, double miles) {
        List<ListStore> filteredStoreList = new ArrayList<>();
        Location storeLocation;
        for (ListStore listStore : listStores) {
            storeLocation = new Location("Store Location");
            storeLocation.setLatitude(listStore.getLatitude());
            storeLocation.setLongitude(listStore.getLongitude());
            double distanceMeters = Utility.distanceBetween(mLastLocation, storeLocation);
            // Meters to miles: 2500 m × 0.00062137119 ≈ 1.5534, which Utility.round with 2 makes
            // 1.55. That fails the 1-mile pass and succeeds at 5.
            double distanceMiles = distanceMeters * 0.00062137119;
            distanceMiles = Utility.round((float) distanceMiles, 2).doubleValue();

            Log.d("Store", new Gson().toJson(listStore) + distanceMiles + "--->" + miles);
            // Inclusive, so a store exactly at the limit, such as 1.00, is kept.
            if (distanceMiles <= miles) {
                Log.d("Store Found", new Gson().toJson(listStore));
                filteredStoreList.add(listStore);
            }
        }

        return filteredStoreList;
    }

    /**
     * Back always opens StoreSelectionActivity instead of just finishing this screen.
     */
    @Override
    public void onBackPressed() {
        gotoStoreList();
    }

    private void gotoStoreList() {
        Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
    }
    /**
     * Looks up the device's public IP away from the UI thread and hands it to IPAddress for later
     * login requests.
     */
    class GetIPAddressTask extends AsyncTask<String, Void, String> {

        private Exception exception;

        @Override
        protected String doInBackground(String... params) {
            try {
                String result = "";
                try {
                    result = Ipify.getPublicIp(true);
                    Log.d(getClass().getSimpleName(), result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An IOException leaves the result empty rather than null.
                return result;
            } catch (Exception e) {
                this.exception = e;

                // Any other exception records it and returns null, which onPostExecute stores as
                // IPAddress.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, so IPAddress is written on the same thread that reads it in
            // makeLoginCall.
            IPAddress = result;
            Log.d(getClass().getSimpleName(), String.valueOf(result));
        }
    }
}
