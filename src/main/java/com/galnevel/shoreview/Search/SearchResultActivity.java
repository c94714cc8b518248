/*
 * Shows a paged, two-column grid of products for a typed or scanned keyword, a category or
 * sub-category, featured or staff picks, a deal group or a list, chosen from intent extras and the
 * static AppConstants.SCAN_RESULTS. onCreate builds a ProductSearchModel, registers with shared
 * observers and sends the first request through makeSearchCall. Results come back asynchronously
 * through update(), which drops stale responses, sorts the page, logs analytics and passes it to
 * setProductsList; that method builds the adapter on page one and appends later pages, and its
 * scroll listener asks for the next page. Typing fills the autocomplete dropdown from predictive
 * search, and cart, favorite and rating notifications patch the loaded list in place.
 */
package com.galnevel.shoreview.Search;

import android.annotation.SuppressLint;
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
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Filters.FiltersActivity;
import com.galnevel.shoreview.Home.HomeActivity;
import com.galnevel.shoreview.Home.InAppAd;
import com.galnevel.shoreview.Models.ProductSearchModel;
import com.galnevel.shoreview.Observers.CartAddObserver;
import com.galnevel.shoreview.Observers.CartRemoveObserver;
import com.galnevel.shoreview.Observers.CateogoryPopUpObserver;
import com.galnevel.shoreview.Observers.DownloadImageObserver;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Observers.FavoriteProductUpdateObserver;
import com.galnevel.shoreview.Observers.LoginObserver;
import com.galnevel.shoreview.Observers.ProductPredictiveSearchObserver;
import com.galnevel.shoreview.Observers.ProductSearchObserver;
import com.galnevel.shoreview.Observers.RatingGivenObserver;
import com.galnevel.shoreview.Observers.ShoppingCartObserver;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.Hit;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.Productsuggestfuzzy;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.shoreview.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.shoreview.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.ShoppingCart.ShoppingCartActivity;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.CustomAutoCompleteTextView;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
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

public class SearchResultActivity extends AppCompatActivity implements Observer, View.OnClickListener {
    /**
     * Static, so every instance shares them; they are overwritten by each search response that has
     * products, and maximumPrice keeps 10 until the first one arrives.
     */
    public static int minimumPrice;
    public static int maximumPrice = 10;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;
    @BindView(R.id.img_search)
    ImageView imgCamera;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    /**
     * Holds every product loaded so far. Null means no page is shown yet, and update() resets it
     * to null whenever a page-one response arrives, so the next setProductsList builds a fresh
     * adapter.
     */
    ProductGetListResponse productGetListResponse;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;
    SearchResultAdapter searchAdapter;
    /**
     * Index into the saved store filters, not a category id. It defaults to 0 when the extra is
     * missing, and -1 is passed on unchanged when a new search is started from the search box.
     */
    int seletedCategory = 0;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    ProductSearchModel productSearchModel;
    /**
     * Used only to seed the model and the adapter. The page actually requested lives in
     * productSearchModel and is advanced by the scroll listener.
     */
    int pageNumber = 1;
    int pageSize = 20;
    LinearLayoutManager layoutManager;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    boolean isFilterActivated;
    StoreFilter storeFilter;
    Snackbar snackbar;
    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;
    /**
     * Becomes true once any page had products and is reset when a new filter is applied. While it
     * is true, an empty later page leaves the grid visible instead of showing the no-results
     * layout.
     */
    boolean addProducts = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * False from the moment a request is sent until its response reaches update(). The scroll
     * listener checks it so that it cannot request the next page while one is still pending.
     */
    private boolean gotSearchResponse = false;
    boolean isLoading = false;
    /**
     * Copied into every request by makeSearchCall. A non-zero value on the keyword path hides both
     * the filter button and the search bar.
     */
    int list_id;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    String is_product_promotion;
    String getSearchQuery;

