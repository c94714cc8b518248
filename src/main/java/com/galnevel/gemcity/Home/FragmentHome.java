/*
 * Builds and maintains the store home screen: the store header and promotion carousel, a featured
 * row, a staff-picks row, top-pick rows for three store categories, and server-defined sections of
 * products or banners. onCreateView binds the views and fills every row from cached data through
 * setInit, sends the product requests only while the static
 * AppConstants.FIRST_HOME_SCREEN_API_CALLED flag is false, and then builds the dynamic sections in
 * loadSections. Network results come back through shared java.util.Observable singletons into
 * update(), which refills the lists the adapters hold, saves them back to the caches and logs
 * impressions to Firebase and the impressions library. Cart and favorite notifications are applied
 * to every product list on screen, while ratings reach only the featured products. The fragment
 * registers its observers when the view is created and removes them in onDestroy.
 */
package com.galnevel.gemcity.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.APIManager.RetrofitConfig.APIClient;
import com.galnevel.gemcity.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.gemcity.AdsPromotions.AddInternalinkActivity;
import com.galnevel.gemcity.Events.EventDetails;
import com.galnevel.gemcity.Models.ProductSearchModel;
import com.galnevel.gemcity.Observers.CartAddObserver;
import com.galnevel.gemcity.Observers.CartRemoveObserver;
import com.galnevel.gemcity.Observers.FavoriteProductUpdateObserver;
import com.galnevel.gemcity.Observers.FeatureProductObserver;
import com.galnevel.gemcity.Observers.RatingGivenObserver;
import com.galnevel.gemcity.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.gemcity.Observers.StaffPicksObserver;
import com.galnevel.gemcity.Observers.TopPicksObserver;
import com.galnevel.gemcity.Pojo.Request.Login.LoginRequest;
import com.galnevel.gemcity.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.gemcity.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.SectionsListResponseWithId;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Rewards.RewardsActivity;
import com.galnevel.gemcity.Search.SearchResultActivity;
import com.galnevel.gemcity.Search.SearchResultAdapter;
import com.galnevel.gemcity.Search.TopPicksActivity;
import com.galnevel.gemcity.StoreSelection.StoreSelectionActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.NonClickableWebview;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SpanningLinearLayoutManager;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import com.facebook.FacebookSdk;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.GsonBuilder;
import com.viewpagerindicator.CirclePageIndicator;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the header and "view more" links and as a java.util.Observer
 * for the app's shared notification singletons. update() can be invoked on whatever thread
 * notifies the observable, so it moves all of its work onto the UI thread before touching views.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, Observer {

    /**
     * Reset to 0 each time setViewPagerAdapter rebuilds the carousel.
     */
    int page = 0;
    boolean dataLoaded;

    /**
     * Container for the server-defined sections. loadSections adds titles, "View All" links,
     * product rows and banners to it, and treats its VISIBLE state as meaning the sections are
     * already built.
     */
    @BindView(R.id.sections_ll)
    LinearLayout sections_ll;
    @BindView(R.id.info_iv)
    ImageView info_iv;
    @BindView(R.id.stafRecyclerView)
    RecyclerView stafRecyclerView;
    @BindView(R.id.tv_staff_coach)
    TextView tv_staff_coach;
    @BindView(R.id.rl_staff_coach)
    RelativeLayout rl_staff_coach;

    /**
     * Whole featured block. It is hidden when a featured response arrives empty, or when setInit
     * finds no featured products after the first requests have already been sent.
     */
    @BindView(R.id.feature_ll)
    LinearLayout feature_ll;
    @BindView(R.id.txt_staff_view_more)
    TextView txt_staff_view_more;
    @BindView(R.id.txt_feature_name)
    TextView txt_feature_name;
    @BindView(R.id.txt_staff_name)
    TextView txt_staff_name;
    @BindView(R.id.beerdRecyclerView)
    RecyclerView beerdRecyclerView;

    /**
     * Staff-picks block. Its visibility, together with that of the three top-pick blocks, decides
     * whether the shared top-sellers header is shown.
     */
    @BindView(R.id.staff_picks_ll)
    LinearLayout staff_picks_ll;

    @BindView(R.id.scroll_View)ScrollView scroll_View;

    /**
     * Shimmer placeholders stand in for each fixed row while its first request is still pending.
     * Each one is stopped and hidden once real data is shown for its row.
     */
    @BindView(R.id.shimmer_view_beer)
    ShimmerFrameLayout shimmerBeer;
    @BindView(R.id.shimmer_view_feature)
    ShimmerFrameLayout shimmerFeature;
    @BindView(R.id.shimmer_view_liquor)
    ShimmerFrameLayout shimmerLiquor;
    @BindView(R.id.shimmer_view_stff)
    ShimmerFrameLayout shimmerStaff;
    @BindView(R.id.shimmer_view_wine)
    ShimmerFrameLayout shimmerWine;


    @BindView(R.id.featuredRecyclerView)
    RecyclerView featuredRecyclerView;
    @BindView(R.id.liquorRecyclerView)
    RecyclerView liquorRecyclerView;
    @BindView(R.id.wineRecyclerView)
    RecyclerView wineRecyclerView;
    @BindView(R.id.txt_feature_view_more)
    TextView txt_feature_view_more;
    @BindView(R.id.txt_liquor_view_more)
    TextView txt_liquor_view_more;
    @BindView(R.id.txt_wine_view_more)
    TextView txt_wine_view_more;
    @BindView(R.id.txt_beer_view_more)
    TextView txt_beer_view_more;
    @BindView(R.id.txt_beer_name)
    TextView txt_beer_name;
    /**
     * Header over the staff and top-pick rows. It is hidden only when all four of those blocks are
     * GONE.
     */
    @BindView(R.id.tv_top_sellers)
    TextView tv_top_sellers;
    @BindView(R.id.txt_liquor_name)
    TextView txt_liquor_name;
    @BindView(R.id.txt_wine_name)
    TextView txt_wine_name;
    @BindView(R.id.switchstore_layout)
    LinearLayout switchstore_layout;
    /**
     * Starts hidden in the layout and is made visible when the store's app menu contains a
     * "switchstore" target. A tap opens store selection.
     */
    @BindView(R.id.switchstore_tv)
    TextView switchstore_tv;
    /**
     * Carousel wrapper. Its content description is rewritten with the selected promotion index on
     * every page change.
     */
    @BindView(R.id.layout_viewpager)
    RelativeLayout layoutViewpager;
    /**
     * Holds one dot ImageView per promotion. It is cleared and refilled whenever the promotion
     * list changes.
     */
    @BindView(R.id.sliderDotspanel)
    LinearLayout sliderDotspanel;
    /**
     * Blocks for the three top-pick rows. Each is shown only when the store offers that category
     * and has products for it.
     */
    @BindView(R.id.top_liquor_ll)
    LinearLayout top_liquor_ll;
    @BindView(R.id.top_wine_ll)
    LinearLayout top_wine_ll;
    @BindView(R.id.top_beer_ll)
    LinearLayout top_beer_ll;

    /**
     * One adapter per fixed row. Each adapter is created over the matching list field below, so
     * update() refills those lists in place (clear, then addAll) before calling
     * notifyDataSetChanged.
     */
    SearchResultAdapter featuredAdapter, staffPickAdapter, topLiquorAdapter,topWineAdapter,topBeerAdapter;

    View fragmentHomeView;

    /**
     * Obtained in onCreateView. update() logs VIEW_ITEM_LIST events through it for the featured,
     * staff and top-pick rows.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Created in setInit and replaced in setHandlerRunnable. It posts and cancels the carousel
     * runnable, so cancellation must use the current instance.
     */
    private Handler handler;

    /**
     * Set true when the first top-picks response arrives. setInit shows a top-pick shimmer only
     * while this is false and the first requests have not yet been sent.
     */
    private boolean topPicksResponseCame;

    /**
     * Menu entries from the saved home response. setInit scans them for a "switchstore" target.
     */
    List<ListAppMenu> listAppMenus;
    @BindView(R.id.selected_storename_tv)
    TextView selected_storename_tv;
    @BindView(R.id.store_address_tv)
    TextView store_address_tv;
    /**
     * Request model rebuilt in every setInit call. The staff-picks and featured calls share it,
     * and each sets its own product type before sending.
     */
    ProductSearchModel productSearchModel;
    @BindView(R.id.homeCategoriesRecycler)
    RecyclerView homeCategoriesRecyclerView;
    /**
     * Category strip adapter, built over the store filters in setInit.
     */
    RecyclerView.Adapter homeCategoryAdapter;
    /**
     * Saved home response, read from Realm in setInit. It supplies the header text, store filters,
     * promotions, home title and the section list used by loadSections.
     */
    StoreGetHomeResponse storeGetHomeResponse;
    /**
     * Last featured response. Cart, favorite and rating updates are applied to its products. It
     * stays null until the first featured response arrives, and every branch that reads it checks
     * for that.
     */
    ProductGetListResponse productGetListResponse;

    @BindView(R.id.business_details_pager)
    AutoScrollViewPager viewPager;

    /**
     * Carousel adapter. It is rebuilt only when the promotion list differs from assignedList.
     */
    EventsAdapter pagerAdapter;
    /**
     * promotionLists is re-read from the saved home response on each setViewPagerAdapter call.
     * assignedList is a copy of the list last given to the carousel, kept so a change can be
     * detected.
     */
    RealmList<PromotionList> promotionLists;
    RealmList<PromotionList> assignedList;
    /**
     * Advances the carousel one page and re-posts itself. It is cancelled in onStop and again
     * before the carousel is rebuilt.
     */
    private Runnable runnableHandler;
    /**
     * Indicator dots, one per promotion. dotscount mirrors the array length.
     */
    private ImageView[] dots;
    private int dotscount;
    /**
     * Carousel interval in milliseconds: 4 * 1000 = 4000. It is used both as the auto-scroll
     * interval and as the runnable's re-post delay.
     */
    private long viewPagerScrollTime = 4 * 1000;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    /**
     * Horizontal manager for the featured row. It is created only on a non-refresh setInit.
     */
    LinearLayoutManager layoutManager;
    private boolean setBackroundViewPager = false;
    /**
     * Featured products shown by featuredAdapter. setInit takes them from the saved lists, and a
     * featured response refills them in place.
     */
    RealmList<Product> featureProducts = new RealmList<>();

    /**
     * Makes the refresh notification apply at most once per fragment instance. update() also
     * unregisters from that notification after its first call.
     */
    boolean homeObserverCalled = false;
    /**
     * Whether the store's filters include category id 2 (liquirAvail), 3 (wineAvail) and 1
     * (beerAvail). They are set in setInit and read by makeTopPicksCall and by the top-picks
     * branch of update().
     */
    boolean liquirAvail, wineAvail, beerAvail;
    /**
     * Lists behind the staff and top-pick adapters. Cart and favorite updates change their items
     * in place and then write them back through APICallSingleton.setSavedStaffTopList.
     */
    RealmList<Product> staffList = new RealmList<>();
    RealmList<Product> topLiquorList = new RealmList<>();
    RealmList<Product> topWineList = new RealmList<>();
    RealmList<Product> topBeerList = new RealmList<>();
    private RealmList<RealmList<Product>> listsAddedtoRv = new RealmList<>();
    /**
     * One adapter per product section added by loadSections. All of them are notified after a cart
     * or favorite change.
     */
    private List<SearchResultAdapter> adaptersList = new ArrayList<>();
    /**
     * Section lists gathered by loadSections, one entry per product section together with its
     * section id. Cart and favorite updates edit the products found here, notify every section
     * adapter and save the whole set with RealmUitlity.saveSections.
     */
    SectionsProductsList sectionsProductsListLoaded = new SectionsProductsList();
    RealmList<SectionsListResponseWithId> sectionsListResponseWithIdListLoaded = new RealmList<>();

    public static FragmentHome newInstance() {
        return new FragmentHome();
    }
    public FragmentHome() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Order matters here. setInit binds the views, builds productSearchModel and computes the
     * category flags, so it must run before the requests that read them and before any bound view
     * is touched. The three requests are sent only while the static
     * AppConstants.FIRST_HOME_SCREEN_API_CALLED is false. Later views rely on the cached lists
     * that setInit reads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentHomeView = inflater.inflate(R.layout.fragment_home, container, false);
        // Registered before any request is sent, so responses delivered through the shared
        // observers reach update().
        addObservers();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Called with false so the featured row is built as well. On the first creation the
        // first-call flag is still false at this point, so empty rows get shimmer placeholders
        // rather than being hidden.
        setInit(false);
        // The flag is set only after all three calls. Later fragment instances therefore skip the
        // requests, and their setInit hides rows whose cached lists are empty instead of showing
        // shimmers.
        if(!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
            makeStaffPicksCall(getActivity(), productSearchModel);
            makeFeatureProductsCall(getActivity(), productSearchModel);
            makeTopPicksCall(getActivity());
            AppConstants.FIRST_HOME_SCREEN_API_CALLED = true;
        }
        // Gives the three row headers a fixed height of 110 pixels, the same height loadSections
        // uses for section titles. requestLayout applies the changed LayoutParams.
        txt_staff_name.getLayoutParams().height = 110;
        txt_staff_name.requestLayout();

        tv_top_sellers.getLayoutParams().height = 110;
        tv_top_sellers.requestLayout();

        txt_feature_name.getLayoutParams().height = 110;
        txt_feature_name.requestLayout();

        // Runs after setInit because it reads storeGetHomeResponse and the bound sections
        // container set up there.
        loadSections();

        // Also depends on setInit, which fills promotionLists through setViewPagerAdapter.
        logEventsAnalytics();
        return fragmentHomeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteObservers();
        featuredRecyclerView.setAdapter(null);
        viewPager.setAdapter(null);
        AppConstants.SECTIONS_CALLED = false;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Sends one "View"/"Promotion" tracking event for the Home page that lists every promotion in
     * promotionLists with its id, title, target content, target type and promotion type. With no
     * promotions the event still goes out, with an empty item list. promotionLists must already be
     * set, which setInit does through setViewPagerAdapter.
     */
    private void logEventsAnalytics() {

        SingleItemTrackRequest singleItemRequest = Utility.preSingleItemRequest(getActivity());
        singleItemRequest.setPageName("Home");
        singleItemRequest.setControllerName("");
        singleItemRequest.setEventType("View");
        singleItemRequest.setEventName("Promotion");


        List<Item> items = new ArrayList<>();
        // Builds one Item per promotion in carousel order.
        for (int i = 0; i < promotionLists.size(); i++) {
            Item item = new Item();
            item.setItemID(promotionLists.get(i).getPromotionId());
            item.setItemName(promotionLists.get(i).getTitle());
            item.setItemTargetContent(promotionLists.get(i).getTargetContent());
            item.setItemTargetType(promotionLists.get(i).getTargetContentType());
            item.setItemPromotionType(promotionLists.get(i).getPromotionType());
            items.add(item);
        }

        Content content = new Content();
        content.setItems(items);
        singleItemRequest.setContent(content);
        singleItemRequest.setAppVersion(AppConstants.versionName);

        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemRequest);

    }

    /**
     * Fills the screen from cached data: the saved home response for the header, menu, carousel
     * and filters, and APICallSingleton's saved featured, staff and top-pick lists for the rows.
     * isRefresh is true only when update() handles the refresh notification, and in that case the
     * featured row is left as it is. When no saved staff/top set exists, the staff and top-pick
     * blocks keep their current layout state.
     */
    private void setInit(boolean isRefresh) {


        // Created before setViewPagerAdapter, which cancels the carousel runnable through this
        // handler.
        handler = new Handler();


        // Every following step reads from this saved response.
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        // Binds the @BindView fields to the inflated layout. This must come before any view access
        // in this method and in onCreateView after setInit returns.
        ButterKnife.bind(this, fragmentHomeView);
        selected_storename_tv.setText(storeGetHomeResponse.getStoreName());
        // Builds the address line by appending each non-empty part after ", ". For example,
        // address1 "A", an empty address2, city "C", state "S", an empty country and zip "Z" give
        // "A, C, S, Z". address1 itself is used without a check.
        String address = storeGetHomeResponse.getAddress1();

        if(!TextUtils.isEmpty(storeGetHomeResponse.getAddress2()))
            address = address + ", " + storeGetHomeResponse.getAddress2();

        if(!TextUtils.isEmpty(storeGetHomeResponse.getCity()))
            address = address + ", " + storeGetHomeResponse.getCity();

        if(!TextUtils.isEmpty(storeGetHomeResponse.getState()))
            address = address + ", " + storeGetHomeResponse.getState();

        if(!TextUtils.isEmpty(storeGetHomeResponse.getCountry()))
            address = address + ", " + storeGetHomeResponse.getCountry();

        if(!TextUtils.isEmpty(storeGetHomeResponse.getZip()))
            address = address + ", " + storeGetHomeResponse.getZip();

        store_address_tv.setText(address);

        if (storeGetHomeResponse.getAppMenu() != null) {
            listAppMenus = storeGetHomeResponse.getAppMenu().getListAppMenu();
        }
        // The switch-store link is shown when any menu target equals "switchstore", ignoring case.
        // This loop can only make the link visible; it never hides it.
        for (int i = 0; i < listAppMenus.size(); i++) {
            if (listAppMenus.get(i).getMenuItemTarget().equalsIgnoreCase("switchstore")) {
                switchstore_tv.setVisibility(View.VISIBLE);

            }

        }

        // The info icon and switch-store link both route to onClick.
        switchstore_tv.setOnClickListener(this);
        info_iv.setOnClickListener(this);

        // Rebuilds the carousel only when the saved promotions differ from those already shown;
        // see setViewPagerAdapter.
        setViewPagerAdapter(isRefresh);


        new GsonBuilder().create();

        txt_feature_view_more.setOnClickListener(this);
        txt_staff_view_more.setOnClickListener(this);
        txt_liquor_view_more.setOnClickListener(this);
        txt_wine_view_more.setOnClickListener(this);
        txt_beer_view_more.setOnClickListener(this);
        // Any exception while theming is caught so the rest of setup still runs; one example is
        // Color.parseColor rejecting AppConstants.themeColor. The steps after the failing one in
        // this block are then skipped.
        try {
            Utility.setTextViewTextColorToTheme(txt_feature_view_more);
            Utility.setTextViewTextColorToTheme(txt_liquor_view_more);
            Utility.setTextViewTextColorToTheme(txt_staff_view_more);
            Utility.setTextViewTextColorToTheme(txt_wine_view_more);
            Utility.setTextViewTextColorToTheme(txt_beer_view_more);
            tv_top_sellers.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            txt_feature_name.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            txt_staff_name.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
        } catch (Exception e) {

        }

        // Search model for the staff and featured requests: the current scan keyword, no category,
        // page 1 and page size 0.
        productSearchModel = new ProductSearchModel();
        productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
        productSearchModel.setCategoryId("");
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);

        Utility.customDialogConfig(getActivity());

        // Each fixed product row scrolls horizontally.
        stafRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        liquorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        wineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        beerdRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The flags are reset before scanning, so a refresh reflects only the store's current
        // filters.
        liquirAvail = false;
        wineAvail = false;
        beerAvail = false;

        // Sets a flag for each filter whose category id is 1, 2 or 3. Other ids are ignored, and a
        // repeated id just sets the same flag again. For filters with ids 3 and 1, beerAvail and
        // wineAvail become true and liquirAvail stays false.
        for (int i = 0; i < storeGetHomeResponse.getStoreFilters().size(); i++) {
            if (storeGetHomeResponse.getStoreFilters().get(i).getCategoryId() == 1) {
                beerAvail = true;
            }
            if (storeGetHomeResponse.getStoreFilters().get(i).getCategoryId() == 2) {
                liquirAvail = true;
            }
            if (storeGetHomeResponse.getStoreFilters().get(i).getCategoryId() == 3) {
                wineAvail = true;

            }
        }


        Log.e("jdoe", "forloop:" + beerAvail + liquirAvail + wineAvail);

        // Cached lists are used only when APICallSingleton holds a saved staff/top set. The
        // featured list is taken from that set even when it is empty.
        if(APICallSingleton.getSavedStaffTopList()!= null){
            featureProducts = APICallSingleton.getSavedStaffTopList().getFeaturedList();
            // A non-empty cached staff list replaces staffList and gets a fresh adapter. Otherwise
            // the row shimmers while the first requests are still to be sent, or the block is
            // hidden once they have been sent.
            if(APICallSingleton.getSavedStaffTopList().getStaffList()!= null && APICallSingleton.getSavedStaffTopList().getStaffList().size() > 0){
                staffList = APICallSingleton.getSavedStaffTopList().getStaffList();
                staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true, false, true, "", 0,
                        false, AppConstants.A_STAFF_PICKS);
                staffPickAdapter.setHasStableIds(true);
                stafRecyclerView.setAdapter(staffPickAdapter);
                stafRecyclerView.setVisibility(View.VISIBLE);
                shimmerStaff.setVisibility(View.GONE);
            }else {
                if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                    stafRecyclerView.setVisibility(View.GONE);
                    shimmerStaff.startShimmerAnimation();
                    shimmerStaff.setVisibility(View.VISIBLE);
                }else{
                    staff_picks_ll.setVisibility(View.GONE);
                }
            }

            // Each top-pick block is shown only for categories the store offers. A non-empty
            // cached list fills the block, and a saved title replaces the label only when it is
            // not empty. With no cached products, the block shimmers until the first top-picks
            // response has come or the first requests have been sent; after that it is hidden.
            if (liquirAvail) {
                top_liquor_ll.setVisibility(View.VISIBLE);
                if(APICallSingleton.getSavedStaffTopList().getTopLiquorList()!= null && APICallSingleton.getSavedStaffTopList().getTopLiquorList().size() > 0){
                    topLiquorList = APICallSingleton.getSavedStaffTopList().getTopLiquorList();
                    if (!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getLiquorTitle()))
                        txt_liquor_name.setText(APICallSingleton.getSavedStaffTopList().getLiquorTitle());
                    topLiquorAdapter = new SearchResultAdapter(getActivity(), topLiquorList, true, false, false, "", 0,
                            false, "Top Liquor");
                    topLiquorAdapter.setHasStableIds(true);
                    liquorRecyclerView.setAdapter(topLiquorAdapter);
                    liquorRecyclerView.setVisibility(View.VISIBLE);
                    shimmerLiquor.setVisibility(View.GONE);
                } else {
                    liquorRecyclerView.setVisibility(View.GONE);

                    if(!topPicksResponseCame && !AppConstants.FIRST_HOME_SCREEN_API_CALLED ) {
                        shimmerLiquor.startShimmerAnimation();
                        shimmerLiquor.setVisibility(View.VISIBLE);
                    }else {
                        top_liquor_ll.setVisibility(View.GONE);
                    }
                }
            } else
                top_liquor_ll.setVisibility(View.GONE);

            // Same rules as the block above, using the wine list, title and shimmer.
            if (wineAvail) {
                top_wine_ll.setVisibility(View.VISIBLE);
                if(APICallSingleton.getSavedStaffTopList().getTopWineList()!= null && APICallSingleton.getSavedStaffTopList().getTopWineList().size() > 0) {
                    topWineList = APICallSingleton.getSavedStaffTopList().getTopWineList();
                    topWineAdapter = new SearchResultAdapter(getActivity(), topWineList, true, false, false, "", 0,
                            false, "Top Wine");
                    topWineAdapter.setHasStableIds(true);
                    if (!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getWineTitle()))
                        txt_wine_name.setText(APICallSingleton.getSavedStaffTopList().getWineTitle());
                    wineRecyclerView.setAdapter(topWineAdapter);
                    wineRecyclerView.setVisibility(View.VISIBLE);
                    shimmerWine.setVisibility(View.GONE);
                }else {
                    wineRecyclerView.setVisibility(View.GONE);

                    if(!topPicksResponseCame && !AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                        shimmerWine.startShimmerAnimation();
                        shimmerWine.setVisibility(View.VISIBLE);
                    }else {
                        top_wine_ll.setVisibility(View.GONE);
                    }
                }
            }else
                top_wine_ll.setVisibility(View.GONE);

            // Same rules again, using the beer list, title and shimmer.
            if (beerAvail) {
                top_beer_ll.setVisibility(View.VISIBLE);
                if(APICallSingleton.getSavedStaffTopList().getTopBeerList()!= null && APICallSingleton.getSavedStaffTopList().getTopBeerList().size() > 0) {
                    topBeerList = APICallSingleton.getSavedStaffTopList().getTopBeerList();
                    topBeerAdapter = new SearchResultAdapter(getActivity(), topBeerList, true, false, false, "", 0,
                            false, "Top Beer");
                    topBeerAdapter.setHasStableIds(true);

                    if (!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getBeerTitle()))
                        txt_beer_name.setText(APICallSingleton.getSavedStaffTopList().getBeerTitle());
                    beerdRecyclerView.setAdapter(topBeerAdapter);
                    beerdRecyclerView.setVisibility(View.VISIBLE);
                    shimmerBeer.setVisibility(View.GONE);
                }else {

                    beerdRecyclerView.setVisibility(View.GONE);

                    if(!topPicksResponseCame && !AppConstants.FIRST_HOME_SCREEN_API_CALLED){
                        shimmerBeer.startShimmerAnimation();
                        shimmerBeer.setVisibility(View.VISIBLE);
                    } else {
                        top_beer_ll.setVisibility(View.GONE);
                    }
                }
            }else{
                top_beer_ll.setVisibility(View.GONE);
            }
            // The shared header is hidden only when all four blocks ended up GONE; otherwise it is
            // shown.
            if (staff_picks_ll.getVisibility() == View.GONE && top_liquor_ll.getVisibility() == View.GONE && top_wine_ll.getVisibility() == View.GONE && top_beer_ll.getVisibility() == View.GONE) {
                tv_top_sellers.setVisibility(View.GONE);
            }else{
                tv_top_sellers.setVisibility(View.VISIBLE);
            }
        }

