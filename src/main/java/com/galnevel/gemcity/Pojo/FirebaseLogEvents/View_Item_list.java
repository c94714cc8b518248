package com.galnevel.gemcity.Pojo.FirebaseLogEvents;

/**
 * A product list view as logged to Firebase Analytics.
 */
public class View_Item_list {
}
