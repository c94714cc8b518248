/*
 * A POST request whose body is the JSON object's string form; a null object throws at
 * construction.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;

import org.json.JSONObject;

public final class PostRequest extends NetworkRequest {

    public String body = null;

    public PostRequest(String url, final JSONObject bodyObj, final INetworkResponseListener listener) {
        super(RequestMethod.POST, url, listener);
        body = bodyObj.toString();
    }
}
