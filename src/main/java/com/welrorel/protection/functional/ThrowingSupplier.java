/*
 * Supplies a value and may throw a checked exception of type E.
 */
package com.welrorel.protection.functional;

public interface ThrowingSupplier<T, E extends Exception> {
	T get() throws E;
}
