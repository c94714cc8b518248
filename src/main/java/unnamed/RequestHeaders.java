/*
 * Creates an HttpURLConnection with caching off and a JSON content type, and copies extra headers
 * onto a connection; both must run before the connection connects, since request properties cannot
 * be set after that.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Opens connections and puts the request headers on them. Every request body is JSON.
 */
public final class RequestHeaders {

    public RequestHeaders() {
    }

    public HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setUseCaches(false);
        // A Content-Type in the map given to addHeaders replaces this default, because
        // setRequestProperty overwrites an existing value.
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        return connection;
    }

    /** A null map adds nothing. */
    public static void addHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
    }
}
