/*
 * Loads the cart with a cart-detail request when the screen opens and lists its items in a
 * vertical RecyclerView of subscriptions. When the cart comes back empty, it shows an empty-state
 * panel instead and starts a product search, whose results fill a horizontal featured list.
 * Results arrive through shared Observable singletons; the activity registers with them before the
 * first request and removes itself on back press and in onDestroy. update() dispatches on the
 * observable's type, and onCartCOuntUpdate sends edited quantities back as a cart update request.
 * A progress dialog is shown before each request and hidden when a result or error arrives.
 */
package com.galnevel.crownliquor.WineClub;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Cart.ActivityCartDetail;
import com.galnevel.crownliquor.Cart.CartItemsDifferentsModel;
import com.galnevel.crownliquor.Models.ProductSearchModel;
import com.galnevel.crownliquor.Observers.CartDetailObserver;
import com.galnevel.crownliquor.Observers.CartPriceCheckObserver;
import com.galnevel.crownliquor.Observers.CartUpdateObserver;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.ProductSearchObserver;
import com.galnevel.crownliquor.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.Item;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.crownliquor.ShoppingCart.CartUpdateListner;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WineClubSubscribedActivity extends AppCompatActivity implements View.OnClickListener,
        Observer, CartUpdateListner {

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
    @BindView(R.id.featuredRecyclerView)
    RecyclerView featuredRecyclerView;
    @BindView(R.id.txt_view_more)
    TextView txtViewMore;
    @BindView(R.id.txt_list_name)
    TextView txtListName;
    @BindView(R.id.ll_viewall)
    RelativeLayout llViewAll;
    @BindView(R.id.img_cart)
    ImageView imgCart;

    Context activityContext;
    /**
     * Static and public, so it outlives this activity and is shared by every instance; the
     * non-detail branch of update() calls notifyDataSetChanged on it and so relies on a detail
     * result having created it first.
     */
    public static SubscriptionsAdapter cartAdapter;

    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Replaced by each cart result in update(); onCartCOuntUpdate edits its items in place and
     * sends the whole object as the update payload.
     */
    CartResponse cartResponse = new CartResponse();
    CartItemsDifferentsModel cartItemsDifferentsModel;

    /**
     * Cleared and refilled in place on every cart result, so the same list object is passed to
     * each SubscriptionsAdapter built in update().
     */
    private List<Item> cartItemsList = new ArrayList<Item>();

    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wine_club_subscribed);
        // Must follow setContentView, because the lookups search the content just set; before this
        // call every @BindView field is null.
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);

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

        // Observers are registered before the request is sent so the detail result cannot be
        // missed; the dialog shown next is hidden in update() when the cart result or an error
        // arrives.
        addObservers();
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "No");

    }

    /**
     * java.util.Observable.addObserver ignores an observer that is already registered, so calling
     * this again does not double notifications.
     */
    private void addObservers() {
        CartDetailObserver.getSharedInstance().addObserver(this);
        ProductSearchObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * The observables are shared singletons that keep a reference to this activity, so without
     * this it would keep receiving updates and stay reachable after closing; deleting an observer
     * that is not registered does nothing, so calling it from both onBackPressed and onDestroy is
     * harmless.
     */
    private void deleteObservers() {
        CartDetailObserver.getSharedInstance().deleteObserver(this);
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    protected void onDestroy() {
        deleteObservers();
        super.onDestroy();
    }

    /**
     * The back arrow and the view-more text both just close the screen.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.img_nav_back:
            case R.id.txt_view_more:
                finish();
                break;
        }
    }

    /**
     * All handling is posted with runOnUiThread so views are touched on the main thread, whatever
     * thread notifyObservers ran on; data is cast according to which observable sent it.
     */
    @Override
    public void update(final Observable observer, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A detail result builds a fresh adapter and layout manager; an update or
                // price-check result only refreshes the adapter already attached.
                if (observer instanceof CartDetailObserver || observer instanceof CartUpdateObserver || observer instanceof CartPriceCheckObserver) {
                    cartResponse = (CartResponse) data;
                    cartItemsList.clear();
                    cartItemsList.addAll(cartResponse.getListCartItem());
                    if(observer instanceof CartDetailObserver) {
                        cartAdapter = new SubscriptionsAdapter(activityContext,cartItemsList, cartResponse, WineClubSubscribedActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvSubsList.setLayoutManager(layoutManager);
                        rvSubsList.setAdapter(cartAdapter);
                    }else {
                        cartAdapter.notifyDataSetChanged();
                    }

                    // The saved home-screen cart count is changed only when the stored home
                    // response has customer info.
                    if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                        RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                    }

                    //if Cart List is Empty
                    layoutSubsciptions.setVisibility(View.VISIBLE);
                    // For an empty cart, the list is hidden, the saved count is set to 0, the
                    // empty panel is shown, and a product search is started so the featured list
                    // fills the empty screen.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutSubsciptions.setVisibility(View.GONE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                            RealmUitlity.updateCartCountValueInHome(0);
                        }
                        layoutSubsEmpty.setVisibility(View.VISIBLE);
                        makeSearchCall();
                    }else{
                        layoutSubsEmpty.setVisibility(View.GONE);
                        layoutSubsciptions.setVisibility(View.VISIBLE);
                    }
                    Utility.showORHideDialog(false, "");
                }
                if(observer instanceof ProductSearchObserver){
                    ProductGetListResponse productGetListResponse = (ProductGetListResponse) data;

                    List<Product> productList = productGetListResponse.getListProduct();
                    //--Arrange them based on the Sort Number
                    Collections.sort(productList, new Comparator<Product>() {
                        @Override
                        public int compare(Product a, Product b) {
                            return a.getSortNumber() - b.getSortNumber();
                        }
                    });
                    // Each search result gets a new horizontal layout manager and adapter rather
                    // than refreshing an existing one.
                    LinearLayoutManager layoutManager
                            = new LinearLayoutManager(WineClubSubscribedActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    featuredRecyclerView.setLayoutManager(layoutManager);
                    WineListAdapter wineListAdapter = new WineListAdapter(WineClubSubscribedActivity.this, productList,true,false);
                    // Item ids come from getItemId, which returns the product pid; this must be
                    // set before setAdapter, because RecyclerView rejects a stable-id change once
                    // the adapter has observers.
                    wineListAdapter.setHasStableIds(true);
                    featuredRecyclerView.setAdapter(wineListAdapter);
                    // With no products, the view-more link, the list title and the view-all row
                    // are all hidden.
                    if(productList.size() == 0){
                        txtViewMore.setVisibility(View.INVISIBLE);
                        txtListName.setVisibility(View.INVISIBLE);
                        llViewAll.setVisibility(View.GONE);

                    }else{
                        txtViewMore.setVisibility(View.VISIBLE);
                        txtListName.setVisibility(View.VISIBLE);
                        llViewAll.setVisibility(View.VISIBLE);
                    }

                    Utility.showORHideDialog(false, "");
                }
                // Already on the UI thread here, so the inner runOnUiThread runs its body at once;
                // null data only hides the dialog, and a "ReLogin" message (any case) is not shown
                // as an alert.
                if (observer instanceof ErrorObserver)
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (data != null && !data.toString().equalsIgnoreCase("ReLogin")) {
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                            }
                        }
                    });
            }
        });
    }


    /**
     * Searches page 1 with page size 0 and an empty category, using AppConstants.SCAN_RESULTS as
     * the keyword; the result comes back through the ProductSearchObserver branch of update(), and
     * re-adding this observer is a no-op if it is already registered.
     */
    public void makeSearchCall(){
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

    /**
     * super.onBackPressed finishes the activity; observers are removed here as well as in
     * onDestroy.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        deleteObservers();
    }

    /**
     * Sets quantityOrdered for every item: the tapped position gets the new qty and every other
     * item gets its current quantity; for quantities [2, 1] with position 1 and qty 3, the result
     * is [2, 3].
     */
    @Override
    public void onCartCOuntUpdate(int position, int qty) {
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (i == position) {
                cartResponse.getListCartItem().get(position).setQuantityOrdered(qty);
            } else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
            }
        }

        Utility.showORHideDialog(true, "");
        cartResponse.setToCallDSP(false);
        cartDetailRequest.setCartDsp("Y");
        // Only cartResponse goes into the update call; cartDetailRequest is changed above but is
        // not passed here.
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
    }

    /**
     * Required by CartUpdateListner; product taps reported here have no effect on this screen.
     */
    @Override
    public void onProductClick(Item model, boolean isCallFromCartCount) {

    }

    /**
     * Same as above for search products: the callback does nothing.
     */
    @Override
    public void onProductClick(Product product, boolean flag) {

    }
}
