/*
 * Holds the "app/network2" event, whose payload callers write into the public data object. toJSON
 * sends the full reparsed copy with the event type. toCacheableJSON instead returns the bare copy
 * with several fields removed.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class WifiNetworkEvent implements IForterCacheableEvent {
    public JSONObject data;
    private long timestamp = -1;

    public WifiNetworkEvent() {
        this(System.currentTimeMillis());
    }

    /**
     * A public constructor that lets callers supply the event time instead of the current time.
     */
    public WifiNetworkEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    private WifiNetworkEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final String getEventType() {
        return "app/network2";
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
        JSONObject eventDataJSON = getEventDataJSON();
        // Removal works on the copy, so the live data keeps every field for later toJSON calls.
        // Under "wifi" it drops freq, linkSpeed, signalLevel, scanResults, confNets and
        // dhcp.leaseDur, and at the top level it drops trafficStats. When "wifi" is absent, only
        // the nested removals are skipped.
        JSONObject wifi = eventDataJSON.optJSONObject("wifi");
        if (wifi != null) {
            wifi.remove("freq");
            wifi.remove("linkSpeed");
            wifi.remove("signalLevel");
            wifi.remove("scanResults");
            wifi.remove("confNets");
            JSONObject dhcp = wifi.optJSONObject("dhcp");
            if (dhcp != null) {
                dhcp.remove("leaseDur");
            }
        }
        eventDataJSON.remove("trafficStats");
        return eventDataJSON;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }
}
