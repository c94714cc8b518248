package unnamed;

import com.forter.mobile.fortersdk.api.ForterClient;

public abstract class RuntimeConfigs {


    /**
     * Returns FeatureConfig object of the given feature name (from the runtime config object).
     *
     * @param featureName the name of the feature to be checked.
     * @return FeatureConfig for the given feature, or null if there's no runtime config.
     */
    public static FeatureConfig getRule(String featureName) {
        final RemoteConfig runtimeConfigs = ForterClient.getInstance().getCurrentRTConfiguration();
        // Returns null when no runtime configuration has been loaded yet.
        return (runtimeConfigs == null) ? null : runtimeConfigs.findFeature(featureName);
    }

    /**
     * Checks whether a feature is enabled in the backend or not, according to it's name.
     *
     * @param featureName the name of the feature to be checked.
     * @param context     the context value passed along with the feature lookup
     * @return true if the feature is enabled in the backend config, false otherwise or if there's no runtime config.
     */
    public static boolean isEnabled(String featureName, String context) {
        final RemoteConfig runtimeConfigs = ForterClient.getInstance().getCurrentRTConfiguration();
        // A feature counts as enabled only if the client state is valid, a configuration is
        // present, and the looked-up value is active. Any missing piece gives false.
        return ForterClient.getInstance().hasValidState() && runtimeConfigs != null && JsonUtils.isActive(JsonUtils.getFeatureValue(runtimeConfigs, featureName, context));
    }

    /**
     * Checks whether a feature is disabled in the backend or not, according to it's name.
     *
     * @param featureName the name of the feature to be checked.
     * @param context     the context value passed along with the feature lookup
     * @return true if the feature is not enabled, false otherwise.
     */
    public static boolean isDisabled(String featureName, String context) {
        // Exact negation of isEnabled, so a missing configuration or invalid state reads as
        // disabled.
        return !isEnabled(featureName, context);
    }

    /**
     * Returns the keyOverrides of the given feature (from the runtime config object).
     * In any other cases the method will return null.
     *
     * @param featureName the name of the feature to be checked.
     * @return The keyOverrides param of the feature if its priority is set and it has overrides.
     */
    public static KeyOverride[] getRuleParams(String featureName) {
        // Find the feature
        final FeatureConfig feature = getRule(featureName);
        // Overrides are returned only when the feature exists, its priority is true and it has at
        // least one override. An empty array is reported as null, so callers need only a null
        // check.
        if (feature != null && JsonUtils.isTrue(feature.priority)
                && !IpAddressUtils.isEmpty(feature.keyOverrides)) {
            return feature.keyOverrides;
        }
        return null;
    }

}
