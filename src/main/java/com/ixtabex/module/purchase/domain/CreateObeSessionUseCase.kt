/*
 * Wraps the repository's session request in a flow that emits Loading first, then the first
 * Resource the repository produces, or an Error holding any exception thrown.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.module.common.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

class CreateObeSessionUseCase @Inject constructor(
    private val repository: LoyaltyRepository,
) {

    operator fun invoke(): Flow<Resource<ResponseBody>> = flow {
        try {
            emit(Resource.Loading)
            val result: Resource<ResponseBody> =
                repository.createObeSession().first()
            emit(result)
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }

}
