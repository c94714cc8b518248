package com.galnevel.gemcity.Pojo.Response.Payments;

/**
 * Reply of the payment items call.
 */
public class PaymentItemListResponse {
}
