/*
 * Builds the "app/location" event. addGeneralProperties writes up to three device location facts
 * into the data object, each gated by a FeatureFilter so the remote config can block it. Callers
 * may also write into the public data object directly. getEventDataJSON returns a reparsed copy
 * and toJSON wraps it with the event type. Unlike several sibling events, it implements only the
 * plain event interface and has no cacheable form.
 */
package unnamed;

import android.content.Context;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationEvent implements IForterEvent {
    private final String additionalInfoKey;
    public JSONObject data;
    private final String isMockedKey;
    private final String latitudeKey;
    private final String longitudeKey;
    private long timestamp;

    public LocationEvent() {
        this(System.currentTimeMillis());
    }

    private LocationEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    private LocationEvent(long timestamp, JSONObject data) {
        // The timestamp is first set to -1 and then replaced by the argument below, so
        // getTimestamp reports the argument.
        this.timestamp = -1;
        this.longitudeKey = "longitude";
        this.latitudeKey = "latitude";
        this.isMockedKey = "isMocked";
        this.additionalInfoKey = "additionalInfo";
        this.timestamp = timestamp;
        this.data = data;
    }

    /**
     * Each property is checked against the filter on its own, so a key blocked in the config is
     * skipped while the others are still written.
     */
    public final void addGeneralProperties(FeatureFilter featureFilter, Context c) {
        try {
            if (featureFilter.isAllowed("mockLocationAppsCount")) {
                // The mock location app count is stored as a decimal string, e.g. "3", not as a
                // number.
                this.data.put("mockLocationAppsCount", Integer.toString(LocationUtils.countMockLocationApps(c)));
            }
            if (featureFilter.isAllowed("locationAccuracy")) {
                this.data.put("locationAccuracy", LocationUtils.getLocationAccuracy(c));
            }
            if (featureFilter.isAllowed("isMockedLocationAllowed")) {
                this.data.put("isMockedLocationAllowed", LocationUtils.isMockLocationAllowed(c));
            }
        } catch (Throwable t) {
            // A throw in any lookup stops the remaining properties. Properties already written
            // stay in data, and the error is sent through the client proxy.
            ForterClientProxy.getInstance().sendError(String.format("Failed generating event %s's general properties", new Object[]{getEventType()}), t.toString());
        }
    }

    @Override
    public final String getEventType() {
        return "app/location";
    }

    @Override
    public final JSONObject getEventDataJSON() {
        try {
            return new JSONObject(this.data.toString());
        } catch (JSONException e) {
            ForterClientProxy.getInstance().sendError(String.format("Failed converting to JSON event %s", new Object[]{getEventType()}), e.toString());
            return null;
        }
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
