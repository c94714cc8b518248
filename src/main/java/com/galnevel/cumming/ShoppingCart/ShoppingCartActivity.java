/*
 * Shows the store's shopping cart, keeps it in sync with the server, and offers a horizontal strip
 * of add-on products picked from the categories in the cart. Server results arrive only through
 * the shared observers registered in addObservers, and update sends each result down one path:
 * cart detail, update and price-check results redraw the cart; add-on results fill the strip; add
 * and remove events flip an add-on's in-cart flag; errors show an alert. Quantity changes and
 * add-on toggles edit the cartResponse field in place and then send it back as an update request.
 * A counter keeps the first loading dialog up until both the cart detail and the add-on result
 * have arrived.
 */
package com.galnevel.cumming.ShoppingCart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Cart.ActivityCartDetail;
import com.galnevel.cumming.Cart.CartItemsDifferentsModel;
import com.galnevel.cumming.Cart.CartItemsQuantityDifferDialogue;
import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.Models.ProductSearchModel;
import com.galnevel.cumming.Observers.AddOnProductsObserver;
import com.galnevel.cumming.Observers.CartAddObserver;
import com.galnevel.cumming.Observers.CartDetailObserver;
import com.galnevel.cumming.Observers.CartPriceCheckObserver;
import com.galnevel.cumming.Observers.CartRemoveObserver;
import com.galnevel.cumming.Observers.CartUpdateObserver;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.Item;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.cumming.Search.SearchResultAdapter;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.SignInAskActivity;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Receives shared cart notifications as an Observer, and CartUpdateListner callbacks from its
 * adapters for quantity changes and product toggles.
 */
