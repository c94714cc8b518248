/*
 * Drives the checkout screen of a cart. It applies a chosen driver tip to the cart's charges and
 * totals, checks every condition an order needs before it is placed, and starts placing it. All
 * three steps share the server-built cartResponse and change it in place. tipChangeSection also
 * rebuilds the charge list and total views. validateCheckOut reads the cart, the slot spinners,
 * the pickup-person fields and the card list, and shows a toast for the first problem it finds.
 * cartCheckOut does no checking of its own; it switches the screen to a processing state and calls
 * insertOrder.
 */
package com.galnevel.cumming.Cart;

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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.cumming.Pojo.Response.Cart.Charge;
import com.galnevel.cumming.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.cumming.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.SuccessDialogue;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Implements click handling, java.util.Observer and several listener interfaces; tipChangeSection
 * passes this activity to CartChargesAdapter twice, once as the context and once as the listener.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    /**
     * Hidden until a tip is applied; tipChangeSection then shows it and registers this activity as
     * its click listener.
     */
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    /**
     * Gets a new CartChargesAdapter on every tip change, so the list always reflects the charge
     * amounts just written into cartResponse.
     */
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;

    /**
     * Made visible by cartCheckOut while the order is being placed.
     */
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    /**
     * Chooses which total tvTotalAmt shows after a tip change: the total with store credit applied
     * when true, the plain total when false.
     */
    private boolean isStorecreditEnabled;

    private Context activityContext;


    /**
     * Captured when the activity instance is created; validateCheckOut measures the session's age
     * from this moment.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * Five minutes, which is 300000 ms.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);

    /**
     * When empty and the payment type is 1 or 7, validateCheckOut refuses with "Add card to place
     * order".
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();

    /**
     * Must be loaded before tipChangeSection or validateCheckOut runs, since both dereference it
     * without a null check.
     */
    CartResponse cartResponse;
    /**
     * Copied from the tip entry each time a charge with id 7 is found; if no charge has that id,
     * it keeps its previous value.
     */
    float tipAmountFromServer;

    /**
     * The auth-net extra-total row and remark are shown and filled by tipChangeSection when the
     * store's auth-net order flag is on and the payment type is 1.
     */
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.tv_auth_extra_total_text)
    TextView tv_auth_extra_total_text;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;
    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;
    /**
     * pos indexes cartResponse.getListTipForDriver(). With four tip entries, positions 0 to 2
     * apply a tip and position 3 changes nothing. The totals are not computed here; each tip entry
     * carries ready-made totals, with and without reward and auth-net extra, and they are copied
     * into the cart.
     */
    private void tipChangeSection(int pos) {
        ListTipForDriver listTipForDriver = new ListTipForDriver();
        // the last tip entry is not applied here
        if (pos != cartResponse.getListTipForDriver().size() - 1) {
            listTipForDriver = cartResponse.getListTipForDriver().get(pos);
            // Scans every charge, so each charge with id 7 receives the tip, not just the first
            // one.
            for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                // charge id 7 holds the driver tip
                if (cartResponse.getListCharge().get(i).getChargeId() == 7) {
                    cartResponse.getListCharge().get(i).setChargeAmountDisplay(listTipForDriver.getTipAmountDisplay());
                    cartResponse.getListCharge().get(i).setChargeAmount(listTipForDriver.getTipAmount());
                    tipAmountFromServer = listTipForDriver.getTipAmount();
                }
            }
            // Building a fresh adapter, rather than updating the old one, makes the list redraw
            // with the new tip. It also reveals the charge list and its toggle arrow.
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), ActivityCartDetail.this, ActivityCartDetail.this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(ActivityCartDetail.this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            // Both the display string and the numeric value are stored, because the views read the
            // display forms while other code may use the numbers.
            cartResponse.setTotalValueDisplay(listTipForDriver.getOrderTotalwithTipDisplay());
            cartResponse.setTotalValue(listTipForDriver.getOrderTotalwithTip());
            cartResponse.setOrderTotalWithCredit(listTipForDriver.getOrderTotalwithTipandReward());
            cartResponse.setOrderTotalWithCreditDisplay(listTipForDriver.getOrderTotalwithTipandRewardDisplay());
            if (isStorecreditEnabled) {
                tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
            } else {
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
            }

            // The auth-net totals in cartResponse are refreshed only here, that is, only for
            // payment type 1 with the store flag on. Inside this block, tv_auth_extra_total_amt
            // finally shows the reward-and-extra total when store credit is used, and the plain
            // extra total when it is not.
            if (cartResponse.getPaymentTypeId() == 1 && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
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
            // Runs last, so it decides the final text of both amount views. With store reward and
            // isStorecreditEnabled, both show credit-adjusted totals; otherwise both show plain
            // totals. While the auth-net flag is on, it writes tv_auth_extra_total_amt even when
            // the payment type is not 1, using auth-net totals left over from before.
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

    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;

    /**
     * Only validateCheckOut reads this spinner and the next one here. A selected item whose text
     * contains "Select" counts as no choice, and a null selection counts as closed.
     */
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;

    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    /**
     * These three fields are read only for pickup orders with someone-else pickup on; the phone
     * text goes through Utility.removeNumberFormation before it is stored.
     */
    @BindView(R.id.someone_fname)
    EditText someone_fname;

    @BindView(R.id.someone_lname)
    EditText someone_lname;

    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    /**
     * validateCheckOut calls getSelectedCardData(true) for payment type 1 and
     * getSelectedCardData(false) for payment type 7.
     */
    SelectPaymentAdapter selectPaymentAdapter;

    /**
     * Only the notes field receives the regular app font here.
     */
    private void settingFont() {

        Utility.setFont(ActivityCartDetail.this, edtNotes, null, AppConstants.AppFont_Regular);
    }

    // order types: 1 pickup, 2 delivery, 3 shipping; payment types 1 and 7 need a selected card
    private boolean validateCheckOut() {
        // Soft failures set this to false and checking goes on, so several toasts can appear. Hard
        // failures return at once.
        boolean validatedtaken = true;
        // After a session of, for example, 301 s, the elapsed 301000 ms exceeds 300000 ms. The
        // user is then sent to HomeActivity and the check fails before anything else is checked.
        if (System.currentTimeMillis() - startingTime > checkOutTimeValidation) {
            Utility.showToast("Time out", activityContext);
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
            return false;
        }
        if (cartResponse.getOrderTypeId() == 2) {
            if (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0) {
                Utility.showToast("Select address to place order", activityContext);
                validatedtaken = false;
            }
        }

        // Slot checks run only when the order is not shipping and the shared preference has not
        // disabled pickup slots. Of those orders, only type 1 is checked, so delivery orders skip
        // the slot spinners.
        if (cartResponse.getOrderTypeId() != 3) {
            if (!SharedPrefencesSingleton.getInstance(ActivityCartDetail.this).getIsDisablePickUpSLots()) {
                if (cartResponse.getOrderTypeId() == 1) {
                    // Both spinners must have a selection. If either is null, the store is treated
                    // as closed rather than as the user not choosing.
                    if (spinnerDateSlots.getSelectedItem() != null && spinnerTimeSlots.getSelectedItem() != null) {
                        if (spinnerDateSlots.getSelectedItem().toString().contains("Select") || spinnerTimeSlots.getSelectedItem().toString().contains("Select")) {
                            validatedtaken = false;

                            if (cartResponse.getOrderTypeId() == 1) {
                                Utility.showToast("Select pickup slots", activityContext);
                            } else {
                                Utility.showToast("Select delivery slots", activityContext);
                            }

                        }
                    } else {
                        validatedtaken = false;
                        if (cartResponse.getOrderTypeId() == 1) {
                            Utility.showToast("Currently closed for pickup.", activityContext);
                        } else {
                            Utility.showToast("Currently closed for delivery.", activityContext);
                        }
                    }

                }
            }
        } else {
            // no shipping service available
            if (cartResponse.getListShippingService() == null || cartResponse.getListShippingService().size() <= 0) {
                Utility.showToast("Shipping service is currently not available. Please try again later.", activityContext);
                return false;
            }
            // Address id 0 means no address is selected. Delivery below uses the same rule, and
            // there a missing address also counts as none selected.
            if (cartResponse.getAddress().getAddressId() == 0) {
                Utility.showToast("Select address to place order", activityContext);
                validatedtaken = false;
            }
        }
        // The first matching condition in this else-if chain wins, so the order of the checks
        // decides which message appears. For example, a cart with payment type 0 and no cards
        // reports "Add payment method to place order", not "Add card to place order".
        if (cartResponse.getOrderTypeId() == 2 && (cartResponse.getAddress() == null || cartResponse.getAddress().getAddressId() == 0)) {
            Utility.showToast("Select address to place order", activityContext);
            return false;
        } else if (cartResponse.getOrderTypeId() == 2 && !TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {
            Utility.showToast(cartResponse.getAddress().getRemark(), activityContext);
            return false;
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart() == null) {
            Utility.showToast("Update Profile to place order", activityContext);
            return false;
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart().getContactNo().equalsIgnoreCase("")) {
            Utility.showToast("Update Profile to place order", activityContext);
            return false;
        } else if (cartResponse.getOrderTypeId() == 1 && !TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
            Utility.showToast(cartResponse.getProfileInCart().getRemark(), activityContext);
            return false;
        } else if (cartResponse.getOrderTypeId() == 2 && cartResponse.isDeliverySolution() && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
            Utility.showToast(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark(), activityContext);
            return false;
        } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
            Utility.showToast("Add payment method to place order", activityContext);
            return false;
        } else if (cardsList.size() == 0 && (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 || cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7)) {
            Utility.showToast("Add card to place order", activityContext);
            return false;
        } else if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter == null) {
            return false;
        } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter == null) {
            return false;
        } else if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter.getSelectedCardData(false) == null) {
            return false;
        } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) == null) {
            return false;
        } else if (cartResponse.getPaymentTypeId() == 7 && selectPaymentAdapter.getSelectedCardData(false) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID())) {
            Utility.showToast("Please select card", activityContext);
            return false;
        } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID())) {
            Utility.showToast("Please select card", activityContext);
            return false;
        } else if (cartResponse.getPaymentTypeId() == 1 && selectPaymentAdapter.getSelectedCardData(true) != null && TextUtils.isEmpty(selectPaymentAdapter.getSelectedCardData(true).getCVVNo())) {
            Utility.showToast("Please enter CVV", activityContext);
            return false;
        } else if (cartResponse.getOrderTypeId() == 1 && cartResponse.isSomeOneElsePickup()) {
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
            } else {
                // The card checks above have already passed when this branch is reached.
                return validatedtaken;
            }
        } else {
            // Returns the result of the soft checks above, which may still be false because of a
            // missing address or slot.
            return validatedtaken;
        }
    }

    /**
     * The title is set to the order summary and then straight away to processing, so processing is
     * what remains shown. The progress dialog and the processing layout are displayed before
     * insertOrder is called.
     */
    private void cartCheckOut() {

        tvTootlbarTittle.setText(R.string.order_summary);
        Utility.showORHideDialog(true, "");
        tvTootlbarTittle.setText(R.string.processing);
        layoutPaymentProcessing.setVisibility(View.VISIBLE);
        insertOrder();
    }
}
