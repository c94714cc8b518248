/*
 * Fills the cart checkout screen from a CartResponse sent by the server. bindData first walks the
 * cart items once. That pass builds analytics impression items and, for shipping orders, flags
 * items whose category or bottle size cannot be shipped. It then sets the totals, coupon, store
 * credit, address, slot, tip, discount, charge and gift views from the same response, choosing
 * sections by order type id: 1 as pickup, 2 as delivery and 3 as shipping. Payment is unlocked
 * once at the start through enableCheckoutPaymentIntuctions and the shared static
 * ISDISABLEPAYMENTSELECTION, and every later blocking condition can lock it again. The coupon, tip
 * and address id the server sent are kept in fields.
 */
package com.galnevel.eastside.Cart;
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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.Discount;
import com.galnevel.eastside.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.eastside.Pojo.Response.Profile.ListAddress;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.SuccessDialogue;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import static com.galnevel.eastside.Utility.AppConstants.ISDISABLEPAYMENTSELECTION;
import static com.galnevel.eastside.Utility.AppConstants.ISGIFTCART;
import static com.galnevel.eastside.Utility.AppConstants.ISUSA;
import static com.galnevel.eastside.Utility.AppConstants.IS_ENTER_COUPON;

/**
 * Acts as the listener for its own dialogues and adapters, so the callbacks for tips, charges,
 * payment lists, order success, card delete, success, shipping address change and tip list
 * selection all land on this activity. It also implements java.util.Observer and
 * View.OnClickListener. bindData passes this into the tips, discount and charges adapters. It also
 * registers this as the click listener for the provider rows, the savings and charges toggles and
 * the suggested-address buttons.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer,
        DialogueTips.TipsSelectedListner,
        CartChargesListner,
        SelectPaymentAdapter.ListAdapterListener,
        OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner,
        SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection,
        TipsListAdapter.TipListSelectionListent {

    /**
     * Response the screen is built from. bindData takes its own cartResponse parameter that hides
     * this field, yet the profile name and phone lines read this.cartResponse, so the field has to
     * hold the same response before bindData is called.
     */
    CartResponse cartResponse;
    /**
     * Gates the someone-else-pickup section in pickup orders. bindData only reads it, and the
     * section is shown only while it is true.
     */
    boolean isSomeonePickup = false;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;
    @BindView(R.id.tips_list_recyvlerView)
    RecyclerView tips_list_recyvlerView;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    @BindView(R.id.edt_gift_notes)
    EditText edt_gift_notes;
    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;
    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;
    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;
    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;

    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;

    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;

    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.rl_or)
    RelativeLayout rlOr;
    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;

    /**
     * Address id the server reported in the last bound response, copied near the end of bindData.
     */
    int addressIdFromServer;
    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;

    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;

    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;
    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;
    /**
     * Saved drop-off or pickup date and time from the response. When a saved date exists, bindData
     * sets dopDate to null once it is found among the date slots. It sets dopTime to null when
     * that time is not offered for the selected date.
     */
    String dopDate, dopTime;
    /**
     * Coupon code from the server. It is cleared to an empty string when the response holds no
     * discount with id 3, so it only keeps a code that the discount list shows as applied.
     */
    String couponCodeFromServer ;
    /**
     * Tip amount the server had on the cart when it was last bound.
     */
    float tipAmountFromServer ;
    /**
     * Set when any item of a shipping order cannot be shipped. It is recomputed from false on
     * every bindData and, when true, leaves checkout payment disabled.
     */
    boolean disableCartShipping;
    /**
     * Context used for colour lookups and for the tips layout manager, so it has to be set before
     * bindData runs.
     */
    private Context activityContext;
    /**
     * Adapter for the horizontal tips row, replaced with a new instance on each bind that has tip
     * options.
     */
    TipsListAdapter tipsListAdapter;


    /**
     * Binds a cart response to every section of the screen in one pass. methodName goes to
     * changeCartItemsData before anything else, and event is the name logged with the impression
     * items. The response is changed in place: items gain shipping flags, a blank tip entry may be
     * appended, payment type ids may be reset to 0 and the coupon code may be cleared.
     */
    private void bindData(CartResponse cartResponse, String methodName, String event) {
        changeCartItemsData(methodName);

        // These resets come first. The shipping flag, the payment instructions and the shared
        // static payment selection flag all start open, and each later blocking condition in this
        // method switches them off. No later step turns the instructions back on within one bind.
        disableCartShipping = false;
        enableCheckoutPaymentIntuctions();
        ISDISABLEPAYMENTSELECTION = false;
        // The items adapter is created before the loop but attached only after it, so the shipping
        // flags the loop sets on each item are already in place when the list is first drawn.
        CartItemsAdapter adapter = new CartItemsAdapter(cartResponse.getListCartItem(), ActivityCartDetail.this,
                cartResponse.getOrderTypeId());

        // The saved home cart count is updated only when the stored home response carries customer
        // info.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null)
            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());

        // Impression items for the analytics event logged after the loop, one per cart item in
        // list order.
        List<com.galnevel.impressions.Item> items = new ArrayList<>();

        // One pass over the items serves both the analytics list and the shipping checks.
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {

            com.galnevel.impressions.Item impressionItem = new com.galnevel.impressions.Item();

            impressionItem.setItemID(cartResponse.getListCartItem().get(i).getPID());
            impressionItem.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
            impressionItem.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
            impressionItem.setItemName(cartResponse.getListCartItem().get(i).getProductName());
            // Category is set twice on each impression item: this numeric id as text, then
            // getCategory() a few lines down, and the later value is the one kept.
            impressionItem.setItemCategory(cartResponse.getListCartItem().get(i).getCategoryId() + "");
            impressionItem.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
            impressionItem.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
            impressionItem.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
            impressionItem.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
            impressionItem.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
            impressionItem.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
            // A deal id of 0 means the item is not in a deal; any other value marks it as in one.
            if (cartResponse.getListCartItem().get(i).getDealId() == 0)
                impressionItem.setItemInDeal(false);
            else
                impressionItem.setItemInDeal(true);

            impressionItem.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
            impressionItem.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
            impressionItem.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
            impressionItem.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
            impressionItem.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
            impressionItem.setInventory(cartResponse.getListCartItem().get(i).getInventory());
            impressionItem.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
            impressionItem.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());

            items.add(impressionItem);

            // Shipping checks apply only to order type 3. The else-if chain stops at the first
            // match, so each item gets at most one reason. Category 5 is always blocked, and
            // categories 1 to 4 are blocked when their store flag (beer, liquor, wine, mixers) is
            // off. Wine or liquor with the flag on may still be blocked by bottle size.
            if(cartResponse.getOrderTypeId()==3){
                if (cartResponse.getListCartItem().get(i).getCategoryId() == 5) {
                    disableCartShipping = true;
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                }
                else if (cartResponse.getListCartItem().get(i).getCategoryId() == 1 && !cartResponse.isShippingBeerEnabled()) {
                    // Category 1 is blocked only when isShippingBeerEnabled is false; categories
                    // 2, 3 and 4 follow the same pattern with the liquor, wine and mixer flags.
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                }
                else if (cartResponse.getListCartItem().get(i).getCategoryId() == 2 && !cartResponse.isShippingLiquorEnabled()) {
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                }
                else if (cartResponse.getListCartItem().get(i).getCategoryId() == 3 && !cartResponse.isShippingWineEnabled()) {
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                }
                else if (cartResponse.getListCartItem().get(i).getCategoryId() == 4 && !cartResponse.isShippingMixersEnabled()) {
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingCateogory(true);
                    disableCartShipping = true;
                }
                else if (cartResponse.getListCartItem().get(i).getCategoryId() == 3 && cartResponse.isShippingWineEnabled()
                        && !TextUtils.isEmpty(cartResponse.getWineincludesize()) && !("," + cartResponse.getWineincludesize() + ",")
                        .contains("," + cartResponse.getListCartItem().get(i).getUnitSizeId() + ",")) {
                    // Wine with shipping on is blocked by size when the comma-separated size list
                    // is non-empty and lacks the item's unit size id, and the size flag records
                    // the reason instead of the category flag. Wrapping both sides in commas makes
                    // the match whole-token. For a list "2,5,7" and size id 5, ",2,5,7," contains
                    // ",5," so the item ships, while size id 15 looks for ",15," and is blocked.
                    // An empty list allows every size.
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingSize(true);

                    disableCartShipping = true;
                }
                else if (cartResponse.getListCartItem().get(i).getCategoryId() == 2 && cartResponse.isShippingLiquorEnabled()
                        && !TextUtils.isEmpty(cartResponse.getLiquorincludesize()) && !("," + cartResponse.getLiquorincludesize() + ",")
                        .contains("," + cartResponse.getListCartItem().get(i).getUnitSizeId() + ",")) {
                    // Same size rule for liquor, checked against getLiquorincludesize().
                    cartResponse.getListCartItem().get(i).setDisableShipping(true);
                    cartResponse.getListCartItem().get(i).setDisableShippingSize(true);
                    disableCartShipping = true;
                }
                else {
                    // Only the overall disable flag is cleared here; the item's category and size
                    // flags are left as they were.
                    cartResponse.getListCartItem().get(i).setDisableShipping(false);
                }

            }
        }
        // One blocked item is enough to disable checkout payment for the whole cart.
        if (disableCartShipping)
            disableCheckoutPaymentIntuctions();
        // The event carries its name, the impression items and the cart total turned into text by
        // concatenation with an empty string.
        logCartEvent(items, event, cartResponse.getTotalValue() + "", null);
        cartItemsRecylerView.setAdapter(adapter);
        tvSubTotalAmt.setText(cartResponse.getSubTotalDisplay());
        // The gift checkbox is restored from the shared static ISGIFTCART rather than from the
        // response.
        check_box_isgift.setChecked(ISGIFTCART);

        // A coupon remark takes priority over the general remark, so at most one of the two alerts
        // is shown per bind. With a coupon remark the find-code text turns the vivid colour and
        // reads no coupons. IS_ENTER_COUPON then chooses between the typed-code box with its add
        // button and the find-code text.
        if (!TextUtils.isEmpty(cartResponse.getCouponRemark())) {
            //showing error msg if we get coupon remark
            tvFindApplyCodeText.setText(getString(R.string.no_coupons));
            coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);
            tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.vivid_color));
            showAlertDialogue(cartResponse.getCouponRemark(), "");

            if (IS_ENTER_COUPON) {
                tvFindApplyCodeText.setVisibility(View.GONE);
                edt_coupon_code.setVisibility(View.VISIBLE);
                img_add_coupon.setVisibility(View.VISIBLE);
            } else {
                tvFindApplyCodeText.setVisibility(View.VISIBLE);
                edt_coupon_code.setVisibility(View.GONE);
                img_add_coupon.setVisibility(View.GONE);
            }

        } else if (!TextUtils.isEmpty(cartResponse.getRemark())) {
            // Without a coupon remark, a general remark still shows as an alert.
            showAlertDialogue(cartResponse.getRemark(),"");
        }


        // Payment type ids are normalised against the order type: type 2 is kept only on order
        // type 1 and type 3 only on order type 2. Otherwise the id is reset to 0 on the response
        // and, when present, on its CartPaymentItemUser. For example, order type 3 with payment
        // type 2 ends at 0, while order type 2 with payment type 3 is kept.
        if (cartResponse.getOrderTypeId() != 1) {
            if (cartResponse.getPaymentTypeId() == 2) {
                cartResponse.setPaymentTypeId(0);
                if (cartResponse.getCartPaymentItemUser() != null)
                    cartResponse.getCartPaymentItemUser().setPaymentTypeId(0);
            }
        }
        if (cartResponse.getPaymentTypeId() == 3) {
            if (cartResponse.getOrderTypeId() != 2) {
                cartResponse.setPaymentTypeId(0);
                if (cartResponse.getCartPaymentItemUser() != null)
                    cartResponse.getCartPaymentItemUser().setPaymentTypeId(0);
            }
        }


        // The checkbox label always shows the reward credit amount, even when the store credit
        // section is hidden.
        cbUseStoreCredit.setText(getString(R.string.use_store_credit) + " ($" + cartResponse.getOrderRewardCredit() + ") ");
        // With store rewards on, isStoreCreditUtilize picks the total. Either the total with
        // credit shows along with the credit amount row, or the plain total shows and the row is
        // hidden. The extra auth total written in these branches is written again in the last
        // block of this method, which sets its final text.
        if (cartResponse.getIsStoreReward()){
            if (cartResponse.isStoreCreditUtilize()){
                cbUseStoreCredit.setChecked(true);
                store_credit_amt_layout.setVisibility(View.VISIBLE);
                tv_store_credit_amt.setText(cartResponse.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable())
                    tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
            }else {
                cbUseStoreCredit.setChecked(false);
                store_credit_amt_layout.setVisibility(View.GONE);
                tv_store_credit_amt.setText(cartResponse.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());

                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable())
                    tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
            }
            // The store credit row is visible whenever store rewards are on, whether or not credit
            // is used.
            storeCreditLayout.setVisibility(View.VISIBLE);
        }
        else {
            storeCreditLayout.setVisibility(View.GONE);
            store_credit_amt_layout.setVisibility(View.GONE);
            tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
            if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable())
                tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
        }
        // Charges, savings and subtotal text are set for every order type; the before-discount
        // total gets the subtotal but is then hidden.
        tvTotalChargesAmt.setText(cartResponse.getTotalChargesDisplay());
        tvTotalSavingsAmt.setText(cartResponse.getTotalSavingsDisplay());
        tvTotalBeforeDstAmt.setText(cartResponse.getSubTotalDisplay());
        tvTotalBeforeDstAmt.setVisibility(View.GONE);

        // Errors in the shipping service step are printed, leaving whatever visibility was set
        // before the failure.
        try {
            if (cartResponse.getListShippingService() != null) {

                if (cartResponse.getListShippingService().size() > 0) {
                    // A list whose first entry has an empty service code is treated as having no
                    // services and replaced by null.
                    if (TextUtils.isEmpty((cartResponse.getListShippingService().get(0).getServiceCode()))) {
                        cartResponse.setListShippingService(null);
                    }
                }
                // When serviceid is set, the spinner keeps its current adapter. Only the first
                // entry whose code equals serviceid, ignoring case, is selected, and its total is
                // shown as the estimated cost. Otherwise the spinner gets a fresh adapter built
                // from the services list.
                if (serviceid != null) {
                    for (int i = 0; i < cartResponse.getListShippingService().size(); i++) {
                        if ((cartResponse.getListShippingService().get(i).getServiceCode().equalsIgnoreCase(serviceid))) {
                            spin_shipping_service.setSelection(i);
                            est_delivery_cost_tv.setText(cartResponse.getListShippingService().get(i).getTotalDisplay());
                            break;
                        }
                    }
                } else {
                    shippingservice_layout.setVisibility(View.VISIBLE);
                    shippingServicesList = Utility.getShippingServicesList(cartResponse.getListShippingService());
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(ActivityCartDetail.this,
                            R.layout.spinner_text_row, shippingServicesList);
                    dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spin_shipping_service.setAdapter(dataAdapter);
                }
                // The picker is shown only when there is more than one service to choose from. For
                // shipping orders this visibility is decided again further down.
                if (shippingServicesList.size() > 1)
                    shippingservice_layout.setVisibility(View.VISIBLE);
                else shippingservice_layout.setVisibility(View.GONE);

            } else {
                shippingservice_layout.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //profile details
        if (cartResponse.getOrderTypeId() == 1) {
            // Pickup orders never show the shipping suggestion controls.
            address_suggestion_ll.setVisibility(View.GONE);
            tv_shipping_remark.setVisibility(View.GONE);
            tv_verify_ship_add.setVisibility(View.GONE);
            btn_address_edit.setVisibility(View.GONE);
            btn_suggested_confirm.setVisibility(View.GONE);

            // A missing profile or an empty first name is treated as no profile, which blocks
            // payment until one is added. A profile is assumed to have a non-null first name.
            if (cartResponse.getProfileInCart() != null && !cartResponse.getProfileInCart().getFirstName().isEmpty()) {
                tvProfileName.setText(this.cartResponse.getProfileInCart().getName());
                // A contact number is treated as already formatted when it contains an opening
                // parenthesis, and is formatted otherwise.
                if (!this.cartResponse.getProfileInCart().getContactNo().contains("(")) {
                    tvProfilePhone.setText(Utility.formatPhoneNumber(this.cartResponse.getProfileInCart().getContactNo()));
                } else {
                    tvProfilePhone.setText(this.cartResponse.getProfileInCart().getContactNo());
                }
                tvProfileName.setVisibility(View.VISIBLE);
                tvProfilePhone.setVisibility(View.VISIBLE);
                enableSlots();
                ISDISABLEPAYMENTSELECTION = false;
                // With a complete profile the slots are enabled and the link reads as update in
                // black. Without one the link turns vivid and reads as add, and payment is locked.
                tvChangeProfile.setText("" + getString(R.string.updateprofile));
                tvChangeProfile.setTextColor(getResources().getColor(R.color.black));

            } else {
                tvProfileName.setVisibility(View.GONE);
                tvProfilePhone.setVisibility(View.GONE);
                tvChangeProfile.setTextColor(getResources().getColor(R.color.vivid_color));
                tvChangeProfile.setText("" + getString(R.string.addprofile));
                disableCheckoutPaymentIntuctions();
                ISDISABLEPAYMENTSELECTION = true;
            }


            // Pickup always shows the profile and store address sections, whatever the profile
            // state.
            tvProfileText.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.VISIBLE);
            storeAddressLayout.setVisibility(View.VISIBLE);

            // Store details come from the saved home response, not from the cart. An empty second
            // address line hides its view, and city and state are joined by a comma with no space.
            tvStoreName.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreName());
            tvStoreAddress.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress1());

            if (!RealmUitlity.getSavedStoreHomeResponse().getAddress2().equalsIgnoreCase("")) {
                tvStoreAddress2.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress2());
            } else {
                tvStoreAddress2.setVisibility(View.GONE);
            }

            tvStoreLocation.setText(RealmUitlity.getSavedStoreHomeResponse().getCity() + "," + RealmUitlity.getSavedStoreHomeResponse().getState());
            tvStoreContactNo.setText(Utility.formatPhoneNumber(RealmUitlity.getSavedStoreHomeResponse().getPhone()));
            tv_pickup_remark.setVisibility(View.VISIBLE);



            // The checkbox and details layout follow isSomeOneElsePickup from the response, but
            // the isSomeonePickup step below can still hide the details.
            check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
            if (cartResponse.isSomeOneElsePickup()) {
                layout_someonepick_details.setVisibility(View.VISIBLE);
            } else {
                layout_someonepick_details.setVisibility(View.GONE);
            }

            // A profile remark is shown and disables checkout payment, but unlike a missing
            // profile it does not set ISDISABLEPAYMENTSELECTION.
            if (cartResponse.getProfileInCart() == null || TextUtils.isEmpty(cartResponse.getProfileInCart().getRemark())) {
                tv_profile_order_remark.setVisibility(View.GONE);
            } else {
                tv_profile_order_remark.setVisibility(View.VISIBLE);
                tv_profile_order_remark.setText(cartResponse.getProfileInCart().getRemark());
                disableCheckoutPaymentIntuctions();
            }

            // When isSomeonePickup is false, the details layout is hidden here even if the
            // response says someone else picks up. The names and phone are filled only when the
            // response also carries pickup details.
            if (isSomeonePickup) {
                someone_picking.setVisibility(View.VISIBLE);
                if (cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    // Filters are removed before setText because input filters also apply to text
                    // set in code and could cut the formatted number. ISUSA then picks between
                    // filter and filter_canada to put back.
                    someone_phoneNumber.setFilters(new InputFilter[]{});
                    if (!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")) {
                        someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    } else {
                        someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }

                    if (ISUSA) {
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
            // Delivery, and any order type other than 1, hides the store address, profile and
            // pickup remark.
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

        // An address is shown only for non-pickup orders whose address has a non-null, non-zero
        // id. Only non-empty parts are joined: address1 "12 Main St" with address2 "Apt 4" gives
        // "12 Main St, Apt 4". City "Elm City", an empty state and zip "01234" give "Elm City,
        // 01234".
        if (cartResponse.getOrderTypeId() != 1 && cartResponse.getAddress() != null &&
                cartResponse.getAddress().getAddressId() != null && cartResponse.getAddress().getAddressId() != 0) {
            ListAddress listAddress = cartResponse.getAddress();
            String address = listAddress.getAddress1();
            if (!TextUtils.isEmpty(listAddress.getAddress2()))
                address = address + ", " + listAddress.getAddress2();

            String address2 = "";
            if (!TextUtils.isEmpty(listAddress.getCity()))
                address2 = address2 + listAddress.getCity();
            if (!TextUtils.isEmpty(listAddress.getState()))
                address2 = address2 + ", " + listAddress.getState();
            if (!TextUtils.isEmpty(listAddress.getZip()))
                address2 = address2 + ", " + listAddress.getZip();

            // With an address bound the select-address prompt is hidden; the shipping branch later
            // reads this visibility to decide the service picker.
            tvSelectAddress.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(listAddress.getAddressName())) {
                tvAddressName.setText(listAddress.getAddressName());
                tvAddressName.setVisibility(View.VISIBLE);
            } else {
                tvAddressName.setVisibility(View.GONE);
            }

            // The name view is hidden only when the joined first and last name text is empty.
            tvUserName.setText(listAddress.getFirstName()+" "+listAddress.getLastName());
            if(tvUserName.getText().toString().equalsIgnoreCase(""))
                tvUserName.setVisibility(View.GONE);
            else
                tvUserName.setVisibility(View.VISIBLE);

            tvAddress.setText(address);
            tvAddress2.setText(address2);
            tvAddress.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(listAddress.getContactNo())) {
                tvPhone.setText(listAddress.getContactNo());
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
            }


            // An address remark blocks the order: slots are disabled, checkout payment is disabled
            // and payment selection is locked.
            if (!TextUtils.isEmpty(listAddress.getRemark())) {
                tvAddressRemarks.setText("" + listAddress.getRemark());
                tvAddressRemarks.setVisibility(View.VISIBLE);
                disableSlots();
                disableCheckoutPaymentIntuctions();
                ISDISABLEPAYMENTSELECTION = true;
            } else {
                // Without a remark the slots are enabled, but the checkout payment state from
                // earlier steps is left unchanged.
                tvAddressRemarks.setVisibility(View.GONE);
                enableSlots();
            }

        } else {
            //address is not available then show add address layout
            tvSelectAddress.setVisibility(View.VISIBLE);
            // With no usable address only delivery locks slots and payment selection; other order
            // types leave them as they are.
            tvAddressName.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
            tvAddressRemarks.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);

            if (cartResponse.getOrderTypeId() == 2) {
                disableSlots();
                ISDISABLEPAYMENTSELECTION = true;
            }
        }

        // The per-order-type layout is wrapped so an exception is printed and the remaining steps
        // of bindData still run.
        try {
            if (cartResponse.getOrderTypeId() == 2) {
                //delivery
                address_suggestion_ll.setVisibility(View.GONE);
                // Delivery shows the address chooser and date and time slots, and hides the
                // shipping service picker and suggestion controls.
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

                // Provider choices appear only when the store uses a delivery solution and the
                // cart has an address with a non-zero id and no remark. Both provider charge texts
                // must also be non-empty. Otherwise the row container and its heading are both
                // hidden.
                if (cartResponse.isDeliverySolution()) {
                    if (cartResponse.getCartDeliverySolution() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
                        tvDeliverySolutionRemark.setVisibility(View.VISIBLE);
                        tvDeliverySolutionRemark.setText(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark());
                    } else {
                        tvDeliverySolutionRemark.setVisibility(View.GONE);
                    }

                    //fedex and doordash details div
                    if (cartResponse.getAddress()!=null && cartResponse.getAddress().getAddressId()!=0 && TextUtils.isEmpty(cartResponse.getAddress().getRemark())) {
                        if (cartResponse.getCartDeliverySolution().getFedexDeliveryCart() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay())
                                && cartResponse.getCartDeliverySolution().getDoordashDeliveryCart() != null && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay())) {
                            ll_delivery_provider.setVisibility(View.VISIBLE);
                            tv_choose_delivery.setVisibility(View.VISIBLE);
                            fedex_ll.setOnClickListener(this);
                            door_dash_ll.setOnClickListener(this);
                            // Each provider row shows the thumbs-up image when its charge is
                            // marked as default and a grey circle otherwise.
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
                                // The door_dash_ll row's cost is shown with " +Tip" appended; the
                                // fedex_ll row's cost is shown as is.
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
            } else if (cartResponse.getOrderTypeId() == 3) {
                //shipping
                ll_delivery_provider.setVisibility(View.GONE);
                // Shipping hides the slots, provider choices, delivery remark and tips layout,
                // though the tips step further down shows tips again when tip options exist.
                tv_choose_delivery.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.VISIBLE);
                tvChooseAddText.setVisibility(View.VISIBLE);
                tvChooseAddText.setText("Choose Shipping Address");

                tvScheduleDelivery.setVisibility(View.GONE);

                layoutSlots.setVisibility(View.GONE);
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);
                // A suggested address takes its first line from getSuggestedAddress1. The second
                // line, city, state, zip and phone come from the stored address and are joined by
                // the same rules as above.
                if (cartResponse.isIssuggestedAddress()) {
                    address_suggestion_ll.setVisibility(View.VISIBLE);
                    btn_address_edit.setVisibility(View.VISIBLE);
                    btn_suggested_confirm.setVisibility(View.VISIBLE);

                    String addressShip = cartResponse.getAddress().getSuggestedAddress1();
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getAddress2()))
                        addressShip = addressShip + ", " + cartResponse.getAddress().getAddress2();

                    String address2Ship = "";
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getCity()))
                        address2Ship = address2Ship + cartResponse.getAddress().getCity();
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getState()))
                        address2Ship = address2Ship + ", " + cartResponse.getAddress().getState();
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getZip()))
                        address2Ship = address2Ship + ", " + cartResponse.getAddress().getZip();


                    tv_suggested_address.setText(addressShip);
                    tv_suggested_address2.setText(address2Ship);
                    if (!TextUtils.isEmpty(cartResponse.getAddress().getContactNo())) {
                        tv_suggested_phone.setText(cartResponse.getAddress().getContactNo());
                        tv_suggested_phone.setVisibility(View.VISIBLE);
                    } else {
                        tv_suggested_phone.setVisibility(View.GONE);
                    }

                    tv_verify_ship_add.setVisibility(View.VISIBLE);
                    tv_shipping_remark.setVisibility(View.VISIBLE);
                    tvAddressRemarks.setVisibility(View.VISIBLE);

                    // Edit, more and confirm clicks go to this activity; the more text also gets
                    // LinkMovementMethod so links inside it respond to taps.
                    btn_address_edit.setOnClickListener(this);
                    txt_suggested_more.setOnClickListener(this);
                    txt_suggested_more.setMovementMethod(LinkMovementMethod.getInstance());
                    btn_suggested_confirm.setOnClickListener(this);
                    // The notice is built from HTML so the asterisk shows red and the sentence
                    // black.
                    tv_remark_lable.setText(Html.fromHtml("<font color=#eb1c2e>*</font> <font color=#000000>The customer is responsible for the accuracy of all information contained.</font>"));


                    // The more link and the or divider appear only when the server reports more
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

                // Picker visibility is decided again here and overrides the earlier setting.
                // tvSelectAddress is visible only when no address was bound, and then the picker
                // needs more than one service. With an address, the picker shows whenever the
                // service list is non-null, even with a single entry.
                if (tvSelectAddress.getVisibility() == View.VISIBLE) {
                    if (shippingServicesList.size() > 1)
                        shippingservice_layout.setVisibility(View.VISIBLE);
                    else
                        shippingservice_layout.setVisibility(View.GONE);

                } else {
                    if (cartResponse.getListShippingService() != null) {
                        shippingservice_layout.setVisibility(View.VISIBLE);
                    } else {
                        shippingservice_layout.setVisibility(View.GONE);
                    }
                }
            } else{
                //pick up order
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                // Every order type other than 2 and 3 gets the pickup layout; slots show unless
                // the shared preference that disables pickup slots is set.
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                shippingservice_layout.setVisibility(View.GONE);
                tvChooseAddText.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.GONE);

                tvScheduleDelivery.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setText(getString(R.string.select_pickup_timings));

                tipsLayout.setVisibility(View.GONE);

                if(!SharedPrefencesSingleton.getInstance(ActivityCartDetail.this).getIsDisablePickUpSLots()) {
                    tvScheduleDelivery.setVisibility(View.VISIBLE);
                    layoutSlots.setVisibility(View.VISIBLE);
                }
                else {
                    tvScheduleDelivery.setVisibility(View.GONE);
                    layoutSlots.setVisibility(View.GONE);
                }

                tv_shipping_remark.setVisibility(View.GONE);
                tv_verify_ship_add.setVisibility(View.GONE);
                tv_shipping_remark.setVisibility(View.GONE);
                tv_verify_ship_add.setVisibility(View.GONE);
                // Clicks on the address remark are cleared for pickup.
                tvAddressRemarks.setOnClickListener(null);
                address_suggestion_ll.setVisibility(View.GONE);
                btn_address_edit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // FedEx delivery uses its own slot list, but only when that list has entries. Any other
        // case falls back to the general slots. This throws if the FedEx
        // list is null.
        if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
            // datesSlots is a field and is rebuilt on every bind from whichever slot list the
            // condition picks.
            datesSlots = Utility.getDateSlotsList(cartResponse.getListFedexDopTimeSlot());
        } else {
            datesSlots = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
        }
        // Delivery instructions are restored into the notes box for every order type.
        edtNotes.setText(cartResponse.getDeliveryInstruction());


        // The date spinner always gets a fresh adapter, so any earlier selection is dropped before
        // the saved date is matched.
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(ActivityCartDetail.this,
                R.layout.spinner_text_row, datesSlots);
        dataAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(dataAdapter1);
        dopDate = cartResponse.getDoPDate();
        dopTime = cartResponse.getDoPTimeSlot();
        //DateSlots
        if (dopDate != null) {
            // The first slot equal to the saved date, ignoring case, is selected. If none matches,
            // the spinner stays on the first entry it gets with the new adapter, and dopDate keeps
            // its value.
            for (int i = 0; i < datesSlots.size(); i++) {
                if (datesSlots.get(i).equalsIgnoreCase(dopDate)) {
                    Log.e("slots", "date select before");
                    spinnerDateSlots.setSelection(i);
                    Log.e("slots", "date select after");
                    dopDate = null;
                    break;
                }
            }

            // timeslots
            List<String> timeslots;

            // With no date slot nothing is selected and there are no time slots.
            if (spinnerDateSlots.getSelectedItem() == null) {
                timeslots = new ArrayList<>();
            } else if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                // Time slots are read for the selected date text from the same list the dates were
                // built from.
                timeslots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());
            } else {
                timeslots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
            }

            // isTimeExist is a field, so it is reset here before each check. A saved time that is
            // now missing resets the spinner.
            isTimeExist = false;
            // The time list is used only to test whether the saved time is still offered;
            // spinnerTimeSlots gets no new adapter in this method.
            for (int i = 0; i < timeslots.size(); i++) {
                // A date with no saved time matches no slot.
                if (timeslots.get(i).equalsIgnoreCase(dopTime)) {
                    isTimeExist = true;
                    Log.e("slots", "time exist");
                    break;
                }
            }

            Log.e("slots", "isTimeExist :" + isTimeExist);
            // A saved time that is no longer offered puts the time spinner back on its first entry
            // and drops the saved time.
            if (!isTimeExist) {
                Log.e("slots", "time exist if");
                spinnerTimeSlots.setSelection(0);
                dopTime = null;
            }
        } else {
            // Without a saved date both spinners go to their first entry; the time spinner is
            // checked for null first.
            spinnerDateSlots.setSelection(0);
            if (spinnerTimeSlots != null)
                spinnerTimeSlots.setSelection(0);
        }

        // Coupon controls depend on the store's saved coupon setting. The cancel control starts
        // hidden and shows only when a discount with id 3 is listed.
        if (RealmUitlity.getSavedStoreHomeResponse().getIsCouponAvailable()) {
            addCouponLayout.setVisibility(View.VISIBLE);
            imgCancleCoupon.setVisibility(View.GONE);


            if (cartResponse.getListDiscount() != null) {
                for (int j = 0; j < cartResponse.getListDiscount().size(); j++) {
                    // A discount with id 3 is treated as the applied coupon. The icon turns green
                    // and both coupon texts read "Applied Coupon" plus the code, the entry box and
                    // add button hide, and IS_ENTER_COUPON decides which of the two texts is
                    // visible.
                    if (cartResponse.getListDiscount().get(j).getDiscountId() == 3) {
                        coupon_iv.setImageResource(R.drawable.subsriptions_icon);
                        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.green), PorterDuff.Mode.MULTIPLY);

                        tvFindApplyCodeText.setText("Applied Coupon " + cartResponse.getCouponCode());
                        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.green));

                        if (IS_ENTER_COUPON) {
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


        //keep track of the values from server
        couponCodeFromServer = cartResponse.getCouponCode();
        // The tip and address id are kept as sent, while the coupon code just stored may still be
        // cleared by the discount check below.
        tipAmountFromServer = cartResponse.getTipForDriver();
        addressIdFromServer = cartResponse.getAddressId();

        // Tips show whenever the response has tip options, for any order type, overriding the
        // hidden state set for shipping and pickup above.
        if (cartResponse.getListTipForDriver().size() > 0) {
            tipsLayout.setVisibility(View.VISIBLE);
            //add an empty tip entry unless the last one has no percentage

            ListTipForDriver add = new ListTipForDriver();
            // A blank ListTipForDriver is appended to the response's own list when the last option
            // has a non-zero percentage, giving the adapter one extra entry after the listed ones.
            // When the last option already has a zero percentage, nothing is added.
            if (cartResponse.getListTipForDriver().get(cartResponse.getListTipForDriver().size() - 1).getPercentage() != 0) {
                cartResponse.getListTipForDriver().add(add);
            }

            tipsListAdapter = new TipsListAdapter(cartResponse.getListTipForDriver(), ActivityCartDetail.this, ActivityCartDetail.this);
            // Tips scroll horizontally in a single row.
            LinearLayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            tips_list_recyvlerView.setLayoutManager(horizontalLayoutManager);
            tips_list_recyvlerView.setAdapter(tipsListAdapter);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }

        // With discounts, the savings list and its toggle are shown. If no discount has id 3, the
        // coupon code is cleared on both the field and the response: for example, discounts with
        // ids 1 and 4 leave isCouponApplied false and the code becomes an empty string.
        if (cartResponse.getListDiscount() != null && cartResponse.getListDiscount().size() != 0) {
            CartDiscountAdapter discountAdapter = new CartDiscountAdapter(cartResponse.getListDiscount(), this);
            discountRecylerView.setAdapter(discountAdapter);
            imgSavingsDown.setVisibility(View.VISIBLE);
            imgSavingsDown.setOnClickListener(this);
            discountRecylerView.setVisibility(View.VISIBLE);
            imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
            boolean isCouponApplied = false;

            for (int i = 0; i < cartResponse.getListDiscount().size(); i++) {
                if (cartResponse.getListDiscount().get(i).getDiscountId() == 3)
                    isCouponApplied = true;
            }
            if (!isCouponApplied) {
                couponCodeFromServer = "";
                cartResponse.setCouponCode("");
            }

        } else {
            // An empty adapter replaces the previous one so no old discount rows remain, and
            // INVISIBLE keeps the toggle's space in the layout while hiding it.
            imgSavingsDown.setVisibility(View.INVISIBLE);
            List<Discount> discountList = new ArrayList<>();
            CartDiscountAdapter discountAdapter = new CartDiscountAdapter(discountList, this);
            discountRecylerView.setAdapter(discountAdapter);
            discountRecylerView.setVisibility(View.GONE);

            //no discounts, so no coupon code is applied
            couponCodeFromServer = "";
            cartResponse.setCouponCode("");
        }
        // When a charge with id 7 is present, each tip option flagged as default is passed by its
        // index to tipChangeSection, in list order. Those indexes count in any blank entry
        // appended above.
        if (cartResponse.getListCharge().size() > 0) {


            CartChargesAdapter chargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(chargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);

            boolean isTipExist = false;
            for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                if (cartResponse.getListCharge().get(i).getChargeId() == 7) {
                    isTipExist = true;
                    cartResponse.getListCharge().get(i).getChargeAmountDisplay();
                }
            }

            if (isTipExist) {
                for (int i = 0; i < cartResponse.getListTipForDriver().size(); i++) {
                    if (cartResponse.getListTipForDriver().get(i).getIsDeafault()) {
                        tipChangeSection(i);
                    }
                }
            }
        }

        // The gift checkbox and notes appear only for delivery orders when the store enables
        // checkout gifts.
        if (cartResponse.getOrderTypeId() == 2 && RealmUitlity.getSavedStoreHomeResponse().isCheckOutGiftEnable()) {
            check_box_isgift.setVisibility(View.VISIBLE);
            edt_gift_notes.setVisibility(View.VISIBLE);

            edt_gift_notes.setText(cartResponse.getGiftNotes());
        } else {
            check_box_isgift.setVisibility(View.GONE);
            edt_gift_notes.setVisibility(View.GONE);
        }

        // This block sets the final text of the extra auth total for the bind. It first gets the
        // enable display text and is then overwritten with the total with or without reward,
        // following isStoreCreditUtilize, so the earlier writes in the store credit section do not
        // last.
        if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()){
            rl_auth_total_extra.setVisibility(View.VISIBLE);
            tv_auth_extra_remark.setVisibility(View.VISIBLE);
            tv_auth_extra_total_text.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
            tv_auth_extra_remark.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetOrderSubInstruction());
            tv_auth_extra_total_amt.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
            if (cartResponse.isStoreCreditUtilize()){
                tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
            }else {
                tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
            }
        }else {
            rl_auth_total_extra.setVisibility(View.GONE);
            tv_auth_extra_remark.setVisibility(View.GONE);
        }

        // Gives the scroll view a content description that accessibility services read.
        scrollView.setContentDescription("Scroll");
    }

}
