// Stand-in for androidx.lifecycle.LifecycleOwner: what LiveData observers are tied to.
package androidx.lifecycle;

/**
 * androidx's interface has getLifecycle() and not this callback method.
 */
public interface LifecycleOwner {
    /** Runs the callback once this owner is destroyed, so its observers are dropped. */
    void addOnDestroyed(Runnable callback);
}
