/*
 * setBadge sends one broadcast carrying the count, this package's name and the class of the
 * activity the launcher icon opens. getLauncherClassName finds that class through the package's
 * launch intent. Without a launch activity nothing is sent.
 */
package com.galnevel.gemcity.Utility;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Puts a count badge on the app's launcher icon, through the badge broadcast that launchers
 * with badge support listen for.
 */
public class BadgeUtils {

    public static void setBadge(Context context, int count) {
        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        // sendBroadcast returns at once and reports nothing back, so the caller cannot tell
        // whether any badge changed.
        context.sendBroadcast(intent);
    }

    /**
     * The activity the launcher icon opens, or null when the app has none.
     */
    private static String getLauncherClassName(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            return null;
        }
        ComponentName component = launchIntent.getComponent();
        return component == null ? null : component.getClassName();
    }
}
