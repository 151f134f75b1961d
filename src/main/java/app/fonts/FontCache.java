/*
 * One static, mutable map from asset file name to Typeface, seen by every caller alike.
 */
package app.fonts;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded from the assets, by asset file name, shared by every view that uses them.
 */
public class FontCache {
    public static final Map<String, Typeface> typefaces = new HashMap<>();
}
