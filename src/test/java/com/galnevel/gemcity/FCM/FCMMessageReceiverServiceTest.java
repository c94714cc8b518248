/*
 * Feeds RemoteMessage objects straight to FCMMessageReceiverService and inspects what the
 * Robolectric notification manager recorded. For data messages, the test reads the title and the
 * PendingIntent's saved intent, checking that it targets SplashActivity and carries the push's
 * fields as extras. A second push replaces the first, so its extras are the ones read back. A push
 * built only from notification keys must still show its title and body.
 */
package com.galnevel.gemcity.FCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galnevel.gemcity.SplashScreen.SplashActivity;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push from Firebase is posted as a notification whose tap opens SplashActivity with the
 * promotion's type and target (a later push's own), which Splash then routes through
 * Utility.notifyIntent.
 */
@RunWith(RobolectricTestRunner.class)
public class FCMMessageReceiverServiceTest {

    @Test
    public void aPushIsPostedAndOpensTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPrefencesSingleton.getInstance(app).saveThemeColor("#7B1E3A");
        // setupService creates the service and runs onCreate, so onMessageReceived can be called
        // on it directly.
        FCMMessageReceiverService service = Robolectric.setupService(FCMMessageReceiverService.class);

        // This message carries only data fields. The title, promotion type and target all come
        // from the data map.
        RemoteMessage message = new RemoteMessage.Builder("store@fcm.example")
                .setMessageId("m-1")
                .addData("title", "Weekend sale")
                .addData("body", "20% off bourbon")
                .addData("promotionType", "product")
                .addData("targetContent", "103")
                .build();
        service.onMessageReceived(message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under id 0, which is where the manager's shadow is read.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("Weekend sale", shadowOf(notification).getContentTitle().toString());
        // The contentIntent's shadow gives back the intent the tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The "Notification" extra is true on every intent built from a push.
        assertTrue(tap.getBooleanExtra("Notification", false));
        assertEquals("product", tap.getStringExtra("promotionType"));
        assertEquals("103", tap.getStringExtra("targetContent"));

        // The second push is posted under the same id 0, so reading id 0 again gives its intent
        // and not the first one's.
        service.onMessageReceived(new RemoteMessage.Builder("store@fcm.example").setMessageId("m-2")
                .addData("title", "Wine Week").addData("promotionType", "S").addData("targetContent", "Pinot")
                .addData("ListId", "3").addData("NotificationId", "2").build());
        tap = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("Pinot", tap.getStringExtra("targetContent"));
        // ListId and NotificationId arrive as strings in the data map but are read back as int
        // extras, so the service converts them. Reading 0 would mean the extra was missing.
        assertEquals(3, tap.getIntExtra("ListId", 0));
        assertEquals(2, tap.getIntExtra("NotificationId", 0));
    }

    @Test
    public void aPushWithOnlyANotificationBlockShowsItsTitleAndText() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPrefencesSingleton.getInstance(app).saveThemeColor("#7B1E3A");
        FCMMessageReceiverService service = Robolectric.setupService(FCMMessageReceiverService.class);

        // The bundle holds notification keys and no data keys, so the title and text must come
        // from that block.
        Bundle push = new Bundle();
        push.putString("google.message_id", "m-3");
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "New arrivals");
        push.putString("gcm.n.body", "Fresh IPAs in store");
        service.onMessageReceived(new RemoteMessage(push));

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertNotNull(notification);
        // String.valueOf turns a missing title into "null", making the assertion fail instead of
        // throwing.
        assertEquals("New arrivals", String.valueOf(shadowOf(notification).getContentTitle()));
        assertEquals("Fresh IPAs in store", String.valueOf(shadowOf(notification).getContentText()));
    }
}
