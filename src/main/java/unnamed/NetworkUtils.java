/*
 * Reports the device's current connection through the platform ConnectivityManager.
 * getActiveNetworkInfo hands back the active NetworkInfo. getNetworkType turns the active
 * connection into a short label. Below Android M, or when ACCESS_NETWORK_STATE is not reported as
 * granted, it reads the legacy NetworkInfo type and returns one name; otherwise it reads the
 * active network's transport capabilities and joins each transport found with underscores. Neither
 * method keeps state, so each call queries the system again.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;

public final class NetworkUtils {
    /**
     * Returns null when the connectivity service is unavailable; a null context throws
     * NullPointerException at getSystemService.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) throws NullPointerException {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    }

    /**
     * Gets the current network type
     *
     * @return current connection type
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {

                // The legacy branch covers both old platforms and a failed permission check, so
                // getActiveNetwork below runs only on M and above with the permission granted.
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ||
                        (PermissionUtils.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)) {

                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // Having no connected network, or a connected network of a type not listed
                    // below, falls through to "Offline".
                    if (networkInfo != null && networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            return "Mobile";
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            // This branch spells the label "Wifi", while the capabilities branch
                            // writes "WiFi", so callers can see both spellings.
                            return "Wifi";
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                            return "Bluetooth";
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                            return "Ethernet";
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                            return "VPN";
                        }
                    }
                } else {
                    // getActiveNetwork exists only from Android M, which reaching this else branch
                    // guarantees.
                    @SuppressLint("MissingPermission")
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                        if (networkCapabilities != null) {
                            // Several transports can be present at once. A VPN running over WiFi
                            // yields "WiFi_VPN", because transports are appended in this fixed
                            // order.
                            ArrayList<String> networkTypes = new ArrayList<>();
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                networkTypes.add("Mobile");
                            }

                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                networkTypes.add("WiFi");
                            }

                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                                networkTypes.add("Bluetooth");
                            }

                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                                networkTypes.add("Ethernet");
                            }

                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                networkTypes.add("VPN");
                            }

                            // These two transport constants exist only from O and O_MR1
                            // respectively, hence the extra SDK checks.
                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) &&
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                                networkTypes.add("WiFiAware");
                            }

                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) &&
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
                                networkTypes.add("LoWPAN");
                            }

                            return TextUtils.join("_", networkTypes);
                        }
                    }
                }
                // Reached when no active network, no capabilities or no matching legacy type was
                // found.
                return "Offline";
            }
        } catch (Exception ignored) {
        }
        // Returned when the connectivity service is missing or any call above throws.
        return "FAILURE";
    }
}
