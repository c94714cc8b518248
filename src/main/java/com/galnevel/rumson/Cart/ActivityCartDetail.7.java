/*
 * Drives a cart checkout screen around one mutable CartResponse held in cartResponse. Results from
 * child screens edit that object and send it back through callCartUpdateApi, whose three overloads
 * all end in the boolean version. callCartDetailApi instead builds a fresh CartDetailRequest from
 * stored session values. The activity registers with ten observable singletons in addObservers and
 * deletes them, plus PaymentMethodsObserver, in onDestroy; PaymentMethodsObserver itself is added
 * on every resume and removed on pause only for payment types 0 and 2. Coupon, tip, address and
 * order type fields hold the server values that are resent unchanged when only one part of the
 * cart changes.
 */
package com.galnevel.rumson.Cart;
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
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Home.HomeActivity;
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
import com.galnevel.rumson.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.rumson.Pojo.Response.Cart.ProfileInCart;
import com.galnevel.rumson.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.SuccessDialogue;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.Observer;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner
        , SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {


    /**
     * Passed to every dialog, preference lookup and API call below, so it must be set before any
     * of them runs.
     */
    private Context activityContext;
    /**
     * Copied into setStoreCreditUtilize on every cart update, so the update always sends the
     * current store credit choice.
     */
    private boolean isStorecreditEnabled;

    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    /**
     * May be null; the update reads the selected card from it only when it exists.
     */
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * Written during an update for payment types 1 and 7 only when the adapter has a selected
     * card; otherwise the previous id stays.
     */
    String selectedCardId;
    /**
     * This field and the coupon field are resent unchanged by the profile, address and card
     * branches of onActivityResult.
     */
    float tipAmountFromServer;
    String couponCodeFromServer;
    boolean isShipping;
    /**
     * Copied into the cart as the order type. Type 1 lets the pickup slot setting clear date and
     * slot, and type 2 can switch the slot lookup to the dedicated list.
     */
    int ordertypeId;
    /**
     * Reused when a child screen changes something other than the address, so the address is not
     * altered.
     */
    int addressIdFromServer;
    /**
     * Raised only when the result comes back from the card screen.
     */
    boolean IsToScrollDown = false;
    /**
     * Null until the cart has been loaded; every branch of onActivityResult and every update
     * overload dereferences it directly.
     */
    CartResponse cartResponse;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 results are tested for four extras in a fixed order, and only the first one
        // present is handled; results other than RESULT_OK are ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("order_address")) {

                    // The default 0 is never used, since hasExtra was checked first.
                    int addressId = data.getIntExtra("order_address", 0);
                    // A new address invalidates the chosen delivery solution, the provider and the
                    // service option, so they are cleared before the update is sent.
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    cartResponse.setService_optionId(0L);
                    // The provider passed here is the empty string set just above. The date and
                    // slot already on the cart are kept.
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressId, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                } else if (data.hasExtra("address_id")) {
                    // Unlike the order_address branch, the service option id is not reset here, so
                    // the old value is kept unless a slot matches later.
                    int addressId = data.getIntExtra("address_id", 0);
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressId, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                } else if (data.hasExtra("update_profile_response")) {
                    // A null profile skips the update entirely, leaving the cart unchanged.
                    CustomerProfileUpdateResponse customerProfileUpdateResponse = (CustomerProfileUpdateResponse) data.getSerializableExtra("update_profile_response");
                    if (customerProfileUpdateResponse !=null) {
                        // Only name and contact number are copied from the profile response into
                        // the cart's profile.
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
                    // Goes through the int overload, which stores the payment type before
                    // delegating with shouldFinish false; a missing extra gives type 0.
                    int cardPaymentTypeId = data.getIntExtra("payment_type", 0);
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), cardPaymentTypeId);
                }
            }

        } else if(requestCode == 10) {
            // Request 10 goes home whatever the result code is, with an empty bundle.
            Utility.gotoActivity(activityContext,HomeActivity.class,true,new Bundle());
        }
    }


    // scrolls to the bottom of the content once the scroll view has been laid out
    private void scrollDownToCheckout() {
        // The listener runs on every layout pass until the scroll view has a positive height,
        // because a zero height would give a wrong offset.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = scrollView.getHeight();
                if (height > 0) {
                    // Removing the listener first ensures the scroll happens once and not on every
                    // later layout.
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Distance from the current position to the end of content: last child bottom
                    // 2400, padding 0, height 800, scrollY 200 gives 2400 + 0 - 800 - 200 = 1400.
                    int scrollDelta = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom() - height - scrollView.getScrollY();
                    scrollView.smoothScrollBy(0, scrollDelta);
                    scrollView.scrollBy(0, scrollDelta);
                }
            }
        });
    }

    /**
     * PaymentMethodsObserver is not added here; onResume handles it so it can follow the pause and
     * resume cycle.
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

    // removing observers
    private void deleteObservers() {
        // Removes the same ten registrations as addObservers plus PaymentMethodsObserver, so none
        // of these singletons keeps a reference to the destroyed activity.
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
        // removing observers in onDestroy of activity
        deleteObservers();
        // Called after the observers are removed, so the removal happens first.
        Utility.destroyPlugins();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cartResponse != null) {
            // With payment type 0 or 2 the activity stops hearing payment method updates while
            // paused. Other types, or a null cart, keep it registered.
            if (cartResponse.getPaymentTypeId() == 0 || cartResponse.getPaymentTypeId() == 2) {
                // removing payment method observer in onPause
                PaymentMethodsObserver.getSharedInstance().deleteObserver(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added on every resume to pair with the removal in onPause.
        PaymentMethodsObserver.getSharedInstance().addObserver(this);

    }

    private void callCartDetailApi(boolean isfromcheckout) {
        CartDetailRequest cartDetailRequest = getCartDetailRequest();
        // isfromcheckout is the only caller-controlled flag; the DSP flags and the delivery
        // instruction come from fixed values and the notes field.
        cartDetailRequest.setFromCheckOut(isfromcheckout);
        cartDetailRequest.setCartDsp("Y");
        cartDetailRequest.setToCallDSP(true);
        cartDetailRequest.setDeliveryInstruction(edtNotes.getText().toString());
        if (isShipping) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }

        // The solution and provider are sent only when the cart still has a solution. The address
        // branches clear it, so a detail call after an address change omits both.
        if (cartResponse != null && cartResponse.getCartDeliverySolution() != null) {
            cartDetailRequest.setCartDeliverySolution(cartResponse.getCartDeliverySolution());
            cartDetailRequest.setCustomerDeliveryProvider(cartResponse.getCustomerDeliveryProvider());
        }

        Utility.customDialogConfig(activityContext);
        // The progress dialog is configured and shown before the request is sent.
        Utility.showORHideDialog(true, "");

        // The saved store home response decides the shipping flag that is sent in the detail
        // request.
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping()) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }

        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "Yes");
    }

    /**
     * Every change to the cart goes through this method: it copies the screen state onto
     * cartResponse and sends it in full. It requires cartResponse to be non-null. A null date or
     * slot argument matches no slot.
     */
    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String DeliverySolution, String doPTimeSlot, String CustomerDeliveryProvider, boolean shouldFinish) {
        // DeliverySolution holds the date, because every caller passes getDoPDate() in that
        // position.
        cartResponse.setOrderTypeId(ordertypeId);
        cartResponse.setTipForDriver(tipAmount);
        cartResponse.setCouponCode(couponCode);
        cartResponse.setAddressId(addressId);
        cartResponse.setFromCheckOut(true);
        cartResponse.setDeliveryInstruction(edtNotes.getText().toString());
        cartResponse.setPaymentTypeId(cartResponse.getPaymentTypeId());
        // Gift notes are written only when the box is checked; an unchecked box leaves whatever
        // notes the cart already had.
        if(check_box_isgift.isChecked()){
            cartResponse.setGiftNotes(edt_gift_notes.getText().toString());
        }

        // Example: order type 1 with the disable-pickup-slots preference on makes both fields
        // null. The caller's date and slot are still used in the search below.
        if (cartResponse.getOrderTypeId() == 1 && SharedPrefencesSingleton.getInstance(this).getIsDisablePickUpSLots()) {
            cartResponse.setDoPTimeSlot(null);
            cartResponse.setDoPDate(null);
        } else {
            cartResponse.setDoPTimeSlot(doPTimeSlot);
            cartResponse.setDoPDate(DeliverySolution);
        }
        cartResponse.setToCallDSP(true);
        cartResponse.setFromCheckOut(true);
        cartResponse.setStoreCreditUtilize(isStorecreditEnabled);
        cartResponse.setIsCheckOutCalculate("Yes");
        cartResponse.setCustomerDeliveryProvider(CustomerDeliveryProvider);

        // The pickup person is rebuilt from the three fields on every update. The phone number is
        // passed through removeNumberFormation before it is stored.
        if(cartResponse.isSomeOneElsePickup()){
            CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
            cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
            cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);
        }

        // The FedEx slot list is used only for order type 2 with provider "fedex" and a non-empty
        // list. Otherwise, a null provider included, the general slot list is searched. The last
        // slot matching both date and slot, compared without regard to case, sets the UTC window
        // and service option. With no match, or no date or slot chosen, the previous values stay.
        if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0){
            for (int i = 0; i < cartResponse.getListFedexDopTimeSlot().size(); i++) {
                if (DeliverySolution != null && doPTimeSlot != null && DeliverySolution.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPDate()) && doPTimeSlot.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPSlot())) {
                    cartResponse.setDopUtcStartDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListFedexDopTimeSlot().get(i).getService_optionId());
                }
            }
        }
        else {
            for (int i = 0; i < cartResponse.getListDoPTimeSlot().size(); i++) {
                if (DeliverySolution != null && doPTimeSlot != null && DeliverySolution.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPDate()) && doPTimeSlot.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPSlot())) {
                    cartResponse.setDopUtcStartDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListDoPTimeSlot().get(i).getService_optionId());
                }
            }
        }

        // The loading dialog is shown before the payment lookup and the request.
        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");

        if (selectPaymentAdapter != null) {
            // For payment types 1 and 7 a missing selected card is tolerated.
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

        // Unlike the detail call, the update takes its shipping flag from isShipping, not from the
        // saved store setting.
        if (isShipping) {
            cartResponse.setShippingEnable(true);
        } else {
            cartResponse.setShippingEnable(false);
        }

        // shouldFinish is passed on unchanged; every call shown in this class passes false.
        APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, shouldFinish);

    }

    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String DeliverySolution, String doPTimeSlot, String CustomerDeliveryProvider, String shippingServiceCode) {
        // The shipping service code is stored before delegating, so the shared update sends it
        // along with everything else.
        cartResponse.setShippingServiceCode(shippingServiceCode);

        callCartUpdateApi(couponCode, tipAmount, addressId, DeliverySolution, doPTimeSlot, CustomerDeliveryProvider, false);
    }

    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String DeliverySolution, String doPTimeSlot, String CustomerDeliveryProvider, int paymentTypeId) {
        // The payment type is set before delegating, so the card lookup in the main overload sees
        // the new type.
        cartResponse.setPaymentTypeId(paymentTypeId);
        callCartUpdateApi(couponCode, tipAmount, addressId, DeliverySolution, doPTimeSlot, CustomerDeliveryProvider, false);

    }

    // prepares request
    private CartDetailRequest getCartDetailRequest() {
        // Builds the fields shared by detail requests: app id; session, store and user ids from
        // preferences; the device ANDROID_ID; and device type "A".
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setAppId(AppConstants.APP_ID);
        cartDetailRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        cartDetailRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        cartDetailRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        cartDetailRequest.setDeviceId(Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
        cartDetailRequest.setDeviceType("A");
        return cartDetailRequest;
    }


}
