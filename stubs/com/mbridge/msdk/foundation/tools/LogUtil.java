// Stand-in for the ad SDK's class: only what this project calls.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class LogUtil {
    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
