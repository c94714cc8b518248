/*
 * Styles the cart screen's four fulfilment tiles (pickup, delivery, shipping, curbside), builds
 * the checkout request, and opens the cart's dialogues. Each tile method gives one tile the
 * selected look and greys the other three. The pickup and curbside variants also set the curbside
 * flag on cartResponse and copy its someone-else pickup details into the form. insertOrder fills a
 * PaymentCheckOutRequest from cartResponse, the notes, gift and credit views and the payment
 * adapter, then hands it to APICallSingleton. Every method here reads the shared cartResponse
 * field, so it must be set before any of them runs.
 */
package com.galnevel.crownliquor.Cart;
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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Observers.CartRemoveObserver;
import com.galnevel.crownliquor.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.Item;
import com.galnevel.crownliquor.Rewards.RewardsPopUpDialogue;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SuccessDialogue;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Cart screen: pickup, delivery, shipping and curbside selection views, the order
 * checkout request, and the dialogues shown from the cart.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    /**
     * Context handed to APICallSingleton for both the checkout request and the cards-list request.
     */
    private Context activityContext;
    /**
     * Assigned only by changeCartItemsData; showItemsDisabledForShipping builds its own local
     * model of the same name and leaves this field untouched.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * The cart being shown; pickupTileColor, curbSideTileColor and changeCartItemsData also change
     * it (curbside flag and item list), so later reads see those changes.
     */
    CartResponse cartResponse;
    /**
     * When false, the pickup and curbside tiles hide the whole someone-else pickup section,
     * whatever the cart's own someone-else flag says.
     */
    boolean isSomeonePickup;
    /**
     * Supplies the chosen card in insertOrder, asked with true for payment type 1 and with false
     * for payment type 7.
     */
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * The view fields below are injected by ButterKnife from their ids and stay null until binding
     * runs, so the tile and checkout methods must only be called after that.
     */
    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;
    @BindView(R.id.delivery_tv)
    TextView delivery_tv;
    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.pickup_tv)
    TextView pickup_tv;
    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;
    @BindView(R.id.curbside_tv)
    TextView curbside_tv;
    /**
     * Filled from cartResponse's someone-else pickup record when the pickup or curbside tile is
     * styled.
     */
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    /**
     * someone_picking is the outer section holding the checkbox; layout_someonepick_details is the
     * inner form, shown only while the cart's someone-else flag is set.
     */
    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    /**
     * Selects which cart total insertOrder uses, the total with credit or the plain total.
     */
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    /**
     * Read by insertOrder only for shipping orders; for any other order type the request gets
     * false.
     */
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    /**
     * Its text is sent unchanged as the request's user remarks, so an empty field sends an empty
     * string.
     */
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    /**
     * Reset to false on each changeCartItemsData call and set to true only when the
     * quantity-difference popup is shown.
     */
    boolean qunatityDiffered = false;

    /**
     * Selects the shipping tile and hides both someone-else sections. Unlike the pickup and
     * curbside methods, it leaves the cart's curbside flag as it is.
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
     * Selects the delivery tile and hides both someone-else sections. Like the shipping variant,
     * it does not touch the curbside flag.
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
     * Selects the pickup tile and clears the cart's curbside flag, so the cart is treated as plain
     * pickup. The someone-else form is then shown or hidden from the cart's data.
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
        // The checkbox mirrors the cart's flag, and the detail form is shown only when the flag is
        // set.
        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
        if (cartResponse.isSomeOneElsePickup()) {
            layout_someonepick_details.setVisibility(View.VISIBLE);
        } else {
            layout_someonepick_details.setVisibility(View.GONE);
        }
        cartResponse.setCurbSidePickUp(false);

        // This branch decides last, so a false isSomeonePickup hides both sections even after the
        // lines above made the details visible.
        if (isSomeonePickup) {
            someone_picking.setVisibility(View.VISIBLE);
            if (cartResponse.isSomeOneElsePickup()) {
                if (cartResponse.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    // Filters are cleared first because TextView applies its InputFilters to
                    // setText, and the stored number could otherwise be rejected or cut short.
                    // They are put back right after.
                    someone_phoneNumber.setFilters(new InputFilter[]{});
                    // A number without "(" is treated as raw and run through
                    // Utility.formatPhoneNumber; one containing "(" is shown as stored. The
                    // contact number must be non-null, since contains is called on it.
                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")) {
                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    } else {
                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }
                    // The filter for new typing is chosen by country: filter when
                    // AppConstants.ISUSA is set, filter_canada otherwise.
                    if (AppConstants.ISUSA) {
                        someone_phoneNumber.setFilters(new InputFilter[]{filter});
                    } else {
                        someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                    }
                }
            }
        } else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors pickupTileColor but sets the cart's curbside flag to true. It makes someone_picking
     * visible straight away, which the isSomeonePickup branch below can hide again.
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
        someone_picking.setVisibility(View.VISIBLE);
        cartResponse.setCurbSidePickUp(true);
        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());


        // Same detail handling as the pickup tile. The flag is read after setCurbSidePickUp, but
        // setting the curbside flag does not change it here.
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
                    someone_phoneNumber.setFilters(new InputFilter[]{});
                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")) {
                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    } else {
                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }
                    if (AppConstants.ISUSA) {
                        someone_phoneNumber.setFilters(new InputFilter[]{filter});
                    } else {
                        someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                    }
                }
            }
        } else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the checkout request from the cart id, the notes text, a gift flag, payment fields
     * chosen by payment type and the device UID, then sends it. Nothing is returned; the progress
     * dialog stays open while the API call runs.
     */
    private void insertOrder() {
        PaymentCheckOutRequest paymentCheckOutRequest = new PaymentCheckOutRequest();
        paymentCheckOutRequest.setCartId(cartResponse.getCartId());
        paymentCheckOutRequest.setUserRemarks(edtNotes.getText().toString());
        // order type 2 is shipping
        if (cartResponse.getOrderTypeId() == 2) {
            // A checked gift box on a non-shipping order is ignored, because that branch always
            // sends false.
            paymentCheckOutRequest.setIsGift(check_box_isgift.isChecked());
        } else {
            paymentCheckOutRequest.setIsGift(false);
        }
        // Card payment (type 1) sends both the CVV and the account id of the adapter's selected
        // card. The selected card must exist, or the getter result is dereferenced as null.
        if (cartResponse.getPaymentTypeId() == 1) {
            paymentCheckOutRequest.setCardCode(selectPaymentAdapter.getSelectedCardData(true).getCVVNo());
            paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID());
        } else if (cartResponse.getPaymentTypeId() == 7) {
            DecimalFormat df = new DecimalFormat("#.00");
            double totalAmount;
            if (cbUseStoreCredit.isChecked()) {
                totalAmount = cartResponse.getOrderTotalWithCredit();
            } else {
                totalAmount = cartResponse.getTotalValue();
            }
            paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID());
        } else if (cartResponse.getPaymentTypeId() == 2) {
            DecimalFormat df = new DecimalFormat("#.00");
            double totalAmount;
            if (cbUseStoreCredit.isChecked()) {
                totalAmount = cartResponse.getOrderTotalWithCredit();
            } else {
                totalAmount = cartResponse.getTotalValue();
            }
        }
        // Every request carries the Forter device UID, whatever the payment type.
        paymentCheckOutRequest.setForterMobileUID(ForterIntegrationUtils.getDeviceUID(this));
        // The progress dialog opens before the API call and is not closed in this method.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentAndCheckout(activityContext, paymentCheckOutRequest);
    }

    /**
     * Collects the items flagged isDisableShipping into a fresh model and shows them in a dialogue
     * that cannot be cancelled. For example, with three items where only the second has shipping
     * disabled, the dialogue lists just that one.
     */
    private void showItemsDisabledForShipping() {
        FragmentManager fm = getSupportFragmentManager();
        // Any fragment tagged fragment_edit_name is removed before the dialogue is added under the
        // tag fragment_edit_ratng.
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        Fragment mFragment = null;
        Bundle mBundle = new Bundle();
        CartItemsDifferentsModel cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> cartItems = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (cartResponse.getListCartItem().get(i).isDisableShipping())
                cartItems.add(cartResponse.getListCartItem().get(i));
        }
        cartItemsDifferentsModel.setCartItems(cartItems);
        mBundle.putSerializable("cart_shipping_disable_items", cartItemsDifferentsModel);
        mFragment = new CartItemsShippingDisabledItems();
        mFragment.setArguments(mBundle);
        ((CartItemsShippingDisabledItems) mFragment).setCancelable(false);
        ((CartItemsShippingDisabledItems) mFragment).show(fm, "fragment_edit_ratng");
    }

    /**
     * Shows the item list it is given, plus from_check set to the string "true", in a dialogue
     * that cannot be cancelled. It then clears AppConstants.FIRST_HOME_SCREEN_API_CALLED each time
     * it runs.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        Fragment mFragment = null;
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("cart_difference", cartItemsDifferentsModel);
        mBundle.putString("from_check", "true");
        mFragment = new CartItemsQuantityDifferDialogue();
        mFragment.setArguments(mBundle);
        ((CartItemsQuantityDifferDialogue) mFragment).setCancelable(false);
        ((CartItemsQuantityDifferDialogue) mFragment).show(fm, "fragment_edit_ratng");
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
    }


    /**
     * Sorts cart items into a popup list and a kept list. With items A (quantity 0), B (ordered 5,
     * quantity 3) and C (ordered 2, quantity 4): A goes only to the popup and raises a removal
     * notification, B goes to both lists, and C is only kept. The popup shows A and B, and the
     * cart's list becomes B and C.
     */
    private void changeCartItemsData(String errorMsg) {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> cartItems = new ArrayList<>();
        List<Item> cartActualItems = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item cartItem = cartResponse.getListCartItem().get(i);
            if (cartItem.getQuantity() == 0) {
                // This local cartResponse hides the field; it carries only the product id and the
                // current item count (read through this.cartResponse) to CartRemoveObserver. One
                // notification is raised for each item with quantity 0.
                CartResponse cartResponse = new CartResponse();
                cartResponse.setpID(cartItem.getpID());
                cartResponse.setCartItemCount(this.cartResponse.getCartItemCount());
                CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
                cartItems.add(cartItem);
            } else if (cartItem.getQuantityOrdered() > cartItem.getQuantity()) {
                cartItems.add(cartItem);
                cartActualItems.add(cartItem);
            } else {
                cartActualItems.add(cartItem);
            }
        }
        cartItemsDifferentsModel.setCartItems(cartItems);
        qunatityDiffered = false;
        // errorMsg is shown only when no item differs and the message is not empty; otherwise the
        // popup takes its place and the message is dropped.
        if (cartItemsDifferentsModel.getCartItems().size() > 0) {
            showQuantityDifferencePopUp(cartItemsDifferentsModel);
            qunatityDiffered = true;
        } else {
            if (!TextUtils.isEmpty(errorMsg)) {
                showMessageInfoDialogue(errorMsg);
            }
        }
        // The cart's list is replaced after the popup has its separate list, so items with
        // quantity 0 drop out of cartResponse but still appear in the popup.
        cartResponse.setListCartItem(cartActualItems);

    }

    /**
     * Note the argument order: message comes before title. Unlike the other dialogues here,
     * setCancelable is never called on this RewardsPopUpDialogue.
     */
    private void showAlertDialogue(String message, String title) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        Fragment mFragment = null;
        Bundle mBundle = new Bundle();
        mBundle.putString("title", title);
        mBundle.putString("message", message);
        mFragment = new RewardsPopUpDialogue();
        mFragment.setArguments(mBundle);
        ((RewardsPopUpDialogue) mFragment).show(fm, "fragment_edit_ratng");
    }

    /**
     * Only starts the request through APICallSingleton; nothing is returned to the caller.
     */
    private void getCardsList() {
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);
    }

}
