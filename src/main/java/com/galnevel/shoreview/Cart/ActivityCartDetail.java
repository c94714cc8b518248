/*
 * Holds the state of a cart checkout screen: view references injected by ButterKnife, flags for
 * which of pickup, delivery, shipping or curbside is set, cart, payment and order response
 * objects, and two input filters that shape a pickup contact's phone number as it is typed. The
 * class implements java.util.Observer and a set of listener interfaces, so objects holding a
 * reference to this activity can call back into it and act on its shared fields. The bound view
 * fields stay null until ButterKnife binds the activity, so anything that reads them, including
 * both filters, which read someone_phoneNumber, must run after binding.
 */
package com.galnevel.shoreview.Cart;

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
import com.galnevel.shoreview.Pojo.Request.Login.LoginRequest;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.shoreview.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.shoreview.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.shoreview.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.SuccessDialogue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Implementing java.util.Observer obliges the class to provide update(Observable, Object), which
 * any Observable it is added to invokes when it notifies its observers; each other interface adds
 * its own callback methods that this class must also implement.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner,CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner,SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {


    /**
     * Public static final constants, so other classes can refer to the same string by name instead
     * of repeating the literal; changing a value changes it for every user at once.
     */
    public final static String CART_DIFFERENCE = "cart_difference";
    public final static String CART_SHIIPING_DISABLE_ITEMS = "cart_shipping_disable_items";
    public final static String CART_DETAIL = "cart_detail";
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_pickup_remark)
    TextView tv_pickup_remark;
    @BindView(R.id.tv_remark_lable)
    TextView tv_remark_lable;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;

    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.shipping_service_tv)
    TextView shipping_service_tv;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.delivery_tv)
    TextView delivery_tv;
    @BindView(R.id.delivery_switch_layout)
    RelativeLayout deliverySwitchLayout;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    /**
     * Not annotated, so unlike the views around it this adapter is not injected and stays null
     * until code assigns it.
     */
    TipsListAdapter tipsListAdapter;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;



    @BindView(R.id.pickup_tv)
    TextView pickup_tv;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.tv_choose_delivery)
    TextView tv_choose_delivery;
    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;

    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;

    /**
     * Explicitly null at start, as are the other String fields here without initializers;
     * redirect_url, accessToken and aid instead start as empty strings, so checks on those must
     * test emptiness rather than null.
     */
    String serviceid=null;
    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;
    @BindView(R.id.curbside_tv)
    TextView curbside_tv;

    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_store_location)
    TextView tvStoreLocation;

    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;

    @BindView(R.id.rl_or)
    RelativeLayout rlOr;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.tv_apply_code_text)
    EditText tv_apply_code_text;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;

    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;
    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;

    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;

    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;

    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;

    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;

    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;
    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;

    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;

    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.total_savings_layout)
    RelativeLayout total_savings_layout;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;

    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @BindView(R.id.toolabr)
    Toolbar toolbar;

    @BindView(R.id.img_cart)
    ImageView imgCart;

     @BindView(R.id.tv_add_change_payments)
     TextView tvAddChangePayment;

  @BindView(R.id.rl_auth_total_extra)
  RelativeLayout rl_auth_total_extra;
  @BindView(R.id.tv_auth_extra_total_amt)
  TextView tv_auth_extra_total_amt;
  @BindView(R.id.tv_auth_extra_remark)
  TextView tv_auth_extra_remark;
  @BindView(R.id.tv_auth_extra_total_text)
  TextView tv_auth_extra_total_text;

  @BindView(R.id.tv_selected_payment_type)
  TextView tvSelectedPaymentType;

  SelectPaymentAdapter selectPaymentAdapter;

  @BindView(R.id.scroll_view)
  NestedScrollView scrollView;
  @BindView(R.id.fedex_select_img)
  ImageView fedex_select_img;
  @BindView(R.id.doordash_select_img)
  ImageView doordash_select_img;
  @BindView(R.id.tv_fedex_lable)
  TextView tv_fedex_lable;
  @BindView(R.id.tv_doordash_lable)
  TextView tv_doordash_lable;
  @BindView(R.id.est_delivery_tv)
  TextView est_delivery_tv;
  @BindView(R.id.ll_delivery_provider)
  LinearLayout ll_delivery_provider;
  @BindView(R.id.fedex_ll)
  RelativeLayout fedex_ll;
  @BindView(R.id.door_dash_ll)
  RelativeLayout door_dash_ll;
  @BindView(R.id.tv_fedex_cost)
  TextView tv_fedex_cost;
  @BindView(R.id.tv_dordash_cost)
  TextView tv_dordash_cost;
  @BindView(R.id.est_delivery_cost_tv)
  TextView est_delivery_cost_tv;


  @BindView(R.id.tv_shipping_remark)
  TextView tv_shipping_remark;

  @BindView(R.id.layout_web)
  LinearLayout webViewLayout;

  @BindView(R.id.webview)
  WebView webview;

  @BindView(R.id.btn_suggested_confirm)
  Button btn_suggested_confirm;
  @BindView(R.id.btn_address_edit)
  Button btn_address_edit;

  @BindView(R.id.address_suggestion_ll)
  RelativeLayout address_suggestion_ll;
  @BindView(R.id.tv_suggested_address)
  TextView tv_suggested_address;
  @BindView(R.id.tv_suggested_address2)
  TextView tv_suggested_address2;
  @BindView(R.id.txt_suggested_more)
  TextView txt_suggested_more;
  @BindView(R.id.tv_suggested_phone)
  TextView tv_suggested_phone;

  @BindView(R.id.tv_summary)
  TextView tvSummary;
  @BindView(R.id.tv_total_amt)
  TextView tvTotalAmt;
  @BindView(R.id.tv_total_before_dst_amt)
  TextView tvTotalBeforeDstAmt;
  @BindView(R.id.tv_total_text)
  TextView tvTotalText;
  @BindView(R.id.tv_total_charges_amt)
  TextView tvTotalChargesAmt;
  @BindView(R.id.tv_total_charges_text)
  TextView tvTotalChargesText;
  @BindView(R.id.tv_total_savings_amt)
  TextView tvTotalSavingsAmt;
  @BindView(R.id.tv_total_savings_text)
  TextView tvTotalSavingsText;
  @BindView(R.id.tv_store_credit_amt)
  TextView tv_store_credit_amt;
  @BindView(R.id.edt_coupon_code)
  EditText edt_coupon_code;
  /**
   * No initializers: the string starts as null and the int and float fields start at 0 and 0.0f,
   * so a zero here looks the same as a value that was never assigned.
   */
  String couponCodeFromServer;
  int addressIdFromServer,ordertypeId;
  float tipAmountFromServer;


  // FOR SOMEONE PICKING ORDER
  @BindView(R.id.check_box_someone)
  CheckBox check_box_someone;
  @BindView(R.id.layout_someonepick_details)
  LinearLayout layout_someonepick_details;
  @BindView(R.id.someone_picking)
  LinearLayout someone_picking;
  @BindView(R.id.someone_fname)
  EditText someone_fname;
  @BindView(R.id.someone_lname)
  EditText someone_lname;
  @BindView(R.id.someone_phoneNumber)
  EditText someone_phoneNumber;

  @BindView(R.id.edt_notes)
  EditText edtNotes;

  @BindView(R.id.tv_store_address)
  TextView tvStoreAddress;
  @BindView(R.id.tv_store_address2)
  TextView tvStoreAddress2;
  @BindView(R.id.tv_verify_ship_add)
  TextView tv_verify_ship_add;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
  @BindView(R.id.tv_address_remarks)
  TextView tvAddressRemarks;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.img_profile_change)
    ImageView imgProfileChange;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;

    String payment_token;

    @BindView(R.id.tv_sub_total_text)
    TextView tvSubTotalText;
    @BindView(R.id.tv_sub_total_amt)
    TextView tvSubTotalAmt;

    @BindView(R.id.layout_date)
    LinearLayout layoutDate;

    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;

    @BindView(R.id.tv_profile_text)
    TextView tvProfileText;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_contact_no)
    TextView tvStoreContactNo;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_phone)
    TextView tvProfilePhone;
    @BindView(R.id.tv_profile_order_remark)
    TextView tv_profile_order_remark;

    boolean disableCartShipping;
    CartItemsDifferentsModel cartItemsDifferentsModel;
    CartResponse cartResponse;

    PaymentCartGetListResponse paymentCartGetListResponse;
    /**
     * Created empty at construction so it can be sized, cleared or added to without a null check;
     * cardsList and shippingServicesList follow the same rule.
     */
    private  List<String> datesSlots =new ArrayList<>() ;

    /**
     * All four start false, and nothing in these declarations ties them together, so any mutual
     * exclusion between them has to be kept by whatever code assigns them.
     */
    boolean isPickup, isDelivery,isShipping,isCurbSide;
    private Context activityContext;
    /**
     * Field initializers run when the activity object is constructed, before onCreate, so this is
     * the creation time; checkOutTimeValidation is TimeUnit.MINUTES.toMillis(5) = 300000 ms, the
     * span to compare against currentTimeMillis() minus this value.
     */
    long startingTime = System.currentTimeMillis();
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);

    String dopDate;
    String dopTime;


    List<PaymentCardLst> cardsList = new ArrayList<>();
    private boolean isStorecreditEnabled;
    String paymentID, payerID;

    boolean isTimeExist=false;
    LoginRequest storecreditutilizeResponse;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Static, so one Activity reference is shared by every instance of this class and by any other
     * class, and it keeps its value until something assigns it again.
     */
    public static Activity fa;

    String selectedCardId;
    private  List<String> shippingServicesList =new ArrayList<>() ;


    boolean isSomeonePickup;

    boolean IsToScrollDown=false;

    boolean  qunatityDiffered = false;

    OrderInsertWIthPaymentResponse insertOrderResponse;


    String redirect_url = "";
    String accessToken = "";
    String aid = "";

    SuggestesAddressResponse suggestesAddressResponse;

    // Accepts digits only and spaces out the pickup person's phone number as it is typed
    InputFilter filter_canada = new InputFilter() {
        // Whatever is returned replaces the typed text src, and returning an empty string drops
        // the keystroke; the spacing choice uses the field's current length rather than dstart, so
        // it matches digits appended at the end.
        @Override
        public CharSequence filter(CharSequence src, int start,
                                   int end, Spanned dst, int dstart, int dend) {





            // Insertions starting past index 11 are dropped; one starting at 11 is still allowed,
            // so a 12-character value such as "416 555 1234" can be completed.
            if(dstart>11)
                return "";

            // An empty src is a deletion; it skips the digit checks and reaches the final return
            // unchanged.
            if (src.length() > 0) {
                // Only the first character of src is tested, so a pasted run beginning with a
                // digit passes whole, even if later characters are not digits.
                if (Character.isDigit(src.charAt(0))) {

                    // Only lengths exactly 3 and exactly 7 get a leading space: typing 5 after
                    // "416" gives "416 5", and 1 after "416 555" gives "416 555 1"; every other
                    // length, including the length above 8 branch, returns src as it is.
                    if(someone_phoneNumber.getText().toString().length()>2 &&  someone_phoneNumber.getText().toString().length()<4)
                      return " " + src;
                    else if(someone_phoneNumber.getText().toString().length()>6 && someone_phoneNumber.getText().toString().length()<8)
                        return " " + src;
                    else if(someone_phoneNumber.getText().toString().length()>8)
                        return src;
                    else
                      return src;

                } else {

                    // A non-digit first character rejects the whole inserted text.
                    return "";
                }
            }
            return src;
        }
    };

    // Accepts digits only and formats the pickup person's phone number as (xxx) xxx-xxxx while typing
    InputFilter filter = new InputFilter() {
        // Typing 5551234567 one digit at a time into an empty field builds "(555) 123-4567"
        // through the length branches below, each choosing a prefix from the field's text before
        // the keystroke.
        @Override
        public CharSequence filter(CharSequence src, int start,
                                   int end, Spanned dst, int dstart, int dend) {


            // Insertions starting past index 13 are dropped, so the 14-character "(555) 123-4567"
            // is the longest value reachable digit by digit; the last digit goes in at index 13,
            // which is still allowed.
            if(dstart>13)
                return "";

            // Empty src means a deletion, which passes straight to the final return, so
            // backspacing is never blocked.
            if (src.length() > 0) {
                if (Character.isDigit(src.charAt(0))) {

                    // When several characters arrive at once, as with a paste, only the last
                    // survives: the lookbehind split "(?<=.)" breaks "123" into "1", "2", "3" and
                    // c[c.length-1] keeps "3".
                    if(src.toString().length()>1)
                    {
                        String enteredNumber = src.toString();
                        enteredNumber.toCharArray();
                        String c[] = enteredNumber.split("(?<=.)");
                        src = c[c.length-1];
                    }

                    // An empty field gets the opening parenthesis, so typing 5 first yields "(5".
                    if(someone_phoneNumber.getText().toString().length()<1)
                        return "(" + src;
                     // Lengths 2 and 3 return src bare; length 1 matches no range test and ends in
                     // the final else, which also returns src.
                     if(someone_phoneNumber.getText().toString().length()>1 &&  someone_phoneNumber.getText().toString().length()<=3)
                        return  src;
                     else if(someone_phoneNumber.getText().toString().length()>3 && someone_phoneNumber.getText().toString().length()<=6)
                     {
                       // Lengths 4 to 6 add ") " once: "(555" plus 1 becomes "(555) 1"; if dst
                       // already holds ") ", for example after deleting back into this range, the
                       // digit is returned bare so no second separator appears.
                       if(dst.toString().contains(") "))
                         return src;
                        else
                        return ") " + src;
                     }

                     else if(someone_phoneNumber.getText().toString().length()>6 && someone_phoneNumber.getText().toString().length()<=8)
                        return  src;
                    else if(someone_phoneNumber.getText().toString().length()>8) {
                       // Past length 8 a dash goes in once: "(555) 123" plus 4 becomes "(555)
                       // 123-4", and later digits find the dash in dst and are returned bare.
                       if(dst.toString().contains("-"))
                         return src;
                        else
                        return "-" + src;
                    }
                    else
                        return src;
                } else {
                    // A non-digit first character rejects the whole inserted text, so letters and
                    // symbols typed by the user never reach the field.
                    return "";

                }
            }
            return src;
        }
    };

}
