package com.galnevel.gemcity.IntroScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galnevel.gemcity.Login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The intro screen hands sign in, sign up and guest browsing to LoginActivity in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroScreenActivityTest {

    private void assertOpensLogin(String mode) {
        try (ActivityController<IntroScreenActivity> controller = Robolectric.buildActivity(IntroScreenActivity.class).setup()) {
            IntroScreenActivity intro = controller.get();
            if (IntroScreenActivity.MODE_SIGNIN.equals(mode)) {
                intro.btnSignin.performClick();
            } else if (IntroScreenActivity.MODE_SIGNUP.equals(mode)) {
                intro.btnSignup.performClick();
            } else {
                intro.tvBrowse.performClick();
            }
            Intent next = shadowOf(intro).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(mode, next.getStringExtra(IntroScreenActivity.LOGIN_MODE));
            assertTrue(intro.isFinishing());
        }
    }

    @Test
    public void signInOpensLogin() {
        assertOpensLogin(IntroScreenActivity.MODE_SIGNIN);
    }

    @Test
    public void signUpOpensLoginForSignUp() {
        assertOpensLogin(IntroScreenActivity.MODE_SIGNUP);
    }

    @Test
    public void browseOpensLoginAsGuest() {
        assertOpensLogin(IntroScreenActivity.MODE_BROWSE);
    }
}
