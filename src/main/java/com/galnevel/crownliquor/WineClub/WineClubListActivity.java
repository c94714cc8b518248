/*
 * Loads a paged product list for the wine club screen and shows it in a two-column grid. onCreate
 * builds one shared search model at page 1, registers the activity with four shared observers, and
 * requests the first page. Search results come back through update(), which drops responses for a
 * different category, sorts each page by sort number and passes it to setProductsList. On the
 * first page that method creates the adapter and scroll listener; on later pages it appends the
 * new products. The scroll listener asks for the next page by incrementing the same model's page
 * number. Rating notifications patch the matching product in the accumulated list, and error
 * notifications re-enable paging.
 */
package com.galnevel.crownliquor.WineClub;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Models.ProductSearchModel;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.LoginObserver;
import com.galnevel.crownliquor.Observers.ProductSearchObserver;
import com.galnevel.crownliquor.Observers.RatingGivenObserver;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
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
     * One request object reused for every page; its page number is incremented in place and read
     * back in update() to tell a first page from a later one.
     */
    ProductSearchModel productSearchModel;

    LinearLayoutManager layoutManager;
    WineListAdapter wineListAdapter;
    /**
     * The accumulated list across pages; while it is null, the next response starts a new list and
     * a new adapter.
     */
    ProductGetListResponse productGetListResponse;
    int pageNumber = 1;
    int pageSize = 20;
    /**
     * Becomes true once any page returns products, so an empty later page does not replace the
     * visible list with the no-results view.
     */
    boolean addProducts = false;
    /**
     * Guards the scroll listener against sending a second page request before the first has
     * answered.
     */
    boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wine_club_list);
        ButterKnife.bind(this);

        Utility.setStatusbar(WineClubListActivity.this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(this);
        imgNavBack.setOnClickListener(this);

        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);

        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);

        productSearchModel = new ProductSearchModel();
        productSearchModel.setPageNumber(pageNumber);
        productSearchModel.setCategoryId("");
        addObservers();

        tvToolbarTitle.setText("Wine Club");
        btnCart.setImageResource(R.drawable.storecredit_bg);

        makeSearchCall(this, productSearchModel);
    }

    private void addObservers(){
        ProductSearchObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Unlike onDestroy, this calls deleteObservers() on three of the shared observers, which
     * removes every registered observer from them, not just this activity. Only
     * RatingGivenObserver removes this activity alone.
     */
    private void deleteObservers() {
        ProductSearchObserver.getSharedInstance().deleteObservers();
        LoginObserver.getSharedInstance().deleteObservers();
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObservers();
    }

    private void setProductsList(ProductGetListResponse productGetListResponse1){

        // Cleared on each response; set when a further page is requested while scrolling.
        isLoading = false;

        if (productGetListResponse == null){
            productGetListResponse = productGetListResponse1;
            // Built only from the first response; later pages are appended to
            // productGetListResponse's list and the adapter is then told to redraw.
            wineListAdapter = new WineListAdapter(this, productGetListResponse1.getListProduct(),false, false);
            Log.d("ListResponse",""+productGetListResponse1.getListProduct().size());

            layoutManager = new GridLayoutManager(WineClubListActivity.this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            // Stable ids tell the RecyclerView that the adapter's item ids identify the same
            // product across data changes.
            wineListAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(wineListAdapter);
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // getItemCount() returns the adapter's total item count, not only the visible
                    // ones. For example, with 20 loaded items, the next page is requested when the
                    // last visible position reaches 19.
                    int visibleItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();

                    // Requests the next page once the last item is visible, unless a request is
                    // in flight or the accumulated list already holds every item.
                    if (!isLoading && productGetListResponse != null && pastVisiblesItems == visibleItemCount-1 && productGetListResponse.getListProduct().size() < productGetListResponse.getTotalCount()){
                        isLoading = true;
                        // Because the page number has already increased when the response arrives,
                        // update() will not treat it as page 1 and will not reset the accumulated
                        // list.
                        productSearchModel.setPageNumber(productSearchModel.getPageNumber()+1);
                        Utility.showORHideDialog(true, "");
                        makeSearchCall(WineClubListActivity.this, productSearchModel);
                    }
                }
            });
            wineListAdapter.notifyDataSetChanged();


        }
        else {
            // The total count is taken from the newest response, and the scroll listener compares
            // it with the accumulated size to decide whether more pages remain.
            productGetListResponse.setTotalCount(productGetListResponse1.getTotalCount());
            if (productGetListResponse1.getListProduct() != null && productGetListResponse1.getListProduct().size()>0){
                productGetListResponse.getListProduct().addAll(productGetListResponse1.getListProduct());
                wineListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the loading dialog, makes sure the API singleton has been set up with this activity,
     * then sends the request with the shared model. This class handles search results only in
     * update(), through ProductSearchObserver.
     */
    public void makeSearchCall(Context context, ProductSearchModel productSearchModel) {
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);
    }


    @Override
    public void update(Observable observable, Object object) {

        try {
            {
                if (observable instanceof ProductSearchObserver) {
                    if (object != null) {
                        // Page 1 means a fresh search, so the old accumulated list is dropped and
                        // setProductsList builds a new adapter.
                        if (productSearchModel.getPageNumber() == 1) {
                            searchRecyclerView.setVisibility(View.VISIBLE);
                            productGetListResponse = null;
                        }
                        ProductGetListResponse productGetListResponse1 = (ProductGetListResponse) object;

                        // A response is ignored when it carries a search model whose category
                        // differs from the current one, compared ignoring case. Responses without
                        // a model are accepted.
                        if (productSearchModel.getCategoryId() != null) {
                            if (productGetListResponse1.getProductSearchModel() != null) {
                                if (!(productSearchModel.getCategoryId().equalsIgnoreCase(productGetListResponse1.getProductSearchModel().getCategoryId()))) {
                                    return;
                                }
                            }
                        }

                        Utility.showORHideDialog(false, "");
                        if (productGetListResponse1.getListProduct() != null && !productGetListResponse1.getListProduct().isEmpty()) {
                            addProducts = true;
                            layoutNoResults.setVisibility(View.GONE);
                            searchRecyclerView.setVisibility(View.VISIBLE);

                            // Each page is sorted on its own before it is appended, so products
                            // are in ascending order within a page but not across pages. For
                            // example, sort numbers 7 and 3 compare to 4, so 3 comes first.
                            Collections.sort(productGetListResponse1.getListProduct(), new Comparator<Product>() {
                                @Override
                                public int compare(Product o1, Product o2) {
                                    return o1.getSortNumber() - o2.getSortNumber();
                                }
                            });
                        } else {
                            // The no-results view is shown for an empty page 1, or when no page
                            // has had products yet. An empty page 3 after two full pages leaves
                            // the grid as it is.
                            if (!addProducts || productSearchModel.getPageNumber() == 1) {
                                layoutNoResults.setVisibility(View.VISIBLE);
                                searchRecyclerView.setVisibility(View.GONE);
                            }

                        }

                        // This is reached for empty responses too, so an empty first page still
                        // creates the adapter and an empty later page still updates the total
                        // count.
                        setProductsList(productGetListResponse1);
                    }
                }

                if (observable instanceof ErrorObserver) {
                    // Clearing the flag lets scrolling request again. The page number is not
                    // rolled back, so the next request asks for the page after the one that
                    // failed.
                    isLoading = false;
                }

                if (observable instanceof RatingGivenObserver) {
                    // The rating payload is matched against the accumulated list from every page
                    // loaded so far.
                    ProductRatingResponse ratingResponse = (ProductRatingResponse) object;

                    if (productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            // Only the first product with a matching id is updated; the ids are
                            // compared by value.
                            if (ratingResponse.getpId().equals(productGetListResponse.getListProduct().get(i).getPid())) {
                                productGetListResponse.getListProduct().get(i).setReviewCount(ratingResponse.getReviewTotalCount());
                                productGetListResponse.getListProduct().get(i).setRating(ratingResponse.getRatingAverage());
                                wineListAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }

                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is still null until the first search response arrives.
        if (wineListAdapter != null){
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
        // Each shared observer removes only this activity here, and the adapter is detached so the
        // RecyclerView releases it.
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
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
                // Both the cart image and the cart count id open WineClubSubscribedActivity with
                // an empty bundle.
                Utility.gotoActivity(WineClubListActivity.this, WineClubSubscribedActivity.class, false, new Bundle());
                break;

            default:

                break;
        }

    }

    private void closeActivity(){
        // Clears the shared scan results and unregisters the observers before finishing. The back
        // button also goes through this method.
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        finish();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }
}
