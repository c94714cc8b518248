/*
 * signedInUser creates and signs in a unique user and loads store 1, and the ask overloads post to
 * TestApp.server with that user's stored session, so a test can compare what a screen shows with
 * what the server holds. waitFor and dialogView wrap looper stepping and dialog lookup.
 */
package com.galnevel.gemcity;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.post;
import static com.galnevel.gemcity.BackendTestSupport.signUp;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galnevel.gemcity.Pojo.Response.Login.LoginResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * What the account-screen tests (profile, addresses, cards, rewards, invites, favourites) share: a
 * fresh user on the app's backend stand-in (TestApp.server), signed in as the sign-in screen leaves
 * the app, and the stand-in's own answers for what that user now holds.
 */
public final class AccountTestSupport {

    /**
     * Together with nanoTime, this shared counter keeps emails distinct even for two calls in the
     * same nanosecond or from several threads.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    private AccountTestSupport() {
    }

    /**
     * Signs up a new user with a unique email, saves the sign-in as LoginActivity does and loads
     * the user's store home, as the home screen has before any account screen opens.
     */
    public static String signedInUser(String name) throws IOException {
        String email = name + "." + System.nanoTime() + "." + COUNT.incrementAndGet() + "@example.com";
        LoginResponse login = new Gson().fromJson(signUp(TestApp.server, email, "secret12"), LoginResponse.class);
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(app());
        // These writes store the session, email and password so that screens reading them see a
        // signed-in user.
        prefs.saveUserLogin(login, "E");
        prefs.saveEmailId(email);
        prefs.savePassword("secret12");
        // Store 1 matches the StoreId that ask always sends.
        BackendTestSupport.loadStoreHome(1);
        return email;
    }

    /** Asks the stand-in, as the signed-in user, for what a call answers now. */
    public static JsonObject ask(String path) throws IOException {
        return ask(path, new JsonObject());
    }

    /** The same, with these fields added to the request. */
    public static JsonObject ask(String path, JsonObject fields) throws IOException {
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(app());
        return ask(path, fields, prefs.getSessionId(), prefs.getUserId());
    }

    /** Asks the stand-in with the given session, for example one the app has since forgotten. */
    public static JsonObject ask(String path, String sessionId, int userId) throws IOException {
        return ask(path, new JsonObject(), sessionId, userId);
    }

    /**
     * The body passed in is changed in place: the session fields are added to it and, since
     * addProperty overwrites, they replace any same-named fields the caller put there.
     */
    private static JsonObject ask(String path, JsonObject body, String sessionId, int userId) throws IOException {
        body.addProperty("AppId", AppConstants.APP_ID);
        body.addProperty("SessionId", sessionId);
        body.addProperty("UserId", userId);
        body.addProperty("StoreId", 1);
        body.addProperty("DeviceType", "A");
        return post(TestApp.server, path, body);
    }

    /** Runs the main looper and its clock (Screens.waitFor) until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Screens.waitFor returns false on timeout, which is turned into an assertion failure
        // naming what was awaited.
        if (!Screens.waitFor(condition)) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** The view of the dialog a screen shows last under this tag, or null. */
    public static View dialogView(FragmentActivity screen, String tag) {
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag(tag);
        // Null is returned both when no fragment has the tag and when the dialog has no view yet.
        return dialog == null ? null : dialog.getView();
    }
}
