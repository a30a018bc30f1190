/*
 * Lays out a 200 by 100 button in a Robolectric activity and draws it into a bitmap with native
 * graphics. It then compares pixels in endless mode at progress 0 and 50, and in progress mode.
 */
package com.dd.processbutton.iml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View.MeasureSpec;

import com.talvaza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionProcessButtonTest {

    @Test
    public void drawsBarInProgressModeAndAnimationInPaddedStripInEndlessMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActionProcessButton button = new ActionProcessButton(activity, null);
        int spec = MeasureSpec.EXACTLY;
        button.measure(MeasureSpec.makeMeasureSpec(200, spec), MeasureSpec.makeMeasureSpec(100, spec));
        button.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // The animated strip is pad pixels tall at the bottom edge, so y = 100 - pad / 2 is its
        // middle and y = 100 - pad - 1 is the row just above it.
        int pad = (int) activity.getResources().getDimension(R.dimen.layer_padding);

        // ENDLESS (the default) at progress 0: the strip shows only the normal background.
        button.draw(new Canvas(bitmap));
        int normal = bitmap.getPixel(100, 10);
        assertEquals(normal, bitmap.getPixel(100, 100 - pad / 2));

        button.setProgress(50);
        button.draw(new Canvas(bitmap));
        assertTrue(button.animator.looping);
        // At progress 50 the looping animation is bounded to that strip, which now differs from
        // the background while the row above still matches it.
        assertEquals(new Rect(0, 100 - pad, 200, 100), button.animator.bounds);
        assertNotEquals(normal, bitmap.getPixel(100, 100 - pad / 2));
        assertEquals(normal, bitmap.getPixel(100, 100 - pad - 1));

        button.setMode(ActionProcessButton.ProgressMode.PROGRESS);
        button.draw(new Canvas(bitmap));
        // In progress mode the bar spans x 0 to 100, half of the 200 width for progress 50, over
        // the bottom rows 95 to 100.
        assertEquals(new Rect(0, 95, 100, 100), button.getProgressDrawable().getBounds());
    }
}
