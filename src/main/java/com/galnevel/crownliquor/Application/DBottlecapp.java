/*
 * Application subclass that starts third-party services when the process starts and keeps shared
 * state for the rest of the app. onCreate stores the application context and the instance in
 * static fields, initialises Facebook event logging, sets a Realm default configuration, and
 * starts Forter tracking with lifecycle callbacks. getIntance gives other code the instance and
 * its four int values. A one-hour timer, started and stopped by callers, sets the public
 * wasInBackground flag when it runs out.
 */
package com.galnevel.crownliquor.Application;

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

/**
 * Description: This the one of the initial class which is the base for entire application.
 */
public class DBottlecapp extends Application {

    private static Context mAppContext;
    /**
     * Set in onCreate, so getIntance returns null until the Application has been created.
     */
    private static DBottlecapp DBottlecapp;
    private int locationClick;
    private int data;
    private int deliveryclick;
    private int pickupclick;


    /**
     * 60 * 60 * 1000 = 3,600,000 milliseconds, so the timer task runs one hour after it is
     * scheduled.
     */
    private final long MAX_ACTIVITY_TRANSITION_TIME_MIN = 60 * 60 * 1000;
    private Timer mActivityTransitionTimer;
    private TimerTask mActivityTransitionTimerTask;
    /**
     * Set to true by the timer task on the timer's own thread, and reset to false by
     * stopActivityTransitionTimer.
     */
    public boolean wasInBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();

        DBottlecapp = this;

        FacebookSdk.sdkInitialize(mAppContext);
        AppEventsLogger.activateApp(this);

        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        Realm.init(getApplicationContext());

        // When the stored schema no longer matches the model classes, Realm deletes the database
        // file instead of migrating it, so local data is lost on such a change.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();

        Realm.setDefaultConfiguration(config);
        String uid = ForterIntegrationUtils.getDeviceUID(this);
        IForterSDK sdk = ForterSDK.getInstance();
        sdk.init((Application) this,
                "YOUR_FORTER_SITE_ID",
                uid);

        // For ICS and above (API 14+), use the lifecycle events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Lets the Forter SDK receive every activity lifecycle event; the check limits this to
            // API level 14 and above.
            registerActivityLifecycleCallbacks(sdk.getActivityLifecycleCallbacks());
        }

        sdk.trackAction(TrackType.APP_ACTIVE);

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so that classes kept in secondary dex
        // files can be loaded during startup.
        MultiDex.install(this);
    }

    public void startActivityTransitionTimer() {
        // Each call builds a new Timer and task and schedules the task to run once, after
        // MAX_ACTIVITY_TRANSITION_TIME_MIN.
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
     * The null checks allow this to be called before any start. The flag is cleared whether or not
     * the task has already run.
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
        if (mAppContext != null) {
            return mAppContext;
        } else {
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
