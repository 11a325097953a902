// Stand-in for the ad SDK's class: only what this project calls.
package com.mbridge.msdk.mbsignalcommon.windvane;

import android.webkit.WebView;

import org.json.JSONObject;

/** Fires events into the page of a web view as DOM CustomEvents whose detail is the params. */
public class JsEventSender {
    private static final JsEventSender INSTANCE = new JsEventSender();

    public static JsEventSender getInstance() {
        return INSTANCE;
    }

    public void sendEvent(WebView webView, String event, String params) {
        webView.evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ", {detail: " + JSONObject.quote(params) + "}));", null);
    }
}
