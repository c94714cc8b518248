/*
 * Sets up process-wide services once, when the application is created. It stores a static context
 * and instance, initialises the Facebook SDK with debug app-event logging, installs a default
 * Realm configuration, and starts Forter tracking with its activity lifecycle callbacks. A
 * one-shot timer, started and stopped by callers, sets wasInBackground after an hour. The int
 * counters are plain getters and setters that callers use as shared app-wide state. MultiDex is
 * installed in attachBaseContext, which runs before onCreate.
 */
package com.galnevel.shoreview.Application;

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

public class DBottlecapp extends Application{
    private static Context mAppContext;
    private static DBottlecapp DBottlecapp;
    private int locationClick;
    private int deliveryclick;
    private int pickupclick;
    private int data;
    /**
     * This is in milliseconds: 60*60*1000 = 3,600,000 ms, one hour. It is used as the delay of the
     * timer task.
     */
    private final long MAX_ACTIVITY_TRANSITION_TIME_MIN=60*60*1000;//1 hour
    private TimerTask mActivityTransitionTimerTask;
    private Timer mActivityTransitionTimer;
    /**
     * Set to true on the Timer's own thread when the task fires. Reset to false on the caller's
     * thread by stopActivityTransitionTimer.
     */
    public boolean wasInBackground;


    public void onCreate() {
        super.onCreate();
        // getContext and getIntance return these statics, so they give the stored values only
        // after onCreate has run.
        mAppContext = getApplicationContext();
        DBottlecapp = this;
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        Realm.init(getApplicationContext());
        // When the schema changes, the Realm file is deleted and recreated rather than migrated,
        // so stored local data is lost on such an upgrade.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfiguration);

        // The device UID is passed to Forter's init below, together with the site id.
        String deviceUID = ForterIntegrationUtils.getDeviceUID(this);

        IForterSDK forterInstance = ForterSDK.getInstance();
        String CBcustomerSiteID = "YOUR_FORTER_SITE_ID";

        forterInstance.init(this/*Application Context*/, CBcustomerSiteID, deviceUID);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Registering Forter's callbacks lets it observe activity transitions for the whole
            // process.
            registerActivityLifecycleCallbacks(forterInstance.getActivityLifecycleCallbacks());
        }

        // Sent once per process creation, after init on the same instance.
        forterInstance.trackAction(TrackType.APP_ACTIVE);

    }


    //Multi Dex support
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext, ahead of onCreate, so classes in secondary dex files can
        // be loaded by the time onCreate uses the SDKs.
        MultiDex.install(this);
    }

    /**
     * Each call builds a new Timer and task and overwrites the stored pair.
     * stopActivityTransitionTimer therefore cancels only the most recently started pair.
     */
    public void startActivityTransitionTimer() {
        this.mActivityTransitionTimer = new Timer();
        this.mActivityTransitionTimerTask = new TimerTask() {
            public void run() {
                DBottlecapp.this.wasInBackground = true;
            }
        };

        // This is a one-shot schedule: the task runs once, an hour after this call, unless it is
        // cancelled first.
        this.mActivityTransitionTimer.schedule(mActivityTransitionTimerTask,
                MAX_ACTIVITY_TRANSITION_TIME_MIN);
    }


    /**
     * The null checks allow this to be called before any start. The flag is reset to false whether
     * or not the task has already fired.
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

    public Context getContext() {
        // Falls back to getApplicationContext and caches the result when the static field has not
        // been set by onCreate yet.
        if (mAppContext != null) {
            return mAppContext;
        } else {
            mAppContext = getApplicationContext();
            return mAppContext;
        }
    }

    /**
     * Returns the instance stored in onCreate, or null if called before that point.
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
