/*
 * Declares the Retrofit HTTP contract for the mobile backend. Each abstract method maps to one
 * route, and a Retrofit instance built from this interface turns each call into a request against
 * its base URL. Callers must handle three call styles differently. Suspend functions return the
 * converted body directly and throw on an HTTP error. Call methods return an unexecuted request
 * that must be executed or enqueued once. One method returns an RxJava Single. Several routes are
 * declared more than once with different return types or parameters, so each call site chooses
 * between a raw ResponseBody and a typed model.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.core.model.LoyaltyProgram
import com.ixtabex.core.model.avios.AviosData
import com.ixtabex.core.model.avios.SelectAviosResponse
import com.ixtabex.data.remote.api.interceptor.FilterType
import com.ixtabex.module.flightSearchResult.model.FareInfoData
import com.ixtabex.network.base.SelectAviosRequest
import com.ixtabex.network.filter.ExitSeatErrorFilter
import com.ixtabex.network.model.AddCarParkingRequest
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.model.AirportLists
import com.ixtabex.network.model.AncillariesRQ
import com.ixtabex.network.model.AncillariesRS
import com.ixtabex.network.model.ApiResponse
import com.ixtabex.network.model.BookingInfo
import com.ixtabex.network.model.CarryOnRequest
import com.ixtabex.network.model.DCCInfo
import com.ixtabex.network.model.DCCRatesRequest
import com.ixtabex.network.model.LoungeRequest
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.model.ProfileInfoAPIGW
import com.ixtabex.network.model.ProfileModifyJsonAPIGW
import com.ixtabex.network.model.ReadRequestsJsonAPIGW
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.RequestSeatMapResponse
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.model.SendEmailRequest
import com.ixtabex.network.model.SetPassengerRequest
import com.ixtabex.network.model.ThreeDSAuthenticateRequest
import com.ixtabex.network.model.UpdateBagRequest
import com.ixtabex.network.model.UpdateCarHireRequest
import com.ixtabex.network.model.UpdateSeatsRequest
import com.ixtabex.network.model.UpdateSeatsResponse
import com.ixtabex.network.model.airplane.SeatMapResponseJSON
import com.ixtabex.network.model.ancillaries.lounge.LoungeResponse
import com.ixtabex.network.model.bags.Datum
import com.ixtabex.network.model.confirmation.ConfirmationResponse
import com.ixtabex.network.model.date.NoServiceDatesResponse
import com.ixtabex.network.model.make.SmsResponse
import com.ixtabex.network.model.make.TravelInsurance
import com.ixtabex.network.model.phub.AuthenticationKeyResponse
import com.ixtabex.network.model.purchase.PaymentData
import com.ixtabex.network.model.purchase.PaymentOption
import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.network.model.tokenex.ThreeDSAuthResponse
import com.ixtabex.network.model.travelextra.CarHireBooking
import com.ixtabex.network.model.travelextra.CodeList
import com.ixtabex.network.model.travelextra.HeathrowExpressRequestData
import com.ixtabex.network.model.travelextra.MealsResponse
import com.ixtabex.network.model.travelextra.PriorityBoardingResponse
import com.ixtabex.network.model.trips.BookerBarApiResponse
import com.ixtabex.network.model.trips.DashboardDataResponse
import com.ixtabex.network.model.trips.DashboardRequest
import com.ixtabex.network.model.trips.DashboardResponse
import com.ixtabex.network.model.trips.RetrievePNRRequest
import com.ixtabex.network.requests.AuthenticationKeyRequestParams
import com.ixtabex.network.requests.DccRatesResponse
import com.ixtabex.network.requests.ValidateProgramNumberRequest
import com.ixtabex.network.requests.make.DCCResponse
import com.ixtabex.network.utils.AccountStorageUtils
import com.ixtabex.shopping.model.fixed.Data
import com.ixtabex.shopping.model.selected.SetSelectedRequest
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import com.ixtabex.shopping.model.tripsummary.TripSummaryWrapper
import com.ixtabex.shopping.model.voucher.VoucherRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Has no implementation here. Retrofit.create builds a proxy that reads these annotations when a
 * method is invoked, so editing an annotation changes the request that is sent.
 */
interface IxtabexServiceEndpoints {

