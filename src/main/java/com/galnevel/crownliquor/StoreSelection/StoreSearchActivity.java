/*
 * Lets the user search a store list shared through AppConstants and, when a row is tapped, logs in
 * and requests the store home screen. Text of three or more characters filters stores by name
 * prefix. Emptying the field shows the stores within the smallest of 1, 5 or 10 miles that holds
 * any, measured from the latitude and longitude passed in the intent. A tap shows a dialog and
 * sends a login request carrying the public IP fetched by GetIPAddressTask. The activity observes
 * four shared observables from onCreate, and update turns a granted login into a store-home
 * request and a successful store-home reply into HomeActivity.
 */
package com.galnevel.crownliquor.StoreSelection;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.crownliquor.IntroScreen.IntroScreenActivity;
import com.galnevel.crownliquor.Models.LoginModel;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.FacebookObserver;
import com.galnevel.crownliquor.Observers.LoginObserver;
import com.galnevel.crownliquor.Observers.StoreGetHomeObserver;
import com.galnevel.crownliquor.Pojo.Response.Login.LoginResponse;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.crownliquor.Pojo.Response.StoreList.ListStore;
import com.galnevel.crownliquor.Pojo.Response.StoreList.StoreListResponse;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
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
 * Implements Observer so that results posted to the observables registered in addObservers reach
 * update, and OnClickListener so that it can serve the back and clear icons.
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
    Context activityContext;
    String storeName = "";
    StoreListResponse storeListResponse;
    /**
     * Stays the empty ArrayList when AppConstants.listResponse is null, so the filters receive an
     * empty list.
     */
    List<ListStore> listStores = new ArrayList<>();
    StoresAdapter.ListAdapterListener listAdapterListener;
    /**
     * Static, so it is shared by every instance. onCreate replaces it unconditionally, which keeps
     * it non-null for setListLocation and the distance filters.
     */
    private static Location mLastLocation;
    /**
     * Letter code read in update. "B" makes a granted login save only the session id, any other
     * code saves the full login, and "F" also logs out of Facebook when access is refused.
     */
    String loginType = "";
    /**
     * Stays empty until GetIPAddressTask's onPostExecute runs, so a login sent before then carries
     * "" as its IP address.
     */
    String IPAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_selection);
        ButterKnife.bind(this);
        activityContext = this;
        int storeIdFromPrefernce = 0;
        // The themed toolbar colour is applied only when the saved store id is something other
        // than 0.
        if (SharedPrefencesSingleton.getInstance(this).getStoreId() != storeIdFromPrefernce) {
            Utility.setToolbarColor(searchInnerLayout);
        }
        Utility.setStatusbar(activityContext);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        //get IP Adress
        new GetIPAddressTask().execute();

        Utility.customDialogConfig(activityContext);
        // Registered once here and removed in onDestroy or after a successful store-home reply, so
        // login and error results still arrive while the activity is stopped.
        addObservers();

        // Reads the list shared through AppConstants rather than the intent; if no list was stored
        // there, the list stays empty.
        storeListResponse = AppConstants.listResponse;
        if (storeListResponse != null)
            listStores = storeListResponse.getListStore();
        // Missing Latitude or Longitude extras default to 0.0, and distances are then measured
        // from that point.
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

                // Example: typing "cr" leaves the list as it was, "cro" filters by name prefix,
                // and clearing the field resets. The lowercased but untrimmed text is passed on,
                // so a trailing space becomes part of the prefix.
                if (edtStoreSearch.getText().toString().trim().length() >= 3) {

                    List<ListStore> filteredList = getListByFilter(edtStoreSearch.getText().toString().toLowerCase(), listStores);
                    setStoresListAdapter(filteredList);


                } else if (edtStoreSearch.getText().toString().trim().length() == 0) {
                    // An empty field resets through setListLocation with the full store list, which
                    // falls back to the nearby stores.
                    setListLocation("", storeName, mLastLocation, listStores);
                }

            }
        });

        // Add listener on search field
        edtStoreSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Search, Done or an Enter key-down only hide the keyboard and consume the event,
                // because filtering already ran as the text changed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {


                    Utility.HideKeyboard(StoreSearchActivity.this);

                    return true;
                }
                return false;
            }
        });


        // Every row takes the same path, whatever its position: it shows the progress dialog and
        // starts the login sequence that update continues.
        listAdapterListener = new StoresAdapter.ListAdapterListener() {
            @Override
            public void onItemClickListener(int position) {

                Utility.showORHideDialog(true,"");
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
     * Without a network connection, it hides the dialog that the row tap showed and shows a toast.
     * Otherwise it sets loginType and sends the request with the login type saved in preferences.
     */
    public void makeCallToLogin() {
        if (Utility.isNetworkConnected(activityContext)) {

            // For a logged-in user, loginType is "F" when Utility.isFBLoginActive() is true, "E"
            // when both a saved email and a saved password exist, and "B" otherwise. A user who is
            // not logged in also gets "B".
            if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {

                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                } else {

                    String username = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
                    String passsword = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(passsword)) {
                        loginType = "E";

                    } else {
                        loginType = "B";
                    }
                }
            } else {
                loginType = "B";

            }

            makeLoginCall(SharedPrefencesSingleton.getInstance(activityContext).getLoginType());

        } else {
            Utility.showORHideDialog(false,"");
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
                // Emptying the text also fires afterTextChanged with length 0, which performs the
                // same reset.
                edtStoreSearch.setText("");
                setListLocation("", storeName, mLastLocation, listStores);

                break;
        }
    }


    private void makeLoginCall(String type) {

        loginType = type;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        loginModel.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        loginModel.setLoginType(type);
        loginModel.setIPAddress(IPAddress);
        Utility.showORHideDialog(true,"");
        // A saved type of "S" is sent as "E", while the loginType field keeps "S", so update saves
        // the full login afterwards.
        if (loginModel.getLoginType().equalsIgnoreCase("S")) {
            loginModel.setLoginType("E");
        }
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);
    }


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

    @Override
    public void update(Observable observable, Object data) {
        // Observable notifies on whichever thread posted the result, so all dialog, alert and
        // navigation work is moved onto the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (observable instanceof StoreGetHomeObserver) {

                    Utility.showORHideDialog(false,"");
                    Utility.setIsAdViewed(false);
                    // The dialog, the ad-viewed flag and the viewed promotions are reset on every
                    // store-home reply, whether it succeeded or not.
                    AppConstants.viewedPromotions = new ArrayList<>();

                    StoreGetHomeResponse response = (StoreGetHomeResponse) data;
                    String error_detail = response != null ? response.getResponseStatus().getErrorDetail() : null;
                    // Success means an error detail that is present and empty. The activity then
                    // stops observing, so that later notifications cannot reach it, records the
                    // store switch with Forter and deletes store-specific Realm data before
                    // opening HomeActivity.
                    if (response != null && error_detail != null && TextUtils.isEmpty(error_detail)) {
                        deleteObservers();
                        ForterSDK.getInstance().trackAction(TrackType.TAP, "SWITCH_STORE_" + response.getStoreId());
                        RealmUitlity.deleteUserStoreSpecificData();
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                    } else {
                        if (error_detail != null && !TextUtils.isEmpty(error_detail)) {
                            Utility.showStatusAlert(activityContext, response.getResponseStatus().getErrorDetail(), response.getResponseStatus().getErrorMessage(), data.toString(), false);
                        }
                    }
                }
                if (observable instanceof LoginObserver) {

                    AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
                    AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;

                    LoginResponse response = (LoginResponse) data;
                    if (response != null) {
                        if (response.getIsAccess()) {
                            // Any code other than "B" saves the whole response under loginType and
                            // shows its success alert. Either branch then asks for the store home,
                            // whose reply returns through the StoreGetHomeObserver branch.
                            if (!loginType.equalsIgnoreCase("B")) {
                                SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(response, loginType);
                                Utility.showStatusAlert(activityContext, response.getMessageType(), response.getMessageTitle(), response.getSuccessMessage(), response.getIsAccess());
                            } else {
                                SharedPrefencesSingleton.getInstance(activityContext).saveSessionId(response.getSessionId());
                            }

                            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);

                        } else {
                            // A refused login ends the sequence: it hides the dialog, logs out of
                            // Facebook for "F", shows the server's message and opens
                            // IntroScreenActivity.
                            Utility.showORHideDialog(false, "");
                            if (loginType.equalsIgnoreCase("F")) {
                                Utility.logoutFromFacebook();
                            }
                            Utility.showStatusAlert(activityContext, response.getMessageType(), response.getMessageTitle(), response.getErrorMessage(), response.getIsAccess());
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());

                        }

                    } else {
                        // A null login response has no message of its own, so a generic error
                        // alert is shown.
                        Utility.showORHideDialog(false, "");
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", "" + getString(R.string.smthngwentwrong), false);
                    }
                }


                // For any error result, it hides the dialog and shows the payload's text as the
                // alert body, but only when there is a payload.
                if (observable instanceof ErrorObserver) {
                    StoreSearchActivity.this.runOnUiThread(new Runnable() {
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

    private void setStoresListAdapter(List<ListStore> storeList) {


        // A new adapter and layout manager are set on each call. An empty list instead shows the
        // no-stores layout and hides the list.
        if (storeList.size() > 0) {
            StoresAdapter adapter = new StoresAdapter(activityContext, storeList, listAdapterListener, mLastLocation);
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
        // Pairs with addObservers so that the shared observables drop this activity once it is
        // destroyed.
        deleteObservers();
    }


    private void setListLocation(String title, String storeNameFilter, Location mLastLocations, List<ListStore> list) {
        // Nothing is redrawn when the location is null. Otherwise an empty name filter selects the
        // nearby-stores path, and a non-empty one filters by name prefix.
        if (mLastLocations != null) {

            List<ListStore> filteredList = list;
            if (TextUtils.isEmpty(storeNameFilter.toString().trim())) {
                if (list != null && list.size() > 0) {
                    filteredList = getListByMilesFilter(list);
                }
            } else {
                if (storeNameFilter.trim().length() > 0) {
                    filteredList = getListByFilter(storeNameFilter, list);

                }
            }

            setStoresListAdapter(filteredList);
        }
    }

    private List<ListStore> getListByFilter(String filterName, List<ListStore> list) {

        List<ListStore> filteredList = new ArrayList<>();
        // A null or empty input returns a new empty list, and in that case the sorting step is
        // skipped.
        if (list != null && list.size() > 0) {
            // The developer prefix filters by state or city instead of store name
            if (filterName.toLowerCase().startsWith(AppConstants.DEV_SECRET)) {

                // Text equal to the prefix plus "all", ignoring case, returns the whole list. Any
                // other text after the prefix is matched case-insensitively against each store's
                // state, or against its city when that text is longer than 2 characters.
                if (!filterName.equalsIgnoreCase(AppConstants.DEV_SECRET + "all")) {
                    filterName = filterName.replace(AppConstants.DEV_SECRET, "");


                    // Stores whose city is empty after trimming are skipped, even if their state
                    // matches.
                    for (ListStore store : list) {
                        String address = store.getCity().trim();
                        String state = store.getState();
                        if (!TextUtils.isEmpty(address)) {
                            if (state.equalsIgnoreCase(filterName)) {
                                filteredList.add(store);
                            } else if (address.equalsIgnoreCase(filterName) && filterName.length() > 2) {
                                filteredList.add(store);
                            }
                        }
                    }
                } else {
                    filteredList = list;
                }

            } else {
                for (ListStore store : list) {
                    String storeName = store.getStoreName().toLowerCase();
                    Log.d("STORE NAME", storeName);
                    List<String> items = Arrays.asList(storeName.split(" "));
                    filterName = filterName.toLowerCase();
                    // Matching is by prefix of the whole lowercased name. Example: "crown" matches
                    // "Crown Liquor North" but not "The Crown Store".
                    if (storeName.startsWith(filterName)) {
                        filteredList.add(store);
                    }


                }
            }
            // Results from either branch are passed to Utility.sortStoreLists together with the
            // last location.
            filteredList = Utility.sortStoreLists(filteredList, mLastLocation);
        }
        return filteredList;
    }

    private List<ListStore> getListByMilesFilter(List<ListStore> list) {
        List<ListStore> filteredList = new ArrayList<>();

        // The radius widens until a pass finds a store. Example: if the nearest store is 3.2 miles
        // away, the 1-mile pass is empty and the 5-mile pass returns every store within 5 miles.
        // If nothing lies within 10 miles, the empty result shows the no-stores layout.
        filteredList = getListBySpcifiedMiles(list, 1);
        if (filteredList.size() == 0) {
            filteredList = getListBySpcifiedMiles(list, 5);
            if (filteredList.size() == 0) {
                filteredList = getListBySpcifiedMiles(list, 10);
            }
        }


        return filteredList;
    }

    private List<ListStore> getListBySpcifiedMiles(List<ListStore> list, double specifiedMiles) {
        List<ListStore> filteredList = new ArrayList<>();

        for (ListStore store : list) {
            Location locationA = new Location("Store Location");
            locationA.setLatitude(store.getLatitude());
            locationA.setLongitude(store.getLongitude());
            // meters to miles
            double distance = Utility.distanceBetween(mLastLocation, locationA) * 0.00062137119;
            // Example: 8046.72 m times 0.00062137119 is 5.0000 miles, which rounds to 5.0 and is
            // kept in the 5-mile pass.
            distance = Utility.round((float) distance, 2).doubleValue();
            Log.d("Store", new Gson().toJson(store) + distance + "--->" + specifiedMiles);
            // The comparison is inclusive, so a store rounded to exactly the radius is included.
            if (distance <= specifiedMiles) {
                Log.d("Store Found", new Gson().toJson(store));


                filteredList.add(store);

            }
        }

        return filteredList;
    }

    // Calling GET IP address
    class GetIPAddressTask extends AsyncTask<String, Void, String> {

        private Exception exception;

        /**
         * Runs off the main thread because Ipify.getPublicIp makes a network call. An IOException
         * yields "", and any other exception is stored and yields null.
         */
        protected String doInBackground(String... urls) {
            try
            {
                String IPAddress = "";
                try {
                    IPAddress = Ipify.getPublicIp(true);
                    Log.d(getClass().getSimpleName(),IPAddress);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return IPAddress;
            }
            catch (Exception e) {
                this.exception = e;

                return null;
            }
        }

        /**
         * Runs on the UI thread and copies the result into the activity's IPAddress field. The
         * local variable in doInBackground has the same name but does not set that field.
         */
        protected void onPostExecute(String IP) {
            IPAddress = IP;
            Log.d(getClass().getSimpleName(), IP);

        }
    }


    //CallBack on Android BACK button pressed
    @Override
    public void onBackPressed() {
        // Back always goes to StoreSelectionActivity through gotoStoreList, the same path as the
        // back icon.
        gotoStoreList();
    }

    // Goto Store List
    private void gotoStoreList(){
        Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
    }
}
