/*
 * Declares the Realm accessor contract for a single order record, with one realmGet$ and realmSet$
 * pair per stored field. Beyond scalar totals, dates, notes and status fields, the order uses
 * RealmList fields to link to delivery status steps, ordered items, charges and discounts. It
 * links to a PaymentInfo and a ListAddress through single-object fields. The item, charge and
 * discount element types come from the Cart package, so the order reuses the cart's models for
 * those parts.
 */
package io.realm;

import com.galnevel.rumson.Pojo.Response.Cart.Charge;
import com.galnevel.rumson.Pojo.Response.Cart.Discount;
import com.galnevel.rumson.Pojo.Response.Cart.Item;
import com.galnevel.rumson.Pojo.Response.Orders.ListOrderDeliverystatus;
import com.galnevel.rumson.Pojo.Response.Orders.PaymentInfo;
import com.galnevel.rumson.Pojo.Response.Profile.ListAddress;

public interface com_galnevel_rumson_Pojo_Response_Orders_ListOrderRealmProxyInterface {
    public Integer realmGet$orderTypeId();
    public void realmSet$orderTypeId(Integer value);
    public String realmGet$orderStatus();
    public void realmSet$orderStatus(String value);
    public boolean realmGet$isCSIamHereOrder();
    public void realmSet$isCSIamHereOrder(boolean value);
    /**
     * Money values use several representations. onSaleSaving and StoreCredit are nullable Integer,
     * and tax, subTotal, subTotalAfterDsicount, totalCharges and totalValue are nullable Double.
     * deliveryCharges, clubSaving, totalSavings, couponDiscount, totalAdditonalDiscount and
     * tipForDriver are plain String, so arithmetic on those first needs parsing.
     */
    public Integer realmGet$onSaleSaving();
    public void realmSet$onSaleSaving(Integer value);
    public String realmGet$orderedDate();
    public void realmSet$orderedDate(String value);
    public String realmGet$deliveryCharges();
    public void realmSet$deliveryCharges(String value);
    /**
     * listOrderDeliveryStatus holds ListOrderDeliverystatus objects, and each of them also stores
     * its own orderId and sortNumber.
     */
    public RealmList<ListOrderDeliverystatus> realmGet$listOrderDeliveryStatus();
    public void realmSet$listOrderDeliveryStatus(RealmList<ListOrderDeliverystatus> value);
    public Double realmGet$tax();
    public void realmSet$tax(Double value);
    public String realmGet$clubSavingDisplay();
    public void realmSet$clubSavingDisplay(String value);
    public String realmGet$subTotalDisplay();
    public void realmSet$subTotalDisplay(String value);
    public String realmGet$subTotalAfterDiscountDisplay();
    public void realmSet$subTotalAfterDiscountDisplay(String value);
    public String realmGet$couponCode();
    public void realmSet$couponCode(String value);
    public String realmGet$totalValueDisplay();
    public void realmSet$totalValueDisplay(String value);
    public String realmGet$doPTimeSlot();
    public void realmSet$doPTimeSlot(String value);
    public String realmGet$userNote();
    public void realmSet$userNote(String value);
    public String realmGet$totalAdditonalDiscount();
    public void realmSet$totalAdditonalDiscount(String value);
    public String realmGet$onSaleSavingDisplay();
    public void realmSet$onSaleSavingDisplay(String value);
    public String realmGet$totalChargesDisplay();
    public void realmSet$totalChargesDisplay(String value);
    /**
     * sortNumber here is a primitive int, whereas the delivery status type declares its sortNumber
     * as a nullable Integer.
     */
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    public PaymentInfo realmGet$paymentInfo();
    public void realmSet$paymentInfo(PaymentInfo value);
    public String realmGet$taxDisplay();
    public void realmSet$taxDisplay(String value);
    public String realmGet$customerGiftNotes();
    public void realmSet$customerGiftNotes(String value);
    /**
     * orderId is a String on the order, while Charge stores orderId as a nullable Integer, so
     * comparing the two needs a conversion between String and Integer.
     */
    public String realmGet$orderId();
    public void realmSet$orderId(String value);
    /**
     * listOrderItem uses the cart Item type, so order lines carry every field of a cart item,
     * including that item's own charge and discount lists.
     */
    public RealmList<Item> realmGet$listOrderItem();
    public void realmSet$listOrderItem(RealmList<Item> value);
    public String realmGet$deliverySolutionOrderId();
    public void realmSet$deliverySolutionOrderId(String value);
    public String realmGet$deliveryChargesDisplay();
    public void realmSet$deliveryChargesDisplay(String value);
    public int realmGet$orderStatusId();
    public void realmSet$orderStatusId(int value);
    public String realmGet$CSReadyForPickupIcon();
    public void realmSet$CSReadyForPickupIcon(String value);
    /**
     * address and paymentInfo are single-object links and can be null when no linked record is
     * set.
     */
    public ListAddress realmGet$address();
    public void realmSet$address(ListAddress value);
    public String realmGet$deliverySolutionTrackingUrl();
    public void realmSet$deliverySolutionTrackingUrl(String value);
    public Double realmGet$subTotalAfterDsicount();
    public void realmSet$subTotalAfterDsicount(Double value);
    public Double realmGet$subTotal();
    public void realmSet$subTotal(Double value);
    public String realmGet$doPDate();
    public void realmSet$doPDate(String value);
    /**
     * Order flags such as isImHereSubmitted, isCurbsidePickupOrder and isCancellable are primitive
     * booleans and read false when unset.
     */
    public boolean realmGet$isImHereSubmitted();
    public void realmSet$isImHereSubmitted(boolean value);
    public String realmGet$orderNo();
    public void realmSet$orderNo(String value);
    public String realmGet$totalSavingsDisplay();
    public void realmSet$totalSavingsDisplay(String value);
    public String realmGet$orderStatusColor();
    public void realmSet$orderStatusColor(String value);
    public RealmList<Charge> realmGet$listCharge();
    public void realmSet$listCharge(RealmList<Charge> value);
    public String realmGet$couponDiscountDisplay();
    public void realmSet$couponDiscountDisplay(String value);
    public Double realmGet$totalCharges();
    public void realmSet$totalCharges(Double value);
    public RealmList<Discount> realmGet$listDiscount();
    public void realmSet$listDiscount(RealmList<Discount> value);
    public String realmGet$clubSaving();
    public void realmSet$clubSaving(String value);
    public String realmGet$totalSavings();
    public void realmSet$totalSavings(String value);
    public String realmGet$orderStatusImage();
    public void realmSet$orderStatusImage(String value);
    public String realmGet$storeNote();
    public void realmSet$storeNote(String value);
    public boolean realmGet$isCurbsidePickupOrder();
    public void realmSet$isCurbsidePickupOrder(boolean value);
    public Integer realmGet$StoreCredit();
    public void realmSet$StoreCredit(Integer value);
    public String realmGet$couponDiscount();
    public void realmSet$couponDiscount(String value);
    public String realmGet$totalAdditonalDiscountDisplay();
    public void realmSet$totalAdditonalDiscountDisplay(String value);
    public boolean realmGet$isCancellable();
    public void realmSet$isCancellable(boolean value);
    public String realmGet$StoreCreditDisplay();
    public void realmSet$StoreCreditDisplay(String value);
    public Double realmGet$totalValue();
    public void realmSet$totalValue(Double value);
    public String realmGet$tipForDriver();
    public void realmSet$tipForDriver(String value);
}
