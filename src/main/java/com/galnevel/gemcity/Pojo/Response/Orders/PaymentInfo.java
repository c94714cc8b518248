package com.galnevel.gemcity.Pojo.Response.Orders;

import io.realm.RealmObject;

/**
 * How an order was paid.
 */
public class PaymentInfo extends RealmObject {
}
