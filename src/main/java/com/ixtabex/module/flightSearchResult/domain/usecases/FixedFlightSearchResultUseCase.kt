/*
 * Runs a fixed-date flight search for the given FlexBody and turns the repository's first response
 * into a one-shot flow of Resource, with thrown exceptions emitted as Error.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases

import com.ixtabex.module.common.Resource
import com.ixtabex.module.flightSearchResult.domain.repository.FixedFlightSearchResultRepository
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.shopping.model.fixed.Data
import com.ixtabex.shopping.model.flex.FlexBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class FixedFlightSearchResultUseCase @Inject constructor(private val repository: FixedFlightSearchResultRepository) {
    operator fun invoke(flexBody: FlexBody): Flow<Resource<Data>> = flow {
        try {
            // first() reads only the first value; if the repository flow ends without emitting, it
            // throws NoSuchElementException, which the catch below turns into an Error.
            val responseWrapper = repository.getFlightsFixedSearch(flexBody).first()
            // Emit the data if present, otherwise the service error if there is one
            responseWrapper?.run {
                // If the wrapper is null, or holds neither data nor serviceError, nothing is
                // emitted and the flow completes empty.
                data?.let { emit(Resource.Success(it)) }
                    ?: serviceError?.let {
                        emit(Resource.Error(ServiceErrorException(it)))
                    }
            }
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
