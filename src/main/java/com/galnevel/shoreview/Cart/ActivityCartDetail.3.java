/*
 * Runs a cart checkout screen. Four fulfilment tiles (delivery, pickup, shipping, curbside) are
 * restyled so the chosen one is highlighted, and the pickup and curbside modes also fill the
 * "someone else picking up" fields from the cart. insertOrder builds a PaymentCheckOutRequest from
 * the cart, the notes, the gift checkbox and the card chosen in selectPaymentAdapter, shows a
 * progress dialog and passes the request to APICallSingleton. changeCartItemsData compares ordered
 * and available quantities, sends removal notifications and may show a quantity-difference dialog.
 * cartResponse is state shared by all of these and must be set before any tile or order method
 * runs, because each of them dereferences it.
 */
package com.galnevel.shoreview.Cart;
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
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Observers.CartRemoveObserver;
import com.galnevel.shoreview.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.Item;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Rewards.RewardsPopUpDialogue;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SuccessDialogue;
import com.galnevel.shoreview.Utility.Utility;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer,
        DialogueTips.TipsSelectedListner, CartChargesListner,
        SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner,
        SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection,
        TipsListAdapter.TipListSelectionListent {


    /**
     * Cart data read by the tile and order methods. The pickup and curbside methods write its
     * curbside flag, and changeCartItemsData replaces its item list.
     */
    CartResponse cartResponse;
    /**
     * Supplies the selected card in insertOrder. It is queried with true for payment type 1 and
     * with false for payment type 7.
     */
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * Reassigned on each changeCartItemsData call; it then holds the items whose quantity is zero
     * or lower than ordered.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Context handed to APICallSingleton, both for getInstance and for each request.
     */
    private Context activityContext;

    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.delivery_tv)
    TextView delivery_tv;
    @BindView(R.id.pickup_tv)
    TextView pickup_tv;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.curbside_tv)
    TextView curbside_tv;
    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;
    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;
    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;
    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    /**
     * Gates the someone-else-pickup section. When false, pickup and curbside hide both related
     * layouts, whatever the cart's own flag says.
     */
    boolean isSomeonePickup;

    /**
     * Becomes true only when the last changeCartItemsData call found items to report in the
     * quantity dialog.
     */
    boolean qunatityDiffered = false;


    /**
     * Highlights the shipping tile with the rewards_cell background, white text and white icon,
     * and resets the other three tiles to tile_border with grey text. It also hides both
     * someone-pickup layouts.
     */
    private void shippingTileColor(){
        pickup_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        pickup_tv.setTextColor(getResources().getColor(R.color.grey));
        pickup_iv.setImageResource(R.drawable.pickup_ups);
        delivery_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        delivery_tv.setTextColor(getResources().getColor(R.color.grey));
        delivery_iv.setImageResource(R.drawable.delivery_ups);
        shipping_tile.setBackground(getResources().getDrawable(R.drawable.rewards_cell));
        shipping_tv.setTextColor(getResources().getColor(R.color.white));
        shipping_iv.setImageResource(R.drawable.shipping_ups_w);
        curbside_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        curbside_tv.setTextColor(getResources().getColor(R.color.grey));
        curbside_iv.setImageResource(R.drawable.curbside_grey);

        someone_picking.setVisibility(View.GONE);
        layout_someonepick_details.setVisibility(View.GONE);

    }
    /**
     * Same pattern as shippingTileColor, with the delivery tile highlighted and the someone-pickup
     * layouts hidden.
     */
    private void deliveryTileColor(){
        pickup_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        pickup_tv.setTextColor(getResources().getColor(R.color.grey));
        pickup_iv.setImageResource(R.drawable.pickup_ups);
        delivery_tile.setBackground(getResources().getDrawable(R.drawable.rewards_cell));
        delivery_tv.setTextColor(getResources().getColor(R.color.white));
        delivery_iv.setImageResource(R.drawable.delivery_ups_w);
        shipping_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        shipping_tv.setTextColor(getResources().getColor(R.color.grey));
        shipping_iv.setImageResource(R.drawable.shipping_ups);
        curbside_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        curbside_tv.setTextColor(getResources().getColor(R.color.grey));
        curbside_iv.setImageResource(R.drawable.curbside_grey);
        someone_picking.setVisibility(View.GONE);
        layout_someonepick_details.setVisibility(View.GONE);

    }
    /**
     * Highlights pickup, then syncs the someone-pickup checkbox and details layout with the cart's
     * flag before applying the isSomeonePickup gate.
     */
    private void pickupTileColor(){
        pickup_tile.setBackground(getResources().getDrawable(R.drawable.rewards_cell));
        pickup_tv.setTextColor(getResources().getColor(R.color.white));
        pickup_iv.setImageResource(R.drawable.pickup_ups_w);
        delivery_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        delivery_tv.setTextColor(getResources().getColor(R.color.grey));
        delivery_iv.setImageResource(R.drawable.delivery_ups);
        shipping_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        shipping_tv.setTextColor(getResources().getColor(R.color.grey));
        shipping_iv.setImageResource(R.drawable.shipping_ups);
        curbside_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        curbside_tv.setTextColor(getResources().getColor(R.color.grey));
        curbside_iv.setImageResource(R.drawable.curbside_grey);

        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());

        if(cartResponse.isSomeOneElsePickup())
        {
            layout_someonepick_details.setVisibility(View.VISIBLE);

        }
        else{
            layout_someonepick_details.setVisibility(View.GONE);

        }
        // Clears the curbside flag that curbSideTileColor sets, so moving from curbside to pickup
        // leaves the cart marked as plain pickup.
        cartResponse.setCurbSidePickUp(false);
        // The visibility chosen just above is overridden here: with isSomeonePickup false, both
        // layouts end up hidden.
        if (isSomeonePickup) {
            someone_picking.setVisibility(View.VISIBLE);

            if(cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp()!=null)
            {
                someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                // Input filters also apply to setText, so they are removed while the stored name
                // and number are written, and reinstalled afterwards.
                someone_phoneNumber.setFilters(new InputFilter[]{});
                // A stored number with no "(" is treated as unformatted and passed through
                // Utility.formatPhoneNumber. A number that already contains one is shown as
                // stored.
                if(!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("("))
                    someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                else
                    someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());

                // Reinstalls the input filter for the region: filter when AppConstants.ISUSA is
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
     * Mirrors pickupTileColor for the curbside tile but sets the cart's curbside flag to true. It
     * also shows someone_picking up front, which the isSomeonePickup check below can hide again.
     */
    private void curbSideTileColor(){
        pickup_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        pickup_tv.setTextColor(getResources().getColor(R.color.grey));
        pickup_iv.setImageResource(R.drawable.pickup_ups);
        delivery_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        delivery_tv.setTextColor(getResources().getColor(R.color.grey));
        delivery_iv.setImageResource(R.drawable.delivery_ups);
        shipping_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        shipping_tv.setTextColor(getResources().getColor(R.color.grey));
        shipping_iv.setImageResource(R.drawable.shipping_ups);
        curbside_tile.setBackground(getResources().getDrawable(R.drawable.rewards_cell));
        curbside_tv.setTextColor(getResources().getColor(R.color.white));
        curbside_iv.setImageResource(R.drawable.curbside_white);

        // Made visible before the gate, so it stays visible only when isSomeonePickup is true.
        someone_picking.setVisibility(View.VISIBLE);
        cartResponse.setCurbSidePickUp(true);

        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());

        if(cartResponse.isSomeOneElsePickup())
        {
            layout_someonepick_details.setVisibility(View.VISIBLE);

        }
        else{
            layout_someonepick_details.setVisibility(View.GONE);

        }
        if (isSomeonePickup) {
            someone_picking.setVisibility(View.VISIBLE);
            if(cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp()!=null)
            {
                someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                someone_phoneNumber.setFilters(new InputFilter[]{});
                if(!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("("))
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
     * Collects the checkout fields into one request. The cart id and user remarks are always set;
     * the other fields depend on the order type and the payment type.
     */
    private void insertOrder() {
        PaymentCheckOutRequest paymentCheckOutRequest = new PaymentCheckOutRequest();
        paymentCheckOutRequest.setCartId(cartResponse.getCartId());

        paymentCheckOutRequest.setUserRemarks(edtNotes.getText().toString());

        // The gift checkbox counts only when orderTypeId is 2. Every other order type sends isGift
        // as false.
        if (cartResponse.getOrderTypeId() == 2) {
            paymentCheckOutRequest.setIsGift(check_box_isgift.isChecked());
        } else {
            paymentCheckOutRequest.setIsGift(false);
        }


        // Payment type 1 sends both the CVV and the account id of the card returned by
        // getSelectedCardData(true). Type 7 sends only the account id from
        // getSelectedCardData(false), whether or not store credit is checked. Type 2 adds no
        // payment fields to the request.
        if (cartResponse.getPaymentTypeId() == 1) {
            paymentCheckOutRequest.setCardCode(selectPaymentAdapter.getSelectedCardData(true).getCVVNo());
            paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID());

        } else if (cartResponse.getPaymentTypeId() == 7) {
            String value = "#.00";
            DecimalFormat df = new DecimalFormat(value);
            if (cbUseStoreCredit.isChecked()) {
                double total = cartResponse.getOrderTotalWithCredit();
                paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID());

            } else {
                double total = cartResponse.getTotalValue();
                paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID());

            }
        } else if (cartResponse.getPaymentTypeId() == 2) {
            String value = "#.00";
            DecimalFormat df = new DecimalFormat(value);
            if (cbUseStoreCredit.isChecked()) {
                double total = cartResponse.getOrderTotalWithCredit();
            } else {
                double total = cartResponse.getTotalValue();
            }
        }


        // Attaches the device id from the Forter SDK to the request.
        paymentCheckOutRequest.setForterMobileUID(ForterIntegrationUtils.getDeviceUID(this));
        // The progress dialog is shown before the checkout call is issued.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentAndCheckout(activityContext, paymentCheckOutRequest);
    }


    /**
     * Filters the cart to the items flagged isDisableShipping. For example, a three-item cart with
     * only the second item flagged passes a one-item list to the dialog. The dialog is shown
     * non-cancelable.
     */
    private void showItemsDisabledForShipping() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("fragment_edit_name");

        // Any fragment tagged fragment_edit_name is removed before the new dialog is shown.
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit();
        }

        Bundle bundle = new Bundle();
        CartItemsDifferentsModel cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> cartItems = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (cartResponse.getListCartItem().get(i).isDisableShipping()) {
                cartItems.add(cartResponse.getListCartItem().get(i));
            }
        }
        cartItemsDifferentsModel.setCartItems(cartItems);
        // The dialog reads the filtered items from its arguments under the key
        // cart_shipping_disable_items.
        bundle.putSerializable("cart_shipping_disable_items", cartItemsDifferentsModel);

        CartItemsShippingDisabledItems cartItemsShippingDisabledItems = new CartItemsShippingDisabledItems();
        cartItemsShippingDisabledItems.setArguments(bundle);
        cartItemsShippingDisabledItems.setCancelable(false);
        cartItemsShippingDisabledItems.show(fm, "fragment_edit_ratng");
    }

    /**
     * Shows a non-cancelable CartItemsQuantityDifferDialogue with the differing items under
     * cart_difference, and from_check set to the string "true".
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("fragment_edit_name");

        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit();
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("cart_difference", cartItemsDifferentsModel);
        bundle.putString("from_check", "true");

        CartItemsQuantityDifferDialogue removeConfirmationDialogue = new CartItemsQuantityDifferDialogue();
        removeConfirmationDialogue.setArguments(bundle);
        removeConfirmationDialogue.setCancelable(false);
        removeConfirmationDialogue.show(fm, "fragment_edit_ratng");
        // Resets the shared FIRST_HOME_SCREEN_API_CALLED flag to false each time this dialog is
        // shown.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;

    }

    /**
     * Sorts each cart item into three cases. Items with zero quantity go only into the report
     * list. Items ordered above their quantity go into both the report and the kept list. All
     * other items are only kept. Example: A (quantity 0), B (ordered 5, quantity 3) and C (ordered
     * 2, quantity 2) give a report of [A, B], a kept list of [B, C], and one removal notification,
     * for A.
     */
    private void changeCartItemsData(String succesMessage)
    {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> itemsZeroQunatity = new ArrayList<>();
        List<Item> cartItems = new ArrayList<>();

        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item cartItem = cartResponse.getListCartItem().get(i);
            if (cartItem.getQuantity() == 0) {

                // The removal notification carries only the product id and the current cart item
                // count, not the full item.
                CartResponse data = new CartResponse();
                data.setpID(cartItem.getpID());
                data.setCartItemCount(cartResponse.getCartItemCount());
                CartRemoveObserver.getSharedInstance().raiseNotification(data);
                itemsZeroQunatity.add(cartItem);
            } else if (cartItem.getQuantityOrdered() > cartItem.getQuantity()) {
                itemsZeroQunatity.add(cartItem);
                cartItems.add(cartItem);
            } else {
                cartItems.add(cartItem);
            }
        }
        cartItemsDifferentsModel.setCartItems(itemsZeroQunatity);
        // Reset before the check so the flag describes this call only.
        qunatityDiffered = false;

        if (cartItemsDifferentsModel.getCartItems().size() > 0) {
            showQuantityDifferencePopUp(cartItemsDifferentsModel);
            qunatityDiffered = true;
        }else
        {
            // The success message is shown only when there is nothing to report and the message is
            // not empty; the quantity dialog takes its place otherwise.
            if(!TextUtils.isEmpty(succesMessage))
                showMessageInfoDialogue(succesMessage);
        }

        // Replaces the cart's items with the kept list, which drops the zero-quantity items. The
        // dialog receives the separate report list.
        cartResponse.setListCartItem(cartItems);
    }


    /**
     * Shows a RewardsPopUpDialogue with the given title and message, after removing any fragment
     * tagged fragment_edit_name. Unlike the other dialogs it is left cancelable.
     */
    private void showAlertDialogue(String message, String title) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("fragment_edit_name");

        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit();
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);

        RewardsPopUpDialogue rewardsPopUpDialogue = new RewardsPopUpDialogue();
        rewardsPopUpDialogue.setArguments(bundle);
        rewardsPopUpDialogue.show(fm, "fragment_edit_ratng");
    }

    /**
     * Requests the saved payment cards through APICallSingleton, using activityContext.
     */
    private void getCardsList() {
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);
    }

}
