/*
 * Decides whether a cacheable event must be sent again by remembering, per key, the expiry time
 * and cacheable JSON of the last event stored. checkAndCache answers true only for a fresh,
 * identical repeat; otherwise it stores the event through cacheEvent and answers false. The static
 * map is touched only inside class-synchronized methods or cacheEvent, which checkAndCache calls
 * while holding that lock.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import org.json.JSONObject;

import java.util.HashMap;

public final class EventCache {
    /**
     * Keys are event types, with the network type appended for network events; values are written
     * only by cacheEvent.
     */
    private static final HashMap<String, TimedValue> entries = new HashMap<>();

    public static synchronized void clearCache() {
        entries.clear();
    }

    public static synchronized boolean checkAndCache(final IForterCacheableEvent forterEvent) {
        if (forterEvent == null) {
            return false;
        }
        try {
            String keyWithType = forterEvent.getEventType();
            final String eventType = keyWithType;
            int networkEventIndex = -1;
            // Switches on precomputed string hashes and confirms with equals, so only the exact
            // types app/network and app/network2 reach the network case.
            switch (eventType.hashCode()) {
                case 1968809970: {
                    if (eventType.equals("app/network2")) {
                        networkEventIndex = 1;
                    }
                    break;
                }
                case -1460510656: {
                    if (eventType.equals("app/network")) {
                        networkEventIndex = 0;
                    }
                    break;
                }
            }
            // Network events are cached separately per network type
            switch (networkEventIndex) {
                case 0:
                case 1: {
                    JSONObject eventMetadata = forterEvent.getEventDataJSON();
                    // A missing currentNetworkType appends nothing, so the key is the plain type.
                    // Each network type gets its own entry, so switching networks is not treated
                    // as a repeat.
                    keyWithType += eventMetadata.optString("currentNetworkType", "");
                    break;
                }
            }

            if (entries.containsKey(keyWithType)) {
                TimedValue existingValue = entries.get(keyWithType);
                // The stored timestamp is the expiry time, so an entry is stale once it lies in
                // the past; it is replaced and the event is sent.
                if (existingValue != null && existingValue.timestamp < System.currentTimeMillis()) {
                    cacheEvent(forterEvent, keyWithType);
                    new StringBuilder("Entry for ").append(keyWithType).append(" is expired. caching and sending.");
                    ErrorReporter.logVerbose();
                    return false;
                } else if (existingValue == null || existingValue.label == null || !existingValue.label.equals(forterEvent.toCacheableJSON().toString())) {
                    cacheEvent(forterEvent, keyWithType);
                    String eventDataString = forterEvent.toCacheableJSON().toString();
                    new StringBuilder("Entry for ").append(keyWithType)
                            .append(" exists, but data has changed. caching and sending again.");
                    ErrorReporter.logVerbose();
                    new StringBuilder("Event data: ").append(eventDataString);
                    ErrorReporter.logVerbose();
                    new StringBuilder("Cached Event data: ").append(existingValue != null ? existingValue.label : "");
                    ErrorReporter.logVerbose();
                    return false;
                } else {
                    new StringBuilder("Entry for ").append(keyWithType)
                            .append(" exists and valid. not sending to network.");
                    ErrorReporter.logVerbose();
                    return true;
                }
            } else {
                cacheEvent(forterEvent, keyWithType);
                new StringBuilder("Entry for ").append(forterEvent.getEventType())
                        .append(" DOESN'T EXIST. Caching and sending.");
                ErrorReporter.logVerbose();
                return false;
            }
        } catch (Exception ex) {
            // Any failure answers false, so the caller queues the event instead of dropping it.
            ErrorReporter.logException();
            return false;
        }
    }

    /**
     * Stores nothing and returns false without a configuration. Expiry is now plus
     * getEventCacheForSeconds in milliseconds: 300 seconds at 1,000,000 ms gives 1,300,000 ms.
     */
    private static boolean cacheEvent(final IForterCacheableEvent forterEvent, final String key) {
        ForterClient clientInstance = ForterClient.getInstance();
        ForterSDKConfiguration currentConfig = clientInstance.getCurrentConfiguration();

        if (currentConfig == null) {
            return false;
        }

        int cacheTime = currentConfig.getEventCacheForSeconds();
        Long cacheExpireTimestampInMS = System.currentTimeMillis() + (cacheTime * 1000);
        entries.put(key, new TimedValue(cacheExpireTimestampInMS, forterEvent.toCacheableJSON().toString()));

        return true;
    }
}
