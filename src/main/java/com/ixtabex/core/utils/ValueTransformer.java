package com.ixtabex.core.utils;

/**
 * Simple one-argument function interface.
 */
@FunctionalInterface
public interface ValueTransformer<T, R> {
    /**
     * Applies transformation to provided argument.
     *
     * @param value argument passed by caller
     * @return transformed value
     */
    R apply(T value);
}
