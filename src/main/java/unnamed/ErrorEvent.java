/*
 * Builds an "error" event carrying a message and a data string, timestamped at construction. When
 * serialized, the payload is shaped by the "error" rule from RuntimeConfigs: a rule that has
 * priority suppresses the payload entirely, otherwise a FeatureFilter decides per field whether
 * "msg" and "data" are included.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.IForterEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorEvent implements IForterEvent {
	
	private long timestamp = -1;
	
	private String message;
	private String data;
	
	public ErrorEvent() {
		this(System.currentTimeMillis(), null, null);
	}
	
	public ErrorEvent(String message, String data) {
		this(System.currentTimeMillis(), message, data);
	}
	
	private ErrorEvent(long timestamp, String message, String data) {
		this.timestamp = timestamp;
		this.message = message;
		this.data = data;
	}
	
	/*
		Error -
		data: {
		      msg: [message]
		      data: [data]
		 }
	*/
	@Override
	public final JSONObject getEventDataJSON() {
		JSONObject mData = new JSONObject();
		try {
			FeatureConfig config = RuntimeConfigs.getRule("error");
			FeatureFilter mFilter = new FeatureFilter(config);
			
			// A prioritized rule means an empty payload, checked before any field is added.
			if (config != null && config.hasPriority()) {
				return mData;
			}
			
			if (mFilter.isAllowed("msg")) {
				// A null message adds no "msg" key, since org.json's put with null removes the
				// mapping.
				mData.put("msg", message);
			}
			
			if (mFilter.isAllowed("data")) {
				mData.put("data", data);
			}
		} catch (Throwable ignore) {
		}
		
		return mData;
	}
	
	@Override
	public final String getEventType() {
		return "error";
	}
	
	@Override
	public final long getTimestamp() {
		return timestamp;
	}
	
	@Override
	public final JSONObject toJSON() {
		JSONObject eventJSON = new JSONObject();
		try {
			eventJSON.put("type", getEventType());
			eventJSON.put("data", getEventDataJSON());
		} catch (JSONException e) {
			ErrorReporter.flush();
		}
		
		return eventJSON;
	}
}
