/*
 * Shows the shopping cart screen: it loads the cart from the server, lists its items with a
 * horizontally scrolling strip of add-on products below, and lets the user change quantities,
 * remove items, toggle add-ons and go on to checkout or sign-in. Results never come back as return
 * values; every API response arrives through shared java.util.Observable singletons, and update()
 * dispatches on which one fired. The mutable cartResponse field is the hub: each response replaces
 * it, and local edits change it before it is sent back in an update-cart request. A cart detail
 * response must arrive before any update or price-check response, because only the detail branch
 * creates the list adapter. Analytics events go to Firebase, Forter and the impressions library as
 * a side path alongside this flow.
 */
package com.galnevel.frontier.ShoppingCart;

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

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Cart.ActivityCartDetail;
import com.galnevel.frontier.Cart.CartItemsDifferentsModel;
import com.galnevel.frontier.Cart.CartItemsQuantityDifferDialogue;
import com.galnevel.frontier.Home.HomeActivity;
import com.galnevel.frontier.Models.ProductSearchModel;
import com.galnevel.frontier.Observers.AddOnProductsObserver;
import com.galnevel.frontier.Observers.CartAddObserver;
import com.galnevel.frontier.Observers.CartDetailObserver;
import com.galnevel.frontier.Observers.CartPriceCheckObserver;
import com.galnevel.frontier.Observers.CartRemoveObserver;
import com.galnevel.frontier.Observers.CartUpdateObserver;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.Cart.Item;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.galnevel.frontier.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.frontier.Search.SearchResultAdapter;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.SignInAskActivity;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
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
 * Acts as the observer of every cart-related notifier and as the CartUpdateListner callback target
 * for the cart and add-on adapters, so quantity changes and product toggles made in a row come
 * back here.
 */
