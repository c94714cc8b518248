/*
 * Keeps SDK settings as strings in a map keyed by ConfigKey, with typed setters that format values
 * and getters that parse them back.
 */
package unnamed;

import java.util.HashMap;

public final class SdkConfig {
	
	public HashMap<ConfigKey, String> values = new HashMap<>();
	
	public SdkConfig() {
	}
	
	public SdkConfig(SdkConfig other) {
		// Copies the map so later puts on either instance don't affect the other; keys and string
		// values are shared.
		values = new HashMap<>(other.values);
	}
	
	private static String boolToString(boolean value) {
		return value ? "true" : "false";
	}
	
	private static boolean isBooleanString(String valueRaw) {
		return valueRaw.equalsIgnoreCase("true") || valueRaw.equalsIgnoreCase("false");
	}
	
	public final String get(ConfigKey key) {
		return values.get(key);
	}
	
	public final void setInt(ConfigKey key, int value) {
		values.put(key, String.valueOf(value));
	}
	
	public final void set(ConfigKey key, String value) {
		values.put(key, value);
	}
	
	public final void setBoolean(ConfigKey key, boolean value) {
		values.put(key, boolToString(value));
	}
	
	public final int getInt(ConfigKey key) {
		String value = values.get(key);
		if (value != null) {
			// A stored value that isn't a number throws NumberFormatException here; a missing key
			// returns -1.
			return Integer.valueOf(value);
		}
		
		return -1;
	}
	
	public final boolean getBoolean(ConfigKey key) {
		String value = values.get(key);
		// Only "true" or "false" in any letter case are parsed; a missing or other value gives
		// false.
		if (value != null && isBooleanString(value)) {
			return Boolean.parseBoolean(value);
		}
		
		return false;
	}
}
