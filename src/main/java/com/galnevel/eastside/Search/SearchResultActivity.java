/*
 * Shows a paged two-column grid of products for a typed keyword, a store category or subcategory,
 * a deal group, a list or a top-picks list, and reacts to app-wide observer events while it is
 * open. onCreate builds a ProductSearchModel from intent extras and from the shared
 * AppConstants.SCAN_RESULTS value, registers this activity with the shared observables and sends
 * the first request through makeSearchCall. Replies arrive asynchronously in update(), which logs
 * analytics and hands each page to setProductsList, whose scroll listener raises the page number
 * and calls makeSearchCall again. Filter changes come back through onActivityResult and restart
 * the search from the returned model, while cart, favorite and rating events patch the loaded rows
 * in place.
 */
package com.galnevel.eastside.Search;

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
import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Filters.FiltersActivity;
import com.galnevel.eastside.Home.HomeActivity;
import com.galnevel.eastside.Home.InAppAd;
import com.galnevel.eastside.Models.ProductSearchModel;
import com.galnevel.eastside.Observers.CartAddObserver;
import com.galnevel.eastside.Observers.CartRemoveObserver;
import com.galnevel.eastside.Observers.CateogoryPopUpObserver;
import com.galnevel.eastside.Observers.DownloadImageObserver;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.FavoriteProductUpdateObserver;
import com.galnevel.eastside.Observers.LoginObserver;
import com.galnevel.eastside.Observers.ProductPredictiveSearchObserver;
import com.galnevel.eastside.Observers.ProductSearchObserver;
import com.galnevel.eastside.Observers.RatingGivenObserver;
import com.galnevel.eastside.Observers.ShoppingCartObserver;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.eastside.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.eastside.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.galnevel.eastside.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.eastside.ShoppingCart.ShoppingCartActivity;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.CustomAutoCompleteTextView;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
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
 * Acts as the Observer for every shared observable registered in addObservers, and as the single
 * click listener for back, cart, filter and coach views, which onClick tells apart by view id.
 */
