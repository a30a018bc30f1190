// Stand-in for androidx's DrawerLayout: a FrameLayout whose start/end-gravity children are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) {
            // Drawers are hidden with GONE and opened at once, where androidx keeps them laid out
            // offscreen and slides them in.
            child.setVisibility(GONE);
        }
    }

    /** Opens the drawer at the given gravity. */
    public void d(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) == wanted && wanted != 0) {
                child.setVisibility(VISIBLE);
                child.bringToFront();
            }
        }
    }

    /** Closes all drawers. */
    public void b() {
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) != 0) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /** Gravity.LEFT or RIGHT for a drawer, else 0. */
    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (side == Gravity.LEFT || side == Gravity.RIGHT) ? side : 0;
    }
}
