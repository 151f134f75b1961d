/*
 * A text view that applies the GothamRounded-Book.otf asset font in each constructor, sharing the
 * loaded Typeface through the FontCache map.
 */
package valentine.hug.day.stickers.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.fonts.FontCache;

public class CustomFontTextView extends AppCompatTextView {
    public CustomFontTextView(Context context) {
        // The first two constructors pass the platform textViewStyle attribute so views made in
        // code or XML keep default text view styling.
        super(context, null, android.R.attr.textViewStyle);
        applyFont(context);
    }

    public CustomFontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, android.R.attr.textViewStyle);
        applyFont(context);
    }

    public CustomFontTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyFont(context);
    }

    // Loads the typeface once and keeps it in the shared cache
    public final void applyFont(Context context) {
        Typeface typeface = FontCache.typefaces.get("GothamRounded-Book.otf");
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(),"GothamRounded-Book.otf");
            } catch (Exception e) {
                // On failure typeface is still null, so the default typeface is set and nothing is
                // cached; the next view tries the asset again.
                setTypeface(typeface);
                return;
            }
            FontCache.typefaces.put("GothamRounded-Book.otf", typeface);
        }
        setTypeface(typeface);
    }
}
