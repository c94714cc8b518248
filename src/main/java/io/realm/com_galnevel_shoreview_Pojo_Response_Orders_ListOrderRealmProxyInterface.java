/*
 * Accessor pairs for a persisted order record. An order links a RealmList of cart Item objects as
 * its lines, RealmLists of ListOrderDeliverystatus, Discount and Charge, and single PaymentInfo
 * and ListAddress objects, so one order owns a whole graph that is read and written through these
 * pairs. Several money amounts are stored as Strings next to their own display Strings; subTotal,
 * subTotalAfterDsicount, totalValue, totalCharges and tax are nullable Doubles, and onSaleSaving
 * and StoreCredit are nullable Integers.
 */
package io.realm;

import com.galnevel.shoreview.Pojo.Response.Cart.Charge;
import com.galnevel.shoreview.Pojo.Response.Cart.Discount;
import com.galnevel.shoreview.Pojo.Response.Cart.Item;
import com.galnevel.shoreview.Pojo.Response.Orders.ListOrderDeliverystatus;
import com.galnevel.shoreview.Pojo.Response.Orders.PaymentInfo;
import com.galnevel.shoreview.Pojo.Response.Profile.ListAddress;

public interface com_galnevel_shoreview_Pojo_Response_Orders_ListOrderRealmProxyInterface {
    /**
     * onSaleSaving is a nullable Integer, while its display partner onSaleSavingDisplay is a
     * String further down, stored separately.
     */
    public Integer realmGet$onSaleSaving();
    public void realmSet$onSaleSaving(Integer value);
    public String realmGet$userNote();
    public void realmSet$userNote(String value);
    public String realmGet$deliverySolutionOrderId();
    public void realmSet$deliverySolutionOrderId(String value);
    public String realmGet$storeNote();
    public void realmSet$storeNote(String value);
    public Integer realmGet$orderTypeId();
    public void realmSet$orderTypeId(Integer value);
    public String realmGet$deliverySolutionTrackingUrl();
    public void realmSet$deliverySolutionTrackingUrl(String value);
    /**
     * orderedDate, doPDate and doPTimeSlot are plain Strings; no date parsing or checking happens
     * at this layer.
     */
    public String realmGet$orderedDate();
    public void realmSet$orderedDate(String value);
    public String realmGet$orderNo();
    public void realmSet$orderNo(String value);
    /**
     * orderId is a String here, but Charge and ListOrderDeliverystatus store orderId as an
     * Integer, so matching an order to those records needs a conversion between the two types.
     */
    public String realmGet$orderId();
    public void realmSet$orderId(String value);
    public String realmGet$orderStatus();
    public void realmSet$orderStatus(String value);
    public int realmGet$orderStatusId();
    public void realmSet$orderStatusId(int value);
    public boolean realmGet$isCancellable();
    public void realmSet$isCancellable(boolean value);
    public Double realmGet$subTotal();
    public void realmSet$subTotal(Double value);
    public String realmGet$subTotalDisplay();
    public void realmSet$subTotalDisplay(String value);
    public String realmGet$onSaleSavingDisplay();
    public void realmSet$onSaleSavingDisplay(String value);
    /**
     * This is paired with subTotalAfterDiscountDisplay below. The two accessor names are spelled
     * differently, and each must be called exactly as written.
     */
    public Double realmGet$subTotalAfterDsicount();
    public void realmSet$subTotalAfterDsicount(Double value);
    public String realmGet$subTotalAfterDiscountDisplay();
    public void realmSet$subTotalAfterDiscountDisplay(String value);
    /**
     * couponDiscount, tipForDriver, deliveryCharges, totalAdditonalDiscount, totalSavings and
     * clubSaving are Strings, so they must be parsed before any arithmetic, and a null or
     * non-numeric value has to be handled at that point.
     */
    public String realmGet$couponDiscount();
    public void realmSet$couponDiscount(String value);
    public String realmGet$couponCode();
    public void realmSet$couponCode(String value);
    public String realmGet$tipForDriver();
    public void realmSet$tipForDriver(String value);
    public String realmGet$customerGiftNotes();
    public void realmSet$customerGiftNotes(String value);
    public String realmGet$deliveryCharges();
    public void realmSet$deliveryCharges(String value);
    public String realmGet$totalAdditonalDiscount();
    public void realmSet$totalAdditonalDiscount(String value);
    public String realmGet$deliveryChargesDisplay();
    public void realmSet$deliveryChargesDisplay(String value);
    public String realmGet$couponDiscountDisplay();
    public void realmSet$couponDiscountDisplay(String value);
    public String realmGet$totalChargesDisplay();
    public void realmSet$totalChargesDisplay(String value);
    public String realmGet$totalAdditonalDiscountDisplay();
    public void realmSet$totalAdditonalDiscountDisplay(String value);
    public String realmGet$totalValueDisplay();
    public void realmSet$totalValueDisplay(String value);
    public String realmGet$totalSavings();
    public void realmSet$totalSavings(String value);
    public String realmGet$totalSavingsDisplay();
    public void realmSet$totalSavingsDisplay(String value);
    public String realmGet$clubSaving();
    public void realmSet$clubSaving(String value);
    public String realmGet$clubSavingDisplay();
    public void realmSet$clubSavingDisplay(String value);
    public Integer realmGet$StoreCredit();
    public void realmSet$StoreCredit(Integer value);
    public String realmGet$StoreCreditDisplay();
    public void realmSet$StoreCreditDisplay(String value);
    /**
     * The three curbside flags are primitive booleans and read false when unset, so "not
     * submitted" and "never recorded" look the same.
     */
    public boolean realmGet$isCurbsidePickupOrder();
    public void realmSet$isCurbsidePickupOrder(boolean value);
    public boolean realmGet$isCSIamHereOrder();
    public void realmSet$isCSIamHereOrder(boolean value);
    public boolean realmGet$isImHereSubmitted();
    public void realmSet$isImHereSubmitted(boolean value);
    public String realmGet$doPDate();
    public void realmSet$doPDate(String value);
    public String realmGet$doPTimeSlot();
    public void realmSet$doPTimeSlot(String value);
    public String realmGet$orderStatusImage();
    public void realmSet$orderStatusImage(String value);
    public String realmGet$orderStatusColor();
    public void realmSet$orderStatusColor(String value);
    public String realmGet$CSReadyForPickupIcon();
    public void realmSet$CSReadyForPickupIcon(String value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    /**
     * Each order line is a full cart Item with its own listCharge and listDiscount, kept separate
     * from the order-level listDiscount and listCharge below.
     */
    public RealmList<Item> realmGet$listOrderItem();
    public void realmSet$listOrderItem(RealmList<Item> value);
    public RealmList<ListOrderDeliverystatus> realmGet$listOrderDeliveryStatus();
    public void realmSet$listOrderDeliveryStatus(RealmList<ListOrderDeliverystatus> value);
    /**
     * paymentInfo and address are single-object links; the getter returns null when no object is
     * linked, and setting null removes the link.
     */
    public PaymentInfo realmGet$paymentInfo();
    public void realmSet$paymentInfo(PaymentInfo value);
    public RealmList<Discount> realmGet$listDiscount();
    public void realmSet$listDiscount(RealmList<Discount> value);
    public RealmList<Charge> realmGet$listCharge();
    public void realmSet$listCharge(RealmList<Charge> value);
    /**
     * totalValue, totalCharges and tax are nullable Doubles whose display Strings are stored
     * separately, and nothing here recomputes them from the line items.
     */
    public Double realmGet$totalValue();
    public void realmSet$totalValue(Double value);
    public Double realmGet$totalCharges();
    public void realmSet$totalCharges(Double value);
    public Double realmGet$tax();
    public void realmSet$tax(Double value);
    public String realmGet$taxDisplay();
    public void realmSet$taxDisplay(String value);
    public ListAddress realmGet$address();
    public void realmSet$address(ListAddress value);
}
