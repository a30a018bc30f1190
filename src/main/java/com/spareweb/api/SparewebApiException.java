/*
 * A checked exception carrying the HTTP status code with the server's message, so a caller can
 * branch on code.
 */
package com.spareweb.api;

/**
 * An error answer of the Spareweb API: its HTTP code and the message the server sent.
 */
public class SparewebApiException extends Exception {
    public final int code;

    public SparewebApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
