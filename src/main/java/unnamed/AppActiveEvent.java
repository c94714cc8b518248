/*
 * Models the app/active event for the Forter SDK. It stamps its creation time in milliseconds and
 * holds a mutable JSON data object. It hands that data back in three forms: a copy, a cacheable
 * copy stripped of device and time keys, and a copy wrapped with its type. Each accessor reparses
 * data from its string form, so changes to a returned object do not reach the event.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppActiveEvent implements IForterCacheableEvent {
    /**
     * data is public and starts as an empty object, and any field put here appears in every output
     * form.
     */
    public JSONObject data;
    private long timestamp = -1;

    public AppActiveEvent() {
        this(System.currentTimeMillis());
    }

    private AppActiveEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    private AppActiveEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final JSONObject getEventDataJSON() {
        try {
            // Rebuilding from the string gives a separate copy; on a parse failure the error goes
            // to the Forter client and null is returned.
            return new JSONObject(this.data.toString());
        } catch (JSONException e) {
            ForterClientProxy.getInstance()
                    .sendError(String.format("Failed converting to JSON event %s", "app/active"), e.toString());
            return null;
        }
    }

    @Override
    public final String getEventType() {
        return "app/active";
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final JSONObject toCacheableJSON() {
        // This works on the copy, so removing these device and time keys leaves data untouched;
        // removing a key that is absent does nothing.
        JSONObject eventDataJSON = getEventDataJSON();
        eventDataJSON.remove("networkType");
        eventDataJSON.remove("deviceUptime");
        eventDataJSON.remove("deviceSleepTime");
        eventDataJSON.remove("deviceFirstBoot");
        eventDataJSON.remove("userFormatLocalTime");
        eventDataJSON.remove("normalizedLocalTime");
        eventDataJSON.remove("displayResolution");
        eventDataJSON.remove("availableStorageCapacity");
        eventDataJSON.remove("availableExtStorageCapacity");
        eventDataJSON.remove("isFirstRun");
        eventDataJSON.remove("bat");
        return eventDataJSON;
    }

    @Override
    public final JSONObject toJSON() {
        // On a JSONException the partly filled object is still returned, and it may lack type or
        // data.
        JSONObject json = new JSONObject();
        try {
            json.put("type", getEventType());
            json.put("data", getEventDataJSON());
        } catch (JSONException e) {
            ErrorReporter.flush();
        }
        return json;
    }
}
