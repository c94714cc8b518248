package com.galnevel.gemcity.Pojo.FirebaseLogEvents;

/**
 * A product as logged to Firebase Analytics.
 */
public class Item {
}
