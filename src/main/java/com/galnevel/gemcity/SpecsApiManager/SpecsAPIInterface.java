/*
 * Declares the two POST endpoints of the Specs API for Retrofit. A client from
 * SpecsRemoveUserAPIClient creates the implementation, and each method returns a Call that runs
 * only when it is enqueued or executed.
 */
package com.galnevel.gemcity.SpecsApiManager;

import com.galnevel.gemcity.Pojo.Request.Specs.SpecsLoginRequest;
import com.galnevel.gemcity.Pojo.Request.Specs.SpecsRemoveUserRequest;
import com.galnevel.gemcity.Pojo.Response.Specs.SpecsRemoveUserResponse;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the Specs (Key Club) WordPress API; paths are relative to
 * GetApi.SPECS_BASE_URL (the site's wp-json root).
 */
public interface SpecsAPIInterface {

    /**
     * The reply is kept as raw JSON: a found account and an error have different shapes, and the
     * caller tells them apart.
     */
    @POST("specs/v1/login")
    Call<JsonElement> specsLoginRequest(@Body SpecsLoginRequest specsLoginRequest);

    /**
     * Gson parses the remove-user reply into SpecsRemoveUserResponse, unlike the login reply,
     * which stays raw JSON.
     */
    @POST("specs/v1/remove-user")
    Call<SpecsRemoveUserResponse> specsRemoveUserRequest(@Body SpecsRemoveUserRequest specsRemoveUserRequest);
}
