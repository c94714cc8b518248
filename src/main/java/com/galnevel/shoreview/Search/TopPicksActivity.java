/*
 * Shows a two-column grid of top-pick products for the category id passed in the "TopStorePicks"
 * extra, loading pages of 20 and appending more as the user scrolls near the end. The activity
 * registers itself on several shared observables, and update dispatches on the observable's type:
 * list pages, favorite changes, predictive-search suggestions, cart add/remove and ratings. Every
 * one of those branches reads or edits the same accumulated productGetListResponse. The search box
 * opens SearchResultActivity on submit and fills its dropdown from predictive-search responses.
 * onCreate must build topPicksRequest and add the observers before makeSearchCall sends the first
 * request.
 */
package com.galnevel.shoreview.Search;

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

import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Home.HomeActivity;
import com.galnevel.shoreview.Observers.CartAddObserver;
import com.galnevel.shoreview.Observers.CartRemoveObserver;
import com.galnevel.shoreview.Observers.DownloadImageObserver;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Observers.FavoriteProductUpdateObserver;
import com.galnevel.shoreview.Observers.LoginObserver;
import com.galnevel.shoreview.Observers.ProductPredictiveSearchObserver;
import com.galnevel.shoreview.Observers.RatingGivenObserver;
import com.galnevel.shoreview.Observers.ShoppingCartObserver;
import com.galnevel.shoreview.Observers.TopPicksObserver;
import com.galnevel.shoreview.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.Hit;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.Productsuggestfuzzy;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.shoreview.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.shoreview.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.ShoppingCart.ShoppingCartActivity;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.CustomAutoCompleteTextView;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * One instance holds the paging request, the accumulated list and its adapter, and updates them
 * from observer callbacks on the shared singletons.
 */
