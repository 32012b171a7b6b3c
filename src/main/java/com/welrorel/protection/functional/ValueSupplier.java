package com.welrorel.protection.functional;

/**
 * Supplier of a computed value, such as a Result built on each get.
 */
public interface ValueSupplier<T> extends Supplier<T> {
}
