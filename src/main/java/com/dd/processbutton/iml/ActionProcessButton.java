/*
 * Draws a button's progress in one of two modes chosen by the mode field. PROGRESS draws a bar
 * along the bottom edge, sized by progress over max progress. ENDLESS draws expanding colored
 * circles clipped to a strip at the bottom. The drawing hook a creates an EndlessAnimator on its
 * first ENDLESS draw, places its bounds with updateBounds, copies the four button colors into it
 * and starts its clock; onSizeChanged keeps those bounds up to date afterwards. The animator holds
 * all timing state, and each frame works out its picture from elapsed time alone.
 */
package com.dd.processbutton.iml;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import b.i.k.q;

import com.dd.processbutton.ProcessButton;
import com.talvaza.R;

/**
 * A {@link com.dd.processbutton.ProcessButton ProcessButton} that shows its
 * progress either as a bar along its bottom edge or as an endless animation.
 */
public class ActionProcessButton extends ProcessButton {

    /**
     * Null until the first draw in ENDLESS mode, which is why onSizeChanged checks it.
     */
    public EndlessAnimator animator;
    /**
     * ENDLESS unless setMode changes it; it is read on every draw, so a change shows on the next
     * frame.
     */
    public ProgressMode mode;
    public int blueColor;
    public int greenColor;
    public int orangeColor;
    public int redColor;

    /**
     * Constructor for ActionProcessButton
     *
     * @param context is used to retrieve resources and create the view
     * @param attrs is used to set original states by xml
     */
    public ActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    /**
     * Both constructors call this after super, so mode and colors are set before any draw. The
     * colors are copied into the animator only when it is created, so changing these fields later
     * does not recolor a running animator.
     */
    public final void initColors(Context context) {
        Resources resources = context.getResources();

        mode = ProgressMode.ENDLESS;
        blueColor = resources.getColor(android.R.color.holo_blue_bright);
        greenColor = resources.getColor(android.R.color.holo_green_light);
        orangeColor = resources.getColor(android.R.color.holo_orange_light);
        redColor = resources.getColor(android.R.color.holo_red_light);
    }

    /**
     * Places the animator's bounds along the bottom of the button
     */
    public final void updateBounds() {

        // Strip height in pixels; the strip spans the full measured width from this far above the
        // bottom. E.g. height 120 and param 8 give top 112, bottom 120.
        double param = b(R.dimen.layer_padding);

        int bottom = (int) (getMeasuredHeight() - param);

        // Changes the animator's Rect in place, so animator must already exist.
        Rect bounds = animator.bounds;
        bounds.left = 0;
        bounds.top = bottom;
        bounds.right = getMeasuredWidth();
        bounds.bottom = getMeasuredHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (null != animator) {
            updateBounds();
        }
    }

    /**
     * Sets a different mode for how the progress is displayed
     *
     * @param mode is the desired {@link ProgressMode}
     */
    public void setMode(ProgressMode mode) {
        this.mode = mode;
    }

