package com.ixtabex.module.flightSearchResult.domain.usecases

import com.ixtabex.core.model.FlexResponse
import com.ixtabex.module.common.Resource
import com.ixtabex.module.flightSearchResult.domain.repository.FlexFlightSearchResultRepository
import com.ixtabex.module.flightSearchResult.presentation.utils.DateConverterUtils
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.shopping.model.flex.FlexBody
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.flight.mapping.FlexDataMapper

/**
 * Flexible-date search of the booking flow: the prices of the days around the searched dates, and
 * the merge of a further page of days into the ones already shown.
 */
class FlexFlightSearchResultUseCase @Inject constructor(
    private val repository: FlexFlightSearchResultRepository,
    private val bookingFromShoppingFlexResponseConverter: FlexDataMapper,
    private val dateConverterUtils: DateConverterUtils,
) {
    /**
     * Each collection starts a new request; the flow emits Loading, then either Success or Error,
     * and completes.
     */
    operator fun invoke(flexBody: FlexBody): Flow<Resource<FlexResponse>> {
        return flow {
            emit(Resource.Loading)
            val data = repository.getFlightsFlexSearch(flexBody).first()
            val convertedData: FlexResponse = bookingFromShoppingFlexResponseConverter.convert(data)
                ?: error("Flex search response could not be read")
            emit(Resource.Success(convertedData))
        }.catch { exception ->
            FirebaseCrashlytics.getInstance().recordException(exception)
            // Service errors keep their own code; anything else is reported with code -1.
            if (exception is ServiceErrorException) {
                emit(Resource.Error(exception))
            } else {
                emit(Resource.Error(ServiceErrorException(ServiceError(-1, exception.message))))
            }
        }
    }

    /**
     * Adds the days of a newly loaded page to the days already held for the bound being paged,
     * without repeating a date and in date order; the days of the other bound are kept as they
     * are.
     */
    fun mergeFlexResults(current: FlexResponse, loaded: FlexResponse, boundIndex: Int): FlexResponse {
        val results = current.results.mapIndexed { index, days ->
            if (index == boundIndex && index < loaded.results.size) {
                dateConverterUtils.mergeListsBasedOnDate(days, loaded.results[index])
            } else {
                days
            }
        }
        return current.copy(results = results)
    }
}
