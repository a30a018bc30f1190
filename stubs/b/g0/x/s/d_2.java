// Stand-in for WorkManager's deduped LiveData mapping observer: maps each value on the task executor into the mediator when it changed.
package b.g0.x.s;

import androidx.lifecycle.Observer;

import java.util.function.Function;

public class d_2<I, O> implements Observer<I> {
    private final b.g0.x.s.p.a_2 executor;
    private final Object lock;
    private final Function<I, O> mapper;
    private final b.q.q<O> mediator;
    private O previous;
    private boolean mapped;

    public d_2(b.g0.x.s.p.a_2 executor, Object lock, Function<I, O> mapper, b.q.q<O> mediator) {
        this.executor = executor;
        this.lock = lock;
        this.mapper = mapper;
        this.mediator = mediator;
    }

    @Override
    public void onChanged(I value) {
        executor.execute(() -> {
            synchronized (lock) {
                O output = mapper.apply(value);
                if (!mapped || !java.util.Objects.equals(previous, output)) {
                    mapped = true;
                    previous = output;
                    mediator.postValue(output);
                }
            }
        });
    }
}
