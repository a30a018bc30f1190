// Stand-in for androidx.lifecycle.LiveData: a value holder whose observers are called on the main
// thread, and dropped when their owner is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveData<T> {
    private final List<Observer<? super T>> observers = new CopyOnWriteArrayList<>();
    private volatile T value;
    private volatile boolean hasValue;

    public LiveData() {
    }

    public LiveData(T value) {
        setValue(value);
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        owner.addOnDestroyed(() -> removeObserver(observer));
        observeForever(observer);
    }

    public void observeForever(Observer<? super T> observer) {
        observers.add(observer);
        if (observers.size() == 1) {
            onActive();
        }
        if (hasValue) {
            main(() -> {
                if (observers.contains(observer)) {
                    observer.onChanged(value);
                }
            });
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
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
        this.value = value;
        this.hasValue = true;
        for (Observer<? super T> observer : observers) {
            observer.onChanged(value);
        }
    }

    /** Sets the value from any thread, on the main thread's next pass. */
    public void postValue(T value) {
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
