/*
 * checkSelfPermission chooses the platform check by API level and falls back to checkPermission,
 * which tests the permission for the current process id and uid. getPreferences always opens one
 * private preferences file under a fixed name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

/**
 * Permission checks that never throw (a failed check counts as denied), and the SDK's own
 * preferences file.
 */
public final class PermissionUtils {
    private static final String PREFERENCES_NAME = "forter_sdk";

    private PermissionUtils() {
    }

    public static int checkPermission(Context context, String permission) {
        try {
            // Checking against this process's own pid and uid makes the answer describe the
            // calling app itself.
            return context.checkPermission(permission, Process.myPid(), Process.myUid());
        } catch (Throwable t) {
            return PackageManager.PERMISSION_DENIED;
        }
    }

    public static int checkSelfPermission(Context context, String permission) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.checkSelfPermission(permission);
            }
            return checkPermission(context, permission);
        } catch (Throwable t) {
            return PackageManager.PERMISSION_DENIED;
        }
    }

    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app's uid, and the fixed name means every caller
        // shares the same file.
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
