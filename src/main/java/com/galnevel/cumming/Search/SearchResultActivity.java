/*
 * Shows products for a keyword, scan, deal or category as a paged two-column grid, and offers
 * search suggestions as the user types. onCreate builds a ProductSearchModel from intent extras
 * and from the static SCAN_RESULTS keyword, registers this activity with shared Observable
 * singletons, and sends the first request through makeSearchCall. Responses come back through
 * update(), which sorts each page, logs impression and analytics events, and passes the page to
 * setProductsList; that method either builds the adapter or appends to the accumulated list.
 * Scrolling near the end raises the model's page number and requests the next page, with
 * gotSearchResponse and the page numbers preventing duplicate requests. The other notifications
 * update the cart badge, favorites and ratings, fill the suggestion dropdown, or show ad pop-ups.
 * A confirmed FiltersActivity result replaces the model and searches again.
 */
package com.galnevel.cumming.Search;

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
import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Filters.FiltersActivity;
import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.Home.InAppAd;
import com.galnevel.cumming.Models.ProductSearchModel;
import com.galnevel.cumming.Observers.CartAddObserver;
import com.galnevel.cumming.Observers.CartRemoveObserver;
import com.galnevel.cumming.Observers.CateogoryPopUpObserver;
import com.galnevel.cumming.Observers.DownloadImageObserver;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.FavoriteProductUpdateObserver;
import com.galnevel.cumming.Observers.LoginObserver;
import com.galnevel.cumming.Observers.ProductPredictiveSearchObserver;
import com.galnevel.cumming.Observers.ProductSearchObserver;
import com.galnevel.cumming.Observers.RatingGivenObserver;
import com.galnevel.cumming.Observers.ShoppingCartObserver;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.Hit;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.Productsuggestfuzzy;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.cumming.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.cumming.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.cumming.ShoppingCart.ShoppingCartActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.CustomAutoCompleteTextView;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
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

import static com.galnevel.cumming.Utility.AppConstants.A_APP_BANERS;
import static com.galnevel.cumming.Utility.AppConstants.A_POP_UP;
import static com.galnevel.cumming.Utility.AppConstants.HAS_SEARCH_RESULT;
import static com.galnevel.cumming.Utility.AppConstants.InStoreOnly;
import static com.galnevel.cumming.Utility.AppConstants.SCAN_RESULTS;
import static com.galnevel.cumming.Utility.AppConstants.isScanner;
import static com.galnevel.cumming.Utility.AppConstants.versionName;

/**
 * this activity is use for display  search result and filter functionality.
 */
