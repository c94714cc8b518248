/*
 * Lets the user search the store list stored in AppConstants.listResponse, either by a name prefix
 * or, when the query is empty, by distance from the coordinates passed in the intent, and turns a
 * tapped store into a login followed by a store-home request. Text edits go to getListByFilter or
 * setListLocation, and both end in setStoresListAdapter, which either builds a new RecyclerView
 * adapter or shows the no-stores layout. A row tap runs makeCallToLogin, which calls
 * makeLoginCall; the replies come back through the shared LoginObserver, StoreGetHomeObserver and
 * ErrorObserver singletons into update, which handles them on the UI thread. A successful
 * store-home reply clears the store-specific Realm data and opens HomeActivity. The observers hold
 * this activity until deleteObservers runs, so every exit path must remove them.
 */
package com.galnevel.cumming.StoreSelection;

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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.IntroScreen.IntroScreenActivity;
import com.galnevel.cumming.Models.LoginModel;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.FacebookObserver;
import com.galnevel.cumming.Observers.LoginObserver;
import com.galnevel.cumming.Observers.StoreGetHomeObserver;
import com.galnevel.cumming.Pojo.Response.Login.LoginResponse;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.cumming.Pojo.Response.StoreList.ListStore;
import com.galnevel.cumming.Pojo.Response.StoreList.StoreListResponse;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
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
 * Acts as its own Observer for the notification singletons and as the click listener for the back
 * icon and the clear-search icon.
 */
