/*
 * Single-method callback that is handed an HttpURLConnection to configure.
 */
package unnamed;

import java.net.HttpURLConnection;

public interface ConnectionConfigurer {
    void configureConnection(HttpURLConnection httpURLConnection);
}
