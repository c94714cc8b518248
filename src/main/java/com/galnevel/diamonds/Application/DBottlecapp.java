/*
 * Application subclass that sets up app-wide services when the process starts and holds small
 * pieces of shared state. onCreate stores the application context and this instance in statics,
 * then initialises the Facebook SDK, a default Realm configuration and the Forter SDK, whose
 * lifecycle callbacks it registers. Screens can start a one-hour timer that sets wasInBackground,
 * and can stop it to cancel the timer and reset the flag. The remaining int fields are plain
 * values that other code reads and writes through getters and setters.
 */
package com.galnevel.diamonds.Application;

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
 * This is the application class. this will get called at time of app creation.
 * Here we will intilize all the requied services and other required stuff.
 * It also keeps a timer that marks the app as having been in background once the time limit is exceeded.
 * */

public class DBottlecapp extends Application {


    /**
     * Set in onCreate and read by getContext. Because it is static, it can be reached without an
     * instance reference.
     */
    private static Context mAppContext = null;

    /**
     * The single application instance returned by getIntance(). It is null until onCreate has run.
     */
    private static DBottlecapp DBottlecapp;

    /**
     * Set to true by the timer task on the Timer's own thread, and set back to false by
     * stopActivityTransitionTimer.
     */
    public boolean wasInBackground;
    private Timer mActivityTransitionTimer;
    private TimerTask mActivityTransitionTimerTask;

    /**
     * The timer delay in milliseconds: 60 * 60 * 1000 = 3,600,000 ms, which is one hour.
     */
    private final long MAX_ACTIVITY_TRANSITION_TIME_MIN = 60 * 60 * 1000;
    private int locationClick;

    private int deliveryclick;
    private int pickupclick;

    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();
        DBottlecapp = this;


        FacebookSdk.sdkInitialize(mAppContext);
        AppEventsLogger.activateApp(this);
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        // Realm must be initialised before any Realm instance is opened. This configuration
        // deletes the stored database instead of migrating it when the schema changes, so local
        // data is lost on such a change.
        Realm.init(getApplicationContext());
        Realm.setDefaultConfiguration(
                new RealmConfiguration.Builder()
                        .deleteRealmIfMigrationNeeded()
                        .build()
        );

        // The device id is read first because the Forter init call below takes it as an argument.
        String deviceUID = ForterIntegrationUtils.getDeviceUID(this);

        IForterSDK forterSDK = ForterSDK.getInstance();
        forterSDK.init(this,"YOUR_FORTER_SITE_ID",deviceUID);

        // Activity lifecycle callbacks exist only from API 14 onwards, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            registerActivityLifecycleCallbacks(forterSDK.getActivityLifecycleCallbacks());
        }

        // Reports the app as active once for each process start.
        forterSDK.trackAction(TrackType.APP_ACTIVE);

    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex before onCreate, so classes in secondary dex files can load when the
        // SDKs start.
        MultiDex.install(this);
    }

    public void startActivityTransitionTimer() {
        // The task fires once, one hour after this call, unless stopActivityTransitionTimer
        // cancels it first.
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
        // The null checks let stop be called even if start never ran.
        if (this.mActivityTransitionTimerTask != null) {
            this.mActivityTransitionTimerTask.cancel();
        }

        if (this.mActivityTransitionTimer != null) {
            this.mActivityTransitionTimer.cancel();
        }

        // The flag is reset whether or not the task already fired, so after a stop it always reads
        // false.
        this.wasInBackground = false;
    }

    public Context getContext() {
        // Falls back to getApplicationContext() when onCreate has not stored a context yet.
        if (mAppContext != null) {
            return mAppContext;
        }
        else {
            mAppContext = getApplicationContext();
            return mAppContext;
        }
    }

    /**
     * Returns null if called before onCreate.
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

    private int data;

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
