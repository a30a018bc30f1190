// Stand-in for WorkManager's WorkSpecDao: the work store's access to the works' states.
package b.g0.x.r;

public interface q {
}
