/*
 * Shows the current cart's items as a subscription list and, when the cart is empty, a horizontal
 * strip of products from a search. onCreate registers this activity with the shared cart detail,
 * product search and error observables, then requests the cart, so every answer comes back through
 * update. update runs its work through runOnUiThread and picks a branch by the observable's class.
 * An empty cart triggers makeSearchCall, whose results fill the strip. Quantity changes from the
 * list arrive in onCartCOuntUpdate, which edits the stored cartResponse and sends it as a cart
 * update.
 */
package com.galnevel.gemcity.WineClub;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Cart.ActivityCartDetail;
import com.galnevel.gemcity.Cart.CartItemsDifferentsModel;
import com.galnevel.gemcity.Models.ProductSearchModel;
import com.galnevel.gemcity.Observers.CartDetailObserver;
import com.galnevel.gemcity.Observers.CartPriceCheckObserver;
import com.galnevel.gemcity.Observers.CartUpdateObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.ProductSearchObserver;
import com.galnevel.gemcity.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.Item;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.gemcity.ShoppingCart.CartUpdateListner;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WineClubSubscribedActivity extends AppCompatActivity implements View.OnClickListener, Observer, CartUpdateListner {
    @BindView(R.id.img_cart)
    ImageView imgCart;
    /**
     * Set to this in onCreate and used for dialogs, adapters and API calls, so it is null before
     * onCreate runs.
     */
    Context activityContext;
    @BindView(R.id.rv_subslist)
    public RecyclerView rvSubsList;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    /**
     * Holds the subscription list; shown when the cart has items and hidden when it is empty, the
     * opposite of layoutSubsEmpty.
     */
    @BindView(R.id.layout_subsciptions)
    RelativeLayout layoutSubsciptions;
    @BindView(R.id.layout_subs_empty)
    LinearLayout layoutSubsEmpty;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    /**
     * Horizontal strip filled only from product search results, which are requested when the cart
     * turns out empty.
     */
    @BindView(R.id.featuredRecyclerView)
    RecyclerView featuredRecyclerView;
    @BindView(R.id.txt_view_more)
    TextView txtViewMore;
    @BindView(R.id.txt_list_name)
    TextView txtListName;
    @BindView(R.id.ll_viewall)
    RelativeLayout llViewAll;
    /**
     * Cleared and refilled on each cart response rather than replaced, so the same list instance
     * handed to the adapter carries the new items.
     */
    private List<Item> cartItemsList = new ArrayList<>();
    /**
     * Static, and cleared in onDestroy; it is replaced each time a fresh cart detail arrives.
     * Update paths other than cart detail call notifyDataSetChanged on it and need it already set.
     */
    public static SubscriptionsAdapter cartAdapter;
    LinearLayoutManager layoutManager;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Holds the last cart received; onCartCOuntUpdate edits its item quantities and sends this
     * same object back as the update request.
     */
    CartResponse cartResponse = new CartResponse();
    CartItemsDifferentsModel cartItemsDifferentsModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wine_club_subscribed);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);

        // Finishes the cart detail screen kept in that static field, if one is open, so it is
        // removed rather than left under this one.
        if (ActivityCartDetail.fa != null) {
            ActivityCartDetail.fa.finish();
        }

        imgNavBack.setOnClickListener(this);
        imgCart.setVisibility(View.GONE);
        tvToolbarTitle.setText("Subcriptions");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        txtViewMore.setOnClickListener(this);
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);


        cartDetailRequest.setCartId(0);
        // Observers are registered before the request is sent so the cart detail answer can't
        // arrive with no one listening.
        addObservers();
        // The loading dialog stays up until a cart branch, the search branch or the error branch
        // of update hides it.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "No");
    }


    private void addObservers() {
        CartDetailObserver.getSharedInstance().addObserver(this);
        ProductSearchObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        CartDetailObserver.getSharedInstance().deleteObserver(this);
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }


    @Override
    protected void onDestroy() {
        // The observables are shared singletons; without removing this activity they would keep
        // calling update on a destroyed screen.
        deleteObservers();
        // The static field would otherwise keep this activity's adapter alive after the screen is
        // gone.
        cartAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            // The back arrow and the view-more link both just close the screen.
            case R.id.img_nav_back:
            case R.id.txt_view_more:
                finish();
                break;
        }

    }


    @Override
    public void update(Observable observable, Object o) {
        // Every branch touches views, so the work is posted through runOnUiThread in case the
        // observable notifies from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cart detail, cart update and price check all deliver a CartResponse, so they
                // share this branch.
                if (observable instanceof CartDetailObserver
                        || observable instanceof CartUpdateObserver || observable instanceof CartPriceCheckObserver) {
                    cartResponse = ((CartResponse) o);
                    cartItemsList.clear();
                    cartItemsList.addAll(cartResponse.getListCartItem());
                    // Only a cart detail response builds the adapter and layout manager and
                    // attaches them; the other two only refresh the existing adapter.
                    if (observable instanceof CartDetailObserver) {
                        cartAdapter = new SubscriptionsAdapter(activityContext, cartItemsList, cartResponse, WineClubSubscribedActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvSubsList.setLayoutManager(layoutManager);
                        rvSubsList.setAdapter(cartAdapter);
                    } else {
                        cartAdapter.notifyDataSetChanged();
                    }
                    /** update saved cart count in home data **/
                    if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null)
                        RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());

                    layoutSubsciptions.setVisibility(View.VISIBLE);
                    // Empty cart: the list is hidden, the saved home cart count is forced to 0,
                    // the empty layout is shown and a product search starts to fill the featured
                    // strip.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutSubsciptions.setVisibility(View.GONE);
                        /** update saved cart count in home data **/
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null)
                            RealmUitlity.updateCartCountValueInHome(0);

                        layoutSubsEmpty.setVisibility(View.VISIBLE);
                        makeSearchCall();
                    } else {
                        layoutSubsEmpty.setVisibility(View.GONE);
                        layoutSubsciptions.setVisibility(View.VISIBLE);
                    }

                    Utility.showORHideDialog(false, "");
                }


                if (observable instanceof ProductSearchObserver) {
                    List<Product> listProduct = ((ProductGetListResponse) o).getListProduct();

                    // Sorts the response's list in place, ascending by sort number; sort numbers
                    // 3, 1, 2 come out as 1, 2, 3.
                    Collections.sort(listProduct, new Comparator<Product>() {
                        @Override
                        public int compare(Product o1, Product o2) {
                            return o1.getSortNumber() - o2.getSortNumber();
                        }

                    });

                    LinearLayoutManager layoutManager
                            = new LinearLayoutManager(WineClubSubscribedActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    featuredRecyclerView.setLayoutManager(layoutManager);
                    // Passing true for isHomeScreen makes each row use the offers layout; stable
                    // ids rely on getItemId returning each product's pid, so pids here should be
                    // unique.
                    WineListAdapter footerAdapter = new WineListAdapter(WineClubSubscribedActivity.this, listProduct, true, false);
                    footerAdapter.setHasStableIds(true);
                    featuredRecyclerView.setAdapter(footerAdapter);

                    // With no results the header texts become INVISIBLE and keep their space,
                    // while the view-all row is GONE and takes none.
                    if (listProduct.size() == 0) {
                        txtViewMore.setVisibility(View.INVISIBLE);
                        txtListName.setVisibility(View.INVISIBLE);
                        llViewAll.setVisibility(View.GONE);
                    } else {
                        txtViewMore.setVisibility(View.VISIBLE);
                        txtListName.setVisibility(View.VISIBLE);
                        llViewAll.setVisibility(View.VISIBLE);
                    }
                    Utility.showORHideDialog(false, "");
                }

                // Any error hides the dialog; an alert is shown unless the message is null or
                // equals ReLogin, ignoring case.
                if (observable instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (o != null && !o.toString().equalsIgnoreCase("ReLogin"))
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error", o.toString(), false);
                        }
                    });
                }


            }
        });
    }

    /**
     * Requests page 1 of a product search by the SCAN_RESULTS keyword and an empty category id;
     * the answer lands in update's product search branch. Adding the observer again does no harm,
     * since java.util.Observable ignores an observer already registered.
     */
    public void makeSearchCall() {
        ProductSearchModel model = new ProductSearchModel();
        model.setKeyWord(AppConstants.SCAN_RESULTS);
        model.setCategoryId("");
        model.setPageNumber(1);
        model.setPageSize(0);
        Utility.showORHideDialog(true, "");
        ProductSearchObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(this, model);
    }

    @Override
    public void onBackPressed() {
        // Observers are removed as soon as the user leaves; the second removal in onDestroy finds
        // nothing and does nothing.
        super.onBackPressed();
        deleteObservers();
    }

    /**
     * count is used as the changed item's index and pos as its new quantity; every other item gets
     * quantityOrdered reset to its current quantity. For items with quantities 2, 5, 1, count 1
     * and pos 4 give ordered quantities 2, 4, 1. The whole cartResponse is then sent as an update
     * request with the loading dialog showing.
     */
    @Override
    public void onCartCOuntUpdate(int count, int pos) {
        for (int index = 0; index < cartResponse.getListCartItem().size(); index++) {
            if (index == count) {
                cartResponse.getListCartItem().get(count).setQuantityOrdered(pos);
            } else {
                cartResponse.getListCartItem().get(index).setQuantityOrdered(cartResponse.getListCartItem().get(index).getQuantity());
            }
        }

        Utility.showORHideDialog(true, "");
        cartResponse.setToCallDSP(false);
        cartDetailRequest.setCartDsp("Y");
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);

    }

    /**
     * Both product-click callbacks are required by CartUpdateListner and do nothing on this
     * screen.
     */
    @Override
    public void onProductClick(Product productInfo, boolean status) {

    }

    @Override
    public void onProductClick(Item productInfo, boolean status) {

    }
}
