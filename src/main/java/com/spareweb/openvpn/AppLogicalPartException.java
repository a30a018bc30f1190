/*
 * Unchecked, so it passes through methods that declare no exceptions; getCause returns the wrapped
 * exception.
 */
package com.spareweb.openvpn;

/**
 * Wraps an exception thrown in the app's own logic, keeping it as the cause.
 */
public class AppLogicalPartException extends RuntimeException {
    public AppLogicalPartException(String message, Throwable cause) {
        super(message, cause);
    }
}
