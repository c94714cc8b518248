/*
 * Application subclass that sets up process-wide services once at startup: the Facebook SDK with
 * app-event logging, the default Realm configuration, and the Forter SDK with its activity
 * lifecycle callbacks. It exposes itself and its context through static fields for code without a
 * Context at hand. It also tracks a one-hour absence: callers start a timer when leaving, stop it
 * when returning, and wasInBackground reports whether the timer fired in between. Four int
 * counters are plain values shared across screens through getIntance().
 */
package com.galnevel.cumming.Application;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.forter.mobile.fortersdk.interfaces.IForterSDK;
import com.forter.mobile.fortersdk.models.TrackType;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Timer;
import java.util.TimerTask;

public class DBottlecapp extends Application {
    public boolean wasInBackground;
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, which is one hour.
     */
    private final long MAX_ACTIVITY_TRANSITION_TIME_MIN = (60 * 60 * 1000);
    private Timer mActivityTransitionTimer;
    private TimerTask mActivityTransitionTimerTask;
    /**
     * Both statics are filled in onCreate, so getIntance() returns null if it is called before
     * this Application's onCreate has run.
     */
    private static Context mAppContext;
    private static DBottlecapp DBottlecapp;
    private int locationClick;
    private int data;
    private int deliveryclick;
    private int pickupclick;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();
        DBottlecapp = this;
        FacebookSdk.sdkInitialize(getContext());
        AppEventsLogger.activateApp(this);
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        Realm.init(getApplicationContext());
        // deleteRealmIfMigrationNeeded makes Realm discard the stored database when the model
        // schema changes, so locally stored Realm data is lost after such a change.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
        String uid = ForterIntegrationUtils.getDeviceUID(this);
        IForterSDK forterInstance = ForterSDK.getInstance();
        forterInstance.init(this, "YOUR_FORTER_SITE_ID", uid);
        // registers forter activity lifecycle callback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Registering Forter's callbacks lets it observe every activity's lifecycle without
            // code in each activity.
            registerActivityLifecycleCallbacks(forterInstance.getActivityLifecycleCallbacks());
        }
        // Reported once per process start, after init has been called.
        forterInstance.trackAction(TrackType.APP_ACTIVE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        MultiDex.install(this);
    }

    /**
     * Each call creates a new Timer and task; one hour later the task sets wasInBackground to true
     * on the Timer's own thread, unless stopActivityTransitionTimer cancels it first.
     */
    public void startActivityTransitionTimer() {
        this.mActivityTransitionTimer = new Timer();
        this.mActivityTransitionTimerTask = new TimerTask() {
            public void run() {
                DBottlecapp.this.wasInBackground = true;
            }
        };

        this.mActivityTransitionTimer.schedule(mActivityTransitionTimerTask,
                MAX_ACTIVITY_TRANSITION_TIME_MIN);
    }

    /**
     * Cancels the pending task and timer if present and resets the flag, so a caller that wants to
     * know whether the hour passed must read wasInBackground before calling this.
     */
    public void stopActivityTransitionTimer() {
        if (this.mActivityTransitionTimerTask != null) {
            this.mActivityTransitionTimerTask.cancel();
        }

        if (this.mActivityTransitionTimer != null) {
            this.mActivityTransitionTimer.cancel();
        }

        this.wasInBackground = false;
    }

    /**
     * Returns the cached application context, filling it lazily from getApplicationContext() if
     * onCreate has not set it yet.
     */
    public Context getContext(){
        if(mAppContext != null){
            return mAppContext;
        }
        else {
            mAppContext = getApplicationContext();
        }
        return mAppContext;
    }

    public static DBottlecapp getIntance() {

        return DBottlecapp;
    }

    /**
     * These counters start at 0 in each process and have no synchronisation.
     */
    public int getLocationClick() {
        return locationClick;
    }

    public void setLocationClick(int locationClick) {
        this.locationClick = locationClick;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getDeliveryclick() {
        return deliveryclick;
    }

    public void setDeliveryclick(int deliveryclick) {
        this.deliveryclick = deliveryclick;
    }

    public int getPickupclick() {
        return pickupclick;
    }

    public void setPickupclick(int pickupclick) {
        this.pickupclick = pickupclick;
    }
}
