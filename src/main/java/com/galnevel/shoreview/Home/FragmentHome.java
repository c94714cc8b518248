/*
 * Builds and keeps current a store's home screen: the store header, a promotion carousel with dot
 * indicators, a category strip, featured, staff-pick and per-category top-seller product rows, and
 * server-defined sections that are either product rows or image banners. onCreateView registers
 * the fragment with shared observables, then runs setInit to bind views and fill rows from the
 * Realm-saved home response and the APICallSingleton cache. While
 * AppConstants.FIRST_HOME_SCREEN_API_CALLED is still false it also starts the feature, staff and
 * top-pick requests, and it then builds the sections. Responses arrive later through update(),
 * which refills the list objects the adapters already hold, logs Firebase and impression events,
 * and unregisters its one-shot observers. Cart and favourite notifications patch matching products
 * across the rows, while rating notifications patch only the featured list. onDestroy removes each
 * observer the fragment registered.
 */
package com.galnevel.shoreview.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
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
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.APIManager.RetrofitConfig.APIClient;
import com.galnevel.shoreview.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.shoreview.AdsPromotions.AddInternalinkActivity;
import com.galnevel.shoreview.Events.EventDetails;
import com.galnevel.shoreview.Models.ProductSearchModel;
import com.galnevel.shoreview.Observers.CartAddObserver;
import com.galnevel.shoreview.Observers.CartRemoveObserver;
import com.galnevel.shoreview.Observers.FavoriteProductUpdateObserver;
import com.galnevel.shoreview.Observers.FeatureProductObserver;
import com.galnevel.shoreview.Observers.RatingGivenObserver;
import com.galnevel.shoreview.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.shoreview.Observers.StaffPicksObserver;
import com.galnevel.shoreview.Observers.TopPicksObserver;
import com.galnevel.shoreview.Pojo.Request.Login.LoginRequest;
import com.galnevel.shoreview.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.shoreview.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.SectionsListResponseWithId;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Rewards.RewardsActivity;
import com.galnevel.shoreview.Search.SearchResultActivity;
import com.galnevel.shoreview.Search.SearchResultAdapter;
import com.galnevel.shoreview.Search.TopPicksActivity;
import com.galnevel.shoreview.StoreSelection.StoreSelectionActivity;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.NonClickableWebview;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.SpanningLinearLayoutManager;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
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
 * Implements Observer so the shared observable singletons can push responses and cart, favourite,
 * rating and refresh events into update(). Implements View.OnClickListener so one onClick switch
 * serves the header views and the 'view more' links.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, Observer {

    /**
     * Carousel page index; setViewPagerAdapter resets it to 0 whenever it rebuilds the pager.
     */
    int page = 0;
    /**
     * Promotions read from the Realm-saved home response each time setViewPagerAdapter runs.
     * logEventsAnalytics and the manual carousel runnable read it too, so it must be set before
     * either of them runs.
     */
    RealmList<PromotionList> promotionLists;
    /**
     * Holds the promotions the pager was last built from. It is compared against promotionLists to
     * decide whether the pager can be kept and only notified, or has to be rebuilt. It is null
     * until the first build.
     */
    RealmList<PromotionList> assignedList;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.featuredRecyclerView)
    RecyclerView featuredRecyclerView;
    @BindView(R.id.stafRecyclerView)
    RecyclerView stafRecyclerView;

    @BindView(R.id.beerdRecyclerView)
    RecyclerView beerdRecyclerView;
    @BindView(R.id.wineRecyclerView)
    RecyclerView wineRecyclerView;
    @BindView(R.id.liquorRecyclerView)
    RecyclerView liquorRecyclerView;
    @BindView(R.id.homeCategoriesRecycler)
    RecyclerView homeCategoriesRecyclerView;

    @BindView(R.id.switchstore_tv)
    TextView switchstore_tv;
    @BindView(R.id.selected_storename_tv)
    TextView selected_storename_tv;
    @BindView(R.id.store_address_tv)
    TextView store_address_tv;
    @BindView(R.id.txt_feature_view_more)
    TextView txt_feature_view_more;
    @BindView(R.id.txt_feature_name)
    TextView txt_feature_name;
    @BindView(R.id.txt_staff_view_more)
    TextView txt_staff_view_more;
    @BindView(R.id.txt_staff_name)
    TextView txt_staff_name;
    @BindView(R.id.txt_liquor_view_more)
    TextView txt_liquor_view_more;
    @BindView(R.id.txt_liquor_name)
    TextView txt_liquor_name;
    @BindView(R.id.txt_wine_view_more)
    TextView txt_wine_view_more;
    @BindView(R.id.txt_wine_name)
    TextView txt_wine_name;
    @BindView(R.id.txt_beer_view_more)
    TextView txt_beer_view_more;
    @BindView(R.id.txt_beer_name)
    TextView txt_beer_name;
    @BindView(R.id.staff_picks_ll)
    LinearLayout staff_picks_ll;
    @BindView(R.id.feature_ll)
    LinearLayout feature_ll;
    @BindView(R.id.sections_ll)
    LinearLayout sections_ll;
    @BindView(R.id.top_liquor_ll)
    LinearLayout top_liquor_ll;
    @BindView(R.id.top_wine_ll)
    LinearLayout top_wine_ll;
    @BindView(R.id.top_beer_ll)
    LinearLayout top_beer_ll;
    @BindView(R.id.info_iv)
    ImageView info_iv;
    @BindView(R.id.tv_top_sellers)
    TextView tv_top_sellers;
    @BindView(R.id.rl_staff_coach)
    RelativeLayout rl_staff_coach;
    @BindView(R.id.tv_staff_coach)
    TextView tv_staff_coach;
    @BindView(R.id.layout_viewpager)
    RelativeLayout layoutViewpager;
    @BindView(R.id.scroll_View)
    ScrollView scroll_View;
    /**
     * Home response saved in Realm. setInit reloads it on every call, and loadSections and the
     * banner click handlers read its section list by index.
     */
    StoreGetHomeResponse storeGetHomeResponse;
    /**
     * Root view inflated in onCreateView. ButterKnife binds against it, so it must be assigned
     * before setInit is called.
     */
    View fragmentHomeView;
    /**
     * Adapters for the fixed rows. Each one is created once and afterwards only notified. update()
     * checks them for null because a row's adapter exists only after data for that row has come
     * from the cache or from a response.
     */
    SearchResultAdapter featuredAdapter, staffPickAdapter, topLiquorAdapter, topWineAdapter, topBeerAdapter;
    LinearLayoutManager layoutManager;
    ProductGetListResponse productGetListResponse;
    /**
     * Menu entries from the home response. The field stays null when the response has no app menu,
     * and the switch-store search loop in setInit then stops at once.
     */
    List<ListAppMenu> listAppMenus;
    /**
     * One indicator image per promotion. onPageSelected moves the highlight only while the array
     * length still equals the current promotion count.
     */
    private ImageView[] dots;
    /**
     * Set to the promotion count just before the dots are built; onPageSelected takes page
     * positions modulo this count.
     */
    private int dotscount;
    /**
     * Handler and runnable for a manual carousel timer. setInit recreates both, while
     * setViewPagerAdapter and onStop remove any pending post of the runnable.
     */
    private Handler handler;
    private Runnable runnableHandler;
    @BindView(R.id.sliderDotspanel)
    LinearLayout sliderDotspanel;
    /**
     * Carousel view. Its built-in auto scroll is started and stopped in setViewPagerAdapter,
     * onResume and onPause, with the interval taken from viewPagerScrollTime.
     */
    @BindView(R.id.business_details_pager)
    AutoScrollViewPager viewPager;
    /**
     * Adapter the carousel currently shows. It is set to null during a rebuild and recreated, with
     * infinite looping only when there is more than one promotion.
     */
    EventsAdapter pagerAdapter;
    @BindView(R.id.shimmer_view_feature)
    ShimmerFrameLayout shimmerFeature;
    @BindView(R.id.shimmer_view_stff)
    ShimmerFrameLayout shimmerStaff;
    @BindView(R.id.shimmer_view_liquor)
    ShimmerFrameLayout shimmerLiquor;
    @BindView(R.id.shimmer_view_wine)
    ShimmerFrameLayout shimmerWine;
    @BindView(R.id.shimmer_view_beer)
    ShimmerFrameLayout shimmerBeer;
    private RealmList<RealmList<Product>> listsAddedtoRv = new RealmList<>();
    /**
     * Holds one adapter per product section row built in loadSections. update() notifies all of
     * them after it changes cart or favourite flags in the section lists.
     */
    private List<SearchResultAdapter> adaptersList = new ArrayList<>();
    /**
     * Records, for each product section row, the list object that row's adapter displays, keyed by
     * section id. update() can then flip cart and favourite flags in place and save the whole set
     * back to Realm.
     */
    SectionsProductsList sectionsProductsListLoaded = new SectionsProductsList();
    RealmList<SectionsListResponseWithId> sectionsListResponseWithIdListLoaded  = new RealmList<>();
    /**
     * Carousel interval in milliseconds; 4000 gives a page change every four seconds.
     */
    private long viewPagerScrollTime = 4000;
    /**
     * Set once the top-picks response has been handled. A later setInit then hides empty top rows
     * instead of showing their loading shimmer.
     */
    private boolean topPicksResponseCame;
    private boolean setBackroundViewPager = false;
    /**
     * Featured products shown by featuredAdapter. The list is filled from the shared cache in
     * setInit, then refilled in place and sorted when the feature response arrives.
     */
    RealmList<Product> featureProducts = new RealmList<>();
    /**
     * Guards the refresh notification so that setInit(true) runs at most once per fragment
     * instance.
     */
    boolean homeObserverCalled = false;
    /**
     * Page counter advanced by the runnable that setHandlerRunnable builds.
     */
    int viewPageCount = 0;
    RecyclerView.Adapter homeCategoryAdapter;
    /**
     * Marks which top-seller categories the store offers, taken from the store filters in setInit:
     * category id 1 sets beerAvail, id 2 sets liquirAvail and id 3 sets wineAvail. These flags
     * gate the top rows and build the category list that makeTopPicksCall sends.
     */
    boolean liquirAvail,wineAvail,beerAvail;
    /**
     * Search model built in setInit and shared by the feature and staff-pick requests. Each
     * request sets its own product type on it just before it is sent.
     */
    ProductSearchModel productSearchModel;
    /**
     * Row lists for the staff picks and the three top-seller categories. update() edits these
     * lists in place, so the adapters that hold them show the change after notifyDataSetChanged.
     */
    RealmList<Product> staffList = new RealmList<>();
    RealmList<Product> topLiquorList = new RealmList<>();
    RealmList<Product> topWineList = new RealmList<>();
    RealmList<Product> topBeerList = new RealmList<>();
    boolean dataLoaded;
    private FirebaseAnalytics mFirebaseAnalytics;


    public FragmentHome() {
        // Required empty public constructor
    }

    /**
     * Factory that takes no arguments. The fragment reads what it needs from Realm, the shared API
     * cache and AppConstants rather than from fragment arguments.
     */
    public static FragmentHome newInstance() {
        return new FragmentHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentHomeView = inflater.inflate(R.layout.fragment_home, container, false);
        // Observers are registered before any request starts, so a response that arrives quickly
        // still reaches update(). The feature observer is added separately, in
        // makeFeatureProductsCall.
        addObservers();
        // Firebase Analytics instance used by update() for the view_item_list events of each
        // product row.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Must come before the requests below. It binds the views, sets the category flags that
        // makeTopPicksCall uses, and creates productSearchModel; without it the two search calls
        // would receive null.
        setInit(false);
        // The three requests go out only while this static flag is false, so the first home screen
        // created starts them. Later instances rely on the cached lists and use the flag to hide,
        // rather than shimmer, rows that came back empty.
        if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
            makeStaffPicksCall(getActivity(), productSearchModel);
            makeFeatureProductsCall(getActivity(), productSearchModel);
            makeTopPicksCall(getActivity());
            AppConstants.FIRST_HOME_SCREEN_API_CALLED = true;
        }
        // The header text views get a fixed height of 110 pixels, the same height loadSections
        // gives its section titles. requestLayout applies each change.
        txt_staff_name.getLayoutParams().height = 110;
        txt_staff_name.requestLayout();
        tv_top_sellers.getLayoutParams().height = 110;
        tv_top_sellers.requestLayout();
        txt_feature_name.getLayoutParams().height = 110;
        txt_feature_name.requestLayout();


        // Sections are built after setInit, so storeGetHomeResponse and the bound sections_ll are
        // ready.
        loadSections();


        // Runs after setInit because it iterates promotionLists, which setViewPagerAdapter fills
        // during setInit.
        logEventsAnalytics();

        return fragmentHomeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observers are shared singletons holding a reference to this fragment. Removing them here
        // stops updates from arriving at a destroyed view. TopPicksObserver and
        // FeatureProductObserver are removed here too, in case their responses have not arrived.
        deleteObservers();
        // Detaching the adapters lets the recycler and the pager release their item views.
        featuredRecyclerView.setAdapter(null);
        viewPager.setAdapter(null);
        // Clears the flag that loadSections sets after reaching its last section, so the next home
        // instance starts with it false.
        AppConstants.SECTIONS_CALLED = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Method used to load log events analytics of Home screen
     */
    private void logEventsAnalytics() {
        // ADD AnALYTICS
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Home");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("View");
        singleItemTrackRequest.setEventName("Promotion");
        List<Item> item = new ArrayList<>();
        // Builds one tracking item per promotion, carrying its id, title, target content, target
        // type and promotion type. The whole list goes out as a single 'View' event named
        // 'Promotion' for the Home page.
        for (int i = 0; i < promotionLists.size(); i++) {
            Item item1 = new Item();
            item1.setItemID(promotionLists.get(i).getPromotionId());
            item1.setItemName(promotionLists.get(i).getTitle());
            item1.setItemTargetContent(promotionLists.get(i).getTargetContent());
            item1.setItemTargetType(promotionLists.get(i).getTargetContentType());
            item1.setItemPromotionType(promotionLists.get(i).getPromotionType());
            item.add(item1);
        }
        Content content = new Content();
        content.setItems(item);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Method used to initialize views of Home screen
     */
    private void setInit(boolean refresh) {
        // A fresh handler is made on each call; setHandlerRunnable replaces it again at the end of
        // this method.
        handler = new Handler();
        // Reloaded on a refresh as well, so setInit(true) picks up a home response that was newly
        // saved in Realm.
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        // Binding happens here and not in onCreateView, so every bound field is usable from this
        // point on. Calling setInit again rebinds against the same root.
        ButterKnife.bind(this, fragmentHomeView);
        selected_storename_tv.setText(storeGetHomeResponse.getStoreName());
        // Address1 comes first, followed by each non-empty part among address2, city, state,
        // country and zip, joined with ', '. Example: address1 'A', city 'C', zip 'Z' and the
        // other parts empty give 'A, C, Z'.
        String addresstTvText = storeGetHomeResponse.getAddress1();

        if (!TextUtils.isEmpty(storeGetHomeResponse.getAddress2())) {
            addresstTvText = addresstTvText + ", " + storeGetHomeResponse.getAddress2();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCity())) {
            addresstTvText = addresstTvText + ", " + storeGetHomeResponse.getCity();
        }

        if (!TextUtils.isEmpty(storeGetHomeResponse.getState())) {
            addresstTvText = addresstTvText + ", " + storeGetHomeResponse.getState();
        }

        if (!TextUtils.isEmpty(storeGetHomeResponse.getCountry())) {
            addresstTvText = addresstTvText + ", " + storeGetHomeResponse.getCountry();
        }

        if (!TextUtils.isEmpty(storeGetHomeResponse.getZip())) {
            addresstTvText = addresstTvText + ", " + storeGetHomeResponse.getZip();
        }

        store_address_tv.setText(addresstTvText);
        // When there is no app menu, listAppMenus keeps its earlier value, which is null on the
        // first call.
        if (storeGetHomeResponse.getAppMenu() != null) {
            listAppMenus = storeGetHomeResponse.getAppMenu().getListAppMenu();
        }


        // The switch-store label is made visible only when some menu target equals 'switchstore',
        // ignoring case. Nothing here hides it, so its hidden state comes from the layout.
        for (int i = 0; listAppMenus != null && i < listAppMenus.size(); i++) {
            if (listAppMenus.get(i).getMenuItemTarget().equalsIgnoreCase("switchstore")) {
                switchstore_tv.setVisibility(View.VISIBLE);
            }
        }

        // This fragment handles both clicks itself through onClick.
        switchstore_tv.setOnClickListener(this);
        info_iv.setOnClickListener(this);
        // Builds or refreshes the carousel. It also sets promotionLists, which logEventsAnalytics
        // and the runnable read later.
        setViewPagerAdapter(refresh);

        new GsonBuilder().create();
        // All five 'view more' links go through onClick, which picks a target screen and a list
        // key from the view id.
        txt_feature_view_more.setOnClickListener(this);
        txt_staff_view_more.setOnClickListener(this);
        txt_liquor_view_more.setOnClickListener(this);
        txt_wine_view_more.setOnClickListener(this);
        txt_beer_view_more.setOnClickListener(this);

        // Color.parseColor throws IllegalArgumentException for a malformed theme string. The empty
        // catch then leaves the remaining colours at their layout defaults.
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

        // The keyword is taken from AppConstants.SCAN_RESULTS at this moment. The model asks for
        // page 1 with page size 0, the same paging the other list requests in this class send.
        productSearchModel = new ProductSearchModel();
        productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
        productSearchModel.setCategoryId("");
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);

        // Prepares the progress dialog that the feature branch of update() hides through
        // Utility.showORHideDialog.
        Utility.customDialogConfig(getActivity());


        // Horizontal managers for the staff and top rows. Each RecyclerView needs a layout manager
        // before an adapter can lay out any items.
        stafRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        liquorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        wineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        beerdRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

            // The flags are reset first, so a refresh with fewer store filters turns rows off
            // again.
            liquirAvail = false ;
            wineAvail =false;
            beerAvail =false;

            // After the loop, each flag tells whether any filter had that category id. Duplicate
            // filters simply set the same flag twice.
            for (int i = 0; i < storeGetHomeResponse.getStoreFilters().size(); i ++){
                if ( storeGetHomeResponse.getStoreFilters().get(i).getCategoryId() == 1){
                    beerAvail = true ;
                }
                if ( storeGetHomeResponse.getStoreFilters().get(i).getCategoryId() == 2){
                    liquirAvail = true ;
                }
                if ( storeGetHomeResponse.getStoreFilters().get(i).getCategoryId() == 3){
                    wineAvail = true ;
                }
            }


            Log.e("HomeDebug" , "forloop:" +beerAvail+liquirAvail+ wineAvail) ;
