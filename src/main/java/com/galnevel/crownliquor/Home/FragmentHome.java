/*
 * Builds a store's home screen from the store-home response cached in Realm. The screen holds the
 * store name and address, a promotions carousel with dot indicators, and horizontal rows of
 * featured, staff-pick and top liquor, wine and beer products. It also shows a category strip and
 * server-defined sections, each either a product row or an image banner. onCreateView registers
 * the fragment with shared Observables, calls setInit to bind views and show cached lists, sends
 * the first product requests once per process, builds the sections and logs a promotion view.
 * Results and cart, favorite, rating and refresh events arrive through update, which runs on the
 * UI thread, refills lists in place, notifies adapters and writes the lists back to the shared
 * cache.
 */
package com.galnevel.crownliquor.Home;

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
import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.APIManager.RetrofitConfig.APIClient;
import com.galnevel.crownliquor.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.crownliquor.AdsPromotions.AddInternalinkActivity;
import com.galnevel.crownliquor.Events.EventDetails;
import com.galnevel.crownliquor.Models.ProductSearchModel;
import com.galnevel.crownliquor.Observers.CartAddObserver;
import com.galnevel.crownliquor.Observers.CartRemoveObserver;
import com.galnevel.crownliquor.Observers.FavoriteProductUpdateObserver;
import com.galnevel.crownliquor.Observers.FeatureProductObserver;
import com.galnevel.crownliquor.Observers.RatingGivenObserver;
import com.galnevel.crownliquor.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.crownliquor.Observers.StaffPicksObserver;
import com.galnevel.crownliquor.Observers.TopPicksObserver;
import com.galnevel.crownliquor.Pojo.Request.Login.LoginRequest;
import com.galnevel.crownliquor.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.SectionsListResponseWithId;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.crownliquor.Rewards.RewardsActivity;
import com.galnevel.crownliquor.Search.SearchResultActivity;
import com.galnevel.crownliquor.Search.SearchResultAdapter;
import com.galnevel.crownliquor.Search.TopPicksActivity;
import com.galnevel.crownliquor.StoreSelection.StoreSelectionActivity;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.NonClickableWebview;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.SpanningLinearLayoutManager;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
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
 * Handles clicks for its own header and "view more" views and observes several shared
 * java.util.Observables. The product rows share mutable RealmList fields with their adapters, so
 * lists are cleared and refilled in place and the adapters are only notified, never handed a new
 * list.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, Observer {
    @BindView(R.id.shimmer_view_stff)
    ShimmerFrameLayout shimmerStaff;
    @BindView(R.id.shimmer_view_feature)
    ShimmerFrameLayout shimmerFeature;
    @BindView(R.id.shimmer_view_liquor)
    ShimmerFrameLayout shimmerLiquor;
    @BindView(R.id.shimmer_view_wine)
    ShimmerFrameLayout shimmerWine;
    @BindView(R.id.shimmer_view_beer)
    ShimmerFrameLayout shimmerBeer;
    View fragmentHomeView;
    int page = 0;
    @BindView(R.id.sliderDotspanel)
    LinearLayout sliderDotspanel;
    @BindView(R.id.info_iv)
    ImageView info_iv;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.switchstore_tv)
    TextView switchstore_tv;
    @BindView(R.id.switchstore_layout)
    LinearLayout switchstore_layout;
    @BindView(R.id.layout_viewpager)
    RelativeLayout layoutViewpager;
    @BindView(R.id.scroll_View)
    ScrollView scroll_View;
    @BindView(R.id.selected_storename_tv)
    TextView selected_storename_tv;
    @BindView(R.id.store_address_tv)
    TextView store_address_tv;
    @BindView(R.id.business_details_pager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.sections_ll)
    LinearLayout sections_ll;
    @BindView(R.id.staff_picks_ll)
    LinearLayout staff_picks_ll;
    @BindView(R.id.top_liquor_ll)
    LinearLayout top_liquor_ll;
    @BindView(R.id.top_wine_ll)
    LinearLayout top_wine_ll;
    @BindView(R.id.top_beer_ll)
    LinearLayout top_beer_ll;
    @BindView(R.id.rl_staff_coach)
    RelativeLayout rl_staff_coach;
    /**
     * Becomes true once a top-picks response has been handled; setInit then hides empty top rows
     * instead of showing a shimmer placeholder for them.
     */
    private boolean topPicksResponseCame;
    @BindView(R.id.tv_staff_coach)
    TextView tv_staff_coach;
    @BindView(R.id.tv_top_sellers)
    TextView tv_top_sellers;
    @BindView(R.id.stafRecyclerView)
    RecyclerView stafRecyclerView;
    @BindView(R.id.liquorRecyclerView)
    RecyclerView liquorRecyclerView;
    @BindView(R.id.wineRecyclerView)
    RecyclerView wineRecyclerView;
    @BindView(R.id.beerdRecyclerView)
    RecyclerView beerdRecyclerView;

    private RealmList<RealmList<Product>> listsAddedtoRv = new RealmList<>();
    /**
     * Holds one adapter per product section built in loadSections, kept so cart and favorite
     * events can notify every section row at once.
     */
    private List<SearchResultAdapter> adaptersList = new ArrayList<>();
    /**
     * Mirrors every product section loaded on screen. Each entry wraps the same list instance that
     * the section's adapter shows, so update can patch products here, refresh the adapters and
     * save the whole set with saveSections.
     */
    SectionsProductsList sectionsProductsListLoaded = new SectionsProductsList();
    RealmList<SectionsListResponseWithId> sectionsListResponseWithIdListLoaded = new RealmList<>();
    @BindView(R.id.feature_ll)
    LinearLayout feature_ll;
    @BindView(R.id.featuredRecyclerView)
    RecyclerView featuredRecyclerView;
    @BindView(R.id.homeCategoriesRecycler)
    RecyclerView homeCategoriesRecyclerView;
    RecyclerView.Adapter homeCategoryAdapter;
    @BindView(R.id.txt_feature_name)
    TextView txt_feature_name;
    @BindView(R.id.txt_liquor_name)
    TextView txt_liquor_name;
    @BindView(R.id.txt_beer_name)
    TextView txt_beer_name;
    @BindView(R.id.txt_wine_name)
    TextView txt_wine_name;
    @BindView(R.id.txt_staff_name)
    TextView txt_staff_name;
    @BindView(R.id.txt_feature_view_more)
    TextView txt_feature_view_more;
    @BindView(R.id.txt_staff_view_more)
    TextView txt_staff_view_more;
    @BindView(R.id.txt_liquor_view_more)
    TextView txt_liquor_view_more;
    @BindView(R.id.txt_beer_view_more)
    TextView txt_beer_view_more;
    @BindView(R.id.txt_wine_view_more)
    TextView txt_wine_view_more;
    ProductSearchModel productSearchModel;
    EventsAdapter pagerAdapter;
    LinearLayoutManager layoutManager;
    ProductGetListResponse productGetListResponse;
    /**
     * The row adapters stay null until their row first has products; update checks most of them
     * for null before notifying.
     */
    SearchResultAdapter featuredAdapter, staffPickAdapter, topWineAdapter, topBeerAdapter, topLiquorAdapter;
    StoreGetHomeResponse storeGetHomeResponse;
    List<ListAppMenu> listAppMenus;
    /**
     * Holds one indicator image per promotion and is rebuilt with the carousel; dotscount holds
     * the same length.
     */
    private ImageView[] dots;
    private int dotscount;
    private Handler handler;
    private Runnable runnableHandler;
    /**
     * Milliseconds between carousel pages, used both as the pager's auto-scroll interval and as
     * the repost delay of runnableHandler.
     */
    private long viewPagerScrollTime = 4000;
    private boolean setBackroundViewPager = false;
    /**
     * Starts empty, may be replaced in setInit by the cached featured list (which may be null),
     * and is cleared and refilled in place when a feature response arrives.
     */
    RealmList<Product> featureProducts = new RealmList<>();
    /**
     * Set after the first HomeFragmentRefreshObserver event, so a refresh runs setInit(true) at
     * most once per fragment instance.
     */
    boolean homeObserverCalled = false, dataLoaded;
    /**
     * promotionLists is read from the cached response. assignedList is a copy of the list the
     * carousel was last built from, and setViewPagerAdapter compares the two to decide whether the
     * pager must be rebuilt.
     */
    RealmList<PromotionList> promotionLists;
    RealmList<PromotionList> assignedList;
    private FirebaseAnalytics mFirebaseAnalytics;
    RealmList<Product> staffList = new RealmList<>();
    RealmList<Product> topLiquorList = new RealmList<>();
    RealmList<Product> topWineList = new RealmList<>();
    RealmList<Product> topBeerList = new RealmList<>();
    /**
     * Records whether the store's filters include category id 2, 3 or 1 respectively. They decide
     * which top rows can appear and which category ids go into the top-picks request.
     */
    boolean liquirAvail, wineAvail, beerAvail;


    public static FragmentHome newInstance() {
        return new FragmentHome();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    /**
     * The order here matters. setInit binds the views, reads the cached response and sets the
     * category flags and productSearchModel that the request calls below use. Inside it,
     * setViewPagerAdapter assigns promotionLists, which logEventsAnalytics reads at the end.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        fragmentHomeView = inflater.inflate(R.layout.fragment_home, container, false);
        addObservers();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        setInit(false);

        // The process-wide flag sends the staff, feature and top-picks requests only for the first
        // home view in the process; later instances rely on the lists cached in APICallSingleton.
        // setInit runs before the flag is set, so on that first pass it shows shimmers rather than
        // hiding the empty rows.
        if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
            makeStaffPicksCall(getActivity(), productSearchModel);
            makeFeatureProductsCall(getActivity(), productSearchModel);
            makeTopPicksCall(getActivity());
            AppConstants.FIRST_HOME_SCREEN_API_CALLED = true;

        }

        // Layout heights are raw pixels. These 110-pixel headers match the 110-pixel section
        // headers built in loadSections, but their physical size varies with screen density.
        txt_staff_name.getLayoutParams().height = (110);
        txt_staff_name.requestLayout();

        tv_top_sellers.getLayoutParams().height = (110);
        tv_top_sellers.requestLayout();

        txt_feature_name.getLayoutParams().height = (110);
        txt_feature_name.requestLayout();

        loadSections();

        logEventsAnalytics();

        return fragmentHomeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches from the shared observers so later events do not touch the views of a destroyed
        // fragment, including TopPicksObserver and FeatureProductObserver while a response is pending.
        deleteObservers();
        // Removing the adapters lets the featured list and the carousel release their adapters and
        // item views along with the fragment.
        featuredRecyclerView.setAdapter(null);
        viewPager.setAdapter(null);
        // Cleared so that this flag, which loadSections sets after its last section, reads false
        // again once this screen is gone.
        AppConstants.SECTIONS_CALLED = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Sends one tracking event (page "Home", type "View", name "Promotion") that lists every
     * carousel promotion with its id, title, target content, target type and promotion type. It
     * needs promotionLists to be assigned already, which setViewPagerAdapter does during setInit.
     */
    private void logEventsAnalytics() {

        SingleItemTrackRequest singlePromoTrackRequest = Utility.preSingleItemRequest(getActivity());

        singlePromoTrackRequest.setPageName("Home");
        singlePromoTrackRequest.setControllerName("");
        singlePromoTrackRequest.setEventType("View");
        singlePromoTrackRequest.setEventName("Promotion");

        List<Item> items = new ArrayList<>();

        // Builds one Item per promotion in carousel order, so an empty promotion list sends an
        // event with no items.
        for (int count = 0; count < promotionLists.size(); count++) {

            Item item = new Item();
            item.setItemID(promotionLists.get(count).getPromotionId());
            item.setItemName(promotionLists.get(count).getTitle());
            item.setItemTargetContent(promotionLists.get(count).getTargetContent());
            item.setItemTargetType(promotionLists.get(count).getTargetContentType());
            item.setItemPromotionType(promotionLists.get(count).getPromotionType());
            items.add(item);

        }

        Content content = new Content();
        content.setItems(items);
        singlePromoTrackRequest.setContent(content);
        singlePromoTrackRequest.setAppVersion(AppConstants.versionName);

        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singlePromoTrackRequest);

    }

    /**
     * Fills the screen from the cached store response and rebuilds the carousel, the category
     * strip, the fonts and the request model. It also resets the category flags from the current
     * store's filters. homerefresh is false from onCreateView and true from the refresh branch of
     * update; when true, the featured row and its layout manager are left as they are.
     */
    private void setInit(boolean homerefresh) {
        // A Handler created without a looper binds to the calling thread's looper, and this method
        // runs on the UI thread, so posted work lands there.
        handler = new Handler();
        // Everything below dereferences this response, so a store response must already be saved
        // in Realm before this view is created.
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        // On a refresh, binding runs again and binds the same fields to the same inflated view.
        ButterKnife.bind(this, fragmentHomeView);

        selected_storename_tv.setText(storeGetHomeResponse.getStoreName());
        // Appends each non-empty optional part with ", ". Example: address1 "A1", empty address2,
        // city "C", empty state and country, and zip "Z" give "A1, C, Z".
        String address = storeGetHomeResponse.getAddress1();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getAddress2())) {
            address = address + ", " + storeGetHomeResponse.getAddress2();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCity())) {
            address = address + ", " + storeGetHomeResponse.getCity();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getState())) {
            address = address + ", " + storeGetHomeResponse.getState();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCountry())) {
            address = address + ", " + storeGetHomeResponse.getCountry();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getZip())) {
            address = address + ", " + storeGetHomeResponse.getZip();
        }
        store_address_tv.setText(address);
        // listAppMenus keeps its earlier value when the response has no app menu. The loop that
        // follows is skipped while it has never been set.
        if (storeGetHomeResponse.getAppMenu() != null) {
            listAppMenus = storeGetHomeResponse.getAppMenu().getListAppMenu();
        }
        // Makes the switch-store link visible when any menu item's target equals "switchstore",
        // ignoring case. This code only ever makes it visible and never hides it.
        for (int i = 0; listAppMenus != null && i < listAppMenus.size(); i++) {
            if (listAppMenus.get(i).getMenuItemTarget().equalsIgnoreCase("switchstore")) {
                switchstore_tv.setVisibility(View.VISIBLE);
            }
        }
        switchstore_tv.setOnClickListener(this);
        info_iv.setOnClickListener(this);
        setViewPagerAdapter(homerefresh);

        new GsonBuilder().create();

        txt_feature_view_more.setOnClickListener(this);
        txt_staff_view_more.setOnClickListener(this);
        txt_liquor_view_more.setOnClickListener(this);
        txt_wine_view_more.setOnClickListener(this);
        txt_beer_view_more.setOnClickListener(this);
        // Color.parseColor throws IllegalArgumentException for a malformed theme color. The catch
        // then leaves the default colors, and any styling calls after the one that failed are
        // skipped.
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


        // Shared request model for the staff and feature calls: keyword from the shared scan
        // result, no category, page 1 and page size 0. Each call sets its own product type on this
        // model before sending.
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


        // Reset before the scan, so a refresh for a store with fewer categories drops the ones it
        // lacks.
        liquirAvail = false;
        wineAvail = false;
        beerAvail = false;

        // Example: filters with category ids 1 and 3 leave beerAvail and wineAvail true and
        // liquirAvail false, so only the beer and wine rows can appear.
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

        Log.e("appdebug", "forloop:" + beerAvail + "" + liquirAvail + "" + wineAvail);

        // Without cached lists, none of the staff and top rows are touched here; they keep their
        // layout state until responses arrive.
        if (APICallSingleton.getSavedStaffTopList() != null) {
            featureProducts = APICallSingleton.getSavedStaffTopList().getFeaturedList();
            if (APICallSingleton.getSavedStaffTopList().getStaffList() != null && APICallSingleton.getSavedStaffTopList().getStaffList().size() > 0) {
                staffList = APICallSingleton.getSavedStaffTopList().getStaffList();
                staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true, false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
                staffPickAdapter.setHasStableIds(true);
                stafRecyclerView.setAdapter(staffPickAdapter);
                stafRecyclerView.setVisibility(View.VISIBLE);
                shimmerStaff.setVisibility(View.GONE);

            } else {
                // An empty staff list shows a shimmer only before the first requests have been
                // sent. After that, an empty list means there is nothing to show, so the whole
                // section is hidden.
                if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                    stafRecyclerView.setVisibility(View.GONE);
                    shimmerStaff.startShimmerAnimation();
                    shimmerStaff.setVisibility(View.VISIBLE);
                } else {
                    staff_picks_ll.setVisibility(View.GONE);
                }
            }
            // Every top row follows the same rule. It is hidden when the store lacks the category,
            // and shown with the cached list and title when it has products. Otherwise it shows a
            // shimmer while the first top-picks response is still expected, and is hidden after
            // that.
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
                    // Both conditions must hold for the shimmer: top picks not yet received and
                    // the first requests not yet sent. Either one alone hides the row.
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
            // The shared "top sellers" header is hidden only when all four rows below it are gone.
            if (staff_picks_ll.getVisibility() == View.GONE && top_liquor_ll.getVisibility() == View.GONE && top_wine_ll.getVisibility() == View.GONE && top_beer_ll.getVisibility() == View.GONE) {
                tv_top_sellers.setVisibility(View.GONE);
            } else {
                tv_top_sellers.setVisibility(View.VISIBLE);
            }
        }

        // The featured row is set up only on the first pass. On a refresh it keeps its adapter,
        // and the feature branch of update refills it.
        if (!homerefresh) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            featuredRecyclerView.setLayoutManager(layoutManager);


            // A cached featured list with products fills the row at once and stops its shimmer; an
            // empty or missing list follows the same first-request rule as the staff row.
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
        HomeCategoryAdapter.OnCategoryClickListener categoryClickListener = new HomeCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClickListener(int position) {
            }
        };

        // The category strip is rebuilt from the store filters on every call, refreshes included.
        homeCategoryAdapter = new HomeCategoryAdapter(getActivity(), categoryClickListener, storeGetHomeResponse.getStoreFilters());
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

        // The home title is shown first. A feature response with products later replaces it with
        // its own feature title.
        txt_feature_name.setText(storeGetHomeResponse.getHomeTitle());
        txt_feature_name.setTypeface(txt_feature_name.getTypeface(), Typeface.BOLD);
        setHandlerRunnable();
    }

    /**
     * Builds each server-defined section into sections_ll in list order. A product section gets a
     * header, a "View All" link and a horizontal product row, filled from the Realm section cache
     * or from a product-list request. A banner section gets its image in a WebView with a
     * clickable overlay. SECTIONS_CALLED is set when the loop reaches the last section.
     */
    private void loadSections() {

        // This method makes the container visible after building, so a visible container means
        // this view already holds the rows. Adding them again would duplicate them.
        if (sections_ll.getVisibility() == View.VISIBLE) {
            return;
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Collects only the sections fetched by this call. After each successful response, the
        // accumulated list is handed to saveSections. Sections served from the cache are not added
        // to it.
        SectionsProductsList sectionsProductsList = new SectionsProductsList();
        RealmList<SectionsListResponseWithId> sectionsListResponseWithIdList = new RealmList<>();

        if (storeGetHomeResponse.getListSection().size() != 0) {
            sections_ll.setVisibility(View.VISIBLE);

            for (int i = 0; i < storeGetHomeResponse.getListSection().size(); i++) {
                Log.e("appdebug", "sort:" + storeGetHomeResponse.getListSection().get(i).getSortNumber());

                // Section types 2 and 3 are both built as product rows and type 1 as an image
                // banner. Any other type adds nothing but still counts toward the last-index check
                // below.
                if (storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 2 || storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 3) {

                    // The request carries the session, store and user ids from shared preferences
                    // and the device ids. It also sets page 1 with size 0 and product type 5, plus
                    // the list, section type and section id that select which products the section
                    // shows.
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.setAppId(AppConstants.APP_ID);

                    loginRequest.setSessionId(SharedPrefencesSingleton.getInstance(getActivity()).getSessionId());
                    loginRequest.setStoreId(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId());
                    loginRequest.setUserId(SharedPrefencesSingleton.getInstance(getActivity()).getUserId());
                    loginRequest.setDeviceType("A");
                    loginRequest.setDeviceToken(Settings.Secure.getString(getActivity().getContentResolver(),
                            Settings.Secure.ANDROID_ID));
                    loginRequest.setDeviceId(SharedPrefencesSingleton.getInstance(getActivity()).getDeviceToken());
                    loginRequest.setPageSize(0);
                    loginRequest.setPageNumber(1);
                    loginRequest.setProductType(5);
                    loginRequest.setListId(storeGetHomeResponse.getListSection().get(i).getListId());
                    loginRequest.setSectionTypeId(storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                    loginRequest.setSectionId(storeGetHomeResponse.getListSection().get(i).getSectionId());
                    LinearLayoutManager layoutManager;
                    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    RecyclerView rv = new RecyclerView(getActivity());

                    // Sizes are raw pixels: a 530-pixel product row under a 110-pixel header,
                    // whatever the screen density.
                    rv.setLayoutParams(new RecyclerView.LayoutParams(LinearLayoutManager.LayoutParams.MATCH_PARENT, 530));// (height is in pixels)
                    if (rv.getLayoutManager() == null) {
                        rv.setLayoutManager(layoutManager);
                    }


                    TextView tv = new TextView(getActivity());
                    tv.setText(storeGetHomeResponse.getListSection().get(i).getSectionName());
                    tv.setLayoutParams(new FrameLayout.LayoutParams(LinearLayoutManager.LayoutParams.MATCH_PARENT, 110));// (height is in pixels)
                    tv.setAllCaps(true);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv.setTextSize(18);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
                    // The "View All" link is right-aligned in the theme color with a 10-pixel top
                    // margin, and opens the section's full list on the search screen.
                    TextView tv_view_all = new TextView(getActivity());
                    tv_view_all.setText("View All");
                    Utility.setFont(getContext(), tv_view_all, null, AppConstants.AppFont_Semi_Bold);
                    Utility.setFont(getContext(), tv, null, AppConstants.AppFont_Semi_Bold);
                    tv_view_all.setTextColor(Color.parseColor(AppConstants.themeColor));

                    // The click listener needs an effectively final copy of the loop index so it
                    // can read this section's list id when tapped.
                    int finalI = i;
                    tv_view_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle data = new Bundle();
                            data.putString("TopStorePicks", "section");
                            data.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                            data.putInt("list_id", storeGetHomeResponse.getListSection().get(finalI).getListId());
                            AppConstants.SCAN_RESULTS = "";
                            Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, data);
                        }
                    });
                    layoutParams.setMargins(0, 10, 0, 0);
                    tv_view_all.setLayoutParams(layoutParams);
                    tv_view_all.setTextSize(16);
                    tv_view_all.setGravity(Gravity.RIGHT);

                    // This is the adapter's backing list. It is filled later in place (clear, then
                    // addAll), so the adapter and the wrapper below keep seeing the same instance.
                    RealmList<Product> realmList = new RealmList<>();
                    realmList.addAll(realmList);
                    SectionsListResponseWithId listResponseWithId = new SectionsListResponseWithId();
                    listResponseWithId.setSectionId(loginRequest.getSectionId());
                    listResponseWithId.setList(realmList);

                    // The wrapper shares realmList, so the products loaded into the row later are
                    // the ones that update patches on cart and favorite events.
                    sectionsListResponseWithIdListLoaded.add(listResponseWithId);
                    sectionsProductsListLoaded.setList(sectionsListResponseWithIdListLoaded);
                    SearchResultAdapter sectionsAdapter = new SearchResultAdapter(getActivity(), realmList, true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                    sectionsAdapter.setHasStableIds(true);

                    rv.setAdapter(sectionsAdapter);
                    adaptersList.add(sectionsAdapter);
                    // The saved sections are read again from Realm for each product section.
                    SectionsProductsList sectionsProductsList1 = RealmUitlity.getSavedSections();
                    // A section whose id is found in the saved sections is added from the cache.
                    // A product section that is missing from the cache is fetched.
                    if (sectionsProductsList1 != null && sectionsProductsList1.getList() != null && hasSavedSection(sectionsProductsList1, loginRequest.getSectionId())) {
                        Log.e("appdebug", "sections there" + storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                        for (int j = 0; j < sectionsProductsList1.getList().size(); j++) {
                            if (sectionsProductsList1.getList().get(j).getSectionId() == loginRequest.getSectionId()) {
                                realmList.clear();
                                realmList.addAll(sectionsProductsList1.getList().get(j).getList());
                                sections_ll.addView(tv);
                                // Example: a cached section with 3 products gets the "View All"
                                // link, while one with 2 does not.
                                if (realmList.size() > 2)
                                    sections_ll.addView(tv_view_all);
                                sections_ll.addView(rv);
                                sectionsAdapter.notifyDataSetChanged();

                            }
                        }
                    } else {
                        Log.e("appdebug", "sections there not" + storeGetHomeResponse.getListSection().get(i).getSectionTypeId());

                        // On a cache miss, the header, link and empty row are added at once so the
                        // section keeps its place in the order. The response later fills them or
                        // removes them.
                        sections_ll.addView(tv);
                        sections_ll.addView(tv_view_all);
                        sections_ll.addView(rv);
                        apiInterface.getProductList(loginRequest).enqueue(new Callback<ProductGetListResponse>() {
                            @Override
                            public void onResponse(Call<ProductGetListResponse> call, Response<ProductGetListResponse> response) {

                                // A response without a body returns here, leaving the header, link
                                // and empty row on screen.
                                if (response.body() == null) return;
                                realmList.clear();
                                realmList.addAll(response.body().getListProduct());
                                sectionsAdapter.notifyDataSetChanged();
                                Log.e("appdebug", "sections response");
                                // An empty product list removes all three views of the section, so
                                // the section disappears.
                                if (realmList.size() == 0) {

                                    sections_ll.removeView(rv);
                                    sections_ll.removeView(tv);
                                    sections_ll.removeView(tv_view_all);
                                    Log.e("appdebug", "sections response 0");

                                } else {
                                    // Shows the link only when the row has more than two products;
                                    // for example, 3 products show it and 2 hide it.
                                    if (realmList.size() > 2) {
                                        tv_view_all.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_view_all.setVisibility(View.GONE);
                                    }
                                    // Builds one tracking Item per product, logged below as
                                    // impressions under the section's title.
                                    List<Item> items = new ArrayList<>();
                                    for (int i = 0; i < realmList.size(); i++) {
                                        Product recentViewList1 = realmList.get(i);
                                        Bundle param = new Bundle();
                                        param.putString(FirebaseAnalytics.Param.ITEM_ID, recentViewList1.getSKU());
                                        param.putString(FirebaseAnalytics.Param.ITEM_NAME, recentViewList1.getProductName());
                                        param.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, recentViewList1.getCategory());
                                        param.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                        param.putString(FirebaseAnalytics.Param.ITEM_BRAND, recentViewList1.getBrand());
                                        param.putDouble(FirebaseAnalytics.Param.PRICE, recentViewList1.getPrice());
                                        Bundle bundle = new Bundle(param);
                                        bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);


                                        Item item = new Item();
                                        item.setItemID(recentViewList1.getPid());
                                        item.setItemProductId(recentViewList1.getProductId());
                                        item.setItemSKU(recentViewList1.getSKU());
                                        item.setItemName(recentViewList1.getProductName());
                                        item.setItemCategory(recentViewList1.getCategory());
                                        item.setItemPrice(recentViewList1.getPrice());
                                        item.setItemBrand(recentViewList1.getBrand());
                                        item.setInventory(recentViewList1.getInventory());
                                        item.setItemManufacturer(recentViewList1.getManufacturer());
                                        item.setItemPopulaity(recentViewList1.getPopularity());
                                        item.setItemUpc(recentViewList1.getUpc());
                                        item.setItemSize(recentViewList1.getSize());
                                        item.setItemOfferPrice(recentViewList1.getOfferPrice());
                                        item.setItemIsTopPick(recentViewList1.isTopPicks());
                                        // Any nonzero deal id marks the product as in a deal.
                                        if (recentViewList1.getDealId()==0) {
                                            item.setItemInDeal(false);
                                        } else {
                                            item.setItemInDeal(true);
                                        }
                                        item.setItemIsBottleLimit(recentViewList1.isBottleLimitAtRetail());
                                        item.setItemDealInventory(recentViewList1.getDealInventory());
                                        item.setItemReviewAverage(recentViewList1.getRating());
                                        item.setItemReviewsCount(recentViewList1.getReviewCount());
                                        items.add(item);
                                    }
                                    logProductImpressionEvent(items, tv.getText().toString());
                                    // Saving is wrapped so that a Realm failure is only logged and
                                    // does not affect the rows already shown.
                                    try {
                                        SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                                        sectionsListResponseWithId.setSectionId(loginRequest.getSectionId());
                                        sectionsListResponseWithId.setList(response.body().getListProduct());
                                        sectionsListResponseWithIdList.add(sectionsListResponseWithId);
                                        sectionsProductsList.setList(sectionsListResponseWithIdList);
                                        Log.e("appdebug", "sections response added");
                                        RealmUitlity.saveSections(sectionsProductsList);
                                    } catch (Exception ex) {
                                        Log.e("appdebug", "ece:" + ex.toString());
                                    }
                                }
                            }

                            // A failed request changes nothing; the header, link and empty row
                            // stay as added.
                            @Override
                            public void onFailure(Call<ProductGetListResponse> call, Throwable t) {

                            }
                        });
                    }
                } else if (storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 1) {
                    // For a banner, the section image is put in an HTML img tag stretched to fill
                    // a 280-pixel frame and rendered in a transparent WebView.
                    FrameLayout frameLayout = new FrameLayout(getActivity());
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(LinearLayoutManager.LayoutParams.MATCH_PARENT, 280));// (height is in pixels)
                    WebView mWebview = new WebView(getActivity());
                    mWebview.setLayoutParams(new FrameLayout.LayoutParams(LinearLayoutManager.LayoutParams.MATCH_PARENT, 280));// (height is in pixels)
                    mWebview.getSettings().setLoadWithOverviewMode(true);
                    mWebview.getSettings().setUseWideViewPort(false);
                    mWebview.getSettings().setJavaScriptEnabled(true);
                    mWebview.setBackgroundColor(Color.TRANSPARENT);
                    String displayedHtml = "<html><body><img src=\"" + storeGetHomeResponse.getListSection().get(i).getImage() + "\" width=\"100%\" height=\"100%\"\"/></body></html>";
                    mWebview.loadData(displayedHtml, "text/html", null);
                    sections_ll.addView(frameLayout);
                    frameLayout.addView(mWebview);
                    TextView textView = new TextView(getActivity());
                    TextView textViewAction = new TextView(getActivity());
                    // The label gets two spaces on each side when the section asks for a title;
                    // otherwise it stays empty.
                    if (storeGetHomeResponse.getListSection().get(i).isTitleOnSection())
                        textView.setText("  " + storeGetHomeResponse.getListSection().get(i).getSectionName() + "  ");
                    else
                        textView.setText("");
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 80);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    params.setMargins(25, 180, 0, 0);
                    RelativeLayout.LayoutParams actionparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    textView.setLayoutParams(params);
                    textView.setLayoutParams(params);
                    textViewAction.setVisibility(View.VISIBLE);
                    textView.setTextSize(17);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setBackground(getResources().getDrawable(R.drawable.white_bg));
                    textView.setGravity(Gravity.CENTER);
                    frameLayout.addView(textView);
                    // textViewAction is added last without layout params, so FrameLayout gives it
                    // match-parent size on top of the WebView and label. It therefore catches taps
                    // anywhere on the banner.
                    frameLayout.addView(textViewAction);
                    // One tracking call for the section goes out when the banner is built, and
                    // another with a different code when it is tapped.
                    APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(), storeGetHomeResponse.getListSection().get(i).getSectionId(), "S", "V");

                    int finalI1 = i;
                    textViewAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(), storeGetHomeResponse.getListSection().get(finalI1).getSectionId(), "S", "C");
                            if (storeGetHomeResponse.getListSection().get(finalI1).getTargetTypeId() == 2) {
                                try {
                                    String url = storeGetHomeResponse.getListSection().get(finalI1).getTargetContent();
                                    if (!url.startsWith("http"))
                                        url = "https://" + url;
                                    Bundle data = new Bundle();
                                    data.putString("link", url);
                                    data.putString("name", storeGetHomeResponse.getListSection().get(finalI1).getSectionName());
                                    Utility.gotoActivity(getActivity(), AddInternalinkActivity.class, false, data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (storeGetHomeResponse.getListSection().get(finalI1).getTargetTypeId() == 3) {
                                Intent intent = Utility.notifyIntent(getActivity(), "product", storeGetHomeResponse.getListSection().get(finalI1).getTargetContent() + "", storeGetHomeResponse.getListSection().get(finalI1).getListId(), "Section_Banners", false);
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }
                // Set once the loop reaches the last section, whatever that section's type is.
                if (i == storeGetHomeResponse.getListSection().size() - 1) {
                    AppConstants.SECTIONS_CALLED = true;
                }
            }
            // Shown once the loop ends, even if every section was of an unhandled type and nothing
            // was added.
            sections_ll.setVisibility(View.VISIBLE);

        } else {
            sections_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares the carousel runnable. Each run adds one to viewPageCount, resets it to 0 once it
     * has reached promotionLists.size(), shows that page and reposts itself after
     * viewPagerScrollTime. onStop and each carousel rebuild cancel it.
     */
    private void setHandlerRunnable() {
        handler = new Handler();
        runnableHandler = new Runnable() {
            @Override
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
     * Page index driven by runnableHandler, kept separate from the pager's own auto-scroll
     * position.
     */
    int viewPageCount = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the featured row so that flags changed while the screen was hidden are shown.
        if (featuredAdapter != null) {
            featuredAdapter.notifyDataSetChanged();
        }
        if (viewPager != null) {
            // Auto-scroll resumes here after onPause stopped it.
            viewPager.startAutoScroll();
        }
        // Saved search filters are cleared each time the home screen resumes, provided a store
        // response is cached.
        if (RealmUitlity.getSavedStoreHomeResponse() != null) {
            Utility.clearAllSavedFilters(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll stops while the fragment is paused.
        if (viewPager != null) {
            Log.e("appdebug", "onPause fragment:");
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
        // Cancels any pending runs of the carousel runnable on the current handler.
        if (handler != null)
            handler.removeCallbacks(runnableHandler);
    }


    /**
     * Routes taps by view id. The top rows pass their category id as "TopStorePicks" (2 liquor, 3
     * wine, 1 beer, the same ids setInit reads from the filters). The feature and staff rows pass
     * "feature" and "staff" to the search screen, and every row passes its current title.
     */
    @Override
    public void onClick(View v) {
        Bundle data;
        switch (v.getId()) {
            case R.id.info_iv:
                // Opens the store dropdown with a slide-down animation while the current screen
                // stays in place.
                Utility.gotoActivity(getActivity(), StoreDropDown.class, false, new Bundle());
                getActivity().overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;

            case R.id.switchstore_tv:
                Utility.gotoActivity(getActivity(), StoreSelectionActivity.class, false, new Bundle());
                break;

            case R.id.txt_feature_view_more:
                data = new Bundle();
                data.putString("TopStorePicks", "feature");
                data.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                // Empties the shared scan keyword that setInit also copies into
                // productSearchModel, so a scanned keyword is not carried into the next screen.
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, data);
                break;

            case R.id.txt_liquor_view_more:
                data = new Bundle();
                data.putString("TopStorePicks", "2");
                data.putString("FeatureStaffTitle", txt_liquor_name.getText().toString());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, data);
                break;

            case R.id.txt_staff_view_more:
                data = new Bundle();
                data.putString("TopStorePicks", "staff");
                AppConstants.SCAN_RESULTS = "";
                data.putString("FeatureStaffTitle", txt_staff_name.getText().toString());
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, data);
                break;

            case R.id.txt_wine_view_more:
                data = new Bundle();
                data.putString("TopStorePicks", "3");
                AppConstants.SCAN_RESULTS = "";
                data.putString("FeatureStaffTitle", txt_wine_name.getText().toString());
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, data);
                break;

            case R.id.txt_beer_view_more:
                data = new Bundle();
                data.putString("TopStorePicks", "1");
                AppConstants.SCAN_RESULTS = "";
                data.putString("FeatureStaffTitle", txt_beer_name.getText().toString());
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, data);
                break;

            // Dismisses the coach overlay. update registers this fragment as the overlay's
            // listener only when it shows the overlay.
            case R.id.rl_staff_coach:
                rl_staff_coach.setVisibility(View.GONE);
                break;
            case R.id.layout_viewpager:
                Utility.gotoActivity(getActivity(), RewardsActivity.class, false, new Bundle());
                break;
        }
    }

    /**
     * Walks both lists by index and reports a difference only when, at some index, both the
     * promotion id and the URL (ignoring case) differ. The caller checks that the sizes are equal
     * first, so every index is in range for both lists.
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
     * Rebuilds the promotion carousel unless the cached promotions match the ones it was last
     * built from; in that case the existing adapter is only notified. homeRefresh is not read
     * here.
     */
    private void setViewPagerAdapter(boolean homeRefresh) {

        promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
        // promotionLists is re-read first, so the comparison uses the current cached response. On
        // the first call assignedList is null, so the carousel is rebuilt.
        if (promotionLists != null && assignedList != null && promotionLists.size() == assignedList.size() && comparePromotionsList()) {

            Log.e("appdebug", "same List");

            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }


        } else {
            Log.e("appdebug", "diff List");
            promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();

            // Snapshot of the promotions this build uses, kept for the next comparison.
            assignedList = new RealmList<>();

            for (int count = 0; count < promotionLists.size(); count++) {
                PromotionList events = promotionLists.get(count);
                assignedList.add(events);
            }

            Log.e("appdebug", "eventsList:" + promotionLists.size());

            try {
                sliderDotspanel.setVisibility(View.VISIBLE);
                sliderDotspanel.removeAllViews();
            } catch (Exception e) {
            }

            // The old pages, adapter and page position are dropped before the new ones are made.
            page = 0;
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            pagerAdapter = null;

            // With no promotions, the pager only shows a default background and gets no adapter or
            // dots.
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

                // More than one promotion loops infinitely and shows the dots. A single promotion
                // does not loop and hides them; auto-scroll below follows the same split.
                if (promotionLists.size() > 1) {
                    pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(true);
                    sliderDotspanel.setVisibility(View.VISIBLE);
                } else {

                    pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(false);
                    sliderDotspanel.setVisibility(View.GONE);
                }

                viewPager.setInterval(viewPagerScrollTime);
                // Starts near the middle of the int range at a multiple of the list size, so the
                // user can swipe either way. Integer.MAX_VALUE / 2 is 1073741823. With 4
                // promotions the remainder is 3 and the start is 1073741820; with 3 promotions the
                // remainder is 0 and the start is 1073741823.
                viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % promotionLists.size());

                if (promotionLists.size() > 1) {
                    viewPager.startAutoScroll();
                } else {
                    viewPager.stopAutoScroll();
                }
                // Cancels the earlier carousel runnable so it does not move the rebuilt pager.
                handler.removeCallbacks(runnableHandler);
                // One dot per promotion with 8-pixel side margins, all inactive except the first.
                dotscount = promotionLists.size();
                Log.e("appdebug", "dotsCpunt:" + dotscount);
                dots = new ImageView[dotscount];

                for (int i = 0; i < dotscount; i++) {
                    dots[i] = new ImageView(getActivity());
                    dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(8, 0, 8, 0);
                    sliderDotspanel.addView(dots[i], params);
                }

                dots[0].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                viewPager.setAdapter(pagerAdapter);

                // Maps the selected page to a dot and stores the promotion index in
                // AppConstants.eventPosition. Page click handlers and the content description read
                // that value.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int pagePosition) {
                        Log.e("appdebug", "pagepos:" + pagePosition);
                        // Skips the update when the dot array no longer matches the current
                        // promotion count.
                        if (dots.length == promotionLists.size()) {
                            // Positions past the list use (position + 1) % count. A result of 0
                            // means the last dot; any other value means dot remainder - 1. With 3
                            // promotions, position 1073741823 gives 1, so dot 0; position
                            // 1073741825 gives 0, so dot 2.
                            if (pagePosition > (promotionLists.size() - 1)) {
                                int remainder = (pagePosition + 1) % dotscount;
                                Log.e("appdebug", "remainder:" + remainder);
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
                            // Exposes the chosen index through the carousel's content description.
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
     * Pager adapter that shows each promotion's image in a NonClickableWebview, with an animated
     * loader until the page has loaded, and opens the promotion's target on tap. A tap reads
     * AppConstants.eventPosition, set by the page-change listener, rather than the page's own
     * position.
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
            // One page per promotion, with no looping.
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
            final View view = layoutInflater.inflate(R.layout.viewpager_row, null);
            NonClickableWebview webView = view.findViewById(R.id.webView);
            ImageView imageView_loader = view.findViewById(R.id.imageView_loader);
            // The loader is visible until the WebView reports progress 100, when the WebView
            // replaces it.
            Glide.with(context).load(R.drawable.event_loader).into(imageView_loader);
            imageView_loader.setVisibility(View.VISIBLE);
            String displayedHtml = "<html><body><img src=\"" + promotionList.get(position).getUrl() + "\" width=\"100%\" height=\"100%\"\"/></body></html>";

            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.loadData(displayedHtml, "text/html", null);

            webView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int progress) {
                    Log.e("appdebug", "per:" + progress);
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
                                // This is used to convert Website URL into Uri
                                String url = promotionList.get(AppConstants.eventPosition).getTargetContent();
                                if (!url.startsWith("http"))
                                    url = "https://" + url;
                                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(url));
                                startActivity(webIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            Intent intent = Utility.notifyIntent(getActivity().getApplicationContext(), promotionList.get(AppConstants.eventPosition).getPromotionType(), promotionList.get(AppConstants.eventPosition).getTargetContent() + "", promotionList.get(AppConstants.eventPosition).getListId(), AppConstants.A_APP_BANERS, false);
                            startActivity(intent);
                        }
                    } else {
                        Bundle data = new Bundle();
                        data.putInt("EventId", promotionList.get(AppConstants.eventPosition).getEvent().getEventId());
                        Utility.gotoActivity(context, EventDetails.class, false, data);
                    }
                }
            });

            ((ViewPager) container).addView(view, 0);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    /**
     * Requests the featured products by setting product type 1 on the shared model and searching
     * through APICallSingleton. The fragment registers with FeatureProductObserver just for this
     * call, and the feature branch of update removes it after the first result.
     */
    public void makeFeatureProductsCall(Context context, ProductSearchModel requestPareams) {
        requestPareams.setProductType(1);
        if (requestPareams.getPageNumber() == 1 && featureProducts.size() > 0) {
        }

        FeatureProductObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity()).makeGetSearchRequest(context, requestPareams);
    }

    /**
     * Requests the staff picks with product type 2; results arrive through StaffPicksObserver,
     * which addObservers registered.
     */
    public void makeStaffPicksCall(Context context, ProductSearchModel requestPareams) {
        requestPareams.setProductType(2);
        APICallSingleton.getInstance(getActivity()).makeGetSearchRequest(context, requestPareams);
    }

    /**
     * Sends one top-picks request for the categories the store offers, on page 1 with page size 0,
     * and gets the answer through TopPicksObserver.
     */
    public void makeTopPicksCall(Context context) {
        TopPicksRequest launchRequestParams = new TopPicksRequest();

        Log.e("appdebug", "apicall:" + beerAvail + "" + liquirAvail + "" + wineAvail);

        // Example: beer and wine available without liquor give "1,3". If no category is available,
        // no category id is set.
        if (beerAvail && liquirAvail && wineAvail) {
            launchRequestParams.setCategoryId("1,2,3");
        } else if (beerAvail && liquirAvail && !wineAvail) {
            launchRequestParams.setCategoryId("1,2");
        } else if (beerAvail && !liquirAvail && wineAvail) {
            launchRequestParams.setCategoryId("1,3");
        } else if (!beerAvail && liquirAvail && wineAvail) {
            launchRequestParams.setCategoryId("2,3");
        } else if (beerAvail && !liquirAvail && !wineAvail) {
            launchRequestParams.setCategoryId("1");
        } else if (!beerAvail && liquirAvail && !wineAvail) {
            launchRequestParams.setCategoryId("2");
        } else if (!beerAvail && !liquirAvail && wineAvail) {
            launchRequestParams.setCategoryId("3");
        }
        launchRequestParams.setPageNumber(1);
        launchRequestParams.setPageSize(0);


        // java.util.Observable.addObserver ignores an observer that is already registered, so
        // adding it again after addObservers does not cause double notification.
        TopPicksObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity()).makeTopPicksList(context, launchRequestParams);
    }


    /**
     * Registers for every Observable that update handles except FeatureProductObserver, which
     * makeFeatureProductsCall adds.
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
     * Removes the fragment from all eight Observables, the feature one included.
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
     * Entry point for every Observable this fragment listens to; data is cast according to the
     * Observable that sent it. All work is posted to the UI thread, so views and adapters are
     * touched there whichever thread notified. Each branch is a separate if, checked in turn.
     */
    @Override
    public void update(final Observable observable, final Object data) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cart add and remove events set the in-cart flag (1 or 0) on the first product
                // with the same pid in each list. They then refresh the adapters and write the
                // staff and top lists back to the shared cache.
                if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                    CartResponse cartResponse = (CartResponse) data;
                    // An event without a pid is dropped here.
                    if (cartResponse.getpID() == null) return;
                    // Only a match in the featured response also updates Realm's copy of the
                    // product, the home cart count and the host activity's badge; the host
                    // activity is cast to HomeActivity for that.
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

                    // The staff and top lists are the adapters' own instances, so flag changes
                    // show after the notifications below.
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

                    if (staffPickAdapter != null)
                        staffPickAdapter.notifyDataSetChanged();
                    if (topLiquorAdapter != null)
                        topLiquorAdapter.notifyDataSetChanged();
                    if (topWineAdapter != null)
                        topWineAdapter.notifyDataSetChanged();
                    if (topBeerAdapter != null)
                        topBeerAdapter.notifyDataSetChanged();

                    // In each section only the first matching product changes. Every section
                    // adapter is then notified and the whole set is saved.
                    if (sectionsProductsListLoaded.getList() != null &&
                            sectionsProductsListLoaded.getList().size() > 0) {
                        for (int i = 0; i < sectionsProductsListLoaded.getList().size(); i++) {
                            for (int j = 0; j < sectionsProductsListLoaded.getList().get(i).getList().size(); j++) {
                                if (cartResponse.getpID().equals(sectionsProductsListLoaded.getList().get(i).getList().get(j).getPid())) {
                                    if (observable instanceof CartAddObserver) {
                                        sectionsProductsListLoaded.getList().get(i).getList().get(j).setInCart(1);
                                        Log.e("appdebug", "sections cart added");
                                    } else if (observable instanceof CartRemoveObserver) {
                                        sectionsProductsListLoaded.getList().get(i).getList().get(j).setInCart(0);
                                        Log.e("appdebug", "sections cart removed");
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

                    // Writes the patched staff and top lists back to the shared cache, with null
                    // passed for the featured list.
                    TopPicksListResponse topPicksListResponse = new TopPicksListResponse();
                    topPicksListResponse.setTopBeerListProduct(topBeerList);
                    topPicksListResponse.setTopWineListProduct(topWineList);
                    topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                    APICallSingleton.setSavedStaffTopList(null, staffList, topPicksListResponse);

                }

                // Favorite events follow the cart pattern with the favorite status, but change
                // neither Realm product copies nor the cart count.
                if (observable instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse updateResponse = (FavoriteProductUpdateResponse) data;
                    if (productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if (updateResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                productGetListResponse.getListProduct().get(i).setIsFavorite(updateResponse.getFavoriteStatus());
                                featuredAdapter.notifyDataSetChanged();
                                break;
                            }

                        }
                    }

                    for (int i = 0; i < staffList.size(); i++) {
                        if (updateResponse.getpId().equals(staffList.get(i).getPid())) {
                            staffList.get(i).setIsFavorite(updateResponse.getFavoriteStatus());
                            break;
                        }

                    }

                    for (int i = 0; i < topLiquorList.size(); i++) {
                        if (updateResponse.getpId().equals(topLiquorList.get(i).getPid())) {
                            topLiquorList.get(i).setIsFavorite(updateResponse.getFavoriteStatus());
                            break;
                        }

                    }

                    for (int i = 0; i < topWineList.size(); i++) {
                        if (updateResponse.getpId().equals(topWineList.get(i).getPid())) {
                            topWineList.get(i).setIsFavorite(updateResponse.getFavoriteStatus());
                            break;
                        }

                    }

                    for (int i = 0; i < topBeerList.size(); i++) {
                        if (updateResponse.getpId().equals(topBeerList.get(i).getPid())) {
                            topBeerList.get(i).setIsFavorite(updateResponse.getFavoriteStatus());
                            break;
                        }

                    }

                    if (sectionsProductsListLoaded.getList() != null &&
                            sectionsProductsListLoaded.getList().size() > 0) {
                        for (int i = 0; i < sectionsProductsListLoaded.getList().size(); i++) {
                            for (int j = 0; j < sectionsProductsListLoaded.getList().get(i).getList().size(); j++) {
                                if (updateResponse.getpId().equals(sectionsProductsListLoaded.getList().get(i).getList().get(j).getPid())) {
                                    sectionsProductsListLoaded.getList().get(i).getList().get(j).setIsFavorite(updateResponse.getFavoriteStatus());
                                    Log.e("appdebug", "sections fav " + updateResponse.getFavoriteStatus());
                                    break;
                                }
                            }

                        }
                        for (int i = 0; i < adaptersList.size(); i++) {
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
                    TopPicksListResponse topPicksListResponse = new TopPicksListResponse();
                    topPicksListResponse.setTopBeerListProduct(topBeerList);
                    topPicksListResponse.setTopWineListProduct(topWineList);
                    topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                    APICallSingleton.setSavedStaffTopList(null, staffList, topPicksListResponse);

                }
                // Rating events only update the featured response: the review count and average in
                // memory and the average in Realm, followed by a redraw of the featured row.
                if (observable instanceof RatingGivenObserver) {
                    ProductRatingResponse ratingResponse = (ProductRatingResponse) data;
                    if (productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if (ratingResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                productGetListResponse.getListProduct().get(i).setReviewCount(ratingResponse.getReviewTotalCount());
                                productGetListResponse.getListProduct().get(i).setRating(ratingResponse.getRatingAverage());
                                RealmUitlity.updateRatingsValueInProducts(productGetListResponse.getListProduct().get(i).getPid(), ratingResponse.getRatingAverage());
                                featuredAdapter.notifyDataSetChanged();
                                break;
                            }

                        }
                    }
                }

                // Handles the feature result. The raw response is kept for later cart, favorite
                // and rating events, and its products are saved to the shared cache.
                // featureProducts is then refilled in place from that cache and sorted.
                if (observable instanceof FeatureProductObserver) {
                    productGetListResponse = (ProductGetListResponse) data;
                    APICallSingleton.setSavedStaffTopList(productGetListResponse.getListProduct(), null, null);
                    featureProducts.clear();
                    featureProducts.addAll(APICallSingleton.getSavedStaffTopList().getFeaturedList());

                    // Sorts by ascending sort number; for example, sort numbers 3, 1, 2 are shown
                    // as 1, 2, 3.
                    Collections.sort(featureProducts, new Comparator<Product>() {
                        @Override
                        public int compare(Product o1, Product o2) {
                            return o1.getSortNumber() - o2.getSortNumber();
                        }
                    });
                    // Creates the adapter only when the first pass had no cached products;
                    // otherwise the existing adapter already holds featureProducts and is
                    // notified.
                    if (featuredAdapter == null) {
                        featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                        featuredRecyclerView.setAdapter(featuredAdapter);
                    } else {
                        featuredAdapter.notifyDataSetChanged();
                    }
                    // Firebase VIEW_ITEM_LIST gets one Bundle per product with an INDEX counted
                    // from 1, so the first product has index 1.
                    Parcelable[] parcelableItems = new Parcelable[featureProducts.size()];
                    List<Item> items = new ArrayList<>();
                    for (int i = 0; i < featureProducts.size(); i++) {
                        Product recentViewList1 = featureProducts.get(i);
                        Bundle param = new Bundle();
                        param.putString(FirebaseAnalytics.Param.ITEM_ID, recentViewList1.getSKU());
                        param.putString(FirebaseAnalytics.Param.ITEM_NAME, recentViewList1.getProductName());
                        param.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, recentViewList1.getCategory());
                        param.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                        param.putString(FirebaseAnalytics.Param.ITEM_BRAND, recentViewList1.getBrand());
                        param.putDouble(FirebaseAnalytics.Param.PRICE, recentViewList1.getPrice());
                        Bundle bundle = new Bundle(param);
                        bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                        parcelableItems[i] = bundle;

                        Item item = new Item();

                        item.setItemID(recentViewList1.getPid());
                        item.setItemProductId(recentViewList1.getProductId());
                        item.setItemSKU(recentViewList1.getSKU());
                        item.setItemName(recentViewList1.getProductName());
                        item.setItemCategory(recentViewList1.getCategory());
                        item.setItemPrice(recentViewList1.getPrice());
                        item.setItemBrand(recentViewList1.getBrand());
                        item.setInventory(recentViewList1.getInventory());
                        item.setItemManufacturer(recentViewList1.getManufacturer());
                        item.setItemPopulaity(recentViewList1.getPopularity());
                        item.setItemUpc(recentViewList1.getUpc());
                        item.setItemSize(recentViewList1.getSize());
                        item.setItemOfferPrice(recentViewList1.getOfferPrice());
                        item.setItemIsTopPick(recentViewList1.isTopPicks());
                        if (recentViewList1.getDealId()==0) {
                            item.setItemInDeal(false);
                        } else {
                            item.setItemInDeal(true);
                        }
                        item.setItemIsBottleLimit(recentViewList1.isBottleLimitAtRetail());
                        item.setItemDealInventory(recentViewList1.getDealInventory());
                        item.setItemReviewAverage(recentViewList1.getRating());
                        item.setItemReviewsCount(recentViewList1.getReviewCount());
                        items.add(item);
                    }

                    logProductImpressionEvent(items, txt_feature_name.getText().toString());

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Feature Products");
                    bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, parcelableItems);
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

                    // An empty result hides the whole featured section; otherwise the section
                    // takes the response's feature title.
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
                    // The feature observer is one-shot: it is removed after the first result and
                    // added again only by another makeFeatureProductsCall.
                    FeatureProductObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                }
                // The refresh is applied once per instance, after which this observer is removed.
                if (observable instanceof HomeFragmentRefreshObserver) {
                    if (!homeObserverCalled) {
                        setInit(true);
                        HomeFragmentRefreshObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                        Log.e("observer", "HomeFragmentRefreshObserver:");
                        homeObserverCalled = true;
                    }
                }

                // Handles staff picks. A non-empty result sets the title and accessibility text,
                // sorts by sort number and refills staffList in place. It then creates or notifies
                // the adapter, logs impressions and Firebase events, and removes the shimmer. An
                // empty or missing result hides the section. Any non-null response is saved to the
                // shared cache.
                if (observable instanceof StaffPicksObserver) {
                    ProductGetListResponse recentViewListResponse = (ProductGetListResponse) data;
                    if (recentViewListResponse != null && recentViewListResponse.getListProduct() != null && recentViewListResponse.getListProduct().size() > 0) {
                        txt_staff_name.setText(recentViewListResponse.getStaffPicksTitle());
                        // A title "Picks" gives the accessibility text "View all Picks products".
                        txt_staff_view_more.setContentDescription("View all " + recentViewListResponse.getStaffPicksTitle() + " products");
                        Collections.sort(recentViewListResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });
                        staffList.clear();
                        staffList.addAll(recentViewListResponse.getListProduct());
                        if (staffPickAdapter != null)
                            staffPickAdapter.notifyDataSetChanged();
                        else {
                            staff_picks_ll.setVisibility(View.VISIBLE);
                            staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true, false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
                            staffPickAdapter.setHasStableIds(true);
                            stafRecyclerView.setAdapter(staffPickAdapter);

                        }
                        Parcelable[] parcelableItems = new Parcelable[staffList.size()];
                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < staffList.size(); i++) {
                            Product recentViewList1 = staffList.get(i);
                            Bundle param = new Bundle();
                            param.putString(FirebaseAnalytics.Param.ITEM_ID, recentViewList1.getSKU());
                            param.putString(FirebaseAnalytics.Param.ITEM_NAME, recentViewList1.getProductName());
                            param.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, recentViewList1.getCategory());
                            param.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            param.putString(FirebaseAnalytics.Param.ITEM_BRAND, recentViewList1.getBrand());
                            param.putDouble(FirebaseAnalytics.Param.PRICE, recentViewList1.getPrice());
                            Bundle bundle = new Bundle(param);
                            bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            parcelableItems[i] = bundle;

                            Item item = new Item();

                            item.setItemID(recentViewList1.getPid());
                            item.setItemProductId(recentViewList1.getProductId());
                            item.setItemSKU(recentViewList1.getSKU());
                            item.setItemName(recentViewList1.getProductName());
                            item.setItemCategory(recentViewList1.getCategory());
                            item.setItemPrice(recentViewList1.getPrice());
                            item.setItemBrand(recentViewList1.getBrand());
                            item.setInventory(recentViewList1.getInventory());
                            item.setItemUpc(recentViewList1.getUpc());
                            item.setItemManufacturer(recentViewList1.getManufacturer());
                            item.setItemPopulaity(recentViewList1.getPopularity());
                            item.setItemSize(recentViewList1.getSize());
                            item.setItemOfferPrice(recentViewList1.getOfferPrice());
                            item.setItemIsTopPick(recentViewList1.isTopPicks());
                            if (recentViewList1.getDealId()==0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(recentViewList1.isBottleLimitAtRetail());
                            item.setItemDealInventory(recentViewList1.getDealInventory());
                            item.setItemReviewAverage(recentViewList1.getRating());
                            item.setItemReviewsCount(recentViewList1.getReviewCount());
                            items.add(item);
                        }
                        logProductImpressionEvent(items, txt_staff_name.getText().toString());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Staff Picks");
                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, parcelableItems);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
                        shimmerStaff.setVisibility(View.GONE);
                        shimmerStaff.stopShimmerAnimation();
                        stafRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        staff_picks_ll.setVisibility(View.GONE);
                    }
                    if (recentViewListResponse != null)
                        APICallSingleton.setSavedStaffTopList(null, recentViewListResponse.getListProduct(), null);


                }

                // Handles top picks. The response is saved to the shared cache first. Each row
                // that the store offers and the response fills is then refilled from that cache,
                // given a title when one is present, and sorted, shown and logged. Rows without
                // data are hidden.
                if (observable instanceof TopPicksObserver) {
                    TopPicksListResponse topPicksListResponse = (TopPicksListResponse) data;
                    // The liquor row is shown here and hidden again below when it has nothing to
                    // show.
                    top_liquor_ll.setVisibility(View.VISIBLE);
                    // Tells later setInit calls that top picks have arrived, so empty rows are
                    // hidden rather than shown with a shimmer.
                    topPicksResponseCame = true;

                    APICallSingleton.setSavedStaffTopList(null, null, topPicksListResponse);
                    if (liquirAvail && topPicksListResponse.getTopLiquorListProduct() != null && topPicksListResponse.getTopLiquorListProduct().size() > 0) {
                        topLiquorList.clear();
                        topLiquorList.addAll(APICallSingleton.getSavedStaffTopList().getTopLiquorList());
                        if (!TextUtils.isEmpty(topPicksListResponse.getLiquorTitle())) {
                            txt_liquor_name.setText(topPicksListResponse.getLiquorTitle());
                        }

                        Collections.sort(topLiquorList, new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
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

                        Parcelable[] parcelableItems = new Parcelable[topLiquorList.size()];
                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < topLiquorList.size(); i++) {
                            Product recentViewList1 = topLiquorList.get(i);
                            Bundle param = new Bundle();
                            param.putString(FirebaseAnalytics.Param.ITEM_ID, recentViewList1.getSKU());
                            param.putString(FirebaseAnalytics.Param.ITEM_NAME, recentViewList1.getProductName());
                            param.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, recentViewList1.getCategory());
                            param.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            param.putString(FirebaseAnalytics.Param.ITEM_BRAND, recentViewList1.getBrand());
                            param.putDouble(FirebaseAnalytics.Param.PRICE, recentViewList1.getPrice());
                            Bundle bundle = new Bundle(param);
                            bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            parcelableItems[i] = bundle;

                            Item item = new Item();

                            item.setItemID(recentViewList1.getPid());
                            item.setItemProductId(recentViewList1.getProductId());
                            item.setItemSKU(recentViewList1.getSKU());
                            item.setItemName(recentViewList1.getProductName());
                            item.setItemCategory(recentViewList1.getCategory());
                            item.setItemPrice(recentViewList1.getPrice());
                            item.setItemBrand(recentViewList1.getBrand());
                            item.setInventory(recentViewList1.getInventory());
                            item.setItemUpc(recentViewList1.getUpc());
                            item.setItemManufacturer(recentViewList1.getManufacturer());
                            item.setItemPopulaity(recentViewList1.getPopularity());
                            item.setItemSize(recentViewList1.getSize());
                            item.setItemOfferPrice(recentViewList1.getOfferPrice());
                            item.setItemIsTopPick(recentViewList1.isTopPicks());
                            if (recentViewList1.getDealId()==0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(recentViewList1.isBottleLimitAtRetail());
                            item.setItemDealInventory(recentViewList1.getDealInventory());
                            item.setItemReviewAverage(recentViewList1.getRating());
                            item.setItemReviewsCount(recentViewList1.getReviewCount());
                            items.add(item);
                        }
                        logProductImpressionEvent(items, txt_liquor_name.getText().toString());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Liquors");
                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, parcelableItems);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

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
                        if (!TextUtils.isEmpty(topPicksListResponse.getWineTitle())) {
                            txt_wine_name.setText(topPicksListResponse.getWineTitle());
                        }

                        Collections.sort(topWineList, new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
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
                        Parcelable[] parcelableItems = new Parcelable[topWineList.size()];
                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < topWineList.size(); i++) {
                            Product recentViewList1 = topWineList.get(i);
                            Bundle param = new Bundle();
                            param.putString(FirebaseAnalytics.Param.ITEM_ID, recentViewList1.getSKU());
                            param.putString(FirebaseAnalytics.Param.ITEM_NAME, recentViewList1.getProductName());
                            param.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, recentViewList1.getCategory());
                            param.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            param.putString(FirebaseAnalytics.Param.ITEM_BRAND, recentViewList1.getBrand());
                            param.putDouble(FirebaseAnalytics.Param.PRICE, recentViewList1.getPrice());
                            Bundle bundle = new Bundle(param);
                            bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            parcelableItems[i] = bundle;

                            Item item = new Item();

                            item.setItemID(recentViewList1.getPid());
                            item.setItemProductId(recentViewList1.getProductId());
                            item.setItemSKU(recentViewList1.getSKU());
                            item.setItemName(recentViewList1.getProductName());
                            item.setItemCategory(recentViewList1.getCategory());
                            item.setItemPrice(recentViewList1.getPrice());
                            item.setItemBrand(recentViewList1.getBrand());
                            item.setInventory(recentViewList1.getInventory());
                            item.setItemUpc(recentViewList1.getUpc());
                            item.setItemManufacturer(recentViewList1.getManufacturer());
                            item.setItemPopulaity(recentViewList1.getPopularity());
                            item.setItemSize(recentViewList1.getSize());
                            item.setItemOfferPrice(recentViewList1.getOfferPrice());
                            item.setItemIsTopPick(recentViewList1.isTopPicks());
                            if (recentViewList1.getDealId()==0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(recentViewList1.isBottleLimitAtRetail());
                            item.setItemDealInventory(recentViewList1.getDealInventory());
                            item.setItemReviewAverage(recentViewList1.getRating());
                            item.setItemReviewsCount(recentViewList1.getReviewCount());
                            items.add(item);
                        }
                        logProductImpressionEvent(items, txt_wine_name.getText().toString());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Wines");
                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, parcelableItems);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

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

                        if (!TextUtils.isEmpty(topPicksListResponse.getBeerTitle())) {
                            txt_beer_name.setText(topPicksListResponse.getBeerTitle());
                        }
                        if (topBeerAdapter == null) {
                            topBeerAdapter = new SearchResultAdapter(getActivity(), topBeerList, true, false, false, "", 0, false, AppConstants.A_TOP_BEER);
                            topBeerAdapter.setHasStableIds(true);
                            beerdRecyclerView.setAdapter(topBeerAdapter);
                        } else {
                            topBeerAdapter.notifyDataSetChanged();

                        }
                        Parcelable[] parcelableItems = new Parcelable[topBeerList.size()];
                        List<Item> items = new ArrayList<>();
                        for (int i = 0; i < topBeerList.size(); i++) {
                            Product recentViewList1 = topBeerList.get(i);
                            Bundle param = new Bundle();
                            param.putString(FirebaseAnalytics.Param.ITEM_ID, recentViewList1.getSKU());
                            param.putString(FirebaseAnalytics.Param.ITEM_NAME, recentViewList1.getProductName());
                            param.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, recentViewList1.getCategory());
                            param.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            param.putString(FirebaseAnalytics.Param.ITEM_BRAND, recentViewList1.getBrand());
                            param.putDouble(FirebaseAnalytics.Param.PRICE, recentViewList1.getPrice());
                            Bundle bundle = new Bundle(param);
                            bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            parcelableItems[i] = bundle;

                            Item item = new Item();

                            item.setItemID(recentViewList1.getPid());
                            item.setItemProductId(recentViewList1.getProductId());
                            item.setItemSKU(recentViewList1.getSKU());
                            item.setItemName(recentViewList1.getProductName());
                            item.setItemCategory(recentViewList1.getCategory());
                            item.setItemPrice(recentViewList1.getPrice());
                            item.setItemBrand(recentViewList1.getBrand());
                            item.setInventory(recentViewList1.getInventory());
                            item.setItemUpc(recentViewList1.getUpc());
                            item.setItemManufacturer(recentViewList1.getManufacturer());
                            item.setItemPopulaity(recentViewList1.getPopularity());
                            item.setItemSize(recentViewList1.getSize());
                            item.setItemOfferPrice(recentViewList1.getOfferPrice());
                            item.setItemIsTopPick(recentViewList1.isTopPicks());
                            if (recentViewList1.getDealId()==0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(recentViewList1.isBottleLimitAtRetail());
                            item.setItemDealInventory(recentViewList1.getDealInventory());
                            item.setItemReviewAverage(recentViewList1.getRating());
                            item.setItemReviewsCount(recentViewList1.getReviewCount());
                            items.add(item);
                        }
                        logProductImpressionEvent(items, txt_beer_name.getText().toString());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Beer");
                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, parcelableItems);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

                        shimmerBeer.setVisibility(View.GONE);
                        shimmerBeer.stopShimmerAnimation();
                        beerdRecyclerView.setVisibility(View.VISIBLE);

                    } else {
                        top_beer_ll.setVisibility(View.GONE);
                    }

                    // When at least one row remains, the header is shown. The staff coach overlay
                    // appears once only, because it is marked seen as soon as it is shown.
                    if (staff_picks_ll.getVisibility() == View.GONE && top_liquor_ll.getVisibility() == View.GONE && top_wine_ll.getVisibility() == View.GONE && top_beer_ll.getVisibility() == View.GONE) {
                        tv_top_sellers.setVisibility(View.GONE);
                    } else {
                        tv_top_sellers.setVisibility(View.VISIBLE);

                        if (!SharedPrefencesSingleton.getInstance(FacebookSdk.getApplicationContext()).isStaffCoachSeen()) {
                            rl_staff_coach.setVisibility(View.VISIBLE);
                            rl_staff_coach.setOnClickListener(FragmentHome.this);
                            SharedPrefencesSingleton.getInstance(getActivity()).setStaffCoachSeen();
                        }

                    }


                    // The top-picks observer is one-shot for this instance; makeTopPicksCall adds
                    // it again.
                    TopPicksObserver.getSharedInstance().deleteObserver(FragmentHome.this);

                }
            }
        });

    }

    /**
     * Scans the saved sections in order and returns true at the first entry whose section id
     * matches.
     */
    private boolean hasSavedSection(SectionsProductsList savedSections, Integer sectionId) {
        for (int j = 0; j < savedSections.getList().size(); j++) {
            if (savedSections.getList().get(j).getSectionId() == sectionId)
                return true;
        }
        return false;
    }

    /**
     * Sends one "ProductImpression" tracking event of type "LOAD" on page "Home", with the given
     * title as the section and the products as items.
     */
    private void logProductImpressionEvent(List<Item> items, String toString) {
        SingleItemTrackRequest singlePromoTrackRequest = Utility.preSingleItemRequest(getActivity());

        singlePromoTrackRequest.setPageName("Home");
        singlePromoTrackRequest.setSection(toString);
        singlePromoTrackRequest.setEventType("LOAD");

        singlePromoTrackRequest.setEventName("ProductImpression");

        Content content = new Content();
        content.setItems(items);
        singlePromoTrackRequest.setContent(content);
        singlePromoTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singlePromoTrackRequest);
    }


    /**
     * Page transformer that stacks incoming pages. Pages at or right of centre shrink and fade
     * while their slide offset is cancelled; pages left of centre are left unchanged.
     */
    public class CardTransformer implements ViewPager.PageTransformer {
        private final float scalingStart;

        /**
         * Stores 1 minus the argument, so an argument of 0.8 gives a shrink rate of 0.2 per page
         * of offset.
         */
        public CardTransformer(float scalingStart) {
            this.scalingStart = 1 - scalingStart;
        }

        public void transformPage(View page, float position) {
            if (position < 0)
                return;
            int pageWidth = page.getWidth();
            // Example with a rate of 0.2, a width of 1000 and position 0.5: scale 0.9, alpha 0.5
            // and translation -500. The translation cancels the half-page offset, so the page
            // stays over the current one.
            float scaleFactor = 1 - scalingStart * position;
            float alpha = 1 - position;
            page.setAlpha(alpha);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(alpha * pageWidth - pageWidth);
        }
    }
}
