package com.welrorel.protection.functional;

/**
 * Supplies a value on request through a plain get.
 */
public interface Supplier<T> {
    T get();
}
