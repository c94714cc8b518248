/*
 * Runs the cart checkout screen. It settles which order type the store can accept (pickup,
 * curbside, delivery or shipping) and highlights its tile, and it sends cart updates when a driver
 * tip changes. It also dims or re-enables the checkout and time-slot controls, and rebuilds the
 * cart address from a suggested shipping address before sending it for update. After a successful
 * order it clears the locally kept cart data and either shows an app-review prompt or returns to
 * the home screen. Server calls go through the API singleton, with a loading dialog shown before
 * each request.
 */
package com.galnevel.diamonds.Cart;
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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Address.AddressEditActivity;
import com.galnevel.diamonds.Home.HomeActivity;
import com.galnevel.diamonds.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.diamonds.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.Item;
import com.galnevel.diamonds.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.diamonds.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.diamonds.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.diamonds.Pojo.Response.Profile.ListAddress;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.SuccessDialogue;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import java.util.List;
import java.util.Observer;

/**
 * Acts as the listener for its own clicks and for the tip, payment, card-delete, success-dialog
 * and address-selection callbacks, so these dialogs and adapters report back into this one
 * activity and share its fields.
 */
public class ActivityCartDetail extends AppCompatActivity
        implements View.OnClickListener, Observer,
        DialogueTips.TipsSelectedListner,
        CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner,
        SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection,
        TipsListAdapter.TipListSelectionListent {
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    /**
     * Current cart state, read by order type selection, tip handling and the shipping address
     * update; most methods dereference it without a null check, so it must be loaded before they
     * run.
     */
    CartResponse cartResponse;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    /**
     * The coupon, address id and tip last known for the cart; they are resent unchanged on each
     * cart update so that only the changed value differs.
     */
    String couponCodeFromServer;
    int addressIdFromServer;
    float tipAmountFromServer;
    /**
     * Must be set before the order-success OK callback runs, since that callback and the review
     * popup read its review flag and order id.
     */
    OrderInsertWIthPaymentResponse insertOrderResponse;
    /**
     * 1 is pickup or curbside, 2 delivery, 3 shipping and 0 none, going by which tile each value
     * highlights.
     */
    int ordertypeId;
    /**
     * Which order types the store offers; ordertypeSetting checks the cart's saved type against
     * these.
     */
    boolean isShipping, isDelivery, isPickup, isCurbSide;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    /**
     * Holds the suggested addresses; shippingAddressSelection indexes its list by position.
     */
    SuggestesAddressResponse suggestesAddressResponse;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    /**
     * Context passed to dialogs, preferences and API calls throughout the screen.
     */
    private Context activityContext;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    // Resets an order type the store does not offer, then picks a default and highlights its tile.
    private int ordertypeSetting() {
        // With no cart loaded, the method changes nothing and returns the field's existing value.
        if (cartResponse != null) {
            ordertypeId = cartResponse.getOrderTypeId();

            // Type 1 survives if either pickup or curbside is offered. For example, a saved 2 with
            // isDelivery false becomes 0 here and in the cart, and the fallback below then picks a
            // new type.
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

            // A valid saved type only needs its tile highlighted; type 1 shows the curbside tile
            // when the cart is marked curbside, otherwise the pickup tile.
            if (ordertypeId > 0) {
                if (ordertypeId == 1) {
                    if (cartResponse.isCurbSidePickUp())
                        curbSideTileColor();
                    else
                        pickupTileColor();
                } else if (ordertypeId == 2)
                    deliveryTileColor();
                else if (ordertypeId == 3)
                    shippingTileColor();

            } else {
                // Pickup wins whenever it is offered together with another type, and delivery
                // beats shipping. If only one type is offered, or none, ordertypeId stays 0 and no
                // tile is highlighted. The chosen default is stored in the field and returned,
                // while the cart itself keeps 0.
                if (isPickup && isDelivery && isShipping) {
                    ordertypeId = 1;
                    if (cartResponse.isCurbSidePickUp())
                        curbSideTileColor();
                    else
                        pickupTileColor();

                } else if (isPickup && isDelivery) {
                    ordertypeId = 1;
                    if (cartResponse.isCurbSidePickUp())
                        curbSideTileColor();
                    else
                        pickupTileColor();

                } else if (isDelivery && isShipping) {
                    ordertypeId = 2;
                    deliveryTileColor();

                } else if (isPickup && isShipping) {
                    ordertypeId = 1;
                    if (cartResponse.isCurbSidePickUp())
                        curbSideTileColor();
                    else
                        pickupTileColor();

                }
            }
        }
        return ordertypeId;
    }

    @Override
    public void onTipSelected(float tips) {
        // Marks the last tip entry as the default, since custom amounts come from that entry (see
        // onTipListSelection); this assumes the tip list is not empty.
        cartResponse.getListTipForDriver().get(cartResponse.getListTipForDriver().size() - 1).setIsDeafault(true);
        tipAmountFromServer = tips;
        // Reuses the cart's current date, time slot and delivery provider, so the update changes
        // only the tip.
        callCartUpdateApi(couponCodeFromServer,
                tips,
                addressIdFromServer,
                cartResponse.getDoPDate(),
                cartResponse.getDoPTimeSlot(),
                cartResponse.getCustomerDeliveryProvider(), false);
    }

    @Override
    public void onChageSelected(int tips) {
        // The argument is not read; any change request simply reopens the tips fragment.
        showTipsFragment();
    }

    @Override
    public void onOrderSuccessOkClciked(boolean isOrderSuccess) {
        // Zeroes the home screen's cart count and cart id and removes the stored count, so the
        // badge no longer shows the cart that was just ordered.
        RealmUitlity.updateCartCountValueInHome(0);
        RealmUitlity.updateCartIdInHome(0);
        RealmUitlity.removeCartCountAfterOrderPlaced();
        if (insertOrderResponse.getIsShowAppReview()) {
            openAppReviewPopup();
        } else
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
    }

    private void openAppReviewPopup() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Passing the root without attaching lets the popup layout resolve its layout params while
        // the dialog owns the view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.review_popup, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        // Not cancelable, so the user has to pick rate, not now or never, and each choice reports
        // to the server.
        builder.setCancelable(false);
        builder.setView(dialogView);
        LinearLayout layout = dialogView.findViewById(R.id.parent_layout);
        TextView notNowText = dialogView.findViewById(R.id.notnow_tv);
        TextView rateText = dialogView.findViewById(R.id.rate_tv);
        TextView neverText = dialogView.findViewById(R.id.never_tv);
        TextView reviewText = dialogView.findViewById(R.id.review_text);
        Utility.setFont(activityContext, reviewText, null, AppConstants.AppFont_Gotham_Rounded);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        rateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing for this app's package; if no app can handle the market
                // scheme, a toast is shown and the review report is still sent.
                Uri uri = Uri.parse("market://details?id=" + activityContext.getPackageName());
                Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // Unlike the other two choices, rating does not navigate home here.
                    startActivityForResult(gotoPlayStore, 10);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activityContext, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }

                AppReviewRequest request = new AppReviewRequest();
                request.setIsAppReviewed("true");
                request.setOrderId("" + insertOrderResponse.getOrderId());

                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview
                        (activityContext, request);
                alertDialog.dismiss();
            }
        });

        notNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppReviewRequest request = new AppReviewRequest();
                // Not now reports false; both rate and never report true, so the server sees the
                // same flag for both.
                request.setIsAppReviewed("false");
                request.setOrderId("" + insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview
                        (activityContext, request);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alertDialog.dismiss();
            }

        });


        neverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppReviewRequest request = new AppReviewRequest();
                request.setIsAppReviewed("true");
                request.setOrderId("" + insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview
                        (activityContext, request);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alertDialog.dismiss();
            }
        });


    }

    private void paymentMethodsList() {
        // Shows the loading dialog before requesting the saved payment cards.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).
                makePaymentCardsListRequest(activityContext);
    }

    public void showMessageInfoDialogue(String info) {
        Utility.showMessageInfoDialogue(info, getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a payment is processing. An open web view is closed first and the
        // title restored, so leaving the screen takes a second press.
        if (layoutPaymentProcessing.getVisibility() != View.VISIBLE) {
            if (webViewLayout.getVisibility() != View.VISIBLE) {
                this.finish();
            } else {
                webViewLayout.setVisibility(View.GONE);
                tvTootlbarTittle.setText(R.string.order_summary);
            }
        }

    }


    private void disableCheckoutPaymentIntuctions() {
        // Removing the listeners, and not just dimming, keeps the greyed-out controls from
        // responding to taps.
        addPaymentLayout.setOnClickListener(null);
        addPaymentLayout.setAlpha(0.5f);
        btnCheckOut.setAlpha(0.5f);
        btnCheckOut.setOnClickListener(null);
        tvNotes.setAlpha(0.5f);
        edtNotes.setAlpha(0.5f);
        edtNotes.setEnabled(false);
        // The gift checkbox is blocked through setClickable rather than setEnabled, so it keeps
        // its enabled state while ignoring taps.
        check_box_isgift.setClickable(false);
        check_box_isgift.setAlpha(.5f);
        paymentsRecylerVIew.setAlpha(0.5f);
    }

    private void enableCheckoutPaymentIntuctions() {
        // Reattaches this activity as the click handler, undoing disableCheckoutPaymentIntuctions
        // step for step.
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

    private void disableSlots() {
        layoutSlots.setAlpha(0.5f);
        tvScheduleDelivery.setAlpha(0.5f);
        // Both spinners are disabled along with the dimming, so no date or time slot can be
        // chosen.
        spinnerTimeSlots.setEnabled(false);
        spinnerDateSlots.setEnabled(false);

    }

    private void enableSlots() {
        layoutSlots.setAlpha(1f);
        tvScheduleDelivery.setAlpha(1f);
        spinnerTimeSlots.setEnabled(true);
        spinnerDateSlots.setEnabled(true);

    }

    private void showSuccessDialogue(String message) {
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        // The dialog reads the message under the "success_info" key; its OK reaches onOkClicked
        // below.
        bundle.putString("success_info", message);
        SuccessDialogue updateClassDialog = new SuccessDialogue();
        updateClassDialog.setArguments(bundle);
        updateClassDialog.setCancelable(false);
        updateClassDialog.show(fm, "fragment_edit_ratng");
    }

    @Override
    public void shippingAddressSelection(int addressId) {
        String shippingAddress = "";
        shippingAddress = !TextUtils.isEmpty(suggestesAddressResponse.getListAddress().get(addressId).getAddress1()) ?
                suggestesAddressResponse.getListAddress().get(addressId).getAddress1() : "";

        AddressRequest request = new AddressRequest();
        // Every other field is copied from the cart's current address, and its id is kept, so the
        // request updates that address rather than adding one.
        request.setAddressName(cartResponse.getAddress().getAddressName());
        request.setFirstName(cartResponse.getAddress().getFirstName());
        request.setLastName(cartResponse.getAddress().getLastName());
        request.setAddress1(shippingAddress);
        request.setAddress2(cartResponse.getAddress().getAddress2());
        request.setCity(cartResponse.getAddress().getCity());
        request.setState(cartResponse.getAddress().getState());
        request.setZip(cartResponse.getAddress().getZip());
        request.setDefault(cartResponse.getAddress().getDefault());
        request.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
        request.setIsProfileUpdate(false);
        try {
            // Any failure reading the saved store response, such as a missing record, falls back
            // to "UnitedStates".
            request.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
        } catch (Exception e) {
            request.setCountry("UnitedStates");
        }
        request.setAddressId(cartResponse.getAddress().getAddressId());
        request.setAppId(10727);
        // Session, store and user come from shared preferences, and the device is identified by
        // its ANDROID_ID with type "A".
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        request.setDeviceId(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        request.setDeviceType("A");

        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest
                (activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, request);
    }

    private void logCartEvent(List<com.galnevel.impressions.Item> listItems, String eventName, String total, String orderNo) {
        // Builds a Checkout click event on the prepared base request, with the items, total and
        // order number carried as strings in its content, and sends it through the tracking
        // library.
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("Checkout");
        request.setEventType("Click");
        request.setEventName(eventName);
        Content content = new Content();
        content.setItems(listItems);
        content.setValue(total);
        content.setOrderNo(orderNo);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(ActivityCartDetail.this).makeEventTracking(
                request
        );
    }

    @Override
    public void onTipListSelection(int position) {
        tipChangeSection(position);
        // Selecting the last entry also opens the tips fragment to enter a custom amount, which
        // then comes back through onTipSelected.
        if (position == cartResponse.getListTipForDriver().size() - 1) {
            showTipsFragment();
        }
    }

    /**
     * Card taps, card deletions, the success dialog's OK and pointer-capture changes take no
     * action on this screen.
     */
    @Override
    public void onCardClickListener(int position) {
    }

    @Override
    public void onDelete(boolean isDeleted, String cardId) {
    }

    @Override
    public void onOkClicked(boolean isOk) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
