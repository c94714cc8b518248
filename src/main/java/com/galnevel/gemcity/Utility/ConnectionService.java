/*
 * Runs one repeating check on a daemon timer thread. Each run requests urlPing with 5-second
 * connect and read limits and posts the result to the main thread, where the callback built from
 * the activity class name is told. onStartCommand reads the extras, builds the callback, replaces
 * any earlier timer and starts the first check at once. onDestroy cancels the timer and drops the
 * callback. urlPing and callback are shared between the timer thread and the main thread.
 */
package com.galnevel.gemcity.Utility;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Started service that checks the internet connection at a fixed interval by requesting a URL,
 * and tells the activity named in the start intent whether the check succeeded.
 * Extras: TAG_INTERVAL (seconds between checks), TAG_URL_PING (the URL to request) and
 * TAG_ACTIVITY_NAME (class name of an activity implementing ConnectionServiceCallback).
 */
public class ConnectionService extends Service {

    public static final String TAG_INTERVAL = "interval";
    public static final String TAG_URL_PING = "url_ping";
    public static final String TAG_ACTIVITY_NAME = "activity_name";

    private static final int DEFAULT_INTERVAL_SECONDS = 10;
    private static final int TIMEOUT_MILLIS = 5000;

    private Timer timer;
    private String urlPing;
    private ConnectionServiceCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Told the result of every check, on the main thread.
     */
    public interface ConnectionServiceCallback {
        void hasInternetConnection();

        void hasNoInternetConnection();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // The system restarts a sticky service with a null intent, which carries no extras, so
            // the service stays idle until it is started again.
            return START_NOT_STICKY;
        }
        // A missing interval extra means 10 seconds.
        int interval = intent.getIntExtra(TAG_INTERVAL, DEFAULT_INTERVAL_SECONDS);
        urlPing = intent.getStringExtra(TAG_URL_PING);
        String activityName = intent.getStringExtra(TAG_ACTIVITY_NAME);
        try {
            // Only the class name travels in the intent, so the receiver is made from it.
            callback = (ConnectionServiceCallback) Class.forName(activityName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e("ConnectionService", "No callback for " + activityName, e);
            // The service stops before any timer starts if the class is missing, cannot be built
            // with a no-argument constructor, or is not a ConnectionServiceCallback.
            stopSelf();
            return START_NOT_STICKY;
        }

        if (timer != null) {
            // A new start replaces the running timer, so only one check loop runs at a time, using
            // the newest interval and URL.
            timer.cancel();
        }
        // A daemon timer thread does not by itself keep the process alive.
        timer = new Timer("ConnectionService", true);
        // A delay of 0 runs the first check immediately. The period is the interval in
        // milliseconds with a floor of 1 second: 10 gives 10000 ms, and 0 or a negative value
        // gives 1000 ms.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The request runs on the timer thread, off the main thread; only the boolean
                // result is posted.
                final boolean connected = isConnected();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy may clear the callback after a result was posted, in which
                        // case that result is dropped here.
                        if (callback == null) {
                            return;
                        }
                        if (connected) {
                            callback.hasInternetConnection();
                        } else {
                            callback.hasNoInternetConnection();
                        }
                    }
                });
            }
        }, 0, Math.max(1, interval) * 1000L);
        return START_STICKY;
    }

    /**
     * True when the URL answers with a status below 400.
     */
    private boolean isConnected() {
        HttpURLConnection connection = null;
        try {
            // A null or malformed URL throws MalformedURLException, which is an IOException, so it
            // counts as no connection.
            connection = (HttpURLConnection) new URL(urlPing).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setUseCaches(false);
            // Successes and redirects count as connected (e.g. 200 or 302), while 404 or 500 do
            // not. A connect or read timeout throws and gives false.
            return connection.getResponseCode() < 400;
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                // The connection is released after every check, whether it succeeded or not.
                connection.disconnect();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            // Cancelling stops future runs; a result that was already posted is dropped by the
            // callback null check.
            timer.cancel();
            timer = null;
        }
        callback = null;
        super.onDestroy();
    }
}
