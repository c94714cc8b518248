/*
 * Builds and drives the store home screen: a promotion carousel, the store name and address, a
 * category strip, a featured row, staff picks, top sellers for beer, liquor and wine, and
 * server-configured sections. onCreateView registers this fragment with the shared observables and
 * calls setInit, which binds the views and fills each row from the saved store response and from
 * the lists cached in APICallSingleton. While the first-launch requests are pending, the rows show
 * shimmer placeholders. Answers arrive through update, which runs on the UI thread, refills the
 * RealmList fields shared with the adapters, caches them back and logs impressions. Cart and
 * favorite events edit the matching products in those lists in place. loadSections adds rows built
 * in code, filled from sections saved in Realm or fetched with Retrofit.
 */
package com.galnevel.cumming.Home;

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
import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.APIManager.RetrofitConfig.APIClient;
import com.galnevel.cumming.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.cumming.AdsPromotions.AddInternalinkActivity;
import com.galnevel.cumming.Events.EventDetails;
import com.galnevel.cumming.Models.ProductSearchModel;
import com.galnevel.cumming.Observers.CartAddObserver;
import com.galnevel.cumming.Observers.CartRemoveObserver;
import com.galnevel.cumming.Observers.FavoriteProductUpdateObserver;
import com.galnevel.cumming.Observers.FeatureProductObserver;
import com.galnevel.cumming.Observers.RatingGivenObserver;
import com.galnevel.cumming.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.cumming.Observers.StaffPicksObserver;
import com.galnevel.cumming.Observers.TopPicksObserver;
import com.galnevel.cumming.Pojo.Request.Login.LoginRequest;
import com.galnevel.cumming.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.cumming.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.cumming.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.SectionsListResponseWithId;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.cumming.Rewards.RewardsActivity;
import com.galnevel.cumming.Search.SearchResultActivity;
import com.galnevel.cumming.Search.SearchResultAdapter;
import com.galnevel.cumming.Search.TopPicksActivity;
import com.galnevel.cumming.StoreSelection.StoreSelectionActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.NonClickableWebview;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.SpanningLinearLayoutManager;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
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

public class FragmentHome extends Fragment implements View.OnClickListener, Observer {
    /**
     * Reset to 0 each time setViewPagerAdapter rebuilds the carousel.
     */
    int page = 0;
    @BindView(R.id.info_iv)
    ImageView info_iv;
    @BindView(R.id.layout_viewpager)
    RelativeLayout layoutViewpager;
    private RealmList<RealmList<Product>> listsAddedtoRv = new RealmList<>();
    @BindView(R.id.switchstore_layout)
    LinearLayout switchstore_layout;
    /**
     * Store home payload that setInit reads from Realm. The address, menu, filters, titles and
     * server sections all come from it, so setInit must run before loadSections, which
     * dereferences it without a null check.
     */
    StoreGetHomeResponse storeGetHomeResponse;
    @BindView(R.id.sections_ll)
    LinearLayout sections_ll;
    /**
     * Holds one adapter per product section row that loadSections builds. After the cart and
     * favorite branches of update edit sectionsProductsListLoaded, they call notifyDataSetChanged
     * on each adapter in this list.
     */
    private List<SearchResultAdapter> adaptersList = new ArrayList<>();
    /**
     * Wraps the same product list objects that the section row adapters display. update edits
     * products through it and passes it to RealmUitlity.saveSections, so the saved sections carry
     * cart and favorite changes too.
     */
    SectionsProductsList sectionsProductsListLoaded = new SectionsProductsList();
    /**
     * Gets one entry per product section, in the order loadSections builds them, each holding that
     * row's list. sectionsProductsListLoaded is pointed at this list after every addition.
     */
    RealmList<SectionsListResponseWithId> sectionsListResponseWithIdListLoaded = new RealmList<>();
    View fragmentHomeView;
    @BindView(R.id.selected_storename_tv)
    TextView selected_storename_tv;
    @BindView(R.id.switchstore_tv)
    TextView switchstore_tv;
    @BindView(R.id.store_address_tv)
    TextView store_address_tv;
    @BindView(R.id.sliderDotspanel)
    LinearLayout sliderDotspanel;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    /**
     * Adapter of the promotion carousel. It is null while there are no promotions and is replaced
     * only when setViewPagerAdapter finds the saved promotions changed.
     */
    EventsAdapter pagerAdapter;
    /**
     * Latest promotion list read from the saved store response. The carousel, the dots, the page
     * listener, logEventsAnalytics and the handler runnable all size themselves from it.
     */
    RealmList<PromotionList> promotionLists;
    /**
     * Copy of the promotions the carousel was last built from. comparePromotionsList checks it
     * against promotionLists to decide whether a rebuild is needed.
     */
    RealmList<PromotionList> assignedList;
    /**
     * Product list shared by reference with featuredAdapter. update clears and refills it in
     * place, so the adapter shows the new items after notifyDataSetChanged without being replaced.
     */
    RealmList<Product> featureProducts = new RealmList<>();
    @BindView(R.id.business_details_pager)
    AutoScrollViewPager viewPager;
    /**
     * Delay in milliseconds for carousel auto-scroll and for the handler runnable, so 4000 means
     * one step every four seconds.
     */
    private long viewPagerScrollTime = 4000;
    private boolean setBackroundViewPager = false;
    /**
     * Menu entries from the store response. They are only scanned for a "switchstore" target,
     * which decides whether the switch-store link is shown.
     */
    List<ListAppMenu> listAppMenus;
    @BindView(R.id.feature_ll)
    LinearLayout feature_ll;
    @BindView(R.id.staff_picks_ll)
    LinearLayout staff_picks_ll;
    @BindView(R.id.top_liquor_ll)
    LinearLayout top_liquor_ll;
    @BindView(R.id.top_wine_ll)
    LinearLayout top_wine_ll;
    @BindView(R.id.top_beer_ll)
    LinearLayout top_beer_ll;
    /**
     * Recreated on every setInit from the store filters, so a refresh shows the new store's
     * categories.
     */
    RecyclerView.Adapter homeCategoryAdapter;
    @BindView(R.id.homeCategoriesRecycler)
    RecyclerView homeCategoriesRecyclerView;
    @BindView(R.id.tv_staff_coach)
    TextView tv_staff_coach;
    @BindView(R.id.rl_staff_coach)
    RelativeLayout rl_staff_coach;
    @BindView(R.id.tv_top_sellers)
    TextView tv_top_sellers;
    @BindView(R.id.txt_feature_view_more)
    TextView txt_feature_view_more;
    @BindView(R.id.txt_feature_name)
    TextView txt_feature_name;
    @BindView(R.id.featuredRecyclerView)
    RecyclerView featuredRecyclerView;
    /**
     * Horizontal manager for the featured row. It is created only on the first setInit; a refresh
     * keeps the existing one.
     */
    LinearLayoutManager layoutManager;
    /**
     * One indicator dot per promotion. dotscount is the promotion count at build time, and the
     * page listener only moves the active dot while dots.length still equals the current promotion
     * count.
     */
    private ImageView[] dots;
    private int dotscount;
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
    @BindView(R.id.stafRecyclerView)
    RecyclerView stafRecyclerView;
    @BindView(R.id.liquorRecyclerView)
    RecyclerView liquorRecyclerView;
    @BindView(R.id.wineRecyclerView)
    RecyclerView wineRecyclerView;
    @BindView(R.id.beerdRecyclerView)
    RecyclerView beerdRecyclerView;

    @BindView(R.id.txt_staff_view_more)
    TextView txt_staff_view_more;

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
    @BindView(R.id.txt_staff_name)
    TextView txt_staff_name;

    @BindView(R.id.scroll_View)
    ScrollView scroll_View;
    /**
     * Adapters for the fixed rows. Each one wraps one of featureProducts, staffList,
     * topLiquorList, topWineList or topBeerList, so editing those lists and then notifying the
     * adapter refreshes the row.
     */
    SearchResultAdapter featuredAdapter;
    SearchResultAdapter staffPickAdapter;
    SearchResultAdapter topLiquorAdapter;
    SearchResultAdapter topWineAdapter;
    SearchResultAdapter topBeerAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Records which top-seller categories the store offers, taken from the store filters in
     * setInit. They decide which top rows may show, and makeTopPicksCall builds its category list
     * from them.
     */
    boolean wineAvail;
    boolean beerAvail;
    boolean liquirAvail;


    /**
     * Search parameters created in setInit. The staff and featured requests share this one
     * instance, and each request sets its own product type just before it is sent.
     */
    ProductSearchModel productSearchModel;
    /**
     * Becomes true once any top-picks response has arrived. After that, a rebuild through setInit
     * hides an empty top row instead of showing its shimmer.
     */
    private boolean topPicksResponseCame;

    /**
     * Empty public constructor, which Android needs in order to recreate the fragment.
     */
    public FragmentHome() {
    }

