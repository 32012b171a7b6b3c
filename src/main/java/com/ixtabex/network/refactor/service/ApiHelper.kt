/*
 * Routes check-in and reservation calls to either the digital or the legacy endpoint interface,
 * both given to the constructor. Every public method re-evaluates the routing when it builds a
 * call, so changes to the configured gateways or the remote-config flag apply to the next call
 * built. The digital interface is used only when a digital gateway is configured and the remote
 * flag is on; otherwise, the legacy interface is used.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.ApiType
import com.ixtabex.ConfigsProvider
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.model.ReservationFull
import okhttp3.ResponseBody
import retrofit2.Call

class ApiHelper(
    private val api: IxtabexDigitalServiceEndpoints,
    private val legacyApi: IxtabexServiceEndpoints
) {
    // Digital when any configured gateway is of the digital type, otherwise legacy
    private fun getApiType() =
        ConfigsProvider.getConfigs().apiGateways.firstOrNull { it.apiType == ApiType.Digital }?.apiType
            ?: ApiType.Legacy

    /**
     * Both conditions must hold: a configured digital gateway with the flag off still selects
     * legacy.
     */
    private fun isDigitalApiGWAvailable() = getApiType() == ApiType.Digital &&
            FirebaseRemoteConfigWrapper.isDigitalApiGatewayEnabled()

    fun checkIn(body: AirCheckInRequest): Call<ResponseBody> {
        return if (isDigitalApiGWAvailable())
            api.checkIn(body)
        else legacyApi.checkIn(body)
    }

    fun checkInResponse(request: AirCheckInRequest): Call<AirCheckInResponse> {
        return if (isDigitalApiGWAvailable())
            api.checkInResponse(request)
        else legacyApi.checkInResponse(request)
    }

    fun checkInResponseParsed(request: AirCheckInRequest): Call<ResponseBody> {
        return if (isDigitalApiGWAvailable())
            api.checkInResponseParsed(request)
        else legacyApi.checkInResponseParsed(request)
    }

    fun retrieveReservation(
        pnrRef: String,
        surname: String,
    ): Call<ReservationFull> {
        return if (isDigitalApiGWAvailable())
            // Named arguments are needed because the digital method declares the correlation-id
            // header first, with a default value; the legacy call passes only the reference and
            // surname positionally.
            api.retrieveReservation(pnrRef = pnrRef, surname = surname)
        else legacyApi.retrieveReservation(pnrRef, surname)
    }

    fun retrieveReservation(
        pnrRef: String,
        surname: String,
        merchandise: Int,
    ): Call<ResponseBody> {
        return if (isDigitalApiGWAvailable())
            api.retrieveReservation(pnrRef = pnrRef, surname = surname, merchandise = merchandise)
        else legacyApi.retrieveReservation(pnrRef, surname, merchandise)
    }
}
