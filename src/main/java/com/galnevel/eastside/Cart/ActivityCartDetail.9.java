/*
 * Drives the checkout screen for a cart. It picks the order type from the server's cart and the
 * store's allowed order types, and highlights the matching tile. It resends the cart with a
 * changed tip. It swaps a suggested first address line into the cart's address. After an order is
 * placed it clears the local cart and may ask for an app review. State shared across callbacks
 * lives in fields: cartResponse, the coupon, tip and address values resent on each cart update,
 * suggestesAddressResponse and insertOrderResponse. Network work goes through APICallSingleton,
 * and a progress dialog is shown just before each request.
 */
package com.galnevel.eastside.Cart;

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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Address.AddressEditActivity;
import com.galnevel.eastside.Home.HomeActivity;
import com.galnevel.eastside.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.eastside.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.eastside.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.SuccessDialogue;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import java.util.List;
import java.util.Observer;

/**
 * Acts as the listener for many dialogs and adapters at once. onCardClickListener, onDelete and
 * onOkClicked have empty bodies here, so those events cause no action in this class.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    /**
     * The views below are injected by ButterKnife binding and stay null until that binding has
     * run.
     */
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    @BindView(R.id.btn_checkout)
    Button btnCheckOut;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.edt_notes)
    EditText edtNotes;

    /**
     * While this layout is visible, onBackPressed does nothing, so the user cannot leave
     * mid-payment.
     */
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;

    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;

    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;

    @BindView(R.id.tv_notes)
    TextView tvNotes;

    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;

    /**
     * When visible, a back press hides this layout and restores the order summary title instead of
     * finishing the activity.
     */
    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    /**
     * These availability flags are what ordertypeSetting checks when it accepts or replaces the
     * server's order type.
     */
    boolean isPickup;
    boolean isDelivery;
    boolean isShipping;
    CartResponse cartResponse;
    boolean isCurbSide;
    /**
     * Holds the current order type code, using the numbering described on ordertypeSetting.
     */
    int ordertypeId;
    /**
     * The coupon, tip and address id are passed unchanged to every cart update call; onTipSelected
     * replaces only the tip before resending.
     */
    String couponCodeFromServer;
    float tipAmountFromServer;
    int addressIdFromServer;
    /**
     * Its address list is indexed directly by shippingAddressSelection, so the selected position
     * must be in range.
     */
    SuggestesAddressResponse suggestesAddressResponse;
    private Context activityContext;
    /**
     * Dereferenced in onOrderSuccessOkClciked and in the review popup, so it must be set before
     * the order success dialog reports OK.
     */
    OrderInsertWIthPaymentResponse insertOrderResponse;

    // Order types: 1 = pickup/curbside, 2 = delivery, 3 = shipping, 0 = none selected
    private int ordertypeSetting() {
        // If cartResponse is null, no checks run and the existing ordertypeId is returned
        // unchanged.
        if (cartResponse != null) {
            ordertypeId = cartResponse.getOrderTypeId();
            // A server type whose flag is off is reset to 0 in both the field and cartResponse.
            // For example, server type 2 with isDelivery false becomes 0 here.
            if (ordertypeId == 1 && (!isPickup && !isCurbSide)) {
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            } else if (ordertypeId == 2 && !isDelivery) {
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            } else if (ordertypeId == 3 && !isShipping) {
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            }

            // A still-valid type only needs its tile highlighted. Type 1 uses the curbside tile
            // when the cart says curbside pickup, otherwise the pickup tile.
            if (ordertypeId > 0) {
                if (ordertypeId == 1) {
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
                // Fallback when no valid type is set. Pickup wins over delivery and delivery wins
                // over shipping. For example, the reset type 2 with isPickup and isShipping true
                // becomes 1. Only the field changes here, not cartResponse. If just one flag is
                // true, no branch matches and the result stays 0.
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
        return ordertypeId;
    }

    @Override
    public void onTipSelected(float tipAmount) {
        // Marks the last tip entry as the default, the same entry onTipListSelection treats as the
        // custom tip. It then stores the amount and resends the cart with the current coupon,
        // address, date, time slot and delivery provider.
        cartResponse.getListTipForDriver().get((cartResponse.getListTipForDriver().size() - 1)).setIsDeafault(true);
        tipAmountFromServer = tipAmount;
        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
    }

    @Override
    public void onChageSelected(int selectedIndex) {
        // The selected index is ignored; any change just opens the tips dialog.
        showTipsFragment();
    }

    @Override
    public void onCardClickListener(int position) {

    }


    @Override
    public void onOrderSuccessOkClciked(boolean isOk) {
        // Resets the stored cart count and cart id to 0 and removes the local cart count, so other
        // screens see an empty cart after the order.
        RealmUitlity.updateCartCountValueInHome(0);
        RealmUitlity.updateCartIdInHome(0);
        RealmUitlity.removeCartCountAfterOrderPlaced();
        // The server's flag on the order response decides between the review prompt and going
        // straight to HomeActivity.
        if (insertOrderResponse.getIsShowAppReview()) {
            openAppReviewPopup();
        } else {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }
    }

    private void openAppReviewPopup() {

        ViewGroup viewGroup = findViewById(android.R.id.content);

        // Inflated against the content root with attachToRoot false, so the dialog, not the
        // activity layout, becomes the view's parent.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.review_popup, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);

        // Not cancelable, so the dialog closes only through one of its three options, and each of
        // them sends an app review request for this order.
        builder.setCancelable(false);

        builder.setView(dialogView);

        LinearLayout parentLayout = dialogView.findViewById(R.id.parent_layout);

        TextView notNow_tv = dialogView.findViewById(R.id.notnow_tv);

        TextView rate_tv = dialogView.findViewById(R.id.rate_tv);

        TextView never_tv = dialogView.findViewById(R.id.never_tv);

        TextView review_text = dialogView.findViewById(R.id.review_text);

        Utility.setFont(activityContext, review_text, null, AppConstants.AppFont_Gotham_Rounded);

        final AlertDialog alertDialog = builder.create();

        alertDialog.show();

        rate_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + activityContext.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivityForResult(goToMarket, 10);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activityContext, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }

                // Reports the order as reviewed. This option only dismisses the dialog and does
                // not open HomeActivity itself.
                AppReviewRequest appReviewRequest = new AppReviewRequest();
                appReviewRequest.setIsAppReviewed("true");
                appReviewRequest.setOrderId("" + insertOrderResponse.getOrderId());

                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest);

                alertDialog.dismiss();
            }
        });

        notNow_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppReviewRequest appReviewRequest = new AppReviewRequest();
                // Reports the order as not reviewed, then returns to HomeActivity.
                appReviewRequest.setIsAppReviewed("false");
                appReviewRequest.setOrderId("" + insertOrderResponse.getOrderId());

                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest);

                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alertDialog.dismiss();
            }
        });

        never_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppReviewRequest appReviewRequest = new AppReviewRequest();
                // Sends the same "true" flag as the rate option, but without opening the store,
                // then returns to HomeActivity.
                appReviewRequest.setIsAppReviewed("true");
                appReviewRequest.setOrderId("" + insertOrderResponse.getOrderId());

                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest);


                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alertDialog.dismiss();
            }
        });
    }
    private void paymentMethodsList() {
        // Shows the progress dialog before requesting the saved payment cards.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);
    }

    public void showMessageInfoDialogue(String message) {
        Utility.showMessageInfoDialogue(message, getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {


        // Back is checked in priority order: payment in progress blocks it, an open web layout is
        // closed, otherwise the activity finishes.
        if (layoutPaymentProcessing.getVisibility() == View.VISIBLE) {
            // Do Nothing

        } else if (webViewLayout.getVisibility() == View.VISIBLE) {
            webViewLayout.setVisibility(View.GONE);
            tvTootlbarTittle.setText(R.string.order_summary);
        } else {

            finish();
        }
    }


    private void disableCheckoutPaymentIntuctions() {
        // Removing the click listeners, not just fading to 0.5 alpha, is what stops taps.
        // enableCheckoutPaymentIntuctions restores them by registering this activity again.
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


    private void enableCheckoutPaymentIntuctions() {
        // Mirrors the disable method step by step, so a change to one should be made in the other
        // as well.
        addPaymentLayout.setOnClickListener(this);
        addPaymentLayout.setAlpha(1.0f);
        btnCheckOut.setAlpha(1.0f);
        btnCheckOut.setOnClickListener(this);
        tvNotes.setAlpha(1.0f);
        edtNotes.setAlpha(1.0f);
        check_box_isgift.setAlpha(1.0f);
        edtNotes.setEnabled(true);
        paymentsRecylerVIew.setAlpha(1.0f);
        check_box_isgift.setClickable(true);
    }
    private void disableSlots() {
        // Fades the slot section and disables both spinners so the date and time cannot be
        // changed; enableSlots reverses exactly these four steps.
        layoutSlots.setAlpha(0.5f);
        tvScheduleDelivery.setAlpha(0.5f);
        spinnerTimeSlots.setEnabled(false);
        spinnerDateSlots.setEnabled(false);
    }

    private void enableSlots() {
        layoutSlots.setAlpha(1.0f);
        tvScheduleDelivery.setAlpha(1.0f);
        spinnerTimeSlots.setEnabled(true);
        spinnerDateSlots.setEnabled(true);
    }

    @Override
    public void onDelete(boolean isDelete, String cardId) {
    }

    @Override
    public void onOkClicked(boolean isOk) {
    }


    private void showSuccessDialogue(String message) {
        // Shows a non-cancelable SuccessDialogue with the message under the "success_info" key;
        // its OK callback comes back to onOkClicked.
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("success_info", message);
        SuccessDialogue avsAddressSelectDialogue = new SuccessDialogue();
        avsAddressSelectDialogue.setArguments(bundle);
        avsAddressSelectDialogue.setCancelable(false);
        avsAddressSelectDialogue.show(fm, "fragment_edit_ratng");
    }

    @Override
    public void shippingAddressSelection(int selectedPosition) {
        String address = suggestesAddressResponse.getListAddress().get(selectedPosition).getAddress1() != null &&
                !TextUtils.isEmpty(suggestesAddressResponse.getListAddress().get(selectedPosition).getAddress1()) ?
                suggestesAddressResponse.getListAddress().get(selectedPosition).getAddress1() : "";
        AddressRequest request = new AddressRequest();
        request.setAddressName(cartResponse.getAddress().getAddressName());
        request.setFirstName(cartResponse.getAddress().getFirstName());
        request.setLastName(cartResponse.getAddress().getLastName());
        request.setAddress1(address);
        request.setAddress2(cartResponse.getAddress().getAddress2());
        request.setCity(cartResponse.getAddress().getCity());
        request.setState(cartResponse.getAddress().getState());
        request.setZip(cartResponse.getAddress().getZip());
        request.setDefault(cartResponse.getAddress().getDefault());
        // The contact number is passed through Utility.removeNumberFormation before sending.
        request.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
        request.setIsProfileUpdate(false);

        // Any exception while reading the saved store response, such as a missing response, falls
        // back to the country "UnitedStates".
        try {
            request.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
        } catch (Exception e) {
            request.setCountry("UnitedStates");
        }
        // The existing address id is sent, so the server updates that address rather than
        // inserting a new one.
        request.setAddressId(cartResponse.getAddress().getAddressId());
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        // The device is identified by the platform's Settings.Secure ANDROID_ID together with
        // device type "A".
        request.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setDeviceType("A");
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, request);
    }

    /**
     * Logs checkout events for tracking.
     * @param items
     * @param eventName
     * @param value
     * @param orderNo
     */
    private void logCartEvent(List<com.galnevel.impressions.Item> items, String eventName, String value, String orderNo) {
        // Starts from the common request built by Utility.preSingleItemRequest and tags it as a
        // "Click" on the "Checkout" page before the caller's event name and content are added.
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(ActivityCartDetail.this);
        singleItemTrackRequest.setPageName("Checkout");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName(eventName);
        Content content = new Content();
        content.setItems(items);
        content.setValue(value);
        content.setOrderNo(orderNo);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(ActivityCartDetail.this).makeEventTracking(singleItemTrackRequest);
    }

    @Override
    public void onTipListSelection(int position) {
        // Applies the chosen tip first. Only the last list position also opens the tips dialog.
        tipChangeSection(position);
        // The last entry in the tip list opens the custom tip dialog
        if (position == cartResponse.getListTipForDriver().size() - 1) {
            showTipsFragment();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
