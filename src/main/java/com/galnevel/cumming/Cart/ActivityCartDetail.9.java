/*
 * Cart checkout screen that picks which order type to highlight, sends tip and address changes
 * back to the server, and handles the steps after an order is placed. Shared fields hold the
 * latest cart, suggested-address and order responses, so callbacks read whatever response was
 * stored last. The tip callbacks and shippingAddressSelection use cartResponse without a null
 * check, so a cart must be loaded first. Likewise, onOrderSuccessOkClciked and the review popup
 * need insertOrderResponse. The checkout controls and slot spinners are switched on and off
 * together by the enable and disable pairs, and the order-success and review steps finish by going
 * to HomeActivity.
 */
package com.galnevel.cumming.Cart;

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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Address.AddressEditActivity;
import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.cumming.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.cumming.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.SuccessDialogue;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import java.util.List;
import java.util.Observer;

/**
 * Implements the callback interfaces of several dialogues and adapters, so tip, payment, address
 * and success events all land in this one activity and act on its shared fields.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer,
        DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    private Context activityContext;
    /**
     * Current driver tip sent with every cart update; onTipSelected overwrites it before calling
     * the update.
     */
    float tipAmountFromServer;
    /**
     * Which order types the store offers; ordertypeSetting checks the cart's type against these
     * and falls back to one of them.
     */
    boolean isDelivery, isShipping, isPickup, isCurbSide;
    CartResponse cartResponse;
    OrderInsertWIthPaymentResponse insertOrderResponse;
    SuggestesAddressResponse suggestesAddressResponse;

    /**
     * Passed back unchanged with each tip update, so changing the tip does not drop the chosen
     * address.
     */
    int addressIdFromServer;

    /**
     * Passed back unchanged with each tip update, so the applied coupon is kept.
     */
    String couponCodeFromServer;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;


    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    /**
     * Order type last worked out by ordertypeSetting; it stays unchanged when no cart is loaded.
     */
    int ordertypeId;

    /* Picks the order type (1 = pickup, 2 = delivery, 3 = shipping) and highlights its tile;
     * falls back to an available type when the cart's type is not offered. */
    private int ordertypeSetting() {
        if (cartResponse != null) {
            ordertypeId = cartResponse.getOrderTypeId();

            // Type 1 stays valid if either pickup or curbside is offered. An unsupported type is
            // reset to 0 both here and in cartResponse, so later reads of the cart also see no
            // type.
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

            // For example, cart type 2 with delivery offered keeps 2 and colours the delivery
            // tile; with delivery not offered it was reset to 0 above and falls through to the
            // else branch.
            if (ordertypeId > 0) {

                if (ordertypeId == 1) {
                    // Type 1 covers both pickup styles; the cart's curbside flag picks which tile
                    // is coloured.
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


                // Fallback order: pickup wins whenever it is offered with another type, and
                // delivery is chosen only with shipping and no pickup. Curbside alone is not
                // checked here. With a single offered type no branch matches, so the result stays
                // 0 and no tile is coloured. The chosen fallback is stored only in the field, not
                // in cartResponse.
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
        // With no cart loaded, this returns whatever value the field already held.
        return ordertypeId;
    }


    @Override
    public void onTipSelected(float selTipAmount) {
        // Flags the last tip entry as default, which is the entry whose selection opens the tip
        // dialogue, so that entry stays marked for the amount just chosen. This throws if the tip
        // list is empty.
        cartResponse.getListTipForDriver().get(cartResponse.getListTipForDriver().size() - 1).setIsDeafault(true);

        tipAmountFromServer = selTipAmount;
        // Every other cart choice (coupon, address, date, time slot and delivery provider) is
        // re-sent from current state, so only the tip changes on the server.
        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
    }

    @Override
    public void onChageSelected(int selectedId) {
        // Any charge selection opens the tip dialogue, whatever selectedId is.
        showTipsFragment();
    }

    @Override
    public void onOrderSuccessOkClciked(boolean success) {
        // Zeroes the stored cart count and cart id and removes the saved count, so the home screen
        // shows an empty cart once the order is placed.
        RealmUitlity.updateCartCountValueInHome(0);
        RealmUitlity.updateCartIdInHome(0);
        RealmUitlity.removeCartCountAfterOrderPlaced();
        // The order response decides whether the user is asked for a store review before going
        // home.
        if (insertOrderResponse.getIsShowAppReview()) {
            openAppReviewPopup();
        } else {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }

    }


    /**
     * Builds a non-cancellable review prompt with three choices. Each choice reports the user's
     * answer for the placed order through makeAppReview and then closes the dialogue.
     */
    private void openAppReviewPopup() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.review_popup, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        // Not cancellable, so the dialogue can only be left through one of the three choices.
        builder.setCancelable(false);
        builder.setView(dialogView);
        LinearLayout linearLayout = dialogView.findViewById(R.id.parent_layout);
        TextView notnowTv = dialogView.findViewById(R.id.notnow_tv);
        TextView rateTv = dialogView.findViewById(R.id.rate_tv);
        TextView neverTv = dialogView.findViewById(R.id.never_tv);
        TextView textView = dialogView.findViewById(R.id.review_text);
        Utility.setFont(activityContext, textView, null, AppConstants.AppFont_Gotham_Rounded);
        final AlertDialog alert11 = builder.create();
        alert11.show();



        rateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's own store listing, using the running package name.
                Uri uri = Uri.parse("market://details?id=" + activityContext.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // If no activity can handle the store link, the error is caught and shown as a
                    // toast, and the review report below is still sent.
                    startActivityForResult(goToMarket, 10);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activityContext, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }

                // Rating counts as reviewed. Unlike the other two choices, this path does not
                // navigate to HomeActivity itself.
                AppReviewRequest request = new AppReviewRequest();
                request.setIsAppReviewed("true");
                request.setOrderId(insertOrderResponse.getOrderId() + "");
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, request);
                alert11.dismiss();
            }
        });


        notnowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppReviewRequest request = new AppReviewRequest();
                // Not now is the only choice that reports false; never and rate both report true.
                request.setIsAppReviewed("false");
                request.setOrderId(insertOrderResponse.getOrderId() + "");
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, request);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alert11.dismiss();
            }
        });
        neverTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppReviewRequest request = new AppReviewRequest();
                request.setIsAppReviewed("true");
                request.setOrderId(insertOrderResponse.getOrderId() + "");
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, request);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alert11.dismiss();
            }
        });

    }

    /*NOTE: Below Method is used to request payment List
     * @params: No Params
     * @returns: Nothing*/
    private void paymentMethodsList() {
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);
    }

    /*NOTE: Below Method is used to show InfoText Message to user
     * @params: 1. Info Message
     * @returns: Nothing*/
    public void showMessageInfoDialogue(String infoMessage) {
        Utility.showMessageInfoDialogue(infoMessage, getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while payment is processing. If the web layout is open, back
        // only closes it and restores the summary title; otherwise the activity finishes.
        if (layoutPaymentProcessing.getVisibility() == View.VISIBLE) {
        } else {
            if (webViewLayout.getVisibility() != View.VISIBLE)
                finish();
            else {
                webViewLayout.setVisibility(View.GONE);
                tvTootlbarTittle.setText(R.string.order_summary);
            }
        }
    }

    /**
     * Fades the checkout controls to half opacity and detaches their click listeners so they
     * cannot be used. The payments list is only faded, not disabled.
     */
    private void disableCheckoutPaymentIntuctions() {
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
     * Reverses disableCheckoutPaymentIntuctions step for step, re-attaching this activity as the
     * click listener for the add-payment layout and the checkout button.
     */
    private void enableCheckoutPaymentIntuctions() {
        addPaymentLayout.setOnClickListener(this);
        addPaymentLayout.setAlpha(1.0f);
        btnCheckOut.setAlpha(1.0f);
        btnCheckOut.setOnClickListener(this);
        tvNotes.setAlpha(1.0f);
        edtNotes.setAlpha(1.0f);
        check_box_isgift.setAlpha(1f);
        edtNotes.setEnabled(true);
        paymentsRecylerVIew.setAlpha(1.0f);
        check_box_isgift.setClickable(true);

    }

    /**
     * Fades the slot area and disables both spinners so no date or time slot can be picked.
     */
    private void disableSlots() {
        layoutSlots.setAlpha(0.5f);
        tvScheduleDelivery.setAlpha(0.5f);
        spinnerTimeSlots.setEnabled(false);
        spinnerDateSlots.setEnabled(false);

    }

    /**
     * Restores full opacity and re-enables both slot spinners.
     */
    private void enableSlots() {
        layoutSlots.setAlpha(1.0f);
        tvScheduleDelivery.setAlpha(1.0f);
        spinnerTimeSlots.setEnabled(true);
        spinnerDateSlots.setEnabled(true);

    }

    /*NOTE: Below Method is used to show success message to user
     * @params: 1. Success Message
     * @returns: Nothing*/
    private void showSuccessDialogue(String successMessage) {
        FragmentManager fm = getSupportFragmentManager();
        Bundle argsacc = new Bundle();
        argsacc.putString("success_info", successMessage);
        SuccessDialogue dialogue = new SuccessDialogue();
        dialogue.setArguments(argsacc);
        // Not cancellable, so the user must confirm the dialogue, which reports through the
        // SuccessOkListner callback.
        dialogue.setCancelable(false);
        dialogue.show(fm, "fragment_edit_ratng");
    }


    @Override
    public void shippingAddressSelection(int pos) {
        String mAddress1;
        // Takes only the first address line from the suggestion at pos; an empty or null line is
        // sent as "". pos must be a valid index into the suggested list.
        if (!TextUtils.isEmpty(suggestesAddressResponse.getListAddress().get(pos).getAddress1())) {
            mAddress1 = suggestesAddressResponse.getListAddress().get(pos).getAddress1();
        } else {
            mAddress1 = "";
        }

        // Every other field is copied from the cart's current address, so the update replaces only
        // the first line of that address.
        AddressRequest addressRequest = new AddressRequest();
        addressRequest.setAddressName(cartResponse.getAddress().getAddressName());
        addressRequest.setFirstName(cartResponse.getAddress().getFirstName());
        addressRequest.setLastName(cartResponse.getAddress().getLastName());
        addressRequest.setAddress1(mAddress1);
        addressRequest.setAddress2(cartResponse.getAddress().getAddress2());
        addressRequest.setCity(cartResponse.getAddress().getCity());
        addressRequest.setState(cartResponse.getAddress().getState());
        addressRequest.setZip(cartResponse.getAddress().getZip());
        addressRequest.setDefault(cartResponse.getAddress().getDefault());
        // The contact number is passed through Utility.removeNumberFormation before sending.
        addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
        addressRequest.setIsProfileUpdate(false);
        // Any exception while reading the saved store, for example when none is stored, falls back
        // to "UnitedStates".
        try {
            addressRequest.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
        } catch (Exception e) {
            addressRequest.setCountry("UnitedStates");
        }
        // Reusing the existing address id together with the update URL makes this edit the cart's
        // address rather than add a new one.
        addressRequest.setAddressId(cartResponse.getAddress().getAddressId());
        addressRequest.setAppId(AppConstants.APP_ID);
        addressRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        addressRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        addressRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        // The device id is the platform's per-device ANDROID_ID, and device type "A" is sent with
        // it.
        addressRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        addressRequest.setDeviceType("A");
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, addressRequest);
    }

    /*NOTE: Below Method is used to send a checkout click event to event tracking.
     * @params: 1. items - list of products in the cart
     * @params: 2. eventName
     * @params: 3. value
     * @params: 4. orderNo
     * @returns: Nothing*/
    private void logCartEvent(List<com.galnevel.impressions.Item> items, String eventName, String value, String orderNo) {
        // Starts from the common tracking request built by Utility and fills in the checkout page,
        // a click event type and the given event name. The item list, value and order number go
        // into a Content payload before it is sent through the library's event-tracking call.
        SingleItemTrackRequest preRequest = Utility.preSingleItemRequest(this);
        preRequest.setPageName("Checkout");
        preRequest.setEventType("Click");
        preRequest.setEventName(eventName);
        Content content = new Content();
        content.setItems(items);
        content.setValue(value);
        content.setOrderNo(orderNo);
        preRequest.setContent(content);
        preRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(preRequest);
    }

    @Override
    public void onTipListSelection(int pos) {

        // Applies the selected tip first. Choosing the last entry also opens the tip dialogue,
        // whose result arrives in onTipSelected.
        tipChangeSection(pos);
        if (pos == cartResponse.getListTipForDriver().size() - 1) {
            showTipsFragment();
        }
    }

    /**
     * These interface callbacks are required by the implemented listeners but do nothing here.
     */
    @Override
    public void onCardClickListener(int pos) {
    }

    @Override
    public void onDelete(boolean isDelete, String cardId) {
    }

    @Override
    public void onOkClicked(boolean success) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
