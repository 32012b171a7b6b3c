package com.ixtabex.core.utils;

/**
 * Reports caught exceptions and errors to the app's log sink ({@link LogUtils2}).
 */
public final class ExceptionLogger {

    private ExceptionLogger() {
    }

    public static void log(Throwable throwable) {
        LogUtils2.logThrowable(throwable);
    }

    public static void logException(Exception exception) {
        LogUtils2.logException(exception);
    }

    public static void logError(String message) {
        LogUtils2.logError(message);
    }
}
