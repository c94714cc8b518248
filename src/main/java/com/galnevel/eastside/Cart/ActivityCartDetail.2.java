/*
 * Builds the checkout screen. It binds the views and reads the store's order-type flags from the
 * saved store home response to decide which order-type tiles to show. It then sets up coupon
 * entry, the notes filter, the date, time and shipping-service spinners, and the gift and
 * store-credit check boxes, and requests the cart. The listeners share cartResponse and the
 * server-side coupon, tip, address and time fields. Whenever one setting changes, they pass those
 * fields back to callCartUpdateApi so the other settings are resent unchanged. The store-credit
 * toggle swaps the displayed total and sends a store-credit request with the cart id.
 */
package com.galnevel.eastside.Cart;

import android.annotation.SuppressLint;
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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SuccessDialogue;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.List;
import java.util.Observer;
import java.util.regex.Pattern;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner,
        CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    /**
     * The activity itself, assigned in onCreate and passed to utilities, layout managers, toasts
     * and API calls.
     */
    private Context activityContext;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;

    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;


    /**
     * Resent unchanged as the coupon argument of callCartUpdateApi when a time slot or shipping
     * service changes, so those updates keep the current coupon.
     */
    String couponCodeFromServer;
    /**
     * Passed as the tip to every callCartUpdateApi call here, so changing the coupon, slot or
     * service keeps the current tip.
     */
    float tipAmountFromServer;
    /**
     * Passed as the address id to every callCartUpdateApi call here.
     */
    int addressIdFromServer;
    /**
     * When non-null, the date listener selects the time slot equal to it, ignoring case, and the
     * time listener clears it instead of sending an update.
     */
    String dopTime;


    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;

    /**
     * Static reference to the latest created instance of this screen, assigned in onCreate; the
     * SuppressLint covers holding an Activity in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity fa;

    SelectPaymentAdapter selectPaymentAdapter;

    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;

    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;

    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;
    /**
     * Cart data read by the spinner, check box and coupon listeners; the someone-else and coupon
     * listeners skip their cart work while it is null.
     */
    CartResponse cartResponse;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;

    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;

    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;
    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;

    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;


    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    /**
     * Mirrors the store-credit check box and is sent with the store-credit utilize request on each
     * toggle.
     */
    private boolean isStorecreditEnabled;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;


    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;

    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;

    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;


    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;


    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;


    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;

    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;

    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;


    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;

    /**
     * Order types enabled for the store, copied in onCreate from the saved store home response;
     * the first four decide which tiles are shown.
     */
    boolean isPickup,isDelivery,isShipping,isCurbSide,isSomeonePickup;

    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;

    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;

    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;


    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;

    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;


    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;

    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;


    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Service code of the chosen shipping service, null until the shipping spinner reports a
     * selection.
     */
    String serviceid=null;

    /**
     * Sets up views and listeners once per creation. Every bound view is used only after
     * ButterKnife.bind, and the cart request is made before the spinner and check box listeners
     * are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_detail);
        // Fills every @BindView field; before this call they are all null, so no view may be
        // touched earlier.
        ButterKnife.bind(this);
        activityContext=this;
        // Publishes this instance through the static field.
        fa = this;
        Utility.setAppFontWithType(root_layout,AppConstants.AppFont_Semi_Bold);
        Utility.customDialogConfig(activityContext);
        Utility.setBlueconicPageViewValue(this,AppConstants.BL_CART_ID);

        // Cleared so any payment adapter is created afresh for this instance.
        selectPaymentAdapter=null;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        coupon_iv.setImageResource(R.drawable.add_couponcode);
        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);




        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        imgCart.setVisibility(View.GONE);
        /* Checking Box Color */

        try {
            // Color.parseColor throws IllegalArgumentException for a theme colour it cannot parse;
            // the empty catch then leaves both check boxes with their default tint.
            CompoundButtonCompat.setButtonTintList(check_box_isgift,
                    ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));

            CompoundButtonCompat.setButtonTintList(check_box_someone,
                    ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
        }catch (Exception e){}



        // Reports a checkout navigation event to the ForterSDK instance.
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

        // Each flag is read from the same saved store home response.
        isPickup= RealmUitlity.getSavedStoreHomeResponse().isPickUp();

        isDelivery= RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        isShipping= RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbSide= RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        isSomeonePickup= RealmUitlity.getSavedStoreHomeResponse().isSomeOneElsePickup();



        // The country flag selects which input filter limits the alternate pickup phone number.
        if (AppConstants.ISUSA)
            someone_phoneNumber.setFilters(new InputFilter[]{filter});
        else
            someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});

        // IS_ENTER_COUPON shows the typed coupon field with its add button; otherwise only the
        // find-and-apply text is shown.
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

        // JavaScript on, zoom allowed without built-in controls, wide viewport with overview mode
        // so pages fit the width, and multiple windows allowed, which a WebChromeClient is set to
        // receive.
        webview.getSettings().setJavaScriptEnabled(true);

        webview.getSettings().setBuiltInZoomControls(false);

        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);

        webview.getSettings().setSupportMultipleWindows(true);

         WebChromeClient client = new WebChromeClient();
        webview.setWebChromeClient(client);


        // If theming the checkout button throws, the error is ignored and the button keeps its
        // layout background.
        try {
            Utility.setBtnBackroundColorToTheme(btnCheckOut);
        }catch (Exception e){

        }
        addPaymentLayout.setOnClickListener(this);



        tvTootlbarTittle.setText(R.string.order_summary);

            // RECYLER VIEW AND ADATPTER
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityContext);
        paymentsRecylerVIew.setLayoutManager(linearLayoutManager);

        addObservers();
        settingFont();

        LinearLayoutManager linearLayoutManagerForProducts = new LinearLayoutManager(activityContext);
        cartItemsRecylerView.setLayoutManager(linearLayoutManagerForProducts);


        LinearLayoutManager linearLayoutManagerForCharges = new LinearLayoutManager(activityContext);
        chargesRecylerView.setLayoutManager(linearLayoutManagerForCharges);

        LinearLayoutManager linearLayoutManagerForDiscounts = new LinearLayoutManager(activityContext);
        discountRecylerView.setLayoutManager((linearLayoutManagerForDiscounts));
        // RECYLER VIEW AND ADATPTER


        // Only one order type available: no type selection tiles
        if (!isPickup && !isDelivery && isShipping && !isCurbSide){
            // Shipping only, so there is nothing to choose.
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        }

        else if (!isPickup && isDelivery && !isShipping && !isCurbSide){
            // Delivery only.
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        }

        else if (isPickup && !isDelivery && !isShipping){
            // Pickup without delivery or shipping: with curbside, the tiles stay so the user can
            // choose pickup or curbside; without it, there is no choice.
            if (!isCurbSide) {
                tiles_layout.setVisibility(View.GONE);
                select_deliverytype_tv.setVisibility(View.GONE);
            } else {
                tiles_layout.setVisibility(View.VISIBLE);
                select_deliverytype_tv.setVisibility(View.VISIBLE);
                shipping_tile.setVisibility(View.GONE);
                delivery_tile.setVisibility(View.GONE);
            }
        }

        else if (!isPickup && !isDelivery && !isShipping && isCurbSide){
            // Curbside only.
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        }

        else{
            // Several types. For example, pickup plus delivery without shipping or curbside shows
            // the pickup and delivery tiles and hides the curbside and shipping ones. The curbside
            // tile's visibility is set only when pickup is on; otherwise it keeps its layout
            // value. With all four flags false this branch still shows the tile area, with pickup,
            // delivery and shipping hidden.
            tiles_layout.setVisibility(View.VISIBLE);
            select_deliverytype_tv.setVisibility(View.VISIBLE);

            if (isPickup){
                if (isCurbSide)
                {
                    curbside_tile.setVisibility(View.VISIBLE);
                }
                else
                {
                    curbside_tile.setVisibility(View.GONE);
                }
                pickup_tile.setVisibility(View.VISIBLE);
            }
            else{
                pickup_tile.setVisibility(View.GONE);
            }

            if (isDelivery){
                delivery_tile.setVisibility(View.VISIBLE);
            }
            else{
                delivery_tile.setVisibility(View.GONE);
            }

            if (isShipping){
                shipping_tile.setVisibility(View.VISIBLE);
            }
            else{
                shipping_tile.setVisibility(View.GONE);
            }




        }


        // The notes label text comes from the store, not from a string resource.
        tvNotes.setText(RealmUitlity.getSavedStoreHomeResponse().getSpecialInstructionsLabel());

        // Shows or hides the other person's details and mirrors the choice into cartResponse once
        // it is loaded; before that only the view changes.
        check_box_someone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if(isChecked){
                    // Button is checked and perform action here
                    layout_someonepick_details.setVisibility(View.VISIBLE);
                    if (cartResponse!=null)
                    cartResponse.setSomeOneElsePickup(true);
                }
                else{
                    // Button in unchecked state
                    layout_someonepick_details.setVisibility(View.GONE);
                    if (cartResponse!=null)
                    cartResponse.setSomeOneElsePickup(false);
                }
            }
        });


        edt_coupon_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Handles both soft keyboard actions and a hardware Enter. When the IME action
                // matches, event is not read; another IME action, such as Next, has a null event
                // and is passed on unhandled.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The emptiness check is on the untrimmed text, so an entry of only spaces
                    // passes it and is sent trimmed to an empty string.
                    if (!TextUtils.isEmpty(edt_coupon_code.getText().toString())) {
                        // Reapplies the current tip, address, slot and provider so that only the
                        // coupon changes. Nothing is sent before the cart is loaded, while
                        // cartResponse is still null.
                        if (cartResponse != null)
                        callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer,cartResponse.getDoPDate(),cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),false);
                    } else {
                        // An empty field still returns true below, so the keyboard action is
                        // consumed and only the toast appears.
                        Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });

        // Asks for the cart each time the screen is created.
        callCartDetailApi(false);

        // Keeps the notes limited to the characters the pattern allows.
        edtNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the whole text fails the pattern, the last character is deleted. That delete
                // calls this method again, so deletions repeat until the text matches. For
                // example, typing "Hi~" leaves "Hi", and pasting "a~b" removes "b" and then "~",
                // leaving "a".
                String str = s.toString();
                int strLength = str.length();
                if (strLength > 0) {
                    // Allowed: ASCII letters, digits, space and the punctuation listed inside the
                    // class; anything else, such as "~" or an accented letter, fails.
                    if(!Pattern.matches("^[a-zA-Z0-9 ,:/\\-.@#$&()!?*';+=%{}_ \"]*$", str))
                        s.delete(strLength - 1, strLength);
                }
            }
        });




        // Rebuilds the time-slot choices for the chosen date from the matching slot list.
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinnerDateSlots.getSelectedItem() != null) {
                    List<String> list;
                    // For order type 2 with FedEx and a non-empty FedEx slot list, FedEx slots are
                    // used; otherwise the general pickup and delivery slots are. A null provider
                    // counts as not FedEx.
                    if (cartResponse.getOrderTypeId()==2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size()>0) {
                        list = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());
                    }else{
                        list = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                    }
                    // A new adapter is set on every date change, so the time choices always belong
                    // to the selected date.
                    ArrayAdapter<String> starAdapter = new ArrayAdapter<>(ActivityCartDetail.this, R.layout.spinner_text_row, list);
                    starAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(starAdapter);
                    // A saved time is restored by position when an entry matches it, ignoring
                    // case; if none matches, the new adapter keeps its default selection.
                    if (dopTime != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(i);
                                break;
                            }
                        }
                    }else{
                        spinnerTimeSlots.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
          // The delivery switch is hidden; its listener shows the schedule text only while it is
          // off.
          swDelivery.setVisibility(View.GONE);
        // Delivery Tab Code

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
        // Sends a slot update only when no saved time is pending and neither spinner is at
        // position 0. For example, date position 2 with time position 0 sends nothing.
        spinnerTimeSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (dopTime == null) {
                    if (spinnerDateSlots.getSelectedItemPosition() != 0 && spinnerTimeSlots.getSelectedItemPosition() != 0) {

                        // Reseting Prev Value
                              if (cartResponse.getCustomerDeliveryProvider()!=null){
                                  if (cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex")){
                                      cartResponse.getCartDeliverySolution().setFedexDeliveryCart(null);
                                      cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0);
                                  }

                                  else if (cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("doordash")) {
                                      cartResponse.getCartDeliverySolution().setDoordashDeliveryCart(null);
                                      cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0);
                                  }
                              }

                        // Sends the newly chosen date and slot with the current coupon, tip,
                        // address and provider.
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer,spinnerDateSlots.getSelectedItem().toString(),spinnerTimeSlots.getSelectedItem().toString(),cartResponse.getCustomerDeliveryProvider(),false);

                    }
                } else {
                    // Consumes the saved time once, so the next real selection is sent as an
                    // update.
                    dopTime = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The position indexes getListShippingService directly, so the spinner rows must follow
        // that list's order.
        spin_shipping_service.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                  try {
                  // The service code is stored first so it can be passed on as the last argument
                  // of the update.
                  serviceid= cartResponse.getListShippingService().get(position).getServiceCode();
                  est_delivery_cost_tv.setText(cartResponse.getListShippingService().get(position).getTotalDisplay());
                      callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer,cartResponse.getDoPDate(),cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),serviceid);
                  }catch (Exception e){
                      e.printStackTrace();
                  }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Delivery Tab Code


        check_box_isgift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Writes the gift choice to the static AppConstants.ISGIFTCART, which is shared
            // application state, and lets the gift note be edited only while it is checked.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppConstants.ISGIFTCART=true;
                    edt_gift_notes.setEnabled(true);
                    // Enabled Edit Gift
                } else {
                    AppConstants.ISGIFTCART=false;
                    edt_gift_notes.setEnabled(false);
                    //Disable Edit Gift
                }
            }
        });



        // Toggles store credit. Each change sends a utilize request with the new state and the
        // cart id.
        cbUseStoreCredit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked: the credit layouts are hidden and the plain total is shown.
                if (!isChecked) {
                    storecredit_applied_layout.setVisibility(View.GONE);
                    cbUseStoreCredit.setVisibility(View.VISIBLE);

                    store_credit_amt_layout.setVisibility(View.GONE);
                    tvTotalAmt.setText(cartResponse.getTotalValueDisplay());

                    // The extra authorization total is updated only when the store enables that
                    // order setting; otherwise its text is left as it was.
                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable())
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    isStorecreditEnabled=false;

                } else {
                    // Checked: the check box hides itself, so while credit is applied it cannot be
                    // unchecked by tapping it, and the total with credit is shown.
                    storecredit_applied_layout.setVisibility(View.VISIBLE);
                    cbUseStoreCredit.setVisibility(View.GONE);

                    store_credit_amt_layout.setVisibility(View.VISIBLE);
                    tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());

                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable())
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());

                    isStorecreditEnabled=true;
                }
                // Sent on every toggle, after the displayed totals have already been switched.
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled,cartResponse.getCartId());

            }
        });


    }

}
