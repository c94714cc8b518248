/*
 * Runs the shopping cart screen. It shows the cart's items and an add-on product row, keeps the
 * visible cart in step with server responses, and sends the user on to checkout or sign-in. The
 * activity registers itself with seven shared observables. Each API reply arrives through
 * update(), which swaps in the new CartResponse, splits out items whose quantity falls short of
 * the ordered amount, and redraws both lists. Quantity changes and add/remove taps from the
 * adapters come back through the CartUpdateListner callbacks. Those callbacks edit the held
 * cartResponse in place and send it back as an update-cart request, so the next observer
 * notification is what refreshes the screen.
 */
package com.galnevel.shoreview.ShoppingCart;

import android.annotation.SuppressLint;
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

import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Cart.ActivityCartDetail;
import com.galnevel.shoreview.Cart.CartItemsDifferentsModel;
import com.galnevel.shoreview.Cart.CartItemsQuantityDifferDialogue;
import com.galnevel.shoreview.Home.HomeActivity;
import com.galnevel.shoreview.Models.ProductSearchModel;
import com.galnevel.shoreview.Observers.AddOnProductsObserver;
import com.galnevel.shoreview.Observers.CartAddObserver;
import com.galnevel.shoreview.Observers.CartDetailObserver;
import com.galnevel.shoreview.Observers.CartPriceCheckObserver;
import com.galnevel.shoreview.Observers.CartRemoveObserver;
import com.galnevel.shoreview.Observers.CartUpdateObserver;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.Item;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Search.SearchResultAdapter;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.SignInAskActivity;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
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
 * Listens to button clicks, to the cart, add-on and error observables, and to item callbacks from
 * its own adapters. All screen state lives in instance fields that update() overwrites whenever a
 * response arrives.
 */
