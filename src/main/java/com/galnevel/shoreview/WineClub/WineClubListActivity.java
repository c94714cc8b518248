/*
 * Wine Club screen that lists products from a search request in a two-column grid and loads
 * further pages as the user reaches the end. onCreate builds a ProductSearchModel for page 1 with
 * an empty category id, registers with four shared subjects and sends the first request. Results
 * come back through update from ProductSearchObserver; they are filtered by category id, sorted by
 * sort number and passed to setProductsList, which builds the adapter for the first page and
 * appends later pages. The isLoading flag and the page number on the shared productSearchModel
 * link the scroll listener to update, and rating notifications patch one product in place.
 */
package com.galnevel.shoreview.WineClub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Models.ProductSearchModel;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Observers.LoginObserver;
import com.galnevel.shoreview.Observers.ProductSearchObserver;
import com.galnevel.shoreview.Observers.RatingGivenObserver;
import com.galnevel.shoreview.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

public class WineClubListActivity extends AppCompatActivity implements Observer, View.OnClickListener {


    /**
     * Assigned a GridLayoutManager in setProductsList; the scroll listener reads it to find the
     * last visible position.
     */
    LinearLayoutManager layoutManager;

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

    WineListAdapter wineListAdapter;

    /**
     * Holds the accumulated products of all loaded pages; null means no page has been shown yet,
     * and update resets it to null whenever page 1 arrives.
     */
    ProductGetListResponse productGetListResponse;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;

    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;



