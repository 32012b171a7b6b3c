/*
 * Builds Retrofit calls for flight info, confirmation, booker bar, fare info and fixed or flexible
 * flight searches, then either returns them wrapped or hands them to callEndPoint with a typed
 * listener. Every method except getFareInfo creates a fresh IxtabexServiceEndpoints proxy from
 * getRetrofit(); getFareInfo uses RetrofitUtils.cmsRetrofit instead. The search methods share one
 * recipe for building the query: round trips join origin and destination into comma lists, the
 * fare class becomes "bus" or "low", and a missing promo code becomes an empty string. Most
 * listener-based methods catch exceptions raised while building the call and report them as a
 * ServiceError with code -1.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.core.network.base.CallWrapper
import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.module.flightSearchResult.model.FareInfoData
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.ApiResponse
import com.ixtabex.network.model.confirmation.ConfirmationResponse
import com.ixtabex.network.model.info.FlightInfoResponse
import com.ixtabex.network.model.trips.BookerBarApiResponse
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.utils.LogUtils
import com.ixtabex.network.utils.RetrofitUtils
import com.ixtabex.search.model.details.PrepareReservationsResponse
import com.ixtabex.shopping.model.fixed.Data
import com.ixtabex.shopping.model.flex.FlexBody
import com.ixtabex.shopping.model.flex.FlexData
import kotlinx.coroutines.channels.ChannelResult
import retrofit2.Call

class FlightService : IxtaBexRestService() {

    /**
     * Path and version segments passed as the first argument to the endpoint methods: VERSION_2
     * for the shopping searches, and the two manage paths for the manage searches.
     */
    private companion object {
        @Deprecated("")
        const val VERSION_2 = "v2"

        @Deprecated("")
        const val MANAGE_FIXED_V2 = "/mobile/flights/v2/flights/fixed/manage"

        @Deprecated("")
        const val MANAGE_FLEX_V2 = "/mobile/flights/v2/flights/flexible/manage"
    }

    /**
     * Returns the raw Retrofit Call without wrapping it, so the caller must execute or enqueue it
     * and handle the Response directly.
     */
    fun getConfirmationCall(): Call<ConfirmationResponse> {
        return getRetrofit().create(IxtabexServiceEndpoints::class.java).getConfirmationData()
    }

    /**
     * Unlike getConfirmationCall, wraps the Retrofit call in CallWrapper so callers receive the
     * shared ServiceCall type.
     */
    fun getBookerBar(): ServiceCall<BookerBarApiResponse> {
        val endpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)
        return CallWrapper(endpoints.getBookerBar())
    }

    /**
     * Dispatches through callEndPoint with the flag set to true, as the search methods do. It has
     * no try block, so an exception while creating the call propagates to the caller instead of
     * reaching the listener.
     */
    fun addPurchasePageData(listener : IxtaBexResponseListener<PrepareReservationsResponse>){
        callEndPoint(getRetrofit().create(IxtabexServiceEndpoints::class.java).addPurchasePageData(),listener, true,
            PrepareReservationsResponse::class.java)
    }


    /**
     * Suspends until the endpoint answers and may return null. It is the only method here built on
     * RetrofitUtils.cmsRetrofit rather than getRetrofit().
     */
    suspend fun getFareInfo(): FareInfoData? {
         return RetrofitUtils.cmsRetrofit
            .create(IxtabexServiceEndpoints::class.java).getFareInfo()
    }

    /**
     * Passes the date and airport codes through unchanged. Any exception while creating the
     * endpoint or call is logged and sent to the listener as onFailure(null, ServiceError(-1,
     * message)).
     */
    fun getFlightInfo(
        date: String,
        departAirport: String,
        arrivalAirport: String,
        listener: IxtaBexResponseListener<FlightInfoResponse>
    ) {
        try {
            callEndPoint(
                getRetrofit().create(IxtabexServiceEndpoints::class.java).getFlightInfo(date, departAirport, arrivalAirport),
                listener, false, FlightInfoResponse::class.java
            )
        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfo: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }
    }

    /**
     * Follows the getFlightInfo pattern but is keyed only by flight number. The day is chosen by
     * which endpoint method is called; here it is today, with the tomorrow and yesterday variants
     * below.
     */
    fun getFlightInfoToday(
        flightNo: String,
        listener: IxtaBexResponseListener<FlightInfoResponse>
    ) {
        try {
            callEndPoint(getRetrofit().create(IxtabexServiceEndpoints::class.java).getFlightInfoToday(flightNo), listener, false, FlightInfoResponse::class.java)
        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfoToday: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }

    }

    /**
     * Identical to getFlightInfoToday apart from the endpoint method, so a change to the error
     * handling has to be repeated in all three day variants.
     */
    fun getFlightInfoTomorrow(
        flightNo: String,
        listener: IxtaBexResponseListener<FlightInfoResponse>
    ) {
        try {
            callEndPoint(getRetrofit().create(IxtabexServiceEndpoints::class.java).getFlightInfoTomorrow(flightNo), listener, false, FlightInfoResponse::class.java)
        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfoTomorrow: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }

    }

    fun getFlightInfoYesterday(
        flightNo: String,
        listener: IxtaBexResponseListener<FlightInfoResponse>
    ) {
        try {
            callEndPoint(getRetrofit().create(IxtabexServiceEndpoints::class.java).getFlightInfoYesterday(flightNo), listener, false, FlightInfoResponse::class.java)
        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfoYesterday: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }

    }




    /**
     * Adapts two ChannelResult-returning lambdas to an IxtaBexResponseListener so a channel
     * producer can receive the fixed-search result. The ChannelResult values that the lambdas
     * return are discarded.
     */
    fun getFlightsFixedSearch(body: FlexBody, onSuccess : (com.ixtabex.shopping.model.fixed.Data?)->ChannelResult<Unit>, onError:  (apiError: ServiceError)->ChannelResult<Unit>) {
        val listener =  object : IxtaBexResponseListener<com.ixtabex.shopping.model.fixed.Data> {
            override fun  onFailure(data: com.ixtabex.shopping.model.fixed.Data?, error: ServiceError) {
                onError(error)
            }

            override fun onSuccess(data: com.ixtabex.shopping.model.fixed.Data?) {
                onSuccess(data)
            }
        }
        try {

            var origin = body.origin
            var destination = body.destination
            var returnDate: String? = body.returnDate
            // A non-null returnDate marks a round trip, and origin and destination then become
            // two-leg lists. For example, origin "AAA" and destination "BBB" are sent as "AAA,BBB"
            // and "BBB,AAA". The fixed search sends the return date in its original form.
            if (returnDate != null) {
                origin = body.origin + "," + body.destination
                destination = body.destination + "," + body.origin
            }

            // Null and empty promo codes both become "", so the endpoint never receives null for
            // this argument.
            val promoCode = if (body.promoCode.isNullOrEmpty()) "" else body.promoCode
            // Only a fare of "Business", in any letter case, maps to "bus". Every other value,
            // null included, maps to "low".
            val fare = if ("Business".equals(body.fare, ignoreCase = true)) "bus" else "low"
            callEndPoint(
                getRetrofit().create(IxtabexServiceEndpoints::class.java).getFixedFlight(
                    VERSION_2, fare, body.departureDate, returnDate, origin, destination, body
                        .numAdults, body.numYouths, body.numInfants, body.numChildren, body.flowType, promoCode
                ), listener, true, com.ixtabex.shopping.model.fixed.Data::class.java
            )
        } catch (e: Exception) {
            // An exception thrown while building the query or the call reaches onError through the
            // same listener, with code -1 and null data.
            LogUtils.e("Network-Layer: Error calling getFlightsFixedSearch: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }

    }


     /**
      * Flex version of the channel adapter. Its onError takes no arguments, so the ServiceError
      * from a failure is not passed on.
      */
     fun getFlightsFlexSearch(body: FlexBody, onSuccess : (FlexData?)->ChannelResult<Unit>, onError: ()->ChannelResult<Unit>) {
        val listener =  object : IxtaBexResponseListener<FlexData> {
            override fun onFailure(data: FlexData?, error: ServiceError) {
                onError()
            }

            override fun onSuccess(data: FlexData?) {
                onSuccess(data)
            }
        }
        try {

            var origin = body.origin
            var destination = body.destination
            // The departure date is always run through DateUtils.convertIsoDateToSlash before
            // sending, whereas the fixed searches pass body.departureDate as given. If the
            // conversion throws, the catch below reports it.
            val departDate = DateUtils.convertIsoDateToSlash(body.departureDate)
            var returnDate: String? = body.returnDate
            if (returnDate != null) {
                origin = body.origin + "," + body.destination
                destination = body.destination + "," + body.origin
                // On round trips the return date gets the same conversion as the departure date.
                returnDate = DateUtils.convertIsoDateToSlash(returnDate)
            }

            val fare = if ("Business".equals(body.fare, ignoreCase = true)) "bus" else "low"
            val promoCode = if (body.promoCode.isNullOrEmpty()) "" else body.promoCode
            // getFlexedFlight takes fare after the passenger counts, while getFixedFlight takes it
            // right after the version, so the argument order differs between the two endpoints.
            callEndPoint(
                getRetrofit().create(IxtabexServiceEndpoints::class.java)
                    .getFlexedFlight(VERSION_2,
                        departDate,
                        returnDate, origin, destination,
                        body.numAdults, body.numYouths, body.numInfants, body.numChildren,
                        fare, body.flowType, promoCode), listener, true, FlexData::class.java)
        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfo: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }

    }

    /**
     * Manage variant that returns a ServiceCall. It uses MANAGE_FIXED_V2 instead of VERSION_2,
     * sends no promo code and has no try block, so exceptions reach the caller.
     */
    fun getManageFixedFlight(body: FlexBody): ServiceCall<ApiResponse<com.ixtabex.shopping.model.fixed.Data>>  {
        var origin = body.origin
        var destination = body.destination
        var returnDate: String? = body.returnDate
        if (returnDate != null) {
            origin = (body.origin + "," + body.destination)
            destination = (body.destination + "," + body.origin)
        }

        val fare = if ("Business".equals(body.fare, ignoreCase = true)) "bus" else "low"
        return CallWrapper(getRetrofit().create(IxtabexServiceEndpoints::class.java).getManagedFixedFlightS(MANAGE_FIXED_V2, fare,
            body.departureDate, returnDate, origin, destination, body
                .numAdults, body.numYouths, body.numInfants, body.numChildren, body.flowType
        ))
    }

    /**
     * Listener form of getManageFixedFlight. It calls the endpoint method getManagedFixedFlight
     * rather than getManagedFixedFlightS, and it also has no try block.
     */
    fun getManagedFixedFlight(body: FlexBody, listener: IxtaBexResponseListener<com.ixtabex.shopping.model.fixed.Data>)  {
        var origin = body.origin
        var destination = body.destination
        var returnDate: String? = body.returnDate
        if (returnDate != null) {
            origin = (body.origin + "," + body.destination)
            destination = (body.destination + "," + body.origin)
        }

        val fare = if ("Business".equals(body.fare, ignoreCase = true)) "bus" else "low"
        callEndPoint(
            getRetrofit().create(IxtabexServiceEndpoints::class.java).getManagedFixedFlight(
                MANAGE_FIXED_V2, fare,
                body.departureDate, returnDate, origin, destination, body
                    .numAdults, body.numYouths, body.numInfants, body.numChildren, body.flowType
            ), listener, true, com.ixtabex.shopping.model.fixed.Data::class.java
        )
    }

    /**
     * Manage flex search. It does the same date conversion and round-trip joining as
     * getFlightsFlexSearch, but uses MANAGE_FLEX_V2, sends no promo code and places fare before
     * the dates.
     */
    fun getManagedFlexSearch(body: FlexBody, listener: IxtaBexResponseListener<FlexData>)  {
        try {
            var origin = body.origin
            var destination = body.destination
            val departDate = DateUtils.convertIsoDateToSlash(body.departureDate)
            var returnDate: String? = body.returnDate
            if (returnDate != null) {
                origin = body.origin + "," + body.destination
                destination = body.destination + "," + body.origin
                returnDate = DateUtils.convertIsoDateToSlash(returnDate)
            }

            val fare = if ("Business".equals(body.fare, ignoreCase = true)) "bus" else "low"
            callEndPoint(
                getRetrofit().create(IxtabexServiceEndpoints::class.java)
                    .getManagedFlexFlight(MANAGE_FLEX_V2,
                        fare,
                        departDate,
                        returnDate, origin, destination,
                        body.numAdults, body.numYouths, body.numInfants, body.numChildren,
                        body.flowType), listener, true, FlexData::class.java)
        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfo: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }

    }

    /**
     * Listener overload of the fixed search, typed for nullable Data. The class passed to
     * callEndPoint is wrapped with nullableType. With no try block, a failure while building the
     * call propagates instead of reaching the listener.
     */
    fun getFlightsFixedSearch(body: FlexBody, listener: IxtaBexResponseListener<com.ixtabex.shopping.model.fixed.Data?>)  {
        var origin = body.origin
        var destination = body.destination
        var returnDate: String? = body.returnDate
        if (returnDate != null) {
            origin = (body.origin + "," + body.destination)
            destination = (body.destination + "," + body.origin)
        }

        val promoCode = if (body.promoCode.isNullOrEmpty()) "" else body.promoCode
        val fare = if ("Business".equals(body.fare, ignoreCase = true)) "bus" else "low"
        callEndPoint(
            getRetrofit().create(IxtabexServiceEndpoints::class.java).getFixedFlight(
                VERSION_2, fare,
                body.departureDate, returnDate, origin, destination, body
                    .numAdults, body.numYouths, body.numInfants, body.numChildren, body.flowType,
                promoCode
            ), listener, true, nullableType(com.ixtabex.shopping.model.fixed.Data::class.java)
        )
    }


    /**
     * Listener overload of the flex search that builds the same query as the lambda version above,
     * including the promo code and the date conversion.
     */
    fun getFlightsFlexSearch(body: FlexBody, listener: IxtaBexResponseListener<FlexData>)  {
        try {
            var origin = body.origin
            var destination = body.destination
            val departDate = DateUtils.convertIsoDateToSlash(body.departureDate)
            var returnDate: String? = body.returnDate
            if (returnDate != null) {
                origin = body.origin + "," + body.destination
                destination = body.destination + "," + body.origin
                returnDate = DateUtils.convertIsoDateToSlash(returnDate)
            }

            val fare = if ("Business".equals(body.fare, ignoreCase = true)) "bus" else "low"
            val promoCode = if (body.promoCode.isNullOrEmpty()) "" else body.promoCode

            callEndPoint(
                getRetrofit().create(IxtabexServiceEndpoints::class.java)
                    .getFlexedFlight( VERSION_2,
                        departDate,
                        returnDate, origin, destination,
                        body.numAdults, body.numYouths, body.numInfants, body.numChildren,
                        fare, body.flowType, promoCode), listener, true, FlexData::class.java)
        } catch (e: Exception) {
            LogUtils.e("Network-Layer: Error calling getFlightInfo: " + ErrorReporter.logAndGetMessage(e))
            listener.onFailure(null, ServiceError(-1, e.message))
        }

    }

    /**
     * ServiceCall overload of the fixed search that uses getFixedFlightS. It returns a CallWrapper
     * instead of passing a listener to callEndPoint, and it has no try block.
     */
    fun getFlightsFixedSearch(body: FlexBody): ServiceCall<ApiResponse<Data>> {
        var origin = body.origin
        var destination = body.destination
        var returnDate: String? = body.returnDate
        if (returnDate != null) {
            origin = (body.origin + "," + body.destination)
            destination = (body.destination + "," + body.origin)
        }

        val promoCode = if (body.promoCode.isNullOrEmpty()) "" else body.promoCode
        val fare = if ("Business".equals(body.fare, ignoreCase = true)) "bus" else "low"
        return CallWrapper(getRetrofit().create(IxtabexServiceEndpoints::class.java).getFixedFlightS(VERSION_2, fare,
             body.departureDate, returnDate, origin, destination, body
                .numAdults, body.numYouths, body.numInfants, body.numChildren, body.flowType,
            promoCode
        ))
    }

}
