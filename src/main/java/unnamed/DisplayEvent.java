/*
 * Builds an "app/display" event whose payload is a caller-filled JSON object, stamped with the
 * creation time. For serialization, toJSON wraps the event type and a reparsed copy of the
 * payload, and the cacheable form is the same object. Parse failures are reported through
 * ForterClientProxy rather than thrown.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class DisplayEvent implements IForterCacheableEvent {
	/**
	 * Public and mutable, so callers add fields here after construction and before serializing; it
	 * starts as an empty object.
	 */
	public JSONObject data;
	
	private long timestamp = -1;
	
	public DisplayEvent() {
		this(System.currentTimeMillis());
	}
	
	private DisplayEvent(long timestamp) {
		this(timestamp, new JSONObject());
	}
	
	private DisplayEvent(long timestamp, JSONObject data) {
		this.timestamp = timestamp;
		this.data = data;
	}
	
	@Override
	public final JSONObject getEventDataJSON() {
		JSONObject eventDataJSON = null;
		
		try {
			// Round-trips through a string so the returned object is a separate copy and later
			// edits to data don't affect it; on failure the method returns null.
			eventDataJSON = new JSONObject(data.toString());
		} catch (JSONException e) {
			ForterClientProxy.getInstance()
			                 .sendError(String.format("Failed converting to JSON event %s", getEventType()),
			                            e.toString());
		}
		
		return eventDataJSON;
	}
	
	@Override
	public final String getEventType() {
		return "app/display";
	}
	
	@Override
	public final long getTimestamp() {
		return timestamp;
	}
	
	@Override
	public final JSONObject toCacheableJSON() {
		return toJSON();
	}
	
	@Override
	public final JSONObject toJSON() {
		JSONObject output = new JSONObject();
		try {
			output.put("type", getEventType());
			// If the copy failed and returned null, org.json's put with a null value leaves "data"
			// out of the output.
			output.put("data", getEventDataJSON());
		} catch (JSONException e) {
			// close to impossible as we generate this.
			ErrorReporter.flush();
		}
		
		return output;
	}
}
