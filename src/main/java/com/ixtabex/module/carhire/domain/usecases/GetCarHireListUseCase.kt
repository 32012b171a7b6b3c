/*
 * Runs the repository's update call for an UpdateCarHireRequest and exposes the result as a cold
 * Flow. It emits Loading, then Success with the list from the ApiResponse, or Error on an
 * IOException or HttpException.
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

class GetCarHireListUseCase @Inject constructor(
    private val carHireRepository: CarHireRepository
) {
    operator fun invoke(request: UpdateCarHireRequest): Flow<Resource<List<CarHireBooking>>> =
        flow {
            try {
                emit(Resource.Loading)
                val response = carHireRepository.updateSelectedCarHire(request)
                // Only response.data is forwarded, and the rest of the ApiResponse wrapper is not
                // passed on.
                emit(Resource.Success(response.data))
            } catch (e: IOException) {
                emit(Resource.Error(e))
            } catch (e: HttpException) {
                emit(Resource.Error(e))
            }
        }
}
