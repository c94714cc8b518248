/*
 * Shows a two-column grid of a store's top-picked products for one category, chosen by the
 * "TopStorePicks" intent extra, and loads further pages as the user scrolls. onCreate builds a
 * TopPicksRequest, registers the activity with ten shared observables and sends the first request;
 * every reply then reaches update(), which dispatches on the observable's type. Top-picks replies
 * are checked against the category, sorted, logged as impression events and merged by
 * setProductsList into productGetListResponse, the one list the adapter displays. Favorite, cart
 * and rating replies patch entries of that same list in place. The search box requests predictive
 * suggestions as text changes and opens SearchResultActivity on submit.
 */
package com.galnevel.rumson.Search;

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

import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.rumson.Observers.CartAddObserver;
import com.galnevel.rumson.Observers.CartRemoveObserver;
import com.galnevel.rumson.Observers.DownloadImageObserver;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.FavoriteProductUpdateObserver;
import com.galnevel.rumson.Observers.LoginObserver;
import com.galnevel.rumson.Observers.ProductPredictiveSearchObserver;
import com.galnevel.rumson.Observers.RatingGivenObserver;
import com.galnevel.rumson.Observers.ShoppingCartObserver;
import com.galnevel.rumson.Observers.TopPicksObserver;
import com.galnevel.rumson.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.Hit;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.Productsuggestfuzzy;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.rumson.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.rumson.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.galnevel.rumson.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.rumson.ShoppingCart.ShoppingCartActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.CustomAutoCompleteTextView;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so that API replies posted to the shared observables reach update(), and
 * OnClickListener for the back arrow, cart icon, cart badge and coach overlay.
 */
