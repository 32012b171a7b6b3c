/*
 * Captures the current call stack by creating an Exception and turns each frame, innermost first,
 * into a Record of class name, file name, method name and line number. Null names become empty
 * strings before the Record is built.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.challenge.Record;
import com.welrorel.protection.functional.Supplier;
import java.util.ArrayList;

public final class StackTraceSupplier implements Supplier<Record[]> {
    static StackTraceSupplier create() {
        return new StackTraceSupplier();
    }

    private StackTraceSupplier() {
    }

    @Override
    public final Record[] get() {
        ArrayList arrayList = new ArrayList();
        // The first frame is this get method itself, since the Exception is created here.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        if (stackTrace == null) {
            stackTrace = new StackTraceElement[0];
        }
        for (StackTraceElement stackTraceElement : stackTrace) {
            String className = stackTraceElement.getClassName();
            if (className == null) {
                className = "";
            }
            String fileName = stackTraceElement.getFileName();
            if (fileName == null) {
                fileName = "";
            }
            String methodName = stackTraceElement.getMethodName();
            if (methodName == null) {
                methodName = "";
            }
            // getLineNumber can be negative when the line is unknown, and that value is passed
            // through as it is.
            arrayList.add(new Record(className, fileName, methodName, stackTraceElement.getLineNumber()));
        }
        return (Record[]) arrayList.toArray(new Record[0]);
    }
}
