/*
 * Maps the whole cart to and from JSON through Gson, with each field bound to its key by
 * @SerializedName. Reply data is read through the getters. Choices such as address, pickup mode,
 * delivery provider, tip, coupon, date and slot are changed through setters before the object goes
 * out again. Most amounts come as a number plus a Display string, and no setter here keeps the
 * pair in step.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.galnevel.gemcity.Pojo.Response.Profile.ListAddress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The cart: its items, charges, discounts, tips, delivery and pickup choices and totals. Reply of
 * the cart calls and also the body of the cart update call (Cart/CartUpdate), so the screens change
 * it and send it back.
 */
public class CartResponse implements Serializable {
    /**
     * An Integer with no setter, so it holds only what Gson read from a reply, and it is null if
     * the reply had no CartId.
     */
    @Expose
    @SerializedName("CartId")
    private Integer cartId;
    /**
     * A primitive int, so a missing CartItemCount reads as 0 rather than null. setCartItemCount
     * lets the count change without a new reply.
     */
    @Expose
    @SerializedName("CartItemCount")
    private int cartItemCount;
    /**
     * The product a cart add or remove was for, set on the reply by APICallSingleton. Public
     * because the Kotlin party planner reads it as a field (response.pID).
     */
    @Expose
    @SerializedName("PID")
    public Integer pID;
    /**
     * Read-only and boxed, so callers must check for null before unboxing it.
     */
    @Expose
    @SerializedName("Quantity")
    private Integer quantity;
    /**
     * Gson leaves a list null, not empty, when its key is missing, so every list getter here can
     * return null. Each element type must also be Serializable, or Java serialization of the cart
     * throws NotSerializableException.
     */
    @Expose
    @SerializedName("ListCartItem")
    private List<Item> listCartItem;
    /**
     * Charge and Discount extend RealmObject. The instances Gson puts in these lists are unmanaged
     * objects, belonging to no Realm until they are copied into one.
     */
    @Expose
    @SerializedName("ListCharge")
    private List<Charge> listCharge;
    @Expose
    @SerializedName("ListDiscount")
    private List<Discount> listDiscount;
    @Expose
    @SerializedName("ListTipForDriver")
    private List<ListTipForDriver> listTipForDriver;
    /**
     * Both slot lists share the ListDoPTimeSlot type but come from separate keys. The chosen date
     * and slot are kept apart, as plain Strings, in doPDate and doPTimeSlot.
     */
    @Expose
    @SerializedName("ListDoPTimeSlot")
    private List<ListDoPTimeSlot> listDoPTimeSlot;
    @Expose
    @SerializedName("ListFedexDopTimeSlot")
    private List<ListDoPTimeSlot> listFedexDopTimeSlot;
    @Expose
    @SerializedName("ListShippingService")
    private List<ListShippingService> listShippingService;
    /**
     * SuggestedAddressCount and IssuggestedAddress arrive as separate values, and nothing here
     * checks that the count matches the list size.
     */
    @Expose
    @SerializedName("ListSuggestedAddress")
    private List<ListAddress> listSuggestedAddress;
    @Expose
    @SerializedName("SuggestedAddressCount")
    private int suggestedAddressCount;
    @Expose
    @SerializedName("IssuggestedAddress")
    private boolean issuggestedAddress;
    /**
     * Only addressId has a setter. Changing it leaves this Address object as the reply gave it, so
     * the two can refer to different addresses until the next reply arrives.
     */
    @Expose
    @SerializedName("Address")
    private ListAddress address;
    @Expose
    @SerializedName("AddressId")
    private int addressId;
    /**
     * Nested objects are null when the reply omits them. Their setters swap the whole object
     * rather than merging into the one already held.
     */
    @Expose
    @SerializedName("CartDeliverySolution")
    private CartDeliverySolution cartDeliverySolution;
    @Expose
    @SerializedName("CartPaymentItemUser")
    private CartPaymentItemUser cartPaymentItemUser;
    @Expose
    @SerializedName("CartSomeOnePickUp")
    private CartSomeOnePickUp cartSomeOnePickUp;
    @Expose
    @SerializedName("ProfileInCart")
    private ProfileInCart profileInCart;
    /**
     * The code is settable, but CouponRemark, Remark and StoreCouponType are read-only, so they
     * reflect only what the last reply said.
     */
    @Expose
    @SerializedName("CouponCode")
    private String couponCode;
    @Expose
    @SerializedName("CouponRemark")
    private String couponRemark;
    @Expose
    @SerializedName("Remark")
    private String remark;
    @Expose
    @SerializedName("StoreCouponType")
    private String storeCouponType;
    @Expose
    @SerializedName("CustomerDeliveryProvider")
    private String customerDeliveryProvider;
    @Expose
    @SerializedName("DeliveryInstruction")
    private String deliveryInstruction;
    @Expose
    @SerializedName("DoPDate")
    private String doPDate;
    @Expose
    @SerializedName("DoPTimeSlot")
    private String doPTimeSlot;
    @Expose
    @SerializedName("GiftNotes")
    private String giftNotes;
    @Expose
    @SerializedName("IsStoreReward")
    private boolean isStoreReward;
    /**
     * Settable, unlike IsStoreReward, so the value in the outgoing cart can differ from the one
     * received.
     */
    @Expose
    @SerializedName("StoreCreditUtilize")
    private boolean storeCreditUtilize;
    /**
     * Reward credit arrives as Strings, both the value and its Display form, so any arithmetic on
     * it needs parsing first.
     */
    @Expose
    @SerializedName("OrderRewardCredit")
    private String orderRewardCredit;
    @Expose
    @SerializedName("OrderRewardCreditDisplay")
    private String orderRewardCreditDisplay;
    /**
     * Boxed ids that stay null when unset. By default Gson omits null fields from the JSON it
     * writes.
     */
    @Expose
    @SerializedName("OrderTypeId")
    private Integer orderTypeId;
    @Expose
    @SerializedName("PaymentTypeId")
    private Integer paymentTypeId;
    /**
     * subTotal and tipForDriver are floats, while the totals below are Doubles. From 131072
     * upward, neighbouring float values are 1/64 apart, so not every cent can be held exactly in
     * these two fields.
     */
    @Expose
    @SerializedName("SubTotal")
    private float subTotal;
    @Expose
    @SerializedName("SubTotalDisplay")
    private String subTotalDisplay;
    /**
     * setTipForDriver changes only this number. The options in ListTipForDriver and every total
     * stay as they were.
     */
    @Expose
    @SerializedName("TipForDriver")
    private float tipForDriver;
    @Expose
    @SerializedName("TotalChargesDisplay")
    private String totalChargesDisplay;
    @Expose
    @SerializedName("TotalSavingsDisplay")
    private String totalSavingsDisplay;
    /**
     * Each total below has a Double and a Display twin, each with its own setter. Code that
     * recomputes a total must set both, or the number sent and the string shown will differ.
     */
    @Expose
    @SerializedName("TotalValue")
    private Double totalValue;
    @Expose
    @SerializedName("TotalValueDisplay")
    private String totalValueDisplay;
    @Expose
    @SerializedName("OrderTotalWithCredit")
    private Double orderTotalWithCredit;
    @Expose
    @SerializedName("OrderTotalWithCreditDisplay")
    private String orderTotalWithCreditDisplay;
    @Expose
    @SerializedName("OrderTotalWithAuthNetExtraAmount")
    private Double orderTotalWithAuthNetExtraAmount;
    @Expose
    @SerializedName("OrderTotalWithAuthNetExtraAmountDisplay")
    private String orderTotalWithAuthNetExtraAmountDisplay;
    @Expose
    @SerializedName("OrderTotalWithRewardAndAuthNetExtraAmount")
    private Double orderTotalWithRewardAndAuthNetExtraAmount;
    @Expose
    @SerializedName("OrderTotalWithRewardAndAuthNetExtraAmountDisplay")
    private String orderTotalWithRewardAndAuthNetExtraAmountDisplay;
    /**
     * The size strings and the shipping flags that follow are read-only, so they reflect only the
     * last reply.
     */
    @Expose
    @SerializedName("Liquorincludesize")
    private String liquorincludesize;
    @Expose
    @SerializedName("Wineincludesize")
    private String wineincludesize;
    @Expose
    @SerializedName("ShippingBeerEnabled")
    private boolean shippingBeerEnabled;
    @Expose
    @SerializedName("ShippingLiquorEnabled")
    private boolean shippingLiquorEnabled;
    @Expose
    @SerializedName("ShippingMixersEnabled")
    private boolean shippingMixersEnabled;
    @Expose
    @SerializedName("ShippingWineEnabled")
    private boolean shippingWineEnabled;
    /**
     * CurbSidePickUp and SomeOneElsePickup are independent booleans, and nothing here prevents
     * both being true. SomeOneElsePickup is also not tied to whether cartSomeOnePickUp is set.
     */
    @Expose
    @SerializedName("CurbSidePickUp")
    private boolean curbSidePickUp;
    @Expose
    @SerializedName("SomeOneElsePickup")
    private boolean someOneElsePickup;
    /**
     * A read-only flag kept apart from the CartDeliverySolution object. Setting that object leaves
     * this flag unchanged.
     */
    @Expose
    @SerializedName("DeliverySolution")
    private boolean deliverySolution;
    @Expose
    @SerializedName("DontCallCartDetail")
    private boolean dontCallCartDetail;
    /**
     * From here down every field has only a setter. The primitives are sent as false or 0 when
     * never set, and by default Gson leaves out the Strings that are still null.
     */
    @Expose
    @SerializedName("CartDsp")
    private String cartDsp;
    @Expose
    @SerializedName("FromCheckOut")
    private boolean fromCheckOut;
    @Expose
    @SerializedName("GetAbcInventory")
    private boolean getAbcInventory;
    /**
     * A String, not a boolean, so whatever text the caller sets is sent unchanged.
     */
    @Expose
    @SerializedName("IsCheckOutCalculate")
    private String isCheckOutCalculate;
    /**
     * A primitive long, so it is sent as 0 until setService_optionId is called.
     */
    @Expose
    @SerializedName("Service_optionId")
    private long service_optionId;
    @Expose
    @SerializedName("ShippingEnable")
    private boolean shippingEnable;
    @Expose
    @SerializedName("ShippingServiceCode")
    private String shippingServiceCode;
    /**
     * The UTC start and end travel as Strings with no parsing here, so their format is whatever
     * the caller passes in.
     */
    @Expose
    @SerializedName("DopUtcStartDate")
    private String dopUtcStartDate;
    @Expose
    @SerializedName("DopUtcEndDate")
    private String dopUtcEndDate;
    @Expose
    @SerializedName("ToCallDSP")
    private boolean toCallDSP;

