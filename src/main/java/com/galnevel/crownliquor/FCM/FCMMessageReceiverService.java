/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications that open
 * SplashActivity with the message's fields as extras, and saves each new registration token to
 * shared preferences. onMessageReceived creates one builder with the theme colour and fills it
 * from the data map or from the notification block. It then creates the "Default" channel on
 * Android 8 and later, sets a launcher badge and posts under notification ID 0. Images come from
 * getBitmapFromURL, which fetches over HttpURLConnection on the calling thread, or from
 * uriToBitmap for notification-block image URIs. createNotification and sendNotification build
 * notifications on their own, using the same channel name and image download.
 */
package com.galnevel.crownliquor.FCM;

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

import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.crownliquor.SplashScreen.SplashActivity;
import com.galnevel.crownliquor.Utility.BadgeUtils;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Shows push messages as system notifications and stores each refreshed FCM token. The data
 * payload is preferred, and the notification payload is used only when the data payload is empty.
 */
public class FCMMessageReceiverService extends FirebaseMessagingService {

    String Message = "dummy";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A data key that is missing becomes a null extra. For a notification-only message the
        // three data extras are all null, and "notification" carries the FCM message ID.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Notification",true);
        intent.putExtra("promotionType",remoteMessage.getData().get("promotionType"));
        intent.putExtra("targetContent",remoteMessage.getData().get("targetContent"));
        intent.putExtra("notification", remoteMessage.getMessageId());
        intent.putExtra("ListId",remoteMessage.getData().get("ListId"));
        // setFlags replaces the flags added above, so the intent ends with NEW_TASK and CLEAR_TOP.
        // NEW_TASK is needed to start an activity from a service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse one PendingIntent and
        // overwrite its extras with the latest message's. Android 12 and later require a
        // mutability flag such as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"Default") //Set the Channel ID
                .setSmallIcon(R.drawable.notification_logo);

        // getThemeColor must return a string Color.parseColor accepts, such as "#RRGGBB". This
        // call sits outside both try blocks, so a value it cannot parse throws out of
        // onMessageReceived and nothing is shown.
        builder.setColor(Color.parseColor(SharedPrefencesSingleton.getInstance(this).getThemeColor()));

