/*
 * Sends the Specs sign-in request and hands the outcome to shared observers instead of returning
 * it. The call runs asynchronously through Retrofit. A successful reply with a body notifies the
 * login observer. An HTTP error, an empty body or a transport failure notifies the error observer
 * with a message string.
 */
package com.galnevel.gemcity.SpecsApiManager;

import android.content.Context;

import com.galnevel.gemcity.Observers.Specs.SpecsErrorObserver;
import com.galnevel.gemcity.Observers.Specs.SpecsLoginObserver;
import com.galnevel.gemcity.Pojo.Request.Specs.SpecsLoginRequest;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Specs (Key Club) calls. The sign-in reply goes to SpecsLoginObserver as raw JSON
 * (JsonElement); a failed call, or one that comes back without a body, goes to SpecsErrorObserver
 * with its message.
 */
public class SpecsAPICallSingleton {

    /**
     * Created lazily by the first getInstance call.
     */
    private static SpecsAPICallSingleton ourInstance;

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized SpecsAPICallSingleton getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new SpecsAPICallSingleton();
        }
        return ourInstance;
    }

    private SpecsAPICallSingleton() {
    }

    /**
     * Static, so callers need no instance. It returns at once; the result arrives later on the
     * Retrofit client's callback executor.
     */
    public static void makeSpecsLoginRequest(Context context, SpecsLoginRequest specsLoginRequest) {
        SpecsAPIInterface apiInterface = SpecsRemoveUserAPIClient.getClient().create(SpecsAPIInterface.class);
        apiInterface.specsLoginRequest(specsLoginRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A 2xx reply with a null body is treated like an HTTP error, so login observers
                // never receive null.
                if (response.isSuccessful() && response.body() != null) {
                    SpecsLoginObserver.getSharedInstance().raiseNotification(response.body());
                } else {
                    SpecsErrorObserver.getSharedInstance().raiseNotification(response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Throwable.getMessage() can be null, and in that case the error observer receives
                // null.
                SpecsErrorObserver.getSharedInstance().raiseNotification(t.getMessage());
            }
        });
    }
}
