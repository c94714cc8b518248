// Stand-in for com.forter.mobile.fortersdk.interfaces.INetworkResponseListener (Forter SDK, not
// served): receives the response to each of unnamed's network requests.
package com.forter.mobile.fortersdk.interfaces;

import unnamed.NetworkRequest;
import unnamed.NetworkResponse;

public interface INetworkResponseListener {
    void onResponse(NetworkRequest request, NetworkResponse response);
}
