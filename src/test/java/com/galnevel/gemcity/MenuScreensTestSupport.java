/*
 * Shared setup for the menu screen tests. It creates an account or a guest, writes
 * SharedPrefencesSingleton the way the sign-in screen would, and blocks until store 1's home reply
 * is saved in Realm. The home request goes through APICallSingleton and its result is polled from
 * RealmUitlity. Screens opened after these methods return therefore find the home data already
 * saved.
 */
package com.galnevel.gemcity;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;

import android.widget.TextView;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Pojo.Response.Login.LoginResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * What the tests of the recipes, party planner, deals, loyalty, store info and side menu screens
 * share: a new account on the stand-in (TestApp.server), signed in as the sign-in screen leaves it,
 * with store 1's home loaded for it.
 */
public final class MenuScreensTestSupport {

    private MenuScreensTestSupport() {
    }

    /**
     * Signs up a new account, keeps its login as LoginActivity does and loads the store home for
     * it. Returns the account's email.
     */
    public static String signInNewUser(String name) throws IOException {
        // nanoTime makes the email differ between calls, so each call signs up a separate account.
        String email = name + "." + System.nanoTime() + "@example.com";
        JsonObject reply = BackendTestSupport.signUp(TestApp.server, email, "secret12");
        // The sign-up reply is parsed as a LoginResponse, the type saveUserLogin takes.
        LoginResponse login = new Gson().fromJson(reply, LoginResponse.class);
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(app());
        // Clearing first drops any user, store or guest state left by an earlier test.
        prefs.clear();
        prefs.saveEmailId(email);
        prefs.savePassword("secret12");
        // E is stored as the login type, the same value LoginActivity stores after an email sign
        // in.
        prefs.saveUserLogin(login, "E");
        // Store 1 is set before the home request, which is made for the saved store.
        prefs.saveStoreId(1);
        loadHomeFor(email);
        return email;
    }

    /** Browses as a guest of store 1, as LoginActivity leaves a guest. */
    public static void browseAsGuest() {
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(app());
        prefs.clear();
        prefs.saveStoreId(1);
        loadHomeFor("");
    }

    private static void loadHomeFor(String email) {
        // The request runs asynchronously. The wait below polls Realm until a reply is saved.
        APICallSingleton.getInstance(app()).makeStoreGetHomeRequest(app());
        waitFor("the store home", () -> {
            StoreGetHomeResponse home = RealmUitlity.getSavedStoreHomeResponse();
            // Matching the email ties the saved home to this account and not to one loaded
            // earlier.
            return home != null && home.getCustomerInfo() != null && email.equals(home.getCustomerInfo().getEmailId());
        });
    }

    /** Waits until the screen's loading dialog has gone, as it does when the server's answer is shown. */
    public static void waitForLoaded() {
        // This also passes when no dialog was ever shown, because the latest dialog is then null.
        waitFor("the answer", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
