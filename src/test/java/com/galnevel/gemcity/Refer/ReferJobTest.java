/*
 * Drives the invite screens from start to finish. First it fetches a signed-in user's referral
 * info through ask. It then checks InviteFriendsActivity's mail option and other-apps option
 * against that info, and replays the intent the other-apps option started into ShareActivity. For
 * the picker, the test registers PhoneContacts under the contacts authority and grants
 * READ_CONTACTS before building ShareActivity, so the picker's query always gets two fixed rows.
 * The last test builds the picker with neither a provider nor the permission, then hands it a
 * refusal directly.
 */
package com.galnevel.gemcity.Refer;

import static com.galnevel.gemcity.AccountTestSupport.ask;
import static com.galnevel.gemcity.ShopperTestSupport.row;
import static com.galnevel.gemcity.AccountTestSupport.signedInUser;
import static com.galnevel.gemcity.AccountTestSupport.waitFor;
import static com.galnevel.gemcity.BackendTestSupport.latestAlertMessage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import com.galnevel.shoreview.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Inviting friends by email (with the points it earns) and by text from the contact picker,
 * and the picker's empty and nothing-picked cases, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferJobTest {

    /** The phone's contacts, as the contacts provider answers ShareActivity's query. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes whatever projection the caller asked for, so each row's two values
            // fill those two columns in the caller's order. Selection, arguments and sort order
            // are ignored, so every query returns both rows in this order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Anna Bell", "9375550101"});
            cursor.addRow(new Object[]{"Bob Stone", "9375550102"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider only answers queries: getType gives no type, and insert, delete and
            // update change nothing and report no rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aUserInvitesByEmailEarnsPointsThenTextsAPickedContact() throws Exception {
        // The invite info comes from the same call the screen makes, so the expected message is
        // MessageForInvite, one space, then DownloadLink; for example, "msg" and "L" give "msg L".
        signedInUser("invite");
        JsonObject invite = ask("Customer/GetReferralInfo");
        String link = invite.get("DownloadLink").getAsString();
        String message = invite.get("MessageForInvite").getAsString() + " " + link;
        // Declared outside the first try so the other-apps intent outlives the invite screen's
        // close and can start ShareActivity below.
        Intent share;
        try (ActivityController<InviteFriendsActivity> controller = Robolectric.buildActivity(InviteFriendsActivity.class).setup()) {
            InviteFriendsActivity screen = controller.get();
            // setup runs the lifecycle but not the server's reply, so this polls until
            // inviteResponse is filled and the mail intent can carry the server's text.
            waitFor("the invite text", () -> screen.inviteResponse != null);

            screen.layoutMail.performClick();
            Intent mail = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto", mail.getData().getScheme());
            assertEquals(invite.get("SubjectForInvite").getAsString(), mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(message, mail.getStringExtra(Intent.EXTRA_TEXT));
            // The link is in the text once.
            assertEquals(message.indexOf(link), message.lastIndexOf(link));
            // The mail option also earns a reward, which arrives in a later reply, hence a second
            // wait. TotalPoints being exactly 150 means this user had no points before this
            // reward.
            waitFor("the reward", () -> latestAlertMessage() != null);
            assertEquals("You earned 150 points for inviting friends!", latestAlertMessage());
            assertEquals(150, ask("Reward/RewardUserGetDetail").get("TotalPoints").getAsInt());

            screen.layoutOther.performClick();
            // getNextStartedActivity removes each intent as it reads it; the mail intent was
            // already taken, so this returns the intent from the other-apps option.
            share = shadowOf(screen).getNextStartedActivity();
            assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        }

        // Both steps must happen before the picker's setup, because the two-row count is asserted
        // right after it; the last test shows the picker asks for the permission instead when it
        // lacks it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        try (ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, share).setup()) {
            ShareActivity picker = controller.get();
            assertEquals(2, picker.contactsRecyclerView.getAdapter().getItemCount());
            // The list filters as soon as the text changes, with no looper run. "bob" matching
            // "Bob Stone" shows the filter ignores case.
            picker.edtSearchContact.setText("bob");
            assertEquals(1, picker.contactsRecyclerView.getAdapter().getItemCount());
            // Clicking the row picks that contact, so the send intent carries only his number,
            // smsto:9375550102, with the same message in sms_body.
            row(picker.contactsRecyclerView, R.id.tv_cont_name, "Bob Stone").performClick();
            picker.btnSendInvite.performClick();
            Intent text = shadowOf(picker).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, text.getAction());
            assertEquals("smsto:9375550102", text.getDataString());
            assertEquals(message, text.getStringExtra("sms_body"));
        }
    }

    @Test
    public void theMailOptionTappedBeforeTheInviteTextArrivesStillOpensTheMailApp() throws Exception {
        signedInUser("early.invite");
        // The screen is up and its invite request sent, but the main thread has not yet run the
        // reply.
        try (ActivityController<InviteFriendsActivity> controller = Robolectric.buildActivity(InviteFriendsActivity.class)
                .create().start().postCreate(null).resume()) {
            InviteFriendsActivity screen = controller.get();
            // The click comes before the invite reply is handled; the mail intent must still start
            // and keep the mailto scheme.
            screen.layoutMail.performClick();
            Intent mail = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto", mail.getData().getScheme());
            // waitFor runs the looper, which lets both the pending invite reply and the reward
            // reply through.
            waitFor("the reward", () -> latestAlertMessage() != null);
            assertEquals("You earned 150 points for inviting friends!", latestAlertMessage());
        }
    }

    @Test
    public void thePickerSaysWhenThereAreNoContactsOrNonePicked() {
        // This test registers no provider and grants nothing, so setup asks for the permission,
        // and that request shows up as a started activity.
        try (ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class).setup()) {
            ShareActivity picker = controller.get();
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(picker).getNextStartedActivity().getAction());
            // Access to the contacts is refused.
            picker.onRequestPermissionsResult(201, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
            // After a refusal the list stays empty and tvNoContacts shows.
            assertEquals(View.VISIBLE, picker.tvNoContacts.getVisibility());
            picker.btnSendInvite.performClick();
            // Idling lets anything the click posted run before the latest toast is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Please select contacts to invite", ShadowToast.getTextOfLatestToast());
            // The permission request was already taken off the queue, so null here means Send
            // started nothing without a pick.
            assertEquals(null, shadowOf(picker).getNextStartedActivity());
        }
    }
}
