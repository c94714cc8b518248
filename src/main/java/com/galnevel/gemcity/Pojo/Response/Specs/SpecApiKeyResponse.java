package com.galnevel.gemcity.Pojo.Response.Specs;

/**
 * Reply of the Specs API key call.
 */
public class SpecApiKeyResponse {
}
