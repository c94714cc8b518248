/*
 * Builds the store home screen: a header with the saved store's name and address, a looping
 * promotion pager with dot indicators, a category strip, and horizontal product carousels for
 * featured products, staff picks, top liquor, wine and beer, plus server-defined sections. setInit
 * first fills everything from the Realm-saved store response and the lists cached in
 * APICallSingleton, showing shimmer placeholders where data is still expected. Network answers
 * come back through shared Observable singletons into update(), which runs its work on the UI
 * thread, rewrites the shared product lists in place and notifies their adapters. Observers are
 * registered before any request is sent, and the feature, top-picks and refresh observers
 * unregister themselves after their first handled answer.
 */
package com.galnevel.diamonds.Home;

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
import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.APIManager.RetrofitConfig.APIClient;
import com.galnevel.diamonds.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.diamonds.AdsPromotions.AddInternalinkActivity;
import com.galnevel.diamonds.Events.EventDetails;
import com.galnevel.diamonds.Models.ProductSearchModel;
import com.galnevel.diamonds.Observers.CartAddObserver;
import com.galnevel.diamonds.Observers.CartRemoveObserver;
import com.galnevel.diamonds.Observers.FavoriteProductUpdateObserver;
import com.galnevel.diamonds.Observers.FeatureProductObserver;
import com.galnevel.diamonds.Observers.RatingGivenObserver;
import com.galnevel.diamonds.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.diamonds.Observers.StaffPicksObserver;
import com.galnevel.diamonds.Observers.TopPicksObserver;
import com.galnevel.diamonds.Pojo.Request.Login.LoginRequest;
import com.galnevel.diamonds.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.diamonds.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.Product;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.SectionsListResponseWithId;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.diamonds.Rewards.RewardsActivity;
import com.galnevel.diamonds.Search.SearchResultActivity;
import com.galnevel.diamonds.Search.SearchResultAdapter;
import com.galnevel.diamonds.Search.TopPicksActivity;
import com.galnevel.diamonds.StoreSelection.StoreSelectionActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.NonClickableWebview;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.SpanningLinearLayoutManager;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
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
 * Serves as its own click listener for the header and "view more" links, and as an Observer of
 * several app-wide Observable singletons; both roles pick their branch by the clicked view's id or
 * by the observable's class.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, Observer {
    @BindView(R.id.scroll_View)
    ScrollView scroll_View;

    @BindView(R.id.info_iv)
    ImageView info_iv;
    @BindView(R.id.selected_storename_tv)
    TextView selected_storename_tv;
    @BindView(R.id.store_address_tv)
    TextView store_address_tv;
    @BindView(R.id.switchstore_tv)
    TextView switchstore_tv;

    /**
     * Holds the promotion pager; its content description is rewritten with the current promotion
     * index on each page change.
     */
    @BindView(R.id.layout_viewpager)
    RelativeLayout layoutViewpager;
    /**
     * Looping auto-scroll pager for promotions, configured in setViewPagerAdapter; onResume starts
     * its auto-scroll and onPause stops it.
     */
    @BindView(R.id.business_details_pager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.txt_feature_name)
    TextView txt_feature_name;
    @BindView(R.id.txt_staff_name)
    TextView txt_staff_name;
    @BindView(R.id.txt_liquor_name)
    TextView txt_liquor_name;
    @BindView(R.id.txt_wine_name)
    TextView txt_wine_name;
    @BindView(R.id.txt_beer_name)
    TextView txt_beer_name;
    /**
     * Each "view more" link goes through onClick, which passes a list key and the header text
     * shown beside the link to the list screen.
     */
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

    /**
     * Horizontal carousels. Every setInit gives the staff, liquor, wine and beer carousels new
     * layout managers, while the featured carousel gets its manager only on the first, non-refresh
     * setInit.
     */
    @BindView(R.id.featuredRecyclerView)
    RecyclerView featuredRecyclerView;
    @BindView(R.id.stafRecyclerView)
    RecyclerView stafRecyclerView;
    @BindView(R.id.liquorRecyclerView)
    RecyclerView liquorRecyclerView;
    @BindView(R.id.wineRecyclerView)
    RecyclerView wineRecyclerView;
    @BindView(R.id.beerdRecyclerView)
    RecyclerView beerdRecyclerView;
    /**
     * Category strip built from the store filters and laid out by a SpanningLinearLayoutManager.
     */
    @BindView(R.id.homeCategoriesRecycler)
    RecyclerView homeCategoriesRecyclerView;

    /**
     * Holds one dot ImageView per promotion; it is cleared and refilled whenever the promotion
     * list changes.
     */
    @BindView(R.id.sliderDotspanel)
    LinearLayout sliderDotspanel;

    /**
     * Heading over the staff and top-picks groups; it is hidden only when all four of those group
     * layouts are GONE.
     */
    @BindView(R.id.tv_top_sellers)
    TextView tv_top_sellers;
    /**
     * Receives the views loadSections creates at run time; its VISIBLE state also guards
     * loadSections against adding the sections a second time.
     */
    @BindView(R.id.sections_ll)
    LinearLayout sections_ll;
    /**
     * Whole-group containers: setting one GONE hides its title, link and carousel together, and
     * the four staff and top groups decide whether tv_top_sellers shows.
     */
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
     * Hint overlay that appears once, after the first top-picks answer leaves a group visible, and
     * is dismissed by tapping it.
     */
    @BindView(R.id.rl_staff_coach)
    RelativeLayout rl_staff_coach;
    @BindView(R.id.tv_staff_coach)
    TextView tv_staff_coach;
    @BindView(R.id.switchstore_layout)
            LinearLayout switchstore_layout;

    /**
     * Placeholders shown while a first request for that carousel is still pending; each one is
     * stopped and hidden when its data arrives, and disappears with its group when that group is
     * hidden.
     */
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

    /**
     * Root view inflated in onCreateView; setInit binds the fields against it.
     */
    View fragmentHomeView;

    /**
     * One indicator per promotion. dotscount equals the promotion count when the array is built,
     * and the page listener only updates dots while the array length still matches that count.
     */
    private ImageView[] dots;
    private int dotscount;

    /**
     * Set to null whenever the promotion list differs and then rebuilt; when the list is unchanged
     * the same adapter is kept and only notified.
     */
    EventsAdapter pagerAdapter;
    int page = 0;

    /**
     * Menu entries from the store response; an entry whose target is "switchstore", in any case,
     * makes the switch-store link visible.
     */
    List<ListAppMenu> listAppMenus;

    /**
     * Request model built in setInit with page 1 and page size 0. makeStaffPicksCall and
     * makeFeatureProductsCall each set their own product type, 2 or 1, on this same object before
     * sending.
     */
    ProductSearchModel productSearchModel;

    /**
     * Recomputed in every setInit from the store filters: category id 1 sets beerAvail, 2 sets
     * liquirAvail and 3 sets wineAvail. They decide which top groups show and which ids
     * makeTopPicksCall asks for.
     */
    boolean liquirAvail, wineAvail, beerAvail;

    RecyclerView.Adapter homeCategoryAdapter;

    /**
     * Realm copy of the store home response, read again in every setInit; the header, menu,
     * filters, home title and sections all come from it.
     */
    StoreGetHomeResponse storeGetHomeResponse;
    /**
     * Last featured-products answer. Cart, favourite and rating updates edit its products; it
     * stays null until that answer arrives, which is why those handlers check it before use.
     */
    ProductGetListResponse productGetListResponse;

    private RealmList<RealmList<Product>> listsAddedtoRv = new RealmList<>();

    /**
     * One adapter per product section made in loadSections; cart and favourite updates notify
     * every one of them.
     */
    private List<SearchResultAdapter> adaptersList = new ArrayList<>();

    /**
     * Holds, for every product section built, the same RealmList object that section's adapter
     * shows, so editing a product here changes what the section displays; it is saved back to
     * Realm after cart or favourite changes.
     */
    SectionsProductsList sectionsProductsListLoaded = new SectionsProductsList();
    /**
     * Backing list of sectionsProductsListLoaded; loadSections appends entries to it in section
     * order.
     */
    RealmList<SectionsListResponseWithId> sectionsListResponseWithIdListLoaded = new RealmList<>();

    /**
     * Promotions from the saved store response, read again in setViewPagerAdapter;
     * logEventsAnalytics and the auto-scroll runnable also read it.
     */
    RealmList<PromotionList> promotionLists;

    /**
     * Snapshot of the promotions last given to the pager, copied element by element; it is
     * compared with promotionLists to decide whether the pager must be rebuilt.
     */
    RealmList<PromotionList> assignedList;

    /**
     * Auto-scroll interval in milliseconds, here 4000 ms, or 4 seconds; the pager and the runnable
     * both use it.
     */
    private long viewPagerScrollTime = 4000;
    private boolean setBackroundViewPager = false;
    /**
     * Backing list of the featured adapter. setInit may replace it with the cached list, and the
     * featured answer then refills it in place and sorts it again.
     */
    RealmList<Product> featureProducts = new RealmList<>();
    boolean dataLoaded;

    /**
     * Makes the refresh observer act at most once per fragment instance.
     */
    boolean homeObserverCalled = false;
    /**
     * Backing lists of the staff and top carousels. setInit may swap in the cached lists, while
     * update() edits them in place with clear and addAll so the adapters that hold them see the
     * change after a notify.
     */
    RealmList<Product> staffList = new RealmList<>();
    RealmList<Product> topLiquorList = new RealmList<>();
    RealmList<Product> topWineList = new RealmList<>();
    RealmList<Product> topBeerList = new RealmList<>();

    LinearLayoutManager layoutManager;
    SearchResultAdapter featuredAdapter, staffPickAdapter, topLiquorAdapter, topWineAdapter, topBeerAdapter;

    /**
     * Created in onCreateView before setInit; each list answer logs a VIEW_ITEM_LIST event through
     * it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;

    /**
     * Handler and runnable for a manual page step. setHandlerRunnable rebuilds both, and onStop
     * and setViewPagerAdapter remove pending posts of the runnable, so the handler must exist
     * before setViewPagerAdapter runs.
     */
    private Handler handler;
    private Runnable runnableHandler;

    int viewPageCount = 0;

    /**
     * Set once a top-picks answer has been handled; a later setInit then hides empty top groups
     * instead of showing shimmers.
     */
    private boolean topPicksResponseCame;

    /**
     * Factory for the fragment; it passes no arguments.
     */
    public static FragmentHome newInstance() {
        return new FragmentHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Order matters here: observers are added before any request so no answer is missed, and
     * setInit runs before the request block because it binds the views and builds
     * productSearchModel and the category flags that those calls read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentHomeView = inflater.inflate(R.layout.fragment_home, container, false);

        // register for cart, favourite, rating and list updates
        addObservers();

        // Must exist before any observer answer arrives, because update() logs its list events
        // through it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // bind views and fill them from the saved store response
        setInit(false);

        // The three first-screen requests are sent only while this static flag is false. Setting
        // it true afterwards stops later instances from sending them again unless something clears
        // the flag, so those instances rely on the cached lists.
        if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
            makeStaffPicksCall(getActivity(), productSearchModel);

            makeFeatureProductsCall(getActivity(), productSearchModel);
            //check topPicks by category and call accordingly
            makeTopPicksCall(getActivity());

            // Set only after setInit, so the setInit above still saw false and showed shimmers for
            // the pending carousels.
            AppConstants.FIRST_HOME_SCREEN_API_CALLED = true;
        }

        // Sets the three header text views to a height of 110 pixels; requestLayout makes the new
        // height take effect.
        txt_staff_name.getLayoutParams().height = 110;
        txt_staff_name.requestLayout();
        tv_top_sellers.getLayoutParams().height = 110;
        tv_top_sellers.requestLayout();
        txt_feature_name.getLayoutParams().height = 110;
        txt_feature_name.requestLayout();

        // Runs after setInit because it reads storeGetHomeResponse and adds views to the bound
        // sections_ll.
        loadSections();

        // Needs promotionLists, which setViewPagerAdapter filled during setInit.
        logEventsAnalytics();


        return fragmentHomeView;
    }

    /**
     * Unregisters from every observable so late answers no longer reach this fragment, detaches
     * the featured and pager adapters, and clears SECTIONS_CALLED, which loadSections set true.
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
     * Sends one "View" event named "Promotion" for page "Home" through the tracking library, with
     * one item per promotion in pager order, carrying its id, title, target content, target type
     * and promotion type.
     */
    private void logEventsAnalytics() {

        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());

        singleItemTrackRequest.setPageName("Home");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("View");
        singleItemTrackRequest.setEventName("Promotion");

        List<Item> itemList = new ArrayList<>();

        // An empty promotion list still sends the event, with an empty item list.
        for (int i = 0; i < promotionLists.size(); i++) {
            Item item = new Item();
            item.setItemID(promotionLists.get(i).getPromotionId());
            item.setItemName(promotionLists.get(i).getTitle());
            item.setItemTargetContent(promotionLists.get(i).getTargetContent());
            item.setItemTargetType(promotionLists.get(i).getTargetContentType());
            item.setItemPromotionType(promotionLists.get(i).getPromotionType());
            itemList.add(item);
        }

        Content content = new Content();
        content.setItems(itemList);

        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);

        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);

    }

    /**
     * Fills the whole screen from saved data; it is called with false on creation and with true
     * from the refresh observer. A refresh rebinds the views and rebuilds the header, pager, top
     * groups, category strip and fonts, but leaves the featured carousel and its layout manager as
     * they were.
     */
    private void setInit(boolean isRefresh) {

        // Created before setViewPagerAdapter, which removes callbacks on this handler.
        handler = new Handler();

        // Read fresh from Realm on each call so that a refresh picks up a newly saved store
        // response.
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();

        // Only after this line is each view field usable; a refresh binds the same root view
        // again.
        ButterKnife.bind(this, fragmentHomeView);

        selected_storename_tv.setText(storeGetHomeResponse.getStoreName());

        // Address parts are joined with ", " and empty or null parts after the first are skipped;
        // for example address1 "Main St", city "Town", zip "123" and empty others give "Main St,
        // Town, 123".
        String storeAddressFull = storeGetHomeResponse.getAddress1();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getAddress2())) {
            storeAddressFull = storeAddressFull + ", " + storeGetHomeResponse.getAddress2();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCity())) {
            storeAddressFull = storeAddressFull + ", " + storeGetHomeResponse.getCity();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getState())) {
            storeAddressFull = storeAddressFull + ", " + storeGetHomeResponse.getState();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCountry())) {
            storeAddressFull = storeAddressFull + ", " + storeGetHomeResponse.getCountry();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getZip())) {
            storeAddressFull = storeAddressFull + ", " + storeGetHomeResponse.getZip();
        }


        store_address_tv.setText(storeAddressFull);

        // With no app menu the list keeps its earlier value, which is null on the first run, and
        // the loop below is skipped while it is null.
        if (storeGetHomeResponse.getAppMenu() != null) {
            listAppMenus = storeGetHomeResponse.getAppMenu().getListAppMenu();
        }

        // The switch-store link is only ever made visible here; nothing in this method hides it
        // again.
        for (int i = 0; listAppMenus != null && i < listAppMenus.size(); i++) {
            if (listAppMenus.get(i).getMenuItemTarget().equalsIgnoreCase("switchstore")) {
                switchstore_tv.setVisibility(View.VISIBLE);
            }
        }


        switchstore_tv.setOnClickListener(this);
        info_iv.setOnClickListener(this);

        // Rebuilds the promotion pager only when the saved promotions differ from the ones already
        // shown.
        setViewPagerAdapter(isRefresh);


        new GsonBuilder().create();

        txt_feature_view_more.setOnClickListener(this);
        txt_staff_view_more.setOnClickListener(this);
        txt_liquor_view_more.setOnClickListener(this);
        txt_wine_view_more.setOnClickListener(this);
        txt_beer_view_more.setOnClickListener(this);
        // Theme colouring sits in a try block because Color.parseColor throws on a malformed
        // colour string; any failure leaves the layout's default colours.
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


        // The request model takes its keyword from the shared scan text, has no category and asks
        // for page 1 with page size 0; each request method fills in the product type.
        productSearchModel = new ProductSearchModel();
        productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
        productSearchModel.setCategoryId("");
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);

        Utility.customDialogConfig(getActivity());


        // Each carousel needs its own manager, because a RecyclerView layout manager can be
        // attached to only one RecyclerView at a time.
        stafRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        liquorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        wineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        beerdRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Reset first so that a refresh with fewer filters clears a category that is gone; for
        // example filters with ids 1 and 3 leave beerAvail and wineAvail true and liquirAvail
        // false.
        liquirAvail = false;
        wineAvail = false;
        beerAvail = false;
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

        // Everything up to the tv_top_sellers check runs only when a cached staff and top list
        // exists; without one the groups keep their layout defaults and featureProducts stays as
        // it was.
        if (APICallSingleton.getSavedStaffTopList() != null) {
            featureProducts = APICallSingleton.getSavedStaffTopList().getFeaturedList();

            // A non-empty cached staff list is shown at once. With none, the shimmer shows while
            // the first requests are still unsent, and once they have gone out the group is hidden
            // instead.
            if (APICallSingleton.getSavedStaffTopList().getStaffList() != null && APICallSingleton.getSavedStaffTopList().getStaffList().size() > 0) {
                staffList = APICallSingleton.getSavedStaffTopList().getStaffList();

                staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true,
                        false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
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

            // Each top group follows the same rule. Cached items show the carousel; no items, with
            // no top-picks answer yet and the first requests unsent, shows the shimmer; otherwise
            // the group is hidden. A category missing from the filters hides its group.
            if (liquirAvail) {
                top_liquor_ll.setVisibility(View.VISIBLE);
                if (APICallSingleton.getSavedStaffTopList().getTopLiquorList() != null
                        && APICallSingleton.getSavedStaffTopList().getTopLiquorList().size() > 0) {
                    topLiquorList = APICallSingleton.getSavedStaffTopList().getTopLiquorList();

                    // The saved title replaces the header text only when it is non-empty;
                    // otherwise the current text remains.
                    if (!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getLiquorTitle())) {
                        txt_liquor_name.setText(APICallSingleton.getSavedStaffTopList().getLiquorTitle());
                    }

                    topLiquorAdapter = new SearchResultAdapter(getActivity(), topLiquorList, true, false,
                            false, "", 0, false, "Top Liquor");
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
                if (APICallSingleton.getSavedStaffTopList().getTopWineList() != null
                        && APICallSingleton.getSavedStaffTopList().getTopWineList().size() > 0) {
                    topWineList = APICallSingleton.getSavedStaffTopList().getTopWineList();

                    topWineAdapter = new SearchResultAdapter(getActivity(), topWineList, true, false,
                            false, "", 0, false, "Top Wine");
                    topWineAdapter.setHasStableIds(true);
                    if (!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getWineTitle())) {
                        txt_wine_name.setText(APICallSingleton.getSavedStaffTopList().getWineTitle());
                    }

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
                if (APICallSingleton.getSavedStaffTopList().getTopBeerList() != null
                        && APICallSingleton.getSavedStaffTopList().getTopBeerList().size() > 0) {
                    topBeerList = APICallSingleton.getSavedStaffTopList().getTopBeerList();

                    topBeerAdapter = new SearchResultAdapter(getActivity(), topBeerList, true, false,
                            false, "", 0, false, "Top Beer");
                    topBeerAdapter.setHasStableIds(true);
                    if (!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getBeerTitle())) {
                        txt_beer_name.setText(APICallSingleton.getSavedStaffTopList().getBeerTitle());
                    }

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

            // The heading shows unless all four groups are GONE; for example staff hidden but wine
            // visible keeps it shown.
            if (staff_picks_ll.getVisibility() == View.GONE && top_liquor_ll.getVisibility() == View.GONE
                    && top_wine_ll.getVisibility() == View.GONE && top_beer_ll.getVisibility() == View.GONE) {
                tv_top_sellers.setVisibility(View.GONE);
            } else {
                tv_top_sellers.setVisibility(View.VISIBLE);
            }
        }

        // The featured carousel is set up only on the first call; a refresh keeps the existing
        // adapter, which update() refreshes through notifyDataSetChanged.
        if (!isRefresh) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            featuredRecyclerView.setLayoutManager(layoutManager);
            // Same rule as the other carousels: cached featured items show at once, an unsent
            // first request shows the shimmer, and otherwise the whole featured group is hidden.
            if (featureProducts != null && featureProducts.size() > 0) {
                featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true,
                        false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                featuredAdapter.setHasStableIds(true);
                shimmerFeature.setVisibility(View.GONE);
                shimmerFeature.stopShimmerAnimation();
                featuredRecyclerView.setAdapter(featuredAdapter);
                featuredRecyclerView.setVisibility(View.VISIBLE);
            } else if (!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                featuredRecyclerView.setVisibility(View.GONE);
                shimmerFeature.setVisibility(View.VISIBLE);
                shimmerFeature.startShimmerAnimation();
            } else {
                feature_ll.setVisibility(View.GONE);
            }
        }

        // The category click callback given to the adapter does nothing in this class.
        HomeCategoryAdapter.OnCategoryClickListener categoryClickListener
                = new HomeCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClickListener(int pos) {
            }
        };

        // The category strip is rebuilt from the current store filters on every setInit.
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

        // The store's home title is the first featured header; a featured answer with products
        // later replaces it with that answer's own title.
        txt_feature_name.setText(storeGetHomeResponse.getHomeTitle());
        txt_feature_name.setTypeface(txt_feature_name.getTypeface(), Typeface.BOLD);
        // Builds a new handler and runnable, replacing the handler created at the top of this
        // method.
        setHandlerRunnable();
    }

    /**
     * Adds one block per section of the store response to sections_ll, in list order. Section
     * types 2 and 3 become a titled product carousel filled from the saved sections or from a
     * product-list request; type 1 becomes a banner image in a WebView with a tappable overlay.
     * Any other type adds nothing.
     */
    private void loadSections() {
        // VISIBLE means an earlier call already added the sections, so returning here keeps every
        // block from being added twice.
        if (sections_ll.getVisibility() == View.VISIBLE) {
            return;
        }
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        // These two collect only the sections that arrive from the network during this call, and
        // they are what gets saved to Realm; the loaded copies kept in fields are separate.
        final SectionsProductsList sectionsProductsList = new SectionsProductsList();
        final RealmList<SectionsListResponseWithId> sectionsListResponseWithIdList = new RealmList<>();
        // With no sections the container is hidden, and because it is then not VISIBLE a later
        // call will try again.
        if (storeGetHomeResponse.getListSection().size() == 0) {
            sections_ll.setVisibility(View.GONE);
        } else {
            sections_ll.setVisibility(View.VISIBLE);
            for (int i = 0; i < storeGetHomeResponse.getListSection().size(); i++) {
                Log.e("HomeLog", "sort:" + storeGetHomeResponse.getListSection().get(i).getSortNumber());

                // Types 2 and 3 share the product-carousel path; the section's type goes into the
                // request.
                if (storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 2 || storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 3) {
                    // Builds the product-list request for this section from the saved session,
                    // store, user and device data, asking for page 1 with page size 0, product
                    // type 5, and this section's list, type and section ids.
                    LoginRequest authModel = new LoginRequest();
                    authModel.setAppId(10727);
                    authModel.setSessionId(SharedPrefencesSingleton.getInstance(getActivity()).getSessionId());
                    authModel.setStoreId(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId());
                    authModel.setUserId(SharedPrefencesSingleton.getInstance(getActivity()).getUserId());
                    authModel.setDeviceType("A");
                    authModel.setDeviceToken(Settings.Secure.getString(getActivity().getContentResolver(),
                            Settings.Secure.ANDROID_ID));
                    authModel.setDeviceId(SharedPrefencesSingleton.getInstance(getActivity()).getDeviceToken());
                    authModel.setPageSize(0);
                    authModel.setPageNumber(1);
                    authModel.setProductType(5);
                    authModel.setListId(storeGetHomeResponse.getListSection().get(i).getListId());
                    authModel.setSectionTypeId(storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                    authModel.setSectionId(storeGetHomeResponse.getListSection().get(i).getSectionId());

                    final LinearLayoutManager listLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

                    // Each section gets its own full-width RecyclerView, 530 pixels high, with its
                    // own horizontal layout manager.
                    RecyclerView sectionRecyclerView = new RecyclerView(getActivity());
                    sectionRecyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 530));
                    if (sectionRecyclerView.getLayoutManager() == null) {
                        sectionRecyclerView.setLayoutManager(listLayoutManager); // set LayoutManager to RecyclerView

                    }
                    // Section title bar: full width, 110 pixels high, upper-case, centred white
                    // text at 18 sp on the theme colour, matching the header heights set in
                    // onCreateView.
                    final TextView tv = new TextView(getActivity());
                    tv.setText(storeGetHomeResponse.getListSection().get(i).getSectionName());
                    tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 110));
                    tv.setAllCaps(true);
                    LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    tv.setTextSize(18);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));

                    // "View All" link; the listener captures the index i as finalI because an
                    // anonymous class can only use an effectively final local.
                    final TextView tv1 = new TextView(getActivity());
                    tv1.setText("View All");
                    Utility.setFont(getContext(), tv1, null, AppConstants.AppFont_Semi_Bold);
                    Utility.setFont(getContext(), tv, null, AppConstants.AppFont_Semi_Bold);
                    tv1.setTextColor(Color.parseColor(AppConstants.themeColor));

                    final int finalI = i;
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the search results in section mode with this section's list id
                            // and the featured header text as title; the shared scan text is
                            // cleared before the screen starts.
                            Bundle bundle = new Bundle();
                            bundle.putString("TopStorePicks", "section");
                            bundle.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                            bundle.putInt("list_id", storeGetHomeResponse.getListSection().get(finalI).getListId());
                            AppConstants.SCAN_RESULTS = "";
                            Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);

                        }
                    });
                    // Right-aligned at 16 sp with a 10-pixel top margin.
                    tvParams.setMargins(0, 10, 0, 0);
                    tv1.setLayoutParams(tvParams);
                    tv1.setTextSize(16);
                    tv1.setGravity(Gravity.RIGHT);


                    // This one list object is shared by the adapter, the loaded-sections record
                    // and the later fill from cache or network, so it is cleared and refilled in
                    // place and never replaced.
                    final RealmList<Product> productRealmList = new RealmList<>();
                    productRealmList.addAll(productRealmList);


                    // Recorded in the loaded list before any data arrives, so cart and favourite
                    // updates later reach this section's products through the shared list once it
                    // is filled.
                    SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                    sectionsListResponseWithId.setSectionId(authModel.getSectionId());
                    sectionsListResponseWithId.setList(productRealmList);
                    sectionsListResponseWithIdListLoaded.add(sectionsListResponseWithId);
                    sectionsProductsListLoaded.setList(sectionsListResponseWithIdListLoaded);
                    final SearchResultAdapter searchResultAdapter = new SearchResultAdapter(getActivity(), productRealmList,
                            true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                    searchResultAdapter.setHasStableIds(true);
                    sectionRecyclerView.setAdapter(searchResultAdapter);
                    adaptersList.add(searchResultAdapter);
                    // Saved sections from Realm; a section found there by id is shown without a
                    // request.
                    SectionsProductsList sections = RealmUitlity.getSavedSections();
                    // Saved sections are shown without a request; a section whose id is not among
                    // the saved ones is fetched.
                    if (sections != null && sections.getList() != null && hasSavedSection(sections, authModel.getSectionId())) {
                        Log.e("HomeLog", "sections there" + storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                        // The matching saved entry's products are copied into the shared list
                        // before its views are added. The link is added only for more than two
                        // products, so three products show "View All" and two do not.
                        for (int j = 0; j < sections.getList().size(); j++) {
                            if (sections.getList().get(j).getSectionId() == authModel.getSectionId()) {
                                productRealmList.clear();
                                productRealmList.addAll(sections.getList().get(j).getList());
                                sections_ll.addView(tv);
                                if (productRealmList.size() > 2) {
                                    sections_ll.addView(tv1);
                                }
                                sections_ll.addView(sectionRecyclerView);
                                searchResultAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Not saved yet: the title, link and empty carousel are added now so the
                        // block holds its place in section order, and the answer fills it later.
                        Log.e("HomeLog", "sections there not" + storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                        sections_ll.addView(tv);
                        sections_ll.addView(tv1);
                        sections_ll.addView(sectionRecyclerView);

                        // Asynchronous Retrofit request; on Android its callback runs on the main
                        // thread, so it can touch views directly.
                        apii.getProductList(authModel).enqueue(new Callback<ProductGetListResponse>() {
                            @Override
                            public void onResponse(Call<ProductGetListResponse> call, Response<ProductGetListResponse> response) {
                                // A response with no body, such as an HTTP error, leaves the block
                                // empty; onFailure does nothing either.
                                if (response.body() == null) {
                                    return;
                                }
                                productRealmList.clear();
                                productRealmList.addAll(response.body().getListProduct());
                                searchResultAdapter.notifyDataSetChanged();
                                Log.e("HomeLog", "sections response");
                                // An empty product list removes the whole block so no bare title
                                // remains.
                                if (productRealmList.size() == 0) {
                                    sections_ll.removeView(sectionRecyclerView);
                                    sections_ll.removeView(tv);
                                    sections_ll.removeView(tv1);
                                    Log.e("HomeLog", "sections response 0");
                                } else {
                                    // Same rule as the cached path: "View All" shows only for more
                                    // than two products.
                                    if (productRealmList.size() > 2) {
                                        tv1.setVisibility(View.VISIBLE);
                                    } else {
                                        tv1.setVisibility(View.GONE);
                                    }

                                    // Each product becomes an impression Item; a non-zero deal id
                                    // marks it as in a deal, so deal id 0 gives false and 7 gives
                                    // true.
                                    Item item;
                                    List<Item> itemList = new ArrayList<>();
                                    for (int z = 0; z < productRealmList.size(); z++) {
                                        Product product = productRealmList.get(z);

                                        item = new Item();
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

                                        if (product.getDealId() == 0) {
                                            item.setItemInDeal(false);
                                        } else {
                                            item.setItemInDeal(true);
                                        }

                                        item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                                        item.setItemDealInventory(product.getDealInventory());

                                        item.setItemReviewAverage(product.getRating());
                                        item.setItemReviewsCount(product.getReviewCount());

                                        itemList.add(item);
                                    }

                                    // The impression event is labelled with the section title
                                    // text.
                                    logProductImpressionEvent(itemList, tv.getText().toString());

                                    // Saving is wrapped so that a Realm error is only logged and
                                    // the carousel already shown is kept.
                                    try {
                                        SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                                        sectionsListResponseWithId.setSectionId(authModel.getSectionId());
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

                            @Override
                            public void onFailure(Call<ProductGetListResponse> call, Throwable t) {
                            }
                        });
                    }
                } else if (storeGetHomeResponse.getListSection().get(i).getSectionTypeId() == 1) {
                    FrameLayout frameLayout = new FrameLayout(getActivity());
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 280));
                    WebView webView = new WebView(getActivity());

                    webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 280));
                    // Overview mode on and wide view port off fit the small page to the WebView's
                    // width.
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(false);
                    webView.getSettings().setJavaScriptEnabled(true);

                    webView.setBackgroundColor(Color.TRANSPARENT);
                    // image address is escaped so it cannot break out of the src attribute
                    String html = "<html><body><img src=\"" + TextUtils.htmlEncode(String.valueOf(storeGetHomeResponse.getListSection().get(i).getImage())) + "\" width=\"100%\" height=\"100%\"\"/></body></html>";
                    // loadData gets a null encoding; the page holds only the img tag.
                    webView.loadData(html, "text/html", null);


                    // The frame goes into sections_ll before the WebView goes into the frame;
                    // either order gives the same view tree.
                    sections_ll.addView(frameLayout);
                    frameLayout.addView(webView);


                    // bannerName shows the section name padded with two spaces on each side when
                    // isTitleOnSection is set, and empty text otherwise; imageviewButton is an
                    // empty TextView whose only job is to take clicks.
                    final TextView bannerName = new TextView(getActivity());
                    TextView imageviewButton = new TextView(getActivity());
                    if (storeGetHomeResponse.getListSection().get(i).isTitleOnSection()) {
                        bannerName.setText("  " + storeGetHomeResponse.getListSection().get(i).getSectionName() + "  ");
                    } else {
                        bannerName.setText("");
                    }
                    // Label parameters: wrap-content width, 80 pixels high, with a 25-pixel left
                    // and 180-pixel top margin.
                    RelativeLayout.LayoutParams buttonLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 80);
                    buttonLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    buttonLayout.setMargins(25, 180, 0, 0);
                    RelativeLayout.LayoutParams bannerNameLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    buttonLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    bannerName.setLayoutParams(buttonLayout);

                    bannerName.setLayoutParams(buttonLayout);
                    imageviewButton.setVisibility(View.VISIBLE);

                    bannerName.setTextSize(17);

                    bannerName.setTextColor(getResources().getColor(R.color.white));
                    bannerName.setBackground(getResources().getDrawable(R.drawable.white_bg));

                    bannerName.setGravity(Gravity.CENTER);


                    // The click view is added last with no layout params, so FrameLayout gives it
                    // full-size defaults; it lies on top of the web view and label and takes the
                    // taps.
                    frameLayout.addView(bannerName);
                    frameLayout.addView(imageviewButton);

                    // Sends a view tracking call for this banner as soon as it is built, keyed by
                    // section id with "S" and "V"; a click sends the same call with "C".
                    APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(), storeGetHomeResponse.getListSection().get(i).getSectionId(), "S", "V");
                    final int finalI = i;
                    imageviewButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(), storeGetHomeResponse.getListSection().get(finalI).getSectionId(), "S", "C");

                            if (storeGetHomeResponse.getListSection().get(finalI).getTargetTypeId() == 2) {
                                try {
                                    String url = storeGetHomeResponse.getListSection().get(finalI).getTargetContent();
                                    if (!url.startsWith("http")) {
                                        url = "https://" + url;
                                    }

                                    Bundle bundle = new Bundle();
                                    bundle.putString("link", url);
                                    bundle.putString("name", storeGetHomeResponse.getListSection().get(finalI).getSectionName());
                                    Utility.gotoActivity(getActivity(), AddInternalinkActivity.class, false, bundle);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else if (storeGetHomeResponse.getListSection().get(finalI).getTargetTypeId() == 3) {
                                Intent intent = Utility.notifyIntent(getActivity(), "product", "" + storeGetHomeResponse.getListSection().get(finalI).getTargetContent(), storeGetHomeResponse.getListSection().get(finalI).getListId(), "Section_Banners", false);
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }

                // SECTIONS_CALLED turns true at the last index, once every block has been queued,
                // not when the network answers arrive.
                if (i == storeGetHomeResponse.getListSection().size() - 1) {
                    AppConstants.SECTIONS_CALLED = true;
                }
            }
            sections_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a runnable that steps the pager and posts itself again every viewPagerScrollTime
     * milliseconds; it runs only once something posts it to this handler. With 3 promotions the
     * count goes 1, 2, 3 and then back to 0.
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
     * Refreshes the featured carousel in case products changed while the screen was away, restarts
     * pager auto-scroll that onPause stopped, and clears the saved filters when a saved store
     * exists.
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
     * Stops auto-scroll so the pager does not advance while the screen is not in front.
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
     * Removes any pending post of the runnable; the handler is null only if setInit never ran.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(runnableHandler);
        }
    }


    /**
     * Picks the action by view id. Each "view more" link clears the shared scan text and passes a
     * list key with the title shown beside it: top groups pass their category id as text, "1"
     * beer, "2" liquor and "3" wine as in the filter mapping, to TopPicksActivity, while "feature"
     * and "staff" go to SearchResultActivity.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.switchstore_tv:
                Utility.gotoActivity(getActivity(), StoreSelectionActivity.class, false, new Bundle());
                break;
            case R.id.info_iv:
                Utility.gotoActivity(getActivity(), StoreDropDown.class, false, new Bundle());
                // Opening the store drop-down uses a slide-down animation in, while the home
                // screen stays put.
                getActivity().overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;
            case R.id.layout_viewpager:

                Utility.gotoActivity(getActivity(), RewardsActivity.class, false, new Bundle());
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

            case R.id.txt_feature_view_more:
                bundle.putString("TopStorePicks", "feature");
                bundle.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                break;

            case R.id.txt_liquor_view_more:
                bundle.putString("TopStorePicks", "2");
                bundle.putString("FeatureStaffTitle", txt_liquor_name.getText().toString());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), TopPicksActivity.class, false, bundle);
                break;


            case R.id.txt_staff_view_more:
                bundle.putString("TopStorePicks", "staff");
                AppConstants.SCAN_RESULTS = "";
                bundle.putString("FeatureStaffTitle", txt_staff_name.getText().toString());
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                break;
            // Dismisses the coach overlay; its seen flag was already stored when it was shown.
            case R.id.rl_staff_coach:
                rl_staff_coach.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Compares promotionLists with assignedList position by position: an index counts as the same
     * when the ids match or, failing that, the urls match ignoring case. Callers check the sizes
     * first, since assignedList is indexed by promotionLists' positions. For example ids 4 and 9
     * against 4 and 7, with different urls at index 1, give false.
     */
    private boolean comparePromotionsList() {
        boolean isSameList = true;
        for (int i = 0; i < promotionLists.size(); i++) {
            if (promotionLists.get(i).getPromotionId() == assignedList.get(i).getPromotionId()) {

            } else if( (promotionLists.get(i).getUrl()).equalsIgnoreCase(assignedList.get(i).getUrl())){

            }else{
                isSameList = false;
            }
        }

        return isSameList;
    }

    /**
     * Keeps the pager and only notifies its adapter when the saved promotions match those shown,
     * meaning same size and comparePromotionsList true. Otherwise it snapshots the list, clears
     * the dots and pager and rebuilds: a default background for no promotions, a looping adapter
     * with dots for several, a fixed one without dots for one.
     */
    private void setViewPagerAdapter(boolean isRefresh) {
        promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();


        // assignedList is null on the first call, so that call always rebuilds.
        if ((promotionLists != null && assignedList != null) && promotionLists.size() == assignedList.size()
                && comparePromotionsList()
                ) {
            Log.e("HomeLog", "same List");

            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }

        } else {
            Log.e("HomeLog", "diff List");

            promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();

            // The new list is a separate object, so later saved lists are compared against this
            // snapshot and not against themselves.
            assignedList = new RealmList<>();
            for (int i = 0; i < promotionLists.size(); i++) {
                PromotionList promotionList = promotionLists.get(i);

                assignedList.add(promotionList);
            }

            Log.e("HomeLog", "eventsList:" + promotionLists.size());

            try {
                sliderDotspanel.setVisibility(View.VISIBLE);
                sliderDotspanel.removeAllViews();

            } catch (Exception e) {
            }
            // The pager is emptied and its adapter dropped before the size check, so a new empty
            // list leaves no old pages behind.
            page = 0;
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            pagerAdapter = null;
            // With no promotions only the default background is set; no dots, adapter or page
            // listener are added.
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

                // Looping and the dot row are used only with two or more pages; a single promotion
                // gets a fixed page and no dots.
                if (promotionLists.size() > 1) {
                    pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(true);
                    sliderDotspanel.setVisibility(View.VISIBLE);
                } else {
                    pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(false);
                    sliderDotspanel.setVisibility(View.GONE);
                }

                // The pager uses the same 4000 ms interval as the runnable. The start index below
                // is the largest multiple of the list size not above Integer.MAX_VALUE / 2; for
                // example with 4 promotions 1073741823 % 4 = 3, which gives 1073741820.
                viewPager.setInterval(viewPagerScrollTime);
                // start near the middle of the looping pager's range
                viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % promotionLists.size());
                // Auto-scroll runs only with more than one promotion.
                if (promotionLists.size() > 1) {
                    viewPager.startAutoScroll();
                } else {
                    viewPager.stopAutoScroll();
                }


                // Cancels any pending manual step; setInit created the handler before this method
                // ran, so it is not null here.
                handler.removeCallbacks(runnableHandler);
                dotscount = promotionLists.size();
                Log.e("HomeLog", "dotsCpunt:" + dotscount);
                // One inactive dot per promotion with 8-pixel side margins; afterwards dot 0 is
                // marked active.
                dots = new ImageView[dotscount];

                for (int i = 0; i < dotscount; i++) {

                    dots[i] = new ImageView(getActivity());
                    dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    params.setMargins(8, 0, 8, 0);

                    sliderDotspanel.addView(dots[i], params);

                }

                dots[0].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));


                // The adapter is attached only once the dots exist, since the page listener below
                // indexes into them.
                viewPager.setAdapter(pagerAdapter);


                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // Maps the raw looping position to a dot. Positions inside the list size map
                    // to themselves; larger ones use (position + 1) % dotscount, where 0 means the
                    // last dot and r means dot r - 1. With 3 promotions, position 7 gives 2, so
                    // dot 1, and position 8 gives 0, so dot 2. The result goes to
                    // AppConstants.eventPosition.
                    @Override
                    public void onPageSelected(int position) {
                        Log.e("HomeLog", "pagepos:" + position);
                        // Nothing changes if the dot array no longer matches the list size.
                        if (dots.length == promotionLists.size()) {
                            if (position > promotionLists.size() - 1) {
                                int remainder = (position + 1) % dotscount;
                                Log.e("HomeLog", "remainder:" + remainder);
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
                                dots[position].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                                AppConstants.eventPosition = position;
                            }
                            // The content description carries the chosen index so accessibility
                            // services can read which promotion is shown.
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
     * Sets product type 1 on the shared model and registers for FeatureProductObserver before
     * sending, so the answer reaches update(), which then unregisters again.
     */
    public void makeFeatureProductsCall(Context context, ProductSearchModel productSearchModel) {
        productSearchModel.setProductType(1);

        if (productSearchModel.getPageNumber() == 1) {
            featureProducts.size();
        }


        FeatureProductObserver.getSharedInstance().addObserver(this);

        // getInstance is called before the static request method and its result is discarded.
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }

    /**
     * Uses the same shared model with product type 2; the answer comes through StaffPicksObserver,
     * which addObservers registered.
     */
    public void makeStaffPicksCall(Context context, ProductSearchModel productSearchModel) {
        productSearchModel.setProductType(2);


        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }

    /**
     * Sends the categories the store offers as a comma list in ascending id order; beer and wine
     * alone give "1,3". When none of the three is offered no category id is set, and the request
     * still goes out with page 1 and page size 0.
     */
    public void makeTopPicksCall(Context context) {

        TopPicksRequest topPicksRequest = new TopPicksRequest();
        Log.e("HomeLog", "apicall:" + beerAvail + liquirAvail + wineAvail);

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

        // Registered here as well as in addObservers; java.util.Observable ignores a second add of
        // the same observer.
        TopPicksObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeTopPicksList(context, topPicksRequest);
    }

    /**
     * Registers with the app-wide update sources; FeatureProductObserver is added separately in
     * makeFeatureProductsCall, and deleteObservers removes all eight, that one included.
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
     * All handling is posted to the UI thread because it edits views and adapters. Each branch
     * checks the observable's class and casts the data object to the answer type that class
     * carries.
     */
    @Override
    public void update(final Observable observable, final Object data) {


        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Cart add and remove set the product's in-cart flag to 1 or 0 by pid in every
                // list on this screen, and a null pid stops the whole update. Only a match in the
                // featured answer also writes the flag and cart count to Realm and updates the
                // HomeActivity cart badge.
                if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                    CartResponse cartResponse = (CartResponse) data;
                    if (cartResponse.getpID() == null) return;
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

                                // Only the first product with that pid is changed in each list;
                                // the other lists below follow the same rule.
                                break;
                            }
                        }
                    }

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

                    // Each carousel is notified only if its adapter exists, since a group that
                    // never got data has none.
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

                    // The section lists share their objects with the section adapters, so the
                    // flags set here show once every section adapter is notified; the edited set
                    // is then saved to Realm.
                    if (sectionsProductsListLoaded.getList() != null && sectionsProductsListLoaded.getList().size() > 0) {

                        for (int i = 0; i < sectionsProductsListLoaded.getList().size(); i++) {
                            for (int j = 0; j < sectionsProductsListLoaded.getList().get(i).getList().size(); j++) {
                                if (cartResponse.getpID().equals(sectionsProductsListLoaded.getList().get(i).getList().get(j).getPid())) {
                                    if (observable instanceof CartAddObserver) {
                                        sectionsProductsListLoaded.getList().get(i).getList().get(j).setInCart(1);
                                        Log.e("HomeLog", "sections cart added");

                                    } else if (observable instanceof CartRemoveObserver) {
                                        sectionsProductsListLoaded.getList().get(i).getList().get(j).setInCart(0);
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

                    // The edited staff and top lists are written back to the APICallSingleton
                    // cache, with null passed for the featured list.
                    TopPicksListResponse saveTopPicks = new TopPicksListResponse();

                    saveTopPicks.setTopBeerListProduct(topBeerList);
                    saveTopPicks.setTopWineListProduct(topWineList);
                    saveTopPicks.setTopLiquorListProduct(topLiquorList);
                    APICallSingleton.setSavedStaffTopList(null, staffList, saveTopPicks);

                }

                // favourite status changed: mirror it in every list shown here
                if (observable instanceof FavoriteProductUpdateObserver) {

                    // Same walk as the cart branch: the new favourite status is copied by pid into
                    // the featured answer and the staff, top and section lists, then adapters are
                    // notified and the sections and cache are saved.
                    FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) data;

                    // The null checks sit in the loop condition, so a missing featured answer just
                    // skips this loop.
                    for (int i = 0; productGetListResponse != null && productGetListResponse.getListProduct() != null && i < productGetListResponse.getListProduct().size(); i++) {
                        if (favoriteProductUpdateResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());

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


                    // Section products are updated through the shared lists and saved to Realm
                    // only when at least one section was loaded.
                    if (sectionsProductsListLoaded.getList() != null && sectionsProductsListLoaded.getList().size() > 0) {

                        for (int i = 0; i < sectionsProductsListLoaded.getList().size(); i++) {
                            for (int j = 0; j < sectionsProductsListLoaded.getList().get(i).getList().size(); j++) {
                                if (favoriteProductUpdateResponse.getpId().equals(sectionsProductsListLoaded.getList().get(i).getList().get(j).getPid())) {
                                    sectionsProductsListLoaded.getList().get(i).getList().get(j).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                                    Log.e("HomeLog", "sections fav " + favoriteProductUpdateResponse.getFavoriteStatus());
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

                    TopPicksListResponse saveTopPicks = new TopPicksListResponse();

                    saveTopPicks.setTopBeerListProduct(topBeerList);
                    saveTopPicks.setTopWineListProduct(topWineList);
                    saveTopPicks.setTopLiquorListProduct(topLiquorList);
                    APICallSingleton.setSavedStaffTopList(null, staffList, saveTopPicks);


                }

                // Only the featured answer's products get the new review count and average; the
                // average is also written to Realm by pid.
                if (observable instanceof RatingGivenObserver) {
                    ProductRatingResponse ratingResponse = (ProductRatingResponse) data;

                    if (productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            // The boxed ids are compared by value.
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

                // Caches the answer's products, refills featureProducts in place from the cached
                // featured list and sorts it by ascending sort number, so sort numbers 3, 1, 2 end
                // as 1, 2, 3. The adapter is created here if setInit had no cached data to build
                // one.
                if (observable instanceof FeatureProductObserver) {

                    productGetListResponse = (ProductGetListResponse) data;
                    APICallSingleton.setSavedStaffTopList(productGetListResponse.getListProduct(), null, null);
                    featureProducts.clear();
                    featureProducts.addAll(APICallSingleton.getSavedStaffTopList().getFeaturedList());
                    Collections.sort(featureProducts, new Comparator<Product>() {

                        @Override
                        public int compare(Product o1, Product o2) {

                            int sort1 = o1.getSortNumber();
                            int sort2 = o2.getSortNumber();
                            // Negative when o1 sorts first; 2 - 5 = -3 puts sort number 2 before
                            // 5.
                            return sort1 - sort2;
                        }
                    });

                    if (featuredAdapter == null) {
                        featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true,
                                false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                        featuredRecyclerView.setAdapter(featuredAdapter);
                    } else {
                        featuredAdapter.notifyDataSetChanged();
                    }

                    // One Firebase item bundle per product, each with a 1-based INDEX, so the
                    // first product gets 1.
                    Bundle[] bundleProducts = new Bundle[featureProducts.size()];

                    Item item;
                    List<Item> itemList = new ArrayList<>();

                    for (int i = 0; i < featureProducts.size(); i++) {
                        final Product product = featureProducts.get(i);

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                        bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                        Bundle b = new Bundle(bundle);
                        b.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

                        bundleProducts[i] = b;

                        item = new Item();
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

                        if (product.getDealId() == 0) {
                            item.setItemInDeal(false);
                        } else {
                            item.setItemInDeal(true);
                        }

                        item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                        item.setItemDealInventory(product.getDealInventory());

                        item.setItemReviewAverage(product.getRating());
                        item.setItemReviewsCount(product.getReviewCount());

                        itemList.add(item);
                    }

                    // The impression event is labelled with the featured header text as it stands
                    // before the title below replaces it.
                    logProductImpressionEvent(itemList, txt_feature_name.getText().toString());

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Feature Products");
                    bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleProducts);
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

                    // An empty answer hides the featured group; otherwise the group shows with the
                    // answer's own title.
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

                    // The shimmer stops either way, and the observer unregisters so later feature
                    // answers no longer reach this fragment.
                    shimmerFeature.stopShimmerAnimation();
                    shimmerFeature.setVisibility(View.GONE);
                    featuredRecyclerView.setVisibility(View.VISIBLE);
                    Utility.showORHideDialog(false, "");
                    FeatureProductObserver.getSharedInstance().deleteObserver(FragmentHome.this);

                }

                // The first refresh signal rebuilds the screen with setInit(true) and unregisters;
                // homeObserverCalled also guards against a second signal already queued on the UI
                // thread.
                if (observable instanceof HomeFragmentRefreshObserver) {
                    if (!homeObserverCalled) {
                        setInit(true);
                        HomeFragmentRefreshObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                        Log.e("observer", "HomeFragmentRefreshObserver:");
                        homeObserverCalled = true;
                    }

                }

                // A non-empty answer sets the title and accessibility text, sorts by sort number
                // and refills staffList in place; the adapter is created and the group shown if
                // setInit built none. An empty or null answer hides the group.
                if (observable instanceof StaffPicksObserver) {
                    final ProductGetListResponse staffPicksList = (ProductGetListResponse) data;

                    if (staffPicksList != null && staffPicksList.getListProduct() != null
                            && staffPicksList.getListProduct().size() > 0) {
                        txt_staff_name.setText(staffPicksList.getStaffPicksTitle());
                        txt_staff_view_more.setContentDescription("View all " + staffPicksList.getStaffPicksTitle() + " products");
                        Collections.sort(staffPicksList.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                int sort1 = o1.getSortNumber();
                                int sort2 = o2.getSortNumber();
                                return sort1 - sort2;
                            }
                        });
                        staffList.clear();
                        staffList.addAll(staffPicksList.getListProduct());
                        if (staffPickAdapter != null) {
                            staffPickAdapter.notifyDataSetChanged();
                        } else {
                            staff_picks_ll.setVisibility(View.VISIBLE);
                            staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true,
                                    false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
                            staffPickAdapter.setHasStableIds(true);
                            stafRecyclerView.setAdapter(staffPickAdapter);
                        }

                        // Firebase bundles and impression items are built from staffList after
                        // sorting, so indexes follow display order.
                        Bundle[] bundleProducts = new Bundle[staffList.size()];

                        Item item;
                        List<Item> itemList = new ArrayList<>();

                        for (int i = 0; i < staffList.size(); i++) {
                            final Product product = staffList.get(i);

                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                            Bundle b = new Bundle(bundle);
                            b.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

                            bundleProducts[i] = b;

                            item = new Item();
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

                            if (product.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }

                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());

                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());

                            itemList.add(item);
                        }

                        logProductImpressionEvent(itemList, txt_staff_name.getText().toString());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Staff Picks");
                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleProducts);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

                        shimmerStaff.setVisibility(View.GONE);
                        shimmerStaff.stopShimmerAnimation();
                        stafRecyclerView.setVisibility(View.VISIBLE);


                    } else {
                        staff_picks_ll.setVisibility(View.GONE);
                    }
                    // The answer is saved even when empty; a null answer is not saved.
                    if (staffPicksList != null)
                        APICallSingleton.setSavedStaffTopList(null, staffPicksList.getListProduct(), null);

                }

                // Caches the whole answer first, then fills each top group the store offers from
                // the cached lists, sorted by sort number, creating adapters on first use; a
                // category with no products, or one not offered, hides its group. It then decides
                // the heading and unregisters.
                if (observable instanceof TopPicksObserver) {
                    final TopPicksListResponse listResponse = (TopPicksListResponse) data;

                    // The liquor group is made visible up front; the branch below hides it again
                    // when it gets no products.
                    top_liquor_ll.setVisibility(View.VISIBLE);
                    topPicksResponseCame = true;
                    APICallSingleton.setSavedStaffTopList(null, null, listResponse);

                    if (liquirAvail && listResponse.getTopLiquorListProduct() != null &&
                            listResponse.getTopLiquorListProduct().size() > 0) {

                        topLiquorList.clear();
                        // Reads back from the cache just filled instead of straight from
                        // listResponse.
                        topLiquorList.addAll(APICallSingleton.getSavedStaffTopList().getTopLiquorList());

                        if (!TextUtils.isEmpty(listResponse.getLiquorTitle())) {
                            txt_liquor_name.setText(listResponse.getLiquorTitle());
                        }

                        Collections.sort(topLiquorList, new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                int sort1 = o1.getSortNumber();
                                int sort2 = o2.getSortNumber();
                                return sort1 - sort2;
                            }
                        });

                        // The sorted list is put back on the answer object.
                        listResponse.setTopLiquorListProduct(topLiquorList);
                        if (topLiquorAdapter == null) {
                            topLiquorAdapter = new SearchResultAdapter(getActivity(), topLiquorList, true,
                                    false, false, "", 0, false, AppConstants.A_TOP_LIQUOR);
                            topLiquorAdapter.setHasStableIds(true);
                            liquorRecyclerView.setAdapter(topLiquorAdapter);
                        } else {
                            topLiquorAdapter.notifyDataSetChanged();
                        }


                        Bundle[] bundleProducts = new Bundle[topLiquorList.size()];

                        Item item;
                        List<Item> itemList = new ArrayList<>();

                        for (int i = 0; i < topLiquorList.size(); i++) {
                            final Product product = topLiquorList.get(i);

                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                            Bundle b = new Bundle(bundle);
                            b.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

                            bundleProducts[i] = b;

                            item = new Item();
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

                            if (product.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }

                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());

                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());

                            itemList.add(item);
                        }

                        logProductImpressionEvent(itemList, txt_liquor_name.getText().toString());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Liquors");
                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleProducts);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

                        shimmerLiquor.setVisibility(View.GONE);
                        shimmerLiquor.stopShimmerAnimation();
                        liquorRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        top_liquor_ll.setVisibility(View.GONE);
                    }

                    // Wine follows the same steps as liquor: refill from the cache, take the title
                    // if non-empty, sort, then create or notify the adapter.
                    if (wineAvail && listResponse.getTopWineListProduct() != null && listResponse.getTopWineListProduct().size() > 0) {
                        top_wine_ll.setVisibility(View.VISIBLE);

                        topWineList.clear();
                        topWineList.addAll(APICallSingleton.getSavedStaffTopList().getTopWineList());

                        if (!TextUtils.isEmpty(listResponse.getWineTitle())) {
                            txt_wine_name.setText(listResponse.getWineTitle());
                        }

                        Collections.sort(topWineList, new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                int sort1 = o1.getSortNumber();
                                int sort2 = o2.getSortNumber();
                                return sort1 - sort2;
                            }
                        });
                        listResponse.setTopWineListProduct(topWineList);
                        if (topWineAdapter == null) {
                            topWineAdapter = new SearchResultAdapter(getActivity(), topWineList, true,
                                    false, false, "", 0, false, AppConstants.A_TOP_WINE);
                            topWineAdapter.setHasStableIds(true);
                            wineRecyclerView.setAdapter(topWineAdapter);
                        } else {
                            topWineAdapter.notifyDataSetChanged();
                        }

                        Bundle[] bundleProducts = new Bundle[topWineList.size()];

                        Item item;
                        List<Item> itemList = new ArrayList<>();
                        for (int i = 0; i < topWineList.size(); i++) {
                            final Product product = topWineList.get(i);

                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                            Bundle b = new Bundle(bundle);
                            b.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

                            bundleProducts[i] = b;

                            item = new Item();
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

                            if (product.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }

                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());

                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());

                            itemList.add(item);
                        }

                        logProductImpressionEvent(itemList, txt_wine_name.getText().toString());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Wines");
                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleProducts);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

                        shimmerWine.setVisibility(View.GONE);
                        shimmerWine.stopShimmerAnimation();
                        wineRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        top_wine_ll.setVisibility(View.GONE);
                    }

                    // Beer follows the same steps, reading its items back from the cache just
                    // filled.
                    if (beerAvail && listResponse.getTopBeerListProduct() != null && listResponse.getTopBeerListProduct().size() > 0) {
                        top_beer_ll.setVisibility(View.VISIBLE);


                        topBeerList.clear();
                        topBeerList.addAll(APICallSingleton.getSavedStaffTopList().getTopBeerList());

                        Collections.sort(listResponse.getTopBeerListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                int sort1 = o1.getSortNumber();
                                int sort2 = o2.getSortNumber();
                                return sort1 - sort2;
                            }
                        });

                        if (!TextUtils.isEmpty(listResponse.getBeerTitle())) {
                            txt_beer_name.setText(listResponse.getBeerTitle());
                        }
                        if (topBeerAdapter == null) {
                            topBeerAdapter = new SearchResultAdapter(getActivity(), topBeerList, true,
                                    false, false, "", 0, false, AppConstants.A_TOP_BEER);
                            topBeerAdapter.setHasStableIds(true);
                            beerdRecyclerView.setAdapter(topBeerAdapter);
                        } else {
                            topBeerAdapter.notifyDataSetChanged();
                        }

                        Bundle[] bundleProducts = new Bundle[topBeerList.size()];

                        Item item;
                        List<Item> itemList = new ArrayList<>();

                        for (int i = 0; i < topBeerList.size(); i++) {
                            final Product product = topBeerList.get(i);

                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                            Bundle b = new Bundle(bundle);
                            b.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

                            bundleProducts[i] = b;

                            item = new Item();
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

                            if (product.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }

                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());

                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());

                            itemList.add(item);
                        }

                        logProductImpressionEvent(itemList, txt_beer_name.getText().toString());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Beer");
                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleProducts);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

                        shimmerBeer.setVisibility(View.GONE);
                        shimmerBeer.stopShimmerAnimation();
                        beerdRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        top_beer_ll.setVisibility(View.GONE);
                    }

                    // Same heading rule as in setInit, applied now that every top group has its
                    // final visibility.
                    if (staff_picks_ll.getVisibility() == View.GONE && top_liquor_ll.getVisibility() == View.GONE
                            && top_wine_ll.getVisibility() == View.GONE && top_beer_ll.getVisibility() == View.GONE) {
                        tv_top_sellers.setVisibility(View.GONE);
                    } else {
                        tv_top_sellers.setVisibility(View.VISIBLE);

                        // The coach overlay appears only once, because the seen flag is set as
                        // soon as it is shown.
                        if (!SharedPrefencesSingleton.getInstance(FacebookSdk.getApplicationContext()).isStaffCoachSeen()) {
                            rl_staff_coach.setVisibility(View.VISIBLE);
                            rl_staff_coach.setOnClickListener(FragmentHome.this);
                            SharedPrefencesSingleton.getInstance(getActivity()).setStaffCoachSeen();
                        }
                    }


                    // Unregisters so only this first top-picks answer is handled; a later setInit
                    // relies on topPicksResponseCame instead.
                    TopPicksObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                }

            }
        });
    }

    /**
     * Linear search for any saved entry with this section id; the caller checks that sections and
     * its list are non-null first.
     */
    private boolean hasSavedSection(SectionsProductsList sections, Integer sectionId) {
        for (int j = 0; j < sections.getList().size(); j++) {
            if (sections.getList().get(j).getSectionId() == sectionId)
                return true;
        }
        return false;
    }

    /**
     * Sends a "LOAD" event named "ProductImpression" for page "Home" through the tracking library,
     * tagged with the given section title and the app version.
     */
    private void logProductImpressionEvent(List<Item> itemList, String section) {

        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());

        singleItemTrackRequest.setPageName("Home");
        singleItemTrackRequest.setSection(section);
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");

        Content content = new Content();
        content.setItems(itemList);

        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);

        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Pager adapter with one page per promotion, showing its image url in a WebView behind a
     * loader animation; a tap follows the promotion at AppConstants.eventPosition, not the tapped
     * page's own index.
     */
    public class ViewPagerAdapterHome extends PagerAdapter {
        private LayoutInflater layoutInflater;
        private Context context;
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
         * Inflates a row, starts the loader animation with Glide, loads the image page and adds
         * the view at index 0 of the pager; the returned view is the key that isViewFromObject and
         * destroyItem compare.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int pos) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            promotionList.get(pos).getEvent();

            View view = layoutInflater.inflate(R.layout.viewpager_row, null);

            final NonClickableWebview webView = view.findViewById(R.id.webView);
            final ImageView imageView_loader = view.findViewById(R.id.imageView_loader);

            Glide.with(context).load(R.drawable.event_loader).into(imageView_loader);
            imageView_loader.setVisibility(View.VISIBLE);

            // image address is escaped so it cannot break out of the src attribute
            String html = "<html><body><img src=\"" + TextUtils.htmlEncode(String.valueOf(promotionList.get(pos).getUrl())) +
                    "\" width=\"100%\" height=\"100%\"\"/></body></html>";

            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.loadData(html, "text/html", null);

            // The loader stays and the WebView is invisible until progress reaches 100; at 60 only
            // the loader shows.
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
                                String url = promotionList.get(AppConstants.eventPosition).getTargetContent();
                                if(!url.startsWith("http")){
                                    url = "https://"+url;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(i);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {

                            Intent intent = Utility.notifyIntent(getActivity().getApplicationContext(), promotionList.get(AppConstants.eventPosition).getPromotionType(), "" + promotionList.get(AppConstants.eventPosition).getTargetContent(), promotionList.get(AppConstants.eventPosition).getListId(), AppConstants.A_APP_BANERS, false);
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
            vp.addView(view, 0);
            return view;
        }

        /**
         * Removes exactly the view that instantiateItem returned for this page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ViewPager vp = (ViewPager) container;
            View view = (View) object;
            vp.removeView(view);
        }
    }

    /**
     * Scales and fades pages at or to the right of the current one: for position p >= 0 the scale
     * is 1 - (1 - padding) * p, alpha is 1 - p, and the page moves left by width * p so it sits
     * under the current one. With padding 0.2 and p = 0.5 the scale is 0.6 and alpha 0.5. Negative
     * positions are left as they are.
     */
    public class CardTransformer implements ViewPager.PageTransformer {
        private final float scalingStart;

        public CardTransformer(float padding) {
            this.scalingStart = 1 - padding;
        }

        @Override
        public void transformPage(View view, float position) {

            if (position >= 0) {
                int w = view.getWidth();
                float scaleFactor = 1 - (scalingStart * position);
                float opacityValue = 1 - position;
                view.setAlpha(opacityValue);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setTranslationX(w * opacityValue - w);
            }
        }
    }
}