// The featured row is built only on the first setup. On a refresh, the existing featuredAdapter
// keeps its list, which update() refills when a featured response arrives.
if(!isRefresh) {

    layoutManager
            = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    featuredRecyclerView.setLayoutManager(layoutManager);
    // A non-empty featured list is shown at once, and its shimmer is stopped. Otherwise the row
    // shimmers if the first requests are still to be sent, or the whole featured block is hidden.
    if (featureProducts != null && featureProducts.size() > 0) {
        featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true, false, true, "", 0,
                false, AppConstants.A_FEATURE_PRODUCTS);
        featuredAdapter.setHasStableIds(true);
        shimmerFeature.setVisibility(View.GONE);
        shimmerFeature.stopShimmerAnimation();
        featuredRecyclerView.setAdapter(featuredAdapter);
        featuredRecyclerView.setVisibility(View.VISIBLE);
    } else {
        if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
            featuredRecyclerView.setVisibility(View.GONE);
            shimmerFeature.setVisibility(View.VISIBLE);
            shimmerFeature.startShimmerAnimation();
        }else{
            feature_ll.setVisibility(View.GONE);
        }
    }
}



        HomeCategoryAdapter.OnCategoryClickListener onCategoryClickListener = new HomeCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClickListener(int position) {

            }
        };

        // Category strip built from the store filters and laid out horizontally by
        // SpanningLinearLayoutManager.
        homeCategoryAdapter = new HomeCategoryAdapter(getActivity(), onCategoryClickListener, storeGetHomeResponse.getStoreFilters());
        homeCategoriesRecyclerView.setLayoutManager(new SpanningLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        homeCategoriesRecyclerView.setAdapter(homeCategoryAdapter);

        Utility.setFont(getContext(), switchstore_tv, null, AppConstants.AppFont_Bold);
        Utility.setFont(getContext(), selected_storename_tv, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), store_address_tv, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), txt_feature_view_more, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), txt_feature_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), txt_staff_view_more, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), txt_staff_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), txt_liquor_view_more, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), txt_liquor_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), txt_wine_view_more, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), txt_wine_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), txt_beer_view_more, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), txt_beer_name, null, AppConstants.AppFont_Semi_Bold);

        // The home title is the first featured heading. A non-empty featured response later
        // replaces it with the response's own title.
        txt_feature_name.setText(storeGetHomeResponse.getHomeTitle());
        txt_feature_name.setTypeface(txt_feature_name.getTypeface(), Typeface.BOLD);
        // Recreates the handler and the carousel runnable. This replaces the handler assigned at
        // the start of this method.
        setHandlerRunnable();

    }

    /**
     * Builds the server-defined sections once per fragment view, in the order of
     * storeGetHomeResponse.getListSection(). Sections of type 2 or 3 become a title, a "View All"
     * link and a horizontal product row. That row is filled from the Realm section cache when the
     * cache holds the section id, and fetched otherwise. Type 1 becomes an image banner, and any
     * other type adds nothing. sections_ll is made visible as soon as any section exists, which is
     * what the guard at the top checks on later calls.
     */
    private void loadSections() {
        // A visible container means the sections were already added. Returning here keeps every
        // view from being added a second time.
        if(sections_ll.getVisibility() == View.VISIBLE){
            return;
        }
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        // Collects the sections fetched by this call. Each successful response adds its own
        // section, then saves the whole collected set to Realm.
        SectionsProductsList sectionsProductsList = new SectionsProductsList();
        RealmList<SectionsListResponseWithId> sectionsListResponseWithIdList = new RealmList<>();
        // With no sections, the container is hidden and nothing is requested.
        if(storeGetHomeResponse.getListSection().size() != 0){
            sections_ll.setVisibility(View.VISIBLE);
            for(int i=0;i<storeGetHomeResponse.getListSection().size();i++){
                Log.e("jdoe","sort:"+storeGetHomeResponse.getListSection().get(i).getSortNumber());
                // Product sections request page 1 with page size 0 and product type 5. The request
                // is keyed by the section's list id, type id and section id, and carries the
                // stored session, store, user, device token and ANDROID_ID.
                if (storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 2 || storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 3) {
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.setAppId(AppConstants.APP_ID);
                    loginRequest.setSessionId(SharedPrefencesSingleton.getInstance(getActivity()).getSessionId());
                    loginRequest.setStoreId(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId());
                    loginRequest.setUserId(SharedPrefencesSingleton.getInstance(getActivity()).getUserId());
                    loginRequest.setDeviceType("A");
                    loginRequest.setDeviceToken(SharedPrefencesSingleton.getInstance(getActivity()).getDeviceToken());
                    loginRequest.setDeviceId(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                    loginRequest.setPageSize(0);
                    loginRequest.setPageNumber(1);
                    loginRequest.setProductType(5);
                    loginRequest.setListId(storeGetHomeResponse.getListSection().get(i).getListId());
                    loginRequest.setSectionTypeId(storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                    loginRequest.setSectionId(storeGetHomeResponse.getListSection().get(i).getSectionId());

                    LinearLayoutManager layoutManager
                            = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    // Each product section gets its own RecyclerView with a fixed height of 530
                    // pixels. The title above it is 110 pixels tall, matching the fixed row
                    // headers.
                    RecyclerView recyclerView = new RecyclerView(getActivity());
                    RecyclerView.LayoutParams params2 = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    params2.height = 530;
                    recyclerView.setLayoutParams(params2);

                    if(recyclerView.getLayoutManager() == null){
                        recyclerView.setLayoutManager(layoutManager);
                    }

                    TextView title = new TextView(getActivity());
                    title.setText(storeGetHomeResponse.getListSection().get(i).getSectionName());
                    FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 110);
                    title.setLayoutParams(titleParams);
                    title.setAllCaps(true);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    title.setTextSize(18);
                    title.setGravity(Gravity.CENTER);
                    title.setTextColor(getResources().getColor(R.color.white));
                    title.setBackgroundColor(Color.parseColor(AppConstants.themeColor));

                    TextView viewall = new TextView(getActivity());
                    viewall.setText("View All");
                    Utility.setFont(getContext(), viewall, null, AppConstants.AppFont_Semi_Bold);
                    Utility.setFont(getContext(), title, null, AppConstants.AppFont_Semi_Bold);

                    viewall.setTextColor(Color.parseColor(AppConstants.themeColor));
                    // The loop index is copied into an effectively final local so the click
                    // listener can later look up this section's list id.
                    int finalI2 = i;
                    // "View All" opens the search results in "section" mode for this section's
                    // list id. It clears AppConstants.SCAN_RESULTS before leaving.
                    viewall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle args = new Bundle();
                            args.putString("TopStorePicks", "section");
                            args.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                            args.putInt("list_id",storeGetHomeResponse.getListSection().get(finalI2).getListId());
                            AppConstants.SCAN_RESULTS = "";
                            Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, args);
                        }
                    });
                    // The link sits 10 pixels below the title, right-aligned.
                    layoutParams.setMargins(0,10,0,0);
                    viewall.setLayoutParams(layoutParams);
                    viewall.setTextSize(16);
                    viewall.setGravity(Gravity.RIGHT);


                    // The section adapter is built over this list. Both the cache path and the
                    // network callback clear and refill it, then notify the adapter.
                    RealmList<Product> realmList = new RealmList<>();

                    realmList.addAll(realmList);

                    // Registers the section's list under its id in sectionsProductsListLoaded
                    // before any data arrives. Later cart and favorite updates in update() iterate
                    // over it.
                    SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                    sectionsListResponseWithId.setSectionId(loginRequest.getSectionId());
                    sectionsListResponseWithId.setList(realmList);
                    sectionsListResponseWithIdListLoaded.add(sectionsListResponseWithId);
                    sectionsProductsListLoaded.setList(sectionsListResponseWithIdListLoaded);

                    SearchResultAdapter searchResultAdapter = new SearchResultAdapter(getActivity(), realmList, true, false, true, "", 0,
                            false, AppConstants.A_FEATURE_PRODUCTS);
                    searchResultAdapter.setHasStableIds(true);
                    recyclerView.setAdapter(searchResultAdapter);
                    // Kept so update() can notify every section adapter after a cart or favorite
                    // change.
                    adaptersList.add(searchResultAdapter);

                    // A section whose id is found in the cache is added from it, and no request is
                    // made for it. A section missing from the cache is fetched.
                    SectionsProductsList savedListofSections = RealmUitlity.getSavedSections();
                    // Cached products are copied only for the entry whose id matches. The link is
                    // added only when more than two products are cached; for example, a cached
                    // section of 2 products shows its title and row with no "View All".
                    if(savedListofSections!= null && savedListofSections.getList() != null && hasSavedSection(savedListofSections, loginRequest.getSectionId())){
                        Log.e("jdoe","sections there"+storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                        for (int j = 0; j < savedListofSections.getList().size(); j++) {
                            if(savedListofSections.getList().get(j).getSectionId() == loginRequest.getSectionId()){
                                realmList.clear();
                                realmList.addAll(savedListofSections.getList().get(j).getList());
                                sections_ll.addView(title);
                                if(realmList.size()>2)
                                    sections_ll.addView(viewall);
                                sections_ll.addView(recyclerView);
                                searchResultAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    else{
                        // An uncached section adds its title, link and row at once and fills the
                        // row when the response arrives.
                        Log.e("jdoe","sections there not"+storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                                sections_ll.addView(title);
                                sections_ll.addView(viewall);
                                sections_ll.addView(recyclerView);
                        Callback<ProductGetListResponse> responseCallback;
                        apiService.getProductList(loginRequest).enqueue(responseCallback = new Callback<ProductGetListResponse>() {
                            @Override
                            public void onResponse(Call<ProductGetListResponse> call, Response<ProductGetListResponse> response) {
                                // A response without a body is ignored.
                                if (response.body() == null) return;
                                // Refilling in place keeps the adapter's list. After the adapter
                                // is notified, an empty result removes this section's three views.
                                realmList.clear();
                                realmList.addAll(response.body().getListProduct());
                                searchResultAdapter.notifyDataSetChanged();
                                Log.e("jdoe","sections response");
                                if(realmList.size() == 0){
                                    sections_ll.removeView(recyclerView);
                                    sections_ll.removeView(title);
                                    sections_ll.removeView(viewall);
                                    Log.e("jdoe","sections response 0");
                                }else{
                                    // With products, "View All" is shown only for more than two of
                                    // them. For example, 3 products show it and 2 hide it.
                                    if(realmList.size()>2){
                                        viewall.setVisibility(View.VISIBLE);
                                    }else {
                                        viewall.setVisibility(View.GONE);
                                    }
                                    // Builds one tracking Item per product with its ids, SKU,
                                    // pricing, inventory, deal and review data. A deal id of 0
                                    // marks the item as not in a deal; any other value marks it as
                                    // in one.
                                    List<Item> items = new ArrayList<>();
                                    for (int j = 0; j < realmList.size(); j++) {
                                        Product product = realmList.get(j);
                                        Bundle productBundle = new Bundle();
                                        productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                                        productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                                        productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                                        productBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                        productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                                        productBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                                        // Adding index of product
                                        Bundle b = new Bundle(productBundle);
                                        b.putLong(FirebaseAnalytics.Param.INDEX, j + 1);

                                        Item item = new Item();
                                        item.setItemID(product.getPid());
                                        item.setItemProductId(product.getProductId());
                                        item.setItemSKU(product.getSKU());
                                        item.setItemName(product.getProductName());
                                        item.setItemCategory(product.getCategory());
                                        item.setItemPrice(product.getPrice());
                                        item.setItemBrand(product.getBrand());
                                        item.setInventory(product.getInventory());
                                        item.setItemManufacturer(product.getManufacturer());
                                        item.setItemPopulaity(product.getPopularity());
                                        item.setItemUpc(product.getUpc());
                                        item.setItemSize(product.getSize());
                                        item.setItemOfferPrice(product.getOfferPrice());
                                        item.setItemIsTopPick(product.isTopPicks());
                                        if (product.getDealId() == 0)
                                            item.setItemInDeal(false);
                                        else
                                            item.setItemInDeal(true);
                                        item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                                        item.setItemDealInventory(product.getDealInventory());
                                        item.setItemReviewAverage(product.getRating());
                                        item.setItemReviewsCount(product.getReviewCount());

                                        items.add(item);

                                    }
                                    // Impressions are logged under the section title.
                                    logProductImpressionEvent(items, title.getText().toString());

                                    // The collected sections are saved after each response. A
                                    // failure while saving is only logged and leaves the shown row
                                    // as it is.
                                    try {
                                        SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                                        sectionsListResponseWithId.setSectionId(loginRequest.getSectionId());
                                        sectionsListResponseWithId.setList(response.body().getListProduct());
                                        sectionsListResponseWithIdList.add(sectionsListResponseWithId);
                                        sectionsProductsList.setList(sectionsListResponseWithIdList);
                                        Log.e("jdoe", "sections response added");
                                        RealmUitlity.saveSections(sectionsProductsList);
                                    }catch (Exception e){
                                        Log.e("jdoe", "ece:"+e.toString());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ProductGetListResponse> call, Throwable t) {

                            }
                        });
                    }
                }else{
                    // Type 1 sections show their image in a 280-pixel-tall WebView. The image URL
                    // is HTML-escaped with TextUtils.htmlEncode before it goes into the img tag,
                    // and the image is stretched to the full width and height.
                    if (storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 1) {
                        // Image banner section shown in a web view with an optional title and a click target
                        FrameLayout bannerLayout = new FrameLayout(getActivity());
                        bannerLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 280));
                        WebView bannerWebView = new WebView(getActivity());
                        bannerWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 280));
                        bannerWebView.getSettings().setLoadWithOverviewMode(true);
                        bannerWebView.getSettings().setUseWideViewPort(false);
                        bannerWebView.getSettings().setJavaScriptEnabled(true);
                        bannerWebView.setBackgroundColor(Color.TRANSPARENT);
                        bannerWebView.loadData("<html><body><img src=\"" + TextUtils.htmlEncode(String.valueOf(storeGetHomeResponse.getListSection().get(i).getImage())) + "\" width=\"100%\" height=\"100%\"\"/></body></html>", "text/html", null);
                        sections_ll.addView(bannerLayout);
                        bannerLayout.addView(bannerWebView);

                        // The title holds the section name padded with two spaces on each side
                        // only when isTitleOnSection is set; otherwise it is empty.
                        TextView bannerTitle = new TextView(getActivity());
                        TextView bannerClickView = new TextView(getActivity());
                        if (storeGetHomeResponse.getListSection().get(i).isTitleOnSection()) {
                            bannerTitle.setText("  " + storeGetHomeResponse.getListSection().get(i).getSectionName() + "  ");
                        } else {
                            bannerTitle.setText("");
                        }
                        RelativeLayout.LayoutParams bannerTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 80);
                        bannerTitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        bannerTitleParams.setMargins(25, 180, 0, 0);
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        bannerTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        bannerTitle.setLayoutParams(bannerTitleParams);
                        bannerTitle.setLayoutParams(bannerTitleParams);
                        bannerClickView.setVisibility(View.VISIBLE);
                        bannerTitle.setTextSize(17);
                        bannerTitle.setTextColor(getResources().getColor(R.color.white));
                        bannerTitle.setBackground(getResources().getDrawable(R.drawable.white_border_filled_rectangle));
                        bannerTitle.setGravity(Gravity.CENTER);
                        bannerLayout.addView(bannerTitle);
                        // bannerClickView is an empty TextView added last, so it sits above the
                        // WebView and the title. FrameLayout's default params are match-parent, so
                        // it covers the whole banner and receives the taps.
                        bannerLayout.addView(bannerClickView);

                        // A tracking request for the section is sent as the banner is built, and
                        // another, with a different final code, on each tap.
                        APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(),
                                storeGetHomeResponse.getListSection().get(i).getSectionId(), "S", "V");
                        int finalI1 = i;
                        bannerClickView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(),
                                        storeGetHomeResponse.getListSection().get(finalI1).getSectionId(), "S", "C");
                                // Target type 2 opens the target content in the in-app link
                                // screen. Type 3 opens a product intent built by
                                // Utility.notifyIntent with the section's list id. Any other
                                // target type does nothing beyond the tracking request.
                                if (storeGetHomeResponse.getListSection().get(finalI1).getTargetTypeId() == 2) {
                                    try {
                                        String initUrl = storeGetHomeResponse.getListSection().get(finalI1).getTargetContent();
                                        if (!initUrl.startsWith("http")) {
                                            initUrl = "https://" + initUrl;
                                        }
                                        Bundle args = new Bundle();
                                        args.putString("link", initUrl);
                                        args.putString("name", storeGetHomeResponse.getListSection().get(finalI1).getSectionName());
                                        Utility.gotoActivity(getActivity(), AddInternalinkActivity.class, false, args);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (storeGetHomeResponse.getListSection().get(finalI1).getTargetTypeId() == 3) {
                                    Intent intent = Utility.notifyIntent(getActivity(), "product",
                                            "" + storeGetHomeResponse.getListSection().get(finalI1).getTargetContent(),
                                            storeGetHomeResponse.getListSection().get(finalI1).getListId(), "Section_Banners", false);
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                    }
                }
                // AppConstants.SECTIONS_CALLED is set once the loop reaches the last section,
                // while fetched sections may still be loading.
                if(i == storeGetHomeResponse.getListSection().size()-1){
                    AppConstants.SECTIONS_CALLED = true;
                }
            }
            sections_ll.setVisibility(View.VISIBLE);
        }else{
            sections_ll.setVisibility(View.GONE);
        }

    }


    /**
     * Creates a fresh handler and a runnable that moves the carousel one page and re-posts itself
     * every viewPagerScrollTime. viewPageCount rises while it is below the promotion count and
     * then wraps to 0; with 3 promotions it goes 1, 2, 3, 0, 1. Stopping it needs removeCallbacks
     * on this same handler, which onStop does.
     */
    private void setHandlerRunnable() {

        handler = new Handler();
        runnableHandler = new Runnable() {
            public void run() {
                if (viewPageCount < promotionLists.size()) {
                    viewPageCount = viewPageCount + 1;

                } else {
                    viewPageCount = 0;

                }
                viewPager.setCurrentItem(viewPageCount);
                handler.postDelayed(runnableHandler, viewPagerScrollTime);
            }
        };

    }

    /**
     * Page index used by the carousel runnable; its value carries over between runs.
     */
    int viewPageCount = 0;

    @Override
    public void onResume() {

        super.onResume();
        if(featuredAdapter != null)
            featuredAdapter.notifyDataSetChanged();
        if (viewPager != null) {
            viewPager.startAutoScroll();
        }
        if(RealmUitlity.getSavedStoreHomeResponse() != null) {
            Utility.clearAllSavedFilters(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (viewPager != null) {
            Log.e("jdoe", "onPause fragment:");
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(runnableHandler);
        }

    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        switch (view.getId()) {
            case R.id.switchstore_tv:
                Utility.gotoActivity(getActivity(), StoreSelectionActivity.class, false, args);
                break;
            case R.id.txt_feature_view_more:
                args.putString("TopStorePicks", "feature");
                args.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, args);
                break;
            case R.id.txt_staff_view_more:
                args.putString("TopStorePicks", "staff");
                AppConstants.SCAN_RESULTS = "";
                args.putString("FeatureStaffTitle", txt_staff_name.getText().toString());
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, args);
                break;
            // Dismisses the staff coach overlay that update() shows after a top-picks response.
            case R.id.rl_staff_coach:
                rl_staff_coach.setVisibility(View.GONE);
                break;
            case R.id.txt_liquor_view_more:
                args.putString("TopStorePicks", "2");
                args.putString("FeatureStaffTitle", txt_liquor_name.getText().toString());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, args);
                break;
            case R.id.txt_wine_view_more:
                args.putString("TopStorePicks", "3");
                AppConstants.SCAN_RESULTS = "";
                args.putString("FeatureStaffTitle", txt_wine_name.getText().toString());
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, args);
                break;
            case R.id.txt_beer_view_more:
                args.putString("TopStorePicks", "1");
                AppConstants.SCAN_RESULTS = "";
                args.putString("FeatureStaffTitle", txt_beer_name.getText().toString());
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, args);
                break;
            // Opens the store drop-down screen with a slide-down enter animation.
            case R.id.info_iv:
                Utility.gotoActivity(getActivity(), StoreDropDown.class, false, new Bundle());
                getActivity().overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;
            case R.id.layout_viewpager:
                Utility.gotoActivity(getActivity(), RewardsActivity.class, false, new Bundle());
                break;

        }
    }

    /**
     * Returns true when, at every index, the promotion in promotionLists has the same id as the
     * one in assignedList or a URL equal to it, ignoring case. The caller checks the sizes first,
     * so both lists have the same length here. For example, ids [5,7] against [5,8] with different
     * URLs at index 1 give false.
     */
    private boolean comparePromotionsList() {
        boolean isSame = true;
        for (int i=0;i<promotionLists.size();i++){
            if(promotionLists.get(i).getPromotionId() == assignedList.get(i).getPromotionId()
                    || promotionLists.get(i).getUrl().equalsIgnoreCase(assignedList.get(i).getUrl())){
            }else{
                isSame = false;
            }

        }
        return isSame;
    }

    /**
     * Rebuilds the promotion carousel from the saved home response only when it differs from the
     * list last shown; an unchanged list just notifies the current adapter. A rebuild copies the
     * promotions into assignedList, clears the dots and detaches the old adapter. It then shows
     * either a default background (no promotions) or an EventsAdapter that loops when there is
     * more than one promotion, with one dot per promotion.
     */
    private void setViewPagerAdapter(boolean isRefresh) {
        promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
        if(promotionLists!= null && assignedList!= null && promotionLists.size() == assignedList.size() && comparePromotionsList()){
            Log.e("jdoe","same List");
            if(pagerAdapter!= null){
                pagerAdapter.notifyDataSetChanged();
            }
        }else {
            Log.e("jdoe","diff List");
            promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
            assignedList = new RealmList<PromotionList>();
            for (int i= 0;i<promotionLists.size();i++){
                PromotionList promotionList = promotionLists.get(i);
                assignedList.add(promotionList);
            }
            Log.e("jdoe","eventsList:"+promotionLists.size());
            try {
                // The dot panel is shown and emptied before new dots are added; any exception here
                // is ignored.
                sliderDotspanel.setVisibility(View.VISIBLE);
                sliderDotspanel.removeAllViews();
            }catch (Exception e){

            }
            page = 0;
            // Page views and the old adapter are dropped so the new adapter starts from an empty
            // pager.
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            pagerAdapter = null;

            // An empty list leaves the pager without an adapter and shows the default event
            // drawable instead.
            if (promotionLists.size() <= 0) {
                viewPager.setBackground(getResources().getDrawable(R.drawable.event_default));
            } else {


                viewPager.removeOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // Looping, dots and auto-scroll are used only with two or more promotions. A
                // single promotion is shown without looping, without dots, and with auto-scroll
                // stopped.
                if (promotionLists.size() > 1) {
                    pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(true);
                    sliderDotspanel.setVisibility(View.VISIBLE);
                } else {
                    pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(false);
                    sliderDotspanel.setVisibility(View.GONE);
                }
                // Auto-scroll advances every viewPagerScrollTime milliseconds.
                viewPager.setInterval(viewPagerScrollTime);
                // The value passed is the largest multiple of the promotion count not above
                // Integer.MAX_VALUE / 2 (1073741823); with 4 promotions it is 1073741820.
                viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2 % promotionLists.size()));
                if (promotionLists.size() > 1) {
                    viewPager.startAutoScroll();
                } else {
                    viewPager.stopAutoScroll();
                }
                // Any pending runnable is cancelled, leaving the AutoScrollViewPager's own
                // interval to drive the paging.
                handler.removeCallbacks(runnableHandler);

                // One dot per promotion, each with 8-pixel side margins; the first is marked
                // active.
                dotscount = promotionLists.size();
                Log.e("jdoe", "dotsCpunt:" + dotscount);
                dots = new ImageView[dotscount];

                for (int i = 0; i < dotscount; i++) {
                    dots[i] = new ImageView(getActivity());
                    dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(8, 0, 8, 0);
                    sliderDotspanel.addView(dots[i], params);
                }

                dots[0].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));

                viewPager.setAdapter(pagerAdapter);
                // Keeps the dots and AppConstants.eventPosition in step with the selected page.
                // Positions past the last index are mapped back with (position + 1) % count, where
                // 0 means the last dot. With 3 promotions, position 7 gives 8 % 3 = 2, so dot 1,
                // and position 5 gives 0, so dot 2; both equal position % count. Nothing is
                // updated if the dot count no longer matches the list size.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        int pageNo = position;

                  Log.e("jdoe", "pagepos:" + pageNo);
                    if (dots.length == promotionLists.size()) {
                        if (pageNo > promotionLists.size() - 1) {
                            int rem = (pageNo + 1) % dotscount;
                            Log.e("jdoe", "remainder:" + rem);

                            if (rem == 0) {
                                for (int i = 0; i < dotscount; i++) {
                                    dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                                }
                                dots[promotionLists.size() - 1].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                                AppConstants.eventPosition = promotionLists.size() - 1;
                            } else {
                                for (int i = 0; i < dotscount; i++) {
                                    dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                                }
                                dots[rem - 1].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                                AppConstants.eventPosition = rem - 1;
                            }
                        } else {
                            for (int i = 0; i < dotscount; i++) {
                                dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                            }
                            dots[pageNo].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                            AppConstants.eventPosition = pageNo;


                        }
                        // Writes the selected index into the carousel's content description.
                        layoutViewpager.setContentDescription(" postion:"+AppConstants.eventPosition);

                    }

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        }
    }

    /**
     * Pager adapter that shows each promotion image in a NonClickableWebview with a loading
     * animation. The page count is the list size, so it does not loop. Taps act on the promotion
     * at AppConstants.eventPosition, the index the page-change listener keeps, rather than on the
     * page's own position.
     */
    public class ViewPagerAdapterHome extends PagerAdapter {


        private RealmList<PromotionList> promotionList;
        private LayoutInflater layoutInflater;
        private Context context;
        int pos = 0;

        public ViewPagerAdapterHome(Context context, RealmList<PromotionList> promotionList) {
            this.context = context;
            this.promotionList = promotionList;
        }

        @Override
        public int getCount() {
            return promotionList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page inflates viewpager_row, and its animated loader, played with Glide, starts
            // visible.
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            promotionList.get(position).getEvent();
            final View view = layoutInflater.inflate(R.layout.viewpager_row, null);
            final NonClickableWebview webView = (NonClickableWebview) view.findViewById(R.id.webView);
            final ImageView imageView_loader = (ImageView) view.findViewById(R.id.imageView_loader);
            Glide.with(context).load(R.drawable.event_loader).into(imageView_loader);
            imageView_loader.setVisibility(View.VISIBLE);
            // The promotion URL is HTML-escaped and placed in an img tag stretched to the page
            // size.
            String html_data = "<html><body><img src=\"" + TextUtils.htmlEncode(String.valueOf(promotionList.get(position).getUrl())) + "\" width=\"100%\" height=\"100%\"\"/></body></html>";
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.loadData(html_data, "text/html", null);
            webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    Log.e("jdoe","per:"+newProgress);
                    // The loader and WebView are swapped on progress: the WebView stays invisible
                    // until progress reaches 100, and it is hidden again if progress drops below
                    // that.
                    if (newProgress == 100) {
                        imageView_loader.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    } else {
                        imageView_loader.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                    }
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (promotionList.get(AppConstants.eventPosition).getPromotionType() != null) {
                        if (promotionList.get(AppConstants.eventPosition).getPromotionType().equalsIgnoreCase("weblink")) {
                            try {
                                String initUrl = promotionList.get(AppConstants.eventPosition).getTargetContent();
                                if (!initUrl.startsWith("http")) {
                                    initUrl = "https://" + initUrl;
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(initUrl));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent intent = Utility.notifyIntent(getActivity().getApplicationContext(), promotionList.get(AppConstants.eventPosition).getPromotionType(), promotionList.get(AppConstants.eventPosition).getTargetContent() + "", promotionList.get(AppConstants.eventPosition).getListId(), AppConstants.A_APP_BANERS, false);
                            startActivity(intent);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("EventId", promotionList.get(AppConstants.eventPosition).getEvent().getEventId());
                        Utility.gotoActivity(context, EventDetails.class, false, bundle);
                    }
                }
            });


            // Adds the page at index 0 of the container and returns the view itself, which
            // isViewFromObject compares by identity.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned.
            container.removeView((View) object);
        }

    }

    /**
     * Page transformer that stacks the current page and the pages to its right under it. As
     * position grows they fade and shrink, and their translation cancels the normal horizontal
     * offset. Pages with a negative position are left untouched.
     */
    public class CardTransformer implements ViewPager.PageTransformer {


        private final float scalingStart;

        /**
         * Stores 1 - scalingStart, the scale lost per unit of position. An argument of 0.8 gives
         * 0.2, so a page at position 0.5 gets scale 0.9, alpha 0.5 and translationX of -0.5 ×
         * width.
         */
        public CardTransformer(float scalingStart) {
            this.scalingStart = 1.0f - scalingStart;
        }


        @Override
        public void transformPage(final View page, final float position) {
            // Use the ViewPager to get the current page width
            int pageWidth = page.getWidth();

            if (position >= 0) {
                float scaleFactor = (1 - scalingStart * position);
                page.setAlpha(1 - position);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setTranslationX(pageWidth * (1 - position) - pageWidth);
            }

        }

    }

    /**
     * Requests featured products (product type 1) through APICallSingleton, and the result arrives
     * in update() via FeatureProductObserver. That observer is registered here because
     * addObservers does not add it, and update() removes it after the first result. setProductType
     * changes the model the caller passed in.
     */
    public void makeFeatureProductsCall(final Context context, ProductSearchModel productSearchModel) {
        productSearchModel.setProductType(1);
        if (productSearchModel.getPageNumber() == 1 && featureProducts.size() > 0) {

        }
        FeatureProductObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }

    /**
     * Requests staff picks (product type 2) with the given model. StaffPicksObserver, registered
     * in addObservers, delivers the result to update().
     */
    public void makeStaffPicksCall(final Context context, ProductSearchModel requestModel) {
        requestModel.setProductType(2);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(context, requestModel);
    }

    /**
     * Builds a comma-separated category list from the availability flags set in setInit, so
     * setInit must have run first. For example, beer and wine alone give "1,3"; with no flag set,
     * no category id is assigned. The result arrives through TopPicksObserver, registered again
     * here because update() unregisters after each top-picks response.
     * java.util.Observable.addObserver ignores an observer that is already registered.
     */
    public void makeTopPicksCall(final Context context) {
        TopPicksRequest requestModel = new TopPicksRequest();
        Log.e("jdoe", "apicall:" + beerAvail + liquirAvail + wineAvail);
        if (beerAvail && liquirAvail && wineAvail) {
            requestModel.setCategoryId("1,2,3");
        } else if (beerAvail && liquirAvail && !wineAvail) {
            requestModel.setCategoryId("1,2");
        } else if (beerAvail && !liquirAvail && wineAvail) {
            requestModel.setCategoryId("1,3");
        } else if (!beerAvail && liquirAvail && wineAvail) {
            requestModel.setCategoryId("2,3");
        } else if (beerAvail && !liquirAvail && !wineAvail) {
            requestModel.setCategoryId("1");
        } else if (!beerAvail && liquirAvail && !wineAvail) {
            requestModel.setCategoryId("2");
        } else if (!beerAvail && !liquirAvail && wineAvail) {
            requestModel.setCategoryId("3");
        }
        // Page 1 with page size 0, as in the other home requests.
        requestModel.setPageNumber(1);
        requestModel.setPageSize(0);
        TopPicksObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeTopPicksList(context, requestModel);

    }

    /**
     * Registers for rating, cart add and remove, favorite, refresh, staff-picks and top-picks
     * notifications. deleteObservers undoes these and the FeatureProductObserver registration.
     */
    private void addObservers() {
        RatingGivenObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        HomeFragmentRefreshObserver.getSharedInstance().addObserver(this);
        StaffPicksObserver.getSharedInstance().addObserver(this);
        TopPicksObserver.getSharedInstance().addObserver(this);

    }

    /**
     * Called from onDestroy. java.util.Observable.deleteObserver does nothing for an observer that
     * is not registered, so observers that update() already removed cause no error here.
     */
    private void deleteObservers() {
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        HomeFragmentRefreshObserver.getSharedInstance().deleteObserver(this);
        StaffPicksObserver.getSharedInstance().deleteObserver(this);
        TopPicksObserver.getSharedInstance().deleteObserver(this);
        FeatureProductObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(final Observable observable, final Object data) {
            // runOnUiThread runs the work at once when already on the UI thread and otherwise
            // posts it there. Every branch touches views or adapters.
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (observable instanceof CartAddObserver
                            || observable instanceof CartRemoveObserver) {
                        // Cart add and remove share one path. The matching product's inCart flag
                        // becomes 1 on add and 0 on remove, in the featured response, the staff
                        // and top-pick lists and every loaded section.
                        CartResponse response = (CartResponse) data;

                        // Cart updates without a product id change no list.
                        if (response.getpID() == null) return;
                        // Featured matches also update the Realm product copy, the saved cart
                        // count and the count shown by HomeActivity. Only the first featured match
                        // is changed.
                        if (productGetListResponse != null
                                && productGetListResponse.getListProduct() != null) {

                            for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                                if (response.getpID()
                                        .equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                    if (observable instanceof CartAddObserver) {
                                        productGetListResponse.getListProduct().get(i).setInCart(1);
                                        RealmUitlity.updateCartValueInProducts(productGetListResponse.getListProduct().get(i).getPid(), 1);
                                    } else if (observable instanceof CartRemoveObserver) {
                                        productGetListResponse.getListProduct().get(i).setInCart(0);
                                        RealmUitlity.updateCartValueInProducts(productGetListResponse.getListProduct().get(i).getPid(), 0);
                                    }

                                    featuredAdapter.notifyDataSetChanged();
                                    RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());
                                    ((HomeActivity) getActivity()).setCartCount(response.getCartItemCount());
                                    break;
                                }

                            }
                        }

                        // The same match-and-set step is repeated for the staff list and each
                        // top-pick list; each loop stops at its first match.
                        for (int i2 = 0; i2 < staffList.size(); i2++) {
                            if (response.getpID()
                                    .equals(staffList.get(i2).getPid())) {
                                if (observable instanceof CartAddObserver) {

                                    staffList.get(i2).setInCart(1);
                                } else if (observable instanceof CartRemoveObserver) {
                                    staffList.get(i2).setInCart(0);
                                }
                                break;
                            }
                        }

                        for (int i2 = 0; i2 < topLiquorList.size(); i2++) {
                            if (response.getpID()
                                    .equals(topLiquorList.get(i2).getPid())) {
                                if (observable instanceof CartAddObserver) {
                                    topLiquorList.get(i2).setInCart(1);
                                } else if (observable instanceof CartRemoveObserver) {
                                    topLiquorList.get(i2).setInCart(0);
                                }
                                break;
                            }
                        }

                        for (int i2 = 0; i2 < topWineList.size(); i2++) {
                            if (response.getpID()
                                    .equals(topWineList.get(i2).getPid())) {
                                if (observable instanceof CartAddObserver) {
                                    topWineList.get(i2).setInCart(1);
                                } else if (observable instanceof CartRemoveObserver) {
                                    topWineList.get(i2).setInCart(0);
                                }
                                break;
                            }
                        }
                        for (int i2 = 0; i2 < topBeerList.size(); i2++) {
                            if (response.getpID()
                                    .equals(topBeerList.get(i2).getPid())) {
                                if (observable instanceof CartAddObserver) {
                                    topBeerList.get(i2).setInCart(1);
                                } else if (observable instanceof CartRemoveObserver) {
                                    topBeerList.get(i2).setInCart(0);
                                }
                                break;
                            }
                        }
                        // An adapter is null when its row was never filled, so each one is checked
                        // before it is notified.
                        if(staffPickAdapter!= null)
                            staffPickAdapter.notifyDataSetChanged();
                        if(topLiquorAdapter!= null)
                            topLiquorAdapter.notifyDataSetChanged();
                        if(topWineAdapter!= null)
                            topWineAdapter.notifyDataSetChanged();
                        if(topBeerAdapter!= null)
                            topBeerAdapter.notifyDataSetChanged();

                        // Each section is searched separately, so a product listed in two sections
                        // is updated in both, once per section. All section adapters are then
                        // redrawn and the whole set is saved to Realm.
                        if(sectionsProductsListLoaded.getList()!= null && sectionsProductsListLoaded.getList().size() > 0){
                            for (int j = 0; j < sectionsProductsListLoaded.getList().size(); j++) {
                                for (int k = 0; k < sectionsProductsListLoaded.getList().get(j).getList().size(); k++) {
                                    if (response.getpID()
                                            .equals(sectionsProductsListLoaded.getList().get(j).getList().get(k).getPid())) {
                                        if (observable instanceof CartAddObserver) {
                                            sectionsProductsListLoaded.getList().get(j).getList().get(k).setInCart(1);
                                            Log.e("jdoe", "sections cart added");
                                        } else if (observable instanceof CartRemoveObserver) {
                                            sectionsProductsListLoaded.getList().get(j).getList().get(k).setInCart(0);
                                            Log.e("jdoe", "sections cart removed");
                                        }
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < adaptersList.size(); i++) {
                                adaptersList.get(i).notifyDataSetChanged();
                            }
                            RealmUitlity.saveSections(sectionsProductsListLoaded);
                        }
                        // Writes the updated staff and top-pick lists back to APICallSingleton's
                        // saved set, passing null for the featured list.
                        TopPicksListResponse topPicksListResponse = new TopPicksListResponse();
                        topPicksListResponse.setTopBeerListProduct(topBeerList);
                        topPicksListResponse.setTopWineListProduct(topWineList);
                        topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                        APICallSingleton.setSavedStaffTopList(null,staffList, topPicksListResponse);
                    }
                    // Favorite updates follow the cart path with setIsFavorite and the new status.
                    // For featured products there is no Realm write and no cart-count change.
                    if (observable instanceof FavoriteProductUpdateObserver) {
                        FavoriteProductUpdateResponse response = (FavoriteProductUpdateResponse) data;
                        for (int i = 0; productGetListResponse != null && i < productGetListResponse.getListProduct().size(); i++) {
                            if (response.getpId()
                                    .equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                productGetListResponse.getListProduct().get(i).setIsFavorite(response.getFavoriteStatus());
                                featuredAdapter.notifyDataSetChanged();

                                break;
                            }

                        }
                        for (int i2 = 0; i2 < staffList.size(); i2++) {
                            if (response.getpId().equals(staffList.get(i2).getPid())) {
                                staffList.get(i2).setIsFavorite(response.getFavoriteStatus());
                                break;
                            }
                        }

                        for (int i2 = 0; i2 < topLiquorList.size(); i2++) {
                            if (response.getpId().equals(topLiquorList.get(i2).getPid())) {
                                topLiquorList.get(i2).setIsFavorite(response.getFavoriteStatus());
                                break;
                            }
                        }

                        for (int i2 = 0; i2 < topWineList.size(); i2++) {
                            if (response.getpId().equals(topWineList.get(i2).getPid())) {
                                topWineList.get(i2).setIsFavorite(response.getFavoriteStatus());
                                break;
                            }
                        }

                        for (int i2 = 0; i2 < topBeerList.size(); i2++) {
                            if (response.getpId().equals(topBeerList.get(i2).getPid())) {
                                topBeerList.get(i2).setIsFavorite(response.getFavoriteStatus());
                                break;
                            }
                        }
                        if(sectionsProductsListLoaded.getList()!= null && sectionsProductsListLoaded.getList().size() > 0){
                            for (int i = 0; i < sectionsProductsListLoaded.getList().size(); i++) {
                                for (int j = 0; j < sectionsProductsListLoaded.getList().get(i).getList().size(); j++) {
                                    if (response.getpId()
                                            .equals(sectionsProductsListLoaded.getList().get(i).getList().get(j).getPid())) {
                                        sectionsProductsListLoaded.getList().get(i).getList().get(j).setIsFavorite(response.getFavoriteStatus());
                                        Log.e("jdoe","sections fav "+response.getFavoriteStatus());
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < adaptersList.size(); i++) {
                                adaptersList.get(i).notifyDataSetChanged();
                            }
                            RealmUitlity.saveSections(sectionsProductsListLoaded);
                        }


                        if(staffPickAdapter!= null)
                            staffPickAdapter.notifyDataSetChanged();
                        if(topLiquorAdapter!= null)
                            topLiquorAdapter.notifyDataSetChanged();
                        if(topWineAdapter!= null)
                            topWineAdapter.notifyDataSetChanged();
                        if(topBeerAdapter!= null)
                            topBeerAdapter.notifyDataSetChanged();
                        TopPicksListResponse topPicksListResponse = new TopPicksListResponse();
                        topPicksListResponse.setTopBeerListProduct(topBeerList);
                        topPicksListResponse.setTopWineListProduct(topWineList);
                        topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                        APICallSingleton.setSavedStaffTopList(null,staffList, topPicksListResponse);
                    }
                    // Ratings are applied only to featured products. The review count and average
                    // are set, the average is written to Realm, and the featured row is redrawn
                    // after the first match.
                    if (observable instanceof RatingGivenObserver) {
                        ProductRatingResponse response = (ProductRatingResponse) data;
                        if (productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                            for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                                // Rating responses are matched to featured products by comparing
                                // the boxed ids by value.
                                if (response.getpId()
                                        .equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                    productGetListResponse.getListProduct().get(i)
                                            .setReviewCount(response.getReviewTotalCount());
                                    productGetListResponse.getListProduct().get(i)
                                            .setRating(response.getRatingAverage());
                                    RealmUitlity.updateRatingsValueInProducts(productGetListResponse.getListProduct().get(i).getPid(), response.getRatingAverage());
                                    featuredAdapter.notifyDataSetChanged();
                                    break;
                                }

                            }
                        }
                    }
                    // A featured response is first saved through APICallSingleton, and
                    // featureProducts is then refilled from the saved featured list. The products
                    // are sorted by ascending sort number. The comparator subtracts the two
                    // values; for example, sort numbers 3 and 1 give 2, so the product with 1
                    // comes first.
                    if (observable instanceof FeatureProductObserver) {
                        productGetListResponse = (ProductGetListResponse) data;

                        APICallSingleton.setSavedStaffTopList(productGetListResponse.getListProduct(),null,null);

                        featureProducts.clear();
                        featureProducts.addAll(APICallSingleton.getSavedStaffTopList().getFeaturedList());
                        Collections.sort(featureProducts, new Comparator<Product>() {
                            @Override
                            public int compare(Product product, Product t1) {
                                return product.getSortNumber() - t1.getSortNumber();
                            }
                        });

                        // The adapter is created on the first response when setInit had no cached
                        // featured products; later responses only redraw it.
                        if (featuredAdapter == null) {
                            featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true, false, true, "", 0,
                                    false, AppConstants.A_FEATURE_PRODUCTS);

                            featuredRecyclerView.setAdapter(featuredAdapter);
                        } else {
                            featuredAdapter.notifyDataSetChanged();
                        }

                        // Each product becomes a Firebase item bundle with its 1-based position as
                        // INDEX. The array is logged as one VIEW_ITEM_LIST event named "Feature
                        // Products", alongside the app's own impression event built from the same
                        // products.
                        Bundle[] productArray = new Bundle[featureProducts.size()];
                        List<Item> items = new ArrayList<>();
                        for (int j = 0; j < featureProducts.size(); j++) {
                            Product product = featureProducts.get(j);
                            Bundle productBundle = new Bundle();
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            productBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                            // Adding index of product
                            Bundle b = new Bundle(productBundle);
                            b.putLong(FirebaseAnalytics.Param.INDEX, j + 1);
                            productArray[j] = b;

                            Item item = new Item();
                            item.setItemID(product.getPid());
                            item.setItemProductId(product.getProductId());
                            item.setItemSKU(product.getSKU());
                            item.setItemName(product.getProductName());
                            item.setItemCategory(product.getCategory());
                            item.setItemPrice(product.getPrice());
                            item.setItemBrand(product.getBrand());
                            item.setInventory(product.getInventory());
                            item.setItemManufacturer(product.getManufacturer());
                            item.setItemPopulaity(product.getPopularity());
                            item.setItemUpc(product.getUpc());
                            item.setItemSize(product.getSize());
                            item.setItemOfferPrice(product.getOfferPrice());
                            item.setItemIsTopPick(product.isTopPicks());
                            if (product.getDealId() == 0)
                                item.setItemInDeal(false);
                            else
                                item.setItemInDeal(true);
                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());
                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());

                            items.add(item);
                        }
                        logProductImpressionEvent(items, txt_feature_name.getText().toString());
                        Bundle bundleFeatProd = new Bundle();
                        bundleFeatProd.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundleFeatProd.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Feature Products");
                        bundleFeatProd.putParcelableArray(FirebaseAnalytics.Param.ITEMS, productArray);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundleFeatProd);


                        // An empty response hides the featured block. Otherwise the block is shown
                        // and its heading is replaced by the response's featured title.
                        if (featureProducts.size() == 0) {
                            txt_feature_view_more.setVisibility(View.INVISIBLE);
                            txt_feature_name.setVisibility(View.INVISIBLE);
                            feature_ll.setVisibility(View.GONE);
                        } else {
                            txt_feature_view_more.setVisibility(View.VISIBLE);
                            txt_feature_name.setVisibility(View.VISIBLE);
                            feature_ll.setVisibility(View.VISIBLE);
                            txt_feature_name.setText(productGetListResponse.getFeatureProductTitle());
                        }
                        shimmerFeature.stopShimmerAnimation();
                        shimmerFeature.setVisibility(View.GONE);
                        featuredRecyclerView.setVisibility(View.VISIBLE);
                        // Hides the shared progress dialog and stops listening, so only one
                        // featured response is handled per registration.
                        Utility.showORHideDialog(false, "");
                        FeatureProductObserver.getSharedInstance().deleteObserver(FragmentHome.this);

                    }
                    // The refresh notification re-runs setInit in refresh mode once.
                    // homeObserverCalled blocks a repeat if the notification fires again.
                    if (observable instanceof HomeFragmentRefreshObserver && !homeObserverCalled) {
                        setInit(true);
                        HomeFragmentRefreshObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                        homeObserverCalled = true;
                        Log.e("observer", "HomeFragmentRefreshObserver:");
                    }

                    // Non-empty staff picks replace the row heading and the link's accessibility
                    // text. They are sorted by ascending sort number and copied into staffList in
                    // place. The block is shown and the adapter created when no adapter exists
                    // yet. An empty response hides the block.
                    if (observable instanceof StaffPicksObserver) {
                        ProductGetListResponse staffResponse = (ProductGetListResponse) data;
                        if(staffResponse != null && staffResponse.getListProduct()!= null && staffResponse.getListProduct().size()> 0) {
                            txt_staff_name.setText(staffResponse.getStaffPicksTitle());
                            txt_staff_view_more.setContentDescription("View all "+staffResponse.getStaffPicksTitle()+" products");
                            Collections.sort(staffResponse.getListProduct(), new Comparator<Product>() {
                                @Override
                                public int compare(Product product, Product t1) {
                                    return product.getSortNumber() - t1.getSortNumber();
                                }
                            });
                            staffList.clear();
                            staffList.addAll(staffResponse.getListProduct());
                            if (staffPickAdapter != null)
                                staffPickAdapter.notifyDataSetChanged();
                            else {
                                staff_picks_ll.setVisibility(View.VISIBLE);
                                staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true, false, true, "", 0,
                                        false, AppConstants.A_STAFF_PICKS);
                                staffPickAdapter.setHasStableIds(true);
                                stafRecyclerView.setAdapter(staffPickAdapter);
                            }
                            // Logged to Firebase as "Staff Picks", with 1-based INDEX values, and
                            // as an impression event under the staff heading.
                            Bundle[] productArray = new Bundle[staffList.size()];
                            List<Item> items = new ArrayList<>();
                            for (int j = 0; j < staffList.size(); j++) {
                                Product product = staffList.get(j);
                                Bundle productBundle = new Bundle();
                                productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                                productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                                productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                                productBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                                productBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                                // Adding index of product
                                Bundle b = new Bundle(productBundle);
                                b.putLong(FirebaseAnalytics.Param.INDEX, j + 1);
                                productArray[j] = b;

                                Item item = new Item();
                                item.setItemID(product.getPid());
                                item.setItemProductId(product.getProductId());
                                item.setItemSKU(product.getSKU());
                                item.setItemName(product.getProductName());
                                item.setItemCategory(product.getCategory());
                                item.setItemPrice(product.getPrice());
                                item.setItemBrand(product.getBrand());
                                item.setInventory(product.getInventory());
                                item.setItemUpc(product.getUpc());
                                item.setItemManufacturer(product.getManufacturer());
                                item.setItemPopulaity(product.getPopularity());
                                item.setItemSize(product.getSize());
                                item.setItemOfferPrice(product.getOfferPrice());
                                item.setItemIsTopPick(product.isTopPicks());
                                if (product.getDealId() == 0)
                                    item.setItemInDeal(false);
                                else
                                    item.setItemInDeal(true);
                                item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                                item.setItemDealInventory(product.getDealInventory());
                                item.setItemReviewAverage(product.getRating());
                                item.setItemReviewsCount(product.getReviewCount());

                                items.add(item);
                            }
                            logProductImpressionEvent(items, txt_staff_name.getText().toString());
                            Bundle bundleStaffups = new Bundle();
                            bundleStaffups.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                            bundleStaffups.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Staff Picks");
                            bundleStaffups.putParcelableArray(FirebaseAnalytics.Param.ITEMS, productArray);
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundleStaffups);

                            // The placeholder is replaced by the real row.
                            shimmerStaff.setVisibility(View.GONE);
                            shimmerStaff.stopShimmerAnimation();
                            stafRecyclerView.setVisibility(View.VISIBLE);
                        }else{
                            staff_picks_ll.setVisibility(View.GONE);
                        }
                        // The response's product list is then saved through APICallSingleton as
                        // the staff list.
                        APICallSingleton.setSavedStaffTopList(null,staffResponse.getListProduct(), null);
                    }

                    // The response is saved first, and each category's list is refilled from the
                    // saved set rather than from the response. A category is shown only when the
                    // store offers it and its list is non-empty; otherwise its block is hidden.
                    // topPicksResponseCame is set so later setInit calls hide, rather than
                    // shimmer, blocks with no products.
                    if (observable instanceof TopPicksObserver) {
                        TopPicksListResponse topPicksListResponse = (TopPicksListResponse) data;
                        top_liquor_ll.setVisibility(View.VISIBLE);
                        topPicksResponseCame = true;
                        APICallSingleton.setSavedStaffTopList(null,null,topPicksListResponse);
                        // Liquor products are sorted by ascending sort number, shown, and logged
                        // to Firebase as "Top Liquors" and as an impression event under the liquor
                        // heading. The heading changes only when the response carries a non-empty
                        // title.
                        if (liquirAvail && topPicksListResponse.getTopLiquorListProduct() != null && topPicksListResponse.getTopLiquorListProduct().size() > 0) {
                                topLiquorList.clear();
                                topLiquorList.addAll(APICallSingleton.getSavedStaffTopList().getTopLiquorList());

                                if(!TextUtils.isEmpty(topPicksListResponse.getLiquorTitle()))
                                    txt_liquor_name.setText(topPicksListResponse.getLiquorTitle());
                            Collections.sort(topLiquorList, new Comparator<Product>() {
                                @Override
                                public int compare(Product product, Product t1) {
                                    return product.getSortNumber() - t1.getSortNumber();
                                }
                            });
                            topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                            if (topLiquorAdapter == null) {
                                topLiquorAdapter = new SearchResultAdapter(getActivity(), topLiquorList, true, false, false, "", 0,
                                        false, AppConstants.A_TOP_LIQUOR);
                                topLiquorAdapter.setHasStableIds(true);
                                liquorRecyclerView.setAdapter(topLiquorAdapter);
                            } else {
                                topLiquorAdapter.notifyDataSetChanged();
                            }
                                Bundle[] productArray = new Bundle[topLiquorList.size()];
                                List<Item> items = new ArrayList<>();
                                for (int j = 0; j < topLiquorList.size(); j++) {
                                    Product product = topLiquorList.get(j);
                                    Bundle productBundle = new Bundle();
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                                    productBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                                    // Adding index of product
                                    Bundle b = new Bundle(productBundle);
                                    b.putLong(FirebaseAnalytics.Param.INDEX, j + 1);
                                    productArray[j] = b;

                                    Item item = new Item();
                                    item.setItemID(product.getPid());
                                    item.setItemProductId(product.getProductId());
                                    item.setItemSKU(product.getSKU());
                                    item.setItemName(product.getProductName());
                                    item.setItemCategory(product.getCategory());
                                    item.setItemPrice(product.getPrice());
                                    item.setItemBrand(product.getBrand());
                                    item.setInventory(product.getInventory());
                                    item.setItemUpc(product.getUpc());
                                    item.setItemManufacturer(product.getManufacturer());
                                    item.setItemPopulaity(product.getPopularity());
                                    item.setItemSize(product.getSize());
                                    item.setItemOfferPrice(product.getOfferPrice());
                                    item.setItemIsTopPick(product.isTopPicks());
                                    if (product.getDealId() == 0)
                                        item.setItemInDeal(false);
                                    else
                                        item.setItemInDeal(true);
                                    item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                                    item.setItemDealInventory(product.getDealInventory());
                                    item.setItemReviewAverage(product.getRating());
                                    item.setItemReviewsCount(product.getReviewCount());

                                    items.add(item);
                                }
                                logProductImpressionEvent(items, txt_liquor_name.getText().toString());
                                Bundle bundleTopliqr = new Bundle();
                                bundleTopliqr.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                                bundleTopliqr.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Liquors");
                                bundleTopliqr.putParcelableArray(FirebaseAnalytics.Param.ITEMS, productArray);
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundleTopliqr);

                            shimmerLiquor.setVisibility(View.GONE);
                            shimmerLiquor.stopShimmerAnimation();
                            liquorRecyclerView.setVisibility(View.VISIBLE);
                        } else top_liquor_ll.setVisibility(View.GONE);
                        // Wine follows the same steps as the block above and is logged as "Top
                        // Wines".
                        if (wineAvail && topPicksListResponse.getTopWineListProduct() != null && topPicksListResponse.getTopWineListProduct().size() > 0) {
                                top_wine_ll.setVisibility(View.VISIBLE);

                                topWineList.clear();
                                topWineList.addAll(APICallSingleton.getSavedStaffTopList().getTopWineList());

                                if(!TextUtils.isEmpty(topPicksListResponse.getWineTitle()))
                                    txt_wine_name.setText(topPicksListResponse.getWineTitle());

                            Collections.sort(topWineList, new Comparator<Product>() {
                                @Override
                                public int compare(Product product, Product t1) {
                                    return product.getSortNumber() - t1.getSortNumber();
                                }
                            });
                            topPicksListResponse.setTopWineListProduct(topWineList);
                                if (topWineAdapter == null) {
                                    topWineAdapter = new SearchResultAdapter(getActivity(), topWineList, true, false, false, "", 0,
                                            false, AppConstants.A_TOP_WINE);
                                    topWineAdapter.setHasStableIds(true);
                                    wineRecyclerView.setAdapter(topWineAdapter);
                                } else {
                                    topWineAdapter.notifyDataSetChanged();
                                }
                                  Bundle[] productArray = new Bundle[topWineList.size()];
                                List<Item> items = new ArrayList<>();
                                for (int j = 0; j < topWineList.size(); j++) {
                                    Product product = topWineList.get(j);
                                    Bundle productBundle = new Bundle();
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                                    productBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                                    // Adding index of product
                                    Bundle b = new Bundle(productBundle);
                                    b.putLong(FirebaseAnalytics.Param.INDEX, j + 1);
                                    productArray[j] = b;

                                    Item item = new Item();
                                    item.setItemID(product.getPid());
                                    item.setItemProductId(product.getProductId());
                                    item.setItemSKU(product.getSKU());
                                    item.setItemName(product.getProductName());
                                    item.setItemCategory(product.getCategory());
                                    item.setItemPrice(product.getPrice());
                                    item.setItemBrand(product.getBrand());
                                    item.setInventory(product.getInventory());
                                    item.setItemUpc(product.getUpc());
                                    item.setItemManufacturer(product.getManufacturer());
                                    item.setItemPopulaity(product.getPopularity());
                                    item.setItemSize(product.getSize());
                                    item.setItemOfferPrice(product.getOfferPrice());
                                    item.setItemIsTopPick(product.isTopPicks());
                                    if (product.getDealId() == 0)
                                        item.setItemInDeal(false);
                                    else
                                        item.setItemInDeal(true);
                                    item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                                    item.setItemDealInventory(product.getDealInventory());
                                    item.setItemReviewAverage(product.getRating());
                                    item.setItemReviewsCount(product.getReviewCount());

                                    items.add(item);
                                }
                                logProductImpressionEvent(items, txt_wine_name.getText().toString());
                                Bundle bundleTopWine = new Bundle();
                                bundleTopWine.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                                bundleTopWine.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Wines");
                                bundleTopWine.putParcelableArray(FirebaseAnalytics.Param.ITEMS, productArray);
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundleTopWine);

                            shimmerWine.setVisibility(View.GONE);
                            shimmerWine.stopShimmerAnimation();
                            wineRecyclerView.setVisibility(View.VISIBLE);
                        } else top_wine_ll.setVisibility(View.GONE);
                        // Beer follows the same steps and is logged as "Top Beer".
                        if (beerAvail && topPicksListResponse.getTopBeerListProduct() != null && topPicksListResponse.getTopBeerListProduct().size() > 0) {
                                top_beer_ll.setVisibility(View.VISIBLE);
                                topBeerList.clear();
                                topBeerList.addAll(APICallSingleton.getSavedStaffTopList().getTopBeerList());
                            Collections.sort(topPicksListResponse.getTopBeerListProduct(), new Comparator<Product>() {
                                @Override
                                public int compare(Product product, Product t1) {
                                    return product.getSortNumber() - t1.getSortNumber();
                                }
                            });
                                if(!TextUtils.isEmpty(topPicksListResponse.getBeerTitle()))
                                    txt_beer_name.setText(topPicksListResponse.getBeerTitle());
                                if (topBeerAdapter == null) {
                                    topBeerAdapter = new SearchResultAdapter(getActivity(), topBeerList, true, false, false, "", 0,
                                            false, AppConstants.A_TOP_BEER);
                                    topBeerAdapter.setHasStableIds(true);
                                    beerdRecyclerView.setAdapter(topBeerAdapter);
                                } else {
                                    topBeerAdapter.notifyDataSetChanged();
                                }
                                 Bundle[] productArray = new Bundle[topBeerList.size()];
                                List<Item> items = new ArrayList<>();
                                for (int j = 0; j < topBeerList.size(); j++) {
                                    Product product = topBeerList.get(j);
                                    Bundle productBundle = new Bundle();
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                    productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                                    productBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                                    // Adding index of product
                                    Bundle b = new Bundle(productBundle);
                                    b.putLong(FirebaseAnalytics.Param.INDEX, j + 1);
                                    productArray[j] = b;

                                    Item item = new Item();
                                    item.setItemID(product.getPid());
                                    item.setItemProductId(product.getProductId());
                                    item.setItemSKU(product.getSKU());
                                    item.setItemName(product.getProductName());
                                    item.setItemCategory(product.getCategory());
                                    item.setItemPrice(product.getPrice());
                                    item.setItemBrand(product.getBrand());
                                    item.setInventory(product.getInventory());
                                    item.setItemUpc(product.getUpc());
                                    item.setItemManufacturer(product.getManufacturer());
                                    item.setItemPopulaity(product.getPopularity());
                                    item.setItemSize(product.getSize());
                                    item.setItemOfferPrice(product.getOfferPrice());
                                    item.setItemIsTopPick(product.isTopPicks());
                                    if (product.getDealId() == 0)
                                        item.setItemInDeal(false);
                                    else
                                        item.setItemInDeal(true);
                                    item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                                    item.setItemDealInventory(product.getDealInventory());
                                    item.setItemReviewAverage(product.getRating());
                                    item.setItemReviewsCount(product.getReviewCount());

                                    items.add(item);
                                }
                                logProductImpressionEvent(items, txt_beer_name.getText().toString());
                                Bundle bundleTopBeer = new Bundle();
                                bundleTopBeer.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                                bundleTopBeer.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Beer");
                                bundleTopBeer.putParcelableArray(FirebaseAnalytics.Param.ITEMS, productArray);
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundleTopBeer);

                            shimmerBeer.setVisibility(View.GONE);
                            shimmerBeer.stopShimmerAnimation();
                            beerdRecyclerView.setVisibility(View.VISIBLE);
                        } else top_beer_ll.setVisibility(View.GONE);

                        // The top-sellers header follows the same all-GONE rule as setInit. When
                        // the header is shown, the staff coach overlay appears only the first
                        // time, tracked by a shared-preferences flag that is set as soon as the
                        // overlay is shown.
                        if(staff_picks_ll.getVisibility() == View.GONE && top_liquor_ll.getVisibility() == View.GONE && top_wine_ll.getVisibility() == View.GONE && top_beer_ll.getVisibility() == View.GONE){
                            tv_top_sellers.setVisibility(View.GONE);
                        }else{
                            tv_top_sellers.setVisibility(View.VISIBLE);

                            if(!SharedPrefencesSingleton.getInstance(FacebookSdk.getApplicationContext()).isStaffCoachSeen()){
                                rl_staff_coach.setVisibility(View.VISIBLE);
                                rl_staff_coach.setOnClickListener(FragmentHome.this);
                                SharedPrefencesSingleton.getInstance(getActivity()).setStaffCoachSeen();
                            }
                        }

                        // Stops listening after one top-picks response; makeTopPicksCall registers
                        // again for the next request.
                        TopPicksObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                    }

                }
            });
    }

    /**
     * Returns true at the first cached entry whose section id matches, and false for an empty list
     * or no match. The caller has already checked that the list is not null.
     */
    private boolean hasSavedSection(SectionsProductsList savedListofSections, Integer sectionId) {
        for (int j = 0; j < savedListofSections.getList().size(); j++) {
            if (savedListofSections.getList().get(j).getSectionId() == sectionId)
                return true;
        }
        return false;
    }

    /**
     * Sends one "LOAD"/"ProductImpression" tracking event for the Home page through the
     * impressions library. The event is tagged with the row or section title and carries the given
     * items, and an empty list is sent as is.
     */
    private void logProductImpressionEvent(List<Item> items, String title) {
        SingleItemTrackRequest singleItemRequest = Utility.preSingleItemRequest(getActivity());
        singleItemRequest.setPageName("Home");
        singleItemRequest.setSection(title);
        singleItemRequest.setEventType("LOAD");
        singleItemRequest.setEventName("ProductImpression");

        Content content = new Content();
        content.setItems(items);
        singleItemRequest.setContent(content);
        singleItemRequest.setAppVersion(AppConstants.versionName);

        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemRequest);

    }

}
