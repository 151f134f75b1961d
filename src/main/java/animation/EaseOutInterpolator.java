/*
 * Cubic ease-out, f(t) = (t-1)^3 + 1: 0 maps to 0, 1 maps to 1, and 0.5 maps to 0.875, so the
 * curve changes fast early and slowly near the end.
 */
package animation;

import android.view.animation.Interpolator;

public class EaseOutInterpolator implements Interpolator {
    public EaseOutInterpolator(RectOutlineView rectOutlineView) {
    }

    @Override
    public float getInterpolation(float input) {
        float shifted = input - 1.0f;
        return ((shifted * shifted) * shifted) + 1.0f;
    }
}
