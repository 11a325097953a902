// Stand-in for the ad SDK's class: only what this project calls.
package com.mbridge.msdk.foundation.feedback;

public interface FeedbackAlertListener {
    void onAlertShown();

    void onAlertHidden();

    void onAlertDismissed(String type);
}