        if (!remoteMessage.getData().isEmpty()){
            Log.e("devlog","getData");
            try {
                // A data message without "title" or "body" passes null for that text, and the
                // notification is still posted.
                builder.setContentTitle(remoteMessage.getData().get("title"));
                builder.setContentText(remoteMessage.getData().get("body")).setAutoCancel(true)
                        .setContentIntent(pendingIntent);

                // Each of the three getBitmapFromURL calls downloads "image_url" again and blocks
                // this thread. A missing key or a failed download passes null to the builder.
                builder.setLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url")));
                builder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(getBitmapFromURL(remoteMessage.getData().get("image_url")))
                        .bigLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url"))));

                // Priority decides how intrusive the notification is only before Android 8; from
                // then on the channel's IMPORTANCE_DEFAULT governs it.
                builder.setPriority(Notification.PRIORITY_MAX);
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);

                NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                // On Android 8 and later the channel must exist before notify, or the notification
                // is not shown. Creating it again with the same ID on each message is allowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                    manager.createNotificationChannel(channel);
                }
                Notification notification = builder.build();
                // The badge call passes the fixed value 7 for every message.
                BadgeUtils.setBadge(this,7);
                // ID 0 makes each new push replace the notification this method posted before, so
                // at most one is visible at a time.
                manager.notify(0, notification);
            } catch (Exception e){
                // Any failure while building or posting, including a ClassCastException from a
                // download, is only printed, and no notification appears for that message.
                e.printStackTrace();
            }

        }else if(remoteMessage.getNotification() != null) {
            // Reached only when the data map is empty; a message with neither payload shows
            // nothing. Unlike the data branch, no large icon is set here.
            Log.e("devlog","getNotification");
                try{
                    builder.setContentTitle(remoteMessage.getNotification().getTitle());
                    builder.setContentText(remoteMessage.getNotification().getBody()).setAutoCancel(true)
                            .setContentIntent(pendingIntent);
                    // A web image URL is downloaded; any other URI is opened through the
                    // ContentResolver.
                    builder.setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(uriToBitmap(remoteMessage.getNotification().getImageUrl()))
                            .bigLargeIcon(uriToBitmap(remoteMessage.getNotification().getImageUrl())));

                    builder.setPriority(Notification.PRIORITY_MAX);
                    builder.setVisibility(Notification.VISIBILITY_PUBLIC);

                    NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                        manager.createNotificationChannel(channel);
                    }
                    Notification notification = builder.build();
                    BadgeUtils.setBadge(this,7);
                    manager.notify(0, notification);
                }catch (Exception e){
                    e.printStackTrace();
                }

        }
    }


    /**
     * Downloads a web URL, or opens any other URI through the ContentResolver. Returns null for a
     * null URI and when the URI cannot be opened or decoded. Only IOException is caught here;
     * anything else reaches the caller's catch.
     */
    private Bitmap uriToBitmap( Uri selectedFileUri) {
        Log.e("devlog","uri:"+selectedFileUri);
        Bitmap image = null;
        if (selectedFileUri == null) {
            return null;
        }
        // getScheme returns null for a URI without a scheme; equalsIgnoreCase then gives false,
        // and the URI goes to the ContentResolver.
        if ("http".equalsIgnoreCase(selectedFileUri.getScheme()) || "https".equalsIgnoreCase(selectedFileUri.getScheme())) {
            return getBitmapFromURL(selectedFileUri.toString());
        }
        try {
            // FileNotFoundException is an IOException, so a URI that cannot be opened returns
            // null.
            ParcelFileDescriptor parcelFileDescriptor =
                    getContentResolver().openFileDescriptor(selectedFileUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            // decodeFileDescriptor returns null for content it cannot decode as an image.
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor);

            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Broadcasts the badge count together with this package and its launcher activity class. It
     * returns without sending anything when no launcher activity of this package is found.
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
     * Asks PackageManager for every MAIN/LAUNCHER activity and returns the class name of the first
     * one whose package matches this app's, compared ignoring case. It returns null when none
     * matches.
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



    /**
     * Each call gets its own ID taken from the clock. Separate calls therefore stay as separate
     * notifications, and that ID is also the PendingIntent request code, so each keeps its own
     * extras.
     */
    public void createNotification(String title, String message, String imgUrl, Context mContext, String notification) {
        Intent notificationIntent;
        PendingIntent contentIntent;
        // The cast keeps the low 32 bits of the millisecond time. Two calls within the same
        // millisecond share an ID, and the second replaces the first.
        int NOTIFICATION_ID = (int) System.currentTimeMillis();
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, "Default")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setLargeIcon(FCMMessageReceiverService.getBitmapFromURL(imgUrl))
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(FCMMessageReceiverService.getBitmapFromURL(imgUrl)))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        // The default notification sound is also played at once through a Ringtone, besides the
        // sound set on the builder and in defaults.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
        r.play();

        // This setStyle replaces the BigPictureStyle set above, so the downloaded image shows only
        // as the large icon.
        mBuilder.setStyle(new NotificationCompat.BigTextStyle());
        notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.putExtra("Notification",true);
        notificationIntent.putExtra("notification", notification);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        contentIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification1 = mBuilder.build();
        // contentIntent, flags and defaults are written on the built Notification directly;
        // FLAG_AUTO_CANCEL removes it when tapped.
        notification1.contentIntent = contentIntent;
        notification1.flags |= Notification.FLAG_AUTO_CANCEL;
        notification1.defaults |= Notification.DEFAULT_SOUND;
        notification1.defaults |= Notification.DEFAULT_VIBRATE;
        mNotificationManager.notify(NOTIFICATION_ID, notification1);
    }

    /**
     * Posts a notification that opens HomeActivity with the given value under the
     * "AnotherActivity" extra. It uses ID 0, the same as onMessageReceived, so each replaces the
     * other.
     */
    private void sendNotification(String title, String messageBody, String imgUrl, String notification) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", notification);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // A null or empty URL keeps the default style and skips the download.
        if (imgUrl != null && !imgUrl.equalsIgnoreCase("")) {


            notificationBuilder.setStyle(
                    new NotificationCompat.BigPictureStyle()
                            .bigPicture(getBitmapFromURL(imgUrl))
                            .setBigContentTitle(title)
                            .setSummaryText(messageBody)
            );
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Fetches strURL on the calling thread and decodes the response body. It returns null on any
     * IOException, which covers a malformed URL, a failed connection and an HTTP error status
     * raised by getInputStream. A URL whose connection is not an HttpURLConnection fails the cast,
     * and that ClassCastException is not caught here.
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

    /**
     * The new token is only saved through SharedPrefencesSingleton; this method sends it nowhere.
     */
    @Override
    public void onNewToken(String s ){
        super.onNewToken(s);
        Log.e("devlog", "new token received");

       SharedPrefencesSingleton.getInstance(getApplicationContext()).saveDeviceToken(s);
    }
}
