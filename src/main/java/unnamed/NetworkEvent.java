/*
 * Holds the "app/network" event, whose payload callers write into the public data object. Callers
 * may pass their own timestamp through the public one-argument constructor instead of taking the
 * current time. Serialization copies the data by reparsing it, and the cacheable form is that bare
 * copy without the type wrapper that toJSON adds.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkEvent implements IForterCacheableEvent {
    public JSONObject data;
    private long timestamp = -1;

    public NetworkEvent() {
        this(System.currentTimeMillis());
    }

    public NetworkEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    private NetworkEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final String getEventType() {
        return "app/network";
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
        // Null here means the copy failed, and the failure has already been reported through the
        // client proxy.
        return getEventDataJSON();
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }
}
