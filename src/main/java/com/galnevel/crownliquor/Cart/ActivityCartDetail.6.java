/*
 * Runs the cart checkout screen's click handling. Taps on the checkout button, coupon controls,
 * order-type tiles, delivery-provider rows, slot pickers and address, payment or profile rows are
 * all routed through one switch on the view id. Most taps send a cart update through
 * callCartUpdateApi. Each update reuses the coupon code, tip and address id held in fields, plus
 * the drop-off date, time slot and provider from the cached cartResponse, and overrides just one
 * of them. Other taps open a screen for a result with request code 1, show a dialog fragment, or
 * expand and collapse a list on the page. Most branches read cartResponse directly, so it must be
 * set before those views can be tapped.
 */
package com.galnevel.crownliquor.Cart;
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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Address.AddressActivity;
import com.galnevel.crownliquor.Address.AddressEditActivity;
import com.galnevel.crownliquor.Payment.PaymentMethodActivity;
import com.galnevel.crownliquor.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.crownliquor.Profile.ProfileEditActivity;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.SuccessDialogue;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.Observer;

/**
 * Registers itself as the listener for its views, dialogs and adapters through the interfaces it
 * implements; Observer here is java.util.Observer.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    private Context activityContext;
    /**
     * Address id sent with every cart update that does not change the address.
     */
    int addressIdFromServer;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    /**
     * Latest cart state; its drop-off date, time slot, delivery provider and address feed the
     * update calls and address requests below.
     */
    CartResponse cartResponse;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    /**
     * Coupon code carried into every cart update that is not itself changing the coupon.
     */
    String couponCodeFromServer;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;

    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;

    /**
     * Mirrors the store-credit choice last sent to the server; the cancel branch sets it to false
     * before sending.
     */
    private boolean isStorecreditEnabled;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    /**
     * Order type chosen by the tiles: 1 for pickup and for curbside, 2 for delivery, 3 for
     * shipping; passed to the payment screen as "order_type".
     */
    int ordertypeId;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;
    SuggestesAddressResponse suggestesAddressResponse;
    /**
     * Tip amount reused by updates that keep the current tip; the tile and DoorDash branches send
     * -1 in its place instead.
     */
    float tipAmountFromServer;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.tv_apply_code_text)
    EditText tv_apply_code_text;
    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;
    /**
     * Reset to false on each checkout tap before validation runs.
     */
    boolean isTimeExist=false;

    @Override
    public void onClick(View view) {
        // One handler serves every clickable view, so each case must end in break to avoid running
        // the next action.
        switch (view.getId()) {

            case R.id.btn_checkout:
                // The screen name is recorded on every checkout tap, whether or not validation
                // then passes.
                Utility.addBlueconicScreenName(this,AppConstants.BL_PLACE_ORDER);
                isTimeExist=false;
                // Ignore further taps until the checkout request has been sent
                btnCheckOut.setOnClickListener(null);
                // Only a passing validateCheckOut shows the progress dialog and sends the update;
                // this is the only call here whose last argument is true, while all others pass
                // false.
                if (validateCheckOut()) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), true);
                }else {
                    // On a failed validation the listener is put back so the user can correct the
                    // form and tap again.
                    btnCheckOut.setOnClickListener(this);
                }
                break;

            case R.id.img_add_coupon:
                // The check runs on the untrimmed text, so whitespace-only input passes it and is
                // then sent as an empty code after trim.
                if (!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
                    // With no cart loaded the tap does nothing and shows no message.
                    if (cartResponse != null) {
                        callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),false);
                    }
                } else {
                    Toast.makeText(activityContext, ""+ getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.img_nav_back:
                // Back is ignored while payment processing is on screen.
                if (layoutPaymentProcessing.getVisibility() == View.VISIBLE) {
                    break;
                }
                // An open web layout is closed first and the title restored; only a second back
                // leaves the screen.
                if (webViewLayout.getVisibility() == View.VISIBLE) {
                    webViewLayout.setVisibility(View.GONE);
                    tvTootlbarTittle.setText(R.string.order_summary);
                } else {
                    finish();
                }
                break;

            case R.id.img_cancle_storecredit:
                // Hides the applied-credit row, shows the checkbox again unchecked, and sends
                // false with the cart id through makeStoreCreditUtilizeRequest.
                storecredit_applied_layout.setVisibility(View.GONE);
                cbUseStoreCredit.setVisibility(View.VISIBLE);
                cbUseStoreCredit.setChecked(false);
                isStorecreditEnabled = false;
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
                break;

            case R.id.img_savings_down:
                // Toggles the savings list and swaps the arrow to match its new state.
                if (discountRecylerView.getVisibility() == View.GONE) {
                    discountRecylerView.setVisibility(View.VISIBLE);
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    discountRecylerView.setVisibility(View.GONE);
                }
                break;

            case R.id.img_charges_down:
                // Same toggle as the savings list, applied to the charges list.
                if (chargesRecylerView.getVisibility() == View.GONE) {
                    chargesRecylerView.setVisibility(View.VISIBLE);
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    chargesRecylerView.setVisibility(View.GONE);
                }
                break;

            case R.id.door_dash_ll:
                // Marks DoorDash as chosen, clears the FedEx mark, and sends provider "doordash"
                // with -1 in the tip slot.
                doordash_select_img.setImageResource(R.drawable.thumbsup);
                fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "doordash", false);
                break;

            case R.id.tv_find_apply_code_text:
                // The literal "#APPLYBESTCOUPON" is sent in the coupon slot in place of any typed
                // code.
                callCartUpdateApi("#APPLYBESTCOUPON", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;

            case R.id.times_layout:
                // The spinner is opened only when it has a selected item, so a picker with no
                // selection ignores the tap.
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
                spin_shipping_service.performClick();
                break;

            case R.id.txt_suggested_more:
                FragmentManager fm = getSupportFragmentManager();
                // Any fragment under tag "fragment_edit_name" is removed first; the dialog itself
                // is added under "fragment_edit_ratng".
                Fragment fragment = fm.findFragmentByTag("fragment_edit_name");

                if (fragment != null) {
                    fm.beginTransaction().remove(fragment).commit();
                }


                Bundle bundle = new Bundle();
                // The suggested addresses are wrapped in a new SuggestesAddressResponse so the
                // list can travel in the bundle as a Serializable under "suggested_addess_list".
                suggestesAddressResponse = new SuggestesAddressResponse();
                suggestesAddressResponse.setListAddress(cartResponse.getListSuggestedAddress());
                bundle.putSerializable("suggested_addess_list", suggestesAddressResponse);
                ShippingAddressChangeDialogue shippingAddressChangeDialogue = new ShippingAddressChangeDialogue();
                shippingAddressChangeDialogue.setArguments(bundle);
                // Back and outside taps cannot dismiss this dialog.
                shippingAddressChangeDialogue.setCancelable(false);
                shippingAddressChangeDialogue.show(fm, "fragment_edit_ratng");

                break;

            case R.id.fedex_ll:
                // Unlike the DoorDash branch, choosing FedEx keeps the stored tip amount.
                fedex_select_img.setImageResource(R.drawable.thumbsup);
                doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "fedex",false);
                break;
            case R.id.pickup_tile:

                // Each order-type tile sets ordertypeId, recolours the tiles through its own
                // method and sends an update with -1 in the tip slot; curbside shares id 1 with
                // pickup, so the two differ only in which colour method runs.
                ordertypeId=1;
                pickupTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),false);
                break;
            case R.id.delivery_tile:
                ordertypeId=2;
                deliveryTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),false);
                break;

            case R.id.shipping_tile:
                ordertypeId=3;
                shippingTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),false);
                break;

            case R.id.curbside_tile:
                ordertypeId=1;
                curbSideTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),false);
                break;

            case R.id.current_address_layout:
            case R.id.img_profile_arrow:
                // The address row and its arrow both open the address list with the current
                // address under "order_address"; every screen opened from here uses request code
                // 1, so the code alone does not tell which screen returned.
                Intent addressIntent = new Intent(ActivityCartDetail.this, AddressActivity.class);
                addressIntent.putExtra("order_address", cartResponse.getAddress());
                startActivityForResult(addressIntent, 1);
                break;
            case R.id.btn_address_edit:
                Intent editAddressIntent = new Intent(ActivityCartDetail.this, AddressEditActivity.class);
                editAddressIntent.putExtra("address", cartResponse.getAddress());
                // The "from_cart" flag tells the edit screen it was opened from checkout, in
                // addition to the address under "address".
                editAddressIntent.putExtra("from_cart", true);
                startActivityForResult(editAddressIntent, 1);
                break;
            case R.id.img_cancle_coupon:
                // Cancelling a coupon hides the cancel control and restores the "find and apply"
                // text in black.
                imgCancleCoupon.setVisibility(View.GONE);

                img_add_coupon.setVisibility(View.VISIBLE);

                tvFindApplyCodeText.setText(R.string.find_apply_coupon);

                tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
                tv_apply_code_text.setVisibility(View.GONE);
                // AppConstants.IS_ENTER_COUPON decides whether the typed-entry field with its add
                // button is shown, or only the find-and-apply text; this overrides the add button
                // visibility set just above.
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
                // The add-coupon icon is restored and tinted with vivid_color using MULTIPLY.
                coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);
                // The update is sent with an empty coupon code while the other values stay as they
                // are.
                callCartUpdateApi("", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            case R.id.add_payments_layout:
                Intent paymentIntent = new Intent(ActivityCartDetail.this, PaymentMethodActivity.class);
                // The payment screen receives the checkout flag and the current ordertypeId.
                paymentIntent.putExtra("from_cart_checkout", true);
                paymentIntent.putExtra("order_type", ordertypeId);
                startActivityForResult(paymentIntent, 1);
                break;
            case R.id.profile_layout:
                Intent editProfileIntent = new Intent(this, ProfileEditActivity.class);
                editProfileIntent.putExtra("from_cart_checkout", true);
                startActivityForResult(editProfileIntent, 1);
                break;

            case R.id.btn_suggested_confirm:
                // Builds an address update from the cart's address, taking both address lines from
                // the suggested values and copying the other fields unchanged.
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
                // The contact number goes through Utility.removeNumberFormation before it is sent.
                addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
                addressRequest.setIsProfileUpdate(false);
                // The country comes from the saved store home response; any exception while
                // reading it falls back to "UnitedStates".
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
                // The device is identified by the secure ANDROID_ID setting with device type "A",
                // alongside the session, store and user ids from shared preferences.
                addressRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                addressRequest.setDeviceType("A");


                // A progress dialog is shown before the request goes out to
                // AddressEditActivity.ADDRESS_UPDATE_URL.
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, addressRequest);
                break;
        }
    }


    /**
     * Shows the tips dialog with an empty argument bundle, first removing any fragment tagged
     * "fragment_edit_name", the same way the suggested-address dialog is shown.
     */
    private void showTipsFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("fragment_edit_name");

        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit();
        }

        Bundle bundle = new Bundle();
        DialogueTips dialogFragment = new DialogueTips();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fm, "fragment_edit_ratng");
    }
}
