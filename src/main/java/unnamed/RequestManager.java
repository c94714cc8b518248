/*
 * Builds and queues the Forter SDK's network requests. A manager reads the current configuration
 * at construction to set default headers, and registers RequestLogger as an interceptor and
 * ResponseLogger as a listener. Events are enriched with ids and timestamps, optionally
 * compressed, turned into GET or POST requests and handed to sendRequest. sendRequest runs the
 * interceptors and enqueues the request on the RequestDispatcher. configure must run first so that
 * endpointUrl has a base, and failures are reported and returned as false rather than thrown.
 */
package unnamed;

import android.content.Context;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.forter.mobile.fortersdk.interfaces.IForterEvent;
import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import java.net.IDN;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestManager {
    /**
     * Both URLs stay empty until configure() runs; endpointUrl before that yields a path with no
     * host.
     */
    public static String errorReportingUrl = "";
    private static String baseApiUrl = "";
    /**
     * transport is public and receives every request passed through sendRequest.
     */
    public RequestDispatcher transport;
    private List<Interceptor> interceptors;
    private List<INetworkResponseListener> listeners;
    private Map<String, String> headers;
    /**
     * This stays null if no configuration exists at construction, and sendEvent then fails and
     * returns false. enrichEvent replaces it with the current configuration on each call.
     */
    private ForterSDKConfiguration configuration = null;
    /**
     * One listener instance is passed to every request, and it forwards each response to all
     * entries of listeners in insertion order, ResponseLogger first.
     */
    private INetworkResponseListener internalListener = new INetworkResponseListener() {
        @Override
        public final void onResponse(NetworkRequest networkRequest, NetworkResponse networkResponse) {
            for (INetworkResponseListener listener : RequestManager.this.listeners) {
                listener.onResponse(networkRequest, networkResponse);
            }
        }
    };

    public enum EndpointType {
        CONNECT,
        DATA
    }

    public RequestManager() {
        this(new RequestDispatcher());
    }

    private RequestManager(RequestDispatcher requestDispatcher) {
        this.transport = requestDispatcher;
        this.interceptors = new ArrayList<>();
        this.listeners = new ArrayList<>();
        Map<String, String> defaultHeaders = new HashMap<>();
        this.configuration = ForterClient.getInstance().getCurrentConfiguration();
        // Without a configuration the header map stays empty, and that empty map is still attached
        // to requests.
        if (this.configuration != null) {
            defaultHeaders.put("User-agent", this.configuration.getDefaultUserAgent());
            defaultHeaders.put("x-forter-siteid", this.configuration.getSiteId());
            defaultHeaders.put("x-forter-nativeapp", IpAddressUtils.nativeAppHeader());
        }
        this.headers = defaultHeaders;
        this.interceptors.add(new RequestLogger());
        this.listeners.add(new ResponseLogger());
    }

    /**
     * The enum name is turned into a path segment and appended to the base after a slash, so
     * CONNECT and DATA give two paths under the same base.
     */
    public static String endpointUrl(EndpointType endpointType) {
        return baseApiUrl + "/" + IpAddressUtils.toPathSegment(endpointType.toString());
    }

    /**
     * Falls back from the configured mobile UID to the device UID, then to a fixed marker,
     * whenever a value fails the host-name check. An exception in that fallback returns a
     * different marker. The result replaces #MID# in sendConfigRequest.
     */
    private static String resolveMobileUid(ForterSDKConfiguration configuration,
                                           Context context) {
        String mobileUid = configuration.getMobileUid();
        try {
            if (isInvalidHost(mobileUid)) {
                mobileUid = ForterIntegrationUtils.getDeviceUID(context);
                if (isInvalidHost(mobileUid)) {
                    mobileUid = "error-no-ids";
                }
            }
        } catch (Exception e) {
            new StringBuilder("getHostSafeMobileUid: ").append(e.getMessage());
            ErrorReporter.logWarning();
            mobileUid = "error-ex";
        }
        return mobileUid;
    }

    /**
     * Wraps the payload in an envelope with the LzwCodec-encoded text, the type enc, the mobile
     * UID, and a signature hashed from the site id followed by the encoded length. For example,
     * site id "abc" with 40 encoded characters hashes "abc40". On any exception the uncompressed
     * payload is returned.
     */
    private JSONObject compressPayload(JSONObject payload) {
        try {
            JSONObject compressed = new JSONObject();
            String encoded = LzwCodec.encode(payload.toString());
            compressed.put("data", encoded);
            compressed.put("type", "enc");
            compressed.put("signature", IpAddressUtils.hash((this.configuration.getSiteId()) + encoded.length()));
            compressed.put("mobileUID", IpAddressUtils.toJsonValue(this.configuration.getMobileUid()));
            return compressed;
        } catch (Exception e) {
            ErrorReporter.logError();
            return payload;
        }
    }

    private void sendRequest(NetworkRequest networkRequest) {
        // Interceptor failures are caught so the request is still enqueued, and a null interceptor
        // is skipped.
        try {
            for (Interceptor interceptor : this.interceptors) {
                if (interceptor != null) {
                    interceptor.transform(networkRequest);
                }
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("Could not intercept request. Ex: ");
            sb.append(e.getMessage());
            ErrorReporter.flush();
        }
        this.transport.enqueue(networkRequest);
    }

    /**
     * Sets static state shared by all managers, so it must run before endpointUrl builds usable
     * URLs.
     */
    public static void configure(ForterSDKConfiguration forterSDKConfiguration) {
        baseApiUrl = forterSDKConfiguration.getBaseApiUrl();
        errorReportingUrl = forterSDKConfiguration.getErrorReportingUrl();
    }

    private static boolean isInvalidHost(String str) {
        try {
            // The flag applies STD3 host-name rules. Any exception, including one from a null id,
            // counts as invalid.
            IDN.toASCII(str, IDN.USE_STD3_ASCII_RULES);
            return false;
        } catch (Exception unused) {
            return true;
        }
    }

    /**
     * Adds the mobile UID, the account id, and the event and send timestamps as decimal strings.
     * It also refreshes the cached configuration that sendEvent reads. On any error, the fields
     * added so far are kept and the JSON is still returned.
     */
    public final JSONObject enrichEvent(IForterEvent forterEvent) {
        JSONObject json = forterEvent.toJSON();
        try {
            ForterSDKConfiguration currentConfiguration = ForterClient.getInstance().getCurrentConfiguration();
            this.configuration = currentConfiguration;
            json.put("mobileUID", IpAddressUtils.toJsonValue(currentConfiguration.getMobileUid()));
            json.put("accountID", IpAddressUtils.toJsonValue(this.configuration.getCurrentAccountId()));
            json.put("timestamp", Long.toString(forterEvent.getTimestamp()));
            json.put("sentTS", Long.toString(System.currentTimeMillis()));
        } catch (Exception e) {
            ErrorReporter.logWarning();
        }
        return json;
    }

    /**
     * Sends to the CONNECT endpoint with an extra localTime field, and a failure to add that field
     * still sends the event.
     */
    public final boolean trackAppActiveEvent(AppActiveEvent appActiveEvent) {
        String eventType = appActiveEvent.getEventType();
        JSONObject payload = enrichEvent(appActiveEvent);
        String url = endpointUrl(EndpointType.CONNECT);
        try {
            payload.put("localTime", IpAddressUtils.localTime());
        } catch (JSONException e) {
            ErrorReporter.logWarning();
        }
        return sendEvent(eventType, url, payload);
    }

    /**
     * Fills #SID#, #MID# and #GID# in the template and queues a GET. Any exception, such as one
     * from a missing configuration, returns false.
     */
    public final boolean sendConfigRequest(String urlTemplate, Context context) {
        try {
            ForterSDKConfiguration currentConfiguration = ForterClient.getInstance().getCurrentConfiguration();
            String mobileUid = resolveMobileUid(currentConfiguration, context);
            String siteId = currentConfiguration.getSiteId();
            String globalId = IpAddressUtils.globalId();
            String url = urlTemplate.replace("#SID#", siteId).replace("#MID#", mobileUid).replace("#GID#", globalId);
            sendRequest(new GetRequest(url, this.internalListener));
            return true;
        } catch (Exception e) {
            ErrorReporter.logVerbose();
            return false;
        }
    }

    public final boolean sendEvent(String eventType, String url, JSONObject payload) {
        NetworkRequest request;
        try {
            // Compression runs before the GET or POST choice, so a forced GET carries the
            // compressed envelope in its URL.
            if (this.configuration.shouldCompressEvents()) {
                payload = compressPayload(payload);
            }
            if (this.configuration.shouldForceGETRequests()) {
                request = new GetRequest(IpAddressUtils.buildGetUrl(url, payload), this.internalListener);
            } else {
                request = new PostRequest(url, payload, this.internalListener);
            }
            // The manager's own header map is assigned to the request, so every request shares
            // that one map.
            Map<String, String> map = this.headers;
            if (map != null) {
                request.headers = map;
            }
            sendRequest(request);
            return true;
        } catch (Exception e) {
            "Failed to create and queue request: ".concat(String.valueOf(eventType));
            ErrorReporter.logWarning();
            return false;
        }
    }
}
