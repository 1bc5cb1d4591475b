/*
 * Forwards a tag and message to ShelfLog at debug level.
 */
package com.evvinia.lib.utility;

public class Logger {
    public static void log(String tag, String message) {
        ShelfLog.d(tag, message);
    }
}
