/*
 * Wraps the repository's car-hire removal as a cold Flow. It emits Loading first. It then emits
 * Success with the raw response body, or Error if the call throws IOException or HttpException.
 */
package com.ixtabex.module.carhire.domain.usecases

import com.ixtabex.module.carhire.domain.repository.CarHireRepository
import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.AncillaryType
import com.ixtabex.network.model.RemoveAncillariesRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.await
import java.io.IOException
import javax.inject.Inject

class RemoveBookedCarHireUseCase @Inject constructor(private val carHireRepository: CarHireRepository) {

    /**
     * With no argument, the request uses CAR_HIRE, false and the single id "1".
     */
    operator fun invoke(
            request: RemoveAncillariesRequest = RemoveAncillariesRequest(AncillaryType.CAR_HIRE, false, listOf("1"))
    ): Flow<Resource<ResponseBody>> =
            flow {
                try {
                    emit(Resource.Loading)
                    // await suspends until the Retrofit Call finishes; a non-2xx response throws
                    // HttpException, which is caught below.
                    val response = carHireRepository.removeCarHire(request).await()
                    emit(Resource.Success(response))
                } catch (ex: IOException) {
                    emit(Resource.Error(ex))
                } catch (ex: HttpException) {
                    emit(Resource.Error(ex))
                }
            }
}
