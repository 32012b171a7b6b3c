/*
 * Describes the loyalty data source used by purchase use cases: suspend lookups for programs and
 * price points may return null, while profile loading and session creation are exposed as Resource
 * flows that callers collect.
 */
package com.ixtabex.module.purchase.domain

import android.app.Activity
import com.ixtabex.core.model.LoyaltyProgram
import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.module.common.Resource
import com.ixtabex.network.base.SelectAviosRequest
import com.ixtabex.network.model.ProfilesJson
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface LoyaltyRepository {
    suspend fun getLoyaltyPrograms(): Array<LoyaltyProgram>?
    suspend fun getAviosPoints(): List<PricePoint>?
    suspend fun selectAviosPoint(selectAviosRequest: SelectAviosRequest): List<PricePoint>?
    fun getProfile(activity: Activity): Flow<Resource<ProfilesJson>>
    fun createObeSession(): Flow<Resource<ResponseBody>>
}
