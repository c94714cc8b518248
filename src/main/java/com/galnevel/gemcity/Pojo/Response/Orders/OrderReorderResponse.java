package com.galnevel.gemcity.Pojo.Response.Orders;

/**
 * Reply of the reorder call (Cart/ReOrderCart).
 */
public class OrderReorderResponse {
}
