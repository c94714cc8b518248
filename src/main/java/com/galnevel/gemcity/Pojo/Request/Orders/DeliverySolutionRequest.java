package com.galnevel.gemcity.Pojo.Request.Orders;

/**
 * Body of the delivery status call (Order/OrderGetStatus).
 */
public class DeliverySolutionRequest {
}