// Top Sellers
            if (APICallSingleton.getSavedStaffTopList() != null) {
                // featureProducts takes the cached featured list. The featured block further down
                // shows it only when this call is not a refresh.
                featureProducts = APICallSingleton.getSavedStaffTopList().getFeaturedList();
                // A non-empty cached staff list fills the row at once. When it is empty, the row
                // is hidden if the requests were already sent; otherwise a shimmer stands in until
                // StaffPicksObserver delivers.
                if(APICallSingleton.getSavedStaffTopList().getStaffList() != null &&
                        APICallSingleton.getSavedStaffTopList().getStaffList().size() > 0) {
                    staffList = APICallSingleton.getSavedStaffTopList().getStaffList();
                    staffPickAdapter = new SearchResultAdapter(getActivity(), staffList,
                            true, false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
                    staffPickAdapter.setHasStableIds(true);
                    stafRecyclerView.setAdapter(staffPickAdapter);
                    stafRecyclerView.setVisibility(View.VISIBLE);
                    shimmerStaff.setVisibility(View.GONE);
                } else {
                    if(AppConstants.FIRST_HOME_SCREEN_API_CALLED){
                        staff_picks_ll.setVisibility(View.GONE);
                    } else {
                        stafRecyclerView.setVisibility(View.GONE);
                        shimmerStaff.startShimmerAnimation();
                        shimmerStaff.setVisibility(View.VISIBLE);
                    }
                }
                // Each category row follows the same pattern. It is hidden when the store lacks
                // the category, and filled from the cache when the cached list is non-empty. It
                // shimmers while the first top-picks response is still awaited, and is hidden
                // otherwise. Example: liquirAvail true, an empty cache, the flag false and no
                // response yet gives the shimmer.
                if(liquirAvail) {
                    top_liquor_ll.setVisibility(View.VISIBLE);
                    if (APICallSingleton.getSavedStaffTopList().getTopLiquorList() != null && APICallSingleton.getSavedStaffTopList().getTopLiquorList().size() > 0) {
                        topLiquorList = APICallSingleton.getSavedStaffTopList().getTopLiquorList();
                        // The cached title replaces the layout's heading only when it is
                        // non-empty; the wine and beer rows do the same.
                        if (!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getLiquorTitle()))
                            txt_liquor_name.setText(APICallSingleton.getSavedStaffTopList().getLiquorTitle());
                        topLiquorAdapter = new SearchResultAdapter(getActivity(), topLiquorList, true,
                                false, false, "", 0, false, "Top Liquor");
                        topLiquorAdapter.setHasStableIds(true);
                        liquorRecyclerView.setAdapter(topLiquorAdapter);
                        liquorRecyclerView.setVisibility(View.VISIBLE);
                        shimmerLiquor.setVisibility(View.GONE);
                    } else {
                        liquorRecyclerView.setVisibility(View.GONE);
                        if(!topPicksResponseCame && !AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                            shimmerLiquor.startShimmerAnimation();
                            shimmerLiquor.setVisibility(View.VISIBLE);
                        } else {
                            top_liquor_ll.setVisibility(View.GONE);
                        }
                    }
                } else {
                    top_liquor_ll.setVisibility(View.GONE);
                }

                // The wine row uses the same three-way choice as the liquor row, with its own
                // flag, list and shimmer.
                if(wineAvail) {
                    top_wine_ll.setVisibility(View.VISIBLE);
                    if (APICallSingleton.getSavedStaffTopList().getTopWineList() != null && APICallSingleton.getSavedStaffTopList().getTopWineList().size() > 0) {
                        topWineList = APICallSingleton.getSavedStaffTopList().getTopWineList();
                        topWineAdapter = new SearchResultAdapter(getActivity(), topWineList, true, false, false, "", 0, false, "Top Wine");
                        topWineAdapter.setHasStableIds(true);
                        if (!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getWineTitle()))
                            txt_wine_name.setText(APICallSingleton.getSavedStaffTopList().getWineTitle());
                        wineRecyclerView.setAdapter(topWineAdapter);
                        wineRecyclerView.setVisibility(View.VISIBLE);
                        shimmerWine.setVisibility(View.GONE);
                    } else {
                        wineRecyclerView.setVisibility(View.GONE);
                        if (!topPicksResponseCame && !AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                            shimmerWine.startShimmerAnimation();
                            shimmerWine.setVisibility(View.VISIBLE);
                        } else {
                            top_wine_ll.setVisibility(View.GONE);
                        }
                    }
                } else {
                    top_wine_ll.setVisibility(View.GONE);
                }

                // The beer row uses the same three-way choice, again with its own flag, list and
                // shimmer.
                if(beerAvail) {
                    top_beer_ll.setVisibility(View.VISIBLE);
                    if (APICallSingleton.getSavedStaffTopList().getTopBeerList() != null && APICallSingleton.getSavedStaffTopList().getTopBeerList().size() > 0) {
                        topBeerList = APICallSingleton.getSavedStaffTopList().getTopBeerList();
                        topBeerAdapter = new SearchResultAdapter(getActivity(), topBeerList, true, false, false, "", 0, false, "Top Beer");
                        topBeerAdapter.setHasStableIds(true);
                        if (!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getBeerTitle()))
                            txt_beer_name.setText(APICallSingleton.getSavedStaffTopList().getBeerTitle());
                        beerdRecyclerView.setAdapter(topBeerAdapter);
                        beerdRecyclerView.setVisibility(View.VISIBLE);
                        shimmerBeer.setVisibility(View.GONE);
                    } else {
                        beerdRecyclerView.setVisibility(View.GONE);
                        if(!topPicksResponseCame && !AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                            shimmerBeer.startShimmerAnimation();
                            shimmerBeer.setVisibility(View.VISIBLE);
                        } else {
                            top_beer_ll.setVisibility(View.GONE);
                        }
                    }
                } else {
                    top_beer_ll.setVisibility(View.GONE);
                }

                // The 'top sellers' header is hidden only when the staff row and all three
                // category rows are GONE. A row that is still shimmering counts as shown.
                if (staff_picks_ll.getVisibility() == View.GONE &&
                        top_liquor_ll.getVisibility() == View.GONE &&
                        top_wine_ll.getVisibility() == View.GONE &&
                        top_beer_ll.getVisibility() == View.GONE ) {
                    tv_top_sellers.setVisibility(View.GONE);
                } else {
                    tv_top_sellers.setVisibility(View.VISIBLE);
                }
            }

        // Featured Products
        if (!refresh) {
            // Runs only on first setup; a refresh leaves the featured row and its layout manager
            // as they are.
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            featuredRecyclerView.setLayoutManager(layoutManager);

            // A cached featured list replaces the shimmer with the filled row straight away.
            if (featureProducts != null && featureProducts.size() > 0) {
                featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true, false, true,
                        "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                featuredAdapter.setHasStableIds(true);
                shimmerFeature.setVisibility(View.GONE);
                shimmerFeature.stopShimmerAnimation();
                featuredRecyclerView.setAdapter(featuredAdapter);
                featuredRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // With an empty featured list, the block is hidden when the requests were already
                // made. Otherwise it shimmers until FeatureProductObserver fills the row.
                if(AppConstants.FIRST_HOME_SCREEN_API_CALLED){
                    feature_ll.setVisibility(View.GONE);
                } else {
                    featuredRecyclerView.setVisibility(View.GONE);
                    shimmerFeature.setVisibility(View.VISIBLE);
                    shimmerFeature.startShimmerAnimation();
                }
            }
        }

        // The listener body is empty, so this fragment itself handles no category tap.
        HomeCategoryAdapter.OnCategoryClickListener categoryClickListener = new HomeCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClickListener(int categoryId) {
            }
        };
        // The category strip is built from the same store filters that set the availability flags.
        homeCategoryAdapter = new HomeCategoryAdapter(getActivity(), categoryClickListener, storeGetHomeResponse.getStoreFilters());
        // The strip uses SpanningLinearLayoutManager, horizontally, instead of the plain manager
        // the product rows use.
        homeCategoriesRecyclerView.setLayoutManager(new SpanningLinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false));
        homeCategoriesRecyclerView.setAdapter(homeCategoryAdapter);

        // Fonts are applied once the text views are bound. The feature title is then made bold on
        // top of its semi-bold font.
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

        // The home title overwrites the feature heading. A later non-empty feature response
        // replaces it again with that response's own title.
        txt_feature_name.setText(storeGetHomeResponse.getHomeTitle());
        txt_feature_name.setTypeface(txt_feature_name.getTypeface(), Typeface.BOLD);

        // Recreates the handler and the runnable last, after setViewPagerAdapter has already
        // removed callbacks for the previous runnable.
        setHandlerRunnable();
    }

    /**
     * Adds one block per server section to sections_ll, in list order: section types 2 and 3
     * become a titled product row, and type 1 becomes a banner. When any sections are cached in
     * Realm, the rows are filled from that cache. Otherwise each row fetches its own list and
     * saves what arrived.
     */
    private void loadSections() {
        // A visible container means the sections were already built, so the method returns rather
        // than adding a second copy of every block.
        if (sections_ll.getVisibility() == View.VISIBLE) {
            return;
        }
        // Retrofit interface used for the per-section product requests when no sections are
        // cached.
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Collects the products of each fetched section. Every response appends one entry and
        // saves the whole accumulated set, so the saved sections grow as responses arrive.
        SectionsProductsList sectionsProductsList = new SectionsProductsList();
        RealmList<SectionsListResponseWithId> sectionsListResponseWithIdList = new RealmList<>();
        // An empty section list hides the container instead.
        if(storeGetHomeResponse.getListSection().size()!=0){
            sections_ll.setVisibility(View.VISIBLE);
            for (int i = 0; i < storeGetHomeResponse.getListSection().size(); i++) {
                Log.e("HomeDebug", "sort:"+ storeGetHomeResponse.getListSection().get(i).getSortNumber());
                // Types 2 and 3 are product lists. Their request reuses LoginRequest fields, with
                // product type 5 and the section's list id, section type and section id.
                if (storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 2 || storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 3) {
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.setAppId(10412);
                    // Session, store, user and device token come from shared preferences, next to
                    // the app id set just above.
                    loginRequest.setSessionId(SharedPrefencesSingleton.getInstance(getActivity()).getSessionId());
                    loginRequest.setStoreId(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId());
                    loginRequest.setUserId(SharedPrefencesSingleton.getInstance(getActivity()).getUserId());
                    loginRequest.setDeviceType("A");
                    loginRequest.setDeviceToken(SharedPrefencesSingleton.getInstance(getActivity()).getDeviceToken());
                    // The device id is this device's Settings.Secure ANDROID_ID.
                    loginRequest.setDeviceId(Settings.Secure.getString(getActivity().getContentResolver(),
                            Settings.Secure.ANDROID_ID));
                    loginRequest.setPageSize(0);
                    loginRequest.setPageNumber(1);
                    loginRequest.setProductType(5);
                    loginRequest.setListId(storeGetHomeResponse.getListSection().get(i).getListId());
                    loginRequest.setSectionTypeId(storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                    loginRequest.setSectionId(storeGetHomeResponse.getListSection().get(i).getSectionId());

                    // Each section gets its own horizontal RecyclerView with a fixed height of 530
                    // pixels, a themed title 110 pixels high, and a right-aligned 'View All' link.
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    final RecyclerView rv = new RecyclerView(getActivity());
                    rv.setLayoutParams(new RecyclerView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 530));
                    if (rv.getLayoutManager() == null)
                        rv.setLayoutManager(layoutManager1);

                    final TextView tv = new TextView(getActivity());
                    tv.setText(storeGetHomeResponse.getListSection().get(i).getSectionName());
                    tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 110));
                    tv.setAllCaps(true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv.setTextSize(18);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
                    TextView viewAllTv = new TextView(getActivity());
                    viewAllTv.setText("View All");
                    Utility.setFont(getContext(), viewAllTv, null, AppConstants.AppFont_Semi_Bold);
                    Utility.setFont(getContext(), tv, null, AppConstants.AppFont_Semi_Bold);
                    viewAllTv.setTextColor(Color.parseColor(AppConstants.themeColor));
                    // Copy of the loop index for the click listener, because an anonymous class
                    // cannot capture the changing loop variable i.
                    final int sectionIndex = i;
                    // 'View All' opens the search results for this section's list id. It passes
                    // the feature heading text as the title and clears AppConstants.SCAN_RESULTS
                    // first.
                    viewAllTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TopStorePicks", "section");
                            bundle.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                            bundle.putInt("list_id", storeGetHomeResponse.getListSection().get(sectionIndex).getListId());
                            AppConstants.SCAN_RESULTS = "";
                            Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);

                        }
                    });
                    params.setMargins(0, 10, 0, 0);


                    viewAllTv.setLayoutParams(params);
                    viewAllTv.setTextSize(16);
                    viewAllTv.setGravity(Gravity.RIGHT);
                    // Live list shared by the adapter, the Loaded registry and the callbacks
                    // further down. It is filled with clear and addAll rather than replaced, so
                    // the adapter keeps seeing the same object.
                    RealmList<Product> productRealmList = new RealmList<>();
                    productRealmList.addAll(productRealmList);
                    SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                    sectionsListResponseWithId.setSectionId(loginRequest.getSectionId());
                    sectionsListResponseWithId.setList(productRealmList);
                    // Registering the list now, while it is still empty, lets update() patch these
                    // products once they are filled.
                    sectionsListResponseWithIdListLoaded.add(sectionsListResponseWithId);
                    sectionsProductsListLoaded.setList(sectionsListResponseWithIdListLoaded);
                    final SearchResultAdapter staffPickAdapter_home = new SearchResultAdapter(getActivity(), productRealmList,
                            true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);

                    staffPickAdapter_home.setHasStableIds(true);
                    rv.setAdapter(staffPickAdapter_home);
                    // Kept so that cart and favourite changes can redraw this row.
                    adaptersList.add(staffPickAdapter_home);


                    // The cache is used as a whole. If any sections are saved, rows are filled
                    // only from it and no request is made for them.
                    SectionsProductsList sectionsProducts = RealmUitlity.getSavedSections();
                    if (sectionsProducts != null && sectionsProducts.getList() != null && sectionsProducts.getList().size() > 0) {
                        Log.e("HomeDebug", "sections there" +storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                        for (int j = 0; j < sectionsProducts.getList().size(); j++) {
                            // A row whose id matches a cached entry gets its products and its
                            // views. With no match, the row is never added to sections_ll. 'View
                            // All' is added only when there are more than two products: three
                            // products show it, two do not.
                            if (sectionsProducts.getList().get(j).getSectionId() == loginRequest.getSectionId()) {
                                productRealmList.clear();
                                productRealmList.addAll(sectionsProducts.getList().get(j).getList());
                                sections_ll.addView(tv);
                                if (productRealmList.size() > 2) {
                                    sections_ll.addView(viewAllTv);
                                }
                                sections_ll.addView(rv);
                                staffPickAdapter_home.notifyDataSetChanged();
                            }
                        }
                    } else {
                        Log.e("HomeDebug", "sections there not" +storeGetHomeResponse.getListSection().get(i).getSectionTypeId());

                        // Views are added before the request, so the row keeps its place in the
                        // list; the response removes them again if the list comes back empty.
                        sections_ll.addView(tv);
                        sections_ll.addView(viewAllTv);
                        sections_ll.addView(rv);
                        // The request runs asynchronously; on Android, Retrofit delivers
                        // onResponse on the main thread, so the callback can touch views directly.
                        apiInterface.getProductList(loginRequest).enqueue(new Callback<ProductGetListResponse>() {
                            @Override
                            public void onResponse(Call<ProductGetListResponse> call, Response<ProductGetListResponse> response) {
                                // The list is cleared before it is refilled, so the adapter never
                                // shows stale items next to new ones.
                                productRealmList.clear();
                                // response.body() is null for an error status; the row is then
                                // treated as empty.
                                if (response.body() != null) {
                                    productRealmList.addAll(response.body().getListProduct());
                                }
                                staffPickAdapter_home.notifyDataSetChanged();
                                Log.e("HomeDebug", "sections response");

                                // An empty result removes the title, the link and the row. A
                                // non-empty result shows 'View All' only above two products.
                                if (productRealmList.size() == 0) {
                                    sections_ll.removeView(rv);
                                    sections_ll.removeView(tv);
                                    sections_ll.removeView(viewAllTv);
                                    Log.e("HomeDebug", "sections response 0");
                                } else {
                                    if (productRealmList.size() > 2) {
                                        viewAllTv.setVisibility(View.VISIBLE);
                                    } else {
                                        viewAllTv.setVisibility(View.GONE);
                                    }

                                    // Builds one impression item per product, with inDeal true for
                                    // any non-zero dealId. The items are sent under the section
                                    // title text.
                                    List<Item> item = new ArrayList<>();
                                    for (int i = 0; i < productRealmList.size(); i++) {
                                        Product productSearchModel = productRealmList.get(i);
                                        Bundle params = new Bundle();
                                        params.putString(FirebaseAnalytics.Param.ITEM_ID, productSearchModel.getSKU());
                                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, productSearchModel.getProductName());
                                        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productSearchModel.getCategory());
                                        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                        params.putString(FirebaseAnalytics.Param.ITEM_BRAND, productSearchModel.getBrand());
                                        params.putDouble("price", productSearchModel.getPrice());
                                        Bundle bundle = new Bundle(params);
                                        bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

                                        Item item1 = new Item();
                                        item1.setItemID(productSearchModel.getPid());
                                        item1.setItemProductId(productSearchModel.getProductId());
                                        item1.setItemSKU(productSearchModel.getSKU());
                                        item1.setItemName(productSearchModel.getProductName());
                                        item1.setItemCategory(productSearchModel.getCategory());
                                        item1.setItemPrice(productSearchModel.getPrice());
                                        item1.setItemBrand(productSearchModel.getBrand());
                                        item1.setInventory(productSearchModel.getInventory());
                                        item1.setItemManufacturer(productSearchModel.getManufacturer());
                                        item1.setItemPopulaity(productSearchModel.getPopularity());
                                        item1.setItemUpc(productSearchModel.getUpc());
                                        item1.setItemSize(productSearchModel.getSize());
                                        item1.setItemOfferPrice(productSearchModel.getOfferPrice());
                                        item1.setItemIsTopPick(productSearchModel.isTopPicks());

                                        if (productSearchModel.getDealId() == 0) {
                                            item1.setItemInDeal(false);
                                        } else {

                                            item1.setItemInDeal(true);
                                        }
                                        item1.setItemIsBottleLimit(productSearchModel.isBottleLimitAtRetail());
                                        item1.setItemDealInventory(productSearchModel.getDealInventory());
                                        item1.setItemReviewAverage(productSearchModel.getRating());
                                        item1.setItemReviewsCount(productSearchModel.getReviewCount());

                                        item.add(item1);

                                    }
                                    logProductImpressionEvent(item, tv.getText().toString());


                                    // Appends this section's products to the accumulated set and
                                    // saves it. An exception is logged, so a failed save does not
                                    // stop the row from showing.
                                    try {
                                        SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                                        sectionsListResponseWithId.setSectionId(loginRequest.getSectionId());
                                        sectionsListResponseWithId.setList(response.body().getListProduct());
                                        sectionsListResponseWithIdList.add(sectionsListResponseWithId);
                                        sectionsProductsList.setList(sectionsListResponseWithIdList);
                                        Log.e("HomeDebug", "sections response added");
                                        RealmUitlity.saveSections(sectionsProductsList);
                                    } catch (Exception e) {
                                        Log.e("HomeDebug", "ece:" + e.toString());
                                    }

                                }
                            }

                            // A failed request leaves the empty row, with its title and link, in
                            // place.
                            @Override
                            public void onFailure(Call<ProductGetListResponse> call, Throwable t) {
                            }
                        });
                    }

                } else if (storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 1) {
                    // Image banner section shown in a web view
                    FrameLayout bannerLayout = new FrameLayout(getActivity());
                    // Type 1 is a banner: a frame 280 pixels high that holds a web view rendering
                    // the section image at full width and height, with an optional title and a
                    // click overlay on top.
                    bannerLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 280));
                    WebView bannerWebView = new WebView(getActivity());
                    bannerWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 280));
                    bannerWebView.getSettings().setLoadWithOverviewMode(true);
                    bannerWebView.getSettings().setUseWideViewPort(false);
                    bannerWebView.getSettings().setJavaScriptEnabled(true);
                    bannerWebView.setBackgroundColor(Color.TRANSPARENT);
                    // The image URL is HTML-escaped before it goes into the src attribute, so
                    // quotes in it cannot end the attribute early.
                    bannerWebView.loadData("<html><body><img src=\"" + TextUtils.htmlEncode(String.valueOf(storeGetHomeResponse.getListSection().get(i).getImage()))
                            + "\" width=\"100%\" height=\"100%\"\"/></body></html>", "text/html", null);
                    // The frame is added to the container first, and its web view, title and
                    // overlay are then added to the frame.
                    sections_ll.addView(bannerLayout);
                    bannerLayout.addView(bannerWebView);
                    TextView bannerTitleTv = new TextView(getActivity());
                    TextView bannerClickTv = new TextView(getActivity());
                    // The title text is padded with two spaces on each side, or left empty when
                    // isTitleOnSection is false.
                    if (storeGetHomeResponse.getListSection().get(i).isTitleOnSection()) {
                        bannerTitleTv.setText("  " + storeGetHomeResponse.getListSection().get(i).getSectionName() + "  ");
                    } else {
                        bannerTitleTv.setText("");
                    }
                    // The title is 80 pixels high and sits near the lower left of the banner, with
                    // a 25 pixel left margin and a 180 pixel top margin.
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 80);
                    titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    titleParams.setMargins(25, 180, 0, 0);
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    bannerTitleTv.setLayoutParams(titleParams);
                    bannerTitleTv.setLayoutParams(titleParams);
                    bannerClickTv.setVisibility(View.VISIBLE);
                    bannerTitleTv.setTextSize(17);
                    bannerTitleTv.setTextColor(getResources().getColor(R.color.white));
                    bannerTitleTv.setBackground(getResources().getDrawable(R.drawable.white_border_filled_rectangle));
                    bannerTitleTv.setGravity(Gravity.CENTER);
                    bannerLayout.addView(bannerTitleTv);
                    bannerLayout.addView(bannerClickTv);
                    // Records a view of this section, with 'S' and 'V', as soon as the banner is
                    // built. The click handler records 'S' and 'C'.
                    APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(),
                            storeGetHomeResponse.getListSection().get(i).getSectionId(), "S", "V");
                    // Copy of the loop index for the click listener, for the same reason as
                    // sectionIndex.
                    final int bannerIndex = i;
                    bannerClickTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(),
                                    storeGetHomeResponse.getListSection().get(bannerIndex).getSectionId(), "S", "C");
                            // Target type 2 opens the target content as a link inside
                            // AddInternalinkActivity. Type 3 opens the product through
                            // Utility.notifyIntent. Any other type only records the click.
                            if (storeGetHomeResponse.getListSection().get(bannerIndex).getTargetTypeId() == 2) {
                                try {
                                    String webLink = storeGetHomeResponse.getListSection().get(bannerIndex).getTargetContent();
                                    if (!webLink.startsWith("http")) {
                                        webLink = "https://" + webLink;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("link", webLink);
                                    bundle.putString("name", storeGetHomeResponse.getListSection().get(bannerIndex).getSectionName());
                                    Utility.gotoActivity(getActivity(), AddInternalinkActivity.class, false, bundle);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (storeGetHomeResponse.getListSection().get(bannerIndex).getTargetTypeId() == 3) {
                                // The product intent carries the target content as a string, the
                                // section's list id and 'Section_Banners' as its source label.
                                Intent intent = Utility.notifyIntent(getActivity(), "product",
                                        "" + storeGetHomeResponse.getListSection().get(bannerIndex).getTargetContent(),
                                        storeGetHomeResponse.getListSection().get(bannerIndex).getListId(), "Section_Banners", false);
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }
                // Flags completion when the loop reaches the last index, whether or not the
                // fetched rows have answered yet.
                if (i == storeGetHomeResponse.getListSection().size() - 1) {
                    AppConstants.SECTIONS_CALLED = true;
                }
            }
            // Shown after the loop; this visibility is what makes a second call return early.
            sections_ll.setVisibility(View.VISIBLE);
        } else{
            sections_ll.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a runnable that steps viewPageCount, moves the carousel to that page, and then
     * re-posts itself every viewPagerScrollTime milliseconds once it has been started.
     */
    private void setHandlerRunnable(){
        handler = new Handler();
        runnableHandler = new Runnable() {
            @Override
            public void run() {
               if(viewPageCount <  promotionLists.size()){
                   viewPageCount++;
               } else {
                   viewPageCount = 0;
               }
                viewPager.setCurrentItem(viewPageCount);
                handler.postDelayed(runnableHandler, viewPagerScrollTime);
            }
        };
    }


    /**
     * Refreshes the featured row and the carousel each time the screen comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Returning from another screen may have changed cart or favourite flags on the featured
        // products; notifying the adapter redraws them.
        if (featuredAdapter != null) {
            featuredAdapter.notifyDataSetChanged();
        }
        // Auto scroll resumes here and is stopped again in onPause.
        if(viewPager!=null){
            viewPager.startAutoScroll();
        }
        // Saved product filters are cleared whenever a store home response exists in Realm.
        if (RealmUitlity.getSavedStoreHomeResponse()!=null) {
            Utility.clearAllSavedFilters(getActivity());

        }
    }

    /**
     * Stops the carousel's auto scroll while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (viewPager != null) {
            Log.e("HomeDebug", "onPause fragment:");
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
        // Cancels any pending post of the manual carousel runnable.
        if (handler != null) {
            handler.removeCallbacks(runnableHandler);
        }
    }

    /**
     * On click method of views included in Home layout
     *
     * @param view View on which click of Home screen is used
     */
    @Override
    public void onClick(View view) {
        // One bundle is shared by all cases; only the 'view more' cases put the list key and the
        // heading into it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Store selection opens with an empty bundle.
            case R.id.switchstore_tv:
                Utility.gotoActivity(getActivity(), StoreSelectionActivity.class, false, new Bundle());
                break;
            // Each 'view more' clears AppConstants.SCAN_RESULTS and sends a list key along with
            // the row heading. The keys 'feature' and 'staff' go to SearchResultActivity. The
            // category ids '2' for liquor, '3' for wine and '1' for beer go to TopPicksActivity,
            // matching the ids used for the availability flags.
            case R.id.txt_feature_view_more:
                bundle.putString("TopStorePicks", "feature");
                bundle.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                break;
            case R.id.txt_staff_view_more:
                bundle.putString("TopStorePicks", "staff");
                AppConstants.SCAN_RESULTS = "";
                bundle.putString("FeatureStaffTitle", txt_staff_name.getText().toString());
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                break;
            case R.id.txt_liquor_view_more:
                bundle.putString("TopStorePicks", "2");
                bundle.putString("FeatureStaffTitle", txt_liquor_name.getText().toString());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, bundle);
                break;
            case R.id.txt_wine_view_more:
                bundle.putString("TopStorePicks", "3");
                AppConstants.SCAN_RESULTS = "";
                bundle.putString("FeatureStaffTitle", txt_wine_name.getText().toString());
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, bundle);
                break;
            case R.id.txt_beer_view_more:
                bundle.putString("TopStorePicks", "1");
                AppConstants.SCAN_RESULTS = "";
                bundle.putString("FeatureStaffTitle", txt_beer_name.getText().toString());
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, bundle);
                break;
            // Opens the store details screen with a slide-down animation while the current screen
            // stays in place.
            case R.id.info_iv:
                Utility.gotoActivity(getActivity(), StoreDropDown.class, false, new Bundle());
                getActivity().overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;
            // Dismisses the staff coach overlay. Its click listener is set only when the overlay
            // is shown after top picks load.
            case R.id.rl_staff_coach:
                rl_staff_coach.setVisibility(View.GONE);
                break;
            case R.id.layout_viewpager:
                Utility.gotoActivity(getActivity(), RewardsActivity.class, false, new Bundle());
                break;


        }
    }
    /**
     * Walks both lists index by index. The caller has already checked that they have the same
     * size, since assignedList.get(i) would otherwise go out of range.
     */
    private boolean comparePromotionsList() {
        boolean listSame = true;
        for (int i = 0; i < promotionLists.size(); i++) {
            if (promotionLists.get(i).getPromotionId() != assignedList.get(i).getPromotionId() && !promotionLists.get(i).getUrl().equalsIgnoreCase(assignedList.get(i).getUrl())) {
                listSame = false;
            }
        }
        return listSame;
    }

    /**
     * Setting adapter to viewPager
     */
    private void setViewPagerAdapter(boolean refresh) {


       // Reads the promotion list from Realm on each call. If it matches assignedList in size and
       // content, the pager is kept and only notified. Otherwise the pager, the dots and the page
       // listener are rebuilt.
       promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
       if (promotionLists != null && assignedList != null && promotionLists.size() == assignedList.size()  && comparePromotionsList()) {
           Log.e("HomeDebug", "same List");
           if (pagerAdapter != null) {
               pagerAdapter.notifyDataSetChanged();
           }
       } else {
           Log.e("HomeDebug" , "diff List");

           // Re-read, so the rebuild works on the list Realm holds now.
           promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
           // assignedList becomes a new list holding the same promotion objects, for the next
           // comparison.
           assignedList = new RealmList<>();
           for (int i = 0; i < promotionLists.size(); i++) {
               PromotionList promotionList = promotionLists.get(i);
               assignedList.add(promotionList);
           }
           Log.e("HomeDebug", "eventsList:" + promotionLists.size());

           // Old dots are cleared before new ones are added.
           try {
               sliderDotspanel.setVisibility(View.VISIBLE);
               sliderDotspanel.removeAllViews();
           } catch (Exception e) {
           }
           page = 0;


           // The old views and adapter are dropped before a new adapter is attached.
           viewPager.removeAllViews();
           viewPager.setAdapter(null);
           pagerAdapter = null;


           // The rest of the setup needs at least one promotion, because the dot array and the
           // modulo below depend on a non-zero count.
           if (promotionLists.size() > 0) {
               viewPager.removeOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                   @Override
                   public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

                   }

                   @Override
                   public void onPageSelected(int pos) {
                   }

                   @Override
                   public void onPageScrollStateChanged(int pos) {

                   }
               });

               // Infinite looping and the dot panel are used only with two or more promotions. A
               // single promotion is shown still, without dots.
               if (promotionLists.size() > 1) {
                   pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(true);
                   sliderDotspanel.setVisibility(View.VISIBLE);

               } else {
                   pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(false);
                   sliderDotspanel.setVisibility(View.GONE);
               }
               // The interval is applied before auto scroll starts.
               viewPager.setInterval(viewPagerScrollTime);
               // Starts near the middle of the int range, at a multiple of the list size, so the
               // first promotion is selected and there is room to swipe far in either direction.
               // Integer.MAX_VALUE / 2 is 1073741823. With 2 promotions the remainder is 1, giving
               // 1073741822, and that position modulo 2 is 0.
               viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % promotionLists.size());
               // Auto scroll runs only when there is more than one page to move between.
               if (promotionLists.size() > 1) {
                   viewPager.startAutoScroll();
               } else {
                   viewPager.stopAutoScroll();
               }

               // The carousel relies on AutoScrollViewPager, so any pending post of the manual
               // runnable is cancelled.
               handler.removeCallbacks(runnableHandler);
               // The dot count is fixed here; onPageSelected divides by it.
               dotscount = promotionLists.size();
               Log.e("HomeDebug", "dotsCpunt:" + dotscount);
               dots = new ImageView[dotscount];

               // Adds one inactive dot per promotion, with 8 pixel side margins.
               for (int i = 0; i < dotscount; i++) {
                   dots[i] = new ImageView(getActivity());
                   dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                   LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                   params.setMargins(8, 0, 8, 0);
                   sliderDotspanel.addView(dots[i], params);
               }

               // The first dot is marked active to match the start page, whose position modulo the
               // count is 0.
               dots[0].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));


               // The adapter is attached after the start page and the dots are set up.
               viewPager.setAdapter(pagerAdapter);
               viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                   @Override
                   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                   }

                   // Maps the pager position to a dot and records it in
                   // AppConstants.eventPosition.
                   @Override
                   public void onPageSelected(int pagePosition) {
                       Log.e("HomeDebug", "pagepos:" + pagePosition);

                       // Page positions can run far past the list size; the highlight goes to the
                       // position modulo the dot count. Positions below the size map directly to
                       // the dot with that index.
                       if (dots.length == promotionLists.size()) {


                           if (pagePosition > promotionLists.size() - 1) {
                               // (position + 1) % count, minus one, equals position % count, with
                               // a remainder of 0 mapping to the last dot. Example with 3
                               // promotions: position 7 gives 8 % 3 = 2, so dot 1; position 8
                               // gives 9 % 3 = 0, so dot 2.
                               int remainder = (pagePosition + 1) % dotscount;


                               Log.e("HomeDebug", "remainder:" + remainder);
                               // Every dot is reset to inactive before one is marked active, so
                               // exactly one dot shows as selected.
                               if (remainder == 0) {
                                   for (int i = 0; i < dotscount; i++) {
                                       dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                                   }
                                   dots[promotionLists.size() - 1].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                                   AppConstants.eventPosition = promotionLists.size() - 1;
                               } else {
                                   for (int i = 0; i < dotscount; i++) {
                                       dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                                   }
                                   dots[remainder - 1].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                                   AppConstants.eventPosition = remainder - 1;
                               }

                           } else {
                               for (int i = 0; i < dotscount; i++) {
                                   dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                               }
                               dots[pagePosition].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                               // AppConstants.eventPosition holds the selected promotion index.
                               // The page click handler in ViewPagerAdapterHome reads it to decide
                               // what to open.
                               AppConstants.eventPosition = pagePosition;
                           }

                           // Exposes the selected promotion index to accessibility services
                           // through the content description.
                           layoutViewpager.setContentDescription(" postion:" + AppConstants.eventPosition);

                       }

                   }

                   @Override
                   public void onPageScrollStateChanged(int state) {
                   }
               });

           } else {
               // Without promotions, the pager shows a default event background instead of pages.
               viewPager.setBackground(getResources().getDrawable(R.drawable.event_default));
           }

       }
    }

    /**
     * Method to make feature products api call
     */
    public void makeFeatureProductsCall(Context context, ProductSearchModel productModel) {
        // Product type 1 marks the featured request on the shared model.
        productModel.setProductType(1);
        if (productModel.getPageNumber() == 1) {
            featureProducts.size();
        }
        // Added here rather than in addObservers. The feature branch of update() removes it after
        // the first response.
        FeatureProductObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity());
        // The result comes back later through FeatureProductObserver into update().
        APICallSingleton.makeGetSearchRequest(context, productModel);
    }


    /**
     * Method to make staff picks api call
     */
    public void makeStaffPicksCall(Context context, ProductSearchModel productModel) {
        // Product type 2 marks the staff-picks request. Its result arrives through
        // StaffPicksObserver, which addObservers registers.
        productModel.setProductType(2);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(context, productModel);
    }

    /**
     * Method to make top picks api call
     */
    public void makeTopPicksCall(Context context) {
        // Sends the category ids as a comma-separated list of the available categories, in
        // ascending order. Example: beer and wine only gives '1,3'. When no category is available,
        // no id is set.
        TopPicksRequest request = new TopPicksRequest();
        Log.e("HomeDebug" , "apicall:"+beerAvail + liquirAvail+ wineAvail) ;
        if(beerAvail && liquirAvail && wineAvail ) {
            request.setCategoryId("1,2,3");
        } else if(beerAvail && liquirAvail && !wineAvail) {
            request.setCategoryId("1,2");
        } else if(beerAvail && !liquirAvail && wineAvail) {
            request.setCategoryId("1,3") ;
        } else if(!beerAvail && liquirAvail && wineAvail) {
            request.setCategoryId("2,3");
        } else if(beerAvail && !liquirAvail && !wineAvail) {
            request.setCategoryId("1");
        } else if (!beerAvail && liquirAvail && !wineAvail) {
            request.setCategoryId("2");
        } else if (!beerAvail && !liquirAvail && wineAvail) {
            request.setCategoryId("3");
        }

        // Page 1 with page size 0, the same paging as the search model.
        request.setPageNumber(1);
        request.setPageSize(0);
        // java.util.Observable does not add an observer that is already registered, so this repeat
        // of the addObservers call adds no second entry.
        TopPicksObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity());
        // The result arrives through TopPicksObserver into update().
        APICallSingleton.makeTopPicksList(context, request);
    }

    /**
     * Adding observers
     */
    private void addObservers() {
        // Registers with seven shared observables. Each one keeps a reference to this fragment
        // until deleteObservers runs.
        RatingGivenObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        HomeFragmentRefreshObserver.getSharedInstance().addObserver(this);
        StaffPicksObserver.getSharedInstance().addObserver(this);
        TopPicksObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Deleting observers
     */
    private void deleteObservers() {
        // Removes the same seven observables that addObservers registered, plus
        // FeatureProductObserver.
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        HomeFragmentRefreshObserver.getSharedInstance().deleteObserver(this);
        StaffPicksObserver.getSharedInstance().deleteObserver(this);
        TopPicksObserver.getSharedInstance().deleteObserver(this);
        FeatureProductObserver.getSharedInstance().deleteObserver(this);

    }

    /**
     * Each branch casts the payload to the type its observable sends, and the handling for each
     * observable runs on the UI thread.
     */
    @Override
    public void update(final Observable observable, final Object o) {
        // View work is posted to the UI thread whatever thread the observable notifies on. This
        // needs getActivity(), which returns null while the fragment is detached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Cart add and cart remove share one branch. The observable's type chooses 1 or 0
                // for the inCart flag.
                if ((observable instanceof CartAddObserver) || (observable instanceof CartRemoveObserver)) {
                    CartResponse cartResponse = (CartResponse) o;
                    //--for FeaturedList--
                    // update cart items
                    if (cartResponse.getpID() != null) {
                        // Featured products are matched in the last feature response. The flag is
                        // written to Realm and the home cart count is updated from the response,
                        // and the first match ends the search.
                        if (productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                            for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                                if (cartResponse.getpID().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                    if (observable instanceof CartAddObserver) {
                                        productGetListResponse.getListProduct().get(i).setInCart(1);
                                        RealmUitlity.updateCartValueInProducts(productGetListResponse.getListProduct().get(i).getPid(), 1);
                                    } else if (observable instanceof CartRemoveObserver) {
                                        productGetListResponse.getListProduct().get(i).setInCart(0);
                                        RealmUitlity.updateCartValueInProducts(productGetListResponse.getListProduct().get(i).getPid(), 0);
                                    }
                                    featuredAdapter.notifyDataSetChanged();
                                    // The cart count is saved in Realm and then pushed to the
                                    // hosting activity, which must be a HomeActivity for the cast
                                    // to succeed.
                                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                    ((HomeActivity) getActivity()).setCartCount(cartResponse.getCartItemCount());
                                    break;
                                }
                            }
                        }
                    }

                    //--for Staff List--
                    for (int i = 0; i < staffList.size(); i++) {
                        // A null pid matches no product, so getpID() is checked before equals.
                        if (cartResponse.getpID() != null && cartResponse.getpID().equals(staffList.get(i).getPid())) {
                            // Staff and top lists change only in memory; their adapters are
                            // notified together after all the loops.
                            if (observable instanceof CartAddObserver) {
                                staffList.get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                staffList.get(i).setInCart(0);
                            }
                            break;
                        }
                    }

                    //--for Top Liquors List--
                    for (int i = 0; i < topLiquorList.size(); i++) {
                        if (cartResponse.getpID() != null && cartResponse.getpID().equals(topLiquorList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                topLiquorList.get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                topLiquorList.get(i).setInCart(0);
                            }
                            break;
                        }
                    }

                    //--for Top Wine List--
                    for (int i = 0; i < topWineList.size(); i++) {
                        if (cartResponse.getpID() != null && cartResponse.getpID().equals(topWineList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                topWineList.get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                topWineList.get(i).setInCart(0);
                            }
                            break;
                        }
                    }

                    //--for Top Beer List--
                    for (int i = 0; i < topBeerList.size(); i++) {
                        if (cartResponse.getpID() != null && cartResponse.getpID().equals(topBeerList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                topBeerList.get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                topBeerList.get(i).setInCart(0);
                            }
                            break;
                        }
                    }

                    // Each adapter is null until its row has been filled, so only the adapters
                    // that exist are notified.
                    if(staffPickAdapter!=null)
                        staffPickAdapter.notifyDataSetChanged();
                    if(topLiquorAdapter!=null)
                        topLiquorAdapter.notifyDataSetChanged();
                    if(topWineAdapter!=null)
                        topWineAdapter.notifyDataSetChanged();
                    if(topBeerAdapter!=null)
                        topBeerAdapter.notifyDataSetChanged();


                    // Section lists are skipped when none are registered. Each inner loop stops at
                    // its first match within a section, so a product listed in two sections is
                    // updated in both.
                    if(!(sectionsProductsListLoaded.getList()== null || sectionsProductsListLoaded.getList().size() == 0)) {
                        for (int i = 0; i < sectionsProductsListLoaded.getList().size(); i++) {
                            for (int j = 0; j < sectionsProductsListLoaded.getList().get(i).getList().size(); j++) {
                                if (cartResponse.getpID() != null && cartResponse.getpID().equals(sectionsProductsListLoaded.getList().get(i).getList().get(j).getPid())) {
                                    if (observable instanceof CartAddObserver) {
                                        sectionsProductsListLoaded.getList().get(i).getList().get(j).setInCart(1);
                                        Log.e("HomeDebug" , "sections cart added") ;
                                    } else if (observable instanceof CartRemoveObserver) {
                                        sectionsProductsListLoaded.getList().get(i).getList().get(j).setInCart(0);
                                        Log.e("HomeDebug" , "sections cart removed") ;
                                    }
                                    break;

                                }
                            }
                        }

                        // Redraws every section row after its shared list has been patched.
                        for(int i=0;i<adaptersList.size();i++){
                            adaptersList.get(i).notifyDataSetChanged();
                        }
                        // The patched sections replace the Realm cache, so a later loadSections
                        // that reads the cache shows the new flags.
                        RealmUitlity.saveSections(sectionsProductsListLoaded);
                    }


                    // The edited staff and top lists are written back to the shared cache, with
                    // null passed in the featured slot, so a later setInit builds rows with the
                    // new flags.
                    TopPicksListResponse topPicksListResponse = new TopPicksListResponse();
                    topPicksListResponse.setTopBeerListProduct(topBeerList);
                    topPicksListResponse.setTopWineListProduct(topWineList);
                    topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                    APICallSingleton.setSavedStaffTopList(null, staffList, topPicksListResponse);
                }


                // Favourite changes follow the cart pattern. The response's favourite status is
                // copied onto the first matching product of each list and of each section; unlike
                // the cart branch, nothing is written to Realm for the featured list here.
                if (observable instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) o;

                    // update like items
                    //--for FeaturedList--
                    for (int i = 0; productGetListResponse != null && productGetListResponse.getListProduct() != null && i < productGetListResponse.getListProduct().size(); i++) {
                        if (favoriteProductUpdateResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                            featuredAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    //--for Staff List--
                    for (int i = 0; i < staffList.size(); i++) {
                        if (favoriteProductUpdateResponse.getpId().equals(staffList.get(i).getPid())) {
                            staffList.get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                            break;
                        }
                    }

                    //--for Top Liquor--
                    for (int i = 0; i < topLiquorList.size(); i++) {
                        if (favoriteProductUpdateResponse.getpId().equals(topLiquorList.get(i).getPid())) {
                            topLiquorList.get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                            break;
                        }
                    }

                    //--for Top Wine--
                    for (int i = 0; i < topWineList.size(); i++) {
                        if (favoriteProductUpdateResponse.getpId().equals(topWineList.get(i).getPid())) {
                            topWineList.get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                            break;
                        }
                    }

                    //--for Top Beer--
                    for (int i = 0; i < topBeerList.size(); i++) {
                        if (favoriteProductUpdateResponse.getpId().equals(topBeerList.get(i).getPid())) {
                            topBeerList.get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                            break;
                        }
                    }


                    // Same section walk as for cart changes, copying the favourite status instead
                    // of the cart flag.
                    if(!(sectionsProductsListLoaded.getList()== null || sectionsProductsListLoaded.getList().size() == 0)) {
                        for (int i = 0; i < sectionsProductsListLoaded.getList().size(); i++) {
                            for (int j = 0; j < sectionsProductsListLoaded.getList().get(i).getList().size(); j++) {
                                if (favoriteProductUpdateResponse.getpId().equals(sectionsProductsListLoaded.getList().get(i).getList().get(j).getPid())) {
                                    sectionsProductsListLoaded.getList().get(i).getList().get(j).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                                    Log.e("HomeDebug" , "sections fav " + favoriteProductUpdateResponse.getFavoriteStatus()) ;
                                    break;
                                }
                            }
                        }

                        for(int i=0;i<adaptersList.size();i++){
                            adaptersList.get(i).notifyDataSetChanged();
                        }
                        RealmUitlity.saveSections(sectionsProductsListLoaded);
                    }


                        if (staffPickAdapter != null)
                            staffPickAdapter.notifyDataSetChanged();
                        if (topLiquorAdapter != null)
                            topLiquorAdapter.notifyDataSetChanged();
                        if (topWineAdapter != null)
                            topWineAdapter.notifyDataSetChanged();
                        if (topBeerAdapter != null)
                            topBeerAdapter.notifyDataSetChanged();


                        // Writes the staff and top lists back to the shared cache, as the cart
                        // branch does.
                        TopPicksListResponse topPicksListResponse = new TopPicksListResponse();
                        topPicksListResponse.setTopBeerListProduct(topBeerList);
                        topPicksListResponse.setTopWineListProduct(topWineList);
                        topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                        APICallSingleton.setSavedStaffTopList(null, staffList, topPicksListResponse);
                    }


                // Rating updates reach only the featured list: the review count and the average
                // are copied, and the average is saved to Realm.
                if (observable instanceof RatingGivenObserver) {
                    ProductRatingResponse ratingResponse = (ProductRatingResponse) o;
                    // Needs a feature response first; before one arrives productGetListResponse is
                    // null and nothing is updated.
                    if (productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if (ratingResponse.getpId() == productGetListResponse.getListProduct().get(i).getPid()) {
                                productGetListResponse.getListProduct().get(i).setReviewCount(ratingResponse.getReviewTotalCount());
                                productGetListResponse.getListProduct().get(i).setRating(ratingResponse.getRatingAverage());
                                RealmUitlity.updateRatingsValueInProducts(productGetListResponse.getListProduct().get(i).getPid(), ratingResponse.getRatingAverage());
                                featuredAdapter.notifyDataSetChanged();
                                break;

                            }
                        }
                    }
                }

                // Feature response. It is stored in the shared cache first and then copied from
                // there into featureProducts in place, which keeps the list reference the adapter
                // holds.
                if (observable instanceof FeatureProductObserver) {
                    // Kept for the cart, favourite and rating branches, which search its product
                    // list.
                    productGetListResponse = (ProductGetListResponse) o;
                    APICallSingleton.setSavedStaffTopList(productGetListResponse.getListProduct(), null, null);
                    featureProducts.clear();
                    featureProducts.addAll(APICallSingleton.getSavedStaffTopList().getFeaturedList());
                    // Sorting by sort number
                    Collections.sort(featureProducts, new Comparator<Product>() {
                        @Override
                        public int compare(Product t1, Product t2) {
                            // Ascending by sort number. Sort numbers 3 and 1 give 3 - 1 = 2, a
                            // positive result, so the product numbered 1 comes first.
                            return t1.getSortNumber() - t2.getSortNumber();
                        }
                    });
                    // The adapter is created here when setInit found no cached featured products.
                    if (featuredAdapter == null) {
                        featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts,
                                true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                        featuredRecyclerView.setAdapter(featuredAdapter);
                    } else {
                        featuredAdapter.notifyDataSetChanged();
                    }
                    // Firebase view_item_list payload: one bundle per product with SKU, name,
                    // category, brand and price, plus an index starting at 1, so the first product
                    // gets index 1.
                    Parcelable[] featuredProducts = new Parcelable[featureProducts.size()];
                    List<Item> item = new ArrayList<>();
                    for (int i = 0; i < featureProducts.size(); i++) {
                        Product productSearchModel = featureProducts.get(i);
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, productSearchModel.getSKU());
                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, productSearchModel.getProductName());
                        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productSearchModel.getCategory());
                        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                        params.putString(FirebaseAnalytics.Param.ITEM_BRAND, productSearchModel.getBrand());
                        params.putDouble("price", productSearchModel.getPrice());
                        Bundle bundle = new Bundle(params);
                        bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                        featuredProducts[i] = bundle;

                        // The same products also go into the impression list, with inDeal true for
                        // any non-zero dealId.
                        Item item1 = new Item();
                        item1.setItemID(productSearchModel.getPid());
                        item1.setItemProductId(productSearchModel.getProductId());
                        item1.setItemSKU(productSearchModel.getSKU());
                        item1.setItemName(productSearchModel.getProductName());
                        item1.setItemCategory(productSearchModel.getCategory());
                        item1.setItemPrice(productSearchModel.getPrice());
                        item1.setItemBrand(productSearchModel.getBrand());
                        item1.setInventory(productSearchModel.getInventory());
                        item1.setItemManufacturer(productSearchModel.getManufacturer());
                        item1.setItemPopulaity(productSearchModel.getPopularity());
                        item1.setItemUpc(productSearchModel.getUpc());
                        item1.setItemSize(productSearchModel.getSize());
                        item1.setItemOfferPrice(productSearchModel.getOfferPrice());
                        item1.setItemIsTopPick(productSearchModel.isTopPicks());

                        if (productSearchModel.getDealId() == 0) {
                            item1.setItemInDeal(false);
                        } else {

                            item1.setItemInDeal(true);
                        }
                        item1.setItemIsBottleLimit(productSearchModel.isBottleLimitAtRetail());
                        item1.setItemDealInventory(productSearchModel.getDealInventory());
                        item1.setItemReviewAverage(productSearchModel.getRating());
                        item1.setItemReviewsCount(productSearchModel.getReviewCount());

                        item.add(item1);

                    }
                    // Impressions are logged under the heading text as it stands now, before the
                    // response title is applied further down.
                    logProductImpressionEvent(item, txt_feature_name.getText().toString());

                    // The list name is fixed to 'Feature Products' and the list id is sent empty.
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                    params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Feature Products");
                    params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, featuredProducts);

                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);

                    // An empty response hides the whole featured block. Otherwise the block is
                    // shown, with the response's feature title as its heading.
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
                    // The shimmer stops whatever the outcome, since the response has arrived.
                    shimmerFeature.stopShimmerAnimation();
                    shimmerFeature.setVisibility(View.GONE);
                    featuredRecyclerView.setVisibility(View.VISIBLE);

                    // Closes the progress dialog that Utility manages.
                    Utility.showORHideDialog(false, "");
                    // One response is enough. The fragment unsubscribes so that later feature
                    // broadcasts do not rebuild this row.
                    FeatureProductObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                }

                // The refresh runs only once; both the flag and the removal of the observer
                // prevent a second setInit(true).
                if (observable instanceof HomeFragmentRefreshObserver && !homeObserverCalled) {
                    setInit(true);
                    HomeFragmentRefreshObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                    Log.e("observer", "HomeFragmentRefreshObserver:");
                    homeObserverCalled = true;
                }

                // Staff response. The heading and the accessibility text take the title, the list
                // is sorted by sort number and copied into staffList in place, and the adapter is
                // created if setInit had none.
                if (observable instanceof StaffPicksObserver) {
                    ProductGetListResponse response = (ProductGetListResponse) o;
                    if (response != null && response.getListProduct() != null && response.getListProduct().size() > 0) {
                        txt_staff_name.setText(response.getStaffPicksTitle());
                        // Screen readers announce the link as 'View all' followed by the title and
                        // 'products'.
                        txt_staff_view_more.setContentDescription("View all " + response.getStaffPicksTitle()+" products");
                        // Sorting by sort number
                        Collections.sort(response.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product t1, Product t2) {
                                return t1.getSortNumber() - t2.getSortNumber();
                            }
                        });
                        // clear followed by addAll keeps staffList the same object that the
                        // adapter built in setInit holds.
                        staffList.clear();
                        staffList.addAll(response.getListProduct());
                        if (staffPickAdapter != null) {
                            staffPickAdapter.notifyDataSetChanged();
                        } else {
                            staff_picks_ll.setVisibility(View.VISIBLE);
                            staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true, false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
                            staffPickAdapter.setHasStableIds(true);
                            stafRecyclerView.setAdapter(staffPickAdapter);
                        }
                        Parcelable[] staffProducts = new Parcelable[staffList.size()];
                        List<Item> item = new ArrayList<>();
                        for (int i = 0; i < staffList.size(); i++) {
                            Product productSearchModel = staffList.get(i);
                            Bundle params = new Bundle();
                            params.putString(FirebaseAnalytics.Param.ITEM_ID, productSearchModel.getSKU());
                            params.putString(FirebaseAnalytics.Param.ITEM_NAME, productSearchModel.getProductName());
                            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productSearchModel.getCategory());
                            params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            params.putString(FirebaseAnalytics.Param.ITEM_BRAND, productSearchModel.getBrand());
                            params.putDouble("price", productSearchModel.getPrice());
                            Bundle bundle = new Bundle(params);
                            bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            staffProducts[i] = bundle;

                            Item item1 = new Item();
                            item1.setItemID(productSearchModel.getPid());
                            item1.setItemProductId(productSearchModel.getProductId());
                            item1.setItemSKU(productSearchModel.getSKU());
                            item1.setItemName(productSearchModel.getProductName());
                            item1.setItemCategory(productSearchModel.getCategory());
                            item1.setItemPrice(productSearchModel.getPrice());
                            item1.setItemBrand(productSearchModel.getBrand());
                            item1.setInventory(productSearchModel.getInventory());
                            item1.setItemUpc(productSearchModel.getUpc());
                            item1.setItemManufacturer(productSearchModel.getManufacturer());
                            item1.setItemPopulaity(productSearchModel.getPopularity());
                            item1.setItemSize(productSearchModel.getSize());
                            item1.setItemOfferPrice(productSearchModel.getOfferPrice());
                            item1.setItemIsTopPick(productSearchModel.isTopPicks());

                            if (productSearchModel.getDealId() == 0) {
                                item1.setItemInDeal(false);
                            } else {

                                item1.setItemInDeal(true);
                            }
                            item1.setItemIsBottleLimit(productSearchModel.isBottleLimitAtRetail());
                            item1.setItemDealInventory(productSearchModel.getDealInventory());
                            item1.setItemReviewAverage(productSearchModel.getRating());
                            item1.setItemReviewsCount(productSearchModel.getReviewCount());
                            item.add(item1);

                        }
                        // The heading already carries the response title at this point, so
                        // impressions are logged under it.
                        logProductImpressionEvent(item, txt_staff_name.getText().toString());

                        // Logged to Firebase as 'Staff Picks', with the same per-product bundles
                        // as the featured list.
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Staff Picks");
                        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, staffProducts);

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);
                        shimmerStaff.setVisibility(View.GONE);
                        shimmerStaff.stopShimmerAnimation();
                        stafRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // An empty or null staff response hides the row.
                        staff_picks_ll.setVisibility(View.GONE);
                    }
                    // Saved even when the list is empty, so a later setInit sees the empty staff
                    // list and hides that row. A null response is skipped.
                    if (response != null)
                        APICallSingleton.setSavedStaffTopList(null, response.getListProduct(), null);
                }


                // Top-picks response. It is stored in the shared cache, and each available
                // category row is then refilled from the cache, sorted, given its title when one
                // is sent, and logged. Rows for missing or empty categories are hidden.
                if (observable instanceof TopPicksObserver) {
                    TopPicksListResponse topPicksListResponse = (TopPicksListResponse) o;
                    // The liquor row is shown first; the branches below hide it again when liquor
                    // is unavailable or empty.
                    top_liquor_ll.setVisibility(View.VISIBLE);
                    // Lets a later setInit hide empty top rows instead of starting their shimmer.
                    topPicksResponseCame = true;
                    APICallSingleton.setSavedStaffTopList(null, null, topPicksListResponse);
                    if(liquirAvail) {
                        if (topPicksListResponse.getTopLiquorListProduct() != null && topPicksListResponse.getTopLiquorListProduct().size() > 0) {
                            topLiquorList.clear();
                            // Filled from the cache that was just saved, in place, so an adapter
                            // that already exists keeps its list.
                            topLiquorList.addAll(APICallSingleton.getSavedStaffTopList().getTopLiquorList());
                            if (!TextUtils.isEmpty(topPicksListResponse.getLiquorTitle()))
                                txt_liquor_name.setText(topPicksListResponse.getLiquorTitle());
                            Collections.sort(topLiquorList, new Comparator<Product>() {
                                @Override
                                public int compare(Product t1, Product t2) {
                                    return t1.getSortNumber() - t2.getSortNumber();
                                }
                            });
                            // The sorted list is set back on the response object.
                            topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                            // The adapter is created only when setInit had no cached liquor list;
                            // otherwise the existing one is notified.
                            if (topLiquorAdapter == null) {
                                topLiquorAdapter = new SearchResultAdapter(getActivity(), topLiquorList, true,
                                        false, false, "", 0, false, AppConstants.A_TOP_LIQUOR);
                                topLiquorAdapter.setHasStableIds(true);
                                liquorRecyclerView.setAdapter(topLiquorAdapter);
                            } else {
                                topLiquorAdapter.notifyDataSetChanged();
                            }
                            Parcelable[] liquorProducts = new Parcelable[topLiquorList.size()];
                            List<Item> item2 = new ArrayList<>();
                            for (int i = 0; i < topLiquorList.size(); i++) {
                                Product productSearchModel = topLiquorList.get(i);
                                Bundle params = new Bundle();
                                params.putString(FirebaseAnalytics.Param.ITEM_ID, productSearchModel.getSKU());
                                params.putString(FirebaseAnalytics.Param.ITEM_NAME, productSearchModel.getProductName());
                                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productSearchModel.getCategory());
                                params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, productSearchModel.getBrand());
                                params.putDouble("price", productSearchModel.getPrice());
                                Bundle bundle = new Bundle(params);
                                bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                                liquorProducts[i] = bundle;

                                Item item1 = new Item();
                                item1.setItemID(productSearchModel.getPid());
                                item1.setItemProductId(productSearchModel.getProductId());
                                item1.setItemSKU(productSearchModel.getSKU());
                                item1.setItemName(productSearchModel.getProductName());
                                item1.setItemCategory(productSearchModel.getCategory());
                                item1.setItemPrice(productSearchModel.getPrice());
                                item1.setItemBrand(productSearchModel.getBrand());
                                item1.setInventory(productSearchModel.getInventory());
                                item1.setItemUpc(productSearchModel.getUpc());
                                item1.setItemManufacturer(productSearchModel.getManufacturer());
                                item1.setItemPopulaity(productSearchModel.getPopularity());
                                item1.setItemSize(productSearchModel.getSize());
                                item1.setItemOfferPrice(productSearchModel.getOfferPrice());
                                item1.setItemIsTopPick(productSearchModel.isTopPicks());

                                if (productSearchModel.getDealId() == 0) {
                                    item1.setItemInDeal(false);
                                } else {

                                    item1.setItemInDeal(true);
                                }
                                item1.setItemIsBottleLimit(productSearchModel.isBottleLimitAtRetail());
                                item1.setItemDealInventory(productSearchModel.getDealInventory());
                                item1.setItemReviewAverage(productSearchModel.getRating());
                                item1.setItemReviewsCount(productSearchModel.getReviewCount());
                                item2.add(item1);

                            }
                            // The liquor heading was already updated, so impressions carry the
                            // response title when one was sent.
                            logProductImpressionEvent(item2, txt_liquor_name.getText().toString());

                            Bundle params = new Bundle();
                            params.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                            params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Liquors");
                            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, liquorProducts);

                            // Logged to Firebase as 'Top Liquors'; the wine and beer rows log 'Top
                            // Wines' and 'Top Beer'.
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);
                            shimmerLiquor.setVisibility(View.GONE);
                            shimmerLiquor.stopShimmerAnimation();
                            liquorRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            top_liquor_ll.setVisibility(View.GONE);
                        }
                    } else {
                        top_liquor_ll.setVisibility(View.GONE);
                    }
                    // Wine repeats the liquor steps with its own list, title, adapter and shimmer.
                    if(wineAvail) {
                        if (topPicksListResponse.getTopWineListProduct() != null && topPicksListResponse.getTopWineListProduct().size() > 0) {
                            top_wine_ll.setVisibility(View.VISIBLE);
                            topWineList.clear();
                            topWineList.addAll(APICallSingleton.getSavedStaffTopList().getTopWineList());
                            if (!TextUtils.isEmpty(topPicksListResponse.getWineTitle()))
                                txt_wine_name.setText(topPicksListResponse.getWineTitle());
                            Collections.sort(topWineList, new Comparator<Product>() {
                                @Override
                                public int compare(Product t1, Product t2) {
                                    return t1.getSortNumber() - t2.getSortNumber();
                                }
                            });
                            topPicksListResponse.setTopWineListProduct(topWineList);
                            if (topWineAdapter == null) {
                                topWineAdapter = new SearchResultAdapter(getActivity(), topWineList, true, false, false, "", 0, false, AppConstants.A_TOP_WINE);
                                topWineAdapter.setHasStableIds(true);

                                wineRecyclerView.setAdapter(topWineAdapter);
                            } else {
                                topWineAdapter.notifyDataSetChanged();
                            }
                            Parcelable[] wineProducts = new Parcelable[topWineList.size()];
                            List<Item> item3 = new ArrayList<>();
                            for (int i = 0; i < topWineList.size(); i++) {
                                Product productSearchModel = topWineList.get(i);
                                Bundle params = new Bundle();
                                params.putString(FirebaseAnalytics.Param.ITEM_ID, productSearchModel.getSKU());
                                params.putString(FirebaseAnalytics.Param.ITEM_NAME, productSearchModel.getProductName());
                                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productSearchModel.getCategory());
                                params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, productSearchModel.getBrand());
                                params.putDouble("price", productSearchModel.getPrice());
                                Bundle bundle = new Bundle(params);
                                bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                                wineProducts[i] = bundle;

                                Item item1 = new Item();
                                item1.setItemID(productSearchModel.getPid());
                                item1.setItemProductId(productSearchModel.getProductId());
                                item1.setItemSKU(productSearchModel.getSKU());
                                item1.setItemName(productSearchModel.getProductName());
                                item1.setItemCategory(productSearchModel.getCategory());
                                item1.setItemPrice(productSearchModel.getPrice());
                                item1.setItemBrand(productSearchModel.getBrand());
                                item1.setInventory(productSearchModel.getInventory());
                                item1.setItemUpc(productSearchModel.getUpc());
                                item1.setItemManufacturer(productSearchModel.getManufacturer());
                                item1.setItemPopulaity(productSearchModel.getPopularity());
                                item1.setItemSize(productSearchModel.getSize());
                                item1.setItemOfferPrice(productSearchModel.getOfferPrice());
                                item1.setItemIsTopPick(productSearchModel.isTopPicks());

                                if (productSearchModel.getDealId() == 0) {
                                    item1.setItemInDeal(false);
                                } else {

                                    item1.setItemInDeal(true);
                                }
                                item1.setItemIsBottleLimit(productSearchModel.isBottleLimitAtRetail());
                                item1.setItemDealInventory(productSearchModel.getDealInventory());
                                item1.setItemReviewAverage(productSearchModel.getRating());
                                item1.setItemReviewsCount(productSearchModel.getReviewCount());

                                item3.add(item1);

                            }
                            logProductImpressionEvent(item3, txt_wine_name.getText().toString());

                            Bundle params = new Bundle();
                            params.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                            params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Wines");
                            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, wineProducts);

                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);
                            shimmerWine.setVisibility(View.GONE);
                            shimmerWine.stopShimmerAnimation();
                            wineRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            top_wine_ll.setVisibility(View.GONE);
                        }
                    } else {
                        top_wine_ll.setVisibility(View.GONE);
                    }

                    // Beer repeats the same steps with its own list, title, adapter and shimmer.
                    if(beerAvail) {
                        if (topPicksListResponse.getTopBeerListProduct() != null && topPicksListResponse.getTopBeerListProduct().size() > 0) {
                            top_beer_ll.setVisibility(View.VISIBLE);

                            topBeerList.clear();
                            topBeerList.addAll(APICallSingleton.getSavedStaffTopList().getTopBeerList());
                            // Sorting by sort number
                            Collections.sort(topPicksListResponse.getTopBeerListProduct(), new Comparator<Product>() {
                                @Override
                                public int compare(Product t1, Product t2) {
                                    return t1.getSortNumber() - t2.getSortNumber();
                                }
                            });

                            if (!TextUtils.isEmpty(topPicksListResponse.getBeerTitle()))
                                txt_beer_name.setText(topPicksListResponse.getBeerTitle());

                            if (topBeerAdapter == null) {
                                topBeerAdapter = new SearchResultAdapter(getActivity(), topBeerList, true, false, false, "", 0, false, AppConstants.A_TOP_BEER);
                                topBeerAdapter.setHasStableIds(true);
                                beerdRecyclerView.setAdapter(topBeerAdapter);
                            } else {
                                topBeerAdapter.notifyDataSetChanged();
                            }

                            Parcelable[] beerProducts = new Parcelable[topBeerList.size()];
                            List<Item> item4 = new ArrayList<>();
                            for (int i = 0; i < topBeerList.size(); i++) {
                                Product productSearchModel = topBeerList.get(i);
                                Bundle params = new Bundle();
                                params.putString(FirebaseAnalytics.Param.ITEM_ID, productSearchModel.getSKU());
                                params.putString(FirebaseAnalytics.Param.ITEM_NAME, productSearchModel.getProductName());
                                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productSearchModel.getCategory());
                                params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, productSearchModel.getBrand());
                                params.putDouble("price", productSearchModel.getPrice());
                                Bundle bundle = new Bundle(params);
                                bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                                beerProducts[i] = bundle;

                                Item item1 = new Item();
                                item1.setItemID(productSearchModel.getPid());
                                item1.setItemProductId(productSearchModel.getProductId());
                                item1.setItemSKU(productSearchModel.getSKU());
                                item1.setItemName(productSearchModel.getProductName());
                                item1.setItemCategory(productSearchModel.getCategory());
                                item1.setItemPrice(productSearchModel.getPrice());
                                item1.setItemBrand(productSearchModel.getBrand());
                                item1.setInventory(productSearchModel.getInventory());
                                item1.setItemUpc(productSearchModel.getUpc());
                                item1.setItemManufacturer(productSearchModel.getManufacturer());
                                item1.setItemPopulaity(productSearchModel.getPopularity());
                                item1.setItemSize(productSearchModel.getSize());
                                item1.setItemOfferPrice(productSearchModel.getOfferPrice());
                                item1.setItemIsTopPick(productSearchModel.isTopPicks());

                                if (productSearchModel.getDealId() == 0) {
                                    item1.setItemInDeal(false);
                                } else {

                                    item1.setItemInDeal(true);
                                }
                                item1.setItemIsBottleLimit(productSearchModel.isBottleLimitAtRetail());
                                item1.setItemDealInventory(productSearchModel.getDealInventory());
                                item1.setItemReviewAverage(productSearchModel.getRating());
                                item1.setItemReviewsCount(productSearchModel.getReviewCount());

                                item4.add(item1);

                            }
                            logProductImpressionEvent(item4, txt_beer_name.getText().toString());

                            Bundle params = new Bundle();
                            params.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                            params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Beer");
                            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, beerProducts);

                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);


                            shimmerBeer.setVisibility(View.GONE);
                            shimmerBeer.stopShimmerAnimation();
                            beerdRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            top_beer_ll.setVisibility(View.GONE);
                        }
                    } else {
                        top_beer_ll.setVisibility(View.GONE);
                    }

                    // Uses the same header rule as setInit. When the header is visible, the staff
                    // coach overlay is shown once, and that it was seen is recorded in shared
                    // preferences.
                    if (staff_picks_ll.getVisibility() == View.GONE &&
                            top_liquor_ll.getVisibility() == View.GONE &&
                            top_wine_ll.getVisibility() == View.GONE &&
                            top_beer_ll.getVisibility() == View.GONE ) {
                        tv_top_sellers.setVisibility(View.GONE);
                    } else {
                        tv_top_sellers.setVisibility(View.VISIBLE);
                        if (!SharedPrefencesSingleton.getInstance(FacebookSdk.getApplicationContext()).isStaffCoachSeen()) {
                            rl_staff_coach.setVisibility(View.VISIBLE);
                            rl_staff_coach.setOnClickListener(FragmentHome.this);
                            // Marked as seen as soon as it is shown, so the overlay does not come
                            // back on later responses.
                            SharedPrefencesSingleton.getInstance(getActivity()).setStaffCoachSeen();
                        }

                    }

                    // Unsubscribes after the first response, as the feature branch does.
                    TopPicksObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                }
            }
        });
    }

    /**
     * Method used to load log product impressions analytics of Home screen
     */
    private void logProductImpressionEvent(List<Item> item, String sectionName) {
        // Impression event for one row: page 'Home', the given section name, event type 'LOAD' and
        // name 'ProductImpression', together with the items and the app version.
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Home");
        singleItemTrackRequest.setSection(sectionName);
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(item);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Class used for implementing viewpager
     */
    public class ViewPagerAdapterHome extends PagerAdapter {

        private Context context;
        private LayoutInflater layoutInflater;
        /**
         * Promotions shown as pages, one page per item.
         */
        private RealmList<PromotionList> promotionList;
        int pos = 0;

        public ViewPagerAdapterHome(Context context, RealmList<PromotionList> promotionList) {
            this.context = context;
            this.promotionList = promotionList;

        }

        @Override
        public int getCount() {

            // The page count equals the list size, with no looping in this adapter.
            return promotionList.size();

        }

        /**
         * instantiateItem returns the page view itself, so identity comparison is enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each page is a web view showing the promotion image from its URL, with an animated
         * loader shown until loading reaches 100 percent.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            promotionList.get(position).getEvent();
            View view = layoutInflater.inflate(R.layout.viewpager_row, null);
            final NonClickableWebview webView = (NonClickableWebview) view.findViewById(R.id.webView);
            final ImageView imageView_loader = (ImageView) view.findViewById(R.id.imageView_loader);
            // Glide plays the loader drawable into the image view while the page loads.
            Glide.with(context).load(R.drawable.event_loader).into(imageView_loader);
            imageView_loader.setVisibility(View.VISIBLE);
            // The URL is HTML-escaped before it goes into the img src attribute.
            String summary = "<html><body><img src=\"" + TextUtils.htmlEncode(String.valueOf(promotionList.get(position).getUrl())) + "\" width=\"100%\" height=\"100%\"\"/></body></html>";

            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.loadData(summary, "text/html", null);
            webView.setWebChromeClient(new WebChromeClient() {
                 //this will be called on page loading progress
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    Log.e("HomeDebug", "per:" + newProgress);
                    // Progress 100 swaps the loader for the web view. Any lower value shows the
                    // loader and keeps the web view invisible but still laid out.
                    if (newProgress == 100) {
                        imageView_loader.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    } else {
                        imageView_loader.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                    }
                }
            });

            // The click acts on the promotion at AppConstants.eventPosition, which onPageSelected
            // keeps in step with the visible page, rather than on this page's position. A null
            // promotion type opens event details, 'weblink' opens a browser, and any other type
            // goes through Utility.notifyIntent.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (promotionList.get(AppConstants.eventPosition).getPromotionType() != null) {
                        if(promotionList.get(AppConstants.eventPosition).getPromotionType().equalsIgnoreCase("weblink")){
                            try {
                                String webLink = promotionList.get(AppConstants.eventPosition).getTargetContent();
                                if(!webLink.startsWith("http")){
                                    webLink = "https://"+webLink;
                                }

                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webLink));
                                startActivity(intent);
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            // Passes the promotion type, its target content as a string, the list
                            // id and the app-banner source label to Utility.notifyIntent.
                            Intent intent = Utility.notifyIntent(getActivity().getApplicationContext(), promotionList.get(AppConstants.eventPosition).getPromotionType(), "" + promotionList.get(AppConstants.eventPosition).getTargetContent(), promotionList.get(AppConstants.eventPosition).getListId(), AppConstants.A_APP_BANERS, false);

                            startActivity(intent);
                        }

                    } else {
                        // With no promotion type, the event id goes to the event details screen.
                        Bundle bundle = new Bundle();
                        bundle.putInt("EventId", promotionList.get(AppConstants.eventPosition).getEvent().getEventId());
                        Utility.gotoActivity(context, EventDetails.class, false, bundle);
                    }
                }
            });
            ((ViewPager) container).addView(view, 0);

            // The page is added at index 0 of the pager container and removed again in
            // destroyItem.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    /**
     * Page transformer that shrinks, fades and shifts pages at or to the right of the current one.
     * Pages at negative positions are left as they are.
     */
    public class CardTransformer implements ViewPager.PageTransformer{


        private final float scalingStart;

        public CardTransformer(float scalingFactor) {

            // scalingStart is how much a page shrinks per page width of distance; a scaling factor
            // of 0.9 gives about 0.1.
            scalingStart = 1 - scalingFactor;
        }

        @Override
        public void transformPage(View page, float position) {
            if (position >= 0) {
                int pageWidth = page.getWidth();
                // Example with scalingStart 0.1: position 0.5 gives scale 0.95, alpha 0.5 and
                // translationX of 0.5w - w = -0.5w. At position 1 the page is fully transparent,
                // scaled to 0.9 and shifted one full width to the left.
                float scaleFactor = 1 - scalingStart * position;

                float alphaFactor = 1 - position;
                page.setAlpha(alphaFactor);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setTranslationX(alphaFactor * pageWidth - pageWidth);
            }

        }
    }
}
