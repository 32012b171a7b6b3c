/*
 * Holds one private string constant, SESSION_EXPIRED_CODE, and no methods.
 */
package com.ixtabex.core.network.base.rest;

import androidx.annotation.NonNull;

public final class ErrorCodes {
    @NonNull
    private static final String SESSION_EXPIRED_CODE = "2001";
}
