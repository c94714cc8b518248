// Stand-in for com.forter.mobile.fortersdk.api.ForterClient (Forter SDK, not served): the client
// that drives unnamed (the SDK's own internals in src/main/java/unnamed). start() builds the
// configuration, hands it to unnamed's RequestManager, creates the RequestManager and EventBuffer
// and, when the configuration asks for it, fetches the remote config with unnamed's ConfigFetcher.
// Tracked events are buffered in the EventBuffer, which sends them back through
// sendEventToNetwork to RequestManager.sendEvent and on through unnamed's RequestDispatcher.
package com.forter.mobile.fortersdk.api;

import android.app.Application;

import com.forter.mobile.fortersdk.interfaces.IForterEvent;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import unnamed.AppActiveEvent;
import unnamed.BackgroundNetworkGate;
import unnamed.ConfigFetcher;
import unnamed.ErrorEvent;
import unnamed.EventBuffer;
import unnamed.HttpTransport;
import unnamed.IpAddressUtils;
import unnamed.RemoteConfig;
import unnamed.RequestHeaders;
import unnamed.RequestManager;

public final class ForterClient {
    private static final ForterClient instance = new ForterClient();
    private static final int CONFIG_FETCH_ATTEMPTS = 3;

    private volatile ForterSDKConfiguration configuration;
    private volatile RemoteConfig rtConfiguration;
    private volatile RequestManager requestManager;
    private EventBuffer eventBuffer;
    private ScheduledExecutorService scheduler;
    private Application application;
    private final Object flushLock = new Object();

    private ForterClient() {
    }

    public static ForterClient getInstance() {
        return instance;
    }

    /**
     * Starts the client once per application; later calls for the same application are ignored.
     * A new application (a new run of the app in the same JVM) gets a fresh client state.
     */
    public synchronized void start(Application application, String siteId, String mobileUid) {
        if (requestManager != null && this.application == application) {
            return;
        }
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        this.application = application;
        rtConfiguration = null;
        configuration = new ForterSDKConfiguration(siteId, mobileUid);
        RequestManager.configure(configuration);
        // RequestManager reads the configuration in its constructor, so it comes after it.
        requestManager = new RequestManager();
        eventBuffer = new EventBuffer();
        scheduler = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "forter-client");
                thread.setDaemon(true);
                return thread;
            }
        });
        if (configuration.shouldFetchConfiguration()) {
            final String uid = mobileUid;
            scheduler.execute(new Runnable() {
                @Override
                public void run() {
                    fetchRemoteConfig(configuration.getSiteId(), uid);
                }
            });
        }
        int interval = configuration.getNetworkSubmitIntervalSeconds();
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                flush();
            }
        }, interval, interval, TimeUnit.SECONDS);
    }

    private void fetchRemoteConfig(String siteId, String uid) {
        RemoteConfig remote = new ConfigFetcher().fetchConfig(siteId, uid,
                new HttpTransport(new RequestHeaders()), CONFIG_FETCH_ATTEMPTS);
        remote.setSdkConfiguration(configuration);
        ForterSDKConfiguration applied = remote.getSdkConfiguration();
        if (applied != null) {
            configuration = applied;
            RequestManager.configure(applied);
        }
        rtConfiguration = remote;
    }

    public boolean hasValidState() {
        return configuration != null && requestManager != null;
    }

    public ForterSDKConfiguration getCurrentConfiguration() {
        return configuration;
    }

    public RemoteConfig getCurrentRTConfiguration() {
        return rtConfiguration;
    }

    /** Requests queued or in flight in unnamed's RequestDispatcher. */
    public int getNetworkQueueSize() {
        return requestManager.transport.activeRequests.get();
    }

    /**
     * Buffers the event and, unless the app flushes explicitly, has the buffer sent at once (on
     * the client's thread, so the caller does not wait).
     */
    public boolean bufferEvent(IForterEvent event) {
        if (!hasValidState()) {
            return false;
        }
        boolean buffered = eventBuffer.bufferEvent(event);
        if (buffered && !configuration.isExplicitBufferFlushing()) {
            scheduler.execute(new Runnable() {
                @Override
                public void run() {
                    flush();
                }
            });
        }
        return buffered;
    }

    /** The app/active event goes straight to the CONNECT endpoint. */
    public boolean trackAppActive() {
        if (!hasValidState()) {
            return false;
        }
        return requestManager.trackAppActiveEvent(new AppActiveEvent());
    }

    /**
     * Sends what is buffered, unless networking is held back while the app is in the background.
     * EventBuffer's send pass takes its iterator when it is queued, so a pass queued before the
     * previous one has run would send that one's events again: one flush at a time, each waiting
     * for its pass to finish.
     */
    public boolean flush() {
        synchronized (flushLock) {
            if (!hasValidState() || BackgroundNetworkGate.getInstance().shouldReduceNetworking()) {
                return false;
            }
            boolean queued = eventBuffer.sendAllEvents();
            try {
                IpAddressUtils.getExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).get(10, TimeUnit.SECONDS);
            } catch (Exception ignored) {
                // The pass goes on by itself; only the wait for it ends here.
            }
            return queued;
        }
    }

    public void sendEventToNetwork(IForterEvent event) {
        requestManager.sendEvent(event.getEventType(),
                RequestManager.endpointUrl(RequestManager.EndpointType.DATA), requestManager.enrichEvent(event));
    }

    public void sendError(String message) {
        sendError(message, null);
    }

    void sendError(String message, String data) {
        if (!hasValidState()) {
            return;
        }
        ErrorEvent event = new ErrorEvent(message, data);
        requestManager.sendEvent(event.getEventType(), RequestManager.errorReportingUrl,
                requestManager.enrichEvent(event));
    }
}
