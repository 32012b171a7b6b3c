/*
 * Holds public constants: three operation name strings, an integer MAX_CODE and one shared
 * INSTANCE. The private constructor means no other code can create further instances.
 */
package com.ixtabex.core.network.base;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 0)
public final class ApiConstants {
    public static final int VERSION = 0;

    @NonNull
    public static final String PROFILE_READ_ALL = "profileReadAll";
    @NonNull
    public static final String RESERVATION_RETRIEVE = "reservationRetrieve";
    @NonNull
    public static final String CHECK_IN = "checkIn";
    public static final int MAX_CODE = 80000;

    @NonNull
    public static final ApiConstants INSTANCE = new ApiConstants();

    private ApiConstants() {
    }
}
