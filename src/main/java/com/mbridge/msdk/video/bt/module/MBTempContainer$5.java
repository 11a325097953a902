/*
 * Connects feedback-alert events to the container and its web view. Showing the alert pauses the
 * container, while hiding or dismissing it resumes the container. Each event then sends
 * "onFeedbackAlertStatusNotify" to the container's windVaneView with a Base64-encoded JSON
 * payload. Status 1 marks shown and 2 marks hidden or dismissed, added only while the feedback
 * controller holds a dialog.
 */
package com.mbridge.msdk.video.bt.module;

import android.util.Base64;

import com.mbridge.msdk.foundation.controller.FeedbackController;
import com.mbridge.msdk.foundation.feedback.FeedbackAlertListener;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.mbsignalcommon.windvane.JsEventSender;

import org.json.JSONObject;

final class MBTempContainer$5 implements FeedbackAlertListener {
    /**
     * Container whose pause/resume and windVaneView every callback uses, set once by the
     * constructor.
     */
    final MBTempContainer container;

    MBTempContainer$5(final MBTempContainer container) {
        this.container = container;
    }

    @Override
    public final void onAlertShown() {
        this.container.onPause();
        String info;
        try {
            JSONObject statusInfo = new JSONObject();
            // With no dialog present the payload stays "{}", so the web side receives an event
            // without a status key.
            if (FeedbackController.getInstance().getFeedbackDialog() != null) {
                statusInfo.put("status", 1);
            }
            info = statusInfo.toString();
        } catch (Throwable th) {
            LogUtil.logError(MBTempContainer.getLogTag(), th.getMessage(), th);
            // A failure still sends the event, just with an empty payload instead of JSON.
            info = "";
        }
        // NO_WRAP keeps the encoded payload on a single line with no trailing newline.
        JsEventSender.getInstance().sendEvent(this.container.windVaneView, "onFeedbackAlertStatusNotify", Base64.encodeToString(info.getBytes(), Base64.NO_WRAP));
    }

    @Override
    public final void onAlertHidden() {
        this.container.onResume();
        String info;
        try {
            JSONObject statusInfo = new JSONObject();
            if (FeedbackController.getInstance().getFeedbackDialog() != null) {
                statusInfo.put("status", 2);
            }
            info = statusInfo.toString();
        } catch (Throwable th) {
            LogUtil.logError(MBTempContainer.getLogTag(), th.getMessage(), th);
            info = "";
        }
        JsEventSender.getInstance().sendEvent(this.container.windVaneView, "onFeedbackAlertStatusNotify", Base64.encodeToString(info.getBytes(), Base64.NO_WRAP));
    }

    /**
     * The type argument is ignored, so a dismissal behaves exactly like onAlertHidden.
     */
    @Override
    public final void onAlertDismissed(String type) {
        this.container.onResume();
        String info;
        try {
            JSONObject statusInfo = new JSONObject();
            if (FeedbackController.getInstance().getFeedbackDialog() != null) {
                statusInfo.put("status", 2);
            }
            info = statusInfo.toString();
        } catch (Throwable th) {
            LogUtil.logError(MBTempContainer.getLogTag(), th.getMessage(), th);
            info = "";
        }
        JsEventSender.getInstance().sendEvent(this.container.windVaneView, "onFeedbackAlertStatusNotify", Base64.encodeToString(info.getBytes(), Base64.NO_WRAP));
    }
}
