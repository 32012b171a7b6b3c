/*
 * Holds a single private string constant with a token header name.
 */
package com.ixtabex.core.network.base.rest;

import androidx.annotation.NonNull;

public final class TokenHeader {
    @NonNull
    private static final String TOKEN_HEADER_NAME = "X-D-Token";
}
