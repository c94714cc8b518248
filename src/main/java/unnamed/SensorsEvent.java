/*
 * Event of type "app/sensors" that carries a mutable JSON payload and a creation timestamp in
 * milliseconds. Readers get a deep copy of the payload, and the cacheable form also drops its
 * "sensors" key.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorsEvent implements IForterCacheableEvent
{
	// region Instance

	private long timestamp = -1L;
	/**
	 * Public and mutable, so callers fill the payload directly after construction.
	 */
	public JSONObject eventData;

	public SensorsEvent()
	{
		this(System.currentTimeMillis());
	}
	private SensorsEvent(long timestamp)
	{
		this(timestamp, new JSONObject());
	}
	private SensorsEvent(long timestamp, JSONObject eventData)
	{
		this.timestamp = timestamp;
		this.eventData = eventData;
	}

	@Override public final JSONObject getEventDataJSON()
	{
		try {
			// Serialising and reparsing makes a deep copy, so edits to the returned object never
			// reach eventData.
			return new JSONObject(eventData.toString());
		} catch (JSONException e) {
			ForterClientProxy.getInstance().sendError(String.format("Failed converting to JSON event %s", getEventType()), e.toString());
		}
		return null;
	}
	@Override public final String getEventType()
	{
		return "app/sensors";
	}
	@Override public final long getTimestamp()
	{
		return timestamp;
	}
	@Override public final JSONObject toCacheableJSON()
	{
		JSONObject out = getEventDataJSON();
		// Works on the copy, so eventData keeps its "sensors" entry.
		out.remove("sensors");
		return out;
	}

	@Override public final JSONObject toJSON()
	{
		// Wraps the payload as {"type": ..., "data": ...}.
		JSONObject out = new JSONObject();
		try {
			out.put("type", getEventType());
			out.put("data", getEventDataJSON());
		} catch (JSONException e) {
			ErrorReporter.report();
		}
		return out;
	}

	// endregion
}
