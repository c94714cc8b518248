// Stand-in for com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils (Forter SDK, not
// served): the device's mobile UID, the device's ANDROID_ID or, where it has none, a random id
// made once and kept in the SDK's preferences.
package com.forter.mobile.fortersdk.integrationkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import unnamed.PermissionUtils;

public final class ForterIntegrationUtils {
    private static final String DEVICE_UID_KEY = "device_uid";

    private ForterIntegrationUtils() {
    }

    public static synchronized String getDeviceUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences preferences = PermissionUtils.getPreferences(context);
        String uid = preferences.getString(DEVICE_UID_KEY, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(DEVICE_UID_KEY, uid).apply();
        }
        return uid;
    }
}
