/*
 * Application subclass that, when the process starts, configures the Facebook, Realm and Forter
 * SDKs and keeps static handles to itself and its context. It also times idle periods with a
 * one-shot timer. startActivityTransitionTimer arms it, and if stopActivityTransitionTimer is not
 * called within one hour, the timer thread sets wasInBackground to true. The stop call cancels the
 * timer and resets the flag. Four int fields are process-wide values read and written through
 * plain getters and setters.
 */
package com.galnevel.frontier.Application;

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
    public boolean wasInBackground;
    private Timer mActivityTransitionTimer;
    /**
     * 60*60*1000 = 3,600,000 milliseconds, which is one hour whatever the name says;
     * Timer.schedule takes milliseconds.
     */
    private final long MAX_ACTIVITY_TRANSITION_TIME_MIN = 60*60*1000;
    private TimerTask mActivityTransitionTimerTask;

    /**
     * No logic guards these; each holds whatever a caller last set, starting at 0.
     */
    private int locationClick,data,deliveryclick,pickupclick;

    @Override
    public void onCreate() {
        super.onCreate();

        // The static handles are only filled here, so getIntance returns null until onCreate has
        // run.
        mAppContext = getApplicationContext();
        DBottlecapp = this;

        FacebookSdk.sdkInitialize(mAppContext);
        AppEventsLogger.activateApp(this);
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        Realm.init(getApplicationContext());

        // On a schema mismatch Realm deletes the stored database rather than migrating it, so
        // local data is lost after a model change.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();

        Realm.setDefaultConfiguration(config);
        String deviceUID     = ForterIntegrationUtils.getDeviceUID(this);
        IForterSDK forterSDK = ForterSDK.getInstance();

        forterSDK.init(this, "YOUR_FORTER_SITE_ID", deviceUID);

        // Activity lifecycle callbacks exist from API 14 (ICE_CREAM_SANDWICH); the check keeps
        // registration off older devices.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerActivityLifecycleCallbacks(forterSDK.getActivityLifecycleCallbacks());
        }
        forterSDK.trackAction(TrackType.APP_ACTIVE);
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load by the time the SDKs
        // are initialized.
        MultiDex.install(this);
    }

    /**
     * Builds a new Timer on each call because a cancelled Timer cannot schedule again; pair every
     * start with a stop.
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
     * The null checks let stop run before any start. Resetting the flag here makes a return at any
     * time read as not in background.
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
     * Falls back to getApplicationContext when onCreate has not stored the context yet.
     */
    public Context getContext() {
        if (mAppContext != null)
            return mAppContext;
        else {
            mAppContext = getApplicationContext();
            return mAppContext;
        }
    }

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
