/*
 * Lets the user search the store list held in AppConstants.listResponse, pick a store, sign in
 * again and open that store's home screen. Typing three or more characters filters by name prefix,
 * and an empty field falls back to the stores nearest the location passed in the intent extras. A
 * row tap runs makeCallToLogin, and the LoginResponse handled in update triggers a store-home
 * request. That answer, handled in the same update method, clears store data and opens
 * HomeActivity. Both answers reach this activity only through the four observers that addObservers
 * registers in onCreate. deleteObservers removes them on store-home success and in onDestroy.
 */
package com.galnevel.rumson.StoreSelection;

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

import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.rumson.IntroScreen.IntroScreenActivity;
import com.galnevel.rumson.Models.LoginModel;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.FacebookObserver;
import com.galnevel.rumson.Observers.LoginObserver;
import com.galnevel.rumson.Observers.StoreGetHomeObserver;
import com.galnevel.rumson.Pojo.Response.Login.LoginResponse;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.rumson.Pojo.Response.StoreList.ListStore;
import com.galnevel.rumson.Pojo.Response.StoreList.StoreListResponse;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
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
 * Acts both as the click handler for the back and clear icons and as the Observer that receives
 * every API answer.
 */
public class StoreSearchActivity extends AppCompatActivity implements Observer, View.OnClickListener {
    String TAG = StoreSelectionActivity.class.getSimpleName();

    /**
     * These view fields are written by StoreSearchActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they are null before that call and need package access for the binding class
     * to set them.
     */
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
    /**
     * Shown in place of the list whenever a filter yields no stores.
     */
    @BindView(R.id.layout_no_stores)
    RelativeLayout layout_no_stores;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;


    /**
     * Never reassigned in this class, so every setListLocation call made with it takes the
     * nearby-stores branch.
     */
    String storeName = "";
    /**
     * The unfiltered list every filter starts from; filters build new lists and never replace this
     * field.
     */
    List<ListStore> listStores = new ArrayList<>();
    /**
     * Handed to every new StoresAdapter; it is created at the end of onCreate, before any text
     * change or click can build an adapter.
     */
    StoresAdapter.ListAdapterListener listAdapterListener;
    StoreListResponse storeListResponse;
    /**
     * Static, so one value is shared by all instances and replaced on each onCreate; distance
     * filtering and sorting both measure from it.
     */
    private static Location mLastLocation;

    /*Activity Context*/
    Context activityContext;

