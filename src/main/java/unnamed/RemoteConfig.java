/*
 * Holds the remote configuration as a JSON array of feature entries, plus the SDK configuration
 * derived from it. The string constructor parses the array and sets configMode from the priority
 * of the "globalConfiguration" entry. getSdkConfiguration applies the feature overrides to the
 * configuration given through setSdkConfiguration on first use, caches the result and drops the
 * raw configuration. Setting a new configuration clears the cache so it is recomputed.
 */
package unnamed;

import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfig {
    private ForterSDKConfiguration cachedConfiguration = null;
    private JSONArray featureArray = null;
    public ForterSDKConfiguration sdkConfiguration = null;
    public boolean ready = false;
    public int configMode = ConfigMode.UNKNOWN;

    /**
     * Integer mode codes.
     */
    public static final class ConfigMode {
        public static final int DISABLED = 2;
        public static final int ENABLED = 1;
        public static final int MISSING = 3;
        public static final int UNKNOWN = 4;
        private static final int[] values = new int[]{ENABLED, DISABLED, MISSING, UNKNOWN};
    }

    public RemoteConfig() {

    }

    public RemoteConfig(String remoteConfigString) {
        try {
            // If the string is not a valid JSON array, the throw leaves featureArray null and
            // configMode UNKNOWN, so findFeature returns null afterwards.
            this.featureArray = new JSONArray(remoteConfigString);
            FeatureConfig globalConfig = findFeature("globalConfiguration");
            if (globalConfig == null) {
                this.configMode = ConfigMode.MISSING;
            } else {
                // Example: a global entry with a true priority gives ENABLED (1); any other
                // priority, including null, gives DISABLED (2).
                this.configMode = JsonUtils.isTrue(globalConfig.priority) ? ConfigMode.ENABLED : ConfigMode.DISABLED;
            }
        } catch (Throwable t) {
            ErrorReporter.onError();
        }
    }

    public final synchronized void setSdkConfiguration(ForterSDKConfiguration configuration) {
        this.cachedConfiguration = null;
        this.sdkConfiguration = configuration;
    }

    /**
     * Once ready is true, whichever of the cached or raw configuration is present is returned,
     * without applying overrides. Before that, the first call with a raw configuration applies the
     * overrides and caches the result, and later calls return the cache. With nothing set, it
     * returns null.
     */
    public final synchronized ForterSDKConfiguration getSdkConfiguration() {
        if (this.ready) {
            return this.cachedConfiguration != null ? this.cachedConfiguration : this.sdkConfiguration;
        }
        if (this.sdkConfiguration != null && this.cachedConfiguration == null) {
            this.cachedConfiguration = JsonUtils.applyOverrides(this.sdkConfiguration, this.featureArray);
            this.sdkConfiguration = null;
        }
        return this.cachedConfiguration;
    }

    public final FeatureConfig findFeature(String featureName) {
        if (this.featureArray == null) {
            return null;
        }
        JSONObject feature = JsonUtils.findFeature(this.featureArray, featureName);
        return feature == null ? null : new FeatureConfig(feature);
    }
}
