/*
 * Polls FlightInformationService for one flight's details on a Flow that repeats until the
 * collector cancels. Each attempt emits Loading, then either Success or Error.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.FlightInformationService
import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.info.FlightInfoResponse
import flightinfo.FlightInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FlightsInfoRepositoryImpl @Inject constructor(
    private val flightInformationService: FlightInformationService
) : FlightInfoRepository {

    override fun getFlightInformationByDate(date: String, flightNo: String): Flow<Resource<FlightInfoResponse>> =
        flow {
            // Re-fetch the flight information at a fixed interval for as long as the flow is collected
            while (true) {
                emit(Resource.Loading)
                // Failures are caught and emitted rather than thrown, so one failed request does
                // not end the polling loop.
                try {
                    val flightInfo = flightInformationService.getFlightInfo(date, flightNo)
                    emit(Resource.Success(flightInfo))
                } catch (e: Exception) {
                    emit(Resource.Error(e))
                }
                // The wait starts after the attempt finishes, so requests are spaced two minutes
                // plus the request time apart.
                delay(UPDATE_INTERVAL_MILLISECONDS)
            }
        }

    companion object {
        /**
         * 120000 ms is two minutes.
         */
        private const val UPDATE_INTERVAL_MILLISECONDS = 120000L
    }
}
