/*
 * Runs the app's main tabbed screen. A bottom tab bar swaps fragments into R.id.frame_layout, a
 * side drawer lists menu entries taken from the store-home response saved in Realm, and the
 * toolbar shows a title, a cart count and a ready-orders badge. onCreate reads the saved response,
 * colours views from its main colour, picks the starting tab from AppConstants flags or intent
 * extras, and starts the store-home, curbside and update-check requests. Results come back through
 * java.util.Observable singletons, which update() moves onto the UI thread and branches on by
 * type. onResume refreshes the cart, user and ad state from Realm.
 */
package com.galnevel.crownliquor.Home;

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
import android.view.Gravity;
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
import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.AbcDeals.AbcDealsTypeFragment;
import com.galnevel.crownliquor.Favourites.FragmentFavourites;
import com.galnevel.crownliquor.IntroScreen.IntroScreenActivity;
import com.galnevel.crownliquor.Observers.CartAddObserver;
import com.galnevel.crownliquor.Observers.CartRemoveObserver;
import com.galnevel.crownliquor.Observers.CurbsideReadyOrdersObserver;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.HomeAddObserver;
import com.galnevel.crownliquor.Observers.ImHereResponseInHomeObserver;
import com.galnevel.crownliquor.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.crownliquor.Observers.SessionExpiryObserver;
import com.galnevel.crownliquor.Observers.StoreGetHomeObserver;
import com.galnevel.crownliquor.Orders.CurbsideImherePopup;
import com.galnevel.crownliquor.Orders.FragmentOrders;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.crownliquor.Profile.ProfileActivity;
import com.galnevel.crownliquor.Receipe.FragmentReceipe;
import com.galnevel.crownliquor.Search.FragmentSearch;
import com.galnevel.crownliquor.ShoppingCart.ShoppingCartActivity;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.google.android.material.navigation.NavigationView;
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
 * Acts as click listener for the tab bar, toolbar and drawer header, as NavigationView listener,
 * and as Observer for the seven notification singletons registered in addObservers and removed in
 * onDestroy.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, Observer {
    @BindView(R.id.app_logo)
    ImageView imgUserImage;
    @BindView(R.id.txt_home)
    TextView tvHome;
    @BindView(R.id.txt_search)
    TextView tvSearch;
    @BindView(R.id.txt_order)
    TextView tvOrder;
    @BindView(R.id.txt_recipes)
    TextView tvRecipes;
    @BindView(R.id.txt_abc_deal)
    TextView txt_abc_deal;
    @BindView(R.id.txt_favourite)
    TextView tvFavourite;
    @BindView(R.id.img_home_icon)
    ImageView homeIcon;
    @BindView(R.id.img_search_icon)
    ImageView searchIcon;
    @BindView(R.id.img_order_icon)
    ImageView orderIcon;
    @BindView(R.id.img_recipes_icon)
    ImageView recipesIcon;
    @BindView(R.id.img_abc_deal_icon)
    ImageView abcDealIcon;
    @BindView(R.id.img_favourite_icon)
    ImageView favouriteIcon;
    @BindView(R.id.btn_menu)
    ImageView menuBtn;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.layout_home)
    LinearLayout homeFragment;
    @BindView(R.id.layout_search)
    LinearLayout searchFragment;
    @BindView(R.id.layout_order)
    LinearLayout orderFragment;
    @BindView(R.id.layout_favourites)
    LinearLayout favouritesFragment;
    @BindView(R.id.layout_recipes)
    LinearLayout RecipesFragment;
    @BindView(R.id.layout_abc_deal)
    LinearLayout layourDeals;
    @BindView(R.id.tv_nav_user_name)
    TextView tvNavUserName;
    @BindView(R.id.navRecyclerView)
    RecyclerView navRecyclerView;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    /**
     * Set true by the first back press on the home tab and reset by a Handler 3000 ms later. A
     * second press inside that window sends the task to the launcher.
     */
    boolean doubleBackToExitPressedOnce = false;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    /**
     * Loaded from Realm in onCreate and again in setHomeData, and replaced by the observer
     * argument in update(). initData reads this field rather than Realm, so it must be assigned
     * before initData runs.
     */
    StoreGetHomeResponse storeGetHomeResponse;
    Context context;
    @BindView(R.id.app_store_logo)
    ImageView imgStoreLogo;
    @BindView(R.id.version_tv)
    TextView version_tv;
    /**
     * Filled from the response's ads list in setHomeData when that list is non-null.
     */
    List<InAppAdsList> AdsList = null;
    @BindView(R.id.layout_store_drop_icon)
    RelativeLayout storeIconDropDown;
    @BindView(R.id.tv_powered_by)
    TextView tvPoweredBy;
    @BindView(R.id.tv_order_ready_count)
    TextView tv_order_ready_count;
    @BindView(R.id.profile_short_layout)
    RelativeLayout profileShortLayout;
    /**
     * Pending drawer destination written by closeDrawer and consumed in onDrawerClosed. It is
     * reset to null there so later drawer closes do not launch it again.
     */
    Class gotoClass;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    /**
     * True between onResume and onPause. The StoreGetHome branch of update() applies a new
     * response only while this is true.
     */
    private boolean isHomeOnForeGround;
    /**
     * Each tab switch must assign this before calling goToFragment, which commits whatever it
     * holds under the given tag.
     */
    Fragment selectedFragment = null;
    /**
     * Once set, later HomeAddObserver notifications are ignored for the lifetime of this activity
     * instance, even if the first ad never loaded.
     */
    private boolean isAddShown;
    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;
    Realm mRealm;

    LinearLayoutManager layoutManager;
    /**
     * Passed with gotoClass to Utility.gotoActivity when the drawer finishes closing.
     */
    boolean finishActivity;
    /**
     * Set in initData and rebuilt in onCreate from the same saved menu list. It stays null only if
     * both builds throw.
     */
    RecyclerView.Adapter navAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // @BindView id in the current content view.
        setContentView(R.layout.activity_home);
        context = this;
        ButterKnife.bind(this);
        menuBtn.setVisibility(View.VISIBLE);
        menuBtn.setContentDescription("Menu");
        cartBtn.setContentDescription("Cart");
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        // Firebase is initialised here before the analytics instance is fetched. It then logs one
        // event named after the activity's local class name, with an empty bundle.
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle data = new Bundle();
        mFirebaseAnalytics.logEvent(getLocalClassName(), data);

        AppConstants.SERVICE = true;
        // The store-home response must already be saved in Realm before this screen opens.
        // initData reads it directly, and the menu setup below rebuilds from it inside a try/catch.
        mRealm = Realm.getDefaultInstance();
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();

        String forterDeviceId = ForterIntegrationUtils.getDeviceUID(this);
        Log.e("devtrace", "forterDeviceId:" + forterDeviceId);
        // Clears the shared event position and cached list response, so screens that read them
        // start fresh after Home opens.
        AppConstants.eventPosition = 0;
        AppConstants.listResponse = null;
        version_tv.setText("Version " + AppConstants.versionName);

        // The store id is turned into a string with "" concatenation before it is recorded as a
        // property.
        Utility.addBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_STORE_ID, "" + SharedPrefencesSingleton.getInstance(HomeActivity.this).getStoreId());

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be the support action bar before ActionBarDrawerToggle is built on it
        // below.
        setSupportActionBar(toolbar);
        Log.e("devtrace", "Home Came");
        // initData runs before the tab setup, so the theme colour is already in
        // AppConstants.themeColor when applyTint parses it.
        initData();
        storeIconDropDown.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("Home");

        try {
            // A failure to start the login service is only logged, and onCreate carries on.
            Utility.loginServiceStart(this);

        } catch (Exception ex) {
            Log.e("devtrace", "service start failed:" + ex.toString());
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState aligns the toggle indicator with the drawer's current state. toolBar() later
        // switches that indicator off in favour of menuBtn.
        toggle.syncState();
        new GsonBuilder().create();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Observers are registered before the store-home and curbside requests further down, so
        // their notifications reach update().
        addObservers();
        Utility.addBlueconicScreenName(this, AppConstants.BL_HOME_DUMMY);
        navRecyclerView = (RecyclerView) findViewById(R.id.navRecyclerView);
        // This rebuilds the side menu adapter that initData already set. Missing menu data is
        // left to the re-login that initData has already raised.
        try {
            navAdapter = new SideMenuAdapter(this, RealmUitlity.getSavedStoreHomeResponse().getAppMenu().getListAppMenu());
        } catch (Exception ex) {
        }
        // If the try above threw, navAdapter still holds the adapter from initData, or null if
        // that build failed too. This call hands whichever it is to the RecyclerView.
        layoutManager = new LinearLayoutManager(this);

        navRecyclerView.setLayoutManager(layoutManager);
        navRecyclerView.setAdapter(navAdapter);
        toolBar();
        // With in-store-only mode the cart button and badge are hidden. setHomeData, setCartCount
        // and update() apply the same check whenever the count changes.
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

                // Opening the drawer re-checks the saved menu. An empty list raises a ReLogin
                // notification, and so does a null response or menu, which throws into the catch.
                try {
                    if (RealmUitlity.getSavedStoreHomeResponse().getAppMenu().getListAppMenu().size() == 0) {
                        AppConstants.SERVICE = true;
                        SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");

                    }
                } catch (Exception ex) {
                    AppConstants.SERVICE = true;
                    SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
                }

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // closeDrawer only records the target, and the activity is launched here after the
                // drawer has fully closed.
                if (gotoClass != null) {
                    Utility.gotoActivity(context, gotoClass, finishActivity, new Bundle());
                    gotoClass = null;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

        });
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
        int statusBarColor = getResources().getColor(R.color.vivid_color);
        // Parse failures, such as a malformed colour string or a missing response, are swallowed,
        // and the toolbar and profile header keep their layout colours.
        try {
            String mainColor = RealmUitlity.getSavedStoreHomeResponse().getMainColor();
            if (mainColor != null && !TextUtils.isEmpty(mainColor)) {
                int color = Color.parseColor(mainColor);
                toolbarLayout.setBackgroundColor(color);
                profileShortLayout.setBackgroundColor(color);
            }
        } catch (Exception ex) {
        }


        Log.e("devtrace", "frag home 315");
        // Defaults to FragmentHome so the final else branch has a fragment to commit. The branches
        // that call setSelectedFragment overwrite it.
        selectedFragment = FragmentHome.newInstance();
        // The flags are checked in a fixed order: recipes, deals, orders, continue, search, then
        // an "Orders" intent extra, else home. For example, with isOrders and isSearch both true
        // the Orders tab opens. isContinue is cleared here, while isSearch stays set until
        // onBackPressed clears it.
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
            // Repeats the layout_order case of setSelectedFragment inline when the intent carries
            // an "Orders" extra.
            selectedFragment = FragmentOrders.newInstance();
            setDefaultImages();
            orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
            applyTint(orderIcon, tvOrder);
            goToFragment("fragOrder");
        } else
            goToFragment("fragHome");
        Utility.setAppFontWithType(drawer, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(HomeActivity.this, tvHome, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, tvSearch, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, tvOrder, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, tvRecipes, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, txt_abc_deal, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, tvFavourite, null, "montserrat_semibold.ttf");

        Log.v("homeactivity:", "before Store/StoreGetHome");
        if (getIntent().getExtras() != null) {
            // A missing "call_store_home" key reads as false, so a fresh store-home request is
            // made only when the caller asked for it. Its result arrives through
            // StoreGetHomeObserver in update().
            boolean from_auth = getIntent().getExtras().getBoolean("call_store_home");
            if (from_auth) {
                APICallSingleton.getInstance(HomeActivity.this).makeStoreGetHomeRequest(HomeActivity.this);
            }
        }
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);

        // Checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            Log.e("devtrace", "sucess updateinfo");
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    // For a flexible update, use AppUpdateType.FLEXIBLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                Log.e("devtrace", "Update Availble" + appUpdateInfo.availableVersionCode());

                try {
                    // AppConstants.SHOWN_APPUPDATE is static, so the immediate update flow is
                    // started at most once per process, even when Home is recreated.
                    boolean isAppUpdateShown = AppConstants.SHOWN_APPUPDATE;
                    if (!isAppUpdateShown) {
                        // Request code 10001 is the one onActivityResult checks to spot a
                        // cancelled or failed update flow.
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                                AppUpdateType.IMMEDIATE,
                                // The current activity making the update request.
                                this,
                                // Include a request code to later monitor this update request.
                                10001);
                        AppConstants.SHOWN_APPUPDATE = true;
                    }

                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("devtrace", "No Update Availble");
            }


        });
        // The response comes back through CurbsideReadyOrdersObserver and sets the ready-orders
        // badge in update().
        fetchCurbsideReadyOrders();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the update flow's result is handled, and a non-OK result is just logged.
        if (requestCode == 10001 && resultCode != RESULT_OK) {
            Log.e("devtrace", "Canclled Update Availble");

        }


    }

    /**
     * Applies the response held in storeGetHomeResponse to the theme colour, the drawer menu
     * adapter, the toolbar colours and the recipes tab. It is called from onCreate and again when
     * a new response arrives in update().
     */
    private void initData() {
        try {
            // The cast fails if the drop-down background is not a GradientDrawable, and parseColor
            // fails on a malformed string. Either way, or with a null response, the catch replaces
            // themeColor with a fallback string so later parseColor calls on it succeed.
            AppConstants.themeColor = storeGetHomeResponse.getMainColor();
            SharedPrefencesSingleton.getInstance(HomeActivity.this).saveThemeColor(AppConstants.themeColor);
            GradientDrawable drawable = (GradientDrawable) storeIconDropDown.getBackground();
            drawable.setColor(Color.parseColor(AppConstants.themeColor));
        } catch (Exception ex) {
            AppConstants.themeColor = "#eb1c2e";
        }
        try {

            // Any failure to read the menu list, including a null response, raises a ReLogin
            // notification instead of leaving the drawer without an adapter.
            navAdapter = new SideMenuAdapter(this, storeGetHomeResponse.getAppMenu().getListAppMenu());
            navRecyclerView.setAdapter(navAdapter);
        } catch (Exception ex) {
            AppConstants.SERVICE = true;
            SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");

        }
        int statusBarColor = getResources().getColor(R.color.vivid_color);
        try {
            String mainColor = storeGetHomeResponse.getMainColor();
            if (mainColor != null && !TextUtils.isEmpty(mainColor)) {
                int color = Color.parseColor(mainColor);
                toolbarLayout.setBackgroundColor(color);
                Utility.setStatusbar(this);
                profileShortLayout.setBackgroundColor(color);
            }
        } catch (Exception ex) {
        }

        // A null storeGetHomeResponse hides the recipes tab, as the blocks above swallow their
        // errors.
        if (storeGetHomeResponse != null && storeGetHomeResponse.isRecipeAvailable()) {
            RecipesFragment.setVisibility(View.VISIBLE);
        } else {
            RecipesFragment.setVisibility(View.GONE);
        }
        // The deals tab is always hidden here, whatever the response says.
        layourDeals.setVisibility(View.GONE);
    }

    private void fetchCurbsideReadyOrders() {


        APICallSingleton.getInstance(this).makeCurbsideReadyOrderRequest(this);
    }


    /**
     * Observers are removed so the static singletons stop holding this activity. The login service
     * started in onCreate is stopped here too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
        Utility.loginServiceStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isHomeOnForeGround = false;
        Log.e("devtrace", "home onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("devtrace", "home onStop");
    }

    /**
     * Registers this activity on seven observables. Their notifications may come on any thread,
     * which is why update() posts its work with runOnUiThread.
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

    /**
     * Removes the same seven registrations as addObservers. deleteObserver on one that is already
     * gone, such as StoreGetHomeObserver after its first use, simply does nothing.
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

    /**
     * Refreshes the country flag, cart badge, user name, profile image and ads list from the
     * response saved in Realm, then runs introView. It is called on every onResume and after a new
     * store-home response.
     */
    private void setHomeData() {
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        try {
            // A country of "Canada" in any letter case sets ISUSA false, and any other value,
            // including null, sets it true. A null response throws into the catch and leaves ISUSA
            // unchanged.
            if (storeGetHomeResponse.getCountry() != null && storeGetHomeResponse.getCountry().equalsIgnoreCase("Canada")) {
                AppConstants.ISUSA = false;
            } else {
                AppConstants.ISUSA = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (storeGetHomeResponse != null) {
            if (storeGetHomeResponse.getCustomerInfo() != null) {
                CustomerInfo info = storeGetHomeResponse.getCustomerInfo();
                // A count of zero hides the badge and records "0". Otherwise the badge shows the
                // number unless in-store-only mode hides it.
                if (info.getCartItemCount() != 0) {
                    tvCartCount.setText("" + info.getCartItemCount());
                    Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + info.getCartItemCount());
                    if (AppConstants.InStoreOnly) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "0");
                    tvCartCount.setVisibility(View.GONE);
                }
                //Profile Setting
                if (SharedPrefencesSingleton.getInstance(HomeActivity.this).getUserLoggedIn()) {
                    // When getIsProfileUpdated() returns 1, the drawer shows a prompt to update
                    // the profile instead of the name, and the image and email are left untouched.
                    if (info.getIsProfileUpdated() == 1) {
                        tvNavUserName.setText("Please update profile");
                    } else {
                        // Only a non-empty, valid URL is loaded with Glide, which also clears any
                        // earlier tint. Otherwise the placeholder is tinted with the theme colour
                        // using SRC_ATOP.
                        if (!TextUtils.isEmpty(info.getProfileImage()) && URLUtil.isValidUrl(info.getProfileImage())) {
                            Glide.with(HomeActivity.this).load(info.getProfileImage()).into(imgUserImage);
                            imgUserImage.setColorFilter(null);
                        } else {
                            imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                        }
                        // With an empty first name the email is shown instead. With first "Ana"
                        // and last "Lee" the label reads "Ana Lee", and that text is recorded as
                        // the name property.
                        if (!TextUtils.isEmpty(info.getFirstName())) {
                            tvNavUserName.setText(info.getFirstName() + " " + info.getLastName());
                            Utility.setBlueconicPropertyValue(this, AppConstants.BL_NAME_ID, tvNavUserName.getText().toString());
                        } else {
                            tvNavUserName.setText(info.getEmailId());
                        }

                        Utility.setBlueconicPropertyValue(this, AppConstants.BL_EMAIL_ID, info.getEmailId());
                    }

                } else {
                    imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                }
            } else {
                // No customer info in the response shows the sign-in prompt in the drawer header.
                tvNavUserName.setText("" + getString(R.string.plzsignin));
            }
            if (storeGetHomeResponse.getAdsList() != null) {
                try {

                    AdsList = storeGetHomeResponse.getAdsList();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

        }
        // Runs even when the saved response is null.
        introView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before setHomeData, so a StoreGetHome notification handled from here on
        // is applied.
        isHomeOnForeGround = true;
        setHomeData();
        Log.e("devtrace", "onResume");


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // In search mode the flag is cleared and the activity finishes instead of switching tabs.
        if (AppConstants.isSearch) {
            AppConstants.isSearch = false;
            finish();
        } else {
            if (fragment instanceof FragmentHome) {
                // A second press within 3000 ms launches the launcher's home intent, which
                // backgrounds the task without finishing this activity. The toast and the reset
                // timer still run on that press.
                if (doubleBackToExitPressedOnce) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(HomeActivity.this, "" + getString(R.string.clickbacktoexit), Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 3000);
            } else {
                Log.e("devtrace", "frag home 652");
                // Any other fragment returns to the home tab rather than leaving the screen.
                selectedFragment = FragmentHome.newInstance();
                setDefaultImages();
                applyTint(homeIcon, tvHome);
                goToFragment("fragHome");
            }
        }
    }

    public void setToolBarText(String text) {
        toolbarTitle.setText(text);
    }

    /**
     * Sets the toolbar title and label colour for the tag, then commits selectedFragment into
     * frame_layout under that tag. An unknown tag changes no title but still commits the fragment.
     */
    public void goToFragment(String tagValue) {

        try {
            if (tagValue.equalsIgnoreCase("fragHome")) {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                toolbarTitle.setText("Home");

                // The home branch replaces the icon set by the caller and tints again, then turns
                // the label black after applyTint has greyed it.
                homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_favorites_active));
                applyTint(homeIcon, tvHome);
                tvHome.setTextColor(getResources().getColor(R.color.black));

            } else {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                if (tagValue.equalsIgnoreCase("fragSearch")) {
                    tvSearch.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Search");

                } else if (tagValue.equalsIgnoreCase("fragOrder")) {
                    tvOrder.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Order");

                } else if (tagValue.equalsIgnoreCase("fragFavourite")) {
                    tvFavourite.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Favorite");

                } else if (tagValue.equalsIgnoreCase("fragReceipe")) {
                    tvRecipes.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Recipes ");

                } else if (tagValue.equalsIgnoreCase("fragAbcdeals")) {
                    txt_abc_deal.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Deals");

                }
            }


            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // When the intent carries an "OrderID" string, all intent extras become the new
            // fragment's arguments, whichever tab is selected.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("OrderID") != null)
                selectedFragment.setArguments(getIntent().getExtras());
            Log.e("devtrace", "frag home 708");
            // Any fragment already registered under this tag is removed in its own transaction
            // before the replace is committed.
            Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(tagValue);
            if (fragmentByTag != null) {
                getSupportFragmentManager().
                        beginTransaction().
                        remove(fragmentByTag).
                        commitAllowingStateLoss();
            }
            transaction.replace(R.id.frame_layout, selectedFragment, tagValue);
            // commit() throws if state is already saved. The catch only prints that, so the tab
            // may not switch in that case.
            transaction.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Every registered view routes through setSelectedFragment by id, and ids with no matching
     * case do nothing.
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
     * Resets all six tab icons to their inactive drawables, so only the icon the caller sets next
     * shows as active.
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
     * Each tab case follows the same order: create the fragment, reset icons, set the active icon,
     * tint it, then call goToFragment. That order matters because goToFragment commits whatever
     * selectedFragment holds at that moment.
     */
    public void setSelectedFragment(int id) {
        switch (id) {
            case R.id.layout_home:
                Log.e("devtrace", "frag home 731");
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
                Utility.gotoActivity(this, StoreDropDown.class, false, new Bundle());
                overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;
            case R.id.img_cart:
            // The cart icon and the count badge both open the shopping cart.
            case R.id.tv_cart_count:
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.profile_short_layout:
                // Logged-in users go to the profile and others to the intro screen. Both go
                // through closeDrawer, so the launch waits for the drawer to finish closing.
                if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                    closeDrawer(ProfileActivity.class, false);
                } else {
                    closeDrawer(IntroScreenActivity.class, false);
                }
        }
    }

    public void toolBar() {
        mDrawerLayout = findViewById(R.id.drawer_layout);

        // Hides the toggle's own hamburger and the toolbar navigation icon. The drawer is opened
        // only through menuBtn.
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
        mDrawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Only stores the target and the finish flag before closing. The onDrawerClosed listener in
     * onCreate performs the navigation.
     */
    public void closeDrawer(Class gotoClass, boolean finishActivity) {
        this.gotoClass = gotoClass;
        this.finishActivity = finishActivity;
        mDrawerLayout.closeDrawers();

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false tells NavigationView not to show the item as selected. The drawer's
        // entries come from SideMenuAdapter instead.
        return false;
    }

    /**
     * Resets all six tabs to grey labels, no colour filter and plain content descriptions, then
     * marks the chosen pair. For example, tvSearch "Search" gets the description "Selected Search"
     * and searchIcon is multiplied by the theme colour.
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
        tvHome.setContentDescription(tvHome.getText().toString());
        tvSearch.setContentDescription(tvSearch.getText().toString());
        tvOrder.setContentDescription(tvOrder.getText().toString());
        tvFavourite.setContentDescription(tvFavourite.getText().toString());
        tvRecipes.setContentDescription(tvRecipes.getText().toString());
        txt_abc_deal.setContentDescription(txt_abc_deal.getText().toString());
        textView.setContentDescription("Selected " + (textView.getText().toString()));
        try {
            // A theme colour that fails to parse leaves the selected icon untinted, and the labels
            // are still updated.
            imageView.setColorFilter(Color.parseColor(AppConstants.themeColor), android.graphics.PorterDuff.Mode.MULTIPLY);
        } catch (Exception ex) {
        }

    }

    /**
     * Loads the ad into the hidden dummy_add_img only to learn that it loads. On success it
     * records a view and opens InAppAd with the ad object and "from_api" set to true, and on
     * failure nothing is shown.
     */
    private void downloadAdPopup(final InAppAdsList adsList) {

        // Only URLs ending in lowercase "gif" or uppercase "GIF" are decoded as animated GIFs. A
        // mixed-case ending such as "Gif" takes the plain image branch.
        if (adsList.getAdUrl().endsWith("gif") || adsList.getAdUrl().endsWith("GIF")) {
            //source of the GIF
            Glide.with(HomeActivity.this)
                    .asGif()
                    .load(adsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, adsList.getAdId(),
                                    "A", "V");
                            Intent intent = new Intent(HomeActivity.this, InAppAd.class);
                            intent.putExtra("add", adsList);
                            intent.putExtra("from_api", true);
                            context.startActivity(intent);
                            // Returning false lets Glide still deliver the resource to the dummy
                            // target after the popup has been started.
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        } else {
            //source of the normal Image
            Glide.with(HomeActivity.this)
                    .load(adsList.getAdUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, adsList.getAdId(),
                                    "A", "V");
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
     * On the first ever Home load it marks Home as loaded, opens the tutorial and sets the
     * ad-viewed flag, so no ad is requested on that load. Later loads request ads only while that
     * flag is still false.
     */
    public void introView() {
        if (!SharedPrefencesSingleton.getInstance(HomeActivity.this).isHomeLodaed()) {
            SharedPrefencesSingleton.getInstance(HomeActivity.this).setHomeLoaded();
            Utility.gotoActivity(this, IntroTutorialView.class, false, new Bundle());
            Utility.setIsAdViewed(true);
        } else {
            if (!Utility.isIsAdViewed()) {
                APICallSingleton.getInstance(this).makeAdsGetRequest(this, 1, 0, 0);
            }
        }
    }

    /**
     * The same badge rule as setHomeData and update(): a positive count shows the number unless
     * in-store-only mode is on, and zero or less hides it and records "0".
     */
    public void setCartCount(int cartCount) {
        if (cartCount > 0) {
            if (AppConstants.InStoreOnly) {
                tvCartCount.setVisibility(View.GONE);
            } else {
                tvCartCount.setVisibility(View.VISIBLE);
            }
            tvCartCount.setText("" + cartCount);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + cartCount);
        } else {
            tvCartCount.setVisibility(View.GONE);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "0");
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications may arrive off the main thread, so each branch runs on the UI thread. o
        // and arg are captured, which is why they must be effectively final.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (o instanceof HomeAddObserver) {
                    InAppAdsList adsList = (InAppAdsList) arg;
                    // Only the first ad notification for this activity instance starts a download,
                    // and later ones are dropped.
                    if (!isAddShown) {
                        isAddShown = true;
                        Log.e("devtrace", "addId:" + ((InAppAdsList) arg).getAdUrl());
                        downloadAdPopup(adsList);
                    }
                } else if (o instanceof CartRemoveObserver || o instanceof CartAddObserver) {
                    CartResponse cartResponse = (CartResponse) arg;
                    // A saved response without customer info skips the whole update, including the
                    // Realm writes. For example, a count of 3 shows "3" unless in-store-only mode
                    // is on, then stores 3 as the home cart count and updates the product's
                    // quantity.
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

                } else if (o instanceof ErrorObserver) {
                    // Any error notification hides the shared progress dialog.
                    Utility.showORHideDialog(false, "");
                } else if (o instanceof StoreGetHomeObserver) {
                    Log.e("devtrace", "isHomeOnForeGround:" + isHomeOnForeGround);
                    // A new response is applied only if one was already loaded and Home is in the
                    // foreground. Both initData and setHomeData then rerun, and the home fragment
                    // is told to refresh.
                    if (storeGetHomeResponse != null && isHomeOnForeGround) {
                        storeGetHomeResponse = (StoreGetHomeResponse) arg;
                        Log.e("devtrace", "Home response in Homne");
                        initData();
                        setHomeData();

                        Log.v("HomeFragment", "activity Product/ProductGetList");

                        Log.e("observer", "Raised HomeFragmentRefreshObserver:");

                        HomeFragmentRefreshObserver.getSharedInstance().raiseNotification(null);

                        // After the first response is applied this activity unregisters, so later
                        // store-home responses no longer reach it.
                        StoreGetHomeObserver.getSharedInstance().deleteObserver(HomeActivity.this);
                    }
                } else if (o instanceof CurbsideReadyOrdersObserver) {
                    CurbsideReadyOrdersResponse response = (CurbsideReadyOrdersResponse) arg;
                    // The pickup order count drives the badge on the orders tab, which is hidden
                    // at zero.
                    if (response.getPickupOrderCount() > 0) {
                        tv_order_ready_count.setVisibility(View.VISIBLE);
                        tv_order_ready_count.setText("" + response.getPickupOrderCount());
                    } else {
                        tv_order_ready_count.setVisibility(View.GONE);
                    }
                    // The static flag is set before the popup is added, so at most one curbside
                    // popup is shown per process, and only when the order list is non-empty.
                    if (!AppConstants.FETCHED_CURBSIDE_READY_ORDERS && response.getCSOrderList().size()!=0) {
                        FragmentManager manager = getSupportFragmentManager();

                        AppConstants.FETCHED_CURBSIDE_READY_ORDERS = true;
                        // Any fragment under the "fragment_edit_name" tag is removed before the
                        // popup is added under "fragment_edit_ratng". Both use
                        // commitAllowingStateLoss, so they do not throw after state is saved.
                        Fragment currentFragment = manager.findFragmentByTag("fragment_edit_name");
                        if (currentFragment != null) {
                            manager.beginTransaction().remove(currentFragment).commitAllowingStateLoss();
                        }
                        Bundle b = new Bundle();
                        b.putParcelable("Curb_Orders", response);
                        CurbsideImherePopup fragment = new CurbsideImherePopup();
                        fragment.setArguments(b);
                        // The popup cannot be dismissed with back or an outside tap. It receives
                        // the whole response as a parcelable under "Curb_Orders".
                        fragment.setCancelable(false);
                        manager.beginTransaction().add(fragment, "fragment_edit_ratng").commitAllowingStateLoss();
                    }
                } else if (o instanceof ImHereResponseInHomeObserver) {

                }


            }
        });


    }


}
