/*
 * Sends single-item tracking events to a remote endpoint through a Retrofit service interface,
 * using one lazily created shared instance. The first getInstance call builds the service from
 * APIClient's client and reads the device's Android ID. Later calls return that same instance and
 * never use their context. makeEventTracking does nothing unless the public static flag
 * isAnalyticsEnabled has been set to true, and it starts false. When enabled, the request runs
 * asynchronously and its result is handled in the callback.
 */
package com.galnevel.impressions.APIManager;

import android.content.Context;
import android.provider.Settings;

import com.galnevel.impressions.APIManager.RetrofitConfig.APIClient;
import com.galnevel.impressions.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.impressions.EventTrackResponse;
import com.galnevel.impressions.SingleItemTrackRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryAPICallSingleton {

    private static LibraryAPICallSingleton ourInstance;
    private static APIInterface apiInterface;

    private static String DeviceId;

    public static boolean isAnalyticsEnabled = false;

    private static APIInterface apiProductSearchInterface;

    public static LibraryAPICallSingleton getInstance(Context activity) {

        // Only the first call constructs the instance, so the stored device ID always comes from
        // the first caller's context.
        if (null == ourInstance) {
            ourInstance = new LibraryAPICallSingleton(activity);
        }
        return ourInstance;
    }

    private LibraryAPICallSingleton(Context activity) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // The Android ID is read through the context's content resolver, so the context must be
        // usable at this point.
        DeviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private LibraryAPICallSingleton() {
        apiInterface = APIClient.getClient().create(APIInterface.class);
    }

    public void makeEventTracking(SingleItemTrackRequest singleItemTrackRequest) {

        // The flag starts false, so no request is built or sent until some caller enables it.
        if (!isAnalyticsEnabled) {
            return;
        }

        Call<EventTrackResponse> call =
                apiInterface.trackEvent(singleItemTrackRequest);

        // enqueue returns at once; the outcome arrives later in onResponse or onFailure.
        call.enqueue(new Callback<EventTrackResponse>() {
            @Override
            public void onResponse
                    (Call<EventTrackResponse> call,
                     Response<EventTrackResponse> response) {
                try {
                    // The body is read only for HTTP 200, and exceptions while reading it are
                    // swallowed, so callers get no signal either way.
                    if (response.code() == 200) {
                        EventTrackResponse eventTrackResponse = response.body();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(
                    Call<EventTrackResponse> call,
                    Throwable t) {
            }
        });
    }
}
