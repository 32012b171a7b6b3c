/*
 * Holds a single private string constant naming a correlation id key.
 */
package com.ixtabex.core.network.base.rest;

import androidx.annotation.NonNull;

public final class CorrelationHeader {
    @NonNull
    private static final String CORRELATION_ID_KEY = "correlationId";
}
