/*
 * Three thin wrappers send messages to android.util.Log at info, debug and error level. Each
 * passes the message through String.valueOf first, so callers never hand Log a null.
 */
package com.evvinia.lib.utility;

import android.util.Log;

/**
 * Logging on android.util.Log; a null message (as from getMessage) is logged as "null".
 */
public class ShelfLog {
    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
