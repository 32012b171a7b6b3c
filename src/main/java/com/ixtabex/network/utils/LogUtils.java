/*
 * Static logging facade that forwards each call to a replaceable LogUtilsInterface. It starts with
 * NULL_LOG_UTILS_INTERFACE until setLogUtilsInterface installs a real one.
 */
package com.ixtabex.network.utils;

import com.ixtabex.network.interfaces.LogUtilsInterface;

/**
 * LogUtils is a class for any logging purposes.
 */

public class LogUtils {

    private static LogUtilsInterface logUtilsInterface = LogUtilsInterface.NULL_LOG_UTILS_INTERFACE;

    public static void d(final String debugLog) {
        logUtilsInterface.d(debugLog);
    }

    public static void e(final String logMessage) {
        logUtilsInterface.e(logMessage);
    }

    public static void i(final String infoLog) {
        logUtilsInterface.i(infoLog);
    }

    /**
     * Applies to all later calls from every thread; passing null would make each later call throw
     * NullPointerException.
     */
    public static void setLogUtilsInterface(final LogUtilsInterface logUtilsInterface) {
        LogUtils.logUtilsInterface = logUtilsInterface;
    }

    public static void e(final Throwable throwable) {
        logUtilsInterface.e(throwable);
    }
}
