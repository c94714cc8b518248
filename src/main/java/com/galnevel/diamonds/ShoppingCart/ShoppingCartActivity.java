/*
 * Runs the shopping cart screen: it picks the checkout button label from the store's saved
 * order-mode flags, requests the cart, and redraws the item list, counts and an add-on product
 * strip as responses arrive. Responses and cart changes come back through shared
 * java.util.Observable singletons, which this activity registers on in onCreate and onResume and
 * leaves in onStop, onDestroy and onBackPressed; update routes each one by observable type on the
 * UI thread. The field cartResponse is the working copy of the cart: each cart response replaces
 * it, and quantity changes and add-on taps edit it in place and send it whole as an update
 * request. A shared loader dialog is shown before requests and hidden once the cart response and
 * the add-on response have both arrived. Cart views, quantity changes and add-on impressions are
 * also sent as tracking events.
 */
package com.galnevel.diamonds.ShoppingCart;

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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Cart.ActivityCartDetail;
import com.galnevel.diamonds.Cart.CartItemsDifferentsModel;
import com.galnevel.diamonds.Cart.CartItemsQuantityDifferDialogue;
import com.galnevel.diamonds.Home.HomeActivity;
import com.galnevel.diamonds.Models.ProductSearchModel;
import com.galnevel.diamonds.Observers.AddOnProductsObserver;
import com.galnevel.diamonds.Observers.CartAddObserver;
import com.galnevel.diamonds.Observers.CartDetailObserver;
import com.galnevel.diamonds.Observers.CartPriceCheckObserver;
import com.galnevel.diamonds.Observers.CartRemoveObserver;
import com.galnevel.diamonds.Observers.CartUpdateObserver;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.Item;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.Product;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.diamonds.Search.SearchResultAdapter;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.SignInAskActivity;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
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
 * Acts as observer for every cart-related notification and as the listener the cart and add-on
 * adapters call back into for quantity changes and add/remove taps.
 */
