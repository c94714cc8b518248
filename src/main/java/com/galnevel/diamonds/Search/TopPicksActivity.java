/*
 * Shows one "top picks" product list in a two-column grid, loads it one page at a time, and keeps
 * it in step with cart, favorite and rating changes made anywhere in the app. The activity sends
 * requests through APICallSingleton and gets every reply back through shared java.util.Observable
 * singletons, which all arrive in update() and are told apart by their source. Replies to top-pick
 * requests flow through update() into setProductsList(), which either builds the adapter from the
 * first page or appends later pages to the same list. A search box above the grid asks for
 * predictive suggestions while typing and hands a submitted query to SearchResultActivity.
 * Observers are registered in onCreate before the first request and removed again on close and in
 * onDestroy.
 */
package com.galnevel.diamonds.Search;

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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Home.HomeActivity;
import com.galnevel.diamonds.Observers.CartAddObserver;
import com.galnevel.diamonds.Observers.CartRemoveObserver;
import com.galnevel.diamonds.Observers.DownloadImageObserver;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.FavoriteProductUpdateObserver;
import com.galnevel.diamonds.Observers.LoginObserver;
import com.galnevel.diamonds.Observers.ProductPredictiveSearchObserver;
import com.galnevel.diamonds.Observers.RatingGivenObserver;
import com.galnevel.diamonds.Observers.ShoppingCartObserver;
import com.galnevel.diamonds.Observers.TopPicksObserver;
import com.galnevel.diamonds.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.Hit;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.Productsuggestfuzzy;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.diamonds.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.diamonds.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.Product;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.diamonds.ShoppingCart.ShoppingCartActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.CustomAutoCompleteTextView;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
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
 * A single activity instance is both the click handler for the toolbar controls and the observer
 * for ten shared observables, so every reply, whatever its type, passes through update().
 */
