/*
 * Handles every tap on the checkout screen in one onClick that switches on the view id. Each tap
 * does one or more of these: toggles local views, sends a cart update through callCartUpdateApi,
 * sends a store-credit or address request through APICallSingleton, or opens another activity for
 * a result. Cart updates take the coupon, tip, address id, date, time slot and delivery provider
 * from the fields couponCodeFromServer, tipAmountFromServer, addressIdFromServer and cartResponse,
 * and each branch changes at most two of them. Most branches read cartResponse without a null
 * check, so the cart must be loaded before the screen takes taps.
 */
package com.galnevel.eastside.Cart;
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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Address.AddressActivity;
import com.galnevel.eastside.Address.AddressEditActivity;
import com.galnevel.eastside.Payment.PaymentMethodActivity;
import com.galnevel.eastside.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.eastside.Profile.ProfileEditActivity;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.SuccessDialogue;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.Observer;

/**
 * Implements View.OnClickListener so that a single onClick serves every clickable view; the other
 * interfaces are callbacks from the dialogues and adapters this screen uses.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener ,Observer,
        DialogueTips.TipsSelectedListner,CartChargesListner,SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
SelectVantivPaymentAdapter.ListAdapterListener,CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner,
ShippingAddressChangeDialogue.ShippingAddressSelection,TipsListAdapter.TipListSelectionListent{

    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.tv_apply_code_text)
    EditText tv_apply_code_text;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    private Context activityContext;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    /**
     * The latest cart state. The tile, provider, address, payment and checkout branches read its
     * date, time slot, provider, address or cart id without checking for null.
     */
    CartResponse cartResponse;
    /**
     * Order type set by the tiles: 3 for shipping, 2 for delivery and 1 for both pickup and
     * curbside. The payment screen receives it as the order_type extra.
     */
    int ordertypeId;
    /**
     * Values from the cart that are sent back unchanged in each cart update, unless a branch
     * passes its own value in that position.
     */
    int addressIdFromServer;
    String couponCodeFromServer;
    float tipAmountFromServer;
    /**
     * Reset to false each time checkout is tapped, before validation runs.
     */
    boolean isTimeExist=false;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;

    /**
     * Rebuilt on every tap of the suggested-more view, so it always wraps the cart's current
     * suggested list.
     */
    SuggestesAddressResponse suggestesAddressResponse;

    /**
     * Cleared when the applied store credit is cancelled, together with the check box.
     */
    private boolean isStorecreditEnabled;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;

    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;
    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    /**
     * Opens DialogueTips with an empty argument bundle, after first removing any fragment tagged
     * fragment_edit_name from the support fragment manager.
     */
    private void showTipsFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        Bundle bundle = new Bundle();

        DialogueTips editNameDialogFragment = new DialogueTips();
        editNameDialogFragment.setArguments(bundle);
        editNameDialogFragment.show(fm, "fragment_edit_ratng");
    }

    /**
     * Branches on the tapped view's id; ids not listed fall through to the default branch and do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.shipping_tile:
                // Each order-type tile sets ordertypeId, recolours the tiles and sends an update
                // that passes -1 in the tip position instead of tipAmountFromServer.
                ordertypeId=3;
                shippingTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            case R.id.delivery_tile:
                ordertypeId=2;
                 deliveryTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            case R.id.pickup_tile:
                ordertypeId=1;
                pickupTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                break;
            case R.id.curbside_tile:
                // Curbside uses the same order type 1 as pickup; only the tile colouring differs
                // between them.
                ordertypeId=1;
                curbSideTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                break;
            case R.id.img_cancle_storecredit:
                // Puts the store-credit views back to their unapplied state, then sends a utilize
                // request with false for this cart id.
                storecredit_applied_layout.setVisibility(View.GONE);
                cbUseStoreCredit.setVisibility(View.VISIBLE);
                cbUseStoreCredit.setChecked(false);
                isStorecreditEnabled=false;
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext,false,cartResponse.getCartId());
                break;
            case R.id.door_dash_ll:
                // The two provider rows swap the same pair of icons, so only the tapped provider
                // shows the thumbs-up. DoorDash sends -1.0f as the tip and the provider
                // "doordash".
                doordash_select_img.setImageResource(R.drawable.thumbsup);
                fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, -1.0f,
                        addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "doordash", false);
                break;
            case R.id.fedex_ll:
                fedex_select_img.setImageResource(R.drawable.thumbsup);
                doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                // FedEx keeps the stored tip and sends the provider "fedex".
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer,
                        addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "fedex", false);
                break;
            case R.id.img_nav_back:
                // Back is handled in a fixed order. While the payment overlay shows, the tap does
                // nothing. Otherwise an open web layout is closed first and the title goes back to
                // the order summary. Only when neither shows does the activity finish.
                if(layoutPaymentProcessing.getVisibility()==View.VISIBLE){
                    // back is ignored while a payment is being processed
                }else if(webViewLayout.getVisibility()==View.VISIBLE){
                    webViewLayout.setVisibility(View.GONE);
                    tvTootlbarTittle.setText(R.string.order_summary);
                }else{
                    finish();
                }

                break;
            case R.id.txt_suggested_more:{
                // Removes any fragment tagged fragment_edit_name. It then wraps the cart's
                // suggested addresses in a new SuggestesAddressResponse so the list can go into
                // the bundle as one Serializable under suggested_addess_list.
                FragmentManager fm = getSupportFragmentManager();
                Fragment prev = fm.findFragmentByTag("fragment_edit_name");
                if (prev != null) {
                    fm.beginTransaction().remove(prev).commit();
                }
                Bundle bundle = new Bundle();

                suggestesAddressResponse=  new SuggestesAddressResponse();
                suggestesAddressResponse.setListAddress(cartResponse.getListSuggestedAddress());
                bundle.putSerializable("suggested_addess_list",suggestesAddressResponse);

                ShippingAddressChangeDialogue shippingAddressChangeDialogue = new ShippingAddressChangeDialogue();
                shippingAddressChangeDialogue.setArguments(bundle);
                // With setCancelable(false), back presses and taps outside cannot dismiss the
                // dialogue.
                shippingAddressChangeDialogue.setCancelable(false);
                shippingAddressChangeDialogue.show(fm, "fragment_edit_ratng");

            }
            break;

            case R.id.btn_address_edit:
            {
                // Opens the address editor with the order's address and the from_cart flag. This
                // and the other activities started here all use request code 1, so a result cannot
                // be told apart by its request code.
                Intent intent=new Intent(this,AddressEditActivity.class);
                intent.putExtra("address",cartResponse.getAddress());
                intent.putExtra("from_cart",true);
                startActivityForResult(intent,1);
            }
            break;
            case R.id.btn_suggested_confirm:{
            // Builds an update request for the current address id. Name, city, state, zip and the
            // default flag are copied unchanged, but the address lines come from the suggested
            // values.
            AddressRequest addressRequest=new AddressRequest();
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
                // Takes the country from the saved store home response. Any exception while
                // reading it falls back to the fixed value "UnitedStates".
                try{
                    addressRequest.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
                }catch (Exception e){
                    addressRequest.setCountry("UnitedStates");
                }
            addressRequest.setAddressId(cartResponse.getAddress().getAddressId());
            // Session, store and user ids come from shared preferences, the device id from
            // Settings.Secure.ANDROID_ID, and the device type is the fixed "A".
            addressRequest.setAppId(AppConstants.APP_ID);
            addressRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
            addressRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
            addressRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
            addressRequest.setDeviceId(Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            addressRequest.setDeviceType("A");
            // Shows the progress dialog before the update request is sent.
            Utility.showORHideDialog(true,"");
            APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL,addressRequest);

         }

            break;
            case R.id.current_address_layout:
            // Both the address row and its arrow open AddressActivity with the order's current
            // address.
            case R.id.img_profile_arrow:
            {
                Intent intent=new Intent(this, AddressActivity.class);
                intent.putExtra("order_address",cartResponse.getAddress());
                startActivityForResult(intent,1);
            }
            break;
            case R.id.profile_layout:
            {
                Intent intent=new Intent(this, ProfileEditActivity.class);
                intent.putExtra("from_cart_checkout",true);
                startActivityForResult(intent,1);
            }
            break;
            case R.id.add_payments_layout:
                // Passes the order type chosen by the tiles, so the payment screen sees the
                // current tile selection.
                Intent intent=new Intent(this,PaymentMethodActivity.class);
                intent.putExtra("from_cart_checkout",true);
                intent.putExtra("order_type",ordertypeId);
                startActivityForResult(intent,1);

                break;
            case R.id.btn_checkout:

                Utility.addBlueconicScreenName(this, AppConstants.BL_PLACE_ORDER);
                isTimeExist=false;
                // The checkout listener is removed before validation, so further taps cannot start
                // a second update while this one runs. If validation fails, the listener is
                // restored. On success it stays detached in this branch.
                btnCheckOut.setOnClickListener(null);
                if(validateCheckOut()) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true,"");
                // Sends all stored values with true as the last argument; every other update in
                // this method passes false.
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(),
                        cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), true);
                }else{
                    btnCheckOut.setOnClickListener(this);
                }

                break;
            case R.id.dates_layout:
                // The date and time rows open their spinner's dropdown only when the spinner has a
                // selected item, so a spinner with no items is not opened.
                if(spinnerDateSlots.getSelectedItem()!=null) {
                    spinnerDateSlots.performClick();
                }
                break;
            case R.id.times_layout:
                if(spinnerTimeSlots.getSelectedItem()!=null) {
                    spinnerTimeSlots.performClick();
                }
                break;
            case R.id.img_add_coupon:
                // The empty check runs on the untrimmed text, so input of spaces only passes and
                // is sent as an empty trimmed coupon. Nothing is sent before the cart is loaded.
                if(!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
                    if (cartResponse != null) {
                        callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(),
                                cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                }else{
                    // Shown when the coupon field is empty.
                    Toast.makeText(activityContext,"" + getString(R.string.entercouponcode),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_cancle_coupon:
                //cancle the coupon
                imgCancleCoupon.setVisibility(View.GONE);
                img_add_coupon.setVisibility(View.VISIBLE);
                tvFindApplyCodeText.setText(R.string.find_apply_coupon);
                tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
                tv_apply_code_text.setVisibility(View.GONE);

                if(AppConstants.IS_ENTER_COUPON) {
                    tvFindApplyCodeText.setVisibility(View.GONE);
                    edt_coupon_code.setVisibility(View.VISIBLE);
                    img_add_coupon.setVisibility(View.VISIBLE);
                }else{
                    tvFindApplyCodeText.setVisibility(View.VISIBLE);
                    edt_coupon_code.setVisibility(View.GONE);
                    img_add_coupon.setVisibility(View.GONE);
                }
                // Clears the typed code and restores the add-coupon icon with its multiply tint.
                edt_coupon_code.setText("");
                coupon_iv.setImageResource(R.drawable.add_couponcode);
                coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color)
                        , PorterDuff.Mode.MULTIPLY);
                // Sends an empty string in the coupon position together with the stored tip,
                // address and slot values.
                callCartUpdateApi("", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(),
                        cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            case R.id.img_charges_down:
                // Shows or hides the charges list. The arrow points up while the list is shown and
                // down while it is hidden.
                if (chargesRecylerView.getVisibility() == View.GONE) {
                    chargesRecylerView.setVisibility(View.VISIBLE);
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    chargesRecylerView.setVisibility(View.GONE);
                }

                break;
            case R.id.img_savings_down:
                // Works the same way as the charges toggle, but for the savings list and its
                // arrow.
                if (discountRecylerView.getVisibility() == View.GONE) {
                    discountRecylerView.setVisibility(View.VISIBLE);
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    discountRecylerView.setVisibility(View.GONE);

                }
                break;

            case R.id.service_spinner_layout:
                // Tapping the surrounding layout opens the shipping-service spinner's dropdown.
                spin_shipping_service.performClick();
                break;

            case R.id.tv_find_apply_code_text:
                // Sends the fixed string #APPLYBESTCOUPON in the coupon position instead of a
                // typed code, with all other values kept.
                callCartUpdateApi("#APPLYBESTCOUPON", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(),
                        cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            default:
                break;
        }
    }


}
