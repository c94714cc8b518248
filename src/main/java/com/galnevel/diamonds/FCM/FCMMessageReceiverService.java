/*
 * Turns incoming Firebase Cloud Messaging messages into one system notification that opens the
 * splash screen, and saves each new device token to shared preferences. onMessageReceived prefers
 * the message's data map and falls back to its notification block for title, body and an optional
 * picture. The picture is fetched over HTTP by getBitmapFromURL or read through uriToBitmap. Both
 * paths post under id 0 on a channel named "Default" and update the launcher badge. The static
 * setBadge and getLauncherClassName pair announce a badge count by broadcast, while
 * createNotification and sendNotification build notifications from plain strings that open the
 * home screen instead.
 */
package com.galnevel.diamonds.FCM;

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

import com.galnevel.diamonds.Home.HomeActivity;
import com.galnevel.diamonds.SplashScreen.SplashActivity;
import com.galnevel.diamonds.Utility.BadgeUtils;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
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
     * ON MESSAGE RECEIVED
     *
     * @param remoteMessage RemoteMessage
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {

        // Tapping the notification opens the splash screen with the message's promotion fields,
        // list id and message id as extras; a key absent from the data map gives a null extra.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("Notification", true);
        intent.putExtra("promotionType", remoteMessage.getData().get("promotionType"));
        intent.putExtra("targetContent", remoteMessage.getData().get("targetContent"));
        intent.putExtra("notification", remoteMessage.getMessageId());

        intent.putExtra("ListId", remoteMessage.getData().get("ListId"));
        // setFlags replaces the flag added above instead of adding to it, leaving NEW_TASK and
        // CLEAR_TOP; NEW_TASK is needed because the activity is started from a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent and
        // overwrite its extras with this message's values; apps targeting Android 12 and later
        // must state mutability, hence FLAG_IMMUTABLE.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Default");

        builder.setSmallIcon(R.drawable.notification_logo);
        // The saved theme colour must be a string Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB; this call sits outside the try blocks below, so a value it rejects throws out
        // of the method.
        int color = Color.parseColor(SharedPrefencesSingleton.getInstance(this).getThemeColor());
        builder.setColor(color);
        // A non-empty data map wins even when the message also carries a notification block, so
        // title and body then come from the "title" and "body" keys.
        if (!remoteMessage.getData().isEmpty()) {
            Log.e("jdoe", "getData");
            try {
                builder.setContentTitle(remoteMessage.getData().get("title"));
                builder.setContentText(remoteMessage.getData().get("body")).setAutoCancel(true).setContentIntent(resultPendingIntent);
                // getBitmapFromURL blocks until the image is downloaded and returns null when it
                // can't be loaded; FCM runs onMessageReceived on a background thread, so the UI
                // does not wait on it.
                builder.setLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url")));
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(remoteMessage.getData().get("image_url"))).
                        bigLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url"))));
                // PRIORITY_MAX only affects devices before Android 8; from Android 8 the channel's
                // IMPORTANCE_DEFAULT decides how the notification appears.
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                NotificationManager notificationManager = (NotificationManager) getSystemService(this.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose id already exists makes no new channel and keeps
                    // its current importance, so this can run on every message.
                    notificationManager.createNotificationChannel(new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT));
                }

                Notification notification = builder.build();
                 // The badge count passed is the constant 7, not a count of received messages.
                 BadgeUtils.setBadge(this,7);
                // Id 0 is shared by both branches and by sendNotification, so each new
                // notification replaces the one currently shown.
                notificationManager.notify(0, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (remoteMessage.getNotification() != null) {
            Log.e("jdoe", "getNotification");
            try {
                builder.setContentTitle(remoteMessage.getNotification().getTitle());
                builder.setContentText(remoteMessage.getNotification().getBody()).setAutoCancel(true).setContentIntent(resultPendingIntent);
                // A web image URL is downloaded; content, file and android.resource URIs are
                // read through ContentResolver. Any other scheme throws FileNotFoundException and
                // yields null.
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(uriToBitmap(remoteMessage.getNotification().getImageUrl())).
                        bigLargeIcon(uriToBitmap(remoteMessage.getNotification().getImageUrl())));
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                NotificationManager notificationManager = (NotificationManager) getSystemService(this.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT));
                }
                Notification notification = builder.build();
                 BadgeUtils.setBadge(this,7);
                notificationManager.notify(0, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the bitmap an image URI points to, or null when the URI is null or the image can't be
     * read. The http and https check ignores case, and a URI with no scheme counts as neither.
     */
    private Bitmap uriToBitmap(Uri uriImage) {
        Log.e("jdoe", "uri:" + uriImage);
        Bitmap bmAppIcon = null;
        if (uriImage == null) {
            return null;
        }
        if ("http".equalsIgnoreCase(uriImage.getScheme()) || "https".equalsIgnoreCase(uriImage.getScheme())) {
            return getBitmapFromURL(uriImage.toString());
        }
        try {

            ParcelFileDescriptor parcelFileDescriptor = null;
            // Mode "r" opens the target read-only; decodeFileDescriptor returns null when the data
            // is not an image.
            parcelFileDescriptor = getContentResolver().openFileDescriptor(uriImage, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            bmAppIcon = BitmapFactory.decodeFileDescriptor(fileDescriptor);

            parcelFileDescriptor.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmAppIcon;
    }

    /**
     * Broadcasts the BADGE_COUNT_UPDATE action with count i and this app's package and launcher
     * activity names, for launchers that listen for it; nothing is sent when no launcher activity
     * of this package is found.
     */
    public static void setBadge(Context mContext, int i) {
        String launcherClassName = getLauncherClassName(mContext);
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", i);
        intent.putExtra("badge_count_package_name", mContext.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        mContext.sendBroadcast(intent);
    }

    /**
     * Queries every activity on the device that answers MAIN with the LAUNCHER category and
     * returns the class name of the first whose package equals this app's, ignoring case, or null.
     */
    public static String getLauncherClassName(Context context) {
        PackageManager packageManager = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                return resolveInfo.activityInfo.name;
            }
        }
        return null;
    }

    /**
     * Posts a notification that opens the home screen with notificationId as an extra. Its id and
     * request code come from the current time cast to int, which keeps the low 32 bits and can be
     * negative, so calls in different milliseconds post separate notifications.
     */
    public void createNotification(String title, String message, String mediaUrl,
                                   Context context, String notificationId) {
        int notificationRequestCode = (int) System.currentTimeMillis();

        NotificationManager mNotifyMgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotifyMgr.createNotificationChannel(new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Default")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setLargeIcon(getBitmapFromURL(mediaUrl))
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(mediaUrl)))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        // The default notification sound plays right away through Ringtone, apart from any sound
        // the posted notification makes.
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), alarmSound);
        r.play();

        // setStyle replaces the BigPictureStyle set above, so the downloaded picture is not used
        // as the big picture.
        mBuilder.setStyle(new NotificationCompat.BigTextStyle());

        Intent resultIntent = new Intent(this, HomeActivity.class);

        resultIntent.putExtra("Notification", true);
        resultIntent.putExtra("notification", notificationId);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The per-call request code gives each notification its own PendingIntent, and without
        // FLAG_UPDATE_CURRENT its extras stay as first created.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
                notificationRequestCode, resultIntent, PendingIntent.FLAG_IMMUTABLE);

        Notification notification = mBuilder.build();

        notification.contentIntent = resultPendingIntent;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // These sound and vibrate defaults only apply before Android 8; on later versions the
        // channel decides them.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        mNotifyMgr.notify(notificationRequestCode, notification);
    }

    /**
     * Posts a notification that opens the home screen with "AnotherActivity" set to whichActivity;
     * FLAG_ONE_SHOT lets its PendingIntent be sent once.
     */
    private void sendNotification(String title, String message, String mediaUrl, String whichActivity) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity",whichActivity);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // The picture style is added only for a non-null, non-empty mediaUrl, and its expanded
        // view repeats the title with the message as summary.
        if (mediaUrl != null && !mediaUrl.equalsIgnoreCase("")) {

            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(mediaUrl)).setBigContentTitle(title).setSummaryText(message));
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * get bitmap from url, or null if it can't be loaded
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        // Connects, then decodes the response stream straight into a bitmap; decodeStream returns
        // null for non-image data, and any IOException, a malformed URL included, also yields
        // null.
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

        Log.e("jdoe", "new token received");

        SharedPrefencesSingleton.getInstance(getApplicationContext()).saveDeviceToken(s);

    }



}
