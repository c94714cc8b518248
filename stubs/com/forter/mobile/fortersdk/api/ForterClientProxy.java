// Stand-in for com.forter.mobile.fortersdk.api.ForterClientProxy (Forter SDK, not served): the
// error reporting entry that unnamed's events and config code call; errors go out through
// ForterClient as "error" events.
package com.forter.mobile.fortersdk.api;

public final class ForterClientProxy {
    private static final ForterClientProxy instance = new ForterClientProxy();

    private ForterClientProxy() {
    }

    public static ForterClientProxy getInstance() {
        return instance;
    }

    public void sendError(String message, String data) {
        ForterClient.getInstance().sendError(message, data);
    }
}
