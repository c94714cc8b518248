/*
 * Runs the main shopping screen: a bottom tab bar swaps fragments into R.id.frame_layout, and a
 * side drawer lists the store menu. It also shows the cart badge, an ad popup, curbside pickup
 * alerts and Play in-app update checks. Setup in onCreate reads the store home response cached in
 * Realm. It subscribes this activity to seven shared observers, and their notifications are
 * handled on the UI thread in update. A tab is shown by first storing the new fragment in
 * selectedFragment and then calling goToFragment with a tag. closeDrawer leaves a target class in
 * gotoClass, and the drawer listener launches it once the drawer finishes closing.
 */
package com.galnevel.diamonds.Home;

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
import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.AbcDeals.AbcDealsTypeFragment;
import com.galnevel.diamonds.Favourites.FragmentFavourites;
import com.galnevel.diamonds.IntroScreen.IntroScreenActivity;
import com.galnevel.diamonds.Observers.CartAddObserver;
import com.galnevel.diamonds.Observers.CartRemoveObserver;
import com.galnevel.diamonds.Observers.CurbsideReadyOrdersObserver;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.HomeAddObserver;
import com.galnevel.diamonds.Observers.ImHereResponseInHomeObserver;
import com.galnevel.diamonds.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.diamonds.Observers.SessionExpiryObserver;
import com.galnevel.diamonds.Observers.StoreGetHomeObserver;
import com.galnevel.diamonds.Orders.CurbsideImherePopup;
import com.galnevel.diamonds.Orders.FragmentOrders;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.diamonds.Profile.ProfileActivity;
import com.galnevel.diamonds.Receipe.FragmentReceipe;
import com.galnevel.diamonds.Search.FragmentSearch;
import com.galnevel.diamonds.ShoppingCart.ShoppingCartActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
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

