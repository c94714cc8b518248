/*
 * Handles the checkout screen of a cart. It turns results returned by child screens into changes
 * on the held CartResponse and sends those changes as a cart update request. onActivityResult
 * chooses a branch by which extra the returned intent carries, then calls one of three
 * callCartUpdateApi overloads. Two of the overloads each set one field and hand off to the main
 * overload, which copies screen input onto the cart, resolves UTC slot dates and passes the object
 * to APICallSingleton. Observer singletons are registered in addObservers and onResume, and
 * removed in onPause (only PaymentMethodsObserver, under a condition) and in onDestroy.
 */
package com.galnevel.shoreview.Cart;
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
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Home.HomeActivity;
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
import com.galnevel.shoreview.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.shoreview.Pojo.Response.Cart.ProfileInCart;
import com.galnevel.shoreview.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.SuccessDialogue;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
import java.util.Observer;

/**
 * Cart detail screen: handles the result of child screens, keeps
 * the observers registered, and builds and sends the cart detail and cart update requests.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    /**
     * Cart state that is changed in place and sent as the update request body; onActivityResult
     * and callCartUpdateApi read it without a null check.
     */
    CartResponse cartResponse;
    private Context activityContext;
    /**
     * ordertypeId is copied into the cart on every update, while addressIdFromServer is reused by
     * the branches that keep the current address.
     */
    int ordertypeId, addressIdFromServer;
    /**
     * Set to true when the card screen returns to checkout.
     */
    boolean IsToScrollDown = false;
    /**
     * selectedCardId is refreshed from the payment adapter during an update, and
     * couponCodeFromServer is sent as the coupon by every update started from onActivityResult.
     */
    String selectedCardId, couponCodeFromServer;
    float tipAmountFromServer;
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * Sent as the store credit flag on each cart update.
     */
    private boolean isStorecreditEnabled;

    /**
     * These views are bound by ButterKnife from layout ids and read when an update is built:
     * pickup person, delivery notes and gift notes.
     */
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    /**
     * Decides the shipping flag on cart updates; in the cart detail request the store setting
     * replaces it.
     */
    boolean isShipping;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 covers returns from address, profile and card screens, and a result other
        // than RESULT_OK is ignored. Only the first extra found is handled, in the order checked.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("order_address")) {
                    int currentAddressId = data.getIntExtra("order_address", 0);
                    // A new delivery address invalidates the chosen delivery solution and
                    // provider, so they are cleared before the update. This branch also resets
                    // the service option to 0; the "address_id" branch below does not.
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    cartResponse.setService_optionId(0L);
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, currentAddressId, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                } else if (data.hasExtra("address_id")) {
                    int currentAddressId = data.getIntExtra("address_id", 0);
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, currentAddressId, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                }
                else if (data.hasExtra("update_profile_response")) {
                    // A null profile skips both the cart change and the update.
                    CustomerProfileUpdateResponse customerProfileResponse = (CustomerProfileUpdateResponse) data.getSerializableExtra("update_profile_response");
                    if (customerProfileResponse != null) {
                        // A new ProfileInCart holding only first name, last name and contact
                        // number replaces the cart's current profile.
                        ProfileInCart profileInCart = new ProfileInCart();
                        profileInCart.setFirstName(customerProfileResponse.getFirstName());
                        profileInCart.setLastName(customerProfileResponse.getLastName());
                        profileInCart.setContactNo(customerProfileResponse.getContactNo());
                        cartResponse.setProfileInCart(profileInCart);
                        // The address is left unchanged: the stored server address id is sent
                        // again.
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                } else if (data.hasExtra("from_cards_to_checkout")) {
                    IsToScrollDown = true;
                    Log.e("Payment", "OnActivity Result");
                    // A missing payment type gives 0. The int overload stores the value before the
                    // main update runs, so the card selection check reads the new type.
                    int paymentId = data.getIntExtra("payment_type", 0);
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), paymentId);
                }
            }
        } else if (requestCode == 10) {
            Bundle bundle = new Bundle();
            Utility.gotoActivity(activityContext, HomeActivity.class, true, bundle);
        }
    }

    /**
     * Waits for a layout pass in which the scroll view has a nonzero height, then removes its own
     * listener so the scroll happens once.
     */
    private void scrollDownToCheckout() {
        ViewTreeObserver vto = scrollView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = scrollView.getHeight();
                if (height > 0) {
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    // Distance from the visible bottom to the end of the content. Example: last
                    // child bottom 2400, bottom padding 0, height 1000, scrollY 200 gives 2400 -
                    // 1200 = 1200 pixels.
                    int diff = (view.getBottom() + scrollView.getPaddingBottom()) - (height + scrollView.getScrollY());
                    scrollView.smoothScrollBy(0, diff);
                    scrollView.scrollBy(0, diff);
                }
            }
        });
    }

    /**
     * Registers this activity with ten shared observer singletons. PaymentMethodsObserver is not
     * among them and is added in onResume.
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
     * Removes the ten observers added in addObservers and also PaymentMethodsObserver.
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
        // Unregistering here keeps the shared singletons from holding and notifying this activity
        // after it is destroyed.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // PaymentMethodsObserver is removed on pause only when a cart exists and its payment type
        // is 0 or 2. Otherwise it stays registered while paused, and onResume adds it again.
        if (cartResponse != null && (cartResponse.getPaymentTypeId() == 0 || cartResponse.getPaymentTypeId() == 2)) {
            PaymentMethodsObserver.getSharedInstance().deleteObserver(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PaymentMethodsObserver.getSharedInstance().addObserver(this);
    }


    /**
     * Starts from the session, store, user and device fields of getCartDetailRequest, then adds
     * the checkout flags and the delivery notes typed on screen.
     */
    private void callCartDetailApi(boolean fromCheckout) {
        CartDetailRequest cartDetailRequest = getCartDetailRequest();
        cartDetailRequest.setFromCheckOut(fromCheckout);
        cartDetailRequest.setCartDsp("Y");
        cartDetailRequest.setToCallDSP(true);
        cartDetailRequest.setDeliveryInstruction(edtNotes.getText().toString());
        // The value set here is replaced by the store setting applied a few lines below.
        if (isShipping) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }
        //no need to send customerDeliverySolution as null
        if (cartResponse != null && cartResponse.getCartDeliverySolution() != null) {
            cartDetailRequest.setCartDeliverySolution(cartResponse.getCartDeliverySolution());
            cartDetailRequest.setCustomerDeliveryProvider(cartResponse.getCustomerDeliveryProvider());
        }
        // A progress dialog is shown before the request is sent.
        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");
        // the store's shipping setting decides the final value
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping()) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "Yes");

    }

    /**
     * Main update path. It copies screen state and the arguments onto cartResponse, resolves slot
     * UTC dates and the service option, then sends the whole object. The fromCheckout argument is
     * only passed to the request call; the cart's own checkout flag is set to true whatever its
     * value.
     */
    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String doPDate, String doPTimeSlot, String customerDeliveryProvider, boolean fromCheckout) {
        cartResponse.setOrderTypeId(ordertypeId);
        cartResponse.setTipForDriver(tipAmount);
        cartResponse.setCouponCode(couponCode);
        cartResponse.setAddressId(addressId);
        cartResponse.setFromCheckOut(true);
        cartResponse.setDeliveryInstruction(edtNotes.getText().toString());
        cartResponse.setPaymentTypeId(cartResponse.getPaymentTypeId());
        // When the gift box is unchecked the cart keeps any gift notes it already had.
        if (check_box_isgift.isChecked()) {
            cartResponse.setGiftNotes(edt_gift_notes.getText().toString());
        }
        // For order type 1 with pickup slots disabled, the cart's date and slot are cleared. The
        // slot lookup below still compares the doPDate and doPTimeSlot arguments, not these
        // fields.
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
        // The pickup person is rebuilt from the three fields. The phone number passes through
        // Utility.removeNumberFormation before it is stored.
        if (cartResponse.isSomeOneElsePickup()) {//Setting Some Ones Pickup Data
            CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
            cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
            cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);
        }

        // FedEx slots are used only for delivery orders (type 2) whose provider is "fedex" and
        // whose FedEx list is non-empty. Any other case, a null provider included, falls back to
        // the regular slot list. A null date or time slot matches no slot.
        if (cartResponse.getOrderTypeId() == 2
                && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider())
                && cartResponse.getListFedexDopTimeSlot().size() > 0) {
            // The loop does not stop at a match, so when several entries share the date and slot,
            // the last one sets the UTC start, UTC end and service option.
            for (int i = 0; i < cartResponse.getListFedexDopTimeSlot().size(); i++) {
                if (doPDate != null && doPTimeSlot != null && doPDate.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPDate())
                        && doPTimeSlot.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPSlot())) {
                    cartResponse.setDopUtcStartDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListFedexDopTimeSlot().get(i).getService_optionId());
                }
            }
        } else {
            // Reads the regular slot list without a null check. With no match, the UTC dates and
            // service option keep their earlier values.
            for (int i = 0; i < cartResponse.getListDoPTimeSlot().size(); i++) {
                if (doPDate != null && doPTimeSlot != null && doPDate.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPDate())
                        && doPTimeSlot.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPSlot())) {
                    cartResponse.setDopUtcStartDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListDoPTimeSlot().get(i).getService_optionId());
                }
            }
        }

        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");

        // check here for payment type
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

        // Unlike the cart detail request, the update takes the shipping flag from isShipping
        // alone.
        if (isShipping) {
            cartResponse.setShippingEnable(true);
        } else {
            cartResponse.setShippingEnable(false);
        }

        // Sends the filled cartResponse itself as the update request.
        APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, fromCheckout);
    }

    /**
     * Stores the shipping service code on the cart, then runs the main update with fromCheckout
     * false.
     */
    private void callCartUpdateApi(String couponCode, float tipAmountFromServer, int addressIdFromServer, String doPDate, String doPTimeSlot, String customerDeliveryProvider, String shippingServiceCode) {
        cartResponse.setShippingServiceCode(shippingServiceCode);
        callCartUpdateApi(couponCode, tipAmountFromServer, addressIdFromServer, doPDate, doPTimeSlot, customerDeliveryProvider, false);
    }

    /**
     * Stores the payment type on the cart, then runs the main update with fromCheckout false.
     */
    private void callCartUpdateApi(String couponCode, float tipAmountFromServer, int addressIdFromServer, String doPDate, String doPTimeSlot, String customerDeliveryProvider, int paymentId) {
        cartResponse.setPaymentTypeId(paymentId);
        callCartUpdateApi(couponCode, tipAmountFromServer, addressIdFromServer, doPDate, doPTimeSlot, customerDeliveryProvider, false);
    }

    /**
     * Builds the common request fields: session, store and user ids from shared preferences, the
     * device's ANDROID_ID, and the fixed app id and device type.
     */
    private CartDetailRequest getCartDetailRequest() {
        CartDetailRequest cartDetailRequesRequest = new CartDetailRequest();
        cartDetailRequesRequest.setAppId(10412);
        cartDetailRequesRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        cartDetailRequesRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        cartDetailRequesRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        cartDetailRequesRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        cartDetailRequesRequest.setDeviceType("A");
        return cartDetailRequesRequest;
    }
}
