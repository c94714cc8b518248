/*
 * Drives a cart checkout screen. Four tile methods highlight the chosen fulfilment type (pickup,
 * delivery, shipping or curbside) and show or hide the someone-else-pickup section; the pickup and
 * curbside ones also refill that section's fields from the shared cartResponse and set its
 * curbside flag. insertOrder builds a checkout request from cartResponse, the notes field, the
 * gift box and the payment adapter's selected card, then shows a progress dialog and passes the
 * request to the API singleton. changeCartItemsData compares ordered against available quantities,
 * shows the differences and trims the cart's item list. Most methods read cartResponse without a
 * null check, so it must be set before they run.
 */
package com.galnevel.eastside.Cart;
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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Observers.CartRemoveObserver;
import com.galnevel.eastside.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.Item;
import com.galnevel.eastside.Rewards.RewardsPopUpDialogue;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SuccessDialogue;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Implements many listener interfaces plus java.util.Observer, so dialogs, adapters and
 * observables call back into this one activity.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner,
        CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection,
        TipsListAdapter.TipListSelectionListent {


    /**
     * Read by pickupTileColor and curbSideTileColor; when false, both hide the whole
     * someone-pickup area whatever the cart's own flag says.
     */
    boolean isSomeonePickup;
    /**
     * Reset to false by every changeCartItemsData call, then set true only when at least one item
     * was short or out of stock.
     */
    boolean qunatityDiffered = false;
    /**
     * Passed both to APICallSingleton.getInstance and to the request methods it returns.
     */
    private Context activityContext;
    /**
     * Rebuilt on each changeCartItemsData call and holds only the items that were out of stock or
     * short.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * insertOrder reads the selected card from this adapter, with true for payment type 1 and
     * false for type 7.
     */
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * Shared cart state that the tile methods mutate (curbside flag) and that insertOrder and
     * changeCartItemsData read and replace parts of.
     */
    CartResponse cartResponse;


    /**
     * Set from cartResponse.isSomeOneElsePickup whenever the pickup or curbside tile is applied.
     */
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    /**
     * Read only when the cart's order type id is 2; every other order type sends isGift false.
     */
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    /**
     * Holds the name and phone fields; visible only when isSomeonePickup and the cart's
     * someone-else flag are both true.
     */
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;

    /**
     * Outer someone-pickup area, shown for pickup or curbside when isSomeonePickup is true.
     */
    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    /**
     * Its text is sent as the user remarks of the checkout request.
     */
    @BindView(R.id.edt_notes)
    EditText edtNotes;

    /**
     * Each fulfilment option has a tile, icon and label; the selected tile gets the
     * rewards_activity_selected background and white text, the rest the tick background and grey
     * text.
     */
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;
    @BindView(R.id.pickup_tv)
    TextView pickup_tv;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;
    @BindView(R.id.delivery_tv)
    TextView delivery_tv;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;
    @BindView(R.id.curbside_tv)
    TextView curbside_tv;

    /**
     * Chooses between getOrderTotalWithCredit and getTotalValue for payment types 7 and 2.
     */
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    /**
     * Highlights shipping and hides both someone-pickup layouts; unlike pickup and curbside it
     * leaves cartResponse's curbside flag unchanged.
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
     * Highlights delivery and hides both someone-pickup layouts; like shipping, it does not touch
     * the curbside flag.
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
     * Highlights pickup, then syncs the someone-pickup views with cartResponse and clears its
     * curbside flag.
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


        // The checkbox and the details layout mirror the flag saved on the cart, before
        // isSomeonePickup can override both below.
        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
        if (cartResponse.isSomeOneElsePickup()) {
            layout_someonepick_details.setVisibility(View.VISIBLE);
        } else {
            layout_someonepick_details.setVisibility(View.GONE);
        }
        // Cleared so that a pickup chosen after curbside is not still marked as curbside on the
        // shared cart.
        cartResponse.setCurbSidePickUp(false);
        if (isSomeonePickup) {
            someone_picking.setVisibility(View.VISIBLE);
            if (cartResponse.isSomeOneElsePickup()){
                if (cartResponse.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    // TextView.setText runs the text through the view's input filters, so they are
                    // removed first to let the stored number through unchanged, then put back for
                    // user edits.
                    someone_phoneNumber.setFilters(new InputFilter[]{});
                    // A stored number that already contains "(" is treated as formatted; any other
                    // number goes through Utility.formatPhoneNumber.
                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")) {
                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    } else {
                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }
                    // The filter field is applied when AppConstants.ISUSA is true, otherwise
                    // filter_canada.
                    if (AppConstants.ISUSA){
                        someone_phoneNumber.setFilters(new InputFilter[] { filter });
                    }else {
                        someone_phoneNumber.setFilters(new InputFilter[] { filter_canada });
                    }
                }
            }
        } else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights curbside and sets the cart's curbside flag to true; the someone-pickup handling
     * matches pickupTileColor.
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

        // Shown here, but hidden again below when isSomeonePickup is false, so the end state
        // matches the pickup case.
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
            if (cartResponse.isSomeOneElsePickup()){
                if (cartResponse.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    someone_phoneNumber.setFilters(new InputFilter[]{});
                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")) {
                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    } else {
                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }
                    if (AppConstants.ISUSA){
                        someone_phoneNumber.setFilters(new InputFilter[] { filter });
                    }else {
                        someone_phoneNumber.setFilters(new InputFilter[] { filter_canada });
                    }
                }
            }
        } else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }

    }

    /**
     * Payment type decides which card fields are sent: type 1 sends CVV and account ID, type 7
     * sends only the account ID, and type 2 or any other type sends neither.
     */
    private void insertOrder() {
        PaymentCheckOutRequest orderInsertRequest = new PaymentCheckOutRequest();
        orderInsertRequest.setCartId(cartResponse.getCartId());
        orderInsertRequest.setUserRemarks(edtNotes.getText().toString());
        // Example: order type 2 with the gift box ticked sends isGift true; order type 1 with it
        // ticked sends false.
        if (cartResponse.getOrderTypeId() == 2) {
            orderInsertRequest.setIsGift(check_box_isgift.isChecked());
        }else {
            orderInsertRequest.setIsGift(false);
        }


        if (cartResponse.getPaymentTypeId() == 1) {
            // getSelectedCardData(true) is called once per field, so both values come from
            // whatever card the adapter has selected at this moment.
            orderInsertRequest.setCardCode(selectPaymentAdapter.getSelectedCardData(true).getCVVNo());

            orderInsertRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(true).
                    getPaymentAccountID());

        } else if (cartResponse.getPaymentTypeId() == 7) {



            DecimalFormat df = new DecimalFormat("#.00");
            double price;
            if (cbUseStoreCredit.isChecked()){
               price  = cartResponse.getOrderTotalWithCredit();
            }else {
             price = cartResponse.getTotalValue();
            }
            // Type 7 uses getSelectedCardData(false) and sends no card code.
            orderInsertRequest.
                    setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(false).
                            getPaymentAccountID());

        } else if (cartResponse.getPaymentTypeId() == 2) {

            DecimalFormat df = new DecimalFormat("#.00");
            double price;
            if (cbUseStoreCredit.isChecked()){
                price  = cartResponse.getOrderTotalWithCredit();
            }else {
                price = cartResponse.getTotalValue();
            }


        }
        // Every request, whatever its payment type, carries the Forter device UID for this
        // activity.
        orderInsertRequest.setForterMobileUID(ForterIntegrationUtils.getDeviceUID(ActivityCartDetail.this));
        // The progress dialog is shown with an empty message before the request is handed to the
        // API singleton.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentAndCheckout(activityContext, orderInsertRequest);

    }


    /**
     * Lists the cart items whose isDisableShipping is true in a dialog the user cannot cancel; for
     * example, a three-item cart with only the second item flagged shows one item.
     */
    private void showItemsDisabledForShipping() {
        FragmentManager fm = getSupportFragmentManager();
        // Any fragment tagged "fragment_edit_name" is removed first; the new dialog is added under
        // "fragment_edit_ratng".
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }

        Bundle args = new Bundle();
        CartItemsDifferentsModel cartItemsDifferentsModelTemp = new CartItemsDifferentsModel();
        List<Item> listitemsOnlyForShipping = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (cartResponse.getListCartItem().get(i).isDisableShipping()) {
                listitemsOnlyForShipping.add(cartResponse.getListCartItem().get(i));
            }
        }
        cartItemsDifferentsModelTemp.setCartItems(listitemsOnlyForShipping);

        // The model must be Serializable for putSerializable to accept it.
        args.putSerializable("cart_shipping_disable_items", cartItemsDifferentsModelTemp);
        // Create and show the dialog.
        CartItemsShippingDisabledItems quantityDifference = new CartItemsShippingDisabledItems();
        quantityDifference.setArguments(args);
        quantityDifference.setCancelable(false);
        quantityDifference.show(fm, "fragment_edit_ratng");
    }

    /**
     * Shows the quantity-difference dialog, non-cancelable, with "from_check" passed as the string
     * "true".
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel model) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }

        Bundle args = new Bundle();
        args.putSerializable("cart_difference", model);
        args.putString("from_check", "true");
        // Create and show the dialog.
        CartItemsQuantityDifferDialogue quantityDifference = new CartItemsQuantityDifferDialogue();
        quantityDifference.setArguments(args);
        quantityDifference.setCancelable(false);
        quantityDifference.show(fm, "fragment_edit_ratng");

        // Clears this global flag each time the dialog is shown.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
    }

    /**
     * This method use to compare quantity in cart and in inventory
     */
    private void changeCartItemsData(String message) {
        // Example: A has quantity 0 and ordered 2, B quantity 3 and ordered 5, C quantity 4 and
        // ordered 1; A raises a removal notice and is reported but dropped, B is reported and
        // kept, C is kept only, giving reported [A, B] and kept [B, C].
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> listCartItemsDifferent = new ArrayList<>();
        List<Item> listItemCarItemUpdatedWithCurrentAvaiableQunatity = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item cartItem = cartResponse.getListCartItem().get(i);

            // A zero quantity drops the item; the notice carries its pID and the cart item count
            // unchanged.
            if (cartResponse.getListCartItem().get(i).getQuantity() == 0) {
                CartResponse removecartResponse = new CartResponse();
                removecartResponse.setpID(cartItem.getpID());
                removecartResponse.setCartItemCount(cartResponse.getCartItemCount());
                CartRemoveObserver.getSharedInstance().raiseNotification(removecartResponse);

                listCartItemsDifferent.add(cartItem);
            } else {
                // Items ordered above the available quantity stay in the cart but are also
                // reported.
                if (cartResponse.getListCartItem().get(i).getQuantityOrdered() > cartResponse.getListCartItem().get(i).getQuantity()) {
                    listCartItemsDifferent.add(cartResponse.getListCartItem().get(i));
                    listItemCarItemUpdatedWithCurrentAvaiableQunatity.add(cartItem);
                } else {
                    listItemCarItemUpdatedWithCurrentAvaiableQunatity.add(cartItem);
                }
            }
        }

        cartItemsDifferentsModel.setCartItems(listCartItemsDifferent);
        qunatityDiffered = false;
        // The message dialog appears only when nothing differed; TextUtils.isEmpty treats null and
        // "" alike, so either shows nothing.
        if (cartItemsDifferentsModel.getCartItems().size() > 0) {
            showQuantityDifferencePopUp(cartItemsDifferentsModel);
            qunatityDiffered = true;
        } else if (!TextUtils.isEmpty(message)) {
            showMessageInfoDialogue(message);
        }

        // Replaced after the dialog is shown; the dialog's model holds its own list, so it still
        // lists the zero-quantity items dropped here.
        cartResponse.setListCartItem(listItemCarItemUpdatedWithCurrentAvaiableQunatity);

    }

    /**
     * Shows title and message in a RewardsPopUpDialogue; unlike the cart dialogs, it keeps the
     * default cancelable setting.
     */
    private void showAlertDialogue(String message, String title) {

        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        // Create and show the dialog.
        RewardsPopUpDialogue rewardsPopUpDialogue = new RewardsPopUpDialogue();
        rewardsPopUpDialogue.setArguments(args);
        rewardsPopUpDialogue.show(fm, "fragment_edit_ratng");
    }



    /**
     * Only sends the cards-list request; it returns nothing and does not change
     * selectPaymentAdapter itself.
     */
    private void getCardsList() {
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);

    }


}
