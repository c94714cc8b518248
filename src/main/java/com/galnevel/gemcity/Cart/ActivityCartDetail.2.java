package com.galnevel.gemcity.Cart;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.List;
import java.util.Observer;
import java.util.regex.Pattern;

/**
 * Cart checkout screen. It loads the cart from the server, shows the fulfilment options the store
 * has enabled, and sends every coupon, tip, date, time slot or shipping service change back
 * through the cart update call.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener,
        Observer, DialogueTips.TipsSelectedListner, CartChargesListner,
        SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner,
        SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection,
        TipsListAdapter.TipListSelectionListent {

    /**
     * Static reference to the running instance, set in onCreate. It outlives the activity unless
     * something else clears it.
     */
    public static Activity fa;
    private Context activityContext;
    private boolean isStorecreditEnabled;
    private FirebaseAnalytics mFirebaseAnalytics;
    CartResponse cartResponse;
    SelectPaymentAdapter selectPaymentAdapter;

    boolean isPickup;
    boolean isDelivery;
    boolean isShipping;
    boolean isCurbSide;
    boolean isSomeonePickup;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;
    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;

    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    /**
     * Time slot to preselect after the date spinner rebuilds the time list. While it is non-null,
     * the next time selection counts as programmatic and skips the update call. It is cleared
     * after that one selection.
     */
    String dopTime;

    String couponCodeFromServer;
    /**
     * Tip last reported by the server. Coupon, slot and service changes resend it so the update
     * call does not reset the tip.
     */
    float tipAmountFromServer;

    int addressIdFromServer;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;

    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;

    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;

    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;

    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;

    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;

    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;

    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;

    @BindView(R.id.btn_checkout)
    Button btnCheckOut;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;

    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;

    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;

    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;

    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;

    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;

    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;

    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;

    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;

    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;

    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;
    /**
     * Service code of the selected shipping service. It stays null until the shipping spinner
     * fires.
     */
    String serviceid = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_detail);
        // Must run right after setContentView and before any bound field is used, or every
        // @BindView field is still null.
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
        // Color.parseColor throws IllegalArgumentException on a malformed theme string. Swallowing
        // it leaves the default checkbox tint, so the screen still opens.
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

        // The saved store home response is read five times. Each flag decides which fulfilment
        // tiles can be shown below.
        isPickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        isDelivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        isShipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbSide = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        isSomeonePickup = RealmUitlity.getSavedStoreHomeResponse().isSomeOneElsePickup();
        // Phone length and format filters differ by country. filter and filter_canada are fields
        // of this class.
        if (AppConstants.ISUSA) {
            someone_phoneNumber.setFilters(new InputFilter[]{filter});
        } else {
            someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
        }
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

        // When only one fulfilment method is enabled, there is nothing to choose, so the tiles and
        // their heading are hidden. Pickup with curbside is the exception: the user still picks
        // between those two.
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

        // Mirrors the checkbox into the cart model so the flag goes out with later requests. The
        // null check covers taps made before the first cart response arrives.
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

        edt_coupon_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard search or done action, and also a hardware Enter key-down.
                // event is null for IME actions, so it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (!(TextUtils.isEmpty(edt_coupon_code.getText().toString()))) {
                        // The emptiness check runs on the untrimmed text, so whitespace alone
                        // passes and an empty code is sent after trim. cartResponse must already
                        // be loaded or this call throws.
                        callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    } else {
                        Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the action, so the keyboard's default handling does
                    // not also run.
                    return true;
                }
                return false;
            }
        });

        // Loads the cart before the listeners below are attached. Any spinner or checkbox callback
        // that fires before the response arrives sees a null cartResponse.
        callCartDetailApi(false);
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
                // Only the last character is removed when the text stops matching. Typing an
                // unsupported character is undone, but a paste with one somewhere in the middle
                // deletes only the final character.
                if (len > 0) {
                    // Allows ASCII letters, digits, space and the listed punctuation. The hyphen
                    // is escaped so it is not read as a range.
                    String pattern = "^[a-zA-Z0-9 ,:/\\-.@#$&()!?*';+=%{}_ \"]*$";
                    if (!Pattern.matches(pattern, sentence)) {
                        editable.delete(len - 1, len);
                    }
                }
            }
        });
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spinnerDateSlots.getSelectedItem() != null) {
                    List<String> timeSlots;
                    // A FedEx delivery order (order type 2) takes its slots from the FedEx list,
                    // but only when that list is non-empty. Otherwise the general drop-off slot
                    // list is used.
                    if (cartResponse.getOrderTypeId() == 2 && cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex") && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                        timeSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());
                    } else {
                        timeSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                    }
                    // Replacing the adapter resets the time spinner, which fires its own selection
                    // listener. That listener uses dopTime to tell this programmatic change from a
                    // user choice.
                    ArrayAdapter<String> adapterTimeSlots = new ArrayAdapter<String>(ActivityCartDetail.this, R.layout.spinner_text_row, timeSlots);
                    adapterTimeSlots.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(adapterTimeSlots);
                    // Restores the time the server reported if it is still offered. The early
                    // return leaves dopTime set, so the coming time callback consumes it instead
                    // of sending an update.
                    if (dopTime != null) {
                        for (int t = 0; t < timeSlots.size(); t++) {
                            if (timeSlots.get(t).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(t);
                                return;
                            }
                        }
                    } else {
                        // With no saved time, position 0 is selected. The time listener ignores
                        // position 0, so no update is sent.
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
        spinnerTimeSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A non-null dopTime means this selection came from restoring the server's slot.
                // It is cleared and the callback does nothing, which avoids an update loop.
                if (dopTime == null) {
                    // Position 0 in either spinner is treated as no choice, so only a real date
                    // and time pair triggers an update.
                    if (spinnerDateSlots.getSelectedItemPosition() != 0 && spinnerTimeSlots.getSelectedItemPosition() != 0) {
                        if(cartResponse.getCustomerDeliveryProvider() != null) {
                            // Changing the slot invalidates the provider's quote. The cached FedEx
                            // or DoorDash cart is dropped and the amount is set to 0.0 until the
                            // update returns a new quote. Other providers are left as they are.
                            if (cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex")) {
                                cartResponse.getCartDeliverySolution().setFedexDeliveryCart(null);
                                cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0);
                            } else if (cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("doordash")) {
                                cartResponse.getCartDeliverySolution().setDoordashDeliveryCart(null);
                                cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0);
                            }
                        }

                        // This call passes false as its last argument, while the shipping spinner
                        // passes the service code.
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes the shipping service list directly, so the
                // spinner's order must match that list. An out-of-range position or a null cart is
                // caught here and only logged.
                try {
                    serviceid = cartResponse.getListShippingService().get(position).getServiceCode();
                    est_delivery_cost_tv.setText(cartResponse.getListShippingService().get(position).getTotalDisplay());
                    // Sends the chosen service code with every other value unchanged.
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(),serviceid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        check_box_isgift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Stored in a global static, so the gift flag is still set after this screen
                    // closes.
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking hides the applied-credit row, shows the checkbox again and restores
                // the total without credit. Checking hides the checkbox, so from then on credit is
                // removed through the cancel control.
                if (!b) {
                    storecredit_applied_layout.setVisibility(View.GONE);
                    cbUseStoreCredit.setVisibility(View.VISIBLE);
                    store_credit_amt_layout.setVisibility(View.GONE);
                    tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
                    // The extra Authorize.Net total is updated only when that option is enabled
                    // for the store. Otherwise the label keeps its earlier text.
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
                // The server is told about every toggle. The totals shown above come from the
                // cached response and are not reloaded here.
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
            }
        });
    }

}
