/*
 * Maps one order of the JSON reply onto a Realm object, so Gson can parse an instance and Realm
 * can then store it. Each SerializedName fixes the JSON key, while the Java field name fixes the
 * Realm column, so renaming a field changes the stored schema but not parsing. Most amounts come
 * twice, as a number and as a ready display string. Only a few getters and one setter are offered;
 * the other fields have no accessor in this class.
 */
package com.galnevel.gemcity.Pojo.Response.Orders;

import com.galnevel.gemcity.Pojo.Response.Cart.Charge;
import com.galnevel.gemcity.Pojo.Response.Cart.Discount;
import com.galnevel.gemcity.Pojo.Response.Cart.Item;
import com.galnevel.gemcity.Pojo.Response.Profile.ListAddress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One order with its items, charges, discounts, totals and delivery status.
 */
public class ListOrder extends RealmObject {
    @Expose
    @SerializedName("OrderNo")
    private String orderNo;
    @Expose
    @SerializedName("OrderId")
    private String orderId;
    /**
     * Boxed Double, so a total left out of the JSON stays null rather than 0.0; unbox it only
     * after a null check.
     */
    @Expose
    @SerializedName("TotalValue")
    private Double totalValue;
    @Expose
    @SerializedName("TotalValueDisplay")
    private String totalValueDisplay;
    @Expose
    @SerializedName("OrderStatus")
    private String orderStatus;
    /**
     * The JSON key is Cancellable while the field is isCancellable; a missing key leaves it false,
     * so the order then counts as not cancellable.
     */
    @Expose
    @SerializedName("Cancellable")
    private boolean isCancellable;
    @Expose
    @SerializedName("PaymentInfo")
    private PaymentInfo paymentInfo;
    @Expose
    @SerializedName("ListOrderItem")
    private RealmList<Item> listOrderItem;
    @Expose
    @SerializedName("ListCharge")
    private RealmList<Charge> listCharge;
    @Expose
    @SerializedName("ListDiscount")
    private RealmList<Discount> listDiscount;
    /**
     * The savings come in mixed types: OnSaleSaving is an Integer while ClubSaving and
     * TotalSavings are Strings, so convert them before comparing or adding them.
     */
    @Expose
    @SerializedName("OnSaleSaving")
    private Integer onSaleSaving;
    @Expose
    @SerializedName("OnSaleSavingDisplay")
    private String onSaleSavingDisplay;
    @Expose
    @SerializedName("ClubSaving")
    private String clubSaving;
    @Expose
    @SerializedName("ClubSavingDisplay")
    private String clubSavingDisplay;
    @Expose
    @SerializedName("TotalSavings")
    private String totalSavings;
    @Expose
    @SerializedName("TotalSavingsDisplay")
    private String totalSavingsDisplay;
    @Expose
    @SerializedName("TotalCharges")
    private Double totalCharges;
    @Expose
    @SerializedName("TipForDriver")
    private String tipForDriver;
    @Expose
    @SerializedName("DeliveryCharges")
    private String deliveryCharges;
    @Expose
    @SerializedName("DeliveryChargesDisplay")
    private String deliveryChargesDisplay;
    @Expose
    @SerializedName("TotalChargesDisplay")
    private String totalChargesDisplay;
    @Expose
    @SerializedName("StoreCredit")
    private Integer StoreCredit;
    @Expose
    @SerializedName("StoreCreditDisplay")
    private String StoreCreditDisplay;
    @Expose
    @SerializedName("CouponDiscount")
    private String couponDiscount;
    @Expose
    @SerializedName("CouponDiscountDisplay")
    private String couponDiscountDisplay;
    @Expose
    @SerializedName("TotalAdditonalDiscount")
    private String totalAdditonalDiscount;
    @Expose
    @SerializedName("TotalAdditonalDiscountDisplay")
    private String totalAdditonalDiscountDisplay;
    @Expose
    @SerializedName("Tax")
    private Double tax;
    @Expose
    @SerializedName("TaxDisplay")
    private String taxDisplay;
    @Expose
    @SerializedName("OrderedDate")
    private String orderedDate;
    @Expose
    @SerializedName("CouponCode")
    private String couponCode;
    @Expose
    @SerializedName("SubTotal")
    private Double subTotal;
    @Expose
    @SerializedName("SubTotalDisplay")
    private String subTotalDisplay;
    /**
     * The key is spelled SubTotalAfterDsicount here but SubTotalAfterDiscountDisplay below; each
     * must match the reply's key exactly, or the field stays null.
     */
    @Expose
    @SerializedName("SubTotalAfterDsicount")
    private Double subTotalAfterDsicount;
    @Expose
    @SerializedName("SubTotalAfterDiscountDisplay")
    private String subTotalAfterDiscountDisplay;
    @Expose
    @SerializedName("OrderTypeId")
    private Integer orderTypeId;
    @Expose
    @SerializedName("OrderStatusColor")
    private String orderStatusColor;
    /**
     * Primitive ints default to 0 when the key is absent, so a missing status id or sort number
     * cannot be told apart from a real 0.
     */
    @Expose
    @SerializedName("OrderStatusId")
    private int orderStatusId;
    @Expose
    @SerializedName("SortNumber")
    private int sortNumber;
    @Expose
    @SerializedName("OrderStatusImage")
    private String orderStatusImage;
    @Expose
    @SerializedName("DoPDate")
    private String doPDate;
    @Expose
    @SerializedName("StoreNote")
    private String storeNote;
    @Expose
    @SerializedName("UserNote")
    private String userNote;
    @Expose
    @SerializedName("Address")
    private ListAddress address;
    @Expose
    @SerializedName("DeliverySolutionOrderId")
    private String deliverySolutionOrderId;
    @Expose
    @SerializedName("DeliverySolutionTrackingUrl")
    private String deliverySolutionTrackingUrl;
    @Expose
    @SerializedName("CSIamHereOrder")
    private boolean isCSIamHereOrder;
    @Expose
    @SerializedName("IsImHereSubmitted")
    private boolean isImHereSubmitted;
    @Expose
    @SerializedName("CSReadyForPickupIcon")
    private String CSReadyForPickupIcon;
    @Expose
    @SerializedName("IsCurbsidePickupOrder")
    private boolean isCurbsidePickupOrder;
    /**
     * RealmList fields hold nested Realm objects, so the items, charges, discounts and delivery
     * steps are stored together with the order.
     */
    @Expose
    @SerializedName("ListOrderDeliveryStatus")
    private RealmList<ListOrderDeliverystatus> listOrderDeliveryStatus;
    @Expose
    @SerializedName("DoPTimeSlot")
    private String doPTimeSlot;
    @Expose
    @SerializedName("CustomerGiftNotes")
    private String customerGiftNotes;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public Double getTotalValue() {
        return totalValue;
    }

    public String getTotalValueDisplay() {
        return totalValueDisplay;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public boolean isCancellable() {
        return isCancellable;
    }

    /**
     * Returns the list held by the order, so changing it on a managed order also needs a write
     * transaction.
     */
    public RealmList<Item> getListOrderItem() {
        return listOrderItem;
    }

    public String getOrderedDate() {
        return orderedDate;
    }

    public String getOrderStatusColor() {
        return orderStatusColor;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    /**
     * Reads the CSIamHereOrder flag, which is false when the reply omits it.
     */
    public boolean isCSIamHereOrder() {
        return isCSIamHereOrder;
    }

    /**
     * This is the only setter. On an order already managed by Realm it has to run inside a write
     * transaction, or Realm throws an IllegalStateException.
     */
    public void setCSIamHereOrder(boolean isCSIamHereOrder) {
        this.isCSIamHereOrder = isCSIamHereOrder;
    }
}
