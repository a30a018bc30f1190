/*
 * Four producer identities, each with its own identifier string; the two command-line entries have
 * different identifiers.
 */
package e.e.telemetry;

public enum Source {
    CONTRIBUTOR_ANDROID_APP("c9r-android-app"),
    CONTRIBUTOR_CLI_APP("c9r-cli-app"),
    STATS_PROCESSOR("stats-processor"),
    CONTRIBUTOR_CLI_NEW("c9r-cli-app-new");

    public final String identifier;

    Source(String identifier) {
        this.identifier = identifier;
    }
}
