/*
 * Hands out one shared Retrofit instance for the analytics API and builds it lazily. It builds the
 * instance again whenever the configured root differs from the one the cached instance was built
 * with.
 */
package com.galnevel.impressions.APIManager.RetrofitConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the analytics API (APIInterface), on apiUrl with the Gson converter.
 */
public class APIClient {

    /**
     * Root of the analytics API, ending in "/". The app sets it at start-up (SplashActivity);
     * until then it is the staging root.
     */
    public static String apiUrl = "https://stagingtest.shopapi.example/BCAAPI/api/";

    /**
     * Null until the first getClient call, and read or replaced only inside the synchronized
     * method.
     */
    private static Retrofit retrofit;

    /**
     * apiUrl is read on every call: the instance is built again when apiUrl has been changed
     * since the last call.
     */
    public static synchronized Retrofit getClient() {
        // Equal text reuses the cached instance. Any other value, including one assigned to apiUrl
        // after an earlier call, goes through a fresh builder.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(apiUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
