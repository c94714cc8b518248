/*
 * Drives LoginActivity through its sign-in, sign-up and browse modes against TestApp.server. It
 * checks what the activity leaves in SharedPrefencesSingleton and which screen it starts next.
 * Each test opens the activity with an intent carrying the mode, sets the form fields directly and
 * clicks. It then waits on BackendTestSupport helpers for the asynchronous reply. The preferences
 * are cleared before every test, so each test starts signed out.
 */
package com.galnevel.gemcity.Login;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.latestAlertMessage;
import static com.galnevel.gemcity.BackendTestSupport.post;
import static com.galnevel.gemcity.BackendTestSupport.signUp;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static com.galnevel.gemcity.BackendTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.StoreSelection.StoreSelectionActivity;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Sign up, sign in, a refused password, guest browsing and a forgotten password, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private SharedPrefencesSingleton prefs;

    @Before
    public void setUp() {
        prefs = SharedPrefencesSingleton.getInstance(app());
        // Without this clear, a login saved by an earlier test would make both the activity and
        // the assertions see a signed-in user.
        prefs.clear();
    }

    /**
     * Passes the mode under the same extra key the intro screen uses. setup() then takes the
     * activity through create, start and resume.
     */
    private ActivityController<LoginActivity> open(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra(IntroScreenActivity.LOGIN_MODE, mode);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    /**
     * Sets only the email and password fields. Sign-up mode also needs the name and confirmation
     * fields, which the caller sets first.
     */
    private void signIn(LoginActivity login, String email, String password) {
        login.edtEmail.setText(email);
        login.edtPassword.setText(password);
        login.btnLogin.performClick();
    }

    @Test
    public void anEmptyEmailIsRefusedOnTheForm() {
        try (ActivityController<LoginActivity> controller = open(IntroScreenActivity.MODE_SIGNIN)) {
            LoginActivity login = controller.get();
            // Records how many calls the server has seen so far, so that only the calls made
            // during this test are looked at afterwards.
            int from = TestApp.server.calls().size();
            login.btnLogin.performClick();
            // Drains the main looper so that any work posted by the click runs before the error
            // and the calls are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Please enter email", String.valueOf(login.edtEmail.getError()));
            // The calls made since the click are turned into text and searched for the login path.
            // None may appear, which shows the empty email was caught before any request.
            assertFalse(TestApp.server.calls().subList(from, TestApp.server.calls().size()).toString().contains("Login/LoginCustomer"));
        }
    }

    @Test
    public void aNewUserSignsUpThenSignsIn() {
        String email = "ann.taylor@example.com";
        try (ActivityController<LoginActivity> controller = open(IntroScreenActivity.MODE_SIGNUP)) {
            LoginActivity login = controller.get();
            login.edtFirstName.setText("Ann");
            login.edtLastName.setText("Taylor");
            login.edtConfirmPassword.setText("secret12");
            // The password and its confirmation match, so the form passes its checks and sends the
            // sign-up.
            signIn(login, email, "secret12");
            // A new account has no store yet, so the store has to be picked first.
            waitForStarted(StoreSelectionActivity.class, HomeActivity.class);
            assertTrue(prefs.getUserLoggedIn());
            // After sign-up the login type is S. The later sign in of the same account stores E
            // instead.
            assertEquals("S", prefs.getLoginType());
            assertEquals(email, prefs.getEmailId());
            assertEquals("secret12", prefs.getPassword());
        }
        // Preferences are not cleared between the two blocks, so this sign in overwrites what the
        // sign-up left behind.
        try (ActivityController<LoginActivity> controller = open(IntroScreenActivity.MODE_SIGNIN)) {
            signIn(controller.get(), email, "secret12");
            waitForStarted(StoreSelectionActivity.class, HomeActivity.class);
            assertEquals("E", prefs.getLoginType());
            // A nonzero user id shows that the login reply was stored.
            assertTrue(prefs.getUserId() != 0);
        }
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        String email = "wrong.pass@example.com";
        // The account is made directly on the server, so this test does not depend on the sign-up
        // form.
        signUp(TestApp.server, email, "secret12");
        JsonObject refused = new JsonObject();
        refused.addProperty("AppId", AppConstants.APP_ID);
        refused.addProperty("LoginType", "E");
        refused.addProperty("EmailId", email);
        refused.addProperty("Password", "not-the-password");
        // The same wrong-password request is sent straight to the server to read its own
        // ErrorMessage. The alert text is then compared with that reply rather than with a fixed
        // string.
        String serverMessage = post(TestApp.server, "Login/LoginCustomer", refused).get("ErrorMessage").getAsString();

        try (ActivityController<LoginActivity> controller = open(IntroScreenActivity.MODE_SIGNIN)) {
            signIn(controller.get(), email, "not-the-password");
            // The refusal arrives asynchronously, so the test polls until an alert is showing.
            waitFor("the refusal", () -> latestAlertMessage() != null);
            assertEquals(serverMessage, latestAlertMessage());
            // Null means no next screen was started after the refusal.
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
            assertFalse(prefs.getUserLoggedIn());
        }
    }

    @Test
    public void aGuestBrowsesWithoutAnAccount() {
        try (ActivityController<LoginActivity> controller = open(IntroScreenActivity.MODE_BROWSE)) {
            // Browse mode needs no input: opening the activity alone moves on to one of the two
            // next screens.
            waitForStarted(StoreSelectionActivity.class, HomeActivity.class);
            assertEquals("B", prefs.getLoginType());
            assertFalse(prefs.getUserLoggedIn());
            // A guest is not logged in but still gets a non-empty session id.
            assertFalse(prefs.getSessionId().isEmpty());
        }
    }

    @Test
    public void aForgottenPasswordIsSentByTheServer() throws Exception {
        String email = "forgot.me@example.com";
        signUp(TestApp.server, email, "secret12");
        try (ActivityController<LoginActivity> controller = open(IntroScreenActivity.MODE_SIGNIN)) {
            LoginActivity login = controller.get();
            login.edtEmail.setText(email);
            // The forgot-password link uses the email already typed. No password is entered.
            login.tvForgotPassword.performClick();
            waitFor("the forgot-password reply", () -> latestAlertMessage() != null);
            assertEquals("We have emailed a temporary password to " + email + ".", latestAlertMessage());
        }
    }
}
