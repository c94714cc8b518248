/*
 * Shows the cart's lines as a subscriptions list and, when the cart is empty, swaps in an
 * empty-state panel with a horizontal strip of products found by a keyword search. onCreate
 * registers the activity with three shared observers and fires a cart-detail request. Each result
 * comes back through update(), which runs on the UI thread and branches on the type of the
 * Observable that fired. A CartDetailObserver result builds a new SubscriptionsAdapter, and an
 * empty cart triggers makeSearchCall, whose ProductSearchObserver result fills the featured strip.
 * Quantity changes from the adapter come back through onCartCOuntUpdate and are sent as a cart
 * update request.
 */
package com.galnevel.eastside.WineClub;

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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Cart.ActivityCartDetail;
import com.galnevel.eastside.Cart.CartItemsDifferentsModel;
import com.galnevel.eastside.Models.ProductSearchModel;
import com.galnevel.eastside.Observers.CartDetailObserver;
import com.galnevel.eastside.Observers.CartPriceCheckObserver;
import com.galnevel.eastside.Observers.CartUpdateObserver;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.ProductSearchObserver;
import com.galnevel.eastside.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.Item;
import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.galnevel.eastside.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.eastside.ShoppingCart.CartUpdateListner;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WineClubSubscribedActivity extends AppCompatActivity implements View.OnClickListener,Observer, CartUpdateListner {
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
     * Static, so it is shared by every instance of this activity; it is replaced on each
     * cart-detail result and only notified on other cart results.
     */
    public static SubscriptionsAdapter cartAdapter;
    LinearLayoutManager layoutManager;
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Request for the cart-detail call; onCreate sets its cart id to 0 before sending it.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Latest cart returned by the server; onCartCOuntUpdate edits its items in place and sends
     * this same object back in the update request.
     */
    CartResponse cartResponse = new CartResponse();
    /**
     * Cleared and refilled in place rather than reassigned, so the list object passed to the
     * adapter is the one that changes before notifyDataSetChanged.
     */
    private List<com.galnevel.eastside.Pojo.Response.Cart.Item> cartItemsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wine_club_subscribed);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(this);

        // If a cart-detail screen is still held in the static ActivityCartDetail.fa, it is
        // finished so it is closed once this screen opens.
        if (ActivityCartDetail.fa!=null){
            ActivityCartDetail.fa.finish();
        }
        imgNavBack.setOnClickListener(this);
        imgCart.setVisibility(View.GONE);
        tvToolbarTitle.setText("Subcriptions");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        txtViewMore.setOnClickListener(this);
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        cartDetailRequest.setCartId(0);
        // Observers are registered before the request below is sent, so its response cannot arrive
        // while this activity is not yet listening.
        addObservers();
        // The progress dialog opened here is hidden again in update() on a cart, search or error
        // result.
        Utility.showORHideDialog(true,"");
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
        deleteObservers();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Both the back arrow and the view-more link close this screen; neither uses the bundle.
        switch (v.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
                case R.id.txt_view_more:
                    finish();
                    break;

        }
    }

    @Override
    public void update(Observable observer, final Object data) {
        // All handling is posted to the UI thread because it changes views, whatever thread calls
        // notifyObservers.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observer instanceof CartDetailObserver || observer instanceof CartUpdateObserver || observer instanceof CartPriceCheckObserver) {
                    cartResponse = (CartResponse) data;
                    cartItemsList.clear();
                    cartItemsList.addAll(cartResponse.getListCartItem());
                    // Only a cart-detail result creates the adapter and layout manager; other cart
                    // results assume cartAdapter already exists and just refresh it.
                    if (observer instanceof CartDetailObserver) {
                        cartAdapter = new SubscriptionsAdapter(activityContext, cartItemsList, cartResponse,WineClubSubscribedActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvSubsList.setLayoutManager(layoutManager);
                        rvSubsList.setAdapter(cartAdapter);
                    } else {
                        cartAdapter.notifyDataSetChanged();
                    }

                    // The cart count on the saved home response is only updated when that response
                    // holds customer info.
                    if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null)
                        RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                    layoutSubsciptions.setVisibility(View.VISIBLE);

                    // An empty cart hides the list, zeroes the saved cart count, shows the empty
                    // panel and starts the product search that fills it.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutSubsciptions.setVisibility(View.GONE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null)
                            RealmUitlity.updateCartCountValueInHome(0);
                        layoutSubsEmpty.setVisibility(View.VISIBLE);
                        makeSearchCall();
                    } else {
                        layoutSubsEmpty.setVisibility(View.GONE);
                        layoutSubsciptions.setVisibility(View.VISIBLE);
                }

                // Hides the dialog for cart results only; makeSearchCall opens it again when the
                // cart is empty.
                Utility.showORHideDialog(false,""); }

                if (observer instanceof ProductSearchObserver) {
                    List<Product> productList = ((ProductGetListResponse) data).getListProduct();
                    // Sorts ascending by sort number: for sort numbers 3 and 1 the comparator
                    // returns 3 - 1 = 2, so the product with 1 comes first.
                    Collections.sort(productList, new Comparator<Product>() {
                        @Override
                        public int compare(final Product object1, final Product object2) {
                            return  object1.getSortNumber()-object2.getSortNumber();
                        }
                    });
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(WineClubSubscribedActivity.this, RecyclerView.HORIZONTAL, false);
                    featuredRecyclerView.setLayoutManager(mLayoutManager);
                    // Passing true as isHomeScreen makes WineListAdapter inflate the offers row
                    // layout.
                    WineListAdapter mProductListAdapter = new WineListAdapter(WineClubSubscribedActivity.this, productList, true,false);
                    // Stable ids come from WineListAdapter.getItemId, which returns each product's
                    // pid.
                    mProductListAdapter.setHasStableIds(true);
                    featuredRecyclerView.setAdapter(mProductListAdapter);
                    // With no products, the list title, view-more link and view-all row are
                    // hidden; otherwise all three are shown.
                    if(productList.size()==0){
                        txtViewMore.setVisibility(View.INVISIBLE);
                        txtListName.setVisibility(View.INVISIBLE);
                        llViewAll.setVisibility(View.GONE);
                    }else {
                        txtViewMore.setVisibility(View.VISIBLE);
                        txtListName.setVisibility(View.VISIBLE);
                        llViewAll.setVisibility(View.VISIBLE);
                    }

                    Utility.showORHideDialog(false,"");
                }
                // On an error the dialog is closed and an alert shows the message, except when the
                // message equals "ReLogin", ignoring case, or is null.
                if (observer instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          Utility.showORHideDialog(false,"");
                                          if (data != null && !data.toString().equalsIgnoreCase("ReLogin"))
                                              Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                                      }
                                  }
                    );
                }
            }
        });
    }

    /**
     * Searches with the AppConstants.SCAN_RESULTS keyword, an empty category, page 1 and page size
     * 0; the result reaches update() through ProductSearchObserver.
     */
    public void makeSearchCall(){
        ProductSearchModel productSearchModel = new ProductSearchModel();
        productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
        productSearchModel.setCategoryId("");
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);
        Utility.showORHideDialog(true,"");
        // Already registered in addObservers; java.util.Observable.addObserver ignores an observer
        // it already holds, so no duplicate notifications follow.
        ProductSearchObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(this,productSearchModel);
    }



    @Override
    public void onBackPressed() {
        // Observers are removed here as well as in onDestroy; deleting an observer that is already
        // gone has no effect.
        super.onBackPressed();
        deleteObservers();
    }

    @Override
    public void onProductClick(Product productObject, boolean isFavorite) {

    }

    @Override
    public void onProductClick(Item productObject, boolean isFavorite) {

    }

    /**
     * index is the row that changed and parentPosition is used as its new quantity; for quantities
     * 2, 5, 1 and a call with (1, 4), the quantities ordered become 2, 4, 1.
     */
    @Override
    public void onCartCOuntUpdate(int index, int parentPosition) {
        // The changed row takes the new quantity; every other row keeps its current one.
        for (int i = 0; i < cartResponse.getListCartItem().size(); ++i) {
            if (i == index) {
                cartResponse.getListCartItem().get(index).setQuantityOrdered(parentPosition);

            } else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
            }
        }
        Utility.showORHideDialog(true, "");
        // The whole cart response, with every row's quantity ordered set, is sent as the update
        // request, and the dialog stays open until a result reaches update().
        cartResponse.setToCallDSP(false);
        cartDetailRequest.setCartDsp("Y");
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);

    }
}
