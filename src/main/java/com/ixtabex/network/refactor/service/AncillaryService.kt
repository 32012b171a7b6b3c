/*
 * Wraps the lounge, insurance, travel-extra and ancillary endpoints in three calling styles:
 * suspend functions that return the decoded body, listener methods routed through the inherited
 * callEndPoint, and methods that return or synchronously execute a Retrofit Call. One endpoint
 * proxy is built per instance and shared by every method. Only getInsuranceData and
 * getTravelExtraData catch exceptions and turn them into an onFailure with code -1;
 * addRemoveLounge and addInsuranceData let exceptions reach their caller.
 */
package com.ixtabex.network.refactor.service

import androidx.annotation.WorkerThread
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.AncillariesRQ
import com.ixtabex.network.model.AncillariesRS
import com.ixtabex.network.model.BookingReferenceID
import com.ixtabex.network.model.ConfirmedBookingInfo
import com.ixtabex.network.model.LoungeRequest
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.RequestCriterion
import com.ixtabex.network.model.ancillaries.lounge.LoungeResponse
import com.ixtabex.network.model.make.TravelInsurance
import com.ixtabex.network.model.travelextra.TravelExtraResponse
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.LogUtils
import retrofit2.Call
import java.io.IOException

class AncillaryService : IxtaBexRestService() {
    /**
     * Created during construction, so getRetrofit() must already work when the service is
     * instantiated.
     */
    private val api = getRetrofit().create(IxtabexServiceEndpoints::class.java)

    suspend fun addRemoveLoungeS(request: LoungeRequest): LoungeResponse = api.addRemoveLoungeS(request)

    fun addRemoveLounge(request: LoungeRequest, listener: IxtaBexResponseListener<String>) {
        // Passes true as the third callEndPoint argument, unlike the airport and bag calls, and
        // expects the body as a plain String.
        callEndPoint(api.addRemoveLounge(request), listener, true, String::class.java)
    }

    fun addInsuranceData(insurance: TravelInsurance, listener: IxtaBexResponseListener<String>) {
        callEndPoint(api.addInsuranceData(insurance), listener, true, String::class.java)
    }

    fun getInsuranceData(listener: IxtaBexResponseListener<TravelInsurance?>) {
        try {
            callEndPoint(
                api.getInsuranceData(), listener,
                true, nullableType(TravelInsurance::class.java)
            )
        } catch (e: Exception) {
            LogUtils.e(
                "Network-Layer: Error calling getFlightInfoTomorrow: " + ErrorReporter.logAndGetMessage(
                    e
                )
            )
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }

    fun getTravelExtraData(listener: IxtaBexResponseListener<TravelExtraResponse?>) {
        try {
            callEndPoint(
                api.getTravelExtraData(), listener,
                true, nullableType(TravelExtraResponse::class.java)
            )
        } catch (e: Exception) {
            LogUtils2.logError(
                "Network-Layer: Error calling getFlightInfoTomorrow: " + ErrorReporter.logAndGetMessage(
                    e
                )
            )
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }

    /**
     * Blocks on execute(), so it must not run on the main thread. IOExceptions never escape: the
     * result is the raw body text, "Empty response: " plus the Response's toString when body() is
     * null (as Retrofit leaves it on a non-2xx status), or "IOException: " plus the message; other
     * exceptions still propagate.
     */
    @WorkerThread
    fun removeAncillaries(request: RemoveAncillariesRequest): String = try {
        val response = removeAncillariesCall(request).execute()
        response.body()?.string() ?: ("Empty response: $response")
    } catch (e: IOException) {
        "IOException: ${e.message}"
    }

    fun removeAncillariesCall(request: RemoveAncillariesRequest) = api.removeAncillaries(request)

    /**
     * Nests the single booking reference in ConfirmedBookingInfo, then RequestCriterion, then
     * AncillariesRQ, and returns the unexecuted Call; suspendedRetrieveAncillaries builds the same
     * request but suspends until the decoded AncillariesRS arrives.
     */
    fun retrieveAncillaries(bookingReferenceID: BookingReferenceID): Call<AncillariesRS> {
        val confirmedBookingInfo = ConfirmedBookingInfo()
        confirmedBookingInfo.setBookingReferenceIDs(listOf(bookingReferenceID))
        val requestCriterion = RequestCriterion()
        requestCriterion.setConfirmedBookingInfo(confirmedBookingInfo)
        val ancillariesRQ = AncillariesRQ()
        ancillariesRQ.setRequestCriterion(requestCriterion)
        return api.retrieveAncillaries(ancillariesRQ)
    }

    suspend fun suspendedRetrieveAncillaries(bookingReferenceID: BookingReferenceID): AncillariesRS {
        val confirmedBookingInfo = ConfirmedBookingInfo()
        confirmedBookingInfo.setBookingReferenceIDs(listOf(bookingReferenceID))
        val requestCriterion = RequestCriterion()
        requestCriterion.setConfirmedBookingInfo(confirmedBookingInfo)
        val ancillariesRQ = AncillariesRQ()
        ancillariesRQ.setRequestCriterion(requestCriterion)
        return api.suspendedRetrieveAncillaries(ancillariesRQ)
    }
}
