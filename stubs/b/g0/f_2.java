// Stand-in for WorkManager's ExistingWorkPolicy.
package b.g0;

/**
 * Only REPLACE exists here, while the library also has KEEP and APPEND.
 */
public enum f_2 {
    /** Cancels unfinished work of the same unique name and enqueues the new one. */
    REPLACE
}