public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener, Observer,CartUpdateListner {
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.rl_not_accept_orders)
    RelativeLayout rl_not_accept_orders;
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;
    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;
    @BindView(R.id.tv_sorry)
    TextView tvSorry;
    @BindView(R.id.img_no_orders_accept)
    ImageView img_no_orders_accept;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.ll_no_orders_text)
    LinearLayout llNoOrdersText;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    /**
     * Reused for every cart detail request; onCreate sets its cart id to 0 and
     * makeCartDetailsRequest sets its flags before each send.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Starts as an empty object and is replaced by each cart response in update; the click and
     * listener methods read and edit whichever response arrived last.
     */
    CartResponse cartResponse = new CartResponse();
    /**
     * Rebuilt on each CartDetailObserver response; the update and price-check branches only call
     * notifyDataSetChanged on it, so they rely on a detail response having arrived first.
     */
    public static CartAdapter cartAdapter;
    Context activityContext;
    /**
     * The adapter keeps this same list object; update clears and refills it in place, so the
     * adapter sees new items without being recreated.
     */
    private List<Item> cartItemsList = new ArrayList<>();
    @BindView(R.id.rv_cartlist)
    public RecyclerView rvCartList;
    LinearLayoutManager layoutManager;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_nav_back2)
    ImageView imgNavBack2;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.btn_delivery)
    Button btnDelivery;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_cart_empty)
    RelativeLayout layoutCartEmpty;
    @BindView(R.id.layout_cart)
    RelativeLayout layoutCart;
    /**
     * Makes the cart "View" tracking event go out once per activity instance, however many cart
     * responses arrive later.
     */
    boolean isLogCartEventCalled = false;
    /**
     * Backing list of the add-on adapter; it is cleared and refilled on each add-on response
     * rather than replaced, for the same reason as cartItemsList.
     */
    RealmList<Product> addonListProduct=new RealmList<>();
    @BindView(R.id.tv_addon_title)
    TextView tv_addon_title;
    @BindView(R.id.rv_addOnlist)
    RecyclerView rv_addOnlist;
    @BindView(R.id.ll_addOn)
    LinearLayout ll_addOn;
    SearchResultAdapter addOnProdcutsAdapter;
    ProductGetListResponse addOnProducts;
    LinearLayoutManager addonListLayoutManager;
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Counts responses that may hide the initial loader; see hideIntialLoader.
     */
    int intialLoaderInstance=0;
    boolean disableShipping=false;
    /**
     * Store order modes, copied once in onCreate from the saved store home response; they choose
     * the checkout label and whether the cart is requested at all.
     */
    boolean pickup,delivery,shipping,isCurbside;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        activityContext = ShoppingCartActivity.this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // Closes a cart detail screen that is still open, so only one cart flow stays on the back
        // stack.
        if (ActivityCartDetail.fa!=null){
            ActivityCartDetail.fa.finish();
        }
        // Must exist before the scroll listener below runs, since that listener reads positions
        // from it; it is attached to the list only when the add-on adapter is first built.
        addonListLayoutManager = new LinearLayoutManager(ShoppingCartActivity.this, LinearLayoutManager.HORIZONTAL, false);

        ForterSDK.getInstance().trackNavigation(NavigationType.CART, "ShoppingCart");
        imgNavBack.setOnClickListener(this);
        imgNavBack2.setOnClickListener(this);
        btnDelivery.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        tv_addon_title.setTypeface(tv_addon_title.getTypeface(),Typeface.BOLD);
        tv_addon_title.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
        // Failures while theming the buttons are ignored, so the buttons then keep the background
        // from the layout.
        try {
            Utility.setBtnBackroundColorToTheme(btn_continue);
            Utility.setBtnBackroundColorToTheme(btnDelivery);
        }catch (Exception ex){

        }
        btnDelivery.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("Cart");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        pickup=RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        delivery=RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        shipping=RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbside=RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        // Exactly one mode on gives its own label; "Pickup" needs only pickup on with delivery and
        // shipping off, whatever curbside is. For example pickup and curbside on gives "Pickup",
        // while pickup and shipping on gives "Checkout". onClick maps these exact strings to
        // order_type, so a label changed here must also change there.
        if(!pickup&&!delivery&&shipping&&!isCurbside){
            btnDelivery.setText("Shipping");
        }else  if (!pickup&&delivery&&!shipping&&!isCurbside) {
            btnDelivery.setText("Delivery");
        }else  if (pickup&&!delivery&&!shipping) {
            btnDelivery.setText("Pickup");
        }else  if (!pickup&&!delivery&&!shipping&&isCurbside) {
            btnDelivery.setText("Curbside Pickup");
        }else{
            btnDelivery.setText("Checkout");
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("Cart", "Shopping Cart");
        mFirebaseAnalytics.logEvent("select_content", params);
        Utility.setAppFontWithType(parentLayout,AppConstants.AppFont_Semi_Bold);
        Utility.setFont(this,tvSorry,null,"montserrat_bold.ttf");
        // A cart id of 0 is sent on the first detail request.
        cartDetailRequest.setCartId(0);
        // Observers are registered before the cart request is made, so the response can be
        // received.
        addObservers();
        // With all four modes off the store takes no orders: the notice panel is shown, the loader
        // is hidden and no cart request is made, so the cart list stays empty.
        if(!pickup&&!delivery&&!shipping&&!isCurbside){
            rl_not_accept_orders.setVisibility(View.VISIBLE);
            tvSorry.setTextColor(Color.parseColor(AppConstants.themeColor));
            img_no_orders_accept.setVisibility(View.GONE);
            llNoOrdersText.setVisibility(View.VISIBLE);
            Utility.showORHideDialog(false, "");
        }else{
            Utility.customDialogConfig(activityContext);
            Utility.showORHideDialog(true, "");
            rl_not_accept_orders.setVisibility(View.GONE);
            // The loader shown just above stays up until hideIntialLoader has run twice or the
            // cart turns out empty.
            makeCartDetailsRequest();
        }
        // Shows or hides the left and right arrows of the add-on strip as it scrolls.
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
                // The right arrow is hidden once the last item is on screen: with 10 items, first
                // visible at 7 and 3 visible, 7 + 3 >= 10 hides it. A first position of -1 means
                // no child is laid out and leaves the arrow visible.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                    img_right_arrow.setVisibility(View.GONE);
                }else{
                    img_right_arrow.setVisibility(View.VISIBLE);
                }

                // The left arrow appears once the first item has scrolled out of view.
                if(pastVisiblesItems>0){
                    img_left_arrow.setVisibility(View.VISIBLE);
                }else{
                    img_left_arrow.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Splits the current cart into kept items and items whose stock differs. Quantity 0 means the
     * item is dropped from the cart, reported, and announced on CartRemoveObserver. A quantity
     * ordered above the quantity, for example 5 ordered and 3 held, keeps the item and also
     * reports it. Everything else is simply kept. The popup appears only when isReload is true and
     * something was reported; cartResponse then holds only the kept items.
     */
    private void changeCartItemsData(boolean isReload) {
            List<Item> tempList = new ArrayList<>();
            List<Item> mainCartItems = new ArrayList<>();
            cartItemsDifferentsModel=new CartItemsDifferentsModel();
            for (int i=0;i<cartResponse.getListCartItem().size();i++){
               if(cartResponse.getListCartItem().get(i).getQuantity()==0){
                   Item tempCartModel=cartResponse.getListCartItem().get(i);
                   CartResponse cartCountRequest = new CartResponse();
                   cartCountRequest.setpID(tempCartModel.getpID());
                   cartCountRequest.setCartItemCount(cartResponse.getCartItemCount());
                   // Since this activity observes CartRemoveObserver, this notification can also
                   // reach its own remove branch in update, which clears the in-cart mark on a
                   // matching add-on product.
                   CartRemoveObserver.getSharedInstance().raiseNotification(cartCountRequest);
                   tempList.add(cartResponse.getListCartItem().get(i));
               }else if (cartResponse.getListCartItem().get(i).getQuantityOrdered()>cartResponse.getListCartItem().get(i).getQuantity()){
                   tempList.add(cartResponse.getListCartItem().get(i));
                   mainCartItems.add(cartResponse.getListCartItem().get(i));
               }else{
                   mainCartItems.add(cartResponse.getListCartItem().get(i));
               }
            }
            cartItemsDifferentsModel.setCartItems(tempList);
        if(cartItemsDifferentsModel.getCartItems().size()>0 && isReload){
            try{
                // Errors while showing the popup are ignored, so the cart still redraws even if
                // the popup fails.
                showQuantityDifferencePopUp(cartItemsDifferentsModel);
            }catch (Exception ex){

            }
        }
        cartResponse.setListCartItem(mainCartItems);
    }

    /**
     * Removes any fragment stored under the first tag, then shows the quantity-difference dialog
     * with the reported items passed as a serializable argument, and clears
     * AppConstants.FIRST_HOME_SCREEN_API_CALLED.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel1){
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag("fragment_edit_name");

        if (frag != null) {
            manager.beginTransaction().remove(frag).commit();
        }
        Bundle getCartDifferenceData = new Bundle();
        getCartDifferenceData.putSerializable("cart_difference", cartItemsDifferentsModel1);
        CartItemsQuantityDifferDialogue dialog = new CartItemsQuantityDifferDialogue();
        dialog.setArguments(getCartDifferenceData);
        dialog.show(manager, "fragment_edit_ratng");
        AppConstants.FIRST_HOME_SCREEN_API_CALLED=false;
    }

    /**
     * Reads the shipping flag from the saved store response when called, not from the shipping
     * field set in onCreate, and always asks for inventory data. Callers show the loader; the
     * CartDetailObserver branch of update is where the loader can be hidden again.
     */
    void makeCartDetailsRequest() {
        if(RealmUitlity.getSavedStoreHomeResponse().isShipping()){
            cartDetailRequest.setShippingEnable(true);
        }else{
            cartDetailRequest.setShippingEnable(false);
        }
        cartDetailRequest.setGetAbcInventory(true);
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "No");
    }

    /**
     * java.util.Observable.addObserver ignores an observer already in its set, so running this
     * after the same call in onCreate does not register twice; here it restores what onStop
     * removed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addObservers();
    }

    /**
     * Observers are removed while the screen is stopped, so responses that arrive then are not
     * applied here; onResume registers them again.
     */
    @Override
    protected void onStop() {
        super.onStop();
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
     * Comma-separated category and type ids of the cart items, rebuilt from scratch on each detail
     * response, each id followed by a comma.
     */
    String catId="",subCatId="";
    /**
     * Requests add-on products for the cart's categories and types. The trailing comma of each id
     * string goes through Utility.removeLastChar before it is sent, and the loader is shown again
     * while the request runs.
     */
    public void makeAddOnProductsCall() {
        ProductSearchModel searchModel=new ProductSearchModel();
        searchModel.setProductType(4);

        searchModel.setCategoryId(Utility.removeLastChar(catId));
        searchModel.setTypeId(Utility.removeLastChar(subCatId));
        searchModel.setPageNumber(1);
        searchModel.setPageSize(0);
        Utility.showORHideDialog(true, "");
        // Called for its side effect before the static request method; its return value is
        // discarded.
        APICallSingleton.getInstance(this);
        APICallSingleton.makeGetSearchRequest(this, searchModel);
    }
    // The loader is hidden only once both the cart and the add-on responses have arrived
    private void hideIntialLoader(){
        // The detail response brings the counter to 1 and the add-on response to 2, which hides
        // the loader whichever comes first. The counter is never reset, so every later call also
        // hides the loader. An empty cart makes no add-on call, so the detail branch hides the
        // loader itself.
        intialLoaderInstance++;
        if(intialLoaderInstance>1){
            Utility.showORHideDialog(false, "");
        }
    }
    @Override
    protected void onDestroy() {
        deleteObservers();
        super.onDestroy();
    }

    /**
     * Continue opens home and sets AppConstants.isContinue. Back opens home when the launching
     * intent has from_splash set and otherwise just finishes. The checkout button needs a
     * logged-in user; without one it opens the sign-in prompt instead.
     */
    @Override
    public void onClick(View view) {
        Bundle bun = new Bundle();
        int id = view.getId();
        if (id == R.id.btn_continue) {
            AppConstants.isContinue=true;
            Utility.gotoActivity(activityContext, HomeActivity.class, false, bun);
        } else if (id == R.id.img_nav_back) {
            Bundle bundle= getIntent().getExtras();
            if (bundle.getBoolean("from_splash")) {
                Utility.gotoActivity(activityContext, HomeActivity.class, true, bun);
            }else{
                finish();
            }
        } else if (id == R.id.btn_delivery) {
            if(SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                // The label set in onCreate becomes the order_type extra: Shipping 3, Delivery 2,
                // Pickup 1, Curbside Pickup 1 with IS_CURB_SIDE true, Checkout 0.
                if(btnDelivery.getText().equals("Shipping")){
                    bun.putInt("order_type",3);
                }else if(btnDelivery.getText().equals("Delivery")){
                    bun.putInt("order_type",2);
                }else if(btnDelivery.getText().equals("Pickup")){
                    bun.putInt("order_type",1);
                }else if(btnDelivery.getText().equals("Curbside Pickup")){
                    bun.putInt("order_type",1);
                    bun.putBoolean("IS_CURB_SIDE",true);
                }else if(btnDelivery.getText().equals("Checkout")){
                    bun.putInt("order_type",0);
                }
                // The payment type extra is added only when the cart response holds a saved
                // payment entry for the user.
                if(cartResponse.getCartPaymentItemUser()!=null){
                    bun.putInt("payment_type",cartResponse.getCartPaymentItemUser().getPaymentTypeId());
                }
                Utility.gotoActivity(activityContext, ActivityCartDetail.class, false, bun);
            }else{
                Utility.gotoActivity(activityContext, SignInAskActivity.class, false, bun);
            }
        }
    }

    /**
     * Every branch runs inside runOnUiThread because each one touches views. The branches are
     * separate if blocks chosen by the observable's class, and data is cast to the type that
     * branch expects.
     */
    @Override
    public void update(Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Add-on results: sorts them, logs an impression event for the whole list, fills
                // the strip and shows or hides it. Whether or not any products came back, the
                // branch still counts toward hiding the initial loader.
                if (observable instanceof AddOnProductsObserver) {
                    addOnProducts= (ProductGetListResponse) data;
                    Utility.showORHideDialog(false, "");
                    if(addOnProducts!=null&&addOnProducts.getListProduct()!=null&&addOnProducts.getListProduct().size()>0){
                        tv_addon_title.setText(addOnProducts.getAddOnItemsTitle());
                        Collections.sort(addOnProducts.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product o1, Product o2) {
                                // Orders products by ascending sort number; with 3 and 1 the
                                // result 2 is positive, so 1 comes first.
                                return o1.getSortNumber()-o2.getSortNumber();
                            }
                        });
                        addonListProduct.clear();
                        List<com.galnevel.impressions.Item> items= new ArrayList<>();
                        for(int i=0;i<addOnProducts.getListProduct().size();i++){
                            com.galnevel.impressions.Item impressionItem = new com.galnevel.impressions.Item();
                            Product product=addOnProducts.getListProduct().get(i);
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
                            // A deal id of 0 marks the product as not in a deal; any other value
                            // marks it as in a deal.
                            if (product.getDealId()==0){
                                impressionItem.setItemInDeal(false);
                            }else{
                                impressionItem.setItemInDeal(true);
                            }

                            impressionItem.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                            impressionItem.setItemDealInventory(product.getDealInventory());
                            impressionItem.setItemReviewAverage(product.getRating());
                            impressionItem.setItemReviewsCount(product.getReviewCount());
                            items.add(impressionItem);
                        }
                        logProductImpressionEvent(items);
                        addonListProduct.addAll( addOnProducts.getListProduct());
                        // The adapter is built once over addonListProduct; later responses refill
                        // that list and only notify the adapter.
                        if(addOnProdcutsAdapter!=null){
                            addOnProdcutsAdapter.notifyDataSetChanged();
                        }else{
                            rv_addOnlist.setLayoutManager(addonListLayoutManager);
                            addOnProdcutsAdapter = new SearchResultAdapter(ShoppingCartActivity.this, addonListProduct, true, false, true, "", 0, false, true,tv_addon_title.getText().toString(), ShoppingCartActivity.this, AppConstants.A_ADD_ON_ITEMS);
                            // Stable ids let the list keep row identity across
                            // notifyDataSetChanged.
                            addOnProdcutsAdapter.setHasStableIds(true);
                            rv_addOnlist.setAdapter(addOnProdcutsAdapter);
                        }
                        ll_addOn.setVisibility(View.VISIBLE);
                    }else{
                        ll_addOn.setVisibility(View.GONE);
                    }
                    hideIntialLoader();
                }
                // Cart responses from a detail fetch, an update or a price check all replace
                // cartResponse and redraw the list, counts and empty state.
                if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver || observable instanceof CartPriceCheckObserver) {
                    cartResponse = (CartResponse) data;
                    // A coupon type of "button", in any letter case, sets IS_ENTER_COUPON to
                    // false; any other value sets it to true.
                    if( cartResponse.getStoreCouponType().equalsIgnoreCase("button")){
                        AppConstants.IS_ENTER_COUPON=false;
                    }else{
                        AppConstants.IS_ENTER_COUPON=true;
                    }
                    cartItemsList.clear();
                    // Detail and update responses may show the quantity-difference popup; a price
                    // check filters the items the same way but never shows it.
                    if(observable instanceof CartDetailObserver||observable instanceof CartUpdateObserver){
                        changeCartItemsData(true);
                    }else {
                        changeCartItemsData(false);
                    }
                    // Filled after changeCartItemsData, so items with quantity 0 never reach the
                    // adapter.
                    cartItemsList.addAll(cartResponse.getListCartItem());
                    // Only a detail response rebuilds the adapter and layout manager and
                    // recomputes the id strings used for add-ons.
                    if (observable instanceof CartDetailObserver) {
                        cartAdapter = new CartAdapter(activityContext, cartItemsList, cartResponse, ShoppingCartActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvCartList.setLayoutManager(layoutManager);
                        catId="";
                        subCatId="";
                        for(int i=0;i<cartItemsList.size();i++){
                            // An id is appended with a comma only when its digits are not already
                            // in the string, so categories 5, 7, 5 give "5,7,".
                            if(!catId.contains(cartItemsList.get(i).getCategoryId()+"")){
                                catId=catId+cartItemsList.get(i).getCategoryId()+",";
                            }
                            if(!subCatId.contains(cartItemsList.get(i).getTypeId()+"")){
                                subCatId=subCatId+cartItemsList.get(i).getTypeId()+",";
                            }
                        }
                        // A non-empty cart starts the add-on request, which keeps the loader up
                        // until its response; an empty cart hides the loader here.
                        if(cartItemsList.size()>0){
                            makeAddOnProductsCall();
                        }else{
                            Utility.showORHideDialog(false, "");
                        }

                        rvCartList.setAdapter(cartAdapter);
                    } else{
                        cartAdapter.notifyDataSetChanged();
                    }
                    layoutCart.setVisibility(View.VISIBLE);
                    // The empty layout is shown and the cart count saved for home is set to 0, but
                    // only when the stored store response has customer info.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutCartEmpty.setVisibility(View.VISIBLE);
                        layoutCart.setVisibility(View.GONE);

                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                            RealmUitlity.updateCartCountValueInHome(0);
                        }
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setVisibility(View.GONE);

                    } else {
                        // Shows the server's cart item count and stores it for the home screen
                        // under the same customer-info condition.
                        tvCartCount.setText("" + cartResponse.getCartItemCount());
                        tvCartCount.setVisibility(View.VISIBLE);
                        imgCart.setVisibility(View.VISIBLE);
                        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                        }
                        List<com.galnevel.impressions.Item> impressionItems = new ArrayList<>();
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
                            if (cartResponse.getListCartItem().get(i).getDealId()==0){
                                item.setItemInDeal(false);
                            }else{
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
                            impressionItems.add(item);
                        }if(!isLogCartEventCalled){
                            logCartEvent(impressionItems,"Cart",cartResponse.getTotalValue()+"",null);
                            isLogCartEventCalled =true;}

                        layoutCartEmpty.setVisibility(View.GONE);
                        layoutCart.setVisibility(View.VISIBLE);
                    }
                    // Update and price-check responses hide the loader directly; a detail response
                    // goes through the counter so the loader waits for the add-on response too.
                    if (observable instanceof CartUpdateObserver || observable instanceof CartPriceCheckObserver) {
                        Utility.showORHideDialog(false, "");
                    } else {
                        hideIntialLoader();
                    }
                }
                // Removal notice: if its product id matches an add-on product, that product is
                // marked not in cart, the strip and saved home count are refreshed, and a fresh
                // detail request is made unless the notice carries the don't-call flag. Only the
                // first match is handled.
                if (observable instanceof CartRemoveObserver) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    CartResponse cartCountResponse = (CartResponse) data;
                    if(cartCountResponse.getpID()!=null&&addOnProducts!=null&&addOnProducts.getListProduct()!=null){
                        for (int i=0;i<addOnProducts.getListProduct().size();i++){
                            if(cartCountResponse.getpID().equals(addOnProducts.getListProduct().get(i).getPid())){
                                addOnProducts.getListProduct().get(i).setInCart(0);
                                addOnProdcutsAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(cartCountResponse.getCartItemCount());
                                if(!cartCountResponse.isDontCallCartDetail()){
                                    makeCartDetailsRequest();
                                }
                                break;
                            }
                        }
                    }

                }
                // Addition notice, the mirror of the removal branch: a matching add-on product is
                // marked in cart.
                if (observable instanceof CartAddObserver) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    CartResponse cartCountRequest = (CartResponse) data;
                    if(cartCountRequest.getpID()!=null&&addOnProducts!=null&&addOnProducts.getListProduct()!=null){
                        for (int i=0;i<addOnProducts.getListProduct().size();i++){
                            if(cartCountRequest.getpID().equals(addOnProducts.getListProduct().get(i).getPid())){
                                addOnProducts.getListProduct().get(i).setInCart(1);
                                addOnProdcutsAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(cartCountRequest.getCartItemCount());
                                if(!cartCountRequest.isDontCallCartDetail()){
                                    makeCartDetailsRequest();
                                }
                                break;
                            }
                        }
                    }
                }
                // Error payloads are written to the debug log as JSON.
                if (observable instanceof ErrorObserver) {
                    Log.d("Cart Response", new Gson().toJson(data));
                }
                if (observable instanceof ErrorObserver) {
                    // This already runs on the UI thread, where runOnUiThread runs the task at
                    // once. The loader is hidden, and an alert is shown unless the payload is null
                    // or reads "ReLogin" in any letter case.
                    ShoppingCartActivity.this.runOnUiThread(new Runnable() {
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

    /**
     * Observers are removed before leaving, and the screen leaves the same way as the toolbar back
     * arrow instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        deleteObservers();
        Bundle bundle= getIntent().getExtras();
        if (bundle.getBoolean("from_splash")) {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }else{
            finish();
        }
    }

    /**
     * Called with the row position and its new quantity. The chosen item's quantity ordered
     * becomes the new count, and every other item's quantity ordered is reset to its quantity. The
     * whole cart is then sent as an update request, and a quantity-change click event is tracked.
     * A position outside the list matches no row, so only the reset happens.
     */
    @Override
    public void onCartCOuntUpdate(int position, int cartItemCount) {

        SingleItemTrackRequest tr= Utility.preSingleItemRequest(this);
        tr.setPageName("Cart");
        tr.setControllerName("CartQuantityUpdate");
        tr.setControlType("Dropdown");
        tr.setEventType("Click");
        tr.setEventName("CartQuantityUpdate");
        com.galnevel.impressions.Item item1 = new com.galnevel.impressions.Item();
        Content content=new Content();
        for(int i=0;i<cartResponse.getListCartItem().size();i++){
            if(i==position) {
                item1.setItemID(cartResponse.getListCartItem().get(i).getPID());
                item1.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                item1.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                item1.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                item1.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                item1.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
                item1.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                item1.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                item1.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                item1.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                item1.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                item1.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
                item1.setItemCount(cartItemCount);
                double qt= cartItemCount;
                content.setValue(cartResponse.getTotalValue() + "");
                // The content value is overwritten with count times unit price, replacing the cart
                // total set just above: a count of 3 at 12.5 gives "37.5".
                content.setValue((qt*cartResponse.getListCartItem().get(i).getPrice()) + "");
                item1.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                item1.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
                if (cartResponse.getListCartItem().get(i).getDealId()==0){
                    item1.setItemInDeal(false);
                }else{
                    item1.setItemInDeal(true);
                }
                item1.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                item1.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                item1.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                item1.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                cartResponse.getListCartItem().get(position).setQuantityOrdered(cartItemCount);
            }else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
            }
        }
        // These four settings are made before each update request in this class.
        Utility.showORHideDialog(true, "");
        cartResponse.setToCallDSP(false);
        cartResponse.setCartDsp("Y");
        cartResponse.setIsCheckOutCalculate("No");
        cartResponse.setGetAbcInventory(true);
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);

        List<com.galnevel.impressions.Item> ProductList =new ArrayList<com.galnevel.impressions.Item>();
        ProductList.add(item1);
        content.setItems(ProductList);
        tr.setContent(content);
        tr.setAppVersion(AppConstants.versionName);

        LibraryAPICallSingleton.getInstance(this).makeEventTracking(tr);
    }

    /**
     * Sends a "View" event for the Cart page with the given items, total and order number; the
     * only caller here passes a null order number.
     */
    private void logCartEvent(List<com.galnevel.impressions.Item> items, String cart, String total, String orderNumber) {
        SingleItemTrackRequest requestBody= Utility.preSingleItemRequest(this);
        requestBody.setPageName("Cart");
        requestBody.setEventType("View");
        requestBody.setEventName(cart);
        Content content=new Content();
        content.setItems(items);
        content.setValue(total);
        content.setOrderNo(orderNumber);
        requestBody.setContent(content);
        requestBody.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(requestBody);
    }

    private void logProductImpressionEvent(List<com.galnevel.impressions.Item> item){
        SingleItemTrackRequest tr= Utility.preSingleItemRequest(this);
        tr.setPageName("Cart");
        tr.setControllerName(AppConstants.A_ADD_ON_ITEMS);
        tr.setEventType("LOAD");
        tr.setEventName("ProductImpression");
        Content content=new Content();
        content.setItems(item);
        tr.setContent(content);
        tr.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(tr);
    }

    /**
     * Called from the add-on strip. The don't-call flag makes the remove and add branches skip
     * their extra detail request, because the update request below refreshes the cart. Removing
     * drops the first cart line with the product's id; adding appends a line with quantity 1. The
     * cart count becomes the number of lines, so adding to 3 lines gives 4. The matching
     * notification flips the product's in-cart mark before the whole cart is sent as an update.
     */
    @Override
    public void onProductClick(Product product, boolean isAddToCart) {
        cartResponse.setDontCallCartDetail(true);;
        if(!isAddToCart){
            for(int i=0;i<cartResponse.getListCartItem().size();i++){
                if(cartResponse.getListCartItem().get(i).getPID().equals(product.getPid())){
                    cartResponse.getListCartItem().remove(i);
                    break;
                }
            }
            cartResponse.setpID(product.getPid());
            cartResponse.setCartItemCount(cartResponse.getListCartItem().size());
            CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
        }else{
            Item item=new Item();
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
     * Called from a cart row. It always removes the first line with the item's id, whatever
     * isAddToCart says, then announces the removal and sends the reduced cart as an update like
     * the Product variant.
     */
    @Override
    public void onProductClick(Item items, boolean isAddToCart) {
        cartResponse.setDontCallCartDetail(true);;
            for(int i=0;i<cartResponse.getListCartItem().size();i++){
                if(cartResponse.getListCartItem().get(i).getPID().equals(items.getPID())){
                    cartResponse.getListCartItem().remove(i);
                    break;
                }
            }
            cartResponse.setpID(items.getPID());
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
