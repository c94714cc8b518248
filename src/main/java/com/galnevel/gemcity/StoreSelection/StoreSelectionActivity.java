/*
 * Runs the store picker. It loads the store list from the backend and shows it, sorted by distance
 * when a last-known location is available. A pick triggers a re-login followed by a store home
 * request. Replies arrive through shared observers in update, which runs on the UI thread and
 * branches on which observer fired. loginType also serves as the flag that a re-login from this
 * screen is in progress. A successful home load clears store-specific local data and moves to
 * HomeActivity; a refused login sends the user to the intro screen.
 */
package com.galnevel.gemcity.StoreSelection;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Models.LoginModel;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.LoginObserver;
import com.galnevel.gemcity.Observers.StoreGetHomeObserver;
import com.galnevel.gemcity.Observers.StoreListObserver;
import com.galnevel.gemcity.Pojo.Response.Login.LoginResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Pojo.Response.StoreList.ListStore;
import com.galnevel.gemcity.Pojo.Response.StoreList.StoreListResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Keys;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.TrackType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.ipify.Ipify;

/**
 * Lists the stores the user can pick, nearest first when the device location is known. The list
 * is kept in AppConstants.listResponse for StoreSearchActivity, opened from the search bar.
 * Picking a store (StoresAdapter saves it as the user's store) signs the user in again with the
 * stored login type, loads that store's home and opens HomeActivity.
 */
