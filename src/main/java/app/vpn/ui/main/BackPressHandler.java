/*
 * Declares handleBackPress, whose boolean result goes back to the caller for each back press.
 */
package app.vpn.ui.main;

/**
 * A page that handles back itself instead of leaving the activity.
 */
public interface BackPressHandler {
    boolean handleBackPress();
}
