/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and stores refreshed
 * registration tokens. onMessageReceived builds one notification whose tap starts SplashActivity
 * with the message's routing extras. It takes title, text and picture from the data map when that
 * map has entries, and from the notification payload otherwise. Images come from getBitmapFromURL
 * or uriToBitmap, and both block until the download ends. Posts from onMessageReceived and
 * sendNotification share notification ID 0, so each replaces the one before, while
 * createNotification gives each post its own ID.
 */
package com.galnevel.cumming.FCM;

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

import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.SplashScreen.SplashActivity;
import com.galnevel.cumming.Utility.BadgeUtils;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class FCMMessageReceiverService extends FirebaseMessagingService
{
    String Message = "dummy";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The tap target carries the routing keys from the data map, and a key absent from the map
        // gives a null extra; "Notification" (a boolean) and "notification" (the message ID) are
        // different keys that differ only by case.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Notification", true);
        intent.putExtra("promotionType",remoteMessage.getData().get("promotionType"));
        intent.putExtra("targetContent",remoteMessage.getData().get("targetContent"));
        intent.putExtra("notification",remoteMessage.getMessageId());
        intent.putExtra("ListId",remoteMessage.getData().get("ListId"));



        // setFlags replaces the CLEAR_TOP added with addFlags above, so it is listed again here;
        // NEW_TASK is required because the activity is started from outside an existing activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12 and later require a mutability flag on every PendingIntent. The extras of an
        // existing PendingIntent are replaced with the latest ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The builder targets the "Default" channel, the same ID both branches below create on
        // Android 8 and later before posting; there, a notification posted to a channel that does
        // not exist is not shown.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "Default");
        notification.setSmallIcon(R.drawable.notification_logo);
        notification.setColor(Color.parseColor(SharedPrefencesSingleton.getInstance(this).getThemeColor()));
        // A message with any data entries is rendered from the data map alone, even if it also has
        // a notification payload; the second branch runs only when the data map is empty.
        if (!remoteMessage.getData().isEmpty()) {
            Log.e("fcm_debug", "getData");
            try {
                notification.setContentTitle(remoteMessage.getData().get("title"));
                notification.setContentText(remoteMessage.getData().get("body")).setAutoCancel(true)
                        .setContentIntent(pendingIntent);

                // The same image_url is fetched separately for each of the three images here, each
                // a blocking download; an IOException, including MalformedURLException, makes that
                // image null.
                notification.setLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url")));
                notification.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(getBitmapFromURL(remoteMessage.getData().get("image_url")))
                        .bigLargeIcon(getBitmapFromURL(remoteMessage.getData().get("image_url"))));

                // PRIORITY_MAX only affects Android 7.1 and earlier; from Android 8 the importance
                // of the channel created below decides how the notification appears.
                notification.setPriority(NotificationCompat.PRIORITY_MAX);
                notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                NotificationManager mNotifyMgr = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String NOTIFICATION_CHANNEL_ID = "Default";
                    // Creating a channel whose ID already exists keeps the importance the user may
                    // have changed, so calling this for every message keeps the user's settings
                    // for it.
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                    mNotifyMgr.createNotificationChannel(notificationChannel);
                }
                Notification notification1 = notification.build();
                BadgeUtils.setBadge(this, 7);
                // ID 0 with no tag means this post replaces any earlier notification posted under
                // ID 0 instead of stacking beside it.
                mNotifyMgr.notify(0, notification1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            /* If Remote Message is Notification*/
        }
        else if (remoteMessage.getNotification() != null) {
            Log.e("fcm_debug", "getNotification");
            try {
                notification.setContentTitle(remoteMessage.getNotification().getTitle());
                notification.setContentText(remoteMessage.getNotification().getBody()).setAutoCancel(true)
                        .setContentIntent(pendingIntent);

                notification.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(uriToBitmap(remoteMessage.getNotification().getImageUrl()))
                        .bigLargeIcon(uriToBitmap(remoteMessage.getNotification().getImageUrl())));

                notification.setPriority(NotificationCompat.PRIORITY_MAX);
                notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                NotificationManager mNotifyMgr = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String NOTIFICATION_CHANNEL_ID = "Default";
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                    mNotifyMgr.createNotificationChannel(notificationChannel);
                }
                Notification notification1 = notification.build();
                BadgeUtils.setBadge(this, 7);
                mNotifyMgr.notify(0, notification1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Downloads a web URL, or opens any other URI through the ContentResolver. Returns null for a
     * null URI and when opening the descriptor throws IOException. Decoding runs synchronously on
     * the caller's thread.
     */
    private Bitmap uriToBitmap(Uri uri)   {
        Log.e("fcm_debug", "uri:"+uri);
        Bitmap bitmap = null;
        if (uri == null) {
            return null;
        }
        // Web schemes go to getBitmapFromURL; a null scheme fails both equalsIgnoreCase checks and
        // falls through to the ContentResolver.
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            return getBitmapFromURL(uri.toString());
        }
        try {
            ParcelFileDescriptor parcelFileDescriptor;
            // A URI that cannot be opened raises FileNotFoundException, an IOException, and the
            // method then returns null.
            parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            // decodeFileDescriptor returns null when the bytes are not a decodable image; the
            // descriptor is closed only after decoding because the decoder reads from it.
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Broadcasts the badge-count action naming this app's package and launcher activity, for
     * launchers that listen for that action; it sends nothing when the app has no launcher
     * activity, and reports nothing back.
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
     * Asks the PackageManager for the activities that answer MAIN with category LAUNCHER and
     * returns the class name of the first one whose package equals this app's, compared ignoring
     * case; returns null when none matches.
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
     * Posts a notification under a fresh ID on each call: NOTIFY_ID is the current time in
     * milliseconds cast to int, which keeps only its low 32 bits, and it doubles as the
     * PendingIntent request code so each notification keeps its own extras.
     */
    public void createNotification(String aMessage, String body, String aURL, Context context, String key) {
        final int NOTIFY_ID = (int) System.currentTimeMillis(); // ID of notification
        String id = key;
        String msgText = aMessage;
        String url = aURL;


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Default")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(msgText)
                .setContentText(body)
                .setLargeIcon(getBitmapFromURL(url))
                .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(getBitmapFromURL(url)))
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        // The default notification sound is played directly here, before posting, besides the
        // sound set on the builder and the DEFAULT_SOUND flag below.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
        r.play();

        // The builder keeps only the last style, so BigTextStyle replaces the BigPictureStyle set
        // above; the downloaded picture remains as the large icon.
        builder.setStyle(new NotificationCompat.BigTextStyle());

        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("Notification", true);
        intent.putExtra("notification",id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request codes take part in PendingIntent matching while extras do not, so the per-call
        // code keeps one notification's key from overwriting another's.
        PendingIntent activity = PendingIntent.getActivity(context, NOTIFY_ID, intent, PendingIntent.FLAG_IMMUTABLE);

        final Notification notificationaaa = builder.build();

        // The tap intent and auto-cancel are written straight onto the built Notification, which
        // has to happen before notify hands it to the system.
        notificationaaa.contentIntent = activity;
        notificationaaa.flags |= Notification.FLAG_AUTO_CANCEL;
        //Adds sound
        notificationaaa.defaults |= Notification.DEFAULT_SOUND;
        //Adds vibration
        notificationaaa.defaults |= Notification.DEFAULT_VIBRATE;
        //      Sends notification to the notification center
        notificationManager.notify(NOTIFY_ID, notificationaaa);

    }

    /**
     * Posts a notification that opens HomeActivity with aAnotherActivity as an extra and the
     * default notification sound; FLAG_ONE_SHOT lets its PendingIntent be used once.
     */
    private void sendNotification(String messageTitle,String messageBody,String aURL,String aAnotherActivity) {



        Intent oIntent = new Intent(this, HomeActivity.class);
        oIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        oIntent.putExtra("AnotherActivity", aAnotherActivity);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, oIntent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.logo)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);


        // The expanded picture view is used only for a non-null, non-empty URL; it repeats the
        // title and shows the body as summary text.
        if (aURL!=null && !aURL.equalsIgnoreCase("")) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(getBitmapFromURL(aURL))
                    .setBigContentTitle(messageTitle)
                    .setSummaryText(messageBody));
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // ID 0 is also the ID onMessageReceived posts under, so the two replace each other.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Connects to the URL and decodes the response body on the caller's thread, blocking until
     * done; returns null on IOException, including a malformed URL, and otherwise whatever
     * decodeStream gives, which is null for data that is not an image.
     */
    public static Bitmap getBitmapFromURL(String aURL){
        try {
            URL url = new URL(aURL);
            HttpURLConnection connection = null;

            connection = (HttpURLConnection) url.openConnection();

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
        Log.e("fcm_debug", "new token received");
        // The new registration token is handed to SharedPrefencesSingleton.saveDeviceToken through
        // the application context.
        SharedPrefencesSingleton.getInstance(getApplicationContext()).saveDeviceToken(s);
    }
}