    /**
     * In this suspend variant, Retrofit decodes the body straight into the return type and throws
     * instead of handing back an error response. Kotlin fills in the default SaleCode whenever the
     * caller omits the argument, and a value passed in replaces it for that request only.
     */
    @GET("mobile/utilities/v1/manage/essential")
    suspend fun getMMBTravelEssentialsSuspended(@Header("SaleCode") saleCode: String = "EI-MOBILE"): Datum

    /**
     * Uses the same route as the suspend variant but returns an unexecuted Call wrapping
     * ApiResponse. The caller therefore chooses the thread and must check the Response for HTTP
     * errors itself.
     */
    @GET("mobile/utilities/v1/manage/essential")
    fun getMMBTravelEssentials(@Header("SaleCode") saleCode: String = "EI-MOBILE"): Call<ApiResponse<List<Datum>>>

    /**
     * This group uses the makeTravelEssentials route family. The get, add and delete methods
     * further on use manageTravelEssentials with the same priorityBoarding sub-path.
     */
    @GET("mobile/ancillaries/v1/makeTravelEssentials/priorityBoarding")
    suspend fun getPriorityBoarding(@Header("SaleCode") saleCode: String = "EI-MOBILE"): PriorityBoardingResponse

    /**
     * The return type is Any, so the caller receives whatever object the configured converter
     * produces and cannot rely on a typed shape.
     */
    @POST("mobile/ancillaries/v1/makeTravelEssentials/priorityBoarding")
    suspend fun addPriorityBoarding(@Body request: CarryOnRequest): Any

    @HTTP(method = "DELETE", path = "/mobile/ancillaries/v1/makeTravelEssentials/priorityBoarding", hasBody = true)
    suspend fun deletePriorityBoarding(@Body request: CarryOnRequest): ResponseBody

    /**
     * The token default calls AccountStorageUtils.getBearerAuthToken() afresh on every call that
     * omits it. The header therefore reflects the stored token at request time, not at the time
     * the interface was created.
     */
    @GET("mobile/ancillaries/v1/manageTravelEssentials/priorityBoarding")
    suspend fun getManagePriorityBoarding(
            @Header("SaleCode") saleCode: String = "EI-MOBILE",
            @Header("X-Profile-Auth-Token") token: String = AccountStorageUtils.getBearerAuthToken()
    ): PriorityBoardingResponse

    /**
     * Declares no X-Profile-Auth-Token header, unlike the GET on the same route above.
     */
    @POST("mobile/ancillaries/v1/manageTravelEssentials/priorityBoarding")
    suspend fun addManagePriorityBoarding(@Body request: CarryOnRequest): Any

    @HTTP(method = "DELETE", path = "/mobile/ancillaries/v1/manageTravelEssentials/priorityBoarding", hasBody = true)
    suspend fun deleteManagePriorityBoarding(@Body request: CarryOnRequest): ResponseBody

    /**
     * updateEI defaults to true, so the URL carries updateEI=true unless the caller passes false
     * explicitly.
     */
    @POST("/mobile/loyalty/v1/profiles/createAerClubAccount")
    fun createAerClubAccount(@Body body: ProfileModifyJsonAPIGW, @Query("updateEI") updateEI: Boolean = true): Call<ResponseBody>

    /**
     * This is a PUT rather than a POST, and it sends only the profile body with no query
     * parameters.
     */
    @PUT("/mobile/loyalty/v1/profiles/activateAerClubAccount")
    fun activateAerClubAccount(@Body profile: ProfileModifyJsonAPIGW): Call<ResponseBody>

    /**
     * Both identifiers travel as query parameters, which Retrofit URL-encodes, while the profile
     * goes in the JSON body.
     */
    @POST("/mobile/loyalty/v1/profiles/activateAerClubExisting")
    fun activateAerClubExisting(@Query("aviosUserName") aviosUserName: String, @Query("membershipID") membershipID: String, @Body body: ProfileModifyJsonAPIGW): Call<ResponseBody>

    /**
     * A POST on the profiles collection route. modifyProfile uses PUT on the same path with a
     * ProfileModifyJsonAPIGW body instead.
     */
    @POST("/mobile/loyalty/v1/profiles")
    fun profileCreate(@Body profileInfo: ProfileInfoAPIGW): Call<ResponseBody>

    /**
     * The lookup criteria are sent as a POST body of type ReadRequestsJsonAPIGW rather than as
     * query parameters.
     */
    @POST("/mobile/loyalty/v1/profiles/findAviosAccount")
    fun findAviosAccount(@Body readRequests: ReadRequestsJsonAPIGW): Call<ResponseBody>

