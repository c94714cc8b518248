/*
 * Shows a paged two-column grid of products for one search, built from the launch extras and from
 * a query handed over through AppConstants.SCAN_RESULTS, and keeps the grid in step with cart,
 * favorite and rating changes. onCreate turns the extras into a ProductSearchModel, registers this
 * activity with the shared observers, then sends page 1 through makeSearchCall. Replies arrive
 * later in update, which logs analytics and passes the products to setProductsList. Scrolling near
 * the end raises the model's page number and repeats the call, while gotSearchResponse keeps only
 * one request in flight. The filter screen returns a new model through onActivityResult, and
 * typing in the search box drives predictive suggestions and relaunches this activity with a new
 * query.
 */
package com.galnevel.rumson.Search;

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
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Filters.FiltersActivity;
import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.rumson.Home.InAppAd;
import com.galnevel.rumson.Models.ProductSearchModel;
import com.galnevel.rumson.Observers.CartAddObserver;
import com.galnevel.rumson.Observers.CartRemoveObserver;
import com.galnevel.rumson.Observers.CateogoryPopUpObserver;
import com.galnevel.rumson.Observers.DownloadImageObserver;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.FavoriteProductUpdateObserver;
import com.galnevel.rumson.Observers.LoginObserver;
import com.galnevel.rumson.Observers.ProductPredictiveSearchObserver;
import com.galnevel.rumson.Observers.ProductSearchObserver;
import com.galnevel.rumson.Observers.RatingGivenObserver;
import com.galnevel.rumson.Observers.ShoppingCartObserver;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.rumson.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.rumson.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.galnevel.rumson.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.rumson.ShoppingCart.ShoppingCartActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.CustomAutoCompleteTextView;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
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

