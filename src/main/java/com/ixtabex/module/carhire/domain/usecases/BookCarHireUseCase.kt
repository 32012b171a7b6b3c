/*
 * Wraps booking a car hire in a cold Flow that runs only when collected. It emits Loading, then
 * Success with the repository's booking, or Error when the call throws an IOException or
 * HttpException.
 */
package com.ixtabex.module.carhire.domain.usecases

import com.ixtabex.module.carhire.domain.repository.CarHireRepository
import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.UpdateCarHireRequest
import com.ixtabex.network.model.travelextra.CarHireBooking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class BookCarHireUseCase @Inject constructor(
    private val carHireRepository: CarHireRepository
) {
    operator fun invoke(request: UpdateCarHireRequest): Flow<Resource<CarHireBooking>> =
        flow {
            // Exceptions other than these two are not caught and reach the collector.
            try {
                emit(Resource.Loading)
                val response = carHireRepository.bookCarHire(request)
                // The booking can be null, and it is passed into Success as is.
                emit(Resource.Success(response))
            } catch (e: IOException) {
                emit(Resource.Error(e))
            } catch (e: HttpException) {
                emit(Resource.Error(e))
            }
        }
}
