/*
 * Shows a paginated two-column grid of top-pick products for the category id passed in the intent.
 * Data is fetched through APICallSingleton and comes back asynchronously through the shared
 * TopPicksObserver subject into update(). The activity subscribes to ten shared subjects in
 * onCreate and removes itself in closeActivity and onDestroy. update() dispatches on the subject
 * type to merge a page, patch favorite, cart or rating state on a listed product, or fill the
 * search box's suggestion dropdown. The scroll listener, makeSearchCall and update share the page
 * number held in topPicksRequest and the product list held in productGetListResponse, which grows
 * page by page. Submitting a query of three or more characters opens SearchResultActivity instead
 * of searching here.
 */
package com.galnevel.crownliquor.Search;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.crownliquor.Observers.CartAddObserver;
import com.galnevel.crownliquor.Observers.CartRemoveObserver;
import com.galnevel.crownliquor.Observers.DownloadImageObserver;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.FavoriteProductUpdateObserver;
import com.galnevel.crownliquor.Observers.LoginObserver;
import com.galnevel.crownliquor.Observers.ProductPredictiveSearchObserver;
import com.galnevel.crownliquor.Observers.RatingGivenObserver;
import com.galnevel.crownliquor.Observers.ShoppingCartObserver;
import com.galnevel.crownliquor.Observers.TopPicksObserver;
import com.galnevel.crownliquor.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.crownliquor.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.CustomerInfo;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements java.util.Observer so the shared subjects registered in addObservers can push API
 * responses into update(), and OnClickListener for the cart, back and coach-mark views wired in
 * onCreate.
 */
public class TopPicksActivity extends AppCompatActivity implements Observer, View.OnClickListener {


    @BindView(R.id.img_cart)
    ImageView btnCart;

    @BindView(R.id.img_search)
    ImageView imgCamera;

    @BindView(R.id.img_filter)
    ImageView imgFilter;

    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;


    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;

    @BindView(R.id.search_layout)
    LinearLayout search_layout;

    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;


    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;

    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;

    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;


    /**
     * Within this class pageNumber is never reassigned, so the adapter and every impression Item
     * receive 1; the page that actually advances is the one stored in topPicksRequest.
     */
    int pageNumber = 1, pageSize = 20;
    /**
     * Accumulated result for the whole grid. The first delivered page becomes this object and the
     * adapter is built on its product list, so later pages appended to that same list appear after
     * notifyDataSetChanged.
     */
    TopPicksListResponse productGetListResponse;
    /**
     * One request object is reused for every page. Its page number is incremented by the scroll
     * listener before each next-page call and compared in update() and onScrolled to tell whether
     * a response or a scroll belongs to the current page.
     */
    TopPicksRequest topPicksRequest;
    SearchResultAdapter searchAdapter;
    LinearLayoutManager layoutManager;

    public static int maximumPrice = 10, minimumPrice = 0;
    String getSearchQuery;
    /**
     * addProducts turns true once any page delivered products and stays true, so a later empty
     * page does not replace a filled grid with the no-results layout.
     */
    boolean addProducts = false, isLoading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to follow setContentView, since the @BindView fields are looked up
        // in the inflated layout; any view access before it would see null fields.
        setContentView(R.layout.fragment_search_result);
        ButterKnife.bind(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(this);
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        rl_filter_coach.setOnClickListener(this);
        // The filter icon is always hidden here, and the cart icon and count are hidden when
        // AppConstants.InStoreOnly is set and shown otherwise.
        imgFilter.setVisibility(View.GONE);
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        // The grid starts hidden and is made visible by update() once the first page arrives, so
        // no empty grid shows while the dialog is up.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        search_layout.setVisibility(View.GONE);
        if (!AppConstants.InStoreOnly)
            btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);

