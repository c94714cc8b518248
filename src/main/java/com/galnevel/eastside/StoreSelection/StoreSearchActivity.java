/*
 * Lets the user search a store list taken from AppConstants.listResponse and switch to a chosen
 * store. Each edit of the search box does one of two things: three or more characters filter the
 * stores by name prefix, and an empty box shows the stores nearest the latitude and longitude
 * passed in the intent, widening the radius from 1 to 5 to 10 miles. Tapping a store starts a
 * login through APICallSingleton. Its reply reaches update() through the shared LoginObserver,
 * which then requests store home data. A StoreGetHomeObserver reply without an error opens
 * HomeActivity. A background task fetches the public IP address so it can be sent with the login.
 */
package com.galnevel.eastside.StoreSelection;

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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Home.HomeActivity;
import com.galnevel.eastside.IntroScreen.IntroScreenActivity;
import com.galnevel.eastside.Models.LoginModel;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.FacebookObserver;
import com.galnevel.eastside.Observers.LoginObserver;
import com.galnevel.eastside.Observers.StoreGetHomeObserver;
import com.galnevel.eastside.Pojo.Response.Login.LoginResponse;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.eastside.Pojo.Response.StoreList.ListStore;
import com.galnevel.eastside.Pojo.Response.StoreList.StoreListResponse;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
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
    /**
     * Handed to every StoresAdapter built in setStoresListAdapter. It is assigned at the end of
     * onCreate, before any adapter can exist, because adapters are only built after a text change
     * or a tap.
     */
    StoresAdapter.ListAdapterListener listAdapterListener;

    StoreListResponse storeListResponse;
    String storeName = "";

    /**
     * Static, so every instance of this activity shares it, and each onCreate rebuilds it. Both
     * the distance filter and the sort in getListByFilter measure from it.
     */
    private static Location mLastLocation;
    /**
     * The full list every search runs against. Each filter starts from this whole list, not from
     * the previous result, because filtered lists are only passed on and never stored back here.
     */
    List<ListStore> listStores = new ArrayList<>();
    /**
     * The login type of the request in flight. update() reads it to decide whether to save the
     * full user login or only a session id, and whether to sign out of Facebook.
     */
    String loginType = "";
    /**
     * Public IP sent with each login. It stays empty until GetIPAddressTask finishes. It becomes
     * null if that task failed with anything other than an IOException.
     */
    String IPAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_selection);

        ButterKnife.bind(this);
        activityContext = this;

        // A store id of 0 counts as no store saved yet, and then the toolbar keeps its default
        // color.
        if (SharedPrefencesSingleton.getInstance(this).getStoreId() != 0) {
            Utility.setToolbarColor(searchInnerLayout);
        }

        Utility.setStatusbar(activityContext);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);

        // Started early so the address is usually known before the user taps a store and the login
        // request is built.
        new GetIPAddressTask().execute();

        Utility.customDialogConfig(activityContext);

        // Registered before any request is made, so no reply from the shared observers is missed.
        // They are removed in onDestroy, or earlier after a successful store switch.
        addObservers();

        // The list is read from a static in AppConstants rather than from the intent. The list
        // stays empty if that static was not filled before this screen opened.
        storeListResponse = AppConstants.listResponse;
        if (storeListResponse != null) {
            listStores = storeListResponse.getListStore();
        }

        // Missing intent extras default to 0, so the distance filter then measures from latitude
        // 0, longitude 0.
        mLastLocation = new Location("Location Service");
        mLastLocation.setLongitude(getIntent().getDoubleExtra("Longitude", 0));
        mLastLocation.setLatitude(getIntent().getDoubleExtra("Latitude", 0));

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        imgEdtSearchClear.setOnClickListener(this);

        // onCreate fills no list itself. The recycler view stays empty until this watcher or the
        // clear icon shows one.
        edtStoreSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length test uses the trimmed text, but the filter gets the untrimmed
                // lowercase text. Typing "mai" filters to names starting with "mai". One or two
                // characters leave the previous list on screen.
                if (edtStoreSearch.getText().toString().trim().length() >= 3) {
                    List<ListStore> listByFilter = getListByFilter(edtStoreSearch.getText().toString().toLowerCase(), listStores);
                    setStoresListAdapter(listByFilter);
                } else
                    if (edtStoreSearch.getText().toString().trim().length() == 0) {
                    // Passing the whole list with an empty storeName shows the nearby stores.
                    setListLocation("", storeName, mLastLocation, listStores);
                }
            }
        });
        // Filtering already happens on each keystroke, so the search and done actions only close
        // the keyboard.
        edtStoreSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Identifier of the action. This will be either the identifier you supplied,
                // or EditorInfo.IME_NULL if being called due to the enter key being pressed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Utility.HideKeyboard(StoreSearchActivity.this);
                    return true;
                }
                // Return true if you have consumed the action, else false.
                return false;
            }
        });

        // The tapped position is not read here. The progress dialog is shown first, and then the
        // login call starts.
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
     * Offline, the progress dialog is hidden and a toast is shown, and nothing is sent. Online,
     * makeLoginCall builds the request from the login type saved in preferences and also stores
     * that type in the loginType field.
     */
    public void makeCallToLogin() {
        if (Utility.isNetworkConnected(activityContext)) {

            if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                } else {
                    String emailId = SharedPrefencesSingleton.getInstance(activityContext)
                            .getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(activityContext)
                            .getPassword();
                    if (!TextUtils.isEmpty(emailId) && !TextUtils.isEmpty(password)) {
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
            Utility.showORHideDialog(false, "");
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
        }
    }

    @Override
    public void onClick(View view) {
        // The clear icon empties the box, which runs the watcher's empty branch. Then it shows the
        // nearby list again directly.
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
     * Builds the login body from the saved email and password and the IP fetched by
     * GetIPAddressTask. The reply arrives in update() through LoginObserver.
     */
    private void makeLoginCall(String loginType) {
        this.loginType = loginType;
        LoginModel model = new LoginModel();
        model.setEmailId(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        model.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        model.setLoginType(loginType);
        model.setIPAddress(IPAddress);

        Utility.showORHideDialog(true, "");
        // A saved type "S" goes to the server as "E", while the loginType field keeps "S".
        // update() therefore treats it like any non-"B" login and saves the user login.
        if (model.getLoginType().equalsIgnoreCase("S")) {
            model.setLoginType("E");
        }

        APICallSingleton.getInstance(StoreSearchActivity.this);
        APICallSingleton.makeCutomerLoginRequest(StoreSearchActivity.this, model);
    }


    /**
     * The four observers are shared singletons. This activity stays registered, and referenced by
     * them, until deleteObservers runs.
     */
    private void addObservers() {
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FacebookObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * In java.util.Observable, removing an observer that is not registered does nothing. Calling
     * this both after a successful switch and again in onDestroy is therefore harmless.
     */
    private void deleteObservers() {
        LoginObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        FacebookObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }


    /**
     * Notifications can arrive on any thread, so all handling moves to the UI thread. Each branch
     * checks the observable's type and casts data to that observable's response class.
     */
    @Override
    public void update(Observable observable, Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof StoreGetHomeObserver) {
                    Utility.showORHideDialog(false, "");
                    // Ad and promotion tracking is reset on every store home reply, whether it
                    // succeeded or not.
                    Utility.setIsAdViewed(false);
                    AppConstants.viewedPromotions = new ArrayList<>();

                    StoreGetHomeResponse response = (StoreGetHomeResponse) data;
                    String errorDetail = response != null ? response.getResponseStatus().getErrorDetail() : null;
                    // Success means an error detail that is present but empty. A null error detail
                    // leads to neither the switch nor an alert.
                    if (response != null && errorDetail != null && TextUtils.isEmpty(errorDetail)) {
                        // Observers are removed before handing over to HomeActivity, so later
                        // notifications no longer reach this screen.
                        deleteObservers();
                        ForterSDK.getInstance().trackAction(TrackType.TAP, "SWITCH_STORE_" + response.getStoreId());
                        // Data kept per store is deleted before the home screen opens for the new
                        // store.
                        RealmUitlity.deleteUserStoreSpecificData();
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());

                    } else {
                        if (errorDetail != null && !TextUtils.isEmpty(errorDetail)) {
                            Utility.showStatusAlert(activityContext, response.getResponseStatus().getErrorDetail(),
                                    response.getResponseStatus().getErrorMessage(),
                                    data.toString(), false);
                        }
                    }
                }
                if (observable instanceof LoginObserver) {
                    // Both flags are cleared on every login reply, whatever its outcome.
                    AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
                    AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;
                    LoginResponse response = (LoginResponse) data;

                    if (response != null) {
                        if (response.getIsAccess()) {
                            // A "B" login keeps only the session id. Every other type saves the
                            // full user login and shows the server's message. Both paths then
                            // request store home data, and that reply lands in the
                            // StoreGetHomeObserver branch above.
                            if (!loginType.equalsIgnoreCase("B")) {
                                SharedPrefencesSingleton.getInstance(activityContext)
                                        .saveUserLogin(response, loginType);

                                Utility.showStatusAlert(activityContext,
                                        response.getMessageType(),
                                        response.getMessageTitle(),
                                        response.getSuccessMessage(),
                                        response.getIsAccess());
                            } else {
                                //save bearer session and then hit store home request
                                SharedPrefencesSingleton.getInstance(activityContext).saveSessionId(response.getSessionId());
                            }
                            APICallSingleton.getInstance(activityContext)
                                    .makeStoreGetHomeRequest(activityContext);

                        } else {
                            Utility.showORHideDialog(false, "");
                            // A refused Facebook login also signs out of Facebook before the user
                            // is sent to the intro screen.
                            if (loginType.equalsIgnoreCase("F")) {
                                Utility.logoutFromFacebook();
                            }
                            Utility.showStatusAlert(activityContext, response.getMessageType(),
                                    response.getMessageTitle(),
                                    response.getErrorMessage(), response.getIsAccess());

                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());

                        }

                    } else {
                        // A null login response only shows a generic alert, and the user stays on
                        // this screen.
                        Utility.showORHideDialog(false, "");
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error",
                                "" + getString(R.string.smthngwentwrong), false);
                    }
                }
                // Any error notification hides the progress dialog. An alert is shown only when
                // data is not null.
                if (observable instanceof ErrorObserver) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (data != null) {
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error",
                                        data.toString(), false);
                            }
                        }
                    });
                }
            }
        });
    }

    /***
     * method to set stores on list  depending on the found stores from the list.
     */
    private void setStoresListAdapter(List<ListStore> listStores) {
        // A new adapter is built on every call instead of updating the old one. An empty list
        // hides the recycler view and shows the no-stores layout.
        if (listStores.size() > 0) {
            StoresAdapter storeListApapter = new StoresAdapter(activityContext, listStores, listAdapterListener, mLastLocation);
            storesListRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
            storesListRecyclerView.setHasFixedSize(true);
            storesListRecyclerView.setAdapter(storeListApapter);
            storeListApapter.notifyDataSetChanged();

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
        // Without this, the shared observer singletons would keep a reference to the destroyed
        // activity and keep calling update() on it.
        deleteObservers();
    }

    /**
     * An empty textmain sends the list through the 1/5/10 mile filter. Any other textmain sends it
     * through the same prefix filter used for typed text. An empty searchList skips the filter and
     * shows the no-stores layout. If mLocation is null, the screen is left unchanged.
     */
    private void setListLocation(String text, String textmain, Location mLocation, List<ListStore> searchList) {
        if (mLocation != null) {

            if (TextUtils.isEmpty(textmain.toString().trim())) {
                if (searchList != null && searchList.size() > 0) {
                    searchList = getListByMilesFilter(searchList); // stores within 1, 5 or 10 miles
                }
            } else {

                if (textmain.trim().length() > 0) {
                    List<ListStore> matchedAddress = getListByFilter(textmain, searchList);
                    searchList = matchedAddress;
                }
            }

            setStoresListAdapter(searchList);
        }
    }

    /**
     * Returns a new list sorted by Utility.sortStoreLists against mLastLocation, or an empty list
     * when the input is null or empty. Text that starts with AppConstants.DEV_SECRET filters by
     * state or city instead of by name. That prefix followed by "all" keeps every store.
     */
    private List<ListStore> getListByFilter(String text, List<ListStore> listStores) {
        List<ListStore> matchedAddress = new ArrayList<>();

        if (listStores != null && listStores.size() > 0) {
            if (text.toLowerCase().startsWith(AppConstants.DEV_SECRET)) {
                if (!text.equalsIgnoreCase(AppConstants.DEV_SECRET + "all")) {
                    // The text left after removing the prefix must equal a store's state, or its
                    // city, ignoring case. A city match counts only when that text is longer than
                    // 2 characters, so a 2-character remainder can match a state only. Stores with
                    // a blank city are skipped.
                    String filterCityState = text.replace(AppConstants.DEV_SECRET, "");
                    for (ListStore store : listStores) {
                        String city = store.getCity().trim();
                        String state = store.getState();

                        if (!TextUtils.isEmpty(city)) {
                            if (state.equalsIgnoreCase(filterCityState)) {
                                matchedAddress.add(store);
                            } else if (city.equalsIgnoreCase(filterCityState) && filterCityState.length() > 2) {
                                matchedAddress.add(store);
                            }
                        }
                    }

                    listStores = matchedAddress;
                }
            } else {

                // A store matches only when its lowercase name starts with the lowercase text.
                // Text that matches a later word of the name finds nothing.
                for (ListStore store : listStores) {

                    String storeName = store.getStoreName().toLowerCase();

                    Log.d("STORE NAME", storeName);
                    List<String> myList = Arrays.asList(storeName.split(" "));
                    text = text.toLowerCase();
                    if (storeName.startsWith(text)) {
                        matchedAddress.add(store);
                    }
                }

                listStores = matchedAddress;
            }

            matchedAddress = Utility.sortStoreLists(listStores, mLastLocation);
        }

        return matchedAddress;
    }

    /**
     * Widens the radius only when the smaller one found nothing. If the nearest store is 3.2 miles
     * away, the 1-mile pass is empty and the 5-mile pass returns every store within 5 miles. With
     * no store within 10 miles the result is empty, and the no-stores layout appears.
     */
    private List<ListStore> getListByMilesFilter(List<ListStore> listStores) {
        List<ListStore> listByMiles = new ArrayList<>();

        listByMiles = getListBySpcifiedMiles(listStores, 1); // 1 mile filter

        if (listByMiles.size() == 0) {
            listByMiles = getListBySpcifiedMiles(listStores, 5); // 5 mile filter
            if (listByMiles.size() == 0) {
                listByMiles = getListBySpcifiedMiles(listStores, 10); // 10 mile filter
            }
        }

        return listByMiles;
    }

    /**
     * The distance from mLastLocation, in meters, is converted to miles and rounded by
     * Utility.round before an inclusive comparison. For example, 8046.72 m × 0.00062137119 ≈ 5.0
     * miles, which passes a 5-mile limit.
     */
    private List<ListStore> getListBySpcifiedMiles(List<ListStore> listStores, double miles) {
        List<ListStore> listByMiles = new ArrayList<>();
        for (ListStore store : listStores) {
            Location loc = new Location("Store Location");
            loc.setLatitude(store.getLatitude());
            loc.setLongitude(store.getLongitude());
            double milesCalculated = Utility.distanceBetween(mLastLocation, loc);
            milesCalculated = milesCalculated * 0.00062137119; //meters to miles
            milesCalculated = Utility.round((float) milesCalculated, 2).doubleValue();

            Log.d("Store", new Gson().toJson(store) + milesCalculated + "--->" + miles);
            if (milesCalculated <= miles) {
                Log.d("Store Found", new Gson().toJson(store));
                listByMiles.add(store);
            }
        }

        return listByMiles;
    }


    /**
     * Back always opens the store selection screen instead of taking the default back step.
     */
    @Override
    public void onBackPressed() {
        gotoStoreList();
    }

    private void gotoStoreList() {
        Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
    }

    /**
     * doInBackground runs off the UI thread and onPostExecute runs on it. IPAddress is therefore
     * written on the same thread that reads it in makeLoginCall.
     */
    class GetIPAddressTask extends AsyncTask<String, Void, String> {

        private Exception exception;

        /**
         * An IOException yields an empty string. Any other exception is kept in the exception
         * field and yields null.
         */
        protected String doInBackground(String... urls) {
            try {
                String publicIp = "";
                try {
                    publicIp = Ipify.getPublicIp(true);
                    Log.d(getClass().getSimpleName(), publicIp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return publicIp;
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
