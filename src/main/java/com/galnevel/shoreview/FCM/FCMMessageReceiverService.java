/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and stores refreshed
 * registration tokens. onMessageReceived builds one tap intent to the splash screen that carries
 * the message's routing values. It then fills a builder from the data payload when that has any
 * entries, and otherwise from the notification payload, fetching or opening the picture along the
 * way. Both paths create the "Default" channel on Android 8.0 and later before posting under id 0.
 * The other helpers post notifications of their own or send a launcher badge broadcast, and the
 * image download in getBitmapFromURL is shared among them.
 */
package com.galnevel.shoreview.FCM;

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
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.galnevel.shoreview.Home.HomeActivity;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.SplashScreen.SplashActivity;
import com.galnevel.shoreview.Utility.BadgeUtils;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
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

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Notification", true);
        // The routing values are read from the data map for every message, so a notification-only
        // message puts null into these extras. The keys "Notification" (a boolean flag) and
        // "notification" (the message id) differ only in case and are separate extras.
        intent.putExtra("promotionType",remoteMessage.getData().get("promotionType"));
        intent.putExtra("targetContent",remoteMessage.getData().get("targetContent"));
        intent.putExtra("notification", remoteMessage.getMessageId());
        intent.putExtra("ListId", remoteMessage.getData().get("ListId"));
        // setFlags replaces the flags added above, so the final set is NEW_TASK plus CLEAR_TOP.
        // PendingIntent.getActivity starts the activity outside any existing task, which is why
        // NEW_TASK is needed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every message and
        // overwrites its extras with the newest message's values. FLAG_IMMUTABLE satisfies the
        // mutability flag that apps targeting Android 12 and later must give.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent , PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel id here must match the channel created below, or Android 8.0 and later will
        // not show the notification.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "Default");
        mBuilder.setSmallIcon(R.drawable.notification_logo);
        mBuilder.setColor(Color.parseColor(SharedPrefencesSingleton.getInstance(this).getThemeColor()));
        if (!remoteMessage.getData().isEmpty()) {
            Log.e("jordan", "getData");
            try {
                mBuilder.setContentTitle(remoteMessage.getData().get("title"));
                mBuilder.setContentText(remoteMessage.getData().get("body"))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);
                // Each getBitmapFromURL call opens its own connection, so the same image_url is
                // fetched three times: for the large icon, the big picture and the expanded large
                // icon. A null result leaves that slot without an image.
                mBuilder.setLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url")));
                NotificationCompat.Style style = new NotificationCompat.BigPictureStyle()
                        .bigPicture(getBitmapFromURL(remoteMessage.getData().get("image_url")))
                        .bigLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url")));
                mBuilder.setStyle(style);
                // PRIORITY_MAX only governs devices before Android 8.0. From then on, the
                // channel's IMPORTANCE_DEFAULT decides how the notification is presented.
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating a channel whose id already exists leaves that channel's importance and
                // user settings as they are, so this can run on every message.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
                Notification notification = mBuilder.build();
                // The badge count is the constant 7 whatever the message contains.
                BadgeUtils.setBadge(this, 7);
                // The fixed id 0 makes each new message replace the notification posted for the
                // previous one instead of adding another.
                mNotificationManager.notify(0, notification);
            } catch (Exception e) {
                // Any failure while building or posting is only printed, so the message ends
                // without a notification.
                e.printStackTrace();
            }
        } else if (remoteMessage.getNotification() != null) {
            Log.e("jordan", "getNotification");
            try {
                mBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
                mBuilder.setContentText(remoteMessage.getNotification().getBody())
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);
                // Here the image URI is opened through the content resolver by uriToBitmap, not
                // downloaded, and it is opened twice, once for each picture slot. A null URI
                // leaves both without a picture.
                NotificationCompat.Style style = new NotificationCompat.BigPictureStyle()
                        .bigPicture(uriToBitmap(remoteMessage.getNotification().getImageUrl()))
                        .bigLargeIcon(uriToBitmap(remoteMessage.getNotification().getImageUrl()));
                mBuilder.setStyle(style);
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
                Notification notification = mBuilder.build();
                BadgeUtils.setBadge(this, 7);
                mNotificationManager.notify(0, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns null for a null URI (a notification without an image), when the URI cannot be
     * opened (FileNotFoundException is an IOException) or when the content does not decode as an
     * image.
     */
    private Bitmap uriToBitmap(Uri selectedFileUri) {
        Bitmap image = null;
        Log.e("jordan", "uri:" + selectedFileUri);
        if (selectedFileUri == null) {
            return null;
        }
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    getContentResolver().openFileDescriptor(selectedFileUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            // The descriptor is closed only after decodeFileDescriptor has read the image, because
            // decoding reads straight from it.
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }


    /**
     * Asks the launcher to show count on the app icon by broadcasting BADGE_COUNT_UPDATE with the
     * package and launcher activity names. Launchers that do not listen for this action ignore it,
     * and nothing is sent when no launcher activity of this package is found.
     */
    public static void setBadge(Context context, int count) {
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
     * Scans every activity answering MAIN with the LAUNCHER category, across installed packages.
     * It returns the class name of the first one whose package equals this app's, ignoring case,
     * or null when none matches.
     */
    public static String getLauncherClassName(Context context) {

        PackageManager pm = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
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

    public void createNotification(String title, String message, String imgPath, Context context, String notificationId) {
        // The cast keeps the low 32 bits of the millisecond clock, so calls in different
        // milliseconds get different ids and their notifications stack rather than replace each
        // other. The same value is the PendingIntent request code, so each notification has its
        // own intent.
        int notificationId1 = (int) System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Default")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setLargeIcon(getBitmapFromURL(imgPath))
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(imgPath)))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Plays the default notification tone at once and on its own, apart from the sound and
        // defaults set on the notification itself.
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
        r.play();
        // setStyle replaces the big-picture style set above, so the posted notification uses
        // BigTextStyle.
        builder.setStyle(new NotificationCompat.BigTextStyle());
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("Notification", true);
        intent.putExtra("notification", notificationId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                context,
                notificationId1,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        Notification notification1 = builder.build();
        // The content intent is assigned directly on the built Notification. FLAG_AUTO_CANCEL is
        // OR'd in so that a tap dismisses the notification, and the defaults add the system sound
        // and vibration.
        notification1.contentIntent = resultPendingIntent;
        notification1.flags = notification1.flags | Notification.FLAG_AUTO_CANCEL;
        notification1.defaults |= Notification.DEFAULT_SOUND;
        notification1.defaults |= Notification.DEFAULT_VIBRATE;
        notificationManager.notify(notificationId1, notification1);
    }

    private void sendNotification(String title, String message, String imagePath, String anotherActivity) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", anotherActivity);
        // FLAG_ONE_SHOT lets this PendingIntent fire once. Request code 0 is the same one
        // onMessageReceived uses.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // The picture style is added only for a non-null, non-empty path; otherwise the
        // notification shows just the title and message.
        if (imagePath != null && !imagePath.equalsIgnoreCase("")) {
            Bitmap bitmapImage = getBitmapFromURL(imagePath);

            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmapImage)
                    .setBigContentTitle(title)
                    .setSummaryText(message)
            );
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // This posts under id 0, the same id onMessageReceived uses, so each replaces the other's
        // notification.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Downloads and decodes an image over a blocking URL connection. It returns null when the
     * string is malformed (MalformedURLException is an IOException), when the request fails, or
     * when the bytes are not an image, since decodeStream then returns null. Android forbids
     * network access on the main thread, so callers must be on a worker thread; Firebase calls
     * onMessageReceived on one.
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
        Log.e("jordan", "new token received");
        SharedPrefencesSingleton.getInstance(getApplicationContext()).saveDeviceToken(s);


    }
}
