/*
 * Shows a two-column grid of products for a keyword search or for a category, sub-category, deal
 * group or store-picks listing. onCreate picks the mode from intent extras and the static
 * AppConstants.SCAN_RESULTS. Requests go out through APICallSingleton, and replies come back
 * asynchronously to update, which listens on shared java.util.Observable instances registered
 * before the first request. Pages of results are appended into one ProductGetListResponse, and a
 * scroll listener asks for the next page once the last requested page has been answered. The same
 * update method also fills search-box suggestions, applies cart, favorite and rating changes, and
 * opens ad popups, while the filter screen returns a new search model through onActivityResult.
 */
package com.galnevel.gemcity.Search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.galnevel.gemcity.Filters.FiltersActivity;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Home.InAppAd;
import com.galnevel.gemcity.Models.ProductSearchModel;
import com.galnevel.gemcity.Observers.CartAddObserver;
import com.galnevel.gemcity.Observers.CartRemoveObserver;
import com.galnevel.gemcity.Observers.CateogoryPopUpObserver;
import com.galnevel.gemcity.Observers.DownloadImageObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.FavoriteProductUpdateObserver;
import com.galnevel.gemcity.Observers.LoginObserver;
import com.galnevel.gemcity.Observers.ProductPredictiveSearchObserver;
import com.galnevel.gemcity.Observers.ProductSearchObserver;
import com.galnevel.gemcity.Observers.RatingGivenObserver;
import com.galnevel.gemcity.Observers.ShoppingCartObserver;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.gemcity.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.gemcity.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.CustomAutoCompleteTextView;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as its own click listener for the toolbar buttons and as the Observer for every shared
 * observable it registers. Each notification arrives in update and is told apart by the
 * observable's class.
 */
public class SearchResultActivity extends AppCompatActivity implements Observer, View.OnClickListener {
    /**
     * Created in setProductsList for the first page of a result set and stays null until then,
     * which is why onResume checks it.
     */
    SearchResultAdapter searchAdapter;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;

    @BindView(R.id.img_cart)
    ImageView btnCart;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;


    @BindView(R.id.search_layout)
    LinearLayout search_layout;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;


    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;

    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;
    /**
     * Entry of the saved store home filters at index seletedCategory. It stays null when the index
     * is negative or the lookup throws.
     */
    StoreFilter storeFilter;
    /**
     * An index into the saved store filters, not a category id. -1 from the intent means no
     * category, and 0 is used when the extra is missing.
     */
    int seletedCategory = 0;
    /**
     * Starting page copied onto the search model in onCreate. Later pages are counted on
     * productSearchModel itself.
     */
    int pageNumber = 1;
    /**
     * Minimum total count before the scroll listener pages at all. With a total of 19, the
     * listener never asks for page 2.
     */
    int pageSize = 20;
    /**
     * Text submitted from the search box, always at least three characters long.
     */
    String getSearchQuery;
    /**
     * Becomes true once any response carries products and is reset only by a filter result. This
     * keeps an empty later page from replacing products already shown with the no-results view.
     */
    boolean addProducts = false;
    LinearLayoutManager layoutManager;


    /**
     * Accumulates every page of the current result set: it is set from the first page and appended
     * to afterwards. update sets it to null when a page-1 reply arrives, so the next
     * setProductsList starts over.
     */
    ProductGetListResponse productGetListResponse;

    /**
     * Request state sent with every search, including keyword, category, type, page and list id.
     * It is serialized to JSON under "FilterModel" when handed to the filter screen or to a new
     * search screen.
     */
    ProductSearchModel productSearchModel;

    @BindView(R.id.img_search)
    ImageView imgCamera;

    /**
     * Built once and reused. makeSearchCall shows it for pages above 2, and any search reply
     * dismisses it.
     */
    Snackbar snackbar;

    /**
     * False from the moment a request is sent until its reply reaches update. This stops the
     * scroll listener from sending a second request for the same page.
     */
    private boolean gotSearchResponse = false;
    /**
     * A non-empty value means the keyword is still searched, but it is not shown in the box and
     * not tracked with ForterSDK.
     */
    String is_product_promotion;


    /**
     * Set once a filter result has been applied, and passed back to the filter screen as
     * "is_filter".
     */
    boolean isFilterActivated;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Comes from the intent and is 0 when absent. It is copied onto the model for every request,
     * and a nonzero value hides the filter and search bar in keyword mode.
     */
    int list_id;

