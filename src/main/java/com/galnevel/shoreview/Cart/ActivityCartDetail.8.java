/*
 * Runs the checkout screen as an Observer. Each result from the shared API singleton arrives in
 * update, is moved onto the UI thread, and is dispatched by checking which observer type sent it.
 * Cart detail and cart update results either rebind the screen or send another cart update when
 * the order type differs from the one in the Intent. A price check result either rebinds with a
 * warning or starts checkout, and an order insert result logs analytics and shows the success
 * dialogue. The cartResponse field is the state every branch reads and replaces, so the address,
 * price check and order branches need it already loaded.
 */
package com.galnevel.shoreview.Cart;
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
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Observers.AddressObserver;
import com.galnevel.shoreview.Observers.AppReviewObserver;
import com.galnevel.shoreview.Observers.CartDetailObserver;
import com.galnevel.shoreview.Observers.CartPriceCheckObserver;
import com.galnevel.shoreview.Observers.CartUpdateObserver;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Observers.InsertOrderObserver;
import com.galnevel.shoreview.Observers.PaymentErrorObserver;
import com.galnevel.shoreview.Observers.PaymentMethodsObserver;
import com.galnevel.shoreview.Observers.StoreCreditObserver;
import com.galnevel.shoreview.Observers.SuggestedAddressListObserver;
import com.galnevel.shoreview.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.shoreview.Pojo.Request.Login.LoginRequest;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.shoreview.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.shoreview.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.shoreview.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.shoreview.Pojo.Response.Profile.AddressResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SuccessDialogue;
import com.galnevel.shoreview.Utility.Utility;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Cart checkout screen. The observer callbacks run on the UI thread and refresh the cart,
 * checkout, payment and order views.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener,Observer,
        DialogueTips.TipsSelectedListner,
        CartChargesListner,
        SelectPaymentAdapter.ListAdapterListener,OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener,CartCardAvsDeleteDianloue.DeleteListner,SuccessDialogue.SuccessOkListner
