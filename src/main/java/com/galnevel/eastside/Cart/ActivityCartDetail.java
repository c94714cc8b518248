/*
 * Holds the state of a cart checkout screen: view references bound from the layout by Butter
 * Knife, plus plain fields for order type, date, time, payment, coupon, tip, store credit and
 * address data that the screen's methods share. The screen also has two InputFilter instances that
 * accept only digits for the pickup phone number. While the user types, they add separators based
 * on how long the text already is. One filter produces groups such as "123 456 7890", and the
 * other produces "(123) 456-7890".
 */
package com.galnevel.eastside.Cart;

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
import com.galnevel.eastside.Pojo.Request.Login.LoginRequest;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.eastside.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.eastside.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.eastside.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.eastside.Utility.SuccessDialogue;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Implementing View.OnClickListener, java.util.Observer and the dialogue and adapter listener
 * interfaces lets one activity instance be passed as the callback for all of them, so every
 * callback reads and writes the same instance fields declared below.
 */
public class ActivityCartDetail extends AppCompatActivity implements
        View.OnClickListener,
        Observer,
        DialogueTips.TipsSelectedListner,
        CartChargesListner,
        SelectPaymentAdapter.ListAdapterListener,
        OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner,
        SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    /**
     * Public static final key strings, so other classes can refer to them without an instance of
     * this activity.
     */
    public static final String CART_DETAIL = "cart_detail";
    public static final String CART_DIFFERENCE = "cart_difference";
    public static final String CART_SHIIPING_DISABLE_ITEMS = "cart_shipping_disable_items";

    private Context activityContext;
    /**
     * Static, so one value is shared by every instance of this class and can be read from other
     * classes without holding an instance.
     */
    public static Activity fa;

    @BindView(R.id.toolabr)
    Toolbar toolbar;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.total_savings_layout)
    RelativeLayout total_savings_layout;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;
    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;
    @BindView(R.id.pickup_tv)
    TextView pickup_tv;
    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;
    @BindView(R.id.curbside_tv)
    TextView curbside_tv;
    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;
    @BindView(R.id.delivery_tv)
    TextView delivery_tv;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;
    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.img_profile_change)
    ImageView imgProfileChange;
    /**
     * The field name differs from the bound id img_profile_arrow, so search by the id when
     * matching this field to the layout.
     */
    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;
    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_profile_text)
    TextView tvProfileText;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_phone)
    TextView tvProfilePhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_store_location)
    TextView tvStoreLocation;
    @BindView(R.id.tv_store_address2)
    TextView tvStoreAddress2;
    @BindView(R.id.tv_store_contact_no)
    TextView tvStoreContactNo;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.tv_sub_total_text)
    TextView tvSubTotalText;
    @BindView(R.id.tv_sub_total_amt)
    TextView tvSubTotalAmt;
    @BindView(R.id.tv_total_charges_text)
    TextView tvTotalChargesText;
    @BindView(R.id.tv_total_charges_amt)
    TextView tvTotalChargesAmt;
    @BindView(R.id.tv_total_text)
    TextView tvTotalText;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.tv_total_savings_text)
    TextView tvTotalSavingsText;
    @BindView(R.id.tv_total_savings_amt)
    TextView tvTotalSavingsAmt;
    @BindView(R.id.tv_total_before_dst_amt)
    TextView tvTotalBeforeDstAmt;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.rl_or)
    RelativeLayout rlOr;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.tv_apply_code_text)
    EditText tv_apply_code_text;
    /**
     * Typed as TextView despite its name, so the view with this id must be a TextView or a
     * subclass for the binding cast to succeed.
     */
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;
    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;

    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;
    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;

    @BindView(R.id.est_delivery_tv)
    TextView est_delivery_tv;

    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;

    @BindView(R.id.delivery_switch_layout)
    RelativeLayout deliverySwitchLayout;

    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;


    @BindView(R.id.shipping_service_tv)
    TextView shipping_service_tv;

    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;

    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;

    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;
    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;

    @BindView(R.id.tv_suggested_address)
    TextView tv_suggested_address;

    @BindView(R.id.tv_suggested_phone)
    TextView tv_suggested_phone;

    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;
    @BindView(R.id.tv_store_credit_amt)
    TextView tv_store_credit_amt;
    @BindView(R.id.tv_suggested_address2)
    TextView tv_suggested_address2;

    @BindView(R.id.tv_verify_ship_add)
    TextView tv_verify_ship_add;

    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;

    @BindView(R.id.txt_suggested_more)
    TextView txt_suggested_more;

    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;

    @BindView(R.id.tv_dordash_cost)
    TextView tv_dordash_cost;

    @BindView(R.id.tv_doordash_lable)
    TextView tv_doordash_lable;

    @BindView(R.id.tv_remark_lable)
    TextView tv_remark_lable;

    @BindView(R.id.tv_pickup_remark)
    TextView tv_pickup_remark;

    @BindView(R.id.tv_shipping_remark)
    TextView tv_shipping_remark;

    @BindView(R.id.tv_choose_delivery)
    TextView tv_choose_delivery;

    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;

    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;

    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;

    @BindView(R.id.tv_fedex_cost)
    TextView tv_fedex_cost;

    @BindView(R.id.tv_fedex_lable)
    TextView tv_fedex_lable;

    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;

    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;

    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;


    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;


    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;

    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;


    @BindView(R.id.tv_auth_extra_total_text)
    TextView tv_auth_extra_total_text;

    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;

    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;

    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;
    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;

    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;

    @BindView(R.id.tv_profile_order_remark)
    TextView tv_profile_order_remark;

    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Initialised to empty lists rather than null, so items can be added or counted before any
     * data arrives.
     */
    private List<String> datesSlots = new ArrayList<>();
    private boolean isStorecreditEnabled;
    boolean isSomeonePickup;
    List<PaymentCardLst> cardsList = new ArrayList<>();
    SelectPaymentAdapter selectPaymentAdapter;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Left null until assigned, unlike the strings on the next line.
     */
    String dopDate, dopTime;

    /**
     * These start as empty strings, so calling string methods on them before any value is set does
     * not throw.
     */
    String redirect_url = "", accessToken = "", aid = "";
    private List<String> shippingServicesList = new ArrayList<>();

    /**
     * A field initializer runs when the activity object is constructed, so this records
     * construction time in epoch milliseconds, not the moment the screen becomes visible.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * TimeUnit converts 5 minutes to 5 × 60 × 1000 = 300000 milliseconds.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);
    CartItemsDifferentsModel cartItemsDifferentsModel;

    TipsListAdapter tipsListAdapter;
    String couponCodeFromServer;
    float tipAmountFromServer;

    OrderInsertWIthPaymentResponse insertOrderResponse;
    PaymentCartGetListResponse paymentCartGetListResponse;

    String payerID, paymentID, payment_token;

    /**
     * Starts as null, so code that reads it must handle null until a value is set.
     */
    String serviceid = null;
    LoginRequest storecreditutilizeResponse;
    SuggestesAddressResponse suggestesAddressResponse;
    /**
     * These four booleans all default to false. Nothing here links them to each other or to
     * ordertypeId, so code that changes the order type must set and clear them itself.
     */
    boolean isDelivery;
    boolean isCurbSide;
    boolean isPickup;
    boolean isShipping;
    boolean isTimeExist = false;
    int addressIdFromServer;

    boolean IsToScrollDown = false;
    CartResponse cartResponse;
    boolean qunatityDiffered = false;
    int ordertypeId;
    boolean disableCartShipping;
    String selectedCardId;


    // Accepts digits only and inserts spaces into the pickup phone number as it is typed.
    InputFilter filter_canada = new InputFilter() {

        // Returning "" drops the typed text, and returning source keeps it. Any other returned
        // string replaces the typed text, which is how the spaces get inserted.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {


            // Rejects any insertion that starts past index 11. Appending at dstart 11 to "123 456
            // 789" is still allowed, so "123 456 7890" (12 characters) is the longest text
            // reachable by typing at the end.
            if (dstart > 11) {
                return "";
            }

            // An empty source, as from a deletion, skips every check and passes through. Only the
            // first character of source is tested, so a multi-character paste that starts with a
            // digit is kept whole.
            if (source.length() > 0) {
                char c = source.charAt(0);
                if (!Character.isDigit(c)) {
                    return "";
                } else {
                    // The spacing is chosen from the field's current length, not from dstart. At
                    // length 3 ("123") the next digit "4" becomes " 4", giving "123 4".
                    if (someone_phoneNumber.getText().toString().length() > 2 && someone_phoneNumber.getText().toString().length() < 4) {
                        return " " + source;
                    } else if (someone_phoneNumber.getText().toString().length() > 6 && someone_phoneNumber.getText().toString().length() < 8) {
                        // At length 7 ("123 456") the next digit "7" becomes " 7", giving "123 456
                        // 7". With the earlier space this makes digit groups of 3, 3 and 4.
                        return " " + source;
                    } else if (someone_phoneNumber.getText().toString().length() > 8) {

                    }
                }
            }
            // Reached for deletions, for digits at lengths not matched above, and for the empty
            // branch for lengths over 8. In these cases the input is kept as typed.
            return source;
        }
    };


    // Accepts digits only and formats the pickup phone number as "(xxx) xxx-xxxx" while typing.
    InputFilter filter = new InputFilter() {

        // Like filter_canada, this decides each separator from the current length of
        // someone_phoneNumber. The difference is that it formats the number with parentheses, a
        // space and a hyphen.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Rejects insertions past index 13. "(123) 456-7890" is 14 characters, so its last
            // digit goes in at dstart 13.
            if (dstart > 13) {
                return "";
            }
            // Deletions have an empty source and pass through unchanged. Otherwise only the first
            // character decides whether the input is rejected as a non-digit.
            if (source.length() > 0) {
                char c = source.charAt(0);
                if (!Character.isDigit(c)) {
                    return "";
                } else {

                    // When several characters arrive at once, only the last one is kept. Splitting
                    // on the zero-width lookbehind "(?<=.)" breaks "4567" into "4", "5", "6" and
                    // "7", and then "7" is used.
                    if (source.toString().length() > 1) {
                        String giveCharacter = source.toString();
                        giveCharacter.toCharArray();

                        // keep only the last character of the input
                        String[] myNameChars = giveCharacter.split("(?<=.)");
                        source = myNameChars[myNameChars.length - 1];
                    }

                    // For an empty field the first digit gets the opening parenthesis, so "1"
                    // becomes "(1".
                    if ((someone_phoneNumber.getText().toString().length()) < 1) {
                        return "(" + source;
                    } else if (someone_phoneNumber.getText().toString().length() > 1 && someone_phoneNumber.getText().toString().length() <= 3) {
                        // Covers lengths 2 and 3, where digits are added plainly: "(12", then
                        // "(123". Length 1, for example a lone "(", matches no branch and falls
                        // through to the final return.
                        return source;
                    } else if (someone_phoneNumber.getText().toString().length() > 3 && someone_phoneNumber.getText().toString().length() <= 6) {
                        // For lengths 4 to 6, ") " is added only if dest does not already contain
                        // it, so the bracket is never doubled. For example, "(123)" plus "4" gives
                        // "(123) 4", which is 7 characters long.
                        if (dest.toString().contains(") ")) {
                            return source;
                        }
                        return ") " + source;
                    } else if (someone_phoneNumber.getText().toString().length() > 6 && someone_phoneNumber.getText().toString().length() <= 8) {
                        // Lengths 7 and 8 take digits plainly, so "(123) 4" grows to "(123) 45"
                        // and then "(123) 456".
                        return source;
                    } else if (someone_phoneNumber.getText().toString().length() > 8) {
                        // Above length 8 the hyphen is added once. "(123) 456" plus "7" gives
                        // "(123) 456-7". After that, dest contains "-", so later digits go in
                        // plainly until "(123) 456-7890".
                        if (dest.toString().contains("-")) {
                            return source;
                        }
                        return "-" + source;
                    }

                }
            }
            // Reached for deletions and for a digit typed at length 1, which is kept as typed.
            return source;
        }
    };


}
