/*
 * Callback for a failed load, receiving the service error, which may be null.
 */
package com.ixtabex.trips.view.flightsdetails;

import com.ixtabex.network.base.ServiceError;

import androidx.annotation.Nullable;

public interface ErrorLoadListener {
    void onErrorLoad(@Nullable ServiceError error);
}
