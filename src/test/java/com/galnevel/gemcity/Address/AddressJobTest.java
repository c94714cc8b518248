/*
 * Drives the address screens under Robolectric and checks each outcome twice: on the screen, and
 * in the list read back from TestApp.server through CustomerAddressGetList. AddressActivity opens
 * AddressEditActivity by starting an intent, which openNext takes and builds. The edit screen
 * saves on its button and finishes once the reply is handled, and saveAndWait waits for that. Each
 * test signs in under its own name first. After each save, the tests pause and resume the list
 * before waiting for its rows to change.
 */
package com.galnevel.gemcity.Address;

import static com.galnevel.gemcity.AccountTestSupport.ask;
import static com.galnevel.gemcity.AccountTestSupport.dialogView;
import static com.galnevel.gemcity.ShopperTestSupport.row;
import static com.galnevel.gemcity.AccountTestSupport.signedInUser;
import static com.galnevel.gemcity.AccountTestSupport.waitFor;
import static com.galnevel.gemcity.BackendTestSupport.latestAlertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galnevel.gemcity.Pojo.Response.Profile.ListAddress;
import com.galnevel.gemcity.TestApp;
import com.galnevel.shoreview.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The saved addresses (list, add, change, delete), the address form's checks, a refusal from
 * the server and the checkout picker, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    /**
     * Asks the server for the saved list and returns its ListAddress array, so assertions check
     * what was stored rather than what a screen shows.
     */
    private static JsonArray savedAddresses() throws Exception {
        return ask("Customer/CustomerAddressGetList").getAsJsonArray("ListAddress");
    }

    /**
     * Fills the four fields the form requires. City and state are fixed, so the tests vary only
     * street and zip, and blanking one field afterwards sets up a single failing check.
     */
    private static void fill(AddressEditActivity edit, String street, String zip) {
        edit.edtAddress1.setText(street);
        edit.edtCity.setText("Springfield");
        edit.edtState.setText("OH");
        edit.edtZip.setText(zip);
    }

    /**
     * Takes the intent the screen last started and fails unless it targets AddressEditActivity. It
     * then builds that screen with the same intent, so whatever the intent carries reaches it.
     * Each caller's try block closes the returned controller.
     */
    private static ActivityController<AddressEditActivity> openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AddressEditActivity.class, next).setup();
    }

    /**
     * Waiting on isFinishing, rather than asserting right after the click, gives the server's
     * reply time to arrive and be handled before the stored list is read.
     */
    private static void saveAndWait(AddressEditActivity edit) {
        edit.btnSaveAddress.performClick();
        waitFor("the saved address", edit::isFinishing);
    }

    @Test
    public void aUserAddsChangesAndDeletesAnAddress() throws Exception {
        signedInUser("home");
        try (ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup()) {
            AddressActivity list = controller.get();
            // A user who has just signed in has no addresses yet, so the empty-state text is what
            // the first list reply leads to.
            waitFor("the empty list", () -> list.tvNoAddress.getVisibility() == View.VISIBLE);

            list.btnAddAddress.performClick();
            try (ActivityController<AddressEditActivity> add = openNext(list)) {
                // A form opened from the add button has nothing to delete, so its delete button is
                // hidden.
                assertEquals(View.GONE, add.get().btnDeleteAddress.getVisibility());
                fill(add.get(), "12 Elm Street", "45501");
                add.get().edtAddressName.setText("Home");
                saveAndWait(add.get());
            }
            assertEquals("12 Elm Street", savedAddresses().get(0).getAsJsonObject().get("Address1").getAsString());

            // Pausing and resuming is what the test relies on to have the list load again. The
            // wait below then expects exactly one row.
            controller.pause().resume();
            waitFor("the new row", () -> list.addressRecyclerView.getAdapter().getItemCount() == 1);
            // row finds the item whose name field reads Home. Its edit icon opens the form filled
            // with that address, as the next assertion checks.
            View home = row(list.addressRecyclerView, R.id.tv_address_name, "Home");
            home.findViewById(R.id.img_address_edit).performClick();
            try (ActivityController<AddressEditActivity> change = openNext(list)) {
                assertEquals("12 Elm Street", change.get().edtAddress1.getText().toString());
                change.get().edtAddress1.setText("40 Oak Avenue");
                saveAndWait(change.get());
            }
            // Still one entry after the change, so the save updated the address in place instead
            // of adding a second one.
            assertEquals(1, savedAddresses().size());
            assertEquals("40 Oak Avenue", savedAddresses().get(0).getAsJsonObject().get("Address1").getAsString());

            controller.pause().resume();
            waitFor("the changed row", () -> {
                View r = row(list.addressRecyclerView, R.id.tv_address_name, "Home");
                return "40 Oak Avenue".equals(((android.widget.TextView) r.findViewById(R.id.tv_address)).getText().toString());
            });
            // Delete asks for confirmation first. Idling the looper lets the dialog show before
            // dialogView looks it up under fragment_edit_ratng.
            row(list.addressRecyclerView, R.id.tv_address_name, "Home").findViewById(R.id.img_address_delete).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            dialogView(list, "fragment_edit_ratng").findViewById(R.id.btn_yes).performClick();
            // Only after yes is the address removed: the server's list ends empty and the
            // empty-state text comes back.
            waitFor("the empty list", () -> list.tvNoAddress.getVisibility() == View.VISIBLE);
            assertEquals(0, savedAddresses().size());
        }
    }

    @Test
    public void theFormNeedsStreetCityStateZipAndATenDigitPhone() throws Exception {
        signedInUser("form");
        // Built with no intent extras, so the form is for a new address.
        try (ActivityController<AddressEditActivity> controller = Robolectric.buildActivity(AddressEditActivity.class).setup()) {
            AddressEditActivity edit = controller.get();
            // The server's call count before any click. It must be unchanged at the end, which
            // shows that no failed check reached the server.
            int calls = TestApp.server.calls().size();
            edit.btnSaveAddress.performClick();
            // With every field empty only the street field gets an error. The cases below show the
            // checks run street, city, zip, phone, and each case fails at the first one not met.
            assertEquals("Please enter address", String.valueOf(edit.edtAddress1.getError()));

            fill(edit, "12 Elm Street", "45501");
            // fill sets every field again, then only the city is blanked, so street passes and the
            // city check is the one that fails.
            edit.edtCity.setText("");
            edit.btnSaveAddress.performClick();
            assertEquals("Please enter city", String.valueOf(edit.edtCity.getError()));

            fill(edit, "12 Elm Street", "");
            edit.btnSaveAddress.performClick();
            assertEquals("Please enter zip code", String.valueOf(edit.edtZip.getError()));

            fill(edit, "12 Elm Street", "45501");
            // An empty phone passes, since the other tests save without one. Seven digits are
            // refused for not being ten.
            edit.edtPhoneNo.setText("5550100");
            edit.btnSaveAddress.performClick();
            assertEquals("Please enter a 10 digit phone number", String.valueOf(edit.edtPhoneNo.getError()));
            // Idles the looper so that any request the clicks had queued would have been sent
            // before the count is compared.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(calls, TestApp.server.calls().size());
        }
    }

    @Test
    public void anAddressTheServerRefusesIsShownAndKeptOnTheForm() throws Exception {
        signedInUser("refused");
        try (ActivityController<AddressEditActivity> controller = Robolectric.buildActivity(AddressEditActivity.class).setup()) {
            AddressEditActivity edit = controller.get();
            // The form's own checks accept a four-digit zip. The server refuses it, and its
            // message comes back in an alert.
            fill(edit, "12 Elm Street", "4550");
            edit.btnSaveAddress.performClick();
            waitFor("the refusal", () -> latestAlertMessage() != null);
            assertEquals("Please enter a 5 digit zip code.", latestAlertMessage());
            // The form stays open and nothing is stored.
            assertFalse(edit.isFinishing());
            assertEquals(0, savedAddresses().size());
        }
    }

    @Test
    public void atCheckoutANewAddressAndAPickedRowGoBackToTheCart() throws Exception {
        signedInUser("checkout");
        // from_cart makes the form return the new address's id as its result, which the test reads
        // after saving.
        Intent fromCart = new Intent(RuntimeEnvironment.getApplication(), AddressEditActivity.class).putExtra("from_cart", true);
        int newId;
        try (ActivityController<AddressEditActivity> controller = Robolectric.buildActivity(AddressEditActivity.class, fromCart).setup()) {
            fill(controller.get(), "12 Elm Street", "45501");
            saveAndWait(controller.get());
            // Read under address_id, with 0 as the fallback if the extra is missing.
            newId = shadowOf(controller.get()).getResultIntent().getIntExtra("address_id", 0);
        }
        JsonObject saved = savedAddresses().get(0).getAsJsonObject();
        // It must be the id the server gave the stored address.
        assertEquals(saved.get("AddressId").getAsInt(), newId);

        // An order_address extra, here an empty ListAddress, opens the list as the checkout
        // picker.
        Intent picker = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("order_address", new ListAddress());
        try (ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class, picker).setup()) {
            AddressActivity list = controller.get();
            waitFor("the rows", () -> list.addressRecyclerView.getAdapter().getItemCount() == 1);
            View only = row(list.addressRecyclerView, R.id.tv_address, "12 Elm Street");
            // The picker shows no delete icon on its rows.
            assertEquals(View.GONE, only.findViewById(R.id.img_address_delete).getVisibility());
            only.performClick();
            // Tapping the row itself ends the picker at once with RESULT_OK and the picked id
            // under order_address, the same key the request used.
            assertTrue(list.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
            assertEquals(newId, shadowOf(list).getResultIntent().getIntExtra("order_address", 0));
        }
    }
}
