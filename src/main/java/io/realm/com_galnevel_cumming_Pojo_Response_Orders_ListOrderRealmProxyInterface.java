/*
 * Declares the accessor contract for one stored order. It covers items, charges and discounts as
 * one-to-many links, totals and savings in numeric and display form, pickup and delivery details,
 * links to an address and to payment info, and the list of delivery status steps. Realm's proxy
 * backs each pair with one column or link of the stored object, so writes on a managed order need
 * an open write transaction. Items, charges and discounts use the cart types, so an order line is
 * stored as the same kind of object as a cart line.
 */
package io.realm;

import com.galnevel.cumming.Pojo.Response.Cart.Charge;
import com.galnevel.cumming.Pojo.Response.Cart.Discount;
import com.galnevel.cumming.Pojo.Response.Cart.Item;
import com.galnevel.cumming.Pojo.Response.Orders.ListOrderDeliverystatus;
import com.galnevel.cumming.Pojo.Response.Orders.PaymentInfo;
import com.galnevel.cumming.Pojo.Response.Profile.ListAddress;

public interface com_galnevel_cumming_Pojo_Response_Orders_ListOrderRealmProxyInterface {
    /**
     * On a managed order, listOrderItem, listCharge and listDiscount return live lists. Adding to
     * a returned list appends a stored link, while the setters replace every existing link.
     */
    public RealmList<Item> realmGet$listOrderItem();
    public void realmSet$listOrderItem(RealmList<Item> value);
    public RealmList<Charge> realmGet$listCharge();
    public void realmSet$listCharge(RealmList<Charge> value);
    public RealmList<Discount> realmGet$listDiscount();
    public void realmSet$listDiscount(RealmList<Discount> value);
    /**
     * Money fields mix types. subTotal, tax, totalValue, totalCharges and subTotalAfterDsicount
     * are nullable Double, while couponDiscount, totalSavings, clubSaving, deliveryCharges and
     * tipForDriver are Strings, so sums across them need parsing first.
     */
    public Double realmGet$subTotal();
    public void realmSet$subTotal(Double value);
    public Double realmGet$tax();
    public void realmSet$tax(Double value);
    public Double realmGet$totalValue();
    public void realmSet$totalValue(Double value);
    public String realmGet$couponDiscount();
    public void realmSet$couponDiscount(String value);
    public String realmGet$orderNo();
    public void realmSet$orderNo(String value);
    public String realmGet$orderStatus();
    public void realmSet$orderStatus(String value);
    public String realmGet$orderedDate();
    public void realmSet$orderedDate(String value);
    public String realmGet$subTotalDisplay();
    public void realmSet$subTotalDisplay(String value);
    public String realmGet$taxDisplay();
    public void realmSet$taxDisplay(String value);
    public String realmGet$couponDiscountDisplay();
    public void realmSet$couponDiscountDisplay(String value);
    public String realmGet$totalValueDisplay();
    public void realmSet$totalValueDisplay(String value);
    /**
     * orderId is a String here, unlike the Integer orderId on Charge and on
     * ListOrderDeliverystatus. Matching them needs a conversion, for example Integer.parseInt on
     * this value, which throws NumberFormatException on non-numeric text.
     */
    public String realmGet$orderId();
    public void realmSet$orderId(String value);
    public String realmGet$couponCode();
    public void realmSet$couponCode(String value);
    public String realmGet$totalSavings();
    public void realmSet$totalSavings(String value);
    public String realmGet$clubSaving();
    public void realmSet$clubSaving(String value);
    /**
     * onSaleSaving and StoreCredit are nullable Integers, so they hold whole numbers only; 2.5
     * cannot be stored. Their display strings are separate columns.
     */
    public Integer realmGet$onSaleSaving();
    public void realmSet$onSaleSaving(Integer value);
    public String realmGet$totalAdditonalDiscount();
    public void realmSet$totalAdditonalDiscount(String value);
    public String realmGet$totalAdditonalDiscountDisplay();
    public void realmSet$totalAdditonalDiscountDisplay(String value);
    public String realmGet$totalSavingsDisplay();
    public void realmSet$totalSavingsDisplay(String value);
    public String realmGet$clubSavingDisplay();
    public void realmSet$clubSavingDisplay(String value);
    public String realmGet$onSaleSavingDisplay();
    public void realmSet$onSaleSavingDisplay(String value);
    public String realmGet$orderStatusColor();
    public void realmSet$orderStatusColor(String value);
    public String realmGet$orderStatusImage();
    public void realmSet$orderStatusImage(String value);
    public Integer realmGet$StoreCredit();
    public void realmSet$StoreCredit(Integer value);
    public String realmGet$StoreCreditDisplay();
    public void realmSet$StoreCreditDisplay(String value);
    public String realmGet$doPDate();
    public void realmSet$doPDate(String value);
    public String realmGet$doPTimeSlot();
    public void realmSet$doPTimeSlot(String value);
    /**
     * address and paymentInfo are single links that read back null when unset, so code reading
     * their fields must check for null first.
     */
    public ListAddress realmGet$address();
    public void realmSet$address(ListAddress value);
    /**
     * The boolean flags in this type are primitive required columns; they read false when unset
     * and cannot express an unknown state.
     */
    public boolean realmGet$isCSIamHereOrder();
    public void realmSet$isCSIamHereOrder(boolean value);
    public boolean realmGet$isCurbsidePickupOrder();
    public void realmSet$isCurbsidePickupOrder(boolean value);
    public Integer realmGet$orderTypeId();
    public void realmSet$orderTypeId(Integer value);
    public String realmGet$CSReadyForPickupIcon();
    public void realmSet$CSReadyForPickupIcon(String value);
    public boolean realmGet$isImHereSubmitted();
    public void realmSet$isImHereSubmitted(boolean value);
    /**
     * sortNumber and orderStatusId are required ints and read 0 when unset.
     */
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    /**
     * Delivery status steps keep the list order in which they were added or set. That order does
     * not depend on each step's own sortNumber.
     */
    public RealmList<ListOrderDeliverystatus> realmGet$listOrderDeliveryStatus();
    public void realmSet$listOrderDeliveryStatus(RealmList<ListOrderDeliverystatus> value);
    public int realmGet$orderStatusId();
    public void realmSet$orderStatusId(int value);
    public boolean realmGet$isCancellable();
    public void realmSet$isCancellable(boolean value);
    public PaymentInfo realmGet$paymentInfo();
    public void realmSet$paymentInfo(PaymentInfo value);
    public String realmGet$deliveryCharges();
    public void realmSet$deliveryCharges(String value);
    public String realmGet$deliveryChargesDisplay();
    public void realmSet$deliveryChargesDisplay(String value);
    public String realmGet$storeNote();
    public void realmSet$storeNote(String value);
    public String realmGet$userNote();
    public void realmSet$userNote(String value);
    public Double realmGet$totalCharges();
    public void realmSet$totalCharges(Double value);
    public String realmGet$totalChargesDisplay();
    public void realmSet$totalChargesDisplay(String value);
    public Double realmGet$subTotalAfterDsicount();
    public void realmSet$subTotalAfterDsicount(Double value);
    public String realmGet$subTotalAfterDiscountDisplay();
    public void realmSet$subTotalAfterDiscountDisplay(String value);
    public String realmGet$tipForDriver();
    public void realmSet$tipForDriver(String value);
    public String realmGet$customerGiftNotes();
    public void realmSet$customerGiftNotes(String value);
    /**
     * deliverySolutionOrderId and deliverySolutionTrackingUrl are plain nullable Strings, and
     * nothing here checks their format.
     */
    public String realmGet$deliverySolutionOrderId();
    public void realmSet$deliverySolutionOrderId(String value);
    public String realmGet$deliverySolutionTrackingUrl();
    public void realmSet$deliverySolutionTrackingUrl(String value);
}
