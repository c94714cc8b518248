/*
 * Shows a paged two-column grid of top-pick products for one category, picked by the
 * "TopStorePicks" intent extra, with a search box that hands typed queries to
 * SearchResultActivity. Requests go out through APICallSingleton, and answers come back later
 * through shared Observable singletons that call update(), which branches on which observable
 * fired. The activity must register with those observables before the first request and unregister
 * when it closes. topPicksRequest carries the category and the current page number. Scrolling near
 * the end asks for the next page, each response is appended to the list inside
 * productGetListResponse, and cart, favorite and rating events change matching products in that
 * list in place.
 */
package com.galnevel.frontier.Search;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Home.HomeActivity;
import com.galnevel.frontier.Observers.CartAddObserver;
import com.galnevel.frontier.Observers.CartRemoveObserver;
import com.galnevel.frontier.Observers.DownloadImageObserver;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.FavoriteProductUpdateObserver;
import com.galnevel.frontier.Observers.LoginObserver;
import com.galnevel.frontier.Observers.ProductPredictiveSearchObserver;
import com.galnevel.frontier.Observers.RatingGivenObserver;
import com.galnevel.frontier.Observers.ShoppingCartObserver;
import com.galnevel.frontier.Observers.TopPicksObserver;
import com.galnevel.frontier.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.frontier.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.frontier.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.galnevel.frontier.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.CustomerInfo;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the Observer for ten shared observables and as the click listener for the back button,
 * the cart icon, the cart badge and the filter coach overlay.
 */
