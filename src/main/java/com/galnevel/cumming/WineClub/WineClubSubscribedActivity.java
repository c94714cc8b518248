/*
 * Shows the user's cart items as a subscription list. When that list comes back empty, it shows an
 * empty-state panel and a horizontal strip of products from a keyword search instead. onCreate
 * registers this activity with three shared observers and sends a cart detail request. The
 * responses arrive in update, which routes on the observer type, builds or refreshes the list
 * adapter, syncs the saved cart count and toggles the panels. Quantity changes from the list come
 * back through onCartCOuntUpdate, which rewrites ordered quantities on the shared cartResponse and
 * sends an update-cart request.
 */
package com.galnevel.cumming.WineClub;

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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Cart.ActivityCartDetail;
import com.galnevel.cumming.Cart.CartItemsDifferentsModel;
import com.galnevel.cumming.Models.ProductSearchModel;
import com.galnevel.cumming.Observers.CartDetailObserver;
import com.galnevel.cumming.Observers.CartPriceCheckObserver;
import com.galnevel.cumming.Observers.CartUpdateObserver;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.ProductSearchObserver;
import com.galnevel.cumming.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.Item;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.cumming.ShoppingCart.CartUpdateListner;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the click listener for the back arrow and the view-more text, as an Observer for API
 * results, and as the CartUpdateListner passed into SubscriptionsAdapter.
 */
