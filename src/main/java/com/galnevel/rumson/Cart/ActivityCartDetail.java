/*
 * Holds the view bindings and state of a cart checkout screen. The activity's views are injected
 * by ButterKnife from R.id ids, and it implements click, Observer and several dialog and adapter
 * listener interfaces so it can receive their callbacks itself. Alongside the views it keeps cart,
 * payment and order responses, the selected card, date and shipping-service lists, order-type
 * flags, and a start time with a five-minute duration. Two InputFilter fields format the number
 * typed into someone_phoneNumber; each picks its separator from how many characters the field
 * already holds, so separators land correctly when digits are typed one at a time at the end.
 */
package com.galnevel.rumson.Cart;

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
import com.galnevel.rumson.Pojo.Request.Login.LoginRequest;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.rumson.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.rumson.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.rumson.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.rumson.Utility.SuccessDialogue;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Because it implements all these listener interfaces, the activity instance itself can be handed
 * to dialogs, adapters and an Observable as the callback target, and each interface's methods must
 * be implemented here.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {


    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;

    @BindView(R.id.tv_doordash_lable)
    TextView tv_doordash_lable;

    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;

    @BindView(R.id.tv_dordash_cost)
    TextView tv_dordash_cost;

    @BindView(R.id.rl_or)
    RelativeLayout rlOr;

    @BindView(R.id.tv_fedex_cost)
    TextView tv_fedex_cost;

    @BindView(R.id.tv_choose_delivery)
    TextView tv_choose_delivery;

    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;

    @BindView(R.id.tv_fedex_lable)
    TextView tv_fedex_lable;

    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;

    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;

    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;

    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;

    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;

    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;

    @BindView(R.id.total_savings_layout)
    RelativeLayout total_savings_layout;

    @BindView(R.id.toolabr)
    Toolbar toolbar;

    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;

    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;

    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;

    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;

    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;

    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;

    @BindView(R.id.tv_apply_code_text)
    EditText tv_apply_code_text;

    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;

    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;

    @BindView(R.id.tv_sub_total_amt)
    TextView tvSubTotalAmt;

    @BindView(R.id.tv_total_savings_amt)
    TextView tvTotalSavingsAmt;

    @BindView(R.id.tv_total_before_dst_amt)
    TextView tvTotalBeforeDstAmt;

    @BindView(R.id.tv_total_charges_amt)
    TextView tvTotalChargesAmt;


    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.tv_store_credit_amt)
    TextView tv_store_credit_amt;

    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;


    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;

    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;

    @BindView(R.id.btn_checkout)
    Button btnCheckOut;

    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;

    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;

    @BindView(R.id.delivery_switch_layout)
    RelativeLayout deliverySwitchLayout;

    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;

    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;

    @BindView(R.id.layout_date)
    LinearLayout layoutDate;

    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;

    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;

    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;

    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;

    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;

    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;

    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;

    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;

    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;

    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;

    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;

    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;

    @BindView(R.id.tv_pickup_remark)
    TextView tv_pickup_remark;

    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;


    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;


    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;

    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;

    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;



    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;

    @BindView(R.id.someone_fname)
    EditText someone_fname;


    @BindView(R.id.someone_lname)
    EditText someone_lname;


    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    /**
     * Not a bound view; it stays null until assigned elsewhere in the activity.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;

    /**
     * Starts as an empty string rather than null, so string calls on it do not throw before it is
     * set.
     */
    String aid = "";

    @BindView(R.id.tv_verify_ship_add)
    TextView tv_verify_ship_add;

    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;

    @BindView(R.id.tv_store_location)
    TextView tvStoreLocation;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;

    @BindView(R.id.tv_store_address2)
    TextView tvStoreAddress2;

    @BindView(R.id.tv_store_contact_no)
    TextView tvStoreContactNo;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_address2)
    TextView tvAddress2;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;

    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;

    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;

    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;

    @BindView(R.id.pickup_tv)
    TextView pickup_tv;

    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;

    @BindView(R.id.shipping_tv)
    TextView shipping_tv;

    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;

    @BindView(R.id.delivery_tv)
    TextView delivery_tv;

    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;


    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;


    @BindView(R.id.est_delivery_tv)
    TextView est_delivery_tv;

    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;


    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;

    @BindView(R.id.shipping_service_tv)
    TextView shipping_service_tv;

    @BindView(R.id.tv_summary)
    TextView tvSummary;

    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;

    @BindView(R.id.tv_shipping_remark)
    TextView tv_shipping_remark;

    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;

    @BindView(R.id.tv_remark_lable)
    TextView tv_remark_lable;

    @BindView(R.id.tv_total_text)
    TextView tvTotalText;

    @BindView(R.id.curbside_tv)
    TextView curbside_tv;

    @BindView(R.id.tv_auth_extra_total_text)
    TextView tv_auth_extra_total_text;

    @BindView(R.id.tv_total_savings_text)
    TextView tvTotalSavingsText;

    @BindView(R.id.tv_sub_total_text)
    TextView tvSubTotalText;

    @BindView(R.id.tv_total_charges_text)
    TextView tvTotalChargesText;

    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;

    @BindView(R.id.tv_profile_text)
    TextView tvProfileText;

    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;

    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;

    @BindView(R.id.tv_notes)
    TextView tvNotes;


    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;


    @BindView(R.id.tv_profile_phone)
    TextView tvProfilePhone;

    @BindView(R.id.img_profile_change)
    ImageView imgProfileChange;

    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.tv_profile_order_remark)
    TextView tv_profile_order_remark;


    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;


    @BindView(R.id.tv_suggested_address2)
    TextView tv_suggested_address2;


    @BindView(R.id.txt_suggested_more)
    TextView txt_suggested_more;

    /**
     * Like the other response fields below, this is plain state that stays null until a response
     * object is stored.
     */
    SuggestesAddressResponse suggestesAddressResponse;


    @BindView(R.id.tv_suggested_address)
    TextView tv_suggested_address;


    @BindView(R.id.tv_suggested_phone)
    TextView tv_suggested_phone;


    /**
     * Starts null; it holds the id of whichever payment card is chosen.
     */
    String selectedCardId;

    SelectPaymentAdapter selectPaymentAdapter;

    public static Activity fa;

    /**
     * Both lists start empty and non-null, so they can back spinners or be iterated before any
     * data arrives.
     */
    private List<String> datesSlots = new ArrayList<String>();
    private List<String> shippingServicesList = new ArrayList<String>();

    PaymentCartGetListResponse paymentCartGetListResponse;
    OrderInsertWIthPaymentResponse insertOrderResponse;

    private boolean isStorecreditEnabled;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * These public string constants are shared keys. Other classes can refer to them by name, so
     * their values must stay stable.
     */
    public static final String CART_DETAIL = "cart_detail";
    public static final String CART_DIFFERENCE = "cart_difference";
    public static final String CART_SHIIPING_DISABLE_ITEMS = "cart_shipping_disable_items";
    CartResponse cartResponse;


    private Context activityContext;
    boolean disableCartShipping;

    /**
     * Captured once when the activity object is constructed, not when it resumes, so elapsed time
     * counts from instance creation.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * TimeUnit converts the five minutes to milliseconds: 5 × 60 × 1000 = 300000. It is therefore
     * directly comparable with differences of System.currentTimeMillis() values such as
     * startingTime.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);
    String dopDate, dopTime;
    /**
     * Starts as an empty mutable list of payment cards, never null.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();

    /**
     * accessToken and redirect_url start as empty strings, while payerID, paymentID and
     * payment_token start null. Code reading them must allow for both forms of "not set".
     */
    String payerID, paymentID, accessToken = "", payment_token, redirect_url = "";
    /**
     * Explicitly null until a shipping or delivery service is chosen.
     */
    String serviceid = null;

    int addressIdFromServer;
    String couponCodeFromServer;
    float tipAmountFromServer;
    int ordertypeId;
    LoginRequest storecreditutilizeResponse;

    TipsListAdapter tipsListAdapter;

    /**
     * The boolean flags here and below default to false, so every order type and the someone-else
     * pickup option start unselected.
     */
    boolean isTimeExist = false;

    boolean IsToScrollDown = false;

    boolean qunatityDiffered = false;


    /**
     * These five flags are independent fields. Nothing in the declarations prevents more than one
     * being true at once.
     */
    boolean isPickup;
    boolean isDelivery;
    boolean isCurbSide;
    boolean isShipping;
    boolean isSomeonePickup;


    // Formats a US phone number as "(XXX) XXX-XXXX" while typing
    InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {

                // Rejects any insertion past index 13. "(123) 456-7890" is 14 characters, so once
                // it is full, further typing at the end is dropped.
                if (dstart > 13)
                return "";

                if (source.length() > 0) {
                    // Only the first character of the incoming text is checked. A source starting
                    // with a non-digit is rejected entirely.
                    if (!Character.isDigit(source.charAt(0)))
                        return "";
                    // When several characters arrive at once, only the last one is kept. The
                    // lookbehind split yields one string per character, e.g. "45" becomes
                    // ["4","5"], and "5" is used.
                    if (source.toString().length() > 1) {
                        String s = source.toString();
                        char[] ar = s.toCharArray();

                        String[] temp1 = s.split("(?<=.)");
                        source = temp1[temp1.length - 1];
                    }
                    // The branches key on the length of the text already in someone_phoneNumber,
                    // not on dstart. An empty field turns the first digit "1" into "(1".
                    if (someone_phoneNumber.getText().toString().length() < 1) {
                        return "(" + source;
                    } else if (someone_phoneNumber.getText().toString().length() > 1 && someone_phoneNumber.getText().toString().length() <= 3) {
                        // Lengths 2 and 3 ("(1", "(12") take the digit as is. A field of length
                        // exactly 1 matches no branch and falls through to the final return
                        // source.
                        return source;
                    } else if (someone_phoneNumber.getText().toString().length() > 3 && someone_phoneNumber.getText().toString().length() <= 6) {
                        // At lengths 4 to 6, the closing part is added once: typing "4" after
                        // "(123" inserts ") 4", giving "(123) 4". The contains check keeps later
                        // digits in this range from adding another ") ".
                        if (spanned.toString().contains(") "))
                            return source;
                        else
                            return ") " + source;
                    } else if (someone_phoneNumber.getText().toString().length() > 6 && someone_phoneNumber.getText().toString().length() <= 8) {
                        // Lengths 7 and 8 ("(123) 4", "(123) 45") take the digit unchanged,
                        // filling the middle group.
                        return source;
                    } else if (someone_phoneNumber.getText().toString().length() > 8) {
                        // From length 9 on, a dash is inserted once. Typing "7" after "(123) 456"
                        // gives "(123) 456-7", and the remaining three digits reach "(123)
                        // 456-7890".
                        if (spanned.toString().contains("-"))
                            return source;
                        else
                            return "-" + source;
                    }

                }

            // Reached with an empty source (deletions pass through untouched) and with a
            // one-character field.
            return source;

        }
    };

    // Formats a Canadian phone number with space separators while typing
    InputFilter filter_canada = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {

            // Rejects insertions past index 11, the last position of the 12-character form "123
            // 456 7890".
            if (dstart > 11)
                return "";

            if (source.length() > 0) {
                // As in the US filter, only the first incoming character is tested for being a
                // digit.
                if (!Character.isDigit(source.charAt(0)))
                    return "";

                // A space is prefixed when the field holds exactly 3 characters: "123" plus "4"
                // becomes "123 4". At exactly 7 characters, "123 456" plus "7" becomes "123 456
                // 7". Unlike the US filter, multi-character input is not trimmed, so the whole
                // source follows the space.
                if (someone_phoneNumber.getText().toString().length() > 2 && someone_phoneNumber.getText().toString().length() < 4) {
                    return " " + source;
                } else if (someone_phoneNumber.getText().toString().length() > 6 && someone_phoneNumber.getText().toString().length() < 8) {
                    return " " + source;
                } else if (someone_phoneNumber.getText().toString().length() > 8) {

                }

            }

            // Every other length, and every deletion, keeps the source unchanged. That is how the
            // digit groups between the spaces fill up.
            return source;

        }
    };

}
