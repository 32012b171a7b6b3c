/*
 * Wraps the loyalty profile lookup in a flow that emits Loading, then re-emits the repository's
 * first result as Success or passes its Error through; a thrown exception becomes Error.
 */
package com.ixtabex.module.purchase.domain

import android.app.Activity
import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.ProfilesJson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetProfileUseCase @Inject constructor(
    private val repository: LoyaltyRepository
) {

    operator fun invoke(
        activity: Activity
    ): Flow<Resource<ProfilesJson>> = flow {
        try {
            emit(Resource.Loading)
            // Only the first emission is read; if it is neither Success nor Error, nothing follows
            // Loading, and an empty flow throws here and becomes Error.
            val result = repository.getProfile(activity).first()
            if (result is Resource.Success) {
                emit(Resource.Success(result.data))
            }
            if (result is Resource.Error) {
                emit(result)
            }
        } catch (exception: Exception) {
            emit(Resource.Error(exception))
        }
    }
}
