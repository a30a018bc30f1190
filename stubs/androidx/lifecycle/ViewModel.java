// Stand-in for androidx.lifecycle.ViewModel: state that outlives views, cleared with its store.
package androidx.lifecycle;

public abstract class ViewModel {
    /**
     * Only calls onCleared, unlike the library, which also closes the model's attached closeables.
     */
    protected void onCleared() {
    }

    /** Clears the model. */
    public final void b() {
        onCleared();
    }
}
