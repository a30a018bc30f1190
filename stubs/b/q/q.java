// Stand-in for lifecycle's MediatorLiveData: observes its sources while it is itself observed.
package b.q;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.LinkedHashMap;
import java.util.Map;

public class q<T> extends LiveData<T> {
    private final Map<LiveData<?>, Observer<?>> sources = new LinkedHashMap<>();

    /** Adds a source: while this is observed, each value of the source reaches the given observer. */
    public <S> void a(LiveData<S> source, Observer<? super S> onChanged) {
        // Adding a source again swaps its observer, while the library throws if the observer
        // differs.
        sources.put(source, onChanged);
        if (hasObservers()) {
            source.observeForever(onChanged);
        }
    }

    /** Observes this value for the owner's lifetime. */
    public void a(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActive() {
        // Delivers values that were already seen again on each activation, while the library skips
        // them.
        for (Map.Entry<LiveData<?>, Observer<?>> source : sources.entrySet()) {
            ((LiveData<Object>) source.getKey()).observeForever((Observer<Object>) source.getValue());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onInactive() {
        for (Map.Entry<LiveData<?>, Observer<?>> source : sources.entrySet()) {
            ((LiveData<Object>) source.getKey()).removeObserver((Observer<Object>) source.getValue());
        }
    }
}