    public Integer getCartId() {
        return cartId;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public void setCartItemCount(int cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    /**
     * getpID and setpID wrap a public field, so code that writes pID directly skips the setter
     * with the same effect.
     */
    public Integer getpID() {
        return pID;
    }

    public void setpID(Integer pID) {
        this.pID = pID;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public List<Item> getListCartItem() {
        return listCartItem;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this cart.
     */
    public void setListCartItem(List<Item> listCartItem) {
        this.listCartItem = listCartItem;
    }

    public List<Charge> getListCharge() {
        return listCharge;
    }

    public List<Discount> getListDiscount() {
        return listDiscount;
    }

    public List<ListTipForDriver> getListTipForDriver() {
        return listTipForDriver;
    }

    public List<ListDoPTimeSlot> getListDoPTimeSlot() {
        return listDoPTimeSlot;
    }

    public List<ListDoPTimeSlot> getListFedexDopTimeSlot() {
        return listFedexDopTimeSlot;
    }

    public List<ListShippingService> getListShippingService() {
        return listShippingService;
    }

    public void setListShippingService(List<ListShippingService> listShippingService) {
        this.listShippingService = listShippingService;
    }

    public List<ListAddress> getListSuggestedAddress() {
        return listSuggestedAddress;
    }

    public int getSuggestedAddressCount() {
        return suggestedAddressCount;
    }

    public boolean isIssuggestedAddress() {
        return issuggestedAddress;
    }

    public ListAddress getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public CartDeliverySolution getCartDeliverySolution() {
        return cartDeliverySolution;
    }

    public void setCartDeliverySolution(CartDeliverySolution cartDeliverySolution) {
        this.cartDeliverySolution = cartDeliverySolution;
    }

    public CartPaymentItemUser getCartPaymentItemUser() {
        return cartPaymentItemUser;
    }

    public CartSomeOnePickUp getCartSomeOnePickUp() {
        return cartSomeOnePickUp;
    }

    public void setCartSomeOnePickUp(CartSomeOnePickUp cartSomeOnePickUp) {
        this.cartSomeOnePickUp = cartSomeOnePickUp;
    }

    public ProfileInCart getProfileInCart() {
        return profileInCart;
    }

    public void setProfileInCart(ProfileInCart profileInCart) {
        this.profileInCart = profileInCart;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public String getRemark() {
        return remark;
    }

    public String getStoreCouponType() {
        return storeCouponType;
    }

    public String getCustomerDeliveryProvider() {
        return customerDeliveryProvider;
    }

    public void setCustomerDeliveryProvider(String customerDeliveryProvider) {
        this.customerDeliveryProvider = customerDeliveryProvider;
    }

    public String getDeliveryInstruction() {
        return deliveryInstruction;
    }

    public void setDeliveryInstruction(String deliveryInstruction) {
        this.deliveryInstruction = deliveryInstruction;
    }

    public String getDoPDate() {
        return doPDate;
    }

    public void setDoPDate(String doPDate) {
        this.doPDate = doPDate;
    }

    public String getDoPTimeSlot() {
        return doPTimeSlot;
    }

    public void setDoPTimeSlot(String doPTimeSlot) {
        this.doPTimeSlot = doPTimeSlot;
    }

    public String getGiftNotes() {
        return giftNotes;
    }

    public void setGiftNotes(String giftNotes) {
        this.giftNotes = giftNotes;
    }

    public boolean getIsStoreReward() {
        return isStoreReward;
    }

    public boolean isStoreCreditUtilize() {
        return storeCreditUtilize;
    }

    public void setStoreCreditUtilize(boolean storeCreditUtilize) {
        this.storeCreditUtilize = storeCreditUtilize;
    }

    public String getOrderRewardCredit() {
        return orderRewardCredit;
    }

    public String getOrderRewardCreditDisplay() {
        return orderRewardCreditDisplay;
    }

    public Integer getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(Integer orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public Integer getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(Integer paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public float getSubTotal() {
        return subTotal;
    }

    public String getSubTotalDisplay() {
        return subTotalDisplay;
    }

    public float getTipForDriver() {
        return tipForDriver;
    }

    public void setTipForDriver(float tipForDriver) {
        this.tipForDriver = tipForDriver;
    }

    public String getTotalChargesDisplay() {
        return totalChargesDisplay;
    }

    public String getTotalSavingsDisplay() {
        return totalSavingsDisplay;
    }

    public Double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(Double totalValue) {
        this.totalValue = totalValue;
    }

    public String getTotalValueDisplay() {
        return totalValueDisplay;
    }

    public void setTotalValueDisplay(String totalValueDisplay) {
        this.totalValueDisplay = totalValueDisplay;
    }

    public Double getOrderTotalWithCredit() {
        return orderTotalWithCredit;
    }

    public void setOrderTotalWithCredit(Double orderTotalWithCredit) {
        this.orderTotalWithCredit = orderTotalWithCredit;
    }

    public String getOrderTotalWithCreditDisplay() {
        return orderTotalWithCreditDisplay;
    }

    public void setOrderTotalWithCreditDisplay(String orderTotalWithCreditDisplay) {
        this.orderTotalWithCreditDisplay = orderTotalWithCreditDisplay;
    }

    public Double getOrderTotalWithAuthNetExtraAmount() {
        return orderTotalWithAuthNetExtraAmount;
    }

    public void setOrderTotalWithAuthNetExtraAmount(Double orderTotalWithAuthNetExtraAmount) {
        this.orderTotalWithAuthNetExtraAmount = orderTotalWithAuthNetExtraAmount;
    }

    public String getOrderTotalWithAuthNetExtraAmountDisplay() {
        return orderTotalWithAuthNetExtraAmountDisplay;
    }

    public void setOrderTotalWithAuthNetExtraAmountDisplay(String orderTotalWithAuthNetExtraAmountDisplay) {
        this.orderTotalWithAuthNetExtraAmountDisplay = orderTotalWithAuthNetExtraAmountDisplay;
    }

    public Double getOrderTotalWithRewardAndAuthNetExtraAmount() {
        return orderTotalWithRewardAndAuthNetExtraAmount;
    }

    public void setOrderTotalWithRewardAndAuthNetExtraAmount(Double orderTotalWithRewardAndAuthNetExtraAmount) {
        this.orderTotalWithRewardAndAuthNetExtraAmount = orderTotalWithRewardAndAuthNetExtraAmount;
    }

    public String getOrderTotalWithRewardAndAuthNetExtraAmountDisplay() {
        return orderTotalWithRewardAndAuthNetExtraAmountDisplay;
    }

    public void setOrderTotalWithRewardAndAuthNetExtraAmountDisplay(String orderTotalWithRewardAndAuthNetExtraAmountDisplay) {
        this.orderTotalWithRewardAndAuthNetExtraAmountDisplay = orderTotalWithRewardAndAuthNetExtraAmountDisplay;
    }

    public String getLiquorincludesize() {
        return liquorincludesize;
    }

    public String getWineincludesize() {
        return wineincludesize;
    }

    public boolean isShippingBeerEnabled() {
        return shippingBeerEnabled;
    }

    public boolean isShippingLiquorEnabled() {
        return shippingLiquorEnabled;
    }

    public boolean isShippingMixersEnabled() {
        return shippingMixersEnabled;
    }

    public boolean isShippingWineEnabled() {
        return shippingWineEnabled;
    }

    public boolean isCurbSidePickUp() {
        return curbSidePickUp;
    }

    public void setCurbSidePickUp(boolean curbSidePickUp) {
        this.curbSidePickUp = curbSidePickUp;
    }

    public boolean isSomeOneElsePickup() {
        return someOneElsePickup;
    }

    public void setSomeOneElsePickup(boolean someOneElsePickup) {
        this.someOneElsePickup = someOneElsePickup;
    }

    public boolean isDeliverySolution() {
        return deliverySolution;
    }

    public boolean isDontCallCartDetail() {
        return dontCallCartDetail;
    }

    public void setDontCallCartDetail(boolean dontCallCartDetail) {
        this.dontCallCartDetail = dontCallCartDetail;
    }

    public void setCartDsp(String cartDsp) {
        this.cartDsp = cartDsp;
    }

    public void setFromCheckOut(boolean fromCheckOut) {
        this.fromCheckOut = fromCheckOut;
    }

    public void setGetAbcInventory(boolean getAbcInventory) {
        this.getAbcInventory = getAbcInventory;
    }

    public void setIsCheckOutCalculate(String isCheckOutCalculate) {
        this.isCheckOutCalculate = isCheckOutCalculate;
    }

    public void setService_optionId(long service_optionId) {
        this.service_optionId = service_optionId;
    }

    public void setShippingEnable(boolean shippingEnable) {
        this.shippingEnable = shippingEnable;
    }

    public void setShippingServiceCode(String shippingServiceCode) {
        this.shippingServiceCode = shippingServiceCode;
    }

    public void setDopUtcStartDate(String dopUtcStartDate) {
        this.dopUtcStartDate = dopUtcStartDate;
    }

    public void setDopUtcEndDate(String dopUtcEndDate) {
        this.dopUtcEndDate = dopUtcEndDate;
    }

    public void setToCallDSP(boolean toCallDSP) {
        this.toCallDSP = toCallDSP;
    }
}