    /**
     * Reads the intent, decides which kind of listing this screen shows, fills productSearchModel
     * to match and sends the first page request. The order matters: the text watcher is attached
     * before the box text is set, observers are registered before the request, and the store-picks
     * settings run last so they override earlier product types and visibility.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);
        ButterKnife.bind(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(this);
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        rl_filter_coach.setOnClickListener(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Intent extras are read once here. seletedCategory and list_id fall back to 0 when
        // absent.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
        is_product_promotion = getIntent().getStringExtra("product_promotion");
        list_id = getIntent().getIntExtra("list_id",0);
        // Long snackbar used as a loading hint for later pages; see makeSearchCall.
        snackbar = Snackbar.make(findViewById(android.R.id.content), "Loading", Snackbar.LENGTH_LONG);

        imgFilter.setVisibility(View.VISIBLE);
        // In-store-only mode hides the cart button and count. The same check repeats further down
        // after btnCart is made visible again.
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        // A negative index skips the lookup. Any exception while reading the saved home response,
        // such as an index past the end, leaves storeFilter null and requests the store home data
        // from the server instead.
        try {
            if (seletedCategory >= 0)
                this.storeFilter = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory);
        } catch (Exception e) {
            APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
        }

        // Picks the page-view value from the category id of the selected filter: 1, 2, 3 and 4
        // each map to their own search id. Anything else, a failed filter lookup, or a negative
        // index falls back to the generic id. The fallback is skipped when opened from
        // "TopStorePicks", which sets its own value further down.
        if (seletedCategory >= 0) {
            if (storeFilter != null) {
                if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 1) {
                    Utility.setBlueconicPageViewValue(this, AppConstants.BL_BEER_SEARCH_ID);
                } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 2) {
                    Utility.setBlueconicPageViewValue(this, AppConstants.BL_LIQUOR_SEARCH_ID);
                } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 3) {
                    Utility.setBlueconicPageViewValue(this, AppConstants.BL_WINE_SEARCH_ID);
                } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 4) {
                    Utility.setBlueconicPageViewValue(this, AppConstants.BL_M_M_SEARCH_ID);
                }  else if (!getIntent().hasExtra("TopStorePicks")){
                    Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);

                }
            } else if (!getIntent().hasExtra("TopStorePicks")){
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);
            }
        } else if (!getIntent().hasExtra("TopStorePicks")){
            Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);

        }

        // Kept hidden until a search reply arrives, so an empty grid is not shown while the first
        // page loads.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        imgFilter.setOnClickListener(this);
        //Cart View Hide show
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }


        // The keyboard shows a search action, which the listener below treats as a submit.
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search and done count even when the action arrives with no KeyEvent, as from
                // a soft keyboard. Because && binds tighter than ||, the Enter check only applies
                // to ACTION_DOWN events.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Fewer than three characters keeps the user here with an error on the box.
                    // Three or more opens a new search screen.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {

                        getSearchQuery = editSearch.getText().toString();
                        // The current model carries its filters and category into the new search,
                        // with only the keyword replaced.
                        productSearchModel.setKeyWord(getSearchQuery);
                        Bundle bundle = new Bundle();
                        // -1 is forwarded as an int. Any other index is replaced by an empty
                        // string under the same key, so getIntExtra in the new instance returns
                        // its default of 0 for it.
                        if (seletedCategory == -1) {
                            bundle.putInt("SelectedCategory", seletedCategory);
                        } else {
                            bundle.putString("SelectedCategory", "");
                        }

                        Utility.fbEventProductSearch(SearchResultActivity.this, getSearchQuery);

                        bundle.putString("FilterModel", "" + (new Gson().toJson(productSearchModel)));
                        // The new instance reads this static value in its onCreate to enter
                        // keyword mode.
                        AppConstants.SCAN_RESULTS = getSearchQuery;

                        Utility.gotoActivity(SearchResultActivity.this, SearchResultActivity.class, true, bundle);
                        Utility.HideKeyboard(SearchResultActivity.this);
                        editSearch.clearFocus();


                    } else {
                        editSearch.setEnabled(true);
                        editSearch.setFocusable(true);
                        editSearch.requestFocus();
                        editSearch.setError("" + getString(R.string.plzenter3characters));

                    }
                    return true;
                }
                return false;
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty change, whether typed or set in code, requests predictive results.
                // They come back through ProductPredictiveSearchObserver in update and fill the
                // drop-down.
                if (editSearch.getText().toString().length() > 0) {
                    // HAS_SEARCH_RESULT suppresses the request. onCreate clears the flag only
                    // after setting the box text, so a true flag on entry stops the predictive
                    // call that setText would otherwise fire.
                    if (!AppConstants.HAS_SEARCH_RESULT) {
                        APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());
                    }
                }
            }
        });

        // A model passed in from a previous screen keeps its filters. The badge shows its filter
        // count and is hidden at zero.
        if (getIntent().hasExtra("FilterModel")) {
            productSearchModel = new Gson().fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);

            if (productSearchModel.getFilterCount() == 0) {
                tv_filer_count.setVisibility(View.GONE);
            } else {
                tv_filer_count.setVisibility(View.VISIBLE);
            }
            tv_filer_count.setText("" + productSearchModel.getFilterCount());
        } else {
            // Without an incoming model, a fresh one starts with an empty category id, which the
            // browse path below may replace.
            productSearchModel = new ProductSearchModel();
            productSearchModel.setCategoryId("");
        }
        // Every new screen starts at page 1, even when the incoming model had paged further.
        productSearchModel.setPageNumber(pageNumber);
        // Registered before makeSearchCall at the end of onCreate so the first reply is not
        // missed.
        addObservers();

        // A non-null static search or scan text means keyword mode. Null means a category browse.
        if (AppConstants.SCAN_RESULTS != null) {

            //needed for staff pick party planner
            if (getIntent().hasExtra("from_party_planner")) {
                // Party planner hides the search bar and searches product type 6 in the selected
                // category. This needs seletedCategory to be a valid index into the saved filters.
                search_layout.setVisibility(View.GONE);
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("type_title"));
                productSearchModel.setProductType(6);
                productSearchModel.setTopShelfParty(getIntent().getBooleanExtra("isTopShlef", false));
                if (getIntent().hasExtra("selected_sub_cat"))
                    productSearchModel.setTypeId("" + getIntent().getStringExtra("selected_sub_cat"));
            }

            // Falls back to a generic title only when no earlier step has set one.
            if (TextUtils.isEmpty(tvToolbarTitle.getText().toString()))
                tvToolbarTitle.setText("Search Results");

            productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);

            if (is_product_promotion != null && !is_product_promotion.isEmpty()) {
                editSearch.setText("");
            } else {
                editSearch.setText(AppConstants.SCAN_RESULTS);
                ForterSDK.getInstance().trackAction(TrackType.SEARCH_QUERY, AppConstants.SCAN_RESULTS);
                ForterSDK.getInstance().trackNavigation(NavigationType.SEARCH, AppConstants.SCAN_RESULTS );

            }

            // Cleared right after use, so the next instance opened without a new value starts in
            // browse mode.
            AppConstants.SCAN_RESULTS = null;

            // isScanner is a one-shot flag. It is consumed here, so only this scan result hides
            // the filter and search bar.
            if (AppConstants.isScanner) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                AppConstants.isScanner = false;
            }else if (list_id != 0){
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
            }
            else {
                imgFilter.setVisibility(View.VISIBLE);
            }

            // Deal group listing: product type 8 with the group id. The title comes from the deal
            // discount name when present, otherwise from the group name, with every "See" removed;
            // for example, "See Deals" becomes " Deals".
            if (getIntent().hasExtra("group_id")) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                productSearchModel.setProductType(8);
                String title;
                if (getIntent().hasExtra("deal_discount_id")) {
                    productSearchModel.setDealDiscountGroupId(getIntent().getStringExtra("deal_discount_id"));
                    title = getIntent().getStringExtra("deal_discount_name").replace("See", "");
                } else {
                    title = getIntent().getStringExtra("group_name").replace("See", "");
                    tvToolbarTitle.setText(title);
                }
                tvToolbarTitle.setText(title);

                productSearchModel.setDealGroupId(getIntent().getIntExtra("group_id", 0));
            }

        } else {
            // Browse mode asks only for products in stock, although the store-picks branch below
            // sets this back to false.
            productSearchModel.setIsStock(true);
            imgFilter.setVisibility(View.VISIBLE);
            // A failed category lookup is ignored. The category id then stays as it came in the
            // incoming model, or as the empty string set earlier.
            try {
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
            } catch (Exception ignored) {

            }
            if (storeFilter != null) {
                tvToolbarTitle.setText(this.storeFilter.getCategoryName());
            }
            // A sub-category adds its type id and title and requests category ads for it. The type
            // id must parse as an integer, or parseInt throws.
            if (getIntent().hasExtra("selected_sub_cat")) {
                productSearchModel.setTypeId("" + getIntent().getStringExtra("selected_sub_cat"));
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("selected_sub_cat_name"));
                APICallSingleton.getInstance(this).makeAdsGetRequest(this, 1, RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), Integer.parseInt(productSearchModel.getTypeId()));
            }
        }

        // Runs after both modes, so its product type, stock flag and hidden controls win over
        // earlier settings. "feature" maps to type 1 and "staff" to type 2; any other value
        // changes only the stock flag and visibility.
        if (getIntent().hasExtra("TopStorePicks")) {
            productSearchModel.setIsStock(false);
            imgFilter.setVisibility(View.GONE);
            search_layout.setVisibility(View.GONE);
            if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("feature")) {
                productSearchModel.setProductType(1);
                if (storeFilter != null)
                    tvToolbarTitle.setText(this.storeFilter.getCategoryName());
                tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_FEATURE_PRODUCT_ID);
            } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("staff")) {
                productSearchModel.setProductType(2);
                tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_FEATURE_PRODUCT_ID);
            }
        }
        // The suggestion drop-down spans the full screen width.
        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        // The filter coach overlay appears only while the filter button is visible and the
        // preference says it was never shown. It is marked seen as soon as it appears.
        if (imgFilter.getVisibility() == View.VISIBLE) {
            if (!SharedPrefencesSingleton.getInstance(this).isFilterCoachSHown()) {
                rl_filter_coach.setVisibility(View.VISIBLE);
                SharedPrefencesSingleton.getInstance(SearchResultActivity.this).setFilterCoachSeen();
            } else {
                rl_filter_coach.setVisibility(View.GONE);
            }
        }

        // First page request. The reply arrives later in update.
        makeSearchCall(this, productSearchModel);
        // Reset only after the setText calls above have run, so later typing in the box triggers
        // predictive search again.
        if (AppConstants.HAS_SEARCH_RESULT) {
            AppConstants.HAS_SEARCH_RESULT = false;
        }
    }

    /**
     * Page name passed to the adapter. A listing without a keyword uses the toolbar title, a
     * keyword search from a pop-up or an app banner gets its own name, and every other keyword
     * search stays "Search".
     */
    private String getSectionName() {
        String pageName = "Search";
        if (TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            if (getIntent().hasExtra("TopStorePicks")) {
                pageName = tvToolbarTitle.getText().toString();
            } else {
                pageName = tvToolbarTitle.getText().toString();
            }
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("from_activity"))) {
            if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_POP_UP)) {
                pageName = "AddSearch";
            } else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_APP_BANERS)) {
                pageName = "PromotionSearch";
            }
        }
        return pageName;
    }

    /**
     * Sends one ProductImpression LOAD event with this page's items through the impressions
     * library. Keyword searches are named the same way as in getSectionName. Listings without a
     * keyword are named "ViewAll" for store picks or "Category" otherwise, with the toolbar title
     * as the controller name.
     */
    private void logProductImpressionEvent(List<Item> itemList) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("from_activity"))) {
                singleItemTrackRequest.setPageName("Search");
            } else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_POP_UP)) {
                singleItemTrackRequest.setPageName("AddSearch");
            } else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_APP_BANERS)) {
                singleItemTrackRequest.setPageName("PromotionSearch");
            } else {
                singleItemTrackRequest.setPageName("Search");
            }
        } else {
            if (getIntent().hasExtra("TopStorePicks")) {
                singleItemTrackRequest.setPageName("ViewAll");
                singleItemTrackRequest.setControlType("TextView");
                singleItemTrackRequest.setControllerName("" + tvToolbarTitle.getText().toString());
            } else {
                singleItemTrackRequest.setControlType("Image");
                singleItemTrackRequest.setControllerName("" + tvToolbarTitle.getText().toString());
                singleItemTrackRequest.setPageName("Category");
            }
        }
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Subscribes this instance to eleven shared observables, the same set deleteObservers removes.
     * update reacts only to the ones it tests for, and notifications from the others pass through
     * without effect.
     */
    private void addObservers() {
        ShoppingCartObserver.getSharedInstance().addObserver(this);
        ProductSearchObserver.getSharedInstance().addObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        DownloadImageObserver.getSharedInstance().addObserver(this);
        CateogoryPopUpObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }


    /**
     * Each shared observer drops only this instance. The order of the calls does not matter.
     */
    private void deleteObservers() {
        CateogoryPopUpObserver.getSharedInstance().deleteObserver(this);
        ShoppingCartObserver.getSharedInstance().deleteObserver(this);
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        DownloadImageObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Merges one page into the screen. The first page since a reset creates the adapter over that
     * reply's product list and attaches the paging scroll listener. Later pages update the total
     * count, append their products to that same list and refresh the adapter.
     */
    private void setProductsList(ProductGetListResponse productGetListResponse) {
        isLoading = false;
        // For later pages, copies the reply's search model onto the kept response. This lets the
        // scroll listener see which page was answered last.
        if (this.productGetListResponse!=null)this.productGetListResponse.setProductSearchModel(productGetListResponse.getProductSearchModel());
        if (this.productGetListResponse == null) {
            this.productGetListResponse = productGetListResponse;
            searchAdapter = new SearchResultAdapter(this, productGetListResponse.getListProduct(), false,
                    false, true,
                    productSearchModel.getKeyWord(), pageNumber, getIntent().hasExtra("TopStorePicks"),
                    getSectionName()
            );

            // Two-column grid. The scroll listener reads findLastVisibleItemPosition from it.
            layoutManager = new GridLayoutManager(this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            searchAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(searchAdapter);
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Paging runs only when three conditions hold: the last request has been
                    // answered, the total is at least pageSize, and the answered page equals the
                    // page the model last asked for.
                    if (gotSearchResponse) {
                        if (productGetListResponse.getTotalCount() >= pageSize) {
                            if (productSearchModel.getPageNumber() == productGetListResponse.getProductSearchModel().getPageNumber()) {
                                int lastVisibleItemPosition = 0;
                                int totalItemCount = layoutManager.getItemCount();

                                if (layoutManager instanceof GridLayoutManager) {
                                    lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                                }
                                // Loads the next page once the last visible position plus 4
                                // reaches item count minus 11. For example, with 40 items this
                                // happens from position 25 on, so a fast scroll that skips that
                                // exact position still triggers a load.
                                int last = (lastVisibleItemPosition + 4);
                                int numFetch = 20 - 9;
                                totalItemCount -= numFetch;
                                // load the next page when the list nears its end
                                if (last >= (totalItemCount)) {
                                    // Stops at the end of the data. For a total of 45, page 3
                                    // brings the list to 45 items, so no page 4 is requested.
                                    int listCount = productGetListResponse.getListProduct().size();
                                    int totalCount = productGetListResponse.getTotalCount();
                                    if (listCount < totalCount) {
                                        // The page number is raised on the shared model before the
                                        // call. The next reply's model then carries the same
                                        // number, so the check above passes again and paging can
                                        // go on.
                                        productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                                        makeSearchCall(SearchResultActivity.this, productSearchModel);
                                    }
                                }
                            }
                        }
                    }
                }
            });


            searchAdapter.notifyDataSetChanged();
        } else {
            // The total count is refreshed from every page. An empty page adds nothing and skips
            // the adapter refresh.
            this.productGetListResponse.setTotalCount(productGetListResponse.getTotalCount());
            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                this.productGetListResponse.getListProduct().addAll(productGetListResponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    boolean isLoading = false;


    /**
     * Sends one search request for the model's current page. Page 1 shows the blocking dialog and
     * the blank ad placeholder, page 2 shows no loading hint, and pages 3 and up show the
     * snackbar. Clearing gotSearchResponse blocks paging until update receives the answer.
     */
    public void makeSearchCall(Context context, ProductSearchModel productSearchModel) {

        if (productSearchModel.getPageNumber() == 1) {
            dummy_add_img.setVisibility(View.VISIBLE);
            dummy_add_img.setImageResource(0);
            Utility.showORHideDialog(true, "");
        }
        if (productSearchModel.getPageNumber() > 2) {
            snackbar.show();
        }

        // list_id goes on every request, including filtered and paged ones.
        productSearchModel.setListId(list_id);

        gotSearchResponse = false;
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }


    /**
     * Single entry point for all observed notifications. Each branch checks the observable's class
     * and casts o to the type that observable sends. An exception in any branch is caught at the
     * end, which also skips the branches after it for that notification.
     */
    @Override
    public void update(Observable observable, Object o) {
        try {
            if (observable instanceof ProductSearchObserver) {
                // Set before anything else, so even a dropped or empty reply re-enables paging.
                gotSearchResponse = true;
                snackbar.dismiss();

                if (o != null) {
                    // A page-1 reply starts a new result set. Dropping the kept response makes
                    // setProductsList build a fresh adapter instead of appending.
                    if (productSearchModel.getPageNumber() == 1) {
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        this.productGetListResponse = null;
                    }
                    ProductGetListResponse productGetListResponse = (ProductGetListResponse) o;

                    // A reply whose model names a different category than the current request is
                    // ignored before the list or the loading dialog is touched. This keeps a late
                    // reply for an earlier category from filling the list.
                    if (productSearchModel.getCategoryId() != null && productGetListResponse.getProductSearchModel() != null &&
                            !productSearchModel.getCategoryId().equalsIgnoreCase(productGetListResponse.getProductSearchModel().getCategoryId())) {
                        return;
                    }
                    Utility.showORHideDialog(false, "");
                    if (productGetListResponse.getListProduct() != null && !productGetListResponse.getListProduct().isEmpty()) {
                        addProducts = true;
                        // Shared static price range, refreshed from each page that has products.
                        minimumPrice = productGetListResponse.getMinimumPrice();
                        maximumPrice = productGetListResponse.getMaximumPrice();
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);

                        // Orders this page by ascending sort number before it is appended. Earlier
                        // pages keep their place.
                        Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });


                    } else {
                        // Shows the empty state on page 1, or on a later page when no page since
                        // the last filter has had products. For example, page 1 with 20 products
                        // followed by an empty page 2 leaves the grid as it is.
                        if ((!addProducts) || (productSearchModel.getPageNumber() == 1)) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                            dummy_add_img.setVisibility(View.GONE);
                            searchRecyclerView.setVisibility(View.GONE);
                        }
                    }

                    // Builds one Firebase item bundle and one impressions Item per product. INDEX
                    // is 1-based within this page, so the first product of page 2 also gets index
                    // 1.
                    Parcelable[] parcelables = new Parcelable[productGetListResponse.getListProduct().size()];
                    List<Item> itemList = new ArrayList<>();
                    for (int i=0; i<productGetListResponse.getListProduct().size(); i++) {
                        Product product = productGetListResponse.getListProduct().get(i);
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                        bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                        Bundle b = new Bundle(bundle);
                        b.putLong(FirebaseAnalytics.Param.INDEX, i+1);
                        parcelables[i] = b;

                        Item item = new Item();
                        item.setItemID(product.getPid());
                        item.setItemProductId(product.getProductId());
                        item.setItemSKU(product.getSKU());
                        item.setItemName(product.getProductName());
                        item.setItemCategory(product.getCategory());
                        item.setItemPrice(product.getPrice());
                        item.setItemBrand(product.getBrand());
                        item.setInventory(product.getInventory());
                        item.setPageNumber(productSearchModel.getPageNumber());
                        item.setKeyWord(productSearchModel.getKeyWord());
                        item.setItemManufacturer(product.getManufacturer());
                        item.setItemPopulaity(product.getPopularity());
                        item.setItemUpc(product.getUpc());
                        item.setItemSize(product.getSize());
                        item.setItemOfferPrice(product.getOfferPrice());
                        item.setItemIsTopPick(product.isTopPicks());
                        // Any nonzero deal id marks the item as in a deal.
                        if(product.getDealId()==0){
                            item.setItemInDeal(false);
                        }else{
                            item.setItemInDeal(true);
                        }
                        item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                        item.setItemDealInventory(product.getDealInventory());
                        item.setItemReviewAverage(product.getRating());
                        item.setItemReviewsCount(product.getReviewCount());
                        itemList.add(item);
                    }

                    logProductImpressionEvent(itemList);

                    Bundle bundle = new Bundle();
                    // Keyword searches name the list after the keyword. Other listings use the
                    // store-picks title and a list id one above the category index, so index 0
                    // becomes "1".
                    if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, productSearchModel.getKeyWord());
                    } else {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ""+(seletedCategory + 1));
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, productGetListResponse.getStaffPicksTitle());
                    }
                    bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, parcelables);
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

                    // Runs for empty pages too. A page-1 reply with no products still builds an
                    // empty adapter, and a later empty page still updates the total count.
                    setProductsList(productGetListResponse);


                }
            }

            // Sets the new favorite flag on the first shown product with the same pid and
            // refreshes the grid.
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) o;

                if (favoriteProductUpdateResponse.getpId() != null) {
                    if (this.productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < this.productGetListResponse.getListProduct().size(); i++) {
                            if (favoriteProductUpdateResponse.getpId().equals(this.productGetListResponse.getListProduct().get(i).getPid())) {
                                this.productGetListResponse.getListProduct().get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                                searchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
            // Fills the search box drop-down. Hits take priority; with none, the first fuzzy
            // suggestion group is used. Either way, each entry's per-store product list is
            // narrowed to the entry matching the saved store id, and entries with no match keep
            // their full list. Any error here is swallowed, so a malformed reply leaves the
            // drop-down unchanged.
            if (observable instanceof ProductPredictiveSearchObserver) {

                if (o != null) {

                    try {
                        ProductSearchResponse productSearchResponse = (ProductSearchResponse) o;

                        if (productSearchResponse.getHits() != null && productSearchResponse.getHits().getHits() != null &&
                                productSearchResponse.getHits().getHits().size() > 0) {

                            // For each hit, narrows the product list to the entry for the current
                            // store.
                            for (int i = 0; i < productSearchResponse.getHits().getHits().size(); i++) {
                                if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct() != null &&
                                        productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                    for (int j = 0; j < productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size(); j++) {
                                        if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j).getStoreid()
                                                .equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct product = productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j);
                                            List<Sproduct> products = new ArrayList<>();
                                            products.add(product);
                                            productSearchResponse.getHits().getHits().get(i).getFields().setSproduct(products);
                                            break;
                                        }
                                    }
                                }
                            }


                            ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(SearchResultActivity.this, productSearchResponse.getHits().getHits());
                            editSearch.setAdapter(productSearchAdapter);
                            productSearchAdapter.notifyDataSetChanged();
                        } else {

                            // Suggestions also mark the matched store entry with
                            // setStorePriceMatched(true), which the hit path does not do.
                            if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null &&
                                    productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                                for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                    if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().
                                            getSproduct() != null) {

                                        for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i)
                                                .getFields().getSproduct().size(); j++) {
                                            if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields()
                                                    .getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                                Sproduct sproduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields()
                                                        .getSproduct().get(j);
                                                sproduct.setStorePriceMatched(true);
                                                List<Sproduct> sproducts = new ArrayList<>();
                                                sproducts.add(sproduct);
                                                productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(sproducts);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            ProductSearchSugessionAdapter productSearchAdapter = new ProductSearchSugessionAdapter(SearchResultActivity.this,
                                    productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                            editSearch.setAdapter(productSearchAdapter);
                            productSearchAdapter.notifyDataSetChanged();
                        }

                    } catch (Exception ignored) {

                    }
                }
            }

            // Cart changes apply only when saved customer info exists. The badge shows the new
            // count and is hidden at zero or in in-store-only mode. The matching product's inCart
            // becomes 1 for an add or 0 for a remove, and the count is written back into the saved
            // home response.
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) o;

                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        if (AppConstants.InStoreOnly) {
                            tvCartCount.setVisibility(View.GONE);
                        } else {
                            tvCartCount.setVisibility(View.VISIBLE);
                        }
                    }
                    for (int i = 0; i < this.productGetListResponse.getListProduct().size(); i++) {
                        if (cartResponse.getpID().equals(this.productGetListResponse.getListProduct().get(i).getPid())) {

                            if (observable instanceof CartAddObserver) {
                                this.productGetListResponse.getListProduct().get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                this.productGetListResponse.getListProduct().get(i).setInCart(0);
                            }
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }

            }

            // Category ad pop-ups and downloaded-image notifications both carry an InAppAdsList
            // and both go through downloadAdPopup.
            if (observable instanceof CateogoryPopUpObserver) {
                InAppAdsList inAppAdsList = (InAppAdsList) o;
                Log.e("devuser", "addId:" + inAppAdsList.getAdUrl());
                downloadAdPopup(this, inAppAdsList);
            }

            // Copies the new review count and rating average onto the first shown product with
            // that pid.
            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) o;

                if (this.productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < this.productGetListResponse.getListProduct().size(); i++) {
                        // Compares the boxed pIds by value.
                        if (productRatingResponse.getpId().equals(this.productGetListResponse.getListProduct().get(i).getPid())) {

                            this.productGetListResponse.getListProduct().get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            this.productGetListResponse.getListProduct().get(i).setRating(productRatingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else if (observable instanceof DownloadImageObserver) {
                InAppAdsList inAppAdsList = (InAppAdsList) o;
                Log.e("devuser", "addId:" + inAppAdsList.getAdUrl());

                downloadAdPopup(this, inAppAdsList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Redraws the grid so that flags changed while another screen was in front are shown. It also
     * sets the cart badge from the saved customer info.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText("" + customerInfo.getCartItemCount());
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the filter screen's result: it empties the shown list, replaces the whole search
     * model from the returned JSON and searches again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restores the click listener that was removed when the filter screen opened, whatever the
        // result, so the button works again after a cancel.
        imgFilter.setOnClickListener(this);
        if (requestCode == FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // Nothing is applied before the first search reply, since there is no list yet to
            // clear.
            if (this.productGetListResponse != null) {
                this.productGetListResponse.getListProduct().clear();
                productSearchModel = new Gson().fromJson(data.getStringExtra("FilterModel"), ProductSearchModel.class);
                addProducts = false;
                isFilterActivated = true;
                if (getIntent().hasExtra("selected_sub_cat")) {
                    // A single type name becomes the title. A comma-separated list of several
                    // types shows the category name instead.
                    if (!TextUtils.isEmpty(productSearchModel.getCatTypeName())) {
                        if (!productSearchModel.getCatTypeName().contains(",")) {
                            tvToolbarTitle.setText(productSearchModel.getCatTypeName());
                        } else {
                            if (storeFilter != null) {
                                tvToolbarTitle.setText(this.storeFilter.getCategoryName());
                            }
                        }
                    } else {
                        if (storeFilter != null) {
                            tvToolbarTitle.setText(this.storeFilter.getCategoryName());
                        }
                    }
                }

                // Records the category name of every saved filter whose id equals the new model's
                // category id.
                for (int i = 0; i < APICallSingleton.getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                    if (productSearchModel.getCategoryId().equalsIgnoreCase(String.valueOf(APICallSingleton.getStoreGetHomeResponse().
                            getStoreFilters().get(i).getCategoryId()))) {

                        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_SEARCHED_CAT_ID, APICallSingleton.getStoreGetHomeResponse().
                                getStoreFilters().get(i).getCategoryName());
                    }
                }
                if (productSearchModel.getFilterCount() == 0) {
                    tv_filer_count.setVisibility(View.GONE);
                } else {
                    tv_filer_count.setVisibility(View.VISIBLE);
                }
                tv_filer_count.setText("" + productSearchModel.getFilterCount());

                // Requests whatever page number the returned model carries.
                makeSearchCall(this, productSearchModel);
            }
        }
    }

    /**
     * Detaches the adapter and unregisters from all shared observables, so later notifications no
     * longer reach this instance. Observable.deleteObserver does nothing for an observer that
     * closeActivity has already removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchRecyclerView.setAdapter(null);
        deleteObservers();
        Utility.destroyPlugins();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.img_filter:
                // The filter listener stays removed until onActivityResult restores it, so
                // repeated taps open only one filter screen.
                imgFilter.setOnClickListener(null);
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedCategory", seletedCategory);
                if (isFilterActivated) {
                    bundle.putBoolean("is_filter", isFilterActivated);
                }
                // "from_search" marks a typed keyword search. Scanner results and sub-category
                // listings do not get it.
                if (!AppConstants.isScanner && !TextUtils.isEmpty(productSearchModel.getKeyWord()) && !getIntent()
                        .hasExtra("selected_sub_cat")) {
                    bundle.putBoolean("from_search", true);
                }
                bundle.putString("FilterModel", "" + (new Gson().toJson(productSearchModel)));
                // The request code lets onActivityResult pick out the filter result.
                Utility.startActivityForResult(this, FiltersActivity.class, bundle, FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE);
                overridePendingTransition(R.anim.filter_popup_slide_up, R.anim.stay);
                break;
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.rl_filter_coach:
                rl_filter_coach.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Clears the static search text and the observers before leaving. A screen opened from the
     * splash goes to HomeActivity instead of only finishing.
     */
    private void closeActivity() {
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(this, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    /**
     * Back follows the same path as the toolbar back arrow.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }


    /**
     * Loads the ad image into the placeholder view. Once the image is ready, it reports the ad
     * view, opens InAppAd with the ad and hides the placeholder. URLs ending in lowercase or
     * uppercase gif load as animated GIFs, while any other ending, mixed case included, loads as a
     * plain drawable. A failed load returns false, so Glide's default failure handling applies and
     * no ad screen opens.
     */
    private void downloadAdPopup(Context context, InAppAdsList inAppAdsList) {

        if (!inAppAdsList.getAdUrl().endsWith("gif") && !inAppAdsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this).load(inAppAdsList.getAdUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {


                    // Reported only after a successful load, so an ad that never loads is not
                    // counted as viewed.
                    APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");
                    Intent inAppIntent = new Intent(SearchResultActivity.this, InAppAd.class);
                    inAppIntent.putExtra("add", inAppAdsList);
                    inAppIntent.putExtra("from_api", true);
                    context.startActivity(inAppIntent);
                    dummy_add_img.setVisibility(View.GONE);
                    // Returning false lets Glide still place the image into dummy_add_img.
                    return false;
                }
            }).into(dummy_add_img);
        } else {
            Glide.with(this).asGif().load(inAppAdsList.getAdUrl()).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {


                    APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");
                    Intent inAppIntent = new Intent(SearchResultActivity.this, InAppAd.class);
                    inAppIntent.putExtra("add", inAppAdsList);
                    inAppIntent.putExtra("from_api", true);
                    startActivity(inAppIntent);
                    dummy_add_img.setVisibility(View.GONE);
                    return false;
                }
            }).into(dummy_add_img);

        }
    }

    /**
     * Static, so the range is shared by every instance and readable from other classes. It keeps
     * the values from the last page with products until another such page arrives.
     */
    public static int minimumPrice = 0;
    public static int maximumPrice = 10;
}