public class TopPicksActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    /**
     * Holds the last query submitted from the search box; it is written only when at least 3
     * characters were entered.
     */
    String getSearchQuery;
    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;

    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;

    @BindView(R.id.img_cart)
    ImageView btnCart;

    @BindView(R.id.img_search)
    ImageView imgCamera;

    @BindView(R.id.search_layout)
    LinearLayout search_layout;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;


    @BindView(R.id.img_filter)
    ImageView imgFilter;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;

    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;

    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;

    @BindView(R.id.rl_filter_coach)
    RelativeLayout rl_filter_coach;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.tv_filer_count)
    TextView tv_filer_count;

    /**
     * Created as a two-column GridLayoutManager in setProductsList; the scroll listener reads it
     * to find how far the user has scrolled.
     */
    LinearLayoutManager layoutManager;
    SearchResultAdapter searchAdapter;
    /**
     * The live request: its page number is raised before each next-page call, and its category id
     * is used in update() to drop replies meant for another list.
     */
    TopPicksRequest topPicksRequest;

    public static int maximumPrice = 10;
    public static int minimumPrice = 0;
    /**
     * The accumulated list shown by the adapter. Null means the next top-picks reply starts a
     * fresh list instead of being appended.
     */
    TopPicksListResponse productGetListResponse;

    /**
     * pageNumber stays 1 and is passed to the adapter and to impression items; the page actually
     * requested is kept in topPicksRequest.
     */
    int pageNumber = 1, pageSize = 20;
    /**
     * Becomes true once any page has brought products, so a later empty page does not switch the
     * screen to the no-results view.
     */
    boolean addProducts = false;
    boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // inflated layout; every view field is null until this call.
        ButterKnife.bind(this);

        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);

        Utility.customDialogConfig(this);

        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        rl_filter_coach.setOnClickListener(this);
        // This screen offers no filtering, so the filter icon is hidden for good.
        imgFilter.setVisibility(View.GONE);

        // In in-store mode the cart icon and badge stay hidden; the check at 157 makes the icon
        // visible only outside that mode.
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        // The grid stays hidden until the first top-picks reply arrives and update() shows it.
        searchRecyclerView.setVisibility(View.GONE);

        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);

        // The search bar is hidden here, so the editor and watcher set up below only take effect
        // if another part of the app makes the bar visible.
        search_layout.setVisibility(View.GONE);
        if (!AppConstants.InStoreOnly)
            btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);

        // The title is reused later as the impression controller name and is passed to the
        // adapter, so it must be set before the first reply arrives.
        tvToolbarTitle.setText(getIntent().getStringExtra("FeatureStaffTitle"));


        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The search and done actions are handled with or without a key event; the enter
                // key is handled only when a key event is delivered.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // open the full search results once at least 3 characters are entered
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {
                        // The query reaches SearchResultActivity both through the static
                        // SCAN_RESULTS and the bundle; the bundle also carries the current request
                        // serialized as JSON with Gson.
                        getSearchQuery = editSearch.getText().toString();

                        Bundle bundle = new Bundle();
                        bundle.putString("SelectedCategory", "");
                        Utility.fbEventProductSearch(TopPicksActivity.this, getSearchQuery);
                        bundle.putString("FilterModel", "" + new Gson().toJson(topPicksRequest));
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(TopPicksActivity.this, SearchResultActivity.class, true, bundle);
                        Utility.HideKeyboard(TopPicksActivity.this);
                        editSearch.clearFocus();
                    } else {
                        // Shorter input is not submitted; the field is re-enabled and focused so
                        // the error message is shown next to it.
                        editSearch.setEnabled(true);
                        editSearch.setFocusable(true);
                        editSearch.requestFocus();
                        editSearch.setError("" + getString(R.string.plzenter3characters));
                    }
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
                // Each edit that leaves text in the box asks for predictive results, unless
                // HAS_SEARCH_RESULT is set; the reply comes back through
                // ProductPredictiveSearchObserver into update().
                if (editSearch.getText().toString().length() > 0) {
                    if (!AppConstants.HAS_SEARCH_RESULT) {
                        //get product result

                        APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());

                    }
                }
            }
        });


        // The page number and category set here are overwritten below before the first call; only
        // the order matters, since the request must be complete before makeSearchCall.
        topPicksRequest = new TopPicksRequest();
        topPicksRequest.setPageNumber(pageNumber);
        topPicksRequest.setCategoryId("");

        // Observers are added before the first request is sent, so update() is already registered
        // when the top-picks reply is delivered.
        addObservers();

        topPicksRequest.setIsStock(false);

        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        // The TopStorePicks extra is both the category id sent to the server and the key update()
        // uses to choose which product list of the reply to show.
        topPicksRequest.setCategoryId(getIntent().getStringExtra("TopStorePicks"));
        topPicksRequest.setPageNumber(1);
        topPicksRequest.setPageSize(20);
        makeSearchCall(TopPicksActivity.this, topPicksRequest);


        // Clearing the shared flag lets the text watcher above start predictive searches again on
        // this screen.
        if (AppConstants.HAS_SEARCH_RESULT) {
            AppConstants.HAS_SEARCH_RESULT = false;

        }
    }


    @Override
    public void onClick(View v) {
        // The cart icon and the badge share one case, so tapping either opens the shopping cart.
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
     * Registers the activity with ten observables; deleteObservers removes the same ten, so a new
     * registration must be added to both.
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
     * Sends one "LOAD" ProductImpression event per received page, listing every product of that
     * page as an Item, with the toolbar title as the controller name.
     */
    private void logProductImpressionEvent(List<Item> lstItems) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ViewAll");
        singleItemTrackRequest.setControllerName(tvToolbarTitle.getText().toString() + "");
        singleItemTrackRequest.setControlType("TextView");
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");

        Content content = new Content();
        content.setItems(lstItems);

        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }


    /**
     * Builds the grid on the first page and appends on later pages. On the first call
     * productGetListResponse becomes the very object passed in, so the scroll listener's captured
     * listResponse sees every later append, total count and search model.
     */
    private void setProductsList(TopPicksListResponse listResponse) {
        isLoading = false;
        if (productGetListResponse != null) {
            // Copying the reply's search model into the stored object updates the page number that
            // the scroll listener compares against the request's page.
            productGetListResponse.setProductSearchModel(listResponse.getProductSearchModel());
        }
        if (productGetListResponse == null) {
            productGetListResponse = listResponse;

            // The adapter is given the list object of this first reply; later pages are added to
            // that same list, which is why notifyDataSetChanged is enough to show them.
            searchAdapter = new SearchResultAdapter(this, listResponse.getListProduct(), false,
                    false, false, "", pageNumber, true, tvToolbarTitle.getText().toString());

            layoutManager = new GridLayoutManager(TopPicksActivity.this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            // Stable ids let the RecyclerView keep item views steady across the repeated
            // notifyDataSetChanged calls.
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

                    // Lists with fewer than 20 products in total never page: a total of 12 means
                    // the first page already holds everything.
                    if (listResponse.getTotalCount() >= 20) {
                        // Equal page numbers mean the last request has been answered; the
                        // request's page is raised before its reply comes, so while a call is
                        // pending the numbers differ and scrolling sends nothing more.
                        if (topPicksRequest.getPageNumber() == listResponse.getProductSearchModel().getPageNumber()) {
                            int visibleItemCount = layoutManager.getItemCount();
                            // The trigger is a threshold: with 40 items loaded it fires once the
                            // last visible position plus 4 reaches 29, that is at position 25 or
                            // later, so a fast fling past that position still loads more.
                            int lastItem = layoutManager.findLastVisibleItemPosition() + 4;
                            if (lastItem >= (visibleItemCount - 11)) {
                                // Another page is requested only while products remain. With a
                                // total of 45 and 40 loaded, page 3 is asked for; with 45 of 45
                                // loaded nothing is sent.
                                if (listResponse.getListProduct().size() < listResponse.getTotalCount()) {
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
            // Later pages only update the total and append; an empty page leaves the list and the
            // adapter untouched.
            productGetListResponse.setTotalCount(listResponse.getTotalCount());
            if (listResponse.getListProduct() != null && listResponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(listResponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * The progress dialog is shown only for the first page; update() hides it when a reply for the
     * matching category arrives, so later pages load without blocking the screen.
     */
    public void makeSearchCall(Context context, TopPicksRequest productListRequest) {
        if (productListRequest.getPageNumber() == 1) {
            Utility.showORHideDialog(true, "");
        }

        APICallSingleton.getInstance(TopPicksActivity.this).makeTopPicksList(context, productListRequest);

    }

    @Override
    public void update(Observable o, Object arg) {
        try {

            if (o instanceof TopPicksObserver && arg != null) {
                // A reply while the request is still on page 1 drops the stored list, so
                // setProductsList builds a new adapter instead of appending to an old one.
                if (topPicksRequest.getPageNumber() == 1) {
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    productGetListResponse = null;
                }

                TopPicksListResponse responseList = (TopPicksListResponse) arg;

                // Replies for another category return early, before the dialog is hidden; both ids
                // are compared case-insensitively, and the check is skipped when either is null.
                if (topPicksRequest.getCategoryId() != null && responseList.getProductSearchModel() != null) {
                    if (!(topPicksRequest.getCategoryId()).equalsIgnoreCase(
                            responseList.getProductSearchModel().getCategoryId())) {
                        return;
                    }
                }
                Utility.showORHideDialog(false, "");

                // The extra decides which list in the reply is shown: "1" uses the beer list, "2"
                // the liquor list, "3" the wine list; any other value keeps the reply's own
                // product list.
                if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("1")) {
                    responseList.setListProduct(responseList.getTopBeerListProduct());

                } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("2")) {
                    responseList.setListProduct(responseList.getTopLiquorListProduct());
                } else if (getIntent().getStringExtra("TopStorePicks").equalsIgnoreCase("3")) {
                    responseList.setListProduct(responseList.getTopWineListProduct());
                }

                if (responseList.getListProduct() != null && !responseList.getListProduct().isEmpty()) {
                    addProducts = true;

                    layoutNoResults.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);

                    // Products are sorted ascending by sort number: with 3 and 7 the comparator
                    // returns -4, so sort number 3 comes first. Only this page is sorted, not the
                    // whole accumulated list.
                    Collections.sort(responseList.getListProduct(), new Comparator<Product>() {
                        public int compare(Product o1, Product o2) {
                            return o1.getSortNumber() - o2.getSortNumber();
                        }
                    });

                    // Each product becomes one impression Item; the SKU, name, price and rating
                    // fields are copied one to one.
                    List<Item> lstItem = new ArrayList<>();
                    for (int i = 0; i < responseList.getListProduct().size(); i++) {
                        Product product = responseList.getListProduct().get(i);
                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", product.getSKU());
                        bundle.putString("item_name", product.getProductName());
                        bundle.putString("item_category", product.getCategory());
                        bundle.putString("item_variant", "");
                        bundle.putString("item_brand", product.getBrand());
                        bundle.putDouble("price", product.getPrice());

                        Bundle bundle2 = new Bundle(bundle);
                        bundle2.putLong("index", i + 1);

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

                        // A deal id of 0 means the product is not in a deal; any other id marks it
                        // as in a deal.
                        if (product.getDealId() == 0) {
                            item.setItemInDeal(false);
                        } else {
                            item.setItemInDeal(true);
                        }
                        item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                        item.setItemDealInventory(product.getDealInventory());
                        item.setItemReviewAverage(product.getRating());
                        item.setItemReviewsCount(product.getReviewCount());
                        lstItem.add(item);
                    }
                    logProductImpressionEvent(lstItem);
                } else if (!addProducts || topPicksRequest.getPageNumber() == 1) {
                    layoutNoResults.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.GONE);
                }
                // setProductsList runs even for an empty reply, so on a first page with no
                // products the adapter is still created, over an empty list.
                setProductsList(responseList);
            }
            // A favorite change updates the first product whose pid equals the reply's pid; the
            // comparison uses equals, so the ids must match exactly.
            if (o instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse response = (FavoriteProductUpdateResponse) arg;

                if (response.getpId() != null) {
                    if (productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if ((response.getpId()).equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                productGetListResponse.getListProduct().get(i).setIsFavorite(response.getFavoriteStatus());
                                searchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }

                }
            }
            // Predictive-search replies fill the drop-down of the search box, either from the hits
            // or, when there are none, from the fuzzy suggestions.
            if (o instanceof ProductPredictiveSearchObserver && arg != null) {
                try {
                    //product auto suggestion
                    ProductSearchResponse responseList = (ProductSearchResponse) arg;
                    Content content = new Content();
                    List<Item> mLstItems = new ArrayList<>();

                    if (responseList.getHits() != null && responseList.getHits().getHits() != null && responseList.getHits().getHits().size() > 0) {
                        // For each hit, the store products are cut down to the single entry for
                        // the current store.
                        for (int x = 0; x < responseList.getHits().getHits().size(); x++) {
                            if ((responseList.getHits().getHits().get(x).getFields().getSproduct()) != null && responseList.getHits().getHits().get(x).getFields().getSproduct().size() > 0) {
                                {
                                    for (int j = 0; j < responseList.getHits().getHits().get(x).getFields().getSproduct().size(); j++) {
                                        if (responseList.getHits().getHits().get(x).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance
                                                (getApplicationContext()).getStoreId())) {
                                            Sproduct sproduct = responseList.getHits().getHits().get(x).getFields().getSproduct().get(j);

                                            List<Sproduct> sproductList = new ArrayList<>();
                                            sproductList.add(sproduct);
                                            responseList.getHits().getHits().get(x).getFields().setSproduct(sproductList);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // After trimming, index 0 of each hit's store products is read. When the
                        // store product name is empty, both the name and the size come from the
                        // hit's source instead.
                        for (int h = 0; h < responseList.getHits().getHits().size(); h++) {

                            Item item = new Item();
                            if (TextUtils.isEmpty(responseList.getHits().getHits().get(h).getFields().getSproduct().get(0).getSpname())) {
                                item.setItemName(responseList.getHits().getHits().get(h).getSource().getPname());
                            } else {
                                item.setItemName(responseList.getHits().getHits().get(h).getFields().getSproduct().get(0).getSpname());
                            }

                            if (TextUtils.isEmpty(responseList.getHits().getHits().get(h).getFields().getSproduct().get(0).getSpname())) {
                                item.setItemSize(responseList.getHits().getHits().get(h).getSource().getPsize());
                            } else {
                                item.setItemSize(responseList.getHits().getHits().get(h).getFields().getSproduct().get(0).getSpsize());
                            }
                            item.setItemProductId(responseList.getHits().getHits().get(h).getFields().getSproduct().get(0).getProductid());
                            item.setItemID(responseList.getHits().getHits().get(h).getFields().getSproduct().get(0).getSpid());

                            item.setItemPrice(responseList.getHits().getHits().get(h).getFields().getSproduct().get(0).getSpprice());

                            item.setItemCategory(responseList.getHits().getHits().get(h).getSource().getPtype());
                            item.setItemUpc(responseList.getHits().getHits().get(h).getSource().getPupc());
                            item.setItemVarietal(responseList.getHits().getHits().get(h).getSource().getPvarietal());
                            mLstItems.add(item);
                        }
                        content.setItems(mLstItems);
                        // The drop-down adapter gets the trimmed hits, so each row shows the
                        // current store's entry.
                        final ProductSearchAdapter customAutoCompleteAdapter = new ProductSearchAdapter(this, responseList.getHits().getHits());
                        editSearch.setAdapter(customAutoCompleteAdapter);
                        customAutoCompleteAdapter.notifyDataSetChanged();

                    } else {
                        // Only the first fuzzy suggestion group is used; its options are trimmed
                        // to the current store's entry in the same way as the hits above.
                        if (responseList.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && responseList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int x = 0; x < responseList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); x++) {
                                if (responseList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(x).getFields().getSproduct() != null) {
                                    for (int j = 0; j < responseList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(x).getFields().getSproduct().size(); j++) {
                                        if (responseList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(x).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance
                                                (getApplicationContext()).getStoreId())) {
                                            Sproduct sproduct = responseList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(x).getFields().getSproduct().get(j);
                                            // Only entries matched in this fuzzy path are marked
                                            // as store-price matched.
                                            sproduct.setStorePriceMatched(true);
                                            List<Sproduct> sproductList = new ArrayList<>();
                                            sproductList.add(sproduct);
                                            responseList.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(x).getFields().setSproduct(sproductList);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        final ProductSearchSugessionAdapter customAutoCompleteAdapter = new ProductSearchSugessionAdapter(this, responseList.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        editSearch.setAdapter(customAutoCompleteAdapter);
                        customAutoCompleteAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }

                //end product auto suggestion
            }


            // Add and remove replies share one CartResponse shape; the badge and the matching
            // product's in-cart flag are updated only when saved customer info exists.
            if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
                CartResponse cartAddResponse = (CartResponse) arg;

                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText((cartAddResponse.getCartItemCount()) + "");

                    // A count of 0 always hides the badge; any other count shows it unless
                    // in-store mode is on.
                    switch (cartAddResponse.getCartItemCount()) {
                        case 0:
                            tvCartCount.setVisibility(View.GONE);
                            break;
                        default:
                            if (AppConstants.InStoreOnly) {
                                tvCartCount.setVisibility(View.GONE);
                            } else {
                                tvCartCount.setVisibility(View.VISIBLE);
                            }
                            break;
                    }

                    // The first product with an equal pid gets inCart 1 after an add or 0 after a
                    // remove; products not on this list are left alone.
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (cartAddResponse.getpID().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            if (o instanceof CartAddObserver) {

                                productGetListResponse.getListProduct().get(i).setInCart(1);

                            } else if (o instanceof CartRemoveObserver) {

                                productGetListResponse.getListProduct().get(i).setInCart(0);
                            }
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }


                    // The new count is written back to the saved home data, which onResume reads
                    // to restore the badge.
                    RealmUitlity.updateCartCountValueInHome(cartAddResponse.getCartItemCount());
                }
            }

            if (o instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) arg;
                // A rating reply updates the review count and the average of the matching product,
                // then stops at the first match.
                if (productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        // These ids are compared with equals, like those for favorites and cart.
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
            // Any exception from the branches above is printed and dropped, so a bad reply leaves
            // the screen as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeActivity so the observers are removed and the splash case is
        // handled.
        closeActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is refreshed on return, since cart, favorite or rating flags may have been
        // changed on other screens through the observers.
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }

        // The badge is rebuilt from the saved home response: a count of 0 hides it, and in-store
        // mode hides it as well.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText((customerInfo.getCartItemCount()) + "");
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
        // Detaching the adapter before removing observers lets the RecyclerView drop its item
        // views together with the activity.
        searchRecyclerView.setAdapter(null);
        deleteObservers();
        Utility.destroyPlugins();
    }

    private void closeActivity() {
        // Clearing SCAN_RESULTS keeps a query passed through it from reaching a screen opened
        // after this one.
        AppConstants.SCAN_RESULTS = null;
        // Observers are removed here on back navigation, and again in onDestroy for an activity
        // that is finished any other way.
        deleteObservers();
        // When opened from the splash screen, leaving goes to HomeActivity rather than just
        // finishing, so the user does not end up with nothing to go back to.
        boolean isFromSplash = getIntent().getExtras().getBoolean("from_splash", false);
        if (isFromSplash) {
            Utility.gotoActivity(TopPicksActivity.this, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }
}