public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener, Observer, CartUpdateListner {

    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;
    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;
    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.layout_cart)
    RelativeLayout layoutCart;
    @BindView(R.id.layout_cart_empty)
    RelativeLayout layoutCartEmpty;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_nav_back2)
    ImageView imgNavBack2;
    @BindView(R.id.rl_not_accept_orders)
    RelativeLayout rl_not_accept_orders;
    @BindView(R.id.tv_sorry)
    TextView tvSorry;

    @BindView(R.id.ll_no_orders_text)
    LinearLayout llNoOrdersText;
    @BindView(R.id.img_no_orders_accept)
    ImageView img_no_orders_accept;

    @BindView(R.id.btn_delivery)
    Button btnDelivery;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.rv_cartlist)
    public RecyclerView rvCartList;
    @BindView(R.id.rv_addOnlist)
    RecyclerView rv_addOnlist;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.ll_addOn)
    LinearLayout ll_addOn;

    @BindView(R.id.tv_addon_title)
    TextView tv_addon_title;

    /**
     * Sent for every cart-details fetch; its cart id is set to 0 in onCreate before the first
     * request.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Starts empty and is replaced by each CartDetail, CartUpdate or CartPriceCheck notification.
     * onClick and the item callbacks read and mutate whichever response arrived last.
     */
    CartResponse cartResponse = new CartResponse();
    /**
     * Static, so the adapter object is shared beyond this instance. It is rebuilt only on a
     * CartDetailObserver notification; update and price-check notifications only tell it to
     * redraw.
     */
    public static CartAdapter cartAdapter;
    LinearLayoutManager layoutManager;
    Context activityContext;
    /**
     * Read once in onCreate from the saved store-home response. They decide the checkout button
     * label and whether the store accepts orders at all.
     */
    boolean pickup, delivery, shipping, isCurbside;

    /**
     * Backing list handed to CartAdapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same list object between redraws.
     */
    private  List<Item> cartItemsList = new ArrayList<>();
    /**
     * Makes the "Cart" view event fire once per activity instance, however many cart responses
     * arrive.
     */
    boolean isLogCartEventCalled = false;

    /**
     * Backing list for the add-on adapter, refilled in place from each add-on response.
     */
    RealmList<Product> addonListProduct = new RealmList<>();
    LinearLayoutManager addonListLayoutManager;
    SearchResultAdapter addOnProdcutsAdapter;
    ProductGetListResponse addOnProducts;
    /**
     * Counts calls to hideIntialLoader. It is never reset, so every call after the second also
     * hides the loader.
     */
    int intialLoaderInstance = 0;
    /**
     * Comma-joined category and type ids built from the cart items, later used to ask for matching
     * add-on products.
     */
    String catId = "";
    String subCatId = "";
    /**
     * Holds the items flagged by the most recent changeCartItemsData run, for the
     * quantity-difference dialog.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;
    boolean disableShipping=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
   // A static handle to a cart-detail screen that is still open is finished here, so that screen
   // and this one are never both on the back stack.
   if (ActivityCartDetail.fa != null) {
       ActivityCartDetail.fa.finish();
   }

        // Horizontal manager kept in a field because the scroll listener below reads its positions
        // to toggle the arrow images.
        addonListLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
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
        pickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        delivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        shipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();

        isCurbside = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        // Picks a specific label only when exactly one way of ordering is on; otherwise it falls
        // back to "Checkout". The pickup branch does not test curbside, so pickup=true with
        // curbside=true still reads "Pickup". pickup=false, delivery=true, shipping=true matches
        // nothing above and gives "Checkout". onClick maps these exact strings to order types, so
        // the labels here and there must stay identical.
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

        // Observers are registered before the first request is sent, so the reply cannot arrive
        // with nobody listening.
        cartDetailRequest.setCartId(0);
        addObservers();

        // When the store offers no way to order, the "not accepting orders" panel is shown and no
        // cart request is made. In that case the add-on row and the cart list stay unloaded.
        if (!pickup && !delivery && !shipping && !isCurbside) {
            rl_not_accept_orders.setVisibility(View.VISIBLE);
            tvSorry.setTextColor(Color.parseColor(AppConstants.themeColor));
            img_no_orders_accept.setVisibility(View.GONE);
            llNoOrdersText.setVisibility(View.VISIBLE);
            Utility.showORHideDialog(false, "");

        } else {
            // Shows the loader before the cart request. It is hidden later by hideIntialLoader, or
            // directly if the cart comes back empty.
            Utility.customDialogConfig(activityContext);
            Utility.showORHideDialog(true, "");
            rl_not_accept_orders.setVisibility(View.GONE);
            makeCartDetailsRequest();
        }
        // Shows or hides the left and right scroll hints for the add-on row as it scrolls.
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
                int firstVisibleItemPosition = addonListLayoutManager.findFirstVisibleItemPosition();

                // The right arrow hides once the last item is on screen. Example: with 10 items, 3
                // visible and the first visible at position 7, 3+7 >= 10 hides it. The >= 0 check
                // covers findFirstVisibleItemPosition returning NO_POSITION (-1) while the row is
                // empty.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    img_right_arrow.setVisibility(View.GONE);
                } else {
                    img_right_arrow.setVisibility(View.VISIBLE);
                }
                // The left arrow appears as soon as the first visible item is past position 0.
                if (firstVisibleItemPosition > 0) {
                    img_left_arrow.setVisibility(View.VISIBLE);
                } else {
                    img_left_arrow.setVisibility(View.GONE);
                }
            }


        });
    }

    // Splits the cart into items whose available quantity fell short of the ordered one and items that stay in the cart
    private void changeCartItemsData(boolean iscalledfromObserver){
        // A fresh model each run, so the dialog only ever lists items from the current response.
        cartItemsDifferentsModel=new CartItemsDifferentsModel();
        List<Item> itemQuantitiyGreater=new ArrayList<>();
        List<Item> itemQuantitiyLower=new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
        Item item=cartResponse.getListCartItem().get(i);
        // An item with quantity 0 is dropped from the cart and listed in the dialog. A remove
        // notification goes out for it with the don't-call-detail flag set, so the remove handler
        // does not start another cart-details fetch.
        if (item.getQuantity() == 0) {
            CartResponse cartRemoveResponse = new CartResponse();
            cartRemoveResponse.setpID(item.getpID());
            cartRemoveResponse.setCartItemCount(cartResponse.getCartItemCount());
            cartRemoveResponse.setDontCallCartDetail(true);
            CartRemoveObserver.getSharedInstance().raiseNotification(cartRemoveResponse);
            itemQuantitiyGreater.add(item);
        } else if ((item.getQuantityOrdered()) > item.getQuantity().intValue()) {
            itemQuantitiyGreater.add(item);
            itemQuantitiyLower.add(item);
        }

        else{
            // Items whose ordered amount is within the quantity stay in the cart without being
            // flagged.
            itemQuantitiyLower.add(item);
        }
    }

        // Despite its name, the "greater" list is the set of flagged items the dialog shows.
        cartItemsDifferentsModel.setCartItems(itemQuantitiyGreater);
        if(cartItemsDifferentsModel.getCartItems().size()>0){

            // The dialog only opens for detail and update responses. Price-check responses still
            // filter the list but never pop the dialog.
            if(iscalledfromObserver)
          try{
              showQuantityDifferencePopUp(cartItemsDifferentsModel);

          }catch (Exception e){

          }

        }
        // Replaces the response's item list, so zero-quantity items vanish from everything that
        // reads cartResponse afterwards, including the count of what update() shows.
        cartResponse.setListCartItem(itemQuantitiyLower);
    }
    /**
     * Opens the quantity-difference dialog with the flagged items passed as a serializable
     * argument.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        FragmentManager fm = getSupportFragmentManager();
        // Looks up and removes a fragment under a different tag from the one the new dialog is
        // shown with. Earlier instances of this dialog are therefore not removed here.
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }

        Bundle dataValues = new Bundle();
        dataValues.putSerializable("cart_difference", cartItemsDifferentsModel);
        CartItemsQuantityDifferDialogue fragment_edit_ratng = new CartItemsQuantityDifferDialogue();
        fragment_edit_ratng.setArguments(dataValues);
        fragment_edit_ratng.show(fm, "fragment_edit_ratng");
        // Clears the shared flag so the home screen makes its first API call again when it is next
        // reached.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;


    }

    /**
     * Asks for the cart contents. The reply comes back through CartDetailObserver into update(),
     * which rebuilds the cart adapter.
     */
    void makeCartDetailsRequest() {
        // The request's shipping flag is re-read from the saved store response each call rather
        // than from the shipping field captured in onCreate.
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping()) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }

        // Passed as true on every detail request here, as it is on each update-cart request in
        // this activity.
        cartDetailRequest.setGetAbcInventory(true);
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "No");
    }


    /**
     * addObservers also runs in onCreate. java.util.Observable.addObserver skips an observer that
     * is already registered, so this does not cause duplicate callbacks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addObservers();
    }

    /**
     * Unregisters while the screen is not visible, so responses that arrive then are not applied.
     * onResume registers again on return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        deleteObservers();
    }

    /**
     * The same seven observables must appear here and in deleteObservers; one left out of removal
     * keeps this activity referenced by a shared singleton.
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

    /**
     * Removing an observer that is not registered has no effect in java.util.Observable, so
     * onStop, onBackPressed and onDestroy can each call this.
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
     * Fetches add-on products for the categories and types found in the cart. The reply arrives
     * through AddOnProductsObserver.
     */
    public void makeAddOnProductsCall() {
        ProductSearchModel productSearchModel = new ProductSearchModel();
        // The product type, page number and page size are fixed values sent with every add-on
        // request.
        productSearchModel.setProductType(4);
        productSearchModel.setCategoryId(Utility.removeLastChar(catId));
        productSearchModel.setTypeId(Utility.removeLastChar(subCatId));
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);
        // The loader shown here is hidden when the add-on reply is handled.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(this, productSearchModel);
    }

    // Hides the loader only once both the cart details and the add-on products have arrived
    private void hideIntialLoader() {
        // Example: the cart-detail reply arrives first and the count becomes 1, so the loader
        // stays up. The add-on reply then makes it 2 and the loader is hidden. An empty cart never
        // sends the add-on call, which is why update() hides the loader directly in that case.
        intialLoaderInstance += 1;
        if (intialLoaderInstance > 1) {
            Utility.showORHideDialog(false, "");
        }
    }

    /**
     * Unregisters before the superclass teardown, so no notification reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        deleteObservers();
        super.onDestroy();
    }

    /**
     * A new bundle is built per click and only filled for the checkout button.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.img_nav_back:
                // When the screen was opened from the splash screen, there is nothing behind it to
                // return to, so Home is opened instead of just finishing.
                if (getIntent().getExtras().getBoolean("from_splash", false)) {
                    Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                } else {
                    finish();
                }
                break;

            case R.id.btn_continue:
                // Sets a shared flag before opening Home without finishing this screen.
                AppConstants.isContinue = true;
                Utility.gotoActivity(activityContext, HomeActivity.class, false, new Bundle());
                break;

            case R.id.btn_delivery:
                // Signed-out users are sent to the sign-in prompt instead of checkout.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    // Turns the button label set in onCreate into an order type: Shipping 3,
                    // Delivery 2, Pickup 1, Curbside Pickup 1 plus IS_CURB_SIDE, Checkout 0. Any
                    // label outside these leaves order_type out of the bundle.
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
                    // The payment type is only passed on when the last cart response carried a
                    // user payment item.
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

    /**
     * Handles every observable this activity listens to. Several branches can match one
     * notification because each instanceof check is separate.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void update(Observable o, Object arg) {
        // Observables may notify from a worker thread, so all view work is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            public void run() {
                // Add-on reply: sorts the products, logs impressions, refills the add-on row and
                // counts toward hiding the initial loader.
                if (o instanceof AddOnProductsObserver) {
                    addOnProducts = (ProductGetListResponse) arg;
                    Utility.showORHideDialog(false, "");
                    if (addOnProducts != null && addOnProducts.getListProduct() != null && addOnProducts.getListProduct().size() > 0) {
                        tv_addon_title.setText(addOnProducts.getAddOnItemsTitle());
                        // Ascending by sort number, so a product with sort number 1 shows before
                        // one with 3. The comparator subtracts the two values.
                        Collections.sort(addOnProducts.getListProduct(), new Comparator<Product>() {
                            public int compare(Product s1, Product s2) {
                                return s1.getSortNumber() - s2.getSortNumber();
                            }
                        });
                        // Cleared and refilled rather than replaced, so an existing adapter still
                        // points at the same list.
                        addonListProduct.clear();
                        List<com.galnevel.impressions.Item> items = new ArrayList<>();


                        // Copies each product into an impression item for the tracking library,
                        // one per product, in sorted order.
                        for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
                            Product product = addOnProducts.getListProduct().get(i);
                            com.galnevel.impressions.Item impressionItem = new com.galnevel.impressions.Item();
                            impressionItem.setItemID(product.getPid());
                            impressionItem.setItemProductId(product.getProductId());
                            impressionItem.setItemSKU(product.getSKU());
                            impressionItem.setItemName(product.getProductName());
                            impressionItem.setItemCategory(product.getCategory());
                            impressionItem.setItemPrice(product.getPrice());
                            impressionItem.setItemBrand(product.getBrand());
                            impressionItem.setInventory(product.getInventory());
                            impressionItem.setItemManufacturer(product.getManufacturer());
                            impressionItem.setItemPopulaity(product.getPopularity());
                            impressionItem.setItemUpc(product.getUpc());
                            impressionItem.setItemSize(product.getSize());
                            impressionItem.setItemOfferPrice(product.getOfferPrice());
                            impressionItem.setItemIsTopPick(product.isTopPicks());
                            // A deal id of 0 marks a product as not part of a deal; any other
                            // value marks it as in a deal.
                            if (product.getDealId() == 0) {
                                impressionItem.setItemInDeal(false);
                            } else {
                                impressionItem.setItemInDeal(true);
                            }
                            impressionItem.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            impressionItem.setItemDealInventory(product.getDealInventory());
                            impressionItem.setItemReviewAverage(product.getRating());
                            impressionItem.setItemReviewsCount(product.getReviewCount());
                            items.add(impressionItem);
                        }
                        logProductImpressionEvent(items);
                        addonListProduct.addAll(addOnProducts.getListProduct());
                        // The adapter is created on the first non-empty reply only; later replies
                        // just notify it. It receives the add-on title text as it is at creation
                        // time.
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
                    // Runs for empty and non-empty replies alike, so an empty add-on list still
                    // lets the loader close.
                    hideIntialLoader();
                }

                // Cart replies from details, update and price check all replace cartResponse and
                // redraw the cart list.
                if (o instanceof CartDetailObserver || o instanceof CartUpdateObserver || o instanceof CartPriceCheckObserver) {
                    cartResponse = (CartResponse) arg;
                    // A "button" coupon type, matched case-insensitively, turns off the shared
                    // enter-coupon flag; any other value turns it on.
                    if (cartResponse.getStoreCouponType().equalsIgnoreCase("button")) {
                        AppConstants.IS_ENTER_COUPON = false;
                    } else {
                        AppConstants.IS_ENTER_COUPON = true;
                    }
                    // The list is cleared before filtering so it can be refilled below from the
                    // filtered response.
                    cartItemsList.clear();
                    if(o instanceof CartDetailObserver||o instanceof CartUpdateObserver){
                        changeCartItemsData(true);
                    }
                    else{
                        changeCartItemsData(false);
                    }

                    // Reads the list changeCartItemsData left behind, so zero-quantity items are
                    // already gone.
                    cartItemsList.addAll(cartResponse.getListCartItem());
                    // Only a details reply builds a new adapter and layout manager, works out
                    // category and type ids, and asks for add-ons. Update and price-check replies
                    // just redraw the existing adapter.
                    if (o instanceof CartDetailObserver) {
                        cartAdapter = new CartAdapter(activityContext, cartItemsList, cartResponse, ShoppingCartActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvCartList.setLayoutManager(layoutManager);
                        catId = "";
                        subCatId = "";
                        // Builds the id strings from the cart items. Example: categories 5, 12, 5
                        // give "5,12,". A substring check keeps a repeated id from being added
                        // twice.
                        for (int i = 0; i < cartItemsList.size(); i++) {
                            if (!catId.contains("" + cartItemsList.get(i).getCategoryId())) {
                                catId += cartItemsList.get(i).getCategoryId() + ",";
                            }
                            if (!subCatId.contains("" + cartItemsList.get(i).getTypeId())) {
                                subCatId += cartItemsList.get(i).getTypeId() + ",";
                            }
                        }

                        // An empty cart skips the add-on request, so the loader is closed here
                        // because the add-on reply will never come.
                        if (cartItemsList.size() > 0) {
                            makeAddOnProductsCall();
                        } else {
                            Utility.showORHideDialog(false, "");
                        }
                        rvCartList.setAdapter(cartAdapter);
                    } else {
                        // Relies on an adapter left by an earlier details reply, since this branch
                        // does not create one.
                        cartAdapter.notifyDataSetChanged();
                    }


                    layoutCart.setVisibility(View.VISIBLE);

                    // An empty cart shows the empty layout, hides the count badge and stores a
                    // count of 0 for Home when customer info is saved.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutCartEmpty.setVisibility(View.VISIBLE);
                        layoutCart.setVisibility(View.GONE);
                        // The count shown on Home is only written back when the saved store
                        // response has customer info.
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                            RealmUitlity.updateCartCountValueInHome(0);
                        }

                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setText("" + cartResponse.getCartItemCount());
                        tvCartCount.setVisibility(View.VISIBLE);
                        imgCart.setVisibility(View.VISIBLE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                        }
                        // Builds one impression item per cart item for the one-time cart view
                        // event below.
                        List<com.galnevel.impressions.Item> items = new ArrayList<>();
                        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                            com.galnevel.impressions.Item impressionItem = new com.galnevel.impressions.Item();
                            impressionItem.setItemID(cartResponse.getListCartItem().get(i).getPID());
                            impressionItem.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                            impressionItem.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                            impressionItem.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                            impressionItem.setItemCategory("" + cartResponse.getListCartItem().get(i).getCategoryId());
                            impressionItem.setItemPrice(cartResponse.getListCartItem().get(i).getPrice().doubleValue());
                            impressionItem.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                            impressionItem.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                            impressionItem.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                            impressionItem.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice().doubleValue());
                            if (cartResponse.getListCartItem().get(i).getDealId() == 0) {
                                impressionItem.setItemInDeal(false);
                            } else {
                                impressionItem.setItemInDeal(true);
                            }
                            impressionItem.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                            impressionItem.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                            impressionItem.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                            impressionItem.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                            impressionItem.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
                            impressionItem.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                            impressionItem.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
                            impressionItem.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                            impressionItem.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                            items.add(impressionItem);
                        }
                        // Fires on the first non-empty cart response only, with the cart total as
                        // the event value.
                        if (!isLogCartEventCalled) {
                            logCartEvent(items, "Cart", cartResponse.getTotalValue() + "", null);
                            isLogCartEventCalled = true;
                        }

                        layoutCartEmpty.setVisibility(View.GONE);
                        layoutCart.setVisibility(View.VISIBLE);
                    }

                    // Update and price-check replies hide the loader at once. A details reply
                    // instead counts toward hideIntialLoader, together with the add-on reply.
                    if (o instanceof CartUpdateObserver || o instanceof CartPriceCheckObserver) {
                        Utility.showORHideDialog(false, "");
                    } else {
                        hideIntialLoader();
                    }
                }

                // Removal notice: finds the add-on product with the same pid, marks it as no
                // longer in the cart, refreshes the row, and re-fetches cart details unless the
                // sender set the don't-call-detail flag.
                if (o instanceof CartRemoveObserver) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    CartResponse cartRemoveResponse = (CartResponse) arg;

                    // Nothing happens past showing the loader when there is no pid or the add-on
                    // list has not loaded yet.
                    if (cartRemoveResponse.getpID() != null && addOnProducts != null && addOnProducts.getListProduct() != null) {
                        for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
                            if (cartRemoveResponse.getpID().equals(addOnProducts.getListProduct().get(i).getPid())) {
                                addOnProducts.getListProduct().get(i).setInCart(0);
                                addOnProdcutsAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(cartRemoveResponse.getCartItemCount());
                                // The callbacks in this activity and changeCartItemsData set the
                                // flag to true, so their own notifications do not trigger an extra
                                // details fetch.
                                if (!cartRemoveResponse.isDontCallCartDetail()) {
                                    makeCartDetailsRequest();
                                }
                                break;
                            }
                        }
                    }
                }

                // Addition notice: the same matching as removal, but it marks the add-on product
                // as in the cart.
                if (o instanceof CartAddObserver) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    CartResponse cartAddResponse = (CartResponse) arg;
                    if (cartAddResponse.getpID() != null && addOnProducts != null && addOnProducts.getListProduct() != null) {
                        for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
                            if (cartAddResponse.getpID().equals(addOnProducts.getListProduct().get(i).getPid())) {
                                addOnProducts.getListProduct().get(i).setInCart(1);
                                addOnProdcutsAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(cartAddResponse.getCartItemCount());
                                if (!cartAddResponse.isDontCallCartDetail()) {
                                    makeCartDetailsRequest();
                                }
                                break;
                            }
                        }
                    }
                }

                // Logs the error payload as JSON.
                if (o instanceof ErrorObserver) {
                    Log.d("Cart Response", "" + new Gson().toJson(arg));
                }

                // Hides the loader and shows an alert with the error text. A "ReLogin" payload,
                // matched case-insensitively, gets no alert.
                if (o instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (arg != null && !arg.toString().equalsIgnoreCase("ReLogin")) {
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error", arg.toString(), false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Unregisters first, then either opens Home (when launched from the splash screen) or
     * finishes, and does not call the superclass.
     */
    @Override
    public void onBackPressed() {
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    /**
     * Called by CartAdapter when a row's quantity changes. It records the new quantity in
     * cartResponse, sends the whole cart as an update request, and sends a tracking event for the
     * changed item.
     */
    @Override
    public void onCartCOuntUpdate(int position, int quantity) {
        SingleItemTrackRequest newRequest = Utility.preSingleItemRequest(this);
        newRequest.setPageName("Cart");
        newRequest.setControllerName("CartQuantityUpdate");
        newRequest.setControlType("Dropdown");
        newRequest.setEventType("Click");
        newRequest.setEventName("CartQuantityUpdate");
        com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
        Content content = new Content();
        // Walks all items so that rows other than the changed one also get their ordered amount
        // reset to their current quantity before the update is sent.
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (i == position) {
                item.setItemID(cartResponse.getListCartItem().get(i).getPID());
                item.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                item.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                item.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                item.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                item.setItemPrice(cartResponse.getListCartItem().get(i).getPrice().doubleValue());
                item.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                item.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                item.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                item.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                item.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                item.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
                item.setItemCount(quantity);
                content.setValue(cartResponse.getTotalValue() + "");
                // Overwrites the total set on the line above, so the event value is the line
                // amount. Example: quantity 3 at price 4.5 gives "13.5".
                content.setValue((quantity * cartResponse.getListCartItem().get(i).getPrice()) + "");
                item.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                item.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice().doubleValue());
                if (cartResponse.getListCartItem().get(i).getDealId() == 0) {
                    item.setItemInDeal(false);
                } else {
                    item.setItemInDeal(true);
                }
                item.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                item.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                item.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                item.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                // Only the row at the given position takes the newly chosen quantity as its
                // ordered amount.
                cartResponse.getListCartItem().get(position).setQuantityOrdered(quantity);
            } else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());

            }

        }
        // The loader stays up until the CartUpdateObserver reply reaches update() and hides it.
        Utility.showORHideDialog(true, "");
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        cartResponse.setGetAbcInventory(true);
        // The mutated cartResponse itself is sent, so the flags set above travel with it.
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
        List<com.galnevel.impressions.Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);
        newRequest.setContent(content);
        newRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(newRequest);

    }


    /**
     * Sends a view event for the cart page with the given items, value and order number.
     */
    private void logCartEvent(List<com.galnevel.impressions.Item> items, String evenName, String value, String orderNo) {
        SingleItemTrackRequest newRequest = Utility.preSingleItemRequest(this);
        newRequest.setPageName("Cart");
        newRequest.setEventType("View");
        newRequest.setEventName(evenName);
        Content content = new Content();
        content.setItems(items);
        content.setValue(value);
        content.setOrderNo(orderNo);
        newRequest.setContent(content);
        newRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(newRequest);
    }

    /**
     * Sends a load event listing the add-on products shown.
     */
    private void logProductImpressionEvent(List<com.galnevel.impressions.Item> items) {
        SingleItemTrackRequest newRequest = Utility.preSingleItemRequest(this);
        newRequest.setPageName("Cart");
        newRequest.setControllerName(AppConstants.A_ADD_ON_ITEMS);
        newRequest.setEventType("LOAD");
        newRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(items);
        newRequest.setContent(content);
        newRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(newRequest);
    }

    /**
     * Called from the add-on row. It adds or removes the product in cartResponse, notifies the
     * matching observable so the row updates, then sends the whole cart as an update request.
     */
    @Override
    public void onProductClick(Product product, boolean isAdd) {
        // Set before either notification so the add and remove handlers do not start a second
        // details fetch.
        cartResponse.setDontCallCartDetail(true);
        if (isAdd) {
            // A minimal cart item with quantity and ordered amount both set to 1, added to the
            // response's list.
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
        } else {
            // Removes the first item whose pid matches. If none matches, the list is left as it
            // was and the removal is still sent.
            for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                if (cartResponse.getListCartItem().get(i).getPID().equals(product.getPid())) {
                    cartResponse.getListCartItem().remove(i);
                    break;
                }
            }
            cartResponse.setpID(product.getPid());
            cartResponse.setCartItemCount(cartResponse.getListCartItem().size());
            CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
        }
        // The same update flags as a quantity change, so add-on taps and quantity edits reach the
        // server the same way.
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        Utility.showORHideDialog(true, "");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
    }

    /**
     * Called from the cart list to delete a row. The isAdd argument is not read, so this path
     * always removes.
     */
    @Override
    public void onProductClick(Item item, boolean isAdd) {
        cartResponse.setDontCallCartDetail(true);
        // Drops the first item with a matching pid before the count is recomputed from the list
        // size.
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (cartResponse.getListCartItem().get(i).getPID().equals(item.getPID())) {
                cartResponse.getListCartItem().remove(i);
                break;
            }
        }
        cartResponse.setpID(item.getPID());
        cartResponse.setCartItemCount(cartResponse.getListCartItem().size());
        // Other listeners of the remove observable are told about the deletion before the update
        // request goes out.
        CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        Utility.showORHideDialog(true, "");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
    }
}
