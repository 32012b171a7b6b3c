/*
 * Two-argument function that may throw E; SafeCall and ExecutorTask adapt it.
 */
package com.welrorel.protection.functional;

public interface ThrowingBiFunction<A, B, T, E extends Exception> {
    T apply(A arg, B arg2) throws E;
}
