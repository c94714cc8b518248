/*
 * Runs network requests on a scheduled thread pool and counts the requests in flight. enqueue
 * raises the counter and submits processRequest. That method opens a connection, writes any POST
 * body, reads the response and hands it to the listener. HttpException or IOException from these
 * steps goes to handleFailure, which either reschedules the same request after one second or
 * delivers a synthetic response. The config field is re-read from the client on each
 * hasConfiguration call and shared by all these paths.
 */
package unnamed;

import android.text.TextUtils;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

/**
 * A queue of requests to service.
 */
public final class RequestDispatcher {
    ForterSDKConfiguration config = null;
    private final HttpTransport transport = new HttpTransport(new RequestHeaders());
    public final AtomicInteger activeRequests = new AtomicInteger(0);
    private final ScheduledExecutorService executor;

    RequestDispatcher() {
        // Pool size comes from the configuration when one exists and its size is positive;
        // otherwise the pool has a single thread. hasConfiguration also stores the configuration
        // in the field.
        executor = Executors.newScheduledThreadPool(hasConfiguration() && config.getNetworkExecutorThreadPoolSize() > 0 ? config.getNetworkExecutorThreadPoolSize() : 1);
    }

    private static void processRequest(final RequestDispatcher dispatcher, final NetworkRequest request) {
        if (request == null) {
            closeQuietly(null);
            return;
        }

        HttpTransport.ConnectionResult result = null;
        try {
            // Runs on every connection for every attempt, setting the connect timeout from the
            // retry count and re-reading the configuration each time.
            final ConnectionConfigurer configurer = new ConnectionConfigurer() {
                @Override
                public final void configureConnection(HttpURLConnection connection) {
                    // check forter configuration
                    if (!dispatcher.hasConfiguration()) {
                        return;
                    }
                    final float backOffMultiplier = dispatcher.config.getNetworkTimeoutBackoffMultiplier();
                    final int mInitialSocketTimeoutMs = dispatcher.config.getNetworkInitialSocketTimeout();

                    int retryIndex = request.retryCount.get();
                    float socketTimeout = request.timeoutMs;
                    // The first attempt uses the initial timeout, and each retry grows the stored
                    // value by the multiplier. With 2000 ms and multiplier 1.0, the attempts get
                    // 2000, 4000 and then 8000 ms. A negative count leaves the stored value as it
                    // is.
                    if (retryIndex == 0) {
                        socketTimeout = mInitialSocketTimeoutMs;
                    } else if (retryIndex > 0) {
                        socketTimeout += backOffMultiplier * socketTimeout;
                    }

                    // Stored back on the request so that the next retry compounds from this value.
                    request.timeoutMs = socketTimeout;

                    // Only the connect timeout is set; rounding turns the float into whole
                    // milliseconds.
                    connection.setConnectTimeout(Math.round(socketTimeout));

                    if (retryIndex > dispatcher.config.getNetworkMaxRetries()) {
                        new StringBuilder("Got into setSocketTimeoutForRequest with no retries left. Url: ").append(request.url);
                        ErrorReporter.warn();
                    }
                }
            };

            switch (request.method) {
                case NetworkRequest.RequestMethod.POST: {
                    final HttpURLConnection connection = dispatcher.transport.requestHeaders.openConnection(request.url);
                    RequestHeaders.addHeaders(connection, request.headers);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    final ForterSDKConfiguration currentConfiguration = ForterClient.getInstance().getCurrentConfiguration();
                    if (currentConfiguration != null && currentConfiguration.isGZIPEnabled()) {
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        // A gzipped body has no length known in advance, so chunked streaming with
                        // the default chunk size is used.
                        connection.setChunkedStreamingMode(0);
                    }
                    configurer.configureConnection(connection);
                    // Compression follows the property actually set on the connection, so the
                    // stream is wrapped only when the gzip header is present.
                    final OutputStream stream = TextUtils.equals("gzip", connection.getRequestProperty("Content-Encoding"))
                            ? new GZIPOutputStream(connection.getOutputStream())
                            : connection.getOutputStream();
                    result = new HttpTransport.ConnectionResult(connection, stream);
                    break;
                }
                default:
                    // GET and any other method code go through the transport, which receives the
                    // same configurer.
                    result = dispatcher.transport.openConnection(request.url, request.headers, configurer);
                    break;
            }

            if (request instanceof PostRequest) {
                final PostRequest postRequest = (PostRequest) request;
                final String body = postRequest.body;
                if (body != null) {
                    Writer writer = null;
                    try {
                        // Write body to post
                        writer = new BufferedWriter(
                                new OutputStreamWriter(result.outputStream, Charset.forName("UTF-8")));
                        writer.write(body);
                        "BODY: ".concat(body);
                        ErrorReporter.debug();
                    } finally {
                        // Closing the writer closes the whole stream chain, which also writes the
                        // gzip trailer before the response is read.
                        if (writer != null) {
                            try { writer.close(); } catch (IOException ignored) {}
                        }
                    }
                }
            }

            // NetworkResponse catches its own read errors, so a failure while reading the response
            // is delivered with status -1 rather than retried.
            final NetworkResponse response = new NetworkResponse(result);
            deliverResponse(request, response);

            dispatcher.activeRequests.decrementAndGet();
            new StringBuilder("Finished handling request. Total active requests after finish: ").append(dispatcher.activeRequests);
            ErrorReporter.info();
        } catch (final HttpTransport.HttpException e) {
            ErrorReporter.debug();
            dispatcher.handleFailure(request, e);
        } catch (final IOException e) {
            ErrorReporter.debug();
            dispatcher.handleFailure(request, e);
        } finally {
            // Runs on success, failure and retry alike; result is still null if opening the
            // connection threw.
            closeQuietly(result);
        }
    }

