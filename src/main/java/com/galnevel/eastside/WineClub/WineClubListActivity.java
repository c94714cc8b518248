/*
 * Lists wine-club products in a two-column grid, loading them page by page from the search API.
 * onCreate requests page 1 with an empty category id, and each result comes back asynchronously
 * through update via ProductSearchObserver. update sorts the page by sort number and passes it to
 * setProductsList. That method builds the adapter for the first page and appends every later page
 * to the same list. Scrolling to the last item asks for the next page while fewer products are
 * loaded than the reported total. A RatingGivenObserver notification patches the rating of the
 * matching product. Back navigation unregisters the observers and finishes.
 */
package com.galnevel.eastside.WineClub;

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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Models.ProductSearchModel;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.LoginObserver;
import com.galnevel.eastside.Observers.ProductSearchObserver;
import com.galnevel.eastside.Observers.RatingGivenObserver;
import com.galnevel.eastside.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.galnevel.eastside.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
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
     * Created once, on the first page, and then reused for every appended page.
     */
    WineListAdapter wineListAdapter;
    ProductGetListResponse productGetListResponse;
    ProductSearchModel productSearchModel;
    /**
     * Only seeds the first request; after that, productSearchModel holds the current page number.
     */
    int pageNumber = 1;
    int pageSize = 20;
    LinearLayoutManager layoutManager;
    /**
     * Becomes true once any non-empty page arrives and is never reset. It keeps an empty later
     * page from replacing the grid with the no-results view.
     */
    boolean addProducts = false;
    /**
     * Set when a next-page request is sent and cleared in setProductsList, so one scroll burst
     * cannot send several requests for the same page.
     */
    boolean isLoading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wine_club_list);
        ButterKnife.bind(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(WineClubListActivity.this);
        imgNavBack.setOnClickListener(this);
        // The grid stays hidden until the first response decides between the grid and the
        // no-results view.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        productSearchModel = new ProductSearchModel();
        productSearchModel.setPageNumber(pageNumber);
        // An empty category id is what update compares each response's category against, so
        // responses for any other category are dropped.
        productSearchModel.setCategoryId("");
        addObservers();
        tvToolbarTitle.setText("Wine Club");
        btnCart.setImageResource(R.drawable.storecredit_bg);

        makeSearchCall(this, productSearchModel);
    }

    /**
     * Each of these shared observers calls update below, which distinguishes them with instanceof.
     */
    private void addObservers() {
        ProductSearchObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Three of these calls remove every observer registered on those shared instances, not only
     * this activity. The rating observer loses only this activity.
     */
    private void deleteObservers() {
        ProductSearchObserver.getSharedInstance().deleteObservers();
        LoginObserver.getSharedInstance().deleteObservers();
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObservers();
    }

    /**
     * The first call, when the field is null, keeps the response object itself as the running list
     * and builds the grid. Later calls append each new page's products to that object's list. For
     * example, with 20 products per page and a total of 45, the pages give 20, then 40, then 45
     * products, and paging stops once 45 is no longer below the total.
     */
    private void setProductsList(ProductGetListResponse productGetListResponse) {
        isLoading = false;
        if (this.productGetListResponse == null) {
            this.productGetListResponse = productGetListResponse;
            wineListAdapter = new WineListAdapter(WineClubListActivity.this, productGetListResponse.
                    getListProduct(), false, false);
            Log.d("ListResponse", productGetListResponse.getListProduct().size() + "");
            // GridLayoutManager extends LinearLayoutManager, so the field type still supports
            // findLastVisibleItemPosition in the scroll listener.
            layoutManager = new GridLayoutManager(this, 2);


            searchRecyclerView.setLayoutManager(layoutManager);
            wineListAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(wineListAdapter);
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Loads more only when the very last item is visible, no request is pending,
                    // and the total count says more products exist.
                    if (!isLoading && (lastVisibleItem == totalItemCount - 1) &&
                            productGetListResponse.getListProduct().size() < productGetListResponse.getTotalCount()) {
                        // isLoading holds back further page requests until the response arrives.
                        isLoading = true;
                        // The page number lives in the model that is sent, so incrementing it here
                        // is what makes the next call fetch the following page.
                        productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                        Utility.showORHideDialog(true, "");
                        makeSearchCall(WineClubListActivity.this, productSearchModel);
                    }
                }
            });
            wineListAdapter.notifyDataSetChanged();
        } else {
            // The total is refreshed on every page, so the paging condition uses the latest count
            // from the server.
            this.productGetListResponse.setTotalCount(productGetListResponse.getTotalCount());
            // An empty or null page appends nothing and triggers no redraw.
            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                this.productGetListResponse.getListProduct().addAll(productGetListResponse.getListProduct());
                wineListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the loading dialog and sends the request. The result does not come back from this
     * call; it arrives later through ProductSearchObserver into update.
     */
    public void makeSearchCall(Context context, ProductSearchModel productSearchModel) {
        Utility.showORHideDialog(true, "");
        // Called only for its side effect of preparing the singleton with this activity; the
        // returned instance is not used.
        APICallSingleton.getInstance(WineClubListActivity.this);
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }

    @Override
    public void update(Observable o, Object arg) {
        try {
            if (o instanceof ProductSearchObserver && arg != null) {
                // A page-1 response discards the accumulated list, so setProductsList rebuilds the
                // adapter instead of appending to it.
                if (productSearchModel.getPageNumber() == 1) {
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    productGetListResponse = null;
                }
                ProductGetListResponse productGetListResponse = (ProductGetListResponse) arg;
                // A response is accepted when either category id is null or the two match ignoring
                // case.
                if (productSearchModel.getCategoryId() == null || productGetListResponse.getProductSearchModel() == null ||
                        productSearchModel.getCategoryId().equalsIgnoreCase(productGetListResponse
                                .getProductSearchModel().getCategoryId())) {
                    Utility.showORHideDialog(false, "");
                    if (productGetListResponse.getListProduct() != null && !productGetListResponse.getListProduct().isEmpty()) {
                        addProducts = true;
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);

                        //Sorting the list by sort number
                        Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product category, Product t1) {
                                return category.getSortNumber() - t1.getSortNumber();
                            }
                        });

                    } else {
                        // An empty response shows the no-results view only on page 1 or before any
                        // products have arrived. An empty later page leaves the grid as it is.
                        if (!addProducts || productSearchModel.getPageNumber() == 1) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                            searchRecyclerView.setVisibility(View.GONE);
                        }
                    }
                    // Also runs for empty responses, which still clears isLoading and updates the
                    // total count.
                    setProductsList(productGetListResponse);
                }
            }


            // Finds the first product whose pid matches the rated id, copies in the new review
            // count and average, redraws, and stops searching.
            if (o instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) arg;
                if (this.productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < this.productGetListResponse.getListProduct().size(); i++) {
                        if (productRatingResponse.getpId() == this.productGetListResponse.getListProduct().get(i).getPid().intValue()) {
                            this.productGetListResponse.getListProduct().get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            this.productGetListResponse.getListProduct().get(i).setRating(productRatingResponse.getRatingAverage());
                            wineListAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, such as a null list or a failed cast, is printed and swallowed, so a
            // bad notification never crashes the screen.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws when the screen returns, so changes made on other screens to shared product
        // objects become visible.
        if (wineListAdapter != null)
            wineListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchRecyclerView.setAdapter(null);
        // These remove only this activity, unlike deleteObservers, which closeActivity uses.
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
            case R.id.tv_cart_count:
            case R.id.img_cart:
                Utility.gotoActivity(WineClubListActivity.this, WineClubSubscribedActivity.class, false, new Bundle());

                break;
        }
    }

    private void closeActivity() {
        // Clears the shared scan results before leaving.
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        finish();
    }

    /**
     * Routed through closeActivity so the observers are removed before finish. The superclass back
     * handling is not called.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }


}
