/*
 * Narrows a store list already held in AppConstants.listResponse, either to stores near a location
 * passed in the intent or to stores matching typed text, and switches the session to whichever
 * store the user taps. Typing goes through afterTextChanged into getListByFilter or
 * setListLocation, and the result is shown by setStoresListAdapter. An empty search tries 1, 5 and
 * then 10 mile radii. A tap starts a chain of asynchronous calls: a customer login through
 * APICallSingleton, answered via LoginObserver, and then a store home request, answered via
 * StoreGetHomeObserver, with every reply handled in update on the UI thread. A background task
 * fetches the public IP address that is sent with the login.
 */
package com.galnevel.diamonds.StoreSelection;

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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Home.HomeActivity;
import com.galnevel.diamonds.IntroScreen.IntroScreenActivity;
import com.galnevel.diamonds.Models.LoginModel;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.FacebookObserver;
import com.galnevel.diamonds.Observers.LoginObserver;
import com.galnevel.diamonds.Observers.StoreGetHomeObserver;
import com.galnevel.diamonds.Pojo.Response.Login.LoginResponse;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.diamonds.Pojo.Response.StoreList.ListStore;
import com.galnevel.diamonds.Pojo.Response.StoreList.StoreListResponse;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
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
 * Receives replies from four shared observer singletons and handles clicks on the back and clear
 * icons.
 */
public class StoreSearchActivity extends AppCompatActivity implements Observer, View.OnClickListener {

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

    /**
     * Handed to every StoresAdapter built in setStoresListAdapter. The list is first built only on
     * typing or a clear click, and both come after onCreate has assigned this.
     */
    StoresAdapter.ListAdapterListener listAdapterListener;

    Context activityContext;
    String TAG = com.galnevel.diamonds.StoreSelection.StoreSelectionActivity.class.getSimpleName();

