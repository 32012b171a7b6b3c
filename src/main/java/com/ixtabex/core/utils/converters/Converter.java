/*
 * Single-method contract that maps a nullable K to a nullable T.
 */
package com.ixtabex.core.utils.converters;

import androidx.annotation.Nullable;

public interface Converter<K, T> {
    @Nullable
    T convert(@Nullable K object);
}
