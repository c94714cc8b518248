package com.galnevel.gemcity.Pojo.Request.Payment;

/**
 * Body of the payment method insert call (Customer/CustomerPaymentInsert).
 */
public class PaymentInsertRequest {
}
