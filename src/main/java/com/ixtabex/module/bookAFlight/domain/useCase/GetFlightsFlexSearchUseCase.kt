/*
 * Runs one flex flight search and turns any failure into a null emission, so collectors receive
 * either the first response or null instead of a repository exception.
 */
package com.ixtabex.module.bookAFlight.domain.useCase

import com.ixtabex.core.model.FlexResponse
import com.ixtabex.module.bookAFlight.domain.model.SearchFlightData
import com.ixtabex.module.bookAFlight.domain.repository.BookAFlightRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetFlightsFlexSearchUseCase @Inject constructor(
    private val repository: BookAFlightRepository
) {
    operator fun invoke(searchFlightData: SearchFlightData): Flow<FlexResponse?> = flow {
        try {
            // first() takes the first value and cancels the rest of the flow. An empty flow throws
            // NoSuchElementException, which the catch below also turns into null.
            val response = repository.getFlightsFlexSearch(searchFlightData).first()
            emit(response)
        } catch (e: Exception) {
            // Если произошла ошибка, испускаем null
            emit(null)
        }
    }
}
