/*
 * Writes telemetry entries to logcat, dropping those whose severity code is below the logger's
 * threshold.
 */
package app.log.kinesis;

import android.util.Log;

import app.telemetry.ErrorReporter;
import core.common.telemetry.ErrorLogger;
import e.e.telemetry.LogEntry;
import e.e.telemetry.Severity;
import e.e.telemetry.Source;
import e.e.telemetry.TelemetryLogger;

/**
 * Delivers entries at or above its level to the Android log, tagged with its source, at the
 * entry's severity.
 */
public class KinesisLogger extends TelemetryLogger implements ErrorLogger, ErrorReporter {

    public KinesisLogger(Source source, Severity level) {
        super(source, level);
    }

    @Override
    public void submit(LogEntry logEntry) {
        if (logEntry.level.code < level.code) {
            return;
        }
        // The severity code indexes this array directly, so it must lie in 0..4. For example, code
        // 2 logs at WARN and code 4 at ASSERT.
        int[] priorities = {Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT};
        Log.println(priorities[logEntry.level.code], source.identifier, logEntry.toString());
    }
}
