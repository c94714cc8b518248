/*
 * Turns Firebase Cloud Messaging pushes into system notifications and stores each new device
 * token. onMessageReceived builds one Intent to SplashActivity that carries the message's routing
 * extras and wraps it in a PendingIntent. It then fills a builder on channel "Default", either
 * from the data map or, when that map is empty, from the notification payload. Data-map images are
 * downloaded with getBitmapFromURL, and payload images are read with uriToBitmap. On Android O and
 * later the channel is created before notify is called. onNewToken saves each token through the
 * shared preferences singleton.
 */
package com.galnevel.rumson.FCM;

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

import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.rumson.SplashScreen.SplashActivity;
import com.galnevel.rumson.Utility.BadgeUtils;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class FCMMessageReceiverService  extends FirebaseMessagingService {
    String Message="dummy";
    @Override
    public void onMessageReceived(RemoteMessage message) {
            // Map.get returns null for a key the sender left out, so any of these extras can hold
            // null.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Notification", true);
            intent.putExtra("promotionType", message.getData().get("promotionType"));
            intent.putExtra("targetContent", message.getData().get("targetContent"));
            // The message ID goes under "notification" in lower case, next to the boolean under
            // "Notification"; the two keys differ only by case.
            intent.putExtra("notification", message.getMessageId());
            intent.putExtra("ListId", message.getData().get("ListId"));
            // setFlags replaces every flag, including the CLEAR_TOP added above, so the intent
            // ends with NEW_TASK | CLEAR_TOP; NEW_TASK is needed to start an activity from a
            // service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every message
            // and overwrites its extras with the newest message's values. Android 12 and later
            // require a mutability flag, which FLAG_IMMUTABLE supplies.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // The channel ID "Default" must match the channel created before notify, or Android O
            // and later drop the notification.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default")
                    .setSmallIcon(R.drawable.notification_logo); //set icon for notification

            // This call is outside both try blocks, so a stored theme colour that Color.parseColor
            // cannot parse throws IllegalArgumentException out of onMessageReceived before
            // anything is shown.
            notificationBuilder.setColor(Color.parseColor(SharedPrefencesSingleton.getInstance(this).getThemeColor()));


            // The data branch is tested first, so the notification payload is read only when
            // the data map is empty.
            if (message.getData() != null && !message.getData().isEmpty()) {
                Log.e("FCMReceiver","getData");
                try{
                    notificationBuilder.setContentTitle(message.getData().get("title"));


                    notificationBuilder.setContentText(message.getData().get("body")) //set message
                            .setAutoCancel(true) //dismiss the notification on click
                            .setContentIntent(pendingIntent);
                    // Firebase calls onMessageReceived off the main thread, so these blocking
                    // downloads are allowed here. The same URL is fetched three times over
                    // separate connections, and any fetch that fails yields null and leaves that
                    // image unset.
                    notificationBuilder.setLargeIcon(getBitmapFromURL(message.getData().get("image_url")));


                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(getBitmapFromURL(message.getData().get("image_url")))
                            .bigLargeIcon(getBitmapFromURL(message.getData().get("image_url"))));

                    // Priority only takes effect before Android O; from O on, the channel's
                    // IMPORTANCE_DEFAULT decides how the notification is presented.
                    notificationBuilder.setPriority(Notification.PRIORITY_MAX); //set priority


                    notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);


                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    {
                        // Creating a channel whose ID already exists does not change its
                        // importance, so the settings from the first creation remain in force.
                        NotificationChannel notificationChannel=new NotificationChannel("Default","Default channel", NotificationManager.IMPORTANCE_DEFAULT);

                        notificationManager.createNotificationChannel(notificationChannel);
                    }


                    Notification notification = notificationBuilder.build();
                    BadgeUtils.setBadge(this, 7);
                    // The fixed ID 0 makes each message replace the previous notification instead
                    // of stacking beside it.
                    notificationManager.notify(0, notification);
                }
                catch (Exception e)
                {
                    // Any exception thrown while building or posting is printed, and that message
                    // then produces no notification.
                    e.printStackTrace();
                }



            }else if(message.getNotification() != null){
                Log.e("FCMReceiver","getNotification");
                try{

                    // Unlike the data branch, this branch sets no large icon; a payload image
                    // appears only inside the expanded big-picture style.
                    notificationBuilder.setContentTitle(message.getNotification().getTitle());



                    notificationBuilder.setContentText(message.getNotification().getBody()) //set message
                            .setAutoCancel(true) //dismiss the notification on click
                            .setContentIntent(pendingIntent);

                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(uriToBitmap(message.getNotification().getImageUrl()))
                            .bigLargeIcon(uriToBitmap(message.getNotification().getImageUrl())));



                    notificationBuilder.setPriority(Notification.PRIORITY_MAX); //set priority

                    notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    {
                        NotificationChannel notificationChannel=new NotificationChannel("Default","Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }


                    Notification notification = notificationBuilder.build();
                    BadgeUtils.setBadge(this, 7);
                    notificationManager.notify(0, notification);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }







    /**
     * Opens the URI through the ContentResolver and decodes it. Returns null for a null URI (a
     * notification without an image) and on IOException, including a URI the resolver cannot
     * open. Other runtime exceptions reach the caller.
     */
    private Bitmap uriToBitmap(Uri selectedFileUri) {
        Log.e("FCMReceiver", "uri:"+selectedFileUri);
        Bitmap image = null;
        if (selectedFileUri == null) {
            return null;
        }
        try {
            // Mode "r" opens the file read-only.
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedFileUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            // Closing after decoding releases the descriptor; the decoded Bitmap does not depend
            // on it staying open.
            parcelFileDescriptor.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        return image;
    }
    /**
     * Broadcasts the count for launchers that listen for BADGE_COUNT_UPDATE. If this app has no
     * launcher activity, nothing is sent.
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
     * Asks for every MAIN/LAUNCHER activity and returns the class name of the first one whose
     * package matches this app, ignoring case. Returns null when none matches.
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

    public void createNotification(String aMessage, String Title,String imageurl,Context context,String notificationdetails) {
        // The int cast keeps the low 32 bits of the clock. Because the same value serves as both
        // the notify ID and the PendingIntent request code, each call gets its own notification
        // and intent, unless two calls fall in the same millisecond.
        final int NOTIFY_ID = (int) System.currentTimeMillis(); // ID of notification
        PendingIntent pendingIntent;
        NotificationCompat.Builder builder;
        NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifManager.createNotificationChannel(new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT));
        }

        builder = new NotificationCompat.Builder(context, "Default")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(Title)
                .setLargeIcon(getBitmapFromURL(imageurl))
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(getBitmapFromURL(imageurl)))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);


        // This plays the default notification sound at once, apart from whatever sound the
        // notification itself carries.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
        r.play();
        builder.setStyle(new NotificationCompat.BigTextStyle());
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("Notification", true);
        intent.putExtra("notification", notificationdetails);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pendingIntent = PendingIntent.getActivity(context, NOTIFY_ID, intent, PendingIntent.FLAG_IMMUTABLE);
        Notification notif = builder.build();
        // contentIntent, flags and defaults are set on the built Notification object directly,
        // after the builder is done.
        notif.contentIntent = pendingIntent;
        notif.flags |= Notification.FLAG_AUTO_CANCEL;
        notif.defaults |= Notification.DEFAULT_SOUND;
        // ORing into defaults adds default sound and vibration to whatever the builder already
        // set.
        notif.defaults |= Notification.DEFAULT_VIBRATE;
        notifManager.notify(NOTIFY_ID, notif);
    }

    private void sendNotification(String Title, String body, String imageurl, String clazz) {
        Intent intent = new Intent(this, HomeActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", clazz);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once; request code 0 is shared with
        // other calls to this method.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(Title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);



        // A null or empty URL skips the big-picture style, so the notification shows only its
        // title and text.
        if (imageurl != null && !imageurl.equalsIgnoreCase("")) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(getBitmapFromURL(imageurl)).setBigContentTitle(Title)
                    .setSummaryText(body));
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // ID 0 is the same ID onMessageReceived uses, so either path replaces the other's
        // notification.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Returns null on IOException, which covers a malformed URL (MalformedURLException is an
     * IOException) and a failed connection. decodeStream also returns null for data that is not an
     * image. A URL whose connection is not an HttpURLConnection fails the cast with a
     * ClassCastException, which is not caught here.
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
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        Log.e("FCMReceiver", "new token:"+newToken);
        // Firebase calls this whenever it issues a token, so the stored value always holds the
        // latest one.
        SharedPrefencesSingleton.getInstance(getApplicationContext()).saveDeviceToken(newToken);
    }
}
