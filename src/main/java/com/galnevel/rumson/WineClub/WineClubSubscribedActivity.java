/*
 * Shows the user's subscription cart items and, when that cart comes back empty, a horizontal
 * strip of product search results instead. onCreate binds the views, registers this activity with
 * the cart-detail, product-search and error observers, shows a progress dialog and requests cart
 * details. The responses arrive later through update(), which moves to the UI thread and branches
 * on which observable fired. The adapter reports quantity edits through onCartCOuntUpdate, which
 * sends the edited cart back in an update request. onDestroy removes the observers and clears the
 * static adapter.
 */
package com.galnevel.rumson.WineClub;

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

import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Cart.ActivityCartDetail;
import com.galnevel.rumson.Cart.CartItemsDifferentsModel;
import com.galnevel.rumson.Models.ProductSearchModel;
import com.galnevel.rumson.Observers.CartDetailObserver;
import com.galnevel.rumson.Observers.CartPriceCheckObserver;
import com.galnevel.rumson.Observers.CartUpdateObserver;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.ProductSearchObserver;
import com.galnevel.rumson.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.Item;
import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.galnevel.rumson.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.rumson.ShoppingCart.CartUpdateListner;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WineClubSubscribedActivity extends AppCompatActivity implements View.OnClickListener, Observer, CartUpdateListner {

    @BindView(R.id.rv_subslist)
    public RecyclerView rvSubsList;
    /**
     * Replaced with a new vertical manager on every CartDetailObserver event, together with the
     * adapter.
     */
    LinearLayoutManager layoutManager;
    /**
     * Static, and cleared in onDestroy. update() only recreates it on a
     * CartDetailObserver event; other cart events reuse whatever instance is stored here.
     */
    public static SubscriptionsAdapter cartAdapter;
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
    /**
     * Shared by the initial detail request in onCreate and by onCartCOuntUpdate, which sets its
     * cart DSP flag.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    Context activityContext;
    /**
     * Holds the most recent cart response from any cart event; onCartCOuntUpdate edits quantities
     * on this object and sends it back.
     */
    CartResponse cartResponse = new CartResponse();
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * The same list instance is handed to every SubscriptionsAdapter, and update() clears and
     * refills it in place, so notifyDataSetChanged on a reused adapter shows the new items.
     */
    private List<Item> cartItemsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wine_club_subscribed);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // Finishes any open cart detail screen through its static reference before this screen
        // takes over.
        if (ActivityCartDetail.fa != null)
            ActivityCartDetail.fa.finish();
        imgNavBack.setOnClickListener(this);
        imgCart.setVisibility(View.GONE);
        tvToolbarTitle.setText("Subcriptions");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        txtViewMore.setOnClickListener(this);
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        // The detail request is sent with cart id 0.
        cartDetailRequest.setCartId(0);
        // Observers are registered before the request goes out, so a fast response still reaches
        // update().
        addObservers();
        // Whichever branch of update() handles the reply (cart, search or error) hides this dialog
        // again.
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
        // The observer singletons keep references to their observers, so removing this activity
        // stops them calling into a destroyed screen.
        deleteObservers();
        // The adapter is taken off CartUpdateObserver before the static reference is dropped; once
        // it is null it can no longer be removed.
        CartUpdateObserver.getSharedInstance().deleteObserver(cartAdapter);
        cartAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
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
    public void update(Observable observable, final Object o) {
        // update() runs on whatever thread notifies the observable, so all view work is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each of the three cart observables delivers a CartResponse; this activity
                // registers itself only with CartDetailObserver among them.
                if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver || observable instanceof CartPriceCheckObserver) {
                    cartResponse = (CartResponse) o;
                    // Refilled in place rather than replaced, because the adapter keeps a
                    // reference to this exact list.
                    cartItemsList.clear();
                    cartItemsList.addAll(cartResponse.getListCartItem());
                    // Only a full detail event builds a new adapter; any earlier adapter is first
                    // removed from CartUpdateObserver so the replaced one no longer receives cart
                    // updates.
                    if (observable instanceof CartDetailObserver) {
                        CartUpdateObserver.getSharedInstance().deleteObserver(cartAdapter);
                        cartAdapter = new SubscriptionsAdapter(activityContext, cartItemsList, cartResponse, WineClubSubscribedActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvSubsList.setLayoutManager(layoutManager);
                        rvSubsList.setAdapter(cartAdapter);
                    } else {
                        // Update and price-check events reuse the existing adapter, which already
                        // sees the refilled list.
                        cartAdapter.notifyDataSetChanged();
                    }
                    // The saved home response's cart count is updated only when it has customer
                    // info.
                    if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                        RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                    }

                    layoutSubsciptions.setVisibility(View.VISIBLE);
                    // Empty cart: the list is hidden, the saved count is set to 0, the empty
                    // layout is shown and the search strip is loaded.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutSubsciptions.setVisibility(View.GONE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                            RealmUitlity.updateCartCountValueInHome(0);
                        }
                        layoutSubsEmpty.setVisibility(View.VISIBLE);

                        // The search reply comes back through the ProductSearchObserver branch
                        // below.
                        makeSearchCall();
                    } else {
                        layoutSubsEmpty.setVisibility(View.GONE);
                        layoutSubsciptions.setVisibility(View.VISIBLE);
                    }
                    Utility.showORHideDialog(false, "");

                }
                if (observable instanceof ProductSearchObserver) {
                    final ProductGetListResponse productGetListResponse = ((ProductGetListResponse) o);
                    List<Product> productList = productGetListResponse.getListProduct();

                    // Sorts the response's own list in place, ascending by sort number; for
                    // example, sort numbers 3, 1, 2 end up in the order 1, 2, 3.
                    Collections.sort(productList, new Comparator<Product>() {
                        @Override
                        public int compare(Product product, Product t1) {
                            return (product.getSortNumber() - t1.getSortNumber());
                        }
                    });

                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(WineClubSubscribedActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    featuredRecyclerView.setLayoutManager(mLayoutManager);
                    // isHomeScreen true picks the offers row layout; isFavorite false means
                    // favorite updates never remove rows.
                    WineListAdapter mAdapter = new WineListAdapter(WineClubSubscribedActivity.this, productList, true, false);
                    // Stable ids come from WineListAdapter.getItemId, which returns each product's
                    // pid.
                    mAdapter.setHasStableIds(true);
                    featuredRecyclerView.setAdapter(mAdapter);
                    // With no products, the list name, the view-more link and the view-all row are
                    // all hidden.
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

                if (observable instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            // No alert is shown when the payload is null or equals "ReLogin",
                            // ignoring case; any other payload is shown as the alert text.
                            if (o != null && !o.toString().equalsIgnoreCase("ReLogin"))
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error", o.toString(), false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Searches with the SCAN_RESULTS keyword, an empty category, page 1 and page size 0, and the
     * results feed the featured strip.
     */
    public void makeSearchCall() {
        ProductSearchModel productSearchModel = new ProductSearchModel();
        productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
        productSearchModel.setCategoryId("");
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);
        Utility.showORHideDialog(true, "");
        // java.util.Observable ignores an observer it already holds, so this repeat registration
        // does not cause duplicate callbacks.
        ProductSearchObserver.getSharedInstance().addObserver(this);
        APICallSingleton apiCallSingleton = APICallSingleton.getInstance(this);
        apiCallSingleton.makeGetSearchRequest(this, productSearchModel);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onDestroy removes the same observers again; removing an observer that is not registered
        // does nothing in java.util.Observable.
        deleteObservers();
    }

    @Override
    public void onProductClick(Item cartItemDetails, boolean isWineOfTheMonth) {
    }

    @Override
    public void onProductClick(Product product, boolean isWineOfTheMonth) {
    }

    /**
     * Example: items with quantities 2, 1, 4 and a call with position 1 and quantity 5 give
     * quantityOrdered values of 2, 5, 4. The selected item gets the new value and every other
     * item's quantityOrdered is reset to its current quantity.
     */
    @Override
    public void onCartCOuntUpdate(int selectedPosition, int selectedQuantity) {

        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (i == (selectedPosition)) {
                cartResponse.getListCartItem().get(selectedPosition).setQuantityOrdered(selectedQuantity);
            } else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
            }
        }
        // The dialog stays up until a cart or error event reaches update().
        Utility.showORHideDialog(true, "");
        cartResponse.setToCallDSP(false);
        cartDetailRequest.setCartDsp("Y");
        // Sends the whole edited cartResponse, not cartDetailRequest.
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
    }
}
