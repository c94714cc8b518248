// Stand-in for com.forter.mobile.fortersdk.integrationkit.WebViewIntegration (Forter SDK, not
// served): lets the page in a WebView read the device's mobile UID, through a JavaScript
// interface named "ForterIntegration" with getMobileUID().
package com.forter.mobile.fortersdk.integrationkit;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public final class WebViewIntegration {

    private WebViewIntegration() {
    }

    public static boolean inject(WebView webView) {
        if (webView == null) {
            return false;
        }
        final String mobileUid = ForterIntegrationUtils.getDeviceUID(webView.getContext());
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getMobileUID() {
                return mobileUid;
            }
        }, "ForterIntegration");
        return true;
    }
}
