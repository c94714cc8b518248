/*
 * Routes every tap on the cart checkout screen through one onClick switch, either toggling local
 * views or calling callCartUpdateApi with the current coupon, tip, address, date, time slot and
 * delivery provider. Most of those arguments come from the cartResponse field and the
 * couponCodeFromServer, tipAmountFromServer and addressIdFromServer fields, and ordertypeId
 * records the last tile picked. Address, profile and payment edits open other activities with
 * startActivityForResult, while a suggested-address confirm sends an AddressRequest through
 * APICallSingleton. Dialog fragments are shown after removing any earlier fragment under a fixed
 * tag.
 */
package com.galnevel.shoreview.Cart;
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
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Address.AddressActivity;
import com.galnevel.shoreview.Address.AddressEditActivity;
import com.galnevel.shoreview.Payment.PaymentMethodActivity;
import com.galnevel.shoreview.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.shoreview.Profile.ProfileEditActivity;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.SuccessDialogue;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
import java.util.Observer;

/**
 * Cart screen. Holds the view bindings and the click handling for cart actions such as
 * checkout, coupons, order type tiles, shipping choices and address edits.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    /**
     * Context used for toasts, colours, preferences and API calls; every use in onClick assumes it
     * has been set before any click arrives.
     */
    private Context activityContext;

    SuggestesAddressResponse suggestesAddressResponse;
    /**
     * Last loaded cart; onClick reads its address, date, time slot, delivery provider, cart id and
     * suggested addresses, so it must be non-null before most buttons respond.
     */
    CartResponse cartResponse;
    /**
     * Coupon code, tip and address id passed back unchanged in most cart updates, so the update
     * resends the current choices and alters only the one being changed.
     */
    String couponCodeFromServer;
    float tipAmountFromServer;
    int addressIdFromServer;
    /**
     * Order type chosen by the tiles: 1 for pickup or curbside, 2 for delivery, 3 for shipping; it
     * is also sent to the payment screen as "order_type".
     */
    int ordertypeId;

    /**
     * Cleared at the start of every checkout tap, before validation runs.
     */
    boolean isTimeExist = false;

    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;

    @BindView(R.id.btn_checkout)
    Button btnCheckOut;

    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;

    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;

    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;

    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;

    /**
     * Store credit flag; cancelling applied credit sets it false and sends that value with the
     * cart id.
     */
    private boolean isStorecreditEnabled;

    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;

    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;


    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.tv_apply_code_text)
    EditText tv_apply_code_text;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;

    /**
     * Single click handler for every cart control; each case either toggles local views or pushes
     * the current cart state back through callCartUpdateApi, which reads cartResponse, so
     * cartResponse must be loaded before any of these views can be tapped. The coupon apply
     * button alone checks it and sends nothing until it is loaded.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle;

        switch (view.getId()) {


            // Resets the coupon area to its unapplied state, then sends an empty coupon code so
            // the server drops the current coupon.
            case R.id.img_cancle_coupon:
                imgCancleCoupon.setVisibility(View.GONE);
                img_add_coupon.setVisibility(View.VISIBLE);
                tvFindApplyCodeText.setText(R.string.find_apply_coupon);
                tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
                tv_apply_code_text.setVisibility(View.GONE);

                // AppConstants.IS_ENTER_COUPON decides the reset layout: true shows the text field
                // and add icon for manual entry, false shows the "find and apply" text and hides
                // both.
                if (AppConstants.IS_ENTER_COUPON) {
                    tvFindApplyCodeText.setVisibility(View.GONE);
                    edt_coupon_code.setVisibility(View.VISIBLE);
                    img_add_coupon.setVisibility(View.VISIBLE);

                } else {
                    tvFindApplyCodeText.setVisibility(View.VISIBLE);
                    edt_coupon_code.setVisibility(View.GONE);
                    img_add_coupon.setVisibility(View.GONE);
                }

                edt_coupon_code.setText("");
                coupon_iv.setImageResource(R.drawable.add_couponcode);
                coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);
                callCartUpdateApi("", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                break;

            case R.id.tv_find_apply_code_text:
                // Sends the literal code "#APPLYBESTCOUPON" in place of a user coupon, keeping the
                // stored tip, address and slot values.
                callCartUpdateApi("#APPLYBESTCOUPON", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;

            case R.id.img_add_coupon:
                // The check runs on the raw text, while the value sent is trimmed.
                if (!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
                    if (cartResponse != null) {
                        callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                } else {
                    Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.pickup_tile:
                ordertypeId = 1;
                pickupTileColor();
                // Each order type tile passes -1 as the tip instead of tipAmountFromServer; the
                // other values are kept.
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;

            case R.id.delivery_tile:
                ordertypeId = 2;
                deliveryTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;

            case R.id.shipping_tile:
                ordertypeId = 3;
                shippingTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;

            case R.id.curbside_tile:
                // Curbside uses the same order type id as pickup, 1, and differs here only in
                // which tile colouring method runs.
                ordertypeId = 1;
                curbSideTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;


            case R.id.btn_suggested_confirm:

                AddressRequest request = new AddressRequest();
                request.setAddressName(cartResponse.getAddress().getAddressName());
                request.setFirstName(cartResponse.getAddress().getFirstName());
                request.setLastName(cartResponse.getAddress().getLastName());
                request.setAddress1(cartResponse.getAddress().getSuggestedAddress1());
                request.setAddress2(cartResponse.getAddress().getSuggestedAddress2());
                request.setCity(cartResponse.getAddress().getCity());
                request.setState(cartResponse.getAddress().getState());
                request.setZip(cartResponse.getAddress().getZip());
                request.setDefault(cartResponse.getAddress().getDefault());
                // Contact number is passed through Utility.removeNumberFormation before it is
                // sent.
                request.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
                request.setIsProfileUpdate(false);
                // Country comes from the saved store home response; any exception while reading
                // it, such as no saved response, falls back to "UnitedStates".
                try {
                    request.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
                } catch (Exception e) {
                    request.setCountry("UnitedStates");
                }
                request.setAddressId(cartResponse.getAddress().getAddressId());
                request.setAppId(10412);
                request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
                request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
                request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
                request.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                request.setDeviceType("A");

                // The progress dialog is shown before the request is made, so the update response
                // has to close it.
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, request);

                break;
            case R.id.btn_checkout:
                Utility.addBlueconicScreenName(this, AppConstants.BL_PLACE_ORDER);
                isTimeExist = false;
                // one time click disable
                btnCheckOut.setOnClickListener(null);

                if (validateCheckOut()) {
                    // Validation success and making order with available payment methods
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    // The last argument true separates this checkout update from the plain updates
                    // elsewhere, which all pass false.
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), true);
                } else {
                    btnCheckOut.setOnClickListener(this);
                }
                break;

            case R.id.img_charges_down:

                // Toggles the charges list, and the arrow icon follows the state: up when shown,
                // down when hidden. The savings case below works the same way.
                if (chargesRecylerView.getVisibility() == View.GONE) {
                    chargesRecylerView.setVisibility(View.VISIBLE);
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    chargesRecylerView.setVisibility(View.GONE);
                }
                break;
            case R.id.img_savings_down:
                if (discountRecylerView.getVisibility() == View.GONE) {
                    discountRecylerView.setVisibility(View.VISIBLE);
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    discountRecylerView.setVisibility(View.GONE);
                }
                break;
            case R.id.txt_suggested_more:
                FragmentManager fm = getSupportFragmentManager();
                // Removes any fragment under "fragment_edit_name" before showing the dialog, which
                // is added under "fragment_edit_ratng".
                Fragment prevOne = fm.findFragmentByTag("fragment_edit_name");
                if (prevOne != null) {
                    fm.beginTransaction().remove(prevOne).commit();
                }
                bundle = new Bundle();

                // The suggested addresses are wrapped in a fresh SuggestesAddressResponse so they
                // can go into the bundle as one Serializable value.
                suggestesAddressResponse = new SuggestesAddressResponse();
                suggestesAddressResponse.setListAddress(cartResponse.getListSuggestedAddress());
                bundle.putSerializable("suggested_addess_list", suggestesAddressResponse);
                ShippingAddressChangeDialogue shippingAddressChangeDialogue = new ShippingAddressChangeDialogue();

                shippingAddressChangeDialogue.setArguments(bundle);
                // The dialog cannot be dismissed by back or outside touch; the class implements
                // ShippingAddressChangeDialogue.ShippingAddressSelection for the dialog's
                // selection.
                shippingAddressChangeDialogue.setCancelable(false);
                shippingAddressChangeDialogue.show(fm, "fragment_edit_ratng");
                break;

            case R.id.img_nav_back:
                // While the payment processing layout is visible, back is ignored completely.
                if (layoutPaymentProcessing.getVisibility() == View.VISIBLE) {
                    return;
                }

                // An open web layout is closed first and the toolbar title reset to the order
                // summary; only when it is hidden does back finish the activity.
                if (webViewLayout.getVisibility() == View.VISIBLE) {
                    webViewLayout.setVisibility(View.GONE);
                    tvTootlbarTittle.setText(R.string.order_summary);
                } else {
                    finish();
                }
                break;
            case R.id.img_cancle_storecredit:
                // Hides the applied store credit row and shows the checkbox again unchecked, then
                // tells the server credit is off for this cart id.
                storecredit_applied_layout.setVisibility(View.GONE);
                cbUseStoreCredit.setVisibility(View.VISIBLE);
                cbUseStoreCredit.setChecked(false);
                isStorecreditEnabled = false;
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
                break;
            case R.id.door_dash_ll:
                // Ticks DoorDash and clears FedEx, then sends "doordash" as the provider with a
                // tip of -1. The FedEx case sends "fedex" and keeps the stored tip.
                doordash_select_img.setImageResource(R.drawable.tick);
                fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "doordash", false);
                break;
            case R.id.fedex_ll:
                fedex_select_img.setImageResource(R.drawable.tick);
                doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "fedex", false);
                break;

            case R.id.profile_layout:
                Intent profileEditScreen = new Intent(this, ProfileEditActivity.class);
                profileEditScreen.putExtra("from_cart_checkout", true);
                // All four screens launched from here use request code 1, so their results cannot
                // be told apart by request code alone.
                startActivityForResult(profileEditScreen, 1);
                break;

            case R.id.current_address_layout:
            case R.id.img_profile_arrow:
                Intent profileScreen = new Intent(this, AddressActivity.class);
                // Passes the cart's current address to the address list screen as "order_address".
                profileScreen.putExtra("order_address", cartResponse.getAddress());
                startActivityForResult(profileScreen, 1);
                break;
            case R.id.add_payments_layout:
                Intent addressPaymentScreen = new Intent(this, PaymentMethodActivity.class);
                addressPaymentScreen.putExtra("from_cart_checkout", true);
                addressPaymentScreen.putExtra("order_type", ordertypeId);
                startActivityForResult(addressPaymentScreen, 1);
                break;

            case R.id.btn_address_edit:
                Intent addressEditScreen = new Intent(this, AddressEditActivity.class);
                addressEditScreen.putExtra("address", cartResponse.getAddress());
                addressEditScreen.putExtra("from_cart", true);
                startActivityForResult(addressEditScreen, 1);
                break;

            case R.id.times_layout:
                // getSelectedItem is null when the spinner has no items, so an empty slot list
                // does not open. The date case below uses the same check.
                if (spinnerTimeSlots.getSelectedItem() != null) {
                    spinnerTimeSlots.performClick();
                }
                break;


            case R.id.dates_layout:
                if (spinnerDateSlots.getSelectedItem() != null) {
                    spinnerDateSlots.performClick();
                }
                break;

            case R.id.service_spinner_layout:
                // The shipping service spinner opens with no check on its contents.
                spin_shipping_service.performClick();
                break;
        }
    }

    /**
     * Shows the tips dialog with an empty argument bundle, after removing any fragment found under
     * "fragment_edit_name"; the dialog itself is added under "fragment_edit_ratng", the same tag
     * the suggested-address dialog uses.
     */
    private void showTipsFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");

        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        Bundle bundle1 = new Bundle();

        DialogueTips dialogueTips = new DialogueTips();
        dialogueTips.setArguments(bundle1);
        dialogueTips.show(fm, "fragment_edit_ratng");
    }
}
