/*
 * Runs the app's main screen: a navigation drawer with a side menu and a profile header, a toolbar
 * with a cart badge, and a bottom tab bar that swaps fragments into frame_layout. onCreate reads
 * the saved store home response from Realm, colors the views with its theme color, picks the
 * starting tab from AppConstants flags or intent extras, and registers the activity with several
 * shared observables. It also requests curbside-ready orders and checks Google Play for an
 * immediate update. API results arrive in update(), which moves to the UI thread and branches on
 * the observable's type to refresh the cart badge, reload home data, show an ad popup or open the
 * curbside dialog. onResume reapplies the saved home data every time, and onDestroy unregisters
 * the observers and stops the login service.
 */
package com.galnevel.eastside.Home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.AbcDeals.AbcDealsTypeFragment;
import com.galnevel.eastside.Favourites.FragmentFavourites;
import com.galnevel.eastside.IntroScreen.IntroScreenActivity;
import com.galnevel.eastside.Observers.CartAddObserver;
import com.galnevel.eastside.Observers.CartRemoveObserver;
import com.galnevel.eastside.Observers.CurbsideReadyOrdersObserver;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.HomeAddObserver;
import com.galnevel.eastside.Observers.ImHereResponseInHomeObserver;
import com.galnevel.eastside.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.eastside.Observers.SessionExpiryObserver;
import com.galnevel.eastside.Observers.StoreGetHomeObserver;
import com.galnevel.eastside.Orders.CurbsideImherePopup;
import com.galnevel.eastside.Orders.FragmentOrders;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.eastside.Profile.ProfileActivity;
import com.galnevel.eastside.Receipe.FragmentReceipe;
import com.galnevel.eastside.Search.FragmentSearch;
import com.galnevel.eastside.ShoppingCart.ShoppingCartActivity;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so that the shared observables registered in addObservers can push results
 * into update(). The ButterKnife fields below are null until ButterKnife.bind runs in onCreate, so
 * nothing may touch them before that call.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, Observer {
    @BindView(R.id.profile_short_layout)
    RelativeLayout profileShortLayout;
    @BindView(R.id.img_recipes_icon)
    ImageView recipesIcon;
    @BindView(R.id.img_abc_deal_icon)
    ImageView abcDealIcon;
    @BindView(R.id.version_tv)
    TextView version_tv;
    @BindView(R.id.layout_recipes)
    LinearLayout RecipesFragment;
    @BindView(R.id.layout_abc_deal)
    LinearLayout layourDeals;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    @BindView(R.id.tv_powered_by)
    TextView tvPoweredBy;
    @BindView(R.id.layout_store_drop_icon)
    RelativeLayout storeIconDropDown;
    @BindView(R.id.app_store_logo)
    ImageView imgStoreLogo;
    @BindView(R.id.tv_order_ready_count)
    TextView tv_order_ready_count;
    /**
     * Set to this in onCreate. The drawer listener and the Glide callbacks use it when they run
     * later.
     */
    Context context;
    @BindView(R.id.navRecyclerView)
    RecyclerView navRecyclerView;
    @BindView(R.id.txt_abc_deal)
    TextView txt_abc_deal;
    @BindView(R.id.txt_recipes)
    TextView tvRecipes;
    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    /**
     * Set by the first HomeAddObserver notification, so each activity instance downloads at most
     * one ad popup. Nothing here resets it.
     */
    private boolean isAddShown;
    /**
     * True only between onResume and onPause. update() reads it to ignore store home responses
     * that arrive while the screen is in the background.
     */
    private boolean isHomeOnForeGround;
    /**
     * Cached home response. onCreate and setHomeData read it from Realm, and update() replaces it
     * with StoreGetHomeObserver data. It is null when nothing was saved, which initData and
     * setHomeData handle through try/catch blocks and null checks.
     */
    StoreGetHomeResponse storeGetHomeResponse;
    /**
     * Set first by initData and again in onCreate. If the second construction throws, the adapter
     * from initData, or null, is what gets attached.
     */
    RecyclerView.Adapter navAdapter;
    LinearLayoutManager layoutManager;
    @BindView(R.id.app_logo)
    ImageView imgUserImage;
    @BindView(R.id.txt_favourite)
    TextView tvFavourite;
    @BindView(R.id.txt_search)
    TextView tvSearch;
    @BindView(R.id.txt_home)
    TextView tvHome;
    @BindView(R.id.txt_order)
    TextView tvOrder;
    @BindView(R.id.layout_home)
    LinearLayout homeFragment;
    @BindView(R.id.layout_search)
    LinearLayout searchFragment;
    @BindView(R.id.layout_order)
    LinearLayout orderFragment;
    @BindView(R.id.layout_favourites)
    LinearLayout favouritesFragment;
    @BindView(R.id.img_home_icon)
    ImageView homeIcon;
    @BindView(R.id.img_search_icon)
    ImageView searchIcon;
    @BindView(R.id.img_order_icon)
    ImageView orderIcon;
    @BindView(R.id.img_favourite_icon)
    ImageView favouriteIcon;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.btn_menu)
    ImageView menuBtn;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_nav_user_name)
    TextView tvNavUserName;
    ActionBarDrawerToggle toggle;
    /**
     * The fragment goToFragment will commit. Each tab branch assigns a new instance before it
     * calls goToFragment.
     */
    Fragment selectedFragment = null;
    /**
     * Set by a back press while FragmentHome is showing, and cleared by a Runnable posted for 3000
     * ms later. A second press inside that window sends the user to the launcher.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Copied from the home response in setHomeData when the response has an ads list.
     */
    List<InAppAdsList> AdsList = null;
    Realm mRealm;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    Toolbar toolbar;
    /**
     * Activity class requested through closeDrawer. onDrawerClosed starts it and then clears it.
     */
    Class gotoClass;
    /**
     * Passed with gotoClass to Utility.gotoActivity when the drawer finishes closing.
     */
    boolean finishActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, otherwise the bound views are not
        // found.
        setContentView(R.layout.activity_home);
        context = this;
        ButterKnife.bind(this);
        menuBtn.setVisibility(View.VISIBLE);
        menuBtn.setContentDescription("Menu");
        cartBtn.setContentDescription("Cart");
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        // Firebase is initialized before the analytics call. The call logs an event named after
        // the activity's local class name, with an empty bundle.
        FirebaseApp.initializeApp(this);
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent(this.getLocalClassName(), bundle);
        // SERVICE is set true here, and again before every ReLogin notification below.
        AppConstants.SERVICE = true;
        mRealm = Realm.getDefaultInstance();
        // May be null when no home response was saved. initData and the drawer listener catch the
        // resulting exceptions.
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        String forterDeviceId = ForterIntegrationUtils.getDeviceUID(this);
        Log.e("HomeDebug", "forterDeviceId:" + forterDeviceId);
        // Resets the shared event position and list response each time the home screen is created.
        AppConstants.eventPosition = 0;
        AppConstants.listResponse = null;
        version_tv.setText("Version " + AppConstants.versionName);
        // The store id from shared preferences is turned into a string by concatenating it with
        // "".
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_STORE_ID, "" + SharedPrefencesSingleton.getInstance(this).getStoreId());
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        Log.e("HomeDebug", "Home Came");
        // initData must run after ButterKnife.bind, because it sets the background and adapter of
        // bound views.
        initData();
        storeIconDropDown.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("Home");

        // A failure to start the login service is only logged, so the screen still opens.
        // onDestroy calls loginServiceStop.
        try {
            Utility.loginServiceStart(this);
        } catch (Exception e) {
            Log.e("HomeDebug", "service start failed:" + e.toString());
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // toggle must exist before toolBar() runs, because toolBar() turns off its drawer
        // indicator and uses menuBtn to open the drawer instead.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        new GsonBuilder().create();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Registers on seven shared observables. deleteObservers in onDestroy must undo each of
        // these registrations.
        addObservers();
        Utility.addBlueconicScreenName(this, AppConstants.BL_HOME_DUMMY);

        // Looks the RecyclerView up again by the same id ButterKnife bound, so both references
        // point to the same view.
        navRecyclerView = findViewById(R.id.navRecyclerView);
        // A null saved response, menu or menu list is skipped here. The menu adapter
        // was already set in initData(), which guarded against that.
        try {
            navAdapter = new SideMenuAdapter(this, RealmUitlity.getSavedStoreHomeResponse().getAppMenu().getListAppMenu());
        } catch (Exception e) {
            Log.e("HomeDebug", "side menu unavailable:" + e.toString());
        }
        // If both adapter constructions failed, the RecyclerView gets a layout manager but a null
        // adapter and shows no menu.
        layoutManager = new LinearLayoutManager(this);
        navRecyclerView.setLayoutManager(layoutManager);
        navRecyclerView.setAdapter(navAdapter);
        toolBar();
        // In in-store-only mode the cart button and badge stay hidden. setHomeData, setCartCount
        // and update() keep the badge hidden as well.
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                // An empty saved side menu, or one that can't be read (for example a null response
                // throws here), is handled as an expired session. SERVICE is set and ReLogin is
                // raised.
                try {
                    if (RealmUitlity.getSavedStoreHomeResponse().getAppMenu().getListAppMenu().size() == 0) {
                        AppConstants.SERVICE = true;
                        SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
                    }
                } catch (Exception e) {
                    AppConstants.SERVICE = true;
                    SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                // Open the activity requested by closeDrawer once the drawer has closed
                if (gotoClass != null) {
                    Utility.gotoActivity(context, gotoClass, finishActivity, new Bundle());
                    // Cleared so that closing the drawer later, without a new request, does not
                    // start the same activity again.
                    gotoClass = null;
                }
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
        // Every tab, the store dropdown, the cart views and the profile header send their clicks
        // to onClick, which passes the view id to setSelectedFragment.
        homeFragment.setOnClickListener(this);
        searchFragment.setOnClickListener(this);
        orderFragment.setOnClickListener(this);
        favouritesFragment.setOnClickListener(this);
        RecipesFragment.setOnClickListener(this);
        layourDeals.setOnClickListener(this);
        storeIconDropDown.setOnClickListener(this);
        cartBtn.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        profileShortLayout.setOnClickListener(this);
        // Starts from vivid_color. It is replaced only when the saved main color is non-empty and
        // Color.parseColor accepts it; a malformed string throws, and the catch leaves the
        // backgrounds as they were.
        int color = getResources().getColor(R.color.vivid_color);
        try {
            String themeColor = RealmUitlity.getSavedStoreHomeResponse().getMainColor();
            if (themeColor != null && !TextUtils.isEmpty(themeColor)) {
                color = Color.parseColor(themeColor);
                toolbarLayout.setBackgroundColor(color);
                profileShortLayout.setBackgroundColor(color);
            }
        } catch (Exception e) {

        }

        Log.e("HomeDebug", "frag home 315");
        // Set before the branch below so that the final fallback, goToFragment("fragHome"), has a
        // fragment to commit.
        selectedFragment = FragmentHome.newInstance();


        // The first flag that is true wins, in this order: recipes, deals, orders, continue,
        // search, the "Orders" extra, and then home. Only isContinue is cleared here. For example,
        // with isOrders and isSearch both true, the orders tab opens and both flags stay set.
        if (AppConstants.isReceipe) {
            setSelectedFragment(R.id.layout_recipes);
        } else if (AppConstants.isAbcDeals) {
            setSelectedFragment(R.id.layout_abc_deal);
        } else if (AppConstants.isOrders) {
            setSelectedFragment(R.id.layout_order);
        } else if (AppConstants.isContinue) {
            setSelectedFragment(R.id.layout_search);
            AppConstants.isContinue = false;
        } else if (AppConstants.isSearch) {
            setSelectedFragment(R.id.layout_search);

        } else if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("Orders")) {
            // Repeats the steps of setSelectedFragment's layout_order case, because that path is
            // chosen by an intent extra rather than a flag.
            selectedFragment = FragmentOrders.newInstance();
            setDefaultImages();
            orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
            applyTint(orderIcon, tvOrder);
            goToFragment("fragOrder");
        } else {
            goToFragment("fragHome");
        }

        Utility.setAppFontWithType(drawer, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(this, tvHome, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvSearch, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvOrder, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvRecipes, null, "montserrat_semibold.ttf");
        Utility.setFont(this, txt_abc_deal, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvFavourite, null, "montserrat_semibold.ttf");
        Log.v("homeactivity:", "before Store/StoreGetHome");
        if (getIntent().getExtras() != null) {
            // With call_store_home true, a fresh StoreGetHome request is made. Its result comes
            // back through StoreGetHomeObserver into update().
            if (getIntent().getExtras().getBoolean("call_store_home")) {
                APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
            }
        }

        // Asks Google Play for update information. An immediate update starts only when one is
        // available and allowed, and only while AppConstants.SHOWN_APPUPDATE is false.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);

        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            Log.e("HomeDebug", "sucess updateinfo");
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                Log.e("HomeDebug", "Update Availble" + appUpdateInfo.availableVersionCode());
                try {
                    if (!AppConstants.SHOWN_APPUPDATE) {
                        // Request code 10001 matches the check in onActivityResult.
                        // SHOWN_APPUPDATE is set only after the flow starts, so a
                        // SendIntentException leaves it false and a later onCreate tries again.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 10001);
                        AppConstants.SHOWN_APPUPDATE = true;
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("HomeDebug", "No Update Availble");
            }
        });

        // The response arrives through CurbsideReadyOrdersObserver and sets the ready-order badge
        // and possibly the popup in update().
        fetchCurbsideReadyOrders();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A declined or failed immediate update is only logged. The activity keeps running.
        if (requestCode == 10001 && resultCode != RESULT_OK) {
            Log.e("HomeDebug", "Canclled Update Availble");
        }
    }

    /**
     * Applies the cached response to the drawer and the toolbar: theme color, side-menu adapter,
     * toolbar and header colors, and recipes tab visibility. onCreate calls it, and update() calls
     * it again after a new home response.
     */
    private void initData() {
        // A null response or a color that can't be parsed ends in the catch, which sets
        // AppConstants.themeColor to a fixed fallback. applyTint and setHomeData later parse that
        // value for their tints.
        try {
            AppConstants.themeColor = storeGetHomeResponse.getMainColor();
            SharedPrefencesSingleton.getInstance(this).saveThemeColor(AppConstants.themeColor);

            ((GradientDrawable) storeIconDropDown.getBackground()).setColor(Color.parseColor(AppConstants.themeColor));
        } catch (Exception exception) {
            AppConstants.themeColor = "#eb1c2e";
        }
        try {
            // A null response, menu or menu list throws here, and the catch raises ReLogin on
            // SessionExpiryObserver.
            navAdapter = new SideMenuAdapter(this, storeGetHomeResponse.getAppMenu().getListAppMenu());
            navRecyclerView.setAdapter(navAdapter);
        } catch (Exception e) {
            AppConstants.SERVICE = true;
            SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
        }

        int color = getResources().getColor(R.color.vivid_color);
        try {
            String themeColor = storeGetHomeResponse.getMainColor();
            if (themeColor != null && !TextUtils.isEmpty(themeColor)) {
                color = Color.parseColor(themeColor);
                toolbarLayout.setBackgroundColor(color);
                // The status bar is restyled only when a valid theme color was applied.
                Utility.setStatusbar(this);
                profileShortLayout.setBackgroundColor(color);
            }
        } catch (Exception e) {

        }
        // A null storeGetHomeResponse hides the recipes tab.
        if (storeGetHomeResponse != null && storeGetHomeResponse.isRecipeAvailable()) {
            RecipesFragment.setVisibility(View.VISIBLE);
        } else {
            RecipesFragment.setVisibility(View.GONE);
        }
        // The deals tab is always hidden here, whatever the response contains.
        layourDeals.setVisibility(View.GONE);
    }

    private void fetchCurbsideReadyOrders() {
        APICallSingleton.getInstance(this).makeCurbsideReadyOrderRequest(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared observables so they don't keep the destroyed
        // activity or call its update().
        deleteObservers();
        Utility.destroyPlugins();
        Utility.loginServiceStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that update() ignores StoreGetHome results that arrive while the screen is
        // paused.
        isHomeOnForeGround = false;
        Log.e("HomeDebug", "home onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("HomeDebug", "home onStop");
    }


    private void addObservers() {
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        CurbsideReadyOrdersObserver.getSharedInstance().addObserver(this);
        ImHereResponseInHomeObserver.getSharedInstance().addObserver(this);
        HomeAddObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Must list the same seven observables as addObservers. By then update() may already have
     * removed the StoreGetHome registration, and java.util.Observable ignores a delete of an
     * observer it does not hold.
     */
    private void deleteObservers() {
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        CurbsideReadyOrdersObserver.getSharedInstance().deleteObserver(this);
        ImHereResponseInHomeObserver.getSharedInstance().deleteObserver(this);
        HomeAddObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    private void setHomeData() {
        // Reads Realm again on every call, so home data saved elsewhere appears when the screen
        // resumes.
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();

        try {
            // Only the country "Canada", in any letter case, sets ISUSA false; any other value,
            // including null, sets it true. A null response throws here, and ISUSA keeps its
            // earlier value.
            if (storeGetHomeResponse.getCountry() != null && storeGetHomeResponse.getCountry().equalsIgnoreCase("Canada")) {
                AppConstants.ISUSA = false;
            } else {
                AppConstants.ISUSA = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (storeGetHomeResponse != null) {
            if (storeGetHomeResponse.getCustomerInfo() != null) {
                CustomerInfo customerInfo = storeGetHomeResponse.getCustomerInfo();
                // A count of 0 hides the badge. Any other count is shown as text, for example 3
                // gives "3". It is visible unless the app is in in-store-only mode, and the same
                // count is saved as a property through Utility.
                if (customerInfo.getCartItemCount() != 0) {
                    tvCartCount.setText("" + customerInfo.getCartItemCount());
                    Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + customerInfo.getCartItemCount());
                    if (AppConstants.InStoreOnly) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "0");
                    tvCartCount.setVisibility(View.GONE);
                }

                if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                    // When getIsProfileUpdated() returns 1, the drawer shows an update prompt
                    // instead of the name, and the image and email steps are skipped.
                    if (customerInfo.getIsProfileUpdated() == 1) {
                        tvNavUserName.setText("Please update profile");
                    } else {
                        // The profile image loads only from a non-empty URL that URLUtil accepts.
                        // Otherwise the placeholder icon is tinted with the theme color using
                        // SRC_ATOP.
                        if (!TextUtils.isEmpty(customerInfo.getProfileImage()) && URLUtil.isValidUrl(customerInfo.getProfileImage())) {
                            Glide.with(this).load(customerInfo.getProfileImage()).into(imgUserImage);
                            imgUserImage.setColorFilter(null);
                        } else {
                            imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                        }

                        // An empty first name shows the email instead. The name property is
                        // recorded only when a first name exists, and the email property is always
                        // recorded.
                        if (!TextUtils.isEmpty(customerInfo.getFirstName())) {
                            tvNavUserName.setText(customerInfo.getFirstName() + " " + customerInfo.getLastName());
                            Utility.setBlueconicPropertyValue(this, AppConstants.BL_NAME_ID, tvNavUserName.getText().toString());
                        } else {
                            tvNavUserName.setText(customerInfo.getEmailId());
                        }
                        Utility.setBlueconicPropertyValue(this, AppConstants.BL_EMAIL_ID, customerInfo.getEmailId());


                    }


                } else {
                    // Signed-out users keep the placeholder icon, tinted with the theme color.
                    imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                }

            } else {
                // With no customer info, the drawer header asks the user to sign in.
                tvNavUserName.setText("" + getString(R.string.plzsignin));
            }


            if (storeGetHomeResponse.getAdsList() != null) {
                try {
                    AdsList = storeGetHomeResponse.getAdsList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs even when no response was saved, so the tutorial or the ad request still happens.
        introView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        isHomeOnForeGround = true;
        // Sets the foreground flag before setHomeData, so a StoreGetHome result handled after this
        // point is applied.
        setHomeData();

        Log.e("HomeDebug", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        Fragment homeFragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // When home was opened for search, back clears the flag and finishes the activity instead
        // of switching tabs.
        if (AppConstants.isSearch) {
            AppConstants.isSearch = false;
            finish();
        } else if (homeFragment instanceof FragmentHome) {
            // A second back press within 3 seconds sends the app to the home screen
            if (doubleBackToExitPressedOnce) {
                Intent intentExit = new Intent(Intent.ACTION_MAIN);
                intentExit.addCategory(Intent.CATEGORY_HOME);
                intentExit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentExit);
            }

            // The flag and the toast are set on every press while FragmentHome shows, including
            // the second press that opens the launcher.
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "" + getString(R.string.clickbacktoexit), Toast.LENGTH_SHORT).show();

            // The Handler is created on the main thread, so the reset runs on the UI thread 3000
            // ms after this press.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 3000);
        } else {
            Log.e("HomeDebug", "frag home 652");
            // From any other tab, back returns to the home tab instead of leaving the activity.
            selectedFragment = FragmentHome.newInstance();
            setDefaultImages();
            applyTint(homeIcon, tvHome);
            goToFragment("fragHome");
        }
    }


    public void setToolBarText(String TEXT) {
        toolbarTitle.setText(TEXT);
    }

    /**
     * Sets the toolbar title and turns the label for fragmentTag black, then puts selectedFragment
     * into frame_layout under that tag. Callers must assign selectedFragment first. An unknown tag
     * leaves the title unchanged but still commits the fragment.
     */
    public void goToFragment(String fragmentTag) {
        try {
            if (fragmentTag.equalsIgnoreCase("fragHome")) {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                toolbarTitle.setText("Home");
                homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_favorites_active));
                applyTint(homeIcon, tvHome);
                tvHome.setTextColor(getResources().getColor(R.color.black));

            } else {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                if (fragmentTag.equalsIgnoreCase("fragSearch")) {
                    tvSearch.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Search");
                } else if (fragmentTag.equalsIgnoreCase("fragOrder")) {
                    tvOrder.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Order");
                } else if (fragmentTag.equalsIgnoreCase("fragFavourite")) {
                    tvFavourite.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Favorite");
                } else if (fragmentTag.equalsIgnoreCase("fragReceipe")) {
                    tvRecipes.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Recipes ");
                } else if (fragmentTag.equalsIgnoreCase("fragAbcdeals")) {
                    txt_abc_deal.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Deals");
                }
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // While the launching intent carries an OrderID, all of its extras become the
            // arguments of every fragment shown through this method, not only the orders tab.
            if ((getIntent().getExtras() != null) && (getIntent().getExtras().getString("OrderID") != null))
                selectedFragment.setArguments(getIntent().getExtras());
            Log.e("HomeDebug", "frag home 708");
            Fragment fragFavourite = getSupportFragmentManager().findFragmentByTag(fragmentTag);
            // A fragment already holding this tag is removed in its own transaction before the
            // replace below.
            if (fragFavourite != null)
                getSupportFragmentManager().beginTransaction().remove(fragFavourite).commitAllowingStateLoss();

            transaction.replace(R.id.frame_layout, selectedFragment, fragmentTag);
            // commit() throws IllegalStateException if the state has already been saved. The catch
            // below prints it, and no fragment is swapped in.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Any exception from a tab switch or an activity launch is logged, and the click does
            // nothing more.
            setSelectedFragment(view.getId());
        } catch (Exception e) {
            Log.e("setSelectedFragment:", "" + e.getMessage());
        }
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false leaves the NavigationView item unselected, and this method takes no
        // other action.
        return false;
    }

    /**
     * Puts all six tab icons back to their inactive drawables. Callers then set the active tab's
     * drawable and call applyTint.
     */
    private void setDefaultImages() {
        homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_icon));
        searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.search_filter_icon));
        favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.favourites_icon));
        recipesIcon.setImageDrawable(getResources().getDrawable(R.drawable.recatangle_half_curve));
        abcDealIcon.setImageDrawable(getResources().getDrawable(R.drawable.abc_deal_icon));
        orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.order_icon));
    }

    /**
     * Maps a clicked view id to an action. The cart views and the store dropdown start activities,
     * the six tab layouts swap fragments, and the profile header closes the drawer before opening
     * a screen. Unknown ids are ignored. onClick and onCreate call it.
     */
    public void setSelectedFragment(int id) {
        switch (id) {

            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;

            case R.id.layout_store_drop_icon:
                Utility.gotoActivity(this, StoreDropDown.class, false, new Bundle());
                // Called right after starting StoreDropDown, so that transition slides down while
                // this screen stays in place.
                overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;

            case R.id.layout_search:
                selectedFragment = FragmentSearch.newInstance();
                setDefaultImages();
                searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_orders_active));
                applyTint(searchIcon, tvSearch);
                goToFragment("fragSearch");
                break;

            case R.id.layout_favourites:
                selectedFragment = FragmentFavourites.newInstance();
                setDefaultImages();
                favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.success_tick));
                applyTint(favouriteIcon, tvFavourite);
                goToFragment("fragFavourite");
                break;

            case R.id.layout_order:
                selectedFragment = FragmentOrders.newInstance();
                setDefaultImages();
                orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
                applyTint(orderIcon, tvOrder);
                goToFragment("fragOrder");
                break;


            case R.id.layout_home:
                Log.e("HomeDebug", "frag home 731");
                selectedFragment = FragmentHome.newInstance();
                setDefaultImages();
                applyTint(homeIcon, tvHome);
                goToFragment("fragHome");
                break;

            case R.id.layout_recipes:
                selectedFragment = FragmentReceipe.newInstance();
                setDefaultImages();
                recipesIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_search_active));
                applyTint(recipesIcon, tvRecipes);
                goToFragment("fragReceipe");
                break;

            case R.id.layout_abc_deal:
                selectedFragment = AbcDealsTypeFragment.newInstance();
                setDefaultImages();
                abcDealIcon.setImageDrawable(getResources().getDrawable(R.drawable.abc_deal_active));
                applyTint(abcDealIcon, txt_abc_deal);
                goToFragment("fragAbcdeals");
                break;


            case R.id.profile_short_layout:
                // The profile or intro screen opens only after the drawer has closed, through
                // gotoClass in onDrawerClosed.
                if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                    closeDrawer(ProfileActivity.class, false);
                } else {
                    closeDrawer(IntroScreenActivity.class, false);
                }
                break;


            default:
                break;
        }
    }

    /**
     * Hides the toggle's own navigation icon and opens the drawer from menuBtn instead. It needs
     * toggle and toolbar from onCreate to be set.
     */
    public void toolBar() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        toggle.setDrawerIndicatorEnabled(false);
        toolbar.setNavigationIcon(null);
        menuBtn.setOnClickListener(v -> openDrawer());
        Utility.setStatusbar(this);
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Only records the target and starts closing the drawer. The activity is launched later by the
     * drawer listener's onDrawerClosed.
     */
    public void closeDrawer(Class gotoClass, boolean finishActivity) {
        this.gotoClass = gotoClass;
        this.finishActivity = finishActivity;
        mDrawerLayout.closeDrawers();
    }

    /**
     * Resets all six icons and labels to the inactive look, then marks the chosen pair. The
     * label's content description gets a "Selected " prefix, for example "Selected Search" for
     * tvSearch, and the icon is multiplied by the theme color. goToFragment then turns that label
     * black.
     */
    public void applyTint(ImageView icon, TextView textView) {

        homeIcon.clearColorFilter();
        searchIcon.clearColorFilter();
        orderIcon.clearColorFilter();
        favouriteIcon.clearColorFilter();
        recipesIcon.clearColorFilter();
        abcDealIcon.clearColorFilter();
        tvHome.setTextColor(getResources().getColor(R.color.striked_price));
        tvSearch.setTextColor(getResources().getColor(R.color.striked_price));
        tvFavourite.setTextColor(getResources().getColor(R.color.striked_price));
        tvOrder.setTextColor(getResources().getColor(R.color.striked_price));
        tvRecipes.setTextColor(getResources().getColor(R.color.striked_price));
        txt_abc_deal.setTextColor(getResources().getColor(R.color.striked_price));
        tvHome.setContentDescription(tvHome.getText().toString());
        tvSearch.setContentDescription(tvSearch.getText().toString());
        tvOrder.setContentDescription(tvOrder.getText().toString());
        tvFavourite.setContentDescription(tvFavourite.getText().toString());
        tvRecipes.setContentDescription(tvRecipes.getText().toString());
        txt_abc_deal.setContentDescription(txt_abc_deal.getText().toString());
        textView.setContentDescription("Selected " + textView.getText().toString());

        try {
            // If themeColor can't be parsed, the catch leaves the selected icon untinted, with its
            // filter already cleared above.
            icon.setColorFilter(Color.parseColor(AppConstants.themeColor), android.graphics.PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {

        }
    }


    @SuppressLint("CheckResult")
    private void downloadAdPopup(InAppAdsList adsList) {
        // The check is case-sensitive. "gif" and "GIF" endings use Glide's GIF decoder, and any
        // other ending, such as "Gif", uses the normal drawable path.
        if (adsList.getAdUrl().endsWith("gif") || adsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this)
                    .asGif()
                    .load(adsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure as usual. No popup
                            // opens and no view is tracked.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, adsList.getAdId(), "A", "V");
                            Intent intent = new Intent(HomeActivity.this, InAppAd.class);
                            intent.putExtra("add", adsList);
                            intent.putExtra("from_api", true);
                            context.startActivity(intent);
                            // Returning false lets Glide still place the loaded image into
                            // dummy_add_img after the popup starts.
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        } else {

            // Same steps as the GIF branch, for still images.
            Glide.with(this)
                    .load(adsList.getAdUrl())
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, adsList.getAdId(), "A", "V");
                            Intent intent = new Intent(HomeActivity.this, InAppAd.class);
                            intent.putExtra("add", adsList);
                            intent.putExtra("from_api", true);
                            context.startActivity(intent);
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        }

    }

    /**
     * On the first home load it marks home as loaded, opens the tutorial and marks the ad as
     * viewed, so no ad request follows. On later loads it asks for ads while the ad-viewed flag is
     * false, and the result comes back through HomeAddObserver.
     */
    public void introView() {
        if (!SharedPrefencesSingleton.getInstance(this).isHomeLodaed()) {
            SharedPrefencesSingleton.getInstance(this).setHomeLoaded();
            Utility.gotoActivity(this, IntroTutorialView.class, false, new Bundle());
            Utility.setIsAdViewed(true);
        } else {
            if (!Utility.isIsAdViewed()) {
                APICallSingleton.getInstance(this).makeAdsGetRequest(this, 1, 0, 0);
            }
        }
    }

    /**
     * A positive count sets the badge text and shows the badge unless the app is in in-store-only
     * mode. Zero or a negative count hides it and records "0".
     */
    public void setCartCount(int cartCountRefreshed) {
        if (cartCountRefreshed > 0) {
            if (AppConstants.InStoreOnly) {
                tvCartCount.setVisibility(View.GONE);
            } else {
                tvCartCount.setVisibility(View.VISIBLE);
            }
            tvCartCount.setText("" + cartCountRefreshed);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + cartCountRefreshed);
        } else {
            tvCartCount.setVisibility(View.GONE);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "0");
        }
    }

    @Override
    public void update(Observable observable, Object data) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof HomeAddObserver) {

                    InAppAdsList adsList = (InAppAdsList) data;

                    // Only the first ad notification leads to a download. Later ones are dropped
                    // for the life of this activity.
                    if (!isAddShown) {
                        isAddShown = true;
                        Log.e("HomeDebug", "addId:" + adsList.getAdUrl());
                        downloadAdPopup(adsList);
                    }
                } else if (observable instanceof CartRemoveObserver || observable instanceof CartAddObserver) {
                    CartResponse cartResponse = (CartResponse) data;

                    // Cart changes are applied only while the saved home response has customer
                    // info. The new count is then written into Realm's home data and product
                    // detail, so later reads match the badge.
                    if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                        tvCartCount.setText("" + cartResponse.getCartItemCount());
                        if (cartResponse.getCartItemCount() > 0) {
                            if (AppConstants.InStoreOnly) {
                                tvCartCount.setVisibility(View.GONE);
                            } else {
                                tvCartCount.setVisibility(View.VISIBLE);
                            }
                            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());
                        } else {
                            tvCartCount.setVisibility(View.GONE);
                            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());
                        }
                        RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                        RealmUitlity.updateCartValueInProductDetailFromRealm(cartResponse.getpID(), cartResponse.getQuantity());
                    }

                } else if (observable instanceof ErrorObserver) {
                    // Any error notification hides the loading dialog.
                    Utility.showORHideDialog(false, "");
                } else if (observable instanceof StoreGetHomeObserver) {
                    Log.e("HomeDebug", "isHomeOnForeGround:" + isHomeOnForeGround);
                    // A new home response is applied only when one was already cached and the
                    // screen is in the foreground. setHomeData then reloads storeGetHomeResponse
                    // from Realm, so the data argument here only feeds initData.
                    if (storeGetHomeResponse != null && isHomeOnForeGround) {
                        storeGetHomeResponse = (StoreGetHomeResponse) data;
                        Log.e("HomeDebug", "Home response in Homne");
                        initData();
                        setHomeData();
                        Log.v("HomeFragment", "activity Product/ProductGetList");
                        Log.e("observer", "Raised HomeFragmentRefreshObserver:");
                        HomeFragmentRefreshObserver.getSharedInstance().raiseNotification(null);
                        // After one applied response, this activity stops listening to
                        // StoreGetHome, so later responses don't refresh it.
                        StoreGetHomeObserver.getSharedInstance().deleteObserver(HomeActivity.this);
                    }
                } else if (observable instanceof CurbsideReadyOrdersObserver) {
                    CurbsideReadyOrdersResponse response = (CurbsideReadyOrdersResponse) data;
                    // The ready-order badge shows the pickup count only when it is positive.
                    if (response.getPickupOrderCount() > 0) {
                        tv_order_ready_count.setVisibility(View.VISIBLE);
                        tv_order_ready_count.setText("" + response.getPickupOrderCount());
                    } else {
                        tv_order_ready_count.setVisibility(View.GONE);
                    }
                    // The popup opens at most once per process, guarded by
                    // FETCHED_CURBSIDE_READY_ORDERS, and only when the response lists curbside
                    // orders. It gets the whole response as "Curb_Orders" and cannot be cancelled.
                    if (!AppConstants.FETCHED_CURBSIDE_READY_ORDERS && response.getCSOrderList().size() != 0) {
                        FragmentManager fm = getSupportFragmentManager();
                        AppConstants.FETCHED_CURBSIDE_READY_ORDERS = true;

                        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
                        if (prev != null) {
                            fm.beginTransaction().remove(prev).commitAllowingStateLoss();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("Curb_Orders", response);
                        CurbsideImherePopup editNameDialogFragment = new CurbsideImherePopup();
                        editNameDialogFragment.setArguments(bundle);
                        editNameDialogFragment.setCancelable(false);
                        // commitAllowingStateLoss lets the dialog be added even if the
                        // notification arrives after the activity saved its state.
                        fm.beginTransaction().add(editNameDialogFragment, "fragment_edit_ratng").commitAllowingStateLoss();
                    }
                } else if (observable instanceof ImHereResponseInHomeObserver) {
                }
            }
        });
    }

}
