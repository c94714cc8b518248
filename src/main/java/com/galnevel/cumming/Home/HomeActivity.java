/*
 * Main tabbed screen that hosts a navigation drawer, a bottom tab bar and a single frame that
 * shows one tab fragment at a time. onCreate reads the store home response cached in Realm, themes
 * the toolbar with its main color, and builds the side menu from it. It then picks the starting
 * tab from AppConstants flags or intent extras, and starts the store-home, curbside-order and
 * in-app-update requests. Those results arrive later through the shared observers registered in
 * addObservers, and update() moves them onto the UI thread. onResume reloads the cached response
 * through setHomeData, which ends in introView to show the tutorial or ask for an ad. onDestroy
 * removes every observer that addObservers registered.
 */
package com.galnevel.cumming.Home;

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
import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.AbcDeals.AbcDealsTypeFragment;
import com.galnevel.cumming.Favourites.FragmentFavourites;
import com.galnevel.cumming.IntroScreen.IntroScreenActivity;
import com.galnevel.cumming.Observers.CartAddObserver;
import com.galnevel.cumming.Observers.CartRemoveObserver;
import com.galnevel.cumming.Observers.CurbsideReadyOrdersObserver;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.HomeAddObserver;
import com.galnevel.cumming.Observers.ImHereResponseInHomeObserver;
import com.galnevel.cumming.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.cumming.Observers.SessionExpiryObserver;
import com.galnevel.cumming.Observers.StoreGetHomeObserver;
import com.galnevel.cumming.Orders.CurbsideImherePopup;
import com.galnevel.cumming.Orders.FragmentOrders;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.cumming.Profile.ProfileActivity;
import com.galnevel.cumming.Receipe.FragmentReceipe;
import com.galnevel.cumming.Search.FragmentSearch;
import com.galnevel.cumming.ShoppingCart.ShoppingCartActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, Observer {

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.btn_menu)
    ImageView menuBtn;

    /**
     * Created in onCreate before toolBar() runs, because toolBar() switches off its drawer
     * indicator and would fail on a null toggle.
     */
    ActionBarDrawerToggle toggle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;


    @BindView(R.id.img_cart)
    ImageView cartBtn;

    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.profile_short_layout)
    RelativeLayout profileShortLayout;


    @BindView(R.id.img_abc_deal_icon)
    ImageView abcDealIcon;

    @BindView(R.id.img_home_icon)
    ImageView homeIcon;

    @BindView(R.id.img_favourite_icon)
    ImageView favouriteIcon;

    @BindView(R.id.img_search_icon)
    ImageView searchIcon;

    @BindView(R.id.img_order_icon)
    ImageView orderIcon;

    @BindView(R.id.img_recipes_icon)
    ImageView recipesIcon;

    @BindView(R.id.app_store_logo)
    ImageView imgStoreLogo;

    @BindView(R.id.app_logo)
    ImageView imgUserImage;


    @BindView(R.id.layout_store_drop_icon)
    RelativeLayout storeIconDropDown;

    @BindView(R.id.tv_nav_user_name)
    TextView tvNavUserName;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.txt_search)
    TextView tvSearch;

    @BindView(R.id.txt_favourite)
    TextView tvFavourite;

    @BindView(R.id.txt_home)
    TextView tvHome;

    @BindView(R.id.txt_order)
    TextView tvOrder;

    @BindView(R.id.txt_recipes)
    TextView tvRecipes;

    @BindView(R.id.txt_abc_deal)
    TextView txt_abc_deal;

    @BindView(R.id.tv_powered_by)
    TextView tvPoweredBy;

    @BindView(R.id.navRecyclerView)
    RecyclerView navRecyclerView;
    RecyclerView.Adapter navAdapter;
    LinearLayoutManager layoutManager;

    @BindView(R.id.layout_home)
    LinearLayout homeFragment;

    @BindView(R.id.layout_abc_deal)
    LinearLayout layourDeals;

    @BindView(R.id.layout_favourites)
    LinearLayout favouritesFragment;

    @BindView(R.id.layout_order)
    LinearLayout orderFragment;

    @BindView(R.id.layout_search)
    LinearLayout searchFragment;

    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;

    @BindView(R.id.layout_recipes)
    LinearLayout RecipesFragment;

    @BindView(R.id.version_tv)
    TextView version_tv;

    @BindView(R.id.tv_order_ready_count)
    TextView tv_order_ready_count;

    /**
     * The fragment that goToFragment puts into frame_layout; every caller assigns a new instance
     * here before calling goToFragment.
     */
    Fragment selectedFragment = null;
    /**
     * Cached copy read from Realm in onCreate and on each resume; a StoreGetHomeObserver result
     * can also replace it briefly before setHomeData reads Realm again.
     */
    StoreGetHomeResponse storeGetHomeResponse;

    Realm mRealm;

    Toolbar toolbar;
    List<InAppAdsList> AdsList = null;
    /**
     * Set by the first HomeAddObserver notification, so each activity instance opens at most one
     * ad popup, even if the image load later fails.
     */
    private boolean isAddShown;
    /**
     * True only between onResume and onPause; update() applies a store-home response only while
     * this is true.
     */
    private boolean isHomeOnForeGround;
    /**
     * Armed by the first back press on the Home tab and cleared by a Handler 3000 ms later, which
     * gives the double-press-to-exit window.
     */
    boolean doubleBackToExitPressedOnce = false;
    Context context;

    /**
     * Destination queued by closeDrawer and launched from onDrawerClosed, so the new activity
     * starts only after the drawer has finished closing.
     */
    Class gotoClass;

    /**
     * Passed with gotoClass to Utility.gotoActivity when the drawer closes.
     */
    boolean finishActivity;
    /**
     * Target view for downloadAdPopup's Glide loads; the ad activity is opened from the load
     * listener once the image is ready.
     */
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every @BindView field stays null until ButterKnife.bind below, so the bound views may
        // only be touched after that call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        ButterKnife.bind(this);
        menuBtn.setVisibility(View.VISIBLE);
        menuBtn.setContentDescription("Menu");
        cartBtn.setContentDescription("Cart");

        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(getLocalClassName(), new Bundle());



        AppConstants.SERVICE = true;
        mRealm = Realm.getDefaultInstance();
        // Must be read before initData, which takes the theme color, side menu and recipe-tab
        // visibility from this field; it is null when nothing is cached.
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();

        String forterDeviceId = ForterIntegrationUtils.getDeviceUID(this);
        Log.e("jdoe","forterDeviceId:"+forterDeviceId);



        // Resets shared static state so that each new home screen starts from the first event with
        // no leftover list response.
        AppConstants.eventPosition = 0;
        AppConstants.listResponse = null;
        version_tv.setText("Version " + AppConstants.versionName);
        // Records the current store id as a profile property, using an empty-string prefix to turn
        // the number into text.
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_STORE_ID, "" + SharedPrefencesSingleton.getInstance(this).getStoreId());

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("jdoe","Home Came");

        // Runs before the drawer, toggle and click listeners exist, so it only touches views that
        // ButterKnife has already bound.
        initData();
        storeIconDropDown.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("Home");


        // A failure to start the login service is only logged, so the home screen still opens.
        try {
            Utility.loginServiceStart(this);
        } catch (Exception ex) {
            Log.e("jdoe","service start failed:"+ex.toString());
        }


        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties drawer state to the toolbar; toolBar() later hides its indicator so that
        // only the custom menu button opens the drawer.
        toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        final GsonBuilder gsonBuilder = new GsonBuilder();
        final Gson gson = gsonBuilder.create();


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        addObservers();
        Utility.addBlueconicScreenName(this, AppConstants.BL_HOME_DUMMY);

        // Looks up the same view that ButterKnife bound; the adapter built below replaces the one
        // initData set.
        navRecyclerView = findViewById(R.id.navRecyclerView);

        // A missing cached response or app menu leaves the adapter unset here; initData already
        // raised the re-login for that case.
        try {
            navAdapter = new SideMenuAdapter(this, RealmUitlity.getSavedStoreHomeResponse().getAppMenu().getListAppMenu());
        } catch (Exception e) {
        }
        // If the adapter could not be built, navAdapter keeps whatever initData left in it, which
        // is null when the cached menu was missing.
        layoutManager = new LinearLayoutManager(this);
        navRecyclerView.setLayoutManager(layoutManager);
        navRecyclerView.setAdapter(navAdapter);
        toolBar();

        // In-store-only mode hides the cart entry points; setHomeData, setCartCount and update()
        // also keep the badge hidden in that mode.
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        // Opening the drawer checks the cached menu again; closing it launches any destination
        // that closeDrawer queued.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                try {
                    // An empty menu list, or any exception such as no cached response or no app
                    // menu, raises a ReLogin notification on SessionExpiryObserver.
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
                // Cleared after launching, so a later close with nothing queued does not start the
                // same activity again.
                if (gotoClass != null) {
                    Utility.gotoActivity(context, gotoClass,finishActivity,new Bundle());
                    gotoClass=null;

                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // Every tab layout and toolbar target sends its click to onClick, which passes the view id
        // on to setSelectedFragment.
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


        // The resource color is kept as the default; a valid store color such as "#1A73E8"
        // replaces it, while a malformed one makes Color.parseColor throw and the catch leaves the
        // default in place.
        int vividColor = getResources().getColor(R.color.vivid_color);
        try {
            String storeColor = RealmUitlity.getSavedStoreHomeResponse().getMainColor();
            if (storeColor != null && !TextUtils.isEmpty(storeColor)) {
                vividColor = Color.parseColor(storeColor);
                toolbarLayout.setBackgroundColor(vividColor);
                profileShortLayout.setBackgroundColor(vividColor);

            }
        } catch (Exception e) {
        }

        Log.e("jdoe","frag home 315");

        // Default tab is Home; the first flag that is true wins, checked in the order recipes,
        // deals, orders, continue, search, then the "Orders" intent extra. Only isContinue is
        // reset here, so the other flags keep their value for the next home screen.
        selectedFragment = FragmentHome.newInstance();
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
            // Same steps as the layout_order case in setSelectedFragment, used when the intent
            // carries an "Orders" extra.
            selectedFragment = FragmentOrders.newInstance();
            setDefaultImages();
            orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
            applyTint(orderIcon, tvOrder);
            goToFragment("fragOrder");
        } else {
            goToFragment("fragHome");
        }

        Utility.setAppFontWithType(mDrawerLayout, AppConstants.AppFont_Semi_Bold);

        Utility.setFont(this,tvHome,null,"montserrat_semibold.ttf");
        Utility.setFont(this,tvSearch,null,"montserrat_semibold.ttf");
        Utility.setFont(this,tvOrder,null,"montserrat_semibold.ttf");
        Utility.setFont(this,tvRecipes,null,"montserrat_semibold.ttf");
        Utility.setFont(this,txt_abc_deal,null,"montserrat_semibold.ttf");
        Utility.setFont(this,tvFavourite,null,"montserrat_semibold.ttf");

        Log.v("homeactivity:","before Store/StoreGetHome");
        // A true "call_store_home" extra asks for a fresh store home; the response returns through
        // StoreGetHomeObserver and is handled in update().
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("call_store_home")) {
                APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
            }
        }

        // Asks Play for update info; an immediate update that is allowed starts the update flow
        // with request code 10001. The static SHOWN_APPUPDATE flag limits that flow to once per
        // process.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            Log.e("jdoe","sucess updateinfo");
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                Log.e("jdoe","Update Availble"+appUpdateInfo.availableVersionCode());
                try {
                    if(!AppConstants.SHOWN_APPUPDATE) {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 10001);
                        AppConstants.SHOWN_APPUPDATE=true;
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("jdoe", "No Update Availble");
            }
        });

        fetchCurbsideReadyOrders();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the update flow started in onCreate uses request code 10001; any result other than
        // RESULT_OK is only logged, and nothing else happens.
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
            } else {
                Log.e("jdoe", "Canclled Update Availble");
            }
        }
    }

    /**
     * Applies storeGetHomeResponse to the theme, side menu and tabs. onCreate calls it, and so
     * does update() after a fresh store-home response.
     */
    private void initData() {
        // The color is saved to preferences before it is parsed. If parsing fails, or the
        // drop-down background is not a GradientDrawable, themeColor falls back to "#eb1c2e",
        // while the saved preference keeps the value from the response.
        try {
            AppConstants.themeColor = storeGetHomeResponse.getMainColor();
            SharedPrefencesSingleton.getInstance(this).saveThemeColor(AppConstants.themeColor);
            GradientDrawable gradientDrawable = (GradientDrawable) storeIconDropDown.getBackground();
            gradientDrawable.setColor(Color.parseColor(AppConstants.themeColor));
        } catch (Exception ex) {
            AppConstants.themeColor = "#eb1c2e";
        }

        // A null response or a missing app menu raises ReLogin through SessionExpiryObserver.
        try {
            navAdapter = new SideMenuAdapter(this, storeGetHomeResponse.getAppMenu().getListAppMenu());
            navRecyclerView.setAdapter(navAdapter);
        } catch (Exception e) {
            AppConstants.SERVICE = true;
            SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
        }

        // The status bar is restyled only when a store color exists and parses; otherwise the
        // toolbar keeps its resource color.
        int vividColor = getResources().getColor(R.color.vivid_color);
        try {
            String storeColor = storeGetHomeResponse.getMainColor();
            if (storeColor != null && !TextUtils.isEmpty(storeColor)) {
                vividColor = Color.parseColor(storeColor);
                toolbarLayout.setBackgroundColor(vividColor);
                Utility.setStatusbar(this);
                profileShortLayout.setBackgroundColor(vividColor);

            }
        } catch (Exception e) {
        }

        // A null storeGetHomeResponse hides the recipes tab.
        if (storeGetHomeResponse != null && storeGetHomeResponse.isRecipeAvailable()) {
            RecipesFragment.setVisibility(View.VISIBLE);
        } else {
            RecipesFragment.setVisibility(View.GONE);
        }
        // The deals tab is always hidden here, but setSelectedFragment can still open its fragment
        // when AppConstants.isAbcDeals is set.
        layourDeals.setVisibility(View.GONE);
    }

    private void fetchCurbsideReadyOrders() {
        APICallSingleton.getInstance(this).makeCurbsideReadyOrderRequest(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // java.util.Observable keeps a reference to every registered observer, so the singletons
        // would keep notifying this destroyed activity unless it deregisters here.
        deleteObservers();
        Utility.destroyPlugins();
        Utility.loginServiceStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops update() from applying store-home responses while the screen is not in front.
        isHomeOnForeGround=false;
        Log.e("jdoe","home onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("jdoe","home onStop");
    }

    /**
     * Registered once in onCreate; update() may remove the StoreGetHomeObserver registration
     * early, and deleteObserver on an observer already removed has no effect.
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

    private void setHomeData() {
        // Read again from Realm on every resume so that changes saved by other screens show up
        // here.
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        // "Canada" in any letter case sets ISUSA to false, and any other country, including null,
        // sets it to true. A null response throws here; the exception is printed and ISUSA keeps
        // its old value.
        try {
            if (storeGetHomeResponse.getCountry() != null && storeGetHomeResponse.getCountry().equalsIgnoreCase("Canada")) {
                AppConstants.ISUSA = false;
            } else {
                AppConstants.ISUSA = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if(storeGetHomeResponse!=null) {
            if (storeGetHomeResponse.getCustomerInfo() != null) {
                CustomerInfo customerInfo = storeGetHomeResponse.getCustomerInfo();
                // A count of 0 hides the badge and reports "0"; for example, 4 items shows "4"
                // unless in-store-only mode hides the badge.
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
                    // A value of 1 shows only the update-profile prompt and skips the photo and
                    // name below.
                    if (customerInfo.getIsProfileUpdated() == 1) {
                        tvNavUserName.setText("Please update profile");
                    } else {
                        // Only a non-empty, valid URL is loaded, and the color filter is cleared
                        // so the photo is not tinted; otherwise the placeholder is tinted with the
                        // theme color.
                        if (!TextUtils.isEmpty(customerInfo.getProfileImage()) && URLUtil.isValidUrl(customerInfo.getProfileImage())) {
                            Glide.with(this).load(customerInfo.getProfileImage()).into(imgUserImage);
                            imgUserImage.setColorFilter(null);
                        } else {
                            imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.SRC_ATOP);
                        }

                        // Shows the full name when a first name exists and the email otherwise;
                        // the email is reported as a profile property in both cases.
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
                // No customer info in the response shows the sign-in prompt.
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
        // Runs even when no response is cached, so the tutorial and ad logic does not depend on
        // the store data.
        introView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isHomeOnForeGround=true;
        setHomeData();
        Log.e("jdoe","onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Returning false leaves the menu item unselected; this method takes no other action.
        return false;
    }


    @Override
    public void onBackPressed() {
        // Holds whatever fragment is currently in frame_layout, not only the search tab.
        Fragment searchFragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // With isSearch set, back clears the flag and finishes this activity instead of switching
        // tabs.
        if (AppConstants.isSearch) {
            AppConstants.isSearch = false;
            finish();
        } else if (searchFragment instanceof FragmentHome) {
            // A second press within 3000 ms of the first sends the user to the launcher through
            // ACTION_MAIN with CATEGORY_HOME. This activity is not finished, and each press shows
            // the toast and arms the flag again.
            if (doubleBackToExitPressedOnce) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "" + getString(R.string.clickbacktoexit), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 3000);
        } else {
            // Back from any tab other than Home returns to the Home tab instead of leaving.
            Log.e("jdoe","frag home 652");

            selectedFragment = FragmentHome.newInstance();
            setDefaultImages();
            applyTint(homeIcon, tvHome);
            goToFragment("fragHome");


        }
    }

    public void setToolBarText(String toolbarText) {
        toolbarTitle.setText(toolbarText);
    }


    /**
     * Sets the toolbar title and the active tab label, then replaces frame_layout with
     * selectedFragment under fragmentTag. Any exception is only printed; by then the title and
     * label may already have changed.
     */
    public void goToFragment(String fragmentTag) {

        try {
            if (fragmentTag.equalsIgnoreCase("fragHome")) {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);

                toolbarTitle.setText("Home");
                homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_favorites_active));
                applyTint(homeIcon, tvHome);
                // Runs after applyTint, which greys every label, so the Home label ends up black;
                // the other branches do the same for their own labels.
                tvHome.setTextColor(getResources().getColor(R.color.black));
            }else{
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

            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            // When the intent carries an "OrderID", the whole intent extras bundle becomes the
            // arguments of whichever fragment is being shown, on every tab switch.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("OrderID") != null) {
                selectedFragment.setArguments(getIntent().getExtras());
            }

            Log.e("jdoe","frag home 708");

            // An existing fragment with the same tag is removed in its own transaction, committed
            // before the replace transaction below.
            Fragment frag = getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if(frag!=null){
                getSupportFragmentManager().beginTransaction().remove(frag).commitAllowingStateLoss();
            }


            t.replace(R.id.frame_layout, selectedFragment, fragmentTag);
            // A plain commit after the state is saved throws IllegalStateException; the catch
            // below prints it and the frame is not changed.
            t.commit();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {

        try {
            // Ids that match no case fall to the default branch and do nothing; exceptions are
            // logged with their message.
            setSelectedFragment(v.getId());
        } catch (Exception e) {
            Log.e("setSelectedFragment:", e.getMessage() + "");
        }
    }


    /**
     * Resets every tab icon to its inactive drawable so that only the tab chosen next shows an
     * active one.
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
     * Each tab case builds a new fragment, resets the icons, sets the active drawable, tints it
     * with applyTint, and calls goToFragment with that tab's tag. The other ids open activities
     * instead.
     */
    public void setSelectedFragment(int id) {
        switch (id) {
            case R.id.layout_home:
                Log.e("jdoe","frag home 731");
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
            case R.id.layout_recipes:
                selectedFragment = FragmentReceipe.newInstance();
                setDefaultImages();
                recipesIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_search_active));
                applyTint(recipesIcon, tvRecipes);
                goToFragment("fragReceipe");
                break;
            case R.id.layout_favourites:
                selectedFragment = FragmentFavourites.newInstance();
                setDefaultImages();
                favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.success_tick));
                applyTint(favouriteIcon, tvFavourite);
                goToFragment("fragFavourite");
                break;
            case R.id.layout_abc_deal:
                selectedFragment = AbcDealsTypeFragment.newInstance();
                setDefaultImages();
                abcDealIcon.setImageDrawable(getResources().getDrawable(R.drawable.abc_deal_active));
                applyTint(abcDealIcon,txt_abc_deal);
                goToFragment("fragAbcdeals");
                break;
            case R.id.layout_store_drop_icon:
                // Opens the store picker with a slide-down entry animation and keeps this
                // activity.
                Utility.gotoActivity(this, StoreDropDown.class,false,new Bundle());
                overridePendingTransition(R.anim.store_popup_slide_down,R.anim.stay);

                break;
            case R.id.profile_short_layout:
                // Goes through closeDrawer, so the profile or intro screen opens only after the
                // drawer closes; logged-in users get ProfileActivity and others get
                // IntroScreenActivity.
                if(SharedPrefencesSingleton.getInstance(HomeActivity.this).getUserLoggedIn()) {
                    closeDrawer(ProfileActivity.class,false);
                }else{
                    closeDrawer(IntroScreenActivity.class,false);
                }
                break;
            case R.id.img_cart:
            // The cart icon and the count badge both open the shopping cart.
            case R.id.tv_cart_count:
                Utility.gotoActivity(this, ShoppingCartActivity.class,false,new Bundle());
                break;
            default:
                break;
        }
    }

    /**
     * Needs toggle and toolbar from onCreate; it hides the toggle's indicator and the toolbar's
     * navigation icon so that only menuBtn opens the drawer.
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
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Only queues the destination; the launch happens in the onDrawerClosed listener set in
     * onCreate, which then clears gotoClass.
     */
    public void closeDrawer(Class cls,boolean finish) {
        gotoClass =cls;
        finishActivity=finish;
        mDrawerLayout.closeDrawers();
    }

    /**
     * Clears every tab's tint, greys every label and resets its content description, then marks
     * the given label as "Selected …" for screen readers. The given icon is tinted with the theme
     * color; if that color does not parse, the icon stays untinted.
     */
    public void applyTint(ImageView iconImage, TextView textView) {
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
        textView.setContentDescription("Selected " +textView.getText().toString());
        try {
            iconImage.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.MULTIPLY);
        } catch (Exception ex) {

        }
    }

    /**
     * URLs ending in "gif" or "GIF" are decoded as animated GIFs, and any other ending, such as
     * "Gif", goes through the plain drawable branch. When the image is ready, an ad track request
     * is sent with "A" and "V", and InAppAd opens with the ad and from_api=true. A failed load
     * does nothing, so no popup appears.
     */
    private void downloadAdPopup(final InAppAdsList adsList) {

        if (adsList.getAdUrl().endsWith("gif") || adsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this)
                    .asGif()
                    .load(adsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context)
                                    .promotionAdTrackRequest(context, adsList.getAdId(), "A", "V");
                            Intent intent = new Intent(HomeActivity.this, InAppAd.class);
                            intent.putExtra("add", adsList);
                            intent.putExtra("from_api", true);
                            context.startActivity(intent);
                            // Returning false lets Glide still set the loaded image into
                            // dummy_add_img.
                            return false;
                        }
                    })
                    .into(dummy_add_img);

        } else {
            Glide.with(this).load(adsList.getAdUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    APICallSingleton.getInstance(context)
                            .promotionAdTrackRequest(context, adsList.getAdId(), "A", "V");
                    Intent intent = new Intent(HomeActivity.this, InAppAd.class);
                    intent.putExtra("add", adsList);
                    intent.putExtra("from_api", true);
                    context.startActivity(intent);
                    return false;
                }
            }).into(dummy_add_img);
        }
    }

    /**
     * On the first home load it shows the tutorial and marks the ad as viewed, so no ad is
     * requested then. Later loads request ads only while no ad has been viewed, and the result
     * comes back through HomeAddObserver.
     */
    public void introView() {
        if (!SharedPrefencesSingleton.getInstance(HomeActivity.this).isHomeLodaed()) {
            SharedPrefencesSingleton.getInstance(HomeActivity.this).setHomeLoaded();
            Utility.gotoActivity(this, IntroTutorialView.class,false,new Bundle());
            Utility.setIsAdViewed(true);
        } else {
            if (!Utility.isIsAdViewed()) {

                APICallSingleton.getInstance(this).makeAdsGetRequest(this, 1, 0, 0);
            }
        }
    }


    /**
     * Same badge rules as setHomeData: a count of 0 or less hides the badge and reports "0"; for
     * example, 3 shows "3" unless in-store-only mode hides the badge.
     */
    public void setCartCount(int count) {
        if (count > 0) {
            if (AppConstants.InStoreOnly) {
                tvCartCount.setVisibility(View.GONE);
            } else {
                tvCartCount.setVisibility(View.VISIBLE);
            }
            tvCartCount.setText("" + count);
            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "" + count);
        } else {
            tvCartCount.setVisibility(View.GONE);
            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "0");
        }

    }

    @Override
    public void update(Observable o, final Object arg) {
        // Observers may notify from background threads, so all view updates run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This check stands apart from the chain below, so an ad notification is checked
                // on its own; only the first one per activity instance opens a popup.
                if (o instanceof HomeAddObserver) {
                    final InAppAdsList addObject = (InAppAdsList) arg;
                    if (!isAddShown) {
                        isAddShown = true;
                        Log.e("jdoe", "addId:" + addObject.getAdUrl());
                        downloadAdPopup(addObject);
                    }
                }
                if(o instanceof CartRemoveObserver || o instanceof CartAddObserver){

                    CartResponse cartResponse = (CartResponse) arg ;
                    // The badge changes only when the cached response has customer info. The new
                    // count is also written to Realm, so the next setHomeData shows the same
                    // value.
                    if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo()!=null) {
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
                        // Also stores the changed product's quantity in Realm so that product
                        // detail screens match the cart.
                        RealmUitlity.updateCartValueInProductDetailFromRealm(cartResponse.getpID(), cartResponse.getQuantity());

                    }
                }
                else if(o instanceof ErrorObserver){
                    // Any error notification hides the progress dialog.
                    Utility.showORHideDialog(false,"");
                }
                else if ( o instanceof StoreGetHomeObserver) {
                    Log.e("jdoe","isHomeOnForeGround:"+isHomeOnForeGround);
                    // The response is applied only when a cached response already exists and the
                    // screen is in front. Otherwise it is ignored, and the registration stays for
                    // a later response.
                    if(storeGetHomeResponse!=null) {
                        if (storeGetHomeResponse != null && isHomeOnForeGround) {
                            storeGetHomeResponse = (StoreGetHomeResponse) arg;
                            Log.e("jdoe", "Home response in Homne");
                            // initData uses the response just received, while setHomeData reads
                            // Realm again and replaces storeGetHomeResponse with the cached copy.
                            initData();
                            setHomeData();
                            Log.v("HomeFragment", "activity Product/ProductGetList");

                            Log.e("observer", "Raised HomeFragmentRefreshObserver:");

                            HomeFragmentRefreshObserver.getSharedInstance().raiseNotification(null);

                            // Deregisters after the first response it applies, so later store-home
                            // responses are ignored for the rest of this activity's life.
                            StoreGetHomeObserver.getSharedInstance().deleteObserver(HomeActivity.this);
                        }
                    }
                } else if (o instanceof CurbsideReadyOrdersObserver) {
                    final CurbsideReadyOrdersResponse response = (CurbsideReadyOrdersResponse) arg;
                    // A positive pickup count shows the ready-order badge, for example "2"; zero
                    // hides it.
                    if (response.getPickupOrderCount() > 0) {
                        tv_order_ready_count.setVisibility(View.VISIBLE);
                        tv_order_ready_count.setText("" + response.getPickupOrderCount());
                    } else {
                        tv_order_ready_count.setVisibility(View.GONE);
                    }
                    // The popup opens only when the order list is non-empty, at most once per
                    // process because of the static flag. It is not cancelable, and a fragment
                    // tagged "fragment_edit_name" is removed first.
                    if (!AppConstants.FETCHED_CURBSIDE_READY_ORDERS && response.getCSOrderList().size() != 0) {
                        FragmentManager manager = getSupportFragmentManager();
                        AppConstants.FETCHED_CURBSIDE_READY_ORDERS = true;
                        Fragment frag = manager.findFragmentByTag("fragment_edit_name");
                        if (frag != null) {
                            manager.beginTransaction().remove(frag).commitAllowingStateLoss();
                        }

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("Curb_Orders", response);
                        CurbsideImherePopup curbsideImherePopup = new CurbsideImherePopup();
                        curbsideImherePopup.setArguments(bundle);
                        curbsideImherePopup.setCancelable(false);
                        manager.beginTransaction().add(curbsideImherePopup, "fragment_edit_ratng").commitAllowingStateLoss();
                    }
                } else if (o instanceof ImHereResponseInHomeObserver) {
                }


            }
        });
    }


}
