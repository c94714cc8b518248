/*
 * Runs the cart checkout screen. Four fulfilment tiles (pickup, curbside, delivery, shipping) are
 * styled so only one looks selected, and the pickup and curbside choices also write the curbside
 * flag into cartResponse and show the someone-else-pickup fields. insertOrder reads cartResponse,
 * the notes, gift and store-credit checkboxes and selectPaymentAdapter to build a
 * PaymentCheckOutRequest, then sends it through APICallSingleton. changeCartItemsData rewrites
 * cartResponse's item list and shows a popup listing items whose stock fell short. cartResponse
 * must be set before any of these run, and selectPaymentAdapter must be set before checkout with
 * payment type 1 or 7.
 */
package com.galnevel.cumming.Cart;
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
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Observers.CartRemoveObserver;
import com.galnevel.cumming.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.Item;
import com.galnevel.cumming.Rewards.RewardsPopUpDialogue;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SuccessDialogue;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Implements java.util.Observer plus listener interfaces of several dialogs and adapters, so each
 * of them calls back into this activity.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener
        , Observer, DialogueTips.TipsSelectedListner, CartChargesListner,
        SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;
    @BindView(R.id.curbside_tv)
    TextView curbside_tv;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;
    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;
    @BindView(R.id.pickup_tv)
    TextView pickup_tv;
    @BindView(R.id.delivery_tv)
    TextView delivery_tv;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    /**
     * Shared cart state that the tile methods, insertOrder and the item-check methods all read,
     * and some of them modify.
     */
    CartResponse cartResponse;

    /**
     * Gates the someone-else-pickup section: when false, the pickup and curbside tiles hide both
     * the checkbox row and the detail fields.
     */
    boolean isSomeonePickup = false;

    /**
     * Holds the list built by the last changeCartItemsData call: items that are out of stock or
     * short of the ordered quantity.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Set true by changeCartItemsData only when the shortage popup was shown, and reset to false
     * at the start of every call.
     */
    boolean qunatityDiffered = false;

    /**
     * Source of the selected card in insertOrder. getSelectedCardData(true) is used for payment
     * type 1 and getSelectedCardData(false) for type 7.
     */
    SelectPaymentAdapter selectPaymentAdapter;


    /**
     * Context passed to APICallSingleton for both the checkout and the card-list requests.
     */
    private Context activityContext;


    /**
     * Shipping is selected and the other three tiles go to the grey style. Both
     * someone-else-pickup views are hidden, and cartResponse's curbside flag is left unchanged.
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
     * Delivery is selected and the other tiles go grey. The someone-else-pickup views are hidden,
     * and cartResponse is not touched.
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
     * Pickup is selected and the other tiles go grey. The someone-else checkbox and detail fields
     * are filled from cartResponse, and the curbside flag is written as false.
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
        // The checkbox mirrors the stored flag, and the detail layout is shown only when that flag
        // is true.
        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
        if (cartResponse.isSomeOneElsePickup()) {
            layout_someonepick_details.setVisibility(View.VISIBLE);
        } else {
            layout_someonepick_details.setVisibility(View.GONE);
        }
        cartResponse.setCurbSidePickUp(false);

        // The whole section stays hidden unless isSomeonePickup is true, even if the cart says
        // someone else is picking up.
        if (isSomeonePickup) {
            someone_picking.setVisibility(View.VISIBLE);
            if (cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp() != null) {
                someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                // EditText applies its input filters to setText as well, so they are cleared first
                // and the stored number is not altered while it is being written.
                someone_phoneNumber.setFilters(new InputFilter[]{});
                // A number without "(" is taken as unformatted and passed through
                // Utility.formatPhoneNumber. A number that already has a "(" is shown as stored.
                // The contact number must be non-null here.
                if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("("))
                    someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                else
                    someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());

                // The filters come back after the text is set: filter when AppConstants.ISUSA is
                // true, filter_canada otherwise.
                if (AppConstants.ISUSA)
                    someone_phoneNumber.setFilters(new InputFilter[]{filter});
                else
                    someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
            }
        } else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }
    }

    /**
     * Curbside is selected and the other tiles go grey. The curbside flag is written as true, and
     * the someone-else section is filled the same way as in pickupTileColor.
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
        // Made visible at once, but the isSomeonePickup branch below can hide it again.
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
            if (cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp() != null) {
                someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                someone_phoneNumber.setFilters(new InputFilter[]{});
                if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("("))
                    someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                else
                    someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());

                if (AppConstants.ISUSA)
                    someone_phoneNumber.setFilters(new InputFilter[]{filter});
                else
                    someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
            }
        } else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and sends the checkout request. The card fields depend on the payment type id: 1
     * sends CVV and account id, 7 sends the account id only, and 2 or any other id sends neither.
     */
    private void insertOrder() {
        PaymentCheckOutRequest paymentCheckOutRequest = new PaymentCheckOutRequest();
        paymentCheckOutRequest.setCartId(cartResponse.getCartId());
        paymentCheckOutRequest.setUserRemarks(edtNotes.getText().toString());
        // the gift flag only applies to order type 2
        if (cartResponse.getOrderTypeId() == 2) {
            paymentCheckOutRequest.setIsGift(check_box_isgift.isChecked());
        } else {
            paymentCheckOutRequest.setIsGift(false);
        }

        // Type 1 calls getSelectedCardData(true) twice, so the same selection must hold between
        // the two calls.
        if (cartResponse.getPaymentTypeId() == 1) {
            paymentCheckOutRequest.setCardCode(selectPaymentAdapter.getSelectedCardData(true).getCVVNo());

            paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID());
        } else {
            if (cartResponse.getPaymentTypeId() == 7) {
                DecimalFormat df = new DecimalFormat("#.00");

                double totalValue = 0.0;
                // With the store-credit box checked the total comes from getOrderTotalWithCredit,
                // otherwise from getTotalValue.
                if (cbUseStoreCredit.isChecked())
                    totalValue = cartResponse.getOrderTotalWithCredit();
                else
                    totalValue = cartResponse.getTotalValue().doubleValue();

                paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID());

            } else if (cartResponse.getPaymentTypeId() == 2) {
                DecimalFormat df = new DecimalFormat("#.00");

                double totalValue = 0.0;
                if (cbUseStoreCredit.isChecked())
                    totalValue = cartResponse.getOrderTotalWithCredit();
                else
                    totalValue = cartResponse.getTotalValue().doubleValue();

            }
        }
        // The device id from the Forter SDK is attached for every payment type.
        paymentCheckOutRequest.setForterMobileUID(ForterIntegrationUtils.getDeviceUID(this));

        // Shows the progress dialog with an empty message, then sends the request through the
        // shared APICallSingleton.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentAndCheckout(activityContext, paymentCheckOutRequest);

    }

    /**
     * Collects every cart item whose isDisableShipping is true and shows them in a dialog that
     * cannot be cancelled. For example, a cart of three items where only the second disables
     * shipping passes a one-item list.
     */
    private void showItemsDisabledForShipping() {
        FragmentManager fm = getSupportFragmentManager();
        // Removes any fragment tagged "fragment_edit_name" before the new dialog is shown under
        // the tag "fragment_edit_ratng".
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");

        if (prev != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(prev).commit();
        }

        Bundle b = new Bundle();
        CartItemsDifferentsModel cartItemsDifferentsModelDisable = new CartItemsDifferentsModel();
        List<Item> itemList = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (cartResponse.getListCartItem().get(i).isDisableShipping()) {
                itemList.add(cartResponse.getListCartItem().get(i));
            }
        }
        cartItemsDifferentsModelDisable.setCartItems(itemList);
        // The dialog reads its list from the key "cart_shipping_disable_items", so that key must
        // match on both sides.
        b.putSerializable("cart_shipping_disable_items", cartItemsDifferentsModelDisable);


        CartItemsShippingDisabledItems cartItemsQuantityDifferDialogue = new CartItemsShippingDisabledItems();
        cartItemsQuantityDifferDialogue.setArguments(b);

        // With cancelable false, back or an outside tap does not close it, so the dialog must
        // close itself.
        cartItemsQuantityDifferDialogue.setCancelable(false);
        cartItemsQuantityDifferDialogue.show(fm, "fragment_edit_ratng");
    }

    /**
     * Shows the shortage list in a dialog that cannot be cancelled. "from_check" is passed as the
     * string "true", not as a boolean.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");

        if (prev != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(prev).commit();
        }

        Bundle b = new Bundle();
        b.putSerializable("cart_difference", cartItemsDifferentsModel);
        b.putString("from_check", "true");

        CartItemsQuantityDifferDialogue cartItemsQuantityDifferDialogue = new CartItemsQuantityDifferDialogue();
        cartItemsQuantityDifferDialogue.setArguments(b);

        cartItemsQuantityDifferDialogue.setCancelable(false);
        cartItemsQuantityDifferDialogue.show(fm, "fragment_edit_ratng");
        // Clears the shared FIRST_HOME_SCREEN_API_CALLED flag each time this popup is shown.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;

    }

    /**
     * Splits the cart items into items to report and items to keep. A zero-quantity item raises a
     * CartRemoveObserver notification, is reported, and is dropped from the cart. An item ordered
     * beyond its quantity is reported and kept, and every other item is kept. For example, A
     * (quantity 0), B (ordered 5, quantity 3) and C (ordered 2, quantity 3) report A and B, and
     * the cart then holds B and C.
     */
    private void changeCartItemsData(String message) {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> itemList = new ArrayList<>();
        List<Item> originalItems = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item item = cartResponse.getListCartItem().get(i);
            if (item.getQuantity() == 0) {
                // A fresh CartResponse carries only the product id and the current item count to
                // the remove observers.
                CartResponse response = new CartResponse();
                response.setpID(item.getpID());
                response.setCartItemCount(cartResponse.getCartItemCount());
                CartRemoveObserver.getSharedInstance().raiseNotification(response);
                itemList.add(item);
                continue;
            }
            if (item.getQuantityOrdered() > item.getQuantity()) {
                itemList.add(item);
                originalItems.add(item);
            } else {
                originalItems.add(item);
            }
        }
        cartItemsDifferentsModel.setCartItems(itemList);
        qunatityDiffered = false;
        // The popup takes priority: the message dialog appears only when nothing was reported and
        // the message is non-empty.
        if (cartItemsDifferentsModel.getCartItems().size() > 0) {
            showQuantityDifferencePopUp(cartItemsDifferentsModel);
            qunatityDiffered = true;
        } else {
            if (!TextUtils.isEmpty(message))
                showMessageInfoDialogue(message);
        }

        // Replaced last, after the loop has finished reading the old list, so indices stay valid
        // during iteration.
        cartResponse.setListCartItem(originalItems);
    }

    /**
     * Shows a RewardsPopUpDialogue with the given title and message. Unlike the other two dialogs,
     * it keeps the default cancelable setting.
     */
    private void showAlertDialogue(String message, String title) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");

        if (prev != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(prev).commit();
        }

        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("message", message);

        RewardsPopUpDialogue rewardsPopUpDialogue = new RewardsPopUpDialogue();
        rewardsPopUpDialogue.setArguments(b);
        rewardsPopUpDialogue.show(fm, "fragment_edit_ratng");
    }

    /**
     * Starts the request for the saved payment card list. Nothing in this method handles the
     * result.
     */
    private void getCardsList() {
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);

    }
}
