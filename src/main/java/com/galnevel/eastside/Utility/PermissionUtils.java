/*
 * Helpers for Android runtime permissions: one asks only for what is not yet granted, the other
 * reads the result callback.
 */
package com.galnevel.eastside.Utility;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtils {

    public static boolean requestPermission(Activity activity, int requestCode, String... permissions) {
        boolean isRequest = true;
        ArrayList<String> listPermissionsNeeded = new ArrayList<>();
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(activity, permission);
            // isRequest ends true only if every permission is already granted, and with no
            // permissions it stays true and nothing is requested. For example, with camera granted
            // and location denied, only location is requested and false is returned; the answer
            // reaches the activity's onRequestPermissionsResult under requestCode.
            isRequest = isRequest && result == PackageManager.PERMISSION_GRANTED;
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permission);
            }
        }
        if (isRequest)
            return true;
        ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
        return false;
    }

    public static boolean permissionGranted(int requestCode, int REQUESTCODE, int[] grantResults) {
        // Only the first entry of grantResults is checked, and an empty array counts as not
        // granted.
        if (requestCode == REQUESTCODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }
}
