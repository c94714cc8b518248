/*
 * Fills the cart checkout screen from a CartResponse. bindData rebuilds the whole screen each time
 * it is called: the cart item list, totals, coupon, tip, discount and charge lists, the address or
 * pickup details, and the date and time slot spinners. Along the way it logs one analytics cart
 * event with an item per cart line, applies the store's shipping rules to each line for order type
 * 3, and clears payment types that do not fit the order type. Several steps switch checkout off
 * through disableCheckoutPaymentIntuctions, disableSlots and the global
 * AppConstants.ISDISABLEPAYMENTSELECTION flag. The checkout instructions and that flag are
 * re-enabled at the start of each bind, so only conditions found in the current response leave
 * them blocked.
 */
package com.galnevel.cumming.Cart;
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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.Discount;
import com.galnevel.cumming.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.cumming.Pojo.Response.Profile.ListAddress;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.SuccessDialogue;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Activity that implements click, java.util.Observer and several adapter and dialogue listener
 * interfaces. bindData hands the activity itself to the adapters it creates (CartItemsAdapter,
 * TipsListAdapter, CartDiscountAdapter, CartChargesAdapter), so those adapters receive it as their
 * context and listener.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    /**
     * Used for colour lookups and for the tip list's layout manager. It must be set before
     * bindData runs, because ContextCompat.getColor and the LinearLayoutManager receive it
     * directly.
     */
    private Context activityContext;
    /**
     * The pickup profile block in bindData reads the profile name and phone from this field rather
     * than from the method parameter. The field must therefore hold the same response when
     * bindData is called for an order of type 1.
     */
    CartResponse cartResponse;
    /**
     * Replaced on each bind whose response has tip options. When a new response has none, the
     * field keeps the previous adapter.
     */
    TipsListAdapter tipsListAdapter;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.rl_or)
    RelativeLayout rlOr;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;

    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;
    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;

    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;

    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;

    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;

    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;

    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;
    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;
    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;


    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;

    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;

    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;

    /**
     * Gates the whole someone-else-pickup section for order type 1. When this is false, the
     * section and its details stay hidden whatever the cart's own pickup flag says.
     */
    boolean isSomeonePickup;

    /**
     * Recomputed on every bind. It becomes true as soon as any single cart line is found unable to
     * ship.
     */
    boolean disableCartShipping = false;

    /**
     * Copies of the address id, coupon code and tip amount taken from the last response bound.
     */
    int addressIdFromServer;
    String couponCodeFromServer;
    float tipAmountFromServer;
    /**
     * Saved date and time slot from the response. Each is set to null once it has been matched
     * (date) or found missing (time), so a non-null value after a bind tells whether the match
     * happened.
     */
    String dopDate;
    String dopTime;

    /**
     * Rebuilds the screen from one response. catName goes to changeCartItemsData before anything
     * else, and ref is only forwarded to logCartEvent. Most of the method reads the cartResponse
     * parameter, but the pickup profile block reads the field of the same name.
     */
    private void bindData(CartResponse cartResponse, String catName, String ref) {
        changeCartItemsData(catName);
        // Reset before the item loop so the flag reflects only the current cart.
        disableCartShipping = false;
        // Checkout is switched on first so that each later disableCheckoutPaymentIntuctions call
        // wins. Those calls come from the shipping rules, a missing profile, a profile remark and
        // an address remark. Reversing the order would undo those blocks.
        enableCheckoutPaymentIntuctions();
        // Global flag cleared here. It is set to true again further down when the pickup profile
        // is missing, when the address carries a remark, or when a type 2 order has no address.
        AppConstants.ISDISABLEPAYMENTSELECTION = false;
        // The adapter is built on the response's item list but only attached to the RecyclerView
        // after the loop below has set each line's disable-shipping flags.
        CartItemsAdapter cartAdapter = new CartItemsAdapter(cartResponse.getListCartItem(), ActivityCartDetail.this, cartResponse.getOrderTypeId());
        // The home screen's cached cart count is updated only when the saved store response has
        // customer info.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
        }

