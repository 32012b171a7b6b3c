/*
 * Implements LogUtilsInterface so that only error logging has any effect. A non-blank message, or
 * the stack-trace text of a non-null Throwable, is posted as a LogWlMessage on the default
 * EventBus for its subscribers. Debug, info and warning calls return without doing anything, and
 * the per-level LogFunction fields start as NoOpLogFunction.
 */
package com.ixtabex.core.utils;

import android.util.Log;

import com.ixtabex.network.interfaces.LogUtilsInterface;
import com.ixtabex.network.model.LogWlMessage;

import org.greenrobot.eventbus.EventBus;

public final class EventBusLogUtils implements LogUtilsInterface {
    public static final String  TAG               = "AER_LINGUS";
    private static final int    MAX_CHUNK_LENGTH  = 1000;
    private              LogFunction debugFunction = new NoOpLogFunction();
    private LogFunction infoFunction = new NoOpLogFunction();
    private LogFunction warningFunction = new NoOpLogFunction();
    private LogFunction errorFunction = new NoOpLogFunction();

    //region static
    public static void debugNoOp(String msg) {
    }

    public static void infoNoOp(String msg) {
    }

    public static void warningNoOp(String msg) {
    }

    public static void verboseNoOp(String msg) {
    }

    private static void errorNoOp(String msg) {
    }

    private static void traceNoOp(String msg) {
    }

    private static void fatalNoOp(String msg) {
    }

    private static void wtfNoOp(String msg) {
    }

    //endregion

    // passes the message on in pieces of at most MAX_CHUNK_LENGTH characters
    private void logInChunks(LogFunction logFunction, String msg) {
        // With 2500 characters the loop runs for i = 0, 1 and 2, passing characters 0-1000,
        // 1000-2000 and 2000-2500; capping end at the message length keeps the last substring in
        // range.
        for (int i = 0; i <= (msg.length() / MAX_CHUNK_LENGTH); i++) {
            int start = i * MAX_CHUNK_LENGTH;
            int end = (i + 1) * MAX_CHUNK_LENGTH;
            end = end > msg.length() ? msg.length() : end;
            logFunction.log(msg.substring(start, end));
        }
    }

    private void forwardToFunction(LogFunction logFunction, String msg) {
    }

    @Override
    public void d(String logMessage) {
    }

    @Override
    public void i(String logMessage) {
    }

    @Override
    public void w(String logMessage) {
    }

    @Override
    public void e(String logMessage) {
        // Blank messages stop here, and no event is posted for them.
        if (!StringUtils.isBlank(logMessage)) {
            EventBus.getDefault().post(new LogWlMessage(logMessage));
        }
    }

    @Override
    public void e(Throwable e) {
        if (e != null) {
            // Goes through the String overload, so the blank check also applies to the stack-trace
            // text.
            e(Log.getStackTraceString(e));
        }
    }

    interface LogFunction {

        void log(String msg);
    }
}
