package com.galnevel.gemcity.Cart;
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

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.Discount;
import com.galnevel.gemcity.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.gemcity.Pojo.Response.Profile.ListAddress;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Cart checkout screen. It renders a CartResponse into the form, and it decides which checkout
 * controls are enabled from the order type: 1 is the pickup branch, 2 is delivery, and 3 is
 * shipping.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection, TipsListAdapter.TipListSelectionListent {
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;
    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;
    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.rl_or)
    RelativeLayout rlOr;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;
    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;
    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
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
    CartResponse cartResponse;
    String dopDate;
    String dopTime;
    TipsListAdapter tipsListAdapter;
    float tipAmountFromServer;
    String couponCodeFromServer;
    int addressIdFromServer;
    boolean disableCartShipping;
    boolean isSomeonePickup;
    private Context activityContext;

    /**
     * Rebuilds the whole screen from a cart response. Several flags are reset here and then set
     * again while the method runs, so the order of steps matters. The later steps, such as the
     * address remark or a missing profile, may turn checkout off after earlier steps turned it on.
     */
    private void bindData(CartResponse cartResponse1, String isCartResponse, String screeviewName) {

        changeCartItemsData(isCartResponse);
        // This reset has to come before the item loop. The loop only ever sets the flag to true,
        // so without the reset a blocked item from an earlier bind would keep shipping turned off.
        disableCartShipping = false;
        enableCheckoutPaymentIntuctions();
        // This is global state shared through AppConstants. Later branches set it back to true
        // when a profile is missing, an address remark exists, or no delivery address is chosen.
        // The value left at the end of the method is the one that takes effect.
        AppConstants.ISDISABLEPAYMENTSELECTION = false;
        CartItemsAdapter cartItemsAdapter = new CartItemsAdapter(cartResponse1.getListCartItem(), this, cartResponse1.getOrderTypeId());
        // The home cart count is only updated when customer info exists on the saved home
        // response.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            RealmUitlity.updateCartCountValueInHome(cartResponse1.getCartItemCount());
        }
        // Builds impression items for logCartEvent, one for each cart line and in the same order
        // as the cart lines.
        List<com.galnevel.impressions.Item> items = new ArrayList<>();
        for (int i = 0; i < cartResponse1.getListCartItem().size(); i++) {
            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
            item.setItemID(cartResponse1.getListCartItem().get(i).getPID());
            item.setItemProductId(cartResponse1.getListCartItem().get(i).getProductId());
            item.setItemSKU(cartResponse1.getListCartItem().get(i).getSKU());
            item.setItemName(cartResponse1.getListCartItem().get(i).getProductName());
            // This category value is overwritten a few lines further down by getCategory(). Only
            // the later value reaches the logged item.
            item.setItemCategory(cartResponse1.getListCartItem().get(i).getCategoryId() + "");
            item.setItemPrice(cartResponse1.getListCartItem().get(i).getPrice());
            item.setItemBrand(cartResponse1.getListCartItem().get(i).getBrandedBy());
            item.setItemManufacturer(cartResponse1.getListCartItem().get(i).getManufacturedBy());
            item.setItemUpc(cartResponse1.getListCartItem().get(i).getUPC());
            item.setItemSize(cartResponse1.getListCartItem().get(i).getUnitSize());
            item.setItemOfferPrice(cartResponse1.getListCartItem().get(i).getOfferPrice());
            // A deal id of 0 means the item is not in a deal. Any other id, including a negative
            // one, counts as in a deal.
            if (cartResponse1.getListCartItem().get(i).getDealId() == 0) {
                item.setItemInDeal(false);
            } else {
                item.setItemInDeal(true);
            }
            item.setItemIsBottleLimit(cartResponse1.getListCartItem().get(i).isBottleLimitAtRetail());
            item.setItemDealInventory(cartResponse1.getListCartItem().get(i).getDealInventory());
            item.setItemCategory(cartResponse1.getListCartItem().get(i).getCategory());
            item.setItemPopulaity(cartResponse1.getListCartItem().get(i).getPopularity());
            item.setItemCount(cartResponse1.getListCartItem().get(i).getQuantity());
            item.setInventory(cartResponse1.getListCartItem().get(i).getInventory());
            item.setItemReviewsCount(cartResponse1.getListCartItem().get(i).getRatingCount());
            item.setItemReviewAverage(cartResponse1.getListCartItem().get(i).getRatingAverage());
            items.add(item);
            // Shipping eligibility is only checked for order type 3. For other types the per-item
            // disable flags are left as they came from the server. The first matching branch wins,
            // so category 5 always blocks shipping whatever the store flags say.
            if (cartResponse1.getOrderTypeId() == 3) {

                // Category 5 blocks shipping without any condition. Categories 1 to 4 block it
                // only when their matching isShippingXEnabled flag is false.
                if (cartResponse1.getListCartItem().get(i).getCategoryId() == 5) {
                    disableCartShipping = true;
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingCateogory(true);
                } else if (cartResponse1.getListCartItem().get(i).getCategoryId() == 1 && !cartResponse1.isShippingBeerEnabled()) {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse1.getListCartItem().get(i).getCategoryId() == 2 && !cartResponse1.isShippingLiquorEnabled()) {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse1.getListCartItem().get(i).getCategoryId() == 3 && !cartResponse1.isShippingWineEnabled()) {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                } else if (cartResponse1.getListCartItem().get(i).getCategoryId() == 4 && !cartResponse1.isShippingMixersEnabled()) {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;

                } else if (cartResponse1.getListCartItem().get(i).getCategoryId() == 3 && cartResponse1.isShippingWineEnabled() && !TextUtils.isEmpty(cartResponse1.getWineincludesize()) && !("," + cartResponse1.getWineincludesize() + ",").contains("," + cartResponse1.getListCartItem().get(i).getUnitSizeId() + ",")) {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingSize(true);
                    disableCartShipping = true;
                } else if (cartResponse1.getListCartItem().get(i).getCategoryId() == 2 && cartResponse1.isShippingLiquorEnabled() && !TextUtils.isEmpty(cartResponse1.getLiquorincludesize()) && !("," + cartResponse1.getLiquorincludesize() + ",").contains("," + cartResponse1.getListCartItem().get(i).getUnitSizeId() + ",")) {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse1.getListCartItem().get(i).setDisableShippingSize(true);
                    disableCartShipping = true;
                } else {
                    cartResponse1.getListCartItem().get(i).setDisableShipping(false);
                }


            }
        }
        // A single blocked item turns checkout off for the whole cart.
        if (disableCartShipping) {
            disableCheckoutPaymentIntuctions();
        }
        // The total is passed as a string made from getTotalValue(), not the display string.
        logCartEvent(items, screeviewName, cartResponse1.getTotalValue() + "",null);
        cartItemsRecylerView.setAdapter(cartItemsAdapter);
        tvSubTotalAmt.setText(cartResponse1.getSubTotalDisplay());
        check_box_isgift.setChecked(AppConstants.ISGIFTCART);
        // A coupon remark takes priority over the general remark, so only one of the two alerts is
        // shown per bind.
        if (!TextUtils.isEmpty(cartResponse1.getCouponRemark())) {
            tvFindApplyCodeText.setText(getString(R.string.no_coupons));
            coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);
            tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.vivid_color));
            showAlertDialogue(cartResponse1.getCouponRemark(), "");
            if (AppConstants.IS_ENTER_COUPON) {
                tvFindApplyCodeText.setVisibility(View.GONE);
                edt_coupon_code.setVisibility(View.VISIBLE);
                img_add_coupon.setVisibility(View.VISIBLE);

            } else {
                tvFindApplyCodeText.setVisibility(View.VISIBLE);
                edt_coupon_code.setVisibility(View.GONE);
                img_add_coupon.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(cartResponse1.getRemark())) {
            showAlertDialogue(cartResponse1.getRemark(), "");
        }
        // Payment type 2 is kept only for order type 1. For any other order type it is reset to 0
        // on both the cart and its payment item, so the user has to choose the payment again.
        if (cartResponse1.getOrderTypeId() != 1 && cartResponse1.getPaymentTypeId() == 2) {
            cartResponse1.setPaymentTypeId(0);
            if (cartResponse1.getCartPaymentItemUser() != null)
                cartResponse1.getCartPaymentItemUser().setPaymentTypeId(0);
        }
        // Payment type 3 is kept only for order type 2. Otherwise it is reset the same way.
        if (cartResponse1.getPaymentTypeId() == 3 && cartResponse1.getOrderTypeId() != 2) {
            cartResponse1.setPaymentTypeId(0);
            if (cartResponse1.getCartPaymentItemUser() != null)
                cartResponse1.getCartPaymentItemUser().setPaymentTypeId(0);


        }
        // The credit amount is shown raw, not formatted. The text is built as "$" followed by the
        // value.
        cbUseStoreCredit.setText(getString(R.string.use_store_credit) + " ($" + cartResponse1.getOrderRewardCredit() + ") ");


        // There are three ways the total is shown: with credit applied, with credit available but
        // not used, and with no store reward. The auth-extra total follows the same split, and it
        // is only written when the home response enables that feature.
        if (cartResponse1.getIsStoreReward()) {
            if (cartResponse1.isStoreCreditUtilize()) {
                cbUseStoreCredit.setChecked(true);
                store_credit_amt_layout.setVisibility(View.VISIBLE);
                tv_store_credit_amt.setText(cartResponse1.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(cartResponse1.getOrderTotalWithCreditDisplay());
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    tv_auth_extra_total_amt.setText(cartResponse1.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                }
            } else {
                cbUseStoreCredit.setChecked(false);
                store_credit_amt_layout.setVisibility(View.GONE);
                tv_store_credit_amt.setText(cartResponse1.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(cartResponse1.getTotalValueDisplay());
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    tv_auth_extra_total_amt.setText(cartResponse1.getOrderTotalWithAuthNetExtraAmountDisplay());
                }

            }
            storeCreditLayout.setVisibility(View.VISIBLE);
        } else {
            storeCreditLayout.setVisibility(View.GONE);
            store_credit_amt_layout.setVisibility(View.GONE);
            tvTotalAmt.setText(cartResponse1.getTotalValueDisplay());
            if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                tv_auth_extra_total_amt.setText(cartResponse1.getOrderTotalWithAuthNetExtraAmountDisplay());
            }
        }

        tvTotalChargesAmt.setText(cartResponse1.getTotalChargesDisplay());
        tvTotalSavingsAmt.setText(cartResponse1.getTotalSavingsDisplay());
        tvTotalBeforeDstAmt.setText(cartResponse1.getSubTotalDisplay());
        // Filled in with the subtotal, but it is always hidden here.
        tvTotalBeforeDstAmt.setVisibility(View.GONE);
        // Any exception from the shipping-service lists is caught and printed, and the rest of the
        // bind carries on.
        try {
            if (cartResponse1.getListShippingService() != null) {
                // A blank service code on the first entry marks the whole list as empty. The list
                // is set to null, so the serviceid loop below cannot go through it.
                if (cartResponse1.getListShippingService().size() > 0 && TextUtils.isEmpty(cartResponse1.getListShippingService().get(0).getServiceCode())) {
                    cartResponse1.setListShippingService(null);
                }
                // When a service id is already chosen, the adapter is reused and only the
                // selection and cost are restored. The list is only rebuilt when serviceid is
                // null. shippingServicesList therefore still holds the values from an earlier
                // bind.
                if (serviceid != null) {
                    for (int i = 0; i < cartResponse1.getListShippingService().size(); i++) {
                        if (cartResponse1.getListShippingService().get(i).getServiceCode().equalsIgnoreCase(serviceid)) {
                            spin_shipping_service.setSelection(i);
                            est_delivery_cost_tv.setText(cartResponse1.getListShippingService().get(i).getTotalDisplay());
                            break;
                        }
                    }

                } else {
                    shippingservice_layout.setVisibility(View.VISIBLE);
                    shippingServicesList = Utility.getShippingServicesList(cartResponse1.getListShippingService());
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                            this, R.layout.spinner_text_row, shippingServicesList);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spin_shipping_service.setAdapter(spinnerArrayAdapter);
                }


                // The service picker is shown only when there is more than one option. With a
                // single option, that option is applied without the user seeing a picker.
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


        // Order type 1 branch. It shows the profile and store details, and it hides all of the
        // shipping-address suggestion views.
        if (cartResponse1.getOrderTypeId() == 1) {
            address_suggestion_ll.setVisibility(View.GONE);
            tv_shipping_remark.setVisibility(View.GONE);
            tv_verify_ship_add.setVisibility(View.GONE);
            btn_address_edit.setVisibility(View.GONE);
            btn_suggested_confirm.setVisibility(View.GONE);
            // The check uses the first name, but the name and phone below are read from the
            // cartResponse field, not from cartResponse1. The two can be different objects.
            if (!cartResponse1.getProfileInCart().getFirstName().isEmpty()) {
                tvProfileName.setText(cartResponse.getProfileInCart().getName());
                // A number that already contains "(" is treated as already formatted and is not
                // run through formatPhoneNumber again.
                if (!cartResponse.getProfileInCart().getContactNo().contains("(")) {
                    tvProfilePhone.setText(Utility.formatPhoneNumber(cartResponse.getProfileInCart().getContactNo()));
                } else {
                    tvProfilePhone.setText(cartResponse.getProfileInCart().getContactNo());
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
            // Compared with equalsIgnoreCase(""). A null address2 would throw here instead of
            // hiding the line.
            if (!RealmUitlity.getSavedStoreHomeResponse().getAddress2().equalsIgnoreCase("")) {
                tvStoreAddress2.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress2());
            } else {
                tvStoreAddress2.setVisibility(View.GONE);
            }
            tvStoreLocation.setText(RealmUitlity.getSavedStoreHomeResponse().getCity() + "," + RealmUitlity.getSavedStoreHomeResponse().getState());
            tvStoreContactNo.setText(Utility.formatPhoneNumber(RealmUitlity.getSavedStoreHomeResponse().getPhone()));

            tv_pickup_remark.setVisibility(View.VISIBLE);
            check_box_someone.setChecked(cartResponse1.isSomeOneElsePickup());
            if (cartResponse1.isSomeOneElsePickup()) {
                layout_someonepick_details.setVisibility(View.VISIBLE);
            } else {
                layout_someonepick_details.setVisibility(View.GONE);
            }
            // A profile remark also turns checkout off, but it does not change
            // ISDISABLEPAYMENTSELECTION.
            if (TextUtils.isEmpty(cartResponse1.getProfileInCart().getRemark())) {
                tv_profile_order_remark.setVisibility(View.GONE);
            } else {
                tv_profile_order_remark.setVisibility(View.VISIBLE);
                tv_profile_order_remark.setText(cartResponse1.getProfileInCart().getRemark());
                disableCheckoutPaymentIntuctions();
            }


            // isSomeonePickup is a field on this activity, separate from the cart's
            // isSomeOneElsePickup. Both must be true before the details are filled in.
            if (isSomeonePickup) {
                someone_picking.setVisibility(View.VISIBLE);
                if (cartResponse1.isSomeOneElsePickup() && cartResponse1.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(cartResponse1.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(cartResponse1.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    // Input filters are cleared before the text is set. This lets the formatted
                    // number, with brackets and dashes, go in without being blocked by the length
                    // or character filter. The filter for the region is put back afterwards.
                    someone_phoneNumber.setFilters(new InputFilter[]{});
                    if (!cartResponse1.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")) {

                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse1.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    } else {
                        someone_phoneNumber.setText(cartResponse1.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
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
        } else if (cartResponse1.getOrderTypeId() == 2) {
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

        // An address is used only when its id is present and not zero, and never for order type 1.
        // An id of 0 is handled the same as having no address.
        if (cartResponse1.getOrderTypeId() != 1 && cartResponse1.getAddress() != null && cartResponse1.getAddress().getAddressId() != null && cartResponse1.getAddress().getAddressId() != 0) {
            ListAddress listAddress = cartResponse1.getAddress();
            String address = listAddress.getAddress1();
            if (!TextUtils.isEmpty(listAddress.getAddress2())) {
                address = address + ", " + listAddress.getAddress2();
            }
            // Builds the line as "City, State, Zip", leaving out empty parts. With no city it
            // starts with ", ", for example ", NY, 10001".
            String city = "";
            if (!TextUtils.isEmpty(listAddress.getCity())) {
                city = "" + listAddress.getCity();
            }
            if (!TextUtils.isEmpty(listAddress.getState())) {
                city = city + ", " + listAddress.getState();
            }
            if (!TextUtils.isEmpty(listAddress.getZip())) {
                city = city + ", " + listAddress.getZip();
            }
            tvSelectAddress.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(listAddress.getAddressName())) {
                tvAddressName.setText(listAddress.getAddressName());
                tvAddressName.setVisibility(View.VISIBLE);
            } else {
                tvAddressName.setVisibility(View.GONE);
            }

            // When both names are null, the concatenation gives "null null", which is not empty.
            // Only empty strings for both give a single space " ", which does not match "" either.
            // So this hide check only works when the combined text really is empty.
            tvUserName.setText(listAddress.getFirstName() + " " + listAddress.getLastName());
            if (tvUserName.getText().toString().equalsIgnoreCase("")) {
                tvUserName.setVisibility(View.GONE);
            } else {
                tvUserName.setVisibility(View.VISIBLE);

            }

            tvAddress.setText(address);
            tvAddress2.setText(city);
            tvAddress.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(listAddress.getContactNo())) {
                tvPhone.setText(listAddress.getContactNo());
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
            }
            // An address remark blocks slots, checkout and payment selection until the address is
            // changed.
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
            tvSelectAddress.setVisibility(View.VISIBLE);
            tvAddressName.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
            tvAddressRemarks.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            // A delivery order with no address gets its slots and payment selection turned off.
            // Shipping orders without an address do not.
            if (cartResponse1.getOrderTypeId() == 2) {
                disableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }

        }
        // Any exception during the per-type layout is caught and printed. The slot, coupon, tip
        // and charge steps below still run.
        try {
            if (cartResponse1.getOrderTypeId() == 2) {//Deliver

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
                if (cartResponse1.isDeliverySolution()) {
                    if (cartResponse1.getCartDeliverySolution() != null && !TextUtils.isEmpty(cartResponse1.getCartDeliverySolution().getDeliverySolutionRemark())) {
                        tvDeliverySolutionRemark.setVisibility(View.VISIBLE);
                        tvDeliverySolutionRemark.setText(cartResponse1.getCartDeliverySolution().getDeliverySolutionRemark());
                    } else {
                        tvDeliverySolutionRemark.setVisibility(View.GONE);
                    }
                    // The provider choice appears only when a valid address with no remark exists
                    // and both the fedex and doordash charges are filled in. In this branch
                    // getCartDeliverySolution() is called without a null check, so a null value
                    // lands in the catch above.
                    if (cartResponse1.getAddress() != null && cartResponse1.getAddress().getAddressId() != 0 && TextUtils.isEmpty(cartResponse1.getAddress().getRemark())) {
                        if (cartResponse1.getCartDeliverySolution().getFedexDeliveryCart() != null && !TextUtils.isEmpty(cartResponse1.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay()) && cartResponse1.getCartDeliverySolution().getDoordashDeliveryCart() != null && !TextUtils.isEmpty(cartResponse1.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay())) {
                            ll_delivery_provider.setVisibility(View.VISIBLE);
                            tv_choose_delivery.setVisibility(View.VISIBLE);
                            fedex_ll.setOnClickListener(this);
                            door_dash_ll.setOnClickListener(this);
                            if (cartResponse1.getCartDeliverySolution().getFedexDeliveryCart().isIsdefaultdeliverycharge()) {
                                fedex_select_img.setImageResource(R.drawable.tick);

                            } else {
                                fedex_select_img.setImageResource(R.drawable.grey_border_circle);

                            }
                            if (cartResponse1.getCartDeliverySolution().getDoordashDeliveryCart() != null) {
                                if (cartResponse1.getCartDeliverySolution().getDoordashDeliveryCart().isIsdefaultdeliverycharge()) {
                                    doordash_select_img.setImageResource(R.drawable.tick);
                                } else {
                                    doordash_select_img.setImageResource(R.drawable.grey_border_circle);

                                }
                                tv_doordash_lable.setText(cartResponse1.getCartDeliverySolution().getDoordashDeliveryCart().getProviderName());
                                // A tip is added on top of the doordash price, so the label reads,
                                // for example, "$5.99 +Tip".
                                tv_dordash_cost.setText(cartResponse1.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay() + " +Tip");
                            }
                            tv_fedex_lable.setText(cartResponse1.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryPackageName());
                            tv_fedex_cost.setText(cartResponse1.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay());
                        } else {
                            ll_delivery_provider.setVisibility(View.GONE);
                            tv_choose_delivery.setVisibility(View.GONE);
                        }
                    } else {
                        ll_delivery_provider.setVisibility(View.GONE);
                        tv_choose_delivery.setVisibility(View.GONE);
                    }


                }
            } else if (cartResponse1.getOrderTypeId() == 3) {

                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.VISIBLE);
                tvChooseAddText.setVisibility(View.VISIBLE);
                tvChooseAddText.setText("Choose Shipping Address");
                tvScheduleDelivery.setVisibility(View.GONE);
                layoutSlots.setVisibility(View.GONE);
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);
                // The suggested address uses SuggestedAddress1, but the rest of the lines come
                // from the stored address.
                if (cartResponse1.isIssuggestedAddress()) {
                    address_suggestion_ll.setVisibility(View.VISIBLE);
                    btn_address_edit.setVisibility(View.VISIBLE);
                    btn_suggested_confirm.setVisibility(View.VISIBLE);
                    String suggested_address = cartResponse1.getAddress().getSuggestedAddress1();
                    if (!TextUtils.isEmpty(cartResponse1.getAddress().getAddress2())) {
                        suggested_address = suggested_address + ", " + cartResponse1.getAddress().getAddress2();
                    }
                    String city = "";
                    if (!TextUtils.isEmpty(cartResponse1.getAddress().getCity())) {
                        city = "" + cartResponse1.getAddress().getCity();
                    }
                    if (!TextUtils.isEmpty(cartResponse1.getAddress().getState())) {
                        city = city + ", " + cartResponse1.getAddress().getState();
                    }
                    if (!TextUtils.isEmpty(cartResponse1.getAddress().getZip())) {
                        city = city + ", " + cartResponse1.getAddress().getZip();
                    }
                    tv_suggested_address.setText(suggested_address);
                    tv_suggested_address2.setText(city);
                    if (!TextUtils.isEmpty(cartResponse1.getAddress().getContactNo())) {
                        tv_suggested_phone.setText(cartResponse1.getAddress().getContactNo());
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
                    tv_remark_lable.setText(Html.fromHtml("<font color=#eb1c2e>*</font> <font color=#000000>The customer is responsible for the accuracy of all information contained.</font>"));
                    // The "more" link and the "or" divider appear only when there are at least two
                    // suggestions.
                    if (cartResponse1.getSuggestedAddressCount() > 1) {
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


                // The "select address" prompt was set by the address step above. With no address,
                // the picker depends on the service count. With an address, it only needs a
                // non-null service list.
                if(tvSelectAddress.getVisibility()==View.VISIBLE){
                    if (shippingServicesList.size() > 1) {
                        shippingservice_layout.setVisibility(View.VISIBLE);
                    } else {
                        shippingservice_layout.setVisibility(View.GONE);
                    }
                }else {
                    if (cartResponse1.getListShippingService() != null) {
                        shippingservice_layout.setVisibility(View.VISIBLE);
                    } else {
                        shippingservice_layout.setVisibility(View.GONE);
                    }
                }




            } else {
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                shippingservice_layout.setVisibility(View.GONE);
                tvChooseAddText.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.GONE);
                tvScheduleDelivery.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setText(getString(R.string.select_pickup_timings));
                tipsLayout.setVisibility(View.GONE);
                // A stored preference can hide pickup slots completely.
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


        // Fedex slots are used only for a delivery order whose provider is "fedex" and that has at
        // least one fedex slot. Every other case uses the general DoP slots.
        // getCustomerDeliveryProvider() is called without a null check.
        if (cartResponse1.getOrderTypeId() == 2 && cartResponse1.getCustomerDeliveryProvider().equalsIgnoreCase("fedex") && cartResponse1.getListFedexDopTimeSlot().size() > 0) {
            datesSlots = Utility.getDateSlotsList(cartResponse1.getListFedexDopTimeSlot());
        } else {
            datesSlots = Utility.getDateSlotsList(cartResponse1.getListDoPTimeSlot());
        }
        edtNotes.setText(cartResponse1.getDeliveryInstruction());

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, R.layout.spinner_text_row, datesSlots);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(spinnerArrayAdapter);

        // These hold the saved choice from the server. Each one is cleared once it has been
        // applied or found to be invalid.
        dopDate = cartResponse1.getDoPDate();
        dopTime = cartResponse1.getDoPTimeSlot();

        if (dopDate != null) {
            for (int i = 0; i < datesSlots.size(); i++) {
                if (datesSlots.get(i).equalsIgnoreCase(dopDate)) {
                    Log.e("slots", "date select before");
                    // Selecting a date may fire the spinner's item listener. That is why dopDate
                    // is cleared right after the matching selection.
                    spinnerDateSlots.setSelection(i);
                    Log.e("slots", "date select after");
                    dopDate = null;
                    break;
                }
            }

            // Time slots are read for whichever date is now selected. If the saved date was not
            // found, that is the first date, or getSelectedItem() returns null when there are no
            // dates.
            List<String> timeslots;
            if (cartResponse1.getOrderTypeId() == 2 && cartResponse1.getCustomerDeliveryProvider().equalsIgnoreCase("fedex") && cartResponse1.getListFedexDopTimeSlot().size() > 0) {
                timeslots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse1.getListFedexDopTimeSlot());
            } else {
                timeslots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse1.getListDoPTimeSlot());
            }

            // isTimeExist is a field that is never reset in this method. Once it is true from an
            // earlier bind, it stays true.
            for (int i = 0; i < timeslots.size(); i++) {
                if (dopTime.equalsIgnoreCase(timeslots.get(i))) {
                    isTimeExist = true;
                    Log.e("slots", "time exist");
                    break;
                }
            }
            Log.e("slots", "isTimeExist :" + isTimeExist);
            // When the saved time is not in the list, the first time slot is selected and the
            // saved time is dropped.
            if (!isTimeExist) {
                Log.e("slots", "time exist if");
                spinnerTimeSlots.setSelection(0);
                dopTime = null;
            }
        } else {
            spinnerDateSlots.setSelection(0);
            if (spinnerTimeSlots != null) {
                spinnerTimeSlots.setSelection(0);
            }
        }

        /** Coupon code/Discount*/
        if (RealmUitlity.getSavedStoreHomeResponse().getIsCouponAvailable()) {
            addCouponLayout.setVisibility(View.VISIBLE);
            imgCancleCoupon.setVisibility(View.GONE);

            if (cartResponse1.getListDiscount() != null) {
                for (int i = 0; i < cartResponse1.getListDiscount().size(); i++) {
                    // Discount id 3 marks an applied coupon. It switches the coupon row to the
                    // green "Applied Coupon" state and shows the cancel control.
                    if (cartResponse1.getListDiscount().get(i).getDiscountId() == 3) {
                        coupon_iv.setImageResource(R.drawable.success_tick);
                        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.green), PorterDuff.Mode.MULTIPLY);
                        tvFindApplyCodeText.setText("Applied Coupon " + cartResponse1.getCouponCode());
                        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.green));
                        if (AppConstants.IS_ENTER_COUPON) {
                            tvFindApplyCodeText.setVisibility(View.GONE);
                            tv_apply_code_text.setVisibility(View.VISIBLE);

                        } else {
                            tvFindApplyCodeText.setVisibility(View.VISIBLE);
                            tv_apply_code_text.setVisibility(View.GONE);
                        }
                        edt_coupon_code.setVisibility(View.GONE);
                        tv_apply_code_text.setText("Applied Coupon " + cartResponse1.getCouponCode());
                        rlFindCoupon.setVisibility(View.VISIBLE);
                        imgCancleCoupon.setVisibility(View.VISIBLE);
                        img_add_coupon.setVisibility(View.GONE);
                    }
                }
            }


        } else {
            addCouponLayout.setVisibility(View.GONE);
        }
        // Server values are kept so later changes can be compared against them. The coupon value
        // is cleared below when no id-3 discount is present.
        couponCodeFromServer = cartResponse1.getCouponCode();
        tipAmountFromServer = cartResponse1.getTipForDriver();
        addressIdFromServer = cartResponse1.getAddressId();

        // getListTipForDriver() is used without a null check.
        if (cartResponse1.getListTipForDriver().size() > 0) {
            tipsLayout.setVisibility(View.VISIBLE);
            ListTipForDriver listTipForDriver = new ListTipForDriver();

            // An empty ListTipForDriver is added to the end once, to act as the extra option after
            // the percentage tips. The check on the last item's percentage stops it from being
            // added twice when the same list is bound again.
            if (cartResponse1.getListTipForDriver().get(cartResponse1.getListTipForDriver().size() - 1).getPercentage() != 0) {
                cartResponse1.getListTipForDriver().add(listTipForDriver);
            }
            tipsListAdapter = new TipsListAdapter(cartResponse1.getListTipForDriver(), this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            tips_list_recyvlerView.setLayoutManager(layoutManager);
            tips_list_recyvlerView.setAdapter(tipsListAdapter);


        } else {
            tipsLayout.setVisibility(View.GONE);
        }

        if (cartResponse1.getListDiscount() != null && cartResponse1.getListDiscount().size() != 0) {
            CartDiscountAdapter discountAdapter = new CartDiscountAdapter(cartResponse1.getListDiscount(), this);
            discountRecylerView.setAdapter(discountAdapter);

            imgSavingsDown.setVisibility(View.VISIBLE);
            imgSavingsDown.setOnClickListener(this);
            discountRecylerView.setVisibility(View.VISIBLE);
            imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);

            boolean isFind = false;
            for (int i = 0; i < cartResponse1.getListDiscount().size(); i++) {
                if (cartResponse1.getListDiscount().get(i).getDiscountId() == 3) {
                    isFind = true;
                }
            }
            // The server coupon code is trusted only when an id-3 discount backs it up. Otherwise
            // it is cleared on both the field and the response.
            if (!isFind) {
                couponCodeFromServer = "";
                cartResponse1.setCouponCode("");
            }

        } else {
            // The view is made INVISIBLE rather than GONE, so its space in the layout is kept.
            imgSavingsDown.setVisibility(View.INVISIBLE);
            List<Discount> discounts = new ArrayList<>();
            CartDiscountAdapter discountAdapter = new CartDiscountAdapter(discounts, this);
            discountRecylerView.setAdapter(discountAdapter);
            discountRecylerView.setVisibility(View.GONE);
            couponCodeFromServer = "";
            cartResponse1.setCouponCode("");
        }


        // getListCharge() is used without a null check. When the list is empty, the old charges
        // adapter and arrow are left as they were.
        if (cartResponse1.getListCharge().size() > 0) {
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse1.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            boolean isFind = false;
            for (int i = 0; i < cartResponse1.getListCharge().size(); i++) {
                // Charge id 7 marks a tip charge. When one is present, the default tip is selected
                // again through tipChangeSection.
                if (cartResponse1.getListCharge().get(i).getChargeId() == 7) {
                    isFind = true;
                    String listTip = cartResponse1.getListCharge().get(i).getChargeAmountDisplay();

                }
            }
            if (isFind) {
                // tipChangeSection is called for every default tip entry, so if more than one is
                // flagged, the last one wins.
                for (int j = 0; j < cartResponse1.getListTipForDriver().size(); j++) {
                    if (cartResponse1.getListTipForDriver().get(j).getIsDeafault()) {
                        tipChangeSection(j);
                    }
                }

            }

        }


        // The gift option is only available for delivery orders, and only when the store turns it
        // on.
        if (cartResponse1.getOrderTypeId() == 2 && RealmUitlity.getSavedStoreHomeResponse().isCheckOutGiftEnable()) {
            check_box_isgift.setVisibility(View.VISIBLE);
            edt_gift_notes.setVisibility(View.VISIBLE);
            edt_gift_notes.setText(cartResponse1.getGiftNotes());
        } else {
            check_box_isgift.setVisibility(View.GONE);
            edt_gift_notes.setVisibility(View.GONE);
        }

        if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
            rl_auth_total_extra.setVisibility(View.VISIBLE);
            tv_auth_extra_remark.setVisibility(View.VISIBLE);
            tv_auth_extra_total_text.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
            tv_auth_extra_remark.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetOrderSubInstruction());
            // This text is replaced right away by one of the totals below, so the first value
            // never stays on screen.
            tv_auth_extra_total_amt.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
            if (cartResponse1.isStoreCreditUtilize()) {
                tv_auth_extra_total_amt.setText(cartResponse1.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
            } else {

                tv_auth_extra_total_amt.setText(cartResponse1.getOrderTotalWithAuthNetExtraAmountDisplay());
            }
        } else {
            rl_auth_total_extra.setVisibility(View.GONE);
            tv_auth_extra_remark.setVisibility(View.GONE);
        }


        // The scroll view gets an accessibility description.
        scrollView.setContentDescription("Scroll");

    }
}
