/*
 * Resolves drawables by name in the context's own package and converts dp to pixels with the
 * display density.
 */
package ir.lornelix.core.utils;

import android.content.Context;

public class HillaUtils {
    /** The id of the drawable of that name in the context's package, 0 when there is none. */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel, so 20 dp at xhdpi (density 2) gives 40.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
