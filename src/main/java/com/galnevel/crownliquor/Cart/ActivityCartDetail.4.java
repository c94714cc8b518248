/*
 * Fills a cart checkout screen from one CartResponse: bindData pushes it into ButterKnife-bound
 * views, adapters and spinners. The order type picks the layout. Type 1 gets the store address and
 * pickup profile. Type 2 gets a delivery address, provider choice, date slots, tips and gift
 * notes. Type 3 gets a shipping address with suggested-address and shipping-service controls.
 * Along the way bindData rewrites parts of the response (per-item shipping flags, payment type,
 * coupon code, tip list) and sets the disableCartShipping field and the global
 * AppConstants.ISDISABLEPAYMENTSELECTION flag. The activity passes itself as the listener to its
 * adapters, so their callbacks come back here.
 */
package com.galnevel.crownliquor.Cart;
import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.Discount;
import com.galnevel.crownliquor.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.crownliquor.Pojo.Response.Profile.ListAddress;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.SuccessDialogue;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Acts as the listener for its own adapters and views. bindData passes this to CartItemsAdapter,
 * TipsListAdapter and CartChargesAdapter. It also registers this as the click listener for the
 * provider rows, the suggested-address buttons and the savings and charges arrows.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;

    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    /**
     * Shown instead of the find-coupon label when AppConstants.IS_ENTER_COUPON is set. bindData
     * hides it once a coupon discount is applied.
     */
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    /**
     * A TextView despite its name. bindData hides it whenever coupons are available and shows it
     * again only for a discount with id 3.
     */
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;

    /**
     * Used for ContextCompat colors and the tips LinearLayoutManager in bindData, so it must be
     * set before bindData runs.
     */
    private Context activityContext;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * The time spinner's selection is reset to its first entry by bindData whenever the saved time
     * is not offered for the chosen date, or when there is no saved date.
     */
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    /**
     * Gets a new adapter on every bind, then has the saved date from the response selected in it.
     */
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;


    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;

    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;

    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;

    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;

    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;

    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;

    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;

    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;


    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;

    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;

    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;

    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;

    /**
     * Checked from the response's someone-else-pickup flag, but only on type 1 carts.
     */
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    /**
     * Carries a country-specific InputFilter that bindData removes and restores around setting the
     * stored number.
     */
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;

    /**
     * Made clickable only on delivery carts where both provider carts exist with non-empty charge
     * displays.
     */
    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;

    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;

    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;

    /**
     * The shipping-service picker. bindData either rebuilds its list or, when a service is already
     * chosen, only moves its selection.
     */
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;

    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;


    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;

    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;
    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;
    @BindView(R.id.rl_or)
    RelativeLayout rlOr;

    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;

    /**
     * Recreated on each bind that has tips. It is built over the response's own tip list, which
     * may have an extra blank entry appended.
     */
    TipsListAdapter tipsListAdapter;
    /**
     * The tip amount as it came with the last bound response.
     */
    float tipAmountFromServer;

    /**
     * couponCodeFromServer is blanked during bind when no coupon discount (id 3) is present. When
     * a saved date exists, dopDate is nulled once that date is found among the slots. dopTime is
     * nulled when the time is not offered for the selected date.
     */
    String couponCodeFromServer, dopDate, dopTime;
    /**
     * The response's address id, captured during bindData.
     */
    int addressIdFromServer;

    /**
     * bindData's parameter of the same name shadows this field. Only the profile name and phone
     * lines read this field (through this.), so those lines show this field's data, not the
     * argument's.
     */
    CartResponse cartResponse;
    /**
     * Set true by bindData when any item of a type 3 cart cannot ship. It is reset to false at the
     * start of every bind.
     */
    boolean disableCartShipping;
    /**
     * Gates the whole someone-else-pickup section on type 1 carts. When false, the section and its
     * detail fields are hidden whatever the response says.
     */
    boolean isSomeonePickup;

    /**
     * Fills the cart screen with items, totals, shipping, address, pickup, slots, coupons, tips, discounts and charges.
     *
     * @param cartResponse    cart to show
     * @param serializedCarts serialized cart items
     * @param impressionEvent event name logged with the cart items
     */
    private void bindData(CartResponse cartResponse, final String serializedCarts, final String impressionEvent) {

        changeCartItemsData(serializedCarts);
        // Starts from an open state: shipping allowed, checkout instructions enabled and payment
        // selection unlocked. Later branches can each switch these off again: missing profile,
        // profile or address remarks, unshippable items, or no delivery address. The last call
        // wins.
        disableCartShipping = false;
        enableCheckoutPaymentIntuctions();
        AppConstants.ISDISABLEPAYMENTSELECTION = false;
        // The adapter receives the same item list that the loop below mutates. It is attached only
        // after the loop, so its rows see the final shipping flags.
        CartItemsAdapter cartItemsAdapter = new CartItemsAdapter(cartResponse.getListCartItem(), this, cartResponse.getOrderTypeId());

        // The cart count in the stored home response is refreshed only when that response has
        // customer info.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null)
            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());

        // Builds one impression Item per cart line, in list order, for the logCartEvent call after
        // the loop.
        List<com.galnevel.impressions.Item> items = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
            item.setItemID(cartResponse.getListCartItem().get(i).getPID());
            item.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
            item.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
            item.setItemName(cartResponse.getListCartItem().get(i).getProductName());
            item.setItemCategory(cartResponse.getListCartItem().get(i).getCategoryId() + "");
            item.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
            item.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
            item.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
            item.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
            item.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
            item.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
            // A deal id of 0 means the line is not in a deal. Any other id marks it as in a deal.
            if (cartResponse.getListCartItem().get(i).getDealId() == 0)
                item.setItemInDeal(false);
            else
                item.setItemInDeal(true);
            item.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
            item.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
            item.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
            item.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
            item.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
            item.setInventory(cartResponse.getListCartItem().get(i).getInventory());

            item.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
            item.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
            items.add(item);

            // Only type 3 carts get per-item shipping checks. For other order types the items'
            // disable flags are left unchanged. Category 5 can never ship. Categories 1 to 4 are
            // blocked when the store flag tested with each is off: beer for 1, liquor for 2, wine
            // for 3, mixers for 4. These branches set the category reason flag.
            if (cartResponse.getOrderTypeId() == 3) {
                if (cartResponse.getListCartItem().get(i).getCategoryId() == 5) {
                    disableCartShipping = true;
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                } else if (cartResponse.getListCartItem().get(i).getCategoryId() == 1 && !cartResponse.isShippingBeerEnabled()) {
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse.getListCartItem().get(i).getCategoryId() == 2 && !cartResponse.isShippingLiquorEnabled()) {
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse.getListCartItem().get(i).getCategoryId() == 3 && !cartResponse.isShippingWineEnabled()) {
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse.getListCartItem().get(i).getCategoryId() == 4 && !cartResponse.isShippingMixersEnabled()) {
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse.getListCartItem().get(i).getCategoryId() == 3 && cartResponse.isShippingWineEnabled() && !TextUtils.isEmpty(cartResponse.getWineincludesize()) &&
                        !("," + cartResponse.getWineincludesize() + ",").contains("," + cartResponse.getListCartItem().get(i).getUnitSizeId() + ",")) {
                    // Reached only when wine shipping is on and an include-size list is set.
                    // Commas are added on both sides so only whole ids match. Example: list
                    // "750,1500" and unit size id 50 gives ",750,1500,", which does not contain
                    // ",50,", so the item is blocked with the size reason. Id 750 would pass.
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingSize(true);
                    disableCartShipping = true;
                } else if (cartResponse.getListCartItem().get(i).getCategoryId() == 2 && cartResponse.isShippingLiquorEnabled() && !TextUtils.isEmpty(cartResponse.getLiquorincludesize()) &&
                        !("," + cartResponse.getLiquorincludesize() + ",").contains("," + cartResponse.getListCartItem().get(i).getUnitSizeId() + ",")) {
                    // Same whole-id size check for liquor, against getLiquorincludesize().
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingSize(true);
                    disableCartShipping = true;
                } else {
                    // Only this branch clears an item. The category and size reason flags are not
                    // reset here, so they keep whatever value they had.
                    cartResponse.getListCartItem().get(i).setDisableShipping(false);
                }
            }
        }

        // A single blocked item is enough to turn off checkout instructions for the whole cart.
        if (disableCartShipping) {
            disableCheckoutPaymentIntuctions();
        }
        // The impression event carries the cart total as a string, with no coupon argument.
        logCartEvent(items, impressionEvent, cartResponse.getTotalValue() + "", null);
        cartItemsRecylerView.setAdapter(cartItemsAdapter);
        tvSubTotalAmt.setText(cartResponse.getSubTotalDisplay());
        // The gift checkbox reflects the global AppConstants.ISGIFTCART, not a value from the
        // response.
        check_box_isgift.setChecked(AppConstants.ISGIFTCART);
        // A coupon remark wins over the general remark, so at most one remark dialogue opens per
        // bind. With a coupon remark, the find-coupon label switches to the no-coupons text in the
        // vivid color. IS_ENTER_COUPON then chooses between that label and the manual code field
        // with its add button.
        if (!TextUtils.isEmpty(cartResponse.getCouponRemark())) {
            tvFindApplyCodeText.setText(getString(R.string.no_coupons));
            coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), android.graphics.PorterDuff.Mode.MULTIPLY);
            tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.vivid_color));
            showAlertDialogue(cartResponse.getCouponRemark(), "");
            if (AppConstants.IS_ENTER_COUPON) {
                tvFindApplyCodeText.setVisibility(View.GONE);
                edt_coupon_code.setVisibility(View.VISIBLE);
                img_add_coupon.setVisibility(View.VISIBLE);
            } else {
                tvFindApplyCodeText.setVisibility(View.VISIBLE);
                edt_coupon_code.setVisibility(View.GONE);
                img_add_coupon.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(cartResponse.getRemark())) {
            showAlertDialogue(cartResponse.getRemark(), "");
        }
        // Payment type 2 survives only on type 1 carts, and payment type 3 only on type 2 carts.
        // Any other pairing is reset to 0 on both the response and its user payment item. Example:
        // a type 3 cart with payment type 2 is reset by the first check.
        if (cartResponse.getOrderTypeId() != 1 && cartResponse.getPaymentTypeId() == 2) {
            cartResponse.setPaymentTypeId(0);
            if (cartResponse.getCartPaymentItemUser() != null)
                cartResponse.getCartPaymentItemUser().setPaymentTypeId(0);
        }

        if (cartResponse.getPaymentTypeId() == 3 && cartResponse.getOrderTypeId() != 2) {
            cartResponse.setPaymentTypeId(0);
            if (cartResponse.getCartPaymentItemUser() != null)
                cartResponse.getCartPaymentItemUser().setPaymentTypeId(0);
        }
        // The label shows whatever getOrderRewardCredit() returns, wrapped as " ($…) " after the
        // use-store-credit text.
        cbUseStoreCredit.setText(getString(R.string.use_store_credit) + " ($" + cartResponse.getOrderRewardCredit() + ") ");
        // Three total variants. Credit used shows the credit line and the total with credit.
        // Credit offered but unused shows the plain total. No store reward hides both credit
        // layouts. When the AuthNet extra is enabled, the matching extra total is set here too,
        // and the AuthNet block near the end of bindData sets it again.
        if (cartResponse.getIsStoreReward()) {
            if (cartResponse.isStoreCreditUtilize()) {
                cbUseStoreCredit.setChecked(true);
                store_credit_amt_layout.setVisibility(View.VISIBLE);
                tv_store_credit_amt.setText(cartResponse.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                }
            } else {
                cbUseStoreCredit.setChecked(false);
                store_credit_amt_layout.setVisibility(View.GONE);
                tv_store_credit_amt.setText(cartResponse.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                }
            }
            storeCreditLayout.setVisibility(View.VISIBLE);
        } else {
            storeCreditLayout.setVisibility(View.GONE);
            store_credit_amt_layout.setVisibility(View.GONE);
            tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
            if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
            }
        }
        tvTotalChargesAmt.setText(cartResponse.getTotalChargesDisplay());
        tvTotalSavingsAmt.setText(cartResponse.getTotalSavingsDisplay());

        // Filled with the subtotal but hidden on every bind.
        tvTotalBeforeDstAmt.setText(cartResponse.getSubTotalDisplay());
        tvTotalBeforeDstAmt.setVisibility(View.GONE);


        // Any exception in the shipping-service setup is only printed, and binding continues with
        // the sections below.
        try {

            if (cartResponse.getListShippingService() != null) {
                if (cartResponse.getListShippingService().size() > 0) {
                    // A first service with an empty code counts as no services, and the response's
                    // list is set to null.
                    if (TextUtils.isEmpty(cartResponse.getListShippingService().get(0).getServiceCode())) {
                        cartResponse.setListShippingService(null);
                    }
                }
                // With a service already chosen in serviceid, the spinner keeps its current
                // adapter. The matching code (ignoring case) is selected and its total shown as
                // the estimated cost. Without one, the spinner gets a fresh list built from the
                // response.
                if (serviceid != null) {
                    for (int i = 0; i < cartResponse.getListShippingService().size(); i++) {
                        if (cartResponse.getListShippingService().get(i).getServiceCode().equalsIgnoreCase(serviceid)) {
                            spin_shipping_service.setSelection(i);
                            est_delivery_cost_tv.setText(cartResponse.getListShippingService().get(i).getTotalDisplay());
                            break;
                        }

                    }
                } else {
                    shippingservice_layout.setVisibility(View.VISIBLE);
                    shippingServicesList = Utility.getShippingServicesList(cartResponse.getListShippingService());
                    ArrayAdapter shippingServiceAdapter = new ArrayAdapter(this, R.layout.spinner_text_row, shippingServicesList);
                    shippingServiceAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spin_shipping_service.setAdapter(shippingServiceAdapter);
                }
                // A single entry in shippingServicesList hides the picker. For type 3 carts this
                // visibility is decided again in the order-type section below.
                if (shippingServicesList.size() > 1) {
                    shippingservice_layout.setVisibility(View.VISIBLE);
                } else {
                    shippingservice_layout.setVisibility(View.GONE);
                }

            } else {
                shippingservice_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Type 1 carts: shipping-address suggestion views are hidden, and the profile, store
        // address and pickup remark are shown.
        if (cartResponse.getOrderTypeId() == 1) {
            address_suggestion_ll.setVisibility(View.GONE);
            tv_shipping_remark.setVisibility(View.GONE);
            tv_verify_ship_add.setVisibility(View.GONE);
            btn_address_edit.setVisibility(View.GONE);
            btn_suggested_confirm.setVisibility(View.GONE);
            // A profile counts only if its first name is non-empty. Without one, the button turns
            // into add-profile in the vivid color, and checkout instructions and payment selection
            // are locked. Type 1 carts skip the address section below, so this decides their
            // payment lock.
            if (cartResponse.getProfileInCart() != null && !cartResponse.getProfileInCart().getFirstName().isEmpty()) {
                tvProfileName.setText(this.cartResponse.getProfileInCart().getName());
                // Numbers already containing "(" are treated as formatted and shown as is. Others
                // go through Utility.formatPhoneNumber.
                if (!this.cartResponse.getProfileInCart().getContactNo().contains("(")) {
                    tvProfilePhone.setText(Utility.formatPhoneNumber(this.cartResponse.getProfileInCart().getContactNo()));
                } else {
                    tvProfilePhone.setText(this.cartResponse.getProfileInCart().getContactNo());
                }
                tvProfileName.setVisibility(View.VISIBLE);
                tvProfilePhone.setVisibility(View.VISIBLE);
                enableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = false;
                tvChangeProfile.setText("" + getString(R.string.updateprofile));
                tvChangeProfile.setTextColor(getResources().getColor(R.color.black));
            } else {
                tvProfileName.setVisibility(View.GONE);
                tvProfilePhone.setVisibility(View.GONE);
                tvChangeProfile.setTextColor(getResources().getColor(R.color.vivid_color));
                tvChangeProfile.setText("" + getString(R.string.addprofile));
                disableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }
            tvProfileText.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.VISIBLE);
            storeAddressLayout.setVisibility(View.VISIBLE);
            tvStoreName.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreName());
            tvStoreAddress.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress1());

            // An empty second store address line hides its view.
            if (!RealmUitlity.getSavedStoreHomeResponse().getAddress2().equalsIgnoreCase("")) {
                tvStoreAddress2.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress2());
            } else {
                tvStoreAddress2.setVisibility(View.GONE);
            }
            // City and state are joined with a comma and no space, e.g. "Springfield,IL".
            tvStoreLocation.setText(RealmUitlity.getSavedStoreHomeResponse().getCity() + "," + RealmUitlity.getSavedStoreHomeResponse().getState());
            tvStoreContactNo.setText(Utility.formatPhoneNumber(RealmUitlity.getSavedStoreHomeResponse().getPhone()));
            tv_pickup_remark.setVisibility(View.VISIBLE);
            check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
            if (cartResponse.isSomeOneElsePickup()) {
                layout_someonepick_details.setVisibility(View.VISIBLE);
            } else {
                layout_someonepick_details.setVisibility(View.GONE);
            }

            // A profile remark is shown and turns off checkout instructions. No profile, or no
            // remark, hides the line.
            if (cartResponse.getProfileInCart() == null || TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
                tv_profile_order_remark.setVisibility(View.GONE);
            } else {
                tv_profile_order_remark.setVisibility(View.VISIBLE);
                tv_profile_order_remark.setText(cartResponse.getProfileInCart().getRemark());
                disableCheckoutPaymentIntuctions();
            }

            // isSomeonePickup decides whether the section exists at all. The stored pickup person
            // is filled in only when the response flag is set and its pickup details are present.
            if (isSomeonePickup) {
                someone_picking.setVisibility(View.VISIBLE);
                if (cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    // Filters are cleared first because TextView applies input filters to setText
                    // too, which could cut the stored number. Afterwards the filter for the
                    // country chosen by AppConstants.ISUSA is put back.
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
            } else {
                someone_picking.setVisibility(View.GONE);
                layout_someonepick_details.setVisibility(View.GONE);
            }
        } else {
            // Both branches hide the same profile, store address and pickup remark views for every
            // non-1 order type.
            if (cartResponse.getOrderTypeId() == 2) {
                storeAddressLayout.setVisibility(View.GONE);
                tvProfileText.setVisibility(View.GONE);
                profileLayout.setVisibility(View.GONE);
                tv_pickup_remark.setVisibility(View.GONE);
            } else {
                storeAddressLayout.setVisibility(View.GONE);
                tvProfileText.setVisibility(View.GONE);
                profileLayout.setVisibility(View.GONE);
                tv_pickup_remark.setVisibility(View.GONE);
            }

        }

        // A saved address is shown only for non-pickup carts whose address id is neither null nor
        // 0. The id is compared with 0 only after the null check, since the comparison unboxes it.
        if (cartResponse.getOrderTypeId() != 1 && cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != null && cartResponse.getAddress().getAddressId() != 0) {
            ListAddress listAddress = cartResponse.getAddress();
            String address1 = listAddress.getAddress1();
            if (!TextUtils.isEmpty(listAddress.getAddress2()))
                address1 = address1 + ", " + listAddress.getAddress2();

            // The second line joins city, state and zip with ", ", skipping empty parts. Example:
            // city "Springfield", no state, zip "12345" gives "Springfield, 12345".
            String address2 = "";
            if (!TextUtils.isEmpty(listAddress.getCity()))
                address2 = address2 + listAddress.getCity();
            if (!TextUtils.isEmpty(listAddress.getState()))
                address2 = address2 + ", " + listAddress.getState();
            if (!TextUtils.isEmpty(listAddress.getZip()))
                address2 = address2 + ", " + listAddress.getZip();
            tvSelectAddress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(listAddress.getAddressName())) {
                tvAddressName.setText(listAddress.getAddressName());
                tvAddressName.setVisibility(View.VISIBLE);
            } else {
                tvAddressName.setVisibility(View.GONE);
            }
            tvUserName.setText(listAddress.getFirstName() + " " + listAddress.getLastName());
            if (tvUserName.getText().toString().equalsIgnoreCase("")) {
                tvUserName.setVisibility(View.GONE);
            } else {
                tvUserName.setVisibility(View.VISIBLE);
            }
            tvAddress.setText(address1);
            tvAddress2.setText(address2);
            tvAddress.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(listAddress.getContactNo())) {
                tvPhone.setText(listAddress.getContactNo());
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
            }
            // An address remark locks slots, checkout instructions and payment selection. An
            // address without a remark re-enables slots.
            if (!TextUtils.isEmpty(listAddress.getRemark())) {
                tvAddressRemarks.setText("" + cartResponse.getAddress().getRemark());
                tvAddressRemarks.setVisibility(View.VISIBLE);
                disableSlots();
                disableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            } else {
                tvAddressRemarks.setVisibility(View.GONE);
                enableSlots();
            }
        } else {
            tvSelectAddress.setVisibility(View.VISIBLE);
            tvAddressName.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
            tvAddressRemarks.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            // Without an address, only type 2 carts have slots and payment selection locked. Type
            // 3 carts keep them.
            if (cartResponse.getOrderTypeId() == 2) {
                disableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }

        }

        // Per-order-type layout. An exception here is printed, and the rest of bindData still
        // runs.
        try {
            if (cartResponse.getOrderTypeId() == 2) {
                address_suggestion_ll.setVisibility(View.GONE);
                tv_shipping_remark.setVisibility(View.GONE);
                tv_verify_ship_add.setVisibility(View.GONE);
                btn_address_edit.setVisibility(View.GONE);
                btn_suggested_confirm.setVisibility(View.GONE);
                tvChooseAddText.setVisibility(View.VISIBLE);
                tvChooseAddText.setText("Choose Delivery Address");
                currentAddressLayout.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setText(getString(R.string.select_delivery_date_and_time));
                layoutSlots.setVisibility(View.VISIBLE);
                shippingservice_layout.setVisibility(View.GONE);

                // Provider choice appears only for a delivery-solution cart meeting all of these:
                // an address that is set, with non-zero id and no remark; both
                // getFedexDeliveryCart and getDoordashDeliveryCart present; non-empty charge
                // displays on both. Otherwise the provider row and its heading are hidden. Each
                // provider shows thumbsup when the server flags it as default, and a grey circle
                // otherwise.
                if (cartResponse.isDeliverySolution()) {
                    if (cartResponse.getCartDeliverySolution() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
                        tvDeliverySolutionRemark.setVisibility(View.VISIBLE);
                        tvDeliverySolutionRemark.setText(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark());
                    } else {
                        tvDeliverySolutionRemark.setVisibility(View.GONE);
                    }
                    if (cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != 0 && TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {
                        if (cartResponse.getCartDeliverySolution().getFedexDeliveryCart() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay()) && cartResponse.getCartDeliverySolution().getDoordashDeliveryCart() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay())) {
                            ll_delivery_provider.setVisibility(View.VISIBLE);
                            tv_choose_delivery.setVisibility(View.VISIBLE);
                            fedex_ll.setOnClickListener(this);
                            door_dash_ll.setOnClickListener(this);
                            if (cartResponse.getCartDeliverySolution().getFedexDeliveryCart().isIsdefaultdeliverycharge()) {
                                fedex_select_img.setImageResource(R.drawable.thumbsup);
                            } else {
                                fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                            }
                            if (cartResponse.getCartDeliverySolution().getDoordashDeliveryCart() != null) {
                                if (cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().isIsdefaultdeliverycharge()) {
                                    doordash_select_img.setImageResource(R.drawable.thumbsup);
                                } else {
                                    doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                                }
                                tv_doordash_lable.setText(cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().getProviderName());
                                // Only the second provider's cost text gets " +Tip" appended.
                                tv_dordash_cost.setText(cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay() + " +Tip");
                            }
                            tv_fedex_lable.setText(cartResponse.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryPackageName());
                            tv_fedex_cost.setText(cartResponse.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay());
                        } else {
                            ll_delivery_provider.setVisibility(View.GONE);
                            tv_choose_delivery.setVisibility(View.GONE);
                        }
                    } else {
                        ll_delivery_provider.setVisibility(View.GONE);
                        tv_choose_delivery.setVisibility(View.GONE);
                    }
                }

            } else if (cartResponse.getOrderTypeId() == 3) {
                // Type 3 carts: no slots, tips or provider choice. Shipping address selection and
                // suggested-address controls are shown instead.
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.VISIBLE);
                tvChooseAddText.setVisibility(View.VISIBLE);
                tvChooseAddText.setText("Choose Shipping Address");
                tvScheduleDelivery.setVisibility(View.GONE);
                layoutSlots.setVisibility(View.GONE);
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);

                // The suggestion pairs the server's suggested first line with the entered second
                // line, city, state and zip, joined the same way as the saved address above. The
                // more-suggestions link and the "or" divider appear only when more than one
                // suggestion exists.
                if (cartResponse.isIssuggestedAddress()) {
                    address_suggestion_ll.setVisibility(View.VISIBLE);
                    btn_address_edit.setVisibility(View.VISIBLE);
                    btn_suggested_confirm.setVisibility(View.VISIBLE);
                    String address1 = cartResponse.getAddress().getSuggestedAddress1();
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getAddress2()))
                        address1 = address1 + ", " + cartResponse.getAddress().getAddress2();

                    String address2 = "";
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getCity()))
                        address2 = address2 + cartResponse.getAddress().getCity();
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getState()))
                        address2 = address2 + ", " + cartResponse.getAddress().getState();
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getZip()))
                        address2 = address2 + ", " + cartResponse.getAddress().getZip();
                    tv_suggested_address.setText(address1);
                    tv_suggested_address2.setText(address2);

                    if (!TextUtils.isEmpty(cartResponse.getAddress().getContactNo())) {
                        tv_suggested_phone.setText(cartResponse.getAddress().getContactNo());
                        tv_suggested_phone.setVisibility(View.VISIBLE);
                    } else {
                        tv_suggested_phone.setVisibility(View.GONE);
                    }
                    tv_verify_ship_add.setVisibility(View.VISIBLE);
                    tv_shipping_remark.setVisibility(View.VISIBLE);
                    tvAddressRemarks.setVisibility(View.VISIBLE);

                    btn_address_edit.setOnClickListener(this);
                    txt_suggested_more.setOnClickListener(this);
                    txt_suggested_more.setMovementMethod(LinkMovementMethod.getInstance());
                    btn_suggested_confirm.setOnClickListener(this);
                    // Built from HTML so the asterisk is red and the notice text black.
                    tv_remark_lable.setText(Html.fromHtml("<font color=#eb1c2e>" + "*" + "</font>" + ' ' + "<font color=#000000>" + "The customer is responsible for the accuracy of all information contained.</font>"));

                    if (cartResponse.getSuggestedAddressCount() > 1) {
                        txt_suggested_more.setVisibility(View.VISIBLE);
                        rlOr.setVisibility(View.VISIBLE);
                    } else {
                        txt_suggested_more.setVisibility(View.GONE);
                        rlOr.setVisibility(View.GONE);
                    }
                } else {
                    tv_shipping_remark.setVisibility(View.GONE);
                    tv_verify_ship_add.setVisibility(View.GONE);
                    address_suggestion_ll.setVisibility(View.GONE);
                    btn_address_edit.setVisibility(View.GONE);
                    btn_suggested_confirm.setVisibility(View.GONE);
                }


                // Relies on the tvSelectAddress visibility set in the address section above. With
                // no address chosen, the picker shows only for more than one service. With an
                // address chosen, it shows whenever the list is non-null, even with a single
                // service.
                if (tvSelectAddress.getVisibility() == View.VISIBLE) {
                    if (shippingServicesList.size() > 1) {
                        shippingservice_layout.setVisibility(View.VISIBLE);
                    } else {
                        shippingservice_layout.setVisibility(View.GONE);
                    }
                } else {
                    if (cartResponse.getListShippingService() != null)
                        shippingservice_layout.setVisibility(View.VISIBLE);
                    else
                        shippingservice_layout.setVisibility(View.GONE);
                }
            } else {
                // Every other order type, type 1 included, gets the pickup layout: no address or
                // providers, and pickup timings as the heading.
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                shippingservice_layout.setVisibility(View.GONE);
                tvChooseAddText.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.GONE);

                tvScheduleDelivery.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setText(getString(R.string.select_pickup_timings));
                tipsLayout.setVisibility(View.GONE);
                // A stored preference can hide pickup slots and their heading entirely.
                if (!SharedPrefencesSingleton.getInstance(this).getIsDisablePickUpSLots()) {
                    tvScheduleDelivery.setVisibility(View.VISIBLE);
                    layoutSlots.setVisibility(View.VISIBLE);
                } else {
                    tvScheduleDelivery.setVisibility(View.GONE);
                    layoutSlots.setVisibility(View.GONE);
                }
                tv_shipping_remark.setVisibility(View.GONE);
                tv_verify_ship_add.setVisibility(View.GONE);
                tv_shipping_remark.setVisibility(View.GONE);
                tv_verify_ship_add.setVisibility(View.GONE);
                tvAddressRemarks.setOnClickListener(null);
                address_suggestion_ll.setVisibility(View.GONE);
                btn_address_edit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Date slots come from getListFedexDopTimeSlot only for type 2 carts whose provider is
        // "fedex" (ignoring case) and whose list is non-empty. All other carts use the general DoP
        // slots. The time slots below follow the same rule.
        if (cartResponse.getOrderTypeId() == 2) {
            if ("fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                datesSlots = Utility.getDateSlotsList(cartResponse.getListFedexDopTimeSlot());
            } else {
                datesSlots = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
            }
        } else {
            datesSlots = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
        }
        edtNotes.setText(cartResponse.getDeliveryInstruction());


        // The adapter is replaced on every bind. The previous selection is therefore lost and is
        // restored from the response's DoP date below.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_text_row, datesSlots);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(adapter);
        dopDate = cartResponse.getDoPDate();
        dopTime = cartResponse.getDoPTimeSlot();

        // With a saved date, the matching slot (ignoring case) is selected and dopDate is nulled.
        // If no slot matches, dopDate stays set and the spinner keeps the selection the new
        // adapter gave it.
        if (dopDate != null) {
            for (int i = 0; i < datesSlots.size(); i++) {
                if (datesSlots.get(i).equalsIgnoreCase(dopDate)) {
                    Log.e("slots", "date select before");
                    spinnerDateSlots.setSelection(i);
                    Log.e("slots", "date select after");
                    dopDate = null;
                    break;
                }
            }
            // This list only serves to check dopTime and is not put into the time spinner here.
            // With no date selected, e.g. an empty date list, it is empty, which forces the time
            // reset below.
            List<String> timeSlotsList;
            if (spinnerDateSlots.getSelectedItem() == null) {
                timeSlotsList = new ArrayList<>();
            } else if (cartResponse.getOrderTypeId() == 2) {
                if ("fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                    timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());
                } else {
                    timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                }
            } else {
                timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
            }

            // If the saved time is not in the selected date's slots, the first time slot is
            // selected and dopTime is cleared. isTimeExist is a field, so it is reset here and an
            // earlier bind's match does not carry over.
            isTimeExist = false;
            for (int i = 0; i < timeSlotsList.size(); i++) {
                if (timeSlotsList.get(i).equalsIgnoreCase(dopTime)) {
                    isTimeExist = true;
                    Log.e("slots", "time exist");
                    break;
                }
            }
            Log.e("slots", "isTimeExist :" + isTimeExist);
            if (!isTimeExist) {
                Log.e("slots", "time exist if");
                spinnerTimeSlots.setSelection(0);
                dopTime = null;
            }
        } else {
            // No saved date: both spinners return to their first entry.
            spinnerDateSlots.setSelection(0);
            if (spinnerTimeSlots != null)
                spinnerTimeSlots.setSelection(0);
        }


        // Coupon controls exist only when the stored home says coupons are available. A discount
        // with id 3 is the one treated as the applied coupon. It turns the icon green, shows
        // "Applied Coupon" with the code, and swaps the add button for the cancel one.
        if (RealmUitlity.getSavedStoreHomeResponse().getIsCouponAvailable()) {
            addCouponLayout.setVisibility(View.VISIBLE);
            imgCancleCoupon.setVisibility(View.GONE);

            if (cartResponse.getListDiscount() != null) {
                for (int i = 0; i < cartResponse.getListDiscount().size(); i++) {
                    if (cartResponse.getListDiscount().get(i).getDiscountId() == 3) {
                        coupon_iv.setImageResource(R.drawable.subsriptions_icon);
                        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.green), android.graphics.PorterDuff.Mode.MULTIPLY);
                        tvFindApplyCodeText.setText("Applied Coupon " + cartResponse.getCouponCode());
                        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.green));
                        if (AppConstants.IS_ENTER_COUPON) {
                            tvFindApplyCodeText.setVisibility(View.GONE);
                            tv_apply_code_text.setVisibility(View.VISIBLE);
                        } else {
                            tvFindApplyCodeText.setVisibility(View.VISIBLE);
                            tv_apply_code_text.setVisibility(View.GONE);
                        }
                        edt_coupon_code.setVisibility(View.GONE);
                        tv_apply_code_text.setText("Applied Coupon " + cartResponse.getCouponCode());
                        rlFindCoupon.setVisibility(View.VISIBLE);
                        imgCancleCoupon.setVisibility(View.VISIBLE);
                        img_add_coupon.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            addCouponLayout.setVisibility(View.GONE);
        }

        // Snapshots are taken after the payment and slot steps. couponCodeFromServer may still be
        // blanked by the discount check below.
        couponCodeFromServer = cartResponse.getCouponCode();
        tipAmountFromServer = cartResponse.getTipForDriver();
        addressIdFromServer = cartResponse.getAddressId();

        // The tip row shows only for a non-empty tip list, which must not be null here. A blank
        // ListTipForDriver is appended unless the last entry already has percentage 0. Example:
        // tips at 10, 15 and 20 percent give the adapter four entries. The entry goes into the
        // response's own list, so a later bind of the same response sees it.
        if (cartResponse.getListTipForDriver().size() > 0) {
            tipsLayout.setVisibility(View.VISIBLE);
            ListTipForDriver listTip = new ListTipForDriver();
            // append an empty tip entry unless the list already ends with a zero-percentage one
            if (cartResponse.getListTipForDriver().get((cartResponse.getListTipForDriver().size()) - 1).getPercentage() != 0) {
                cartResponse.getListTipForDriver().add(listTip);
            }
            tipsListAdapter = new TipsListAdapter(cartResponse.getListTipForDriver(), this, this);
            LinearLayoutManager linearLayout = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            tips_list_recyvlerView.setLayoutManager(linearLayout);
            tips_list_recyvlerView.setAdapter(tipsListAdapter);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }

        // With discounts, the savings arrow is shown and the list expanded. If none of them has id
        // 3, the coupon code is blanked on both the snapshot and the response. With no discounts,
        // an empty adapter replaces the old one so earlier rows disappear. The arrow becomes
        // INVISIBLE, keeping its space, and the coupon code is blanked as well.
        if (cartResponse.getListDiscount() != null && cartResponse.getListDiscount().size() != 0) {

            CartDiscountAdapter cartDiscountAdapter = new CartDiscountAdapter(cartResponse.getListDiscount(), this);
            discountRecylerView.setAdapter(cartDiscountAdapter);
            imgSavingsDown.setVisibility(View.VISIBLE);
            imgSavingsDown.setOnClickListener(this);
            discountRecylerView.setVisibility(View.VISIBLE);
            imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
            boolean isCouponPresentInarray = false;
            for (int i = 0; i < cartResponse.getListDiscount().size(); i++) {
                if (cartResponse.getListDiscount().get(i).getDiscountId() == 3) {
                    isCouponPresentInarray = true;
                }
            }
            if (!isCouponPresentInarray) {
                couponCodeFromServer = "";
                cartResponse.setCouponCode("");
            }
        } else {
            imgSavingsDown.setVisibility(View.INVISIBLE);
            List<Discount> discountList = new ArrayList<>();
            CartDiscountAdapter cartDiscountAdapter = new CartDiscountAdapter(discountList, this);
            discountRecylerView.setAdapter(cartDiscountAdapter);
            discountRecylerView.setVisibility(View.GONE);
            couponCodeFromServer = "";
            cartResponse.setCouponCode("");
        }
        // The charge list must not be null. A charge with id 7 triggers the tip step. In that case
        // tipChangeSection is called once for each tip entry flagged default, in list order.
        if (cartResponse.getListCharge().size() > 0) {
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            boolean isTippresent = false;
            for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                if (cartResponse.getListCharge().get(i).getChargeId() == 7) {
                    isTippresent = true;
                    cartResponse.getListCharge().get(i).getChargeAmountDisplay();
                }
            }
            if (isTippresent) {
                for (int i = 0; i < cartResponse.getListTipForDriver().size(); i++) {
                    if (cartResponse.getListTipForDriver().get(i).getIsDeafault()) {
                        tipChangeSection(i);
                    }

                }
            }
        }


        // The gift checkbox and notes show only for type 2 carts when the store enables checkout
        // gifts. The notes are filled from the response.
        if (cartResponse.getOrderTypeId() == 2) {
            if (RealmUitlity.getSavedStoreHomeResponse().isCheckOutGiftEnable()) {
                check_box_isgift.setVisibility(View.VISIBLE);
                edt_gift_notes.setVisibility(View.VISIBLE);
                edt_gift_notes.setText(cartResponse.getGiftNotes());
            } else {
                check_box_isgift.setVisibility(View.GONE);
                edt_gift_notes.setVisibility(View.GONE);
            }
        } else {
            check_box_isgift.setVisibility(View.GONE);
            edt_gift_notes.setVisibility(View.GONE);
        }


        // The heading and amount are first set from the store's enable display. The amount is then
        // replaced by the order total with the AuthNet extra, including store credit when credit
        // is used. This overrides the amounts set in the store-credit section.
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
        // Gives the scroll view an accessibility description.
        scrollView.setContentDescription("Scroll");
    }



}
