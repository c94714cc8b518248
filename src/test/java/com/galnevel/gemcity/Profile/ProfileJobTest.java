/*
 * Exercises the profile screen, its edit form and its removal flow through Robolectric, checking
 * what the screen shows and what the server then stores. openProfile waits for both replies the
 * screen requests when it resumes, so a test can act without a request still in flight. openEdit
 * goes through the profile's edit icon and builds the started intent into a real edit screen.
 * removeProfile walks the two removal dialogs, which share one fragment tag. Server state is
 * checked through ask and post, and TestApp.server.calls() is counted around an action to prove
 * that a refused form sent nothing.
 */
package com.galnevel.gemcity.Profile;

import static com.galnevel.gemcity.AccountTestSupport.ask;
import static com.galnevel.gemcity.AccountTestSupport.dialogView;
import static com.galnevel.gemcity.ShopperTestSupport.row;
import static com.galnevel.gemcity.AccountTestSupport.signedInUser;
import static com.galnevel.gemcity.AccountTestSupport.waitFor;
import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.latestAlertMessage;
import static com.galnevel.gemcity.BackendTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnevel.gemcity.Address.AddressActivity;
import com.galnevel.gemcity.Address.AddressEditActivity;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Payment.PaymentMethodActivity;
import com.galnevel.gemcity.Rewards.RewardsActivity;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile screen, its edit form, its menu, logout and removing the profile, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /**
     * Built without an intent, as the screen is opened from a menu.
     */
    private static ActivityController<ProfileActivity> openProfile() {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        // Both replies the screen asks for on resume, so none is still on its way to the server.
        waitFor("the profile", () -> controller.get().profileAdapter != null && controller.get().addressListResponse != null);
        return controller;
    }

    /**
     * Only rows the RecyclerView has laid out as children are read, so a menu longer than the
     * screen would return only its visible titles.
     */
    private static List<String> menuTitles(ProfileActivity profile) {
        List<String> titles = new ArrayList<>();
        // Forces measure and layout, without which the RecyclerView may have no children yet.
        com.galnevel.gemcity.BackendTestSupport.layOut(profile.profileRecyclerView);
        for (int i = 0; i < profile.profileRecyclerView.getChildCount(); i++) {
            titles.add(((TextView) profile.profileRecyclerView.getChildAt(i).findViewById(R.id.tv_profile_menu_title)).getText().toString());
        }
        return titles;
    }

    private static ActivityController<ProfileEditActivity> openEdit(ProfileActivity profile) {
        profile.imgProfileEdit.performClick();
        // getNextStartedActivity removes the intent from the queue, so a later check sees only
        // starts that come after this one.
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileEditActivity.class, edit).setup();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUserSeesAndEditsTheProfileThenLogsOut() throws Exception {
        // Session and user id are saved now so that, after logout, the old session can be tried
        // against the server.
        String email = signedInUser("pat");
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(app());
        String session = prefs.getSessionId();
        int userId = prefs.getUserId();
        // The controller is closed at the end of the try block, whether the test passes or fails.
        try (ActivityController<ProfileActivity> controller = openProfile()) {
            ProfileActivity profile = controller.get();
            assertEquals("Ann Taylor", profile.tvProfileName.getText().toString());
            assertEquals(email, profile.tvProfileEmail.getText().toString());
            // No number given yet: no word stands in for it.
            assertEquals("", profile.tvPhoneNo.getText().toString());
            // As the screen lays them out: the name beside the picture has room, the menu shows its rows.
            assertTrue(profile.tvProfileName.getWidth() > 0 && profile.profileRecyclerView.getChildCount() > 0);
            // The code tints the placeholder picture white: it shows only on a backdrop that is not.
            Bitmap picture = Bitmap.createBitmap(profile.imgProfile.getWidth(), profile.imgProfile.getHeight(), Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.WHITE);
            profile.imgProfile.draw(new Canvas(picture));
            assertNotEquals(Color.WHITE, picture.getPixel(0, 0));
            // Exact list with order, so adding, removing or reordering a menu row fails this
            // assertion.
            assertEquals(List.of("Addresses", "Payment Methods", "Rewards", "Loyalty Card", "Key Club", "ABC Access Rewards", "Remove Profile"),
                    menuTitles(profile));

            try (ActivityController<ProfileEditActivity> editController = openEdit(profile)) {
                ProfileEditActivity edit = editController.get();
                assertEquals("Ann", edit.edtFirstName.getText().toString());
                edit.edtFirstName.setText("Pat");
                edit.edtPhoneNo.setText("9375550100");
                edit.btnSaveProfile.performClick();
                // The success dialog is shown by the edit screen under the tag
                // "fragment_edit_ratng".
                waitFor("the saved profile", () -> dialogView(edit, "fragment_edit_ratng") != null);
                View saved = dialogView(edit, "fragment_edit_ratng");
                assertEquals("Your profile has been updated.", ((TextView) saved.findViewById(R.id.tv_success)).getText().toString());
                assertFalse(Screens.breaksAWord(saved.findViewById(R.id.tv_success)));
                saved.findViewById(R.id.btn_ok).performClick();
                // Dismissing the success dialog finishes the edit screen.
                assertTrue(edit.isFinishing());
            }
            // The server's stored profile, not the screen, confirms both edits were saved.
            JsonObject stored = ask("Customer/ProfileGetDetail");
            assertEquals("Pat", stored.get("FirstName").getAsString());
            assertEquals("9375550100", stored.get("ContactNo").getAsString());

            // Pausing and resuming makes the profile screen ask again, which is how it sees the
            // edit made on the other screen.
            controller.pause().resume();
            waitFor("the new name", () -> "Pat Taylor".equals(profile.tvProfileName.getText().toString()));
            assertEquals("9375550100", profile.tvPhoneNo.getText().toString());

            profile.imgProfileLogout.performClick();
            waitFor("the intro screen", () -> {
                Intent next = shadowOf(profile).peekNextStartedActivity();
                return next != null && IntroScreenActivity.class.getName().equals(next.getComponent().getClassName());
            });
            assertFalse(prefs.getUserLoggedIn());
            // The session saved before logout is now refused by the server, proving logout ended
            // it there and not only locally.
            assertEquals("Please sign in to continue.", ask("Customer/ProfileGetDetail", session, userId).get("ErrorMessage").getAsString());
        }
    }

    @Test
    public void theMenuOpensAFirstAddressFormThenTheListAndTheOtherScreens() throws Exception {
        signedInUser("menu");
        try (ActivityController<ProfileActivity> controller = openProfile()) {
            ProfileActivity profile = controller.get();
            // Before any address is saved, the Addresses row opens the edit form, not the list.
            row(profile.profileRecyclerView, R.id.tv_profile_menu_title, "Addresses").performClick();
            Intent first = shadowOf(profile).getNextStartedActivity();
            assertEquals(AddressEditActivity.class.getName(), first.getComponent().getClassName());
            // The form receives the profile as JSON, so its name fields can start filled in.
            assertTrue(first.getStringExtra("ProfileJson").contains("\"FirstName\":\"Ann\""));

            row(profile.profileRecyclerView, R.id.tv_profile_menu_title, "Payment Methods").performClick();
            assertEquals(PaymentMethodActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
            row(profile.profileRecyclerView, R.id.tv_profile_menu_title, "Rewards").performClick();
            assertEquals(RewardsActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

            JsonObject address = new JsonObject();
            SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(app());
            address.addProperty("SessionId", prefs.getSessionId());
            address.addProperty("UserId", prefs.getUserId());
            address.addProperty("Address1", "12 Elm Street");
            address.addProperty("City", "Springfield");
            address.addProperty("State", "OH");
            address.addProperty("Zip", "45501");
            // The address is inserted straight on the server, so the screen only learns of it on
            // its next reload.
            post(TestApp.server, AddressEditActivity.ADDRESS_INSERT_URL, address);
            controller.pause().resume();
            // With one saved address the screen's address reply is no longer empty, which changes
            // where the row leads.
            waitFor("the saved address", () -> profile.addressListResponse.getListAddress().size() == 1);
            row(profile.profileRecyclerView, R.id.tv_profile_menu_title, "Addresses").performClick();
            assertEquals(AddressActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theEditFormNeedsANameAndATenDigitPhone() throws Exception {
        signedInUser("form");
        try (ActivityController<ProfileActivity> controller = openProfile();
             ActivityController<ProfileEditActivity> editController = openEdit(controller.get())) {
            ProfileEditActivity edit = editController.get();
            // The count before any save attempt; every attempt below must be refused on the
            // device.
            int calls = TestApp.server.calls().size();
            // Spaces only count as empty, so the name check trims before testing.
            edit.edtFirstName.setText("  ");
            edit.btnSaveProfile.performClick();
            assertEquals("Please enter first name", String.valueOf(edit.edtFirstName.getError()));

            edit.edtFirstName.setText("Ann");
            edit.edtLastName.setText("");
            edit.btnSaveProfile.performClick();
            assertEquals("Please enter last name", String.valueOf(edit.edtLastName.getError()));

            edit.edtLastName.setText("Taylor");
            // Seven digits and a space fail the ten-digit rule.
            edit.edtPhoneNo.setText("555 0100");
            edit.btnSaveProfile.performClick();
            assertEquals("Please enter a 10 digit phone number", String.valueOf(edit.edtPhoneNo.getError()));
            // Any request the clicks queued would be posted by now, so an unchanged count shows
            // none was made.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(calls, TestApp.server.calls().size());
        }
    }

    @Test
    public void aSaveTheServerRefusesIsShownAndTheFormStays() throws Exception {
        signedInUser("refused");
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(app());
        try (ActivityController<ProfileActivity> controller = openProfile();
             ActivityController<ProfileEditActivity> editController = openEdit(controller.get())) {
            // The session ends on the server (signed out on another device).
            ask("Login/LogOutCustomer");
            ProfileEditActivity edit = editController.get();
            edit.btnSaveProfile.performClick();
            waitFor("the refusal", () -> latestAlertMessage() != null);
            assertEquals("Please sign in to continue.", latestAlertMessage());
            // A refused save keeps the form open, so the entries are not lost.
            assertFalse(edit.isFinishing());
            // The refusal is only shown; it does not sign the user out on the device.
            assertTrue(prefs.getUserLoggedIn());
        }
    }

    @Test
    public void removingTheProfileAsksForThePasswordThenSignsOut() throws Exception {
        String email = signedInUser("gone");
        try (ActivityController<ProfileActivity> controller = openProfile()) {
            ProfileActivity profile = controller.get();
            row(profile.profileRecyclerView, R.id.tv_profile_menu_title, "Remove Profile").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The first dialog asks to confirm; yes replaces it with the password dialog under the
            // same tag.
            dialogView(profile, "fragment_edit_ratng").findViewById(R.id.btn_yes).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // From here, wrong or empty passwords must be caught before any request is sent.
            int calls = TestApp.server.calls().size();
            View ask = dialogView(profile, "fragment_edit_ratng");
            EditText password = ask.findViewById(R.id.edt_password);
            ask.findViewById(R.id.btn_yes).performClick();
            assertEquals("Please enter password", String.valueOf(password.getError()));
            password.setText("secret13");
            ask.findViewById(R.id.btn_yes).performClick();
            // The entry is compared on the device with the password used at sign-in, so a mismatch
            // sends no request.
            assertEquals("Password does not match", String.valueOf(password.getError()));
            shadowOf(Looper.getMainLooper()).idle();
            // Both refusals together made no server call.
            assertEquals(calls, TestApp.server.calls().size());

            password.setText("secret12");
            ask.findViewById(R.id.btn_yes).performClick();
            // The flow is done when the dialog under the tag is the success dialog, the one
            // holding tv_success.
            waitFor("the removal", () -> {
                View info = dialogView(profile, "fragment_edit_ratng");
                return info != null && info.findViewById(R.id.tv_success) != null;
            });
            View info = dialogView(profile, "fragment_edit_ratng");
            assertEquals("We respect your privacy and we have removed your profile from our system.",
                    ((TextView) info.findViewById(R.id.tv_success)).getText().toString());
            info.findViewById(R.id.btn_ok).performClick();
            waitFor("the intro screen", () -> {
                Intent next = shadowOf(profile).peekNextStartedActivity();
                return next != null && IntroScreenActivity.class.getName().equals(next.getComponent().getClassName());
            });
        }
        JsonObject signIn = new JsonObject();
        signIn.addProperty("LoginType", "E");
        signIn.addProperty("EmailId", email);
        signIn.addProperty("Password", "secret12");
        // Signing in again with the removed account's details must now return an error message.
        assertFalse(post(TestApp.server, "Login/LoginCustomer", signIn).get("ErrorMessage").getAsString().isEmpty());
    }

    /**
     * Passing null skips the password step, for users whose removal asks no password.
     */
    private static void removeProfile(ProfileActivity profile, String password) {
        row(profile.profileRecyclerView, R.id.tv_profile_menu_title, "Remove Profile").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(profile, "fragment_edit_ratng").findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (password != null) {
            View ask = dialogView(profile, "fragment_edit_ratng");
            ((EditText) ask.findViewById(R.id.edt_password)).setText(password);
            ask.findViewById(R.id.btn_yes).performClick();
        }
        waitFor("the removal", () -> {
            View info = dialogView(profile, "fragment_edit_ratng");
            return info != null && info.findViewById(R.id.tv_success) != null;
        });
    }

    @Test
    public void aFacebookUserIsNotAskedForAPasswordAndAKeyClubUserLeavesTheSpecsSiteFirst() throws Exception {
        signedInUser("fb");
        // With login type "F" the removal asks no password, so the helper is given null.
        SharedPrefencesSingleton.getInstance(app()).saveLoginType("F");
        try (ActivityController<ProfileActivity> controller = openProfile()) {
            removeProfile(controller.get(), null);
            assertEquals("Please sign in to continue.", ask("Customer/ProfileGetDetail").get("ErrorMessage").getAsString());
        }

        signedInUser("keyclub");
        // Login type "LT" adds a call to the specs site during removal.
        SharedPrefencesSingleton.getInstance(app()).saveLoginType("LT");
        try (ActivityController<ProfileActivity> controller = openProfile()) {
            // Calls made before this point are excluded, so only this removal's requests are
            // checked.
            int from = TestApp.server.calls().size();
            removeProfile(controller.get(), "secret12");
            List<String> calls = TestApp.server.calls().subList(from, TestApp.server.calls().size());
            assertTrue(calls.indexOf("POST wp-json/specs/v1/remove-user") >= 0);
            // indexOf gives -1 for a missing call, so this also fails if the store removal was
            // never made, since the specs index is at least 0.
            assertTrue(calls.indexOf("POST wp-json/specs/v1/remove-user") < calls.indexOf("POST Store/RemoveUser"));
        }
    }
}
