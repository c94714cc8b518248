/*
 * Runs the cart checkout screen, which offers four fulfilment modes: pickup, delivery, shipping
 * and curbside. Each tile method highlights one mode and greys the other three. The pickup and
 * curbside methods also rebuild the someone-else-pickup fields from the shared cartResponse.
 * changeCartItemsData compares each cart line with its available quantity, trims the cart and
 * raises a dialog for shortfalls, while showItemsDisabledForShipping lists the items that cannot
 * ship. insertOrder turns cartResponse, the notes field, the gift checkbox and the card picked in
 * selectPaymentAdapter into a PaymentCheckOutRequest and sends it through APICallSingleton.
 * cartResponse must be set before any of these run, and selectPaymentAdapter must be set before
 * insertOrder handles card payment types.
 */
package com.galnevel.diamonds.Cart;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Observers.CartRemoveObserver;
import com.galnevel.diamonds.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.Item;
import com.galnevel.diamonds.Rewards.RewardsPopUpDialogue;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SuccessDialogue;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * The activity is its own click listener and a java.util Observer, and it receives callbacks from
 * the dialogs and adapters named here, such as tip selection, card selection, deleting a saved
 * card, the success dialogs and changes to the shipping address.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener , Observer, DialogueTips.TipsSelectedListner, CartChargesListner,
        SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner
        , SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection
        , TipsListAdapter.TipListSelectionListent {

    /**
     * Passed both to APICallSingleton.getInstance and to each request method, so it must be set
     * before insertOrder or getCardsList runs.
     */
    private Context activityContext;

    /**
     * Holds the shared cart state. The tile methods read it and write the curbside flag,
     * insertOrder reads order type, payment type and totals from it, and changeCartItemsData
     * replaces its item list.
     */
    CartResponse cartResponse;
    /**
     * Supplies the selected saved card for payment types 1 and 7 in insertOrder. Type 1 reads it
     * with argument true and type 7 with false.
     */
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * ButterKnife fills these view fields when the layout is bound, so they are null until then
     * and every tile method needs that binding first.
     */
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.pickup_tv)
    TextView pickup_tv;
    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.delivery_tv)
    TextView delivery_tv;
    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;

    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.curbside_tv)
    TextView curbside_tv;
    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;

    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;

    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    /**
     * Controls whether the someone-else-pickup row can appear at all in pickup and curbside modes.
     * When it is false, both rows are hidden whatever the cart says.
     */
    boolean isSomeonePickup;

    /**
     * The most recent set of items that changeCartItemsData found unavailable or short. It is also
     * the payload of the quantity popup.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;

    /**
     * Set by changeCartItemsData: true when the last run found at least one unavailable or short
     * item and showed the popup, otherwise false.
     */
    boolean qunatityDiffered = false;


    /**
     * Selects shipping: its tile gets the selected background and white text, and pickup, delivery
     * and curbside get the tick background and grey text. Both someone-else-pickup rows are
     * hidden. The curbside flag on cartResponse is left as it was.
     */
    private void shippingTileColor() {


        pickup_tile.setBackground(getResources().getDrawable(R.drawable.tick));
        pickup_tv.setTextColor(getResources().getColor(R.color.grey));
        pickup_iv.setImageResource(R.drawable.pickup_ups);

        delivery_tile.setBackground(getResources().getDrawable(R.drawable.tick));
        delivery_tv.setTextColor(getResources().getColor(R.color.grey));
        delivery_iv.setImageResource(R.drawable.delivery_ups);

        shipping_tile.setBackground(getResources().getDrawable(R.drawable.rewards_activity_selected));
        shipping_tv.setTextColor(getResources().getColor(R.color.white));

        shipping_iv.setImageResource(R.drawable.shipping_ups);


        curbside_tile.setBackground(getResources().getDrawable(R.drawable.tick));
        curbside_tv.setTextColor(getResources().getColor(R.color.grey));
        curbside_iv.setImageResource(R.drawable.curbside_grey);


        someone_picking.setVisibility(View.GONE);

        layout_someonepick_details.setVisibility(View.GONE);
    }


    /**
     * Selects delivery in the same way, with the white delivery icon, and hides both
     * someone-else-pickup rows. cartResponse is not touched.
     */
    private void deliveryTileColor() {


        pickup_tile.setBackground(getResources().getDrawable(R.drawable.tick));
        pickup_tv.setTextColor(getResources().getColor(R.color.grey));
        pickup_iv.setImageResource(R.drawable.pickup_ups);

        delivery_tile.setBackground(getResources().getDrawable(R.drawable.rewards_activity_selected));
        delivery_tv.setTextColor(getResources().getColor(R.color.white));

        delivery_iv.setImageResource(R.drawable.delivery_ups_w);

        shipping_tile.setBackground(getResources().getDrawable(R.drawable.tick));
        shipping_tv.setTextColor(getResources().getColor(R.color.grey));

        shipping_iv.setImageResource(R.drawable.share_icon);

        curbside_tile.setBackground(getResources().getDrawable(R.drawable.tick));
        curbside_tv.setTextColor(getResources().getColor(R.color.grey));
        curbside_iv.setImageResource(R.drawable.curbside_grey);

        someone_picking.setVisibility(View.GONE);

        layout_someonepick_details.setVisibility(View.GONE);

    }

    /**
     * Selects pickup, clears the curbside flag on cartResponse and syncs the someone-else checkbox
     * and details panel with the cart. When isSomeonePickup is set, it refills the stored name and
     * phone number.
     */
    private void pickupTileColor() {


        pickup_tile.setBackground(getResources().getDrawable(R.drawable.rewards_activity_selected));
        pickup_tv.setTextColor(getResources().getColor(R.color.white));
        pickup_iv.setImageResource(R.drawable.pickup_ups_w);


        delivery_tile.setBackground(getResources().getDrawable(R.drawable.tick));
        delivery_tv.setTextColor(getResources().getColor(R.color.grey));

        delivery_iv.setImageResource(R.drawable.delivery_ups);

        shipping_tile.setBackground(getResources().getDrawable(R.drawable.tick));
        shipping_tv.setTextColor(getResources().getColor(R.color.grey));


        shipping_iv.setImageResource(R.drawable.share_icon);


        curbside_tile.setBackground(getResources().getDrawable(R.drawable.tick));
        curbside_tv.setTextColor(getResources().getColor(R.color.grey));
        curbside_iv.setImageResource(R.drawable.curbside_grey);

        // The checkbox and details panel follow cartResponse before isSomeonePickup is checked. If
        // that flag is false, the else branch below hides both rows anyway.
        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
        if (cartResponse.isSomeOneElsePickup()) {
            layout_someonepick_details.setVisibility(View.VISIBLE);
        } else {
            layout_someonepick_details.setVisibility(View.GONE);
        }
        // Marks the cart as non-curbside. curbSideTileColor is the one place shown that sets it
        // back to true.
        cartResponse.setCurbSidePickUp(false);


        if (isSomeonePickup) {
            someone_picking.setVisibility(View.VISIBLE);

            if (cartResponse.isSomeOneElsePickup()) {
                if (cartResponse.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());

                    someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());

                    someone_phoneNumber.setFilters(new InputFilter[]{});// clear filters so the stored number is set as is

                    // A stored number without "(" goes through Utility.formatPhoneNumber, so a raw
                    // value such as 5551234567 is formatted, while "(555) 123-4567" is set
                    // unchanged. The contact number must be non-null here, because calling
                    // contains on null throws.
                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")) {

                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    } else {

                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }
                    // The input filter is reattached after setText, so the user's later edits are
                    // filtered again. The USA filter is used when AppConstants.ISUSA is true and
                    // the Canada filter otherwise.
                    if (AppConstants.ISUSA)
                        someone_phoneNumber.setFilters(new InputFilter[]{filter});
                    else
                        someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                }
            }
        } else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }
    }

    /**
     * Selects curbside and sets the curbside flag on cartResponse to true. It then applies the
     * same someone-else-pickup sync as pickupTileColor.
     */
    private void curbSideTileColor() {


        pickup_tile.setBackground(getResources().getDrawable(R.drawable.tick));
        pickup_tv.setTextColor(getResources().getColor(R.color.grey));
        pickup_iv.setImageResource(R.drawable.pickup_ups);

        delivery_tile.setBackground(getResources().getDrawable(R.drawable.tick));
        delivery_tv.setTextColor(getResources().getColor(R.color.grey));
        delivery_iv.setImageResource(R.drawable.delivery_ups);

        shipping_tile.setBackground(getResources().getDrawable(R.drawable.tick));
        shipping_tv.setTextColor(getResources().getColor(R.color.grey));
        shipping_iv.setImageResource(R.drawable.share_icon);

        curbside_tile.setBackground(getResources().getDrawable(R.drawable.rewards_activity_selected));
        curbside_tv.setTextColor(getResources().getColor(R.color.white));
        curbside_iv.setImageResource(R.drawable.curbside_white);

        // Made visible up front. When isSomeonePickup is false, the else branch below hides it
        // again, so in that case the row ends up hidden.
        someone_picking.setVisibility(View.VISIBLE);

        cartResponse.setCurbSidePickUp(true);
        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
        if (cartResponse.isSomeOneElsePickup()) {
            layout_someonepick_details.setVisibility(View.VISIBLE);
        } else {
            layout_someonepick_details.setVisibility(View.GONE);
        }

        if (isSomeonePickup) {
            someone_picking.setVisibility(View.VISIBLE);

            if (cartResponse.isSomeOneElsePickup()) {
                if (cartResponse.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());

                    someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    someone_phoneNumber.setFilters(new InputFilter[]{});// clear filters so the stored number is set as is
                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")) {

                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    } else {

                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }
                    if (AppConstants.ISUSA)
                        someone_phoneNumber.setFilters(new InputFilter[]{filter});
                    else
                        someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                }
            }
        } else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }

    }


    /**
     * Builds the checkout request from the cart id, the note text, the gift flag and the payment
     * details, then sends it with the Forter device id attached.
     */
    private void insertOrder() {
        PaymentCheckOutRequest paymentCheckOutRequest = new PaymentCheckOutRequest();
        paymentCheckOutRequest.setCartId(cartResponse.getCartId());
        paymentCheckOutRequest.setUserRemarks(edtNotes.getText().toString());
        // The gift checkbox counts only for order type 2. Every other order type sends false even
        // when the box is ticked.
        if (cartResponse.getOrderTypeId() == 2) {
            paymentCheckOutRequest.setIsGift(check_box_isgift.isChecked());
        } else {
            paymentCheckOutRequest.setIsGift(false);
        }
        // Payment type 1 sends both the CVV and the account id of the card chosen with
        // getSelectedCardData(true). Type 7 sends only the account id from
        // getSelectedCardData(false). Any other type sends no card fields.
        if (cartResponse.getPaymentTypeId() == 1) {
            paymentCheckOutRequest.setCardCode(selectPaymentAdapter.getSelectedCardData(true).getCVVNo());
            paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID());

        } else if (cartResponse.getPaymentTypeId() == 7) {
            DecimalFormat df2 = new DecimalFormat("#.00");
            double paidAmount;
            if (cbUseStoreCredit.isChecked()) {
                paidAmount = cartResponse.getOrderTotalWithCredit();
            } else {
                paidAmount = cartResponse.getTotalValue();
            }
            paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID());

        } else if (cartResponse.getPaymentTypeId() == 2) {
            double paidAmount;

            DecimalFormat df2 = new DecimalFormat("#.00");

            if (cbUseStoreCredit.isChecked()) {
                paidAmount = cartResponse.getOrderTotalWithCredit();
            } else {
                paidAmount = cartResponse.getTotalValue();
            }


        }


        // The device id comes from ForterIntegrationUtils for this activity. A progress dialog
        // with an empty message is shown before the request is issued.
        paymentCheckOutRequest.setForterMobileUID(ForterIntegrationUtils.getDeviceUID(ActivityCartDetail.this));
        Utility.showORHideDialog(true, "");

        APICallSingleton.getInstance(activityContext).makePaymentAndCheckout(activityContext, paymentCheckOutRequest);
    }


    /**
     * Collects every cart item flagged isDisableShipping and shows them in a dialog that cannot be
     * cancelled.
     */
    private void showItemsDisabledForShipping() {
        Bundle bd = new Bundle();
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");

        // First removes any fragment tagged fragment_edit_name. commit schedules the removal
        // rather than running it at once.
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        CartItemsShippingDisabledItems shippingDisabledItems;
        CartItemsDifferentsModel disabledItemsList = new CartItemsDifferentsModel();
        List<Item> listCartItems = new ArrayList<>();
        // Keeps cart order. For three items where only the second has shipping disabled, the
        // dialog gets a one-item list holding that second item.
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (cartResponse.getListCartItem().get(i).isDisableShipping()) {
                listCartItems.add(cartResponse.getListCartItem().get(i));
            }
        }
        disabledItemsList.setCartItems(listCartItems);
        // The dialog reads the list from this Bundle key, so the key must match what it expects,
        // and CartItemsDifferentsModel has to be Serializable.
        bd.putSerializable("cart_shipping_disable_items", disabledItemsList);
        shippingDisabledItems = new CartItemsShippingDisabledItems();


        shippingDisabledItems.setArguments(bd);
        shippingDisabledItems.setCancelable(false);
        shippingDisabledItems.show(fm, "fragment_edit_ratng");


    }

    /**
     * Shows the quantity-difference dialog as non-cancelable. It passes the model under
     * "cart_difference" and the string "true" under "from_check", not a boolean.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        Bundle bd = new Bundle();
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        CartItemsQuantityDifferDialogue cartItemsQuantityDifferDialogue;

        bd.putSerializable("cart_difference", cartItemsDifferentsModel);
        bd.putString("from_check", "true");
        cartItemsQuantityDifferDialogue = new CartItemsQuantityDifferDialogue();

        cartItemsQuantityDifferDialogue.setArguments(bd);
        cartItemsQuantityDifferDialogue.setCancelable(false);
        cartItemsQuantityDifferDialogue.show(fm, "fragment_edit_ratng");
        // Clears this global flag each time the popup is shown.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
    }

    /**
     * Splits the cart lines into items for the popup (unavailable or short) and items to keep (in
     * stock or short). It then shows either the popup or the given message and replaces the cart's
     * item list.
     */
    private void changeCartItemsData(String message) {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> listCartItems = new ArrayList<>();
        List<Item> listCartItems1 = new ArrayList<>();
        Item cartItemsModel;
        for (int k = 0; k < cartResponse.getListCartItem().size(); k++) {
            cartItemsModel = cartResponse.getListCartItem().get(k);
            // An item with zero available quantity is dropped from the cart. A removal notice
            // carrying its pID and the current cart item count goes out through the shared
            // CartRemoveObserver, and the item appears only in the popup list.
            if (cartItemsModel.getQuantity() == 0) {
                CartResponse removedItemResponse = new CartResponse();
                removedItemResponse.setpID(cartItemsModel.getpID());
                removedItemResponse.setCartItemCount(cartResponse.getCartItemCount());

                CartRemoveObserver.getSharedInstance().raiseNotification(removedItemResponse);


                listCartItems.add(cartItemsModel);
            } else if (cartItemsModel.getQuantityOrdered() > cartItemsModel.getQuantity()) {
                listCartItems.add(cartItemsModel);
                listCartItems1.add(cartItemsModel);
            } else {
                listCartItems1.add(cartItemsModel);
            }
        }


        cartItemsDifferentsModel.setCartItems(listCartItems);
        // Reset before each check, so a clean pass leaves it false even if an earlier run set it.
        qunatityDiffered = false;
        if (cartItemsDifferentsModel.getCartItems().size() > 0) {
            showQuantityDifferencePopUp(cartItemsDifferentsModel);
            qunatityDiffered = true;

        } else {
            // The caller's message is shown only when nothing differs. When the popup appears, a
            // non-empty message is not displayed.
            if (!TextUtils.isEmpty(message)) {
                showMessageInfoDialogue(message);
            }
        }

        // Trace with three items: A (0 available), B (ordered 3, 2 available) and C (ordered 1, 5
        // available). The popup gets A and B, and the cart keeps B and C.
        cartResponse.setListCartItem(listCartItems1);
    }


    /**
     * Shows a RewardsPopUpDialogue with the given title and message in its arguments, after
     * removing any fragment tagged fragment_edit_name.
     */
    private void showAlertDialogue(String messgae, String title) {
        Bundle bd = new Bundle();

        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");

        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        RewardsPopUpDialogue rewardsPopUpDialogue;

        bd.putString("title", title);
        bd.putString("message", messgae);
        rewardsPopUpDialogue = new RewardsPopUpDialogue();
        rewardsPopUpDialogue.setArguments(bd);


        rewardsPopUpDialogue.show(fm, "fragment_edit_ratng");

    }


    /**
     * Requests the saved payment cards through APICallSingleton, using activityContext both for
     * the singleton and for the call.
     */
    private void getCardsList() {
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);
    }
}
