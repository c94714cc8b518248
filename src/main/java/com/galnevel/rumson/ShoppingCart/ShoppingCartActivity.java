/*
 * Runs the shopping cart screen. It requests the cart from the server, lists its items, loads
 * suggested add-on products based on the categories and types already in the cart, and sends the
 * user on to the cart-detail screen with an order type. Server replies arrive through shared
 * observable singletons, and update() handles each one on the UI thread according to which
 * observable sent it. The current cart is held in cartResponse, which is replaced by each detail,
 * update or price-check reply. It is edited in place when quantities change or add-ons are
 * toggled, then sent back as an update request. A counter keeps the loading dialog up until both
 * the cart reply and the add-on reply have been handled.
 */
package com.galnevel.rumson.ShoppingCart;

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
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Cart.ActivityCartDetail;
import com.galnevel.rumson.Cart.CartItemsDifferentsModel;
import com.galnevel.rumson.Cart.CartItemsQuantityDifferDialogue;
import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.rumson.Models.ProductSearchModel;
import com.galnevel.rumson.Observers.AddOnProductsObserver;
import com.galnevel.rumson.Observers.CartAddObserver;
import com.galnevel.rumson.Observers.CartDetailObserver;
import com.galnevel.rumson.Observers.CartPriceCheckObserver;
import com.galnevel.rumson.Observers.CartRemoveObserver;
import com.galnevel.rumson.Observers.CartUpdateObserver;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.Item;
import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.galnevel.rumson.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.rumson.Search.SearchResultAdapter;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.SignInAskActivity;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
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
 * Acts as the click listener for the toolbar and buttons, and as the Observer for the server-reply
 * singletons. It also implements CartUpdateListner so the cart and add-on adapters can report
 * quantity changes and product taps back to this screen.
 */
