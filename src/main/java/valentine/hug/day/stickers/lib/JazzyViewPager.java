/*
 * Extends ViewPager so that every added page sits inside a RectOutlineView. A page-change listener
 * set in the constructor shows all outlines at full alpha while the user drags and calls start on
 * them when the pager goes idle. The Stack effect is a page transformer, and the position map lets
 * callers find a page's child again.
 */
package valentine.hug.day.stickers.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import animation.RectOutlineView;

import java.util.HashMap;

/**
 * A ViewPager that wraps each page in a {@link RectOutlineView}, shows the outlines while the user
 * drags and fades them when the pager settles, and can stack pages as they change.
 */
public class JazzyViewPager extends ViewPager {

    /** Colour of the page outlines */
    public static int outlineColor = 0xFF33B5E5;

    public enum TransitionEffect {
        Standard,
        Stack
    }

    /**
     * Filled by setObjectForPosition; a later call for the same position replaces the entry.
     */
    private final HashMap<Integer, Object> objects = new HashMap<>();

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Walks all children and touches only RectOutlineView wrappers; the settling state
                // changes nothing.
                for (int i = 0; i < getChildCount(); i++) {
                    if (getChildAt(i) instanceof RectOutlineView) {
                        RectOutlineView outline = (RectOutlineView) getChildAt(i);
                        if (state == SCROLL_STATE_DRAGGING) {
                            outline.setOutlineAlpha(1.0f);
                            outline.invalidate();
                        } else if (state == SCROLL_STATE_IDLE) {
                            outline.start();
                        }
                    }
                }
            }
        });
    }

    /**
     * Stack keeps the page on the right in place, drawn under the page that slides out to the left.
     */
    public void setTransitionEffect(TransitionEffect effect) {
        if (effect == TransitionEffect.Stack) {
            // Only the page with position strictly between 0 and 1, the one entering from the
            // right, moves. At 0.25 on a 1000 px page it shifts by -250 px and stays at the left
            // edge, and the reverse drawing order puts it under the outgoing page.
            setPageTransformer(true, (page, position) ->
                    page.setTranslationX(position > 0 && position < 1 ? -position * page.getWidth() : 0));
        } else {
            // Standard removes any transformer, so pages slide normally.
            setPageTransformer(false, null);
        }
    }

    /** Remembers the adapter's object for a position, so that its page can be found again. */
    public void setObjectForPosition(Object object, int position) {
        objects.put(position, object);
    }

    /** The child that holds the object of that position, or null. */
    public View findViewFromObject(int position) {
        Object object = objects.get(position);
        // The loop stops at once when no object is stored for that position.
        for (int i = 0; object != null && i < getChildCount(); i++) {
            if (getAdapter().isViewFromObject(getChildAt(i), object)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        RectOutlineView outline = new RectOutlineView(getContext());
        // Outlines start invisible and appear only once a drag begins.
        outline.setOutlineAlpha(0);
        outline.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        super.addView(outline, index, params);
    }
}
