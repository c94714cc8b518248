/*
 * Part of a cart checkout screen. It applies a chosen driver tip to the cart's charges and totals,
 * checks the cart before an order is placed, and starts checkout. tipChangeSection copies
 * tip-dependent totals from the chosen tip entry onto the shared cartResponse, then redraws the
 * charge list and the total labels. validateCheckOut enforces a five-minute window from
 * startingTime, then checks address, slots, profile, payment method and card selection, showing
 * toasts for the problems it finds. cartCheckOut switches the screen to a processing state and
 * calls insertOrder, and these methods rely on cartResponse, cardsList and selectPaymentAdapter
 * being filled first.
 */
package com.galnevel.crownliquor.Cart;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.crownliquor.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.crownliquor.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.SuccessDialogue;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * The activity implements several listener interfaces so that dialogs and adapters can call back
 * into it; for example, tipChangeSection passes this twice when it builds the CartChargesAdapter.
 */
public class ActivityCartDetail extends AppCompatActivity
        implements
        View.OnClickListener,
        Observer,
        DialogueTips.TipsSelectedListner,
        CartChargesListner,
        SelectPaymentAdapter.ListAdapterListener,
        OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner,
        SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection,TipsListAdapter.TipListSelectionListent {

    /**
     * Set by a field initializer, so the checkout window counts from when this activity instance
     * is created, not from when the user taps to place the order.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * Five minutes is 300000 ms; a validation at 300001 ms after creation or later fails with
     * "Time out".
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5L);

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;

    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.tv_auth_extra_total_text)
    TextView tv_auth_extra_total_text;
    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    /**
     * Holds the tip amount last written onto the charge with id 7.
     */
    float tipAmountFromServer;
    CartResponse cartResponse;
    private Context activityContext;
    List<PaymentCardLst> cardsList = new ArrayList<>();
    SelectPaymentAdapter selectPaymentAdapter;

    /**
     * Chooses which total tvTotalAmt shows: true shows the total with credit applied, false shows
     * the plain total.
     */
    private boolean isStorecreditEnabled;

    /**
     * position indexes cartResponse.getListTipForDriver(); when it is the last index the method
     * changes nothing, so with four tips only positions 0 to 2 apply a tip.
     */
    private void tipChangeSection(int position){

        ListTipForDriver driver  = new ListTipForDriver();

        if(position !=cartResponse.getListTipForDriver().size()-1){

            driver = cartResponse.getListTipForDriver().get(position);

            // Every charge with id 7 receives the tip's amount and display text; if no charge has
            // id 7, the charges stay as they were but the totals below are still replaced.
            for(int i=0;i<cartResponse.getListCharge().size();i++){

                if(cartResponse.getListCharge().get(i).getChargeId() == 7){

                    cartResponse.getListCharge().get(i).setChargeAmountDisplay(driver.getTipAmountDisplay());
                    cartResponse.getListCharge().get(i).setChargeAmount(driver.getTipAmount());

                    tipAmountFromServer= driver.getTipAmount();
                }
            }

            // A new adapter is built so the list shows the changed tip values, and the expand
            // arrow is made visible and routed to this activity's onClick.
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), this,this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);

            // The totals are not computed here; they are taken ready-made from the selected tip
            // entry, with and without the reward applied.
            cartResponse.setTotalValueDisplay(driver.getOrderTotalwithTipDisplay());
            cartResponse.setTotalValue(driver.getOrderTotalwithTip());

            cartResponse.setOrderTotalWithCredit(driver.getOrderTotalwithTipandReward());
            cartResponse.setOrderTotalWithCreditDisplay(driver.getOrderTotalwithTipandRewardDisplay());

            // This label may be set again at the end of the method, which decides the value
            // finally shown.
            if (isStorecreditEnabled) {
                tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
            } else {
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
            }

            // Only for payment type 1 with the store's AuthNet order flag on, the four AuthNet
            // extra totals are copied from the tip entry. The extra-amount label is written
            // several times below, and the last write wins.
            if (cartResponse.getPaymentTypeId()==1 && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {

                cartResponse.setOrderTotalWithAuthNetExtraAmount(driver.getOrderTotalwithAuthNetExtraAmount());
                cartResponse.setOrderTotalWithAuthNetExtraAmountDisplay(driver.getOrderTotalwithAuthNetExtraAmountDisplay());
                cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmount(driver.getOrderTotalWithRewardAndAuthNetExtraAmount());
                cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmountDisplay(driver.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());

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
                    // Here the extra-amount label follows isStoreCreditUtilize from the cart,
                    // whereas the final pass below follows isStorecreditEnabled.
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

            // This final pass overwrites tvTotalAmt and, when the AuthNet flag is on, the
            // extra-amount label. For payment types other than 1, that label shows the AuthNet
            // totals the cart already held, because they were not replaced above.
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

    /**
     * setting font to views
     */
    private void settingFont() {
        // Only the notes field gets the regular app font here.
        Utility.setFont(this, edtNotes, null, AppConstants.AppFont_Regular);
    }

    /**
     * validating before placing order
     *
     * @return boolean
     */
    private boolean validateCheckOut() {

        // 5 mins validation

        if (System.currentTimeMillis() - startingTime > checkOutTimeValidation) {
            // After the timeout the user is sent to HomeActivity and no other check runs.
            Utility.showToast("Time out", activityContext);
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
            return false;
        }

        // isValid collects failures from the address, slot and shipping checks. Only the final
        // else branch of the chain below returns it, so those failures still block the order even
        // when every later check passes.
        boolean isValid = true;
        // checking the order type
        if (cartResponse.getOrderTypeId() == 2 && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
            // Order type 2 needs a non-null address with a nonzero id; the method keeps going so
            // that later checks still run.
            isValid = false;
            Utility.showToast("Select address to place order", activityContext);
        }

        // Slot checks are skipped for type 3 and when pick-up slots are disabled in shared
        // preferences; of the remaining types, only type 1 is actually checked.
        if (cartResponse.getOrderTypeId() != 3) {
            if (!SharedPrefencesSingleton.getInstance(this).getIsDisablePickUpSLots()) {

                // checking if time and date slots selected
                if (cartResponse.getOrderTypeId() == 1) {
                    // If either spinner has no selected item, the spinners are treated as empty,
                    // and the order is reported as closed.
                    if (spinnerDateSlots.getSelectedItem() != null && spinnerTimeSlots.getSelectedItem() != null) {
                        // Any selected text containing "Select" is treated as the placeholder, for
                        // example "Select date".
                        if (spinnerDateSlots.getSelectedItem().toString().contains("Select") || spinnerTimeSlots.getSelectedItem().toString().contains("Select")) {
                            if (cartResponse.getOrderTypeId() == 1) {
                                isValid = false;
                                Utility.showToast("Select pickup slots", activityContext);
                            } else {
                                isValid = false;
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

        } else {
            // Type 3 fails at once when no shipping service is listed. When services exist, it
            // fails on an address id of 0, and this check expects getAddress() to be non-null.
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

        // Each branch of this chain shows one message; every branch except the last falls through
        // to return false. Order decides which message appears, so a type 1 cart with a null
        // profile gets "Update Profile to place order" even if other fields are also wrong.
        if (cartResponse.getOrderTypeId() == 2 && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
            Utility.showToast("Select address to place order", activityContext);

        } else if (cartResponse.getOrderTypeId() == 2 && !TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {
            Utility.showToast(cartResponse.getAddress().getRemark(), activityContext);
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart() == null) {
            Utility.showToast("Update Profile to place order", activityContext);
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart().getContactNo().equalsIgnoreCase("")) {
            Utility.showToast("Update Profile to place order", activityContext);
        } else if (cartResponse.getOrderTypeId() == 1 && !TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
            Utility.showToast(cartResponse.getProfileInCart().getRemark(), activityContext);
        } else if (cartResponse.getOrderTypeId() == 2 && cartResponse.isDeliverySolution() && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
            Utility.showToast(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark(), activityContext);
        } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
            Utility.showToast("Add payment method to place order", activityContext);
        } else if (cardsList.size() == 0 && (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 || cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7)) {
            Utility.showToast("Add card to place order", activityContext);
            return false;
        } else {
            // When someone else picks up, the typed name and phone are stored on the cart before
            // validation. The phone is stored with its formatting removed. The card-selection
            // checks below run in this path too.
            if (cartResponse.getOrderTypeId() == 1 && cartResponse.isSomeOneElsePickup()) {
                CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
                cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
                cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
                cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
                cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);

                if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName())) {
                    Utility.showToast("Please enter First name of the person", activityContext);
                    return false;
                } else if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName())) {
                    Utility.showToast("Please enter last name of the person", activityContext);
                    return false;
                } else if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo())) {
                    Utility.showToast("Please enter phone number of the person", activityContext);
                    return false;
                }
            }
                // checking the selected card for card payments
                if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter == null) {
                    return false;
                } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter == null) {
                    return false;
                } else if (cartResponse.getPaymentTypeId() == 7
                        && selectPaymentAdapter.getSelectedCardData(false) == null) {
                    return false;
                } else if (cartResponse.getPaymentTypeId() == 1
                        && selectPaymentAdapter.getSelectedCardData(true) == null) {
                    return false;
                } else if (cartResponse.getPaymentTypeId() == 7
                        && selectPaymentAdapter.getSelectedCardData(false) != null
                        && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID())) {
                    Utility.showToast("Please select card", activityContext);
                    return false;
                } else if (cartResponse.getPaymentTypeId() == 1
                        && selectPaymentAdapter.getSelectedCardData(true) != null
                        && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID())) {
                    Utility.showToast("Please select card", activityContext);
                    return false;
                } else if (cartResponse.getPaymentTypeId() == 1
                        && selectPaymentAdapter.getSelectedCardData(true) != null
                        && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getCVVNo())) {
                    Utility.showToast("Please enter CVV", activityContext);
                    return false;
                }
            // Returns true only if no earlier address, slot or shipping check cleared isValid.
            return isValid;
        }

        // Reached after any branch of the chain that only shows a toast.
        return false;

    }

    private void cartCheckOut() {
        // The title is set twice in a row, so "processing" is the one the user sees; a progress
        // dialog and the processing layout are shown before insertOrder runs.
        tvTootlbarTittle.setText(R.string.order_summary);
        Utility.showORHideDialog(true, "");
        tvTootlbarTittle.setText(R.string.processing);
        layoutPaymentProcessing.setVisibility(View.VISIBLE);
        insertOrder();
    }

}