    /**
     * Constructor for ActionProcessButton
     *
     * @param context is used to retrieve resources and create the view
     * @param attrs is used to set original states by xml
     * @param defStyle is used to set a defStyle
     */
    public ActionProcessButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initColors(context);
    }

    @Override
    public void a(Canvas canvas) {
        // Puts the normal background back on every draw if another drawable replaced it.
        if (getBackground() != getNormalDrawable()) {
            setBackgroundDrawable(getNormalDrawable());
        }

        switch (mode) {
            case PROGRESS:
                // Float division keeps the fraction: progress 30 of max 100 on a 300 px button
                // gives a 90 px bar.
                float scale = (float) getProgress() / getMaxProgress();
                float width = getMeasuredWidth() * scale;

                // The bar fills the bottom 5 percent of the height, e.g. top 95 on a 100 px
                // button.
                int bottom = (int) (getMeasuredHeight() - getMeasuredHeight() * 0.05);

                getProgressDrawable().setBounds(0, bottom, (int) width, getMeasuredHeight());
                getProgressDrawable().draw(canvas);
                break;
            case ENDLESS:
                // Created while drawing, once the measured size that updateBounds needs is known.
                if (null == animator) {
                    animator = new EndlessAnimator(this);
                    updateBounds();
                    animator.firstColor = blueColor;
                    animator.secondColor = greenColor;
                    animator.thirdColor = orangeColor;
                    animator.fourthColor = redColor;
                    if (!animator.looping) {
                        animator.radiusFraction = 0;
                        animator.startTime = AnimationUtils.currentAnimationTimeMillis();
                        animator.looping = true;
                        animator.view.postInvalidate();
                    }
                }

                // With zero progress nothing is drawn in this mode, though the animator is still
                // created.
                if (getProgress() > 0) {
                    int boundsWidth = animator.bounds.width();
                    int boundsHeight = animator.bounds.height();
                    int cx = boundsWidth / 2;
                    int cy = boundsHeight / 2;

                    int restoreCount = canvas.save();
                    // The clip limits everything below, including the full-canvas drawColor calls,
                    // to the bottom strip.
                    canvas.clipRect(animator.bounds);

                    boolean fadeOut = false;
                    if (animator.looping || animator.fadeStartTime > 0) {
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        long delta = currentTime - animator.startTime;

                        // Each cycle lasts 2000 ms and degrees runs from 0 to just under 100, one
                        // unit per 20 ms. E.g. 4700 ms elapsed gives modulo 700, section 2,
                        // degrees 35.
                        long modulo = delta % 2000;
                        long section = delta / 2000;
                        float degrees = modulo / 20f;

                        // When not looping but a fade start is set, a gap widens from the strip's
                        // center for 1000 ms; after that fadeStartTime is cleared and the frame
                        // draws nothing more.
                        if (!animator.looping) {
                            long fadeDelta = currentTime - animator.fadeStartTime;
                            if (fadeDelta >= 1000) {
                                animator.fadeStartTime = 0;
                                return; // done fading
                            }
                            // Fade fraction from 0 to just under 1; 500 ms gives 0.5, the
                            // interpolator keeps 0.5, and half becomes cx/2, so the band covers
                            // the middle half of the strip.
                            float fadeProgress = fadeDelta % 1000 / 10f / 100f;
                            float half = EndlessAnimator.interpolator.getInterpolation(fadeProgress) * cx;
                            animator.fadeBounds.set(cx - half, 0, cx + half, boundsHeight);
                            // A layer with alpha 0 over the band hides whatever is drawn there.
                            canvas.saveLayerAlpha(animator.fadeBounds, 0, 0);
                            fadeOut = true;
                        }

                        // For the first 2 seconds the background is the first color; after that it
                        // changes each quarter of the cycle to the color whose circle most
                        // recently reached full size.
                        if (section == 0) {
                            canvas.drawColor(animator.firstColor);
                        } else if (degrees >= 0 && degrees < 25) {
                            canvas.drawColor(animator.fourthColor);
                        } else if (degrees >= 25 && degrees < 50) {
                            canvas.drawColor(animator.firstColor);
                        } else if (degrees >= 50 && degrees < 75) {
                            canvas.drawColor(animator.secondColor);
                        } else {
                            canvas.drawColor(animator.thirdColor);
                        }
                        // Each color's circle grows from nothing to full width over 50 units (one
                        // second), and each starts 25 units after the one before. At degrees 10
                        // the first color is at (10 + 25) * 2 / 100 = 0.7 and the second at 0.2;
                        // at 75 the first color starts again from 0.
                        if (degrees >= 0 && degrees <= 25) {
                            animator.drawRingSegment(canvas, cx, cy, animator.firstColor, (degrees + 25) * 2f / 100);
                        }
                        if (degrees >= 0 && degrees <= 50) {
                            animator.drawRingSegment(canvas, cx, cy, animator.secondColor, degrees * 2f / 100);
                        }
                        if (degrees >= 25 && degrees <= 75) {
                            animator.drawRingSegment(canvas, cx, cy, animator.thirdColor, (degrees - 25) * 2f / 100);
                        }
                        if (degrees >= 50 && degrees <= 100) {
                            animator.drawRingSegment(canvas, cx, cy, animator.fourthColor, (degrees - 50) * 2f / 100);
                        }
                        if (degrees >= 75 && degrees <= 100) {
                            animator.drawRingSegment(canvas, cx, cy, animator.firstColor, (degrees - 75) * 2f / 100);
                        }

                        // While fading, the layer is dropped and the center circle is drawn on a
                        // fresh clip, so it stays visible through the gap.
                        if (animator.radiusFraction > 0 && fadeOut) {
                            canvas.restoreToCount(restoreCount);
                            restoreCount = canvas.save();
                            canvas.clipRect(animator.bounds);
                            animator.drawCenterCircle(canvas, cx, cy);
                        }
                        q.C(animator.view);
                    } else if (animator.radiusFraction > 0 && animator.radiusFraction <= 1.0) {
                        animator.drawCenterCircle(canvas, cx, cy);
                    }
                    canvas.restoreToCount(restoreCount);
                }
                break;
        }
    }

    /**
     * Holds one view's animation clock, flags and colors, plus a Paint that both drawing methods
     * reuse.
     */
    public static class EndlessAnimator {
        public static final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        public final Paint paint;
        public final RectF fadeBounds;
        public long startTime;
        public long fadeStartTime;
        public float radiusFraction;
        public boolean looping;
        public Rect bounds;
        public View view;

        /**
         * Colors of the animation.
         */
        public int firstColor;
        public int secondColor;
        public int thirdColor;
        public int fourthColor;

        public EndlessAnimator(View view) {
            paint = new Paint();
            fadeBounds = new RectF();
            bounds = new Rect();
            this.view = view;
            // Translucent defaults, which a() replaces with the button colors right after
            // construction.
            firstColor = 0xB3000000;
            secondColor = 0x80000000;
            thirdColor = 0x4D000000;
            fourthColor = 0x1A000000;
        }

        /**
         * Radius is radiusFraction times cx, so 1.0 gives a circle as wide as the bounds.
         */
        public final void drawCenterCircle(Canvas canvas, int cx, int cy) {
            paint.setColor(firstColor);
            canvas.drawCircle(cx, cy, radiusFraction * cx, paint);
        }

        /**
         * The degrees argument is a fraction from 0 to 1. It is eased through the shared
         * interpolator and used as a scale around (cx, cy), so a circle of radius cx grows from a
         * point. E.g. 0.5 gives radius cx/2.
         */
        public final void drawRingSegment(Canvas canvas, float cx, float cy, int color, float degrees) {
            paint.setColor(color);
            canvas.save();
            canvas.translate(cx, cy);
            float interpolation = interpolator.getInterpolation(degrees);
            canvas.scale(interpolation, interpolation);

            // Filled.
            canvas.drawCircle(0, 0, cx, paint);
            canvas.restore();
        }
    }

    /**
     * Changes the mode for the progress button
     */
    public enum ProgressMode {
        /**
         * A bar along the bottom edge whose width follows the progress
         */
        PROGRESS,
        /**
         * An endless animation shown while the progress is above zero. It is the default mode
         */
        ENDLESS,
    }
}
