/*
 * A request fixed to the GET method code for a given URL and listener.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;

public final class GetRequest extends NetworkRequest {

    public GetRequest(final String url,
                      final INetworkResponseListener listener) {
        super(RequestMethod.GET, url, listener);
    }
}
