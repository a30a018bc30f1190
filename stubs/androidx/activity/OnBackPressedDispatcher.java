// Stand-in for androidx.activity's back dispatcher: with no callbacks registered, back runs the default.
package androidx.activity;

public class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Handles a back press: the default action. */
    public void a() {
        // Always runs the fallback; androidx first tries enabled callbacks.
        fallback.run();
    }
}
