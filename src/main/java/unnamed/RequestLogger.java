/*
 * Interceptor that runs on each queued request. It builds text from the request URL, its headers
 * and, for a PostRequest, its body, passing the URL and body through IpAddressUtils.forLog, and
 * calls ErrorReporter.logTrace. It returns null without changing the request, and
 * RequestManager.sendRequest ignores that return value.
 */
package unnamed;

public final class RequestLogger implements Interceptor {
    public RequestLogger() {
    }

    @Override
    public final NetworkRequest transform(NetworkRequest networkRequest) {
        String url = networkRequest.url;
        String.valueOf(networkRequest.headers);
        new StringBuilder("Queueing Request to ").append(IpAddressUtils.forLog(url)).append(" \n");
        ErrorReporter.logTrace();
        ErrorReporter.logTrace();
        if (networkRequest instanceof PostRequest) {
            new StringBuilder("\n Body: \n").append(
                    IpAddressUtils.forLog(((PostRequest) networkRequest).body));
            ErrorReporter.logTrace();
        }
        return null;
    }
}
