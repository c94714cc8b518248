package unnamed;

import com.forter.mobile.fortersdk.api.ForterClient;

/**
 * This is a process-wide singleton. All state access is synchronized on it.
 */
public final class BackgroundNetworkGate {
    private static final BackgroundNetworkGate instance = new BackgroundNetworkGate();

    private boolean backgroundFlag = false;
    /**
     * The initial -1 makes the hold inactive until the flag is first set.
     */
    private long timestamp = -1L;

    private BackgroundNetworkGate() {
    }

    public static synchronized BackgroundNetworkGate getInstance() {
        return instance;
    }

    /**
     * @return true while the flag is set or less than ten seconds have passed since it was last set.
     */
    private synchronized boolean isHoldActive() {
        // This is 10,000 ms. Clearing the flag still keeps the hold active for ten more seconds.
        long maxGap = 10 * 1000;
        return this.backgroundFlag || timestamp + maxGap >= System.currentTimeMillis();
    }

    /**
     * @param bg the new flag value; also records the time of the change
     */
    public final synchronized void setBackgroundFlag(final boolean bg) {
        this.backgroundFlag = bg;
        this.timestamp = System.currentTimeMillis();
    }

    public final synchronized boolean isHoldExpired() {
        return !isHoldActive();
    }

    /**
     * @return true if the configuration asks to reduce background networking and the hold is not active
     */
    public final synchronized boolean shouldReduceNetworking() {
        // False when the client state is invalid, so the configuration is read only after that
        // check passes.
        return ForterClient.getInstance().hasValidState()
                && ForterClient.getInstance().getCurrentConfiguration().shouldReduceBackgroundNetworking()
                && !isHoldActive();
    }
}
