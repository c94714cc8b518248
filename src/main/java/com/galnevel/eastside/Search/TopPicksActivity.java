/*
 * Shows a two-column grid of top-pick products for the category id passed in the "TopStorePicks"
 * extra, loaded page by page through APICallSingleton. Requests go out through makeSearchCall, and
 * replies come back on shared observables that all land in update, which filters and sorts each
 * top-picks page, logs an impression event and hands it to setProductsList. setProductsList keeps
 * one accumulated response that backs the adapter, and its scroll listener asks for the next page
 * only after the reply to the last request has been merged. Favorite, cart and rating
 * notifications patch matching products in that accumulated list. Text typed in the search box
 * fills its dropdown from predictive search replies, and a submitted query of at least three
 * characters opens SearchResultActivity.
 */
package com.galnevel.eastside.Search;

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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Home.HomeActivity;
import com.galnevel.eastside.Observers.CartAddObserver;
import com.galnevel.eastside.Observers.CartRemoveObserver;
import com.galnevel.eastside.Observers.DownloadImageObserver;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.FavoriteProductUpdateObserver;
import com.galnevel.eastside.Observers.LoginObserver;
import com.galnevel.eastside.Observers.ProductPredictiveSearchObserver;
import com.galnevel.eastside.Observers.RatingGivenObserver;
import com.galnevel.eastside.Observers.ShoppingCartObserver;
import com.galnevel.eastside.Observers.TopPicksObserver;
import com.galnevel.eastside.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.eastside.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.eastside.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.galnevel.eastside.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.CustomerInfo;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Registered on ten shared observables, so every notification from any of them reaches update on
 * this instance until deleteObservers runs; notifications from ShoppingCartObserver,
 * LoginObserver, DownloadImageObserver and ErrorObserver match no branch in update and change
 * nothing.
 */
