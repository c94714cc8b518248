/*
 * Lets the user narrow a shared store list by typing, and sends a login request when a store row
 * is tapped. onCreate takes the store list from AppConstants.listResponse and the user's
 * coordinates from the intent. A text watcher then filters by name prefix once three or more
 * characters are typed, or by distance rings of 1, 5 and 10 miles when the box is emptied. A row
 * tap runs makeCallToLogin; its answer reaches update through LoginObserver, which asks for the
 * store home data, and that answer, through StoreGetHomeObserver, opens the home screen. A
 * background task fetches the public IP address that goes into the login request.
 */
package com.galnevel.frontier.StoreSelection;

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

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Home.HomeActivity;
import com.galnevel.frontier.IntroScreen.IntroScreenActivity;
import com.galnevel.frontier.Models.LoginModel;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.FacebookObserver;
import com.galnevel.frontier.Observers.LoginObserver;
import com.galnevel.frontier.Observers.StoreGetHomeObserver;
import com.galnevel.frontier.Pojo.Response.Login.LoginResponse;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.frontier.Pojo.Response.StoreList.ListStore;
import com.galnevel.frontier.Pojo.Response.StoreList.StoreListResponse;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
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

public class StoreSearchActivity extends AppCompatActivity implements Observer, View.OnClickListener {
    Context activityContext;

    @BindView(R.id.img_nav_back)
    ImageView btnBack;

    @BindView(R.id.edt_store_search)
    EditText edtStoreSearch;
    @BindView(R.id.img_edt_search_clear)
    ImageView imgEdtSearchClear;
    @BindView(R.id.layout_no_stores)
    RelativeLayout layout_no_stores;

    @BindView(R.id.search_inner_layout)
    RelativeLayout searchInnerLayout;

    /**
     * Static, so every instance of this activity shares it; each onCreate overwrites it with the
     * intent's coordinates, and both the adapters and the distance filters read it.
     */
    private static Location mLastLocation;


    /**
     * Built at the end of onCreate; setStoresListAdapter hands it to every new StoresAdapter, so
     * it must exist before the first filter runs.
     */
    StoresAdapter.ListAdapterListener listAdapterListener;

    @BindView(R.id.storesListRecyclerView)
    RecyclerView storesListRecyclerView;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;


    String TAG = StoreSelectionActivity.class.getSimpleName();
    /**
     * Read from the static AppConstants.listResponse in onCreate, so this screen shows whatever
     * list was stored there beforehand.
     */
    StoreListResponse storeListResponse;