    /**
     * Takes the same two query parameters as activateAerClubExisting but posts to
     * linkExistingProfile. linkNewAerclubProfile below differs by taking ProfileInfoAPIGW as its
     * body.
     */
    @POST("/mobile/loyalty/v1/profiles/linkExistingProfile")
    fun linkExistingAerclubProfile(@Query("aviosUserName") aviosUserName: String, @Query("membershipID") membershipID: String, @Body body: ProfileModifyJsonAPIGW): Call<ResponseBody>

    @POST("/mobile/loyalty/v1/profiles/linkNewProfile")
    fun linkNewAerclubProfile(@Query("aviosUserName") aviosUserName: String, @Query("membershipID") membershipID: String, @Body body: ProfileInfoAPIGW): Call<ResponseBody>

    /**
     * Retrofit percent-encodes path values by default. A deletePath containing a slash is
     * therefore sent as one encoded segment, not as two segments.
     */
    @DELETE("/mobile/loyalty/v1/profiles/{deletePath}")
    fun deleteProfile(@Path("deletePath") deletePath: String): Call<ResponseBody>

    /**
     * This second overload adds an id segment, and each of the two values is encoded separately.
     */
    @DELETE("/mobile/loyalty/v1/profiles/{deletePath}/{id}")
    fun deleteProfile(@Path("deletePath") deletePath: String, @Path("id") id: String): Call<ResponseBody>

    /**
     * Sends neither a body nor any parameter, so nothing in this declaration identifies the
     * account.
     */
    @POST("/mobile/loyalty/v1/profiles/deleteRequest")
    fun deleteAccount(): Call<ResponseBody>

    @GET("/mobile/loyalty/v1/profiles/resendVerification")
    fun resendVerification(@Query("email") email: String): Call<ResponseBody>

    /**
     * The token is sent as a query parameter, so it appears in the request URL.
     */
    @GET("/mobile/loyalty/v1/profiles/verify")
    fun verifyAccount(@Query("token") token: String): Call<ResponseBody>

    /**
     * The email is sent as a query parameter rather than in a body.
     */
    @GET("/mobile/loyalty/v1/profiles/username")
    fun retrieveUsername(@Query("email") email: String): Call<ResponseBody>

    /**
     * Returns the raw body, leaving all parsing to the caller.
     */
    @GET("/mobile/loyalty/v1/profiles/readAviosTransactions")
    fun readAviosTransactions(): Call<ResponseBody>

    /** The token that lets a payment spend the signed-in member's Avios. */
    @GET("/mobile/loyalty/v1/profiles/aviosToken")
    fun getAviosToken(): Call<String>

    /**
     * The configured converter decodes the reply directly into an array of LoyaltyProgram.
     */
    @GET("mobile/loyalty/v1/programmes")
    fun getLoyaltyPrograms(): Call<Array<LoyaltyProgram>>

    /**
     * The programme code and the number are both path segments, so each is percent-encoded. The
     * ValidateProgramNumberRequest travels in the body.
     */
    @POST("mobile/loyalty/v1/programmes/{code}/{number}/validate")
    fun validateFrequentFlyerNumber(@Path("code") code: String, @Path("number") number: String, @Body aerclubData: ValidateProgramNumberRequest): Call<ResponseBody>

    /**** Start System ****/
    @GET("mobile/utilities/v1/currentTimeout")
    fun getCurrentTimeout(): Call<ResponseBody>

    /**
     * Decodes the payment-types reference list into an array of PaymentOption.
     */
    @GET("/mobile/reference-data/v1/refdata/paymenttypes")
    fun getReferenceData(): Call<Array<PaymentOption>>

    /**
     * A POST with no body, returning the reply raw.
     */
    @POST("/mobile/utilities/v1/extendUiSession")
    fun extendUiSession(): Call<ResponseBody>

    /**
     * Returns the partner markets reply as a raw body for the caller to parse.
     */
    @GET("mobile/airport/v1/partnermarkets")
    fun getPartnerMarkets(): Call<ResponseBody>
    /**** End System ****/

    /**** Start Fares and Flights **/
    @GET
    fun getManagedFixedFlight(
            @Url url: String,
            @Query("fare") fare: String,
            @Query("departureDate") departureDate: String,
            @Query("returnDate") returnDate: String?,
            @Query("origin") origin: String,
            @Query("destination") destination: String?,
            @Query("numAdults") numAdults: Int,
            @Query("numYouths") numYouths: Int,
            @Query("numInfants") numInfants: Int,
            @Query("numChildren") numChildren: Int,
            @Query("flowType") flowType: String?
    ): Call<ResponseBody>

