package com.welrorel.protection.functional;

/**
 * Supplies a value on request.
 */
public interface Supplier2<T> {
	/**
	 * Named get2 so that implementations can also carry a plain get without clashing.
	 */
	T get2();
}
