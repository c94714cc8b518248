/*
 * Reads three location facts from the package manager and the secure settings; each call is
 * independent and keeps no state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Location facts for the app/location event.
 */
public final class LocationUtils {
    private static final String MOCK_LOCATION_PERMISSION = "android.permission.ACCESS_MOCK_LOCATION";

    private LocationUtils() {
    }

    /** Installed apps, other than this one, that request the mock-location permission. */
    public static int countMockLocationApps(Context context) {
        // An app counts once however often it lists the permission, because the inner loop breaks
        // on the first match, and the calling app itself is never counted.
        int count = 0;
        PackageManager pm = context.getPackageManager();
        for (PackageInfo info : IpAddressUtils.getInstalledPackages(pm, PackageManager.GET_PERMISSIONS)) {
            if (info.requestedPermissions == null || context.getPackageName().equals(info.packageName)) {
                continue;
            }
            for (String permission : info.requestedPermissions) {
                if (MOCK_LOCATION_PERMISSION.equals(permission)) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * The location mode setting: 0 off, 1 device sensors only, 2 battery saving, 3 high accuracy.
     */
    public static int getLocationAccuracy(Context context) {
        // When the setting is absent the default LOCATION_MODE_OFF is returned, so the result
        // reads as off rather than failing.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF);
    }

    /** Whether the developer setting that allows mock locations is on. */
    public static boolean isMockLocationAllowed(Context context) {
        String value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        // A missing setting or "0" means off; any other stored value, such as "1", counts as
        // allowed.
        return value != null && !"0".equals(value);
    }
}
