/*
 * Thin static front over RemoteConfigUtils for reading the remote config: every lookup and parse
 * is passed straight through, and only the two boolean tests hold logic of their own. A
 * key-override object is turned into KeyOverride entries by toKeyOverrides, and the array and
 * object getters then read from such entries by name.
 */
package unnamed;

import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lookups in the remote config for the events and config classes; the work is done by
 * RemoteConfigUtils.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static ForterSDKConfiguration applyOverrides(ForterSDKConfiguration configuration, JSONArray features) {
        return RemoteConfigUtils.applySdkConfiguration(configuration, features);
    }

    public static JSONObject findFeature(JSONArray features, String featureName) {
        return RemoteConfigUtils.findFeature(features, featureName);
    }

    public static JSONArray getArrayOverride(KeyOverride[] keyOverrides, String name) {
        return RemoteConfigUtils.getConfigArray(keyOverrides, name);
    }

    public static JSONObject getObjectOverride(KeyOverride[] keyOverrides, String name) {
        return RemoteConfigUtils.getConfigObject(keyOverrides, name);
    }

    /**
     * Performs the same getConfigObject lookup as getObjectOverride, so both return the same
     * result for the same arguments.
     */
    public static JSONObject getJsonValue(KeyOverride[] keyOverrides, String name) {
        return RemoteConfigUtils.getConfigObject(keyOverrides, name);
    }

    public static KeyOverride[] toKeyOverrides(JSONObject keysOverride) {
        return RemoteConfigUtils.parseConfigEntries(keysOverride);
    }

    /**
     * True for "true" (any case) and for a priority of 500 or more, the two forms the config
     * uses: priorities are numbers, key overrides of event filters are "true"/"false". Null is
     * false.
     */
    public static boolean isTrue(String value) {
        // The case-insensitive text test runs first, so "TRUE" is accepted without reaching the
        // priority check; anything else, such as "false", goes on to isHighPriority.
        return value != null && ("true".equalsIgnoreCase(value) || RemoteConfigUtils.isHighPriority(value));
    }

    /** The value of one entry of a feature, or null when the feature is missing or not active. */
    public static String getFeatureValue(RemoteConfig remoteConfig, String featureName, String entryName) {
        return RemoteConfigUtils.getConfigValue(remoteConfig, featureName, entryName);
    }

    /** A feature entry switches something on with "true" (any case) or "1". */
    public static boolean isActive(String value) {
        // Null fails both tests and gives false; nothing is trimmed, so " 1" or "1.0" also give
        // false because only the exact string "1" matches.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
