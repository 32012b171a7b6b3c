/*
 * Forwards a reset straight to the repository; the call is synchronous and returns nothing to
 * confirm it.
 */
package com.ixtabex.module.travelExtrasLounge.domain.useCase

import com.ixtabex.module.travelExtrasLounge.domain.repository.TravelExtrasLoungeRepository
import javax.inject.Inject

class ResetLoungeDataUseCase @Inject constructor(private val repository: TravelExtrasLoungeRepository) {

    operator fun invoke() {
        repository.resetLoungeData()
    }
}