,ShippingAddressChangeDialogue.ShippingAddressSelection,TipsListAdapter.TipListSelectionListent{


    /**
     * Checkout button. Its click listener is removed before an automatic checkout starts, and is
     * put back when validation fails or a payment error arrives, so taps do nothing in between.
     */
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;

    /**
     * Saved cards from the last PaymentMethodsObserver result. Each result replaces the whole
     * list, which is then handed to a new SelectPaymentAdapter.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();
    /**
     * Copied into the cart as its shipping flag just before an order type update request is sent.
     */
    boolean isShipping;
    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    /**
     * Rebuilt on every payment methods result. Before it is rebuilt, its selected card is used to
     * carry the selection over to the new card list.
     */
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * Context passed to the API singleton, the payment adapter and the toast.
     */
    private Context activityContext;
    /**
     * Holds the last suggested address list; update stores it and hides the loading dialog,
     * nothing more.
     */
    SuggestesAddressResponse suggestesAddressResponse;

    /**
     * Set from the Intent extra order_type when that is nonzero, and written into the cart when an
     * update request is sent.
     */
    int ordertypeId;

    /**
     * This value and tipAmountFromServer are passed back unchanged to callCartUpdateApi when a new
     * address is chosen.
     */
    String couponCodeFromServer;
    float tipAmountFromServer;


    /**
     * When true, the first payment branch that finishes loading scrolls to the checkout section
     * and resets the flag to false.
     */
    boolean IsToScrollDown = false;
    /**
     * When true, a price check with no price change still does not start checkout; the button
     * listener is restored instead.
     */
    boolean qunatityDiffered = false;

    /**
     * Receives every notification from the observers this screen watches, and tells them apart
     * with instanceof checks. Several checks can run for one call, although each observable
     * matches only its own type.
     */
    @Override
    public void update(Observable observable, final Object data) {
        // runOnUiThread runs the Runnable at once when already on the UI thread, and posts it
        // otherwise, so every view change below happens on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // A null address result is ignored. Otherwise the cart is updated with the new
                // address id, keeping the cart's current delivery date, time slot, provider,
                // coupon and tip.
                if (observable instanceof AddressObserver) {
                    if (data != null) {

                        AddressResponse selectedAddress = (AddressResponse) data;

                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, selectedAddress.getAddressId(),
                                cartResponse.getDoPDate(),
                                cartResponse.getDoPTimeSlot(),
                                cartResponse.getCustomerDeliveryProvider(), false);

                    }
                }

                if (observable instanceof CartPriceCheckObserver) {
                    // Stays empty unless a price change is found, and is passed to bindData as the
                    // message to show.
                    String additionalMessage = "";
                    CartResponse cartPriceCheckResonse = (CartResponse) data;
                    // Both charges stay 0 when their list has no charge with id 3. If several
                    // charges match, the last one wins.
                    float deliveryCharge1 = 0;
                    float deliveryCharge2 = 0;
                    float changeInDelivery = 0;
                    // Charge id 3 is the delivery charge
                    if (cartResponse.getListCharge().size() > 0) {
                        for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                            if (cartResponse.getListCharge().get(i).getChargeId() == 3) {
                                deliveryCharge1 = cartResponse.getListCharge().get(i).getChargeAmount();
                            }
                        }
                    }


                    if (cartPriceCheckResonse.getListCharge().size() > 0) {
                        for (int i = 0; i < cartPriceCheckResonse.getListCharge().size(); i++) {
                            if (cartPriceCheckResonse.getListCharge().get(i).getChargeId() == 3) {
                                deliveryCharge2 = cartPriceCheckResonse.getListCharge().get(i).getChargeAmount();
                            }
                        }
                    }
                    // Percentage rise of the delivery charge
                    if (deliveryCharge2 > deliveryCharge1) {
                        // For example, a delivery charge going from 5.00 to 6.00 gives (1 / 5) *
                        // 100 = 20, which is at least 10 and takes the delivery branch. A drop or
                        // no change leaves it at 0. An old charge of 0 with a positive new one
                        // divides to Infinity in float, which also takes that branch.
                        changeInDelivery = ((deliveryCharge2 - deliveryCharge1) / deliveryCharge1) * 100;
                    }


                    // The delivery check comes first. A cart whose delivery rose by 10% or more
                    // and whose subtotal also changed shows only the delivery message and does not
                    // check out.
                    if (changeInDelivery >= 10.0F) {
                        additionalMessage = "" + getString(R.string.delivery_change);
                        Utility.showORHideDialog(false, "");


                        // The price check cart replaces the stored one, so the next attempt is
                        // compared against these new prices.
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse, additionalMessage, "CheckOutPriceCheck");
                        Utility.showORHideDialog(false, "");

                    } else if (Float.compare(cartPriceCheckResonse.getSubTotal(), cartResponse.getSubTotal()) != 0) {
                        additionalMessage = "" + getString(R.string.subtotal_change);
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse, additionalMessage, "CheckOutPriceCheck");
                        Utility.showORHideDialog(false, "");

                    } else {
                        // No price change: the stored cart is replaced and rebound, and the
                        // listener stays off while checkout is attempted.
                        btnCheckOut.setOnClickListener(null);
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse, additionalMessage, "CheckOutPriceCheck");
                        btnCheckOut.setOnClickListener(null);
                        // Checkout starts only when validateCheckOut passes and no quantity
                        // difference is flagged. Otherwise the button becomes tappable again so
                        // the user can retry.
                        if (validateCheckOut() && !qunatityDiffered) {
                            Utility.showORHideDialog(true, "");
                            cartCheckOut();
                        } else {
                            btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                        }

                    }

                }

                if (observable instanceof StoreCreditObserver) {
                    // Stored for later use; no branch of update reads it.
                    storecreditutilizeResponse = (LoginRequest) data;
                }
                // An app review result is only logged.
                if (observable instanceof AppReviewObserver) {

                    AppReviewRequest appReviewRequest = (AppReviewRequest) data;
                    Log.v("CartDebug", "App review Done");
                }

                // Load results and update results go through the same order type reconciliation;
                // they differ only in the tag passed to bindData.
                if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver) {
                    cartResponse = (CartResponse) data;

                    Log.e("Payment", "CartDetailObserver");
                    // Reset on every cart load or update.
                    startingTime = System.currentTimeMillis();

                    // A missing or empty item list skips all binding and only shows a toast.
                    if (cartResponse.getListCartItem() != null && cartResponse.getListCartItem().size() > 0) {
                        int currentOrderType = getIntent().getIntExtra("order_type", 0);
                        // A nonzero order type in the Intent takes priority over the cart's own
                        // type.
                        if (currentOrderType != 0)
                        {
                            ordertypeId = currentOrderType;
                            // Order type 1 is shown as curbside when either the Intent extra
                            // IS_CURB_SIDE or the cart says so, and the cart flag is then forced
                            // to true. Otherwise the pickup tile is coloured.
                            if (ordertypeId == 1){
                                boolean isCurbside = getIntent().getBooleanExtra("IS_CURB_SIDE",false);
                                if (isCurbside || cartResponse.isCurbSidePickUp()){
                                    cartResponse.setCurbSidePickUp(true);
                                    curbSideTileColor();
                                }else {
                                    pickupTileColor();
                                }


                            }

                        }
                        else
                            {
                            // With no Intent order type, the cart's own type is used and
                            // ordertypeSetting runs. Its return value is not used here.
                            currentOrderType = cartResponse.getOrderTypeId();
                            ordertypeSetting();
                        }

                        // Only when both the Intent and the cart give type 0 does the order type
                        // come from ordertypeSetting's return value.
                        if(currentOrderType ==0 && cartResponse.getOrderTypeId()== 0)
                        {
                            currentOrderType = ordertypeSetting();
                        }

                        // Example: Intent order_type 2 on a cart stored with type 1 sends an
                        // update and keeps the loading dialog up. The screen is bound only when a
                        // later notification finds the two types equal.
                        if (cartResponse.getOrderTypeId() != currentOrderType) {
                            // if not equal call Update API and set current ordertypeId
                            cartResponse.setOrderTypeId(ordertypeId);
                            // The payment type and driver tip are copied into the cart only when
                            // the Intent names a payment type.
                            if (getIntent().getExtras().containsKey("payment_type")) {
                                cartResponse.setPaymentTypeId(getIntent().getExtras().getInt("payment_type"));
                                // Charge id 7 is the tip for the driver
                                for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                                    // Trace: charges [id 3, id 7 = 2.50] set the tip to -1 on the
                                    // first pass, then to 2.50, and the loop stops. With no id 7
                                    // charge the tip ends at -1. With an empty list it is left
                                    // untouched.
                                    float amountTipForDriver = 0;
                                    if (cartResponse.getListCharge().get(i).getChargeId() == 7) {
                                        amountTipForDriver = cartResponse.getListCharge().get(i).getChargeAmount();
                                        cartResponse.setTipForDriver(amountTipForDriver);
                                        break;
                                    } else {
                                        cartResponse.setTipForDriver(-1);
                                    }

                                }

                            }
                            // The address id is copied from the nested address only when the
                            // address and its id are both non-null.
                            if (cartResponse.getAddress() != null) {
                                if (cartResponse.getAddress().getAddressId() != null) {
                                    cartResponse.setAddressId(cartResponse.getAddress().getAddressId());
                                }
                            }
                            // These flags and the shipping flag are set on the same cart object,
                            // which is then passed whole to makeUpdateCartRequest.
                            cartResponse.setToCallDSP(true);
                            cartResponse.setFromCheckOut(true);
                            cartResponse.setIsCheckOutCalculate("Yes");
                            Utility.showORHideDialog(true, "");
                            if(isShipping){
                                cartResponse.setShippingEnable(true);
                            }
                            else {
                                cartResponse.setShippingEnable(false);
                            }
                            APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, false);
                        } else {
                            // The types match, so the screen is shown and bound. The tag tells
                            // bindData whether this was the first load or an update.
                            layoutMain.setVisibility(View.VISIBLE);

                            if (observable instanceof CartDetailObserver) {
                                bindData(cartResponse, "", "CheckOut");
                            } else {
                                bindData(cartResponse, "", "CheckOutUpdate");
                            }



                            Log.e("Payment", "binddata");

                            // Payment type 2 or 3 shows the pay-at-store layout with a fixed label
                            // and hides the card list. Type 0 means no payment has been chosen.
                            // Any other type loads saved cards through paymentMethodsList. Only
                            // the type 2 and 3 branches hide the loading dialog and handle the
                            // scroll request here.
                            if (cartResponse.getCartPaymentItemUser().getPaymentTypeId().intValue() == 2) {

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

                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId().intValue() == 3) {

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

                    } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId().intValue() == 0) {
                        // No payment yet: the add-payment text is shown, and the loading dialog
                        // and scroll flag are left as they are.
                        tvAddChangePayment.setText("" + getString(R.string.addpayment));
                        payAtStoreLayout.setVisibility(View.GONE);
                        rl_auth_total_extra.setVisibility(View.GONE);
                        tv_auth_extra_remark.setVisibility(View.GONE);
                    } else {
                        // The extra authorization row shows only for payment type 1 when
                        // isAuthNetOrderSubEnable() on the store home response is true.
                        if (cartResponse.getCartPaymentItemUser().getPaymentTypeId().intValue() == 1 &&
                                APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                            rl_auth_total_extra.setVisibility(View.VISIBLE);
                        } else {
                            rl_auth_total_extra.setVisibility(View.GONE);
                        }

                        payAtStoreLayout.setVisibility(View.GONE);
                        paymentMethodsList();
                    }


                }
            } else {
                // Reached when the cart has no items; nothing is bound.
                Toast.makeText(activityContext, "" + getString(R.string.noitemsincart), Toast.LENGTH_SHORT).show();
            }

        }


        if (observable instanceof SuggestedAddressListObserver) {
            // Stores the list and hides the loading dialog; nothing else uses it here.
            suggestesAddressResponse = (SuggestesAddressResponse) data;
            Utility.showORHideDialog(false, "");
        }

        if (observable instanceof InsertOrderObserver) {
            // The amount logged is the total with credit applied when the store credit box is
            // checked, and the plain total otherwise.
            insertOrderResponse = (OrderInsertWIthPaymentResponse) data;
            Utility.showORHideDialog(false, "");
            layoutPaymentProcessing.setVisibility(View.GONE);
            tvTootlbarTittle.setText(R.string.order_summary);
            Double checkOutAmount;
            if (cbUseStoreCredit.isChecked()) {
                checkOutAmount = cartResponse.getOrderTotalWithCredit();
            } else {
                checkOutAmount = cartResponse.getTotalValue();
            }
            // Product names are joined with commas, so items A and B give "A,B". An empty
            // item_name marks the first item.
            String item_name="";
            for (int i = 0; i < cartResponse.getListCartItem().size(); i++)
            {
                if(item_name.equalsIgnoreCase(""))
                {
                    item_name = cartResponse.getListCartItem().get(i).getProductName();
                }
                else
                    {
                    item_name = item_name + ","+ cartResponse.getListCartItem().get(i).getProductName();
                }
            }
            // Both events are logged before the order number is checked, so they are sent for
            // every insert result.
            Utility.fbEventCheckout(ActivityCartDetail.this, item_name, checkOutAmount,cartResponse.getListCartItem().size());
            Utility.fbEventPurchased(ActivityCartDetail.this, item_name, checkOutAmount,cartResponse.getListCartItem().size());
            // A non-empty order number counts as success. Otherwise the server's error message is
            // shown, or a generic failure text when that message is empty.
            if (insertOrderResponse != null && !TextUtils.isEmpty(insertOrderResponse.getOrderNo())) {
                AppConstants.ISGIFTCART = false;
                FragmentManager fm = getSupportFragmentManager();
                Bundle itemBundle = new Bundle();
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + insertOrderResponse.getOrderNo());
                // Purchase event with the items of the current cart
                Bundle shippingBundle = new Bundle();
                shippingBundle.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Store");
                shippingBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                shippingBundle.putDouble(FirebaseAnalytics.Param.VALUE, checkOutAmount);

                List<com.galnevel.impressions.Item> shorReviewItems = new ArrayList<>();
                // items and shorReviewItems are filled in the same loop, one entry per cart item
                // at the same index.
                Parcelable[] items = new Parcelable[cartResponse.getListCartItem().size()];
                for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                    Bundle productBundle = new Bundle();
                    productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, cartResponse.getListCartItem().get(i).getSKU());
                    productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cartResponse.getListCartItem().get(i).getProductName());
                    productBundle.putDouble(FirebaseAnalytics.Param.PRICE, cartResponse.getListCartItem().get(i).getPrice());
                    items[i] = productBundle;
                    com.galnevel.impressions.Item item1 = new com.galnevel.impressions.Item();
                    item1.setItemID(cartResponse.getListCartItem().get(i).getPID());
                    item1.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                    item1.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                    item1.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                    item1.setItemCategory(cartResponse.getListCartItem().get(i).getCategoryId() + "");
                    item1.setItemPrice((cartResponse.getListCartItem().get(i).getPrice()));
                    item1.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                    item1.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                    item1.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                    item1.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                    item1.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
                    // A deal id of 0 means the item is not in a deal.
                    if (cartResponse.getListCartItem().get(i).getDealId() == 0) {
                        item1.setItemInDeal(false);
                    } else {
                        item1.setItemInDeal(true);
                    }
                    item1.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                    item1.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                    // This second setItemCategory call, with getCategory(), replaces the category
                    // id set above.
                    item1.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                    item1.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                    item1.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
                    item1.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                    item1.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                    item1.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
                    shorReviewItems.add(item1);

                }

                // The total is passed as text, and the order number ties the event to this order.
                logCartEvent(shorReviewItems, "Purchase", checkOutAmount + "", insertOrderResponse.getOrderNo());


                shippingBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items);
                // The bundle carries the total, currency and one product bundle per cart item.
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, shippingBundle);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", insertOrderResponse.getOrderNo());
                bundle.putString("success_info", insertOrderResponse.getSuccessMessage());
                OrderSuccessDialogue orderSuccessDialogue = new OrderSuccessDialogue();
                orderSuccessDialogue.setArguments(bundle);
                // setCancelable(false) stops the back key and outside touches from closing the
                // dialogue.
                orderSuccessDialogue.setCancelable(false);
                orderSuccessDialogue.show(fm, "fragment_edit_ratng");
                AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;

            } else if (!TextUtils.isEmpty(insertOrderResponse.getErrorMessage())) {
                showMessageInfoDialogue("" + insertOrderResponse.getErrorMessage());
            } else {
                showMessageInfoDialogue("" + getString(R.string.orderfailed));
            }
        }

        // A payment error hides the loading dialog and the processing overlay, and restores the
        // checkout listener that was removed before checkout.
        if (observable instanceof PaymentErrorObserver) {
            Utility.showORHideDialog(false, "");
            btnCheckOut.setOnClickListener(ActivityCartDetail.this);
            layoutPaymentProcessing.setVisibility(View.GONE);

        }
        if (observable instanceof PaymentMethodsObserver) {
            // The loading dialog is hidden even when data is null; a null result changes nothing
            // else.
            Utility.showORHideDialog(false, "");
            if (data != null) {
                paymentCartGetListResponse = (PaymentCartGetListResponse) data;
                // When the gateway is disabled, the card list and add-payment layout are left as
                // they were.
                if (paymentCartGetListResponse.getEnablePaymentGateWay()) {
                    addPaymentLayout.setVisibility(View.VISIBLE);
                    cardsList = paymentCartGetListResponse.getPaymentCardLsts();
                    if (cardsList.size() > 0) {
                        // Keeps the previous selection: every card is unmarked as default, then
                        // the one whose account id matches, ignoring case, becomes default again.
                        // For payment type 1 it also keeps the CVV already entered.
                        if (selectPaymentAdapter != null && selectPaymentAdapter.getSelectedCardData(false)!=null) {
                            for (int i = 0; i < cardsList.size(); i++) {
                                cardsList.get(i).setDefaultCard(false);
                                if (cardsList.get(i).getPaymentAccountID().equalsIgnoreCase(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID())) {
                                    if(cartResponse.getPaymentTypeId()==1) {
                                        cardsList.get(i).setCVVNo(selectPaymentAdapter.getSelectedCardData(false).getCVVNo());
                                    }
                                    cardsList.get(i).setDefaultCard(true);


                                }
                            }
                        }

                        // A new adapter is built each time, using the cart's current payment type.
                        selectPaymentAdapter = new SelectPaymentAdapter(activityContext, cardsList, cartResponse.getCartPaymentItemUser().getPaymentTypeId(), ActivityCartDetail.this);

                        paymentsRecylerVIew.setAdapter(selectPaymentAdapter);
                        paymentsRecylerVIew.setVisibility(View.VISIBLE);
                        tvAddChangePayment.setText(getString(R.string.changepayment));

                    } else {

                        // An empty card list hides the list and asks the user to add a payment.
                        paymentsRecylerVIew.setVisibility(View.GONE);
                        tvAddChangePayment.setText(getString(R.string.addpayment));

                    }
                }
                // The scroll runs for any non-null result, whether or not the gateway is enabled.
                if (IsToScrollDown) {
                    scrollDownToCheckout();
                    IsToScrollDown = false;
                }
            }
        }

        // A general error only hides the loading dialog; the screen keeps its current state.
        if (observable instanceof ErrorObserver) {

            Utility.showORHideDialog(false, "");

        }

    }


});

        }

        /**
         * Set when the activity object is created and reset on each cart load or update; update
         * never reads it.
         */
        long startingTime = System.currentTimeMillis();



    /**
     * The current cart, replaced by every cart detail, update and price check result, and read by
     * the address, order and payment branches.
     */
    CartResponse cartResponse;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;
    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;
    /**
     * The last order insert result; its order number decides between the success dialogue and an
     * error message.
     */
    OrderInsertWIthPaymentResponse insertOrderResponse;

    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    /**
     * The last payment methods result, kept after its card list is copied into cardsList.
     */
    PaymentCartGetListResponse paymentCartGetListResponse;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the last store credit result from StoreCreditObserver.
     */
    LoginRequest storecreditutilizeResponse;
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;
}
