/*
 * Wraps the destination-code lookup in a cold flow of Resource states: Loading first, then Success
 * with the codes or Error with the exception. Each collection repeats the repository call.
 */
package com.ixtabex.module.bookAFlight.domain.useCase

import com.ixtabex.module.bookAFlight.domain.repository.BookAFlightRepository
import com.ixtabex.module.common.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetDestinationAirportsCodesUseCase @Inject constructor(
    private val repository: BookAFlightRepository
) {
    operator fun invoke(originCode: String): Flow<Resource<List<String>>> = flow {
        try {
            emit(Resource.Loading)
            val codes = repository.getDestinationAirportsCodes(originCode)
            // An empty list is still reported as Success.
            emit(Resource.Success(codes))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
