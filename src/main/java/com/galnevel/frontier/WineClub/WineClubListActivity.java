/*
 * Shows the wine club products as a two-column grid, loaded one page at a time through a shared
 * search request and observer. onCreate prepares the toolbar, registers with four shared
 * observables and requests the first page. Results arrive later in update, which drops responses
 * for another category, sorts each page by sort number and passes it to setProductsList. The first
 * page builds the adapter and a scroll listener that requests the next page once the last item
 * shows. Later pages are appended to the same list, and isLoading stops overlapping page requests.
 */
package com.galnevel.frontier.WineClub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Models.ProductSearchModel;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.LoginObserver;
import com.galnevel.frontier.Observers.ProductSearchObserver;
import com.galnevel.frontier.Observers.RatingGivenObserver;
import com.galnevel.frontier.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.galnevel.frontier.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

public class WineClubListActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    /**
     * Despite its name, this field holds the img_search view.
     */
    @BindView(R.id.img_search)
    ImageView imgCamera;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    /**
     * Holds the request parameters, reused for every page; paging advances its page number in
     * place.
     */
    ProductSearchModel productSearchModel;
    WineListAdapter wineListAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Accumulated product list. It is null until a first page arrives, and is reset to null when
     * page 1 returns so the next result rebuilds the adapter.
     */
    ProductGetListResponse productGetListResponse;

    /**
     * Only seeds the request model; paging reads and advances the model's own page number.
     */
    int pageNumber = 1;
    int pageSize = 20;
    /**
     * Set once any page has shown products. After that, an empty later page leaves the grid
     * visible instead of showing the no-results view.
     */
    boolean addProducts = false;
    /**
     * True while a page request is outstanding. It is cleared by a delivered page or an error.
     */
    boolean isLoading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wine_club_list);
        ButterKnife.bind(this);

        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);

        Utility.customDialogConfig(this);

        imgNavBack.setOnClickListener(this);

        // Hidden until the first page response makes it visible.
        searchRecyclerView.setVisibility(View.GONE);

        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);

        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);

        productSearchModel = new ProductSearchModel();
        productSearchModel.setPageNumber(pageNumber);
        // update compares this empty category id with the one echoed in each response.
        productSearchModel.setCategoryId("");

        addObservers();

        tvToolbarTitle.setText("Wine Club");

        btnCart.setImageResource(R.drawable.storecredit_bg);

        makeSearchCall(this, productSearchModel);
    }

    private void addObservers() {
        ProductSearchObserver.getSharedInstance().addObserver(this);

        LoginObserver.getSharedInstance().addObserver(this);

        RatingGivenObserver.getSharedInstance().addObserver(this);

        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Only this activity is removed from each shared observable.
     */
    private void deleteObservers() {
        ProductSearchObserver.getSharedInstance().deleteObserver(this);

        LoginObserver.getSharedInstance().deleteObserver(this);

        RatingGivenObserver.getSharedInstance().deleteObserver(this);

        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Clears isLoading first, so a delivered page always allows the next request.
     */
    private void setProductsList(final ProductGetListResponse listResponse) {
        isLoading = false;
        if (productGetListResponse == null) {
            productGetListResponse = listResponse;

            // The adapter gets the very list held in productGetListResponse; the else branch
            // appends to that list and then notifies the adapter.
            wineListAdapter = new WineListAdapter(WineClubListActivity.this, listResponse.getListProduct(), false, false);

            Log.d("ListResponse", "" + listResponse.getListProduct().size());

            // A GridLayoutManager is a LinearLayoutManager, so it provides
            // findLastVisibleItemPosition for the paging check.
            layoutManager = new GridLayoutManager(this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            wineListAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(wineListAdapter);

            // Added only when the first page builds the adapter.
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    super.onScrollStateChanged(rv, newState);
                }

                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);

                    // Despite the variable name, this is the total item count, not the visible
                    // count. With 20 items loaded and position 19 visible, 19 == 20 - 1 triggers a
                    // request.
                    final int visibleItemCount = layoutManager.getItemCount();
                    final int lasVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Request the next page once the last item is visible and more products remain
                    if (!isLoading && lasVisibleItem == visibleItemCount - 1 && listResponse.getListProduct().size() < listResponse.getTotalCount()) {
                        isLoading = true;
                        // The page number is advanced on the shared model before the request, and
                        // update reads it back when the response arrives.
                        productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                        Utility.showORHideDialog(true, "");
                        makeSearchCall(WineClubListActivity.this, productSearchModel);
                    }

                }
            });
            wineListAdapter.notifyDataSetChanged();
        } else {
            // The total is refreshed from each page, and only non-empty pages are appended.
            productGetListResponse.setTotalCount(listResponse.getTotalCount());
            if (listResponse.getListProduct() != null && listResponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(listResponse.getListProduct());
                wineListAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * This call returns nothing; the activity handles page results in update when
     * ProductSearchObserver notifies it.
     */
    public void makeSearchCall(Context context, ProductSearchModel productSearchModel) {
        Utility.showORHideDialog(true, "");

        APICallSingleton.getInstance(WineClubListActivity.this);
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }

    @Override
    public void update(Observable observable, Object o) {
        try {
            if (observable instanceof ProductSearchObserver && o != null) {
                // A page-1 response discards the accumulated list, so setProductsList treats it as
                // a first page.
                if (productSearchModel.getPageNumber() == 1) {
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    productGetListResponse = null;
                }

                ProductGetListResponse listResponse = (ProductGetListResponse) o;

                // Ignores responses for a different category. For example, a response for category
                // "5" is dropped while the current request has "". The comparison ignores case and
                // is skipped when either id is null.
                if (productSearchModel.getCategoryId() != null && listResponse.getProductSearchModel() != null && !productSearchModel.getCategoryId().equalsIgnoreCase(listResponse.getProductSearchModel().getCategoryId()))
                    return;

                Utility.showORHideDialog(false, "");

                if (listResponse.getListProduct() == null || listResponse.getListProduct().isEmpty()) {
                    // The no-results view appears only if nothing has been shown yet or this is
                    // page 1.
                    if (!addProducts || productSearchModel.getPageNumber() == 1) {
                        layoutNoResults.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    addProducts = true;
                    layoutNoResults.setVisibility(View.GONE);

                    searchRecyclerView.setVisibility(View.VISIBLE);

                    // Sorts ascending within this page only; across pages, products keep the order
                    // in which pages arrive. Sort numbers 3 and 7 give -4, so 3 comes first.
                    Collections.sort(listResponse.getListProduct(), new Comparator<Product>() {
                        @Override
                        public int compare(Product product, Product t1) {
                            return product.getSortNumber() - t1.getSortNumber();
                        }
                    });
                }
                setProductsList(listResponse);
            }

            // An error clears isLoading, so a later scroll can request the page again.
            if (observable instanceof ErrorObserver) {
                isLoading = false;
            }

            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) o;
                if (productGetListResponse.getListProduct() == null)
                    return;
                // Updates the first product whose id matches the rated product, redraws, and
                // stops.
                for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                    if (productRatingResponse.getpId() == productGetListResponse.getListProduct().get(i).getPid()) {
                        productGetListResponse.getListProduct().get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                        productGetListResponse.getListProduct().get(i).setRating(productRatingResponse.getRatingAverage());
                        wineListAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebinds every row on return, so product changes made while the activity was paused are
     * shown.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (wineListAdapter != null) {
            wineListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter here lets the RecyclerView release it before the observers are
        // removed.
        searchRecyclerView.setAdapter(null);
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
        Utility.destroyPlugins();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                // Both the cart icon and the cart count open the subscribed-club screen with an
                // empty bundle.
                Utility.gotoActivity(WineClubListActivity.this, WineClubSubscribedActivity.class, false, new Bundle());
                break;
        }

    }

    /**
     * Clears the shared scan results and unregisters from every observable before finishing, so no
     * updates reach a closing activity.
     */
    private void closeActivity() {
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back follows the same shutdown path as the toolbar back icon.
        closeActivity();
    }


}
