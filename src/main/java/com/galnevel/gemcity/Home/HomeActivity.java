/*
 * Runs the main screen of the app. It swaps one fragment per bottom tab into frame_layout, themes
 * a side drawer and toolbar from the store-home response saved in Realm, and keeps the cart badge,
 * ready-order badge and drawer profile header up to date from shared observables. onCreate reads
 * the saved response, themes the views through initData, registers observers, picks the first tab
 * from AppConstants flags or intent extras, then fires the store-home, app-update and curbside
 * requests. onResume runs setHomeData, which ends in introView; that either shows the tutorial
 * once or requests ads, and an ad reply comes back through update. Drawer targets are stored by
 * closeDrawer and started in onDrawerClosed. Observers are added in onCreate and removed in
 * onDestroy.
 */
package com.galnevel.gemcity.Home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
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
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.AbcDeals.AbcDealsTypeFragment;
import com.galnevel.gemcity.Favourites.FragmentFavourites;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Observers.CartAddObserver;
import com.galnevel.gemcity.Observers.CartRemoveObserver;
import com.galnevel.gemcity.Observers.CurbsideReadyOrdersObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.HomeAddObserver;
import com.galnevel.gemcity.Observers.ImHereResponseInHomeObserver;
import com.galnevel.gemcity.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.gemcity.Observers.SessionExpiryObserver;
import com.galnevel.gemcity.Observers.StoreGetHomeObserver;
import com.galnevel.gemcity.Orders.CurbsideImherePopup;
import com.galnevel.gemcity.Orders.FragmentOrders;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Profile.ProfileActivity;
import com.galnevel.gemcity.Receipe.FragmentReceipe;
import com.galnevel.gemcity.Search.FragmentSearch;
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the click listener for every tab and header view, as the NavigationView listener, and
 * as an Observer of seven shared singletons, all of whose callbacks come into update.
 */
