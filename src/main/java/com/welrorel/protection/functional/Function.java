package com.welrorel.protection.functional;

/**
 * One-argument function, usable wherever a UnaryFunction is expected.
 */
public interface Function<F, T> extends UnaryFunction<F, T> {
}
