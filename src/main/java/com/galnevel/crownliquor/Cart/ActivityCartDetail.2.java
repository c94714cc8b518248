/*
 * Sets up the cart checkout screen. It binds the views, reads which fulfilment modes the saved
 * store home response allows, and shows or hides the delivery-type tiles to match. It then
 * requests the cart detail and wires listeners that turn user choices into cart update or store
 * credit requests: coupon, date and time slot, shipping service, someone-else pickup, gift and
 * store credit. Those listeners share the loaded cartResponse and the coupon, tip and address
 * values kept in fields. The dopTime field links the date and time spinners so that reselecting a
 * stored slot sends no extra update.
 */
package com.galnevel.crownliquor.Cart;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SuccessDialogue;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.List;
import java.util.Observer;
import java.util.regex.Pattern;

// Cart checkout screen: view bindings, screen setup and the listeners for delivery type,
// slots, shipping, gift and store credit.
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    /**
     * Static handle to the most recently created instance of this screen; onCreate assigns it and
     * nothing here clears it.
     */
    public static Activity fa;
    private Context activityContext;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    /**
     * Sent as the address argument with every cart update made from these listeners. Together with
     * couponCodeFromServer and tipAmountFromServer, it keeps the other cart fields as they were
     * when only one choice changes.
     */
    int addressIdFromServer;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    /**
     * Null until the cart detail is stored. The someone-else checkbox and the coupon action check
     * for null. The date, time, shipping-service and store-credit listeners read it directly, so
     * they depend on the cart having loaded.
     */
    CartResponse cartResponse;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    String couponCodeFromServer;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    /**
     * Time slot to reselect after the date spinner refills the time spinner. The time listener
     * clears it on its next call, so it acts as a one-shot flag that suppresses one update
     * request.
     */
    String dopTime;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;
    /**
     * Fulfilment flags copied from the saved store home response in onCreate; together they decide
     * which delivery-type tiles appear.
     */
    boolean isCurbSide;
    boolean isDelivery;
    boolean isPickup;
    boolean isShipping;
    boolean isSomeonePickup;
    /**
     * Mirrors the store credit checkbox and is sent with each store credit request.
     */
    private boolean isStorecreditEnabled;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    private FirebaseAnalytics mFirebaseAnalytics;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    SelectPaymentAdapter selectPaymentAdapter;
    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;
    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;
    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;
    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;
    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;
    /**
     * Tip value passed unchanged with each cart update triggered from this screen.
     */
    float tipAmountFromServer;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Service code of the shipping option last picked in the service spinner; it stays null until
     * a pick completes without an exception.
     */
    String serviceid = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife.bind must run after setContentView and before any bound field is touched,
        // since every later step uses those fields.
        setContentView(R.layout.activity_cart_detail);
        ButterKnife.bind(this);
        this.activityContext = this;
        fa = this;
        Utility.setAppFontWithType(this.root_layout, AppConstants.AppFont_Semi_Bold);
        Utility.customDialogConfig(this.activityContext);
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_CART_ID);
        this.selectPaymentAdapter = null;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The coupon icon gets its drawable first and is then tinted with MULTIPLY, so the
        // drawable's shape keeps the vivid colour.
        this.coupon_iv.setImageResource(R.drawable.add_couponcode);
        this.tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
        this.coupon_iv.setColorFilter(ContextCompat.getColor(this.activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);
        Utility.setStatusbar(this.activityContext);
        Utility.setToolbarColor(this.toolbarLayout);
        this.imgCart.setVisibility(View.GONE);
        try {
            // Color.parseColor throws on a malformed theme colour string; the empty catch then
            // leaves both checkboxes with their default tint.
            CompoundButtonCompat.setButtonTintList(this.check_box_isgift, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
            CompoundButtonCompat.setButtonTintList(this.check_box_someone, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
        } catch (Exception e) {
        }
        // Reports a checkout navigation event to the Forter SDK each time the screen is created.
        ForterSDK.getInstance().trackNavigation(NavigationType.CHECKOUT, "CheckOut");
        this.tvFindApplyCodeText.setOnClickListener(this);
        this.imgCancleCoupon.setOnClickListener(this);
        this.imgChangeAddress.setOnClickListener(this);
        this.service_spinner_layout.setOnClickListener(this);
        this.img_add_coupon.setOnClickListener(this);
        this.currentAddressLayout.setOnClickListener(this);
        this.imgNavBack.setOnClickListener(this);
        // Registering the same listener twice just replaces it, so the back arrow still has a
        // single click handler.
        this.imgNavBack.setOnClickListener(this);
        this.btnCheckOut.setOnClickListener(this);
        this.img_cancle_storecredit.setOnClickListener(this);
        // Five separate reads of the saved home response supply the fulfilment flags used by the
        // tile logic further down.
        this.isPickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        this.isDelivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        this.isShipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        this.isCurbSide = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        this.isSomeonePickup = RealmUitlity.getSavedStoreHomeResponse().isSomeOneElsePickup();
        // The phone field for someone-else pickup gets one of two input filters, chosen by the
        // ISUSA country flag.
        if (AppConstants.ISUSA) {
            this.someone_phoneNumber.setFilters(new InputFilter[]{this.filter});
        } else {
            this.someone_phoneNumber.setFilters(new InputFilter[]{this.filter_canada});
        }
        // The find-and-apply link is hidden first. The branch then shows either the typed-entry
        // field with its add button, when IS_ENTER_COUPON is true, or only the link.
        this.tvFindApplyCodeText.setVisibility(View.GONE);
        if (AppConstants.IS_ENTER_COUPON) {
            this.tvFindApplyCodeText.setVisibility(View.GONE);
            this.edt_coupon_code.setVisibility(View.VISIBLE);
            this.img_add_coupon.setVisibility(View.VISIBLE);
        } else {
            this.tvFindApplyCodeText.setVisibility(View.VISIBLE);
            this.edt_coupon_code.setVisibility(View.GONE);
            this.img_add_coupon.setVisibility(View.GONE);
        }
        this.pickup_tile.setOnClickListener(this);
        this.delivery_tile.setOnClickListener(this);
        this.shipping_tile.setOnClickListener(this);
        this.curbside_tile.setOnClickListener(this);
        this.profileLayout.setOnClickListener(this);
        this.datesLayoiut.setOnClickListener(this);
        this.timesLayoiut.setOnClickListener(this);
        // Enables JavaScript, allows pinch zoom without on-screen controls, and fits pages to the
        // view width through the wide viewport and overview mode.
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.getSettings().setBuiltInZoomControls(false);
        this.webview.getSettings().setSupportZoom(true);
        this.webview.getSettings().setUseWideViewPort(true);
        this.webview.getSettings().setLoadWithOverviewMode(true);
        this.webview.getSettings().setSupportMultipleWindows(true);
        this.webview.setWebChromeClient(new WebChromeClient());
        try {
            // If applying the theme colour to the checkout button fails, the failure is ignored
            // and the layout's background stays.
            Utility.setBtnBackroundColorToTheme(this.btnCheckOut);
        } catch (Exception e) {
        }
        this.addPaymentLayout.setOnClickListener(this);
        this.tvTootlbarTittle.setText(R.string.order_summary);
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activityContext);
        this.paymentsRecylerVIew.setLayoutManager(layoutManager);
        addObservers();
        settingFont();
        LinearLayoutManager cartItemsLayoutManager = new LinearLayoutManager(this.activityContext);
        this.cartItemsRecylerView.setLayoutManager(cartItemsLayoutManager);
        LinearLayoutManager chargesLayoutManager = new LinearLayoutManager(this.activityContext);
        this.chargesRecylerView.setLayoutManager(chargesLayoutManager);
        LinearLayoutManager discountLayoutManager = new LinearLayoutManager(this.activityContext);
        this.discountRecylerView.setLayoutManager(discountLayoutManager);
        // Hides the tile row when shipping alone or delivery alone is offered, with pickup and
        // curbside both off, since there is no choice to make. Example: pickup=false,
        // delivery=true, shipping=false, curbside=false hides the row.
        if ((!this.isPickup && !this.isDelivery && this.isShipping && !this.isCurbSide) || (!this.isPickup && this.isDelivery && !this.isShipping && !this.isCurbSide)) {
            this.tiles_layout.setVisibility(View.GONE);
            this.select_deliverytype_tv.setVisibility(View.GONE);
        } else if (!this.isPickup || this.isDelivery || this.isShipping) {
            if (!this.isPickup && !this.isDelivery && !this.isShipping && this.isCurbSide) {
                this.tiles_layout.setVisibility(View.GONE);
                this.select_deliverytype_tv.setVisibility(View.GONE);
            } else {
                this.tiles_layout.setVisibility(View.VISIBLE);
                this.select_deliverytype_tv.setVisibility(View.VISIBLE);
                if (this.isPickup) {
                    if (this.isCurbSide) {
                        this.curbside_tile.setVisibility(View.VISIBLE);
                    } else {
                        this.curbside_tile.setVisibility(View.GONE);
                    }
                    this.pickup_tile.setVisibility(View.VISIBLE);
                } else {
                    this.pickup_tile.setVisibility(View.GONE);
                }
                if (this.isDelivery) {
                    this.delivery_tile.setVisibility(View.VISIBLE);
                } else {
                    this.delivery_tile.setVisibility(View.GONE);
                }
                if (this.isShipping) {
                    this.shipping_tile.setVisibility(View.VISIBLE);
                } else {
                    this.shipping_tile.setVisibility(View.GONE);
                }
            }
        } else if (!this.isCurbSide) {
            this.tiles_layout.setVisibility(View.GONE);
            this.select_deliverytype_tv.setVisibility(View.GONE);
        } else {
            this.tiles_layout.setVisibility(View.VISIBLE);
            this.select_deliverytype_tv.setVisibility(View.VISIBLE);
            this.shipping_tile.setVisibility(View.GONE);
            this.delivery_tile.setVisibility(View.GONE);
        }
        // The notes label text comes from the saved home response rather than a string resource.
        this.tvNotes.setText(RealmUitlity.getSavedStoreHomeResponse().getSpecialInstructionsLabel());
        // Shows the extra pickup-person fields when checked and copies the choice into the loaded
        // cart. Before the cart arrives, only the visibility changes.
        this.check_box_someone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ActivityCartDetail.this.layout_someonepick_details.setVisibility(View.VISIBLE);
                    if (ActivityCartDetail.this.cartResponse != null) {
                        ActivityCartDetail.this.cartResponse.setSomeOneElsePickup(true);
                        return;
                    }
                    return;
                }
                ActivityCartDetail.this.layout_someonepick_details.setVisibility(View.GONE);
                if (ActivityCartDetail.this.cartResponse != null) {
                    ActivityCartDetail.this.cartResponse.setSomeOneElsePickup(false);
                }
            }
        });
        this.edt_coupon_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns false for any other action so the keyboard keeps its default handling.
                // Search, done or an Enter key press submits the coupon.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.getAction() != KeyEvent.ACTION_DOWN || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                // An empty field shows a toast and makes no request. A non-empty field is trimmed
                // and sent with the current tip, address, slot and provider. This path
                // sends nothing until the cart detail response has
                // arrived.
                if (!TextUtils.isEmpty(ActivityCartDetail.this.edt_coupon_code.getText().toString())) {
                    if (ActivityCartDetail.this.cartResponse == null) {
                        return true;
                    }
                    // Calls the overload whose last argument is a boolean. The date, slot and
                    // provider are taken from the loaded cart, so only the coupon differs from the
                    // current cart.
                    ActivityCartDetail.this.callCartUpdateApi(ActivityCartDetail.this.edt_coupon_code.getText().toString().trim(), ActivityCartDetail.this.tipAmountFromServer, ActivityCartDetail.this.addressIdFromServer, ActivityCartDetail.this.cartResponse.getDoPDate(), ActivityCartDetail.this.cartResponse.getDoPTimeSlot(), ActivityCartDetail.this.cartResponse.getCustomerDeliveryProvider(), false);
                } else {
                    Toast.makeText(ActivityCartDetail.this.activityContext, "" + ActivityCartDetail.this.getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
        callCartDetailApi(false);
        this.edtNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the whole text fails the allowed-character pattern, only the final
                // character is deleted. That deletion edits the Editable and re-enters this
                // watcher, so removal repeats until the text matches. Typing "ok~" leaves "ok",
                // and pasting "ab~cd" is cut back to "ab".
                String inputReceived = s.toString();
                int inputLength = inputReceived.length();
                if (inputLength > 0 && !Pattern.matches("^[a-zA-Z0-9 ,:/\\-.@#$&()!?*';+=%{}_ \"]*$", inputReceived)) {
                    s.delete(inputLength - 1, inputLength);
                }
            }
        });
        this.spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each date pick rebuilds the time spinner from the slot list for that date, so
                // earlier time choices are dropped.
                if (ActivityCartDetail.this.spinnerDateSlots.getSelectedItem() != null) {
                    List<String> listTimeSlot = null;
                    // Uses the FedEx slot list only when the order type id is 2, the provider is
                    // "fedex" and that list is non-empty; every other case falls back to the
                    // general slot list. A null provider also falls back to the general slot
                    // list.
                    if (ActivityCartDetail.this.cartResponse.getOrderTypeId().intValue() != 2 || !"fedex".equalsIgnoreCase(ActivityCartDetail.this.cartResponse.getCustomerDeliveryProvider()) || ActivityCartDetail.this.cartResponse.getListFedexDopTimeSlot().size() <= 0) {
                        listTimeSlot = Utility.getTimeSlotsList(ActivityCartDetail.this.spinnerDateSlots.getSelectedItem().toString(), ActivityCartDetail.this.cartResponse.getListDoPTimeSlot());
                    } else {
                        listTimeSlot = Utility.getTimeSlotsList(ActivityCartDetail.this.spinnerDateSlots.getSelectedItem().toString(), ActivityCartDetail.this.cartResponse.getListFedexDopTimeSlot());
                    }
                    // A new adapter is created for every date pick; the time spinner's previous
                    // entries are replaced, not merged.
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(ActivityCartDetail.this, R.layout.spinner_text_row, listTimeSlot);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    ActivityCartDetail.this.spinnerTimeSlots.setAdapter(spinnerArrayAdapter);
                    // With a stored dopTime, the first case-insensitive match is selected. If
                    // nothing matches, the spinner keeps the new adapter's default first entry.
                    // Without dopTime, the first entry is selected explicitly.
                    if (ActivityCartDetail.this.dopTime != null) {
                        for (int i = 0; i < listTimeSlot.size(); i++) {
                            if (listTimeSlot.get(i).equalsIgnoreCase(ActivityCartDetail.this.dopTime)) {
                                ActivityCartDetail.this.spinnerTimeSlots.setSelection(i);
                                return;
                            }
                        }
                        return;
                    }
                    ActivityCartDetail.this.spinnerTimeSlots.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The switch is hidden, but its listener still toggles the schedule text whenever its
        // checked state changes.
        this.swDelivery.setVisibility(View.GONE);
        this.swDelivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ActivityCartDetail.this.tvScheduleDelivery.setVisibility(View.GONE);
                } else {
                    ActivityCartDetail.this.tvScheduleDelivery.setVisibility(View.VISIBLE);
                }
            }
        });
        this.spinnerTimeSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With no pending dopTime, the first entry in either spinner sends nothing.
                // Otherwise, for the two named providers, the stored delivery quote is cleared
                // (cart object set to null, amount to 0.0) before the new date and time are sent.
                // Any other or null provider clears nothing.
                if (ActivityCartDetail.this.dopTime == null) {
                    if (ActivityCartDetail.this.spinnerDateSlots.getSelectedItemPosition() == 0 || ActivityCartDetail.this.spinnerTimeSlots.getSelectedItemPosition() == 0) {
                        return;
                    }
                    if (ActivityCartDetail.this.cartResponse.getCustomerDeliveryProvider() != null) {
                        if (ActivityCartDetail.this.cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex")) {
                            ActivityCartDetail.this.cartResponse.getCartDeliverySolution().setFedexDeliveryCart(null);
                            ActivityCartDetail.this.cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0d);
                        } else if (ActivityCartDetail.this.cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("doordash")) {
                            ActivityCartDetail.this.cartResponse.getCartDeliverySolution().setDoordashDeliveryCart(null);
                            ActivityCartDetail.this.cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0d);
                        }
                    }
                    ActivityCartDetail.this.callCartUpdateApi(ActivityCartDetail.this.couponCodeFromServer, ActivityCartDetail.this.tipAmountFromServer, ActivityCartDetail.this.addressIdFromServer, ActivityCartDetail.this.spinnerDateSlots.getSelectedItem().toString(), ActivityCartDetail.this.spinnerTimeSlots.getSelectedItem().toString(), ActivityCartDetail.this.cartResponse.getCustomerDeliveryProvider(), false);
                    return;
                }
                // A pending dopTime is consumed here instead of sending an update, so only the
                // next time selection goes through the request branch above.
                ActivityCartDetail.this.dopTime = null;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.spin_shipping_service.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The spinner position indexes getListShippingService directly, so the spinner
                    // entries must follow that list's order. Any exception, such as a cart not yet
                    // loaded or an out-of-range position, is printed and the update is skipped.
                    ActivityCartDetail.this.serviceid = ActivityCartDetail.this.cartResponse.getListShippingService().get(position).getServiceCode();
                    ActivityCartDetail.this.est_delivery_cost_tv.setText(ActivityCartDetail.this.cartResponse.getListShippingService().get(position).getTotalDisplay());
                    // Calls the overload that takes the service code as its last argument. It
                    // keeps the coupon, tip and address fields and the date, slot and provider
                    // already on the cart.
                    ActivityCartDetail.this.callCartUpdateApi(ActivityCartDetail.this.couponCodeFromServer, ActivityCartDetail.this.tipAmountFromServer, ActivityCartDetail.this.addressIdFromServer, ActivityCartDetail.this.cartResponse.getDoPDate(), ActivityCartDetail.this.cartResponse.getDoPTimeSlot(), ActivityCartDetail.this.cartResponse.getCustomerDeliveryProvider(), ActivityCartDetail.this.serviceid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.check_box_isgift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // ISGIFTCART is a static flag in AppConstants, so the gift choice stays set
                    // after this screen and any code reading that constant sees it. The gift notes
                    // field is editable only while it is true.
                    AppConstants.ISGIFTCART = true;
                    ActivityCartDetail.this.edt_gift_notes.setEnabled(true);
                    return;
                }
                AppConstants.ISGIFTCART = false;
                ActivityCartDetail.this.edt_gift_notes.setEnabled(false);
            }
        });
        this.cbUseStoreCredit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking restores the plain total and shows the checkbox again. Checking hides
                // the checkbox, shows the applied-credit and amount rows, and shows the total with
                // credit. The extra authorisation total line changes only when the home response
                // enables that feature.
                if (!isChecked) {
                    ActivityCartDetail.this.storecredit_applied_layout.setVisibility(View.GONE);
                    ActivityCartDetail.this.cbUseStoreCredit.setVisibility(View.VISIBLE);
                    ActivityCartDetail.this.store_credit_amt_layout.setVisibility(View.GONE);
                    ActivityCartDetail.this.tvTotalAmt.setText(ActivityCartDetail.this.cartResponse.getTotalValueDisplay());
                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        ActivityCartDetail.this.tv_auth_extra_total_amt.setText(ActivityCartDetail.this.cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    }
                    ActivityCartDetail.this.isStorecreditEnabled = false;
                } else {
                    ActivityCartDetail.this.storecredit_applied_layout.setVisibility(View.VISIBLE);
                    ActivityCartDetail.this.cbUseStoreCredit.setVisibility(View.GONE);
                    ActivityCartDetail.this.store_credit_amt_layout.setVisibility(View.VISIBLE);
                    ActivityCartDetail.this.tvTotalAmt.setText(ActivityCartDetail.this.cartResponse.getOrderTotalWithCreditDisplay());
                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        ActivityCartDetail.this.tv_auth_extra_total_amt.setText(ActivityCartDetail.this.cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                    }
                    ActivityCartDetail.this.isStorecreditEnabled = true;
                }
                // Sent on every change, after the totals shown have been switched. It reads the
                // cart id from cartResponse, so the cart must already be loaded.
                APICallSingleton.getInstance(ActivityCartDetail.this.activityContext).makeStoreCreditUtilizeRequest(ActivityCartDetail.this.activityContext, ActivityCartDetail.this.isStorecreditEnabled, ActivityCartDetail.this.cartResponse.getCartId());
            }
        });
    }
}