public class SearchResultActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;
    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.img_search)
    ImageView imgCamera;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;
    /**
     * Placeholder that makeSearchCall shows on page 1 and that downloadAdPopup uses as the Glide
     * target, hiding it once an ad is ready.
     */
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;

    private FirebaseAnalytics mFirebaseAnalytics;
    Snackbar snackbar;
    String getSearchQuery, is_product_promotion;
    /**
     * seletedCategory is an index into the saved store filters, with -1 meaning a search without a
     * category; list_id is reapplied to every request.
     */
    int seletedCategory = 0, list_id, pageNumber = 1, pageSize = 20;
    ProductSearchModel productSearchModel;
    SearchResultAdapter searchAdapter;
    StoreFilter storeFilter;
    /**
     * Accumulates every loaded page: the first reply object is kept here and later pages are
     * appended into its list.
     */
    ProductGetListResponse productGetListResponse;
    /**
     * Static, so each non-empty page overwrites them for every reader.
     */
    public static int maximumPrice = 10, minimumPrice;
    /**
     * addProducts turns true after the first non-empty page, so a later empty page does not
     * replace the grid with the no-results view.
     */
    boolean isFilterActivated, addProducts = false;
    /**
     * False from the moment a request is sent until its reply reaches update; the scroll listener
     * requests no new page while it is false.
     */
    private boolean gotSearchResponse = false;
    LinearLayoutManager layoutManager;
    boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);
        // Binding must happen right after setContentView, because every view field below is null
        // until then.
        ButterKnife.bind(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(this);
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        rl_filter_coach.setOnClickListener(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // An index of -1 marks a search with no category; 0 and up index the store filters of the
        // saved home response.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
        is_product_promotion = getIntent().getStringExtra("product_promotion");
        list_id = getIntent().getIntExtra("list_id", 0);

        // A single Loading snackbar is reused: makeSearchCall shows it from page 3 on, and every
        // search reply dismisses it.
        snackbar = Snackbar.make(findViewById(android.R.id.content), "Loading", Snackbar.LENGTH_LONG);
        imgFilter.setVisibility(View.VISIBLE);

        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        // If the saved home response is absent or the index is out of range, the lookup throws and
        // a fresh home request is sent instead; storeFilter then stays null, and the title and
        // page-view steps below skip it.
        try {
            if (seletedCategory >= 0)
                storeFilter = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory);
        } catch (Exception e) {
            APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
        }

        // Category ids 1 to 4 each map to their own page-view value. Any other id, or no category,
        // uses the generic value unless the screen was opened for top store picks, which set their
        // own value further down.
        if (seletedCategory >= 0 && storeFilter != null) {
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

        // The grid stays hidden until a page-1 reply with products arrives.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        imgFilter.setOnClickListener(this);

        // The cart icon is made visible again here, so the in-store-only check is repeated
        // afterwards to keep it hidden.
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);

        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // The IME search or done action and a hardware Enter key-down all count as a
                // submit; for any other action the listener returns false, so the system handles
                // it.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        ||
                        (
                                keyEvent != null && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                                        && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        )
                ) {
                    handled = true;
                    // Queries shorter than three characters get an inline error. A valid query is
                    // stored in SCAN_RESULTS and this same activity is launched again, and that
                    // launch's onCreate reads it as the keyword. An int -1 passes a no-category
                    // search on; otherwise SelectedCategory is put as a string, so getIntExtra in
                    // the new launch falls back to 0.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {
                        getSearchQuery = editSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        Bundle bundle = new Bundle();
                        if (seletedCategory == -1) bundle.putInt("SelectedCategory", -1);
                        else bundle.putString("SelectedCategory", "");
                        Utility.fbEventProductSearch(SearchResultActivity.this, getSearchQuery);
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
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
                }
                return handled;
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
                // Every non-empty edit requests predictive suggestions unless HAS_SEARCH_RESULT is
                // set; the reply comes back through ProductPredictiveSearchObserver in update.
                if (editSearch.getText().toString().length() > 0) {
                    if (!AppConstants.HAS_SEARCH_RESULT) {
                        APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());
                    }

                }
            }
        });
        // When the FilterModel extra is present, it replaces this instance entirely, and its
        // filter count decides whether the badge shows.
        productSearchModel = new ProductSearchModel();

        if (getIntent().hasExtra("FilterModel")) {
            productSearchModel = new Gson().fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);
            if (productSearchModel.getFilterCount() == 0)
                tv_filer_count.setVisibility(View.GONE);
            else tv_filer_count.setVisibility(View.VISIBLE);
            tv_filer_count.setText("" + productSearchModel.getFilterCount());
        } else {
            productSearchModel.setCategoryId("");
        }

        // Every launch starts at page 1, even when a restored filter model carried another page.
        productSearchModel.setPageNumber(pageNumber);

        // Registration comes before the first search call, so this activity is already listening
        // when the first reply is published.
        addObservers();

        // A non-null SCAN_RESULTS makes this a keyword search, and the extras checked inside only
        // adjust it; a null value means the screen browses the selected category.
        if (AppConstants.SCAN_RESULTS != null) {

            if (getIntent().hasExtra("from_party_planner")) {
                search_layout.setVisibility(View.GONE);
                // Party planner launches hide the search bar, search within the selected category
                // as product type 6, and may narrow by sub-category type.
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("type_title"));
                productSearchModel.setProductType(6); // Party Planner
                productSearchModel.setTopShelfParty(getIntent().getBooleanExtra("isTopShlef", false));
                if (getIntent().hasExtra("selected_sub_cat")) {
                    productSearchModel.setTypeId(""+getIntent().getStringExtra("selected_sub_cat"));
                }
            }

            if (TextUtils.isEmpty(tvToolbarTitle.getText().toString()))
                tvToolbarTitle.setText("Search Results");
            productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);

            // Promotion launches keep the keyword in the model but leave the box empty and skip
            // the two search tracking calls.
            if (is_product_promotion != null && !is_product_promotion.isEmpty()) {
                editSearch.setText("");
            } else {
                editSearch.setText(AppConstants.SCAN_RESULTS);
                ForterSDK.getInstance().trackAction(TrackType.SEARCH_QUERY, AppConstants.SCAN_RESULTS);
                ForterSDK.getInstance().trackNavigation(NavigationType.SEARCH, AppConstants.SCAN_RESULTS);
            }

            // Cleared once copied into the model, so that a later launch without a query takes the
            // category path instead of reusing this value.
            AppConstants.SCAN_RESULTS = null;
            // Scanner and list launches hide the filter and the search bar; the scanner flag is
            // reset here, so it applies to one launch only.
            if (AppConstants.isScanner) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                AppConstants.isScanner = false;
            } else if (list_id != 0) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
            } else imgFilter.setVisibility(View.VISIBLE);

            // Deal launches search as product type 8. The title drops every "See", so "See Weekend
            // Deals" becomes " Weekend Deals". When deal_discount_id is present, the name comes
            // from deal_discount_name and the discount group id is sent as well.
            if (getIntent().hasExtra("group_id")) {
                String deal_discount_group_name;
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                productSearchModel.setProductType(8);  //Deal
                if (getIntent().hasExtra("deal_discount_id")) {
                    productSearchModel.setDealDiscountGroupId(getIntent().getStringExtra("deal_discount_id"));
                    deal_discount_group_name = getIntent().getStringExtra("deal_discount_name").replace("See", "");
                } else {
                    deal_discount_group_name = getIntent().getStringExtra("group_name").replace("See", "");
                    tvToolbarTitle.setText(deal_discount_group_name);
                }
                tvToolbarTitle.setText(deal_discount_group_name);
                productSearchModel.setDealGroupId(getIntent().getIntExtra("group_id", 0));
            }

        } else {
            // Category browsing asks for in-stock products. If the saved home response cannot be
            // read, the category id stays as it was instead of failing the launch.
            productSearchModel.setIsStock(true);
            imgFilter.setVisibility(View.VISIBLE);
            try {
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
            } catch (Exception e) {
            }

            if (storeFilter != null)
                tvToolbarTitle.setText(storeFilter.getCategoryName());

            // A sub-category launch narrows the search by type id and requests ads for that
            // category and type; the type id must parse as an int here, or parseInt throws.
            if (getIntent().hasExtra("selected_sub_cat")) {
                productSearchModel.setTypeId(""+getIntent().getStringExtra("selected_sub_cat"));
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("selected_sub_cat_name"));
                APICallSingleton.getInstance(this).makeAdsGetRequest(this, 1,  RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), Integer.parseInt(productSearchModel.getTypeId()));
            }

        }

        // Top store picks turn off the in-stock restriction set above and hide the filter and the
        // search bar. "feature" maps to product type 1 and "staff" to 2, and in both cases the
        // FeatureStaffTitle extra replaces any category title; any other value keeps the product
        // type unchanged.
        if (getIntent().hasExtra("TopStorePicks")) {
            productSearchModel.setIsStock(false);
            imgFilter.setVisibility(View.GONE);
            search_layout.setVisibility(View.GONE);

            if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("feature")) {
                productSearchModel.setProductType(1); /// Feature
                if (storeFilter != null)
                    tvToolbarTitle.setText(storeFilter.getCategoryName());
                tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_FEATURE_PRODUCT_ID);
            } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("staff")) {
                productSearchModel.setProductType(2); //Staff Picks
                tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_FEATURE_PRODUCT_ID);
            }
        }

        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        // The filter coach overlay appears only the first time the filter icon is visible, and it
        // is marked as seen right away.
        if (imgFilter.getVisibility() == View.VISIBLE) {
            if (!SharedPrefencesSingleton.getInstance(this).isFilterCoachSHown()) {
                rl_filter_coach.setVisibility(View.VISIBLE);
                SharedPrefencesSingleton.getInstance(this).setFilterCoachSeen();
            } else {
                rl_filter_coach.setVisibility(View.GONE);
            }
        }
        makeSearchCall(this, productSearchModel);
        // The flag is cleared only after the query was written into the box during launch, so that
        // setText did not start a predictive search while the flag was set; later typing does
        // start one.
        if (AppConstants.HAS_SEARCH_RESULT) AppConstants.HAS_SEARCH_RESULT = false;
    }

    /**
     * Builds the section label handed to the adapter. Keyword searches give Search, AddSearch or
     * PromotionSearch depending on the from_activity extra, and other screens give the toolbar
     * title, so this must run after the title is set.
     */
    private String getSectionName() {
        String sectionName = "Search";
        if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("from_activity"))) {
                if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_POP_UP))
                    sectionName = "AddSearch";
                else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_APP_BANERS))
                    sectionName = "PromotionSearch";
            }
        } else {
            // Both branches yield the current toolbar title.
            sectionName = (getIntent().hasExtra("TopStorePicks")) ? tvToolbarTitle.getText().toString() : tvToolbarTitle.getText().toString();
        }
        return sectionName;
    }

    /**
     * Sends one LOAD / ProductImpression tracking event for a page of items. Keyword pages follow
     * the from_activity rules of getSectionName, with any other source reported as Search; other
     * pages are ViewAll for top picks or Category otherwise, named after the toolbar title.
     */
    private void logProductImpressionEvent(List<Item> itemList) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);

        if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("from_activity"))) {
                singleItemTrackRequest.setPageName("Search");
            } else {
                if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_POP_UP))
                    singleItemTrackRequest.setPageName("AddSearch");
                else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_APP_BANERS))
                    singleItemTrackRequest.setPageName("PromotionSearch");
                else singleItemTrackRequest.setPageName("Search");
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
        // The event carries the items of one reply only, not the whole accumulated list.
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Registers with eleven shared observables; every notification from them lands in update,
     * which dispatches on the observable's type.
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
     * Each shared observer drops only this activity; other screens stay registered.
     */
    private void deleteObservers() {
        // Called from closeActivity. onDestroy removes the same eleven again, which does nothing
        // extra, because deleteObserver ignores an observer that is not registered.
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
     * Merges one page into the grid. On the first page (accumulator null) the reply becomes the
     * accumulator, and the adapter, a two-column grid and the paging listener are built; later
     * pages append into that same list, update the total and refresh the adapter.
     */
    private void setProductsList(final ProductGetListResponse productgetlistresponse) {
        isLoading = false;
        // Copying the reply's search model onto the accumulator keeps its page number current for
        // the paging check below.
        if (productGetListResponse != null)
            productGetListResponse.setProductSearchModel(productgetlistresponse.getProductSearchModel());

        if (productGetListResponse == null) {
            productGetListResponse = productgetlistresponse;
            searchAdapter = new SearchResultAdapter(this, productgetlistresponse.getListProduct(), false, false, true, productSearchModel.getKeyWord(), pageNumber, getIntent().hasExtra("TopStorePicks"), getSectionName());
            layoutManager = new GridLayoutManager(this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            searchAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(searchAdapter);

            // The listener holds the first-page reply object, which later pages extend in place,
            // so its list size, total and search model follow the accumulated state.
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Paging waits for the previous reply and needs a total of at least 20. It
                    // fires only when the requested page equals the page last answered, so one
                    // burst of scrolling raises the page only once.
                    if (gotSearchResponse) {
                        if (productgetlistresponse.getTotalCount() >= 20) {
                            if (productSearchModel.getPageNumber() == productgetlistresponse.getProductSearchModel().getPageNumber()) {
                                int totalItemCount = layoutManager.getItemCount();
                                int visibleItemCount = layoutManager.findLastVisibleItemPosition();

                                // Paging fires once the last visible position reaches
                                // totalItemCount - 15. For example, with 20 items loaded it fires
                                // from position 5 on, and with 40 items from position 25.
                                if (((visibleItemCount + 4) >= (totalItemCount - 11))) {
                                    // Loading stops once every product is present: with a total of
                                    // 45, after two pages of 20 the list holds 40 and page 3 is
                                    // requested, and at 45 no more calls follow.
                                    if (productgetlistresponse.getListProduct().size() < productgetlistresponse.getTotalCount()) {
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
            productGetListResponse.setTotalCount(productgetlistresponse.getTotalCount());
            // An empty later page leaves the list unchanged but still updates the total.
            if (productgetlistresponse.getListProduct() != null && productgetlistresponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(productgetlistresponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the model as it stands, so callers set the page first. Page 1 shows the progress
     * dialog and the ad placeholder, cleared of any old image; page 3 and later show the Loading
     * snackbar; page 2 shows neither.
     */
    public void makeSearchCall(Context context, ProductSearchModel productSearchModel) {

        if (productSearchModel.getPageNumber() == 1) {
            dummy_add_img.setVisibility(View.VISIBLE);
            dummy_add_img.setImageResource(0);
            Utility.showORHideDialog(true, "");
        }

        if (productSearchModel.getPageNumber() > 2) snackbar.show();

        // The launch's list id is reapplied on every call, including to models replaced by the
        // filter screen. gotSearchResponse is cleared so scrolling cannot request another page
        // until update sees this reply.
        productSearchModel.setListId(list_id);
        gotSearchResponse = false;
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }

    @Override
    public void update(Observable o, Object object) {
        try {
            if (o instanceof ProductSearchObserver) {
                gotSearchResponse = true;
                snackbar.dismiss();
                if (object != null) {

                    // A page-1 reply starts a fresh list: the accumulator is dropped, so
                    // setProductsList builds a new adapter.
                    if (productSearchModel.getPageNumber() == 1) {
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        productGetListResponse = null;
                    }
                    ProductGetListResponse productGetListResponse = (ProductGetListResponse) object;
                    // A reply whose search category differs from the current model's, compared
                    // without regard to case, is ignored here.
                    if (productSearchModel.getCategoryId() != null && productGetListResponse.getProductSearchModel() != null && !productSearchModel.getCategoryId().equalsIgnoreCase(productGetListResponse.getProductSearchModel().getCategoryId())) {
                        return;
                    }

                    Utility.showORHideDialog(false, "");
                    // An empty page shows the no-results view only on page 1 or before any page
                    // had products; an empty later page after results leaves the grid in place.
                    if (productGetListResponse.getListProduct() == null || productGetListResponse.getListProduct().isEmpty()) {
                        if (!addProducts || productSearchModel.getPageNumber() == 1) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                            dummy_add_img.setVisibility(View.GONE);
                            searchRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        addProducts = true;
                        minimumPrice = productGetListResponse.getMinimumPrice();
                        maximumPrice = productGetListResponse.getMaximumPrice();
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);

                        // Products are sorted by ascending sort number within this reply only; for
                        // example, numbers 5, 2, 9 come out as 2, 5, 9, while earlier pages keep
                        // their order.
                        Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product product1, Product product2) {
                                return product1.getSortNumber() - product2.getSortNumber();
                            }
                        });
                    }

                    // Each product yields a Firebase item bundle with a 1-based INDEX (the third
                    // product gets 3) and an Item for the impression event.
                    Parcelable[] parcelables = new Parcelable[productGetListResponse.getListProduct().size()];
                    List<Item> itemList = new ArrayList<>();
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        Product product = productGetListResponse.getListProduct().get(i);
                        Bundle singleBundle = new Bundle();
                        singleBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                        singleBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                        singleBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                        singleBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                        singleBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                        singleBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                        Bundle singleBundle2 = new Bundle(singleBundle);
                        singleBundle2.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                        parcelables[i] = singleBundle2;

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
                        if (product.getDealId() == 0) item.setItemInDeal(false);
                        else item.setItemInDeal(true);
                        item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                        item.setItemDealInventory(product.getDealInventory());
                        item.setItemReviewAverage(product.getRating());
                        item.setItemReviewsCount(product.getReviewCount());
                        itemList.add(item);
                    }
                    logProductImpressionEvent(itemList);

                    Bundle selectedViewBundle = new Bundle();
                    // Keyword searches name the list after the keyword, with an empty id. Category
                    // pages use the category index plus one as the id (index 0 gives "1") and the
                    // reply's staff-picks title as the name.
                    if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
                        selectedViewBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        selectedViewBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, productSearchModel.getKeyWord());
                    } else {
                        selectedViewBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "" + (seletedCategory + 1));
                        selectedViewBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, productGetListResponse.getStaffPicksTitle());
                    }
                    selectedViewBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, parcelables);
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, selectedViewBundle);

                    // The reply is handed over after sorting, so the grid shows the sorted order.
                    setProductsList(productGetListResponse);
                }
            }

            // Sets the new favorite status on the first product whose pid matches; the accumulator
            // must already hold a page for this branch to take effect.
            if (o instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse response = (FavoriteProductUpdateResponse) object;
                if (response.getpId() != null && productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (response.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setIsFavorite(response.getFavoriteStatus());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            // With no hits, the options of the first fuzzy suggestion feed the dropdown. Each
            // option's sproduct list is cut down to the first entry for the saved store id, and
            // that entry is flagged as price-matched; options without such an entry keep their
            // full list. Any exception while walking the reply is swallowed, and the current
            // dropdown stays.
            if (o instanceof ProductPredictiveSearchObserver && object != null) {

                try {
                    ProductSearchResponse response = (ProductSearchResponse) object;
                    if (response.getHits() == null || response.getHits().getHits() == null || response.getHits().getHits().size() <= 0) {
                        if (response.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int i = 0; i < response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                    for (int k = 0; k < response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); k++) {
                                        if (response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(k).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct prod = response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(k);
                                            prod.setStorePriceMatched(true);
                                            List<Sproduct> sproductList = new ArrayList<>();
                                            sproductList.add(prod);
                                            response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(sproductList);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        ProductSearchSugessionAdapter productSearchSugessionAdapter = new ProductSearchSugessionAdapter(this, response.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        editSearch.setAdapter(productSearchSugessionAdapter);
                        productSearchSugessionAdapter.notifyDataSetChanged();
                    } else {
                        // With hits, each hit's sproduct list is trimmed the same way, without the
                        // price-matched flag, and the hits feed the product adapter.
                        for (int i = 0; i < response.getHits().getHits().size(); i++) {
                            if (response.getHits().getHits().get(i).getFields().getSproduct() != null && response.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                for (int k = 0; k < response.getHits().getHits().get(i).getFields().getSproduct().size(); k++) {
                                    if (response.getHits().getHits().get(i).getFields().getSproduct().get(k).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                        Sproduct prod = response.getHits().getHits().get(i).getFields().getSproduct().get(k);
                                        List<Sproduct> sproductList = new ArrayList<>();
                                        sproductList.add(prod);
                                        response.getHits().getHits().get(i).getFields().setSproduct(sproductList);
                                        break;
                                    }
                                }
                            }
                        }

                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(this, response.getHits().getHits());
                        editSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }

            // Cart changes take effect only when the saved home response has customer info. A
            // count of 0, or in-store-only mode, hides the badge. The first product with the same
            // pid is marked in cart (1) on add or out (0) on remove, and the cached home cart
            // count follows.
            if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) object;
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    if (cartResponse.getCartItemCount() == 0) tvCartCount.setVisibility(View.GONE);
                    else if (AppConstants.InStoreOnly) tvCartCount.setVisibility(View.GONE);
                    else tvCartCount.setVisibility(View.VISIBLE);

                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (cartResponse.getpID().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            if (o instanceof CartAddObserver)
                                productGetListResponse.getListProduct().get(i).setInCart(1);
                            else if (o instanceof CartRemoveObserver)
                                productGetListResponse.getListProduct().get(i).setInCart(0);
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }
            }

            // Ads from the category pop-up and from the download-image observable both go through
            // downloadAdPopup into the placeholder.
            if (o instanceof CateogoryPopUpObserver) {
                final InAppAdsList inAppAdsList = (InAppAdsList) object;
                Log.e("SearchResult", "addId:" + inAppAdsList.getAdUrl());
                downloadAdPopup(this, inAppAdsList);
            }

            // Copies the new review count and average onto the first product whose pid matches.
            if (o instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) object;
                if (productGetListResponse.getListProduct() != null) {
                    for (int k = 0; k < productGetListResponse.getListProduct().size(); k++) {
                        if (productRatingResponse.getpId() == productGetListResponse.getListProduct().get(k).getPid()) {
                            productGetListResponse.getListProduct().get(k).setReviewCount(productRatingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(k).setRating(productRatingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else if (o instanceof DownloadImageObserver) {
                final InAppAdsList inAppAdsList = (InAppAdsList) object;
                Log.e("SearchResult", "addId:" + inAppAdsList.getAdUrl());
                downloadAdPopup(this, inAppAdsList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (searchAdapter != null) searchAdapter.notifyDataSetChanged();
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {//cart item count
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText("" + customerInfo.getCartItemCount());
                if (AppConstants.InStoreOnly) tvCartCount.setVisibility(View.GONE);
                else tvCartCount.setVisibility(View.VISIBLE);
            } else tvCartCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter click is re-enabled for any result, because onClick detaches it before
        // opening the filter screen.
        imgFilter.setOnClickListener(this);
        if (requestCode == FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // A filter result applies only after a first page has loaded. The loaded list is
            // emptied, the returned model replaces the current one, and addProducts is reset so
            // that an empty reply shows the no-results view.
            if (productGetListResponse != null) {
                productGetListResponse.getListProduct().clear();
                productSearchModel = new Gson().fromJson(data.getStringExtra("FilterModel"), ProductSearchModel.class);
                addProducts = false;
                isFilterActivated = true;
                if (getIntent().hasExtra("selected_sub_cat")) {
                    // For sub-category launches, a single chosen type names the toolbar; none, or
                    // a comma-separated list such as "Red,White", falls back to the category name.
                    if (TextUtils.isEmpty(productSearchModel.getCatTypeName()) || productSearchModel.getCatTypeName().contains(",")) {
                        if (storeFilter != null)
                            tvToolbarTitle.setText(storeFilter.getCategoryName());
                    } else tvToolbarTitle.setText(productSearchModel.getCatTypeName());
                }

                // Records the name of every store filter whose category id, compared as text,
                // matches the model's category id.
                for (int inx = 0; inx < APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().size(); inx++) {
                    if (productSearchModel.getCategoryId().equalsIgnoreCase("" + APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(inx).getCategoryId())) {
                        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_SEARCHED_CAT_ID, APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(inx).getCategoryName());
                    }
                }

                if (productSearchModel.getFilterCount() == 0)
                    tv_filer_count.setVisibility(View.GONE);
                else tv_filer_count.setVisibility(View.VISIBLE);
                tv_filer_count.setText("" + productSearchModel.getFilterCount());
                // The search is sent with whatever page number the returned model carries.
                makeSearchCall(this, productSearchModel);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter and removes this activity from all eleven observables, which also
        // covers exits that skip closeActivity.
        super.onDestroy();
        searchRecyclerView.setAdapter(null);
        Utility.destroyPlugins();
        ShoppingCartObserver.getSharedInstance().deleteObserver(this);
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        DownloadImageObserver.getSharedInstance().deleteObserver(this);
        CateogoryPopUpObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_filter_coach:
                rl_filter_coach.setVisibility(View.GONE);
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.img_filter:
                // The click is detached until onActivityResult, so repeated taps open only one
                // filter screen.
                imgFilter.setOnClickListener(null);
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedCategory", seletedCategory);
                if (isFilterActivated) bundle.putBoolean("is_filter", isFilterActivated);
                // from_search marks keyword searches that came neither from the scanner nor from a
                // sub-category launch.
                if (!AppConstants.isScanner && !TextUtils.isEmpty(productSearchModel.getKeyWord()) && !getIntent().hasExtra("selected_sub_cat"))
                    bundle.putBoolean("from_search", true);
                bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                Utility.startActivityForResult(this, FiltersActivity.class, bundle, FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE);
                overridePendingTransition(R.anim.filter_popup_slide_up, R.anim.stay);
                break;
        }
    }

    /**
     * Clears the pending query and the observers before leaving. A launch flagged from_splash goes
     * on to the home screen; any other launch just finishes.
     */
    private void closeActivity() {
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        boolean fromSplash = getIntent().getExtras().getBoolean("from_splash", false);
        if (fromSplash == true) {
            Utility.gotoActivity(this, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    private void downloadAdPopup(Context context, InAppAdsList inAppAdsList) {
        // The URL suffix chooses a GIF or a static load. Only "gif" or "GIF" count, so a
        // mixed-case suffix loads as a static image.
        if (inAppAdsList.getAdUrl().endsWith("gif") || inAppAdsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this)
                    .asGif()
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Once the image is ready, the ad view is tracked, the ad opens in
                            // InAppAd and the placeholder is hidden. Returning false lets Glide
                            // still set the image on the target; a failed load does nothing, and
                            // the placeholder stays as it was.
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");

                            Intent intent = new Intent(SearchResultActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            context.startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        } else {
            Glide.with(this)
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            // Same steps as the GIF path, for static images.
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");

                            Intent intent = new Intent(SearchResultActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            context.startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        }
    }
}
