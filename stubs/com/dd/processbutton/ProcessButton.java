// Stand-in for the process button library's base button.
package com.dd.processbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public abstract class ProcessButton extends Button {
    /**
     * The colours are fixed here rather than read from the attributes as the library does.
     */
    private final Drawable normalDrawable = new ColorDrawable(0xFF0099CC);
    private final Drawable progressDrawable = new ColorDrawable(0xFF99CC00);
    private int progress;
    private int maxProgress = 100;

    public ProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundDrawable(normalDrawable);
    }

    public ProcessButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundDrawable(normalDrawable);
    }

    /** Draws the progress; called on every draw until the progress reaches the maximum. */
    public abstract void a(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress < maxProgress) {
            a(canvas);
        }
        super.onDraw(canvas);
    }

    public float b(int dimenRes) {
        return getResources().getDimension(dimenRes);
    }

    public Drawable getNormalDrawable() {
        return normalDrawable;
    }

    public Drawable getProgressDrawable() {
        return progressDrawable;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Only stores the value and redraws, while the library also switches text and background
        // at its minimum, maximum and error states.
        this.progress = progress;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }
}