    @GET
    fun getManagedFixedFlightS(
            @Url url: String,
            @Query("fare") fare: String,
            @Query("departureDate") departureDate: String,
            @Query("returnDate") returnDate: String?,
            @Query("origin") origin: String,
            @Query("destination") destination: String?,
            @Query("numAdults") numAdults: Int,
            @Query("numYouths") numYouths: Int,
            @Query("numInfants") numInfants: Int,
            @Query("numChildren") numChildren: Int,
            @Query("flowType") flowType: String?
    ): Call<ApiResponse<Data>>

    /**
     * Takes exactly the same parameters as getManagedFixedFlight and also returns a raw body. Only
     * the url the caller supplies tells the two requests apart.
     */
    @GET
    fun getManagedFlexFlight(
            @Url url: String,
            @Query("fare") fare: String,
            @Query("departureDate") departureDate: String,
            @Query("returnDate") returnDate: String?,
            @Query("origin") origin: String,
            @Query("destination") destination: String?,
            @Query("numAdults") numAdults: Int,
            @Query("numYouths") numYouths: Int,
            @Query("numInfants") numInfants: Int,
            @Query("numChildren") numChildren: Int,
            @Query("flowType") flowType: String?
    ): Call<ResponseBody>

    /**
     * A relative path to a localized JSON file under the base URL, decoded straight into
     * FareInfoData.
     */
    @GET("localized/cms_farecards.json")
    suspend fun getFareInfo(): FareInfoData

    /**
     * version fills the path segment: for example, version = "v1" yields
     * mobile/flights/v1/flights/fixed. promoCode and type are dropped from the query when null.
     */
    @GET("mobile/flights/{version}/flights/fixed")
    fun getFixedFlight(
            @Path("version") version: String,
            @Query("fare") fare: String,
            @Query("departureDate") departureDate: String,
            @Query("returnDate") returnDate: String?,
            @Query("origin") origin: String,
            @Query("destination") destination: String?,
            @Query("numAdults") numAdults: Int,
            @Query("numYouths") numYouths: Int,
            @Query("numInfants") numInfants: Int,
            @Query("numChildren") numChildren: Int,
            @Query("flowType") type: String?,
            @Query("promoCode") promoCode: String?
    ): Call<ResponseBody>

    /**
     * Builds the same request as getFixedFlight but decodes into ApiResponse<Data> rather than
     * returning the raw body.
     */
    @GET("mobile/flights/{version}/flights/fixed")
    fun getFixedFlightS(
            @Path("version") version: String,
            @Query("fare") fare: String,
            @Query("departureDate") departureDate: String,
            @Query("returnDate") returnDate: String?,
            @Query("origin") origin: String,
            @Query("destination") destination: String?,
            @Query("numAdults") numAdults: Int,
            @Query("numYouths") numYouths: Int,
            @Query("numInfants") numInfants: Int,
            @Query("numChildren") numChildren: Int,
            @Query("flowType") type: String?,
            @Query("promoCode") promoCode: String?
    ): Call<ApiResponse<Data>>

    /**
     * Parameter order differs from getFixedFlight, because fare comes after the passenger counts.
     * Argument lists cannot be copied positionally between the two methods, even though the query
     * keys match.
     */
    @GET("mobile/flights/{version}/flights/flexible")
    fun getFlexedFlight(
            @Path("version") version: String,
            @Query("departureDate") departureDate: String,
            @Query("returnDate") returnDate: String?,
            @Query("origin") origin: String,
            @Query("destination") destination: String?,
            @Query("numAdults") numAdults: Int,
            @Query("numYouths") numYouths: Int,
            @Query("numInfants") numInfants: Int,
            @Query("numChildren") numChildren: Int,
            @Query("fare") fare: String,
            @Query("flowType") type: String?,
            @Query("promoCode") promoCode: String?
    ): Call<ResponseBody>

    /**
     * The date and both airports are path segments, each percent-encoded by Retrofit, so none of
     * them can insert an extra path level.
     */
    @GET("mobile/flight-ops/v1/flightinfo/{date}/{dep}/{arr}")
    fun getFlightInfo(@Path("date") date: String,
                      @Path("dep") departureAirport: String,
                      @Path("arr") arrivalAirport: String): Call<ResponseBody>

