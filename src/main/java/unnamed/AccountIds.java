/*
 * Keeps a process-wide map from account ID type to the latest ID reported for that type, and
 * renders the map as a JSON array for the account-added track event. All three methods are static
 * synchronized, so additions, clears and snapshots cannot interleave. A later addId for the same
 * type replaces the earlier ID.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountIds {
    private static final HashMap<ForterAccountIDType, String> idsByType = new HashMap<>();

    /**
     * Each entry becomes its own single-key object, e.g. two types give [{k1:id1},{k2:id2}], with
     * the key formatted from the type's string. A failing entry is reported and skipped while the
     * rest continue. Order follows HashMap iteration, not insertion.
     */
    public static synchronized JSONArray getAllIds() {
        JSONArray ids = new JSONArray();
        try {
            for (Map.Entry<ForterAccountIDType, String> entry : idsByType.entrySet()) {
                JSONObject idJson = new JSONObject();
                try {
                    ForterAccountIDType type = entry.getKey();
                    String id = entry.getValue();
                    idJson.put(IpAddressUtils.formatKey(type.toString()), id);
                    ids.put(idJson);
                } catch (Exception ignored) {
                    ErrorReporter.onError();
                }
            }
        } catch (Exception e) {
            String prefix = "AccountIDs::getAllIDs() -> got exception: ";
            String message = String.valueOf(e.getMessage());
            // Sends the prefix plus the message, or the bare prefix when the message is empty;
            // String.valueOf turns a null message into "null".
            ForterClient.getInstance().sendError(message.length() != 0 ? prefix.concat(message) : new String(prefix));
            ErrorReporter.onError();
        }
        return ids;
    }

    public static synchronized boolean addId(ForterAccountIDType type, String id) {
        boolean added;
        try {
            idsByType.put(type, id);
            added = true;
        } catch (Exception ignored) {
            ErrorReporter.onAddIdError();
            added = false;
        }
        return added;
    }

    public static synchronized void clearIds() {
        idsByType.clear();
    }
}
