/*
 * Shows a paged two-column grid of products for a keyword search, a store category or subcategory,
 * a deal group, or a featured or staff pick list, picking the mode in onCreate from intent extras
 * and the static AppConstants.SCAN_RESULTS. Every request goes out through makeSearchCall, and
 * replies come back through shared Observable singletons to update(), which filters, sorts and
 * logs each page and hands it to setProductsList to build or extend the adapter's list. A scroll
 * listener installed with the first page asks for each next page. Other notifications patch
 * favorite, cart and rating state of products already shown, and ad notifications are loaded with
 * Glide before the ad screen opens. Observers are registered in onCreate and removed on close or
 * destroy.
 */
package com.galnevel.diamonds.Search;

import android.app.Activity;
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

import androidx.annotation.NonNull;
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
import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Filters.FiltersActivity;
import com.galnevel.diamonds.Home.HomeActivity;
import com.galnevel.diamonds.Home.InAppAd;
import com.galnevel.diamonds.Models.ProductSearchModel;
import com.galnevel.diamonds.Observers.CartAddObserver;
import com.galnevel.diamonds.Observers.CartRemoveObserver;
import com.galnevel.diamonds.Observers.CateogoryPopUpObserver;
import com.galnevel.diamonds.Observers.DownloadImageObserver;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.FavoriteProductUpdateObserver;
import com.galnevel.diamonds.Observers.LoginObserver;
import com.galnevel.diamonds.Observers.ProductPredictiveSearchObserver;
import com.galnevel.diamonds.Observers.ProductSearchObserver;
import com.galnevel.diamonds.Observers.RatingGivenObserver;
import com.galnevel.diamonds.Observers.ShoppingCartObserver;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.diamonds.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.diamonds.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.Product;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.diamonds.ShoppingCart.ShoppingCartActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.CustomAutoCompleteTextView;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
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
 * Implementing Observer lets one update method receive every notification from the shared observer
 * singletons, and implementing OnClickListener lets one onClick handle the filter, back, cart and
 * coach-mark taps.
 */
