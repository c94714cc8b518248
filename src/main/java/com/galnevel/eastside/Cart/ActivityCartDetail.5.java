/*
 * Drives a cart checkout screen: it holds a CartResponse as shared state, rewrites its charges and
 * totals when a driver tip is picked, and checks the order before it is submitted.
 * tipChangeSection copies the chosen tip entry's amounts into the charge list and the cart totals,
 * rebuilds the charges list and then chooses which total strings to show. validateCheckOut reads
 * the same cart state along with the slot spinners, the pickup-person fields, the card list and
 * the payment adapter, shows toasts and returns false when a check fails. cartCheckOut switches
 * the screen into a processing state and calls insertOrder; it does not run validateCheckOut
 * itself.
 */
package com.galnevel.eastside.Cart;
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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Home.HomeActivity;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.eastside.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.eastside.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.SuccessDialogue;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Implements many listener interfaces so that dialogs and adapters can call back into this one
 * activity, for example the charges adapter built in tipChangeSection, which receives this as both
 * of its listeners.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener,  Observer, DialogueTips.TipsSelectedListner
        , CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner
        , ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    /**
     * Cart state that tipChangeSection changes in place and validateCheckOut reads; both methods
     * dereference it without a null check, so it must be set before either runs.
     */
    CartResponse cartResponse;

    /**
     * Chooses between the credit-inclusive total and the plain total when tvTotalAmt is filled in
     * tipChangeSection.
     */
    private boolean isStorecreditEnabled;

    private Context activityContext;

    @BindView(R.id.img_charges_down) ImageView imgChargesDown;
    @BindView(R.id.spin_date_slots) Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots) Spinner spinnerTimeSlots;

    @BindView(R.id.edt_notes) EditText edtNotes;
    @BindView(R.id.someone_fname) EditText someone_fname;
    @BindView(R.id.someone_lname) EditText someone_lname;
    @BindView(R.id.someone_phoneNumber) EditText someone_phoneNumber;

    @BindView(R.id.tv_total_amt) TextView tvTotalAmt;
    @BindView(R.id.charges_recyler_view)  RecyclerView chargesRecylerView;
    @BindView(R.id.tv_toolbar_title) TextView tvTootlbarTittle;
    @BindView(R.id.layout_payment_processing)  LinearLayout layoutPaymentProcessing;

    @BindView(R.id.rl_auth_total_extra)     RelativeLayout rl_auth_total_extra;
    @BindView(R.id.tv_auth_extra_remark)  TextView tv_auth_extra_remark;
    @BindView(R.id.tv_auth_extra_total_text) TextView tv_auth_extra_total_text;
    @BindView(R.id.tv_auth_extra_total_amt)  TextView tv_auth_extra_total_amt;

    SelectPaymentAdapter selectPaymentAdapter;

    /**
     * Updated with the selected tip amount each time tipChangeSection matches a charge with id 7.
     */
    float tipAmountFromServer;

    /**
     * validateCheckOut rejects payment types 1 and 7 while this list is empty.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();

    /**
     * Does nothing when tipPosition is the last index; for example, with four tip entries,
     * position 3 changes nothing, while position 1 copies entry 1's amounts into the cart.
     */
    private void tipChangeSection(int tipPosition){
        ListTipForDriver tipForDriver = new ListTipForDriver();

        // the last tip entry is left untouched here
        if(tipPosition != cartResponse.getListTipForDriver().size()-1){
            tipForDriver = cartResponse.getListTipForDriver().get(tipPosition);

            // Every charge with id 7, not only the first, gets the tip's display string and
            // amount, and tipAmountFromServer keeps the last one written.
            for (int j = 0; j < cartResponse.getListCharge().size(); j++) {
                if(cartResponse.getListCharge().get(j).getChargeId() == 7){
                    cartResponse.getListCharge().get(j).setChargeAmountDisplay(tipForDriver.getTipAmountDisplay());
                    cartResponse.getListCharge().get(j).setChargeAmount(tipForDriver.getTipAmount());
                    tipAmountFromServer = tipForDriver.getTipAmount();
                }
            }

            // A new adapter over the updated charge list replaces the old one, which is how the
            // changed tip amount reaches the screen.
            CartChargesAdapter chargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), this, this,true);
            chargesRecylerView.setAdapter(chargesAdapter);

            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);

            // The tip entry already carries precomputed totals with and without reward, so the
            // cart totals are copied from it rather than recalculated here.
            cartResponse.setTotalValueDisplay(tipForDriver.getOrderTotalwithTipDisplay());
            cartResponse.setTotalValue(tipForDriver.getOrderTotalwithTip());
            cartResponse.setOrderTotalWithCredit(tipForDriver.getOrderTotalwithTipandReward());
            cartResponse.setOrderTotalWithCreditDisplay(tipForDriver.getOrderTotalwithTipandRewardDisplay());


            if(isStorecreditEnabled){
                tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
            }else{
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());

            }


            // Only for payment type 1 when the store home response enables the extra authorization
            // amount; in that case the four extra-amount totals are copied from the tip entry
            // before any of them is displayed.
            if(cartResponse.getPaymentTypeId() == 1 && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable())
            {

                cartResponse.setOrderTotalWithAuthNetExtraAmount(tipForDriver.getOrderTotalwithAuthNetExtraAmount());
                cartResponse.setOrderTotalWithAuthNetExtraAmountDisplay(tipForDriver.getOrderTotalwithAuthNetExtraAmountDisplay());
                cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmount(tipForDriver.getOrderTotalWithRewardAndAuthNetExtraAmount());
                cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmountDisplay(tipForDriver.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());

                // Uses the reward-inclusive extra amount only when the store has rewards and store
                // credit is being used; otherwise the plain extra amount is shown.
                if (cartResponse.getIsStoreReward()) {
                    if(cartResponse.isStoreCreditUtilize()){

                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                    }else{
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    }
                } else {
                    tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                }

                if(APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()){
                    rl_auth_total_extra.setVisibility(View.VISIBLE);
                    tv_auth_extra_remark.setVisibility(View.VISIBLE);
                    tv_auth_extra_total_text.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
                    tv_auth_extra_remark.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetOrderSubInstruction());
                    // Several writes to tv_auth_extra_total_amt follow one another in this method;
                    // the last one to run is what the user sees.
                    tv_auth_extra_total_amt.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());

                    if(cartResponse.isStoreCreditUtilize()){

                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                    }else{
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    }

                }else{
                    rl_auth_total_extra.setVisibility(View.GONE);
                    tv_auth_extra_remark.setVisibility(View.GONE);
                }

            }


            // Runs for every non-last tip and overrides the earlier tvTotalAmt text: without store
            // rewards the plain total is shown even when isStorecreditEnabled is true.
            if (cartResponse.getIsStoreReward()) {
                if (isStorecreditEnabled) {

                    tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());

                    if(APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                    }
                } else {

                    tvTotalAmt.setText(cartResponse.getTotalValueDisplay());

                    if(APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable())
                    {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    }
                }

            } else {
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());

                if(APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                }
            }
        }
    }
    /**
     * Applies the regular app font to the notes field only.
     */
    private void settingFont(){
        Utility.setFont(this, edtNotes, null, AppConstants.AppFont_Regular);

    }
    /**
     * Set when the activity instance is created; validateCheckOut measures elapsed time from here.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * Five minutes, that is 300000 ms.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);

    /**
     * Some failures return false at once, while others only clear hasSuccess and let later checks
     * run, so more than one toast can appear; the else-if chain further down shows at most one of
     * its messages.
     */
    private boolean validateCheckOut() {

        // For example, if 301000 ms have passed since startingTime, this exceeds the 300000 ms
        // limit, so the user is sent to HomeActivity and checkout stops.
        long runningTime = System.currentTimeMillis() - startingTime;
        if(runningTime> checkOutTimeValidation){
            Utility.showToast("Time out", activityContext);
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
            return false;
        }
        boolean hasSuccess = true;

        // A missing address or an address id of 0 is taken to mean that no address is selected.
        if (cartResponse.getOrderTypeId() == 2 && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
            Utility.showToast("Select address to place order", activityContext);
            hasSuccess = false;

        }

        // condition for pickup time slots
        if (cartResponse.getOrderTypeId() != 3 && !SharedPrefencesSingleton.getInstance(this).getIsDisablePickUpSLots() && cartResponse.getOrderTypeId() == 1) {
            // A null selection in either spinner is treated as having no slots at all, which is
            // reported as closed rather than as unselected.
            if(spinnerDateSlots.getSelectedItem()!=null && spinnerTimeSlots.getSelectedItem()!=null)
            {
                // A selection whose text contains "Select" is taken as a placeholder that the user
                // has not changed.
                if(spinnerDateSlots.getSelectedItem().toString().contains("Select") || spinnerTimeSlots.getSelectedItem().toString().contains("Select")  )
                {

                    hasSuccess = false;
                    if(cartResponse.getOrderTypeId() == 1)
                        Utility.showToast("Select pickup slots", activityContext);
                    else
                        Utility.showToast("Select delivery slots", activityContext);
                }
            }
            else
            {
                hasSuccess = false;
                if(cartResponse.getOrderTypeId() == 1)
                    Utility.showToast("Currently closed for pickup.", activityContext);
                else
                    Utility.showToast("Currently closed for delivery.", activityContext);
            }
        }

        // shipping orders
        if (cartResponse.getOrderTypeId() == 3 ) {
            // With no shipping services the method returns immediately, so none of the later
            // checks run.
            if(cartResponse.getListShippingService()==null || cartResponse.getListShippingService().size()<=0){
                Utility.showToast("Shipping service is currently not available. Please try again later.", activityContext);
                return false;
            }

            if (cartResponse.getAddress().getAddressId() == 0) {
                Utility.showToast("Select address to place order", activityContext);
                hasSuccess = false;
            }
        }


        // Start of an else-if chain: only the first matching condition shows its message, so a
        // profile or payment problem is reported only once the address and remark checks pass.
        if (cartResponse.getOrderTypeId() == 2 && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
            Utility.showToast("Select address to place order", activityContext);
            hasSuccess = false;

        }
        else if (cartResponse.getOrderTypeId() ==2 && !TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {
            Utility.showToast(cartResponse.getAddress().getRemark(), activityContext);
            hasSuccess = false;
        }
         else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart() == null) {
            Utility.showToast("Update Profile to place order", activityContext);
            hasSuccess = false;
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart().getContactNo().equalsIgnoreCase("")) {
            Utility.showToast("Update Profile to place order", activityContext);
            hasSuccess = false;
        } else if (cartResponse.getOrderTypeId() == 1 && !TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
            Utility.showToast(cartResponse.getProfileInCart().getRemark(), activityContext);
            hasSuccess = false;
        }
         // Delivery Solution
        else if (cartResponse.getOrderTypeId() == 2 && cartResponse.isDeliverySolution() && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
            Utility.showToast(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark(), activityContext);
            hasSuccess = false;
        }
         else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) { // PAYMENT METHOD CHECK
            Utility.showToast("Add payment method to place order", activityContext);
            hasSuccess = false;
        }
        else if (cardsList.size() == 0 && (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 || cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7)) {
            Utility.showToast("Add card to place order", activityContext);
            hasSuccess = false;
        }
         else {

            // The pickup-person details are built from the three text fields and stored on the
            // cart before they are checked, so the cart keeps them even when the check fails.
            if (cartResponse.getOrderTypeId() == 1 && cartResponse.isSomeOneElsePickup()) { // for the some one pickup

                CartSomeOnePickUp someOnePickUp = new CartSomeOnePickUp();
                // The phone text passes through Utility.removeNumberFormation before it is stored
                // and checked for emptiness.
                someOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
                someOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
                someOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
                cartResponse.setCartSomeOnePickUp(someOnePickUp);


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

                // When no payment adapter or selected card is available, checkout is blocked
                // without any message.
                if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter == null) {
                    return false;
                } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter == null) {
                    return false;
                }  else if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter.getSelectedCardData(false) == null) {
                    return false;
                }
                else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) == null) {
                    return false;
                }

                else if (cartResponse.getPaymentTypeId() == 7 && (selectPaymentAdapter.getSelectedCardData(false)) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID())) {
                    Utility.showToast("Please select card", activityContext);
                    return false;
                }
                else if (cartResponse.getPaymentTypeId() == 1 && (selectPaymentAdapter.getSelectedCardData(true)) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID())) {
                    Utility.showToast("Please select card", activityContext);
                    return false;
                }

                // CVV is required for the selected card
                else if (cartResponse.getPaymentTypeId() == 1 && (selectPaymentAdapter.getSelectedCardData(true)) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getCVVNo())) {
                    Utility.showToast("Please enter CVV", activityContext);
                    return false;
                }

        }

        // True only if no check cleared hasSuccess and no branch returned earlier.
        return hasSuccess;
    }

    /**
     * Shows a dialog via Utility.showORHideDialog, sets the toolbar title to the processing text,
     * which replaces the order summary text set just before, and shows the payment-processing
     * layout before calling insertOrder.
     */
    private void cartCheckOut() {

        tvTootlbarTittle.setText(R.string.order_summary);
        Utility.showORHideDialog(true, "");
        tvTootlbarTittle.setText(R.string.processing);
        layoutPaymentProcessing.setVisibility(View.VISIBLE);

        insertOrder();
    }


}
