/*
 * Turns saving a recent search into a flow of Resource states so callers can observe progress:
 * Loading, then Success or Error.
 */
package com.ixtabex.module.bookAFlight.domain.useCase

import com.ixtabex.module.bookAFlight.domain.repository.BookAFlightRepository
import com.ixtabex.module.common.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveRecentSearchUseCase @Inject constructor(
    private val repository: BookAFlightRepository
) {
    operator fun invoke(airportCode: String): Flow<Resource<Any?>> = flow {
        try {
            emit(Resource.Loading)
            repository.saveRecentSearch(airportCode)
            // Success carries null because the save returns nothing.
            emit(Resource.Success(null))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
