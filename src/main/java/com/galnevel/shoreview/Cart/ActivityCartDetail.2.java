/*
 * Runs the cart checkout screen. It binds the views, styles them, and reads the store's saved
 * settings to decide which fulfillment tiles and coupon controls appear. It then wires listeners
 * for the coupon, notes, date and time slots, shipping service, gift, someone-else pickup and
 * store credit, and requests the cart. The listeners share cartResponse, the server values
 * (coupon, tip, address) and the one-shot dopTime flag. Most of them answer a change by calling
 * callCartUpdateApi with every current choice, so a single edit resends the rest unchanged.
 */
package com.galnevel.shoreview.Cart;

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
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SuccessDialogue;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.List;
import java.util.Observer;
import java.util.regex.Pattern;

/**
 * Implements many callback interfaces so that dialogs, adapters and the observed model all report
 * back into this one screen instance.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    /**
     * Static reference set to the instance in onCreate so other classes can reach the screen; it
     * points at whichever instance was created last.
     */
    public static Activity fa;
    /**
     * This value, tipAmountFromServer and couponCodeFromServer are passed back in each
     * callCartUpdateApi call below, so changing one choice resends the others as they were.
     */
    int addressIdFromServer;
    float tipAmountFromServer;
    /**
     * Latest cart from the server. Listeners read it directly, and the coupon and someone-else
     * listeners first check that it is not null.
     */
    CartResponse cartResponse;
    /**
     * One-shot flag holding a time slot to restore. While it is non-null, the date listener
     * selects the matching slot and the next time-slot event clears it instead of sending an
     * update.
     */
    String dopTime;
    String couponCodeFromServer;
    boolean isDelivery, isCurbSide, isShipping, isPickup, isSomeonePickup;
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * Code of the shipping service picked in the service spinner; it stays null until a selection
     * is made.
     */
    String serviceid = null;
    private Context activityContext;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;

    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;
    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;

    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;
    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;
    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;
    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;

    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;

    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;

    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;

    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;

    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;
    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;

    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Mirrors the store credit checkbox and is sent with each store credit request.
     */
    private boolean isStorecreditEnabled;

    /**
     * ButterKnife.bind must run before any bound field is touched, because until then those fields
     * are null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_detail);
        ButterKnife.bind(this);
        activityContext = this;
        // activityContext and fa are set before the Utility calls below, which take the context.
        fa = this;
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        Utility.customDialogConfig(activityContext);
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_CART_ID);
        selectPaymentAdapter = null;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        coupon_iv.setImageResource(R.drawable.add_couponcode);
        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);

        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        imgCart.setVisibility(View.GONE);

        try {
            // Color.parseColor throws IllegalArgumentException for a malformed themeColor; the
            // empty catch then leaves both checkboxes with their default tint.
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

        // The five fulfillment flags come from the store response saved through RealmUitlity and
        // decide which tiles show below.
        isPickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        isDelivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        isShipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbSide = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        isSomeonePickup = RealmUitlity.getSavedStoreHomeResponse().isSomeOneElsePickup();
        // The ISUSA flag picks the phone input filter: filter when it is set, filter_canada
        // otherwise.
        if (AppConstants.ISUSA) {
            someone_phoneNumber.setFilters(new InputFilter[]{filter});
        } else {
            someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
        }

        // The coupon area shows either the typed coupon field with its add button (IS_ENTER_COUPON
        // set) or the find/apply text link, never both.
        tvFindApplyCodeText.setVisibility(View.GONE);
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
        // JavaScript is on and zoom is supported without the built-in controls; the wide viewport
        // with overview mode fits the page to the view width.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.setWebChromeClient(new WebChromeClient());
        try {
            Utility.setBtnBackroundColorToTheme(btnCheckOut); // set theme color to the button
        } catch (Exception e) {
        }
        addPaymentLayout.setOnClickListener(this);
        tvTootlbarTittle.setText(R.string.order_summary);
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activityContext);
        paymentsRecylerVIew.setLayoutManager(mLayoutManager);
        addObservers();
        settingFont();

        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(activityContext);
        cartItemsRecylerView.setLayoutManager(mLayoutManager1);

        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(activityContext);
        chargesRecylerView.setLayoutManager(mLayoutManager2);

        RecyclerView.LayoutManager mLayoutManager3 = new LinearLayoutManager(activityContext);
        discountRecylerView.setLayoutManager(mLayoutManager3);
        // Whenever exactly one fulfillment option is on (shipping, delivery, or curbside alone, or
        // pickup without curbside), the tiles and their heading are hidden because there is
        // nothing to choose.
        if ((isPickup == false && isDelivery == false) && isShipping == true && isCurbSide == false) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else if ((isPickup == false && isDelivery == true) && isShipping == false && isCurbSide == false) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else if ((isPickup == true && isDelivery == false) && (isShipping == false)) {
            if (isCurbSide == false) {
                tiles_layout.setVisibility(View.GONE);
                select_deliverytype_tv.setVisibility(View.GONE);
            } else {
                tiles_layout.setVisibility(View.VISIBLE);
                select_deliverytype_tv.setVisibility(View.VISIBLE);
                shipping_tile.setVisibility(View.GONE);
                delivery_tile.setVisibility(View.GONE);
            }

        } else if ((isPickup == false && isDelivery == false) && (isShipping == false && isCurbSide == true)) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else {
            tiles_layout.setVisibility(View.VISIBLE);
            select_deliverytype_tv.setVisibility(View.VISIBLE);
            if (isPickup) {
                if (isCurbSide) {
                    curbside_tile.setVisibility(View.VISIBLE);
                } else {
                    curbside_tile.setVisibility(View.GONE);
                }
                pickup_tile.setVisibility(View.VISIBLE);
            } else {
                pickup_tile.setVisibility(View.GONE);
            }
            if (isDelivery) {
                delivery_tile.setVisibility(View.VISIBLE);
            } else {
                delivery_tile.setVisibility(View.GONE);
            }
            if (isShipping) {
                shipping_tile.setVisibility(View.VISIBLE);
            } else {
                shipping_tile.setVisibility(View.GONE);
            }
        }
        // The label for the notes field comes from the same saved store response.
        tvNotes.setText(RealmUitlity.getSavedStoreHomeResponse().getSpecialInstructionsLabel());

        check_box_someone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows or hides the pickup-person details and copies the choice into cartResponse
                // once it is loaded.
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

        edt_coupon_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // IME actions come with a null event, so the event is checked only when the action
                // is neither SEARCH nor DONE; by precedence the && chain binds before ||. Another
                // IME action, such as Next, has a null event and is passed on unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
                        // Nothing is sent before the first cart response has loaded cartResponse.
                        if (cartResponse != null) {
                            // Sends the typed coupon together with the current tip, address, date,
                            // time slot and provider, so only the coupon changes. The trailing
                            // false selects the boolean overload, while the shipping spinner
                            // passes a service code instead.
                            callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer,
                                    cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(),
                                    cartResponse.getCustomerDeliveryProvider(), false);
                        }
                    } else {
                        // Returns true even when the field is empty, so the action is marked
                        // handled and the editor's default action is skipped.
                        Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
        // Requests the cart details. It runs before the notes watcher and the spinner, gift and
        // store credit listeners below are attached.
        callCartDetailApi(false);
        // removes the last typed character when the notes contain a character that is not allowed
        edtNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String text = s.toString();
                int length = text.length();

                if (length > 0) {
                    // Pattern.matches tests the whole text against the allowed set of letters,
                    // digits, space and the listed punctuation.
                    String regex = "^[a-zA-Z0-9 ,:/\\-.@#$&()!?*';+=%{}_ \"]*$";
                    if (!(Pattern.matches(regex, text))) {
                        // Example: typing '<' after "ab" fails the match, so the last character is
                        // deleted and "ab" remains. The delete fires afterTextChanged again, and
                        // the text now passes.
                        s.delete(length - 1, length);
                    }
                }
            }
        });

        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // On selecting a spinner item
                if (spinnerDateSlots.getSelectedItem() != null) {
                    // Rebuilds the time-slot spinner for the chosen date each time a date is
                    // selected.
                    ArrayAdapter<String> adapter = null;
                    List<String> timeSlots = null;
                    // For order type 2 with FedEx as provider and a non-empty FedEx slot list,
                    // FedEx slots are used; otherwise the generic slot list.
                    // A null getCustomerDeliveryProvider falls through to the generic slot list.
                    if (cartResponse.getOrderTypeId() == 2 &&
                            cartResponse.getCustomerDeliveryProvider() != null &&
                            cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex") &&
                            cartResponse.getListFedexDopTimeSlot().size() > 0) {
                        timeSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());

                    } else {
                        timeSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                    }
                    // The adapter wraps the time slots returned by Utility.getTimeSlotsList for
                    // the chosen date; setting it on spinnerTimeSlots replaces the earlier list.
                    adapter = new ArrayAdapter<String>(ActivityCartDetail.this, R.layout.spinner_text_row, timeSlots);
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(adapter);
                    // With dopTime set, the first slot equal to it (case-insensitive) is selected;
                    // with no match the spinner keeps its default. Without dopTime the first slot
                    // is chosen.
                    if (dopTime != null) {
                        for (int i = 0; i < timeSlots.size(); i++) {
                            if (timeSlots.get(i).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(i);
                                break;
                            }
                        }
                    } else {
                        spinnerTimeSlots.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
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
        spinnerTimeSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // On selecting a spinner item
                if (dopTime == null) {
                    // No update is sent while either spinner is at index 0. Example: date at index
                    // 2 and time at index 0 sends nothing until a later time slot is picked.
                    if (spinnerDateSlots.getSelectedItemPosition() != 0 &&
                            spinnerTimeSlots.getSelectedItemPosition() != 0) {
                        // When the provider matches one of the two names checked, that provider's
                        // delivery cart is set to null and the delivery amount to 0.0 before the
                        // new slot is sent.
                        if (cartResponse.getCustomerDeliveryProvider() != null &&
                                cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex")) {
                            cartResponse.getCartDeliverySolution().setFedexDeliveryCart(null);
                            cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0);
                        } else if (cartResponse.getCustomerDeliveryProvider() != null &&
                                cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("doordash")) {
                            cartResponse.getCartDeliverySolution().setDoordashDeliveryCart(null);
                            cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0);
                        }
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer,
                                spinnerDateSlots.getSelectedItem().toString(),
                                spinnerTimeSlots.getSelectedItem().toString(),
                                cartResponse.getCustomerDeliveryProvider(), false);
                    }
                } else {
                    // Clears the flag so the next selection, made by the user, sends an update.
                    dopTime = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spin_shipping_service.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    // The spinner position indexes getListShippingService directly, so the spinner
                    // entries must be in the same order as that list.
                    serviceid = cartResponse.getListShippingService().get(position).getServiceCode();
                    est_delivery_cost_tv.setText(cartResponse.getListShippingService().get(position).getTotalDisplay());
                    // Passes serviceid as the last argument, selecting the overload that takes a
                    // service code; the other values come from the current cart.
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer,
                            cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(),
                            cartResponse.getCustomerDeliveryProvider(), serviceid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        check_box_isgift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // ISGIFTCART is a shared static flag, so the gift choice is visible to other
                    // classes; the gift notes field is editable only while the box is checked.
                    AppConstants.ISGIFTCART = true;
                    edt_gift_notes.setEnabled(true);
                } else {
                    AppConstants.ISGIFTCART = false;
                    edt_gift_notes.setEnabled(false);
                }
            }
        });
        cbUseStoreCredit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking hides the checkbox itself and shows the applied-credit layout and
                // amount; unchecking restores the checkbox and hides them.
                if (isChecked) {
                    storecredit_applied_layout.setVisibility(View.VISIBLE);
                    cbUseStoreCredit.setVisibility(View.GONE);
                    store_credit_amt_layout.setVisibility(View.VISIBLE);
                    // The total switches to the with-credit display. When the authorize-net option
                    // is on in the store response, the extra-amount total switches to its reward
                    // variant as well.
                    tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                    }

                    isStorecreditEnabled = true;

                } else {
                    storecredit_applied_layout.setVisibility(View.GONE);
                    cbUseStoreCredit.setVisibility(View.VISIBLE);
                    store_credit_amt_layout.setVisibility(View.GONE);
                    // Unchecking restores the plain total and, with the authorize-net option on,
                    // the extra-amount total without reward.
                    tvTotalAmt.setText(cartResponse.getTotalValueDisplay());

                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    }
                    isStorecreditEnabled = false;
                }
                // Runs on both check and uncheck, sending the new flag and the cart id to the
                // server.
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
            }
        });


    }

}
