/*
 * Drives the cart checkout screen. It keeps one CartResponse, fills in whatever the user picked on
 * screens it opens (address, order type, profile or payment method), and sends that same object
 * back through APICallSingleton as a cart update. callCartDetailApi instead builds a fresh
 * CartDetailRequest from the stored session, store, user and device identifiers. Replies reach the
 * activity as a java.util.Observer of the shared observer singletons. addObservers registers ten
 * of them, onResume adds PaymentMethodsObserver, and deleteObservers in onDestroy removes all
 * eleven. cartResponse must be set before any update path runs, because each one writes into it
 * directly.
 */
package com.galnevel.crownliquor.Cart;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Home.HomeActivity;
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
import com.galnevel.crownliquor.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.crownliquor.Pojo.Response.Cart.ProfileInCart;
import com.galnevel.crownliquor.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.SuccessDialogue;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.Observer;

/**
 * Cart detail and checkout screen.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    /**
     * Context used for the progress dialog, the preferences singleton and every APICallSingleton
     * call made here.
     */
    private Context activityContext;
    /**
     * Server-side coupon, tip and address id. Every update from onActivityResult passes these
     * again, so changing one choice resends the others unchanged.
     */
    String couponCodeFromServer;
    float tipAmountFromServer;
    int addressIdFromServer;
    /**
     * Copied onto cartResponse at the start of every update, so it overrides any order type
     * already stored there.
     */
    int ordertypeId;
    /**
     * Sets the shipping flag on cart updates. In callCartDetailApi it is overwritten by the saved
     * store setting.
     */
    boolean isShipping;
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * Payment account id of the card selected in the adapter. It is refreshed only for payment
     * types 1 and 7.
     */
    String selectedCardId;
    /**
     * Sent as the store-credit-utilize flag on each cart update.
     */
    private boolean isStorecreditEnabled;
    /**
     * Its text is sent as the delivery instruction by both the detail request and the update
     * request.
     */
    @BindView(R.id.edt_notes)
    EditText edtNotes;

    /**
     * Gift notes are copied onto cartResponse only while this box is checked. Unchecking it leaves
     * any notes already stored there in place.
     */
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;

    /**
     * These three fields are read only when cartResponse says someone else picks up the order.
     */
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    /**
     * Working copy of the cart. The update methods change it and send this same object as the
     * request body.
     */
    CartResponse cartResponse;
    /**
     * Set to true when the card screen returns to checkout with a chosen payment type.
     */
    boolean IsToScrollDown = false;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;


    /**
     * For request code 1 with RESULT_OK, the extras are tested in a fixed order and the first
     * match decides the update. Request code 10 always opens HomeActivity, and any other request
     * code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {

                    // The returned int goes in the addressId argument. The delivery solution,
                    // provider and service option are cleared first, so an earlier carrier choice
                    // is not sent with it.
                    if (data.hasExtra("order_address")) {
                        int OrderTypeId1 = data.getIntExtra("order_address", 0);
                        cartResponse.setCartDeliverySolution(null);
                        cartResponse.setCustomerDeliveryProvider("");
                        cartResponse.setService_optionId(0L);
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, OrderTypeId1, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    } else if (data.hasExtra("address_id")) {
                        // Clears the delivery solution and provider but keeps the stored service
                        // option id, unlike the order_address branch.
                        int addressId = data.getIntExtra("address_id", 0);
                        cartResponse.setCartDeliverySolution(null);
                        cartResponse.setCustomerDeliveryProvider("");
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressId, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    } else if (data.hasExtra("update_profile_response")) {
                        // A null profile response sends no update. Otherwise only name and contact
                        // number go into a new ProfileInCart.
                        CustomerProfileUpdateResponse customerProfileUpdateResponse = (CustomerProfileUpdateResponse) data.getSerializableExtra("update_profile_response");
                        if (customerProfileUpdateResponse != null) {
                            ProfileInCart profileInCart = new ProfileInCart();
                            profileInCart.setFirstName(customerProfileUpdateResponse.getFirstName());
                            profileInCart.setLastName(customerProfileUpdateResponse.getLastName());
                            profileInCart.setContactNo(customerProfileUpdateResponse.getContactNo());
                            cartResponse.setProfileInCart(profileInCart);

                            callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                        }
                    } else if (data.hasExtra("from_cards_to_checkout")) {
                        IsToScrollDown = true;
                        Log.e("Payment", "OnActivity Result");
                        // Defaults to 0 when the extra is missing. The int overload stores it as
                        // the payment type before delegating.
                        int paymentMethodId = data.getIntExtra("payment_type", 0);
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), paymentMethodId);
                    }
                }
                break;

            case 10:
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                break;

        }

    }


    /**
     * Waits for a layout pass in which the scroll view has a nonzero height, then removes the
     * listener so the scroll runs once. The distance is the bottom of the last child plus bottom
     * padding, minus the visible bottom (height plus scrollY). For example, a child bottom of 2400
     * with no padding, a height of 1000 and scrollY 200 gives 1200.
     */
    private void scrollDownToCheckout() {

        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int measuredHeight = scrollView.getHeight();
                if (measuredHeight > 0) {
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View lastChild = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    int scrollDiff = (lastChild.getBottom() + scrollView.getPaddingBottom()) - (measuredHeight + scrollView.getScrollY());
                    scrollView.smoothScrollBy(0, scrollDiff);
                    scrollView.scrollBy(0, scrollDiff);

                }
            }
        });
    }

    /**
     * Registers this activity with ten shared observers. PaymentMethodsObserver is not among them;
     * onResume adds it.
     */
    private void addObservers() {
        CartDetailObserver.getSharedInstance().addObserver(this);
        CartUpdateObserver.getSharedInstance().addObserver(this);
        CartPriceCheckObserver.getSharedInstance().addObserver(this);
        InsertOrderObserver.getSharedInstance().addObserver(this);
        StoreCreditObserver.getSharedInstance().addObserver(this);
        AppReviewObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        PaymentErrorObserver.getSharedInstance().addObserver(this);
        AddressObserver.getSharedInstance().addObserver(this);
        SuggestedAddressListObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Removes the same ten observers plus PaymentMethodsObserver, so a registration left in place
     * by onPause ends here.
     */
    private void deleteObservers() {

        StoreCreditObserver.getSharedInstance().deleteObserver(this);
        CartDetailObserver.getSharedInstance().deleteObserver(this);
        CartUpdateObserver.getSharedInstance().deleteObserver(this);
        CartPriceCheckObserver.getSharedInstance().deleteObserver(this);
        InsertOrderObserver.getSharedInstance().deleteObserver(this);
        AppReviewObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
        PaymentErrorObserver.getSharedInstance().deleteObserver(this);
        AddressObserver.getSharedInstance().deleteObserver(this);
        SuggestedAddressListObserver.getSharedInstance().deleteObserver(this);
        PaymentMethodsObserver.getSharedInstance().deleteObserver(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after the activity is destroyed stops the shared singletons from calling
        // back into it.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The payment-methods observer is dropped only for payment types 0 and 2. For any other
        // type the activity keeps listening while paused.
        if (cartResponse != null)
            if (cartResponse.getPaymentTypeId() == 0 || cartResponse.getPaymentTypeId() == 2)
                PaymentMethodsObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PaymentMethodsObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Builds the base request, marks it for DSP and checkout calculation, and copies the delivery
     * solution and provider only when both cartResponse and its solution exist.
     */
    private void callCartDetailApi(boolean fromCheckOut) {
        CartDetailRequest cartDetailRequestModel = getCartDetailRequest();

        cartDetailRequestModel.setFromCheckOut(fromCheckOut);
        cartDetailRequestModel.setCartDsp("Y");
        cartDetailRequestModel.setToCallDSP(true);
        cartDetailRequestModel.setDeliveryInstruction(edtNotes.getText().toString());

        if (isShipping) {
            cartDetailRequestModel.setShippingEnable(true);
        } else {
            cartDetailRequestModel.setShippingEnable(false);
        }
        if (cartResponse != null && cartResponse.getCartDeliverySolution() != null) {
            cartDetailRequestModel.setCartDeliverySolution(cartResponse.getCartDeliverySolution());
            cartDetailRequestModel.setCustomerDeliveryProvider(cartResponse.getCustomerDeliveryProvider());
        }

        // The progress dialog is configured and shown before the request is sent.
        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");

        // This second assignment comes after the isShipping check, so for this request the saved
        // store setting always decides the flag.
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping()) {
            cartDetailRequestModel.setShippingEnable(true);
        } else {
            cartDetailRequestModel.setShippingEnable(false);
        }

        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext,
                cartDetailRequestModel, false, "Yes");
    }


    /**
     * Writes the current screen values and the arguments onto cartResponse. It then looks up the
     * UTC start and end dates and the service option for the chosen date and slot, and sends
     * cartResponse as the update request. isToSaveOrderTypeId is passed unchanged to the API call.
     */
    private void callCartUpdateApi(String couponCode, float tipAmountFromServer, int addressId,
                                   String newDate, String timeSlot, String fedexValue, boolean isToSaveOrderTypeId) {


        cartResponse.setOrderTypeId(ordertypeId);
        cartResponse.setTipForDriver(tipAmountFromServer);
        cartResponse.setCouponCode(couponCode);
        cartResponse.setAddressId(addressId);
        cartResponse.setFromCheckOut(true);
        cartResponse.setDeliveryInstruction(edtNotes.getText().toString());
        cartResponse.setPaymentTypeId(cartResponse.getPaymentTypeId());
        if (check_box_isgift.isChecked()) {
            cartResponse.setGiftNotes(edt_gift_notes.getText().toString());
        }


        // Pickup orders (type 1) with pickup slots disabled get a null date and slot. The slot
        // loops below compare against the newDate and timeSlot arguments, not these fields, so
        // they can still match.
        if ((cartResponse.getOrderTypeId() == 1) && SharedPrefencesSingleton.getInstance(this).getIsDisablePickUpSLots()) {
            cartResponse.setDoPTimeSlot(null);
            cartResponse.setDoPDate(null);
        } else {
            cartResponse.setDoPTimeSlot(timeSlot);
            cartResponse.setDoPDate(newDate);
        }
        cartResponse.setToCallDSP(true);
        cartResponse.setFromCheckOut(true);
        cartResponse.setStoreCreditUtilize(isStorecreditEnabled);
        cartResponse.setIsCheckOutCalculate("Yes");
        cartResponse.setCustomerDeliveryProvider(fedexValue);

        // The pickup contact is rebuilt from the three text fields on every update. The phone
        // number is passed through Utility.removeNumberFormation first.
        if (cartResponse.isSomeOneElsePickup()) {
            CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
            cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
            cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);
        }

        // The FedEx slot list is used only for order type 2 with a "fedex" provider and a
        // non-empty FedEx list. Otherwise, a null provider included, the general slot list is
        // searched.
        if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
            for (int i = 0; i < cartResponse.getListFedexDopTimeSlot().size(); i++) {
                // With no date or slot chosen nothing matches, and the values already on
                // cartResponse are kept. The loop does not stop at a match, so if two entries
                // match, the last one sets the UTC dates and the service option.
                if (newDate != null && timeSlot != null && newDate.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPDate()) && timeSlot.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPSlot())) {
                    cartResponse.setDopUtcStartDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListFedexDopTimeSlot().get(i).getService_optionId());
                }
            }
        } else {
            for (int i = 0; i < cartResponse.getListDoPTimeSlot().size(); i++) {
                if (newDate != null && timeSlot != null && newDate.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPDate()) && timeSlot.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPSlot())) {
                    cartResponse.setDopUtcStartDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListDoPTimeSlot().get(i).getService_optionId());
                }
            }
        }
        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");
        // If the adapter is absent or has no selected card, selectedCardId keeps its earlier
        // value. For payment types 1 and 7 the same call is made twice, once to test it and once
        // to read the id.
        if (selectPaymentAdapter != null) {
            if (cartResponse.getPaymentTypeId() == 1) {
                if (selectPaymentAdapter.getSelectedCardData(false) != null) {
                    selectedCardId = selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID();
                }
            } else if (cartResponse.getPaymentTypeId() == 7) {
                if (selectPaymentAdapter.getSelectedCardData(false) != null) {
                    selectedCardId = selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID();
                }
            }
        }

        // Unlike the detail request, the update uses isShipping as it stands.
        if (isShipping) {
            cartResponse.setShippingEnable(true);
        } else {
            cartResponse.setShippingEnable(false);
        }
        // The same cartResponse instance this activity keeps is passed to the API singleton.
        APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, isToSaveOrderTypeId);
    }

    /**
     * Stores the shipping service code, then runs the main update with isToSaveOrderTypeId false.
     * Overloads are chosen by the last argument's type: String, int or boolean.
     */
    private void callCartUpdateApi(String couponCode, float tipAmountFromServer, int addressId, String newDate, String timeSlot, String fedexValue, String shippingServiceCode) {
        cartResponse.setShippingServiceCode(shippingServiceCode);
        callCartUpdateApi(couponCode, tipAmountFromServer, addressId, newDate, timeSlot, fedexValue, false);

    }

    /**
     * Stores the payment type first, so the main update sends it. The main method then re-sets the
     * payment type with its own value.
     */
    private void callCartUpdateApi(String couponCode, float tipAmountFromServer, int addressId, String newDate,
                                   String timeSlot, String fedexValue, int paymentType) {
        cartResponse.setPaymentTypeId(paymentType);
        callCartUpdateApi(couponCode, tipAmountFromServer, addressId, newDate, timeSlot, fedexValue, false);

    }

    /**
     * Fills only the identifying fields: app id, the session, store and user ids from shared
     * preferences, the ANDROID_ID secure setting, and device type "A". Callers add the rest of the
     * request.
     */
    private CartDetailRequest getCartDetailRequest() {
        CartDetailRequest requestVo = new CartDetailRequest();
        requestVo.setAppId(AppConstants.APP_ID);
        requestVo.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        requestVo.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        requestVo.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        requestVo.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        requestVo.setDeviceType("A");

        return requestVo;
    }
}
