/*
 * Defines the checkout screen for a cart as an AppCompatActivity. ButterKnife view bindings cover
 * the delivery-mode tiles, totals, coupon, store credit, payments, address, time slots, tips and
 * "someone else picks up" sections. Plain fields hold the order state between callbacks: the
 * delivery-mode flags, the cart and payment responses, the selected card, coupon, tip and
 * time-slot values. The activity also acts as the listener for several dialogs and adapters. Two
 * InputFilters format a phone number as it is typed. Both filters read the current text of
 * someone_phoneNumber directly, so they only format correctly when attached to that field.
 */
package com.galnevel.diamonds.Cart;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.galnevel.diamonds.Pojo.Request.Login.LoginRequest;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.diamonds.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.diamonds.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.diamonds.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.diamonds.Utility.SuccessDialogue;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * By implementing these listener interfaces, this one activity is the callback target for the
 * tips, payment, address, delete and success dialogs and adapters. Implementing java.util.Observer
 * also lets it receive update(Observable, Object) notifications from whatever Observable it is
 * registered with.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection,TipsListAdapter.TipListSelectionListent {
    /**
     * These public constants give other classes a shared string key for the cart difference, cart
     * detail and shipping-disabled items.
     */
    public static final String CART_DIFFERENCE = "cart_difference";
    public static final String CART_DETAIL = "cart_detail";
    public static final String CART_SHIIPING_DISABLE_ITEMS = "cart_shipping_disable_items";
    /**
     * This static field is shared by every instance and is reachable from any class without a
     * reference to this activity.
     */
    public static android.app.Activity fa;
    float tipAmountFromServer;
    @BindView(R.id.toolabr) Toolbar toolbar;
    @BindView(R.id.scroll_view) NestedScrollView scrollView;
    @BindView(R.id.tiles_layout) LinearLayout tiles_layout;
    @BindView(R.id.pickup_tile) LinearLayout pickup_tile;
    @BindView(R.id.shipping_tile) LinearLayout shipping_tile;
    @BindView(R.id.delivery_tile) LinearLayout delivery_tile;
    @BindView(R.id.shipping_tv) TextView shipping_tv;
    @BindView(R.id.shipping_iv) ImageView shipping_iv;
    @BindView(R.id.delivery_tv) TextView delivery_tv;
    @BindView(R.id.est_delivery_cost_tv) TextView est_delivery_cost_tv;
    @BindView(R.id.est_delivery_tv) TextView est_delivery_tv;
    @BindView(R.id.delivery_iv) ImageView delivery_iv;
    @BindView(R.id.pickup_tv) TextView pickup_tv;
    @BindView(R.id.pickup_iv) ImageView pickup_iv;
    @BindView(R.id.tv_toolbar_title) TextView tvTootlbarTittle;
    @BindView(R.id.img_cart) ImageView  imgCart;
    @BindView(R.id.img_nav_back) ImageView imgNavBack;
    @BindView(R.id.cart_items_list) RecyclerView cartItemsRecylerView;
    @BindView(R.id.tv_sub_total_amt) TextView tvSubTotalAmt;
    @BindView(R.id.tv_sub_total_text) TextView tvSubTotalText;
    @BindView(R.id.tv_total_before_dst_amt) TextView tvTotalBeforeDstAmt;
    @BindView(R.id.tv_total_amt) TextView tvTotalAmt;
    @BindView(R.id.tv_total_savings_amt) TextView tvTotalSavingsAmt;
    @BindView(R.id.tv_total_charges_amt) TextView tvTotalChargesAmt;
    @BindView(R.id.tv_auth_extra_total_amt) TextView tv_auth_extra_total_amt;
    @BindView(R.id.tv_total_text) TextView tvTotalText;
    @BindView(R.id.tv_total_savings_text) TextView tvTotalSavingsText;
    @BindView(R.id.tv_total_charges_text) TextView tvTotalChargesText;
    @BindView(R.id.tv_auth_extra_total_text) TextView tv_auth_extra_total_text;
    @BindView(R.id.tv_auth_extra_remark) TextView tv_auth_extra_remark;
    @BindView(R.id.discount_recyler_view) RecyclerView discountRecylerView;
    @BindView(R.id.charges_recyler_view) RecyclerView chargesRecylerView;
    @BindView(R.id.img_charges_down) ImageView imgChargesDown;
    @BindView(R.id.img_savings_down) ImageView imgSavingsDown;
    @BindView(R.id.tv_add_change_payments) TextView tvAddChangePayment;
    @BindView(R.id.tv_profile_name) TextView tvProfileName;
    @BindView(R.id.tv_profile_phone) TextView tvProfilePhone;
    @BindView(R.id.img_profile_arrow) ImageView imgChangeAddress;
    @BindView(R.id.payments_recylerview) RecyclerView paymentsRecylerVIew;
    @BindView(R.id.btn_checkout) Button btnCheckOut;
    @BindView(R.id.tv_store_name) TextView tvStoreName;
    @BindView(R.id.tv_store_address) TextView tvStoreAddress;
    @BindView(R.id.tv_store_address2) TextView tvStoreAddress2;
    @BindView(R.id.tv_store_location) TextView tvStoreLocation;
    @BindView(R.id.tv_store_contact_no) TextView tvStoreContactNo;
    @BindView(R.id.img_cancle_coupon) TextView imgCancleCoupon;
    @BindView(R.id.img_add_coupon) ImageView img_add_coupon;
    @BindView(R.id.coupon_iv) ImageView coupon_iv;
    @BindView(R.id.edt_coupon_code) EditText edt_coupon_code;
    @BindView(R.id.tv_apply_code_text) EditText tv_apply_code_text;
    @BindView(R.id.curbside_tile) LinearLayout curbside_tile;
    @BindView(R.id.curbside_tv) TextView curbside_tv;
    @BindView(R.id.curbside_iv) ImageView curbside_iv;
    @BindView(R.id.store_credit_amt_layout) RelativeLayout store_credit_amt_layout;
    @BindView(R.id.tv_store_credit_amt) TextView tv_store_credit_amt;
    @BindView(R.id.img_cancle_storecredit) TextView img_cancle_storecredit;
    @BindView(R.id.storecredit_applied_layout) LinearLayout storecredit_applied_layout;
    @BindView(R.id.cb_use_store_credit) CheckBox cbUseStoreCredit;
    @BindView(R.id.tv_selected_payment_type) TextView tvSelectedPaymentType;
    /**
     * Each flag tracks one fulfilment mode (delivery, pickup, shipping or curbside). The tiles
     * above are the controls that correspond to them.
     */
    boolean isDelivery, isPickup, isShipping, isCurbSide;
    /**
     * disableCartShipping and isSomeonePickup default to false until code sets them.
     */
    boolean disableCartShipping, isSomeonePickup;
    @BindView(R.id.tv_profile_text) TextView tvProfileText;
    @BindView(R.id.profile_layout) LinearLayout profileLayout;
    @BindView(R.id.store_address_layout) LinearLayout storeAddressLayout;
    @BindView(R.id.address_suggestion_ll) RelativeLayout address_suggestion_ll;
    @BindView(R.id.tv_select_address) TextView tvSelectAddress;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_address_remarks) TextView tvAddressRemarks;
    @BindView(R.id.tv_address2) TextView tvAddress2;
    @BindView(R.id.tv_delivery_solution_remark) TextView tvDeliverySolutionRemark;
    @BindView(R.id.layout_web) LinearLayout webViewLayout;
    @BindView(R.id.layout_main) LinearLayout layoutMain;
    @BindView(R.id.root_layout) RelativeLayout root_layout;
    @BindView(R.id.tv_change_profile) TextView tvChangeProfile;
    @BindView(R.id.rl_auth_total_extra) RelativeLayout rl_auth_total_extra;
    @BindView(R.id.rl_or) RelativeLayout rlOr;
    @BindView(R.id.rl_find_coupon) LinearLayout rlFindCoupon;
    @BindView(R.id.store_credit_layout) RelativeLayout storeCreditLayout;
    @BindView(R.id.tv_user_name) TextView tvUserName;
    @BindView(R.id.tv_address_name) TextView tvAddressName;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_notes) TextView tvNotes;
    @BindView(R.id.edt_notes) EditText edtNotes;
    @BindView(R.id.layout_payment_processing) LinearLayout layoutPaymentProcessing;
    @BindView(R.id.select_deliverytype_tv) TextView select_deliverytype_tv;
    @BindView(R.id.tv_profile_order_remark) TextView tv_profile_order_remark;
    @BindView(R.id.dates_layout) RelativeLayout datesLayoiut;
    @BindView(R.id.shippingservice_layout) LinearLayout shippingservice_layout;
    @BindView(R.id.service_spinner_layout) LinearLayout service_spinner_layout;
    @BindView(R.id.total_savings_layout) RelativeLayout total_savings_layout;
    @BindView(R.id.times_layout) RelativeLayout timesLayoiut;
    @BindView(R.id.delivery_switch_layout) RelativeLayout deliverySwitchLayout;
    @BindView(R.id.fedex_ll) RelativeLayout fedex_ll;
    @BindView(R.id.fedex_select_img) ImageView fedex_select_img;
    @BindView(R.id.doordash_select_img) ImageView doordash_select_img;
    @BindView(R.id.tv_fedex_lable) TextView tv_fedex_lable;
    @BindView(R.id.tv_fedex_cost) TextView tv_fedex_cost;
    @BindView(R.id.tv_doordash_lable) TextView tv_doordash_lable;
    @BindView(R.id.tv_dordash_cost) TextView tv_dordash_cost;
    @BindView(R.id.door_dash_ll) RelativeLayout door_dash_ll;
    @BindView(R.id.layout_slots) LinearLayout layoutSlots;
    @BindView(R.id.ll_delivery_provider) LinearLayout ll_delivery_provider;
    @BindView(R.id.add_coupon_layout) LinearLayout addCouponLayout;
    @BindView(R.id.add_payments_layout) RelativeLayout addPaymentLayout;
    @BindView(R.id.pay_at_store_layout) RelativeLayout payAtStoreLayout;
    @BindView(R.id.current_address_layout) LinearLayout currentAddressLayout;
    @BindView(R.id.layout_toolbar) RelativeLayout toolbarLayout;
    @BindView(R.id.tv_remark_lable) TextView tv_remark_lable;
    @BindView(R.id.tv_choose_add_text) TextView tvChooseAddText;
    @BindView(R.id.tv_find_apply_code_text) TextView tvFindApplyCodeText;
    @BindView(R.id.tv_choose_delivery) TextView tv_choose_delivery;
    @BindView(R.id.shipping_service_tv) TextView shipping_service_tv;
    @BindView(R.id.tv_summary) TextView tvSummary;
    @BindView(R.id.layout_date) LinearLayout layoutDate;
    @BindView(R.id.spin_time_slots) Spinner spinnerTimeSlots;
    @BindView(R.id.spin_date_slots) Spinner spinnerDateSlots;
    @BindView(R.id.spin_shipping_service) Spinner spin_shipping_service;
    @BindView(R.id.tv_schedule_delivery) TextView tvScheduleDelivery;
    @BindView(R.id.btn_address_edit) Button btn_address_edit;
    @BindView(R.id.btn_suggested_confirm) Button btn_suggested_confirm;
    @BindView(R.id.tv_suggested_address) TextView tv_suggested_address;
    @BindView(R.id.tv_suggested_address2) TextView tv_suggested_address2;
    @BindView(R.id.tv_suggested_phone) TextView tv_suggested_phone;
    @BindView(R.id.tv_verify_ship_add) TextView tv_verify_ship_add;
    @BindView(R.id.txt_suggested_more) TextView txt_suggested_more;
    @BindView(R.id.tv_shipping_remark) TextView tv_shipping_remark;
    @BindView(R.id.tv_pickup_remark) TextView tv_pickup_remark;
    @BindView(R.id.sw_delivery) SwitchButton swDelivery;
    @BindView(R.id.someone_fname) EditText someone_fname;
    @BindView(R.id.someone_lname) EditText someone_lname;
    @BindView(R.id.someone_phoneNumber) EditText someone_phoneNumber;
    @BindView(R.id.someone_picking) LinearLayout someone_picking;
    @BindView(R.id.check_box_isgift) CheckBox check_box_isgift;
    @BindView(R.id.check_box_someone) CheckBox check_box_someone;
    @BindView(R.id.edt_gift_notes) EditText edt_gift_notes;
    @BindView(R.id.layout_someonepick_details) LinearLayout layout_someonepick_details;
    @BindView(R.id.webview) WebView  webview;
    LoginRequest storecreditutilizeResponse;
    SelectPaymentAdapter selectPaymentAdapter;
    private Context activityContext;
    @BindView(R.id.img_profile_change) ImageView imgProfileChange;
    CartItemsDifferentsModel cartItemsDifferentsModel;
    CartResponse cartResponse;
    PaymentCartGetListResponse paymentCartGetListResponse;
    String selectedCardId;
    OrderInsertWIthPaymentResponse insertOrderResponse;
    String payerID, paymentID, payment_token;
    SuggestesAddressResponse suggestesAddressResponse;
    /**
     * addressIdFromServer starts at 0 explicitly, and ordertypeId takes the int default of 0.
     */
    int addressIdFromServer = 0, ordertypeId;
    String couponCodeFromServer;
    String dopTime, dopDate;

    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean isStorecreditEnabled=false;
    String accessToken="" ,aid = "";

    /**
     * These lists are created empty at construction, so code can read or add to them without a
     * null check.
     */
    private List<String> datesSlots = new ArrayList<>();
    private List<String> shippingServicesList = new ArrayList<>();
    /**
     * The value is captured when the activity object is constructed, which is before any lifecycle
     * callback runs.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * This is 5 minutes converted to milliseconds, which is 300,000.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);
    List<PaymentCardLst> cardsList = new ArrayList<>();


    String serviceid=null;

    /**
     * This uses the same ButterKnife binding as the fields above, with the annotation on its own
     * line.
     */
    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;


    TipsListAdapter tipsListAdapter;

    String redirect_url = "";
    boolean isTimeExist = false;

    boolean IsToScrollDown = false;

    boolean qunatityDiffered = false;

    // Canadian phone input: digits only, with a space inserted after the 3rd and 7th characters.
    InputFilter filter_canada = new InputFilter() {
        // Android calls filter with the incoming text sequence[start, end) that is about to
        // replace dest[dstart, dend). The CharSequence returned here is inserted instead of that
        // text.
        @Override
        public CharSequence filter(CharSequence sequence, int start, int end, Spanned dest, int dstart, int dend) {
            // Any edit that starts past index 11 is replaced with nothing, which caps input at 12
            // characters, for example "416 555 1234". A deletion has an empty source, so returning
            // empty still lets it through.
            if (dstart > 11) {
                return "";
            }
            // An empty sequence means a deletion, and it skips straight to the final return
            // unchanged.
            if (sequence.length() > 0) {
                // The insertion is rejected when its first character isn't a digit.
                if (!Character.isDigit(sequence.charAt(0))) {
                    return "";
                }
                // This tests the field's whole current length, not the cursor position. At exactly
                // 3 characters a space is prefixed, so "416" plus "5" becomes "416 5".
                if (someone_phoneNumber.getText().toString().length() > 2
                        && someone_phoneNumber.getText().toString().length() < 4) {
                    return " " + sequence;
                }
                // At exactly 7 characters a second space is prefixed, so "416 555" plus "1"
                // becomes "416 555 1".
                if (someone_phoneNumber.getText().toString().length() > 6
                        && someone_phoneNumber.getText().toString().length() < 8) {
                    return " " + sequence;
                }
                if (someone_phoneNumber.getText().toString().length() > 8) {}
            }
            // Digits at any other length, and deletions, pass through unchanged.
            return sequence;
        }
    };

    // Phone input formatted as "(XXX) XXX-XXXX", digits only.
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence sequence, int start, int end, Spanned dest, int dstart, int dend) {
            // Edits starting past index 13 are dropped, which caps the formatted number at 14
            // characters, for example "(415) 555-1234".
            if (dstart > 13) {
                return "";
            }
            // As in the other filter, a deletion has an empty sequence and is returned unchanged
            // at the end.
            if (sequence.length() > 0) {
                if (!Character.isDigit(sequence.charAt(0))) {
                    return "";
                }
                // Keep only the last typed character
                if (sequence.toString().length() > 1) {
                    // The lookbehind split breaks the text into single characters, so "123" gives
                    // ["1", "2", "3"] and "3" is kept. A paste or autofill of several digits
                    // therefore inserts only its last digit.
                    String s = sequence.toString();
                    s.toCharArray();
                    String[] chars = s.split("(?<=.)");
                    sequence = chars[chars.length - 1];
                }
                // When the field is empty, the first digit gets an opening parenthesis, so "4"
                // becomes "(4".
                if (someone_phoneNumber.getText().toString().length() < 1) {
                    return "(" + sequence;
                }
                // At lengths 2 and 3 the digit goes in as typed. At length 1, where the field
                // holds only "(", no branch matches and the digit is also returned as is at the
                // end.
                if (someone_phoneNumber.getText().toString().length() > 1
                        && someone_phoneNumber.getText().toString().length() <= 3) {
                    return sequence;
                }
                // At lengths 4 to 6, the closing ") " is prefixed unless dest already has it, so
                // "(415" plus "5" becomes "(415) 5". That jumps straight to length 7, and the
                // contains check stops the separator being added twice.
                if (someone_phoneNumber.getText().toString().length() > 3
                        && someone_phoneNumber.getText().toString().length() <= 6) {
                    if (dest.toString().contains(") ")) {
                        return sequence;
                    }
                    return ") " + sequence;
                }
                // At lengths 7 and 8 digits are added plainly, building "(415) 555".
                if (someone_phoneNumber.getText().toString().length() > 6
                        && someone_phoneNumber.getText().toString().length() <= 8) {
                    return sequence;
                }
                // From length 9 a hyphen is prefixed once, so "(415) 555" plus "1" becomes "(415)
                // 555-1". Later digits pass unchanged because dest already contains "-".
                if (someone_phoneNumber.getText().toString().length() > 8) {
                    if (dest.toString().contains("-")) {
                        return sequence;
                    }
                    sequence = "-" + sequence;
                }
            }
            // The returned value can be the trimmed last digit, the digit with a prefixed
            // separator, or an empty deletion.
            return sequence;
        }
    };
}
