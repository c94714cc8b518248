package com.galnevel.gemcity.Pojo.Response.Orders;

/**
 * Reply of the order cancel call (Order/OrderCancel).
 */
public class OrderCancleResponse {
}
