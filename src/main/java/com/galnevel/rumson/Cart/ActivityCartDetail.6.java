/*
 * Handles taps on the cart checkout screen. Each tapped view id either changes the UI locally or
 * sends a cart update through callCartUpdateApi. That update carries the coupon, tip, address id,
 * date slot, time slot and delivery provider. Some taps instead open payment, address or profile
 * screens for a result, or show dialog fragments. The branches share cartResponse and the values
 * copied from the server: coupon, tip, address id and order type. Most branches read cartResponse
 * directly, so it must already hold a loaded cart before the user can tap these views.
 */
package com.galnevel.rumson.Cart;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Address.AddressActivity;
import com.galnevel.rumson.Address.AddressEditActivity;
import com.galnevel.rumson.Payment.PaymentMethodActivity;
import com.galnevel.rumson.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.rumson.Profile.ProfileEditActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.SuccessDialogue;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.Observer;

    /**
     * The activity is the click listener for every view handled in onClick. It also implements
     * callback interfaces for the tips, payment, success, card-delete and shipping-address
     * dialogues and adapters, so their results come back to this one screen.
     */
    public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner,
            CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
            SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner,
            SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
        @BindView(R.id.layout_payment_processing)
        LinearLayout layoutPaymentProcessing;
        @BindView(R.id.edt_coupon_code)
        EditText edt_coupon_code;
        @BindView(R.id.img_add_coupon)
        ImageView img_add_coupon;
        @BindView(R.id.coupon_iv)
        ImageView coupon_iv;
        @BindView(R.id.cb_use_store_credit)
        CheckBox cbUseStoreCredit;
        @BindView(R.id.tv_toolbar_title)
        TextView tvTootlbarTittle;
        @BindView(R.id.layout_web)
        LinearLayout webViewLayout;
        /**
         * Holds the latest cart from the server; its date slot, time slot, provider and address
         * feed every cart update sent from onClick.
         */
        CartResponse cartResponse;
        SuggestesAddressResponse suggestesAddressResponse;
        /**
         * Holds the address id, tip and coupon code last received from the server; they are
         * re-sent unchanged when a branch alters only one part of the cart.
         */
        int addressIdFromServer;
        float tipAmountFromServer;
        String couponCodeFromServer;
        /**
         * Only the store-credit cancel branch in onClick sets this, clearing it before asking the
         * server to stop using store credit.
         */
        private boolean isStorecreditEnabled;
        /**
         * Order type chosen by the tiles in onClick: pickup and curbside both give 1, delivery
         * gives 2, shipping gives 3; it is also passed to the payment screen.
         */
        int ordertypeId;
        @BindView(R.id.fedex_select_img)
        ImageView fedex_select_img;
        @BindView(R.id.doordash_select_img)
        ImageView doordash_select_img;
        @BindView(R.id.storecredit_applied_layout)
        LinearLayout storecredit_applied_layout;
        @BindView(R.id.spin_date_slots)
        Spinner spinnerDateSlots;
        @BindView(R.id.btn_checkout)
        Button btnCheckOut;
        @BindView(R.id.spin_time_slots)
        Spinner spinnerTimeSlots;
        @BindView(R.id.img_cancle_coupon)
        TextView imgCancleCoupon;
        @BindView(R.id.tv_find_apply_code_text)
        TextView tvFindApplyCodeText;
        @BindView(R.id.tv_apply_code_text)
        EditText tv_apply_code_text;
        @BindView(R.id.spin_shipping_service)
        Spinner spin_shipping_service;
        @BindView(R.id.img_charges_down)
        ImageView imgChargesDown;
        @BindView(R.id.img_savings_down)
        ImageView imgSavingsDown;
        @BindView(R.id.charges_recyler_view)
        RecyclerView chargesRecylerView;
        @BindView(R.id.discount_recyler_view)
        RecyclerView discountRecylerView;
        private Context activityContext;
        /**
         * Cleared each time checkout is tapped, before validation runs.
         */
        boolean isTimeExist = false;
        @Override
        public void onClick(View view) {
            // Views without a matching case fall through the switch and do nothing.
            switch (view.getId()) {

                // The pickup and curbside tiles both set order type 1 and differ only in the tile
                // colouring applied.
                case R.id.pickup_tile:
                    ordertypeId=1;
                    pickupTileColor();
                    // The tile branches pass -1f where the other branches pass the stored tip; the
                    // date, time slot and provider are re-sent from the current cart.
                    callCartUpdateApi(couponCodeFromServer, -1f, addressIdFromServer, cartResponse.getDoPDate()
                            , cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),false);
                    break;
                case R.id.curbside_tile:
                    ordertypeId=1;
                    curbSideTileColor();
                    callCartUpdateApi(couponCodeFromServer, -1f, addressIdFromServer, cartResponse.getDoPDate()
                            , cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),false);

                    break;
                case R.id.delivery_tile:
                    ordertypeId=2;
                    deliveryTileColor();
                    callCartUpdateApi(couponCodeFromServer, -1f, addressIdFromServer, cartResponse.getDoPDate()
                            , cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),false);
                    break;
                case R.id.shipping_tile:
                    ordertypeId=3;
                    shippingTileColor();
                    callCartUpdateApi(couponCodeFromServer, -1f, addressIdFromServer, cartResponse.getDoPDate()
                            , cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),false);
                    break;
                // Choosing FedEx marks its tick, resets the DoorDash circle and sends the provider
                // as "fedex" with the stored tip.
                case R.id.fedex_ll:
                    fedex_select_img.setImageResource(R.drawable.tick);
                    doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate()
                            , cartResponse.getDoPTimeSlot(),"fedex",false);
                    break;
                // Choosing DoorDash mirrors the FedEx branch, but it sends -1f in the tip position
                // instead of the stored tip.
                case R.id.door_dash_ll:
                    doordash_select_img.setImageResource(R.drawable.tick);
                    fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                    callCartUpdateApi(couponCodeFromServer, -1f, addressIdFromServer, cartResponse.getDoPDate()
                            , cartResponse.getDoPTimeSlot(),"doordash",false);
                    break;
                case R.id.img_add_coupon:
                    // The field is checked before trimming. A code made only of spaces passes this
                    // check and is sent as an empty string.
                    if (!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
                        // This is the only branch that checks cartResponse for null; if it is
                        // null, nothing is sent and no message is shown.
                        if (cartResponse != null) {
                            callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate()
                                    , cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),false);
                        }
                    } else {
                        Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                    }

                    break;
                // Cancelling a coupon puts the coupon controls back to their unapplied state. It
                // then sends an empty coupon so the server drops the applied one.
                case R.id.img_cancle_coupon:
                    img_add_coupon.setVisibility(View.VISIBLE);
                    imgCancleCoupon.setVisibility(View.GONE);

                    tvFindApplyCodeText.setText(R.string.find_apply_coupon);
                    tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
                    tv_apply_code_text.setVisibility(View.GONE);

                    // The flag decides which entry mode is shown. When it is true, the user gets
                    // the free-text code field with its add button. When it is false, only the
                    // find-and-apply link is shown.
                    if(AppConstants.IS_ENTER_COUPON){
                        tvFindApplyCodeText.setVisibility(View.GONE);
                        edt_coupon_code.setVisibility(View.VISIBLE);
                        img_add_coupon.setVisibility(View.VISIBLE);
                    }else{
                        tvFindApplyCodeText.setVisibility(View.VISIBLE);
                        edt_coupon_code.setVisibility(View.GONE);
                        img_add_coupon.setVisibility(View.GONE);
                    }


                    edt_coupon_code.setText("");
                    coupon_iv.setImageResource(R.drawable.add_couponcode);
                    coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);
                    callCartUpdateApi("", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate()
                            , cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),false);
                    break;
                // Cancelling store credit hides the applied-credit row, unchecks the box and tells
                // the server, for this cart id, that store credit is no longer used.
                case R.id.img_cancle_storecredit:
                    storecredit_applied_layout.setVisibility(View.GONE);
                    cbUseStoreCredit.setVisibility(View.VISIBLE);
                    cbUseStoreCredit.setChecked(false);
                    isStorecreditEnabled = false;
                    APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());


                    break;

                case R.id.tv_find_apply_code_text:
                    // Sends the literal string "#APPLYBESTCOUPON" in the coupon position instead
                    // of a code typed by the user.
                    callCartUpdateApi("#APPLYBESTCOUPON", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate()
                            , cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),false);
                    break;
                case R.id.add_payments_layout:
                    // Opens payment methods flagged as coming from checkout, with the current
                    // order type. Request code 1 is the same for every screen opened here, so the
                    // request code alone cannot tell their results apart.
                    Intent paymentIntent = new Intent(ActivityCartDetail.this, PaymentMethodActivity.class);
                    paymentIntent.putExtra("from_cart_checkout", true);
                    paymentIntent.putExtra("order_type", ordertypeId);
                    startActivityForResult(paymentIntent, 1);
                    break;
                case R.id.img_nav_back:
                    // Back is handled in priority order. It is ignored while payment is
                    // processing. Otherwise it first closes an open web view and restores the
                    // order summary title. Only when neither is showing does it finish the
                    // activity.
                    if (layoutPaymentProcessing.getVisibility() == View.VISIBLE) {
                        // back is ignored while the payment is processing
                    } else if (webViewLayout.getVisibility() == View.VISIBLE) {
                        webViewLayout.setVisibility(View.GONE);
                        tvTootlbarTittle.setText(R.string.order_summary);
                    } else {
                        finish();
                    }
                    break;

                // Tapping the address row or its arrow opens the address list, with the cart's
                // current address passed as "order_address".
                case R.id.current_address_layout:
                case R.id.img_profile_arrow:
                    Intent intent = new Intent(ActivityCartDetail.this, AddressActivity.class);
                    intent.putExtra("order_address", cartResponse.getAddress());
                    startActivityForResult(intent, 1);
                    break;
                case R.id.profile_layout:
                    Intent profileIntent = new Intent(ActivityCartDetail.this, ProfileEditActivity.class);
                    profileIntent.putExtra("from_cart_checkout", true);
                    startActivityForResult(profileIntent, 1);

                    break;
                // The edit button passes the cart's address and a from_cart flag to the address
                // editor.
                case R.id.btn_address_edit:
                    Intent addressIntent = new Intent(ActivityCartDetail.this, AddressEditActivity.class);
                    addressIntent.putExtra("address", cartResponse.getAddress());
                    addressIntent.putExtra("from_cart", true);
                    startActivityForResult(addressIntent, 1);
                    break;
                case R.id.btn_suggested_confirm:
                    AddressRequest addressRequest = new AddressRequest();
                    addressRequest.setAddressName(cartResponse.getAddress().getAddressName());
                    addressRequest.setFirstName(cartResponse.getAddress().getFirstName());
                    addressRequest.setLastName(cartResponse.getAddress().getLastName());
                    addressRequest.setAddress1(cartResponse.getAddress().getSuggestedAddress1());
                    addressRequest.setAddress2(cartResponse.getAddress().getSuggestedAddress2());
                    addressRequest.setCity(cartResponse.getAddress().getCity());
                    addressRequest.setState(cartResponse.getAddress().getState());
                    addressRequest.setZip(cartResponse.getAddress().getZip());
                    addressRequest.setDefault(cartResponse.getAddress().getDefault());
                    // The phone number is passed through Utility.removeNumberFormation before it
                    // is sent.
                    addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
                    // Marked as not a profile update, so the request concerns this cart address
                    // only.
                    addressRequest.setIsProfileUpdate(false);

                    // The country comes from the saved store response; any exception while reading
                    // it, including a missing saved response, falls back to "UnitedStates".
                    try {
                        addressRequest.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
                    } catch (Exception e) {
                        addressRequest.setCountry("UnitedStates");
                    }

                    addressRequest.setAddressId(cartResponse.getAddress().getAddressId());
                    // Session, store and user ids come from shared preferences, and the device id
                    // is the platform's ANDROID_ID, with device type "A".
                    addressRequest.setAppId(AppConstants.APP_ID);
                    addressRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
                    addressRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
                    addressRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
                    addressRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    addressRequest.setDeviceType("A");
                    // The progress dialog is shown before the request starts.
                    Utility.showORHideDialog(true, "");

                    // The update is sent to the same update URL that AddressEditActivity uses.
                    APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, addressRequest);
                    break;
                // Checkout records the place-order screen name first. It then removes the button's
                // own click listener so repeated taps cannot send duplicate orders.
                case R.id.btn_checkout:
                    Utility.addBlueconicScreenName(this, AppConstants.BL_PLACE_ORDER);
                    isTimeExist = false;
                    btnCheckOut.setOnClickListener(null);
                    // The listener is restored only when validation fails. On success the button
                    // stays disabled while a loading dialog is shown and the cart update is sent
                    // with its last argument set to true, which every other branch sends as false.
                    if (validateCheckOut()) {
                        Utility.customDialogConfig(activityContext);
                        Utility.showORHideDialog(true, "");
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate()
                                , cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), true);

                    } else {
                        btnCheckOut.setOnClickListener(this);
                    }

                    break;
                case R.id.times_layout:
                    // The spinner opens only when it has a selected item, so an empty slot list
                    // does nothing when its layout is tapped.
                    if(spinnerTimeSlots.getSelectedItem()!=null){
                        spinnerTimeSlots.performClick();
                        }
                    break;
                case R.id.dates_layout:
                    // The date layout follows the same rule as the time layout; with no selected
                    // date, the tap is ignored.
                    if(spinnerDateSlots.getSelectedItem()!=null){
                        spinnerDateSlots.performClick();
                    }

                    break;
                case R.id.img_charges_down:
                    // Toggles the charges list. The arrow points up while the list is visible and
                    // down while it is hidden; the visibility check decides which way it flips.
                    if (chargesRecylerView.getVisibility() == View.GONE) {
                        chargesRecylerView.setVisibility(View.VISIBLE);
                        imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                    } else {
                        imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_down);
                        chargesRecylerView.setVisibility(View.GONE);
                    }

                    break;
                case R.id.img_savings_down:
                    // The savings list toggles the same way, with its own arrow.
                    if (discountRecylerView.getVisibility() == View.GONE) {
                        discountRecylerView.setVisibility(View.VISIBLE);
                        imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                    } else {
                        imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
                        discountRecylerView.setVisibility(View.GONE);
                    }

                    break;
                case R.id.service_spinner_layout:
                    // Tapping the layout opens the shipping service spinner even if it has no
                    // selection, unlike the date and time layouts.
                    spin_shipping_service.performClick();
                    break;
                case R.id.txt_suggested_more:
                    FragmentManager manager = getSupportFragmentManager();

                    // Any fragment already tagged "fragment_edit_name" is removed before the new
                    // dialogue is shown.
                    Fragment f = manager.findFragmentByTag("fragment_edit_name");
                    if (f != null) {
                        manager.beginTransaction().remove(f).commit();
                    }
                    // show the suggested address selection dialogue
                    Bundle bundle = new Bundle();
                    // The suggested addresses from the cart are wrapped in a new response object
                    // so they can be passed as one serializable argument; the field keeps a
                    // reference to it.
                    suggestesAddressResponse = new SuggestesAddressResponse();
                    suggestesAddressResponse.setListAddress(cartResponse.getListSuggestedAddress());
                    bundle.putSerializable("suggested_addess_list", suggestesAddressResponse);
                    ShippingAddressChangeDialogue shippingAddressChangeDialogue = new ShippingAddressChangeDialogue();
                    shippingAddressChangeDialogue.setArguments(bundle);
                    // The dialogue cannot be dismissed by back or outside taps, so it closes only
                    // through its own controls.
                    shippingAddressChangeDialogue.setCancelable(false);
                    shippingAddressChangeDialogue.show(manager, "fragment_edit_ratng");

                    break;

            }
        }

        /**
         * Shows the tips dialogue with an empty argument bundle. Its choice returns through the
         * tips listener the activity implements.
         */
        private void showTipsFragment() {
            FragmentManager manager = getSupportFragmentManager();

            // This uses the same remove-then-show pattern as the suggested-address branch in
            // onClick, removing any fragment tagged "fragment_edit_name" first.
            Fragment f = manager.findFragmentByTag("fragment_edit_name");
            if (f != null) {
                manager.beginTransaction().remove(f).commit();
            }
            Bundle bundle = new Bundle();
            DialogueTips statusDialogueFragment = new DialogueTips();
            statusDialogueFragment.setArguments(bundle);
            statusDialogueFragment.show(manager, "fragment_edit_ratng");
        }
    }
