/*
 * Describes one HTTP call as a mutable record: method code, target URL, headers and listener, plus
 * a retry count and a timeout that the dispatcher updates between attempts.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base class for all network requests.
 *
 */
public class NetworkRequest {

    public static final class RequestMethod {
        public static final int GET = 1;
        public static final int POST = 2;
        private static final int[] VALUES = {GET, POST};

        public static int[] values() {
            // Returns a copy, so callers cannot alter the shared array.
            return VALUES.clone();
        }
    }

    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Starts at zero. When a configuration exists, the dispatcher overwrites it with each
     * attempt's connect timeout.
     */
    public float timeoutMs = 0;
    public Map<String, String> headers = null;
    public int method = NetworkRequest.RequestMethod.GET;
    public String url = null;
    public INetworkResponseListener listener = null;


    public NetworkRequest(final int method,
                          final String url,
                          final INetworkResponseListener resource) {
        this.method = method;
        this.url = url;
        listener = resource;
    }
}
