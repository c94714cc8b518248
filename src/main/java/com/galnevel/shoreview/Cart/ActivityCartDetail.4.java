/*
 * Renders one cart response onto an Android checkout screen. bindData first walks the cart lines
 * to build analytics items and, for shipping orders, to flag lines that cannot ship. It then
 * resets payment types and fills in the totals, store credit, shipping services, address or pickup
 * details for the order type, date and time slots, coupon, tips, discounts, charges, gift and
 * AuthNet rows. State is shared through activity fields (the server snapshot of coupon, tip and
 * address, dopDate and dopTime, disableCartShipping) and through static AppConstants flags such as
 * ISDISABLEPAYMENTSELECTION, ISGIFTCART, IS_ENTER_COUPON and ISUSA. Order matters: everything is
 * re-enabled at the start, and later checks disable checkout or payment selection again.
 */
package com.galnevel.shoreview.Cart;
import android.content.Context;
import android.graphics.PorterDuff;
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
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.Discount;
import com.galnevel.shoreview.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.shoreview.Pojo.Response.Profile.ListAddress;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.SuccessDialogue;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * The activity implements many listener interfaces, so dialogs and adapters built here can call it
 * back directly. TipsListAdapter and CartChargesAdapter, for example, are given this as their
 * listener. It also implements java.util.Observer.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener,
        OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    /**
     * Context used for colour lookups and for the tips layout manager. bindData dereferences it,
     * so it must be set before any bind.
     */
    private Context activityContext;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;
    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;

    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;
    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;

    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;

    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;

    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;

    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;
    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    /**
     * Set to true when any line of a shipping order cannot ship. It is reset to false at the start
     * of each bindData and checked after the item loop to disable checkout.
     */
    boolean disableCartShipping;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Coupon code as returned by the server. bindData sets it after each bind and blanks it when
     * no discount with id 3 is present.
     */
    String couponCodeFromServer;
    float tipAmountFromServer;
    int addressIdFromServer;
    /**
     * Response field used by the pickup profile lines. The bindData parameter of the same name
     * hides it everywhere else in that method.
     */
    CartResponse cartResponse;
    /**
     * Slot date and time chosen on the server. After binding, dopDate is null if it matched a
     * listed date and keeps its value only when that date was not offered. dopTime is cleared only
     * when it is not offered for the selected date.
     */
    String dopTime, dopDate;

    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;

    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.rl_or)
    RelativeLayout rlOr;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Adapter for the horizontal tip list. A new one is built on each bind whose response offers
     * tips.
     */
    TipsListAdapter tipsListAdapter;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    /**
     * Gates the someone-else-pickup block in the order type 1 branch. When false, that block and
     * its details stay hidden whatever the cart says.
     */
    boolean isSomeonePickup;


    /**
     * Pushes one cart response into the checkout views. cartKey goes to changeCartItemsData, and
     * value goes to logCartEvent together with the cart total. The steps run in a fixed order:
     * flags are reset to enabled first, then checks for unshippable lines, a missing profile,
     * address remarks or a missing delivery address turn them back off. Moving a reset below a
     * check would undo that check.
     */
    private void bindData(CartResponse cartResponse, String cartKey, String value) {

        changeCartItemsData(cartKey);
        disableCartShipping = false;
        // Checkout instructions and payment selection start enabled on every bind. Any later
        // blocking condition switches them off again, so these two resets must stay first.
        enableCheckoutPaymentIntuctions();
        AppConstants.ISDISABLEPAYMENTSELECTION = false;
        // The item adapter is created here but attached to the RecyclerView only after the loop,
        // once the per-line shipping flags have been set.
        CartItemsAdapter cartItemsAdapter = new CartItemsAdapter(cartResponse.getListCartItem(), this, cartResponse.getOrderTypeId());
        // The home cart badge count is updated only when the saved home response carries customer
        // info.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
        }
        // Builds one analytics item per cart line for logCartEvent. A deal id of 0 marks the line
        // as not in a deal, and any other id as in a deal.
        List<com.galnevel.impressions.Item> items = new ArrayList<>();
        for (int j = 0; j < cartResponse.getListCartItem().size(); j++) {
            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
            item.setItemID(cartResponse.getListCartItem().get(j).getPID());
            item.setItemProductId(cartResponse.getListCartItem().get(j).getProductId());
            item.setItemSKU(cartResponse.getListCartItem().get(j).getSKU());
            item.setItemName(cartResponse.getListCartItem().get(j).getProductName());
            item.setItemCategory(cartResponse.getListCartItem().get(j).getCategoryId() + "");
            item.setItemPrice(cartResponse.getListCartItem().get(j).getPrice().doubleValue());
            item.setItemBrand(cartResponse.getListCartItem().get(j).getBrandedBy());
            item.setItemManufacturer(cartResponse.getListCartItem().get(j).getManufacturedBy());
            item.setItemUpc(cartResponse.getListCartItem().get(j).getUPC());
            item.setItemSize(cartResponse.getListCartItem().get(j).getUnitSize());
            item.setItemOfferPrice(cartResponse.getListCartItem().get(j).getOfferPrice().doubleValue());
            int dealId = cartResponse.getListCartItem().get(j).getDealId();
            if (dealId == 0) {
                item.setItemInDeal(false);

            } else {
                item.setItemInDeal(true);
            }
            item.setItemIsBottleLimit(cartResponse.getListCartItem().get(j).isBottleLimitAtRetail());
            item.setItemDealInventory(cartResponse.getListCartItem().get(j).getDealInventory());
            item.setItemCategory(cartResponse.getListCartItem().get(j).getCategory());

            item.setItemPopulaity(cartResponse.getListCartItem().get(j).getPopularity());
            item.setItemCount(cartResponse.getListCartItem().get(j).getQuantity());
            item.setInventory(cartResponse.getListCartItem().get(j).getInventory());

            item.setItemReviewsCount(cartResponse.getListCartItem().get(j).getRatingCount());
            item.setItemReviewAverage(cartResponse.getListCartItem().get(j).getRatingAverage());
            items.add(item);
            // Only order type 3 checks each line for shipping. The else-if chain is tried top to
            // bottom, and the first branch that matches decides the line's flags.
            if (cartResponse.getOrderTypeId() == 3) {

                // Category 5 blocks shipping whatever the store settings are. Categories 1 to 4
                // are blocked when their matching isShipping...Enabled flag is false. These
                // branches set the category flag, while the two size branches below set the size
                // flag instead.
                if (cartResponse.getListCartItem().get(j).getCategoryId() == 5) {
                    disableCartShipping = true;
                    cartResponse.getListCartItem().get(j).setDisableShipping(true);
                    cartResponse.getListCartItem().get(j).setDisableShippingCateogory(true);
                } else if (cartResponse.getListCartItem().get(j).getCategoryId() == 1 && !cartResponse.isShippingBeerEnabled()) {
                    cartResponse.getListCartItem().get(j).setDisableShipping(true);
                    cartResponse.getListCartItem().get(j).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse.getListCartItem().get(j).getCategoryId() == 2 && !cartResponse.isShippingLiquorEnabled()) {
                    cartResponse.getListCartItem().get(j).setDisableShipping(true);
                    cartResponse.getListCartItem().get(j).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse.getListCartItem().get(j).getCategoryId() == 3 && !cartResponse.isShippingWineEnabled()) {
                    cartResponse.getListCartItem().get(j).setDisableShipping(true);
                    cartResponse.getListCartItem().get(j).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse.getListCartItem().get(j).getCategoryId() == 4 && !cartResponse.isShippingMixersEnabled()) {
                    cartResponse.getListCartItem().get(j).setDisableShipping(true);
                    cartResponse.getListCartItem().get(j).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse.getListCartItem().get(j).getCategoryId() == 3 &&
                        cartResponse.isShippingWineEnabled() && !TextUtils.isEmpty(cartResponse.getWineincludesize())
                        && !("," + cartResponse.getWineincludesize() + ",").contains("," + cartResponse.getListCartItem().get(j)
                        .getUnitSizeId() + ",")) {
                    // Reached for category 3 only when its shipping flag is on and an include-size
                    // list is set. The list and the id are both wrapped in commas so that only
                    // whole ids match. Example: list "1,4,7" becomes ",1,4,7,"; unit size id 4
                    // gives ",4," and is found, so shipping is allowed. Id 14 gives ",14,", is not
                    // found, and the line is blocked by size. An empty list puts no size limit on
                    // shipping.
                    cartResponse.getListCartItem().get(j).setDisableShipping(true);
                    cartResponse.getListCartItem().get(j).setDisableShippingSize(true);
                    disableCartShipping = true;
                } else if (cartResponse.getListCartItem().get(j).getCategoryId() == 2 &&
                        cartResponse.isShippingLiquorEnabled() && !TextUtils.isEmpty(cartResponse.getLiquorincludesize())
                        && !("," + cartResponse.getLiquorincludesize() + ",").contains("," + cartResponse.getListCartItem().get(j).getUnitSizeId() + ",")) {
                    // Same comma-wrapped size test for category 2, using getLiquorincludesize
                    // against the line's unit size id.
                    cartResponse.getListCartItem().get(j).setDisableShipping(true);
                    cartResponse.getListCartItem().get(j).setDisableShippingSize(true);
                    disableCartShipping = true;
                } else {
                    // The line passed every check. Only its overall disable flag is cleared; its
                    // category and size flags keep whatever values they already had.
                    cartResponse.getListCartItem().get(j).setDisableShipping(false);
                }
            }

        }
        // Checkout instructions are disabled once, after the loop, if any line blocked shipping.
        if (disableCartShipping) {
            disableCheckoutPaymentIntuctions();
        }
        // The total is passed as the string form of getTotalValue, with null as the last argument.
        logCartEvent(items, value, cartResponse.getTotalValue() + "", null);
        cartItemsRecylerView.setAdapter(cartItemsAdapter);
        tvSubTotalAmt.setText(cartResponse.getSubTotalDisplay());
        // The gift checkbox takes its state from the static ISGIFTCART flag, not from the cart
        // response.
        check_box_isgift.setChecked(AppConstants.ISGIFTCART);
        // A coupon remark takes precedence over the general remark. When present, only it is shown
        // in an alert, and the coupon prompt switches to the vivid colour with the no-coupons
        // text. IS_ENTER_COUPON then chooses between the typed-code field with its add button and
        // the find-coupon text.
        if (!TextUtils.isEmpty(cartResponse.getCouponRemark())) {

            tvFindApplyCodeText.setText(getString(R.string.no_coupons));
            coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);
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
        // Payment type cleanup. For any order type other than 1, payment type 2 is reset to 0, and
        // payment type 3 is kept only for order type 2. The cart and, when present, its
        // CartPaymentItemUser are both reset so they stay in step. Example: an order of type 3
        // arriving with payment type 3 leaves with 0 in both objects.
        if (cartResponse.getOrderTypeId() != 1) {
            if (cartResponse.getPaymentTypeId() == 2) {
                cartResponse.setPaymentTypeId(0);
                if (cartResponse.getCartPaymentItemUser() != null) {
                    cartResponse.getCartPaymentItemUser().setPaymentTypeId(0);
                }
            }
        }

        if (cartResponse.getPaymentTypeId() == 3) {
            if (cartResponse.getOrderTypeId() == 2) {
            } else {
                cartResponse.setPaymentTypeId(0);
                if (cartResponse.getCartPaymentItemUser() != null) {
                    cartResponse.getCartPaymentItemUser().setPaymentTypeId(0);
                }
            }
        }

        // The credit amount is inserted as Java's string form of getOrderRewardCredit, inside "($"
        // and ") ".
        cbUseStoreCredit.setText(getString(R.string.use_store_credit) + " ($" + cartResponse.getOrderRewardCredit() + ") ");
        //for store credit check and uncheck condition check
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

        // The before-discount amount is filled from the subtotal but stays hidden.
        tvTotalChargesAmt.setText(cartResponse.getTotalChargesDisplay());
        tvTotalSavingsAmt.setText(cartResponse.getTotalSavingsDisplay());
        tvTotalBeforeDstAmt.setText(cartResponse.getSubTotalDisplay());
        tvTotalBeforeDstAmt.setVisibility(View.GONE);

        // Shipping-service setup is wrapped so that any exception is printed and the rest of
        // bindData still runs.
        try {
            if (cartResponse.getListShippingService() != null) {
                // A list whose first entry has an empty service code is treated as having no
                // services and replaced by null.
                if ((cartResponse.getListShippingService().size() > 0) &&
                        TextUtils.isEmpty(cartResponse.getListShippingService().get(0).getServiceCode())) {
                    cartResponse.setListShippingService(null);
                }
                // When a service is already chosen (serviceid is non-null), the spinner keeps its
                // current adapter. Only the entry whose code matches, ignoring case, is
                // reselected, and its total is shown. Otherwise the spinner list is rebuilt from
                // the response.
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
                    ArrayAdapter adapterDate = new ArrayAdapter<>(this, R.layout.spinner_text_row, shippingServicesList);
                    adapterDate.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spin_shipping_service.setAdapter(adapterDate);
                }
                // The service picker is shown only when there is more than one option to choose
                // from.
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

        // Order type 1 branch. It hides the shipping-suggestion views and shows the profile, store
        // address and someone-else pickup sections.
        if (cartResponse.getOrderTypeId() == 1) {
            address_suggestion_ll.setVisibility(View.GONE);
            tv_shipping_remark.setVisibility(View.GONE);
            tv_verify_ship_add.setVisibility(View.GONE);
            btn_address_edit.setVisibility(View.GONE);
            btn_suggested_confirm.setVisibility(View.GONE);
            // A profile counts as present only if it exists and has a non-empty first name. With
            // one, slots and payment selection are enabled; without one, checkout is disabled and
            // payment selection is flagged off.
            if (cartResponse.getProfileInCart() != null && !cartResponse.getProfileInCart().getFirstName().isEmpty()) {
                // Name and phone are read from the cartResponse field, not from the parameter, so
                // these lines show whatever response was last stored in the field.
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

            // store details come from the saved home response
            storeAddressLayout.setVisibility(View.VISIBLE);
            // Store name, address and phone come from the home response saved in Realm, not from
            // the cart.
            tvStoreName.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreName());
            tvStoreAddress.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress1());
            // The second store address line is hidden when the saved value is empty.
            if (!RealmUitlity.getSavedStoreHomeResponse().getAddress2().equalsIgnoreCase("")) {
                tvStoreAddress2.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress2());
            } else {
                tvStoreAddress2.setVisibility(View.GONE);
            }
            // City and state are joined with a comma and no space, for example "Springfield,IL".
            tvStoreLocation.setText(RealmUitlity.getSavedStoreHomeResponse().getCity() + "," + RealmUitlity.getSavedStoreHomeResponse().getState());
            tvStoreContactNo.setText(Utility.formatPhoneNumber(RealmUitlity.getSavedStoreHomeResponse().getPhone()));
            tv_pickup_remark.setVisibility(View.VISIBLE);
            check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
            if (cartResponse.isSomeOneElsePickup()) {
                layout_someonepick_details.setVisibility(View.VISIBLE);
            } else {
                layout_someonepick_details.setVisibility(View.GONE);
            }
            // A profile remark is shown and disables checkout. With no profile, or an empty
            // remark, the remark view is hidden.
            if (cartResponse.getProfileInCart() == null || TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
                tv_profile_order_remark.setVisibility(View.GONE);
            } else {
                tv_profile_order_remark.setVisibility(View.VISIBLE);
                tv_profile_order_remark.setText(cartResponse.getProfileInCart().getRemark());
                disableCheckoutPaymentIntuctions();
            }
            if (isSomeonePickup) {
                someone_picking.setVisibility(View.VISIBLE);
                if (cartResponse.isSomeOneElsePickup()) {
                    if (cartResponse.getCartSomeOnePickUp() != null) {
                        someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                        someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                        // Filters are cleared before setText because an EditText applies its input
                        // filters to text set in code as well as to typing. The stored number may
                        // already carry formatting. The country filter (filter when ISUSA is set,
                        // filter_canada otherwise) is restored afterwards for user edits.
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

        } else if (cartResponse.getOrderTypeId() == 2) {  // para 2 is delivery
            storeAddressLayout.setVisibility(View.GONE);
            tvProfileText.setVisibility(View.GONE);
            profileLayout.setVisibility(View.GONE);
            tv_pickup_remark.setVisibility(View.GONE);
        } else {      // para 3 is shipping
            storeAddressLayout.setVisibility(View.GONE);
            tvProfileText.setVisibility(View.GONE);
            profileLayout.setVisibility(View.GONE);
            tv_pickup_remark.setVisibility(View.GONE);
        }


        // For orders other than type 1 whose address id is present and non-zero, the address is
        // shown on two lines. Example: address1 "12 Main St", address2 "Apt 4", city
        // "Springfield", state "IL" and zip "62701" give "12 Main St, Apt 4" and "Springfield, IL,
        // 62701". Empty parts are skipped, but a missing city makes the second line start with ",
        // ".
        if (cartResponse.getOrderTypeId() != 1 && cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != null && cartResponse.getAddress().getAddressId() != 0) {
            ListAddress listAddress = cartResponse.getAddress();
            String address ;
           address = listAddress.getAddress1();
            if (!TextUtils.isEmpty(listAddress.getAddress2())) {
                address += ", " + listAddress.getAddress2();
            }
            String addressText = "";
            if (!TextUtils.isEmpty(listAddress.getCity())) {
                addressText += listAddress.getCity();
            }
            if (!TextUtils.isEmpty(listAddress.getState())) {
                addressText += ", " + listAddress.getState();
            }
            if (!TextUtils.isEmpty(listAddress.getZip())) {
                addressText += ", " + listAddress.getZip();
            }

            tvSelectAddress.setVisibility(View.GONE);
            // The address nickname is shown only when it is set.
            if(!TextUtils.isEmpty(listAddress.getAddressName())){
                tvAddressName.setText(listAddress.getAddressName());
                tvAddressName.setVisibility(View.VISIBLE);
            }else{
                tvAddressName.setVisibility(View.GONE);
            }

            tvUserName.setText(listAddress.getFirstName() + " " + listAddress.getLastName());
            if (tvUserName.getText().toString().equalsIgnoreCase("")) {
                tvUserName.setVisibility(View.GONE);
            } else {
                tvUserName.setVisibility(View.VISIBLE);
            }
            tvAddress.setText(address);
            tvAddress2.setText(addressText);
            tvAddress.setVisibility(View.VISIBLE);
            // The contact number is shown as stored, without formatPhoneNumber.
            if (!TextUtils.isEmpty(listAddress.getContactNo())) {
                tvPhone.setText(listAddress.getContactNo());
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
            }
            // A remark on the address blocks checkout: slots and payment instructions are disabled
            // and payment selection is flagged off. Without a remark, slots are enabled.
            if (!TextUtils.isEmpty(listAddress.getRemark())) {
                tvAddressRemarks.setText("" + listAddress.getRemark());
                tvAddressRemarks.setVisibility(View.VISIBLE);
                disableSlots();
                disableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            } else {
                tvAddressRemarks.setVisibility(View.GONE);
                enableSlots();
            }
        } else {
            // No usable address, so the select-address prompt is shown. For delivery orders, slots
            // and payment selection are also disabled. The shipping-service check further down
            // reads this prompt's visibility, so it must be set before that check.
            tvSelectAddress.setVisibility(View.VISIBLE);
            tvAddressName.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
            tvAddressRemarks.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            if (cartResponse.getOrderTypeId() == 2) {
                disableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }
        }

        // Per-order-type section setup. Any exception is printed and swallowed, so the slot,
        // coupon, tip and charge sections below still run.
        try {
            // Delivery shows the address chooser, the delivery date prompt and the slots, and
            // hides the shipping services.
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

                // The provider chooser appears only when the address is set with no remark and
                // both provider carts carry a charge display. Otherwise it is hidden, and tapping
                // either row does nothing new on this bind.
                if (cartResponse.isDeliverySolution()) {

                    // The delivery-solution remark is shown only when the solution exists and its
                    // remark is non-empty.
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
                            // Each provider's tick reflects its own default flag from the server,
                            // so both rows or neither can show a tick.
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
                                // The second provider's cost is shown with " +Tip" appended, for
                                // example "$5.99 +Tip".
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
                // Shipping hides provider choice, slots, tips and the delivery remark, and shows
                // the address chooser.
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.VISIBLE);
                tvChooseAddText.setVisibility(View.VISIBLE);
                tvChooseAddText.setText("Choose Shipping Address");
                tvScheduleDelivery.setVisibility(View.GONE);
                layoutSlots.setVisibility(View.GONE);
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);
                // The suggested address uses the suggested first line plus the entered second
                // line, city, state and zip. The parts are joined the same way as the main
                // address.
                if (cartResponse.isIssuggestedAddress()) {


                    address_suggestion_ll.setVisibility(View.VISIBLE);
                    btn_address_edit.setVisibility(View.VISIBLE);
                    btn_suggested_confirm.setVisibility(View.VISIBLE);
                    String add1, add3;
                    add1 = cartResponse.getAddress().getSuggestedAddress1();
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getAddress2())) {
                        add1 += ", " + cartResponse.getAddress().getAddress2();
                    }

                    add3 = "";
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getCity())) {
                        add3 += cartResponse.getAddress().getCity();
                    }
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getState())) {
                        add3 += ", " + cartResponse.getAddress().getState();
                    }
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getZip())) {
                        add3 += ", " + cartResponse.getAddress().getZip();
                    }
                    tv_suggested_address.setText(add1);

                    tv_suggested_address2.setText(add3);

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

                    // The remark label is HTML: a red asterisk followed by black text.
                    tv_remark_lable.setText(Html.fromHtml("<font color=#eb1c2e>*</font> <font color=#000000>The customer is responsible for the accuracy of all information contained.</font>"));
                    // More than one suggested address shows the "more" link and the "or" divider;
                    // one suggestion hides both.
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
                // Service picker visibility depends on the earlier address step. With the
                // select-address prompt visible, it needs more than one service; otherwise any
                // non-null service list shows it.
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

                // Any other order type hides the delivery and shipping parts, and uses the
                // schedule prompt for pickup timings.
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                shippingservice_layout.setVisibility(View.GONE);
                tvChooseAddText.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.GONE);
                tvScheduleDelivery.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setText(getString(R.string.select_pickup_timings));

                tipsLayout.setVisibility(View.GONE);
                // A saved preference can hide the pickup slots together with their prompt.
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

                // Removes any click listener from the address-remark view.
                tvAddressRemarks.setOnClickListener(null);

                address_suggestion_ll.setVisibility(View.GONE);
                btn_address_edit.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Date slots come from the provider-specific list only for delivery orders whose customer
        // provider equals the literal (ignoring case) and whose provider list is non-empty.
        // Otherwise the general DoP list is used. The literal is on the left, so a null provider
        // simply fails the match.
        if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
            datesSlots = Utility.getDateSlotsList(cartResponse.getListFedexDopTimeSlot());
        } else {
            datesSlots = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
        }

        edtNotes.setText(cartResponse.getDeliveryInstruction());
        ArrayAdapter adapterDate = new ArrayAdapter(this, R.layout.spinner_text_row, datesSlots);
        adapterDate.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(adapterDate);
        // The server date is compared case-insensitively with each listed date. On a match, that
        // date is selected and dopDate is cleared.
        dopDate = cartResponse.getDoPDate();
        dopTime = cartResponse.getDoPTimeSlot();
        if (dopDate != null) {
            for (int i = 0; i < datesSlots.size(); i++) {
                if (datesSlots.get(i).equalsIgnoreCase(dopDate)) {
                    //set selection
                    Log.e("slots", "date select before");
                    spinnerDateSlots.setSelection(i);
                    Log.e("slots", "date select after");
                    dopDate = null;
                    break;
                }
            }

            List<String> timeSlotList;
            // Time slots are rebuilt for the date the spinner now shows, from the same list chosen
            // for the dates. If nothing is selected, the list is empty and dopTime cannot be
            // found.
            if (spinnerDateSlots.getSelectedItem() == null) {
                timeSlotList = new ArrayList<>();
            } else if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                timeSlotList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());
            } else {
                timeSlotList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
            }
            // isTimeExist is a field, so it is reset here and an earlier bind's match does not
            // carry over.
            isTimeExist = false;
            for (int f = 0; f < timeSlotList.size(); f++) {
                if (timeSlotList.get(f).equalsIgnoreCase(dopTime)) {
                    isTimeExist = true;
                    Log.e("slots", "time exist");
                    break;
                }
            }
            Log.e("slots", "isTimeExist :" + isTimeExist);
            // If the server time is not offered for that date, the time spinner moves to its first
            // entry and dopTime is cleared.
            if (!isTimeExist) {
                Log.e("slots", "time exist if");

                spinnerTimeSlots.setSelection(0);
                dopTime = null;
            }
        } else {
            // With no server date, both spinners start at their first entry. The time spinner is
            // null-checked before use.
            spinnerDateSlots.setSelection(0);
            if (spinnerTimeSlots != null) {
                spinnerTimeSlots.setSelection(0);
            }
        }
        // The coupon section appears only when the saved home response says coupons exist. The
        // cancel control stays hidden until an applied coupon is found.
        if (RealmUitlity.getSavedStoreHomeResponse().getIsCouponAvailable()) {
            addCouponLayout.setVisibility(View.VISIBLE);
            imgCancleCoupon.setVisibility(View.GONE);
            if (cartResponse.getListDiscount() != null) {
                for (int i = 0; i < cartResponse.getListDiscount().size(); i++) {
                    // discount id 3 is an applied coupon
                    if (cartResponse.getListDiscount().get(i).getDiscountId() == 3) {
                        coupon_iv.setImageResource(R.drawable.success_tick);
                        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.green), PorterDuff.Mode.MULTIPLY);
                        tvFindApplyCodeText.setText("Applied Coupon " + cartResponse.getCouponCode());
                        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.green));
                        // IS_ENTER_COUPON decides which of the two text views shows the
                        // applied-coupon text.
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
        // Snapshot of the server's coupon code, tip and address id for this bind.
        // couponCodeFromServer may be blanked further down.
        couponCodeFromServer = cartResponse.getCouponCode();
        tipAmountFromServer = cartResponse.getTipForDriver();
        addressIdFromServer = cartResponse.getAddressId();
        // The tips row is shown when the server offers any tips. One empty ListTipForDriver is
        // appended to the response's own list, but only when the last entry's percentage is
        // non-zero. The list is changed in place and then handed to the new adapter.
        if (cartResponse.getListTipForDriver().size() > 0) {
            tipsLayout.setVisibility(View.VISIBLE);
            ListTipForDriver newOne = new ListTipForDriver();
            if (cartResponse.getListTipForDriver().get(cartResponse.getListTipForDriver().size() - 1).getPercentage() != 0) {
                cartResponse.getListTipForDriver().add(newOne);
            }
            tipsListAdapter = new TipsListAdapter(cartResponse.getListTipForDriver(), this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            tips_list_recyvlerView.setLayoutManager(layoutManager);
            tips_list_recyvlerView.setAdapter(tipsListAdapter);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }


        // Discount rows are shown with a toggle arrow. If no discount has id 3, the coupon code is
        // cleared in both the field and the response, so a code the server did not apply is not
        // kept.
        if (cartResponse.getListDiscount() != null && cartResponse.getListDiscount().size() != 0) {
            CartDiscountAdapter cartDiscountAdapter = new CartDiscountAdapter(cartResponse.getListDiscount(), this);
            discountRecylerView.setAdapter(cartDiscountAdapter);
            imgSavingsDown.setVisibility(View.VISIBLE);
            imgSavingsDown.setOnClickListener(this);
            discountRecylerView.setVisibility(View.VISIBLE);
            imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);

            boolean isCouponApplied = false;
            for (int cartTotal = 0; cartTotal < cartResponse.getListDiscount().size(); cartTotal++) {
                if (cartResponse.getListDiscount().get(cartTotal).getDiscountId() == 3) {
                    isCouponApplied = true;
                }
            }
            if (!isCouponApplied) {
                couponCodeFromServer = "";
                cartResponse.setCouponCode(couponCodeFromServer);
            }
        } else {
            // With no discounts, an empty adapter replaces any earlier rows, the list is hidden
            // and the coupon code is cleared.
            imgSavingsDown.setVisibility(View.INVISIBLE);
            ArrayList<Discount> discounts = new ArrayList<>();
            CartDiscountAdapter cartDiscountAdapter = new CartDiscountAdapter(discounts, this);
            discountRecylerView.setAdapter(cartDiscountAdapter);
            discountRecylerView.setVisibility(View.GONE);
            couponCodeFromServer = "";
            cartResponse.setCouponCode(couponCodeFromServer);
        }

        // The charge section is updated only when there are charges. If any charge has id 7,
        // tipChangeSection runs for each tip entry flagged as default, so the tip row matches the
        // tip already in the cart.
        if (cartResponse.getListCharge().size() > 0) {
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            boolean isTipAppliedPreviously = false;
            for (int tipAddition = 0; tipAddition < cartResponse.getListCharge().size(); tipAddition++) {
                // charge id 7 is the driver tip
                if (cartResponse.getListCharge().get(tipAddition).getChargeId() == 7) {
                    cartResponse.getListCharge().get(tipAddition).getChargeAmountDisplay();
                    isTipAppliedPreviously = true;
                }
            }
            if (isTipAppliedPreviously) {
                for (int tipChanged = 0; tipChanged < cartResponse.getListTipForDriver().size(); tipChanged++) {
                    if (cartResponse.getListTipForDriver().get(tipChanged).getIsDeafault()) {
                        tipChangeSection(tipChanged);
                    }
                }
            }

        }

        // Gift checkbox and notes appear only for delivery orders, and only when the store enables
        // checkout gifts.
        if (cartResponse.getOrderTypeId() == 2 && RealmUitlity.getSavedStoreHomeResponse().isCheckOutGiftEnable()) {
            check_box_isgift.setVisibility(View.VISIBLE);
            edt_gift_notes.setVisibility(View.VISIBLE);
            edt_gift_notes.setText(cartResponse.getGiftNotes());
        } else {
            check_box_isgift.setVisibility(View.GONE);
            edt_gift_notes.setVisibility(View.GONE);
        }

        // AuthNet extra-total row. The remark and label come from the home response, and the
        // amount depends on whether store credit is used.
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

        // A content description is set on the scroll view for accessibility services.
        scrollView.setContentDescription("Scroll");

    }

}
