package com.galnevel.gemcity.Pojo.Response.Specs;

/**
 * Reply of the Specs user removal.
 */
public class SpecsRemoveUserResponse {
}
