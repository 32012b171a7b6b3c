package com.tl.uic.util;

import android.util.Log;

/**
 * Logs the exceptions that the UIC model classes catch while building their JSON.
 */
public final class ErrorLogger {
    private static final String TAG = "UIC";

    private ErrorLogger() {
    }

    public static void logException(final Exception e) {
        Log.e(TAG, e.getMessage() != null ? e.getMessage() : e.toString(), e);
    }
}
