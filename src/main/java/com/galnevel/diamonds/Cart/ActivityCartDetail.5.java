/*
 * Handles the driver tip, checkout validation and checkout start for a cart screen. All three work
 * on one mutable cartResponse. A chosen tip entry's ready-made totals are copied into the cart,
 * and the charges list and total labels are rebuilt from it. validateCheckOut checks time,
 * address, slots, shipping, profile and payment against the same cart, the pickup fields and the
 * payment adapter, and returns whether checkout may go on. cartCheckOut switches the screen to a
 * processing state and hands off to insertOrder. It does not call validateCheckOut itself.
 * cartResponse and activityContext must be set before either tipChangeSection or validateCheckOut
 * runs.
 */
package com.galnevel.diamonds.Cart;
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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Home.HomeActivity;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.diamonds.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.diamonds.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.SuccessDialogue;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Implements java.util.Observer and many listener interfaces so that dialogs and adapters can call
 * back into this one activity.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    /**
     * Context used for every toast and for the home navigation in validateCheckOut; it must be
     * non-null before validation runs.
     */
    private Context activityContext;
    /**
     * For payment types 1 and 7, a null adapter makes validateCheckOut return false without any
     * message.
     */
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * Shared cart model: tipChangeSection writes tip totals into it and validateCheckOut reads
     * order type, address, profile and payment data from it.
     */
    CartResponse cartResponse;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;

    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    /**
     * Holds the tip amount last copied into the charge with id 7; it keeps its old value if no
     * charge has that id.
     */
    float tipAmountFromServer;

    //for other person in store pickup
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    /**
     * Chooses between the credit-adjusted total and the plain total for tvTotalAmt in
     * tipChangeSection.
     */
    private boolean isStorecreditEnabled = false;

    @BindView(R.id.tv_auth_extra_total_text)
    TextView tv_auth_extra_total_text;

    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;

    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;

    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;
    /**
     * Taken when the activity object is constructed, so the checkout window counts from creation,
     * not from the last resume.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * Five minutes is 300000 ms. With startingTime t, a check at t+300001 ms gives 300001 > 300000
     * and times out; at exactly t+300000 it passes.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);
    /**
     * Only its size is read here: an empty list blocks checkout for payment types 1 and 7.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();

    /*
     * Applies the selected driver tip to the tip charge and the cart totals.
     * The last entry of the tip list is not applied here.
     */

    private void tipChangeSection(int chargesTobeUpdated) {
        // This empty instance is only a placeholder; it is replaced inside the branch before any
        // field is read.
        ListTipForDriver listTipForDriver = new ListTipForDriver();
        // Any index other than the last must be a valid position in the tip list, or get throws
        // IndexOutOfBoundsException.
        if (chargesTobeUpdated != cartResponse.getListTipForDriver().size() - 1) {
            listTipForDriver = cartResponse.getListTipForDriver().get(chargesTobeUpdated);
            // Every charge whose id is 7 is updated, not just the first one, so duplicates all
            // receive the same tip.
            for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                if (cartResponse.getListCharge().get(i).getChargeId().intValue() == 7) {
                    cartResponse.getListCharge().get(i).setChargeAmountDisplay(listTipForDriver.getTipAmountDisplay());
                    cartResponse.getListCharge().get(i).setChargeAmount(listTipForDriver.getTipAmount());
                    tipAmountFromServer = listTipForDriver.getTipAmount();
                }
            }
            // A new adapter is built over the updated charge list, so the rows show the new tip
            // amount without any notify call on an older adapter.
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), ActivityCartDetail.this, ActivityCartDetail.this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            // Taps on the arrow are routed to this activity's onClick.
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);

            // All four totals are copied as-is from the chosen tip entry; no amount is added or
            // recomputed locally.
            cartResponse.setTotalValueDisplay(listTipForDriver.getOrderTotalwithTipDisplay());
            cartResponse.setTotalValue(listTipForDriver.getOrderTotalwithTip());
            cartResponse.setOrderTotalWithCredit(listTipForDriver.getOrderTotalwithTipandReward());
            cartResponse.setOrderTotalWithCreditDisplay(listTipForDriver.getOrderTotalwithTipandRewardDisplay());
            // This text is provisional: the reward block further down writes tvTotalAmt again in
            // every case.
            if (isStorecreditEnabled) {
                tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
            } else {
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
            }

            // The extra authorization total is refreshed only for cart payment type 1 and only
            // when the home response enables it.
            if (cartResponse.getPaymentTypeId() == 1 && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {

                cartResponse.setOrderTotalWithAuthNetExtraAmount(listTipForDriver.getOrderTotalwithAuthNetExtraAmount());
                cartResponse.setOrderTotalWithAuthNetExtraAmountDisplay(listTipForDriver.getOrderTotalwithAuthNetExtraAmountDisplay());
                cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmount(listTipForDriver.getOrderTotalWithRewardAndAuthNetExtraAmount());
                cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmountDisplay(listTipForDriver.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());

                // These writes to the extra-amount label are replaced by the assignment inside the
                // next block, and then again by the final reward block.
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
                    // The heading and instruction texts come straight from the home response; only
                    // the amount line depends on the cart.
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

            // As the last block, this one decides both labels. The credit and reward totals show
            // only when the store reward flag and isStorecreditEnabled are both true. In every
            // other case the plain total and the non-reward extra amount show.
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
     * Applies the regular app font to the notes field.
     */
    private void settingFont() {
        Utility.setFont(this, edtNotes, null, AppConstants.AppFont_Regular);
    }

    /**
     * Returns true only if no check fails. Most checks clear a flag and carry on, so several
     * toasts can appear in one attempt. A timeout, a missing shipping service, or a missing
     * adapter or selected card for payment types 1 and 7 return false at once.
     */
    private boolean validateCheckOut() {
        long firstTimeOfAlert = (System.currentTimeMillis() - startingTime);
        if (firstTimeOfAlert > checkOutTimeValidation) {
            Utility.showToast("Time out", activityContext);
            // After sending the user home, false is returned so the caller does not go on with a
            // stale cart.
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
            return false;
        } else {
            boolean isCheckoutProceed = true;

            // Delivery (type 2) needs an address with a non-zero id; a null address also fails
            // here instead of throwing.
            if (cartResponse.getOrderTypeId() == 2 && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
                Utility.showToast("Select address to place order", activityContext);
                isCheckoutProceed = false;
            }

            //If getShippingPrice is availalble, then don't check slot availability
            if (cartResponse.getOrderTypeId() != 3 && !SharedPrefencesSingleton.getInstance(ActivityCartDetail.this).getIsDisablePickUpSLots()) {
                if (cartResponse.getOrderTypeId() == 1) {
                    // A null selection on either spinner is taken to mean no slots are offered,
                    // and the closed message is shown.
                    if (spinnerDateSlots.getSelectedItem() != null && spinnerTimeSlots.getSelectedItem() != null) {
                        // Placeholder spinner entries contain the text "Select", so choosing one
                        // counts as no slot picked.
                        if (spinnerDateSlots.getSelectedItem().toString().contains("Select") || spinnerTimeSlots.getSelectedItem().toString().contains("Select")) {
                            if (cartResponse.getOrderTypeId() == 1) {
                                Utility.showToast("Select pickup slots", activityContext);
                            } else {
                                Utility.showToast("Select delivery slots", activityContext);
                            }
                            isCheckoutProceed = false;
                        }
                    } else {
                        if (cartResponse.getOrderTypeId() == 1) {
                            Utility.showToast("Currently closed for pickup.", activityContext);
                        } else {
                            Utility.showToast("Currently closed for delivery.", activityContext);
                        }
                        isCheckoutProceed = false;
                    }
                }
            }


            // For shipping (type 3), a null or empty service list ends validation at once, so none
            // of the later messages show.
            if (cartResponse.getOrderTypeId() == 3) {
                if (cartResponse.getListShippingService() == null || cartResponse.getListShippingService().size() <= 0) {
                    Utility.showToast("Shipping service is currently not available. Please try again later.", activityContext);
                    return false;
                }
                // For shipping orders, getAddress() is dereferenced without a null check, so the
                // cart must carry an address object.
                if (cartResponse.getAddress().getAddressId() == 0) {
                    Utility.showToast("Select address to place order", activityContext);
                    isCheckoutProceed = false;
                }
            }

            // Only the first matching branch of this chain runs, so earlier failures hide later
            // ones. At most one of these messages shows per attempt, except that for a pickup by
            // someone else the person's details and then the card are checked, so both can show.
            if (cartResponse.getOrderTypeId() == 2 && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
                Utility.showToast("Select address to place order", activityContext);
                isCheckoutProceed = false;
            } else if (cartResponse.getOrderTypeId() == 2 && !TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {
                Utility.showToast(cartResponse.getAddress().getRemark(), activityContext);
                isCheckoutProceed = false;
            } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart() == null) {
                Utility.showToast("Update Profile to place order", activityContext);
                isCheckoutProceed = false;
            } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart().getContactNo().equalsIgnoreCase("")) {
                Utility.showToast("Update Profile to place order", activityContext);
                isCheckoutProceed = false;
            } else if (cartResponse.getOrderTypeId() == 1 && !TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
                Utility.showToast(cartResponse.getProfileInCart().getRemark(), activityContext);
                isCheckoutProceed = false;
            } else if (cartResponse.getOrderTypeId() == 2 && cartResponse.isDeliverySolution() && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
                Utility.showToast(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark(), activityContext);
                isCheckoutProceed = false;
            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
                Utility.showToast("Add payment method to place order", activityContext);
                isCheckoutProceed = false;
            } else if (cardsList.size() == 0 && (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 || cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7)) {
                Utility.showToast("Add card to place order", activityContext);
                isCheckoutProceed = false;
            } else {
                // The pickup person is built from the three input fields and stored in the cart
                // before its fields are checked, so the typed details stay on the cart even when
                // validation fails.
                if (cartResponse.getOrderTypeId() == 1 && cartResponse.isSomeOneElsePickup()) {
                    CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
                    // Formatting is stripped from the phone number first, so a field holding only
                    // formatting characters may end up empty and fail the phone check.
                    cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
                    cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
                    cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
                    cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);
                    if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName())) {
                        Utility.showToast("Please enter First name of the person", activityContext);
                        isCheckoutProceed = false;
                    } else if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName())) {
                        Utility.showToast("Please enter last name of the person", activityContext);
                        isCheckoutProceed = false;
                    } else if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo())) {
                        Utility.showToast("Please enter phone number of the person", activityContext);
                        isCheckoutProceed = false;
                    }
                }
                // These checks use the cart's payment type, not the user's payment item. A missing
                // adapter or no selected card returns false with no toast.
                if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter == null) {
                    return false;
                }
                if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter == null) {
                    return false;
                }
                if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter.getSelectedCardData(false) == null) {
                    return false;
                }
                if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) == null) {
                    return false;
                }
                // For type 7 only the account id is checked. For type 1 the CVV is checked only
                // after a non-empty account id, because of the else-if order.
                if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter.getSelectedCardData(false) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID())) {
                    Utility.showToast("Please select card", activityContext);
                    isCheckoutProceed = false;
                } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID())) {
                    Utility.showToast("Please select card", activityContext);
                    isCheckoutProceed = false;
                } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getCVVNo())) {
                    Utility.showToast("Please enter CVV", activityContext);
                    isCheckoutProceed = false;
                }
            }
            // False if any earlier check cleared the flag, even though validation carried on after
            // it.
            return isCheckoutProceed;
        }
    }

    /**
     * Shows a progress dialog and the processing layout, then calls insertOrder. The order-summary
     * title is replaced with the processing text two lines later, so only the processing title
     * stays visible.
     */
    private void cartCheckOut() {
        tvTootlbarTittle.setText(R.string.order_summary);
        Utility.showORHideDialog(true, "");
        tvTootlbarTittle.setText(R.string.processing);
        layoutPaymentProcessing.setVisibility(View.VISIBLE);
        insertOrder();
    }
}
