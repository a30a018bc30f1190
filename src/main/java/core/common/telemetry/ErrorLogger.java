package core.common.telemetry;

import e.e.telemetry.Logger;

/**
 * The telemetry logger as the app and its services hold it.
 */
public interface ErrorLogger extends Logger {
}
