// Stand-in for com.forter.mobile.fortersdk.ForterSDK (Forter SDK, not served): the facade the app
// calls. init starts ForterClient; the tracking calls build unnamed's events (TrackEvent,
// NavigationEvent, AppActiveEvent) and hand them to ForterClient, which sends them through
// unnamed's EventBuffer and RequestManager to ForterSDKConfiguration.baseApiUrl.
package com.forter.mobile.fortersdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.interfaces.IForterSDK;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;

import unnamed.AccountIds;
import unnamed.BackgroundNetworkGate;
import unnamed.NavigationEvent;
import unnamed.TrackEvent;

public final class ForterSDK implements IForterSDK {
    private static final ForterSDK instance = new ForterSDK();

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                // BackgroundNetworkGate holds networking on while its flag is set and for ten
                // seconds after it is cleared, so the flag is set while an activity is in front.
                @Override
                public void onActivityResumed(Activity activity) {
                    BackgroundNetworkGate.getInstance().setBackgroundFlag(true);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    BackgroundNetworkGate.getInstance().setBackgroundFlag(false);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };

    private ForterSDK() {
    }

    public static ForterSDK getInstance() {
        return instance;
    }

    @Override
    public void init(Application application, String siteId, String mobileUid) {
        ForterClient.getInstance().start(application, siteId, mobileUid);
    }

    @Override
    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    @Override
    public boolean trackAction(TrackType trackType) {
        if (trackType == TrackType.APP_ACTIVE) {
            return ForterClient.getInstance().trackAppActive();
        }
        return ForterClient.getInstance().bufferEvent(new TrackEvent(trackType));
    }

    @Override
    public boolean trackAction(TrackType trackType, String trackInfo) {
        return ForterClient.getInstance().bufferEvent(new TrackEvent(trackType, trackInfo));
    }

    @Override
    public boolean trackNavigation(NavigationType navigationType, String pageId) {
        NavigationEvent event = new NavigationEvent();
        event.pageType = navigationType.toString();
        event.pageId = pageId;
        return ForterClient.getInstance().bufferEvent(event);
    }

    @Override
    public boolean setAccountUID(ForterAccountIDType accountIDType, String accountId) {
        ForterClient client = ForterClient.getInstance();
        if (!client.hasValidState()) {
            return false;
        }
        AccountIds.addId(accountIDType, accountId);
        client.getCurrentConfiguration().setCurrentAccountId(accountId);
        return client.bufferEvent(new TrackEvent(TrackType.ACCOUNT_ID_ADDED));
    }
}
