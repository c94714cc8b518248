// Stand-in for com.forter.mobile.fortersdk.interfaces.IForterSDK (Forter SDK, not served): the
// facade the app calls, implemented by ForterSDK.
package com.forter.mobile.fortersdk.interfaces;

import android.app.Application;

import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;

/**
 * init takes the application, site id and mobile UID; every track and account call returns a
 * boolean.
 */
public interface IForterSDK {
    void init(Application application, String siteId, String mobileUid);

    Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks();

    boolean trackAction(TrackType trackType);

    boolean trackAction(TrackType trackType, String trackInfo);

    boolean trackNavigation(NavigationType navigationType, String pageId);

    boolean setAccountUID(ForterAccountIDType accountIDType, String accountId);
}
