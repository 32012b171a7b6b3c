/*
 * Fetches the change fee for a long-haul or short-haul trip as a flow of Loading followed by one
 * Success or Error.
 */
package com.ixtabex.module.myTripDetails.domain.usecase

import com.ixtabex.module.common.Resource
import com.ixtabex.module.myTripDetails.domain.repository.ChangeFeeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class ChangeFeeUseCase @Inject constructor(
    private val changeFeeRepository: ChangeFeeRepository
) {
    operator fun invoke(isLongHaul: Boolean): Flow<Resource<String>> =
        flow {
            emit(Resource.Loading)

            // Only the repository call is inside the try; an exception thrown while emitting at
            // the end is not turned into an Error.
            val result = try {
                Resource.Success(changeFeeRepository.getChangeFee(isLongHaul))
            } catch (e: Exception) {
                Resource.Error(e)
            }

            emit(result)
        }
}
