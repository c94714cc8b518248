/*
 * Runs the cart checkout screen by handling asynchronous API results that arrive as
 * java.util.Observer notifications, each dispatched by the type of its observable on the UI
 * thread. A cart load or update reconciles the order type and payment type with what the launching
 * intent asked for, then either sends a corrected cart back to the server or binds the cart and
 * shows the matching payment section. A price re-check compares a fresh cart with the held one and
 * either shows a change message or goes on to checkout. A successful order insert logs purchase
 * analytics and shows a non-cancelable success dialog. The held cartResponse is shared state: most
 * branches read it and several replace it, so a cart must have been received before the
 * price-check, insert-order or payment-method branches run.
 */
package com.galnevel.cumming.Cart;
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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Observers.AddressObserver;
import com.galnevel.cumming.Observers.AppReviewObserver;
import com.galnevel.cumming.Observers.CartDetailObserver;
import com.galnevel.cumming.Observers.CartPriceCheckObserver;
import com.galnevel.cumming.Observers.CartUpdateObserver;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.InsertOrderObserver;
import com.galnevel.cumming.Observers.PaymentErrorObserver;
import com.galnevel.cumming.Observers.PaymentMethodsObserver;
import com.galnevel.cumming.Observers.StoreCreditObserver;
import com.galnevel.cumming.Observers.SuggestedAddressListObserver;
import com.galnevel.cumming.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.cumming.Pojo.Request.Login.LoginRequest;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.cumming.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.cumming.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.cumming.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.cumming.Pojo.Response.Profile.AddressResponse;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SuccessDialogue;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner,ShippingAddressChangeDialogue.ShippingAddressSelection,TipsListAdapter.TipListSelectionListent {

    /**
     * Context passed to API calls, adapters and toasts; the handlers use it rather than the
     * activity itself.
     */
    private Context activityContext;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Order type taken from the launching intent's "order_type" extra when it is non-zero; it is
     * written back into the cart when the server's order type differs.
     */
    int ordertypeId;
    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;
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
     * Coupon code and tip held from the server; they are resent unchanged when only the delivery
     * address changes.
     */
    String couponCodeFromServer;
    float tipAmountFromServer;
    SuggestesAddressResponse suggestesAddressResponse;
    OrderInsertWIthPaymentResponse insertOrderResponse;
    PaymentCartGetListResponse paymentCartGetListResponse;
    CartResponse cartResponse;
    boolean isShipping;
    /**
     * Reset each time a cart detail or update result arrives, so it marks when the current cart
     * was received.
     */
    long startingTime = System.currentTimeMillis();
    LoginRequest storecreditutilizeResponse;

    /**
     * Replaced wholesale by each payment-method result and handed to a newly built
     * SelectPaymentAdapter.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();

    /**
     * One-shot request to scroll to checkout; whichever branch honours it clears it again.
     */
    boolean IsToScrollDown = false;
    /**
     * When true, the price-check branch never starts checkout automatically and hands the button
     * back to the user instead.
     */
    boolean qunatityDiffered = false;

    /**
     * Observers may be notified off the main thread, so the whole dispatch runs inside
     * runOnUiThread before any view is touched. Each observable type is tested with its own if
     * rather than else-if, so a notification goes through every branch whose instanceof test
     * matches.
     */
    @Override
    public void update(Observable o, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // An address change resends the cart with the stored coupon and tip, the new
                // address id, and the drop-off date, time slot and delivery provider of the
                // current cart; a null result is ignored.
                if (o instanceof AddressObserver) {
                    if (arg != null) {
                        AddressResponse addressResponse = (AddressResponse) arg;
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressResponse.getAddressId(), cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                }


                // Price re-check before checkout: the charge with id 3 is located in the old and
                // the new cart, and its relative rise decides which message, if any, is shown.
                if (o instanceof CartPriceCheckObserver) {

                    CartResponse newCartResponse = (CartResponse) arg;

                    // Both amounts start at 0, so a cart without a charge of id 3 counts as 0;
                    // when several entries have id 3, the last one wins.
                    float oldPrice = 0;
                    float newPrice = 0;
                    float differenceVal;

                    if (cartResponse.getListCharge().size() > 0) {
                        for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                            if (cartResponse.getListCharge().get(i).
                                    getChargeId() == 3) {

                                oldPrice = cartResponse.getListCharge().get(i).getChargeAmount();
                            }



                        }
                    }


                    if (newCartResponse.getListCharge().size() > 0) {
                        for (int i = 0; i < newCartResponse.getListCharge().size(); i++) {
                            if (newCartResponse.getListCharge().get(i).
                                    getChargeId() == 3) {

                                newPrice = newCartResponse.getListCharge().get(i).getChargeAmount();
                            }



                        }
                    }


                    // percentage increase of the charge with id 3; a rise of 10% or more is reported to the user
                    differenceVal = newPrice > oldPrice ? ((newPrice - oldPrice) / oldPrice) * 100 : 0;

                    // A rise is reported by rebinding the new cart with the delivery change
                    // message instead of checking out, so the user sees the new total before
                    // confirming again.
                    if (differenceVal >= 10) {
                        String messageToShow = getString(R.string.delivery_change) + "";
                        Utility.showORHideDialog(false, "");
                        cartResponse = (CartResponse) arg;
                        bindData(cartResponse, messageToShow, "CheckOutPriceCheck");
                        Utility.showORHideDialog(false, "");
                    } else  if(Float.compare(newCartResponse.getSubTotal(), cartResponse.getSubTotal())!=0){
                        String messageToShow = getString(R.string.subtotal_change) + "";

                        cartResponse = (CartResponse) arg;
                        bindData(cartResponse, messageToShow, "CheckOutPriceCheck");

                        Utility.showORHideDialog(false, "");
                    }
                    else {
                        // The listener is cleared before and again after bindData, so the button
                        // has no listener while cartCheckOut runs and a second tap cannot start a
                        // second order.
                        btnCheckOut.setOnClickListener(null);
                        cartResponse = (CartResponse) arg;
                        bindData(cartResponse, "", "CheckOutPriceCheck");
                        btnCheckOut.setOnClickListener(null);

                        // Checkout starts only if validation passes and no quantity difference was
                        // flagged; otherwise the listener is restored so the user can retry.
                        if (validateCheckOut() && !qunatityDiffered) {
                            Utility.showORHideDialog(true, "");
                            cartCheckOut();
                        } else {
                            btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                        }
                    }
                }

                // Store credit result is only kept here; this handler makes no other use of it.
                if (o instanceof StoreCreditObserver) {
                    storecreditutilizeResponse = (LoginRequest) arg;
                }
                if (o instanceof AppReviewObserver) {
                    AppReviewRequest reviewRequestResponse = (AppReviewRequest) arg;

                    Log.v("jordan", "App review Done");
                }


                // A fresh cart, from a detail call or an update call, replaces the held cart. An
                // empty item list shows a toast and changes nothing else on the screen.
                if (o instanceof CartDetailObserver || o instanceof CartUpdateObserver) {
                    cartResponse = (CartResponse) arg;
                    Log.e("Payment","CartDetailObserver");
                    startingTime = System.currentTimeMillis();

                    if (cartResponse.getListCartItem() != null && cartResponse.getListCartItem().size() > 0) {
                        // The intent's order type wins when present. For type 1, either the
                        // intent's curb-side flag or the cart's own flag selects the curb-side
                        // tile, and the flag is then forced true on the cart.
                        int orderType = getIntent().getIntExtra("order_type", 0);
                        if (orderType != 0) {
                            ordertypeId = orderType;

                            if (orderType == 1) {

                                if (getIntent().getBooleanExtra("IS_CURB_SIDE", false) || cartResponse.isCurbSidePickUp()) {
                                    cartResponse.setCurbSidePickUp(true);
                                    curbSideTileColor();


                                } else {
                                    pickupTileColor();

                                }

                            }

                        } else {
                            // Without an intent order type the cart's own type is used.
                            // ordertypeSetting is called here for its side effects, and its return
                            // value is used only when both the intent and the cart give 0.
                            orderType = cartResponse.getOrderTypeId();
                            ordertypeSetting();
                        }

                        if (orderType == 0 && cartResponse.getOrderTypeId() == 0) {
                            orderType = ordertypeSetting();
                        }

                        // A mismatch is not bound to the screen. The cart is corrected with the
                        // stored ordertypeId and, if the intent carries "payment_type", with that
                        // payment type and the driver tip, then sent back through
                        // makeUpdateCartRequest with checkout flags set.
                        if (cartResponse.getOrderTypeId() != orderType) {
                            cartResponse.setOrderTypeId(ordertypeId);

                            if (getIntent().getExtras().containsKey("payment_type")) {
                                cartResponse.setPaymentTypeId(getIntent().getExtras().getInt("payment_type"));


                                // the driver tip comes from the charge with id 7, otherwise -1
                                for (int i = 0; i < cartResponse.getListCharge().size(); i++) {


                                    if (cartResponse.getListCharge().get(i).getChargeId() == 7) {

                                        cartResponse.setTipForDriver(cartResponse.getListCharge().get(i).getChargeAmount());
                                        break;
                                    } else {
                                        cartResponse.setTipForDriver(-1f);
                                    }
                                }


                            }
                            // The address id is copied from the nested address object only when
                            // both exist, so the update request carries the current address.
                            if (cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != null) {
                                cartResponse.setAddressId(cartResponse.getAddress().getAddressId());


                            }
                            // These flags mark the update as a checkout recalculation. The loading
                            // dialog is shown before the request and is hidden by a later branch,
                            // not here.
                            cartResponse.setToCallDSP(true);
                            cartResponse.setFromCheckOut(true);

                            cartResponse.setIsCheckOutCalculate("Yes");
                            Utility.showORHideDialog(true, "");
                            if(isShipping){
                                cartResponse.setShippingEnable(true);

                            }else {
                                cartResponse.setShippingEnable(false);
                            }
                            APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, false);
                        } else {

                            // Only a consistent cart reaches the screen; the source tag passed to
                            // bindData tells a first load ("CheckOut") from an update
                            // ("CheckOutUpdate").
                            layoutMain.setVisibility(View.VISIBLE);

                            if (o instanceof CartDetailObserver) {
                                bindData(cartResponse, "", "CheckOut");
                            } else {
                                bindData(cartResponse, "", "CheckOutUpdate");
                            }
                            Log.e("Payment","binddata");
                            // The payment section depends on the user's payment type: 2 and 3 show
                            // a fixed label and hide the card list, 0 offers to add a payment, and
                            // any other value fetches the saved payment methods.
                            if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 2) {
                                payAtStoreLayout.setVisibility(View.VISIBLE);
                                tvSelectedPaymentType.setVisibility(View.VISIBLE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                                tvSelectedPaymentType.setText("Pay At Store");
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                 tvAddChangePayment.setText("Change Payment");
                                Utility.showORHideDialog(false,"");
                                // For the fixed-label types no payment-method request follows, so
                                // a pending scroll is done here; in the else branch it waits for
                                // the payment-method result.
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
                                Utility.showORHideDialog(false,"");
                                if (IsToScrollDown) {
                                    scrollDownToCheckout();
                                    IsToScrollDown = false;
                                }
                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
                                // With no payment chosen the dialog is not hidden here, and a
                                // pending scroll is left for a later result.
                                tvAddChangePayment.setText(getString(R.string.addpayment) + "");
                                payAtStoreLayout.setVisibility(View.GONE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);

                            } else {
                                // The extra authorization notice appears only for payment type 1
                                // when the store's home response enables it, so both conditions
                                // must hold.
                                if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                                    rl_auth_total_extra.setVisibility(View.VISIBLE);

                                } else rl_auth_total_extra.setVisibility(View.GONE);
                                payAtStoreLayout.setVisibility(View.GONE);
                                // The card list is filled in later by the PaymentMethodsObserver
                                // branch, which also hides the loading dialog.
                                paymentMethodsList();
                            }

                        }
                    } else {
                        Toast.makeText(activityContext, getString(R.string.noitemsincart) + "", Toast.LENGTH_SHORT).show();
                    }
                }

                // Suggested addresses are kept for later use and the loading dialog is dismissed.
                if (o instanceof SuggestedAddressListObserver) {
                    suggestesAddressResponse = (SuggestesAddressResponse) arg;
                    Utility.showORHideDialog(false, "");
                }

                // Order insert result: processing ends and the title switches to the order summary
                // whether the insert succeeded or not.
                if (o instanceof InsertOrderObserver) {
                    insertOrderResponse = (OrderInsertWIthPaymentResponse) arg;

                    Utility.showORHideDialog(false, "");

                    layoutPaymentProcessing.setVisibility(View.GONE);

                    tvTootlbarTittle.setText(R.string.order_summary);


                    // The value reported to analytics follows the store credit checkbox: the total
                    // with credit when checked, else the plain total.
                    Double dblChecoutValue;

                    if (cbUseStoreCredit.isChecked()) {
                        dblChecoutValue = cartResponse.getOrderTotalWithCredit();


                    } else {
                        dblChecoutValue = cartResponse.getTotalValue();

                    }


                    // Product names are joined with commas, e.g. "Wine,Beer"; an empty first name
                    // leaves the string empty, so the next name is added without a leading comma.
                    String strProductList = "";
                    for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                        if (strProductList.equalsIgnoreCase("")) {

                            strProductList = cartResponse.getListCartItem().get(i).getProductName();
                        } else {
                            strProductList = strProductList + "," + cartResponse.getListCartItem().get(i).getProductName();
                        }

                    }


                      // Checkout and purchase events are both sent before the result is checked,
                      // so they are logged even when the insert returned an error.
                      Utility.fbEventCheckout(ActivityCartDetail.this, strProductList, dblChecoutValue, cartResponse.getListCartItem().size());
                    Utility.fbEventPurchased(ActivityCartDetail.this, strProductList, dblChecoutValue, cartResponse.getListCartItem().size());


                    // A non-empty order number means success; otherwise the server's error message
                    // is shown, or a generic failure text when neither is present.
                    if (insertOrderResponse != null && !TextUtils.isEmpty(insertOrderResponse.getOrderNo())) {
                        // A global flag is reset on success so later screens see it as false.
                        AppConstants.ISGIFTCART = false;



                        FragmentManager ft = getSupportFragmentManager();

                       // This bundle is built and then left unused by the code shown here.
                       Bundle bundlebrandWish = new Bundle();
                        bundlebrandWish.putString(FirebaseAnalytics.Param.ITEM_ID, ""+insertOrderResponse.getOrderNo());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Store");
                        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        // Purchase event carrying the chosen checkout value and one item bundle
                        // per cart line.
                        bundle.putDouble(FirebaseAnalytics.Param.VALUE, dblChecoutValue);
// Parallel lists: products feeds the Firebase items array and cartItems feeds logCartEvent, both
// filled in cart order.
List<com.galnevel.impressions.Item> cartItems =new ArrayList<>();
                        Parcelable[] products = new Parcelable[cartResponse.getListCartItem().size()];

                        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                            Bundle productInfo = new Bundle();

                            productInfo.putString(FirebaseAnalytics.Param.ITEM_ID, cartResponse.getListCartItem().get(i).getSKU());
                            productInfo.putString(FirebaseAnalytics.Param.ITEM_NAME, cartResponse.getListCartItem().get(i).getProductName());
                            productInfo.putDouble(FirebaseAnalytics.Param.PRICE, cartResponse.getListCartItem().get(i).getPrice());

                            products[i] = productInfo;


                            com.galnevel.impressions.Item currentItem = new com.galnevel.impressions.Item();
                            currentItem.setItemID(cartResponse.getListCartItem().get(i).getPID());
                            currentItem.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                            currentItem.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                            currentItem.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                            currentItem.setItemCategory(cartResponse.getListCartItem().get(i).getCategoryId()+"");
                            currentItem.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
                            currentItem.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                            currentItem.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                            currentItem.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                            currentItem.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                            currentItem.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
                            // A deal id of 0 means the item is not in a deal; any other id marks
                            // it as in a deal.
                            if(cartResponse.getListCartItem().get(i).getDealId()==0){
                                currentItem.setItemInDeal(false);
                            }
                            else{
                                currentItem.setItemInDeal(true);
                            }
                            currentItem.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                            currentItem.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                            // This overwrites the category id set a few lines above with the
                            // category value.
                            currentItem.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                            currentItem.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                            currentItem.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
                            currentItem.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                            currentItem.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                            currentItem.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
                            cartItems.add(currentItem);
                        }

                        // The custom cart event receives the same value as a string and the new
                        // order number.
                        logCartEvent(cartItems,"Purchase",""+dblChecoutValue,insertOrderResponse.getOrderNo());

                        bundle.putParcelableArray("items", products);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);


                        // The success dialog receives the order number and the server's success
                        // text and cannot be dismissed by back or outside taps, so the user has to
                        // confirm it.
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("order_id", insertOrderResponse.getOrderNo());
                        bundle2.putString("success_info", insertOrderResponse.getSuccessMessage());
                        OrderSuccessDialogue aDialogue = new OrderSuccessDialogue();
                        aDialogue.setArguments(bundle2);
                        aDialogue.setCancelable(false);
                        aDialogue.show(ft, "fragment_edit_ratng");

                        // This flag is cleared after a successful order so it is false for any
                        // code that checks it later.
                        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;

                    } else if (insertOrderResponse != null && !TextUtils.isEmpty(insertOrderResponse.getErrorMessage())) {
                       showMessageInfoDialogue(insertOrderResponse.getErrorMessage() + "");
                    } else {
                        showMessageInfoDialogue(getString(R.string.orderfailed) + "");
                    }
                }

                // A payment failure ends processing and reattaches the checkout listener that the
                // price-check branch removed.
                if (o instanceof PaymentErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    layoutPaymentProcessing.setVisibility(View.GONE);
                }

                // Payment methods: cards are shown only when the gateway is enabled, and a null
                // result only hides the dialog.
                if (o instanceof PaymentMethodsObserver) {
                    Utility.showORHideDialog(false, "");

                    if (arg != null) {
                        paymentCartGetListResponse = (PaymentCartGetListResponse) arg;
                       if( paymentCartGetListResponse.getEnablePaymentGateWay()){
                           addPaymentLayout.setVisibility(View.VISIBLE);
                           cardsList = paymentCartGetListResponse.getPaymentCardLsts();

                           if (cardsList.size() > 0) {

                               // To keep the user's choice across a reload, every card is
                               // unmarked, then the card whose account id matches the previous
                               // selection is marked default. Its CVV is carried over only when
                               // the cart's payment type is 1.
                               if (selectPaymentAdapter != null && selectPaymentAdapter.getSelectedCardData(false) != null) {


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

                               // A new adapter is always built from the fresh list, so the old
                               // adapter is read for the selection before it is replaced.
                               selectPaymentAdapter = new SelectPaymentAdapter(activityContext, cardsList, cartResponse.getCartPaymentItemUser().getPaymentTypeId(), ActivityCartDetail.this);
                               paymentsRecylerVIew.setAdapter(selectPaymentAdapter);
                               paymentsRecylerVIew.setVisibility(View.VISIBLE);
                               tvAddChangePayment.setText(getString(R.string.changepayment) + "");

                           } else {
                               // An empty card list hides the list and switches the link to add a
                               // payment.
                               paymentsRecylerVIew.setVisibility(View.GONE);
                               tvAddChangePayment.setText(getString(R.string.addpayment) + "");
                           }
                       }

                        // The pending scroll is honoured once the payment list is settled, and
                        // even when the gateway is disabled.
                        if (IsToScrollDown) {
                            scrollDownToCheckout();
                            IsToScrollDown = false;
                        }
                    }
                }

                // A generic error only dismisses the loading dialog and leaves the rest of the
                // screen as it is.
                if (o instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                }

            }
        });

    }



}