public class SearchResultActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    /**
     * Both prices are overwritten from each non-empty search reply in update(). They are static,
     * so the latest reply on any instance of this screen sets them, and maximumPrice stays 10
     * until a first reply arrives.
     */
    public static int maximumPrice = 10;
    public static int minimumPrice;

    /**
     * Index into the saved store home response's store filter list, not a category id. It defaults
     * to 0, and a negative value skips the filter lookup and the category page views in onCreate.
     */
    int seletedCategory = 0;
    /**
     * Stays null when seletedCategory is negative or the lookup in onCreate throws, so every use
     * below checks it first.
     */
    StoreFilter storeFilter;

    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;

    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.img_cart)
    ImageView btnCart;

    @BindView(R.id.search_layout)
    LinearLayout search_layout;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;

    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;


    @BindView(R.id.img_filter)
    ImageView imgFilter;

    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;

    @BindView(R.id.img_search)
    ImageView imgCamera;

    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;

    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;

    /**
     * Built once, by the first setProductsList call after the accumulated list is null, and
     * redrawn with notifyDataSetChanged afterwards.
     */
    SearchResultAdapter searchAdapter;

    /**
     * Only the starting page. The live counter is productSearchModel's page number, which the
     * scroll listener raises and replies are compared against.
     */
    int pageNumber = 1;
    int pageSize = 20;
    /**
     * Request model sent with every search. It is also serialized with Gson into the "FilterModel"
     * extra, both for the filter screen and for a new search started from the search box.
     */
    ProductSearchModel productSearchModel;
    /**
     * Accumulated product list behind the adapter. It is null until the first page and is set back
     * to null whenever a page-1 reply arrives, so the next setProductsList builds a fresh adapter.
     */
    ProductGetListResponse productGetListResponse;
    /**
     * Becomes true after any non-empty page. With it set, an empty later page leaves the shown
     * rows alone, while an empty page 1 still switches to the no-results layout.
     */
    boolean addProducts = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Cleared by makeSearchCall and set again when ProductSearchObserver reports. The scroll
     * listener checks it, so repeated scroll callbacks during one request don't ask for further
     * pages.
     */
    private boolean gotSearchResponse = false;

    /**
     * Set once a filter result has been applied, and then passed back to the filter screen as
     * "is_filter" each time it is opened.
     */
    boolean isFilterActivated;
    LinearLayoutManager layoutManager;
    String getSearchQuery;
    boolean isLoading = false;
    String is_product_promotion;
    /**
     * Read from the intent with 0 as default and copied into the model on every request; a
     * non-zero value also hides the filter icon and the search bar.
     */
    int list_id;

    public SearchResultActivity() {
    }

    /**
     * One "Loading" snackbar reused for the whole screen: shown by makeSearchCall for pages above
     * 2 and dismissed on every search reply.
     */
    Snackbar snackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);
        // Binding must follow setContentView because it resolves the @BindView ids in the inflated
        // layout; every view field is null before this line.
        ButterKnife.bind(this);

        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(this);

        imgNavBack.setOnClickListener(this);

        tvCartCount.setOnClickListener(this);
        rl_filter_coach.setOnClickListener(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // getIntExtra returns 0 when the extra is missing or not an int, so the first store filter
        // is used by default.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);

        // A non-empty value makes onCreate leave the search box empty instead of showing the
        // keyword.
        is_product_promotion = getIntent().getStringExtra("product_promotion");


        list_id = getIntent().getIntExtra("list_id", 0);

        snackbar = Snackbar.make(findViewById(android.R.id.content), "Loading", Snackbar.LENGTH_LONG);

        imgFilter.setVisibility(View.VISIBLE);
        if(AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        // The lookup throws when the saved home response or its filter list is absent or the index
        // is past its end; a fresh store home request is then made and storeFilter stays null.
        try {
            if (seletedCategory >= 0) {
                storeFilter = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory);
            }
        } catch (Exception e) {
            APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
        }

        // The page-view id follows the selected filter's category id: 1, 2, 3 and 4 map to the
        // beer, liquor, wine and M_M search ids. Any other id, or an index outside the list, gives
        // the generic id unless a TopStorePicks extra is present, whose page view is set later.
        // For example, index 2 with category id 3 records BL_WINE_SEARCH_ID.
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

        // The grid stays hidden until a page-1 reply makes it visible in update().
        searchRecyclerView.setVisibility(View.GONE);

        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        imgFilter.setOnClickListener(this);


        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);

        if(AppConstants.InStoreOnly){
        btnCart.setVisibility(View.GONE);
        tvCartCount.setVisibility(View.GONE);
    }
        // Makes the keyboard show a search key, which the listener below treats like done or
        // enter.
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search and done actions are handled with or without a key event, and an enter
                // key press is handled on key down.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // At least 3 characters are needed: "ab" shows the error and keeps focus on
                    // the box, while "abc" opens a new search screen.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {
                        getSearchQuery = editSearch.getText().toString();
                        // The keyword is stored on the current model, so the new screen inherits
                        // the current filters; the page number the model carries is reset to 1 by
                        // that screen's onCreate.
                        productSearchModel.setKeyWord(getSearchQuery);


                        Bundle bundle = new Bundle();

                        // Only -1 is forwarded as an int. Any other category puts an empty string
                        // under the same key, which the new screen's getIntExtra reads as the
                        // default 0.
                        if (seletedCategory == -1) {
                            bundle.putInt("SelectedCategory", -1);
                        } else {
                            bundle.putString("SelectedCategory", "");
                        }
                        Utility.fbEventProductSearch(SearchResultActivity.this, getSearchQuery);

                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        // The keyword reaches the new instance through the static SCAN_RESULTS,
                        // which its onCreate reads and then clears.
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
                // Each text change asks for predictive suggestions unless HAS_SEARCH_RESULT is
                // set, and the reply comes back through ProductPredictiveSearchObserver in
                // update(). This watcher is attached before onCreate sets the box text, so that
                // setText fires it too; the flag is cleared only at the end of onCreate, so a set
                // flag suppresses exactly that request.
                if (editSearch.getText().toString().length() > 0 && !AppConstants.HAS_SEARCH_RESULT) {
                    APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), "" + editSearch.getText().toString());
                }
            }
        });

        // A default model, replaced wholesale when a FilterModel extra is present. The badge is
        // hidden for a filter count of 0 and otherwise shows the count, for example "3".
        productSearchModel = new ProductSearchModel();
        if (getIntent().hasExtra("FilterModel")) {

            productSearchModel = new Gson().fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);

            if (productSearchModel.getFilterCount() == 0) {
                tv_filer_count.setVisibility(View.GONE);
            } else {
                tv_filer_count.setVisibility(View.VISIBLE);
            }
            tv_filer_count.setText("" + productSearchModel.getFilterCount());


        } else
            productSearchModel.setCategoryId("");

        // Forces page 1 even when the incoming model was serialized while on a later page.
        productSearchModel.setPageNumber(pageNumber);

        // Observers are attached before the first request, so its reply reaches update().
        addObservers();
        // A non-null SCAN_RESULTS marks keyword-driven entries, such as a typed or scanned search,
        // the party planner, deal groups or lists; otherwise the screen browses a category.
        if (AppConstants.SCAN_RESULTS != null) {

            // Party planner mode hides the search bar and searches the selected filter's category
            // with product type 6, the top-shelf flag and, when given, a subcategory type id.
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
            // The generic title is used only when no earlier branch has set one.
            if(TextUtils.isEmpty(tvToolbarTitle.getText().toString())) tvToolbarTitle.setText("Search Results");

            productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);

            if (is_product_promotion != null && !is_product_promotion.isEmpty()) {
                editSearch.setText("");
            } else {
                editSearch.setText(AppConstants.SCAN_RESULTS);
                ForterSDK.getInstance().trackAction(TrackType.SEARCH_QUERY, AppConstants.SCAN_RESULTS);
                ForterSDK.getInstance().trackNavigation(NavigationType.SEARCH, AppConstants.SCAN_RESULTS);

            }
            // Cleared once copied into the model, so a later screen doesn't pick up the same
            // keyword.
            AppConstants.SCAN_RESULTS = null;
            // isScanner is consumed here and reset to false, so the next search screen shows the
            // filter icon again.
            if (AppConstants.isScanner) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                AppConstants.isScanner = false;
            } else if (list_id != 0) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
            } else
                imgFilter.setVisibility(View.VISIBLE);


            // Deal group mode uses product type 8 and the group id. The title comes from
            // deal_discount_name when a discount id is given, else from group_name, with "See"
            // removed, so "See Weekly Deals" becomes " Weekly Deals".
            if (getIntent().hasExtra("group_id")) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                productSearchModel.setProductType(8);
                String pageTitle;
                if (getIntent().hasExtra("deal_discount_id")) {
                    productSearchModel.setDealDiscountGroupId(getIntent().getStringExtra("deal_discount_id"));
                    pageTitle = getIntent().getStringExtra("deal_discount_name").replace("See", "");
                } else {
                    pageTitle = getIntent().getStringExtra("group_name").replace("See", "");
                    tvToolbarTitle.setText(pageTitle);
                }

                tvToolbarTitle.setText(pageTitle);
                productSearchModel.setDealGroupId(getIntent().getIntExtra("group_id", 0));
            }
        } else {
            // Category browsing limits results to in-stock items. A failing category lookup is
            // swallowed and leaves the model's category id as it was.
            productSearchModel.setIsStock(true);
            imgFilter.setVisibility(View.VISIBLE);
            try {
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
            } catch (Exception e) {
            }
            if (storeFilter != null) {
                tvToolbarTitle.setText(storeFilter.getCategoryName());
            }
            // A subcategory sets the type id, title and category id and requests ads for that
            // category and type. The type id comes from the extra through Integer.parseInt, so it
            // must be numeric text, and a missing extra becomes the text "null".
            if (getIntent().hasExtra("selected_sub_cat")) {
                productSearchModel.setTypeId("" + getIntent().getStringExtra("selected_sub_cat"));
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("selected_sub_cat_name"));
                APICallSingleton.getInstance(this).makeAdsGetRequest(this, 1, RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), Integer.parseInt(productSearchModel.getTypeId()));
            }


        }
        // Applied last, so it overrides the stock flag, filter icon and search bar set above. A
        // value other than "feature" or "staff" keeps the product type chosen earlier.
        if (getIntent().hasExtra("TopStorePicks")) {
            productSearchModel.setIsStock(false);
            imgFilter.setVisibility(View.GONE);
            search_layout.setVisibility(View.GONE);
            // Top picks mode: "feature" maps to product type 1 and "staff" to type 2, both without
            // the stock filter. In the feature branch, the store filter title, when there is one,
            // is then overwritten by the extra.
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


        // The suggestion dropdown spans the full screen width.
        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        // The filter coach overlay appears only while the filter icon is visible and only once:
        // the seen flag is saved as soon as it is shown, before the user dismisses it.
        if (imgFilter.getVisibility() == View.VISIBLE) {
            if (!SharedPrefencesSingleton.getInstance(this).isFilterCoachSHown()) {
                rl_filter_coach.setVisibility(View.VISIBLE);
                SharedPrefencesSingleton.getInstance(this).setFilterCoachSeen();
            } else {
                rl_filter_coach.setVisibility(View.GONE);
            }
        }
        // First request, always with page 1 as forced above.
        makeSearchCall(this, productSearchModel);


        // Resetting the flag lets later typing in the box trigger predictive searches again.
        if (AppConstants.HAS_SEARCH_RESULT)
            AppConstants.HAS_SEARCH_RESULT = false;
    }

    /**
     * Returns the toolbar title when there is no keyword. With a keyword, an origin of A_POP_UP
     * gives "AddSearch", A_APP_BANERS gives "PromotionSearch", and anything else keeps "Search".
     * The adapter receives it once, at creation, so later title changes don't reach it.
     */
    private String getSectionName() {
        String sectionName = "Search";
        if (TextUtils.isEmpty(productSearchModel.getKeyWord()))
            sectionName = getIntent().hasExtra("TopStorePicks") ? tvToolbarTitle.getText().toString() : tvToolbarTitle.getText().toString();
        else if (!TextUtils.isEmpty(getIntent().getStringExtra("from_activity"))) {
            if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_POP_UP))
                sectionName = "AddSearch";
            else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_APP_BANERS))
                sectionName = "PromotionSearch";
        }
        return sectionName;
    }

    /**
     * Sends one ProductImpression LOAD event per page with the given items. Keyword searches use
     * the same page names as getSectionName; without a keyword the page is "ViewAll" with a
     * TextView control for top picks, or "Category" with an Image control, and the toolbar title
     * is the controller name in both cases.
     */
    private void logProductImpressionEvent(List<Item> list) {
        SingleItemTrackRequest preProductImpression = Utility.preSingleItemRequest(this);
        if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("from_activity")))
                preProductImpression.setPageName("Search");
            else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_POP_UP))
                preProductImpression.setPageName("AddSearch");
            else if (getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_APP_BANERS))
                preProductImpression.setPageName("PromotionSearch");
            else
                preProductImpression.setPageName("Search");
        } else {
            if (getIntent().hasExtra("TopStorePicks")) {
                preProductImpression.setPageName("ViewAll");
                preProductImpression.setControlType("TextView");
                preProductImpression.setControllerName("" + tvToolbarTitle.getText().toString());
            } else {
                preProductImpression.setControlType("Image");
                preProductImpression.setControllerName("" + tvToolbarTitle.getText().toString());
                preProductImpression.setPageName("Category");
            }
        }
        preProductImpression.setEventType("LOAD");
        preProductImpression.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(list);
        preProductImpression.setContent(content);
        preProductImpression.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(preProductImpression);


    }


    /**
     * Registers with eleven shared observables, and deleteObservers removes the same eleven.
     * update() acts on eight of them; events from the shopping cart, login and error observables
     * match no branch there.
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
     * Runs from both closeActivity and onDestroy, so a back press removes this observer twice;
     * java.util.Observable.deleteObserver does nothing for an observer that is not registered.
     */
    private void deleteObservers() {
        CateogoryPopUpObserver.getSharedInstance().deleteObserver(this);
        ShoppingCartObserver.getSharedInstance().deleteObserver(this);
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        DownloadImageObserver.getSharedInstance().deleteObserver(this);
        // LoginObserver and ErrorObserver detach only this screen, like the others.
        LoginObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * The first page, with no accumulated list, keeps the reply object itself as the accumulator
     * and builds the adapter from its product list; later pages are appended into that same list
     * and the adapter is redrawn.
     */
    private void setProductsList(final ProductGetListResponse productSearchResponse) {
        isLoading = false;
        // The scroll listener captured the first reply object, which is this accumulator, so
        // copying the latest reply's model here is how the listener sees the newest page number.
        // For example, once page 2 arrives both numbers are 2 and scrolling may ask for page 3.
        if (productGetListResponse != null) {
            productGetListResponse.setProductSearchModel(productSearchResponse.getProductSearchModel());
        }
        if (productGetListResponse == null) {
            productGetListResponse = productSearchResponse;
            searchAdapter = new SearchResultAdapter(this, productSearchResponse.getListProduct(), false, false, true, productSearchModel.getKeyWord(), pageNumber, getIntent().hasExtra("TopStorePicks"), getSectionName());
            // Two products per row.
            layoutManager = new GridLayoutManager(this, 2);

            searchRecyclerView.setLayoutManager(layoutManager);
            // Stable ids must be set before setAdapter; RecyclerView rejects the change once the
            // adapter has observers.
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

                    // Request the next page when the list is scrolled near its end
                    if (gotSearchResponse && productSearchResponse.getTotalCount() >= 20 && productSearchModel.getPageNumber() == productSearchResponse.getProductSearchModel().getPageNumber()) {
                        int visibleItemCount = layoutManager.getItemCount();
                        // The trigger is a threshold: with 40 items loaded it fires once the last
                        // visible position reaches 25, since 25 + 4 = 29 = 40 - 11. A fast scroll
                        // past that position still loads the next page.
                        int lastInScreen = layoutManager.findLastVisibleItemPosition() + 4;
                        // Loading continues only while fewer rows are held than the total: with a
                        // total of 45 and 40 loaded, page 3 is requested, and at 45 loaded the
                        // check stops further calls.
                        if (lastInScreen >= visibleItemCount - 11 && productSearchResponse.getListProduct().size() < productSearchResponse.getTotalCount()) {
                            // The shared model's page is raised before the request, which also
                            // makes the page check above fail until the reply arrives.
                            productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                            makeSearchCall(SearchResultActivity.this, productSearchModel);
                        }
                    }
                }
            });
            searchAdapter.notifyDataSetChanged();
        } else {
            // The total is refreshed on every page, while an empty or null page appends nothing
            // and skips the redraw.
            productGetListResponse.setTotalCount(productSearchResponse.getTotalCount());
            if (productSearchResponse.getListProduct() != null && productSearchResponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(productSearchResponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Page 1 shows the blocking dialog and makes dummy_add_img visible with its image cleared,
     * ready to receive an ad. Pages above 2 show the snackbar, so page 2 shows neither. The list
     * id is copied on each call and gotSearchResponse is cleared before the request is sent.
     */
    public void makeSearchCall(Context context, ProductSearchModel productSearchModel) {
        if (productSearchModel.getPageNumber() == 1) {
            dummy_add_img.setVisibility(View.VISIBLE);
            dummy_add_img.setImageResource(0);
            Utility.showORHideDialog(true, "");
        }
        if (productSearchModel.getPageNumber() > 2)
            snackbar.show();
        productSearchModel.setListId(list_id);
        gotSearchResponse = false;
        APICallSingleton.getInstance(this).makeGetSearchRequest(context, productSearchModel);
    }

    @Override
    public void update(Observable observable, Object o) {
        try {
            // Each observable type is checked in turn in its own if block, except that the rating
            // and download-image checks share an if/else. Any exception is caught and printed at
            // the end, so a failing branch skips the rest of that event.
            if (observable instanceof ProductSearchObserver) {
                gotSearchResponse = true;
                snackbar.dismiss();
                if (o != null) {
                    // A page-1 reply drops the accumulated list so setProductsList rebuilds the
                    // adapter; this is how a new filter result replaces the old rows.
                    if (productSearchModel.getPageNumber() == 1) {
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        productGetListResponse = null;
                    }

                    ProductGetListResponse productSearchResponse = (ProductGetListResponse) o;

                    // A reply whose category id differs from the current model's is ignored,
                    // without hiding the dialog; for example a model with "2" discards a reply
                    // carrying "3". The check needs both ids non-null.
                    if (productSearchModel.getCategoryId() != null && productSearchResponse.getProductSearchModel() != null)
                        if (!productSearchModel.getCategoryId().equalsIgnoreCase(productSearchResponse.getProductSearchModel().getCategoryId()))
                            return;
                            //Hide the loader only if the category Id is equal to home category id.
                    Utility.showORHideDialog(false, "");

                    // An empty reply shows the no-results layout when nothing has loaded yet, or
                    // when it is page 1. An empty later page with rows already loaded keeps the
                    // grid.
                    if (productSearchResponse.getListProduct() == null || productSearchResponse.getListProduct().isEmpty()) {
                        if (!addProducts) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                            dummy_add_img.setVisibility(View.GONE);
                            searchRecyclerView.setVisibility(View.GONE);
                        } else if (productSearchModel.getPageNumber() == 1) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                            dummy_add_img.setVisibility(View.GONE);
                            searchRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        addProducts = true;
                        // The price range of the latest non-empty reply is kept in the static
                        // fields.
                        minimumPrice = productSearchResponse.getMinimumPrice();
                        maximumPrice = productSearchResponse.getMaximumPrice();
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        // Sorting is ascending by sort number and applies within this page only;
                        // the rows already loaded keep their order.
                        Collections.sort(productSearchResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product product, Product t1) {
                                return product.getSortNumber() - t1.getSortNumber();
                            }
                        });

                    }

                    // For each product the loop builds a Firebase item bundle with a 1-based index
                    // and an impressions Item; the index starts again at 1 on every page.
                    int lenOfList = productSearchResponse.getListProduct().size();
                    List<Item> itemList = new ArrayList<>();
                    Parcelable items[] = new Parcelable[lenOfList];
                    for (int i = 0; i < productSearchResponse.getListProduct().size(); i++) {
                        Product products = productSearchResponse.getListProduct().get(i);
                        Bundle product0 = new Bundle();
                        product0.putString(FirebaseAnalytics.Param.ITEM_ID, products.getSKU());
                        product0.putString(FirebaseAnalytics.Param.ITEM_NAME, products.getProductName());
                        product0.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, products.getCategory());
                        product0.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                        product0.putString(FirebaseAnalytics.Param.ITEM_BRAND, products.getBrand());
                        product0.putDouble(FirebaseAnalytics.Param.PRICE, products.getPrice());

                        Bundle fbProducts0 = new Bundle(product0);
                        fbProducts0.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

                        items[i] = fbProducts0;

                        Item item = new Item();
                        item.setItemID(products.getPid());
                        item.setItemProductId(products.getProductId());
                        item.setItemSKU(products.getSKU());
                        item.setItemName(products.getProductName());
                        item.setItemCategory(products.getCategory());
                        item.setItemPrice(products.getPrice());
                        item.setItemBrand(products.getBrand());
                        item.setInventory(products.getInventory());
                        item.setPageNumber(productSearchModel.getPageNumber());
                        item.setKeyWord(productSearchModel.getKeyWord());
                        item.setItemManufacturer(products.getManufacturer());
                        item.setItemPopulaity(products.getPopularity());
                        item.setItemUpc(products.getUpc());
                        item.setItemSize(products.getSize());
                        item.setItemOfferPrice(products.getOfferPrice());
                        item.setItemIsTopPick(products.isTopPicks());
                        item.setItemIsBottleLimit(products.isBottleLimitAtRetail());
                        item.setItemDealInventory(products.getDealInventory());
                        item.setItemReviewAverage(products.getRating());
                        item.setItemReviewsCount(products.getReviewCount());
                        // Any non-zero deal id marks the item as in a deal.
                        if (products.getDealId() == 0)
                            item.setItemInDeal(false);
                        else
                            item.setItemInDeal(true);
                        itemList.add(item);
                    }

                    logProductImpressionEvent(itemList);

                    Bundle selectedSize = new Bundle();
                    // A keyword search uses the keyword as the list name with an empty list id.
                    // Otherwise the list id is the filter index plus one, so index 0 gives "1",
                    // and the name is the reply's staff picks title.
                    if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {

                        selectedSize.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                        selectedSize.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, productSearchModel.getKeyWord());
                    } else {
                        selectedSize.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "" + (seletedCategory + 1));
                        selectedSize.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, productSearchResponse.getStaffPicksTitle());
                    }
                    selectedSize.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items);
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, selectedSize);

                    // The rows are added after logging, so the analytics and the grid both see the
                    // sorted page.
                    setProductsList(productSearchResponse);


                }
            }
            // Only the first product with a matching pid gets the new favorite status, followed by
            // one redraw.
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse productSearchResponse = (FavoriteProductUpdateResponse) o;
                if (productSearchResponse.getpId() != null) {
                    if (productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if (productSearchResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                productGetListResponse.getListProduct().get(i).setIsFavorite(productSearchResponse.getFavoriteStatus());
                                searchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }

            // The inner catch swallows any failure while reading a malformed suggestion reply, and
            // the dropdown keeps its previous adapter.
            if (observable instanceof ProductPredictiveSearchObserver) {
                if (o != null) {
                    try {

                        ProductSearchResponse productSearchResponse = (ProductSearchResponse) o;
                        // When direct hits exist, each hit's product list is narrowed to the entry
                        // for the current store. Otherwise fuzzy suggestions are used, with
                        // each option narrowed to its store entry and marked as price matched.
                        if (productSearchResponse.getHits() != null && productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                            for (int i = 0; i < productSearchResponse.getHits().getHits().size(); i++) {
                                if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct() != null && productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                    for (int j = 0; j < productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size(); j++) {
                                        // The first entry whose store id equals the saved store id
                                        // replaces the hit's whole list; when none matches, the
                                        // list is left as it was.
                                        if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct sproduct = productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j);

                                            List<Sproduct> list = new ArrayList<>();
                                            list.add(sproduct);
                                            productSearchResponse.getHits().getHits().get(i).getFields().setSproduct(list);
                                            break;
                                        }
                                    }
                                }

                            }
                            // A new adapter is attached on every reply, replacing the previous
                            // suggestions.
                            ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(this, productSearchResponse.getHits().getHits());
                            editSearch.setAdapter(productSearchAdapter);
                            productSearchAdapter.notifyDataSetChanged();
                        } else {

                            // Only the first fuzzy suggestion group is read and shown.
                            if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                                for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                    if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                        for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {


                                            if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                                Sproduct sproduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);

                                                sproduct.setStorePriceMatched(true);

                                                List<Sproduct> list = new ArrayList<>();
                                                list.add(sproduct);
                                                productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(list);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            ProductSearchSugessionAdapter productSearchAdapter2 = new ProductSearchSugessionAdapter(this, productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                            editSearch.setAdapter(productSearchAdapter2);
                            productSearchAdapter2.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }

            }

            // Cart add and remove replies update the badge only when customer info is saved. The
            // badge is hidden for a count of 0 or in in-store-only mode. The in-cart flag becomes
            // 1 or 0 on the first matching product, and the home screen's saved cart count is
            // updated with the new value.
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) o;
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText(cartResponse.getCartItemCount() + "");
                    if (cartResponse.getCartItemCount() == 0)
                        tvCartCount.setVisibility(View.GONE);
                    else
                        if(AppConstants.InStoreOnly){
                        tvCartCount.setVisibility(View.GONE);
                    }
                    else
                        tvCartCount.setVisibility(View.VISIBLE);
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
            // Category popups and downloaded images take the same path: the ad is loaded and, once
            // ready, shown as an in-app ad.
            if (observable instanceof CateogoryPopUpObserver) {
                InAppAdsList model = (InAppAdsList) o;
                Log.e("AdDebug", "addId:" + model.getAdUrl());
                downloadAdPopup(this, model);
            }

            // Copies the new review count and rating average onto the first matching product and
            // redraws the grid.
            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse productRating = (ProductRatingResponse) o;
                if (productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        // Compares pIds by value.
                        if (productRating.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setReviewCount(productRating.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(i).setRating(productRating.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else if (observable instanceof DownloadImageObserver) {
                InAppAdsList model = (InAppAdsList) o;
                Log.e("AdDebug", "addId:" + model.getAdUrl());
                downloadAdPopup(this, model);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The grid is redrawn on each return, and the badge is read again from the saved home
     * response. It shows a non-zero count unless in-store-only mode is on; for a count of 0 it is
     * hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (searchAdapter != null)
            searchAdapter.notifyDataSetChanged();
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText(customerInfo.getCartItemCount() + "");
                if(AppConstants.InStoreOnly){
                    tvCartCount.setVisibility(View.GONE);

                }else
                tvCartCount.setVisibility(View.VISIBLE);
            }
            else
                tvCartCount.setVisibility(View.GONE);
        }


    }

    /**
     * onClick removes the filter listener to stop a double launch, so it is restored here for any
     * result, including a cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        imgFilter.setOnClickListener(this);
        if (requestCode == FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A filter result is applied only after a first page has loaded. The old rows are
                // cleared, the model is replaced by the returned one and addProducts is reset, so
                // an empty reply shows no results.
                if (productGetListResponse != null) {
                    productGetListResponse.getListProduct().clear();
                    productSearchModel = new Gson().fromJson(data.getStringExtra("FilterModel"), ProductSearchModel.class);
                    addProducts = false;
                    isFilterActivated = true;


                    if (getIntent().hasExtra("selected_sub_cat")) {
                        // With a subcategory, a single type name, one with no comma, becomes the
                        // title; otherwise the category name is shown.
                        if (!TextUtils.isEmpty(productSearchModel.getCatTypeName()) && !productSearchModel.getCatTypeName().contains(",")) {
                            tvToolbarTitle.setText(productSearchModel.getCatTypeName());
                        } else {
                            if (storeFilter != null) {
                                tvToolbarTitle.setText(storeFilter.getCategoryName());
                            }
                        }
                    }
                    // Every store filter whose category id matches the new model's records its
                    // category name as the searched-category property.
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
                    // The filter screen's model is sent as is; the page-1 check in update() then
                    // decides whether the grid is rebuilt.
                    makeSearchCall(this, productSearchModel);
                }
            }
        }

    }

    /**
     * Detaches from the shared observables so no further events reach this instance. It also
     * removes the adapter from the grid.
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
            case R.id.img_nav_back:
                closeActivity();
                break;

            case R.id.img_cart:
            case R.id.tv_cart_count:
                Bundle bundle = new Bundle();
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, bundle);
                break;

            case R.id.img_filter:
                // Removed until onActivityResult restores it, so a second tap can't open the
                // filter screen twice.
                imgFilter.setOnClickListener(null);
                Bundle bundle1 = new Bundle();
                // The filter screen receives the category index, the current model as JSON and,
                // once filters were applied, the "is_filter" flag.
                bundle1.putInt("SelectedCategory", seletedCategory);
                if (isFilterActivated)
                    bundle1.putBoolean("is_filter", isFilterActivated);


                // "from_search" is set only for typed keyword searches, not for scanner results or
                // subcategory screens.
                if (!AppConstants.isScanner && !TextUtils.isEmpty(productSearchModel.getKeyWord()) && !getIntent().hasExtra("selected_sub_cat")) {
                    bundle1.putBoolean("from_search", true);
                }


                bundle1.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                Utility.startActivityForResult(this, FiltersActivity.class, bundle1, FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE);
                // The filter screen slides up while this screen stays in place.
                overridePendingTransition(R.anim.filter_popup_slide_up, R.anim.stay);
                break;
            case R.id.rl_filter_coach:
                rl_filter_coach.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Clears SCAN_RESULTS and detaches observers before leaving. A screen opened with
     * "from_splash" set goes to the home screen instead of just finishing.
     */
    private void closeActivity() {
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(SearchResultActivity.this, HomeActivity.class, true, new Bundle());
        }else{
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * URLs ending in "gif" or "GIF" are decoded as animated GIFs; any other casing or suffix takes
     * the static path. Both paths load into dummy_add_img. Once the image is ready, the ad view is
     * tracked, InAppAd is opened with the ad, and the placeholder is hidden. Returning false lets
     * Glide still set the image on the target, while a failed load opens nothing.
     */
    private void downloadAdPopup(final Context context, final InAppAdsList inAppAdsList) {
        if (inAppAdsList.getAdUrl().endsWith("gif") || inAppAdsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this).asGif().load(inAppAdsList.getAdUrl()).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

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
                    return false;
                }
            }).
                    into(dummy_add_img);
        } else
            Glide.with(this).
                    load(inAppAdsList.getAdUrl()).listener(new RequestListener<Drawable>() {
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
            }) .

                    into(dummy_add_img);
    }
}
