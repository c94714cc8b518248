/*
 * Shows the shopping cart, keeps it in step with the server and offers add-on products chosen from
 * the categories of the items in the cart. onCreate picks the checkout label from the store's
 * order types, registers the activity with the shared observers and asks for the cart detail.
 * Every server reply comes back through update() on the UI thread. A detail reply rebuilds the
 * list and starts the add-on search. Quantity changes and add or remove clicks edit the shared
 * cartResponse, raise add or remove notifications and send an update request whose result comes
 * back the same way. A counter keeps the loader on until both the first cart reply and the add-on
 * reply have been handled.
 */
package com.galnevel.gemcity.ShoppingCart;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Cart.ActivityCartDetail;
import com.galnevel.gemcity.Cart.CartItemsDifferentsModel;
import com.galnevel.gemcity.Cart.CartItemsQuantityDifferDialogue;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Models.ProductSearchModel;
import com.galnevel.gemcity.Observers.AddOnProductsObserver;
import com.galnevel.gemcity.Observers.CartAddObserver;
import com.galnevel.gemcity.Observers.CartDetailObserver;
import com.galnevel.gemcity.Observers.CartPriceCheckObserver;
import com.galnevel.gemcity.Observers.CartRemoveObserver;
import com.galnevel.gemcity.Observers.CartUpdateObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.Item;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.gemcity.Search.SearchResultAdapter;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SignInAskActivity;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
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
 * Acts as the click listener for the toolbar and buttons, as a java.util.Observer of the cart,
 * add-on and error observables, and as the CartUpdateListner that CartAdapter and the add-on
 * SearchResultAdapter call back into for quantity changes and add or remove clicks.
 */
