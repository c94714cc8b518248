/*
 * Runs the app's main screen: a bottom tab bar that swaps fragments into one container, a side
 * drawer whose menu is built from the saved store-home response, and a toolbar with cart and
 * ready-order badges. onCreate binds views, applies the store theme color and registers this
 * activity with seven shared observables. It then picks the starting tab from static AppConstants
 * flags or intent extras, and fires the curbside, optional store-home and app-update requests; the
 * request results come back through update(). Most tab changes set selectedFragment to a new
 * fragment, restyle the tabs with setDefaultImages and applyTint, then call goToFragment to commit
 * it. Much of the shared state lives in static AppConstants fields that other screens also read
 * and set.
 */
package com.galnevel.rumson.Home;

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
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.AbcDeals.AbcDealsTypeFragment;
import com.galnevel.rumson.Favourites.FragmentFavourites;
import com.galnevel.rumson.IntroScreen.IntroScreenActivity;
import com.galnevel.rumson.Observers.CartAddObserver;
import com.galnevel.rumson.Observers.CartRemoveObserver;
import com.galnevel.rumson.Observers.CurbsideReadyOrdersObserver;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.HomeAddObserver;
import com.galnevel.rumson.Observers.ImHereResponseInHomeObserver;
import com.galnevel.rumson.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.rumson.Observers.SessionExpiryObserver;
import com.galnevel.rumson.Observers.StoreGetHomeObserver;
import com.galnevel.rumson.Orders.CurbsideImherePopup;
import com.galnevel.rumson.Orders.FragmentOrders;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.rumson.Profile.ProfileActivity;
import com.galnevel.rumson.Receipe.FragmentReceipe;
import com.galnevel.rumson.Search.FragmentSearch;
import com.galnevel.rumson.ShoppingCart.ShoppingCartActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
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
 * @brief Home of application which holds all tabs
 *
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, Observer {
    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;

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

    @BindView(R.id.layout_store_drop_icon)
    RelativeLayout storeIconDropDown;

    @BindView(R.id.tv_nav_user_name)
    TextView tvNavUserName;

    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;

    @BindView(R.id.app_store_logo)
    ImageView imgStoreLogo;
    @BindView(R.id.app_logo)
    ImageView imgUserImage;

    @BindView(R.id.img_cart)
    ImageView cartBtn;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_menu)
    ImageView menuBtn;
    @BindView(R.id.version_tv)
    TextView version_tv;

    @BindView(R.id.tv_powered_by)
    TextView tvPoweredBy;

    @BindView(R.id.tv_order_ready_count)
    TextView tv_order_ready_count;

    @BindView(R.id.img_home_icon)
    ImageView homeIcon;

    @BindView(R.id.img_search_icon)
    ImageView searchIcon;

    @BindView(R.id.img_order_icon)
    ImageView orderIcon;

    @BindView(R.id.img_favourite_icon)
    ImageView favouriteIcon;

    @BindView(R.id.img_recipes_icon)
    ImageView recipesIcon;

    @BindView(R.id.img_abc_deal_icon)
    ImageView abcDealIcon;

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
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    /**
     * Pending drawer navigation: closeDrawer stores whether the queued launch should finish this
     * activity, and onDrawerClosed passes it to Utility.gotoActivity.
     */
    boolean finishActivity;
    /**
     * Activity to open once the drawer has fully closed; null means nothing is queued, and it is
     * reset after each launch so an ordinary close opens nothing.
     */
    Class gotoClass;
    @BindView(R.id.navRecyclerView)
    RecyclerView navRecyclerView;

    /**
     * Fragment that goToFragment commits into frame_layout; callers must assign a new instance
     * before each goToFragment call, because this exact object is put into the container.
     */
    Fragment selectedFragment = null;
    /**
     * Set by the first ad notification this activity receives, so at most one ad popup is loaded
     * per activity instance.
     */
    private boolean isAddShown;
    List<InAppAdsList> AdsList = null;
    Context context;
    Realm mRealm;
    /**
     * Store-home response read from Realm in onCreate and reread in setHomeData; update() swaps in
     * a fresh server response, but only if this is already non-null.
     */
    StoreGetHomeResponse storeGetHomeResponse;
    @BindView(R.id.profile_short_layout)
    RelativeLayout profileShortLayout;
    /**
     * True between onResume and onPause; update() applies a fresh store-home response only while
     * this is true.
     */
    private boolean isHomeOnForeGround;

    /**
     * Setup order matters here: setContentView must run before ButterKnife.bind, initData needs
     * the bound views, the drawer toggle must exist before toolBar() disables its indicator, and
     * observers are registered before the curbside and store-home requests go out so their results
     * reach update().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        ButterKnife.bind(this);
        menuBtn.setVisibility(View.VISIBLE);
        // The menu and cart buttons are icon-only, so these descriptions give accessibility
        // services a spoken label for each.
        menuBtn.setContentDescription("Menu");
        cartBtn.setContentDescription("Cart");

        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);

        // Logs one analytics event per creation, named after this activity's class name and
        // carrying an empty parameter bundle.
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent(this.getLocalClassName(), new Bundle());

        // Static state shared through AppConstants is reset on every home creation: SERVICE is set
        // true, and the event position and cached list response are cleared.
        AppConstants.SERVICE = true;
        mRealm = Realm.getDefaultInstance();
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();

        Log.e("devlog", "forterDeviceId:" + ForterIntegrationUtils.getDeviceUID(this));

        AppConstants.eventPosition = 0;
        AppConstants.listResponse = null;
        version_tv.setText("Version " + AppConstants.versionName);
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_STORE_ID, "" + SharedPrefencesSingleton.getInstance(this).getStoreId());
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("devlog", "Home Came");
        initData();

        // Home shows a plain title; the store drop icon is hidden here and again in every branch
        // of goToFragment.
        storeIconDropDown.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("Home");

        try {
            Utility.loginServiceStart(this);
        } catch (Exception e) {
            Log.e("devlog", "service start failed:" + e.toString());
        }

        // This local shadows the bound mDrawerLayout field but looks up the same view id, so the
        // toggle and listener below attach to the drawer that toolBar() and openDrawer() later
        // use.
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        // Created here because toolBar() calls setDrawerIndicatorEnabled on it and would throw a
        // NullPointerException if it ran first.
        toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        new GsonBuilder()
                .create();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        addObservers();
        Utility.addBlueconicScreenName(this, AppConstants.BL_HOME_DUMMY);

        navRecyclerView = findViewById(R.id.navRecyclerView);
        // Reads the saved home response again rather than the field. A missing response or menu is
        // caught here too, and initData() has already raised ReLogin for it.
        try {
            navAdapter = new SideMenuAdapter(this, RealmUitlity.getSavedStoreHomeResponse().getAppMenu().getListAppMenu());
        } catch (Exception e) {
            Log.e("devlog", "side menu failed:" + e.toString());
        }
        layoutManager = new LinearLayoutManager(this);
        navRecyclerView.setLayoutManager(layoutManager);
        navRecyclerView.setAdapter(navAdapter);
        toolBar();

        // In-store-only mode hides the cart button and badge; setCartCount, setHomeData and
        // update() all keep the badge hidden in that mode as well.
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        // setDrawerListener only replaces a listener set through setDrawerListener, so the toggle
        // added with addDrawerListener above keeps receiving drawer events alongside this one.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            // Each opening rechecks the saved menu. An empty list, or any exception from a missing
            // response or menu, sets SERVICE true and raises ReLogin on the session-expiry
            // observable, the same path initData takes.
            @Override
            public void onDrawerOpened(View drawerView) {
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

            // Starts the activity queued by closeDrawer only after the close animation ends, then
            // clears gotoClass so later closes launch nothing.
            @Override
            public void onDrawerClosed(View drawerView) {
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

        // Repeats initData's toolbar and profile coloring from the Realm copy. A null response or
        // a string Color.parseColor rejects is swallowed, leaving the layout's own colors.
        int vividColor = getResources().getColor(R.color.vivid_color);
        try {
            String mainColor = RealmUitlity.getSavedStoreHomeResponse().getMainColor();
            if (mainColor != null && !TextUtils.isEmpty(mainColor)) {
                vividColor = Color.parseColor(mainColor);
                toolbarLayout.setBackgroundColor(vividColor);
                profileShortLayout.setBackgroundColor(vividColor);
            }
        } catch (Exception ignored) {
        }
        Log.e("devlog", "frag home 315");
        // Preset so the final goToFragment("fragHome") fallback has a fragment to commit; every
        // earlier branch replaces it with its own.
        selectedFragment = FragmentHome.newInstance();
        // The starting tab comes from static flags checked in this priority: recipes, deals,
        // orders, continue, search, then an "Orders" intent extra, else home. Only isContinue is
        // cleared here; isSearch stays set so onBackPressed can finish this activity.
        if (AppConstants.isReceipe) {
            int id = R.id.layout_recipes;
            setSelectedFragment(id);
        } else if (AppConstants.isAbcDeals) {
            int id = R.id.layout_abc_deal;
            setSelectedFragment(id);
        } else if (AppConstants.isOrders) {
            int id = R.id.layout_order;
            setSelectedFragment(id);
        } else if (AppConstants.isContinue) {
            int id = R.id.layout_search;
            setSelectedFragment(id);
            AppConstants.isContinue = false;
        } else if (AppConstants.isSearch) {
            int id = R.id.layout_search;
            setSelectedFragment(id);
        } else if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("Orders")) {
            selectedFragment = FragmentOrders.newInstance();
            setDefaultImages();
            orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_orders_active));
            applyTint(orderIcon, tvOrder);
            goToFragment("fragOrder");
        } else {
            goToFragment("fragHome");
        }

        Utility.setAppFontWithType(mDrawerLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(this, tvHome, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvSearch, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvOrder, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvRecipes, null, "montserrat_semibold.ttf");
        Utility.setFont(this, txt_abc_deal, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvFavourite, null, "montserrat_semibold.ttf");


        Log.v("homeactivity:", "before Store/StoreGetHome");
        // The store-home request is sent only when the launching intent sets call_store_home to
        // true; its response arrives in update() through StoreGetHomeObserver.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("call_store_home")) {
                APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
            }
        }

        // In-app update check
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        // Checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            Log.e("devlog", "sucess updateinfo");
            // Immediate updates start at most once per process. SHOWN_APPUPDATE is static and set
            // only after startUpdateFlowForResult returns, so a SendIntentException leaves it
            // false and a later onCreate may try again. Request code 10001 is the one
            // onActivityResult checks.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                Log.e("devlog", "Update Availble" + appUpdateInfo.availableVersionCode());
                try {
                    if(!AppConstants.SHOWN_APPUPDATE) {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, HomeActivity.this, 10001);
                        AppConstants.SHOWN_APPUPDATE = true;
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("devlog", "No Update Availble");
            }
        });
        // Called last, after addObservers, so the ready-order response reaches update() for the
        // badge and the curbside popup.
        fetchCurbsideReadyOrders();
    }

    /**
     * Only the update flow's code 10001 is handled, and only by logging a non-OK result; nothing
     * else reacts to a declined update here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10001) {

            if (resultCode != RESULT_OK) {
                Log.e("devlog", "Canclled Update Availble");

            }
        }
    }

    /**
     * Applies the storeGetHomeResponse field to the chrome: theme color, side menu, toolbar and
     * profile colors, and tab visibility. It reads the field rather than Realm, which is why
     * update() assigns the new response before calling this.
     */
    private void initData() {

        // Any failure in this block replaces themeColor with a fixed fallback string: a null
        // response or color, a background that is not a GradientDrawable, or a color string
        // Color.parseColor rejects. For a null main color, saveThemeColor still runs with null
        // before parseColor throws, so the saved preference is not the fallback.
        try {
            AppConstants.themeColor = storeGetHomeResponse.getMainColor();
            SharedPrefencesSingleton.getInstance(this).saveThemeColor(AppConstants.themeColor);
            GradientDrawable mDrawable = (GradientDrawable) storeIconDropDown.getBackground();

            mDrawable.setColor(Color.parseColor(AppConstants.themeColor));
        } catch (Exception e) {
            AppConstants.themeColor = "#eb1c2e";
        }
        // A side menu that cannot be built, for example because the response is null, is treated
        // as an expired session: SERVICE is set true and ReLogin is raised.
        try {
            navAdapter = new SideMenuAdapter(this, storeGetHomeResponse.getAppMenu().getListAppMenu());
            navRecyclerView.setAdapter(navAdapter);
        } catch (Exception e) {
            AppConstants.SERVICE = true;
            SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
        }

        int vividColor = getResources().getColor(R.color.vivid_color);
        try {
            String mainColor = storeGetHomeResponse.getMainColor();
            if (mainColor != null && !TextUtils.isEmpty(mainColor)) {
                vividColor = Color.parseColor(mainColor);
                toolbarLayout.setBackgroundColor(vividColor);
                Utility.setStatusbar(this);
                profileShortLayout.setBackgroundColor(vividColor);
            }
        } catch (Exception ignored) {
        }

        // A missing storeGetHomeResponse hides the recipes tab. Deals are always hidden here,
        // whatever the response says.
        if (storeGetHomeResponse != null && storeGetHomeResponse.isRecipeAvailable()) {
            RecipesFragment.setVisibility(View.VISIBLE);
        } else {
            RecipesFragment.setVisibility(View.GONE);
        }
        layourDeals.setVisibility(View.GONE);
    }

    /**
     * The result is not returned here; update() receives it later through
     * CurbsideReadyOrdersObserver.
     */
    private void fetchCurbsideReadyOrders() {

        APICallSingleton.getInstance(this).makeCurbsideReadyOrderRequest(this);
    }

    /**
     * Unregisters from all seven shared observables so they stop holding and calling this
     * activity, then tears down plugins and stops the login service onCreate started. Removing
     * StoreGetHomeObserver again is harmless after update() has removed it, since
     * Observable.deleteObserver ignores an absent observer.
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
        Log.e("devlog", "home onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("devlog", "home onStop");
    }

    /**
     * java.util.Observable ignores a second add of the same observer, so each shared observable
     * holds this activity at most once.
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
     * Returning false tells NavigationView not to show the tapped item as selected; no item
     * triggers any action here.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        return false;
    }


    /**
     * Rereads the saved store-home response from Realm and pushes it into the country flag, cart
     * badge, drawer header and ad list, then runs introView. It runs on every onResume and after a
     * fresh response in update().
     */
    private void setHomeData() {
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        try {
            // Country decides ISUSA: "Canada" in any letter case gives false, and any other value,
            // null included, gives true. A null response throws here, is caught, and leaves ISUSA
            // unchanged.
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
                // A zero count hides the badge and reports "0". A count of 3 sets the text "3" and
                // reports "3", showing the badge unless in-store-only mode keeps it hidden.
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
                    // Profile state 1 shows the update prompt instead of photo and name, and skips
                    // the email property; any other value fills the header.
                    if (customerInfo.getIsProfileUpdated() == 1) {
                        tvNavUserName.setText("Please update profile");
                    } else {

                        // Only a non-empty, valid URL is loaded with Glide, and the color filter
                        // is cleared so the photo shows in its own colors; otherwise the
                        // placeholder icon is tinted with themeColor.
                        if (!TextUtils.isEmpty(customerInfo.getProfileImage()) && URLUtil.isValidUrl(customerInfo.getProfileImage())) {
                            Glide.with(this)
                                    .load(customerInfo.getProfileImage())
                                    .into(imgUserImage);
                            imgUserImage.setColorFilter(null);
                        } else {
                            imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.SRC_ATOP);
                        }

                        // Shows first plus last name when a first name exists, otherwise the
                        // email; the email property is sent either way.
                        if (!TextUtils.isEmpty(customerInfo.getFirstName())) {
                            tvNavUserName.setText(customerInfo.getFirstName() + " " + customerInfo.getLastName());
                            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_NAME_ID, tvNavUserName.getText().toString());
                        } else {
                            tvNavUserName.setText(customerInfo.getEmailId());
                        }
                        Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_EMAIL_ID, customerInfo.getEmailId());
                    }
                } else {
                    imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.SRC_ATOP);
                }

            } else {
                // A response without customer info puts the sign-in prompt in the drawer header.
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
        // Runs even when no response is saved, so the tutorial and ad request do not depend on
        // home data.
        introView();
    }

    /**
     * Refreshes the drawer header, badge and country flag from Realm each time the screen comes
     * back, and opens the window in which update() accepts a store-home response.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isHomeOnForeGround = true;
        setHomeData();
        Log.e("devlog", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Armed by the first back press on the home tab and disarmed 3000 ms later by a posted
     * runnable.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Back has three outcomes: with isSearch set, the flag is cleared and this activity finishes;
     * on the home tab, a second press within three seconds opens the launcher; on any other tab,
     * the home tab is restored.
     */
    @Override
    public void onBackPressed() {
        Fragment fr = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (AppConstants.isSearch) {
            AppConstants.isSearch = false;
            finish();
        } else if (fr instanceof FragmentHome) {
            if (doubleBackToExitPressedOnce) {
                // The second press starts the launcher's home intent rather than finishing, so
                // this activity is not finished; the flag is then re-armed and the toast shown
                // again.
                Intent startActivity = new Intent(Intent.ACTION_MAIN);
                startActivity.addCategory(Intent.CATEGORY_HOME);
                startActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startActivity);
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "" + this.getString(R.string.clickbacktoexit), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 3000);
        } else {

            Log.e("devlog", "frag home 652");
            selectedFragment = FragmentHome.newInstance();
            setDefaultImages();
            applyTint(homeIcon, tvHome);
            goToFragment("fragHome");
        }
    }

    public void setToolBarText(String name) {

        toolbarTitle.setText(name);
    }

    /**
     * Commits selectedFragment into frame_layout under the given tag and sets the toolbar title
     * and the chosen label color. Callers run applyTint first, because it greys every label and
     * this then turns the chosen one black. An unknown tag still commits the fragment but leaves
     * the title as it was.
     */
    public void goToFragment(String tag) {
        try {
            {
                if (tag.equalsIgnoreCase("fragHome")) {
                    storeIconDropDown.setVisibility(View.GONE);
                    toolbarTitle.setVisibility(View.VISIBLE);
                    toolbarTitle.setText("Home");
                    // The home tag sets its own active icon and tint, which lets onCreate's
                    // fallback call goToFragment without an applyTint beforehand.
                    homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
                    applyTint(homeIcon, tvHome);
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
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // When the intent carries an OrderID string, the whole extras bundle becomes the
                // new fragment's arguments, whichever tab is being opened.
                if (getIntent().getExtras() != null && getIntent().getExtras().getString("OrderID") != null) {
                    selectedFragment.setArguments(getIntent().getExtras());
                }
                Log.e("devlog", "frag home 708");
                // A fragment already registered under this tag is removed in its own transaction
                // first; the replace below then removes whatever sits in frame_layout.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }

                fragmentTransaction.replace(R.id.frame_layout, selectedFragment, tag);
                // commit(), unlike the removal above, throws once the activity state is saved; the
                // catch below logs it and the tab stays unchanged.
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared by the tab layouts, store icon, cart button and badge, and profile header, and routed
     * by view id; any exception from the switch is logged instead of propagated.
     */
    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            setSelectedFragment(id);
        } catch (Exception e) {
            Log.e("setSelectedFragment:", "" + e.getMessage());
        }
    }

    /**
     * Resets all six tab icons to their inactive drawables; callers then set the chosen tab's
     * active drawable and call applyTint.
     */
    private void setDefaultImages() {
        homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_icon));
        searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.search_icon));
        favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.favourites_icon));
        recipesIcon.setImageDrawable(getResources().getDrawable(R.drawable.recipe_icon));
        abcDealIcon.setImageDrawable(getResources().getDrawable(R.drawable.abc_deal_icon));
        orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.order_icon));
    }


    /**
     * Maps a view id to an action: tab ids create a new fragment and switch to it, the store icon
     * and cart open other screens, and the profile header queues a screen for after the drawer
     * closes. Ids with no case do nothing.
     */
    public void setSelectedFragment(int id) {
        switch (id) {
            case R.id.layout_home:
                Log.e("devlog", "frag home 731");
                selectedFragment = FragmentHome.newInstance();
                setDefaultImages();
                applyTint(homeIcon, tvHome);
                goToFragment("fragHome");
                break;
            case R.id.layout_search:
                selectedFragment = FragmentSearch.newInstance();
                setDefaultImages();
                searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_search_active));
                applyTint(searchIcon, tvSearch);
                goToFragment("fragSearch");
                break;
            case R.id.layout_order:
                selectedFragment = FragmentOrders.newInstance();
                setDefaultImages();
                orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_orders_active));
                applyTint(orderIcon, tvOrder);
                goToFragment("fragOrder");
                break;
            case R.id.layout_favourites:
                selectedFragment = FragmentFavourites.newInstance();
                setDefaultImages();
                favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_favorites_active));
                applyTint(favouriteIcon, tvFavourite);
                goToFragment("fragFavourite");
                break;
            case R.id.layout_recipes:
                selectedFragment = FragmentReceipe.newInstance();
                setDefaultImages();
                recipesIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_search_recipe_active));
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
                Bundle bundle = new Bundle();
                Utility.gotoActivity(HomeActivity.this, StoreDropDown.class, false, bundle);
                // Replaces the default transition with a slide-down; it has to come right after
                // the activity start to take effect.
                overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(HomeActivity.this, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.profile_short_layout:
                // Signed-in users get the profile screen and others the intro screen; neither
                // launch finishes this activity.
                if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                    closeDrawer(ProfileActivity.class, false);
                } else {
                    closeDrawer(IntroScreenActivity.class, false);
                }
                break;
        }

    }

    /**
     * toggle is created in onCreate and must exist before toolBar() runs. navAdapter is built by
     * initData and again in onCreate; if the second build fails, the first one stays on the
     * recycler.
     */
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    RecyclerView.Adapter navAdapter;
    LinearLayoutManager layoutManager;

    /**
     * Hides the toggle's hamburger and the toolbar's own navigation icon, so only the layout's
     * menu button opens the drawer.
     */
    public void toolBar() {


        mDrawerLayout = findViewById(R.id.drawer_layout);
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
     * Queues the launch for onDrawerClosed instead of starting it now, so the drawer finishes
     * closing first; a second call before the close overwrites the queued target.
     */
    public void closeDrawer(Class className, boolean finishActivity) {
        this.gotoClass = className;
        this.finishActivity = finishActivity;

        mDrawerLayout.closeDrawers();
    }

    /**
     * Resets all six tabs to the inactive look (no icon filter, striked_price label color, plain
     * content description), then marks the given pair: its label's description gets the "Selected
     * " prefix and its icon is multiplied by themeColor. A null or malformed themeColor leaves the
     * icon untinted.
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
        textView.setContentDescription("Selected " + textView.getText().toString());
        try {
            imageView.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {

        }
    }

    /**
     * Preloads the ad image into dummy_add_img. Only after Glide reports it ready does it record
     * an ad view and open InAppAd with the ad and from_api set true; a failed load shows and
     * records nothing.
     */
    private void downloadAdPopup(final InAppAdsList adsList) {

        // Only a URL ending in exactly "gif" or "GIF" takes the animated asGif() path; any other
        // ending, including mixed case such as "Gif", loads as a plain Drawable.
        if (adsList.getAdUrl().endsWith("gif") || adsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this)
                    .asGif()
                    .load(adsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide run its normal failure handling on the
                            // target; no tracking call or popup follows.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                            // Tracking goes out before the popup starts, with fixed string codes;
                            // returning false also lets Glide set the image on the target.
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, adsList.getAdId(), "A", "V");
                            Intent intent = new Intent(HomeActivity.this, InAppAd.class);
                            intent.putExtra("add", adsList);
                            intent.putExtra("from_api", true);
                            context.startActivity(intent);
                            return false;
                        }
                    })
                    .into(dummy_add_img);

        } else {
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
     * On the first home load ever, per the saved preference, opens the tutorial and marks the ad
     * as viewed so no ad is requested that time. Later loads request ads only while
     * Utility.isIsAdViewed() is false, and because setHomeData calls this on every resume, the
     * request repeats on each resume in that state.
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
     * Lets other screens set the badge. A count above zero shows it unless in-store-only and
     * reports the count; zero or less hides it and reports "0", so -1 gives a hidden badge and
     * "0".
     */
    public void setCartCount(int count) {
        if(count>0) {
            if (AppConstants.InStoreOnly) {
                tvCartCount.setVisibility(View.GONE);
            } else {
                tvCartCount.setVisibility(View.VISIBLE);
            }
            tvCartCount.setText("" + count);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + count);
        }
        else {
            tvCartCount.setVisibility(View.GONE);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "0");
        }
    }
    /**
     * Observable callbacks may come from any thread, so all handling is posted to the UI thread.
     * The ad check is a separate if, so an ad notification also passes through the else-if chain
     * below, where nothing matches it.
     */
    @Override
    public void update(Observable observable, Object o) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof HomeAddObserver) {
                    // Only the first ad per activity reaches downloadAdPopup; later ones are
                    // dropped because isAddShown is never reset.
                    InAppAdsList responseAd = (InAppAdsList) o;
                    if (!isAddShown) {
                        isAddShown = true;
                        Log.e("devlog", "addId:" + responseAd.getAdUrl());
                        downloadAdPopup(responseAd);
                    }
                }
                // Cart changes apply only when the saved response has customer info, the same
                // condition setHomeData needs before showing a count. The badge text is set first,
                // then shown or hidden, and finally the count and the product id with its quantity
                // are handed to RealmUitlity.
                if (observable instanceof CartRemoveObserver || observable instanceof CartAddObserver) {
                    CartResponse cartResponse = (CartResponse) o;
                    if(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo()!=null) {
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
                        RealmUitlity.updateCartValueInProductDetailFromRealm(cartResponse.getpID(),cartResponse.getQuantity());
                    }
                } else if (observable instanceof ErrorObserver) {
                    // An error notification does nothing here beyond calling
                    // Utility.showORHideDialog with false and an empty message; its payload is
                    // ignored.
                    Utility.showORHideDialog(false, "");
                } else if (observable instanceof StoreGetHomeObserver) {
                    Log.e("devlog", "isHomeOnForeGround:" + isHomeOnForeGround);
                    // A fresh response applies only when one was already loaded and the screen is
                    // in front. The field is replaced before initData, though setHomeData then
                    // rereads Realm into it; HomeFragmentRefreshObserver is raised with null, and
                    // this activity unregisters so later store-home responses no longer reach it.
                    if (storeGetHomeResponse != null && isHomeOnForeGround) {
                        storeGetHomeResponse = (StoreGetHomeResponse) o;
                        Log.e("devlog", "Home response in Homne");
                        initData();
                        setHomeData();
                        Log.v("HomeFragment", "activity Product/ProductGetList");
                        Log.e("observer", "Raised HomeFragmentRefreshObserver:");
                        HomeFragmentRefreshObserver.getSharedInstance().raiseNotification(null);
                        StoreGetHomeObserver.getSharedInstance().deleteObserver(HomeActivity.this);
                    }
                } else if (observable instanceof CurbsideReadyOrdersObserver) {
                    CurbsideReadyOrdersResponse curbsideReadyOrdersResponse = (CurbsideReadyOrdersResponse) o;
                    // A pickup count above zero shows on the ready-order badge, for example 2
                    // shows "2"; zero hides the badge.
                    if (curbsideReadyOrdersResponse.getPickupOrderCount() > 0) {
                        tv_order_ready_count.setVisibility(View.VISIBLE);
                        tv_order_ready_count.setText("" + curbsideReadyOrdersResponse.getPickupOrderCount());
                    } else {
                        tv_order_ready_count.setVisibility(View.GONE);
                    }
                    // The popup appears at most once per process: the static
                    // FETCHED_CURBSIDE_READY_ORDERS is set before it is added, so later responses
                    // only update the badge. It is non-cancelable and added with
                    // commitAllowingStateLoss, which does not throw after state is saved.
                    if (!AppConstants.FETCHED_CURBSIDE_READY_ORDERS && curbsideReadyOrdersResponse.getCSOrderList().size() != 0) {

                        FragmentManager fm = getSupportFragmentManager();
                        AppConstants.FETCHED_CURBSIDE_READY_ORDERS = true;

                        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
                        if (prev != null) {
                            fm.beginTransaction().remove(prev).commitAllowingStateLoss();
                        }

                        Bundle b = new Bundle();
                        b.putParcelable("Curb_Orders", curbsideReadyOrdersResponse);

                        CurbsideImherePopup curbsideImherePopup = new CurbsideImherePopup();
                        curbsideImherePopup.setArguments(b);
                        curbsideImherePopup.setCancelable(false);
                        fm.beginTransaction().add(curbsideImherePopup, "fragment_edit_ratng").commitAllowingStateLoss();

                    }

                } else if (observable instanceof ImHereResponseInHomeObserver) {
                }
            }
        });
    }

}
