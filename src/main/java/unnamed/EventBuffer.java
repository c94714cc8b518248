/*
 * Holds events in a concurrent in-memory queue and drains it on a shared background executor.
 * bufferEvent accepts an event only when the client state is valid, the event is unexpired and
 * small enough, and the queue is below the configured maximum. A cacheable event that is unchanged
 * and still fresh is reported as accepted without being queued. sendAllEvents hands a bounded pass
 * over the queue to the executor. When buffered plus network-queued events exceed the maximum it
 * only drops expired events; otherwise it sends each live event and removes it.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;
import com.forter.mobile.fortersdk.interfaces.IForterEvent;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

/**
 * Buffers events in memory until they are sent to the network.
 */
public final class EventBuffer {

    /**
     * getClient uses this when it is non-null and otherwise the shared ForterClient instance.
     */
    private ForterClient client;
    /**
     * Both background passes of sendAllEvents run here; if a task is refused, the
     * RejectedExecutionException handler reports the error and the method returns false.
     */
    private final ExecutorService executor = IpAddressUtils.getExecutor();
    /**
     * A concurrent queue, because the caller's thread adds to it while executor tasks remove from
     * it through an iterator.
     */
    public final ConcurrentLinkedQueue<IForterEvent> events = new ConcurrentLinkedQueue<>();

