/*
 * Drives the cart checkout screen. Server replies arrive as Observer notifications, and update()
 * handles each one on the UI thread according to the class that sent it. A cart detail or update
 * reply is either sent back as a corrective cart update, when its order type differs from the one
 * this screen uses, or it is bound and decides which payment section to show. A price check reply
 * compares the new cart with the held one, and it starts cartCheckOut() only when neither the
 * delivery charge nor the subtotal has moved enough to need the user's attention. An order insert
 * reply logs analytics and shows a success dialog, and payment method replies rebuild the card
 * list while keeping the previous selection. cartResponse is the state that most branches read and
 * replace, and the checkout button's click listener is removed during checkout and restored on
 * validation failure or a payment error.
 */
package com.galnevel.rumson.Cart;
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
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Observers.AddressObserver;
import com.galnevel.rumson.Observers.AppReviewObserver;
import com.galnevel.rumson.Observers.CartDetailObserver;
import com.galnevel.rumson.Observers.CartPriceCheckObserver;
import com.galnevel.rumson.Observers.CartUpdateObserver;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.InsertOrderObserver;
import com.galnevel.rumson.Observers.PaymentErrorObserver;
import com.galnevel.rumson.Observers.PaymentMethodsObserver;
import com.galnevel.rumson.Observers.StoreCreditObserver;
import com.galnevel.rumson.Observers.SuggestedAddressListObserver;
import com.galnevel.rumson.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.rumson.Pojo.Request.Login.LoginRequest;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.rumson.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.rumson.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.rumson.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.rumson.Pojo.Response.Profile.AddressResponse;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SuccessDialogue;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Besides the listener interfaces named here, it is a java.util.Observer, and update() is its
 * single entry point for server replies.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    private Context activityContext;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Tip sent back to the server, unchanged, whenever an AddressObserver reply triggers
     * callCartUpdateApi.
     */
    float tipAmountFromServer;
    /**
     * Copied into the cart's shipping flag just before a corrective update request is made for a
     * mismatched order type.
     */
    boolean isShipping;
    /**
     * Views are bound by ButterKnife. layoutMain is made visible once a cart with a matching order
     * type is bound, and layoutPaymentProcessing is hidden when an order reply or a payment error
     * arrives.
     */
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    /**
     * Its checked state decides which total is reported for a placed order.
     */
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    /**
     * Current cart. Cart detail, cart update and price-check replies replace it, and the address,
     * payment and order branches read it, so it must already be set before any of those replies
     * arrive.
     */
    CartResponse cartResponse;
    SuggestesAddressResponse suggestesAddressResponse;
    int ordertypeId;
    /**
     * Holds the last StoreCreditObserver payload; update() only stores it.
     */
    LoginRequest storecreditutilizeResponse;
    OrderInsertWIthPaymentResponse insertOrderResponse;
    PaymentCartGetListResponse paymentCartGetListResponse;
    /**
     * Set when the activity object is created and reset on every cart detail or update reply that
     * reaches update().
     */
    long startingTime = System.currentTimeMillis();
    /**
     * Coupon code passed back with an address change so that the cart update keeps it.
     */
    String couponCodeFromServer;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    /**
     * Its listener is removed while checkout runs and put back when validation fails, when
     * quantities differ or when a payment error arrives.
     */
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    /**
     * Rebuilt on every non-empty card list. Before it is replaced, its selected card decides which
     * new card becomes the default.
     */
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * Starts empty and is replaced by the server's card list when the payment gateway is enabled.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();

    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;

    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;
    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;
    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    /**
     * One-shot request to scroll to the checkout area. The pay-at-store, pay-on-delivery and
     * payment-list branches scroll and then clear it.
     */
    boolean IsToScrollDown = false;
    /**
     * When true, a passing price check binds the new cart but does not start checkout, and the
     * checkout button's listener is restored instead.
     */
    boolean qunatityDiffered = false;



    @Override
    public void update(Observable observable, Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof AddressObserver) {
                    // A null address reply is ignored. Otherwise the cart is resent with the new
                    // address id, while the coupon, tip, pickup date, time slot and delivery
                    // provider come from the current state, so cartResponse must not be null here.
                    if (data != null) {
                        AddressResponse addressDeatils = (AddressResponse) data;
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressDeatils.getAddressId(), cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                    }
                }

                if (observable instanceof CartPriceCheckObserver) {
                    CartResponse tempResponse = (CartResponse) data;
                    // frst and secnd are the amounts of the charge with id 3 in the held cart and
                    // the new cart. A cart without that charge leaves its value at 0, and if the
                    // id appears twice the last one wins.
                    float frst = 0, secnd = 0;
                    if (cartResponse.getListCharge().size() > 0) {
                        for (int x = 0; x < cartResponse.getListCharge().size(); x++) {
                            if (cartResponse.getListCharge().get(x).getChargeId() == 3) {
                                frst = cartResponse.getListCharge().get(x).getChargeAmount();
                            }
                        }
                    }
                    if (tempResponse.getListCharge().size() > 0) {
                        for (int x = 0; x < tempResponse.getListCharge().size(); x++) {
                            if (tempResponse.getListCharge().get(x).getChargeId() == 3) {
                                secnd = tempResponse.getListCharge().get(x).getChargeAmount();
                            }
                        }
                    }
                    // Only a rise in that charge is checked, as a percentage. Example: held 5.00
                    // and new 5.60 give some 0.60 and chhc 12, so the delivery change message is
                    // shown; 5.00 to 5.40 gives 8 and falls through to the subtotal test. If frst
                    // is 0 and secnd is above it, float division gives infinity and the message is
                    // shown.
                    if (secnd > frst) {
                        float some = secnd - frst;
                        float chhc = (some / frst) * 100;


                        if (chhc >= 10) {
                            // The new cart is adopted and bound with a message, and checkout stops
                            // here so the user can review the new delivery charge.
                            String errorMessage = "" + getString(R.string.delivery_change);
                            Utility.showORHideDialog(false, "");
                            cartResponse = (CartResponse) data;
                            bindData(cartResponse, errorMessage, "CheckOutPriceCheck");
                            Utility.showORHideDialog(false, "");
                        } else if (Float.compare(tempResponse.getSubTotal(), cartResponse.getSubTotal()) != 0) {
                            // The subtotals are compared exactly with Float.compare, so even a one
                            // cent change stops checkout and shows the subtotal message.
                            String errorMessage = "" + getString(R.string.subtotal_change);
                            cartResponse = (CartResponse) data;
                            bindData(cartResponse, errorMessage, "CheckOutPriceCheck");
                            Utility.showORHideDialog(false, "");
                        } else {
                            // Nothing changed enough to warn about. The button has no listener
                            // both before and after bindData, so a second tap cannot start another
                            // checkout while this one runs; it is reattached only if validation
                            // fails or quantities differ.
                            btnCheckOut.setOnClickListener(null);
                            cartResponse = (CartResponse) data;
                            bindData(cartResponse, "", "CheckOutPriceCheck");
                            btnCheckOut.setOnClickListener(null);
                            if (validateCheckOut()) {
                                if (!qunatityDiffered) {
                                    Utility.showORHideDialog(true, "");
                                    cartCheckOut();
                                } else {
                                    btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                                }
                            } else {
                                btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                            }
                        }
                    } else if (Float.compare(tempResponse.getSubTotal(), cartResponse.getSubTotal()) != 0) {
                        // The delivery charge did not rise, so only the subtotal decides, and the
                        // steps below mirror the branch above.
                        String errorMessage = "" + getString(R.string.subtotal_change);
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse, errorMessage, "CheckOutPriceCheck");
                        Utility.showORHideDialog(false, "");
                    } else {
                        btnCheckOut.setOnClickListener(null);
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse, "", "CheckOutPriceCheck");
                        btnCheckOut.setOnClickListener(null);
                        if (validateCheckOut()) {
                            if (!qunatityDiffered) {
                                Utility.showORHideDialog(true, "");
                                cartCheckOut();
                            } else {
                                btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                            }
                        } else {
                            btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                        }
                    }
                }

                if (observable instanceof StoreCreditObserver) {
                    storecreditutilizeResponse = (LoginRequest) data;
                }

                // App review replies are only logged.
                if (observable instanceof AppReviewObserver) {
                    AppReviewRequest rquest = (AppReviewRequest) data;
                    Log.v("AppReview", "App review Done");
                }
                if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver) {
                    cartResponse = (CartResponse) data;
                    Log.e("Payment", "CartDetailObserver");
                    startingTime = System.currentTimeMillis();
                    // A cart with no items is not bound; only a toast is shown.
                    if (cartResponse.getListCartItem() != null && cartResponse.getListCartItem().size() > 0) {

                        // A nonzero order_type extra wins and is stored in ordertypeId. For type
                        // 1, either the curbside extra or the cart's own curbside flag selects the
                        // curbside tile; otherwise the pickup tile is used.
                        int tmpOrderType = getIntent().getIntExtra("order_type", 0);
                        //used for update cart
                        if (tmpOrderType != 0) {
                            ordertypeId = tmpOrderType;
                            if (ordertypeId == 1) {
                                if (getIntent().getBooleanExtra("IS_CURB_SIDE", false) || cartResponse.isCurbSidePickUp()) {
                                    cartResponse.setCurbSidePickUp(true);
                                    curbSideTileColor();
                                } else {
                                    pickupTileColor();
                                }
                            }
                        }
                        //code used for incart
                        else {
                            // Without the extra, the cart's own order type is used, and
                            // ordertypeSetting() is called with its return value ignored.
                            tmpOrderType = cartResponse.getOrderTypeId();
                            ordertypeSetting();
                        }
                        //for incart there is no orderType
                        int orderType = tmpOrderType == 0 && cartResponse.getOrderTypeId() == 0 ? ordertypeSetting() : tmpOrderType;
                        // On a mismatch nothing is bound. The cart is stamped with ordertypeId and
                        // sent back with makeUpdateCartRequest, and layoutMain is only made
                        // visible in the else branch.
                        if (cartResponse.getOrderTypeId() != orderType) {

                            cartResponse.setOrderTypeId(ordertypeId);
                            // A payment_type extra also overrides the cart's payment type and
                            // recomputes the driver tip from its charges.
                            if (getIntent().getExtras().containsKey("payment_type")) {
                                cartResponse.setPaymentTypeId(getIntent().getExtras().getInt("payment_type"));
                                // The tip is the amount of the charge with id 7; the loop stops
                                // there, so charges after it do not reset it. If no charge has id 7,
                                // the tip ends up -1.0f (an empty list keeps the cart's tip).
                                for (int x = 0; x < cartResponse.getListCharge().size(); x++) {
                                    if (cartResponse.getListCharge().get(x).getChargeId() == 7) {
                                        cartResponse.setTipForDriver(cartResponse.getListCharge().get(x).getChargeAmount());
                                        break;
                                    } else {
                                        cartResponse.setTipForDriver(-1.0f);
                                    }
                                }

                            }
                            // The address id is copied from the nested address object only when
                            // both exist, so a cart without an address keeps its own addressId.
                            if (cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != null) {
                                cartResponse.setAddressId(cartResponse.getAddress().getAddressId());
                            }
                            // These three flags are set on every corrective update request, and
                            // the progress dialog is shown before it is sent.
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
                        } else {
                            layoutMain.setVisibility(View.VISIBLE);
                            // Matching order type: the screen is shown and bound, tagged CheckOut
                            // for a detail reply and CheckOutUpdate for an update reply.
                            if (observable instanceof CartDetailObserver) {
                                bindData(cartResponse, "", "CheckOut");
                            } else {
                                bindData(cartResponse, "", "CheckOutUpdate");
                            }
                            Log.e("Payment", "binddata");

                            // The payment section depends on the user's payment type. Types 2 and
                            // 3 show a fixed label instead of the card list, 0 only offers to add
                            // a payment, and any other value goes to the card list.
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

                                // The extra authorization row appears only for type 1, and only
                                // when the store's home response enables it.
                                if ((cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1) && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                                    rl_auth_total_extra.setVisibility(View.VISIBLE);
                                } else {
                                    rl_auth_total_extra.setVisibility(View.GONE);
                                }

                                payAtStoreLayout.setVisibility(View.GONE);
                                // The PaymentMethodsObserver branch below is where a card list
                                // reply is shown and the progress dialog is hidden.
                                paymentMethodsList();
                            }
                        }
                    } else {
                        Toast.makeText(activityContext, "" + getString(R.string.noitemsincart), Toast.LENGTH_SHORT).show();
                    }
                }
                // Suggested addresses are stored and the progress dialog is hidden; nothing from
                // them is shown here.
                if (observable instanceof SuggestedAddressListObserver) {
                    suggestesAddressResponse = (SuggestesAddressResponse) data;
                    Utility.showORHideDialog(false, "");

                }
                // An order insert reply ends payment processing. The progress views are hidden and
                // the title switches to the order summary before success is checked.
                if (observable instanceof InsertOrderObserver) {
                    insertOrderResponse = (OrderInsertWIthPaymentResponse) data;
                    Utility.showORHideDialog(false, "");
                    layoutPaymentProcessing.setVisibility(View.GONE);
                    tvTootlbarTittle.setText(R.string.order_summary);
                    Double totalCount = 0.0;
                    // The reported total follows the store credit checkbox: when it is checked,
                    // the total after credit is used.
                    if (cbUseStoreCredit.isChecked()) {
                        totalCount = cartResponse.getOrderTotalWithCredit();
                    } else {
                        totalCount = cartResponse.getTotalValue();
                    }
                    // Product names are joined with commas in cart order; for example, items A and
                    // B give A,B.
                    String item_names = "";

                    for (int x = 0; x < cartResponse.getListCartItem().size(); x++) {
                        if (item_names.equalsIgnoreCase("")) {
                            item_names = cartResponse.getListCartItem().get(x).getProductName();
                        } else {
                            item_names = item_names + "," + cartResponse.getListCartItem().get(x).getProductName();
                        }
                    }
                    // Checkout and purchase events are sent with the joined names, the chosen
                    // total and the item count.
                    Utility.fbEventCheckout(ActivityCartDetail.this, item_names, totalCount, cartResponse.getListCartItem().size());
                    Utility.fbEventPurchased(ActivityCartDetail.this, item_names, totalCount, cartResponse.getListCartItem().size());

                    // An order counts as placed only when the reply has a non-empty order number.
                    if (insertOrderResponse != null && !TextUtils.isEmpty(insertOrderResponse.getOrderNo())) {
                        AppConstants.ISGIFTCART = false;
                        FragmentManager fm = getSupportFragmentManager();
                        Bundle bundlefrag = new Bundle();
                        bundlefrag.putString("item_id", "" + insertOrderResponse.getOrderNo());
                        Bundle params = new Bundle();
                        params.putString("affiliation", "Google Store");
                        params.putString("currency", "USD");
                        params.putDouble("value", totalCount);

                        List<com.galnevel.impressions.Item> listItems = new ArrayList<>();
                        // valueItems holds one bundle per cart item, with its SKU, name and price,
                        // in cart order, for the purchase event's items array.
                        Parcelable[] valueItems = new Parcelable[cartResponse.getListCartItem().size()];

                        for (int x = 0; x < cartResponse.getListCartItem().size(); x++) {


                            Bundle item2 = new Bundle();
                            item2.putString("item_id", cartResponse.getListCartItem().get(x).getSKU());
                            item2.putString("item_name", cartResponse.getListCartItem().get(x).getProductName());
                            item2.putDouble("price", cartResponse.getListCartItem().get(x).getPrice());
                            valueItems[x] = item2;


                            // Each cart item is also copied into an impressions Item for
                            // logCartEvent. A dealId of 0 marks it as not in a deal, and the later
                            // setItemCategory call replaces the category id string set earlier
                            // with getCategory().
                            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                            item.setItemID(cartResponse.getListCartItem().get(x).getPID());
                            item.setItemProductId(cartResponse.getListCartItem().get(x).getProductId());
                            item.setItemSKU(cartResponse.getListCartItem().get(x).getSKU());
                            item.setItemName(cartResponse.getListCartItem().get(x).getProductName());
                            item.setItemCategory("" + cartResponse.getListCartItem().get(x).getCategoryId());
                            item.setItemPrice(cartResponse.getListCartItem().get(x).getPrice());
                            item.setItemBrand(cartResponse.getListCartItem().get(x).getBrandedBy());
                            item.setItemUpc(cartResponse.getListCartItem().get(x).getUPC());
                            item.setItemManufacturer(cartResponse.getListCartItem().get(x).getManufacturedBy());
                            item.setItemSize(cartResponse.getListCartItem().get(x).getUnitSize());
                            item.setItemOfferPrice(cartResponse.getListCartItem().get(x).getOfferPrice());
                            if (cartResponse.getListCartItem().get(x).getDealId() == 0) {
                                item.setItemInDeal(false);
                            } else {
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(cartResponse.getListCartItem().get(x).isBottleLimitAtRetail());
                            item.setItemDealInventory(cartResponse.getListCartItem().get(x).getDealInventory());
                            item.setItemCategory(cartResponse.getListCartItem().get(x).getCategory());
                            item.setItemPopulaity(cartResponse.getListCartItem().get(x).getPopularity());
                            item.setItemCount(cartResponse.getListCartItem().get(x).getQuantity());
                            item.setInventory(cartResponse.getListCartItem().get(x).getInventory());
                            item.setItemReviewsCount(cartResponse.getListCartItem().get(x).getRatingCount());
                            item.setItemReviewAverage(cartResponse.getListCartItem().get(x).getRatingAverage());
                            listItems.add(item);

                        }
                        logCartEvent(listItems, "Purchase", "" + totalCount, (insertOrderResponse.getOrderNo()));





                        // The purchase event carries the currency, the total as its value and the
                        // item bundles.
                        params.putParcelableArray("items", valueItems);
                        mFirebaseAnalytics.logEvent("purchase", params);

                        // The success dialog cannot be dismissed with back or an outside tap, so
                        // the user must confirm it. It receives the order number and the server's
                        // success message.
                        Bundle arguments = new Bundle();
                        arguments.putString("order_id", insertOrderResponse.getOrderNo());
                        arguments.putString("success_info", insertOrderResponse.getSuccessMessage());
                        OrderSuccessDialogue orderSuccessDialogue = new OrderSuccessDialogue();
                        orderSuccessDialogue.setArguments(arguments);
                        orderSuccessDialogue.setCancelable(false);
                        orderSuccessDialogue.show(fm, "fragment_edit_ratng");

                        // Cleared after a placed order, together with ISGIFTCART above.
                        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;



                    } else {
                        // Without an order number, the server's error message is shown if present;
                        // otherwise a generic order failed text is shown.
                        if (!TextUtils.isEmpty(insertOrderResponse.getErrorMessage())) {
                            showMessageInfoDialogue("" + insertOrderResponse.getErrorMessage());
                        } else {
                            showMessageInfoDialogue("" + getString(R.string.orderfailed));
                        }
                    }
                }
                if (observable instanceof PaymentErrorObserver) {
                    // A payment error lets the user try again: the checkout listener removed
                    // during checkout is reattached and the processing layout is hidden.
                    Utility.showORHideDialog(false, "");
                    btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    layoutPaymentProcessing.setVisibility(View.GONE);
                }
                if (observable instanceof PaymentMethodsObserver) {
                    Utility.showORHideDialog(false, "");
                    // A null reply only hides the progress dialog. With the gateway disabled, the
                    // card views are left as they were, but a pending scroll still happens.
                    if (data != null) {
                        paymentCartGetListResponse = (PaymentCartGetListResponse) data;
                        if (paymentCartGetListResponse.getEnablePaymentGateWay()) {
                            addPaymentLayout.setVisibility(View.VISIBLE);
                            cardsList = paymentCartGetListResponse.getPaymentCardLsts();
                            if (cardsList.size() > 0) {
                                // The card chosen in the previous adapter stays selected. Every
                                // default flag is cleared, and the card with the same
                                // PaymentAccountID, compared ignoring case, is marked default. Its
                                // CVV is carried over only when the cart's payment type is 1.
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
                                // A new adapter is created for each reply using the user's payment
                                // type, so the list matches the cards in that reply.
                                selectPaymentAdapter = new SelectPaymentAdapter(activityContext, cardsList, cartResponse.getCartPaymentItemUser().getPaymentTypeId(), ActivityCartDetail.this);
                                paymentsRecylerVIew.setAdapter(selectPaymentAdapter);
                                paymentsRecylerVIew.setVisibility(View.VISIBLE);
                                tvAddChangePayment.setText(getString(R.string.changepayment));
                            } else {
                                // An empty card list hides the list and offers to add a payment.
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

                // A general error only hides the progress dialog.
                if (observable instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                }
            }
        });


    }
}
