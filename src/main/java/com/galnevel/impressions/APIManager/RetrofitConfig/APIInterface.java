/*
 * Declares a Retrofit service with one POST call that sends a SingleItemTrackRequest body to the
 * analytics save path and parses the reply into an EventTrackResponse.
 */
package com.galnevel.impressions.APIManager.RetrofitConfig;

import com.galnevel.impressions.EventTrackResponse;
import com.galnevel.impressions.SingleItemTrackRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIInterface
{
    @POST("EventAnalytics/SaveAnalytics")
    Call<EventTrackResponse> trackEvent(@Body SingleItemTrackRequest requestParams);
}