public class TopPicksActivity extends AppCompatActivity implements Observer, View.OnClickListener {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_search)
    ImageView imgCamera;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    SearchResultAdapter searchAdapter;
    LinearLayoutManager layoutManager;
    public static int maximumPrice = 10, minimumPrice = 0;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;
    /**
     * Passed to the adapter and stamped on impression items. The page actually requested is
     * tracked in topPicksRequest.
     */
    int pageNumber = 1;
    /**
     * Used in the scroll guard as the smallest total count that can have a second page. It must
     * match the page size set on topPicksRequest in onCreate, which is the separate literal 20.
     */
    int pageSize = 20;
    /**
     * Holds every product loaded so far. It is null until the first page arrives and is set back
     * to null when a page-1 response comes in. The favorite, cart and rating branches of update
     * edit its list in place.
     */
    TopPicksListResponse productGetListResponse;
    String getSearchQuery;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    TopPicksRequest topPicksRequest;
    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;
    /**
     * Becomes true after the first non-empty page. An empty later page then leaves the grid
     * showing instead of the no-results layout.
     */
    boolean addProducts = false;
    boolean isLoading = false;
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
        // The filter button and search bar are hidden here, so only the toolbar and grid are used
        // on this screen.
        imgFilter.setVisibility(View.GONE);
        //InStore
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        // The grid stays hidden until update handles the first page response and makes it visible.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        search_layout.setVisibility(View.GONE);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        // The title is also sent as the controller name in impression tracking and passed to the
        // adapter, so it must be set before results arrive.
        tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search and done actions are handled even when no key event is supplied. An
                // enter key is handled on its down event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Three characters is the minimum query. Shorter text takes the else branch
                    // below and shows an error instead of navigating.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {
                        getSearchQuery = editSearch.getText().toString();
                        Bundle bundle = new Bundle();
                        // SearchResultActivity gets an empty category and the current top-picks
                        // request serialized as JSON. AppConstants.SCAN_RESULTS carries the query
                        // text, and closeActivity clears it again.
                        bundle.putString("SelectedCategory","");
                        Utility.fbEventProductSearch(TopPicksActivity.this,getSearchQuery);
                        bundle.putString("FilterModel",new Gson().toJson(topPicksRequest).toString());
                        AppConstants.SCAN_RESULTS=getSearchQuery;
                        Utility.gotoActivity(TopPicksActivity.this, SearchResultActivity.class, true, bundle);
                        Utility.HideKeyboard(TopPicksActivity.this);

                        editSearch.clearFocus();
                    } else if (editSearch.getText().toString() != null && editSearch.getText().toString().length() < 3) {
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

                // Every edit that leaves text in the box sends a predictive search, with no
                // debounce or minimum length. ProductPredictiveSearchObserver responses then
                // replace the dropdown adapter in update.
                if (editSearch.getText().toString().length() > 0) {
                    if (!AppConstants.HAS_SEARCH_RESULT) {
                        APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());
                    }
                }

            }
        });

        // The category id is first set to empty and then overwritten with the "TopStorePicks"
        // extra. update compares that value with each response's category id to drop results for
        // other categories.
        topPicksRequest=new TopPicksRequest();
        topPicksRequest.setPageNumber(pageNumber);
        topPicksRequest.setCategoryId("");
        // Observers are added before the first request goes out, so a response delivered through
        // TopPicksObserver can reach update.
        addObservers();
        topPicksRequest.setIsStock(false);
        // The suggestion dropdown spans the full screen width.
        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        topPicksRequest.setCategoryId(getIntent().getStringExtra("TopStorePicks"));
        topPicksRequest.setPageNumber(1);
        topPicksRequest.setPageSize(20);
        makeSearchCall(this,topPicksRequest);
        // The flag is cleared at the end of setup. Later typing on this screen then sends
        // predictive searches unless something sets the flag again.
        if(AppConstants.HAS_SEARCH_RESULT)
        {
            AppConstants.HAS_SEARCH_RESULT=false;
        }

    }

    /**
     * The activity observes shared singletons, so it stays registered until deleteObservers runs
     * from closeActivity or onDestroy.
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
     * Only this activity is removed from each observer. Other screens listening to them stay
     * registered.
     */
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
     * Sends one ProductImpression LOAD event covering every product of a received page. The page
     * name is "ViewAll" and the controller name is the toolbar title, sent through the impressions
     * library singleton.
     */
    private void logProductImpressionEvent(List<Item> result) {

        SingleItemTrackRequest request= Utility.preSingleItemRequest(this);
        request.setPageName("ViewAll");
        request.setControllerName(""+tvToolbarTitle.getText().toString());
        request.setControlType("TextView");
        request.setEventType("LOAD");
        request.setEventName("ProductImpression");
        Content content=new Content();
        content.setItems(result);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);

    }
    /**
     * Builds the adapter and scroll listener on the first page, and appends products on later
     * pages. update sets the field to null before a page-1 response, so that response always
     * rebuilds here.
     */
    private void setProductsList(final TopPicksListResponse productGetListResponse) {
        isLoading = false;
        // Copies the new page's search model onto the held response. The scroll guard compares
        // that model's page number with the requested page, so this copy is what allows the next
        // page to be requested.
        if (this.productGetListResponse != null) {
            this.productGetListResponse.setProductSearchModel(productGetListResponse.getProductSearchModel());
        }

        // First page: the held response becomes the list source for the adapter. The scroll
        // listener keeps a reference to this same object.
        if (TopPicksActivity.this.productGetListResponse == null) {

            this.productGetListResponse = productGetListResponse;
            searchAdapter = new SearchResultAdapter(this, productGetListResponse.getListProduct(),
                    false, false, false, "", pageNumber,true,tvToolbarTitle.getText().toString());
            layoutManager=new GridLayoutManager(this,2);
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
                    // Load the next page once the list nears its end
                    if (productGetListResponse.getTotalCount() >= pageSize && topPicksRequest.getPageNumber() == productGetListResponse.getProductSearchModel().getPageNumber()) {
                        // visibleItemCount actually holds the adapter's total item count, and
                        // totalItemCount holds the last visible position.
                        int visibleItemCount = layoutManager.getItemCount();
                        int totalItemCount =layoutManager.findLastVisibleItemPosition();
                        int threshold = 4 ;
                        // The next page is requested once the last visible position plus the
                        // threshold reaches the item count minus 11. For example, with 40
                        // items it fires once position 25 or later is the last one visible. It also
                        // fires only while fewer products are held than the reported total.
                        if(totalItemCount + threshold >= visibleItemCount - 11 && productGetListResponse.getListProduct().size() < productGetListResponse.getTotalCount()) {
                            // The page number is advanced before the call, so the guard above
                            // fails until the response carrying that page number arrives. This
                            // keeps repeated scroll events from sending duplicate requests.
                            topPicksRequest.setPageNumber(topPicksRequest.getPageNumber() + 1);
                            makeSearchCall(TopPicksActivity.this, topPicksRequest);
                        }
                    }

                }
            });
            searchAdapter.notifyDataSetChanged();
        } else {
            // Later pages always refresh the total count. An empty or null page only does that and
            // leaves the list unchanged.
            this.productGetListResponse.setTotalCount(productGetListResponse.getTotalCount());
            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                this.productGetListResponse.getListProduct().addAll(productGetListResponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    public void makeSearchCall(Context context,TopPicksRequest topPicksRequest) {
        // The loading dialog is shown for the first page only, so later pages load without
        // blocking the screen. update hides the dialog on every top-picks response.
        if(topPicksRequest.getPageNumber()==1)
        {
            Utility.showORHideDialog(true, "");
        }

        // The returned instance is not used; makeTopPicksList is called statically.
        APICallSingleton.getInstance(this);
        APICallSingleton.makeTopPicksList(context, topPicksRequest);
    }
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (o instanceof TopPicksObserver && arg != null) {
                TopPicksListResponse productGetListResponse = (TopPicksListResponse) arg;
                // A response is dropped when both category ids are known and differ from this
                // screen's category, ignoring case.
                if(topPicksRequest.getCategoryId()!=null && productGetListResponse.getProductSearchModel()!=null && !topPicksRequest.getCategoryId().equalsIgnoreCase(productGetListResponse.getProductSearchModel().getCategoryId()))
                    return;
                // The request page is still 1 only for the first load. Clearing the held response
                // makes setProductsList rebuild the adapter rather than append.
                if(topPicksRequest.getPageNumber()==1)
                {
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    this.productGetListResponse=null;
                }
                Utility.showORHideDialog(false, "");
                // Extra values "1", "2" and "3" replace the product list with the beer, liquor or
                // wine top-pick list. Any other value keeps the list as delivered.
                if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("1")) {
                    productGetListResponse.setListProduct(productGetListResponse.getTopBeerListProduct());
                } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("2")) {
                    productGetListResponse.setListProduct(productGetListResponse.getTopLiquorListProduct());
                } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("3")) {
                    productGetListResponse.setListProduct(productGetListResponse.getTopWineListProduct());
                }
                if (productGetListResponse.getListProduct() == null || productGetListResponse.getListProduct().isEmpty()) {
                    // No-results is shown for an empty first page, or when no products have ever
                    // been added.
                    if (!addProducts || topPicksRequest.getPageNumber() == 1) {
                        layoutNoResults.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }
                }

                else {
                    addProducts = true;
                    layoutNoResults.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    // Products are ordered by ascending sort number before tracking and display.
                    // The order holds within a page; pages are appended in arrival order.
                    Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                        @Override
                        public int compare(Product o1, Product o2) {
                            return o1.getSortNumber() - o2.getSortNumber();
                        }
                    });
                    List<Item> listProduct = new ArrayList<>();
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        Product product = productGetListResponse.getListProduct().get(i);
                Bundle bundle = new Bundle();
                bundle.putString("item_id", product.getSKU());
                bundle.putString("item_name", product.getProductName());
                bundle.putString("item_category",product.getCategory());
                bundle.putString("item_variant", "");
                bundle.putString("item_brand", product.getBrand());
                bundle.putDouble("price", product.getPrice());

                Bundle listItems = new Bundle(bundle); // create a copy of original bundle
                listItems.putLong("index", i + 1); // add the item's index
                Item item =new Item();
                item.setItemID(product.getPid());
                item.setItemProductId(product.getProductId());
                item.setItemSKU(product.getSKU());
                item.setItemName(product.getProductName());
                item.setItemCategory(product.getCategory());
                item.setItemPrice(product.getPrice());
                item.setItemBrand(product.getBrand());
                item.setInventory(product.getInventory());
                // Every item gets the pageNumber field, not the requested page number.
                item.setPageNumber(pageNumber);
                item.setItemManufacturer(product.getManufacturer());
                item.setItemPopulaity(product.getPopularity());
                item.setItemUpc(product.getUpc());
                item.setItemSize(product.getSize());
                item.setItemOfferPrice(product.getOfferPrice());
                item.setItemIsTopPick(product.isTopPicks());
                // A deal id of 0 marks the product as not in a deal; any other value marks it as
                // in one.
                if (product.getDealId()==0){
                    item.setItemInDeal(false);
                }else {
                    item.setItemInDeal(true);
                }
                item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                item.setItemDealInventory(product.getDealInventory());
                item.setItemReviewAverage(product.getRating());
                item.setItemReviewsCount(product.getReviewCount());
                listProduct.add(item);
                    }
                    logProductImpressionEvent(listProduct);

            }
                // Runs for empty pages as well, so the total count and search model stay current
                // even when nothing is appended.
                setProductsList(productGetListResponse);
            }

            if (o instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) arg;
                // Only the first product whose pid equals the update's pid takes the new favorite
                // status, followed by one adapter refresh.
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

            if (o instanceof ProductPredictiveSearchObserver && arg != null) {
                try {
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) arg;
                    Content content = new Content();
                    List<Item> listSearchProduct = new ArrayList<>();
                    if (productSearchResponse.getHits() != null && productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                        // Keep only the store product that belongs to the current store
                        for (int j = 0; j < productSearchResponse.getHits().getHits().size(); j++) {
                            if (productSearchResponse.getHits().getHits().get(j).getFields().getSproduct() != null && productSearchResponse.getHits().getHits().get(j).getFields().getSproduct().size() > 0) {
                                for (int k = 0; k < productSearchResponse.getHits().getHits().get(j).getFields().getSproduct().size(); k++) {
                                    if (productSearchResponse.getHits().getHits().get(j).getFields().getSproduct().get(k).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                        Sproduct sproducts = productSearchResponse.getHits().getHits().get(j).getFields().getSproduct().get(k);
                                        List<Sproduct> storeMatchSproducts = new ArrayList<>();
                                        storeMatchSproducts.add(sproducts);
                                        productSearchResponse.getHits().getHits().get(j).getFields().setSproduct(storeMatchSproducts);
                                        break;
                                    }
                                }
                            }
                        }

                        for (int i = 0; i < productSearchResponse.getHits().getHits().size(); i++) {
                            Item item = new Item();
                            // The store product's own name and size are used when its name is
                            // non-empty. Otherwise both come from the hit's source fields.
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
                            item.setItemProductId(productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getProductid());
                            item.setItemID(productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpid());
                            item.setItemPrice(productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(0).getSpprice());
                            item.setItemCategory(productSearchResponse.getHits().getHits().get(i).getSource().getPtype());
                            item.setItemUpc(productSearchResponse.getHits().getHits().get(i).getSource().getPupc());
                            item.setItemVarietal(productSearchResponse.getHits().getHits().get(i).getSource().getPvarietal());
                            listSearchProduct.add(item);
                        }
                        content.setItems(listSearchProduct);
                        // The dropdown adapter receives the narrowed hits, so the same objects
                        // built above back both the adapter and the item list.
                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(TopPicksActivity.this, productSearchResponse.getHits().getHits());
                        editSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    } else {
                        // With no hits, the first fuzzy suggestion's options are narrowed the same
                        // way. The store-matched entry is also flagged with
                        // setStorePriceMatched(true).
                        if(productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions()!=null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                    for(int k=0;k<productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size();k++){
                                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(k).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct sproducts = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(k);
                                            sproducts.setStorePriceMatched(true);
                                            List<Sproduct> storeMatchSproducts = new ArrayList<>();
                                            storeMatchSproducts.add(sproducts);
                                            productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(storeMatchSproducts);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        ProductSearchSugessionAdapter productSearchAdapter = new ProductSearchSugessionAdapter(this, productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        editSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {

                }
            }

            if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) arg;
                // Cart changes are applied only while the saved home response has customer info.
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    // The badge is hidden at zero and always hidden in in-store-only mode.
                    // Otherwise it shows the count from the response.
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
                            // The matching product's in-cart flag becomes 1 on add and 0 on
                            // remove. Only the first product with that pid changes.
                            if (o instanceof CartAddObserver) {
                                productGetListResponse.getListProduct().get(i).setInCart(1);
                            } else if (o instanceof CartRemoveObserver) {
                                productGetListResponse.getListProduct().get(i).setInCart(0);
                            }
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    // The new count is also stored in the saved home data, so the count shown by
                    // onResume matches after returning.
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }
            }

            if (o instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) arg;
                if (productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        // The first product whose pid matches takes the new review count and
                        // average rating, then the grid refreshes.
                        if (productRatingResponse.getpId() == productGetListResponse.getListProduct().get(i).getPid()) {
                            productGetListResponse.getListProduct().get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(i).setRating(productRatingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Observers stay registered while the activity is paused, so list edits made by update in
        // the meantime are redrawn here.
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        // The badge is reloaded from the saved home data each time the screen returns. It is
        // hidden at zero or in in-store-only mode.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText("" + customerInfo.getCartItemCount());
                //InStoreOnly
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
        // The adapter is detached and observers removed, so shared observables stop calling into a
        // destroyed activity.
        searchRecyclerView.setAdapter(null);
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            // The cart icon and the count badge both open the shopping cart without passing any
            // extras.
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;
            // Tapping the filter coach overlay only hides it.
            case R.id.rl_filter_coach:
                rl_filter_coach.setVisibility(View.GONE);

        }
    }

    /**
     * Clears the shared scan result and unregisters observers before leaving. A launch flagged
     * "from_splash" goes to HomeActivity instead of simply finishing, so back does not leave the
     * app empty.
     */
    private void closeActivity() {
        AppConstants.SCAN_RESULTS=null;
        deleteObservers();
        if(getIntent().getExtras().getBoolean("from_splash", false)){
            Utility.gotoActivity(this, HomeActivity.class, true, new Bundle());
        }else{
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }
}
