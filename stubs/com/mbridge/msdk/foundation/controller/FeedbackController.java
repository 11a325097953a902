// Stand-in for the ad SDK's class: what this project calls, plus showing and hiding the alert.
package com.mbridge.msdk.foundation.controller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.mbridge.msdk.foundation.feedback.FeedbackAlertListener;

/** Shows the feedback alert as a dialog and tells the registered listener about it. */
public class FeedbackController {
    private static final FeedbackController INSTANCE = new FeedbackController();

    private FeedbackAlertListener listener;
    private Dialog feedbackDialog;

    public static FeedbackController getInstance() {
        return INSTANCE;
    }

    public void setFeedbackAlertListener(FeedbackAlertListener listener) {
        this.listener = listener;
    }

    /** The feedback dialog, or null while none is shown. */
    public Dialog getFeedbackDialog() {
        return feedbackDialog;
    }

    public void showAlert(Context context) {
        Dialog dialog = new AlertDialog.Builder(context).setTitle("Feedback").create();
        dialog.setOnShowListener(d -> listener.onAlertShown());
        dialog.setOnDismissListener(d -> {
            listener.onAlertDismissed("dismiss");
            feedbackDialog = null;
        });
        feedbackDialog = dialog;
        dialog.show();
    }

    public void hideAlert() {
        if (feedbackDialog != null) {
            feedbackDialog.hide();
        }
        listener.onAlertHidden();
    }
}
