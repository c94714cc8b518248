/*
 * Helpers the screen tests call around Robolectric activities. rememberSignIn logs in by email
 * through BackendTestSupport.post and writes the reply into SharedPrefencesSingleton.
 * freshShopperAtStore1 clears prefs and the SCAN_RESULTS static, signs up a unique account, signs
 * it in, picks store 1 and loads its home. The intent helpers drain Screens.nextStarted() until an
 * activity of the wanted class turns up. The row helpers lay a RecyclerView out before reading its
 * children, since only laid-out rows exist as child views.
 */
package com.galnevel.gemcity;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.post;
import static com.galnevel.gemcity.BackendTestSupport.signUp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.Pojo.Response.Login.LoginResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.GetApi;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * What the search, filter, product and cart tests share: a shopper signed in on the one
 * backend stand-in of TestApp, as the app's own sign-in leaves the prefs, and reading list rows.
 */
public final class ShopperTestSupport {

    private ShopperTestSupport() {
    }

    /** Signs in by email against the stand-in and saves what the app's sign-in saves. */
    public static LoginResponse rememberSignIn(String email, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("AppId", AppConstants.APP_ID);
        body.addProperty("LoginType", "E");
        body.addProperty("EmailId", email);
        body.addProperty("Password", password);
        // The reply text goes straight to Gson; no status check happens before the parse.
        LoginResponse login = new Gson().fromJson(post(TestApp.server, GetApi.LOGIN_METHOD, body), LoginResponse.class);
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(app());
        // A false result from saveUserLogin is taken as a refusal, checked before the email and
        // password are stored.
        if (!prefs.saveUserLogin(login, "E")) {
            throw new AssertionError("the stand-in refused " + email);
        }
        prefs.saveEmailId(email);
        prefs.savePassword(password);
        return login;
    }

    /**
     * A new account (so its cart, favourites and reviews start empty) signed in at store 1, with
     * the store home loaded into Realm as the store pick leaves it.
     */
    public static String freshShopperAtStore1(String tag) throws Exception {
        // Cleared first because the prefs singleton outlives a test's application, so an earlier
        // test's user or store would otherwise remain.
        SharedPrefencesSingleton.getInstance(app()).clear();
        // The keyword a search screen hands to the next lives in a static, which outlives a
        // test's screens (a new process starts without one).
        AppConstants.SCAN_RESULTS = null;
        // The tag names the test, and nanoTime keeps repeated runs from signing up the same
        // address twice.
        String email = tag + "." + System.nanoTime() + "@example.com";
        signUp(TestApp.server, email, "secret12");
        rememberSignIn(email, "secret12");
        // Store 1 is the store whose home is loaded below and the one Shopper.envelope sends.
        SharedPrefencesSingleton.getInstance(app()).saveStoreId(1);
        // A returning shopper: the home's first-run tour has been seen.
        SharedPrefencesSingleton.getInstance(app()).setHomeLoaded();
        BackendTestSupport.loadStoreHome(1);
        return email;
    }

    /** The next screen of that class the app asked for, passing over others (the home's ad popup), or null. */
    public static Intent nextStartedOf(Class<?> expected) {
        Intent next = Screens.nextStarted();
        // Each call consumes queued intents. Ones of other classes are dropped, not put back, so a
        // later search will not find them. A started intent without a component would throw here.
        while (next != null && !expected.getName().equals(next.getComponent().getClassName())) {
            next = Screens.nextStarted();
        }
        return next;
    }

    /**
     * Starts the next screen of that class the app asked for, as the system would (an error if none
     * was asked for). Close the controller when done: a screen left open keeps the shared loading
     * dialog, which the next test's screens would then reach.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> startNext(Class<T> expected) {
        Intent next = nextStartedOf(expected);
        if (next == null) {
            throw new AssertionError(expected.getSimpleName() + " was not started");
        }
        // setup() takes the new activity through create, start and resume with the intent the app
        // built, as the system would.
        return Robolectric.buildActivity(expected, next).setup();
    }

    /** Lays a list out and returns the text of the given view in each row. */
    public static List<String> rowTexts(RecyclerView list, int textViewId) {
        // Laid out first so the adapter binds rows. Only attached children are read, so rows
        // beyond the laid-out area are not included.
        BackendTestSupport.layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(textViewId);
            // Rows without that view, or where it is not a TextView, are skipped, so the result
            // can be shorter than the adapter's item count.
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            }
        }
        return out;
    }

    /** The row of a laid-out list whose given text view shows the text. */
    public static View row(RecyclerView list, int textViewId, String text) {
        BackendTestSupport.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(textViewId);
            // The text must match exactly, and the first matching row is returned.
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
