// Stand-in for com.forter.mobile.fortersdk.models.ForterSDKConfiguration (Forter SDK, not served):
// the SDK settings that unnamed reads, kept in unnamed's SdkConfig under its ConfigKey names, so
// remote config overrides (ConfigKey.valueOf) land on the same keys.
// Events go to baseApiUrl + "/connect" (app/active) and "/data" (other events), errors to
// baseApiUrl + "/error". baseApiUrl is the setting a harness points at its server before the app
// starts; by default it points at this machine.
package com.forter.mobile.fortersdk.models;

import unnamed.ConfigKey;
import unnamed.SdkConfig;

/**
 * Keeps the site id, mobile UID, user agent and account id as fields, and every tunable setting as
 * an entry in an SdkConfig, which the typed getters read back.
 */
public class ForterSDKConfiguration {

    /**
     * Read only in the constructor, so changing it afterwards leaves configurations already built,
     * and their error URL, on the old address.
     */
    public static String baseApiUrl = "http://127.0.0.1:8080/forter";

    private final SdkConfig config;
    private final String siteId;
    private final String mobileUid;
    private final String defaultUserAgent;
    private volatile String currentAccountId;

    public ForterSDKConfiguration(String siteId, String mobileUid) {
        this.siteId = siteId;
        this.mobileUid = mobileUid;
        String agent = System.getProperty("http.agent");
        this.defaultUserAgent = agent != null ? agent : "Android";
        config = new SdkConfig();
        config.setBoolean(ConfigKey.EXPLICIT_BUFFER_FLUSHING, false);
        config.setBoolean(ConfigKey.IS_INTERNET_AVAILABLE, true);
        config.setBoolean(ConfigKey.CACHE_EVENTS, true);
        config.setBoolean(ConfigKey.REDUCE_BACKGROUND_NETWORKING, false);
        config.setBoolean(ConfigKey.COMPRESS_EVENTS, false);
        config.setBoolean(ConfigKey.GZIP_ENABLED, false);
        config.setBoolean(ConfigKey.FORCE_GET_REQUESTS, false);
        // The remote config lives at a fixed address off this machine, so it is fetched only when
        // this is switched on.
        config.setBoolean(ConfigKey.FETCH_CONFIGURATION, false);
        config.setInt(ConfigKey.NETWORK_SUBMIT_INTERVAL_SECONDS, 5);
        config.setInt(ConfigKey.EVENT_MAX_AGE_SECONDS, 3600);
        config.setInt(ConfigKey.EVENT_CACHE_FOR_SECONDS, 300);
        config.setInt(ConfigKey.BUFFER_MAX_EVENTS, 500);
        config.setInt(ConfigKey.NETWORK_MAX_RETRIES, 3);
        config.setInt(ConfigKey.NETWORK_EXECUTOR_THREAD_POOL_SIZE, 2);
        config.setInt(ConfigKey.NETWORK_INITIAL_SOCKET_TIMEOUT, 10000);
        config.setInt(ConfigKey.MAX_EVENT_SIZE, 65536);
        config.set(ConfigKey.NETWORK_TIMEOUT_BACKOFF_MULTIPLIER, "1.0");
        config.set(ConfigKey.BASE_API_URL, baseApiUrl);
        config.set(ConfigKey.ERROR_REPORTING_API_URL, baseApiUrl + "/error");
    }

    public ForterSDKConfiguration(ForterSDKConfiguration other) {
        this.siteId = other.siteId;
        this.mobileUid = other.mobileUid;
        this.defaultUserAgent = other.defaultUserAgent;
        this.currentAccountId = other.currentAccountId;
        this.config = new SdkConfig(other.config);
    }

    public void setConfigurationValue(ConfigKey key, String value) {
        config.set(key, value);
    }

    public String getSiteId() {
        return siteId;
    }

    public String getMobileUid() {
        return mobileUid;
    }

    public String getCurrentAccountId() {
        return currentAccountId;
    }

    public void setCurrentAccountId(String accountId) {
        this.currentAccountId = accountId;
    }

    public String getDefaultUserAgent() {
        return defaultUserAgent;
    }

    public String getBaseApiUrl() {
        return config.get(ConfigKey.BASE_API_URL);
    }

    public String getErrorReportingUrl() {
        return config.get(ConfigKey.ERROR_REPORTING_API_URL);
    }

    public boolean isExplicitBufferFlushing() {
        return config.getBoolean(ConfigKey.EXPLICIT_BUFFER_FLUSHING);
    }

    public boolean isInternetAvailable() {
        return config.getBoolean(ConfigKey.IS_INTERNET_AVAILABLE);
    }

    public boolean shouldCacheEvents() {
        return config.getBoolean(ConfigKey.CACHE_EVENTS);
    }

    public boolean shouldReduceBackgroundNetworking() {
        return config.getBoolean(ConfigKey.REDUCE_BACKGROUND_NETWORKING);
    }

    public boolean shouldCompressEvents() {
        return config.getBoolean(ConfigKey.COMPRESS_EVENTS);
    }

    public boolean isGZIPEnabled() {
        return config.getBoolean(ConfigKey.GZIP_ENABLED);
    }

    public boolean shouldForceGETRequests() {
        return config.getBoolean(ConfigKey.FORCE_GET_REQUESTS);
    }

    public boolean shouldFetchConfiguration() {
        return config.getBoolean(ConfigKey.FETCH_CONFIGURATION);
    }

    public int getNetworkSubmitIntervalSeconds() {
        return config.getInt(ConfigKey.NETWORK_SUBMIT_INTERVAL_SECONDS);
    }

    public int getEventMaxAgeSeconds() {
        return config.getInt(ConfigKey.EVENT_MAX_AGE_SECONDS);
    }

    public int getEventCacheForSeconds() {
        return config.getInt(ConfigKey.EVENT_CACHE_FOR_SECONDS);
    }

    public int getBufferMaxEvents() {
        return config.getInt(ConfigKey.BUFFER_MAX_EVENTS);
    }

    public int getNetworkMaxRetries() {
        return config.getInt(ConfigKey.NETWORK_MAX_RETRIES);
    }

    public int getNetworkExecutorThreadPoolSize() {
        return config.getInt(ConfigKey.NETWORK_EXECUTOR_THREAD_POOL_SIZE);
    }

    public int getNetworkInitialSocketTimeout() {
        return config.getInt(ConfigKey.NETWORK_INITIAL_SOCKET_TIMEOUT);
    }

    public int getMaxEventSize() {
        return config.getInt(ConfigKey.MAX_EVENT_SIZE);
    }

    /**
     * Parses the stored string on each call, so an override that is not a number makes this throw
     * NumberFormatException.
     */
    public float getNetworkTimeoutBackoffMultiplier() {
        return Float.parseFloat(config.get(ConfigKey.NETWORK_TIMEOUT_BACKOFF_MULTIPLIER));
    }
}
