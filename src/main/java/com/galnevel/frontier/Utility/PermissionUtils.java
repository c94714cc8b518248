/*
 * Static helpers for runtime permissions. requestPermission checks a set and asks only for those
 * still missing. permissionGranted reads the answer to a single-permission request in the
 * activity's result callback.
 */
package com.galnevel.frontier.Utility;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Returns true at once when every permission is already granted; with no permissions passed it
     * also returns true. Otherwise it starts the system request for just the missing ones and
     * returns false, and the outcome arrives later in the activity's onRequestPermissionsResult
     * under requestId.
     */
    public static boolean requestPermission(Activity activity, int requestId,
                                           String... permissions) {
        boolean granted = true;
        List<String> permissionsNeeded = new ArrayList<>();
        for (String p : permissions) {

            int result = ContextCompat.checkSelfPermission(activity, p);
            // granted stays true only while every check passes; one denied permission makes it
            // false for the rest of the loop.
            granted &= result == PackageManager.PERMISSION_GRANTED;
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(p);
            }

        }
        if (granted) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity,
                    permissionsNeeded.toArray(new String[permissionsNeeded.size()]), requestId);
            return false;
        }
    }

    /**
     * Check if the result for a request for a single permission is granted.
     */
    public static boolean permissionGranted(int requestCode, int requestId,
                                            int[] grantResults) {
        // Only the first grant result is read, so for a multi-permission request this reports only
        // the first one. An empty array, as when the request is cancelled, counts as not granted.
        return requestCode == requestId && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
