/*
 * Records an exception with Crashlytics, then returns its message, which may be null.
 */
package com.ixtabex.network.refactor.service;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ErrorReporter {

    public static String logAndGetMessage(Exception ex) {
        FirebaseCrashlytics.getInstance().recordException(ex);
        return ex.getMessage();
    }
}
