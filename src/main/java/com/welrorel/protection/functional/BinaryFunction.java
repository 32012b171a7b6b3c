/*
 * A two-argument function without checked exceptions; SafeCall implements it raw.
 */
package com.welrorel.protection.functional;

public interface BinaryFunction<A, B, R> {
    R apply(A arg, B arg2);
}
