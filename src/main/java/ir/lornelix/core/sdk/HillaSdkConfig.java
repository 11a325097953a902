/*
 * Reads the SDK's optional look settings from the host app's application meta-data. Each getter
 * calls metaData afresh, so nothing is cached and a changed bundle is seen on the next call.
 * Absent keys give defaults that mean "not set".
 */
package ir.lornelix.core.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The SDK's look, read from the {@code <meta-data>} of the host app's {@code <application>}.
 */
public class HillaSdkConfig {
    /** Asset path of the font; none uses the bundled font. */
    public static final String FONT = "ir.lornelix.core.sdk.FONT";
    /** Text colour, given with android:resource; none keeps the layout's colour. */
    public static final String TEXT_COLOR = "ir.lornelix.core.sdk.TEXT_COLOR";
    /** Corner size of the pay button in dp; none uses the bg_success / bg_disable drawables. */
    public static final String CURVED_SIZE = "ir.lornelix.core.sdk.CURVED_SIZE";

    private static Bundle metaData(Context context) {
        try {
            // GET_META_DATA is needed here, because without that flag the returned ApplicationInfo
            // carries no metaData.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Both a missing bundle and an unknown package become Bundle.EMPTY, so the getters
            // never see null and just return their defaults.
            return metaData != null ? metaData : Bundle.EMPTY;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }

    public static String getFont(Context context) {
        return metaData(context).getString(FONT);
    }

    public static int getTextColor(Context context) {
        // Holds a colour resource id, not a colour, and 0 means unset.
        return metaData(context).getInt(TEXT_COLOR, 0);
    }

    public static int getCurvedSize(Context context) {
        // -1 marks unset, so a configured size of 0 dp still counts as set.
        return metaData(context).getInt(CURVED_SIZE, -1);
    }
}
