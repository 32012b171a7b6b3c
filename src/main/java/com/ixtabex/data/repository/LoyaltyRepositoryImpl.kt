/*
 * Singleton loyalty repository that combines suspend calls to a response-returning API service
 * with a callback-based legacy service. The suspend methods read response bodies directly. The
 * Flow methods bridge legacy listeners through callbackFlow, turning each success or failure
 * callback into one Resource emission.
 */
package com.ixtabex.data.repository

import android.app.Activity
import com.ixtabex.core.model.LoyaltyProgram
import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.data.remote.api.LoyaltyApiService
import com.ixtabex.module.common.Resource
import com.ixtabex.module.purchase.domain.LoyaltyRepository
import com.ixtabex.network.base.SelectAviosRequest
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.ProfilesJson
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.LoyaltyService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.ResponseBody

@Singleton
class LoyaltyRepositoryImpl @Inject constructor(
    private val loyaltyApiService: LoyaltyApiService,
    private val loyaltyLegacyService: LoyaltyService,
) : LoyaltyRepository {

    override suspend fun selectAviosPoint(selectAviosRequest: SelectAviosRequest): List<PricePoint>? {
        // A null body carries through the safe-call chain, so the method returns null.
        val activeAviosList = loyaltyApiService.selectAviosCupon(selectAviosRequest).body()
        // first entry that actually offers price points
        val cuponList = activeAviosList?.aviosData?.find {
            it.pricePoints.isNotEmpty()
        }?.pricePoints
        // This is also null when every aviosData entry has an empty pricePoints list.
        return cuponList
    }

    override suspend fun getLoyaltyPrograms(): Array<LoyaltyProgram>? {
        // Returns null when the response has no body.
        return loyaltyApiService.getLoyaltyPrograms().body()
    }

    /**
     * The channel is never closed after a send, so the flow stays open until the collector
     * cancels. A null success payload is sent as Resource.Error rather than Success.
     */
    override fun getProfile(activity: Activity): Flow<Resource<ProfilesJson>> = callbackFlow {
        loyaltyLegacyService.getAllProfiles(activity, object : IxtaBexResponseListener<ProfilesJson> {
            override fun onSuccess(delegate: ProfilesJson?) {
                delegate
                    ?.let {
                        val result = Resource.Success(delegate)
                        trySend(result)
                    } ?: trySend(Resource.Error(IllegalStateException("Profile was not fetched correctly")))
            }

            override fun onFailure(delegate: ProfilesJson?, error: ServiceError) {
                val result = Resource.Error(ServiceErrorException(error))
                trySend(result)
            }
        }, false)

        // Without awaitClose, callbackFlow throws once the block returns, often before the
        // listener has fired. Keeping it here holds the producer open until the collector cancels.
        awaitClose { channel.close() }
    }

    override fun createObeSession(): Flow<Resource<ResponseBody>> = callbackFlow {
        // Uses the same bridging as getProfile, but through the overload that takes only the
        // listener, with no Activity or flag.
        loyaltyLegacyService.createOBESession(object : IxtaBexResponseListener<ResponseBody> {
            override fun onSuccess(delegate: ResponseBody?) {
                delegate
                    ?.let {
                        val result = Resource.Success(delegate)
                        trySend(result)
                    } ?: trySend(Resource.Error(IllegalStateException("Profile was not fetched correctly")))
            }

            override fun onFailure(delegate: ResponseBody?, error: ServiceError) {
                val result = Resource.Error(ServiceErrorException(error))
                trySend(result)
            }
        })

        awaitClose { channel.close() }
    }

    override suspend fun getAviosPoints(): List<PricePoint> {
        // This call yields the parsed object rather than a response wrapper, so no body or null
        // check is done.
        return loyaltyApiService.getAviosPoints().pricePoints
    }
}