    /**
     * Not assigned in this class; while it stays empty, setListLocation takes its distance branch
     * rather than its name branch.
     */
    String storeName = "";
    /**
     * The unfiltered list that every filter starts from; the filters build new lists and leave
     * this one as it is.
     */
    List<ListStore> listStores = new ArrayList<>();
    /**
     * Holds the login type of the request in flight; update reads it when the login answer arrives
     * to choose between saving a full login and saving only the session id.
     */
    String loginType = "";
    /**
     * Empty until GetIPAddressTask finishes, and null if the lookup threw anything other than
     * IOException; makeLoginCall sends whatever value it holds at that moment.
     */
    String IPAddress = "";

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_store_selection);
        ButterKnife.bind(this);
        activityContext = this;



        // A stored store id of 0 counts as no store chosen yet, and then the toolbar colour is
        // left unchanged.
        if (SharedPrefencesSingleton.getInstance(StoreSearchActivity.this).getStoreId() != 0)
        {
            Utility.setToolbarColor(searchInnerLayout);
        }



        Utility.setStatusbar(activityContext);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        // Started here so the IP lookup runs while the user is still typing; the task writes
        // IPAddress back on the UI thread.
        GetIPAddressTask getIPAddressTask = new GetIPAddressTask();
        getIPAddressTask.execute();

        // Dialog config - main
        Utility.customDialogConfig(activityContext);
        // Registered before any request can be made, so login and store-home answers reach update;
        // onDestroy removes them again.
        addObservers();

        storeListResponse = AppConstants.listResponse;
        listStores = storeListResponse.getListStore();
        mLastLocation = new Location("Location Service");

        // Missing extras default to 0, which puts the user at latitude 0, longitude 0 for every
        // distance check.
        double longitude = getIntent().getDoubleExtra("Longitude",0);
        double latitude = getIntent().getDoubleExtra("Latitude",0);

        mLastLocation.setLongitude(longitude);
        mLastLocation.setLatitude(latitude);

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

                // The trimmed length picks the branch, but the filter gets the untrimmed lowercase
                // text, so a trailing space must match too. For example, typing Mai passes mai and
                // keeps stores whose lowercase name starts with mai. One or two characters leave
                // the shown list as it was.
                if (edtStoreSearch.getText().toString().trim().length() >= 3) {
                    List<ListStore> filteredlist = getListByFilter(edtStoreSearch.getText().toString().toLowerCase(), listStores);
                    setStoresListAdapter(filteredlist);
                } else if (edtStoreSearch.getText().toString().trim().length() == 0) {
                    // The whole list goes to the distance filter, so the nearby stores show again.
                    setListLocation("", storeName, mLastLocation, listStores);
                }
            }
        });




        edtStoreSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, the null check guards only the Enter-key test;
                // Search and Done are accepted without looking at event, and returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Utility.HideKeyboard(StoreSearchActivity.this);
                    return true;
                }
                return false;
            }
        });


        // Any row tap, whatever its position, shows the progress dialog and starts the login
        // sequence; the tapped store is not read here.
        listAdapterListener = new StoresAdapter.ListAdapterListener() {

            @Override
            public void onItemClickListener(int pos) {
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
     * Chooses a login type from the saved session: F when a Facebook login is active, E when both
     * email and password are saved, otherwise B. A user who is not signed in always gets B.
     * Without a network it hides the dialog the row tap opened and shows a toast instead of
     * calling the server.
     */
    public void makeCallToLogin() {
        if (Utility.isNetworkConnected(activityContext)) {
            if (SharedPrefencesSingleton.getInstance(StoreSearchActivity.this).getUserLoggedIn()) {

                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                } else {



                    String email = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();

                    if(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                        loginType = "E";
                    }
                    else {
                        loginType = "B";
                    }

                }

            } else {
                loginType = "B";
            }

            // A signed-in user signs in again with the saved login type; a guest, or a user with
            // no saved type, sends the one just worked out. makeLoginCall copies it into loginType.
            String savedType = SharedPrefencesSingleton.getInstance(activityContext).getLoginType();
            // Example: a signed-in user with saved email and password and a saved type of S works
            // out E but sends S; makeLoginCall then puts E in the request while loginType stays S.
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
        }
    }

    /**
     * this.loginType is set before the request goes out because update reads that field to handle
     * the answer.
     */
    private void makeLoginCall(String loginType) {
        this.loginType = loginType;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        loginModel.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        loginModel.setLoginType(loginType);
        // May still be empty, or null, if the IP lookup has not finished or has failed.
        loginModel.setIPAddress(IPAddress);

        Utility.showORHideDialog(true, "");

        // Only the request carries E in place of S; this.loginType keeps S, and update passes S to
        // saveUserLogin.
        if (loginModel.getLoginType().equalsIgnoreCase("S")) {
            loginModel.setLoginType("E");
        }
        APICallSingleton.getInstance(StoreSearchActivity.this);
        APICallSingleton.makeCutomerLoginRequest(StoreSearchActivity.this, loginModel);
    }

    /**
     * java.util.Observable ignores an observer it already holds, so calling this again adds no
     * duplicates.
     */
    private void addObservers() {
        StoreGetHomeObserver.getSharedInstance().addObserver(StoreSearchActivity.this);
        LoginObserver.getSharedInstance().addObserver(StoreSearchActivity.this);
        FacebookObserver.getSharedInstance().addObserver(StoreSearchActivity.this);
        ErrorObserver.getSharedInstance().addObserver(StoreSearchActivity.this);
    }

    /**
     * Runs after a successful store switch and again in onDestroy; removing an observer that is no
     * longer registered does nothing in java.util.Observable.
     */
    private void deleteObservers() {

        LoginObserver.getSharedInstance().deleteObserver(StoreSearchActivity.this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(StoreSearchActivity.this);
        FacebookObserver.getSharedInstance().deleteObserver(StoreSearchActivity.this);
        ErrorObserver.getSharedInstance().deleteObserver(StoreSearchActivity.this);
    }

    @Override
    public void update(final Observable observer, final Object data) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (observer instanceof StoreGetHomeObserver) {
                    Utility.showORHideDialog(false, "");

                    // Ad and promotion tracking is reset for every store-home answer, success or
                    // not.
                    Utility.setIsAdViewed(false);
                    AppConstants.viewedPromotions = new ArrayList<>();

                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;
                    // msg is the server's error detail: an empty string means success, and null,
                    // from a missing response or detail, shows nothing beyond hiding the dialog.
                    final String msg = storeGetHomeResponse != null ? storeGetHomeResponse.getResponseStatus().getErrorDetail() : null;
                    if (storeGetHomeResponse != null && msg != null && TextUtils.isEmpty(msg)) {
                        // Observers are removed before leaving, so later notifications no longer
                        // drive this activity.
                        deleteObservers();
                        ForterSDK.getInstance().trackAction(TrackType.TAP, "SWITCH_STORE_" +storeGetHomeResponse.getStoreId() );
                        // Data tied to the previous store is cleared from the local database
                        // before the home screen opens.
                        RealmUitlity.deleteUserStoreSpecificData();
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                    } else if ((msg != null) && (!TextUtils.isEmpty(msg))) {
                        Utility.showStatusAlert(activityContext, storeGetHomeResponse.getResponseStatus().getErrorDetail(), storeGetHomeResponse.getResponseStatus().getErrorMessage(), data.toString(), false);
                    }
                }

                if (observer instanceof LoginObserver) {
                    // Both flags are reset on every login answer, before its content is checked.
                    AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
                    AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;
                    LoginResponse loginResponse = (LoginResponse) data;
                    if (loginResponse != null) {
                        if (loginResponse.getIsAccess()) {
                            // Only a non-guest login saves the user details and shows the success
                            // alert; a guest (B) keeps just the new session id.
                            if (!loginType.equalsIgnoreCase("B")) {
                                SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, loginType);
                                Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getSuccessMessage(), loginResponse.getIsAccess());


                            } else {
                                SharedPrefencesSingleton.getInstance(activityContext).saveSessionId(loginResponse.getSessionId());
                            }
                            // The progress dialog stays up here; the store-home answer hides it in
                            // the StoreGetHomeObserver branch.
                            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
                        } else {
                            Utility.showORHideDialog(false, "");
                            // When access is refused, a Facebook session is also logged out, and
                            // after the alert the user is sent to the intro screen.
                            if (loginType.equalsIgnoreCase("F")) {
                                Utility.logoutFromFacebook();
                            }
                            Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getErrorMessage(), loginResponse.getIsAccess());
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                        }
                    } else {
                        // A null login response hides the dialog and shows a generic error alert.
                        Utility.showORHideDialog(false, "");
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", "" + getString(R.string.smthngwentwrong), false);
                    }

                }
                if (observer instanceof ErrorObserver) {
                    // update has already moved onto the UI thread, so this inner post runs its
                    // body straight away.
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
     * Builds a new adapter on every call rather than updating the old one, passing the tap
     * listener and the current location; an empty list hides the RecyclerView and shows the
     * no-stores layout instead.
     */
    private void setStoresListAdapter(List<ListStore> listStores) {

        if (listStores.size() > 0) {
            StoresAdapter storesAdapter = new StoresAdapter(activityContext, listStores, listAdapterListener, mLastLocation);
            storesListRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
            storesListRecyclerView.setHasFixedSize(true);
            storesListRecyclerView.setAdapter(storesAdapter);
            storesAdapter.notifyDataSetChanged();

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
     * Does nothing without a location. A blank storeName sends a non-empty list through the 1, 5
     * and 10-mile filter, while an empty list passes through unchanged and ends in the no-stores
     * layout; a non-blank name goes through the prefix filter.
     */
    private void setListLocation(String place, String storeName, Location mLastLocation, List<ListStore> listStore) {

        if (mLastLocation != null) {

            if (TextUtils.isEmpty(storeName.toString().trim())) {
                if (listStore != null && listStore.size() > 0) {
                    listStore = getListByMilesFilter(listStore);
                }
            } else if (storeName.trim().length() > 0) {
                listStore = getListByFilter(storeName, listStore);

            }

            setStoresListAdapter(listStore);
        }
    }


    /**
     * Returns an empty list for null or empty input. Text starting with AppConstants.DEV_SECRET
     * matches the rest against each store's state or city; any other text keeps stores whose
     * lowercase name starts with it. In both cases the kept stores go through
     * Utility.sortStoreLists with the current location, and that result is returned.
     */
    private List<ListStore> getListByFilter(String storeNamePrefix, List<ListStore> listStore) {
        List<ListStore> filterArrayList = new ArrayList<ListStore>();
        if (listStore != null && listStore.size() > 0) {
            if (storeNamePrefix.toLowerCase().startsWith(AppConstants.DEV_SECRET)) {
                // The DEV_SECRET plus all form skips filtering, so the whole list is sorted and
                // returned.
                if (!storeNamePrefix.equalsIgnoreCase(AppConstants.DEV_SECRET + "all")) {
                    String finalKey = storeNamePrefix.replace(AppConstants.DEV_SECRET, "");
                    for (ListStore listStore1 : listStore) {
                        String storeCity = listStore1.getCity().trim();
                        String storeState = listStore1.getState();
                        // A store with an empty city is skipped even when its state would match.
                        if (!TextUtils.isEmpty(storeCity)) {
                            if (storeState.equalsIgnoreCase(finalKey)) {
                                filterArrayList.add(listStore1);
                            } else if (storeCity.equalsIgnoreCase(finalKey) && finalKey.length() > 2) {
                                filterArrayList.add(listStore1);
                            }
                        }
                    }
                    listStore = filterArrayList;
                }

            } else {
                for (ListStore listStore1 : listStore) {
                    String storeName = listStore1.getStoreName().toLowerCase();
                    Log.d("STORE NAME", storeName);
                    Arrays.asList(storeName.split(" "));
                    storeNamePrefix = storeNamePrefix.toLowerCase();

                    // Keep stores whose name starts with the entered text
                    if (storeName.startsWith(storeNamePrefix)) {
                        filterArrayList.add(listStore1);
                    }
                }
                listStore = filterArrayList;
            }
            filterArrayList = Utility.sortStoreLists(listStore, mLastLocation);

        }
        return filterArrayList;
    }

    /**
     * Widens the radius in steps of 1, 5 and 10 miles and returns the first step that finds
     * stores, or an empty list when none is within 10 miles. For example, if the nearest store is
     * 3 miles away, the 1-mile pass is empty and the 5-mile pass returns every store within 5
     * miles.
     */
    private List<ListStore> getListByMilesFilter(List<ListStore> listStore) {
        List<ListStore> filterArrayList = new ArrayList<ListStore>();

        filterArrayList = getListBySpcifiedMiles(listStore, 1);
        if (filterArrayList.size() == 0) {
            filterArrayList = getListBySpcifiedMiles(listStore, 5);

            if (filterArrayList.size() == 0) {
                filterArrayList = getListBySpcifiedMiles(listStore, 10);
            }

        }
        return filterArrayList;
    }


    /**
     * Keeps the stores whose distance from mLastLocation is at most Miles, inclusive.
     */
    private List<ListStore> getListBySpcifiedMiles(List<ListStore> filterArrayList, double Miles) {
        List<ListStore> finalStoreArrayList = new ArrayList<ListStore>();
        for (ListStore listStore : filterArrayList) {

            Location STORE = new Location("Store Location");
            STORE.setLatitude(listStore.getLatitude());
            STORE.setLongitude(listStore.getLongitude());


            double distanceInMeters = Utility.distanceBetween(mLastLocation, STORE);
            // Meters become miles through 0.00062137119 and are rounded to two places; 1,600 m
            // gives about 0.994, which rounds to 0.99 and passes the 1-mile test.
            double distanceInMiles = Utility.round((float) (distanceInMeters * 0.00062137119), 2).doubleValue();
            Log.d("Store", new Gson().toJson(listStore) + distanceInMiles + "--->" + Miles);

            if (distanceInMiles <= Miles) {
                Log.d("Store Found", new Gson().toJson(listStore));
                finalStoreArrayList.add(listStore);
            }

        }
        return finalStoreArrayList;
    }

    @Override
    public void onBackPressed() {
        gotoStoreList();

    }



    /**
     * Shared by the back arrow and the system back key, so both return to the store selection
     * screen.
     */
    private void gotoStoreList() {


        Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());

    }


    //Get the IP address
    class GetIPAddressTask extends AsyncTask<String, Void, String> {
        private Exception exception;

        @Override
        protected String doInBackground(String... period) {
            try {
                String publicIP = "";
                try {
                    publicIP = Ipify.getPublicIp(true);
                    Log.d(getClass().getSimpleName(), publicIP);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return publicIP;
            } catch (Exception e) {
                this.exception = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the UI thread, so IPAddress is written there; a login sent
            // before this point carries the earlier value.
            IPAddress = result;
            Log.d(getClass().getSimpleName(), String.valueOf(result));
        }
    }
}
