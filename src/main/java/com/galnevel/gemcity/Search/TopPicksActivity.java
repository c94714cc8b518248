/*
 * Shows a two-column grid of top-pick products for the category passed in the TopStorePicks extra,
 * loading it page by page from the API, and offers a search box with predictive suggestions that
 * opens a separate search-results screen. API results and app events reach update() through shared
 * observable singletons; the activity registers for them in onCreate and removes itself in
 * closeActivity and onDestroy. The first page builds the adapter and scroll listener around one
 * response object, and each later page requested by that listener is appended to the same object,
 * so the adapter and the listener always read the growing list. Cart, favorite and rating events
 * change the matching product in that list in place and refresh the grid. Each non-empty page is
 * also reported as a product impression event.
 */
package com.galnevel.gemcity.Search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Observers.CartAddObserver;
import com.galnevel.gemcity.Observers.CartRemoveObserver;
import com.galnevel.gemcity.Observers.DownloadImageObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.FavoriteProductUpdateObserver;
import com.galnevel.gemcity.Observers.LoginObserver;
import com.galnevel.gemcity.Observers.ProductPredictiveSearchObserver;
import com.galnevel.gemcity.Observers.RatingGivenObserver;
import com.galnevel.gemcity.Observers.ShoppingCartObserver;
import com.galnevel.gemcity.Observers.TopPicksObserver;
import com.galnevel.gemcity.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.gemcity.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.gemcity.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.CustomerInfo;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TopPicksActivity extends AppCompatActivity implements Observer, View.OnClickListener {
    public static int minimumPrice = 0;
    public static int maximumPrice = 10;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;

    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.img_cart)
    ImageView btnCart;
    /**
     * Text of the last search submitted from the keyboard; it is also copied into
     * AppConstants.SCAN_RESULTS before the search screen opens.
     */
    String getSearchQuery;

    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.img_filter)
    ImageView imgFilter;

    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;

    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.img_search)
    ImageView imgCamera;
    /**
     * Not changed in this class. The page actually requested is tracked in topPicksRequest, while
     * this value goes to the adapter and to every impression item.
     */
    int pageNumber = 1;
    /**
     * Sent as the page size with every request. The scroll listener only pages when the total
     * count is at least this size, so a category of 19 products never asks for a second page.
     */
    int pageSize = 20;


    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    /**
     * Becomes true once any page has delivered products, so that a later empty page past the first
     * does not replace a filled grid with the no-results view.
     */
    boolean addProducts = false;
    boolean isLoading = false;
    /**
     * Response for the first page, into which every later page's products are merged. It is reset
     * to null whenever a page-1 response arrives, which makes setProductsList rebuild the adapter.
     */
    TopPicksListResponse productGetListResponse;
    SearchResultAdapter searchAdapter;

    /**
     * Request shared by the first load and by paging. The scroll listener raises its page number
     * in place, and update() compares its category id with each response.
     */
    TopPicksRequest topPicksRequest;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;

    @BindView(R.id.search_layout)
    LinearLayout search_layout;


    /**
     * Binds the views, hides the filter, cart (when in-store only) and search box, wires the
     * search listeners, then builds the page-1 request and starts the first load. Observers are
     * added before makeSearchCall, so the response cannot arrive before update() is registered to
     * receive it.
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
        imgFilter.setVisibility(View.GONE);
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        // The grid stays hidden until update() receives the first page; an empty result shows the
        // no-results layout instead.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        search_layout.setVisibility(View.GONE);
        if (!AppConstants.InStoreOnly)
            btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);

        // The toolbar title from the intent is also passed to the adapter and used as the
        // controller name of each impression event.
        tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Submitting the search box opens SearchResultActivity with the query instead of filtering
        // this grid.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Search and done are handled with or without a KeyEvent; Enter needs the key-down
                // event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // A query needs at least 3 characters: "ab" shows the error and keeps focus on
                    // the box, while "abc" opens the search screen.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {
                        getSearchQuery = editSearch.getText().toString();
                        Bundle bundle = new Bundle();
                        // The search screen gets an empty category and the current top-picks
                        // request serialized as JSON under FilterModel.
                        bundle.putString("SelectedCategory", "");
                        Utility.fbEventProductSearch(TopPicksActivity.this, getSearchQuery);
                        bundle.putString("FilterModel", "" + new Gson().toJson(topPicksRequest));
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(TopPicksActivity.this, SearchResultActivity.class, true, bundle);
                        Utility.HideKeyboard(TopPicksActivity.this);
                        editSearch.clearFocus();
                    } else {
                        editSearch.setEnabled(true);
                        editSearch.setFocusable(true);
                        editSearch.requestFocus();
                        editSearch.setError("" + getString(R.string.plzenter3characters));
                    }
                    // Both branches consume the action, so a short query does not fall through to
                    // default editor handling.
                    handled = true;
                }

                return handled;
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
                // Each edit of a non-empty box asks the API for predictive results, which come
                // back through ProductPredictiveSearchObserver into update(). While
                // HAS_SEARCH_RESULT is set, edits make no request.
                if (editSearch.getText().toString().length() > 0 && !AppConstants.HAS_SEARCH_RESULT) {
                    APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());
                }
            }
        });
        // The category id comes from the TopStorePicks extra; the same extra later decides which
        // of the response's three top lists is shown.
        topPicksRequest = new TopPicksRequest();

        topPicksRequest.setPageNumber(pageNumber);
        topPicksRequest.setCategoryId("");
        addObservers();
        topPicksRequest.setIsStock(false);
        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        topPicksRequest.setCategoryId(getIntent().getStringExtra("TopStorePicks"));
        topPicksRequest.setPageNumber(1);
        topPicksRequest.setPageSize(pageSize);
        // This first call has page number 1, so makeSearchCall shows the progress dialog and
        // update() clears any earlier list when the response arrives.
        makeSearchCall(this, topPicksRequest);
        // Cleared after setup so that later typing in the search box triggers predictive search
        // again.
        if (AppConstants.HAS_SEARCH_RESULT) {
            AppConstants.HAS_SEARCH_RESULT = false;
        }
    }


    /**
     * Adds the observers.
     */
    private void addObservers() {
        // The same activity instance is registered with ten shared observables, so update() must
        // tell them apart by sender. Each keeps a reference to this activity until deleteObservers
        // removes it.
        ShoppingCartObserver.getSharedInstance().addObserver(this);
        TopPicksObserver.getSharedInstance().addObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        DownloadImageObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Delete observers.
     */
    private void deleteObservers() {
        // Removes the activity from the same ten observables registered in addObservers, so events
        // sent after closing no longer reach it.
        ShoppingCartObserver.getSharedInstance().deleteObserver(this);
        TopPicksObserver.getSharedInstance().deleteObserver(this);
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
     * Log product impression event.
     */
    private void logProductImpressionEvent(List<Item> itemList) {
        // Builds one LOAD event for the whole page; the caller passes one Item per product in
        // sorted order.
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("ViewAll");
        // The controller name is the toolbar title read at send time, so all events from this
        // screen carry the category title.
        request.setControllerName("" + tvToolbarTitle.getText().toString());
        request.setControlType("TextView");
        request.setEventType("LOAD");
        request.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(itemList);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    /**
     * This method handles setting the product adapter to the RecyclerView.
     */
    private void setProductsList(TopPicksListResponse productgetlistresponse) {
        // Called for every top-picks response, empty or not, after update() has already picked and
        // sorted the product list.
        isLoading = false;

        // The page model of later responses is copied into the kept response, so the scroll
        // listener's page-number check sees the newest page while the merged list stays the same
        // object.
        if (productGetListResponse != null)
            productGetListResponse.setProductSearchModel(productgetlistresponse.getProductSearchModel());
        // Null here means a page-1 response, because update() resets the kept response for page 1.
        if (null == productGetListResponse) {
            // Assign global response
            productGetListResponse = productgetlistresponse;
            // The adapter gets the list object of this response, which later pages extend with
            // addAll, so notifying it is enough to show appended products.
            searchAdapter = new SearchResultAdapter(TopPicksActivity.this, productgetlistresponse.getListProduct(), false, false, false, "", pageNumber, true, tvToolbarTitle.getText().toString());
            // A grid with two columns; layoutManager is declared as LinearLayoutManager, which
            // GridLayoutManager extends, so findLastVisibleItemPosition is still available.
            layoutManager = new GridLayoutManager(this, 2);

            searchRecyclerView.setLayoutManager(layoutManager);
            // Stable ids let the RecyclerView keep item views across the full notifyDataSetChanged
            // calls made on every page and event.
            searchAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(searchAdapter);
            // The listener captures the first-page response, which is the same object as the kept
            // response, so its total count, page model and list size stay current as pages are
            // merged.
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: with a total of 45, pages of 20 are requested while the merged list
                    // holds fewer than 45 products; after pages 1 to 3 it holds 45 and paging
                    // stops.
                    if (productgetlistresponse.getTotalCount().intValue() >= pageSize) {
                        // The request's page number is raised before each call, so it differs from
                        // the page held in the response model until a response for that page is
                        // merged. While they differ, further scrolling requests nothing more.
                        if (topPicksRequest.getPageNumber() == productgetlistresponse.getProductSearchModel().getPageNumber()) {
                            final int itemCount = layoutManager.getItemCount();
                            int pastVisibleItems = layoutManager.findLastVisibleItemPosition();
                            // Paging triggers once the last visible position plus 4 reaches
                            // itemCount minus 11. With 40 items loaded that is position 25, so a
                            // fling that jumps past 25 in one callback still requests the next page.
                            if (pastVisibleItems + 4 >= itemCount - 11) {
                                if (productgetlistresponse.getListProduct().size() < productgetlistresponse.getTotalCount().intValue()) {
                                    // Load next page data
                                    topPicksRequest.setPageNumber(topPicksRequest.getPageNumber() + 1);
                                    makeSearchCall(TopPicksActivity.this, topPicksRequest);
                                }
                            }
                        }
                    }
                }
            });
            searchAdapter.notifyDataSetChanged();
        } else {
            // Set the pagination information
            productGetListResponse.setTotalCount(productgetlistresponse.getTotalCount());
            if (productgetlistresponse.getListProduct() != null && productgetlistresponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(productgetlistresponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set once, when the first page creates the grid, and read by the scroll listener for item
     * count and last visible position.
     */
    LinearLayoutManager layoutManager;

    /**
     * Make API call to get products
     */
    public void makeSearchCall(Context context, TopPicksRequest topPicksRequest) {
        // Download the product list
        if (topPicksRequest.getPageNumber() == 1)
            Utility.showORHideDialog(true, "");
        // Only page 1 shows the progress dialog, so later pages load quietly while scrolling;
        // update() hides the dialog when a top-picks response arrives.
        APICallSingleton.getInstance(this);
        APICallSingleton.makeTopPicksList(context, topPicksRequest);
    }


    /**
     * General update method to handle the updates
     */
    @Override
    public void update(Observable sender, Object data) {

        // One handler for every registered observable: each block checks the sender type and casts
        // data to that sender's response type. Any exception that escapes a block is printed and
        // ends the whole update.
        try {
            // Top Picks Response
            if ((sender instanceof TopPicksObserver) && data != null) {
                // get Data
                TopPicksListResponse productgetlistresponse = (TopPicksListResponse) data;
                // Responses for another category are dropped without hiding the dialog or changing
                // the list. Example: request category 2 and response category 3 return here; the
                // check is skipped when either id is null.
                if ((topPicksRequest.getCategoryId() != null && productgetlistresponse.getProductSearchModel() != null) && !topPicksRequest.getCategoryId().equalsIgnoreCase(productgetlistresponse.getProductSearchModel().getCategoryId()))
                    return;
                // Clear Data
                if (topPicksRequest.getPageNumber() == 1) {
                    // A page-1 response starts a fresh list, so setProductsList builds a new
                    // adapter instead of appending.
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    productGetListResponse = null;
                }
                // Dismiss Progree
                Utility.showORHideDialog(false, "");
                // Extra values 1, 2 and 3 replace the product list with the top beer, liquor or
                // wine list of the response; any other value keeps its plain product list.
                if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("1")) {
                    productgetlistresponse.setListProduct(productgetlistresponse.getTopBeerListProduct());
                } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("2")) {
                    productgetlistresponse.setListProduct(productgetlistresponse.getTopLiquorListProduct());
                } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("3")) {
                    productgetlistresponse.setListProduct(productgetlistresponse.getTopWineListProduct());
                }
                //Set Product List for View
                if ((productgetlistresponse.getListProduct() != null && !productgetlistresponse.getListProduct().isEmpty())) {
                    // A non-empty page hides the no-results view and is sorted by ascending sort
                    // number before it is logged and shown, so the impression order matches the
                    // grid order for that page.
                    addProducts = true;
                    layoutNoResults.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    Collections.sort(productgetlistresponse.getListProduct(), new Comparator<Product>() {
                        @Override
                        public int compare(Product o1, Product o2) {
                            return o1.getSortNumber() - o2.getSortNumber();
                        }
                    });

                    // logging event
                    List<Item> itemList = new ArrayList<>();
                    // One impression Item is built per product of this page, copying identifiers,
                    // price, inventory, deal and review data from the product.
                    for (int i = 0; i < productgetlistresponse.getListProduct().size(); i++) {
                        Product product = productgetlistresponse.getListProduct().get(i);
                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", product.getSKU());
                        bundle.putString("item_name", product.getProductName());
                        bundle.putString("item_category", product.getCategory());
                        bundle.putString("item_variant", "");
                        bundle.putString("item_brand", product.getBrand());
                        bundle.putDouble("price", product.getPrice());
                        // The copied bundle adds a 1-based index, so the first product of the page
                        // gets index 1.
                        Bundle viewBundle = new Bundle(bundle);
                        viewBundle.putLong("index", (i + 1));
                        Item item = new Item();
                        item.setItemID(product.getPid());
                        item.setItemProductId(product.getProductId());
                        item.setItemSKU(product.getSKU());
                        item.setItemName(product.getProductName());
                        item.setItemCategory(product.getCategory());
                        item.setItemPrice(product.getPrice());
                        item.setItemBrand(product.getBrand());
                        item.setInventory(product.getInventory());
                        item.setPageNumber(pageNumber);
                        item.setItemManufacturer(product.getManufacturer());
                        item.setItemPopulaity(product.getPopularity());
                        item.setItemUpc(product.getUpc());
                        item.setItemSize(product.getSize());
                        item.setItemOfferPrice(product.getOfferPrice());
                        item.setItemIsTopPick(product.isTopPicks());
                        // A deal id of 0 marks the product as not in a deal; any other id marks it
                        // as in one.
                        if (product.getDealId() == 0)
                            item.setItemInDeal(false);
                        else
                            item.setItemInDeal(true);
                        item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                        item.setItemDealInventory(product.getDealInventory());
                        item.setItemReviewAverage(product.getRating());
                        item.setItemReviewsCount(product.getReviewCount());
                        itemList.add(item);
                    }
                    logProductImpressionEvent(itemList);
                } else {
                    // An empty page shows the no-results view only on page 1 or when no page has
                    // had products yet, so an empty later page leaves the filled grid in place.
                    if (!addProducts || topPicksRequest.getPageNumber() == 1) {
                        layoutNoResults.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }
                }
                // Show Product List
                setProductsList(productgetlistresponse);
            }
            // Update Favorite Data
            if ((sender instanceof FavoriteProductUpdateObserver)) {
                // Product favorite status
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) data;
                // Finds the first product whose pid matches the updated one, stores its new
                // favorite status and refreshes the grid; no match changes nothing.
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
            // Predictive search results fill the search box drop-down: document hits use
            // ProductSearchAdapter, and without hits the fuzzy suggestions use
            // ProductSearchSugessionAdapter.
            if (sender instanceof ProductPredictiveSearchObserver && data != null) {
                try {
                    ProductSearchResponse resultResponse = (ProductSearchResponse) data;
                    Content content = new Content();
                    List<Item> itemList = new ArrayList<>();
                    // When hits exist, each hit's store products are narrowed to the one whose
                    // store id equals the saved store id; a hit with no such entry keeps its full
                    // list.
                    if (resultResponse.getHits() != null && resultResponse.getHits().getHits() != null && resultResponse.getHits().getHits().size() > 0) {
                        // For each hit, the product list is narrowed to the entry whose store id
                        // matches the saved store, which get(0) below then reads.
                        for (int o = 0; o < resultResponse.getHits().getHits().size(); o++) {
                            if (resultResponse.getHits().getHits().get(o).getFields().getSproduct() != null && resultResponse.getHits().getHits().get(o).getFields().getSproduct().size() > 0) {

                                for (int j = 0; j < resultResponse.getHits().getHits().get(o).getFields().getSproduct().size(); j++) {
                                    if (resultResponse.getHits().getHits().get(o).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                        Sproduct sproduct = resultResponse.getHits().getHits().get(o).getFields().getSproduct().get(j);
                                        List<Sproduct> sproductList = new ArrayList<>();
                                        sproductList.add(sproduct);
                                        resultResponse.getHits().getHits().get(o).getFields().setSproduct(sproductList);
                                        break;
                                    }
                                }
                            }
                        }
                        // After the narrowing, get(0) reads the product for the saved store where
                        // one matched, or otherwise the first store product of the hit.
                        for (int i = 0; i < resultResponse.getHits().getHits().size(); i++) {
                            Item item = new Item();
                            // An empty store product name falls back to the name from the hit
                            // source.
                            if (TextUtils.isEmpty(resultResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname()))
                                item.setItemName(resultResponse.getHits().getHits().get(i).getSource().getPname());
                            else
                                item.setItemName(resultResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname());
                            // The size follows the same name check: an empty store name takes the
                            // size from the source, otherwise from the store product.
                            if (TextUtils.isEmpty(resultResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname()))
                                item.setItemSize(resultResponse.getHits().getHits().get(i).getSource().getPsize());
                            else
                                item.setItemSize(resultResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpsize());
                            item.setItemProductId(resultResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getProductid());
                            item.setItemID(resultResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpid());
                            item.setItemPrice(resultResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpprice());
                            item.setItemCategory(resultResponse.getHits().getHits().get(i).getSource().getPtype());
                            item.setItemUpc(resultResponse.getHits().getHits().get(i).getSource().getPupc());
                            item.setItemVarietal(resultResponse.getHits().getHits().get(i).getSource().getPvarietal());
                            itemList.add(item);
                        }
                        content.setItems(itemList);
                        // A new adapter is built from the hits on every response, so the drop-down
                        // shows only the latest results.
                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(TopPicksActivity.this, resultResponse.getHits().getHits());
                        editSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    } else {
                        // With no hits, the options of the first fuzzy suggestion group are
                        // narrowed to the saved store in the same way, and a matched store product
                        // is also flagged as store price matched.
                        if (resultResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && resultResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int s = 0; s < resultResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); s++) {
                                if (resultResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(s).getFields().getSproduct() != null) {
                                    for (int k = 0; k < resultResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(s).getFields().getSproduct().size(); k++) {
                                        if (resultResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(s).getFields().getSproduct().get(k).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct sproduct = resultResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(s).getFields().getSproduct().get(k);
                                            sproduct.setStorePriceMatched(true);
                                            List<Sproduct> sproductList = new ArrayList<>();
                                            sproductList.add(sproduct);
                                            resultResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(s).getFields().setSproduct(sproductList);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The suggestion adapter is set even when the options list is null or
                        // empty; the inner catch above discards any exception from this branch, so
                        // a bad response leaves the drop-down as it was.
                        ProductSearchSugessionAdapter productSearchSugessionAdapter = new ProductSearchSugessionAdapter(TopPicksActivity.this, resultResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        editSearch.setAdapter(productSearchSugessionAdapter);
                        productSearchSugessionAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
            // Cart add and remove responses update the badge and the matching product only when
            // the saved home response has customer info.
            if ((sender instanceof CartAddObserver) || sender instanceof CartRemoveObserver) {
                CartResponse cartAddResponse = (CartResponse) data;
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + cartAddResponse.getCartItemCount());
                    // A count of 0 hides the badge; a non-zero count shows it unless the app is
                    // in-store only.
                    if (cartAddResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        if (AppConstants.InStoreOnly) {
                            tvCartCount.setVisibility(View.GONE);
                        } else
                            tvCartCount.setVisibility(View.VISIBLE);
                    }
                    // The first product with the same pid is marked in cart with 1 after an add or
                    // 0 after a remove, then the grid is refreshed.
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (cartAddResponse.getpID().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            if (sender instanceof CartAddObserver)
                                productGetListResponse.getListProduct().get(i).setInCart(1);
                            else if (sender instanceof CartRemoveObserver)
                                productGetListResponse.getListProduct().get(i).setInCart(0);
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    // The new count is saved to the stored home response, which onResume reads to
                    // restore the badge.
                    RealmUitlity.updateCartCountValueInHome(cartAddResponse.getCartItemCount());
                }
            }

            // Copies the new review count and average rating onto the first product whose pid
            // equals the rated id, compared as an int.
            if (sender instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) data;
                if (productGetListResponse.getListProduct() != null) {
                    for (int j = 0; j < productGetListResponse.getListProduct().size(); j++) {
                        if (productRatingResponse.getpId() == productGetListResponse.getListProduct().get(j).getPid().intValue()) {
                            productGetListResponse.getListProduct().get(j).setReviewCount(productRatingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(j).setRating(productRatingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Only printed; the screen stays as it was before the failing block.
            e.printStackTrace();
        }
    }


    /**
     * Refreshes the grid on return from other screens so cart, favorite and rating changes made
     * there show up, then rebuilds the cart badge from the saved home response.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (searchAdapter != null)
            searchAdapter.notifyDataSetChanged();
        // Without customer info the badge keeps whatever state it had; with it, a count of 0 hides
        // the badge.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();

            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText("" + customerInfo.getCartItemCount());
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else
                    tvCartCount.setVisibility(View.VISIBLE);
            } else
                tvCartCount.setVisibility(View.GONE);
        }


    }

    /**
     * Detaches the adapter and unregisters from the shared observables so they stop delivering
     * updates to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchRecyclerView.setAdapter(null);
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * Back closes the screen, the cart icon and badge both open the shopping cart, and tapping the
     * filter coach mark only hides it.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.img_cart:
                bundle = new Bundle();
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, bundle);
                break;
            case R.id.tv_cart_count:
                bundle = new Bundle();
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, bundle);
                break;
            case R.id.rl_filter_coach:
                rl_filter_coach.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Observers are removed here, on back navigation, and again in onDestroy.
     */
    private void closeActivity() {
        // Clears the search text that submitting a query stored in AppConstants.SCAN_RESULTS.
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        // When opened from the splash screen, leaving goes to HomeActivity instead of finishing
        // into an empty back stack.
        if (getIntent().getExtras().getBoolean("from_splash")) {
            Utility.gotoActivity(this, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    /**
     * The system back button takes the same path as the toolbar back icon.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }
}
