/*
 * Shows the wine club products as a paged two-column grid, fetched through APICallSingleton.
 * onCreate builds a ProductSearchModel at page 1 with an empty category id, subscribes to four
 * shared observables and requests the first page. update takes each ProductGetListResponse from
 * ProductSearchObserver, ignores replies for another category, sorts the page by sort number and
 * passes it to setProductsList. setProductsList builds the adapter and scroll listener on the
 * first page and appends later pages to the same list, while the scroll listener asks for the next
 * page once the last row is visible. Rating replies patch the matching product in place, and error
 * notifications only clear isLoading.
 */
package com.galnevel.gemcity.WineClub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Models.ProductSearchModel;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.LoginObserver;
import com.galnevel.gemcity.Observers.ProductSearchObserver;
import com.galnevel.gemcity.Observers.RatingGivenObserver;
import com.galnevel.gemcity.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

public class WineClubListActivity extends AppCompatActivity implements Observer, View.OnClickListener {
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;

    @BindView(R.id.img_cart)
    ImageView btnCart;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.img_search)
    ImageView imgCamera;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;

    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;

    /**
     * Declared as LinearLayoutManager, but setProductsList stores a two-column GridLayoutManager
     * here.
     */
    LinearLayoutManager layoutManager;

    WineListAdapter wineListAdapter;
    ProductSearchModel productSearchModel;
    /**
     * The first page's response, whose product list gathers every later page. It is null until the
     * first page arrives, and a page-1 reply resets it to null.
     */
    ProductGetListResponse productGetListResponse;


    /**
     * These values only seed the model: the page number that is incremented lives in
     * productSearchModel.
     */
    int pageNumber = 1;
    int pageSize = 20;
    /**
     * Set to true once any non-empty page arrives and never reset, so an empty later page does not
     * show the no-results layout.
     */
    boolean addProducts = false;
    /**
     * Set by the scroll listener when it requests a page, and cleared by setProductsList or by an
     * ErrorObserver notification.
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
        // The grid stays hidden until update receives the first reply.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        productSearchModel = new ProductSearchModel();
        productSearchModel.setPageNumber(pageNumber);
        // update compares each reply's category id with this one, ignoring case.
        productSearchModel.setCategoryId("");
        addObservers();
        tvToolbarTitle.setText("Wine Club");
        // The cart button shows the subscriptions icon, and onClick opens
        // WineClubSubscribedActivity from it.
        btnCart.setImageResource(R.drawable.subsriptions_icon);
        makeSearchCall(WineClubListActivity.this, productSearchModel);
    }

    /**
     * update has no branch for LoginObserver notifications, so those pass through without effect.
     */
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

    private void setProductsList(ProductGetListResponse productGetListResponse1) {
        isLoading = false;
        if (productGetListResponse == null) {
            productGetListResponse = productGetListResponse1;
            // Later pages are appended to the list returned by this first response's
            // getListProduct.
            wineListAdapter = new WineListAdapter(WineClubListActivity.this, productGetListResponse1.getListProduct(), false, false);

            Log.d("ListResponse", productGetListResponse1.getListProduct().size() + "");

            layoutManager = new GridLayoutManager(this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            // RecyclerView rejects a change to stable ids once an adapter has observers, so this
            // must come before setAdapter.
            wineListAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(wineListAdapter);
            // The listener reads productGetListResponse1, the same object stored in
            // productGetListResponse, whose list and total count later pages update. For example,
            // with a total of 45 and 40 products loaded one more page is requested, and at 45
            // loaded none is.
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // load the next page once the last item becomes visible
                    int visibleItemCount = layoutManager.getItemCount();
                    // Fires when the last item is visible and no page request is pending;
                    // isLoading holds back further requests until the reply arrives.
                    if (!isLoading && layoutManager.findLastVisibleItemPosition() == visibleItemCount - 1 &&
                            productGetListResponse1.getListProduct().size() < productGetListResponse1.getTotalCount()) {
                        isLoading = true;
                        // update reads this incremented page number to tell a first-page reply
                        // from a later one.
                        productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                        Utility.showORHideDialog(true, "");
                        makeSearchCall(WineClubListActivity.this, productSearchModel);
                    }
                }
            });
            wineListAdapter.notifyDataSetChanged();
        } else {
            // Refreshing the total on each page keeps the scroll listener's size-versus-total
            // check current. An empty or null page leaves the list and the grid unchanged.
            productGetListResponse.setTotalCount(productGetListResponse1.getTotalCount());
            if (productGetListResponse1.getListProduct() != null && productGetListResponse1.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(productGetListResponse1.getListProduct());
                wineListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * No result is returned here; update handles ProductGetListResponse notifications from
     * ProductSearchObserver.
     */
    public void makeSearchCall(Context context, ProductSearchModel productSearchModel) {
        Utility.showORHideDialog(true, "");
        // The instance that getInstance returns is discarded; the call is made before the static
        // request method.
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }

    @Override
    public void update(Observable observable, Object o) {
        try {
            if (observable instanceof ProductSearchObserver) {
                if (o != null) {
                    if (productSearchModel.getPageNumber() == 1) {
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        // Discarding the accumulated response makes setProductsList rebuild the
                        // adapter from this reply.
                        productGetListResponse = null;
                    }
                    ProductGetListResponse productGetListResponse = (ProductGetListResponse) o;
                    // With the model's category "" and a reply category of "5", the reply is
                    // ignored. The same happens if the reply's category is null, since
                    // equalsIgnoreCase(null) is false. A reply without a search model goes
                    // through. An ignored reply returns before the dialog is hidden and without
                    // clearing isLoading.
                    if (productSearchModel.getCategoryId() != null && productGetListResponse.getProductSearchModel() != null &&
                            !productSearchModel.getCategoryId().equalsIgnoreCase(productGetListResponse.getProductSearchModel().getCategoryId())) {
                        return;
                    }
                    Utility.showORHideDialog(false, "");
                    if (productGetListResponse.getListProduct() != null && !productGetListResponse.getListProduct().isEmpty()) {
                        addProducts = true;
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);


                        //sort the products by sort number
                        Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });

                    } else {
                        // An empty reply shows the no-results layout only when nothing has ever
                        // loaded or this is page 1.
                        if (!addProducts || productSearchModel.getPageNumber() == 1) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                            searchRecyclerView.setVisibility(View.GONE);
                        }
                    }
                    // Reached for empty and null lists too; on later pages setProductsList then
                    // only refreshes the total count.
                    setProductsList(productGetListResponse);
                }
            }

            if (observable instanceof ErrorObserver) {
                // Clearing the flag lets the scroll listener request again; the model's page
                // number is not changed here.
                isLoading = false;
            }

            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) o;
                if (productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        // Products are matched by id; only the first match is updated before the
                        // loop stops.
                        if (productRatingResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                            productGetListResponse.getListProduct().get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(i).setRating(productRatingResponse.getRatingAverage());
                            wineListAdapter.notifyDataSetChanged();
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
        // The adapter exists only after the first page has arrived.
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
        searchRecyclerView.setAdapter(null);
        // Observers may already have been removed by closeActivity, and deleteObserver does
        // nothing for an observer that is not registered.
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
        Utility.destroyPlugins();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;

            case R.id.tv_cart_count:
            case R.id.img_cart:
                Utility.gotoActivity(WineClubListActivity.this, WineClubSubscribedActivity.class, false, new Bundle());

                break;

        }
    }

    /**
     * Clears the shared SCAN_RESULTS and unsubscribes before finishing; onDestroy repeats the
     * removal.
     */
    private void closeActivity() {
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        finish();
    }


    /**
     * super is not called, so back presses take the same cleanup path as the back arrow.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }
}
