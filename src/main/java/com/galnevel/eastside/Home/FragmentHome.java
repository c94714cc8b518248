/*
 * Builds the store home screen: a store header, a looping promotion pager with dots, featured,
 * staff-pick and per-category top-pick product rows, and server-defined sections shown as product
 * rows or image banners. onCreateView registers observers, and setInit fills everything from the
 * saved home response and from lists cached in APICallSingleton. The featured, staff and top-pick
 * requests are sent only while AppConstants.FIRST_HOME_SCREEN_API_CALLED is false. Their answers,
 * and cart, favorite and rating changes, arrive through update() on the UI thread, which sorts,
 * shows, logs and re-caches the lists. Static AppConstants flags decide whether empty rows shimmer
 * or hide.
 */
package com.galnevel.eastside.Home;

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

import androidx.annotation.NonNull;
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
import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.APIManager.RetrofitConfig.APIClient;
import com.galnevel.eastside.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.eastside.AdsPromotions.AddInternalinkActivity;
import com.galnevel.eastside.Events.EventDetails;
import com.galnevel.eastside.Models.ProductSearchModel;
import com.galnevel.eastside.Observers.CartAddObserver;
import com.galnevel.eastside.Observers.CartRemoveObserver;
import com.galnevel.eastside.Observers.FavoriteProductUpdateObserver;
import com.galnevel.eastside.Observers.FeatureProductObserver;
import com.galnevel.eastside.Observers.RatingGivenObserver;
import com.galnevel.eastside.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.eastside.Observers.StaffPicksObserver;
import com.galnevel.eastside.Observers.TopPicksObserver;
import com.galnevel.eastside.Pojo.Request.Login.LoginRequest;
import com.galnevel.eastside.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.eastside.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.galnevel.eastside.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.eastside.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.SectionsListResponseWithId;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.eastside.Rewards.RewardsActivity;
import com.galnevel.eastside.Search.SearchResultActivity;
import com.galnevel.eastside.Search.SearchResultAdapter;
import com.galnevel.eastside.Search.TopPicksActivity;
import com.galnevel.eastside.StoreSelection.StoreSelectionActivity;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.NonClickableWebview;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.SpanningLinearLayoutManager;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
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
 * Acts as its own click listener for the fixed header and the row links, and as a
 * java.util.Observer whose update() is the single entry point for every asynchronous result.
 * Registrations are made in addObservers and in the request methods, and are undone in
 * deleteObservers.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, Observer {
    @BindView(R.id.store_address_tv)
    TextView store_address_tv;
    @BindView(R.id.selected_storename_tv)
    TextView selected_storename_tv;
    @BindView(R.id.featuredRecyclerView)
    RecyclerView featuredRecyclerView;
    @BindView(R.id.stafRecyclerView)
    RecyclerView stafRecyclerView;
    @BindView(R.id.liquorRecyclerView)
    RecyclerView liquorRecyclerView;
    @BindView(R.id.wineRecyclerView)
    RecyclerView wineRecyclerView;
    @BindView(R.id.txt_feature_view_more)
    TextView txt_feature_view_more;
    @BindView(R.id.txt_staff_view_more)
    TextView txt_staff_view_more;
    @BindView(R.id.txt_liquor_view_more)
    TextView txt_liquor_view_more;
    @BindView(R.id.txt_wine_view_more)
    TextView txt_wine_view_more;
    @BindView(R.id.txt_beer_view_more)
    TextView txt_beer_view_more;
    @BindView(R.id.beerdRecyclerView)
    RecyclerView beerdRecyclerView;
    @BindView(R.id.switchstore_tv)
    TextView switchstore_tv;
    @BindView(R.id.txt_staff_name)
    TextView txt_staff_name;
    @BindView(R.id.txt_feature_name)
    TextView txt_feature_name;
    @BindView(R.id.txt_wine_name)
    TextView txt_wine_name;
    @BindView(R.id.txt_beer_name)
    TextView txt_beer_name;
    @BindView(R.id.txt_liquor_name)
    TextView txt_liquor_name;
    @BindView(R.id.switchstore_layout)
    LinearLayout switchstore_layout;
    @BindView(R.id.homeCategoriesRecycler)
    RecyclerView homeCategoriesRecyclerView;
    @BindView(R.id.info_iv)
    ImageView info_iv;
    @BindView(R.id.scroll_View)
    ScrollView scroll_View;
    @BindView(R.id.layout_viewpager)
    RelativeLayout layoutViewpager;
    @BindView(R.id.top_wine_ll)
    LinearLayout top_wine_ll;
    @BindView(R.id.top_beer_ll)
    LinearLayout top_beer_ll;
    @BindView(R.id.top_liquor_ll)
    LinearLayout top_liquor_ll;
    @BindView(R.id.staff_picks_ll)
    LinearLayout staff_picks_ll;
    @BindView(R.id.feature_ll)
    LinearLayout feature_ll;
    @BindView(R.id.sections_ll)
    LinearLayout sections_ll;
    @BindView(R.id.shimmer_view_feature)
    ShimmerFrameLayout shimmerFeature;
    @BindView(R.id.shimmer_view_stff)
    ShimmerFrameLayout shimmerStaff;
    @BindView(R.id.shimmer_view_beer)
    ShimmerFrameLayout shimmerBeer;
    @BindView(R.id.shimmer_view_wine)
    ShimmerFrameLayout shimmerWine;
    @BindView(R.id.shimmer_view_liquor)
    ShimmerFrameLayout shimmerLiquor;
    @BindView(R.id.rl_staff_coach)
    RelativeLayout rl_staff_coach;
    @BindView(R.id.tv_top_sellers)
    TextView tv_top_sellers;
    @BindView(R.id.tv_staff_coach)
    TextView tv_staff_coach;
    LinearLayoutManager layoutManager;
    int page = 0;
    /**
     * EventsAdapter over promotionLists. It is set to null at the start of each rebuild, so the
     * unchanged-list path in setViewPagerAdapter only notifies it when one exists.
     */
    EventsAdapter pagerAdapter;
    @BindView(R.id.business_details_pager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    /**
     * Both are recreated by setHandlerRunnable on each setInit. onStop and setViewPagerAdapter
     * drop any pending post of the runnable from this handler.
     */
    private Handler handler;
    private Runnable runnableHandler;
    /**
     * One indicator image per promotion, rebuilt together with the pager. onPageSelected repaints
     * them only while the array length still equals the promotion count.
     */
    private ImageView[] dots;
    private int dotscount;

    @BindView(R.id.sliderDotspanel)
    LinearLayout sliderDotspanel;
    /**
     * Milliseconds between automatic page turns. Used both as the AutoScrollViewPager interval and
     * as the delay before the page-advance runnable posts itself again.
     */
    private long viewPagerScrollTime = 4000;
    /**
     * Last featured-products response. Cart, favorite and rating updates search its list, so they
     * reach featured products only after FeatureProductObserver has delivered a response.
     */
    ProductGetListResponse productGetListResponse;
    ProductSearchModel productSearchModel;
    SearchResultAdapter featuredAdapter;
    SearchResultAdapter topLiquorAdapter;
    SearchResultAdapter topWineAdapter;
    SearchResultAdapter topBeerAdapter;
    SearchResultAdapter staffPickAdapter;
    RecyclerView.Adapter homeCategoryAdapter;
    /**
     * Set once a top-picks response arrives. After that, setInit hides empty category rows instead
     * of showing their shimmer.
     */
    private boolean topPicksResponseCame;
    private RealmList<RealmList<Product>> listsAddedtoRv = new RealmList<>();
    /**
     * Every section row adapter created in loadSections, kept so that a cart or favorite change
     * can refresh all section rows at once.
     */
    private List<SearchResultAdapter> adaptersList = new ArrayList<>();
    private boolean setBackroundViewPager = false;
    StoreGetHomeResponse storeGetHomeResponse;
    List<ListAppMenu> listAppMenus;
    View fragmentHomeView;
    /**
     * True when the store filters contain category id 2, 3 and 1 respectively. They are recomputed
     * in setInit and read by makeTopPicksCall and by the top-picks handler in update().
     */
    boolean liquirAvail, wineAvail, beerAvail;
    /**
     * List bound to the featured adapter. The feature handler clears and refills this same
     * instance, so the adapter sees the new items without being replaced.
     */
    RealmList<Product> featureProducts = new RealmList<>();
    /**
     * Limits the HomeFragmentRefreshObserver rebuild to a single run for this fragment instance.
     */
    boolean homeObserverCalled = false;
    /**
     * These four lists are bound to the staff and top-pick adapters. Handlers clear and refill
     * them in place, and update() patches the cart and favorite flags on their items.
     */
    RealmList<Product> staffList = new RealmList<>();
    RealmList<Product> topLiquorList = new RealmList<>();
    RealmList<Product> topWineList = new RealmList<>();
    RealmList<Product> topBeerList = new RealmList<>();
    /**
     * Page index advanced by runnableHandler. It cycles from 0 up to the promotion count and then
     * wraps back to 0.
     */
    int viewPageCount = 0;
    /**
     * Wraps sectionsListResponseWithIdListLoaded. Each entry's list is the same RealmList that was
     * handed to that section's adapter, so patching an item here changes what the row shows. The
     * whole structure is saved again after such changes.
     */
    SectionsProductsList sectionsProductsListLoaded = new SectionsProductsList();
    RealmList<SectionsListResponseWithId> sectionsListResponseWithIdListLoaded = new RealmList<>();
    boolean dataLoaded;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Returns a new fragment with no arguments. All of its state comes from Realm and from the
     * shared caches read in setInit.
     */
    public static FragmentHome newInstance() {
        return new FragmentHome();
    }

    /**
     * Android recreates fragments reflectively through this no-argument constructor, so state is
     * not passed in here.
     */
    public FragmentHome() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Order matters here. Observers are registered before any request goes out. setInit runs
     * before the first-time calls because it builds productSearchModel and computes the category
     * flags that makeTopPicksCall reads. It also runs before the flag is set, so empty rows start
     * out shimmering. logEventsAnalytics reads promotionLists, which setInit fills through
     * setViewPagerAdapter. The headers are fixed at 110 pixels to match the section titles built
     * in loadSections.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentHomeView = inflater.inflate(R.layout.fragment_home, container, false);
        addObservers();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        setInit(false);
        // The flag is static, so later creations of this fragment skip the network and rely on the
        // lists already cached in APICallSingleton.
        if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
            makeStaffPicksCall(getActivity(), productSearchModel);
            makeFeatureProductsCall(getActivity(), productSearchModel);
            makeTopPicksCall(getActivity());
            AppConstants.FIRST_HOME_SCREEN_API_CALLED = true;
        }
        txt_staff_name.getLayoutParams().height = 110;
        txt_staff_name.requestLayout();
        tv_top_sellers.getLayoutParams().height = 110;
        tv_top_sellers.requestLayout();
        txt_feature_name.getLayoutParams().height = 110;
        txt_feature_name.requestLayout();
        loadSections();
        logEventsAnalytics();
        return fragmentHomeView;
    }

    /**
     * Unregisters from every observable and detaches the featured and pager adapters. It also
     * clears SECTIONS_CALLED so that the next home screen builds its sections again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteObservers();
        featuredRecyclerView.setAdapter(null);
        viewPager.setAdapter(null);
        AppConstants.SECTIONS_CALLED = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Sends one "View" event named Promotion for the home page, carrying one item per promotion in
     * promotionLists with its id, title, target and types. It must run after setViewPagerAdapter
     * has set promotionLists. An empty list still sends the event, with no items.
     */
    private void logEventsAnalytics() {

        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());

        singleItemTrackRequest.setPageName("Home");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("View");
        singleItemTrackRequest.setEventName("Promotion");
        List<Item> items = new ArrayList<>();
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

        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);

    }

    /**
     * Binds views and fills the screen from the saved home response. It runs from onCreateView
     * with false and once from the refresh observer with true. The true path leaves the featured
     * row alone, so an adapter already filled by a feature response is kept. ButterKnife binds
     * before any view field is used. The saved home response must exist, because its fields are
     * read without null checks.
     */
    private void setInit(boolean isFromObserver) {
        handler = new Handler();
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        ButterKnife.bind(this, fragmentHomeView);

        this.selected_storename_tv.setText(storeGetHomeResponse.getStoreName());
        // Joins the address parts with a comma and a space, skipping empty optional parts. With
        // address1 A, an empty address2 and city C, the text is "A, C". The first line is used as
        // is, so a null first line would print as the word null.
        String address = storeGetHomeResponse.getAddress1();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getAddress2()))
            address = address + ", " + storeGetHomeResponse.getAddress2();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCity()))
            address = address + ", " + storeGetHomeResponse.getCity();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getState()))
            address = address + ", " + storeGetHomeResponse.getState();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCountry()))
            address = address + ", " + storeGetHomeResponse.getCountry();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getZip()))
            address = address + ", " + storeGetHomeResponse.getZip();
        this.store_address_tv.setText(address);
        // Without an app menu, listAppMenus keeps whatever value an earlier setInit on this
        // instance assigned.
        if (storeGetHomeResponse.getAppMenu() != null)
            listAppMenus = storeGetHomeResponse.getAppMenu().getListAppMenu();
        // listAppMenus is only assigned when the app menu is present, so this loop is skipped
        // while it has never been set. The switch-store link is shown only when one of the menu
        // targets is "switchstore".
        for (int i = 0; listAppMenus != null && i < listAppMenus.size(); i++) {

            if (listAppMenus.get(i).getMenuItemTarget().equalsIgnoreCase("switchstore")) {

                switchstore_tv.setVisibility(View.VISIBLE);

            }
        }
        switchstore_tv.setOnClickListener(this);
        info_iv.setOnClickListener(this);
        // The pager is built before the rows, so promotionLists is ready for logEventsAnalytics
        // and for the runnable that setHandlerRunnable creates at the end.
        setViewPagerAdapter(isFromObserver);

        new GsonBuilder().create();

        txt_feature_view_more.setOnClickListener(this);
        txt_staff_view_more.setOnClickListener(this);
        txt_liquor_view_more.setOnClickListener(this);
        txt_wine_view_more.setOnClickListener(this);
        txt_beer_view_more.setOnClickListener(this);
        // Color.parseColor throws IllegalArgumentException for a malformed theme color. The empty
        // catch then skips the remaining color calls in this block but lets the rest of setup
        // continue.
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
        // Search model shared by the featured and staff calls: page 1, page size 0, keyword from
        // SCAN_RESULTS and no category. It is rebuilt on each setInit, so it already exists when
        // onCreateView makes the first calls.
        productSearchModel = new ProductSearchModel();
        productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
        productSearchModel.setCategoryId("");
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);

        Utility.customDialogConfig(getActivity());


        stafRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        liquorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        wineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        beerdRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The flags are reset before scanning, so a rebuild from the refresh observer reflects the
        // current filters rather than earlier ones.
        liquirAvail = beerAvail = wineAvail = false;

        // Category id 1 marks beer, 2 liquor and 3 wine. The same ids are sent by makeTopPicksCall
        // and passed as TopStorePicks in onClick. Other ids are ignored, and a duplicate id simply
        // sets the same flag again.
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
        Log.e("avery", "forloop:" + beerAvail + liquirAvail + wineAvail);

        // Without a cached staff and top-pick list this whole block is skipped. The rows are then
        // left as they are until the responses arrive, and featureProducts keeps its current
        // contents.
        if (APICallSingleton.getSavedStaffTopList() != null) {
            // featureProducts may become null here; the featured branch below checks for that
            // before using it.
            featureProducts = APICallSingleton.getSavedStaffTopList().getFeaturedList();
            if (APICallSingleton.getSavedStaffTopList().getStaffList() != null && APICallSingleton.getSavedStaffTopList().getStaffList().size() > 0) {
                staffList = APICallSingleton.getSavedStaffTopList().getStaffList();
                staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true,
                        false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
                staffPickAdapter.setHasStableIds(true);
                stafRecyclerView.setAdapter(staffPickAdapter);
                stafRecyclerView.setVisibility(View.VISIBLE);
                shimmerStaff.setVisibility(View.GONE);
            } else {
                // An empty staff cache shimmers only before the first home calls have been made.
                // Once they have been made, an empty list means there are no staff picks, so the
                // whole row is hidden.
                if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                    stafRecyclerView.setVisibility(View.GONE);
                    shimmerStaff.startShimmerAnimation();
                    shimmerStaff.setVisibility(View.VISIBLE);
                } else {
                    staff_picks_ll.setVisibility(View.GONE);
                }

            }
            // Each category row follows the same rule. It is hidden when the store lacks the
            // category and filled from the cache when the cache holds items. Otherwise it shows a
            // shimmer while a response is still expected, or is hidden. A response counts as
            // expected only when neither topPicksResponseCame nor the first-call flag is set.
            if (liquirAvail) {
                top_liquor_ll.setVisibility(View.VISIBLE);
                if (APICallSingleton.getSavedStaffTopList().getTopLiquorList() != null && APICallSingleton.getSavedStaffTopList().getTopLiquorList().size() > 0) {
                    topLiquorList = APICallSingleton.getSavedStaffTopList().getTopLiquorList();
                    // The cached title replaces the header only when it is non-empty; otherwise
                    // the header keeps its current text.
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
                    if (!topPicksResponseCame && !AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                        shimmerLiquor.startShimmerAnimation();
                        shimmerLiquor.setVisibility(View.VISIBLE);
                    } else {
                        top_liquor_ll.setVisibility(View.GONE);
                    }
                }


            } else {
                top_liquor_ll.setVisibility(View.GONE);
            }
            if (wineAvail) {
                top_wine_ll.setVisibility(View.VISIBLE);
                if (APICallSingleton.getSavedStaffTopList().getTopWineList() != null && APICallSingleton.getSavedStaffTopList().getTopWineList().size() > 0) {
                    topWineList = APICallSingleton.getSavedStaffTopList().getTopWineList();
                    topWineAdapter = new SearchResultAdapter(getActivity(), topWineList, true,
                            false, false, "", 0, false, "Top Wine");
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
            if (beerAvail) {
                top_beer_ll.setVisibility(View.VISIBLE);
                if (APICallSingleton.getSavedStaffTopList().getTopBeerList() != null && APICallSingleton.getSavedStaffTopList().getTopBeerList().size() > 0) {
                    topBeerList = APICallSingleton.getSavedStaffTopList().getTopBeerList();
                    topBeerAdapter = new SearchResultAdapter(getActivity(), topBeerList, true,
                            false, false, "", 0, false, "Top Beer");
                    topBeerAdapter.setHasStableIds(true);
                    if (!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getBeerTitle()))
                        txt_beer_name.setText(APICallSingleton.getSavedStaffTopList().getBeerTitle());
                    beerdRecyclerView.setAdapter(topBeerAdapter);
                    beerdRecyclerView.setVisibility(View.VISIBLE);
                    shimmerBeer.setVisibility(View.GONE);
                } else {
                    beerdRecyclerView.setVisibility(View.GONE);
                    if (!topPicksResponseCame && !AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                        shimmerBeer.startShimmerAnimation();
                        shimmerBeer.setVisibility(View.VISIBLE);
                    } else {
                        top_beer_ll.setVisibility(View.GONE);
                    }
                }

            } else {
                top_beer_ll.setVisibility(View.GONE);
            }
            // The shared top-sellers header is hidden only when all four rows beneath it are GONE.
            // A row that is merely INVISIBLE still counts as shown.
            if (staff_picks_ll.getVisibility() == View.GONE && top_liquor_ll.getVisibility() == View.GONE
                    && top_wine_ll.getVisibility() == View.GONE && top_beer_ll.getVisibility() == View.GONE) {
                tv_top_sellers.setVisibility(View.GONE);
            } else {
                tv_top_sellers.setVisibility(View.VISIBLE);
            }

        }
        // Only the first build creates the featured row. A rebuild driven by the observer keeps
        // the current layout manager and adapter.
        if (!isFromObserver) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            featuredRecyclerView.setLayoutManager(layoutManager);

            if (featureProducts != null && featureProducts.size() > 0) {
                featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true,
                        false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                featuredAdapter.setHasStableIds(true);

                shimmerFeature.setVisibility(View.GONE);
                shimmerFeature.stopShimmerAnimation();
                featuredRecyclerView.setAdapter(featuredAdapter);
                featuredRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // Same rule as the staff row: shimmer before the first calls, and hide the block
                // afterwards when nothing is cached.
                if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                    featuredRecyclerView.setVisibility(View.GONE);
                    shimmerFeature.setVisibility(View.VISIBLE);
                    shimmerFeature.startShimmerAnimation();
                } else {
                    feature_ll.setVisibility(View.GONE);
                }
            }

        }

        // Category taps are accepted but have no effect here. HomeCategoryAdapter receives the
        // store filters, the same list that set the category flags above.
        HomeCategoryAdapter.OnCategoryClickListener onMenuItemClickListener = new HomeCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClickListener(int position) {
            }
        };
        homeCategoryAdapter = new HomeCategoryAdapter(getActivity(), onMenuItemClickListener, storeGetHomeResponse.getStoreFilters());
        homeCategoriesRecyclerView.setLayoutManager(new SpanningLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        homeCategoriesRecyclerView.setAdapter(homeCategoryAdapter);



        Utility.setFont(getContext(), this.switchstore_tv, null, AppConstants.AppFont_Bold);
        Utility.setFont(getContext(), this.selected_storename_tv, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), this.store_address_tv, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), this.txt_feature_view_more, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), this.txt_feature_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), this.txt_staff_view_more, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), this.txt_staff_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), this.txt_liquor_view_more, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), this.txt_liquor_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), this.txt_wine_view_more, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), this.txt_wine_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), this.txt_beer_view_more, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), this.txt_beer_name, null, AppConstants.AppFont_Semi_Bold);

        // The featured header starts with the home title. A feature response with products later
        // replaces it with the response's own title.
        txt_feature_name.setText(storeGetHomeResponse.getHomeTitle());
        txt_feature_name.setTypeface(txt_feature_name.getTypeface(), Typeface.BOLD);
        // Recreates the handler and page-advance runnable after the pager, so the runnable reads
        // the promotionLists just loaded.
        setHandlerRunnable();
    }

    /**
     * Builds the server-defined sections below the fixed rows, in listSection order. Types 2 and 3
     * become a title, a View All link and a horizontal product row. These are filled from the
     * Realm section cache when the section is cached, or from getProductList otherwise. Type 1
     * becomes a fixed-height image banner, and any other type adds nothing.
     */
    private void loadSections() {
        // sections_ll is made visible as soon as building starts. Any later call on the same view
        // therefore returns here instead of adding every section a second time.
        if (sections_ll.getVisibility() == View.VISIBLE) {
            return;
        }
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        SectionsProductsList sectionsProductsList = new SectionsProductsList();
        RealmList<SectionsListResponseWithId> sectionsListResponseWithIdList = new RealmList<>();
        // getListSection is read without a null check, so the home response must carry a list,
        // possibly empty. An empty list hides the container.
        if (storeGetHomeResponse.getListSection().size() != 0) {
            sections_ll.setVisibility(View.VISIBLE);
            for (int i = 0; i < storeGetHomeResponse.getListSection().size(); i++) {
                Log.e("avery", "sort:" + storeGetHomeResponse.getListSection().get(i).getSortNumber());
                if (storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 2 || storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 3) {
                    // The request carries the session, store and user ids from shared preferences,
                    // device type "A", page 1 with page size 0, product type 5, and the section's
                    // list, type and section ids. The Android ID goes into the device token field,
                    // and the saved device token into the device id field.
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.setAppId(AppConstants.APP_ID);
                    loginRequest.setSessionId(SharedPrefencesSingleton.getInstance(getActivity()).getSessionId());
                    loginRequest.setStoreId(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId());
                    loginRequest.setUserId(SharedPrefencesSingleton.getInstance(getActivity()).getUserId());
                    loginRequest.setDeviceType("A");
                    String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    loginRequest.setDeviceToken(android_id);
                    loginRequest.setDeviceId(SharedPrefencesSingleton.getInstance(getActivity()).getDeviceToken());
                    loginRequest.setPageSize(0);
                    loginRequest.setPageNumber(1);
                    loginRequest.setProductType(5);
                    loginRequest.setListId(storeGetHomeResponse.getListSection().get(i).getListId());
                    loginRequest.setSectionTypeId(storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                    loginRequest.setSectionId(storeGetHomeResponse.getListSection().get(i).getSectionId());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    RecyclerView sectionsRecyclerView = new RecyclerView(getActivity());
                    // Each product row is fixed at 480 + 50 = 530 pixels high, and each title at
                    // 110 pixels, like the fixed headers.
                    sectionsRecyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 480 + 50));
                    if (sectionsRecyclerView.getLayoutManager() == null)
                        sectionsRecyclerView.setLayoutManager(layoutManager);
                    TextView tv_sectionsName = new TextView(getActivity());
                    tv_sectionsName.setText(storeGetHomeResponse.getListSection().get(i).getSectionName());
                    tv_sectionsName.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 110));
                    tv_sectionsName.setAllCaps(true);
                    LinearLayout.LayoutParams llParamsName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv_sectionsName.setTextSize(18f);
                    tv_sectionsName.setGravity(Gravity.CENTER);
                    tv_sectionsName.setTextColor(getResources().getColor(R.color.white));
                    tv_sectionsName.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
                    TextView tvViewAll = new TextView(getActivity());
                    tvViewAll.setText("View All");
                    Utility.setFont(getContext(), tvViewAll, null, AppConstants.AppFont_Semi_Bold);
                    Utility.setFont(getContext(), tv_sectionsName, null, AppConstants.AppFont_Semi_Bold);
                    tvViewAll.setTextColor(Color.parseColor(AppConstants.themeColor));
                    // Copied to an effectively final local because the click listener needs the
                    // section index after the loop has moved on. The listener looks up the section
                    // in storeGetHomeResponse at click time.
                    int finalI = i;
                    tvViewAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // View All opens the search screen in section mode with the section's
                            // list id. It passes the featured header's current text as the title,
                            // and SCAN_RESULTS is cleared first.
                            Bundle bundle = new Bundle();
                            bundle.putString("TopStorePicks", "section");
                            bundle.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                            bundle.putInt("list_id", storeGetHomeResponse.getListSection().get(finalI).getListId());
                            AppConstants.SCAN_RESULTS = "";
                            Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                        }
                    });
                    llParamsName.setMargins(0, 10, 0, 0);
                    tvViewAll.setLayoutParams(llParamsName);
                    tvViewAll.setTextSize(16f);
                    tvViewAll.setGravity(Gravity.RIGHT);
                    // This list is the single object shared by the row adapter, the
                    // loaded-sections entry and the callbacks below. Filling it later with clear
                    // and addAll updates the row in place. It starts out empty.
                    RealmList<Product> list = new RealmList<>();
                    list.addAll(list);
                    SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                    sectionsListResponseWithId.setSectionId(loginRequest.getSectionId());
                    sectionsListResponseWithId.setList(list);
                    // Every product section is recorded in the loaded structure up front, before
                    // it has items, so cart and favorite updates can reach it once it is filled.
                    sectionsListResponseWithIdListLoaded.add(sectionsListResponseWithId);
                    sectionsProductsListLoaded.setList(sectionsListResponseWithIdListLoaded);
                    SearchResultAdapter sectionsProductsAdapter = new SearchResultAdapter(getActivity(), list, true,
                            false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                    sectionsProductsAdapter.setHasStableIds(true);

                    sectionsRecyclerView.setAdapter(sectionsProductsAdapter);
                    adaptersList.add(sectionsProductsAdapter);
                    // The cache is read once per section. It is used only if it holds an entry
                    // with this section's id, as checked by hasSavedSection.
                    SectionsProductsList savedSections = RealmUitlity.getSavedSections();
                    // When sections are cached, a section's views are added from the cache if it
                    // has an entry with a matching section id. A section missing from the cache is
                    // fetched instead.
                    if (savedSections != null&&savedSections.getList()!=null && hasSavedSection(savedSections, sectionsListResponseWithId)) {
                        Log.e("avery", "sections there" + storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                        // On the cached path, View All is added only for more than two products,
                        // so three cached items show the link and two do not. No request is made
                        // for a cached section.
                        for (int j = 0; j < savedSections.getList().size(); j++) {
                            if (savedSections.getList().get(j).getSectionId() == loginRequest.getSectionId()) {
                                list.clear();
                                list.addAll(savedSections.getList().get(j).getList());
                                sections_ll.addView(tv_sectionsName);
                                if (list.size() > 2)
                                    sections_ll.addView(tvViewAll);
                                sections_ll.addView(sectionsRecyclerView);
                                sectionsProductsAdapter.notifyDataSetChanged();

                            }
                        }
                    } else {
                        Log.e("avery", "sections there not" + storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                        // Views are added before the request, so each section keeps its place in
                        // listSection order even though the responses may return in any order.
                        sections_ll.addView(tv_sectionsName);
                        sections_ll.addView(tvViewAll);
                        sections_ll.addView(sectionsRecyclerView);
                        // On Android, Retrofit delivers these callbacks on the main thread, so the
                        // views can be changed directly inside them.
                        apiService.getProductList(loginRequest).enqueue(new Callback<ProductGetListResponse>() {
                            @Override
                            public void onResponse(Call<ProductGetListResponse> call, Response<ProductGetListResponse> response) {

                                // A response without a body is treated like a failed request.
                                if (response.body() == null)
                                    return;
                                list.clear();
                                list.addAll(response.body().getListProduct());
                                sectionsProductsAdapter.notifyDataSetChanged();

                                Log.e("avery", "sections response");
                                // An empty section is removed entirely, title and link included.
                                // It is also not written to the cache, so it is requested again
                                // the next time sections are built.
                                if (list.size() == 0) {
                                    sections_ll.removeView(sectionsRecyclerView);
                                    sections_ll.removeView(tv_sectionsName);
                                    sections_ll.removeView(tvViewAll);
                                    Log.e("avery", "sections response 0");

                                } else {
                                    // Same threshold as the cached path: more than two products
                                    // show View All, and two or fewer hide it.
                                    if (list.size() > 2)
                                        tvViewAll.setVisibility(View.VISIBLE);
                                    else
                                        tvViewAll.setVisibility(View.GONE);

                                    // Each product becomes an impression item, in row order. An
                                    // item is flagged as in a deal whenever its deal id is
                                    // non-zero.
                                    List<Item> items = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        Product product = list.get(i);
                                        Bundle bundle = new Bundle();
                                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                                        bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                                        Bundle bun = new Bundle(bundle);
                                        bun.putLong(FirebaseAnalytics.Param.INDEX, i + 1);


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

                                    logProductImpressionEvent(items, tv_sectionsName.getText().toString());


                                    // Each response adds its section to a structure that is local
                                    // to this loadSections call, then saves the whole accumulated
                                    // structure again. An exception while saving is logged, and
                                    // the row stays shown.
                                    try {
                                        SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                                        sectionsListResponseWithId.setSectionId(loginRequest.getSectionId());
                                        sectionsListResponseWithId.setList(response.body().getListProduct());
                                        sectionsListResponseWithIdList.add(sectionsListResponseWithId);
                                        sectionsProductsList.setList(sectionsListResponseWithIdList);
                                        Log.e("avery", "sections response added");
                                        RealmUitlity.saveSections(sectionsProductsList);
                                    } catch (Exception e) {
                                        Log.e("avery", "ece:" + e.toString());
                                    }
                                }

                            }

                            // On failure, the title, the link and the empty row added earlier stay
                            // in place.
                            @Override
                            public void onFailure(Call<ProductGetListResponse> call, Throwable t) {

                            }
                        });
                    }
                } else if (storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 1) {
                    // A type 1 section is a 280-pixel banner. Its image URL is wrapped in an HTML
                    // img tag sized to 100 percent and loaded into a transparent WebView with
                    // JavaScript enabled. The section title is overlaid only when isTitleOnSection
                    // is set; otherwise the overlay text is empty.
                    FrameLayout sectionLayout = new FrameLayout(getActivity());
                    sectionLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 280));
                    WebView webView = new WebView(getActivity());
                    webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 280));
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(false);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    String html = "<html><body><img src=\"" + storeGetHomeResponse.getListSection().get(i).getImage() + "\" width=\"100%\" height=\"100%\"\"/></body></html>";
                    webView.loadData(html, "text/html", null);
                    sections_ll.addView(sectionLayout);
                    sectionLayout.addView(webView);
                    TextView tv_sections = new TextView(getActivity());
                    // An empty TextView added last to the FrameLayout. It gets FrameLayout's
                    // default match-parent size, so it is drawn over the WebView and the title and
                    // receives the taps for the whole banner.
                    TextView tv_transpratnt = new TextView(getActivity());
                    if(storeGetHomeResponse.getListSection().get(i).isTitleOnSection())
                        tv_sections.setText("  "+storeGetHomeResponse.getListSection().get(i).getSectionName()+"  ");
                    else
                        tv_sections.setText("");
                    RelativeLayout.LayoutParams frameLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 80);
                    frameLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.LayoutParams.MATCH_PARENT);
                    frameLayout.setMargins(25, 180, 0, 0);
                    RelativeLayout.LayoutParams relative= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    frameLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    tv_sections.setLayoutParams(frameLayout);
                    tv_sections.setLayoutParams(frameLayout);

                    tv_transpratnt.setVisibility(View.VISIBLE);
                    tv_sections.setTextSize(17f);
                    tv_sections.setTextColor(getResources().getColor(R.color.white));
                    tv_sections.setBackground(getResources().getDrawable(R.drawable.white_bg));
                    tv_sections.setGravity(Gravity.CENTER);
                    sectionLayout.addView(tv_sections);
                    sectionLayout.addView(tv_transpratnt);
                    // One promotion tracking call is made when the banner is built, and another,
                    // with a different last code, on each tap. Both carry the section id.
                    APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(), storeGetHomeResponse.getListSection().get(i).getSectionId(), "S", "V");
                    int finalI1 = i;
                    tv_transpratnt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(), storeGetHomeResponse.getListSection().get(finalI1).getSectionId(), "S", "C");
                            if (storeGetHomeResponse.getListSection().get(finalI1).getTargetTypeId() == 2) {
                                try {
                                    String url = storeGetHomeResponse.getListSection().get(finalI1).getTargetContent();
                                    String newUrl;
                                    if (!url.startsWith("http"))
                                        newUrl = "https://" + url;
                                    else
                                        newUrl = url;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("link", newUrl);
                                    bundle.putString("name", storeGetHomeResponse.getListSection().get(finalI1).getSectionName());
                                    Utility.gotoActivity(getActivity(), AddInternalinkActivity.class, false, bundle);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (storeGetHomeResponse.getListSection().get(finalI1).getTargetTypeId() == 3) {
                                Intent intent = Utility.notifyIntent(getActivity(), "product", "" + storeGetHomeResponse.getListSection().get(finalI1).getTargetContent(),
                                        storeGetHomeResponse.getListSection().get(finalI1).getListId(),
                                        "Section_Banners", false);
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }
                // SECTIONS_CALLED is set when the loop reaches the last section, whatever that
                // section's type. onDestroy clears it again.
                if (i == (storeGetHomeResponse.getListSection().size() - 1)) {
                    AppConstants.SECTIONS_CALLED=true;
                }
            }
            sections_ll.setVisibility(View.VISIBLE);
        } else {
            sections_ll.setVisibility(View.GONE);
        }
    }

    /**
     * The runnable moves the pager to viewPageCount and then posts itself again after
     * viewPagerScrollTime. Once started, it keeps running until onStop or setViewPagerAdapter
     * removes it. The count runs 0, 1, up to the promotion count, then wraps to 0. With three
     * promotions, the pages visited are 1, 2, 3, 0, 1 and so on.
     */
    private void setHandlerRunnable() {

        handler = new Handler();
        runnableHandler = new Runnable() {
            @Override
            public void run() {
                if (viewPageCount < promotionLists.size()) {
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
     * Refreshes the featured row for changes made while the fragment was paused and restarts the
     * auto scroll stopped in onPause. It also clears the saved search filters whenever a saved
     * home response exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (featuredAdapter != null) {
            featuredAdapter.notifyDataSetChanged();
        }
        if (viewPager != null)
            viewPager.startAutoScroll();
        if (RealmUitlity.getSavedStoreHomeResponse() != null)
            Utility.clearAllSavedFilters(getActivity());
    }

    /**
     * Stops the pager's auto scroll while the fragment is paused; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (viewPager != null) {
            Log.e("avery", "onPause fragment:");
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

    /**
     * Drops any pending post of the page-advance runnable, so it stops moving the pager once the
     * fragment is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (handler != null)
            handler.removeCallbacks(runnableHandler);
    }

    /**
     * Routes taps by view id. The featured and staff links open search results with a mode string
     * and the row's current header. Liquor, wine and beer open top picks with category id 2, 3 or
     * 1 as the mode. Each of these clears SCAN_RESULTS first. The info icon opens the store
     * drop-down with a slide-down animation, the pager layout opens rewards, and a tap on the
     * staff coach overlay hides it.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.txt_feature_view_more:
                bundle = new Bundle();
                bundle.putString("TopStorePicks", "feature");
                bundle.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);

                break;
            case R.id.txt_staff_view_more:
                bundle = new Bundle();
                bundle.putString("TopStorePicks", "staff");
                AppConstants.SCAN_RESULTS = "";
                bundle.putString("FeatureStaffTitle", txt_staff_name.getText().toString());
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                break;
            case R.id.txt_liquor_view_more:
                bundle = new Bundle();
                bundle.putString("TopStorePicks", "2");
                bundle.putString("FeatureStaffTitle", txt_liquor_name.getText().toString());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, bundle);
                break;
            case R.id.txt_wine_view_more:
                bundle = new Bundle();
                bundle.putString("TopStorePicks", "3");
                AppConstants.SCAN_RESULTS = "";
                bundle.putString("FeatureStaffTitle", txt_wine_name.getText().toString());
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, bundle);
                break;
            case R.id.switchstore_tv:
                Utility.gotoActivity(getActivity(), StoreSelectionActivity.class, false, new Bundle());
                break;

            case R.id.info_iv:
                Utility.gotoActivity(getActivity(), StoreDropDown.class, false, new Bundle());
                getActivity().overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;
            case R.id.txt_beer_view_more:
                bundle = new Bundle();
                bundle.putString("TopStorePicks", "1");
                AppConstants.SCAN_RESULTS = "";
                bundle.putString("FeatureStaffTitle", txt_beer_name.getText().toString());
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, bundle);
                break;
            case R.id.layout_viewpager:
                Utility.gotoActivity(getActivity(), RewardsActivity.class, false, new Bundle());
                break;

            case R.id.rl_staff_coach:
                rl_staff_coach.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Walks promotionLists against assignedList index by index, so the caller must make sure both
     * have the same size. A position counts as changed only when its promotion id differs and its
     * URL also differs, with the URLs compared ignoring case. A single changed position is enough
     * to return false.
     */
    private boolean comparePromotionsList() {
        boolean isSame = true;
        for (int i = 0; i < promotionLists.size(); i++) {
            if (promotionLists.get(i).getPromotionId() != assignedList.get(i).getPromotionId() && !promotionLists.get(i).getUrl().equalsIgnoreCase(assignedList.get(i).getUrl())) {

                isSame = false;
            }
        }

        return isSame;
    }

    /**
     * promotionLists is read again from the saved home response on every setViewPagerAdapter call.
     * assignedList holds the promotions the pager was last built with and is what the next call
     * compares against.
     */
    RealmList<PromotionList> promotionLists;
    RealmList<PromotionList> assignedList;

    /**
     * Rebuilds the promotion pager only when the saved promotions differ from the ones it was last
     * built with; an unchanged list just notifies the existing adapter. A rebuild clears the pager
     * and dots. Two or more promotions get a looping adapter, dots and auto scroll. Exactly one
     * gets a non-looping adapter with no dots. It also installs a listener that maps the current
     * page back to a dot. An empty list leaves the pager with no adapter.
     */
    private void setViewPagerAdapter(boolean isFromObserver) {

        promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
        // Sizes are compared first so that comparePromotionsList can index both lists. Before any
        // build, assignedList is null, so the pager is built.
        if (promotionLists != null && (assignedList != null && promotionLists.size() == assignedList.size()) && comparePromotionsList()) {
            Log.e("avery", "same List");
            if (pagerAdapter != null)
                pagerAdapter.notifyDataSetChanged();
            return;
        } else {
            Log.e("avery", "diff List");
        }
        promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
        // assignedList records the promotions in the order the pager was built with, for the next
        // comparison.
        assignedList = new RealmList<>();
        for (int i = 0; i < promotionLists.size(); i++) {
            PromotionList p = promotionLists.get(i);
            assignedList.add(p);
        }
        Log.e("avery", "eventsList:" + promotionLists.size());
        try{
            sliderDotspanel.setVisibility(View.VISIBLE);
            sliderDotspanel.removeAllViews();
        }catch (Exception e){}

        page = 0;
        viewPager.removeAllViews();
        viewPager.setAdapter(null);
        pagerAdapter = null;
        if (promotionLists.size() > 0) {

            viewPager.removeOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }


            });

            if (promotionLists.size() > 1) {
                pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(true);
                sliderDotspanel.setVisibility(View.VISIBLE);

            } else {
                pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(false);
                sliderDotspanel.setVisibility(View.GONE);

            }
            viewPager.setInterval(viewPagerScrollTime);
            // Start near the middle of the looping range, aligned to the first promotion
            viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % promotionLists.size());
            if (promotionLists.size() > 1) {
                viewPager.startAutoScroll();
            } else {
                viewPager.stopAutoScroll();
            }
            // Drops any pending post of the page-advance runnable, leaving page turns to the view
            // pager's own auto scroll.
            handler.removeCallbacks(runnableHandler);

            // One inactive dot per promotion is added with 8-pixel side margins, and the first dot
            // is then marked active.
            dotscount = promotionLists.size();
            Log.e("avery", "dotsCpunt:" + dotscount);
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
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Positions past the end of the list come from the looping adapter. (position + 1)
                // % count maps them back to a dot, with 0 meaning the last dot. With three
                // promotions, page 4 gives 5 % 3 = 2 and lights dot 1, while page 5 gives 0 and
                // lights dot 2; this matches position modulo the count. The chosen index is stored
                // in AppConstants.eventPosition, which the banner click handler uses to pick its
                // promotion. It is also exposed in the layout's content description.
                @Override
                public void onPageSelected(int pagePosition) {
                    Log.e("avery", "pagepos:" + pagePosition);
                    // Repainting is skipped whenever the dots array no longer matches the current
                    // number of promotions.
                    if (dots.length == promotionLists.size()) {
                        if (pagePosition > promotionLists.size() - 1) {
                            int remainder = (pagePosition + 1) % dotscount;
                            Log.e("avery", "remainder:" + remainder);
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
                            AppConstants.eventPosition = pagePosition;
                        }
                        layoutViewpager.setContentDescription(" postion:" + AppConstants.eventPosition);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }


    }


    /**
     * A plain PagerAdapter with one page per promotion. Each page shows a loading image until its
     * WebView reports full progress. A tap opens the promotion at AppConstants.eventPosition
     * rather than at the tapped page's position, so it relies on onPageSelected having updated
     * that index.
     */
    public class ViewPagerAdapterHome extends PagerAdapter {

        private Context context;
        private RealmList<PromotionList> promotionList;
        private LayoutInflater layoutInflater;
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
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            promotionList.get(position).getEvent();
            // Each row is inflated without a parent and added at index 0 below. The row itself is
            // returned as the page key, which isViewFromObject compares by identity.
            View view_pager_img = layoutInflater.inflate(R.layout.viewpager_row, null);
            NonClickableWebview webView = (NonClickableWebview) view_pager_img.findViewById(R.id.webView);
            ImageView imageView_loader = (ImageView) view_pager_img.findViewById(R.id.imageView_loader);
            Glide.with(context).load(R.drawable.event_loader).into(imageView_loader);
            imageView_loader.setVisibility(View.VISIBLE);

            String html = "<html><body><img src=\"" + promotionList.get(position).getUrl() + "\" width=\"100%\" height=\"100%\"\"/></body></html>";
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.loadData(html, "text/html", null);
            // The loader stays visible and the WebView invisible until progress reaches 100. An
            // invisible view keeps its layout space, so the page does not resize when the image
            // appears.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    Log.e("avery", "per:" + progress);
                    if (progress == 100) {
                        imageView_loader.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    } else {
                        imageView_loader.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                    }
                }
            });
            view_pager_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (promotionList.get(AppConstants.eventPosition).getPromotionType() != null) {
                        if (promotionList.get(AppConstants.eventPosition).getPromotionType().equalsIgnoreCase("weblink")) {
                            try {
                                String url = promotionList.get(AppConstants.eventPosition).getTargetContent();
                                String newUrl;
                                if (!url.startsWith("http"))
                                    newUrl = "https://" + url;
                                else
                                    newUrl = url;
                                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
                                startActivity(browse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent intent = Utility.notifyIntent(getActivity().getApplicationContext(), promotionList.get(AppConstants.eventPosition).getPromotionType(), "" + promotionList.get(AppConstants.eventPosition).getTargetContent(), promotionList.get(AppConstants.eventPosition).getListId(),
                                    AppConstants.A_APP_BANERS, false);
                            startActivity(intent);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("EventId", promotionList.get(AppConstants.eventPosition).getEvent().getEventId());
                        Utility.gotoActivity(context, EventDetails.class, false, bundle);
                    }
                }
            });
            ViewPager vp = (ViewPager) container;
            vp.addView(view_pager_img, 0);
            return view_pager_img;
        }

        /**
         * Removes the page view that instantiateItem added, so the pager's children stay limited
         * to the pages it still holds.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ViewPager vp = (ViewPager) container;
            View view = (View) object;
            vp.removeView(view);
        }


    }

    /**
     * Pages at positive positions, to the right of the current one, fade and shrink while being
     * held in place, which stacks them like cards. Pages at negative positions are left untouched.
     */
    public class CardTransformer implements ViewPager.PageTransformer {

        private final float scalingStart;

        public CardTransformer(float scalingStart) {
            // Stored inverted. The constructor argument is the scale a page reaches at position 1,
            // and the field is the amount a page shrinks by over one position.
            this.scalingStart = 1 - scalingStart;
        }

        @Override
        public void transformPage(@NonNull View view, float position) {
            if (position < 0) {
                return;
            }

            // translationX is alpha * width - width, which equals -position * width and cancels
            // the page's normal offset. With an argument of 0.8 at position 0.5, the page is
            // scaled to 1 - 0.2 * 0.5 = 0.9, drawn at alpha 0.5 and shifted left by half its
            // width.
            final int width = view.getWidth();
            final float scaleFactor = 1 - scalingStart * position;

            final float alphaFactor = 1 - position;

            view.setAlpha(alphaFactor);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setTranslationX(alphaFactor * width - width);
        }
    }

    /**
     * Sets product type 1 on the shared model and subscribes to FeatureProductObserver before
     * asking APICallSingleton for the search, so the answer comes back through update(). The
     * feature handler unsubscribes after its first response, so each call registers again.
     */
    public void makeFeatureProductsCall(Context context, ProductSearchModel productSearchModel) {
        productSearchModel.setProductType(1);
        if (productSearchModel.getPageNumber() == 1) {
            featureProducts.size();
        }

        FeatureProductObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }

    /**
     * Uses the same request path with product type 2, and the answer arrives through
     * StaffPicksObserver, which addObservers registered. Both calls reuse one model object, so
     * each sets its product type immediately before its own request.
     */
    public void makeStaffPicksCall(Context context, ProductSearchModel productSearchModel) {
        productSearchModel.setProductType(2);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }

    /**
     * Sends the available category ids as a comma-separated list in ascending order; for example,
     * "1,3" when beer and wine are available but liquor is not. When no category is available, no
     * id is set and the request goes out without one. It reads the flags computed by setInit, so
     * setInit must run first.
     */
    public void makeTopPicksCall(Context context) {
        TopPicksRequest topPicksRequest = new TopPicksRequest();
        Log.e("avery", "apicall:" + beerAvail + liquirAvail + wineAvail);
        if (beerAvail && liquirAvail && wineAvail) {
            topPicksRequest.setCategoryId("1,2,3");
        } else if (beerAvail && liquirAvail && !wineAvail) {
            topPicksRequest.setCategoryId("1,2");

        } else if (beerAvail && !liquirAvail && wineAvail) {
            topPicksRequest.setCategoryId("1,3");
        } else if (!beerAvail && liquirAvail && wineAvail) {
            topPicksRequest.setCategoryId("2,3");
        } else if (beerAvail && !liquirAvail && !wineAvail) {
            topPicksRequest.setCategoryId("1");
        } else if (!beerAvail && liquirAvail && !wineAvail) {
            topPicksRequest.setCategoryId("2");
        } else if (!beerAvail && !liquirAvail && wineAvail) {
            topPicksRequest.setCategoryId("3");
        }
        topPicksRequest.setPageNumber(1);
        topPicksRequest.setPageSize(0);
        // java.util.Observable ignores an observer that is already registered, so adding it again
        // after addObservers does not cause duplicate notifications.
        TopPicksObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeTopPicksList(context, topPicksRequest);
    }

    /**
     * Registers for seven notifications; FeatureProductObserver is added only by
     * makeFeatureProductsCall. deleteObservers undoes each of them when onDestroy runs.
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
     * Removes all eight registrations, including the feature one. java.util.Observable ignores a
     * removal for an observer that is not registered, so this works whether or not the feature
     * response has already arrived.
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

    /**
     * All notifications pass through here and are handled on the UI thread by posting to the
     * hosting activity. Each branch checks the observable's type and casts the payload to the type
     * that observable sends. Several branches can run for one call only if one observable matched
     * several instanceof checks.
     */
    @Override
    public void update(final Observable observable, final Object o) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // For a cart add or remove, the in-cart flag is set to 1 or 0 on the first
                // matching product in each list: featured (also written to Realm), staff, the
                // three top lists and every loaded section. The cart badge and the saved home
                // count change only when a featured product matched. Afterwards the row adapters
                // are refreshed, and the staff and top lists are handed back to APICallSingleton.
                if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                    CartResponse cartResponse = (CartResponse) o;
                    if (cartResponse.getpID() == null) return;
                    if (cartResponse.getpID() != null && (productGetListResponse != null && productGetListResponse.getListProduct() != null)) {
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
                                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                // The activity is cast to HomeActivity, so this fragment has to be
                                // hosted by that activity for the badge update to work.
                                HomeActivity homeActivity = ((HomeActivity) getActivity());
                                homeActivity.setCartCount(cartResponse.getCartItemCount());
                                break;
                            }
                        }
                    }
                    // A cart change without a product id has already returned above.
                    for (int i = 0; i < staffList.size(); i++) {
                        if (cartResponse.getpID().equals(staffList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                staffList.get(i).setInCart(1);

                            } else if (observable instanceof CartRemoveObserver) {
                                staffList.get(i).setInCart(0);

                            }
                            break;
                        }
                    }
                    for (int i = 0; i < topLiquorList.size(); i++) {
                        if (cartResponse.getpID().equals(topLiquorList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                topLiquorList.get(i).setInCart(1);

                            } else if (observable instanceof CartRemoveObserver) {
                                topLiquorList.get(i).setInCart(0);

                            }
                            break;
                        }
                    }
                    for (int i = 0; i < topWineList.size(); i++) {
                        if (cartResponse.getpID().equals(topWineList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                topWineList.get(i).setInCart(1);

                            } else if (observable instanceof CartRemoveObserver) {
                                topWineList.get(i).setInCart(0);

                            }
                            break;
                        }
                    }
                    for (int i = 0; i < topBeerList.size(); i++) {
                        if (cartResponse.getpID().equals(topBeerList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                topBeerList.get(i).setInCart(1);

                            } else if (observable instanceof CartRemoveObserver) {
                                topBeerList.get(i).setInCart(0);

                            }
                            break;
                        }
                    }


                    if (staffPickAdapter != null) {
                        staffPickAdapter.notifyDataSetChanged();
                    }
                    if (topLiquorAdapter != null) {
                        topLiquorAdapter.notifyDataSetChanged();
                    }
                    if (topWineAdapter != null) {
                        topWineAdapter.notifyDataSetChanged();
                    }
                    if (topBeerAdapter != null) {
                        topBeerAdapter.notifyDataSetChanged();
                    }


                    // Within each section only the first matching product is updated, but every
                    // section is searched, so a product shown in two sections is updated in both.
                    // The section cache is saved again only when at least one section is loaded.
                    if (sectionsProductsListLoaded.getList() != null && sectionsProductsListLoaded.getList().size() > 0) {
                        for (int i = 0; i < sectionsProductsListLoaded.getList().size(); i++) {
                            for (int j = 0; j < sectionsProductsListLoaded.getList().get(i).getList().size(); j++) {
                                if (cartResponse.getpID().equals(sectionsProductsListLoaded.getList().get(i).getList().get(j).getPid())) {
                                    if (observable instanceof CartAddObserver) {
                                        sectionsProductsListLoaded.getList().get(i).getList().get(j).setInCart(1);
                                        Log.e("avery", "sections cart added");
                                        break;
                                    } else if (observable instanceof CartRemoveObserver) {
                                        sectionsProductsListLoaded.getList().get(i).getList().get(j).setInCart(0);
                                        Log.e("avery", "sections cart removed");
                                        break;
                                    }

                                }
                            }
                        }
                        for (int i = 0; i < adaptersList.size(); i++) {
                            adaptersList.get(i).notifyDataSetChanged();
                        }
                        RealmUitlity.saveSections(sectionsProductsListLoaded);

                    }
                    // Builds a top-picks response from the patched lists and passes it, together
                    // with the staff list, to setSavedStaffTopList; the featured argument is null.
                    TopPicksListResponse topPicksListResponse = new TopPicksListResponse();
                    topPicksListResponse.setTopBeerListProduct(topBeerList);
                    topPicksListResponse.setTopWineListProduct(topWineList);
                    topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                    APICallSingleton.setSavedStaffTopList(null, staffList, topPicksListResponse);
                }

                // Mirrors the cart branch using the favorite status. In the featured, staff and
                // top lists and in each section, the first matching product is updated. The
                // section cache is saved again, and the staff and top lists are written back. The
                // cart count is not touched in this branch.
                if (observable instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse response = (FavoriteProductUpdateResponse) o;
                    // This loop is skipped until the featured response has arrived, because
                    // productGetListResponse is only set by FeatureProductObserver.
                    for (int i = 0; productGetListResponse != null && productGetListResponse.getListProduct() != null && i < productGetListResponse.getListProduct().size(); i++) {
                        if (response.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setIsFavorite(response.getFavoriteStatus());
                            featuredAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    for (int i = 0; i < staffList.size(); i++) {
                        if (response.getpId().equals(staffList.get(i).getPid())) {
                            staffList.get(i).setIsFavorite(response.getFavoriteStatus());
                            break;
                        }
                    }
                    for (int i = 0; i < topLiquorList.size(); i++) {
                        if (response.getpId().equals(topLiquorList.get(i).getPid())) {
                            topLiquorList.get(i).setIsFavorite(response.getFavoriteStatus());
                            break;
                        }
                    }
                    for (int i = 0; i < topWineList.size(); i++) {
                        if (response.getpId().equals(topWineList.get(i).getPid())) {
                            topWineList.get(i).setIsFavorite(response.getFavoriteStatus());
                            break;
                        }
                    }
                    for (int i = 0; i < topBeerList.size(); i++) {
                        if (response.getpId().equals(topBeerList.get(i).getPid())) {
                            topBeerList.get(i).setIsFavorite(response.getFavoriteStatus());
                            break;
                        }
                    }



                    if (sectionsProductsListLoaded.getList() != null && sectionsProductsListLoaded.getList().size() > 0) {
                        for (int i = 0; i < sectionsProductsListLoaded.getList().size(); i++) {
                            for (int j = 0; j < sectionsProductsListLoaded.getList().get(i).getList().size(); j++) {
                                if (response.getpId().equals(sectionsProductsListLoaded.getList().get(i).getList().get(j).getPid())) {
                                    sectionsProductsListLoaded.getList().get(i).getList().get(j).setIsFavorite(response.getFavoriteStatus());
                                    Log.e("avery", "sections fav "+response.getFavoriteStatus());
                                    break;
                                }
                            }
                        }
                        for (int i = 0; i < adaptersList.size(); i++) {
                            adaptersList.get(i).notifyDataSetChanged();
                        }
                        RealmUitlity.saveSections(sectionsProductsListLoaded);

                    }

                    if (staffPickAdapter != null) {
                        staffPickAdapter.notifyDataSetChanged();
                    }
                    if (topLiquorAdapter != null) {
                        topLiquorAdapter.notifyDataSetChanged();
                    }
                    if (topWineAdapter != null) {
                        topWineAdapter.notifyDataSetChanged();
                    }
                    if (topBeerAdapter != null) {
                        topBeerAdapter.notifyDataSetChanged();
                    }
                    TopPicksListResponse topPicksListResponse = new TopPicksListResponse();
                    topPicksListResponse.setTopBeerListProduct(topBeerList);
                    topPicksListResponse.setTopWineListProduct(topWineList);
                    topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                    APICallSingleton.setSavedStaffTopList(null, staffList, topPicksListResponse);
                }

                // Rating changes reach only the featured list. The first matching product gets the
                // new review count and average, the average is written to Realm, and the featured
                // row is refreshed.
                if (observable instanceof RatingGivenObserver) {
                    ProductRatingResponse productRatingResponse = (ProductRatingResponse) o;
                    if (productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            // The boxed ids are compared by value.
                            if (productRatingResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                productGetListResponse.getListProduct().get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                                productGetListResponse.getListProduct().get(i).setRating(productRatingResponse.getRatingAverage());
                                RealmUitlity.updateRatingsValueInProducts(productGetListResponse.getListProduct().get(i).getPid(), productRatingResponse.getRatingAverage());
                                featuredAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                // The response list goes to the cache first, and the displayed list is then
                // refilled from the cache, sorted by sort number and shown. The comparator
                // subtracts sort numbers, so 2 against 5 gives -3 and the lower number comes
                // first.
                if (observable instanceof FeatureProductObserver) {
                    productGetListResponse = (ProductGetListResponse) o;
                    APICallSingleton.setSavedStaffTopList(productGetListResponse.getListProduct(), null, null);
                    featureProducts.clear();
                    featureProducts.addAll(APICallSingleton.getSavedStaffTopList().getFeaturedList());
                    Collections.sort(featureProducts, new Comparator<Product>() {
                        @Override
                        public int compare(Product o1, Product o2) {
                            return o1.getSortNumber() - o2.getSortNumber();
                        }
                    });
                    // The adapter is created here when setInit found no cached featured items.
                    // Otherwise the existing adapter is notified of the refilled list.
                    if (featuredAdapter == null) {
                        featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true,
                                false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                        featuredRecyclerView.setAdapter(featuredAdapter);
                    } else {
                        featuredAdapter.notifyDataSetChanged();
                    }

                    // Each product becomes a Firebase item bundle with a 1-based index, plus an
                    // impression item for the impressions library. Both are sent below, the
                    // Firebase list as a "view_item_list" event named Feature Products.
                    Parcelable[] parcel = new Parcelable[featureProducts.size()];
                    List<Item> items = new ArrayList<>();
                    for (int i = 0; i < featureProducts.size(); i++) {
                        Product product = featureProducts.get(i);
                        /* ------------Firebase Ecommerse analytics------------*/
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                        bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                        Bundle bun = new Bundle(bundle);
                        bun.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                        parcel[i] = bun;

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
                    Bundle products = new Bundle();
                    products.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                    products.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Feature Products");
                    products.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                            parcel);
                    mFirebaseAnalytics.logEvent("view_item_list", products);
                    // With no products the whole featured block is hidden. Otherwise it is shown,
                    // and the header takes the title from the response.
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
                    // After the row is shown, the loading dialog is hidden and the feature
                    // observer is removed. Later notifications from it are ignored until
                    // makeFeatureProductsCall registers it again.
                    shimmerFeature.stopShimmerAnimation();
                    shimmerFeature.setVisibility(View.GONE);
                    featuredRecyclerView.setVisibility(View.VISIBLE);
                    Utility.showORHideDialog(false, "");
                    FeatureProductObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                }


                // A refresh rebuilds the header and rows once through setInit(true) and then
                // unregisters. homeObserverCalled also covers a notification that was already
                // posted to the UI thread before the removal.
                if (observable instanceof HomeFragmentRefreshObserver) {
                    if (!homeObserverCalled) {
                        setInit(true);

                        HomeFragmentRefreshObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                        Log.e("observer", "HomeFragmentRefreshObserver:");
                        homeObserverCalled = true;
                    }
                }
                // This local variable shadows the featured response field, so staff results never
                // change what cart, favorite and rating updates search. A non-empty list is
                // sorted, copied into staffList and shown, and the row is made visible when its
                // adapter is first created. An empty or missing list hides the row. Whenever a
                // response exists, its list is written to the cache.
                if (observable instanceof StaffPicksObserver) {
                    ProductGetListResponse productGetListResponse = (ProductGetListResponse) o;
                    if (productGetListResponse != null && productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                        txt_staff_name.setText(productGetListResponse.getStaffPicksTitle());
                        // The View All link gets an accessibility description built from the staff
                        // title.
                        txt_staff_view_more.setContentDescription("View all " + productGetListResponse.getStaffPicksTitle() + " products");
                        Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });
                        staffList.clear();
                        staffList.addAll(productGetListResponse.getListProduct());
                        if (staffPickAdapter != null) {
                            staffPickAdapter.notifyDataSetChanged();
                        } else {
                            staff_picks_ll.setVisibility(View.VISIBLE);
                            staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true,
                                    false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
                            staffPickAdapter.setHasStableIds(true);
                            stafRecyclerView.setAdapter(staffPickAdapter);
                        }

                        Parcelable[] parcel = new Parcelable[staffList.size()];
                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < staffList.size(); i++) {
                            Product product = staffList.get(i);
                            /* ------------Firebase Ecommerse analytics------------*/
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                            Bundle bun = new Bundle(bundle);
                            bun.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            parcel[i] = bun;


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
                        Bundle products = new Bundle();
                        products.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        products.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Staff Picks");
                        products.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                                parcel);
                        mFirebaseAnalytics.logEvent("view_item_list", products);
                        shimmerStaff.setVisibility(View.GONE);
                        shimmerStaff.stopShimmerAnimation();
                        stafRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        staff_picks_ll.setVisibility(View.GONE);
                    }
                    if (productGetListResponse != null)
                        APICallSingleton.setSavedStaffTopList(null, productGetListResponse.getListProduct(), null);

                }

                // The whole response is cached first. Each available category with items is then
                // refilled from that cache, sorted, given a title when a non-empty one came, shown
                // and logged. A category that is unavailable or empty hides its row, so the liquor
                // row made visible just below is hidden again in that case. topPicksResponseCame
                // lets later setInit runs hide empty rows instead of shimmering.
                if (observable instanceof TopPicksObserver) {
                    TopPicksListResponse topPicksListResponse = (TopPicksListResponse) o;
                    top_liquor_ll.setVisibility(View.VISIBLE);
                    topPicksResponseCame = true;
                    APICallSingleton.setSavedStaffTopList(null, null, topPicksListResponse);
                    if (liquirAvail && topPicksListResponse.getTopLiquorListProduct() != null && topPicksListResponse.getTopLiquorListProduct().size() > 0) {
                        topLiquorList.clear();
                        topLiquorList.addAll(APICallSingleton.getSavedStaffTopList().getTopLiquorList());
                        if (!TextUtils.isEmpty(topPicksListResponse.getLiquorTitle()))
                            txt_liquor_name.setText(topPicksListResponse.getLiquorTitle());
                        Collections.sort(topLiquorList, new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });
                        topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                        if (topLiquorAdapter == null) {
                            topLiquorAdapter = new SearchResultAdapter(getActivity(), topLiquorList, true,
                                    false, false, "", 0, false, AppConstants.A_TOP_LIQUOR);
                            topLiquorAdapter.setHasStableIds(true);
                            liquorRecyclerView.setAdapter(topLiquorAdapter);
                        } else {
                            topLiquorAdapter.notifyDataSetChanged();
                        }

                        Parcelable[] parcel = new Parcelable[topLiquorList.size()];
                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < topLiquorList.size(); i++) {
                            Product product = topLiquorList.get(i);
                            /* ------------Firebase Ecommerse analytics------------*/
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                            Bundle bun = new Bundle(bundle);
                            bun.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            parcel[i] = bun;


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
                        Bundle products = new Bundle();
                        products.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        products.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Liquors");
                        products.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                                parcel);
                        mFirebaseAnalytics.logEvent("view_item_list", products);
                        shimmerLiquor.setVisibility(View.GONE);
                        shimmerLiquor.stopShimmerAnimation();
                        liquorRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        top_liquor_ll.setVisibility(View.GONE);
                    }
                    if (wineAvail && topPicksListResponse.getTopWineListProduct() != null && topPicksListResponse.getTopWineListProduct().size() > 0) {
                        top_wine_ll.setVisibility(View.VISIBLE);
                        topWineList.clear();
                        topWineList.addAll(APICallSingleton.getSavedStaffTopList().getTopWineList());
                        if (!TextUtils.isEmpty(topPicksListResponse.getWineTitle()))
                            txt_wine_name.setText(topPicksListResponse.getWineTitle());
                        Collections.sort(topWineList, new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });
                        topPicksListResponse.setTopWineListProduct(topWineList);
                        if (topWineAdapter == null) {
                            topWineAdapter = new SearchResultAdapter(getActivity(), topWineList, true,
                                    false, false, "", 0, false, AppConstants.A_TOP_WINE);
                            topWineAdapter.setHasStableIds(true);
                            wineRecyclerView.setAdapter(topWineAdapter);
                        } else {
                            topWineAdapter.notifyDataSetChanged();
                        }
                        Parcelable[] parcel = new Parcelable[topWineList.size()];
                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < topWineList.size(); i++) {
                            Product product = topWineList.get(i);
                            /* ------------Firebase Ecommerse analytics------------*/
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                            Bundle bun = new Bundle(bundle);
                            bun.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            parcel[i] = bun;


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
                        Bundle products = new Bundle();
                        products.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        products.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Wines");
                        products.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                                parcel);
                        mFirebaseAnalytics.logEvent("view_item_list", products);
                        shimmerWine.setVisibility(View.GONE);
                        shimmerWine.stopShimmerAnimation();
                        wineRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        top_wine_ll.setVisibility(View.GONE);
                    }
                    if (beerAvail && topPicksListResponse.getTopBeerListProduct() != null && topPicksListResponse.getTopBeerListProduct().size() > 0) {
                        top_beer_ll.setVisibility(View.VISIBLE);
                        topBeerList.clear();
                        topBeerList.addAll(APICallSingleton.getSavedStaffTopList().getTopBeerList());
                        Collections.sort(topPicksListResponse.getTopBeerListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });
                        if (!TextUtils.isEmpty(topPicksListResponse.getBeerTitle()))
                            txt_beer_name.setText(topPicksListResponse.getBeerTitle());
                        if (topBeerAdapter == null) {
                            topBeerAdapter = new SearchResultAdapter(getActivity(), topBeerList, true,
                                    false, false, "", 0, false, AppConstants.A_TOP_BEER);
                            topBeerAdapter.setHasStableIds(true);
                            beerdRecyclerView.setAdapter(topBeerAdapter);
                        } else {
                            topBeerAdapter.notifyDataSetChanged();
                        }

                        Parcelable[] parcel = new Parcelable[topBeerList.size()];
                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < topBeerList.size(); i++) {
                            Product product = topBeerList.get(i);
                            /* ------------Firebase Ecommerse analytics------------*/
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                            Bundle bun = new Bundle(bundle);
                            bun.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            parcel[i] = bun;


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
                        Bundle products = new Bundle();
                        products.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        products.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Beer");
                        products.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                                parcel);
                        mFirebaseAnalytics.logEvent("view_item_list", products);
                        shimmerBeer.setVisibility(View.GONE);
                        shimmerBeer.stopShimmerAnimation();
                        beerdRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        top_beer_ll.setVisibility(View.GONE);
                    }
                    if (staff_picks_ll.getVisibility() == View.GONE && top_liquor_ll.getVisibility() == View.GONE
                            && top_wine_ll.getVisibility() == View.GONE && top_beer_ll.getVisibility() == View.GONE) {
                        tv_top_sellers.setVisibility(View.GONE);
                    } else {
                        tv_top_sellers.setVisibility(View.VISIBLE);



                        // The staff coach overlay appears at most once, as recorded in shared
                        // preferences. It is shown the first time any top-seller row is visible,
                        // and the preference is marked seen immediately. A tap on the overlay
                        // hides it through onClick.
                        if (!SharedPrefencesSingleton.getInstance(FacebookSdk.getApplicationContext()).isStaffCoachSeen()) {
                            rl_staff_coach.setVisibility(View.VISIBLE);
                            rl_staff_coach.setOnClickListener(FragmentHome.this);
                            SharedPrefencesSingleton.getInstance(getActivity()).setStaffCoachSeen();
                        }
                    }
                    // Top picks are handled once per registration; makeTopPicksCall registers the
                    // fragment again for each new request.
                    TopPicksObserver.getSharedInstance().deleteObserver(FragmentHome.this);

                }


            }
        });

    }

    /**
     * Linear search of the cached sections for an entry with the same section id. A cache with an
     * empty list returns false, so that section is fetched over the network.
     */
    private boolean hasSavedSection(SectionsProductsList savedSections, SectionsListResponseWithId section) {
        for (int j = 0; j < savedSections.getList().size(); j++) {
            if (savedSections.getList().get(j).getSectionId() == section.getSectionId())
                return true;
        }
        return false;
    }

    /**
     * Sends one "LOAD" event named ProductImpression for the home page, labelled with the row's
     * title and carrying the given items. It is used for the featured, staff and top-pick rows and
     * for each fetched section.
     */
    private void logProductImpressionEvent(List<Item> list, String sectionName) {

        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Home");
        singleItemTrackRequest.setSection(sectionName);
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(list);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }
}