    public static FragmentHome newInstance() {
        return new FragmentHome();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order of calls matters here. Observers are added before the first-launch requests so
     * that their answers reach update. setInit must run before the requests because it binds the
     * views, creates productSearchModel and sets the category flags that makeTopPicksCall reads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentHomeView = inflater.inflate(R.layout.fragment_home, container, false);
        addObservers();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        setInit(false);
        // FIRST_HOME_SCREEN_API_CALLED is a process-wide flag, so only the first home view sends
        // the staff, featured and top-picks requests; later views rely on the lists cached in
        // APICallSingleton. The flag is set after setInit has run, so that first pass still shows
        // the shimmer placeholders.
        if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
            // productSearchModel was just built by setInit. Each of these two calls sets the
            // product type on it before sending.
            makeStaffPicksCall(getActivity(), productSearchModel);
            makeFeatureProductsCall(getActivity(), productSearchModel);
            // Builds its category list from beerAvail, liquirAvail and wineAvail, which setInit
            // has already computed.
            makeTopPicksCall(getActivity());
            AppConstants.FIRST_HOME_SCREEN_API_CALLED = true;
        }
        // Fixes the three header bars at 110 pixels tall. Changing the LayoutParams height does
        // not trigger a new layout by itself, so each change is followed by requestLayout.
        txt_staff_name.getLayoutParams().height = 110;
        txt_staff_name.requestLayout();
        tv_top_sellers.getLayoutParams().height = 110;
        tv_top_sellers.requestLayout();
        txt_feature_name.getLayoutParams().height = 110;
        txt_feature_name.requestLayout();
        // Adds the server-configured sections below the fixed rows. It does nothing if the
        // sections container is already visible.
        loadSections();
        // Must run after setInit, because it reads promotionLists, which setViewPagerAdapter
        // loads.
        logEventsAnalytics();
        return fragmentHomeView;
    }


    /**
     * Unregisters from every observable, including FeatureProductObserver, which
     * makeFeatureProductsCall adds separately, so a destroyed fragment gets no further callbacks.
     * It then detaches the featured and carousel adapters and resets SECTIONS_CALLED so the next
     * home view starts with it false.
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
     * Sends one "View"/"Promotion" tracking event for the Home page. Its content lists each
     * promotion in promotionLists with its id, title, target content, target type and promotion
     * type. An empty promotion list still sends the event, with no items.
     */
    private void logEventsAnalytics() {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(getActivity());
        request.setPageName("Home");
        request.setControllerName("");
        request.setEventType("View");
        request.setEventName("Promotion");
        List<Item> itemList = new ArrayList<>();
        for (int i = 0; i < promotionLists.size(); i++) {
            Item promoItem = new Item();
            promoItem.setItemID(promotionLists.get(i).getPromotionId());
            promoItem.setItemName(promotionLists.get(i).getTitle());
            promoItem.setItemTargetContent(promotionLists.get(i).getTargetContent());
            promoItem.setItemTargetType(promotionLists.get(i).getTargetContentType());
            promoItem.setItemPromotionType(promotionLists.get(i).getPromotionType());
            itemList.add(promoItem);
        }
        Content content = new Content();
        content.setItems(itemList);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(request);
    }

    /**
     * Binds the views and fills the screen from cached data. clearData is false on creation and
     * true when a HomeFragmentRefreshObserver event rebuilds the screen; in that case the featured
     * row keeps its adapter and layout manager. The saved store home response must already exist
     * in Realm, because its fields are read without a null check.
     */
    private void setInit(boolean clearData) {
        // The handler must exist before setViewPagerAdapter runs, because that method calls
        // handler.removeCallbacks. setHandlerRunnable replaces it at the end of this method.
        handler = new Handler();
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        // Binding comes before the first view access on the next line. Every @BindView field is
        // null until this call.
        ButterKnife.bind(this, fragmentHomeView);
        selected_storename_tv.setText(storeGetHomeResponse.getStoreName());
        // Joins address1 with each non-empty optional part, separated by ", ". For example,
        // address1 "A", address2 empty, city "B", state empty, country empty and zip "C" give "A,
        // B, C". address1 itself is used without any check.
        String address = storeGetHomeResponse.getAddress1();
        if(!TextUtils.isEmpty(storeGetHomeResponse.getAddress2()))
        {
            address += ", " +storeGetHomeResponse.getAddress2();
        }
        if(!TextUtils.isEmpty(storeGetHomeResponse.getCity()))
        {
            address += ", " +storeGetHomeResponse.getCity();
        }
        if(!TextUtils.isEmpty(storeGetHomeResponse.getState()))
        {
            address += ", " +storeGetHomeResponse.getState();
        }
        if(!TextUtils.isEmpty(storeGetHomeResponse.getCountry()))
        {
            address += ", " +storeGetHomeResponse.getCountry();
        }
        if(!TextUtils.isEmpty(storeGetHomeResponse.getZip()))
        {
            address += ", " +storeGetHomeResponse.getZip();
        }
        store_address_tv.setText(address);
        // The switch-store link is made visible only if some menu entry targets "switchstore",
        // ignoring case; otherwise it keeps the visibility set in the layout. The click listener
        // is attached either way.
        if (storeGetHomeResponse.getAppMenu() != null) {
            listAppMenus = storeGetHomeResponse.getAppMenu().getListAppMenu();
        }
        for (int i = 0; listAppMenus != null && i < listAppMenus.size(); i++) {
            if (listAppMenus.get(i).getMenuItemTarget().equalsIgnoreCase("switchstore")) {
                switchstore_tv.setVisibility(View.VISIBLE);
            }
        }
        switchstore_tv.setOnClickListener(this);
        info_iv.setOnClickListener(this);
        // Rebuilds the carousel only when the saved promotions differ from the ones it was last
        // built from. Otherwise it just notifies the existing adapter.
        setViewPagerAdapter(clearData);
        new GsonBuilder().create();
        txt_feature_view_more.setOnClickListener(this);
        txt_staff_view_more.setOnClickListener(this);
        txt_liquor_view_more.setOnClickListener(this);
        txt_wine_view_more.setOnClickListener(this);
        txt_beer_view_more.setOnClickListener(this);

        // The theme colour string comes from AppConstants.themeColor. If Color.parseColor or a
        // theming call throws, the exception is swallowed and the views after that point keep
        // their layout colours.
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

        // The keyword is whatever AppConstants.SCAN_RESULTS holds at this moment. Both the staff
        // and featured requests send page 1 with page size 0 from this model.
        productSearchModel = new ProductSearchModel();
        productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
        productSearchModel.setCategoryId("");
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);
        Utility.customDialogConfig(getActivity());

        // The four horizontal layout managers are replaced on every setInit, including refreshes.
        stafRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        liquorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        wineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        beerdRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The flags are cleared before the filter scan so that a refresh for a different store
        // does not keep the previous store's categories.
        liquirAvail = false;
        wineAvail = false;
        beerAvail = false;

        // Category ids: 1 = beer, 2 = liquor, 3 = wine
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


        // The staff and top rows are filled only when APICallSingleton holds a saved list. If it
        // is null, these rows keep their layout state until update fills them. Here
        // featureProducts is replaced by the cached featured list, and the featured block below
        // uses that list.
        if (APICallSingleton.getSavedStaffTopList() != null) {
            featureProducts = APICallSingleton.getSavedStaffTopList().getFeaturedList();

            // When staff picks are cached, they show at once and the shimmer is hidden. With none
            // cached, the shimmer runs only before the first-launch requests have been sent;
            // otherwise the whole staff block is hidden.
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

            // Each top row follows the same pattern and is first gated by the store carrying that
            // category. Cached products fill the row, and a non-empty cached title replaces the
            // header text. With nothing cached, the shimmer shows only if no top-picks response
            // has come yet and this is the first launch; otherwise the block is hidden.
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

            // Wine row, with the same rules as the liquor row above. The adapter here is created
            // before the title is set, which makes no difference to the result.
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

            // Beer row, with the same rules as the liquor row above.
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
            // The shared top-sellers header is hidden only when all four blocks are gone. For
            // example, with staff picks hidden but the wine block shown, the header stays visible.
            if (staff_picks_ll.getVisibility() == View.GONE &&
                    top_liquor_ll.getVisibility() == View.GONE &&
                    top_wine_ll.getVisibility() == View.GONE &&
                    top_beer_ll.getVisibility() == View.GONE) {
                tv_top_sellers.setVisibility(View.GONE);
            } else {
                tv_top_sellers.setVisibility(View.VISIBLE);
            }
        }
        // The featured row is set up only on the first setInit of a view. A refresh with clearData
        // true leaves the existing featured adapter and list as they are.
        if (!clearData) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            featuredRecyclerView.setLayoutManager(layoutManager);
            // Cached featured products show at once. With none cached, the shimmer shows only
            // before the first-launch requests; otherwise the featured block is hidden.
            if (featureProducts != null && featureProducts.size() > 0) {
                featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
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
                } else {
                    feature_ll.setVisibility(View.GONE);
                }
            }
        }


        // The callback body is empty, so this fragment takes no action of its own when a category
        // is tapped.
        HomeCategoryAdapter.OnCategoryClickListener onCategoryClickListener = new HomeCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClickListener(int position) {
            }
        };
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


        // The featured header starts with the store's home title. The featured handler in update
        // later replaces it with the title from the response.
        txt_feature_name.setText(storeGetHomeResponse.getHomeTitle());
        txt_feature_name.setTypeface(txt_feature_name.getTypeface(), Typeface.BOLD);

        // Replaces handler and runnableHandler with new instances. onStop removes runnableHandler
        // from handler.
        setHandlerRunnable();
    }

    /**
     * Builds one block per server section into sections_ll, in list order. Section types 2 and 3
     * become a title bar, a "View All" link and a horizontal product row. Type 1 becomes a WebView
     * image banner with a tap target, and other types add nothing. The method returns at once when
     * sections_ll is already visible, so a second call on the same view does not add the blocks
     * twice.
     */
    private void loadSections() {
        if (sections_ll.getVisibility() == View.VISIBLE)
            return;
        // Retrofit service used for the product requests of sections that are not already saved.
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // These collect the sections fetched in this call. Each successful response appends its
        // section and saves the whole collection, so after three responses the last save holds all
        // three sections.
        SectionsProductsList sectionsProductsList = new SectionsProductsList();
        RealmList<SectionsListResponseWithId> sectionsListResponseWithIdList = new RealmList<>();
        // getListSection must not be null here. An empty list hides the sections container.
        if (storeGetHomeResponse.getListSection().size() != 0) {
            sections_ll.setVisibility(View.VISIBLE);
            for (int si = 0; si < storeGetHomeResponse.getListSection().size(); si++) {
                Log.e("HomeLog", "sort:" + storeGetHomeResponse.getListSection().get(si).getSortNumber());
                // Every product section gets a request object built from the session, store, user
                // and device values plus this section's list, type and section ids. The request is
                // used for the network call and also as the source of the section id when matching
                // saved sections.
                if (storeGetHomeResponse.getListSection().get(si).getSectionTypeId() == 2 || storeGetHomeResponse.getListSection().get(si).getSectionTypeId() == 3) {
                    LoginRequest topBrandsRequest = new LoginRequest();
                    topBrandsRequest.setAppId(AppConstants.APP_ID);
                    topBrandsRequest.setSessionId(SharedPrefencesSingleton.getInstance(getActivity()).getSessionId());
                    topBrandsRequest.setStoreId(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId());
                    topBrandsRequest.setUserId(SharedPrefencesSingleton.getInstance(getActivity()).getUserId());
                    topBrandsRequest.setDeviceType("A");
                    topBrandsRequest.setDeviceToken(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                    topBrandsRequest.setDeviceId(SharedPrefencesSingleton.getInstance(getActivity()).getDeviceToken());
                    topBrandsRequest.setPageSize(0);
                    topBrandsRequest.setPageNumber(1);
                    topBrandsRequest.setProductType(5);
                    topBrandsRequest.setListId(storeGetHomeResponse.getListSection().get(si).getListId());
                    topBrandsRequest.setSectionTypeId(storeGetHomeResponse.getListSection().get(si).getSectionTypeId());
                    topBrandsRequest.setSectionId(storeGetHomeResponse.getListSection().get(si).getSectionId());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    RecyclerView rv = new RecyclerView(getActivity());
                    // Each section row is 530 pixels tall. Its title bar is 110 pixels, matching
                    // the fixed headers set in onCreateView.
                    rv.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 530));
                    if (rv.getLayoutManager() == null)
                        rv.setLayoutManager(layoutManager);
                    TextView titleTv = new TextView(getActivity());
                    titleTv.setText(storeGetHomeResponse.getListSection().get(si).getSectionName());
                    titleTv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 110));
                    titleTv.setAllCaps(true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    titleTv.setTextSize(18);
                    titleTv.setGravity(Gravity.CENTER);
                    titleTv.setTextColor(getResources().getColor(R.color.white));
                    titleTv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
                    TextView viewAllTV = new TextView(getActivity());
                    viewAllTV.setText("View All");
                    Utility.setFont(getContext(), viewAllTV, null, AppConstants.AppFont_Semi_Bold);
                    Utility.setFont(getContext(), titleTv, null, AppConstants.AppFont_Semi_Bold);
                    viewAllTV.setTextColor(Color.parseColor(AppConstants.themeColor));
                    // finalSi1 captures the loop index so the click handler looks up this
                    // section's list id. The lookup into storeGetHomeResponse happens at click
                    // time.
                    final int finalSi1 = si;
                    viewAllTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            // Opens search results in "section" mode with this section's list id
                            // and the featured header's current text as the title. SCAN_RESULTS,
                            // which setInit copies into the search keyword, is cleared first.
                            bundle.putString("TopStorePicks", "section");
                            bundle.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                            bundle.putInt("list_id", storeGetHomeResponse.getListSection().get(finalSi1).getListId());
                            AppConstants.SCAN_RESULTS = "";
                            Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                        }
                    });
                    params.setMargins(0, 10, 0, 0);
                    viewAllTV.setLayoutParams(params);
                    viewAllTV.setTextSize(16);
                    viewAllTV.setGravity(Gravity.RIGHT);

                    // The adapter keeps a reference to this list. It starts empty and is filled
                    // later, from the saved section or from the network response, before
                    // notifyDataSetChanged is called.
                    RealmList<Product> productRealmList = new RealmList<>();
                    productRealmList.addAll(productRealmList);
                    // This section's list is registered in sectionsProductsListLoaded before any
                    // data arrives. That way the cart and favorite updates in update reach the
                    // same list object that the row adapter shows.
                    final SectionsListResponseWithId listResponse = new SectionsListResponseWithId();
                    listResponse.setSectionId(topBrandsRequest.getSectionId());
                    listResponse.setList(productRealmList);
                    sectionsListResponseWithIdListLoaded.add(listResponse);
                    sectionsProductsListLoaded.setList(sectionsListResponseWithIdListLoaded);
                    final SearchResultAdapter searchResultAdapter = new SearchResultAdapter(getActivity(), productRealmList, true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                    searchResultAdapter.setHasStableIds(true);
                    rv.setAdapter(searchResultAdapter);
                    adaptersList.add(searchResultAdapter);
                    SectionsProductsList savedSections = RealmUitlity.getSavedSections();
                    // If the section is saved in Realm, rows are filled from the saved list with the
                    // matching section id and no request is made. A section with no saved match
                    // is fetched.
                    if (savedSections != null && savedSections.getList() != null && hasSavedSection(savedSections, topBrandsRequest.getSectionId())) {
                        // For a saved section, the title, the row and, when there are more than
                        // two products, "View All" are added inside the matching loop. For
                        // example, three saved products show "View All" and two do not.
                        Log.e("HomeLog", "sections there" + storeGetHomeResponse.getListSection().get(si).getSectionTypeId());

                        for (int secSize = 0; secSize < savedSections.getList().size(); secSize++) {
                            if (savedSections.getList().get(secSize).getSectionId() == topBrandsRequest.getSectionId()) {
                                productRealmList.clear();
                                productRealmList.addAll(savedSections.getList().get(secSize).getList());
                                sections_ll.addView(titleTv);
                                if (productRealmList.size() > 2) {
                                    sections_ll.addView(viewAllTV);
                                }
                                sections_ll.addView(rv);
                                searchResultAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        Log.e("HomeLog", "sections there not" + storeGetHomeResponse.getListSection().get(si).getSectionTypeId());
                        // A section that must be fetched gets all three views at once, with an
                        // empty row. When the response arrives, the callback removes the views or
                        // adjusts "View All".
                        sections_ll.addView(titleTv);
                        sections_ll.addView(viewAllTV);
                        sections_ll.addView(rv);
                        // On Android, Retrofit's enqueue delivers its callbacks on the main
                        // thread, so the views can be changed here directly.
                        apiInterface.getProductList(topBrandsRequest).enqueue(new Callback<ProductGetListResponse>() {
                            @Override
                            public void onResponse(Call<ProductGetListResponse> call, Response<ProductGetListResponse> response) {
                                // A null body or an empty product list removes this section's
                                // three views. Its entry in sectionsProductsListLoaded stays,
                                // holding an empty list.
                                productRealmList.clear();
                                if (response.body() != null)
                                    productRealmList.addAll(response.body().getListProduct());
                                searchResultAdapter.notifyDataSetChanged();
                                Log.e("HomeLog", "sections response");
                                if (productRealmList.size() == 0) {
                                    sections_ll.removeView(rv);
                                    sections_ll.removeView(titleTv);
                                    sections_ll.removeView(viewAllTV);
                                    Log.e("HomeLog", "sections response 0");
                                } else {
                                    // "View All" appears only for more than two products: three
                                    // shows it, two hides it.
                                    if (productRealmList.size() > 2) {
                                        viewAllTV.setVisibility(View.VISIBLE);
                                    } else {
                                        viewAllTV.setVisibility(View.GONE);
                                    }
                                    // Builds one tracking item per product, then logs them under
                                    // the section title. The in-deal flag is true whenever dealId
                                    // is not 0.
                                    List<Item> itemList = new ArrayList<>();
                                    for (int i = 0; i < productRealmList.size(); i++) {
                                        Product product = productRealmList.get(i);
                                        Bundle productBundle = new Bundle();
                                        productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                                        productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                                        productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                                        productBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                        productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                                        productBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                                        productBundle = new Bundle(productBundle);
                                        productBundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

                                        Item feartureItem = new Item();
                                        feartureItem.setItemID(product.getPid());
                                        feartureItem.setItemProductId(product.getProductId());
                                        feartureItem.setItemSKU(product.getSKU());
                                        feartureItem.setItemName(product.getProductName());
                                        feartureItem.setItemCategory(product.getCategory());
                                        feartureItem.setItemPrice(product.getPrice());
                                        feartureItem.setItemBrand(product.getBrand());
                                        feartureItem.setInventory(product.getInventory());
                                        feartureItem.setItemManufacturer(product.getManufacturer());
                                        feartureItem.setItemPopulaity(product.getPopularity());
                                        feartureItem.setItemUpc(product.getUpc());
                                        feartureItem.setItemSize(product.getSize());
                                        feartureItem.setItemOfferPrice(product.getOfferPrice());
                                        feartureItem.setItemIsTopPick(product.isTopPicks());
                                        if (product.getDealId() == 0)
                                            feartureItem.setItemInDeal(false);
                                        else
                                            feartureItem.setItemInDeal(true);
                                        feartureItem.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                                        feartureItem.setItemDealInventory(product.getDealInventory());
                                        feartureItem.setItemReviewAverage(product.getRating());
                                        feartureItem.setItemReviewsCount(product.getReviewCount());
                                        itemList.add(feartureItem);
                                    }
                                    logProductImpressionEvent(itemList, titleTv.getText().toString());
                                    // Adds this section to the sections collected in this call and
                                    // saves the whole collection. Any exception is logged, and the
                                    // row stays on screen.
                                    try {
                                        SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                                        sectionsListResponseWithId.setSectionId(topBrandsRequest.getSectionId());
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

                            // When the request fails, the title, the "View All" link and the empty
                            // row stay in place.
                            @Override
                            public void onFailure(Call<ProductGetListResponse> call, Throwable t) {

                            }
                        });
                    }
                } else if (storeGetHomeResponse.getListSection().get(si).getSectionTypeId() == 1) {
                    // Section type 1 is an image banner: a WebView inside a FrameLayout, both 280
                    // pixels tall.
                    FrameLayout frameLayout = new FrameLayout(getActivity());
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 280));
                    WebView webView = new WebView(getActivity());
                    webView.setLayoutParams(new FrameLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 280));
                    // The image URL is HTML-escaped before it goes into the img src attribute.
                    // String.valueOf turns a null image into the text "null".
                    String html = "<html><body><img src=\"" + TextUtils.htmlEncode(String.valueOf(storeGetHomeResponse.getListSection().get(si).getImage())) + "\" width=\"100%\" height=\"100%\"\"/></body></html>";
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(false);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    webView.loadData(html, "text/html", null);
                    sections_ll.addView(frameLayout);
                    frameLayout.addView(webView);
                    TextView banner_tv = new TextView(getActivity());
                    TextView clickTV = new TextView(getActivity());
                    // The banner caption is the section name padded with two spaces on each side,
                    // shown only when isTitleOnSection is true; otherwise the caption is empty.
                    if (storeGetHomeResponse.getListSection().get(si).isTitleOnSection()) {
                        banner_tv.setText("  " + storeGetHomeResponse.getListSection().get(si).getSectionName() + "  ");

                    } else {
                        banner_tv.setText("");
                    }
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 80);
                    titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.LayoutParams.MATCH_PARENT);
                    titleParams.setMargins(25, 180, 0, 0);
                    titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    banner_tv.setLayoutParams(titleParams);
                    banner_tv.setLayoutParams(titleParams);
                    clickTV.setVisibility(View.VISIBLE);
                    banner_tv.setTextSize(17);
                    banner_tv.setTextColor(getResources().getColor(R.color.white));
                    banner_tv.setBackground(getResources().getDrawable(R.drawable.white_bg));
                    banner_tv.setGravity(Gravity.CENTER);
                    frameLayout.addView(banner_tv);
                    // clickTV is added last with FrameLayout's default match-parent size, so this
                    // empty view lies on top of the banner and receives its taps.
                    frameLayout.addView(clickTV);
                    // Sends a section-ad tracking request with code "V" when the banner is built,
                    // and one with code "C" on each tap.
                    APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(), storeGetHomeResponse.getListSection().get(si).getSectionId(), "S", "V");
                    final int finalSi = si;
                    clickTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity()
                                    , storeGetHomeResponse.getListSection().get(finalSi).getSectionId(), "S", "C");
                            if (storeGetHomeResponse.getListSection().get(finalSi).getTargetTypeId() == 2) {
                                try {
                                    String url = storeGetHomeResponse.getListSection().get(finalSi).getTargetContent();

                                    if (!url.startsWith("http")) {
                                        url = "https://" + url;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("link", url);
                                    bundle.putString("name", storeGetHomeResponse.getListSection().get(finalSi).getSectionName());
                                    Utility.gotoActivity(getActivity(), AddInternalinkActivity.class, false, bundle);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (storeGetHomeResponse.getListSection().get(finalSi).getTargetTypeId() == 3) {

                                Intent intent = Utility.notifyIntent(getActivity(), "product"
                                        , storeGetHomeResponse.getListSection().get(finalSi).getTargetContent() + ""
                                        , storeGetHomeResponse.getListSection().get(finalSi).getListId(), "Section_Banners", false);
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }
                // SECTIONS_CALLED becomes true once the last section has been built, even though
                // fetches may still be running. onDestroy resets it.
                if ((si == storeGetHomeResponse.getListSection().size() - 1)) {
                    AppConstants.SECTIONS_CALLED = true;
                }
            }
            sections_ll.setVisibility(View.VISIBLE);
        } else
            sections_ll.setVisibility(View.GONE);
    }

    private Handler handler;
    private Runnable runnableHandler;
    int viewPageCount = 0;

    /**
     * Prepares a runnable that advances viewPageCount, shows that carousel page and reposts itself
     * after viewPagerScrollTime. With three promotions, successive runs set pages 1, 2, 3, 0, 1
     * and so on, because the count wraps to 0 only after it reaches the list size.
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
                handler.postDelayed(this, viewPagerScrollTime);
            }
        };
    }

    /**
     * Refreshes the featured row so that changes made on other screens show, and restarts the
     * carousel auto-scroll that onPause stopped. It also clears saved filters whenever a saved
     * store response exists.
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
        if (RealmUitlity.getSavedStoreHomeResponse() != null) {
            Utility.clearAllSavedFilters(getActivity());
        }
    }

    /**
     * Stops carousel auto-scroll while the fragment is not in the foreground. onResume starts it
     * again.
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
     * Removes any pending run of the carousel runnable so it does not keep posting while the
     * fragment is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (handler != null)
            handler.removeCallbacks(runnableHandler);
    }

    /**
     * Routes taps from the views that registered this fragment as their listener. Each "View more"
     * link clears SCAN_RESULTS and passes a TopStorePicks mode together with its header text.
     * "feature" and "staff" go to SearchResultActivity; "2", "3" and "1", the liquor, wine and
     * beer ids from setInit's comment, go to TopPicksActivity.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.info_iv:
                // The slide-down transition is set right after the activity starts, which is when
                // overridePendingTransition takes effect.
                Utility.gotoActivity(getActivity(), StoreDropDown.class, false, new Bundle());
                getActivity().overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;
            case R.id.switchstore_tv:
                Utility.gotoActivity(getActivity(), StoreSelectionActivity.class, false, new Bundle());
                break;
            case R.id.layout_viewpager:
                Utility.gotoActivity(getActivity(), RewardsActivity.class, false, new Bundle());
                break;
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

            // Hides the staff coach overlay. update shows it the first time the top-sellers header
            // appears.
            case R.id.rl_staff_coach:
                rl_staff_coach.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Compares promotionLists with assignedList index by index. A pair counts as different only
     * when both its promotion id and its URL (ignoring case) differ. Callers must first check that
     * the two sizes match, because assignedList is indexed by promotionLists positions.
     */
    private boolean comparePromotionsList() {
        boolean same = true;
        for (int i = 0; i < promotionLists.size(); i++) {
            if (!(promotionLists.get(i).getPromotionId() == assignedList.get(i).getPromotionId()) && !(promotionLists.get(i).getUrl().equalsIgnoreCase(assignedList.get(i).getUrl()))) {
                same = false;
            }
        }
        return same;
    }

    /**
     * Rebuilds the carousel from the saved promotions unless they match the list it was last built
     * from, in which case it only notifies the existing adapter. A rebuild clears the dots and
     * detaches the old adapter. An empty list gets the default background. Otherwise it creates an
     * EventsAdapter that loops when there are at least two promotions, plus one dot per promotion
     * with the first one active.
     */
    private void setViewPagerAdapter(boolean clearData) {
        promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
        if (promotionLists != null && assignedList != null && promotionLists.size() == assignedList.size() && comparePromotionsList()) {
            Log.e("HomeLog", "same List");
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            return;
        }
        Log.e("HomeLog", "diff List");
        promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
        // Copies the promotions element by element, in order, so the next call can compare against
        // exactly the list used for this build.
        assignedList = new RealmList<>();
        for (int i = 0; i < promotionLists.size(); i++) {
            PromotionList eventList1 = promotionLists.get(i);
            assignedList.add(eventList1);
        }
        Log.e("HomeLog", "eventsList:" + promotionLists.size());

        // Any exception while resetting the dots panel is ignored, and the rebuild carries on.
        try {
            sliderDotspanel.setVisibility(View.VISIBLE);
            sliderDotspanel.removeAllViews();
        } catch (Exception e) {

        }
        page = 0;
        viewPager.removeAllViews();
        viewPager.setAdapter(null);
        pagerAdapter = null;
        // With no promotions, no adapter is set and the pager only shows the event_default
        // drawable.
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
            // Looping is turned on and the dots shown only when there are at least two promotions.
            // A single promotion is static and has no dots.
            if (promotionLists.size() > 1) {
                pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(true);
                sliderDotspanel.setVisibility(View.VISIBLE);
            } else {
                pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(false);
                sliderDotspanel.setVisibility(View.GONE);
            }
            viewPager.setInterval(viewPagerScrollTime);
            // Start near the middle of the range so the infinite loop can scroll both ways
            viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % promotionLists.size());
            // Auto-scroll runs only when there are at least two promotions.
            if (promotionLists.size() > 1)
                viewPager.startAutoScroll();
            else
                viewPager.stopAutoScroll();
            // Cancels any pending handler run. handler is created at the start of setInit, before
            // this method is called.
            handler.removeCallbacks(runnableHandler);

            // One inactive dot per promotion with 8-pixel side margins. The drawables are loaded
            // through the application context from FacebookSdk.
            dotscount = promotionLists.size();
            Log.e("HomeLog", "dotsCpunt:" + dotscount);
            dots = new ImageView[dotscount];
            for (int i = 0; i < dotscount; i++) {
                dots[i] = new ImageView(getActivity());
                dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);
                sliderDotspanel.addView(dots[i], params);
            }
            // The list is non-empty on this branch, so dots[0] exists and starts as the active
            // dot.
            dots[0].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));

            // The adapter is attached after the dots exist, because the page listener added next
            // indexes into them.
            viewPager.setAdapter(pagerAdapter);

            // Maps a selected page to a dot while the dot count still matches the list. Positions
            // from 0 to size-1 map to themselves. Higher positions use remainder = (pos + 1) %
            // size, where 0 means the last dot and r means dot r-1, which equals pos % size. For
            // example, with three promotions, position 7 gives remainder 2 and dot 1, and position
            // 8 gives remainder 0 and dot 2.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int pagepostion) {
                    Log.e("HomeLog", "pagepos:" + pagepostion);
                    if (dots.length == promotionLists.size()) {
                        if (pagepostion > promotionLists.size() - 1) {
                            int remainder = (pagepostion + 1) % dotscount;
                            Log.e("HomeLog", "remainder:" + remainder);
                            if (remainder == 0) {
                                for (int i = 0; i < dotscount; i++) {
                                    dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                                }
                                dots[promotionLists.size() - 1].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                                // AppConstants.eventPosition records the promotion index that is
                                // showing. The carousel click handlers read it to decide what to
                                // open.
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
                            dots[pagepostion].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                            AppConstants.eventPosition = pagepostion;

                        }
                        // Also exposes the chosen index through the carousel's content
                        // description.
                        layoutViewpager.setContentDescription(" postion:" + AppConstants.eventPosition);
                    }

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {


                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });

        }
    }

    /**
     * Pager adapter that shows each promotion's image URL in a WebView with a loader image until
     * loading completes. It is an inner class, so it can call the fragment's startActivity and
     * getActivity. Taps act on the promotion at AppConstants.eventPosition, as set by the page
     * listener, rather than on the position passed to instantiateItem.
     */
    public class ViewPagerAdapterHome extends PagerAdapter {
        int pos = 0;
        private Context context;
        private RealmList<PromotionList> promotionList;
        private LayoutInflater layoutInflater;

        public ViewPagerAdapterHome(Context context, RealmList<PromotionList> promotionList) {
            this.context = context;
            this.promotionList = promotionList;
        }

        @Override
        public int getCount() {
            // One page per promotion, with no looping of positions.
            return promotionList.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            promotionList.get(position).getEvent();
            final View view = layoutInflater.inflate(R.layout.viewpager_row, null);
            final NonClickableWebview webView = view.findViewById(R.id.webView);
            final ImageView imageView_loader = view.findViewById(R.id.imageView_loader);
            // Glide plays the event_loader drawable in the loader image while the WebView loads.
            Glide.with(context).load(R.drawable.event_loader).into(imageView_loader);
            imageView_loader.setVisibility(View.VISIBLE);
            // The URL is HTML-escaped before going into the img src attribute; a null URL becomes
            // the text "null".
            String html = "<html><body><img src=\"" + TextUtils.htmlEncode(String.valueOf(promotionList.get(position).getUrl())) + "\" width=\"100%\" height=\"100%\"\"/></body></html>";
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.loadData(html, "text/html", null);
            // Progress 100 swaps the loader for the WebView. Any lower value shows the loader and
            // makes the WebView invisible, which keeps its layout space.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    Log.e("HomeLog", "per:" + newProgress);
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
                public void onClick(View v) {
                    if (promotionList.get(AppConstants.eventPosition).getPromotionType() != null) {
                        if (promotionList.get(AppConstants.eventPosition).getPromotionType().equalsIgnoreCase("weblink")) {
                            try {
                                String myUrl = promotionList.get(AppConstants.eventPosition).getTargetContent();
                                if (!myUrl.startsWith("http")) {
                                    myUrl = "https://" + myUrl;
                                }
                                Uri newsGuardUrl = Uri.parse(myUrl);
                                final Intent intent = new Intent(Intent.ACTION_VIEW, newsGuardUrl);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent intent = Utility.notifyIntent(getActivity().getApplicationContext(), promotionList.get(AppConstants.eventPosition).getPromotionType(), promotionList.get(AppConstants.eventPosition).getTargetContent() + "", promotionList.get(AppConstants.eventPosition).getListId(), AppConstants.A_APP_BANERS, false);
                            startActivity(intent);
                        }
                    } else {
                        Bundle args = new Bundle();
                        args.putInt("EventId", promotionList.get(AppConstants.eventPosition).getEvent().getEventId());
                        Utility.gotoActivity(context, EventDetails.class, false, args);
                    }
                }
            });
            ((ViewPager) container).addView(view, 0);
            return view;
        }

        /**
         * Removes the page view that instantiateItem added to the pager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * instantiateItem returns the page view itself, so identity is enough to match a page to
         * its view.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Sets product type 2 on the shared model and sends the search. Staff-pick answers are handled
     * by the StaffPicksObserver branch of update, which addObservers has already registered.
     */
    public void makeStaffPicksCall(Context context, ProductSearchModel productSearchModel) {
        productSearchModel.setProductType(2);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }

    /**
     * Last featured-products response. The cart, favorite and rating branches of update edit
     * products in it, and it stays null until the first featured response arrives.
     */
    ProductGetListResponse productGetListResponse;

    /**
     * Sets product type 1 on the same model instance and registers for FeatureProductObserver only
     * here. The matching branch of update unregisters after the first answer, so later feature
     * responses are ignored.
     */
    public void makeFeatureProductsCall(Context context, ProductSearchModel productSearchModel) {
        productSearchModel.setProductType(1);
        if (productSearchModel.getPageNumber() == 1 && featureProducts.size() > 0) {

        }
        FeatureProductObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }

    /**
     * Builds the category id list from the three availability flags in ascending order. For
     * example, beer and wine only gives "1,3", and all three give "1,2,3". When no category is
     * available, no id is set. The request asks for page 1 with page size 0.
     */
    public void makeTopPicksCall(Context context) {
        TopPicksRequest topPicksRequest = new TopPicksRequest();
        Log.e("HomeLog", "apicall:" + beerAvail + liquirAvail + wineAvail);
        if (beerAvail && liquirAvail && wineAvail) {
            topPicksRequest.setCategoryId("1,2,3");
        } else if ((beerAvail && liquirAvail && !wineAvail)) {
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
        TopPicksObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeTopPicksList(context, topPicksRequest);
    }

    //Top Liquor/Wine/Beer
    RealmList<Product> staffList = new RealmList<>();
    /**
     * These top lists and staffList are shared by reference with their row adapters and refilled
     * in place. After the cart and favorite branches edit them, they are cached again through
     * setSavedStaffTopList.
     */
    RealmList<Product> topLiquorList = new RealmList<>();
    RealmList<Product> topWineList = new RealmList<>();
    RealmList<Product> topBeerList = new RealmList<>();

    /**
     * Registers for cart, favorite, rating, refresh, staff-pick and top-pick events.
     * FeatureProductObserver is added separately in makeFeatureProductsCall. deleteObservers
     * removes all of these and the feature one in onDestroy.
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
     * Makes the refresh branch run setInit(true) at most once per fragment instance, even if the
     * event arrives again before the unregistration takes effect.
     */
    boolean homeObserverCalled = false;

    /**
     * Single callback for every registered observable. The work is posted to the UI thread because
     * it changes views, and each branch tests the observable's type and casts arg to the response
     * type that branch expects. getActivity() must be non-null when a notification arrives.
     */
    @Override
    public void update(Observable o, Object arg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // On a cart add or remove, sets inCart to 1 or 0 on the matching product in each
                // list: the featured response (also in Realm, together with the cart count), staff
                // picks, each top list and each section. It then notifies the adapters and caches
                // the staff and top lists. Each list stops at its first matching product.
                if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
                    CartResponse cartResponse = (CartResponse) arg;
                    if (cartResponse.getpID() != null) {
                        if (productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                            for (int pos = 0; pos < productGetListResponse.getListProduct().size(); pos++) {
                                if (cartResponse.getpID().equals(productGetListResponse.getListProduct().get(pos).getPid())) {
                                    if (o instanceof CartAddObserver) {
                                        productGetListResponse.getListProduct().get(pos).setInCart(1);
                                        RealmUitlity.updateCartValueInProducts(productGetListResponse.getListProduct().get(pos).getPid(), 1);
                                    } else if (o instanceof CartRemoveObserver) {
                                        productGetListResponse.getListProduct().get(pos).setInCart(0);
                                        RealmUitlity.updateCartValueInProducts(productGetListResponse.getListProduct().get(pos).getPid(), 0);
                                    }
                                    // featuredAdapter must exist here; it does whenever
                                    // productGetListResponse holds products, since the featured
                                    // branch creates the adapter when that response arrives.
                                    featuredAdapter.notifyDataSetChanged();
                                    // Stores the new cart count in Realm and shows it through the
                                    // host activity, which must be a HomeActivity for the cast
                                    // that follows.
                                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                    ((HomeActivity) getActivity()).setCartCount(cartResponse.getCartItemCount());
                                    break;
                                }
                            }
                        }
                    }

                    // This return leaves the whole run(), so a cart event with a null product id
                    // stops after the featured check.
                    if (cartResponse.getpID() == null)
                        return;
                    for (int i = 0; i < staffList.size(); i++) {
                        if (cartResponse.getpID().equals(staffList.get(i).getPid())) {
                            if (o instanceof CartAddObserver) {
                                staffList.get(i).setInCart(1);
                            } else if (o instanceof CartRemoveObserver) {
                                staffList.get(i).setInCart(0);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < topLiquorList.size(); i++) {
                        if (cartResponse.getpID().equals(topLiquorList.get(i).getPid())) {
                            if (o instanceof CartAddObserver) {
                                topLiquorList.get(i).setInCart(1);
                            } else if (o instanceof CartRemoveObserver) {
                                topLiquorList.get(i).setInCart(0);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < topWineList.size(); i++) {
                        if (cartResponse.getpID().equals(topWineList.get(i).getPid())) {
                            if (o instanceof CartAddObserver) {
                                topWineList.get(i).setInCart(1);
                            } else if (o instanceof CartRemoveObserver) {
                                topWineList.get(i).setInCart(0);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < topBeerList.size(); i++) {
                        if (cartResponse.getpID().equals(topBeerList.get(i).getPid())) {
                            if (o instanceof CartAddObserver) {
                                topBeerList.get(i).setInCart(1);
                            } else if (o instanceof CartRemoveObserver) {
                                topBeerList.get(i).setInCart(0);
                            }
                            break;
                        }
                    }
                    if (staffPickAdapter != null)
                        staffPickAdapter.notifyDataSetChanged();
                    if (topLiquorAdapter != null)
                        topLiquorAdapter.notifyDataSetChanged();
                    if (topWineAdapter != null)
                        topWineAdapter.notifyDataSetChanged();
                    if (topBeerAdapter != null)
                        topBeerAdapter.notifyDataSetChanged();

                    // break leaves only the inner loop, so a product that appears in several
                    // sections is updated in each of them. The edited lists are then saved back
                    // through RealmUitlity.
                    if (sectionsProductsListLoaded.getList() != null && sectionsProductsListLoaded.getList().size() > 0) {
                        for (int s = 0; s < sectionsProductsListLoaded.getList().size(); s++) {
                            for (int p = 0; p < sectionsProductsListLoaded.getList().get(s).getList().size(); p++) {
                                if (cartResponse.getpID().equals(sectionsProductsListLoaded.getList().get(s).getList().get(p).getPid())) {
                                    if (o instanceof CartAddObserver) {
                                        sectionsProductsListLoaded.getList().get(s).getList().get(p).setInCart(1);
                                        Log.e("HomeLog", "sections cart added");
                                    } else if (o instanceof CartRemoveObserver) {
                                        sectionsProductsListLoaded.getList().get(s).getList().get(p).setInCart(0);
                                        Log.e("HomeLog", "sections cart removed");
                                    }
                                    break;
                                }
                            }
                        }
                        for (int pos = 0; pos < adaptersList.size(); pos++) {
                            adaptersList.get(pos).notifyDataSetChanged();
                        }
                        RealmUitlity.saveSections(sectionsProductsListLoaded);
                    }
                    // Caches the edited staff and top lists, passing null in place of the featured
                    // list.
                    TopPicksListResponse topPicksListResponse = new TopPicksListResponse();
                    topPicksListResponse.setTopBeerListProduct(topBeerList);
                    topPicksListResponse.setTopWineListProduct(topWineList);
                    topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                    APICallSingleton.setSavedStaffTopList(null, staffList, topPicksListResponse);
                }
                // Same pattern as the cart branch, using the favorite status: the featured
                // response, then staff picks, each top list and each section, followed by adapter
                // refreshes and a cache of the staff and top lists. The featured loop is protected
                // only by the null check in its own condition.
                if (o instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) arg;
                    for (int pos = 0; productGetListResponse != null && pos < productGetListResponse.getListProduct().size(); pos++) {
                        if (favoriteProductUpdateResponse.getpId().equals(productGetListResponse.getListProduct().get(pos).getPid())) {
                            productGetListResponse.getListProduct().get(pos).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                            featuredAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    for (int i = 0; i < staffList.size(); i++) {
                        if (favoriteProductUpdateResponse.getpId().equals(staffList.get(i).getPid())) {
                            staffList.get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                            break;
                        }
                    }
                    for (int i = 0; i < topLiquorList.size(); i++) {
                        if (favoriteProductUpdateResponse.getpId().equals(topLiquorList.get(i).getPid())) {
                            topLiquorList.get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                            break;
                        }
                    }
                    for (int i = 0; i < topWineList.size(); i++) {
                        if (favoriteProductUpdateResponse.getpId().equals(topWineList.get(i).getPid())) {
                            topWineList.get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                            break;
                        }
                    }
                    for (int i = 0; i < topBeerList.size(); i++) {
                        if (favoriteProductUpdateResponse.getpId().equals(topBeerList.get(i).getPid())) {
                            topBeerList.get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                            break;
                        }
                    }

                    if (sectionsProductsListLoaded.getList() != null && sectionsProductsListLoaded.getList().size() > 0) {
                        for (int s = 0; s < sectionsProductsListLoaded.getList().size(); s++) {
                            for (int p = 0; p < sectionsProductsListLoaded.getList().get(s).getList().size(); p++) {
                                if (favoriteProductUpdateResponse.getpId().equals(sectionsProductsListLoaded.getList().get(s).getList().get(p).getPid())) {
                                    sectionsProductsListLoaded.getList().get(s).getList().get(p).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                                    Log.e("HomeLog", "sections fav " + favoriteProductUpdateResponse.getFavoriteStatus());
                                    break;
                                }
                            }
                        }
                        for (int pos = 0; pos < adaptersList.size(); pos++) {
                            adaptersList.get(pos).notifyDataSetChanged();
                        }
                        RealmUitlity.saveSections(sectionsProductsListLoaded);
                    }if (staffPickAdapter!=null)
                        staffPickAdapter.notifyDataSetChanged();
                    if (topLiquorAdapter!=null)
                        topLiquorAdapter.notifyDataSetChanged();
                    if (topWineAdapter!=null)
                        topWineAdapter.notifyDataSetChanged();
                    if (topBeerAdapter!=null)
                        topBeerAdapter.notifyDataSetChanged();
                    TopPicksListResponse topPicksListResponse = new TopPicksListResponse();
                    topPicksListResponse.setTopBeerListProduct(topBeerList);
                    topPicksListResponse.setTopWineListProduct(topWineList);
                    topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                    APICallSingleton.setSavedStaffTopList(null, staffList, topPicksListResponse);
                }
                // Updates the review count and average only on the matching product of the
                // featured response, writes the average to Realm and refreshes the featured row.
                // The staff, top and section rows are not changed.
                if (o instanceof RatingGivenObserver) {
                    ProductRatingResponse productRatingResponse = (ProductRatingResponse) arg;
                    if (productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                        for (int pos = 0; pos < productGetListResponse.getListProduct().size(); pos++) {
                            if (productRatingResponse.getpId().equals(productGetListResponse.getListProduct().get(pos).getPid())) {
                                productGetListResponse.getListProduct().get(pos).setReviewCount(productRatingResponse.getReviewTotalCount());
                                productGetListResponse.getListProduct().get(pos).setRating(productRatingResponse.getRatingAverage());
                                RealmUitlity.updateRatingsValueInProducts(productGetListResponse.getListProduct().get(pos).getPid(), productRatingResponse.getRatingAverage());
                                featuredAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                // Caches the featured products, copies them into featureProducts, sorts them and
                // creates or refreshes the adapter. It then logs impressions and a Firebase
                // view_item_list event, shows the block only if products came, hides the shimmer
                // and progress dialog, and stops listening for feature events.
                if (o instanceof FeatureProductObserver) {
                    productGetListResponse = (ProductGetListResponse) arg;
                    APICallSingleton.setSavedStaffTopList(productGetListResponse.getListProduct(), null, null);

                    featureProducts.clear();
                    featureProducts.addAll(APICallSingleton.getSavedStaffTopList().getFeaturedList());
                    Collections.sort(featureProducts, new Comparator<Product>() {
                        @Override
                        public int compare(Product lhs, Product rhs) {
                            // Sorts by sortNumber in ascending order. For example, numbers 3 and 1
                            // give 3 - 1 = 2, which is positive, so the product with 1 comes
                            // first.
                            return lhs.getSortNumber() - rhs.getSortNumber();
                        }
                    });
                    if (featuredAdapter == null) {
                        featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                        featuredRecyclerView.setAdapter(featuredAdapter);
                    } else {
                        featuredAdapter.notifyDataSetChanged();
                    }
                    // One Firebase bundle per product, with index starting at 1 and an empty
                    // variant. The array is sent as the items of the view_item_list event.
                    Parcelable[] featuredPro = new Parcelable[featureProducts.size()];
                    List<Item> itemList = new ArrayList<>();
                    for (int i = 0; i < featureProducts.size(); i++) {
                        Product product = featureProducts.get(i);
                        Bundle productBundle = new Bundle();
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                        productBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                        productBundle = new Bundle(productBundle);
                        productBundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                        featuredPro[i] = productBundle;

                        Item feartureItem = new Item();
                        feartureItem.setItemID(product.getPid());
                        feartureItem.setItemProductId(product.getProductId());
                        feartureItem.setItemSKU(product.getSKU());
                        feartureItem.setItemName(product.getProductName());
                        feartureItem.setItemCategory(product.getCategory());
                        feartureItem.setItemPrice(product.getPrice());
                        feartureItem.setItemBrand(product.getBrand());
                        feartureItem.setInventory(product.getInventory());
                        feartureItem.setItemManufacturer(product.getManufacturer());
                        feartureItem.setItemPopulaity(product.getPopularity());
                        feartureItem.setItemUpc(product.getUpc());
                        feartureItem.setItemSize(product.getSize());
                        feartureItem.setItemOfferPrice(product.getOfferPrice());
                        feartureItem.setItemIsTopPick(product.isTopPicks());
                        if (product.getDealId() == 0)
                            feartureItem.setItemInDeal(false);
                        else
                            feartureItem.setItemInDeal(true);
                        feartureItem.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                        feartureItem.setItemDealInventory(product.getDealInventory());
                        feartureItem.setItemReviewAverage(product.getRating());
                        feartureItem.setItemReviewsCount(product.getReviewCount());
                        itemList.add(feartureItem);
                    }
                    logProductImpressionEvent(itemList, txt_feature_name.getText().toString());
                    Bundle productBundle = new Bundle();
                    productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                    productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Feature Products");
                    productBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, featuredPro);
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, productBundle);
                    // An empty result hides the featured block and its header. Otherwise the block
                    // shows with the title from the response.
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
                    Utility.showORHideDialog(false, "");
                    // Unregisters inside the handler, so only the first featured response after
                    // makeFeatureProductsCall updates the row.
                    FeatureProductObserver.getSharedInstance().deleteObserver(FragmentHome.this);

                }
                // Rebuilds the screen from the newly saved store response, once. clearData is
                // true, so the featured row keeps its adapter.
                if (o instanceof HomeFragmentRefreshObserver && !homeObserverCalled) {
                    setInit(true);
                    HomeFragmentRefreshObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                    Log.e("observer", "HomeFragmentRefreshObserver:");
                    homeObserverCalled = true;
                }
                // With products, shows the staff row under the response's title, sorted by
                // sortNumber, and logs impressions; an empty or missing list hides the block. Any
                // non-null response is cached. This handler stays registered, so later staff
                // responses refresh the row as well.
                if (o instanceof StaffPicksObserver) {
                    ProductGetListResponse productGetListResponse = (ProductGetListResponse) arg;
                    if (productGetListResponse != null && productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                        txt_staff_name.setText(productGetListResponse.getStaffPicksTitle());
                        txt_staff_view_more.setContentDescription("View all " + productGetListResponse.getStaffPicksTitle() + " products");
                        Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product lhs, Product rhs) {
                                return lhs.getSortNumber() - rhs.getSortNumber();
                            }
                        });

                        staffList.clear();
                        staffList.addAll(productGetListResponse.getListProduct());
                        // The first response creates the adapter over staffList and makes the
                        // block visible. Later responses only notify the existing adapter, because
                        // it already holds staffList.
                        if (staffPickAdapter != null) {
                            staffPickAdapter.notifyDataSetChanged();
                        } else {
                            staff_picks_ll.setVisibility(View.VISIBLE);
                            staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true, false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
                            staffPickAdapter.setHasStableIds(true);
                            stafRecyclerView.setAdapter(staffPickAdapter);
                        }
                        Parcelable[] featuredPro = new Parcelable[staffList.size()];
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i < staffList.size(); i++) {
                            Product product = staffList.get(i);
                            Bundle productBundle = new Bundle();
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            productBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                            productBundle = new Bundle(productBundle);
                            productBundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            featuredPro[i] = productBundle;

                            Item feartureItem = new Item();
                            feartureItem.setItemID(product.getPid());
                            feartureItem.setItemProductId(product.getProductId());
                            feartureItem.setItemSKU(product.getSKU());
                            feartureItem.setItemName(product.getProductName());
                            feartureItem.setItemCategory(product.getCategory());
                            feartureItem.setItemPrice(product.getPrice());
                            feartureItem.setItemBrand(product.getBrand());
                            feartureItem.setInventory(product.getInventory());
                            feartureItem.setItemUpc(product.getUpc());
                            feartureItem.setItemManufacturer(product.getManufacturer());
                            feartureItem.setItemPopulaity(product.getPopularity());
                            feartureItem.setItemSize(product.getSize());
                            feartureItem.setItemOfferPrice(product.getOfferPrice());
                            feartureItem.setItemIsTopPick(product.isTopPicks());
                            if (product.getDealId() == 0)
                                feartureItem.setItemInDeal(false);
                            else
                                feartureItem.setItemInDeal(true);
                            feartureItem.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            feartureItem.setItemDealInventory(product.getDealInventory());
                            feartureItem.setItemReviewAverage(product.getRating());
                            feartureItem.setItemReviewsCount(product.getReviewCount());
                            itemList.add(feartureItem);
                        }
                        logProductImpressionEvent(itemList, txt_staff_name.getText().toString());
                        Bundle productBundle = new Bundle();
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Staff Picks");
                        productBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, featuredPro);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, productBundle);
                        shimmerStaff.setVisibility(View.GONE);
                        shimmerStaff.stopShimmerAnimation();
                        stafRecyclerView.setVisibility(View.VISIBLE);
                    }else {
                        staff_picks_ll.setVisibility(View.GONE);
                    }
                    // The response list is cached even when it is empty, so a later setInit sees
                    // no staff picks and hides the block.
                    if (productGetListResponse != null)
                        APICallSingleton.setSavedStaffTopList(null, productGetListResponse.getListProduct(), null);
                }

                // Caches the whole response first, then fills each category the store offers from
                // the cache, sorted by sortNumber, with its title and analytics. A category the
                // store lacks, or one that came back empty, hides its block. The handler
                // unregisters at the end, so only the first top-picks response is used.
                if (o instanceof TopPicksObserver) {
                    TopPicksListResponse topPicksListResponse = (TopPicksListResponse) arg;
                    top_liquor_ll.setVisibility(View.VISIBLE);

                    // Makes later setInit calls hide empty top rows instead of showing their
                    // shimmer.
                    topPicksResponseCame = true;
                    APICallSingleton.setSavedStaffTopList(null, null, topPicksListResponse);
                    if (liquirAvail && topPicksListResponse.getTopLiquorListProduct() != null && topPicksListResponse.getTopLiquorListProduct().size() > 0) {
                        topLiquorList.clear();
                        // The row list is refilled from the cache written just above, not directly
                        // from the response, so both hold the same products.
                        topLiquorList.addAll(APICallSingleton.getSavedStaffTopList().getTopLiquorList());
                        if (!TextUtils.isEmpty(topPicksListResponse.getLiquorTitle()))
                            txt_liquor_name.setText(topPicksListResponse.getLiquorTitle());
                        Collections.sort(topLiquorList, new Comparator<Product>() {
                            @Override
                            public int compare(Product lhs, Product rhs) {
                                return lhs.getSortNumber() - rhs.getSortNumber();
                            }
                        });
                        topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                        if (topLiquorAdapter == null) {
                            topLiquorAdapter = new SearchResultAdapter(getActivity(), topLiquorList, true, false, false, "", 0, false, AppConstants.A_TOP_LIQUOR);
                            topLiquorAdapter.setHasStableIds(true);
                            liquorRecyclerView.setAdapter(topLiquorAdapter);
                        } else {
                            topLiquorAdapter.notifyDataSetChanged();
                        }
                        Parcelable[] topliuor = new Parcelable[topLiquorList.size()];
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i < topLiquorList.size(); i++) {
                            Product product = topLiquorList.get(i);
                            Bundle productBundle = new Bundle();
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            productBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                            productBundle = new Bundle(productBundle);
                            productBundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            topliuor[i] = productBundle;

                            Item feartureItem = new Item();
                            feartureItem.setItemID(product.getPid());
                            feartureItem.setItemProductId(product.getProductId());
                            feartureItem.setItemSKU(product.getSKU());
                            feartureItem.setItemName(product.getProductName());
                            feartureItem.setItemCategory(product.getCategory());
                            feartureItem.setItemPrice(product.getPrice());
                            feartureItem.setItemBrand(product.getBrand());
                            feartureItem.setInventory(product.getInventory());
                            feartureItem.setItemUpc(product.getUpc());
                            feartureItem.setItemManufacturer(product.getManufacturer());
                            feartureItem.setItemPopulaity(product.getPopularity());
                            feartureItem.setItemSize(product.getSize());
                            feartureItem.setItemOfferPrice(product.getOfferPrice());
                            feartureItem.setItemIsTopPick(product.isTopPicks());
                            if (product.getDealId() == 0)
                                feartureItem.setItemInDeal(false);
                            else
                                feartureItem.setItemInDeal(true);
                            feartureItem.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            feartureItem.setItemDealInventory(product.getDealInventory());
                            feartureItem.setItemReviewAverage(product.getRating());
                            feartureItem.setItemReviewsCount(product.getReviewCount());
                            itemList.add(feartureItem);
                        }
                        logProductImpressionEvent(itemList, txt_liquor_name.getText().toString());
                        Bundle productBundle = new Bundle();
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Liquors");
                        productBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, topliuor);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, productBundle);
                        shimmerLiquor.setVisibility(View.GONE);
                        shimmerLiquor.stopShimmerAnimation();
                        liquorRecyclerView.setVisibility(View.VISIBLE);
                    }else {
                        top_liquor_ll.setVisibility(View.GONE);
                    }
                    // Wine block, with the same steps as the liquor block above.
                    if (wineAvail && topPicksListResponse.getTopWineListProduct() != null && topPicksListResponse.getTopWineListProduct().size() > 0) {
                        top_wine_ll.setVisibility(View.VISIBLE);
                        topWineList.clear();
                        topWineList.addAll(APICallSingleton.getSavedStaffTopList().getTopWineList());
                        if (!TextUtils.isEmpty(topPicksListResponse.getWineTitle()))
                            txt_wine_name.setText(topPicksListResponse.getWineTitle());
                        Collections.sort(topWineList, new Comparator<Product>() {
                            @Override
                            public int compare(Product lhs, Product rhs) {
                                return lhs.getSortNumber() - rhs.getSortNumber();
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
                        Parcelable[] topWine = new Parcelable[topWineList.size()];
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i < topWineList.size(); i++) {
                            Product product = topWineList.get(i);
                            Bundle productBundle = new Bundle();
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            productBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                            productBundle = new Bundle(productBundle);
                            productBundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            topWine[i] = productBundle;

                            Item feartureItem = new Item();
                            feartureItem.setItemID(product.getPid());
                            feartureItem.setItemProductId(product.getProductId());
                            feartureItem.setItemSKU(product.getSKU());
                            feartureItem.setItemName(product.getProductName());
                            feartureItem.setItemCategory(product.getCategory());
                            feartureItem.setItemPrice(product.getPrice());
                            feartureItem.setItemBrand(product.getBrand());
                            feartureItem.setInventory(product.getInventory());
                            feartureItem.setItemUpc(product.getUpc());
                            feartureItem.setItemManufacturer(product.getManufacturer());
                            feartureItem.setItemPopulaity(product.getPopularity());
                            feartureItem.setItemSize(product.getSize());
                            feartureItem.setItemOfferPrice(product.getOfferPrice());
                            feartureItem.setItemIsTopPick(product.isTopPicks());
                            if (product.getDealId() == 0)
                                feartureItem.setItemInDeal(false);
                            else
                                feartureItem.setItemInDeal(true);
                            feartureItem.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            feartureItem.setItemDealInventory(product.getDealInventory());
                            feartureItem.setItemReviewAverage(product.getRating());
                            feartureItem.setItemReviewsCount(product.getReviewCount());
                            itemList.add(feartureItem);
                        }
                        logProductImpressionEvent(itemList, txt_wine_name.getText().toString());
                        Bundle productBundle = new Bundle();
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Wines");
                        productBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, topWine);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, productBundle);
                        shimmerWine.setVisibility(View.GONE);
                        shimmerWine.stopShimmerAnimation();
                        wineRecyclerView.setVisibility(View.VISIBLE);
                    }else {
                        top_wine_ll.setVisibility(View.GONE);
                    }
                    // Beer block, with the same steps as the liquor block above.
                    if (beerAvail && topPicksListResponse.getTopBeerListProduct() != null && topPicksListResponse.getTopBeerListProduct().size() > 0) {
                        top_beer_ll.setVisibility(View.VISIBLE);
                        topBeerList.clear();
                        topBeerList.addAll(APICallSingleton.getSavedStaffTopList().getTopBeerList());
                        Collections.sort(topPicksListResponse.getTopBeerListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product lhs, Product rhs) {
                                return lhs.getSortNumber() - rhs.getSortNumber();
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
                        Parcelable[] topbeers = new Parcelable[topBeerList.size()];
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i < topBeerList.size(); i++) {
                            Product product = topBeerList.get(i);
                            Bundle productBundle = new Bundle();
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            productBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            productBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                            productBundle = new Bundle(productBundle);
                            productBundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            topbeers[i] = productBundle;

                            Item feartureItem = new Item();
                            feartureItem.setItemID(product.getPid());
                            feartureItem.setItemProductId(product.getProductId());
                            feartureItem.setItemSKU(product.getSKU());
                            feartureItem.setItemName(product.getProductName());
                            feartureItem.setItemCategory(product.getCategory());
                            feartureItem.setItemPrice(product.getPrice());
                            feartureItem.setItemBrand(product.getBrand());
                            feartureItem.setInventory(product.getInventory());
                            feartureItem.setItemUpc(product.getUpc());
                            feartureItem.setItemManufacturer(product.getManufacturer());
                            feartureItem.setItemPopulaity(product.getPopularity());
                            feartureItem.setItemSize(product.getSize());
                            feartureItem.setItemOfferPrice(product.getOfferPrice());
                            feartureItem.setItemIsTopPick(product.isTopPicks());
                            if (product.getDealId() == 0)
                                feartureItem.setItemInDeal(false);
                            else
                                feartureItem.setItemInDeal(true);
                            feartureItem.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            feartureItem.setItemDealInventory(product.getDealInventory());
                            feartureItem.setItemReviewAverage(product.getRating());
                            feartureItem.setItemReviewsCount(product.getReviewCount());
                            itemList.add(feartureItem);
                        }
                        logProductImpressionEvent(itemList, txt_beer_name.getText().toString());
                        Bundle productBundle = new Bundle();
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Beer");
                        productBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, topbeers);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, productBundle);
                        shimmerBeer.setVisibility(View.GONE);
                        shimmerBeer.stopShimmerAnimation();
                        beerdRecyclerView.setVisibility(View.VISIBLE);
                    }else {
                        top_beer_ll.setVisibility(View.GONE);
                    }
                    // Same header rule as in setInit: it is hidden only when all four blocks are
                    // gone.
                    if (staff_picks_ll.getVisibility()==View.GONE &&
                            top_liquor_ll.getVisibility()==View.GONE &&
                            top_wine_ll.getVisibility()==View.GONE &&
                            top_beer_ll.getVisibility()==View.GONE){
                        tv_top_sellers.setVisibility(View.GONE);
                    }else {
                        tv_top_sellers.setVisibility(View.VISIBLE);
                        // The coach overlay appears at most once per install, because the seen
                        // flag is stored in shared preferences as soon as the overlay is shown. A
                        // tap on it reaches onClick, which hides it.
                        if (!SharedPrefencesSingleton.getInstance(FacebookSdk.getApplicationContext()).isStaffCoachSeen()) {
                            rl_staff_coach.setVisibility(View.VISIBLE);
                            rl_staff_coach.setOnClickListener(FragmentHome.this);
                            SharedPrefencesSingleton.getInstance(getActivity()).setStaffCoachSeen();
                        }
                    }
                    TopPicksObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                }
            }
        });
    }

    /**
     * Linear search of the saved sections for this section id. The caller has already checked that
     * the list is not null.
     */
    private boolean hasSavedSection(SectionsProductsList savedSections, Integer sectionId) {
        for (int j = 0; j < savedSections.getList().size(); j++) {
            if (savedSections.getList().get(j).getSectionId() == sectionId)
                return true;
        }
        return false;
    }

    /**
     * Sends a "LOAD"/"ProductImpression" tracking event for the Home page. The section is the row
     * title and the content is the given items.
     */
    private void logProductImpressionEvent(List<Item> items, String list) {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(getActivity());
        request.setPageName("Home");
        request.setSection(list);
        request.setEventType("LOAD");
        request.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(items);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(request);
    }

    /**
     * Page transformer that fades, shrinks and slides pages at or to the right of the current
     * position. Pages at negative positions are left unchanged.
     */
    public class CardTransformer implements ViewPager.PageTransformer {

        /**
         * Holds 1 minus the constructor argument, so passing 0.75 stores 0.25.
         */
        private final float scalingStart;

        public CardTransformer(float scalingStart) {
            this.scalingStart = 1.0f - scalingStart;
        }

        /**
         * Position i sets alpha to 1 - i, scale to 1 - scalingStart * i, and shifts the page left
         * by i times its width. For example, with the stored 0.25 and i = 0.5, alpha is 0.5, scale
         * is 1 - 0.125 = 0.875, and the translation is 0.5w - w, or half a width to the left.
         */
        @Override
        public void transformPage(final View view, final float i) {
            if (i >= 0) {
                final float w = view.getWidth();
                final float alpha = 1 - i;
                final float sc = 1 - scalingStart * i;
                view.setAlpha(alpha);
                view.setScaleX(sc);
                view.setScaleY(sc);
                view.setTranslationX(alpha * w - w);
            }
        }
    }
}
