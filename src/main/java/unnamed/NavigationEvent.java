/*
 * Builds a navigation event whose type is "nav/" followed by the page type, e.g. page type "home"
 * gives "nav/home". getEventDataJSON looks up the remote rule for that full type and copies each
 * page field into data only where the rule's filter allows it. Unlike the device events, it
 * returns its own data object rather than a copy, so written fields persist on the event.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.IForterEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class NavigationEvent implements IForterEvent {
    private JSONObject data;
    public String other;
    public String pageCategory;
    public String pageId;
    public String pageTitle;
    public String pageType = null;
    private long timestamp = -1;

    public NavigationEvent() {
        this(System.currentTimeMillis());
    }

    private NavigationEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    private NavigationEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final String getEventType() {
        return "nav/";
    }

    @Override
    public final JSONObject getEventDataJSON() {
        try {
            // A null pageType makes the lookup key "nav/null", because String.format prints null
            // as "null"; toJSON builds the type the same way.
            FeatureConfig remoteConfigFeature = RuntimeConfigs.getRule(String.format("%s%s", new Object[]{getEventType(), this.pageType}));
            FeatureFilter featureFilter = new FeatureFilter(remoteConfigFeature);
            // When the rule has a true priority, data is returned as it stands and none of the
            // page fields are added.
            if (remoteConfigFeature != null && remoteConfigFeature.hasPriority()) {
                return this.data;
            }
            if (featureFilter.isAllowed("pageTitle")) {
                this.data.put("pageTitle", this.pageTitle);
            }
            if (featureFilter.isAllowed("pageID")) {
                this.data.put("pageID", this.pageId);
            }
            if (featureFilter.isAllowed("pageCategory")) {
                this.data.put("pageCategory", this.pageCategory);
            }
            if (featureFilter.isAllowed("other")) {
                this.data.put("other", this.other);
            }
        } catch (Exception ignored) {
        }
        // A failure partway leaves the fields already written in place, and data is still
        // returned.
        return this.data;
    }

    @Override
    public final JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", getEventType() + this.pageType);
            json.put("data", getEventDataJSON());
        } catch (JSONException ignored) {
            ErrorReporter.onJsonError();
        }
        return json;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }
}