public class StoreSearchActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    String TAG = StoreSelectionActivity.class.getSimpleName();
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

    String storeName = "";
    /**
     * Holds the full, unfiltered list, and every filter reads from it. Some filter paths return
     * this same list instead of a copy, so the adapter must not change its contents.
     */
    List<ListStore> listStores = new ArrayList<>();
    Context activityContext;
    /**
     * Static, so every instance of this activity shares it. onCreate replaces it each time the
     * screen opens, and both the distance filters and the sort read it.
     */
    private static Location mLastLocation;
    /**
     * Built at the end of onCreate and handed to each adapter that setStoresListAdapter creates.
     * The row index it receives is not used.
     */
    StoresAdapter.ListAdapterListener listAdapterListener;
    StoreListResponse storeListResponse;
    /**
     * Holds the login type that the LoginObserver branch reads: "B" saves only a session id, "F"
     * logs out of Facebook on denial, and any other value saves the full login.
     */
    String loginType = "";
    /**
     * Filled in asynchronously by GetIPAddressTask. A login sent before the task finishes carries
     * the initial empty value.
     */
    String IPAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_selection);
        ButterKnife.bind(this);
        activityContext = this;
        // A non-zero stored store id is the only case in which the search bar gets the toolbar
        // colour.
        if (SharedPrefencesSingleton.getInstance(activityContext).getStoreId() != 0) {
            Utility.setToolbarColor(searchInnerLayout);
        }
        Utility.setStatusbar(activityContext);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        // Looks up the public IP off the main thread. onPostExecute stores the result in IPAddress
        // for later login requests.
        GetIPAddressTask task = new GetIPAddressTask();
        task.execute();
        Utility.customDialogConfig(activityContext);
        // Registers with the observers before any request can start, so that no reply can arrive
        // unseen.
        addObservers();
        // The list is not passed in the intent; AppConstants.listResponse must be set before this
        // screen starts, or (the process was recreated) the list stays empty.
        storeListResponse = AppConstants.listResponse;
        if (storeListResponse != null)
            listStores = storeListResponse.getListStore();
        // When an extra is missing, getDoubleExtra returns 0, so the reference point becomes
        // latitude 0, longitude 0. The distance filters then usually find nothing.
        mLastLocation = new Location("Location Service");
        mLastLocation.setLongitude(getIntent().getDoubleExtra("Longitude",0));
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
                // The length checks use the trimmed text, but the filter uses the untrimmed
                // lowercase text. For example, "Mai" becomes "mai" and matches a store named "Main
                // Street". One or two characters match neither branch, so the list on screen does
                // not change.
                if (edtStoreSearch.getText().toString().trim().length() >= 3) {
                    List<ListStore> filteredList = getListByFilter(edtStoreSearch.getText().toString().toLowerCase(), listStores);
                    setStoresListAdapter(filteredList);
                } else if (edtStoreSearch.getText().toString().trim().length() == 0) {
                    // The whole list is passed, so setListLocation shows the nearby stores.
                    setListLocation("", storeName, mLastLocation, listStores);
                }
            }
        });

        edtStoreSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For soft-keyboard actions event is null, so the null check guards the Enter-key
                // test. Returning true consumes the action after the keyboard is hidden.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null &&
                                event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Utility.HideKeyboard(StoreSearchActivity.this);
                    return true;
                }
                return false;
            }
        });

        // Every row tap shows the progress dialog and starts the same login flow, whichever store
        // was tapped.
        listAdapterListener = new StoresAdapter.ListAdapterListener() {
            @Override
            public void onItemClickListener(int index) {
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
     * Runs only with a network connection and otherwise hides the dialog and shows a toast. The
     * branches set loginType to "F" for an active Facebook login, "E" for a logged-in user with a
     * saved email and password, and "B" in every other case.
     */
    public void makeCallToLogin() {

        if (Utility.isNetworkConnected(activityContext)) {
            if (SharedPrefencesSingleton.getInstance(StoreSearchActivity.this).getUserLoggedIn()) {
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
            // makeLoginCall receives the type saved in preferences and writes it into loginType,
            // replacing the value chosen just above.
            makeLoginCall(SharedPrefencesSingleton.getInstance(activityContext).getLoginType());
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
                // Clearing the text also fires afterTextChanged with length 0, so the nearby list
                // is rebuilt there as well as here.
                setListLocation("", storeName, mLastLocation, listStores);
                break;
        }
    }

    /**
     * Builds the login request from the saved email, saved password and the IP found so far. The
     * reply reaches update through LoginObserver.
     */
    private void makeLoginCall(String loginType) {
        this.loginType = loginType;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        loginModel.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        loginModel.setLoginType(loginType);
        loginModel.setIPAddress(IPAddress);

        Utility.showORHideDialog(true, "");
        // A stored "S" is sent as "E", but this.loginType keeps "S". In the response branch "S" is
        // not "B", so the full login is saved.
        if (loginModel.getLoginType().equalsIgnoreCase("S")) {
            loginModel.setLoginType("E");
        }
        APICallSingleton.getInstance(StoreSearchActivity.this).makeCutomerLoginRequest(StoreSearchActivity.this, loginModel);
    }

    /**
     * Adds to the four singletons. Each must be matched by deleteObservers, or the singletons keep
     * calling this activity after it is gone.
     */
    private void addObservers() {
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FacebookObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        LoginObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        FacebookObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Notifications can come from any thread, so all handling runs in runOnUiThread. The flow is:
     * a login reply triggers the store-home request, and a successful store-home reply leaves for
     * HomeActivity.
     */
    @Override
    public void update(final Observable observable, final Object object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof StoreGetHomeObserver) {
                    Utility.showORHideDialog(false, "");
                    Utility.setIsAdViewed(false);
                    AppConstants.viewedPromotions = new ArrayList<>();
                    final StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) object;
                    // A null response or response status gives a null error detail.
                    String errorDetail = storeGetHomeResponse != null && storeGetHomeResponse.getResponseStatus() != null
                            ? storeGetHomeResponse.getResponseStatus().getErrorDetail() : null;
                    // Success means a non-null error detail that is empty. The observers are
                    // removed first, so that no later reply reaches this activity while
                    // HomeActivity opens.
                    if (storeGetHomeResponse != null && errorDetail != null && TextUtils.isEmpty(errorDetail)) {
                        deleteObservers();
                        ForterSDK.getInstance().trackAction(TrackType.TAP, "SWITCH_STORE_"
                                + storeGetHomeResponse.getStoreId());
                        RealmUitlity.deleteUserStoreSpecificData();
                        Bundle bundle1 = new Bundle();
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, bundle1);
                    } else if (errorDetail != null && !TextUtils.isEmpty(errorDetail)) {
                        Utility.showStatusAlert(activityContext,
                                storeGetHomeResponse.getResponseStatus().getErrorDetail(),
                                storeGetHomeResponse.getResponseStatus().getErrorMessage(),
                                object.toString(), false
                        );
                    } else if (storeGetHomeResponse == null || storeGetHomeResponse.getResponseStatus() == null) {
                        Utility.showStatusAlert(activityContext, "E",
                                "Unknown Error", getString(R.string.smthngwentwrong), false);
                    }
                }
                if (observable instanceof LoginObserver) {
                    AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
                    AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;
                    LoginResponse response = (LoginResponse) object;
                    if (response != null) {
                        // On access, a guest ("B") keeps only the session id, and other types save
                        // the whole login and show its message. In both cases the store-home
                        // request follows, and its reply comes back through the
                        // StoreGetHomeObserver branch.
                        if (response.getIsAccess()) {
                            if (!loginType.equalsIgnoreCase("B")) {
                                SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(response, loginType);
                                Utility.showStatusAlert(activityContext, response.getMessageType(),
                                        response.getMessageTitle(), response.getSuccessMessage(), response.getIsAccess());
                            } else {
                                SharedPrefencesSingleton.getInstance(activityContext).saveSessionId(response.getSessionId());
                            }
                            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
                        } else {
                            Utility.showORHideDialog(false, "");
                            if (loginType.equalsIgnoreCase("F"))
                                Utility.logoutFromFacebook();
                            Utility.showStatusAlert(activityContext, response.getMessageType(),
                                    response.getMessageTitle(), response.getErrorMessage(), response.getIsAccess());
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                        }
                    } else {
                        Utility.showORHideDialog(false, "");
                        Utility.showStatusAlert(activityContext, "E",
                                "Unknown Error", getString(R.string.smthngwentwrong), false);
                    }
                }
                // The code already runs on the UI thread here, so runOnUiThread runs this Runnable
                // at once. A null error object only hides the dialog.
                if (observable instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (object != null) {
                                Utility.showStatusAlert(activityContext, "E",
                                        "Unknown Error", object.toString(), false);
                            }
                        }
                    });

                }
            }
        });

    }

    /**
     * filteredList must not be null. An empty list hides the RecyclerView and shows
     * layout_no_stores; otherwise a new adapter with the current location replaces the old one.
     */
    private void setStoresListAdapter(List<ListStore> filteredList) {

        if (filteredList.size() > 0) {
            StoresAdapter adapter = new StoresAdapter(activityContext, filteredList, listAdapterListener, mLastLocation);
            storesListRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
            storesListRecyclerView.setHasFixedSize(true);
            storesListRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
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
        // Removes the observers when the activity is destroyed without having reached
        // HomeActivity.
        deleteObservers();
    }

    /**
     * value is not read. With an empty storeName the nearby-stores path runs, and a non-empty name
     * uses the prefix filter. A null location leaves the screen unchanged.
     */
    private void setListLocation(String value, String storeName, Location mLastLocation, List<ListStore> listStores) {
        List<ListStore> filteredList = listStores;
        if (mLastLocation != null) {
            if (TextUtils.isEmpty(storeName.toString().trim())) {
                if (listStores != null && listStores.size() > 0) {
                    // An empty or null list skips the distance filter, so it is passed on
                    // unchanged.
                    filteredList = getListByMilesFilter(listStores);
                }
            } else {
                if (storeName.trim().length() > 0) {
                    filteredList = getListByFilter(storeName, listStores);
                }
            }
            setStoresListAdapter(filteredList);
        }
    }

    /**
     * Returns a new empty list when listStores is null or empty, and in that case skips the sort.
     */
    private List<ListStore> getListByFilter(String value, List<ListStore> listStores) {
        List<ListStore> filteredList = new ArrayList<ListStore>();
        if (listStores != null && listStores.size() > 0) {
            // A query that starts with the AppConstants.DEV_SECRET prefix switches to a city or
            // state match. The prefix followed by "all" returns the whole list.
            if (value.toLowerCase().startsWith(AppConstants.DEV_SECRET)) {
                if (!value.equalsIgnoreCase(AppConstants.DEV_SECRET + "all")) {
                    // replace removes every occurrence of the prefix, not only the leading one.
                    value = value.replace(AppConstants.DEV_SECRET, "");
                    for (ListStore store : listStores) {
                        String city = store.getCity().trim();
                        String state = store.getState();
                        if (!TextUtils.isEmpty(city)) {
                            // Stores with an empty city are skipped. A state must match the query
                            // in full, ignoring case. A city match also needs more than two
                            // characters left after the prefix is removed.
                            if (state.equalsIgnoreCase(value)) {
                                filteredList.add(store);
                            } else if (city.equalsIgnoreCase(value)) {
                                if (value.length() > 2) {
                                    filteredList.add(store);
                                }
                            }
                        }
                    }
                } else {
                    filteredList = listStores;
                }
            } else {
                for (ListStore store : listStores) {
                    String storeTitle1 = store.getStoreName().toLowerCase();
                    Log.d("STORE NAME", storeTitle1);
                    String[] storesArray = storeTitle1.split(" ");
                    List<String> storesList = Arrays.asList(storesArray);
                    value = value.toLowerCase();
                    // Matches the start of the whole lowercase store name only, so a word later in
                    // the name does not match.
                    if (storeTitle1.startsWith(value)) {
                        filteredList.add(store);
                    }

                }
            }
            // Sorts by the static mLastLocation, not by a parameter, so the result depends on the
            // last location set in onCreate.
            filteredList = Utility.sortStoreLists(filteredList, mLastLocation);
        }
        return filteredList;
    }

    /**
     * Widens the radius from 1 to 5 to 10 miles and stops at the first radius that finds any
     * store. If nothing lies within 10 miles, the empty list makes the no-stores layout appear.
     */
    private List<ListStore> getListByMilesFilter(List<ListStore> listStores) {
        List<ListStore> filteredList = new ArrayList<ListStore>();
        filteredList = getListBySpcifiedMiles(listStores, 1.0);
        if (filteredList.size() == 0) {
            filteredList = getListBySpcifiedMiles(listStores, 5.0);
            if (filteredList.size() == 0) {
                filteredList = getListBySpcifiedMiles(listStores, 10.0);
            }
        }

        return filteredList;
    }

    /**
     * Returns the stores within the given number of miles of mLastLocation, keeping the order of
     * the input list.
     */
    private List<ListStore> getListBySpcifiedMiles(List<ListStore> listStores, double miles) {
        List<ListStore> filteredList = new ArrayList<ListStore>();
        for (ListStore store : listStores) {
            Location storeLocation = new Location("Store Location");
            storeLocation.setLatitude(store.getLatitude());
            storeLocation.setLongitude(store.getLongitude());
            double distanceInMeters = Utility.distanceBetween(mLastLocation, storeLocation);
            // 0.00062137119 converts metres to miles. A store 3000 m away gives about 1.86 miles,
            // so it is missed at 1.0 and included at 5.0.
            double distanceInMiles = Utility.round((float) ((0.00062137119) * distanceInMeters), 2).doubleValue();
            Log.d("Store", new Gson().toJson(store) + distanceInMiles + "--->" + miles);
            if (distanceInMiles <= miles) {
                Log.d("Store Found", new Gson().toJson(store));
                filteredList.add(store);
            }
        }
        return filteredList;
    }

    @Override
    public void onBackPressed() {
        gotoStoreList();
    }

    /**
     * Both the back icon and the system back button reopen StoreSelectionActivity through
     * Utility.gotoActivity instead of just finishing this screen.
     */
    private void gotoStoreList() {
        Bundle bundle = new Bundle();
        Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, bundle);
    }

    /**
     * An inner class, so onPostExecute writes straight into the activity's IPAddress field.
     */
    class GetIPAddressTask extends AsyncTask<String, Void, String> {

        private Exception exception;

        @Override
        protected String doInBackground(String... params) {
            try {
                String ip = "";
                try {

                    // An IOException is logged and leaves ip as the empty string, so the login
                    // still runs, with an empty IP.
                    ip = Ipify.getPublicIp(true);
                    Log.d(getClass().getSimpleName(), ip);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return ip;
            } catch (Exception e) {
                this.exception = e;

                return null;
            }

        }

        protected void onPostExecute(String ip) {
            IPAddress = ip;
            Log.d(getClass().getSimpleName(), ip);
        }
    }
}
