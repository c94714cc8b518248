package com.galnevel.gemcity.Cart;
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

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Observers.AddressObserver;
import com.galnevel.gemcity.Observers.AppReviewObserver;
import com.galnevel.gemcity.Observers.CartDetailObserver;
import com.galnevel.gemcity.Observers.CartPriceCheckObserver;
import com.galnevel.gemcity.Observers.CartUpdateObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.InsertOrderObserver;
import com.galnevel.gemcity.Observers.PaymentErrorObserver;
import com.galnevel.gemcity.Observers.PaymentMethodsObserver;
import com.galnevel.gemcity.Observers.StoreCreditObserver;
import com.galnevel.gemcity.Observers.SuggestedAddressListObserver;
import com.galnevel.gemcity.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.gemcity.Pojo.Response.Cart.ProfileInCart;
import com.galnevel.gemcity.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.Observer;

/**
 * Cart checkout screen. It registers with several shared observers and drives cart detail and cart
 * update API calls from user input and results of child screens.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {


    private Context activityContext;
    CartResponse cartResponse;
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

    private boolean isStorecreditEnabled;
    SelectPaymentAdapter selectPaymentAdapter;
    int ordertypeId;
    float tipAmountFromServer;
    int addressIdFromServer;
    String couponCodeFromServer;
    boolean isShipping;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    boolean IsToScrollDown = false;


    String selectedCardId;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 returns from child screens. The extra present selects the action, and
        // only the first matching extra is handled.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("order_address")) {
                    int addressResponse = data.getIntExtra("order_address", 0);

                    // A new order address invalidates the chosen delivery solution, provider and
                    // service option. All three are reset before the update is sent.
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    cartResponse.setService_optionId(0L);

                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressResponse, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);


                } else if (data.hasExtra("address_id")) {
                    int addressResponse = data.getIntExtra("address_id", 0);

                    // Unlike the order_address path, the service option id is left as is here.
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");

                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressResponse, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                } else if (data.hasExtra("update_profile_response")) {
                    CustomerProfileUpdateResponse customerProfileUpdateResponse = (CustomerProfileUpdateResponse) data.getSerializableExtra("update_profile_response");
                    if (customerProfileUpdateResponse != null) {
                        ProfileInCart profileInCart = new ProfileInCart();
                        profileInCart.setFirstName(customerProfileUpdateResponse.getFirstName());
                        profileInCart.setLastName(customerProfileUpdateResponse.getLastName());
                        profileInCart.setContactNo(customerProfileUpdateResponse.getContactNo());
                        cartResponse.setProfileInCart(profileInCart);

                        // The profile change is sent with the address id last received from the
                        // server, not a new one.
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }


                } else if (data.hasExtra("from_cards_to_checkout")) {

                    // Marks that the view should scroll to checkout after this update completes.
                    IsToScrollDown = true;
                    Log.e("Payment", "OnActivity Result");
                    int selectedItem = data.getIntExtra("payment_type",0);

                    // An int argument, so the payment-type overload is called and stores
                    // selectedItem (0 when the extra is absent) as the payment type.
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), selectedItem);

                }


            }
        } else if (requestCode == 10) {
            // Request code 10 returns to the home screen regardless of result code.
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }

    }

    /**
     * Scrolls to the bottom once layout has produced a real height.
     */
    private void scrollDownToCheckout() {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int scrollViewHeight = scrollView.getHeight();
                // The listener stays registered until the height is positive, then removes itself
                // so the scroll happens only once.
                if (scrollViewHeight > 0) {
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View lastView = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    int lastViewBottom = lastView.getBottom() + scrollView.getPaddingBottom();
                    // Distance from the current position to the bottom of the last child. Example:
                    // bottom 2000 plus padding 16, height 800, scrollY 300 gives 2016 − 800 − 300
                    // = 916.
                    int deltaScrollY = lastViewBottom - scrollViewHeight - scrollView.getScrollY();
                    // The smooth scroll is followed by an immediate scroll by the same delta.
                    scrollView.smoothScrollBy(0, deltaScrollY);
                    scrollView.scrollBy(0, deltaScrollY);
                }
            }
        });
    }

    // add observers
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


    // delete observers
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
        // Observers are removed on destroy so the shared singletons stop calling back into a
        // finished activity.
        deleteObservers();
        Utility.destroyPlugins();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Payment method updates are dropped while paused only for payment types 0 and 2. For
        // other types the activity stays registered in the background.
        if (cartResponse != null) {
            if (cartResponse.getPaymentTypeId() == 0 || cartResponse.getPaymentTypeId() == 2) {
                PaymentMethodsObserver.getSharedInstance().deleteObserver(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added on every resume, pairing with the conditional removal in onPause.
        PaymentMethodsObserver.getSharedInstance().addObserver(this);
    }


    /**
     * Builds a cart detail request from the session data and the notes field, shows the progress
     * dialog, then sends it.
     */
    private void callCartDetailApi(boolean fromCheckOut) {
        CartDetailRequest cartDetailRequest = getCartDetailRequest();
        cartDetailRequest.setFromCheckOut(fromCheckOut);
        cartDetailRequest.setCartDsp("Y");
        cartDetailRequest.setToCallDSP(true);
        cartDetailRequest.setDeliveryInstruction(edtNotes.getText().toString());

        if (isShipping) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }

        // The delivery solution and provider are forwarded only when a solution is present. The
        // address-change paths in onActivityResult null it, so a fresh one is computed.
        if (cartResponse != null && cartResponse.getCartDeliverySolution() != null) {
            cartDetailRequest.setCartDeliverySolution(cartResponse.getCartDeliverySolution());
            cartDetailRequest.setCustomerDeliveryProvider(cartResponse.getCustomerDeliveryProvider());
        }

        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");

        // This overrides the shipping flag set above from isShipping. The store home response
        // saved in Realm decides what is actually sent.
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping()) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }

        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "Yes");
    }


    /**
     * Copies the current form state into cartResponse and sends it as the update request.
     * cartResponse must already be loaded; every overload dereferences it at once.
     */
    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String doPDate, String doPTimeSlot, String customerDeliveryProvider, boolean fromCheckOut) {

        cartResponse.setOrderTypeId(ordertypeId);
        cartResponse.setTipForDriver(tipAmount);
        cartResponse.setCouponCode(couponCode);
        cartResponse.setAddressId(addressId);
        cartResponse.setFromCheckOut(true);

        cartResponse.setDeliveryInstruction(edtNotes.getText().toString());
        cartResponse.setPaymentTypeId(cartResponse.getPaymentTypeId());

        // Gift notes are written only when the box is checked. Otherwise whatever value
        // cartResponse already held is sent unchanged.
        if (check_box_isgift.isChecked()) {

            cartResponse.setGiftNotes(edt_gift_notes.getText().toString());
        }

        // For order type 1 with pickup slots disabled, date and slot are cleared to null and the
        // passed values are ignored.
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


        // Add Some one Els PickUp
        if (cartResponse.isSomeOneElsePickup()) {
            CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
            cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());

            cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));

            cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);
        }


        // The FedEx slot list is used only for order type 2 with provider "fedex" and a non-empty
        // FedEx list. Every other case searches the general slot list.
        if (cartResponse.getOrderTypeId() == 2 && cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex") && cartResponse.getListFedexDopTimeSlot().size() > 0) {

            // Every matching slot overwrites the UTC range and service option, so the last match
            // wins. With no match, the values already on cartResponse are kept. doPDate and
            // doPTimeSlot must be non-null whenever the list has entries.
            for (int i = 0; i < cartResponse.getListFedexDopTimeSlot().size(); i++) {
                if (doPDate.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPDate()) && doPTimeSlot.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPSlot())) {

                    cartResponse.setDopUtcStartDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListFedexDopTimeSlot().get(i).getService_optionId());
                }
            }

        } else {
            for (int i = 0; i < cartResponse.getListDoPTimeSlot().size(); i++) {
                if (doPDate.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPDate()) && doPTimeSlot.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPSlot())) {

                    cartResponse.setDopUtcStartDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListDoPTimeSlot().get(i).getService_optionId());
                }
            }
        }


        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");
        if (selectPaymentAdapter != null) {
            // Only payment types 1 and 7 record a selected card id. For type 7 the adapter is
            // expected to have a selected card.
            if (cartResponse.getPaymentTypeId() == 1) {
                if (selectPaymentAdapter.getSelectedCardData(false) != null) {
                    selectedCardId = selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID();
                }
            } else if (cartResponse.getPaymentTypeId() == 7) {
                selectedCardId = selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID();
            }
        }

        // Re-applied just before sending, so the request reflects the current isShipping flag.
        if (isShipping) {
            cartResponse.setShippingEnable(true);
        } else {
            cartResponse.setShippingEnable(false);
        }


        APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, fromCheckOut);
    }

    /**
     * Sets the shipping service code on the cart first, then delegates with fromCheckOut false.
     */
    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String doPDate, String doPTimeSlot, String customerDeliveryProvider, String ServiceCode) {
        cartResponse.setShippingServiceCode(ServiceCode);
        callCartUpdateApi(couponCode, tipAmount, addressId, doPDate, doPTimeSlot, customerDeliveryProvider, false);
    }


    /**
     * The int parameter picks this overload. Passing a boolean picks the main one, so a payment
     * type id and the checkout flag cannot be confused at the call site. The payment type is
     * stored before delegating, so the update request carries it.
     */
    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String doPDate, String doPTimeSlot, String customerDeliveryProvider, int paymentTypeId) {
        cartResponse.setPaymentTypeId(paymentTypeId);
        callCartUpdateApi(couponCode, tipAmount, addressId, doPDate, doPTimeSlot, customerDeliveryProvider, false);
    }


    /**
     * Base request with the fixed app id, session, store and user ids from shared preferences. The
     * device id comes from the platform ANDROID_ID, and the device type is "A".
     */
    private CartDetailRequest getCartDetailRequest() {
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setAppId(10801);
        cartDetailRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        cartDetailRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        cartDetailRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        cartDetailRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        cartDetailRequest.setDeviceType("A");
        return cartDetailRequest;
    }
}
