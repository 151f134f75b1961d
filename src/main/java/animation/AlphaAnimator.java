/*
 * Each run measures the time since the view's start time, sets the outline alpha and redraws, then
 * posts the view's animator (this same object) again. At 500 ms or later it sets alpha to 0 and
 * stops the view. For example, at 250 ms the input is 1 - 0.5 = 0.5, which eases to 0.875.
 */
package animation;

import android.view.animation.AnimationUtils;

/**
 * Fades the outline of a {@link RectOutlineView} out over 500 ms, redrawing every 16 ms.
 */
public class AlphaAnimator implements Runnable {
    public final RectOutlineView view;

    public AlphaAnimator(RectOutlineView rectOutlineView) {
        this.view = rectOutlineView;
    }

    @Override
    public void run() {
        long currentTime = AnimationUtils.currentAnimationTimeMillis() - RectOutlineView.getStartTime(this.view);
        if (currentTime >= 500) {
            RectOutlineView.assignOutlineAlpha(this.view, 0.0f);
            this.view.invalidate();
            this.view.stop();
            return;
        }
        RectOutlineView.assignOutlineAlpha(this.view, RectOutlineView.getInterpolator(this.view).getInterpolation(1.0f - (currentTime / 500.0f)));
        this.view.invalidate();
        this.view.postDelayed(RectOutlineView.getAnimator(this.view), 16);
    }
}