public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener, Observer, CartUpdateListner {

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.img_nav_back2)
    ImageView imgNavBack2;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.ll_no_orders_text)
    LinearLayout llNoOrdersText;
    @BindView(R.id.img_no_orders_accept)
    ImageView img_no_orders_accept;
    @BindView(R.id.tv_sorry)
    TextView tvSorry;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.btn_delivery)
    Button btnDelivery;

    @BindView(R.id.rl_not_accept_orders)
    RelativeLayout rl_not_accept_orders;

    @BindView(R.id.tv_addon_title)
    TextView tv_addon_title;

    @BindView(R.id.layout_cart_empty)
    RelativeLayout layoutCartEmpty;

    @BindView(R.id.layout_cart)
    RelativeLayout layoutCart;

    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;



    /**
     * Rebuilt on each changeCartItemsData call. It holds the items whose available quantity
     * dropped below what was ordered or fell to zero, so the difference dialog can list them.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;

    Context activityContext;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.rv_cartlist)
    public
    RecyclerView rvCartList;
    @BindView(R.id.rv_addOnlist)
    RecyclerView rv_addOnlist;

    /**
     * Its cart id is set to 0 in onCreate before the first request, and makeCartDetailsRequest
     * fills in its shipping and inventory flags each time it runs.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Replaced by every cart-detail, update and price-check reply. Between replies, the click and
     * quantity handlers change it in place and send the whole object as the next update request.
     */
    CartResponse cartResponse = new CartResponse();
    /**
     * This same list instance is given to CartAdapter. update() clears and refills it rather than
     * replacing it, so calling notifyDataSetChanged on an existing adapter shows the new items.
     */
    private List<Item> cartItemsList = new ArrayList<>();
    /**
     * Static, and created only when a cart-detail reply arrives. Update and price-check replies
     * reuse it through notifyDataSetChanged.
     */
    public static CartAdapter cartAdapter;
    LinearLayoutManager layoutManager;

    LinearLayoutManager addonListLayoutManager;

    /**
     * Makes sure the "Cart" view event is logged at most once for each instance of the screen,
     * however many cart replies arrive afterwards.
     */
    boolean isLogCartEventCalled = false;
    /**
     * These four order-mode flags are read once in onCreate from the saved store home response.
     * They decide the checkout button label and whether the screen shows the not-accepting-orders
     * panel.
     */
    boolean delivery;
    boolean pickup;
    boolean shipping;
    boolean isCurbside;
    ProductGetListResponse addOnProducts;
    /**
     * Backing list for the add-on adapter. It is cleared and refilled in place on each add-on
     * reply so the adapter created the first time keeps seeing current data.
     */
    RealmList<Product> addonListProduct = new RealmList<>();

    @BindView(R.id.ll_addOn)
    LinearLayout ll_addOn;

    /**
     * Counts calls to hideIntialLoader. The dialog is hidden on the second call, once both the
     * cart reply and the add-on reply have been handled.
     */
    int intialLoaderInstance = 0;

    SearchResultAdapter addOnProdcutsAdapter;

    /**
     * Comma-terminated lists built from the cart items on each cart-detail reply and sent with the
     * add-on search. They are reset to empty before each rebuild.
     */
    String catId = "";
    String subCatId = "";
    boolean disableShipping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        activityContext = ShoppingCartActivity.this;

        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);

        // Closes a cart-detail screen that is still open, using the static reference that screen
        // exposes, before this cart screen takes over.
        if (ActivityCartDetail.fa != null) {
            ActivityCartDetail.fa.finish();
        }

        // The add-on row scrolls sideways. The scroll listener below reads this manager to decide
        // whether the left and right arrows are shown.
        addonListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);


        ForterSDK.getInstance().trackNavigation(NavigationType.CART, "ShoppingCart");

        imgNavBack.setOnClickListener(this);
        imgNavBack2.setOnClickListener(this);
        btnDelivery.setOnClickListener(this);
        btn_continue.setOnClickListener(this);

        //Setting title typeface to bold
        tv_addon_title.setTypeface(tv_addon_title.getTypeface(), Typeface.BOLD);

        tv_addon_title.setBackgroundColor(Color.parseColor(AppConstants.themeColor));

        /*Set Button Backgrounds To Theme*/
        try {
            Utility.setBtnBackroundColorToTheme(btn_continue);
            Utility.setBtnBackroundColorToTheme(btnDelivery);
        }catch (Exception e){

        }

        btnDelivery.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("Cart");
        tvToolbarTitle.setVisibility(View.VISIBLE);

        // Each flag comes from the saved store home response. All four false means the store takes
        // no orders, and the block further down then skips the cart request entirely.
        pickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        delivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        shipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbside = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();


        // The label names the only enabled mode, or falls back to "Checkout". For example,
        // delivery alone gives "Delivery", while pickup plus delivery gives "Checkout". Pickup
        // plus curbside still gives "Pickup", because that branch does not check curbside. onClick
        // later maps this exact text to an order type, so the strings must match.
        if (!pickup && !delivery && shipping && !isCurbside) {
            btnDelivery.setText("Shipping");
        } else if (!pickup && delivery && !shipping && !isCurbside) {
            btnDelivery.setText("Delivery");
        } else if (pickup && !delivery && !shipping) {
            btnDelivery.setText("Pickup");
        } else if (!pickup && !delivery && !shipping && isCurbside ) {
            btnDelivery.setText("Curbside Pickup");
        } else {
            btnDelivery.setText("Checkout");
        }
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString("Cart", "Shopping Cart");
        mFirebaseAnalytics.logEvent("select_content", bundle);
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(ShoppingCartActivity.this, tvSorry, null, "montserrat_bold.ttf");
        // Cart id 0 is what the first detail request sends. The server reply then fills
        // cartResponse, which is used from then on.
        cartDetailRequest.setCartId(0);
        addObservers();

        // With no order mode enabled, the screen shows the not-accepting-orders panel, hides the
        // loader and never requests the cart, so no cart or add-on observer branch runs. Otherwise
        // the loader stays up until hideIntialLoader has been called twice.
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

        rv_addOnlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 3 children visible, first visible position 2 and 5 items, 3 + 2 >=
                // 5, so the right arrow hides and the left arrow shows because 2 > 0. A first
                // position of -1 (nothing laid out yet) keeps the right arrow visible.
                int visibleItemCount = addonListLayoutManager.getChildCount();
                int totalItemCount = addonListLayoutManager.getItemCount();
                int pastVisibleItems = addonListLayoutManager.findFirstVisibleItemPosition();


                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    if (pastVisibleItems < 0) {
                        img_right_arrow.setVisibility(View.VISIBLE);
                    } else {
                        img_right_arrow.setVisibility(View.GONE);
                    }
                }else {
                    img_right_arrow.setVisibility(View.VISIBLE);
                }

                if(pastVisibleItems > 0){
                    img_left_arrow.setVisibility(View.VISIBLE);
                }else {
                    img_left_arrow.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Splits the latest reply's items into the list the screen keeps and a list of changed items,
     * then writes the kept list back into cartResponse. isRemove is true for detail and update
     * replies and false for price-check replies, so only the first two can open the difference
     * dialog.
     */
    private void changeCartItemsData(boolean isRemove) {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> changedItems = new ArrayList<>();
        List<Item> actualItems = new ArrayList<>();
        Item item;
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {

            item = cartResponse.getListCartItem().get(i);
            // An item with quantity 0 is announced to CartRemoveObserver and dropped from the
            // cart, but still reported as changed. An item ordered 3 with quantity 2 is both kept
            // and reported. An item whose ordered amount is not above its quantity is only kept.
            if (item.getQuantity() == 0) {
                CartResponse removedResponse = new CartResponse();

                removedResponse.setpID(item.getpID());
                removedResponse.setCartItemCount(cartResponse.getCartItemCount());
                CartRemoveObserver.getSharedInstance().raiseNotification(removedResponse);
                changedItems.add(item);
            } else {
                // here we will add the changed items
                if (item.getQuantityOrdered() > item.getQuantity()) {
                    changedItems.add(item);
                    actualItems.add(item);
                } else {
                    actualItems.add(item);
                }


            }
        }
        cartItemsDifferentsModel.setCartItems(changedItems);
        // The dialog opens only when at least one item changed and the caller asked for it. Any
        // exception while showing it is caught, so the cart list still updates.
        if (cartItemsDifferentsModel.getCartItems().size() > 0 && isRemove) {
            try {
                showQuantityDifferencePopUp(cartItemsDifferentsModel);
            } catch (Exception e) {

            }
        }
        // From this point cartResponse holds only items with a nonzero quantity. The caller copies
        // this list into cartItemsList for the adapter.
        cartResponse.setListCartItem(actualItems);
    }

    /**
     * Removes any earlier fragment found under the lookup tag, then shows the quantity-difference
     * dialog with the changed items passed as a serializable argument.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
             fm.beginTransaction().remove(prev).commit();
        }
        Bundle args = new Bundle();
        args.putSerializable("cart_difference", cartItemsDifferentsModel);
        CartItemsQuantityDifferDialogue cartRatingDialogue = new CartItemsQuantityDifferDialogue();
        cartRatingDialogue.setArguments(args);
        cartRatingDialogue.show(fm, "fragment_edit_ratng");
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
    }

    /**
     * The shipping flag always mirrors the saved store response, so it is re-read on each request.
     * The reply arrives later through CartDetailObserver and is handled in update().
     */
    void makeCartDetailsRequest() {
        if(RealmUitlity.getSavedStoreHomeResponse().isShipping()){
            cartDetailRequest.setShippingEnable(true);
        }else{
            cartDetailRequest.setShippingEnable(false);
        }
        cartDetailRequest.setGetAbcInventory(true);

        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false,"No");

    }

    /**
     * Registers again after onStop removed all observers. Registration also runs from onCreate,
     * and java.util.Observable.addObserver skips an observer that is already registered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addObservers();

    }


    /**
     * Unregisters from every observable, so replies that arrive while the screen is stopped are
     * not delivered here. onResume registers again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        deleteObservers();
    }


    /**
     * Subscribes to all seven shared observables that update() handles: cart detail, remove, add,
     * update, price check, add-on products and errors.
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
     * Unsubscribes from the same seven observables that addObservers registers. This is called
     * from onStop, onDestroy and onBackPressed.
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
     * Sends the add-on search using the category and type lists built from the current cart,
     * passed through Utility.removeLastChar. It asks for page 1 with page size 0 and shows the
     * loader. The result arrives through AddOnProductsObserver.
     */
    public void makeAddOnProductsCall() {
        ProductSearchModel productSearchModel = new ProductSearchModel();
        productSearchModel.setProductType(4);

        productSearchModel.setCategoryId(Utility.removeLastChar(catId));

        productSearchModel.setTypeId(Utility.removeLastChar(subCatId));

        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);

        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(this, productSearchModel);

    }

    /**
     * On a screen with a non-empty cart, the first call (from the cart-detail reply) moves the
     * counter from 0 to 1 and leaves the dialog up. The second call (from the add-on reply) moves
     * it to 2 and hides the dialog. Later calls keep hiding it.
     */
    private void hideIntialLoader() {

        intialLoaderInstance++;
        if (intialLoaderInstance > 1) {
            Utility.showORHideDialog(false, "");
        }
    }

    /**
     * Observers are removed before the activity is torn down, so the shared singletons keep no
     * reference to it.
     */
    @Override
    protected void onDestroy() {
        deleteObservers();
        super.onDestroy();
    }

    /**
     * Routes taps on the back icon, the checkout button and the continue-shopping button. Only
     * imgNavBack2 is also registered as a listener, and no case here matches it.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_nav_back:
                // A screen opened with the from_splash extra goes to the home screen instead of
                // just finishing, because there may be no screen beneath it. This reads
                // getIntent().getExtras() directly.
                if (getIntent().getExtras().getBoolean("from_splash", false)) {
                    Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                } else {
                    finish();
                }
                break;

            case R.id.btn_delivery:
                // Guests are sent to the sign-in prompt. Logged-in users go to the cart-detail
                // screen with an order type taken from the button label set in onCreate.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {

                    // Label to order type: Shipping 3, Delivery 2, Pickup 1, Curbside Pickup 1
                    // plus the IS_CURB_SIDE flag, Checkout 0. Any other label sends no order_type.
                    if (btnDelivery.getText().equals("Shipping")) {
                        bundle.putInt("order_type", 3);
                    } else if (btnDelivery.getText().equals("Delivery")) {
                        bundle.putInt("order_type", 2);
                    } else if (btnDelivery.getText().equals("Pickup")) {
                        bundle.putInt("order_type", 1);
                    } else if (btnDelivery.getText().equals("Curbside Pickup")){
                        bundle.putInt("order_type", 1);
                        bundle.putBoolean("IS_CURB_SIDE", true);
                    }else if (btnDelivery.getText().equals("Checkout")) {
                        bundle.putInt("order_type", 0);
                    }
                    // The payment type is passed only when the latest cart reply carried a user
                    // payment entry.
                    if (cartResponse.getCartPaymentItemUser() != null) {
                        bundle.putInt("payment_type", cartResponse.getCartPaymentItemUser().getPaymentTypeId());
                    }
                    Utility.gotoActivity(activityContext, ActivityCartDetail.class, false, bundle);
                } else {
                    Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());

                }

                break;

            case R.id.btn_continue:
                // The shared isContinue flag is set before opening the home screen, which can read
                // it later.
                AppConstants.isContinue = true;

                Utility.gotoActivity(activityContext, HomeActivity.class, false, new Bundle());

                break;
        }
    }

    /**
     * Handles every observable reply. Each branch checks the sender type, and the whole body runs
     * on the UI thread because replies may come from background threads. More than one branch can
     * run only if a single observable matches more than one instanceof test.
     */
    @Override
    public void update(Observable observer, Object data) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observer instanceof AddOnProductsObserver) {
                    // The add-on reply always hides the dialog. An empty or null product list
                    // hides the add-on row. Either way hideIntialLoader is still called at the end
                    // of this branch.
                    addOnProducts = (ProductGetListResponse) data;
                    Utility.showORHideDialog(false, "");
                    if (addOnProducts != null && addOnProducts.getListProduct() != null && addOnProducts.getListProduct().size() > 0) {

                        tv_addon_title.setText(addOnProducts.getAddOnItemsTitle());

                        // Sorts ascending by sort number, so a product with 5 comes before one
                        // with 9. The sorted order is what the adapter shows and what the
                        // impression event reports.
                        Collections.sort(addOnProducts.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });
                        addonListProduct.clear();
                        // Builds one tracking item per add-on product, copying its fields. A
                        // nonzero deal id marks the item as in a deal. All of them are sent
                        // together in a single product-impression event.
                        List<com.galnevel.impressions.Item> items = new ArrayList();
                        for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
                            Product product = addOnProducts.getListProduct().get(i);
                            com.galnevel.impressions.Item item1 = new com.galnevel.impressions.Item();
                            item1.setItemID(product.getPid());
                            item1.setItemProductId(product.getProductId());
                            item1.setItemSKU(product.getSKU());
                            item1.setItemName(product.getProductName());
                            item1.setItemCategory(product.getCategory());
                            item1.setItemPrice(product.getPrice());
                            item1.setItemBrand(product.getBrand());
                            item1.setInventory(product.getInventory());
                            item1.setItemManufacturer(product.getManufacturer());
                            item1.setItemPopulaity(product.getPopularity());
                            item1.setItemUpc(product.getUpc());
                            item1.setItemSize(product.getSize());
                            item1.setItemOfferPrice(product.getOfferPrice());
                            item1.setItemIsTopPick(product.isTopPicks());
                            if (product.getDealId() == 0) {
                                item1.setItemInDeal(false);
                            } else {
                                item1.setItemInDeal(true);
                            }
                            item1.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            item1.setItemDealInventory(product.getDealInventory());
                            item1.setItemReviewAverage(product.getRating());
                            item1.setItemReviewsCount(product.getReviewCount());
                            items.add(item1);
                        }
                        logProductImpressionEvent(items);
                        addonListProduct.addAll(addOnProducts.getListProduct());

                        // The adapter is created once, on the first reply with products. Later
                        // replies only refill addonListProduct and notify it. Stable ids are
                        // turned on before the adapter is attached to the list, since RecyclerView
                        // rejects that change once observers are registered.
                        if (addOnProdcutsAdapter != null) {
                            addOnProdcutsAdapter.notifyDataSetChanged();
                        } else {
                            rv_addOnlist.setLayoutManager(addonListLayoutManager);
                            addOnProdcutsAdapter = new SearchResultAdapter(ShoppingCartActivity.this, addonListProduct, true, false, true, "", 0, false, true, tv_addon_title.getText().toString(),ShoppingCartActivity.this, AppConstants.A_ADD_ON_ITEMS);
                            addOnProdcutsAdapter.setHasStableIds(true);
                            rv_addOnlist.setAdapter(addOnProdcutsAdapter);

                        }

                        ll_addOn.setVisibility(View.VISIBLE);
                    } else {
                        ll_addOn.setVisibility(View.GONE);
                    }
                    hideIntialLoader();
                }
                // Detail, update and price-check replies all replace cartResponse. Only a detail
                // reply rebuilds the adapter and starts the add-on search. The others refresh the
                // existing adapter.
                if (observer instanceof CartDetailObserver || observer instanceof CartUpdateObserver || observer instanceof CartPriceCheckObserver) {
                    cartResponse = (CartResponse) data;
                    // A store coupon type of "button" (case-insensitive) turns off the typed
                    // coupon entry flag. Any other value turns it on. A null coupon type here
                    // would throw.
                    if(cartResponse.getStoreCouponType().equalsIgnoreCase("button")){
                        AppConstants.IS_ENTER_COUPON =  false;
                    }else{
                        AppConstants.IS_ENTER_COUPON =  true;
                    }
                    cartItemsList.clear();
                    // Detail and update replies may open the quantity-difference dialog.
                    // Price-check replies filter the items the same way but never show it.
                    if (observer instanceof CartDetailObserver || observer instanceof CartUpdateObserver) {
                        changeCartItemsData(true);
                    } else {
                        changeCartItemsData(false);
                    }
                    cartItemsList.addAll(cartResponse.getListCartItem());

                    if (observer instanceof CartDetailObserver) {
                        cartAdapter = new CartAdapter(activityContext, cartItemsList,
                                cartResponse, ShoppingCartActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvCartList.setLayoutManager(layoutManager);

                        catId = "";
                        subCatId = "";

                        // Each category and type id is added once, followed by a comma. For
                        // example, items with categories 12, 7 and 12 give "12,7,". The check is a
                        // substring test on the string built so far.
                        for (int i = 0; i < cartItemsList.size(); i++) {
                            if (!catId.contains(cartItemsList.get(i).getCategoryId() + "")) {
                                catId = catId + cartItemsList.get(i).getCategoryId() + ",";
                            }

                            if (!subCatId.contains(cartItemsList.get(i).getTypeId() + "")) {
                                subCatId = subCatId + cartItemsList.get(i).getTypeId() + ",";
                            }
                        }

                        // An empty cart has nothing to suggest add-ons from, so the loader is
                        // hidden at once instead of waiting for an add-on reply.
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

                    // An empty cart shows the empty layout, hides the cart icon and count, and
                    // stores a count of 0 for the home screen. The saved count is only written
                    // when the stored response has customer info.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutCartEmpty.setVisibility(View.VISIBLE);
                        layoutCart.setVisibility(View.GONE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                            RealmUitlity.updateCartCountValueInHome(0);
                        }
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setText(cartResponse.getCartItemCount() + "");
                        tvCartCount.setVisibility(View.VISIBLE);
                        imgCart.setVisibility(View.VISIBLE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                        }

                        // Builds one tracking item per cart line, including its quantity, for the
                        // one-time "Cart" view event, which carries the cart's total value. The
                        // category field is set twice, and the later getCategory value is the one
                        // kept.
                        List<com.galnevel.impressions.Item> items = new ArrayList<>();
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
                            items.add(item);
                        }
                        if (!isLogCartEventCalled) {
                            logCartEvent(items, "Cart", cartResponse.getTotalValue() + "", null);
                            isLogCartEventCalled = true;
                        }
                        layoutCartEmpty.setVisibility(View.GONE);
                        layoutCart.setVisibility(View.VISIBLE);

                    }

                    // Update and price-check replies just hide the dialog. A detail reply counts
                    // toward hideIntialLoader, so the dialog stays up until the add-on reply also
                    // arrives.
                    if (observer instanceof CartUpdateObserver || observer instanceof CartPriceCheckObserver) {
                        Utility.showORHideDialog(false, "");
                    } else {
                        hideIntialLoader();
                    }


                }
                // The local cartResponse here is the notification payload and shadows the field.
                // When the removed id matches an add-on product, that product is marked not in the
                // cart and the home count is updated. A new detail request is sent only if the
                // payload does not ask to skip it.
                if (observer instanceof CartRemoveObserver) {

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
                // Mirrors the remove branch: a matching add-on product is marked as in the cart
                // (1). onProductClick sets the skip flag on the payload it sends, so taps from
                // this screen do not trigger an extra detail request.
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
                                if (!cartResponse.isDontCallCartDetail()) {
                                    makeCartDetailsRequest();
                                }
                                break;
                            }
                        }

                    }

                }

                // Error payloads are logged as JSON. The dialog is then hidden and an alert shown,
                // unless the payload text is "ReLogin" (case-insensitive) or the payload is null.
                if (observer instanceof ErrorObserver) {
                    Log.d("Cart Response", "" + new Gson().toJson(data));
                }

                if (observer instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (data != null) {
                                if(!data.toString().equalsIgnoreCase("ReLogin")){
                                    Utility.showStatusAlert(activityContext, "E", "Unknown Error", "" + data, false);
                                }
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Unsubscribes before leaving. Like the toolbar back icon, it goes to the home screen when the
     * screen was opened with from_splash, otherwise it finishes.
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
     * Called by the cart adapter when the quantity at position changes to count. It writes the new
     * ordered amount into cartResponse, sends the whole cart as an update request, and tracks a
     * dropdown click event for that one item.
     */
    @Override
    public void onCartCOuntUpdate(int position, int count) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("Cart");
        singleItemTrackRequest.setControllerName("CartQuantityUpdate");
        singleItemTrackRequest.setControlType("Dropdown");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName("CartQuantityUpdate");
        com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
        Content content = new Content();
        // Only the row at position gets count as its ordered amount. Every other row has its
        // ordered amount reset to its current quantity, so the request carries only this one
        // change.
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (i == position) {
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
                content.setValue(cartResponse.getTotalValue() + "");
                // The event value ends up as count times unit price, because this overwrites the
                // cart total set just above. For example, 3 of an item priced 4.5 gives "13.5".
                content.setValue((count * cartResponse.getListCartItem().get(i).getPrice()) + "");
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

                cartResponse.getListCartItem().get(position).setQuantityOrdered(count);

            } else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());

            }
        }
        Utility.showORHideDialog(true, "");
        // These flags go with the cart on each update request, as in onProductClick. The reply
        // arrives through CartUpdateObserver and hides the dialog.
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);

        List<com.galnevel.impressions.Item> singleitemList = new ArrayList<>();

        singleitemList.add(item);
        content.setItems(singleitemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(ShoppingCartActivity.this).makeEventTracking(singleItemTrackRequest);


    }

    /**
     * Sends a "View" event for the Cart page with the given items, value and order number. Only
     * update() calls it, once per screen instance, with a null order number.
     */
    private void logCartEvent(List<com.galnevel.impressions.Item> items, String eventName, String value, String orderNoD) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("Cart");

        singleItemTrackRequest.setEventType("View");
        singleItemTrackRequest.setEventName(eventName);
        Content content = new Content();

        content.setItems(items);
        content.setValue(value);
        content.setOrderNo(orderNoD);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
       LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);

    }

    /**
     * Sends a "LOAD" product-impression event for the add-on items, tagged with the add-on
     * controller name. It runs on each non-empty add-on reply.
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
     * Called when an add-on product is tapped. If isAdd is false, the first cart line with the
     * same pid is removed. If it is true, a new line with quantity 1 is appended. The matching add
     * or remove notification is then raised, and the edited cart is sent as an update request.
     */
    @Override
    public void onProductClick(Product item, boolean isAdd) {
        // The skip flag rides on the same object passed to the notification, so the add and remove
        // branches in update() do not send an extra detail request. The update reply refreshes the
        // cart instead.
        cartResponse.setDontCallCartDetail(true);
        if (!isAdd) {

            for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                if (cartResponse.getListCartItem().get(i).getPID().equals(item.getPid())) {
                    cartResponse.getListCartItem().remove(i);
                    break;
                }
            }
            cartResponse.setpID(item.getPid());
            // The item count sent with the notification is the number of cart lines after the
            // removal, not the sum of their quantities.
            cartResponse.setCartItemCount(cartResponse.getListCartItem().size());

            CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
        } else {
            // The new line carries only manufacturer, product id, pid and name, with both the
            // ordered amount and quantity at 1. Other fields are expected to be filled in by the
            // server's update reply.
            Item addItem = new Item();
            addItem.setManufacturedBy(item.getManufacturer());
            addItem.setProductId(item.getProductId());
            addItem.setPID(item.getPid());
            addItem.setProductName(item.getProductName());
            addItem.setQuantityOrdered(1);
            addItem.setQuantity(1);
            cartResponse.getListCartItem().add(addItem);
            cartResponse.setpID(item.getPid());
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

    /**
     * Called when a cart line's remove control is tapped. It drops the first line with the same
     * pid, raises the remove notification with the skip-detail flag set, and sends the shortened
     * cart as an update request. The isRemove argument is not read.
     */
    @Override
    public void onProductClick(Item item, boolean isRemove) {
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
