/*
 * Fetches the SDK's remote configuration from a per-site CDN URL and decodes it into a
 * RemoteConfig, retrying by recursion. Each attempt builds the URL from the site id, user id, a
 * minute-based timestamp, a random seed and the remaining attempt count. It opens the URL through
 * the given HttpTransport and decodes the body with LzwCodec. A status of 300 or more, a status of
 * -1, an empty decode or any throwable leads to a call with one attempt fewer. Once attempts reach
 * zero, a default RemoteConfig is returned.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.UUID;

public final class ConfigFetcher {
    /**
     * The format is static and shared by all instances, and each constructor call sets its
     * rounding mode to UP. The "#" pattern prints no fraction digits.
     */
    private static final DecimalFormat timeFormat = new DecimalFormat("#");

    public ConfigFetcher() {
        timeFormat.setRoundingMode(RoundingMode.UP);
    }

    // Any failure retries with one attempt fewer; the connection is closed once the attempt is done.
    public final RemoteConfig fetchConfig(String siteId, String uid, HttpTransport httpTransport, int attempts) {
        // Base case: zero or a negative count returns an empty default config instead of throwing.
        if (attempts <= 0) {
            return new RemoteConfig();
        }
        HttpTransport.ConnectionResult connection = null;
        try {
            // This gives whole minutes since the epoch, since integer division already drops the
            // remainder; for example, 125000 ms gives 2.
            String timestamp = timeFormat.format(System.currentTimeMillis() / 60000);
            String uuid = UUID.randomUUID().toString();
            // #RT# carries the remaining attempt count, so each retry requests a different URL
            // (for example r=3, then r=2), and the UUID seed also changes on every attempt.
            String url = "https://#SID#.cdn4.forter.com/mob/v3/#SID#/prop.json?t=#TS#&s=#BS#&u=#UID#&r=#RT#&seed=#SEED#&bn=#BNUMBER#"
                    .replace("#SID#", siteId).replace("#UID#", uid).replace("#TS#", timestamp)
                    .replace("#RT#", String.valueOf(attempts)).replace("#BS#", "196becd71af5ef2ae347da2d9afcc331")
                    .replace("#BNUMBER#", "72").replace("#BNAME#", "2.4.9").replace("#SEED#", uuid);
            "Fetching conf from URL: ".concat(String.valueOf(url));
            ErrorReporter.logWarning();
            connection = httpTransport.open(url, null, null);
            NetworkResponse networkResponse = new NetworkResponse(connection);
            // A status of -1 is handled like an error status and triggers a retry.
            if (networkResponse.statusCode >= 300 || networkResponse.statusCode == -1) {
                return fetchConfig(siteId, uid, httpTransport, attempts - 1);
            }
            try {
                String decoded = LzwCodec.decode(networkResponse.body);
                if (decoded != null && decoded.length() > 0) {
                    return new RemoteConfig(decoded);
                }
                ErrorReporter.flush();
                return fetchConfig(siteId, uid, httpTransport, attempts - 1);
            } catch (Throwable th) {
                ErrorReporter.logError();
                return fetchConfig(siteId, uid, httpTransport, attempts - 1);
            }
        } catch (Throwable th) {
            ErrorReporter.logError();
            // The connection is closed here and the variable cleared, so the finally block, which
            // runs after the recursive call returns, skips a second close.
            RequestDispatcher.closeQuietly(connection);
            connection = null;
            return fetchConfig(siteId, uid, httpTransport, attempts - 1);
        } finally {
            RequestDispatcher.closeQuietly(connection);
        }
    }
}
