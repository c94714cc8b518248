/*
 * Resolves a display name for the active network from ConnectivityManager's legacy NetworkInfo and
 * turns every error into null.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The name of the active network when Wi-Fi does not give its SSID: the network's extra info,
 * which holds the SSID for Wi-Fi and the APN for mobile data, without surrounding quotes. Null
 * when there is no active network or no name.
 */
public final class NetworkNames {

    private NetworkNames() {
    }

    public static String getNetworkName(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            String name = info != null ? info.getExtraInfo() : null;
            // Only a value that both starts and ends with a double quote is trimmed: "Home" in
            // quotes becomes Home, while a lone quote character (length 1) is returned unchanged.
            if (name != null && name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"")) {
                name = name.substring(1, name.length() - 1);
            }
            return name;
        } catch (Throwable t) {
            return null;
        }
    }
}
