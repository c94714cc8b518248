package com.galnevel.gemcity.Pojo.Response.Orders.DSP;

/**
 * Reply of the delivery status call (Order/OrderGetStatus).
 */
public class DeliverySolutionResponse {
}
