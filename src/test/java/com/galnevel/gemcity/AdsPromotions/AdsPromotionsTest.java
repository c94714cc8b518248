/*
 * Checks the in-app link screen and the ads setting screen against TestApp.server. setUp clears
 * the stored preferences, so every test starts as a guest, and loads store 1's home as the store
 * pick would. The ads test signs up a user on the server and saves the reply as the login. After
 * that, the screen shows its switch and follows the server's status.
 */
package com.galnevel.gemcity.AdsPromotions;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.loadStoreHome;
import static com.galnevel.gemcity.BackendTestSupport.signUp;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Pojo.Response.Login.LoginResponse;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The in-app link screen, and the ads setting: a guest is asked to sign in, a signed-in user
 * turns the store's ads off on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPromotionsTest {

    @Before
    public void setUp() {
        // With no saved login, every test begins as a guest. The one test that needs a user saves
        // the login itself.
        SharedPrefencesSingleton.getInstance(app()).clear();
        loadStoreHome(1);
    }

    @Test
    public void aLinkOpensInsideTheAppUnderItsName() {
        // The page address is built on the server's base URL. The test checks only that the web
        // view was told to load it, not what it shows.
        String link = TestApp.server.baseUrl() + "page.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddInternalinkActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("name", "Wine Club");
        try (ActivityController<AddInternalinkActivity> controller = Robolectric.buildActivity(AddInternalinkActivity.class, intent).setup()) {
            AddInternalinkActivity screen = controller.get();
            // The name extra becomes the toolbar title.
            assertEquals("Wine Club", screen.tvToolbarTitle.getText().toString());
            assertEquals(link, shadowOf(screen.webViewInternalLink).getLastLoadedUrl());
        }
    }

    @Test
    public void aGuestIsAskedToSignIn() {
        try (ActivityController<AdsStatusActivity> controller = Robolectric.buildActivity(AdsStatusActivity.class).setup()) {
            AdsStatusActivity screen = controller.get();
            // A guest sees the sign-in prompt and not the switch. Tapping the prompt starts the
            // intro screen.
            assertEquals(View.VISIBLE, screen.askSignInLayout.getVisibility());
            assertEquals(View.GONE, screen.notification_enable_layout.getVisibility());
            screen.askSignInLayout.performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(IntroScreenActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aSignedInUserTurnsAdsOff() throws Exception {
        // Signs up on the server directly and saves the reply as a login of type S, the same type
        // signUp sends.
        LoginResponse login = new Gson().fromJson(signUp(TestApp.server, "ads.user@example.com", "secret12"), LoginResponse.class);
        SharedPrefencesSingleton.getInstance(app()).saveUserLogin(login, "S");

        try (ActivityController<AdsStatusActivity> controller = Robolectric.buildActivity(AdsStatusActivity.class).setup()) {
            AdsStatusActivity screen = controller.get();
            assertEquals(View.VISIBLE, screen.notification_enable_layout.getVisibility());
            // The switch turns on only once the status reply is handled, so the test waits rather
            // than asserting at once. A new user starts with ads on.
            waitFor("the ads status", () -> screen.sw_enable_ads.isChecked());
            assertEquals(View.GONE, screen.layout_notify_turnoff.getVisibility());

            // Turning the switch off leads to the turned-off notice once the reply is in, and the
            // switch stays off.
            screen.sw_enable_ads.setChecked(false);
            waitFor("ads to be off", () -> screen.layout_notify_turnoff.getVisibility() == View.VISIBLE);
            assertEquals(false, screen.sw_enable_ads.isChecked());
        }
    }
}
