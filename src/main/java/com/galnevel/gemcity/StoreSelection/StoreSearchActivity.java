package com.galnevel.gemcity.StoreSelection;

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

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Models.LoginModel;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.FacebookObserver;
import com.galnevel.gemcity.Observers.LoginObserver;
import com.galnevel.gemcity.Observers.StoreGetHomeObserver;
import com.galnevel.gemcity.Pojo.Response.Login.LoginResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Pojo.Response.StoreList.ListStore;
import com.galnevel.gemcity.Pojo.Response.StoreList.StoreListResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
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
 * The type Store search activity.
 * <p>
 * This screen lets the user search the stores by name, or by city and state.
 */
public class StoreSearchActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    //Declerations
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

    private static Location mLastLocation;

    Context activityContext;
    StoreListResponse storeListResponse;
    String TAG = StoreSelectionActivity.class.getSimpleName();
    String storeName = "";
    List<ListStore> listStores = new ArrayList<>();
    StoresAdapter.ListAdapterListener listAdapterListener;
    String loginType = "";
    String IPAddress = "";

    //Method started to create the layout and initialize the parameters of the views
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_selection);
        ButterKnife.bind(this);
        activityContext = this;

        if (SharedPrefencesSingleton.getInstance(this).getStoreId() != 0) {
            Utility.setToolbarColor(searchInnerLayout);
        }

        Utility.setStatusbar(activityContext);

        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);

        new GetIPAddressTask().execute();
        //set the loader property
        Utility.customDialogConfig(activityContext);
        //Add the class as observer
        addObservers();

        // AppConstants.listResponse is filled before this screen opens; if it is not (the process
        // was recreated), the list stays empty. Every search on this screen filters this one list.
        storeListResponse = AppConstants.listResponse;
        if (storeListResponse != null)
            listStores = storeListResponse.getListStore();

        // The location comes from the intent extras. A missing extra becomes 0.0, and distances
        // are then measured from latitude 0, longitude 0.
        mLastLocation = new Location("Location Service");
        mLastLocation.setLongitude(getIntent().getDoubleExtra("Longitude", 0.0));
        mLastLocation.setLatitude(getIntent().getDoubleExtra("Latitude", 0.0));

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

                // Filtering starts only at three non-blank characters. One or two characters leave
                // the current list as it is.
                if (edtStoreSearch.getText().toString().trim().length() >= 3) {
                    // The untrimmed, lower-cased text is the filter input, so spaces around it are
                    // part of the match.
                    List<ListStore> filteredList = getListByFilter(edtStoreSearch.getText().toString().toLowerCase(), listStores);
                    setStoresListAdapter(filteredList);
                } else if (edtStoreSearch.getText().toString().trim().length() == 0) {
                    // Clearing the text passes the whole list. setListLocation then shows the
                    // nearby stores.
                    setListLocation("", storeName, mLastLocation, listStores);
                }
            }
        });

        edtStoreSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {

                // For IME actions the event can be null, so the key event is checked only after
                // the null test. Returning true consumes the action, so only the keyboard is
                // hidden.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH || keyCode == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    //hide virtual keyboard
                    Utility.HideKeyboard(StoreSearchActivity.this);

                    return true;
                }
                return false;
            }
        });

        // Tapping any store starts the login call and ignores the tapped index.
        listAdapterListener = new StoresAdapter.ListAdapterListener() {
            @Override
            public void onItemClickListener(int index) {

                // The loader is shown here and hidden again by the observer callbacks in update().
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
     * Api call to login the user with selected login type.
     */
    public void makeCallToLogin() {

        // Without a network connection the loader opened by the item click is closed and a toast
        // is shown.
        if (Utility.isNetworkConnected(activityContext))
        {
            //if user already logged in, pick the login type
            if (SharedPrefencesSingleton.getInstance(StoreSearchActivity.this).getUserLoggedIn()) {
                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                }
                //Login via email and password
                else {
                    String emailId = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
                    if (TextUtils.isEmpty(emailId) || TextUtils.isEmpty(password)) {
                        loginType = "B";
                    } else {

                        loginType = "E";
                    }
                }
            }
            //Guest Login
            else {
                loginType = "B";
            }

            // A signed-in user signs in again with the stored type (a Key Club "LT" login has its
            // own method); a guest, or a user with no stored type, sends the one computed above.
            // makeLoginCall copies it into the loginType field that update() later checks.
            String storedType = SharedPrefencesSingleton.getInstance(activityContext).getLoginType();
            makeLoginCall(loginType.equals("B") || TextUtils.isEmpty(storedType) ? loginType : storedType);
        } else {
            Utility.showORHideDialog(false, "");
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
        }
    }

    /**
     * Click Listener Interface of OnClickListener
     *
     * @param v the v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav_back:
                gotoStoreList();
                break;
            case R.id.img_edt_search_clear:
                edtStoreSearch.setText("");
                setListLocation("", storeName, mLastLocation, listStores);
                break;
        }
    }

    /**
     * Api Call to the login
     * After was completing with all the input details like email, IP address etc. it will call the login API via the APICallSingleton
     *
     * @param loginType the login type
     */
    private void makeLoginCall(String loginType) //login call
    {
        this.loginType = loginType;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        loginModel.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        loginModel.setLoginType(loginType);
        loginModel.setIPAddress(IPAddress);
        Utility.showORHideDialog(true, "");
        // A stored type of "S" is sent to the API as "E".
        if (loginModel.getLoginType().equalsIgnoreCase("S")) {
            loginModel.setLoginType("E");
        }
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);

    }

    /**
     * Add Observer
     */
    private void addObservers() {
        // Every registration here must have a matching removal in deleteObservers. Otherwise the
        // shared observers keep a reference to this activity after it is gone.
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FacebookObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Delete Observers
     */
    private void deleteObservers() {
        LoginObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        FacebookObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Update method to fetch the response from an API and update the UI load for seconds API call
     *
     * @param observable the observable
     * @param data       the data
     */
    @Override
    public void update(final Observable observable, Object data) {
        // Observer notifications can arrive on any thread, so all UI work is posted to the main
        // thread.
        runOnUiThread(new Runnable() {
            public void run() {
                if (observable instanceof StoreGetHomeObserver) {
                    Utility.showORHideDialog(false, "");

                    // The ad flag and the viewed promotions are reset before the result is
                    // checked, so they are cleared on failure too.
                    Utility.setIsAdViewed(false);
                    AppConstants.viewedPromotions = new ArrayList<>();

                    StoreGetHomeResponse storeGetHomeResponse;
                    storeGetHomeResponse = (StoreGetHomeResponse) data;

                    // A response counts as success only when the error detail is present and
                    // empty. A null error detail shows nothing.
                    String errorDetail = storeGetHomeResponse != null ? storeGetHomeResponse.getResponseStatus().getErrorDetail() : null;
                    if (storeGetHomeResponse != null && errorDetail != null && TextUtils.isEmpty(errorDetail)) {
                        // Observers are removed before leaving, so later notifications can no
                        // longer reach this finishing activity.
                        deleteObservers();

                        // The Forter tap event is tagged with the id of the store that was
                        // switched to.
                        ForterSDK.getInstance().trackAction(TrackType.TAP, "SWITCH_STORE_" + storeGetHomeResponse.getStoreId());

                        //Delete the related data
                        RealmUitlity.deleteUserStoreSpecificData();
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                    } else if (errorDetail != null && !TextUtils.isEmpty(errorDetail)) {
                        Utility.showStatusAlert(activityContext, storeGetHomeResponse.getResponseStatus().getErrorDetail(), storeGetHomeResponse.getResponseStatus().getErrorMessage(), data.toString(), false);
                    }
                }

                if (observable instanceof LoginObserver) {
                    // The home-screen and curbside flags are reset on every login result, so the
                    // next home screen fetches again.
                    AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
                    AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;
                    LoginResponse loginResponse = (LoginResponse) data;
                    if (loginResponse != null) {
                        if (loginResponse.getIsAccess()) {
                            // A guest ("B") login keeps only the session id. Every other type
                            // saves the full login and shows the success alert.
                            if (!loginType.equalsIgnoreCase("B")) {
                                SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, loginType);
                                Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getSuccessMessage(), loginResponse.getIsAccess());

                            } else {
                                SharedPrefencesSingleton.getInstance(activityContext).saveSessionId(loginResponse.getSessionId());
                            }

                            // After a successful login the store home request runs. Its result
                            // comes back through the StoreGetHomeObserver branch above.
                            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
                        } else {
                            Utility.showORHideDialog(false, "");
                            // After a rejected Facebook login the Facebook session is ended before
                            // returning to the intro screen.
                            if (loginType.equalsIgnoreCase("F"))
                                Utility.logoutFromFacebook();
                            Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getErrorMessage(), loginResponse.getIsAccess());
                            // A rejected login always ends on the intro screen, which replaces
                            // this screen.
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                        }
                    } else {
                        Utility.showORHideDialog(false, "");

                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", "" + getString(R.string.smthngwentwrong), false);
                    }
                }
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
     * Set Adapter with list of stores
     *
     * @param listStores stores to display
     */
    private void setStoresListAdapter(List<ListStore> listStores) {
        // create an Object for Adapter
        if (listStores.size() > 0) {
            // A new adapter is built on every call, and it gets the current location so it can
            // show distances.
            StoresAdapter listOfOrdersAdapter = new StoresAdapter(activityContext, listStores, listAdapterListener, mLastLocation);
            storesListRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
            storesListRecyclerView.setHasFixedSize(true);
            storesListRecyclerView.setAdapter(listOfOrdersAdapter);
            listOfOrdersAdapter.notifyDataSetChanged();
            layout_no_stores.setVisibility(View.GONE);
            storesListRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // An empty result hides the list and shows the no-stores layout instead.
            layout_no_stores.setVisibility(View.VISIBLE);
            storesListRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * On destroy of this activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }

    /**
     * Display stores list based on location and search string
     *
     * @param currentLatitude unused
     * @param searchStr search string to filter the list based on store city,state
     * @param mLastLocation current location; nothing is displayed when it is null
     * @param listStores list of stores which need to filter
     */
    private void setListLocation(String currentLatitude, String searchStr, Location mLastLocation, List<ListStore> listStores) {
        if (mLastLocation != null) {

            // A blank search string shows the nearest stores by distance. Any other string filters
            // by text.
            if (TextUtils.isEmpty(searchStr.toString().trim())) {
                // An empty or null list skips the distance filter and is passed on as it is.
                if (listStores != null && listStores.size() > 0) {
                    listStores = getListByMilesFilter(listStores);
                }
            } else if (searchStr.trim().length() > 0) {
                listStores = getListByFilter(searchStr, listStores);
            }

            setStoresListAdapter(listStores);
        }
    }

    /**
     * display list of stores based on store name, city, state
     * @param searchStr search string
     * @param listStores stores to filter
     * @return the matching stores sorted by distance
     */
    private List<ListStore> getListByFilter(String searchStr, List<ListStore> listStores) {
        List<ListStore> filterList = new ArrayList<>();
        if (listStores != null && listStores.size() > 0) {
            //Store City and State search
            if (searchStr.toLowerCase().startsWith(AppConstants.DEV_SECRET)) {
                //display all list
                if (searchStr.equalsIgnoreCase(AppConstants.DEV_SECRET + "all")) {
                    filterList = listStores;
                } else {
                    // The prefix is removed before matching, so the remaining text is compared
                    // with the city and state.
                    searchStr = searchStr.replace(AppConstants.DEV_SECRET, "");
                    //Filter city and state
                    for (ListStore item : listStores) {
                        String city = item.getCity().trim();
                        String state = item.getState();
                        // Stores with a blank city are never matched, even when their state
                        // matches.
                        if (!city.isEmpty()) {
                            if (state.equalsIgnoreCase(searchStr)) {
                                filterList.add(item);
                            } else if (city.equalsIgnoreCase(searchStr) && searchStr.length() > 2) {
                                filterList.add(item);
                            }
                        }
                    }
                }
            }
            //Store Name search
            else
            {
                for (ListStore item : listStores)
                {
                    // Store names are compared in lower case, and a match requires the name to
                    // start with the search text.
                    String storeName = item.getStoreName().toLowerCase();
                    Log.d("STORE NAME", storeName);
                    List<String> storeNames = Arrays.asList(storeName.split(" "));
                    searchStr=searchStr.toLowerCase();

                        if (storeName.startsWith(searchStr)) {
                            filterList.add(item);

                    }
                }
            }

            //Sort list as per distance for both
            filterList = Utility.sortStoreLists(filterList, mLastLocation);
        }
        return filterList;
    }

    /**
     * Filter store list based on distance, widening the radius from 1 to 5 to 10 miles until stores are found
     *
     * @param listStores List Of Stores
     * @return the stores found
     */
    private List<ListStore> getListByMilesFilter(List<ListStore> listStores) {
        List<ListStore> filterList = new ArrayList<>();

        // The radius grows only when the smaller one finds nothing. For example, stores at 3 and 7
        // miles give just the 3-mile store at the 5-mile step. If nothing lies within 10 miles,
        // the result is empty.
        filterList = getListBySpcifiedMiles(listStores, 1.0);
        if (filterList.size() == 0) {
            filterList = getListBySpcifiedMiles(listStores, 5.0);
            if (filterList.size() == 0) {
                filterList = getListBySpcifiedMiles(listStores, 10.0);
            }
        }

        return filterList;
    }

    /**
     * Filter store list based on distance
     *
     * @param listStores List Of Stores
     * @param miles      miles
     * @return list by spcified miles
     */
    private List<ListStore> getListBySpcifiedMiles(List<ListStore> listStores, double miles) {
        List<ListStore> filterList = new ArrayList<>();
        for (ListStore store : listStores) {
            Location storeLocation = new Location("Store Location");
            storeLocation.setLatitude(store.getLatitude());
            storeLocation.setLongitude(store.getLongitude());
            // meters to miles
            double storeDistance = Utility.distanceBetween(mLastLocation, storeLocation) * 0.00062137119;
            // The distance is rounded to two decimals before the comparison, so 1.004 miles
            // becomes 1.00 and passes the 1-mile limit.
            storeDistance = Utility.round((float) storeDistance, 2).doubleValue();
            Log.d("Store", new Gson().toJson(store) + storeDistance + "--->" + miles);
            // The limit is inclusive, so a store exactly at the radius is kept.
            if (storeDistance <= miles)
            {
                Log.d("Store Found", new Gson().toJson(store));
                filterList.add(store);
            }
        }

        return filterList;
    }

    /**
     * On back pressed override the back button press
     */
    @Override
    public void onBackPressed() {
        gotoStoreList();
    }

    /**
     * Navigate back to the store selection screen with blank extras.
     */
    private void gotoStoreList() {
        // StoreSelectionActivity opens with an empty bundle, so it gets none of the search state.
        Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
    }

    //Get the public IP address of the device
    class GetIPAddressTask extends AsyncTask<String, Void, String> {

        private Exception exception;

        /**
         * An IOException gives an empty string. Any other exception gives null and is kept in the
         * exception field.
         */
        protected String doInBackground(String... urls) {
            try {
                String ipAddress = "";
                try {
                    ipAddress = Ipify.getPublicIp(true);
                    Log.d(getClass().getSimpleName(), ipAddress);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return ipAddress;
            } catch (Exception e) {
                this.exception = e;

                return null;
            }
        }

        protected void onPostExecute(String IP) {
            // IPAddress stays "" until this runs, so a login sent before the lookup finishes
            // carries the empty value.
            IPAddress = IP;
            Log.d(getClass().getSimpleName(), String.valueOf(IP));
        }
    }
}