public class WineClubSubscribedActivity extends AppCompatActivity implements View.OnClickListener, Observer, CartUpdateListner {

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
    //Activity Object
    Context activityContext;
    //Cart Objects
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Holds the latest cart response. It is replaced on every cart result and changed in place by
     * onCartCOuntUpdate before being sent back in an update request.
     */
    CartResponse cartResponse = new CartResponse();
    LinearLayoutManager layoutManager;
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Public and static, so it is shared by every instance of this activity and reachable from
     * other classes. It is created only on a CartDetailObserver result; later cart results only
     * notify it.
     */
    public static SubscriptionsAdapter cartAdapter;
    /**
     * Backing list handed to SubscriptionsAdapter; it is refilled in place on each cart result
     * rather than replaced.
     */
    private List<Item> cartItemsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wine_club_subscribed);
        // Must run after setContentView and before any bound view is touched below; until then
        // every @BindView field is null.
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // Finishes a cart detail screen held in the static ActivityCartDetail.fa, if there is one,
        // so it does not stay open beneath this screen.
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
        // Observers are registered before the request below is sent, so its response has a
        // listener when it arrives.
        addObservers();
        // The loading dialog shown here is hidden in update once a cart or error result comes in.
        Utility.showORHideDialog(true, "");
        // The response comes back asynchronously to update through CartDetailObserver.
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "No");
    }

    //Add All Observers
    private void addObservers() {
        CartDetailObserver.getSharedInstance().addObserver(this);
        ProductSearchObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    //Delete All Observers
    private void deleteObservers() {
        CartDetailObserver.getSharedInstance().deleteObserver(this);
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the shared observers so they stop holding this activity and calling
        // update on a destroyed screen.
        deleteObservers();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            // The view-more text closes this screen, just as the back arrow does.
            case R.id.txt_view_more:
                finish();
                break;
        }
    }


    @Override
    public void update(final Observable observer, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each of these three observer types is expected to deliver a CartResponse; the
                // cast on the next line throws ClassCastException otherwise.
                if (observer instanceof CartDetailObserver || observer instanceof CartUpdateObserver || observer instanceof CartPriceCheckObserver) {
                    cartResponse = (CartResponse) data;

                    // Using clear and addAll instead of reassigning keeps the same list object the
                    // adapter already holds, so notifyDataSetChanged sees the new items.
                    cartItemsList.clear();
                    cartItemsList.addAll(cartResponse.getListCartItem());

                    // Only a detail result builds a new adapter and layout manager. Other cart
                    // results just notify cartAdapter, so they rely on an earlier detail result
                    // having created it.
                    if (observer instanceof CartDetailObserver) {
                        cartAdapter = new SubscriptionsAdapter(activityContext, cartItemsList, cartResponse, WineClubSubscribedActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvSubsList.setLayoutManager(layoutManager);
                        rvSubsList.setAdapter(cartAdapter);
                    } else {
                        cartAdapter.notifyDataSetChanged();
                    }
                    // The cart count is written to the saved home response only when that response
                    // has customer info.
                    if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                        RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                    }
                    layoutSubsciptions.setVisibility(View.VISIBLE);

                    // An empty cart hides the list, resets the saved count to 0, shows the empty
                    // panel and starts a product search whose result fills featuredRecyclerView.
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

                    ProductGetListResponse searchedProductResponse = (ProductGetListResponse) data;
                    List<Product> wineLst = searchedProductResponse.getListProduct();
                    // Sorts ascending by sort number, in place on the response's own list; sort
                    // numbers 3, 1, 2 end up as 1, 2, 3.
                    Collections.sort(wineLst, new Comparator<Product>() {
                        @Override
                        public int compare(Product o1, Product o2) {
                            return o1.getSortNumber() - o2.getSortNumber();
                        }
                    });
                    // A horizontal, non-reversed layout makes the featured products scroll
                    // sideways from the start.
                    LinearLayoutManager HorizontalLayout
                            = new LinearLayoutManager(
                            WineClubSubscribedActivity.this,
                            LinearLayoutManager.HORIZONTAL,
                            false);
                    featuredRecyclerView.setLayoutManager(HorizontalLayout);

                    // Passing isHomeScreen true selects the offers row layout in WineListAdapter.
                    // Passing false for the favorite flag means favorite updates never remove
                    // rows.
                    WineListAdapter wineClubListAdapter = new WineListAdapter(WineClubSubscribedActivity.this, wineLst, true, false);
                    // Stable ids come from WineListAdapter.getItemId, which returns each product's
                    // pid.
                    wineClubListAdapter.setHasStableIds(true);
                    featuredRecyclerView.setAdapter(wineClubListAdapter);
                    // With no products, the two header texts become INVISIBLE and keep their
                    // space, while the view-all row is GONE and takes none.
                    if (wineLst.size() == 0) {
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

                // This code already runs on the UI thread, so the nested runOnUiThread runs its
                // action immediately.
                if (observer instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            // A null error or the "ReLogin" message, compared case-insensitively,
                            // only hides the dialog; any other message is shown in an alert.
                            if (null != data &&
                                    !data.toString().equalsIgnoreCase("ReLogin")) {
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks for page 1 of products matching the AppConstants.SCAN_RESULTS keyword with no category
     * filter, passing page size 0 through as is. The result returns to update as a
     * ProductSearchObserver notification.
     */
    public void makeSearchCall() {
        ProductSearchModel model = new ProductSearchModel();
        model.setKeyWord(AppConstants.SCAN_RESULTS);
        model.setCategoryId("");
        model.setPageNumber(1);
        model.setPageSize(0);
        Utility.showORHideDialog(true, "");
        ProductSearchObserver.getSharedInstance().addObserver(this);
        // The return value is discarded; makeGetSearchRequest is then called statically.
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(this, model);
    }

    @Override
    public void onBackPressed() {
        // Observers are removed after the back press is handled; onDestroy calls deleteObservers
        // again.
        super.onBackPressed();
        deleteObservers();
    }

    @Override
    public void onProductClick(Item obj, boolean isRemove) {

    }

    @Override
    public void onProductClick(Product obj, boolean isRemove) {

    }

    /**
     * Sets the item at pos to the new count and resets every other item's ordered quantity to its
     * current quantity, so only one line changes in the update request. For example, pos 1 and
     * cartCount 4 with quantities [2, 3] give ordered [2, 4]. A pos outside the list resets every
     * item to its quantity.
     */
    @Override
    public void onCartCOuntUpdate(int pos, int cartCount) {
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (i == pos) {
                cartResponse.getListCartItem().get(pos).setQuantityOrdered(cartCount);
            } else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
            }
        }
        Utility.showORHideDialog(true, "");
        cartResponse.setToCallDSP(false);
        cartDetailRequest.setCartDsp("Y");
        // Sends the whole changed cartResponse, not just the edited item.
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
    }


}
