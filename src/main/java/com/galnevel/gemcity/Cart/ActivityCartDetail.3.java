package com.galnevel.gemcity.Cart;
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

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.CartRemoveObserver;
import com.galnevel.gemcity.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.Item;
import com.galnevel.gemcity.Rewards.RewardsPopUpDialogue;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    private Context activityContext;
    CartResponse cartResponse;
    @BindView(R.id.edt_notes)
    EditText edtNotes;

    SelectPaymentAdapter selectPaymentAdapter;

    boolean qunatityDiffered = false;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.pickup_tv)
    TextView pickup_tv;
    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.delivery_tv)
    TextView delivery_tv;
    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.curbside_tv)
    TextView curbside_tv;
    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;

    boolean isSomeonePickup;
    /**
     * Highlights the shipping tile and greys the other three. Shipping never shows the
     * someone-else pickup fields, so both of those rows are hidden.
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
     * Highlights the delivery tile and greys the others. As with shipping, the someone-else pickup
     * rows are hidden.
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
     * Highlights the pickup tile and greys the others. It then fills the someone-else pickup
     * fields from the cart when that option is enabled.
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
        if (cartResponse.isSomeOneElsePickup()){
            layout_someonepick_details.setVisibility(View.VISIBLE);
        } else {
            layout_someonepick_details.setVisibility(View.GONE);
        }
        // Pickup and curbside share the someone-else fields and differ only by this flag on the
        // cart, which this method sets to false.
        cartResponse.setCurbSidePickUp(false);
        if (isSomeonePickup){
            someone_picking.setVisibility(View.VISIBLE);
            if (cartResponse.isSomeOneElsePickup()){
                if (cartResponse.getCartSomeOnePickUp() != null){
                        someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                        someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                        // The input filters are cleared before setText so that the stored contact
                        // number is not cut or rejected by the length filter. The country-specific
                        // filter is put back afterwards for user edits.
                        someone_phoneNumber.setFilters(new InputFilter[0]);
                    // A number that already contains "(" is taken as formatted and shown as is.
                    // Any other number goes through Utility.formatPhoneNumber first.
                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")){
                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    }else {
                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }
                        if (AppConstants.ISUSA){
                            someone_phoneNumber.setFilters(new InputFilter[]{filter});
                        }else {
                            someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                        }
                }
            }

        }else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the curbside tile and greys the others, marks the cart as curbside, and fills the
     * someone-else pickup fields in the same way as pickupTileColor.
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
        // The someone-picking row is made visible before the isSomeonePickup check. When that flag
        // is false, the else branch hides it again.
        someone_picking.setVisibility(View.VISIBLE);
        // Marks the cart as curbside. pickupTileColor clears this flag, and only these two modes
        // change it.
        cartResponse.setCurbSidePickUp(true);
        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
        if (cartResponse.isSomeOneElsePickup()){
            layout_someonepick_details.setVisibility(View.VISIBLE);
        } else {
            layout_someonepick_details.setVisibility(View.GONE);
        }
        if (isSomeonePickup){
            someone_picking.setVisibility(View.VISIBLE);
            if (cartResponse.isSomeOneElsePickup()){
                if (cartResponse.getCartSomeOnePickUp() != null){
                    someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    someone_phoneNumber.setFilters(new InputFilter[0]);
                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")){
                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    }else {
                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }
                    if (AppConstants.ISUSA){
                        someone_phoneNumber.setFilters(new InputFilter[]{filter});
                    }else {
                        someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                    }
                }
            }

        }else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }

    }
    /**
     * Builds the checkout request from the cart and the UI state, shows the progress dialog, and
     * sends the payment and checkout call.
     */
    private void insertOrder() {
        PaymentCheckOutRequest paymentCheckOutRequest = new PaymentCheckOutRequest();
        paymentCheckOutRequest.setCartId(cartResponse.getCartId());
        paymentCheckOutRequest.setUserRemarks(edtNotes.getText().toString());
        // The gift flag is sent from the checkbox only for order type 2. Every other type always
        // sends false.
        if (cartResponse.getOrderTypeId().intValue() == 2){
            paymentCheckOutRequest.setIsGift(check_box_isgift.isChecked());
        } else {
            paymentCheckOutRequest.setIsGift(false);
        }
        // Payment type 1 sends the selected card's CVV together with its account id. Payment type
        // 7 sends only the account id, looked up with false instead of true.
        if (cartResponse.getPaymentTypeId().intValue() == 1){
            paymentCheckOutRequest.setCardCode(selectPaymentAdapter.getSelectedCardData(true).getCVVNo());
            paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(true).getPaymentAccountID());
        } else if (cartResponse.getPaymentTypeId().intValue() == 7){
            DecimalFormat format = new DecimalFormat("#.00");
            double amount = 0;
            if (cbUseStoreCredit.isChecked()) {
                amount = cartResponse.getOrderTotalWithCredit().doubleValue();
            } else {
                amount = cartResponse.getTotalValue().doubleValue();
            }

            paymentCheckOutRequest.setProfileReferenceId(selectPaymentAdapter.getSelectedCardData(false).getPaymentAccountID());

        } else if (cartResponse.getPaymentTypeId().intValue() == 2) {
            DecimalFormat format  = new DecimalFormat("#.00");
            double amount = 0;
            if (cbUseStoreCredit.isChecked()) {
                amount = cartResponse.getOrderTotalWithCredit().doubleValue();
            } else {
                amount = cartResponse.getTotalValue().doubleValue();
            }


        }
        // The Forter device id is attached to every checkout request, whatever the payment type.
        paymentCheckOutRequest.setForterMobileUID(ForterIntegrationUtils.getDeviceUID(this));
        // The progress dialog is shown before the request is made. It stays up until the API
        // response handling closes it.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentAndCheckout(activityContext, paymentCheckOutRequest);
    }

    /**
     * Shows a dialog that cannot be cancelled, listing only the cart items marked as
     * shipping-disabled.
     */
    private void showItemsDisabledForShipping() {
        FragmentManager fm = getSupportFragmentManager();
        // Any fragment with this tag is removed before the new dialog is shown. The new dialog
        // uses a different tag, so only the named fragment is cleared.
        Fragment frag = fm.findFragmentByTag("fragment_edit_name");
        if (frag != null) {
            fm.beginTransaction().remove(frag).commit();
        }
        Bundle args = new Bundle();
        CartItemsDifferentsModel cartItemsdf = new CartItemsDifferentsModel();
        List<Item> cartitems = new ArrayList<Item>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (cartResponse.getListCartItem().get(i).isDisableShipping()) {
                cartitems.add(cartResponse.getListCartItem().get(i));
            }
        }
        cartItemsdf.setCartItems(cartitems);
        args.putSerializable("cart_shipping_disable_items", cartItemsdf);
        CartItemsShippingDisabledItems dialogFragment = new CartItemsShippingDisabledItems();
        dialogFragment.setArguments(args);
        dialogFragment.setCancelable(false);
        dialogFragment.show(fm, "fragment_edit_ratng");
    }

    /**
     * Opens the quantity-difference dialog, which cannot be cancelled, and marks it as coming from
     * checkout.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsdf) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment frag = fm.findFragmentByTag("fragment_edit_name");
        if (frag != null) {
            fm.beginTransaction().remove(frag).commit();
        }
        Bundle args = new Bundle();
        args.putSerializable("cart_difference", cartItemsdf);
        args.putString("from_check", "true");
        CartItemsQuantityDifferDialogue dialogFragment = new CartItemsQuantityDifferDialogue();
        dialogFragment.setArguments(args);
        dialogFragment.setCancelable(false);
        dialogFragment.show(fm, "fragment_edit_ratng");
        // This flag is cleared so that the home screen API is called again next time.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
    }
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Splits the current cart items by stock. Items with zero available quantity are listed as
     * ordered items only, and a removal notice is raised for each. Items with more ordered than
     * available are listed in both lists. All other items are kept as available. For example,
     * ordered 5 with 2 available goes to both lists, and ordered 1 with 0 available goes to the
     * ordered list only.
     */
    private void changeCartItemsData(String message) {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();

        List<Item> orederedItems = new ArrayList<Item>();
        List<Item> availableItems = new ArrayList<Item>();

        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item cartItem = cartResponse.getListCartItem().get(i);
            if (cartItem.getQuantity().intValue() == 0) {
                // A fresh CartResponse, carrying only the product id and the current item count,
                // is sent to CartRemoveObserver for each item whose available quantity is zero.
                // Inside this branch the name cartResponse means that new object, so the
                // activity's own cart is reached through this.cartResponse.
                CartResponse cartResponse = new CartResponse();
                cartResponse.setpID(cartItem.getpID());
                cartResponse.setCartItemCount(this.cartResponse.getCartItemCount());
                CartRemoveObserver.getSharedInstance().raiseNotification(cartResponse);
                orederedItems.add(cartItem);
            } else if (cartItem.getQuantityOrdered().intValue() > cartItem.getQuantity().intValue()) {
                orederedItems.add(cartItem);
                availableItems.add(cartItem);
            } else {
                availableItems.add(cartItem);
            }
        }
        cartItemsDifferentsModel.setCartItems(orederedItems);

        // The flag is reset on every call, so it reflects only the latest split. It is true
        // exactly when the quantity popup was shown.
        qunatityDiffered = false;
        if (cartItemsDifferentsModel.getCartItems().size() > 0) {
            showQuantityDifferencePopUp(cartItemsDifferentsModel);
            qunatityDiffered = true;
        } else if (!TextUtils.isEmpty(message)) {
            showMessageInfoDialogue(message);
        }
        // This runs after the popup is built, so the popup gets the ordered items while the cart
        // keeps only the items still available. Items with zero stock drop out of the cart here.
        cartResponse.setListCartItem(availableItems);
    }

    /**
     * Shows a RewardsPopUpDialogue with the given title and message. Unlike the other dialogs in
     * this class, this one can be cancelled.
     */
    private void showAlertDialogue(String message, String title) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment frag = fm.findFragmentByTag("fragment_edit_name");
        if (frag != null) {
            fm.beginTransaction().remove(frag).commit();
        }
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        RewardsPopUpDialogue dialogFragment = new RewardsPopUpDialogue();
        dialogFragment.setArguments(args);
        dialogFragment.show(fm, "fragment_edit_ratng");
    }

    /**
     * Starts the request for saved payment cards. The result comes back asynchronously through the
     * API singleton.
     */
    private void getCardsList() {
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);

    }
}
