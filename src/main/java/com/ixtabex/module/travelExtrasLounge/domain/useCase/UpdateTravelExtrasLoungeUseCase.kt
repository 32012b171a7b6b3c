/*
 * Wraps the suspending repository update in a cold Flow that emits Loading, then Success or Error
 * with the thrown exception; every collection runs the update again.
 */
package com.ixtabex.module.travelExtrasLounge.domain.useCase

import com.ixtabex.module.common.Resource
import com.ixtabex.module.travelExtrasLounge.domain.repository.TravelExtrasLoungeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateTravelExtrasLoungeUseCase @Inject constructor(private val repository: TravelExtrasLoungeRepository) {

    operator fun invoke(): Flow<Resource<Any>> = flow {
        try {
            emit(Resource.Loading)

            repository.updateLounge()

            // Success carries null because updateLounge returns nothing, so collectors should
            // check only the state, not the payload.
            emit(Resource.Success(null))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