public class SearchResultActivity extends AppCompatActivity implements Observer, View.OnClickListener {
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    /**
     * Index into the saved store home response's store filter list, read from the SelectedCategory
     * extra. It is 0 when the extra is missing. A value of -1 skips the category lookups guarded
     * by seletedCategory >= 0.
     */
    int seletedCategory = 0;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    /**
     * Text in the search box at submit time; it becomes the keyword of the new search this screen
     * starts for itself.
     */
    String getSearchQuery;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_search)
    ImageView imgCamera;
    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;
    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;
    /**
     * The request model sent for every page. Its page number, keyword and category id are read
     * back in update and in the scroll listener to decide whether a reply belongs to the current
     * request.
     */
    ProductSearchModel productSearchModel;
    /**
     * Set once a filter result has been applied, and passed back to the filter screen as is_filter
     * on later opens.
     */
    boolean isFilterActivated;
    StoreFilter storeFilter;
    /**
     * Starting page for the first request only; later pages advance the page number kept inside
     * productSearchModel, not this field.
     */
    int pageNumber = 1, pageSize = 20;
    int list_id;
    /**
     * The accumulated response shown by the adapter. It is null until the first page arrives and
     * is set back to null when a page-one reply comes in. Later pages append to its product list.
     */
    ProductGetListResponse productGetListResponse;
    SearchResultAdapter searchAdapter;
    /**
     * Becomes true once any non-empty page has arrived. While false, an empty reply shows the
     * no-results view. Applying a filter resets it to false.
     */
    boolean addProducts = false;
    Snackbar snackbar;
    /**
     * Cleared by makeSearchCall and set by any search reply. The scroll listener only asks for
     * another page while it is true, so scrolling during a pending request sends nothing more.
     */
    private boolean gotSearchResponse = false;
    LinearLayoutManager layoutManager;
    boolean isLoading = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Public static, so the values are shared by every instance and outlive this screen. Each
     * non-empty reply overwrites them; until then they are 0 and 10.
     */
    public static int minimumPrice = 0, maximumPrice = 10;
    /**
     * When non-empty, a passed keyword is still searched, but the search box stays empty and the
     * two search tracking calls are skipped.
     */
    String is_product_promotion;

    /**
     * Binds views, reads the extras, builds productSearchModel for the mode in use, registers
     * observers and sends page one. addObservers runs before makeSearchCall, so the reply reaches
     * update. The text and editor listeners read productSearchModel only when they fire, after it
     * has been created further down.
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
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A missing extra yields 0, so the first store filter is used by default.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
        is_product_promotion = getIntent().getStringExtra("product_promotion");
        list_id = getIntent().getIntExtra("list_id", 0);
        // One reusable snackbar. It is shown for pages above two and dismissed when any search
        // reply arrives.
        snackbar = Snackbar.make(findViewById(android.R.id.content), "Loading", Snackbar.LENGTH_LONG);
        imgFilter.setVisibility(View.VISIBLE);
        // In-store mode hides the cart icon and badge. The check is repeated after the cart is
        // made visible again further down.
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        // Reads the chosen category's store filter from the saved home data. If the lookup throws,
        // for example on a missing list or an index past its end, storeFilter stays null and the
        // home data is requested again.
        try {
            if (seletedCategory >= 0)
                storeFilter = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory);
        } catch (Exception e) {
            APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
        }
        // Sets the page-view value by category id: 1 to 4 map to the beer, liquor, wine and M_M
        // search constants. Any other id, or an index outside the list, uses the generic value.
        // Top store pick screens are excluded because they set their own value further down.
        if (seletedCategory >= 0 && RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().size() > seletedCategory) {
            if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 1) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_BEER_SEARCH_ID);
            } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 2) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_LIQUOR_SEARCH_ID);
            } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 3) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_WINE_SEARCH_ID);
            } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 4) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_M_M_SEARCH_ID);
            } else if (!getIntent().hasExtra("TopStorePicks")) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);
            }
        } else if (!getIntent().hasExtra("TopStorePicks")) {
            Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);
        }
        // The grid stays hidden until a non-empty page arrives in update.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        imgFilter.setOnClickListener(this);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        // Shows a search key on the soft keyboard, so the editor listener below receives
        // IME_ACTION_SEARCH.
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search and done actions are acted on even with a null key event. The enter
                // key is checked only when the IME supplies an event.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE) || (event != null && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // Three or more characters restart this screen with the new keyword; shorter
                    // input keeps focus and shows an error. For example, "ab" shows the error and
                    // "abc" starts a search.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {
                        getSearchQuery = editSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        Bundle bundle = new Bundle();
                        // A -1 category is passed on as an int so the new screen keeps skipping
                        // category lookups. Otherwise an empty string is stored under the same
                        // key, and getIntExtra in the new screen then falls back to 0.
                        if (seletedCategory == -1)
                            bundle.putInt("SelectedCategory", -1);
                        else
                            bundle.putString("SelectedCategory", "");
                        Utility.fbEventProductSearch(SearchResultActivity.this, getSearchQuery);
                        // The whole model, with its filters and the new keyword, travels as JSON
                        // so the new screen restores it from the FilterModel extra.
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        // The new screen reads its keyword from this static value in onCreate and
                        // then clears it.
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
                    // Returning true consumes the action even for too-short input, so the
                    // keyboard's default action does not also run.
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit with text asks for predictive suggestions, and the reply fills the
                // dropdown through ProductPredictiveSearchObserver. HAS_SEARCH_RESULT suppresses
                // the request and is cleared at the end of onCreate, so while it is set the
                // setText calls made during onCreate send no lookup.
                if (editSearch.getText().toString().length() > 0 && !AppConstants.HAS_SEARCH_RESULT) {
                    APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());
                }
            }
        });
        // A fresh model is used unless the intent carries a serialized one from an earlier search
        // or filter; a fresh one starts with an empty category id.
        productSearchModel = new ProductSearchModel();
        if (getIntent().hasExtra("FilterModel")) {
            productSearchModel = new Gson().fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);
            // The badge is hidden when no filter is set, but its text is updated either way.
            if (productSearchModel.getFilterCount() == 0)
                tv_filer_count.setVisibility(View.GONE);
            else
                tv_filer_count.setVisibility(View.VISIBLE);
            tv_filer_count.setText("" + productSearchModel.getFilterCount());
        } else {
            productSearchModel.setCategoryId("");
        }
        // Always starts at page one, even when the restored model was on a later page.
        productSearchModel.setPageNumber(pageNumber);

        addObservers();
        // A non-null SCAN_RESULTS marks a keyword search, whether typed, scanned or passed by
        // another screen. Null means browsing a category or subcategory.
        if (AppConstants.SCAN_RESULTS != null) {
            // The party planner path hides the search bar, takes the category id from the selected
            // store filter, uses product type 6 and shows the passed title. It also passes the
            // top-shelf flag and an optional subcategory type id.
            if (getIntent().hasExtra("from_party_planner")) {
                search_layout.setVisibility(View.GONE);
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("type_title"));
                productSearchModel.setProductType(6);
                productSearchModel.setTopShelfParty(getIntent().getBooleanExtra("isTopShlef", false));
                if (getIntent().hasExtra("selected_sub_cat")) {
                    productSearchModel.setTypeId("" + getIntent().getStringExtra("selected_sub_cat"));
                }
            }
            // Falls back to a fixed title when no earlier branch set one.
            if (TextUtils.isEmpty(tvToolbarTitle.getText().toString()))
                tvToolbarTitle.setText("Search Results");
            // The keyword is always sent, even when a promotion keeps the search box empty below.
            productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
            if (is_product_promotion != null && !is_product_promotion.isEmpty()) {
                editSearch.setText("");
            } else {
                editSearch.setText(AppConstants.SCAN_RESULTS);
                ForterSDK.getInstance().trackAction(TrackType.SEARCH_QUERY, AppConstants.SCAN_RESULTS);
                ForterSDK.getInstance().trackNavigation(NavigationType.SEARCH, AppConstants.SCAN_RESULTS);
            }
            // Cleared once read, so a later opening of this screen does not reuse the keyword.
            AppConstants.SCAN_RESULTS = null;
            // Scanner and list searches hide both the filter button and the search bar. The
            // scanner flag is reset here, so it only affects this one opening.
            if (AppConstants.isScanner) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                AppConstants.isScanner = false;
            } else if (list_id != 0) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
            } else {
                imgFilter.setVisibility(View.VISIBLE);
            }
            // Deal group listings use product type 8 and hide filtering. With a deal discount id,
            // the title comes from deal_discount_name; otherwise it comes from group_name. Every
            // "See" is removed in both cases, so "See Weekend Deals" becomes " Weekend Deals".
            if (getIntent().hasExtra("group_id")) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                productSearchModel.setProductType(8);
                String groupName = "";
                if (getIntent().hasExtra("deal_discount_id")) {
                    productSearchModel.setDealDiscountGroupId(getIntent().getStringExtra("deal_discount_id"));
                    groupName = getIntent().getStringExtra("deal_discount_name").replace("See", "");
                } else {
                    groupName = getIntent().getStringExtra("group_name").replace("See", "");
                    tvToolbarTitle.setText(groupName);
                }
                tvToolbarTitle.setText(groupName);
                // A missing group_id extra sends 0.
                productSearchModel.setDealGroupId(getIntent().getIntExtra("group_id", 0));
            }
        } else {
            // Category browsing asks only for in-stock products and uses the selected store
            // filter's category id. If that lookup throws, the category id keeps whatever value it
            // had.
            productSearchModel.setIsStock(true);
            imgFilter.setVisibility(View.VISIBLE);
            try {
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
            } catch (Exception e) {
            }
            // The category name is shown when the store filter was found; a subcategory name below
            // replaces it.
            if (storeFilter != null) {
                tvToolbarTitle.setText(storeFilter.getCategoryName());
            }
            // A subcategory narrows the request by type id and also requests ads for that category
            // and type. parseInt needs the selected_sub_cat extra to be numeric here.
            if (getIntent().hasExtra("selected_sub_cat")) {
                productSearchModel.setTypeId("" + getIntent().getStringExtra("selected_sub_cat"));
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("selected_sub_cat_name"));
                APICallSingleton.getInstance(SearchResultActivity.this).makeAdsGetRequest(SearchResultActivity.this,
                        1, RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), Integer.parseInt(productSearchModel.getTypeId()));
            }
        }
        // Featured and staff pick lists include out-of-stock products, hide filtering and use
        // product types 1 and 2. In the featured case the title ends up as FeatureStaffTitle,
        // replacing the category name set just before it.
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
        // Suggestion dropdowns span the full screen width.
        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        // The filter coach mark shows once, on the first opening where the filter button is
        // visible, and the seen flag is stored at once.
        if (imgFilter.getVisibility() == View.VISIBLE) {
            if (!SharedPrefencesSingleton.getInstance(this).isFilterCoachSHown()) {
                rl_filter_coach.setVisibility(View.VISIBLE);
                SharedPrefencesSingleton.getInstance(this).setFilterCoachSeen();
            } else {
                rl_filter_coach.setVisibility(View.GONE);
            }
        }
        // Sends page one; its reply arrives later in update.
        makeSearchCall(SearchResultActivity.this, productSearchModel);
        // Cleared after the initial setText calls, so typing from now on triggers suggestions.
        if (AppConstants.HAS_SEARCH_RESULT) {
            AppConstants.HAS_SEARCH_RESULT = false;
        }
    }

    /**
     * Label passed to the adapter. Without a keyword, it is the toolbar title. With a keyword, it
     * is AddSearch or PromotionSearch for those from_activity sources and Search for a missing or
     * any other source.
     */
    private String getSectionName() {
        String sectionName = "Search";
        if (TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            if (getIntent().hasExtra("TopStorePicks")) {
                sectionName = tvToolbarTitle.getText().toString();
            } else {
                sectionName = tvToolbarTitle.getText().toString();
            }
        } else {
            if (TextUtils.isEmpty(getIntent().getStringExtra("from_activity"))) {
                sectionName = "Search";
            } else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_POP_UP)) {
                sectionName = "AddSearch";
            } else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_APP_BANERS)) {
                sectionName = "PromotionSearch";
            }
        }
        return sectionName;
    }

    /**
     * Sends one LOAD event named ProductImpression carrying the items of one reply page. Keyword
     * searches use the same page-name rules as getSectionName. Without a keyword, the page name is
     * ViewAll for top picks and Category otherwise, with the toolbar title as controller name.
     */
    private void logProductImpressionEvent(List<Item> productList) {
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
        content.setItems(productList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(SearchResultActivity.this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Registers with each of eleven shared Observable singletons. Each registration has a match in
     * deleteObservers; without it, the singleton would keep a reference and keep calling update on
     * this activity.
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
     * Unregisters from the same eleven singletons. It can run twice, from closeActivity and from
     * onDestroy; deleting an observer that is no longer registered changes nothing.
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
     * Applies one page. The first page, with productGetListResponse null, creates the adapter,
     * grid and scroll listener around that page's list. Later pages update the total and append to
     * that same list, which the adapter picks up on notifyDataSetChanged.
     */
    private void setProductsList(ProductGetListResponse productResponse) {
        isLoading = false;
        // On later pages, the kept response takes the new page's echoed request model. The kept
        // response is the same object the scroll listener captured, so this is how the listener
        // sees the page number move on.
        if (productGetListResponse != null) {
            productGetListResponse.setProductSearchModel(productResponse.getProductSearchModel());
        }
        if (productGetListResponse == null) {
            productGetListResponse = productResponse;
            searchAdapter = new SearchResultAdapter(this, productResponse.getListProduct(), false, false, true, productSearchModel.getKeyWord(), pageNumber, getIntent().hasExtra("TopStorePicks"), getSectionName());
            // Two columns. layoutManager is kept in a field so the scroll listener can read the
            // item count and the last visible position.
            layoutManager = new GridLayoutManager(this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            searchAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(searchAdapter);
            // The listener captures the first page's response object. Later pages update that
            // object in place (total, request model, product list), so the listener's checks see
            // current values.
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (gotSearchResponse) {
                        // Another page is asked for only when the total is at least 20 and the
                        // latest reply echoes the page currently requested. This holds back a
                        // second request until the pending one returns.
                        if (productResponse.getTotalCount() >= 20 && productSearchModel.getPageNumber().intValue() == productResponse.getProductSearchModel().getPageNumber().intValue()) {
                            int visibleItemCount = layoutManager.getItemCount();
                            int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                            // Load the next page when the list nears its end
                            if ((lastVisiblePos + 4) >= (visibleItemCount - 11)) {
                                int totalItems = Integer.parseInt(productResponse.getTotalCount().toString());
                                // Stops once every product in the total is loaded. For example, a
                                // total of 45 with 40 loaded after page 2 requests page 3, and
                                // with 45 loaded nothing more is requested.
                                if (productResponse.getListProduct().size() < totalItems) {
                                    productSearchModel.setPageNumber(productSearchModel.getPageNumber().intValue() + 1);
                                    makeSearchCall(SearchResultActivity.this, productSearchModel);
                                }
                            }
                        }
                    }
                }
            });
            searchAdapter.notifyDataSetChanged();
        } else {
            // Later pages refresh the total. An empty page appends nothing and leaves the view as
            // it was.
            productGetListResponse.setTotalCount(productResponse.getTotalCount());
            if (productResponse.getListProduct() != null && productResponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(productResponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends one request for the model's current page. Page one shows the progress dialog and
     * clears the placeholder image, pages above two show the loading snackbar, and page two shows
     * neither. A reply is handled in update when it comes through ProductSearchObserver.
     */
    public void makeSearchCall(Context context, ProductSearchModel productModel) {
        if (productModel.getPageNumber() == 1) {
            dummy_add_img.setVisibility(View.VISIBLE);
            dummy_add_img.setImageResource(0);
            Utility.showORHideDialog(true, "");
        }
        if (productModel.getPageNumber() > 2) {
            snackbar.show();
        }
        // Every request carries the list_id extra, which is 0 when absent.
        productModel.setListId(list_id);
        // Holds back further page requests from the scroll listener until a reply arrives.
        gotSearchResponse = false;
        APICallSingleton.getInstance(SearchResultActivity.this);
        APICallSingleton.makeGetSearchRequest(context, productModel);
    }

    /**
     * Single entry point for every observed singleton, with branches chosen by the observable's
     * type. Any exception while handling is caught and printed, so a malformed payload leaves the
     * screen as it was rather than ending the activity.
     */
    @Override
    public void update(Observable observable, Object o) {
        try {
            if (observable instanceof ProductSearchObserver) {
                gotSearchResponse = true;
                snackbar.dismiss();
                // A null payload marks the request as answered but changes nothing else.
                if (o != null) {
                    // When the current request is page one, the accumulated list is discarded so
                    // setProductsList builds a new adapter.
                    if (productSearchModel.getPageNumber().intValue() == 1) {
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        productGetListResponse = null;
                    }
                    ProductGetListResponse productResponse = (ProductGetListResponse) o;
                    // A reply whose echoed category id differs from the current request's is
                    // dropped. This keeps a late reply for an earlier category from filling the
                    // list.
                    if (productSearchModel.getCategoryId() != null && productResponse.getProductSearchModel() != null) {
                        if (!productSearchModel.getCategoryId().equalsIgnoreCase(productResponse.getProductSearchModel().getCategoryId())) {
                            return;
                        }
                    }
                    Utility.showORHideDialog(false, "");
                    // A non-empty page updates the shared price range, shows the grid and is
                    // sorted ascending by sort number before being shown.
                    if (productResponse.getListProduct() != null && !productResponse.getListProduct().isEmpty()) {
                        addProducts = true;
                        minimumPrice = productResponse.getMinimumPrice();
                        maximumPrice = productResponse.getMaximumPrice();
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        Collections.sort(productResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product product, Product t1) {
                                // Subtracting sort numbers orders them; for example, 3 and 7 give
                                // -4, so the product with 3 comes first.
                                return (product.getSortNumber() - t1.getSortNumber());
                            }
                        });
                    } else if (!addProducts || productSearchModel.getPageNumber() == 1) {
                        layoutNoResults.setVisibility(View.VISIBLE);
                        dummy_add_img.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }
                    // One pass builds two records per product: an item bundle for Firebase with a
                    // 1-based index, and an Item for the impression event.
                    Parcelable[] bundles = new Parcelable[productResponse.getListProduct().size()];
                    List<Item> productList = new ArrayList<>();
                    for (int position = 0; position < productResponse.getListProduct().size(); position++) {
                        Product p = productResponse.getListProduct().get(position);

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, p.getSKU());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, p.getProductName());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, p.getCategory());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, p.getBrand());
                        bundle.putDouble(FirebaseAnalytics.Param.PRICE, p.getPrice());
                        // Copy of the item bundle with INDEX added, so position 0 becomes index 1.
                        Bundle param = new Bundle(bundle);
                        param.putLong(FirebaseAnalytics.Param.INDEX, position + 1);
                        bundles[position] = param;

                        Item item = new Item();
                        item.setItemID(p.getPid());
                        item.setItemProductId(p.getProductId());
                        item.setItemSKU(p.getSKU());
                        item.setItemName(p.getProductName());
                        item.setItemCategory(p.getCategory());
                        item.setItemPrice(p.getPrice());
                        item.setItemBrand(p.getBrand());
                        item.setInventory(p.getInventory());
                        item.setPageNumber(productSearchModel.getPageNumber());
                        item.setKeyWord(productSearchModel.getKeyWord());
                        item.setItemManufacturer(p.getManufacturer());
                        item.setItemPopulaity(p.getPopularity());
                        item.setItemUpc(p.getUpc());
                        item.setItemSize(p.getSize());
                        item.setItemOfferPrice(p.getOfferPrice());
                        item.setItemIsTopPick(p.isTopPicks());
                        // A deal id of 0 means the product is in no deal.
                        if (p.getDealId() == 0)
                            item.setItemInDeal(false);
                        else
                            item.setItemInDeal(true);
                        item.setItemIsBottleLimit(p.isBottleLimitAtRetail());
                        item.setItemDealInventory(p.getDealInventory());
                        item.setItemReviewAverage(p.getRating());
                        item.setItemReviewsCount(p.getReviewCount());
                        productList.add(item);
                    }
                    // Impressions are sent for every non-null reply that passed the category
                    // check, including empty pages.
                    logProductImpressionEvent(productList);
                    Bundle bundle = new Bundle();
                    // For keyword searches, the list id is empty and the list name is the keyword.
                    // For category browsing, the id is the category index plus one (index 0 gives
                    // "1") and the name is the reply's staff picks title.
                    if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, productSearchModel.getKeyWord());
                    } else {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "" + (seletedCategory + 1));
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, productResponse.getStaffPicksTitle());
                    }
                    bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundles);
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
                    // The page is applied after logging, in its sorted order.
                    setProductsList(productResponse);
                }
            }
            // A favorite change updates the flag of the first product with a matching pid and
            // redraws the grid.
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) o;
                if (favoriteProductUpdateResponse.getpId() != null && productGetListResponse.getListProduct() != null) {
                    for (int position = 0; position < productGetListResponse.getListProduct().size(); position++) {
                        if (favoriteProductUpdateResponse.getpId().equals(productGetListResponse.getListProduct().get(position).getPid())) {
                            productGetListResponse.getListProduct().get(position).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            // Fills the search box dropdown from a predictive reply. Any exception in this branch,
            // such as missing suggestion data, is swallowed and the dropdown stays as it was.
            if (observable instanceof ProductPredictiveSearchObserver) {
                if (o != null) {
                    try {
                        ProductSearchResponse productSearchResponse = (ProductSearchResponse) o;
                        // When there are direct hits, each hit's store products are cut down
                        // to the entry for the current store, so the dropdown shows this store's
                        // data.
                        if (productSearchResponse.getHits() != null && productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                            for (int i = 0; i < productSearchResponse.getHits().getHits().size(); i++){
                                // Each hit's store entries are cut down to the single entry whose
                                // store id equals the saved store id. A hit with no matching entry
                                // keeps its full list.
                                if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct() != null && productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                    for (int j = 0; j < productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size(); j++) {
                                        if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct sproduct = productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j);
                                            List<Sproduct> sproducts = new ArrayList<>();
                                            sproducts.add(sproduct);
                                            productSearchResponse.getHits().getHits().get(i).getFields().setSproduct(sproducts);
                                            break;
                                        }
                                    }
                                }
                            }
                            // The hits adapter replaces the dropdown's adapter on every reply.
                            ProductSearchAdapter professionalAdapter = new ProductSearchAdapter(this, productSearchResponse.getHits().getHits());
                            editSearch.setAdapter(professionalAdapter);
                            professionalAdapter.notifyDataSetChanged();
                        } else {
                            // Without direct hits, the first fuzzy suggestion group is used. The
                            // matching store entry is also marked as price-matched before the list
                            // is cut down to it.
                            if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                                for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                    if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                        for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                            if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                                Sproduct sproduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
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
                            // The suggestion adapter is built from that group's options even when
                            // none of them matched the current store.
                            ProductSearchSugessionAdapter professionalAdapter = new ProductSearchSugessionAdapter(this, productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                            editSearch.setAdapter(professionalAdapter);
                            professionalAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // A cart change updates the badge and the in-cart flag of the matching product, then
            // stores the new count in the saved home data. Nothing happens when the saved home
            // data has no customer info.
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) o;
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    // A zero count hides the badge, and in-store mode hides it for any count.
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        if (AppConstants.InStoreOnly)
                            tvCartCount.setVisibility(View.GONE);
                        else
                            tvCartCount.setVisibility(View.VISIBLE);
                    }
                    // Only the first product with a matching pid changes: an add sets in-cart to
                    // 1, a remove sets it to 0.
                    for (int position = 0; position < productGetListResponse.getListProduct().size(); position++) {
                        if (cartResponse.getpID().equals(productGetListResponse.getListProduct().get(position).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                productGetListResponse.getListProduct().get(position).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                productGetListResponse.getListProduct().get(position).setInCart(0);
                            }
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }
            }
            // Category pop-up ads and image download notifications both lead to downloadAdPopup
            // with the ad payload.
            if (observable instanceof CateogoryPopUpObserver) {
                InAppAdsList inAppAdsList = (InAppAdsList) o;
                Log.e("AdPopup", "addId:" + inAppAdsList.getAdUrl());
                downloadAdPopup(SearchResultActivity.this, inAppAdsList);
            }
            // A new rating updates the review count and average of the first product whose pid
            // matches, then redraws the grid.
            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse ratingResponse = (ProductRatingResponse) o;
                if (productGetListResponse.getListProduct() != null) {
                    for (int position = 0; position < productGetListResponse.getListProduct().size(); position++) {
                        if (ratingResponse.getpId() == productGetListResponse.getListProduct().get(position).getPid().intValue()) {
                            productGetListResponse.getListProduct().get(position).setReviewCount(ratingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(position).setRating(ratingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else if (observable instanceof DownloadImageObserver) {
                InAppAdsList inAppAdsList = (InAppAdsList) o;
                Log.e("AdPopup", "addId:" + inAppAdsList.getAdUrl());
                downloadAdPopup(SearchResultActivity.this, inAppAdsList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the grid so state changed on other screens shows up, and refreshes the cart badge
     * from the saved customer info. A zero count hides the badge, and in-store mode always hides
     * it.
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
                tvCartCount.setText("" + (customerInfo.getCartItemCount()));
                if (AppConstants.InStoreOnly)
                    tvCartCount.setVisibility(View.GONE);
                else
                    tvCartCount.setVisibility(View.VISIBLE);
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Restores the filter button's listener for any result, since onClick removes it while the
     * filter screen is open. A confirmed filter replaces the model with the returned one and
     * reloads, but only once a first page has arrived.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imgFilter.setOnClickListener(this);
        if (requestCode == FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (productGetListResponse != null) {
                // Clears the shown list in place and resets addProducts, so an empty filtered
                // result shows the no-results view.
                productGetListResponse.getListProduct().clear();
                productSearchModel = new Gson().fromJson(data.getStringExtra("FilterModel"), ProductSearchModel.class);
                addProducts = false;
                isFilterActivated = true;
                // On subcategory screens, the title becomes the chosen type name when exactly one
                // is named (no comma); otherwise it is the category name.
                if (getIntent().hasExtra("selected_sub_cat")) {
                    if (!TextUtils.isEmpty(productSearchModel.getCatTypeName()) && !productSearchModel.getCatTypeName().contains(",")) {
                        tvToolbarTitle.setText(productSearchModel.getCatTypeName());
                    } else if (storeFilter != null) {
                        tvToolbarTitle.setText(storeFilter.getCategoryName());
                    }
                }
                // Records the name of each store filter whose id matches the model's category id
                // as the searched-category property.
                for (int i = 0; i < APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                    if (productSearchModel.getCategoryId().equalsIgnoreCase(String.valueOf(APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId()))) {
                        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_SEARCHED_CAT_ID, APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryName());
                    }
                }
                // Shows the badge only for a non-zero filter count, and sets its text either way.
                if (productSearchModel.getFilterCount() == 0)
                    tv_filer_count.setVisibility(View.GONE);
                else
                    tv_filer_count.setVisibility(View.VISIBLE);
                tv_filer_count.setText("" + productSearchModel.getFilterCount());
                // Reloads with whatever page number the returned model carries.
                makeSearchCall(SearchResultActivity.this, productSearchModel);
            }
        }
    }

    /**
     * Detaches the adapter and unregisters from all observers before the plugins are torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchRecyclerView.setAdapter(null);
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * The filter button removes its own listener until onActivityResult puts it back, so a double
     * tap cannot open the filter screen twice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_filter:
                imgFilter.setOnClickListener(null);
                Bundle bundle = new Bundle();
                // The filter screen gets the category index, the active-filter flag when set, and
                // the current model as JSON under the key it returns.
                bundle.putInt("SelectedCategory", seletedCategory);
                if (isFilterActivated)
                    bundle.putBoolean("is_filter", isFilterActivated);
                // from_search is sent only for keyword searches that are not scanner results and
                // not subcategory pages.
                if (!AppConstants.isScanner && !TextUtils.isEmpty(productSearchModel.getKeyWord()) && !getIntent().hasExtra("selected_sub_cat")) {
                    bundle.putBoolean("from_search", true);
                }
                bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                Utility.startActivityForResult(SearchResultActivity.this, FiltersActivity.class, bundle, FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE);
                overridePendingTransition(R.anim.filter_popup_slide_up, R.anim.stay);
                break;
            case R.id.img_nav_back:
                closeActivity();
                break;
            // The badge and the cart icon both open the cart.
            case R.id.tv_cart_count:
            case R.id.img_cart:
                Utility.gotoActivity(SearchResultActivity.this, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.rl_filter_coach:
                rl_filter_coach.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clears any pending keyword and unregisters observers. It then opens the home screen when the
     * from_splash extra is true, or finishes otherwise.
     */
    private void closeActivity() {
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false))
            Utility.gotoActivity(SearchResultActivity.this, HomeActivity.class, true, new Bundle());
        else {
            finish();
        }
    }

    /**
     * Back goes through the same close path as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Loads the ad image into the placeholder view; a URL ending in lowercase or uppercase gif
     * loads as an animated drawable. When loading succeeds, a view of the ad is tracked, the ad
     * screen opens with the ad object and the placeholder is hidden. A failed load does nothing
     * more.
     */
    private void downloadAdPopup(Context context, InAppAdsList inAppAdsList) {
        if (inAppAdsList.getAdUrl().endsWith("gif") || inAppAdsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this)
                    .asGif()
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false leaves the failure to Glide's default handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");
                            Intent intent = new Intent(SearchResultActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);
                            // Returning false lets Glide still set the loaded image on the
                            // placeholder target.
                            return false;
                        }
                    })
                    .into(dummy_add_img);

        } else {
            // Same flow for other image types, except that the ad screen is started through the
            // passed context.
            Glide.with(this).load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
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
