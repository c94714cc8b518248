/*
 * Holds a status code and body text, either given directly or read from an open connection. When
 * reading fails, the status becomes -1 and the body carries the exception text instead of an
 * exception being thrown.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Encapsulates an HTTP response.
 */
public final class NetworkResponse {
    /**
     * The HTTP status code.
     */
    int statusCode;
    String body;

    NetworkResponse(final int statusCode, final String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    NetworkResponse(final HttpTransport.ConnectionResult responseConn) {
        InputStream responseStream = null;
        try {
            final HttpURLConnection conn = responseConn.connection;

            // getResponseCode can throw as well, so the fallback below covers it too.
            statusCode = conn.getResponseCode();

            final BufferedReader in;
            // A stream already held in the result is read as it is. Otherwise the response stream
            // is fetched here, and only that stream is closed in the finally block.
            if(responseConn.inputStream != null) {
                in = StreamUtils.openReader(responseConn.inputStream);
            }
            else {
                responseStream = HttpTransport.getResponseStream(conn);
                in = StreamUtils.openReader(responseStream);
            }
            body = StreamUtils.readAll(in);
        } catch (final IOException e) {
            statusCode = -1;
            body = "Could not read response body for rejected message: " + e.toString();
        } finally {
            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

}