@SuppressLint("NonConstantResourceId")
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, Observer {
    @BindView(R.id.layout_home)
    LinearLayout homeFragment;
    @BindView(R.id.img_home_icon)
    ImageView homeIcon;
    @BindView(R.id.txt_home)
    TextView tvHome;
    @BindView(R.id.layout_search)
    LinearLayout searchFragment;
    @BindView(R.id.img_search_icon)
    ImageView searchIcon;
    @BindView(R.id.txt_search)
    TextView tvSearch;
    @BindView(R.id.layout_order)
    LinearLayout orderFragment;
    @BindView(R.id.img_order_icon)
    ImageView orderIcon;
    @BindView(R.id.txt_order)
    TextView tvOrder;
    @BindView(R.id.layout_favourites)
    LinearLayout favouritesFragment;
    @BindView(R.id.img_favourite_icon)
    ImageView favouriteIcon;
    @BindView(R.id.txt_favourite)
    TextView tvFavourite;
    @BindView(R.id.layout_recipes)
    LinearLayout RecipesFragment;
    @BindView(R.id.img_recipes_icon)
    ImageView recipesIcon;
    @BindView(R.id.txt_recipes)
    TextView tvRecipes;
    @BindView(R.id.layout_abc_deal)
    LinearLayout layourDeals;
    @BindView(R.id.img_abc_deal_icon)
    ImageView abcDealIcon;
    @BindView(R.id.txt_abc_deal)
    TextView txt_abc_deal;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.navRecyclerView)
    RecyclerView navRecyclerView;
    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;
    @BindView(R.id.app_store_logo)
    ImageView imgStoreLogo;
    @BindView(R.id.app_logo)
    ImageView imgUserImage;
    @BindView(R.id.tv_nav_user_name)
    TextView tvNavUserName;
    @BindView(R.id.btn_menu)
    ImageView menuBtn;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_powered_by)
    TextView tvPoweredBy;

    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.layout_store_drop_icon)
    RelativeLayout storeIconDropDown;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    @BindView(R.id.tv_order_ready_count)
    TextView tv_order_ready_count;

    ActionBarDrawerToggle toggle;
    Toolbar toolbar;
    /**
     * Read from Realm in onCreate and setHomeData and replaced by store-home observer data; it may
     * be null, which initData and setHomeData check before use.
     */
    StoreGetHomeResponse storeGetHomeResponse;
    LinearLayoutManager layoutManager;
    RecyclerView.Adapter navAdapter;
    Context context;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    /**
     * Pending drawer navigation: closeDrawer stores the target class and onDrawerClosed starts it,
     * then resets this to null so it runs only once.
     */
    Class gotoClass;
    /**
     * Passed with gotoClass to Utility.gotoActivity when the drawer finishes closing.
     */
    boolean finishActivity;
    @BindView(R.id.version_tv)
    TextView version_tv;
    /**
     * Must be assigned before goToFragment, which commits whatever this holds into frame_layout.
     */
    Fragment selectedFragment = null;
    /**
     * Once set by the first ad reply, later HomeAddObserver notifications to this instance are
     * ignored, even if that ad's image never loads.
     */
    private boolean isAddShown;
    List<InAppAdsList> AdsList = null;
    @BindView(R.id.profile_short_layout)
    RelativeLayout profileShortLayout;
    Realm mRealm;
    /**
     * True only between onResume and onPause; the store-home branch of update acts only while this
     * is set.
     */
    private boolean isHomeOnForeGround;

    /**
     * Order matters here: views are bound before use, the saved response is read before initData,
     * and observers are registered before any API request so their replies reach update.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        // Binding must follow setContentView; every @BindView field is null until this runs.
        ButterKnife.bind(this);
        menuBtn.setVisibility(View.VISIBLE);
        menuBtn.setContentDescription("Menu");
        cartBtn.setContentDescription("Cart");
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);

        // Each creation of this screen logs one analytics event named after the local class name,
        // with an empty bundle.
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(getLocalClassName(), bundle);
        AppConstants.SERVICE = true;
        mRealm = Realm.getDefaultInstance();
        // Any of the later steps that reads this field can see null if nothing was saved yet.
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();

        // A device identifier from the imported integration utility, written only to the log here.
        String DeviceId = ForterIntegrationUtils.getDeviceUID(this);
        Log.e("homelog", "forterDeviceId:" + DeviceId);

        // Resets shared event state each time this activity is created.
        AppConstants.eventPosition = 0;
        AppConstants.listResponse = null;


        version_tv.setText("Version " + AppConstants.versionName);
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_STORE_ID, "" + SharedPrefencesSingleton.getInstance(this).getStoreId());
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("homelog", "Home Came");
        // Needs storeGetHomeResponse and the bound views, so it cannot move above the Realm read
        // or ButterKnife.bind.
        initData();
        storeIconDropDown.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("Home");

        // A failure to start the login service is only logged; the screen goes on loading.
        try {
            Utility.loginServiceStart(this);


        } catch (Exception e) {
            Log.e("homelog", "service start failed:" + e.toString());
        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar; toolBar later hides its indicator and uses
        // menuBtn instead.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        Gson gson = new GsonBuilder().create();


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);



        // Paired with deleteObservers in onDestroy; each singleton keeps a reference to this
        // activity until then.
        addObservers();
        Utility.addBlueconicScreenName(this, AppConstants.BL_HOME_DUMMY);

        navRecyclerView = findViewById(R.id.navRecyclerView);
        // A missing saved response or menu is left to the re-login that initData has raised.
        try {
            navAdapter = new SideMenuAdapter(HomeActivity.this, RealmUitlity.getSavedStoreHomeResponse().getAppMenu().getListAppMenu());
        } catch (Exception e) {
        }
        // The adapter may still be null here if the saved menu was missing; the RecyclerView then
        // just shows no rows.
        layoutManager = new LinearLayoutManager(this);

        navRecyclerView.setLayoutManager(layoutManager);
        navRecyclerView.setAdapter(navAdapter);
        // toolBar calls toggle.setDrawerIndicatorEnabled, so it has to run after the toggle is
        // created above.
        toolBar();

        // In-store-only mode hides the cart entry points; setHomeData, setCartCount and update
        // keep the badge hidden in that mode too.
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        // Replaces any earlier drawer listener; opening checks that a menu exists, closing runs
        // deferred navigation.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View view) {
                // An empty menu list, or any exception while reading it (such as no saved
                // response), raises a re-login request.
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
            public void onDrawerClosed(View view) {
                // Only set by closeDrawer, so plain open/close gestures start nothing.
                if (gotoClass != null) {
                    Utility.gotoActivity(context, gotoClass, finishActivity, new Bundle());
                    gotoClass = null;
                }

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

        int red = getResources().getColor(R.color.vivid_color);
        // Re-applies the saved main color to the toolbar and profile header; an empty value keeps
        // the layout colors, and an unparsable one is caught and ignored.
        try {
            String mainColor = RealmUitlity.getSavedStoreHomeResponse().getMainColor();
            if (mainColor != null && !TextUtils.isEmpty(mainColor)) {
                int color = Color.parseColor(mainColor);
                toolbarLayout.setBackgroundColor(color);
                profileShortLayout.setBackgroundColor(color);
            }
        } catch (Exception e) {

        }


        Log.e("homelog", "frag home 315");
        // Default fragment so the final else branch has something to show. Flags are checked in
        // order: recipes, deals, orders, continue, search, an Orders extra, then home.
        selectedFragment = FragmentHome.newInstance();
        if (AppConstants.isReceipe) {
            setSelectedFragment(R.id.layout_recipes);
        } else if (AppConstants.isAbcDeals) {
            setSelectedFragment(R.id.layout_abc_deal);
        } else if (AppConstants.isOrders) {
            setSelectedFragment(R.id.layout_order);
        } else if (AppConstants.isContinue) {
            setSelectedFragment(R.id.layout_search);
            // isContinue is cleared so it applies to one creation only; the other flags are left
            // as set.
            AppConstants.isContinue = false;
        } else if (AppConstants.isSearch) {
            setSelectedFragment(R.id.layout_search);
        } else if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("Orders")) {
            selectedFragment = FragmentOrders.newInstance();
            setDefaultImages();
            orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_orders_active));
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
        // The store-home request runs only when the launching intent sets call_store_home to true;
        // its reply arrives in update through StoreGetHomeObserver.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("call_store_home")) {
            APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
        }

        // Asks the Play update service whether an update is available; the callback runs
        // asynchronously after onCreate returns.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            Log.e("homelog", "sucess updateinfo");
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.

                Log.e("homelog", "Update Availble" + appUpdateInfo.availableVersionCode());
                try {
                    // The shared SHOWN_APPUPDATE flag lets the immediate-update flow be started
                    // once while it stays set, even if this activity is created again.
                    if (!AppConstants.SHOWN_APPUPDATE) {
                        // Request code 10001 is the one onActivityResult checks.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 10001);
                        AppConstants.SHOWN_APPUPDATE = true;
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("homelog", "No Update Availble");
            }
        });
        // Its reply is handled in update's CurbsideReadyOrdersObserver branch.
        fetchCurbsideReadyOrders();
    }

    /**
     * Only the app-update request code is examined, and a non-OK result is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {

            if (resultCode != RESULT_OK) {
                Log.e("homelog", "Canclled Update Availble");
            }
        }
    }

    /**
     * The theme and menu steps each catch their own failures, and a null storeGetHomeResponse
     * hides the recipes tab. A missing or unparsable main color falls back to the default theme
     * color so later Color.parseColor calls still work.
     */
    private void initData() {
        try {
            // Any failure in this block, including a null response, a background that is not a
            // GradientDrawable, or an unparsable color, sends control to the fallback below.
            AppConstants.themeColor = storeGetHomeResponse.getMainColor();
            SharedPrefencesSingleton.getInstance(this).saveThemeColor(AppConstants.themeColor);
            GradientDrawable shape = (GradientDrawable) storeIconDropDown.getBackground();
            shape.setColor(Color.parseColor(AppConstants.themeColor));
        } catch (Exception e) {
            AppConstants.themeColor = "#eb1c2e";

        }

        // A null response or menu throws here, and the catch raises a re-login request.
        try {
            navAdapter = new SideMenuAdapter(HomeActivity.this, storeGetHomeResponse.getAppMenu().getListAppMenu());
            navRecyclerView.setAdapter(navAdapter);
        } catch (Exception e) {
            AppConstants.SERVICE = true;
            SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
        }


        int red = getResources().getColor(R.color.vivid_color);
        try {
            String mainColor = storeGetHomeResponse.getMainColor();
            if (mainColor != null && !TextUtils.isEmpty(mainColor)) {
                int color = Color.parseColor(mainColor);
                toolbarLayout.setBackgroundColor(color);
                // Status bar styling is applied only when a usable main color is present.
                Utility.setStatusbar(this);
                profileShortLayout.setBackgroundColor(color);
            }
        } catch (Exception e) {

        }


        // Recipes tab shows only when a response exists and it reports recipes as available.
        if (storeGetHomeResponse != null && storeGetHomeResponse.isRecipeAvailable())
            RecipesFragment.setVisibility(View.VISIBLE);
        else
            RecipesFragment.setVisibility(View.GONE);

        // The deals tab button is hidden on every call; the deals fragment can still be opened
        // through AppConstants.isAbcDeals in onCreate.
        layourDeals.setVisibility(View.GONE);


    }

    /**
     * Fire-and-forget request; the result is handled in update.
     */
    private void fetchCurbsideReadyOrders() {
        APICallSingleton.getInstance(this).makeCurbsideReadyOrderRequest(this);
    }

    /**
     * Removing observers stops the shared singletons from calling into this destroyed activity;
     * the login service started in onCreate is stopped here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
       Utility.loginServiceStop(this);
    }

    /**
     * Clearing the foreground flag makes update skip store-home replies while this screen is not
     * resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isHomeOnForeGround = false;
        Log.e("homelog", "home onPause");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("homelog", "home onStop");
    }

    /**
     * All seven registrations go to the same update method, which branches on the observable's
     * type.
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
     * Must mirror addObservers exactly, or a singleton keeps notifying this activity after it is
     * gone.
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
     * Rereads the saved response so each resume shows current Realm data, refreshes the cart badge
     * and drawer header, then calls introView.
     */
    private void setHomeData() {
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        // Country "canada" in any case sets ISUSA false; any other value, including null, sets it
        // true. A null response throws here and leaves ISUSA unchanged.
        try {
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
                // A count of zero hides the badge and reports "0"; for example, 2 shows "2" unless
                // the store is in-store-only.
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

                // For a logged-in user the header shows a profile prompt when isProfileUpdated is
                // 1, and name or email with a photo otherwise.
                if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {

                    if (customerInfo.getIsProfileUpdated() == 1) {
                        tvNavUserName.setText("Please update profile");
                    } else {


                        // Only a non-empty, valid URL is loaded; otherwise the default image is
                        // tinted with the theme color.
                        if (!TextUtils.isEmpty(customerInfo.getProfileImage()) && URLUtil.isValidUrl(customerInfo.getProfileImage())) {
                            Glide.with(this).load(customerInfo.getProfileImage()).into(imgUserImage);
                            imgUserImage.setColorFilter(null);
                        } else {
                            imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                        }
                        // With a first name, the header reads "First Last"; without one it falls
                        // back to the email address.
                        if (!TextUtils.isEmpty(customerInfo.getFirstName())) {
                            tvNavUserName.setText(customerInfo.getFirstName() + " " + customerInfo.getLastName());
                            Utility.setBlueconicPropertyValue(this, AppConstants.BL_NAME_ID, tvNavUserName.getText().toString());

                        } else {
                            tvNavUserName.setText(customerInfo.getEmailId());
                        }
                        Utility.setBlueconicPropertyValue(this, AppConstants.BL_EMAIL_ID, customerInfo.getEmailId());
                    }
                } else {
                    imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                }
            } else {
                // No customer info means no signed-in customer, so the header asks the user to
                // sign in.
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
        // Runs even when no response was saved, so the tutorial or ad check still happens.
        introView();
    }

    /**
     * The foreground flag is set before setHomeData so store-home replies that come during or
     * after the refresh are accepted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isHomeOnForeGround = true;
        setHomeData();
        Log.e("homelog", "onResume");

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Armed by the first back press on the home tab and cleared again 3000 ms later by a posted
     * Runnable.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Three cases: a search launch finishes the activity; on the home tab, a second press within 3
     * seconds of the first sends the user to the launcher; any other tab returns to home.
     */
    @Override
    public void onBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);

        // isSearch is cleared before finishing so it does not redirect the next HomeActivity to
        // the search tab.
        if (AppConstants.isSearch) {
            AppConstants.isSearch = false;
            finish();
        } else if (fragment instanceof FragmentHome) {
            if (doubleBackToExitPressedOnce) {
                // The activity is not finished; the launcher home intent only moves the task to
                // the background.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "" + getString(R.string.clickbacktoexit), Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 3000);

        } else {
            Log.e("homelog", "frag home 652");
            selectedFragment = FragmentHome.newInstance();
            setDefaultImages();
            applyTint(homeIcon, tvHome);
            goToFragment("fragHome");

        }
    }

    public void setToolBarText(String toolbartext) {
        toolbarTitle.setText(toolbartext);
    }

    /**
     * Sets the toolbar title and active label for the given tag, then replaces frame_layout with
     * selectedFragment under that tag. An unknown tag still commits the fragment but leaves the
     * title as it was.
     */
    public void goToFragment(String fragmentName) {
        try {
            // The home branch calls applyTint itself because the onCreate default path reaches
            // here without going through setSelectedFragment.
            if (fragmentName.equalsIgnoreCase("fragHome")) {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                toolbarTitle.setText("Home");
                homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
                applyTint(homeIcon, tvHome);
                tvHome.setTextColor(getResources().getColor(R.color.black));
            } else {

                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                if (fragmentName.equalsIgnoreCase("fragSearch")) {
                    tvSearch.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Search");

                } else if (fragmentName.equalsIgnoreCase("fragOrder")) {
                    tvOrder.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Order");

                } else if (fragmentName.equalsIgnoreCase("fragFavourite")) {

                    tvFavourite.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Favorite");

                } else if (fragmentName.equalsIgnoreCase("fragReceipe")) {
                    tvRecipes.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Recipes ");

                } else if (fragmentName.equalsIgnoreCase("fragAbcdeals")) {
                    txt_abc_deal.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Deals");

                }
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // When the launch intent carries an OrderID, all its extras become the arguments of
            // whichever fragment is being shown.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("OrderID") != null)
                selectedFragment.setArguments(getIntent().getExtras());
            Log.e("homelog", "frag home 708");
            // An existing fragment with the same tag is removed in its own transaction before the
            // replace.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            transaction.replace(R.id.frame_layout, selectedFragment, fragmentName);
            // A plain commit throws after state is saved; the catch below only prints the stack
            // trace, so the tab does not change.
            transaction.commit();
        } catch
        (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every click listener registered in onCreate comes here, and the view id picks the action.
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
     * Resets every tab icon to its inactive drawable; callers then set the active one, so this
     * must run first.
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
     * Each tab case builds a new fragment instance, resets icons, marks its own tab, and calls
     * goToFragment last so its black label color is not overwritten by applyTint. Ids not listed
     * do nothing.
     */
    public void setSelectedFragment(int id) {
        switch (id) {
            case R.id.layout_home:
                Log.e("homelog", "frag home 731");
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
                // Opens the store picker with a slide-down animation instead of changing tabs.
                Utility.gotoActivity(this, StoreDropDown.class, false, new Bundle());
                overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:

                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.profile_short_layout:
                // Profile navigation goes through closeDrawer, so the activity starts only after
                // the drawer has closed.
                if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn())
                    closeDrawer(ProfileActivity.class, false);
                else
                    closeDrawer(IntroScreenActivity.class, false);
                break;


        }

    }

    /**
     * The drawer's entries come from the RecyclerView adapter; NavigationView items are not
     * handled, and false leaves no item shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Hides the toggle's indicator and the toolbar navigation icon so menuBtn is the only way to
     * open the drawer from the toolbar.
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
     * Stores the target and closes the drawer; onDrawerClosed then starts the activity and clears
     * gotoClass.
     */
    public void closeDrawer(Class myClass, boolean isFinish) {
        this.gotoClass = myClass;
        this.finishActivity = isFinish;
        mDrawerLayout.closeDrawers();

    }
    /**
     * Resets all six icons and labels to the inactive look and plain content descriptions, then
     * marks the given label as "Selected …" and tints the given icon with the theme color. An
     * unparsable theme color leaves that icon untinted.
     */
    public void applyTint(ImageView imageView,TextView txt){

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
        txt.setContentDescription("Selected "+txt.getText().toString());
        try {
            imageView.setColorFilter(Color.parseColor(AppConstants.themeColor), android.graphics.PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {

        }
    }


    /**
     * Loads the ad into the hidden dummy_add_img only to learn when the image is ready; on success
     * it records a view for the ad and opens InAppAd with the ad and from_api=true.
     */
    private void downloadAdPopup(InAppAdsList adsList) {
        Context context = this;
        String extenstion = adsList.getAdUrl();
        // GIF detection is by URL suffix, matching only "gif" or "GIF"; for example "promo.Gif"
        // takes the plain drawable branch.
        if (extenstion.endsWith("gif") || extenstion.endsWith("GIF")) {
            Glide.with(this)
                    .asGif()
                    .load(adsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on with its normal failure handling;
                            // no ad screen opens, and isAddShown stays set.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, adsList.getAdId(), "A", "V");
                            Intent InAppAd = new Intent(HomeActivity.this, InAppAd.class);
                            InAppAd.putExtra("add", adsList);
                            InAppAd.putExtra("from_api", true);
                            context.startActivity(InAppAd);
                            // Returning false means Glide still sets the image into the dummy view
                            // after this callback.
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
                            Intent InAppAd = new Intent(HomeActivity.this, InAppAd.class);
                            InAppAd.putExtra("add", adsList);
                            InAppAd.putExtra("from_api", true);
                            context.startActivity(InAppAd);


                            return false;
                        }
                    })
                    .into(dummy_add_img);
        }
    }

    /**
     * On the first home load this marks the flag, opens the tutorial and marks the ad as viewed,
     * so no ad is requested that time; on later loads ads are requested until one is marked
     * viewed.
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
     * Positive counts show the badge (hidden in in-store-only mode) and report the number as an
     * analytics property; zero or negative hides it and reports "0". For example, 3 shows "3".
     */
    public void setCartCount(int itemCount) {
        if (itemCount > 0) {
            if (AppConstants.InStoreOnly) {
                tvCartCount.setVisibility(View.GONE);
            } else {
                tvCartCount.setVisibility(View.VISIBLE);
            }
            tvCartCount.setText("" + itemCount);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + itemCount);
        } else {
            tvCartCount.setVisibility(View.GONE);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "0");

        }
    }

    /**
     * Notifications may come on any thread, so all view work is posted to the UI thread. The ad
     * check is a separate if; the other types form one else-if chain.
     */
    @Override
    public void update(Observable observable, Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof HomeAddObserver) {
                    InAppAdsList response = (InAppAdsList) data;
                    if (!isAddShown) {
                        isAddShown = true;
                        Log.e("homelog", "addId:" + response.getAdUrl());
                        downloadAdPopup(response);
                    }

                }
                if (observable instanceof CartRemoveObserver || observable instanceof CartAddObserver) {
                    CartResponse cartResponse = (CartResponse) data;
                    // Cart changes are applied only when the saved response has customer info;
                    // they update the badge, the home cart count in Realm and the product's
                    // quantity in Realm.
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
                    Utility.showORHideDialog(false, "");
                } else if (observable instanceof StoreGetHomeObserver) {
                    Log.e("homelog", "isHomeOnForeGround:" + isHomeOnForeGround);
                    // Store-home data is applied only if a response already existed and the screen
                    // is in the foreground. setHomeData then reloads the field from Realm, and the
                    // observer is removed so later replies to this instance are ignored.
                    if (storeGetHomeResponse != null) {
                      if (isHomeOnForeGround) {
                          storeGetHomeResponse = (StoreGetHomeResponse) data;
                          Log.e("homelog", "Home response in Homne");
                          initData();
                          setHomeData();
                          Log.v("HomeFragment", "activity Product/ProductGetList");
                          Log.e("observer", "Raised HomeFragmentRefreshObserver:");
                          // Tells the home fragment to refresh after the activity has applied the
                          // new data.
                          HomeFragmentRefreshObserver.getSharedInstance().raiseNotification(null);
                          StoreGetHomeObserver.getSharedInstance().deleteObserver(HomeActivity.this);
                      }
                    }
                } else if (observable instanceof CurbsideReadyOrdersObserver) {
                    CurbsideReadyOrdersResponse response = (CurbsideReadyOrdersResponse) data;
                    // The ready-order badge shows the pickup count when it is above zero and hides
                    // otherwise.
                    if (response.getPickupOrderCount() > 0) {
                        tv_order_ready_count.setVisibility(View.VISIBLE);
                        tv_order_ready_count.setText("" + response.getPickupOrderCount());
                    } else {
                        tv_order_ready_count.setVisibility(View.GONE);
                    }
                    // The shared FETCHED_CURBSIDE_READY_ORDERS flag limits the non-cancelable
                    // ready-orders popup to one showing while it stays set, and only when the
                    // order list is non-empty.
                    if (!AppConstants.FETCHED_CURBSIDE_READY_ORDERS && response.getCSOrderList().size() != 0) {
                        FragmentManager fm = getSupportFragmentManager();
                        AppConstants.FETCHED_CURBSIDE_READY_ORDERS = true;
                        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
                        if (prev != null) {
                            getSupportFragmentManager().beginTransaction().remove(prev).commitAllowingStateLoss();
                        }
                        Bundle arg = new Bundle();
                        arg.putParcelable("Curb_Orders", response);
                        CurbsideImherePopup curbsideImherePopup = new CurbsideImherePopup();
                        curbsideImherePopup.setArguments(arg);
                        curbsideImherePopup.setCancelable(false);
                        fm.beginTransaction().add(curbsideImherePopup, "fragment_edit_ratng").commitAllowingStateLoss();
                    }
                } else if (observable instanceof ImHereResponseInHomeObserver) {

                }
            }
        });
    }
}
