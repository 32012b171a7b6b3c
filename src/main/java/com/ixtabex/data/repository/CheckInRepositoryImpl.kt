/*
 * Exposes the air check-in call as a Flow by wrapping the callback-based check-in service in
 * callbackFlow. Each listener callback becomes a Resource, either error or success, and is sent to
 * the collector.
 */
package com.ixtabex.data.repository

import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.domain.repository.CheckInRepository
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.CheckInService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

@Singleton
class CheckInRepositoryImpl @Inject constructor(
    private val checkInService: CheckInService,
) : CheckInRepository {
    /**
     * Collecting starts the service call, and the flow stays open after a result until the
     * collector cancels.
     */
    override fun makeAirCheckInRequest(request: AirCheckInRequest): Flow<Resource<AirCheckInResponse>> = callbackFlow {
        checkInService.checkInResponseParsed(
            request,
            object : IxtaBexResponseListener<AirCheckInResponse> {
                override fun onFailure(response: AirCheckInResponse?, error: ServiceError) {
                    // Service errors are wrapped in ServiceErrorException so collectors get a
                    // Throwable, and the failure body is dropped.
                    trySend(Resource.Error(ServiceErrorException(error)))
                }

                override fun onSuccess(response: AirCheckInResponse?) {
                    // A null response still arrives as Success.
                    trySend(Resource.Success(response))
                }
            }
        )
        awaitClose {
            channel.close()
        }
    }
}
