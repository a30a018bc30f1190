// Stand-in for WorkManager's WorkSpec-to-WorkInfo function: the info of one work from its stored states.
package b.g0.x;

import b.g0.WorkInfo;

import java.util.List;
import java.util.function.Function;

public class j_2 implements Function<List<WorkInfo>, WorkInfo> {
    public j_2(k_2 workManager) {
    }

    /** The work's info, or null while the work is not stored yet. */
    @Override
    public WorkInfo apply(List<WorkInfo> states) {
        return states == null || states.isEmpty() ? null : states.get(0);
    }
}