public class TopPicksActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    public static int maximumPrice = 10;

    public static int minimumPrice;

    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;

    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;

    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.img_cart)
    ImageView btnCart;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    LinearLayoutManager layoutManager;

    SearchResultAdapter searchAdapter;

    TopPicksRequest topPicksRequest;

    /**
     * Starts at 1 and is the value given to the adapter and to each impression item; the page
     * actually requested next is kept on topPicksRequest, which the scroll listener increments.
     */
    int pageNumber = 1;

    /**
     * Sent as the request page size and reused by the scroll listener, which only considers paging
     * when the total count is at least this value (20).
     */
    int pageSize = 20;

    /**
     * Accumulated result: the first page's response object, to whose product list later pages are
     * appended. Null means the next top-picks reply starts a new list and a new adapter. The
     * favorite, cart and rating branches of update search its list by pid.
     */
    TopPicksListResponse productGetListResponse;

    /**
     * Becomes true once any page has produced products; after that an empty later page leaves the
     * loaded grid on screen instead of switching to the no-results view.
     */
    boolean addProducts = false;

    @BindView(R.id.img_filter)
    ImageView imgFilter;

    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;

    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;

    @BindView(R.id.search_layout)
    LinearLayout search_layout;

    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;

    @BindView(R.id.img_search)
    ImageView imgCamera;

    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;

    /**
     * Last query submitted from the search box; it only gets a value when the text is at least 3
     * characters long.
     */
    String getSearchQuery;

    boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);
        // ButterKnife.bind must follow setContentView, because it looks up the @BindView ids in
        // the inflated layout; moving it earlier leaves every bound view null.
        ButterKnife.bind(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(this);
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        rl_filter_coach.setOnClickListener(this);
        /* For Product Search Filter */
        imgFilter.setVisibility(View.GONE);

        /* Hide cart button in instore only mode */
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);

            tvCartCount.setVisibility(View.GONE);
        }
        // The grid stays hidden until the first top-picks reply; update makes it visible whenever
        // the request is on page 1.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);

        search_layout.setVisibility(View.GONE);
        if (!AppConstants.InStoreOnly)
            btnCart.setVisibility(View.VISIBLE);

        btnCart.setOnClickListener(this);

        // The same title is later passed to the adapter and used as the controller name of
        // impression events, so it must be set before any reply is handled.
        tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));


        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Handles the keyboard's search action; returning true consumes the action whether or not
        // a search was started.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // The search and done actions are handled with or without a key event; the enter
                // key is handled only when a key event is delivered.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || keyEvent != null && keyEvent.getAction() == keyEvent.ACTION_DOWN && keyEvent.getKeyCode() == keyEvent.KEYCODE_ENTER) {
                    // Fewer than 3 characters keeps focus in the box and shows an error instead of
                    // searching; for example "ab" shows the error while "abc" opens the results
                    // screen.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {


                        getSearchQuery = editSearch.getText().toString();
                        Bundle bn = new Bundle();
                        // The next screen receives an empty category and, below, the current
                        // top-picks request serialized with Gson, so it carries this screen's
                        // category id, page size and whatever page number paging has reached.
                        bn.putString("SelectedCategory", "");
                        Utility.fbEventProductSearch(TopPicksActivity.this,getSearchQuery);
                        bn.putString("FilterModel", "" + new Gson().toJson(topPicksRequest));
                        // The query is also kept in the shared AppConstants.SCAN_RESULTS;
                        // closeActivity sets it back to null.
                        AppConstants.SCAN_RESULTS = getSearchQuery;

                        Utility.gotoActivity(TopPicksActivity.this, SearchResultActivity.class, true, bn);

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

            @Override
            public void afterTextChanged(Editable s) {
                // Every change that leaves non-empty text sends a predictive search unless
                // AppConstants.HAS_SEARCH_RESULT is set; the reply arrives through
                // ProductPredictiveSearchObserver and update turns it into the dropdown's adapter.
                if (editSearch.getText().toString().length() > 0 && !AppConstants.HAS_SEARCH_RESULT) {
                    APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());

                }
            }
        });






        /* Setup default filter data */
        topPicksRequest = new TopPicksRequest();

        // Page number and category id are set again below; these first values are overwritten
        // before the request is sent.
        topPicksRequest.setPageNumber(pageNumber);
        topPicksRequest.setCategoryId("");
        // Registration happens before makeSearchCall so the top-picks reply, which comes back
        // through TopPicksObserver rather than as a return value, reaches update.
        addObservers();
        topPicksRequest.setIsStock(false);

        // Makes the suggestion dropdown as wide as the screen in pixels.
        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        // This category id is what update compares each reply's category id against; the same
        // extra also chooses which product list is shown.
        topPicksRequest.setCategoryId(getIntent().getStringExtra("TopStorePicks"));
        topPicksRequest.setPageNumber(1);
        topPicksRequest.setPageSize(pageSize);
        // Requests page 1; later pages are requested only from the scroll listener set up in
        // setProductsList.
        makeSearchCall(this, topPicksRequest);


        // The flag only suppresses predictive searches in afterTextChanged, so clearing it here
        // lets typing on this screen trigger them again.
        if (AppConstants.HAS_SEARCH_RESULT) {
            AppConstants.HAS_SEARCH_RESULT = false;
        }


    }

    /**
     * Adds this instance once to each shared observable; it must run before any request whose
     * reply this screen needs.
     */
    private void addObservers() {
        /**
         * Add all observers
         */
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
     * Removes this instance from the same ten observables that addObservers registered it with;
     * each removal is independent, so their order does not matter.
     */
    private void deleteObservers() {
        /**
         * Delete all observers
         */
        ShoppingCartObserver.getSharedInstance().deleteObserver(this);
        TopPicksObserver.getSharedInstance().deleteObserver(this);
        DownloadImageObserver.getSharedInstance().deleteObserver(this);
        // Only this activity is removed from LoginObserver; other screens stay registered.
        LoginObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        // This activity is also removed from ErrorObserver here.
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Log Product impression event
     */
    private void logProductImpressionEvent(List<Item> itemList ) {
        // Starts from Utility.preSingleItemRequest and marks the event as a ProductImpression load
        // on the ViewAll page, with the toolbar title as the controller name, then sends all items
        // of one page in a single Content.
        final SingleItemTrackRequest request = Utility.preSingleItemRequest(TopPicksActivity.this);
        request.setPageName("ViewAll");
        request.setControllerName("" + tvToolbarTitle.getText().toString());
        request.setControlType("TextView");
        request.setEventType("LOAD");
        request.setEventName("ProductImpression");
        final Content content = new Content();
        content.setItems(itemList);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);

    }

    /**
     * Merges one reply into the accumulated response: the first reply becomes the accumulator and
     * the adapter's data, while later replies only refresh the total count and search model and
     * append their products.
     */
    private void setProductsList(final TopPicksListResponse productListResponse) {
        isLoading = false;

        if (productGetListResponse != null) {
            // Copying the newest search model keeps its page number current, and the scroll
            // listener compares that page number with the request's before asking for more.
            productGetListResponse.setProductSearchModel(productListResponse.getProductSearchModel());
        }
        if (productGetListResponse == null) {
            // This same object is captured by the scroll listener below, so the list, total count
            // and search model it reads there are the accumulated ones that later pages update in
            // the else branch.
            productGetListResponse = productListResponse;
            searchAdapter = new SearchResultAdapter(this, productListResponse.getListProduct(), false, false, false, "", pageNumber,true,tvToolbarTitle.getText().toString());
            // GridLayoutManager extends LinearLayoutManager, so the field's type still offers
            // findLastVisibleItemPosition to the scroll listener.
            layoutManager = new GridLayoutManager(this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            // RecyclerView.Adapter rejects setHasStableIds once it has registered observers, so
            // this call has to come before setAdapter.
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
                    // No paging when the total is below one page size; with 20 per page, a total
                    // of 15 never requests page 2.
                    if (productListResponse.getTotalCount() >= pageSize) {
                        // Equal page numbers mean the reply to the last request has been merged;
                        // while page 3 is requested and the merged model still says 2, further
                        // scrolling sends nothing.
                        if (topPicksRequest.getPageNumber() == productListResponse.getProductSearchModel().getPageNumber()) {
                            int totalItemCount = layoutManager.getItemCount();
                            int visibleItemCount = 2;

                            // The last visible position is padded by 4 (twice visibleItemCount),
                            // and the trigger point lies 11 positions before the end. With 20
                            // items loaded, last visible position 5 gives 9 >= 20 - 11 = 9, so the
                            // next page is requested, while position 4 gives 8 and waits.
                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition() + (visibleItemCount * 2);

                            // Load the next page when scrolling nears the end of the list
                            if ((lastVisibleItem) >= totalItemCount - (visibleItemCount + 9)) {
                                // Stops once every product is loaded; for example, 40 loaded out
                                // of a total of 40 sends nothing.
                                if (productListResponse.getListProduct().size() < productListResponse.getTotalCount()) {
                                    // Advancing the request's page number before the call also
                                    // blocks the page check above until the reply for the new page
                                    // is merged.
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
            // Later replies refresh the total count even when empty; only non-empty pages are
            // appended and redrawn.
            productGetListResponse.setTotalCount(productListResponse.getTotalCount());

            if (productListResponse.getListProduct() != null && productListResponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(productListResponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Shows the progress dialog only for page 1, so pages loaded while scrolling show no dialog;
     * update hides it when a reply for the right category arrives, and the reply itself comes back
     * through TopPicksObserver.
     */
    public void makeSearchCall(Context context, TopPicksRequest topPicksRequest) {
        if (topPicksRequest.getPageNumber() == 1)
            Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeTopPicksList(context, topPicksRequest);
    }

    /**
     * Single entry point for every registered observable: each branch tests the observable's type
     * and casts arg to that observable's response type. Any exception, such as a failed cast or a
     * null read, is caught at the end and printed, which ends handling of that notification.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            /*
             * this method handles responses sent to all observers
             */
            if (o instanceof TopPicksObserver && arg != null) {
                // A reply while the request is on page 1 drops the accumulated list, so
                // setProductsList builds a fresh adapter for it.
                if (topPicksRequest.getPageNumber() == 1) {
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    productGetListResponse = null;
                }
                TopPicksListResponse productsResponse = (TopPicksListResponse) arg;
                // Replies for a different category are dropped, with the ids compared
                // case-insensitively; a reply without a search model, or a request without a
                // category id, is accepted.
                if (topPicksRequest.getCategoryId() != null) {
                    if (productsResponse.getProductSearchModel() != null) {
                        if (!topPicksRequest.getCategoryId().equalsIgnoreCase(productsResponse.getProductSearchModel().getCategoryId())) {
                            return;
                        }
                    }
                }
                Utility.showORHideDialog(false, "");
                // The list to show is chosen by the same "TopStorePicks" extra: "1", "2" and "3"
                // select the beer, liquor and wine lists, and any other value keeps the list as
                // returned.
                if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("1")) {
                    productsResponse.setListProduct(productsResponse.getTopBeerListProduct());
                } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("2")) {
                    productsResponse.setListProduct(productsResponse.getTopLiquorListProduct());
                } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("3")) {
                    productsResponse.setListProduct(productsResponse.getTopWineListProduct());
                }

                if (productsResponse.getListProduct() == null || productsResponse.getListProduct().isEmpty()) {
                    // The no-results view replaces the grid only when nothing has been shown yet
                    // or this is page 1; for example, an empty page 3 after two filled pages keeps
                    // the grid.
                    if (!addProducts || topPicksRequest.getPageNumber() == 1) {
                        layoutNoResults.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    addProducts = true;
                    layoutNoResults.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    // Sorts the page ascending by sort number; subtracting gives the order, so
                    // sort numbers 7 and 3 give 4 and the product numbered 3 comes first.
                    Collections.sort(productsResponse.getListProduct(), new Comparator<Product>() {
                        @Override
                        public int compare(Product o1, Product o2) {
                            return (o1.getSortNumber() - o2.getSortNumber());
                        }
                    });

                    /* EVENT TRACKING CODE Start */
                    List<Item> itemList = new ArrayList<Item>();
                    // One tracking Item is built per product in sorted order, carrying its ids,
                    // pricing, stock, deal and review fields.
                    for (int localCounter = 0; localCounter < productsResponse.getListProduct().size(); localCounter++) {
                        final Product product = productsResponse.getListProduct().get(localCounter);
                        final Bundle item = new Bundle();

                        item.putString("item_id", product.getSKU());
                        item.putString("item_name", product.getProductName());
                        item.putString("item_category", product.getCategory());
                        item.putString("item_variant", "" );
                        item.putString("item_brand", product.getBrand());
                        item.putDouble("price", product.getPrice());

                        Bundle item1 = new Bundle(item);
                        item1.putLong("index", localCounter + 1);


                        final Item itemObject = new Item();
                        itemObject.setItemID(product.getPid());
                        itemObject.setItemProductId(product.getProductId());
                        itemObject.setItemSKU(product.getSKU());
                        itemObject.setItemName(product.getProductName());
                        itemObject.setItemCategory(product.getCategory());
                        itemObject.setItemPrice(product.getPrice());
                        itemObject.setItemBrand(product.getBrand());
                        itemObject.setInventory(product.getInventory());
                        itemObject.setPageNumber(pageNumber);

                        itemObject.setItemManufacturer(product.getManufacturer());
                        itemObject.setItemPopulaity(product.getPopularity());
                        itemObject.setItemUpc(product.getUpc());
                        itemObject.setItemSize(product.getSize());
                        itemObject.setItemOfferPrice(product.getOfferPrice());
                        itemObject.setItemIsTopPick(product.isTopPicks());

                        // A deal id of 0 means no deal; any other value marks the item as in a
                        // deal.
                        if (product.getDealId() == 0) {
                            itemObject.setItemInDeal(false);
                        } else {
                            itemObject.setItemInDeal(true);
                        }

                        itemObject.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                        itemObject.setItemDealInventory(product.getDealInventory());
                        itemObject.setItemReviewAverage(product.getRating());
                        itemObject.setItemReviewsCount(product.getReviewCount());

                        itemList.add(itemObject);

                    }
                    // The whole page is logged as one impression event before it is merged into
                    // the list.
                    logProductImpressionEvent(itemList);
                    /* EVENT TRACKING CODE End */


                }

                // Also called for empty pages; setProductsList then refreshes the total count but
                // appends nothing.
                setProductsList(productsResponse);
            }

            // Only the first product whose pid equals the reply's pid gets the new favorite status
            // and a redraw; a null pid leaves the list untouched.
            if (o instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse response = (FavoriteProductUpdateResponse) arg;
                if (response.getpId() != null) {
                    if (productGetListResponse.getListProduct() != null) {
                        for (int position = 0; position < productGetListResponse.getListProduct().size(); position++) {
                            if (response.getpId().equals(productGetListResponse.getListProduct().get(position).getPid())) {
                                productGetListResponse.getListProduct().get(position).setIsFavorite(response.getFavoriteStatus());
                                searchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }



            // Fills the search box's dropdown: replies with hits use ProductSearchAdapter, and
            // replies without hits use the first group of fuzzy suggestions with
            // ProductSearchSugessionAdapter.
            if (o instanceof ProductPredictiveSearchObserver && arg != null) {
                // Errors here are swallowed by the inner catch, for example a reply with neither
                // hits nor a suggestion group, so the dropdown keeps its previous adapter.
                try {
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) arg;
                    Content content = new Content();
                    List<Item> itemList = new ArrayList<>();
                    if (productSearchResponse.getHits() != null && productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                        // Narrows each hit's product list to the single entry matching the saved
                        // store id.
                        for (int i = 0; i < productSearchResponse.getHits().getHits().size(); i++) {


                            if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct() != null) {
                                if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                    for (int j = 0; j < productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size(); j++) {
                                        // The saved store id is compared with equals, and the loop
                                        // stops at the first match; hits with no entry for this
                                        // store keep their full product list.
                                        if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct storeProduct = productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j);
                                            List<Sproduct> storeProducts = new ArrayList<Sproduct>();
                                            storeProducts.add(storeProduct);
                                            productSearchResponse.getHits().getHits().get(i).getFields().setSproduct(storeProducts);
                                            break;
                                        }
                                    }
                                }
                            }

                        }

                        // Each hit is read through the first entry of its own product list, which
                        // is the store entry chosen above when one matched.
                        for (int i = 0; i < productSearchResponse.getHits().getHits().size(); i++) {
                            final Item item = new Item();
                            // Name and size both fall back to the hit's source values whenever the
                            // chosen entry's spname is empty; otherwise both come from the store
                            // entry, so an entry with a name but no size still takes its size from
                            // spsize.
                            if (TextUtils.isEmpty(productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname())) {
                                item.setItemName(productSearchResponse.getHits().getHits().get(i).getSource().getPname());
                            } else {
                                item.setItemName(productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname());
                            }
                            if (TextUtils.isEmpty(productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname())) {
                                item.setItemSize(productSearchResponse.getHits().getHits().get(i).getSource().getPsize());
                            } else {
                                item.setItemSize(productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpsize());
                            }
                            // Ids and price always come from the first product entry, while
                            // category, UPC and varietal come from the hit's source.
                            item.setItemProductId(productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getProductid());
                            item.setItemID(productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpid());
                            item.setItemPrice(productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpprice());
                            item.setItemCategory(productSearchResponse.getHits().getHits().get(i).getSource().getPtype());
                            item.setItemUpc(productSearchResponse.getHits().getHits().get(i).getSource().getPupc());
                            item.setItemVarietal(productSearchResponse.getHits().getHits().get(i).getSource().getPvarietal());
                            itemList.add(item);
                        }

                        content.setItems(itemList);

                        ProductSearchAdapter arrayAdapter = new ProductSearchAdapter(TopPicksActivity.this, productSearchResponse.getHits().getHits());

                        // A new adapter is set for every reply, so the reply handled last decides
                        // what the dropdown lists.
                        editSearch.setAdapter(arrayAdapter);
                        arrayAdapter.notifyDataSetChanged();
                    } else {

                        // Only the first suggestion group is read; for each option with product
                        // entries, the one for the saved store replaces the list and, unlike in
                        // the hits path, is flagged as store price matched.
                        if ((productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0)) {
                            for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                    for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct storeProduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
                                            storeProduct.setStorePriceMatched(true);
                                            List<Sproduct> storeProducts = new ArrayList<Sproduct>();
                                            storeProducts.add(storeProduct);
                                            productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(storeProducts);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The suggestion adapter is built from the options list even when the size
                        // check above found it empty.
                        ProductSearchSugessionAdapter arrayAdapter = new ProductSearchSugessionAdapter(TopPicksActivity.this, productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        editSearch.setAdapter(arrayAdapter);
                        arrayAdapter.notifyDataSetChanged();
                    }


                } catch (Exception e) {

                }


            }
            // Runs only when the saved store home data has customer info; add and remove replies
            // both carry the new cart count and the affected pid.
            if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) arg;
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + cartResponse.getCartItemCount());

                    // Badge rules match onResume: a count of 0 hides it, and in-store only mode
                    // hides it for any count.
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        if (AppConstants.InStoreOnly) {
                            tvCartCount.setVisibility(View.GONE);
                        } else
                            tvCartCount.setVisibility(View.VISIBLE);
                    }

                    // Marks the first product with the same pid as in the cart (1) or not in it
                    // (0), then redraws.
                    for (int position = 0; position < productGetListResponse.getListProduct().size(); position++) {
                        if (cartResponse.getpID().equals(productGetListResponse.getListProduct().get(position).getPid())) {
                            if (o instanceof CartAddObserver) {
                                productGetListResponse.getListProduct().get(position).setInCart(1);
                            } else if (o instanceof CartRemoveObserver) {
                                productGetListResponse.getListProduct().get(position).setInCart(0);
                            }
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    // The new count is passed on even when no product in this list matched the
                    // pid.
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }


            }
            // Copies the new review total and average onto the first product with the same pid,
            // then redraws.
            if (o instanceof RatingGivenObserver) {
                ProductRatingResponse ratingResponse = (ProductRatingResponse) arg;
                if (productGetListResponse.getListProduct() != null) {
                    for (int position = 0; position < productGetListResponse.getListProduct().size(); position++) {
                        // The ids are compared with equals, as for the favorite and cart matches.
                        if (ratingResponse.getpId().equals(productGetListResponse.getListProduct().get(position).getPid())) {
                            productGetListResponse.getListProduct().get(position).setReviewCount(ratingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(position).setRating(ratingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                }


            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }









    @Override
    protected void onResume() {
        // Redraws the grid so product changes made while another screen was in front show up, then
        // re-reads the cart badge from the saved store home data; without customer info the badge
        // is left as it was.
        super.onResume();
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText("" + customerInfo.getCartItemCount());
                if (AppConstants.InStoreOnly)
                    tvCartCount.setVisibility(View.GONE);
                else
                    tvCartCount.setVisibility(View.VISIBLE);
            } else
                tvCartCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal here covers exits that skip closeActivity; removing an observer that
        // java.util.Observable no longer holds has no effect, so the second removal after back
        // navigation is harmless.
        deleteObservers();
        searchRecyclerView.setAdapter(null);
        Utility.destroyPlugins();
    }

    @Override
    public void onClick(View v) {
        // The cart icon and the badge share one case and both open ShoppingCartActivity; tapping
        // the coach overlay only hides it.
        switch (v.getId()) {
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
     * Observer removal happens on back navigation and again in onDestroy.
     */
    private void closeActivity() {
        // Clears the query that a submitted search stored in AppConstants.SCAN_RESULTS.
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        // When the screen was opened with from_splash set to true, leaving goes to HomeActivity;
        // any other launch just finishes this activity.
        boolean from_splash = getIntent().getExtras().getBoolean("from_splash", false);
        if (from_splash)
            Utility.gotoActivity(this, HomeActivity.class, true, new Bundle());
        else
            finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same path as the toolbar back arrow.
        closeActivity();
    }
}
