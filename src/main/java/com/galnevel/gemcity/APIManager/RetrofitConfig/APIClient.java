/*
 * Keeps one shared Retrofit instance whose callbacks are delivered on the main thread, and builds
 * it lazily on the first call and again whenever the configured base URL differs from the one it
 * was built with.
 */
package com.galnevel.gemcity.APIManager.RetrofitConfig;

import android.os.Handler;
import android.os.Looper;

import com.galnevel.gemcity.Utility.GetApi;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the backend API (APIInterface), on GetApi.BASE_URL with the Gson converter.
 */
public class APIClient {

    /**
     * Read and replaced only inside the synchronized getClient, so two threads never build it at
     * the same time.
     */
    private static Retrofit retrofit;

    /**
     * Callbacks run on the main thread, where the screens' observers update their views.
     */
    private static final Executor mainThreadExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post only queues the command, so it runs later on the main thread even when execute
            // is already called from there.
            handler.post(command);
        }
    };

    /**
     * GetApi.BASE_URL is read on every call: the instance is built again when the base URL has
     * been changed since the last call.
     */
    public static synchronized Retrofit getClient() {
        // Retrofit.Builder.baseUrl rejects a URL whose path does not end in "/", so
        // GetApi.BASE_URL has to end with one or the build throws.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(GetApi.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(GetApi.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThreadExecutor)
                    .build();
        }
        return retrofit;
    }
}
