package com.ixtabex.core.utils;

/**
 * Generic one-argument callback.
 */
public interface ValueConsumer<T> {
    /**
     * Consumes provided value.
     *
     * @param value argument passed by caller
     */
    void accept(T value);
}
