/*
 * Drives part of a cart checkout screen: it highlights one of four fulfillment tiles, fills the
 * someone-else-pickup fields, builds and sends the payment checkout request, and shows dialogs for
 * items whose stock or shipping eligibility has changed. The bound views and cartResponse are
 * shared by all of these methods. cartResponse must be loaded before any tile method, insertOrder
 * or item check runs, because they read it without null checks. Network work goes through
 * APICallSingleton with activityContext. Each dialog method first removes any fragment tagged
 * "fragment_edit_name" and then shows its own dialog under the tag "fragment_edit_ratng".
 */
package com.galnevel.rumson.Cart;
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
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Observers.CartRemoveObserver;
import com.galnevel.rumson.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.Item;
import com.galnevel.rumson.Rewards.RewardsPopUpDialogue;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SuccessDialogue;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Receives callbacks from the dialogs and adapters through the listener interfaces it implements,
 * and is also a java.util.Observer.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    /**
     * Its text is sent unchanged as the user remarks in insertOrder.
     */
    @BindView(R.id.edt_notes)EditText edtNotes;
    /**
     * Read only when the cart's order type id is 2; any other order type sends false for the gift
     * flag.
     */
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    /**
     * Set from cartResponse.isSomeOneElsePickup() whenever the pickup or curbside tile is
     * selected.
     */
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    /**
     * Its state picks which total insertOrder reads: the order total with credit when checked,
     * otherwise the plain total value.
     */
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    /**
     * Supplies the selected card for payment types 1 and 7, so it must be set before insertOrder
     * runs with those types.
     */
    SelectPaymentAdapter selectPaymentAdapter;

    /**
     * The tile methods highlight exactly one of the four fulfillment tiles and reset the other
     * three.
     */
    @BindView(R.id.pickup_tile)LinearLayout pickup_tile;
    @BindView(R.id.delivery_tile)LinearLayout delivery_tile;
    @BindView(R.id.shipping_tile)LinearLayout shipping_tile;
    @BindView(R.id.pickup_iv)ImageView pickup_iv;
    @BindView(R.id.delivery_iv)ImageView delivery_iv;
    @BindView(R.id.shipping_iv) ImageView shipping_iv;
    @BindView(R.id.pickup_tv)TextView pickup_tv;
    @BindView(R.id.delivery_tv)TextView delivery_tv;
    @BindView(R.id.shipping_tv) TextView shipping_tv;

    @BindView(R.id.curbside_tile) LinearLayout curbside_tile;
    @BindView(R.id.curbside_iv) ImageView curbside_iv;
    @BindView(R.id.curbside_tv) TextView curbside_tv;

    /**
     * Filled from the cart's pickup person only when the cart's someone-else flag is set and that
     * pickup data exists.
     */
    @BindView(R.id.someone_fname) EditText someone_fname;
    @BindView(R.id.someone_lname) EditText someone_lname;
    @BindView(R.id.someone_phoneNumber) EditText someone_phoneNumber;
    /**
     * Shown for pickup and curbside only when isSomeonePickup is true; the tile methods hide it in
     * every other case.
     */
    @BindView(R.id.someone_picking) LinearLayout someone_picking;
    @BindView(R.id.layout_someonepick_details) LinearLayout layout_someonepick_details;

    /**
     * Shared cart state that the tile methods, insertOrder and the item checks all read;
     * pickupTileColor and curbSideTileColor also change its curbside flag.
     */
    CartResponse cartResponse;
    /**
     * Set to true by changeCartItemsData only when the quantity dialog is shown, and reset to
     * false at the start of each run.
     */
    boolean qunatityDiffered=false;

    /**
     * Holds the model last built by changeCartItemsData; showItemsDisabledForShipping uses a local
     * variable with the same name instead.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;
    private Context activityContext;
    boolean isSomeonePickup;

    /**
     * Highlights the shipping tile with the rewards_cell background and white text and icon, greys
     * the other three tiles, and hides both someone-else-pickup sections.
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
     * Same pattern as shippingTileColor, but the delivery tile is the highlighted one.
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
     * Highlights the pickup tile, mirrors the cart's someone-else flag into the checkbox and
     * detail layout, clears the curbside flag, and then decides whether the pickup-person section
     * is shown.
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

        // isSomeonePickup can still hide this layout further down, even when the cart flag is set.
        if(cartResponse.isSomeOneElsePickup()){
            layout_someonepick_details.setVisibility(View.VISIBLE);
        }else {
            layout_someonepick_details.setVisibility(View.GONE);
        }

        // Clearing the flag here and setting it in curbSideTileColor keeps pickup and curbside
        // from both being marked on the cart.
        cartResponse.setCurbSidePickUp(false);
        if(isSomeonePickup) {
            someone_picking.setVisibility(View.VISIBLE);
            // When the flag is off or no pickup data exists, the name and phone fields keep
            // whatever text they already hold.
            if(cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp()!= null){
                someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                // Clear the filters so the formatted number can be set
                someone_phoneNumber.setFilters(new InputFilter[]{});
                // A contact number that contains "(" is shown as it is, and any other number goes
                // through Utility.formatPhoneNumber first.
                if(!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")){
                    someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                }else{
                    someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                }

                // The input filter is applied again after setText, so only later typing is
                // limited, and AppConstants.ISUSA chooses between the two filters.
                if(AppConstants.ISUSA){
                    someone_phoneNumber.setFilters(new InputFilter[]{filter});
                }
                else{
                    someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                }
            }
        }
        else{
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors pickupTileColor but highlights the curbside tile and sets the cart's curbside flag
     * to true.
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
        // This becomes visible here but is hidden again below when isSomeonePickup is false.
        someone_picking.setVisibility(View.VISIBLE);
        cartResponse.setCurbSidePickUp(true);

        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
        if(cartResponse.isSomeOneElsePickup()){
            layout_someonepick_details.setVisibility(View.VISIBLE);
        }else {
            layout_someonepick_details.setVisibility(View.GONE);
        }

        if(isSomeonePickup) {
            someone_picking.setVisibility(View.VISIBLE);
            if(cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp()!= null){
                someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                // Clear the filters so the formatted number can be set
                someone_phoneNumber.setFilters(new InputFilter[]{});
                if(!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")){
                    someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                }else{
                    someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                }

                if(AppConstants.ISUSA){
                    someone_phoneNumber.setFilters(new InputFilter[]{filter});
                }
                else{
                    someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                }
            }
        }
        else{
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a PaymentCheckOutRequest from the cart id, the notes, the gift flag, the payment
     * reference and the Forter device UID, then shows the progress dialog and sends the request
     * through APICallSingleton. The response is not read in this method.
     */
    private void insertOrder(){
        PaymentCheckOutRequest yourpo = new PaymentCheckOutRequest();
        yourpo.setCartId(cartResponse.getCartId());

        yourpo.setUserRemarks(edtNotes.getText().toString());

        if(cartResponse.getOrderTypeId() == 2){
            Boolean isSomeone=check_box_isgift.isChecked();
            yourpo.setIsGift(isSomeone);
        }
        else yourpo.setIsGift(false);

        // Payment type 1 sends the CVV and account id from getSelectedCardData(true), type 7 sends
        // only the account id from getSelectedCardData(false), and type 2 and any other type set
        // no card fields.
        if (cartResponse.getPaymentTypeId() == 1) {
            yourpo.setCardCode(selectPaymentAdapter.getSelectedCardData(true).getCVVNo());
            yourpo.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID());
        } else if (cartResponse.getPaymentTypeId() == 7) {
            DecimalFormat df = new DecimalFormat("#.00");
            double total;
            if (cbUseStoreCredit.isChecked()) {
                total = cartResponse.getOrderTotalWithCredit();
            } else {
                total = cartResponse.getTotalValue();
            }
            yourpo.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID());
        }
        else if(cartResponse.getPaymentTypeId() == 2){
            DecimalFormat df = new DecimalFormat("#.00");
            double total;
            if (cbUseStoreCredit.isChecked()) {
                total = cartResponse.getOrderTotalWithCredit();
            } else {
                total = cartResponse.getTotalValue();
            }
        }

        yourpo.setForterMobileUID(ForterIntegrationUtils.getDeviceUID(this));
        // The progress dialog is shown before the request is sent.
        Utility.showORHideDialog(true,"");
        APICallSingleton.getInstance(activityContext).makePaymentAndCheckout(activityContext, yourpo);
    }

    /**
     * Collects every cart item whose isDisableShipping() is true and shows them in a dialog that
     * cannot be cancelled. The dialog still opens when no item matches, with an empty list.
     */
    private void showItemsDisabledForShipping(){
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        // Create and show the dialog.
        Bundle bundle = new Bundle();
        CartItemsDifferentsModel cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> differentQuantityItems = new ArrayList<>();
        // The items are copied into a new list, so the cart's own item list stays unchanged.
        for (int i=0;i<cartResponse.getListCartItem().size();i++){
            Item item = cartResponse.getListCartItem().get(i);
            if (item.isDisableShipping()){
                differentQuantityItems.add(item);
            }
        }
        cartItemsDifferentsModel.setCartItems(differentQuantityItems);
        bundle.putSerializable("cart_shipping_disable_items",cartItemsDifferentsModel);
        // setCancelable(false) means the dialog can only be left through its own controls.
        CartItemsShippingDisabledItems cartItemsQuantityDifferDialogue = new CartItemsShippingDisabledItems();
        cartItemsQuantityDifferDialogue.setArguments(bundle);
        cartItemsQuantityDifferDialogue.setCancelable(false);
        cartItemsQuantityDifferDialogue.show(fm, "fragment_edit_ratng");
    }

    /**
     * Shows the quantity-difference dialog with the given model and the string flag "from_check"
     * set to "true", then sets AppConstants.FIRST_HOME_SCREEN_API_CALLED back to false.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel){
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        // Create and show the dialog.
        Bundle bundle = new Bundle();
        bundle.putSerializable("cart_difference",cartItemsDifferentsModel);
        bundle.putString("from_check","true");
        CartItemsQuantityDifferDialogue cartItemsQuantityDifferDialogue = new CartItemsQuantityDifferDialogue();
        cartItemsQuantityDifferDialogue.setArguments(bundle);
        cartItemsQuantityDifferDialogue.setCancelable(false);
        cartItemsQuantityDifferDialogue.show(fm, "fragment_edit_ratng");
        AppConstants.FIRST_HOME_SCREEN_API_CALLED= false;
    }

    /**
     * Sorts the cart items into items to report and items to keep. An item with quantity 0 is
     * reported to CartRemoveObserver, listed as different and dropped from the cart. An item
     * ordered beyond its quantity is listed and kept. Example: ordered 3 with quantity 2 is shown
     * in the dialog and stays in the cart, while ordered 2 with quantity 0 is shown and removed.
     */
    private void changeCartItemsData(String mesg){
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> differentQuantityItems = new ArrayList<>();
        List<Item> sameQuantityItems = new ArrayList<>();
        for (int i=0;i<cartResponse.getListCartItem().size();i++){
            Item item = cartResponse.getListCartItem().get(i);
            // The removal notice is a new CartResponse that carries only the product id and the
            // cart's current item count.
            if (item.getQuantity()==0){
                CartResponse removedResponse = new CartResponse();
                removedResponse.setpID(item.getpID());
                removedResponse.setCartItemCount(cartResponse.getCartItemCount());
                CartRemoveObserver.getSharedInstance().raiseNotification(removedResponse);
                differentQuantityItems.add(item);
            }else{
                if (item.getQuantityOrdered()>item.getQuantity()){
                    differentQuantityItems.add(item);
                    sameQuantityItems.add(item);
                } else {
                    sameQuantityItems.add(item);
                }
            }
        }
        cartItemsDifferentsModel.setCartItems(differentQuantityItems);
        qunatityDiffered = false;
        // When any item differs, the difference dialog wins and mesg is never shown; mesg appears
        // only when nothing differs and it is not empty.
        if (cartItemsDifferentsModel.getCartItems().size() > 0) {
            showQuantityDifferencePopUp(cartItemsDifferentsModel);
            qunatityDiffered = true;
        } else {
            if(!TextUtils.isEmpty(mesg)){
                showMessageInfoDialogue(mesg);
            }
        }
        // The cart's list is replaced after the dialog is built; the model keeps its own separate
        // list, so the dialog still shows the removed items.
        cartResponse.setListCartItem(sameQuantityItems);
    }

    /**
     * Note the argument order: value becomes the "message" and title becomes the "title" of the
     * RewardsPopUpDialogue, which keeps its default cancelable setting.
     */
    private void showAlertDialogue(String value,String title) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", value);
        RewardsPopUpDialogue rewardsPopUpDialogue = new RewardsPopUpDialogue();
        rewardsPopUpDialogue.setArguments(bundle);
        rewardsPopUpDialogue.show(fm, "fragment_edit_ratng");
    }

    /**
     * Sends the request for the card list through the same singleton, passing activityContext for
     * both the lookup and the call.
     */
    private void getCardsList(){
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);
    }
}
