// Stand-in for WorkManager's WorkInfo: a work's id and state.
package b.g0;

import java.util.UUID;

public final class WorkInfo {
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        public boolean isFinished() {
            // Needs the finished states declared last, and the library also has a BLOCKED state
            // that is missing here.
            return ordinal() >= SUCCEEDED.ordinal();
        }
    }

    public final UUID id;

    public final State state;

    public WorkInfo(UUID id, State state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkInfo && id.equals(((WorkInfo) other).id) && state == ((WorkInfo) other).state;
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + state.hashCode();
    }
}
