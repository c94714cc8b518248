/*
 * Runs the checkout screen for a cart. One CartResponse returned by the server serves as the
 * working cart: values from form fields and from screens that return results are written into it,
 * and it is sent back through APICallSingleton to be recalculated. The activity registers itself
 * as a java.util.Observer on shared observables for cart, order, store credit, review, error and
 * address events. Those are added in addObservers and removed in onDestroy; the payment-methods
 * observable is handled in onResume and onPause. onActivityResult sends returned data to the
 * callCartUpdateApi overloads, and each of them ends in the boolean-flag variant.
 */
package com.galnevel.eastside.Cart;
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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Home.HomeActivity;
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
import com.galnevel.eastside.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.eastside.Pojo.Response.Cart.ProfileInCart;
import com.galnevel.eastside.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.SuccessDialogue;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.Observer;

/**
 * Implements many listener interfaces so that dialogues and adapters can call back into this
 * activity directly, while server results arrive through the Observer registrations.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener,
        Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {


    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Set to true when the card screen returns to checkout with the "from_cards_to_checkout"
     * extra.
     */
    boolean IsToScrollDown = false;

    private Context activityContext;


    SelectPaymentAdapter selectPaymentAdapter;

    /**
     * The working cart that every update mutates and resends; callCartUpdateApi and the
     * request-code-1 branches of onActivityResult dereference it, so it must be set before they
     * run.
     */
    CartResponse cartResponse;

    private boolean isStorecreditEnabled;
    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    /**
     * Tip, coupon and address id held as defaults, so updates started from onActivityResult resend
     * the current values unchanged.
     */
    float tipAmountFromServer;
    int ordertypeId;
    String couponCodeFromServer;
    int addressIdFromServer;

    /**
     * Payment account id of the card selected in selectPaymentAdapter, captured only for payment
     * types 1 and 7.
     */
    String selectedCardId;

    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;

    /**
     * Copied into the shipping flag of each cart update; callCartDetailApi writes it too but then
     * overwrites it with the saved store setting.
     */
    boolean isShipping;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extras are checked in order and the first present one wins, so a result carrying
        // both "order_address" and "address_id" is handled as "order_address".
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("order_address")) {
                    // A missing extra yields address id 0. The delivery solution, provider and
                    // service option id are cleared so that the update for the new address carries
                    // none of the previous choices.
                    int addressIdLocal = data.getIntExtra("order_address", 0);
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    cartResponse.setService_optionId(0L);
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdLocal, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                } else if (data.hasExtra("address_id")) {
                    // Unlike the "order_address" branch, this path clears the solution and
                    // provider but keeps the service option id already on the cart.
                    int addressIdLocal = data.getIntExtra("address_id", 0);
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdLocal, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                } else if (data.hasExtra("update_profile_response")) {
                    // Copies name and contact number from the profile update into the cart, then
                    // resends it with the server's address id; a null extra sends nothing.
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
                    // A missing "payment_type" extra gives 0; the int overload stores it as the
                    // payment type id before the update is sent.
                    int paymentType = data.getIntExtra("payment_type", 0);
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), paymentType);

                }
            }
        } else if (requestCode == 10) {

            // Request code 10 goes to HomeActivity for any result code, including a cancelled
            // result.
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }
    }

    /**
     * Scrolls to the bottom only after layout, because before layout the height is 0 and the last
     * child's bottom is not yet known.
     */
    private void scrollDownToCheckout() {
        ViewTreeObserver vto = scrollView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int scrollViewHeight = scrollView.getHeight();
                // wait until the scroll view has been laid out, then scroll to its bottom once
                if (scrollViewHeight > 0) {
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View lastView = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    int lastViewBottom = lastView.getBottom() + scrollView.getPaddingBottom();
                    // The distance still to scroll: e.g. last child bottom 2400 plus padding 0,
                    // height 1000, already scrolled 300 gives 2400 - 1000 - 300 = 1100.
                    int deltaScrollY = lastViewBottom - scrollViewHeight - scrollView.getScrollY();
                    scrollView.smoothScrollBy(0, deltaScrollY);
                    scrollView.scrollBy(0, deltaScrollY);
                }
            }
        });
    }


    /**
     * Registers with ten shared observables; PaymentMethodsObserver is left out because onResume
     * adds it.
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
     * Removes all eleven registrations, including PaymentMethodsObserver, so no shared observable
     * keeps a reference to the destroyed activity.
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
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * Only payment types 0 and 2 stop listening for payment methods while paused; for any other
     * type the activity stays registered and receives those events while another screen is in
     * front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (cartResponse != null) {
            if (cartResponse.getPaymentTypeId() == 0 || cartResponse.getPaymentTypeId() == 2) {
                PaymentMethodsObserver.getSharedInstance().deleteObserver(this);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // java.util.Observable ignores an observer that is already registered, so resuming after a
        // pause that kept the registration adds no duplicate.
        PaymentMethodsObserver.getSharedInstance().addObserver(this);
    }


    /**
     * Builds a cart detail request from the session identifiers and shows the progress dialog
     * before sending it through APICallSingleton.
     */
    private void callCartDetailApi(boolean isFromCheckout) {
        CartDetailRequest cartDetailRequest = getCartDetailRequest();
        cartDetailRequest.setFromCheckOut(isFromCheckout);
        cartDetailRequest.setCartDsp("Y");
        cartDetailRequest.setToCallDSP(true);
        cartDetailRequest.setDeliveryInstruction(edtNotes.getText().toString());
        if (isShipping) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }
        // The current delivery solution and provider are sent only when a solution exists;
        // otherwise the request carries neither of them.
        if (cartResponse != null && cartResponse.getCartDeliverySolution() != null) {

            cartDetailRequest.setCartDeliverySolution(this.cartResponse.getCartDeliverySolution());
            cartDetailRequest.setCustomerDeliveryProvider(this.cartResponse.getCustomerDeliveryProvider());
        }
        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");
        // This overrides the flag set from isShipping just above, so the saved store home response
        // decides the shipping flag that is sent.
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping()) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }

            APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "Yes");

    }

    /**
     * Writes the coupon, tip, address, notes, slots, pickup person and matched slot details into
     * the working cart, then sends the whole cart. The cart's store-credit flag comes from
     * isStorecreditEnabled, while the isStoreCreditUtilize argument is passed separately to
     * makeUpdateCartRequest.
     */
    private void callCartUpdateApi(String couponCode, float tipForDirver, int addressId, String doPDate, String doPTimeSlot, String customerDeliveryProvider, boolean isStoreCreditUtilize) {
        cartResponse.setOrderTypeId(ordertypeId);
        cartResponse.setTipForDriver(tipForDirver);
        cartResponse.setCouponCode(couponCode);
        cartResponse.setAddressId(addressId);
        cartResponse.setFromCheckOut(true);
        cartResponse.setDeliveryInstruction(edtNotes.getText().toString());

        cartResponse.setPaymentTypeId(cartResponse.getPaymentTypeId());

        // Gift notes are written only while the box is checked; unchecking it leaves any notes
        // already on the cart as they were.
        if (check_box_isgift.isChecked()) {
            cartResponse.setGiftNotes(edt_gift_notes.getText().toString());
        }

        // For order type 1 with pickup slots disabled in shared preferences, the date and slot are
        // cleared instead of taking the passed values.
        if (cartResponse.getOrderTypeId() == 1 && SharedPrefencesSingleton.getInstance(this).getIsDisablePickUpSLots()) {
            cartResponse.setDoPTimeSlot(null);
            cartResponse.setDoPDate(null);
        } else {
            cartResponse.setDoPTimeSlot(doPTimeSlot);
            cartResponse.setDoPDate(doPDate);
        }


        cartResponse.setToCallDSP(true);
        cartResponse.setFromCheckOut(true);

        cartResponse.setStoreCreditUtilize(isStorecreditEnabled);
        cartResponse.setIsCheckOutCalculate("Yes");


        cartResponse.setCustomerDeliveryProvider(customerDeliveryProvider);

        // The pickup person's phone number goes through Utility.removeNumberFormation before it is
        // stored.
        if (cartResponse.isSomeOneElsePickup()) {
            CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
            cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));


            cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);
        }
        // FedEx slots are searched only for order type 2 with a "fedex" provider, compared
        // case-insensitively, and a non-empty FedEx list; every other case searches the general
        // slot list.
        if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
            for (int i = 0; i < cartResponse.getListFedexDopTimeSlot().size(); i++) {
                // A null doPDate or doPTimeSlot matches no slot. When pickup slots are disabled
                // for order type 1, the cart's slot is cleared above, but these parameters are
                // still read here.
                if (doPDate != null && doPTimeSlot != null && doPDate.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPDate()) && doPTimeSlot.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPSlot())) {
                    // Every match overwrites the UTC start, end and service option, so when
                    // several entries share the date and slot, the last one in the list wins; with
                    // no match, the earlier values stay.
                    cartResponse.setDopUtcStartDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListFedexDopTimeSlot().get(i).getService_optionId());
                }
            }
        } else {
            for (int i = 0; i < cartResponse.getListDoPTimeSlot().size(); i++) {
                if (doPDate != null && doPTimeSlot != null && doPDate.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPDate()) && doPTimeSlot.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPSlot())) {
                    cartResponse.setDopUtcStartDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListDoPTimeSlot().get(i).getService_optionId());
                }
            }
        }

        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");


        // Payment types 1 and 7 take the selected card's account id; for other types, or with no
        // selection, selectedCardId keeps its previous value.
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

        if (isShipping) {
            cartResponse.setShippingEnable(true);
        } else {
            cartResponse.setShippingEnable(false);
        }
        APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, isStoreCreditUtilize);

    }

    /**
     * Stores the shipping service code on the cart, then sends the update with the store-credit
     * argument false.
     */
    private void callCartUpdateApi(String couponCode, float tipForDirver, int addressId, String doPDate, String doPTimeSlot, String customerDeliveryProvider, String shhipingServiceCode) {
        cartResponse.setShippingServiceCode(shhipingServiceCode);
        callCartUpdateApi(couponCode, tipForDirver, addressId, doPDate, doPTimeSlot, customerDeliveryProvider, false);
    }

    /**
     * Replaces the cart's payment type id with the given value, then sends the update with the
     * store-credit argument false.
     */
    private void callCartUpdateApi(String couponCode, float tipForDirver, int addressId, String doPDate, String doPTimeSlot, String customerDeliveryProvider, int paymentTypeId) {
        cartResponse.setPaymentTypeId(paymentTypeId);
        callCartUpdateApi(couponCode, tipForDirver, addressId, doPDate, doPTimeSlot, customerDeliveryProvider, false);
    }

    /**
     * Fills in the fields every cart detail request carries: app id, session, store and user ids
     * from shared preferences, the ANDROID_ID of the device and device type "A".
     */
    private CartDetailRequest getCartDetailRequest() {
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setAppId(AppConstants.APP_ID);
        cartDetailRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        cartDetailRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        cartDetailRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        cartDetailRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        cartDetailRequest.setDeviceType("A");
        return cartDetailRequest;
    }

}
