/*
 * Handles every API result this cart screen observes, in one Observer callback that first moves to
 * the UI thread. Cart detail and cart update results either send a corrective update when the
 * order type differs, or bind the cart and set up the payment section by its payment type id.
 * Price-check results compare a charge and the subtotal against the held cart before checkout may
 * start. Order-insert results log analytics and show a success or error dialog. The branches share
 * the cartResponse field, which each cart result replaces, and the one-shot IsToScrollDown flag.
 */
package com.galnevel.crownliquor.Cart;
import android.content.Context;
import android.os.Bundle;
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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Observers.AddressObserver;
import com.galnevel.crownliquor.Observers.AppReviewObserver;
import com.galnevel.crownliquor.Observers.CartDetailObserver;
import com.galnevel.crownliquor.Observers.CartPriceCheckObserver;
import com.galnevel.crownliquor.Observers.CartUpdateObserver;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.InsertOrderObserver;
import com.galnevel.crownliquor.Observers.PaymentErrorObserver;
import com.galnevel.crownliquor.Observers.PaymentMethodsObserver;
import com.galnevel.crownliquor.Observers.StoreCreditObserver;
import com.galnevel.crownliquor.Observers.SuggestedAddressListObserver;
import com.galnevel.crownliquor.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.crownliquor.Pojo.Request.Login.LoginRequest;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.crownliquor.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.crownliquor.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.crownliquor.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.crownliquor.Pojo.Response.Profile.AddressResponse;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SuccessDialogue;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as its own click listener, as the Observer for the API result holders, and as the callback
 * target for the tip, payment, card-delete, success and shipping-address dialogs and adapters.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    /**
     * Latest cart from the server; cart detail, cart update and price-check results replace it,
     * and the price check reads the old value before replacing it.
     */
    CartResponse cartResponse;
    private Context activityContext;
    /**
     * Set when the activity object is created and reset whenever a cart detail or cart update
     * result arrives.
     */
    long startingTime = System.currentTimeMillis();

    /**
     * Copied into the cart's shipping flag just before a corrective cart update request is sent.
     */
    boolean isShipping;
    /**
     * Set from the "order_type" intent extra when that extra is nonzero, and written into the cart
     * when its order type does not match.
     */
    int ordertypeId;
    /**
     * One-shot request to scroll to checkout; each branch that honours it clears it right after
     * scrolling.
     */
    boolean IsToScrollDown = false;
    /**
     * Holds the most recent store credit result as delivered.
     */
    LoginRequest storecreditutilizeResponse;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    /**
     * Sent back unchanged with the coupon code when a newly chosen address triggers a cart update.
     */
    float tipAmountFromServer;
    String couponCodeFromServer;
    OrderInsertWIthPaymentResponse insertOrderResponse;
    SuggestesAddressResponse suggestesAddressResponse;

    /**
     * While true, a clean price check does not start checkout and only re-enables the checkout
     * button.
     */
    boolean qunatityDiffered = false;

    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    private FirebaseAnalytics mFirebaseAnalytics;
    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;
    PaymentCartGetListResponse paymentCartGetListResponse;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    SelectPaymentAdapter selectPaymentAdapter;
    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;
    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;
    /**
     * Replaced by the server's card list on every payment methods result while the payment gateway
     * is enabled.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();


    /**
     * Each branch tests the observable's type with its own if, so one notification runs only the
     * branches whose type matches, and data is cast to that branch's response type.
     */
    @Override
    public void update(Observable observable, Object data) {
        // Results may be published off the main thread, and the views touched below may only be
        // changed on the UI thread.
        ActivityCartDetail.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof AddressObserver) {
                    // A null address is ignored; otherwise the cart is updated with the new
                    // address id while keeping the current coupon, tip, date, time slot and
                    // delivery provider.
                    if (data != null) {
                        AddressResponse addressResponse = (AddressResponse) data;
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressResponse.getAddressId(), cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                }
                if (observable instanceof CartPriceCheckObserver) {
                    float oldChargeAmount = 0.0f;
                    float newChargeAmount = 0.0f;
                    float differenceInChargeAmt = 0.0f;
                    // The loops keep the amount of the last entry with charge id 3; with no such
                    // entry the amount stays 0.
                    if (cartResponse.getListCharge().size() > 0) {
                        for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                            if (cartResponse.getListCharge().get(i).getChargeId() == 3)
                                oldChargeAmount = cartResponse.getListCharge().get(i).getChargeAmount();
                        }
                    }
                    if (((CartResponse) data).getListCharge().size() > 0) {
                        for (int i = 0; i < ((CartResponse) data).getListCharge().size(); i++) {
                            if (((CartResponse) data).getListCharge().get(i).getChargeId() == 3)
                                newChargeAmount = ((CartResponse) data).getListCharge().get(i).getChargeAmount();
                        }
                    }
                    // Percentage increase of the charge with id 3
                    if (newChargeAmount > oldChargeAmount) {
                        differenceInChargeAmt = newChargeAmount - oldChargeAmount;
                        // Example: old 5.00 and new 5.60 gives 0.60, then 0.60 / 5.00 * 100 = 12,
                        // which meets the threshold. With an old amount of 0 and a higher new one,
                        // float division gives positive infinity, which also meets it.
                        differenceInChargeAmt = (differenceInChargeAmt / oldChargeAmount) * 100;
                    }
                    // The charge rise is checked before the subtotal, so at 10 percent or more
                    // only the charge message is shown and checkout does not start.
                    if (differenceInChargeAmt >= 10) {
                        String invMsg = "" + getString(R.string.delivery_change);
                        Utility.showORHideDialog(false, "");
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse, invMsg, "CheckOutPriceCheck");
                        Utility.showORHideDialog(false, "");
                    } else if (Float.compare(((CartResponse) data).getSubTotal(), cartResponse.getSubTotal()) != 0) {
                        String invMsg = "" + getString(R.string.subtotal_change);
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse, invMsg, "CheckOutPriceCheck");
                        Utility.showORHideDialog(false, "");
                    } else {
                        // The listener is cleared both before and after bindData, so the button
                        // stays inert whatever binding does while checkout begins.
                        btnCheckOut.setOnClickListener(null);
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse, "", "CheckOutPriceCheck");
                        btnCheckOut.setOnClickListener(null);

                        // Checkout starts only when validation passes and no quantity change is
                        // flagged; otherwise the listener is restored so the user can try again.
                        if (validateCheckOut() && !qunatityDiffered) {
                            Utility.showORHideDialog(true, "");
                            cartCheckOut();
                        } else {
                            btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                        }
                    }

                }

                if (observable instanceof StoreCreditObserver) {
                    storecreditutilizeResponse = (LoginRequest) data;
                }
                if (observable instanceof AppReviewObserver) {
                    // The review result is only cast and logged.
                    AppReviewRequest appReviewRequest = (AppReviewRequest) data;
                    Log.v("AppReview", "App review Done");
                }
                if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver) {
                    cartResponse = (CartResponse) data;
                    Log.e("Payment","CartDetailObserver");
                    startingTime = System.currentTimeMillis();
                    // With a null or empty item list only a toast is shown; nothing is bound and
                    // layoutMain is left as it was.
                    if (cartResponse.getListCartItem() != null && cartResponse.getListCartItem().size() > 0) {


                        int ordertype = 0;

                        // getIntExtra returns 0 when "order_type" is absent, and 0 selects the
                        // cart's own order type.
                        ordertype = getIntent().getIntExtra("order_type", 0);
                        // The return value of this ordertypeSetting call is discarded; only the
                        // later call, when both values are 0, uses it.
                        if (ordertype == 0) {
                            ordertype = cartResponse.getOrderTypeId();
                            ordertypeSetting();

                        } else {
                            ordertypeId = ordertype;
                            // For order type 1, curbside is chosen when either the intent flag or
                            // the cart already says so, and the cart flag is then forced true so
                            // it persists.
                            if (ordertypeId == 1) {
                                if (getIntent().getBooleanExtra("IS_CURB_SIDE", false)
                                        || cartResponse.isCurbSidePickUp()) {
                                    cartResponse.setCurbSidePickUp(true);
                                    curbSideTileColor();
                                } else {
                                    pickupTileColor();
                                }
                            }
                        }

                        if (ordertype == 0 && cartResponse.getOrderTypeId() == 0) {
                            ordertype = ordertypeSetting();
                        }
                        // Example: intent order_type 2 and cart type 1 makes ordertypeId 2; the
                        // cart is set to 2 and re-sent, and if the server returns type 2 the next
                        // pass takes the binding branch instead.
                        if (cartResponse.getOrderTypeId() != ordertype) {
                            cartResponse.setOrderTypeId(ordertypeId);
                            // Only when a "payment_type" extra is present is the payment type
                            // copied into the cart and the driver tip recomputed from the charge
                            // list.
                            if (getIntent().getExtras().containsKey("payment_type")) {
                                int paytypeid = getIntent().getExtras().getInt("payment_type");
                                cartResponse.setPaymentTypeId(paytypeid);
                                // The driver tip is the amount of the charge whose id is 7, or -1
                                // when the list has no such charge.
                                cartResponse.setTipForDriver(-1);
                                for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                                    if (cartResponse.getListCharge().get(i).getChargeId() == 7) {
                                        cartResponse.setTipForDriver(cartResponse.getListCharge().get(i).getChargeAmount());
                                    }
                                }
                            }
                            // The top-level address id is filled from the nested address only when
                            // both the address and its id are present.
                            if (cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != null)
                                cartResponse.setAddressId(cartResponse.getAddress().getAddressId());
                            // These flags mark the request as a checkout-time recalculation.
                            cartResponse.setToCallDSP(true);
                            cartResponse.setFromCheckOut(true);
                            cartResponse.setIsCheckOutCalculate("Yes");


                            // The progress dialog shown here stays up until a later result handler
                            // hides it.
                            Utility.showORHideDialog(true, "");
                            if (isShipping) {
                                cartResponse.setShippingEnable(true);
                            } else cartResponse.setShippingEnable(false);
                            // The reply comes back through CartUpdateObserver and re-enters this
                            // branch.
                            APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, false);

                        } else {
                            layoutMain.setVisibility(View.VISIBLE);
                            // The last bindData argument tags the source: "CheckOut" for a detail
                            // result, "CheckOutUpdate" for an update, and "CheckOutPriceCheck" in
                            // the price-check branch.
                            if (observable instanceof CartDetailObserver) {
                                bindData(cartResponse, "", "CheckOut");
                            } else {
                                bindData(cartResponse, "", "CheckOutUpdate");
                            }
                            Log.e("Payment","binddata");
                            // Payment type id 2 is labelled Pay At Store, 3 Pay On Delivery, 0
                            // means nothing selected yet, and any other id loads the saved payment
                            // methods list.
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
                                // With no payment selected, only the button text and hidden rows
                                // change; no scroll is done here.
                                tvAddChangePayment.setText("" + getString(R.string.addpayment));
                                payAtStoreLayout.setVisibility(View.GONE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);

                            } else {
                                // The extra authorization row is shown only for payment type 1 and
                                // only when the store's home response enables that option.
                                if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable())
                                    rl_auth_total_extra.setVisibility(View.VISIBLE);
                                else rl_auth_total_extra.setVisibility(View.GONE);

                                payAtStoreLayout.setVisibility(View.GONE);
                                // Hiding the progress dialog and the pending scroll for this path
                                // happen when the payment methods result arrives.
                                paymentMethodsList();

                            }
                        }
                    } else {
                        Toast.makeText(activityContext, "" + getString(R.string.noitemsincart), Toast.LENGTH_SHORT).show();
                    }
                }
                if (observable instanceof SuggestedAddressListObserver) {
                    // Stored for later use; this branch only hides the progress dialog.
                    suggestesAddressResponse = (SuggestesAddressResponse) data;
                    Utility.showORHideDialog(false, "");
                }
                if (observable instanceof InsertOrderObserver) {
                    insertOrderResponse = (OrderInsertWIthPaymentResponse) data;
                    Utility.showORHideDialog(false, "");
                    layoutPaymentProcessing.setVisibility(View.GONE);
                    tvTootlbarTittle.setText(R.string.order_summary);
                    String productName = "";
                    Double finalTotal;
                    // The analytics total uses the store-credit total when the credit checkbox is
                    // ticked, and the plain total otherwise.
                    if (cbUseStoreCredit.isChecked()) {
                        finalTotal = cartResponse.getOrderTotalWithCredit();
                    } else finalTotal = cartResponse.getTotalValue();
                    // Builds a comma-joined name list, so items "A" and "B" give "A,B"; an empty
                    // name is treated like the empty start, so the next name starts the list
                    // afresh.
                    for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                        if (productName.equalsIgnoreCase(""))
                            productName = cartResponse.getListCartItem().get(i).getProductName();
                        else
                            productName = productName + "," + cartResponse.getListCartItem().get(i).getProductName();
                    }
                    // Both checkout and purchase events are logged before the response is checked,
                    // so they are sent for failed orders too.
                    Utility.fbEventCheckout(ActivityCartDetail.this, productName, finalTotal, cartResponse.getListCartItem().size());
                    Utility.fbEventPurchased(ActivityCartDetail.this, productName, finalTotal, cartResponse.getListCartItem().size());
                    // Success requires a non-null response with a non-empty order number; anything
                    // else shows the server error message or a generic failure text.
                    if (insertOrderResponse != null && !TextUtils.isEmpty(insertOrderResponse.getOrderNo())) {
                        // Clears the global gift-cart flag once an order is placed.
                        AppConstants.ISGIFTCART = false;
                        FragmentManager fm = getSupportFragmentManager();
                        Bundle firbaseBundle = new Bundle();
                        firbaseBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + insertOrderResponse.getOrderNo());
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Store");
                        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        params.putDouble(FirebaseAnalytics.Param.VALUE, finalTotal);
                        List<com.galnevel.impressions.Item> items1 = new ArrayList<>();

                        // The array is sized to the item count, and each index is filled in the
                        // loop below.
                        Bundle[] itembundle = new Bundle[cartResponse.getListCartItem().size()];
                        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cartResponse.getListCartItem().get(i).getSKU());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cartResponse.getListCartItem().get(i).getProductName());
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, cartResponse.getListCartItem().get(i).getPrice());

                            itembundle[i] = bundle;
                            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                            item.setItemID(cartResponse.getListCartItem().get(i).getPID());
                            item.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                            item.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                            item.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                            item.setItemCategory("" + cartResponse.getListCartItem().get(i).getCategoryId());
                            item.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
                            item.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                            item.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                            item.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                            item.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                            item.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
                            // A deal id of 0 marks the item as not in a deal; any other value
                            // marks it as in one.
                            if (cartResponse.getListCartItem().get(i).getDealId() == 0)
                                item.setItemInDeal(false);
                            else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                            item.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                            // This second setItemCategory call replaces the category id string set
                            // above with getCategory().
                            item.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                            item.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                            item.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
                            item.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                            item.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                            item.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
                            items1.add(item);
                        }
                        // The order total and order number are passed as strings.
                        logCartEvent(items1, "Purchase", "" + finalTotal, insertOrderResponse.getOrderNo());
                        params.putParcelableArray("items", itembundle);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", insertOrderResponse.getOrderNo());
                        bundle.putString("success_info", insertOrderResponse.getSuccessMessage());
                        OrderSuccessDialogue successDialogue = new OrderSuccessDialogue();
                        successDialogue.setArguments(bundle);
                        // The success dialog cannot be cancelled by back press or an outside tap,
                        // so it closes only through its own controls.
                        successDialogue.setCancelable(false);
                        successDialogue.show(fm, "fragment_edit_ratng");
                        // Clears the global flag so the first home screen API call runs again.
                        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
                    } else {
                        if (insertOrderResponse != null && !TextUtils.isEmpty(insertOrderResponse.getErrorMessage())) {
                            showMessageInfoDialogue("" + insertOrderResponse.getErrorMessage());
                        } else {
                            showMessageInfoDialogue("" + getString(R.string.orderfailed));
                        }
                    }
                }
                // After a payment error the checkout button is re-armed and the processing overlay
                // removed, so the user can retry.
                if (observable instanceof PaymentErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    layoutPaymentProcessing.setVisibility(View.GONE);
                }
                if (observable instanceof PaymentMethodsObserver) {
                    Utility.showORHideDialog(false, "");
                    // A null result only hides the progress dialog.
                    if (data != null) {

                        paymentCartGetListResponse = (PaymentCartGetListResponse) data;


                        // When the gateway is disabled the card views are left as they were, but a
                        // pending scroll still runs.
                        if (paymentCartGetListResponse.getEnablePaymentGateWay()) {

                            addPaymentLayout.setVisibility(View.VISIBLE);
                            cardsList = paymentCartGetListResponse.getPaymentCardLsts();
                            if (cardsList.size() > 0) {
                                // Keeps the user's choice across a refresh: every card's default
                                // flag is cleared, then the card whose account id matches the
                                // adapter's current selection is marked default. Example:
                                // selection "B" over cards A, B, C leaves only B as default, and
                                // its CVV is copied only when the cart's payment type is 1.
                                if (selectPaymentAdapter != null && selectPaymentAdapter.getSelectedCardData(false) != null) {
                                    for (int i = 0; i < cardsList.size(); i++) {
                                        cardsList.get(i).setDefaultCard(false);
                                        if (cardsList.get(i).getPaymentAccountID().equalsIgnoreCase(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID())) {
                                            if (cartResponse.getPaymentTypeId().intValue() == 1)
                                                cardsList.get(i).setCVVNo(selectPaymentAdapter.getSelectedCardData(false).getCVVNo());
                                            cardsList.get(i).setDefaultCard(true);
                                        }
                                    }
                                }

                                // A new adapter is built on every result from the refreshed list
                                // and the cart's payment type id.
                                selectPaymentAdapter = new SelectPaymentAdapter(activityContext, cardsList, cartResponse.getCartPaymentItemUser().getPaymentTypeId(), ActivityCartDetail.this);
                                paymentsRecylerVIew.setAdapter(selectPaymentAdapter);
                                paymentsRecylerVIew.setVisibility(View.VISIBLE);
                                tvAddChangePayment.setText(getString(R.string.changepayment));
                            } else {
                                // With an empty card list the list is hidden and the button offers
                                // to add a payment.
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
                if (observable instanceof ErrorObserver) {
                    // For a generic error only the progress dialog is hidden; the button listener
                    // and overlays are left as they were.
                    Utility.showORHideDialog(false, "");
                }
            }
        });
    }
}
