/*
 * Wraps the repository call for a fixed-fare managed flight result in a cold Flow that emits
 * Loading and then either Success with the returned Data or Error. Any exception thrown in the
 * flow block is recorded in Crashlytics and turned into an Error, so Loading is followed by Error.
 * Nothing runs until a collector collects.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases

import com.ixtabex.module.common.Resource
import com.ixtabex.module.flightSearchResult.domain.repository.ManageFlightRepository
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.shopping.model.fixed.Data
import com.ixtabex.shopping.model.flex.FlexBody
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ManagedFixedFlightSearchResultUseCase @Inject constructor(
    private val manageFlightRepository: ManageFlightRepository
) {

    operator fun invoke(body: FlexBody): Flow<Resource<Data>> {
        return flow {
            emit(Resource.Loading)
            val data = manageFlightRepository.getManagedFixedFlight(body)
            emit(Resource.Success(data))
        }.catch { exception ->
            FirebaseCrashlytics.getInstance().recordException(exception)
            if (exception is ServiceErrorException) {
                emit(Resource.Error(exception))
            } else {
                // Other exceptions become a ServiceErrorException with code -1 and the exception's
                // message, which may be null, so collectors only handle one error type.
                emit(Resource.Error(ServiceErrorException(ServiceError(-1, exception.message))))
            }
        }
    }
}