public class StoreSelectionActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    /**
     * Request code checked in onRequestPermissionsResult; only this value triggers a location
     * refresh.
     */
    private static final int LOCATION_REQUEST_CODE = 101;

    @BindView(R.id.storeRecyclerView)
    RecyclerView storesListRecyclerView;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_nav_back)
    ImageView btnBack;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.layout_no_stores)
    RelativeLayout layout_no_stores;
    @BindView(R.id.search_layout)
    LinearLayout locationLayout;
    @BindView(R.id.tv_address_location)
    TextView tvAddressLocation;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.tv_no_stores_header)
    TextView tvNoStoresHeader;
    @BindView(R.id.img_gps)
    ImageView imgGps;
    @BindView(R.id.img_location)
    ImageView imgLoaction;

    Context activityContext;
    /**
     * Newest last-known fix, or null. It drives both the sort order and the location caption.
     */
    Location mLastLocation;
    /**
     * Latest list from the server. It stays null until the first StoreListObserver notification,
     * and setStoresList does nothing while it is null.
     */
    StoreListResponse storeListResponse;
    StoresAdapter.ListAdapterListener listAdapterListener;
    /**
     * Type of the re-login in flight. While it is empty, the login and home branches of update
     * ignore notifications.
     */
    String loginType = "";
    /**
     * Filled in by GetIPAddressTask. It stays empty if the lookup failed or has not finished, and
     * that empty value is what a login then sends.
     */
    String IPAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        // Must follow setContentView so that the annotated views can be found.
        ButterKnife.bind(this);
        activityContext = this;

        Utility.setStatusbar(activityContext);
        // A user switching stores already has a store theme; a new user has none yet.
        if (SharedPrefencesSingleton.getInstance(this).getStoreId() != 0) {
            Utility.setToolbarColor(toolbarLayout);
            btnBack.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.GONE);
        }
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        Utility.customDialogConfig(activityContext);
        // Observers are registered before any request is sent, so no reply is missed.
        addObservers();
        // Runs the public IP lookup off the main thread. It may finish after the list loads or
        // even after a store is picked.
        new GetIPAddressTask().execute();

        tvToolbarTitle.setText("Select Store");
        btnCart.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        imgGps.setOnClickListener(this);
        layout_no_stores.setVisibility(View.GONE);
        storesListRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));

        // The dialog shown here stays up through the login and home requests. Each end branch in
        // update hides it.
        listAdapterListener = new StoresAdapter.ListAdapterListener() {
            @Override
            public void onItemClickListener(int index) {
                Utility.showORHideDialog(true, "");
                makeCallToLogin();
            }
        };

        // Permission is requested only when there is neither a fix nor permission. With permission
        // but no fix, nothing is asked and the list stays unsorted.
        mLastLocation = getLastLocation();
        if (mLastLocation == null && !hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST_CODE);
        }
        setLocationText();
        // The list request is sent whatever the permission outcome. Sorting happens whenever both
        // the list and a location are present.
        makeStoresListCall();
    }

    /**
     * When offline, only a toast is shown. Nothing on this screen sends the list request again.
     */
    private void makeStoresListCall() {
        if (Utility.isNetworkConnected(activityContext)) {
            Utility.showORHideDialog(true, "");
            APICallSingleton.getInstance(activityContext).makeStoresListRequest(activityContext);
        } else {
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
        }
    }

    /**
     * True if either fine or coarse access is granted; coarse alone is enough for getLastLocation.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The most recent last-known location of any enabled provider, or null without permission or
     * a fix.
     */
    @SuppressWarnings("MissingPermission")
    private Location getLastLocation() {
        if (!hasLocationPermission()) {
            return null;
        }
        Location best = null;
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) returns only enabled providers, so a disabled provider
            // contributes nothing.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // The newest fix by time wins, not the most accurate one. A fix with time 2000 ms
                // replaces one with time 1000 ms.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // If permission is revoked between the check and the query, the best fix found so far
            // is still returned.
            e.printStackTrace();
        }
        return best;
    }

    private void setLocationText() {
        if (mLastLocation != null) {
            tvAddressLocation.setText("Stores near your location");
        } else {
            tvAddressLocation.setText("Location is off, showing all stores");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST_CODE) {
            // Read again whatever the grant result. A denial simply yields null and the server
            // order.
            mLastLocation = getLastLocation();
            setLocationText();
            // Does nothing if the store list has not arrived yet; the list reply will then sort
            // with this location.
            setStoresList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.search_layout:
                // StoreSearchActivity filters the list kept in AppConstants.listResponse.
                if (AppConstants.listResponse != null) {
                    Bundle bundle = new Bundle();
                    // Coordinates are added only when a fix exists, so the search screen can
                    // receive a bundle without them.
                    if (mLastLocation != null) {
                        bundle.putDouble(Keys.LATITUDE, mLastLocation.getLatitude());
                        bundle.putDouble(Keys.LONGITUDE, mLastLocation.getLongitude());
                    }
                    Utility.gotoActivity(activityContext, StoreSearchActivity.class, true, bundle);
                }
                break;
            case R.id.img_gps:
                // Re-reads the location and re-sorts the list already loaded; no new server
                // request is made.
                if (hasLocationPermission()) {
                    mLastLocation = getLastLocation();
                    setLocationText();
                    setStoresList();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST_CODE);
                }
                break;
        }
    }

    /**
     * Shows every store of the list, sorted by distance when the location is known.
     */
    private void setStoresList() {
        if (storeListResponse == null) {
            return;
        }
        // A copy, so sorting never reorders the list held in storeListResponse and
        // AppConstants.listResponse.
        List<ListStore> listStores = new ArrayList<>();
        if (storeListResponse.getListStore() != null) {
            listStores.addAll(storeListResponse.getListStore());
        }
        // Sorting needs both a fix and at least one store; otherwise the server order is kept.
        if (mLastLocation != null && listStores.size() > 0) {
            listStores = Utility.sortStoreLists(listStores, mLastLocation);
        }
        if (listStores.size() > 0) {
            // A new adapter is built on every call, so a re-sort replaces the whole displayed
            // list.
            StoresAdapter storesAdapter = new StoresAdapter(activityContext, listStores, listAdapterListener, mLastLocation);
            storesListRecyclerView.setAdapter(storesAdapter);
            storesListRecyclerView.setVisibility(View.VISIBLE);
            layout_no_stores.setVisibility(View.GONE);
        } else {
            // Also shown when the server sends a null store list, since the copy is then empty.
            tvNoStoresHeader.setText("No stores found");
            storesListRecyclerView.setVisibility(View.GONE);
            layout_no_stores.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Signs in again with the stored login type so that the server moves the user to the store
     * just saved by StoresAdapter.
     */
    public void makeCallToLogin() {
        // When offline, the dialog raised by the item click is hidden here and no login is sent.
        if (Utility.isNetworkConnected(activityContext)) {
            String storedType = SharedPrefencesSingleton.getInstance(activityContext).getLoginType();
            // Without a stored type the user has only browsed, so the guest login is sent.
            makeLoginCall(TextUtils.isEmpty(storedType) ? AppConstants.Browse : storedType);
        } else {
            Utility.showORHideDialog(false, "");
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
        }
    }

    /**
     * Stores the type first; this arms the login and home branches of update.
     */
    private void makeLoginCall(String loginType) {
        this.loginType = loginType;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        loginModel.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        loginModel.setLoginType(loginType);
        loginModel.setIPAddress(IPAddress);
        // A stored type of "S" is sent to the API as "E".
        if (loginModel.getLoginType().equalsIgnoreCase(AppConstants.Signup)) {
            loginModel.setLoginType(AppConstants.EmailLogin);
        }
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);
    }

    private void addObservers() {
        StoreListObserver.getSharedInstance().addObserver(this);
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Mirrors addObservers. It can run more than once (on success, on refusal and in onDestroy);
     * removing an observer that is absent has no effect on a java.util.Observable.
     */
    private void deleteObservers() {
        StoreListObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // Everything is posted to the UI thread because update may be called from whatever thread
        // raised the notification.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof StoreListObserver) {
                    Utility.showORHideDialog(false, "");
                    storeListResponse = (StoreListResponse) data;
                    // Kept globally for StoreSearchActivity. Tapping the search bar is ignored
                    // until this has been set.
                    AppConstants.listResponse = storeListResponse;
                    setStoresList();
                }

                if (observable instanceof LoginObserver) {
                    // Only the login this screen sent is handled.
                    if (TextUtils.isEmpty(loginType)) {
                        return;
                    }
                    // Both flags are reset before the result is checked, so a refused login resets
                    // them too.
                    AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
                    AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;
                    LoginResponse loginResponse = (LoginResponse) data;
                    if (loginResponse != null) {
                        // getIsAccess is a Boolean that may be null, and null counts as refused.
                        if (loginResponse.getIsAccess() != null && loginResponse.getIsAccess()) {
                            // A guest ("B") keeps only the session id; every other type saves the
                            // full login.
                            if (!loginType.equalsIgnoreCase(AppConstants.Browse)) {
                                SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, loginType);
                            } else {
                                SharedPrefencesSingleton.getInstance(activityContext).saveLoginType(loginType);
                                SharedPrefencesSingleton.getInstance(activityContext).saveSessionId(loginResponse.getSessionId());
                            }
                            // The dialog stays up; the StoreGetHomeObserver branch hides it.
                            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
                        } else {
                            Utility.showORHideDialog(false, "");
                            if (loginType.equalsIgnoreCase(AppConstants.FacebookLogin))
                                Utility.logoutFromFacebook();
                            // Clearing loginType makes this screen ignore any later login or home
                            // notification.
                            loginType = "";
                            Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getErrorMessage(), false);
                            // Observers are removed before leaving for the intro screen.
                            deleteObservers();
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                        }
                    } else {
                        Utility.showORHideDialog(false, "");
                        loginType = "";
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", "" + getString(R.string.smthngwentwrong), false);
                    }
                }

                if (observable instanceof StoreGetHomeObserver) {
                    if (TextUtils.isEmpty(loginType)) {
                        return;
                    }
                    Utility.showORHideDialog(false, "");
                    Utility.setIsAdViewed(false);
                    AppConstants.viewedPromotions = new ArrayList<>();
                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;
                    // errorDetail is null when the response or its status is missing, and a null
                    // or empty detail counts as success. The error branch is therefore reached
                    // only with a non-null status.
                    String errorDetail = storeGetHomeResponse != null && storeGetHomeResponse.getResponseStatus() != null
                            ? storeGetHomeResponse.getResponseStatus().getErrorDetail() : null;
                    if (storeGetHomeResponse != null && TextUtils.isEmpty(errorDetail)) {
                        // Removed before navigating, so later notifications no longer reach this
                        // screen.
                        deleteObservers();
                        // Tracks the switch with the new store id, for example SWITCH_STORE_12 for
                        // id 12.
                        ForterSDK.getInstance().trackAction(TrackType.TAP, "SWITCH_STORE_" + storeGetHomeResponse.getStoreId());
                        // Data kept locally for the previous store is deleted before HomeActivity
                        // opens.
                        RealmUitlity.deleteUserStoreSpecificData();
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                    } else if (storeGetHomeResponse != null) {
                        // With a null response, only the dialog is hidden and loginType stays set.
                        loginType = "";
                        Utility.showStatusAlert(activityContext, "E", storeGetHomeResponse.getResponseStatus().getErrorMessage(), errorDetail, false);
                    }
                }

                if (observable instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    // Any error, including one from the list request, ends a pending re-login.
                    loginType = "";
                    // A null error message hides the dialog but shows no alert.
                    if (data != null) {
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the shared observers stop holding this activity once it is destroyed.
        deleteObservers();
    }

    //Get the public IP address of the device
    class GetIPAddressTask extends AsyncTask<String, Void, String> {

        /**
         * Runs on a background thread and returns an empty string when the lookup throws
         * IOException.
         */
        @Override
        protected String doInBackground(String... params) {
            String ip = "";
            try {
                ip = Ipify.getPublicIp(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return ip;
        }

        @Override
        protected void onPostExecute(String ip) {
            // onPostExecute runs on the main thread, the same thread where makeLoginCall reads
            // IPAddress.
            IPAddress = ip;
            Log.d(getClass().getSimpleName(), "" + ip);
        }
    }
}
