/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications, and saves each
 * refreshed device token in shared preferences. onMessageReceived builds an intent to
 * SplashActivity that carries the message's fields as extras. It fills a NotificationCompat
 * builder from either the data map or the notification block, and loads pictures through
 * uriToBitmap or getBitmapFromURL. It then makes sure the "Default" channel exists and posts under
 * ID 0. createNotification and sendNotification post notifications that open HomeActivity instead,
 * and setBadge with getLauncherClassName sends a badge broadcast naming this package's launcher
 * activity.
 */
package com.galnevel.frontier.FCM;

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

import com.galnevel.frontier.Home.HomeActivity;
import com.galnevel.frontier.SplashScreen.SplashActivity;
import com.galnevel.frontier.Utility.BadgeUtils;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

//
//   PREPARING NOTIFICATION
//************************************************************************************************************************************

public class FCMMessageReceiverService extends FirebaseMessagingService
{

    String Message="dummy";

    /**
     * Builds one notification per message from the data map when getData() is non-empty, otherwise
     * from the notification block; a message carrying both uses the data fields.
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {

        // Every message opens SplashActivity and carries the data fields below as extras; a key
        // missing from the data map gives a null extra.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Notification",true);
        intent.putExtra("promotionType", remoteMessage.getData().get("promotionType"));
        intent.putExtra("targetContent", remoteMessage.getData().get("targetContent"));
        // The lowercase "notification" key holds the message ID, apart from the boolean stored
        // under "Notification".
        intent.putExtra("notification",remoteMessage.getMessageId());
        intent.putExtra("ListId",remoteMessage.getData().get("ListId"));
        // setFlags replaces the flags added above, so CLEAR_TOP is listed again together with
        // NEW_TASK, which Android requires when a service context starts an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means that if a matching PendingIntent still
        // exists, its extras are replaced with this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel ID "Default" must match the channel created in each branch before notify, or
        // Android 8 and later will not show the notification.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default");
        notificationBuilder.setSmallIcon(R.drawable.notification_logo);
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // otherwise; this line runs before the try blocks, so such a failure ends the method with
        // nothing posted.
        notificationBuilder.setColor(Color.parseColor(SharedPrefencesSingleton.getInstance(this).getThemeColor()));


        if(!remoteMessage.getData().isEmpty()) {
            Log.e("notifylog","getData");
            // Any exception while building or posting is caught and printed below, so a failure
            // here posts nothing, and the notification-block branch is not tried instead.
            try {
                notificationBuilder.setContentTitle(remoteMessage.getData().get("title"));
                notificationBuilder.setContentText((remoteMessage.getData().get("body")))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

                // image_url supplies both the large icon and the expanded picture; a failed
                // download gives null, and the notification is posted without that image.
                notificationBuilder.setLargeIcon((getBitmapFromURL(remoteMessage.getData().get("image_url"))));
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(remoteMessage.getData().get("image_url"))).bigLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url"))));

                // PRIORITY_MAX and public visibility take effect below Android 8; from Android 8
                // on, the channel's IMPORTANCE_DEFAULT decides how intrusive it is.
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose ID already exists does not reset its importance or
                    // user settings, so this can run for every message.
                    NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }
                Notification notification = notificationBuilder.build();
                BadgeUtils.setBadge(this, 7);
                // Both branches post under ID 0, so a new message replaces whichever notification
                // from this method is still showing.
                notificationManager.notify(0 /* ID of notification */, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else if (remoteMessage.getNotification() != null) {
            Log.e("notifylog","getNotification");
            try {
                notificationBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
                notificationBuilder.setContentText((remoteMessage.getNotification().getBody()))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

                // Web image URLs are downloaded and other URIs are opened through the content
                // resolver; when that raises an IOException the picture is null and the
                // notification is still posted.
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(uriToBitmap(remoteMessage.getNotification().getImageUrl())).bigLargeIcon(uriToBitmap(remoteMessage.getNotification().getImageUrl())));
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }
                Notification notification = notificationBuilder.build();
                BadgeUtils.setBadge(this, 7);
                notificationManager.notify(0 /* ID of notification */, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A null URI gives null. http and https URIs are downloaded through getBitmapFromURL. Any
     * other scheme, such as content or file, is opened read-only through the content resolver and
     * decoded from its file descriptor. A missing file raises FileNotFoundException, which is an
     * IOException, so it also yields null.
     */
    private Bitmap uriToBitmap(Uri selectedFileUri) {
        Log.e("notifylog","uri:"+selectedFileUri);

        Bitmap bitmap = null;
        if (selectedFileUri == null) {
            return null;
        }
        // The literal is compared against the scheme, so a null scheme does not throw; such a URI
        // goes to the content resolver.
        String scheme = selectedFileUri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return getBitmapFromURL(selectedFileUri.toString());
        }
        try {
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedFileUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            // The descriptor is closed once decoding is done; decodeFileDescriptor returns null
            // when the data is not an image.
            parcelFileDescriptor.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // Set the notification badge count.
    public static void setBadge(Context context, int count) {
        // The count, this package name and its launcher activity class go into a
        // BADGE_COUNT_UPDATE broadcast; when no launcher activity of this package is found,
        // nothing is sent.
        String launchClass = getLauncherClassName(context);
        if (launchClass == null)
            return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launchClass);
        context.sendBroadcast(intent);
    }

    // Get the class name of this package's launcher activity.
    public static String getLauncherClassName(Context context) {

        // Queries every MAIN/LAUNCHER activity on the device and returns the class name of the
        // first one whose package equals this app's package, ignoring case. It returns null when
        // none matches.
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


    /**
     * Create and show a notification with a title and a picture loaded from the given URL.
     */
    public void createNotification(String title, String text,String image_url,Context date,String notification_type) {
        // Casting the millisecond clock to int keeps its low 32 bits, so calls a few milliseconds
        // apart get different IDs and show separate notifications instead of replacing each other.
        // The same number serves as the PendingIntent request code, which keeps each intent's
        // extras apart.
        int notificationId = (int) System.currentTimeMillis();
        NotificationManager mNotificationManager =
                (NotificationManager) date.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(date, "Default")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(text)
                .setLargeIcon(getBitmapFromURL(image_url))
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(getBitmapFromURL(image_url)))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        // This plays the default notification sound directly, in addition to the sound set on the
        // builder and DEFAULT_SOUND below.
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = null;
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
        ringtone.play();

        mBuilder.setStyle(new NotificationCompat.BigTextStyle());

        // A tap opens HomeActivity with the boolean "Notification" flag and notification_type
        // under "notification"; FLAG_IMMUTABLE fixes these extras once the PendingIntent is
        // created.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("Notification",true);
        intent.putExtra("notification",notification_type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(date, notificationId, intent,PendingIntent.FLAG_IMMUTABLE);
        Notification notification = mBuilder.build();
        // The content intent, auto-cancel, default sound and vibration are set on the built
        // Notification object; |= keeps any bits already present in flags and defaults.
        notification.contentIntent = contentIntent;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults = notification.defaults | Notification.DEFAULT_VIBRATE;

        mNotificationManager.notify(notificationId, notification);


    }



    /**
     * Posts under ID 0 with request code 0, so it replaces the notification posted by
     * onMessageReceived. FLAG_ONE_SHOT lets the PendingIntent fire only once, and here the type
     * travels under the "AnotherActivity" key.
     */
    private void sendNotification(String title, String text,String image_url,String notification_type) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", notification_type);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);



        // A null or empty URL leaves the plain text layout; otherwise the expanded view shows the
        // picture, with the same title and the text as summary.
        if (image_url!=null && !image_url.equalsIgnoreCase("")){
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(getBitmapFromURL(image_url))/*Notification with Image*/
                    .setBigContentTitle(title)
                    .setSummaryText(text));
        }


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Opens an HTTP connection, decodes the response body and returns the Bitmap. A malformed URL
     * or any I/O error is printed and gives null, and decodeStream also returns null when the body
     * is not an image. The call blocks on the network, so it must not run on the main thread,
     * where Android rejects network access.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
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
        // Each refreshed registration token is stored through
        // SharedPrefencesSingleton.saveDeviceToken.
        super.onNewToken(s);
        Log.e("notifylog","new token received");
        SharedPrefencesSingleton.getInstance(getApplicationContext()).saveDeviceToken(s);
    }
}
