/*
 * Gets an HttpURLConnection from RequestHeaders, adds the caller's headers, and lets an optional
 * ConnectionConfigurer adjust the connection. It then either checks the status itself or hands the
 * connection back unread. Both paths wrap the connection in a ConnectionResult, which the caller
 * must close to release it. getResponseStream chooses and unzips the body stream for either path.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Opens HTTP connections for the dispatcher and the config fetcher. openConnection treats an
 * error status as a failure (HttpException) so the dispatcher retries; open leaves the status to
 * the caller.
 */
public final class HttpTransport {
    /**
     * Source of every connection both methods open.
     */
    public final RequestHeaders requestHeaders;

    public HttpTransport(RequestHeaders requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    /**
     * Sends the request and returns the open response stream. A status of 400 or more throws
     * HttpException with the status and the error body, after closing the connection.
     */
    public ConnectionResult openConnection(String url, Map<String, String> headers,
                                           ConnectionConfigurer configurer) throws IOException {
        // Headers and the configurer must run before getResponseCode: that call sends the request,
        // and HttpURLConnection refuses request changes once connected.
        HttpURLConnection connection = requestHeaders.openConnection(url);
        RequestHeaders.addHeaders(connection, headers);
        if (configurer != null) {
            configurer.configureConnection(connection);
        }
        // Sends the request and blocks until the status arrives; an I/O failure here propagates as
        // a plain IOException, not HttpException.
        int status = connection.getResponseCode();
        if (status >= 400) {
            String body;
            InputStream errorStream = getResponseStream(connection);
            // The finally block closes the stream and disconnects even when reading the error body
            // fails; in that case the read's IOException propagates instead of HttpException.
            try {
                body = StreamUtils.readAll(StreamUtils.openReader(errorStream));
            } finally {
                errorStream.close();
                connection.disconnect();
            }
            // Thrown only after cleanup, so the caller gets the status and server text, for
            // example 503 with its message, with nothing left to close.
            throw new HttpException(status, body);
        }
        // No request stream is tracked, so close has only the response stream to close.
        ConnectionResult result = new ConnectionResult(connection, null);
        result.inputStream = getResponseStream(connection);
        return result;
    }

    /** Opens the connection without reading it; the caller reads status and body. */
    public ConnectionResult open(String url, Map<String, String> headers,
                                 ConnectionConfigurer configurer) throws IOException {
        HttpURLConnection connection = requestHeaders.openConnection(url);
        RequestHeaders.addHeaders(connection, headers);
        if (configurer != null) {
            configurer.configureConnection(connection);
        }
        // Nothing is read yet; the caller must check the status, for example through
        // getResponseStream, and close the result.
        return new ConnectionResult(connection, null);
    }

    /**
     * The body stream: the error stream for a status of 400 or more (empty when there is none),
     * unzipped when the server sent it gzip-encoded.
     */
    public static InputStream getResponseStream(HttpURLConnection connection) throws IOException {
        InputStream stream;
        // HttpURLConnection keeps the status after the first call, so asking again here does not
        // resend the request.
        if (connection.getResponseCode() >= 400) {
            stream = connection.getErrorStream();
            if (stream == null) {
                // An empty stream is used when the server sent no error body, so callers can read
                // and close it without a null check.
                stream = new ByteArrayInputStream(new byte[0]);
            }
        } else {
            stream = connection.getInputStream();
        }
        // The decision follows the Content-Encoding header alone. If a body is marked gzip but is
        // not compressed, GZIPInputStream throws IOException here while reading the gzip header.
        if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
            stream = new GZIPInputStream(stream);
        }
        return stream;
    }

    /**
     * An open connection with the streams in use. Closing it closes both streams and releases
     * the connection.
     */
    public static final class ConnectionResult implements Closeable {
        public final HttpURLConnection connection;
        /**
         * Not final because openConnection sets it after construction; it stays null for results
         * from open.
         */
        public InputStream inputStream;
        public final OutputStream outputStream;

        public ConnectionResult(HttpURLConnection connection, OutputStream outputStream) {
            this.connection = connection;
            this.outputStream = outputStream;
        }

        @Override
        public void close() throws IOException {
            // disconnect sits in finally, so it runs even if closing a stream throws; that
            // exception still propagates afterwards.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } finally {
                connection.disconnect();
            }
        }
    }

    /** An HTTP error status, with the body the server sent along. */
    public static final class HttpException extends IOException {
        public final int statusCode;
        public final String body;

        public HttpException(int statusCode, String body) {
            // The message carries only the status, for example "HTTP 404", and the server's text
            // stays in body.
            super("HTTP " + statusCode);
            this.statusCode = statusCode;
            this.body = body;
        }
    }
}
