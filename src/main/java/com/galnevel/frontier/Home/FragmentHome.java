/*
 * Builds and keeps current the store home screen: a store header, a banner pager of promotions,
 * featured and staff-pick carousels, top liquor, wine and beer carousels, and server-defined
 * sections added at run time. onCreateView registers this fragment with shared observers, then
 * runs setInit, which binds the views and fills them from the Realm-cached home response and from
 * the product lists cached in APICallSingleton. It sends the feature, staff and top-picks requests
 * only while AppConstants.FIRST_HOME_SCREEN_API_CALLED is false, and then builds sections and logs
 * a promotion view event. Results come back through update on the UI thread, which refills the
 * shared RealmList fields in place, notifies their adapters, re-caches the lists and sends
 * analytics. Cart, favourite and rating notifications patch the same lists, so every row shows the
 * new state.
 */
package com.galnevel.frontier.Home;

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
import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.APIManager.RetrofitConfig.APIClient;
import com.galnevel.frontier.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.frontier.AdsPromotions.AddInternalinkActivity;
import com.galnevel.frontier.Events.EventDetails;
import com.galnevel.frontier.Models.ProductSearchModel;
import com.galnevel.frontier.Observers.CartAddObserver;
import com.galnevel.frontier.Observers.CartRemoveObserver;
import com.galnevel.frontier.Observers.FavoriteProductUpdateObserver;
import com.galnevel.frontier.Observers.FeatureProductObserver;
import com.galnevel.frontier.Observers.RatingGivenObserver;
import com.galnevel.frontier.Observers.RealmObservers.HomeFragmentRefreshObserver;
import com.galnevel.frontier.Observers.StaffPicksObserver;
import com.galnevel.frontier.Observers.TopPicksObserver;
import com.galnevel.frontier.Pojo.Request.Login.LoginRequest;
import com.galnevel.frontier.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.frontier.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.galnevel.frontier.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.frontier.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.SectionsListResponseWithId;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.frontier.Rewards.RewardsActivity;
import com.galnevel.frontier.Search.SearchResultActivity;
import com.galnevel.frontier.Search.SearchResultAdapter;
import com.galnevel.frontier.Search.TopPicksActivity;
import com.galnevel.frontier.StoreSelection.StoreSelectionActivity;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.NonClickableWebview;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.SpanningLinearLayoutManager;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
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
 * Acts as a java.util.Observer of several Observable singletons, and update tells them apart with
 * instanceof on the Observable, so one callback serves cart, favourite, rating, refresh and list
 * results. It is also the click listener for the header and view-more views, and onClick
 * dispatches on the view id.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, Observer {
    /**
     * One indicator ImageView per promotion, rebuilt by setViewPagerAdapter. The page listener
     * highlights one of them and acts only while this array's length equals promotionLists.size().
     */
    private ImageView[] dots;
    /**
     * Reset to 0 whenever setViewPagerAdapter rebuilds the pager.
     */
    int page = 0;
    @BindView(R.id.scroll_View)
    ScrollView scroll_View;
    @BindView(R.id.layout_viewpager)
    RelativeLayout layoutViewpager;
    @BindView(R.id.selected_storename_tv)
    TextView selected_storename_tv;
    @BindView(R.id.store_address_tv)
    TextView store_address_tv;
    @BindView(R.id.info_iv)
    ImageView info_iv;
    @BindView(R.id.switchstore_layout)
    LinearLayout switchstore_layout;

    @BindView(R.id.switchstore_tv)
    TextView switchstore_tv;
    /**
     * Featured carousel. Its layout manager and adapter are set on the non-refresh pass of
     * setInit, or by the FeatureProductObserver branch of update when no adapter exists yet.
     */
    @BindView(R.id.featuredRecyclerView)
    RecyclerView featuredRecyclerView;
    @BindView(R.id.stafRecyclerView)
    RecyclerView stafRecyclerView;
    /**
     * Category strip built from the store filters. It uses SpanningLinearLayoutManager, unlike the
     * plain horizontal managers of the product rows.
     */
    @BindView(R.id.homeCategoriesRecycler)
    RecyclerView homeCategoriesRecyclerView;

    @BindView(R.id.liquorRecyclerView)
    RecyclerView liquorRecyclerView;
    @BindView(R.id.wineRecyclerView)
    RecyclerView wineRecyclerView;
    @BindView(R.id.beerdRecyclerView)
    RecyclerView beerdRecyclerView;
    @BindView(R.id.tv_top_sellers)
    TextView tv_top_sellers;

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

    @BindView(R.id.txt_beer_view_more)
    TextView txt_beer_view_more;

    @BindView(R.id.txt_liquor_view_more)
    TextView txt_liquor_view_more;
    @BindView(R.id.txt_wine_view_more)
    TextView txt_wine_view_more;
    /**
     * Wrappers for the top-pick rows. Hiding a wrapper removes its heading, view-more link and
     * list together, and tv_top_sellers is hidden only when these three and staff_picks_ll are all
     * GONE.
     */
    @BindView(R.id.top_beer_ll)
    LinearLayout top_beer_ll;

    @BindView(R.id.top_liquor_ll)
    LinearLayout top_liquor_ll;
    @BindView(R.id.top_wine_ll)
    LinearLayout top_wine_ll;

    @BindView(R.id.txt_feature_view_more)
    TextView txt_feature_view_more;

    @BindView(R.id.txt_staff_view_more)
    TextView txt_staff_view_more;

    @BindView(R.id.tv_staff_coach)
    TextView tv_staff_coach;

    /**
     * Holds the run-time sections. loadSections treats this container being VISIBLE as a sign that
     * the sections are already built, and then returns without adding anything.
     */
    @BindView(R.id.sections_ll)
    LinearLayout sections_ll;

    /**
     * Coach overlay. It is shown after a top-picks response that leaves a pick row visible, only
     * while the seen flag in shared preferences is unset, and it closes when tapped.
     */
    @BindView(R.id.rl_staff_coach)
    RelativeLayout rl_staff_coach;

    @BindView(R.id.feature_ll)
    LinearLayout feature_ll;

    @BindView(R.id.staff_picks_ll)
    LinearLayout staff_picks_ll;
    /**
     * Auto-scrolling banner pager. setViewPagerAdapter starts auto scroll only for more than one
     * promotion; onPause stops it and onResume starts it again.
     */
    @BindView(R.id.business_details_pager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;

    /**
     * Holds the views from the dots array. It is emptied and refilled each time the promotion list
     * changes.
     */
    @BindView(R.id.sliderDotspanel)
    LinearLayout sliderDotspanel;

    /**
     * Placeholder shimmers for rows that have no cached data while their first request is still
     * pending. Each is stopped and hidden when the matching cached list or response fills its
     * RecyclerView.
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

    /**
     * Root view inflated in onCreateView. ButterKnife binds against it, so it must be set before
     * setInit runs.
     */
    View fragmentHomeView;
    /**
     * Re-read from Realm on every setInit, so a refresh picks up a newly saved store, its filters
     * and its sections.
     */
    StoreGetHomeResponse storeGetHomeResponse;
    LinearLayoutManager layoutManager;
    RecyclerView.Adapter homeCategoryAdapter;
    List<ListAppMenu> listAppMenus;
    ProductSearchModel productSearchModel;
    /**
     * Adapters for the fixed carousels. Each is created when its row first gets cached or network
     * data; after that update only calls notifyDataSetChanged, null-checking where the adapter may
     * not exist yet.
     */
    SearchResultAdapter featuredAdapter,staffPickAdapter,topLiquorAdapter,topWineAdapter,topBeerAdapter;
    /**
     * Last featured-products response. The cart, favourite and rating branches of update search
     * its product list, so before the first feature response those branches have nothing to patch
     * here.
     */
    ProductGetListResponse productGetListResponse;
    private Handler handler;//viewPager automatic scrolling
    private Runnable runnableHandler;
    /**
     * The promotion count at the time the dots were built. The page listener uses it as the
     * modulus that folds looping pager positions back onto dot indexes.
     */
    private int dotscount;
    /**
     * Interval in milliseconds for both the pager's own auto scroll and the reposting runnable:
     * 4000 ms, so four seconds per banner.
     */
    private long viewPagerScrollTime = 4000;
    private boolean setBackroundViewPager = false;
    EventsAdapter pagerAdapter;
    /**
     * Promotions from the cached home response. assignedList holds the entries the pager was last
     * built from, and comparing the two lets setViewPagerAdapter skip a rebuild when nothing
     * changed.
     */
    RealmList<PromotionList> promotionLists;
    RealmList<PromotionList> assignedList;
    /**
     * Set in setInit from the store filters: category id 1 sets beerAvail, 2 liquirAvail and 3
     * wineAvail. They decide which top-pick rows may show and which ids makeTopPicksCall puts in
     * its request.
     */
    boolean liquirAvail;
    boolean wineAvail;
    boolean beerAvail;
    boolean dataLoaded;
    private RealmList<RealmList<Product>> listsAddedtoRv = new RealmList<>();
    /**
     * One adapter per product section created by loadSections, kept so that cart and favourite
     * changes can refresh every section row in one pass.
     */
    private List<SearchResultAdapter> adaptersList = new ArrayList<>();
    /**
     * One entry per product section, each holding the same listProducts object that its adapter
     * shows. update patches items through it and then saves the whole set to Realm.
     */
    SectionsProductsList sectionsProductsListLoaded = new SectionsProductsList();
    RealmList<SectionsListResponseWithId> sectionsListResponseWithIdListLoaded = new RealmList<>();


    public static FragmentHome newInstance() {
        return new FragmentHome();
    }
    /**
     * Backing list of the featured row. setInit may replace it with the cached list, and the
     * feature response clears and refills it in place so the adapter keeps the same list.
     */
    RealmList<Product> featureProducts = new RealmList<>();
    /**
     * Guards the refresh path, so HomeFragmentRefreshObserver runs setInit(true) at most once per
     * fragment instance.
     */
    boolean homeObserverCalled = false;
    RealmList<Product> staffList = new RealmList<>();
    RealmList<Product> topLiquorList = new RealmList<>();
    RealmList<Product> topWineList = new RealmList<>();
    RealmList<Product> topBeerList = new RealmList<>();
    /**
     * Page counter used only by the runnable that setHandlerRunnable builds.
     */
    int viewPageCount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Created in onCreateView. The list branches of update log VIEW_ITEM_LIST events through it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The order matters. Observers are added before any request is sent, so no early result is
     * missed. setInit binds the views and sets up productSearchModel and the availability flags
     * that the three request methods read. loadSections and logEventsAnalytics run last because
     * they use storeGetHomeResponse and promotionLists, both set by setInit.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentHomeView = inflater.inflate(R.layout.fragment_home, container, false);
        addObservers();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());


        setInit(false);

        // setInit has already run with the flag false, so the first instance shows shimmers for
        // rows without cached data. Once the flag is set, later instances send nothing and hide
        // rows whose cache is empty.
        if(!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {

            makeStaffPicksCall(getActivity(), productSearchModel);
            makeFeatureProductsCall(getActivity(), productSearchModel);
            makeTopPicksCall(getActivity());
            AppConstants.FIRST_HOME_SCREEN_API_CALLED=true;
        }

        // Fixed heading height of 110 pixels, the same value loadSections gives section headings.
        txt_staff_name.getLayoutParams().height=110;
        txt_staff_name.requestLayout();

        tv_top_sellers.getLayoutParams().height=110;
        tv_top_sellers.requestLayout();
        txt_feature_name.getLayoutParams().height=110;
        txt_feature_name.requestLayout();

        loadSections();

        logEventsAnalytics();

        return fragmentHomeView;
    }

    /**
     * Removes this fragment from every shared observer so the singletons stop calling update on
     * it. It also detaches the featured and pager adapters and clears SECTIONS_CALLED, which
     * loadSections sets when it reaches its last section.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteObservers();
        featuredRecyclerView.setAdapter(null);
        viewPager.setAdapter(null);
        AppConstants.SECTIONS_CALLED=false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    /**
     * Sends one View/Promotion tracking event for the Home page, with an Item for each entry in
     * promotionLists, which setViewPagerAdapter must already have set. An empty list sends the
     * event with no items.
     */
    private void logEventsAnalytics(){
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Home");

        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("View");
        singleItemTrackRequest.setEventName("Promotion");

        List<Item> itemList = new ArrayList<>();


        for(int i=0; i< promotionLists.size(); i++) {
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
     * Fills the whole screen from cached data. isRefresh is true only when called from the
     * HomeFragmentRefreshObserver branch. A refresh still rebinds the views and rebuilds the
     * pager, pick rows, category strip, fonts and runnable, but leaves the featured row's manager
     * and adapter as they are.
     */
    private void setInit(boolean isRefresh) {
        // A new Handler on each call; setHandlerRunnable at the end replaces it again.
        handler = new Handler();
        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        ButterKnife.bind(this, fragmentHomeView);
        selected_storename_tv.setText(storeGetHomeResponse.getStoreName());
        // Starts from address1 and appends each non-empty optional part after ", ". For example,
        // address1 "A", city "B", zip "C" and the rest empty give "A, B, C".
        String strCompleteAddress = "";
        strCompleteAddress = storeGetHomeResponse.getAddress1();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getAddress2()))
            strCompleteAddress = strCompleteAddress + ", " + storeGetHomeResponse.getAddress2();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCity()))
            strCompleteAddress = strCompleteAddress + ", " + storeGetHomeResponse.getCity();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getState()))
            strCompleteAddress = strCompleteAddress + ", " + storeGetHomeResponse.getState();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCountry()))
            strCompleteAddress = strCompleteAddress + ", " + storeGetHomeResponse.getCountry();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getZip()))
            strCompleteAddress = strCompleteAddress + ", " + storeGetHomeResponse.getZip();
        store_address_tv.setText(strCompleteAddress);

        // When the response has no app menu, listAppMenus keeps whatever value it already had.
        if (storeGetHomeResponse.getAppMenu() != null)
            listAppMenus = storeGetHomeResponse.getAppMenu().getListAppMenu();

        // Makes the switch-store link visible when any menu entry's target equals "switchstore",
        // ignoring case. Nothing in this method hides it again.
        for (int i = 0; listAppMenus != null && i < listAppMenus.size(); i++) {
            if (listAppMenus.get(i).getMenuItemTarget().equalsIgnoreCase("switchstore")) {
                switchstore_tv.setVisibility(View.VISIBLE);
            }
        }

        switchstore_tv.setOnClickListener(this);
        info_iv.setOnClickListener(this);

        // Must come before logEventsAnalytics, which reads the promotionLists that this call sets.
        setViewPagerAdapter(isRefresh);


        new GsonBuilder().create();

        txt_feature_view_more.setOnClickListener(this);
        txt_staff_view_more.setOnClickListener(this);

        txt_liquor_view_more.setOnClickListener(this);

        txt_wine_view_more.setOnClickListener(this);

        txt_beer_view_more.setOnClickListener(this);


        // Color.parseColor throws on a null or malformed theme color. The empty catch then skips
        // the rest of this block, so the views after the failing call keep their default colours.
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

        // Shared request model for the feature and staff requests. Each request method sets its
        // own product type on this one object just before sending. The keyword comes from
        // AppConstants.SCAN_RESULTS, which the view-more handlers clear before opening list
        // screens.
        productSearchModel = new ProductSearchModel();
        productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
        productSearchModel.setCategoryId("");
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);

        Utility.customDialogConfig(getActivity());


        // Each pick row gets its own horizontal manager; one LayoutManager cannot serve two
        // RecyclerViews.
        stafRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        liquorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        wineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        beerdRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        liquirAvail=false;
        wineAvail=false;
        beerAvail=false;
       // Scans every store filter for category ids 1, 2 and 3. Repeats or unknown ids change
       // nothing, and the flags start false on each call, so a store that drops a category loses
       // its row on refresh.
       for (int i=0;i<storeGetHomeResponse.getStoreFilters().size();i++)
       {
           if(storeGetHomeResponse.getStoreFilters().get(i).getCategoryId()==1)
           {
               beerAvail=true;
           }
           if(storeGetHomeResponse.getStoreFilters().get(i).getCategoryId()==2)
           {
               liquirAvail=true;
           }
           if(storeGetHomeResponse.getStoreFilters().get(i).getCategoryId()==3)
           {
               wineAvail=true;
           }
       }

        Log.e("devon","forloop:"+beerAvail+liquirAvail+wineAvail);


        // The pick rows are set up from cached lists only when APICallSingleton holds a saved set.
        // Otherwise they keep their current state until update receives results.
        if (APICallSingleton.getSavedStaffTopList() != null) {

            featureProducts = APICallSingleton.getSavedStaffTopList().getFeaturedList();



            // With cached staff picks the row shows at once. Without them, a shimmer runs only
            // while the requests are not yet marked as sent. If they are marked sent, this
            // instance sends none of its own, so the row is hidden.
            if(APICallSingleton.getSavedStaffTopList().getStaffList()!=null && APICallSingleton.getSavedStaffTopList().getStaffList().size()>0) {
                staffList = APICallSingleton.getSavedStaffTopList().getStaffList();

                staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true, false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
                staffPickAdapter.setHasStableIds(true);
                stafRecyclerView.setAdapter(staffPickAdapter);
                stafRecyclerView.setVisibility(View.VISIBLE);
                shimmerStaff.setVisibility(View.GONE);
            }else {/// looks like either there was no response or saved products
                if(!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                    stafRecyclerView.setVisibility(View.GONE);
                    shimmerStaff.startShimmerAnimation();
                    shimmerStaff.setVisibility(View.VISIBLE);
                }else {
                    staff_picks_ll.setVisibility(View.GONE);
                }
            }
            // A category the store does not stock has its row hidden. For a stocked one, the
            // cached list shows with its cached title when that title is non-empty. Without a
            // cached list, a shimmer waits for the response, unless a top-picks response already
            // came or the requests were already sent, in which case the row is hidden.
            if(liquirAvail==true) {
                top_liquor_ll.setVisibility(View.VISIBLE);
                if (APICallSingleton.getSavedStaffTopList().getTopLiquorList() != null && APICallSingleton.getSavedStaffTopList().getTopLiquorList().size()>0) {
                    topLiquorList = APICallSingleton.getSavedStaffTopList().getTopLiquorList();
                    if(!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getLiquorTitle()))
                    txt_liquor_name.setText(APICallSingleton.getSavedStaffTopList().getLiquorTitle());
                    topLiquorAdapter = new SearchResultAdapter(getActivity(), topLiquorList, true, false, false, "", 0, false, "Top Liquor");
                    topLiquorAdapter.setHasStableIds(true);
                    liquorRecyclerView.setAdapter(topLiquorAdapter);
                    liquorRecyclerView.setVisibility(View.VISIBLE);
                    shimmerLiquor.setVisibility(View.GONE);
                } else {/// looks like either there was no response or saved products
                    liquorRecyclerView.setVisibility(View.GONE);
                    if(!topPicksResponseCame && !AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                        shimmerLiquor.startShimmerAnimation();
                        shimmerLiquor.setVisibility(View.VISIBLE);
                    }else {
                        top_liquor_ll.setVisibility(View.GONE);
                    }
                }
            }else
            {
                top_liquor_ll.setVisibility(View.GONE);
            }

