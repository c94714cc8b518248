/*
 * Shows a two-column, paged grid of products for a typed or scanned keyword, a category, a
 * sub-category, a deal group, a list, or featured and staff picks, with the mode chosen in
 * onCreate from intent extras and static AppConstants flags. onCreate fills a ProductSearchModel,
 * registers this activity with eleven shared observables and calls makeSearchCall; replies come
 * back through update, which checks the category, sorts, logs impressions and passes the page to
 * setProductsList, whose scroll listener asks for the next page. update also applies cart,
 * favourite and rating changes to the loaded products, fills the search box's suggestion drop-down
 * and opens ad pop-ups. Filter results arrive in onActivityResult, which clears the list and
 * searches again; closeActivity and onDestroy unregister the observers.
 */
package com.galnevel.crownliquor.Search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Filters.FiltersActivity;
import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.crownliquor.Home.InAppAd;
import com.galnevel.crownliquor.Models.ProductSearchModel;
import com.galnevel.crownliquor.Observers.CartAddObserver;
import com.galnevel.crownliquor.Observers.CartRemoveObserver;
import com.galnevel.crownliquor.Observers.CateogoryPopUpObserver;
import com.galnevel.crownliquor.Observers.DownloadImageObserver;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.FavoriteProductUpdateObserver;
import com.galnevel.crownliquor.Observers.LoginObserver;
import com.galnevel.crownliquor.Observers.ProductPredictiveSearchObserver;
import com.galnevel.crownliquor.Observers.ProductSearchObserver;
import com.galnevel.crownliquor.Observers.RatingGivenObserver;
import com.galnevel.crownliquor.Observers.ShoppingCartObserver;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.crownliquor.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.crownliquor.ShoppingCart.ShoppingCartActivity;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.CustomAutoCompleteTextView;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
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
 * Receives every shared-observable notification through update and every click through onClick,
 * dispatching on the observable's type or the view id.
 */
