package com.welrorel.protection.challenge;

/**
 * One frame of a call stack: class, file, method and line number (negative when unknown).
 */
public final class Record {
    private final String className;
    private final String fileName;
    private final String methodName;
    private final int lineNumber;

    public Record(String className, String fileName, String methodName, int lineNumber) {
        this.className = className;
        this.fileName = fileName;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }

    public final String getClassName() {
        return className;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getMethodName() {
        return methodName;
    }

    public final int getLineNumber() {
        return lineNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Record)) {
            return false;
        }
        Record other = (Record) o;
        return lineNumber == other.lineNumber && className.equals(other.className)
                && fileName.equals(other.fileName) && methodName.equals(other.methodName);
    }

    @Override
    public final int hashCode() {
        return ((className.hashCode() * 31 + fileName.hashCode()) * 31 + methodName.hashCode()) * 31 + lineNumber;
    }
}
