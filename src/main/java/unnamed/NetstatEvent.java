/*
 * Builds the "app/netstat" event from what NetstatUtils.collect gathers, using parameters taken
 * from the remote rule. fillNetstat must run with a Context before serialization: it reads the
 * rule's key overrides, takes the "lps" entry as a JSON object and stores the collected result
 * under "lps". getEventDataJSON returns a reparsed copy, and both toJSON and toCacheableJSON
 * return it wrapped with the event type.
 */
package unnamed;

import android.content.Context;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetstatEvent implements IForterCacheableEvent {
    private JSONObject data;
    private long timestamp = -1;

    public NetstatEvent() {
        this(System.currentTimeMillis());
    }

    private NetstatEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    private NetstatEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    /**
     * Returns false only when no rule parameters exist for this type. It returns true otherwise,
     * including when the "lps" lookup yields null (data stays empty) and when collection throws
     * (the error is sent through the client proxy).
     */
    public final boolean fillNetstat(Context context) {
        KeyOverride[] keyOverrides = RuntimeConfigs.getRuleParams(getEventType());
        if (keyOverrides == null) {
            return false;
        }
        try {
            JSONObject params = JsonUtils.getJsonValue(keyOverrides, "lps");
            if (params != null) {
                this.data.put("lps", NetstatUtils.collect(context, params));
            }
        } catch (Throwable t) {
            ForterClientProxy.getInstance().sendError(String.format("Failed generating event %s", new Object[]{getEventType()}), t.toString());
        }
        return true;
    }

    @Override
    public final String getEventType() {
        return "app/netstat";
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
        return toJSON();
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }
}