    /**
     * today, tomorrow and yesterday are fixed path words spread over three methods, and only the
     * flight number varies between calls.
     */
    @GET("mobile/flight-ops/v1/flightinfo/today/{flightNo}")
    fun getFlightInfoToday(@Path("flightNo") flightNo: String): Call<ResponseBody>

    @GET("mobile/flight-ops/v1/flightinfo/tomorrow/{flightNo}")
    fun getFlightInfoTomorrow(@Path("flightNo") flightNo: String): Call<ResponseBody>

    @GET("mobile/flight-ops/v1/flightinfo/yesterday/{flightNo}")
    fun getFlightInfoYesterday(@Path("flightNo") flightNo: String): Call<ResponseBody>

    /**
     * Decoded directly into BookerBarApiResponse.
     */
    @GET("/mobile/flights/v1/manage/bookerbar")
    fun getBookerBar(): Call<BookerBarApiResponse>

    /******** End Flights and Fares **********/


    /**** Travel Planner **/
    @GET("mobile/flights/v1/planpage/origins")
    fun getPlanPageOrigins(@Query("flow") flow: String,
                           @Query("tripType") tripType: String,
                           @Query("departureDate") date: String,
                           @Query("origin") origin: String,
                           @Query("destination") destination: String): Call<AirportLists>


    /**
     * Takes the same five query parameters as getPlanPageOrigins. However, this path has a leading
     * slash and the origins path does not, so the two resolve differently when the base URL
     * carries a path.
     */
    @GET("/mobile/flights/v1/planpage/destinations")
    fun getPlanPageDestinations(@Query("flow") flow: String,
                                @Query("tripType") tripType: String,
                                @Query("departureDate") date: String,
                                @Query("origin") origin: String,
                                @Query("destination") destination: String): Call<AirportLists>

    /**
     * The language segment en is fixed in the path, so this call has no parameters.
     */
    @GET("mobile/reference-data/v1/airport/en")
    fun getAirportList(): Call<ResponseBody>

    /****  Reservation Controller ****/

    @GET("mobile/flights/v1/noservicedays")
    suspend fun getNoServiceDates(
            @Query("origin") origin: String,
            @Query("destination") destination: String): ApiResponse<List<NoServiceDatesResponse>>

    /**
     * A POST with no body, returning the raw reply.
     */
    @POST("mobile/reservations/v1/make/prepare/reservation")
    fun addPurchasePageData(): Call<ResponseBody>

    /**
     * Typed as Any, so callers get the converter's generic representation rather than a model.
     */
    @GET("/mobile/reservations/v1/make/purchase/data")
    fun getPurchaseData(): Call<Any>

    /**
     * Two getTripSummary overloads share this route. This one sends originId as fareIds and random
     * under its own key, while the next sends fareIds twice. Because the second parameters are
     * Double? and String?, a call with a bare null as the second argument is ambiguous in Kotlin.
     */
    @GET("mobile/reservations/v1/trips/summary")
    fun getTripSummary(@Query("fareIds") originId: String?, @Query("random") random: Double?): Call<ApiResponse<TripSummaryResponse>>

    @GET("mobile/reservations/v1/trips/summary")
    fun getTripSummary(@Query("fareIds") originId: String?, @Query("fareIds") destinationId: String?): Call<ResponseBody>

    /**
     * The suspend form of the two-id request, decoding into TripSummaryWrapper.
     */
    @GET("mobile/reservations/v1/trips/summary")
    suspend fun getTripSummaryS(@Query("fareIds") originId: String?, @Query("fareIds") destinationId: String?): TripSummaryWrapper

    /**
     * Decoded directly into ConfirmationResponse.
     */
    @GET("/mobile/reservations/v1/make/confirmation")
    fun getConfirmationData(): Call<ConfirmationResponse>

    /**
     * Posts the same body type to the same route as setTrips, but declares a Unit result, so no
     * parsed body is handed to the caller.
     */
    @POST("/mobile/reservations/v1/trips")
    fun setTripsEmpty(@Body fareIds: SetSelectedRequest): Call<Unit>

    /**
     * The raw-body twin of setTripsEmpty, for callers that read the reply.
     */
    @POST("/mobile/reservations/v1/trips")
    fun setTrips(@Body fareIds: SetSelectedRequest): Call<ResponseBody>

