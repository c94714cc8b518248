/*
 * Fills the cart checkout screen from a CartResponse in a single pass of bindData. It builds the
 * item list and a parallel list of analytics items, and marks items that may not ship. It then
 * sets totals, store credit and payment-type resets, and shows or hides the pickup, delivery or
 * shipping sections according to order type. Last, it fills the date and time slot spinners and
 * the coupon, tip, discount and charge lists, gift notes and the extra authorization total. State
 * is shared through instance fields such as disableCartShipping, dopDate and dopTime, and through
 * static AppConstants flags, mainly ISDISABLEPAYMENTSELECTION, which each bind resets and then
 * sets again wherever checkout has to be blocked.
 */
package com.galnevel.rumson.Cart;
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
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.Discount;
import com.galnevel.rumson.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.rumson.Pojo.Response.Profile.ListAddress;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.SuccessDialogue;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/*
 * Cart screen. This code binds a cart response to the views: items, totals, coupons,
 * charges, tips, shipping and delivery options, pickup and address sections.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer,
        DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener,
        OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    /**
     * Copied from the response near the end of bindData. It is set to an empty string there when
     * the discount list is empty or has no entry with id 3.
     */
    String couponCodeFromServer;
    /**
     * Driver tip taken from the response in the tip section of bindData.
     */
    float tipAmountFromServer;
    /**
     * Address id taken from the response in the tip section of bindData, next to the coupon and
     * tip values.
     */
    int addressIdFromServer;
    /**
     * Saved slot date from the response. bindData sets it to null as soon as the matching date
     * slot is selected, so after a bind it is non-null only when the saved date matched no slot.
     */
    String dopDate;
    /**
     * Read only in the order type 1 branch. When false, the someone-else pickup views are hidden
     * whatever the response says about someone else picking up.
     */
    boolean isSomeonePickup;
    /**
     * Reset to false at the start of every bind. It becomes true when any item in an order type 3
     * cart fails a shipping rule, and that then disables checkout payment for the whole cart.
     */
    boolean disableCartShipping;
    /**
     * Held apart from bindData's parameter of the same name, which shadows it inside that method,
     * so plain cartResponse there means the parameter.
     */
    CartResponse cartResponse;
    /**
     * Saved time slot from the response. bindData clears it to null when it is not in the time
     * list for the selected date.
     */
    String dopTime;
    /**
     * Rebuilt on every bind over the response's own tip list, with this activity passed as both
     * context and listener.
     */
    TipsListAdapter tipsListAdapter;
    /**
     * View fields from here on are injected by ButterKnife from the layout ids in each BindView
     * annotation. They stay null until ButterKnife's bind has run, so that must happen before
     * bindData is called.
     */
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;

    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;
    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;
    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;
    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;
    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;
    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;
    @BindView(R.id.rl_or)
    RelativeLayout rlOr;
    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;
    /**
     * Used for colour lookups and for the tip list's layout manager. bindData reads it without a
     * null check, so it must be set before the first bind.
     */
    private Context activityContext;

    /**
     * Takes the cart response, an event name passed on to changeCartItemsData, and a total string
     * forwarded to logCartEvent. The order of steps matters: flags are reset first, the item loop
     * may then set disableCartShipping, and later sections may disable checkout again. Each reset
     * therefore has to stay ahead of the checks that can set it.
     */
    private void bindData(CartResponse cartResponse, String event, String totalvalues) {
        changeCartItemsData(event);
        // Clears the shipping block and the global payment-selection block left by any earlier
        // bind before this cart is checked. The enable call runs first so that any later disable
        // call in this pass wins.
        disableCartShipping = false;
        enableCheckoutPaymentIntuctions();
        AppConstants.ISDISABLEPAYMENTSELECTION = false;
        // The adapter is created here but attached to the RecyclerView only after the loop below
        // has set the per-item shipping flags.
        CartItemsAdapter itemsAdapter = new CartItemsAdapter(cartResponse.getListCartItem(), this, cartResponse.getOrderTypeId());

        // The home screen's cart count is updated only when the saved store home response carries
        // customer info.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
        }

        // Each cart line is mirrored into an analytics item for logCartEvent. The same loop also
        // applies the shipping rules to the cart line itself.
        List<com.galnevel.impressions.Item> cartObjectList = new ArrayList<com.galnevel.impressions.Item>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            com.galnevel.impressions.Item cartItem = new com.galnevel.impressions.Item();
            cartItem.setItemID(cartResponse.getListCartItem().get(i).getPID());
            cartItem.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
            cartItem.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
            cartItem.setItemName(cartResponse.getListCartItem().get(i).getProductName());
            cartItem.setItemCategory("" + cartResponse.getListCartItem().get(i).getCategoryId());
            cartItem.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
            cartItem.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
            cartItem.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
            cartItem.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
            cartItem.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
            cartItem.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
            // Any non-zero deal id marks the item as in a deal. For example, deal id 12 gives true
            // and 0 gives false.
            if (cartResponse.getListCartItem().get(i).getDealId() == 0)
                cartItem.setItemInDeal(false);
            else cartItem.setItemInDeal(true);
            cartItem.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
            cartItem.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
            // This second setItemCategory call replaces the category id string set above, so the
            // item ends up carrying getCategory().
            cartItem.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
            cartItem.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
            cartItem.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
            cartItem.setInventory(cartResponse.getListCartItem().get(i).getInventory());
            cartItem.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
            cartItem.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
            cartObjectList.add(cartItem);

            // Shipping rules apply only when the order type is 3. Category 5 always blocks
            // shipping. Categories 1 to 4 block it when the cart's matching flag (beer, liquor,
            // wine, mixers) is off. Branch order matters: the size checks for enabled wine and
            // liquor are reached only after all the disabled-category checks have failed.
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

                } else if (cartResponse.getListCartItem().get(i).getCategoryId() == 3 && cartResponse.isShippingWineEnabled()
                        && !TextUtils.isEmpty(cartResponse.getWineincludesize())) {
                    // The size list is a comma-separated id string. Wrapping it in commas lets the
                    // first and last ids match as well. With "4,7" and size id 7, "4,7" does not
                    // contain ",7," but ",4,7," does, so shipping stays on. Size id 70 matches
                    // neither, so the item is blocked by size and the whole cart is flagged.
                    if (cartResponse.getWineincludesize().contains("," + cartResponse.getListCartItem().get(i).getUnitSizeId() + ",")
                            || ("," + cartResponse.getWineincludesize() + ",").contains("," + cartResponse.getListCartItem().get(i).getUnitSizeId() + ",")) {
                        cartResponse.getListCartItem().get(i).setDisableShipping(false);
                    } else {
                        cartResponse.getListCartItem().get(i).setDisableShipping(true);
                        // Marks size, not category, as the reason, so a per-item view can tell the
                        // two kinds of block apart.
                        cartResponse.getListCartItem().get(i).setDisableShippingSize(true);
                        disableCartShipping = true;

                    }
                } else if (cartResponse.getListCartItem().get(i).getCategoryId() == 2 && cartResponse.isShippingLiquorEnabled()
                        && !TextUtils.isEmpty(cartResponse.getLiquorincludesize())) {
                    // Same comma-wrapped size test as for wine, run against the liquor size list.
                    if (cartResponse.getLiquorincludesize().contains("," + cartResponse.getListCartItem().get(i).getUnitSizeId() + ",")
                            || ("," + cartResponse.getLiquorincludesize() + ",").contains("," + cartResponse.getListCartItem().get(i).getUnitSizeId() + ",")) {
                        cartResponse.getListCartItem().get(i).setDisableShipping(false);
                    } else {
                        cartResponse.getListCartItem().get(i).setDisableShipping(true);
                        cartResponse.getListCartItem().get(i).setDisableShippingSize(true);
                        disableCartShipping = true;
                    }
                } else
                    cartResponse.getListCartItem().get(i).setDisableShipping(false);
            }

        }

        // One blocked item is enough to disable checkout payment for the whole cart.
        if (disableCartShipping) {
            disableCheckoutPaymentIntuctions();
        }


        // Logged once per bind, with the caller's total string and the response total turned into
        // text.
        logCartEvent(cartObjectList, totalvalues, "" + cartResponse.getTotalValue(), null);

        cartItemsRecylerView.setAdapter(itemsAdapter);
        tvSubTotalAmt.setText(cartResponse.getSubTotalDisplay());
        // The gift checkbox reflects the static app-wide flag, not a value from this response.
        check_box_isgift.setChecked(AppConstants.ISGIFTCART);
        // A coupon remark takes priority. It tints the coupon row in the vivid colour, shows the
        // remark in a dialog and picks typed-entry or find-coupon mode from IS_ENTER_COUPON. The
        // general remark is shown only when there is no coupon remark.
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


        // Payment type 2 is kept only for order type 1. Otherwise both the cart and its payment
        // user item, when present, are reset to 0. For example, order type 3 with payment type 2
        // ends with 0.
        if (cartResponse.getOrderTypeId() != 1 && cartResponse.getPaymentTypeId() == 2) {
            cartResponse.setPaymentTypeId(0);
            if (cartResponse.getCartPaymentItemUser() != null) {
                cartResponse.getCartPaymentItemUser().setPaymentTypeId(0);
            }

        }
        // Likewise, payment type 3 survives only for order type 2. Running both checks in a row
        // means at most one of them can fire for a given payment type.
        if (cartResponse.getPaymentTypeId() == 3 && cartResponse.getOrderTypeId() != 2) {
            cartResponse.setPaymentTypeId(0);
            if (cartResponse.getCartPaymentItemUser() != null) {
                cartResponse.getCartPaymentItemUser().setPaymentTypeId(0);
            }
        }
        // The label adds the raw credit value as " ($" + amount + ") ", not a display string, so
        // its number format follows Java's default string conversion.
        cbUseStoreCredit.setText(getString(R.string.use_store_credit) + " ($" + cartResponse.getOrderRewardCredit() + ") ");
        // With store rewards on, the shown total depends on whether credit is used. Used credit
        // shows the credit row and the total with credit. Unused credit hides the row and shows
        // the plain total. The credit checkbox row itself is visible either way.
        if (cartResponse.getIsStoreReward()) {
            if (cartResponse.isStoreCreditUtilize()) {
                cbUseStoreCredit.setChecked(true);
                store_credit_amt_layout.setVisibility(View.VISIBLE);
                tv_store_credit_amt.setText(cartResponse.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
                // This extra-amount text is written again near the end of bindData, where only
                // isStoreCreditUtilize decides which total is shown.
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
        // The before-discount row gets the subtotal text but is kept hidden.
        tvTotalBeforeDstAmt.setText(cartResponse.getSubTotalDisplay());
        tvTotalBeforeDstAmt.setVisibility(View.GONE);
        // Any exception thrown while setting up shipping services is printed and swallowed, so the
        // rest of the screen still binds.
        try {
            if (cartResponse.getListShippingService() != null) {
                // A first service with an empty code makes the cart's whole service list null.
                if (cartResponse.getListShippingService().size() > 0 && TextUtils.isEmpty(cartResponse.getListShippingService().get(0).getServiceCode()))
                    cartResponse.setListShippingService(null);
                // When a service id is already chosen, the spinner keeps its current adapter. It
                // only moves to the service whose code matches case-insensitively and shows that
                // service's total. Otherwise a fresh adapter is built from the list and the row is
                // shown.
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
                    ArrayAdapter<String> shippingservices = new ArrayAdapter<String>(this, R.layout.spinner_text_row, shippingServicesList);
                    shippingservices.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spin_shipping_service.setAdapter(shippingservices);
                }
                // The selector row stays visible only with more than one service: two services
                // show it, a single service hides it.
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

        // Order type 1 branch. The shipping-suggestion views are hidden and the profile, store
        // address and pickup views are shown.
        if (cartResponse.getOrderTypeId() == 1) {
            address_suggestion_ll.setVisibility(View.GONE);
            tv_shipping_remark.setVisibility(View.GONE);
            tv_verify_ship_add.setVisibility(View.GONE);
            btn_address_edit.setVisibility(View.GONE);
            btn_suggested_confirm.setVisibility(View.GONE);
            // A profile with a non-empty first name enables slots and payment selection. Without
            // one, the add-profile prompt shows in the vivid colour, checkout payment is disabled
            // and ISDISABLEPAYMENTSELECTION is set.
            if (cartResponse.getProfileInCart() != null && !cartResponse.getProfileInCart().getFirstName().isEmpty()) {

                // name and phone are read from the screen's stored cart response
                tvProfileName.setText(this.cartResponse.getProfileInCart().getName());
                // A number that already contains "(" is taken as formatted and shown as is. Any
                // other number goes through formatPhoneNumber first.
                if (!this.cartResponse.getProfileInCart().getContactNo().contains("(")) {
                    tvProfilePhone.setText(Utility.formatPhoneNumber(this.cartResponse.getProfileInCart().getContactNo()));
                } else {
                    tvProfilePhone.setText(this.cartResponse.getProfileInCart().getContactNo());
                }
                tvProfileName.setVisibility(View.VISIBLE);
                tvProfilePhone.setVisibility(View.VISIBLE);
                enableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = false;
                tvChangeProfile.setText(""+getString(R.string.updateprofile));
                tvChangeProfile.setTextColor(getResources().getColor(R.color.black));
            } else {
                tvProfileName.setVisibility(View.GONE);
                tvProfilePhone.setVisibility(View.GONE);
                tvChangeProfile.setTextColor(getResources().getColor(R.color.vivid_color));
                tvChangeProfile.setText(""+getString(R.string.addprofile));
                disableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;

            }

            tvProfileText.setVisibility(View.VISIBLE);

            profileLayout.setVisibility(View.VISIBLE);
            storeAddressLayout.setVisibility(View.VISIBLE);

            // Store details come from the saved home response, not the cart. An empty second
            // address line hides its view.
            tvStoreName.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreName());
            tvStoreAddress.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress1());
            if (!RealmUitlity.getSavedStoreHomeResponse().getAddress2().equalsIgnoreCase("")) {
                tvStoreAddress2.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress2());
            } else {
                tvStoreAddress2.setVisibility(View.GONE);
            }
            // City and state are joined with a comma and no space, so city A and state B show as
            // "A,B".
            tvStoreLocation.setText(RealmUitlity.getSavedStoreHomeResponse().getCity() + "," + RealmUitlity.getSavedStoreHomeResponse().getState());
            tvStoreContactNo.setText(Utility.formatPhoneNumber(RealmUitlity.getSavedStoreHomeResponse().getPhone()));

            tv_pickup_remark.setVisibility(View.VISIBLE);
            // The checkbox and the detail panel both follow the response's someone-else pickup
            // flag.
            check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
            if (cartResponse.isSomeOneElsePickup()) {
                layout_someonepick_details.setVisibility(View.VISIBLE);
            } else {
                layout_someonepick_details.setVisibility(View.GONE);
            }

            // A profile remark is shown and blocks checkout payment. A null profile or an empty
            // remark hides the remark view.
            if (cartResponse.getProfileInCart() == null || TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
                tv_profile_order_remark.setVisibility(View.GONE);
            } else {
                tv_profile_order_remark.setVisibility(View.VISIBLE);
                tv_profile_order_remark.setText(cartResponse.getProfileInCart().getRemark());
                disableCheckoutPaymentIntuctions();
            }
            // isSomeonePickup decides whether the section shows at all. Names and phone are filled
            // only when the response also has a someone-else pickup flag and record.
            if (isSomeonePickup) {
                someone_picking.setVisibility(View.VISIBLE);
                if (cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    // The filters are removed before setText because TextView applies its input
                    // filters to set text, and they could alter the formatted number. The filter
                    // for the current country is put back afterwards.
                    someone_phoneNumber.setFilters(new InputFilter[]{});
                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")) {
                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    } else {
                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }
                    if (AppConstants.ISUSA)
                        someone_phoneNumber.setFilters(new InputFilter[]{filter});
                    else someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                }
            } else {
                someone_picking.setVisibility(View.GONE);
                layout_someonepick_details.setVisibility(View.GONE);
            }
        } else if (cartResponse.getOrderTypeId() == 2) {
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
        String shippingAddressStr;
        // For Delivery || Shipping
        if (cartResponse.getOrderTypeId() != 1 && cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != null && cartResponse.getAddress().getAddressId() != 0) {
            ListAddress mdr = cartResponse.getAddress();
            // The first line joins address1 and a non-empty address2 with ", ".
            shippingAddressStr = mdr.getAddress1();
            if (!TextUtils.isEmpty(mdr.getAddress2()))
                shippingAddressStr = shippingAddressStr + ", " + mdr.getAddress2();

            // The second line is built from city, state and zip, each added only when non-empty
            // and joined with ", ". For example, city C, an empty state and zip Z give "C, Z". An
            // empty city with state S gives ", S".
            String state = "";
            if (!TextUtils.isEmpty(mdr.getCity()))
                state = state + mdr.getCity();

            if (!TextUtils.isEmpty(mdr.getState())) {
                state = state + ", " + mdr.getState();
            }

            if (!TextUtils.isEmpty(mdr.getZip())) {
                state = state + ", " + mdr.getZip();
            }

            tvSelectAddress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mdr.getAddressName())) {
                tvAddressName.setText(mdr.getAddressName());
                tvAddressName.setVisibility(View.VISIBLE);
            } else
                tvAddressName.setVisibility(View.GONE);

            // First and last name are joined with a space. The view is hidden only when the joined
            // text is empty.
            tvUserName.setText(mdr.getFirstName() + " " + mdr.getLastName());
            if (tvUserName.getText().toString().equalsIgnoreCase("")) {
                tvUserName.setVisibility(View.GONE);
            } else tvUserName.setVisibility(View.VISIBLE);
            tvAddress.setText(shippingAddressStr);
            tvAddress2.setText(state);

            tvAddress.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mdr.getContactNo())) {
                tvPhone.setText(mdr.getContactNo());
                tvPhone.setVisibility(View.VISIBLE);
            } else tvPhone.setVisibility(View.GONE);
            // An address remark blocks slots, checkout payment and payment selection. No remark
            // re-enables the slots only; payment was already re-enabled at the start of the bind.
            if (!TextUtils.isEmpty(mdr.getRemark())) {
                tvAddressRemarks.setText(""+mdr.getRemark());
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
            // A delivery order without a usable address gets its slots and payment selection
            // disabled.
            if (cartResponse.getOrderTypeId() == 2) {
                disableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }
        }

        /// Event for Delivery order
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
                // Delivery-solution views change only when isDeliverySolution is true. Otherwise
                // they keep whatever state an earlier bind left them in.
                if (cartResponse.isDeliverySolution()) {
                    if (cartResponse.getCartDeliverySolution() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
                        tvDeliverySolutionRemark.setVisibility(View.VISIBLE);
                        tvDeliverySolutionRemark.setText(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark());
                    } else {
                        tvDeliverySolutionRemark.setVisibility(View.GONE);
                    }

                    // The provider choice appears only for an address with a non-zero id and no
                    // remark, and only when both provider carts exist and have non-empty charge
                    // text. Each provider's default flag picks a tick or an empty circle image.
                    if (cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != 0 && TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {

                        if (cartResponse.getCartDeliverySolution().getFedexDeliveryCart() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay()) &&
                                cartResponse.getCartDeliverySolution().getDoordashDeliveryCart() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay())) {
                            ll_delivery_provider.setVisibility(View.VISIBLE);
                            tv_choose_delivery.setVisibility(View.VISIBLE);

                            fedex_ll.setOnClickListener(this);
                            door_dash_ll.setOnClickListener(this);
                            if (cartResponse.getCartDeliverySolution().getFedexDeliveryCart().isIsdefaultdeliverycharge()) {
                                fedex_select_img.setImageResource(R.drawable.tick);
                            } else {
                                fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                            }
                            if (cartResponse.getCartDeliverySolution().getDoordashDeliveryCart() != null) {
                                if (cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().isIsdefaultdeliverycharge()) {
                                    doordash_select_img.setImageResource(R.drawable.tick);
                                } else {
                                    doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                                }
                                tv_doordash_lable.setText(cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().getProviderName());
                                // The second provider's cost shows its charge text followed by "
                                // +Tip".
                                tv_dordash_cost.setText(cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay()+" +Tip");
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
            }

            // Event for Shiping Order
            else if (cartResponse.getOrderTypeId() == 3) {
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.VISIBLE);
                tvChooseAddText.setVisibility(View.VISIBLE);
                tvChooseAddText.setText("Choose Shipping Address");
                tvScheduleDelivery.setVisibility(View.GONE);
                layoutSlots.setVisibility(View.GONE);
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);
                // The suggested address uses the suggested first line but the saved address2,
                // city, state and zip. It is built with the same empty-skipping joins as the main
                // address block.
                if (cartResponse.isIssuggestedAddress()) {
                    address_suggestion_ll.setVisibility(View.VISIBLE);
                    btn_address_edit.setVisibility(View.VISIBLE);
                    btn_suggested_confirm.setVisibility(View.VISIBLE);
                    String finalAdress = cartResponse.getAddress().getSuggestedAddress1();
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getAddress2()))
                        finalAdress = finalAdress + ", " + cartResponse.getAddress().getAddress2();

                    String state = "";
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getCity()))
                        state = state + cartResponse.getAddress().getCity();

                    if (!TextUtils.isEmpty(cartResponse.getAddress().getState())) {
                        state = state + ", " + cartResponse.getAddress().getState();
                    }

                    if (!TextUtils.isEmpty(cartResponse.getAddress().getZip())) {
                        state = state + ", " + cartResponse.getAddress().getZip();
                    }

                    tv_suggested_address.setText(finalAdress);
                    tv_suggested_address2.setText(state);
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getContactNo())) {
                        tv_suggested_phone.setText(cartResponse.getAddress().getContactNo());
                        tv_suggested_phone.setVisibility(View.VISIBLE);
                    } else tv_suggested_phone.setVisibility(View.GONE);
                    tv_verify_ship_add.setVisibility(View.VISIBLE);
                    tv_shipping_remark.setVisibility(View.VISIBLE);
                    tvAddressRemarks.setVisibility(View.VISIBLE);
                    btn_address_edit.setOnClickListener(this);
                    txt_suggested_more.setOnClickListener(this);
                    txt_suggested_more.setMovementMethod(LinkMovementMethod.getInstance());
                    btn_suggested_confirm.setOnClickListener(this);

                    // HTML font tags colour the asterisk and the notice, and Html.fromHtml turns
                    // them into styled text.
                    String txt1 = "<font color=#eb1c2e>*</font>";
                    String txt2 = " <font color=#000000>The customer is responsible for the accuracy of all information contained.</font>";
                    tv_remark_lable.setText(Html.fromHtml(txt1 + txt2));
                    // The more-suggestions link and its divider appear only when there is more
                    // than one suggestion.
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
                // With no address selected, the service row needs more than one service. With an
                // address, it shows whenever the service list is non-null. Either way this
                // overrides the visibility set in the shipping-service block above.
                if (tvSelectAddress.getVisibility() == View.VISIBLE) {
                    if (shippingServicesList.size() > 1) {
                        shippingservice_layout.setVisibility(View.VISIBLE);
                    } else {
                        shippingservice_layout.setVisibility(View.GONE);
                    }
                } else {
                    if (cartResponse.getListShippingService() != null) {
                        shippingservice_layout.setVisibility(View.VISIBLE);
                    } else {
                        shippingservice_layout.setVisibility(View.GONE);
                    }
                }
            } else {
                // Pickup and any other order type hide the delivery and shipping views. The slot
                // picker shows unless the stored preference disables pickup slots.
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                shippingservice_layout.setVisibility(View.GONE);
                tvChooseAddText.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.GONE);
                tvScheduleDelivery.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setText(getString(R.string.select_pickup_timings));
                tipsLayout.setVisibility(View.GONE);
                if (!SharedPrefencesSingleton.getInstance(ActivityCartDetail.this).getIsDisablePickUpSLots()) {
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
                // Removes any click listener from the address remark view.
                tvAddressRemarks.setOnClickListener(null);
                address_suggestion_ll.setVisibility(View.GONE);
                btn_address_edit.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The provider-specific slot list is used only for order type 2 when the customer's
        // provider equals "fedex" ignoring case and that list is not empty. The time list below
        // uses the same test, so both spinners read from one source.
        if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
            datesSlots = Utility.getDateSlotsList(cartResponse.getListFedexDopTimeSlot());

        } else {
            datesSlots = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
        }

        // Delivery notes are refilled from the response on every bind, so any unsaved text in the
        // field is replaced.
        edtNotes.setText(cartResponse.getDeliveryInstruction());
        ArrayAdapter<String> dateSlots = new ArrayAdapter<String>(this, R.layout.spinner_text_row, datesSlots);
        dateSlots.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(dateSlots);

        // The saved date and time are copied to fields. A matching date is selected
        // case-insensitively and dopDate is set to null, so a dopDate that is still non-null
        // afterwards means no slot matched.
        dopDate = cartResponse.getDoPDate();
        dopTime = cartResponse.getDoPTimeSlot();

        if (dopDate != null) {
            for (int dateIndex = 0; dateIndex < datesSlots.size(); dateIndex++) {
                if (datesSlots.get(dateIndex).equalsIgnoreCase(dopDate)) {
                    Log.e("slots", "date select before");
                    spinnerDateSlots.setSelection(dateIndex);
                    Log.e("slots", "date select after");
                    dopDate = null;
                    break;
                }
            }
            List<String> timeSlotsList;
            // With no selected date the time list is empty, so the check below finds no match and
            // slot 0 is selected.
            if (spinnerDateSlots.getSelectedItem() == null) {
                timeSlotsList = new ArrayList<>();
            } else if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());

            } else {
                timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
            }
            // isTimeExist is a field, so it is reset here and an earlier bind's match does not
            // carry over. If the saved time is missing from the list, the first slot is selected
            // and dopTime is cleared.
            isTimeExist = false;
            for (int timeIndex = 0; timeIndex < timeSlotsList.size(); timeIndex++) {
                if (timeSlotsList.get(timeIndex).equalsIgnoreCase(dopTime)) {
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
            // Without a saved date, both spinners go to their first entry. The time spinner is
            // null-checked before use.
            spinnerDateSlots.setSelection(0);
            if (spinnerTimeSlots != null)
                spinnerTimeSlots.setSelection(0);
        }
        // Coupon section
        if (RealmUitlity.getSavedStoreHomeResponse().getIsCouponAvailable()) {
            addCouponLayout.setVisibility(View.VISIBLE);
            imgCancleCoupon.setVisibility(View.GONE);
            if (cartResponse.getListDiscount() != null) {
                for (int k = 0; k < cartResponse.getListDiscount().size(); k++) {
                    if (cartResponse.getListDiscount().get(k).getDiscountId() == 3) {
                        coupon_iv.setImageResource(R.drawable.success_tick);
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

        // =============================== T I P   W O R K  ================================
        couponCodeFromServer = cartResponse.getCouponCode();
        tipAmountFromServer = cartResponse.getTipForDriver();
        addressIdFromServer = cartResponse.getAddressId();
        // Tips show when the response has any. If the last tip has a non-zero percentage, an empty
        // ListTipForDriver is appended to the response's own list before the list is handed to the
        // adapter.
        if (cartResponse.getListTipForDriver().size() > 0) {
            tipsLayout.setVisibility(View.VISIBLE);
            ListTipForDriver listTipForDriver = new ListTipForDriver();

            ListTipForDriver trax = cartResponse.getListTipForDriver().get(cartResponse.getListTipForDriver().size() - 1);
            if (trax.getPercentage() != 0) {
                cartResponse.getListTipForDriver().add(listTipForDriver);
            }
            tipsListAdapter = new TipsListAdapter(cartResponse.getListTipForDriver(), this, this);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            tips_list_recyvlerView.setLayoutManager(linearLayoutManager);
            tips_list_recyvlerView.setAdapter(tipsListAdapter);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
        // Discount list is shown only when discounts exist; the coupon code is cleared unless a coupon discount (id 3) is applied.
        if (cartResponse.getListDiscount() == null || cartResponse.getListDiscount().size() == 0) {
            // An empty adapter replaces any earlier discount adapter, so stale rows from a
            // previous bind disappear.
            imgSavingsDown.setVisibility(View.INVISIBLE);
            ArrayList<Discount> arrayList = new ArrayList<>();
            CartDiscountAdapter cartDiscountAdapter = new CartDiscountAdapter(arrayList, this);
            discountRecylerView.setAdapter(cartDiscountAdapter);
            discountRecylerView.setVisibility(View.GONE);
            couponCodeFromServer = "";
            cartResponse.setCouponCode("");
        } else {
            CartDiscountAdapter cartDiscountAdapter = new CartDiscountAdapter(cartResponse.getListDiscount(), this);
            discountRecylerView.setAdapter(cartDiscountAdapter);
            imgSavingsDown.setVisibility(View.VISIBLE);
            imgSavingsDown.setOnClickListener(this);
            discountRecylerView.setVisibility(View.VISIBLE);
            imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
            // Scans every discount for id 3. Without one, both the field and the response's coupon
            // code are blanked.
            boolean containDiscount = false;
            for (int indexDiscount = 0; indexDiscount < cartResponse.getListDiscount().size(); indexDiscount++) {
                if (cartResponse.getListDiscount().get(indexDiscount).getDiscountId() == 3) {
                    containDiscount = true;
                }
            }
            if (!containDiscount) {
                couponCodeFromServer = "";
                cartResponse.setCouponCode("");
            }

        }
        // Charges list; when a tip charge (id 7) exists, the default tip is selected
        if (cartResponse.getListCharge().size() > 0) {
            // Charges bind only when the list has entries; with none, the charge list and its
            // arrow keep their earlier state.
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            boolean containTipCharges = false;
            for (int indexTipCharges = 0; indexTipCharges < cartResponse.getListCharge().size(); indexTipCharges++) {
                if (cartResponse.getListCharge().get(indexTipCharges).getChargeId() == 7) {
                    cartResponse.getListCharge().get(indexTipCharges).getChargeAmountDisplay();
                    containTipCharges = true;
                }
            }
            // Each tip marked default is passed to tipChangeSection with its index, in list order.
            if (containTipCharges) {
                for (int tipIndex = 0; tipIndex < cartResponse.getListTipForDriver().size(); tipIndex++) {
                    if (cartResponse.getListTipForDriver().get(tipIndex).getIsDeafault()) {
                        tipChangeSection(tipIndex);
                    }
                }
            }
        }
        // The gift checkbox and notes appear only for order type 2 when the saved home response
        // enables checkout gifts.
        if (cartResponse.getOrderTypeId() == 2 && RealmUitlity.getSavedStoreHomeResponse().isCheckOutGiftEnable()) {
            check_box_isgift.setVisibility(View.VISIBLE);
            edt_gift_notes.setVisibility(View.VISIBLE);
            edt_gift_notes.setText(cartResponse.getGiftNotes());
        } else {
            check_box_isgift.setVisibility(View.GONE);
            edt_gift_notes.setVisibility(View.GONE);
        }
        // When the extra authorization option is on, its row and instruction are shown. The amount
        // is first set to the home response's display text and then replaced by one of the cart's
        // totals, chosen by isStoreCreditUtilize alone.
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
        // Gives the scroll view a content description that accessibility services can read.
        scrollView.setContentDescription("Scroll");
    }

}