    /**
     * Written before the login request is sent and read again in update when the answer arrives,
     * to decide between saving the full login and saving only the session id.
     */
    String loginType = "";
    /**
     * Holds "" until GetIPAddressTask finishes, or null if that task hits an exception other than
     * IOException; makeLoginCall sends whatever it holds at that moment.
     */
    String IPAddress = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_selection);
        ButterKnife.bind(this);

        activityContext = this;

        // The toolbar is recoloured only when a non-zero store id is already saved.
        if (SharedPrefencesSingleton.getInstance(this).getStoreId() != 0) {

            Utility.setToolbarColor(searchInnerLayout);
        }

        Utility.setStatusbar(activityContext);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);

        new GetIPAddressTask().execute();
        Utility.customDialogConfig(activityContext);


        // Registered here, before any request can be sent, because requests start only from a row
        // tap.
        addObservers();

        // listStores refers to the same list object as the static response. No rows are shown yet:
        // the list first fills when the search text changes or the clear icon is tapped.
        storeListResponse = AppConstants.listResponse;
        listStores = storeListResponse.getListStore();

        /*Assign Location*/
        mLastLocation = new Location("Location Service");
        // Missing extras default to 0, so distances are then measured from latitude 0, longitude
        // 0.
        mLastLocation.setLongitude(getIntent().getDoubleExtra("Longitude", 0));
        mLastLocation.setLatitude(getIntent().getDoubleExtra("Latitude", 0));

        btnBack.setVisibility(View.VISIBLE);

        btnBack.setOnClickListener(this);
        imgEdtSearchClear.setOnClickListener(this);

        edtStoreSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                List<ListStore> result;
                // Filtering starts at three trimmed characters, and with one or two the current
                // rows stay as they are. The filter receives the untrimmed lowercased text, so a
                // trailing space is part of the prefix: "abc " matches "Abc Deli" but not
                // "Abcville".
                if (edtStoreSearch.getText().toString().trim().length() >= 3) {
                    result = getListByFilter(edtStoreSearch.getText().toString().toLowerCase(), listStores);
                    setStoresListAdapter(result);


                } else if (edtStoreSearch.getText().toString().trim().length() == 0) {
                    // An empty field passes the whole list, so setListLocation shows the nearby
                    // stores again.
                    setListLocation("", storeName, mLastLocation, listStores);
                }

            }
        });

        edtStoreSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Search, Done or a hardware Enter key-down only hide the keyboard and consume the
                // event, since filtering already happened in afterTextChanged; other actions
                // return false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Utility.HideKeyboard(StoreSearchActivity.this);

                    return true;
                }
                return false;
            }
        });

        // The tapped position is not read here; any row tap opens the progress dialog and starts
        // makeCallToLogin.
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
     * Works out loginType ("F", "E" or "B") from the saved session. A signed-in user signs in again
     * with the saved login type; a guest, or a user with no saved type, sends the one worked out.
     */
    public void makeCallToLogin()
    {
        // When offline, the dialog opened by the row tap is closed and a toast shown, and no
        // request is sent.
        if (Utility.isNetworkConnected(activityContext)) {
            // Example: a signed-in user without a Facebook session but with a saved email and
            // password gets "E"; if either is empty they get "B", the same as a user who is not
            // signed in.
            if (SharedPrefencesSingleton.getInstance(StoreSearchActivity.this).getUserLoggedIn()) {
                if (Utility.isFBLoginActive()) {

                    loginType = "F";
                } else {
                    String userName;
                    String password;
                    userName = SharedPrefencesSingleton.getInstance(StoreSearchActivity.this).getEmailId();
                    password = SharedPrefencesSingleton.getInstance(StoreSearchActivity.this).getPassword();

                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {

                        loginType = "E";
                    } else {
                        loginType = "B";

                    }
                }
            } else {

                loginType = "B";
            }


            String savedType = SharedPrefencesSingleton.getInstance(StoreSearchActivity.this).getLoginType();
            // Example: a computed "E" with saved type "S" sends "S", while a computed "B" sends
            // "B" whatever type is saved.
            makeLoginCall(loginType.equals("B") || TextUtils.isEmpty(savedType) ? loginType : savedType);
        } else {
            Utility.showORHideDialog(false, "");
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());

        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.img_nav_back:
                gotoStoreList();
                break;

            case R.id.img_edt_search_clear:
                edtStoreSearch.setText("");
                setListLocation("", storeName, mLastLocation, listStores);
                break;
            default:
                break;
        }
    }



    /**
     * The type goes into the field before sending because update reads the field, not the model,
     * when the answer comes back. Email and password come from shared preferences for every type,
     * including "B".
     */
    private void makeLoginCall(String loginType) {
        this.loginType = loginType;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        loginModel.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        loginModel.setLoginType(loginType);
        loginModel.setIPAddress(IPAddress);
        Utility.showORHideDialog(true, "");

        // Only the model's type changes from "S" to "E". The field keeps "S", so a successful
        // answer is later saved with "S".
        if (loginModel.getLoginType().equalsIgnoreCase("S")) {

            loginModel.setLoginType("E");
        }

        // The resulting LoginResponse is handled in update under the LoginObserver branch.
        APICallSingleton.getInstance(StoreSearchActivity.this).makeCutomerLoginRequest(StoreSearchActivity.this, loginModel);

    }


    /**
     * Inner, non-static task, so onPostExecute, which runs on the UI thread, can write the
     * activity's IPAddress field.
     */
    class GetIPAddressTask extends AsyncTask<String, Void, String> {
        private Exception exception;

        @Override
        protected String doInBackground(String... urls) {
            try {

                String ipAddress = "";
                // An IOException from Ipify is logged and leaves the address as "", while any
                // other exception returns null; either value ends up in IPAddress.
                try {
                    ipAddress = Ipify.getPublicIp(true);

                    Log.d(this.getClass().getSimpleName(), ipAddress);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                return ipAddress;
            } catch (Exception e) {
                this.exception = e;

                return null;
            }
        }

        @Override
        protected void onPostExecute(String response) {
            IPAddress = response;
            Log.d(this.getClass().getSimpleName(), String.valueOf(response));


        }
    }


    /**
     * deleteObservers removes the same four registrations on store-home success and in onDestroy.
     */
    private void addObservers() {
        StoreGetHomeObserver.getSharedInstance().addObserver(StoreSearchActivity.this);
        LoginObserver.getSharedInstance().addObserver(StoreSearchActivity.this);
        FacebookObserver.getSharedInstance().addObserver(StoreSearchActivity.this);
        ErrorObserver.getSharedInstance().addObserver(StoreSearchActivity.this);

    }

    /*To delete Observers*/
    private void deleteObservers() {
        LoginObserver.getSharedInstance().deleteObserver(StoreSearchActivity.this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(StoreSearchActivity.this);
        FacebookObserver.getSharedInstance().deleteObserver(StoreSearchActivity.this);
        ErrorObserver.getSharedInstance().deleteObserver(StoreSearchActivity.this);

    }

    @Override
    public void update(final Observable observable, final Object data) {
        // All handling is posted to the UI thread, whichever thread calls update, because it
        // closes dialogs, shows alerts and starts activities.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (observable instanceof StoreGetHomeObserver) {
                    Utility.showORHideDialog(false, "");


                    /*Reset Special Event Pop Up and All Fav Promo id List*/
                    Utility.setIsAdViewed(false);
                    // This reset runs for every store-home answer, including error answers.
                    AppConstants.viewedPromotions = new ArrayList<>();


                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;

                    String errordetail = storeGetHomeResponse != null ? storeGetHomeResponse.getResponseStatus().getErrorDetail() : null;


                    // Success needs a non-null response whose error detail is non-null and empty.
                    // A null response or a null detail matches neither branch, so only the dialog
                    // is closed.
                    if (storeGetHomeResponse != null && errordetail != null && TextUtils.isEmpty(errordetail)) {
                        {
                            // Observers are removed first so no later notification reaches this
                            // activity once it hands over to HomeActivity.
                            deleteObservers();

                            ForterSDK.getInstance().trackAction(TrackType.TAP , "SWITCH_STORE_" +storeGetHomeResponse.getStoreId());

                            /*delete all store specific data from realm after switching */
                            RealmUitlity.deleteUserStoreSpecificData();

                            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                        }
                    } else if (errordetail != null && !TextUtils.isEmpty(errordetail)) {


                        // A non-empty error detail is shown as an alert, and the user stays on
                        // this screen to pick again.
                        Utility.showStatusAlert(activityContext, storeGetHomeResponse.getResponseStatus().getErrorDetail(),
                                storeGetHomeResponse.getResponseStatus().getErrorMessage(), data.toString(), false);
                    }
                }

                if (observable instanceof LoginObserver) {

                    // These flags are reset on every login answer, before access is checked.
                    AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
                    AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;
                    LoginResponse loginResponse = (LoginResponse) data;
                    if (loginResponse != null) {

                        if (loginResponse.getIsAccess()) {
                            // A guest "B" login stores only the session id, and any other type
                            // saves the full login under the type in the field. Both then request
                            // the store home, whose answer is handled in the StoreGetHomeObserver
                            // branch above.
                            if (!loginType.equalsIgnoreCase("B")) {

                                SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, loginType);
                                Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getSuccessMessage(), loginResponse.getIsAccess());
                            } else {


                                SharedPrefencesSingleton.getInstance(activityContext).saveSessionId(loginResponse.getSessionId());
                            }

                            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);



                        } else {

                            // A denied login signs out of Facebook only for type "F", then shows
                            // the server's error and leaves for IntroScreenActivity.
                            Utility.showORHideDialog(false, "");
                            if (loginType.equalsIgnoreCase("F")) {
                                Utility.logoutFromFacebook();

                            }


                            Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getErrorMessage(), loginResponse.getIsAccess());
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());


                        }
                    } else {

                        // A null login answer gets a generic error alert, and the user stays here.
                        Utility.showORHideDialog(false, "");
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", "" + getString(R.string.smthngwentwrong), false);

                    }
                }

                if (observable instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            // A null payload only closes the dialog and shows no alert.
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
     * result must be non-null, since its size is read first. Each call builds a new adapter and
     * layout manager rather than updating the old ones, and an empty result hides the list and
     * shows layout_no_stores.
     */
    private void setStoresListAdapter(List<ListStore> result) {

        if (result.size() > 0) {
            StoresAdapter adapterStore = new StoresAdapter(activityContext, result, listAdapterListener, mLastLocation);
            storesListRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
            storesListRecyclerView.setHasFixedSize(true);
            storesListRecyclerView.setAdapter(adapterStore);
            adapterStore.notifyDataSetChanged();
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
     * Does nothing when the location is null. With an empty name and a non-empty list it shows the
     * nearest stores from getListByMilesFilter, and with a non-empty name it goes through
     * getListByFilter.
     */
    private void setListLocation(String provider, String storeName, Location loction, List<ListStore> searchedStores) {



        if (loction != null) {

            List<ListStore> result;

            if (TextUtils.isEmpty(storeName.toString().trim())) {
                if (searchedStores != null && searchedStores.size() > 0) {
                    result = getListByMilesFilter(searchedStores);
                } else {
                    result = searchedStores;
                }

            } else if (storeName.trim().length() > 0) {
                result = getListByFilter(storeName, searchedStores);
            } else {
                result = searchedStores;

            }

            setStoresListAdapter(result);



        }


    }


    /**
     * Returns an empty list, not null, when the input is null or empty, so the caller then shows
     * layout_no_stores. Otherwise the matches are ordered by Utility.sortStoreLists relative to
     * mLastLocation.
     */
    private List<ListStore> getListByFilter(String storeName, List<ListStore> searchedStores) {


        List<ListStore> result = new ArrayList<>();
        List<ListStore> filterStores = new ArrayList<ListStore>();

        if (searchedStores != null && searchedStores.size() > 0) {


            // A query starting with AppConstants.DEV_SECRET switches from name matching to state
            // or city matching on the text after it. That prefix followed by "all" keeps every
            // store.
            if (storeName.toLowerCase().startsWith(AppConstants.DEV_SECRET)) {

                if (!storeName.equalsIgnoreCase(AppConstants.DEV_SECRET + "all")) {

                    String state = storeName.replace(AppConstants.DEV_SECRET, "");


                    for (ListStore storeModel : searchedStores) {

                        String city = storeModel.getCity().trim();
                        String stateNew = storeModel.getState();

                        // Stores with a blank city are skipped even when their state matches. A
                        // state match works at any length, but a city match needs more than two
                        // characters: "ny" matches state "NY" but never a city named "Ny".
                        if (!TextUtils.isEmpty(city)) {
                            if (stateNew.equalsIgnoreCase(state)) {
                                filterStores.add(storeModel);
                            } else if (city.equalsIgnoreCase(state)) {
                                if (state.length() > 2) {

                                    filterStores.add(storeModel);
                                }
                            }

                        }
                    }
                    searchedStores = filterStores;
                }

            }

            else {
                // Matches the start of the whole lowercased store name, not of each word: "main"
                // finds "Main Street Market" but not "Downtown Main".
                for (ListStore storeModel : searchedStores) {
                    String storename = storeModel.getStoreName();

                    storename = storename.toLowerCase();

                    Log.d("STORE NAME", storename);

                    List<String> storeNameArray = Arrays.asList(storename.split(" "));

                    storeName = storeName.toLowerCase();

                    if (storename.startsWith(storeName)) {

                        filterStores.add(storeModel);
                    }
                }
                searchedStores = filterStores;
            }

            result = Utility.sortStoreLists(searchedStores, mLastLocation);
        }

        return result;
    }


    /**
     * Widens the radius from 1 to 5 to 10 miles and returns the first non-empty band. Example: if
     * the nearest store is 3.2 miles away, the 1-mile pass is empty and the 5-mile pass returns
     * every store within 5 miles. With none inside 10 miles the result is empty and
     * layout_no_stores appears.
     */
    private List<ListStore> getListByMilesFilter(List<ListStore> listListStores) {

        List<ListStore> result = new ArrayList<>();


        result = getListBySpcifiedMiles(listListStores, 1.0);

        if (result.size() == 0) {
            result = getListBySpcifiedMiles(listListStores, 5.0);
        }

        if (result.size() == 0) {

            result = getListBySpcifiedMiles(listListStores, 10.0);
        }


        return result;
    }

    /**
     * Measures each store from mLastLocation with Utility.distanceBetween and converts metres to
     * miles. It rounds with Utility.round(…, 2) and keeps stores whose value is at or under the
     * limit, so the bound is inclusive.
     */
    private List<ListStore> getListBySpcifiedMiles(List<ListStore> listListStores, double miles) {


        List<ListStore> searchedStores = new ArrayList<>();

        for (ListStore storeModel : listListStores) {

            Location storeLocation = new Location("Store Location");
            storeLocation.setLatitude(storeModel.getLatitude());
            storeLocation.setLongitude(storeModel.getLongitude());

            float metersResult = Utility.distanceBetween(mLastLocation, storeLocation);

            /** 1 meter(m)=0.00062137119 miles */
            double milesFinal = (metersResult * 0.00062137119);

            milesFinal = Utility.round((float) milesFinal, 2).doubleValue();
            Log.d("Store", new Gson().toJson(storeModel) + milesFinal + "--->" + miles);
            if (milesFinal <= miles) {
                Log.d("Store Found", new Gson().toJson(storeModel));
                searchedStores.add(storeModel);
            }
        }
        return searchedStores;
    }



    /**
     * System back behaves like the toolbar back icon and opens StoreSelectionActivity through
     * Utility.gotoActivity instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        gotoStoreList();
    }



    private void gotoStoreList() {
        Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());

    }
}
