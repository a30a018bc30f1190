// Stand-in for androidx's ViewCompat (obfuscated b.i.k.q): invalidation on the next animation frame.
package b.i.k;

import android.view.View;

public class q {
    /** Invalidates the view on the next animation frame. */
    public static void C(View view) {
        view.postInvalidateOnAnimation();
    }
}
