/*
 * Holds the "app/network_conf" event, whose payload callers write straight into the public data
 * object. getEventDataJSON gives a reparsed copy and toJSON wraps that copy with the event type.
 * The cacheable form differs from siblings that cache the wrapped form: it is the bare copied
 * payload with no type field.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkConfEvent implements IForterCacheableEvent {
    public JSONObject data;
    private long timestamp = -1;

    public NetworkConfEvent() {
        this(System.currentTimeMillis());
    }

    private NetworkConfEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    private NetworkConfEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final String getEventType() {
        return "app/network_conf";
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
    public final JSONObject toCacheableJSON() {
        // Passes getEventDataJSON's result through unchanged, so this is null when the copy fails.
        return getEventDataJSON();
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }
}
