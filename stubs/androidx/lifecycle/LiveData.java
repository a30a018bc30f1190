// Stand-in for androidx.lifecycle.LiveData: a value holder whose observers are called on the main
// thread, and dropped when their owner is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {
    /** Each observer with the version of the value it has last been given. */
    private final Map<Observer<? super T>, int[]> observers = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile T value;
    private volatile int version;

    public LiveData() {
    }

    public LiveData(T value) {
        setValue(value);
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        owner.addOnDestroyed(() -> removeObserver(observer));
        // Delivers whatever the owner's state is; androidx waits until the owner is started.
        observeForever(observer);
    }

    public void observeForever(Observer<? super T> observer) {
        observers.put(observer, new int[]{0});
        if (observers.size() == 1) {
            onActive();
        }
        if (version > 0) {
            main(() -> dispatch(observer));
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        if (observers.remove(observer) != null && observers.isEmpty()) {
            onInactive();
        }
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public T getValue() {
        return value;
    }

    /** Sets the value and calls every observer; main thread only. */
    public void setValue(T value) {
        // No thread check here; androidx throws when called off the main thread.
        this.value = value;
        version++;
        for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) {
            dispatch(observer);
        }
    }

    /** Gives the observer the current value unless it has it already. */
    private void dispatch(Observer<? super T> observer) {
        int[] seen = observers.get(observer);
        if (seen != null && seen[0] < version) {
            seen[0] = version;
            observer.onChanged(value);
        }
    }

    /** Sets the value from any thread, on the main thread's next pass. */
    public void postValue(T value) {
        // Every post is applied; androidx keeps only the latest pending post.
        main(() -> setValue(value));
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
