// Stand-in for the ad SDK's class: only what this project calls.
package com.mbridge.msdk.video.bt.module;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.mbridge.msdk.foundation.controller.FeedbackController;

/** The ad container: holds the ad's web view and pauses it while the feedback alert is up. */
public class MBTempContainer extends FrameLayout {
    WebView windVaneView;

    public MBTempContainer(Context context) {
        super(context);
        windVaneView = new WebView(context);
        addView(windVaneView);
        FeedbackController.getInstance().setFeedbackAlertListener(new MBTempContainer$5(this));
    }

    static String getLogTag() {
        return "MBTempContainer";
    }

    public void onPause() {
        windVaneView.onPause();
    }

    public void onResume() {
        windVaneView.onResume();
    }
}
