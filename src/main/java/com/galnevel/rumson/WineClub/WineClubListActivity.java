/*
 * Lists wine club products in a two-column grid, fetching them page by page through the shared
 * search API and receiving results through shared observables. onCreate builds a search model for
 * page 1 with an empty category, registers with the search, login, rating and error observables,
 * and fires the first request. update sorts each matching ProductGetListResponse by sort number,
 * toggles the no-results view and hands the page to setProductsList. setProductsList builds the
 * adapter on the first page and appends later pages, while a scroll listener advances the page
 * number, with isLoading preventing overlapping requests. Rating notifications patch the matching
 * product in place, and the cart button opens the subscribed screen.
 */
package com.galnevel.rumson.WineClub;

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

import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Models.ProductSearchModel;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.LoginObserver;
import com.galnevel.rumson.Observers.ProductSearchObserver;
import com.galnevel.rumson.Observers.RatingGivenObserver;
import com.galnevel.rumson.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.galnevel.rumson.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

public class WineClubListActivity extends AppCompatActivity implements Observer, View.OnClickListener{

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
     * Holds the first page's response. Later pages' products are added to its list and the total
     * count is refreshed on it, and the adapter is then notified.
     */
    ProductGetListResponse productGetListResponse;

    WineListAdapter wineListAdapter;

    LinearLayoutManager layoutManager;

    ProductSearchModel productSearchModel;
    /**
     * Only seeds the model. Later paging reads and increments the page number stored in
     * productSearchModel.
     */
    int pageNumber=1;
    int pageSize=20;

    /**
     * Set once any page has returned products, so a later empty page leaves the grid showing
     * instead of switching to no-results.
     */
    boolean addProducts=false;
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

        // The grid stays hidden until update receives a page-1 result.
        searchRecyclerView.setVisibility(View.GONE);

        Utility.setAppFontWithType(layoutParent,AppConstants.AppFont_Semi_Bold);

        btnCart.setVisibility(View.VISIBLE);

        btnCart.setOnClickListener(this);

        productSearchModel = new ProductSearchModel();

        productSearchModel.setPageNumber(pageNumber);

        // With an empty id, update accepts only responses whose model is absent or carries an
        // empty category id. "".equalsIgnoreCase(null) is false.
        productSearchModel.setCategoryId("");

        // Registering before makeSearchCall ensures the response notification has a listener
        // whenever it arrives.
        addObservers();

        tvToolbarTitle.setText("Wine Club");

        btnCart.setImageResource(R.drawable.subsriptions_icon);

