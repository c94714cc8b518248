package com.galnevel.gemcity.Pojo.Response.GCPResponse;

/**
 * Reply of the GCP key call (Login/GetGCPToken).
 */
public class GCPResponse {
}
