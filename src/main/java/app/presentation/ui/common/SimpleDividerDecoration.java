/*
 * A RecyclerView item decoration that draws a divider under each attached row except the last one.
 */
package app.presentation.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given divider drawable below every row but the last.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    public SimpleDividerDecoration(Context context, int drawableRes) {
        divider = context.getDrawable(drawableRes);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // The divider spans the list's width between its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        // The bound is childCount minus one, so the last attached child gets no divider, whether
        // or not it is the adapter's last item.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View row = parent.getChildAt(i);
            int top = row.getBottom();
            // The divider starts at the row's bottom edge. For example, a row ending at 120 with a
            // 2-pixel drawable is drawn from 120 to 122.
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