public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener, Observer, CartUpdateListner {

    /**
     * Its cart id is set to 0 in onCreate, and makeCartDetailsRequest sets the shipping and
     * inventory flags again before every send.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CartResponse cartResponse = new CartResponse();
    /**
     * Static, so the adapter outlives this instance and is shared by every instance of the screen.
     * Update and price-check results only call notifyDataSetChanged on it, so a cart detail result
     * must have created it first.
     */
    public static CartAdapter cartAdapter;
    SearchResultAdapter addOnProdcutsAdapter;
    ProductGetListResponse addOnProducts;
    @BindView(R.id.rv_cartlist)
    public RecyclerView rvCartList;
    @BindView(R.id.rv_addOnlist)
    RecyclerView rv_addOnlist;
    /**
     * Order types the store offers, read once in onCreate from the saved store response. They
     * decide the checkout button's label and whether the cart is loaded at all.
     */
    boolean pickup;
    boolean delivery;
    boolean shipping;
    boolean isCurbside;

    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.tv_sorry)
    TextView tvSorry;
    @BindView(R.id.tv_addon_title)
    TextView tv_addon_title;
    LinearLayoutManager addonListLayoutManager;
    /**
     * Backing list handed to CartAdapter. It is cleared and refilled rather than replaced, so the
     * adapter keeps pointing at the current items.
     */
    private List<Item> cartItemsList = new ArrayList<>();
    /**
     * Ensures the "Cart" view event is logged only once per activity instance, however many cart
     * results arrive.
     */
    boolean isLogCartEventCalled = false;
    /**
     * The same list instance is given to the add-on adapter and refilled on each add-on result, so
     * notifyDataSetChanged is enough to show new data.
     */
    RealmList<Product> addonListProduct = new RealmList<>();
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;
    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;
    @BindView(R.id.ll_addOn)
    LinearLayout ll_addOn;
    /**
     * Counts hideIntialLoader calls. The loading dialog is only hidden once this passes 1, meaning
     * both the cart detail and the add-on result have come in.
     */
    int intialLoaderInstance = 0;
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Comma-joined category and type ids with a trailing comma, rebuilt from the cart items on
     * every cart detail result and sent with the add-on search.
     */
    String catId = "";
    String subCatId = "";
    @BindView(R.id.img_no_orders_accept)
    ImageView img_no_orders_accept;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_nav_back2)
    ImageView imgNavBack2;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_delivery)
    Button btnDelivery;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.layout_cart_empty)
    RelativeLayout layoutCartEmpty;
    boolean disableShipping = false;
    @BindView(R.id.layout_cart)
    RelativeLayout layoutCart;
    @BindView(R.id.ll_no_orders_text)
    LinearLayout llNoOrdersText;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;

    /*Shown when the store supports no order type*/
    @BindView(R.id.rl_not_accept_orders)
    RelativeLayout rl_not_accept_orders;

    Context activityContext;

    LinearLayoutManager layoutManager;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;


    /**
     * Binds the views, applies the theme, picks the checkout button label from the store's order
     * types, and starts the first cart load only if the store accepts at least one order type.
     * Observers are registered before the request is sent so its response can be received.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // Closes any open cart detail screen held in that static reference, so only one exists
        // above this cart.
        if (ActivityCartDetail.fa != null)
            ActivityCartDetail.fa.finish();
        addonListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ForterSDK.getInstance().trackNavigation(NavigationType.CART, "ShoppingCart");
        imgNavBack.setOnClickListener(this);
        imgNavBack2.setOnClickListener(this);
        btnDelivery.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        tv_addon_title.setTypeface(tv_addon_title.getTypeface(), Typeface.BOLD);
        tv_addon_title.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
        try {
            Utility.setBtnBackroundColorToTheme(btn_continue);
            Utility.setBtnBackroundColorToTheme(btnDelivery);
        } catch (Exception e) {

        }
        btnDelivery.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("Cart");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // Each flag re-reads the saved store response from Realm.
        pickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        delivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        shipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbside = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();

        // The label names a single order type only when exactly that one is offered; any mix falls
        // to "Checkout". Example: pickup and curbside on, delivery and shipping off, skips the
        // first four tests and matches the fifth, giving "Pickup". Delivery plus shipping gives
        // "Checkout".
        if (!pickup && !delivery && !shipping && isCurbside) {
            btnDelivery.setText("Curbside Pickup");
        } else if (!pickup && !delivery && shipping && !isCurbside) {
            btnDelivery.setText("Shipping");
        } else if (!pickup && delivery && !shipping && !isCurbside) {
            btnDelivery.setText("Delivery");
        } else if (pickup && !delivery && !shipping) {
            btnDelivery.setText("Pickup");
        } else
            btnDelivery.setText("Checkout");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Cart", "Shopping Cart");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(this, tvSorry, null, "montserrat_bold.ttf");
        // Cart id 0 is the value every cart detail request from this screen is sent with.
        cartDetailRequest.setCartId(0);
        addObservers();
        // If no order type is offered, no cart request is sent and the not-accepting-orders layout
        // is shown in its place.
        if (pickup || delivery || shipping || isCurbside) {
            Utility.customDialogConfig(activityContext);
            Utility.showORHideDialog(true, "");
            rl_not_accept_orders.setVisibility(View.GONE);
            makeCartDetailsRequest();
        } else {
            rl_not_accept_orders.setVisibility(View.VISIBLE);
            tvSorry.setTextColor(Color.parseColor(AppConstants.themeColor));
            img_no_orders_accept.setVisibility(View.GONE);
            llNoOrdersText.setVisibility(View.VISIBLE);
            Utility.showORHideDialog(false, "");
        }

        // Shows or hides the strip's scroll arrows as the user scrolls through the add-on list.
        rv_addOnlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = addonListLayoutManager.getChildCount();
                int totalItemCount = addonListLayoutManager.getItemCount();
                int pastVisibleItems = addonListLayoutManager.findFirstVisibleItemPosition();
                // Right arrow hides once the last item is on screen. Example: 10 items, 3 visible,
                // first visible at 7, so 3 + 7 = 10 ≥ 10 and the right arrow hides, while the left
                // arrow shows because 7 > 0. If no item is laid out, the first position is -1, the
                // test fails, and the right arrow stays visible.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                    img_right_arrow.setVisibility(View.GONE);
                } else {
                    img_right_arrow.setVisibility(View.VISIBLE);
                }
                if (pastVisibleItems > 0) {
                    img_left_arrow.setVisibility(View.VISIBLE);
                } else {
                    img_left_arrow.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Splits the latest cart items into three groups. An item with quantity 0 is removed from the
     * cart and listed in the popup. An item whose ordered quantity exceeds quantity stays in the
     * cart and is also listed. Every other item stays unchanged. Example: A(qty 0), B(ordered 5,
     * qty 3), C(ordered 2, qty 2) lists A and B in the popup and keeps B and C. Only the removal
     * of A triggers an update request.
     */
    private void changeCartItemsData(boolean isShowPopUp) {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> items = new ArrayList<>();
        List<Item> finalItems = new ArrayList<>();
        boolean hasUnavailableItems = false;
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item itemCart = cartResponse.getListCartItem().get(i);
            // The removal is announced with setDontCallCartDetail(true), so the remove handler in
            // update clears the add-on's in-cart flag without requesting the cart detail again.
            if (itemCart.getQuantity() == 0) {

                // A fresh response object is built so the notification carries this item's pID and
                // not the one stored on cartResponse.
                com.galnevel.cumming.Pojo.Response.Cart.CartResponse response = new com.galnevel.cumming.Pojo.Response.Cart.CartResponse();
                response.setpID(itemCart.getpID());
                response.setCartItemCount(cartResponse.getCartItemCount());
                response.setDontCallCartDetail(true);
                hasUnavailableItems = true;
                CartRemoveObserver.getSharedInstance().raiseNotification(response);
                items.add(itemCart);
            } else if (itemCart.getQuantityOrdered() > itemCart.getQuantity()) {
                items.add(itemCart);
                finalItems.add(itemCart);
            } else {
                finalItems.add(itemCart);
            }
        }

        // An empty list means nothing changed, and no popup is shown.
        cartItemsDifferentsModel.setCartItems(items);
        if (cartItemsDifferentsModel.getCartItems().size() > 0) {
            if (isShowPopUp) {
                try {
                    showQuantityDifferencePopUp(cartItemsDifferentsModel);
                } catch (Exception e) {

                }
            }
        }
        // From here on the cart only holds the kept items, and update copies them into
        // cartItemsList for display.
        cartResponse.setListCartItem(finalItems);
        // When items were dropped, the trimmed cart is sent back with the same flag values used by
        // every other update request from this screen.
        if (hasUnavailableItems) {
            cartResponse.setToCallDSP(false);
            cartResponse.setCartDsp("Y");
            cartResponse.setIsCheckOutCalculate("No");
            cartResponse.setGetAbcInventory(true);
            APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
        }
    }

    /**
     * Passes the changed items to CartItemsQuantityDifferDialogue as the serialized
     * "cart_difference" argument.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Removes any fragment already under this tag before the dialog is shown.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fragmentManager.beginTransaction().remove(prev).commit();
        }

        Bundle args = new Bundle();
        args.putSerializable("cart_difference", cartItemsDifferentsModel);

        CartItemsQuantityDifferDialogue cartItemsQuantityDifferDialogue = new CartItemsQuantityDifferDialogue();
        cartItemsQuantityDifferDialogue.setArguments(args);
        cartItemsQuantityDifferDialogue.show(fragmentManager, "fragment_edit_ratng");
        // Resets this global flag each time the popup is shown.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
    }

    /**
     * Shipping is enabled on the request only when the saved store response allows it.
     */
    void makeCartDetailsRequest() {
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping())
            cartDetailRequest.setShippingEnable(true);
        else
            cartDetailRequest.setShippingEnable(false);
        cartDetailRequest.setGetAbcInventory(true);
        // The result comes back through CartDetailObserver and is drawn in update.
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "No");
    }

    /**
     * Registers again after onStop removed the observers. Notifications raised while the screen
     * was stopped are not received, and no new cart request is sent here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addObservers();
    }

    /**
     * Deregistering here keeps a hidden cart screen from reacting to cart events.
     */
    @Override
    protected void onStop() {
        super.onStop();
        deleteObservers();
    }

    /**
     * Every observer whose kind update handles is registered here. deleteObservers removes the
     * same set.
     */
    private void addObservers() {
        CartDetailObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartUpdateObserver.getSharedInstance().addObserver(this);
        CartPriceCheckObserver.getSharedInstance().addObserver(this);
        AddOnProductsObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartDetailObserver.getSharedInstance().deleteObserver(this);
        CartUpdateObserver.getSharedInstance().deleteObserver(this);
        CartPriceCheckObserver.getSharedInstance().deleteObserver(this);
        AddOnProductsObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Requests add-on products for the categories and types now in the cart. The result is handled
     * in update through AddOnProductsObserver.
     */
    public void makeAddOnProductsCall() {
        ProductSearchModel productSearchModel = new ProductSearchModel();
        productSearchModel.setProductType(4);
        // Strips the trailing comma from the joined ids. For example, "12,15," becomes "12,15".
        productSearchModel.setCategoryId(Utility.removeLastChar(catId));
        productSearchModel.setTypeId(Utility.removeLastChar(subCatId));
        productSearchModel.setPageNumber(1);
        // Page size 0 together with page 1.
        productSearchModel.setPageSize(0);
        Utility.showORHideDialog(true, "");
        // The return value of getInstance is not used. The search itself goes through a static
        // method.
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(this, productSearchModel);
    }


    /**
     * Both the cart detail path and the add-on path call this. The first call only counts, and the
     * second hides the dialog. When the cart is empty, no add-on call is made, so update hides the
     * dialog itself.
     */
    private void hideIntialLoader() {
        intialLoaderInstance = intialLoaderInstance + 1;
        if (intialLoaderInstance > 1)
            Utility.showORHideDialog(false, "");
    }

    /**
     * Deregisters before the super call so no notification reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        deleteObservers();
        super.onDestroy();
    }

    /**
     * Back returns to home when the screen was opened with "from_splash", and otherwise just
     * closes. The checkout button needs a signed-in user. Continue shopping goes home.
     */
    @Override
    public void onClick(View id) {
        Bundle bundle = new Bundle();
        switch (id.getId()) {
            case R.id.img_nav_back:
                // Reads the extras without a null check.
                if (getIntent().getExtras().getBoolean("from_splash", false))
                    Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                else
                    finish();
                break;
            // The chosen order type comes from the button label set in onCreate, so those strings
            // must match the labels exactly.
            case R.id.btn_delivery:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    // Order type codes: Shipping 3, Delivery 2, Pickup 1, Curbside Pickup 1 plus
                    // IS_CURB_SIDE, and Checkout 0.
                    if (btnDelivery.getText().equals("Shipping"))
                        bundle.putInt("order_type", 3);
                    else if (btnDelivery.getText().equals("Delivery"))
                        bundle.putInt("order_type", 2);
                    else if (btnDelivery.getText().equals("Pickup"))
                        bundle.putInt("order_type", 1);
                    else if (btnDelivery.getText().equals("Curbside Pickup")) {
                        bundle.putInt("order_type", 1);
                        bundle.putBoolean("IS_CURB_SIDE", true);
                    } else if (btnDelivery.getText().equals("Checkout"))
                        bundle.putInt("order_type", 0);
                    // The saved payment type is passed on only when the cart response carries a
                    // user payment item.
                    if (cartResponse.getCartPaymentItemUser() != null) {
                        bundle.putInt("payment_type", cartResponse.getCartPaymentItemUser().getPaymentTypeId());
                    }
                    Utility.gotoActivity(activityContext, ActivityCartDetail.class, false, bundle);
                } else
                    Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
                break;
            // Sets the global isContinue flag before opening home.
            case R.id.btn_continue:
                AppConstants.isContinue = true;
                Utility.gotoActivity(activityContext, HomeActivity.class, false, new Bundle());
                break;
        }
    }

    /**
     * Single entry point for every registered observer. The kind of the observer picks the branch,
     * and data is cast to what that branch expects.
     */
    @Override
    public void update(Observable observer, Object data) {
        // All branches touch views, so the work is posted to the UI thread whatever thread raised
        // the notification.
        ShoppingCartActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Add-on result: sorts the products, logs an impression event, refills the strip,
                // and shows the strip only when there is at least one product.
                if (observer instanceof AddOnProductsObserver) {
                    addOnProducts = (ProductGetListResponse) data;
                    Utility.showORHideDialog(false, "");
                    if (addOnProducts != null && addOnProducts.getListProduct() != null && addOnProducts.getListProduct().size() > 0) {
                        tv_addon_title.setText(addOnProducts.getAddOnItemsTitle());
                        // Subtraction comparator gives ascending sort number. For example, 3 and 7
                        // compare as -4, so 3 comes first.
                        Collections.sort(addOnProducts.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product p1, Product p2) {
                                return p1.getSortNumber() - p2.getSortNumber(); // Ascending
                            }
                        });
                        // Cleared and refilled in place because the adapter holds this same list.
                        addonListProduct.clear();
                        // Builds one impression item per add-on product, in sorted order.
                        List<com.galnevel.impressions.Item> itemss = new ArrayList<>();
                        for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
                            Product product = addOnProducts.getListProduct().get(i);
                            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                            item.setItemID(product.getPid());
                            item.setItemProductId(product.getProductId());
                            item.setItemSKU(product.getSKU());
                            item.setItemName(product.getProductName());
                            item.setItemCategory(product.getCategory());
                            item.setItemPrice(product.getPrice());
                            item.setItemBrand(product.getBrand());
                            item.setInventory(product.getInventory());
                            item.setItemManufacturer(product.getManufacturer());
                            item.setItemPopulaity(product.getPopularity());
                            item.setItemUpc(product.getUpc());
                            item.setItemSize(product.getSize());
                            item.setItemOfferPrice(product.getOfferPrice());

                            item.setItemIsTopPick(product.isTopPicks());

                            // Deal id 0 means the product is not in a deal.
                            if (product.getDealId() == 0)
                                item.setItemInDeal(false);
                            else
                                item.setItemInDeal(true);

                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());
                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());
                            itemss.add(item);

                        }
                        logProductImpressionEvent(itemss);
                        // The adapter is created only once, with stable ids. Later results reuse
                        // it and only notify.
                        addonListProduct.addAll(addOnProducts.getListProduct());
                        // The adapter title is read from tv_addon_title after it was set above, so
                        // it is the title from this result.
                        if (addOnProdcutsAdapter != null)
                            addOnProdcutsAdapter.notifyDataSetChanged();
                        else {
                            rv_addOnlist.setLayoutManager(addonListLayoutManager);
                            addOnProdcutsAdapter = new SearchResultAdapter(ShoppingCartActivity.this, addonListProduct, true, false, true, "", 0, false, true, tv_addon_title.getText().toString(), ShoppingCartActivity.this, AppConstants.A_ADD_ON_ITEMS);
                            addOnProdcutsAdapter.setHasStableIds(true);
                            rv_addOnlist.setAdapter(addOnProdcutsAdapter);
                        }
                        ll_addOn.setVisibility(View.VISIBLE);
                    } else {
                        ll_addOn.setVisibility(View.GONE);
                    }
                    // Counts even when the strip is hidden, so an empty add-on result still
                    // releases the initial loader.
                    hideIntialLoader();
                }
                // Cart result: takes the new response, filters its items, and redraws. Only a cart
                // detail result rebuilds the adapter and triggers the add-on search.
                if (observer instanceof CartDetailObserver || observer instanceof CartUpdateObserver || observer instanceof CartPriceCheckObserver) {
                    cartResponse = (CartResponse) data;
                    // A coupon type of "button" turns off coupon entry. Any other value turns it
                    // on.
                    if (cartResponse.getStoreCouponType().equalsIgnoreCase("button")) {
                        AppConstants.IS_ENTER_COUPON = false;
                    } else {
                        AppConstants.IS_ENTER_COUPON = true;
                    }
                    // Cleared before filtering and refilled after it, so the adapter only sees the
                    // kept items.
                    cartItemsList.clear();
                    // Price-check results filter items silently. Detail and update results may
                    // show the difference popup.
                    if (observer instanceof CartDetailObserver || observer instanceof CartUpdateObserver)
                        changeCartItemsData(true);
                    else
                        changeCartItemsData(false);
                    // Read after changeCartItemsData has replaced the list, so quantity-0 items
                    // are already gone.
                    cartItemsList.addAll(cartResponse.getListCartItem());
                    // A detail result creates a new adapter and layout manager. The ids are reset
                    // before rebuilding, so categories from an earlier cart do not carry over.
                    if (observer instanceof CartDetailObserver) {
                        cartAdapter = new CartAdapter(activityContext, cartItemsList, cartResponse, ShoppingCartActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvCartList.setLayoutManager(layoutManager);
                        // Both id strings start empty, so the first id always gets added.
                        catId = "";
                        subCatId = "";
                        // Builds comma-joined id lists such as "12,15," with a trailing comma that
                        // removeLastChar strips later. The contains check matches whole
                        // comma-delimited ids, so an id of 2 is still added when "12," is present.
                        for (int j = 0; j < cartItemsList.size(); j++) {
                            if (!("," + catId).contains("," + cartItemsList.get(j).getCategoryId() + ","))
                                catId = catId + cartItemsList.get(j).getCategoryId() + ",";
                            if (!("," + subCatId).contains("," + cartItemsList.get(j).getTypeId() + ","))
                                subCatId = subCatId + cartItemsList.get(j).getTypeId() + ",";
                        }
                        // An empty cart skips the add-on search and hides the dialog directly.
                        if (cartItemsList.size() > 0)
                            makeAddOnProductsCall();
                        else
                            Utility.showORHideDialog(false, "");
                        // The adapter is attached after the loop, once the ids and add-on request
                        // are set up.
                        rvCartList.setAdapter(cartAdapter);
                    } else
                        cartAdapter.notifyDataSetChanged();
                    layoutCart.setVisibility(View.VISIBLE);
                    // Empty cart: shows the empty layout and hides the badge. The home count is
                    // set to 0 only when customer info is saved.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutCartEmpty.setVisibility(View.VISIBLE);
                        layoutCart.setVisibility(View.GONE);
                        // Only updates the count stored for home when the saved response has
                        // customer info.
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null)
                            RealmUitlity.updateCartCountValueInHome(0);
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setText("" + cartResponse.getCartItemCount());
                        tvCartCount.setVisibility(View.VISIBLE);
                        imgCart.setVisibility(View.VISIBLE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null)
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                        // Builds one tracking item per cart line. Item count is the line's
                        // quantity.
                        List<com.galnevel.impressions.Item> items = new ArrayList<>();
                        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                            item.setItemID(cartResponse.getListCartItem().get(i).getPID());
                            item.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                            item.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                            item.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                            item.setItemCategory("" + cartResponse.getListCartItem().get(i).getCategoryId());
                            item.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
                            item.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                            item.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                            item.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                            item.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
                            if (cartResponse.getListCartItem().get(i).getDealId() == 0)
                                item.setItemInDeal(false);
                            else
                                item.setItemInDeal(true);
                            item.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                            item.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                            item.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                            item.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                            item.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
                            item.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                            item.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
                            item.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                            item.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                            items.add(item);
                        }
                        // Logs the "Cart" view event with the cart's total value only for the
                        // first non-empty result.
                        if (!isLogCartEventCalled) {
                            logCartEvent(items, "Cart", cartResponse.getTotalValue() + "", null);
                            isLogCartEventCalled = true;
                        }
                        layoutCartEmpty.setVisibility(View.GONE);
                        layoutCart.setVisibility(View.VISIBLE);
                    }
                    // Update and price-check results hide the dialog at once. A detail result
                    // counts toward the initial loader instead.
                    if (observer instanceof CartUpdateObserver || observer instanceof CartPriceCheckObserver)
                        Utility.showORHideDialog(false, "");
                    else
                        hideIntialLoader();
                }
                // Remove event: marks the matching add-on product as not in cart and, unless the
                // event says otherwise, fetches the cart detail again. If no add-on matches, only
                // the dialog is shown.
                if (observer instanceof CartRemoveObserver) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    // This local variable shadows the field, so the cart held by the screen is not
                    // changed here.
                    CartResponse cartResponse = (CartResponse) data;
                    // Matches on pID and stops at the first add-on product that has it.
                    if (cartResponse.getpID() != null && addOnProducts != null && addOnProducts.getListProduct() != null) {
                        for (int k = 0; k < addOnProducts.getListProduct().size(); k++) {
                            if (cartResponse.getpID().equals(addOnProducts.getListProduct().get(k).getPid())) {
                                addOnProducts.getListProduct().get(k).setInCart(0);
                                addOnProdcutsAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                // Events sent by changeCartItemsData and by onProductClick set
                                // this flag, because those paths send their own update request.
                                if (!cartResponse.isDontCallCartDetail())
                                    makeCartDetailsRequest();
                                break;
                            }
                        }
                    }
                }
                // Add event: the same lookup as removal, but the matching add-on is marked as in
                // cart.
                if (observer instanceof CartAddObserver) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    CartResponse cartResponse = (CartResponse) data;
                    if (cartResponse.getpID() != null && addOnProducts != null && addOnProducts.getListProduct() != null) {
                        for (int k = 0; k < addOnProducts.getListProduct().size(); k++) {
                            if (cartResponse.getpID().equals(addOnProducts.getListProduct().get(k).getPid())) {
                                // In-cart 1 is the value the add-on adapter receives after a
                                // notify.
                                addOnProducts.getListProduct().get(k).setInCart(1);
                                addOnProdcutsAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                if (!cartResponse.isDontCallCartDetail())
                                    makeCartDetailsRequest();
                                break;
                            }
                        }
                    }
                }

                // Logs the error payload as JSON before it is handled.
                if (observer instanceof ErrorObserver) {
                    Log.d("Cart Response", "" + new Gson().toJson(data));
                }
                if (observer instanceof ErrorObserver) {
                    ShoppingCartActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            // A "ReLogin" payload only hides the dialog. Any other non-null
                            // payload is shown as an error alert with its text.
                            if ((data != null && !data.toString().equalsIgnoreCase("ReLogin")))
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                        }
                    });
                }
            }
        });

    }

    /**
     * Deregisters first, then returns to home or closes, the same way the back arrow does.
     */
    @Override
    public void onBackPressed() {
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false))
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        else
            finish();
    }

    /**
     * Called by the adapter when a line's quantity changes. It sets the new ordered quantity on
     * that line, sets every other line's ordered quantity back to its quantity, sends the whole
     * cart as an update, and logs a quantity-update click event.
     */
    @Override
    public void onCartCOuntUpdate(int cartPos, int cartCount) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("Cart");
        singleItemTrackRequest.setControllerName("CartQuantityUpdate");
        singleItemTrackRequest.setControlType("Dropdown");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName("CartQuantityUpdate");
        com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
        Content content = new Content();
        // Goes through every line. If cartPos is not a valid index, the tracking item stays empty,
        // but the other lines are still reset and the request is still sent.
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (i == cartPos) {
                item.setItemID(cartResponse.getListCartItem().get(i).getPID());
                item.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                item.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                item.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                item.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                item.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
                item.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                item.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                item.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                item.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                item.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                item.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
                item.setItemCount(cartCount);
                content.setValue(cartResponse.getTotalValue() + "");
                // The tracked value ends up as the new count times the line's unit price, because
                // this call replaces the total set just before it.
                content.setValue((cartCount * cartResponse.getListCartItem().get(i).getPrice()) + "");
                item.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                item.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
                if (cartResponse.getListCartItem().get(i).getDealId() == 0)
                    item.setItemInDeal(false);
                else
                    item.setItemInDeal(true);
                item.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                item.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                item.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                item.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                // Only the changed line takes the count from the dropdown.
                cartResponse.getListCartItem().get(cartPos).setQuantityOrdered(cartCount);
            } else {
                // The other lines send their quantity as the ordered amount.
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
            }
        }
        // The server's answer comes back through CartUpdateObserver, and update hides this dialog
        // when it arrives.
        Utility.showORHideDialog(true, "");
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
        // The event carries a single item: the line that changed.
        List<com.galnevel.impressions.Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Sends a "View" event on the Cart page with the given items and value. The only caller passes
     * null for the order number.
     */
    private void logCartEvent(List<com.galnevel.impressions.Item> items, String eventName, String value, String orderNo) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("Cart");
        singleItemTrackRequest.setEventType("View");
        singleItemTrackRequest.setEventName(eventName);
        Content content = new Content();
        content.setItems(items);
        content.setValue(value);
        content.setOrderNo(orderNo);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Sends a "LOAD" ProductImpression event for the add-on items, tagged with the add-on
     * controller name.
     */
    private void logProductImpressionEvent(List<com.galnevel.impressions.Item> items) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("Cart");
        singleItemTrackRequest.setControllerName(AppConstants.A_ADD_ON_ITEMS);
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Add-on toggle. Unchecking removes the first cart line with the product's pID. Checking
     * appends a minimal line with quantity and ordered quantity 1. Either way, the add or remove
     * event is raised and the edited cart is sent.
     */
    @Override
    public void onProductClick(Product product, boolean isAdded) {
        cartResponse.setDontCallCartDetail(true);
        // If no line matches, the list stays as it is, but the remove event and the update request
        // still go out.
        if (!isAdded) {
            for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                if (cartResponse.getListCartItem().get(i).getPID().equals(product.getPid())) {
                    cartResponse.getListCartItem().remove(i);
                    break;
                }
            }
            cartResponse.setpID(product.getPid());
            // The item count sent is the number of lines left after the edit, not the sum of
            // quantities.
            cartResponse.setCartItemCount(cartResponse.getListCartItem().size());
            CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
        } else {
            // Only the ids, name and manufacturer are set on the new line. Price and other fields
            // are left to the server's answer.
            Item item = new Item();
            item.setManufacturedBy(product.getManufacturer());
            item.setProductId(product.getProductId());
            item.setPID(product.getPid());
            item.setProductName(product.getProductName());
            item.setQuantityOrdered(1);
            item.setQuantity(1);
            cartResponse.getListCartItem().add(item);
            cartResponse.setpID(product.getPid());
            cartResponse.setCartItemCount(cartResponse.getListCartItem().size());
            // Because the flag was set above, the add handler in update skips the extra detail
            // request.
            CartAddObserver.getSharedInstance().raiseNotification(cartResponse);
        }
        // These are the same update flags as in changeCartItemsData and onCartCOuntUpdate.
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        Utility.showORHideDialog(true, "");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
    }

    /**
     * Removes the given cart line whatever isAdded says. It drops the first line with that pID,
     * raises the remove event, and sends the edited cart.
     */
    @Override
    public void onProductClick(Item item, boolean isAdded) {
        cartResponse.setDontCallCartDetail(true);
        // Stops at the first match, so if two lines share a pID only one is removed.
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (cartResponse.getListCartItem().get(i).getPID().equals(item.getPID())) {
                cartResponse.getListCartItem().remove(i);
                break;
            }
        }
        cartResponse.setpID(item.getPID());
        cartResponse.setCartItemCount(cartResponse.getListCartItem().size());
        // Raised before the request is sent. The handler only updates the add-on strip and does
        // not request the cart detail.
        CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        Utility.showORHideDialog(true, "");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
    }
}
