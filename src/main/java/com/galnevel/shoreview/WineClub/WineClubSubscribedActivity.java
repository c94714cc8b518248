/*
 * Shows the signed-in user's cart items as a list of subscriptions. When the list is empty, it
 * shows an empty state and a horizontal list of featured wines instead. onCreate registers the
 * activity with the shared cart-detail, product-search and error observables, shows the progress
 * dialog and requests cart detail. Every result comes back through update(), which branches on the
 * observable that sent it. Quantity changes from the list come back through onCartCOuntUpdate,
 * which sends the whole cart back as an update request. Observers are removed on back press and
 * again in onDestroy.
 */
package com.galnevel.shoreview.WineClub;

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

import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Cart.ActivityCartDetail;
import com.galnevel.shoreview.Cart.CartItemsDifferentsModel;
import com.galnevel.shoreview.Models.ProductSearchModel;
import com.galnevel.shoreview.Observers.CartDetailObserver;
import com.galnevel.shoreview.Observers.CartPriceCheckObserver;
import com.galnevel.shoreview.Observers.CartUpdateObserver;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Observers.ProductSearchObserver;
import com.galnevel.shoreview.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.Item;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.ShoppingCart.CartUpdateListner;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WineClubSubscribedActivity extends AppCompatActivity implements View.OnClickListener, Observer, CartUpdateListner {


    /**
     * One request object is kept for the activity's lifetime; onCreate sets its cart id to 0
     * before the first detail call.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    Context activityContext;
    @BindView(R.id.rv_subslist)
    public RecyclerView rvSubsList;
    /**
     * Replaced by each cart result. onCartCOuntUpdate edits this same object in place and sends it
     * back to the server.
     */
    CartResponse cartResponse = new CartResponse();
    /**
     * The adapter is given this exact list instance. update() clears and refills it in place, so a
     * later notifyDataSetChanged shows the new items without building a new adapter.
     */
    private List<Item> cartItemsList = new ArrayList<>();
    /**
     * Static, and cleared in onDestroy. update() only creates it on a
     * CartDetailObserver result. Other cart results call notifyDataSetChanged on whatever instance
     * is stored here.
     */
    public static SubscriptionsAdapter cartAdapter;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    CartItemsDifferentsModel cartItemsDifferentsModel;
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
    LinearLayoutManager layoutManager;

    @BindView(R.id.txt_view_more)
    TextView txtViewMore;

    @BindView(R.id.txt_list_name)
    TextView txtListName;
    @BindView(R.id.ll_viewall)
    RelativeLayout llViewAll;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wine_club_subscribed);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // If a cart detail screen is still held in that static field, it is finished so it does
        // not remain behind this screen.
        if (ActivityCartDetail.fa != null) {
            ActivityCartDetail.fa.finish();
        }

        imgNavBack.setOnClickListener(this);
        // The toolbar's cart icon is hidden on this screen.
        imgCart.setVisibility(View.GONE);
        tvToolbarTitle.setText("Subcriptions");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        txtViewMore.setOnClickListener(this);
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);


        // Observers are added before the request is sent, so a fast response is not delivered
        // before the activity is listening.
        cartDetailRequest.setCartId(0);
        addObservers();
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

    /**
     * The activity and the static adapter are removed from the shared observables, then the static
     * field is nulled. Without this, the adapter would outlive the activity and keep its context.
     */
    @Override
    protected void onDestroy() {
        deleteObservers();
        CartUpdateObserver.getSharedInstance().deleteObserver(cartAdapter);
        cartAdapter = null;
        super.onDestroy();

    }

    /**
     * The back arrow and the "view more" link both just close the activity.
     */
    @Override
    public void onClick(View v) {
        Bundle objBundle;
        objBundle = new Bundle();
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
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // Cart detail, cart update and price check results all carry a CartResponse and
                // share this branch.
                if (observer instanceof CartDetailObserver || observer instanceof CartUpdateObserver || observer instanceof CartPriceCheckObserver) {
                    // Cast Object to data object type

                    cartResponse = (com.galnevel.shoreview.Pojo.Response.Cart.CartResponse) data;
                    // The list is refilled in place rather than replaced, keeping the reference
                    // the adapter already holds.
                    cartItemsList.clear();
                    cartItemsList.addAll(cartResponse.getListCartItem());
                    // A detail result builds a fresh adapter. The previous one is detached from
                    // CartUpdateObserver first, so only the current adapter stays registered.
                    if (observer instanceof CartDetailObserver) {
                        CartUpdateObserver.getSharedInstance().deleteObserver(cartAdapter);
                        cartAdapter = new SubscriptionsAdapter(activityContext, cartItemsList, cartResponse, WineClubSubscribedActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvSubsList.setLayoutManager(layoutManager);
                        rvSubsList.setAdapter(cartAdapter);
                    } else {
                        cartAdapter.notifyDataSetChanged();
                    }


                    // The home screen's stored cart count is changed only when the saved home
                    // response has customer info.
                    if (!(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() == null)) {
                        RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                    }


                    layoutSubsciptions.setVisibility(View.VISIBLE);
                    // An empty cart hides the list, resets the stored home count to 0, shows the
                    // empty layout and starts the featured product search.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutSubsciptions.setVisibility(View.GONE);

                        if (!(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() == null))
                            RealmUitlity.updateCartCountValueInHome(0);

                        layoutSubsEmpty.setVisibility(View.VISIBLE);
                        makeSearchCall();
                    } else {
                        layoutSubsEmpty.setVisibility(View.GONE);
                        layoutSubsciptions.setVisibility(View.VISIBLE);
                    }


                    // The dialog shown before the request is hidden only after the layout has been
                    // updated.
                    Utility.showORHideDialog(false, "");

                }
                else if (observer instanceof ProductSearchObserver) {

                    ProductGetListResponse response = (ProductGetListResponse) data;
                    List<Product> products = response.getListProduct();

                    // Products are sorted by ascending sort number. For example, sort numbers 3,
                    // 1, 2 come out in the order 1, 2, 3.
                    Collections.sort(products, new Comparator<Product>() {
                        @Override
                        public int compare(Product obj1, Product obj2) {

                            return obj1.getSortNumber() - obj2.getSortNumber(); // To compare integer values
                        }
                    });

                    final LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(WineClubSubscribedActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    featuredRecyclerView.setLayoutManager(horizontalLayoutManager);
                    // Each search result gets a new adapter. With isHomeScreen true it uses the
                    // offers row layout; with isFavorite false, favorite updates never remove
                    // rows.
                    WineListAdapter featuredAdapter = new WineListAdapter(WineClubSubscribedActivity.this, products, true, false);
                    // Stable ids come from each product's pid through WineListAdapter.getItemId.
                    featuredAdapter.setHasStableIds(true);
                    featuredRecyclerView.setAdapter(featuredAdapter);
                    // With no products, the list title, the "view more" link and their row are
                    // hidden, leaving only the empty-cart layout.
                    if (products.size() == 0) {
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
                else if (observer instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            // No alert is shown for a null error or for the "ReLogin" message,
                            // compared ignoring case; only the dialog is hidden.
                            if (data != null && !data.toString().equalsIgnoreCase("ReLogin")) {
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);


                            }

                        }
                    });
                }
            }
        });
    }


    /**
     * Searches with the keyword constant from AppConstants, an empty category id, page 1 and page
     * size 0. The result arrives in update()'s ProductSearchObserver branch.
     */
    public void makeSearchCall() {
        ProductSearchModel model = new ProductSearchModel();
        model.setKeyWord(AppConstants.SCAN_RESULTS);
        model.setCategoryId("");
        model.setPageNumber(1);
        model.setPageSize(0);

        Utility.showORHideDialog(true, "");
        // The activity is already added in onCreate. Adding it again has no effect, because
        // java.util.Observable skips an observer that is already registered.
        ProductSearchObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(this, model);


    }

    /**
     * Observers are removed here as well as in onDestroy. Removing an observer that is not
     * registered does nothing, so the repeat does no harm.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        deleteObservers();
    }


    @Override
    public void onProductClick(Item obj, boolean status) {

    }

    @Override
    public void onProductClick(Product obj, boolean status) {


    }


    /**
     * Sends the whole cart with a single item changed. The item at pos gets adjustedTotal as its
     * ordered quantity, and every other item gets its current quantity. For example, quantities
     * [2, 1, 4] with pos 1 and adjustedTotal 3 are sent as [2, 3, 4]. If pos is outside the list,
     * every item is sent with its current quantity.
     */
    @Override
    public void onCartCOuntUpdate(int pos, int adjustedTotal) {

        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (i == pos) {
                cartResponse.getListCartItem().get(pos).setQuantityOrdered(adjustedTotal);
            } else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
            }
        }

        // The dialog stays up until a cart result or an error reaches update() and hides it.
        Utility.showORHideDialog(true, "");
        cartResponse.setToCallDSP(false);
        cartDetailRequest.setCartDsp("Y");
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
    }
}
