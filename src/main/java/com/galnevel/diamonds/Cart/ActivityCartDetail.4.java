/*
 * Fills a cart checkout screen from a CartResponse, showing and hiding sections by order type 1, 2
 * or 3; the screen's own labels treat type 2 as delivery, type 3 as shipping and the remaining
 * case as pickup. bindData makes one pass over the cart items, which builds analytics items and
 * marks lines that cannot ship. It then fills totals, store credit, shipping services, the profile
 * or address section, date and time slots, coupon, tips, discounts, charges, gift and extra-total
 * rows. It keeps the coupon code, tip amount, address id and saved date and time in fields, and
 * writes shared static flags in AppConstants that several branches set in turn. Two sections run
 * inside try blocks that print and swallow exceptions, so a failure there still leaves the rest of
 * the screen bound.
 */
package com.galnevel.diamonds.Cart;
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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.Discount;
import com.galnevel.diamonds.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.diamonds.Pojo.Response.Profile.ListAddress;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.SuccessDialogue;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
import com.galnevel.impressions.Item;
import com.galnevel.shoreview.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Acts as the callback target for its adapters and dialogs through the interfaces it implements,
 * and also as a java.util.Observer. bindData passes this activity to CartItemsAdapter,
 * TipsListAdapter, CartDiscountAdapter and CartChargesAdapter, and registers it as the click
 * listener for the provider rows, the expand arrows and the suggested-address buttons, so those
 * clicks arrive in onClick.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {

    /**
     * Read by bindData for ContextCompat colors and the tips layout manager, so it must be
     * assigned before bindData runs; nothing in bindData assigns it.
     */
    private Context activityContext;
    /**
     * Tip amount, coupon code and address id as the server last sent them, captured near the end
     * of bindData. The coupon code is then reset to an empty string when the response holds no
     * discount with id 3.
     */
    float tipAmountFromServer;
    String couponCodeFromServer;
    int addressIdFromServer;
    /**
     * Saved date and time slot taken from the response. dopDate becomes null once it matches an
     * offered date. dopTime becomes null when it is not among the time slots for the selected
     * date, so a non-null value after bindData carries its own meaning in each case.
     */
    String dopDate;
    String dopTime;
    /**
     * True after bindData when at least one item in a type 3 order is blocked from shipping. It is
     * reset to false at the start of each bind.
     */
    boolean disableCartShipping;
    /**
     * The name and phone in the pickup profile branch are read from this field rather than from
     * the bindData parameter.
     */
    CartResponse cartResponse;
    /**
     * Rebuilt on each bind that has tip entries, wrapping the response's tip list after the
     * optional blank entry is appended.
     */
    TipsListAdapter tipsListAdapter;
    /**
     * Gates the whole someone-else pickup section for type 1 orders; bindData reads it but never
     * sets it.
     */
    boolean isSomeonePickup;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;

    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;
    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;
    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;
    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;
    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;
    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    @BindView(R.id.rl_or)
    RelativeLayout rlOr;
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;
    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    // Fills the screen from the cart response: items, totals, coupon, address, slots, tips and charges.
    private void bindData(CartResponse cartResponse, String orderSource, String screenName) {


        // Runs before any view is touched, with the order source passed straight through; the
        // screenName parameter is used only for the analytics log further down.
        changeCartItemsData(orderSource);
        // Cleared before the item loop so a previous bind cannot leave shipping disabled. Only a
        // blocking item in the loop sets it again.
        disableCartShipping = false;
        // Payment instructions start enabled on every bind. They are disabled later only by a
        // branch that finds a blocker: an unshippable item, a missing profile, a profile remark or
        // an address remark.
        enableCheckoutPaymentIntuctions();
        // Global flag reset to false here. The missing-profile branch, the address-remark branch
        // and the type 2 no-address branch set it to true, and the profile-present branch sets it
        // to false again.
        AppConstants.ISDISABLEPAYMENTSELECTION = false;

        // The adapter receives the same item list that the loop below marks with shipping flags.
        // It is attached to the RecyclerView only after that loop.
        CartItemsAdapter cartItemsAdapter = new CartItemsAdapter(cartResponse.getListCartItem(), this, cartResponse.getOrderTypeId());
        // The stored home cart count is updated only when the saved home response carries customer
        // info.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
        }
        // Builds one analytics Item per cart line by copying product fields across; the list is
        // used only by logCartEvent after the loop.
        List<Item> itemList = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item item = new Item();
            item.setItemID(cartResponse.getListCartItem().get(i).getPID());
            item.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
            item.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
            item.setItemName(cartResponse.getListCartItem().get(i).getProductName());
            item.setItemCategory(cartResponse.getListCartItem().get(i).getCategoryId() + "");
            item.setItemPrice(cartResponse.getListCartItem().get(i).getPrice().doubleValue());
            item.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
            item.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
            item.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
            item.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
            item.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice().doubleValue());
            // A deal id of 0 marks the item as outside any deal; every other id marks it as in a
            // deal.
            if (cartResponse.getListCartItem().get(i).getDealId() == 0) {
                item.setItemInDeal(false);
            } else {
                item.setItemInDeal(true);
            }
            item.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
            item.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
            // This replaces the category id string set a few lines earlier, so the logged category
            // is whatever getCategory() returns.
            item.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
            item.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
            item.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
            item.setInventory(cartResponse.getListCartItem().get(i).getInventory());
            item.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
            item.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());

            itemList.add(item);
            // Only type 3 orders are checked, and each item takes the first branch that matches.
            // Category 5 always blocks shipping. Categories 1 to 4 block when their store shipping
            // flag is off, and also mark the category flag. Enabled wine (3) and liquor (2) items
            // can still block on unit size. Every blocking branch sets disableCartShipping.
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
                } else if (cartResponse.getListCartItem().get(i).getCategoryId() == 3 && cartResponse.isShippingWineEnabled() && !TextUtils.isEmpty(cartResponse.getWineincludesize()) && !(',' + cartResponse.getWineincludesize() + ',').contains("," + cartResponse.getListCartItem().get(i).getUnitSizeId() + ",")) {
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingSize(true);

                    disableCartShipping = true;

                } else if (cartResponse.getListCartItem().get(i).getCategoryId() == 2 && cartResponse.isShippingLiquorEnabled() && !TextUtils.isEmpty(cartResponse.getLiquorincludesize()) && !(',' + cartResponse.getLiquorincludesize() + ',').contains("," + cartResponse.getListCartItem().get(i).getUnitSizeId() + ",")) {
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingSize(true);

                    disableCartShipping = true;

                } else {
                    // Only the shipping flag is cleared here; category and size flags on the item
                    // are left unchanged.
                    cartResponse.getListCartItem().get(i).setDisableShipping(false);
                }

            }
        }

        // One blocking item is enough to disable the payment instructions for the whole cart.
        if (disableCartShipping) {
            disableCheckoutPaymentIntuctions();
        }

        // The cart total is turned into text by string concatenation before being logged with the
        // screen name.
        logCartEvent(itemList, screenName, cartResponse.getTotalValue() + "", null);

        cartItemsRecylerView.setAdapter(cartItemsAdapter);

        tvSubTotalAmt.setText(cartResponse.getSubTotalDisplay());
        // The gift checkbox follows the shared AppConstants.ISGIFTCART flag, not the response.
        check_box_isgift.setChecked(AppConstants.ISGIFTCART);

        // A coupon remark takes priority over the general remark, so at most one of the two
        // dialogs opens per bind. It recolors the coupon row and, depending on
        // AppConstants.IS_ENTER_COUPON, shows either the find text or the code field with its add
        // button.
        if (!TextUtils.isEmpty(cartResponse.getCouponRemark())) {
            tvFindApplyCodeText.setText(getString(R.string.no_coupons));
            coupon_iv.setColorFilter(
                    ContextCompat.getColor(activityContext, R.color.vivid_color),
                    android.graphics.PorterDuff.Mode.MULTIPLY
            );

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
        }
        else if (!TextUtils.isEmpty(cartResponse.getRemark())) {
            showAlertDialogue(cartResponse.getRemark(), "");
        }

        // Payment type 2 is kept only for order type 1, and payment type 3 only for order type 2.
        // Otherwise the type is set to 0 on the response and on its user payment item when there
        // is one. For example, an order type 3 cart that arrives with payment type 2 ends with
        // payment type 0.
        if (cartResponse.getOrderTypeId() != 1 && cartResponse.getPaymentTypeId() == 2) {
            cartResponse.setPaymentTypeId(0);
            if (cartResponse.getCartPaymentItemUser() != null) {
                cartResponse.getCartPaymentItemUser().setPaymentTypeId(0);
            }
        }
        if (cartResponse.getPaymentTypeId() == 3 && cartResponse.getOrderTypeId() != 2) {
            cartResponse.setPaymentTypeId(0);
            if (cartResponse.getCartPaymentItemUser() != null) {
                cartResponse.getCartPaymentItemUser().setPaymentTypeId(0);
            }

        }
        // The label is built by concatenation; if getOrderRewardCredit() returns 5, the text reads
        // "<use store credit label> ($5) ", including the trailing space.
        cbUseStoreCredit.setText(getString(R.string.use_store_credit) + " (" + "$" + cartResponse.getOrderRewardCredit() + ")" + " ");
        // When the store offers rewards, the checkbox mirrors isStoreCreditUtilize(). Checked
        // shows the credit row and the total with credit applied; unchecked hides the row and
        // shows the plain total. When the home response enables it, the extra-amount total follows
        // the same choice, and it is set again near the end of bindData.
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

        // Charges and savings totals always come from their own display strings, whatever the
        // store credit state is.
        tvTotalChargesAmt.setText(cartResponse.getTotalChargesDisplay());
        tvTotalSavingsAmt.setText(cartResponse.getTotalSavingsDisplay());
        tvTotalBeforeDstAmt.setText(cartResponse.getSubTotalDisplay());
        // Filled with the subtotal but kept hidden.
        tvTotalBeforeDstAmt.setVisibility(View.GONE);
        try {
            // Any exception in this shipping-service block is printed and skipped so the rest of
            // the screen is still filled.
            if (cartResponse.getListShippingService() != null) {


                // A first service with an empty service code means there are no usable services,
                // so the list is removed from the response.
                if (cartResponse.getListShippingService().size() > 0 && TextUtils.isEmpty(cartResponse.getListShippingService().get(0).getServiceCode())) {
                    cartResponse.setListShippingService(null);

                }
                // When serviceid is set, only the spinner selection and that service's estimated
                // cost change, matched on service code without regard to case. Otherwise a fresh
                // adapter is built from the service names.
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
                    ArrayAdapter<String> comboAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text_row, shippingServicesList);
                    comboAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spin_shipping_service.setAdapter(comboAdapter);

                }
                // The picker is shown only when there is a real choice, meaning two or more
                // service names.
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
        // Type 1 hides every suggested-address view, then shows the profile and store sections.
        if (cartResponse.getOrderTypeId() == 1) {
            address_suggestion_ll.setVisibility(View.GONE);
            tv_shipping_remark.setVisibility(View.GONE);
            tv_verify_ship_add.setVisibility(View.GONE);
            btn_address_edit.setVisibility(View.GONE);
            btn_suggested_confirm.setVisibility(View.GONE);


            // A profile counts as present only when it exists and its first name is not empty.
            // Present enables slots and payment selection; absent hides name and phone, switches
            // the link to add-profile and blocks payment.
            if (cartResponse.getProfileInCart() != null && !cartResponse.getProfileInCart().getFirstName().isEmpty()) {
                tvProfileName.setText(this.cartResponse.getProfileInCart().getName());
                // A number that already contains "(" is treated as formatted and shown as it is;
                // any other number goes through Utility.formatPhoneNumber.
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
            // An empty second store address line hides its view, and nothing in bindData makes it
            // visible again.
            if (!RealmUitlity.getSavedStoreHomeResponse().getAddress2().equalsIgnoreCase("")) {
                tvStoreAddress2.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress2());
            } else {
                tvStoreAddress2.setVisibility(View.GONE);
            }
            // City and state are joined with a comma and no space.
            tvStoreLocation.setText(RealmUitlity.getSavedStoreHomeResponse().getCity() + "," + RealmUitlity.getSavedStoreHomeResponse().getState());
            tvStoreContactNo.setText(Utility.formatPhoneNumber(RealmUitlity.getSavedStoreHomeResponse().getPhone()));
            tv_pickup_remark.setVisibility(View.VISIBLE);
            // The checkbox and the details layout both follow isSomeOneElsePickup(), but the
            // isSomeonePickup check below can hide the details again.
            check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
            if (cartResponse.isSomeOneElsePickup()) {
                layout_someonepick_details.setVisibility(View.VISIBLE);
            } else {
                layout_someonepick_details.setVisibility(View.GONE);
            }
            // A profile remark is shown and also disables the payment instructions; without a
            // profile or a remark the view is hidden.
            if (cartResponse.getProfileInCart() == null || TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
                tv_profile_order_remark.setVisibility(View.GONE);
            } else {
                tv_profile_order_remark.setVisibility(View.VISIBLE);
                tv_profile_order_remark.setText(cartResponse.getProfileInCart().getRemark());
                disableCheckoutPaymentIntuctions();
            }
            if (isSomeonePickup) {
                someone_picking.setVisibility(View.VISIBLE);
                if (cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    // Filters are cleared first because EditText runs its InputFilters on setText
                    // as well, which could change or reject the formatted number.
                    someone_phoneNumber.setFilters(new InputFilter[]{});

                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")) {
                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    } else {
                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());

                    }
                    // The filter is put back after the text is set: filter when AppConstants.ISUSA
                    // is true, filter_canada otherwise.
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


        } else if (cartResponse.getOrderTypeId() == 2) {
            // Types 2 and 3 hide the store and profile sections here; their own views are set in
            // the later try block.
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

        // The address section is used only for non-type-1 orders whose address id is non-null and
        // non-zero; every other case falls to the select-address prompt.
        if (cartResponse.getOrderTypeId() != 1 && cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != null && cartResponse.getAddress().getAddressId() != 0) {
            String address = "";
            ListAddress listAddress = cartResponse.getAddress();
            // Pieces are joined with ", " only when they are present. For example, address1 "A1"
            // and address2 "A2" give "A1, A2", and city "C", state "S", zip "Z" give "C, S, Z". An
            // empty city with a state gives text that starts with ", ".
            address = listAddress.getAddress1();


            if (!TextUtils.isEmpty(listAddress.getAddress2())) {
                address += ", " + listAddress.getAddress2();
            }

            String city = "";
            if (!TextUtils.isEmpty(listAddress.getCity())) {
                city = "" + listAddress.getCity();
            }

            if (!TextUtils.isEmpty(listAddress.getState())) {
                city += ", " + listAddress.getState();
            }

            if (!TextUtils.isEmpty(listAddress.getZip())) {
                city += ", " + listAddress.getZip();
            }
            tvSelectAddress.setVisibility((View.GONE));

            if (!TextUtils.isEmpty(listAddress.getAddressName())) {
                tvAddressName.setText(listAddress.getAddressName());
                tvAddressName.setVisibility((View.VISIBLE));
            } else {
                tvAddressName.setVisibility((View.GONE));
            }

            // First and last names are joined with a space, so the view hides only when the whole
            // text is empty. Two empty names give " ", which stays visible.
            tvUserName.setText(listAddress.getFirstName() + " " + listAddress.getLastName());
            if (tvUserName.getText().toString().equalsIgnoreCase("")) {
                tvUserName.setVisibility((View.GONE));
            } else {
                tvUserName.setVisibility((View.VISIBLE));
            }
            tvAddress.setText(address);

            tvAddress2.setText(city);
            tvAddress.setVisibility((View.VISIBLE));


            if (!TextUtils.isEmpty(listAddress.getContactNo())) {
                tvPhone.setText(listAddress.getContactNo());
                tvPhone.setVisibility(View.VISIBLE);

            } else {
                tvPhone.setVisibility(View.GONE);
            }


            // An address remark blocks checkout: slots and payment instructions are disabled and
            // payment selection is flagged off. Without a remark, slots are enabled.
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

            // No usable address: the select prompt shows and the address views hide. Only type 2
            // also disables slots and payment selection here.
            tvSelectAddress.setVisibility((View.VISIBLE));

            tvAddressName.setVisibility((View.GONE));

            tvUserName.setVisibility((View.GONE));

            tvAddressRemarks.setVisibility(View.GONE);


            tvAddress.setVisibility((View.GONE));
            if (cartResponse.getOrderTypeId() == 2) {
                disableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }
        }

        // Exceptions in this order-type block are printed and swallowed, so a failing branch
        // leaves its later views in whatever state they had.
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
                // The remark and the provider choice are shown only when the response reports a
                // delivery solution.
                if (cartResponse.isDeliverySolution()) {
                    if (cartResponse.getCartDeliverySolution() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
                        tvDeliverySolutionRemark.setVisibility(View.VISIBLE);
                        tvDeliverySolutionRemark.setText(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark());
                    } else {

                        tvDeliverySolutionRemark.setVisibility(View.GONE);
                    }

                    // The two provider rows appear only when there is an address with an id, the
                    // address has no remark, and both provider entries carry a non-empty charge
                    // display. In every other case the rows and their heading are hidden.
                    if (cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != 0) {
                        if (!TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {
                            ll_delivery_provider.setVisibility(View.GONE);
                            tv_choose_delivery.setVisibility(View.GONE);
                        } else {
                            if (cartResponse.getCartDeliverySolution().getFedexDeliveryCart() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay())) {


                                if (cartResponse.getCartDeliverySolution().getDoordashDeliveryCart() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay())) {

                                    ll_delivery_provider.setVisibility(View.VISIBLE);
                                    tv_choose_delivery.setVisibility(View.VISIBLE);
                                    fedex_ll.setOnClickListener(this);
                                    door_dash_ll.setOnClickListener(this);
                                    // Each row shows the selected icon when its entry is the
                                    // default charge and the empty circle otherwise; both rows
                                    // also start receiving clicks.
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
                                        // The second provider's cost gets " +Tip" appended to its
                                        // charge display.
                                        tv_dordash_cost.setText(cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay() + " " + "+Tip");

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

                    } else {
                        ll_delivery_provider.setVisibility(View.GONE);
                        tv_choose_delivery.setVisibility(View.GONE);


                    }

                }

            } else if (cartResponse.getOrderTypeId() == 3) {


                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);

                currentAddressLayout.setVisibility(View.VISIBLE);
                tvChooseAddText.setVisibility(View.VISIBLE);
                tvChooseAddText.setText("Choose Shipping Address");
                tvScheduleDelivery.setVisibility(View.GONE);
                layoutSlots.setVisibility(View.GONE);
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);

                // For shipping with a suggested address, the suggested first line is combined with
                // the saved second line, city, state and zip, joined as in the address section
                // above. The edit, confirm and more controls receive clicks.
                if (cartResponse.isIssuggestedAddress()) {
                    address_suggestion_ll.setVisibility(View.VISIBLE);
                    btn_address_edit.setVisibility(View.VISIBLE);
                    btn_suggested_confirm.setVisibility(View.VISIBLE);


                    String address = cartResponse.getAddress().getSuggestedAddress1();
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getAddress2())) {
                        address = address + ", " + cartResponse.getAddress().getAddress2();
                    }


                    String city = "";

                    if (!TextUtils.isEmpty(cartResponse.getAddress().getCity())) {
                        city = "" + cartResponse.getAddress().getCity();
                    }

                    if (!TextUtils.isEmpty(cartResponse.getAddress().getState())) {
                        city += ", " + cartResponse.getAddress().getState();
                    }

                    if (!TextUtils.isEmpty(cartResponse.getAddress().getZip())) {
                        city += ", " + cartResponse.getAddress().getZip();
                    }


                    tv_suggested_address.setText(address);
                    tv_suggested_address2.setText(city);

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
                    // The label is built from HTML so that a colored asterisk comes before the
                    // accuracy notice.
                    tv_remark_lable.setText(Html.fromHtml("<font color=#eb1c2e>*</font>" + " <font color=#000000>The customer is responsible for the accuracy of all information contained.</font>"));
                    // The more link and the or-separator appear only when more than one suggested
                    // address exists.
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

                // If no address is selected, the service picker depends on shippingServicesList
                // having two or more names. Otherwise it shows whenever the response still has a
                // service list, even one with a single entry.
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
                // Pickup branch: every delivery and shipping view hides, and the schedule heading
                // switches to the pickup timing text.
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                shippingservice_layout.setVisibility(View.GONE);
                tvChooseAddText.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.GONE);
                tvScheduleDelivery.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setText(getString(R.string.select_pickup_timings));
                tipsLayout.setVisibility(View.GONE);

                // A stored preference can hide the pickup slots and their heading together.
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
                // Removes any click listener from the address remark view for this order type.
                tvAddressRemarks.setOnClickListener(null);
                address_suggestion_ll.setVisibility(View.GONE);
                btn_address_edit.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //slots
        if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
            // Type 2 orders whose customer delivery provider equals the literal in the condition
            // (ignoring case) use that provider's slot list when it is non-empty. Every other case
            // uses getListDoPTimeSlot().
            datesSlots = Utility.getDateSlotsList(cartResponse.getListFedexDopTimeSlot());
        } else {
            datesSlots = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
        }
        // The delivery instruction text is restored into the notes field on every bind.
        edtNotes.setText(cartResponse.getDeliveryInstruction());
         ArrayAdapter<String> comboAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text_row, datesSlots);
        comboAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(comboAdapter);
        // The saved date and time come from the response and are matched against the new spinner
        // contents below.
        dopDate = cartResponse.getDoPDate();
        dopTime = cartResponse.getDoPTimeSlot();


        if (dopDate != null) {

            for (int i = 0; i < datesSlots.size(); i++) {
                if (datesSlots.get(i).equalsIgnoreCase(dopDate)) {

                    Log.e("slots", "date select before");

                    spinnerDateSlots.setSelection(i);

                    Log.e("slots", "date select after");

                    // Cleared only on a match, so a non-null dopDate after the loop means the
                    // saved date is not among the offered dates.
                    dopDate = null;

                    break;

                }
            }
            // Time slots are rebuilt for the date the spinner now shows, choosing the slot source
            // the same way as for dates. With no selected date the list stays empty.
            List<String> timeSlotsList = new ArrayList<>();
            if (spinnerDateSlots.getSelectedItem() == null) {
                // No date slot is selected, so there are no time slots to build.
            } else if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                 timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());
            } else {
                 timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
            }


            // isTimeExist records whether the saved time appears in that list, compared without
            // regard to case. A missing time, or a null dopTime (equalsIgnoreCase(null) is false),
            // moves the time spinner to its first entry and clears dopTime.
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
            // With no saved date, both spinners go to their first entries; the time spinner is
            // checked for null first.
            spinnerDateSlots.setSelection(0);
            if(spinnerTimeSlots!=null)
            spinnerTimeSlots.setSelection(0);

        }

        //coupon
        if (RealmUitlity.getSavedStoreHomeResponse().getIsCouponAvailable()) {
            // The coupon area shows only when the saved home response allows coupons. The cancel
            // control stays hidden unless a coupon discount is found.
            addCouponLayout.setVisibility(View.VISIBLE);
            imgCancleCoupon.setVisibility(View.GONE);
            if (cartResponse.getListDiscount() != null) {
                for (int i = 0; i < cartResponse.getListDiscount().size(); i++) {
                    // A discount with id 3 counts as an applied coupon. It turns the icon and text
                    // green, hides the code entry and add button, and shows the cancel control.
                    if (cartResponse.getListDiscount().get(i).getDiscountId() == 3) {

                        coupon_iv.setImageResource(R.drawable.subsriptions_icon);

                        coupon_iv.setColorFilter(
                                ContextCompat.getColor(activityContext, R.color.green),
                                android.graphics.PorterDuff.Mode.MULTIPLY);

                        tvFindApplyCodeText.setText("Applied Coupon " + cartResponse.getCouponCode());
                        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.green));

                        // The applied-coupon text goes to the find text or to the apply text,
                        // depending on AppConstants.IS_ENTER_COUPON.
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

        // Captured before the discount check below, which can reset the coupon code to empty on
        // both the field and the response.
        couponCodeFromServer = cartResponse.getCouponCode();
        tipAmountFromServer = cartResponse.getTipForDriver();
        addressIdFromServer = cartResponse.getAddressId();
        //tips
        if (cartResponse.getListTipForDriver().size() > 0) {
            // Tips show only when the response has tip entries; an empty list hides the tips
            // layout.
            tipsLayout.setVisibility(View.VISIBLE);
            ListTipForDriver listTipForDriver = new ListTipForDriver();
            // A blank ListTipForDriver is appended only when the last entry's percentage is
            // non-zero, so a list that already ends with a zero-percentage entry is not extended.
            if(cartResponse.getListTipForDriver().get(cartResponse.getListTipForDriver().size()-1).getPercentage()!=0)
            cartResponse.getListTipForDriver().add(listTipForDriver);
            tipsListAdapter = new TipsListAdapter(cartResponse.getListTipForDriver(), this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            tips_list_recyvlerView.setLayoutManager(layoutManager);

            tips_list_recyvlerView.setAdapter(tipsListAdapter);

        } else {
            tipsLayout.setVisibility(View.GONE);
        }

        // When discounts exist their rows and the expand arrow are shown. If none of them has id
        // 3, the coupon code is cleared on both the field and the response.
        if (cartResponse.getListDiscount() != null && cartResponse.getListDiscount().size() != 0) {
            CartDiscountAdapter cartDiscountAdapter = new CartDiscountAdapter(cartResponse.getListDiscount(), this);
            discountRecylerView.setAdapter(cartDiscountAdapter);
            imgSavingsDown.setVisibility(View.VISIBLE);
            imgSavingsDown.setOnClickListener(this);
            discountRecylerView.setVisibility(View.VISIBLE);
            imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
            boolean isCouponcodeExist=false;
            for(int i=0;i<cartResponse.getListDiscount().size();i++){

                if(cartResponse.getListDiscount().get(i).getDiscountId()==3){
                    isCouponcodeExist=true;
                }
            }
            if(!isCouponcodeExist){
                couponCodeFromServer = "";
                cartResponse.setCouponCode("");
            }

        } else {
            // With no discounts, an empty adapter replaces any previous one so no old rows remain.
            // The arrow stays in the layout but is invisible, and the coupon code is cleared.
            imgSavingsDown.setVisibility(View.INVISIBLE);
            List<Discount> discountList = new ArrayList<>();

            CartDiscountAdapter cartDiscountAdapter = new CartDiscountAdapter(discountList, this);
            discountRecylerView.setAdapter(cartDiscountAdapter);
            discountRecylerView.setVisibility(View.GONE);
            couponCodeFromServer = "";
            cartResponse.setCouponCode("");
        }

        // isAdded becomes true when any charge has id 7.
        boolean isAdded=false;
        if (cartResponse.getListCharge().size() > 0) {

            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            //mantain charges
            for(int i=0;i<cartResponse.getListCharge().size();i++){
                if(cartResponse.getListCharge().get(i).getChargeId()==7){
                    cartResponse.getListCharge().get(i).getChargeAmountDisplay();
                    isAdded=true;
                }
            }
            // After that, each tip entry flagged as default is passed to tipChangeSection. This
            // runs after the tips adapter has been set; if several entries are flagged, each is
            // applied in list order.
            if(isAdded){
                for(int j=0;j<cartResponse.getListTipForDriver().size();j++){
                    if(cartResponse.getListTipForDriver().get(j).getIsDeafault()){
                        tipChangeSection(j);
                    }
                }
            }
        }

        // The gift checkbox and notes show only for type 2 orders when the saved home response
        // enables checkout gifts; the notes are refilled from the response.
        if (cartResponse.getOrderTypeId() == 2 && RealmUitlity.getSavedStoreHomeResponse().isCheckOutGiftEnable()) {
            check_box_isgift.setVisibility(View.VISIBLE);

            edt_gift_notes.setVisibility(View.VISIBLE);
            edt_gift_notes.setText(cartResponse.getGiftNotes());


        } else {
            check_box_isgift.setVisibility(View.GONE);

            edt_gift_notes.setVisibility(View.GONE);

        }


        // When the home response enables the extra-amount total, its row and remark show. The
        // amount first takes the enable-display text and is then overwritten by the credit-aware
        // total chosen below.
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
        // Gives the scroll view a fixed content description on every bind.
        scrollView.setContentDescription("Scroll");

    }



}
