/*
 * Holds the state of a cart checkout screen: ButterKnife-bound views for items, charges, savings,
 * tips, coupons, store credit, payment cards, addresses, time slots and the delivery, pickup,
 * shipping and curbside tiles, plus fields that keep the cart, payment and order responses between
 * callbacks. The activity acts as the callback for its own clicks, as a java.util.Observer, and
 * for several dialog and adapter listener interfaces, so results arrive at this one instance and
 * are read from its fields. The fulfilment mode is kept in separate boolean flags rather than one
 * value. Two InputFilter fields reformat the phone number typed for someone else picking up the
 * order, adding separators based on how many characters the field already holds.
 */
package com.galnevel.cumming.Cart;

import android.app.Activity;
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
import com.galnevel.cumming.Pojo.Request.Login.LoginRequest;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.cumming.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.cumming.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.cumming.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.cumming.Utility.SuccessDialogue;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Besides View.OnClickListener and Observer, the class implements nine listener interfaces. This
 * lets the same instance be handed to each tip, payment, success, delete and shipping address
 * dialog or adapter as its callback.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    private Context activityContext;
    CartItemsDifferentsModel cartItemsDifferentsModel;
    @BindView(R.id.toolabr)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.tv_total_text)
    TextView tvTotalText;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.tv_total_charges_text)
    TextView tvTotalChargesText;
    @BindView(R.id.tv_total_charges_amt)
    TextView tvTotalChargesAmt;
    @BindView(R.id.tv_total_savings_text)
    TextView tvTotalSavingsText;
    @BindView(R.id.tv_total_savings_amt)
    TextView tvTotalSavingsAmt;
    @BindView(R.id.total_savings_layout)
    RelativeLayout total_savings_layout;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;
    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;
    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.img_profile_change)
    ImageView imgProfileChange;
    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;
    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_address2)
    TextView tvStoreAddress2;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    @BindView(R.id.rl_or)
    RelativeLayout rlOr;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.tv_profile_text)
    TextView tvProfileText;
    @BindView(R.id.tv_choose_delivery)
    TextView tv_choose_delivery;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_phone)
    TextView tvProfilePhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_location)
    TextView tvStoreLocation;
    @BindView(R.id.tv_store_contact_no)
    TextView tvStoreContactNo;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;
    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.txt_suggested_more)
    TextView txt_suggested_more;
    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;
    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;
    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;
    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;
    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;
    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.pickup_tv)
    TextView pickup_tv;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.delivery_tv)
    TextView delivery_tv;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;
    @BindView(R.id.tv_verify_ship_add)
    TextView tv_verify_ship_add;
    @BindView(R.id.tv_suggested_address)
    TextView tv_suggested_address;
    @BindView(R.id.tv_suggested_address2)
    TextView tv_suggested_address2;
    @BindView(R.id.tv_suggested_phone)
    TextView tv_suggested_phone;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    /**
     * These start as empty strings, not null, so string methods can be called on them before they
     * are assigned.
     */
    String redirect_url = "";
    String accessToken = "";
    String aid = "";
    /**
     * Both lists are created empty with the object, so code can add to them or read their size
     * without a null check.
     */
    private List<String> datesSlots = new ArrayList<>();
    private List<String> shippingServicesList = new ArrayList<>();

    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;

    @BindView(R.id.curbside_tv)
    TextView curbside_tv;

    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @BindView(R.id.delivery_switch_layout)
    RelativeLayout deliverySwitchLayout;

    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;

    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;

    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;

    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;
    /**
     * Each mode is its own flag, all false at first. Nothing in these fields stops more than one
     * from being true, so any code that switches mode must clear the others itself.
     */
    boolean isDelivery = false;
    boolean isCurbSide = false;
    boolean isShipping = false;
    boolean isPickup = false;
    boolean isSomeonePickup = false;
    /**
     * Private and unassigned, so it reads false until set.
     */
    private boolean isStorecreditEnabled;
    LoginRequest storecreditutilizeResponse;
    /**
     * Until a server value is copied in, the tip reads 0.0f, the address id 0 and the coupon code
     * null.
     */
    float tipAmountFromServer;
    int addressIdFromServer;
    String couponCodeFromServer;

    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;

    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;

    @BindView(R.id.tv_dordash_cost)
    TextView tv_dordash_cost;

    @BindView(R.id.tv_doordash_lable)
    TextView tv_doordash_lable;

    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;

    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;

    @BindView(R.id.tv_fedex_cost)
    TextView tv_fedex_cost;

    @BindView(R.id.tv_fedex_lable)
    TextView tv_fedex_lable;

    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;

    @BindView(R.id.est_delivery_tv)
    TextView est_delivery_tv;

    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;

    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;

    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;

    @BindView(R.id.someone_fname)
    EditText someone_fname;

    @BindView(R.id.someone_lname)
    EditText someone_lname;

    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;

    @BindView(R.id.shipping_service_tv)
    TextView shipping_service_tv;

    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;

    @BindView(R.id.tv_remark_lable)
    TextView tv_remark_lable;

    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;

    @BindView(R.id.tv_profile_order_remark)
    TextView tv_profile_order_remark;

    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;

    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;

    @BindView(R.id.tv_auth_extra_total_text)
    TextView tv_auth_extra_total_text;

    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;

    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;

    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;

    @BindView(R.id.tv_store_credit_amt)
    TextView tv_store_credit_amt;

    @BindView(R.id.tv_apply_code_text)
    EditText tv_apply_code_text;

    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;

    @BindView(R.id.tv_pickup_remark)
    TextView tv_pickup_remark;

    @BindView(R.id.tv_shipping_remark)
    TextView tv_shipping_remark;

    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;

    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;

    @BindView(R.id.tv_notes)
    TextView tvNotes;

    @BindView(R.id.tv_sub_total_amt)
    TextView tvSubTotalAmt;

    @BindView(R.id.tv_sub_total_text)
    TextView tvSubTotalText;

    @BindView(R.id.tv_total_before_dst_amt)
    TextView tvTotalBeforeDstAmt;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Field initializers run when the activity object is constructed, so this timestamp is taken
     * before onCreate, not at any later user action.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * TimeUnit converts five minutes to milliseconds: 5 × 60 × 1000 = 300000. This makes it
     * directly comparable to differences of System.currentTimeMillis() values such as
     * startingTime.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);
    CartResponse cartResponse;
    PaymentCartGetListResponse paymentCartGetListResponse;
    /**
     * Starts as an empty list rather than null.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();
    String payment_token;
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * Public static final keys, so other classes can use the same strings without an instance of
     * this activity.
     */
    public static final String CART_DETAIL = "cart_detail";
    public static final String CART_SHIIPING_DISABLE_ITEMS = "cart_shipping_disable_items";
    public static final String CART_DIFFERENCE = "cart_difference";
    String paymentID;
    String payerID;
    /**
     * Static, so one value is shared by every instance of this activity and can be reached from
     * other classes without a reference to the current one.
     */
    public static Activity fa;
    OrderInsertWIthPaymentResponse insertOrderResponse;
    String selectedCardId;
    int ordertypeId;
    /**
     * Explicitly null, unlike the string fields above that default to "", so callers must
     * null-check it.
     */
    String serviceid = null;
    /**
     * These flags default to false until the code sets them.
     */
    boolean isTimeExist = false;
    TipsListAdapter tipsListAdapter;
    SuggestesAddressResponse suggestesAddressResponse;
    boolean IsToScrollDown = false;
    boolean disableCartShipping;
    boolean qunatityDiffered = false;
    String dopDate;
    String dopTime;

    // Accepts digits only and inserts spaces into the pickup person's phone number while typing
    InputFilter filter_canada = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence sequence, int start, int end, Spanned dest, int dstart, int dend) {
            // The field is capped by insertion position: text can be inserted at index 11 at most,
            // so the formatted number holds at most 12 characters. For example, "416 555 1234" is
            // 12 characters long.
            if (dstart > 11) {
                return "";
            }
            // An empty sequence is a deletion. It skips the checks below and is returned
            // unchanged, so the deletion goes through.
            if (sequence.length() > 0) {
                // Only the first character of the inserted text is tested. Returning "" tells
                // Android to insert nothing.
                if (!Character.isDigit(sequence.charAt(0))) {
                    return "";
                }
                // The length is read from the field's whole current text, not from dstart. With
                // exactly 3 characters present, "416" plus a typed "5" becomes "416 5".
                if (ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() > 2
                        && ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() < 4) {
                    return " " + sequence;
                }
                // With exactly 7 characters present, "416 555" plus "1" becomes "416 5551". This
                // gives the 3-3-4 grouping.
                if (ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() > 6
                        && ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() < 8) {
                    return " " + sequence;
                }
                if (ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() > 8) {}
            }
            // Returning the source sequence unchanged accepts the typed text as is.
            return sequence;
        }
    };

    // Accepts digits only and formats the pickup person's phone number as (xxx) xxx-xxxx while typing
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence sequence, int start, int end, Spanned dest, int dstart, int dend) {
            // Insertion is allowed up to index 13, which fits exactly the 14 characters of "(416)
            // 555-1234". Typing a 15th character is dropped.
            if (dstart > 13) {
                return "";
            }
            if (sequence.length() > 0) {
                if (!Character.isDigit(sequence.charAt(0))) {
                    return "";
                }
                // When more than one character arrives at once, the text is cut down to its final
                // character. Only the first character was checked for a digit above.
                if (sequence.toString().length() > 1) {
                    // Keep only the last typed character
                    String s = sequence.toString();
                    s.toCharArray();
                    // The lookbehind "(?<=.)" splits after every character, so "123" becomes
                    // ["1","2","3"] and the last element is kept.
                    String[] ss = s.split("(?<=.)");
                    sequence = ss[ss.length - 1];
                }
                // On an empty field the first digit gets an opening parenthesis: "4" becomes "(4".
                // At length exactly 1, no branch below matches, so the digit is returned as is.
                if (ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() < 1) {
                    return "(" + sequence;
                }
                // At lengths 2 to 3 the area code is still being typed ("(41", "(416"), so no
                // separator is added.
                if (ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() > 1
                        && ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() <= 3) {
                    return sequence;
                }
                // At length 4 the area code is complete. "(416" plus "5" becomes "(416) 5". At
                // lengths 5 and 6, dest already contains ") ", so the bracket is not added twice.
                if (ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() > 3
                        && ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() <= 6) {
                    // Checking for ") " in dest keeps a second separator out when characters are
                    // deleted and retyped inside this range.
                    if (dest.toString().contains(") ")) {
                        return sequence;
                    }
                    return ") " + sequence;
                }
                // Lengths 7 and 8 are the middle digits, as in "(416) 55" to "(416) 555", and are
                // accepted unchanged.
                if (ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() > 6
                        && ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() <= 8) {
                    return sequence;
                }
                // From length 9 onward a hyphen is needed once. "(416) 555" plus "1" becomes
                // "(416) 555-1", and later digits pass through because dest then contains "-".
                if (ActivityCartDetail.this.someone_phoneNumber.getText().toString().length() > 8) {
                    if (dest.toString().contains("-")) {
                        return sequence;
                    }
                    // The hyphen is put in front of the digit by reassigning the sequence, which
                    // the final return then hands back.
                    sequence = "-" + sequence;
                }
            }
            // Returning the possibly rewritten sequence replaces what was typed. An empty sequence
            // from a deletion reaches this return unchanged.
            return sequence;
        }
    };

}
