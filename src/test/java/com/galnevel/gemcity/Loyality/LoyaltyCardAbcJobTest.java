/*
 * Takes a signed-in account through the LoyaltyCardAbc screen. The screen searches for an ABC
 * Access Rewards account by email or phone, creates one when none is found, confirms in a dialog
 * fragment and then shows the card. Both paths end in confirmAndWaitForCard, which checks the
 * dialog's text, presses OK and waits until the shown number matches the one saved in
 * SharedPrefencesSingleton. The found-by-phone test first creates its member directly on the
 * server, with a clock-based email and phone so each run gets its own account.
 */
package com.galnevel.gemcity.Loyality;

import static com.galnevel.gemcity.MenuScreensTestSupport.signInNewUser;
import static com.galnevel.gemcity.MenuScreensTestSupport.text;
import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.latestAlertMessage;
import static com.galnevel.gemcity.BackendTestSupport.post;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.AbcLoyalityInfoDialogue;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * ABC Access Rewards finds the account by email or phone, or creates one with a new card,
 * confirms it and shows the card.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardAbcJobTest {

    private static AbcLoyalityInfoDialogue confirmation(LoyaltyCardAbc screen) {
        // The confirmation appears asynchronously as a fragment tagged fragment_edit_ratng, and
        // this wait ends once that fragment is attached.
        waitFor("the confirmation", () -> screen.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng") != null);
        return (AbcLoyalityInfoDialogue) screen.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
    }

    private static void confirmAndWaitForCard(LoyaltyCardAbc screen, String message) {
        AbcLoyalityInfoDialogue dialogue = confirmation(screen);
        // The fragment may have no view of its own. In that case the dialog window's decor view is
        // searched, so the ids are found either way.
        View view = dialogue.getView() != null ? dialogue.getView() : dialogue.getDialog().getWindow().getDecorView();
        assertEquals(message, text((TextView) view.findViewById(R.id.tv_success)));
        view.findViewById(R.id.btn_ok).performClick();
        // Both conditions are needed, because the layout can turn visible before the saved number
        // replaces the placeholder text.
        waitFor("the card", () -> savedCardShown(screen) && screen.cardLayout.getVisibility() == View.VISIBLE);
    }

    /** The card's number from the server in place of the layout's "Card number". */
    private static boolean savedCardShown(LoyaltyCardAbc screen) {
        // Compares against getABCLoyalityNo, so this is true only once a number has been both
        // saved and displayed.
        return text(screen.tvCardNumber).equals(SharedPrefencesSingleton.getInstance(app()).getABCLoyalityNo());
    }

    @Test
    public void aNewMemberCreatesAnAccountAndSeesTheCard() throws Exception {
        String email = signInNewUser("abcnew");
        try (ActivityController<LoyaltyCardAbc> controller = Robolectric.buildActivity(LoyaltyCardAbc.class).setup()) {
            LoyaltyCardAbc abc = controller.get();
            // A new account has no saved card, so the search form is shown first.
            assertEquals(View.VISIBLE, abc.searchLayout.getVisibility());
            assertEquals(email, text(abc.edtSearchEmail));
            // The search email is prefilled from the signed-in account, so the click searches for
            // it without any typing.
            abc.btnSearchCard.performClick();
            waitFor("the create form", () -> abc.createLayout.getVisibility() == View.VISIBLE);
            assertEquals("No ABC Access Rewards account was found. You can create one now.", latestAlertMessage());
            assertEquals(email, text(abc.edtEmail));

            // The first create click has no first name and is refused on the form.
            abc.btnCreateCard.performClick();
            assertEquals("Please enter first name", String.valueOf(abc.edtFirstName.getError()));
            abc.edtFirstName.setText("Ann");
            abc.edtLastName.setText("Taylor");
            abc.btnCreateCard.performClick();
            // Creating the account also ends in the confirmation dialog, this time with the ready
            // message.
            confirmAndWaitForCard(abc, "Your ABC Access Rewards account is ready.");

            String card = SharedPrefencesSingleton.getInstance(app()).getABCLoyalityNo();
            assertEquals(card, text(abc.tvCardNumber));
            // A new account's level is Member, and the rewards text begins with the first name
            // given.
            assertEquals("Member", text(abc.tvCardLevel));
            assertTrue(text(abc.tvRewardsDetail).startsWith("Ann, you have"));
        }
        // The saved card is shown straight away next time.
        try (ActivityController<LoyaltyCardAbc> controller = Robolectric.buildActivity(LoyaltyCardAbc.class).setup()) {
            LoyaltyCardAbc abc = controller.get();
            assertEquals(View.VISIBLE, abc.cardLayout.getVisibility());
            // The card layout is visible at once on reopening, but the number may arrive later, so
            // it is waited for.
            waitFor("the card", () -> savedCardShown(abc));
        }
    }

    @Test
    public void anExistingAccountIsFoundByPhone() throws Exception {
        signInNewUser("abcfind");
        JsonObject existing = new JsonObject();
        // nanoTime keeps the email different on every run.
        String email = "member." + System.nanoTime() + "@example.com";
        existing.addProperty("EmailId", email);
        // For a non-negative clock reading this appends four digits. For example, 123456789 % 1000
        // + 1000 = 1789, giving 93755501789.
        existing.addProperty("PhoneNo", "9375550" + (System.nanoTime() % 1000 + 1000));
        existing.addProperty("FirstName", "Dana");
        existing.addProperty("LastName", "Kerr");
        existing.addProperty("IsGenerateLoyaltyCardNumber", true);
        // IsGenerateLoyaltyCardNumber asks the server to issue a card number. That number is read
        // back so the screen's card can be compared with it.
        String card = post(TestApp.server, "Customer/CreateNewABCCustomer", existing).get("LoyaltyCardNumber").getAsString();

        try (ActivityController<LoyaltyCardAbc> controller = Robolectric.buildActivity(LoyaltyCardAbc.class).setup()) {
            LoyaltyCardAbc abc = controller.get();
            // The search email is prefilled from the signed-in account. Clearing it leaves the
            // phone as the only search field filled in.
            abc.edtSearchEmail.setText("");
            abc.edtSearchPhone.setText(existing.get("PhoneNo").getAsString());
            abc.btnSearchCard.performClick();
            confirmAndWaitForCard(abc, "We found your ABC Access Rewards account.");
            assertEquals(card, text(abc.tvCardNumber));
            // Finding the account also saves its card number in the preferences.
            assertEquals(card, SharedPrefencesSingleton.getInstance(app()).getABCLoyalityNo());
            assertTrue(text(abc.tvRewardsDetail).startsWith("Dana, you have"));
        }
    }
}
