package com.galnevel.gemcity.Pojo.Response.Specs;

/**
 * Reply of the Specs tracking call.
 */
public class TrackSpecsResponse {
}
