/*
 * Static helpers for Android runtime permissions: one requests only the permissions still missing,
 * and the other interprets the result delivered back to the activity.
 */
package com.galnevel.shoreview.Utility;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Requests the permissions that are not granted yet.
     * Returns true if all permissions are already granted.
     */

    public static boolean requestPermission(Activity activity, int requestId,
                                            String... permissions) {
        boolean permissionsGranted = true;
        List<String> permissionNeeded = new ArrayList<>();

        for (String permission : permissions) {
            boolean hasPermission = (ContextCompat.checkSelfPermission(activity,
                    permission) == PackageManager.PERMISSION_GRANTED);
            // The flag is ANDed across all permissions, so one missing permission makes it false.
            // An empty permissions list leaves it true and requests nothing.
            permissionsGranted &= hasPermission;
            if (!hasPermission) permissionNeeded.add(permission);
        }

        if (permissionsGranted) {
            return true;
        } else {
            // Only the missing permissions are requested. The user's answer arrives later in the
            // activity's onRequestPermissionsResult with this requestId.
            ActivityCompat.requestPermissions(activity, permissionNeeded.toArray
                            (new String[permissionNeeded.size()]),
                    requestId);
            return false;
        }

    }


    /**
     * Checks only the first result. It returns false when the codes differ or when grantResults is
     * empty, as it is after an interrupted request.
     */
    public static boolean permissionGranted(int requestCode, int permissionCode,
                                            @NonNull int[] grantResults) {
        return requestCode == permissionCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }


}