    @SuppressLint("ClickableViewAccessibility")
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
        // These three extras decide which product set is shown. The rest of onCreate branches on
        // them and on several other extras.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
        is_product_promotion = getIntent().getStringExtra("product_promotion");
        list_id = getIntent().getIntExtra("list_id", 0);
        snackbar = Snackbar.make(findViewById(android.R.id.content), "Loading", Snackbar.LENGTH_LONG);
        imgFilter.setVisibility(View.VISIBLE);
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        // If the saved home response or the filter at this index cannot be read, the exception
        // starts a fresh store-home request. storeFilter then stays null and the category-specific
        // setup below is skipped.
        try {
            if (seletedCategory >= 0) {

                storeFilter = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory);
            }

        } catch (Exception e) {
            APICallSingleton.getInstance(SearchResultActivity.this).makeStoreGetHomeRequest(SearchResultActivity.this);
        }

        // Category ids 1 to 4 each map to their own BlueConic page view. Any other case records
        // the generic search view, unless the screen is a TopStorePicks list; that case records
        // its own view further down.
        if (seletedCategory >= 0 && storeFilter != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 1) {
                Utility.setBlueconicPageViewValue(SearchResultActivity.this, AppConstants.BL_BEER_SEARCH_ID);
            } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 2) {
                Utility.setBlueconicPageViewValue(SearchResultActivity.this, AppConstants.BL_LIQUOR_SEARCH_ID);
            } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 3) {
                Utility.setBlueconicPageViewValue(SearchResultActivity.this, AppConstants.BL_WINE_SEARCH_ID);
            } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 4) {
                Utility.setBlueconicPageViewValue(SearchResultActivity.this, AppConstants.BL_M_M_SEARCH_ID);
            } else if (!getIntent().hasExtra("TopStorePicks")) {
                Utility.setBlueconicPageViewValue(SearchResultActivity.this, AppConstants.BL_GENERIC_SEARCH_ID);
            }
        } else if (!getIntent().hasExtra("TopStorePicks")) {
            Utility.setBlueconicPageViewValue(SearchResultActivity.this, AppConstants.BL_GENERIC_SEARCH_ID);
        }

        // The grid stays hidden until the first response with products makes it visible in
        // update().
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);

        imgFilter.setOnClickListener(SearchResultActivity.this);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        // Repeats the InStoreOnly check because the line above made the cart button visible again.
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The key event may be null for keyboard actions. The search, done and Enter-down
                // actions all start a new search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // Queries shorter than three characters do not search. For example, "ab" keeps
                    // focus on the box and shows the error; "abc" starts a new search.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {
                        getSearchQuery = editSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        Bundle bundle = new Bundle();
                        // A category index of -1 is passed on as an int. Any other index is
                        // replaced by an empty string, so the new screen's getIntExtra reads its
                        // default of 0.
                        if (seletedCategory == -1) {
                            bundle.putInt("SelectedCategory", -1);
                        } else {
                            bundle.putString("SelectedCategory", "");
                        }
                        Utility.fbEventProductSearch(SearchResultActivity.this, getSearchQuery);
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        // Setting SCAN_RESULTS before starting the new screen makes that instance
                        // take the keyword branch of onCreate, which then clears the value again.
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
                // Each edit with text sends a predictive-search request whose results arrive in
                // update() as a ProductPredictiveSearchObserver notice. Because this watcher is
                // attached before the text is set further down in onCreate, that setText also
                // triggers a request unless HAS_SEARCH_RESULT is true. onCreate clears that flag
                // at its end.
                if ((editSearch.getText().toString().length() > 0) && !AppConstants.HAS_SEARCH_RESULT) {
                    APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());
                }
            }


        });


        // A model passed as JSON replaces the default one, and its filter count drives the badge.
        // Without one, the category id starts as an empty string and the branches below may
        // overwrite it.
        productSearchModel = new ProductSearchModel();
        if (getIntent().hasExtra("FilterModel")) {
            productSearchModel = new Gson().fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);

            if (productSearchModel.getFilterCount() == 0) {
                tv_filer_count.setVisibility(View.GONE);
            } else {
                tv_filer_count.setVisibility(View.VISIBLE);
            }
            tv_filer_count.setText(productSearchModel.getFilterCount() + "");
        } else {
            productSearchModel.setCategoryId("");
        }
        // The page is always reset to 1, even when the model is restored from JSON that carried a
        // later page.
        productSearchModel.setPageNumber(pageNumber);


        // Registration happens before the first request at the end of onCreate, so the search
        // response cannot arrive before this activity listens for it.
        addObservers();

        // A non-null SCAN_RESULTS selects the keyword path: scanner results, typed queries, party
        // planner, deal groups and lists. Otherwise the screen shows a category, optionally
        // narrowed to a sub-category.
        if (AppConstants.SCAN_RESULTS != null) {
            if (getIntent().hasExtra("from_party_planner")) {
                search_layout.setVisibility(View.GONE);
                // Unlike the guarded read earlier, this read of the category id has no try block
                // of its own.
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("type_title"));
                productSearchModel.setProductType(6);
                productSearchModel.setTopShelfParty(getIntent().getBooleanExtra("isTopShlef", false));
                if (getIntent().hasExtra("selected_sub_cat")) {
                    productSearchModel.setTypeId("" + getIntent().getStringExtra("selected_sub_cat"));
                }

            }

            // The default title applies only when no branch above has set one.
            if (TextUtils.isEmpty(tvToolbarTitle.getText().toString())) {
                tvToolbarTitle.setText("Search Results");
            }
            productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
            // For promotions the search box stays empty and the Forter search tracking is skipped.
            // The keyword is still sent with the request.
            if(is_product_promotion != null && !is_product_promotion.isEmpty())
            {
                editSearch.setText("");
            }
            else {
                editSearch.setText(AppConstants.SCAN_RESULTS);
                ForterSDK.getInstance().trackAction(TrackType.SEARCH_QUERY, AppConstants.SCAN_RESULTS);
                ForterSDK.getInstance().trackNavigation(NavigationType.SEARCH, AppConstants.SCAN_RESULTS);
            }
            // Cleared right after use so that a later instance opened without it takes the
            // category path.
            AppConstants.SCAN_RESULTS = null;

            // isScanner is a one-shot flag. It hides the filter and search bar for this screen and
            // is reset so that it does not affect the next one.
            if (AppConstants.isScanner) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                AppConstants.isScanner = false;
            } else if(list_id != 0) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
            }
            else {
                imgFilter.setVisibility(View.VISIBLE);
            }
            if (getIntent().hasExtra("group_id")) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                productSearchModel.setProductType(8);

                String title;
                // The title comes from the deal name when a deal discount id is present, otherwise
                // from the group name, with every "See" removed. For example, "See All Deals"
                // becomes " All Deals", keeping the leading space.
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
            // On the category path only in-stock products are requested. A failing category lookup
            // is ignored, which leaves whatever category id the model already had.
            productSearchModel.setIsStock(true);
            imgFilter.setVisibility(View.VISIBLE);
            try {
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
            } catch (Exception e) {
            }

            if (storeFilter != null) {
                tvToolbarTitle.setText(storeFilter.getCategoryName());
            }
            // A sub-category narrows the request by type id and replaces the title. Its value must
            // parse as an int for the ads request, whose result may later arrive as an ad popup
            // notice.
            if (getIntent().hasExtra("selected_sub_cat")) {

                productSearchModel.setTypeId("" + getIntent().getStringExtra("selected_sub_cat"));
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("selected_sub_cat_name"));

                APICallSingleton.getInstance(this).makeAdsGetRequest(this, 1, RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), Integer.parseInt(productSearchModel.getTypeId()));

            }

        }
        // Checked after both branches, so a TopStorePicks extra overrides their stock setting and
        // hides the filter and search bar on either path.
        if (getIntent().hasExtra("TopStorePicks")) {
            productSearchModel.setIsStock(false);
            imgFilter.setVisibility(View.GONE);
            search_layout.setVisibility(View.GONE);

            if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("feature")) {
                productSearchModel.setProductType(1);
                // Skipped when storeFilter is null. Otherwise the next line replaces this title
                // anyway.
                if (storeFilter != null)
                    tvToolbarTitle.setText(storeFilter.getCategoryName());
                tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));
                Utility.setBlueconicPageViewValue(SearchResultActivity.this, AppConstants.BL_FEATURE_PRODUCT_ID);
            } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("staff")) {
                productSearchModel.setProductType(2);
                tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));
                Utility.setBlueconicPageViewValue(SearchResultActivity.this, AppConstants.BL_FEATURE_PRODUCT_ID);
            }
        }

        // Makes the autocomplete dropdown span the full screen width instead of the width of the
        // search box.
        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        // The filter coach mark appears only the first time a visible filter button is shown, and
        // it is marked as seen right away.
        if (imgFilter.getVisibility() == View.VISIBLE) {
            if (!SharedPrefencesSingleton.getInstance(this).isFilterCoachSHown()) {
                rl_filter_coach.setVisibility(View.VISIBLE);
                SharedPrefencesSingleton.getInstance(this).setFilterCoachSeen();
            } else {
                rl_filter_coach.setVisibility(View.GONE);
            }
        }
        // Sends the first request. setProductsList later builds the adapter using the toolbar
        // title and keyword set above.
        makeSearchCall(SearchResultActivity.this, productSearchModel);
        if (AppConstants.HAS_SEARCH_RESULT) {
            AppConstants.HAS_SEARCH_RESULT = false;
        }
    }

    /**
     * Returns the section name handed to the adapter. With a keyword it is "Search", "AddSearch"
     * or "PromotionSearch", depending on the from_activity extra; without one, both inner branches
     * return the toolbar title.
     */
    private String getSectionName() {
        String mSectionName = "Search";

        if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("from_activity"))) {
                if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_POP_UP)) {
                    mSectionName = "AddSearch";
                } else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_APP_BANERS)) {
                    mSectionName = "PromotionSearch";
                }
            }
        } else {
            if (getIntent().hasExtra("TopStorePicks")) {
                mSectionName = tvToolbarTitle.getText().toString();
            } else {
                mSectionName = tvToolbarTitle.getText().toString();
            }
        }

        return mSectionName;
    }

    /**
     * Sends one ProductImpression LOAD event per received page. For example, a category screen
     * with no keyword and no TopStorePicks extra reports page "Category", control "Image" and the
     * toolbar title as controller.
     */
    private void logProductImpressionEvent(List<Item> allItems) {
        SingleItemTrackRequest request= Utility.preSingleItemRequest(this);
        if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("from_activity"))) {
                request.setPageName("Search");
            } else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_POP_UP)) {
                request.setPageName("AddSearch");
            } else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_APP_BANERS)) {
                request.setPageName("PromotionSearch");
            } else {
                request.setPageName("Search");
            }
        } else {

            if (getIntent().hasExtra("TopStorePicks")) {
                request.setPageName("ViewAll");
                request.setControlType("TextView");
                request.setControllerName(tvToolbarTitle.getText().toString() + "");
            } else {
                request.setControlType("Image");
                request.setControllerName(tvToolbarTitle.getText().toString() + "");
                request.setPageName("Category");
            }

        }
        request.setEventType("LOAD");
        request.setEventName("ProductImpression");
        Content content= new Content();
        content.setItems(allItems);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(SearchResultActivity.this).makeEventTracking(request);
    }

    // Registers this activity with every observer it listens to
    private void addObservers() {
        // deleteObservers removes the same eleven observers. Any observer added here needs a
        // matching removal there, or it keeps a reference to a finished activity.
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

    // Unregisters this activity from the observers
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

    // Builds the list for the first page and appends the products of later pages
    private void setProductsList(final ProductGetListResponse getListResponse) {
        // The scroll listener below closes over the first page's response object, which is the
        // same object kept in productGetListResponse. Copying each new response's echoed search
        // model onto it lets that listener compare the requested page with the page that actually
        // arrived.
        isLoading = false;
        if (productGetListResponse != null) {
            productGetListResponse.setProductSearchModel(getListResponse.getProductSearchModel());
        }
        if (productGetListResponse == null) {
            productGetListResponse = getListResponse;
            // On the first page the adapter and the kept response share the same product list, so
            // appending to productGetListResponse later also grows what the adapter shows.
            searchAdapter = new SearchResultAdapter(SearchResultActivity.this, getListResponse.getListProduct(), false, false, true, productSearchModel.getKeyWord(), pageNumber, getIntent().hasExtra("TopStorePicks"), getSectionName());
            layoutManager = new GridLayoutManager(SearchResultActivity.this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            searchAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(searchAdapter);
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Paging needs three things: no request pending, a total of at least pageSize
                    // (20), and a latest response whose page matches the requested one. For
                    // example, a result with a total of 15 never pages.
                    if (gotSearchResponse
                            && getListResponse.getTotalCount() >= pageSize
                            && productSearchModel.getPageNumber() == getListResponse.getProductSearchModel().getPageNumber()) {
                        int visibleItemCount = layoutManager.getItemCount();
                        // Another page loads once the last visible position plus 4 reaches the
                        // item count minus 11. With 40 items that is position 25, so the trigger
                        // fires about 15 items before the end, at or past that position.
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 4;
                        if (lastVisibleItem >= visibleItemCount - 11
                                && getListResponse.getListProduct().size() < getListResponse.getTotalCount()) {
                            // The page is advanced before the call, and makeSearchCall clears
                            // gotSearchResponse, so further scroll events do nothing until this
                            // page's response arrives.
                            productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                            makeSearchCall(SearchResultActivity.this, productSearchModel);
                        }
                    }
                }
            });
            searchAdapter.notifyDataSetChanged();

        } else {
            // Later pages update the total and append their products. An empty page leaves the
            // list as it is.
            productGetListResponse.setTotalCount(getListResponse.getTotalCount());
            if (getListResponse.getListProduct() != null && getListResponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(getListResponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends a search request for the model's page; the response arrives later in update() through
     * ProductSearchObserver. Page 1 shows the loading dialog and a blank placeholder image, pages
     * above 2 show the snackbar, and page 2 shows neither.
     */
    public void makeSearchCall(Context context, ProductSearchModel model) {

        if (model.getPageNumber() == 1) {
            dummy_add_img.setVisibility(View.VISIBLE);
            dummy_add_img.setImageResource(0);
            Utility.showORHideDialog(true, "");
        }
        if (model.getPageNumber() > 2) {
            snackbar.show();
        }
        model.setListId(list_id);
        gotSearchResponse = false;
        APICallSingleton.getInstance(SearchResultActivity.this).makeGetSearchRequest(context, model);

    }

    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    @Override
    public void update(Observable observable, Object data) {

        // Any exception in the branches below is caught here and printed, which skips the
        // remaining branches for that notification.
        try {

            if (observable instanceof ProductSearchObserver) {
                // Set before the stale-response check, so a dropped response still lets the scroll
                // listener run again.
                gotSearchResponse = true;
                snackbar.dismiss();
                if (data != null) {
                    // A page-one response replaces everything, whether it comes from the first
                    // load or from a new filter.
                    if (productSearchModel.getPageNumber() == 1) {
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        productGetListResponse = null;
                    }
                    final ProductGetListResponse getListResponse = (ProductGetListResponse) data;
                    // Responses whose echoed category differs from the current model, ignoring
                    // case, are dropped. The loading dialog is not hidden in that case.
                    if (productSearchModel.getCategoryId() != null && getListResponse.getProductSearchModel() != null &&
                            !productSearchModel.getCategoryId().equalsIgnoreCase(getListResponse.getProductSearchModel().getCategoryId()))
                        return;
                    Utility.showORHideDialog(false, "");
                    if (getListResponse.getListProduct() != null && !getListResponse.getListProduct().isEmpty()) {
                        addProducts=true;
                        minimumPrice = getListResponse.getMinimumPrice();
                        maximumPrice = getListResponse.getMaximumPrice();
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        // Sorts only this page by ascending sort number. With sort numbers 7 and
                        // 3, compare returns 4, so the product with 3 comes first; later pages are
                        // appended after, not merged.
                        Collections.sort(getListResponse.getListProduct(), new Comparator<Product>() {
                            public int compare(Product a1, Product a2) {
                                return a1.getSortNumber() - a2.getSortNumber();
                            }
                        });

                    } else {
                        // The no-results layout appears on an empty first page, or on any empty
                        // page while no page has had products since the last filter change.
                        if (!addProducts || productSearchModel.getPageNumber()==1 ) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                            dummy_add_img.setVisibility(View.GONE);
                            searchRecyclerView.setVisibility(View.GONE);
                        }
                    }


                    // Builds one Firebase item bundle per product, with a 1-based index within
                    // this page; for example, the third product gets index 3. allItems mirrors the
                    // same products for the impression event.
                    Parcelable[] parcelable = new Parcelable[getListResponse.getListProduct().size()];
                    List<Item> allItems = new ArrayList<>();
                    for (int i = 0; i < getListResponse.getListProduct().size(); i++) {
                        Product mProductModel = getListResponse.getListProduct().get(i);

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, mProductModel.getSKU());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mProductModel.getProductName());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, mProductModel.getCategory());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, mProductModel.getBrand());
                        bundle.putDouble(FirebaseAnalytics.Param.PRICE, mProductModel.getPrice());
                        Bundle bundle1 = new Bundle(bundle);
                        bundle1.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                        parcelable[i] = bundle1;

                        Item mItem = new Item();
                        mItem.setItemID(mProductModel.getPid());
                        mItem.setItemProductId(mProductModel.getProductId());
                        mItem.setItemSKU(mProductModel.getSKU());
                        mItem.setItemName(mProductModel.getProductName());
                        mItem.setItemCategory(mProductModel.getCategory());
                        mItem.setItemPrice(mProductModel.getPrice());
                        mItem.setItemBrand(mProductModel.getBrand());
                        mItem.setInventory(mProductModel.getInventory());
                        mItem.setPageNumber(productSearchModel.getPageNumber());
                        mItem.setKeyWord(productSearchModel.getKeyWord());
                        mItem.setItemManufacturer(mProductModel.getManufacturer());
                        mItem.setItemPopulaity(mProductModel.getPopularity());
                        mItem.setItemUpc(mProductModel.getUpc());
                        mItem.setItemSize(mProductModel.getSize());
                        mItem.setItemOfferPrice(mProductModel.getOfferPrice())    ;
                        mItem.setItemIsTopPick(mProductModel.isTopPicks());
                        // A deal id of 0 means the product is not in a deal.
                        if (mProductModel.getDealId() == 0) {
                            mItem.setItemInDeal(false);
                        } else {
                            mItem.setItemInDeal(true);
                        }
                        mItem.setItemIsBottleLimit(mProductModel.isBottleLimitAtRetail());
                        mItem.setItemDealInventory(mProductModel.getDealInventory());
                        mItem.setItemReviewAverage(mProductModel.getRating());
                        mItem.setItemReviewsCount(mProductModel.getReviewCount());
                        allItems.add(mItem);
                    }


                    logProductImpressionEvent(allItems);

                    Bundle bundle = new Bundle();
                    // A keyword search reports an empty list id with the keyword as list name.
                    // Otherwise the list id is the category index plus one, for example "1" for
                    // index 0, and the name is the response's staff-picks title.
                    if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, productSearchModel.getKeyWord());
                    } else {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "" + (seletedCategory + 1));
                        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, getListResponse.getStaffPicksTitle());
                    }
                    bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, parcelable);
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

                    // The list is updated only after the analytics events have been sent for this
                    // page.
                    setProductsList(getListResponse);
                }
            }

            // Updates the favorite flag of the first product whose pid matches and redraws the
            // grid. If no page has loaded yet, the null list causes an exception that the outer
            // catch prints.
            if (observable instanceof FavoriteProductUpdateObserver) {

                FavoriteProductUpdateResponse favoriteProductUpdate = (FavoriteProductUpdateResponse) data;
                if (favoriteProductUpdate.getpId() != null && productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (favoriteProductUpdate.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setIsFavorite(favoriteProductUpdate.getFavoriteStatus());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }


            }
            // Predictive results fill the autocomplete dropdown. Matching hits use
            // ProductSearchAdapter; without hits, the first fuzzy-suggestion group uses
            // ProductSearchSugessionAdapter. Any failure here is swallowed silently.
            if (observable instanceof ProductPredictiveSearchObserver) {
                if (data != null) {
                    try {

                        final ProductSearchResponse productSearchResponse = (ProductSearchResponse) data;
                        if (productSearchResponse.getHits() != null && productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                            // Keeps only each hit's entry for the current store, replacing its
                            // product list with that one element.
                            for (int j = 0; j < productSearchResponse.getHits().getHits().size(); j++)
                                if (productSearchResponse.getHits().getHits().get(j).getFields().getSproduct() != null && productSearchResponse.getHits().getHits().get(j).getFields().getSproduct().size() > 0) {
                                    for (int k = 0; k < productSearchResponse.getHits().getHits().get(j).getFields().getSproduct().size(); k++) {
                                        if (productSearchResponse.getHits().getHits().get(j).getFields().getSproduct().get(k).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct sproduct = productSearchResponse.getHits().getHits().get(j).getFields().getSproduct().get(k);
                                            List<Sproduct> sproductList = new ArrayList<>();
                                            sproductList.add(sproduct);
                                            productSearchResponse.getHits().getHits().get(j).getFields().setSproduct(sproductList);
                                            break;
                                        }
                                    }
                                }


                            ProductSearchAdapter mAdapter = new ProductSearchAdapter(SearchResultActivity.this, productSearchResponse.getHits().getHits());
                            editSearch.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // Only the first fuzzy-suggestion group is read. Unlike the hits path,
                            // the entry matched for the current store is also flagged as
                            // store-price-matched, and options with no matching store entry keep
                            // their full list.
                            if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null &&
                                    productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {

                                for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                    if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                        for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                            if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                                Sproduct sproduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
                                                sproduct.setStorePriceMatched(true);
                                                List<Sproduct> sproductList = new ArrayList<>();
                                                sproductList.add(sproduct);
                                                productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(sproductList);
                                                break;
                                            }
                                        }

                                    }
                                }

                            }
                            // The suggestion adapter is set even when the options list is empty or
                            // null.
                            ProductSearchSugessionAdapter mAdapter = new ProductSearchSugessionAdapter(SearchResultActivity.this, productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                            editSearch.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }
                }
            }
            // Runs only when the saved home response has customer info. The badge shows the new
            // count, is hidden at zero or in InStoreOnly mode, and the matching product's inCart
            // flag becomes 1 on add and 0 on remove.
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                CartResponse saveCartResponse = (CartResponse) data;
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + saveCartResponse.getCartItemCount());
                    if (saveCartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        if (AppConstants.InStoreOnly) {
                            tvCartCount.setVisibility(View.GONE);
                        } else {
                            tvCartCount.setVisibility(View.VISIBLE);
                        }
                    }

                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (saveCartResponse.getpID().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                productGetListResponse.getListProduct().get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                productGetListResponse.getListProduct().get(i).setInCart(0);
                            }
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    // Stores the count in the home cache, which onResume reads to rebuild the
                    // badge.
                    RealmUitlity.updateCartCountValueInHome(saveCartResponse.getCartItemCount());
                }
            }

            // Category popup and downloaded-image notices both pass an ad to downloadAdPopup.
            if (observable instanceof CateogoryPopUpObserver) {
                InAppAdsList item = (InAppAdsList) data;
                Log.e("AdPopup", "addId:" + item.getAdUrl());
                downloadAdPopup(SearchResultActivity.this, item);
            }
            // Copies the new review count and average rating onto the first product with a
            // matching pid, then redraws the grid.
            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse ratingResponse = (ProductRatingResponse) data;
                if (productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (ratingResponse.getpId() == (productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setReviewCount(ratingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(i).setRating(ratingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else if (observable instanceof DownloadImageObserver) {
                InAppAdsList item = (InAppAdsList) data;
                Log.e("AdPopup", "addId:" + item.getAdUrl());
                downloadAdPopup(SearchResultActivity.this, item);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows on return so that changes made elsewhere appear in the grid. The badge is
        // then rebuilt from the cached customer info: hidden at zero or in InStoreOnly mode, shown
        // otherwise.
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

    // Applies the filter returned by FiltersActivity and searches again
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restores the filter click that onClick removed, whatever the result, so the filter can
        // be opened again.
        imgFilter.setOnClickListener(this);
        if (requestCode == FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A filter result is applied only after a list has loaded. The old products are
            // cleared at once so they do not stay on screen while the new page loads.
            if (productGetListResponse != null) {
                productGetListResponse.getListProduct().clear();
                productSearchModel = new Gson().fromJson(data.getStringExtra("FilterModel"), ProductSearchModel.class);
                addProducts = false;
                isFilterActivated = true;
                if (getIntent().hasExtra("selected_sub_cat")) {
                    // On a sub-category screen, one chosen type name becomes the title. An empty
                    // name or a comma-separated one such as "Red,White" falls back to the category
                    // name.
                    if (TextUtils.isEmpty(productSearchModel.getCatTypeName()) || productSearchModel.getCatTypeName().contains(",")) {
                        if (storeFilter != null) {
                            tvToolbarTitle.setText(storeFilter.getCategoryName());
                        }
                    } else {
                        tvToolbarTitle.setText(productSearchModel.getCatTypeName());
                    }
                }
                // Records the searched category name in BlueConic for each store filter whose id
                // matches the model's category id, compared as text, ignoring case.
                if (!APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().isEmpty()) {
                    for (int i = 0; i < APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (productSearchModel.getCategoryId().equalsIgnoreCase(String.valueOf(APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId()))) {
                            Utility.addBlueconicPropertyValue(SearchResultActivity.this, AppConstants.BL_PD_SEARCHED_CAT_ID, APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryName());
                        }
                    }
                }


                if (productSearchModel.getFilterCount() == 0) {
                    tv_filer_count.setVisibility(View.GONE);
                } else {
                    tv_filer_count.setVisibility(View.VISIBLE);
                }
                tv_filer_count.setText(productSearchModel.getFilterCount() + "");
                // Searches with the page number carried in the returned model. A page-one response
                // then rebuilds the adapter in update().
                makeSearchCall(SearchResultActivity.this, productSearchModel);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // deleteObservers can run twice, after closeActivity and again here; removing an observer
        // that is already gone does nothing in java.util.Observable.
        deleteObservers();
        searchRecyclerView.setAdapter(null);
        Utility.destroyPlugins();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(SearchResultActivity.this, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.img_filter:
                // The filter click is removed until onActivityResult restores it, so a double tap
                // cannot open FiltersActivity twice.
                imgFilter.setOnClickListener(null);
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedCategory", seletedCategory);
                if (isFilterActivated) {
                    bundle.putBoolean("is_filter", isFilterActivated);
                }
                // from_search is sent only for a typed keyword: not after a scan and not on a
                // sub-category screen.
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
            case R.id.rl_filter_coach:
                rl_filter_coach.setVisibility(View.GONE);
                break;
        }
    }

    private void closeActivity() {
        // Clears SCAN_RESULTS so the next screen is not opened as a keyword search. A screen
        // started from splash goes to HomeActivity; any other screen just finishes.
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(this, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    private void downloadAdPopup(final Context context, final InAppAdsList selectedItem) {
        // The GIF loader is chosen only for URLs ending in "gif" or "GIF"; other casings such as
        // "Gif" take the plain image path. In both paths a successful load records an ad view,
        // opens InAppAd with the ad and hides the placeholder.
        if (selectedItem.getAdUrl().endsWith("gif") || selectedItem.getAdUrl().endsWith("GIF")) {
            Glide.with(SearchResultActivity.this).asGif().load(selectedItem.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, selectedItem.getAdId(), "A", "V");
                            Intent mIntent = new Intent(SearchResultActivity.this, InAppAd.class);
                            mIntent.putExtra("add", selectedItem);
                            mIntent.putExtra("from_api", true);
                            startActivity(mIntent);
                            dummy_add_img.setVisibility(View.GONE);
                            // Returning false lets Glide also place the image into the placeholder
                            // view.
                            return false;
                        }
                    }).into(dummy_add_img);
        } else {
            Glide.with(SearchResultActivity.this).load(selectedItem.getAdUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load only falls back to Glide's default handling; no ad
                            // screen opens and the placeholder stays as it was.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, selectedItem.getAdId(), "A", "V");
                            Intent mIntent = new Intent(SearchResultActivity.this, InAppAd.class);
                            mIntent.putExtra("add", selectedItem);
                            mIntent.putExtra("from_api", true);
                            context.startActivity(mIntent);
                            dummy_add_img.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(dummy_add_img);
        }
    }
}