        // The title is set before any page loads because it is later read as the adapter's label
        // and as the controller name of impression events.
        tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));

        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // A null event is accepted for IME_ACTION_SEARCH and IME_ACTION_DONE. This covers
                // keyboards that send the action without a KeyEvent.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                            || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // getText().toString() always returns a string, so this effectively tests
                        // the length; for example "ab" is rejected with an error and "abc" is
                        // submitted.
                        if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {
                            getSearchQuery = editSearch.getText().toString();
                            // SearchResultActivity receives an empty SelectedCategory and the
                            // current topPicksRequest as JSON under FilterModel, while the query
                            // itself is passed through the static AppConstants.SCAN_RESULTS rather
                            // than the bundle.
                            Bundle bundle = new Bundle();
                            bundle.putString("SelectedCategory", "");
                            Utility.fbEventProductSearch(TopPicksActivity.this, getSearchQuery);
                            bundle.putString("FilterModel", "" + new Gson().toJson(topPicksRequest));
                            AppConstants.SCAN_RESULTS = getSearchQuery;
                            Utility.gotoActivity(TopPicksActivity.this, SearchResultActivity.class, true, bundle);
                            Utility.HideKeyboard(TopPicksActivity.this);
                            editSearch.clearFocus();

                        } else {
                            // A short query keeps the user in the field: focus is requested again
                            // and the error text is shown on the view.
                            editSearch.setEnabled(true);
                            editSearch.setFocusable(true);
                            editSearch.requestFocus();
                            editSearch.setError("" + getString(R.string.plzenter3characters));
                        }
                        // The action is reported as handled for both accepted and rejected
                        // queries, so the keyboard does not run its own default handling for
                        // search, done or enter.
                        handled = true;
                    }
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
                // Every non-empty edit requests predictive suggestions while
                // AppConstants.HAS_SEARCH_RESULT is false; the reply arrives through
                // ProductPredictiveSearchObserver and is handled in update(), not here.
                if (editSearch.getText().toString().length() > 0) {
                    if (!AppConstants.HAS_SEARCH_RESULT) {
                        APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());
                    }
                }
            }
        });


        // The request is prepared before addObservers and makeSearchCall so that this activity is
        // already subscribed to TopPicksObserver when the first reply can arrive.
        topPicksRequest = new TopPicksRequest();
        topPicksRequest.setPageNumber(pageNumber);
        topPicksRequest.setCategoryId("");
        addObservers();
        topPicksRequest.setIsStock(false);
        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        // The category id set just above is overwritten with the TopStorePicks extra, and paging
        // is reset to page 1 of 20, which is the state update() and the scroll listener rely on.
        topPicksRequest.setCategoryId(getIntent().getStringExtra("TopStorePicks"));
        topPicksRequest.setPageNumber(1);
        topPicksRequest.setPageSize(20);
        makeSearchCall(TopPicksActivity.this, topPicksRequest);
        // Clearing the flag after the first call lets the text watcher send predictive search
        // requests from this screen.
        if (AppConstants.HAS_SEARCH_RESULT) {
            AppConstants.HAS_SEARCH_RESULT = false;
        }
    }


    /**
     * Each subject here holds a reference to this activity until deleteObservers runs, so any
     * subject added here must also be removed there. update() has branches for five of them;
     * notifications from the other subjects pass through it without changing anything.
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

    /**
     * java.util.Observable.deleteObserver does nothing for an observer that is not registered, so
     * running this from closeActivity and again from onDestroy has no further effect the second
     * time.
     */
    private void deleteObservers() {
        ShoppingCartObserver.getSharedInstance().deleteObserver(this);
        TopPicksObserver.getSharedInstance().deleteObserver(this);
        DownloadImageObserver.getSharedInstance().deleteObserver(this);
        // This and the ErrorObserver call remove only this activity from that subject.
        LoginObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }


    /**
     * Sends one tracking event per delivered non-empty page, tagged as page ViewAll with event
     * type LOAD and the toolbar title as controller name, carrying one Item per product in the
     * page.
     */
    private void logProductImpressionEvent(List<Item> productItems) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ViewAll");
        singleItemTrackRequest.setControllerName("" + tvToolbarTitle.getText().toString());
        singleItemTrackRequest.setControlType("TextView");
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");

        Content content = new Content();
        content.setItems(productItems);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Merges one delivered page into the grid. The first call for a fresh list adopts the response
     * and builds the adapter, layout manager and scroll listener; later calls copy the new search
     * model and total count and append products.
     */
    private void setProductsList(final TopPicksListResponse productSearchResponse) {
        isLoading = false;
        // Replacing the search model keeps its page number equal to the page just delivered, which
        // is what the scroll listener's duplicate-request check reads.
        if (productGetListResponse != null)
            productGetListResponse.setProductSearchModel(productSearchResponse.getProductSearchModel());
        if (productGetListResponse == null) {
            productGetListResponse = productSearchResponse;
            searchAdapter = new SearchResultAdapter(this, productSearchResponse.getListProduct(), false, false, false, "", pageNumber, true, tvToolbarTitle.getText().toString());
            layoutManager = new GridLayoutManager(this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);

            // RecyclerView only accepts setHasStableIds before an adapter has observers, so this
            // must stay ahead of setAdapter.
            searchAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(searchAdapter);
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                // Requests the next page once the list has been scrolled near its end
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Paging is only considered when the total is at least 20, one full page; with
                    // a total of 12 no next-page call is ever made.
                    if (productSearchResponse.getTotalCount() >= 20) {
                        // productSearchResponse is the same object kept in productGetListResponse,
                        // so its search model tracks the last delivered page. After a scroll asks
                        // for page 2 the request says 2 but the model still says 1, so further
                        // scroll events send nothing until page 2 arrives.
                        if (topPicksRequest.getPageNumber() == productSearchResponse.getProductSearchModel().getPageNumber()) {
                            int visibleItemCount = layoutManager.getItemCount();
                            int lastvisibleItem = layoutManager.findLastVisibleItemPosition();
                            // Loads the next page once the last visible position is at or past
                            // 15 below the item count. With 40 items loaded, that is position 25.
                            // A fast fling that skips past position 25 still requests the page.
                            if ((lastvisibleItem + 4) >= visibleItemCount - 11) {
                                // The captured list is the accumulated list, so with a total of 45
                                // and 40 loaded page 3 is requested, and once 45 are loaded no
                                // more calls are made.
                                if ((productSearchResponse.getListProduct().size() < productSearchResponse.getTotalCount())) {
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
            // For later pages the total count is refreshed even if the page is empty, but only a
            // non-empty product list is appended and redrawn.
            productGetListResponse.setTotalCount(productSearchResponse.getTotalCount());
            if (productSearchResponse.getListProduct() != null && productSearchResponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(productSearchResponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * The progress dialog is shown only for page 1, so next-page loads happen behind the visible
     * grid. Nothing is returned; the reply is delivered to update() through TopPicksObserver,
     * which hides the dialog.
     */
    public void makeSearchCall(Context context, TopPicksRequest topPackRequest) {
        if (topPackRequest.getPageNumber() == 1) {
            Utility.showORHideDialog(true, "");
        }
        APICallSingleton.getInstance(this);
        APICallSingleton.makeTopPicksList(context, topPackRequest);

    }


    @Override
    public void update(Observable o, final Object arg) {
        try {
            // Handles a top-picks page: resets for page 1, drops replies for another category,
            // picks the sub-list named by the intent, sorts it, logs impressions and passes it to
            // setProductsList.
            if (o instanceof TopPicksObserver) {
                if (arg != null) {
                    if (topPicksRequest.getPageNumber() == 1) {
                        //Load the RecyclerView Only the First Page Only
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        // Nulling the accumulator makes setProductsList build a new adapter rather
                        // than append, so a page 1 reply always replaces what was shown.
                        productGetListResponse = null;
                    }
                    // This local shadows the field of the same name: from here on the name means
                    // the incoming page, and the field is only changed through setProductsList.
                    final TopPicksListResponse productGetListResponse = ((TopPicksListResponse) arg);

                    // TopPicksObserver is shared, so a reply whose category id differs from this
                    // request's, compared ignoring case, returns early before the dialog is hidden
                    // and before the list changes.
                    if (topPicksRequest.getCategoryId() != null && productGetListResponse.getProductSearchModel() != null) {
                        if (!topPicksRequest.getCategoryId().equalsIgnoreCase(productGetListResponse.getProductSearchModel().getCategoryId()))
                            return;
                    }
                    Utility.showORHideDialog(false, "");


                    // The TopStorePicks extra picks which list from the reply becomes listProduct:
                    // "1" uses getTopBeerListProduct, "2" getTopLiquorListProduct and "3"
                    // getTopWineListProduct; any other value keeps listProduct as delivered.
                    if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("1")) {
                        productGetListResponse.setListProduct(productGetListResponse.getTopBeerListProduct());
                    } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("2")) {
                        productGetListResponse.setListProduct(productGetListResponse.getTopLiquorListProduct());
                    } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("3")) {
                        productGetListResponse.setListProduct(productGetListResponse.getTopWineListProduct());
                    }


                    if (productGetListResponse.getListProduct() != null && !productGetListResponse.getListProduct().isEmpty()) {
                        addProducts = true;
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        // Sorting by the difference of sortNumber gives ascending order, for
                        // example 3 and 7 give -4 so 3 comes first. Only the incoming page is
                        // sorted, so after appending each page is ordered within itself.
                        Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product obj1, Product obj2) {
                                return obj1.getSortNumber() - obj2.getSortNumber();
                            }
                        });
                        List<Item> productItems = new ArrayList<>();
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            Product product = productGetListResponse.getListProduct().get(i);
                            Bundle params = new Bundle();
                            params.putString("item_id", product.getSKU());
                            params.putString("item_name", product.getProductName());
                            params.putString("item_category", product.getCategory());
                            params.putString("item_variant", "");
                            params.putString("item_brand", product.getBrand());
                            params.putDouble("price", product.getPrice());
                            Bundle params1 = new Bundle(params);
                            params1.putLong("index", i + 1);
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
                            // A dealId of 0 marks the product as not in a deal; any other id marks
                            // it as in one.
                            if (product.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());
                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());
                            productItems.add(item);
                        }
                        logProductImpressionEvent(productItems);
                    } else if (!addProducts || topPicksRequest.getPageNumber() == 1) {
                        layoutNoResults.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }
                    // Called for empty pages too, so isLoading is reset and the total count is
                    // updated even when no products are added.
                    setProductsList(productGetListResponse);
                }
            }
            if (o instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) arg;
                // Only the first product whose pid equals the response's pId gets the new favorite
                // status, and the grid is redrawn once.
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
            // Fills the search box's dropdown. Hits are used when present; otherwise the options
            // of the first fuzzy suggestion group are used.
            if (o instanceof ProductPredictiveSearchObserver) {
                if (arg != null) {
                    try {
                        ProductSearchResponse productSearchSugessionList = (ProductSearchResponse) arg;
                        Content content = new Content();
                        List<Item> items = new ArrayList<>();
                        if (productSearchSugessionList.getHits() != null && productSearchSugessionList.getHits().getHits() != null && productSearchSugessionList.getHits().getHits().size() > 0) {
                            // This loops once per hit; each hit's store list is cut down to the
                            // single entry for the saved store.
                            for (int i = 0; i < productSearchSugessionList.getHits().getHits().size(); i++) {
                                if (productSearchSugessionList.getHits().getHits().get(i).getFields().getSproduct() != null && productSearchSugessionList.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                    for (int j = 0; j < productSearchSugessionList.getHits().getHits().get(i).getFields().getSproduct().size(); j++) {
                                        // The store id comes from SharedPrefencesSingleton; if no
                                        // entry in a hit matches it, that hit's list is left as
                                        // delivered.
                                        if (productSearchSugessionList.getHits().getHits().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct sproduct = productSearchSugessionList.getHits().getHits().get(i).getFields().getSproduct().get(j);
                                            List<Sproduct> listSortedLocationInfo = new ArrayList<>();
                                            listSortedLocationInfo.add(sproduct);
                                            productSearchSugessionList.getHits().getHits().get(i).getFields().setSproduct(listSortedLocationInfo);
                                            break;
                                        }
                                    }

                                }
                            }
                            // Each hit's first store entry supplies the item fields; name and size
                            // fall back to the hit's source fields when the store entry's name is
                            // empty.
                            for (int i = 0; i < productSearchSugessionList.getHits().getHits().size(); i++) {
                                Item itemSearch = new Item();
                                if (TextUtils.isEmpty(productSearchSugessionList.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname())) {
                                    itemSearch.setItemName(productSearchSugessionList.getHits().getHits().get(i).getSource().getPname());
                                } else {
                                    itemSearch.setItemName(productSearchSugessionList.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname());
                                }
                                if (TextUtils.isEmpty(productSearchSugessionList.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname())) {
                                    itemSearch.setItemSize(productSearchSugessionList.getHits().getHits().get(i).getSource().getPsize());
                                } else {
                                    itemSearch.setItemSize(productSearchSugessionList.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpsize());
                                }
                                itemSearch.setItemProductId(productSearchSugessionList.getHits().getHits().get(i).getFields().getSproduct().get(0).getProductid());
                                itemSearch.setItemID(productSearchSugessionList.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpid());
                                itemSearch.setItemPrice(productSearchSugessionList.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpprice());
                                itemSearch.setItemCategory(productSearchSugessionList.getHits().getHits().get(i).getSource().getPtype());
                                itemSearch.setItemUpc(productSearchSugessionList.getHits().getHits().get(i).getSource().getPupc());
                                itemSearch.setItemVarietal(productSearchSugessionList.getHits().getHits().get(i).getSource().getPvarietal());
                                items.add(itemSearch);
                            }
                            content.setItems(items);
                            // The adapter is built on the narrowed hits, so each suggestion row
                            // sees at most the saved store's entry when a match was found.
                            ProductSearchAdapter adapter = new ProductSearchAdapter(this, productSearchSugessionList.getHits().getHits());
                            editSearch.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        } else {
                            // Matching store entries in the fuzzy options are flagged with
                            // setStorePriceMatched and become the only entry; any exception inside
                            // this branch is caught by the inner catch, leaving the dropdown as it
                            // was.
                            if (productSearchSugessionList.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchSugessionList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                                for (int i = 0; i < productSearchSugessionList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                    if (productSearchSugessionList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                        for (int j = 0; j < productSearchSugessionList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                            if (productSearchSugessionList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                                Sproduct sproduct = productSearchSugessionList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
                                                sproduct.setStorePriceMatched(true);
                                                List<Sproduct> listSortedLocationInfo = new ArrayList<>();
                                                listSortedLocationInfo.add(sproduct);
                                                productSearchSugessionList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(listSortedLocationInfo);
                                                break;
                                            }
                                        }

                                    }
                                }
                            }
                            ProductSearchSugessionAdapter adapter = new ProductSearchSugessionAdapter(this, productSearchSugessionList.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                            editSearch.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }


                    } catch (Exception e) {

                    }
                }
            }
            // Cart changes are applied only when the saved home response has customer info. The
            // badge shows the new count and is hidden for 0 items or when InStoreOnly is set.
            if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) arg;
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        if (AppConstants.InStoreOnly) {
                            tvCartCount.setVisibility(View.GONE);
                        } else {
                            tvCartCount.setVisibility(View.VISIBLE);
                        }
                    }
                    // Only the first product whose pid equals the cart response's pID is marked,
                    // with inCart 1 for an add and 0 for a remove.
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (cartResponse.getpID().equals(productGetListResponse.getListProduct().get(i).getPid())) {

                            if (o instanceof CartAddObserver) {
                                productGetListResponse.getListProduct().get(i).setInCart(1);


                            } else if (o instanceof CartRemoveObserver) {

                                productGetListResponse.getListProduct().get(i).setInCart(0);
                            }

                            searchAdapter.notifyDataSetChanged();

                            break;

                        }
                    }

                    // onResume reads the badge count from the saved home response, so storing the
                    // new count there keeps the badge right when the user returns to this screen.
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }
            }
            // Copies the new review count and average rating onto the first product with a
            // matching pid and redraws the grid.
            if (o instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) arg;
                if (productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        // The boxed ids are compared by value.
                        if (productRatingResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(i).setRating(productRatingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

            }

        } catch (Exception e) {
            // Any exception from a branch, such as a cast of an unexpected arg type, is printed
            // and discarded, and the rest of that update call is skipped.
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the grid on return and then resets the cart badge from the customer info saved
        // in RealmUitlity, hiding it for 0 items or InStoreOnly.
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }

        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo loginResponse = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if (loginResponse.getCartItemCount() != 0) {

                tvCartCount.setText("" + loginResponse.getCartItemCount());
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
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops the shared subjects from calling update() on this destroyed
        // activity; detaching the adapter drops the grid's reference to it.
        deleteObservers();
        searchRecyclerView.setAdapter(null);
        Utility.destroyPlugins();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.img_cart:
            case R.id.tv_cart_count:
                // The cart icon and the count badge both open the shopping cart with an empty
                // bundle.
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, bundle);
                break;
            case R.id.img_nav_back:
                closeActivity();
                break;

            case R.id.rl_filter_coach:
                // Tapping the coach-mark overlay only hides it; nothing else on the screen
                // changes.
                rl_filter_coach.setVisibility(View.GONE);
                break;

        }
    }

    private void closeActivity() {
        // Clears the shared scan query set by a search from this screen. Observers are removed
        // here and again in onDestroy.
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        // When the screen was opened with from_splash true, HomeActivity is opened instead of just
        // finishing, so leaving this screen lands on the home screen.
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
}
