/*
 * One-argument function that may throw E; wrapped by SafeCall and ExecutorTask.
 */
package com.welrorel.protection.functional;

public interface ThrowingFunction<F, T, E extends Exception> {
    T apply(F arg) throws E;
}
