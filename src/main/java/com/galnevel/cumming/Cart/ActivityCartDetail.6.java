/*
 * Handles every tap on the cart summary screen and turns most of them into a cart update request.
 * Most branches change some views first, then call callCartUpdateApi with the cart state last
 * received from the server: the coupon, tip, address id, date, time slot and delivery provider.
 * Each such branch replaces only the field the tap concerns. Other taps open the address, profile
 * or payment screens with request code 1, or show dialog fragments. Nearly all branches read
 * cartResponse, so it must be set before the user can tap them.
 */
package com.galnevel.cumming.Cart;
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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Address.AddressActivity;
import com.galnevel.cumming.Address.AddressEditActivity;
import com.galnevel.cumming.Payment.PaymentMethodActivity;
import com.galnevel.cumming.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.cumming.Profile.ProfileEditActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.SuccessDialogue;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.Observer;

public class ActivityCartDetail extends AppCompatActivity
        implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner,
        SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner,
        SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection,
        TipsListAdapter.TipListSelectionListent {

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;

    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;

    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;

    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;

    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;

    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;

    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;

    @BindView(R.id.tv_apply_code_text)
    EditText tv_apply_code_text;

    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;

    /**
     * Rebuilt on each tap of txt_suggested_more from the cart's suggested address list, then
     * handed to the address dialog as a Serializable argument.
     */
    SuggestesAddressResponse suggestesAddressResponse;
    private Context activityContext;

    /**
     * Mirrors the store-credit checkbox; cancelling store credit sets it to false before the same
     * value is sent to the server.
     */
    private boolean isStorecreditEnabled;

    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;

    /**
     * The latest cart from the server; the date, time slot, provider, address and cart id passed
     * to each update request come from here.
     */
    CartResponse cartResponse;

    /**
     * Set to 1, 2 or 3 by the order-type tiles and forwarded to the payment screen as
     * "order_type".
     */
    int ordertypeId;
    /**
     * Tip, address id and coupon as last reported by the server; most update calls resend them
     * unchanged so that only the tapped field differs.
     */
    float tipAmountFromServer;
    int addressIdFromServer;
    String couponCodeFromServer;
    /**
     * Reset to false on every checkout tap, before validation runs.
     */
    boolean isTimeExist = false;

    /**
     * Dispatches on the tapped view's id; ids with no case fall through and do nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_nav_back:
                // While the payment-processing layout is visible, back is ignored, so the user
                // cannot leave during a payment.
                if (layoutPaymentProcessing.getVisibility() == View.VISIBLE)
                    return;
                // Back closes the web layout first and restores the toolbar title; the activity
                // finishes only when no web layout is open.
                if (webViewLayout.getVisibility() == View.VISIBLE) {
                    webViewLayout.setVisibility(View.GONE);
                    tvTootlbarTittle.setText(R.string.order_summary);
                } else {
                    finish();
                }
                break;
            case R.id.img_cancle_storecredit:
                // Hides the applied-credit row and shows an unchecked checkbox again, so the
                // screen matches the false value sent on the next line.
                storecredit_applied_layout.setVisibility(View.GONE);
                cbUseStoreCredit.setVisibility(View.VISIBLE);
                cbUseStoreCredit.setChecked(false);
                isStorecreditEnabled = false;
                // Uses the cart id from cartResponse, so this branch needs a loaded cart.
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
                break;

            case R.id.img_cancle_coupon:
                imgCancleCoupon.setVisibility(View.GONE);
                img_add_coupon.setVisibility(View.VISIBLE);
                tvFindApplyCodeText.setText(R.string.find_apply_coupon);
                tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
                tv_apply_code_text.setVisibility(View.GONE);
                // AppConstants.IS_ENTER_COUPON picks the coupon UI that returns: a manual entry
                // field with its add button, or only the tappable find-and-apply text.
                if (AppConstants.IS_ENTER_COUPON) {
                    tvFindApplyCodeText.setVisibility(View.GONE);
                    edt_coupon_code.setVisibility(View.VISIBLE);
                    img_add_coupon.setVisibility(View.VISIBLE);
                } else {
                    tvFindApplyCodeText.setVisibility(View.VISIBLE);
                    edt_coupon_code.setVisibility(View.GONE);
                    img_add_coupon.setVisibility(View.GONE);
                }

                // Clears the typed code and resets the coupon icon, so no old code is resubmitted.
                edt_coupon_code.setText("");
                coupon_iv.setImageResource(R.drawable.add_couponcode);
                coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);

                // Sending an empty coupon string with the stored tip, address, date, slot and
                // provider asks the server to recompute the cart without a coupon.
                callCartUpdateApi("", tipAmountFromServer, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),
                        false);
                break;

            case R.id.img_add_coupon:
                // Blank input only shows a toast; with a null cartResponse nothing is sent.
                // Surrounding spaces are trimmed before the code is sent.
                if (!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
                    if (cartResponse != null) {
                        callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer,
                                cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),
                                false);
                    }
                } else {
                    Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_find_apply_code_text:
                // Instead of a user code, sends the literal "#APPLYBESTCOUPON" as the coupon
                // value, with the other cart fields unchanged.
                callCartUpdateApi("#APPLYBESTCOUPON", tipAmountFromServer, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),
                        false);
                break;

            case R.id.txt_suggested_more:
                FragmentManager fm = getSupportFragmentManager();
                // Removes any fragment tagged "fragment_edit_name" before a new dialog is added;
                // the new dialog is added under the tag "fragment_edit_ratng".
                Fragment fragmentById = fm.findFragmentByTag("fragment_edit_name");
                if (fragmentById != null) {
                    fm.beginTransaction().remove(fragmentById).commit();
                }
                Bundle args = new Bundle();
                suggestesAddressResponse = new SuggestesAddressResponse();
                suggestesAddressResponse.setListAddress(cartResponse.getListSuggestedAddress());
                args.putSerializable("suggested_addess_list", suggestesAddressResponse);
                ShippingAddressChangeDialogue editNameDialogFragment = new ShippingAddressChangeDialogue();
                editNameDialogFragment.setArguments(args);
                // Not cancelable, so a back press or an outside tap does not close the address
                // dialog.
                editNameDialogFragment.setCancelable(false);
                editNameDialogFragment.show(fm, "fragment_edit_ratng");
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
                // The contact number passes through Utility.removeNumberFormation before it is
                // sent.
                addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
                addressRequest.setIsProfileUpdate(false);
                // If reading the saved store response throws for any reason, the country falls
                // back to the literal "UnitedStates".
                try {
                    addressRequest.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
                } catch (Exception e) {
                    addressRequest.setCountry("UnitedStates");
                }
                addressRequest.setAddressId(cartResponse.getAddress().getAddressId());
                addressRequest.setAppId(AppConstants.APP_ID);
                addressRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
                addressRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
                addressRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
                // The device id is the platform's Settings.Secure ANDROID_ID, with device type
                // "A".
                addressRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                addressRequest.setDeviceType("A");
                // Shows the progress dialog before the address update request starts.
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL,
                        addressRequest);
                break;

            // Both the address row and its arrow open the address list with the current cart
            // address, under request code 1.
            case R.id.current_address_layout:
            case R.id.img_profile_arrow:
                intent = new Intent(ActivityCartDetail.this, AddressActivity.class);
                intent.putExtra("order_address", cartResponse.getAddress());
                startActivityForResult(intent, 1);
                break;

            case R.id.profile_layout:
                intent = new Intent(ActivityCartDetail.this, ProfileEditActivity.class);
                // The "from_cart_checkout" extra is set on both the profile and the payment
                // intents.
                intent.putExtra("from_cart_checkout", true);
                startActivityForResult(intent, 1);

                break;

            case R.id.img_savings_down:
                // Toggles the savings list between visible and gone and flips the arrow icon to
                // match; the charges toggle below works the same way.
                if (discountRecylerView.getVisibility() == View.GONE) {
                    discountRecylerView.setVisibility(View.VISIBLE);
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    discountRecylerView.setVisibility(View.GONE);
                }
                break;

            case R.id.img_charges_down:
                if (chargesRecylerView.getVisibility() == View.GONE) {
                    chargesRecylerView.setVisibility(View.VISIBLE);
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    chargesRecylerView.setVisibility(View.GONE);
                }
                break;

            // Each order-type tile stores its type id, recolours the tiles and sends -1.0F in
            // place of the stored tip. Curbside and pickup both store 1 and differ only in the
            // colouring method they call.
            case R.id.delivery_tile:
                ordertypeId = 2;
                deliveryTileColor();
                callCartUpdateApi(couponCodeFromServer, -1.0F, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),
                        false);
                break;

            case R.id.curbside_tile:
                ordertypeId = 1;
                curbSideTileColor();
                callCartUpdateApi(couponCodeFromServer, -1.0F, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),
                        false);
                break;

            case R.id.pickup_tile:
                ordertypeId = 1;
                pickupTileColor();
                callCartUpdateApi(couponCodeFromServer, -1.0F, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),
                        false);
                break;

            case R.id.shipping_tile:
                ordertypeId = 3;
                shippingTileColor();
                callCartUpdateApi(couponCodeFromServer, -1.0F, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),
                        false);
                break;

            case R.id.btn_checkout:
                // Records the place-order screen name through Utility before validating.
                Utility.addBlueconicScreenName(this, AppConstants.BL_PLACE_ORDER);
                isTimeExist = false;
                // Block further taps until validation finishes; restored below if validation fails
                btnCheckOut.setOnClickListener(null);
                // When validation passes, shows the progress dialog and sends the stored values
                // with the final flag true; only the checkout branch passes true. Only the failure
                // branch sets the click listener again.
                if (validateCheckOut()) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer,
                            cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),
                            true);
                } else {
                    btnCheckOut.setOnClickListener(this);
                }

                break;

            case R.id.btn_address_edit:
                intent = new Intent(this, AddressEditActivity.class);
                intent.putExtra("address", cartResponse.getAddress());
                intent.putExtra("from_cart", true);
                startActivityForResult(intent, 1);
                break;

            case R.id.dates_layout:
                // Opens a spinner's dropdown only when it has a selected item, so taps on an empty
                // date or time list do nothing.
                if (spinnerDateSlots.getSelectedItem() != null)
                    spinnerDateSlots.performClick();
                break;

            case R.id.times_layout:
                if (spinnerTimeSlots.getSelectedItem() != null)
                    spinnerTimeSlots.performClick();
                break;


            case R.id.add_payments_layout:
                intent = new Intent(this, PaymentMethodActivity.class);
                intent.putExtra("from_cart_checkout", true);
                // Passes the current ordertypeId, so the payment screen gets the type of the last
                // tile tapped.
                intent.putExtra("order_type", ordertypeId);
                startActivityForResult(intent, 1);
                break;


            case R.id.fedex_ll:
                // Marks this provider row as chosen and greys the other one. It then sends a fixed
                // provider literal in place of the cart's provider and keeps the stored tip.
                fedex_select_img.setImageResource(R.drawable.thumbsup);
                doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(),
                        "fedex", false);
                break;

            case R.id.door_dash_ll:
                // The other provider row does the same with its own literal, but sends -1.0F
                // instead of the stored tip.
                doordash_select_img.setImageResource(R.drawable.thumbsup);
                fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, -1.0F, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "doordash",
                        false);

                break;

            case R.id.service_spinner_layout:
                // Taps anywhere on the service row open the shipping-service spinner.
                spin_shipping_service.performClick();
                break;
        }
    }

    /**
     * Removes any fragment tagged "fragment_edit_name", then shows a new tips dialog with an empty
     * argument bundle. Unlike the address dialog, this one keeps the default cancelable setting.
     */
    private void showTipsFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragmentById = fm.findFragmentByTag("fragment_edit_name");
        if (fragmentById != null) {
            fm.beginTransaction().remove(fragmentById).commit();
        }
        Bundle args = new Bundle();
        DialogueTips editNameDialogFragment = new DialogueTips();
        editNameDialogFragment.setArguments(args);
        editNameDialogFragment.show(fm, "fragment_edit_ratng");
    }

}