///wine
          if(wineAvail==true) {
              // Same rules as the liquor row, using the cached wine list and title.
              top_wine_ll.setVisibility(View.VISIBLE);
              if (APICallSingleton.getSavedStaffTopList().getTopWineList() != null && APICallSingleton.getSavedStaffTopList().getTopWineList().size()>0) {
                  topWineList = APICallSingleton.getSavedStaffTopList().getTopWineList();
                  topWineAdapter = new SearchResultAdapter(getActivity(), topWineList, true, false, false, "", 0, false, "Top Wine");
                  topWineAdapter.setHasStableIds(true);


                  if(!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getWineTitle()))
                      txt_wine_name.setText(APICallSingleton.getSavedStaffTopList().getWineTitle());
                  wineRecyclerView.setAdapter(topWineAdapter);
                  wineRecyclerView.setVisibility(View.VISIBLE);
                  shimmerWine.setVisibility(View.GONE);
              } else {/// looks like either there was no response or saved products
                  wineRecyclerView.setVisibility(View.GONE);
                  if(!topPicksResponseCame && !AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                      shimmerWine.startShimmerAnimation();
                      shimmerWine.setVisibility(View.VISIBLE);
                  }else {
                      top_wine_ll.setVisibility(View.GONE);
                  }
              }
          }else
          {
              top_wine_ll.setVisibility(View.GONE);
          }

          // Same rules again for beer, with the cached beer list and title.
          if(beerAvail==true) {
            top_beer_ll.setVisibility(View.VISIBLE);
            if (APICallSingleton.getSavedStaffTopList().getTopBeerList() != null && APICallSingleton.getSavedStaffTopList().getTopBeerList().size()>0) {
               topBeerList = APICallSingleton.getSavedStaffTopList().getTopBeerList();
                topBeerAdapter = new SearchResultAdapter(getActivity(), topBeerList, true, false, false, "", 0, false, "Top Beer");
                topBeerAdapter.setHasStableIds(true);


                if(!TextUtils.isEmpty(APICallSingleton.getSavedStaffTopList().getBeerTitle()))
                    txt_beer_name.setText(APICallSingleton.getSavedStaffTopList().getBeerTitle());

                beerdRecyclerView.setAdapter(topBeerAdapter);
                beerdRecyclerView.setVisibility(View.VISIBLE);
                shimmerBeer.setVisibility(View.GONE);
            } else {/// looks like either there was no response or saved products
                beerdRecyclerView.setVisibility(View.GONE);
                if(!topPicksResponseCame && !AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                    shimmerBeer.startShimmerAnimation();
                    shimmerBeer.setVisibility(View.VISIBLE);
                }else {
                    top_beer_ll.setVisibility(View.GONE);
                }
            }
        }else
        {
            top_beer_ll.setVisibility(View.GONE);
        }

            // The shared top-sellers heading stays visible while at least one of the staff,
            // liquor, wine or beer rows is not GONE.
            if(staff_picks_ll.getVisibility()==View.GONE && top_liquor_ll.getVisibility()==View.GONE &&top_wine_ll.getVisibility()==View.GONE && top_beer_ll.getVisibility()==View.GONE) {
                tv_top_sellers.setVisibility(View.GONE);
            }else
            {
                tv_top_sellers.setVisibility(View.VISIBLE);
            }

        }
        // The featured row is set up only on the first pass; a refresh keeps its existing manager
        // and adapter.
        if (!isRefresh) {


        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        featuredRecyclerView.setLayoutManager(layoutManager);
            // featureProducts holds the cached featured list when a saved set exists, and
            // otherwise its initial empty list, which leads to the shimmer or hidden-row path.
            if (featureProducts != null && featureProducts.size() >0) {
                featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                featuredAdapter.setHasStableIds(true);
                shimmerFeature.setVisibility(View.GONE);
                shimmerFeature.stopShimmerAnimation();
                featuredRecyclerView.setAdapter(featuredAdapter);
                featuredRecyclerView.setVisibility(View.VISIBLE);
            } else {/// looks like either there was no response or saved products
                if(!AppConstants.FIRST_HOME_SCREEN_API_CALLED) {
                    featuredRecyclerView.setVisibility(View.GONE);
                    shimmerFeature.setVisibility(View.VISIBLE);
                    shimmerFeature.startShimmerAnimation();
                }else {
                    feature_ll.setVisibility(View.GONE);
                }
            }

        }
        // Category taps are ignored here because the listener body is empty.
        HomeCategoryAdapter.OnCategoryClickListener onCategoryClickListener = new HomeCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClickListener(int storeFilterId) {
            }
        };


        // Rebuilt on every setInit from the current store filters.
        homeCategoryAdapter = new HomeCategoryAdapter(
                getActivity(),
                onCategoryClickListener,
                storeGetHomeResponse.getStoreFilters()
        );
        homeCategoriesRecyclerView.setLayoutManager(new SpanningLinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                false));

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
        // The featured heading starts as the store's home title. The feature response later
        // replaces it with its own title when it has products.
        txt_feature_name.setText(storeGetHomeResponse.getHomeTitle());
        txt_feature_name.setTypeface(txt_feature_name.getTypeface(), Typeface.BOLD);

        // Builds a fresh handler and runnable. onStop removes the runnable from this handler.
        setHandlerRunnable();
    }// setInit


    /**
     * Adds views to sections_ll for each server-defined section, in list order. Types 2 and 3 get
     * a heading, a View All link and a horizontal product row; the row is filled from the Realm
     * cache when that section id is saved, and from a product-list request otherwise. Type 1 gets
     * an image banner in a WebView with an optional title and a tap overlay. Other types add
     * nothing.
     */
    private void loadSections() {
        // A VISIBLE container means the sections are already in place, so a second call returns
        // without adding duplicates.
        if(sections_ll.getVisibility()==View.VISIBLE)
            return;
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Collects the sections fetched by this call. Each response adds its own section here and
        // saves the collection as it stands at that moment.
        SectionsProductsList sectionsProductsList = new SectionsProductsList();
        RealmList<SectionsListResponseWithId> sectionsListResponseWithIdList = new RealmList<>();


        if(storeGetHomeResponse.getListSection().size()!=0)
        {
            sections_ll.setVisibility(View.VISIBLE);

            for (int i = 0; i < storeGetHomeResponse.getListSection().size(); i++) {
                Log.e("devon","sort:"+storeGetHomeResponse.getListSection().get(i).getSortNumber());
                if(storeGetHomeResponse.getListSection().get(i).getSectionTypeId()==2 || storeGetHomeResponse.getListSection().get(i).getSectionTypeId()==3) {
                    // Copied into a final local so the click listener, which runs after the loop
                    // ends, reads this section's entry.
                    final int sectionIndex = i;
                    TextView tv_viewMore = new TextView(getActivity());
                    // The request is built per section from the values in shared preferences, the
                    // device's ANDROID_ID and the section's list, type and section ids, with page
                    // 1, page size 0 and product type 5.
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.setAppId(AppConstants.APP_ID);
                    loginRequest.setSessionId(SharedPrefencesSingleton.getInstance(getActivity()).getSessionId());

                    loginRequest.setStoreId(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId());
                    loginRequest.setUserId(SharedPrefencesSingleton.getInstance(getActivity()).getUserId());

                    loginRequest.setDeviceType("A");
                    String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                    loginRequest.setDeviceToken(deviceId);
                    loginRequest.setDeviceId(SharedPrefencesSingleton.getInstance(getActivity()).getDeviceToken());
                    loginRequest.setPageSize(0);
                    loginRequest.setPageNumber(1);
                    loginRequest.setProductType(5);
                    loginRequest.setListId(storeGetHomeResponse.getListSection().get(i).getListId());
                    loginRequest.setSectionTypeId(storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                    loginRequest.setSectionId(storeGetHomeResponse.getListSection().get(i).getSectionId());
                    LinearLayoutManager sectionLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    RecyclerView recyclerView = new RecyclerView(getActivity());
                    // Product rows are 530 pixels tall, and their headings 110.
                    recyclerView.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            530));
                    // A new RecyclerView has no manager yet, so each row gets its own horizontal
                    // manager here.
                    if (recyclerView.getLayoutManager() == null) {
                        recyclerView
                                .setLayoutManager(sectionLayoutManager);
                    }
                    final TextView tv_sectionName = new TextView(getActivity());
                    tv_sectionName.setText(storeGetHomeResponse.getListSection().get(i).getSectionName());
                    tv_sectionName.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            110));


                    tv_sectionName.setAllCaps(true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tv_sectionName.setTextSize(18);
                    tv_sectionName.setGravity(Gravity.CENTER);
                    tv_sectionName.setTextColor(getResources().getColor(R.color.white));
                    tv_sectionName.setBackgroundColor(Color.parseColor(AppConstants.themeColor));

                    tv_viewMore.setText("View All");
                    Utility.setFont(getContext(), tv_viewMore, null, AppConstants.AppFont_Semi_Bold);
                    Utility.setFont(getContext(), tv_sectionName, null, AppConstants.AppFont_Semi_Bold);

                    tv_viewMore.setTextColor(Color.parseColor(AppConstants.themeColor));
                    // View All opens SearchResultActivity in "section" mode with this section's
                    // list id. The title extra is read from the featured heading at tap time.
                    tv_viewMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TopStorePicks", "section");
                            bundle.putString("FeatureStaffTitle", txt_feature_name.getText().toString());
                            bundle.putInt("list_id", storeGetHomeResponse.getListSection().get(sectionIndex).getListId());
                            AppConstants.SCAN_RESULTS = "";
                            Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                        }
                    });
                    params.setMargins(0, 10, 0, 0);
                    tv_viewMore.setLayoutParams(params);
                    tv_viewMore.setTextSize(16);
                    tv_viewMore.setGravity(Gravity.RIGHT);
                    // listProducts is one list shared by the row's adapter, the entry kept for
                    // cart and favourite updates, and the response callback, which fills it in
                    // place.
                    RealmList<Product> listProducts = new RealmList<>();
                    listProducts.addAll(listProducts);
                    SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                    sectionsListResponseWithId.setSectionId(loginRequest.getSectionId());
                    sectionsListResponseWithId.setList(listProducts);
                    // Every product section is registered here, cached or not, before its data
                    // arrives, so update can patch it later.
                    sectionsListResponseWithIdListLoaded.add(sectionsListResponseWithId);
                    sectionsProductsListLoaded.setList(sectionsListResponseWithIdListLoaded);


                    SearchResultAdapter adapter1 = new SearchResultAdapter(getActivity(), listProducts, true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                    adapter1.setHasStableIds(true);
                    recyclerView
                            .setAdapter(adapter1);

                    adaptersList.add(adapter1);

                    // Reads the Realm section cache again for each section in the loop.
                    SectionsProductsList sectionsProductsListSaved = RealmUitlity.getSavedSections();
                    // A section missing from the cache is fetched from the network; a cached one is
                    // shown from the cache.
                    if (sectionsProductsListSaved == null || sectionsProductsListSaved.getList() == null || !hasSavedSection(sectionsProductsListSaved, loginRequest.getSectionId())) {
                        Log.e("devon","sections there not"+storeGetHomeResponse.getListSection().get(i).getSectionTypeId());
                        sections_ll.addView(tv_sectionName);
                        sections_ll.addView(tv_viewMore);
                        sections_ll.addView(recyclerView);

                        // Views are added before the request so the row keeps its place in the
                        // list order. A null body or a failure leaves the empty row on screen.
                        apiInterface.getProductList(loginRequest).enqueue(new Callback<ProductGetListResponse>() {
                            @Override
                            public void onResponse(Call<ProductGetListResponse> call, Response<ProductGetListResponse> response) {
                                if (response.body() == null)
                                    return;
                                // The response replaces the row's contents in the same list object
                                // the adapter holds.
                                listProducts.clear();
                                listProducts.addAll(response.body().getListProduct());
                                adapter1.notifyDataSetChanged();
                                Log.e("devon","sections response");
                                // No products removes the heading, link and row again, so an empty
                                // section leaves no gap.
                                if(listProducts.size()==0)
                                {
                                    Log.e("devon","sections response 0");
                                    sections_ll.removeView(recyclerView);
                                    sections_ll.removeView(tv_sectionName);
                                    sections_ll.removeView(tv_viewMore);


                                }else
                                {
                                    // More than two products, for example three, shows View All;
                                    // one or two hide it. The cached path uses the same rule.
                                    if(listProducts.size()>2){
                                        tv_viewMore.setVisibility(View.VISIBLE);
                                    }else
                                    {
                                        tv_viewMore.setVisibility(View.GONE);
                                    }

                                    List<Item> itemList = new ArrayList<>();

                                    // One tracking Item per product, numbered in list order.
                                    // dealId 0 marks the item as not in a deal, and any other
                                    // value as in a deal.
                                    for (int i = 0; i < listProducts.size(); i++) {
                                        Bundle bundle = new Bundle();
                                        Product product = listProducts.get(i);


                                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                                        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                                        bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                                        bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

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
                                        else item.setItemInDeal(true);
                                        item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                                        item.setItemDealInventory(product.getDealInventory());
                                        item.setItemReviewAverage(product.getRating());
                                        item.setItemReviewsCount(product.getReviewCount());

                                        itemList.add(item);


                                    }
                                    logProductImpressionEvent(itemList, tv_sectionName.getText().toString());

                                    // Adds this section's products to the collection for this call
                                    // and saves it. A Realm failure is only logged, and the row
                                    // stays visible.
                                    try {
                                        SectionsListResponseWithId sectionsListResponseWithId = new SectionsListResponseWithId();
                                        sectionsListResponseWithId.setSectionId(loginRequest.getSectionId());
                                        sectionsListResponseWithId.setList(response.body().getListProduct());
                                        sectionsListResponseWithIdList.add(sectionsListResponseWithId);
                                        sectionsProductsList.setList(sectionsListResponseWithIdList);
                                        Log.e("devon","sections response added");
                                        RealmUitlity.saveSections(sectionsProductsList);
                                    } catch (Exception ece) {
                                        Log.e("devon", "ece:" + ece.toString());
                                    }

                                }



                            }

                            @Override
                            public void onFailure(Call<ProductGetListResponse> call, Throwable t) {

                            }
                        });
                    } else {
                        // Cached section: the products come from the saved entry with a matching
                        // id, and View All is added only when there are more than two.
                        Log.e("devon","sections there"+storeGetHomeResponse.getListSection().get(i).getSectionTypeId());

                        for (int ai = 0; ai < sectionsProductsListSaved.getList().size(); ai++) {
                            if (sectionsProductsListSaved.getList().get(ai).getSectionId().intValue() == loginRequest.getSectionId()) {

                                listProducts.clear();
                                listProducts.addAll(sectionsProductsListSaved.getList().get(ai).getList());
                                sections_ll.addView(tv_sectionName);
                                if(listProducts.size()>2) {
                                    sections_ll.addView(tv_viewMore);
                                }
                                sections_ll.addView(recyclerView);
                                adapter1.notifyDataSetChanged();


                            }
                        }
                    }
                }else if(storeGetHomeResponse.getListSection().get(i).getSectionTypeId()==1)
                {

                    // Banner section: a 280-pixel FrameLayout holds a WebView that draws the
                    // section image at full width and height, a title label, and on top a
                    // transparent TextView that takes the taps.
                    FrameLayout fl = new FrameLayout(getActivity());
                    fl.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            280));
                    final WebView view1 = new WebView(getActivity());
                    final TextView textView_sectionName=new TextView(getActivity());
                    // transparent view on top of the banner that receives the clicks
                    final TextView textView_sectionNameClick=new TextView(getActivity());
                    view1.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            280));
                    // JavaScript is on and the WebView background is transparent, so the page
                    // shows only the image markup built from the section's image URL.
                    view1.getSettings().setLoadWithOverviewMode(true);
                    view1.getSettings().setUseWideViewPort(false);
                    view1.getSettings().setJavaScriptEnabled(true);
                    view1.setBackgroundColor(Color.TRANSPARENT);
                    String data = "<html><body><img src=\"" + storeGetHomeResponse.getListSection().get(i).getImage() + "\" width=\"100%\" height=\"100%\"\"/></body></html>";
                    view1.loadData(data, "text/html", null);
                    final int sectionIndex = i;
                    sections_ll.addView(fl);
                    fl.addView(view1);


                    // The title is padded with two spaces on each side only when the section asks
                    // for one; otherwise the label is empty.
                    if(storeGetHomeResponse.getListSection().get(sectionIndex).isTitleOnSection())
                    {
                        textView_sectionName.setText("  "+storeGetHomeResponse.getListSection().get(sectionIndex).getSectionName()+"  ");
                    }
                    else
                    {
                        textView_sectionName.setText("");
                    }


                    // The label is 80 pixels tall, aligned to the bottom, with a 25-pixel left
                    // margin and a 180-pixel top margin.
                    RelativeLayout.LayoutParams lp =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 80);

                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    lp.setMargins(25,180,0,0);


                    RelativeLayout.LayoutParams lpv =
                            new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    textView_sectionName.setLayoutParams(lp);
                     textView_sectionName.setLayoutParams(lp);
                     textView_sectionNameClick.setVisibility(View.VISIBLE);
                    textView_sectionName.setTextSize(17);
                    textView_sectionName.setTextColor(getResources().getColor(R.color.white));
                    textView_sectionName.setBackground(getResources().getDrawable(R.drawable.white_bg));
                    textView_sectionName.setGravity(Gravity.CENTER);



                    fl.addView(textView_sectionName);
                    // Added last, so it lies above the WebView and label and receives the taps.
                    fl.addView(textView_sectionNameClick);
                    // Sends one tracking call with this section's id when the banner is built;
                    // each tap sends another.
                    APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(), storeGetHomeResponse.getListSection().get(sectionIndex).getSectionId(), "S", "V");
                    textView_sectionNameClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            APICallSingleton.getInstance(getActivity()).promotionAdTrackRequest(getActivity(), storeGetHomeResponse.getListSection().get(sectionIndex).getSectionId(), "S", "C");
                            if (storeGetHomeResponse.getListSection().get(sectionIndex).getTargetTypeId() == 2 ) {


                                try {

                                    String url;
                                    url = storeGetHomeResponse.getListSection().get(sectionIndex).getTargetContent();
                                    if (!url.startsWith("http")) {
                                        url = "https://" + url;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("link", url);
                                    bundle.putString("name", storeGetHomeResponse.getListSection().get(sectionIndex).getSectionName());
                                    Utility.gotoActivity(getActivity(), AddInternalinkActivity.class, false, bundle);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if(storeGetHomeResponse.getListSection().get(sectionIndex).getTargetTypeId() == 3){

                                Intent dialogIntent = Utility.notifyIntent(getActivity(), "product", storeGetHomeResponse.getListSection().get(sectionIndex).getTargetContent()+"", storeGetHomeResponse.getListSection().get(sectionIndex).getListId(), "Section_Banners", false);
                                getActivity().startActivity(dialogIntent);

                            }
                        }

                    });

                }
                // SECTIONS_CALLED is set when the loop reaches the last section, before any of the
                // network responses has come back.
                if (i == storeGetHomeResponse.getListSection().size() - 1)
                    AppConstants.SECTIONS_CALLED = true;
            }
            sections_ll.setVisibility(View.VISIBLE);
        }else
        {
            // With no sections the container is hidden, so a later call will build them.
            sections_ll.setVisibility(View.GONE);
        }
    }

    /**
     * The runnable steps viewPageCount, shows that page, and reposts itself every
     * viewPagerScrollTime milliseconds. The count is compared with the promotion count, so with
     * three promotions it runs 1, 2, 3, then 0 and 1 again. Nothing here posts it.
     */
    private void setHandlerRunnable() {
        // runnable for events images and scroll if more than one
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
     * Refreshes the featured row, restarts the pager's own auto scroll, and clears saved filters
     * whenever a cached home response exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (featuredAdapter != null)
            featuredAdapter.notifyDataSetChanged();
        if(viewPager!=null)
            viewPager.startAutoScroll();
        if (RealmUitlity.getSavedStoreHomeResponse() != null)
            Utility.clearAllSavedFilters(getActivity());

    }

    /**
     * Stops auto scroll while the fragment is paused; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(viewPager!=null) {
            Log.e("devon", "onPause fragment:");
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
     * Removes any pending post of the runnable from the current handler.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (handler != null)
            handler.removeCallbacks(runnableHandler);
    }


    /**
     * Dispatches taps by view id. Each view-more tap clears AppConstants.SCAN_RESULTS and passes
     * its row heading as the title. Featured and staff open SearchResultActivity with "feature" or
     * "staff"; the pick rows open TopPicksActivity with the category id as a string: "1" for beer,
     * "2" for liquor, "3" for wine, the same ids setInit reads from the store filters.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.switchstore_tv:
                Utility.gotoActivity(getActivity(), StoreSelectionActivity.class, false, new Bundle());
                break;
            case R.id.info_iv:
                // The store info screen opens with a slide-down animation, applied right after the
                // activity is started.
                Utility.gotoActivity(getActivity(), StoreDropDown.class, false, new Bundle());
                getActivity().overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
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
            // Hides the coach overlay, which was already marked seen when it was shown.
            case R.id.rl_staff_coach:
                    rl_staff_coach.setVisibility(View.GONE);
                break;
            case R.id.txt_staff_view_more:
                bundle.putString("TopStorePicks", "staff");
                AppConstants.SCAN_RESULTS = "";
                bundle.putString("FeatureStaffTitle", txt_staff_name.getText().toString());
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                break;
            case R.id.layout_viewpager:
                Utility.gotoActivity(getActivity(), RewardsActivity.class, false, new Bundle());
                break;
        }
    }

    /**
     * Compares the two lists by index, so the caller must first check that their sizes match. An
     * entry counts as changed only when its promotion id differs and its url also differs,
     * ignoring case. For example, ids 5 and 7 with the same url count as the same.
     */
    private boolean comparePromotionsList() {
        boolean isSame = true;
        for (int i = 0; i < promotionLists.size(); i++) {
            if (promotionLists.get(i).getPromotionId() != assignedList.get(i).getPromotionId()
                    && !promotionLists.get(i).getUrl().equalsIgnoreCase(assignedList.get(i).getUrl())) {
                isSame = false;
            }
        }
        return isSame;
    }

    /**
     * Rebuilds the banner pager from the cached promotions unless they match assignedList. A
     * rebuild clears the pages, the adapter and the dots. With no promotions it shows a default
     * background; otherwise it creates an EventsAdapter that loops only for more than one
     * promotion, adds one dot per promotion, and attaches a listener that moves the active dot.
     */
    private void setViewPagerAdapter(boolean isRefresh) {
        promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
        if (promotionLists != null && assignedList != null && promotionLists.size() == assignedList.size()
                && comparePromotionsList()) {
            // Nothing changed, so the adapter is only notified, and the dots and current page stay
            // as they are.
            Log.e("devon", "same List");
            if (pagerAdapter != null)
                pagerAdapter.notifyDataSetChanged();
            return;
        }
        Log.e("devon", "diff List");
        promotionLists = RealmUitlity.getSavedStoreHomeResponse().getPromotionList();
        // A new list with the same entries, kept for the next comparison.
        assignedList = new RealmList<>();
        for (int i = 0; i < promotionLists.size(); i++) {
            assignedList.add(promotionLists.get(i));
        }
        Log.e("devon", "eventsList:" + promotionLists.size());
        try {
            sliderDotspanel.setVisibility(View.VISIBLE);
            sliderDotspanel.removeAllViews();
        } catch (Exception e) {

        }
        page = 0;
        // Clears the old pages and adapter before any new ones are built.
        viewPager.removeAllViews();
        viewPager.setAdapter(null);
        pagerAdapter = null;
        // With no promotions no adapter is set, and the pager shows the default banner drawable.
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
            // Looping and the dots are used only when there are at least two banners.
            if (promotionLists.size() > 1) {
                pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(true);
                sliderDotspanel.setVisibility(View.VISIBLE);
            } else {
                pagerAdapter = new EventsAdapter(getActivity(), promotionLists).setInfiniteLoop(false);
                sliderDotspanel.setVisibility(View.GONE);
            }
            // After setting the interval, the start page is set to the multiple of the promotion
            // count just below Integer.MAX_VALUE / 2 (1073741823). With four promotions that is
            // 1073741823 - 3 = 1073741820, which maps to promotion 0.
            viewPager.setInterval(viewPagerScrollTime);
            // start in the middle so the infinite loop can scroll both ways
            viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % promotionLists.size());
            if (promotionLists.size() > 1)
                viewPager.startAutoScroll();
            else
                viewPager.stopAutoScroll();
            // The pager scrolls itself, so any pending post of the runnable is removed.
            handler.removeCallbacks(runnableHandler);
            dotscount = promotionLists.size();
            Log.e("devon", "dotsCpunt:" + dotscount);
            dots = new ImageView[dotscount];
            for (int i = 0; i < dotscount; i++) {
                dots[i] = new ImageView(getActivity());
                dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);
                sliderDotspanel.addView(dots[i], params);
            }
            // The first dot starts active. dots[0] exists because this branch has at least one
            // promotion.
            dots[0].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
            viewPager.setAdapter(pagerAdapter);
            // Maps a pager position to a promotion index, highlights that dot, and stores the
            // index in AppConstants.eventPosition, which banner clicks read. Positions past the
            // last index use (position + 1) % count - 1, with a remainder of 0 meaning the last
            // index. With three promotions, position 7 gives 8 % 3 = 2, so index 1; position 8
            // gives 0, so index 2. Nothing happens when the dot count and list size differ.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int eventPosition) {
                    Log.e("devon", "pagepos:" + eventPosition);
                    if (dots.length == promotionLists.size()) {
                        if (eventPosition > promotionLists.size() - 1) {
                            int remainder = (eventPosition + 1) % dotscount;
                            Log.e("devon", "remainder:" + remainder);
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
                                remainder--;
                                dots[remainder].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                                AppConstants.eventPosition = remainder;
                            }
                        } else {
                            for (int i = 0; i < dotscount; i++) {
                                dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.nonactive_dot));
                            }
                            dots[eventPosition].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                            AppConstants.eventPosition = eventPosition;
                        }
                        // Puts the current promotion index in the content description for
                        // accessibility services.
                        layoutViewpager.setContentDescription(" postion:" + AppConstants.eventPosition);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
        }
    }

    /**
     * Pager adapter with exactly one page per promotion and no looping. Each page loads its
     * promotion image into the WebView of viewpager_row. Taps are routed by the promotion at
     * AppConstants.eventPosition, which the page listener keeps up to date, rather than by the
     * page's own position.
     */
    public class ViewPagerAdapterHome extends PagerAdapter {

        private Context context;
        private LayoutInflater layoutInflater;
        private RealmList<PromotionList> promotionList;
        int pos=0;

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
         * Inflates the row with no parent, adds it at index 0 of the container, and returns the
         * view itself as the key that isViewFromObject compares.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            layoutInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            promotionList.get(position).getEvent();
            final View view;
            view = layoutInflater.inflate(R.layout.viewpager_row, null);
            final NonClickableWebview webView = (NonClickableWebview) view.findViewById(R.id.webView);

            final ImageView imageView_loader =(ImageView)view.findViewById(R.id.imageView_loader);
            // A Glide-loaded loader image covers the page until the WebChromeClient reports
            // progress 100; only then does the WebView become visible.
            Glide.with(context).load(R.drawable.event_loader).into(imageView_loader);imageView_loader.setVisibility(View.VISIBLE);

            String data = "<html><body><img src=\"" + promotionList.get(position).getUrl() + "\" width=\"100%\" height=\"100%\"\"/></body></html>";

            webView.getSettings().setLoadWithOverviewMode(true);

            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setJavaScriptEnabled(true);

            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.loadData(data, "text/html", null);
            webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress)
                {
                    Log.e("devon","per:"+newProgress);
                    if(newProgress==100) {
                        imageView_loader.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);

                    }else
                    {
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

                                String url;
                                url = promotionList.get(AppConstants.eventPosition).getTargetContent();
                                if (!url.startsWith("http")) {
                                    url = "https://" + url;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(url));
                                startActivity(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent dialogIntent = Utility.notifyIntent(getActivity().getApplicationContext(), promotionList.get(AppConstants.eventPosition).getPromotionType(), promotionList.get(AppConstants.eventPosition).getTargetContent() + "", promotionList.get(AppConstants.eventPosition).getListId(), AppConstants.A_APP_BANERS, false);
                            startActivity(dialogIntent);
                        }
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("EventId", promotionList.get(AppConstants.eventPosition).getEvent().getEventId());
                        Utility.gotoActivity(context, EventDetails.class, false, bundle1);
                    }
                }
            });

            ((ViewPager) container).addView(view, 0);
            return view;
        }

        /**
         * Removes the view added in instantiateItem, so pages are not reused.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);


        }

    }


    /**
     * Shrinks, fades and shifts the pages to the right of the current one so they appear stacked
     * behind it. Pages at negative positions are left untouched.
     */
    public class CardTransformer implements ViewPager.PageTransformer {
        private final float scalingStart;

        /**
         * scalingStart is the scale lost per page of distance. A factor of 0.2 gives 0.8, so at
         * position 0.5 the scale is 1 - 0.8 * 0.5 = 0.6.
         */
        public CardTransformer(float scalingFactor) {
            this.scalingStart = 1.0f - scalingFactor;
        }

        @Override
        public void transformPage(View page, float position) {

            if (position < 0)
                return;

            int pageWidth = page.getWidth();
            float scalingFactor = 1.0f - scalingStart * position;

            float alpha = 1.0f - position;

            page.setAlpha(alpha);
            page.setScaleX(scalingFactor);
            page.setScaleY(scalingFactor);
            // pageWidth * alpha - pageWidth equals -pageWidth * position, which cancels the normal
            // slide. At position 0.5 with width 1000, the page moves 500 pixels left at alpha 0.5.
            page.setTranslationX((pageWidth * alpha) - pageWidth);

        }

    }
    /**
     * Sets product type 1 on the shared model, subscribes to FeatureProductObserver, and sends the
     * search. The result arrives in update, which unsubscribes after handling it.
     */
    public void makeFeatureProductsCall(Context context, ProductSearchModel productSearchModel) {
        productSearchModel.setProductType(1);
        if (productSearchModel.getPageNumber() == 1)
            featureProducts.size();

        FeatureProductObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity()).makeGetSearchRequest(context, productSearchModel);
    }

    /**
     * Sets product type 2 on the same model. The result comes back through StaffPicksObserver,
     * which addObservers has already registered.
     */
    public void makeStaffPicksCall(Context context, ProductSearchModel productSearchModel) {
        productSearchModel.setProductType(2);


        APICallSingleton.getInstance(getActivity()).makeGetSearchRequest(context, productSearchModel);
    }

    /**
     * Turns the three availability flags into a comma-separated id list in the fixed order 1, 2,
     * 3; for example, beer and wine alone give "1,3". When no flag is set, no category id is
     * assigned. It relies on setInit having set the flags first.
     */
    public void makeTopPicksCall(Context context) {
        TopPicksRequest topPicksRequest = new TopPicksRequest();
        Log.e("devon","apicall:"+beerAvail+liquirAvail+wineAvail);
        if(beerAvail && liquirAvail && wineAvail)
        {
            topPicksRequest.setCategoryId("1,2,3");

        }else if(beerAvail && liquirAvail && !wineAvail)
        {
            topPicksRequest.setCategoryId("1,2");
        }else if(beerAvail && !liquirAvail && wineAvail){
            topPicksRequest.setCategoryId("1,3");
        }else if(!beerAvail && liquirAvail && wineAvail){
            topPicksRequest.setCategoryId("2,3"); }  else if(beerAvail && !liquirAvail && !wineAvail){
            topPicksRequest.setCategoryId("1");
        }  else if(!beerAvail && liquirAvail && !wineAvail){
            topPicksRequest.setCategoryId("2");
        }  else if(!beerAvail && !liquirAvail && wineAvail){
            topPicksRequest.setCategoryId("3");
        }
        topPicksRequest.setPageNumber(1);
        topPicksRequest.setPageSize(0);

        // java.util.Observable ignores an observer that is already registered, so repeating the
        // registration from addObservers adds this fragment only once.
        TopPicksObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity()).makeTopPicksList(context, topPicksRequest);
    }

    /**
     * Registers for the five notification sources and for the staff and top-picks results.
     * FeatureProductObserver is added later, and only when the feature request is sent.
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
     * Set when the top-picks result arrives. A later setInit(true) then hides empty pick rows
     * instead of showing shimmers.
     */
    private boolean topPicksResponseCame = false;

    /**
     * FeatureProductObserver and TopPicksObserver also remove themselves after their first
     * response. They are removed here in case no response has arrived.
     */
    private void deleteObservers() {
        FeatureProductObserver.getSharedInstance().deleteObserver(this);
        TopPicksObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        HomeFragmentRefreshObserver.getSharedInstance().deleteObserver(this);
        StaffPicksObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * May be called on whatever thread the Observable notifies on, so all work is posted to the UI
     * thread through the activity; the fragment must be attached at that point. Each branch
     * handles one Observable type and casts arg to that type's payload.
     */
    @Override
    public void update(final Observable o, final Object arg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
                    CartResponse cartResponse = (CartResponse) arg;
                    // A cart event without a product id changes nothing.
                    if (cartResponse.getpID() == null) return;

                    // Marks the matching product in the featured response as in the cart (1) or
                    // not (0), updates Realm, refreshes the featured row, and updates the cart
                    // badge on the host, which must be a HomeActivity. The badge changes only when
                    // the product is in that list.
                    if (cartResponse.getpID() != null && productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if (cartResponse.getpID().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                if (o instanceof CartAddObserver) {
                                    productGetListResponse.getListProduct().get(i).setInCart(1);
                                    RealmUitlity.updateCartValueInProducts(productGetListResponse.getListProduct().get(i).getPid(), 1);
                                } else if (o instanceof CartRemoveObserver) {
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
                    // The same product may appear in several rows, so each row is searched, and
                    // only its first match is changed.
                    for(int i=0;i<staffList.size();i++)
                    {
                        if (cartResponse.getpID().equals(staffList.get(i).getPid())) {
                            if (o instanceof CartAddObserver) {
                                staffList.get(i).setInCart(1);

                            } else if (o instanceof CartRemoveObserver) {
                                staffList.get(i).setInCart(0);
                            }

                            break;
                        }
                    }
                    for(int i=0;i<topLiquorList.size();i++)
                    {
                        if (cartResponse.getpID().equals(topLiquorList.get(i).getPid())) {
                            if (o instanceof CartAddObserver) {
                                topLiquorList.get(i).setInCart(1);

                            } else if (o instanceof CartRemoveObserver) {
                                topLiquorList.get(i).setInCart(0);
                            }

                            break;
                        }
                    }
                    for(int i=0;i<topWineList.size();i++)
                    {
                        if (cartResponse.getpID().equals(topWineList.get(i).getPid())) {
                            if (o instanceof CartAddObserver) {
                                topWineList.get(i).setInCart(1);

                            } else if (o instanceof CartRemoveObserver) {
                                topWineList.get(i).setInCart(0);
                            }

                            break;
                        }
                    }
                    for(int i=0;i<topBeerList.size();i++)
                    {
                        if (cartResponse.getpID().equals(topBeerList.get(i).getPid())) {
                            if (o instanceof CartAddObserver) {
                                topBeerList.get(i).setInCart(1);

                            } else if (o instanceof CartRemoveObserver) {
                                topBeerList.get(i).setInCart(0);
                            }

                            break;
                        }
                    }
                    if(staffPickAdapter!=null)
                    staffPickAdapter.notifyDataSetChanged();
                    if(topLiquorAdapter!=null)
                    topLiquorAdapter.notifyDataSetChanged();
                    if(topWineAdapter!=null)
                    topWineAdapter.notifyDataSetChanged();
                    if(topBeerAdapter!=null)
                    topBeerAdapter.notifyDataSetChanged();




                    // Section products are patched through sectionsProductsListLoaded, whose inner
                    // lists are the ones the section adapters show. Then every section adapter is
                    // refreshed and the set is saved to Realm.
                    if (sectionsProductsListLoaded.getList() != null && sectionsProductsListLoaded.getList().size() > 0) {

                        for(int i=0;i< sectionsProductsListLoaded.getList().size();i++) {
                            for(int ii=0;ii< sectionsProductsListLoaded.getList().get(i).getList().size();ii++)
                            {

                                if (cartResponse.getpID().equals(sectionsProductsListLoaded.getList().get(i).getList().get(ii).getPid())) {
                                    if(o instanceof CartAddObserver) {
                                        sectionsProductsListLoaded.getList().get(i).getList().get(ii).setInCart(1);
                                        Log.e("devon", "sections cart added");
                                    }
                                    else if(o instanceof CartRemoveObserver){
                                        sectionsProductsListLoaded.getList().get(i).getList().get(ii).setInCart(0);
                                        Log.e("devon", "sections cart removed");
                                    }
                                    break;
                                }

                            }

                        }
                        for(int i=0;i<adaptersList.size();i++)
                        {
                            adaptersList.get(i).notifyDataSetChanged();
                        }



                        RealmUitlity.saveSections(sectionsProductsListLoaded);
                    }

                    // Re-caches the patched staff and top-pick lists, so a later setInit shows the
                    // new cart state.
                    TopPicksListResponse topPicksListResponse=new TopPicksListResponse();
                    topPicksListResponse.setTopBeerListProduct(topBeerList);
                    topPicksListResponse.setTopWineListProduct(topWineList);
                    topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                    APICallSingleton.setSavedStaffTopList(null,staffList,topPicksListResponse);
                }
                // Same search as the cart branch. The new favourite status is copied to the first
                // match in the featured response, in each pick row and in each section.
                if (o instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) arg;

                    if (productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if (favoriteProductUpdateResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                productGetListResponse.getListProduct().get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                                featuredAdapter.notifyDataSetChanged();
                                break;
                            }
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

                        for(int i=0;i< sectionsProductsListLoaded.getList().size();i++) {
                            for(int ii=0;ii< sectionsProductsListLoaded.getList().get(i).getList().size();ii++)
                            {

                                if (favoriteProductUpdateResponse.getpId().equals(sectionsProductsListLoaded.getList().get(i).getList().get(ii).getPid())) {
                                    sectionsProductsListLoaded.getList().get(i).getList().get(ii).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                                    Log.e("devon","sections fav "+favoriteProductUpdateResponse.getFavoriteStatus());
                                    break;
                                }

                            }

                        }
                        for(int i=0;i<adaptersList.size();i++)
                        {
                            adaptersList.get(i).notifyDataSetChanged();
                        }



                        RealmUitlity.saveSections(sectionsProductsListLoaded);
                    }

                    if(staffPickAdapter!=null)
                        staffPickAdapter.notifyDataSetChanged();
                    if(topLiquorAdapter!=null)
                        topLiquorAdapter.notifyDataSetChanged();
                    if(topWineAdapter!=null)
                        topWineAdapter.notifyDataSetChanged();
                    if(topBeerAdapter!=null)
                        topBeerAdapter.notifyDataSetChanged();

                    TopPicksListResponse topPicksListResponse=new TopPicksListResponse();
                    topPicksListResponse.setTopBeerListProduct(topBeerList);
                    topPicksListResponse.setTopWineListProduct(topWineList);
                    topPicksListResponse.setTopLiquorListProduct(topLiquorList);
                    APICallSingleton.setSavedStaffTopList(null,staffList,topPicksListResponse);
                }
                // Only the featured response is patched. Ids are compared as ints, and the Realm
                // copy gets the new average.
                if (o instanceof RatingGivenObserver) {
                    final ProductRatingResponse ratingResponse = (ProductRatingResponse) arg;
                    if (productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if (ratingResponse.getpId() == productGetListResponse.getListProduct().get(i).getPid().intValue()) {
                                productGetListResponse.getListProduct().get(i).setReviewCount(ratingResponse.getReviewTotalCount());
                                productGetListResponse.getListProduct().get(i).setRating(ratingResponse.getRatingAverage());
                                RealmUitlity.updateRatingsValueInProducts(productGetListResponse.getListProduct().get(i).getPid(), ratingResponse.getRatingAverage());
                                featuredAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                // Caches the featured products and refills featureProducts in place from the
                // cache, sorted by sort number. It then creates or notifies the adapter, logs
                // impressions to the tracking library and to Firebase, shows or hides the row,
                // stops the shimmer and the dialog, and unsubscribes.
                if (o instanceof FeatureProductObserver) {
                    productGetListResponse = (ProductGetListResponse) arg;
                    APICallSingleton.setSavedStaffTopList(productGetListResponse.getListProduct(),null,null);
                    featureProducts.clear();
                    featureProducts.addAll(APICallSingleton.getSavedStaffTopList().getFeaturedList());




                    // Ascending sort number: a product with 3 comes before one with 7, because 3 -
                    // 7 is negative.
                    Collections.sort(featureProducts, new Comparator<Product>() {
                        @Override
                        public int compare(Product product, Product t1) {
                            return product.getSortNumber() - t1.getSortNumber();
                        }
                    });

                    if(featuredAdapter==null){
                        featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true, false, true, "", 0, false, AppConstants.A_FEATURE_PRODUCTS);
                        featuredRecyclerView.setAdapter(featuredAdapter);
                    }else
                        featuredAdapter.notifyDataSetChanged();

                    Parcelable[] itemsParcelable = new Parcelable[featureProducts.size()];
                    List<Item> itemList = new ArrayList<>();

                    for (int i = 0; i < featureProducts.size(); i++) {
                        Bundle bundle = new Bundle();
                        Product product = featureProducts.get(i);


                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                        bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                        bundle.putLong(FirebaseAnalytics.Param.INDEX, i+1);


                        itemsParcelable[i]=bundle;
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
                        else item.setItemInDeal(true);
                        item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                        item.setItemDealInventory(product.getDealInventory());
                        item.setItemReviewAverage(product.getRating());
                        item.setItemReviewsCount(product.getReviewCount());

                        itemList.add(item);


                    }
                    logProductImpressionEvent(itemList,txt_feature_name.getText().toString());

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Feature Products");

                    bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsParcelable);

                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
                    // With no featured products, the heading and link go INVISIBLE and the whole
                    // row GONE. Otherwise the response's feature title replaces the home title.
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
                    FeatureProductObserver.getSharedInstance().deleteObserver(FragmentHome.this);

                }

                // Rebuilds the screen once from the newly cached home data and unsubscribes. The
                // flag also stops a second call that reaches this branch.
                if (o instanceof HomeFragmentRefreshObserver) {
                    if(!homeObserverCalled) {
                        setInit(true);
                        HomeFragmentRefreshObserver.getSharedInstance().deleteObserver(FragmentHome.this);
                        Log.e("observer", "HomeFragmentRefreshObserver:");
                        homeObserverCalled = true;
                    }

                }

                // A non-empty result is sorted by sort number, copied into staffList in place, and
                // shown. The adapter is built here if the cached pass did not build one. An empty
                // or null result hides the row.
                if (o instanceof StaffPicksObserver) {
                    ProductGetListResponse productGetListResponseStaffPicks = (ProductGetListResponse) arg;

                    if(productGetListResponseStaffPicks!=null && productGetListResponseStaffPicks.getListProduct()!=null && productGetListResponseStaffPicks.getListProduct().size()>0) {

                    txt_staff_name.setText(productGetListResponseStaffPicks.getStaffPicksTitle());

                    txt_staff_view_more.setContentDescription("View all "+productGetListResponseStaffPicks.getStaffPicksTitle()+" products");

                    Collections.sort(productGetListResponseStaffPicks.getListProduct(), new Comparator<Product>() {
                        @Override
                        public int compare(Product product, Product t1) {
                            return product.getSortNumber() - t1.getSortNumber();
                        }
                    });

                        staffList.clear();
                        staffList.addAll(productGetListResponseStaffPicks.getListProduct());
                    if(staffPickAdapter!=null) {
                        staffPickAdapter.notifyDataSetChanged();
                    }else {
                        staff_picks_ll.setVisibility(View.VISIBLE);
                        staffPickAdapter = new SearchResultAdapter(getActivity(), staffList, true, false, true, "", 0, false, AppConstants.A_STAFF_PICKS);
                        staffPickAdapter.setHasStableIds(true);
                        stafRecyclerView.setAdapter(staffPickAdapter);
                    }

                        Parcelable[] itemsParcelable = new Parcelable[staffList.size()];
                        List<Item> itemList = new ArrayList<>();

                        for (int i = 0; i < staffList.size(); i++) {
                            Bundle bundle = new Bundle();
                            Product product = staffList.get(i);


                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                            bundle.putLong(FirebaseAnalytics.Param.INDEX, i+1);


                            itemsParcelable[i]=bundle;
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
                            else item.setItemInDeal(true);
                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());
                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());

                            itemList.add(item);


                        }
                        logProductImpressionEvent(itemList,txt_staff_name.getText().toString());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Staff Picks");

                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsParcelable);

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);


                        shimmerStaff.setVisibility(View.GONE);
                        shimmerStaff.stopShimmerAnimation();
                        stafRecyclerView.setVisibility(View.VISIBLE);
                }else
                        staff_picks_ll.setVisibility(View.GONE);

                    // The staff list is cached even when it is empty, and this replaces any earlier
                    // cached staff list. A null response is not cached.
                    if (productGetListResponseStaffPicks!=null)
                        APICallSingleton.setSavedStaffTopList(null,productGetListResponseStaffPicks.getListProduct(),null);
                }

                // Caches the whole result first. Then, for each stocked category with products, it
                // refills that row's list from the cache, sets the title when it is non-empty,
                // sorts, shows the row, and logs impressions. A category that is not stocked or
                // has no products has its row hidden. The shared heading and the coach overlay
                // come next, and finally the fragment unsubscribes.
                if (o instanceof TopPicksObserver) {
                    final TopPicksListResponse topPicksListResponse = (TopPicksListResponse) arg;
                    top_liquor_ll.setVisibility(View.VISIBLE);
                    topPicksResponseCame=true;
                    APICallSingleton.setSavedStaffTopList(null,null,topPicksListResponse);
                if(liquirAvail==true && topPicksListResponse.getTopLiquorListProduct()!=null && topPicksListResponse.getTopLiquorListProduct().size()>0) {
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
                    if(topLiquorAdapter==null){
                        topLiquorAdapter = new SearchResultAdapter(getActivity(), topLiquorList, true, false, false, "", 0, false, AppConstants.A_TOP_LIQUOR);
                        topLiquorAdapter.setHasStableIds(true);

                        liquorRecyclerView.setAdapter(topLiquorAdapter);
                    }else
                        topLiquorAdapter.notifyDataSetChanged();

                        Parcelable[] itemsParcelable = new Parcelable[topLiquorList.size()];
                        List<Item> itemList = new ArrayList<>();

                        for (int i = 0; i < topLiquorList.size(); i++) {
                            Bundle bundle = new Bundle();
                            Product product = topLiquorList.get(i);


                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                            bundle.putLong(FirebaseAnalytics.Param.INDEX, i+1);


                            itemsParcelable[i]=bundle;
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
                            else item.setItemInDeal(true);
                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());
                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());

                            itemList.add(item);


                        }
                        logProductImpressionEvent(itemList,txt_liquor_name.getText().toString());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Liquors");

                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsParcelable);

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);



                        shimmerLiquor.setVisibility(View.GONE);
                        shimmerLiquor.stopShimmerAnimation();
                        liquorRecyclerView.setVisibility(View.VISIBLE);
                    }else
                    top_liquor_ll.setVisibility(View.GONE);


                    if(wineAvail==true && topPicksListResponse.getTopWineListProduct()!=null && topPicksListResponse.getTopWineListProduct().size()>0) {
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
                    if(topWineAdapter==null){
                        topWineAdapter = new SearchResultAdapter(getActivity(), topWineList, true, false, false, "", 0, false, AppConstants.A_TOP_WINE);
                        topWineAdapter.setHasStableIds(true);

                        wineRecyclerView.setAdapter(topWineAdapter);
                    }else
                        topWineAdapter.notifyDataSetChanged();

                        Parcelable[] itemsParcelable = new Parcelable[topWineList.size()];
                        List<Item> itemList = new ArrayList<>();

                        for (int i = 0; i < topWineList.size(); i++) {
                            Bundle bundle = new Bundle();
                            Product product = topWineList.get(i);


                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                            bundle.putLong(FirebaseAnalytics.Param.INDEX, i+1);


                            itemsParcelable[i]=bundle;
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
                            else item.setItemInDeal(true);
                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());
                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());

                            itemList.add(item);


                        }
                        logProductImpressionEvent(itemList,txt_wine_name.getText().toString());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Wines");

                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsParcelable);

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

                        shimmerWine.setVisibility(View.GONE);
                        shimmerWine.stopShimmerAnimation();
                        wineRecyclerView.setVisibility(View.VISIBLE);
                    }else
                        top_wine_ll.setVisibility(View.GONE);


                    if(beerAvail==true && topPicksListResponse.getTopBeerListProduct()!=null && topPicksListResponse.getTopBeerListProduct().size()>0) {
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
                    if(topBeerAdapter==null){
                        topBeerAdapter = new SearchResultAdapter(getActivity(), topBeerList, true, false, false, "", 0, false, AppConstants.A_TOP_BEER);
                        topBeerAdapter.setHasStableIds(true);

                        beerdRecyclerView.setAdapter(topBeerAdapter);
                    }else
                        topBeerAdapter.notifyDataSetChanged();

                        Parcelable[] itemsParcelable = new Parcelable[topBeerList.size()];
                        List<Item> itemList = new ArrayList<>();

                        for (int i = 0; i < topBeerList.size(); i++) {
                            Bundle bundle = new Bundle();
                            Product product = topBeerList.get(i);


                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());
                            bundle.putLong(FirebaseAnalytics.Param.INDEX, i+1);


                            itemsParcelable[i]=bundle;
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
                            else item.setItemInDeal(true);
                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());
                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());

                            itemList.add(item);


                        }
                        logProductImpressionEvent(itemList,txt_beer_name.getText().toString());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Top Beer");

                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsParcelable);

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

                        shimmerBeer.setVisibility(View.GONE);
                        shimmerBeer.stopShimmerAnimation();
                        beerdRecyclerView.setVisibility(View.VISIBLE);
                    }else
                        top_beer_ll.setVisibility(View.GONE);

                    // The top-sellers heading shows when any pick row remains. The first time that
                    // happens the coach overlay appears and is marked seen at once, so it does not
                    // appear again while the preference stays set.
                    if(staff_picks_ll.getVisibility()==View.GONE && top_liquor_ll.getVisibility()==View.GONE &&top_wine_ll.getVisibility()==View.GONE && top_beer_ll.getVisibility()==View.GONE) {
                        tv_top_sellers.setVisibility(View.GONE);
                    }else {
                        tv_top_sellers.setVisibility(View.VISIBLE);
                        if(!SharedPrefencesSingleton.getInstance(FacebookSdk.getApplicationContext()).isStaffCoachSeen()) {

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
     * Linear search of the saved sections for an id, compared as an int. The caller checks that
     * the saved list is not null first.
     */
    private boolean hasSavedSection(SectionsProductsList sectionsProductsListSaved, Integer sectionId) {
        for (int j = 0; j < sectionsProductsListSaved.getList().size(); j++) {
            if (sectionsProductsListSaved.getList().get(j).getSectionId().intValue() == sectionId)
                return true;
        }
        return false;
    }

    /**
     * Sends one LOAD/ProductImpression event for the Home page, tagged with the row or section
     * heading and carrying the given items in list order.
     */
    private void logProductImpressionEvent(List<Item> itemList,String section){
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



}
