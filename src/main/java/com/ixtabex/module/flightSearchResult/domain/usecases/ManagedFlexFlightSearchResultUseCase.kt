/*
 * Fetches a flexible-date managed flight search from the repository, converts the raw reply into a
 * FlexResponse with the injected mapper, and exposes the result as a cold Flow of Loading, then
 * Success or Error. The fetch, the conversion and the error mapping run in that order each time
 * the flow is collected.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases

import com.ixtabex.core.model.FlexResponse
import com.ixtabex.module.common.Resource
import com.ixtabex.module.flightSearchResult.domain.repository.ManageFlightRepository
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.shopping.model.flex.FlexBody
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.flight.mapping.FlexDataMapper

class ManagedFlexFlightSearchResultUseCase @Inject constructor(
    private val manageFlightRepository: ManageFlightRepository,
    private val bookingFromShoppingFlexResponseConverter: FlexDataMapper,
) {

    operator fun invoke(body: FlexBody): Flow<Resource<FlexResponse>> {

        return flow {
            emit(Resource.Loading)
            val data = manageFlightRepository.getManagedFlexSearch(body)
            // A null from the mapper throws IllegalStateException through error(), so an
            // unreadable reply ends in the catch below instead of producing a Success.
            val convertedData: FlexResponse =
                bookingFromShoppingFlexResponseConverter.convert(data)
                    ?: error("Flex search response could not be read")
            emit(Resource.Success(convertedData))
        }.catch { exception ->
            FirebaseCrashlytics.getInstance().recordException(exception)
            if (exception is ServiceErrorException) {
                emit(Resource.Error(exception))
            } else {
                // Non-service exceptions, including that conversion failure, are wrapped as a
                // ServiceErrorException with code -1 and the original message.
                emit(
                    Resource.Error(
                        ServiceErrorException(
                            ServiceError(
                                -1, exception.message
                            )
                        )
                    )
                )
            }
        }
    }
}
