/*
 * Builds the cart checkout screen. onCreate binds the layout views and applies the theme. It reads
 * the store's pickup, delivery, shipping and curbside flags from the locally saved home response
 * to choose which delivery-type tiles appear, then sets up the list layouts and attaches
 * listeners. The listeners push coupon, date and time slot, shipping service, gift and
 * store-credit changes back through callCartUpdateApi and APICallSingleton. They share
 * cartResponse, dopTime, serviceid and the values last received from the server, and most of them
 * expect cartResponse to be loaded before the user touches them.
 */
package com.galnevel.diamonds.Cart;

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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SuccessDialogue;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.List;
import java.util.Observer;
import java.util.regex.Pattern;

/**
 * Implements many listener interfaces so that dialogs, adapters and the observer mechanism can
 * call back into this one activity instead of into separate handler objects.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    /**
     * Set to this in onCreate and used wherever a Context is needed for adapters, toasts, theme
     * colors and API calls.
     */
    private Context activityContext;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;

    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.webview)
    WebView webview;

    private FirebaseAnalytics mFirebaseAnalytics;

    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;

    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    SelectPaymentAdapter selectPaymentAdapter;

    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;
    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;

    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;

    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;


    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;
    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;

    /**
     * When non-null, holds a time slot to reselect: the date spinner listener selects the matching
     * entry, and the time spinner listener then clears it instead of sending an update, so
     * restoring a saved slot does not trigger a server call.
     */
    String dopTime;
    /**
     * Holds the service code of the shipping option last picked in spin_shipping_service, and is
     * passed to the update overload that takes a service id.
     */
    String serviceid = null;

    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;

    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;


    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;

    /**
     * Stays null until cart data arrives; the someone-else-pickup and coupon listeners check for
     * null, while the spinner and store-credit listeners read it directly.
     */
    CartResponse cartResponse;

    /**
     * These three values are sent unchanged with every callCartUpdateApi call that changes a
     * different field, so that updating one setting does not reset the address, coupon or tip.
     */
    int addressIdFromServer;
    String couponCodeFromServer;
    float tipAmountFromServer;


    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;

    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;

    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;

    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;




    /**
     * Assigned in onCreate, so it always points to the most recently created instance of this
     * screen and lets other code reach it statically.
     */
    public static Activity fa;


    //Delivery types

    boolean isPickup = false;
    /**
     * Copied once in onCreate from the saved store home response, so the tiles reflect the store
     * settings at the moment the screen opened.
     */
    boolean isDelivery = false;
    boolean isShipping = false;
    boolean isCurbSide = false;
    boolean isSomeonePickup = false;


    //Store credit
    private boolean isStorecreditEnabled = false;

    /**
     * Steps must run in this order: the content view is set first, views are bound next, and only
     * then are fields styled and given listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cart_detail);
        // Resolves every @BindView field against the layout inflated just above; any view field
        // used before this line would still be null.
        ButterKnife.bind(this);
        activityContext = this;
        fa = ActivityCartDetail.this;

        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        Utility.customDialogConfig(activityContext);
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_CART_ID);

        // Cleared here so a payment list from an earlier instance is never reused; it is rebuilt
        // when payment data is shown.
        selectPaymentAdapter = null;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        coupon_iv.setImageResource(R.drawable.add_couponcode);
        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);

        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        imgCart.setVisibility(View.GONE);

        // Color.parseColor throws on a theme color string it cannot parse; the empty catch then
        // leaves both checkboxes with their default tint instead of crashing the screen.
        try {
            CompoundButtonCompat.setButtonTintList(check_box_isgift, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
            CompoundButtonCompat.setButtonTintList(check_box_someone, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
        } catch (Exception ex) {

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


        // Each flag calls getSavedStoreHomeResponse again, and all five must be read before the
        // tile visibility block below uses them.
        isPickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        isDelivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        isShipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbSide = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        isSomeonePickup = RealmUitlity.getSavedStoreHomeResponse().isSomeOneElsePickup();


        // Only one input filter is set on the phone field, chosen by the region flag, so the
        // allowed phone format follows the store's country.
        if (AppConstants.ISUSA) {
            someone_phoneNumber.setFilters(new InputFilter[]{filter});
        } else {
            someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});

        }


        tvFindApplyCodeText.setVisibility(View.GONE);
        // The coupon flag picks between typing a code inline, using the edit box and the add icon,
        // and the tappable find-code text; exactly one of the two is shown.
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

        // JavaScript and multiple-window support are enabled, and WebChromeClient is attached so
        // that pages loaded into this view can run scripts and open popups.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.setWebChromeClient(new WebChromeClient());


        try {
            Utility.setBtnBackroundColorToTheme(btnCheckOut);
        } catch (Exception ex) {

        }
        addPaymentLayout.setOnClickListener(this);

        tvTootlbarTittle.setText(R.string.order_summary);

        LinearLayoutManager llmPayments = new LinearLayoutManager(activityContext);
        paymentsRecylerVIew.setLayoutManager(llmPayments);

        addObservers();

        settingFont();
        LinearLayoutManager llm = new LinearLayoutManager(activityContext);
        cartItemsRecylerView.setLayoutManager(llm);
        LinearLayoutManager llmCharges = new LinearLayoutManager(activityContext);
        chargesRecylerView.setLayoutManager(llmCharges);

        LinearLayoutManager llmDiscount = new LinearLayoutManager(activityContext);
        discountRecylerView.setLayoutManager(llmDiscount);

        // The tile row is hidden whenever only one way of receiving the order exists, since there
        // is nothing to choose. Pickup-only with curbside still shows the row, with shipping and
        // delivery tiles hidden. For example, pickup true, delivery true, shipping false and
        // curbside false falls to the last branch: the row is shown, the pickup and delivery tiles
        // are visible, and the curbside and shipping tiles are hidden.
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
            // Inside the general case, curbside visibility is set only when pickup is offered; if
            // pickup is off, the curbside tile keeps whatever visibility the layout gave it.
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


        // The notes label text comes from the saved store settings rather than a string resource,
        // so each store can word its own special-instructions prompt.
        tvNotes.setText(RealmUitlity.getSavedStoreHomeResponse().getSpecialInstructionsLabel());


        // Showing or hiding the details section happens even before the cart loads, but the flag
        // is copied onto cartResponse only once it exists, so a toggle made earlier is not
        // recorded on the cart.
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

        edt_coupon_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so the search and done actions always count, while the
                // Enter key counts only on its key-down event with a non-null event, which
                // prevents a second call on key-up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null &&
                                event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    if (!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
                        // The coupon text is checked for emptiness before it is trimmed, so input
                        // made only of spaces passes the check and is sent as an empty code. This
                        // call is made only once cartResponse is loaded.
                        if (cartResponse != null)
                            callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                    } else {
                        // An empty field only shows this message; no update request is sent.
                        Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                    }
                    // Returning true marks the action as handled for both the valid and the empty
                    // case; other editor actions return false and keep their default handling.
                    return true;
                }
                return false;
            }
        });
        callCartDetailApi(false);
        edtNotes.addTextChangedListener(new TextWatcher() {
            // drops the last typed character when it is not an allowed one
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged makes the watcher run again, so trailing
                // characters keep being removed until the whole text matches. For example, pasting
                // "a<bc" removes c, then b, then <, leaving "a".
                String name = s.toString();
                int i = s.length();
                if (i > 0) {
                    if (!Pattern.matches("^[a-zA-Z0-9 ,:/\\-.@#$&()!?*';+=%{}_ \"]*$", name)) {
                        s.delete(i - 1, i);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        // Rebuilds the time slot list each time a date is picked. FedEx slots are used only when
        // the order type id is 2, the provider is fedex in any letter case, and the FedEx slot
        // list is not empty; in every other case the regular drop-off slots are used. cartResponse
        // is expected to be loaded here.
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (spinnerDateSlots.getSelectedItem() != null) {
                    List<String> slotList;
                    if (cartResponse.getOrderTypeId() == 2 && ("fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider())) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                        slotList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());
                    } else {
                        slotList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                    }

                    // A new adapter replaces the previous one on every date change, which resets
                    // the time spinner to position 0 until a selection is made below.
                    ArrayAdapter<String> timeSlotAdapter = new ArrayAdapter<String>(ActivityCartDetail.this, R.layout.spinner_text_row, slotList);
                    timeSlotAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(timeSlotAdapter);

                    // Restores a saved slot by a case-insensitive text match. For example, with
                    // slots [x, "10-11", "11-12"] and dopTime "11-12", index 2 is selected; if
                    // nothing matches, the spinner stays at position 0.
                    if (dopTime != null) {
                        for (int i1 = 0; i1 < slotList.size(); i1++) {
                            if (slotList.get(i1).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(i1);
                                break;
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
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    tvScheduleDelivery.setVisibility(View.GONE);

                } else {
                    tvScheduleDelivery.setVisibility(View.VISIBLE);
                }
            }
        });
        // The first selection after a restore only clears dopTime. After that, position 0 in
        // either spinner never sends an update; any other pair of positions sends the chosen date
        // and time text.
        spinnerTimeSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (dopTime == null) {
                    if (spinnerDateSlots.getSelectedItemPosition() != 0 && spinnerTimeSlots.getSelectedItemPosition() != 0) {
                        // Before the slot change is sent, the current FedEx or DoorDash quote is
                        // dropped and the delivery amount is set to 0.0, so a price quoted for the
                        // old slot is not kept; other providers keep theirs.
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });


        // The selected position indexes getListShippingService directly, so the spinner entries
        // must be in the same order as that list. A failure such as a null cart or an out-of-range
        // index is only printed, and no update is sent.
        spin_shipping_service.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    serviceid = cartResponse.getListShippingService().get(position).getServiceCode();
                    est_delivery_cost_tv.setText(cartResponse.getListShippingService().get(position).getTotalDisplay());
                    // This call passes serviceid as the last argument instead of the boolean used
                    // elsewhere, so the update carries the chosen shipping service.
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), serviceid);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Writes the gift state to the shared AppConstants.ISGIFTCART flag, so other code reading
        // it sees this choice; the gift note field can be edited only while the box is checked.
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

        // Checking the box hides the box itself and shows the applied-credit rows with the
        // credit-adjusted total; unchecking restores the plain total. The Authorize.Net extra
        // total is updated only when the store enables that feature.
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
                // Sent on both check and uncheck with the new state and the cart id, so the server
                // learns of removal as well as use; it needs cartResponse to be loaded for the
                // cart id.
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());


            }
        });


    }
}
