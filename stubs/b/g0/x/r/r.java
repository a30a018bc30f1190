// Stand-in for WorkManager's WorkSpecDao implementation: keeps every work's state and serves it live.
package b.g0.x.r;

import androidx.lifecycle.LiveData;

import b.g0.WorkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class r implements q {
    private final Map<String, WorkInfo> works = new HashMap<>();

    private final List<Query> queries = new CopyOnWriteArrayList<>();

    /** Moves the work to the state unless it has already finished; returns whether it moved. */
    public synchronized boolean a(UUID id, WorkInfo.State state) {
        WorkInfo now = works.get(id.toString());
        if (now != null && now.state.isFinished()) {
            return false;
        }
        works.put(id.toString(), new WorkInfo(id, state));
        for (Query query : queries) {
            query.refresh();
        }
        return true;
    }

    public synchronized WorkInfo b(String id) {
        return works.get(id);
    }

    /** The states of the given works, kept up to date while observed. */
    public LiveData<List<WorkInfo>> a(List<String> ids) {
        return new Query(ids);
    }

    private final class Query extends LiveData<List<WorkInfo>> {
        private final List<String> ids;

        Query(List<String> ids) {
            this.ids = ids;
        }

        void refresh() {
            List<WorkInfo> states = new ArrayList<>();
            synchronized (r.this) {
                for (String id : ids) {
                    if (works.containsKey(id)) {
                        states.add(works.get(id));
                    }
                }
                postValue(states);
            }
        }

        @Override
        protected void onActive() {
            queries.add(this);
            refresh();
        }

        @Override
        protected void onInactive() {
            queries.remove(this);
        }
    }
}
