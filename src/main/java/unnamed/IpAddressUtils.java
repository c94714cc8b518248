/*
 * Gathers static helpers called by the SDK's request and device-signal code. They cover building
 * query URLs and keys, hashing, formatting addresses and times, and reading device state through
 * Android system services. Each device lookup catches any Throwable, calls ErrorReporter.report
 * and returns the collection it started with, which may already hold some entries. The only shared
 * state is one lazily created single-thread executor and the per-process id.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONObject;

/**
 * Small static helpers shared by the SDK: string and JSON formatting for requests, address
 * formatting, and lookups of installed packages, running services, device admins and
 * accessibility services. Lookups that fail return empty results instead of throwing.
 */
public final class IpAddressUtils {
    /**
     * nativeAppHeader sends this value, so changing it changes the header.
     */
    private static final String SDK_VERSION = "2.4.9";
    /** Made once per process; sent as #GID# in config requests. */
    private static final String GLOBAL_ID = UUID.randomUUID().toString();
    private static ExecutorService executor;

    private IpAddressUtils() {
    }

    /**
     * Appends every key of the payload to the URL as a query parameter, values URL-encoded as
     * text, e.g. ("http://h/data", {"a":"b c"}) gives "http://h/data?a=b+c".
     */
    public static String buildGetUrl(String url, JSONObject payload) {
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        // JSONObject keys come back in no fixed order, so parameter order in the result can vary
        // between calls.
        Iterator<String> keys = payload.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            sb.append(separator).append(urlEncode(key)).append('=')
                    .append(urlEncode(String.valueOf(payload.opt(key))));
            separator = '&';
        }
        return sb.toString();
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every runtime to support UTF-8, so this branch only satisfies the
            // checked exception.
            return s;
        }
    }

    /** A null value prints as "null", so log lines never throw. */
    public static String forLog(String s) {
        return String.valueOf(s);
    }

    /** Turns an enum-style name into lower camel case, e.g. "MERCHANT_ACCOUNT_ID" → "merchantAccountId". */
    public static String formatKey(String name) {
        StringBuilder sb = new StringBuilder();
        boolean upperNext = false;
        // The whole name is lower-cased first, so the only upper-case letters in the result are
        // those that follow an underscore.
        for (char c : name.toLowerCase(Locale.ENGLISH).toCharArray()) {
            if (c == '_') {
                // Leading underscores are dropped without raising the next letter, and repeated
                // ones act as one, e.g. "_A__B" gives "aB".
                upperNext = sb.length() > 0;
            } else {
                sb.append(upperNext ? Character.toUpperCase(c) : c);
                upperNext = false;
            }
        }
        return sb.toString();
    }

    /** Package names of the active device admins. */
    public static HashSet<String> getActiveAdmins(Context context) {
        HashSet<String> packages = new HashSet<>();
        try {
            DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            // getSystemService can return null, so each manager is checked before use.
            List<ComponentName> admins = dpm != null ? dpm.getActiveAdmins() : null;
            if (admins != null) {
                for (ComponentName admin : admins) {
                    packages.add(admin.getPackageName());
                }
            }
        } catch (Throwable t) {
            ErrorReporter.report();
        }
        return packages;
    }

    /** Package names of the enabled accessibility services. */
    public static HashSet<String> getEnabledAccessibilityServices(Context context) {
        HashSet<String> packages = new HashSet<>();
        try {
            AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            List<AccessibilityServiceInfo> services = am != null
                    ? am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK) : null;
            if (services != null) {
                for (AccessibilityServiceInfo service : services) {
                    // Entries without resolve or service info are skipped rather than failing the
                    // whole set.
                    if (service.getResolveInfo() != null && service.getResolveInfo().serviceInfo != null) {
                        packages.add(service.getResolveInfo().serviceInfo.packageName);
                    }
                }
            }
        } catch (Throwable t) {
            ErrorReporter.report();
        }
        return packages;
    }

    /** The single background thread on which buffered events are processed. */
    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            // Created on the first call and kept for the life of the process; the method is
            // synchronized, so two first callers cannot create two executors.
            executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "forter-events");
                    // A daemon thread does not hold up JVM shutdown while tasks are pending.
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return executor;
    }

    public static List<PackageInfo> getInstalledPackages(PackageManager packageManager, int flags) {
        try {
            // A null list and a failed call both end in a new empty list, so callers never receive
            // null.
            List<PackageInfo> packages = packageManager.getInstalledPackages(flags);
            if (packages != null) {
                return packages;
            }
        } catch (Throwable t) {
            ErrorReporter.report();
        }
        return new ArrayList<>();
    }

    /** Class names of the services running now. */
    public static HashSet<String> getRunningServices(Context context) {
        HashSet<String> services = new HashSet<>();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> running = am != null ? am.getRunningServices(Integer.MAX_VALUE) : null;
            if (running != null) {
                for (ActivityManager.RunningServiceInfo info : running) {
                    // Entries without a component name are skipped.
                    if (info.service != null) {
                        services.add(info.service.getClassName());
                    }
                }
            }
        } catch (Throwable t) {
            ErrorReporter.report();
        }
        return services;
    }

    public static String globalId() {
        return GLOBAL_ID;
    }

    /** MD5 of the UTF-8 bytes, as 32 lower-case hex digits. */
    public static String hash(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes into 0..255, so each prints as exactly
                // two digits, e.g. (byte) -1 gives "ff".
                sb.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java requires every runtime to provide MD5, so this branch only satisfies the
            // checked exception.
            return "";
        }
    }

    /** An address as Android's DHCP and Wi-Fi info hold it (lowest byte first), e.g. 0x0100A8C0 → "192.168.0.1". */
    public static String intToIp(int i) {
        return (i & 0xff) + "." + ((i >> 8) & 0xff) + "." + ((i >> 16) & 0xff) + "." + ((i >>> 24) & 0xff);
    }

    public static boolean isEmpty(KeyOverride[] keyOverrides) {
        // Null counts as empty, so callers need no separate null check.
        return keyOverrides == null || keyOverrides.length == 0;
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static String join(String[] parts) {
        // Parts are not escaped, so a part holding a comma cannot be told apart from two parts,
        // e.g. {"a,b","c"} gives "a,b,c".
        return TextUtils.join(",", parts);
    }

    public static String jsonToString(JSONObject json) {
        // Returns null for a null object rather than the text "null" that forLog would give.
        return json == null ? null : json.toString();
    }

    /** The device's local time with its zone offset, e.g. "2021-06-01 14:03:05.120 +0200". */
    public static String localTime() {
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", Locale.ENGLISH).format(new Date());
    }

    public static Map<String, PackageInfo> mapByPackageName(List<PackageInfo> packages) {
        Map<String, PackageInfo> map = new HashMap<>();
        for (PackageInfo info : packages) {
            // Null entries and entries without a package name are dropped; for a repeated name the
            // later entry replaces the earlier one.
            if (info != null && info.packageName != null) {
                map.put(info.packageName, info);
            }
        }
        // The returned map is read-only; put or remove on it throws UnsupportedOperationException.
        return Collections.unmodifiableMap(map);
    }

    /** Value of the x-forter-nativeapp header: the platform and the SDK version. */
    public static String nativeAppHeader() {
        return "android-" + SDK_VERSION;
    }

    /** JSON has no Java null, so null becomes JSONObject.NULL and the key is kept. */
    public static Object toJsonValue(Object value) {
        return value == null ? JSONObject.NULL : value;
    }

    /** An endpoint name as a URL path segment, e.g. "CONNECT" → "connect". */
    public static String toPathSegment(String name) {
        // The English locale keeps the result independent of the device language, so "ITEM" gives
        // "item" under every locale.
        return urlEncode(name.toLowerCase(Locale.ENGLISH));
    }
}
