/*
 * Runs the cart screen: it loads the cart, lists its lines beside a horizontal row of add-on
 * products, and sends the user to checkout with an order type taken from the store's enabled order
 * options. Work is driven by seven shared observables, and update() branches on which one fired,
 * on the UI thread. Cart detail, update and price-check replies each replace the shared
 * cartResponse, which later update requests edit and send back. The first detail reply builds the
 * cart adapter and starts the add-on search, whose reply fills the second list. Observers are
 * added in onCreate and onResume and removed in onStop, onDestroy and onBackPressed.
 */
package com.galnevel.eastside.ShoppingCart;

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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Cart.ActivityCartDetail;
import com.galnevel.eastside.Cart.CartItemsDifferentsModel;
import com.galnevel.eastside.Cart.CartItemsQuantityDifferDialogue;
import com.galnevel.eastside.Home.HomeActivity;
import com.galnevel.eastside.Models.ProductSearchModel;
import com.galnevel.eastside.Observers.AddOnProductsObserver;
import com.galnevel.eastside.Observers.CartAddObserver;
import com.galnevel.eastside.Observers.CartDetailObserver;
import com.galnevel.eastside.Observers.CartPriceCheckObserver;
import com.galnevel.eastside.Observers.CartRemoveObserver;
import com.galnevel.eastside.Observers.CartUpdateObserver;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.Item;
import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.galnevel.eastside.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.eastside.Search.SearchResultAdapter;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.SignInAskActivity;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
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
 * Acts as the click handler for its buttons, the Observer for every cart notification, and the
 * CartUpdateListner passed to the CartAdapter and add-on SearchResultAdapter that update() builds.
 */
