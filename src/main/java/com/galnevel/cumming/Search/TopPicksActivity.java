/*
 * Shows one category's top-pick products in a two-column grid and loads them page by page through
 * a shared API singleton, whose results come back through global Observable singletons into
 * update(). onCreate builds a single TopPicksRequest from the "TopStorePicks" intent extra,
 * registers this activity with ten observers and asks for page 1. update() routes each
 * notification by observer type: top-pick pages go to setProductsList, predictive search results
 * fill the search box drop-down, and favorite, cart and rating changes patch the matching product
 * in place before refreshing the adapter. Scrolling near the end of the grid raises the request's
 * page number and calls makeSearchCall again. The observers are removed again in closeActivity and
 * onDestroy.
 */
package com.galnevel.cumming.Search;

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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.Observers.CartAddObserver;
import com.galnevel.cumming.Observers.CartRemoveObserver;
import com.galnevel.cumming.Observers.DownloadImageObserver;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.FavoriteProductUpdateObserver;
import com.galnevel.cumming.Observers.LoginObserver;
import com.galnevel.cumming.Observers.ProductPredictiveSearchObserver;
import com.galnevel.cumming.Observers.RatingGivenObserver;
import com.galnevel.cumming.Observers.ShoppingCartObserver;
import com.galnevel.cumming.Observers.TopPicksObserver;
import com.galnevel.cumming.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.cumming.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.cumming.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.cumming.ShoppingCart.ShoppingCartActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.CustomAutoCompleteTextView;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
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
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;
    @BindView(R.id.img_search)
    ImageView imgCamera;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Last submitted query; it is also copied into AppConstants.SCAN_RESULTS before the search
     * results screen is opened.
     */
    String getSearchQuery;
    LinearLayoutManager layoutManager;
    /**
     * Stays 1 in this class, because paging advances topPicksRequest's page number instead; this
     * value only feeds the adapter and each tracked Item's page number.
     */
    int pageNumber = 1;
    /**
     * Accumulated result of all pages loaded so far. It is null until the first page arrives and
     * is reset to null whenever a page-1 response arrives; each later page's products are appended
     * to its list.
     */
    TopPicksListResponse productGetListResponse;
    int pageSize = 20;
    /**
     * Set once any non-empty page has arrived, so that an empty later page does not replace the
     * grid with the no-results view.
     */
    boolean addProducts = false;
    boolean isLoading = false;
    SearchResultAdapter searchAdapter;
    public static int minimumPrice = 0;
    public static int maximumPrice = 10;
    /**
     * The one request object reused for every page. Its page number is the paging cursor that the
     * scroll listener compares with the page number echoed back in each response.
     */
    TopPicksRequest topPicksRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);
        // Must follow setContentView so that the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        //Dynamic alert
        Utility.customDialogConfig(this);
        // Listeners
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        rl_filter_coach.setOnClickListener(this);
        imgFilter.setVisibility(View.GONE);
        //Hide cart if instore only
        if (AppConstants.InStoreOnly) {
            // In in-store-only mode the cart is hidden here, and it stays hidden below.
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        search_layout.setVisibility(View.GONE);
        if (!AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.VISIBLE);
        }
        btnCart.setOnClickListener(this);
        // The toolbar title also becomes the controller name in impression tracking and is passed
        // to the adapter.
        tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));
        //Search edittext config
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Either a search or done action, or an Enter key-down when a key event is
                // supplied, counts as submitting.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) ||
                        (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The query needs at least three characters. For example, "ab" shows the error
                    // and keeps focus in the field, while "abc" opens the search results screen.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {
                        getSearchQuery = editSearch.getText().toString();
                        Bundle bundle = new Bundle();
                        bundle.putString("SelectedCategory", "");
                        Utility.fbEventProductSearch(TopPicksActivity.this, getSearchQuery);
                        // The current request, carrying category, page and stock settings, is
                        // passed on serialized as JSON with Gson under "FilterModel".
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
                    // Returning true marks the action as handled in both branches, so a short
                    // query does not fall through to the default editor action.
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
                // Each non-empty edit starts a predictive search unless
                // AppConstants.HAS_SEARCH_RESULT is set. Its result arrives later through
                // ProductPredictiveSearchObserver in update().
                if (editSearch.getText().toString().length() > 0 && !AppConstants.HAS_SEARCH_RESULT) {
                    APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());
                }
            }
        });
        // The page number and category are each set twice. The final request is category from the
        // "TopStorePicks" extra, page 1, size 20, isStock false.
        topPicksRequest = new TopPicksRequest();
        topPicksRequest.setPageNumber(pageNumber);
        topPicksRequest.setCategoryId("");
        // Registration comes before the first makeSearchCall, so this activity is already
        // listening when the top-picks result is published.
        addObservers();
        topPicksRequest.setIsStock(false);
        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        topPicksRequest.setCategoryId(getIntent().getStringExtra("TopStorePicks"));
        topPicksRequest.setPageNumber(1);
        topPicksRequest.setPageSize(20);
        makeSearchCall(this, topPicksRequest);
        // Clears the flag after the first load, so later typing in the search box triggers
        // predictive searches again.
        if (AppConstants.HAS_SEARCH_RESULT)
            AppConstants.HAS_SEARCH_RESULT = false;
    }

    /**
     * Registers with ten shared Observable singletons. Each one must be matched in
     * deleteObservers, otherwise the singleton keeps a reference to this activity and keeps
     * calling update() after it is gone.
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
     * Removes the same ten registrations. It runs from both closeActivity and onDestroy, so a back
     * press removes them twice; java.util.Observable.deleteObserver ignores an observer it does
     * not hold.
     */
    private void deleteObservers() {
        ShoppingCartObserver.getSharedInstance().deleteObserver(this);
        TopPicksObserver.getSharedInstance().deleteObserver(this);
        DownloadImageObserver.getSharedInstance().deleteObserver(this);
        // Only this activity is removed from LoginObserver and ErrorObserver.
        LoginObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Builds one LOAD "ProductImpression" tracking request for the "ViewAll" page, using the
     * toolbar title as the controller name. It wraps the given items in a Content and sends it
     * through the library API singleton. It is called once per non-empty top-picks page, so each
     * call carries only that page's items.
     */
    private void logProductImpressionEvent(List<Item> searchItemModels) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ViewAll");
        singleItemTrackRequest.setControllerName("" + tvToolbarTitle.getText().toString());
        singleItemTrackRequest.setControlType("TextView");
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(searchItemModels);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(TopPicksActivity.this).makeEventTracking(singleItemTrackRequest);
    }


    /**
     * Each observer type is tested in its own if rather than else-if, and any exception, such as a
     * cast failing on an unexpected payload, is caught and printed so that a single notification
     * cannot crash the screen.
     */
    @Override
    public void update(Observable observable, Object o) {
        try {
            if (observable instanceof TopPicksObserver && o != null) {
                // A page-1 response drops the accumulated list, so setProductsList builds a fresh
                // adapter instead of appending.
                if (topPicksRequest.getPageNumber() == 1) {
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    productGetListResponse = null;
                }
                TopPicksListResponse topPicksListResponse = (TopPicksListResponse) o;
                // A response whose category id differs from the requested one is ignored. For
                // example, a request for "2" receiving a response for "1" returns here and leaves
                // the grid untouched.
                if (topPicksRequest.getCategoryId() != null && topPicksListResponse.getProductSearchModel() != null
                        && !topPicksRequest.getCategoryId().equalsIgnoreCase(topPicksListResponse.getProductSearchModel().getCategoryId())) {
                    return;
                }
                Utility.showORHideDialog(false, "");
                // Extras "1", "2" and "3" copy the beer, liquor or wine list into the generic
                // product list. Any other value keeps the list as it was returned.
                if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("1")) {
                    topPicksListResponse.setListProduct(topPicksListResponse.getTopBeerListProduct());
                } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("2")) {
                    topPicksListResponse.setListProduct(topPicksListResponse.getTopLiquorListProduct());
                } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("3")) {
                    topPicksListResponse.setListProduct(topPicksListResponse.getTopWineListProduct());
                }
                if (topPicksListResponse.getListProduct() != null && !topPicksListResponse.getListProduct().isEmpty()) {
                    addProducts = true;
                    layoutNoResults.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    // Sorts ascending by sort number using subtraction. For example, 3 and 7
                    // compare as -4, so 3 comes first.
                    Collections.sort(topPicksListResponse.getListProduct(), new Comparator<Product>() {
                        @Override
                        public int compare(Product o1, Product o2) {
                            return (o1.getSortNumber() - o2.getSortNumber());
                        }
                    });

                    // Turns every product of this page into a tracking Item for the impression
                    // event.
                    List<Item> searchItemModels = new ArrayList<>();
                    for (int k = 0; k < topPicksListResponse.getListProduct().size(); k++) {
                        Bundle itemBundle = new Bundle();
                        Product product = topPicksListResponse.getListProduct().get(k);
                        itemBundle.putString("item_id", product.getSKU());
                        itemBundle.putString("item_name", product.getProductName());
                        itemBundle.putString("item_category", product.getCategory());
                        itemBundle.putString("item_variant", "");
                        itemBundle.putString("item_brand", product.getBrand());
                        itemBundle.putDouble("price", product.getPrice());
                        Bundle itemBundleCopy = new Bundle(itemBundle);
                        itemBundleCopy.putLong("index", k + 1);
                        Item searchItemModel = new Item();
                        searchItemModel.setItemID(product.getPid());
                        searchItemModel.setItemProductId(product.getProductId());
                        searchItemModel.setItemSKU(product.getSKU());
                        searchItemModel.setItemName(product.getProductName());
                        searchItemModel.setItemCategory(product.getCategory());
                        searchItemModel.setItemPrice(product.getPrice());
                        searchItemModel.setItemBrand(product.getBrand());
                        searchItemModel.setInventory(product.getInventory());
                        searchItemModel.setPageNumber(pageNumber);
                        searchItemModel.setItemManufacturer(product.getManufacturer());
                        searchItemModel.setItemPopulaity(product.getPopularity());
                        searchItemModel.setItemUpc(product.getUpc());
                        searchItemModel.setItemSize(product.getSize());
                        searchItemModel.setItemOfferPrice(product.getOfferPrice());
                        searchItemModel.setItemIsTopPick(product.isTopPicks());
                        // A deal id of 0 means the product is not part of a deal; any other id
                        // marks it as in a deal.
                        if (product.getDealId() == 0)
                            searchItemModel.setItemInDeal(false);
                        else
                            searchItemModel.setItemInDeal(true);
                        searchItemModel.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                        searchItemModel.setItemDealInventory(product.getDealInventory());
                        searchItemModel.setItemReviewAverage(product.getRating());
                        searchItemModel.setItemReviewsCount(product.getReviewCount());
                        searchItemModels.add(searchItemModel);

                    }
                    logProductImpressionEvent(searchItemModels);
                } else if (!addProducts || topPicksRequest.getPageNumber() == 1) {
                    layoutNoResults.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.GONE);
                }
                // Runs even for empty pages, so the total count is refreshed and the first
                // response always creates the adapter.
                setProductsList(topPicksListResponse);
            }
            // Finds the first product in the accumulated list whose pid matches, copies the new
            // favorite status onto it and refreshes the grid. The break stops the search at that
            // first match.
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) o;
                if (favoriteProductUpdateResponse.getpId() != null) {
                    if (productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if (favoriteProductUpdateResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                productGetListResponse.getListProduct().get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                                searchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
            // Errors while parsing the predictive result are swallowed by this inner try, so the
            // drop-down simply keeps its previous content.
            if (observable instanceof ProductPredictiveSearchObserver && o != null) {
                try {
                    ProductSearchResponse searchResponse = (ProductSearchResponse) o;
                    Content content = new Content();
                    List<Item> searchItemModels = new ArrayList<>();
                    // When there are hits, the drop-down lists them. When there are none, it falls
                    // back to the first fuzzy suggestion's options instead.
                    if (searchResponse.getHits() != null && searchResponse.getHits().getHits() != null && searchResponse.getHits().getHits().size() > 0) {
                        // For each hit, the product entries are narrowed to the one matching the
                        // saved store id.
                        for (int i = 0; i < searchResponse.getHits().getHits().size(); i++) {
                            if (searchResponse.getHits().getHits().get(i).getFields().getSproduct() != null &&
                                    searchResponse.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                for (int k = 0; k < searchResponse.getHits().getHits().get(i).getFields().getSproduct().size(); k++) {
                                    if (searchResponse.getHits().getHits().get(i).getFields().getSproduct().get(k).getStoreid()
                                            .equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                        Sproduct sproductObj = searchResponse.getHits().getHits().get(i).getFields().getSproduct().get(k);
                                        List<Sproduct> sorpoductList = new ArrayList<>();
                                        sorpoductList.add(sproductObj);
                                        searchResponse.getHits().getHits().get(i).getFields().setSproduct(sorpoductList);
                                        break;
                                    }
                                }
                            }
                        }
                        // Reads entry 0 of each hit's store-product list. After the loop above
                        // this is the current store's entry, or the first entry unchanged when no
                        // store id matched.
                        for (int i = 0; i < searchResponse.getHits().getHits().size(); i++) {
                            Item searchItemModel = new Item();
                            // An empty store-product name means the catalogue name and size from
                            // the hit's source are used; otherwise both come from the store
                            // product.
                            if (TextUtils.isEmpty(searchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname()))
                                searchItemModel.setItemName(searchResponse.getHits().getHits().get(i).getSource().getPname());
                            else
                                searchItemModel.setItemName(searchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname());
                            if (TextUtils.isEmpty(searchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpname()))
                                searchItemModel.setItemSize(searchResponse.getHits().getHits().get(i).getSource().getPsize());
                            else
                                searchItemModel.setItemSize(searchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpsize());
                            searchItemModel.setItemProductId(searchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getProductid());
                            searchItemModel.setItemID(searchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpid());
                            searchItemModel.setItemPrice(searchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpprice());
                            searchItemModel.setItemCategory(searchResponse.getHits().getHits().get(i).getSource().getPtype());
                            searchItemModel.setItemUpc(searchResponse.getHits().getHits().get(i).getSource().getPupc());
                            searchItemModel.setItemVarietal(searchResponse.getHits().getHits().get(i).getSource().getPvarietal());
                            searchItemModels.add(searchItemModel);
                        }
                        content.setItems(searchItemModels);
                        ProductSearchAdapter searchAdapter = new ProductSearchAdapter(this, searchResponse.getHits().getHits());
                        editSearch.setAdapter(searchAdapter);
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        // Same store narrowing as for hits, applied to the first fuzzy
                        // suggestion's options. Only here is the matching entry flagged with
                        // setStorePriceMatched(true).
                        if (searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int i = 0; i < searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                    for (int k = 0; k < searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); k++) {
                                        if (searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(k).getStoreid()
                                                .equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct sproductObj = searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(k);
                                            sproductObj.setStorePriceMatched(true);
                                            List<Sproduct> sorpoductList = new ArrayList<>();
                                            sorpoductList.add(sproductObj);
                                            searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(sorpoductList);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        ProductSearchSugessionAdapter searchSugessionAdapter = new ProductSearchSugessionAdapter(this, searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        editSearch.setAdapter(searchSugessionAdapter);
                        searchSugessionAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ignored) {
                }
            }
            // Cart changes are applied only when the saved home response holds customer info. The
            // badge text is always updated, but it is shown only for a non-zero count outside
            // in-store-only mode; for example, a count of 0 hides it.
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) o;
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText(cartResponse.getCartItemCount() + "");
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                    } else if (AppConstants.InStoreOnly) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setVisibility(View.VISIBLE);
                    }
                    // Marks the first product with a matching pid as in the cart (1) after an add
                    // or not in the cart (0) after a remove, then refreshes the grid.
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
                    // Saves the new count into the stored home response, which is where onResume
                    // reads the badge value from.
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }
            }
            // Copies the new review count and average rating onto the first product with a
            // matching pid.
            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse ratingResponse = (ProductRatingResponse) o;
                if (productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (ratingResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setReviewCount(ratingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(i).setRating(ratingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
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
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText(customerInfo.getCartItemCount() + "");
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
        deleteObservers();
        // Detaches the adapter so the RecyclerView no longer holds it after the activity is
        // destroyed.
        searchRecyclerView.setAdapter(null);
        Utility.destroyPlugins();
    }

    @Override
    public void onClick(View v) {
        // The cart icon and the count badge both open the shopping cart, and a tap on the coach
        // overlay hides it.
        switch (v.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count: {
                Bundle bundle = new Bundle();
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, bundle);
            }
            break;
            case R.id.rl_filter_coach:
                rl_filter_coach.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Clears the shared scan result and unregisters the observers. When the screen was reached
     * with "from_splash" set, it goes to the home screen; otherwise it simply finishes.
     */
    private void closeActivity() {
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(TopPicksActivity.this, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * The first call, when no accumulated response exists, adopts params as the accumulated
     * response and builds the adapter, the two-column grid and the scroll listener around it.
     * Later calls append params' products to the existing list.
     */
    private void setProductsList(TopPicksListResponse params) {
        isLoading = false;
        if (productGetListResponse != null) {
            // Keeps the newest page's search model. Because the scroll listener's params is the
            // same object as the accumulated response, this is how the listener sees the page
            // number of the latest response.
            productGetListResponse.setProductSearchModel(params.getProductSearchModel());
        }
        if (productGetListResponse == null) {
            productGetListResponse = params;
            searchAdapter = new SearchResultAdapter(this, params.getListProduct(), false, false,
                    false, "", pageNumber, true, tvToolbarTitle.getText().toString());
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
                    // Paging is considered only when the total count is at least one page (20) of
                    // products.
                    if (params.getTotalCount() >= pageSize) {
                        // Asks for more only when the latest response's page equals the requested
                        // page, which means no request is in flight. After moving to page 2 it
                        // waits until the page-2 response reports page 2.
                        if (topPicksRequest.getPageNumber() == params.getProductSearchModel().getPageNumber()) {
                            int totalItemCount = layoutManager.getItemCount();
                            int transactionCount = 11;
                            // The next page is asked for once the last visible position reaches
                            // total - 4 - 11, which is total - 15. With 20 items loaded, that
                            // means position 5; with 40, position 25.
                            if (((layoutManager.findLastVisibleItemPosition() + (pageSize / 5)) >= (totalItemCount - transactionCount)) && params.getListProduct().size() < params.getTotalCount()) {
                                // Advances the shared request's page number. The new page is
                                // appended in setProductsList when it arrives through
                                // TopPicksObserver.
                                topPicksRequest.setPageNumber(topPicksRequest.getPageNumber() + 1);
                                makeSearchCall(TopPicksActivity.this, topPicksRequest);
                            }
                        }
                    }
                }
            });
            searchAdapter.notifyDataSetChanged();
        } else {
            // The total count is taken from the newest page, so the scroll listener's size check
            // compares against the latest total.
            productGetListResponse.setTotalCount(params.getTotalCount());
            if (params.getListProduct() != null && params.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(params.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the blocking loading dialog only for page 1, while later pages load silently. The
     * dialog is hidden in update() when a matching top-picks response arrives, and the result
     * itself is delivered through TopPicksObserver.
     */
    public void makeSearchCall(Context activity, TopPicksRequest topPicksRequest) {
        if (topPicksRequest.getPageNumber() == 1) {
            Utility.showORHideDialog(true, "");
        }
        APICallSingleton.getInstance(TopPicksActivity.this).makeTopPicksList(activity, topPicksRequest);
    }

}
