package com.galnevel.gemcity.Pojo.Response.Specs;

/**
 * A Specs reply that is not a sign-in result.
 */
public class SpecsGenericResponse {
}
