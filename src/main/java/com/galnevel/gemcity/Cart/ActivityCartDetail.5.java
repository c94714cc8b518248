package com.galnevel.gemcity.Cart;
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

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.gemcity.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer,
        DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    private Context activityContext;

    CartResponse cartResponse;

    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;
    @BindView(R.id.tv_auth_extra_total_text)
    TextView tv_auth_extra_total_text;
    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;

    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;

    private boolean isStorecreditEnabled;

    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;

    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;

    float tipAmountFromServer;

    List<PaymentCardLst> cardsList = new ArrayList<>();

    SelectPaymentAdapter selectPaymentAdapter;

    /**
     * Captured once when the activity is constructed. It is never reset here, so reopening the
     * cart is what restarts the checkout timer.
     */
    long startingTime = System.currentTimeMillis();

    /**
     * Five minutes, in milliseconds (300000), measured against startingTime in validateCheckOut.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);

    /**
     * Applies the tip chosen at position to the charges list and to every total shown. The
     * server's per-tip totals replace the cart's totals rather than being recalculated locally.
     */
    private void tipChangeSection(int position) {
        ListTipForDriver listTipForDriver = new ListTipForDriver();
        // the last entry is the custom tip amount and is not applied here
        if (position != cartResponse.getListTipForDriver().size() - 1) {
            listTipForDriver = cartResponse.getListTipForDriver().get(position);
            for (int j = 0; j < cartResponse.getListCharge().size(); j++) {
                // Only the charge whose id is 7 receives the tip amount and its display text. If
                // no charge has that id, the totals below still change.
                if (cartResponse.getListCharge().get(j).getChargeId() == 7) {
                    cartResponse.getListCharge().get(j).setChargeAmountDisplay(listTipForDriver.getTipAmountDisplay());
                    cartResponse.getListCharge().get(j).setChargeAmount(listTipForDriver.getTipAmount());

                    tipAmountFromServer = listTipForDriver.getTipAmount();

                }
            }
            // A new adapter is built so the list shows the changed charge amount. It also forces
            // the charges list to be expanded.
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);

            // All four totals are taken from the selected tip entry, so they stay consistent with
            // the tip applied above.
            cartResponse.setTotalValueDisplay(listTipForDriver.getOrderTotalwithTipDisplay());
            cartResponse.setTotalValue(listTipForDriver.getOrderTotalwithTip());
            cartResponse.setOrderTotalWithCredit(listTipForDriver.getOrderTotalwithTipandReward());
            cartResponse.setOrderTotalWithCreditDisplay(listTipForDriver.getOrderTotalwithTipandRewardDisplay());

            if (isStorecreditEnabled) {
                tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
            } else {
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
            }


            // The extra authorization totals are only copied when the payment type is 1 and the
            // store flag is on. For other types, the old extra values on cartResponse are left as
            // they were.
            if (cartResponse.getPaymentTypeId() == 1) {
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    cartResponse.setOrderTotalWithAuthNetExtraAmount(listTipForDriver.getOrderTotalwithAuthNetExtraAmount());
                    cartResponse.setOrderTotalWithAuthNetExtraAmountDisplay(listTipForDriver.getOrderTotalwithAuthNetExtraAmountDisplay());

                    cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmount(listTipForDriver.getOrderTotalWithRewardAndAuthNetExtraAmount());
                    cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmountDisplay(listTipForDriver.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());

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
            }

            // This block runs last and sets tvTotalAmt and the extra total again. The reward and
            // store-credit state decides what is finally shown, whatever was set above.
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

    private void settingFont() {
        Utility.setFont(this, edtNotes, null, AppConstants.AppFont_Regular);
    }

    /**
     * Checks the cart before an order is placed and returns false if it must not be submitted.
     * Most failures show a toast, but a missing payment adapter or card selection returns false
     * without any message.
     */
    private boolean validateCheckOut() {

        long currentTime = System.currentTimeMillis();

        long timeElapsed = currentTime - startingTime;

        // The checkout window runs from when this activity object was created, since startingTime
        // is set at field initialization. Past five minutes the user is sent home and no other
        // check runs.
        if (timeElapsed > checkOutTimeValidation) {
            Utility.showToast("Time out", activityContext);
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
            return false;
        }

        boolean isValid = true;
        if (cartResponse.getOrderTypeId() == 2 && cartResponse.getAddress().getAddressId() == 0) {
            isValid = false;
            Utility.showToast("Select address to place order", activityContext);
        }
        // Slot checks are skipped for order type 3 and when pickup slots are turned off in
        // preferences. Within this block, only order type 1 is actually checked.
        if (cartResponse.getOrderTypeId() != 3 && SharedPrefencesSingleton.getInstance(ActivityCartDetail.this).getIsDisablePickUpSLots() == false) {
            if (cartResponse.getOrderTypeId() == 1) {
                // A null selection means the spinners have no entries, which is reported as closed
                // rather than as a missing choice.
                if (spinnerDateSlots.getSelectedItem() != null && spinnerTimeSlots.getSelectedItem() != null) {
                    // Placeholder entries contain "Select", so a label containing that word counts
                    // as no choice.
                    if (spinnerDateSlots.getSelectedItem().toString().contains("Select") || spinnerTimeSlots.getSelectedItem().toString().contains("Select")) {
                        isValid = false;
                        if (cartResponse.getOrderTypeId() == 1) {
                            Utility.showToast("Select pickup slots", activityContext);
                        } else {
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
        // For order type 3, having no shipping service ends validation at once with false. Later
        // checks do not run.
        if (cartResponse.getOrderTypeId() == 3) {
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
        // Only the first matching condition in this chain shows its toast, so the user sees one
        // problem at a time.
        if (cartResponse.getOrderTypeId() == 2 && cartResponse.getAddress().getAddressId() == 0) {
            isValid = false;
            Utility.showToast("Select address to place order", activityContext);
        } else if (cartResponse.getOrderTypeId() == 2 && !TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {
            isValid = false;
            Utility.showToast(cartResponse.getAddress().getRemark(), activityContext);
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart() == null) {
            isValid = false;
            Utility.showToast("Update Profile to place order", activityContext);
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart().getContactNo().equalsIgnoreCase("")) {
            isValid = false;
            Utility.showToast("Update Profile to place order", activityContext);
        } else if (cartResponse.getOrderTypeId() == 1 && !TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
            isValid = false;
            Utility.showToast(cartResponse.getProfileInCart().getRemark(), activityContext);
        } else if (cartResponse.getOrderTypeId() == 2 && cartResponse.isDeliverySolution() && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
            isValid = false;
            Utility.showToast(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark(), activityContext);
        } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
            isValid = false;
            Utility.showToast("Add payment method to place order", activityContext);
        } else if (cardsList.size() == 0 && (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 || cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7)) {
            isValid = false;
            Utility.showToast("Add card to place order", activityContext);
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.isSomeOneElsePickup()) {

            // The entered pickup contact is stored on cartResponse before it is validated, so
            // partial input stays on the cart even when validation fails.
            CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
            // The phone number is stored with its formatting removed.
            cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
            cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
            cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
            cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);

            if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName())) {
                isValid = false;
                Utility.showToast("Please enter First name of the person", activityContext);
            } else if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName())) {
                isValid = false;
                Utility.showToast("Please enter last name of the person", activityContext);
            } else if (TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo())) {
                isValid = false;
                Utility.showToast("Please enter phone number of the person", activityContext);
            }
        } else {

            // If no adapter or no selected card exists for types 7 or 1, validation fails silently
            // with no toast.
            if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter == null) {

                return false;

            } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter == null) {

                return false;

            } else if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter.getSelectedCardData(false) == null) {

                return false;

            } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) == null) {

                return false;

            } else if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter.getSelectedCardData(false) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID())) {
                isValid = false;
                Utility.showToast("Please select card", activityContext);

            } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID())) {
                isValid = false;
                Utility.showToast("Please select card", activityContext);

            } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getCVVNo())) {
                isValid = false;
                Utility.showToast("Please enter CVV", activityContext);

            }

        }
        return isValid;
    }

    // method for place order....
    private void cartCheckOut() {

        tvTootlbarTittle.setText(R.string.order_summary);
        // The progress dialog and processing layout are shown before insertOrder so the user sees
        // work under way while the order is submitted.
        Utility.showORHideDialog(true, "");
        tvTootlbarTittle.setText(R.string.processing);
        layoutPaymentProcessing.setVisibility(View.VISIBLE);
        insertOrder();

    }

}
