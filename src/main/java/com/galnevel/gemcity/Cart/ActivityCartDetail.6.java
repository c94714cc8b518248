package com.galnevel.gemcity.Cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Address.AddressActivity;
import com.galnevel.gemcity.Address.AddressEditActivity;
import com.galnevel.gemcity.Payment.PaymentMethodActivity;
import com.galnevel.gemcity.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.gemcity.Profile.ProfileEditActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.Observer;

/**
 * Cart checkout activity. Click dispatch covers the order type tiles, coupon
 * and store credit controls, collapsible charge and savings lists, address
 * actions, and the tips dialogue.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner,
        CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    private Context activityContext;

    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;

    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;

    @BindView(R.id.tv_apply_code_text)
    EditText tv_apply_code_text;


    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;

    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;

    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;

    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;

    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;

    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;


    boolean isTimeExist = false;
    String couponCodeFromServer;
    float tipAmountFromServer;
    int addressIdFromServer;
    int ordertypeId;

    CartResponse cartResponse;
    private boolean isStorecreditEnabled;
    SuggestesAddressResponse suggestesAddressResponse;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.curbside_tile:
                // Curbside and pickup both set order type 1 and differ only in tile styling. The
                // order type set here is later passed to the payment screen.
                ordertypeId = 1;
                curbSideTileColor();
                // The tip argument is -1 here, not the stored tip, for all four order type tiles
                // and the DoorDash option. The coupon, address, date, time slot and delivery
                // provider are carried over from the last cart response.
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;

            case R.id.pickup_tile:
                ordertypeId = 1;
                pickupTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;

            case R.id.shipping_tile:
                ordertypeId = 3;
                shippingTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;

            case R.id.delivery_tile:
                ordertypeId = 2;
                deliveryTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;

            case R.id.door_dash_ll:
                doordash_select_img.setImageResource(R.drawable.tick);
                fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                // The provider is passed as the literal "doordash" instead of the value from the
                // cart response. Unlike the FedEx branch below, this call sends -1 for the tip.
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "doordash", false);
                break;

            case R.id.fedex_ll:
                fedex_select_img.setImageResource(R.drawable.tick);
                doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                // This is the only provider switch that keeps the stored tip amount.
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "fedex", false);
                break;

            case R.id.img_charges_down:
                // Each collapsible list toggles between GONE and VISIBLE, and the arrow icon is
                // swapped to match the new state.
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
            case R.id.txt_suggested_more: {
                Bundle editNameBundle = new Bundle();
                FragmentManager fm = getSupportFragmentManager();
                // Any fragment already shown under "fragment_edit_name" is removed before the
                // dialogue opens, so two do not stack.
                Fragment prev = fm.findFragmentByTag("fragment_edit_name");
                if (prev != null) {
                    fm.beginTransaction().remove(prev).commit();

                }
                // The suggested address list is wrapped in a Serializable response object so it
                // can go through the fragment's argument Bundle.
                suggestesAddressResponse = new SuggestesAddressResponse();
                suggestesAddressResponse.setListAddress(cartResponse.getListSuggestedAddress());
                editNameBundle.putSerializable("suggested_addess_list", suggestesAddressResponse);
                ShippingAddressChangeDialogue editNameDialog = new ShippingAddressChangeDialogue();
                editNameDialog.setArguments(editNameBundle);
                // The dialogue is not cancelable, so it closes only through its own controls.
                editNameDialog.setCancelable(false);
                editNameDialog.show(fm, "fragment_edit_ratng");

                break;
            }
            case R.id.btn_suggested_confirm: {
                // This builds an address update from the current cart address. Address lines 1 and
                // 2 are replaced by the server's suggested lines, and every other field is copied
                // unchanged.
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
                // The contact number is passed through Utility.removeNumberFormation before it is
                // sent.
                addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
                addressRequest.setIsProfileUpdate(false);
                // If reading the saved store response throws for any reason, the country falls
                // back to "UnitedStates".
                try {
                    addressRequest.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
                } catch (Exception e) {
                    addressRequest.setCountry("UnitedStates");
                }
                addressRequest.setAddressId(cartResponse.getAddress().getAddressId());
                addressRequest.setAppId(10801);
                addressRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
                addressRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
                addressRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
                // The device id is the platform ANDROID_ID for this app and user on this device.
                addressRequest.setDeviceId(android.provider.Settings.Secure.getString(getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID));
                addressRequest.setDeviceType("A");
                Utility.showORHideDialog(true, "");
                // A progress dialog is shown before this request. The address update goes through
                // the shared update/delete/insert request with the update URL.
                APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, addressRequest);
                break;
            }

            case R.id.dates_layout:
                // The spinner drop-down is opened only when it already has a selected item, so
                // tapping an empty date or time slot list does nothing.
                if (spinnerDateSlots.getSelectedItem() != null) {
                    spinnerDateSlots.performClick();
                }
                break;
            case R.id.times_layout:
                if (spinnerTimeSlots.getSelectedItem() != null) {
                    spinnerTimeSlots.performClick();
                }
                break;
            case R.id.btn_checkout:
                Utility.addBlueconicScreenName(this, AppConstants.BL_PLACE_ORDER);
                isTimeExist = false;
                // The listener is detached before validation so that repeated taps cannot start a
                // second checkout while one is in flight. It is reattached only when validation
                // fails; on success the button stays inert until something else restores the
                // listener.
                btnCheckOut.setOnClickListener(null);
                if (validateCheckOut()) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    // The final argument true marks this cart update as the checkout call. Every
                    // other call in this switch passes false. The progress dialog is configured
                    // and shown first so it is visible before the request starts.
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), true);
                } else {
                    btnCheckOut.setOnClickListener(this);
                }
                break;

            case R.id.img_nav_back:
                // While the payment processing layout is visible, back does nothing, so the
                // activity cannot be left mid-payment.
                if (layoutPaymentProcessing.getVisibility() == View.VISIBLE) {
                    // Back is ignored while a payment is being processed
                } else {
                    // Back first closes the embedded web layout and restores the order summary
                    // title. The activity finishes only when neither overlay is showing.
                    if (webViewLayout.getVisibility() == View.VISIBLE) {
                        webViewLayout.setVisibility(View.GONE);
                        tvTootlbarTittle.setText(R.string.order_summary);
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.img_add_coupon:
                // The emptiness check runs on the untrimmed text, but the trimmed text is what
                // gets sent. Whitespace-only input therefore passes this check and is sent as an
                // empty code.
                if (!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
                    callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                } else {
                    Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.img_cancle_coupon:
                imgCancleCoupon.setVisibility(View.GONE);
                img_add_coupon.setVisibility(View.VISIBLE);
                tvFindApplyCodeText.setText(R.string.find_apply_coupon);
                tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
                tv_apply_code_text.setVisibility(View.GONE);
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
                coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), android.graphics.PorterDuff.Mode.MULTIPLY);
                // An empty coupon code is sent after the coupon UI is reset, so the server cart
                // drops the coupon. Whether the typed-code field or the find-coupon link is
                // restored depends on AppConstants.IS_ENTER_COUPON.
                callCartUpdateApi("", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            case R.id.img_cancle_storecredit:
                storecredit_applied_layout.setVisibility(View.GONE);
                cbUseStoreCredit.setVisibility(View.VISIBLE);
                cbUseStoreCredit.setChecked(false);
                isStorecreditEnabled = false;
                // Store credit is turned off locally first, then the server is told through a
                // separate store credit request, not through a cart update.
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
                break;
            case R.id.tv_find_apply_code_text:
                // "#APPLYBESTCOUPON" is sent in place of a coupon code. It is a fixed token, not
                // user input.
                callCartUpdateApi("#APPLYBESTCOUPON", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            case R.id.btn_address_edit:
                Intent newAdressIntent = new Intent(this, AddressEditActivity.class);
                // All three screens below are started with request code 1, so their results cannot
                // be told apart by request code alone.
                newAdressIntent.putExtra("address", cartResponse.getAddress());
                newAdressIntent.putExtra("from_cart", true);
                startActivityForResult(newAdressIntent, 1);
                break;


            // Tapping either the address row or its arrow opens the address list with the current
            // cart address.
            case R.id.current_address_layout:
            case R.id.img_profile_arrow:
                Intent addressIntent = new Intent(this, AddressActivity.class);
                addressIntent.putExtra("order_address", cartResponse.getAddress());
                startActivityForResult(addressIntent, 1);
                break;
            case R.id.service_spinner_layout:
                spin_shipping_service.performClick();
                break;

            case R.id.profile_layout:
                Intent profileIntent = new Intent(this, ProfileEditActivity.class);
                profileIntent.putExtra("from_cart_checkout", true);
                startActivityForResult(profileIntent, 1);
                break;
            case R.id.add_payments_layout:
                Intent paymentIntent = new Intent(this, PaymentMethodActivity.class);
                paymentIntent.putExtra("from_cart_checkout", true);
                // The payment screen receives the order type chosen by the tiles. This is 0 if no
                // tile has been tapped since the field was last set.
                paymentIntent.putExtra("order_type", ordertypeId);
                startActivityForResult(paymentIntent, 1);
                break;


        }
    }

    /**
     * This shows the tips dialogue with an empty argument Bundle. A dialogue already shown under
     * "fragment_edit_name" is removed first.
     */
    private void showTipsFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();

        }
        Bundle editNameBundle = new Bundle();
        DialogueTips editNameDialog = new DialogueTips();
        editNameDialog.setArguments(editNameBundle);

        editNameDialog.show(fm, "fragment_edit_ratng");

    }

}
