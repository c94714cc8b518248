/*
 * Shows the shopper's cart, the recommended add-on products, and the checkout button for the
 * store. onCreate reads the store's order-type flags from the Realm-saved home response, registers
 * this activity with the shared cart observers and requests the cart details. Each later server
 * result reaches update(), which runs on the UI thread. update() rebuilds the cart list, asks for
 * add-on products by the cart's categories, and keeps the add-on "in cart" marks and the
 * home-screen cart count in sync. Quantity changes and add-on taps edit the shared cartResponse in
 * place and send it back as an update-cart request, so the fields of cartResponse are the state
 * that every handler reads and writes.
 */
package com.galnevel.crownliquor.ShoppingCart;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Cart.ActivityCartDetail;
import com.galnevel.crownliquor.Cart.CartItemsDifferentsModel;
import com.galnevel.crownliquor.Cart.CartItemsQuantityDifferDialogue;
import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.crownliquor.Models.ProductSearchModel;
import com.galnevel.crownliquor.Observers.AddOnProductsObserver;
import com.galnevel.crownliquor.Observers.CartAddObserver;
import com.galnevel.crownliquor.Observers.CartDetailObserver;
import com.galnevel.crownliquor.Observers.CartPriceCheckObserver;
import com.galnevel.crownliquor.Observers.CartRemoveObserver;
import com.galnevel.crownliquor.Observers.CartUpdateObserver;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.Item;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.crownliquor.Search.SearchResultAdapter;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.SignInAskActivity;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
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
 * Observes the shared cart, add-on and error observables through update(), and gets quantity
 * changes and product taps from the adapters as a CartUpdateListner.
 */
