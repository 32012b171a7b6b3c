/*
 * Fetches the partner markets configuration and stores the outcome in the shared
 * PartnerDataUtils.partnerMarketsResponse field rather than returning it to a caller. Readers of
 * that field see the latest result: the parsed response after a success, or null after a failure,
 * so a failed refresh clears any earlier value.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.core.utils.PartnerDataUtils
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.make.PartnerMarketsResponse
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.LogUtils

/**
 * Service for gathering data related to Partner Markets configuration
 */
class PartnerMarketsService : IxtaBexRestService() {
    fun getPartnerMarkets() {

        // Only exceptions thrown while building or starting the call are caught here; they are
        // logged and leave the stored value untouched.
        try {

            callEndPoint(
                getRetrofit().create(IxtabexServiceEndpoints::class.java)
                    .getPartnerMarkets(),
                object : IxtaBexResponseListener<PartnerMarketsResponse> {
                    override fun onSuccess(data: PartnerMarketsResponse?) {
                        PartnerDataUtils.partnerMarketsResponse = data
                    }

                    override fun onFailure(rawData: PartnerMarketsResponse?, error: ServiceError) {
                        PartnerDataUtils.partnerMarketsResponse = null
                    }
                },
                true,
                PartnerMarketsResponse::class.java
            )

        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfoTomorrow: " + ErrorReporter.logAndGetMessage(e))
        }
    }
}
