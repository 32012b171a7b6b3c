/*
 * Builds ready-to-run request objects for individual backend operations. Each factory method wraps
 * request data in a loader subclass chosen by how the response is obtained: an asset, a correlated
 * request, default headers, a Retrofit service or a tokenization service. The caller drives the
 * returned object through its own interface. retrieveReservation instead wraps CheckInService in a
 * BaseServiceCall, so its failures can raise a toast with a reservation-specific fallback message.
 */
package com.ixtabex.core.network.base

import android.content.Context
import com.ixtabex.core.network.base.rest.AssetLoaderRequest
import com.ixtabex.core.network.base.rest.BaseLoaderRequest
import com.ixtabex.core.network.base.rest.CorrelatedLoaderRequest
import com.ixtabex.core.network.base.rest.DefaultHeadersRequest
import com.ixtabex.core.network.base.rest.RetrofitServiceRequest
import com.ixtabex.core.network.base.rest.TokenExRetrofitRequest
import com.ixtabex.mobile.R
import com.ixtabex.network.getAddPriorityBoardingRequest
import com.ixtabex.network.getTokenizeRequest
import com.ixtabex.network.getTripSummaryRequest
import com.ixtabex.network.interfaces.AwsUctService
import com.ixtabex.network.interfaces.TokenExService
import com.ixtabex.network.model.PriorityBoardingRequest
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.model.ReservationJSON
import com.ixtabex.network.model.summary.SummaryResponse
import com.ixtabex.network.model.tokenex.TokenizeResponse
import com.ixtabex.network.model.uct.UctRouteVerificationResult
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.CheckInService
import com.ixtabex.network.requests.AddCdcPaxInfosRequest
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.requests.tokenex.TokenizeRequestParams
import com.ixtabex.network.requests.uct.UctEmptyRequestObject
import com.ixtabex.network.utils.RetrofitUtils
import kotlin.jvm.JvmOverloads
import retrofit2.Retrofit

object NetworkRequests {

    @JvmStatic
    fun addCdcPaxInfos(
        correlationId: String, context: Context?, request: AddCdcPaxInfosRequest
    ): BaseLoaderRequest<Any?> {
        // The correlation id travels with the request into CorrelatedLoaderRequest. The result
        // type is Any?, so callers receive an untyped response.
        return CorrelatedLoaderRequest(correlationId, context, request)
    }

    @JvmStatic
    fun getMessages(context: Context?): BaseLoaderRequest<Map<*, *>> {
        // The request targets the name "messages_part.json" through AssetLoaderRequest rather than
        // a network service. Its response class is Map, so the parsed content arrives as an
        // untyped map.
        return AssetLoaderRequest(context, BaseRequest("messages_part.json", "", Map::class.java))
    }

    @JvmStatic
    fun verifyRoute(
        origin: String,
        destination: String,
        passengers: String?,
        currency: String?,
        context: Context?
    ): BaseLoaderRequest<UctRouteVerificationResult> {
        // The request object carries only the result class. Origin, destination, passengers and
        // currency go to VerifyRouteCall instead.
        val request = UctEmptyRequestObject(UctRouteVerificationResult::class.java)
        // This pairs the AwsUctService interface with the Retrofit instance from
        // RetrofitUtils.awsUctRetrofit, so verification uses that dedicated client.
        return VerifyRouteCall(
            context, origin, destination, passengers, currency,
            request, AwsUctService::class.java, RetrofitUtils.awsUctRetrofit
        )
    }

    @JvmStatic
    fun addPriorityBoarding(context: Context?, request: PriorityBoardingRequest): BaseLoaderRequest<String> {
        return DefaultHeadersRequest(
            context,
            getAddPriorityBoardingRequest(request)
        )
    }

    @JvmStatic
    fun tokenize(context: Context?, request: TokenizeRequestParams): BaseLoaderRequest<TokenizeResponse> {
        val tokenizeRequest =
            getTokenizeRequest(request)
        // The anonymous subclass supplies only the service method. The same params object is used
        // both to build tokenizeRequest and as the argument to service.tokenize.
        return object : TokenExRetrofitRequest(context, tokenizeRequest) {
            override fun tokenize(service: TokenExService): TokenizeResponse {
                return service.tokenize(request)
            }
        }
    }

    @JvmStatic
    fun tokenizeWithCvv(context: Context?, request: TokenizeRequestParams): BaseLoaderRequest<TokenizeResponse> {
        val tokenizeRequest =
            getTokenizeRequest(request)
        // This is identical to tokenize except that it calls tokenizeWithCVV on the service.
        return object : TokenExRetrofitRequest(context, tokenizeRequest) {
            override fun tokenize(service: TokenExService): TokenizeResponse {
                return service.tokenizeWithCVV(request)
            }
        }
    }

    @JvmStatic
    fun tripSummary(context: Context?): BaseLoaderRequest<SummaryResponse> {
        return DefaultHeadersRequest(
            context,
            getTripSummaryRequest()
        )
    }

    @JvmStatic
    @JvmOverloads
    fun retrieveReservation(context: Context?, objectJson: ReservationJSON): ServiceCall<ReservationFull> {
        // Booking reference and surname are read when the call is built, not when it executes, and
        // are captured by performRequest below.
        val pnrRef = objectJson.getReservation().getBookingReference()
        val surname = objectJson.getReservation().getSurname()
        // The boarding-pass retrieve error string replaces the general default message. It is
        // shown only when the ServiceError carries no message of its own.
        return object : BaseServiceCall<ReservationFull>(
            context,
            context?.getString(R.string.boarding_pass_retrieve_error)!!
        ) {
            override fun performRequest(listener: IxtaBexResponseListener<ReservationFull>) {
                // A new CheckInService is created on every execution. The listener passed in is
                // BaseServiceCall's internal response listener, so results are routed to the
                // stored listener and any toast is raised there.
                val service = CheckInService()
                service.retrieveReservation(
                    pnrRef,
                    surname,
                    listener
                )
            }
        }
    }

    /**
     * Holds the route parameters for one verification. parseResponse turns a service instance into
     * the result by calling verifyRoute with these stored values, and passes a null passengers or
     * currency through unchanged.
     */
    class VerifyRouteCall(
        context: Context?, private val origin: String,
        private val destination: String, private val passengers: String?,
        private val currency: String?, request: UctEmptyRequestObject<UctRouteVerificationResult>,
        serviceClass: Class<AwsUctService>, retrofit: Retrofit
    ) : RetrofitServiceRequest<UctRouteVerificationResult, AwsUctService>(context, request, serviceClass, retrofit) {

        override fun parseResponse(service: AwsUctService): UctRouteVerificationResult? {
            return service.verifyRoute(origin, destination, passengers, currency)
        }
    }
}
