package com.galnevel.gemcity.Cart;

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
import com.galnevel.gemcity.Pojo.Request.Login.LoginRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Cart checkout screen. Holds the view bindings, constants and state of the cart,
 * plus two input filters that format the someone-pickup phone number while it is typed.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner,
        CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    /**
     * Intent extra keys for the cart detail, the cart difference and the shipping-disable flag.
     * Senders and this screen must use the same strings.
     */
    public static final String CART_DETAIL = "cart_detail";
    public static final String CART_DIFFERENCE = "cart_difference";
    public static final String CART_SHIIPING_DISABLE_ITEMS = "cart_shipping_disable_items";
    CartItemsDifferentsModel cartItemsDifferentsModel;
    int ordertypeId;
    @BindView(R.id.toolabr)
    Toolbar toolbar;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_total_savings_text)
    TextView tvTotalSavingsText;
    @BindView(R.id.tv_total_savings_amt)
    TextView tvTotalSavingsAmt;
    @BindView(R.id.total_savings_layout)
    RelativeLayout total_savings_layout;
    @BindView(R.id.tv_sub_total_text)
    TextView tvSubTotalText;
    @BindView(R.id.tv_sub_total_amt)
    TextView tvSubTotalAmt;
    @BindView(R.id.tv_total_charges_text)
    TextView tvTotalChargesText;
    @BindView(R.id.tv_total_charges_amt)
    TextView tvTotalChargesAmt;
    @BindView(R.id.tv_total_before_dst_amt)
    TextView tvTotalBeforeDstAmt;
    @BindView(R.id.tv_total_text)
    TextView tvTotalText;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.tv_apply_code_text)
    EditText tv_apply_code_text;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.tv_store_credit_amt)
    TextView tv_store_credit_amt;
    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;
    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;
    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_address2)
    TextView tvStoreAddress2;
    @BindView(R.id.tv_store_location)
    TextView tvStoreLocation;
    @BindView(R.id.tv_store_contact_no)
    TextView tvStoreContactNo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_phone)
    TextView tvProfilePhone;
    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;
    @BindView(R.id.img_profile_change)
    ImageView imgProfileChange;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_profile_text)
    TextView tvProfileText;
    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;
    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.shipping_service_tv)
    TextView shipping_service_tv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;
    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    @BindView(R.id.rl_or)
    RelativeLayout rlOr;
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.tv_auth_extra_total_text)
    TextView tv_auth_extra_total_text;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;
    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.tv_choose_delivery)
    TextView tv_choose_delivery;
    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;
    @BindView(R.id.delivery_switch_layout)
    RelativeLayout deliverySwitchLayout;
    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;
    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;
    @BindView(R.id.tv_suggested_address)
    TextView tv_suggested_address;
    @BindView(R.id.tv_suggested_address2)
    TextView tv_suggested_address2;
    @BindView(R.id.tv_suggested_phone)
    TextView tv_suggested_phone;
    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;
    @BindView(R.id.tv_profile_order_remark)
    TextView tv_profile_order_remark;
    @BindView(R.id.tv_pickup_remark)
    TextView tv_pickup_remark;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;
    @BindView(R.id.txt_suggested_more)
    TextView txt_suggested_more;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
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
    @BindView(R.id.tv_shipping_remark)
    TextView tv_shipping_remark;
    @BindView(R.id.delivery_tv)
    TextView delivery_tv;
    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;
    @BindView(R.id.curbside_tv)
    TextView curbside_tv;
    @BindView(R.id.pickup_tv)
    TextView pickup_tv;
    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;
    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;
    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.tv_fedex_lable)
    TextView tv_fedex_lable;
    @BindView(R.id.tv_fedex_cost)
    TextView tv_fedex_cost;
    @BindView(R.id.tv_dordash_cost)
    TextView tv_dordash_cost;
    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;
    @BindView(R.id.tv_doordash_lable)
    TextView tv_doordash_lable;
    @BindView(R.id.tv_remark_lable)
    TextView tv_remark_lable;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;
    @BindView(R.id.tv_verify_ship_add)
    TextView tv_verify_ship_add;
    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;
    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;
    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;
    @BindView(R.id.est_delivery_tv)
    TextView est_delivery_tv;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;

    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;
    SelectPaymentAdapter selectPaymentAdapter;
    TipsListAdapter tipsListAdapter;
    PaymentCartGetListResponse paymentCartGetListResponse;
    OrderInsertWIthPaymentResponse insertOrderResponse;
    String selectedCardId;
    LoginRequest storecreditutilizeResponse;
    SuggestesAddressResponse suggestesAddressResponse;
    private boolean isStorecreditEnabled;
    /**
     * A static reference to an Activity lives beyond this screen's lifetime unless it is cleared.
     */
    public static Activity fa;
    private Context activityContext;
    private FirebaseAnalytics mFirebaseAnalytics;
    private List<String> datesSlots = new ArrayList<>();
    private List<String> shippingServicesList = new ArrayList<>();
    /**
     * Set once at field initialisation, not when the screen resumes. Any time window measured from
     * it starts at construction.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * Five minutes in milliseconds (300000). It is paired with startingTime, which is taken when
     * this activity object is created.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);
    float tipAmountFromServer;
    String couponCodeFromServer;

    String paymentID, payerID, payment_token;
    /**
     * These start as empty strings rather than null, so string checks on them do not need a null
     * guard before they are assigned.
     */
    String redirect_url = "";
    String accessToken = "";
    List<PaymentCardLst> cardsList = new ArrayList<>();
    int addressIdFromServer;
    String aid = "";
    boolean isPickup, isCurbSide, isDelivery, isShipping;
    boolean isSomeonePickup;
    CartResponse cartResponse;
    boolean disableCartShipping;
    String dopDate;
    String dopTime;
    /**
     * Stays null until a shipping service is chosen. Code reading it must handle null.
     */
    String serviceid = null;
    boolean isTimeExist = false;
    boolean IsToScrollDown = false;
    boolean qunatityDiffered = false;

    /**
     * Formats a phone number as three, three and four digits separated by spaces while it is
     * typed. Typing 4165551234 gives "416 555 1234", which is 12 characters.
     */
    InputFilter filter_canada = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source,
                                   int start, int end, Spanned dest, int dstart, int dend) {
            // Rejects any insert at position 12 or later, so the field holds at most 12
            // characters, the length of the spaced form above.
            if(dstart>11){
                return "";
            }
            // An empty source is a deletion. It skips this block and is returned unchanged, so
            // backspace always works.
            if (source.length()>0) {
                // Only the first character of the inserted text is checked. An insert that does
                // not start with a digit is dropped whole.
                if(!Character.isDigit(source.charAt(0))) {
                    return "";
                }

                // When the field already holds 3 characters, the next digit gets a leading space.
                // For example, "416" plus "5" becomes "416 5".
                if (someone_phoneNumber.getText().toString().length() > 2 && someone_phoneNumber.getText().toString().length() < 4) {
                    return " "+ source;
                } else {
                    // At 7 characters ("416 555") a second space is put before the next digit.
                    if (someone_phoneNumber.getText().toString().length() > 6 && someone_phoneNumber.getText().toString().length() < 8) {
                        return " "+ source;

                    } else {
                        if (someone_phoneNumber.getText().toString().length() > 8) {
                        }
                    }
                }
            }
            return source;
        }
    };
    /**
     * Formats a phone number as "(416) 555-1234" while it is typed, 14 characters in all. The
     * decision is based on the current length of someone_phoneNumber, not on dstart, so it assumes
     * the user types at the end of the field.
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source,
                                   int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects any insert at position 14 or later, so the field holds at most 14
                // characters, the length of "(416) 555-1234".
                if(dstart>13){
                    return "";
                }
                // An empty source is a deletion and is returned unchanged, so removing characters
                // is never blocked.
                if (source.length()>0) {
                    // Only the first character is checked. A paste or autofill that starts with a
                    // digit gets past this check even if later characters are not digits.
                    if(!Character.isDigit(source.charAt(0))) {
                        return "";
                    }
                    // For multi-character input such as a paste, only the last character is kept.
                    // The lookbehind split gives one array entry per character, so "123" becomes
                    // "3".
                    if(source.toString().length()>1){
                        // keep only the last character of a multi-character input
                        String sourcePhoneNoBraces = source.toString();

                        char[] chars = sourcePhoneNoBraces.toCharArray();
                        String parts[] = sourcePhoneNoBraces.split("(?<=.)");
                        source = parts[parts.length - 1];
                    }
                    // In an empty field the first digit gets an opening bracket, so "4" becomes
                    // "(4".
                    if (someone_phoneNumber.getText().toString().length() < 1) {
                     return "("+ source;

                } else {
                    // Lengths 2 to 3 are "(4" and "(41". Digits are added as they are until the
                    // area code is complete. At length exactly 1 (a lone "(") no branch here
                    // matches, and the digit passes through the last else.
                    if (someone_phoneNumber.getText().toString().length() > 1 && someone_phoneNumber.getText().toString().length() <=3) {
                       return  source;
                    } else {
                        // At lengths 4 to 6 the area code is complete, so ") " is put before the
                        // next digit. "(416" plus "5" becomes "(416) 5", which jumps the length to
                        // 7.
                        if (someone_phoneNumber.getText().toString().length() > 3 && someone_phoneNumber.getText().toString().length() <= 6) {
                            // If the text already contains ") ", no second one is added. This
                            // happens after the user deletes back into the middle of the number
                            // and retypes.
                            if(dest.toString().contains(") ")) return source;
                           return ") " + source;
                        } else {
                            // Lengths 7 to 8 are "(416) 5" and "(416) 55". Exchange digits are
                            // added unchanged.
                            if (someone_phoneNumber.getText().toString().length() > 6 && someone_phoneNumber.getText().toString().length() <= 8) {
                               return  source;
                            } else {

                                // From length 9 ("(416) 555") a hyphen is put before the next
                                // digit, giving "(416) 555-1". After that, the contains check
                                // stops further hyphens, and the rest of the line digits pass
                                // through.
                                if (someone_phoneNumber.getText().toString().length() > 8) {
                                    if(dest.toString().contains("-")) return source;
                                         source = "-" + source;
                                        return source;
                                } else {
                                    return source;
                                }
                            }
                        }
                    }
                }
            }
            return source;
        }
    };


}