        makeSearchCall(this,productSearchModel);

    }




    /**
     * Method to add observers for products search, login, ratings and errors.
     */
    private void addObservers() {
        // These are shared instances, so the activity stays registered until deleteObservers
        // removes it.
        ProductSearchObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Method to delete observers on killing activity.
     */
    private void deleteObservers() {
        // Only this activity is removed from each shared observable.
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }


    /**
     * Method to set products list.
     *
     * @param tempProductSearch : contains details about list of products.
     */
    private void setProductsList(final ProductGetListResponse tempProductSearch) {

        // Cleared on each result (and on an error), and checked before requesting the next page.
        isLoading = false;

        // Null on the very first page, and again whenever update resets it for a page-1 result.
        // Either case rebuilds the adapter, grid and scroll listener, while later pages take the
        // else branch.
        if (productGetListResponse == null) {

            productGetListResponse = tempProductSearch;

            wineListAdapter = new WineListAdapter(this, tempProductSearch.getListProduct(), false,false);

            Log.d("ListResponse",tempProductSearch.getListProduct().size()+"");

            // GridLayoutManager extends LinearLayoutManager, which is why it fits this field and
            // offers findLastVisibleItemPosition.
            layoutManager = new GridLayoutManager(this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            // Must precede setAdapter: RecyclerView throws if stable ids change while the adapter
            // has registered observers.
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
                    // The listener reads the first-page response captured here, whose list later
                    // pages are appended to. While it is short of the total, a scroll that shows
                    // the last item requests another page when none is pending.
                    int totalItemCount = layoutManager.getItemCount();

                    int lastVisibleItem = layoutManager
                            .findLastVisibleItemPosition();
                    // Load the next page when the last item is visible and more products remain.
                    if (!isLoading && lastVisibleItem == totalItemCount - 1 &&
                            tempProductSearch.getListProduct().size() <
                                    tempProductSearch.getTotalCount()) {
                        // Example: after two pages of 20, 40 of a total of 55 are loaded. Showing
                        // position 39 with nothing pending moves the model from page 2 to page 3.
                        productSearchModel
                                .setPageNumber(productSearchModel
                                        .getPageNumber() + 1);
                        // Set before the request so further scroll events during it cannot ask for
                        // the same page. It is cleared by setProductsList or by an ErrorObserver
                        // notification.
                        isLoading = true;
                        Utility.showORHideDialog(true, "");
                        makeSearchCall(WineClubListActivity.this, productSearchModel);
                    }
                }
            });

            wineListAdapter.notifyDataSetChanged();

        } else {



                // The total is refreshed from every page, so the scroll listener's more-to-load
                // test uses the latest count.
                productGetListResponse.setTotalCount(tempProductSearch.getTotalCount());
                // A null or empty page adds nothing and skips the redraw.
                if (tempProductSearch.getListProduct() != null && tempProductSearch.getListProduct().size() > 0) {
                    productGetListResponse.getListProduct().addAll(tempProductSearch.getListProduct());
                    wineListAdapter.notifyDataSetChanged();

            }
        }
    }






    public void makeSearchCall(Context mContext, ProductSearchModel model){

        Utility.showORHideDialog(true,"");

        // getInstance receives this activity before the static request call, which itself uses
        // mContext. The returned instance is not kept.
        APICallSingleton.getInstance(this);

        APICallSingleton.makeGetSearchRequest(mContext, model);

    }





    // Handles product search results and rating updates.
    @Override
    public void update(Observable o, Object arg) {
        try {
            // Null results are ignored entirely, leaving the dialog and isLoading as they were.
            if (o instanceof ProductSearchObserver && arg != null) {



                // A page-1 result discards the previous response, so setProductsList rebuilds the
                // adapter instead of appending.
                if(productSearchModel.getPageNumber()==1){
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    productGetListResponse=null;
                }



                ProductGetListResponse tempProductSearch = (ProductGetListResponse) arg;
                // Responses whose model names another category are dropped. For example, a result
                // for category "12" arriving while this screen's id is empty does not match.
                if (productSearchModel.getCategoryId() == null ||
                        tempProductSearch.getProductSearchModel() == null ||
                        productSearchModel.getCategoryId().equalsIgnoreCase(
                                tempProductSearch.getProductSearchModel().getCategoryId())) {
                    Utility.showORHideDialog(false, "");

                    if(tempProductSearch.getListProduct()!=null
                            && !tempProductSearch.getListProduct().isEmpty()){

                        addProducts=true;
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);

                        // Sorts ascending by sort number within this page only, so already loaded
                        // pages keep their order. Sort numbers 5 and 2 give 3, placing 2 first.
                        Collections.sort(tempProductSearch.getListProduct(), new Comparator<Product>() {
                            public int compare(Product p1, Product p2) {
                                return p1.getSortNumber() - p2.getSortNumber();
                            }
                        });

                    } else if (addProducts
                            && productSearchModel.getPageNumber() != 1){
                        addProducts=true;
                    } else {
                        // Reached on an empty first page, or on an empty page before any products
                        // arrived.
                        layoutNoResults.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }

                    // Runs for every matching response, empty ones included, so isLoading is
                    // always cleared here.
                    setProductsList(tempProductSearch);



                }
            }


            if(o instanceof ErrorObserver){
                // Lets the scroll listener try again after a failed request. The model's page
                // number has already been advanced.
                isLoading = false;
            }

            if(o instanceof RatingGivenObserver){

                ProductRatingResponse productRatingResponse=(ProductRatingResponse) arg;

                if(productGetListResponse.getListProduct()!=null){
                    for (int i = 0; i <productGetListResponse.getListProduct().size() ; i++) {
                        // Only the first product with a matching id is updated before the loop
                        // breaks and the grid redraws.
                        if(productRatingResponse.getpId()== productGetListResponse.getListProduct().get(i).getPid()){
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
        if (wineListAdapter != null){
            // Redraws all rows each time the screen returns to the foreground, once the adapter
            // exists.
            wineListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Method to detach the adapter and destroy plugins on killing activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // deleteObservers may already have run from closeActivity. Deleting an absent observer
        // from java.util.Observable does nothing.
        deleteObservers();

        // Detaching the adapter lets the RecyclerView release its views and its adapter observer.
        searchRecyclerView.setAdapter(null);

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

                // Both cart-related ids open WineClubSubscribedActivity with an empty bundle.
                Utility.gotoActivity(WineClubListActivity.this,WineClubSubscribedActivity.class,false,new Bundle());
                break;

        }
    }

    /**
     * Method to close activity.
     */
    private void closeActivity() {
        // The shared scan results are cleared and observers removed before finishing.
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back follows the same path as the toolbar's back button.
        closeActivity();
    }


}
