/*
 * Builds the "app/files" event, whose payload maps each configured key to whether any of its
 * listed filesystem paths exists on the device. fillFileStats must run first to fill the data.
 * getEventDataJSON then hands out a copy, and toJSON and toCacheableJSON wrap that copy with the
 * event type.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FilesEvent implements IForterCacheableEvent {
    private final JSONObject data;
    private long timestamp = -1;

    public FilesEvent() {
        this(System.currentTimeMillis());
    }

    private FilesEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    private FilesEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    /**
     * Returns false only when the runtime config has no rule parameters for this event type, which
     * leaves data empty. Otherwise it returns true, even if some or all keys failed.
     */
    public final boolean fillFileStats() {
        KeyOverride[] keyOverrides = RuntimeConfigs.getRuleParams(getEventType());
        if (keyOverrides == null) {
            return false;
        }
        try {
            for (KeyOverride keyOverride : keyOverrides) {
                String key = keyOverride.key;
                // A value that does not parse as a JSON array throws here, so that key is left out
                // of data while later keys still run. Example: ["/a","/b"] with only /b present
                // stores true, and an empty array stores false.
                try {
                    // Each value is a JSON array of paths; the key is true if any of them exists
                    JSONArray paths = new JSONArray(keyOverride.value);
                    boolean exists = false;
                    for (int i = 0; i < paths.length(); i++) {
                        String path = paths.optString(i, null);
                        if (path != null && new File(path).exists()) {
                            exists = true;
                            break;
                        }
                    }
                    this.data.put(key, exists);
                } catch (Exception ignored) {
                }
            }
        } catch (Throwable t) {
            ForterClientProxy.getInstance().sendError(String.format("Failed generating event %s", new Object[]{getEventType()}), t.toString());
        }
        return true;
    }

    @Override
    public final String getEventType() {
        return "app/files";
    }

    @Override
    public final JSONObject getEventDataJSON() {
        try {
            // Serializing and then reparsing gives callers a separate object, so editing the
            // result does not change this event's data.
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
