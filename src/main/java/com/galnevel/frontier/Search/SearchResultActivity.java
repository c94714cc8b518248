/*
 * Shows a two-column grid of products for a keyword, category, sub-category, deal group or
 * staff/featured pick list, and lets the user page, filter and start new searches. onCreate builds
 * a ProductSearchModel from intent extras and the static AppConstants.SCAN_RESULTS keyword,
 * registers this activity on the shared observables and sends the first request through
 * makeSearchCall. Responses arrive asynchronously in update(): a page-1 response rebuilds the
 * list, and later pages are appended by setProductsList, whose scroll listener advances the
 * model's page number near the end of the grid. The same update() method also handles other
 * notifications: it refreshes cart, favorite and rating fields in the loaded list, fills the
 * predictive-search dropdown, and turns category ad notifications into popups. The filter icon
 * opens FiltersActivity for a result, and onActivityResult restarts the search with the returned
 * model.
 */
package com.galnevel.frontier.Search;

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
import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Filters.FiltersActivity;
import com.galnevel.frontier.Home.HomeActivity;
import com.galnevel.frontier.Home.InAppAd;
import com.galnevel.frontier.Models.ProductSearchModel;
import com.galnevel.frontier.Observers.CartAddObserver;
import com.galnevel.frontier.Observers.CartRemoveObserver;
import com.galnevel.frontier.Observers.CateogoryPopUpObserver;
import com.galnevel.frontier.Observers.DownloadImageObserver;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.FavoriteProductUpdateObserver;
import com.galnevel.frontier.Observers.LoginObserver;
import com.galnevel.frontier.Observers.ProductPredictiveSearchObserver;
import com.galnevel.frontier.Observers.ProductSearchObserver;
import com.galnevel.frontier.Observers.RatingGivenObserver;
import com.galnevel.frontier.Observers.ShoppingCartObserver;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.Hit;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.Productsuggestfuzzy;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.frontier.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.frontier.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.galnevel.frontier.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.frontier.ShoppingCart.ShoppingCartActivity;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.CustomAutoCompleteTextView;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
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
 * Receives results from the shared observables through update() and handles toolbar taps through
 * onClick; both work on the same productSearchModel and productGetListResponse fields.
 */
public class SearchResultActivity extends AppCompatActivity implements Observer, View.OnClickListener {
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    /**
     * Created in setProductsList when the first search response is handled, so it stays null until
     * then; onResume checks for null before refreshing it.
     */
    SearchResultAdapter searchAdapter;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;
    @BindView(R.id.img_search)
    ImageView imgCamera;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;
    /**
     * Keyword typed into the search box when the keyboard search action is accepted; it is handed
     * on to the new search screen rather than searched here.
     */
    String getSearchQuery;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;

    /**
     * Accumulated result whose product list backs the adapter. It is null before the first
     * response and is set back to null when a page-1 response arrives, so setProductsList builds a
     * fresh adapter instead of appending.
     */
    ProductGetListResponse productGetListResponse;
    /**
     * Request currently in effect. Its page number is advanced by the scroll listener, it is
     * serialized with Gson for FiltersActivity and for new searches, and it is replaced wholesale
     * when a filter result comes back.
     */
    ProductSearchModel productSearchModel;

    /**
     * Store filter of the selected category
     */
    StoreFilter storeFilter;
    /**
     * seletedCategory is an index into the saved store filter list, not a category id; -1 skips
     * the store-filter lookup below. pageNumber is only the starting page, and later pages are
     * tracked in productSearchModel.
     */
    int seletedCategory = 0, pageNumber = 1, pageSize = 20;
    /**
     * Becomes true once any response with products is shown, so a later empty page does not
     * replace the grid with the no-results layout; a filter result resets it to false.
     */
    boolean addProducts = false;
    /**
     * False while a search request is in flight (set in makeSearchCall) and true once
     * ProductSearchObserver delivers. The scroll listener requests another page only when it is
     * true, which keeps repeated scroll events from sending the same page twice.
     */
    private boolean gotSearchResponse = false;
    LinearLayoutManager layoutManager;
    /**
     * Cleared whenever a response is merged in setProductsList.
     */
    boolean isLoading = false;
    /**
     * Becomes true after a filter result is accepted and is then passed to FiltersActivity as
     * "is_filter".
     */
    boolean isFilterActivated;
    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;
    /**
     * List id from the intent, copied into every request by makeSearchCall; a nonzero value hides
     * the filter icon and the search box.
     */
    int list_id;
    /**
     * When non-empty, the search box is left blank and the keyword is not sent to ForterSDK.
     */
    String is_product_promotion;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Dummy ad image to download ad popup image
     */
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    /**
     * "Loading" bar shown for requests from page 3 onward and dismissed when any search response
     * arrives.
     */
    Snackbar snackbar;
    /**
     * Static so other screens can read the price range of the latest non-empty response; update()
     * overwrites both values from each such response, and minimumPrice starts at 0.
     */
    public static int maximumPrice = 10, minimumPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view and ButterKnife binding must come before any use of the @BindView
        // fields below.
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

