/*
 * Receives results from the app's API observables and updates the cart checkout screen to match.
 * Each notification is moved onto the UI thread and handled by the observable's type. Cart detail
 * and cart update results replace the shared cartResponse and pick the order type from the
 * launching intent or the cart. If that type matches the cart, the cart and its payment section
 * are shown; otherwise the cart is sent back with the new type. A price check result compares the
 * id-3 charge and the subtotal with the current cart, and checkout goes ahead only when neither
 * changed enough to need a message. An order insert result logs analytics and opens the success
 * dialog, while the payment, error and address results restore controls, reload the card list or
 * start a cart update.
 */
package com.galnevel.diamonds.Cart;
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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Observers.AddressObserver;
import com.galnevel.diamonds.Observers.AppReviewObserver;
import com.galnevel.diamonds.Observers.CartDetailObserver;
import com.galnevel.diamonds.Observers.CartPriceCheckObserver;
import com.galnevel.diamonds.Observers.CartUpdateObserver;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.InsertOrderObserver;
import com.galnevel.diamonds.Observers.PaymentErrorObserver;
import com.galnevel.diamonds.Observers.PaymentMethodsObserver;
import com.galnevel.diamonds.Observers.StoreCreditObserver;
import com.galnevel.diamonds.Observers.SuggestedAddressListObserver;
import com.galnevel.diamonds.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.diamonds.Pojo.Request.Login.LoginRequest;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.diamonds.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.diamonds.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.diamonds.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.diamonds.Pojo.Response.Profile.AddressResponse;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SuccessDialogue;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the click listener, the java.util.Observer for the API observables, and the callback
 * target for the dialogues and adapters it creates; for example, it passes itself as the listener
 * when it builds SelectPaymentAdapter in the payment methods branch.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    /**
     * ButterKnife fills these view fields from the layout ids in the annotations; the update
     * branches below only toggle their visibility, text and click listener.
     */
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;
    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    /**
     * Latest suggested address list, stored when the suggested address observable reports and not
     * read again in this method.
     */
    SuggestesAddressResponse suggestesAddressResponse;
    /**
     * The current cart shared by all branches. The detail, update and price check results each
     * replace it, and the address, order insert and payment branches read from it.
     */
    CartResponse cartResponse;
    OrderInsertWIthPaymentResponse insertOrderResponse;
    LoginRequest storecreditutilizeResponse;
    /**
     * Set when the activity object is built, then reset each time a cart detail or update result
     * arrives.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * Rebuilt whenever a new card list arrives; the old adapter is read first so the card the user
     * had selected can stay selected.
     */
    SelectPaymentAdapter selectPaymentAdapter;
    PaymentCartGetListResponse paymentCartGetListResponse;
    List<PaymentCardLst> cardsList = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Coupon code and tip passed again unchanged when a new address triggers a cart update.
     */
    String couponCodeFromServer;
    float tipAmountFromServer;
    private Context activityContext;
    /**
     * Set only when the launching intent carries a non-zero order_type; it is the value written
     * into the cart when the cart must be recalculated for another order type.
     */
    int ordertypeId;
    /**
     * One-shot flag: each branch that scrolls to checkout clears it at once, so the scroll happens
     * at most once per request.
     */
    boolean IsToScrollDown = false;
    /**
     * When true, the price check branch does not start checkout and gives the button listener back
     * instead.
     */
    boolean qunatityDiffered = false;
    /**
     * Copied into the cart's shipping flag before an order-type recalculation is sent.
     */
    boolean isShipping;

    /**
     * Entry point for every API result. Each observable type is tested with its own if, not
     * else-if, so a branch runs only when its type matches, and the data is cast to the response
     * type that branch expects.
     */
    @Override
    public void update(Observable observable, Object data) {
        // Observers may be notified from a background thread, and views can only be touched on the
        // main thread, so all handling is posted through runOnUiThread, which runs at once if
        // already on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A newly saved or picked address starts a cart update that keeps the current
                // coupon, tip, pickup date, time slot and delivery provider and changes only the
                // address id. A null payload is ignored.
                if (observable instanceof AddressObserver) {
                    if (data != null) {
                        {
                            AddressResponse addressResponse = (AddressResponse) data;
                            callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressResponse.getAddressId(), cartResponse.getDoPDate(),
                                    cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                        }
                    }
                }

                // Price check before checkout: the fresh cart in data is compared with the cart on
                // screen to decide whether the user must see a changed price or checkout can go
                // ahead.
                if (observable instanceof CartPriceCheckObserver) {
                    float percentageChange = 0;
                    float oldTip = 0, newTip = 0;

                    int size = cartResponse.getListCharge().size();

                    // Compare the charge with id 3 before and after the price check
                    if (size > 0) {
                        for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                            // No break here, so if several charges have id 3, the last one wins;
                            // with none, oldTip stays 0.
                            if (cartResponse.getListCharge().get(i).getChargeId() == 3) {
                                oldTip = cartResponse.getListCharge().get(i).getChargeAmount();
                            }
                        }
                    }
                    if (((CartResponse)data).getListCharge().size() > 0) {
                        for (int i = 0; i < ((CartResponse)data).getListCharge().size(); i++) {
                            if (((CartResponse)data).getListCharge().get(i).getChargeId() == 3) {
                                newTip = ((CartResponse)data).getListCharge().get(i).getChargeAmount();
                            }
                        }
                    }
                    // Only an increase counts; an equal or lower new value leaves percentageChange
                    // at 0. Example: oldTip 5 and newTip 6 give (1 / 5) * 100 = 20. When oldTip is
                    // 0 and newTip is positive, float division gives Infinity, which also passes
                    // the 10 check below.
                    if (newTip > oldTip) {
                        percentageChange = ((newTip - oldTip) / oldTip) * 100;
                    }

                    // A rise of 10 percent or more binds the new cart with the delivery_change
                    // message and stops, so the user sees the new amount before checking out
                    // again. Example: 5 to 5.4 is 8 percent, so it falls through to the subtotal
                    // test.
                    if (percentageChange >= 10) {
                        String temp = getString(R.string.delivery_change);
                        temp = temp + "";

                        Utility.showORHideDialog(false, "");
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse, temp, "CheckOutPriceCheck");

                        Utility.showORHideDialog(false, "");
                    } else {
                        boolean isSubtotalChanged = false;
                        // Float.compare is exact, so any subtotal difference, however small,
                        // counts as a change and shows the subtotal_change message instead of
                        // checking out.
                        if (Float.compare(((CartResponse) data).getSubTotal(), cartResponse.getSubTotal()) != 0)
                            isSubtotalChanged = true;
                        if (isSubtotalChanged) {
                            String temp = getString(R.string.subtotal_change);
                            cartResponse = (CartResponse) data;
                            bindData(cartResponse, temp, "CheckOutPriceCheck");
                            Utility.showORHideDialog(false, "");

                        } else {
                            // The listener is removed before binding and again after, so taps on
                            // the checkout button do nothing while the order is being placed; it
                            // is set back only if checkout cannot proceed, or by the payment error
                            // branch.
                            btnCheckOut.setOnClickListener(null);
                            cartResponse = (CartResponse) data;
                            bindData(cartResponse, "", "CheckOutPriceCheck");
                            btnCheckOut.setOnClickListener(null);
                            // Checkout starts only when validateCheckOut passes and no quantity
                            // difference was flagged. The progress dialog is shown first and
                            // hidden later by the insert order, payment error or error branches.
                            if ((validateCheckOut()) && !qunatityDiffered) {
                                Utility.showORHideDialog(true, "");
                                cartCheckOut();
                            } else {
                                btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                            }
                        }
                    }
                }
                if (observable instanceof StoreCreditObserver) {
                    // Only stored for later use; nothing else happens on the screen here.
                    storecreditutilizeResponse = (LoginRequest) data;
                }
                if (observable instanceof AppReviewObserver) {
                    AppReviewRequest response = (AppReviewRequest) data;
                    // Only logs completion; the review payload is not used further.
                    Log.v("dev", "App review Done");
                }

                // Both full cart loads and cart updates come here. The only difference is the tag
                // passed to bindData: CheckOut for a detail result and CheckOutUpdate for an
                // update.
                if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver) {
                    cartResponse = (CartResponse) data;
                    Log.e("Payment", "CartDetailObserver");
                    startingTime = System.currentTimeMillis();
                    // A null or empty item list skips all binding and just shows the noitemsincart
                    // toast.
                    if (cartResponse.getListCartItem() != null && cartResponse.getListCartItem().size() > 0) {
                        // An order_type extra of 0 means the intent did not choose a type, so the
                        // cart's own order type is used.
                        int orderTypeExtra = getIntent().getIntExtra("order_type", 0);
                        if (orderTypeExtra != 0) {
                            ordertypeId = orderTypeExtra;
                            // For order type 1, curbside is chosen if either the intent or the
                            // cart asks for it. Setting the cart's flag keeps curbside set on
                            // later binds even if the intent extra is absent.
                            if (orderTypeExtra == 1) {
                                if (getIntent().getBooleanExtra("IS_CURB_SIDE", false) || cartResponse.isCurbSidePickUp()) {
                                    cartResponse.setCurbSidePickUp(true);
                                    curbSideTileColor();
                                } else {
                                    pickupTileColor();
                                }
                            }
                        } else {
                            orderTypeExtra = cartResponse.getOrderTypeId();
                            ordertypeSetting();
                        }
                        // Example: with no intent type and a cart type of 0, ordertypeSetting
                        // supplies the value. With no intent type and a cart type of 2,
                        // ordertypeid is 2 and the cart matches itself. With intent type 1 and a
                        // cart type of 2, they differ and the recalculation branch runs.
                        int ordertypeid = orderTypeExtra == 0 && cartResponse.getOrderTypeId() == 0
                                ? ordertypeSetting() : orderTypeExtra;

                        // Same order type: show the cart; otherwise recalculate it for the new order type
                        if (cartResponse.getOrderTypeId() == ordertypeid) {
                            layoutMain.setVisibility(View.VISIBLE);
                            if (observable instanceof CartDetailObserver) {
                                bindData(cartResponse, "", "CheckOut");
                            } else {
                                bindData(cartResponse, "", "CheckOutUpdate");
                            }
                            Log.e("Payment", "binddata");
                            // The user's payment type picks the payment section: 2 shows Pay At
                            // Store, 3 shows Pay On Delivery, 0 shows the add-payment prompt, and
                            // any other value loads the saved card list through
                            // paymentMethodsList.
                            if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 2) {
                                payAtStoreLayout.setVisibility(View.VISIBLE);
                                tvSelectedPaymentType.setVisibility(View.VISIBLE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                                tvSelectedPaymentType.setText("Pay At Store");
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvAddChangePayment.setText("Change Payment");
                                Utility.showORHideDialog(false, "");
                                // Pay at store needs no card list, so the pending scroll is done
                                // here rather than in the payment methods branch.
                                if(IsToScrollDown) {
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

                                if(IsToScrollDown) {
                                    scrollDownToCheckout();
                                    IsToScrollDown = false;
                                }
                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
                                tvAddChangePayment.setText("" + getString(R.string.addpayment));
                                payAtStoreLayout.setVisibility(View.GONE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                            } else {
                                // The extra authorization row appears only for payment type 1 and
                                // only when the home response enables that feature; every other
                                // type hides it.
                                rl_auth_total_extra.setVisibility((cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1) && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()?View.VISIBLE:View.GONE);

                                payAtStoreLayout.setVisibility(View.GONE);
                                paymentMethodsList();
                            }
                        } else {
                            // Writes the field ordertypeId, not the local ordertypeid. It holds
                            // the intent's type when one was given and otherwise keeps its earlier
                            // value.
                            cartResponse.setOrderTypeId(ordertypeId);
                            if(getIntent().getExtras().containsKey("payment_type")) {
                                // If the charge list is empty, the loop does not run and the
                                // driver tip is left as it was.
                                cartResponse.setPaymentTypeId(getIntent().getExtras().getInt("payment_type"));
                                // The first charge with id 7 sets the driver tip and ends the
                                // scan. If no charge has id 7, -1 is set.
                                for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                                    if (cartResponse.getListCharge().get(i).getChargeId() == 7) {
                                        cartResponse.setTipForDriver(cartResponse.getListCharge().get(i).getChargeAmount());
                                        break;
                                    } else {
                                        cartResponse.setTipForDriver(-1);
                                    }
                                }
                            }
                            // Copies the embedded address id into the cart's own address id so the
                            // update request carries it.
                            if (cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != null) {
                                cartResponse.setAddressId(cartResponse.getAddress().getAddressId());
                            }
                            // Marks the cart as a checkout recalculation before it is sent back;
                            // the progress dialog stays up until a later result hides it.
                            cartResponse.setToCallDSP(true);
                            cartResponse.setFromCheckOut(true);
                            cartResponse.setIsCheckOutCalculate("Yes");
                            Utility.showORHideDialog(true, "");
                            if (isShipping) {
                                cartResponse.setShippingEnable(true);
                            } else {
                                cartResponse.setShippingEnable(false);
                            }
                            // The last argument is false here, as it is in the address branch's
                            // cart update.
                            APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, false);
                        }
                    } else {
                        Toast.makeText(activityContext, "" + getString(R.string.noitemsincart), Toast.LENGTH_SHORT).show();
                    }
                }
                if (observable instanceof SuggestedAddressListObserver) {
                    suggestesAddressResponse = (SuggestesAddressResponse) data;
                    Utility.showORHideDialog(false, "");
                }
                // Order placement result: it always hides the dialog and the processing layout and
                // retitles the screen, then branches on the order number.
                if (observable instanceof InsertOrderObserver) {
                    insertOrderResponse = (OrderInsertWIthPaymentResponse) data;
                    Utility.showORHideDialog(false, "");
                    layoutPaymentProcessing.setVisibility(View.GONE);
                    tvTootlbarTittle.setText(R.string.order_summary);
                    Double amount;
                    // The amount for analytics follows the store-credit checkbox: the total with
                    // credit applied when checked, otherwise the plain total.
                    if (cbUseStoreCredit.isChecked()) {
                        amount = cartResponse.getOrderTotalWithCredit();
                    } else {
                        amount = cartResponse.getTotalValue();
                    }
                    // Joins product names with commas and no spaces. Example: items named A and B
                    // give A,B.
                    String itemNames = "";
                    for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                        if (itemNames.equalsIgnoreCase("")) {
                            itemNames = cartResponse.getListCartItem().get(i).getProductName();
                        } else {
                            itemNames = itemNames + "," + cartResponse.getListCartItem().get(i).getProductName();
                        }
                    }
                    Utility.fbEventCheckout(ActivityCartDetail.this, itemNames, amount, cartResponse.getListCartItem().size());
                    Utility.fbEventPurchased(ActivityCartDetail.this, itemNames, amount, cartResponse.getListCartItem().size());
                    // Success needs a non-empty order number. Otherwise the server's error message
                    // is shown if there is one, and the generic orderfailed text if not.
                    if (insertOrderResponse != null && !TextUtils.isEmpty(insertOrderResponse.getOrderNo())) {
                        // Clears global app flags: the gift cart flag here and the home-screen
                        // flag after the dialog, so other screens do not go on using state from
                        // before this order.
                        AppConstants.ISGIFTCART=false;
                        FragmentManager fm = getSupportFragmentManager();
                        Bundle reschedule = new Bundle();
                        reschedule.putString("item_id", "" + insertOrderResponse.getOrderNo());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Store");
                        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        bundle.putDouble(FirebaseAnalytics.Param.VALUE, amount);

                        List<com.galnevel.impressions.Item> impressionsItemList  = new ArrayList<>();
                        // One item Bundle per cart line, stored at the same index, so the array
                        // length always matches the item count given to the purchase event.
                        Parcelable[] checkOutList = new Parcelable[cartResponse.getListCartItem().size()];
                        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                            Bundle fbBundle = new Bundle();
                            fbBundle.putString(FirebaseAnalytics.Param.ITEM_ID, cartResponse.getListCartItem().get(i).getSKU());
                            fbBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cartResponse.getListCartItem().get(i).getProductName());
                            fbBundle.putDouble(FirebaseAnalytics.Param.PRICE, cartResponse.getListCartItem().get(i).getPrice());
                            checkOutList[i] = fbBundle;

                            // Builds a parallel impressions item for each cart line with the same
                            // product data, for logCartEvent below.
                            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                            item.setItemID(cartResponse.getListCartItem().get(i).getPID());
                            item.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                            item.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                            item.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                            item.setItemCategory(String.valueOf(cartResponse.getListCartItem().get(i).getCategoryId()));
                            item.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
                            item.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                            item.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                            item.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                            item.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                            item.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
                            // A deal id of 0 means the line is not in a deal; any other id marks
                            // it as in a deal.
                            if (cartResponse.getListCartItem().get(i).getDealId() == 0)
                                item.setItemInDeal(false);
                            else
                                item.setItemInDeal(true);
                            item.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                            item.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());

                            item.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                            item.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                            item.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
                            item.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                            item.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                            item.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());

                            impressionsItemList.add(item);

                        }

                        // Logs the purchase with the amount as a string and the new order number.
                        logCartEvent(impressionsItemList,"Purchase",""+amount,insertOrderResponse.getOrderNo());

                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, checkOutList);

                        // Logs the standard purchase event with the hard-coded affiliation, USD
                        // currency, the chosen amount and the item array.
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);


                        Bundle dialogueData = new Bundle();
                        dialogueData.putString("order_id", insertOrderResponse.getOrderNo());
                        dialogueData.putString("success_info", insertOrderResponse.getSuccessMessage());
                        OrderSuccessDialogue orderSuccessDialogue = new OrderSuccessDialogue();
                        orderSuccessDialogue.setArguments(dialogueData);
                        // Not cancelable, so back or an outside tap cannot dismiss the success
                        // dialog; it closes only through its own controls.
                        orderSuccessDialogue.setCancelable(false);
                        orderSuccessDialogue.show(fm, "fragment_edit_ratng");
                        AppConstants.FIRST_HOME_SCREEN_API_CALLED=false;

                    } else if (insertOrderResponse != null && !TextUtils.isEmpty(insertOrderResponse.getErrorMessage())) {
                        showMessageInfoDialogue("" + insertOrderResponse.getErrorMessage());
                    } else {
                        showMessageInfoDialogue("" + getString(R.string.orderfailed));
                    }
                }
                // After a payment failure, the checkout listener removed in the price check branch
                // is set back and the processing layout is hidden, so the user can try again.
                if (observable instanceof PaymentErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    layoutPaymentProcessing.setVisibility(View.GONE);
                }
                // Saved card list result. A null payload only hides the dialog, and the
                // add-payment layout and card list are shown only when the payment gateway is
                // enabled.
                if (observable instanceof PaymentMethodsObserver) {

                    Utility.showORHideDialog(false, "");
                    if (data != null) {
                        paymentCartGetListResponse = (PaymentCartGetListResponse) data;
                        if (paymentCartGetListResponse.getEnablePaymentGateWay()) {
                            addPaymentLayout.setVisibility(View.VISIBLE);
                            cardsList = paymentCartGetListResponse.getPaymentCardLsts();
                            if (cardsList.size() > 0) {
                                // Keep the previously selected card selected in the new list
                                if (selectPaymentAdapter != null && selectPaymentAdapter.getSelectedCardData(false) != null) {
                                    // Clears the default mark on every card, then marks the one
                                    // whose account id matches the previous selection. For payment
                                    // type 1, it also copies the entered CVV so the user does not
                                    // have to retype it.
                                    for (int selcardsList = 0; selcardsList < cardsList.size(); selcardsList++) {
                                        cardsList.get(selcardsList).setDefaultCard(false);
                                        if (cardsList.get(selcardsList).getPaymentAccountID().equalsIgnoreCase(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID())) {
                                            if (cartResponse.getPaymentTypeId() == 1) {
                                                cardsList.get(selcardsList).setCVVNo(selectPaymentAdapter.getSelectedCardData(false).getCVVNo());
                                            }
                                            cardsList.get(selcardsList).setDefaultCard(true);
                                        }
                                    }
                                }
                                // The new adapter gets the user's payment type and this activity
                                // as listener; the card list is shown and the label changes to
                                // change payment.
                                selectPaymentAdapter = new SelectPaymentAdapter(activityContext, cardsList, cartResponse.getCartPaymentItemUser().getPaymentTypeId(), ActivityCartDetail.this);
                                paymentsRecylerVIew.setAdapter(selectPaymentAdapter);
                                paymentsRecylerVIew.setVisibility(View.VISIBLE);
                                tvAddChangePayment.setText("" + getString(R.string.changepayment));
                            } else {
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvAddChangePayment.setText("" + getString(R.string.addpayment));
                            }

                        }
                        // The pending scroll is done whenever a non-null list arrives, even when
                        // the gateway is off.
                        if(IsToScrollDown) {
                            scrollDownToCheckout();
                            IsToScrollDown = false;
                        }
                    }
                }
                // A general API error only hides the progress dialog; the screen and the checkout
                // listener are left as they were.
                if (observable instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");

                }
            }

        });
    }

}
