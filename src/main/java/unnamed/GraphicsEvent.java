/*
 * Holds the "app/graphics" event, whose payload callers write straight into the public data
 * object; no method here fills it. getEventDataJSON hands out a reparsed copy, toJSON wraps that
 * copy with the event type, and toCacheableJSON returns the same wrapped form.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphicsEvent implements IForterCacheableEvent {
    private long timestamp = -1;
    public JSONObject data;

    public GraphicsEvent() {
        this(System.currentTimeMillis());
    }

    private GraphicsEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    private GraphicsEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final String getEventType() {
        return "app/graphics";
    }

    @Override
    public final JSONObject getEventDataJSON() {
        try {
            // Serializing and then reparsing gives callers an independent object. If conversion
            // fails, the error is reported through the client proxy and null is returned.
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
        return toJSON();
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }
}
