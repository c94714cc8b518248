package com.galnevel.gemcity.Pojo.Response.Payments;

/**
 * Reply of saving a payment card.
 */
public class PaymentInsertResponse {
}
