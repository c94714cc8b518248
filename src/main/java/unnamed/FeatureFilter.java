/*
 * Splits a feature's key overrides into allowed and blocked key lists, which event classes consult
 * before adding each field to their payload.
 */
package unnamed;

import java.util.ArrayList;

public final class FeatureFilter {
    private ArrayList<String> allowedKeys = new ArrayList();
    private ArrayList<String> blockedKeys = new ArrayList();

    public FeatureFilter(FeatureConfig featureConfig) {
        // Overrides apply only to features typed "event" (any case); any other config, or none,
        // gives empty lists, so every key is allowed and none is forced.
        if (featureConfig != null && featureConfig.featureType.equalsIgnoreCase("event")) {
            KeyOverride[] keyOverrides = featureConfig.keyOverrides;
            int length = keyOverrides.length;
            int i = 0;
            while (i < length) {
                KeyOverride keyOverride = keyOverrides[i];
                if (JsonUtils.isTrue(keyOverride.value)) {
                    this.allowedKeys.add(keyOverride.key);
                } else {
                    this.blockedKeys.add(keyOverride.key);
                }
                i++;
            }
        }
    }

    private boolean isBlocked(String key) {
        return this.blockedKeys.contains(key);
    }

    /**
     * A key found in neither list counts as allowed; only an override whose value is not true
     * blocks it.
     */
    public final boolean isAllowed(String key) {
        return !isBlocked(key);
    }

    public final boolean isForced(String key) {
        return this.allowedKeys.contains(key);
    }
}
