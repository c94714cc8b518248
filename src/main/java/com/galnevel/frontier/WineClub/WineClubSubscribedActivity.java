/*
 * Shows the cart's subscription items and, when there are none, a horizontal row of featured wine
 * products. onCreate binds the views, registers this activity with three shared observables and
 * requests cart details. The answer arrives through update, which runs on the UI thread and builds
 * a SubscriptionsAdapter for a CartDetailObserver result. When the cart item list is empty, update
 * calls makeSearchCall, and the ProductSearchObserver result of that call fills the featured row.
 * Quantity changes come back through onCartCOuntUpdate, which edits the shared cartResponse and
 * sends it as an update-cart request; observers are removed in onDestroy and onBackPressed.
 */
package com.galnevel.frontier.WineClub;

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

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Cart.ActivityCartDetail;
import com.galnevel.frontier.Cart.CartItemsDifferentsModel;
import com.galnevel.frontier.Models.ProductSearchModel;
import com.galnevel.frontier.Observers.CartDetailObserver;
import com.galnevel.frontier.Observers.CartPriceCheckObserver;
import com.galnevel.frontier.Observers.CartUpdateObserver;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.ProductSearchObserver;
import com.galnevel.frontier.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.Cart.Item;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.galnevel.frontier.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.frontier.ShoppingCart.CartUpdateListner;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the observer of the shared API observables and as the CartUpdateListner handed to
 * SubscriptionsAdapter.
 */
public class WineClubSubscribedActivity extends AppCompatActivity implements View.OnClickListener, Observer,CartUpdateListner {

