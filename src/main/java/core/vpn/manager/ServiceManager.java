/*
 * A plain holder built with a context and an ErrorLogger. Whatever context is passed is kept for
 * the holder's lifetime.
 */
package core.vpn.manager;

import android.content.Context;

import core.common.telemetry.ErrorLogger;

/**
 * Holds what the app's services share: the application context and the telemetry logger.
 */
public class ServiceManager {
    public final Context context;
    public final ErrorLogger errorLogger;

    public ServiceManager(Context context, ErrorLogger errorLogger) {
        this.context = context;
        this.errorLogger = errorLogger;
    }
}
