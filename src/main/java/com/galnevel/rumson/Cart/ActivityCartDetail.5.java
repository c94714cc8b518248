/*
 * Runs the checkout screen for a cart. The loaded CartResponse is the shared state. When a driver
 * tip is chosen, the tip charge and the totals in it are rewritten. Before an order is placed, the
 * cart is checked. tipChangeSection copies figures from the chosen ListTipForDriver entry into
 * cartResponse, rebuilds the charges list and sets the total labels. validateCheckOut reads
 * cartResponse, the slot spinners, the pickup-person fields, cardsList and selectPaymentAdapter,
 * and shows a toast for the first problem it reports. cartCheckOut puts the toolbar and processing
 * panel into a busy state and then calls insertOrder. cartResponse must be loaded and the views
 * bound before tipChangeSection or validateCheckOut runs, since both dereference them directly.
 */
package com.galnevel.rumson.Cart;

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
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.rumson.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.rumson.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.SuccessDialogue;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * The activity implements click, Observer, tip, charge, payment, order-success, delete,
 * success-dialog and address-selection listener interfaces, so those components call back into
 * this one instance.
 */
public class ActivityCartDetail extends AppCompatActivity implements
        View.OnClickListener, Observer, DialogueTips.TipsSelectedListner,
        CartChargesListner, SelectPaymentAdapter.ListAdapterListener,
        OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    /**
     * Context handed to every toast and to the navigation helper in validateCheckOut.
     */
    private Context activityContext;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    /**
     * Card picker used by validateCheckOut: a null adapter fails the check for payment types 1 and
     * 7, and the selected card is read with true for type 1 and false for type 7.
     */
    SelectPaymentAdapter selectPaymentAdapter;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    @BindView(R.id.tv_auth_extra_total_text)
    TextView tv_auth_extra_total_text;
    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    /**
     * Picks which total goes into tvTotalAmt: the figure with store credit applied when true, the
     * plain total when false.
     */
    private boolean isStorecreditEnabled;
    /**
     * startingTime is compared against this limit, so 300,000 ms may pass before checkout is
     * refused.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5); // Five minutes
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;

    /**
     * Holds the tip amount last copied from a chosen tip entry into the charge list.
     */
    float tipAmountFromServer;
    CartResponse cartResponse;
    /**
     * Only the size of this list is read here: an empty list blocks checkout when the payment type
     * is 1 or 7.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();

    /**
     * Applies the tip at tipPosition by copying its amount into the tip charge and its precomputed
     * totals into cartResponse, then refreshes the charges list and total labels. No arithmetic is
     * done here; every total comes from the tip entry itself.
     */
    private void tipChangeSection(int tipPosition) {
        ListTipForDriver tipForDriver = new ListTipForDriver();
        // The last entry of the tip list is excluded: with four entries, positions 0 to 2 update
        // the cart, while position 3 leaves cartResponse and every view unchanged.
        if (tipPosition != cartResponse.getListTipForDriver().size() - 1) {
            tipForDriver = cartResponse.getListTipForDriver().get(tipPosition);
            for (int i = 0; i < cartResponse.getListCharge().size(); i++) {

                // Charge id 7 is the entry that receives the tip; if several charges carry that
                // id, each one gets the same amount.
                if (cartResponse.getListCharge().get(i).getChargeId() == 7) {
                    cartResponse.getListCharge().get(i).setChargeAmountDisplay(tipForDriver.getTipAmountDisplay());
                    cartResponse.getListCharge().get(i).setChargeAmount(tipForDriver.getTipAmount());
                    tipAmountFromServer = tipForDriver.getTipAmount();

                }
            }
            // A fresh adapter is built over the updated charge list, so the new tip amount shows
            // without notifying the old adapter.
            CartChargesAdapter chargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(chargesAdapter);
            // The collapse icon and charge list are made visible and the icon routes clicks to
            // onClick in this activity.
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            // Overwrites the cart totals with the tip entry's figures: total with tip, and total
            // with tip and reward.
            cartResponse.setTotalValueDisplay(tipForDriver.getOrderTotalwithTipDisplay());
            cartResponse.setTotalValue(tipForDriver.getOrderTotalwithTip());
            cartResponse.setOrderTotalWithCredit(tipForDriver.getOrderTotalwithTipandReward());
            cartResponse.setOrderTotalWithCreditDisplay(tipForDriver.getOrderTotalwithTipandRewardDisplay());
            // A first choice of label; the reward block near the end of this method sets
            // tvTotalAmt again and its value is what stays.
            if (isStorecreditEnabled) {
                tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
            } else {
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
            }
            // The extra-amount figures are copied only for payment type 1 and only when the
            // store's home response enables that order option.
            if (cartResponse.getPaymentTypeId() == 1 && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                cartResponse.setOrderTotalWithAuthNetExtraAmount(tipForDriver.getOrderTotalwithAuthNetExtraAmount());
                cartResponse.setOrderTotalWithAuthNetExtraAmountDisplay(tipForDriver.getOrderTotalwithAuthNetExtraAmountDisplay());
                cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmount(tipForDriver.getOrderTotalWithRewardAndAuthNetExtraAmount());
                cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmountDisplay(tipForDriver.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                if (cartResponse.getIsStoreReward()) {
                    if (cartResponse.isStoreCreditUtilize())
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                    else
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                } else {
                    tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                }

                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    // Shows the extra-amount row and its instruction. The amount label ends on the
                    // reward-inclusive figure when store credit is being used, otherwise on the
                    // plain extra-amount figure.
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
            // Final word on both labels: the credit total is shown only when the store has rewards
            // and credit is enabled; in every other case the plain total is shown, along with the
            // matching extra-amount figure when that option is on.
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
     * Applies the regular app font to the notes field only.
     */
    private void settingFont() {
        Utility.setFont(this, edtNotes, null, AppConstants.AppFont_Regular);
    }

    /**
     * Returns true only when the cart may be ordered. Every rejection except the bare null checks
     * on the payment adapter and selected card shows a toast. A timeout also leaves the screen.
     */
    private boolean validateCheckOut() {
        // Elapsed time counts from startingTime, which is set when this activity instance is
        // created. Example: 300,001 ms after creation, 300,001 > 300,000, so a "Time out" toast is
        // shown, HomeActivity opens and false is returned.
        if ((System.currentTimeMillis() - startingTime) > checkOutTimeValidation) {
            Utility.showToast("Time out", activityContext);
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
            return false;
        }
        boolean finalResult = true;
        // Order type 2 needs an address with a nonzero id; a null address or id 0 fails.
        if (cartResponse.getOrderTypeId() == 2
                && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
            finalResult = false;
            Utility.showToast("Select address to place order", activityContext);

        }
        // Slot checks are skipped for order type 3 and when pickup slots are disabled in
        // preferences; within them only order type 1 actually reads the spinners.
        if (cartResponse.getOrderTypeId() != 3
                && SharedPrefencesSingleton.getInstance(this).getIsDisablePickUpSLots()
                == false) {
            if (cartResponse.getOrderTypeId() == 1) {
                // A null selection means a spinner has no items, which is reported as closed
                // rather than as an unselected slot.
                if (spinnerDateSlots.getSelectedItem() == null
                        || spinnerTimeSlots.getSelectedItem() == null) {
                    finalResult = false;
                    if (cartResponse.getOrderTypeId() == 1)
                        Utility.showToast("Currently closed for pickup.", activityContext);
                    else
                        Utility.showToast("Currently closed for delivery.", activityContext);
                } else {
                    // A selected item whose text contains "Select" is treated as a placeholder,
                    // not a chosen slot.
                    if (spinnerDateSlots.getSelectedItem().toString().contains("Select")
                            || spinnerTimeSlots.getSelectedItem().toString().contains("Select")) {
                        finalResult = false;
                        if (cartResponse.getOrderTypeId() == 1)
                            Utility.showToast("Select pickup slots", activityContext);
                        else
                            Utility.showToast("Select delivery slots", activityContext);
                    } else {
                        finalResult = true;

                    }

                }
            }
        }
        // Order type 3 needs at least one shipping service and an address with a nonzero id.
        if (cartResponse.getOrderTypeId() == 3) {
            if (cartResponse.getListShippingService() != null
                    && cartResponse.getListShippingService().size() > 0) {
                finalResult = true;
                if (cartResponse.getAddress().getAddressId() == 0) {
                    finalResult = false;
                    Utility.showToast("Select address to place order", activityContext);

                }
            } else {
                finalResult = false;
                Utility.showToast("Shipping service is currently not available. Please try again later.", activityContext);
                // Returns at once, so none of the later checks run for a shipping order with no
                // service.
                return false;
            }

        }

        // Each failed check below rejects the order; when all pass, the slot and address result above stands
        if (cartResponse.getOrderTypeId() == 2
                && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
            // The checks form one else-if chain, so at most one of them runs its toast; for a
            // delivery order the address is checked again here.
            finalResult = false;
            Utility.showToast("Select address to place order", activityContext);

        } else if (cartResponse.getOrderTypeId() == 2
                && !TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {
            // A non-empty remark on the delivery address is shown as the message and blocks the
            // order.
            finalResult = false;
            Utility.showToast(cartResponse.getAddress().getRemark(), activityContext);
        } else if (cartResponse.getOrderTypeId() == 1
                && (cartResponse.getProfileInCart() == null)) {
            // A pickup order needs a profile; the next two branches then require a non-empty
            // contact number and no profile remark.
            finalResult = false;
            Utility.showToast("Update Profile to place order", activityContext);
        } else if (cartResponse.getOrderTypeId() == 1
                && (cartResponse.getProfileInCart().getContactNo().equalsIgnoreCase(""))) {
            finalResult = false;
            Utility.showToast("Update Profile to place order", activityContext);
        } else if (cartResponse.getOrderTypeId() == 1
                && !TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
            finalResult = false;
            Utility.showToast(cartResponse.getProfileInCart().getRemark(), activityContext);
        } else if (cartResponse.getOrderTypeId() == 2 && cartResponse.isDeliverySolution() && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
            finalResult = false;
            Utility.showToast(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark(), activityContext);
        } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
            finalResult = false;
            Utility.showToast("Add payment method to place order", activityContext);
        } else if ((cardsList.size() == 0 && cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1)
                || (cardsList.size() == 0 && cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7)) {
            // Types 1 and 7 are card payments, so an empty cardsList rejects them.
            finalResult = false;
            Utility.showToast("Add card to place order", activityContext);
        } else {
        // Reached only when every check in the chain passed; pickup by another person then needs
        // their first name, last name and phone number.
        if (cartResponse.getOrderTypeId() == 1 && cartResponse.isSomeOneElsePickup()) {
            CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
            // The phone number is passed through removeNumberFormation before the emptiness test.
            // The pickup details are stored in cartResponse even when validation fails.
            cartSomeOnePickUp.setSomeOnePickUpContactNo(
                    Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
            cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
            cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);
            // Checked in order, first name, last name, phone, so only the first empty field is
            // reported.
            if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName())) {
                Utility.showToast("Please enter First name of the person", activityContext);
                finalResult = false;
            } else if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName())) {
                Utility.showToast("Please enter last name of the person", activityContext);
                finalResult = false;
            } else if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo())) {
                Utility.showToast("Please enter phone number of the person", activityContext);
                finalResult = false;
            }
        }
        // Card selection for types 1 and 7: a missing adapter or missing selected card fails
        // without a toast, and a card with an empty account id asks the user to select one.
        if (cartResponse.getPaymentTypeId().intValue() == 7
                && selectPaymentAdapter == null) {
            finalResult = false;
        } else if (cartResponse.getPaymentTypeId().intValue() == 1
                && selectPaymentAdapter == null) {
            finalResult = false;
        } else if (cartResponse.getPaymentTypeId().intValue() == 7
                && selectPaymentAdapter.getSelectedCardData(false) == null) {
            finalResult = false;
        } else if (cartResponse.getPaymentTypeId().intValue() == 1
                && selectPaymentAdapter.getSelectedCardData(true) == null) {
            finalResult = false;
        } else if (cartResponse.getPaymentTypeId().intValue() == 7
                && selectPaymentAdapter.getSelectedCardData(false) != null
                && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID())) {
            finalResult = false;
            Utility.showToast("Please select card", activityContext);
        } else if (cartResponse.getPaymentTypeId().intValue() == 1
                && selectPaymentAdapter.getSelectedCardData(true) != null
                && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID())) {
            finalResult = false;
            Utility.showToast("Please select card", activityContext);
        } else if (cartResponse.getPaymentTypeId().intValue() == 1 && selectPaymentAdapter.getSelectedCardData(true) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getCVVNo())) {
            finalResult = false;
            Utility.showToast("Please enter CVV", activityContext);
        }
        }

        // Combines the earlier results: a passing final chain cannot undo an address or slot
        // rejection set before it.
        return finalResult;

    }

    /**
     * Initialized when the activity object is constructed; validateCheckOut measures the checkout
     * timeout from this value.
     */
    long startingTime = System.currentTimeMillis();

    /**
     * Puts the screen into its busy state and hands off to insertOrder; validateCheckOut is not
     * called here.
     */
    private void cartCheckOut() {
        tvTootlbarTittle.setText(R.string.order_summary);
        Utility.showORHideDialog(true, "");
        tvTootlbarTittle.setText(R.string.processing);
        // The processing panel and the processing title are set before insertOrder is called, so
        // both are already on screen while the order is placed.
        layoutPaymentProcessing.setVisibility(View.VISIBLE);
        insertOrder();
    }
}
