/*
 * Applies a chosen driver tip to the cart's charges and totals, checks whether the cart may be
 * checked out, and switches the screen into its payment-processing state. All of this reads and
 * changes one shared cartResponse, so that model must be filled before any of these methods run.
 * tipChangeSection rewrites the tip charge and the four order totals, then redraws the charge list
 * and the total labels from them. validateCheckOut runs a timeout check, then order-type, profile,
 * payment and card checks, showing a toast for the first problem in most branches. cartCheckOut
 * updates the toolbar and processing views before calling insertOrder.
 */
package com.galnevel.shoreview.Cart;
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
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Home.HomeActivity;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.shoreview.Pojo.Response.Cart.Charge;
import com.galnevel.shoreview.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.shoreview.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.SuccessDialogue;
import com.galnevel.shoreview.Utility.Utility;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Implements many listener interfaces so dialogs and adapters can report back to this activity,
 * which is why the adapters below are built with this as their listener.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner,  SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    /**
     * Context passed to every toast and to the navigation back to HomeActivity in
     * validateCheckOut.
     */
    private Context activityContext;
    /**
     * Shared cart model: tipChangeSection overwrites its charges and totals in place, and
     * validateCheckOut reads it and stores the someone-else pickup details on it.
     */
    CartResponse cartResponse;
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

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;

    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;

    @BindView(R.id.tv_auth_extra_total_text)
    TextView tv_auth_extra_total_text;

    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;

    /**
     * Chooses which total tvTotalAmt shows: the credit-adjusted total when true, the plain total
     * when false.
     */
    private boolean isStorecreditEnabled;

    /**
     * While this is null, validateCheckOut returns false for payment types 1 and 7 without showing
     * a toast.
     */
    SelectPaymentAdapter selectPaymentAdapter;

    /**
     * Holds the amount of the last tip applied to a charge with id 7; it is unchanged if no such
     * charge exists.
     */
    float tipAmountFromServer;
    /**
     * Set by the field initializer when the activity object is created, so the checkout timeout
     * counts from then, not from the first click.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * Five minutes, which is 300000 ms; validateCheckOut rejects checkout once more time than this
     * has passed.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5L);
    /**
     * An empty list blocks checkout with "Add card to place order" when the user's payment type is
     * 1 or 7.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    /**
     * pos indexes cartResponse.getListTipForDriver(). The last entry is skipped on purpose: with
     * four entries, pos 3 leaves the charges and totals untouched.
     */
    private void tipChangeSection(int pos) {
        ListTipForDriver listTipForDriver = new ListTipForDriver();
        if(pos!=cartResponse.getListTipForDriver().size()-1){
            listTipForDriver  =  cartResponse.getListTipForDriver().get(pos);
            // Every charge with id 7 takes the selected tip's display text and amount. If none
            // matches, the totals below still change, but the charge rows keep their old tip.
            for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                if(cartResponse.getListCharge().get(i).getChargeId() == 7){
                    cartResponse.getListCharge().get(i).setChargeAmountDisplay(listTipForDriver.getTipAmountDisplay());
                    cartResponse.getListCharge().get(i).setChargeAmount(listTipForDriver.getTipAmount());
                    tipAmountFromServer = listTipForDriver.getTipAmount();
                }
            }
            // A new adapter is built on the changed charge list so the RecyclerView shows the new
            // tip, and the collapse arrow and list are made visible.
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            // The four totals come straight from the chosen tip entry rather than being
            // recalculated here. So the server-supplied values decide what tvTotalAmt shows.
            cartResponse.setTotalValueDisplay(listTipForDriver.getOrderTotalwithTipDisplay());
            cartResponse.setTotalValue(listTipForDriver.getOrderTotalwithTip());
            cartResponse.setOrderTotalWithCredit(listTipForDriver.getOrderTotalwithTipandReward());
            cartResponse.setOrderTotalWithCreditDisplay(listTipForDriver.getOrderTotalwithTipandRewardDisplay());
            if(isStorecreditEnabled)
                tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
            else {
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
            }
            // Authorize.Net totals including the selected tip
            if(cartResponse.getPaymentTypeId() == 1 && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()){
                // The Authorize.Net totals with the tip are copied only for payment type 1 with
                // the store flag on. The visible extra-total layout, remark and label are set
                // inside this block.
                cartResponse.setOrderTotalWithAuthNetExtraAmount(listTipForDriver.getOrderTotalwithAuthNetExtraAmount());
                cartResponse.setOrderTotalWithAuthNetExtraAmountDisplay(listTipForDriver.getOrderTotalwithAuthNetExtraAmountDisplay());
                cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmount(listTipForDriver.getOrderTotalWithRewardAndAuthNetExtraAmount());
                cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmountDisplay(listTipForDriver.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                if (cartResponse.getIsStoreReward()) {
                    if (cartResponse.isStoreCreditUtilize()) {
                        tv_auth_extra_total_amt.setText(
                                cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                    } else {
                        tv_auth_extra_total_amt.setText(
                                cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    }
                } else {
                    tv_auth_extra_total_amt.setText(
                            cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                }
                // This repeats the enclosing flag check, so inside this block the layout and
                // remark are always made visible. The amount text ends up set by
                // isStoreCreditUtilize, replacing the values written just above.
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    rl_auth_total_extra.setVisibility(View.VISIBLE);
                    tv_auth_extra_remark.setVisibility(View.VISIBLE);
                    tv_auth_extra_total_text.setText(
                            APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
                    tv_auth_extra_remark.setText(
                            APICallSingleton.getStoreGetHomeResponse().getAuthNetOrderSubInstruction());
                    tv_auth_extra_total_amt.setText(
                            APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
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



            // Runs for every payment type and sets the final text of both labels, replacing what
            // the block above wrote. The amount label depends on isStorecreditEnabled, not on
            // isStoreCreditUtilize. When the store has no reward, the plain total is shown
            // whatever isStorecreditEnabled holds.
            if(cartResponse.getIsStoreReward()){
                if(isStorecreditEnabled) {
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
     * Gives the notes field the app's regular font; the null argument is passed through to
     * Utility.setFont as shown.
     */
    private void settingFont() {
        Utility.setFont(this, edtNotes, null, AppConstants.AppFont_Regular);
    }

    /**
     * Returns true only when every check passes. Most failures show a toast, but some return false
     * silently (null adapter or null selected card).
     */
    private boolean validateCheckOut() {
        // The checkout session expires after checkOutTimeValidation
        if(System.currentTimeMillis() - startingTime > checkOutTimeValidation){
            Utility.showToast("Time out", activityContext);
            Utility.gotoActivity(activityContext, HomeActivity.class, true,new Bundle());
            return false;
        }

        boolean isValid = true;

        // For order type 2, a missing address or an address id of 0 blocks checkout.
        if (cartResponse.getOrderTypeId() == 2 && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
            Utility.showToast("Select address to place order", activityContext);
            isValid = false;
        }

        // Slots are checked only when the order type is not 3 and the pickup-slot preference is
        // off, and in practice only for type 1. A null selection on either spinner shows
        // "Currently closed for pickup."; an item whose text contains "Select" is treated as
        // nothing chosen.
        if (cartResponse.getOrderTypeId() != 3 && !SharedPrefencesSingleton.getInstance(this).getIsDisablePickUpSLots()) {
            if(cartResponse.getOrderTypeId()==1) {
                if(spinnerDateSlots.getSelectedItem()==null||spinnerTimeSlots.getSelectedItem()==null) {
                    Utility.showToast("Currently closed for pickup.", activityContext);
                    isValid = false;
                } else if (spinnerDateSlots.getSelectedItem()==null||spinnerDateSlots.getSelectedItem().toString().contains("Select") || spinnerTimeSlots.getSelectedItem().toString().contains("Select")) {
                    if (cartResponse.getOrderTypeId() == 1) {
                        Utility.showToast("Select pickup slots", activityContext);
                    } else {
                        Utility.showToast("Select delivery slots", activityContext);
                    }
                    isValid = false;
                }
            }
        }

        // Order type 3 with a null or empty shipping-service list stops at once, so no later check
        // runs or shows a toast.
        if (cartResponse.getOrderTypeId() == 3) {
            if(cartResponse.getListShippingService() == null || cartResponse.getListShippingService().size() == 0) {
                Utility.showToast("Shipping service is currently not available. Please try again later.", activityContext);
                isValid = false;
                return isValid;
            }
            if(cartResponse.getAddress().getAddressId() == 0) {
                Utility.showToast("Select address to place order", activityContext);
                isValid = false;
            }
        }

        // Only the first matching branch of this else-if chain runs, so the user sees one reason
        // at a time. The payment type checked here comes from getCartPaymentItemUser(), where 0
        // means no method is set.
        if (cartResponse.getOrderTypeId() == 2 && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
            Utility.showToast("Select address to place order", activityContext);
            isValid = false;
        } else if (cartResponse.getOrderTypeId() == 2 && !TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {
            Utility.showToast(cartResponse.getAddress().getRemark(), activityContext);
            isValid = false;
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart() == null) {
            Utility.showToast("Update Profile to place order", activityContext);
            isValid = false;
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart().getContactNo().equalsIgnoreCase("")) {
            Utility.showToast("Update Profile to place order", activityContext);
            isValid = false;
        } else if (cartResponse.getOrderTypeId() == 1 && !TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
            Utility.showToast(cartResponse.getProfileInCart().getRemark(), activityContext);
            isValid = false;
        } else if (cartResponse.getOrderTypeId() == 2 && cartResponse.isDeliverySolution() && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
            Utility.showToast(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark(), activityContext);
            isValid = false;
        } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
            Utility.showToast("Add payment method to place order", activityContext);
            isValid = false;
        } else if (cardsList.size() == 0 && (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 || cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7)) {
            Utility.showToast("Add card to place order", activityContext);
            isValid = false;
        } else {



            // Reached only when no branch of the chain above failed. The typed name and phone are
            // stored on cartResponse before they are checked, so the cart keeps them even when a
            // check fails.
            if (cartResponse.getOrderTypeId() == 1 && cartResponse.isSomeOneElsePickup()) {
                CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();

                // The phone number is passed through Utility.removeNumberFormation before being
                // stored. The emptiness check below runs on that result, not on the raw field.
                cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
                cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
                cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());

                cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);
                // Fields are checked in order first name, last name, phone, and the first empty
                // one ends validation with its own toast.
                if(TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName())){
                    isValid = false;
                    Utility.showToast("Please enter First name of the person", activityContext);
                    return isValid;
                } else if(TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName())){
                    isValid = false;
                    Utility.showToast("Please enter last name of the person", activityContext);
                    return isValid;
                }else if(TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo())){
                    isValid = false;
                    Utility.showToast("Please enter phone number of the person", activityContext);
                    return isValid;
                }
            }
            {
                // These checks read cartResponse.getPaymentTypeId(), not the payment item used
                // above. Type 7 asks the adapter with false and type 1 with true, and a null
                // result returns false with no toast.
                if(cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter == null){
                    return false;
                }else if(cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter == null){
                    return false;
                }else if(cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter.getSelectedCardData(false) == null){
                    return false;
                }else if(cartResponse.getPaymentTypeId() == 1  && selectPaymentAdapter.getSelectedCardData(true) == null){
                    return false;
                }else if(cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter.getSelectedCardData(false) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID())){
                    isValid = false;
                    Utility.showToast("Please select card", activityContext);
                    return isValid;
                } else if(cartResponse.getPaymentTypeId() == 1   && selectPaymentAdapter.getSelectedCardData(true) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID())){
                    isValid = false;
                    Utility.showToast("Please select card", activityContext);
                    return isValid;
                } else if(cartResponse.getPaymentTypeId() == 1  && selectPaymentAdapter.getSelectedCardData(true) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getCVVNo())){
                    isValid = false;
                    Utility.showToast("Please enter CVV", activityContext);
                    return isValid;
                }
            }

        }
        // False if any check above cleared isValid without returning early, for example the type 2
        // address check.
        return isValid;
    }

    /**
     * The toolbar title is set to order_summary and then straight away to processing, so the user
     * sees only the second.
     */
    private void cartCheckOut() {
        tvTootlbarTittle.setText(R.string.order_summary);
        // Shows the shared progress dialog with an empty message and reveals the processing layout
        // before insertOrder starts placing the order.
        Utility.showORHideDialog(true, "");
        tvTootlbarTittle.setText(R.string.processing);
        layoutPaymentProcessing.setVisibility(View.VISIBLE);
        insertOrder();


    }

}
