package com.galnevel.gemcity.Pojo.Request.Specs;

/**
 * Body of the call that stores a Specs request and its reply
 * (Customer/CustomerRequestResponseSave).
 */
public class TrackSpecsRequest {
}
