/*
 * Turns each incoming Firebase Cloud Messaging push into a system notification that opens
 * SplashActivity with the message's promotion fields as extras. onMessageReceived prefers the data
 * payload (title, body and image_url keys) and uses the notification payload only when no data is
 * present. Both paths share one builder tinted with the theme colour from
 * SharedPrefencesSingleton, create the "Default" channel on Android O and later, and post under ID
 * 0, so each push replaces the one before it. Images are downloaded on the calling thread through
 * getBitmapFromURL or uriToBitmap, and onNewToken passes every refreshed registration token to
 * shared preferences.
 */
package com.galnevel.eastside.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.galnevel.eastside.Home.HomeActivity;
import com.galnevel.eastside.SplashScreen.SplashActivity;
import com.galnevel.eastside.Utility.BadgeUtils;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class FCMMessageReceiverService extends FirebaseMessagingService {
    String Message = "dummy";

    /**
     * Builds at most one notification per message. The tap intent and its PendingIntent are made
     * before the payload check so both branches attach the same one. Any exception while building
     * or posting is only printed, and the message then shows nothing.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Absent data keys give null from the map, so the matching extra is stored as null rather
        // than left out.
        Intent intent = new Intent(FCMMessageReceiverService.this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Extra keys are case-sensitive, so the boolean "Notification" and the message-ID
        // "notification" below are two separate extras.
        intent.putExtra("Notification", true);
        intent.putExtra("promotionType", remoteMessage.getData().get("promotionType"));
        intent.putExtra("targetContent", remoteMessage.getData().get("targetContent"));
        intent.putExtra("notification", remoteMessage.getMessageId());
        intent.putExtra("ListId", remoteMessage.getData().get("ListId"));
        // setFlags overwrites the CLEAR_TOP added by addFlags, so the effective flags are exactly
        // NEW_TASK | CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every push and
        // overwrites its extras, so tapping the notification always opens with the latest
        // message's data.
        PendingIntent pendingIntent = PendingIntent.getActivity(FCMMessageReceiverService.this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel ID must match the channel created below; on Android O and later a
        // notification posted to a channel that does not exist is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(R.drawable.notification_logo);

        // This runs outside both try blocks: a null or malformed theme colour string makes
        // Color.parseColor throw, ending the method before any notification is built.
        int color = Color.parseColor(SharedPrefencesSingleton.getInstance(FCMMessageReceiverService.this).getThemeColor());
        notificationBuilder.setColor(color);

        // The notification-payload branch below runs only when the data payload is empty.
        if (!remoteMessage.getData().isEmpty()) {
            Log.e("fcmdebug", "getData");
            try {
                notificationBuilder.setContentTitle(remoteMessage.getData().get("title"));
                notificationBuilder.setContentText(remoteMessage.getData().get("body"))
                        .setAutoCancel(true)//close on click
                        .setContentIntent(pendingIntent);

                // This line and the style below each call getBitmapFromURL, so image_url is
                // fetched three times; when a fetch fails the helper returns null, and that null
                // is what the icon and the picture receive.
                notificationBuilder.setLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url")));
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(remoteMessage.getData().get("image_url")))
                        .bigLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url"))));
                // On Android O and later the channel's IMPORTANCE_DEFAULT decides how intrusive
                // the notification is; this priority only takes effect on older versions.
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                // Public visibility lets the full title and text show on the lock screen.
                notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Creating a channel whose ID already exists does not change its importance,
                    // so repeating this on each message keeps the settings of the first creation.
                    NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);

                    notificationManager.createNotificationChannel(channel);
                }
                Notification notification = notificationBuilder.build();

                BadgeUtils.setBadge(FCMMessageReceiverService.this, 7);
                // ID 0 is used by both branches and by sendNotification, so a new push replaces
                // the notification currently shown instead of stacking beside it.
                notificationManager.notify(0 /* ID of notification */, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A message with neither a data nor a notification payload passes both checks and
            // produces no notification.
            if (remoteMessage.getNotification() != null) {
                Log.e("fcmdebug", "getNotification");
                try {
                    // Unlike the data branch, no large icon is set here; the image appears only in
                    // the expanded picture style.
                    notificationBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
                    notificationBuilder.setContentText(remoteMessage.getNotification().getBody())
                            .setAutoCancel(true)//close on click
                            .setContentIntent(pendingIntent);
                    // A web image URL is downloaded, other URIs are read through the
                    // ContentResolver; see uriToBitmap.
                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(uriToBitmap(remoteMessage.getNotification().getImageUrl()))
                            .bigLargeIcon(uriToBitmap(remoteMessage.getNotification().getImageUrl())));
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(channel);
                    }
                    Notification notification = notificationBuilder.build();
                    BadgeUtils.setBadge(FCMMessageReceiverService.this, 7);
                    notificationManager.notify(0 /* ID of notification */, notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    // get a Bitmap from the URI
    private Bitmap uriToBitmap(Uri uri) {
        Log.e("fcmdebug", "uri:" + uri);
        Bitmap bitmap = null;
        // getImageUrl returns null when the notification payload has no image, and that case ends
        // here.
        if (uri == null) {
            return null;
        }
        // The scheme check ignores case, so "HTTPS" matches too; a URI with no scheme has a null
        // scheme, equalsIgnoreCase(null) is false, and it goes to the ContentResolver.
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            return getBitmapFromURL(uri.toString());
        }
        try {
            // Opening read-only covers content, file and android.resource URIs; an unknown URI or
            // missing file throws FileNotFoundException, an IOException, so the method returns
            // null.
            ParcelFileDescriptor parcelFileDescriptor =
                    getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            // decodeFileDescriptor returns null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);

            // The FileDescriptor stays valid only while its ParcelFileDescriptor is open, so
            // closing must come after decoding.
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    //set badge count
    public static void setBadge(Context context, int count) {
        // Broadcasts the count together with this package and its launcher activity class; when no
        // launcher activity of this package is found, nothing is sent.
        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }

    /**
     * Lists every activity on the device that answers MAIN with the LAUNCHER category and returns
     * the first whose package name equals this app's, ignoring case; null when none matches.
     */
    public static String getLauncherClassName(Context context) {

        PackageManager pm = context.getPackageManager();

        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                return resolveInfo.activityInfo.name;
            }
        }
        return null;
    }


    /**
     * Posts a separate notification on each call and also plays the default notification sound
     * right away through a Ringtone. The time-based ID doubles as the PendingIntent request code,
     * so each call gets its own tap intent and does not replace earlier notifications.
     */
    public void createNotification(String aMessage, String priceAmount, String assetUrl, Context context, String appDataString) {
        // The cast keeps the low 32 bits of the millisecond time, so the ID can be negative;
        // notify accepts any int.
        final int NOTIFY_ID = (int) System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Default")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(aMessage)
                .setContentText(priceAmount)
                .setLargeIcon(getBitmapFromURL(assetUrl))
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(assetUrl)))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
        r.play();
        NotificationCompat.BigTextStyle s = new NotificationCompat.BigTextStyle();
        // This replaces the BigPictureStyle set in the builder chain, so the posted notification
        // carries an empty BigTextStyle and the downloaded image appears only as the large icon.
        builder.setStyle(s);
        Intent appInfoIntent;
        appInfoIntent = new Intent(this, HomeActivity.class)
                .putExtra("Notification", true)
                .putExtra("notification", appDataString)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE alone is enough here because the unique request code means no existing
        // PendingIntent has to be updated.
        PendingIntent iIntent = PendingIntent.getActivity(context, NOTIFY_ID, appInfoIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification n = builder.build();
        n.contentIntent = iIntent;
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        // From Android O on, sound and vibration come from the channel, so these two defaults
        // flags matter only on older versions.
        n.defaults |= Notification.DEFAULT_SOUND;
        n.defaults |= Notification.DEFAULT_VIBRATE;
        notificationManager.notify(NOTIFY_ID, n);
    }

    /**
     * Opens HomeActivity with the anotherActivity value as an extra, adding the picture style only
     * when an asset URL is given.
     */
    private void sendNotification(String title, String messageBody, String assetUrl, String anotherActivity) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", anotherActivity);
        // FLAG_ONE_SHOT lets this tap intent be sent a single time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0  /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);


        if (null != assetUrl && !assetUrl.equalsIgnoreCase("")) {
            //Notification with Image
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(assetUrl)).setBigContentTitle(title).setSummaryText(messageBody));
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Opens the URL, reads the response and decodes it on the calling thread. Any IOException,
     * including a malformed address or an HTTP error status that makes getInputStream throw,
     * returns null, and decodeStream also returns null for bytes that are not an image.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();

            return BitmapFactory.decodeStream(input);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e("fcmdebug", "new token:" + s);
        // Logs the token first, then hands it to saveDeviceToken.
        SharedPrefencesSingleton.getInstance(getApplicationContext()).saveDeviceToken(s);
    }
}
