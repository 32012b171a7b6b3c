package com.welrorel.protection.functional;

/**
 * Supplier of a value read from the platform on each get.
 */
public interface Provider<T> extends Supplier<T> {
}
