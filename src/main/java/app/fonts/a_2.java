package app.fonts;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded from the assets, by asset file name, shared by every view that uses them.
 */
public class a_2 {
    public static final Map<String, Typeface> a = new HashMap<>();
}