public class TopPicksActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.img_cart)
    ImageView btnCart;

    @BindView(R.id.img_search)
    ImageView imgCamera;

    @BindView(R.id.img_filter)
    ImageView imgFilter;

    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;

    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;

    @BindView(R.id.search_layout)
    LinearLayout search_layout;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;

    /**
     * Created by setProductsList when the first page arrives; it displays productGetListResponse's
     * product list, so in-place changes to that list only need notifyDataSetChanged.
     */
    SearchResultAdapter searchAdapter;

    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;

    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;

    /**
     * Shared by the first call, the scroll listener and the category check in update(); the scroll
     * listener raises its page number to fetch later pages.
     */
    TopPicksRequest topPicksRequest;

    /**
     * Stays at 1 in this class: paging raises topPicksRequest's page number instead, while this
     * value is passed to the adapter and set on every impression item.
     */
    int pageNumber = 1;
    int pageSize = 20;

    /**
     * Holds the last submitted search text, which is also copied to AppConstants.SCAN_RESULTS
     * before SearchResultActivity opens.
     */
    String getSearchQuery;
    /**
     * Accumulates all pages: the first reply becomes this object and later pages are appended to
     * its product list. It is set back to null when a page-one reply arrives, so the grid is
     * rebuilt.
     */
    TopPicksListResponse productGetListResponse;
    LinearLayoutManager layoutManager;

    /**
     * Becomes true once any reply has shown products; after that an empty later page no longer
     * switches to the no-results view.
     */
    boolean addProducts = false;
    boolean isLoading = false;
    public static int minimumPrice = 0;
    public static int maximumPrice = 10;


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
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        search_layout.setVisibility(View.GONE);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);

        // The title comes from the launching intent and is reused as the controller name of
        // impression events and passed to the adapter.
        tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));

        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Submitting needs at least three characters; shorter input keeps focus and shows an error
        // instead of opening the results screen. Both outcomes return true, consuming the action.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search or done actions are handled even with a null key event. The
                // enter key is checked only when a key event is present.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Example: "ab" fails the length check and shows the error; "abc" opens
                    // SearchResultActivity with an empty category and the current request
                    // serialized as JSON under FilterModel.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {

                        getSearchQuery = editSearch.getText().toString();

                        Bundle bundle = new Bundle();
                        bundle.putString("SelectedCategory", "");
                        Utility.fbEventProductSearch(TopPicksActivity.this, getSearchQuery);
                        bundle.putString("FilterModel", "" + new Gson().toJson(topPicksRequest));
                        // The query is handed on through this static field, not through the
                        // bundle.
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

        // Each non-empty edit fires a predictive search whose reply is handled by the
        // ProductPredictiveSearchObserver branch of update(), which fills the dropdown. No request
        // is sent while AppConstants.HAS_SEARCH_RESULT is true, and onCreate clears that flag at
        // its end.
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
                    if (!AppConstants.HAS_SEARCH_RESULT) {
                        APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());
                    }
                }
            }
        });

        // The request is built before the observers are added and the first call is made, because
        // the category check in update() reads it.
        topPicksRequest = new TopPicksRequest();
        topPicksRequest.setPageNumber(pageNumber);
        topPicksRequest.setCategoryId("");

        // Registration comes before makeSearchCall so the activity is already listening when the
        // reply is posted.
        addObservers();


        topPicksRequest.setIsStock(false);
        // The suggestion dropdown spans the full screen width.
        editSearch.setDropDownWidth(this.getResources().getDisplayMetrics().widthPixels);

        // The category id is the TopStorePicks extra; update() also reads this extra to pick the
        // beer, liquor or wine list out of each reply.
        topPicksRequest.setCategoryId(getIntent().getStringExtra("TopStorePicks"));
        topPicksRequest.setPageNumber(1);
        topPicksRequest.setPageSize(20);

        makeSearchCall(this, topPicksRequest);

        // Cleared after the first request so the text watcher sends predictive searches from then
        // on.
        if (AppConstants.HAS_SEARCH_RESULT) {
            AppConstants.HAS_SEARCH_RESULT = false;
        }
    }

    /**
     * Registers with ten shared observables; a reply type is handled in update() only while
     * registered, and every add here is matched by a removal in deleteObservers.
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
     * Mirrors addObservers one for one.
     */
    private void deleteObservers() {
        ShoppingCartObserver.getSharedInstance().deleteObserver(this);
        TopPicksObserver.getSharedInstance().deleteObserver(this);
        DownloadImageObserver.getSharedInstance().deleteObserver(this);
        // Only this activity is removed from each observable.
        // Observers are removed on back or nav-back, and in onDestroy.
        LoginObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Reports one LOAD event per received page, listing each product of that page as an Item; the
     * toolbar title identifies which top-picks screen produced it.
     */
    private void logProductImpressionEvent(List<Item> listProducts) {

        SingleItemTrackRequest request = Utility.preSingleItemRequest(TopPicksActivity.this);
        request.setPageName("ViewAll");
        request.setControllerName(tvToolbarTitle.getText().toString() + "");
        request.setControlType("TextView");
        request.setEventType("LOAD");
        request.setEventName("ProductImpression");
        Content contentPara = new Content();
        contentPara.setItems(listProducts);
        request.setContent(contentPara);
        request.setAppVersion(AppConstants.versionName);

        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    /**
     * First page: adopts the reply as the master list and builds the adapter, the grid and the
     * scroll listener. Later pages: append products and copy the total count. isLoading is reset
     * on every reply, empty ones included.
     */
    private void setProductsList(TopPicksListResponse response) {
        isLoading = false;

        // Copying the reply's search model lets the scroll listener compare its page number with
        // topPicksRequest's; until the requested page arrives the two differ and no further
        // request is sent.
        if (productGetListResponse != null) {

            productGetListResponse.setProductSearchModel(response.getProductSearchModel());
        }

        if (productGetListResponse == null) {
            productGetListResponse = response;
            searchAdapter = new SearchResultAdapter(TopPicksActivity.this, response.getListProduct(), false, false, false, "", pageNumber, true, tvToolbarTitle.getText().toString());
            layoutManager = new GridLayoutManager(TopPicksActivity.this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            searchAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(searchAdapter);

            // The listener captures the first reply, which is the same object as
            // productGetListResponse, so the list size and total count it reads grow as later
            // pages are appended.
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Paging is only considered when the total reaches 20, one full page.
                    if (response.getTotalCount() >= 20) {
                        // Prevents duplicate requests: after page n+1 is requested, the last
                        // received model still says page n, so scrolling does nothing until that
                        // page arrives.
                        if (topPicksRequest.getPageNumber().equals(response.getProductSearchModel().getPageNumber())) {

                            int pos;

                            pos = layoutManager.getItemCount();

                            // Example: with 20 items loaded, pos is 20 and the threshold pos - 11
                            // is 9; once the last visible index reaches 5, currentPos is 9 and
                            // page 2 is requested. In general it fires when the last visible index
                            // is within 15 of the item count.
                            int currentPos = layoutManager.findLastVisibleItemPosition() + 4;

                            // load the next page shortly before the end of the list is reached
                            if (currentPos >= pos - 11) {

                                // Once every product counted by the total is loaded, no request is
                                // made.
                                if (response.getListProduct().size() >= response.getTotalCount()) {

                                } else {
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

            // Only the total count is taken from a later page; an empty page adds nothing and
            // leaves the adapter untouched.
            productGetListResponse.setTotalCount(response.getTotalCount());

            if (response.getListProduct() != null && response.getListProduct().size() > 0) {

                productGetListResponse.getListProduct().addAll(response.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }


        }


    }


    /**
     * Only page one shows the progress dialog, so later pages load while the grid stays usable;
     * the dialog is hidden in the TopPicksObserver branch of update().
     */
    public void makeSearchCall(final Context context, final TopPicksRequest topsPickReq) {
        if (topsPickReq.getPageNumber() == 1)
            Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);

        APICallSingleton.makeTopPicksList(context, topsPickReq);

    }

    /**
     * Dispatches on the observable's type; observables with no branch here, such as LoginObserver
     * and ErrorObserver, are ignored. Any exception thrown is caught and printed, which stops
     * handling of that notification without crashing the activity.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (o instanceof TopPicksObserver && arg != null) {

                // The category check below compares ids ignoring case and is skipped when either
                // id is null.
                final TopPicksListResponse response = ((TopPicksListResponse) arg);
                // ignore responses that belong to another category
                if (topPicksRequest.getCategoryId() != null && response.getProductSearchModel() != null && !topPicksRequest.getCategoryId().equalsIgnoreCase(response.getProductSearchModel().getCategoryId()))
                    return;

                // A reply while the request is on page one is a fresh load, so clearing the master
                // list makes setProductsList rebuild the adapter.
                if (topPicksRequest.getPageNumber() == 1) {
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    productGetListResponse = null;
                }

                Utility.showORHideDialog(false, "");

                // The reply carries separate lists: extra value "1" selects the beer list, "2"
                // liquor and "3" wine, replacing the generic list. Any other value keeps the
                // reply's own list.
                if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("1")) {

                    response.setListProduct(response.getTopBeerListProduct());
                } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("2")) {
                    response.setListProduct(response.getTopLiquorListProduct());
                } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("3")) {

                    response.setListProduct(response.getTopWineListProduct());
                }

                // An empty list shows the no-results view only on page one or when no products
                // have been shown yet; an empty later page keeps the existing grid.
                if (response.getListProduct() == null || response.getListProduct().isEmpty()) {
                    if (!addProducts || topPicksRequest.getPageNumber() == 1) {
                        layoutNoResults.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    addProducts = true;
                    layoutNoResults.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);

                    // Products are sorted by ascending sort number before display and logging, so
                    // a product numbered 2 comes before one numbered 5.
                    Collections.sort(response.getListProduct(), new Comparator<Product>() {
                        @Override
                        public int compare(Product p1, Product p2) {

                            return p1.getSortNumber() - p2.getSortNumber();

                        }
                    });

                    // Builds one tracking Item per product, in display order.
                    List<Item> listProducts = new ArrayList<>();

                    for (int i = 0; i < response.getListProduct().size(); i++) {

                        Product commonModel = response.getListProduct().get(i);

                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", commonModel.getSKU());
                        bundle.putString("item_name", commonModel.getProductName());
                        bundle.putString("item_category", commonModel.getCategory());
                        bundle.putString("item_variant", "");
                        bundle.putString("item_brand", commonModel.getBrand());
                        bundle.putDouble("price", commonModel.getPrice());

                        bundle.putLong("index", i + 1);

                        Item item = new Item();
                        item.setItemID(commonModel.getPid());
                        item.setItemProductId(commonModel.getProductId());
                        item.setItemSKU(commonModel.getSKU());
                        item.setItemName(commonModel.getProductName());
                        item.setItemCategory(commonModel.getCategory());
                        item.setItemPrice(commonModel.getPrice());
                        item.setItemBrand(commonModel.getBrand());
                        item.setInventory(commonModel.getInventory());
                        item.setPageNumber(pageNumber);
                        item.setItemManufacturer(commonModel.getManufacturer());
                        item.setItemPopulaity(commonModel.getPopularity());
                        item.setItemUpc(commonModel.getUpc());
                        item.setItemSize(commonModel.getSize());
                        item.setItemOfferPrice(commonModel.getOfferPrice());
                        item.setItemIsTopPick(commonModel.isTopPicks());
                        // A deal id of 0 means the product is in no deal; any other id marks it as
                        // in one.
                        if (commonModel.getDealId() == 0) {
                            item.setItemInDeal(false);
                        } else {
                            item.setItemInDeal(true);
                        }
                        item.setItemIsBottleLimit(commonModel.isBottleLimitAtRetail());
                        item.setItemDealInventory(commonModel.getDealInventory());
                        item.setItemReviewAverage(commonModel.getRating());
                        item.setItemReviewsCount(commonModel.getReviewCount());

                        listProducts.add(item);
                    }

                    logProductImpressionEvent(listProducts);
                }

                // Runs for empty replies as well, which resets isLoading and refreshes the stored
                // search model.
                setProductsList(response);
            }

            // Sets the favorite flag of the first product whose pid matches and redraws the grid.
            if (o instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse response = (FavoriteProductUpdateResponse) arg;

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

            // Predictive replies come in two shapes: direct hits, shown with ProductSearchAdapter,
            // or, when there are none, fuzzy suggestions shown with ProductSearchSugessionAdapter.
            // Exceptions in this branch are caught here and don't reach the outer handler.
            if (o instanceof ProductPredictiveSearchObserver && arg != null) {
                try {
                    final ProductSearchResponse productPredictResponse = (ProductSearchResponse) arg;

                    Content contentPara = new Content();
                    List<Item> listProducts = new ArrayList<>();

                    if (productPredictResponse.getHits() != null && productPredictResponse.getHits().getHits() != null && productPredictResponse.getHits().getHits().size() > 0) {

                        // keep only the store-specific product entry of the current store
                        for (int l = 0; l < productPredictResponse.getHits().getHits().size(); l++) {
                            // When a hit has an entry for the stored store id, its list is cut
                            // down to that entry alone; otherwise the list stays as received and
                            // the code below reads its first entry.
                            if (productPredictResponse.getHits().getHits().get(l).getFields().getSproduct() != null && productPredictResponse.getHits().getHits().get(l).getFields().getSproduct().size() > 0) {
                                for (int s = 0; s < productPredictResponse.getHits().getHits().get(l).getFields().getSproduct().size(); s++) {
                                    if (productPredictResponse.getHits().getHits().get(l).getFields().getSproduct().get(s).getStoreid().equals(SharedPrefencesSingleton.getInstance(this.getApplicationContext()).getStoreId())) {
                                        Sproduct sproduct = productPredictResponse.getHits().getHits().get(l).getFields().getSproduct().get(s);
                                        List<Sproduct> sproducts = new ArrayList<>();
                                        sproducts.add(sproduct);
                                        productPredictResponse.getHits().getHits().get(l).getFields().setSproduct(sproducts);
                                        break;
                                    }
                                }
                            }
                        }


                        for (int i = 0; i < productPredictResponse.getHits().getHits().size(); i++) {

                            Item item = new Item();

                            // A non-empty store-specific name selects both the name and the size
                            // from the store entry; otherwise both come from the shared product
                            // source.
                            if (TextUtils.isEmpty(productPredictResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname())) {
                                item.setItemName(productPredictResponse.getHits().getHits().get(i).getSource().getPname());
                            } else {
                                item.setItemName(productPredictResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname());
                            }

                            if (TextUtils.isEmpty(productPredictResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname())) {
                                item.setItemSize(productPredictResponse.getHits().getHits().get(i).getSource().getPsize());
                            } else {
                                item.setItemSize(productPredictResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpsize());
                            }
                            item.setItemProductId(productPredictResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getProductid());

                            item.setItemID(productPredictResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpid());
                            item.setItemPrice(productPredictResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpprice());
                            item.setItemCategory(productPredictResponse.getHits().getHits().get(i).getSource().getPtype());
                            item.setItemUpc(productPredictResponse.getHits().getHits().get(i).getSource().getPupc());
                            item.setItemVarietal(productPredictResponse.getHits().getHits().get(i).getSource().getPvarietal());

                            listProducts.add(item);
                        }

                        contentPara.setItems(listProducts);

                        ProductSearchAdapter customAdapter = new ProductSearchAdapter(this, productPredictResponse.getHits().getHits());
                        editSearch.setAdapter(customAdapter);
                        customAdapter.notifyDataSetChanged();
                    } else {

                        // Only the first fuzzy suggestion group is used; its options' entries for
                        // the current store are marked price-matched and trimmed to that one
                        // entry, as with hits.
                        if (productPredictResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productPredictResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {

                            for (int n = 0; n < productPredictResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); n++) {
                                if (productPredictResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(n).getFields().getSproduct() != null) {
                                    for (int m = 0; m < productPredictResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(n).getFields().getSproduct().size(); m++) {

                                        if (productPredictResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(n).getFields().getSproduct().get(m).getStoreid().equals(SharedPrefencesSingleton.getInstance(this.getApplicationContext()).getStoreId())) {
                                            Sproduct sproduct = productPredictResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(n).getFields().getSproduct().get(m);
                                            sproduct.setStorePriceMatched(true);
                                            List<Sproduct> sproducts = new ArrayList<>();
                                            sproducts.add(sproduct);
                                            productPredictResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(n).getFields().setSproduct(sproducts);
                                            break;
                                        }
                                    }
                                }
                            }
                        }


                        ProductSearchSugessionAdapter customAdapter = new ProductSearchSugessionAdapter(this, productPredictResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        editSearch.setAdapter(customAdapter);
                        customAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }

            // Cart add and remove replies carry the new item count and a product id; they are
            // applied only when the saved home response holds customer info.
            if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {

                CartResponse cartResponse = (CartResponse) arg;

                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {

                    tvCartCount.setText(cartResponse.getCartItemCount() + "");
                    // The badge shows only for a count above zero outside in-store-only mode; a
                    // count of 3 in in-store-only mode still stays hidden.
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        if (AppConstants.InStoreOnly) {
                            tvCartCount.setVisibility(View.GONE);
                        } else {
                            tvCartCount.setVisibility(View.VISIBLE);
                        }
                    }


                    for (int m = 0; m < productGetListResponse.getListProduct().size(); m++) {

                        if (cartResponse.getpID().equals(productGetListResponse.getListProduct().get(m).getPid())) {

                            // inCart becomes 1 on add and 0 on remove, for the first product with
                            // the same pid.
                            if (o instanceof CartAddObserver) {
                                productGetListResponse.getListProduct().get(m).setInCart(1);
                            } else if (o instanceof CartRemoveObserver) {
                                productGetListResponse.getListProduct().get(m).setInCart(0);
                            }

                            searchAdapter.notifyDataSetChanged();
                            break;
                        }


                    }

                    // Writing the count back to the saved home response keeps the badge set in
                    // onResume in step with this reply.
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }

            }

            // Replaces the review count and rating average of the first product whose pid matches.
            if (o instanceof RatingGivenObserver) {

                ProductRatingResponse productRatingResponse = (ProductRatingResponse) arg;


                if (productGetListResponse.getListProduct() != null) {

                    for (int m = 0; m < productGetListResponse.getListProduct().size(); m++) {

                        if (productRatingResponse.getpId() == productGetListResponse.getListProduct().get(m).getPid()) {


                            productGetListResponse.getListProduct().get(m).setReviewCount(productRatingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(m).setRating(productRatingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }


                    }

                }

            }

        } catch (Exception exe) {
            exe.printStackTrace();
        }

    }

    /**
     * Redraws the grid on return so product flags changed while away are shown, then sets the cart
     * badge from the saved home response with the same visibility rules as the cart branch of
     * update().
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }

        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfoRealmUitlity = (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo());
            if (customerInfoRealmUitlity.getCartItemCount() != 0) {
                tvCartCount.setText(customerInfoRealmUitlity.getCartItemCount() + "");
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

    /**
     * Detaching the adapter and removing observers drops the references held by the grid and the
     * shared observables; after closeActivity the removals find nothing left to remove.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchRecyclerView.setAdapter(null);
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * The cart icon and the badge both open the cart screen; tapping the coach overlay hides it.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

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
     * Clears the shared scan query and stops listening before leaving. When the extras mark the
     * screen as opened from the splash screen, it goes to HomeActivity instead of finishing; the
     * flag defaults to false.
     */
    private void closeActivity() {
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        {
            if (getIntent().getExtras().getBoolean("from_splash", false)) {
                Utility.gotoActivity(this, HomeActivity.class, true, new Bundle());

            } else
                finish();
        }
    }

    /**
     * Back uses the same exit path as the toolbar back arrow.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }
}
