/*
 * Lets the orders list pass a reorder tap to its host.
 */
package com.galnevel.gemcity.Orders;

/**
 * Reorder callback of the orders list: the id of the order to put into the cart again and its
 * position in the list.
 */
public interface OrderReorderInterface {
    void orrderReoreder(String orderId, int selectedPosition);
}
