/*
 * Drives the checkout screen of a cart: it settles which order type is active from the cart
 * response and the store's availability flags, colors the matching tile, and dims or restores the
 * checkout, notes, gift and slot controls. Tip picks, suggested shipping addresses and
 * order-success taps come back through the listener interfaces it implements. Each one either
 * resends the cart update with the stored values or posts a request through APICallSingleton
 * behind the progress dialog from Utility.showORHideDialog. Shared state lives in cartResponse,
 * insertOrderResponse and suggestesAddressResponse, which the callbacks dereference, so each must
 * be assigned before the callback that reads it runs.
 */
package com.galnevel.shoreview.Cart;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Address.AddressEditActivity;
import com.galnevel.shoreview.Home.HomeActivity;
import com.galnevel.shoreview.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.shoreview.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.shoreview.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.shoreview.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.SuccessDialogue;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
import java.util.List;
import java.util.Observer;

/**
 * One activity implements many listener interfaces plus java.util.Observer, so dialogs, list
 * adapters and observables can all report back into this same instance.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer,
        DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner , SuccessDialogue.SuccessOkListner , ShippingAddressChangeDialogue.ShippingAddressSelection ,TipsListAdapter.TipListSelectionListent{
    /**
     * Context handed to every API call, dialog, preference lookup and navigation below.
     */
    private Context activityContext;

    /**
     * Latest cart from the server. ordertypeSetting may reset its order type to 0, and the tip,
     * address and review handlers read from it.
     */
    CartResponse cartResponse;

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.btn_checkout)
    Button btnCheckOut;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;

    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;

    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;

    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;

    @BindView(R.id.tv_notes)
    TextView tvNotes;
    /**
     * Result of placing the order; its review flag and order id are read after the success dialog
     * is dismissed.
     */
    OrderInsertWIthPaymentResponse insertOrderResponse;
    /**
     * Which order types the store offers; ordertypeSetting uses them both to reject a saved type
     * and to choose a default.
     */
    boolean isPickup, isDelivery, isShipping, isCurbSide;
    int ordertypeId;
    /**
     * Kept so that changing one cart value, such as the tip, can resend the others unchanged in
     * the same update call.
     */
    float tipAmountFromServer;
    int addressIdFromServer;
    String couponCodeFromServer;
    /**
     * Suggested addresses, indexed by the position that shippingAddressSelection receives.
     */
    SuggestesAddressResponse suggestesAddressResponse;

    /**
     * Type 1 is pickup or curbside, 2 delivery, 3 shipping and 0 none, going by the tiles colored.
     * A saved type the store no longer offers is dropped to 0 in both the field and cartResponse.
     * A type that is kept only gets its tile colored, while 0 falls through to choosing a default.
     */
    private int ordertypeSetting() {
        if (cartResponse != null) {
            ordertypeId = cartResponse.getOrderTypeId();
            if (ordertypeId == 1 ) {
                // Type 1 stays valid if either pickup mode is offered.
                if ((!isPickup && !isCurbSide)) {
                    ordertypeId = 0;
                    cartResponse.setOrderTypeId(0);
                }
            } else if (ordertypeId == 2) {
                if (!isDelivery) {
                    ordertypeId = 0;
                    cartResponse.setOrderTypeId(0);
                }
            } else if (ordertypeId == 3) {
                if (!isShipping) {
                    ordertypeId = 0;
                    cartResponse.setOrderTypeId(0);
                }
            }
            // Example: a saved type 2 with isDelivery false becomes 0 above, and with pickup and
            // shipping offered the default branch below then sets 1.
            if (ordertypeId > 0) {
                if (ordertypeId == 1) {
                    // Both pickup modes share type 1, so the cart's curbside flag decides which
                    // tile is lit.
                    if (cartResponse.isCurbSidePickUp()) {
                        curbSideTileColor();
                    } else {
                        pickupTileColor();
                    }
                } else if (ordertypeId == 2) {
                    deliveryTileColor();
                } else if (ordertypeId == 3) {
                    shippingTileColor();
                }
            } else {
                // Pickup wins over delivery and delivery over shipping. The chosen default goes
                // only into the field; cartResponse keeps 0. With one or no types offered, no
                // branch matches, ordertypeId stays 0 and no tile is colored.
                if (isPickup && isDelivery && isShipping) {
                    ordertypeId = 1;
                    if (cartResponse.isCurbSidePickUp()) {
                        curbSideTileColor();
                    } else {
                        pickupTileColor();
                    }
                } else if (isPickup && isDelivery) {
                    ordertypeId = 1;
                    if (cartResponse.isCurbSidePickUp()) {
                        curbSideTileColor();
                    } else {
                        pickupTileColor();
                    }
                } else if (isDelivery && isShipping) {
                    ordertypeId = 2;
                    deliveryTileColor();
                } else if (isPickup && isShipping) {
                    ordertypeId = 1;
                    if (cartResponse.isCurbSidePickUp()) {
                        curbSideTileColor();
                    } else {
                        pickupTileColor();
                    }
                }
            }
        }
        // When cartResponse is null this returns whatever the field already held.
        return ordertypeId;
    }


    /**
     * Receives the amount entered in the tips dialog.
     */
    @Override
    public void onTipSelected(float tip) {
        ((ListTipForDriver)cartResponse.getListTipForDriver().get(cartResponse.getListTipForDriver().size() - 1)).setIsDeafault(true);
        tipAmountFromServer = tip;
        // Only the tip changes; coupon and address come from the stored fields, and date, slot and
        // provider come from cartResponse.
        callCartUpdateApi(couponCodeFromServer, tip, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
    }


    /**
     * The position is ignored; every call opens the tips dialog.
     */
    @Override
    public void onChageSelected(int position) {
        showTipsFragment();
    }


    /**
     * The status argument is ignored. Cart count and cart id are cleared in Realm first, so home
     * no longer shows the placed cart.
     */
    @Override
    public void onOrderSuccessOkClciked(boolean status) {
        RealmUitlity.updateCartCountValueInHome(0);
        RealmUitlity.updateCartIdInHome(0);
        RealmUitlity.removeCartCountAfterOrderPlaced();
        // Relies on insertOrderResponse having been set when the order was placed.
        if(insertOrderResponse.getIsShowAppReview()) {
            openAppReviewPopup();
        }else{
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }
    }

    /**
     * Three-choice review prompt; each choice reports the answer with the order id through
     * makeAppReview.
     */
    private void openAppReviewPopup(){
        // custom dialog
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.review_popup, viewGroup, false);

        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        // Not cancelable, so the prompt closes only through one of its three choices.
        builder.setCancelable(false);
        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);

        LinearLayout parentLayout = (LinearLayout) dialogView.findViewById(R.id.parent_layout);
        TextView tvNotnow = dialogView.findViewById(R.id.notnow_tv);
        TextView tvRate = dialogView.findViewById(R.id.rate_tv);
        TextView tvNever = dialogView.findViewById(R.id.never_tv);
        TextView tvTxt = dialogView.findViewById(R.id.review_text);
        // Only the message text gets the custom font.
        Utility.setFont(activityContext,  tvTxt, null,
                AppConstants.AppFont_Gotham_Rounded);
        //finally creating the alert dialog and displaying it
        final AlertDialog alert11 = builder.create();
        alert11.show();
        // Opens the store listing for this package with request code 10. If no app can handle the
        // market URI, a toast is shown instead.
        tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside, we create a Uri from the string
                Uri uri = Uri.parse("market://details?id=" + activityContext.getPackageName());

                // Then we create a new Intent + startActivityForResult()
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivityForResult(goToMarket, 10);
                } catch (ActivityNotFoundException exception){
                    Toast.makeText(activityContext,
                            " Sorry, Not able to open!",
                            Toast.LENGTH_SHORT).show();
                }
                // Reported as reviewed whether or not the store listing opened. Unlike the other
                // two choices, this one does not open HomeActivity here.
                AppReviewRequest appReviewRequest = new AppReviewRequest();
                appReviewRequest.setIsAppReviewed("true");
                appReviewRequest.setOrderId(""+insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext)
                        .makeAppReview(activityContext, appReviewRequest);
                alert11.dismiss();
            }
        });

        // Not now reports "false" and returns home.
        tvNotnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppReviewRequest appReviewRequest = new AppReviewRequest();
                appReviewRequest.setIsAppReviewed("false");
                appReviewRequest.setOrderId(""+insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext)
                        .makeAppReview(activityContext, appReviewRequest);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alert11.dismiss();
            }
        });
        // Never reports the same "true" flag as the rate choice, then returns home.
        tvNever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppReviewRequest appReviewRequest = new AppReviewRequest();
                appReviewRequest.setIsAppReviewed("true");
                appReviewRequest.setOrderId(""+insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext)
                        .makeAppReview(activityContext, appReviewRequest);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alert11.dismiss();
            }
        });
    }

    /**
     * Shows the progress dialog, then requests the saved card list; the result arrives
     * asynchronously.
     */
    private void paymentMethodsList(){
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);
    }

    public void showMessageInfoDialogue(String message) {
        Utility.showMessageInfoDialogue(message, getSupportFragmentManager());
    }

    /**
     * Back handling in order: ignored while payment is processing, closes the web layout if it is
     * open, otherwise finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (layoutPaymentProcessing.getVisibility() == View.VISIBLE) {
            // back is ignored while a payment is being processed
        } else if (webViewLayout.getVisibility() == View.VISIBLE) {
            // Closing the web layout also restores the order summary title it replaced.
            webViewLayout.setVisibility(View.GONE);
            tvTootlbarTittle.setText(R.string.order_summary);
        } else {
            finish();
        }
    }

    /**
     * Clearing the click listeners, not just the fading, is what stops taps on add-payment and
     * checkout. The notes field is disabled and the gift box made unclickable, while the payments
     * list is only faded.
     */
    private void disableCheckoutPaymentIntuctions(){
        addPaymentLayout.setOnClickListener(null);
        addPaymentLayout.setAlpha(0.5f);
        btnCheckOut.setAlpha(0.5f);
        btnCheckOut.setOnClickListener(null);
        tvNotes.setAlpha(0.5f);
        edtNotes.setAlpha(0.5f);
        edtNotes.setEnabled(false);
        check_box_isgift.setClickable(false);
        check_box_isgift.setAlpha(0.5f);
        paymentsRecylerVIew.setAlpha(0.5f);
    }

    /**
     * Reattaches this activity as the click listener so onClick handles add-payment and checkout
     * again.
     */
    private void enableCheckoutPaymentIntuctions(){
        addPaymentLayout.setOnClickListener(this);
        addPaymentLayout.setAlpha(1f);
        btnCheckOut.setAlpha(1f);
        btnCheckOut.setOnClickListener(this);
        tvNotes.setAlpha(1f);
        edtNotes.setAlpha(1f);
        check_box_isgift.setAlpha(1f);
        edtNotes.setEnabled(true);
        paymentsRecylerVIew.setAlpha(1f);
        check_box_isgift.setClickable(true);
    }

    /**
     * Fades the slot area and disables both spinners so no date or time can be picked.
     */
    private void disableSlots(){
        layoutSlots.setAlpha(0.5f);
        tvScheduleDelivery.setAlpha(0.5f);
        spinnerTimeSlots.setEnabled(false);
        spinnerDateSlots.setEnabled(false);
    }

    private void enableSlots(){
        layoutSlots.setAlpha(1f);
        tvScheduleDelivery.setAlpha(1f);
        spinnerTimeSlots.setEnabled(true);
        spinnerDateSlots.setEnabled(true);
    }

    @Override
    public void onCardClickListener(int position) {

    }

    @Override
    public void onDelete(boolean isDelete, String isCardOrAddress) {

    }

    @Override
    public void onOkClicked(boolean status) {

    }

    /**
     * The message travels in the arguments under "success_info", and the dialog cannot be
     * dismissed by tapping outside or pressing back.
     */
    private void showSuccessDialogue(String message){
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("success_info", message);
        SuccessDialogue editNameDialogFragment = new SuccessDialogue();
        editNameDialogFragment.setArguments(bundle);
        editNameDialogFragment.setCancelable(false);
        editNameDialogFragment.show(fm, "fragment_edit_ratng");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Updates the cart's current address with only address1 replaced by the chosen suggestion.
     * Every other field is copied from cartResponse.getAddress().
     */
    @Override
    public void shippingAddressSelection(int position) {
        String address1 = "";
        // A null or empty suggested address1 is sent as an empty string.
        if(!TextUtils.isEmpty(suggestesAddressResponse.getListAddress().get(position).getAddress1())){
            address1 = suggestesAddressResponse.getListAddress().get(position).getAddress1();
        }
        AddressRequest addressRequest = new AddressRequest();
        addressRequest.setAddressName(cartResponse.getAddress().getAddressName());
        addressRequest.setFirstName(cartResponse.getAddress().getFirstName());
        addressRequest.setLastName(cartResponse.getAddress().getLastName());
        addressRequest.setAddress1(address1);
        addressRequest.setAddress2(cartResponse.getAddress().getAddress2());
        addressRequest.setCity(cartResponse.getAddress().getCity());
        addressRequest.setState(cartResponse.getAddress().getState());
        addressRequest.setZip(cartResponse.getAddress().getZip());
        addressRequest.setDefault(cartResponse.getAddress().getDefault());
        // The contact number is sent with its display formatting removed.
        addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
        addressRequest.setIsProfileUpdate(false);
        // Any exception while reading the saved store response, including a null one, falls back
        // to "UnitedStates".
        try {
            addressRequest.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
        }catch (Exception e){
            addressRequest.setCountry("UnitedStates");
        }
        addressRequest.setAddressId(cartResponse.getAddress().getAddressId());
        addressRequest.setAppId(10412);
        addressRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        addressRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        addressRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        // Identifies the device by its ANDROID_ID, with device type "A".
        addressRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        addressRequest.setDeviceType("A");

        // The request goes to the address update URL, behind the progress dialog.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext)
                .makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, addressRequest);
    }

    /**
     * Starts from the common tracking fields from Utility and tags the event as a Checkout click.
     * It attaches items, value and tnx as the order number, then sends it through the library's
     * API singleton.
     */
    private void logCartEvent(List<com.galnevel.impressions.Item> listItems, String eventName, String value, String tnx) {
        SingleItemTrackRequest trackingRequest = Utility.preSingleItemRequest(this);
        trackingRequest.setPageName("Checkout");
        trackingRequest.setEventType("Click");
        trackingRequest.setEventName(eventName);
        Content content = new Content();
        content.setItems(listItems);
        content.setValue(value);
        content.setOrderNo(tnx);
        trackingRequest.setContent(content);
        trackingRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(trackingRequest);
    }

    /**
     * The tip is applied first. If the last entry was picked, the tips dialog also opens; for
     * example, with four entries, position 3 does both.
     */
    @Override
    public void onTipListSelection(int position) {
        tipChangeSection(position);
        if(position == cartResponse.getListTipForDriver().size() -1){
            showTipsFragment();
        }
    }
}
