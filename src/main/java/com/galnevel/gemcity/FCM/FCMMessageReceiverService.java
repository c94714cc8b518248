/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification; tapping
 * it opens SplashActivity with the payload's promotion and id fields as extras. onMessageReceived
 * reads the data payload first and falls back to the notification block, whose image it loads
 * through uriToBitmap, which hands web URIs to getBitmapFromURL. Both branches post to the
 * "Default" channel under notification id 0, so a new push replaces the one already shown.
 * onNewToken stores each refreshed registration token in SharedPrefencesSingleton. The remaining
 * helpers build a launcher badge broadcast and two other notification variants that open
 * HomeActivity.
 */
package com.galnevel.gemcity.FCM;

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

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.SplashScreen.SplashActivity;
import com.galnevel.gemcity.Utility.BadgeUtils;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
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

    String Message="dummy";
    /**
     * Firebase runs this method off the main thread, which is why the blocking image downloads
     * below can run here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Tapping the notification opens SplashActivity. "Notification" = true marks the launch as
        // coming from a push, and the data keys are copied as extras. A key missing from the
        // payload gives a null extra, or 0 for the int ids that Splash reads.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Notification",true);
        intent.putExtra("promotionType",remoteMessage.getData().get("promotionType"));
        intent.putExtra("targetContent",remoteMessage.getData().get("targetContent"));
        // Lowercase "notification" carries the FCM message id. It is a different extra from the
        // boolean "Notification" above, since extra keys are case-sensitive.
        intent.putExtra("notification",remoteMessage.getMessageId());
        String listId = remoteMessage.getData().get("ListId"), notificationId = remoteMessage.getData().get("NotificationId");
        intent.putExtra("ListId", listId == null ? 0 : Integer.parseInt(listId));
        intent.putExtra("NotificationId", notificationId == null ? 0 : Integer.parseInt(notificationId));
        // setFlags replaces every flag set so far, including the one added above. The result is
        // NEW_TASK together with CLEAR_TOP, and NEW_TASK is required to start an activity from a
        // service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE is needed on Android 12 and later, where a PendingIntent must state its
        // mutability. FLAG_UPDATE_CURRENT puts this push's extras on the PendingIntent in place of
        // the last push's.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The "Default" channel this builder names is created further down, before notify, on
        // Android 8.0 and later.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "Default");
        notificationBuilder.setSmallIcon(R.drawable.notification_logo);
        // The accent colour comes from the stored theme colour string, which Color.parseColor
        // expects in a form such as #RRGGBB or #AARRGGBB.
        notificationBuilder.setColor(Color.parseColor(SharedPrefencesSingleton.getInstance(this).getThemeColor()));

        // The data payload is read first, using the keys title, body and image_url. getData() is
        // never null, only empty, when the message carries just a notification block.
        if (!remoteMessage.getData().isEmpty()) {
            Log.e("devtag","getData");
            try {
                // If the title or body key is absent, get returns null and the notification shows
                // no text in that slot.
                notificationBuilder.setContentTitle(remoteMessage.getData().get("title"));
                notificationBuilder
                        .setContentText(remoteMessage.getData().get("body"))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);
                // A missing image_url makes new URL(null) throw MalformedURLException, which is an
                // IOException, so getBitmapFromURL returns null and no picture is set. Each of the
                // three calls here downloads the image separately.
                notificationBuilder.setLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url")));
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(getBitmapFromURL(remoteMessage.getData().get("image_url")))
                        .bigLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url"))));
                // Priority and visibility apply on versions before Android 8.0. From 8.0 on, the
                // channel's importance governs.
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
                notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager notificationManager = (NotificationManager)
                        this.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    // Creating a channel whose id already exists keeps the user's settings for
                    // that channel, so calling this on every push is allowed.
                    NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }
                Notification n = notificationBuilder.build();
                // The badge count is the constant 7 on every push, not a count of unread messages.
                BadgeUtils.setBadge(this, 7);
                notificationManager.notify(0 /* ID of notification */, n);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }


        else if (remoteMessage.getNotification() != null) {
            Log.e("devtag","getNotification");
            try {
                notificationBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
                notificationBuilder
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);
                // getImageUrl is null when the push has no image; uriToBitmap then returns null.
                // Unlike the data branch, no large icon is set here.
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(uriToBitmap(remoteMessage.getNotification().getImageUrl()))
                        .bigLargeIcon(uriToBitmap(remoteMessage.getNotification().getImageUrl())));
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
                notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager notificationManager = (NotificationManager)
                        this.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }
                Notification n = notificationBuilder.build();
                BadgeUtils.setBadge(this, 7);
                notificationManager.notify(0 /* ID of notification */, n);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }


    }

    /**
     * Downloads a web URL, or opens any other URI through the ContentResolver, and decodes it.
     * Returns null for a null URI, on IOException or when the data is not a decodable image. The
     * descriptor is closed only on success.
     */
    private Bitmap uriToBitmap(Uri selectedFileUri) {
        Log.e("devtag","uri:"+selectedFileUri);
        ParcelFileDescriptor parcelFileDescriptor;
        Bitmap image = null;
        if (selectedFileUri == null) {
            return null;
        }
        // Web URIs are downloaded. Any other scheme, such as content or file, is opened through
        // the ContentResolver below.
        if ("http".equalsIgnoreCase(selectedFileUri.getScheme()) || "https".equalsIgnoreCase(selectedFileUri.getScheme())) {
            return getBitmapFromURL(selectedFileUri.toString());
        }
        try {
            // A URI that cannot be opened throws FileNotFoundException, an IOException, so the
            // catch below leaves image null.
            parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedFileUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
    /**
     * Sends a BADGE_COUNT_UPDATE broadcast naming this app's package and launcher activity. Only
     * receivers registered for that action act on it. Nothing is sent when no launcher activity is
     * found.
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
     * Lists every MAIN/LAUNCHER activity the package manager resolves and returns the class name
     * of the first one whose package equals this app's, ignoring case. Returns null when none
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
     * Posts a notification that opens HomeActivity with strNotification as the "AnotherActivity"
     * extra. FLAG_ONE_SHOT lets its PendingIntent be sent only once.
     */
    private void sendNotification(String strTitle, String strMsg, String gcmUrl, String strNotification) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", strNotification);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(strTitle)
                .setContentText(strMsg)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        // A null or empty image URL gives a plain text notification without the big-picture style.
        if (gcmUrl != null && !gcmUrl.equalsIgnoreCase("")) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(getBitmapFromURL(gcmUrl))
                    .setBigContentTitle(strTitle)
                    .setSummaryText(strMsg));
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Id 0 is the same id onMessageReceived posts under, so this replaces whatever
        // notification is in that slot.
        notificationManager.notify(0 /*ID of notification*/, notificationBuilder.build());
    }

    /**
     * Opens an HTTP(S) connection and decodes the response body on the calling thread. Returns
     * null on any IOException or when the body is not a decodable image. On the main thread,
     * Android throws NetworkOnMainThreadException, which is not an IOException and is not caught
     * here.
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

    public void createNotification(String alertMessage, String text, String urlString, Context context, String strNotification) {
        // The cast keeps only the low 32 bits of the milliseconds, so the id can be negative.
        // Calls made in different milliseconds get different ids, so each notification is kept
        // separately.
        int id = (int) System.currentTimeMillis();

        NotificationManager mNotifyMgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotifyMgr.createNotificationChannel(new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Default")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(alertMessage)
                .setContentText(text)
                .setLargeIcon(getBitmapFromURL(urlString))
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(urlString)))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        // Plays the default notification tone at once through a Ringtone, separately from the
        // sound set on the notification itself.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
        r.play();


        // This replaces the BigPictureStyle set above, so the downloaded image appears only as the
        // large icon.
        mBuilder.setStyle(new NotificationCompat.BigTextStyle());

        Intent resultIntent = new Intent(this, HomeActivity.class);
        resultIntent.putExtra("Notification", true);
        resultIntent.putExtra("notification", strNotification);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Using the notification id as the request code gives each call its own PendingIntent, so
        // one call's extras do not overwrite another's.
        PendingIntent resultPending = PendingIntent.getActivity(context, id,
                resultIntent, PendingIntent.FLAG_IMMUTABLE);
        //set pending intent
        Notification notificaition1 = mBuilder.build();
        // The content intent is set on the built Notification rather than through the builder;
        // tapping it opens HomeActivity.
        notificaition1.contentIntent = resultPending;
        // FLAG_AUTO_CANCEL removes the notification once it is tapped.
        notificaition1.flags |= Notification.FLAG_AUTO_CANCEL;
        notificaition1.defaults |= Notification.DEFAULT_SOUND;
        notificaition1.defaults |= Notification.DEFAULT_VIBRATE;

        mNotifyMgr.notify(id, notificaition1);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.e("devtag","new token received");
        SharedPrefencesSingleton.getInstance(getApplicationContext()).saveDeviceToken(token);
    }
}
