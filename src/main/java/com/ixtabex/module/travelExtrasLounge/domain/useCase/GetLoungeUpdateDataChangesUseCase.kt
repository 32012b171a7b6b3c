/*
 * Hands out the repository's loungeUpdateDataChanges StateFlow unchanged.
 */
package com.ixtabex.module.travelExtrasLounge.domain.useCase

import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeUpdateDataChanges
import com.ixtabex.module.travelExtrasLounge.domain.repository.TravelExtrasLoungeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class GetLoungeUpdateDataChangesUseCase @Inject constructor(private val repository: TravelExtrasLoungeRepository) {

    /**
     * Callers can read the current value or collect later updates; null is an allowed value, so
     * observers must handle it.
     */
    operator fun invoke(): StateFlow<LoungeUpdateDataChanges?> {
        return repository.loungeUpdateDataChanges
    }
}
