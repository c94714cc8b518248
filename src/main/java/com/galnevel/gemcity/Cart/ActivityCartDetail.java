/*
 * Runs the cart checkout screen. It fetches the cart once on creation, draws the returned
 * CartResponse into the form, and turns each user change (fulfilment tile, coupon, tip, address,
 * slot, shipping service, payment choice) into a cart update request by writing into that same
 * CartResponse. Results come back through shared java.util.Observable instances this activity
 * registers with. update() dispatches on which one fired, and most branches end in bindData, which
 * redraws the form and decides which controls stay usable. Placing an order is a chain: checkout
 * validates and sends an update with fromCheckOut true, then a price-check result is compared with
 * the cart on screen. Only when the id-3 charge has not risen by 10% or more and the subtotal is
 * unchanged does insertOrder submit payment. The ordertypeId field, the cached coupon, tip and
 * address values, and the dopDate and dopTime guards are shared state these steps read and
 * rewrite.
 */
package com.galnevel.gemcity.Cart;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Address.AddressActivity;
import com.galnevel.gemcity.Address.AddressEditActivity;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Observers.AddressObserver;
import com.galnevel.gemcity.Observers.AppReviewObserver;
import com.galnevel.gemcity.Observers.CartDetailObserver;
import com.galnevel.gemcity.Observers.CartPriceCheckObserver;
import com.galnevel.gemcity.Observers.CartRemoveObserver;
import com.galnevel.gemcity.Observers.CartUpdateObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.InsertOrderObserver;
import com.galnevel.gemcity.Observers.PaymentErrorObserver;
import com.galnevel.gemcity.Observers.PaymentMethodsObserver;
import com.galnevel.gemcity.Observers.StoreCreditObserver;
import com.galnevel.gemcity.Observers.SuggestedAddressListObserver;
import com.galnevel.gemcity.Payment.PaymentMethodActivity;
import com.galnevel.gemcity.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.gemcity.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.gemcity.Pojo.Request.Login.LoginRequest;
import com.galnevel.gemcity.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.gemcity.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.gemcity.Pojo.Response.Cart.Discount;
import com.galnevel.gemcity.Pojo.Response.Cart.Item;
import com.galnevel.gemcity.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.gemcity.Pojo.Response.Cart.ProfileInCart;
import com.galnevel.gemcity.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.gemcity.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.AddressResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.ListAddress;
import com.galnevel.gemcity.Profile.ProfileEditActivity;
import com.galnevel.gemcity.Rewards.RewardsPopUpDialogue;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Cart checkout screen. It loads the cart from the server, shows the fulfilment options the store
 * has enabled, and sends every coupon, tip, date, time slot or shipping service change back
 * through the cart update call. Holds the view bindings, constants and state of the cart,
 * plus two input filters that format the someone-pickup phone number while it is typed.
 * Cart checkout screen. It renders a CartResponse into the form, and it decides which checkout
 * controls are enabled from the order type: 1 is the pickup branch, 2 is delivery, and 3 is
 * shipping.
 * Cart checkout activity. Click dispatch covers the order type tiles, coupon
 * and store credit controls, collapsible charge and savings lists, address
 * actions, and the tips dialogue.
 * Cart checkout screen. It registers with several shared observers and drives cart detail and cart
 * update API calls from user input and results of child screens.
 * Cart detail screen: reacts to cart, price check, payment and order updates
 * and drives the checkout flow.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner,
        CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    /**
     * Bundle keys for the cart dialogues. The quantity-difference and shipping-disabled dialogues
     * below are filled with literal strings equal to the last two constants, so changing a
     * constant's value alone would not change what those calls put into the bundle.
     */
    public static final String CART_DETAIL = "cart_detail";
    public static final String CART_DIFFERENCE = "cart_difference";
    public static final String CART_SHIIPING_DISABLE_ITEMS = "cart_shipping_disable_items";
    /**
     * Rebuilt by changeCartItemsData on every bind. It holds the items whose stock reached zero or
     * whose ordered quantity exceeds what is available, and it is what the quantity-difference
     * dialogue receives.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Order type that callCartUpdateApi copies into every update: 1 for pickup or curbside, 2 for
     * delivery, 3 for shipping. The tiles, the order_type intent extra or ordertypeSetting set it;
     * if none of them has run before an update, the int default 0 is sent.
     */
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

    /**
     * Web layout drawn over the form. While it is visible, back hides it and restores the order
     * summary title instead of finishing the activity.
     */
    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;
    /**
     * Its visibility doubles as a busy flag. While it is visible, both the toolbar back icon and
     * the system back do nothing, so the screen cannot be left during payment. cartCheckOut shows
     * it, and the order-result and payment-error handlers hide it.
     */
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;
    /**
     * Saved-card adapter, recreated each time a card list with at least one card arrives.
     * insertOrder, validateCheckOut, callCartUpdateApi and the card-list handler all read the
     * selected card from it. It stays null until the first non-empty card list is drawn, and
     * validateCheckOut fails card payments without a message in that case.
     */
    SelectPaymentAdapter selectPaymentAdapter;
    TipsListAdapter tipsListAdapter;
    PaymentCartGetListResponse paymentCartGetListResponse;
    /**
     * Kept after an order is placed, because the success dialogue callback and the review popup
     * later read its review flag and order id.
     */
    OrderInsertWIthPaymentResponse insertOrderResponse;
    /**
     * Payment account id of the selected card. callCartUpdateApi records it for payment types 1
     * and 7.
     */
    String selectedCardId;
    LoginRequest storecreditutilizeResponse;
    /**
     * Suggested shipping addresses. It is filled from the cart when the more link opens the
     * chooser, or by SuggestedAddressListObserver. shippingAddressSelection indexes it with the
     * position the chooser returns.
     */
    SuggestesAddressResponse suggestesAddressResponse;
    /**
     * Whether store credit is applied, as this screen tracks it. The checkbox listener and the
     * cancel control flip it, every cart update sends it as the utilize flag, and tipChangeSection
     * uses it to pick which total to display.
     */
    private boolean isStorecreditEnabled;
    /**
     * Static reference to the running instance, set in onCreate. It outlives the activity unless
     * something else clears it.
     * A static reference to an Activity lives beyond this screen's lifetime unless it is cleared.
     */
    public static Activity fa;
    private Context activityContext;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Date labels for the date spinner, rebuilt on each bind from whichever slot list applies to
     * the order.
     */
    private List<String> datesSlots = new ArrayList<>();
    /**
     * Shipping service names built from the cart's service list. Its size decides the service row:
     * the row is shown only when there are two or more names to choose from.
     */
    private List<String> shippingServicesList = new ArrayList<>();
    /**
     * Captured once when the activity is constructed. It is never reset here, so reopening the
     * cart is what restarts the checkout timer.
     * Set once at field initialisation, not when the screen resumes. Any time window measured from
     * it starts at construction.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * Five minutes, in milliseconds (300000), measured against startingTime in validateCheckOut.
     * Five minutes in milliseconds (300000). It is paired with startingTime, which is taken when
     * this activity object is created.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);
    /**
     * Tip amount passed to most cart updates. bindData sets it from the cart; tipChangeSection
     * overwrites it with a preset, and onTipSelected with a custom amount.
     */
    float tipAmountFromServer;
    /**
     * Coupon code reused by updates that do not change the coupon. bindData blanks it when the
     * cart holds no coupon discount, so a rejected or removed code is not sent again.
     */
    String couponCodeFromServer;

    String paymentID, payerID, payment_token;
    String redirect_url = "";
    String accessToken = "";
    /**
     * Cards from the last card-list response. validateCheckOut refuses payment types 1 and 7 while
     * it is empty.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();
    /**
     * Address id from the last bound cart, sent by updates that do not change the address.
     */
    int addressIdFromServer;
    String aid = "";
    /**
     * Fulfilment modes the store allows, read once from the saved store home response in onCreate.
     * They decide which tiles appear, and in ordertypeSetting they decide which order type a cart
     * falls back to.
     */
    boolean isPickup, isCurbSide, isDelivery, isShipping;
    /**
     * Store setting that gates the someone-else-pickup section in the pickup and curbside layouts.
     */
    boolean isSomeonePickup;
    /**
     * The cart on screen. Each detail, update or price-check response replaces it, and updates use
     * it as their request body by writing straight into it. Most handlers read it without a null
     * check, so it must hold a loaded cart before they run.
     */
    CartResponse cartResponse;
    boolean disableCartShipping;
    /**
     * Saved date and slot from the last bound cart, used as restore guards. A non-null dopTime
     * makes the time spinner's next selection event clear it instead of sending an update. A
     * selection made by bindData itself therefore does not loop into another update.
     */
    String dopDate;
    String dopTime;
    /**
     * Service code of the selected shipping service. It stays null until the shipping spinner
     * fires.
     * Stays null until a shipping service is chosen. Code reading it must handle null.
     */
    String serviceid = null;
    /**
     * True when the saved time slot is offered for the selected date. It is reset before each
     * check, and again when checkout is tapped.
     */
    boolean isTimeExist = false;
    /**
     * Set when returning from the payment screen, so the next drawing of the payment section
     * scrolls the form to the bottom. It is cleared once the scroll has been scheduled.
     */
    boolean IsToScrollDown = false;
    /**
     * Set by changeCartItemsData when the quantity dialogue was shown. The price-check path will
     * not place the order while it is true.
     */
    boolean qunatityDiffered = false;

    /**
     * Formats the someone-pickup number as groups of 3, 3 and 4 digits while typing, keyed on the
     * current text length. Example: after "123" the next digit is returned as " 4", and after "123
     * 456" as " 7", ending in "123 456 7890", which is 12 characters long. Deletions have an empty
     * source and pass through unchanged.
     */
    InputFilter filter_canada = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source,
                                   int start, int end, Spanned dest, int dstart, int dend) {
            // Any insert that starts after index 11 is dropped, which caps the text at the
            // 12-character formatted form.
            if(dstart>11){
                return "";
            }
            // Only the first character of the inserted text is tested, so a multi-character paste
            // that starts with a digit is accepted whole.
            if (source.length()>0) {
                if(!Character.isDigit(source.charAt(0))) {
                    return "";
                }

                // A length of exactly 3 means the first group is complete, so a space goes in
                // before the fourth digit; a length of exactly 7 does the same before the seventh
                // digit.
                if (someone_phoneNumber.getText().toString().length() > 2 && someone_phoneNumber.getText().toString().length() < 4) {
                    return " "+ source;
                } else {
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
     * Formats the number as "(123) 456-7890" while typing, choosing what to add from the current
     * text length rather than from the cursor position. Trace: an empty field gives "(1". Lengths
     * 2 and 3 pass digits through. At length 4 the digit becomes ") 4", giving "(123) 4". Lengths
     * 7 and 8 pass through, and at length 9 the digit becomes "-7".
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source,
                                   int start, int end, Spanned dest, int dstart, int dend) {
                // Index 13 is the last position of the 14-character formatted number, so an insert
                // that starts later is dropped.
                if(dstart>13){
                    return "";
                }
                if (source.length()>0) {
                    if(!Character.isDigit(source.charAt(0))) {
                        return "";
                    }
                    if(source.toString().length()>1){
                        // keep only the last character of a multi-character input
                        String sourcePhoneNoBraces = source.toString();

                        char[] chars = sourcePhoneNoBraces.toCharArray();
                        // Example: pasting "555" splits after each character into "5","5","5", and
                        // only the final "5" is kept, so each edit adds at most one digit.
                        String parts[] = sourcePhoneNoBraces.split("(?<=.)");
                        source = parts[parts.length - 1];
                    }
                    // At length 1 the field holds only the bracket; that case fails every later
                    // range test and falls through to return the digit unchanged, giving "(1".
                    if (someone_phoneNumber.getText().toString().length() < 1) {
                     return "("+ source;

                } else {
                    if (someone_phoneNumber.getText().toString().length() > 1 && someone_phoneNumber.getText().toString().length() <=3) {
                       return  source;
                    } else {
                        if (someone_phoneNumber.getText().toString().length() > 3 && someone_phoneNumber.getText().toString().length() <= 6) {
                            // The contains check stops a second ") " being added when a digit is
                            // retyped into the middle group. Example: deleting back to "(123) "
                            // and typing 5 returns just "5".
                            if(dest.toString().contains(") ")) return source;
                           return ") " + source;
                        } else {
                            if (someone_phoneNumber.getText().toString().length() > 6 && someone_phoneNumber.getText().toString().length() <= 8) {
                               return  source;
                            } else {

                                if (someone_phoneNumber.getText().toString().length() > 8) {
                                    // Same guard for the dash: once "-" is present, later digits
                                    // pass through unchanged.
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

    /**
     * Binds the views, reads the store's fulfilment flags, wires the listeners and sends the first
     * cart detail request; the form is filled only when that result reaches update(). addObservers
     * runs before callCartDetailApi, so the activity is already registered when the detail result
     * is broadcast.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_detail);
        ButterKnife.bind(this);
        activityContext = this;
        fa = this;
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);

        Utility.customDialogConfig(activityContext);
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_CART_ID);
        selectPaymentAdapter = null;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        coupon_iv.setImageResource(R.drawable.add_couponcode);
        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), android.graphics.PorterDuff.Mode.MULTIPLY);

        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);

        imgCart.setVisibility(View.GONE);
        // Parsing the theme colour string can throw; if it does, the two checkboxes keep their
        // default tint.
        try {
            CompoundButtonCompat.setButtonTintList(check_box_isgift, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
            CompoundButtonCompat.setButtonTintList(check_box_someone, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
        } catch (Exception e) {
        }
        ForterSDK.getInstance().trackNavigation(NavigationType.CHECKOUT, "CheckOut");
        tvFindApplyCodeText.setOnClickListener(this);
        imgCancleCoupon.setOnClickListener(this);
        imgChangeAddress.setOnClickListener(this);
        service_spinner_layout.setOnClickListener(this);
        img_add_coupon.setOnClickListener(this);
        currentAddressLayout.setOnClickListener(this);
        imgNavBack.setOnClickListener(this);
        imgNavBack.setOnClickListener(this);
        btnCheckOut.setOnClickListener(this);
        img_cancle_storecredit.setOnClickListener(this);

        // Store-level switches taken from the cached store home response. They are not refreshed
        // while this screen stays open.
        isPickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        isDelivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        isShipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbSide = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        isSomeonePickup = RealmUitlity.getSavedStoreHomeResponse().isSomeOneElsePickup();
        // The formatter is chosen by region: the bracketed filter when AppConstants.ISUSA is set,
        // otherwise the space-grouped one. Both are reinstalled by the same rule after a stored
        // number is written.
        if (AppConstants.ISUSA) {
            someone_phoneNumber.setFilters(new InputFilter[]{filter});
        } else {
            someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
        }
        tvFindApplyCodeText.setVisibility(View.GONE);
        // IS_ENTER_COUPON chooses between a typed coupon field with an add button and a single
        // find-and-apply text link. bindData and the coupon-cancel handler repeat the same switch,
        // so the layout stays consistent after a bind or a cancel.
        if (AppConstants.IS_ENTER_COUPON) {
            tvFindApplyCodeText.setVisibility(View.GONE);
            edt_coupon_code.setVisibility(View.VISIBLE);
            img_add_coupon.setVisibility(View.VISIBLE);
        } else {
            tvFindApplyCodeText.setVisibility(View.VISIBLE);
            edt_coupon_code.setVisibility(View.GONE);
            img_add_coupon.setVisibility(View.GONE);
        }
        pickup_tile.setOnClickListener(this);
        delivery_tile.setOnClickListener(this);
        shipping_tile.setOnClickListener(this);
        curbside_tile.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        datesLayoiut.setOnClickListener(this);
        timesLayoiut.setOnClickListener(this);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.setWebChromeClient(new WebChromeClient());

        try {
            Utility.setBtnBackroundColorToTheme(btnCheckOut);
        } catch (Exception e) {
        }
        addPaymentLayout.setOnClickListener(this);
        tvTootlbarTittle.setText(R.string.order_summary);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityContext);
        paymentsRecylerVIew.setLayoutManager(linearLayoutManager);
        addObservers();
        settingFont();

        linearLayoutManager = new LinearLayoutManager(activityContext);
        cartItemsRecylerView.setLayoutManager(linearLayoutManager);

        linearLayoutManager = new LinearLayoutManager(activityContext);
        chargesRecylerView.setLayoutManager(linearLayoutManager);

        linearLayoutManager = new LinearLayoutManager(activityContext);
        discountRecylerView.setLayoutManager(linearLayoutManager);

        // The tile row is hidden when only one mode is possible: shipping only, delivery only,
        // pickup without curbside, or curbside only. Pickup with curbside and nothing else shows
        // just the pickup and curbside tiles. Other mixes show the row, and curbside is offered
        // only alongside pickup. Example: pickup, curbside and delivery enabled show those three
        // tiles and hide shipping.
        if (!isPickup && !isDelivery && isShipping && !isCurbSide) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else if (!isPickup && isDelivery && !isShipping && !isCurbSide) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else if (isPickup && !isDelivery && !isShipping) {
            if (!isCurbSide) {
                tiles_layout.setVisibility(View.GONE);
                select_deliverytype_tv.setVisibility(View.GONE);
            } else {
                tiles_layout.setVisibility(View.VISIBLE);
                select_deliverytype_tv.setVisibility(View.VISIBLE);
                shipping_tile.setVisibility(View.GONE);
                delivery_tile.setVisibility(View.GONE);
            }
        } else if (!isPickup && !isDelivery && !isShipping && isCurbSide) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else {
            tiles_layout.setVisibility(View.VISIBLE);
            select_deliverytype_tv.setVisibility(View.VISIBLE);
            if (isPickup) {
                if (isCurbSide)
                    curbside_tile.setVisibility(View.VISIBLE);
                else
                    curbside_tile.setVisibility(View.GONE);
                pickup_tile.setVisibility(View.VISIBLE);
            } else
                pickup_tile.setVisibility(View.GONE);
            if (isDelivery)
                delivery_tile.setVisibility(View.VISIBLE);
            else
                delivery_tile.setVisibility(View.GONE);

            if (isShipping)
                shipping_tile.setVisibility(View.VISIBLE);
            else
                shipping_tile.setVisibility(View.GONE);
        }
        tvNotes.setText(RealmUitlity.getSavedStoreHomeResponse().getSpecialInstructionsLabel());

        // Mirrors the checkbox into the loaded cart. callCartUpdateApi sends the typed name and
        // number only while this cart flag is set, so unchecking stops them being sent.
        check_box_someone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    layout_someonepick_details.setVisibility(View.VISIBLE);

                    if (cartResponse != null) {
                        cartResponse.setSomeOneElsePickup(true);
                    }
                }else{
                    layout_someonepick_details.setVisibility(View.GONE);

                    if (cartResponse != null) {
                        cartResponse.setSomeOneElsePickup(false);
                    }
                }
            }
        });

        // Search, done, or a hardware Enter key-down submits the coupon. Returning true consumes
        // the action; other actions return false and are left to the default handling.
        edt_coupon_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (!(TextUtils.isEmpty(edt_coupon_code.getText().toString()))) {
                        // The emptiness check runs on the untrimmed text, so whitespace alone
                        // passes and an empty code is sent after trim. Nothing is sent before the
                        // cart is loaded.
                        if (cartResponse != null) {
                            callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                        }
                    } else {
                        Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });

        callCartDetailApi(false);
        // Keeps the notes to the characters in the pattern by deleting the last character whenever
        // the whole text fails to match. A change made inside afterTextChanged calls the watcher
        // again, so the deletion repeats. Example: pasting "ab~cd" loses d, c and then ~, leaving
        // "ab", so everything from the first bad character onward is lost.
        edtNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String sentence = editable.toString();
                int len = sentence.length();
                if (len > 0) {
                    // Only letters, digits, spaces and the listed punctuation match. Anything
                    // else, including accented letters and line breaks, makes the text fail.
                    String pattern = "^[a-zA-Z0-9 ,:/\\-.@#$&()!?*';+=%{}_ \"]*$";
                    if (!Pattern.matches(pattern, sentence)) {
                        editable.delete(len - 1, len);
                    }
                }
            }
        });
        // Rebuilds the time spinner for the chosen date. The provider-specific list is used for
        // delivery orders whose provider matches the string tested here and has slots; otherwise
        // the general slot list is used. A restored dopTime is re-selected. With dopTime null, the
        // first slot is selected. cartResponse is read without a null check.
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spinnerDateSlots.getSelectedItem() != null) {
                    List<String> timeSlots;
                    if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                        timeSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());
                    } else {
                        timeSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                    }
                    ArrayAdapter<String> adapterTimeSlots = new ArrayAdapter<String>(ActivityCartDetail.this, R.layout.spinner_text_row, timeSlots);
                    adapterTimeSlots.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(adapterTimeSlots);
                    if (dopTime != null) {
                        // The return ends the handler once the saved slot is selected. dopTime
                        // stays set, so the time listener swallows the selection event that this
                        // triggers.
                        for (int t = 0; t < timeSlots.size(); t++) {
                            if (timeSlots.get(t).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(t);
                                return;
                            }
                        }
                    } else {
                        spinnerTimeSlots.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        swDelivery.setVisibility(View.GONE);
        swDelivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvScheduleDelivery.setVisibility(View.GONE);
                } else {
                    tvScheduleDelivery.setVisibility(View.VISIBLE);
                }
            }
        });
        // A user's choice sends an update; a selection caused by a bind is swallowed. With dopTime
        // null and both spinners past their first entry, the chosen provider's delivery cart and
        // solution amount are cleared first, so stale provider data is not sent along with the new
        // slot.
        spinnerTimeSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (dopTime == null) {
                    // Position 0 on either spinner never triggers an update. validateCheckOut
                    // separately refuses entries whose text contains "Select".
                    if (spinnerDateSlots.getSelectedItemPosition() != 0 && spinnerTimeSlots.getSelectedItemPosition() != 0) {
                        if(cartResponse.getCustomerDeliveryProvider() != null) {
                            if (cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex")) {
                                cartResponse.getCartDeliverySolution().setFedexDeliveryCart(null);
                                cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0);
                            } else if (cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("doordash")) {
                                cartResponse.getCartDeliverySolution().setDoordashDeliveryCart(null);
                                cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0);
                            }
                        }

                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, spinnerDateSlots.getSelectedItem().toString(), spinnerTimeSlots.getSelectedItem().toString(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                } else {
                    // Consumes the restore guard. From this point on, the next time selection
                    // counts as a user choice.
                    dopTime = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Stores the service code at the chosen position, shows that service's cost, and sends the
        // code through the service-code overload of callCartUpdateApi. Any exception, such as a
        // null cart or service list, is printed and the selection is otherwise ignored.
        spin_shipping_service.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    serviceid = cartResponse.getListShippingService().get(position).getServiceCode();
                    est_delivery_cost_tv.setText(cartResponse.getListShippingService().get(position).getTotalDisplay());
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),serviceid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The gift flag lives in a process-wide AppConstants field, so it outlives this activity.
        // bindData reads it back into the checkbox, and the order success branch resets it to
        // false.
        check_box_isgift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AppConstants.ISGIFTCART = true;
                    edt_gift_notes.setEnabled(true);
                } else {
                    AppConstants.ISGIFTCART = false;
                    edt_gift_notes.setEnabled(false);
                }
            }
        });
        // Switches the displayed total between the plain and the credit-applied values and reports
        // the choice through makeStoreCreditUtilizeRequest. The setChecked calls in bindData and
        // in the cancel handler also fire this listener when they change the state, so they send
        // the same request.
        cbUseStoreCredit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    storecredit_applied_layout.setVisibility(View.GONE);
                    cbUseStoreCredit.setVisibility(View.VISIBLE);
                    store_credit_amt_layout.setVisibility(View.GONE);
                    tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    }
                    isStorecreditEnabled = false;
                } else {
                    storecredit_applied_layout.setVisibility(View.VISIBLE);
                    cbUseStoreCredit.setVisibility(View.GONE);
                    store_credit_amt_layout.setVisibility(View.VISIBLE);
                    tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                    }
                    isStorecreditEnabled =  true;
                }
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
            }
        });
    }

    /**
     * Highlights the shipping tile and greys the others. Both the shipping and the delivery
     * variants hide the someone-picking section; only the pickup and curbside variants can show
     * it.
     */
    private void shippingTileColor(){
        pickup_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        pickup_tv.setTextColor(getResources().getColor(R.color.grey));
        pickup_iv.setImageResource(R.drawable.pickup_ups);

        delivery_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        delivery_tv.setTextColor(getResources().getColor(R.color.grey));
        delivery_iv.setImageResource(R.drawable.delivery_ups);

        shipping_tile.setBackground(getResources().getDrawable(R.drawable.rewards_cell));
        shipping_tv.setTextColor(getResources().getColor(R.color.white));
        shipping_iv.setImageResource(R.drawable.shipping_ups_w);

        curbside_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        curbside_tv.setTextColor(getResources().getColor(R.color.grey));
        curbside_iv.setImageResource(R.drawable.curbside_grey);
        someone_picking.setVisibility(View.GONE);
        layout_someonepick_details.setVisibility(View.GONE);
    }


    private void deliveryTileColor(){
        pickup_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        pickup_tv.setTextColor(getResources().getColor(R.color.grey));
        pickup_iv.setImageResource(R.drawable.pickup_ups);

        delivery_tile.setBackground(getResources().getDrawable(R.drawable.rewards_cell));
        delivery_tv.setTextColor(getResources().getColor(R.color.white));
        delivery_iv.setImageResource(R.drawable.delivery_ups_w);

        shipping_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        shipping_tv.setTextColor(getResources().getColor(R.color.grey));
        shipping_iv.setImageResource(R.drawable.shipping_ups);

        curbside_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        curbside_tv.setTextColor(getResources().getColor(R.color.grey));
        curbside_iv.setImageResource(R.drawable.curbside_grey);
        someone_picking.setVisibility(View.GONE);
        layout_someonepick_details.setVisibility(View.GONE);
    }


    /**
     * Highlights pickup, clears the cart's curbside flag and refills the someone-picking section
     * from cartResponse, which must be non-null. The filters are removed before a stored number is
     * written because setText runs input filters, which would reformat an already formatted
     * number. They are put back afterwards so that typing is formatted again.
     */
    private void pickupTileColor(){
        pickup_tile.setBackground(getResources().getDrawable(R.drawable.rewards_cell));
        pickup_tv.setTextColor(getResources().getColor(R.color.white));
        pickup_iv.setImageResource(R.drawable.pickup_ups_w);

        delivery_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        delivery_tv.setTextColor(getResources().getColor(R.color.grey));
        delivery_iv.setImageResource(R.drawable.delivery_ups);

        shipping_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        shipping_tv.setTextColor(getResources().getColor(R.color.grey));
        shipping_iv.setImageResource(R.drawable.shipping_ups);

        curbside_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        curbside_tv.setTextColor(getResources().getColor(R.color.grey));
        curbside_iv.setImageResource(R.drawable.curbside_grey);

        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
        if (cartResponse.isSomeOneElsePickup()){
            layout_someonepick_details.setVisibility(View.VISIBLE);
        } else {
            layout_someonepick_details.setVisibility(View.GONE);
        }
        cartResponse.setCurbSidePickUp(false);
        if (isSomeonePickup){
            someone_picking.setVisibility(View.VISIBLE);
            if (cartResponse.isSomeOneElsePickup()){
                if (cartResponse.getCartSomeOnePickUp() != null){
                        someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                        someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                        someone_phoneNumber.setFilters(new InputFilter[0]);
                    // A stored number without a bracket is passed through
                    // Utility.formatPhoneNumber; one that already contains a bracket is shown as
                    // it is.
                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")){
                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    }else {
                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }
                        if (AppConstants.ISUSA){
                            someone_phoneNumber.setFilters(new InputFilter[]{filter});
                        }else {
                            someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                        }
                }
            }

        }else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }
    }


    /**
     * Same as pickupTileColor, but it highlights curbside and sets the cart's curbside flag. The
     * next update therefore sends order type 1 with curbside on.
     */
    private void curbSideTileColor(){
        pickup_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        pickup_tv.setTextColor(getResources().getColor(R.color.grey));
        pickup_iv.setImageResource(R.drawable.pickup_ups);

        delivery_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        delivery_tv.setTextColor(getResources().getColor(R.color.grey));
        delivery_iv.setImageResource(R.drawable.delivery_ups);

        shipping_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        shipping_tv.setTextColor(getResources().getColor(R.color.grey));
        shipping_iv.setImageResource(R.drawable.shipping_ups);

        curbside_tile.setBackground(getResources().getDrawable(R.drawable.rewards_cell));
        curbside_tv.setTextColor(getResources().getColor(R.color.white));
        curbside_iv.setImageResource(R.drawable.curbside_white);
        someone_picking.setVisibility(View.VISIBLE);
        cartResponse.setCurbSidePickUp(true);
        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
        if (cartResponse.isSomeOneElsePickup()){
            layout_someonepick_details.setVisibility(View.VISIBLE);
        } else {
            layout_someonepick_details.setVisibility(View.GONE);
        }
        if (isSomeonePickup){
            someone_picking.setVisibility(View.VISIBLE);
            if (cartResponse.isSomeOneElsePickup()){
                if (cartResponse.getCartSomeOnePickUp() != null){
                    someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    someone_phoneNumber.setFilters(new InputFilter[0]);
                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")){
                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    }else {
                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }
                    if (AppConstants.ISUSA){
                        someone_phoneNumber.setFilters(new InputFilter[]{filter});
                    }else {
                        someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                    }
                }
            }

        }else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the final payment request from the cart and the selected card and hands it to
     * makePaymentAndCheckout. Its outcome is handled in update() under InsertOrderObserver and
     * PaymentErrorObserver. The gift flag is sent only for delivery orders. Type 1 sends the
     * selected card's CVV and account id; type 7 sends only the account id. validateCheckOut has
     * already refused these types when the adapter or the selected card is missing.
     */
    private void insertOrder() {
        PaymentCheckOutRequest paymentCheckOutRequest = new PaymentCheckOutRequest();
        paymentCheckOutRequest.setCartId(cartResponse.getCartId());
        paymentCheckOutRequest.setUserRemarks(edtNotes.getText().toString());
        if (cartResponse.getOrderTypeId().intValue() == 2){
            paymentCheckOutRequest.setIsGift(check_box_isgift.isChecked());
        } else {
            paymentCheckOutRequest.setIsGift(false);
        }
        if (cartResponse.getPaymentTypeId().intValue() == 1){
            paymentCheckOutRequest.setCardCode(selectPaymentAdapter.getSelectedCardData(true).getCVVNo());
            paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID());
        } else if (cartResponse.getPaymentTypeId().intValue() == 7){
            DecimalFormat format = new DecimalFormat("#.00");
            double amount = 0;
            if (cbUseStoreCredit.isChecked()) {
                amount = cartResponse.getOrderTotalWithCredit().doubleValue();
            } else {
                amount = cartResponse.getTotalValue().doubleValue();
            }

            paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID());

        } else if (cartResponse.getPaymentTypeId().intValue() == 2) {
            DecimalFormat format  = new DecimalFormat("#.00");
            double amount = 0;
            if (cbUseStoreCredit.isChecked()) {
                amount = cartResponse.getOrderTotalWithCredit().doubleValue();
            } else {
                amount = cartResponse.getTotalValue().doubleValue();
            }


        }
        paymentCheckOutRequest.setForterMobileUID(ForterIntegrationUtils.getDeviceUID(this));
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentAndCheckout(activityContext, paymentCheckOutRequest);
    }


    private void showItemsDisabledForShipping() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment frag = fm.findFragmentByTag("fragment_edit_name");
        if (frag != null) {
            fm.beginTransaction().remove(frag).commit();
        }
        Bundle args = new Bundle();
        CartItemsDifferentsModel cartItemsdf = new CartItemsDifferentsModel();
        List<Item> cartitems = new ArrayList<Item>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (cartResponse.getListCartItem().get(i).isDisableShipping()) {
                cartitems.add(cartResponse.getListCartItem().get(i));
            }
        }
        cartItemsdf.setCartItems(cartitems);
        args.putSerializable("cart_shipping_disable_items", cartItemsdf);
        CartItemsShippingDisabledItems dialogFragment = new CartItemsShippingDisabledItems();
        dialogFragment.setArguments(args);
        dialogFragment.setCancelable(false);
        dialogFragment.show(fm, "fragment_edit_ratng");
    }


    /**
     * Shows the non-cancelable quantity-difference dialogue with the affected items and from_check
     * set. It clears FIRST_HOME_SCREEN_API_CALLED, as the order success path also does.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsdf) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment frag = fm.findFragmentByTag("fragment_edit_name");
        if (frag != null) {
            fm.beginTransaction().remove(frag).commit();
        }
        Bundle args = new Bundle();
        args.putSerializable("cart_difference", cartItemsdf);
        args.putString("from_check", "true");
        CartItemsQuantityDifferDialogue dialogFragment = new CartItemsQuantityDifferDialogue();
        dialogFragment.setArguments(args);
        dialogFragment.setCancelable(false);
        dialogFragment.show(fm, "fragment_edit_ratng");
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
    }

    /**
     * Splits the cart's items by stock before anything is drawn. An item with quantity 0 is
     * announced to CartRemoveObserver, listed as changed, and dropped from the cart. An item whose
     * ordered quantity exceeds its quantity is listed and kept. Example: ordered 3 with quantity 1
     * stays in the cart and appears in the dialogue. The message is shown only when nothing
     * changed.
     */
    private void changeCartItemsData(String message) {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();

        List<Item> orederedItems = new ArrayList<Item>();
        List<Item> availableItems = new ArrayList<Item>();

        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item cartItem = cartResponse.getListCartItem().get(i);
            if (cartItem.getQuantity().intValue() == 0) {
                // This local shadows the field. It carries only the product id and the item count
                // for the removal broadcast.
                CartResponse cartResponse = new CartResponse();
                cartResponse.setpID(cartItem.getpID());
                cartResponse.setCartItemCount(this.cartResponse.getCartItemCount());
                CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
                orederedItems.add(cartItem);
            } else if (cartItem.getQuantityOrdered().intValue() > cartItem.getQuantity().intValue()) {
                orederedItems.add(cartItem);
                availableItems.add(cartItem);
            } else {
                availableItems.add(cartItem);
            }
        }
        cartItemsDifferentsModel.setCartItems(orederedItems);

        // Reset on every bind, so a later bind with matching quantities lets the price-check path
        // place the order again.
        qunatityDiffered = false;
        if (cartItemsDifferentsModel.getCartItems().size() > 0) {
            showQuantityDifferencePopUp(cartItemsDifferentsModel);
            qunatityDiffered = true;
        } else if (!TextUtils.isEmpty(message)) {
            showMessageInfoDialogue(message);
        }
        // Writes into the field rather than bindData's parameter. Every bindData call here passes
        // the field itself, so the item list drawn next already excludes the zero-stock items.
        cartResponse.setListCartItem(availableItems);
    }


    /**
     * Popup with a title and message, used for the coupon remark and the cart remark during a
     * bind.
     */
    private void showAlertDialogue(String message, String title) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment frag = fm.findFragmentByTag("fragment_edit_name");
        if (frag != null) {
            fm.beginTransaction().remove(frag).commit();
        }
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        RewardsPopUpDialogue dialogFragment = new RewardsPopUpDialogue();
        dialogFragment.setArguments(args);
        dialogFragment.show(fm, "fragment_edit_ratng");
    }


    private void getCardsList() {
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);

    }


    /**
     * Redraws the whole form from a cart and decides which controls are usable. It first resolves
     * stock differences, then enables checkout and payment. Later rules may disable them again:
     * shipping-blocked items, a missing profile, or profile and address remarks. That is why the
     * enable comes first. It also resets payment types that do not fit, restores saved slots,
     * applies the default tip, and caches the coupon, tip and address.
     */
    private void bindData(CartResponse cartResponse1, String isCartResponse, String screeviewName) {

        // Runs before the items adapter is built, so items removed for zero stock are not drawn.
        changeCartItemsData(isCartResponse);
        disableCartShipping = false;
        enableCheckoutPaymentIntuctions();
        // A process-wide flag that later branches of this bind set back to true when a profile or
        // address is missing or carries a remark.
        AppConstants.ISDISABLEPAYMENTSELECTION = false;
        CartItemsAdapter cartItemsAdapter = new CartItemsAdapter(cartResponse1.getListCartItem(), this, cartResponse1.getOrderTypeId());
        // The home cart count is updated only when the saved store response carries customer info.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            RealmUitlity.updateCartCountValueInHome(cartResponse1.getCartItemCount());
        }
        List<com.galnevel.impressions.Item> items = new ArrayList<>();
        for (int i = 0; i < cartResponse1.getListCartItem().size(); i++) {
            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
            item.setItemID(cartResponse1.getListCartItem().get(i).getPID());
            item.setItemProductId(cartResponse1.getListCartItem().get(i).getProductId());
            item.setItemSKU(cartResponse1.getListCartItem().get(i).getSKU());
            item.setItemName(cartResponse1.getListCartItem().get(i).getProductName());
            item.setItemCategory(cartResponse1.getListCartItem().get(i).getCategoryId() + "");
            item.setItemPrice(cartResponse1.getListCartItem().get(i).getPrice());
            item.setItemBrand(cartResponse1.getListCartItem().get(i).getBrandedBy());
            item.setItemManufacturer(cartResponse1.getListCartItem().get(i).getManufacturedBy());
            item.setItemUpc(cartResponse1.getListCartItem().get(i).getUPC());
            item.setItemSize(cartResponse1.getListCartItem().get(i).getUnitSize());
            item.setItemOfferPrice(cartResponse1.getListCartItem().get(i).getOfferPrice());
            // A deal id of 0 is logged as not in a deal; any other id is logged as in a deal.
            if (cartResponse1.getListCartItem().get(i).getDealId() == 0) {
                item.setItemInDeal(false);
            } else {
                item.setItemInDeal(true);
            }
            item.setItemIsBottleLimit(cartResponse1.getListCartItem().get(i).isBottleLimitAtRetail());
            item.setItemDealInventory(cartResponse1.getListCartItem().get(i).getDealInventory());
            item.setItemCategory(cartResponse1.getListCartItem().get(i).getCategory());
            item.setItemPopulaity(cartResponse1.getListCartItem().get(i).getPopularity());
            item.setItemCount(cartResponse1.getListCartItem().get(i).getQuantity());
            item.setInventory(cartResponse1.getListCartItem().get(i).getInventory());
            item.setItemReviewsCount(cartResponse1.getListCartItem().get(i).getRatingCount());
            item.setItemReviewAverage(cartResponse1.getListCartItem().get(i).getRatingAverage());
            items.add(item);
            // Only shipping orders check per-item rules. Category 5 always blocks shipping.
            // Categories 1 to 4 are blocked when the cart's beer, liquor, wine or mixers shipping
            // flag, respectively, is off. Wine and liquor are also blocked by size when an
            // include-size list is given and the item's size id is missing from it. Each block
            // sets disableCartShipping.
            if (cartResponse1.getOrderTypeId() == 3) {

                if (cartResponse1.getListCartItem().get(i).getCategoryId() == 5) {
                    disableCartShipping = true;
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingCateogory(true);
                } else if (cartResponse1.getListCartItem().get(i).getCategoryId() == 1 && !cartResponse1.isShippingBeerEnabled()) {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse1.getListCartItem().get(i).getCategoryId() == 2 && !cartResponse1.isShippingLiquorEnabled()) {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse1.getListCartItem().get(i).getCategoryId() == 3 && !cartResponse1.isShippingWineEnabled()) {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse1.getListCartItem().get(i).getCategoryId() == 4 && !cartResponse1.isShippingMixersEnabled()) {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;

                } else if (cartResponse1.getListCartItem().get(i).getCategoryId() == 3 && cartResponse1.isShippingWineEnabled() && !TextUtils.isEmpty(cartResponse1.getWineincludesize()) && !("," + cartResponse1.getWineincludesize() + ",").contains("," + cartResponse1.getListCartItem().get(i).getUnitSizeId() + ",")) {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingSize(true);
                    disableCartShipping = true;
                } else if (cartResponse1.getListCartItem().get(i).getCategoryId() == 2 && cartResponse1.isShippingLiquorEnabled() && !TextUtils.isEmpty(cartResponse1.getLiquorincludesize()) && !("," + cartResponse1.getLiquorincludesize() + ",").contains("," + cartResponse1.getListCartItem().get(i).getUnitSizeId() + ",")) {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingSize(true);
                    disableCartShipping = true;
                } else {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(false);
                }


            }
        }
        // Checkout, payment and notes are disabled for the rest of this bind. The enable step at
        // the start of the next bind turns them back on.
        if (disableCartShipping) {
            disableCheckoutPaymentIntuctions();
        }
        logCartEvent(items, screeviewName, cartResponse1.getTotalValue() + "",null);
        cartItemsRecylerView.setAdapter(cartItemsAdapter);
        tvSubTotalAmt.setText(cartResponse1.getSubTotalDisplay());
        // Restores the gift box from the process-wide flag. Changing the box here fires the gift
        // listener, which writes the same value back.
        check_box_isgift.setChecked(AppConstants.ISGIFTCART);
        // A coupon remark takes precedence over the general remark, so at most one of them pops up
        // per bind. With a coupon remark, the coupon text is also reset to its not-applied look.
        if (!TextUtils.isEmpty(cartResponse1.getCouponRemark())) {
            tvFindApplyCodeText.setText(getString(R.string.no_coupons));
            coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);
            tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.vivid_color));
            showAlertDialogue(cartResponse1.getCouponRemark(), "");
            if (AppConstants.IS_ENTER_COUPON) {
                tvFindApplyCodeText.setVisibility(View.GONE);
                edt_coupon_code.setVisibility(View.VISIBLE);
                img_add_coupon.setVisibility(View.VISIBLE);

            } else {
                tvFindApplyCodeText.setVisibility(View.VISIBLE);
                edt_coupon_code.setVisibility(View.GONE);
                img_add_coupon.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(cartResponse1.getRemark())) {
            showAlertDialogue(cartResponse1.getRemark(), "");
        }
        // Payment types that do not fit the order type are reset to 0 on both the cart and its
        // payment item. Type 2, labelled Pay At Store in update(), is kept only for pickup, and
        // type 3, labelled Pay On Delivery, only for delivery. Example: a type-2 cart switched to
        // shipping is reset, so update() then shows the add-payment prompt.
        if (cartResponse1.getOrderTypeId() != 1 && cartResponse1.getPaymentTypeId() == 2) {
            cartResponse1.setPaymentTypeId(0);
            if (cartResponse1.getCartPaymentItemUser() != null)
                cartResponse1.getCartPaymentItemUser().setPaymentTypeId(0);
        }
        if (cartResponse1.getPaymentTypeId() == 3 && cartResponse1.getOrderTypeId() != 2) {
            cartResponse1.setPaymentTypeId(0);
            if (cartResponse1.getCartPaymentItemUser() != null)
                cartResponse1.getCartPaymentItemUser().setPaymentTypeId(0);


        }
        // The label uses the raw credit value after a dollar sign, not the formatted display
        // string used elsewhere.
        cbUseStoreCredit.setText(getString(R.string.use_store_credit) + " ($" + cartResponse1.getOrderRewardCredit() + ") ");


        // On a bind, the totals follow the server's store-credit state. When the store offers
        // rewards and credit is in use, the credit-applied total and its AuthNet variant are
        // shown. Otherwise the plain totals are shown.
        if (cartResponse1.getIsStoreReward()) {
            if (cartResponse1.isStoreCreditUtilize()) {
                cbUseStoreCredit.setChecked(true);
                store_credit_amt_layout.setVisibility(View.VISIBLE);
                tv_store_credit_amt.setText(cartResponse1.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(cartResponse1.getOrderTotalWithCreditDisplay());
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    tv_auth_extra_total_amt.setText(cartResponse1.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                }
            } else {
                cbUseStoreCredit.setChecked(false);
                store_credit_amt_layout.setVisibility(View.GONE);
                tv_store_credit_amt.setText(cartResponse1.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(cartResponse1.getTotalValueDisplay());
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    tv_auth_extra_total_amt.setText(cartResponse1.getOrderTotalWithAuthNetExtraAmountDisplay());
                }

            }
            storeCreditLayout.setVisibility(View.VISIBLE);
        } else {
            storeCreditLayout.setVisibility(View.GONE);
            store_credit_amt_layout.setVisibility(View.GONE);
            tvTotalAmt.setText(cartResponse1.getTotalValueDisplay());
            if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                tv_auth_extra_total_amt.setText(cartResponse1.getOrderTotalWithAuthNetExtraAmountDisplay());
            }
        }

        tvTotalChargesAmt.setText(cartResponse1.getTotalChargesDisplay());
        tvTotalSavingsAmt.setText(cartResponse1.getTotalSavingsDisplay());
        tvTotalBeforeDstAmt.setText(cartResponse1.getSubTotalDisplay());
        // The before-discount total is filled in but kept hidden.
        tvTotalBeforeDstAmt.setVisibility(View.GONE);
        try {
            // A service list whose first entry has an empty service code is treated as no list. If
            // a service was already chosen, its position is re-selected and its cost shown without
            // rebuilding the spinner. Otherwise the spinner gets a fresh adapter, and its listener
            // stores the code and sends an update once it reports a selection. Exceptions in this
            // block are printed and the bind continues.
            if (cartResponse1.getListShippingService() != null) {
                if (cartResponse1.getListShippingService().size() > 0 && TextUtils.isEmpty(cartResponse1.getListShippingService().get(0).getServiceCode())) {
                    cartResponse1.setListShippingService(null);
                }
                if (serviceid != null) {
                    for (int i = 0; i < cartResponse1.getListShippingService().size(); i++) {
                        if (cartResponse1.getListShippingService().get(i).getServiceCode().equalsIgnoreCase(serviceid)) {
                            spin_shipping_service.setSelection(i);
                            est_delivery_cost_tv.setText(cartResponse1.getListShippingService().get(i).getTotalDisplay());
                            break;
                        }
                    }

                } else {
                    shippingservice_layout.setVisibility(View.VISIBLE);
                    shippingServicesList = Utility.getShippingServicesList(cartResponse1.getListShippingService());
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                            this, R.layout.spinner_text_row, shippingServicesList);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spin_shipping_service.setAdapter(spinnerArrayAdapter);
                }


                // The service row is shown only when there are two or more service names to choose
                // from.
                if (shippingServicesList.size() > 1) {
                    shippingservice_layout.setVisibility(View.VISIBLE);
                } else {
                    shippingservice_layout.setVisibility(View.GONE);
                }


            } else {
                shippingservice_layout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Pickup, order type 1: shows the store address and the profile block. A missing profile
        // or an empty first name disables checkout and payment selection, and so does a profile
        // remark. The slots are enabled only on the branch where a profile is present.
        if (cartResponse1.getOrderTypeId() == 1) {
            address_suggestion_ll.setVisibility(View.GONE);
            tv_shipping_remark.setVisibility(View.GONE);
            tv_verify_ship_add.setVisibility(View.GONE);
            btn_address_edit.setVisibility(View.GONE);
            btn_suggested_confirm.setVisibility(View.GONE);
            if (cartResponse1.getProfileInCart() != null && !cartResponse1.getProfileInCart().getFirstName().isEmpty()) {
                tvProfileName.setText(cartResponse.getProfileInCart().getName());
                if (!cartResponse.getProfileInCart().getContactNo().contains("(")) {
                    tvProfilePhone.setText(Utility.formatPhoneNumber(cartResponse.getProfileInCart().getContactNo()));
                } else {
                    tvProfilePhone.setText(cartResponse.getProfileInCart().getContactNo());
                }
                tvProfileName.setVisibility(View.VISIBLE);
                tvProfilePhone.setVisibility(View.VISIBLE);
                enableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = false;
                tvChangeProfile.setText("" + getString(R.string.updateprofile));
                tvChangeProfile.setTextColor(getResources().getColor(R.color.black));
            } else {
                tvProfileName.setVisibility(View.GONE);
                tvProfilePhone.setVisibility(View.GONE);
                tvChangeProfile.setTextColor(getResources().getColor(R.color.vivid_color));
                tvChangeProfile.setText("" + getString(R.string.addprofile));
                disableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }

            tvProfileText.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.VISIBLE);
            storeAddressLayout.setVisibility(View.VISIBLE);
            tvStoreName.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreName());
            tvStoreAddress.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress1());
            if (!RealmUitlity.getSavedStoreHomeResponse().getAddress2().equalsIgnoreCase("")) {
                tvStoreAddress2.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress2());
            } else {
                tvStoreAddress2.setVisibility(View.GONE);
            }
            // City and state are joined by a comma with no space, for example "Springfield,IL".
            tvStoreLocation.setText(RealmUitlity.getSavedStoreHomeResponse().getCity() + "," + RealmUitlity.getSavedStoreHomeResponse().getState());
            tvStoreContactNo.setText(Utility.formatPhoneNumber(RealmUitlity.getSavedStoreHomeResponse().getPhone()));

            tv_pickup_remark.setVisibility(View.VISIBLE);
            check_box_someone.setChecked(cartResponse1.isSomeOneElsePickup());
            if (cartResponse1.isSomeOneElsePickup()) {
                layout_someonepick_details.setVisibility(View.VISIBLE);
            } else {
                layout_someonepick_details.setVisibility(View.GONE);
            }
            if (cartResponse1.getProfileInCart() == null || TextUtils.isEmpty(cartResponse1.getProfileInCart().getRemark())) {
                tv_profile_order_remark.setVisibility(View.GONE);
            } else {
                tv_profile_order_remark.setVisibility(View.VISIBLE);
                tv_profile_order_remark.setText(cartResponse1.getProfileInCart().getRemark());
                disableCheckoutPaymentIntuctions();
            }


            // Same refill as pickupTileColor: the filters are dropped while the stored number is
            // written, then the regional formatter is put back.
            if (isSomeonePickup) {
                someone_picking.setVisibility(View.VISIBLE);
                if (cartResponse1.isSomeOneElsePickup() && cartResponse1.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(cartResponse1.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(cartResponse1.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    someone_phoneNumber.setFilters(new InputFilter[]{});
                    if (!cartResponse1.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")) {

                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse1.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    } else {
                        someone_phoneNumber.setText(cartResponse1.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }

                    if (AppConstants.ISUSA) {
                        someone_phoneNumber.setFilters(new InputFilter[]{filter});
                    } else {
                        someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                    }
                }

            } else {
                someone_picking.setVisibility(View.GONE);

                layout_someonepick_details.setVisibility(View.GONE);
            }
        } else if (cartResponse1.getOrderTypeId() == 2) {
            storeAddressLayout.setVisibility(View.GONE);
            tvProfileText.setVisibility(View.GONE);
            profileLayout.setVisibility(View.GONE);
            tv_pickup_remark.setVisibility(View.GONE);
        } else {
            storeAddressLayout.setVisibility(View.GONE);
            tvProfileText.setVisibility(View.GONE);
            profileLayout.setVisibility(View.GONE);
            tv_pickup_remark.setVisibility(View.GONE);
        }

        // For delivery and shipping orders with a real address (id neither null nor 0), the
        // address card is filled in. Example lines: "12 Main St, Apt 4" and "Springfield, IL,
        // 62701". Without an address, the select prompt is shown, and for delivery the slots and
        // payment selection are blocked.
        if (cartResponse1.getOrderTypeId() != 1 && cartResponse1.getAddress() != null && cartResponse1.getAddress().getAddressId() != null && cartResponse1.getAddress().getAddressId() != 0) {
            ListAddress listAddress = cartResponse1.getAddress();
            String address = listAddress.getAddress1();
            if (!TextUtils.isEmpty(listAddress.getAddress2())) {
                address = address + ", " + listAddress.getAddress2();
            }
            String city = "";
            if (!TextUtils.isEmpty(listAddress.getCity())) {
                city = "" + listAddress.getCity();
            }
            if (!TextUtils.isEmpty(listAddress.getState())) {
                city = city + ", " + listAddress.getState();
            }
            if (!TextUtils.isEmpty(listAddress.getZip())) {
                city = city + ", " + listAddress.getZip();
            }
            tvSelectAddress.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(listAddress.getAddressName())) {
                tvAddressName.setText(listAddress.getAddressName());
                tvAddressName.setVisibility(View.VISIBLE);
            } else {
                tvAddressName.setVisibility(View.GONE);
            }

            tvUserName.setText(listAddress.getFirstName() + " " + listAddress.getLastName());
            if (tvUserName.getText().toString().equalsIgnoreCase("")) {
                tvUserName.setVisibility(View.GONE);
            } else {
                tvUserName.setVisibility(View.VISIBLE);

            }

            tvAddress.setText(address);
            tvAddress2.setText(city);
            tvAddress.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(listAddress.getContactNo())) {
                tvPhone.setText(listAddress.getContactNo());
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
            }
            // An address remark blocks the order. The remark is shown, and the slots, checkout and
            // payment selection are all disabled.
            if (!TextUtils.isEmpty(listAddress.getRemark())) {
                tvAddressRemarks.setText("" + listAddress.getRemark());
                tvAddressRemarks.setVisibility(View.VISIBLE);
                disableSlots();
                disableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            } else {
                tvAddressRemarks.setVisibility(View.GONE);
                enableSlots();
            }
        } else {
            tvSelectAddress.setVisibility(View.VISIBLE);
            tvAddressName.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
            tvAddressRemarks.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            if (cartResponse1.getOrderTypeId() == 2) {
                disableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }

        }
        // Layout specific to the order type. Any exception is printed and skipped, so the slot,
        // coupon, tip and total sections below still get bound.
        try {
            if (cartResponse1.getOrderTypeId() == 2) {//Deliver

                address_suggestion_ll.setVisibility(View.GONE);
                tv_shipping_remark.setVisibility(View.GONE);
                tv_verify_ship_add.setVisibility(View.GONE);
                btn_address_edit.setVisibility(View.GONE);
                btn_suggested_confirm.setVisibility(View.GONE);
                tvChooseAddText.setVisibility(View.VISIBLE);
                tvChooseAddText.setText("Choose Delivery Address");
                currentAddressLayout.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setText(getString(R.string.select_delivery_date_and_time));
                layoutSlots.setVisibility(View.VISIBLE);
                shippingservice_layout.setVisibility(View.GONE);
                // Delivery solution. The provider choice row appears only for a real address
                // without a remark, and only when both provider carts have a charge display text.
                // Each provider cart's default flag decides which tick is drawn. The second
                // provider's cost gets " +Tip" appended.
                if (cartResponse1.isDeliverySolution()) {
                    if (cartResponse1.getCartDeliverySolution() != null && !TextUtils.isEmpty(cartResponse1.getCartDeliverySolution().getDeliverySolutionRemark())) {
                        tvDeliverySolutionRemark.setVisibility(View.VISIBLE);
                        tvDeliverySolutionRemark.setText(cartResponse1.getCartDeliverySolution().getDeliverySolutionRemark());
                    } else {
                        tvDeliverySolutionRemark.setVisibility(View.GONE);
                    }
                    if (cartResponse1.getAddress() != null && cartResponse1.getAddress().getAddressId() != 0 && TextUtils.isEmpty(cartResponse1.getAddress().getRemark())) {
                        if (cartResponse1.getCartDeliverySolution().getFedexDeliveryCart() != null && !TextUtils.isEmpty(cartResponse1.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay()) && cartResponse1.getCartDeliverySolution().getDoordashDeliveryCart() != null && !TextUtils.isEmpty(cartResponse1.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay())) {
                            ll_delivery_provider.setVisibility(View.VISIBLE);
                            tv_choose_delivery.setVisibility(View.VISIBLE);
                            fedex_ll.setOnClickListener(this);
                            door_dash_ll.setOnClickListener(this);
                            if (cartResponse1.getCartDeliverySolution().getFedexDeliveryCart().isIsdefaultdeliverycharge()) {
                                fedex_select_img.setImageResource(R.drawable.tick);

                            } else {
                                fedex_select_img.setImageResource(R.drawable.grey_border_circle);

                            }
                            if (cartResponse1.getCartDeliverySolution().getDoordashDeliveryCart() != null) {
                                if (cartResponse1.getCartDeliverySolution().getDoordashDeliveryCart().isIsdefaultdeliverycharge()) {
                                    doordash_select_img.setImageResource(R.drawable.tick);
                                } else {
                                    doordash_select_img.setImageResource(R.drawable.grey_border_circle);

                                }
                                tv_doordash_lable.setText(cartResponse1.getCartDeliverySolution().getDoordashDeliveryCart().getProviderName());
                                tv_dordash_cost.setText(cartResponse1.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay() + " +Tip");
                            }
                            tv_fedex_lable.setText(cartResponse1.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryPackageName());
                            tv_fedex_cost.setText(cartResponse1.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay());
                        } else {
                            ll_delivery_provider.setVisibility(View.GONE);
                            tv_choose_delivery.setVisibility(View.GONE);
                        }
                    } else {
                        ll_delivery_provider.setVisibility(View.GONE);
                        tv_choose_delivery.setVisibility(View.GONE);
                    }


                }
            } else if (cartResponse1.getOrderTypeId() == 3) {

                // Shipping, order type 3: tips, slots and the delivery solution are hidden. When
                // the server marks a suggested address, the suggestion card appears with edit and
                // confirm buttons. It also gets a more link and the or divider when more than one
                // suggestion is reported.
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.VISIBLE);
                tvChooseAddText.setVisibility(View.VISIBLE);
                tvChooseAddText.setText("Choose Shipping Address");
                tvScheduleDelivery.setVisibility(View.GONE);
                layoutSlots.setVisibility(View.GONE);
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);
                if (cartResponse1.isIssuggestedAddress()) {
                    address_suggestion_ll.setVisibility(View.VISIBLE);
                    btn_address_edit.setVisibility(View.VISIBLE);
                    btn_suggested_confirm.setVisibility(View.VISIBLE);
                    String suggested_address = cartResponse1.getAddress().getSuggestedAddress1();
                    if (!TextUtils.isEmpty(cartResponse1.getAddress().getAddress2())) {
                        suggested_address = suggested_address + ", " + cartResponse1.getAddress().getAddress2();
                    }
                    String city = "";
                    if (!TextUtils.isEmpty(cartResponse1.getAddress().getCity())) {
                        city = "" + cartResponse1.getAddress().getCity();
                    }
                    if (!TextUtils.isEmpty(cartResponse1.getAddress().getState())) {
                        city = city + ", " + cartResponse1.getAddress().getState();
                    }
                    if (!TextUtils.isEmpty(cartResponse1.getAddress().getZip())) {
                        city = city + ", " + cartResponse1.getAddress().getZip();
                    }
                    tv_suggested_address.setText(suggested_address);
                    tv_suggested_address2.setText(city);
                    if (!TextUtils.isEmpty(cartResponse1.getAddress().getContactNo())) {
                        tv_suggested_phone.setText(cartResponse1.getAddress().getContactNo());
                        tv_suggested_phone.setVisibility(View.VISIBLE);
                    } else {
                        tv_suggested_phone.setVisibility(View.GONE);
                    }
                    tv_verify_ship_add.setVisibility(View.VISIBLE);
                    tv_shipping_remark.setVisibility(View.VISIBLE);
                    tvAddressRemarks.setVisibility(View.VISIBLE);
                    btn_address_edit.setOnClickListener(this);
                    txt_suggested_more.setOnClickListener(this);
                    txt_suggested_more.setMovementMethod(LinkMovementMethod.getInstance());

                    btn_suggested_confirm.setOnClickListener(this);
                    tv_remark_lable.setText(Html.fromHtml("<font color=#eb1c2e>*</font> <font color=#000000>The customer is responsible for the accuracy of all information contained.</font>"));
                    if (cartResponse1.getSuggestedAddressCount() > 1) {
                        txt_suggested_more.setVisibility(View.VISIBLE);
                        rlOr.setVisibility(View.VISIBLE);
                    } else {
                        txt_suggested_more.setVisibility(View.GONE);
                        rlOr.setVisibility(View.GONE);
                    }
                } else {
                    tv_shipping_remark.setVisibility(View.GONE);
                    tv_verify_ship_add.setVisibility(View.GONE);
                    address_suggestion_ll.setVisibility(View.GONE);
                    btn_address_edit.setVisibility(View.GONE);
                    btn_suggested_confirm.setVisibility(View.GONE);
                }


                // With no address selected, the service row depends on having two or more service
                // names. With an address, the row shows whenever a service list exists.
                if(tvSelectAddress.getVisibility()==View.VISIBLE){
                    if (shippingServicesList.size() > 1) {
                        shippingservice_layout.setVisibility(View.VISIBLE);
                    } else {
                        shippingservice_layout.setVisibility(View.GONE);
                    }
                }else {
                    if (cartResponse1.getListShippingService() != null) {
                        shippingservice_layout.setVisibility(View.VISIBLE);
                    } else {
                        shippingservice_layout.setVisibility(View.GONE);
                    }
                }




            } else {
                // Pickup: the address and delivery parts are hidden, and the slots show unless the
                // saved setting disables pickup slots.
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                shippingservice_layout.setVisibility(View.GONE);
                tvChooseAddText.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.GONE);
                tvScheduleDelivery.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setText(getString(R.string.select_pickup_timings));
                tipsLayout.setVisibility(View.GONE);
                if (!SharedPrefencesSingleton.getInstance(this).getIsDisablePickUpSLots()) {
                    tvScheduleDelivery.setVisibility(View.VISIBLE);
                    layoutSlots.setVisibility(View.VISIBLE);
                } else {
                    tvScheduleDelivery.setVisibility(View.GONE);
                    layoutSlots.setVisibility(View.GONE);
                }
                tv_shipping_remark.setVisibility(View.GONE);
                tv_verify_ship_add.setVisibility(View.GONE);
                tv_shipping_remark.setVisibility(View.GONE);
                tv_verify_ship_add.setVisibility(View.GONE);
                tvAddressRemarks.setOnClickListener(null);
                address_suggestion_ll.setVisibility(View.GONE);
                btn_address_edit.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Fedex slots are used only for a delivery order whose provider is "fedex" and that has at
        // least one fedex slot. Every other case, a null provider included, uses the general DoP
        // slots.
        if (cartResponse1.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse1.getCustomerDeliveryProvider()) && cartResponse1.getListFedexDopTimeSlot().size() > 0) {
            datesSlots = Utility.getDateSlotsList(cartResponse1.getListFedexDopTimeSlot());
        } else {
            datesSlots = Utility.getDateSlotsList(cartResponse1.getListDoPTimeSlot());
        }
        // The notes field is overwritten with the server's delivery instruction on every bind.
        // Every update sends the current notes text first, so typed notes travel through the
        // server before they come back here.
        edtNotes.setText(cartResponse1.getDeliveryInstruction());

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, R.layout.spinner_text_row, datesSlots);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
        // A new adapter resets the date selection. dopDate and dopTime are captured next, so the
        // spinner listeners can tell a restored selection from a user's choice.
        spinnerDateSlots.setAdapter(spinnerArrayAdapter);

        dopDate = cartResponse1.getDoPDate();
        dopTime = cartResponse1.getDoPTimeSlot();

        // A saved date is matched case-insensitively and selected, and dopDate is cleared once it
        // matches. dopTime is kept only if the selected date offers it. Otherwise the first time
        // is selected and dopTime is cleared, so the next time event counts as a user choice.
        if (dopDate != null) {
            for (int i = 0; i < datesSlots.size(); i++) {
                if (datesSlots.get(i).equalsIgnoreCase(dopDate)) {
                    Log.e("slots", "date select before");
                    spinnerDateSlots.setSelection(i);
                    Log.e("slots", "date select after");
                    dopDate = null;
                    break;
                }
            }

            // Time slots are read for whichever date is now selected. If the saved date was not
            // found, that is the first date. With no dates nothing is selected and there are no
            // time slots.
            List<String> timeslots;
            if (spinnerDateSlots.getSelectedItem() == null) {
                timeslots = new ArrayList<>();
            } else if (cartResponse1.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse1.getCustomerDeliveryProvider()) && cartResponse1.getListFedexDopTimeSlot().size() > 0) {
                timeslots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse1.getListFedexDopTimeSlot());
            } else {
                timeslots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse1.getListDoPTimeSlot());
            }

            // isTimeExist is a field, so it is reset here and an earlier bind's match does not
            // carry over. A saved date without a saved time matches no slot.
            isTimeExist = false;
            for (int i = 0; i < timeslots.size(); i++) {
                if (timeslots.get(i).equalsIgnoreCase(dopTime)) {
                    isTimeExist = true;
                    Log.e("slots", "time exist");
                    break;
                }
            }
            Log.e("slots", "isTimeExist :" + isTimeExist);
            if (!isTimeExist) {
                Log.e("slots", "time exist if");
                spinnerTimeSlots.setSelection(0);
                dopTime = null;
            }
        } else {
            // With no saved date, both spinners start at their first entry.
            spinnerDateSlots.setSelection(0);
            if (spinnerTimeSlots != null) {
                spinnerTimeSlots.setSelection(0);
            }
        }

        /** Coupon code/Discount*/
        if (RealmUitlity.getSavedStoreHomeResponse().getIsCouponAvailable()) {
            // The coupon section appears only when the store has coupons. A discount with id 3 is
            // treated as the applied coupon: the text turns green and names the code, the cancel
            // control appears, and the entry field and add button are hidden.
            addCouponLayout.setVisibility(View.VISIBLE);
            imgCancleCoupon.setVisibility(View.GONE);

            if (cartResponse1.getListDiscount() != null) {
                for (int i = 0; i < cartResponse1.getListDiscount().size(); i++) {
                    if (cartResponse1.getListDiscount().get(i).getDiscountId() == 3) {
                        coupon_iv.setImageResource(R.drawable.success_tick);
                        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.green), PorterDuff.Mode.MULTIPLY);
                        tvFindApplyCodeText.setText("Applied Coupon " + cartResponse1.getCouponCode());
                        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.green));
                        if (AppConstants.IS_ENTER_COUPON) {
                            tvFindApplyCodeText.setVisibility(View.GONE);
                            tv_apply_code_text.setVisibility(View.VISIBLE);

                        } else {
                            tvFindApplyCodeText.setVisibility(View.VISIBLE);
                            tv_apply_code_text.setVisibility(View.GONE);
                        }
                        edt_coupon_code.setVisibility(View.GONE);
                        tv_apply_code_text.setText("Applied Coupon " + cartResponse1.getCouponCode());
                        rlFindCoupon.setVisibility(View.VISIBLE);
                        imgCancleCoupon.setVisibility(View.VISIBLE);
                        img_add_coupon.setVisibility(View.GONE);
                    }
                }
            }


        } else {
            addCouponLayout.setVisibility(View.GONE);
        }
        // Cached for the next updates; the discount checks below may blank the coupon again.
        couponCodeFromServer = cartResponse1.getCouponCode();
        tipAmountFromServer = cartResponse1.getTipForDriver();
        addressIdFromServer = cartResponse1.getAddressId();

        // Tips. Unless the last entry's percentage is already 0, an empty entry is appended to
        // serve as the custom-amount slot. tipChangeSection skips that last position, and
        // onTipListSelection opens the amount dialogue for it. The list is drawn as a horizontal
        // row.
        if (cartResponse1.getListTipForDriver().size() > 0) {
            tipsLayout.setVisibility(View.VISIBLE);
            ListTipForDriver listTipForDriver = new ListTipForDriver();

            if (cartResponse1.getListTipForDriver().get(cartResponse1.getListTipForDriver().size() - 1).getPercentage() != 0) {
                cartResponse1.getListTipForDriver().add(listTipForDriver);
            }
            tipsListAdapter = new TipsListAdapter(cartResponse1.getListTipForDriver(), this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            tips_list_recyvlerView.setLayoutManager(layoutManager);
            tips_list_recyvlerView.setAdapter(tipsListAdapter);


        } else {
            tipsLayout.setVisibility(View.GONE);
        }

        // Discounts are drawn expanded. When no discount has id 3, or there are no discounts at
        // all, the coupon is cleared on both the cache and the cart, so later updates send an
        // empty code.
        if (cartResponse1.getListDiscount() != null && cartResponse1.getListDiscount().size() != 0) {
            CartDiscountAdapter discountAdapter = new CartDiscountAdapter(cartResponse1.getListDiscount(), this);
            discountRecylerView.setAdapter(discountAdapter);

            imgSavingsDown.setVisibility(View.VISIBLE);
            imgSavingsDown.setOnClickListener(this);
            discountRecylerView.setVisibility(View.VISIBLE);
            imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);

            boolean isFind = false;
            for (int i = 0; i < cartResponse1.getListDiscount().size(); i++) {
                if (cartResponse1.getListDiscount().get(i).getDiscountId() == 3) {
                    isFind = true;
                }
            }
            if (!isFind) {
                couponCodeFromServer = "";
                cartResponse1.setCouponCode("");
            }

        } else {
            imgSavingsDown.setVisibility(View.INVISIBLE);
            List<Discount> discounts = new ArrayList<>();
            CartDiscountAdapter discountAdapter = new CartDiscountAdapter(discounts, this);
            discountRecylerView.setAdapter(discountAdapter);
            discountRecylerView.setVisibility(View.GONE);
            couponCodeFromServer = "";
            cartResponse1.setCouponCode("");
        }


        // Charges are drawn expanded. When there is a charge with id 7, the charge
        // tipChangeSection rewrites with the tip, each tip entry marked default is applied in list
        // order, so the last default entry wins.
        if (cartResponse1.getListCharge().size() > 0) {
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse1.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            boolean isFind = false;
            for (int i = 0; i < cartResponse1.getListCharge().size(); i++) {
                if (cartResponse1.getListCharge().get(i).getChargeId() == 7) {
                    isFind = true;
                    String listTip = cartResponse1.getListCharge().get(i).getChargeAmountDisplay();

                }
            }
            if (isFind) {
                for (int j = 0; j < cartResponse1.getListTipForDriver().size(); j++) {
                    if (cartResponse1.getListTipForDriver().get(j).getIsDeafault()) {
                        tipChangeSection(j);
                    }
                }

            }

        }


        // Gift options appear only for delivery orders, and only in stores with checkout gift
        // enabled; the notes are refilled from the cart.
        if (cartResponse1.getOrderTypeId() == 2 && RealmUitlity.getSavedStoreHomeResponse().isCheckOutGiftEnable()) {
            check_box_isgift.setVisibility(View.VISIBLE);
            edt_gift_notes.setVisibility(View.VISIBLE);
            edt_gift_notes.setText(cartResponse1.getGiftNotes());
        } else {
            check_box_isgift.setVisibility(View.GONE);
            edt_gift_notes.setVisibility(View.GONE);
        }

        // The AuthNet extra-amount row shows the store's label and instruction. Its total follows
        // the server's store-credit flag, not the checkbox.
        if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
            rl_auth_total_extra.setVisibility(View.VISIBLE);
            tv_auth_extra_remark.setVisibility(View.VISIBLE);
            tv_auth_extra_total_text.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
            tv_auth_extra_remark.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetOrderSubInstruction());
            tv_auth_extra_total_amt.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
            if (cartResponse1.isStoreCreditUtilize()) {
                tv_auth_extra_total_amt.setText(cartResponse1.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
            } else {

                tv_auth_extra_total_amt.setText(cartResponse1.getOrderTotalWithAuthNetExtraAmountDisplay());
            }
        } else {
            rl_auth_total_extra.setVisibility(View.GONE);
            tv_auth_extra_remark.setVisibility(View.GONE);
        }


        scrollView.setContentDescription("Scroll");

    }


    /**
     * Applies a preset tip locally. The charge with id 7 takes the entry's amount,
     * tipAmountFromServer is updated, and the cart totals are replaced by the entry's precomputed
     * totals with tip. Example: a preset whose total with tip is 54.00 shows 54.00 at once, or its
     * with-credit total when credit is on. No request is sent here; the new tip goes out with the
     * next cart update.
     */
    private void tipChangeSection(int position) {
        ListTipForDriver listTipForDriver = new ListTipForDriver();
        // the last entry is the custom tip amount and is not applied here
        if (position != cartResponse.getListTipForDriver().size() - 1) {
            listTipForDriver = cartResponse.getListTipForDriver().get(position);
            for (int j = 0; j < cartResponse.getListCharge().size(); j++) {
                if (cartResponse.getListCharge().get(j).getChargeId() == 7) {
                    cartResponse.getListCharge().get(j).setChargeAmountDisplay(listTipForDriver.getTipAmountDisplay());
                    cartResponse.getListCharge().get(j).setChargeAmount(listTipForDriver.getTipAmount());

                    tipAmountFromServer = listTipForDriver.getTipAmount();

                }
            }
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);

            cartResponse.setTotalValueDisplay(listTipForDriver.getOrderTotalwithTipDisplay());
            cartResponse.setTotalValue(listTipForDriver.getOrderTotalwithTip());
            cartResponse.setOrderTotalWithCredit(listTipForDriver.getOrderTotalwithTipandReward());
            cartResponse.setOrderTotalWithCreditDisplay(listTipForDriver.getOrderTotalwithTipandRewardDisplay());

            if (isStorecreditEnabled) {
                tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
            } else {
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
            }


            // For payment type 1 with AuthNet enabled, the extra totals are copied from the tip
            // entry and the row is redrawn. The store-reward block below still writes the amount
            // once more whenever AuthNet is on, so that block decides the final text.
            if (cartResponse.getPaymentTypeId() == 1) {
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    cartResponse.setOrderTotalWithAuthNetExtraAmount(listTipForDriver.getOrderTotalwithAuthNetExtraAmount());
                    cartResponse.setOrderTotalWithAuthNetExtraAmountDisplay(listTipForDriver.getOrderTotalwithAuthNetExtraAmountDisplay());

                    cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmount(listTipForDriver.getOrderTotalWithRewardAndAuthNetExtraAmount());
                    cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmountDisplay(listTipForDriver.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());

                    if (cartResponse.getIsStoreReward()) {
                        if (cartResponse.isStoreCreditUtilize()) {
                            tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                        } else {
                            tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                        }
                    } else {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    }

                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        rl_auth_total_extra.setVisibility(View.VISIBLE);
                        tv_auth_extra_remark.setVisibility(View.VISIBLE);
                        tv_auth_extra_total_text.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
                        tv_auth_extra_remark.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetOrderSubInstruction());
                        tv_auth_extra_total_amt.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
                        if (cartResponse.isStoreCreditUtilize()) {
                            tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                        } else {
                            tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                        }

                    } else {
                        rl_auth_total_extra.setVisibility(View.GONE);
                        tv_auth_extra_remark.setVisibility(View.GONE);
                    }
                }
            }

            // This block has the final say on the displayed totals. When the store offers rewards,
            // it follows isStorecreditEnabled, which the checkbox drives.
            if (cartResponse.getIsStoreReward()) {
                if (isStorecreditEnabled) {
                    tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                    }
                } else {
                    tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    }
                }
            } else {
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                }
            }
        }
    }


    private void settingFont() {
        Utility.setFont(this, edtNotes, null, AppConstants.AppFont_Regular);
    }


    /**
     * Checks every precondition for placing the order and shows a toast for each failure it
     * reports. Five minutes after the last cart result, it sends the user home and fails.
     * Otherwise it checks the address, the pickup slots and the shipping service. Then an else-if
     * chain reports only its first failure: address or profile remark, profile, delivery-solution
     * remark, payment type, cards, selected card, CVV, someone-pickup fields.
     */
    private boolean validateCheckOut() {

        long currentTime = System.currentTimeMillis();

        long timeElapsed = currentTime - startingTime;

        // Example: a checkout 301000 ms after the last cart result exceeds 300000, so HomeActivity
        // is opened and the order is not placed.
        if (timeElapsed > checkOutTimeValidation) {
            Utility.showToast("Time out", activityContext);
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
            return false;
        }

        boolean isValid = true;
        if (cartResponse.getOrderTypeId() == 2 && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
            isValid = false;
            Utility.showToast("Select address to place order", activityContext);
        }
        // Slots are checked here only for pickup orders, and only when pickup slots are not
        // disabled. A null selection means no slots were offered.
        if (cartResponse.getOrderTypeId() != 3 && SharedPrefencesSingleton.getInstance(ActivityCartDetail.this).getIsDisablePickUpSLots() == false) {
            if (cartResponse.getOrderTypeId() == 1) {
                if (spinnerDateSlots.getSelectedItem() != null && spinnerTimeSlots.getSelectedItem() != null) {
                    // An entry whose text contains "Select" counts as not chosen.
                    if (spinnerDateSlots.getSelectedItem().toString().contains("Select") || spinnerTimeSlots.getSelectedItem().toString().contains("Select")) {
                        isValid = false;
                        if (cartResponse.getOrderTypeId() == 1) {
                            Utility.showToast("Select pickup slots", activityContext);
                        } else {
                            Utility.showToast("Select delivery slots", activityContext);
                        }
                    }
                } else {
                    isValid = false;
                    if (cartResponse.getOrderTypeId() == 1) {
                        Utility.showToast("Currently closed for pickup.", activityContext);
                    } else {
                        Utility.showToast("Currently closed for delivery.", activityContext);
                    }
                }
            }
        }
        // Shipping needs a non-empty service list. Without one, the method fails at once and skips
        // the remaining checks.
        if (cartResponse.getOrderTypeId() == 3) {
            if (cartResponse.getListShippingService() != null && cartResponse.getListShippingService().size() > 0) {
                if (cartResponse.getAddress().getAddressId() == 0) {
                    isValid = false;
                    Utility.showToast("Select address to place order", activityContext);
                }
            } else {
                Utility.showToast("Shipping service is currently not available. Please try again later.", activityContext);
                return false;
            }
        }
        if (cartResponse.getOrderTypeId() == 2 && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
            isValid = false;
            Utility.showToast("Select address to place order", activityContext);
        } else if (cartResponse.getOrderTypeId() == 2 && !TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {
            isValid = false;
            Utility.showToast(cartResponse.getAddress().getRemark(), activityContext);
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart() == null) {
            isValid = false;
            Utility.showToast("Update Profile to place order", activityContext);
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart().getContactNo().equalsIgnoreCase("")) {
            isValid = false;
            Utility.showToast("Update Profile to place order", activityContext);
        } else if (cartResponse.getOrderTypeId() == 1 && !TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
            isValid = false;
            Utility.showToast(cartResponse.getProfileInCart().getRemark(), activityContext);
        } else if (cartResponse.getOrderTypeId() == 2 && cartResponse.isDeliverySolution() && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
            isValid = false;
            Utility.showToast(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark(), activityContext);
        } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
            isValid = false;
            Utility.showToast("Add payment method to place order", activityContext);
        } else if (cardsList.size() == 0 && (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 || cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7)) {
            isValid = false;
            Utility.showToast("Add card to place order", activityContext);
        } else {

            // A missing adapter or a missing selected card fails with no message, leaving the
            // checkout button to be re-armed by the caller.
            if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter == null) {

                return false;

            } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter == null) {

                return false;

            } else if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter.getSelectedCardData(false) == null) {

                return false;

            } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) == null) {

                return false;

            } else if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter.getSelectedCardData(false) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID())) {
                isValid = false;
                Utility.showToast("Please select card", activityContext);

            } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID())) {
                isValid = false;
                Utility.showToast("Please select card", activityContext);

            } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getCVVNo())) {
                isValid = false;
                Utility.showToast("Please enter CVV", activityContext);

            } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.isSomeOneElsePickup()) {

                CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
                cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
                cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
                cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
                cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);

                if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName())) {
                    isValid = false;
                    Utility.showToast("Please enter First name of the person", activityContext);
                } else if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName())) {
                    isValid = false;
                    Utility.showToast("Please enter last name of the person", activityContext);
                } else if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo())) {
                    isValid = false;
                    Utility.showToast("Please enter phone number of the person", activityContext);
                }
            }

        }
        return isValid;
    }


    // method for place order....
    private void cartCheckOut() {

        // The processing layout, which blocks back navigation, is shown before submitting. The
        // order summary title set first is immediately replaced by the processing title.
        tvTootlbarTittle.setText(R.string.order_summary);
        Utility.showORHideDialog(true, "");
        tvTootlbarTittle.setText(R.string.processing);
        layoutPaymentProcessing.setVisibility(View.VISIBLE);
        insertOrder();

    }



    /**
     * Single dispatcher for the screen's clickable views. Tile clicks set ordertypeId, restyle the
     * tiles, and send an update with -1 as the tip instead of the cached tip.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Curbside and pickup both send order type 1. The difference travels in the cart's
            // curbside flag, which the tile method sets.
            case R.id.curbside_tile:
                ordertypeId = 1;
                curbSideTileColor();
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

            // Choosing a delivery provider redraws the ticks at once and sends the provider name
            // with the update. This tile sends -1 as the tip, while the other provider tile sends
            // the cached tip.
            case R.id.door_dash_ll:
                doordash_select_img.setImageResource(R.drawable.tick);
                fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "doordash", false);
                break;

            case R.id.fedex_ll:
                fedex_select_img.setImageResource(R.drawable.tick);
                doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "fedex", false);
                break;

            // Toggles the charges list and flips its arrow; the savings toggle below works the
            // same way. bindData always draws both lists expanded.
            case R.id.img_charges_down:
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
            // Opens the suggestion chooser with the cart's suggested list. The chosen position
            // comes back through shippingAddressSelection.
            case R.id.txt_suggested_more: {
                Bundle editNameBundle = new Bundle();
                FragmentManager fm = getSupportFragmentManager();
                Fragment prev = fm.findFragmentByTag("fragment_edit_name");
                if (prev != null) {
                    fm.beginTransaction().remove(prev).commit();

                }
                suggestesAddressResponse = new SuggestesAddressResponse();
                suggestesAddressResponse.setListAddress(cartResponse.getListSuggestedAddress());
                editNameBundle.putSerializable("suggested_addess_list", suggestesAddressResponse);
                ShippingAddressChangeDialogue editNameDialog = new ShippingAddressChangeDialogue();
                editNameDialog.setArguments(editNameBundle);
                editNameDialog.setCancelable(false);
                editNameDialog.show(fm, "fragment_edit_ratng");

                break;
            }
            // Accepts the suggested correction. The current address is saved with the suggested
            // first and second lines, keeping its id, names, city, state and zip, through the
            // address update URL. When AddressObserver reports an address, update() sends a cart
            // update with its id.
            case R.id.btn_suggested_confirm: {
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
                addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
                addressRequest.setIsProfileUpdate(false);
                // If the store country cannot be read, the literal "UnitedStates" is sent instead.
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
                addressRequest.setDeviceId(android.provider.Settings.Secure.getString(getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID));
                addressRequest.setDeviceType("A");
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, addressRequest);
                break;
            }

            // The row opens its spinner only when the spinner has a selection, so an empty slot
            // list makes the tap do nothing.
            case R.id.dates_layout:
                if (spinnerDateSlots.getSelectedItem() != null) {
                    spinnerDateSlots.performClick();
                }
                break;
            case R.id.times_layout:
                if (spinnerTimeSlots.getSelectedItem() != null) {
                    spinnerTimeSlots.performClick();
                }
                break;
            // The listener is removed first to block a second tap while the request is in flight.
            // It comes back when validation fails here, on the price-check branches that stop the
            // order, on a payment error, and on any bind through enableCheckoutPaymentIntuctions.
            // The update is sent with fromCheckOut true.
            case R.id.btn_checkout:
                Utility.addBlueconicScreenName(this, AppConstants.BL_PLACE_ORDER);
                isTimeExist = false;
                btnCheckOut.setOnClickListener(null);
                if (validateCheckOut()) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), true);
                } else {
                    btnCheckOut.setOnClickListener(this);
                }
                break;

            case R.id.img_nav_back:
                if (layoutPaymentProcessing.getVisibility() == View.VISIBLE) {
                    // Back is ignored while a payment is being processed
                } else {
                    // An open web layout is closed first; only when none is open does back finish
                    // the activity.
                    if (webViewLayout.getVisibility() == View.VISIBLE) {
                        webViewLayout.setVisibility(View.GONE);
                        tvTootlbarTittle.setText(R.string.order_summary);
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.img_add_coupon:
                if (!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
                    if (cartResponse != null) {
                        callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                } else {
                    Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                }
                break;

            // Resets the coupon controls to their empty state, following IS_ENTER_COUPON, and
            // sends an update with an empty coupon code.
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
                callCartUpdateApi("", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            // Clears the credit. If the box was checked, setChecked(false) also fires the checkbox
            // listener, which sends the same utilize request.
            case R.id.img_cancle_storecredit:
                storecredit_applied_layout.setVisibility(View.GONE);
                cbUseStoreCredit.setVisibility(View.VISIBLE);
                cbUseStoreCredit.setChecked(false);
                isStorecreditEnabled = false;
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
                break;
            // Sends the literal code "#APPLYBESTCOUPON" through the normal update path in place of
            // a code the user typed.
            case R.id.tv_find_apply_code_text:
                callCartUpdateApi("#APPLYBESTCOUPON", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            // The address, profile and payment screens are all started with request code 1. Their
            // results are told apart in onActivityResult by which extra is present.
            case R.id.btn_address_edit:
                Intent newAdressIntent = new Intent(this, AddressEditActivity.class);
                newAdressIntent.putExtra("address", cartResponse.getAddress());
                newAdressIntent.putExtra("from_cart", true);
                startActivityForResult(newAdressIntent, 1);
                break;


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
            // The payment screen receives the current ordertypeId. Its result comes back carrying
            // from_cards_to_checkout.
            case R.id.add_payments_layout:
                Intent paymentIntent = new Intent(this, PaymentMethodActivity.class);
                paymentIntent.putExtra("from_cart_checkout", true);
                paymentIntent.putExtra("order_type", ordertypeId);
                startActivityForResult(paymentIntent, 1);
                break;


        }
    }


    /**
     * Opens the custom tip dialogue with empty arguments; the amount returns through
     * onTipSelected.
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



    /**
     * Request code 1 covers the address, profile and payment screens, and only a RESULT_OK return
     * is acted on. Request code 10 is the store listing opened from the review popup; any return
     * from it goes home.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A newly chosen address invalidates the delivery solution, the provider and the
                // service option, so they are cleared before the update. The address_id path keeps
                // the service option.
                if (data.hasExtra("order_address")) {
                    int addressResponse = data.getIntExtra("order_address", 0);

                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    cartResponse.setService_optionId(0L);

                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressResponse, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);


                } else if (data.hasExtra("address_id")) {
                    int addressResponse = data.getIntExtra("address_id", 0);

                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");

                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressResponse, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                } else if (data.hasExtra("update_profile_response")) {
                    // Only the name and number go into a fresh profile object, so other profile
                    // fields on the cart are dropped before the update.
                    CustomerProfileUpdateResponse customerProfileUpdateResponse = (CustomerProfileUpdateResponse) data.getSerializableExtra("update_profile_response");
                    if (customerProfileUpdateResponse != null) {
                        ProfileInCart profileInCart = new ProfileInCart();
                        profileInCart.setFirstName(customerProfileUpdateResponse.getFirstName());
                        profileInCart.setLastName(customerProfileUpdateResponse.getLastName());
                        profileInCart.setContactNo(customerProfileUpdateResponse.getContactNo());
                        cartResponse.setProfileInCart(profileInCart);

                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }


                } else if (data.hasExtra("from_cards_to_checkout")) {

                    // Requests a scroll for when the payment section is next drawn. The payment
                    // type chosen on that screen is sent through the payment-type overload, or 0
                    // if absent.
                    IsToScrollDown = true;
                    Log.e("Payment", "OnActivity Result");
                    int selectedItem = data.getIntExtra("payment_type",0);

                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), selectedItem);

                }


            }
        } else if (requestCode == 10) {
            // Whatever happened at the store listing, the user lands on HomeActivity.
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }

    }


    /**
     * Scrolls to the bottom of the form once it has been laid out. The listener waits for a
     * non-zero height and removes itself, so it acts once. It scrolls by the gap between the last
     * child's bottom and the visible bottom. Example: child bottom 2400, padding 0, height 1000
     * and scrollY 200 give 1200.
     */
    private void scrollDownToCheckout() {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int scrollViewHeight = scrollView.getHeight();
                if (scrollViewHeight > 0) {
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View lastView = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    int lastViewBottom = lastView.getBottom() + scrollView.getPaddingBottom();
                    int deltaScrollY = lastViewBottom - scrollViewHeight - scrollView.getScrollY();
                    scrollView.smoothScrollBy(0, deltaScrollY);
                    scrollView.scrollBy(0, deltaScrollY);
                }
            }
        });
    }


    // add observers
    private void addObservers() {
        // Registers for every result this screen handles except the card list, which onResume
        // registers.
        CartDetailObserver.getSharedInstance().addObserver(this);
        CartUpdateObserver.getSharedInstance().addObserver(this);
        CartPriceCheckObserver.getSharedInstance().addObserver(this);
        InsertOrderObserver.getSharedInstance().addObserver(this);
        StoreCreditObserver.getSharedInstance().addObserver(this);
        AppReviewObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        PaymentErrorObserver.getSharedInstance().addObserver(this);
        AddressObserver.getSharedInstance().addObserver(this);
        SuggestedAddressListObserver.getSharedInstance().addObserver(this);
    }



    // delete observers
    private void deleteObservers() {
        // Removes every registration, including the card-list one added in onResume.
        StoreCreditObserver.getSharedInstance().deleteObserver(this);
        CartDetailObserver.getSharedInstance().deleteObserver(this);
        CartUpdateObserver.getSharedInstance().deleteObserver(this);
        CartPriceCheckObserver.getSharedInstance().deleteObserver(this);
        InsertOrderObserver.getSharedInstance().deleteObserver(this);
        AppReviewObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
        PaymentErrorObserver.getSharedInstance().deleteObserver(this);
        AddressObserver.getSharedInstance().deleteObserver(this);
        SuggestedAddressListObserver.getSharedInstance().deleteObserver(this);
        PaymentMethodsObserver.getSharedInstance().deleteObserver(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
    }



    /**
     * The card-list registration is dropped on pause only when the cart has payment type 0 or 2.
     * For other types it stays, so a card list that arrives while another screen is in front is
     * still handled.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (cartResponse != null) {
            if (cartResponse.getPaymentTypeId() == 0 || cartResponse.getPaymentTypeId() == 2) {
                PaymentMethodsObserver.getSharedInstance().deleteObserver(this);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. java.util.Observable.addObserver ignores an observer that is
        // already registered, so repeated resumes do not duplicate callbacks.
        PaymentMethodsObserver.getSharedInstance().addObserver(this);
    }



    /**
     * Builds a detail request with the session identity, the current notes, and any existing
     * delivery solution and provider, shows the progress dialogue and sends it. The result is
     * handled in update().
     */
    private void callCartDetailApi(boolean fromCheckOut) {
        CartDetailRequest cartDetailRequest = getCartDetailRequest();
        cartDetailRequest.setFromCheckOut(fromCheckOut);
        cartDetailRequest.setCartDsp("Y");
        cartDetailRequest.setToCallDSP(true);
        cartDetailRequest.setDeliveryInstruction(edtNotes.getText().toString());

        if (isShipping) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }

        if (cartResponse != null && cartResponse.getCartDeliverySolution() != null) {
            cartDetailRequest.setCartDeliverySolution(cartResponse.getCartDeliverySolution());
            cartDetailRequest.setCustomerDeliveryProvider(cartResponse.getCustomerDeliveryProvider());
        }

        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");

        // The shipping flag is set again from the saved store response, overriding the value set
        // from isShipping above.
        if (RealmUitlity.getSavedStoreHomeResponse().isShipping()) {
            cartDetailRequest.setShippingEnable(true);
        } else {
            cartDetailRequest.setShippingEnable(false);
        }

        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "Yes");
    }



    /**
     * Sends the current state as an update by writing straight into cartResponse, which is both
     * the cart on screen and the request body. The order type comes from ordertypeId and store
     * credit from isStorecreditEnabled. The slot's start, end and service option are looked up
     * from the matching slot list. Nothing here checks cartResponse for null.
     */
    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String doPDate, String doPTimeSlot, String customerDeliveryProvider, boolean fromCheckOut) {

        cartResponse.setOrderTypeId(ordertypeId);
        cartResponse.setTipForDriver(tipAmount);
        cartResponse.setCouponCode(couponCode);
        cartResponse.setAddressId(addressId);
        // The cart's own fromCheckOut flag is always set true. The fromCheckOut parameter goes
        // separately to makeUpdateCartRequest.
        cartResponse.setFromCheckOut(true);

        cartResponse.setDeliveryInstruction(edtNotes.getText().toString());
        cartResponse.setPaymentTypeId(cartResponse.getPaymentTypeId());

        // Gift notes are copied only while the box is checked; unchecking leaves the previous
        // notes on the cart.
        if (check_box_isgift.isChecked()) {

            cartResponse.setGiftNotes(edt_gift_notes.getText().toString());
        }

        // A pickup order with pickup slots disabled sends no date or slot.
        if (cartResponse.getOrderTypeId() == 1 && SharedPrefencesSingleton.getInstance(this).getIsDisablePickUpSLots()) {
            cartResponse.setDoPTimeSlot(null);
            cartResponse.setDoPDate(null);
        } else {
            cartResponse.setDoPTimeSlot(doPTimeSlot);
            cartResponse.setDoPDate(doPDate);
        }


        cartResponse.setToCallDSP(true);
        cartResponse.setFromCheckOut(true);
        cartResponse.setStoreCreditUtilize(isStorecreditEnabled);
        cartResponse.setIsCheckOutCalculate("Yes");
        cartResponse.setCustomerDeliveryProvider(customerDeliveryProvider);


        // Add Some one Els PickUp
        if (cartResponse.isSomeOneElsePickup()) {
            CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
            cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());

            cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));

            cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);
        }


        // The provider-specific slot list is searched for a delivery order whose provider matches
        // the string tested here and has slots; every other case searches the general list.
        if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {

            // Every matching slot overwrites the UTC range and service option, so the last match
            // wins. With no match, or no date or slot chosen, the values already on cartResponse
            // are kept.
            for (int i = 0; i < cartResponse.getListFedexDopTimeSlot().size(); i++) {
                if (doPDate != null && doPTimeSlot != null && doPDate.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPDate()) && doPTimeSlot.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPSlot())) {

                    cartResponse.setDopUtcStartDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListFedexDopTimeSlot().get(i).getService_optionId());
                }
            }

        } else {
            for (int i = 0; i < cartResponse.getListDoPTimeSlot().size(); i++) {
                if (doPDate != null && doPTimeSlot != null && doPDate.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPDate()) && doPTimeSlot.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPSlot())) {

                    cartResponse.setDopUtcStartDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopEndDate());
                    cartResponse.setService_optionId(cartResponse.getListDoPTimeSlot().get(i).getService_optionId());
                }
            }
        }


        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");
        if (selectPaymentAdapter != null) {
            // Only payment types 1 and 7 record a selected card id, and only when a card is
            // selected.
            if (cartResponse.getPaymentTypeId() == 1) {
                if (selectPaymentAdapter.getSelectedCardData(false) != null) {
                    selectedCardId = selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID();
                }
            } else if (cartResponse.getPaymentTypeId() == 7) {
                if (selectPaymentAdapter.getSelectedCardData(false) != null) {
                    selectedCardId = selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID();
                }
            }
        }

        // The shipping flag follows the store setting read in onCreate.
        if (isShipping) {
            cartResponse.setShippingEnable(true);
        } else {
            cartResponse.setShippingEnable(false);
        }


        APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, fromCheckOut);
    }


    /**
     * Service-code overload: stores the code on the cart, then sends a normal update.
     */
    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String doPDate, String doPTimeSlot, String customerDeliveryProvider, String ServiceCode) {
        cartResponse.setShippingServiceCode(ServiceCode);
        callCartUpdateApi(couponCode, tipAmount, addressId, doPDate, doPTimeSlot, customerDeliveryProvider, false);
    }



    /**
     * Payment-type overload: stores the type on the cart, then sends a normal update.
     */
    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String doPDate, String doPTimeSlot, String customerDeliveryProvider, int paymentTypeId) {
        cartResponse.setPaymentTypeId(paymentTypeId);
        callCartUpdateApi(couponCode, tipAmount, addressId, doPDate, doPTimeSlot, customerDeliveryProvider, false);
    }



    /**
     * Common request identity: app, session, store and user ids from shared preferences, the
     * device's ANDROID_ID, and device type "A".
     */
    private CartDetailRequest getCartDetailRequest() {
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setAppId(AppConstants.APP_ID);
        cartDetailRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        cartDetailRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        cartDetailRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        cartDetailRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        cartDetailRequest.setDeviceType("A");
        return cartDetailRequest;
    }


    /**
     * Dispatch point for every registered observable. The work is posted to the UI thread, and
     * each branch tests the observable's class and casts data to the type that observable
     * delivers.
     */
    @Override
    public void update(Observable observable, Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // A saved address, from the suggestion confirm or the chooser, is applied to the
                // cart by its id.
                if(observable instanceof AddressObserver){
                    if(data!=null) {
                        AddressResponse addressResponse = (AddressResponse) data;
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressResponse.getAddressId(), cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                }

                // Compares the fresh price check with the cart on screen before placing the order.
                // The charge with id 3 is read from both. A rise of 10% or more gives one change
                // message, and a changed subtotal gives another; either way the new cart is bound
                // and no order is placed. Example: 5.00 to 5.60 is a 12% rise and stops the order,
                // while 5.00 to 5.40 is 8%.
                if(observable instanceof CartPriceCheckObserver){

                    CartResponse cartResponse1 = (CartResponse) data;
                    
                    float deliveryTipofCurrentCart = 0.0f;
                    float deliveryTipofUpdatedCart = 0.0f;
                    float deliveryPercentage = 0.0f;

                    if(cartResponse.getListCharge().size()>0) {
                        for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                            if (cartResponse.getListCharge().get(i).getChargeId() == 3) {
                                deliveryTipofCurrentCart = cartResponse.getListCharge().get(i).getChargeAmount();
                            }
                        }
                    }

                    if(cartResponse1.getListCharge().size()>0) {
                        for (int j = 0; j < cartResponse1.getListCharge().size(); j++) {
                            if (cartResponse1.getListCharge().get(j).getChargeId() == 3) {
                                deliveryTipofUpdatedCart = cartResponse1.getListCharge().get(j).getChargeAmount();
                            }
                        }
                    }

                    // Only a rise counts; a fall leaves the percentage at 0.
                    if(deliveryTipofUpdatedCart > deliveryTipofCurrentCart){
                        deliveryPercentage = ((deliveryTipofUpdatedCart-deliveryTipofCurrentCart) /
                                deliveryTipofCurrentCart)*100;
                    }

                    if(deliveryPercentage >= 10){

                        String msgPopUP = ""+getString(R.string.delivery_change);

                        Utility.showORHideDialog(false, "");
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse, msgPopUP,  "CheckOutPriceCheck");

                        Utility.showORHideDialog(false, "");
                    }
                    else if(Float.compare(cartResponse1.getSubTotal(), cartResponse.getSubTotal()) != 0){

                        String msgPopUP = ""+getString(R.string.subtotal_change);

                        cartResponse = (CartResponse) data;

                        bindData(cartResponse, msgPopUP,  "CheckOutPriceCheck");

                        Utility.showORHideDialog(false, "");
                    }

                    else{
                        // The listener is removed again after bindData because bindData's enable
                        // step re-attaches it. It is restored only if validation fails or
                        // quantities changed.
                        btnCheckOut.setOnClickListener(null);

                        cartResponse = (CartResponse) data;

                        bindData(cartResponse,"",  "CheckOutPriceCheck");

                        btnCheckOut.setOnClickListener(null);
                        // The order goes ahead only when validation passes and the bind found no
                        // stock differences. On timeout, validateCheckOut sends the user home
                        // instead.
                        if(validateCheckOut() && !qunatityDiffered) {
                            Utility.showORHideDialog(true, "");
                            cartCheckOut();
                        }
                        else{
                            btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                        }

                    }
                }

                if(observable instanceof StoreCreditObserver){
                    storecreditutilizeResponse = (LoginRequest) data;
                }

                if(observable instanceof AppReviewObserver){
                    AppReviewRequest appReviewRequest = (AppReviewRequest)data;
                    Log.v("jdoe", "App review Done");
                }

                // Detail and update results both land here. The order type comes from the
                // order_type intent extra when present, otherwise from the cart via
                // ordertypeSetting. If the cart's type differs from the chosen one, the cart is
                // corrected and resent as an update instead of being bound, and the next result
                // arrives here again.
                if(observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver){

                    cartResponse = (CartResponse) data;
                    Log.e("Payment", "CartDetailObserver");

                    // Each detail or update result restarts the five-minute window that
                    // validateCheckOut measures.
                    startingTime =  System.currentTimeMillis();

                    if(cartResponse.getListCartItem()!=null && cartResponse.getListCartItem().size()>0){
                        int orderTypeFetchedFromCart = getIntent().getIntExtra("order_type", 0);

                        int orderTypeId;
                        if (orderTypeFetchedFromCart != 0) {
                            orderTypeId = orderTypeFetchedFromCart;
                            ordertypeId = orderTypeFetchedFromCart;
                            if (orderTypeId == 1) {
                                if (getIntent().getBooleanExtra("IS_CURB_SIDE", false) ||
                                        cartResponse.isCurbSidePickUp()) {
                                    cartResponse.setCurbSidePickUp(true);
                                    curbSideTileColor();
                                } else {
                                    pickupTileColor();
                                }
                            }
                        } else {
                            orderTypeId = cartResponse.getOrderTypeId();
                            ordertypeSetting();
                        }


                        // Example: a delivery cart (type 2) in a store with delivery off but
                        // pickup and shipping on. The first ordertypeSetting call zeroes the
                        // cart's type, and this second call picks 1. The cart's 0 then differs
                        // from 1, so an update with type 1 is sent. If no pair of modes is
                        // enabled, the type stays 0 and the cart is bound as it is.
                        if (orderTypeFetchedFromCart == 0) {
                            if (cartResponse.getOrderTypeId() == 0) {
                                int order = ordertypeSetting();
                                orderTypeId = order;
                            }
                        }
                        if (cartResponse.getOrderTypeId() != orderTypeId) {
                            cartResponse.setOrderTypeId(ordertypeId);

                            /*
                             * setting the already selected payment type id in cart response object
                             */
                            if(getIntent().getExtras().containsKey("payment_type")){
                                cartResponse.setPaymentTypeId(getIntent().getExtras().getInt("payment_type"));

                                // A payment type carried in from the previous screen is restored.
                                // The tip is set to -1 and then to the amount of the charge with
                                // id 7 when there is one, so a cart without that charge sends -1.
                                cartResponse.setTipForDriver(-1f);
                                for(int k=0; k<cartResponse.getListCharge().size(); k++){

                                    if(cartResponse.getListCharge().get(k).getChargeId() == 7){
                                        cartResponse.setTipForDriver(cartResponse.getListCharge().get(k).getChargeAmount());
                                    }
                                }
                            }

                            // Copies the nested address id onto the cart's flat address id field
                            // before the update.
                            if(cartResponse.getAddress()!=null && cartResponse.getAddress().getAddressId()!=null){
                                cartResponse.setAddressId(cartResponse.getAddress().getAddressId());
                            }

                            cartResponse.setToCallDSP(true);
                            cartResponse.setFromCheckOut(true);

                            cartResponse.setIsCheckOutCalculate("Yes");

                            Utility.showORHideDialog(true, "");

                            if(isShipping){
                                cartResponse.setShippingEnable(true);
                            }
                            else{
                                cartResponse.setShippingEnable(false);
                            }

                            APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext,
                                    cartResponse, false);
                        } else {
                            // The types match, so the form is shown and bound. The tracking event
                            // name tells a detail result from an update result.
                            layoutMain.setVisibility(View.VISIBLE);

                            if(observable instanceof CartDetailObserver){
                                bindData(cartResponse, "", "CheckOut");
                            }
                            else{
                                bindData(cartResponse, "", "CheckOutUpdate");
                            }

                            Log.e("Payment", "binddata");
                            // Payment section by the payment item's type. Types 2 and 3 show a
                            // fixed label and no card list. Type 0 prompts to add a payment. Any
                            // other type requests the card list, which is handled in the
                            // PaymentMethodsObserver branch.
                            if(cartResponse.getCartPaymentItemUser().getPaymentTypeId()==2){

                                payAtStoreLayout.setVisibility(View.VISIBLE);
                                tvSelectedPaymentType.setVisibility(View.VISIBLE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                                tvSelectedPaymentType.setText("Pay At Store");
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvAddChangePayment.setText("Change Payment");

                                Utility.showORHideDialog(false, "");
                                if(IsToScrollDown){
                                    scrollDownToCheckout();
                                    IsToScrollDown= false;
                                }
                            }

                            else if(cartResponse.getCartPaymentItemUser().getPaymentTypeId()==3){

                                payAtStoreLayout.setVisibility(View.VISIBLE);
                                tvSelectedPaymentType.setVisibility(View.VISIBLE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                                tvSelectedPaymentType.setText("Pay On Delivery");
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvAddChangePayment.setText("Change Payment");

                                Utility.showORHideDialog(false, "");
                                if(IsToScrollDown){
                                    scrollDownToCheckout();
                                    IsToScrollDown= false;
                                }
                            }

                            else if(cartResponse.getCartPaymentItemUser().getPaymentTypeId()==0) {

                                tvAddChangePayment.setText(""+getString(R.string.addpayment));
                                payAtStoreLayout.setVisibility(View.GONE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                            }
                            else{

                                // The AuthNet extra row stays only for payment type 1.
                                if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1
                                        && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable() ) {
                                    rl_auth_total_extra.setVisibility(View.VISIBLE);
                                }
                                else {
                                    rl_auth_total_extra.setVisibility(View.GONE);
                                }
                                payAtStoreLayout.setVisibility(View.GONE);
                                paymentMethodsList();
                            }
                        }
                    }
                    else{
                        // An empty or missing item list shows a toast and leaves the form as it
                        // was.
                        Toast.makeText(activityContext, ""+getString(R.string.noitemsincart), Toast.LENGTH_SHORT).show();
                    }
                }

                if(observable instanceof SuggestedAddressListObserver){
                    suggestesAddressResponse = (SuggestesAddressResponse) data;
                    Utility.showORHideDialog(false, "");
                }

                // Order result. The dialogue and the processing layout are hidden first, so the
                // screen is usable whatever the outcome. The price reported follows the
                // store-credit checkbox.
                if(observable instanceof InsertOrderObserver){

                    insertOrderResponse = (OrderInsertWIthPaymentResponse) data;

                    Utility.showORHideDialog(false, "");

                    layoutPaymentProcessing.setVisibility(View.GONE);
                    tvTootlbarTittle.setText(R.string.order_summary);

                    Double price = null;

                    if(cbUseStoreCredit.isChecked()){
                        price = cartResponse.getOrderTotalWithCredit();
                    }
                    else{
                        price = cartResponse.getTotalValue();
                    }

                    String fevEventName= "";

                    // Product names are joined with commas for the event helpers; items "A" and
                    // "B" give "A,B".
                    for(int h=0; h<cartResponse.getListCartItem().size(); h++){

                        if(fevEventName.equalsIgnoreCase("")) {
                            fevEventName = cartResponse.getListCartItem().get(h).getProductName();
                        }
                        else{
                            fevEventName = fevEventName + ","+cartResponse.getListCartItem().get(h).getProductName();
                        }
                    }

                   Utility.fbEventCheckout(ActivityCartDetail.this, fevEventName, price, cartResponse.getListCartItem().size());
                   Utility.fbEventPurchased(ActivityCartDetail.this, fevEventName, price, cartResponse.getListCartItem().size());


                    // A non-empty order number means success. The gift flag is reset, the purchase
                    // is logged to analytics with one bundle per item (SKU, name, price), and
                    // custom tracking records the order number. Then the non-cancelable success
                    // dialogue opens, and its confirmation is handled by onOrderSuccessOkClciked.
                    if(insertOrderResponse!=null &&
                            !TextUtils.isEmpty(insertOrderResponse.getOrderNo())){

                        AppConstants.ISGIFTCART = false;

                        FragmentManager ft = getSupportFragmentManager();

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, insertOrderResponse.getOrderNo()+"");

                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Store");
                        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        params.putDouble(FirebaseAnalytics.Param.VALUE, price);

                        Parcelable[] items = new Parcelable[cartResponse.getListCartItem().size()];

                        List<com.galnevel.impressions.Item> lis1 = new ArrayList<>();
                        for(int k=0; k<cartResponse.getListCartItem().size(); k++){
                            Bundle Item1 = new Bundle();
                            Item1.putString(FirebaseAnalytics.Param.ITEM_ID, cartResponse.getListCartItem().get(k).getSKU());
                            Item1.putString(FirebaseAnalytics.Param.ITEM_NAME, cartResponse.getListCartItem().get(k).getProductName());
                            Item1.putDouble(FirebaseAnalytics.Param.PRICE, cartResponse.getListCartItem().get(k).getPrice());

                            items[k] = Item1;

                            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();

                            item.setItemID(cartResponse.getListCartItem().get(k).getPID());
                            item.setItemProductId(cartResponse.getListCartItem().get(k).getProductId());
                            item.setItemSKU(cartResponse.getListCartItem().get(k).getSKU());
                            item.setItemName(cartResponse.getListCartItem().get(k).getProductName());
                            item.setItemCategory(cartResponse.getListCartItem().get(k).getCategoryId()+"");
                            item.setItemPrice(cartResponse.getListCartItem().get(k).getPrice());
                            item.setItemBrand(cartResponse.getListCartItem().get(k).getBrandedBy());
                            item.setItemUpc(cartResponse.getListCartItem().get(k).getUPC());
                            item.setItemManufacturer(cartResponse.getListCartItem().get(k).getManufacturedBy());
                            item.setItemSize(cartResponse.getListCartItem().get(k).getUnitSize());
                            item.setItemOfferPrice(cartResponse.getListCartItem().get(k).getOfferPrice());
                            if(cartResponse.getListCartItem().get(k).getDealId() == 0) {
                                item.setItemInDeal(false);
                            }
                            else{
                                item.setItemInDeal(true);
                            }
                            item.setItemIsBottleLimit(cartResponse.getListCartItem().get(k).isBottleLimitAtRetail());
                            item.setItemDealInventory(cartResponse.getListCartItem().get(k).getDealInventory());

                            String categoryName = "";
                            categoryName = cartResponse.getListCartItem().get(k).getCategory();
                            item.setItemCategory(categoryName);
                            item.setItemPopulaity(cartResponse.getListCartItem().get(k).getPopularity());
                            item.setItemCount(cartResponse.getListCartItem().get(k).getQuantity());
                            item.setInventory(cartResponse.getListCartItem().get(k).getInventory());
                            item.setItemReviewsCount(cartResponse.getListCartItem().get(k).getRatingCount());
                            item.setItemReviewAverage(cartResponse.getListCartItem().get(k).getRatingAverage());

                            lis1.add(item);
                        }

                        logCartEvent(lis1, "Purchase", price+"", insertOrderResponse.getOrderNo());

                            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items);

                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);

                        Bundle args = new Bundle();

                        args.putString("order_id", insertOrderResponse.getOrderNo());
                        args.putString("success_info", insertOrderResponse.getSuccessMessage());

                        OrderSuccessDialogue orderSuccessDialogue = new OrderSuccessDialogue();
                        orderSuccessDialogue.setArguments(args);
                        orderSuccessDialogue.setCancelable(false);
                        orderSuccessDialogue.show(ft, "fragment_edit_ratng");

                        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
                    }

                    else if(!TextUtils.isEmpty(insertOrderResponse.getErrorMessage())){
                        showMessageInfoDialogue(""+insertOrderResponse.getErrorMessage());
                    }
                    else{
                        showMessageInfoDialogue(""+getString(R.string.orderfailed));
                    }
                }

                // A payment error re-arms the checkout button and hides the processing layout, so
                // the order can be tried again.
                if(observable instanceof PaymentErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    layoutPaymentProcessing.setVisibility(View.GONE);
                }

                // Card-list result. When the gateway is enabled, the add-payment row shows. If a
                // card was selected, it becomes the only default in the new list and keeps its CVV
                // for type 1, and the adapter is rebuilt on that list. With no cards, the list
                // hides and the prompt asks to add one.
                if(observable instanceof PaymentMethodsObserver){
                    Utility.showORHideDialog(false, "");

                    if(data!=null){

                        paymentCartGetListResponse = (PaymentCartGetListResponse) data;

                            if(paymentCartGetListResponse.getEnablePaymentGateWay()){

                                addPaymentLayout.setVisibility(View.VISIBLE);

                                cardsList = paymentCartGetListResponse.getPaymentCardLsts();

                                if(cardsList.size()>0){

                                    if(selectPaymentAdapter!=null && selectPaymentAdapter.getSelectedCardData(false)!=null) {
                                        for (int k = 0; k < cardsList.size(); k++) {

                                            cardsList.get(k).setDefaultCard(false);

                                            if (cardsList.get(k).getPaymentAccountID().
                                                    equalsIgnoreCase(selectPaymentAdapter.getSelectedCardData(false).
                                                            getPaymentAccountID())) {

                                               if(cartResponse.getPaymentTypeId() == 1){

                                                   cardsList.get(k).setCVVNo(selectPaymentAdapter.getSelectedCardData(false).getCVVNo());
                                               }


                                                cardsList.get(k).setDefaultCard(true);
                                            }
                                        }
                                    }

                                    selectPaymentAdapter = new SelectPaymentAdapter(activityContext, cardsList,
                                            cartResponse.getCartPaymentItemUser().getPaymentTypeId(), ActivityCartDetail.this);
                                    paymentsRecylerVIew.setAdapter(selectPaymentAdapter);
                                    paymentsRecylerVIew.setVisibility(View.VISIBLE);
                                    tvAddChangePayment.setText(""+getString(R.string.changepayment));
                                }
                                else{
                                    paymentsRecylerVIew.setVisibility(View.GONE);
                                    tvAddChangePayment.setText(""+getString(R.string.addpayment));
                                }
                            }
                        if(IsToScrollDown){
                            scrollDownToCheckout();
                            IsToScrollDown= false;
                        }
                        }
                }
                // Errors only close the progress dialogue.
                if(observable instanceof ErrorObserver){
                    Utility.showORHideDialog(false, "");

                }

            }
        });
    }


    /**
     * Reconciles the cart's order type with the store's enabled modes, styles the matching tile
     * and returns the type. A type whose mode is off is zeroed on both the field and the cart;
     * pickup survives if either pickup or curbside is on. A zero type falls back by the first
     * enabled pair: pickup for pickup with delivery or shipping, delivery for delivery with
     * shipping.
     */
    private int ordertypeSetting(){
        if (cartResponse != null){
            ordertypeId = cartResponse.getOrderTypeId();
            if (ordertypeId == 1 && !isPickup && !isCurbSide) {//pick up
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            }
            else if (ordertypeId == 2 && !isDelivery) {//delivery
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            }
            else if (ordertypeId == 3 && !isShipping) {//shipping
                ordertypeId = 0;
                cartResponse.setOrderTypeId(0);
            }

            if (ordertypeId > 0){
                if (ordertypeId ==1){
                    if (cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();
                    }else{
                        pickupTileColor();
                    }
                }
                else if (ordertypeId ==2)
                    deliveryTileColor();
                else if (ordertypeId ==3)
                    shippingTileColor();
            }
            else {
                if (isPickup && isDelivery && isShipping) {
                    ordertypeId = 1;
                    if (cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();
                    }else{
                        pickupTileColor();
                    }
                }
                else if (isPickup && isDelivery){
                    ordertypeId = 1;
                    if (cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();
                    }else{
                        pickupTileColor();
                    }
                }
                else if (isDelivery && isShipping) {
                    ordertypeId = 2;
                    deliveryTileColor();
                }
                else if (isPickup && isShipping) {
                    ordertypeId = 1;
                    if (cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();
                    }else{
                        pickupTileColor();
                    }
                }
            }
        }
        return ordertypeId;
    }


    /**
     * A custom amount from the dialogue marks the last entry, the custom slot, as default and is
     * sent at once with an update. Presets, by contrast, are applied locally by tipChangeSection.
     */
    @Override
    public void onTipSelected(float tipsAmount) {
        cartResponse.getListTipForDriver().get(cartResponse.getListTipForDriver().size() - 1).setIsDeafault(true);
        tipAmountFromServer = tipsAmount;
        callCartUpdateApi(couponCodeFromServer, tipsAmount, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
    }


    /**
     * A tip change request opens the custom amount dialogue; the tip id is not used.
     */
    @Override
    public void onChageSelected(int tipId) {
        showTipsFragment();
    }



    /**
     * After the success dialogue, clears the home cart count and cart id. It then shows the review
     * popup if the order response asks for it, otherwise goes home.
     */
    @Override
    public void onOrderSuccessOkClciked(boolean ok) {
        RealmUitlity.updateCartCountValueInHome(0);
        RealmUitlity.updateCartIdInHome(0);
        RealmUitlity.removeCartCountAfterOrderPlaced();
        if (insertOrderResponse.getIsShowAppReview())
            openAppReviewPopup();
        else
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
    }


    /**
     * Non-cancelable review popup with three choices. Rate opens the store listing with request
     * code 10, so the return from it goes home, and records the review as done. Not now records it
     * as not done and goes home. Never records it as done and goes home. Each choice shows the
     * progress dialogue and dismisses the popup.
     */
    private  void openAppReviewPopup() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.review_popup, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setCancelable(false);
        builder.setView(dialogView);

        LinearLayout parentLayout = dialogView.findViewById(R.id.parent_layout);

        TextView notNowTv = dialogView.findViewById(R.id.notnow_tv);
        TextView rateTv = dialogView.findViewById(R.id.rate_tv);
        TextView neverTv = dialogView.findViewById(R.id.never_tv);
        TextView reviewText = dialogView.findViewById(R.id.review_text);

        Utility.setFont(activityContext,reviewText,null,AppConstants.AppFont_Gotham_Rounded);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        rateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Open play store
                String appPackageName = activityContext.getPackageName();
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivityForResult(goToMarket, 10);
                } catch (ActivityNotFoundException e) {
                    // If no app handles the market URI, a toast is shown and the review request is
                    // still sent.
                    Toast.makeText(activityContext, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
                AppReviewRequest appReviewRequest = new AppReviewRequest();
                appReviewRequest.setIsAppReviewed("true");
                appReviewRequest.setOrderId(""+insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest);
                alertDialog.dismiss();
            }
        });
        notNowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppReviewRequest appReviewRequest = new AppReviewRequest();
                appReviewRequest.setIsAppReviewed("false");
                appReviewRequest.setOrderId(""+insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alertDialog.dismiss();
            }
        });
        neverTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppReviewRequest appReviewRequest1 = new AppReviewRequest();
                appReviewRequest1.setIsAppReviewed("true");
                appReviewRequest1.setOrderId(""+insertOrderResponse.getOrderId());
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest1);
                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Requests the card list with the progress dialogue shown; the PaymentMethodsObserver branch
     * hides the dialogue when the answer arrives.
     */
    private void paymentMethodsList() {
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);
    }


    public void showMessageInfoDialogue(String message) {
        Utility.showMessageInfoDialogue(message, getSupportFragmentManager());
    }


    /**
     * Same rules as the toolbar back icon: ignored during payment processing, closes the web
     * layout first, and otherwise finishes.
     */
    @Override
    public void onBackPressed() {
        if (layoutPaymentProcessing.getVisibility() != View.VISIBLE) {
            if (webViewLayout.getVisibility() == View.VISIBLE) {
                webViewLayout.setVisibility(View.GONE);
                tvTootlbarTittle.setText(R.string.order_summary);
            } else {
                finish();
            }
        }
    }


    /**
     * Dims and disables notes, gift, payment and checkout, including detaching the checkout
     * listener. bindData calls the enable counterpart at the start of each bind, so one bind's
     * block does not carry over to the next bind.
     */
    private void disableCheckoutPaymentIntuctions() {
        addPaymentLayout.setOnClickListener(null);
        addPaymentLayout.setAlpha(0.5f);
        btnCheckOut.setAlpha(0.5f);
        btnCheckOut.setOnClickListener(null);
        tvNotes.setAlpha(0.5f);
        edtNotes.setAlpha(0.5f);
        edtNotes.setEnabled(false);
        check_box_isgift.setClickable(false);
        check_box_isgift.setAlpha(0.5f);
        paymentsRecylerVIew.setAlpha(0.5f);
    }


    /**
     * Undoes disableCheckoutPaymentIntuctions, including re-attaching the checkout listener. That
     * is why the price-check path removes the listener again after its bind.
     */
    private void enableCheckoutPaymentIntuctions() {
        addPaymentLayout.setOnClickListener(this);
        addPaymentLayout.setAlpha(1.0f);
        btnCheckOut.setAlpha(1.0f);
        btnCheckOut.setOnClickListener(ActivityCartDetail.this);
        tvNotes.setAlpha(1.0f);
        edtNotes.setAlpha(1.0f);
        check_box_isgift.setAlpha(1.0f);
        edtNotes.setEnabled(true);
        paymentsRecylerVIew.setAlpha(1.0f);
        check_box_isgift.setClickable(true);
    }


    /**
     * Dims the slot area and disables both spinners. It is used when a delivery address is missing
     * or carries a remark; enableSlots undoes it when a profile or a clean address is present.
     */
    private void disableSlots() {
        layoutSlots.setAlpha(0.5f);
        tvScheduleDelivery.setAlpha(0.5f);
        spinnerTimeSlots.setEnabled(false);
        spinnerDateSlots.setEnabled(false);
    }


    private void enableSlots() {
        layoutSlots.setAlpha(1.0f);
        tvScheduleDelivery.setAlpha(1.0f);
        spinnerTimeSlots.setEnabled(true);
        spinnerDateSlots.setEnabled(true);
    }



    private void showSuccessDialogue(String message) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("success_info", message);
        SuccessDialogue fragment = new SuccessDialogue();
        fragment.setArguments(fragmentBundle);
        fragment.setCancelable(false);
        fragment.show(fragmentManager, "fragment_edit_ratng");
    }



    /**
     * Applies a suggestion picked from the list. Only its first line replaces the current one, or
     * becomes empty if the suggestion's line is blank. The rest of the current address is kept,
     * and the result is saved through the address update URL, like the confirm button.
     */
    @Override
    public void shippingAddressSelection(int position) {
        String add1="";
        if (!TextUtils.isEmpty(suggestesAddressResponse.getListAddress().get(position).getAddress1())){
            add1 = suggestesAddressResponse.getListAddress().get(position).getAddress1();
        }
        AddressRequest request = new AddressRequest();
        request.setAddressName(cartResponse.getAddress().getAddressName());
        request.setFirstName(cartResponse.getAddress().getFirstName());
        request.setLastName(cartResponse.getAddress().getLastName());
        request.setAddress1(add1);
        request.setAddress2(cartResponse.getAddress().getAddress2());
        request.setCity(cartResponse.getAddress().getCity());
        request.setState(cartResponse.getAddress().getState());
        request.setZip(cartResponse.getAddress().getZip());
        request.setDefault(cartResponse.getAddress().getDefault());
        request.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
        request.setIsProfileUpdate(false);

        try {
            request.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
        }catch (Exception e){
            request.setCountry("UnitedStates");
        }

        request.setAddressId(cartResponse.getAddress().getAddressId());

        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        request.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setDeviceType("A");

        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, request);
    }



    /**
     * Sends a custom tracking event for the Checkout page with the items, the total value and the
     * order number. The order number is null except for the purchase event.
     */
    private void logCartEvent(List<com.galnevel.impressions.Item> items, String eventName, String value, String orderNo){
        SingleItemTrackRequest itemTrackRequest = Utility.preSingleItemRequest(this);
        itemTrackRequest.setPageName("Checkout");
        itemTrackRequest.setEventType("Click");
        itemTrackRequest.setEventName(eventName);
        Content content = new Content();
        content.setItems(items);
        content.setValue(value);
        content.setOrderNo(orderNo);
        itemTrackRequest.setContent(content);
        itemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(itemTrackRequest);
    }


    /**
     * A preset is applied locally. The last position, the custom slot, opens the amount dialogue
     * instead.
     */
    @Override
    public void onTipListSelection(int position) {
        tipChangeSection(position);
        if (position == cartResponse.getListTipForDriver().size() - 1)
            showTipsFragment();
    }


    @Override
    public void onCardClickListener(int position) {
    }


    @Override
    public void onDelete(boolean isDeleted, String cardId) {
    }


    @Override
    public void onOkClicked(boolean ok) {
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
