package com.galnevel.rumson.Home;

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
import androidx.annotation.Nullable;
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
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.APIManager.RetrofitConfig.APIClient;
import com.galnevel.rumson.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.rumson.AdsPromotions.AddInternalinkActivity;
import com.galnevel.rumson.Events.EventDetails;
import com.galnevel.rumson.Models.ProductSearchModel;
import com.galnevel.rumson.Observers.CartAddObserver;
import com.galnevel.rumson.Observers.CartRemoveObserver;
import com.galnevel.rumson.Observers.FavoriteProductUpdateObserver;
import com.galnevel.rumson.Observers.FeatureProductObserver;
import com.galnevel.rumson.Observers.RatingGivenObserver;
import com.galnevel.rumson.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.rumson.Observers.StaffPicksObserver;
import com.galnevel.rumson.Observers.TopPicksObserver;
import com.galnevel.rumson.Pojo.Request.Login.LoginRequest;
import com.galnevel.rumson.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.rumson.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.galnevel.rumson.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.rumson.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.SectionsListResponseWithId;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.rumson.Rewards.RewardsActivity;
import com.galnevel.rumson.Search.SearchResultActivity;
import com.galnevel.rumson.Search.SearchResultAdapter;
import com.galnevel.rumson.Search.TopPicksActivity;
import com.galnevel.rumson.StoreSelection.StoreSelectionActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.NonClickableWebview;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.SpanningLinearLayoutManager;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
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
 * Receives results from the shared observables it is registered on, and update dispatches on the
 * observable's class. It is also the click listener for the switch-store link, the info icon, the
 * five "view more" links and the staff coach overlay.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, Observer {
    View fragmentHomeView;

    /**
     * Adapter currently set on the promotion pager. It is null while the pager is being rebuilt
     * and stays null when there are no promotions.
     */
    EventsAdapter pagerAdapter;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.rl_staff_coach)
    RelativeLayout rl_staff_coach;
    @BindView(R.id.tv_staff_coach)
    TextView tv_staff_coach;

    @BindView(R.id.store_address_tv)
    TextView store_address_tv;
    @BindView(R.id.switchstore_tv)
    TextView switchstore_tv;
    @BindView(R.id.layout_viewpager)
    RelativeLayout layoutViewpager;

    /**
     * Horizontal manager for the featured row. It is created only on the first setInit pass, when
     * hasToUpdateDynamic is false.
     */
    LinearLayoutManager layoutManager;
    @BindView(R.id.sliderDotspanel)
    LinearLayout sliderDotspanel;
    @BindView(R.id.homeCategoriesRecycler)
    RecyclerView homeCategoriesRecyclerView;
    /**
     * Adapter for the horizontal category strip, rebuilt on every setInit pass from the store
     * filters.
     */
    RecyclerView.Adapter homeCategoryAdapter;
    /**
     * Reset to 0 whenever the promotion pager is rebuilt with new promotions.
     */
    int page=0;
    @BindView(R.id.info_iv)
    ImageView info_iv;
    /**
     * One indicator image per promotion, rebuilt with the pager. onPageSelected checks that its
     * length still matches the promotion list before it changes any dot.
     */
    private ImageView[] dots;
    /**
     * Number of dots. It is also the divisor that maps looped pager positions back to a promotion
     * index.
     */
    private int dotscount;
    @BindView(R.id.scroll_View)
    ScrollView scroll_View;
    @BindView(R.id.sections_ll)
    LinearLayout sections_ll;
    private RealmList<RealmList<Product>> listsAddedtoRv = new RealmList<>();
    /**
     * Adapters of the product sections built in loadSections, in creation order. Cart and favorite
     * updates notify every entry, because any section may hold the changed product.
     */
    private List<SearchResultAdapter> adaptersList = new ArrayList<>();

    /**
     * Mirror of the product sections placed on screen. Each entry wraps the same list instance
     * that the section's adapter shows. update flips cart and favorite flags inside it and saves
     * it back to Realm.
     */
    SectionsProductsList sectionsProductsListLoaded = new SectionsProductsList();
    /**
     * Backing list of the mirror above. loadSections appends one entry per product section, in
     * section order.
     */
    RealmList<SectionsListResponseWithId> sectionsListResponseWithIdListLoaded = new RealmList<>();
    @BindView(R.id.selected_storename_tv)
    TextView selected_storename_tv;
    @BindView(R.id.switchstore_layout)
    LinearLayout switchstore_layout;

    @BindView(R.id.business_details_pager)
    AutoScrollViewPager viewPager;
    /**
     * App menu entries from the home response. They are scanned only for a "switchstore" target.
     */
    List<ListAppMenu> listAppMenus;

    /**
     * Search parameters shared by the staff-pick and featured requests. setInit creates it, so
     * both calls must come after setInit. Each call sets its own product type on this one object.
     */
    ProductSearchModel productSearchModel;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Promotions read from the saved home response. They drive the pager pages, the dots, the
     * runnable's bound and the promotion view event.
     */
    RealmList<PromotionList> promotionLists;
    /**
     * Snapshot of the promotions the pager was last built with. It is compared entry by entry with
     * promotionLists to decide whether the pager must be rebuilt.
     */
    RealmList<PromotionList> assignedList;

    @BindView(R.id.stafRecyclerView)
    RecyclerView stafRecyclerView;
    /**
     * Milliseconds between automatic pager moves. The value is used for the pager's own
     * auto-scroll interval and for the handler runnable delay.
     */
    private long viewPagerScrollTime = 4000;
    private boolean setBackroundViewPager = false;

    @BindView(R.id.featuredRecyclerView)
    RecyclerView featuredRecyclerView;

    /**
     * Adapters for the five fixed product rows. Each stays null until its row first gets products,
     * and update notifies only the ones that exist.
     */
    SearchResultAdapter staffPickAdapter;
    SearchResultAdapter featuredAdapter;
    SearchResultAdapter topLiquorAdapter;
    SearchResultAdapter topWineAdapter;
    SearchResultAdapter topBeerAdapter;

    @BindView(R.id.txt_feature_view_more)
    TextView txt_feature_view_more;
    @BindView(R.id.txt_feature_name)
    TextView txt_feature_name;
    @BindView(R.id.txt_staff_view_more)
    TextView txt_staff_view_more;
    @BindView(R.id.tv_top_sellers)
    TextView tv_top_sellers;
    @BindView(R.id.txt_liquor_view_more)
    TextView txt_liquor_view_more;
    @BindView(R.id.txt_wine_view_more)
    TextView txt_wine_view_more;
    @BindView(R.id.txt_beer_view_more)
    TextView txt_beer_view_more;

    @BindView(R.id.txt_staff_name)
    TextView txt_staff_name;
    @BindView(R.id.txt_liquor_name)
    TextView txt_liquor_name;
    @BindView(R.id.txt_wine_name)
    TextView txt_wine_name;
    @BindView(R.id.txt_beer_name)
    TextView txt_beer_name;
    @BindView(R.id.liquorRecyclerView)
    RecyclerView liquorRecyclerView;
    @BindView(R.id.wineRecyclerView)
    RecyclerView wineRecyclerView;
    @BindView(R.id.beerdRecyclerView)
    RecyclerView beerdRecyclerView;

    @BindView(R.id.shimmer_view_beer)
    ShimmerFrameLayout shimmerBeer;
    @BindView(R.id.shimmer_view_feature)
    ShimmerFrameLayout shimmerFeature;
    @BindView(R.id.shimmer_view_liquor)
    ShimmerFrameLayout shimmerLiquor;
    @BindView(R.id.shimmer_view_wine)
    ShimmerFrameLayout shimmerWine;
    @BindView(R.id.shimmer_view_stff)
    ShimmerFrameLayout shimmerStaff;

    @BindView(R.id.feature_ll)
    LinearLayout feature_ll;
    @BindView(R.id.staff_picks_ll)
    LinearLayout staff_picks_ll;

    @BindView(R.id.top_beer_ll)
    LinearLayout top_beer_ll;
    @BindView(R.id.top_wine_ll)
    LinearLayout top_wine_ll;
    @BindView(R.id.top_liquor_ll)
    LinearLayout top_liquor_ll;
    /**
     * Flags set in setInit from the store filter category ids: 1 sets the beer flag, 2 the liquor
     * flag, 3 the wine flag. They decide which top-pick rows appear and which categories
     * makeTopPicksCall asks for.
     */
    boolean beerAvail;
    boolean liquirAvail;
    boolean wineAvail;
    /**
     * Home response loaded from Realm at the start of setInit. It is the source for the header,
     * address, menu, store filters, promotions and section definitions.
     */
    StoreGetHomeResponse storeGetHomeResponse;

    /**
     * Last featured-products response from FeatureProductObserver. Cart, favorite and rating
     * updates search its product list and then notify the featured adapter.
     */
    ProductGetListResponse productGetListResponse;
    /**
     * List the featured adapter shows. Responses refill it with clear and addAll so the adapter
     * keeps the same reference. setInit may replace it with the cached featured list before the
     * adapter is built.
     */
    RealmList<Product> featureProducts = new RealmList<>();
    /**
     * Makes the refresh notification run setInit(true) at most once per fragment instance.
     */
    boolean homeObserverCalled = false;
    /**
     * Page index the handler runnable moves the pager to. It counts up to the promotion count and
     * then wraps to 0.
     */
    int viewPageCount = 0;

    public FragmentHome() {
    }

    public static FragmentHome newInstance() {
        return new FragmentHome();
    }

    boolean dataLoaded;
    /**
     * Set once a top-picks response has been handled. A later setInit pass then hides empty
     * category rows instead of showing a shimmer for them.
     */
    private boolean topPicksResponseCame;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        fragmentHomeView = inflater.inflate(R.layout.fragment_home, container, false);

        // Observers are registered before any request is sent, so the staff-pick and top-pick
        // results have a listener when they arrive. FeatureProductObserver is added separately in
        // makeFeatureProductsCall.
        addObservers();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // setInit binds the views, computes the category flags and creates productSearchModel, and
        // the requests below depend on all three. It also reads FIRST_HOME_SCREEN_API_CALLED
        // before this method sets it, so on the first visit empty rows show a shimmer instead of
        // being hidden.
        setInit(false);
        // The three row requests go out only while the static flag is false, and the flag is set
        // right after they are sent. Later visits fill the rows from the lists cached in
        // APICallSingleton.
        if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
            makeStaffPicksCall(getActivity(), productSearchModel);
            makeFeatureProductsCall(getActivity(), productSearchModel);
            makeTopPicksCall(getActivity());
            AppConstants.FIRST_HOME_SCREEN_API_CALLED = true;

        }
        //for text align
        txt_staff_name.getLayoutParams().height = 110;
        txt_staff_name.requestLayout();
        tv_top_sellers.getLayoutParams().height = 110;
        tv_top_sellers.requestLayout();
        txt_feature_name.getLayoutParams().height = 110;
        txt_feature_name.requestLayout();

        // Runs after setInit because it reads storeGetHomeResponse and appends views to the bound
        // sections_ll.
        loadSections();
        // Reads promotionLists, which setInit filled through setViewPagerAdapter.
        logEventsAnalytics();

        return fragmentHomeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops observer callbacks from reaching a fragment whose views are gone. TopPicksObserver
        // and FeatureProductObserver are removed here as well.
        deleteObservers();
        // Detaches the featured and pager adapters from their views as the fragment is destroyed.
        featuredRecyclerView.setAdapter(null);
        viewPager.setAdapter(null);
        // Clears the static flag that loadSections sets after processing its last section.
        AppConstants.SECTIONS_CALLED = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Sends one "View" event named "Promotion" for the home page. It carries one item per
     * promotion with the promotion id, title, target content, target type and promotion type.
     * promotionLists must already be loaded by setViewPagerAdapter. An empty list sends the event
     * with no items.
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
     * Binds the views and fills the screen from the saved home response and the cached product
     * lists. It is called with false from onCreateView and with true when the refresh observer
     * fires. With true, the featured row keeps its layout manager and adapter, and every other
     * part of the screen is set again.
     */
    private void setInit(boolean hasToUpdateDynamic) {
        // The handler is created before setViewPagerAdapter runs, because that method removes the
        // pager runnable from it. setHandlerRunnable replaces the handler at the end of this
        // method.
        handler = new Handler();
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        // Binding happens here on every pass, including refreshes. Every bound view used below
        // depends on this call.
        ButterKnife.bind(this, fragmentHomeView);
        String storeName = storeGetHomeResponse.getStoreName();
        selected_storename_tv.setText(storeName);
        // The address is address1 followed by each non-empty part among address2, city, state,
        // country and zip, joined with ", ". For example, address1 A, empty address2, city B,
        // state C, empty country and zip D give "A, B, C, D".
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
        store_address_tv.setText(address);
        if (storeGetHomeResponse.getAppMenu() != null)
            listAppMenus = storeGetHomeResponse.getAppMenu().getListAppMenu();

        // Shows the switch-store link when any menu entry targets "switchstore", ignoring case. No
        // branch here hides it again.
        for (int i = 0; listAppMenus != null && i < listAppMenus.size(); i++) {
            if (listAppMenus.get(i).getMenuItemTarget().equalsIgnoreCase("switchstore")) {
                switchstore_tv.setVisibility(View.VISIBLE);
            }
        }

        switchstore_tv.setOnClickListener(this);
        info_iv.setOnClickListener(this);
        // Compares the saved promotions with the ones on the pager and rebuilds the pager only
        // when they differ. This call also sets promotionLists.
        setViewPagerAdapter(hasToUpdateDynamic);
        new GsonBuilder().create();

        txt_feature_view_more.setOnClickListener(this);
        txt_staff_view_more.setOnClickListener(this);
        txt_liquor_view_more.setOnClickListener(this);
        txt_wine_view_more.setOnClickListener(this);
        txt_beer_view_more.setOnClickListener(this);

        // Color.parseColor throws on a malformed theme color. The catch keeps setInit running and
        // leaves the links and headers in their layout colors.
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


        // Search model for staff picks and featured products: keyword from the current static scan
        // value, no category, page 1, page size 0. The two calls then each set their own product
        // type on it.
        productSearchModel = new ProductSearchModel();
        productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
        productSearchModel.setCategoryId("");
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);
        Utility.customDialogConfig(getActivity());
        // The four product rows scroll horizontally. The featured row gets its manager further
        // down, and only on the first pass.
        stafRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        liquorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        wineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        beerdRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The flags are reset before the filters are scanned, so a refresh for a store without
        // some category turns that category off.
        liquirAvail = false;
        wineAvail = false;
        beerAvail = false;

        // Each filter is checked against ids 1, 2 and 3. Other ids are ignored, and a repeated id
        // has no further effect.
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
        Log.e("HomeLog", "forloop:" + beerAvail + liquirAvail + wineAvail);
        // Rows are filled from lists cached in APICallSingleton. When nothing is cached this whole
        // block is skipped, and all four rows and the top-sellers header keep their current
        // visibility.
        if (APICallSingleton.getSavedStaffTopList() != null) {
            // This may be null. The featured setup below checks for null before it uses the list.
            featureProducts = APICallSingleton.getSavedStaffTopList().getFeaturedList();
            // Staff row: a non-empty cached list gets an adapter at once. Otherwise the row shows
            // a shimmer while the first calls are still unsent, and the section is hidden once
            // they have gone out.
            if (APICallSingleton.getSavedStaffTopList().getStaffList() != null && APICallSingleton.getSavedStaffTopList().getStaffList().size() > 0) {
                staffList = APICallSingleton.getSavedStaffTopList().getStaffList();
                staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true, false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
                staffPickAdapter.setHasStableIds(true);
                stafRecyclerView.setAdapter(staffPickAdapter);
                stafRecyclerView.setVisibility(View.VISIBLE);
                shimmerStaff.setVisibility(View.GONE);
            } else {
                if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                    stafRecyclerView.setVisibility(View.GONE);
                    shimmerStaff.startShimmerAnimation();
                    shimmerStaff.setVisibility(View.VISIBLE);
                } else {
                    staff_picks_ll.setVisibility(View.GONE);
                }
            }
            // A category row appears only when the store sells that category. Then it follows the
            // staff row's rule, using the category's cached list and the custom title when one is
            // cached.
            if (liquirAvail) {
                top_liquor_ll.setVisibility(View.VISIBLE);
                if (APICallSingleton.getSavedStaffTopList().getTopLiquorList() != null && APICallSingleton.getSavedStaffTopList().getTopLiquorList().size() > 0) {
                    topLiquorList = APICallSingleton.getSavedStaffTopList().getTopLiquorList();
                    if (!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getLiquorTitle()))
                        txt_liquor_name.setText(APICallSingleton.getSavedStaffTopList().getLiquorTitle());
                    topLiquorAdapter = new SearchResultAdapter(getActivity(), topLiquorList, true, false, false, "", 0, false, "Top Liquor");
                    topLiquorAdapter.setHasStableIds(true);
                    liquorRecyclerView.setAdapter(topLiquorAdapter);
                    liquorRecyclerView.setVisibility(View.VISIBLE);
                    shimmerLiquor.setVisibility(View.GONE);
                } else {
                    liquorRecyclerView.setVisibility(View.GONE);
                    // The shimmer needs both conditions: no top-picks response handled yet and no
                    // first calls sent yet. If either is true, the empty row is hidden instead.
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
            // Wine row, with the same rule as liquor: a cached list is shown, a pending first load
            // shimmers, and otherwise the row is hidden.
            if (wineAvail) {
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
            // Beer row, with the same rule as liquor and wine.
            if (beerAvail) {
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
            // The shared top-sellers header hides only when all four rows under it are gone. One
            // visible row keeps it shown.
            if (staff_picks_ll.getVisibility() == View.GONE && top_liquor_ll.getVisibility() == View.GONE && top_wine_ll.getVisibility() == View.GONE && top_beer_ll.getVisibility() == View.GONE) {
                tv_top_sellers.setVisibility(View.GONE);
            } else {
                tv_top_sellers.setVisibility(View.VISIBLE);
            }

        }
        // The featured row is set up only on the first pass. Refreshes keep its existing adapter,
        // which update feeds when a featured response arrives.
        if (!hasToUpdateDynamic) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            featuredRecyclerView.setLayoutManager(layoutManager);
            if (featureProducts != null && featureProducts.size() > 0) {
                featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                featuredAdapter.setHasStableIds(true);
                shimmerFeature.setVisibility(View.GONE);
                shimmerFeature.stopShimmerAnimation();
                featuredRecyclerView.setAdapter(featuredAdapter);
                featuredRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // With no cached featured products, the row shimmers on the first visit and is
                // hidden once the first calls have been sent.
                if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                    featuredRecyclerView.setVisibility(View.GONE);
                    shimmerFeature.setVisibility(View.VISIBLE);
                    shimmerFeature.startShimmerAnimation();
                } else {
                    feature_ll.setVisibility(View.GONE);
                }
            }

        }

        // Category taps are not acted on here, because the listener's body is empty.
        HomeCategoryAdapter.OnCategoryClickListener listener = new HomeCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClickListener(int position) {

            }
        };
        List<StoreFilter> storeFilters = storeGetHomeResponse.getStoreFilters();
        // The category strip shows the store filters as they come from the home response,
        // including ids other than 1, 2 and 3.
        homeCategoryAdapter = new HomeCategoryAdapter(getActivity(), listener, storeFilters);
        // This local manager for the category strip shadows the featured layoutManager field.
        LinearLayoutManager layoutManager = new SpanningLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        homeCategoriesRecyclerView.setLayoutManager(layoutManager);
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

        // Default featured header text. A featured response with products replaces it with the
        // response's own title.
        txt_feature_name.setText(storeGetHomeResponse.getHomeTitle());
        txt_feature_name.setTypeface(txt_feature_name.getTypeface(), Typeface.BOLD);

        // Creates the pager runnable. It moves pages only once posted to the handler, and onStop
        // removes it.
        setHandlerRunnable();
    }

    /**
     * Appends one group of views per section of the home response to sections_ll, in list order.
     * Section types 2 and 3 get a header, a "View All" link and a horizontal product list filled
     * from Realm or from a getProductList request. Type 1 gets an image banner with a click area,
     * and other types add nothing. A visible sections_ll marks the sections as already added, so a
     * second call adds no duplicates.
     */
    private void loadSections() {
        if (sections_ll.getVisibility() == View.VISIBLE) {
            //Do nothing
        } else {
            APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            // Local accumulators for sections fetched in this call. After every response the whole
            // set gathered so far is saved to Realm, so the stored set grows as responses arrive.
            final SectionsProductsList sectionsProductsList = new SectionsProductsList();
            final RealmList<SectionsListResponseWithId> sectionsListResponseWithIdList = new RealmList<>();
            // With no sections the container is hidden, so the next call finds it hidden and
            // checks again.
            if (storeGetHomeResponse.getListSection().size() != 0) {
                sections_ll.setVisibility(View.VISIBLE);
                for (int i = 0; i < storeGetHomeResponse.getListSection().size(); i++) {
                    Log.e("HomeLog", "sort:" + storeGetHomeResponse.getListSection().get(i).getSortNumber());
                    if (storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 2 || storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 3) {

                        // Request for one section's products. It carries the session, store, user
                        // and device token from shared preferences, ANDROID_ID as the device id,
                        // device type "A", page 1, page size 0 and product type 5, plus the
                        // section's list, type and section ids.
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

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);


                        // The list is a fixed 530 pixels tall. A new RecyclerView has no layout
                        // manager, so the check below always installs the horizontal one.
                        RecyclerView rv = new RecyclerView(getActivity());
                        rv.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 530));
                        if (rv.getLayoutManager() == null) {
                            rv.setLayoutManager(layoutManager);
                        }
                        // Header for the section: its name in capitals, 110 pixels tall, centered
                        // white text at size 18 on the theme color.
                        final TextView tv = new TextView(getActivity());
                        tv.setText(storeGetHomeResponse.getListSection().get(i).getSectionName());
                        tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 110));
                        tv.setAllCaps(true);

                        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        tv.setTextSize(18);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextColor(getResources().getColor(R.color.white));

                        tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));


                        // "View All" link: right-aligned theme-colored text with a 10-pixel top
                        // margin, placed between the header and the list.
                        final TextView tv2 = new TextView(getActivity());
                        tv2.setText("View All");
                        Utility.setFont(getContext(), tv2, null, AppConstants.AppFont_Semi_Bold);
                        Utility.setFont(getContext(), tv, null, AppConstants.AppFont_Semi_Bold);
                        tv2.setTextColor(Color.parseColor(AppConstants.themeColor));
                        // Copy of the loop index for the click listener, which can only capture an
                        // effectively final value.
                        int finalI1 = i;
                        // Opens the full list in "section" mode with the section's list id. The
                        // title passed is the featured header text, and the static scan keyword is
                        // cleared first.
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("TopStorePicks", "section");
                                bundle.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                                bundle.putInt("list_id", storeGetHomeResponse.getListSection().get(finalI1).getListId());
                                AppConstants.SCAN_RESULTS = "";
                                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                            }
                        });
                        parms.setMargins(0, 10, 0, 0);
                        tv2.setLayoutParams(parms);
                        tv2.setTextSize(16);
                        tv2.setGravity(Gravity.RIGHT);
                        // This single list instance is given to the section's adapter and wrapped
                        // for the loaded-sections mirror. Either the Realm path or the network
                        // callback later fills it in place with clear and addAll.
                        final RealmList<Product> list = new RealmList<>();
                        list.addAll(list);
                        SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                        sectionsListResponseWithId.setSectionId(loginRequest.getSectionId());
                        sectionsListResponseWithId.setList(list);
                        // Each product section joins the mirror and adaptersList here, before its
                        // products are known. That way cart and favorite updates reach it once it
                        // is filled.
                        sectionsListResponseWithIdListLoaded.add(sectionsListResponseWithId);
                        sectionsProductsListLoaded.setList(sectionsListResponseWithIdListLoaded);
                        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(getActivity(), list, true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                        searchResultAdapter.setHasStableIds(true);
                        rv.setAdapter(searchResultAdapter);
                        adaptersList.add(searchResultAdapter);
                        // Sections saved by an earlier load take priority. When any are saved, no
                        // request is sent for this section.
                        SectionsProductsList sectionsProductsListFromDb = RealmUitlity.getSavedSections();
                        if (sectionsProductsListFromDb != null && sectionsProductsListFromDb.getList() != null && sectionsProductsListFromDb.getList().size() > 0) {
                            Log.e("HomeLog", "sections there" + storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                            // Views are added only when a saved entry has this section's id, so a
                            // section missing from the saved set shows nothing. "View All" is
                            // added only for more than two products: three products add it, two do
                            // not.
                            for (int k = 0; k < sectionsProductsListFromDb.getList().size(); k++) {
                                if (sectionsProductsListFromDb.getList().get(k).getSectionId() == loginRequest.getSectionId()) {
                                    list.clear();
                                    list.addAll(sectionsProductsListFromDb.getList().get(k).getList());
                                    sections_ll.addView(tv);
                                    if (list.size() > 2) {
                                        sections_ll.addView(tv2);
                                    }
                                    sections_ll.addView(rv);
                                    searchResultAdapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            // With no saved sections, the header, link and list go on screen
                            // first, and the request fills them when it returns.
                            Log.e("HomeLog", "sections there not" + storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                            sections_ll.addView(tv);
                            sections_ll.addView(tv2);
                            sections_ll.addView(rv);

                            Call<ProductGetListResponse> call1 = null;
                            call1 = apiService.getProductList(loginRequest);
                            call1.enqueue(new Callback<ProductGetListResponse>() {
                                @Override
                                public void onResponse(Call<ProductGetListResponse> call, Response<ProductGetListResponse> response) {
                                    // A null body counts as an empty list. The empty branch below
                                    // then removes all three views of the section.
                                    list.clear();
                                    list.addAll(response.body() != null ? response.body().getListProduct() : new RealmList<Product>());
                                    searchResultAdapter.notifyDataSetChanged();
                                    Log.e("HomeLog", "sections response");
                                    if (list.size() == 0) {
                                        sections_ll.removeView(rv);
                                        sections_ll.removeView(tv);
                                        sections_ll.removeView(tv2);
                                        Log.e("HomeLog", "sections response 0");
                                    } else {
                                        // Same rule as the saved path: more than two products
                                        // shows "View All", and two or fewer hide it.
                                        if (list.size() > 2) {
                                            tv2.setVisibility(View.VISIBLE);
                                        } else {
                                            tv2.setVisibility(View.GONE);
                                        }
                                        // Builds one impression item per product, labelled with
                                        // the section header text. A deal id of 0 means the
                                        // product is not in a deal, and any other id means it is.
                                        List<Item> items = new ArrayList<>();
                                        for (int i = 0; i < list.size(); i++) {
                                            Product productListResponseProduct = list.get(i);
                                            Bundle itemVariant = new Bundle();
                                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_ID, productListResponseProduct.getSKU());
                                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_NAME, productListResponseProduct.getProductName());
                                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productListResponseProduct.getCategory());
                                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_BRAND, productListResponseProduct.getBrand());
                                            itemVariant.putDouble(FirebaseAnalytics.Param.PRICE, productListResponseProduct.getPrice());
                                            Bundle item1 = new Bundle(itemVariant);
                                            long index = i + 1;
                                            item1.putLong("index", index);
                                            Item item = new Item();
                                            item.setItemID(productListResponseProduct.getPid());
                                            item.setItemProductId(productListResponseProduct.getProductId());
                                            item.setItemSKU(productListResponseProduct.getSKU());
                                            item.setItemName(productListResponseProduct.getProductName());
                                            item.setItemCategory(productListResponseProduct.getCategory());
                                            item.setItemPrice(productListResponseProduct.getPrice());
                                            item.setItemBrand(productListResponseProduct.getBrand());
                                            item.setInventory(productListResponseProduct.getInventory());
                                            item.setItemManufacturer(productListResponseProduct.getManufacturer());
                                            item.setItemPopulaity(productListResponseProduct.getPopularity());
                                            item.setItemUpc(productListResponseProduct.getUpc());
                                            item.setItemSize(productListResponseProduct.getSize());
                                            item.setItemOfferPrice(productListResponseProduct.getOfferPrice());
                                            item.setItemIsTopPick(productListResponseProduct.isTopPicks());
                                            if (productListResponseProduct.getDealId() == 0) {
                                                item.setItemInDeal(false);
                                            } else {
                                                item.setItemInDeal(true);
                                            }
                                            item.setItemIsBottleLimit(productListResponseProduct.isBottleLimitAtRetail());
                                            item.setItemDealInventory(productListResponseProduct.getDealInventory());
                                            item.setItemReviewAverage(productListResponseProduct.getRating());
                                            item.setItemReviewsCount(productListResponseProduct.getReviewCount());

                                            items.add(item);
                                        }
                                        logProductImpressionEvent(items, tv.getText().toString());
                                        // Reached only with a non-empty list, so the body is
                                        // non-null here. Any error while saving is logged and does
                                        // not change what is shown.
                                        try {
                                            SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                                            sectionsListResponseWithId.setSectionId(loginRequest.getSectionId());
                                            sectionsListResponseWithId.setList(response.body().getListProduct());
                                            sectionsListResponseWithIdList.add(sectionsListResponseWithId);
                                            sectionsProductsList.setList(sectionsListResponseWithIdList);
                                            Log.e("HomeLog", "sections response added");
                                            RealmUitlity.saveSections(sectionsProductsList);
                                        } catch (Exception e) {
                                            Log.e("HomeLog", "ece:" + e.toString());

                                        }

                                    }
                                }


                                // On failure nothing changes, so the header, the link and the
                                // empty list stay as they were added.
                                @Override
                                public void onFailure(Call<ProductGetListResponse> call, Throwable t) {

                                }
                            });

                        }

                    } else if (storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 1) {
                        // banner section: image in a web view with an optional title and a transparent click area
                        FrameLayout frameLayout = new FrameLayout(getActivity());
                        // Banner height is 280 pixels for both the frame and the web view.
                        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 280));
                        WebView webView = new WebView(getActivity());
                        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 280));
                        webView.getSettings().setLoadWithOverviewMode(true);
                        webView.getSettings().setUseWideViewPort(false);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setBackgroundColor(Color.TRANSPARENT);
                        // The image URL is HTML-escaped before it goes into the src attribute.
                        // String.valueOf turns a null image into the text "null".
                        webView.loadData("<html><body><img src=\"" + TextUtils.htmlEncode(String.valueOf(storeGetHomeResponse.getListSection().get(i).getImage())) + "\" width=\"100%\" height=\"100%\"\"/></body></html>", "text/html", null);
                        sections_ll.addView(frameLayout);
                        frameLayout.addView(webView);
                        TextView titleView = new TextView(getActivity());
                        TextView clickView = new TextView(getActivity());
                        // When the section asks for a title, the title view shows the section name
                        // with two spaces on each side. Otherwise it is empty but is still added
                        // with its border background.
                        if (storeGetHomeResponse.getListSection().get(i).isTitleOnSection()) {
                            titleView.setText("  " + storeGetHomeResponse.getListSection().get(i).getSectionName() + "  ");
                        } else {
                            titleView.setText("");
                        }
                        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 80);
                        titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        titleParams.setMargins(25, 180, 0, 0);
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        titleView.setLayoutParams(titleParams);
                        titleView.setLayoutParams(titleParams);
                        clickView.setVisibility(View.VISIBLE);
                        titleView.setTextSize(17);
                        titleView.setTextColor(getResources().getColor(R.color.white));
                        titleView.setBackground(getResources().getDrawable(R.drawable.white_border_filled_rectangle));
                        titleView.setGravity(Gravity.CENTER);
                        frameLayout.addView(titleView);
                        // clickView is added last, so it sits above the web view and the title and
                        // receives the taps.
                        frameLayout.addView(clickView);
                        // A tracking call is sent when the banner is built, with the section id
                        // and the codes "S" and "V". A tap sends "S" and "C".
                        APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(), storeGetHomeResponse.getListSection().get(i).getSectionId(), "S", "V");
                        int finalI = i;
                        clickView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(), storeGetHomeResponse.getListSection().get(finalI).getSectionId(), "S", "C");
                                if (storeGetHomeResponse.getListSection().get(finalI).getTargetTypeId() == 2) {
                                    try {
                                        String link = storeGetHomeResponse.getListSection().get(finalI).getTargetContent();
                                        if (!link.startsWith("http")) {
                                            link = "https://" + link;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("link", link);
                                        bundle.putString("name", storeGetHomeResponse.getListSection().get(finalI).getSectionName());
                                        Utility.gotoActivity(getActivity(), AddInternalinkActivity.class, false, bundle);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (storeGetHomeResponse.getListSection().get(finalI).getTargetTypeId() == 3) {
                                    Intent intent = Utility.notifyIntent(getActivity(), "product", "" + storeGetHomeResponse.getListSection().get(finalI).getTargetContent(), storeGetHomeResponse.getListSection().get(finalI).getListId(), "Section_Banners", false);
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                    }

                    // Set once the last section has been processed, whatever its type, even while
                    // network responses are still pending.
                    if (i == storeGetHomeResponse.getListSection().size() - 1) {
                        AppConstants.SECTIONS_CALLED = true;
                    }
                }
                sections_ll.setVisibility(View.VISIBLE);

            } else {
                sections_ll.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Creates a new handler and a runnable that moves the pager one page per interval and re-posts
     * itself. The counter runs up to the promotion count before it wraps, so with three promotions
     * the pages set are 1, 2, 3, 0, 1 and so on.
     */
    private void setHandlerRunnable() {
        handler = new Handler();
        runnableHandler = new Runnable() {
            public void run() {
                if (viewPageCount < promotionLists.size()) {
                    viewPageCount++;
                } else {
                    viewPageCount = 0;
                }
                viewPager.setCurrentItem(viewPageCount);
                //starting again the runnable after the scroll interval
                handler.postDelayed(runnableHandler, viewPagerScrollTime);
            }
        };

    }

    private Handler handler;
    private Runnable runnableHandler;


    /**
     * Refreshes the featured row, restarts pager auto-scroll, and clears the saved filters through
     * Utility whenever a home response is saved in Realm.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (featuredAdapter != null) {
            featuredAdapter.notifyDataSetChanged();
        }
        if (viewPager != null) {
            viewPager.startAutoScroll();

        }
        if (RealmUitlity.getSavedStoreHomeResponse()!=null){
            Utility.clearAllSavedFilters(getActivity());
        }
    }


    /**
     * Stops auto-scroll while the fragment is not in front. onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (viewPager != null) {
            Log.e("HomeLog", "onPause fragment:");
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
     * Removes any pending pager runnable, so it stops re-posting itself after the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (handler != null)
            handler.removeCallbacks(runnableHandler);
    }

    /**
     * Routes taps. Each product-list link clears the static scan keyword and passes a
     * "TopStorePicks" mode plus the row's header text as "FeatureStaffTitle". "staff" and
     * "feature" open the search results screen, and the category ids "1", "2" and "3" open the top
     * picks screen.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Opens store selection with an empty bundle.
            case R.id.switchstore_tv:
                bundle = new Bundle();
                Utility.gotoActivity(getActivity(), StoreSelectionActivity.class, false, bundle);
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
                bundle.putString("TopStorePicks", "2"); // 2 for liquor
                bundle.putString("FeatureStaffTitle", txt_liquor_name.getText().toString());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, bundle);
                break;
            case R.id.txt_wine_view_more:
                bundle = new Bundle();
                bundle.putString("TopStorePicks", "3"); // 3 for wine
                AppConstants.SCAN_RESULTS = "";
                bundle.putString("FeatureStaffTitle", txt_wine_name.getText().toString());
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, bundle);
                break;
            case R.id.txt_beer_view_more:
                bundle = new Bundle();
                bundle.putString("TopStorePicks", "1"); // 1 for beer
                AppConstants.SCAN_RESULTS = "";
                bundle.putString("FeatureStaffTitle", txt_beer_name.getText().toString());
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, bundle);
                break;

            case R.id.txt_feature_view_more:
                bundle = new Bundle();
                bundle.putString("TopStorePicks", "feature");
                bundle.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                break;
            // Store info opens as a separate screen with a slide-down entry animation.
            case R.id.info_iv:
                Utility.gotoActivity(getActivity(), StoreDropDown.class, false, new Bundle());
                getActivity().overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;
            // Tapping the staff coach overlay dismisses it. Its listener is set in update when it
            // is first shown.
            case R.id.rl_staff_coach:
                rl_staff_coach.setVisibility(View.GONE);
                break;
            case R.id.layout_viewpager:
                Utility.gotoActivity(getActivity(), RewardsActivity.class, false, new Bundle());
                break;
        }
    }

    /**
     * Returns false if any index has both a different promotion id and a different URL, compared
     * ignoring case. Matching either one counts as unchanged. For example, ids 5,7 against 5,8
     * with equal URLs at index 1 return true. assignedList must be at least as long as
     * promotionLists, which the caller ensures by checking equal sizes first.
     */
    private boolean comparePromotionsList() {
        boolean isSameList = true;
        for (int i = 0; i < promotionLists.size(); i++) {
            if (promotionLists.get(i).getPromotionId() == assignedList.get(i).getPromotionId() || promotionLists.get(i).getUrl().equalsIgnoreCase(assignedList.get(i).getUrl())) {
            } else {
                isSameList = false;
            }
        }

        return isSameList;
    }

    /**
     * Loads the saved promotions. It then either notifies the current pager adapter or rebuilds
     * the pager with a new adapter, new dots and a new page listener.
     */
    private void setViewPagerAdapter(boolean hasToUpdateDynamic) {

        // The pager is rebuilt when it has no adapter, when the saved promotions differ in size,
        // or when some index differs in both id and URL. If nothing changed, only the existing
        // adapter is notified, so the pager position and dots are kept.
        promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
        if (viewPager.getAdapter() != null && promotionLists != null && assignedList != null && promotionLists.size() == assignedList.size() && comparePromotionsList()) {
            Log.e("HomeLog", "same List");
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        } else {
            Log.e("HomeLog", "diff List");
            promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
            // Snapshot of the entries about to be shown, kept for the next comparison.
            assignedList = new RealmList<>();
            for (int i = 0; i < promotionLists.size(); i++) {
                PromotionList promotionList = promotionLists.get(i);
                assignedList.add(promotionList);
            }
            Log.e("HomeLog", "eventsList:" + promotionLists.size());
            // The dots are cleared before the rebuild. The catch ignores any failure at this step.
            try {
                sliderDotspanel.setVisibility(View.VISIBLE);
                sliderDotspanel.removeAllViews();

            } catch (Exception e) {

            }
            page = 0;
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            pagerAdapter = null;
            // With no promotions, the pager gets a default background and keeps no adapter. The
            // dots panel stays visible but empty.
            if (promotionLists.size() <= 0) {
                viewPager.setBackground(getResources().getDrawable(R.drawable.event_default));
            } else {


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
                // Several promotions loop endlessly and show dots. A single promotion neither
                // loops nor shows dots.
                if (promotionLists.size() > 1) {
                    pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(true);
                    sliderDotspanel.setVisibility(View.VISIBLE);

                } else {
                    pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(false);
                    sliderDotspanel.setVisibility(View.GONE);
                }


                viewPager.setInterval(viewPagerScrollTime);
                // The target index is the largest multiple of the promotion count not above
                // Integer.MAX_VALUE / 2. With four promotions, 1073741823 % 4 is 3, which gives
                // 1073741820.
                viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % promotionLists.size());
                // Auto-scroll runs only when there is more than one page.
                if (promotionLists.size() > 1) {
                    viewPager.startAutoScroll();
                } else {
                    viewPager.stopAutoScroll();
                }
                // Cancels any pending move from the runnable created in setHandlerRunnable.
                handler.removeCallbacks(runnableHandler);


                dotscount = promotionLists.size();


                Log.e("HomeLog", "dotsCpunt:" + dotscount);
                // One dot per promotion with 8-pixel side margins. All start inactive except the
                // first.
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

                    @Override
                    public void onPageSelected(int pos) {
                        Log.e("HomeLog", "pagepos:" + pos);


                        // Dots are updated only while their count matches the current promotion
                        // list.
                        if (dots.length == promotionLists.size()) {
                            // Looped positions past the list are mapped back with (pos + 1) %
                            // count, where a remainder of 0 means the last dot. With three
                            // promotions, pos 5 gives 0 and lights dot 2, and pos 7 gives 2 and
                            // lights dot 1. Both equal pos % 3.
                            if (pos > promotionLists.size() - 1) {
                                int remainder = (pos + 1) % dotscount;

                                Log.e("HomeLog", "remainder:" + remainder);
                                if (remainder == 0) {
                                    for (int i = 0; i < dotscount; i++) {
                                        dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                                    }
                                    dots[promotionLists.size() - 1].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                                    // eventPosition records the selected promotion in a static
                                    // field. ViewPagerAdapterHome's click handler reads it to pick
                                    // the tapped promotion.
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
                                dots[pos].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                                AppConstants.eventPosition = pos;
                            }

                            // Exposes the selected index as the pager's accessibility description.
                            layoutViewpager.setContentDescription(" postion:" + AppConstants.eventPosition);
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }


                });

            }
        }
    }

    /**
     * Requests featured products as product type 1 on the shared search model.
     * FeatureProductObserver is registered here rather than in addObservers, and update removes it
     * after handling a featured response.
     */
    public void makeFeatureProductsCall(Context context, ProductSearchModel model) {
        model.setProductType(1);
        if (model.getPageNumber() == 1) {
            featureProducts.size();
        }


        FeatureProductObserver.getSharedInstance().addObserver(this);

        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(context, model);
    }

    /**
     * Lists behind the staff and top-category rows. setInit may replace them with the cached
     * lists. Responses refill them with clear and addAll so the adapters keep their reference, and
     * cart and favorite updates edit their items and save them back.
     */
    RealmList<Product> staffList = new RealmList<>();
    RealmList<Product> topLiquorList = new RealmList<>();
    RealmList<Product> topWineList = new RealmList<>();
    RealmList<Product> topBeerList = new RealmList<>();

    /**
     * Requests staff picks as product type 2 on the same model the featured call uses. The result
     * reaches update through StaffPicksObserver, which addObservers registers.
     */
    public void makeStaffPicksCall(final Context context, ProductSearchModel model) {
        model.setProductType(2);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(context, model);


    }

    /**
     * Sends one top-picks request for the categories the store sells, as a comma list of ids in 1,
     * 2, 3 order. For example, beer and wine only give "1,3". With no category available, no
     * category id is set. This must run after setInit has computed the flags.
     */
    public void makeTopPicksCall(final Context context) {
        final TopPicksRequest model = new TopPicksRequest();
        Log.e("HomeLog", "apicall:" + beerAvail + liquirAvail + wineAvail);
        if (beerAvail && liquirAvail && wineAvail) {
            model.setCategoryId("1,2,3");
        } else if (beerAvail && liquirAvail && !wineAvail) {
            model.setCategoryId("1,2");
        } else if (beerAvail && !liquirAvail && wineAvail) {
            model.setCategoryId("1,3");
        } else if (!beerAvail && liquirAvail && wineAvail) {
            model.setCategoryId("2,3");
        } else if (beerAvail && !liquirAvail && !wineAvail) {
            model.setCategoryId("1");
        } else if (!beerAvail && liquirAvail && !wineAvail) {
            model.setCategoryId("2");
        } else if (!beerAvail && !liquirAvail && wineAvail) {
            model.setCategoryId("3");
        }
        model.setPageNumber(1);
        model.setPageSize(0);


        // addObservers registers this observer too. Registering it again here covers calls made
        // after an earlier response removed it.
        TopPicksObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeTopPicksList(context, model);
    }

    /**
     * Page transformer that stacks incoming pages behind the current one. For positions 0 and
     * above it fades, shrinks and holds the page in place, and it leaves pages to the left
     * untransformed.
     */
    public class CardTransformer implements ViewPager.PageTransformer {

        private final float scalingStart;

        /**
         * startScale is the scale a page reaches one full position away. scalingStart stores the
         * amount of shrink, so 0.8 gives 0.2.
         */
        public CardTransformer(float startScale) {
            scalingStart = 1 - startScale;
        }

        @Override
        public void transformPage(View view, float position) {
            // Example with startScale 0.8 and position 0.5: scale 0.9, alpha 0.5, translation -0.5
            // times the width. That cancels the page's normal half-width offset, so it stays in
            // place while fading.
            if (position >= 0) {

                final int w = view.getWidth();
                final float scaleFactor = 1 - (scalingStart * position);
                view.setAlpha(1 - position);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setTranslationX((1 - position) * w - w);
            }
        }

    }

    /**
     * Pager adapter with one page per promotion. Each page is a web view showing the promotion
     * image, with a loader image until loading finishes.
     */
    public class ViewPagerAdapterHome extends PagerAdapter {

        private Context context;
        private LayoutInflater layoutInflater;
        private RealmList<PromotionList> promotionList;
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

        /**
         * Pages are inflated with no parent and added at index 0 of the pager. The loader shows
         * and the web view stays invisible until the web view reports 100% progress.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            promotionList.get(position).getEvent();
            View view = layoutInflater.inflate(R.layout.viewpager_row, null);
            final NonClickableWebview webView = view.findViewById(R.id.webView);
            final ImageView imageView_loader = (ImageView) view.findViewById(R.id.imageView_loader);
            Glide.with(context).load(R.drawable.event_loader).into(imageView_loader);
            imageView_loader.setVisibility(View.VISIBLE);
            String summary = "<html><body><img src=\"" + TextUtils.htmlEncode(String.valueOf(promotionList.get(position).getUrl())) + "\" width=\"100%\" height=\"100%\"\"/></body></html>";
            webView.getSettings()
                    .setLoadWithOverviewMode(true);
            webView.getSettings()
                    .setUseWideViewPort(false);
            webView.getSettings()
                    .setJavaScriptEnabled(true);
            webView.setBackgroundColor(Color.TRANSPARENT);

            webView.loadData(summary, "text/html", null);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    Log.e("HomeLog", "per:" + progress);
                    if (progress == 100) {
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
                public void onClick(View v) {
                    if (promotionList.get(AppConstants.eventPosition).getPromotionType() != null) {
                        if (promotionList.get(AppConstants.eventPosition).getPromotionType().equalsIgnoreCase("weblink")) {

                            try {
                                String imageUrl = promotionList.get(AppConstants.eventPosition).getTargetContent();
                                if (!imageUrl.startsWith("http")) {
                                    imageUrl = "https://" + imageUrl;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(imageUrl));
                                startActivity(i);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent intent = Utility.notifyIntent(getActivity().getApplicationContext(), promotionList.get(AppConstants.eventPosition).getPromotionType(), promotionList.get(AppConstants.eventPosition).getTargetContent() + "", promotionList.get(AppConstants.eventPosition).getListId(), AppConstants.A_APP_BANERS,false);
                            startActivity(intent);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("EventId", promotionList.get(AppConstants.eventPosition).getEvent().getEventId());
                        Utility.gotoActivity(context, EventDetails.class, false, bundle);

                    }

                }
            });
            ((ViewPager) container).addView(view, 0);
            return view;


        }


        /**
         * Removes the page view that instantiateItem added. Pages match their key by identity in
         * isViewFromObject.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    /**
     * Handles every shared observable this fragment is registered on, switching on the
     * observable's class. The work is posted to the UI thread because it changes views and
     * adapters. The fragment must be attached, since getActivity() is dereferenced first.
     */
    @Override
    public void update(Observable observable, Object data) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cart add sets inCart to 1 and cart removal sets it to 0, on the first product
                // with the same pid in each displayed list. The adapters are then notified and the
                // lists written back to the caches.
                if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                    final CartResponse cartResponse = (CartResponse) data;
                    // Featured products are searched through the last featured response. The Realm
                    // cart count and the activity badge are updated inside this match, so they
                    // change only when the product is among those. The host activity must be a
                    // HomeActivity for the cast.
                    if (cartResponse.getpID() != null && productGetListResponse != null && productGetListResponse.getListProduct() != null) {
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
                                ((HomeActivity) getActivity()).setCartCount(cartResponse.getCartItemCount());
                                break;
                            }
                        }
                    }
                    // These loops are skipped when the cart response carries no pID.
                    for (int i = 0; cartResponse.getpID() != null && i < staffList.size(); i++) {
                        if (cartResponse.getpID().equals(staffList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                staffList.get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                staffList.get(i).setInCart(0);
                            }
                            break;
                        }
                    }
                    for (int i = 0; cartResponse.getpID() != null && i < topLiquorList.size(); i++) {
                        if (cartResponse.getpID().equals(topLiquorList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                topLiquorList.get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                topLiquorList.get(i).setInCart(0);
                            }
                            break;
                        }
                    }
                    for (int i = 0; cartResponse.getpID() != null && i < topWineList.size(); i++) {
                        if (cartResponse.getpID().equals(topWineList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                topWineList.get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                topWineList.get(i).setInCart(0);
                            }
                            break;
                        }
                    }
                    for (int i = 0; cartResponse.getpID() != null && i < topBeerList.size(); i++) {
                        if (cartResponse.getpID().equals(topBeerList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                topBeerList.get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                topBeerList.get(i).setInCart(0);
                            }
                            break;
                        }
                    }
                    // Only the adapters already created are notified, because rows that never
                    // received products have none.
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

                    // Each section list is searched and stops at its first match. Then every
                    // section adapter is notified and the whole mirror is saved to Realm.
                    if (sectionsProductsListLoaded.getList() != null && sectionsProductsListLoaded.getList().size() > 0) {
                        for (int j = 0; j < sectionsProductsListLoaded.getList().size(); j++) {
                            for (int k = 0; cartResponse.getpID() != null && k < sectionsProductsListLoaded.getList().get(j).getList().size(); k++) {
                                if (cartResponse.getpID().equals(sectionsProductsListLoaded.getList().get(j).getList().get(k).getPid())) {

                                    if (observable instanceof CartAddObserver) {
                                        sectionsProductsListLoaded.getList().get(j).getList().get(k).setInCart(1);
                                        Log.e("HomeLog", "sections cart added");
                                    } else if (observable instanceof CartRemoveObserver) {
                                        sectionsProductsListLoaded.getList().get(j).getList().get(k).setInCart(0);
                                        Log.e("HomeLog", "sections cart removed");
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

                    // The three top lists are repackaged and cached together with staffList, with
                    // null passed in the featured position.
                    TopPicksListResponse topPicksListResponse = new TopPicksListResponse();
                    topPicksListResponse.setTopBeerListProduct(topBeerList);
                    topPicksListResponse.setTopWineListProduct(topWineList);
                    topPicksListResponse.setTopLiquorListProduct(topLiquorList);

                    APICallSingleton.setSavedStaffTopList(null, staffList, topPicksListResponse);

                } else if (observable instanceof FavoriteProductUpdateObserver) {


                    // A favorite update copies the new status onto the first product with the same
                    // pid in each list, then notifies and saves as the cart branch does. The
                    // featured adapter is notified only when the featured response holds the
                    // product.
                    FavoriteProductUpdateResponse favoriteRemovedResponse = (FavoriteProductUpdateResponse) data;
                    for (int i = 0; productGetListResponse != null && productGetListResponse.getListProduct() != null && i < productGetListResponse.getListProduct().size(); i++) {
                        if (favoriteRemovedResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setIsFavorite(favoriteRemovedResponse.getFavoriteStatus());
                            featuredAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    for (int i = 0; i < staffList.size(); i++) {
                        if (favoriteRemovedResponse.getpId().equals(staffList.get(i).getPid())) {
                            staffList.get(i).setIsFavorite(favoriteRemovedResponse.getFavoriteStatus());
                            break;
                        }
                    }
                    for (int i = 0; i < topLiquorList.size(); i++) {
                        if (favoriteRemovedResponse.getpId().equals(topLiquorList.get(i).getPid())) {
                            topLiquorList.get(i).setIsFavorite(favoriteRemovedResponse.getFavoriteStatus());
                            break;
                        }
                    }
                    for (int i = 0; i < topWineList.size(); i++) {
                        if (favoriteRemovedResponse.getpId().equals(topWineList.get(i).getPid())) {
                            topWineList.get(i).setIsFavorite(favoriteRemovedResponse.getFavoriteStatus());
                            break;
                        }
                    }
                    for (int i = 0; i < topBeerList.size(); i++) {
                        if (favoriteRemovedResponse.getpId().equals(topBeerList.get(i).getPid())) {
                            topBeerList.get(i).setIsFavorite(favoriteRemovedResponse.getFavoriteStatus());
                            break;
                        }
                    }
                    // Same section walk as the cart branch: first match per section, then notify
                    // every section adapter and save the mirror to Realm.
                    if (sectionsProductsListLoaded.getList() != null && sectionsProductsListLoaded.getList().size() > 0) {
                        for (int j = 0; j < sectionsProductsListLoaded.getList().size(); j++) {
                            for (int k = 0; k < sectionsProductsListLoaded.getList().get(j).getList().size(); k++) {
                                if (favoriteRemovedResponse.getpId().equals(sectionsProductsListLoaded.getList().get(j).getList().get(k).getPid())) {

                                    sectionsProductsListLoaded.getList().get(j).getList().get(k).setIsFavorite(favoriteRemovedResponse.getFavoriteStatus());
                                    Log.e("HomeLog", "sections fav " + favoriteRemovedResponse.getFavoriteStatus());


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

                } else if (observable instanceof RatingGivenObserver) {
                    // A rating update changes the review count and average of the matching
                    // featured product, stores the new average in Realm and refreshes the featured
                    // row.
                    ProductRatingResponse response = (ProductRatingResponse) data;
                    if ((productGetListResponse != null) && (productGetListResponse.getListProduct() != null)) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if (response.getpId() == productGetListResponse.getListProduct().get(i).getPid()) {
                                productGetListResponse.getListProduct().get(i).setReviewCount(response.getReviewTotalCount());
                                productGetListResponse.getListProduct().get(i).setRating(response.getRatingAverage());
                                RealmUitlity.updateRatingsValueInProducts(productGetListResponse.getListProduct().get(i).getPid(), response.getRatingAverage());
                                featuredAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }

                } else if (observable instanceof FeatureProductObserver) {
                    // Featured response: it is cached in APICallSingleton first, then
                    // featureProducts is refilled from that cache and sorted by ascending sort
                    // number.
                    productGetListResponse = (ProductGetListResponse) data;
                    APICallSingleton.setSavedStaffTopList(productGetListResponse.getListProduct(), null, null);
                    featureProducts.clear();
                    featureProducts.addAll(APICallSingleton.getSavedStaffTopList().getFeaturedList());
                    Collections.sort(featureProducts, new Comparator<Product>() {
                        @Override
                        public int compare(Product product1, Product product2) {
                            // The comparator subtracts sort numbers: 3 and 7 give -4, so 3 comes
                            // first. The order holds while the difference fits in an int.
                            return product1.getSortNumber() - (product2.getSortNumber());
                        }
                    });
                    // The first featured response may arrive before setInit has built an adapter,
                    // for example when the cached list was empty, so the adapter is created here
                    // if needed.
                    if (featuredAdapter == null) {
                        featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                        featuredRecyclerView.setAdapter(featuredAdapter);
                    } else {
                        featuredAdapter.notifyDataSetChanged();
                    }
                    //this needed for product impression event analytics
                    Parcelable[] items2 = new Parcelable[featureProducts.size()];

                    // Each product gets one Firebase item bundle with SKU, name, category, an
                    // empty variant, brand, price and a 1-based index, plus one impression item
                    // for the custom tracking event.
                    List<Item> items = new ArrayList<>();
                    for (int i = 0; i < featureProducts.size(); i++) {
                        Product productListResponseProduct = featureProducts.get(i);
                        Bundle itemVariant = new Bundle();
                        itemVariant.putString(FirebaseAnalytics.Param.ITEM_ID, productListResponseProduct.getSKU());
                        itemVariant.putString(FirebaseAnalytics.Param.ITEM_NAME, productListResponseProduct.getProductName());
                        itemVariant.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productListResponseProduct.getCategory());
                        itemVariant.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                        itemVariant.putString(FirebaseAnalytics.Param.ITEM_BRAND, productListResponseProduct.getBrand());
                        itemVariant.putDouble(FirebaseAnalytics.Param.PRICE, productListResponseProduct.getPrice());
                        Bundle item1 = new Bundle(itemVariant);
                        long index = i + 1;
                        item1.putLong("index", index);
                        items2[i] = item1;
                        Item item = new Item();
                        item.setItemID(productListResponseProduct.getPid());
                        item.setItemProductId(productListResponseProduct.getProductId());
                        item.setItemSKU(productListResponseProduct.getSKU());
                        item.setItemName(productListResponseProduct.getProductName());
                        item.setItemCategory(productListResponseProduct.getCategory());
                        item.setItemPrice(productListResponseProduct.getPrice());
                        item.setItemBrand(productListResponseProduct.getBrand());
                        item.setInventory(productListResponseProduct.getInventory());
                        item.setItemManufacturer(productListResponseProduct.getManufacturer());
                        item.setItemPopulaity(productListResponseProduct.getPopularity());
                        item.setItemUpc(productListResponseProduct.getUpc());
                        item.setItemSize(productListResponseProduct.getSize());
                        item.setItemOfferPrice(productListResponseProduct.getOfferPrice());
                        item.setItemIsTopPick(productListResponseProduct.isTopPicks());
                        if (productListResponseProduct.getDealId() == 0) {
                            item.setItemInDeal(false);
                        } else {
                            item.setItemInDeal(true);
                        }
                        item.setItemIsBottleLimit(productListResponseProduct.isBottleLimitAtRetail());
                        item.setItemDealInventory(productListResponseProduct.getDealInventory());
                        item.setItemReviewAverage(productListResponseProduct.getRating());
                        item.setItemReviewsCount(productListResponseProduct.getReviewCount());

                        items.add(item);
                    }
                    // Logged with the header text as it stands before this response's title is
                    // applied below.
                    logProductImpressionEvent(items, txt_feature_name.getText().toString());
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Feature Products");
                    bundle1.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items2);
                    // Firebase "view_item_list" event for the featured row, with an empty list id
                    // and the bundles built above.
                    mFirebaseAnalytics.logEvent("view_item_list", bundle1);
                    // An empty featured response hides the whole featured section. Otherwise the
                    // response's featured title replaces the header.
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


                    // The shimmer stops and any progress dialog is hidden, whether or not products
                    // came back.
                    shimmerFeature.stopShimmerAnimation();
                    shimmerFeature.setVisibility(View.GONE);
                    featuredRecyclerView.setVisibility(View.VISIBLE);
                    Utility.showORHideDialog(false, "");
                    // One-shot: the fragment stops listening for featured results until
                    // makeFeatureProductsCall registers it again.
                    FeatureProductObserver.getSharedInstance().deleteObserver(FragmentHome.this);

                } else if (observable instanceof HomeFragmentRefreshObserver) {
                    // The refresh runs setInit(true) once and unregisters. The flag also guards
                    // against notifications already queued on the UI thread before the removal.
                    if (!homeObserverCalled) {
                        setInit(true);
                        HomeFragmentRefreshObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                        Log.e("observer", "HomeFragmentRefreshObserver:");
                        homeObserverCalled = true;
                    }

                } else if (observable instanceof StaffPicksObserver) {
                    // This local shadows the featured productGetListResponse field, so staff
                    // results never replace the featured response.
                    ProductGetListResponse productGetListResponse = (ProductGetListResponse) data;
                    // Non-empty staff picks set the header and an accessibility hint "View all
                    // <title> products", sort by sort number, and refill staffList in place. The
                    // adapter is created on first use, which also shows the section.
                    if (productGetListResponse != null && productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                        txt_staff_name.setText(productGetListResponse.getStaffPicksTitle());
                        txt_staff_view_more.setContentDescription("View all " + productGetListResponse.getStaffPicksTitle() + " products");
                        Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product product1, Product product2) {
                                return product1.getSortNumber() - (product2.getSortNumber());
                            }
                        });
                        staffList.clear();
                        staffList.addAll(productGetListResponse.getListProduct());
                        if (staffPickAdapter != null) {
                            staffPickAdapter.notifyDataSetChanged();
                        } else {
                            staff_picks_ll.setVisibility(View.VISIBLE);
                            staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true, false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
                            staffPickAdapter.setHasStableIds(true);
                            stafRecyclerView.setAdapter(staffPickAdapter);
                        }
                        Parcelable[] items2 = new Parcelable[staffList.size()];


                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < staffList.size(); i++) {

                            Product productListResponseProduct = staffList.get(i);
                            Bundle itemVariant = new Bundle();
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_ID, productListResponseProduct.getSKU());
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_NAME, productListResponseProduct.getProductName());
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productListResponseProduct.getCategory());
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_BRAND, productListResponseProduct.getBrand());
                            itemVariant.putDouble(FirebaseAnalytics.Param.PRICE, productListResponseProduct.getPrice());
                            Bundle item1 = new Bundle(itemVariant);
                            long index = i + 1;
                            item1.putLong("index", index);
                            items2[i] = item1;
                            Item item = new Item();
                            item.setItemID(productListResponseProduct.getPid());
                            item.setItemProductId(productListResponseProduct.getProductId());
                            item.setItemSKU(productListResponseProduct.getSKU());
                            item.setItemName(productListResponseProduct.getProductName());
                            item.setItemCategory(productListResponseProduct.getCategory());
                            item.setItemPrice(productListResponseProduct.getPrice());
                            item.setItemBrand(productListResponseProduct.getBrand());
                            item.setInventory(productListResponseProduct.getInventory());
                            item.setItemUpc(productListResponseProduct.getUpc());
                            item.setItemManufacturer(productListResponseProduct.getManufacturer());
                            item.setItemPopulaity(productListResponseProduct.getPopularity());
                            item.setItemSize(productListResponseProduct.getSize());
                            item.setItemOfferPrice(productListResponseProduct.getOfferPrice());
                            item.setItemIsTopPick(productListResponseProduct.isTopPicks());
                            if (productListResponseProduct.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(productListResponseProduct.isBottleLimitAtRetail());
                            item.setItemDealInventory(productListResponseProduct.getDealInventory());
                            item.setItemReviewAverage(productListResponseProduct.getRating());
                            item.setItemReviewsCount(productListResponseProduct.getReviewCount());

                            items.add(item);

                        }
                        // Impression and Firebase events for the staff row, labelled with the
                        // header text just set from the response.
                        logProductImpressionEvent(items, txt_staff_name.getText().toString());
                        Bundle bundle1 = new Bundle();
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Staff Picks");
                        bundle1.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items2);

                        mFirebaseAnalytics.logEvent("view_item_list", bundle1);
                        shimmerStaff.setVisibility(View.GONE);
                        shimmerStaff.stopShimmerAnimation();
                        stafRecyclerView.setVisibility(View.VISIBLE);

                    } else {
                        // An empty or null staff response hides the staff section.
                        staff_picks_ll.setVisibility(View.GONE);
                    }
                    // This is called outside the non-empty check; a null response is skipped.
                    if (productGetListResponse != null)
                        APICallSingleton.setSavedStaffTopList(null, productGetListResponse.getListProduct(), null);
                } else if (observable instanceof TopPicksObserver) {
                    TopPicksListResponse topPicksListResponse = (TopPicksListResponse) data;
                    // The liquor row is made visible first and hidden below if it has nothing to
                    // show. topPicksResponseCame makes later setInit passes hide empty rows
                    // instead of shimmering.
                    top_liquor_ll.setVisibility(View.VISIBLE);
                    topPicksResponseCame = true;
                    // All three lists are cached first, and each row then copies its list back
                    // from the cache.
                    APICallSingleton.setSavedStaffTopList(null, null, topPicksListResponse);
                    // The liquor row fills only when the store sells liquor and the response has
                    // liquor products. Otherwise the row is hidden.
                    if (liquirAvail && topPicksListResponse.getTopLiquorListProduct() != null && topPicksListResponse.getTopLiquorListProduct().size() > 0) {
                        topLiquorList.clear();
                        topLiquorList.addAll(APICallSingleton.getSavedStaffTopList().getTopLiquorList());
                        if (!TextUtils.isEmpty(topPicksListResponse.getLiquorTitle()))
                            txt_liquor_name.setText(topPicksListResponse.getLiquorTitle());
                        Collections.sort(topLiquorList, new Comparator<Product>() {
                            @Override
                            public int compare(Product product1, Product product2) {
                                return product1.getSortNumber() - (product2.getSortNumber());
                            }
                        });

                        // The sorted list is written back into the response object.
                        topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                        if (topLiquorAdapter == null) {
                            topLiquorAdapter = new SearchResultAdapter(getActivity(), topLiquorList, true, false, false, "", 0, false, AppConstants.A_TOP_LIQUOR);
                            topLiquorAdapter.setHasStableIds(true);
                            liquorRecyclerView.setAdapter(topLiquorAdapter);
                        } else {
                            topLiquorAdapter.notifyDataSetChanged();
                        }
                        Parcelable[] items2 = new Parcelable[topLiquorList.size()];
                        List<Item> items = new ArrayList<>();

                        for (int i = 0; i < topLiquorList.size(); i++) {

                            Product productListResponseProduct = topLiquorList.get(i);
                            Bundle itemVariant = new Bundle();
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_ID, productListResponseProduct.getSKU());
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_NAME, productListResponseProduct.getProductName());
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productListResponseProduct.getCategory());
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_BRAND, productListResponseProduct.getBrand());
                            itemVariant.putDouble(FirebaseAnalytics.Param.PRICE, productListResponseProduct.getPrice());
                            Bundle item1 = new Bundle(itemVariant);
                            long index = i + 1;
                            item1.putLong("index", index);
                            items2[i] = item1;
                            Item item = new Item();
                            item.setItemID(productListResponseProduct.getPid());
                            item.setItemProductId(productListResponseProduct.getProductId());
                            item.setItemSKU(productListResponseProduct.getSKU());
                            item.setItemName(productListResponseProduct.getProductName());
                            item.setItemCategory(productListResponseProduct.getCategory());
                            item.setItemPrice(productListResponseProduct.getPrice());
                            item.setItemBrand(productListResponseProduct.getBrand());
                            item.setInventory(productListResponseProduct.getInventory());
                            item.setItemUpc(productListResponseProduct.getUpc());
                            item.setItemManufacturer(productListResponseProduct.getManufacturer());
                            item.setItemPopulaity(productListResponseProduct.getPopularity());
                            item.setItemSize(productListResponseProduct.getSize());
                            item.setItemOfferPrice(productListResponseProduct.getOfferPrice());
                            item.setItemIsTopPick(productListResponseProduct.isTopPicks());
                            if (productListResponseProduct.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(productListResponseProduct.isBottleLimitAtRetail());
                            item.setItemDealInventory(productListResponseProduct.getDealInventory());
                            item.setItemReviewAverage(productListResponseProduct.getRating());
                            item.setItemReviewsCount(productListResponseProduct.getReviewCount());

                            items.add(item);

                        }

                        logProductImpressionEvent(items, txt_liquor_name.getText().toString());
                        Bundle bundle1 = new Bundle();
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Liquors");
                        bundle1.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items2);

                        mFirebaseAnalytics.logEvent("view_item_list", bundle1);


                        shimmerLiquor.setVisibility(View.GONE);
                        shimmerLiquor.stopShimmerAnimation();
                        liquorRecyclerView.setVisibility(View.VISIBLE);
                    } else {

                        top_liquor_ll.setVisibility(View.GONE);

                    }
                    // Wine follows the liquor steps: copy from the cache, take the custom title if
                    // any, sort, create or notify the adapter, log, and stop the shimmer.
                    if (wineAvail && topPicksListResponse.getTopWineListProduct() != null && topPicksListResponse.getTopWineListProduct().size() > 0) {
                        top_wine_ll.setVisibility(View.VISIBLE);
                        topWineList.clear();
                        topWineList.addAll(APICallSingleton.getSavedStaffTopList().getTopWineList());
                        if (!TextUtils.isEmpty(topPicksListResponse.getWineTitle()))
                            txt_wine_name.setText(topPicksListResponse.getWineTitle());
                        Collections.sort(topWineList, new Comparator<Product>() {
                            @Override
                            public int compare(Product product1, Product product2) {
                                return product1.getSortNumber() - (product2.getSortNumber());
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

                        Parcelable[] items2 = new Parcelable[topWineList.size()];

                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < topWineList.size(); i++) {

                            Product productListResponseProduct = topWineList.get(i);
                            Bundle itemVariant = new Bundle();
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_ID, productListResponseProduct.getSKU());
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_NAME, productListResponseProduct.getProductName());
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productListResponseProduct.getCategory());
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_BRAND, productListResponseProduct.getBrand());
                            itemVariant.putDouble(FirebaseAnalytics.Param.PRICE, productListResponseProduct.getPrice());
                            Bundle item1 = new Bundle(itemVariant);
                            long index = i + 1;
                            item1.putLong("index", index);
                            items2[i] = item1;
                            Item item = new Item();
                            item.setItemID(productListResponseProduct.getPid());
                            item.setItemProductId(productListResponseProduct.getProductId());
                            item.setItemSKU(productListResponseProduct.getSKU());
                            item.setItemName(productListResponseProduct.getProductName());
                            item.setItemCategory(productListResponseProduct.getCategory());
                            item.setItemPrice(productListResponseProduct.getPrice());
                            item.setItemBrand(productListResponseProduct.getBrand());
                            item.setInventory(productListResponseProduct.getInventory());
                            item.setItemUpc(productListResponseProduct.getUpc());
                            item.setItemManufacturer(productListResponseProduct.getManufacturer());
                            item.setItemPopulaity(productListResponseProduct.getPopularity());
                            item.setItemSize(productListResponseProduct.getSize());
                            item.setItemOfferPrice(productListResponseProduct.getOfferPrice());
                            item.setItemIsTopPick(productListResponseProduct.isTopPicks());
                            if (productListResponseProduct.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(productListResponseProduct.isBottleLimitAtRetail());
                            item.setItemDealInventory(productListResponseProduct.getDealInventory());
                            item.setItemReviewAverage(productListResponseProduct.getRating());
                            item.setItemReviewsCount(productListResponseProduct.getReviewCount());

                            items.add(item);

                        }
                        logProductImpressionEvent(items, txt_wine_name.getText().toString());
                        Bundle bundle1 = new Bundle();
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Wines");
                        bundle1.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items2);

                        mFirebaseAnalytics.logEvent("view_item_list", bundle1);

                        shimmerWine.setVisibility(View.GONE);
                        shimmerWine.stopShimmerAnimation();
                        wineRecyclerView.setVisibility(View.VISIBLE);
                    } else top_wine_ll.setVisibility(View.GONE);
                    // The beer sort is applied to the response's own beer list, while topBeerList
                    // was filled from the cache just before.
                    if (beerAvail && topPicksListResponse.getTopBeerListProduct() != null && topPicksListResponse.getTopBeerListProduct().size() > 0) {
                        top_beer_ll.setVisibility(View.VISIBLE);
                        topBeerList.clear();
                        topBeerList.addAll(APICallSingleton.getSavedStaffTopList().getTopBeerList());
                        Collections.sort(topPicksListResponse.getTopBeerListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product product1, Product product2) {
                                return product1.getSortNumber() - (product2.getSortNumber());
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
                        Parcelable[] items2 = new Parcelable[topBeerList.size()];

                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < topBeerList.size(); i++) {

                            Product productListResponseProduct = topBeerList.get(i);
                            Bundle itemVariant = new Bundle();
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_ID, productListResponseProduct.getSKU());
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_NAME, productListResponseProduct.getProductName());
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productListResponseProduct.getCategory());
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            itemVariant.putString(FirebaseAnalytics.Param.ITEM_BRAND, productListResponseProduct.getBrand());
                            itemVariant.putDouble(FirebaseAnalytics.Param.PRICE, productListResponseProduct.getPrice());
                            Bundle item1 = new Bundle(itemVariant);
                            long index = i + 1;
                            item1.putLong("index", index);
                            items2[i] = item1;
                            Item item = new Item();
                            item.setItemID(productListResponseProduct.getPid());
                            item.setItemProductId(productListResponseProduct.getProductId());
                            item.setItemSKU(productListResponseProduct.getSKU());
                            item.setItemName(productListResponseProduct.getProductName());
                            item.setItemCategory(productListResponseProduct.getCategory());
                            item.setItemPrice(productListResponseProduct.getPrice());
                            item.setItemBrand(productListResponseProduct.getBrand());
                            item.setInventory(productListResponseProduct.getInventory());
                            item.setItemUpc(productListResponseProduct.getUpc());
                            item.setItemManufacturer(productListResponseProduct.getManufacturer());
                            item.setItemPopulaity(productListResponseProduct.getPopularity());
                            item.setItemSize(productListResponseProduct.getSize());
                            item.setItemOfferPrice(productListResponseProduct.getOfferPrice());
                            item.setItemIsTopPick(productListResponseProduct.isTopPicks());
                            if (productListResponseProduct.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(productListResponseProduct.isBottleLimitAtRetail());
                            item.setItemDealInventory(productListResponseProduct.getDealInventory());
                            item.setItemReviewAverage(productListResponseProduct.getRating());
                            item.setItemReviewsCount(productListResponseProduct.getReviewCount());

                            items.add(item);

                        }
                        logProductImpressionEvent(items, txt_beer_name.getText().toString());
                        Bundle bundle1 = new Bundle();
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Beer");
                        bundle1.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items2);

                        mFirebaseAnalytics.logEvent("view_item_list", bundle1);


                        shimmerBeer.setVisibility(View.GONE);
                        shimmerBeer.stopShimmerAnimation();
                        beerdRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        top_beer_ll.setVisibility(View.GONE);

                    }
                    // Same header rule as setInit. When any row is visible, the staff coach
                    // overlay is shown if it has not been seen, and the seen flag is stored at
                    // once so later responses skip it.
                    if (staff_picks_ll.getVisibility() == View.GONE && top_liquor_ll.getVisibility() == View.GONE && top_wine_ll.getVisibility() == View.GONE && top_beer_ll.getVisibility() == View.GONE) {
                        tv_top_sellers.setVisibility(View.GONE);
                    } else {
                        tv_top_sellers.setVisibility(View.VISIBLE);

                        if (SharedPrefencesSingleton.getInstance(FacebookSdk.getApplicationContext()).isStaffCoachSeen()) {
                        } else {
                            rl_staff_coach.setVisibility(View.VISIBLE);
                            rl_staff_coach.setOnClickListener(FragmentHome.this);
                            SharedPrefencesSingleton.getInstance(getActivity()).setStaffCoachSeen();
                        }
                    }

                    // One-shot like the featured observer. makeTopPicksCall registers it again for
                    // a new request.
                    TopPicksObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                }

            }
        });

    }




    /**
     * Sends a "LOAD" event named "ProductImpression" for the home page. It is tagged with the
     * row's title and carries the given items and the app version.
     */
    private void logProductImpressionEvent(List<Item> items, String sectionTitle) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Home");
        singleItemTrackRequest.setSection(sectionTitle);
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");


        Content content = new Content();
        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }



    /**
     * Registers on seven shared observables and leaves FeatureProductObserver to
     * makeFeatureProductsCall. deleteObservers undoes this in onDestroy.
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
     * Removes this fragment from every shared observer, including the top-picks and featured ones.
     */
    private void deleteObservers() {
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        TopPicksObserver.getSharedInstance().deleteObserver(this);
        FeatureProductObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        HomeFragmentRefreshObserver.getSharedInstance().deleteObserver(this);
        StaffPicksObserver.getSharedInstance().deleteObserver(this);
    }

}
