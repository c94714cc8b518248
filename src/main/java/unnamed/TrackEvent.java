/*
 * Builds the "app/track" event for a TrackType, optionally with extra info given either as a JSON
 * object or as a string. getEventDataJSON consults the remote "app/track" rule. Unless that rule
 * has a true priority, it adds the info, the type and, for ACCOUNT_ID_ADDED only, a snapshot from
 * AccountIds, each only where the filter allows it. The payload is built fresh on every call, so
 * the account IDs reflect the map at serialization time, not at construction.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.IForterEvent;
import com.forter.mobile.fortersdk.models.TrackType;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackEvent implements IForterEvent {
    private long timestamp = -1;
    private JSONObject trackInfoJson = null;
    private String trackInfoString = null;
    public TrackType trackType;

    private TrackEvent(long timestamp, TrackType trackType) {
        this.timestamp = timestamp;
        this.trackType = trackType;
    }

    public TrackEvent(TrackType trackType) {
        this(System.currentTimeMillis(), trackType);
    }

    /**
     * Only one form of info is kept: the JSON constructor leaves the string null, and the string
     * constructor leaves the JSON null.
     */
    private TrackEvent(long timestamp, TrackType trackType, JSONObject trackInfo) {
        this.timestamp = timestamp;
        this.trackType = trackType;
        this.trackInfoJson = trackInfo;
        this.trackInfoString = null;
    }

    public TrackEvent(TrackType trackType, JSONObject trackInfo) {
        this(System.currentTimeMillis(), trackType, trackInfo);
    }

    private TrackEvent(long timestamp, TrackType trackType, String trackInfo) {
        this.timestamp = timestamp;
        this.trackType = trackType;
        this.trackInfoString = trackInfo;
        this.trackInfoJson = null;
    }

    public TrackEvent(TrackType trackType, String trackInfo) {
        this(System.currentTimeMillis(), trackType, trackInfo);
    }

    @Override
    public final JSONObject getEventDataJSON() {
        JSONObject data = new JSONObject();
        try {
            FeatureConfig remoteConfigFeature = RuntimeConfigs.getRule("app/track");
            FeatureFilter featureFilter = new FeatureFilter(remoteConfigFeature);
            if (remoteConfigFeature != null && remoteConfigFeature.hasPriority()) {
                return data;
            }
            if (featureFilter.isAllowed("trackInfo")) {
                // Traced: JSON info with no string takes the else branch and is stored as an
                // object; string info with no JSON is stored as text; with neither set, nothing is
                // written. Since only the constructors set these private fields, both can never be
                // set at once.
                if (this.trackInfoJson == null || this.trackInfoString != null) {
                    JSONObject json = this.trackInfoJson;
                    if (json == null) {
                        String info = this.trackInfoString;
                        if (info != null) {
                            data.put("trackInfo", info);
                        }
                    }
                } else {
                    data.put("trackInfo", this.trackInfoJson);
                }
            }
            if (featureFilter.isAllowed("trackType")) {
                data.put("trackType", this.trackType);
            }
            if (featureFilter.isAllowed("unique_ids") && this.trackType == TrackType.ACCOUNT_ID_ADDED) {
                data.put("unique_ids", AccountIds.getAllIds());
            }
        } catch (Throwable ignored) {
        }
        // A failure at any step still returns the fields added before it.
        return data;
    }

    @Override
    public final String getEventType() {
        return "app/track";
    }

    @Override
    public final JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", getEventType());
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
