/*
 * Shows the cart checkout screen: it asks the server for cart details, then changes the in-memory
 * cart and sends it back as an update request. The cart is held in one CartResponse field that
 * each update method edits in place, so a field set once (coupon, slot, provider, payment type) is
 * sent again with every later update. Server replies do not come back as return values; the
 * activity registers as a java.util.Observer on shared Observable singletons and gets them through
 * those. Results from other screens (address, profile, payment cards) start a new cart update
 * built from the values the activity keeps.
 */
package com.galnevel.cumming.Cart;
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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Home.HomeActivity;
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
import com.galnevel.cumming.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.cumming.Pojo.Response.Cart.ProfileInCart;
import com.galnevel.cumming.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.SuccessDialogue;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.Observer;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer,
        DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener,
        OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection,
        TipsListAdapter.TipListSelectionListent {

    /**
     * Copied into the cart's store-credit-utilize flag on every cart update.
     */
    private boolean isStorecreditEnabled;
    private Context activityContext;
    /**
     * Cart state shared by all update paths; callCartUpdateApi edits this same object and sends
     * it, so it must be non-null before any update or activity result with request code 1.
     */
    CartResponse cartResponse;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Read only during an update, to take the selected card's account id for payment types 1 and
     * 7.
     */
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * The coupon code is sent again with each update started from an activity result;
     * selectedCardId keeps its last value when no card is selected.
     */
    String couponCodeFromServer, selectedCardId;
    /**
     * Tip sent again with each update started from an activity result.
     */
    float tipAmountFromServer;
    /**
     * The address id is sent with the profile and payment-card results; ordertypeId is written
     * onto the cart at the start of each update.
     */
    int addressIdFromServer, ordertypeId;
    /**
     * IsToScrollDown is set on return from the cards screen; isShipping sets the shipping flag on
     * cart updates.
     */
    boolean IsToScrollDown = false, isShipping;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    /**
     * Unregisters from every shared Observable so the singletons, which keep references to their
     * observers, stop holding and notifying a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();

    }


    /**
     * Registers with ten shared Observables; the payment-methods Observable is not added here,
     * because onResume adds it each time the screen comes to the front.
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
     * Removes this activity from all ten Observables plus the payment-methods one;
     * java.util.Observable ignores removing an observer it does not hold, so the extra removal is
     * harmless when onPause has already taken it out.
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


    /**
     * Drops the payment-methods observer while paused only when the cart's payment type is 0 or 2;
     * with any other type, or before a cart is loaded, it stays registered.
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

    /**
     * Re-adds the payment-methods observer on every resume; java.util.Observable.addObserver skips
     * an observer it already holds, so a resume after an unremoved pause does not register it
     * twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PaymentMethodsObserver.getSharedInstance().addObserver(this);
    }


    /**
     * Builds the fields shared by cart requests: app, session, store and user ids from the saved
     * preferences, the device's Settings.Secure.ANDROID_ID, and device type "A".
     */
    private CartDetailRequest getCartDetailRequest() {
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setAppId(AppConstants.APP_ID);
        cartDetailRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        cartDetailRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        cartDetailRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        cartDetailRequest.setDeviceId(android_id);
        cartDetailRequest.setDeviceType("A");
        return cartDetailRequest;
    }

    /**
     * Starts a checkout cart-details fetch and shows the progress dialog before sending.
     */
    private void callCartDetailApi(boolean isCheckOut) {
        CartDetailRequest cartDetailRequest = getCartDetailRequest();

        cartDetailRequest.setFromCheckOut(isCheckOut);
        cartDetailRequest.setCartDsp("Y");
        cartDetailRequest.setToCallDSP(true);
        // The current note text is sent as the delivery instruction each time details are fetched.
        cartDetailRequest.setDeliveryInstruction(edtNotes.getText().toString());
        if (isShipping) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }
        // The delivery solution and provider of an earlier reply are carried forward only when a
        // cart is already loaded and has a delivery solution.
        if (cartResponse != null && cartResponse.getCartDeliverySolution() != null) {
            cartDetailRequest.setCartDeliverySolution(cartResponse.getCartDeliverySolution());
            cartDetailRequest.setCustomerDeliveryProvider(cartResponse.getCustomerDeliveryProvider());
        }

        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");

        // The saved store home response decides the final shipping flag, so the isShipping value
        // set above is replaced before the request is sent.
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping()) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }

        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false,"Yes");

    }

    /**
     * Writes the given coupon, tip, address, date and slot onto the cart object, fills the slot's
     * UTC times and service option from the matching slot entry, then sends the whole cart as the
     * update. The two shorter overloads first set one extra field and then call this one with
     * isToCallCart false.
     */
    private void callCartUpdateApi(String couponCode, float tipForDriver, int addressId, String doPDate, String doPTimeSlot,
                                   String customerDeliveryProvider, boolean isToCallCart) {
        cartResponse.setOrderTypeId(ordertypeId);
        cartResponse.setTipForDriver(tipForDriver);
        cartResponse.setCouponCode(couponCode);
        cartResponse.setAddressId(addressId);
        cartResponse.setFromCheckOut(true);
        cartResponse.setDeliveryInstruction(edtNotes.getText().toString());
       cartResponse.setPaymentTypeId(cartResponse.getPaymentTypeId());

       // Gift notes are written only when the box is checked; when it is unchecked the cart keeps
       // whatever gift note it already had.
       if(check_box_isgift.isChecked()){
           cartResponse.setGiftNotes(edt_gift_notes.getText().toString());
       }
        // For order type 1 with pickup slots turned off in preferences, the date and slot are
        // cleared to null; in every other case the given values are stored.
        if(cartResponse.getOrderTypeId()==1){
            if(SharedPrefencesSingleton.getInstance(this).getIsDisablePickUpSLots()){
                cartResponse.setDoPTimeSlot(null);
                cartResponse.setDoPDate(null);
            }else {
                cartResponse.setDoPTimeSlot(doPTimeSlot);
                cartResponse.setDoPDate(doPDate);
            }

        }else {
            cartResponse.setDoPTimeSlot(doPTimeSlot);
            cartResponse.setDoPDate(doPDate);
        }
        cartResponse.setToCallDSP(true);
        cartResponse.setFromCheckOut(true);
        cartResponse.setStoreCreditUtilize(isStorecreditEnabled);
        cartResponse.setIsCheckOutCalculate("Yes");
        cartResponse.setCustomerDeliveryProvider(customerDeliveryProvider);
        // The someone-else-pickup details are rebuilt from the three fields on each update; the
        // phone number is first passed through Utility.removeNumberFormation.
        if(cartResponse.isSomeOneElsePickup()){
            CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
            cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
            cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);
        }

        // For order type 2 with the fedex provider and a non-empty fedex slot list, the chosen
        // date and slot are matched against the fedex slot list.
        if(cartResponse.getOrderTypeId()==2 &&  "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider())
                && cartResponse.getListFedexDopTimeSlot().size()>0){
            // The loop has no break, so if more than one entry matches the chosen date and slot,
            // the last match sets the times and service option.
            for(int i=0;i<cartResponse.getListFedexDopTimeSlot().size();i++){
                // With no date or slot chosen nothing matches, and the values already on the cart
                // are kept.
                if(doPDate != null && doPTimeSlot != null
                        && doPDate.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPDate())
                        && doPTimeSlot.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPSlot())){
                    cartResponse.setDopUtcStartDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListFedexDopTimeSlot().get(i).getService_optionId());
                }
            }

        }else {
            // This branch is used for any other order type or provider, and also for order type 2
            // with a fedex provider whose fedex slot list is empty; for example type 2, provider
            // "FedEx", zero fedex slots lands here.
            for(int i=0;i<cartResponse.getListDoPTimeSlot().size();i++){
                // A case-insensitive match on both date and slot is needed; with no match the
                // earlier UTC times and service option stay on the cart.
                if(doPDate != null && doPTimeSlot != null
                        && doPDate.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPDate())
                        && doPTimeSlot.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPSlot())){
                    cartResponse.setDopUtcStartDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListDoPTimeSlot().get(i).getService_optionId());
                }
            }
        }

        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");

        // For payment types 1 and 7 the selected card is read only when a selection exists.
        if (selectPaymentAdapter != null) {
            // The payment type is read here, after the overload that takes paymentTypeId has
            // already set it, so a card chosen on return from the cards screen is picked up.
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
        // Unlike the details request, the update sets the shipping flag from isShipping alone.
        if (isShipping) {
            cartResponse.setShippingEnable(true);
        } else {
            cartResponse.setShippingEnable(false);
        }
        APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse,isToCallCart);

    }

    /**
     * Sets the shipping service code on the cart before the shared update, which runs with
     * isToCallCart false.
     */
    private void callCartUpdateApi(String couponCode, float tipForDriver, int addressId, String doPDate, String doPTimeSlot, String customerDeliveryProvider, String upsServiceCode) {
        cartResponse.setShippingServiceCode(upsServiceCode);
        callCartUpdateApi(couponCode, tipForDriver, addressId, doPDate, doPTimeSlot, customerDeliveryProvider, false);
    }

    /**
     * Sets the payment type before the shared update, so its card lookup sees the new type.
     */
    private void callCartUpdateApi(String couponCode, float tipForDriver, int addressId, String doPDate, String doPTimeSlot, String customerDeliveryProvider, int paymentTypeId) {
        cartResponse.setPaymentTypeId(paymentTypeId);
        callCartUpdateApi(couponCode, tipForDriver, addressId, doPDate, doPTimeSlot, customerDeliveryProvider, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK is handled by which extra is present, checked in a fixed
        // order, so only the first matching extra is used.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("order_address")) {
                    int addressIdFromAddressList = data.getIntExtra("order_address", 0);
                    // A new address clears the delivery solution and provider; the provider is
                    // read back after clearing, so the update sends an empty provider. This branch
                    // also resets the service option to 0, while the address_id branch below keeps
                    // it.
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    cartResponse.setService_optionId(0l);
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromAddressList, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),false);
                } else if (data.hasExtra("address_id")) {
                    int addressIdFromAddressList = data.getIntExtra("address_id", 0);
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromAddressList, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),false);
                } else if (data.hasExtra("update_profile_response")) {
                    // A profile result is copied into a new ProfileInCart holding first name, last
                    // name and contact number, then sent with the address id kept from the server;
                    // a null extra starts no update.
                    CustomerProfileUpdateResponse response = (CustomerProfileUpdateResponse) data.getSerializableExtra("update_profile_response");
                    if (response != null) {

                        ProfileInCart profileInCart = new ProfileInCart();
                        profileInCart.setFirstName(response.getFirstName());
                        profileInCart.setLastName(response.getLastName());
                        profileInCart.setContactNo(response.getContactNo());
                        cartResponse.setProfileInCart(profileInCart);
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),false);
                    }
                } else if (data.hasExtra("from_cards_to_checkout")) {
                    // Returning from the cards screen marks the view to be scrolled down; a
                    // missing payment_type extra gives 0, which is then set on the cart.
                    IsToScrollDown = true;
                    Log.e("Payment","OnActivity Result");
                    int paymentTypeId = data.getIntExtra("payment_type", 0);
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), paymentTypeId);
                }
            }
        } else if(requestCode ==10){
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());

        }
    }


    /**
     * Defers scrolling until the scroll view has a height, because before layout the sizes used
     * below are zero.
     */
    private void scrollDownToCheckout() {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int viewHeight = scrollView.getHeight();

                // Wait until the scroll view has been laid out, then scroll to its bottom once
                if (viewHeight > 0) {
                    // The listener removes itself on the first pass with a non-zero height, so the
                    // scroll happens once and later layouts do not pull the view back down.
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Distance left to the bottom is the last child's bottom plus bottom padding,
                    // minus the visible height and the current offset; for example 2400 + 0 − 800
                    // − 300 scrolls 1300 pixels.
                    final int scrollY = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom() -
                            viewHeight - scrollView.getScrollY();
                    scrollView.smoothScrollBy(0, scrollY);
                    scrollView.scrollBy(0, scrollY);
                }

            }
        });
    }


}
