/*
 * Clicks each of the intro screen's three choices in turn on one activity that has been set up,
 * and checks that every click starts LoginActivity with the matching mode extra under
 * IntroScreenActivity.LOGIN_MODE. The started intents are read back one at a time from the
 * Robolectric shadow, so the collected modes must come in the same order as the clicks.
 */
package com.galnevel.gemcity.IntroScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galnevel.gemcity.Login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The intro screen hands sign in, sign up and guest browsing to LoginActivity in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroScreenActivityTest {

    @Test
    public void eachChoiceOpensLoginInItsMode() {
        try (ActivityController<IntroScreenActivity> controller = Robolectric.buildActivity(IntroScreenActivity.class).setup()) {
            IntroScreenActivity intro = controller.get();
            List<String> modes = new ArrayList<>();
            // Sign in, sign up and browse are clicked in this fixed order, and the expected list
            // below depends on that order.
            for (View choice : new View[]{intro.btnSignin, intro.btnSignup, intro.tvBrowse}) {
                choice.performClick();
                // getNextStartedActivity takes the queued intent off the queue, so each call
                // returns the intent from the click just made. A click that started nothing would
                // give null here and fail on getComponent.
                Intent next = shadowOf(intro).getNextStartedActivity();
                assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
                modes.add(next.getStringExtra(IntroScreenActivity.LOGIN_MODE));
            }
            assertEquals(List.of(IntroScreenActivity.MODE_SIGNIN, IntroScreenActivity.MODE_SIGNUP, IntroScreenActivity.MODE_BROWSE), modes);
            // This is checked once, after all three clicks, and passes if any click made the intro
            // activity call finish.
            assertTrue(intro.isFinishing());
        }
    }
}
