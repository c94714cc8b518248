/*
 * Runs the app's main screen: a toolbar, a side drawer and a bottom tab bar that swaps fragments
 * into R.id.frame_layout. onCreate reads the store home response saved in Realm, themes the views
 * with its main colour, builds the side menu, registers with shared observables and picks the
 * first tab from AppConstants flags or intent extras. Tab clicks go through onClick to
 * setSelectedFragment, which resets icons, applies the tint and calls goToFragment with a tag that
 * sets the toolbar title. Network results reach update(), which posts them to the UI thread to
 * refresh the cart badge, curbside badge, ad popup and home data. Drawer navigation waits:
 * closeDrawer stores a target class and onDrawerClosed starts it.
 */
package com.galnevel.frontier.Home;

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
import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.AbcDeals.AbcDealsTypeFragment;
import com.galnevel.frontier.Favourites.FragmentFavourites;
import com.galnevel.frontier.IntroScreen.IntroScreenActivity;
import com.galnevel.frontier.Observers.CartAddObserver;
import com.galnevel.frontier.Observers.CartRemoveObserver;
import com.galnevel.frontier.Observers.CurbsideReadyOrdersObserver;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.HomeAddObserver;
import com.galnevel.frontier.Observers.ImHereResponseInHomeObserver;
import com.galnevel.frontier.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.frontier.Observers.SessionExpiryObserver;
import com.galnevel.frontier.Observers.StoreGetHomeObserver;
import com.galnevel.frontier.Orders.CurbsideImherePopup;
import com.galnevel.frontier.Orders.FragmentOrders;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.frontier.Profile.ProfileActivity;
import com.galnevel.frontier.Receipe.FragmentReceipe;
import com.galnevel.frontier.Search.FragmentSearch;
import com.galnevel.frontier.ShoppingCart.ShoppingCartActivity;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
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
 * Serves as the click listener for the tabs, cart and profile header, and as an Observer of the
 * shared observables registered in addObservers, so user taps go through setSelectedFragment and
 * network results go through update().
 */