    /**
     * True means the buffer was empty or a send pass was queued, not that any event reached the
     * network. False covers an invalid client state, an over-limit buffer (only a cleanup is
     * started) or a task that could not be queued.
     */
    public final boolean sendAllEvents() {
        if (!this.getClient().hasValidState()) {
            ErrorReporter.logDebug();
            return false;
        }
        if (this.events.size() == 0) {
            ErrorReporter.logDebug();
            return true;
        }
        try {
            int networkQueueSize = getClient().getNetworkQueueSize();
            // With a maximum of 100, 80 buffered events plus 30 already in the network queue give
            // 110, so nothing is sent and only expired events are purged.
            if (this.events.size() + networkQueueSize > getClient().getCurrentConfiguration().getBufferMaxEvents()) {
                ErrorReporter.logDebug();
                long startTime = System.currentTimeMillis();
                // The size and iterator are taken before queueing, so the background pass visits
                // at most that many events. Events added later are left for a later call.
                final int size = this.events.size();
                final Iterator<IForterEvent> iterator = this.events.iterator();
                // Too many events pending: only drop the expired ones
                this.executor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        // count starts at 1 and is raised before each visit, so count <= size
                        // allows exactly size visits; with size 3 it visits three events and stops
                        // at 4.
                        int count = 1;
                        while (iterator.hasNext() && count <= size) {
                            count++;
                            IForterEvent next = iterator.next();
                            if (isEventExpired(next)) {
                                iterator.remove();
                            }
                        }
                        long clear_expired_time = System.currentTimeMillis() - startTime;
                        new StringBuilder("CLEAR EXPIRED EVENTS in thread took ")
                                .append(Long.toString(clear_expired_time)).append(" Sent: ").append(count);
                        ErrorReporter.logDebug();
                    }
                });
                long finish_expired = System.currentTimeMillis();
                new StringBuilder("Queueing 'CLEAR EXPIRED EVENTS' took ")
                        .append(Long.toString(finish_expired - startTime));
                ErrorReporter.logDebug();
                return false;
            } else {
                long startTime = System.currentTimeMillis();
                final int finalSize = this.events.size();
                final Iterator<IForterEvent> iterator = this.events.iterator();
                this.executor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        int eventsSent = 1;
                        IForterEvent event;
                        try {
                            while (iterator.hasNext() && eventsSent <= finalSize) {
                                eventsSent++;
                                event = iterator.next();
                                if (isEventExpired(event)) {
                                    iterator.remove();
                                } else {
                                    // Without internet the event is skipped but kept, because
                                    // continue bypasses the remove below; a later call retries it
                                    // unless it has expired by then.
                                    if (!getClient().getCurrentConfiguration().isInternetAvailable()) {
                                        continue;
                                    } else {
                                        getClient().sendEventToNetwork(event);
                                    }
                                    // Reached only after sendEventToNetwork returns; if it throws,
                                    // the catch below ends the whole pass and this and all later
                                    // events stay buffered.
                                    iterator.remove();
                                }
                            }
                            final long sendTook = System.currentTimeMillis() - startTime;
                            new StringBuilder("SEND ALL EVENTS in thread took ")
                                    .append(Long.toString(sendTook)).append(" Sent: ").append(eventsSent);
                            ErrorReporter.logDebug();
                        } catch (Exception e) {
                            new StringBuilder("Failed send events. Got exception: ").append(e.getMessage());
                            ErrorReporter.logDebug();
                        }
                    }
                });
                long endTime = System.currentTimeMillis();
                new StringBuilder("QUEUE ALL EVENTS to network took ").append(Long.toString(endTime - startTime));
                ErrorReporter.logDebug();
                return true;
            }
        } catch (RejectedExecutionException e) {
            String error_message = String.format("EventsBuffer::internalSendAllEvents() Failed to execute submission, got ex: %s", e.getMessage());
            this.getClient().sendError(error_message);
            ErrorReporter.logDebug();
        } catch (Exception e) {
            new StringBuilder("Failed to create a thread that will process all buffered events. ex: ")
                    .append(e.getMessage());
            ErrorReporter.logError();
            this.getClient().sendError("Failed to create a thread that will process all buffered events.");
        }
        return false;
    }

    /**
     * Returns true when the event was queued or judged a fresh duplicate by EventCache. Returns
     * false on an invalid state, an expired or oversized event, a full buffer or any exception. A
     * full buffer rejects the new event rather than evicting older ones.
     */
    public final boolean bufferEvent(IForterEvent ev) {
        try {
            if (!this.getClient().hasValidState()) {
                return false;
            }
            if (!this.isEventWithinSizeLimit(ev)) {
                return false;
            }
            ForterSDKConfiguration currentConfig = this.getClient().getCurrentConfiguration();
            if (this.events.size() >= currentConfig.getBufferMaxEvents()) {
                return false;
            } else if (currentConfig.shouldCacheEvents() && ev instanceof IForterCacheableEvent && EventCache.checkAndCache((IForterCacheableEvent) ev)) {
                return true;
            } else {
                new StringBuilder("Queueing event of type: ").append(ev.getEventType());
                ErrorReporter.logVerbose();
                return this.events.add(ev);
            }
        } catch (Exception e) {
            ErrorReporter.logWarning();
        }
        return false;
    }

    /**
     * Expiry is checked first, so expired events are never serialized. Size is the UTF-8 byte
     * length of the JSON text and must be strictly below getMaxEventSize: with a limit of 1024,
     * 1023 bytes pass and 1024 fail. A null serialization or an exception counts as a failure.
     */
    private boolean isEventWithinSizeLimit(IForterEvent event) {
        try {
            if (this.isEventExpired(event)) {
                return false;
            }
            ForterSDKConfiguration currentConfig = this.getClient().getCurrentConfiguration();
            String eventAsString = IpAddressUtils.jsonToString(event.toJSON());
            if (eventAsString == null) {
                return false;
            }
            long eventSize = eventAsString.getBytes(Charset.forName("UTF-8")).length;
            new StringBuilder("Trying to process event: ").append(event.getEventType()).append(" Event size: ")
                    .append(Long.toString(eventSize)).append("B");
            ErrorReporter.logVerbose();
            long maxEventSize = currentConfig.getMaxEventSize();
            return eventSize < maxEventSize;
        } catch (Exception e) {
            new StringBuilder("Got exception while processing event: ").append(e.getMessage());
            ErrorReporter.logDebug();
            return false;
        }
    }

    final ForterClient getClient() {
        ForterClient clientInstance = this.client;
        return clientInstance != null ? clientInstance : ForterClient.getInstance();
    }

    /**
     * A null event or missing configuration counts as expired. Otherwise an event stamped at
     * 1,000,000 ms with a 60-second maximum age is expired from 1,060,001 ms on.
     */
    final boolean isEventExpired(IForterEvent event) {
        ForterClient clientInstance = this.getClient();
        ForterSDKConfiguration currentConfig = clientInstance.getCurrentConfiguration();
        if (event == null || currentConfig == null) {
            return true;
        }
        return (event.getTimestamp() + currentConfig.getEventMaxAgeSeconds() * 1000) < System.currentTimeMillis();
    }
}