    private static void deliverResponse(final NetworkRequest request,
                                        final NetworkResponse response) {
        if (request.listener != null) {
            request.listener.onResponse(request, response);
        }
    }

    private void handleFailure(final NetworkRequest request, final IOException exception) {
        try {
            // getAndIncrement compares the count before raising it. With a maximum of 2, failures
            // at counts 0, 1 and 2 are retried and the fourth failure is delivered. This uses the
            // field as last refreshed, not a fresh read.
            if (config != null && request.retryCount.getAndIncrement() <= config.getNetworkMaxRetries()) {
                // The counter stays unchanged here because the request is still in flight.
                executor.schedule(new Runnable() {
                    @Override
                    public final void run() {
                        processRequest(RequestDispatcher.this, request);
                    }
                }, 1000L, TimeUnit.MILLISECONDS);
            } else {
                final NetworkResponse response;
                if (exception instanceof HttpTransport.HttpException) {
                    final HttpTransport.HttpException httpException = (HttpTransport.HttpException) exception;
                    response = new NetworkResponse(httpException.statusCode, httpException.body);
                } else {
                    // I/O failures other than HTTP errors reach the listener as status 999.
                    response = new NetworkResponse(999, "IOException -> can not parse result");
                }
                deliverResponse(request, response);
                activeRequests.decrementAndGet();
            }
        } catch (Exception exc) {
            // If scheduling or delivery throws, the request is still counted as ended.
            ErrorReporter.error();
            activeRequests.decrementAndGet();
        }
    }

    public static void closeQuietly(final Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (final IOException ignored) {
        }
    }

    /**
     * As a side effect of the check, refreshes the shared field from the client on every call.
     */
    final boolean hasConfiguration() {
        config = ForterClient.getInstance().getCurrentConfiguration();
        return config != null;
    }

    public final boolean enqueue(final NetworkRequest request) {
        try {
            // Counted before submission, so the task's decrement cannot come before this
            // increment.
            activeRequests.incrementAndGet();
            executor.submit(new Runnable() {
                @Override
                public final void run() {
                    RequestDispatcher.processRequest(RequestDispatcher.this, request);
                }
            });
            return true;
        } catch (Exception e) {
            // A failed submission, such as a rejected task, is reported and returned as false.
            ErrorReporter.error();
            return false;
        }
    }
}
