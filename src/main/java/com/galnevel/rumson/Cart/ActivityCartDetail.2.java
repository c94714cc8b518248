/*
 * Shows the cart's order summary and lets the user change the order before checkout: fulfilment
 * type, drop-off date and time slot, shipping service, coupon, gift and someone-else pickup
 * options, special instructions and store credit. onCreate binds the views, reads the store's
 * fulfilment flags from the saved home response, wires the listeners and requests the cart with
 * callCartDetailApi(false). Most listeners read the shared cartResponse field and send a change
 * through callCartUpdateApi, passing the coupon, tip and address last stored from the server for
 * whatever the user did not change. Checkbox changes are copied into cartResponse, into
 * AppConstants, or into a separate store credit request.
 */
package com.galnevel.rumson.Cart;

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
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SuccessDialogue;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.List;
import java.util.Observer;
import java.util.regex.Pattern;

/**
 * The activity handles its own clicks, observer updates, dialog results and adapter callbacks
 * through these interfaces, so most views are registered with setOnClickListener(this).
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer,
        DialogueTips.TipsSelectedListner,
        CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection,
        TipsListAdapter.TipListSelectionListent {


    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    /**
     * Static reference to this screen; each onCreate overwrites it with the new instance.
     */
    public static Activity fa;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;
    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;
    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;
    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    /**
     * When set, this is the slot value to restore. The date spinner listener selects the matching
     * time, and the time spinner listener then clears it instead of sending an update.
     */
    String dopTime;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;

    private Context activityContext;
    /**
     * Coupon, tip and address last stored from the server. Updates that change something else
     * resend these unchanged.
     */
    String couponCodeFromServer;
    float tipAmountFromServer;
    /**
     * The fulfilment types the store offers, read once in onCreate from the saved home response.
     * They decide which delivery type tiles are shown.
     */
    boolean isDelivery, isPickup, isShipping;
    boolean isSomeonePickup, isCurbSide;
    int addressIdFromServer;
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Latest cart from the server. It is null until loaded and is read by most of the listeners
     * below.
     */
    CartResponse cartResponse;
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * Follows the store credit checkbox and is sent with each store credit request.
     */
    private boolean isStorecreditEnabled;
    /**
     * Service code chosen in the shipping spinner; it stays null until an item is selected.
     */
    String serviceid = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_detail);
        // Binding must come before any use of the annotated view fields, which stay null until
        // then.
        ButterKnife.bind(this);
        activityContext = this;
        fa=this;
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
            // Color.parseColor throws on a malformed theme colour string. The empty catch keeps
            // the checkboxes' default tint.
            CompoundButtonCompat.setButtonTintList(check_box_isgift,
                    ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
            CompoundButtonCompat.setButtonTintList(check_box_someone,
                    ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
        } catch (Exception e) {
        }

        // Forter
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

        // Each flag is read through a separate call to the saved home response; the branches below
        // depend on all five.
        isPickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        isDelivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        isShipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbSide = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        isSomeonePickup = RealmUitlity.getSavedStoreHomeResponse().isSomeOneElsePickup();

        // The pickup phone field gets the input filter for the region chosen by
        // AppConstants.ISUSA.
        if (AppConstants.ISUSA) {
            someone_phoneNumber.setFilters(new InputFilter[]{filter});
        } else {
            someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
        }
        // Hidden first, then the flag picks one of two coupon modes: a typed code with an add
        // button, or the tappable find-code text.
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
        // Wide viewport with overview mode zooms out so the page width fits the view.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.setWebChromeClient(new WebChromeClient());

        try {
            // Any failure while theming the checkout button is ignored, and the layout's own
            // background stays.
            Utility.setBtnBackroundColorToTheme(btnCheckOut);
        } catch (Exception e) {

        }


        addPaymentLayout.setOnClickListener(this);
        tvTootlbarTittle.setText(R.string.order_summary);
        // Each list needs a layout manager before it can show items, so all four get a vertical
        // LinearLayoutManager here.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activityContext);
        paymentsRecylerVIew.setLayoutManager(mLayoutManager);

        addObservers();
        settingFont();

        RecyclerView.LayoutManager cartItemsLayoutManager = new LinearLayoutManager(activityContext);
        cartItemsRecylerView.setLayoutManager(cartItemsLayoutManager);

        RecyclerView.LayoutManager chargesLayoutManager = new LinearLayoutManager(activityContext);
        chargesRecylerView.setLayoutManager(chargesLayoutManager);

        RecyclerView.LayoutManager discountLayoutManager = new LinearLayoutManager(activityContext);
        discountRecylerView.setLayoutManager(discountLayoutManager);

        // When exactly one of the four types is offered, there is nothing to choose, so the tile
        // row and its label are hidden. Example: shipping only (false, false, true, false) matches
        // the first branch and hides both.
        if (!isPickup && !isDelivery && isShipping && !isCurbSide) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else if (!isPickup && isDelivery && !isShipping && !isCurbSide) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else if (isPickup && !isDelivery && !isShipping && !isCurbSide) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else if (!isPickup && !isDelivery && !isShipping && isCurbSide) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else if (isPickup && !isDelivery && !isShipping && isCurbSide) {
            tiles_layout.setVisibility(View.VISIBLE);
            select_deliverytype_tv.setVisibility(View.VISIBLE);
            shipping_tile.setVisibility(View.GONE);
            delivery_tile.setVisibility(View.GONE);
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


        // The instructions label text comes from the saved home response, not a string resource.
        tvNotes.setText(RealmUitlity.getSavedStoreHomeResponse().getSpecialInstructionsLabel());

        // Shows the pickup details fields while checked and copies the choice into cartResponse. A
        // change made before the cart loads is shown on screen but not stored.
        check_box_someone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout_someonepick_details.setVisibility(View.VISIBLE);
                    if (cartResponse != null) {
                        cartResponse.setSomeOneElsePickup(true);
                    }
                } else {

                    layout_someonepick_details.setVisibility(View.GONE);
                    if (cartResponse != null) {
                        cartResponse.setSomeOneElsePickup(false);
                    }

                }
            }
        });


        edt_coupon_code
                .setOnEditorActionListener(new EditText.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The null check on event is needed because IME actions can arrive without
                        // a KeyEvent. Enter is accepted only on its key-down.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                            if (!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
                                // Everything except the coupon is resent with the values last
                                // stored from the server, so applying a coupon does not change the
                                // tip, address, slot or provider. Nothing is sent before
                                // cartResponse is loaded.
                                if (cartResponse != null) {
                                    callCartUpdateApi(edt_coupon_code.getText().toString().trim(),
                                            tipAmountFromServer, addressIdFromServer,
                                            cartResponse.getDoPDate(),
                                            cartResponse.getDoPTimeSlot(),
                                            cartResponse.getCustomerDeliveryProvider(), false);
                                }
                            } else {

                                Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                            }

                            // Returning true consumes the action even when the field was empty and
                            // only the toast was shown.
                            return true;
                        }

                        return false;
                    }
                });
        // First request for the cart details; cartResponse stays null until its result is stored.
        callCartDetailApi(false);

        edtNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rejects characters outside the allowed set by removing the last character of the
                // text. Example: typing "ab~" fails the pattern, so "~" is deleted, leaving "ab".
                // The deletion calls afterTextChanged again, which then matches and stops.
                String strorderSpecialInstruction = editable.toString();
                final int end = strorderSpecialInstruction.length();
                String pattern = "^[a-zA-Z0-9 ,:/\\-.@#$&()!?*';+=%{}_ \"]*$";
                // The length check skips empty text, where there is no last character to delete.
                if (end > 0 && !Pattern.matches(pattern, strorderSpecialInstruction)) {
                    editable.delete(end - 1, end);

                }
            }
        });

        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Rebuilds the time slot list for the chosen date each time the date changes. The
                // getSelectedItem check guards against an empty spinner.
                if (spinnerDateSlots.getSelectedItem() != null) {
                    List<String> timeSolts;
                    // The FedEx slot list is used only when the order type id is 2, the provider
                    // is "fedex" and that list is not empty. Otherwise the general drop-off slot
                    // list is used. A null getCustomerDeliveryProvider() counts as not "fedex".
                    if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                        timeSolts = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());
                    } else {
                        timeSolts = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                    }

                    // A new adapter replaces the old one, so the time spinner's selection resets
                    // to match the new list.
                    ArrayAdapter<String> aadapter = new ArrayAdapter<String>(ActivityCartDetail.this, R.layout.spinner_text_row, timeSolts);
                    aadapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(aadapter);
                    // Restores the saved slot by matching it case-insensitively. If nothing
                    // matches, the adapter's default selection stays.
                    if (dopTime != null) {
                        for (int i1 = 0; i1 < timeSolts.size(); i1++) {
                            if (timeSolts.get(i1).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(i1);
                                break;
                            }
                        }
                    } else {
                        // With no saved slot, the first time entry is selected.
                        spinnerTimeSlots.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The switch starts hidden. Its listener only swaps the visibility of the schedule
        // delivery text: hidden when on, shown when off.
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A non-null dopTime means this selection came from restoring the server's slot.
                // It is cleared without an update, so only later selections are sent.
                if (dopTime == null) {
                    // Position 0 in either spinner never triggers an update.
                    if (spinnerDateSlots.getSelectedItemPosition() != 0 && spinnerTimeSlots.getSelectedItemPosition() != 0) {
                        // Before a new slot is sent, the cached quote for the matching provider is
                        // cleared and the delivery amount set to 0.0. The names are compared
                        // case-insensitively, and any other provider leaves the cart untouched.
                        if (cartResponse.getCustomerDeliveryProvider() != null) {
                            if (cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex")) {
                                cartResponse.getCartDeliverySolution().setFedexDeliveryCart(null);
                                cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0d);
                            } else if (cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("doordash")) {
                                cartResponse.getCartDeliverySolution().setDoordashDeliveryCart(null);
                                cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0d);
                            }
                        }
                        // Sends the newly chosen date and time with the stored coupon, tip and
                        // address.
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

        spin_shipping_service.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // The spinner position indexes the cart's shipping service list directly, so
                    // the spinner items must be in the same order as that list.
                    serviceid = cartResponse.getListShippingService().get(i).getServiceCode();
                    est_delivery_cost_tv.setText(cartResponse.getListShippingService().get(i).getTotalDisplay());


                    // This overload takes the service code as its last argument in place of the
                    // boolean the other calls pass.
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer,
                            cartResponse.getDoPDate(),
                            cartResponse.getDoPTimeSlot(),
                            cartResponse.getCustomerDeliveryProvider(),
                            serviceid);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        check_box_isgift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The gift flag is kept in static AppConstants, so it is shared beyond this
                // screen. The gift notes field is editable only while the box is checked.
                if (isChecked) {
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Unchecking restores the plain total and shows the checkbox again. Checking hides
                // the checkbox, shows the applied store credit rows and switches to the total with
                // credit.
                if (!isCheck) {

                    storecredit_applied_layout.setVisibility(View.GONE);
                    cbUseStoreCredit.setVisibility(View.VISIBLE);
                    store_credit_amt_layout.setVisibility(View.GONE);
                    tvTotalAmt.setText(cartResponse.getTotalValueDisplay());


                    // The extra-amount total is updated only when the store's home response has
                    // that order option enabled. It uses the variant that matches the credit
                    // state.
                    if(APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()){
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());

                    }
                    isStorecreditEnabled = false;

                } else {

                    storecredit_applied_layout.setVisibility(View.VISIBLE);
                    cbUseStoreCredit.setVisibility(View.GONE);
                    store_credit_amt_layout.setVisibility(View.VISIBLE);
                    tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());

                    if(APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()){
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());

                    }

                    isStorecreditEnabled = true;
                }

                // hit API for storecredit utilize details
                APICallSingleton.getInstance(activityContext)
                        .makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
            }
        });


    }
}
