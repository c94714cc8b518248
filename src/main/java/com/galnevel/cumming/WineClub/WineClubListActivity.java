/*
 * Shows Wine Club products in a two-column grid, loading them page by page from the search API.
 * onCreate builds a search model for page 1 with an empty category, subscribes to the shared
 * search, login, rating and error observers, and fires the first request. Results come back
 * asynchronously through update, which sorts each non-empty page by sort number and hands it to
 * setProductsList. The first page creates the adapter and a scroll listener that requests the next
 * page when the last cell becomes visible while fewer than the total are loaded; later pages are
 * appended to the same list. Rating notifications patch one product's rating in place.
 */
package com.galnevel.cumming.WineClub;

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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Models.ProductSearchModel;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.LoginObserver;
import com.galnevel.cumming.Observers.ProductSearchObserver;
import com.galnevel.cumming.Observers.RatingGivenObserver;
import com.galnevel.cumming.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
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

    ProductGetListResponse productGetListResponse;

    LinearLayoutManager layoutManager;

    WineListAdapter wineListAdapter;

    ProductSearchModel productSearchModel;
    int pageNumber = 1;
    int pageSize = 20;
    /**
     * Set once any page has returned products; after that, an empty page beyond the first no
     * longer shows the no-results view.
     */
    boolean addProducts = false;
    /**
     * Blocks a new page request while one is still pending; the scroll listener sets it, and it is
     * cleared when a page or an error arrives.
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

        searchRecyclerView.setVisibility(View.GONE);

        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);

        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);

        //Default call for all products from all categories
        productSearchModel = new ProductSearchModel();

        //Default search results
        productSearchModel.setPageNumber(pageNumber);

        // update compares each response's category with this id and drops responses that do not
        // match.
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
     * Clears all observers of the search, login and error subjects, not only this activity, while
     * the rating subject loses only this activity.
     */
    private void deleteObservers() {

        ProductSearchObserver.getSharedInstance().deleteObservers();
        LoginObserver.getSharedInstance().deleteObservers();
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObservers();
    }

    /**
     * The adapter receives listResponse's own product list, and later pages are added into that
     * same list, so the adapter sees new products without being handed a new list.
     */
    private void setProductsList(ProductGetListResponse listResponse) {

        isLoading = false;

        // Null means no page is shown yet; update resets it to null whenever page 1 arrives, so a
        // page-1 response rebuilds the adapter and adds a fresh scroll listener.
        if (productGetListResponse == null) {

            productGetListResponse = listResponse;

            wineListAdapter = new WineListAdapter(WineClubListActivity.this
                    , listResponse.getListProduct()
                    , false
                    , false);

            Log.d("ListResponse", listResponse.getListProduct().size() + "");


            layoutManager = new GridLayoutManager(this, 2);
            // The GridLayoutManager is stored in the LinearLayoutManager field; this works because
            // it extends that class and supplies findLastVisibleItemPosition, which is used below.
            searchRecyclerView.setLayoutManager(((GridLayoutManager) layoutManager));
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


                    int visibleItemCount = layoutManager.getItemCount();
                    int lastItem = layoutManager.findLastVisibleItemPosition();


                    // Fires when the last item is visible and no page request is pending.
                    if (!isLoading && lastItem == visibleItemCount - 1) {
                        // listResponse is the first page's object and also the stored response, so
                        // its list grows with each appended page and its total count is refreshed
                        // on each page. Example: with a total of 45 and 20 loaded, reaching
                        // position 19 asks for page 2; with 40 loaded, reaching 39 asks for page
                        // 3; at 45 of 45 no further call is made.
                        if (listResponse.getListProduct().size() < listResponse.getTotalCount()) {

                            isLoading = true;
                            // The page number is advanced before the call because the request
                            // reads it from the shared search model, and update uses it to tell
                            // page 1 from later pages.
                            productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                            Utility.showORHideDialog(true, "");

                            makeSearchCall(WineClubListActivity.this, productSearchModel);
                        }
                    }
                }
            });

            wineListAdapter.notifyDataSetChanged();
        } else {


            // Only the total count is copied from later pages; the stored response's other fields
            // stay those of page 1.
            productGetListResponse.setTotalCount(listResponse.getTotalCount());

            if (listResponse.getListProduct() != null && listResponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll((listResponse.getListProduct()));
                wineListAdapter.notifyDataSetChanged();
            }


        }
    }

    public void makeSearchCall(Context context, ProductSearchModel productSearchModel) {

        // The loading dialog is shown here and hidden by update once a response with a matching
        // category arrives.
        Utility.showORHideDialog(true, "");

        APICallSingleton.getInstance(WineClubListActivity.this);
        APICallSingleton.makeGetSearchRequest(context, productSearchModel);


    }


    @Override
    public void update(Observable o, Object arg) {

        try {
            if (o instanceof ProductSearchObserver && arg != null) {

                // A page-1 response discards the stored list, so setProductsList starts over with
                // a new adapter.
                if (productSearchModel.getPageNumber() == 1) {

                    searchRecyclerView.setVisibility(View.VISIBLE);

                    productGetListResponse = null;


                }

                ProductGetListResponse productGetListResponse = (ProductGetListResponse) arg;

                // A response whose category differs from the current search is ignored before the
                // dialog is hidden or the list is touched.
                if (productSearchModel.getCategoryId() != null && productGetListResponse.getProductSearchModel() != null && !productSearchModel.getCategoryId().equalsIgnoreCase(((ProductGetListResponse) arg).getProductSearchModel().getCategoryId())) {
                    return;
                }

                Utility.showORHideDialog(false, "");

                if (productGetListResponse.getListProduct() != null && !productGetListResponse.getListProduct().isEmpty()) {
                    addProducts = true;
                    layoutNoResults.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);

                    // Each page is sorted on its own by ascending sort number before it is
                    // appended, so the order holds only within a page.
                    Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                        @Override
                        public int compare(Product product, Product t1) {
                            return product.getSortNumber() - t1.getSortNumber();
                        }
                    });
                } else {
                    // Example: an empty page 1 shows the no-results view, while an empty page 3
                    // after earlier pages had products leaves the grid as it is.
                    if (!addProducts || productSearchModel.getPageNumber() == 1) {
                        layoutNoResults.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }
                }


                // setProductsList also runs for an empty page, so isLoading is cleared and the
                // total count refreshed.
                setProductsList((ProductGetListResponse) arg);

            }

            if (o instanceof ErrorObserver) {
                // A failed request clears the paging guard so the scroll listener can request
                // again.
                isLoading = false;
            }

            if (o instanceof RatingGivenObserver) {

                ProductRatingResponse productGetListResponse = (ProductRatingResponse) arg;

                if (this.productGetListResponse.getListProduct() != null) {

                    // Products are matched by id; only the first match is updated, and the method
                    // returns after a single redraw.
                    for (int i = 0; i < this.productGetListResponse.getListProduct().size(); i++) {
                        if (productGetListResponse.getpId().equals(this.productGetListResponse.getListProduct().get(i).getPid())) {
                            this.productGetListResponse.getListProduct().get(i).setReviewCount(productGetListResponse.getReviewTotalCount());
                            this.productGetListResponse.getListProduct().get(i).setRating(productGetListResponse.getRatingAverage());
                            wineListAdapter.notifyDataSetChanged();
                            return;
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

        // The adapter is detached first, and then this activity is removed from each of the four
        // shared subjects so they stop calling update.
        searchRecyclerView.setAdapter(null);

        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);

        Utility.destroyPlugins();
    }

    @Override
    public void onClick(View view) {
        // Both the cart icon id and the cart count id open WineClubSubscribedActivity; onCreate
        // attaches this listener only to the back arrow and the cart icon.
        switch (view.getId()) {

            case R.id.img_nav_back:
                closeActivity();
                break;

            case R.id.tv_cart_count:
            case R.id.img_cart:
                Utility.gotoActivity(this, WineClubSubscribedActivity.class, false, new Bundle());
                break;

        }
    }

    private void closeActivity() {
        // Shared scan results and observers are cleared before finishing, so the back key and the
        // toolbar arrow end the screen the same way.
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        finish();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }


}