public class TopPicksActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.img_filter)
    ImageView imgFilter;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    @BindView(R.id.img_search)
    ImageView imgCamera;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;

    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;
    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    public static int maximumPrice = 10;
    public static int minimumPrice = 0;

    /**
     * Holds the paging state: the category id, the page size and the page number, which the scroll
     * listener increments and update() checks to tell a first page from a later one.
     */
    TopPicksRequest topPicksRequest;
    /**
     * Accumulated result for the current category. It is null until the first page arrives and is
     * reset to null when a page-1 response comes in. Its product list is the same list object the
     * adapter displays.
     */
    TopPicksListResponse productGetListResponse;
    SearchResultAdapter searchAdapter;
    String getSearchQuery;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    int pageNumber = 1, pageSize = 20;

    LinearLayoutManager layoutManager;
    /**
     * Becomes true once any page has delivered products and is never reset here. An empty later
     * page therefore keeps the grid on screen instead of showing the no-results view.
     */
    boolean addProducts = false;
    boolean isLoading = false;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;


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
        // The grid stays hidden until update() receives the first top-picks response and makes it
        // visible.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        search_layout.setVisibility(View.GONE);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        // The toolbar title is also sent with impression events as the controller name and passed
        // to the adapter, so it must be set before any response arrives.
        tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));

        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Returning true consumes the action, so the keyboard's default behaviour does not run
            // for search, done or enter, even when the query is too short.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME search or done actions are handled with or without a key event; the enter
                // key is handled only when a key event is delivered.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    // Queries need at least three characters. For example, "ab" keeps focus on the
                    // field and shows the error, while "abc" opens SearchResultActivity.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {
                        getSearchQuery = editSearch.getText().toString();
                        Bundle bundle = new Bundle();
                        bundle.putString("SelectedCategory", "");
                        Utility.fbEventProductSearch(TopPicksActivity.this, getSearchQuery);
                        // The current request goes along as JSON under "FilterModel", while the
                        // query itself travels through the static AppConstants.SCAN_RESULTS, which
                        // closeActivity clears again.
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

            // Each edit that leaves text in the box fires a predictive search unless
            // HAS_SEARCH_RESULT is set. The answer arrives asynchronously in the
            // ProductPredictiveSearchObserver branch of update(), which installs the dropdown
            // adapter.
            @Override
            public void afterTextChanged(Editable s) {

                if (editSearch.getText().toString().length() > 0) {
                    if (!AppConstants.HAS_SEARCH_RESULT) {
                        APICallSingleton.getInstance(TopPicksActivity.this.getApplicationContext())
                                .makeProductSearch(TopPicksActivity.this.getApplicationContext(), editSearch.getText().toString());
                    }
                }


            }
        });
        // The page number is set to 1 again below together with the category, so the first request
        // always asks for page 1.
        topPicksRequest = new TopPicksRequest();
        topPicksRequest.setPageNumber(pageNumber);
        topPicksRequest.setCategoryId("");
        // Registration happens before makeSearchCall so that the TopPicksObserver notification for
        // the first page cannot be missed.
        addObservers();
        topPicksRequest.setIsStock(false);
        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        // The same "TopStorePicks" extra later decides which product list update() copies into
        // listProduct. A response whose category differs from this id is ignored.
        topPicksRequest.setCategoryId(getIntent().getStringExtra("TopStorePicks"));
        topPicksRequest.setPageNumber(1);
        topPicksRequest.setPageSize(pageSize);
        makeSearchCall(this, topPicksRequest);
        // Clearing the flag here lets later typing in the search box trigger predictive searches
        // again.
        if (AppConstants.HAS_SEARCH_RESULT) {
            AppConstants.HAS_SEARCH_RESULT = false;
        }


    }

    /**
     * Every notification from these ten observables lands in update(). deleteObservers removes the
     * same ten, so the two lists must change together.
     */
    private void addObservers() {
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


    private void deleteObservers() {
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
     * Sends one tracking event per loaded page, carrying all its products as items, with page name
     * "ViewAll" and the toolbar title as the controller name.
     */
    private void logProductImpressionEvent(List<Item> items) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(TopPicksActivity.this);
        singleItemTrackRequest.setPageName("ViewAll");
        singleItemTrackRequest.setControllerName("" + tvToolbarTitle.getText().toString());
        singleItemTrackRequest.setControlType("TextView");
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * On the first page this builds the adapter, the grid and the pagination listener. On later
     * pages it only appends products to the existing list and refreshes the adapter.
     */
    private void setProductsList(TopPicksListResponse productListResponse) {
        isLoading = false;
        // Copying the newest page's search model into the stored response is what moves its page
        // number forward, which the scroll listener compares against the request's page.
        if (productGetListResponse != null)
            productGetListResponse.setProductSearchModel(productListResponse.getProductSearchModel());
        if (productGetListResponse == null) {
            productGetListResponse = productListResponse;
            // The adapter is given the response's own product list. Because later pages addAll
            // into this same list, calling notifyDataSetChanged is enough to show them.
            searchAdapter = new SearchResultAdapter(this, productListResponse.getListProduct(), false, false, false, "", pageNumber, true, tvToolbarTitle.getText().toString());
            // Two-column grid, so each row holds two products.
            layoutManager = new GridLayoutManager(this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            searchAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(searchAdapter);
            // The listener captures productListResponse, which is the same object as
            // productGetListResponse here. Its list and search model therefore reflect every page
            // appended later, not only the first one.
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Pagination only runs when the category has at least pageSize (20) products
                    // in total. A smaller total never triggers another request.
                    if (productListResponse.getTotalCount() >= pageSize) {
                        // The request's page equals the last received page only when no request is
                        // in flight. This stops a fast scroll from sending the same next-page
                        // request several times.
                        if (topPicksRequest.getPageNumber() == productListResponse.getProductSearchModel().getPageNumber()) {
                            int totalItemCount = layoutManager.getItemCount();
                            // Request the next page as the list nears its end
                            if (layoutManager.findLastVisibleItemPosition() + 4 >= totalItemCount - 11
                                    && productListResponse.getListProduct().size() < productListResponse.getTotalCount()) {
                                topPicksRequest.setPageNumber(topPicksRequest.getPageNumber() + 1);
                                makeSearchCall(TopPicksActivity.this, topPicksRequest);
                            }
                        }
                    }

                }
            });
            searchAdapter.notifyDataSetChanged();

        } else {
            // The total is refreshed on every later page so that the scroll listener's "list
            // smaller than total" check uses the latest count.
            productGetListResponse.setTotalCount(productListResponse.getTotalCount());

            // An empty or null later page leaves the list untouched and skips the adapter refresh.
            if (productListResponse.getListProduct() != null && productListResponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(productListResponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * The blocking dialog appears only for page 1. Later pages load silently, and update() hides
     * the dialog when a top-picks response arrives.
     */
    public void makeSearchCall(Context context, TopPicksRequest topPicksRequest) {
        if (topPicksRequest.getPageNumber() == 1)
            Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(TopPicksActivity.this);
        APICallSingleton.makeTopPicksList(context, topPicksRequest);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any exception thrown in one branch below is printed, and the rest of this notification
        // is skipped. For example, a cart or favorite event that arrives before the first page has
        // loaded fails on the null productGetListResponse and is dropped.
        try {
            if (o instanceof TopPicksObserver) {
                if (arg != null) {
                    TopPicksListResponse getListResponse = (TopPicksListResponse) arg;
                    // The top-picks observable is shared, so responses for other categories can
                    // arrive here. They are dropped when both category ids are present and differ,
                    // ignoring case.
                    if (topPicksRequest.getCategoryId() != null && getListResponse.getProductSearchModel() != null && !topPicksRequest.getCategoryId().equalsIgnoreCase(getListResponse.getProductSearchModel().getCategoryId())) {
                        return;
                    }
                    // A page-1 response clears the stored result, so setProductsList treats it as
                    // a first load and builds a new adapter and scroll listener.
                    if (topPicksRequest.getPageNumber() == 1) {
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        productGetListResponse = null;
                    }
                    Utility.showORHideDialog(false, "");
                    // The server returns separate beer, liquor and wine lists. Extras "1", "2" and
                    // "3" copy the matching one into listProduct. Any other value keeps
                    // listProduct as the server sent it, and a missing extra throws and is caught
                    // below.
                    if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("1")) {
                        getListResponse.setListProduct(getListResponse.getTopBeerListProduct());
                    } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("2")) {
                        getListResponse.setListProduct(getListResponse.getTopLiquorListProduct());
                    } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("3")) {
                        getListResponse.setListProduct(getListResponse.getTopWineListProduct());
                    }


                    if (getListResponse.getListProduct() == null || getListResponse.getListProduct().isEmpty()) {
                        // The no-results view is shown only when nothing has been displayed yet or
                        // when this is page 1. An empty later page leaves the existing grid as it
                        // is.
                        if (addProducts == false || topPicksRequest.getPageNumber() == 1) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                            searchRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        addProducts = true;
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        // Sorts ascending by sort number. For example, numbers 3 and 7 give 3 - 7
                        // = -4, so the product with 3 comes first. The sort happens before items
                        // and the grid are built, so both use this order.
                        Collections.sort(getListResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product product1, Product product2) {
                                return product1.getSortNumber() - product2.getSortNumber();
                            }
                        });
                        List<Item> items = new ArrayList<>();
                        // Builds one tracking item per product, in sorted order, and sends them
                        // together in a single impression event for the page.
                        for (int iCount = 0; iCount < getListResponse.getListProduct().size(); iCount++) {
                            Product product = getListResponse.getListProduct().get(iCount);
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", product.getSKU());
                            bundle.putString("item_name", product.getProductName());
                            bundle.putString("item_category", product.getCategory());
                            bundle.putString("item_variant", "");
                            bundle.putString("item_brand", product.getBrand());
                            bundle.putDouble("price", product.getPrice());
                            bundle = new Bundle(bundle);
                            bundle.putLong("index", iCount + 1);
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
                            // A deal id of 0 marks the product as not in a deal. Any other value
                            // marks it as in a deal.
                            if (product.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());
                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());
                            items.add(item);
                        }
                        logProductImpressionEvent(items);
                    }
                    setProductsList(getListResponse);
                }
            }
            // Finds the product whose pid equals the response's pId, copies the new favorite
            // status and stops at the first match. A null pId or an absent list leaves everything
            // unchanged.
            if (o instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse response = (FavoriteProductUpdateResponse) arg;
                if (response.getpId() != null && productGetListResponse.getListProduct() != null) {
                    for (int iCount = 0; iCount < productGetListResponse.getListProduct().size(); iCount++) {
                        if (response.getpId().equals(productGetListResponse.getListProduct().get(iCount).getPid())) {
                            productGetListResponse.getListProduct().get(iCount).setIsFavorite(response.getFavoriteStatus());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            if (o instanceof ProductPredictiveSearchObserver) {
                if (arg != null) {
                    // Any failure in parsing or building the dropdown is swallowed here, so a
                    // malformed predictive response just leaves the previous dropdown adapter in
                    // place.
                    try {
                        ProductSearchResponse searchResponse = (ProductSearchResponse) arg;
                        Content content = new Content();
                        List<Item> items = new ArrayList<>();
                        if (searchResponse.getHits() != null && searchResponse.getHits().getHits() != null && searchResponse.getHits().getHits().size() > 0) {
                            // Narrows each hit's store products to the single entry for the
                            // saved store id.
                            for (int iCount = 0; iCount < searchResponse.getHits().getHits().size(); iCount++) {
                                // When no store entry matches, the hit keeps its full list, and
                                // the loop below then reads that list's first entry instead.
                                if (searchResponse.getHits().getHits().get(iCount).getFields().getSproduct() != null && searchResponse.getHits().getHits().get(iCount).getFields().getSproduct().size() > 0) {
                                    for (int jCount = 0; jCount < searchResponse.getHits().getHits().get(iCount).getFields().getSproduct().size(); jCount++) {
                                        if (searchResponse.getHits().getHits().get(iCount).getFields().getSproduct().get(jCount).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct sproduct = searchResponse.getHits().getHits().get(iCount).getFields().getSproduct().get(jCount);
                                            List<Sproduct> list = new ArrayList<>();
                                            list.add(sproduct);
                                            searchResponse.getHits().getHits().get(iCount).getFields().setSproduct(list);

                                            break;
                                        }
                                    }
                                }
                            }
                            for (int iCount = 0; iCount < searchResponse.getHits().getHits().size(); iCount++) {
                                Item item = new Item();
                                // An empty store-specific name makes both the name and the size
                                // come from the product source. Otherwise both come from the store
                                // entry, so the size choice is keyed on the name, not on the size.
                                if (TextUtils.isEmpty(searchResponse.getHits().getHits().get(iCount).getFields().getSproduct().get(0).getSpname()))
                                    item.setItemName(searchResponse.getHits().getHits().get(iCount).getSource().getPname());
                                else
                                    item.setItemName(searchResponse.getHits().getHits().get(iCount).getFields().getSproduct().get(0).getSpname());
                                if (TextUtils.isEmpty(searchResponse.getHits().getHits().get(iCount).getFields().getSproduct().get(0).getSpname()))
                                    item.setItemSize(searchResponse.getHits().getHits().get(iCount).getSource().getPsize());
                                else
                                    item.setItemSize(searchResponse.getHits().getHits().get(iCount).getFields().getSproduct().get(0).getSpsize());
                                item.setItemProductId(searchResponse.getHits().getHits().get(iCount).getFields().getSproduct().get(0).getProductid());
                                item.setItemID(searchResponse.getHits().getHits().get(iCount).getFields().getSproduct().get(0).getSpid());
                                item.setItemPrice(searchResponse.getHits().getHits().get(iCount).getFields().getSproduct().get(0).getSpprice());
                                item.setItemCategory(searchResponse.getHits().getHits().get(iCount).getSource().getPtype());
                                item.setItemUpc(searchResponse.getHits().getHits().get(iCount).getSource().getPupc());
                                item.setItemVarietal(searchResponse.getHits().getHits().get(iCount).getSource().getPvarietal());
                                items.add(item);
                            }
                            content.setItems(items);
                            // This local adapter shadows the searchAdapter field, so the results
                            // grid is not affected by the dropdown.
                            ProductSearchAdapter searchAdapter = new ProductSearchAdapter(TopPicksActivity.this, searchResponse.getHits().getHits());
                            editSearch.setAdapter(searchAdapter);
                            searchAdapter.notifyDataSetChanged();
                        } else {
                            // With no direct hits, the dropdown falls back to the first fuzzy
                            // suggestion group. In each option the entry for the saved store is
                            // flagged as price-matched and becomes the only entry.
                            if (searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                                for (int iCount = 0; iCount < searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); iCount++) {
                                    if (searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(iCount).getFields().getSproduct() != null) {
                                        for (int jCount = 0; jCount < searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(iCount).getFields().getSproduct().size(); jCount++) {
                                            if (searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(iCount).getFields().getSproduct().get(jCount).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                                Sproduct sproduct = searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(iCount).getFields().getSproduct().get(jCount);
                                                sproduct.setStorePriceMatched(true);
                                                List<Sproduct> list = new ArrayList<>();
                                                list.add(sproduct);
                                                searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(iCount).getFields().setSproduct(list);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            ProductSearchSugessionAdapter searchAdapter = new ProductSearchSugessionAdapter(TopPicksActivity.this, searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                            editSearch.setAdapter(searchAdapter);
                            searchAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            // Both cart events share this branch. The badge shows the returned count, but it is
            // hidden when the count is 0 or the app is in-store only. This only runs when the
            // saved home response has customer info.
            if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) arg;
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    if (cartResponse.getCartItemCount() == 0)
                        tvCartCount.setVisibility(View.GONE);
                    else if (AppConstants.InStoreOnly)
                        tvCartCount.setVisibility(View.GONE);
                    else
                        tvCartCount.setVisibility(View.VISIBLE);

                    // Only the first product whose pid equals the response's pID is updated: an
                    // add sets its inCart flag to 1 and a remove sets it to 0.
                    for (int iCount = 0; iCount < productGetListResponse.getListProduct().size(); iCount++) {
                        if (cartResponse.getpID().equals(productGetListResponse.getListProduct().get(iCount).getPid())) {
                            if (o instanceof CartAddObserver) {
                                productGetListResponse.getListProduct().get(iCount).setInCart(1);
                            } else if (o instanceof CartRemoveObserver) {
                                productGetListResponse.getListProduct().get(iCount).setInCart(0);
                            }
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    // The count is saved into the stored home response, which onResume reads back
                    // to draw the badge.
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }
            }

            // Copies the new review count and average onto the first product with the same pid,
            // then returns. Because it returns, any handling after this branch would be skipped.
            if (o instanceof RatingGivenObserver) {
                ProductRatingResponse response = (ProductRatingResponse) arg;
                if (productGetListResponse.getListProduct() != null) {
                    for (int iCount = 0; iCount < productGetListResponse.getListProduct().size(); iCount++) {
                        if (response.getpId() == productGetListResponse.getListProduct().get(iCount).getPid()) {
                            productGetListResponse.getListProduct().get(iCount).setReviewCount(response.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(iCount).setRating(response.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is refreshed because other screens may have changed the shared product
        // objects while this one was paused.
        if (searchAdapter != null)
            searchAdapter.notifyDataSetChanged();
        // The badge is rebuilt from the saved home response, which the cart branch of update()
        // keeps current: hidden at 0 or when in-store only, otherwise showing the count.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if (customerInfo.getCartItemCount() == 0)
                tvCartCount.setVisibility(View.GONE);
            else {
                tvCartCount.setText("" + customerInfo.getCartItemCount());
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared singleton observables from keeping this activity and
        // calling update() after it is destroyed. Detaching the adapter releases the grid's views.
        deleteObservers();
        searchRecyclerView.setAdapter(null);
        Utility.destroyPlugins();
    }

    @Override
    public void onClick(View view) {
        // The cart icon and the cart badge both open the cart. Tapping the coach overlay just
        // hides it.
        switch (view.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(TopPicksActivity.this, ShoppingCartActivity.class, false, new Bundle());

                break;
            case R.id.rl_filter_coach:
                rl_filter_coach.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clears the search handoff value, unregisters observers and then leaves. When opened from the
     * splash screen with "from_splash", it goes to HomeActivity instead of only finishing.
     */
    private void closeActivity() {
        AppConstants.SCAN_RESULTS = null;
        // Observers are removed here, on back or the nav button, and again in onDestroy.
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(TopPicksActivity.this, HomeActivity.class, true, new Bundle());
        } else
            finish();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }
}
