/*
 * Drives the cart checkout screen by reacting to server replies that arrive as java.util.Observer
 * notifications. Each reply reaches update, which moves to the UI thread and branches on the
 * observable's type. Cart detail and update replies bind the cart and the payment section. A price
 * check either warns about changed totals or starts checkout. An order insert reply logs analytics
 * and shows the success dialog, and a payment method reply rebuilds the card list. The current
 * cart lives in cartResponse, which most branches read and replace, and several branches start
 * further requests such as a cart update, the payment method list or checkout.
 */
package com.galnevel.eastside.Cart;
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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Observers.AddressObserver;
import com.galnevel.eastside.Observers.AppReviewObserver;
import com.galnevel.eastside.Observers.CartDetailObserver;
import com.galnevel.eastside.Observers.CartPriceCheckObserver;
import com.galnevel.eastside.Observers.CartUpdateObserver;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.InsertOrderObserver;
import com.galnevel.eastside.Observers.PaymentErrorObserver;
import com.galnevel.eastside.Observers.PaymentMethodsObserver;
import com.galnevel.eastside.Observers.StoreCreditObserver;
import com.galnevel.eastside.Observers.SuggestedAddressListObserver;
import com.galnevel.eastside.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.eastside.Pojo.Request.Login.LoginRequest;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.eastside.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.eastside.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.eastside.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.eastside.Pojo.Response.Profile.AddressResponse;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SuccessDialogue;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Besides observing server replies, the activity serves as the listener for its tip, payment,
 * address, delete and success dialogs and adapters, so those callbacks run on this same instance
 * and share its fields.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    //region Variables
    private Context activityContext;
    /**
     * The payment section holds the saved card list, the add or change label, and the pay-at-store
     * row, which are toggled together depending on the cart's payment type id.
     */
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    /**
     * The extra authorization row and its remark are shown only for payment type 1 when the store
     * home response enables it, and hidden for every other type.
     */
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    /**
     * When checked at order time, the credit-adjusted order total is used for analytics instead of
     * the plain total.
     */
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    /**
     * Its click listener is detached while a checkout is in flight and reattached on validation
     * failure or on a payment error, which keeps one tap from submitting twice.
     */
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;

    /**
     * The latest cart from the server; replaced by price check, cart detail and cart update
     * replies and read by nearly every branch, so it must be set before an address or price check
     * reply arrives.
     */
    CartResponse cartResponse;
    String couponCodeFromServer;
    OrderInsertWIthPaymentResponse insertOrderResponse;
    boolean isShipping;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set from the "order_type" intent extra when present and written into the cart when its order
     * type has to be corrected.
     */
    int ordertypeId;
    PaymentCartGetListResponse paymentCartGetListResponse;
    LoginRequest storecreditutilizeResponse;
    SuggestesAddressResponse suggestesAddressResponse;
    /**
     * Passed back unchanged with couponCodeFromServer when an address change triggers a cart
     * update, so the coupon and tip survive the new address.
     */
    float tipAmountFromServer;

    /**
     * Reset each time a cart detail or update reply is handled.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * Replaced wholesale by the list in each payment method reply, so entries from an earlier
     * reply are not kept.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();
    /**
     * A one-shot request to scroll to the checkout button after the next payment section refresh;
     * each branch that scrolls clears it straight away.
     */
    boolean IsToScrollDown = false;
    /**
     * While true, a passing price check does not start checkout and only reattaches the checkout
     * button listener.
     */
    boolean qunatityDiffered = false;
    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;

    //endregion

    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * Receives every observed server reply. The data argument is cast to the type that each
     * observable delivers, so a mismatched observable and payload would fail at the cast.
     */
    @Override
    public void update(Observable observable, Object data)
    {
        // Views may only be changed on Android's main thread, and the replies can arrive on
        // another thread, so all handling is posted there. The type checks below are separate ifs
        // rather than else-ifs, so each one is tested in turn.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A chosen address resends the cart with the new address id. It keeps the coupon,
                // tip, drop-off date, time slot and delivery provider of the current cart, so
                // cartResponse must already be loaded.
                if (observable instanceof AddressObserver)
                {
                    if (null != data) {
                        AddressResponse arrylstAddressData = (AddressResponse) data;

                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, arrylstAddressData.getAddressId(), cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                }

                // Compares a fresh cart with the one on screen before checkout. Delivery charge
                // growth is tested first, then any change to the subtotal, and only a cart that
                // passes both goes on to checkout.
                if (observable instanceof CartPriceCheckObserver)
                {
                    CartResponse temp = (CartResponse) data;
                    // The old and new delivery charge amounts, and the percentage rise between
                    // them. Each stays 0 when no charge with id 3 exists, and the loops keep the
                    // last matching entry if there are several.
                    float delChache = 0;
                    float delNew = 0;
                    float delChangeToatal = 0;
                    if(cartResponse.getListCharge().size()>0)
                    {
                        for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                            if (cartResponse.getListCharge().get(i).getChargeId() == 3) {
                                delChache = cartResponse.getListCharge().get(i).getChargeAmount();
                            }
                        }
                    }
                    if(temp.getListCharge().size()>0)
                    {
                    for(int i=0;i<temp.getListCharge().size();i++)
                    {
                        if(temp.getListCharge().get(i).getChargeId()==3)
                        {
                            delNew=temp.getListCharge().get(i).getChargeAmount();
                        }
                    }
                }

                    // Percentage rise of the delivery charge (charge id 3)
                    if(delChache<delNew)
                        delChangeToatal=((delNew-delChache)/delChache)*100;
                    // Worked example: an old charge of 5.00 and a new one of 5.50 gives 0.50 /
                    // 5.00 * 100 = 10, which triggers the warning, while 5.40 gives 8 and falls
                    // through to the subtotal test. An old charge of 0 with a positive new charge
                    // divides by zero in float, giving infinity, which also counts as a rise. A
                    // drop in the charge leaves the rise at 0.
                    if(delChangeToatal >= 10F){
                        String message=""+getString(R.string.delivery_change);
                        Utility.showORHideDialog(false,"");

                        // The new cart replaces the shown one and is bound with the warning text,
                        // so the user sees the updated price instead of being charged right away.
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse,message,"CheckOutPriceCheck");

                        Utility.showORHideDialog(false,"");

                    }else if(Float.compare(temp.getSubTotal(), cartResponse.getSubTotal())!=0)
                    {
                        String message=""+getString(R.string.subtotal_change);

                        cartResponse = (CartResponse) data;
                        bindData(cartResponse,message,"CheckOutPriceCheck");

                        Utility.showORHideDialog(false,"");

                    }
                    else
                    {

                        // The button is detached before and again after bindData, so no tap can
                        // reach it while binding runs and the automatic checkout starts.
                        btnCheckOut.setOnClickListener(null);
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse,"","CheckOutPriceCheck");
                        btnCheckOut.setOnClickListener(null);
                        // Checkout starts only when validation passes and no quantity difference
                        // is flagged; otherwise the button is reattached so the user can correct
                        // the cart and tap again.
                        if (validateCheckOut() && !qunatityDiffered)
                        {
                            Utility.showORHideDialog(true, "");
                            cartCheckOut();
                        }
                        else
                            btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    }
                }

                // Only stored here; nothing in this method reads it again.
                if (observable instanceof StoreCreditObserver)
                {
                    storecreditutilizeResponse = (LoginRequest) data;

                }
                if (observable instanceof AppReviewObserver)
                {
                    AppReviewRequest arrylstAddressData = (AppReviewRequest) data;
                    Log.v("ReviewLog","App review Done");
                }
                // Both a first load and an update reply bind the cart here. They differ only in
                // the tag passed to bindData, "CheckOut" or "CheckOutUpdate".
                if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver)
                {
                    cartResponse = (CartResponse) data;

                    Log.e("Payment", "CartDetailObserver");
                    startingTime = System.currentTimeMillis();
                    // A cart with no items only shows a toast, and the main layout is left as it
                    // was.
                    if (cartResponse.getListCartItem() != null && cartResponse.getListCartItem().size() > 0)
                    {
                        int ordertypeFromServer = 0;
                        // A nonzero "order_type" extra takes priority over the cart's own order
                        // type. For type 1 the curbside tile is chosen when either the extra or
                        // the cart asks for curbside, and the cart is marked curbside so later
                        // updates carry it.
                        if (getIntent().getIntExtra("order_type", 0) != 0) {
                            ordertypeFromServer = getIntent().getIntExtra("order_type", 0);
                            ordertypeId = ordertypeFromServer;
                            if (ordertypeFromServer == 1) {

                                if (getIntent().getBooleanExtra("IS_CURB_SIDE", false) || cartResponse.isCurbSidePickUp())
                                {
                                    cartResponse.setCurbSidePickUp(true);
                                    curbSideTileColor();
                                } else
                                    pickupTileColor();
                            }

                        } else {
                            // Without the extra, the cart's own order type is used.
                            // ordertypeSetting is still called here for its effect on the screen,
                            // and its return value is discarded.
                            ordertypeFromServer = cartResponse.getOrderTypeId();
                            ordertypeSetting();
                        }
                        // When neither the intent nor the cart gives an order type, the value
                        // returned by ordertypeSetting is used instead.
                        if (ordertypeFromServer == 0 && cartResponse.getOrderTypeId() == 0) {
                            ordertypeFromServer = ordertypeSetting();
                        }
                        // When the chosen order type differs from the cart's, the cart is
                        // corrected and sent back as an update instead of being bound. Binding
                        // waits for a cart whose type already matches.
                        if (cartResponse.getOrderTypeId() != ordertypeFromServer) {
                            cartResponse.setOrderTypeId(ordertypeId);
                            // A "payment_type" extra also overrides the payment type. The tip
                            // search below runs only in that case, and with an empty charge list
                            // the tip is left untouched.
                            if(getIntent().getExtras().containsKey("payment_type"))
                            {
                                cartResponse.setPaymentTypeId(getIntent().getExtras().getInt("payment_type"));
                                // The driver tip is taken from charge id 7 when present. The
                                // loop stops at that charge, so later charges cannot reset it.
                                // Without it, the other charges leave it at -1.
                                for(int i=0;i<cartResponse.getListCharge().size();i++)
                                {
                                    if(cartResponse.getListCharge().get(i).getChargeId()==7)
                                    {
                                        cartResponse.setTipForDriver(cartResponse.getListCharge().get(i).getChargeAmount());
                                        break;
                                    }else {
                                        cartResponse.setTipForDriver((float) -1);
                                    }
                                }
                            }
                            // The nested address id is copied to the cart's top-level address id
                            // only when both the address and its id are present.
                            if(cartResponse.getAddress()!=null)
                            {
                                if(cartResponse.getAddress().getAddressId()!=null)
                                {
                                    cartResponse.setAddressId(cartResponse.getAddress().getAddressId());
                                }
                            }
                            // Flags the update as a checkout recalculation, and sets the shipping
                            // flag from isShipping, before the request is sent. The progress
                            // dialog shown here is hidden by a later reply branch.
                            cartResponse.setToCallDSP(true);
                            cartResponse.setFromCheckOut(true);
                            cartResponse.setIsCheckOutCalculate("Yes");
                            Utility.showORHideDialog(true, "");
                            if (isShipping) {
                                cartResponse.setShippingEnable(true);
                            } else {
                                cartResponse.setShippingEnable(false);
                            }
                            APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, false);
                        }
                        else
                        {
                            // The order type already matches, so the cart is shown and the payment
                            // section is set up from the user's payment type id.
                            layoutMain.setVisibility(View.VISIBLE);
                            if(observable instanceof CartDetailObserver)
                            bindData(cartResponse,"","CheckOut");
                            else
                            bindData(cartResponse,"","CheckOutUpdate");
                            Log.e("Payment", "binddata");
                            // Type 2 (pay at store) and type 3 (pay on delivery) hide the card
                            // list and the auth row and show a fixed label. Neither needs a
                            // payment method request, so the dialog is hidden and any pending
                            // scroll happens here.
                            if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 2) {
                                payAtStoreLayout.setVisibility(View.VISIBLE);
                                tvSelectedPaymentType.setVisibility(View.VISIBLE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                                tvSelectedPaymentType.setText("Pay At Store");
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvAddChangePayment.setText("Change Payment");
                                Utility.showORHideDialog(false, "");

                                if (IsToScrollDown) {
                                    scrollDownToCheckout();
                                    IsToScrollDown = false;
                                }
                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 3) {
                                payAtStoreLayout.setVisibility(View.VISIBLE);
                                tvSelectedPaymentType.setVisibility(View.VISIBLE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                                tvSelectedPaymentType.setText("Pay On Delivery");
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvAddChangePayment.setText("Change Payment");
                                Utility.showORHideDialog(false, "");

                                if (IsToScrollDown) {
                                    scrollDownToCheckout();
                                    IsToScrollDown = false;
                                }
                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
                                tvAddChangePayment.setText("" + getString(R.string.addpayment));

                                payAtStoreLayout.setVisibility(View.GONE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);

                            } else {
                                //region Auth extra remark
                                if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                                    rl_auth_total_extra.setVisibility(View.VISIBLE);
                                } else {
                                    rl_auth_total_extra.setVisibility(View.GONE);
                                }
                                //endregion

                                payAtStoreLayout.setVisibility(View.GONE);
                                // Any other type is card based. The card list is requested, and
                                // its reply is handled in the PaymentMethodsObserver branch below.
                                paymentMethodsList();
                            }
                        }

                    }
                    else
                    {
                        Toast.makeText(activityContext,""+getString(R.string.noitemsincart),Toast.LENGTH_SHORT).show();
                    }
                }
                // Stores the suggested addresses for later use and closes the progress dialog.
                if (observable instanceof SuggestedAddressListObserver)
                {
                    suggestesAddressResponse = (SuggestesAddressResponse) data;
                    Utility.showORHideDialog(false,"");
                }
                // Handles the order submission reply. The processing overlay is hidden and the
                // title changes before success is checked, so these changes also happen when the
                // order fails.
                if (observable instanceof InsertOrderObserver)
                {
                    Utility.showORHideDialog(false,"");
                    insertOrderResponse = (OrderInsertWIthPaymentResponse) data;
                    layoutPaymentProcessing.setVisibility(View.GONE);
                    tvTootlbarTittle.setText(R.string.order_summary);
                    // Worked example: with store credit checked, a total of 40.00 and a credit
                    // total of 25.00 reports 25.00; unchecked, it reports 40.00.
                    Double cartTotal;
                    if(cbUseStoreCredit.isChecked())
                        cartTotal=cartResponse.getOrderTotalWithCredit();
                    else
                        cartTotal=cartResponse.getTotalValue();
                    // Joins the product names with commas, for example "Wine,Beer". A name is
                    // added without a comma whenever the text built so far is empty.
                    String productName="";
                    for (int i=0;i<cartResponse.getListCartItem().size();i++)
                    {
                        if(productName.equalsIgnoreCase(""))
                        productName=cartResponse.getListCartItem().get(i).getProductName();
                        else
                        productName=productName+","+cartResponse.getListCartItem().get(i).getProductName();
                    }
                    // Both analytics events are sent before the order number is checked, so they
                    // fire for failed replies as well.
                    Utility.fbEventCheckout(ActivityCartDetail.this,productName,cartTotal,cartResponse.getListCartItem().size());
                    Utility.fbEventPurchased(ActivityCartDetail.this,productName,cartTotal,cartResponse.getListCartItem().size());
                    // A non-empty order number is what marks success. A null reply or a reply
                    // without an order number goes to the failure branch.
                    if (insertOrderResponse!=null&&!TextUtils.isEmpty(insertOrderResponse.getOrderNo())) {

                        AppConstants.ISGIFTCART=false;
                        FragmentManager manager = getSupportFragmentManager();
                        Bundle bundle5 = new Bundle();
                        bundle5.putString(FirebaseAnalytics.Param.ITEM_ID, ""+insertOrderResponse.getOrderNo());
                        Bundle fireBaseBundle = new Bundle();
                        fireBaseBundle.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Store");
                        fireBaseBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        fireBaseBundle.putDouble(FirebaseAnalytics.Param.VALUE, cartTotal);
                        List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
                        // One item Bundle is built per cart line, at the same index as the line,
                        // and a matching impressions item is built in the same pass for
                        // logCartEvent.
                        Parcelable[] fireBaseArray = new Parcelable[cartResponse.getListCartItem().size()];
                        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                            Bundle itemBundle = new Bundle();
                            itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, cartResponse.getListCartItem().get(i).getSKU());
                            itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cartResponse.getListCartItem().get(i).getProductName());
                            itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, cartResponse.getListCartItem().get(i).getPrice());
                            fireBaseArray[i] = itemBundle;

                            com.galnevel.impressions.Item impressionsItem = new com.galnevel.impressions.Item();
                            impressionsItem.setItemID(cartResponse.getListCartItem().get(i).getPID());
                            impressionsItem.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                            impressionsItem.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                            impressionsItem.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                            impressionsItem.setItemCategory("" + cartResponse.getListCartItem().get(i).getCategoryId());

                            impressionsItem.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
                            impressionsItem.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                            impressionsItem.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                            impressionsItem.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                            impressionsItem.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                            impressionsItem.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
                            // A deal id of 0 means the line is not part of a deal.
                            if (cartResponse.getListCartItem().get(i).getDealId() == 0)
                                impressionsItem.setItemInDeal(false);
                            else
                                impressionsItem.setItemInDeal(true);
                            impressionsItem.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                            impressionsItem.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                            // This call replaces the category text set from getCategoryId a few
                            // lines above.
                            impressionsItem.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                            impressionsItem.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                            impressionsItem.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
                            impressionsItem.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                            impressionsItem.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                            impressionsItem.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());


                            itemList.add(impressionsItem);
                        }
                        logCartEvent(itemList,"Purchase",""+cartTotal,insertOrderResponse.getOrderNo());

                        fireBaseBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, fireBaseArray);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, fireBaseBundle);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", ""+insertOrderResponse.getOrderNo());
                        bundle.putString("success_info",insertOrderResponse.getSuccessMessage());
                        // Not cancelable, so back or an outside tap cannot dismiss it; it closes
                        // through its own action, which reaches this activity through the
                        // OrderSuccessOkListner callback.
                        OrderSuccessDialogue editNameDialog = new OrderSuccessDialogue();
                        editNameDialog.setArguments(bundle);
                        editNameDialog.setCancelable(false);
                        editNameDialog.show(manager, "fragment_edit_ratng");

                        // Cleared after a successful order, along with ISGIFTCART above, so these
                        // shared flags no longer hold their pre-order values.
                        AppConstants.FIRST_HOME_SCREEN_API_CALLED=false;

                    }

                        else
                    {

                        // This branch also runs when the reply is null, and then it shows the
                        // generic failure message.
                        if(insertOrderResponse!=null && !TextUtils.isEmpty(insertOrderResponse.getErrorMessage()))
                        showMessageInfoDialogue(""+insertOrderResponse.getErrorMessage());
                        else
                        showMessageInfoDialogue(""+getString(R.string.orderfailed));

                    }
                }
                // A failed payment ends the in-flight checkout. The dialog and the processing
                // overlay are hidden, and the button listener is reattached so the user can try
                // again.
                if(observable instanceof PaymentErrorObserver)
                {
                    Utility.showORHideDialog(false,"");
                    btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    layoutPaymentProcessing.setVisibility(View.GONE);
                }
                // With the gateway disabled, the card section is neither shown nor rebuilt, but a
                // pending scroll still happens.
                if(observable instanceof PaymentMethodsObserver)
                {
                    Utility.showORHideDialog(false,"");
                    if(data != null) {
                        paymentCartGetListResponse = (PaymentCartGetListResponse) data;

                        if (paymentCartGetListResponse.getEnablePaymentGateWay()) {
                            addPaymentLayout.setVisibility(View.VISIBLE);
                            cardsList = paymentCartGetListResponse.getPaymentCardLsts();
                            if (cardsList.size() > 0) {

                                // Keep the previously selected card selected in the new list
                                if (selectPaymentAdapter != null && selectPaymentAdapter.getSelectedCardData(false) != null) {

                                    // Every card's default flag is cleared, then the card whose
                                    // account id matches the previous selection is marked default.
                                    // If no card matches, none is selected. The CVV is carried
                                    // over only for payment type 1, so the user does not have to
                                    // enter it again after a refresh.
                                    for (int i = 0; i < cardsList.size(); i++) {
                                        cardsList.get(i).setDefaultCard(false);

                                        if (cardsList.get(i).getPaymentAccountID().equalsIgnoreCase(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID())) {

                                            if (cartResponse.getPaymentTypeId() == 1) {
                                                cardsList.get(i).setCVVNo(selectPaymentAdapter.getSelectedCardData(false).getCVVNo());
                                            }

                                            cardsList.get(i).setDefaultCard(true);


                                        }
                                    }
                                }

                                // A new adapter is built on each reply rather than updated in
                                // place; it uses the cart's payment type id and reports selections
                                // back to this activity.
                                selectPaymentAdapter = new SelectPaymentAdapter(activityContext, cardsList, cartResponse.getCartPaymentItemUser().getPaymentTypeId(), ActivityCartDetail.this);

                                paymentsRecylerVIew.setAdapter(selectPaymentAdapter);
                                paymentsRecylerVIew.setVisibility(View.VISIBLE);
                                tvAddChangePayment.setText(getString(R.string.changepayment));
                            } else {

                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvAddChangePayment.setText(getString(R.string.addpayment));
                            }
                        }
                        if (IsToScrollDown) {
                            scrollDownToCheckout();
                            IsToScrollDown = false;
                        }
                    }
                }
                // A general error only closes the progress dialog. The checkout button and
                // overlays are left as they are, unlike the payment error branch.
                if (observable instanceof ErrorObserver)
                {
                    Utility.showORHideDialog(false,"");
                }
            }
        });

    }


}
