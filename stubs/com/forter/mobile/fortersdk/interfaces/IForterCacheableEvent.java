// Stand-in for com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent (Forter SDK, not
// served): an event whose unchanged content unnamed's EventCache does not send again.
package com.forter.mobile.fortersdk.interfaces;

import org.json.JSONObject;

public interface IForterCacheableEvent extends IForterEvent {
    JSONObject toCacheableJSON();
}
