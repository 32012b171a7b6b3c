/*
 * Passes one LoungeUpdateData to the repository without suspending or returning a result; any
 * effect on loungeUpdateDataChanges depends on the repository implementation.
 */
package com.ixtabex.module.travelExtrasLounge.domain.useCase

import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeUpdateData
import com.ixtabex.module.travelExtrasLounge.domain.repository.TravelExtrasLoungeRepository
import javax.inject.Inject

class SendLoungeUpdateDataUseCase @Inject constructor(private val repository: TravelExtrasLoungeRepository) {

    operator fun invoke(loungeUpdateData: LoungeUpdateData) {
        repository.sendLoungeUpdateData(loungeUpdateData)
    }
}
