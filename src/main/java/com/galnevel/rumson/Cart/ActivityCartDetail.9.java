/*
 * Drives part of a checkout screen: it chooses the order type from the store's offered flags and
 * the cart's saved type, and lets the customer choose a driver tip by resending the cart update.
 * After an order is placed, it clears the local cart counters and either opens an app-review
 * prompt or returns home. It also dims or enables the checkout and slot controls, rebuilds the
 * cart address from a suggested one, and logs checkout tracking events. The callbacks share
 * cartResponse, insertOrderResponse, the order-type flags and the coupon, tip and address values,
 * so these must be filled before the matching dialog or adapter calls back.
 */
package com.galnevel.rumson.Cart;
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
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Address.AddressEditActivity;
import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.rumson.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.rumson.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.rumson.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.SuccessDialogue;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.List;
import java.util.Observer;

/**
 * Implements many listener interfaces so that dialogs and adapters report back here; several of
 * these callbacks (onDelete, onOkClicked, onCardClickListener, onPointerCaptureChanged) do
 * nothing.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner,CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;


    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.tv_notes)
    TextView tvNotes;

    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;

    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    /**
     * Order type as this code tests it: 0 means none chosen, 1 is pickup (curbside included), 2 is
     * delivery and 3 is shipping.
     */
    int ordertypeId;
    CartResponse cartResponse;

    OrderInsertWIthPaymentResponse insertOrderResponse;

     /**
      * The order types the store offers; ordertypeSetting checks the cart's saved type against
      * these flags and falls back to one of them.
      */
     boolean isPickup, isDelivery, isShipping,isCurbSide;

    SuggestesAddressResponse suggestesAddressResponse;

    /**
     * These three values are sent back unchanged with each cart update, so a tip change keeps the
     * current coupon and address.
     */
    int addressIdFromServer;
    String couponCodeFromServer;
    float tipAmountFromServer;

    /**
     * Used for API calls, dialogs, fonts and navigation throughout, so it must be set before any
     * callback fires.
     */
    private Context activityContext;


    /**
     * Keeps the cart's saved type only if the store still offers it, otherwise picks a default,
     * then highlights the matching tile. For example, saved type 2 with isDelivery false is reset
     * to 0 on both the field and the cart; with only isPickup and isShipping true it then becomes
     * 1. If cartResponse is null, the field is returned unchanged.
     */
    private int ordertypeSetting() {
        if (cartResponse!=null) {
            ordertypeId = cartResponse.getOrderTypeId();

            // Reset the saved order type when it is not offered by the store
            if (ordertypeId == 1 && !isPickup && !isCurbSide) {
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            } else if (ordertypeId == 2 && !isDelivery) {
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            } else if (ordertypeId == 3 && !isShipping) {
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            }

            // Type 1 covers both pickup tiles; cartResponse.isCurbSidePickUp() decides which tile
            // is lit.
            if (ordertypeId > 0) {
                if (ordertypeId == 1) {
                    if(cartResponse.isCurbSidePickUp()) {
                        curbSideTileColor();
                    }else {
                        pickupTileColor();
                    }
                } else if (ordertypeId == 2) {
                    deliveryTileColor();
                } else if (ordertypeId == 3) {
                    shippingTileColor();
                }
            } else {
                // Pick a default order type from the available ones
                if (isPickup && isDelivery && isShipping) {
                    // Defaults set below go only into the field, so cartResponse keeps 0 in this
                    // branch. Pickup wins whenever it is offered.
                    ordertypeId = 1;
                    if(cartResponse.isCurbSidePickUp()) {
                        curbSideTileColor();
                    }else {
                        pickupTileColor();
                    }
                }
                else if (isPickup && isDelivery) {
                    ordertypeId = 1;
                    if(cartResponse.isCurbSidePickUp()) {
                        curbSideTileColor();
                    }else {
                        pickupTileColor();
                    }
                } else if (isDelivery && isShipping) {
                    // Reached only when pickup is not offered, e.g. delivery and shipping alone
                    // give 2.
                    ordertypeId = 2;
                    deliveryTileColor();
                } else if (isPickup && isShipping) {
                    ordertypeId = 1;
                    if(cartResponse.isCurbSidePickUp()) {
                        curbSideTileColor();
                    }else {
                        pickupTileColor();
                    }
                } else if (isPickup) {
                    ordertypeId = 1;
                    if(cartResponse.isCurbSidePickUp()) {
                        curbSideTileColor();
                    }else {
                        pickupTileColor();
                    }
                } else if (isCurbSide) {
                    ordertypeId = 1;
                    curbSideTileColor();
                } else if (isDelivery) {
                    ordertypeId = 2;
                    deliveryTileColor();
                } else if (isShipping) {
                    ordertypeId = 3;
                    shippingTileColor();
                }
            }
        }

        return ordertypeId;
    }

    @Override
    public void onTipSelected(float tipAmount) {
        // Marks the last tip entry, the one that opens the custom-tip dialog, as the default. The
        // list must be non-empty, since get(size-1) on an empty list throws
        // IndexOutOfBoundsException.
        cartResponse.getListTipForDriver().get(cartResponse.getListTipForDriver().size()-1).setIsDeafault(true);
        tipAmountFromServer=tipAmount;
        // Resends the current coupon, address, date, time slot and delivery provider, so only the
        // tip changes in the update.
        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
    }

    @Override
    public void onChageSelected(int tipSize) {
        // tipSize is ignored; the tips dialog is simply shown again.
        showTipsFragment();
    }

    @Override
    public void onOrderSuccessOkClciked(boolean isOk) {

        // Zeroes the home cart count and cart id, then removes the stored cart count, so home
        // shows an empty cart after the order.
        RealmUitlity.updateCartCountValueInHome(0);
        RealmUitlity.updateCartIdInHome(0);
        RealmUitlity.removeCartCountAfterOrderPlaced();
        // insertOrderResponse must already hold the order-insert result here, or this call throws.
        if (insertOrderResponse.getIsShowAppReview()) {
            openAppReviewPopup();
        } else {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }
    }


    /**
     * Shows a non-cancelable dialog with three choices, and each one posts an AppReviewRequest for
     * the placed order. Rate and Never send "true" and Not now sends "false". Not now and Never go
     * straight to HomeActivity, while Rate opens the store listing and stays.
     */
    private void openAppReviewPopup() {

        ViewGroup viewGroup = findViewById(android.R.id.content);

        // Passing the content view as parent with attachToRoot false gives the view layout params
        // while leaving it for the dialog builder to attach.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.review_popup, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setCancelable(false);
        builder.setView(dialogView);

        LinearLayout appReviewLinearLayout = (LinearLayout) dialogView.findViewById(R.id.parent_layout);
        TextView tv_notNow = (TextView) dialogView.findViewById(R.id.notnow_tv);
        TextView tv_Rate = (TextView) dialogView.findViewById(R.id.rate_tv);
        TextView tv_never = (TextView) dialogView.findViewById(R.id.never_tv);
        TextView tvLabel = (TextView) dialogView.findViewById(R.id.review_text);

        Utility.setFont(activityContext, tvLabel, null, AppConstants.AppFont_Gotham_Rounded);

        final AlertDialog alertDialog = builder.create();

        alertDialog.show();


        tv_Rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + activityContext.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // Request code 10. If nothing handles the market URI, a toast is shown and the
                    // review is still recorded below.
                    startActivityForResult(goToMarket, 10);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activityContext, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
                AppReviewRequest request = new AppReviewRequest();
                request.setIsAppReviewed("true");
                // Appending "" turns the numeric order id into the string the request expects.
                request.setOrderId(insertOrderResponse.getOrderId() + "");
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, request);
                alertDialog.dismiss();
            }
        });

        tv_notNow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppReviewRequest request = new AppReviewRequest();
                request.setIsAppReviewed("false");
                request.setOrderId(insertOrderResponse.getOrderId() + "");
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, request);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alertDialog.dismiss();

            }
        });

        tv_never.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppReviewRequest request = new AppReviewRequest();
                request.setIsAppReviewed("true");
                request.setOrderId(insertOrderResponse.getOrderId() + "");
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, request);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alertDialog.dismiss();

            }
        });
    }

    private void paymentMethodsList() {
        // Shows the progress dialog, then requests the list of saved payment cards.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);
    }

    public void showMessageInfoDialogue(String message) {
        Utility.showMessageInfoDialogue(message, getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while payment processing is visible. Otherwise it first closes the web
        // layout and restores the order summary title, and only a second press finishes the
        // activity.
        if (layoutPaymentProcessing.getVisibility() != View.VISIBLE) {
            if (webViewLayout.getVisibility() == View.VISIBLE) {
                webViewLayout.setVisibility(View.GONE);
                tvTootlbarTittle.setText(R.string.order_summary);
            } else {
                finish();
            }
        }
    }

    /**
     * Dims the payment, note, gift and checkout controls to half opacity and removes their click
     * listeners so taps are ignored. enableCheckoutPaymentIntuctions undoes every step, so a
     * control added to one method needs the same change in the other.
     */
    private void disableCheckoutPaymentIntuctions() {
       addPaymentLayout.setOnClickListener(null);
        addPaymentLayout.setAlpha(.5f);

        btnCheckOut.setAlpha(.5f);
        btnCheckOut.setOnClickListener(null);
        tvNotes.setAlpha(.5f);
        edtNotes.setAlpha(.5f);
        edtNotes.setEnabled(false);
        check_box_isgift.setClickable(false);
        check_box_isgift.setAlpha(.5f);

        paymentsRecylerVIew.setAlpha(.5f);
    }

    private void enableCheckoutPaymentIntuctions() {
        // Restores this activity as the listener, so taps reach its onClick again.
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
     * Grays out the delivery slot area; the spinners are disabled, not hidden, so their current
     * selections remain.
     */
    private void disableSlots() {
        layoutSlots.setAlpha(.5f);
        tvScheduleDelivery.setAlpha(.5f);

        spinnerTimeSlots.setEnabled(false);
        spinnerDateSlots.setEnabled(false);
    }

    private void enableSlots() {
        layoutSlots.setAlpha(1f);
        tvScheduleDelivery.setAlpha(1f);

        spinnerTimeSlots.setEnabled(true);
        spinnerDateSlots.setEnabled(true);
    }

    /**
     * The title travels in the arguments under "success_info", and the dialog cannot be dismissed
     * by back or an outside tap.
     */
    private void showSuccessDialogue(String title) {
        FragmentManager manager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("success_info", title);
        SuccessDialogue successDialoguer = new SuccessDialogue();
        successDialoguer.setArguments(bundle);
        successDialoguer.setCancelable(false);
        successDialoguer.show(manager, "fragment_edit_ratng");

    }

    @Override
    public void onDelete(boolean isOk, String message) {
    }

    @Override
    public void onOkClicked(boolean isOk) {

    }

    /**
     * Builds an update for the cart's existing address (same address id) in which only address1 is
     * replaced by the chosen suggestion; every other field is copied from the cart address.
     */
    @Override
    public void shippingAddressSelection(int position) {

        String address2 = "";
        // If the suggestion's address1 is empty or null, address1 is sent as an empty string.
        if (!TextUtils.isEmpty(suggestesAddressResponse.getListAddress().get(position).getAddress1())) {
            address2 = suggestesAddressResponse.getListAddress().get(position).getAddress1();
        }
        AddressRequest addressRequest = new AddressRequest();

        addressRequest.setAddressName(cartResponse.getAddress().getAddressName());
        addressRequest.setFirstName(cartResponse.getAddress().getFirstName());
        addressRequest.setLastName(cartResponse.getAddress().getLastName());
        addressRequest.setAddress1(address2);
        addressRequest.setAddress2(cartResponse.getAddress().getAddress2());
        addressRequest.setCity(cartResponse.getAddress().getCity());
        addressRequest.setState(cartResponse.getAddress().getState());
        addressRequest.setZip(cartResponse.getAddress().getZip());
        addressRequest.setDefault(cartResponse.getAddress().getDefault());
        // The contact number is stripped of formatting before it is sent.
        addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
        addressRequest.setIsProfileUpdate(false);
// Any exception while reading the saved store country, such as no saved store response, falls back
// to "UnitedStates".
try {
    addressRequest.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
}catch (Exception e){
    addressRequest.setCountry("UnitedStates");
}
        addressRequest.setAddressId(cartResponse.getAddress().getAddressId());

        addressRequest.setAppId(AppConstants.APP_ID);
        addressRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        addressRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        addressRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        // Session, store and user ids come from shared preferences, and the device id is the
        // Android secure ANDROID_ID.
        addressRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        addressRequest.setDeviceType("A");

        Utility.showORHideDialog(true, "");

        // Reuses the address-edit screen's update URL, so the result arrives the same way as an
        // ordinary address edit.
        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, addressRequest);
    }

    /**
     * Starts from the request prefilled by Utility.preSingleItemRequest, tags it as a Checkout
     * page Click with the given event name, and attaches the items, the total (passed as a string)
     * and the order number.
     */
    private void logCartEvent(List<com.galnevel.impressions.Item> cartItemList, String eventName, String totalCartValue, String orderId) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);

        singleItemTrackRequest.setPageName("Checkout");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName(eventName);

        Content content = new Content();
        content.setItems(cartItemList);
        content.setValue(totalCartValue);
        content.setOrderNo(orderId);

        singleItemTrackRequest.setContent(content);

        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    @Override
    public void onTipListSelection(int position) {

        // The tip at the tapped position is applied first; the last position, the custom entry,
        // also opens the tips dialog. For example, with four entries, position 3 applies the
        // change and then shows the dialog.
        tipChangeSection(position);

        if(position==cartResponse.getListTipForDriver().size()-1) {
            showTipsFragment();
        }
    }

    @Override
    public void onCardClickListener(int position) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