public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener,
        Observer, CartUpdateListner {
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;
    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.rl_not_accept_orders)
    RelativeLayout rl_not_accept_orders;
    @BindView(R.id.tv_sorry)
    TextView tvSorry;
    @BindView(R.id.img_no_orders_accept)
    ImageView img_no_orders_accept;
    @BindView(R.id.ll_no_orders_text)
    LinearLayout llNoOrdersText;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.btn_delivery)
    Button btnDelivery;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.rv_addOnlist)
    RecyclerView rv_addOnlist;
    @BindView(R.id.rv_cartlist)
    public RecyclerView rvCartList;
    @BindView(R.id.layout_cart)
    RelativeLayout layoutCart;
    @BindView(R.id.layout_cart_empty)
    RelativeLayout layoutCartEmpty;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_addon_title)
    TextView tv_addon_title;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.img_nav_back2)
    ImageView imgNavBack2;
    @BindView(R.id.ll_addOn)
    LinearLayout ll_addOn;
    /**
     * Set in onCreate and passed to helpers that need a Context, so they all use this same
     * activity.
     */
    Context activityContext;
    /**
     * Request reused for every cart detail call; its flags are rewritten by makeCartDetailsRequest
     * before each send.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Latest cart state. It is replaced by each detail, update or price-check response, and edited
     * in place by onCartCOuntUpdate and both onProductClick methods before it is sent back to the
     * server.
     */
    CartResponse cartResponse = new CartResponse();
    /**
     * Static so it can be reached without an instance; it stays null until the first
     * CartDetailObserver response, and the update and price-check branches call
     * notifyDataSetChanged on it.
     */
    public static CartAdapter cartAdapter;
    LinearLayoutManager layoutManager;
    LinearLayoutManager addonListLayoutManager;
    /**
     * The list handed to CartAdapter. It is cleared and refilled, never reassigned, so the adapter
     * keeps seeing the current items after notifyDataSetChanged.
     */
    private List<Item> cartItemsList = new ArrayList<>();
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Ensures the "Cart" view event is logged at most once per activity instance, however many
     * cart responses arrive.
     */
    boolean isLogCartEventCalled = false;
    ProductGetListResponse addOnProducts;
    SearchResultAdapter addOnProdcutsAdapter;
    /**
     * Backing list for the add-on adapter; like cartItemsList it is cleared and refilled so the
     * adapter created once keeps working.
     */
    RealmList<Product> addonListProduct = new RealmList<>();
    /**
     * Counts calls to hideIntialLoader. The loader is hidden only from the second call onward, so
     * it waits for both the cart detail and the add-on response.
     */
    int intialLoaderInstance = 0;
    /**
     * Order types the store supports, read from the saved store home response in onCreate; they
     * decide the checkout button label and whether the cart is loaded at all.
     */
    boolean pickup, delivery, shipping,isCurbside;
    /**
     * Comma-separated category and type ids of the cart items, each with a trailing comma, rebuilt
     * on every cart detail response and sent with the add-on search.
     */
    String catId = "", subCatId = "";
    boolean disableShipping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);

        //Close the cart detail screen if it is still open
        if (ActivityCartDetail.fa != null) {
            ActivityCartDetail.fa.finish();
        }

        addonListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Reports to the Forter SDK that the user navigated to the cart.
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
            //if some error caused in setting the color to button
        }
        btnDelivery.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("Cart");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // Each flag is read through a separate getSavedStoreHomeResponse call, so all four come
        // from whatever store response is saved when the screen opens.
        pickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        delivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        shipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbside = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        // The label set here is the key onClick uses to choose order_type, so the texts in both
        // places must match. A single enabled mode gets its own label; for example pickup only
        // gives "Pickup". The pickup branch does not look at curbside, so pickup plus curbside
        // with nothing else also gives "Pickup". Any mix such as pickup and delivery falls through
        // to "Checkout".
        if (pickup == false && delivery == false && shipping == true&&isCurbside==false) {
            btnDelivery.setText("Shipping");
        } else if (pickup == false && delivery == true && shipping == false&&isCurbside==false) {
            btnDelivery.setText("Delivery");
        } else if (pickup == true && delivery == false && shipping == false) {
            btnDelivery.setText("Pickup");
        }
        else if (pickup == false && delivery == false && shipping == false&&isCurbside==true) {
            btnDelivery.setText("Curbside Pickup");
        }
        else {
            btnDelivery.setText("Checkout");
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Cart", "Shopping Cart");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(this, tvSorry, null, "montserrat_bold.ttf");
        // A cart id of 0 is sent in the detail request; it is set before the observers are added
        // and the request is made.
        cartDetailRequest.setCartId(0);
        // Observers are added before the detail request so the response cannot arrive unobserved.
        // onResume adds them again, which java.util.Observable ignores because it skips observers
        // already registered.
        addObservers();
        // When the store offers none of the four order types, the "not accepting orders" panel is
        // shown, the loader is hidden and no cart request is made, so the cart list stays empty.
        if (pickup == false && delivery == false && shipping == false&&isCurbside==false) {
            rl_not_accept_orders.setVisibility(View.VISIBLE);
            tvSorry.setTextColor(Color.parseColor(AppConstants.themeColor));
            img_no_orders_accept.setVisibility(View.GONE);
            llNoOrdersText.setVisibility(View.VISIBLE);
            Utility.showORHideDialog(false, "");
        } else {
            Utility.customDialogConfig(activityContext);
            Utility.showORHideDialog(true, "");
            rl_not_accept_orders.setVisibility(View.GONE);
            makeCartDetailsRequest();
        }
        // Shows the left and right scroll arrows of the add-on strip based on which items are
        // visible.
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
                int pastVisiblesItems = addonListLayoutManager.findFirstVisibleItemPosition();

                // Hides the right arrow once the last item is on screen. Example: 10 items, 3
                // visible, first visible at 7 gives 3 + 7 >= 10, so it hides. The check on
                // pastVisiblesItems >= 0 covers NO_POSITION (-1), returned when no item is laid
                // out.
                if (visibleItemCount + pastVisiblesItems >= totalItemCount && pastVisiblesItems >= 0) {
                    img_right_arrow.setVisibility(View.GONE);
                } else {
                    img_right_arrow.setVisibility(View.VISIBLE);
                }
                // The left arrow appears only after scrolling past the first item, when the first
                // visible position is above 0.
                if (pastVisiblesItems > 0) {
                    img_left_arrow.setVisibility(View.VISIBLE);
                } else {
                    img_left_arrow.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sorts the items of cartResponse by available quantity (getQuantity) against ordered quantity
     * (getQuantityOrdered) and writes back a list without the zero-quantity items. Example: an
     * item ordered 5 with 3 available stays in the cart and is listed in the popup; an item with 0
     * available is dropped, listed, and announced through CartRemoveObserver. The local
     * cartItemsList hides the field of the same name; update() copies the result into the field
     * afterwards.
     */
    private void changeCartItemsData(boolean showPopUp) {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> differntItemsList = new ArrayList<>();
        List<Item> cartItemsList = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item item = cartResponse.getListCartItem().get(i);
            if (item.getQuantity() == 0) {
                //an item with no quantity left is removed from the cart
                CartResponse response = new CartResponse();
                response.setpID(item.getpID());
                // Carries the current total count so the remove handler can update the home screen
                // badge.
                response.setCartItemCount(cartResponse.getCartItemCount());
                CartRemoveObserver.getSharedInstance().raiseNotification(response);
                differntItemsList.add(item);
            } else if (item.getQuantityOrdered() > item.getQuantity()) {
                differntItemsList.add(item);
                cartItemsList.add(item);
            } else {
                cartItemsList.add(item);
            }
        }
        cartItemsDifferentsModel.setCartItems(differntItemsList);
        // The popup appears only when some item changed and the caller asked for it; errors while
        // showing the dialog are swallowed, so the cart still refreshes.
        if (cartItemsDifferentsModel.getCartItems().size() > 0 && showPopUp) {
            try {
                showQuantityDifferencePopUp(cartItemsDifferentsModel);
            } catch (Exception e) {

            }
        }
        // Replaces the item list after the popup model is built, so the popup shows the dropped
        // items while the adapter no longer does.
        cartResponse.setListCartItem(cartItemsList);
    }

    /**
     * Removes any fragment still held under the lookup tag, then shows the quantity-difference
     * dialog with the changed items passed as a serialized bundle argument.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        final Bundle bundle = new Bundle();
        bundle.putSerializable("cart_difference", cartItemsDifferentsModel);
        CartItemsQuantityDifferDialogue cartItemsQuantityDifferDialogue = new CartItemsQuantityDifferDialogue();
        cartItemsQuantityDifferDialogue.setArguments(bundle);
        cartItemsQuantityDifferDialogue.show(fm, "fragment_edit_ratng");
        // Resets this shared flag each time the popup is shown.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
    }

    /**
     * Sends the cart detail request. The answer comes back through CartDetailObserver into
     * update(), which builds the adapter and may start the add-on request.
     */
    void makeCartDetailsRequest() {
        //Tell the api whether shipping is enabled for the store
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping()) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }
        cartDetailRequest.setGetAbcInventory(true);
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false,"No");
    }

    @Override
    protected void onResume() {
        super.onResume();
        addObservers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Observers are removed when the screen is stopped, so responses that arrive in the
        // background are not delivered here; onResume adds them back.
        deleteObservers();
    }

    private void addObservers() {
        CartDetailObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartUpdateObserver.getSharedInstance().addObserver(this);
        CartPriceCheckObserver.getSharedInstance().addObserver(this);
        AddOnProductsObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Removes this activity from the same seven notifiers addObservers registers it with. It is
     * called from onStop, onDestroy and onBackPressed, and removing an observer that is not
     * registered does nothing.
     */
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
     * Asks for add-on products related to the categories and types of the current cart items. The
     * result comes back through AddOnProductsObserver, where the add-on strip is filled. It is
     * only called from the cart detail branch of update() when the cart has items.
     */
    public void makeAddOnProductsCall() {
        ProductSearchModel productSearchModel = new ProductSearchModel();
        productSearchModel.setProductType(4);
        // catId and subCatId end with a comma, for example "12,7,", which is why both pass through
        // Utility.removeLastChar.
        productSearchModel.setCategoryId(Utility.removeLastChar(catId));
        productSearchModel.setTypeId(Utility.removeLastChar(subCatId));
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);
        // The loader shown here is hidden in the AddOnProductsObserver branch of update().
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(this, productSearchModel);

    }

    /**
     * Example: onCreate shows the loader; the cart detail response makes the count 1 and leaves it
     * up; the add-on response makes it 2 and hides it. Later calls always hide, because the count
     * only grows.
     */
    private void hideIntialLoader() {
        intialLoaderInstance = intialLoaderInstance + 1;
        if (intialLoaderInstance > 1) {
            Utility.showORHideDialog(false, "");
        }
    }

    @Override
    protected void onDestroy() {
        // Removes observers before the superclass teardown so no notifier keeps a reference to the
        // destroyed activity.
        deleteObservers();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Flags the home screen that the user chose to continue shopping, then opens it.
            case R.id.btn_continue:
                AppConstants.isContinue = true;
                Utility.gotoActivity(activityContext, HomeActivity.class, false, new Bundle());
                break;
            case R.id.img_nav_back:
                Bundle extras = getIntent().getExtras();
                // A screen opened from the splash flow has no cart caller to go back to, so it
                // goes to home instead of finishing. onBackPressed follows the same rule.
                boolean fromSplash = extras.getBoolean("from_splash", false);
                if (fromSplash) {
                    Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                } else {
                    finish();
                }
                break;
            case R.id.btn_delivery:
                // Only signed-in users move on to cart details; others are sent to the sign-in
                // prompt.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    // Maps the label chosen in onCreate to an order type: Shipping is 3, Delivery
                    // is 2, Pickup and Curbside Pickup are 1 (curbside also sets IS_CURB_SIDE),
                    // and Checkout is 0. A label that matches none of these puts no order_type in
                    // the bundle.
                    if (btnDelivery.getText().equals("Shipping")) {
                        bundle.putInt("order_type", 3);
                    } else if (btnDelivery.getText().equals("Delivery")) {
                        bundle.putInt("order_type", 2);
                    } else if (btnDelivery.getText().equals("Pickup")) {
                        bundle.putInt("order_type", 1);
                    } else if (btnDelivery.getText().equals("Curbside Pickup")) {
                        bundle.putInt("order_type", 1);
                        bundle.putBoolean("IS_CURB_SIDE", true);
                    } else if (btnDelivery.getText().equals("Checkout")) {
                        bundle.putInt("order_type", 0);
                    }
                    // The saved payment type is passed on only when the cart response carries a
                    // payment item for the user.
                    if (cartResponse.getCartPaymentItemUser() != null) {
                        bundle.putInt("payment_type", cartResponse.getCartPaymentItemUser().getPaymentTypeId());
                    }
                    Utility.gotoActivity(activityContext, ActivityCartDetail.class, false, bundle);
                } else {
                    Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
                }
                break;
        }
    }

    @Override
    public void update(Observable observer, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Add-on search result: fills the add-on strip and logs an impression event for
                // the products shown.
                if (observer instanceof AddOnProductsObserver) {
                    addOnProducts = (ProductGetListResponse) data;
                    Utility.showORHideDialog(false, "");
                    if (addOnProducts != null && addOnProducts.getListProduct() != null && addOnProducts.getListProduct().size() > 0) {
                        tv_addon_title.setText(addOnProducts.getAddOnItemsTitle());
                        // Sorts by ascending sort number using the subtraction of the two values,
                        // for example 2 before 5.
                        Collections.sort(addOnProducts.getListProduct(), new Comparator<Product>() {
                            public int compare(Product obj1, Product obj2) {
                                return (obj1.getSortNumber() - obj2.getSortNumber());
                            }
                        });
                        // Cleared before refilling so a repeated response replaces the strip
                        // instead of adding to it.
                        addonListProduct.clear();
                        // Converts each add-on product to an impressions-library Item for the
                        // ProductImpression event; an item is marked in a deal when its deal id is
                        // not 0.
                        List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
                        for (int cnt = 0; cnt < addOnProducts.getListProduct().size(); cnt++) {
                            Product product = addOnProducts.getListProduct().get(cnt);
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
                            if (product.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());
                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());
                            itemList.add(item);
                        }
                        logProductImpressionEvent(itemList);
                        addonListProduct.addAll(addOnProducts.getListProduct());
                        // The adapter is created only once; later responses reuse it over the
                        // refilled addonListProduct. Stable ids are turned on before the adapter
                        // is attached to the RecyclerView.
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
                        // With no add-on products the whole add-on section is hidden; the loader
                        // counter still moves on.
                        ll_addOn.setVisibility(View.GONE);
                    }

                    hideIntialLoader();
                }
                // Cart detail, update and price-check responses all carry a full CartResponse and
                // share this branch.
                if (observer instanceof CartDetailObserver || observer instanceof CartUpdateObserver || observer instanceof CartPriceCheckObserver) {
                    cartResponse = (CartResponse) data;
                    // A coupon type of "button" turns off manual coupon entry; any other value
                    // turns it on.
                    if (cartResponse.getStoreCouponType().equalsIgnoreCase("button")) {
                        AppConstants.IS_ENTER_COUPON = false;
                    } else {
                        AppConstants.IS_ENTER_COUPON = true;
                    }
                    // The field list is cleared first and refilled only after changeCartItemsData
                    // has dropped zero-quantity items, so the adapter never shows them.
                    cartItemsList.clear();
                    //only cart detail and cart update responses show the popup
                    //for items whose available quantity was reduced
                    if (observer instanceof CartDetailObserver || observer instanceof CartUpdateObserver)
                        changeCartItemsData(true);
                    else
                        changeCartItemsData(false);
                    cartItemsList.addAll(cartResponse.getListCartItem());
                    // Only a detail response rebuilds the adapter and layout manager and starts
                    // the add-on request; update and price-check responses just refresh the
                    // existing adapter.
                    if (observer instanceof CartDetailObserver) {
                        cartAdapter = new CartAdapter(activityContext, cartItemsList, cartResponse, ShoppingCartActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvCartList.setLayoutManager(layoutManager);
                        catId = "";
                        subCatId = "";
                        // Collects the distinct category and type ids of the cart items, each
                        // followed by a comma. Example: categories 12, 7, 12 give "12,7,".
                        for (int i = 0; i < cartItemsList.size(); i++) {
                            if (!catId.contains("" + cartItemsList.get(i).getCategoryId()))
                                catId = catId + cartItemsList.get(i).getCategoryId() + ",";
                            if (!subCatId.contains("" + cartItemsList.get(i).getTypeId()))
                                subCatId = subCatId + cartItemsList.get(i).getTypeId() + ",";
                        }
                        // With an empty cart no add-on call is made, so the loader is hidden here
                        // directly.
                        if (cartItemsList.size() > 0)
                            makeAddOnProductsCall();
                        else
                            Utility.showORHideDialog(false, "");

                        rvCartList.setAdapter(cartAdapter);

                    } else {
                        cartAdapter.notifyDataSetChanged();
                    }
                    layoutCart.setVisibility(View.VISIBLE);
                    // For an empty cart, the empty-state layout replaces the list and the home
                    // cart count is set to 0. The home count is changed only when the saved store
                    // response has customer info.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutCartEmpty.setVisibility(View.VISIBLE);
                        layoutCart.setVisibility(View.GONE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null)
                            RealmUitlity.updateCartCountValueInHome(0);
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setVisibility(View.GONE);

                    } else {
                        // The badge shows the server's cart item count, not the number of rows in
                        // the list.
                        tvCartCount.setText("" + cartResponse.getCartItemCount());
                        tvCartCount.setVisibility(View.VISIBLE);
                        imgCart.setVisibility(View.VISIBLE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null)
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                        // Builds impression Items for the cart view event. Category is set twice,
                        // first from the category id and then from the category name, so the name
                        // is what is sent.
                        List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
                        for (int cnt = 0; cnt < cartResponse.getListCartItem().size(); cnt++) {
                            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                            item.setItemID(cartResponse.getListCartItem().get(cnt).getPID());
                            item.setItemProductId(cartResponse.getListCartItem().get(cnt).getProductId());
                            item.setItemSKU(cartResponse.getListCartItem().get(cnt).getSKU());
                            item.setItemName(cartResponse.getListCartItem().get(cnt).getProductName());
                            item.setItemCategory("" + cartResponse.getListCartItem().get(cnt).getCategoryId());
                            item.setItemPrice(cartResponse.getListCartItem().get(cnt).getPrice());
                            item.setItemBrand(cartResponse.getListCartItem().get(cnt).getBrandedBy());
                            item.setItemUpc(cartResponse.getListCartItem().get(cnt).getUPC());
                            item.setItemSize(cartResponse.getListCartItem().get(cnt).getUnitSize());
                            item.setItemOfferPrice(cartResponse.getListCartItem().get(cnt).getOfferPrice());
                            if (cartResponse.getListCartItem().get(cnt).getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemCategory(cartResponse.getListCartItem().get(cnt).getCategory());
                            item.setItemPopulaity(cartResponse.getListCartItem().get(cnt).getPopularity());
                            item.setInventory(cartResponse.getListCartItem().get(cnt).getInventory());
                            item.setItemReviewsCount(cartResponse.getListCartItem().get(cnt).getRatingCount());
                            item.setItemReviewAverage(cartResponse.getListCartItem().get(cnt).getRatingAverage());
                            item.setItemManufacturer(cartResponse.getListCartItem().get(cnt).getManufacturedBy());
                            item.setItemCount(cartResponse.getListCartItem().get(cnt).getQuantity());
                            item.setItemIsBottleLimit(cartResponse.getListCartItem().get(cnt).isBottleLimitAtRetail());
                            item.setItemDealInventory(cartResponse.getListCartItem().get(cnt).getDealInventory());
                            itemList.add(item);
                        }
                        if (!isLogCartEventCalled) {
                            logCartEvent(itemList, "Cart", cartResponse.getTotalValue() + "", null);
                            isLogCartEventCalled = true;
                        }

                        layoutCartEmpty.setVisibility(View.GONE);
                        layoutCart.setVisibility(View.VISIBLE);

                    }
                    // Update and price-check responses hide the loader at once; a detail response
                    // goes through the counter so the loader stays up until the add-on response
                    // also arrives.
                    if (observer instanceof CartUpdateObserver || observer instanceof CartPriceCheckObserver)
                        Utility.showORHideDialog(false, "");
                    else
                        hideIntialLoader();
                }

                // Removal notice, raised by this activity's own click handlers and by
                // changeCartItemsData. If the removed pid is one of the add-ons, that product is
                // marked as not in cart, the strip and home count are refreshed, and a new cart
                // detail is requested unless the response says not to.
                if (observer instanceof CartRemoveObserver) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    CartResponse cartResponse = (CartResponse) data;
                    // A notice for a pid that is not among the add-ons changes nothing here.
                    if (cartResponse.getpID() != null && addOnProducts != null && addOnProducts.getListProduct() != null) {
                        for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
                            if (cartResponse.getpID().equals(addOnProducts.getListProduct().get(i).getPid())) {
                                addOnProducts.getListProduct().get(i).setInCart(0);
                                addOnProdcutsAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                // onProductClick sets DontCallCartDetail before raising this
                                // notice, because it sends its own update-cart request instead.
                                if (!cartResponse.isDontCallCartDetail())
                                    makeCartDetailsRequest();
                                break;
                            }
                        }
                    }

                }
                // Same as the removal branch, but marks the matching add-on as in cart (1).
                if (observer instanceof CartAddObserver) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    CartResponse cartResponse = (CartResponse) data;
                    if (cartResponse.getpID() != null && addOnProducts != null && addOnProducts.getListProduct() != null) {
                        for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
                            if (cartResponse.getpID().equals(addOnProducts.getListProduct().get(i).getPid())) {
                                addOnProducts.getListProduct().get(i).setInCart(1);
                                addOnProdcutsAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                if (!cartResponse.isDontCallCartDetail())
                                    makeCartDetailsRequest();
                                break;
                            }
                        }
                    }


                }

                if (observer instanceof ErrorObserver) {
                    Log.d("Cart Response", "" + new Gson().toJson(data));
                }

                // Hides the loader and shows the server's error text, except when the message is
                // "ReLogin" or data is null.
                if (observer instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (data != null && !data.toString().equalsIgnoreCase("ReLogin"))
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        deleteObservers();
        Bundle extras = getIntent().getExtras();
        boolean fromSplash = extras.getBoolean("from_splash", false);
        if (fromSplash) {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    @Override
    public void onCartCOuntUpdate(int index, int size) {
        //Make a event tracking
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("Cart");
        request.setControllerName("CartQuantityUpdate");
        request.setControlType("Dropdown");
        request.setEventType("Click");
        request.setEventName("CartQuantityUpdate");
        com.galnevel.impressions.Item impressionItem = new com.galnevel.impressions.Item();
        Content content = new Content();
        // Loops over every row because the non-selected rows also need their ordered quantity
        // reset. An index beyond the list leaves impressionItem empty.
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (i == index) {
                impressionItem.setItemID(cartResponse.getListCartItem().get(i).getPID());
                impressionItem.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                impressionItem.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                impressionItem.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                impressionItem.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                impressionItem.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
                impressionItem.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                impressionItem.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                impressionItem.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                impressionItem.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                impressionItem.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                impressionItem.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
                impressionItem.setItemCount(size);
                content.setValue(cartResponse.getTotalValue() + "");
                // The value kept in content is the line total, size times unit price. Example:
                // size 3 at price 4.5 gives "13.5".
                content.setValue((size * (cartResponse.getListCartItem().get(i).getPrice())) + "");
                impressionItem.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                impressionItem.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
                if (cartResponse.getListCartItem().get(i).getDealId() == 0) {
                    impressionItem.setItemInDeal(false);
                } else {
                    impressionItem.setItemInDeal(true);
                }
                impressionItem.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                impressionItem.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                impressionItem.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                impressionItem.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                cartResponse.getListCartItem().get(index).setQuantityOrdered(size);

            } else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
            }
        }
        Utility.showORHideDialog(true, "");
        // The same four request flags are set before every update-cart request this activity
        // sends.
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        cartResponse.setGetAbcInventory(true);
        // The reply comes back through the cart notifiers into update(), which refreshes the list.
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
        List<com.galnevel.impressions.Item> impressionsItemList = new ArrayList<>();
        impressionsItemList.add(impressionItem);
        content.setItems(impressionsItemList);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    /**
     * Sends one View event for the cart with the given items and total value; pageName is used as
     * the event name, and the only caller passes "Cart" and a null order number.
     */
    private void logCartEvent(List<com.galnevel.impressions.Item> itemList, String pageName, String totalValue, String ordernumber) {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("Cart");
        request.setEventType("View");
        request.setEventName(pageName);
        Content content = new Content();
        content.setItems(itemList);
        content.setValue(totalValue);
        content.setOrderNo(ordernumber);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    /**
     * Sends one LOAD event listing all add-on products shown in the strip.
     */
    private void logProductImpressionEvent(List<com.galnevel.impressions.Item> cartItemlist) {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("Cart");
        request.setControllerName(AppConstants.A_ADD_ON_ITEMS);
        request.setEventType("LOAD");
        request.setEventName("ProductImpression");
        com.galnevel.impressions.Content content = new com.galnevel.impressions.Content();
        content.setItems(cartItemlist);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    @Override
    public void onProductClick(Product product, boolean isAdded) {
        cartResponse.setDontCallCartDetail(true);

        if (!isAdded) {
            // Only the first item with the same pid is removed. The count sent afterwards is the
            // number of rows left in the list.
            for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                if (cartResponse.getListCartItem().get(i).getPID().equals(product.getPid())) {
                    cartResponse.getListCartItem().remove(i);
                    break;
                }
            }
            cartResponse.setpID(product.getPid());
            cartResponse.setCartItemCount(cartResponse.getListCartItem().size());
            CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
        } else {
            // A new add-on goes into the cart as a minimal item with both ordered and available
            // quantity set to 1.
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
            CartAddObserver.getSharedInstance().raiseNotification(cartResponse);
        }
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        Utility.showORHideDialog(true, "");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);

    }

    @Override
    public void onProductClick(Item item, boolean add) {
        cartResponse.setDontCallCartDetail(true);
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (cartResponse.getListCartItem().get(i).getPID().equals(item.getPID())) {
                cartResponse.getListCartItem().remove(i);
                break;
            }
        }
        cartResponse.setpID(item.getPID());
        cartResponse.setCartItemCount(cartResponse.getListCartItem().size());
        CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        Utility.showORHideDialog(true, "");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
    }
}
