/*
 * Checks that the feedback alert pauses and resumes the container's web view and sends status
 * events into its page. Building a container registers it as the listener of the shared
 * FeedbackController, and JUnit makes a new test instance per test, so each test's container is
 * the current listener. The assertions read the last script the shadow web view evaluated.
 */
package com.mbridge.msdk.video.bt.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import com.mbridge.msdk.foundation.controller.FeedbackController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MBTempContainerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MBTempContainer container = new MBTempContainer(context);
    private final FeedbackController feedback = FeedbackController.getInstance();

    private ShadowWebView page() {
        return shadowOf(container.windVaneView);
    }

    /** The status payload of the last event that the page received. */
    private String lastPayload() {
        // Captures the quoted detail of the last dispatched event; it is Base64, decoded below
        // into its JSON text.
        Matcher js = Pattern.compile("\"onFeedbackAlertStatusNotify\", \\{detail: \"([^\"]*)\"").matcher(page().getLastEvaluatedJavascript());
        assertTrue(js.find());
        return new String(Base64.decode(js.group(1), Base64.DEFAULT));
    }

    @Test
    public void feedbackAlertPausesTheAdAndTellsThePageItsStatus() {
        feedback.showAlert(context);
        // The dialog's show listener runs from a posted message, so the main looper must be idled
        // before the pause is visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page().wasOnPauseCalled());
        assertFalse(page().wasOnResumeCalled());
        assertEquals("{\"status\":1}", lastPayload());

        // hideAlert calls the listener directly, so no looper idle is needed before these checks.
        feedback.hideAlert();
        assertTrue(page().wasOnResumeCalled());
        assertEquals("{\"status\":2}", lastPayload());

        // Overwrites the recorded script, so the final assertion can only pass if the dismissal
        // sends an event of its own.
        container.windVaneView.evaluateJavascript("", null);
        // The dismiss listener is also posted, which is why the looper is idled again before
        // reading the payload.
        feedback.getFeedbackDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"status\":2}", lastPayload());
    }

    @Test
    public void withoutFeedbackDialogThePayloadIsEmpty() {
        // The controller is a process-wide singleton, and this check relies on no dialog being
        // left over; the other test dismisses its dialog, and dismissal clears the reference.
        feedback.hideAlert();
        assertEquals("{}", lastPayload());
    }
}
