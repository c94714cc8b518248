/*
 * Runs the cart checkout screen. It keeps the server's CartResponse as the working cart, copies
 * the user's form input and choices into it, and sends it back through APICallSingleton to update
 * the cart. A separate path builds a CartDetailRequest to fetch cart details. Results from other
 * screens arrive in onActivityResult, which adjusts the cart for a new address, profile or payment
 * type and then triggers an update. Replies come through shared observer instances that this
 * activity joins and leaves; the payment-methods one follows resume and pause, and the rest are
 * removed in onDestroy.
 */
package com.galnevel.diamonds.Cart;
import android.app.Activity;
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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Home.HomeActivity;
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
import com.galnevel.diamonds.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.diamonds.Pojo.Response.Cart.ProfileInCart;
import com.galnevel.diamonds.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.SuccessDialogue;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.Observer;

/**
 * Besides the click and Observer callbacks it implements several dialog and adapter listener
 * interfaces, so tip, payment, address and success dialogs report choices straight back to this
 * activity.
 */
public class ActivityCartDetail extends AppCompatActivity
        implements View.OnClickListener, Observer,
        DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener,
        OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner,
        SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection,
        TipsListAdapter.TipListSelectionListent
{



 //This is the activity context
    private Context activityContext;

    /**
     * Used as the address for updates that do not pick a new address, such as after a profile edit
     * or a payment-type change.
     */
    int addressIdFromServer;

    /**
     * Working cart; callCartUpdateApi writes into it and sends it, so it must be set before any
     * update call.
     */
    CartResponse cartResponse;

    /**
     * Gift notes are copied into the cart only while this box is checked.
     */
    @BindView(R.id.check_box_isgift) CheckBox check_box_isgift;

    /**
     * Passed unchanged as the coupon code on every update triggered from onActivityResult.
     */
    String couponCodeFromServer;

    @BindView(R.id.edt_notes) EditText edtNotes;

    @BindView(R.id.edt_gift_notes) EditText edt_gift_notes;

    /**
     * Copied into both the detail request and the update as the shipping-enable flag.
     */
    boolean isShipping;

    /**
     * Sent as the store-credit-utilize flag on each cart update.
     */
    private boolean isStorecreditEnabled;

    /**
     * Written into the cart as its order type at the start of every update, overriding what the
     * server sent.
     */
    int ordertypeId;

 //This is the scroll view in layout
    @BindView(R.id.scroll_view) NestedScrollView scrollView;

    SelectPaymentAdapter selectPaymentAdapter;

    /**
     * Filled from the payment adapter during an update, and only for payment types 1 and 7.
     */
    String selectedCardId;

    /**
     * The three someone-else fields are read only when the cart says someone else picks up.
     */
    @BindView(R.id.someone_fname) EditText someone_fname;

    @BindView(R.id.someone_lname) EditText someone_lname;

    @BindView(R.id.someone_phoneNumber) EditText someone_phoneNumber;

    /**
     * Passed unchanged as the driver tip on every update triggered from onActivityResult.
     */
    float tipAmountFromServer;

    /**
     * Set when the user returns from the card screen with a payment choice.
     */
    boolean IsToScrollDown = false;



    /**
     * Handles only request code 1 with RESULT_OK, which is sorted by which extra is present, and
     * request code 10; other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int
            resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode,
                data);

        // Only the first matching extra is handled, in the order shown.
        if (requestCode == 1)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                if (data.hasExtra("order_address"))
                {
                    int addressId = data.getIntExtra("order_address", 0);
                    // A new order address clears the delivery solution, the provider and the
                    // service option id, so the server recalculates delivery for the new address.
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    cartResponse.setService_optionId(0L);
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressId, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                }else if (data.hasExtra("address_id"))
                {
                    // Unlike the order_address case, this keeps the current service option id and
                    // clears only the solution and provider.
                    int addressId = data.getIntExtra("address_id", 0);
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressId, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                } else if (data.hasExtra("update_profile_response"))
                {

                    // The profile edit comes back as a serialized response; only name and contact
                    // number are carried into a fresh ProfileInCart before the update.
                    CustomerProfileUpdateResponse response = (CustomerProfileUpdateResponse) data.getSerializableExtra(
                            "update_profile_response");
                    if (response != null)
                    {
                        ProfileInCart profileInCart = new ProfileInCart();
                        profileInCart.setFirstName(response.getFirstName());
                        profileInCart.setLastName(response.getLastName());
                        profileInCart.setContactNo(response.getContactNo());
                        cartResponse.setProfileInCart(profileInCart);
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                } else if (data.hasExtra("from_cards_to_checkout"))
                {
                    // The card path uses the int overload, so the chosen payment type is stored
                    // before the shared update runs.
                    IsToScrollDown = true;
                    Log.e("Payment", "OnActivity Result");
                    int paymentCode = data.getIntExtra("payment_type", 0);
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), paymentCode);
                }
            }
        } else if (requestCode == 10)
        {
            // Request code 10 leaves the cart and opens the home screen with an empty bundle.
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }
    }

    /**
     * The listener waits for a layout pass with a non-zero height and removes itself first, so it
     * scrolls once. Example: last child bottom 2400 plus padding 40 gives 2440; with height 1000
     * and scrollY 300 the scroll is 2440 - 1000 - 300 = 1140.
     */
    private void scrollDownToCheckout()
    {

        // Scrolls to the bottom of the content once the scroll view has been laid out
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // A height of 0 means the view is not laid out yet, so nothing happens until a
                // later layout pass.
                int screenHeight = scrollView.getHeight();
                if (screenHeight > 0)
                {


                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    int contentHeight = scrollView.getChildAt(scrollView.getChildCount() - 1)
                            .getBottom() + scrollView.getPaddingBottom();
                    int scrollHeight = (contentHeight - screenHeight) - scrollView.getScrollY();
                    scrollView.smoothScrollBy(0, scrollHeight);
                    scrollView.scrollBy(0, scrollHeight);

                }
            }
        };


        // Registration alone does nothing; the scroll happens on the next layout pass.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(listener);


    }


    /**
     * Joins ten shared observer instances; the payment-methods one is joined in onResume instead.
     */
    private void addObservers()
    {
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
     * Leaves the same ten instances plus the payment-methods one, so every registration made here,
     * in addObservers or in onResume, is undone.
     */
    private void deleteObservers()
    {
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
    protected void onDestroy()
    {
        super.onDestroy();
        // Without this the shared instances would keep this activity registered after it is
        // destroyed.
        deleteObservers();
        Utility.destroyPlugins();

    }

    @Override
    protected void onPause()
    {
        super.onPause();

        if (cartResponse != null)
        {
            // The payment-methods observer is dropped on pause only for payment types 0 and 2; for
            // other types the activity stays registered while paused.
            if (cartResponse.getPaymentTypeId() == 0 || cartResponse.getPaymentTypeId() == 2)
            {
                PaymentMethodsObserver.getSharedInstance().deleteObserver(this);

            }
        }

    }

    /**
     * Re-joins the payment-methods observer each time the screen returns to the foreground.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        PaymentMethodsObserver.getSharedInstance().addObserver(this);

    }

    /**
     * Builds a detail request from the session and device data, adds checkout flags and the
     * current notes, and sends it after showing the progress dialog.
     */
    private void callCartDetailApi(boolean isFromCheckout)
    {
        CartDetailRequest cartDetailRequest = getCartDetailRequest();
        cartDetailRequest.setFromCheckOut(isFromCheckout);
        cartDetailRequest.setCartDsp("Y");
        cartDetailRequest.setToCallDSP(true);
        // The notes field is read at call time, so unsaved typing is included.
        cartDetailRequest.setDeliveryInstruction(edtNotes.getText().toString());

        if (isShipping)
        {
            cartDetailRequest.setShippingEnable(true);
        }
        else
        {
            cartDetailRequest.setShippingEnable(false);
        }if (cartResponse != null)
    {
        // Delivery solution and provider are sent only when a cart exists and already has a
        // solution.
        if (cartResponse.getCartDeliverySolution() != null)
        {
           cartDetailRequest.setCartDeliverySolution(cartResponse.getCartDeliverySolution());
           cartDetailRequest.setCustomerDeliveryProvider(cartResponse.getCustomerDeliveryProvider());
        }
    }

        // The dialog is configured with this context before it is shown.
        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true,"");

        // The saved store home response decides the shipping flag in the request that is sent.
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping())
        {
            cartDetailRequest.setShippingEnable(true);
        }else{
            cartDetailRequest.setShippingEnable(false);

        } APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext,
                cartDetailRequest, false, "Yes");
    }




    /**
     * Copies screen state and arguments into cartResponse, resolves the pickup or delivery slot,
     * picks the selected card, then sends the cart. Every other update overload ends here.
     */
    private void callCartUpdateApi(String couponCode, float tipForDriver, int addressId, String doPDate, String doPTime, String customerDelivereyProvider, boolean isFromCheckout)
    {
        cartResponse.setOrderTypeId(ordertypeId);
        cartResponse.setTipForDriver(tipForDriver);
        cartResponse.setCouponCode(couponCode);
        cartResponse.setAddressId(addressId);
        // The cart is always sent as coming from checkout, whatever isFromCheckout is; that
        // argument goes only to the request call.
        cartResponse.setFromCheckOut(true);
        cartResponse.setDeliveryInstruction(edtNotes.getText().toString());
        cartResponse.setPaymentTypeId(cartResponse.getPaymentTypeId());
        if (check_box_isgift.isChecked())
        {
            cartResponse.setGiftNotes(edt_gift_notes.getText().toString());
        }
        // Order type 1 with pickup slots disabled in preferences sends no date or slot; otherwise
        // the given date and slot are stored, even when null.
        if (cartResponse.getOrderTypeId() == 1 && (SharedPrefencesSingleton.getInstance(this).getIsDisablePickUpSLots()))
        {
            cartResponse.setDoPTimeSlot(null);
            cartResponse.setDoPDate(null);

        }else {
            cartResponse.setDoPTimeSlot(doPTime);
            cartResponse.setDoPDate(doPDate);

        }

        cartResponse.setToCallDSP(true);
        cartResponse.setFromCheckOut(true);
        cartResponse.setStoreCreditUtilize(isStorecreditEnabled);
        cartResponse.setIsCheckOutCalculate("Yes");
        cartResponse.setCustomerDeliveryProvider(customerDelivereyProvider);
        // The pickup person's phone number is stripped of formatting before it is stored.
        if (cartResponse.isSomeOneElsePickup())
        {
            CartSomeOnePickUp pickUp = new CartSomeOnePickUp();
            String firstNameInString = someone_fname.getText().toString();
            String lastNameInString = someone_lname.getText().toString();
            pickUp.setSomeOnePickUpFirstName(firstNameInString);
            pickUp.setSomeOnePickUpLastName(lastNameInString);
            pickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
            cartResponse.setCartSomeOnePickUp(pickUp);
        }

        // Order type 2 with provider "fedex" takes its dates from the FedEx slot list. In this
        // branch the slot time and the service option id are read from the same FedEx list.
        if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider())
                && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                // Each entry whose date and slot match, ignoring case, overwrites the UTC dates
                // and service option id, so with several matches the last one wins; with no match
                // the earlier values stay.
                for (int i = 0; i < cartResponse.getListFedexDopTimeSlot().size(); i++) {
                    if (doPDate != null && doPTime != null && doPDate.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPDate())
                            && doPTime.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPSlot())) {
                        cartResponse.setDopUtcStartDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopStartDate());
                        cartResponse.setDopUtcEndDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopEndDate());
                        cartResponse.setService_optionId(cartResponse.getListFedexDopTimeSlot().get(i).getService_optionId());
                    }

                }
        } else {
            // A null doPDate or doPTime matches no slot.
            for (int i = 0; i < cartResponse.getListDoPTimeSlot().size(); i++) {
                // This list is also used for fedex when the FedEx list is empty.
                if (doPDate != null && doPTime != null && doPDate.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPDate()) && doPTime.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPSlot())) {
                    cartResponse.setDopUtcStartDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListDoPTimeSlot().get(i).getService_optionId());
                }

            }
        } Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true,"");


        // With no adapter, or with any other payment type, selectedCardId keeps its earlier value.
        if (selectPaymentAdapter != null)
        {

            // Payment types 1 and 7 read the selected card only when one exists.
            if (cartResponse.getPaymentTypeId() == 1)
            {
                if (selectPaymentAdapter.getSelectedCardData(false) != null)
                {

                    // The adapter is asked twice; both calls pass false.
                    selectedCardId = selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID();


                }

            } else if (cartResponse.getPaymentTypeId() == 7)
            {
                if (selectPaymentAdapter.getSelectedCardData(false) != null)
                selectedCardId = selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID();

            }
        }


        if (isShipping)
        {
            cartResponse.setShippingEnable(true);

        }
        else
        {
            cartResponse.setShippingEnable(false);

        }


        // The same cart object is sent, so later edits to cartResponse change what a later call
        // sends.
        APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, isFromCheckout);
    }

    /**
     * Stores the shipping service code, then runs the main update. The literal false selects the
     * boolean overload, not this one or the int one.
     */
    private void callCartUpdateApi(String couponCode, float tipForDriver, int addressId, String doPDate, String doPTime, String customerDelivereyProvider, String shippingServiceCode)
    {
        cartResponse.setShippingServiceCode(shippingServiceCode);
        callCartUpdateApi(couponCode, tipForDriver, addressId, doPDate, doPTime, customerDelivereyProvider, false);
    }


    /**
     * Stores the chosen payment type, then runs the main update with isFromCheckout false.
     */
    private void callCartUpdateApi(String couponCode, float tipForDriver, int addressId, String doPDate, String doPTime, String customerDelivereyProvider, int paymentCode)
    {
        cartResponse.setPaymentTypeId(paymentCode);
        callCartUpdateApi(couponCode, tipForDriver, addressId, doPDate, doPTime, customerDelivereyProvider, false);
    }

    /**
     * Builds a request with only identity fields: session, store and user from shared preferences,
     * plus the device id.
     */
    private CartDetailRequest getCartDetailRequest()
    {
        CartDetailRequest request = new CartDetailRequest();
        // A fixed app id is sent on every detail request.
        request.setAppId(10727);
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        // The device id is the platform ANDROID_ID for this app and device, and the device type is
        // the fixed value "A".
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        request.setDeviceId(androidId);
        request.setDeviceType("A");
        return request;
    }


}
