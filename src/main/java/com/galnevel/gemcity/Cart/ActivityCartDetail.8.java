package com.galnevel.gemcity.Cart;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.AddressObserver;
import com.galnevel.gemcity.Observers.AppReviewObserver;
import com.galnevel.gemcity.Observers.CartDetailObserver;
import com.galnevel.gemcity.Observers.CartPriceCheckObserver;
import com.galnevel.gemcity.Observers.CartUpdateObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.InsertOrderObserver;
import com.galnevel.gemcity.Observers.PaymentErrorObserver;
import com.galnevel.gemcity.Observers.PaymentMethodsObserver;
import com.galnevel.gemcity.Observers.StoreCreditObserver;
import com.galnevel.gemcity.Observers.SuggestedAddressListObserver;
import com.galnevel.gemcity.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.gemcity.Pojo.Request.Login.LoginRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.AddressResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Cart detail screen: reacts to cart, price check, payment and order updates
 * and drives the checkout flow.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener
        , Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener
        , OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener
        , CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent{

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.btn_checkout)
    Button btnCheckOut;

    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;

    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;

    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;

    @BindView(R.id.rl_auth_total_extra) RelativeLayout rl_auth_total_extra;

    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;

    CartResponse cartResponse;

    SuggestesAddressResponse suggestesAddressResponse;
    OrderInsertWIthPaymentResponse insertOrderResponse;

    int ordertypeId;
    boolean isShipping;

    private Context activityContext;
    private FirebaseAnalytics mFirebaseAnalytics;

    LoginRequest storecreditutilizeResponse;
    PaymentCartGetListResponse paymentCartGetListResponse;

     long startingTime =  System.currentTimeMillis();
     String couponCodeFromServer;
     float tipAmountFromServer;
    List<PaymentCardLst> cardsList = new ArrayList<>();
    SelectPaymentAdapter selectPaymentAdapter;

    boolean IsToScrollDown = false;
    boolean qunatityDiffered = false;

    @Override
    public void update(Observable observable, Object data) {
        // Observers may notify from a background thread, so every branch runs on the UI thread
        // because each one touches views or the shared cartResponse.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                if(observable instanceof AddressObserver){
                    if(data!=null) {
                        AddressResponse addressResponse = (AddressResponse) data;
                        // The cart is re-sent with the new address while keeping the coupon, tip,
                        // date, slot and provider it already had. This assumes cartResponse has
                        // been loaded before an address update arrives.
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressResponse.getAddressId(), cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                }

                if(observable instanceof CartPriceCheckObserver){

                    // The response from the price check is compared against the cart already shown
                    // before it replaces cartResponse.
                    CartResponse cartResponse1 = (CartResponse) data;
                    
                    float deliveryTipofCurrentCart = 0.0f;
                    float deliveryTipofUpdatedCart = 0.0f;
                    float deliveryPercentage = 0.0f;

                    // The loop keeps the last matching entry if id 3 appears more than once. If
                    // there is none, the amount stays at 0.
                    if(cartResponse.getListCharge().size()>0) {
                        for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                            if (cartResponse.getListCharge().get(i).getChargeId() == 3) {
                                deliveryTipofCurrentCart = cartResponse.getListCharge().get(i).getChargeAmount();
                            }
                        }
                    }

                    // The same lookup is done on the new cart, so both amounts come from the last
                    // charge with id 3.
                    if(cartResponse1.getListCharge().size()>0) {
                        for (int j = 0; j < cartResponse1.getListCharge().size(); j++) {
                            if (cartResponse1.getListCharge().get(j).getChargeId() == 3) {
                                deliveryTipofUpdatedCart = cartResponse1.getListCharge().get(j).getChargeAmount();
                            }
                        }
                    }

                    // The increase is taken relative to the current charge with id 3, and only
                    // when the charge rose. For example, going from 5.00 to 5.60 gives (0.60 /
                    // 5.00) * 100 = 12, which reaches the threshold. If the current amount is 0
                    // and the new one is above 0, the float division yields Infinity, which also
                    // passes the check.
                    if(deliveryTipofUpdatedCart > deliveryTipofCurrentCart){
                        deliveryPercentage = ((deliveryTipofUpdatedCart-deliveryTipofCurrentCart) /
                                deliveryTipofCurrentCart)*100;
                    }

                    // A rise of 10 percent or more in the id 3 charge takes priority over a
                    // subtotal change. The new cart is bound with a notice, and checkout does not
                    // go ahead automatically.
                    if(deliveryPercentage >= 10){

                        String msgPopUP = ""+getString(R.string.delivery_change);

                        Utility.showORHideDialog(false, "");
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse, msgPopUP,  "CheckOutPriceCheck");

                        Utility.showORHideDialog(false, "");
                    }
                    else if(Float.compare(cartResponse1.getSubTotal(), cartResponse.getSubTotal()) != 0){

                        String msgPopUP = ""+getString(R.string.subtotal_change);

                        cartResponse = (CartResponse) data;

                        bindData(cartResponse, msgPopUP,  "CheckOutPriceCheck");

                        Utility.showORHideDialog(false, "");
                    }

                    else{
                        // The click listener is removed before binding and again after it, so a
                        // tap cannot start a second checkout while this one is being decided. It
                        // is only restored when validation fails or the quantity differs.
                        btnCheckOut.setOnClickListener(null);

                        cartResponse = (CartResponse) data;

                        bindData(cartResponse,"",  "CheckOutPriceCheck");

                        btnCheckOut.setOnClickListener(null);
                        // Checkout continues only when validation passes and qunatityDiffered is
                        // false. Any mismatch leaves the user on the screen with the button active
                        // again.
                        if(validateCheckOut() && !qunatityDiffered) {
                            Utility.showORHideDialog(true, "");
                            cartCheckOut();
                        }
                        else{
                            btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                        }

                    }
                }

                if(observable instanceof StoreCreditObserver){
                    storecreditutilizeResponse = (LoginRequest) data;
                }

                if(observable instanceof AppReviewObserver){
                    AppReviewRequest appReviewRequest = (AppReviewRequest)data;
                    Log.v("jdoe", "App review Done");
                }

                if(observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver){

                    cartResponse = (CartResponse) data;
                    Log.e("Payment", "CartDetailObserver");

                    // The timer is reset every time a fresh cart arrives from a detail or update
                    // response.
                    startingTime =  System.currentTimeMillis();

                    if(cartResponse.getListCartItem()!=null && cartResponse.getListCartItem().size()>0){
                        // An order type passed in the intent takes precedence over the one stored
                        // in the cart. A value of 0 means none was passed.
                        int orderTypeFetchedFromCart = getIntent().getIntExtra("order_type", 0);

                        int orderTypeId;
                        if (orderTypeFetchedFromCart != 0) {
                            orderTypeId = orderTypeFetchedFromCart;
                            ordertypeId = orderTypeFetchedFromCart;
                            // For type 1, the curbside flag from either the intent or the cart is
                            // written back into the cart, so later update requests carry it.
                            if (orderTypeId == 1) {
                                if (getIntent().getBooleanExtra("IS_CURB_SIDE", false) ||
                                        cartResponse.isCurbSidePickUp()) {
                                    cartResponse.setCurbSidePickUp(true);
                                    curbSideTileColor();
                                } else {
                                    pickupTileColor();
                                }
                            }
                        } else {
                            orderTypeId = cartResponse.getOrderTypeId();
                            ordertypeSetting();
                        }


                        // When neither the intent nor the cart supplies an order type,
                        // ordertypeSetting() gives the value used for the comparison below.
                        if (orderTypeFetchedFromCart == 0) {
                            if (cartResponse.getOrderTypeId() == 0) {
                                int order = ordertypeSetting();
                                orderTypeId = order;
                            }
                        }
                        // If the chosen order type differs from the server's, the cart is
                        // recalculated through an update request instead of being bound. The
                        // response comes back through CartUpdateObserver and reaches this branch
                        // again, now with matching types. Note that the field ordertypeId is
                        // written, not the local orderTypeId.
                        if (cartResponse.getOrderTypeId() != orderTypeId) {
                            cartResponse.setOrderTypeId(ordertypeId);

                            /*
                             * setting the already selected payment type id in cart response object
                             */
                            if(getIntent().getExtras().containsKey("payment_type")){
                                cartResponse.setPaymentTypeId(getIntent().getExtras().getInt("payment_type"));

                                // -1 is set first, so it stays the driver tip value when no charge
                                // with id 7 is present. The last id 7 entry wins.
                                cartResponse.setTipForDriver(-1f);
                                for(int k=0; k<cartResponse.getListCharge().size(); k++){

                                    if(cartResponse.getListCharge().get(k).getChargeId() == 7){
                                        cartResponse.setTipForDriver(cartResponse.getListCharge().get(k).getChargeAmount());
                                    }
                                }
                            }

                            // The address id is copied from the nested address object so the
                            // update request carries it at the top level.
                            if(cartResponse.getAddress()!=null && cartResponse.getAddress().getAddressId()!=null){
                                cartResponse.setAddressId(cartResponse.getAddress().getAddressId());
                            }

                            cartResponse.setToCallDSP(true);
                            cartResponse.setFromCheckOut(true);

                            cartResponse.setIsCheckOutCalculate("Yes");

                            Utility.showORHideDialog(true, "");

                            // The shipping flag of the request always mirrors the activity's
                            // isShipping field.
                            if(isShipping){
                                cartResponse.setShippingEnable(true);
                            }
                            else{
                                cartResponse.setShippingEnable(false);
                            }

                            APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext,
                                    cartResponse, false);
                        } else {
                            layoutMain.setVisibility(View.VISIBLE);

                            // The binding mode depends on which observer delivered the cart: a
                            // first load or a recalculated update.
                            if(observable instanceof CartDetailObserver){
                                bindData(cartResponse, "", "CheckOut");
                            }
                            else{
                                bindData(cartResponse, "", "CheckOutUpdate");
                            }

                            Log.e("Payment", "binddata");
                            // The payment layout is chosen from the user's payment type id. Types
                            // 2 and 3 show fixed labels, 0 prompts the user to add a payment, and
                            // any other value loads the saved cards.
                            if(cartResponse.getCartPaymentItemUser().getPaymentTypeId()==2){

                                payAtStoreLayout.setVisibility(View.VISIBLE);
                                tvSelectedPaymentType.setVisibility(View.VISIBLE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                                tvSelectedPaymentType.setText("Pay At Store");
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvAddChangePayment.setText("Change Payment");

                                Utility.showORHideDialog(false, "");
                                // The pending scroll happens once and the flag is then cleared, so
                                // later refreshes keep the user's position.
                                if(IsToScrollDown){
                                    scrollDownToCheckout();
                                    IsToScrollDown= false;
                                }
                            }

                            else if(cartResponse.getCartPaymentItemUser().getPaymentTypeId()==3){

                                payAtStoreLayout.setVisibility(View.VISIBLE);
                                tvSelectedPaymentType.setVisibility(View.VISIBLE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                                tvSelectedPaymentType.setText("Pay On Delivery");
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvAddChangePayment.setText("Change Payment");

                                Utility.showORHideDialog(false, "");
                                if(IsToScrollDown){
                                    scrollDownToCheckout();
                                    IsToScrollDown= false;
                                }
                            }

                            else if(cartResponse.getCartPaymentItemUser().getPaymentTypeId()==0) {

                                tvAddChangePayment.setText(""+getString(R.string.addpayment));
                                payAtStoreLayout.setVisibility(View.GONE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                            }
                            else{

                                // The extra authorization row appears only for type 1 when the
                                // store's home response enables it. This relies on that response
                                // having been loaded already.
                                if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1
                                        && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable() ) {
                                    rl_auth_total_extra.setVisibility(View.VISIBLE);
                                }
                                else {
                                    rl_auth_total_extra.setVisibility(View.GONE);
                                }
                                payAtStoreLayout.setVisibility(View.GONE);
                                // The cards are loaded asynchronously, and the result arrives
                                // through PaymentMethodsObserver below.
                                paymentMethodsList();
                            }
                        }
                    }
                    else{
                        // An empty or null item list only shows a toast. The layout stays hidden
                        // and any progress dialog is left as it is.
                        Toast.makeText(activityContext, ""+getString(R.string.noitemsincart), Toast.LENGTH_SHORT).show();
                    }
                }

                if(observable instanceof SuggestedAddressListObserver){
                    suggestesAddressResponse = (SuggestesAddressResponse) data;
                    Utility.showORHideDialog(false, "");
                }

                if(observable instanceof InsertOrderObserver){

                    insertOrderResponse = (OrderInsertWIthPaymentResponse) data;

                    Utility.showORHideDialog(false, "");

                    layoutPaymentProcessing.setVisibility(View.GONE);
                    tvTootlbarTittle.setText(R.string.order_summary);

                    Double price = null;

                    // The reported value follows the store-credit checkbox, so analytics record
                    // the amount actually charged.
                    if(cbUseStoreCredit.isChecked()){
                        price = cartResponse.getOrderTotalWithCredit();
                    }
                    else{
                        price = cartResponse.getTotalValue();
                    }

                    String fevEventName= "";

                    // Product names are joined with commas and no spaces, in cart order, for
                    // example "A,B,C".
                    for(int h=0; h<cartResponse.getListCartItem().size(); h++){

                        if(fevEventName.equalsIgnoreCase("")) {
                            fevEventName = cartResponse.getListCartItem().get(h).getProductName();
                        }
                        else{
                            fevEventName = fevEventName + ","+cartResponse.getListCartItem().get(h).getProductName();
                        }
                    }

                   Utility.fbEventCheckout(ActivityCartDetail.this, fevEventName, price, cartResponse.getListCartItem().size());
                   Utility.fbEventPurchased(ActivityCartDetail.this, fevEventName, price, cartResponse.getListCartItem().size());


                    // Success requires a non-empty order number. Without one, the server's error
                    // message is shown if it has one, otherwise a generic failure message.
                    if(insertOrderResponse!=null &&
                            !TextUtils.isEmpty(insertOrderResponse.getOrderNo())){

                        // These global flags are reset only after a successful order, so the next
                        // home screen load calls its API again.
                        AppConstants.ISGIFTCART = false;

                        FragmentManager ft = getSupportFragmentManager();

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, insertOrderResponse.getOrderNo()+"");

                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Store");
                        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        params.putDouble(FirebaseAnalytics.Param.VALUE, price);

                        // The array has one Bundle per cart item, at matching indexes, for the
                        // purchase event's items parameter.
                        Parcelable[] items = new Parcelable[cartResponse.getListCartItem().size()];

                        List<com.galnevel.impressions.Item> lis1 = new ArrayList<>();
                        for(int k=0; k<cartResponse.getListCartItem().size(); k++){
                            Bundle Item1 = new Bundle();
                            Item1.putString(FirebaseAnalytics.Param.ITEM_ID, cartResponse.getListCartItem().get(k).getSKU());
                            Item1.putString(FirebaseAnalytics.Param.ITEM_NAME, cartResponse.getListCartItem().get(k).getProductName());
                            Item1.putDouble(FirebaseAnalytics.Param.PRICE, cartResponse.getListCartItem().get(k).getPrice());

                            items[k] = Item1;

                            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();

                            item.setItemID(cartResponse.getListCartItem().get(k).getPID());
                            item.setItemProductId(cartResponse.getListCartItem().get(k).getProductId());
                            item.setItemSKU(cartResponse.getListCartItem().get(k).getSKU());
                            item.setItemName(cartResponse.getListCartItem().get(k).getProductName());
                            // The category id set here is overwritten a few lines below by the
                            // category name.
                            item.setItemCategory(cartResponse.getListCartItem().get(k).getCategoryId()+"");
                            item.setItemPrice(cartResponse.getListCartItem().get(k).getPrice());
                            item.setItemBrand(cartResponse.getListCartItem().get(k).getBrandedBy());
                            item.setItemUpc(cartResponse.getListCartItem().get(k).getUPC());
                            item.setItemManufacturer(cartResponse.getListCartItem().get(k).getManufacturedBy());
                            item.setItemSize(cartResponse.getListCartItem().get(k).getUnitSize());
                            item.setItemOfferPrice(cartResponse.getListCartItem().get(k).getOfferPrice());
                            // A deal id of 0 means the item is not in a deal. Any other value
                            // marks it as in a deal.
                            if(cartResponse.getListCartItem().get(k).getDealId() == 0) {
                                item.setItemInDeal(false);
                            }
                            else{
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(cartResponse.getListCartItem().get(k).isBottleLimitAtRetail());
                            item.setItemDealInventory(cartResponse.getListCartItem().get(k).getDealInventory());

                            String categoryName = "";
                            categoryName = cartResponse.getListCartItem().get(k).getCategory();
                            item.setItemCategory(categoryName);
                            item.setItemPopulaity(cartResponse.getListCartItem().get(k).getPopularity());
                            item.setItemCount(cartResponse.getListCartItem().get(k).getQuantity());
                            item.setInventory(cartResponse.getListCartItem().get(k).getInventory());
                            item.setItemReviewsCount(cartResponse.getListCartItem().get(k).getRatingCount());
                            item.setItemReviewAverage(cartResponse.getListCartItem().get(k).getRatingAverage());

                            lis1.add(item);
                        }

                        logCartEvent(lis1, "Purchase", price+"", insertOrderResponse.getOrderNo());

                            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items);

                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);

                        Bundle args = new Bundle();

                        args.putString("order_id", insertOrderResponse.getOrderNo());
                        args.putString("success_info", insertOrderResponse.getSuccessMessage());

                        OrderSuccessDialogue orderSuccessDialogue = new OrderSuccessDialogue();
                        orderSuccessDialogue.setArguments(args);
                        // The success dialog cannot be dismissed by back or by tapping outside, so
                        // the user must confirm it.
                        orderSuccessDialogue.setCancelable(false);
                        orderSuccessDialogue.show(ft, "fragment_edit_ratng");

                        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
                    }

                    else if(!TextUtils.isEmpty(insertOrderResponse.getErrorMessage())){
                        showMessageInfoDialogue(""+insertOrderResponse.getErrorMessage());
                    }
                    else{
                        showMessageInfoDialogue(""+getString(R.string.orderfailed));
                    }
                }

                // A payment error re-enables checkout and hides the processing overlay, so the
                // user can try again.
                if(observable instanceof PaymentErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    layoutPaymentProcessing.setVisibility(View.GONE);
                }

                if(observable instanceof PaymentMethodsObserver){
                    Utility.showORHideDialog(false, "");

                    if(data!=null){

                        paymentCartGetListResponse = (PaymentCartGetListResponse) data;

                            if(paymentCartGetListResponse.getEnablePaymentGateWay()){

                                addPaymentLayout.setVisibility(View.VISIBLE);

                                cardsList = paymentCartGetListResponse.getPaymentCardLsts();

                                if(cardsList.size()>0){

                                    // The previously selected card is carried over by matching
                                    // payment account ids. Only that card stays the default, and
                                    // for type 1 its entered CVV is kept.
                                    if(selectPaymentAdapter!=null && selectPaymentAdapter.getSelectedCardData(false)!=null) {
                                        for (int k = 0; k < cardsList.size(); k++) {

                                            cardsList.get(k).setDefaultCard(false);

                                            if (cardsList.get(k).getPaymentAccountID().
                                                    equalsIgnoreCase(selectPaymentAdapter.getSelectedCardData(false).
                                                            getPaymentAccountID())) {

                                               if(cartResponse.getPaymentTypeId() == 1){

                                                   cardsList.get(k).setCVVNo(selectPaymentAdapter.getSelectedCardData(false).getCVVNo());
                                               }


                                                cardsList.get(k).setDefaultCard(true);
                                            }
                                        }
                                    }

                                    // A new adapter is built on every refresh so that it reflects
                                    // the updated default flags.
                                    selectPaymentAdapter = new SelectPaymentAdapter(activityContext, cardsList,
                                            cartResponse.getCartPaymentItemUser().getPaymentTypeId(), ActivityCartDetail.this);
                                    paymentsRecylerVIew.setAdapter(selectPaymentAdapter);
                                    paymentsRecylerVIew.setVisibility(View.VISIBLE);
                                    tvAddChangePayment.setText(""+getString(R.string.changepayment));
                                }
                                else{
                                    paymentsRecylerVIew.setVisibility(View.GONE);
                                    tvAddChangePayment.setText(""+getString(R.string.addpayment));
                                }
                            }
                        // This scroll runs even when the payment gateway is disabled, as long as
                        // data is not null.
                        if(IsToScrollDown){
                            scrollDownToCheckout();
                            IsToScrollDown= false;
                        }
                        }
                }
                // On a generic error only the progress dialog is hidden. The rest of the screen
                // state is left unchanged.
                if(observable instanceof ErrorObserver){
                    Utility.showORHideDialog(false, "");

                }

            }
        });
    }

}
