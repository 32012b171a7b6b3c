/*
 * Accepts one value and returns nothing, a single-argument callback.
 */
package com.welrorel.protection.functional;

public interface ValueConsumer<T> {
    void accept(T t);
}
