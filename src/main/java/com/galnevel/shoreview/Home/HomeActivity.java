/*
 * Runs the app's main screen: a navigation drawer, a cart badge and a bottom tab bar whose taps
 * swap one fragment into frame_layout through setSelectedFragment and then goToFragment. The store
 * home response cached in Realm supplies the theme color, the side menu, the recipes tab and the
 * customer details. onCreate registers the activity on seven shared observables, and onDestroy
 * removes it from them. Cart changes, ads, fresh store data and ready curbside orders all arrive
 * through update(). onResume calls setHomeData, which ends in introView and so decides between the
 * first-run tutorial and an ad request.
 */
package com.galnevel.shoreview.Home;

import android.app.Activity;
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
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.AbcDeals.AbcDealsTypeFragment;
import com.galnevel.shoreview.Favourites.FragmentFavourites;
import com.galnevel.shoreview.IntroScreen.IntroScreenActivity;
import com.galnevel.shoreview.Observers.CartAddObserver;
import com.galnevel.shoreview.Observers.CartRemoveObserver;
import com.galnevel.shoreview.Observers.CurbsideReadyOrdersObserver;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Observers.HomeAddObserver;
import com.galnevel.shoreview.Observers.ImHereResponseInHomeObserver;
import com.galnevel.shoreview.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.shoreview.Observers.SessionExpiryObserver;
import com.galnevel.shoreview.Observers.StoreGetHomeObserver;
import com.galnevel.shoreview.Orders.CurbsideImherePopup;
import com.galnevel.shoreview.Orders.FragmentOrders;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.shoreview.Profile.ProfileActivity;
import com.galnevel.shoreview.Receipe.FragmentReceipe;
import com.galnevel.shoreview.Search.FragmentSearch;
import com.galnevel.shoreview.ShoppingCart.ShoppingCartActivity;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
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
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, Observer {

    @BindView(R.id.tv_powered_by)
    TextView tvPoweredBy;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.layout_home)
    LinearLayout homeFragment;
    @BindView(R.id.layout_recipes)
    LinearLayout RecipesFragment;
    @BindView(R.id.layout_abc_deal)
    LinearLayout layourDeals;

    @BindView(R.id.tv_nav_user_name)
    TextView tvNavUserName;
    @BindView(R.id.app_logo)
    ImageView imgUserImage;

    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;

    @BindView(R.id.img_recipes_icon)
    ImageView recipesIcon;
    @BindView(R.id.img_abc_deal_icon)
    ImageView abcDealIcon;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;

    @BindView(R.id.profile_short_layout)
    RelativeLayout profileShortLayout;
    @BindView(R.id.tv_order_ready_count)
    TextView tv_order_ready_count;

    @BindView(R.id.app_store_logo)
    ImageView imgStoreLogo;

    @BindView(R.id.layout_order)
    LinearLayout orderFragment;



    @BindView(R.id.navRecyclerView)
    RecyclerView navRecyclerView;




    @BindView(R.id.layout_favourites)
    LinearLayout favouritesFragment;

    @BindView(R.id.layout_search)
    LinearLayout searchFragment;

    Context context;

    Realm mRealm;

    @BindView(R.id.img_home_icon)
    ImageView homeIcon;
    @BindView(R.id.img_favourite_icon)
    ImageView favouriteIcon;
    @BindView(R.id.img_order_icon)
    ImageView orderIcon;
    @BindView(R.id.img_search_icon)
    ImageView searchIcon;


    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.layout_store_drop_icon)
    RelativeLayout storeIconDropDown;


    @BindView(R.id.txt_home)
    TextView tvHome;
    @BindView(R.id.txt_abc_deal)
    TextView txt_abc_deal;
    @BindView(R.id.txt_favourite)
    TextView tvFavourite;
    @BindView(R.id.txt_order)
    TextView tvOrder;
    @BindView(R.id.txt_search)
    TextView tvSearch;
    @BindView(R.id.txt_recipes)
    TextView tvRecipes;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.btn_menu)
    ImageView menuBtn;


    /**
     * Fragment that goToFragment places in frame_layout. Callers must assign it before calling
     * goToFragment, which reads it but never creates one.
     */
    Fragment selectedFragment = null;

    LinearLayoutManager layoutManager;

    ActionBarDrawerToggle toggle;

    RecyclerView.Adapter navAdapter;
    Toolbar toolbar;
    /**
     * Set by the first HomeAddObserver notification, so this activity instance opens at most one
     * ad popup.
     */
    private boolean isAddShown;
    StoreGetHomeResponse storeGetHomeResponse;

    /**
     * Pending destination set by closeDrawer. onDrawerClosed starts it and then clears it, so the
     * new screen opens only after the drawer has finished closing.
     */
    Class gotoClass;
    boolean finishActivity;
    /**
     * True between onResume and onPause. StoreGetHomeObserver responses are applied only while it
     * is true.
     */
    private boolean isHomeOnForeGround;
    /**
     * Holds the ads list from the latest setHomeData call. It stays null when the response has no
     * list.
     */
    List<InAppAdsList> AdsList = null;

    @BindView(R.id.version_tv)
    TextView version_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // ButterKnife.bind on the next lines needs this layout inflated first, or every @BindView
        // field would fail to bind.
        setContentView(R.layout.activity_home);

        context = HomeActivity.this;
        ButterKnife.bind(this);

        menuBtn.setVisibility(View.VISIBLE);
        menuBtn.setContentDescription("Menu");
        cartBtn.setContentDescription("Cart");

        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);


        // Logs one analytics event named after the activity's local class name, with an empty
        // bundle.
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        String name = getLocalClassName();
        analytics.logEvent(name, bundle);

        AppConstants.SERVICE = true;

        // The Realm instance is taken here, and the cached home response is read before initData,
        // which depends on it.
        mRealm = Realm.getDefaultInstance();
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();

        Log.e("homelog","forterDeviceId:"+ForterIntegrationUtils.getDeviceUID(this));

        // Resets shared static state, so a new home screen starts with no event position and no
        // cached list response.
        AppConstants.eventPosition=0;
        AppConstants.listResponse = null;
        version_tv.setText("Version " + AppConstants.versionName);
        Utility.addBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_STORE_ID, "" + SharedPrefencesSingleton.getInstance(this).getStoreId());


        //toolbar

        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the drawer toggle below is built on it.
        setSupportActionBar(toolbar);

        Log.e("homelog","Home Came");



        // Applies the theme color and fills the side menu from the cached response. A missing
        // cache raises a ReLogin notification.
        initData(); //setting up theme color and stuff

        storeIconDropDown.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("Home");

        // A failure to start the login service is only logged, so the screen still opens.
        try {
            Utility.loginServiceStart(this);
        }catch (Exception e)
        {
            Log.e("homelog","service start failed:"+e.toString());
        }
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        // The toggle is stored in the field because toolBar() below reads this.toggle. Calling
        // toolBar() before this assignment would hit a null toggle.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.toggle = toggle;
        mDrawerLayout.addDrawerListener(this.toggle);
        toggle.syncState();


        new GsonBuilder().create();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);

        addObservers();
        Utility.addBlueconicScreenName(HomeActivity.this, AppConstants.BL_HOME_DUMMY);


        // Re-reads the recycler view by id and rebuilds the adapter. This replaces the one
        // initData set before its layout manager existed.
        navRecyclerView = (RecyclerView) findViewById(R.id.navRecyclerView);
        // This reads the cached response again. A missing cache or menu is left to the relogin
        // that initData has already raised for the same failure.
        try {
            navAdapter = new SideMenuAdapter(this, RealmUitlity.getSavedStoreHomeResponse().getAppMenu().getListAppMenu());
        } catch (Exception e) {
            Log.e("homelog","side menu unavailable:"+e.toString());
        }
        layoutManager = new LinearLayoutManager(this);
        navRecyclerView.setLayoutManager(layoutManager);
        navRecyclerView.setAdapter(navAdapter);


        // Hides the default drawer icon and wires menuBtn to open the drawer instead.
        toolBar();

        // In-store-only mode hides the cart icon and its badge. setHomeData and update() keep the
        // badge hidden in this mode too.
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }


        // The opened callback treats an empty side menu, or a missing cached response (caught as
        // an exception), as an expired session and raises ReLogin with SERVICE set to true.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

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


        // Every tab, the store drop-down, the cart icon, its badge and the drawer profile header
        // share one click handler, onClick, which routes by view id.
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

        // Starts from the resource color and takes the cached main color when it is present.
        // Empty, null or unparseable values leave the toolbar and profile header as they were.
        int viviColor=getResources().getColor(R.color.vivid_color);

        try{
            String themeColor=RealmUitlity.getSavedStoreHomeResponse().getMainColor();
            if (themeColor != null) {
                if (!TextUtils.isEmpty(themeColor)) {
                    viviColor=Color.parseColor(themeColor);
                    toolbarLayout.setBackgroundColor(viviColor);
                    profileShortLayout.setBackgroundColor(viviColor);
                }
            }
        }catch (Exception e)
        {

        }
        Log.e("homelog","frag home 315");
        // Set as the default because the final branch calls goToFragment("fragHome") without
        // choosing a fragment itself.
        selectedFragment = FragmentHome.newInstance();

        // Static flags pick the first tab in a fixed order: recipes, deals, orders, continue,
        // search, then an "Orders" intent extra, then home. Only isContinue is cleared here. For
        // example, isOrders and isSearch both true opens Orders.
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
            // This branch sets up the Orders tab by hand rather than through setSelectedFragment.
            // The effect is the same as tapping the Orders tab.
            selectedFragment = FragmentOrders.newInstance();
            setDefaultImages();
            orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_orders_active));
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


        Log.v("homeactivity:","before Store/StoreGetHome");
        // A true "call_store_home" extra requests fresh store data. The reply comes back through
        // StoreGetHomeObserver in update().
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("call_store_home")) {
            APICallSingleton.getInstance(HomeActivity.this).makeStoreGetHomeRequest(this);

        }

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Starts Play's immediate update flow when one is available and allowed. The static
        // SHOWN_APPUPDATE flag limits this to one prompt per process.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            Log.e("homelog","sucess updateinfo");
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                Log.e("homelog","Update Availble"+appUpdateInfo.availableVersionCode());
                try {
                    if(!AppConstants.SHOWN_APPUPDATE)
                    {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, HomeActivity.this, 10001);
                        AppConstants.SHOWN_APPUPDATE=true;
                    }


                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("homelog","No Update Availble");
            }
        });


        // The reply arrives through CurbsideReadyOrdersObserver, which drives the ready-order
        // badge and the pickup popup.
        fetchCurbsideReadyOrders();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001 is the request code passed to startUpdateFlowForResult in onCreate. A cancelled or
        // failed update is only logged, and the screen carries on.
        if (requestCode == 10001) {
            if  (resultCode != Activity.RESULT_OK) {

                Log.e("homelog","Canclled Update Availble");
            }
        }
    }

    /**
     * Rebuilds the theme and side menu from the storeGetHomeResponse field. onCreate calls it with
     * the cached response, and update() calls it again with a fresh one.
     */
    private void initData() {
        try {
            // A null response, a missing color or an unparseable color all end in the catch, which
            // sets a fixed fallback color string for the rest of the app.
            AppConstants.themeColor = storeGetHomeResponse.getMainColor();
            SharedPrefencesSingleton.getInstance(this).saveThemeColor(AppConstants.themeColor);
            GradientDrawable bgShape = (GradientDrawable) storeIconDropDown.getBackground();
            bgShape.setColor(Color.parseColor(AppConstants.themeColor));

        } catch (Exception e) {
            AppConstants.themeColor = "#eb1c2e";
        }


        // A side menu that cannot be built is treated as an expired session and raises the ReLogin
        // notification.
        try {
            navAdapter = new SideMenuAdapter(this, storeGetHomeResponse.getAppMenu().getListAppMenu());
            navRecyclerView.setAdapter(navAdapter);
        } catch (Exception e) {
            AppConstants.SERVICE = true;
            SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
        }

        int viviColor=getResources().getColor(R.color.vivid_color);

        try{
            String themeColor=storeGetHomeResponse.getMainColor();
            if (themeColor != null) {
                if (!TextUtils.isEmpty(themeColor)) {
                    viviColor=Color.parseColor(themeColor);
                    toolbarLayout.setBackgroundColor(viviColor);
                    Utility.setStatusbar(this);

                    profileShortLayout.setBackgroundColor(viviColor);
                }
            }
        }catch (Exception e)
        {

        }

        // A missing storeGetHomeResponse hides the recipes tab, as the earlier blocks have
        // already handled their own failures.
        if(storeGetHomeResponse != null && storeGetHomeResponse.isRecipeAvailable()){
            RecipesFragment.setVisibility(View.VISIBLE);
        }else{
            RecipesFragment.setVisibility(View.GONE);
        }

        // The deals tab is always hidden here, even though its click route still exists in
        // setSelectedFragment.
        layourDeals.setVisibility(View.GONE);
    }

    private void fetchCurbsideReadyOrders() {
        APICallSingleton.getInstance(HomeActivity.this).makeCurbsideReadyOrderRequest(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared observables that addObservers registered it on.
        // Without this, they would keep referencing and notifying the destroyed activity.
        deleteObservers();
        Utility.destroyPlugins();

        Utility.loginServiceStop(this);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops update() from applying StoreGetHome responses while the screen is hidden.
        isHomeOnForeGround = false;
        Log.e("homelog","home onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.e("homelog","home onStop");
    }

    /**
     * Must stay paired with deleteObservers. Each observable added here has to be removed in
     * onDestroy.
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
     * Re-reads the cached response on every onResume and refreshes the country flag, cart badge,
     * drawer header and ads list, then runs introView.
     */
    private void setHomeData() {

        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();

        // Country "canada" in any case sets ISUSA to false, and a null country sets it to true. A
        // null response throws here and is caught, which leaves ISUSA unchanged.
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

            if(storeGetHomeResponse.getCustomerInfo()!=null){
                CustomerInfo customerInfo = storeGetHomeResponse.getCustomerInfo();
                // For example, a count of 4 shows "4", pushes "4" to the analytics property and
                // shows the badge unless in-store-only. A count of 0 hides the badge and pushes
                // "0".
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

                if(SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()){
                    // An isProfileUpdated value of 1 replaces the name with a prompt and skips
                    // loading the image and email. Any other value fills them in.
                    if (customerInfo.getIsProfileUpdated() == 1) {
                        tvNavUserName.setText("Please update profile");
                    }else{
                        // When the URL is empty or invalid, the default logo is tinted with the
                        // theme color. When it is valid, Glide loads the image and the tint is
                        // cleared so it does not tint the photo.
                        if (TextUtils.isEmpty(customerInfo.getProfileImage()) || !URLUtil.isValidUrl(customerInfo.getProfileImage())) {
                            imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.SRC_ATOP);
                        }else{
                            Glide.with(HomeActivity.this).load(customerInfo.getProfileImage()).into(imgUserImage);
                            imgUserImage.setColorFilter(null);
                        }
                        // Without a first name, the drawer shows the email address instead of the
                        // full name.
                        if (!TextUtils.isEmpty(customerInfo.getFirstName())) {
                            tvNavUserName.setText(customerInfo.getFirstName() + " " + customerInfo.getLastName());
                            Utility.setBlueconicPropertyValue(this, AppConstants.BL_NAME_ID, tvNavUserName.getText().toString());
                        }else{
                            tvNavUserName.setText(customerInfo.getEmailId());
                        }
                        Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_EMAIL_ID, customerInfo.getEmailId());
                    }
                }else {
                    imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.SRC_ATOP);
                }

            }else{
                // A response with no customer info shows the sign-in prompt in the drawer header.
                tvNavUserName.setText("" + getString(R.string.plzsignin));
            }
            if(storeGetHomeResponse.getAdsList() != null){
                try{
                    AdsList = storeGetHomeResponse.getAdsList();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }


        }
        // Runs even when the cached response is null, so the tutorial or ad request can still
        // happen.
        introView();
    }



    @Override
    protected void onResume() {
        super.onResume();
        isHomeOnForeGround = true;
        setHomeData();
        Log.e("homelog","onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();

    }



    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.frame_layout);

        // The search flag set by another screen makes Back close this activity and clear the flag,
        // rather than switching tabs.
        if (AppConstants.isSearch) {
            AppConstants.isSearch = false;
            finish();

        } else if (currentFrag instanceof FragmentHome) {
            // On the home tab, a second Back within 3000 ms of the first sends the user to the
            // device home screen. Each press resets the flag and schedules it to clear again.
            if (doubleBackToExitPressedOnce) {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);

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
            // From any other tab, Back returns to the home tab instead of leaving.
            Log.e("homelog","frag home 652");
            selectedFragment = FragmentHome.newInstance();
            setDefaultImages();
            applyTint(homeIcon, tvHome);
            goToFragment("fragHome");
        }

    }

    public void setToolBarText(String title){
        toolbarTitle.setText(title);
    }

    /**
     * Sets the toolbar title and the active label color for the tag, then replaces frame_layout
     * with selectedFragment under that tag. An unknown tag leaves the title unchanged but still
     * swaps the fragment.
     */
    public void goToFragment(final String tag) {
        try {
            if (tag.equalsIgnoreCase("fragHome")) {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                toolbarTitle.setText("Home");
                homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
                applyTint(homeIcon, tvHome);
                // The active label turns black here, after applyTint has grayed all the labels.
                // Callers must therefore call applyTint first, as setSelectedFragment does.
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

            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            // When the launching intent carries an "OrderID", all its extras are passed as
            // arguments to whichever fragment is being shown.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("OrderID") != null) {
                selectedFragment.setArguments(getIntent().getExtras());
            }

            Log.e("homelog","frag home 708");
                // Any fragment already tagged with this tag is removed first, so at most one
                // fragment holds the tag when the replace commits.
                Fragment frg = getSupportFragmentManager().findFragmentByTag(tag);
                if (frg != null) {
                    getSupportFragmentManager().beginTransaction().remove(frg).commitAllowingStateLoss();
                }

                fragmentTransaction.replace(R.id.frame_layout, selectedFragment, tag);
                fragmentTransaction.commit();
        } catch (Exception e) {
            // Any failure, including a null selectedFragment or a commit after state save, is
            // printed and the tab stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Errors from switching tabs are logged so a click never crashes the screen.
            setSelectedFragment(v.getId());
        } catch (Exception e) {
            Log.e("setSelectedFragment:",""+e.getMessage());
        }

    }

    /**
     * Resets all six tab icons to their inactive drawables before the chosen one is swapped to its
     * active version.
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
     * Each tab case follows the same order: create the fragment, reset the icons, set the active
     * icon, tint it, then call goToFragment. Ids not listed here do nothing.
     */
    public void setSelectedFragment(int id) {
        switch (id) {
            case R.id.layout_home:
                Log.e("homelog","frag home 731");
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
            // The cart icon and the badge lead to the same place, so tapping the count also opens
            // the cart.
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(HomeActivity.this, ShoppingCartActivity.class, false, new Bundle());
                break;

            case R.id.layout_store_drop_icon:
                Utility.gotoActivity(HomeActivity.this, StoreDropDown.class, false, new Bundle());
                overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;
            // Opens the profile when logged in, and otherwise the intro screen. The launch is
            // deferred through closeDrawer until the drawer finishes closing.
            case R.id.profile_short_layout:
                if(SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()){
                    closeDrawer(ProfileActivity.class, false);
                }else{
                    closeDrawer(IntroScreenActivity.class, false);
                }
                break;

        }
    }


    public void toolBar() {
        mDrawerLayout = findViewById(R.id.drawer_layout);

        // The toggle's indicator and the toolbar's navigation icon are both removed, so menuBtn is
        // the only control that opens the drawer.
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
     * Records where to go and whether to finish this activity. The drawer listener set in onCreate
     * acts on these fields when the close completes.
     */
    public void closeDrawer(Class gotoClass, boolean finishActivity) {
        this.gotoClass = gotoClass;
        this.finishActivity = finishActivity;
        mDrawerLayout.closeDrawers();

    }

    /**
     * Resets all six icons and labels to the inactive look, then tints the chosen icon with the
     * theme color. For example, choosing search gives its label the description "Selected " plus
     * its text. An unparseable theme color leaves that icon untinted.
     */
    public void applyTint(ImageView view, TextView textView) {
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
        textView.setContentDescription("Selected "+textView.getText().toString());

        try {
            view.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {

        }
    }

    /**
     * Returns false so no item is marked selected. The drawer's entries come from the recycler
     * view adapter rather than this menu.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        return false;
    }
    /**
     * A URL ending in "gif" or "GIF" loads as an animation, so "promo.Gif" takes the static
     * branch. The popup starts only in onResourceReady, after the image has loaded into the hidden
     * dummy_add_img. A failed load opens nothing and records no view.
     */
    private void downloadAdPopup(InAppAdsList adsList) {
        if (adsList.getAdUrl().endsWith("gif") || adsList.getAdUrl().endsWith("GIF")) {

            Glide.with(this).asGif().load(adsList.getAdUrl()).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The view is recorded with the ad's id just before the popup opens. Returning
                    // false lets Glide still place the image on the target.
                    APICallSingleton.getInstance(context).promotionAdTrackRequest(context, adsList.getAdId(), "A", "V");
                    Intent intent = new Intent(HomeActivity.this, InAppAd.class);
                    intent.putExtra("add", adsList);
                    intent.putExtra("from_api", true);
                    context.startActivity(intent);

                    return false;
                }
            }).into(dummy_add_img);
        } else {

            Glide.with(this).load(adsList.getAdUrl()).listener(new RequestListener<Drawable>() {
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
            }).into(dummy_add_img);

        }
    }

    /**
     * On the first run this stores the loaded flag, opens the tutorial and marks the ad as viewed,
     * so no ad request follows. On later runs an ad is requested only while it has not yet been
     * viewed.
     */
    public void introView() {
        if(!SharedPrefencesSingleton.getInstance(this).isHomeLodaed())
        {
            SharedPrefencesSingleton.getInstance(this).setHomeLoaded();
            Utility.gotoActivity(this,IntroTutorialView.class,false,new Bundle());

            Utility.setIsAdViewed(true);
        }else {
            if(!Utility.isIsAdViewed()){
                int popupType = 1;
                int option = 0;
                int responseCode = 0;
                APICallSingleton.getInstance(HomeActivity.this).makeAdsGetRequest(HomeActivity.this, popupType, option, responseCode);
            }
        }
    }
    /**
     * Applies the same badge rules as setHomeData. For example, 2 shows "2" unless in-store-only,
     * while 0 or a negative value hides the badge and records "0".
     */
    public void setCartCount(int cartCount)
    {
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
    public void update(Observable observable, Object args) {

        // All notifications are handled inside runOnUiThread, so view changes happen on the main
        // thread whichever thread raised them.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof HomeAddObserver) {
                    InAppAdsList addObject = (InAppAdsList) args;
                    // Only the first ad notification per activity instance is loaded. Later ones
                    // are dropped.
                    if (!isAddShown) {
                        isAddShown = true;
                        Log.e("homelog","addId:"+addObject.getAdUrl());
                        downloadAdPopup(addObject);
                    }
                }
                if (observable instanceof CartRemoveObserver || observable instanceof CartAddObserver) {
                    CartResponse cartResponse = (CartResponse) args;
                    // The badge and the cached cart values in Realm are updated only when the
                    // cached home response has customer info.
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

                        // Writes the new count and the product quantity back to Realm, so later
                        // reads of the cache, such as setHomeData on resume, see the change.
                        RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                        RealmUitlity.updateCartValueInProductDetailFromRealm(cartResponse.getpID(), cartResponse.getQuantity());
                    }

                } else if (observable instanceof ErrorObserver) {
                    // Any error notification just dismisses the shared progress dialog.
                    Utility.showORHideDialog(false, "");

                } else if (observable instanceof StoreGetHomeObserver) {
                    Log.e("homelog","isHomeOnForeGround:"+isHomeOnForeGround);

                            // A fresh home response is applied only while this screen is in the
                            // foreground. Home fragments are then told to refresh, and this
                            // activity stops listening, so later StoreGetHome notifications do not
                            // reach it.
                            if (isHomeOnForeGround&& storeGetHomeResponse != null) {
                                storeGetHomeResponse =(StoreGetHomeResponse) args;
                                Log.e("homelog","Home response in Homne");


                                initData(); // setup themecolor and side menu
                                setHomeData();

                                Log.v("HomeFragment", "activity Product/ProductGetList");
                                Log.e("observer", "Raised HomeFragmentRefreshObserver:");
                                HomeFragmentRefreshObserver.getSharedInstance().raiseNotification(null);
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(HomeActivity.this);
                            }


                } else if (observable instanceof CurbsideReadyOrdersObserver) {
                    CurbsideReadyOrdersResponse response = (CurbsideReadyOrdersResponse) args;
                    // The ready-order badge shows the pickup count when it is positive and is
                    // hidden otherwise.
                    if (response.getPickupOrderCount() > 0) {
                        tv_order_ready_count.setVisibility(View.VISIBLE);
                        tv_order_ready_count.setText("" + response.getPickupOrderCount());
                    } else {
                        tv_order_ready_count.setVisibility(View.GONE);
                    }
                    //To show I m here popup
                    if (!AppConstants.FETCHED_CURBSIDE_READY_ORDERS&&response.getCSOrderList().size() != 0) {
                        // The shared FETCHED_CURBSIDE_READY_ORDERS flag is set before the popup is
                        // added, so only the first non-empty ready-order list opens it. The popup
                        // gets the whole response and cannot be dismissed by Back.
                        FragmentManager fm = HomeActivity.this.getSupportFragmentManager();
                        AppConstants.FETCHED_CURBSIDE_READY_ORDERS = true;
                        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
                        if (prev != null) {
                            fm.beginTransaction().remove(prev).commitAllowingStateLoss();
                        }
                        Bundle args1 = new Bundle();
                        args1.putParcelable("Curb_Orders", response);

                        CurbsideImherePopup curbsideImherePopup = new CurbsideImherePopup();
                        curbsideImherePopup.setArguments(args1);
                        curbsideImherePopup.setCancelable(false);
                        fm.beginTransaction().add(curbsideImherePopup, "fragment_edit_ratng").commitAllowingStateLoss();
                    }
                } else if (observable instanceof ImHereResponseInHomeObserver) {

                }
            }
        });
    }


}
