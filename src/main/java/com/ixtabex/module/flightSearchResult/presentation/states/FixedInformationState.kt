/*
 * Holds the result of loading fixed trip information: either a trip list or optional error
 * details.
 */
package com.ixtabex.module.flightSearchResult.presentation.states

import com.ixtabex.core.model.TripInfo

sealed class FixedInformationState {
    data class FixedInformationLoadSucceeded(val tripInfoList: List<TripInfo>): FixedInformationState()
    /**
     * Both fields default to null, so a failure can carry no details.
     */
    data class FixedInformationLoadFailed(val errorStatusCode: Int? = null, val errorMessage: String? = null): FixedInformationState()
}