        // Defaults to index 0 when the extra is missing; -1 marks a search that is not tied to a
        // category.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
        is_product_promotion = getIntent().getStringExtra("product_promotion");
        list_id = getIntent().getIntExtra("list_id", 0);
        // Created once and reused for every paged request, so show and dismiss act on the same
        // bar.
        snackbar = Snackbar
                .make(findViewById(android.R.id.content), "Loading", Snackbar.LENGTH_LONG);
        imgFilter.setVisibility(View.VISIBLE);

        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        // Reads the store filter at the selected index from the home response saved in Realm. Any
        // failure, such as a missing saved response or an index past the list end, triggers a
        // fresh store-home request and leaves storeFilter null.
        try {
            if (seletedCategory >= 0)
                storeFilter = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory);
        } catch (Exception e) {
            APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
        }
        /**
         * Setting blueconic id for different categories.
         */
        if(storeFilter != null && seletedCategory >= 0 && RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().size()>0){
            // Category ids 1 to 4 each map to their own page-view value. Any other id gets the
            // generic value, unless the screen was opened for store picks, in which case the
            // TopStorePicks branch below sets the value.
            if(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 1){
                Utility.setBlueconicPageViewValue(this,AppConstants.BL_BEER_SEARCH_ID);
            }else if(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 2){
                Utility.setBlueconicPageViewValue(this,AppConstants.BL_LIQUOR_SEARCH_ID);
            }else if(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 3){
                Utility.setBlueconicPageViewValue(this,AppConstants.BL_WINE_SEARCH_ID);
            }else if(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 4){
                Utility.setBlueconicPageViewValue(this,AppConstants.BL_M_M_SEARCH_ID);
            }else {
                if(!getIntent().hasExtra("TopStorePicks")) {
                    Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);
                }
            }
        }else {
            if(!getIntent().hasExtra("TopStorePicks")) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);
            }
        }

        // Stays hidden until update() receives the first page and makes it visible.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        imgFilter.setOnClickListener(this);
        // This re-shows the cart icon, so the InStoreOnly check has to be repeated right after it.
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);

        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        /**
         * Search action on the keyboard starts a new search with the typed keyword
         */
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The listener runs only when the user acts, so it sees the productSearchModel that is
        // assigned further down in onCreate.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Search and done actions are handled with or without a key event; the enter key
                // needs a non-null key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // A keyword shorter than three characters, for example "ab", gets an inline
                    // error and keeps focus, and no search starts.
                    if (editSearch.getText().toString() == null || editSearch.getText().toString().length() < 3) {
                        editSearch.setEnabled(true);
                        editSearch.setFocusable(true);
                        editSearch.requestFocus();
                        editSearch.setError(getString(R.string.plzenter3characters) + "");
                    } else {
                        // A valid keyword opens a new instance of this activity. The model goes in
                        // as JSON, and the keyword goes through the static SCAN_RESULTS, which the
                        // new instance reads in its onCreate.
                        getSearchQuery = editSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        Bundle bundle = new Bundle();
                        // The new screen reads this extra with getIntExtra. A String value yields
                        // the default 0, so the new screen starts at category index 0 unless -1
                        // was in effect here.
                        if (seletedCategory == -1)
                            bundle.putInt("SelectedCategory", -1);
                        else
                            bundle.putString("SelectedCategory", "");
                        Utility.fbEventProductSearch(SearchResultActivity.this, getSearchQuery);
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(SearchResultActivity.this, SearchResultActivity.class, true, bundle);
                        Utility.HideKeyboard(SearchResultActivity.this);
                        editSearch.clearFocus();
                    }
                    handled = true;
                }

                return handled;
            }
        });
        //Performing predictive search
        editSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

                // Each edit with text sends a predictive request, and the reply comes back through
                // ProductPredictiveSearchObserver into update(). HAS_SEARCH_RESULT is cleared only
                // at the end of onCreate, so when it is set on entry it suppresses the request
                // that the setText calls below would otherwise fire.
                if (editSearch.getText().toString().length() > 0 && !AppConstants.HAS_SEARCH_RESULT) {
                    APICallSingleton.getInstance(getApplicationContext())
                            .makeProductSearch(getApplicationContext(), editSearch.getText().toString());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Starts from an empty model that is replaced by the intent's FilterModel when one is
        // present.
        productSearchModel = new ProductSearchModel();

        //filters are applied
        if (getIntent().hasExtra("FilterModel")) {
            // The filter badge is hidden for a count of zero; otherwise it shows the count, for
            // example "3".
            productSearchModel = new Gson().fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);
            if (productSearchModel.getFilterCount() == 0) {
                tv_filer_count.setVisibility(View.GONE);
            } else {
                tv_filer_count.setVisibility(View.VISIBLE);
            }
            tv_filer_count.setText("" + productSearchModel.getFilterCount());

        } else {
            // An empty category id matters later: update() compares it with the category echoed in
            // each response and drops responses that do not match.
            productSearchModel.setCategoryId("");
        }
        // Always restarts at page 1, even for a model deserialized with a later page number.
        productSearchModel.setPageNumber(pageNumber);
        // Registering before the first request ensures that its response, delivered through
        // ProductSearchObserver, is not missed.
        addObservers();

        /**
         * Keyword search result
         */
        if (AppConstants.SCAN_RESULTS != null) {
            // The party planner path hides the search box, looks up the category from the saved
            // filters at seletedCategory, and asks for product type 6 with the top-shelf flag and
            // an optional sub-type.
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

            // If no earlier branch set a title, a generic title is used.
            if (TextUtils.isEmpty(tvToolbarTitle.getText().toString()))
                tvToolbarTitle.setText("Search Results");
            // The model always receives the keyword; only what the search box shows depends on the
            // promotion flag.
            productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
            //promotion searches leave the search box empty
            if(is_product_promotion!=null &&!is_product_promotion.isEmpty()){
                editSearch.setText("");
            }else {
                editSearch.setText(AppConstants.SCAN_RESULTS);
                //send search data to forter
                ForterSDK.getInstance().trackAction(TrackType.SEARCH_QUERY, AppConstants.SCAN_RESULTS);
                ForterSDK.getInstance().trackNavigation(NavigationType.SEARCH,AppConstants.SCAN_RESULTS);
            }
            AppConstants.SCAN_RESULTS = null;
            // The scanner flag is static, so it is reset here after it has been consumed; scanner
            // results hide the filter icon and the search box.
            if (AppConstants.isScanner) {
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                AppConstants.isScanner = false;
            }else if(list_id!=0){
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
            }else {
                imgFilter.setVisibility(View.VISIBLE);
            }

            // The deal-group path requests product type 8 for the given group id. The title comes
            // from the deal name or the group name with "See" removed, so "See Weekend Deals"
            // becomes " Weekend Deals" with a leading space.
            if(getIntent().hasExtra("group_id")){
                imgFilter.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                productSearchModel.setProductType(8);
                String groupName = "";
                if(getIntent().hasExtra("deal_discount_id")){
                    productSearchModel.setDealDiscountGroupId(getIntent().getStringExtra("deal_discount_id"));
                    groupName = (getIntent().getStringExtra("deal_discount_name")).replace("See","");
                }else {
                    groupName = (getIntent().getStringExtra("group_name")).replace("See","");
                    tvToolbarTitle.setText(groupName);
                }
                tvToolbarTitle.setText(groupName);
                productSearchModel.setDealGroupId(getIntent().getIntExtra("group_id",0));
            }

        } else {
            // The category browse path restricts results to in-stock items and takes the category
            // id from the saved filters. If the lookup fails, the category id stays "" and the
            // failure is ignored.
            productSearchModel.setIsStock(true);
            imgFilter.setVisibility(View.VISIBLE);
            try {
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
            } catch (Exception ignored) {
            }
            if (storeFilter != null) {
                tvToolbarTitle.setText(storeFilter.getCategoryName());
            }
            // The sub-category path narrows by type id, uses the sub-category name as the title
            // and requests ads for that category and type. Integer.parseInt requires the
            // sub-category extra to be numeric, or onCreate throws.
            if (getIntent().hasExtra("selected_sub_cat")) {
                productSearchModel.setTypeId("" + getIntent().getStringExtra("selected_sub_cat"));
                productSearchModel.setCategoryId(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
                tvToolbarTitle.setText(getIntent().getStringExtra("selected_sub_cat_name"));
                APICallSingleton.getInstance(this)
                        .makeAdsGetRequest(this, 1,
                                RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId()
                                , Integer.parseInt(productSearchModel.getTypeId()));

            }
        }
        // Store picks override the in-stock setting from above with false and hide filtering and
        // the search box. "feature" (any case) asks for product type 1 and "staff" asks for type
        // 2.
        if (getIntent().hasExtra("TopStorePicks")) {
            productSearchModel.setIsStock(false);
            imgFilter.setVisibility(View.GONE);
            search_layout.setVisibility(View.GONE);
            if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("feature")) {
                productSearchModel.setProductType(1);
                // Title is set from the store filter, when there is one, and then overwritten by
                // the passed title.
                if (storeFilter != null)
                    tvToolbarTitle.setText(storeFilter.getCategoryName());
                tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));

                Utility.setBlueconicPageViewValue(this,AppConstants.BL_FEATURE_PRODUCT_ID);
            } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("staff")) {
                productSearchModel.setProductType(2);
                tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));

                Utility.setBlueconicPageViewValue(this,AppConstants.BL_FEATURE_PRODUCT_ID);
            }
        }
        // Makes the suggestion dropdown as wide as the screen.
        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        // The filter coach overlay is shown only when the filter icon is visible and only until it
        // has been seen once; it is marked seen as soon as it is shown.
        if(imgFilter.getVisibility()==View.VISIBLE) {
            if (!SharedPrefencesSingleton.getInstance(this).isFilterCoachSHown()) {
                rl_filter_coach.setVisibility(View.VISIBLE);
                SharedPrefencesSingleton.getInstance(this).setFilterCoachSeen();
            }
            else
                rl_filter_coach.setVisibility(View.GONE);
        }
        // The first request is sent after the model is complete; the static result flag is cleared
        // afterwards, so predictive searches run from here on.
        makeSearchCall(this, productSearchModel);
        if (AppConstants.HAS_SEARCH_RESULT)
            AppConstants.HAS_SEARCH_RESULT = false;
    }

    /**
     * section name passed to the search result adapter
     */
    private String getSectionName(){
        // With a keyword the name is "Search", or "AddSearch" or "PromotionSearch" when
        // from_activity names the popup or the app banners. Without a keyword both branches return
        // the toolbar title, for example the category name.
        String res = "Search";
        if(!TextUtils.isEmpty(productSearchModel.getKeyWord())){
            if(!TextUtils.isEmpty(getIntent().getStringExtra("from_activity"))){
                if(getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_POP_UP))
                    res = "AddSearch";
                else if(getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_APP_BANERS))
                    res = "PromotionSearch";
            }
        }else {
            if(getIntent().hasExtra("TopStorePicks")) {
                res = tvToolbarTitle.getText().toString();
            }else {
                res = tvToolbarTitle.getText().toString();
            }
        }
        return res;
    }
    /**
     * Function to log the single item request
     * @param items
     */
    private void logProductImpressionEvent(List<Item> items){
        // Page names follow the same rules as getSectionName, except that an unknown from_activity
        // falls back to "Search". Without a keyword, store picks are logged as "ViewAll" with a
        // TextView control, and other lists as "Category" with an Image control; both use the
        // toolbar title as the controller name.
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        if(!TextUtils.isEmpty(productSearchModel.getKeyWord())){
            if(TextUtils.isEmpty(getIntent().getStringExtra("from_activity")))
                singleItemTrackRequest.setPageName("Search");
            else {
                if(getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_POP_UP))
                    singleItemTrackRequest.setPageName("AddSearch");
                else if(getIntent().getStringExtra("from_activity").equalsIgnoreCase(AppConstants.A_APP_BANERS))
                    singleItemTrackRequest.setPageName("PromotionSearch");
                else
                    singleItemTrackRequest.setPageName("Search");
            }
        }else {
            if(getIntent().hasExtra("TopStorePicks")) {
                singleItemTrackRequest.setPageName("ViewAll");
                singleItemTrackRequest.setControlType("TextView");
                singleItemTrackRequest.setControllerName(""+tvToolbarTitle.getText().toString());
            }else {
                singleItemTrackRequest.setControlType("Image");
                singleItemTrackRequest.setControllerName(""+tvToolbarTitle.getText().toString());
                singleItemTrackRequest.setPageName("Category");
            }
        }
        // Each call sends one LOAD "ProductImpression" event carrying every item of the delivered
        // page.
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Registered once in onCreate and removed in closeActivity and onDestroy.
     */
    private void addObservers() {

        //Observers
        ShoppingCartObserver.getSharedInstance().addObserver(this);
        // Observers that update() has no branch for, such as login, shopping cart and error, are
        // registered too; their notifications pass through update() without effect.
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

    private void deleteObservers() {
        // Removes the same eleven registrations that addObservers makes. closeActivity calls it on
        // back navigation, and onDestroy removes the set again.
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

    private void setProductsList(ProductGetListResponse productGetListResponse1) {
        // Cleared whenever a response is merged in, whether it starts a new list or is appended.
        isLoading = false;
        // When a list already exists, it takes the model echoed by the newest response, so the
        // scroll listener compares against the latest page that was delivered.
        if (productGetListResponse != null)
            productGetListResponse.setProductSearchModel(productGetListResponse1.getProductSearchModel());

        if (productGetListResponse == null) {

            // The first response object becomes the stored list. The scroll listener below
            // captures the same object as productGetListResponse1, so the in-place updates of its
            // model, total and list in later calls keep the listener's checks current.
            productGetListResponse = productGetListResponse1;
            // The page number passed here is the initial page 1; the adapter also receives the
            // keyword, the store-picks flag and the section name for its rows.
            searchAdapter = new SearchResultAdapter(this, productGetListResponse1.getListProduct(), false,
                    false, true, productSearchModel.getKeyWord(),pageNumber, getIntent().hasExtra("TopStorePicks"),
                    getSectionName());

            // Two-column grid; the scroll threshold below counts grid positions.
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
                    // Paging is allowed only after the last request has been answered, because
                    // makeSearchCall clears this flag when it sends a request.
                    if (gotSearchResponse == true) {

                        // Result sets smaller than 20 items never page.
                        if (productGetListResponse1.getTotalCount() >= 20) {
                            // The requested page equals the page the latest response echoed only
                            // when no newer request is outstanding, which prevents skipping pages.
                            if (productSearchModel.getPageNumber() == productGetListResponse1.getProductSearchModel().getPageNumber()) {
                                int totalItemCount = layoutManager.getItemCount();

                                // A threshold: with 40 loaded items the next page is requested
                                // once the last visible position reaches 25 (25 + 4 >= 40 - 11),
                                // so a fast fling past that position still loads more.
                                if ((layoutManager.findLastVisibleItemPosition() + 4) >= totalItemCount - 11) {

                                    // Loads another page only while fewer products are loaded than
                                    // the total. For example, with 40 loaded of 45 the model moves
                                    // to page 3 and a new request is sent.
                                    if ((productGetListResponse1.getListProduct().size()) < productGetListResponse1.getTotalCount()) {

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
            // The total is refreshed from every page, so the paging check uses the server's latest
            // count.
            productGetListResponse.setTotalCount(productGetListResponse1.getTotalCount());

            // An empty or null page leaves the list and the adapter unchanged.
            if (productGetListResponse1.getListProduct() != null) {
                if (productGetListResponse1.getListProduct().size() > 0) {
                    productGetListResponse.getListProduct().addAll(productGetListResponse1.getListProduct());
                    searchAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    public void makeSearchCall(Context context, ProductSearchModel productSearchModel) {
        // A first page clears and shows the hidden ad image view and opens the blocking progress
        // dialog; update() hides the dialog once a response for the same category is accepted.
        if (productSearchModel.getPageNumber() == 1) {
            dummy_add_img.setVisibility(View.VISIBLE);
            dummy_add_img.setImageResource(0);
            Utility.showORHideDialog(true, "");
        }
        // Page 2 loads without a visible indicator; the snackbar appears only from page 3 on.
        if (productSearchModel.getPageNumber() > 2)
            snackbar.show();
        productSearchModel.setListId(list_id);
        // Blocks further scroll paging until ProductSearchObserver delivers this request's
        // response.
        gotSearchResponse = false;
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }

    @Override
    public void update(Observable observable, Object data) {
        try {
            // A single try block wraps all branches and only prints the stack trace, so a failed
            // cast or a null field in any branch stops that notification without crashing.
            if (observable instanceof ProductSearchObserver) {
                // The flag is set and the snackbar dismissed even when the response data is null.
                gotSearchResponse = true;
                snackbar.dismiss();
                if (data != null) {
                    // A page-1 response discards the accumulated list, so setProductsList builds a
                    // new adapter for it.
                    if (productSearchModel.getPageNumber() == 1) {
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        productGetListResponse = null;
                    }

                    final ProductGetListResponse productGetListResponse1 = (ProductGetListResponse) data;

                    // Drops responses whose echoed category differs from the current one, compared
                    // ignoring case, such as a late reply from before a filter changed the
                    // category. The check is skipped when either id is null, and a dropped
                    // response returns before the dialog is hidden or the list changes.
                    if (productSearchModel.getCategoryId() != null && productGetListResponse1.getProductSearchModel() != null) {
                        if (!productSearchModel.getCategoryId().equalsIgnoreCase(productGetListResponse1.getProductSearchModel().getCategoryId()))
                            return;
                    }

                    Utility.showORHideDialog(false, "");

                    // A non-empty page updates the static price range and is sorted ascending by
                    // sort number before display. For example, sort numbers 7 and 3 give a
                    // comparator result of 4, so the item with 3 comes first.
                    if (productGetListResponse1.getListProduct() != null && !productGetListResponse1.getListProduct().isEmpty()) {
                        addProducts = true;
                        minimumPrice = productGetListResponse1.getMinimumPrice();
                        maximumPrice = productGetListResponse1.getMaximumPrice();
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        Collections.sort(productGetListResponse1.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });
                    } else {
                        // An empty page shows the no-results layout only when nothing has been
                        // shown yet or when it is page 1. An empty page 3 after earlier products
                        // leaves the grid in place.
                        if (!addProducts || productSearchModel.getPageNumber() == 1) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                            dummy_add_img.setVisibility(View.GONE);
                            searchRecyclerView.setVisibility(View.GONE);
                        }

                    }

                    // Built after sorting, so the 1-based "index" follows display order: the first
                    // product shown gets index 1.
                    Parcelable[] mParcelItems = new Parcelable[productGetListResponse1.getListProduct().size()];
                    List<Item> allItems = new ArrayList<>();
                    for (int jl = 0; jl < productGetListResponse1.getListProduct().size(); jl++) {

                        Product product = productGetListResponse1.getListProduct().get(jl);
                        Bundle bloggedItems = new Bundle();
                        bloggedItems.putString("item_id", product.getSKU());
                        bloggedItems.putString("item_name", product.getProductName());
                        bloggedItems.putString("item_category", product.getCategory());
                        bloggedItems.putString("item_variant", "");
                        bloggedItems.putString("item_brand", product.getBrand());
                        bloggedItems.putDouble("price", product.getPrice());
                        Bundle processBundle = new Bundle(bloggedItems);
                        processBundle.putLong("index", jl+1);

                        mParcelItems[jl] = processBundle;
                        //populating all items to impressions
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
                        // A deal id of 0 means the product is not in a deal; any other value marks
                        // it as in a deal.
                        if (product.getDealId() == 0)
                            item.setItemInDeal(false);
                        else
                            item.setItemInDeal(true);
                        item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                        item.setItemDealInventory(product.getDealInventory());
                        item.setItemReviewAverage(product.getRating());
                        item.setItemReviewsCount(product.getReviewCount());
                        allItems.add(item);

                    }
                    //single item impression
                    logProductImpressionEvent(allItems);
                    //firebase
                    Bundle product = new Bundle();
                    // A keyword list is named by its keyword and has an empty id. A category list
                    // uses the category index plus one as its id, so index 0 gives "1", and the
                    // response's staff-picks title as its name.
                    if(!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
                        product.putString("item_list_id", "");
                        product.putString("item_list_name", productSearchModel.getKeyWord());
                    }else {
                        product.putString("item_list_id", "" + (seletedCategory + 1));
                        product.putString("item_list_name", productGetListResponse1.getStaffPicksTitle());
                    }
                    product.putParcelableArray("items", mParcelItems);
                    mFirebaseAnalytics.logEvent("view_item_list", product);

                    // Merging happens last, after the analytics use the page's own product list.
                    setProductsList(productGetListResponse1);
                }

            }

            // Updates the favorite flag of the first loaded product with the same pid. Before any
            // search response the list is null and the outer catch absorbs the exception.
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse data1 = (FavoriteProductUpdateResponse) data;
                if (data1.getpId() != null && productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (data1.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setIsFavorite(data1.getFavoriteStatus());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

            }
            // The predictive reply fills the search box dropdown instead of the result grid.
            if (observable instanceof ProductPredictiveSearchObserver) {

                if (data != null) {
                    try {
                        ProductSearchResponse productSearchResponse = (ProductSearchResponse) data;

                        // When there are direct hits, each hit's store entries are narrowed to the
                        // one whose store id matches the saved store. If no entry matches, the hit
                        // keeps all of its entries.
                        if (productSearchResponse.getHits() != null && productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {

                            //check if the product is available in this store
                            for (int i = 0; i < productSearchResponse.getHits().getHits().size(); i++) {
                                if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct() != null &&
                                        productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                    for (int j = 0; j < productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size(); j++) {
                                        if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j).getStoreid().equals(
                                                SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct storeProduct = productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j);
                                            List<Sproduct> sproductList = new ArrayList<>();
                                            sproductList.add(storeProduct);
                                            productSearchResponse.getHits().getHits().get(i).getFields().setSproduct(sproductList);
                                            break;
                                        }
                                    }
                                }
                            }

                            // A new adapter is set for each reply, so the dropdown shows only the
                            // latest suggestions.
                            ProductSearchAdapter adapter = new ProductSearchAdapter(this, productSearchResponse.getHits().getHits());
                            editSearch.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {

                            // Without direct hits, the first fuzzy-suggestion group is used. A
                            // matching store entry is narrowed the same way and also marked as
                            // price-matched for this store.
                            if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null &&
                                    productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                                //check if the product is available in this store
                                for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {

                                    if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                        for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                            if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i)
                                                    .getFields().getSproduct().get(j).getStoreid().equals(
                                                    SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {

                                                Sproduct storeProduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions()
                                                        .get(i).getFields().getSproduct().get(j);
                                                storeProduct.setStorePriceMatched(true);
                                                List<Sproduct> sproductList = new ArrayList<>();
                                                sproductList.add(storeProduct);
                                                productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions()
                                                        .get(i).getFields().setSproduct(sproductList);

                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            ProductSearchSugessionAdapter adapter = new ProductSearchSugessionAdapter(this, productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                            editSearch.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception exp) {

                    }
                }

            }
            // Cart add and remove replies update the badge and the inCart flag of the matching
            // loaded product. This happens only when the saved home response has customer info.
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) data;
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    // The badge is hidden for a count of 0 and in in-store-only mode; otherwise it
                    // shows the count.
                    if (cartResponse.getCartItemCount() == 0)
                        tvCartCount.setVisibility(View.GONE);
                    else if (AppConstants.InStoreOnly)
                        tvCartCount.setVisibility(View.GONE);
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
                    // Writes the new count into the saved home response, so onResume here and on
                    // other screens reads the same value.
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }
            }
            // A category popup ad is handled in the same way as a downloaded ad image: it is
            // fetched and then shown as a popup.
            if (observable instanceof CateogoryPopUpObserver) {
                InAppAdsList addId = (InAppAdsList) data;
                Log.e("SearchAd", "addId:" + addId.getAdUrl());
                downloadAdPopup(this, addId);
            }
            // Replaces the review count and average rating of the first loaded product with the
            // same pid.
            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse data1 = (ProductRatingResponse) data;
                if (productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        // Compares pids by value.
                        if (data1.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setReviewCount(data1.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(i).setRating(data1.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

            } else if (observable instanceof DownloadImageObserver) {
                InAppAdsList addId = (InAppAdsList) data;
                Log.e("SearchAd", "addId:" + addId.getAdUrl());
                downloadAdPopup(this, addId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Refreshing the adapter makes rows show any product fields that changed while another
        // screen was in front.
        super.onResume();
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        // The cart badge is restored from the count in the saved home response, hidden when the
        // count is 0 and in in-store-only mode.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();

            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText("" + customerInfo.getCartItemCount());
                if (AppConstants.InStoreOnly)
                    tvCartCount.setVisibility(View.GONE);
                else
                    tvCartCount.setVisibility(View.VISIBLE);
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-enables the filter icon that onClick disabled. This runs for any result, so a
        // cancelled filter screen also restores the icon.
        imgFilter.setOnClickListener(this);
        if (requestCode == FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // Filters apply only once a list exists. The old products are cleared, the returned
            // model replaces the current one, and addProducts is reset so an empty reply can show
            // the no-results layout.
            if (productGetListResponse != null) {
                productGetListResponse.getListProduct().clear();
                productSearchModel = new Gson().fromJson(data.getStringExtra("FilterModel"), ProductSearchModel.class);
                addProducts = false;
                isFilterActivated = true;
                // On a sub-category screen, a single selected type name (one without a comma)
                // becomes the title; a multi-type selection falls back to the category name.
                if (getIntent().hasExtra("selected_sub_cat")) {
                    if (!TextUtils.isEmpty(productSearchModel.getCatTypeName()) && !productSearchModel.getCatTypeName().contains(","))
                        tvToolbarTitle.setText(productSearchModel.getCatTypeName());
                    else if (storeFilter != null) {
                        tvToolbarTitle.setText(storeFilter.getCategoryName());
                    }
                }
                /* filter applied*/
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
                // The page number sent here is whatever the returned model carries; a page-1 reply
                // rebuilds the adapter in update().
                makeSearchCall(this, productSearchModel);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter lets the RecyclerView release its reference to the adapter and its
        // rows.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_filter:
                // The listener is removed so a double tap cannot open two filter screens;
                // onActivityResult sets it again.
                imgFilter.setOnClickListener(null);
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedCategory", seletedCategory);
                if (isFilterActivated) {
                    bundle.putBoolean("is_filter", isFilterActivated);
                }
                // FiltersActivity is told that it was opened from a keyword search only when a
                // keyword is set, the screen is not a scanner result and no sub-category was
                // chosen.
                if (!AppConstants.isScanner) {
                    if(!TextUtils.isEmpty(productSearchModel.getKeyWord()) && !getIntent().hasExtra("selected_sub_cat")) {
                        bundle.putBoolean("from_search", true);
                    }
                }
                // The whole current model is passed as JSON, and FiltersActivity is expected to
                // return an edited copy under the same key.
                bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                Utility.startActivityForResult(this, FiltersActivity.class, bundle, FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE);
                overridePendingTransition(R.anim.filter_popup_slide_up, R.anim.stay);
                break;
            case R.id.tv_cart_count:
            // Both the badge and the cart icon open the shopping cart.
            case R.id.img_cart:
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.rl_filter_coach:
                // Tapping the coach overlay only hides it; it was already marked as seen when it
                // was shown.
                rl_filter_coach.setVisibility(View.GONE);
                break;

        }
    }

    private void closeActivity() {
        // Clears the static keyword so the next screen does not treat it as a pending search. The
        // back path also removes observers before the activity finishes.
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        // Expects the launching intent to carry extras. A screen opened from the splash screen
        // goes to home instead of simply finishing.
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(SearchResultActivity.this, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * downloading add in background and showing as pop up when loaded
     */
    private void downloadAdPopup(final Context context, final InAppAdsList addClass) {
        // Only URLs ending in "gif" or "GIF" take the animated path; a mixed-case suffix such as
        // ".Gif" is loaded as a static image.
        if (addClass.getAdUrl().endsWith("gif") || addClass.getAdUrl().endsWith("GIF")) {
            // Loading into the hidden image view is what triggers the download; the popup opens
            // only after the image is ready.
            Glide.with(this).asGif().load(addClass.getAdUrl()).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    // Returning false lets Glide handle the failure in its usual way, and no popup
                    // is shown.
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Sends the ad-view tracking request for this ad id, opens InAppAd with the ad
                    // object, and hides the placeholder view.
                    APICallSingleton.getInstance(context).promotionAdTrackRequest(context, addClass.getAdId(), "A", "V");
                    Intent i = new Intent(SearchResultActivity.this, InAppAd.class);
                    i.putExtra("add", addClass);
                    i.putExtra("from_api", true);
                    startActivity(i);
                    dummy_add_img.setVisibility(View.GONE);
                    // Returning false lets Glide also place the image into the target view.
                    return false;
                }
            }).into(dummy_add_img);
        } else {
            Glide.with(this).load(addClass.getAdUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e,
                                            Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                               Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Same flow as the animated path, except that the popup is started through the
                    // passed context.
                    APICallSingleton.getInstance(context).promotionAdTrackRequest(context, addClass.getAdId(), "A", "V");
                    Intent i = new Intent(SearchResultActivity.this, InAppAd.class);
                    i.putExtra("add", addClass);
                    i.putExtra("from_api", true);
                    context.startActivity(i);
                    dummy_add_img.setVisibility(View.GONE);
                    return false;
                }
            }).into(dummy_add_img);
        }
    }
}
