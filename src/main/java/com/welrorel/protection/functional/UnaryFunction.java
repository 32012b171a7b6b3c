/*
 * One-argument function without checked exceptions; RecoveringFunction implements it raw.
 */
package com.welrorel.protection.functional;

public interface UnaryFunction<F, T> {
    T apply(F arg);
}