public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener, Observer, CartUpdateListner {

    /**
     * Static, so it is reachable beyond this instance. It is rebuilt on every CartDetailObserver
     * reply, while update and price-check replies only call notifyDataSetChanged on it, so those
     * replies depend on a detail reply having arrived first.
     */
    public static CartAdapter cartAdapter;
    @BindView(R.id.rv_cartlist)
    public RecyclerView rvCartList;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_cart)
    RelativeLayout layoutCart;
    @BindView(R.id.layout_cart_empty)
    RelativeLayout layoutCartEmpty;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.btn_delivery)
    Button btnDelivery;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;
    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_nav_back2)
    ImageView imgNavBack2;
    @BindView(R.id.rl_not_accept_orders)
    RelativeLayout rl_not_accept_orders;
    @BindView(R.id.img_no_orders_accept)
    ImageView img_no_orders_accept;
    @BindView(R.id.tv_sorry)
    TextView tvSorry;
    @BindView(R.id.ll_no_orders_text)
    LinearLayout llNoOrdersText;
    @BindView(R.id.rv_addOnlist)
    RecyclerView rv_addOnlist;
    @BindView(R.id.tv_addon_title)
    TextView tv_addon_title;
    @BindView(R.id.ll_addOn)
    LinearLayout ll_addOn;
    /**
     * Reused for every detail request; its cart id is set to 0 once in onCreate, and its shipping
     * and inventory flags are set again on each makeCartDetailsRequest call.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Latest cart from the server, empty until the first reply. Each detail, update or price-check
     * reply replaces it. Lines are also removed, added or given new quantities in place, and flags
     * are set, before it is sent back in an update request.
     */
    CartResponse cartResponse = new CartResponse();
    /**
     * Rebuilt on each changeCartItemsData pass; holds the lines that were dropped or cannot be
     * filled in full, for the difference dialog.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Read from the saved store settings in onCreate and used to label btnDelivery and decide the
     * closed-store panel. makeCartDetailsRequest reads shipping from the store settings again
     * instead of this field.
     */
    boolean shipping;
    boolean pickup;
    boolean isCurbside;
    boolean delivery;
    /**
     * Created once, on the first non-empty add-on reply, then only notified, because it reads the
     * refilled addonListProduct.
     */
    SearchResultAdapter addOnProdcutsAdapter;
    /**
     * Last add-on reply. The add and remove branches of update() search it by pID to flip a
     * product's inCart flag.
     */
    ProductGetListResponse addOnProducts;
    Context activityContext;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    LinearLayoutManager layoutManager;
    LinearLayoutManager addonListLayoutManager;
    /**
     * The same list instance is handed to CartAdapter, so it is cleared and refilled in place
     * rather than replaced. That way notifyDataSetChanged is enough to show new lines.
     */
    private List<Item> cartItemsList = new ArrayList<>();
    /**
     * Limits the Cart view event to one per activity instance, sent on the first reply that still
     * has lines after filtering.
     */
    boolean isLogCartEventCalled = false;
    /**
     * Backing list of the add-on adapter, cleared and refilled in place for the same reason as
     * cartItemsList.
     */
    RealmList<Product> addonListProduct = new RealmList<>();
    /**
     * Counts the events that can close the start-up loader; see hideIntialLoader.
     */
    int intialLoaderInstance = 0;
    /**
     * Comma-terminated lists of distinct category and type ids from the cart lines, e.g. "12,7,".
     * They are rebuilt on each detail reply and passed to the add-on search.
     */
    String catId = "";
    String subCatId = "";
    boolean disableShipping = false;

    /**
     * Builds the screen in a fixed order: bind and theme the views, choose the checkout label,
     * register observers, and then either show the closed-store panel or request the cart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        // Fills the @BindView fields. Every view access below depends on this running right after
        // setContentView.
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(ShoppingCartActivity.this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // An ActivityCartDetail still reachable through its static fa field is finished when this
        // screen opens.
        if (ActivityCartDetail.fa != null) {
            ActivityCartDetail.fa.finish();
        }

        // Created before the scroll listener below, because onScrolled reads it. It is attached to
        // rv_addOnlist only when update() builds the first add-on adapter.
        addonListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ForterSDK.getInstance().trackNavigation(NavigationType.CART, "ShoppingCart");
        //Init View click listner
        imgNavBack.setOnClickListener(this);
        imgNavBack2.setOnClickListener(this);
        btnDelivery.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        tv_addon_title.setTypeface(tv_addon_title.getTypeface(), Typeface.BOLD);
        tv_addon_title.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
        //set theme color to button's background
        try {
            Utility.setBtnBackroundColorToTheme(btn_continue);
            Utility.setBtnBackroundColorToTheme(btnDelivery);
        } catch (Exception e) {

        }

        //set button visibility
        btnDelivery.setVisibility(View.VISIBLE);
        //Set title
        tvToolbarTitle.setText("Cart");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // The four flags come from the saved store home response. They drive both the button label
        // below and the closed-store panel further down.
        pickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        delivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        shipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbside = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        // A store offering exactly one order type gets that type as its label, and any other mix
        // gets "Checkout". The Pickup branch does not test curbside, so pickup plus curbside still
        // reads "Pickup", while pickup plus delivery falls through to "Checkout". onClick maps
        // these exact strings back to order_type codes, so a label change must be made there too.
        if (pickup == false && delivery == false && shipping == true && isCurbside == false) {
            btnDelivery.setText("Shipping");
        } else if (pickup == false && delivery == true && shipping == false && isCurbside == false) {
            btnDelivery.setText("Delivery");
        } else if (pickup == true && delivery == false && shipping == false) {
            btnDelivery.setText("Pickup");
        } else if (pickup == false && delivery == false && shipping == false && isCurbside == true) {
            btnDelivery.setText("Curbside Pickup");
        } else {
            btnDelivery.setText("Checkout");
        }

        // Logs a select_content analytics event each time the cart screen is created.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle3 = new Bundle();
        bundle3.putString("Cart", "Shopping Cart");
        mFirebaseAnalytics.logEvent("select_content", bundle3);
        //set app font
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(ShoppingCartActivity.this, tvSorry, null,
                "montserrat_bold.ttf");
        // Every detail request from this screen starts with cart id 0.
        cartDetailRequest.setCartId(0);
        // Registered before the detail request below is sent, so this activity is already
        // listening when its reply is raised.
        addObservers();
        // With no order type enabled, the explanatory panel is shown and the loader closed. No
        // cart request is made, so the cart views keep their layout defaults.
        if (pickup == false && delivery == false && shipping == false && isCurbside == false) {
            rl_not_accept_orders.setVisibility(View.VISIBLE);
            tvSorry.setTextColor(Color.parseColor(AppConstants.themeColor));
            img_no_orders_accept.setVisibility(View.GONE);
            llNoOrdersText.setVisibility(View.VISIBLE);
            Utility.showORHideDialog(false, "");
        } else {
            // Otherwise the loader stays open until hideIntialLoader has run twice, normally once
            // for the cart detail reply and once for the add-on reply. An empty cart closes it
            // directly instead.
            Utility.customDialogConfig(activityContext);
            Utility.showORHideDialog(true, "");
            rl_not_accept_orders.setVisibility(View.GONE);
            makeCartDetailsRequest();
        }

        // Shows or hides the add-on row's arrows from the layout manager's visible range on each
        // scroll.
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
                // The right arrow hides once the last item is in view. For example, with 10 items,
                // 3 visible and the first visible at 7, 3 + 7 = 10 ≥ 10 hides it. A first position
                // of -1, when nothing is laid out, keeps the arrow shown.
                if (((visibleItemCount + firstVisibleItemPosition) >= totalItemCount)
                        && firstVisibleItemPosition >= 0) {
                    img_right_arrow.setVisibility(View.GONE);
                } else {
                    img_right_arrow.setVisibility(View.VISIBLE);
                }
                // The left arrow shows only after the row has scrolled past its first item.
                if (firstVisibleItemPosition > 0) {
                    img_left_arrow.setVisibility(View.VISIBLE);
                } else {
                    img_left_arrow.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Splits the current lines into kept and reported ones. A quantity of 0 drops the line and
     * announces it through CartRemoveObserver. A quantityOrdered above quantity keeps the line and
     * reports it, and any other line is kept silently. For example, A(ordered 2, quantity 0),
     * B(ordered 5, quantity 3), C(ordered 1, quantity 2) gives reported [A, B] and kept [B, C].
     * The kept lines then replace cartResponse's list.
     */
    private void changeCartItemsData(boolean showPopupOnCallBack) {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> differentItemQuantityList = new ArrayList<>();
        List<Item> cartItemsData = new ArrayList<>();
        boolean hasUnavailableItems = false;
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item item = cartResponse.getListCartItem().get(i);
            if (item.getQuantity() == 0) {
                // The local cartResponse shadows the field, hence this.cartResponse for the count.
                // dontCallCartDetail stops the remove branch of update() from reloading the cart
                // for this notification.
                CartResponse cartResponse = new CartResponse();
                cartResponse.setpID(item.getpID());
                cartResponse.setCartItemCount((this.cartResponse.getCartItemCount()));
                cartResponse.setDontCallCartDetail(true);
                hasUnavailableItems = true;
                CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
                differentItemQuantityList.add(item);
            } else if (item.getQuantityOrdered() > item.getQuantity()) {
                differentItemQuantityList.add(item);
                cartItemsData.add(item);
            } else {
                cartItemsData.add(item);
            }
        }
        cartItemsDifferentsModel.setCartItems(differentItemQuantityList);
        // The dialog is shown only when the caller passes true, which detail and update replies do
        // and price-check replies don't. Exceptions from showing it are swallowed, so the kept
        // lines are still stored below.
        if (cartItemsDifferentsModel.getCartItems().size() > 0 && showPopupOnCallBack) {
            try {
                showQuantityDifferencePopUp(cartItemsDifferentsModel);
            } catch (Exception e) {

            }

        }
        cartResponse.setListCartItem(cartItemsData);
        // Only a dropped line makes the trimmed cart go back to the server as an update; a short
        // quantity on its own is just reported.
        if (hasUnavailableItems) {
            cartResponse.setToCallDSP(false);
            cartResponse.setCartDsp("Y");
            cartResponse.setIsCheckOutCalculate("No");
            cartResponse.setGetAbcInventory(true);
            APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
        }

    }

    /**
     * Shows the quantity-difference dialog for the given model on the support fragment manager,
     * after removing any fragment already registered under the tag "fragment_edit_name".
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }

        Bundle bundle = new Bundle();
        // The model travels as a Serializable argument, so the dialog reads it from its arguments
        // Bundle.
        bundle.putSerializable("cart_difference", cartItemsDifferentsModel);
        CartItemsQuantityDifferDialogue cartQuantityDifferentListPopUp = new CartItemsQuantityDifferDialogue();
        cartQuantityDifferentListPopUp.setArguments(bundle);
        cartQuantityDifferentListPopUp.show(fm, "fragment_edit_ratng");
        // The shared home-screen flag is cleared each time a difference dialog is shown.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
    }

    /**
     * Sends the cart detail request, whose reply update() handles in its CartDetailObserver
     * branch. It is called from onCreate, and from the add and remove branches of update() when
     * their notification does not set dontCallCartDetail.
     */
    void makeCartDetailsRequest() {
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping()) {
            cartDetailRequest.setShippingEnable(true);
        } else cartDetailRequest.setShippingEnable(false);
        cartDetailRequest.setGetAbcInventory(true);
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "No");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers after onStop removed the observers. While another screen covers this one,
        // notifications are not handled here.
        addObservers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once stopped, for example while ActivityCartDetail or the home screen is on top, this
        // activity receives no cart notifications until onResume.
        deleteObservers();
    }

    /**
     * Subscribes to the seven sources that update() branches on. deleteObservers removes the same
     * seven, so the two lists should change together.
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
     * Requests add-on products for the cart's categories and types. It uses product type 4, page 1
     * and page size 0, and passes catId and subCatId through Utility.removeLastChar. The loader it
     * opens is closed in the AddOnProductsObserver branch of update().
     */
    public void makeAddOnProductsCall() {
        ProductSearchModel productSearchModel = new ProductSearchModel();
        productSearchModel.setProductType(4);
        productSearchModel.setCategoryId(Utility.removeLastChar(catId));
        productSearchModel.setTypeId(Utility.removeLastChar(subCatId));
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);
        Utility.showORHideDialog(true, "");
        // The instance is fetched and its result dropped; the request itself goes through the
        // static makeGetSearchRequest.
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(this, productSearchModel);
    }

    /**
     * Closes the loader from the second call on. At start-up the detail reply raises the count to
     * 1 and leaves the loader open, and the add-on reply raises it to 2 and closes it. The counter
     * is never reset, so later detail replies close the loader at once.
     */
    private void hideIntialLoader() {
        intialLoaderInstance = intialLoaderInstance + 1;
        if (intialLoaderInstance > 1) {
            Utility.showORHideDialog(false, "");
        }

    }

    @Override
    protected void onDestroy() {
        // Observers are removed before super.onDestroy, so notifications stop reaching this
        // activity once it is torn down.
        deleteObservers();
        super.onDestroy();
    }

    /**
     * Handles the continue, back-arrow and checkout buttons by view id; a fresh bundle is built
     * per click and filled only on the checkout path.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_continue:
                // The global isContinue flag is set before HomeActivity is opened.
                AppConstants.isContinue = true;
                Utility.gotoActivity(activityContext, HomeActivity.class, false, new Bundle());
                break;
            case R.id.img_nav_back:
                // The intent must carry extras, since getExtras() is dereferenced directly. When
                // from_splash is true, back opens HomeActivity with gotoActivity's flag set to
                // true instead of just finishing.
                boolean from_splash = getIntent().getExtras().getBoolean("from_splash", false);
                if (from_splash) {
                    Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                } else {
                    finish();
                }
                break;
            case R.id.btn_delivery:

                // Only signed-in users reach ActivityCartDetail; anyone else is sent to
                // SignInAskActivity with an empty bundle.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    // Maps the label chosen in onCreate back to an order_type code, so both places
                    // must use identical strings. Curbside shares code 1 with pickup and is told
                    // apart only by IS_CURB_SIDE.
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

                    // payment_type is added only when the last cart reply carried a user payment
                    // item.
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
     * Handles one notification. The body is posted through runOnUiThread, so view changes happen
     * on the main thread. Its branches are separate if-checks keyed on the observable's class, and
     * each casts the payload o to the type that branch expects.
     */
    @Override
    public void update(Observable observable, Object o) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof AddOnProductsObserver) {

                    //Close Progress
                    ShoppingCartActivity.this.addOnProducts = (ProductGetListResponse) o;
                    // The add-on reply has been stored above so the add and remove branches can
                    // find products by pID. The loader is closed here, and hideIntialLoader below
                    // still counts the reply.
                    Utility.showORHideDialog(false, "");
                    if (ShoppingCartActivity.this.addOnProducts != null && ShoppingCartActivity.this.addOnProducts.getListProduct() != null && ShoppingCartActivity.this.addOnProducts.getListProduct().size() > 0) {
                        ShoppingCartActivity.this.tv_addon_title.setText(ShoppingCartActivity.this.addOnProducts.getAddOnItemsTitle());
                        // Products are shown in ascending sortNumber, e.g. 3, 1, 2 becomes 1, 2,
                        // 3.
                        Collections.sort(ShoppingCartActivity.this.addOnProducts.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product p1, Product p2) {
                                return p1.getSortNumber() - p2.getSortNumber(); // Ascending
                            }

                        });
                        // Cleared rather than replaced because the adapter holds this list.
                        ShoppingCartActivity.this.addonListProduct.clear();

                        // Each add-on is copied into an impressions Item, and the whole row is
                        // sent as one ProductImpression event. A dealId of 0 marks the item as not
                        // in a deal.
                        List<com.galnevel.impressions.Item> addOnItemList = new ArrayList<>();
                        for (int i = 0; i < ShoppingCartActivity.this.addOnProducts.getListProduct().size(); i++) {
                            Product product = ShoppingCartActivity.this.addOnProducts.getListProduct().get(i);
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
                            addOnItemList.add(item);
                        }
                        ShoppingCartActivity.this.logProductImpressionEvent(addOnItemList);

                        ShoppingCartActivity.this.addonListProduct.addAll(ShoppingCartActivity.this.addOnProducts.getListProduct());

                        // The first non-empty reply attaches the layout manager and builds the
                        // adapter with stable ids and the title just set. Later replies only
                        // notify it.
                        if (addOnProdcutsAdapter != null) {
                            ShoppingCartActivity.this.addOnProdcutsAdapter.notifyDataSetChanged();
                        } else {
                            ShoppingCartActivity.this.rv_addOnlist.setLayoutManager(ShoppingCartActivity.this.addonListLayoutManager);
                            ShoppingCartActivity.this.addOnProdcutsAdapter = new SearchResultAdapter(ShoppingCartActivity.this, addonListProduct, true,
                                    false, true, "", 0, false, true, ShoppingCartActivity.this.tv_addon_title.getText().toString(), ShoppingCartActivity.this, AppConstants.A_ADD_ON_ITEMS);
                            ShoppingCartActivity.this.addOnProdcutsAdapter.setHasStableIds(true);
                            ShoppingCartActivity.this.rv_addOnlist.setAdapter(ShoppingCartActivity.this.addOnProdcutsAdapter);
                        }
                        ShoppingCartActivity.this.ll_addOn.setVisibility(View.VISIBLE);
                    } else {
                        // An empty or missing product list hides the whole add-on section.
                        ShoppingCartActivity.this.ll_addOn.setVisibility(View.GONE);
                    }
                    // Counts toward closing the start-up loader whether or not any add-ons came
                    // back.
                    ShoppingCartActivity.this.hideIntialLoader();


                }
                // Detail, update and price-check replies all carry a full CartResponse and share
                // this refresh path.
                if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver || observable instanceof CartPriceCheckObserver) {

                    // The reply replaces the field, so the next update request is built from this
                    // response.
                    cartResponse = (CartResponse) o;
                    // A store coupon type of "button", in any case, clears the global
                    // IS_ENTER_COUPON flag; any other value sets it.
                    if(cartResponse.getStoreCouponType().equalsIgnoreCase("button")){
                        AppConstants.IS_ENTER_COUPON = false;
                    }else {
                        AppConstants.IS_ENTER_COUPON = true;
                    }
                    // Emptied before filtering and refilled below from the lines that
                    // changeCartItemsData keeps.
                    cartItemsList.clear();
                    // Price-check replies still drop unavailable lines but do not show the
                    // difference dialog.
                    if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver){
                        changeCartItemsData(true); //Call to apply change in data!
                    }else {
                        changeCartItemsData(false); //Call to apply change in data!
                    }
                    cartItemsList.addAll(cartResponse.getListCartItem());


                    // A detail reply rebuilds the adapter and layout manager and recomputes the
                    // ids for the add-on search. Update and price-check replies reuse the existing
                    // adapter.
                    if (observable instanceof CartDetailObserver) {
                        cartAdapter = new CartAdapter(activityContext, cartItemsList, cartResponse, ShoppingCartActivity.this);
                        layoutManager =
                                new LinearLayoutManager(activityContext);
                        rvCartList.setLayoutManager(layoutManager);
                        // Reset so the ids reflect only the lines in this reply.
                        catId = "";
                        subCatId = "";

                        for (int i = 0; i < ShoppingCartActivity.this.cartItemsList.size(); i++) {
                            // Duplicates are found by whole-id match on the comma-joined text. An
                            // id such as 4 is therefore still added when 14 is already in the list.
                            if (!("," + catId).contains("," + cartItemsList.get(i).getCategoryId() + ",")) {
                                catId = catId + cartItemsList.get(i).getCategoryId() + ",";
                            }
                            if (!("," + subCatId).contains("," + cartItemsList.get(i).getTypeId() + ",")) {
                                subCatId = subCatId + cartItemsList.get(i).getTypeId() + ",";
                            }
                        }

                        // A non-empty cart starts the add-on search, whose reply makes the second
                        // hideIntialLoader call. An empty cart closes the loader here, because no
                        // add-on reply will follow.
                        if (ShoppingCartActivity.this.cartItemsList.size() > 0) {
                            ShoppingCartActivity.this.makeAddOnProductsCall();
                        } else {
                            Utility.showORHideDialog(false, "");
                        }
                        rvCartList.setAdapter(cartAdapter);
                    } else {
                        cartAdapter.notifyDataSetChanged();
                    }
                    // The cart layout is shown first and then swapped for the empty layout if no
                    // lines remain after filtering.
                    layoutCart.setVisibility(View.VISIBLE);
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutCartEmpty.setVisibility(View.VISIBLE);
                        layoutCart.setVisibility(View.GONE);
                        // The home cart count is stored only when the saved store response has
                        // customer info; an empty cart stores 0.
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                            RealmUitlity.updateCartCountValueInHome(0);
                        }
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setVisibility(View.GONE);

                    } else {
                        // The badge shows the server's cartItemCount, not the number of lines in
                        // the list.
                        tvCartCount.setText("" + cartResponse.getCartItemCount());
                        tvCartCount.setVisibility(View.VISIBLE);
                        imgCart.setVisibility(View.VISIBLE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                        }
                        // Each line becomes an impressions Item, with its quantity as the item
                        // count, for the one-time Cart view event whose value is the cart total.
                        List<com.galnevel.impressions.Item> logcartitem = new ArrayList<>();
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
                            logcartitem.add(item);
                        }
                        // Sent only for the first non-empty reply in this instance.
                        if (!isLogCartEventCalled) {
                            logCartEvent(logcartitem, "Cart", cartResponse.getTotalValue() + "", null);
                            isLogCartEventCalled = true;
                        }
                        layoutCartEmpty.setVisibility(View.GONE);
                        layoutCart.setVisibility(View.VISIBLE);
                    }
                    //Close Progress
                    if (observable instanceof CartUpdateObserver || observable instanceof CartPriceCheckObserver) {
                        // Update and price-check replies close the loader outright. Detail replies
                        // go through the counter, so the start-up loader waits for the add-on
                        // reply.
                        Utility.showORHideDialog(false, "");
                    } else {
                        ShoppingCartActivity.this.hideIntialLoader();
                    }

                }
                // Keeps the add-on row in step with a removal. The matching product is marked out
                // of the cart, the home count is updated and, unless dontCallCartDetail is set,
                // the cart is reloaded. When no add-on matches the pID, only the loader opening
                // below takes effect.
                if (observable instanceof CartRemoveObserver) {
                    Utility.customDialogConfig(activityContext);
                    // The loader opened here is closed by the following update or detail reply.
                    Utility.showORHideDialog(true, "");
                    CartResponse cartResponse = (CartResponse) o;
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
                // Mirror of the remove branch: a matching add-on is marked in the cart, the home
                // count updated, and the cart reloaded unless dontCallCartDetail is set.
                if (observable instanceof CartAddObserver) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    CartResponse cartResponse = (CartResponse) o;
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
                // Error payloads are logged as JSON before the alert below.
                if (observable instanceof ErrorObserver) {
                    Log.d("Cart Response", "" + new Gson().toJson(o));
                }
                if (observable instanceof ErrorObserver) {
                    // update()'s runnable is already on the UI thread, so this inner runOnUiThread
                    // runs its body at once.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            // A null payload or the text "ReLogin", in any case, only closes the
                            // loader. Any other payload is shown in an error alert through its
                            // toString().
                            if (o != null && !o.toString().equalsIgnoreCase("ReLogin")) {
                                Utility.showStatusAlert(ShoppingCartActivity.this.activityContext, "E", "Unknown Error", o.toString(), false);
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Matches the back arrow in onClick but removes the observers first. super.onBackPressed is
     * not called, so the screen is left through finish() or the home navigation.
     */
    @Override
    public void onBackPressed() {
        deleteObservers();
        boolean from_splash = getIntent().getExtras().getBoolean("from_splash", false);
        if (from_splash) {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    /**
     * Called with a row's new quantity. The new count goes only into quantityOrdered for
     * that row, and the other rows have quantityOrdered reset to their current quantity. The whole
     * cart is then sent as an update, and the result returns through CartUpdateObserver. The
     * tracked value is quantity times the unit price; for example, 3 × 4.50 gives "13.5".
     */
    @Override
    public void onCartCOuntUpdate(int postion, int quantity) {
        // The tracking request is filled in as a Dropdown click on the Cart page. It is sent only
        // after the update request has been dispatched.
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("Cart");
        singleItemTrackRequest.setControllerName("CartQuantityUpdate");
        singleItemTrackRequest.setControlType("Dropdown");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName("CartQuantityUpdate");
        com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
        Content content = new Content();
        // Only the row at postion is copied into the tracked item. A postion outside the list
        // leaves the item empty, resets every row's quantityOrdered, and still sends both
        // requests.
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (i == postion) {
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
                item.setItemCount(quantity);
                content.setValue(cartResponse.getTotalValue() + "");
                content.setValue((quantity * cartResponse.getListCartItem().get(i).getPrice()) + "");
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
                cartResponse.getListCartItem().get(postion).setQuantityOrdered(quantity);
            } else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
            }
        }
        // The same four flags are set before every update request in this class
        // (changeCartItemsData and both onProductClick methods), so a change to one should be made
        // in all of them.
        Utility.showORHideDialog(true, "");
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
        List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
        itemList.add(item);
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(ShoppingCartActivity.this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Sends a View event for the Cart page with the given items, value and order number. Its one
     * caller passes the cart total as text and a null order number.
     */
    private void logCartEvent(List<com.galnevel.impressions.Item> itemList, String eventName, String value, String orderNumber) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("Cart");
        singleItemTrackRequest.setEventType("View");
        singleItemTrackRequest.setEventName(eventName);
        Content content = new Content();
        content.setItems(itemList);
        content.setValue(value);
        content.setOrderNo(orderNumber);
        singleItemTrackRequest.setContent(content);

        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(ShoppingCartActivity.this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Sends one LOAD ProductImpression event for the whole add-on row under the add-on controller
     * name.
     */
    private void logProductImpressionEvent(List<com.galnevel.impressions.Item> itemList) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("Cart");
        singleItemTrackRequest.setControllerName(AppConstants.A_ADD_ON_ITEMS);
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Called when an add-on product is toggled. dontCallCartDetail is set first, so the add or
     * remove branch in update() skips its cart reload; the update request sent at the end brings
     * back the new cart instead.
     */
    @Override
    public void onProductClick(Product product, boolean isAdded) {
        cartResponse.setDontCallCartDetail(true);
        if (!isAdded) {
            // Removal drops only the first line with that pID, and cartItemCount becomes the
            // number of remaining lines, e.g. 3 lines less one gives 2.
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
            // Adding appends a line with quantity and quantityOrdered both 1, carrying only the
            // identifying fields copied here.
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

    /**
     * Called to remove a cart line. isAdded is not read, so each call drops the first line with
     * the item's PID, announces it through CartRemoveObserver and sends the trimmed cart as an
     * update.
     */
    @Override
    public void onProductClick(Item item, boolean isAdded) {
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