    /**
     * Two overloads share this route. Kotlin prefers the candidate that needs no default
     * arguments, so a call with only pnrRef and surname resolves to this typed ReservationFull
     * version.
     */
    @GET("/mobile/reservations/v1/reservationRetrieve/{pnrRef}/{surname}")
    fun retrieveReservation(@Path("pnrRef") pnrRef: String, @Path("surname") surname: String): Call<ReservationFull>

    /**
     * The raw ResponseBody overload is chosen only when merchandise is passed explicitly; for
     * example, 0 appends merchandise=0 to the query.
     */
    @GET("/mobile/reservations/v1/reservationRetrieve/{pnrRef}/{surname}")
    fun retrieveReservation(@Path("pnrRef") pnrRef: String, @Path("surname") surname: String,
                            @Query("merchandise") merchandise: Int = 0): Call<ResponseBody>
    /**** End Reservation controller */

    /**** Start UpdatePassengers **/
    @GET("/mobile/reservations/v1/make/passenger")
    fun getPassengerInfo(): Call<ResponseBody>

    @Headers("X-XSRF-TOKEN: ")
    @POST("/mobile/reservations/v1/make/passenger/mobile")
    fun setPassenger(@Body body: SetPassengerRequest): Call<ResponseBody>

    /** Start Ancillary Services **/
    @POST("/mobile/ancillaries/v1/ancillaries")
    fun retrieveAncillaries(@Body body: AncillariesRQ): Call<AncillariesRS>

    /**
     * The suspend twin of retrieveAncillaries, using the same route and body.
     */
    @POST("/mobile/ancillaries/v1/ancillaries")
    suspend fun suspendedRetrieveAncillaries(@Body body: AncillariesRQ): AncillariesRS

    /**
     * Returns a single CarHireBooking. updateCarHireDates below takes the same request type but
     * returns an ApiResponse wrapping a list.
     */
    @POST("mobile/ancillaries/v1/make/ancillary/carHire")
    suspend fun carHireSelectedBean(@Body request: UpdateCarHireRequest): CarHireBooking

    @POST("mobile/ancillaries/v1/make/carHireDate")
    suspend fun updateCarHireDates(@Body request: UpdateCarHireRequest): ApiResponse<List<CarHireBooking>>

    @POST("mobile/ancillaries/v1/make/ancillary/hex")
    fun updateHex(@Body request: HeathrowExpressRequestData): Call<ResponseBody>

    @GET("/mobile/ancillaries/v1/make/ancillary/paxInfo")
    fun getInsuranceData(): Call<ResponseBody>

    @POST("/mobile/ancillaries/v1/make/ancillary/insurance")
    fun addInsuranceData(@Body insurance: TravelInsurance): Call<ResponseBody>

    @POST("mobile/ancillaries/v1/make/ancillary")
    fun removeAncillaries(@Body request: RemoveAncillariesRequest): Call<ResponseBody>

    /**
     * Uses the same SaleCode default as the travel-essentials methods. getMeals, addMeals,
     * updateMeals and deleteMeals share one route and differ only by HTTP verb and body.
     */
    @GET("mobile/ancillaries/v1/makeTravelExtras/meals")
    fun getMeals(@Header("SaleCode") saleCode: String = "EI-MOBILE"): Call<MealsResponse>

    @POST("mobile/ancillaries/v1/makeTravelExtras/meals")
    fun addMeals(@Body request: CodeList): Call<ResponseBody>

    @PUT("mobile/ancillaries/v1/makeTravelExtras/meals")
    fun updateMeals(@Body request: CodeList): Call<ResponseBody>

    @DELETE("mobile/ancillaries/v1/makeTravelExtras/meals")
    fun deleteMeals(): Call<ResponseBody>

    /**
     * The correlation id and Cookie header are required arguments with no defaults, so every
     * caller must supply both.
     */
    @POST("mobile/ancillaries/v1/make/ancillary/carParking")
    fun addCarParking(@Header("X-Correlation-ID") correlationId: String,
                      @Header("Cookie") cookie: String,
                      @Body request: AddCarParkingRequest): Call<ResponseBody>

    @GET("mobile/ancillaries/v1/make/ancillary/extra")
    fun getTravelExtraData(): Call<ResponseBody>

    @GET("mobile/ancillaries/v1/make/ancillary/sms")
    fun getSms(): Call<ResponseBody>

