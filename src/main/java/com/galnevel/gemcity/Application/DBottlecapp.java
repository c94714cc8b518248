/*
 * Sets up app-wide services when the process starts and keeps a little shared state for the rest
 * of the app. onCreate stores a static context and instance, starts Facebook event logging, sets
 * Realm's default database configuration, and starts Forter device tracking with activity
 * lifecycle callbacks. A Timer and TimerTask let callers mark the app as having been in the
 * background: startActivityTransitionTimer arms a one-hour task that sets wasInBackground, and
 * stopActivityTransitionTimer cancels it and clears the flag. The remaining getters and setters
 * only hold plain int counters.
 */
package com.galnevel.gemcity.Application;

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
    private static DBottlecapp DBottlecapp;
    private static Context mAppContext;
    /**
     * 1000 * 60 * 60 = 3,600,000 milliseconds, which is one hour.
     */
    private final long MAX_ACTIVITY_TRANSITION_TIME_MIN = 1000 * 60 * 60;
    private Timer mActivityTransitionTimer;
    private TimerTask mActivityTransitionTimerTask;
    public boolean wasInBackground;
    private int pickupclick;
    private int deliveryclick;
    private int data;
    private int locationClick;

    @Override
    public void onCreate() {
        super.onCreate();
        // Cached statically so getContext and getIntance work from anywhere once onCreate has run;
        // before that getIntance returns null.
        mAppContext = getApplicationContext();
        DBottlecapp = this;
        FacebookSdk.sdkInitialize(mAppContext);
        AppEventsLogger.activateApp(this);
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        Realm.init(getApplicationContext());
        // With deleteRealmIfMigrationNeeded, a schema change deletes the local Realm file and
        // starts empty instead of requiring a migration.
        RealmConfiguration mRealmConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(mRealmConfig);

        String forterId = ForterIntegrationUtils.getDeviceUID(this);

        IForterSDK forterSDK = ForterSDK.getInstance();
        forterSDK.init(this,"YOUR_FORTER_SITE_ID",forterId);
        // Lifecycle callback registration exists only from API 14 on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            this.registerActivityLifecycleCallbacks(forterSDK.getActivityLifecycleCallbacks());
        }
        forterSDK.trackAction(TrackType.APP_ACTIVE);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes in secondary dex files load on Android
        // versions without native multidex support.
        MultiDex.install(this);
    }

    public void startActivityTransitionTimer() {
        this.mActivityTransitionTimer = new Timer();
        this.mActivityTransitionTimerTask = new TimerTask() {
            public void run() {
                // Runs on the Timer's own background thread, so the flag is written off the main
                // thread.
                DBottlecapp.this.wasInBackground = true;
            }
        };

        this.mActivityTransitionTimer.schedule(mActivityTransitionTimerTask,
                MAX_ACTIVITY_TRANSITION_TIME_MIN);
    }

    public void stopActivityTransitionTimer() {
        if (this.mActivityTransitionTimerTask != null) {
            this.mActivityTransitionTimerTask.cancel();
        }

        if (this.mActivityTransitionTimer != null) {
            this.mActivityTransitionTimer.cancel();
        }

        // Resets the flag whether or not the task already fired, so wasInBackground stays true
        // only until the next stop.
        this.wasInBackground = false;
    }

    public Context getContext() {
        if (mAppContext != null)
            return mAppContext;

        // Falls back to the application context when the static cache is empty.
        mAppContext = getApplicationContext();
        return mAppContext;
    }

    /**
     * Returns the instance stored in onCreate.
     */
    public static DBottlecapp getIntance() {
        return DBottlecapp;
    }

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
