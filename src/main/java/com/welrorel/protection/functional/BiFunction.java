package com.welrorel.protection.functional;

/**
 * Two-argument function, usable wherever a BinaryFunction is expected.
 */
public interface BiFunction<A, B, R> extends BinaryFunction<A, B, R> {
}
