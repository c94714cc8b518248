/*
 * Runtime permission helpers for an activity. requestPermission checks each permission and, when
 * any is missing, prompts for just those under the given request id. The answer comes back in the
 * activity's permission result callback, where permissionGranted checks the request id and every
 * result.
 */
package com.galnevel.gemcity.Utility;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public static boolean requestPermission(Activity activity, int requestId,
                                         String ... permissions) {
        List<String> permissionNeeded=new ArrayList<String>();
        boolean isGranted=true;
        for (String permssion : permissions) {
            boolean granted=(ContextCompat.checkSelfPermission(activity, permssion)
                    == PackageManager.PERMISSION_GRANTED);
            // Once any check fails, the flag stays false. With no permissions passed it stays
            // true, and nothing is asked.
            isGranted&=granted;
            if (!granted) {
                permissionNeeded.add(permssion);
            }
        }
        if (isGranted) {
            return true;
        } else {
            // Only the missing ones are requested. With CAMERA granted and ACCESS_FINE_LOCATION
            // not, the prompt names just the location permission. A false return means the answer
            // is still pending.
            ActivityCompat.requestPermissions(activity, permissionNeeded.toArray(new String[permissionNeeded.size()]),
                    requestId);
            return false;
        }
    }



    /**
     * Every result must be granted, so for a multi-permission request one denial counts as
     * denied. An empty result, as after a cancelled prompt, counts as denied.
     */
    public static boolean permissionGranted(int requestCode, int permissionCode, int[] grantResults) {
        if (requestCode != permissionCode || grantResults.length == 0) {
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