    Context activityContext;
    LinearLayoutManager layoutManager;
    @BindView(R.id.rv_subslist)
    public RecyclerView rvSubsList;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.layout_subsciptions)
    RelativeLayout layoutSubsciptions;
    @BindView(R.id.layout_subs_empty)
    LinearLayout layoutSubsEmpty;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    /**
     * Featured product list
     **/
    @BindView(R.id.featuredRecyclerView)
    RecyclerView featuredRecyclerView;

    /**
     * Static, and cleared in onDestroy; non-detail cart updates call notifyDataSetChanged on
     * it and depend on a CartDetailObserver result having created it first.
     */
    public static SubscriptionsAdapter cartAdapter;

    @BindView(R.id.txt_view_more)
    TextView txtViewMore;

    @BindView(R.id.txt_list_name)
    TextView txtListName;

    @BindView(R.id.ll_viewall)
    RelativeLayout llViewAll;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    /**
     * Reused request object: onCreate sets cart id 0 before the detail call, and onCartCOuntUpdate
     * later sets its CartDsp flag to Y.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Holds the last cart answer received by update; onCartCOuntUpdate edits its item quantities
     * in place and sends it back as the update request body.
     */
    CartResponse cartResponse = new CartResponse();
    /**
     * This same list instance is given to SubscriptionsAdapter, so update clears and refills it
     * instead of replacing it, and notifyDataSetChanged then shows the new items.
     */
    private List<Item> cartItemsList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.wine_club_subscribed);
        // Must follow setContentView so the @BindView fields can be found in the inflated layout;
        // every later view access depends on it.
        ButterKnife.bind(this);

        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // Closes the cart detail screen held in the static fa field, if one is open, so it is not
        // left behind this screen.
        if(ActivityCartDetail.fa!=null){
            ActivityCartDetail.fa.finish();
        }
        imgNavBack.setOnClickListener(this);
        imgCart.setVisibility(View.GONE);
        tvToolbarTitle.setText("Subcriptions");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        txtViewMore.setOnClickListener(this);
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        cartDetailRequest.setCartId(0);
        // Observers are registered before the request is sent so that a response cannot be
        // delivered while nothing is listening.
        addObservers();
        // The progress dialog shown here is hidden in update, both on a result and on an
        // ErrorObserver message.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "No");
    }
    /**
     * Added all the observers
     */
    private void addObservers() {
        CartDetailObserver.getSharedInstance().addObserver(this);
        ProductSearchObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Deleted all the observers
     */
    private void deleteObservers() {
        CartDetailObserver.getSharedInstance().deleteObserver(this);
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }
    @Override
    protected void onDestroy() {

        // Removes this activity from the shared observables so later notifications do not reach a
        // destroyed screen, and drops the static adapter reference.
        deleteObservers();
        cartAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            // The back arrow and the view-more text both just close the screen.
            case R.id.img_nav_back:
            case R.id.txt_view_more:
                finish();
                break;
        }
    }

    @Override
    public void update(final Observable observer, final Object data) {
        // java.util.Observable notifies on the caller's thread, so all view work is posted to the
        // UI thread; observer and data are final so the Runnable can use them.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // All three cart observables deliver a CartResponse, but addObservers registers
                // only CartDetailObserver.
                if (observer instanceof CartDetailObserver
                        || observer instanceof CartUpdateObserver || observer instanceof CartPriceCheckObserver) {

                    cartResponse = ((CartResponse) data);

                    cartItemsList.clear();
                    cartItemsList.addAll(cartResponse.getListCartItem());
                    // A detail result creates a new adapter and layout manager; any other cart
                    // result only refreshes the existing adapter over the refilled cartItemsList.
                    if (observer instanceof CartDetailObserver) {
                        cartAdapter = new SubscriptionsAdapter(activityContext, cartItemsList, cartResponse,WineClubSubscribedActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvSubsList.setLayoutManager(layoutManager);
                        rvSubsList.setAdapter(cartAdapter);

                    } else {
                        cartAdapter.notifyDataSetChanged();
                    }

                    // The home cart count is updated only when the saved home response has
                    // customer info.
                    if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {

                        RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                    }

                    layoutSubsciptions.setVisibility(View.VISIBLE);
                    // For an empty cart, the list is hidden, the home count is reset to 0, the
                    // empty layout is shown and featured products are requested to fill it.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutSubsciptions.setVisibility(View.GONE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {

                            RealmUitlity.updateCartCountValueInHome(0);
                        }
                        layoutSubsEmpty.setVisibility(View.VISIBLE);
                        makeSearchCall();
                    } else {
                        layoutSubsEmpty.setVisibility(View.GONE);
                        layoutSubsciptions.setVisibility(View.VISIBLE);
                    }
                    Utility.showORHideDialog(false, "");
                }

                if (observer instanceof ProductSearchObserver) {
                    ProductGetListResponse productResponse = (ProductGetListResponse) data;
                    List<Product> productList = productResponse.getListProduct();

                    // Sorts the featured products ascending by sort number; for example, sort
                    // numbers 3, 1, 2 become 1, 2, 3.
                    Collections.sort(productList, new Comparator<Product>() {
                        @Override
                        public int compare(Product s1, Product s2) {
                            return s1.getSortNumber() - s2.getSortNumber();
                        }
                    });


                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WineClubSubscribedActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    featuredRecyclerView.setLayoutManager(linearLayoutManager);

                    // The third argument true selects the offers row layout in WineListAdapter;
                    // the fourth, false, keeps products in the list when their favourite status
                    // changes.
                    WineListAdapter adapter = new WineListAdapter(WineClubSubscribedActivity.this, productList, true, false);

                    // Stable ids come from WineListAdapter.getItemId, which returns each product's
                    // pid.
                    adapter.setHasStableIds(true);
                    featuredRecyclerView.setAdapter(adapter);
                    // With no featured products, the heading and view-more link are hidden rather
                    // than showing an empty row.
                    if (productList.size() == 0) {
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

                if (observer instanceof ErrorObserver) {
                    // Hides the dialog, then shows the error text in an alert unless it equals
                    // ReLogin; null data only hides the dialog.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (data != null && !data.toString().equalsIgnoreCase("ReLogin")) {
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error",
                                        data.toString(), false);
                            }
                        }
                    });
                }
            }
        });
    }
    /**
     * Requests page 1 of products for the AppConstants.SCAN_RESULTS keyword with no category; the
     * list arrives in update through ProductSearchObserver. Adding the observer again changes
     * nothing, because java.util.Observable ignores an observer it already holds.
     */
    public void makeSearchCall() {

        ProductSearchModel productSearchModel = new ProductSearchModel();
        productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
        productSearchModel.setCategoryId("");
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);
        Utility.showORHideDialog(true, "");
        ProductSearchObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(this, productSearchModel);
    }
    @Override
    public void onBackPressed() {

        // Observers are removed here as well as in onDestroy; deleting an observer that is not
        // registered does nothing.
        super.onBackPressed();
        deleteObservers();
    }

    @Override
    public void onProductClick(Product product, boolean isWeightQty) {

    }

    @Override
    public void onProductClick(Item item, boolean isWeightQty) {

    }

    /**
     * CartUpdateListner callback with a row position and a new count. It sets QuantityOrdered on
     * that item to cartCount and on every other item to its current quantity, then sends the whole
     * cartResponse as an update. For example, with quantities 2 and 5 and a call (1, 7), the
     * ordered quantities become 2 and 7.
     */
    @Override
    public void onCartCOuntUpdate(int position, int cartCount) {

        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {

            if (i == position) {
                cartResponse.getListCartItem().get(position).setQuantityOrdered(cartCount);
            } else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
            }

        }
        Utility.showORHideDialog(true, "");
        // Both flags are set before the update is sent; cartDetailRequest itself is not sent by
        // this method.
        cartResponse.setToCallDSP(false);
        cartDetailRequest.setCartDsp("Y");
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this,cartResponse,false);
    }
}
