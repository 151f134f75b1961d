/*
 * A FrameLayout that draws a rectangle outline over its children and fades it out using the
 * Animatable interface. start records the start time and posts AlphaAnimator, which sets
 * outlineAlpha step by step through the static helpers and calls invalidate. dispatchDraw then
 * paints the outline in JazzyViewPager.outlineColor at that alpha.
 */
package animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import util.DisplayUnits;

import valentine.hug.day.stickers.R;
import valentine.hug.day.stickers.lib.JazzyViewPager;

public class RectOutlineView extends FrameLayout implements Animatable {
    public final Runnable animator = new AlphaAnimator(this);
    public final Interpolator interpolator = new EaseOutInterpolator(this);
    /**
     * Ranges from 0 to 1; dispatchDraw scales it to a 0–255 paint alpha.
     */
    public float outlineAlpha = 1.0f;
    public Paint paint = new Paint();
    public long startTime;
    /**
     * Stops start from posting the animator twice while a fade is already running.
     */
    public boolean running = false;

    public RectOutlineView(Context context) {
        super(context);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(DisplayUnits.dpToPx(getResources(), 2));
        this.paint.setColor(getResources().getColor(R.color.holo_blue));
        this.paint.setStyle(Paint.Style.STROKE);
        // The 10dp padding on every side keeps children inside the outline, which is inset 5dp
        // from the edges.
        int padding = DisplayUnits.dpToPx(getResources(), 10);
        setPadding(padding, padding, padding, padding);
    }

    public static float assignOutlineAlpha(RectOutlineView view, float alpha) {
        view.outlineAlpha = alpha;
        return alpha;
    }

    public static Interpolator getInterpolator(RectOutlineView view) {
        return view.interpolator;
    }

    public static long getStartTime(RectOutlineView view) {
        return view.startTime;
    }

    public static Runnable getAnimator(RectOutlineView rectOutlineView) {
        return rectOutlineView.animator;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The outline is drawn after the children so it sits on top of them.
        super.dispatchDraw(canvas);
        int strokeWidth = DisplayUnits.dpToPx(getResources(), 5);
        // The color is read on each draw, so a change to JazzyViewPager.outlineColor shows on the
        // next invalidate. Paint.setColor also replaces the alpha, so setAlpha must come after it.
        if (this.paint.getColor() != JazzyViewPager.outlineColor) {
            this.paint.setColor(JazzyViewPager.outlineColor);
        }
        // For example, an outlineAlpha of 0.875 gives (int) 223.125 = 223.
        this.paint.setAlpha((int) (this.outlineAlpha * 255.0f));
        canvas.drawRect(new Rect(strokeWidth, strokeWidth, getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth), this.paint);
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    public void setOutlineAlpha(float alpha) {
        this.outlineAlpha = alpha;
    }

    @Override
    public void start() {
        if (!this.running) {
            this.running = true;
            // AlphaAnimator measures elapsed time from this value, using the same animation clock.
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
            post(this.animator);
        }
    }

    @Override
    public void stop() {
        // Only clears the flag, which lets a later start run a new fade.
        if (this.running) {
            this.running = false;
        }
    }
}
