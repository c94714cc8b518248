package com.galnevel.gemcity.Pojo.Response.Orders;

import io.realm.RealmObject;

/**
 * Status part of the order list reply.
 */
public class Response extends RealmObject {
}
