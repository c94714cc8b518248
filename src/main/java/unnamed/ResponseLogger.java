/*
 * Response listener registered by RequestManager. For each response it builds text from the
 * request URL, the status code and the response body, and calls ErrorReporter.logWarning and
 * logTrace.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;

public final class ResponseLogger implements INetworkResponseListener {
    public ResponseLogger() {
    }

    @Override
    public final void onResponse(NetworkRequest networkRequest, NetworkResponse networkResponse) {
        new StringBuilder("\nRequest to [").append(networkRequest.url).append(
                "] \n got response code from the server: ")
                .append(networkResponse.statusCode);
        ErrorReporter.logWarning();
        new StringBuilder("Server response: ").append(networkResponse.body)
                .append("\n");
        ErrorReporter.logTrace();
    }
}
