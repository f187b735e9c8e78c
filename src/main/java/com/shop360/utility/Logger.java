/*
 * Writes to Logcat. logInfo joins method and message with ": ", and logException and logError both
 * log at error level with the throwable.
 */
package com.shop360.utility;

import android.util.Log;

public class Logger {

    public static void logInfo(String tag, String method, String message) {
        Log.i(tag, method + ": " + message);
    }

    public static void logException(String tag, String method, Exception e) {
        Log.e(tag, method, e);
    }

    public static void logError(String tag, String method, Throwable e) {
        Log.e(tag, method, e);
    }
}
