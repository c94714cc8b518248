/*
 * Static helpers the screen tests use around TestApp.server's backend. Every wait goes through
 * waitFor, which turns the main looper until a condition holds. waitForStarted and loadStoreHome
 * are just conditions over started intents or over Realm. post and signUp reach the server
 * directly without any screen. latestAlertMessage and layOut work on what a screen has shown.
 */
package com.galnevel.gemcity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the tests of the intro, sign-in, store selection, home parts, events and ads screens share:
 * the backend stand-in's calls, waiting for its replies, and
 * reading what the screens started or showed.
 */
public final class BackendTestSupport {

    /**
     * No instances: every member is static.
     */
    private BackendTestSupport() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Replies arrive on OkHttp's threads and are posted to the main looper: runs the looper until
     * the condition holds, for at most 15 seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is checked only after the condition. A condition that already holds returns
        // at once, and one last check always runs before the timeout is thrown.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idles before each check, so replies posted since the last pass are handled first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // A short sleep gives the network threads time to post their replies between
                // passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failed test.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until one of the given screens is started and returns its intent; other started
     * screens are passed over.
     */
    public static Intent waitForStarted(Class<?>... screens) {
        final Intent[] found = new Intent[1];
        StringBuilder names = new StringBuilder();
        for (Class<?> screen : screens) {
            names.append(screen.getSimpleName()).append(' ');
        }
        waitFor(names + "to start", () -> {
            Intent intent;
            // Reads from the application's shadow, so screens started by any activity are seen.
            // Intents that match none of the screens, or have no component, are taken off the
            // queue and lost to later calls.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                for (Class<?> screen : screens) {
                    if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                        // The first match is returned, and intents started after it stay in the
                        // queue.
                        found[0] = intent;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * The message of the last alert shown that is still open, or null.
     */
    public static String latestAlertMessage() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back, skipping closed ones. It returns the first one
        // whose android.R.id.message is a TextView, so a dialog without that view is passed over.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (!dialog.isShowing()) {
                continue;
            }
            View message = dialog.findViewById(android.R.id.message);
            if (message instanceof TextView) {
                return ((TextView) message).getText().toString();
            }
        }
        return null;
    }

    /**
     * Posts a body to the stand-in directly, as the app would, and returns its reply.
     */
    public static JsonObject post(BackendServer backend, String path, JsonObject body) throws IOException {
        // Shopper.post returns the reply as text. It is parsed here and must be a JSON object, or
        // this throws.
        return JsonParser.parseString(Shopper.post(backend, path, body)).getAsJsonObject();
    }

    /**
     * Creates an account on the stand-in and returns the sign-up reply.
     */
    public static JsonObject signUp(BackendServer backend, String email, String password) throws IOException {
        JsonObject body = new JsonObject();
        // The body carries the app's own AppId and login type S, the type the ads test also passes
        // to saveUserLogin.
        body.addProperty("AppId", AppConstants.APP_ID);
        body.addProperty("LoginType", "S");
        body.addProperty("EmailId", email);
        body.addProperty("Password", password);
        body.addProperty("FirstName", "Ann");
        body.addProperty("LastName", "Taylor");
        return post(backend, "Login/LoginCustomer", body);
    }

    /**
     * Loads the home of the stand-in's store as a guest into Realm, as the store pick does. A home
     * saved before (another user's, earlier in the test) is not this request's reply.
     */
    public static StoreGetHomeResponse loadStoreHome(int storeId) {
        // The store id is saved before the request is made, as the store pick leaves it.
        SharedPrefencesSingleton.getInstance(app()).saveStoreId(storeId);
        StoreGetHomeResponse before = RealmUitlity.getSavedStoreHomeResponse();
        APICallSingleton.getInstance(app()).makeStoreGetHomeRequest(app());
        // Compares by reference with the home read before the request. A home saved earlier
        // doesn't count, even for the same store, and only a new object with the asked store id
        // ends the wait.
        waitFor("the store home", () -> RealmUitlity.getSavedStoreHomeResponse() != null
                && RealmUitlity.getSavedStoreHomeResponse() != before
                && RealmUitlity.getSavedStoreHomeResponse().getStoreId() == storeId);
        return RealmUitlity.getSavedStoreHomeResponse();
    }

    /**
     * Measures and lays out a list so that its rows exist as child views.
     */
    public static void layOut(View view) {
        // Lays the view out EXACTLY at 1080 by 6000 pixels, tall enough for a list of several rows
        // to create them all as children, which row lookups by text need.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }
}
