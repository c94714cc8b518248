package com.galnevel.rumson.Utility;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Checks the given permissions and requests those not yet granted.
     *
     * @return {@code true} if all permissions are already granted, {@code false} if a request was made
     */
    public static boolean requestPermission(Activity activity, int requestCode,
                                            String... permissions) {
        // Collects only the permissions still missing so that already-granted ones are not
        // requested again.
        List<String> newPermission = new ArrayList<>();
        boolean accessGranted = true;
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED;
            // Stays true only if every permission is granted; an empty permission list returns
            // true with no request.
            accessGranted &= granted;
            if (!granted)
                newPermission.add(permission);
        }
        if (accessGranted) return true;

        // Some permissions have not been granted to the app. Request them.
        ActivityCompat.requestPermissions(activity, newPermission.toArray(new String[newPermission.size()]),
                requestCode);
        return false;
    }

    /**
     * Checks if the request codes match and the first permission of the request was granted.
     *
     * @param expectedRequestCode the request code that was used for the request.
     * @param code                the request code of the current event.
     * @return {@code true} if the codes match and the first result is granted, {@code false} otherwise
     */
    public static boolean permissionGranted(int expectedRequestCode, int code, int[] grantResults) {
        // Only the first result is checked, so for a multi-permission request later denials are
        // not seen; an empty result array, as on a cancelled request, counts as not granted.
        return expectedRequestCode == code &&
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

}