public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener, Observer, CartUpdateListner {
    Context activityContext;
    @BindView(R.id.rv_cartlist)
    public RecyclerView rvCartList;
    @BindView(R.id.btn_delivery)
    Button btnDelivery;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    LinearLayoutManager layoutManager;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CartResponse cartResponse = new CartResponse();
    /**
     * Static, so one adapter instance is shared across every instance of this activity. It is only
     * created by a CartDetailObserver reply, and update and price-check replies call
     * notifyDataSetChanged on it, so a detail reply must arrive before either of those.
     */
    public static CartAdapter cartAdapter;
    /**
     * The same list object is handed to CartAdapter, so update() clears and refills it in place
     * rather than replacing it, and the adapter sees the new rows after a notify.
     */
    private List<Item> cartItemsList = new ArrayList<>();
    CartItemsDifferentsModel cartItemsDifferentsModel;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.layout_cart)
    RelativeLayout layoutCart;
    @BindView(R.id.layout_cart_empty)
    RelativeLayout layoutCartEmpty;
    boolean isLogCartEventCalled = false;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;

    @BindView(R.id.tv_sorry)
    TextView tvSorry;

    @BindView(R.id.ll_no_orders_text)
    LinearLayout llNoOrdersText;
    /**
     * Order types the store accepts, read from the saved store response in onCreate; they choose
     * the checkout button label, which onClick later maps back to an order type.
     */
    boolean pickup, delivery, isCurbside, shipping;
    @BindView(R.id.rl_not_accept_orders)
    RelativeLayout rl_not_accept_orders;
    @BindView(R.id.img_no_orders_accept)
    ImageView img_no_orders_accept;


    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;


    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_nav_back2)
    ImageView imgNavBack2;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.ll_addOn)
    LinearLayout ll_addOn;
    @BindView(R.id.tv_addon_title)
    TextView tv_addon_title;
    @BindView(R.id.rv_addOnlist)
    RecyclerView rv_addOnlist;
    ProductGetListResponse addOnProducts;
    SearchResultAdapter addOnProdcutsAdapter;
    LinearLayoutManager addonListLayoutManager;
    /**
     * Backing list for the add-on adapter; like cartItemsList, it is cleared and refilled in place
     * so the adapter keeps pointing at the same list.
     */
    RealmList<Product> addonListProduct = new RealmList<>();

    /**
     * Counts replies seen by hideIntialLoader; it is never reset, so after the first two every
     * later call hides the loader at once.
     */
    int intialLoaderInstance = 0;
    /**
     * Comma-separated category and type ids of the cart items, each with a trailing comma, rebuilt
     * on every cart detail reply and used by makeAddOnProductsCall.
     */
    String catId = "", subCatId = "";

    boolean disableShipping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopping_cart);

        ButterKnife.bind(this);

        activityContext = ShoppingCartActivity.this;

        Utility.setStatusbar(ShoppingCartActivity.this);

        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // Finishes a cart detail screen that is still open through the static reference it
        // exposes, so that screen is not left under this one.
        if (ActivityCartDetail.fa != null) {
            ActivityCartDetail.fa.finish();
        }

        addonListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        ForterSDK.getInstance().trackNavigation(NavigationType.CART, "ShoppingCart");
        imgNavBack.setOnClickListener(this);
        imgNavBack2.setOnClickListener(this);
        btnDelivery.setOnClickListener(this);
        btn_continue.setOnClickListener(this);

        tv_addon_title.setTypeface(tv_addon_title.getTypeface(), Typeface.BOLD);
        tv_addon_title.setBackgroundColor(Color.parseColor(AppConstants.themeColor));

        // Failures while theming the two buttons are ignored, so the screen still opens with the
        // default button look.
        try {
            Utility.setBtnBackroundColorToTheme(btn_continue);
            Utility.setBtnBackroundColorToTheme(btnDelivery);
        } catch (Exception e) {

        }

        btnDelivery.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("Cart");
        tvToolbarTitle.setVisibility(View.VISIBLE);


        // Four separate reads of the saved store response; each call fetches it from Realm again.
        pickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        delivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();

        shipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbside = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();

        // Exactly one order type gives a specific label, except that the Pickup branch ignores
        // curbside. For example, pickup on, curbside on, delivery and shipping off gives "Pickup",
        // while pickup and delivery both on falls through to "Checkout".
        if (!pickup && !delivery && shipping && !isCurbside) {
            btnDelivery.setText("Shipping");
        } else if (!pickup && delivery && !shipping && !isCurbside) {
            btnDelivery.setText("Delivery");
        } else if (pickup && !delivery && !shipping) {
            btnDelivery.setText("Pickup");
        } else if (!pickup && !delivery && !shipping && isCurbside) {
            btnDelivery.setText("Curbside Pickup");
        } else {
            btnDelivery.setText("Checkout");
        }
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Cart", "Shopping Cart");
        mFirebaseAnalytics.logEvent("select_content", bundle);
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(this, tvSorry, null, "montserrat_bold.ttf");

        // Cart id 0 is sent in every detail request this screen makes.
        cartDetailRequest.setCartId(0);

        // Observers are registered before the detail request is sent, so its reply can't arrive
        // while nobody is listening.
        addObservers();
        // When the store takes no order type at all, the no-orders panel is shown, the loader is
        // hidden and no cart request is sent, so the cart list stays empty.
        if (!pickup && !delivery && !shipping && !isCurbside) {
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

        // Shows or hides the scroll arrows of the horizontal add-on list from the layout manager's
        // positions after every scroll.
        rv_addOnlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                int visibleItemCount = addonListLayoutManager.getChildCount();
                int totalItemCount = addonListLayoutManager.getItemCount();
                int firstVisibleItemPosition = addonListLayoutManager.findFirstVisibleItemPosition();

                // The right arrow hides once the last item is on screen. For example, 3 visible
                // children from position 5 reach 8 of 8 items, so it hides, and from position 4
                // they reach only 7, so it shows.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    img_right_arrow.setVisibility(View.GONE);
                } else {
                    img_right_arrow.setVisibility(View.VISIBLE);
                }

                if (firstVisibleItemPosition > 0) {
                    img_left_arrow.setVisibility(View.VISIBLE);
                } else {
                    img_left_arrow.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Splits the current cart into items that are kept and items to report. Items whose available
     * quantity is 0 are removed from the cart. Items ordered above the available quantity stay in
     * the cart and are also listed in the popup. The flag decides whether the popup is shown, and
     * the method runs before cartItemsList is refilled, so the list only gets the kept items.
     */
    private void changeCartItemsData(boolean isQuantityDifference) {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> list = new ArrayList<Item>();
        List<Item> listUpdated = new ArrayList<Item>();
        boolean hasUnavailableItems = false;
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item cartItem = cartResponse.getListCartItem().get(i);
            // Each removed item raises its own remove notification carrying a fresh response with
            // dontCallCartDetail set. This notification reaches this activity's update(), which
            // marks any matching add-on as out of the cart without fetching the cart detail again.
            if (cartItem.getQuantity() == 0) {
                CartResponse cartResponse = new CartResponse();
                cartResponse.setpID(cartItem.getpID());
                cartResponse.setCartItemCount(this.cartResponse.getCartItemCount());
                cartResponse.setDontCallCartDetail(true);
                hasUnavailableItems = true;
                CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
                list.add(cartItem);
            } else if (cartItem.getQuantityOrdered() > cartItem.getQuantity()) {
                list.add(cartItem);
                listUpdated.add(cartItem);
            } else {
                listUpdated.add(cartItem);
            }
        }
        cartItemsDifferentsModel.setCartItems(list);
        // Popup failures are swallowed, so the cart still refreshes even if the dialog can't be
        // shown.
        if (cartItemsDifferentsModel.getCartItems().size() > 0 && isQuantityDifference) {
            try {
                showQuantityDifferencePopUp(cartItemsDifferentsModel);
            } catch (Exception e) {
            }
        }
        // From here on cartResponse holds only the kept items, and the adapter and later update
        // requests work from that trimmed list.
        cartResponse.setListCartItem(listUpdated);
        // An update request is only sent when an item had to be removed, so the server's cart
        // drops the zero-quantity lines; the flag values match those sent by the other update
        // calls in this class.
        if (hasUnavailableItems) {
            cartResponse.setToCallDSP(false);
            cartResponse.setCartDsp("Y");
            cartResponse.setIsCheckOutCalculate("No");
            cartResponse.setGetAbcInventory(true);
            APICallSingleton.getInstance(ShoppingCartActivity.this).makeUpdateCartRequest(ShoppingCartActivity.this, cartResponse, false);
        }
    }

    /**
     * Replaces any earlier dialog found under the lookup tag, then shows the quantity-difference
     * dialog with the reported items passed as a Serializable argument.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifference){
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment prev = fragmentManager.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fragmentManager.beginTransaction().remove(prev).commit();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("cart_difference", cartItemsDifference);
        CartItemsQuantityDifferDialogue newFragment = new CartItemsQuantityDifferDialogue();
        newFragment.setArguments(bundle);
        newFragment.show(fragmentManager, "fragment_edit_ratng");
        // Clears the shared home-screen flag whenever the popup is shown.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
    }

    /**
     * Builds the cart detail request with the store's current shipping setting, read again each
     * time, and asks for inventory data. The reply arrives through CartDetailObserver.
     */
    void makeCartDetailsRequest() {
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping()) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);

        }
        cartDetailRequest.setGetAbcInventory(true);
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "No");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering again here adds nothing when the activity is already registered, since
        // java.util.Observable ignores an observer it already holds. After onStop it restores the
        // listeners that onStop removed.
        addObservers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the observers when the screen stops means replies that arrive while it is
        // hidden are not applied to it.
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
     * Asks for add-on products limited to the cart's category and type ids, with the trailing
     * comma of each id list passed through removeLastChar. The reply comes back through
     * AddOnProductsObserver, and it is only called once a detail reply has filled those ids.
     */
    public void makeAddOnProductsCall() {
        ProductSearchModel productSearchModelAddOn = new ProductSearchModel();
        productSearchModelAddOn.setProductType(4);
        productSearchModelAddOn.setCategoryId(Utility.removeLastChar(catId));
        productSearchModelAddOn.setTypeId(Utility.removeLastChar(subCatId));
        productSearchModelAddOn.setPageNumber(1);
        productSearchModelAddOn.setPageSize(0);
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(ShoppingCartActivity.this).makeGetSearchRequest(ShoppingCartActivity.this, productSearchModelAddOn);
    }

    // The loader stays until both the cart and the add-on responses have arrived.
    private void hideIntialLoader() {
        // The two counted calls are the first CartDetailObserver reply and the
        // AddOnProductsObserver reply, and they can come in either order.
        intialLoaderInstance += 1;
        if (intialLoaderInstance > 1) {
            Utility.showORHideDialog(false, "");
        }
    }

    @Override
    protected void onDestroy() {
        deleteObservers();
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {
        Bundle bd;
        switch (view.getId()) {
            case R.id.img_nav_back:
                // When the screen was opened from the splash screen, going back opens the home
                // screen instead of just closing this one.
                if (getIntent().getExtras().getBoolean("from_splash", false)) {
                    Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                } else {
                    finish();
                }
                break;
            case R.id.btn_continue:
                // Sets the shared continue flag before opening the home screen, so the user can
                // carry on shopping.
                AppConstants.isContinue = true;
                Utility.gotoActivity(activityContext, HomeActivity.class, false, new Bundle());
                break;
            case R.id.btn_delivery:
                // Only a logged-in user can go to the cart detail screen; anyone else is sent to
                // the sign-in prompt.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    bd = new Bundle();
                    // The label chosen in onCreate decides the order type: Shipping 3, Delivery 2,
                    // Pickup 1, Curbside Pickup 1 plus the curbside flag, and Checkout 0.
                    if (btnDelivery.getText().equals("Shipping")) {
                        bd.putInt("order_type", 3);
                    } else if (btnDelivery.getText().equals("Delivery")) {
                        bd.putInt("order_type", 2);
                    } else if (btnDelivery.getText().equals("Pickup")) {
                        bd.putInt("order_type", 1);
                    } else if (btnDelivery.getText().equals("Curbside Pickup")) {
                        bd.putInt("order_type", 1);
                        bd.putBoolean("IS_CURB_SIDE", true);
                    } else if (btnDelivery.getText().equals("Checkout")) {
                        bd.putInt("order_type", 0);
                    }
                    // The payment type is only added when the cart reply carried a saved payment
                    // for the user.
                    if (cartResponse.getCartPaymentItemUser() != null) {
                        bd.putInt("payment_type", cartResponse.getCartPaymentItemUser().getPaymentTypeId());
                    }
                    Utility.gotoActivity(activityContext, ActivityCartDetail.class, false, bd);
                } else {
                    Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // Notifications can be raised from any thread, so all handling moves onto the UI thread
        // before views are touched.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof AddOnProductsObserver) {
                    addOnProducts = (ProductGetListResponse) data;
                    Utility.showORHideDialog(false, "");
                    // An empty or missing add-on reply hides the add-on section but still counts
                    // toward the loader.
                    if (addOnProducts != null && addOnProducts.getListProduct() != null && addOnProducts.getListProduct().size() > 0) {
                        tv_addon_title.setText(addOnProducts.getAddOnItemsTitle());

                        // Add-ons are shown in ascending sort number.
                        Collections.sort(addOnProducts.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });

                        // Each add-on is turned into an impression item, and one impression event
                        // is logged for the whole list before the products are shown.
                        addonListProduct.clear();
                        List<com.galnevel.impressions.Item> list = new ArrayList<com.galnevel.impressions.Item>();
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

                            if (product.getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }

                            item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item.setItemDealInventory(product.getDealInventory());
                            item.setItemReviewAverage(product.getRating());
                            item.setItemReviewsCount(product.getReviewCount());

                            list.add(item);
                        }

                        logProductImpressionEvent(list);

                        addonListProduct.addAll(addOnProducts.getListProduct());

                        // The adapter is built on the first non-empty reply only, and later
                        // replies just refresh it, because addonListProduct was refilled in place.
                        if (addOnProdcutsAdapter != null) {
                            addOnProdcutsAdapter.notifyDataSetChanged();
                        } else {
                            rv_addOnlist.setLayoutManager(addonListLayoutManager);
                            addOnProdcutsAdapter = new SearchResultAdapter(ShoppingCartActivity.this, addonListProduct, true, false, true, "", 0, false, true, tv_addon_title.getText().toString(), ShoppingCartActivity.this, AppConstants.A_ADD_ON_ITEMS);
                            addOnProdcutsAdapter.setHasStableIds(true);
                            rv_addOnlist.setAdapter(addOnProdcutsAdapter);
                        }
                        ll_addOn.setVisibility(View.VISIBLE);
                    } else {
                        ll_addOn.setVisibility(View.GONE);
                    }
                    hideIntialLoader();
                }

                // Detail, update and price-check replies all carry a full CartResponse, which
                // replaces the field that click handlers and later update requests edit.
                if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver || observable instanceof CartPriceCheckObserver) {

                    cartResponse = (CartResponse) data;
                    // A coupon type of "button", in any case, turns off coupon text entry for the
                    // app; any other value turns it on.
                    if (cartResponse.getStoreCouponType().equalsIgnoreCase("button")) {
                        AppConstants.IS_ENTER_COUPON = false;
                    } else {
                        AppConstants.IS_ENTER_COUPON = true;
                    }
                    cartItemsList.clear();
                    // Only price-check replies skip the popup, but every reply still drops
                    // zero-quantity items.
                    if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver) {
                        changeCartItemsData(true);
                    } else {
                        changeCartItemsData(false);
                    }
                    cartItemsList.addAll(cartResponse.getListCartItem());

                    // Only a detail reply builds a new adapter, recomputes the id lists and starts
                    // the add-on search; update and price-check replies just refresh the existing
                    // adapter.
                    if (observable instanceof CartDetailObserver) {
                        cartAdapter = new CartAdapter(activityContext, cartItemsList, cartResponse, ShoppingCartActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvCartList.setLayoutManager(layoutManager);

                        // The id lists are cleared first so removed items don't linger. For
                        // example, items in categories 12, 1 and 12 give "12,1,".
                        catId = "";
                        subCatId = "";

                        // Comma-separated id lists; the ids are matched whole so that e.g. 1 is not found inside 12
                        for (int i = 0; i < cartItemsList.size(); i++) {
                            if (!("," + catId).contains("," + cartItemsList.get(i).getCategoryId() + ",")) {
                                catId = catId + cartItemsList.get(i).getCategoryId() + ",";
                            }
                            if (!("," + subCatId).contains("," + cartItemsList.get(i).getTypeId() + ",")) {
                                subCatId = subCatId + cartItemsList.get(i).getTypeId() + ",";
                            }
                        }
                        // An empty cart has nothing to base add-ons on, so no search is made, the
                        // loader is hidden directly and the add-on reply never arrives.
                        if (cartItemsList.size() > 0) {
                            makeAddOnProductsCall();
                        } else {
                            Utility.showORHideDialog(false, "");
                        }
                        rvCartList.setAdapter(cartAdapter);

                    } else {
                        cartAdapter.notifyDataSetChanged();
                    }
                    layoutCart.setVisibility(View.VISIBLE);
                    // The empty state hides the cart layout and badge and stores a count of 0 for
                    // the home screen, but only when the saved store response has customer info.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutCartEmpty.setVisibility(View.VISIBLE);
                        layoutCart.setVisibility(View.GONE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                            RealmUitlity.updateCartCountValueInHome(0);
                        }
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setVisibility(View.GONE);
                    } else {
                        // The badge shows the server's cart item count, which is also stored for
                        // the home screen when customer info exists.
                        tvCartCount.setText(cartResponse.getCartItemCount() + "");
                        tvCartCount.setVisibility(View.VISIBLE);
                        imgCart.setVisibility(View.VISIBLE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                        }

                        List<com.galnevel.impressions.Item> list = new ArrayList<com.galnevel.impressions.Item>();
                        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                            item.setItemID(cartResponse.getListCartItem().get(i).getPID());
                            item.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                            item.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                            item.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                            item.setItemCategory(cartResponse.getListCartItem().get(i).getCategoryId() + "");
                            item.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
                            item.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                            item.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                            item.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                            item.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
                            if (cartResponse.getListCartItem().get(i).getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                            item.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                            item.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                            item.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                            item.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
                            item.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                            item.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
                            item.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                            item.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                            list.add(item);
                        }
                        // The cart view event is logged once per activity instance, on the first
                        // non-empty cart reply.
                        if (!isLogCartEventCalled) {
                            logCartEvent(list, "Cart", cartResponse.getTotalValue() + "", null);
                            isLogCartEventCalled = true;
                        }
                        layoutCartEmpty.setVisibility(View.GONE);
                        layoutCart.setVisibility(View.VISIBLE);
                    }
                    // Update and price-check replies hide the loader directly; detail replies go
                    // through the counter, so the first one waits for the add-ons.
                    if (observable instanceof CartUpdateObserver || observable instanceof CartPriceCheckObserver) {
                        Utility.showORHideDialog(false, "");
                    } else {
                        hideIntialLoader();
                    }
                }

                // A removal marks the matching add-on as out of the cart and stores the new count.
                // It fetches the cart detail again only when the sender did not set
                // dontCallCartDetail. When no add-on matches, nothing changes here apart from the
                // loader being shown.
                if (observable instanceof CartRemoveObserver) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    CartResponse cartResponse = (CartResponse) data;
                    if (cartResponse.getpID() != null && addOnProducts != null && addOnProducts.getListProduct() != null) {
                        for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
                            if (cartResponse.getpID().equals(addOnProducts.getListProduct().get(i).getPid())) {
                                addOnProducts.getListProduct().get(i).setInCart(0);
                                addOnProdcutsAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                if (!cartResponse.isDontCallCartDetail()) {
                                    makeCartDetailsRequest();
                                }
                                break;
                            }
                        }
                    }
                }

                // Mirrors the removal branch: the matching add-on is marked as in the cart, and
                // the count and optional refetch work the same way.
                if (observable instanceof CartAddObserver) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    CartResponse cartResponse = (CartResponse) data;
                    if (cartResponse.getpID() != null && addOnProducts != null && addOnProducts.getListProduct() != null) {
                        for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
                            if (cartResponse.getpID().equals(addOnProducts.getListProduct().get(i).getPid())) {
                                addOnProducts.getListProduct().get(i).setInCart(1);
                                addOnProdcutsAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                if (!cartResponse.isDontCallCartDetail()) {
                                    makeCartDetailsRequest();
                                }
                                break;
                            }
                        }
                    }
                }


                // Error data is logged as JSON, then the loader is hidden and an alert is shown
                // with the error text. No alert is shown for a null value or for "ReLogin" in any
                // case.
                if (observable instanceof ErrorObserver) {
                    String reponse = new Gson().toJson(data);
                    Log.d("Cart Response", reponse);
                }
                if (observable instanceof ErrorObserver) {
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
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Observers are removed before leaving, so no reply lands on a screen that is closing; the
        // from_splash rule matches the toolbar back button.
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    @Override
    public void onCartCOuntUpdate(int index, int count) {
        // Called by the cart list when the quantity at the given index changes. It sends a cart
        // update and logs a quantity-update click event for that one item.
        SingleItemTrackRequest singleRequest = Utility.preSingleItemRequest(ShoppingCartActivity.this);
        singleRequest.setPageName("Cart");
        singleRequest.setControllerName("CartQuantityUpdate");
        singleRequest.setControlType("Dropdown");
        singleRequest.setEventType("Click");
        singleRequest.setEventName("CartQuantityUpdate");
        com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
        Content con = new Content();
        // Every other item's ordered quantity is reset to its available quantity, so only the
        // changed item carries a new value in the update request.
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (i == index) {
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
                item.setItemCount(count);
                con.setValue(cartResponse.getTotalValue() + "");
                // The event value is the unit price times the new count. For example, a price of
                // 4.5 with a count of 3 gives "13.5".
                double value = cartResponse.getListCartItem().get(i).getPrice() * count;
                con.setValue(value + "");
                item.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                item.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());

                if (cartResponse.getListCartItem().get(i).getDealId() == 0) {
                    item.setItemInDeal(false);
                } else {
                    item.setItemInDeal(true);
                }
                item.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                item.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                item.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                item.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                cartResponse.getListCartItem().get(index).setQuantityOrdered(count);
            } else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
            }
        }
        // The update reply comes back as a full cart and refreshes the list. The tracking event is
        // sent after the request is started, whatever the server replies.
        Utility.showORHideDialog(true, "");
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(ShoppingCartActivity.this).makeUpdateCartRequest(ShoppingCartActivity.this, cartResponse, false);

        List<com.galnevel.impressions.Item> list = new ArrayList<com.galnevel.impressions.Item>();
        list.add(item);
        con.setItems(list);
        singleRequest.setContent(con);
        singleRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(ShoppingCartActivity.this).makeEventTracking(singleRequest);
    }

    private void logCartEvent(List<com.galnevel.impressions.Item> itemList, String eventName, String orderValue, String orderId) {
        SingleItemTrackRequest singleRequest = Utility.preSingleItemRequest(this);
        singleRequest.setPageName("Cart");
        singleRequest.setEventType("View");
        singleRequest.setEventName(eventName);
        Content con = new Content();
        con.setItems(itemList);
        con.setValue(orderValue);
        con.setOrderNo(orderId);
        singleRequest.setContent(con);
        singleRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(ShoppingCartActivity.this).makeEventTracking(singleRequest);
    }

    private void logProductImpressionEvent(List<com.galnevel.impressions.Item> itemList) {
        SingleItemTrackRequest singleRequest = Utility.preSingleItemRequest(this);
        singleRequest.setPageName("Cart");
        singleRequest.setControllerName(AppConstants.A_ADD_ON_ITEMS);
        singleRequest.setEventType("LOAD");
        singleRequest.setEventName("ProductImpression");
        Content con = new Content();
        con.setItems(itemList);
        singleRequest.setContent(con);
        singleRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(ShoppingCartActivity.this).makeEventTracking(singleRequest);
    }

    /**
     * Called by the add-on list to put a product into the cart or take it out. The local cart is
     * edited first and an add or remove notification is raised, so the add-on row reflects the
     * change at once. dontCallCartDetail is set on the shared response, so the notification does
     * not fetch the cart detail again.
     */
    @Override
    public void onProductClick(Product product, boolean isAddToCart) {

        cartResponse.setDontCallCartDetail(true);
        // Removal drops the first line whose PID matches; if none matches, the list is unchanged
        // but the notification and update are still sent.
        if (!isAddToCart) {
            for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                if (cartResponse.getListCartItem().get(i).getPID().equals(product.getPid())) {

                    cartResponse.getListCartItem().remove(i);
                    break;
                }
            }
            cartResponse.setpID(product.getPid());
            // The count sent is the number of cart lines, not the sum of quantities. For example,
            // two lines with 3 and 1 units give 2.
            cartResponse.setCartItemCount(cartResponse.getListCartItem().size());
            CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
        } else {

            // The new line carries only the fields known from the product, with 1 ordered and 1
            // available. The server's reply to the update request fills in the rest.
            Item cartItem = new Item();
            cartItem.setManufacturedBy(product.getManufacturer());
            cartItem.setProductId(product.getProductId());
            cartItem.setPID(product.getPid());
            cartItem.setProductName(product.getProductName());
            cartItem.setQuantityOrdered(1);
            cartItem.setQuantity(1);
            cartResponse.getListCartItem().add(cartItem);
            cartResponse.setpID(product.getPid());
            cartResponse.setCartItemCount(cartResponse.getListCartItem().size());
            CartAddObserver.getSharedInstance().raiseNotification(cartResponse);
        }

        // All three update paths in this class send these same flags and ask for inventory data
        // with the request.
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        Utility.showORHideDialog(true, "");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(ShoppingCartActivity.this).makeUpdateCartRequest(ShoppingCartActivity.this, cartResponse, false);
    }

    /**
     * Called from the cart list to remove an item. It always removes, whatever isAddToCart says,
     * and then follows the same notification and update steps as the add-on removal.
     */
    @Override
    public void onProductClick(Item product, boolean isAddToCart) {
        cartResponse.setDontCallCartDetail(true);
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (cartResponse.getListCartItem().get(i).getPID().equals(product.getPID())) {
                cartResponse.getListCartItem().remove(i);
                break;
            }
        }
        cartResponse.setpID(product.getPID());
        cartResponse.setCartItemCount(cartResponse.getListCartItem().size());
        CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        Utility.showORHideDialog(true, "");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(ShoppingCartActivity.this).makeUpdateCartRequest(ShoppingCartActivity.this, cartResponse, false);
    }
}