public class SearchResultActivity extends AppCompatActivity implements Observer, View.OnClickListener {
    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    /**
     * Built on the first result page in setProductsList and rebuilt whenever a page-1 response
     * arrives; it stays null until then, so onResume checks it first.
     */
    SearchResultAdapter searchAdapter;
    /**
     * Entry of the saved store home filters at index seletedCategory. It stays null when that
     * lookup throws in onCreate, and title and analytics code checks for that.
     */
    StoreFilter storeFilter;
    @BindView(R.id.img_search)
    ImageView imgCamera;
    boolean isLoading;
    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    /**
     * Text of the search box at the moment a new search is submitted; it becomes the keyword of
     * the relaunched screen.
     */
    String getSearchQuery;
    /**
     * Accumulated result. It holds the first page's response, and the products of each later page
     * are appended to its list. update() sets it to null before a page-1 response so that
     * setProductsList starts over.
     */
    ProductGetListResponse productGetListResponse;
    /**
     * Request parameters shared by every search call. The scroll listener advances its page
     * number, and it is serialized with Gson both for FiltersActivity and for a relaunched search.
     */
    ProductSearchModel productSearchModel;
    /**
     * Index into the store filter list, read from the "SelectedCategory" extra with a default of
     * 0. The value -1 skips the category lookups guarded by ">= 0".
     */
    int seletedCategory = 0;
    int pageNumber = 1;
    /**
     * A result whose total count is below this (20) never triggers load-more while scrolling.
     */
    int pageSize = 20;
    /**
     * Becomes true once any page has products. After that, an empty later page leaves the grid in
     * place instead of showing the no-results view.
     */
    boolean addProducts = false;
    /**
     * Public static, so these keep the price range of the last non-empty response even after this
     * instance is gone.
     */
    public static int minimumPrice = 0;
    public static int maximumPrice = 10;
    /**
     * False while a search request is pending and true once ProductSearchObserver answers. The
     * scroll listener requests a further page only when it is true.
     */
    private boolean gotSearchResponse = false;
    /**
     * When non-empty, the search box is left blank instead of showing the keyword.
     */
    String is_product_promotion;
    /**
     * "Loading" indicator shown only for pages above 2 and dismissed when any search response
     * arrives.
     */
    Snackbar snackbar;
    LinearLayoutManager layoutManager;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Sent with every request through setListId. A non-zero value also hides the filter icon and
     * search box on keyword screens.
     */
    int list_id;
    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;
    /**
     * Set after a confirmed filter result and passed on as "is_filter" the next time the filter
     * screen opens.
     */
    boolean isFilterActivated;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);
        isLoading = false;
        ButterKnife.bind(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(this);
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        rl_filter_coach.setOnClickListener(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // With -1 the store-filter lookup below is skipped, and storeFilter keeps its null value.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
        is_product_promotion = getIntent().getStringExtra("product_promotion");
        list_id = getIntent().getIntExtra("list_id", 0);
        snackbar = Snackbar.make(findViewById(android.R.id.content), "Loading", Snackbar.LENGTH_LONG);
        imgFilter.setVisibility(View.VISIBLE);
        if (InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        // If the saved home response or its filter list is missing, or the index is out of range,
        // the exception leaves storeFilter null and a store home request is made instead.
        try {
            if (seletedCategory >= 0)
                storeFilter = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory);
        } catch (Exception e) {
            //Storefilter is null
            APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
        }

        // Picks the page-view id from the category id: 1, 2, 3 and 4 map to their own ids. Any
        // other id, or no usable filter, gets the generic id unless the TopStorePicks extra is
        // present; that case is handled further down.
        if (storeFilter != null && seletedCategory >= 0 && RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().size() > 0) {
            if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 1) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_BEER_SEARCH_ID);
            } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 2) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_LIQUOR_SEARCH_ID);
            } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 3) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_WINE_SEARCH_ID);
            } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 4) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_M_M_SEARCH_ID);
            }else if(!getIntent().hasExtra("TopStorePicks")){

                //generic category
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);
            }

        }else{
            // Generic category for home clicking on scan options(withoutSub-category)
            if(!getIntent().hasExtra("TopStorePicks")){
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);
            }

        }
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        imgFilter.setOnClickListener(this);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        if (InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        // Makes the keyboard show a search action; the listener below also accepts Done and a
        // hardware Enter key-down.
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v2, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Queries shorter than three characters stay on this screen with an error on
                    // the box, for example "ab".
                    if (editSearch.getText().toString() == null || editSearch.getText().toString().length() < 3) {

                        editSearch.setEnabled(true);
                        editSearch.setFocusable(true);
                        editSearch.requestFocus();
                        editSearch.setError(getString(R.string.plzenter3characters) + "");
                    } else {

                        // A valid query does not refresh this screen in place: it launches a new
                        // instance of this activity, with the keyword both in the serialized model
                        // and in SCAN_RESULTS.
                        getSearchQuery = editSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        Bundle bundle = new Bundle();
                        // Only -1 is forwarded as an int. For any other category a String is
                        // stored, and Bundle.getInt on a String value returns the default, so the
                        // new instance reads category 0.
                        if (seletedCategory == -1) {
                            bundle.putInt("SelectedCategory", -1);
                        } else {
                            bundle.putString("SelectedCategory", "");

                        }
                        Utility.fbEventProductSearch(SearchResultActivity.this, getSearchQuery);
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        // The static keyword makes the new instance take the keyword branch of
                        // onCreate.
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(SearchResultActivity.this, SearchResultActivity.class, true, bundle);
                        Utility.HideKeyboard(SearchResultActivity.this);
                        editSearch.clearFocus();

                    }
                    return true;
                }
                return false;
            }
        });
        // on text changed
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit to a non-empty box asks for suggestions unless HAS_SEARCH_RESULT is
                // set. Because that flag is cleared only at the end of onCreate, the programmatic
                // setText of the keyword does not trigger a request when the flag was set on
                // entry.
                if (editSearch.getText().toString().length() > 0) {
                    //if search response yet to come we dissatble elastic search call.
                    if (!HAS_SEARCH_RESULT) {
                        APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());

                    }
                }
            }
        });
        // Default model, replaced by the serialized model when the caller supplied one, for
        // example a relaunched search or a scan.
        productSearchModel = new ProductSearchModel();
        // this modal use for scanned products.
        if (getIntent().hasExtra("FilterModel")) {
            Gson gson = new Gson();
            productSearchModel = gson.fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);
            // The badge is hidden for zero active filters and shows the count otherwise.
            if (productSearchModel.getFilterCount() == 0) {
                tv_filer_count.setVisibility(View.GONE);
            } else tv_filer_count.setVisibility(View.VISIBLE);
            tv_filer_count.setText("" + productSearchModel.getFilterCount());
        } else {
            // Without a passed model the category is empty here; the category branch below sets it
            // from the selected filter.
            productSearchModel.setCategoryId("");
        }
        productSearchModel.setPageNumber(pageNumber);
        // Observers are attached before the first makeSearchCall, so update() is registered by the
        // time the response is published.
        addObservers();
        // this condition for scan and searched keyword.
        if (SCAN_RESULTS != null) {
            // Party planner - Gives type id for API call
            if (getIntent().hasExtra("from_party_planner")) {
                search_layout.setVisibility(View.GONE);
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("type_title"));
                productSearchModel.setProductType(6);
                productSearchModel.setTopShelfParty(getIntent().getBooleanExtra("isTopShlef", false));
                if (getIntent().hasExtra("selected_sub_cat"))
                    productSearchModel.setTypeId(getIntent().getStringExtra("selected_sub_cat") + "");
            }
            // Falls back to a fixed title when no earlier step set one.
            if (TextUtils.isEmpty(tvToolbarTitle.getText().toString()))
                tvToolbarTitle.setText("Search Results");
            productSearchModel.setKeyWord(SCAN_RESULTS);
            if (is_product_promotion != null && !is_product_promotion.isEmpty()) {
                //product_promotion from list
                editSearch.setText("");
            } else {
                // Only keyword searches that do not come from a promotion show the keyword in the
                // box and report it to the tracking SDK.
                editSearch.setText(SCAN_RESULTS);
                ForterSDK.getInstance().trackAction(TrackType.SEARCH_QUERY, SCAN_RESULTS);
                ForterSDK.getInstance().trackNavigation(NavigationType.SEARCH, SCAN_RESULTS);
            }
            // Cleared so that an instance started later without a keyword takes the category
            // branch.
            SCAN_RESULTS = null;
            // The scanner flag is one-shot: it hides filters and search for this screen and is
            // then reset.
            if (isScanner) {
                //if scanner - no filters, not a search
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                isScanner = false;
            } else if (list_id != 0) {
                //Non-clickcable Banner click-hide filter icon for now
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
            } else {
                // search text from home via see all or universal search.
                imgFilter.setVisibility(View.VISIBLE);
            }
            // Deal groups use product type 8 and hide filters and search. The title is the deal or
            // group name with "See" removed, so "See Weekly Deals" becomes " Weekly Deals" with
            // its leading space kept.
            if (getIntent().hasExtra("group_id")) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                productSearchModel.setProductType(8);
                String deal_name;
                if (getIntent().hasExtra("deal_discount_id")) {
                    productSearchModel.setDealDiscountGroupId(getIntent().getStringExtra("deal_discount_id"));
                    deal_name = getIntent().getStringExtra("deal_discount_name");
                    deal_name = deal_name.replace("See", "");
                } else {
                    deal_name = getIntent().getStringExtra("group_name");
                    deal_name = deal_name.replace("See", "");
                    tvToolbarTitle.setText(deal_name);
                }
                tvToolbarTitle.setText(deal_name);
                productSearchModel.setDealGroupId(getIntent().getIntExtra("group_id", 0));
            }
        } else {
            //from category see all - only active, not deal products
            productSearchModel.setIsStock(true);
            imgFilter.setVisibility(View.VISIBLE);
            try {
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
            } catch (Exception ignored) {
            }
            if (storeFilter != null) {
                tvToolbarTitle.setText(storeFilter.getCategoryName());
            }
            // this condition indicates app open at particular product type (beer-lager,craft), according to filter condition.
            if (getIntent().hasExtra("selected_sub_cat")) {
                productSearchModel.setTypeId(getIntent().getStringExtra("selected_sub_cat") + "");
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("selected_sub_cat_name"));
                APICallSingleton.getInstance(this).makeAdsGetRequest(this, 1, RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), Integer.parseInt(productSearchModel.getTypeId()));
            }
        }
        // condition for to determine the below category button click.
        if (getIntent().hasExtra("TopStorePicks")) {
            productSearchModel.setIsStock(false);
            imgFilter.setVisibility(View.GONE);
            search_layout.setVisibility(View.GONE);
            if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("feature")) {
                productSearchModel.setProductType(1);
                if (storeFilter != null)
                    tvToolbarTitle.setText(storeFilter.getCategoryName());
                tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_FEATURE_PRODUCT_ID);
            } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("staff")) {
                productSearchModel.setProductType(2);
                tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_FEATURE_PRODUCT_ID);
            }
        }
        // The suggestion dropdown spans the full screen width in pixels.
        editSearch.setDropDownWidth(this.getResources().getDisplayMetrics().widthPixels);
        // for filter coach mark.
        if (imgFilter.getVisibility() == View.VISIBLE) {
            if (!SharedPrefencesSingleton.getInstance(this).isFilterCoachSHown()) {
                rl_filter_coach.setVisibility(View.VISIBLE);
                SharedPrefencesSingleton.getInstance(this).setFilterCoachSeen();
            } else rl_filter_coach.setVisibility(View.GONE);
        }
        makeSearchCall(this, productSearchModel);
        // Cleared after the first request so that later typing in the box triggers suggestion
        // requests again.
        if(HAS_SEARCH_RESULT){
            HAS_SEARCH_RESULT = false;
        }

    }

    /**
     * Returns the section name handed to the adapter. Listings without a keyword use the current
     * toolbar title; keyword searches use "Search", or "AddSearch" or "PromotionSearch" depending
     * on the "from_activity" extra.
     */
    private String getSectionName() {
        String sectionName = "Search";
        if (TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            if (getIntent().hasExtra("TopStorePicks")) {
                //The user clicked Top Picks category Title on Home, product listings display
                sectionName = tvToolbarTitle.getText().toString();
            } else {
                sectionName = tvToolbarTitle.getText().toString();
            }
        } else {
            //search
            if (!TextUtils.isEmpty(getIntent().getStringExtra("from_activity"))) {
                if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(A_POP_UP)) {
                    sectionName = "AddSearch";
                } else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(A_APP_BANERS))
                    sectionName = "PromotionSearch";
            }

        }
        return sectionName;

    }


    /**
     * Sends one "LOAD"/"ProductImpression" tracking event per result page. Listings without a
     * keyword report "ViewAll" for top picks or "Category" otherwise, with the toolbar title as
     * controller; keyword searches report "Search", "AddSearch" or "PromotionSearch".
     */
    private void logProductImpressionEvent(List<Item> items) {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(SearchResultActivity.this);

        if (TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            //The user clicked Top Picks category Title on Home, product listings display
            if (getIntent().hasExtra("TopStorePicks")) {
                request.setPageName("ViewAll");
                request.setControlType("TextView");
                request.setControllerName("" + tvToolbarTitle.getText().toString());
            } else {
                request.setControlType("Image");
                request.setControllerName("" + tvToolbarTitle.getText().toString());
                request.setPageName("Category");
            }
        } else {
            //search
            if (TextUtils.isEmpty(getIntent().getStringExtra("from_activity"))) {
                request.setPageName("Search");
            } else {
                if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(A_POP_UP)) {
                    request.setPageName("AddSearch");
                } else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(A_APP_BANERS))
                    request.setPageName("PromotionSearch");
                else {
                    request.setPageName("Search");
                }
            }

        }


        request.setEventType("LOAD");
        request.setEventName("ProductImpression");

        Content content = new Content();
        content.setItems(items);


        request.setContent(content);
        request.setAppVersion(versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }


    /**
     * this method add all observer to this class
     */
    private void addObservers() {
        // Every shared observer below delivers to update(). They are removed through
        // closeActivity and onDestroy.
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
     * this method remove all observer to this class
     */
    private void deleteObservers() {
        // This runs from both closeActivity and onDestroy. Observable.deleteObserver has no effect
        // for an observer that was already removed, so the second call is harmless.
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
     * this method display all the products on the screen through recycler view.
     *
     * @param productgetlistresponse: product data to be display
     */
    private void setProductsList(ProductGetListResponse productgetlistresponse) {
        // Works in two modes, keyed on whether productGetListResponse is null: build the grid from
        // a first page, or append a later page.
        isLoading = false;
        // When a list already exists, it takes the new page's model. The scroll listener reads the
        // page number through that same object, which is what lets the next page be requested.
        if (productGetListResponse != null)
            productGetListResponse.setProductSearchModel(productgetlistresponse.getProductSearchModel());
        if (productGetListResponse == null) {
            // The response object passed in becomes the field, so the scroll listener's captured
            // parameter and the field are the same accumulated object.
            productGetListResponse = productgetlistresponse;
            // The adapter receives this response's product list, the same list that later pages
            // are appended to. It is built with the page number field, which is 1 at this point.
            searchAdapter = new SearchResultAdapter(this, productgetlistresponse.getListProduct(), false, false, true, productSearchModel.getKeyWord(), pageNumber, getIntent().hasExtra("TopStorePicks"), getSectionName());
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
                    // Load-more is considered only after a response has arrived and when the total
                    // is at least pageSize.
                    if (gotSearchResponse && productgetlistresponse.getTotalCount() >= pageSize) {
                        // Equal page numbers mean the last requested page has been applied, so no
                        // request is pending.
                        if (productSearchModel.getPageNumber() == productgetlistresponse.getProductSearchModel().getPageNumber()) {
                            int visibleItemCount = layoutManager.getItemCount();
                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                            final int itemThresold = 4;
                            // compute the last item in last row
                            if (lastVisibleItem + itemThresold >= (visibleItemCount - 11)) {
                                // Stops once the number of loaded products reaches the reported
                                // total.
                                if (productgetlistresponse.getListProduct().size() >= productgetlistresponse.getTotalCount()) {
                                    return;
                                }
                                productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                                makeSearchCall(SearchResultActivity.this, productSearchModel);
                            }
                        }


                    }
                }
            });
            searchAdapter.notifyDataSetChanged();
        } else {
            //load more products
            productGetListResponse.setTotalCount(productgetlistresponse.getTotalCount());
            if (productgetlistresponse.getListProduct() != null && productgetlistresponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(productgetlistresponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Marks the response as pending, so scroll-triggered requests wait, and attaches list_id
     * before every request. Page 2 shows no indicator, and pages 3 and up show the snackbar.
     */
    public void makeSearchCall(Context context, ProductSearchModel productsSearchModelobj) {
        // first page: reset the ad placeholder and show the progress dialog.
        if (productsSearchModelobj.getPageNumber() == 1) {
            dummy_add_img.setVisibility(View.VISIBLE);
            dummy_add_img.setImageResource(0);
            Utility.showORHideDialog(true, "");
        }
        if (productsSearchModelobj.getPageNumber() > 2) {
            snackbar.show();
        }
        productsSearchModelobj.setListId(list_id);
        gotSearchResponse = false;
        APICallSingleton.getInstance(this).makeGetSearchRequest(context, productsSearchModelobj);
    }

    /**
     * Dispatches by the type of observable that notified. Exceptions from any branch, such as a
     * cast of an unexpected payload or a null accumulated list, are caught at the end and only
     * printed.
     */
    @Override
    public void update(Observable observable, Object o) {
        try {
            //Product Search complete
            if (observable instanceof ProductSearchObserver) {
                // Set before the null check, so a null payload also re-enables load-more and
                // dismisses the snackbar.
                gotSearchResponse = true;
                snackbar.dismiss();
                if (o != null) {
                    // this condition to clear old list(first page no).
                    if (productSearchModel.getPageNumber() == 1) {
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        productGetListResponse = null;
                    }
                    // This local shadows the field of the same name; the field is assigned only in
                    // setProductsList.
                    ProductGetListResponse productGetListResponse = (ProductGetListResponse) o;
                    // Responses whose model category differs from the current one, ignoring case,
                    // are dropped before anything changes on screen, for example a late answer for
                    // an earlier category.
                    if (productSearchModel.getCategoryId() != null)
                        if (productGetListResponse.getProductSearchModel() != null && !productSearchModel.getCategoryId().equalsIgnoreCase(productGetListResponse.getProductSearchModel().getCategoryId())) {
                            return;
                        }
                    Utility.showORHideDialog(false, "");

                    if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                        addProducts = true;
                        minimumPrice = productGetListResponse.getMinimumPrice();
                        maximumPrice = productGetListResponse.getMaximumPrice();
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);

                        // Sorted by ascending sort number within this page only, since each page
                        // is appended after the previous ones.
                        Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {

                            @Override
                            public int compare(Product lhs, Product rhs) {
                                return lhs.getSortNumber() - rhs.getSortNumber();
                            }
                        });
                    } else if (!addProducts || productSearchModel.getPageNumber() == 1) {
                        layoutNoResults.setVisibility(View.VISIBLE);
                        dummy_add_img.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }

                    // Builds one analytics Bundle per product, with a 1-based "index", and one
                    // impression Item per product, in the sorted order.
                    Parcelable[] newParcelItems = new Parcelable[productGetListResponse.getListProduct().size()];
                    List<Item> items = new ArrayList<>();
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        Product product = productGetListResponse.getListProduct().get(i);

                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", product.getSKU());
                        bundle.putString("item_name", product.getProductName());
                        bundle.putString("item_category", product.getCategory());
                        bundle.putString("item_variant", "");
                        bundle.putString("item_brand", product.getBrand());
                        bundle.putDouble("price", product.getPrice());

                        Bundle newParcelItem = new Bundle(bundle);
                        newParcelItem.putLong("index", i + 1);

                        // add the newParcelItem to an Array or ArrayList
                        newParcelItems[i] = newParcelItem;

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
                        // A deal id of 0 means the product is not in a deal.
                        if (product.getDealId() == 0)
                            item.setItemInDeal(false);
                        else item.setItemInDeal(true);
                        item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                        item.setItemDealInventory(product.getDealInventory());
                        item.setItemReviewAverage(product.getRating());
                        item.setItemReviewsCount(product.getReviewCount());
                        items.add(item);
                    }

                    logProductImpressionEvent(items);
                    Bundle params = new Bundle();
                    // Keyword searches use the keyword as the list name with an empty id. Category
                    // listings use the category index plus one, so index 0 gives "1", and the
                    // staff-picks title.
                    if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
                        params.putString("item_list_id", "");
                        params.putString("item_list_name", productSearchModel.getKeyWord());

                    } else {
                        //category filter list id
                        params.putString("item_list_id", "" + (seletedCategory + 1));
                        ProductGetListResponse prGetListResponse = (ProductGetListResponse) o;
                        params.putString("item_list_name", prGetListResponse.getStaffPicksTitle());
                    }
                    params.putParcelableArray("items", newParcelItems);
                    mFirebaseAnalytics.logEvent("view_item_list", params);

                    setProductsList((ProductGetListResponse) o);

                }
            }

            // Updates the favorite flag of the first product whose pid matches and redraws the
            // list.
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) o;
                if (favoriteProductUpdateResponse.getpId() != null && productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (favoriteProductUpdateResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                            searchAdapter.notifyDataSetChanged();
                            break;

                        }
                    }
                }
            }

            // Fills the search box dropdown from a suggestion response. Failures inside are
            // swallowed separately, so a malformed response leaves the previous dropdown.
            if (observable instanceof ProductPredictiveSearchObserver) {
                if (o == null) return;
                try {
                    ProductSearchResponse productSearchResponseText = (ProductSearchResponse) o;
                    // With product hits, each hit keeps only the first store entry whose store id
                    // matches the saved store. A hit with no match keeps its full list.
                    if (productSearchResponseText.getHits() != null && productSearchResponseText.getHits().getHits() != null && productSearchResponseText.getHits().getHits().size() > 0) {
                        // Check if product present for selected venue
                        for (int i = 0; i < productSearchResponseText.getHits().getHits().size(); i++) {
                            if (productSearchResponseText.getHits().getHits().get(i).getFields().getSproduct() != null && productSearchResponseText.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                for (int j = 0; j < productSearchResponseText.getHits().getHits().get(i).getFields().getSproduct().size(); j++) {
                                    // check for Store id matching
                                    if (productSearchResponseText.getHits().getHits().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                        Sproduct sproduct = productSearchResponseText.getHits().getHits().get(i).getFields().getSproduct().get(j);
                                        List<Sproduct> sProductListtemp = new ArrayList<>();
                                        sProductListtemp.add(sproduct);
                                        productSearchResponseText.getHits().getHits().get(i).getFields().setSproduct(sProductListtemp);
                                        break;
                                    }
                                }
                            }
                        }

                        ProductSearchAdapter adapter = new ProductSearchAdapter(this, productSearchResponseText.getHits().getHits());
                        editSearch.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {
                        // Without hits, the first fuzzy-suggestion group is filtered the same way,
                        // and each matched entry is marked as price-matched for this store. The
                        // adapter is built even when that group has no options.
                        ProductSearchSugessionAdapter adapter;
                        if (productSearchResponseText.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponseText.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {

                            for (int i = 0; i < productSearchResponseText.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (productSearchResponseText.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                    for (int j = 0; j < productSearchResponseText.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                        if (productSearchResponseText.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            // keep only the entry of the current store
                                            Sproduct sproduct = productSearchResponseText.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
                                            sproduct.setStorePriceMatched(true);
                                            List<Sproduct> sProductListtemp = new ArrayList<>();
                                            sProductListtemp.add(sproduct);
                                            productSearchResponseText.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(sProductListtemp);
                                            break;

                                        }
                                    }
                                }
                            }
                        }
                        adapter = new ProductSearchSugessionAdapter(this, productSearchResponseText.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        editSearch.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {

                }

            }
            // Cart changes apply only when saved customer info exists. The badge is hidden for
            // zero items or in-store-only mode, and the first product with a matching pid gets its
            // in-cart flag set to 1 on add or 0 on remove.
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) o;
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + cartResponse.getCartItemCount() + "");
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        if (InStoreOnly) {
                            tvCartCount.setVisibility(View.GONE);
                        } else {
                            tvCartCount.setVisibility(View.VISIBLE);
                        }
                    }

                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (cartResponse.getpID().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                productGetListResponse.getListProduct().get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                productGetListResponse.getListProduct().get(i).setInCart(0);
                            }
                            searchAdapter.notifyDataSetChanged();
                            break;

                        }
                    }
                    // Also stores the new count in the saved home data, which onResume reads back.
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }


            }

            // Both the category pop-up and the image download notifications carry an ad, which is
            // loaded and then shown through downloadAdPopup.
            if (observable instanceof CateogoryPopUpObserver) {
                InAppAdsList inAppAdsList = (InAppAdsList) o;
                Log.e("AdPopup", "addId:" + inAppAdsList.getAdUrl());
                downloadAdPopup(this, inAppAdsList);

            }
            // Copies the new review count and average onto the first product whose pid matches.
            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) o;
                if (productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (productRatingResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(i).setRating(productRatingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                }

            } else if (observable instanceof DownloadImageObserver) {
                InAppAdsList inAppAdsList = (InAppAdsList) o;
                Log.e("AdPopup", "addId:" + inAppAdsList.getAdUrl());
                downloadAdPopup(this, inAppAdsList);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the grid and resets the cart badge from the saved customer info, showing it only for
     * a non-zero count outside in-store-only mode.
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
                if (InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onClick removes the filter listener to block a second launch, so it is restored here for
        // every result, including a cancelled one.
        imgFilter.setOnClickListener(this);
        // Acts only on a confirmed filter result and only after a first result page exists. The
        // list is emptied in place, and the returned model replaces the current one.
        if (requestCode == FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK && productGetListResponse != null) {
            productGetListResponse.getListProduct().clear();
            Gson gson = new Gson();
            productSearchModel = gson.fromJson(data.getStringExtra("FilterModel"), ProductSearchModel.class);
            addProducts = false;
            isFilterActivated = true;
            // On subcategory screens, an empty type name or a comma-separated one such as
            // "Lager,Ale" shows the category name, while a single name such as "Lager" becomes the
            // title.
            if (getIntent().hasExtra("selected_sub_cat"))
                if (TextUtils.isEmpty(productSearchModel.getCatTypeName()) || productSearchModel.getCatTypeName().contains(",")) {
                    if (storeFilter != null) {
                        tvToolbarTitle.setText(storeFilter.getCategoryName());
                    }
                } else
                    tvToolbarTitle.setText(productSearchModel.getCatTypeName());


            // Records the name of each store filter whose id equals the model's category id,
            // compared as text.
            for (int i = 0; i < APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().size(); i++) {

                if (productSearchModel.getCategoryId().equalsIgnoreCase(String.valueOf(APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId()))) {
                    Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_SEARCHED_CAT_ID, APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryName());
                }
            }

            if (productSearchModel.getFilterCount() == 0) {
                tv_filer_count.setVisibility(View.GONE);
            } else tv_filer_count.setVisibility(View.VISIBLE);

            tv_filer_count.setText("" + productSearchModel.getFilterCount());
            makeSearchCall(this, productSearchModel);


        }

    }


    /**
     * Removes the observers, detaches the adapter from the grid and releases plugins when the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        searchRecyclerView.setAdapter(null);
        Utility.destroyPlugins();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_filter:
                // The listener stays off until onActivityResult restores it, so repeated taps
                // cannot open the filter screen twice.
                imgFilter.setOnClickListener(null);
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedCategory", seletedCategory);
                if(isFilterActivated)
                    bundle.putBoolean("is_filter", isFilterActivated);

                // "from_search" is sent only for keyword searches that are not from the scanner
                // and not opened at a subcategory.
                if (!isScanner && !TextUtils.isEmpty(productSearchModel.getKeyWord())) {
                    if (!getIntent().hasExtra("selected_sub_cat"))
                        bundle.putBoolean("from_search", true);
                }
                bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                Utility.startActivityForResult(this, FiltersActivity.class, bundle, FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE);
                overridePendingTransition(R.anim.filter_popup_slide_up, R.anim.stay);
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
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
     * Clears the static keyword and the observers before leaving. A screen opened from the splash
     * goes to the home screen; any other screen simply finishes.
     */
    private void closeActivity() {
        SCAN_RESULTS = null;
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(this, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    /**
     * Back uses the same exit path as the toolbar back icon.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Loads an ad image into the hidden placeholder and opens InAppAd only once the image is
     * ready. URLs ending in "gif" or "GIF" load as GIFs, and any other ending, including "Gif",
     * loads as a plain drawable.
     */
    private void downloadAdPopup(Context context, InAppAdsList inAppAdsList) {
        if (inAppAdsList.getAdUrl().endsWith("gif") || inAppAdsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this)
                    .asGif()
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide; no ad screen opens
                            // and the placeholder stays as it was.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // On success it sends a view-tracking request for the ad, starts
                            // InAppAd with the ad object, and hides the placeholder.
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");

                            Intent intent = new Intent(SearchResultActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);
                            // Returning false lets Glide still set the GIF into the target view.
                            return false;
                        }
                    })
                    .into(dummy_add_img);

        } else {
            Glide.with(this).load(inAppAdsList.getAdUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    // Same steps as the GIF branch, but the ad screen is started through the
                    // passed context, which in every shown call is this activity.
                    APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");

                    Intent intent = new Intent(SearchResultActivity.this, InAppAd.class);
                    intent.putExtra("add", inAppAdsList);
                    intent.putExtra("from_api", true);
                    context.startActivity(intent);
                    dummy_add_img.setVisibility(View.GONE);
                    return false;
                }


            }).into(dummy_add_img);
        }

    }

}
