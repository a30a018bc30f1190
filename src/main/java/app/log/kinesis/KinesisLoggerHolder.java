/*
 * An enum singleton holding one KinesisLogger for the Android app source, with threshold DEBUG.
 */
package app.log.kinesis;

import e.e.telemetry.Severity;
import e.e.telemetry.Source;

/**
 * Holds the app's one telemetry logger.
 */
public enum KinesisLoggerHolder {
    INSTANCE;

    public final KinesisLogger logger = new KinesisLogger(Source.CONTRIBUTOR_ANDROID_APP, Severity.DEBUG);
}
