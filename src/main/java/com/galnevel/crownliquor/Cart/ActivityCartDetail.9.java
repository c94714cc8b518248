/*
 * Drives a cart checkout screen: it picks an order type from the cart and the enabled-type flags,
 * handles driver-tip choices by sending a cart update, and runs the after-order flow that clears
 * the stored cart and may ask for an app review. It also dims or restores the checkout and slot
 * controls, sends a suggested shipping address as an update of the cart's address, and logs
 * checkout tracking events. The callbacks share cartResponse, insertOrderResponse and
 * suggestesAddressResponse and dereference them without null checks, so each must be set before
 * its callback can fire. Before each API call a progress dialog is shown through
 * Utility.showORHideDialog.
 */
package com.galnevel.crownliquor.Cart;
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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Address.AddressEditActivity;
import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.crownliquor.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.crownliquor.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.crownliquor.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.SuccessDialogue;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import java.util.List;
import java.util.Observer;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener,
        Observer,TipsListAdapter.TipListSelectionListent, DialogueTips.TipsSelectedListner, CartChargesListner,  SelectPaymentAdapter.ListAdapterListener,
        OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection {
    /**
     * ButterKnife fills these view fields by resource id, which is why they are not private.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.tv_notes)
            TextView tvNotes;

    @BindView(R.id.layout_web)
            LinearLayout webViewLayout;


    @BindView(R.id.layout_slots)
            LinearLayout layoutSlots;
    @BindView(R.id.spin_date_slots)
            Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
            Spinner spinnerTimeSlots;
    @BindView(R.id.tv_schedule_delivery)
            TextView tvScheduleDelivery;

    @BindView(R.id.add_payments_layout)
            RelativeLayout addPaymentLayout;

    @BindView(R.id.edt_notes)
            EditText edtNotes;
    @BindView(R.id.check_box_isgift)
            CheckBox check_box_isgift;
    @BindView(R.id.btn_checkout)
            Button btnCheckOut;
    @BindView(R.id.payments_recylerview)
            RecyclerView paymentsRecylerVIew;
    @BindView(R.id.layout_payment_processing)
            LinearLayout layoutPaymentProcessing;

    private Context activityContext;
    /**
     * Holds the current order type id, as resolved by ordertypeSetting.
     */
    int ordertypeId;
    /**
     * Coupon code, address id and tip amount that are passed back into callCartUpdateApi whenever
     * the tip changes.
     */
    String couponCodeFromServer;

    int addressIdFromServer;
    float tipAmountFromServer;

    CartResponse cartResponse;
    OrderInsertWIthPaymentResponse insertOrderResponse;
    SuggestesAddressResponse suggestesAddressResponse;

    /**
     * Flags for which order types are enabled; ordertypeSetting uses them to reject or choose a
     * type.
     */
    boolean isPickup,isDelivery,isShipping,isCurbSide;

    // Order type ids: 1 = pickup/curbside, 2 = delivery, 3 = shipping, 0 = none selected
    private int ordertypeSetting() {
        // With no cart loaded, the method returns the current ordertypeId unchanged.
        if(cartResponse!=null) {
            ordertypeId = cartResponse.getOrderTypeId();
            // A server type whose flag is off is reset to 0 in both the field and cartResponse.
            // Type 1 stays valid if either pickup or curbside is enabled.
            if(ordertypeId==1&&!isPickup&&!isCurbSide){
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            }
            else if(ordertypeId==2&&!isDelivery){
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            }
            else if(ordertypeId==3&&!isShipping){
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);

            }
            // A valid type only selects which tile to highlight. For type 1 the cart's curbside
            // flag picks the curbside tile over the pickup tile.
            if (ordertypeId > 0) {
                if (ordertypeId == 1) {
                    if(cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();
                    }else
                    pickupTileColor();
                } else if (ordertypeId == 2) {
                    deliveryTileColor();
                } else if (ordertypeId == 3) {
                    shippingTileColor();
                }
            } else {

                // The fallback checks only isPickup, isDelivery and isShipping, and prefers pickup
                // over delivery. Example: the server sends 2 with delivery off but pickup and
                // shipping on, so the type is reset to 0 and then set to 1 here. If only one flag
                // is on, no branch matches and the result stays 0. The fallback sets only the
                // field, not cartResponse.
                if (isPickup && isDelivery && isShipping) {
                    ordertypeId = 1;
                    if(cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();
                    }else
                    pickupTileColor();
                } else if (isPickup && isDelivery) {
                    ordertypeId = 1;
                    if(cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();
                    }else
                    pickupTileColor();
                } else if (isDelivery && isShipping) {
                    ordertypeId = 2;
                    deliveryTileColor();
                } else if (isPickup && isShipping) {
                    ordertypeId = 1;
                    if(cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();
                    }else
                    pickupTileColor();
                }
            }
        }
        return ordertypeId;
    }

    @Override
    public void onTipSelected(float tip) {
        // The last tip entry is marked as the default, since a typed-in tip is tied to it. The tip
        // list must not be empty, or get(-1) throws.
        int last=cartResponse.getListTipForDriver().size()-1;
        cartResponse.getListTipForDriver().get(last).setIsDeafault(true);
        tipAmountFromServer = tip;
        // The new tip is sent together with the unchanged coupon, address and date/time slot, so
        // the server recalculates the cart. The final argument is false.
        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer,
                addressIdFromServer, cartResponse.getDoPDate(),
                cartResponse.getDoPTimeSlot(),
                cartResponse.getCustomerDeliveryProvider(),
                false);
    }

    @Override
    public void onChageSelected(int amount) {
        // The amount is ignored; any charge change just reopens the tip picker.
        showTipsFragment();
    }




    @Override
    public void onOrderSuccessOkClciked(boolean isClicked) {
        // The local cart count and cart id are reset to 0, and the stored cart count is removed,
        // before leaving the screen.
        RealmUitlity.updateCartCountValueInHome(0);
        RealmUitlity.updateCartIdInHome(0);
        RealmUitlity.removeCartCountAfterOrderPlaced();
        // insertOrderResponse must hold the placed order's response. Its flag decides between the
        // review prompt and going straight home.
        if(insertOrderResponse.getIsShowAppReview()) {
            openAppReviewPopup();
        }else{
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }

    }

    private void openAppReviewPopup() {
        ViewGroup viewGroup =  findViewById(android.R.id.content);
        // The layout is inflated against the content view without attaching it, so its layout
        // params resolve; the AlertDialog then hosts it.
        View dialogView = LayoutInflater.from(ActivityCartDetail.this).inflate(R.layout.review_popup, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        // The dialog can't be cancelled, so the user must choose one of the three actions.
        builder.setCancelable(false);
        builder.setView(dialogView);
        LinearLayout layout= dialogView.findViewById(R.id.parent_layout);
        TextView notNow=dialogView.findViewById(R.id.notnow_tv);
        TextView rateTv=dialogView.findViewById(R.id.rate_tv);
        TextView neverTv=dialogView.findViewById(R.id.never_tv);
        TextView reviewTv=dialogView.findViewById(R.id.review_text);
        Utility.setFont(activityContext,reviewTv,null, AppConstants.AppFont_Gotham_Rounded);
        final AlertDialog alert11 = builder.create();
        alert11.show();
        rateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the app's store page via a market URI. If no app handles it, only a toast
                // is shown, and the review is still reported as done.
                Uri uri = Uri.parse("market://details?id=" + activityContext.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivityForResult(goToMarket, 10);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activityContext, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();

                }
                AppReviewRequest appReviewRequest=new AppReviewRequest();
                appReviewRequest.setIsAppReviewed("true");
                // The order id is sent as a string by concatenating it with "".
                appReviewRequest.setOrderId(""+insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext,appReviewRequest);
                // Unlike the other two choices, rating does not go to the home screen; it only
                // dismisses the dialog.
                alert11.dismiss();
            }
        });
        notNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppReviewRequest appReviewRequest=new AppReviewRequest();
                // "Not now" reports the review as not done, then goes home.
                appReviewRequest.setIsAppReviewed("false");
                appReviewRequest.setOrderId(""+insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext,appReviewRequest);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alert11.dismiss();
            }
        });
        neverTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppReviewRequest appReviewRequest=new AppReviewRequest();
                // "Never" reports the review as done, like rating, so the server marks this user
                // as reviewed; then it goes home.
                appReviewRequest.setIsAppReviewed("true");
                appReviewRequest.setOrderId(""+insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext,appReviewRequest);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alert11.dismiss();
            }
        });

    }

    private void paymentMethodsList() {
        // The progress dialog is shown before the card-list request.
        Utility.showORHideDialog(true, "");

        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);

    }




    public void showMessageInfoDialogue(String message){
        Utility.showMessageInfoDialogue(message, getSupportFragmentManager());
    }



    @Override
    public void onBackPressed() {
        // While payment processing is visible, back presses are ignored. An open web layout is
        // closed first and the toolbar title restored, and only otherwise does the activity
        // finish.
        if(layoutPaymentProcessing.getVisibility()!=View.VISIBLE){
            if(webViewLayout.getVisibility()==View.VISIBLE){
                webViewLayout.setVisibility(View.GONE);
                tvTootlbarTittle.setText(R.string.order_summary);
            }
            else
            finish();
        }
    }

    private void disableCheckoutPaymentIntuctions() {
        // Dimming to half alpha goes with removing the click listeners, so the add-payment row and
        // checkout button cannot be tapped while disabled.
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
    private  void enableCheckoutPaymentIntuctions(){
        // Re-registers this activity as the click listener for the add-payment row and checkout
        // button, undoing disableCheckoutPaymentIntuctions.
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
        // Dims the slot section and disables both spinners so no date or time slot can be picked.
        layoutSlots.setAlpha(0.5f);
        tvScheduleDelivery.setAlpha(0.5f);
        spinnerTimeSlots.setEnabled(false);
        spinnerDateSlots.setEnabled(false);

    }


    /**
     * Reverses disableSlots by restoring full alpha and re-enabling both spinners.
     */
    private void enableSlots() {
        layoutSlots.setAlpha(1f);
        tvScheduleDelivery.setAlpha(1f);
        spinnerTimeSlots.setEnabled(true);
        spinnerDateSlots.setEnabled(true);

    }

    private  void showSuccessDialogue(String message){
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle arguments = new Bundle();
        // SuccessDialogue gets its message under the "success_info" key. It can't be cancelled, so
        // it closes only through its OK callback.
        arguments.putString("success_info",message);

        SuccessDialogue editNameDialogFragment = new SuccessDialogue();
        editNameDialogFragment.setArguments(arguments);
        editNameDialogFragment.setCancelable(false);
        editNameDialogFragment.show(fragmentManager, "fragment_edit_ratng");
    }

    @Override
    public void shippingAddressSelection(int position) {
        // add1 falls back to "" when the suggested address line at position is null or empty.
        String add1="";
        if (!TextUtils.isEmpty(suggestesAddressResponse.getListAddress().get(position).getAddress1())) {
            add1 = suggestesAddressResponse.getListAddress().get(position).getAddress1();
        }
        // Every field except address1 is copied from the cart's current address, and that
        // address's id is sent to the update URL. The result replaces the existing address line
        // rather than adding a new address.
        AddressRequest addressRequest = new AddressRequest();
        addressRequest.setAddressName(cartResponse.getAddress().getAddressName());
        addressRequest.setFirstName(cartResponse.getAddress().getFirstName());
        addressRequest.setLastName(cartResponse.getAddress().getLastName());
        addressRequest.setAddress1(add1);
        addressRequest.setAddress2(cartResponse.getAddress().getAddress2());
        addressRequest.setCity(cartResponse.getAddress().getCity());
        addressRequest.setState(cartResponse.getAddress().getState());
        addressRequest.setZip(cartResponse.getAddress().getZip());
        addressRequest.setDefault(cartResponse.getAddress().getDefault());
        // The contact number is passed through Utility.removeNumberFormation before sending.
        addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
        addressRequest.setIsProfileUpdate(false);
        // Any exception while reading the saved store response, such as none being saved, falls
        // back to the fixed country string.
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
        // The device is identified by Settings.Secure.ANDROID_ID and the device type "A", next to
        // the session, store and user ids from shared preferences.
        addressRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        addressRequest.setDeviceType("A");
        Utility.showORHideDialog(true, "");

        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, addressRequest);

    }
    private void logCartEvent(List<com.galnevel.impressions.Item> cartItems,String cartEventName,String cartvalue,String orderNo){
        // Builds a tracking event for the "Checkout" page of type "Click". The items, cart value
        // and order number go into its Content, and the request is sent through the impressions
        // library.
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("Checkout");
        request.setEventType("Click");
        request.setEventName(cartEventName);
        Content content=new Content();
        content.setItems(cartItems);
        content.setValue(cartvalue);
        content.setOrderNo(orderNo);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);


    }
    @Override
    public void onTipListSelection(int position) {

        // The selection is applied first. Choosing the last entry, the custom tip, then also opens
        // the tip picker to enter an amount.
        tipChangeSection(position);
        int last=cartResponse.getListTipForDriver().size()-1;
        if(position==last){
            showTipsFragment();
        }
    }

    /**
     * These overrides are required by the implemented listener interfaces and do nothing here.
     */
    @Override
    public void onCardClickListener(int position) {}

    @Override
    public void onDelete(boolean isDeleted, String message) {}

    @Override
    public void onOkClicked(boolean isClicked) {}

    /**
     * Overrides the Activity pointer-capture callback with an empty body.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

}
