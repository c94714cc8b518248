/*
 * Parses one feature entry of the remote configuration JSON into its name, type, priority string
 * and key overrides.
 */
package unnamed;

import org.json.JSONObject;

public final class FeatureConfig {
    String featureType = null;
    public KeyOverride[] keyOverrides = null;
    public String priority = null;
    private String featureName = null;

    public FeatureConfig(JSONObject json) {
        // Fields are read in order, and the first missing or malformed key stops parsing, leaving
        // that field and every later one null; a null json leaves all of them null.
        if (json != null) {
            try {
                this.featureName = json.getString("featureName");
                this.featureType = json.getString("featureType");
                this.priority = json.getString("priority");
                this.keyOverrides = JsonUtils.toKeyOverrides(json.getJSONObject("keysOverride"));
            } catch (Throwable t) {
                ErrorReporter.onError();
            }
        }
    }

    /**
     * Returns true only when priority is a true value; a null priority yields false.
     */
    public final boolean hasPriority() {
        return JsonUtils.isTrue(this.priority);
    }
}
