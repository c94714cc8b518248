package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import io.realm.RealmObject;

/**
 * One state of the store home's state list.
 */
public class StatesList extends RealmObject {
}
