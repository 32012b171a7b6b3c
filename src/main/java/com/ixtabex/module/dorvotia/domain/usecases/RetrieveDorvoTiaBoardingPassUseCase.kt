/*
 * Wraps one repository lookup of the closest not-flown boarding pass in a cold Flow that emits
 * Loading first, then either Success or Error, each time it is collected.
 */
package com.ixtabex.module.dorvotia.domain.usecases

import com.ixtabex.data.local.dao.model.BoardingPass
import com.ixtabex.module.dorvotia.domain.repository.DorvoTiaRepository
import com.ixtabex.module.common.Resource
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class RetrieveDorvoTiaBoardingPassUseCase @Inject constructor(
    private val dorvoTiaRepository: DorvoTiaRepository
) {
    operator fun invoke(): Flow<Resource<BoardingPass>> = flow {
        try {
            emit(Resource.Loading)
            emit(Resource.Success(dorvoTiaRepository.retrieveClosestNotFlownBoardingPass()))
        } catch (httpException: HttpException) {
            // Only HTTP and I/O failures become Error values; any other exception propagates to
            // the collector.
            emit(Resource.Error(httpException))
        } catch (exception: IOException) {
            emit(Resource.Error(exception))
        }
    }
}