//        Analytics CODE

        List<com.galnevel.impressions.Item> analyticsCartItems = new ArrayList<>();

        // A single pass over the cart lines that does two jobs. It copies each line into an
        // analytics Item, and for order type 3 it decides whether that line may ship.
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
            // Any non-zero deal id marks the item as being in a deal.
            if (cartResponse.getListCartItem().get(i).getDealId() == 0) {
                item.setItemInDeal(false);
            } else {
                item.setItemInDeal(true);
            }
            item.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
            item.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
            item.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
            item.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
            item.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
            item.setInventory(cartResponse.getListCartItem().get(i).getInventory());
            item.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
            item.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());

            // Items are added in cart order, so the logged list lines up one to one with the cart
            // lines.
            analyticsCartItems.add(item);

            //Shipping CODE
            if (cartResponse.getOrderTypeId() == 3) {
                //check category disable
                if (cartResponse.getListCartItem().get(i).getCategoryId() == 5) {
                    // Within order type 3, a category 5 line blocks shipping before any of the
                    // store's per-category switches are consulted. The line is marked with the
                    // category reason.
                    disableCartShipping = true;
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                } else {
                    // Categories 1 to 4 are each checked against their own store switch (the beer,
                    // liquor, wine and mixers flags). A category whose switch is off disables the
                    // line with the category reason and blocks shipping for the cart.
                    if (cartResponse.getListCartItem().get(i).getCategoryId() == 1 && !cartResponse.isShippingBeerEnabled()) {
                        cartResponse.getListCartItem().get(i).setDisableShipping(true);
                        cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                        disableCartShipping = true;
                    } else {
                        if (cartResponse.getListCartItem().get(i).getCategoryId() == 2 && !cartResponse.isShippingLiquorEnabled()) {
                            cartResponse.getListCartItem().get(i).setDisableShipping(true);
                            cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                            disableCartShipping = true;
                        } else {
                            if (cartResponse.getListCartItem().get(i).getCategoryId() == 3 && !cartResponse.isShippingWineEnabled()) {
                                cartResponse.getListCartItem().get(i).setDisableShipping(true);
                                cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                                disableCartShipping = true;
                            } else {
                                if (cartResponse.getListCartItem().get(i).getCategoryId() == 4 && !cartResponse.isShippingMixersEnabled()) {
                                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                                    cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                                    disableCartShipping = true;
                                } else {
                                    // Size rule for category 3 when wine shipping is on and an
                                    // include list exists. Both the list and the size id are
                                    // wrapped in commas so only whole ids match. For example, a
                                    // list "3,7" becomes ",3,7,": unit size id 7 gives ",7," and
                                    // matches, while id 17 gives ",17," and does not.
                                    if(cartResponse.getListCartItem().get(i).getCategoryId() == 3 && cartResponse.isShippingWineEnabled() && !TextUtils.isEmpty(cartResponse.getWineincludesize())  && ("," + cartResponse.getWineincludesize() + ",").contains(("," + cartResponse.getListCartItem().get(i).getUnitSizeId() + ","))) {
                                        cartResponse.getListCartItem().get(i).setDisableShipping(false);
                                    }
                                    else if ((cartResponse.getListCartItem().get(i).getCategoryId() == 3 && cartResponse.isShippingWineEnabled() && !TextUtils.isEmpty(cartResponse.getWineincludesize()))) {
                                        // Same category and non-empty include list, but the line's
                                        // size id was not found. The line is blocked with the size
                                        // reason instead of the category reason.
                                        cartResponse.getListCartItem().get(i).setDisableShipping(true);
                                        cartResponse.getListCartItem().get(i).setDisableShippingSize(true);
                                        disableCartShipping = true;
                                    }
                                    else if(cartResponse.getListCartItem().get(i).getCategoryId() == 2 && cartResponse.isShippingLiquorEnabled() && !TextUtils.isEmpty(cartResponse.getLiquorincludesize())  && ("," + cartResponse.getLiquorincludesize() + ",").contains(("," + cartResponse.getListCartItem().get(i).getUnitSizeId() + ","))) {
                                        // Category 2 goes through the same comma-wrapped size
                                        // check, against the liquor include list.
                                        cartResponse.getListCartItem().get(i).setDisableShipping(false);
                                    }
                                    else if ((cartResponse.getListCartItem().get(i).getCategoryId() == 2 && cartResponse.isShippingLiquorEnabled() && !TextUtils.isEmpty(cartResponse.getLiquorincludesize()))) {
                                        // A liquor line whose size is not in the include list is
                                        // blocked with the size reason and blocks shipping for the
                                        // whole cart.
                                        cartResponse.getListCartItem().get(i).setDisableShipping(true);
                                        cartResponse.getListCartItem().get(i).setDisableShippingSize(true);
                                        disableCartShipping = true;
                                    }else {
                                        // All remaining lines may ship. This includes categories 2
                                        // and 3 when their include list is empty.
                                        cartResponse.getListCartItem().get(i).setDisableShipping(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs once after the loop, so a single blocked line disables the checkout payment
        // instructions for the whole cart.
        if(disableCartShipping){
            disableCheckoutPaymentIntuctions();
        }


        // The cart total is sent in its string form. The event is logged on every bind, not only
        // the first.
        logCartEvent(analyticsCartItems, ref, cartResponse.getTotalValue() + "", null);


// Analytics code end


        cartItemsRecylerView.setAdapter(cartAdapter);
        // The subtotal is written here and again into tvTotalBeforeDstAmt further down, which is
        // then hidden.
        tvSubTotalAmt.setText(cartResponse.getSubTotalDisplay());
        // The gift checkbox mirrors the app-wide AppConstants.ISGIFTCART value rather than
        // anything in the response.
        check_box_isgift.setChecked(AppConstants.ISGIFTCART);
        // A coupon remark takes precedence over the general remark, so at most one alert appears
        // per bind.
        if (!TextUtils.isEmpty(cartResponse.getCouponRemark())) {
            tvFindApplyCodeText.setText(getString(R.string.no_coupons));
            // Tints the coupon icon and label with the highlight colour and shows the no-coupons
            // text before the remark alert.
            coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), android.graphics.PorterDuff.Mode.MULTIPLY);
            tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.vivid_color));

            showAlertDialogue(cartResponse.getCouponRemark(), "");
            // AppConstants.IS_ENTER_COUPON picks which entry mode stays visible: the typed code
            // field with its add button, or the find-coupon text.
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
        // Payment type 2 is only kept for order type 1. On any other order type it is set to 0 on
        // both the cart and its payment item, when that item exists.
        if (cartResponse.getOrderTypeId() != 1 && cartResponse.getPaymentTypeId() == 2) {
            cartResponse.setPaymentTypeId(0);
            if (cartResponse.getCartPaymentItemUser() != null) {
                cartResponse.getCartPaymentItemUser().setPaymentTypeId(0);
            }
        }

        // Payment type 3 is likewise only kept for order type 2. Both resets happen before the
        // rest of the bind reads the payment type.
        if (cartResponse.getPaymentTypeId() == 3 && cartResponse.getOrderTypeId() != 2) {
            cartResponse.setPaymentTypeId(0);
            if (cartResponse.getCartPaymentItemUser() != null) {
                cartResponse.getCartPaymentItemUser().setPaymentTypeId(0);
            }
        }
        // The label uses the raw reward credit value after a literal dollar sign. The formatted
        // display value is used only for the credit amount row.
        cbUseStoreCredit.setText(getString(R.string.use_store_credit) + " (" + "$" + cartResponse.getOrderRewardCredit() + ") ");
        // Three total variants. With store rewards on and credit used, the credit row is shown and
        // the total includes the credit. With rewards on but unused, or rewards off, the plain
        // total is shown. When the AuthNet order-sub setting is on, its extra total follows the
        // same choice.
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
        // Charges and savings totals are shown as formatted by the server.
        tvTotalChargesAmt.setText(cartResponse.getTotalChargesDisplay());
        tvTotalSavingsAmt.setText(cartResponse.getTotalSavingsDisplay());
        tvTotalBeforeDstAmt.setText(cartResponse.getSubTotalDisplay());
        tvTotalBeforeDstAmt.setVisibility(View.GONE);
        // Errors in the shipping-service setup are printed and swallowed so the rest of the bind
        // still runs. Any steps after the failing one inside this block are skipped.
        try {
            if (cartResponse.getListShippingService() != null) {
                // An empty service code on the first entry is treated as meaning there are no real
                // services, and the list is set to null on the response.
                if (cartResponse.getListShippingService().size() > 0 && TextUtils.isEmpty(cartResponse.getListShippingService().get(0).getServiceCode())) {
                    cartResponse.setListShippingService(null);
                }
                // When a service has already been chosen (serviceid is set), the existing spinner
                // adapter is kept. Only the selection moves to the entry whose code matches,
                // ignoring case, and that entry's total display goes to the estimate label.
                // Otherwise the spinner gets a fresh adapter built from the response.
                if (serviceid != null) {
                    for (int i = 0; i < cartResponse.getListShippingService().size(); i++) {

                        String code = cartResponse.getListShippingService().get(i).getServiceCode();

                        if (code.equalsIgnoreCase(serviceid)) {
                            spin_shipping_service.setSelection(i);
                            est_delivery_cost_tv.setText(cartResponse.getListShippingService().get(i).getTotalDisplay());
                            break;
                        }
                    }
                } else {
                    shippingservice_layout.setVisibility(View.VISIBLE);
                    shippingServicesList = Utility.getShippingServicesList(cartResponse.getListShippingService());
                    ArrayAdapter shippingServiceAdapter = new ArrayAdapter(ActivityCartDetail.this, R.layout.spinner_text_row, shippingServicesList);
                    shippingServiceAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spin_shipping_service.setAdapter(shippingServiceAdapter);
                }
                // The picker is shown only when there is more than one option; a single service
                // leaves it hidden.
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


        // Order type 1 hides every shipping-suggestion view and shows the store address, profile
        // and pickup parts.
        if (cartResponse.getOrderTypeId() == 1) {
            address_suggestion_ll.setVisibility(View.GONE);
            tv_shipping_remark.setVisibility(View.GONE);
            tv_verify_ship_add.setVisibility(View.GONE);
            btn_address_edit.setVisibility(View.GONE);
            btn_suggested_confirm.setVisibility(View.GONE);

            // A profile counts as present only when its first name is non-empty, and that name is
            // read without a null check. Without a profile, slots are not enabled, checkout is
            // disabled, payment selection is blocked and the link text asks the user to add one.
            if (cartResponse.getProfileInCart() != null && !cartResponse.getProfileInCart().getFirstName().isEmpty()) {
                tvProfileName.setText(this.cartResponse.getProfileInCart().getName());
                // A number that already contains "(" is treated as formatted and shown as is; any
                // other number goes through Utility.formatPhoneNumber. The same test is applied to
                // the someone-pickup number below.
                if(!this.cartResponse.getProfileInCart().getContactNo().contains("(")) {
                    tvProfilePhone.setText(Utility.formatPhoneNumber(this.cartResponse.getProfileInCart().getContactNo()));
                } else {
                    tvProfilePhone.setText(this.cartResponse.getProfileInCart().getContactNo());
                }
                tvProfileName.setVisibility(View.VISIBLE);
                tvProfilePhone.setVisibility(View.VISIBLE);
                enableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = false;
                tvChangeProfile.setText(getString(R.string.updateprofile) + "");
                tvChangeProfile.setTextColor(getResources().getColor(R.color.black));
            } else {
                tvProfileName.setVisibility(View.GONE);
                tvProfilePhone.setVisibility(View.GONE);
                tvChangeProfile.setTextColor(getResources().getColor(R.color.vivid_color));
                tvChangeProfile.setText(getString(R.string.addprofile) + "");
                disableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }


            tvProfileText.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.VISIBLE);
            storeAddressLayout.setVisibility(View.VISIBLE);
            tvStoreName.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreName());
            tvStoreAddress.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress1());
            // The second store address line is hidden when it is empty.
            if (!RealmUitlity.getSavedStoreHomeResponse().getAddress2().equalsIgnoreCase("")) {
                tvStoreAddress2.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress2());
            } else {
                tvStoreAddress2.setVisibility(View.GONE);
            }
            // City and state are joined with a bare comma, giving for example "City,State".
            tvStoreLocation.setText(RealmUitlity.getSavedStoreHomeResponse().getCity() + "," + RealmUitlity.getSavedStoreHomeResponse().getState());

            tvStoreContactNo.setText(Utility.formatPhoneNumber(RealmUitlity.getSavedStoreHomeResponse().getPhone()));
            tv_pickup_remark.setVisibility(View.VISIBLE);
            // The checkbox and the details layout both follow the server's someone-else-pickup
            // flag.
            check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());

            if (cartResponse.isSomeOneElsePickup()) {
                layout_someonepick_details.setVisibility(View.VISIBLE);
            } else {
                layout_someonepick_details.setVisibility(View.GONE);
            }

            // A profile remark is shown and also blocks the checkout instructions.
            if (cartResponse.getProfileInCart() == null || TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
                tv_profile_order_remark.setVisibility(View.GONE);
            } else {
                tv_profile_order_remark.setVisibility(View.VISIBLE);
                tv_profile_order_remark.setText(cartResponse.getProfileInCart().getRemark());
                disableCheckoutPaymentIntuctions();
            }
            // Even with the section enabled, the stored name and number are only filled in when
            // the cart says someone else picks up and the pickup details object exists.
            if (isSomeonePickup) {
                someone_picking.setVisibility(View.VISIBLE);
                if (cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    // The input filters are removed before setText because an EditText runs its
                    // filters on text set from code too, so the formatted number could otherwise
                    // be altered or rejected. The filter matching AppConstants.ISUSA is put back
                    // afterwards for the user's own edits.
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
        } else if (cartResponse.getOrderTypeId() == 2) {
            // Order type 2 and every other type except 1 hide the store, profile and pickup-remark
            // views.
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


        // Address block for every order type except 1. It is shown only when the cart carries an
        // address with a non-null, non-zero id. Lines are joined only from non-empty parts:
        // address1 "A" with address2 "B" gives "A, B", and city "C" with an empty state and zip
        // "Z" gives "C, Z".
        if (cartResponse.getOrderTypeId() != 1 && cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != null && cartResponse.getAddress().getAddressId() != 0) {
            ListAddress address = cartResponse.getAddress();
            String add = address.getAddress1();
            if (!TextUtils.isEmpty(address.getAddress2())) {
                add = add + ", " + address.getAddress2();
            }
            String add2 = "";
            if (!TextUtils.isEmpty(address.getCity()))
                add2 = add2 + address.getCity();
            if (!TextUtils.isEmpty(address.getState()))
                add2 = add2 + ", " + address.getState();
            if (!TextUtils.isEmpty(address.getZip()))
                add2 = add2 + ", " + address.getZip();

            tvSelectAddress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(address.getAddressName())) {
                tvAddressName.setText(address.getAddressName());
                tvAddressName.setVisibility(View.VISIBLE);
            } else {
                tvAddressName.setVisibility(View.GONE);
            }
            tvUserName.setText(address.getFirstName() + " " + address.getLastName());

            if (tvUserName.getText().toString().equalsIgnoreCase("")) {
                tvUserName.setVisibility(View.GONE);
            } else {
                tvUserName.setVisibility(View.VISIBLE);
            }
            tvAddress.setText(add);
            tvAddress2.setText(add2);
            tvAddress.setVisibility(View.VISIBLE);
            // The phone line is shown only when the address has a contact number.
            if (!TextUtils.isEmpty(address.getContactNo())) {
                tvPhone.setText(address.getContactNo());
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
            }
            // An address remark blocks slot selection, checkout instructions and payment selection
            // together. An address without a remark re-enables slots.
            if (!TextUtils.isEmpty(address.getRemark())) {
                tvAddressRemarks.setText(address.getRemark() + "");
                tvAddressRemarks.setVisibility(View.VISIBLE);
                disableSlots();
                disableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            } else {
                tvAddressRemarks.setVisibility(View.GONE);
                enableSlots();
            }
        } else {
            // With no usable address, the prompt to choose one is shown. For order type 2, slots
            // and payment selection stay blocked until an address is chosen.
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


        // Per-order-type layout. As in the shipping block, an exception is printed and the
        // remaining steps of this block are skipped.
        try {
            // Order type 2, labelled as delivery, shows the address chooser, the delivery slots
            // and the scheduling text, and hides the shipping-service picker.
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

                //for delivery solutin
                if (cartResponse.isDeliverySolution()) {
                    // The delivery-solution remark is shown only when the solution object exists
                    // and carries text.
                    if (cartResponse.getCartDeliverySolution() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
                        tvDeliverySolutionRemark.setVisibility(View.VISIBLE);
                        tvDeliverySolutionRemark.setText(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark());
                    } else {
                        tvDeliverySolutionRemark.setVisibility(View.GONE);
                    }

                    // The provider chooser needs an address with a non-zero id and no remark. Both
                    // provider carts must also have a non-empty charge display. If any of this is
                    // missing, the chooser and its heading are hidden and the two provider rows
                    // get no click listeners.
                    if (cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != 0 && TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {
                        if (cartResponse.getCartDeliverySolution().getFedexDeliveryCart() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay()) &&
                                cartResponse.getCartDeliverySolution().getDoordashDeliveryCart() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay())) {
                            ll_delivery_provider.setVisibility(View.VISIBLE);
                            tv_choose_delivery.setVisibility(View.VISIBLE);

                            fedex_ll.setOnClickListener(this);
                            door_dash_ll.setOnClickListener(this);

                            // Each provider flagged as default by the server gets the thumbs-up
                            // icon and the other gets an empty circle. The two flags are read
                            // independently, so both or neither may be marked.
                            if (cartResponse.getCartDeliverySolution().getFedexDeliveryCart().isIsdefaultdeliverycharge())
                                fedex_select_img.setImageResource(R.drawable.thumbsup);
                            else
                                fedex_select_img.setImageResource(R.drawable.grey_border_circle);


                            if (cartResponse.getCartDeliverySolution().getDoordashDeliveryCart() != null) {
                                if (cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().isIsdefaultdeliverycharge())
                                    doordash_select_img.setImageResource(R.drawable.thumbsup);
                                else
                                    doordash_select_img.setImageResource(R.drawable.grey_border_circle);

                                tv_doordash_lable.setText(cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().getProviderName());
                                // This provider's cost gets a literal " +Tip" suffix; the other
                                // provider's cost below is shown as is.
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

                // Order type 3, labelled as shipping, hides the delivery-provider views, slots,
                // scheduling text, delivery remark and tips.
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);

                currentAddressLayout.setVisibility(View.VISIBLE);
                tvChooseAddText.setVisibility(View.VISIBLE);
                tvChooseAddText.setText("Choose Shipping Address");
                tvScheduleDelivery.setVisibility(View.GONE);
                layoutSlots.setVisibility(View.GONE);
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);
                // When the server marks a suggested address, the suggestion card and its edit and
                // confirm buttons are shown and routed to this activity's onClick.
                if (cartResponse.isIssuggestedAddress()) {

                    address_suggestion_ll.setVisibility(View.VISIBLE);
                    btn_address_edit.setVisibility(View.VISIBLE);
                    btn_suggested_confirm.setVisibility(View.VISIBLE);

                    // The suggested card uses the server's suggested first line, but the cart
                    // address's own second line, city, state and zip. These are joined the same
                    // way as the main address.
                    String add = cartResponse.getAddress().getSuggestedAddress1();
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getAddress2())) {
                        add = add + ", " + cartResponse.getAddress().getAddress2();
                    }
                    String add2 = "";

                    if (!TextUtils.isEmpty(cartResponse.getAddress().getCity())) {
                        add2 = add2 + cartResponse.getAddress().getCity();
                    }
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getState())) {
                        add2 = add2 + ", " + cartResponse.getAddress().getState();
                    }
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getZip())) {
                        add2 = add2 + ", " + cartResponse.getAddress().getZip();
                    }


                    tv_suggested_address.setText(add);
                    tv_suggested_address2.setText(add2);
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getContactNo())) {
                        tv_suggested_phone.setText(cartResponse.getAddress().getContactNo());
                        tv_suggested_phone.setVisibility(View.VISIBLE);
                    } else {
                        tv_suggested_phone.setVisibility(View.GONE);
                    }


                    // The verify and remark texts, plus the address remark, are shown alongside
                    // the suggestion.
                    tv_verify_ship_add.setVisibility(View.VISIBLE);
                    tv_shipping_remark.setVisibility(View.VISIBLE);
                    tvAddressRemarks.setVisibility(View.VISIBLE);

                    btn_address_edit.setOnClickListener(this);
                    txt_suggested_more.setOnClickListener(this);
                    // LinkMovementMethod makes links inside the more-suggestions text respond to
                    // taps.
                    txt_suggested_more.setMovementMethod(LinkMovementMethod.getInstance());
                    btn_suggested_confirm.setOnClickListener(this);

                    // Builds the notice with Html.fromHtml: a red asterisk followed by black text.
                    tv_remark_lable.setText(Html.fromHtml("<font color=#eb1c2e>" + "*" + "</font>" + " <font color=#000000>" + "The customer is responsible for the accuracy of all information contained." + "</font>"));
                    // The more-suggestions link and the "or" separator appear only when more than
                    // one suggestion exists.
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


                // Shipping-service picker for type 3. With no address chosen (the select prompt is
                // visible), it follows the more-than-one-option rule. With an address, it is shown
                // whenever the response still has a service list, even one with a single entry.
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
                // Every other order type, including 1, shows pickup scheduling text in place of
                // delivery and hides the address, provider, shipping and tip views.
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);

                shippingservice_layout.setVisibility(View.GONE);
                tvChooseAddText.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.GONE);
                tvScheduleDelivery.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setText(getString(R.string.select_pickup_timings));
                tipsLayout.setVisibility(View.GONE);
                // A saved preference can turn pickup slots off. When it does, both the scheduling
                // heading and the slot spinners are hidden.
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
                // Removes any click listener on the address remark view.
                tvAddressRemarks.setOnClickListener(null);
                address_suggestion_ll.setVisibility(View.GONE);
                btn_address_edit.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // For order type 2 whose chosen provider string equals the literal here (ignoring case),
        // that provider's own slot list is used if it has entries, and the general slot list
        // otherwise. Every other case uses the general list. The same choice is repeated for the
        // time slots below, so dates and times come from the same source.
        if(cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider())){
            if(cartResponse.getListFedexDopTimeSlot().size() > 0) {
                datesSlots = Utility.getDateSlotsList(cartResponse.getListFedexDopTimeSlot());
            } else {
                datesSlots = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
            }
        } else {
            datesSlots = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
        }

        // Delivery instructions are restored from the response on every bind, replacing anything
        // typed into the field.
        edtNotes.setText(cartResponse.getDeliveryInstruction());
        ArrayAdapter dateslotAdapter = new ArrayAdapter(ActivityCartDetail.this, R.layout.spinner_text_row, datesSlots);
        dateslotAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(dateslotAdapter);
        // Saved slot values are copied from the response before the date spinner is matched
        // against them.
        dopDate = cartResponse.getDoPDate();
        dopTime = cartResponse.getDoPTimeSlot();
        // With a saved date, the first date entry that matches it, ignoring case, is selected and
        // dopDate is set to null. If no entry matches, dopDate keeps the server value and the
        // spinner keeps its default selection.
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

            // Time slots are worked out for whichever date is now selected. With an empty date
            // list, getSelectedItem is null and the time list is empty.
            List<String> listTime;
            if (spinnerDateSlots.getSelectedItem() == null) {
                listTime = new ArrayList<>();
            } else if(cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider())) {
                if(cartResponse.getListFedexDopTimeSlot().size() > 0) {
                    listTime = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());
                } else {
                    listTime = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                }
            } else {
                listTime = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
            }

            // isTimeExist is reset here on each bind. It ends true only if the saved time appears,
            // ignoring case, in the selected date's list.
            isTimeExist = false;
            for (int i = 0; i < listTime.size(); i++) {
                if (listTime.get(i).equalsIgnoreCase(dopTime)){
                    isTimeExist = true;
                    Log.e("slots", "time exist");
                    break;
                }
            }

            Log.e("slots", "isTimeExist :" + isTimeExist);

            // A saved time that is not offered for that date is dropped: the time spinner goes
            // back to position 0 and dopTime becomes null.
            if (!isTimeExist) {
                Log.e("slots", "time exist if");
                spinnerTimeSlots.setSelection(0);
                dopTime = null;
            }
        } else {
            // With no saved date, both spinners start at their first entry. Only the time spinner
            // is null-checked here.
            spinnerDateSlots.setSelection(0);
            if(spinnerTimeSlots != null)
                spinnerTimeSlots.setSelection(0);
        }


        // The coupon UI appears only when the saved store has coupons. A discount with id 3 is
        // shown as the applied coupon: the icon is swapped and tinted, the label reads "Applied
        // Coupon" plus the cart's code, and the cancel control replaces the add button.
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
        // Server values are copied into fields before the clean-up below. As a result,
        // couponCodeFromServer can be reset to "" a few lines later when no id 3 discount exists.
        couponCodeFromServer = cartResponse.getCouponCode();
        tipAmountFromServer = cartResponse.getTipForDriver();
        addressIdFromServer = cartResponse.getAddressId();
        // Tips are shown only when the server sends at least one tip option, laid out as a
        // horizontal list.
        if (cartResponse.getListTipForDriver().size() > 0) {
            tipsLayout.setVisibility(View.VISIBLE);
            ListTipForDriver listTipForDriver = new ListTipForDriver();
            // an empty entry is appended after the last percentage tip
            if (cartResponse.getListTipForDriver().get(cartResponse.getListTipForDriver().size() - 1).getPercentage() != 0)
                cartResponse.getListTipForDriver().add(listTipForDriver);
            // The adapter gets the response's list including the appended entry, so tip indexes
            // passed to tipChangeSection later count that entry too.
            tipsListAdapter = new TipsListAdapter(cartResponse.getListTipForDriver(), this, ActivityCartDetail.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            tips_list_recyvlerView.setLayoutManager(linearLayoutManager);
            tips_list_recyvlerView.setAdapter(tipsListAdapter);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
        // With no discounts, an empty adapter clears any previous rows, and the arrow becomes
        // INVISIBLE (keeping its space) rather than GONE. The coupon code is blanked in both the
        // field and the response.
        if (cartResponse.getListDiscount() == null || cartResponse.getListDiscount().size() == 0) {
            imgSavingsDown.setVisibility(View.INVISIBLE);
            List<Discount> listdiscount = new ArrayList<>();
            CartDiscountAdapter cartDiscountAdapter = new CartDiscountAdapter(listdiscount, this);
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
            // A coupon code survives only if some discount has id 3; otherwise it is blanked the
            // same way.
            boolean isCouponExist = false;
            for (int i = 0; i < cartResponse.getListDiscount().size(); i++) {
                if (cartResponse.getListDiscount().get(i).getDiscountId() == 3) {
                    isCouponExist = true;
                }
            }
            if (!isCouponExist) {
                couponCodeFromServer = "";
                cartResponse.setCouponCode("");
            }
        }
        // With a non-empty charge list, the charges adapter is attached and the expand arrow is
        // wired to this activity's onClick.
        if (cartResponse.getListCharge().size() > 0) {
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), ActivityCartDetail.this, ActivityCartDetail.this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            boolean isServiceExist = false;


            for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                // Looks for charge id 7 anywhere in the list; the tip handling below runs only
                // when it is found.
                if (cartResponse.getListCharge().get(i).getChargeId() == 7) {
                    cartResponse.getListCharge().get(i).getChargeAmountDisplay();
                    isServiceExist = true;
                }
            }
            // Each tip the server marks as default is passed to tipChangeSection with its index.
            // If several are marked, each is applied in list order, so the last one is applied
            // last.
            if (isServiceExist) {
                for (int i = 0; i < cartResponse.getListTipForDriver().size(); i++) {
                    if (cartResponse.getListTipForDriver().get(i).getIsDeafault()) {
                        tipChangeSection(i);
                    }
                }
            }
        }

        // Gift options appear only for order type 2 when the saved store enables checkout gifts.
        if (cartResponse.getOrderTypeId() == 2 && RealmUitlity.getSavedStoreHomeResponse().isCheckOutGiftEnable()) {
            check_box_isgift.setVisibility(View.VISIBLE);
            edt_gift_notes.setVisibility(View.VISIBLE);
            // Gift notes are restored from the response, replacing any text already in the field.
            edt_gift_notes.setText(cartResponse.getGiftNotes());
        } else {
            check_box_isgift.setVisibility(View.GONE);
            edt_gift_notes.setVisibility(View.GONE);
        }

        // With the store's AuthNet order-sub setting on, the extra-total row and its instruction
        // are shown. The amount text is first set to the enable label and then overwritten with
        // the credit-aware total, so the second setText decides what is shown.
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

        // Gives the scroll view a content description for accessibility services.
        scrollView.setContentDescription("Scroll");


    }


}