    /**
     * One POST route serves this SMS call, taking an SmsResponse object as the request body.
     */
    @POST("mobile/ancillaries/v1/make/ancillary/sms")
    fun addRemoveSms(@Body response: SmsResponse): Call<ResponseBody>

    @POST("mobile/ancillaries/v1/make/ancillary/lounge")
    fun addRemoveLounge(@Body request: LoungeRequest): Call<ResponseBody>

    /**
     * The suspend variant of addRemoveLounge on the same route, decoding into LoungeResponse.
     */
    @POST("mobile/ancillaries/v1/make/ancillary/lounge")
    suspend fun addRemoveLoungeS(@Body request: LoungeRequest): LoungeResponse

    @POST("mobile/ancillaries/v1/make/ancillary/seat")
    fun updateSeats(@Body request: UpdateSeatsRequest): Call<ResponseBody>

    /**
     * Carries a FilterType annotation naming ExitSeatErrorFilter, which the Call-based updateSeats
     * on the same route lacks. Any effect of the annotation comes from code that reads it at
     * request time.
     */
    @FilterType(clazz = ExitSeatErrorFilter::class)
    @POST("mobile/ancillaries/v1/make/ancillary/seat")
    suspend fun updateSeatsSuspended(@Body request: UpdateSeatsRequest): UpdateSeatsResponse

    /**
     * Same bag route as updateSelectedBagsSuspended, exposed through the Single return type instead
     * of a suspend function.
     */
    @POST("mobile/ancillaries/v1/make/ancillary/bag")
    fun updateSelectedBagsAsync(@Body request: UpdateBagRequest): Single<ResponseBody>

    /**
     * The Single sibling above needs an RxJava call adapter registered with Retrofit, but this
     * suspend form does not. A non-2xx reply throws here rather than being returned.
     */
    @POST("mobile/ancillaries/v1/make/ancillary/bag")
    suspend fun updateSelectedBagsSuspended(@Body request: UpdateBagRequest): ResponseBody

    @GET("mobile/ancillaries/v1/make/ancillary/essential/mobile")
    fun requestSeatMap(): Call<ResponseBody>

    /**
     * Uses the same route as requestSeatMap, but as a suspend call decoding into
     * RequestSeatMapResponse.
     */
    @GET("mobile/ancillaries/v1/make/ancillary/essential/mobile")
    suspend fun requestSeatMapSuspended(): RequestSeatMapResponse

    /**
     * Unlike the requestSeatMap pair, this posts a BookingInfo body to a separate seatmap route
     * and decodes the reply into SeatMapResponseJSON.
     */
    @POST("/mobile/ancillaries/v1/seatmap")
    fun retrieveSeatMap(@Body bookingInfo: BookingInfo): Call<SeatMapResponseJSON>

    /**
     * Reuses UpdateBagRequest, the body type of the bag routes, on the sport route.
     */
    @POST("mobile/ancillaries/v1/make/ancillary/sport")
    fun updateSportsBags(@Body request: UpdateBagRequest): Call<ResponseBody>

    /**
     * A POST with no body, returning the raw reply.
     */
    @POST("/mobile/ancillaries/v1/travelExtrasGrid")
    fun getTravelExtrasGrid(): Call<ResponseBody>
    /**** End Ancillary services **/

    @POST("mobile/payments/v1/dcc")
    fun dcc(@Body dccInfo: DCCInfo): Call<DCCResponse>

    /**
     * Posts a DCCRatesRequest and decodes the reply into DccRatesResponse. This is a separate path
     * from the dcc route above.
     */
    @POST("/mobile/payments/v1/dccrates")
    fun getDccRates(@Body dccRatesRequest: DCCRatesRequest): Call<DccRatesResponse>

    /**** Start Purchase **/
    @PUT("mobile/payments/v1/vouchers")
    fun addVoucher(@Body body: VoucherRequest): Call<ResponseBody>

    /**
     * Removing a voucher sends no body. addVoucher uses PUT with a VoucherRequest on the same
     * route.
     */
    @DELETE("mobile/payments/v1/vouchers")
    fun removeVoucher(): Call<ResponseBody>

    /**
     * mode fills the segment after v1: for example, mode = "make" gives
     * mobile/reservations/v1/make/purchase/reservation.
     */
    @POST("mobile/reservations/v1/{mode}/purchase/reservation")
    fun purchaseReservation(@Path("mode") mode: String, @Body purchaseRequest: PurchaseRequest): Call<ResponseBody>

