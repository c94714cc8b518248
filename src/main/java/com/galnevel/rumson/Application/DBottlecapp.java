/*
 * Application subclass that sets up process-wide services at start-up and keeps a few values
 * shared by the rest of the app. onCreate stores the application context and the instance in
 * statics and starts the Facebook SDK with app-event logging. It then installs a default Realm
 * configuration and initializes the Forter SDK, with the device id as session, hooked into the
 * activity lifecycle. The timer methods mark the app as having been in the background once an hour
 * passes between startActivityTransitionTimer and stopActivityTransitionTimer. Four int fields are
 * plain getter and setter storage.
 */
package com.galnevel.rumson.Application;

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


    private static Context mAppContext;
    private static DBottlecapp DBottlecapp = null;
    /**
     * Value is 60 * 60 * 1000 = 3,600,000 milliseconds, which is one hour.
     */
    private final long MAX_ACTIVITY_TRANSITION_TIME_MIN = 60 * 60 * 1000;
    /**
     * Set to true on the timer's own thread when the delay elapses, and back to false by
     * stopActivityTransitionTimer.
     */
    public boolean wasInBackground;
    private Timer mActivityTransitionTimer;
    private TimerTask mActivityTransitionTimerTask;
    private int locationClick;
    private int data;
    private int deliveryclick;
    private int pickupclick;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();
        // Until this line runs, getIntance returns null.
        DBottlecapp = this;
        FacebookSdk.sdkInitialize(mAppContext);
        AppEventsLogger.activateApp(this);
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        Realm.init(getApplicationContext());

        // When the stored schema no longer matches the model classes, the local Realm file is
        // deleted and recreated rather than migrated, so its data is lost.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);

        final String sessionID = ForterIntegrationUtils.getDeviceUID(this);

        IForterSDK forterSDK = ForterSDK.getInstance();

        forterSDK.init(this, "YOUR_FORTER_SITE_ID", sessionID);

        // registerActivityLifecycleCallbacks exists only from API level 14, hence the version
        // guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerActivityLifecycleCallbacks(forterSDK.getActivityLifecycleCallbacks());
        }

        forterSDK.trackAction(TrackType.APP_ACTIVE);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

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

    public void stopActivityTransitionTimer() {
        if (this.mActivityTransitionTimerTask != null) {
            this.mActivityTransitionTimerTask.cancel();
        }
        if (this.mActivityTransitionTimer != null) {
            this.mActivityTransitionTimer.cancel();
        }
        // The null checks cover the case where no timer was ever started, and the flag is cleared
        // whatever the timer did.
        this.wasInBackground = false;
    }


    public Context getContext() {

        if (mAppContext != null) {
            return mAppContext;
        }
        mAppContext = getApplicationContext();
        return mAppContext;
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