    /**
     * Never reassigned in this class, so setListLocation always takes its distance branch rather
     * than its name branch.
     */
    String storeName = "";
    /**
     * The full unfiltered list. Filters build new lists and leave this one intact, so clearing the
     * search can always start again from it. It stays empty when listResponse was null.
     */
    List<ListStore> listStores = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and replaced on each onCreate. The distance filter
     * and the sorting both measure from it.
     */
    private static Location mLastLocation;
    StoreListResponse storeListResponse;
    /**
     * Login type of the request in flight. update reads it to decide whether to save the whole
     * login or only the session id, and whether to sign out of Facebook on refusal.
     */
    String loginType = "";
    /**
     * Empty until GetIPAddressTask finishes, so a login sent before then carries the empty string.
     * It becomes null if the task fails with a non-IO exception.
     */
    String IPAddress = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_selection);
        ButterKnife.bind(this);
        activityContext = this;

        // A non-zero saved store id means a store was chosen before, and only then is the toolbar
        // tinted.
        if (SharedPrefencesSingleton.getInstance(this).getStoreId() != 0){
            Utility.setToolbarColor(searchInnerLayout);
        }
        Utility.setStatusbar(activityContext);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);

        // Runs off the main thread, and its result lands in IPAddress through onPostExecute.
        new GetIPAddressTask().execute();
        Utility.customDialogConfig(activityContext);
        // Registered before any request can be sent, so no reply can arrive while this screen is
        // not yet listening.
        addObservers();
        // Needs AppConstants.listResponse to be set before this screen opens. Otherwise
        // (the process was recreated) the list stays empty.
        storeListResponse = AppConstants.listResponse;
        if (storeListResponse != null)
            listStores = storeListResponse.getListStore();
        // Missing extras default to 0, which puts the reference point at latitude 0, longitude 0.
        mLastLocation = new Location("Location Service");
        mLastLocation.setLongitude(getIntent().getDoubleExtra("Longitude", 0));
        mLastLocation.setLatitude(getIntent().getDoubleExtra("Latitude",0));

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
                // Three or more non-blank characters filter by name, and an empty field falls back
                // to the nearby list. One or two characters leave the list as it was, so typing
                // "do" changes nothing and "dow" filters.
                if (edtStoreSearch.getText().toString().trim().length() >=3) {
                    // This local shadows the field, so the field keeps the full list to filter
                    // again on the next keystroke.
                    List<ListStore> listStores = getListByFilter(edtStoreSearch.getText().toString().toLowerCase(), StoreSearchActivity.this.listStores);
                    setStoresListAdapter(listStores);
                }
                else if (edtStoreSearch.getText().toString().trim().length() == 0) {
                    // Clearing the field passes the full list, so the nearby stores are shown.
                    setListLocation("", storeName, mLastLocation, listStores);
                }
            }
        });
        edtStoreSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done or a hardware Enter only hides the keyboard, because filtering
                // already runs live in the watcher. Returning true consumes the action, and any
                // other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    Utility.HideKeyboard(StoreSearchActivity.this);
                    return true;
                }
                return false;
            }
        });
        // The tapped position is not used. Any tap starts the same login-then-store-home chain,
        // and the progress dialog stays up until update hides it.
        listAdapterListener = position -> {
                Utility.showORHideDialog(true, "");
                makeCallToLogin();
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
     * With no network it hides the dialog opened by the tap, shows a toast and sends nothing.
     * Otherwise it picks "F", "E" or "B" from preferences. makeLoginCall then reassigns loginType
     * from its argument, the type saved in preferences, so that saved type is what is sent and
     * what update checks.
     */
    public void makeCallToLogin() {
        if (!Utility.isNetworkConnected(activityContext)) {
            Utility.showORHideDialog(false, "");
            Utility.showToast(""+this.getString(R.string.no_interet_connection), getApplicationContext());
            return;
        }
        if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
            if (Utility.isFBLoginActive()) {
                loginType = "F";
            } else {
                String email = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
                String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
                if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                    loginType = "E";
                } else {
                    loginType = "B";
                }
            }
        } else {
            loginType = "B";
        }
        makeLoginCall(SharedPrefencesSingleton.getInstance(activityContext).getLoginType());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_edt_search_clear) {
            // Emptying the text also fires the watcher's empty branch, so the nearby list is built
            // there as well as on the next line.
            edtStoreSearch.setText("");
            setListLocation("", storeName, mLastLocation, listStores);

        } else if (id == R.id.img_nav_back) {
            gotoStoreList();
        }
    }
    /**
     * Builds the request from the saved email and password plus the fetched IP. It sets the
     * loginType field first, so the reply in update is read against the same type.
     */
    private void makeLoginCall( String loginType) {
        this.loginType = loginType;
        LoginModel loginBody = new LoginModel();
        loginBody.setEmailId(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        loginBody.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        loginBody.setLoginType(loginType);
        loginBody.setIPAddress(IPAddress);
        Utility.showORHideDialog(true, "");
        // A type of "S" goes out as "E" in the request, but the field keeps "S", so update treats
        // the reply as a non-guest login and saves it in full.
        if (loginBody.getLoginType().equalsIgnoreCase("S"))
            loginBody.setLoginType("E");
        // Fetches or creates the singleton with this context before the static request call. The
        // returned instance is not kept.
        APICallSingleton.getInstance(this);

        APICallSingleton.makeCutomerLoginRequest(this, loginBody);

    }
    /**
     * Each singleton holds a reference to this activity until deleteObservers removes it.
     */
    private void addObservers() {
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FacebookObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Called from onDestroy and after a successful store switch. java.util.Observable ignores
     * removal of an observer it does not hold, so the second call does nothing.
     */
    private void deleteObservers() {
        LoginObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(StoreSearchActivity.this);
        FacebookObserver.getSharedInstance().deleteObserver(StoreSearchActivity.this);
        ErrorObserver.getSharedInstance().deleteObserver(StoreSearchActivity.this);
    }

    @Override
    public void update(Observable o, Object data) {
        // Notifications may arrive on any thread, so all UI work is posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof StoreGetHomeObserver){
                    Utility.showORHideDialog(false, "");
                    Utility.setIsAdViewed(false);
                    AppConstants.viewedPromotions = new ArrayList<>();
                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;
                    // Success means a response whose status carries a non-null but empty
                    // errorDetail. A non-empty detail shows an alert, while a null response or
                    // null detail only hides the dialog.
                    String errorDetail = storeGetHomeResponse != null ? storeGetHomeResponse.getResponseStatus().getErrorDetail() : null;
                    if (storeGetHomeResponse != null && errorDetail != null &&
                            TextUtils.isEmpty(errorDetail)) {
                        // Unregisters before navigating, so later notifications no longer reach
                        // this finishing screen.
                        deleteObservers();
                        ForterSDK.getInstance().trackAction(TrackType.TAP, "SWITCH_STORE_" + storeGetHomeResponse.getStoreId());
                        // Removes data tied to the previously selected store before HomeActivity
                        // opens.
                        RealmUitlity.deleteUserStoreSpecificData();
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                    } else if (errorDetail != null && !TextUtils.isEmpty(errorDetail)) {
                        Utility.showStatusAlert(activityContext, storeGetHomeResponse.getResponseStatus().getErrorDetail(), storeGetHomeResponse.getResponseStatus().getErrorMessage(), data.toString(), false);
                    }
                }
                if (o instanceof LoginObserver){
                    // Both flags are cleared on every login reply, whether or not access is
                    // granted.
                    AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
                    AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;
                    LoginResponse loginResponse = (LoginResponse) data;
                    if(loginResponse != null) {
                        if (loginResponse.getIsAccess()) {
                            // Non-guest types save the full login and show its success alert,
                            // while "B" keeps only the session id. Either way the store home
                            // request follows, and its reply comes back under
                            // StoreGetHomeObserver.
                            if(!loginType.equalsIgnoreCase("B")) {
                                SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin((LoginResponse) data, loginType);
                                Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getSuccessMessage(), loginResponse.getIsAccess());
                            }else{
                                SharedPrefencesSingleton.getInstance(activityContext).saveSessionId(loginResponse.getSessionId());
                            }
                            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
                        } else {
                            // On refusal it hides the dialog and signs out of Facebook when the
                            // type is "F". It then shows the server's error and sends the user
                            // back to the intro screen.
                            Utility.showORHideDialog(false, "");
                            if (loginType.equalsIgnoreCase("F")) {
                                Utility.logoutFromFacebook();
                            }
                            Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getErrorMessage(), loginResponse.getIsAccess());
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                        }
                    }else {
                        // A null reply gets a generic error alert instead.
                        Utility.showORHideDialog(false, "");
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", ""+getString(R.string.smthngwentwrong), false);
                    }
                }
                if (o instanceof ErrorObserver) {
                    // This code already runs on the UI thread, so runOnUiThread executes it at
                    // once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (data != null){
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                            }
                        }
                    });
                }
            }
        });

    }


    /**
     * Builds a fresh adapter and layout manager on each call, using the current reference
     * location. An empty list hides the RecyclerView and shows the no-stores layout instead.
     */
    private void setStoresListAdapter(List<ListStore> listStores) {
        if (listStores.size() > 0) {
            StoresAdapter mAdapter = new StoresAdapter(activityContext, listStores, listAdapterListener, mLastLocation);
            storesListRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
            storesListRecyclerView.setHasFixedSize(true);
            storesListRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            layout_no_stores.setVisibility(View.GONE);
            storesListRecyclerView.setVisibility(View.VISIBLE);

        } else {
            //Show no stores available layout
            layout_no_stores.setVisibility(View.VISIBLE);
            storesListRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the singletons would keep holding the destroyed activity and keep calling
        // its update.
        deleteObservers();
    }

    /**
     * Does nothing when latLong is null. With a blank storeName it shows stores inside the nearest
     * of the 1, 5 or 10 mile radii. Otherwise it shows the stores whose names start with
     * storeName. searchString is not read.
     */
    private void setListLocation(String searchString, String storeName, Location latLong, List<ListStore> listStores) {
        if(latLong!= null) {
            if (TextUtils.isEmpty(storeName.toString().trim())) {
                if (listStores != null && listStores.size() > 0) {
                    listStores = getListByMilesFilter(listStores);
                }
            } else if (storeName.trim().length() > 0) {
                listStores = getListByFilter(storeName, listStores);
            }
            setStoresListAdapter(listStores);
        }
    }

    /**
     * Returns a new list sorted by Utility.sortStoreLists against mLastLocation. Null or empty
     * input gives an empty list.
     */
    private List<ListStore> getListByFilter(String storeSearchText, List<ListStore> listStores) {
        List<ListStore> listStoresResult = new ArrayList<>();
        if (listStores != null && listStores.size() > 0) {
            // Text beginning with AppConstants.DEV_SECRET switches to matching by state or city
            // instead of name. That prefix followed by "all" keeps every store, only sorted.
            if (storeSearchText.toLowerCase().startsWith(AppConstants.DEV_SECRET)) {
                if (!storeSearchText.equalsIgnoreCase(AppConstants.DEV_SECRET + "all")) {
                    // Only the prefix is removed, and the rest must equal the state or, when
                    // longer than two characters, the city, ignoring case. Stores with a blank
                    // city are skipped even when the state matches.
                    String searchText = storeSearchText.replace(AppConstants.DEV_SECRET, "");
                    for (ListStore listStore : listStores) {
                        String areaName = listStore.getCity().trim();
                        String stoteName = listStore.getState();
                        if (!TextUtils.isEmpty(areaName)) {
                            if (stoteName.equalsIgnoreCase(searchText))
                                listStoresResult.add(listStore);
                            else if (areaName.equalsIgnoreCase(searchText)&&searchText.length()>2) {
                                listStoresResult.add(listStore);
                            }
                        }
                    }
                    listStores = listStoresResult;
                }
            } else {
                // A store matches when its whole lower-cased name starts with the search text.
                // "dow" matches "Downtown Plaza", but "pla" does not.
                for (ListStore listStore : listStores) {
                    String name = listStore.getStoreName().toLowerCase();
                    Log.d("STORE NAME", name);
                    List<String> check = Arrays.asList(name.split(" "));
                    storeSearchText = storeSearchText.toLowerCase();
                    if (name.startsWith(storeSearchText)) {
                        listStoresResult.add(listStore);
                    }
                }
                listStores = listStoresResult;
            }
            // Both branches end here, so the result is always sorted. In the "all" case listStores
            // is still the full input.
            listStoresResult = Utility.sortStoreLists(listStores, mLastLocation);
        }
        return listStoresResult;
    }

    /**
     * Widens the radius in steps and stops at the first pass that finds anything. A store 3 miles
     * away is returned by the 5-mile pass when none is within 1 mile. If nothing lies within 10
     * miles the result is empty, and the no-stores layout is shown.
     */
    private List<ListStore> getListByMilesFilter(List<ListStore> listStores) {
        List<ListStore> listStoresResult = new ArrayList<>();
        listStoresResult = getListBySpcifiedMiles( listStores, 1.0);
        if (listStoresResult.size() == 0) {
            listStoresResult = getListBySpcifiedMiles( listStores, 5.0);
            if (listStoresResult.size() == 0) {
                listStoresResult = getListBySpcifiedMiles( listStores, 10.0);
            }
        }
        return listStoresResult;
    }

    /**
     * Keeps, in input order, each store whose converted distance from mLastLocation is at most
     * specifiedMiles.
     */
    private List<ListStore> getListBySpcifiedMiles( List<ListStore> listStores, double specifiedMiles) {
        List<ListStore> listStoresResult = new ArrayList<>();

        for (ListStore listLocation : listStores) {
            Location storeLatLong = new Location("Store Location");
            storeLatLong.setLatitude(listLocation.getLatitude());
            storeLatLong.setLongitude(listLocation.getLongitude());
            // metres to miles
            double miles = Utility.round((float) (Utility.distanceBetween(mLastLocation, storeLatLong) * 0.00062137119), 2).doubleValue();
            Log.d("Store", new Gson().toJson(listLocation) + ""+miles +"--->"+specifiedMiles);
            if (miles <= specifiedMiles) {
                Log.d("Store Found", new Gson().toJson(listLocation));
                listStoresResult.add(listLocation);
            }
        }
        return listStoresResult;
    }

    @Override
    public void onBackPressed() {
        // Back always opens StoreSelectionActivity through gotoStoreList instead of the default
        // back behaviour.
        gotoStoreList();
    }

    private void gotoStoreList(){
        Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
    }

    //This API call is to get IP address.
    class GetIPAddressTask extends AsyncTask<String, Void, String> {


        private Exception exception;
        @Override
        protected String doInBackground(String... urls) {
            try {
                String ip = "";
                try { ip = Ipify.getPublicIp(true); Log.d(getClass().getSimpleName(), ip);

                } catch (IOException e) { e.printStackTrace(); }



                return ip;
            } catch (Exception e) {
                this.exception = e;

                return null;
            }
        }

        @Override
        protected void onPostExecute(String ip) {

            // Runs on the main thread, the same thread where makeLoginCall reads IPAddress.
            IPAddress = ip;
            Log.d(getClass().getSimpleName(), ip);
        }
    }
}
