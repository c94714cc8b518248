package com.galnevel.crownliquor.Utility;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for checking runtime permissions and reading their results.
 */
public class PermissionUtils {

    /**
     * @param activity   context to run request.
     * @param request_id Request code required to identify the permission to get result of
     *                   particular permission request.
     * @param permission Name of permission to request.
     * @return true if permission already granted, false otherwise.
     */
    public static boolean requestPermission(Activity activity, int request_id, String... permission) {
        boolean isPermissionGranted = true;
        List<String> listPermissionsNeeded = null;
        // With no permissions passed, the loop does not run and the method returns true without
        // making a request.
        for (String s : permission) {
            int res = ContextCompat.checkSelfPermission(activity, s);
            boolean isGranted = (res == PackageManager.PERMISSION_GRANTED);
            // The result is true only if every permission is granted; the ones that are missing
            // are collected so only those are requested.
            isPermissionGranted &= isGranted;
            if (!isGranted) {
                if (listPermissionsNeeded == null) {
                    listPermissionsNeeded = new ArrayList<>();
                }
                listPermissionsNeeded.add(s);
            }
        }

        if (isPermissionGranted) {
            return true;
        } else {
            // The list is non-null here because at least one permission was not granted. The grant
            // result arrives later in the activity's onRequestPermissionsResult callback.
            ActivityCompat.requestPermissions(activity,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    request_id);
            return false;
        }
    }

    /**
     * @param request_code           request code obtained from permission result.
     * @param expected_request_code  request code the permission was requested with.
     * @param grant_results          array of result of request permission code.
     * @return true if permission granted, false otherwise.
     */
    public static boolean permissionGranted(int request_code, int expected_request_code, int[] grant_results) {
        // Only the first result is checked, so for a multi-permission request the remaining
        // results are ignored; an empty array, such as from a cancelled request, counts as denied.
        return request_code == expected_request_code && grant_results.length > 0
                && grant_results[0] == PackageManager.PERMISSION_GRANTED;
    }

}
