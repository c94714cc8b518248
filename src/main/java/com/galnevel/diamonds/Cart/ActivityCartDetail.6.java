/*
 * Handles the taps on the cart checkout screen. Each view id picks a branch that either toggles
 * part of the layout, opens another screen for a result with request code 1, or sends the cart
 * state back to the server through callCartUpdateApi. That call gets the coupon, tip and address
 * id last taken from the server, plus the pickup date, time slot and delivery provider from the
 * current CartResponse. Most branches read cartResponse without a null check, so it must be loaded
 * before those views can be tapped. The order type chosen by the tiles is later forwarded to the
 * payment screen, and the suggested-address branches either post an update built from the
 * suggestion or open a dialog listing every suggestion.
 */
package com.galnevel.diamonds.Cart;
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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Address.AddressActivity;
import com.galnevel.diamonds.Address.AddressEditActivity;
import com.galnevel.diamonds.Payment.PaymentMethodActivity;
import com.galnevel.diamonds.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.diamonds.Profile.ProfileEditActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.SuccessDialogue;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.Observer;

/**
 * Besides handling its own view clicks, the activity is the callback target for the tips dialog,
 * the payment, Vantiv payment and tip-list adapters, the order-success and success dialogs, the
 * card delete dialog and the shipping-address dialog.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener,
        Observer, DialogueTips.TipsSelectedListner,
        CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

	private Context activityContext;

	/**
	 * The coupon, tip and address id from the server are passed back unchanged in each update, so
	 * one change re-sends the other values as they stand.
	 */
	String couponCodeFromServer;
	float tipAmountFromServer;
	int addressIdFromServer;
	boolean isTimeExist = false;
	/**
	 * Most branches below dereference this without a check; only the add-coupon branch tests it
	 * for null first.
	 */
	CartResponse cartResponse;
	@BindView(R.id.spin_date_slots)
	Spinner spinnerDateSlots;
	@BindView(R.id.spin_time_slots)
	Spinner spinnerTimeSlots;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
	@BindView(R.id.cb_use_store_credit)
	CheckBox cbUseStoreCredit;
	/**
	 * Mirrors the store-credit choice; the cancel branch clears it and sends false with the cart
	 * id.
	 */
	private boolean isStorecreditEnabled = false;
	@BindView(R.id.btn_checkout)
	Button btnCheckOut;
	@BindView(R.id.charges_recyler_view)
	RecyclerView chargesRecylerView;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.discount_recyler_view)
	RecyclerView discountRecylerView;
	@BindView(R.id.img_savings_down)
	ImageView imgSavingsDown;
	@BindView(R.id.edt_coupon_code)
	EditText edt_coupon_code;
	@BindView(R.id.img_cancle_coupon)
	TextView imgCancleCoupon;
	@BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
	@BindView(R.id.layout_web)
    LinearLayout webViewLayout;
	@BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
	@BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;
	@BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;
	@BindView(R.id.tv_find_apply_code_text)
	TextView tvFindApplyCodeText;
	@BindView(R.id.tv_apply_code_text)
	EditText tv_apply_code_text;
	@BindView(R.id.storecredit_applied_layout)
	LinearLayout storecredit_applied_layout;
	@BindView(R.id.coupon_iv)
    ImageView coupon_iv;
	/**
	 * Set to 1 by both the pickup and curbside tiles, 2 by delivery and 3 by shipping, then passed
	 * as "order_type" to the payment screen.
	 */
	int ordertypeId;
	/**
	 * Rebuilt on each tap of the "more suggestions" view, so the dialog always gets the list from
	 * the current cartResponse.
	 */
	SuggestesAddressResponse suggestesAddressResponse;

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

			case R.id.img_savings_down:
				// Only GONE counts as hidden here, so a list that is INVISIBLE is set to GONE and
				// gets the down arrow.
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
            // Each order-type tile sends a tip of -1 rather than the stored tip, keeping the
            // provider, date and slot the server last returned.
            case R.id.shipping_tile:
                ordertypeId = 3;
				shippingTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(),
                        cartResponse.getCustomerDeliveryProvider(),false);
                break;
			case R.id.service_spinner_layout:
                spin_shipping_service.performClick();
                break;
            case R.id.delivery_tile:
                ordertypeId = 2;
				deliveryTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(),
                        cartResponse.getCustomerDeliveryProvider(),false);
                break;
            case R.id.pickup_tile:
                ordertypeId = 1;
				pickupTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(),
                        cartResponse.getCustomerDeliveryProvider(),false);
                break;
            case R.id.curbside_tile:
                ordertypeId = 1;
				curbSideTileColor();
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(),
                        cartResponse.getCustomerDeliveryProvider(),false);
                break;
            // FedEx keeps the stored tip while DoorDash sends -1, and each branch swaps the two
            // select icons so only the chosen provider shows the thumbs-up.
            case R.id.fedex_ll:
                fedex_select_img.setImageResource(R.drawable.thumbsup);
                doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(),
                        "fedex",false);
                break;
            case R.id.door_dash_ll:
                doordash_select_img.setImageResource(R.drawable.thumbsup);
                fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer,
                        cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(),
                        "doordash",false);
                break;
            case R.id.btn_address_edit:

				// Opens the edit screen for the cart's address, flagged with "from_cart" so that
				// screen can tell it was opened from checkout.
				Intent intent = new Intent(this, AddressEditActivity.class);
				intent.putExtra("address", cartResponse.getAddress());
				intent.putExtra("from_cart", true);
				startActivityForResult(intent, 1);

				break;
			case R.id.img_cancle_storecredit:
				// Cancelling store credit hides the applied row, brings back the checkbox
				// unchecked, and reports false to the server for this cart id.
				storecredit_applied_layout.setVisibility(View.GONE);
				cbUseStoreCredit.setVisibility(View.VISIBLE);
				cbUseStoreCredit.setChecked(false);
				isStorecreditEnabled = false;
				APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
				break;
			case R.id.img_nav_back:
				// Back is ignored while a payment is being processed
				if(layoutPaymentProcessing.getVisibility()==View.VISIBLE) {

				}else if(webViewLayout.getVisibility()==View.VISIBLE){
					// With no payment in progress, an open web view is closed first and the title
					// reset, so back only finishes the activity once nothing is layered on top.
					webViewLayout.setVisibility(View.GONE);
					tvTootlbarTittle.setText(R.string.order_summary);
				}else {
					finish();
				}
				break;
			case R.id.img_cancle_coupon:
				// The coupon row is reset, then AppConstants.IS_ENTER_COUPON picks the layout:
				// true shows the free-text box with its add icon, false shows the find-coupon link
				// instead.
				imgCancleCoupon.setVisibility(View.GONE);
				img_add_coupon.setVisibility(View.VISIBLE);
				tvFindApplyCodeText.setText(R.string.find_apply_coupon);
				tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
				tv_apply_code_text.setVisibility(View.GONE);
				if(AppConstants.IS_ENTER_COUPON) {

					tvFindApplyCodeText.setVisibility(View.GONE);
					edt_coupon_code.setVisibility(View.VISIBLE);
					img_add_coupon.setVisibility(View.VISIBLE);
				}
				else{
					tvFindApplyCodeText.setVisibility(View.VISIBLE);
					edt_coupon_code.setVisibility(View.GONE);
					img_add_coupon.setVisibility(View.GONE);
				}
				edt_coupon_code.setText("");
                coupon_iv.setImageResource(R.drawable.add_couponcode);
                coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), android.graphics.PorterDuff.Mode.MULTIPLY);
				// An empty coupon string in the update removes the applied code while the tip,
				// address and slots stay as they were.
				callCartUpdateApi("",tipAmountFromServer,addressIdFromServer,cartResponse.getDoPDate(),cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),false);

				break;
            case R.id.tv_find_apply_code_text:
				// Sends the fixed text "#APPLYBESTCOUPON" in place of a typed coupon code.
				callCartUpdateApi("#APPLYBESTCOUPON",tipAmountFromServer,addressIdFromServer,cartResponse.getDoPDate(),cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),false);

				break;
			case R.id.img_add_coupon:
				// Emptiness is tested before trimming, so input of only spaces passes this check
				// and is sent as an empty string after trim().
				if(!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
					if (cartResponse != null) {
						callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),false);
					}
				}else{
					Toast.makeText(activityContext,""+ getString(R.string.entercouponcode),Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.dates_layout:
				// A spinner with no selected item (for example an empty one) is not opened, so
				// tapping its row does nothing.
				if (spinnerDateSlots.getSelectedItem() != null) {
					spinnerDateSlots.performClick();
				}
				break;
			case R.id.times_layout:
				if (spinnerTimeSlots.getSelectedItem() != null) {
					spinnerTimeSlots.performClick();
				}
				break;
			// The address row and its arrow share this branch, opening the address list with the
			// cart's current address passed in.
			case R.id.current_address_layout:
			case R.id.img_profile_arrow:
				Intent address_intent = new Intent(this, AddressActivity.class);
				address_intent.putExtra("order_address", cartResponse.getAddress());
				startActivityForResult(address_intent, 1);
				break;
			case R.id.profile_layout:
				startActivityForResult(new Intent(this, ProfileEditActivity.class).putExtra("from_cart_checkout", true), 1);
				break;
			case R.id.add_payments_layout:
				Intent payment_intent = new Intent(this, PaymentMethodActivity.class);
				payment_intent.putExtra("from_cart_checkout", true);
				payment_intent.putExtra("order_type", ordertypeId);
				startActivityForResult(payment_intent,1);
				break;
			case R.id.btn_checkout:
				Utility.addBlueconicScreenName(this, AppConstants.BL_PLACE_ORDER);
				isTimeExist = false;
				// The listener is removed before validation so repeated taps cannot start a second
				// checkout; it is set again only when validation fails.
				btnCheckOut.setOnClickListener(null);
				if (validateCheckOut()) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
					// The final true argument marks this update as the checkout call, made after
					// the progress dialog is shown.
					callCartUpdateApi(couponCodeFromServer,  tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),true);

				} else {
					btnCheckOut.setOnClickListener(this);
				}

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
				// The contact number goes through removeNumberFormation before it is sent.
				addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
				addressRequest.setIsProfileUpdate(false);
				// Any exception while reading the saved store's country falls back to
				// "UnitedStates", so the request always carries a country.
				try {
					addressRequest.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
				} catch (Exception e) {
					addressRequest.setCountry("UnitedStates");
				}

				addressRequest.setAddressId(cartResponse.getAddress().getAddressId());
				addressRequest.setAppId(10727);
				// Session, store and user ids come from shared preferences; the device is
				// identified by ANDROID_ID with device type "A".
				addressRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
				addressRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
				addressRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
				addressRequest.setDeviceId(Settings.Secure.getString(this.getContentResolver(),
						Settings.Secure.ANDROID_ID));
				addressRequest.setDeviceType("A");
                Utility.showORHideDialog(true, "");
                // The progress dialog is shown before the request so the screen shows work in
                // progress while the address is posted to the update URL.
                APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, addressRequest);
				break;
			case R.id.txt_suggested_more:

				FragmentManager fm = getSupportFragmentManager();
				// Any fragment found under the tag "fragment_edit_name" is removed before the new
				// dialog is shown.
				Fragment prev = fm.findFragmentByTag("fragment_edit_name");
				if (prev != null) {
					getSupportFragmentManager().beginTransaction().remove(prev).commit();
				}
				Bundle args = new Bundle();
				suggestesAddressResponse =new SuggestesAddressResponse();
				suggestesAddressResponse.setListAddress(cartResponse.getListSuggestedAddress());
				// The suggestion list is wrapped in a SuggestesAddressResponse so it can travel in
				// the arguments Bundle as one Serializable.
				args.putSerializable("suggested_addess_list", suggestesAddressResponse);
				ShippingAddressChangeDialogue fragment = new ShippingAddressChangeDialogue();
				fragment.setArguments(args);
				// Not cancelable, so back or an outside tap cannot dismiss the dialog without
				// going through its own controls.
				fragment.setCancelable(false);
				fragment.show(fm, "fragment_edit_ratng");

				break;
		}
	}




	/**
	 * Uses the same pattern as the suggestions dialog: it removes any fragment tagged
	 * "fragment_edit_name", then shows a new DialogueTips with an empty arguments Bundle.
	 */
	private void showTipsFragment() {
		FragmentManager fm = getSupportFragmentManager();
		Fragment prev = fm.findFragmentByTag("fragment_edit_name");
		if (prev != null) {
			getSupportFragmentManager().beginTransaction().remove(prev).commit();
		}
		Bundle args = new Bundle();
		DialogueTips fragment = new DialogueTips();
		fragment.setArguments(args);
		fragment.show(fm, "fragment_edit_ratng");
	}



}