public class HomeActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, Observer {
    /**
     * Fragment that goToFragment places into the frame. Every tab switch must assign it first,
     * because goToFragment only reads it.
     */
    Fragment selectedFragment = null;
    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;
    /**
     * Not bound by ButterKnife. onCreate looks it up and installs it as the support action bar
     * before the drawer toggle is built around it.
     */
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_menu)
    ImageView menuBtn;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_order_ready_count)
    TextView tv_order_ready_count;
    @BindView(R.id.app_logo)
    ImageView imgUserImage;
    @BindView(R.id.app_store_logo)
    ImageView imgStoreLogo;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    @BindView(R.id.tv_nav_user_name)
    TextView tvNavUserName;
    @BindView(R.id.layout_order)
    LinearLayout orderFragment;
    @BindView(R.id.layout_home)
    LinearLayout homeFragment;
    @BindView(R.id.layout_favourites)
    LinearLayout favouritesFragment;
    @BindView(R.id.layout_search)
    LinearLayout searchFragment;
    @BindView(R.id.layout_recipes)
    LinearLayout RecipesFragment;
    @BindView(R.id.layout_abc_deal)
    LinearLayout layourDeals;
    @BindView(R.id.tv_powered_by)
    TextView tvPoweredBy;
    @BindView(R.id.layout_store_drop_icon)
    RelativeLayout storeIconDropDown;
    @BindView(R.id.navRecyclerView)
    RecyclerView navRecyclerView;
    @BindView(R.id.txt_home)
    TextView tvHome;
    @BindView(R.id.txt_abc_deal)
    TextView txt_abc_deal;
    @BindView(R.id.txt_order)
    TextView tvOrder;
    @BindView(R.id.txt_search)
    TextView tvSearch;
    @BindView(R.id.txt_recipes)
    TextView tvRecipes;
    @BindView(R.id.txt_favourite)
    TextView tvFavourite;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_home_icon)
    ImageView homeIcon;
    @BindView(R.id.img_search_icon)
    ImageView searchIcon;
    @BindView(R.id.img_order_icon)
    ImageView orderIcon;
    @BindView(R.id.img_favourite_icon)
    ImageView favouriteIcon;
    @BindView(R.id.img_abc_deal_icon)
    ImageView abcDealIcon;
    @BindView(R.id.profile_short_layout)
    RelativeLayout profileShortLayout;
    @BindView(R.id.img_recipes_icon)
    ImageView recipesIcon;
    @BindView(R.id.version_tv)
    TextView version_tv;
    /**
     * Default Realm instance opened in onCreate. Reads in this class go through RealmUitlity
     * rather than this field.
     */
    Realm mRealm;
    Context context;
    /**
     * Whether the activity in gotoClass is launched with finishing. Set together with gotoClass by
     * closeDrawer and read when the drawer closes.
     */
    boolean finishActivity;
    /**
     * Ads from the cached home response, refreshed on each setHomeData call. Left null when the
     * response or its ad list is null.
     */
    List<InAppAdsList> AdsList = null;
    /**
     * Ensures at most one ad popup per activity instance. The first HomeAddObserver notification
     * sets it, and later ads are ignored.
     */
    private boolean isAddShown;
    /**
     * First half of the double-back exit. A 3000 ms timer posted in onBackPressed clears it again.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * True only between onResume and onPause. Store home responses that arrive while it is false
     * are ignored in update.
     */
    private boolean isHomeOnForeGround;
    /**
     * Store home data. Filled from Realm in onCreate and setHomeData, and replaced by a fresh
     * StoreGetHomeObserver payload in update.
     */
    StoreGetHomeResponse storeGetHomeResponse;
    RecyclerView.Adapter navAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Activity to open after the drawer closes. It is cleared after one launch, so a later close
     * with no pending target does nothing.
     */
    Class gotoClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        // Binding must come before any @BindView field is touched; the calls just below would
        // otherwise hit null views.
        ButterKnife.bind(this);
        menuBtn.setVisibility(View.VISIBLE);

        menuBtn.setContentDescription("Menu");
        cartBtn.setContentDescription("Cart");

        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);

        // Initialises Firebase before getting the analytics instance. One event is logged per
        // creation, named after the local class name.
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(this.getLocalClassName(), new Bundle());

        AppConstants.SERVICE = true;


        // Loads the cached home response now, so initData can style the screen before any network
        // call returns. A null result is absorbed by the try blocks there.
        mRealm = Realm.getDefaultInstance();
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        String deviceId = ForterIntegrationUtils.getDeviceUID(this);
        Log.e("jordan", "forterDeviceId:" + deviceId);
        // Resets shared static list state each time the home screen is created, so nothing from an
        // earlier session carries over.
        AppConstants.eventPosition = 0;
        AppConstants.listResponse = null;
        version_tv.setText("Version " + AppConstants.versionName);
        int storeId = SharedPrefencesSingleton.getInstance(this).getStoreId();

        // Records the current store ID, taken from shared preferences, as a tracking property via
        // Utility.
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_STORE_ID, "" + storeId);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Log.e("jordan", "Home Came");

        // Works from the field filled from Realm above and sets the first side-menu adapter on the
        // ButterKnife-bound RecyclerView.
        initData();
        storeIconDropDown.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("Home");

        // A failure to start the login service is only logged and does not stop the screen from
        // loading.
        try {
            Utility.loginServiceStart(this);
        } catch (Exception e) {
            Log.e("jordan", "service start failed:" + e.toString());
        }

        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The toggle is tied to the toolbar set as the action bar above, and it listens to the
        // drawer so its indicator tracks open and close. toolBar later hides that indicator.
        toggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        new GsonBuilder()
                .create();

        // Selection callbacks from the NavigationView go to onNavigationItemSelected, which
        // returns false. The usable menu is the RecyclerView adapter set below.
        NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);

        // Paired with deleteObservers in onDestroy. Between the two calls, any of the seven shared
        // subjects can call update on this activity.
        addObservers();

        Utility.addBlueconicScreenName(HomeActivity.this, AppConstants.BL_HOME_DUMMY);

        navRecyclerView = findViewById(R.id.navRecyclerView);
        // This second adapter replaces the one set in initData. It reads Realm directly, so a
        // missing menu raises ReLogin here as well.
        try {
            navAdapter = new SideMenuAdapter(HomeActivity.this, RealmUitlity.getSavedStoreHomeResponse().getAppMenu().getListAppMenu());
        } catch (Exception e) {
            AppConstants.SERVICE = true;
            SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
        }
        // A vertical LinearLayoutManager for the side-menu list. The adapter may be null here if
        // building it threw above.
        layoutManager = new LinearLayoutManager(HomeActivity.this);
        navRecyclerView.setLayoutManager(layoutManager);
        navRecyclerView.setAdapter(navAdapter);

        // Swaps the toggle's hamburger for the custom menuBtn, which opens the drawer on click.
        toolBar();

        // In-store-only mode hides the cart icon and badge. setHomeData, setCartCount and update
        // also keep the badge hidden when this flag is set.
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }


        // Drawer callbacks. Opening re-checks that the cached side menu still has entries, and
        // closing runs any navigation left pending by closeDrawer.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                try {
                    // An empty menu list, or any exception such as a null response or menu, raises
                    // a ReLogin notification. The app then treats the cached session as unusable.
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
            public void onDrawerClosed(@NonNull View drawerView) {
                // The launch waits until the drawer has fully closed. gotoClass is reset
                // afterwards so the target opens only once per closeDrawer call.
                if (gotoClass != null) {
                    Utility.gotoActivity(context, gotoClass, finishActivity, new Bundle());
                    gotoClass = null;
                }
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }


        });
        // Every tab, the store drop-down, the cart icon and badge, and the profile strip go to
        // onClick. There setSelectedFragment branches on the view ID.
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

        // Applies the store's main colour to the toolbar and profile strip. A null, empty or
        // unparsable colour leaves the layout's own background, because parse errors are caught.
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
        Log.e("jordan", "frag home 315");
        // Default fragment for the last two branches below. The flag branches replace it through
        // setSelectedFragment. Flags are checked in order: recipes, deals, orders, continue,
        // search, then an "Orders" intent extra.
        selectedFragment = FragmentHome.newInstance();
        if (AppConstants.isReceipe) {
            setSelectedFragment(R.id.layout_recipes);
        } else if (AppConstants.isAbcDeals) {
            setSelectedFragment(R.id.layout_abc_deal);
        } else if (AppConstants.isOrders) {
            setSelectedFragment(R.id.layout_order);
        } else if (AppConstants.isContinue) {
            setSelectedFragment(R.id.layout_search);
            // isContinue is consumed here, so it affects only one creation. isSearch is cleared by
            // onBackPressed instead.
            AppConstants.isContinue = false;
        } else if (AppConstants.isSearch) {
            setSelectedFragment(R.id.layout_search);
        } else if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("Orders")) {
            // Same steps as the orders case of setSelectedFragment, taken when the launching
            // intent carries an "Orders" key.
            selectedFragment = FragmentOrders.newInstance();
            setDefaultImages();
            orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
            applyTint(orderIcon, tvOrder);

            goToFragment("fragOrder");
        } else {
            goToFragment("fragHome");
        }

        Utility.setAppFontWithType(mDrawerLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(HomeActivity.this, tvHome, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, tvSearch, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, tvOrder, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, tvRecipes, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, txt_abc_deal, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, tvFavourite, null, "montserrat_semibold.ttf");


        Log.v("homeactivity:", "before Store/StoreGetHome");
        // The fetch runs only when the launching intent sets call_store_home to true. Its result
        // comes back through StoreGetHomeObserver into update.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("call_store_home")) {
                APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
            }
        }
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);

        // An immediate Play in-app update is started only when one is available and that update
        // type is allowed. The static SHOWN_APPUPDATE flag limits it to one prompt per process,
        // and request code 10001 is matched in onActivityResult.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            Log.e("jordan", "sucess updateinfo");
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Higher version found!
                Log.e("jordan", "Update Availble" + appUpdateInfo.availableVersionCode());
                try {
                    if (!AppConstants.SHOWN_APPUPDATE) {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 10001);
                        AppConstants.SHOWN_APPUPDATE = true;
                    }

                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("jordan", "No Update Availble");
            }
        });

        // The ready-orders result arrives asynchronously through CurbsideReadyOrdersObserver.
        // update uses it to set the order badge and possibly show the pickup popup.
        fetchCurbsideReadyOrders();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 10001 from the update flow is checked. A non-OK result is just logged, and the
        // app carries on.
        if (requestCode == 10001 && resultCode != RESULT_OK) {
            // likely canceled or failed
            Log.e("jordan", "Canclled Update Availble");
        }
    }

    /**
     * Styles the screen from storeGetHomeResponse. It sets the theme colour, builds the side-menu
     * adapter and sets recipe-tab visibility, and it is called from onCreate and again from update
     * when fresh data arrives.
     */
    private void initData() {
        try {
            // Any exception here sets the hard-coded fallback colour, so applyTint and other users
            // of AppConstants.themeColor still have a value. Causes include a null response, a
            // background that is not a GradientDrawable, or an unparsable colour.
            AppConstants.themeColor = storeGetHomeResponse.getMainColor();
            SharedPrefencesSingleton.getInstance(HomeActivity.this).saveThemeColor(AppConstants.themeColor);
            Drawable backgroundDrawable = storeIconDropDown.getBackground();
            ((GradientDrawable) backgroundDrawable).setColor(Color.parseColor(AppConstants.themeColor));


        } catch (Exception e) {
            AppConstants.themeColor = "#eb1c2e";
        }
        try {
            // A null response or menu throws here. That is treated as an expired session, and
            // ReLogin is raised.
            navAdapter = new SideMenuAdapter(HomeActivity.this, storeGetHomeResponse.getAppMenu().getListAppMenu());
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
                // The status bar is restyled only when a non-empty main colour is present.
                Utility.setStatusbar(HomeActivity.this);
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
        // The deals tab is always hidden here, whatever the response holds. It can still be
        // reached through the AppConstants.isAbcDeals start flag.
        layourDeals.setVisibility(View.GONE);

    }

    private void fetchCurbsideReadyOrders() {
        APICallSingleton.getInstance(this).makeCurbsideReadyOrderRequest(this);
    }

    /**
     * The shared observers would otherwise keep calling this destroyed activity. Plugins and the
     * login service started in onCreate are also shut down here.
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
        // From here on, StoreGetHomeObserver payloads are ignored until the next onResume.
        isHomeOnForeGround = false;
        Log.e("jordan", "home onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("jordan", "home onStop");
    }

    /**
     * Adds this activity to the seven shared Observable subjects. update tells them apart with
     * instanceof on the Observable it receives.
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
     * Mirrors addObservers. StoreGetHomeObserver may already have been removed in update after its
     * first response; deleting an observer that is absent has no effect.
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
     * Runs on every onResume and after each fresh store response. It reloads the cached response
     * from Realm, then fills the region flag, cart badge, drawer user header and ad list, and
     * finally calls introView.
     */
    private void setHomeData() {
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        try {
            // The country matches case-insensitively, so "CANADA" also clears ISUSA. A null
            // country sets ISUSA to true, while a null response throws, is caught, and leaves
            // ISUSA unchanged.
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
                // A count of 0 hides the badge and records "0". Any other count is written to the
                // badge and shown unless the app is in-store-only.
                if (customerInfo.getCartItemCount() != 0) {
                    tvCartCount.setText("" + customerInfo.getCartItemCount());

                    Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "" + customerInfo.getCartItemCount());
                    if (AppConstants.InStoreOnly) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setVisibility(View.VISIBLE);
                    }

                } else {
                    Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "0");
                    tvCartCount.setVisibility(View.GONE);
                }
                if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                    // For a logged-in user, a value of 1 shows only the update-profile prompt and
                    // skips the image, name and email below.
                    if (customerInfo.getIsProfileUpdated() == 1) {
                        tvNavUserName.setText("Please update profile");
                    } else {
                        // Glide loads the photo only for a non-empty, valid URL and clears any
                        // tint. Otherwise the placeholder is tinted with the theme colour.
                        if (!TextUtils.isEmpty(customerInfo.getProfileImage()) && URLUtil.isValidUrl(customerInfo.getProfileImage())) {
                            Glide.with(this).load(customerInfo.getProfileImage()).into(imgUserImage);
                            imgUserImage.setColorFilter(null);
                        } else {
                            imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.SRC_ATOP);
                        }
                        // With a first name, the header shows "first last", and the same text
                        // becomes the name property. Without one, the email is shown instead.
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
                // No customer info means no signed-in customer, so the header asks the user to
                // sign in. The cart badge is left as it is in this case.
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
        // Runs even when the response is null, so the intro-or-ads decision happens on every
        // resume.
        introView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isHomeOnForeGround = true;
        setHomeData();
        Log.e("jordan", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    /**
     * Search started through isSearch finishes the activity and clears the flag. On the home tab a
     * second press within 3000 ms sends the user to the launcher. On any other tab, back returns
     * to the home tab.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (AppConstants.isSearch) {
            AppConstants.isSearch = false;
            finish();
        } else if (fragment instanceof FragmentHome) {
            // Example: a press at 0 s sets the flag and shows the toast. A press at 2 s starts the
            // launcher intent; it also re-arms the flag and shows the toast again. A press at 4 s
            // comes after the reset and counts as a first press again.
            if (doubleBackToExitPressedOnce) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "" + getString(R.string.clickbacktoexit), Toast.LENGTH_SHORT).show();
            // Clears the flag after 3000 ms on the main thread, so two presses count as an exit
            // only inside that window.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 3000);
        } else {
            Log.e("jordan", "frag home 652");
            selectedFragment = FragmentHome.newInstance();
            setDefaultImages();
            applyTint(homeIcon, tvHome);

            goToFragment("fragHome");
        }

        return;
    }

    public void setToolBarText(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        return false;
    }


    /**
     * Shows selectedFragment under fragTag, which must be set first. The tag picks the toolbar
     * title and turns the matching tab label black, after applyTint has greyed every label. An
     * unknown tag keeps the current title and label colours but still replaces the fragment.
     */
    public void goToFragment(String fragTag) {
        try {
            if (fragTag.equalsIgnoreCase("fragHome")) {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                toolbarTitle.setText("Home");
                // Only the home tag changes an icon drawable here; other tabs set their own icon
                // in setSelectedFragment before calling this method.
                homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_favorites_active));
                applyTint(homeIcon, tvHome);
                tvHome.setTextColor(getResources().getColor(R.color.black));
            } else {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                if (fragTag.equalsIgnoreCase("fragSearch")) {
                    tvSearch.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Search");
                } else if (fragTag.equalsIgnoreCase("fragOrder")) {
                    tvOrder.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Order");
                } else if (fragTag.equalsIgnoreCase("fragFavourite")) {
                    tvFavourite.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Favorite");
                } else if (fragTag.equalsIgnoreCase("fragReceipe")) {
                    tvRecipes.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Recipes ");
                } else if (fragTag.equalsIgnoreCase("fragAbcdeals")) {
                    txt_abc_deal.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Deals");
                }
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // While the launching intent carries an OrderID, every fragment shown gets all of that
            // intent's extras as its arguments, not only the orders fragment.
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("OrderID") != null) {

                    //Passing the Current Activity intent Extras to the Fragment
                    selectedFragment.setArguments(getIntent().getExtras());
                }
            }
            Log.e("jordan", "frag home 708");
            // Any fragment already tagged fragTag is removed in its own transaction before the
            // replace, so at most one fragment holds that tag.
            Fragment frag = getSupportFragmentManager().findFragmentByTag(fragTag);
            if (frag != null) {
                getSupportFragmentManager().beginTransaction().remove(frag).commitAllowingStateLoss();
            }
            transaction.replace(R.id.frame_layout, selectedFragment, fragTag);

            // The replace uses commit, not commitAllowingStateLoss, so after onSaveInstanceState
            // it throws. Any such exception is printed and swallowed by the catch below.
            transaction.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Any exception from a tab switch is logged with its message and swallowed, so a failed
        // switch leaves the current fragment showing.
        try {
            setSelectedFragment(v.getId());
        } catch (Exception e) {
            Log.e("setSelectedFragment:", e.getMessage() + "");
        }
    }

    /**
     * Resets all six tab icons to their inactive drawables before the chosen tab sets its active
     * one.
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
     * Tab IDs build a new fragment on every tap, even for the current tab, then set icon and tint
     * and call goToFragment. Store, cart and profile IDs open activities instead, and any other ID
     * does nothing.
     */
    public void setSelectedFragment(int id) {
        switch (id) {
            case R.id.layout_favourites: {
                selectedFragment = FragmentFavourites.newInstance();
                setDefaultImages();
                favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.success_tick));
                applyTint(favouriteIcon, tvFavourite);
                goToFragment("fragFavourite");
                break;
            }
            case R.id.layout_search: {
                selectedFragment = FragmentSearch.newInstance();
                setDefaultImages();
                searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_orders_active));
                applyTint(searchIcon, tvSearch);
                goToFragment("fragSearch");
                break;
            }
            case R.id.layout_order: {
                selectedFragment = FragmentOrders.newInstance();
                setDefaultImages();
                orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
                applyTint(orderIcon, tvOrder);

                goToFragment("fragOrder");

                break;
            }
            case R.id.layout_home: {
                Log.e("jordan", "frag home 731");
                selectedFragment = FragmentHome.newInstance();
                setDefaultImages();
                applyTint(homeIcon, tvHome);
                goToFragment("fragHome");
                break;
            }
            case R.id.layout_recipes: {
                selectedFragment = FragmentReceipe.newInstance();
                setDefaultImages();
                recipesIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_search_active));
                applyTint(recipesIcon, tvRecipes);
                goToFragment("fragReceipe");
                break;
            }
            case R.id.layout_abc_deal: {
                selectedFragment = AbcDealsTypeFragment.newInstance();
                setDefaultImages();
                abcDealIcon.setImageDrawable(getResources().getDrawable(R.drawable.abc_deal_active));
                applyTint(abcDealIcon, txt_abc_deal);
                goToFragment("fragAbcdeals");
                break;
            }
            case R.id.layout_store_drop_icon: {
                Utility.gotoActivity(this, StoreDropDown.class, false, new Bundle());
                // The store picker slides down while the current screen stays in place.
                overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;
            }
            case R.id.img_cart:
            case R.id.tv_cart_count: {
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;
            }
            case R.id.profile_short_layout: {
                // Profile taps go through closeDrawer, so ProfileActivity or IntroScreenActivity
                // opens only after the drawer closes. Neither launch finishes this activity.
                if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                    closeDrawer(ProfileActivity.class, false);
                } else {
                    closeDrawer(IntroScreenActivity.class, false);
                }
                break;
            }
        }
    }

    /**
     * Hides the toggle's drawer indicator and the toolbar's navigation icon. The custom menuBtn
     * then opens the drawer, and the status bar is restyled.
     */
    public void toolBar() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        toggle.setDrawerIndicatorEnabled(false);
        toolbar.setNavigationIcon(null);
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
            }
        });


        Utility.setStatusbar(HomeActivity.this);

    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Leaves the target and finish flag for the drawer listener set in onCreate. The listener
     * launches the target once onDrawerClosed fires.
     */
    public void closeDrawer(Class gotoClass, boolean finishActivity) {
        this.gotoClass = gotoClass;
        this.finishActivity = finishActivity;
        mDrawerLayout.closeDrawers();
    }

    /**
     * Clears all six icon tints and greys all six labels. It resets each label's accessibility
     * description to its own text, then marks the chosen one, so a label "X" reads "Selected X".
     * Finally it tints the chosen icon with themeColor in MULTIPLY mode.
     */
    public void applyTint(ImageView imgView, TextView textView) {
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
            // An unparsable theme colour throws here, is caught, and leaves the selected icon
            // untinted.
            imgView.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {

        }

    }

    /**
     * The URL suffix picks the loader: only "gif" or "GIF" takes the GIF path, so a mixed-case
     * ending such as "Gif" takes the static one. A failed load does nothing. A successful one
     * sends a tracking request and opens InAppAd with the ad object.
     */
    private void downloadAdPopup(InAppAdsList adsList) {
        if (!adsList.getAdUrl().endsWith("gif") && !adsList.getAdUrl().endsWith("GIF")) {

            Glide.with(HomeActivity.this)
                    .load(adsList.getAdUrl())
                    .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide run its default failure handling on the
                            // target, and no popup or tracking request follows.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Tracking is sent only once the image is ready, so an ad that never
                            // loads is never reported as viewed.
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, adsList.getAdId(), "A", "V");

                            final Intent intentt = new Intent(HomeActivity.this, InAppAd.class);
                            intentt.putExtra("add", adsList);
                            intentt.putExtra("from_api", true);
                            context.startActivity(intentt);

                            // Returning false lets Glide still place the image into dummy_add_img
                            // as well as open the popup.
                            return false;
                        }
                    })
                    .into(dummy_add_img);

        } else {
            Glide.with(HomeActivity.this)
                    .asGif()
                    .load(adsList.getAdUrl())
                    .listener(new com.bumptech.glide.request.RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Same steps as the static-image path, for a GifDrawable result.
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, adsList.getAdId(), "A", "V");

                            final Intent intentt = new Intent(HomeActivity.this, InAppAd.class);
                            intentt.putExtra("add", adsList);
                            intentt.putExtra("from_api", true);
                            context.startActivity(intentt);

                            return false;
                        }
                    })
                    .into(dummy_add_img);
        }


    }

    /**
     * On the first home load, the tutorial is shown and marked seen, and ads are flagged as viewed
     * so none are requested that time. On later loads, ads are requested only while Utility says
     * none has been viewed.
     */
    public void introView() {
        if (!SharedPrefencesSingleton.getInstance(HomeActivity.this).isHomeLodaed()) {
            SharedPrefencesSingleton.getInstance(HomeActivity.this).setHomeLoaded();
            Utility.gotoActivity(this, IntroTutorialView.class, false, new Bundle());
            Utility.setIsAdViewed(true);
        } else {
            if (!Utility.isIsAdViewed()) {
                // The resulting ad arrives through HomeAddObserver, and update shows it at most
                // once per activity.
                APICallSingleton.getInstance(this).makeAdsGetRequest(this, 1, 0, 0);
            }
        }

    }

    /**
     * Same badge rules as update: a positive count shows unless in-store-only, and zero or a
     * negative count hides the badge. The tracked cart property is updated either way.
     */
    public void setCartCount(int itemCount) {
        if (itemCount > 0) {
            if (AppConstants.InStoreOnly) {
                tvCartCount.setVisibility(View.GONE);
            } else {
                tvCartCount.setVisibility(View.VISIBLE);
            }
            tvCartCount.setText("" + itemCount);
            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "" + itemCount);
        } else {
            tvCartCount.setVisibility(View.GONE);
            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "0");
        }
    }


    /**
     * Notifications may come from any thread, so all handling is posted to the UI thread. The
     * HomeAddObserver check stands apart from the else-if chain below, but the subject types are
     * distinct, so each notification takes one branch.
     */
    @Override
    public void update(Observable obj, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (obj instanceof HomeAddObserver) {
                    // The payload is cast without a check, so this subject must always send an
                    // InAppAdsList.
                    InAppAdsList adsList = (InAppAdsList) arg;
                    if (!isAddShown) {
                        isAddShown = true;
                        Log.e("jordan", "addId:" + adsList.getAdUrl());
                        downloadAdPopup(adsList);
                    }

                }
                if (obj instanceof CartRemoveObserver || obj instanceof CartAddObserver) {
                    CartResponse cartResponse = (CartResponse) arg;
                    // Cart changes are applied only while the saved home response has customer
                    // info. The badge, the Realm home cart count and the product's cart quantity
                    // are updated together.
                    if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                        tvCartCount.setText(cartResponse.getCartItemCount() + "");
                        if (cartResponse.getCartItemCount() > 0) {
                            if (AppConstants.InStoreOnly) {
                                tvCartCount.setVisibility(View.GONE);
                            } else {
                                tvCartCount.setVisibility(View.VISIBLE);
                            }
                            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());
                        } else {
                            tvCartCount.setVisibility(View.GONE);
                            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, cartResponse.getCartItemCount() + "");
                        }
                        RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                        RealmUitlity.updateCartValueInProductDetailFromRealm(cartResponse.getpID(), cartResponse.getQuantity());
                    }
                } else if (obj instanceof ErrorObserver) {
                    // An error notification only dismisses the progress dialog, passing false and
                    // an empty message.
                    Utility.showORHideDialog(false, "");
                } else if (obj instanceof StoreGetHomeObserver) {
                    Log.e("jordan", "isHomeOnForeGround:" + isHomeOnForeGround);

                    // This return leaves the Runnable. A response that arrives while paused, or
                    // when no response was ever loaded, is dropped without touching the screen.
                    if (storeGetHomeResponse == null || !isHomeOnForeGround)
                        return;

                    // Takes the fresh payload and re-runs initData and setHomeData on it.
                    // setHomeData then reloads from Realm, so it shows what RealmUitlity has
                    // saved.
                    storeGetHomeResponse = (StoreGetHomeResponse) arg;
                    Log.e("jordan", "Home response in Homne");
                    initData();
                    setHomeData();

                    Log.v("HomeFragment", "activity Product/ProductGetList");
                    Log.e("observer", "Raised HomeFragmentRefreshObserver:");
                    // Tells the home fragment to refresh, sending a null payload.
                    HomeFragmentRefreshObserver.getSharedInstance().raiseNotification(null);

                    // Unsubscribes after the first accepted response, so later store-home
                    // notifications no longer reach this activity.
                    StoreGetHomeObserver.getSharedInstance().deleteObserver(HomeActivity.this);
                } else if (obj instanceof CurbsideReadyOrdersObserver) {

                    CurbsideReadyOrdersResponse curbsideReadyOrdersResponse = (CurbsideReadyOrdersResponse) arg;
                    // The ready-orders badge shows the pickup count when it is positive and is
                    // hidden otherwise.
                    if (curbsideReadyOrdersResponse.getPickupOrderCount() > 0) {
                        tv_order_ready_count.setVisibility(View.VISIBLE);
                        tv_order_ready_count.setText("" + curbsideReadyOrdersResponse.getPickupOrderCount());
                    } else {
                        tv_order_ready_count.setVisibility(View.GONE);
                    }

                    // The pickup popup opens at most once per process, because the static flag is
                    // set first, and only when the response lists at least one order.
                    if (!AppConstants.FETCHED_CURBSIDE_READY_ORDERS && curbsideReadyOrdersResponse.getCSOrderList().size() != 0) {

                        FragmentManager fragmentManager = getSupportFragmentManager();
                        AppConstants.FETCHED_CURBSIDE_READY_ORDERS = true;
                        // Any dialog tagged fragment_edit_name is removed. The new non-cancelable
                        // popup is then added under tag fragment_edit_ratng with the whole
                        // response in its arguments.
                        Fragment prev2 = fragmentManager.findFragmentByTag("fragment_edit_name");
                        if (prev2 != null) {
                            fragmentManager.beginTransaction().remove(prev2).commitAllowingStateLoss();
                        }

                        Bundle args = new Bundle();
                        args.putParcelable("Curb_Orders", curbsideReadyOrdersResponse);
                        CurbsideImherePopup fragment = new CurbsideImherePopup();
                        fragment.setArguments(args);
                        fragment.setCancelable(false);
                        fragmentManager.beginTransaction().add(fragment, "fragment_edit_ratng").commitAllowingStateLoss();

                    }

                }
            }
        });

    }
}