public class SearchResultActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    /**
     * Entry at index seletedCategory in the saved home response's store filters; stays null when
     * that lookup throws or the index is negative, and is then skipped for the title and the
     * page-view choice.
     */
    StoreFilter storeFilter;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    @BindView(R.id.img_search)
    ImageView imgCamera;
    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;

    /**
     * The live request: keyword, category, type, list id, page number and filters. It is changed
     * in place for paging and replaced from JSON after filtering, so the page number in it, not
     * the pageNumber field, is the current page.
     */
    ProductSearchModel productSearchModel;
    /**
     * Null until the first page arrives and set back to null by update when a page-1 reply comes
     * in; later pages are appended to this object's product list, and the cart, favourite and
     * rating branches of update read it.
     */
    ProductGetListResponse productGetListResponse;
    SearchResultAdapter searchAdapter;
    /**
     * Public static, so every instance shares it; overwritten from each non-empty search reply and
     * left at 0 and 10 until one arrives.
     */
    public static int minimumPrice = 0, maximumPrice = 10;
    /**
     * Index into the saved store filters, read from the "SelectedCategory" extra with 0 as
     * default; -1 skips the category lookup and the category-specific page view, and is passed on
     * as -1 by the keyboard search.
     */
    int seletedCategory = 0;
    private FirebaseAnalytics mFirebaseAnalytics;

    String is_product_promotion;
    int list_id;

    /**
     * pageNumber is only used to start the model at page 1 and to build the adapter; paging reads
     * and advances the page number held in productSearchModel.
     */
    int pageNumber = 1, pageSize = 20;
    Snackbar snackbar;
    String getSearchQuery;
    /**
     * Becomes true after any non-empty page, so an empty later page does not replace the visible
     * grid with the no-results view; onActivityResult resets it for a new filtered search.
     */
    boolean addProducts = false;
    LinearLayoutManager layoutManager;
    boolean isFilterActivated;
    /**
     * Cleared by makeSearchCall and set again when a search reply is delivered; the scroll
     * listener only asks for another page while it is true, so scrolling during a request does not
     * fire more requests.
     */
    private boolean gotSearchResponse = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);

        // Must run before any @BindView field is read; every view call below depends on these
        // fields being filled.
        ButterKnife.bind(this);

        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(this);

        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        rl_filter_coach.setOnClickListener(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);

        is_product_promotion = getIntent().getStringExtra("product_promotion");
        list_id = getIntent().getIntExtra("list_id", 0);


        // One Snackbar is built once and reused: makeSearchCall shows it for page 3 onwards and
        // each search reply dismisses it.
        snackbar = Snackbar.make(findViewById(android.R.id.content), "Loading", Snackbar.LENGTH_LONG);
        imgFilter.setVisibility(View.VISIBLE);
        // Cart views are hidden in in-store-only mode; the same check is repeated below because
        // btnCart is made visible again before it.
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        // The lookup throws when no home response is saved or the index is past the end; the catch
        // asks for the home data again and leaves storeFilter null, so the code below takes its
        // fallback paths.
        try {
            if (seletedCategory >= 0)
                storeFilter = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory);
        } catch (Exception e) {
           APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);

        }

        // Category ids 1 to 4 each pick their own page-view constant; any other id, a null
        // storeFilter or a negative index picks the generic one, except when a TopStorePicks extra
        // is present, where feature and staff picks set their own value further down.
        if (seletedCategory >= 0) {
            if (storeFilter != null) {
                // Reads the same filter entry again from the saved home response instead of
                // storeFilter; the null check above only guards that the index lookup succeeded.
                if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 1) {
                  Utility.setBlueconicPageViewValue(this, AppConstants.BL_BEER_SEARCH_ID);
                } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 2) {
                  Utility.setBlueconicPageViewValue(this, AppConstants.BL_LIQUOR_SEARCH_ID);
                } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 3) {
                  Utility.setBlueconicPageViewValue(this, AppConstants.BL_WINE_SEARCH_ID);
                } else if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 4) {
                  Utility.setBlueconicPageViewValue(this, AppConstants.BL_M_M_SEARCH_ID);
                } else {
                    if (!getIntent().hasExtra("TopStorePicks")) {
                      Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);
                    }

                }
            } else {
                if (!getIntent().hasExtra("TopStorePicks")) {
                  Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);
                }

            }
        } else {
            if (!getIntent().hasExtra("TopStorePicks")) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);
            }

        }
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        imgFilter.setOnClickListener(this);
        // Made visible unconditionally and then hidden again just below in in-store-only mode, so
        // the in-store rule is the one that wins.
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        //======Entering the product name from keyboard======================//

        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Search, Done or an Enter key-down all submit; the handler returns true for these so the
        // keyboard does not act on them, and false for any other action.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if ((actionId == EditorInfo
                        .IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {

                    // Only queries of three or more characters start a search; for example "ab"
                    // shows the error and keeps focus in the box, while "abc" opens a new result
                    // screen.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {
                        getSearchQuery = editSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        Bundle bundle = new Bundle();
                        // A keyword search from a keyword-only screen passes -1 as an int;
                        // otherwise a String is stored under the same key, so the new screen's
                        // getIntExtra gets a value of the wrong type and falls back to its default
                        // 0.
                        if (seletedCategory == -1) {

                            bundle.putInt("SelectedCategory", -1);

                        } else {
                            bundle.putString("SelectedCategory", "");
                        }

                        Utility.fbEventProductSearch(SearchResultActivity.this, getSearchQuery);
                        // The current model, with the new keyword and any filters, is passed as
                        // JSON, so the new screen keeps the same filters and filter count.
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));

                        // The keyword is also handed over through this static field, which the new
                        // screen's onCreate reads to pick keyword mode and then clears.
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

        // Each non-empty change asks for predictive suggestions unless HAS_SEARCH_RESULT is set;
        // the reply comes back through ProductPredictiveSearchObserver in update. Since this
        // watcher is added before setText is called below, filling the box with a keyword also
        // triggers it.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editSearch.getText().toString().length() > 0) {
                    if (!AppConstants.HAS_SEARCH_RESULT)
                        APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());
                }
            }
        });
        // Created here, after the listeners; the editor listener only reads it on a later user
        // action, by which time it is set.
        productSearchModel = new ProductSearchModel();
        if (getIntent().hasExtra("FilterModel")) {
            // A passed FilterModel replaces the empty model, bringing its keyword, category,
            // filters and filter count; a count of 0 hides the badge.
            productSearchModel = new Gson().fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);
            if (productSearchModel.getFilterCount() == 0) {
                tv_filer_count.setVisibility(View.GONE);
            } else {
                tv_filer_count.setVisibility(View.VISIBLE);
            }
            tv_filer_count.setText("" + productSearchModel.getFilterCount());
        } else {
            // Without a FilterModel the category starts empty; category browsing overwrites it
            // below when the store-filter lookup works.
            productSearchModel.setCategoryId("");
        }
        // Every new screen starts at page 1, whatever page the passed FilterModel held.
        productSearchModel.setPageNumber(pageNumber);


        // Observers are registered before the first request so its reply cannot arrive unseen.
        addObservers();
        // A non-null SCAN_RESULTS means keyword entry (typed here, scanned or handed over by
        // another screen); null means category browsing in the else branch.
        if (AppConstants.SCAN_RESULTS != null ) {

            // Party planner entries hide the search box, set the category from the index, product
            // type 6, the top-shelf flag and, when given, the sub-category type id.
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
            // The default title is only used when no earlier branch set one.
            if (TextUtils.isEmpty(tvToolbarTitle.getText().toString())) {
                tvToolbarTitle.setText("Search Results");
            }
            productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
            // For promotion entries the keyword still goes into the model but the box stays empty
            // and no search tracking is sent.
            if (is_product_promotion != null && !is_product_promotion.isEmpty()) {
                editSearch.setText("");

            } else {
                editSearch.setText(AppConstants.SCAN_RESULTS);
               ForterSDK.getInstance().trackAction(TrackType.SEARCH_QUERY, AppConstants.SCAN_RESULTS);
               ForterSDK.getInstance().trackNavigation(NavigationType.SEARCH, AppConstants.SCAN_RESULTS);
            }
            // Cleared here so any later screen does not reuse this keyword.
            AppConstants.SCAN_RESULTS = null;
            // isScanner is a one-shot flag: scanner results hide filter and search box, and the
            // flag is reset at once. A non-zero list_id hides them too.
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

            // Deal-group entries use product type 8 and the group id. With a deal_discount_id the
            // title comes from deal_discount_name, else from group_name; "See" is removed in both,
            // so "See Deals" becomes " Deals".
            if (getIntent().hasExtra("group_id")) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                productSearchModel.setProductType(8);
                String title = getIntent().getStringExtra("group_name");
                if (getIntent().hasExtra("deal_discount_id")) {
                    productSearchModel.setDealDiscountGroupId(getIntent().getStringExtra("deal_discount_id"));
                    title = getIntent().getStringExtra("deal_discount_name");
                    title = title.replace("See", "");
                } else {
                    title = title.replace("See", "");
                    tvToolbarTitle.setText(title);
                }
                tvToolbarTitle.setText(title);
                productSearchModel.setDealGroupId(getIntent().getIntExtra("group_id", 0));
            }

        } else {
            // Category browsing shows only in-stock products; if the category lookup throws, the
            // category stays as set earlier and the title keeps its layout value.
            productSearchModel.setIsStock(true);
            imgFilter.setVisibility(View.VISIBLE);
            try {
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
            } catch (Exception e) {

            }

            if (storeFilter != null)
                tvToolbarTitle.setText(storeFilter.getCategoryName());

            // Sub-category entries add the type id, take their title from the extra and ask for
            // ads for this category and type. The extra must be a decimal integer string, because
            // parseInt of anything else throws out of onCreate.
            if (getIntent().hasExtra("selected_sub_cat")) {
                productSearchModel.setTypeId("" + getIntent().getStringExtra("selected_sub_cat"));
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("selected_sub_cat_name"));

                APICallSingleton.getInstance(this).makeAdsGetRequest(this, 1, RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), Integer.parseInt(productSearchModel.getTypeId()));
            }
        }


        // Feature and staff picks apply after the other modes: they turn the in-stock flag off,
        // hide filter and search, and set product type 1 for "feature" or 2 for "staff", matched
        // without regard to case.
        if (getIntent().hasExtra("TopStorePicks")) {
            productSearchModel.setIsStock(false);
            imgFilter.setVisibility(View.GONE);
            search_layout.setVisibility(View.GONE);
            if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("feature")) {
                productSearchModel.setProductType(1);
                // Reads storeFilter only when the category lookup above succeeded. The title
                // is overwritten right after.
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

        // Makes the suggestion drop-down as wide as the screen.
        int width = getResources().getDisplayMetrics().widthPixels;
        editSearch.setDropDownWidth(width);
        // The filter coach mark is shown at most once across launches, only when the filter icon
        // is visible; the seen flag is saved as soon as it is shown.
        if (imgFilter.getVisibility() == View.VISIBLE) {
            if (!SharedPrefencesSingleton.getInstance(this).isFilterCoachSHown()) {
                rl_filter_coach.setVisibility(View.VISIBLE);
                SharedPrefencesSingleton.getInstance(this).setFilterCoachSeen();
            } else {
                rl_filter_coach.setVisibility(View.GONE);
            }
        }

        // First request for page 1, which shows the loading dialog and a blank ad image view.
        makeSearchCall(this, productSearchModel);
        // Reset after the keyword was put into the box above, so the flag only suppressed the
        // suggestion request fired by that prefilled text.
        if (AppConstants.HAS_SEARCH_RESULT){
            AppConstants.HAS_SEARCH_RESULT = false;
        }
    }

    /**
     * Returns "Search" by default; with no keyword it returns the toolbar title, so it must be
     * called after the title is set, and with a keyword it returns "AddSearch" or
     * "PromotionSearch" when from_activity matches the pop-up or banner constant.
     */
    private String getSectionName() {
        String section_name = "Search";
        if (TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            if (getIntent().hasExtra("TopStorePicks")) {
                section_name = tvToolbarTitle.getText().toString();
            } else {
                section_name = tvToolbarTitle.getText().toString();
            }

        } else {
            if (!TextUtils.isEmpty(getIntent().getStringExtra(("from_activity")))) {
                if (getIntent().getStringExtra(("from_activity")).equalsIgnoreCase(AppConstants.A_POP_UP)) {
                    section_name = "AddSearch";
                } else if (getIntent().getStringExtra(("from_activity")).equalsIgnoreCase(AppConstants.A_APP_BANERS)) {
                    section_name = "PromotionSearch";
                }
            }
        }
        return section_name;
    }

    /**
     * Sends one "ProductImpression" event of type "LOAD" per delivered page. With a keyword the
     * page name is "AddSearch", "PromotionSearch" or "Search" by from_activity; without one it is
     * "ViewAll" for store picks or "Category" otherwise, with the toolbar title as controller
     * name.
     */
    private void logProductImpressionEvent(List<Item> items){
        SingleItemTrackRequest itemTrackModel = Utility.preSingleItemRequest(this);
        if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("from_activity"))){
                itemTrackModel.setPageName("Search");
            }
            else {
                if (getIntent().getStringExtra(("from_activity")).equalsIgnoreCase(AppConstants.A_POP_UP)) {
                    itemTrackModel.setPageName("AddSearch");
                }else if (getIntent().getStringExtra(("from_activity")).equalsIgnoreCase(AppConstants.A_APP_BANERS))
                    itemTrackModel.setPageName("PromotionSearch");
                else {
                    itemTrackModel.setPageName("Search");
                }
            }
        } else {
            if (getIntent().hasExtra("TopStorePicks")) {
                itemTrackModel.setPageName("ViewAll");
                itemTrackModel.setControlType("TextView");
                itemTrackModel.setControllerName("" + tvToolbarTitle.getText().toString());

            } else {
                itemTrackModel.setControlType("Image");
                itemTrackModel.setControllerName("" + tvToolbarTitle.getText().toString());
                itemTrackModel.setPageName("Category");
            }
        }
        itemTrackModel.setEventType("LOAD");
        itemTrackModel.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(items);
        itemTrackModel.setContent(content);
        itemTrackModel.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(itemTrackModel);
    }
    /**
     * Registers this activity with eleven shared observables; update tells the notifications apart
     * by the observable's type.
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
     * Any observer added in addObservers but not removed here keeps calling this activity. The
     * Login and Error observers have only this activity removed, like the others.
     */
    private void deleteObservers() {
        // Called from closeActivity and again from onDestroy; java.util.Observable's
        // deleteObserver has no effect when this observer was already removed.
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
     * The first page builds the adapter, a two-column grid and the paging listener; later pages
     * only update the total and append products to the kept response.
     */
    private void setProductsList(final ProductGetListResponse getListResponse) {
        isLoading = false;

        // Copies the newest request model into the kept response. The scroll listener captured
        // that same object as getListResponse, so this is how it sees the latest page number.
        if (productGetListResponse != null)
            productGetListResponse.setProductSearchModel(getListResponse.getProductSearchModel());
        if (productGetListResponse == null) {
            productGetListResponse = getListResponse;
            searchAdapter = new SearchResultAdapter(this, getListResponse.getListProduct(), false, false, true, productSearchModel.getKeyWord(), pageNumber, getIntent().hasExtra("TopStorePicks"), getSectionName());
            layoutManager = new GridLayoutManager(this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            // RecyclerView only allows stable ids to be switched on before the adapter has
            // observers, so this must stay ahead of setAdapter.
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

                    // Paging needs a reply to have come back, at least 20 results in total, and no
                    // newer page already requested, which the page-number comparison below checks.
                    if (gotSearchResponse && getListResponse.getTotalCount() >= 20 ) {
                        if (productSearchModel.getPageNumber() == getListResponse.getProductSearchModel().getPageNumber()) {
                            int totalItemCount = layoutManager.getItemCount();
                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                            // load the next page shortly before the end of the list is reached
                            if (((lastVisibleItem + 4) >= totalItemCount - 11)) {
                                if (getListResponse.getListProduct().size() < getListResponse.getTotalCount()) {
                                    productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                                    makeSearchCall(SearchResultActivity.this, productSearchModel);
                                }
                            }
                        }
                    }
                }
            });
            searchAdapter.notifyDataSetChanged();
        } else {
            // The total is refreshed from each page; an empty or null later page adds nothing and
            // leaves the grid as it is.
            productGetListResponse.setTotalCount(getListResponse.getTotalCount());
            if (getListResponse.getListProduct() != null && getListResponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(getListResponse.getListProduct());
                searchAdapter.notifyDataSetChanged();

            }
        }

    }

    boolean isLoading = false;

    /**
     * Page 1 shows the loading dialog and clears the ad image view; pages above 2 show the
     * Snackbar, while page 2 shows no indicator. It sets the list id, clears gotSearchResponse and
     * sends the request, whose reply arrives through ProductSearchObserver.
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

        productSearchModel.setListId(list_id);
        gotSearchResponse = false;
        APICallSingleton.getInstance(this).makeGetSearchRequest(context, productSearchModel);
    }


    @Override
    public void update(Observable observable, Object o) {
        // One try covers every branch; an exception is printed and the rest of that notification
        // is skipped.
        try {
            if (observable instanceof ProductSearchObserver) {
                gotSearchResponse = true;
                snackbar.dismiss();
                if (o != null) {
                    // A page-1 reply drops the previous list, so setProductsList builds a fresh
                    // adapter; this is how a filtered search replaces the old grid.
                    if (productSearchModel.getPageNumber() == 1) {
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        productGetListResponse = null;
                    }

                    ProductGetListResponse getListResponse = (ProductGetListResponse) o;
                    // The reply is used when the request category is null, the reply carries no
                    // model, or both categories match ignoring case; replies for another category
                    // are dropped without hiding the dialog.
                    if (productSearchModel.getCategoryId() == null || getListResponse.getProductSearchModel() == null || productSearchModel.getCategoryId().equalsIgnoreCase(getListResponse.getProductSearchModel().getCategoryId())) {
                        Utility.showORHideDialog(false, "");
                        if (getListResponse.getListProduct() != null && !getListResponse.getListProduct().isEmpty()) {
                            addProducts = true;
                            minimumPrice = getListResponse.getMinimumPrice();
                            maximumPrice = getListResponse.getMaximumPrice();
                            layoutNoResults.setVisibility(View.GONE);
                            searchRecyclerView.setVisibility(View.VISIBLE);
                            // Sorts ascending by sort number before impressions are built and the
                            // page is shown; for example sort numbers 3, 1, 2 become 1, 2, 3.
                            Collections.sort(getListResponse.getListProduct(), new Comparator<Product>() {
                                @Override
                                public int compare(Product o1, Product o2) {
                                    return o1.getSortNumber() - o2.getSortNumber();
                                }
                            });

                        } else if (!addProducts || productSearchModel.getPageNumber() == 1) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                            dummy_add_img.setVisibility(View.GONE);
                            searchRecyclerView.setVisibility(View.GONE);
                        }

                        // Builds one Firebase item bundle with a 1-based INDEX and one impression
                        // item per product, in sorted order.
                        Bundle[] items = new Bundle[getListResponse.getListProduct().size()];
                        List<Item> impressionItems = new ArrayList<>();
                        for (int i = 0; i < getListResponse.getListProduct().size(); i++) {
                            Product product = getListResponse.getListProduct().get(i);
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getBrand());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, product.getPrice());

                            Bundle indexBundle = new Bundle(bundle);
                            indexBundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                            items[i] = indexBundle;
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
                            // A deal id of 0 marks the product as not in a deal; any other value
                            // marks it as in one.
                            if (product.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());
                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());
                            impressionItems.add(item);
                        }
                        logProductImpressionEvent(impressionItems);
                        Bundle bundle = new Bundle();

                        // Keyword lists use an empty list id and the keyword as name; category
                        // lists use the index plus one, added before the string join, so index 2
                        // gives "3", with the staff-picks title as name.
                        if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
                            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, productSearchModel.getKeyWord());
                        } else {
                            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, seletedCategory + 1 + "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, getListResponse.getStaffPicksTitle());
                        }
                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
                        // The page is applied last, after sorting, so the grid shows the same
                        // order as the analytics.
                        setProductsList(getListResponse);
                    }
                }
            }
            // Marks the first loaded product whose pid equals the reply's pid with the new
            // favourite status and refreshes the grid.
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse observerResponse = (FavoriteProductUpdateResponse) o;

                if (observerResponse.getpId() != null && productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (observerResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setIsFavorite(observerResponse.getFavoriteStatus());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }


            // Suggestions come from hits when any exist, otherwise from the first fuzzy
            // suggestion's options; errors in this block are swallowed here and leave the
            // drop-down as it was.
            if (observable instanceof ProductPredictiveSearchObserver) {

                if (o != null) {

                    try {

                        ProductSearchResponse getListResponse = (ProductSearchResponse) o;


                        if (getListResponse.getHits() != null && getListResponse.getHits().getHits() != null && getListResponse.getHits().getHits().size() > 0) {
                            for (int i = 0; i < getListResponse.getHits().getHits().size(); i++) {
                                if (getListResponse.getHits().getHits().get(i).getFields().getSproduct() != null && getListResponse.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                    for (int j = 0; j < getListResponse.getHits().getHits().get(i).getFields().getSproduct().size(); j++) {
                                        // Narrows each hit to the first store entry whose store id
                                        // equals the saved store id; a hit with no matching entry
                                        // keeps all of its entries.
                                        if (getListResponse.getHits().getHits().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct product = getListResponse.getHits().getHits().get(i).getFields().getSproduct().get(j);
                                            List<Sproduct> list = new ArrayList<>();
                                            list.add(product);
                                            getListResponse.getHits().getHits().get(i).getFields().setSproduct(list);
                                            break;
                                        }
                                    }
                                }
                            }
                            ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(this, getListResponse.getHits().getHits());
                            editSearch.setAdapter(productSearchAdapter);
                            productSearchAdapter.notifyDataSetChanged();
                        } else {

                            if (getListResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && getListResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                                for (int i = 0; i < getListResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                    if (getListResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null ){
                                        for (int j = 0; j < getListResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                            if (getListResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                                Sproduct product = getListResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
                                                // Fuzzy suggestions narrowed to this store's entry
                                                // are also marked as store-price matched, which the
                                                // hit path does not do.
                                                product.setStorePriceMatched(true);
                                                List<Sproduct> list = new ArrayList<>();
                                                list.add(product);
                                                getListResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(list);
                                                break;
                                            }
                                        }
                                    }

                                }
                            }
                            ProductSearchSugessionAdapter productSearchAdapter = new ProductSearchSugessionAdapter(this, getListResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                            editSearch.setAdapter(productSearchAdapter);
                            productSearchAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }
                }


            }
            // Cart changes only apply when customer info is saved: the badge shows the new count,
            // the first product with the same pid gets inCart 1 or 0, and the count is saved back
            // into the stored home response.
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {

                CartResponse cartResponse = (CartResponse) o;
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    // A count of 0 hides the badge; in-store-only mode hides it for any count.
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        if (AppConstants.InStoreOnly) {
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
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }
            }

            // Category pop-up ads and downloaded-image ads both go through downloadAdPopup.
            if (observable instanceof CateogoryPopUpObserver) {
                InAppAdsList inAppAdModel = (InAppAdsList) o;
                Log.e("jdoe", "addId:" + inAppAdModel.getAdUrl());
                downloadAdPopup(this, inAppAdModel);
            }

            // Copies the new review count and average onto the first loaded product with the same
            // pid.
            if (observable instanceof RatingGivenObserver) {

                ProductRatingResponse productRatingResponse = (ProductRatingResponse) o;
                if (productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {

                        // Compares pIds by value.
                        if (productRatingResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(i).setRating(productRatingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else if (observable instanceof DownloadImageObserver) {
                InAppAdsList inAppAdModel = (InAppAdsList) o;
                Log.e("jdoe", "addId:" + inAppAdModel.getAdUrl());
                downloadAdPopup(this, inAppAdModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws the grid when coming back, so product flags changed elsewhere are shown, then
        // sets the cart badge from the saved customer info.
        if (searchAdapter != null)
            searchAdapter.notifyDataSetChanged();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restores the filter click listener that onClick removed while the filter screen was
        // open.
        imgFilter.setOnClickListener(this);


        // Only a successful filter result with a list already loaded is used: the list is cleared,
        // the model replaced from the returned JSON and the no-results rule reset before searching
        // again.
        if (requestCode == FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK && productGetListResponse != null) {

            productGetListResponse.getListProduct().clear();
            productSearchModel = new Gson().fromJson(data.getStringExtra("FilterModel"), ProductSearchModel.class);
            addProducts = false;
            isFilterActivated = true;
            if (getIntent().hasExtra("selected_sub_cat")) {

                // For sub-category screens a single type name, one with no comma, becomes the
                // title; otherwise the category name is used when storeFilter exists.
                if (!TextUtils.isEmpty(productSearchModel.getCatTypeName()) && !productSearchModel.getCatTypeName().contains(",")) {
                    tvToolbarTitle.setText(productSearchModel.getCatTypeName());
                } else if (storeFilter != null) {
                    tvToolbarTitle.setText(storeFilter.getCategoryName());
                }

            }
            // Adds the searched-category property for every store filter whose id matches the
            // model's category, comparing as strings without regard to case.
            for (int i = 0; i < APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().size(); i++) {

                if (productSearchModel.getCategoryId().equalsIgnoreCase(String.valueOf(APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId()))) {
                    Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_SEARCHED_CAT_ID, APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryName());
                }
            }
            if (productSearchModel.getFilterCount() == 0) {
                tv_filer_count.setVisibility(View.GONE);
            } else {
                tv_filer_count.setVisibility(View.VISIBLE);
            }
            tv_filer_count.setText("" + productSearchModel.getFilterCount());
            makeSearchCall(this, productSearchModel);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter and removing the observers stops later notifications from reaching
        // this destroyed screen.
        searchRecyclerView.setAdapter(null);
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_nav_back:
                closeActivity();
                break;


            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;

            case R.id.img_filter:
                // Removing the listener stops repeated taps from opening the filter screen more
                // than once before the result returns.
                imgFilter.setOnClickListener(null);
                Bundle bundle = new Bundle();

                bundle.putInt("SelectedCategory", seletedCategory);
                if (isFilterActivated) {
                    bundle.putBoolean("is_filter", isFilterActivated);
                }
                // "from_search" is sent only for keyword searches that did not come from the
                // scanner and are not sub-category screens.
                if (!AppConstants.isScanner && !TextUtils.isEmpty(productSearchModel.getKeyWord()) && !getIntent().hasExtra("selected_sub_cat")) {
                    bundle.putBoolean("from_search", true);
                }
                bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                Utility.startActivityForResult(this, FiltersActivity.class, bundle, FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE);
                overridePendingTransition(R.anim.filter_popup_slide_up, R.anim.stay);
                break;
            case R.id.rl_filter_coach:
                rl_filter_coach.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clears the handed-over keyword and the observers before leaving; screens opened from the
     * splash go to the home screen, others simply finish.
     */
    private void closeActivity() {
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        boolean from_splash = getIntent().getBooleanExtra("from_splash", false);
        if (from_splash) {
            Utility.gotoActivity(SearchResultActivity.this, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit path as the toolbar back arrow.
        closeActivity();
    }

    /**
     * URLs ending in "gif" or "GIF" load as animated GIFs, any other ending as a plain drawable.
     * When the image is ready it records an ad view, opens InAppAd with the ad and from_api set,
     * and hides the ad image view; a failed load does nothing.
     */
    private void downloadAdPopup(Context context, InAppAdsList inAppAds) {
        if (inAppAds.getAdUrl().endsWith("gif") || inAppAds.getAdUrl().endsWith("GIF")) {
            Glide.with(this).asGif().load(inAppAds.getAdUrl()).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    // Returning false lets Glide handle the failure and the ready image in its
                    // usual way, so the image is still set into dummy_add_img.
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAds.getAdId(), "A", "V");
                    Intent inAppIntent = new Intent(SearchResultActivity.this, InAppAd.class);
                    inAppIntent.putExtra("add", inAppAds);
                    inAppIntent.putExtra("from_api", true);
                    startActivity(inAppIntent);
                    dummy_add_img.setVisibility(View.GONE);
                    return false;
                }
            }).into(dummy_add_img);
        } else {
            Glide.with(this).load(inAppAds.getAdUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAds.getAdId(), "A", "V");
                    Intent inAppIntent = new Intent(SearchResultActivity.this, InAppAd.class);
                    inAppIntent.putExtra("add", inAppAds);
                    inAppIntent.putExtra("from_api", true);
                    context.startActivity(inAppIntent);
                    dummy_add_img.setVisibility(View.GONE);
                    return false;
                }
            }).into(dummy_add_img);
        }
    }
}