    @POST("/mobile/payments/v1/authenticationkey")
    fun retrieveAuthenticationKey(@Body request: AuthenticationKeyRequestParams): Call<AuthenticationKeyResponse>

    @POST("/mobile/payments/v1/threeds-authenticate")
    fun threeDSAuth(@Body request: ThreeDSAuthenticateRequest): Call<ThreeDSAuthResponse>

    /**
     * code is a path segment, so it is percent-encoded.
     */
    @GET("/mobile/payments/v1/paymentCards/{code}")
    fun getApplicablePaymentCards(@Path("code") code: String): Call<PaymentData>

    /**
     * type defaults to all, so omitting it sends type=all.
     */
    @GET("/mobile/payments/v1/methods")
    fun getPaymentMethods(@Query("type") value: String = "all"): Call<PaymentData>

    @FormUrlEncoded
    @POST("/mobile/payments/v1/threeds/notifications/challenge/{notificationUrlJwt}")
    fun threeDsMethodCompletionNotification(@Path("notificationUrlJwt") notificationUrlJwt: String,
                                            @Field("cres") cres: String,
                                            @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded"): Call<ResponseBody>
    /**** End Purchase **/

    /**** Start MMB **/
    @POST("/mobile/reservations/v1/manage/pnr")
    fun retrievePNR(@Body request: RetrievePNRRequest): Call<DashboardResponse>

    @POST("/mobile/payments/v1/payments")
    fun createPayment(@Body request: PaymentRequest): Call<ResponseBody>

    /**
     * retrievePNR above and this method both decode into DashboardResponse, but they use different
     * routes and request types.
     */
    @POST("/mobile/reservations/v1/manage/dashboard")
    fun getDashboard(@Body request: DashboardRequest): Call<DashboardResponse>

    /**
     * Three methods post the same AirCheckInRequest to this route. checkIn and
     * checkInResponseParsed both return the raw body, while checkInResponse decodes into
     * AirCheckInResponse.
     */
    @POST("mobile/ground-ops/v1/checkin")
    fun checkIn(@Body body: AirCheckInRequest): Call<ResponseBody>

    @POST("mobile/ground-ops/v1/checkin")
    fun checkInResponse(@Body body: AirCheckInRequest): Call<AirCheckInResponse>

    @POST("mobile/ground-ops/v1/checkin")
    fun checkInResponseParsed(@Body body: AirCheckInRequest): Call<ResponseBody>

    /**
     * getDashboardData decodes into DashboardDataResponse, while getDashboardDataS on the same
     * route returns the raw body.
     */
    @POST("mobile/reservations/v1/manage/dashboard/data")
    fun getDashboardData(@Body request: DashboardRequest): Call<DashboardDataResponse>

    @POST("mobile/reservations/v1/manage/dashboard/data")
    fun getDashboardDataS(@Body request: DashboardRequest): Call<ResponseBody>
    /**** End MMB **/

    /**** Start OBE **/
    @POST("/mobile/loyalty/v1/profileEI/logout")
    fun logoutObeRequest(): Call<ResponseBody>

    /**
     * A POST with no body, returning the raw reply.
     */
    @POST("/mobile/loyalty/v1/session")
    fun createOBESession(): Call<ResponseBody>

    /**
     * Uses the v2 loyalty path and decodes the reply into AviosData.
     */
    @GET("/mobile/loyalty/v2/price-points")
    fun getAviosPoints(): Call<AviosData>

    /**
     * Same path as profileCreate, but sent with PUT.
     */
    @PUT("/mobile/loyalty/v1/profiles")
    fun modifyProfile(@Body body: ProfileModifyJsonAPIGW): Call<ResponseBody>

    /**
     * Reads profiles through the v2 path and returns the raw body.
     */
    @GET("/mobile/loyalty/v2/profiles")
    fun getProfilesV2(): Call<ResponseBody>

    /**
     * Posts a SelectAviosRequest to the make/pricepoints route and decodes the reply into
     * SelectAviosResponse.
     */
    @POST("/mobile/loyalty/v1/make/pricepoints")
    fun selectAviosCupon(@Body selectAviosRequest: SelectAviosRequest): Call<SelectAviosResponse>
    /**** End OBE **/

    /**** Start App **/
    @POST("/mobile/utilities/v1/email")
    fun sendEmail(@Body body: SendEmailRequest): Call<ResponseBody>
    /**** End App **/

}
