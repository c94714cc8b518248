/*
 * Reads the server's remote configuration, a JSON array of feature objects keyed by "featureName".
 * It applies "globalConfiguration" overrides onto an SDK configuration and looks up per-feature
 * key overrides gated by priority. It also turns JSON entries into KeyOverride arrays and runs
 * per-event rate limiters whose state persists in SharedPreferences. Lookups return null or the
 * input unchanged on failure instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RemoteConfigUtils {
	
	public static ForterSDKConfiguration applySdkConfiguration(ForterSDKConfiguration outConfig,
	                                                           JSONArray serverConfig) {
		try {
			JSONObject sdkConfigurationFeature = findFeature(serverConfig, "globalConfiguration");
			if (sdkConfigurationFeature == null) {
				// Feature not found in config JSON
				return outConfig;
			}
			
			// A missing "keysOverride" throws here and is handled by the catch, which returns
			// outConfig unchanged.
			JSONObject configMap = sdkConfigurationFeature.getJSONObject("keysOverride");
			
			if (configMap != null && configMap.keys()
			                                  .hasNext()) {
				// Overrides go onto a copy, so outConfig is left untouched; if any key fails
				// partway, the catch returns the original and every override applied so far is
				// discarded.
				ForterSDKConfiguration config = new ForterSDKConfiguration(outConfig);
				
				Iterator<String> keys = configMap.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					String value = configMap.getString(key);
					
					if (key == null || value == null) {
						continue;
					}
					
					String.format("Overriding configuration value: %s with %s", key, value);
					ErrorReporter.logWarning();
					config.setConfigurationValue(ConfigKey.valueOf(key), value);
				}
				
				return config;
			}
			
			return outConfig;
		} catch (Throwable t) {
			ErrorReporter.logError();
			ForterClientProxy.getInstance()
			                 .sendError("RTConfigurationUtils::processSDKConfigurationArray got exception",
			                            t.getMessage());
			return outConfig;
		}
	}
	
	private static <T> T getConfigAs(KeyOverride[] keyOverrides,
	                                 String configName,
	                                 Class<T> clazz) {
		// Only JSONObject and JSONArray targets are supported; any other class, a missing entry or
		// unparsable JSON gives null.
		KeyOverride keyOverride = findConfigEntry(keyOverrides, configName);
		if (keyOverride != null) {
			try {
				if (JSONObject.class == clazz) {
					return clazz.cast(new JSONObject(keyOverride.value));
				}
				if (JSONArray.class == clazz) {
					return clazz.cast(new JSONArray(keyOverride.value));
				}
			} catch (JSONException e) {
				ForterClientProxy.getInstance()
				                 .sendError(String.format("Failed parsing %s config JSON", configName),
				                            e.toString());
			}
		}
		
		return null;
	}
	
	public static String getConfigValue(RemoteConfig remoteConfig,
	                                    String feature,
	                                    String configName) {
		
		FeatureConfig config = remoteConfig.findFeature(feature);
		// Overrides count only for features whose priority is high, meaning 500 or more.
		if (config == null || !isHighPriority(config.priority)) {
			return null;
		}
		
		KeyOverride keyOverride = findConfigEntry(config.keyOverrides, configName);
		return keyOverride == null ? null : keyOverride.value;
	}
	
	public static JSONObject findFeature(JSONArray config, String featureName) {
		try {
			// A null array or an element without a "featureName" string throws, ending the scan
			// with null even if a later element would match.
			for (int i = 0; i < config.length(); i++) {
				JSONObject jsonObject = config.getJSONObject(i);
				if (jsonObject.getString("featureName")
				              .equals(featureName)) {
					return jsonObject;
				}
			}
		} catch (Throwable e) {
			ErrorReporter.logError();
		}
		
		return null;
	}
	
	public static KeyOverride findConfigEntry(KeyOverride[] keyOverrides, String name) {
		try {
			if (!IpAddressUtils.isEmpty(keyOverrides)) {
				// Returns the first entry whose key matches, so with duplicate keys the earlier
				// one wins.
				for (KeyOverride keyOverride : keyOverrides) {
					if (keyOverride.key.equals(name)) {
						return keyOverride;
					}
				}
			}
		} catch (Throwable t) {
			ErrorReporter.logError();
		}
		
		return null;
	}
	
	private static boolean isHighPriority(int priority) {
		return priority >= 500;
	}
	
	// Throttles an event either every "count" occurrences or after "ms" have passed since the last one
	public static boolean shouldApplyLimiter(Context context,
	                                         RemoteConfig remoteConfig,
	                                         String eventName,
	                                         long ms) {
		try {
			// Returns true when the event should go through. Without a limiter value, or with
			// neither a "count" nor an "ms" field, the result is false.
			String limiterValue = getConfigValue(remoteConfig, eventName, "limiter");
			if (!TextUtils.isEmpty(limiterValue)) {
				JSONObject limiter = new JSONObject(limiterValue);
				if (limiter.has("count")) {
					int count = limiter.getInt("count");
					
					SharedPreferences preferences = PermissionUtils.getPreferences(context);
					String key = String.format(Locale.ENGLISH, "%s_count", eventName);
					// The stored counter starts at 0, so the first occurrence passes. With count
					// 3, the calls that read 0, 3 and 6 pass. A count of 0 throws
					// ArithmeticException, which is reported, and the method returns false.
					int eventCount = preferences.getInt(key, 0);
					preferences.edit()
					           .putInt(key, eventCount + 1)
					           .apply();
					
					return (eventCount % count) == 0;
				} else if (limiter.has("ms")) {
					long requiredDiffFromLast = limiter.getLong("ms");
					
					SharedPreferences preferences = PermissionUtils.getPreferences(context);
					String key = String.format(Locale.ENGLISH, "%s_last_ms", eventName);
					// With no stored time the last time is 0, so the first event passes whenever
					// ms is at least the required gap.
					long lastEventTS = preferences.getLong(key, 0);
					
					// Example: required 10000, last 5000, now 12000 gives 7000, so the event is
					// blocked. The time is stored only when the event passes, so the gap is
					// measured from the last allowed event.
					boolean eventAllowedTime = ms - lastEventTS >= requiredDiffFromLast;
					if (eventAllowedTime) {
						preferences.edit()
						           .putLong(key, ms)
						           .apply();
					}
					return eventAllowedTime;
				}
			}
		} catch (Throwable e) {
			ForterClientProxy.getInstance()
			                 .sendError(String.format("Failed parsing %s limiter", eventName), e.toString());
		}
		
		return false;
	}
	
	/**
	 * Non-numeric and null strings are not high priorities.
	 */
	public static boolean isHighPriority(String priority) {
		try {
			// Integer.parseInt(null) also throws NumberFormatException, which is why null falls
			// into the false branch.
			return isHighPriority(Integer.parseInt(priority));
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	public static KeyOverride[] parseConfigEntries(JSONObject config) {
		
		KeyOverride[] entries = new KeyOverride[0];
		
		if (config != null) {
			try {
				// The entries array is assigned only after the loop, so an exception mid-iteration
				// returns the empty array and drops every entry collected so far.
				if (config.keys().hasNext()) {
					List<KeyOverride> configList = new ArrayList<>();
					Iterator<String> keys = config.keys();
					while (keys.hasNext()) {
						String key = keys.next();
						String value = config.getString(key);
						
						if (key == null || value == null) {
							continue;
						}
						configList.add(new KeyOverride(key, value));
					}
					
					entries = configList.toArray(entries);
				}
			} catch (Exception e) {
				ErrorReporter.logError();
			}
		}
		
		return entries;
	}
	
	public static JSONArray getConfigArray(KeyOverride[] keyOverrides, String configName) {
		return getConfigAs(keyOverrides, configName, JSONArray.class);
	}
	
	public static JSONObject getConfigObject(KeyOverride[] keyOverrides, String configName) {
		return getConfigAs(keyOverrides, configName, JSONObject.class);
	}
	
	/**
	 * Non-numeric input returns false here too, so this is not the negation of isHighPriority.
	 */
	public static boolean isLowPriority(String priority) {
		try {
			return !isHighPriority(Integer.parseInt(priority));
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
