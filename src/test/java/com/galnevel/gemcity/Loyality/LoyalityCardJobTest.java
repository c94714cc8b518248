/*
 * Exercises LoyalityCardActivity and KeyClubActivity for a new account from signInNewUser,
 * clicking their buttons and waiting for the replies. The card tests cover the form check made
 * before any request, the refusal of a short number, and a saved number coming back on the next
 * opening. The Key Club test covers a refused and an accepted sign-in. The accepted member number
 * is kept in SharedPrefencesSingleton as the source id, and it makes the screen open on its card
 * layout the next time.
 */
package com.galnevel.gemcity.Loyality;

import static com.galnevel.gemcity.MenuScreensTestSupport.signInNewUser;
import static com.galnevel.gemcity.MenuScreensTestSupport.text;
import static com.galnevel.gemcity.MenuScreensTestSupport.waitForLoaded;
import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.latestAlertMessage;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The loyalty card screen saves a card number on the account and shows it, with the server's
 * refusals; the Key Club screen signs in to the Key Club and keeps its number.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyalityCardJobTest {

    private static ActivityController<LoyalityCardActivity> openCard() {
        ActivityController<LoyalityCardActivity> controller = Robolectric.buildActivity(LoyalityCardActivity.class).setup();
        // The card screen shows a loading dialog while it fetches. Waiting for that dialog to
        // close lets the screen's first state settle before the test reads it.
        waitForLoaded();
        return controller;
    }

    @Test
    public void aCardNumberIsSavedAndShownAgain() throws Exception {
        signInNewUser("loyalty");
        try (ActivityController<LoyalityCardActivity> controller = openCard()) {
            LoyalityCardActivity card = controller.get();
            // A new account has no card, so the card layout starts hidden.
            assertEquals(View.GONE, card.cardLayout.getVisibility());
            card.edtLoyaltyCardNumber.setText("4400 1234 5678");
            card.btnSaveCard.performClick();
            waitFor("the saved card", () -> card.cardLayout.getVisibility() == View.VISIBLE);
            assertEquals("Your loyalty card has been saved.", latestAlertMessage());
            // The spaces typed are dropped in the shown number: 4400 1234 5678 comes back as
            // 440012345678, which is 12 digits.
            assertEquals("440012345678", text(card.tvLoyaltyCardNumber));
            // A freshly saved card shows zero points.
            assertEquals("0 Points", text(card.tvLoyaltyPoints));
        }
        // The second opening is a new activity, so the number shown must have been fetched again.
        try (ActivityController<LoyalityCardActivity> controller = openCard()) {
            LoyalityCardActivity card = controller.get();
            waitFor("the kept card", () -> card.cardLayout.getVisibility() == View.VISIBLE);
            assertEquals("440012345678", text(card.tvLoyaltyCardNumber));
        }
    }

    @Test
    public void aMissingOrShortCardNumberIsRefused() throws Exception {
        signInNewUser("loyaltybad");
        try (ActivityController<LoyalityCardActivity> controller = openCard()) {
            LoyalityCardActivity card = controller.get();
            int calls = TestApp.server.calls().size();
            card.btnSaveCard.performClick();
            assertEquals("Please enter loyalty card number", String.valueOf(card.edtLoyaltyCardNumber.getError()));
            // An empty number is refused on the form: the server's call count is unchanged.
            assertEquals(calls, TestApp.server.calls().size());

            card.edtLoyaltyCardNumber.setText("123");
            card.btnSaveCard.performClick();
            waitFor("the refusal", () -> latestAlertMessage() != null);
            // Three digits pass the empty check but are refused with an alert, and the card layout
            // stays hidden.
            assertEquals("A loyalty card number has 8 to 16 digits.", latestAlertMessage());
            assertEquals(View.GONE, card.cardLayout.getVisibility());
        }
    }

    @Test
    public void theKeyClubSignInKeepsTheMembersNumber() throws Exception {
        String email = signInNewUser("keyclub");
        try (ActivityController<KeyClubActivity> controller = Robolectric.buildActivity(KeyClubActivity.class).setup()) {
            KeyClubActivity keyClub = controller.get();
            // Without a kept Key Club number, the sign-in form is shown and prefilled with the
            // account's email.
            assertEquals(View.VISIBLE, keyClub.keyClubLoginLayout.getVisibility());
            assertEquals(email, text(keyClub.edtEmail));

            keyClub.edtPassword.setText("not-the-password");
            keyClub.btnKeyClubLogin.performClick();
            waitFor("the refusal", () -> latestAlertMessage() != null);
            assertEquals("Invalid email or password.", latestAlertMessage());
            // A source id of zero means no Key Club number has been kept, so the refused sign-in
            // stored nothing.
            assertEquals(0, SharedPrefencesSingleton.getInstance(app()).getSourceId());

            keyClub.edtPassword.setText("secret12");
            keyClub.btnKeyClubLogin.performClick();
            waitFor("the Key Club number", () -> keyClub.keyClubLayout.getVisibility() == View.VISIBLE);
            // The accepted sign-in stores the member number as the source id, and the screen shows
            // that same number as text.
            long number = SharedPrefencesSingleton.getInstance(app()).getSourceId();
            assertFalse(number == 0);
            assertEquals("" + number, text(keyClub.tvKeyClubNumber));
        }
        // The number is kept: the screen shows it straight away next time.
        try (ActivityController<KeyClubActivity> controller = Robolectric.buildActivity(KeyClubActivity.class).setup()) {
            // The card layout shows at once and the login form stays hidden, with no click in
            // between.
            assertEquals(View.VISIBLE, controller.get().keyClubLayout.getVisibility());
            assertEquals(View.GONE, controller.get().keyClubLoginLayout.getVisibility());
        }
    }
}