@SuppressWarnings("ALL")
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, Observer {

    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;

    /**
     * The fragment goToFragment places into R.id.frame_layout; it must be set before goToFragment
     * is called, because goToFragment reads it and never creates one.
     */
    Fragment selectedFragment = null;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;

    @BindView(R.id.navRecyclerView)
    RecyclerView navRecyclerView;

    /**
     * Built from the saved home response's app menu; it stays null if that menu cannot be read,
     * which leaves the side list empty.
     */
    RecyclerView.Adapter navAdapter;

    LinearLayoutManager layoutManager;
    @BindView(R.id.app_logo)
    ImageView imgUserImage;
    @BindView(R.id.img_home_icon)
    ImageView homeIcon;
    @BindView(R.id.img_search_icon)
    ImageView searchIcon;
    @BindView(R.id.img_favourite_icon)
    ImageView favouriteIcon;
    @BindView(R.id.img_order_icon)
    ImageView orderIcon;
    @BindView(R.id.img_recipes_icon)
    ImageView recipesIcon;
    @BindView(R.id.img_abc_deal_icon)
    ImageView abcDealIcon;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.version_tv)
    TextView version_tv;
    @BindView(R.id.txt_home)
    TextView tvHome;
    @BindView(R.id.txt_search)
    TextView tvSearch;
    @BindView(R.id.txt_order)
    TextView tvOrder;
    @BindView(R.id.txt_favourite)
    TextView tvFavourite;
    @BindView(R.id.txt_recipes)
    TextView tvRecipes;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;

    @BindView(R.id.tv_nav_user_name)
    TextView tvNavUserName;

    @BindView(R.id.layout_store_drop_icon)
    RelativeLayout storeIconDropDown;

    @BindView(R.id.tv_powered_by)
    TextView tvPoweredBy;

    @BindView(R.id.app_store_logo)
    ImageView imgStoreLogo;
    /**
     * Set to this in onCreate; the ad load listeners and the drawer close callback use it to start
     * activities.
     */
    Context context;

    /**
     * initData always hides this deals tab, but setSelectedFragment still handles its id when
     * onCreate's isAbcDeals flag selects it.
     */
    @BindView(R.id.layout_abc_deal)
    LinearLayout layourDeals;

    @BindView(R.id.txt_abc_deal)
    TextView txt_abc_deal;

    @BindView(R.id.btn_menu)
    ImageView menuBtn;

    /**
     * Target of the image load in downloadAdPopup; the ad popup opens only after the load into
     * this view succeeds.
     */
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;

    /**
     * Badge for curbside orders ready for pickup, set from CurbsideReadyOrdersObserver results in
     * update().
     */
    @BindView(R.id.tv_order_ready_count)
    TextView tv_order_ready_count;

    /**
     * A tab layout, not a fragment; initData shows it only when the home response says recipes are
     * available.
     */
    @BindView(R.id.layout_recipes)
    LinearLayout RecipesFragment;
    @BindView(R.id.layout_home)
    LinearLayout homeFragment;
    @BindView(R.id.layout_search)
    LinearLayout searchFragment;
    @BindView(R.id.layout_order)
    LinearLayout orderFragment;
    @BindView(R.id.layout_favourites)
    LinearLayout favouritesFragment;
    @BindView(R.id.profile_short_layout)
    RelativeLayout profileShortLayout;
    /**
     * Copied from the home response in setHomeData when that response has a non-null ads list.
     */
    List<InAppAdsList> AdsList = null;
    /**
     * Read from Realm in onCreate and in each setHomeData call, or replaced by a fresh server
     * response in update(); initData and setHomeData both read it and cope with null through try
     * blocks or null checks.
     */
    StoreGetHomeResponse storeGetHomeResponse;
    Realm mRealm;
    /**
     * Set by the first back press on the home tab and cleared 3000 ms later; a second press inside
     * that window sends the user to the launcher.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * True from onResume until onPause; update() applies a new home response only while this is
     * true.
     */
    private boolean isHomeOnForeGround;
    /**
     * Keeps the ad popup to at most one showing per activity instance, even if HomeAddObserver
     * fires again.
     */
    private boolean isAddShown;
    /**
     * Navigation waiting for the drawer to close: closeDrawer sets this and finishActivity, and
     * onDrawerClosed passes both to Utility.gotoActivity and then clears gotoClass.
     */
    Class gotoClass;
    boolean finishActivity;

    /**
     * Builds the screen in a fixed order: layout and view binding first, then the saved home
     * response from Realm, then initData, which needs both the bound views and that response, and
     * finally the side menu, listeners, first tab, update check and curbside request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        // Binding has to happen before any @BindView field is used; the view calls that follow
        // depend on it.
        ButterKnife.bind(this);
        menuBtn.setVisibility(View.VISIBLE);
        menuBtn.setContentDescription("Menu");
        cartBtn.setContentDescription("Cart");
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a Firebase event named after the activity's local class name, with an empty
        // parameter bundle.
        mFirebaseAnalytics.logEvent(getLocalClassName(), new Bundle());
        AppConstants.SERVICE = true;
        mRealm = Realm.getDefaultInstance();
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        Log.e("taylor", "forterDeviceId:" + ForterIntegrationUtils.getDeviceUID(this));
        // Resets the shared eventPosition to 0 and clears listResponse each time this activity is
        // created.
        AppConstants.eventPosition = 0;
        AppConstants.listResponse = null;
        version_tv.setText("Version " + AppConstants.versionName);
        // Records the saved store id as a property through Utility, as a string.
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_STORE_ID, "" + SharedPrefencesSingleton.getInstance(this).getStoreId());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Log.e("taylor", "Home Came");
        // Needs toolbarLayout, storeIconDropDown and navRecyclerView bound and
        // storeGetHomeResponse loaded, which the lines above ensure.
        initData();
        {
            // Starts with the home title; goToFragment later sets the same title for the home tab
            // or overwrites it for another tab.
            storeIconDropDown.setVisibility(View.GONE);
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarTitle.setText("Home");
        }
        // A failure to start the login service is only logged, so the screen still loads.
        try {
            Utility.loginServiceStart(this);
        } catch (Exception e) {
            Log.e("taylor", "service start failed:" + e.toString());
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar; toolBar() later turns off its indicator and
        // uses menuBtn instead, so the toggle has to exist before toolBar() runs.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        new GsonBuilder().create();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Registered here and removed only in onDestroy, so notifications keep arriving while the
        // activity is paused or stopped; isHomeOnForeGround screens out home refreshes during that
        // time.
        addObservers();
        Utility.addBlueconicScreenName(this, AppConstants.BL_HOME_DUMMY);
        navRecyclerView = (RecyclerView) findViewById(R.id.navRecyclerView);
        // The side menu is built from the saved home response. A null response or menu is
        // skipped here, since initData() has already raised ReLogin for that case.
        try {
            navAdapter = new SideMenuAdapter(HomeActivity.this, RealmUitlity.getSavedStoreHomeResponse().getAppMenu().getListAppMenu());
        } catch (Exception e) {
            Log.e("taylor", "side menu unavailable:" + e.toString());
        }
        // The layout manager is attached whether or not an adapter was built above, so a missing
        // menu just shows an empty list.
        layoutManager = new LinearLayoutManager(HomeActivity.this);
        navRecyclerView.setLayoutManager(layoutManager);
        navRecyclerView.setAdapter(navAdapter);
        toolBar();
        // In-store-only mode hides the cart button and badge; setCartCount, setHomeData and
        // update() check the same flag so the badge stays hidden when counts arrive later.
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        // onDrawerOpened re-checks that a side menu exists, and onDrawerClosed carries out the
        // navigation queued by closeDrawer.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            // An empty menu list, or any failure while reading it such as no saved response, sets
            // SERVICE and raises ReLogin through SessionExpiryObserver, the same path initData
            // takes.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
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

            // Clearing gotoClass after starting the activity stops a later plain close of the
            // drawer from opening it again.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if (gotoClass != null) {
                    Utility.gotoActivity(context, gotoClass, finishActivity, new Bundle());
                    gotoClass = null;
                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Every tab, the store icon, the cart button and badge, and the profile header share
        // onClick, which dispatches on the view id in setSelectedFragment.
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
        // Falls back to the vivid_color resource, and a non-empty mainColor from the saved
        // response overrides it; a string that Color.parseColor rejects throws, and the empty
        // catch leaves the backgrounds as initData set them.
        int color = getResources().getColor(R.color.vivid_color);
        try {
            String mainColor = RealmUitlity.getSavedStoreHomeResponse().getMainColor();
            if (mainColor != null && !TextUtils.isEmpty(mainColor)) {
                color = Color.parseColor(mainColor);
                toolbarLayout.setBackgroundColor(color);
                profileShortLayout.setBackgroundColor(color);
            }
        } catch (Exception e) {
        }
        Log.e("taylor", "frag home 315");
        // Home is prepared first so the final else has a fragment to show; every other branch
        // replaces it before goToFragment runs.
        selectedFragment = FragmentHome.newInstance();
        // The first flag that is set wins, checked in this order: recipes, deals, orders,
        // continue, search, then an Orders key in the intent extras; with none of them, the home
        // tab opens. With isOrders and isSearch both true, for example, the orders tab opens and
        // isSearch stays set.
        if (AppConstants.isReceipe)
            setSelectedFragment(R.id.layout_recipes);
        else if (AppConstants.isAbcDeals)
            setSelectedFragment(R.id.layout_abc_deal);
        else if (AppConstants.isOrders)
            setSelectedFragment(R.id.layout_order);
        else if (AppConstants.isContinue) {
            setSelectedFragment(R.id.layout_search);
            // Only isContinue is cleared here; the other flags keep their values.
            AppConstants.isContinue = false;
        } else if (AppConstants.isSearch)
            setSelectedFragment(R.id.layout_search);
        else if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("Orders")) {
            // Does inline what the orders case of setSelectedFragment does, for an intent carrying
            // an Orders key.
            selectedFragment = FragmentOrders.newInstance();
            setDefaultImages();
            orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
            applyTint(orderIcon, tvOrder);
            goToFragment("fragOrder");
        } else
            goToFragment("fragHome");

        Utility.setAppFontWithType(drawer, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(this, tvHome, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvSearch, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvOrder, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvRecipes, null, "montserrat_semibold.ttf");
        Utility.setFont(this, txt_abc_deal, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvFavourite, null, "montserrat_semibold.ttf");
        Log.v("homeactivity:", "before Store/StoreGetHome");

        // Home data is requested again only when the launching intent sets call_store_home; the
        // reply comes back through StoreGetHomeObserver into update().
        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().getBoolean("call_store_home"))
                APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);

        // A one-element array lets the success lambda reach the manager, since a lambda can only
        // capture effectively final locals.
        final AppUpdateManager[] appUpdateManager = new AppUpdateManager[1];
        appUpdateManager[0] = AppUpdateManagerFactory.create(context);
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager[0].getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            Log.e("taylor", "sucess updateinfo");
            // The update flow starts only when an update is available and the immediate type is
            // allowed; the shared SHOWN_APPUPDATE flag allows a single prompt for as long as it
            // stays set, across HomeActivity instances.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                Log.e("taylor", "Update Availble" + appUpdateInfo.availableVersionCode());

                try {
                    if (!AppConstants.SHOWN_APPUPDATE) {
                        // Request code 10001 is the one onActivityResult checks.
                        appUpdateManager[0].startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                HomeActivity.this,
                                10001);
                        AppConstants.SHOWN_APPUPDATE = true;
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }

            } else {
                Log.e("taylor", "No Update Availble");
            }
        });
        // The result arrives in update() as a CurbsideReadyOrdersObserver notification.
        fetchCurbsideReadyOrders();
    }

    /**
     * Only the update flow's result is looked at, and a result other than RESULT_OK is only
     * logged; the activity carries on either way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (resultCode != RESULT_OK) {
                Log.e("taylor", "Canclled Update Availble");
            }
        }
    }

    /**
     * Applies the home response's theme, side menu and tab visibility. The theme and menu steps
     * each have their own try, so one failure does not skip the rest. A missing or unparsable main
     * colour, or a null response, makes themeColor fall back to a fixed value, which applyTint and
     * setHomeData later parse.
     */
    private void initData() {
        try {
            AppConstants.themeColor = storeGetHomeResponse.getMainColor();
            SharedPrefencesSingleton.getInstance(HomeActivity.this).saveThemeColor(AppConstants.themeColor);
            ((GradientDrawable) storeIconDropDown.getBackground()).setColor(Color.parseColor(AppConstants.themeColor));
        } catch (Exception e) {
            AppConstants.themeColor = "#eb1c2e";
        }
        try {
            // A null response or menu throws here, which sets SERVICE and raises ReLogin through
            // SessionExpiryObserver.
            navAdapter = new SideMenuAdapter(HomeActivity.this, storeGetHomeResponse.getAppMenu().getListAppMenu());
            navRecyclerView.setAdapter(navAdapter);
        } catch (Exception e) {
            AppConstants.SERVICE = true;
            SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
        }
        int color = getResources().getColor(R.color.vivid_color);
        try {
            String mainColor = storeGetHomeResponse.getMainColor();
            if (mainColor != null && !TextUtils.isEmpty(mainColor)) {
                color = Color.parseColor(mainColor);
                toolbarLayout.setBackgroundColor(color);
                // The status bar is styled here only when a main colour is present; toolBar() also
                // styles it.
                Utility.setStatusbar(this);
                profileShortLayout.setBackgroundColor(color);
            }
        } catch (Exception e) {
        }

        // check if recipe available
        if (storeGetHomeResponse != null && storeGetHomeResponse.isRecipeAvailable())
            RecipesFragment.setVisibility(View.VISIBLE);
        else
            RecipesFragment.setVisibility(View.GONE);
        // The deals tab is hidden whatever the response holds.
        layourDeals.setVisibility(View.GONE);
    }

    /**
     * Asks for curbside orders that are ready; APICallSingleton reports the result through
     * CurbsideReadyOrdersObserver.
     */
    private void fetchCurbsideReadyOrders() {
        APICallSingleton.getInstance(this).makeCurbsideReadyOrderRequest(this);
    }

    /**
     * Removes this activity from every observable addObservers registered, so the shared instances
     * stop holding it, then stops the plugins and the login service started in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
        Utility.loginServiceStop(this);
    }

    /**
     * Clearing the flag here makes update() ignore home responses until onResume sets it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isHomeOnForeGround = false;
        Log.e("taylor", "home onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("taylor", "home onStop");
    }

    /**
     * Registers with seven shared observables; each one has a matching deleteObserver call in
     * deleteObservers, which onDestroy runs.
     */
    private void addObservers() {
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        CurbsideReadyOrdersObserver.getSharedInstance().addObserver(this);
        ImHereResponseInHomeObserver.getSharedInstance().addObserver(this);
        HomeAddObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        CurbsideReadyOrdersObserver.getSharedInstance().deleteObserver(this);
        ImHereResponseInHomeObserver.getSharedInstance().deleteObserver(this);
        HomeAddObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Reads the saved response from Realm again on every resume, so data saved elsewhere shows
     * when the user comes back. It sets the country flag, cart badge, drawer user header and ads
     * list, then calls introView.
     */
    private void setHomeData() {
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();

        // Check store country
        try {
            if (storeGetHomeResponse.getCountry() != null &&
                    storeGetHomeResponse.getCountry().equalsIgnoreCase("Canada")) {
                AppConstants.ISUSA = false;
            } else {
                AppConstants.ISUSA = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (storeGetHomeResponse != null) {
            // Without customer info the header only asks the user to sign in, and the cart badge
            // is left as it was.
            if (storeGetHomeResponse.getCustomerInfo() != null) {
                CustomerInfo customerInfo = storeGetHomeResponse.getCustomerInfo();
                // A count of 3, for example, shows "3" unless InStoreOnly hides it; a count of 0
                // hides the badge and records "0".
                if (customerInfo.getCartItemCount() != 0) {
                    tvCartCount.setText("" + customerInfo.getCartItemCount());
                    Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + customerInfo.getCartItemCount());

                    if (AppConstants.InStoreOnly)
                        tvCartCount.setVisibility(View.GONE);
                    else
                        tvCartCount.setVisibility(View.VISIBLE);
                } else {
                    Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "0");
                    tvCartCount.setVisibility(View.GONE);
                }
                // For a logged-in user, isProfileUpdated equal to 1 shows an update prompt in
                // place of the name and photo; a logged-out user gets only the tinted default
                // image.
                if (SharedPrefencesSingleton.getInstance(HomeActivity.this).getUserLoggedIn()) {
                    if (customerInfo.getIsProfileUpdated() == 1)
                        tvNavUserName.setText("Please update profile");
                    else {
                        // The photo loads only for a non-empty, valid URL, and clearing the colour
                        // filter keeps the theme tint off the loaded photo; otherwise the default
                        // image is tinted with themeColor.
                        if (!TextUtils.isEmpty(customerInfo.getProfileImage()) && URLUtil.isValidUrl(customerInfo.getProfileImage())) {
                            Glide.with(this).load(customerInfo.getProfileImage()).into(imgUserImage);
                            imgUserImage.setColorFilter(null);
                        } else {
                            imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.SRC_ATOP);
                        }
                        // A non-empty first name shows first and last name, and an empty one shows
                        // the email; the email is recorded as a property either way.
                        if (!TextUtils.isEmpty(customerInfo.getFirstName())) {
                            tvNavUserName.setText(customerInfo.getFirstName() + " " + customerInfo.getLastName());
                            Utility.setBlueconicPropertyValue(this, AppConstants.BL_NAME_ID, tvNavUserName.getText().toString());
                        } else
                            tvNavUserName.setText(customerInfo.getEmailId());
                        Utility.setBlueconicPropertyValue(this, AppConstants.BL_EMAIL_ID, customerInfo.getEmailId());


                    }

                } else
                    imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.SRC_ATOP);


            } else {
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
        // Runs on every resume, after the header and badge are filled in.
        introView();
    }

    /**
     * Refreshes the header and badge from Realm each time the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isHomeOnForeGround = true;

        setHomeData();
        Log.e("taylor", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Handles back in three cases. With isSearch set, the flag is cleared and the activity
     * finishes. On the home tab, the first press shows a toast and a second press within 3000 ms
     * opens the launcher without finishing this activity. On any other tab, back returns to home.
     */
    @Override
    public void onBackPressed() {
        // The fragment now in frame_layout tells whether the home tab is showing.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        {
            if (AppConstants.isSearch) {
                AppConstants.isSearch = false;
                //Search screen
                finish();
            } else if (f instanceof FragmentHome) {
                if (doubleBackToExitPressedOnce) {
                    // Starting the launcher with CATEGORY_HOME moves the app to the background;
                    // the activity itself is not finished.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "" + getString(R.string.clickbacktoexit), Toast.LENGTH_SHORT).show();
                // A Handler made here posts to the main thread's looper, so the reset runs there
                // 3000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 3000);
            } else {
                Log.e("taylor", "frag home 652");
                selectedFragment = FragmentHome.newInstance();
                setDefaultImages();
                applyTint(homeIcon, tvHome);
                goToFragment("fragHome");
            }
        }
    }

    /**
     * Overwrites the title that goToFragment set.
     */
    public void setToolBarText(String text) {
        toolbarTitle.setText(text);
    }

    /**
     * Shows selectedFragment under the given tag. The tag picks the toolbar title and which tab
     * label turns black; an unknown tag leaves both as they were. If the launching intent carries
     * an OrderID string, all its extras become the fragment's arguments. Everything runs inside a
     * try, so a failure is printed and the current screen stays.
     */
    public void goToFragment(String tag) {
        try {
            if (tag.equalsIgnoreCase("fragHome")) {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                toolbarTitle.setText("Home");
                homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_favorites_active));
                applyTint(homeIcon, tvHome);
                // The black label colour is set after applyTint, which greys every label, so the
                // order of these calls decides the selected label's colour.
                tvHome.setTextColor(getResources().getColor(R.color.black));
            } else {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                if (tag.equalsIgnoreCase("fragSearch")) {
                    tvSearch.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Search");
                } else if (tag.equalsIgnoreCase("fragOrder")) {
                    tvOrder.setTextColor(getResources().getColor(R.color.black));

                    toolbarTitle.setText("Order");
                } else if (tag.equalsIgnoreCase("fragFavourite")) {
                    tvFavourite.setTextColor(getResources().getColor(R.color.black));

                    toolbarTitle.setText("Favorite");
                } else if (tag.equalsIgnoreCase("fragReceipe")) {
                    tvRecipes.setTextColor(getResources().getColor(R.color.black));

                    toolbarTitle.setText("Recipes ");
                } else if (tag.equalsIgnoreCase("fragAbcdeals")) {
                    txt_abc_deal.setTextColor(getResources().getColor(R.color.black));

                    toolbarTitle.setText("Deals");
                }

            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // The extras go to whichever fragment is being shown, because only the OrderID key is
            // checked.
            if (getIntent().getExtras() != null)
                if (getIntent().getExtras().getString("OrderID") != null) {

                    selectedFragment.setArguments(getIntent().getExtras());
                }
            Log.e("taylor", "frag home 708");
            // A fragment already under the same tag is removed in its own transaction first,
            // allowing state loss, and then the new one replaces what frame_layout holds; commit()
            // throws once state has been saved, and the catch below prints that.
            Fragment prevFragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (prevFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(prevFragment).commitAllowingStateLoss();
            }
            transaction.replace(R.id.frame_layout, selectedFragment, tag);
            transaction.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Any exception while switching is logged with its message only.
     */
    @Override
    public void onClick(View v) {
        try {
            setSelectedFragment(v.getId());
        } catch (Exception e) {
            Log.e("setSelectedFragment:", "" + e.getMessage());
        }
    }

    /**
     * Puts back the unselected icon for every tab; callers run this before setting one tab's
     * active icon.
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
     * Dispatches on a view id. Tab ids build a new fragment instance each time, reset the icons,
     * tint the chosen tab and call goToFragment with its tag. The store and cart ids open other
     * activities at once, the profile id queues one through closeDrawer, and any other id does
     * nothing.
     */
    public void setSelectedFragment(int selFragId) {

        switch (selFragId) {

            case R.id.layout_home:
                Log.e("taylor", "frag home 731");
                selectedFragment = FragmentHome.newInstance();
                setDefaultImages();
                applyTint(homeIcon, tvHome);
                goToFragment("fragHome");
                break;
            case R.id.layout_search:
                selectedFragment = FragmentSearch.newInstance();
                setDefaultImages();
                searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_orders_active));
                applyTint(searchIcon, tvSearch);
                goToFragment("fragSearch");
                break;
            case R.id.layout_order:
                selectedFragment = FragmentOrders.newInstance();
                setDefaultImages();
                orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
                applyTint(orderIcon, tvOrder);
                goToFragment("fragOrder");

                break;
            case R.id.layout_favourites:
                selectedFragment = FragmentFavourites.newInstance();
                setDefaultImages();
                favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.success_tick));
                applyTint(favouriteIcon, tvFavourite);
                goToFragment("fragFavourite");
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

            case R.id.layout_store_drop_icon:
                // The store drop-down slides down over this screen while this screen stays where
                // it is.
                Utility.gotoActivity(this, StoreDropDown.class, false, new Bundle());
                overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;

            case R.id.tv_cart_count:
            case R.id.img_cart:
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;

            case R.id.profile_short_layout:

                // Logged-in users get ProfileActivity and others get IntroScreenActivity; neither
                // opens until onDrawerClosed fires.
                if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn())
                    closeDrawer(ProfileActivity.class, false);
                else
                    closeDrawer(IntroScreenActivity.class, false);

                break;
            default:
                break;
        }
    }


    /**
     * Replaces the toggle's drawer icon with the custom menuBtn: the toggle indicator and the
     * toolbar navigation icon are removed, and menuBtn opens the drawer from the start edge.
     * toggle and toolbar have to be set first, as onCreate does.
     */
    public void toolBar() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        toggle.setDrawerIndicatorEnabled(false);
        toolbar.setNavigationIcon(null);

        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDrawer();
            }
        });
        Utility.setStatusbar(this);
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Only records the target and closes the drawers; the activity starts in onDrawerClosed, so
     * the drawer finishes closing before the new screen opens.
     */
    public void closeDrawer(Class whereTogo, boolean isFinish) {
        gotoClass = whereTogo;
        finishActivity = isFinish;
        mDrawerLayout.closeDrawers();
    }

    /**
     * Returning false leaves the item unselected; the drawer's entries come from navRecyclerView's
     * side menu list.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Gives every tab the unselected look, then marks the given pair. All icon filters are
     * cleared, all labels turn grey, and each label's content description becomes its text. The
     * chosen label's description gets a "Selected " prefix, so a Home label reads "Selected Home",
     * and the chosen icon gets a multiply tint with themeColor. An unparsable themeColor leaves
     * that icon untinted, and the label stays grey until goToFragment turns it black.
     */
    public void applyTint(ImageView imageView, TextView textView) {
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
        tvHome.setContentDescription("" + tvHome.getText().toString());
        tvSearch.setContentDescription("" + tvSearch.getText().toString());
        tvOrder.setContentDescription("" + tvOrder.getText().toString());
        tvFavourite.setContentDescription("" + tvFavourite.getText().toString());
        tvRecipes.setContentDescription("" + tvRecipes.getText().toString());
        txt_abc_deal.setContentDescription("" + txt_abc_deal.getText().toString());
        textView.setContentDescription("Selected " + textView.getText().toString());
        try {
            imageView.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
        }
    }

    /**
     * Loads the ad image into dummy_add_img, and the popup opens only after that load succeeds: it
     * sends promotionAdTrackRequest for the ad id and starts InAppAd with the ad and from_api set
     * to true. URLs ending in "gif" or "GIF" load as GIFs, while a mixed case such as "Gif" takes
     * the plain drawable branch. A failed load opens nothing, and returning false from both
     * callbacks lets Glide carry on with its usual handling.
     */
    private void downloadAdPopup(InAppAdsList adsList) {

        if (adsList.getAdUrl().endsWith("gif") || adsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this).asGif().load(adsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, adsList.getAdId(), "A", "V");
                            Intent intent = new Intent(HomeActivity.this, com.galnevel.frontier.Home.InAppAd.class);
                            intent.putExtra("add", adsList);
                            intent.putExtra("from_api", true);
                            context.startActivity(intent);
                            return false;
                        }
                    }).into(dummy_add_img);
        } else {
            Glide.with(this)
                    .load(adsList.getAdUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, adsList.getAdId(), "A", "V");
                            Intent intent = new Intent(HomeActivity.this, com.galnevel.frontier.Home.InAppAd.class);
                            intent.putExtra("add", adsList);
                            intent.putExtra("from_api", true);
                            context.startActivity(intent);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    }).into(dummy_add_img);

        }
    }


    /**
     * The first time home loads, per the saved flag, this opens the intro tutorial and sets
     * Utility's ad-viewed flag so no ad request is made. Later calls request ads whenever that
     * flag is false, which can happen on every resume.
     */
    public void introView() {
        if (!(SharedPrefencesSingleton.getInstance(HomeActivity.this).isHomeLodaed())) {
            SharedPrefencesSingleton.getInstance(HomeActivity.this).setHomeLoaded();
            Utility.gotoActivity(HomeActivity.this, IntroTutorialView.class, false, new Bundle());
            Utility.setIsAdViewed(true);
        } else {
            if (!Utility.isIsAdViewed()) {
                APICallSingleton.getInstance(HomeActivity.this).makeAdsGetRequest(this, 1, 0, 0);
            }
        }
    }

    /**
     * A count of 2, for example, shows "2" unless InStoreOnly hides the badge, while 0 or a
     * negative count hides it and records "0".
     */
    public void setCartCount(int cartCount) {
        if (cartCount > 0) {
            if (AppConstants.InStoreOnly)
                tvCartCount.setVisibility(View.GONE);
            else
                tvCartCount.setVisibility(View.VISIBLE);
            tvCartCount.setText("" + cartCount);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + cartCount);
        } else {
            tvCartCount.setVisibility(View.GONE);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "0");

        }
    }

    /**
     * Observable delivers notifications on the thread that raised them, so the work is posted to
     * the UI thread; the branch is chosen by the observable's class.
     */
    @Override
    public void update(Observable o, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ad notifications return early, and only the first one per activity opens the
                // popup.
                if (o instanceof HomeAddObserver) {
                    InAppAdsList adsList = (InAppAdsList) arg;

                    if (!isAddShown) {
                        isAddShown = true;
                        Log.e("taylor", "addId:" + adsList.getAdUrl());
                        downloadAdPopup(adsList);
                    }
                    return;
                }
                // The badge changes only when the saved response has customer info; the new count
                // is then written to the saved home response, and the product's quantity to its
                // saved product detail, so other screens read the same values.
                if (o instanceof CartRemoveObserver || o instanceof CartAddObserver) {
                    CartResponse cartResponse = (CartResponse) arg;
                    if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                        tvCartCount.setText("" + cartResponse.getCartItemCount());
                        if (cartResponse.getCartItemCount() > 0) {
                            if (AppConstants.InStoreOnly)
                                tvCartCount.setVisibility(View.GONE);
                            else
                                tvCartCount.setVisibility(View.VISIBLE);
                            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());
                        } else {
                            tvCartCount.setVisibility(View.GONE);
                            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());
                        }
                        RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                        RealmUitlity.updateCartValueInProductDetailFromRealm(cartResponse.getpID(), cartResponse.getQuantity());
                    }

                } else if (o instanceof ErrorObserver) {
                    // An error notification hides the progress dialog.
                    Utility.showORHideDialog(false, "");
                } else if (o instanceof StoreGetHomeObserver) {
                    Log.e("taylor", "isHomeOnForeGround:" + isHomeOnForeGround);
                    // A new home response is used only if one was already loaded and this screen
                    // is in front. It then reruns initData and setHomeData, tells the home
                    // fragment to refresh and unregisters from StoreGetHomeObserver, so this
                    // instance ignores later home responses.
                    if (storeGetHomeResponse != null && isHomeOnForeGround) {
                        storeGetHomeResponse = (StoreGetHomeResponse) arg;
                        Log.e("taylor", "Home response in Homne");
                        initData();
                        setHomeData();
                        Log.v("HomeFragment", "activity Product/ProductGetList");
                        Log.e("observer", "Raised HomeFragmentRefreshObserver:");
                        HomeFragmentRefreshObserver.getSharedInstance().raiseNotification(null);
                        StoreGetHomeObserver.getSharedInstance().deleteObserver(HomeActivity.this);
                    }

                } else if (o instanceof CurbsideReadyOrdersObserver) {
                    CurbsideReadyOrdersResponse response = (CurbsideReadyOrdersResponse) arg;
                    // A positive pickup count shows on the badge, for example 2 shows "2"; zero or
                    // less hides it.
                    if (response.getPickupOrderCount() > 0) {
                        tv_order_ready_count.setVisibility(View.VISIBLE);
                        tv_order_ready_count.setText("" + response.getPickupOrderCount());
                    } else
                        tv_order_ready_count.setVisibility(View.GONE);


                    // The popup opens only for the first response with a non-empty order list; the
                    // shared FETCHED_CURBSIDE_READY_ORDERS flag, set just below, blocks it for
                    // later responses, even in new HomeActivity instances.
                    if (AppConstants.FETCHED_CURBSIDE_READY_ORDERS
                            || response.getCSOrderList().size() == 0)
                        return;
                    FragmentManager fm = getSupportFragmentManager();
                    AppConstants.FETCHED_CURBSIDE_READY_ORDERS = true;

                    Fragment fragmentPopup = fm.findFragmentByTag("fragment_edit_name");
                    if (fragmentPopup != null)
                        fm.beginTransaction().remove(fragmentPopup).commitAllowingStateLoss();

                    // The whole response is passed to the popup as a parcelable, and the popup is
                    // made non-cancelable before it is added.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("Curb_Orders", response);
                    CurbsideImherePopup curbsideIMHerePopup = new CurbsideImherePopup();
                    curbsideIMHerePopup.setArguments(bundle);
                    curbsideIMHerePopup.setCancelable(false);
                    fm.beginTransaction().add(curbsideIMHerePopup, "fragment_edit_ratng").commitAllowingStateLoss();

                } else if (o instanceof ImHereResponseInHomeObserver) {
                }

            }
        });


    }

}