    /**
     * Only seeds the model's first page; later pages advance the page number held in
     * productSearchModel, not this field.
     */
    int pageNumber =1;
    int pageSize=20;
    ProductSearchModel productSearchModel;
    /**
     * Becomes true once any non-empty page has arrived, so a later empty page keeps the loaded
     * grid instead of showing the empty state.
     */
    boolean addProducts =false;
    /**
     * Set true when a page is requested and false when results or an error arrive, so one page
     * loads at a time.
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
        // The list stays hidden until update receives the first page.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        productSearchModel = new ProductSearchModel();
        productSearchModel.setPageNumber(pageNumber);
        // An empty category id is still non-null, so update compares it case-insensitively against
        // the id in each response's model and drops responses that do not match.
        productSearchModel.setCategoryId("");
        // Observers are registered before the first request is sent.
        addObservers();
        tvToolbarTitle.setText("Wine Club");
        // The cart button shows the subscriptions icon, and a click opens
        // WineClubSubscribedActivity.
        btnCart.setImageResource(R.drawable.subsriptions_icon);
        makeSearchCall(WineClubListActivity.this,productSearchModel);
    }


    private void addObservers()
    {
        ProductSearchObserver.getSharedInstance().addObserver(this);

        LoginObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);

    }

    /**
     * Removes only this activity from the shared subjects, leaving other screens registered.
     */
    private void deleteObservers()
    {
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);

    }




    /**
     * On the first call, stores the response as the accumulated list and wires up the adapter, the
     * two-column grid and the paging scroll listener; on later calls it merges the new page in.
     * isLoading is cleared on entry, so any page, even an empty one, lets the next page be
     * requested.
     */
    private void setProductsList(ProductGetListResponse productGetListResponse) {

        isLoading = false;
        if (this.productGetListResponse == null) {
            this.productGetListResponse = productGetListResponse;

            // The adapter receives the same list object kept in the field, so products appended
            // later in the else branch appear after notifyDataSetChanged.
            wineListAdapter = new WineListAdapter(WineClubListActivity.this, productGetListResponse.getListProduct(), false, false);
            Log.d("ListResponse", "" + productGetListResponse.getListProduct().size());
            layoutManager = new GridLayoutManager(WineClubListActivity.this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);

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

                    int totalItemCount = layoutManager.getItemCount();

                    // Load the next page once the last item is visible and more products remain
                    if (!isLoading && layoutManager.findLastVisibleItemPosition() == totalItemCount - 1) {
                        if (productGetListResponse.getListProduct().size() < productGetListResponse.getTotalCount()) {
                            // Only one page is requested until its results arrive.
                            isLoading = true;
                            // The page number lives on the shared model, which update reads to
                            // decide whether a response is a fresh first page.
                            productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                            Utility.showORHideDialog(true, "");
                            makeSearchCall(WineClubListActivity.this, productSearchModel);
                        }
                    }
                }
            });

            wineListAdapter.notifyDataSetChanged();


        } else {  //Merge the new page into the existing list.

            // The total is refreshed from every page so the scroll check compares against the
            // latest count.
            this.productGetListResponse.setTotalCount(productGetListResponse.getTotalCount());
            // An empty or null page leaves the list and adapter untouched.
            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                this.productGetListResponse.getListProduct().addAll(productGetListResponse.getListProduct());
                wineListAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Shows the progress dialog, initialises the API singleton with this activity, then sends the
     * request; update handles the response when ProductSearchObserver notifies.
     */
    public void makeSearchCall(Context ctx, ProductSearchModel productSearchModel) {
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(WineClubListActivity.this);
        APICallSingleton.makeGetSearchRequest(ctx, productSearchModel);

    }
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (o instanceof ProductSearchObserver && arg!=null) {
                // On page 1 the accumulated list is dropped, so setProductsList builds a fresh
                // adapter rather than appending.
                if(productSearchModel.getPageNumber() == 1) {
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    productGetListResponse=null;
                }
                ProductGetListResponse productGetListResponse = (ProductGetListResponse) arg;
                // A response for another category returns here, before the dialog is hidden or the
                // list is touched.
                if(productSearchModel.getCategoryId()!=null && productGetListResponse.getProductSearchModel()!=null)
                {
                    if(!productSearchModel.getCategoryId().equalsIgnoreCase(productGetListResponse.getProductSearchModel().getCategoryId()))
                        return;
                }



               Utility.showORHideDialog(false,"");

                if(productGetListResponse.getListProduct()!=null && !productGetListResponse.getListProduct().isEmpty())
                {
                    addProducts = true;
                    layoutNoResults.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    // Sorts only the products of this page, in ascending sort number; for sort
                    // numbers 3 and 5 compare returns -2, so the product numbered 3 comes first.
                    Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                        @Override
                        public int compare(Product p1, Product p2) {
                            return p1.getSortNumber() - p2.getSortNumber();
                        }
                    });

                }
                else
                {
                    // For example, an empty page 3 after earlier products leaves addProducts true
                    // and the page not 1, so the loaded grid stays visible.
                    if(!addProducts || productSearchModel.getPageNumber()==1)  //Show the empty state if nothing has been loaded yet or the first page is empty
                    {
                        layoutNoResults.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }

                }


                // Runs for empty pages too, so isLoading is cleared and the total count is
                // updated.
                setProductsList(productGetListResponse);

            }

            if (o instanceof ErrorObserver) {
                // Clearing the flag after an error lets the next scroll to the end send another
                // request.
                isLoading = false;
            }

            if (o instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) arg;

                if (productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        // Matches the rated product by id and copies its new review count and
                        // average, then redraws and stops at the first match.
                        if (productRatingResponse.getpId() == productGetListResponse.getListProduct().get(i).getPid().intValue()) {
                            productGetListResponse.getListProduct().get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(i).setRating(productRatingResponse.getRatingAverage());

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
        // The adapter is null until the first page has arrived.
        if(wineListAdapter!=null)
        {
            wineListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    @Override
    protected void onDestroy() {

        super.onDestroy();
        deleteObservers();
        // Detaching the adapter releases its hold on the list's views along with the activity.
        searchRecyclerView.setAdapter(null);
        Utility.destroyPlugins();


    }
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.img_nav_back) {
            closeActivity();

        } else if (id == R.id.img_cart || id == R.id.tv_cart_count) {
            Utility.gotoActivity(WineClubListActivity.this, WineClubSubscribedActivity.class, false, new Bundle());
        }

    }

    private void closeActivity() {
        // Observers are removed here and again in onDestroy for any other destroy path.
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        finish();
    }


    @Override
    public void onBackPressed() {

        // Back goes through closeActivity so the scan results are cleared and observers removed.
        closeActivity();
    }


}
