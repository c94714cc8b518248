/*
 * Sets up the checkout screen. It binds the views, reads the saved store settings to decide which
 * fulfilment tiles to show, and then requests the cart details. Most user actions are turned into
 * cart update requests: entering a coupon, picking a date or time slot, and choosing a shipping
 * service. Each request reuses the last known coupon, tip, address and slot values and changes
 * only the field the user touched. The listeners share `cartResponse`, the `*FromServer` fields
 * and `dopTime`. They also write to static state: `fa`, plus `AppConstants.ISGIFTCART` from the
 * gift checkbox.
 */
package com.galnevel.cumming.Cart;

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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SuccessDialogue;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.List;
import java.util.Observer;
import java.util.regex.Pattern;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    SelectPaymentAdapter selectPaymentAdapter;
    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;
    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    /**
     * Shipping service code taken from the entry chosen in `spin_shipping_service`. It is passed
     * as the last argument of that spinner's cart update call.
     */
    String serviceid = null;
    /**
     * Follows the store credit checkbox and is sent with every store credit request, whether the
     * box was checked or unchecked.
     */
    private boolean isStorecreditEnabled;
    private Context activityContext;
    /**
     * Static handle to the most recently created instance, assigned in `onCreate`. Other code can
     * reach this screen through it.
     */
    public static Activity fa;
    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;

    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    boolean isPickup;
    boolean isDelivery;
    boolean isShipping;
    boolean isCurbSide;
    boolean isSomeonePickup;

    /**
     * Current cart. The coupon, someone-else and shipping-service handlers guard against it being
     * null. The date, time and store credit handlers read it directly.
     */
    CartResponse cartResponse;
    /**
     * These three values are passed unchanged to each update call that edits a different field, so
     * the current address, coupon and tip are resent with every change.
     */
    int addressIdFromServer;
    String couponCodeFromServer;
    float tipAmountFromServer;
    /**
     * Time slot waiting to be restored in the time spinner. When it is non-null, the next time
     * selection clears it without sending an update.
     */
    String dopTime;
    private FirebaseAnalytics mFirebaseAnalytics;

    //Tiles declaration
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;
    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;

    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    /**
     * Binds the views first, because every later step touches bound fields. It then configures the
     * UI from the saved store settings, registers all listeners and starts the cart detail
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_detail);
        ButterKnife.bind(this);
        activityContext = this;

        // Overwritten on each `onCreate`, so it always refers to the newest instance.
        fa = this;
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        Utility.customDialogConfig(activityContext);

        //Set the page view value
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_CART_ID);
        selectPaymentAdapter = null;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        coupon_iv.setImageResource(R.drawable.add_couponcode);
        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));

        // MULTIPLY tints the coupon icon by multiplying its pixels with the vivid colour resource.
        coupon_iv.setColorFilter(ContextCompat.
                getColor(
                        activityContext,
                        R.color.vivid_color),
                PorterDuff.Mode.MULTIPLY);

        // applying color
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);

        // The cart icon is hidden because this screen is already the cart.
        imgCart.setVisibility(View.GONE);

        // `Color.parseColor` throws if `AppConstants.themeColor` cannot be parsed. The empty catch
        // then leaves both checkboxes with their default tint.
        try {

            CompoundButtonCompat.setButtonTintList(check_box_isgift, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
            CompoundButtonCompat.setButtonTintList(check_box_someone, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
        } catch (Exception e) {

        }

        //forter tracking code
        ForterSDK forterSDK;
        // Reports a checkout navigation event to the Forter SDK on each creation of the screen.
        forterSDK = ForterSDK.getInstance();
        forterSDK.trackNavigation(NavigationType.CHECKOUT, "CheckOut");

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

        // The same saved store response is read five times to capture which fulfilment modes the
        // store offers. These flags drive the tile visibility below.
        isPickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        isDelivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        isShipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbSide = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        isSomeonePickup = RealmUitlity.getSavedStoreHomeResponse().isSomeOneElsePickup();

        // The phone input filter depends on the region flag. `filter` is used when
        // `AppConstants.ISUSA` is true and `filter_canada` otherwise.
        if (AppConstants.ISUSA) {
            someone_phoneNumber.setFilters(new InputFilter[]{filter});
        } else {
            someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
        }
        tvFindApplyCodeText.setVisibility(View.GONE);
        // When manual coupon entry is on, the text field and add button are shown instead of the
        // find/apply link. Otherwise only the link is visible.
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

        // JavaScript is enabled and pinch zoom is allowed without on-screen controls. A wide
        // viewport with overview mode fits the page to the view width. Multiple windows are
        // allowed and handled by a default `WebChromeClient`.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.setWebChromeClient(new WebChromeClient());
        // As with the checkbox tint, any failure while theming the checkout button is swallowed
        // and the default background stays.
        try {
            Utility.setBtnBackroundColorToTheme(btnCheckOut);
        } catch (Exception e) {

        }

        addPaymentLayout.setOnClickListener(this);
        tvTootlbarTittle.setText(R.string.order_summary);

        // Each RecyclerView gets its own LinearLayoutManager. A single layout manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        paymentsRecylerVIew.setLayoutManager(layoutManager);
        addObservers();
        settingFont();

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activityContext);
        cartItemsRecylerView.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activityContext);
        chargesRecylerView.setLayoutManager(layoutManager2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(activityContext);
        discountRecylerView.setLayoutManager(layoutManager3);
        // The tile row is hidden when exactly one mode is offered: shipping only, delivery only,
        // pickup only without curbside, or curbside only. With pickup plus curbside and no
        // delivery or shipping, the row is shown with the shipping and delivery tiles hidden.
        if (!isPickup && !isDelivery && isShipping && !isCurbSide) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else if (!isPickup && isDelivery && !isShipping && !isCurbSide) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else if (isPickup && !isDelivery && !isShipping) {

            if (isCurbSide) {
                tiles_layout.setVisibility(View.VISIBLE);
                select_deliverytype_tv.setVisibility(View.VISIBLE);
                shipping_tile.setVisibility(View.GONE);
                delivery_tile.setVisibility(View.GONE);
            } else {
                tiles_layout.setVisibility(View.GONE);
                select_deliverytype_tv.setVisibility(View.GONE);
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
            } else {
                pickup_tile.setVisibility(View.GONE);
            }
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

        // The someone-else flag is written into the cart only once the cart has loaded. Toggling
        // the box before that only shows or hides the contact section.
        check_box_someone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    layout_someonepick_details.setVisibility(View.VISIBLE);
                    if (cartResponse != null)
                        cartResponse.setSomeOneElsePickup(true);
                } else {

                    layout_someonepick_details.setVisibility(View.GONE);
                    if (cartResponse != null)
                        cartResponse.setSomeOneElsePickup(false);
                }
            }
        });

        // Reacts to the search or done IME action and to an Enter key-down. Returning true
        // consumes the event; returning false lets the default editor handling run.
        edt_coupon_code.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Blank input shows a toast. If the cart has not loaded yet, the action is
                // consumed without a request. Otherwise the trimmed code is sent, along with the
                // current tip, address, slot date, slot time and provider.
                if (!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
                    if (cartResponse == null) {
                        return true;
                    }
                    callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                } else {
                    Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();

                }
                return true;
            }

            return false;
        });

        // Starts loading the cart for this screen.
        callCartDetailApi(false);

        edtNotes.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Removes the last character whenever the whole text fails the allowed-character
            // pattern: letters, digits, space and the listed symbols. Changing the Editable here
            // calls this method again, so trailing characters are trimmed until the text matches.
            // For example, "a€b" loses "b" and then "€", leaving "a".
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                int length = value.length();
                if (length > 0) {
                    String str = "^[a-zA-Z0-9 ,:/\\-.@#$&()!?*';+=%{}_ \"]*$";//str is user alphanumeric+symbol string
                    if (!Pattern.matches(str, value)) {
                        s.delete(length - 1, length);
                    }
                }
            }
        });

        // On each date choice, the time spinner is refilled with the slots for that date, and a
        // pending `dopTime` is restored if it appears in the list.
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (spinnerDateSlots.getSelectedItem() != null) {
                    List<String> timeslots;
                    // For order type 2 with the provider string compared here, the
                    // provider-specific slot list is used if it has entries. Otherwise, and for
                    // every other case, the general slot list is used.
                    if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider())) {
                        if (cartResponse.getListFedexDopTimeSlot().size() > 0)
                            timeslots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(),
                                    cartResponse.getListFedexDopTimeSlot());
                        else
                            timeslots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(),
                                    cartResponse.getListDoPTimeSlot());
                    } else {
                        timeslots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(),
                                cartResponse.getListDoPTimeSlot());
                    }
                    // Creating adapter for spinner
                    ArrayAdapter<String> timeSlotsdataAdapter = new ArrayAdapter<>(ActivityCartDetail.this,
                            R.layout.spinner_text_row, timeslots);
                    // Drop down layout style
                    timeSlotsdataAdapter
                            .setDropDownViewResource(R.layout.spinner_dropdown_row);
                    // attaching data adapter to spinner
                    spinnerTimeSlots.setAdapter(timeSlotsdataAdapter);

                    // Matching ignores case, and the method returns at the first hit. If `dopTime`
                    // is set but absent from the list, no selection is made here and the spinner
                    // keeps its default. If no `dopTime` is pending, the first slot is selected.
                    if (dopTime != null) {
                        for (int i = 0; i < timeslots.size(); i++) {
                            if (timeslots.get(i).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(i);
                                return;
                            }
                        }
                    } else {
                        spinnerTimeSlots.setSelection(0);

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // The delivery switch is hidden from the start. Its listener only shows the schedule label
        // while the switch is off.
        swDelivery.setVisibility(View.GONE);

        swDelivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvScheduleDelivery.setVisibility(View.GONE);

                } else {
                    tvScheduleDelivery.setVisibility(View.VISIBLE);

                }
            }
        });

        // The first selection after a restore only clears `dopTime`, so restoring a saved slot
        // does not trigger an update. Later selections send an update only when neither spinner is
        // at its first entry.
        spinnerTimeSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                if (dopTime == null) {
                    if (spinnerDateSlots.getSelectedItemPosition() != 0 &&
                            spinnerTimeSlots.getSelectedItemPosition() != 0) {

                        // Before the new slot is sent, the stored delivery cart for the matching
                        // provider is cleared and its amount set to 0.0. This drops the locally
                        // held quote tied to the previous slot. Any other provider value leaves
                        // the solution untouched.
                        if (cartResponse.getCustomerDeliveryProvider() != null) {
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
                    dopTime = null;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        spin_shipping_service.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // The spinner position indexes `listShippingService` directly. The chosen service's
            // code and display total are stored, and an update is sent with that service code. Any
            // exception, for example while `cartResponse` is still null, is printed and otherwise
            // ignored.
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                try {
                    serviceid = cartResponse.getListShippingService().get(position).getServiceCode();
                    est_delivery_cost_tv.setText(cartResponse.getListShippingService().get(position).getTotalDisplay());
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), serviceid);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // The gift choice is kept in the static `AppConstants.ISGIFTCART`, so it outlives this
        // screen. The gift note field is editable only while the box is checked.
        check_box_isgift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppConstants.ISGIFTCART = true;
                    edt_gift_notes.setEnabled(true);
                } else {
                    AppConstants.ISGIFTCART = false;
                    edt_gift_notes.setEnabled(false);
                }
            }
        });

        // Checking the box hides itself and shows the applied-credit row and amount, with the
        // total that includes credit. Unchecking reverses this and shows the plain total. The
        // extra authorization total is updated only when the store enables that option.
        cbUseStoreCredit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!isChecked) {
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
                    isStorecreditEnabled = true;

                }
                // The store credit request is sent on every toggle with the new flag and the cart
                // id, so both applying and removing credit reach the server.
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
            }
        });
    }

}
