package app.telemetry;

import e.e.telemetry.Logger;

/**
 * The telemetry logger as the API clients hold it.
 */
public interface ErrorReporter extends Logger {
}
