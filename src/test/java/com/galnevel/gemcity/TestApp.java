/*
 * Application subclass used under Robolectric. It starts the backend server once and keeps it in a
 * static field, so later application instances in the same run reuse it. It then redirects the
 * app's static base URLs to that server and prepares Firebase and ANDROID_ID. All of this happens
 * before super.onCreate, so the app's own startup already uses it.
 */
package com.galnevel.gemcity;

import android.provider.Settings;

import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;
import com.galnevel.gemcity.Application.DBottlecapp;
import com.galnevel.gemcity.Utility.GetApi;
import com.galnevel.impressions.APIManager.RetrofitConfig.APIClient;
import com.google.firebase.FirebaseApp;

import backend.BackendServer;

/**
 * The host's part for the tests and the start command (robolectric.properties names it): starts the
 * backend stand-in on 127.0.0.1 once, and points the app's base URLs at it before the app starts.
 */
public class TestApp extends DBottlecapp {
    /**
     * Static and public so that tests can read its port and URLs and restore a URL they changed.
     */
    public static BackendServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            // Port 0 lets the system pick a free port, which baseUrl and the other URL methods
            // then report.
            server = BackendServer.start(0);
        }
        // The URLs are assigned on every onCreate, not only when the server starts, so each new
        // application points at the server again.
        GetApi.BASE_URL = server.baseUrl();
        GetApi.SPECS_BASE_URL = server.specsUrl();
        APIClient.apiUrl = server.analyticsUrl();
        ForterSDKConfiguration.baseApiUrl = server.forterUrl();
        // On a device Firebase's own content provider does this before the app starts.
        FirebaseApp.initializeApp(this);
        // A device always has an ANDROID_ID; Robolectric's settings start without one.
        if (Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            // Only written when missing, so a value a test has already set is kept.
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c1e0a9b3d4c7e");
        }
        // Called last so the app's startup sees the redirected URLs, the initialized Firebase
        // instance and the ANDROID_ID.
        super.onCreate();
    }
}
