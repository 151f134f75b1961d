package util;

import android.content.res.Resources;

/**
 * Converts dp to pixels using the screen density: 3 dp at density 1.5 gives round(4.5) = 5 px.
 */
public final class DisplayUnits {

    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dpToPx(Resources resources, int dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
