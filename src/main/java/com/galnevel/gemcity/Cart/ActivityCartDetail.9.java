package com.galnevel.gemcity.Cart;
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

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Address.AddressEditActivity;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.gemcity.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import java.util.List;
import java.util.Observer;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    String couponCodeFromServer;
    float tipAmountFromServer;
    int addressIdFromServer;
    CartResponse cartResponse;
    private Context activityContext;
    SuggestesAddressResponse suggestesAddressResponse;
    OrderInsertWIthPaymentResponse insertOrderResponse;
    boolean isShipping, isDelivery, isCurbSide, isPickup;
    int ordertypeId;

    /**
     * Resolves which order type tile to highlight. A saved type the store no longer offers (1
     * without pickup or curbside, 2 without delivery, 3 without shipping) is reset to 0 on both
     * the field and cartResponse. A type of 0 is then replaced by a default: pickup is preferred
     * over delivery, and delivery over shipping. If cartResponse is null, the previous ordertypeId
     * is returned unchanged.
     */
    private int ordertypeSetting(){
        if (cartResponse != null){
            ordertypeId = cartResponse.getOrderTypeId();
            if (ordertypeId == 1 && !isPickup && !isCurbSide) {//pick up
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            }
            else if (ordertypeId == 2 && !isDelivery) {//delivery
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            }
            else if (ordertypeId == 3 && !isShipping) {//shipping
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            }

            // Type 1 covers both pickup and curbside. The cart's curbside flag decides which of
            // the two tiles is coloured.
            if (ordertypeId > 0){
                if (ordertypeId ==1){
                    if (cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();
                    }else{
                        pickupTileColor();
                    }
                }
                else if (ordertypeId ==2)
                    deliveryTileColor();
                else if (ordertypeId ==3)
                    shippingTileColor();
            }
            else {
                // The defaults only set the local ordertypeId, not cartResponse. For example, with
                // pickup and shipping offered and a saved type of 0, this returns 1 while
                // cartResponse still holds 0. If only one service is offered, none of these
                // branches match and 0 is returned.
                if (isPickup && isDelivery && isShipping) {
                    ordertypeId = 1;
                    if (cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();
                    }else{
                        pickupTileColor();
                    }
                }
                else if (isPickup && isDelivery){
                    ordertypeId = 1;
                    if (cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();
                    }else{
                        pickupTileColor();
                    }
                }
                else if (isDelivery && isShipping) {
                    ordertypeId = 2;
                    deliveryTileColor();
                }
                else if (isPickup && isShipping) {
                    ordertypeId = 1;
                    if (cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();
                    }else{
                        pickupTileColor();
                    }
                }
            }
        }
        return ordertypeId;
    }

    @Override
    public void onTipSelected(float tipsAmount) {
        // The last entry of the driver tip list is marked as the default because it is the slot
        // the custom amount occupies. This throws if the tip list is empty.
        cartResponse.getListTipForDriver().get(cartResponse.getListTipForDriver().size() - 1).setIsDeafault(true);
        tipAmountFromServer = tipsAmount;
        // The server recomputes the cart with the new tip. The current coupon, address, date, time
        // slot and delivery provider are sent so they are not lost.
        callCartUpdateApi(couponCodeFromServer, tipsAmount, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
    }

    @Override
    public void onChageSelected(int tipId) {
        showTipsFragment();
    }


    @Override
    public void onOrderSuccessOkClciked(boolean ok) {
        // The home cart badge and cart id are cleared before navigating, so the home screen does
        // not show the cart that was just ordered.
        RealmUitlity.updateCartCountValueInHome(0);
        RealmUitlity.updateCartIdInHome(0);
        RealmUitlity.removeCartCountAfterOrderPlaced();
        // This depends on insertOrderResponse having been set by the order insert before the
        // success dialogue was confirmed.
        if (insertOrderResponse.getIsShowAppReview())
            openAppReviewPopup();
        else
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
    }

    /**
     * The dialogue is not cancelable, so the user must pick one of its three actions to leave it.
     */
    private  void openAppReviewPopup() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.review_popup, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setCancelable(false);
        builder.setView(dialogView);

        LinearLayout parentLayout = dialogView.findViewById(R.id.parent_layout);

        TextView notNowTv = dialogView.findViewById(R.id.notnow_tv);
        TextView rateTv = dialogView.findViewById(R.id.rate_tv);
        TextView neverTv = dialogView.findViewById(R.id.never_tv);
        TextView reviewText = dialogView.findViewById(R.id.review_text);

        Utility.setFont(activityContext,reviewText,null,AppConstants.AppFont_Gotham_Rounded);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        rateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Open play store
                String appPackageName = activityContext.getPackageName();
                // This uses the market scheme, which needs a store app to handle it. If none can,
                // the catch shows a toast, and the review is still reported below.
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivityForResult(goToMarket, 10);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activityContext, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
                // The review is reported as done even if the store could not be opened. Unlike the
                // other two choices, this one does not navigate home here.
                AppReviewRequest appReviewRequest = new AppReviewRequest();
                appReviewRequest.setIsAppReviewed("true");
                appReviewRequest.setOrderId(""+insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest);
                alertDialog.dismiss();
            }
        });
        notNowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppReviewRequest appReviewRequest = new AppReviewRequest();
                appReviewRequest.setIsAppReviewed("false");
                appReviewRequest.setOrderId(""+insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alertDialog.dismiss();
            }
        });
        neverTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppReviewRequest appReviewRequest1 = new AppReviewRequest();
                // Never is reported as reviewed ("true"), which presumably stops the prompt from
                // coming back. Not now sends "false".
                appReviewRequest1.setIsAppReviewed("true");
                appReviewRequest1.setOrderId(""+insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest1);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alertDialog.dismiss();
            }
        });
    }

    private void paymentMethodsList() {
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);
    }

    public void showMessageInfoDialogue(String message) {
        Utility.showMessageInfoDialogue(message, getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // Back is ignored entirely while a payment is processing. Otherwise it first closes the
        // web view if that is open, and only then finishes the activity.
        if (layoutPaymentProcessing.getVisibility() != View.VISIBLE) {
            if (webViewLayout.getVisibility() == View.VISIBLE) {
                webViewLayout.setVisibility(View.GONE);
                tvTootlbarTittle.setText(R.string.order_summary);
            } else {
                finish();
            }
        }
    }

    private void disableCheckoutPaymentIntuctions() {
        // Removing the click listeners, not just dimming the views, is what actually blocks
        // checkout and adding payments. Alpha alone only changes the look.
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
        // This restores the listeners removed in disableCheckoutPaymentIntuctions. Both methods
        // must change the same set of views, or a view can be left dimmed or dead.
        addPaymentLayout.setOnClickListener(this);
        addPaymentLayout.setAlpha(1.0f);
        btnCheckOut.setAlpha(1.0f);
        btnCheckOut.setOnClickListener(ActivityCartDetail.this);
        tvNotes.setAlpha(1.0f);
        edtNotes.setAlpha(1.0f);
        check_box_isgift.setAlpha(1.0f);
        edtNotes.setEnabled(true);
        paymentsRecylerVIew.setAlpha(1.0f);
        check_box_isgift.setClickable(true);
    }

    private void disableSlots() {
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


    private void showSuccessDialogue(String message) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("success_info", message);
        SuccessDialogue fragment = new SuccessDialogue();
        fragment.setArguments(fragmentBundle);
        fragment.setCancelable(false);
        fragment.show(fragmentManager, "fragment_edit_ratng");
    }


    /**
     * Only address1 is taken from the suggested address. Every other field is copied from the
     * cart's current address, so the update keeps the same address id and contact.
     */
    @Override
    public void shippingAddressSelection(int position) {
        String add1="";
        if (!TextUtils.isEmpty(suggestesAddressResponse.getListAddress().get(position).getAddress1())){
            add1 = suggestesAddressResponse.getListAddress().get(position).getAddress1();
        }
        AddressRequest request = new AddressRequest();
        request.setAddressName(cartResponse.getAddress().getAddressName());
        request.setFirstName(cartResponse.getAddress().getFirstName());
        request.setLastName(cartResponse.getAddress().getLastName());
        request.setAddress1(add1);
        request.setAddress2(cartResponse.getAddress().getAddress2());
        request.setCity(cartResponse.getAddress().getCity());
        request.setState(cartResponse.getAddress().getState());
        request.setZip(cartResponse.getAddress().getZip());
        request.setDefault(cartResponse.getAddress().getDefault());
        // The contact number is sent with its display formatting removed.
        request.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
        request.setIsProfileUpdate(false);

        // If the saved store response or its country is unavailable, "UnitedStates" is used
        // instead.
        try {
            request.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
        }catch (Exception e){
            request.setCountry("UnitedStates");
        }

        request.setAddressId(cartResponse.getAddress().getAddressId());

        request.setAppId(10801);
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        request.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setDeviceType("A");

        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, request);
    }


    private void logCartEvent(List<com.galnevel.impressions.Item> items, String eventName, String value, String orderNo){
        SingleItemTrackRequest itemTrackRequest = Utility.preSingleItemRequest(this);
        itemTrackRequest.setPageName("Checkout");
        itemTrackRequest.setEventType("Click");
        itemTrackRequest.setEventName(eventName);
        Content content = new Content();
        content.setItems(items);
        content.setValue(value);
        content.setOrderNo(orderNo);
        itemTrackRequest.setContent(content);
        itemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(itemTrackRequest);
    }

    /**
     * Selecting the last tip entry also opens the tip fragment so a custom amount can be entered.
     */
    @Override
    public void onTipListSelection(int position) {
        tipChangeSection(position);
        if (position == cartResponse.getListTipForDriver().size() - 1)
            showTipsFragment();
    }

    @Override
    public void onCardClickListener(int position) {
    }

    @Override
    public void onDelete(boolean isDeleted, String cardId) {
    }

    @Override
    public void onOkClicked(boolean ok) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