public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener, Observer, CartUpdateListner {
    /**
     * Replaced by a new adapter on each CartDetailObserver result. Update and price-check results
     * only call notifyDataSetChanged on it, so a detail result must arrive before either of those.
     */
    public static CartAdapter cartAdapter;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_sorry)
    TextView tvSorry;
    @BindView(R.id.img_no_orders_accept)
    ImageView img_no_orders_accept;
    @BindView(R.id.ll_no_orders_text)
    LinearLayout llNoOrdersText;
    @BindView(R.id.rl_not_accept_orders)
    RelativeLayout rl_not_accept_orders;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    /**
     * Built on the first non-empty add-on result and reused afterwards. Its backing list is
     * addonListProduct, which is refilled in place.
     */
    SearchResultAdapter addOnProdcutsAdapter;
    LinearLayoutManager addonListLayoutManager;
    Context activityContext;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_nav_back2)
    ImageView imgNavBack2;
    @BindView(R.id.rv_cartlist)
    public RecyclerView rvCartList;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    @BindView(R.id.btn_delivery)
    Button btnDelivery;
    @BindView(R.id.layout_cart)
    RelativeLayout layoutCart;
    @BindView(R.id.layout_cart_empty)
    RelativeLayout layoutCartEmpty;
    /**
     * Order types the store offers, copied from the saved home response in onCreate. They choose
     * the checkout button label and whether the cart is loaded at all.
     */
    boolean pickup;
    boolean delivery;
    boolean shipping;
    boolean isCurbside;
    /**
     * Current cart as last received from the server. onCartCOuntUpdate and the onProductClick
     * methods change it in place and send it back in update-cart requests.
     */
    CartResponse cartResponse = new CartResponse();
    LinearLayoutManager layoutManager;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.rv_addOnlist)
    RecyclerView rv_addOnlist;
    @BindView(R.id.tv_addon_title)
    TextView tv_addon_title;
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Last add-on result. The CartAdd and CartRemove branches search it by pid to flip a product's
     * in-cart flag.
     */
    ProductGetListResponse addOnProducts;
    @BindView(R.id.ll_addOn)
    LinearLayout ll_addOn;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;
    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;
    /**
     * The list the CartAdapter shows. It is cleared and refilled, never replaced, so
     * notifyDataSetChanged on the existing adapter shows the new rows.
     */
    private List<Item> cartItemsList = new ArrayList<>();
    /**
     * Makes the cart view event fire only once per activity instance, however many cart responses
     * arrive.
     */
    boolean isLogCartEventCalled = false;
    /**
     * Backing list handed to the add-on SearchResultAdapter. It is cleared and refilled on each
     * add-on result so the same adapter keeps working.
     */
    RealmList<Product> addonListProduct = new RealmList<>();
    /**
     * Counts calls to hideIntialLoader. The loader stays up until both the cart detail result and
     * the add-on result have arrived.
     */
    int intialLoaderInstance = 0;

    /**
     * Comma-terminated lists of the cart's category and type ids, such as "5,7,". They are rebuilt
     * on each cart detail result and used as filters in makeAddOnProductsCall.
     */
    String catId = "";
    String subCatId = "";
    boolean disableShipping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the bind step fills the
        // @BindView fields from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // Finishes any cart-detail screen still held in that class's static field, so that screen
        // is not left in the back stack below this new cart.
        if (ActivityCartDetail.fa != null) {
            ActivityCartDetail.fa.finish();
        }

        // Horizontal manager for the add-on strip. The scroll listener below reads it to decide
        // which arrows to show.
        addonListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // Reports to the Forter SDK that the user moved to the cart screen.
        ForterSDK.getInstance().trackNavigation(NavigationType.CART, "ShoppingCart");
        imgNavBack.setOnClickListener(this);
        imgNavBack2.setOnClickListener(this);
        btnDelivery.setOnClickListener(this);
        btn_continue.setOnClickListener(this);


        tv_addon_title.setTypeface(tv_addon_title.getTypeface(), Typeface.BOLD);
        tv_addon_title.setBackgroundColor(Color.parseColor(AppConstants.themeColor));

        // Any exception thrown while tinting with the theme is swallowed, and the buttons keep
        // their default background.
        try {
            Utility.setBtnBackroundColorToTheme(btn_continue);
            Utility.setBtnBackroundColorToTheme(btnDelivery);
        } catch (Exception e) {
        }

        btnDelivery.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("Cart");
        tvToolbarTitle.setVisibility(View.VISIBLE);

        //getting value from the db response
        pickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        // Each flag reads the saved home response again. These calls need a store home response
        // already saved in Realm.
        delivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        shipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbside = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();

        //This condirion is making text on button according to the value coming from api.
        if (!pickup && !delivery && shipping && !isCurbside) {
            // Picks the label by matching the flag combination. For example, pickup=true,
            // delivery=false, shipping=false, curbside=true gives "Pickup", because that branch
            // does not check curbside. pickup=false, delivery=true, shipping=true falls through to
            // "Checkout". onClick later reads this text to choose order_type, so the strings here
            // and there must match.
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


        //Firebase select_content
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a Firebase select_content event each time the cart screen is created.
        Bundle fbbundle = new Bundle();
        fbbundle.putString("Cart", "Shopping Cart");
        firebaseAnalytics.logEvent("select_content", fbbundle);

        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(ShoppingCartActivity.this, tvSorry, null, "montserrat_bold.ttf");


        // Sends cart id 0 with every cart detail request made by this screen.
        cartDetailRequest.setCartId(0);
        // Registers before the first request is sent so its result is not missed. onResume calls
        // addObservers again later.
        addObservers();
        /**
         * if delivey pickup and shipping all are not available the the app shows not accepting order
         * screen
         */
        if (pickup || delivery || shipping || isCurbside) {
            // The loader shown here is hidden by hideIntialLoader, or directly when the cart comes
            // back empty.
            Utility.customDialogConfig(activityContext);
            Utility.showORHideDialog(true, "");

            rl_not_accept_orders.setVisibility(View.GONE);
            makeCartDetailsRequest();
        } else {
            // No order type is offered, so no cart request is sent and the "not accepting orders"
            // panel stays up.
            rl_not_accept_orders.setVisibility(View.VISIBLE);
            tvSorry.setTextColor(Color.parseColor(AppConstants.themeColor));
            img_no_orders_accept.setVisibility(View.GONE);
            llNoOrdersText.setVisibility(View.VISIBLE);
            Utility.showORHideDialog(false, "");

        }


        // Shows the left and right arrows on the add-on strip from the current scroll position.
        rv_addOnlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager1 = addonListLayoutManager;
                int visibleItemCount = layoutManager1.getChildCount();
                int totalItemCount = layoutManager1.getItemCount();
                int pastItemsCount = layoutManager1.findFirstVisibleItemPosition();
                // Hides the right arrow once the last item is on screen. For example, with 10
                // items, 3 visible and the first visible at 7, 3+7 ≥ 10 hides it. When nothing is
                // laid out, findFirstVisibleItemPosition gives -1, and the right arrow stays
                // visible.
                if ((visibleItemCount + pastItemsCount) >= totalItemCount && pastItemsCount >= 0) {
                    img_right_arrow.setVisibility(View.GONE);
                } else {
                    img_right_arrow.setVisibility(View.VISIBLE);
                }
                // The left arrow shows only when the first visible position is past 0.
                if (pastItemsCount > 0) {
                    img_left_arrow.setVisibility(View.VISIBLE);
                } else {
                    img_left_arrow.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Splits the current cart items into the ones to keep and the ones to report in the pop-up,
     * then replaces cartResponse's item list with the kept ones. For example, an item with
     * quantity 0 is reported and removed. An item ordered 5 with quantity 3 is reported and kept.
     * An item ordered 2 with quantity 3 is only kept.
     */
    private void changeCartItemsData(boolean isPopShow) {

        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> itemsToShowInDifferences = new ArrayList<>();
        List<Item> itemsToSavoInCart = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {

            Item cartItemsResponse = cartResponse.getListCartItem().get(i);
            // For an item with quantity 0, raises a remove notification that carries only that
            // item's pid and the current cart count. This activity hears that notification in its
            // CartRemoveObserver branch.
            if (cartItemsResponse.getQuantity() == 0) {
                CartResponse cartResponse = new CartResponse();
                cartResponse.setpID(cartItemsResponse.getpID());
                cartResponse.setCartItemCount(this.cartResponse.getCartItemCount());
                CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
                itemsToShowInDifferences.add(cartItemsResponse);
            } else if (cartItemsResponse.getQuantityOrdered() > cartItemsResponse.getQuantity()) {
                itemsToShowInDifferences.add(cartItemsResponse);
                itemsToSavoInCart.add(cartItemsResponse);
            } else {
                itemsToSavoInCart.add(cartItemsResponse);
            }

        }
        // The pop-up shows only when at least one item is reported and the caller asked for it.
        // The price-check path passes false, so it never shows. Any exception while showing the
        // pop-up is swallowed.
        cartItemsDifferentsModel.setCartItems(itemsToShowInDifferences);
        if (cartItemsDifferentsModel.getCartItems().size() > 0 && isPopShow) {
            try {
                showQuantityDifferencePopUp(cartItemsDifferentsModel);
            } catch (Exception e) {
            }

        }

        // Done last so the loop above reads the full list. After this, quantity-0 items are gone
        // from cartResponse.
        cartResponse.setListCartItem(itemsToSavoInCart);
    }

    /**
     * @param cartItemsDifferentsModel This function will show popup when user opens cart and apis
     *                                 will return quantity remaining is less them the quantity
     *                                 ordered by user.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        // Removes an old fragment with the "fragment_edit_name" tag if one exists, then shows the
        // differences dialog. The dialog gets the model as the serializable "cart_difference"
        // argument.
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            getSupportFragmentManager().beginTransaction().remove(prev).commit();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("cart_difference", cartItemsDifferentsModel);

        CartItemsQuantityDifferDialogue cartItemsQuantityDifferDialogue = new CartItemsQuantityDifferDialogue();
        cartItemsQuantityDifferDialogue.setArguments(bundle);
        cartItemsQuantityDifferDialogue.show(fm, "fragment_edit_ratng");

        // Resets the shared AppConstants.FIRST_HOME_SCREEN_API_CALLED flag each time the pop-up is
        // shown.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
    }

    /**
     * Sends the reused cartDetailRequest. Its shipping flag is read again from the saved home
     * response on each call, and inventory is always requested. The result comes back through the
     * observers this activity registered.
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

    /**
     * Registers again after onStop removed the observers, so results that arrive while the screen
     * is visible reach update().
     */
    @Override
    protected void onResume() {
        super.onResume();
        addObservers();
    }

    /**
     * Stops taking cart notifications while the screen is not visible. onDestroy and onBackPressed
     * remove the observers too.
     */
    @Override
    protected void onStop() {
        super.onStop();
        deleteObservers();
    }

    /**
     * Registers with seven observables, and update() branches on which one sent the result. It is
     * called from both onCreate and onResume.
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
     * Requests add-on products for the cart's categories and types. The result arrives through
     * AddOnProductsObserver.
     */
    public void makeAddOnProductsCall() {
        ProductSearchModel model = new ProductSearchModel();
        // Product type 4, page 1 and page size 0 are the fixed query for add-on items.
        model.setProductType(4);
        // catId and subCatId end in a comma, such as "5,7,". Each is passed through
        // Utility.removeLastChar before it is sent.
        model.setCategoryId(Utility.removeLastChar(catId));
        model.setTypeId(Utility.removeLastChar(subCatId));
        model.setPageNumber(1);
        model.setPageSize(0);
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(ShoppingCartActivity.this).makeGetSearchRequest(ShoppingCartActivity.this, model);

    }


    /**
     * Hides the loader only on the second or later call. For example, if the cart detail result
     * arrives first (count 1), the loader stays up. When the add-on result follows (count 2), it
     * is hidden.
     */
    private void hideIntialLoader() {
        intialLoaderInstance++;
        if (intialLoaderInstance > 1) {
            Utility.showORHideDialog(false, "");
        }

    }

    @Override
    protected void onDestroy() {
        deleteObservers();
        super.onDestroy();
    }

    /**
     * Handles back, checkout and continue-shopping taps.
     */
    @Override
    public void onClick(View view) {

        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_nav_back:
                // When the cart was opened from the splash screen, back goes to HomeActivity and
                // does not just finish. This reads the intent extras, which must be present.
                if (getIntent().getExtras().getBoolean("from_splash", false)) {
                    Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                } else {
                    finish();
                }
                break;
            case R.id.btn_delivery:
                // Checkout needs a logged-in user. Others are sent to the sign-in prompt instead.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    // Turns the button label chosen in onCreate into an order_type: Shipping 3,
                    // Delivery 2, Pickup 1, Curbside Pickup 1 plus IS_CURB_SIDE, and Checkout 0.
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
                    // A payment_type is passed only when the cart result includes a user payment
                    // entry.
                    if (cartResponse.getCartPaymentItemUser() != null) {
                        bundle.putInt("payment_type", cartResponse.getCartPaymentItemUser().getPaymentTypeId());
                    }
                    Utility.gotoActivity(activityContext, ActivityCartDetail.class, false, bundle);
                } else {
                    Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
                }
                break;
            case R.id.btn_continue:
                // Sets the shared isContinue flag before opening HomeActivity.
                AppConstants.isContinue = true;
                Utility.gotoActivity(activityContext, HomeActivity.class, false, new Bundle());
                break;
        }
    }


    /**
     * Gets every registered observer result and runs the handling on the UI thread, because each
     * branch changes views. The branches are separate if-statements checked by the source type.
     * The object's type is different for each source.
     */
    @Override
    public void update(Observable observable, final Object o) {
        // Posts the work to the UI thread, so the result may be handled after this method returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //we will get response here

                if (observable instanceof AddOnProductsObserver) {
                    // Hides the loader at once, and hideIntialLoader below also counts this result
                    // toward the initial load.
                    addOnProducts = (ProductGetListResponse) o;
                    Utility.showORHideDialog(false, "");
                    // An empty or missing product list hides the whole add-on section.
                    if (addOnProducts != null && addOnProducts.getListProduct() != null && addOnProducts.getListProduct().size() > 0) {
                        tv_addon_title.setText(addOnProducts.getAddOnItemsTitle());
                        // Sorts by ascending sort number. For example, products with sort numbers
                        // 3 and 1 end up ordered 1, 3.
                        Collections.sort(addOnProducts.getListProduct(), new Comparator<Product>() {
                            public int compare(Product o1, Product o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });
                        // Cleared before refilling because the adapter holds this same list.
                        addonListProduct.clear();
                        // Copies each add-on product into an analytics item for the impression
                        // event. A product counts as in a deal when its deal id is not 0.
                        List<com.galnevel.impressions.Item> itemsList = new ArrayList<>();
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

                            itemsList.add(item1);
                        }
                        // Logs one ProductImpression event for the whole add-on list each time a
                        // result arrives.
                        logProductImpressionEvent(itemsList);
                        addonListProduct.addAll(addOnProducts.getListProduct());

                        // The adapter is built and attached only once. Later results only refresh
                        // it. It is built with this activity as its listener, which is how add-on
                        // taps reach onProductClick(Product, boolean).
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
                    // Counts toward the initial loader even when the add-on list is empty.
                    hideIntialLoader();

                }


                // The cart detail, cart update and price-check results all carry a CartResponse
                // and share this branch.
                if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver || observable instanceof CartPriceCheckObserver) {

                    cartResponse = (CartResponse) o;

                    // A "button" coupon type, in any letter case, turns off the shared
                    // typed-coupon flag. Any other value turns it on.
                    if (cartResponse.getStoreCouponType().equalsIgnoreCase("button")) {
                        AppConstants.IS_ENTER_COUPON = false;
                    } else {
                        AppConstants.IS_ENTER_COUPON = true;
                    }
                    // Cleared before changeCartItemsData so the list is refilled from the filtered
                    // items.
                    cartItemsList.clear();

                    // The quantity pop-up is allowed for detail and update results but not for
                    // price checks.
                    if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver) {
                        changeCartItemsData(true);
                    } else {
                        changeCartItemsData(false);
                    }
                    cartItemsList.addAll(cartResponse.getListCartItem());
                    // Only a detail result builds a new adapter and layout manager, and recomputes
                    // the category filters for add-ons.
                    if (observable instanceof CartDetailObserver) {
                        cartAdapter = new CartAdapter(activityContext, cartItemsList, cartResponse, ShoppingCartActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvCartList.setLayoutManager(layoutManager);
                        // Rebuilds the comma-terminated id lists and skips an id whose text
                        // already appears in the string. For example, category ids 5, 7, 5 give
                        // "5,7,".
                        catId = "";
                        subCatId = "";
                        for (int i = 0; i < cartItemsList.size(); i++) {
                            if (!catId.contains(cartItemsList.get(i).getCategoryId() + "")) {
                                catId = catId + cartItemsList.get(i).getCategoryId() + ",";
                            }
                            if (!subCatId.contains(cartItemsList.get(i).getTypeId() + "")) {
                                subCatId = subCatId + cartItemsList.get(i).getTypeId() + ",";
                            }
                        }
                        // With an empty cart no add-on request is sent, so the loader is hidden
                        // here.
                        if (cartItemsList.size() > 0) {
                            makeAddOnProductsCall();
                        } else {
                            Utility.showORHideDialog(false, "");
                        }
                        rvCartList.setAdapter(cartAdapter);
                    } else {
                        // Update and price-check results refresh the adapter from the detail
                        // result, which must already exist.
                        cartAdapter.notifyDataSetChanged();
                    }

                    layoutCart.setVisibility(View.VISIBLE);

                    // An empty cart shows the empty layout and sets the home cart count to 0, but
                    // only when customer info is saved.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutCartEmpty.setVisibility(View.VISIBLE);
                        layoutCart.setVisibility(View.GONE);
                        if(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null)
                            RealmUitlity.updateCartCountValueInHome(0);
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setVisibility(View.GONE);
                    } else {
                        // Shows the server's cart item count and saves it for the home screen when
                        // customer info is present.
                        tvCartCount.setText("" + cartResponse.getCartItemCount());
                        tvCartCount.setVisibility(View.VISIBLE);
                        imgCart.setVisibility(View.VISIBLE);
                        //Save a variable in realm db that will store cart count for homescreen.
                        if(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null)
                        RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());

                        // Builds one analytics item per cart line, with the line's quantity as its
                        // count, for the cart view event.
                        List<com.galnevel.impressions.Item> itemsList = new ArrayList<>();
                        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                            com.galnevel.impressions.Item item1 = new com.galnevel.impressions.Item();

                            item1.setItemID(cartResponse.getListCartItem().get(i).getPID());
                            item1.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                            item1.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                            item1.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                            item1.setItemCategory(cartResponse.getListCartItem().get(i).getCategoryId() + "");
                            item1.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
                            item1.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                            item1.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                            item1.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                            item1.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
                            if (cartResponse.getListCartItem().get(i).getDealId() == 0) {
                                item1.setItemInDeal(false);
                            } else {
                                item1.setItemInDeal(true);
                            }
                            item1.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                            item1.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                            item1.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                            item1.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                            item1.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
                            item1.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                            item1.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
                            item1.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                            item1.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                            itemsList.add(item1);
                        }

                        // Logs the cart view only for the first non-empty result of this activity.
                        // It is sent with the total value and no order id.
                        if (!isLogCartEventCalled) {
                            logCartEvent(itemsList, "Cart", cartResponse.getTotalValue() + "", null);
                            isLogCartEventCalled = true;
                        }

                        layoutCartEmpty.setVisibility(View.GONE);
                        layoutCart.setVisibility(View.VISIBLE);
                    }

                    // Update and price-check results hide the loader at once. A detail result goes
                    // through the two-result counter.
                    if (observable instanceof CartUpdateObserver || observable instanceof CartPriceCheckObserver) {
                        Utility.showORHideDialog(false, "");
                    } else {
                        hideIntialLoader();
                    }
                }

                // A cart item was removed by the add-on adapter, by changeCartItemsData, or by
                // onProductClick. If its pid matches an add-on product, that product is marked as
                // not in the cart.
                if (observable instanceof CartRemoveObserver) {
                    Utility.customDialogConfig(activityContext);
                    // Shows the loader before the match check. It is hidden only when a later cart
                    // or error result arrives.
                    Utility.showORHideDialog(true, "");
                    CartResponse response = (CartResponse) o;
                    // Only the first add-on with a matching pid is changed, and nothing happens if
                    // no add-on result has arrived yet.
                    if (response.getpID() != null && addOnProducts != null && addOnProducts.getListProduct() != null) {
                        for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
                            // When the pid matches, the home count is updated and cart details are
                            // re-requested, unless the sender set dontCallCartDetail.
                            if (response.getpID().equals(addOnProducts.getListProduct().get(i).getPid())) {
                                addOnProducts.getListProduct().get(i).setInCart(0);
                                addOnProdcutsAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());
                                if (!response.isDontCallCartDetail())
                                    makeCartDetailsRequest();
                                break;
                            }
                        }
                    }
                }

                // Mirrors the remove branch. An added pid that matches an add-on product marks it
                // as in the cart (1).
                if (observable instanceof CartAddObserver) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    CartResponse response = (CartResponse) o;
                    if (response.getpID() != null && addOnProducts != null && addOnProducts.getListProduct() != null) {
                        for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
                            if (response.getpID().equals(addOnProducts.getListProduct().get(i).getPid())) {
                                // The same loader, count and re-request rules as in the remove
                                // branch apply here.
                                addOnProducts.getListProduct().get(i).setInCart(1);
                                addOnProdcutsAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());
                                if (!response.isDontCallCartDetail())
                                    makeCartDetailsRequest();
                                break;
                            }
                        }
                    }

                }

                // Logs the error object as JSON under the "Cart Response" tag.
                if (observable instanceof ErrorObserver) {
                    Log.d("Cart Response", "" + new Gson().toJson(o));

                }
                // Hides the loader on every error. An alert is shown only when the error is not
                // the text "ReLogin", compared without regard to case.
                if (observable instanceof ErrorObserver) {
                    // This code is already on the UI thread, so Activity.runOnUiThread runs it at
                    // once.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (o != null && !o.toString().equalsIgnoreCase("ReLogin")) {
                                if (o != null) {
                                    Utility.showStatusAlert(ShoppingCartActivity.this.activityContext, "E", "Unknown Error", o.toString(), false);
                                }
                            }
                        }
                    });
                }
            }
        });

    }

    /***
     * Observer Block END
     ***/

    @Override
    public void onBackPressed() {
        // Unregisters before leaving so no more results reach this activity. It then uses the same
        // from_splash rule as the back arrow.
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }

    }

    /**
     * Called by the cart adapter when a line's quantity changes. It sends the changed cart to the
     * server and logs a CartQuantityUpdate click event for that line.
     */
    @Override
    public void onCartCOuntUpdate(int quantityPosition, int quantity) {

        // The event is built from the shared pre-filled request, and the page and control fields
        // are set for the quantity dropdown.
        SingleItemTrackRequest request = Utility.preSingleItemRequest(ShoppingCartActivity.this);
        request.setPageName("Cart");
        request.setControllerName("CartQuantityUpdate");
        request.setControlType("Dropdown");
        request.setEventType("Click");
        request.setEventName("CartQuantityUpdate");
        com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
        Content content = new Content();
        // One loop fills the event item from the line at quantityPosition and resets the order
        // quantities. That line gets the new quantity, and every other line is set back to its
        // current quantity. If the position matches no index, the event item stays empty.
        for (int j = 0; j < cartResponse.getListCartItem().size(); j++) {

            if (j == quantityPosition) {
                item.setItemID(cartResponse.getListCartItem().get(j).getPID());
                item.setItemProductId(cartResponse.getListCartItem().get(j).getProductId());
                item.setItemSKU(cartResponse.getListCartItem().get(j).getSKU());
                item.setItemName(cartResponse.getListCartItem().get(j).getProductName());
                item.setItemBrand(cartResponse.getListCartItem().get(j).getBrandedBy());
                item.setItemPrice(cartResponse.getListCartItem().get(j).getPrice());
                item.setItemUpc((cartResponse.getListCartItem().get(j).getUPC()));
                item.setItemCategory(cartResponse.getListCartItem().get(j).getCategory());
                item.setItemPopulaity(cartResponse.getListCartItem().get(j).getPopularity());
                item.setInventory(cartResponse.getListCartItem().get(j).getInventory());
                item.setItemReviewsCount(cartResponse.getListCartItem().get(j).getRatingCount());
                item.setItemReviewAverage(cartResponse.getListCartItem().get(j).getRatingAverage());
                item.setItemCount(quantity);
                content.setValue(cartResponse.getTotalValue() + "");
                // Replaces the cart total set just above, so the event value is the line total.
                // For example, quantity 3 at price 12.5 gives "37.5".
                content.setValue((Double.parseDouble((quantity * cartResponse.getListCartItem().get(j).getPrice()) + "")) + "");
                item.setItemSize(cartResponse.getListCartItem().get(j).getUnitSize());
                item.setItemOfferPrice(cartResponse.getListCartItem().get(j).getOfferPrice());
                if (cartResponse.getListCartItem().get(j).getDealId() == 0) {
                    item.setItemInDeal(false);
                } else {
                    item.setItemInDeal(true);
                }
                item.setItemManufacturer(cartResponse.getListCartItem().get(j).getManufacturedBy());
                item.setItemPopulaity((cartResponse.getListCartItem().get(j).getPopularity()));
                item.setItemIsBottleLimit(cartResponse.getListCartItem().get(j).isBottleLimitAtRetail());
                item.setItemDealInventory(cartResponse.getListCartItem().get(j).getDealInventory());

                cartResponse.getListCartItem().get(quantityPosition).setQuantityOrdered(quantity);
            } else {
                cartResponse.getListCartItem().get(j).setQuantityOrdered(cartResponse.getListCartItem().get(j).getQuantity());
            }
        }
        // Shows the loader, which is hidden when the update result or an error arrives.
        Utility.showORHideDialog(true, "");
        // The same four flags are set before every update-cart request from this screen.
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        cartResponse.setGetAbcInventory(true);

        // Sends the whole cartResponse, with the changed order quantities, as the update. The
        // result comes back through the observers.
        APICallSingleton.getInstance(this).makeUpdateCartRequest(ShoppingCartActivity.this, cartResponse, false);


        // The event carries one item, the changed line.
        List<com.galnevel.impressions.Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(ShoppingCartActivity.this).makeEventTracking(request);

    }

    //CART VIEW EVENT
    private void logCartEvent(List<com.galnevel.impressions.Item> lstItems, String eventName, String totalValue, String orderId) {
        // Sends a View event for the Cart page with the given items, value and order number. The
        // cart view call passes a null order number.
        SingleItemTrackRequest request = Utility.preSingleItemRequest(ShoppingCartActivity.this);
        request.setPageName("Cart");
        request.setEventType("View");
        request.setEventName(eventName);
        Content content = new Content();
        content.setItems(lstItems);
        content.setValue(totalValue);
        content.setOrderNo(orderId);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }


    //PRODUCT IMPRESSION
    private void logProductImpressionEvent(List<com.galnevel.impressions.Item> lstItems) {
        // Sends a LOAD ProductImpression event for the add-on items, tagged with the add-on
        // controller name.
        SingleItemTrackRequest request = Utility.preSingleItemRequest(ShoppingCartActivity.this);
        request.setPageName("Cart");
        request.setControllerName(AppConstants.A_ADD_ON_ITEMS);
        request.setEventType("LOAD");
        request.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(lstItems);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    /**
     * Called by the add-on adapter when a product is tapped to add or remove it. It edits
     * cartResponse locally, announces the change through the add/remove observers, and then sends
     * the update.
     */
    @Override
    public void onProductClick(Product product, boolean shouldBeAdded) {


        // Set before the notification so the add/remove branch in update() does not re-request
        // cart details. The update request below refreshes the cart instead.
        cartResponse.setDontCallCartDetail(true);
        // Removing drops the first line with the same pid. The count sent is the number of lines
        // left, not the total units.
        if (!shouldBeAdded) {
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
            // Adding appends a bare line with quantity 1, filled only from the product's basic
            // fields. The count is then the new number of lines.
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

        // The same flags as in onCartCOuntUpdate are set before the update-cart request.
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        Utility.showORHideDialog(true, "");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(this).makeUpdateCartRequest(ShoppingCartActivity.this, cartResponse, false);
    }

    /**
     * Called with a cart line. It always removes the line, whatever shouldBeAdded says, and then
     * sends the same update as the product version.
     */
    @Override
    public void onProductClick(Item item, boolean shouldBeAdded) {

        cartResponse.setDontCallCartDetail(true);
        // Only the first line whose pid matches is removed. If no line matches, the list is
        // unchanged, but the notification and update are still sent.
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (cartResponse.getListCartItem().get(i).getPID().equals(item.getPID())) {
                cartResponse.getListCartItem().remove(i);
                break;
            }
        }
        cartResponse.setpID(item.getPID());
        cartResponse.setCartItemCount(cartResponse.getListCartItem().size());
        // Announces the removal so a matching add-on product loses its in-cart mark.
        // dontCallCartDetail is already set, so cart details are not re-requested.
        CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        Utility.showORHideDialog(true, "");
        cartResponse.setGetAbcInventory(true);
        // Sends the cart without the removed line, and the update result then refreshes the list.
        APICallSingleton.getInstance(this).makeUpdateCartRequest(ShoppingCartActivity.this, cartResponse, false);


    }
}
