package com.galnevel.cumming.Utility;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Contains utility methods for runtime permissions
 */
public class PermissionUtils {

    /**
     * Requests the given permissions.
     * If a permission has been already granted, it is not requested again
     *
     * @return if all permissions are already granted
     */
    public static boolean requestPermission(Activity activity, int requestCode,
                                            String... permissions) {
        // Starts true so that an empty permission list counts as all granted and returns true
        // without making a request.
        boolean granted = true;
        ArrayList<String> permissionsNeeded = new ArrayList<>();

        for (String s : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, s);
            boolean hasPermission = (permissionCheck == PackageManager.PERMISSION_GRANTED);
            // Only the permissions not yet granted are gathered, so already granted ones are never
            // requested again.
            granted &= hasPermission;
            if (!hasPermission) {
                permissionsNeeded.add(s);
            }
        }

        if (granted) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity,
                    permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                    requestCode);
            // False means a request is now pending; the result arrives later in
            // onRequestPermissionsResult with this requestCode.
            return false;
        }
    }

    /**
     * Checks if the result contains a {@link PackageManager#PERMISSION_GRANTED} result for a
     * permission from a runtime permissions request.
     *
     * @see ActivityCompat.OnRequestPermissionsResultCallback
     */
    public static boolean permissionGranted(int requestCode, int permissionRequestCode, int[] grantResults) {
        // Every result is checked, so with several permissions requested, any denial counts
        // as not granted. An empty result array, which is what a cancelled request returns, counts
        // as not granted.
        if (requestCode != permissionRequestCode || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
