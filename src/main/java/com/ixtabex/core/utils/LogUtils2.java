/*
 * Static front for logging that forwards every call to one LogUtilsInterface held in a static
 * field. setLogUtils swaps that field, and calls made before then go to
 * LogUtilsInterface.NULL_LOG_UTILS_INTERFACE. Exceptions and throwables both go to its
 * e(Throwable).
 */
package com.ixtabex.core.utils;

import com.ixtabex.network.interfaces.LogUtilsInterface;

public class LogUtils2 {

  private static LogUtilsInterface logUtilsImpl = LogUtilsInterface.NULL_LOG_UTILS_INTERFACE;

  public static void logDebug(String message) {
    logUtilsImpl.d(message);
  }

  public static void logError(String message) {
    logUtilsImpl.e(message);
  }

  public static void logException(Exception e) {
    logUtilsImpl.e(e);
  }

  public static void logInfo(String message) {
    logUtilsImpl.i(message);
  }

  public static void logThrowable(Throwable t) {
      logUtilsImpl.e(t);
  }

  public static void logWarning(String message) {
    logUtilsImpl.w(message);
  }

  public static void setLogUtils(LogUtilsInterface impl) {
    logUtilsImpl = impl;
  }
}
