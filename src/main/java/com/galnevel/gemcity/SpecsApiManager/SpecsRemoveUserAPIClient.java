/*
 * Keeps one lazily built Retrofit instance shared by all Specs calls and rebuilds it when the
 * configured base URL changes. getClient is synchronized, so the check and the rebuild happen as
 * one step.
 */
package com.galnevel.gemcity.SpecsApiManager;

import android.os.Handler;
import android.os.Looper;

import com.galnevel.gemcity.Utility.GetApi;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the Specs API (SpecsAPIInterface), on GetApi.SPECS_BASE_URL with the Gson
 * converter.
 */
public class SpecsRemoveUserAPIClient {

    /**
     * Cached client, replaced whenever its base URL no longer matches the constant.
     */
    private static Retrofit retrofit;

    /**
     * Callbacks run on the main thread, like those of the backend API.
     */
    private static final Executor mainThreadExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting to the main looper's handler lets response and failure callbacks update
            // views directly.
            handler.post(command);
        }
    };

    /**
     * GetApi.SPECS_BASE_URL is read on every call (it is empty until the app or a harness sets
     * it): the instance is built again when the base URL has been changed since the last call.
     */
    public static synchronized Retrofit getClient() {
        // baseUrl() is compared as Retrofit's parsed URL string, so the constant must match that
        // form exactly. Otherwise a new instance is built on every call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(GetApi.SPECS_BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(GetApi.SPECS_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThreadExecutor)
                    .build();
        }
        return retrofit;
    }
}
