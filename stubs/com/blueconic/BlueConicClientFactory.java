// Stand-in for com.blueconic.BlueConicClientFactory (BlueConic SDK, not served): hands out the
// app's one BlueConicClient; an Activity given as context becomes the client's activity.
package com.blueconic;

import android.app.Activity;
import android.content.Context;

public final class BlueConicClientFactory {
    private static final BlueConicClient client = new BlueConicClient();

    private BlueConicClientFactory() {
    }

    public static BlueConicClient getInstance(Context context) {
        if (context instanceof Activity) {
            client.setActivity((Activity) context);
        }
        return client;
    }
}
