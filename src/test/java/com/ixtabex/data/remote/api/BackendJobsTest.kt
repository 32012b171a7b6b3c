package com.ixtabex.data.remote.api

import com.ixtabex.backend.Backend
import com.ixtabex.core.utils.toBookFlight
import com.ixtabex.core.utils.toBookFlightFromDashboard
import com.ixtabex.core.view.base.BaseSearchFragment
import com.ixtabex.data.remote.dto.CustLoyaltyDto
import com.ixtabex.data.remote.dto.CustomerDto
import com.ixtabex.data.remote.dto.ErrorsJson
import com.ixtabex.data.remote.dto.ProfileDto
import com.ixtabex.data.remote.dto.ProfileModifyDto
import com.ixtabex.data.repository.ChangeEmailRepositoryImpl
import com.ixtabex.data.repository.ChangeFeeRepositoryImpl
import com.ixtabex.data.repository.ChangeFlightRepositoryImpl
import com.ixtabex.data.repository.TravelExtrasRepositoryImpl
import com.ixtabex.module.common.Resource
import com.ixtabex.module.heathrowExpress.domain.AddHeathrowExpressUseCase
import com.ixtabex.module.profile.myDetails.changeEmail.domain.ChangeEmailUseCase
import com.ixtabex.module.profile.myDetails.changeEmail.domain.EmailAlreadyUsedException
import com.ixtabex.module.purchase.model.PaymentToken
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.PassengerItem
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.model.SecurityInfo
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.network.model.SetPassengerRequest
import com.ixtabex.network.model.trips.DashboardDataResponse
import com.ixtabex.network.model.phub.AuthenticationKeyResponse
import com.ixtabex.network.model.travelextra.HeathrowExpressRequestData
import com.ixtabex.network.model.trips.DashboardRequest
import com.ixtabex.network.model.trips.RetrievePNRRequest
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.CheckInService
import com.ixtabex.network.refactor.service.CorrelationIdInterceptor
import com.ixtabex.network.refactor.service.DashboardService
import com.ixtabex.network.refactor.service.ReservationsService
import com.ixtabex.network.requests.tokenex.TokenizeRequestParams
import com.ixtabex.network.utils.CrossServicesAuthStorage
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.shopping.model.fixed.ErrorResponse
import com.ixtabex.shopping.model.fixed.Fare
import com.ixtabex.shopping.model.selected.SetSelectedRequest
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.net.URLEncoder
import java.util.Base64
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.json.JSONArray
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.google.firebase.provider.FirebaseInitProvider
import com.ixtabex.testing.InMemoryAndroidKeyStore
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Two jobs run through the app's own Retrofit services and Gson parser against the stand-in
 * backend (stubs/com/ixtabex/backend): booking (search, choose fares, trip summary, what the
 * passenger form must ask), flight status of a flight found by the search, Heathrow Express as a
 * travel extra, finding a booking to manage, and changing a member's email, with the error answers
 * those screens read; a booking for two found by trip lookup and check-in through the app's own
 * services. The client sends the stored correlation id and the signed-in member's token as the app's
 * gateway interceptor does, and keeps the id a reply announces (the app's CorrelationIdInterceptor).
 */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {

    private lateinit var retrofit: Retrofit
    private lateinit var client: OkHttpClient
    private lateinit var base: String
    private var signedIn: String? = null
    private val session = "backend-jobs-test"
    private val day = LocalDate.now().plusDays(20).toString()
    private val back = LocalDate.now().plusDays(27).toString()

    @Before
    fun startBackend() {
        // The device's key store and Firebase, and the port of configs.json, for the app's own services.
        InMemoryAndroidKeyStore.install()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.ixtabex.mobile.firebaseinitprovider")
        val port = Backend.start(8080)
        CrossServicesAuthStorage.correlationId = session
        base = "http://127.0.0.1:$port/api/"
        client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (chain.request().header("X-Correlation-ID") == null) {
                request.header("X-Correlation-ID", CrossServicesAuthStorage.correlationId)
            }
            signedIn?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.addInterceptor(CorrelationIdInterceptor()).build()
        retrofit = Retrofit.Builder()
            .baseUrl(base)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.jsonParser))
            .build()
    }

    @After
    fun stopBackend() = Backend.stop()

    @Test
    fun searchChooseFaresThenSummaryAndPassengerFormFollowTheSearch() = runBlocking {
        val shopping = retrofit.create(ManageFlightSearchService::class.java)
        val found = shopping.getManagedFixedFlight(session, "low", day, back, "DUB,LHR", "LHR,DUB",
            1, 0, 0, 1, "make")!!.data
        val outbound = found.journey.outbound.flights
        assertTrue(outbound.isNotEmpty())
        for (flight in outbound) {
            val trip = flight.trips.single()
            assertEquals("DUB", trip.departure.airportCode)
            assertTrue(trip.departure.date.startsWith(day))
            // Economy fares in price order, read through the app's fare type adapter.
            val fares = flight.priceInfo.fares
            assertEquals(listOf(Fare.TypeEnum.saver, Fare.TypeEnum.plus, Fare.TypeEnum.flex), fares.map { it.type })
            assertTrue(fares.zipWithNext().all { (a, b) -> a.price < b.price })
        }
        val outFare = outbound.first().priceInfo.fares.first { it.seats >= 2 }
        val inFare = found.journey.inbound.flights.first().priceInfo.fares[1]

        shopping.selectTrips(session, SetSelectedRequest().apply { fareIds = listOf(outFare.id, inFare.id) })
        val summary = shopping.getTripSummary(session, null, Math.random())!!.data
        val outPrices = summary.journey.outbound.priceInfo
        val inPrices = summary.journey.inbound.priceInfo
        val adult = outPrices.fares.single { it.passengerType == "adult" }
        val child = outPrices.fares.single { it.passengerType == "child" }
        assertTrue(child.subTotal < adult.subTotal)
        val due = BigDecimal(summary.totalSummary.totalDue)
        assertEquals(BigDecimal.valueOf(outPrices.subTotal + inPrices.subTotal).setScale(2, RoundingMode.HALF_UP), due.setScale(2))

        val form = shopping.getPassengerInfo(session)!!
        assertEquals(1, form.numberOfAdult)
        assertEquals(1, form.numberOfChild)
        assertTrue(form.isUkRoute)

        try {
            shopping.getManagedFixedFlight(session, "low", day, null, "XXX", "LHR", 1, 0, 0, 0, "make")
            fail("an unknown airport must be refused")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
            val error = JsonUtils.fromJson<ErrorResponse>(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)!!
            assertEquals("module.airport.unknown", error.messages.first().detail.key)
        }
    }

    @Test
    fun flightStatusOfASearchedFlightAndAnUnknownNumber() = runBlocking {
        val shopping = retrofit.create(ManageFlightSearchService::class.java)
        val trip = shopping.getManagedFixedFlight(session, "low", day, null, "DUB", "JFK", 1, 0, 0, 0, "make")!!
            .data.journey.outbound.flights.first().trips.single()
        val number = trip.info.carrierAirlineCode + trip.info.number

        val status = retrofit.create(FlightInformationService::class.java).getFlightInfo(day, number)
        val leg = status.flightInfoDetails.single().flightLegInfos.single()
        assertEquals("DUB", leg.departureAirport.locationCode)
        assertEquals("JFK", leg.arrivalAirports.single().locationCode)
        val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(leg.departureDateTime.scheduled)
        assertEquals(trip.departure.date, parsed)

        try {
            retrofit.create(FlightInformationService::class.java).getFlightInfo(day, "EI9999")
            fail("no flight EI9999 flies")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }

    @Test
    fun heathrowExpressIsAddedToALondonTripAndRefusedElsewhere() = runBlocking {
        val shopping = retrofit.create(ManageFlightSearchService::class.java)
        val addHeathrowExpress = AddHeathrowExpressUseCase(TravelExtrasRepositoryImpl(retrofit.create(TravelExtrasApiService::class.java)))
        val request = HeathrowExpressRequestData("SINGLE", "HEX", 0, 1)
        select(shopping, "DUB", "LHR")
        val before = BigDecimal(shopping.getTripSummary(session, null, Math.random())!!.data.totalSummary.totalDue)

        assertTrue(addHeathrowExpress(request).toList().last() is Resource.Success)
        val after = BigDecimal(shopping.getTripSummary(session, null, Math.random())!!.data.totalSummary.totalDue)
        assertTrue(after > before)

        select(shopping, "DUB", "JFK")
        val refused = addHeathrowExpress(request).toList().last() as Resource.Error
        assertEquals(409, (refused.exception as HttpException).code())
    }

    @Test
    fun aBookingIsFoundToManageOrChangeByReferenceWithItsEmailOrSurnameOnly() = runBlocking {
        val pnr = book(retrofit.create(ManageFlightSearchService::class.java), listOf("Ann"), "Byrne", "ann@example.org")
        val manage = retrofit.create(ManageApiService::class.java)

        // Change flight: the booking's search, then the flights it can change to.
        val change = ChangeFlightRepositoryImpl(manage).executeChangeFlight(pnr, null, null, "ANN@example.org", false)
        assertEquals(1, change.bookerBarResponse.numAdults)
        assertEquals("DUB", change.bookerBarResponse.reservationFlightsSummary!!.journeySummary.single().originCode)
        val offered = change.fixedFlightsManagedResponse.journey.outbound.flights
        assertTrue(offered.isNotEmpty() && offered.all { it.trips.first().departure.airportCode == "DUB" })
        val fee = ChangeFeeRepositoryImpl(retrofit.create(ChangeFeeApiService::class.java)).getChangeFee(false)
        assertTrue("a short-haul change fee is shown, not $fee", fee!!.matches(Regex("\\D\\d+")))
        val dashboard = manage.getDashboard(DashboardRequest("byrne", pnr))
        assertEquals(listOf("Ann Byrne"), dashboard.travelerInfo.passengerDetails.map { it.passengerName })

        for (wrong in listOf<suspend () -> Any>({ manage.getPNR(RetrievePNRRequest(pnr, null, null, "bob@example.org", false), session) },
                { manage.getDashboard(DashboardRequest("Smith", pnr)) })) {
            try {
                wrong()
                fail("a booking is shown only to who gives its email or surname")
            } catch (e: HttpException) {
                assertEquals(404, e.code())
            }
        }
    }

    @Test
    fun aBookingForTwoIsFoundByTripLookupAndCheckInWithEachOnesSeatAndBag() = runBlocking {
        val chosen = mutableListOf<String>()
        val pnr = book(retrofit.create(ManageFlightSearchService::class.java), listOf("Ann", "Tom"), "Byrne", "ann@example.org") {
            val datum = JSONObject(get("mobile/ancillaries/v1/make/ancillary/essential/mobile")).getJSONArray("data").getJSONObject(0)
            val seats = datum.getJSONObject("seatsData").getJSONArray("seatMapDisplay").getJSONObject(0)
                .getJSONObject("seatMap").getJSONObject("seatsAsMap")
            val free = seats.keys().asSequence().map { seats.getJSONObject(it) }.filter { it.getInt("status") == 1 }.take(2).toList()
            val bags = datum.getJSONArray("bagsOnSegmentsList").getJSONObject(0).getJSONArray("passengerBagList")
            for (pax in 0..1) {
                // The app's 0-based passenger ids (paxIndex), a seat and a bag of its own each.
                post("mobile/ancillaries/v1/make/ancillary/seat", JSONObject().put("segment", "0").put("paxIndex", "$pax")
                    .put("row", "${free[pax].getInt("seatRow")}").put("column", "${free[pax].getInt("seatCol")}").put("select", "true"))
                chosen += free[pax].getString("tooltipLabel")
                val option = bags.getJSONObject(pax).getJSONArray("bagList").getJSONObject(0).getJSONArray("bagOptionList")
                    .getJSONObject(pax + 1)
                post("mobile/ancillaries/v1/make/ancillary/bag", JSONObject().put("selectedBagCode", JSONArray().put(option.getJSONArray("codeList")[0])))
                chosen += option.getString("displayWeight")
            }
        }

        // Trip lookup: the reservation and the dashboard through the app's services and parsers.
        val seatsAndBags = { trip: BookFlight ->
            trip.passengers.flatMap { listOf(it.seats.values.single().seatNumber, it.bags.values.single().values.single().bagSize + "kg") }
        }
        val reservation = viaApp<ReservationFull> { ReservationsService().retrieveReservation(pnr, "byrne", true, false, it) }
        assertEquals(chosen, seatsAndBags(reservation.toBookFlight()!!))
        val dashboard = viaApp<DashboardDataResponse> { DashboardService().getDashboardData(DashboardRequest("Byrne", pnr), it) }
            .data.single()
        assertTrue(dashboard.likeToDoInfo.isChangeFlightAvailable)
        assertEquals(chosen, seatsAndBags(dashboard.toBookFlightFromDashboard()))

        // Check-in finds it with a ticket coupon for each flight, so it may go on to check in.
        val checkIn = viaApp<ReservationFull> { emitter ->
            CheckInService().retrieveReservation(pnr, "Byrne", object : IxtaBexResponseListener<ReservationFull> {
                override fun onSuccess(response: ReservationFull?) = emitter.onSuccess(response!!)
                override fun onFailure(response: ReservationFull?, error: ServiceError) = emitter.onError(ServiceErrorException(error))
            })
        }
        assertTrue(BaseSearchFragment.checkFullFlightInfo(checkIn.toBookFlight()))
    }

    /** Runs one of the app's services and waits for its answer, letting the main looper deliver it. */
    private fun <T : Any> viaApp(call: (SingleEmitter<T>) -> Unit): T {
        val result = Single.create(call).test()
        for (wait in 1..400) if (!result.await(50, TimeUnit.MILLISECONDS)) ShadowLooper.idleMainLooper()
        return result.assertNoErrors().values().single()
    }

    @Test
    fun aMemberChangesEmailToAFreeAddressOnlyAndVerifiesItOnce() = runBlocking {
        val emails = retrofit.create(EmailApiService::class.java)
        val changeEmail = ChangeEmailUseCase(ChangeEmailRepositoryImpl(emails))
        signedIn = member("bob", "bob@example.org")
        assertTrue(changeEmail("bob.new@example.org").toList().last() is Resource.Success)

        signedIn = member("ann", "ann@example.org")
        val taken = changeEmail("BOB.new@example.org").toList().last() as Resource.Error
        assertTrue(taken.exception is EmailAlreadyUsedException)
        val token = (changeEmail("ann.new@example.org").toList().last() as Resource.Success).data!!

        // The verification link gives the token back URL-encoded, as the app puts it in the link.
        val linked = URLEncoder.encode(token, "UTF-8")
        val verify = ProfileModifyDto(ProfileDto(CustomerDto(listOf(CustLoyaltyDto(SecurityInfo("ann.new@example.org"))))))
        val first = emails.verifyEmail(linked, verify).execute().body()!!.string()
        assertNull(JsonUtils.fromJson<ErrorsJson>(first, ErrorsJson::class.java)!!.errors)
        val again = emails.verifyEmail(linked, verify).execute().body()!!.string()
        assertEquals("309", JsonUtils.fromJson<ErrorsJson>(again, ErrorsJson::class.java)!!.errors!!.errors!!.single().code)
    }

    /** A sign-in token of the member as the sign-in provider gives it (only its claims are read). */
    private fun member(id: String, email: String) = "x." + Base64.getUrlEncoder().withoutPadding()
        .encodeToString("""{"sub":"auth0|$id","email":"$email"}""".toByteArray()) + ".y"

    private suspend fun select(shopping: ManageFlightSearchService, from: String, to: String, adults: Int = 1) {
        val flight = shopping.getManagedFixedFlight(session, "low", day, null, from, to, adults, 0, 0, 0, "make")!!
            .data.journey.outbound.flights.first()
        shopping.selectTrips(session, SetSelectedRequest().apply { fareIds = listOf(flight.priceInfo.fares.first { it.seats >= adults }.id) })
    }

    /** Books DUB-LHR for the adults, with the extras chosen, paid by card as the checkout pays; gives the booking reference. */
    private suspend fun book(shopping: ManageFlightSearchService, first: List<String>, last: String, email: String,
                             extras: () -> Unit = {}): String {
        select(shopping, "DUB", "LHR", first.size)
        post("mobile/reservations/v1/make/passenger/mobile", SetPassengerRequest(email = email, numberOfYoungAdult = 0,
            numberOfAdult = first.size, passengerList = first.mapIndexed { id, name ->
                PassengerItem().apply { firstName = name; lastName = last; title = "MS"; type = "ADULT"; passengerId = id }
            }))
        extras()
        val key = JsonUtils.fromJson<AuthenticationKeyResponse>(post("mobile/payments/v1/authenticationkey", JSONObject()),
            AuthenticationKeyResponse::class.java)!!
        val card = retrofit.create(TokenizeApiService::class.java).tokenizeWithCVV(TokenizeRequestParams(key.tokProviderClientId,
            key.timestamp, key.authenticationKey, key.tokenScheme, "4111111111111111", "123"))
        val due = shopping.getTripSummary(session, null, Math.random())!!.data.totalSummary.totalDue
        val payment = JSONObject(post("mobile/payments/v1/payments", PaymentRequest(due.toFloat(), "EUR", "CARD", card.token)))
        val reservation = post("mobile/reservations/v1/make/purchase/reservation", PaymentToken(payment.getString("token")))
        return JSONObject(reservation).getJSONArray("data").getJSONObject(0).getString("pnr")
    }

    private fun post(path: String, body: Any): String {
        val json = if (body is JSONObject) body.toString() else JsonUtils.toJson(body)
        return call(Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType())).build())
    }

    private fun get(path: String) = call(Request.Builder().url(base + path).build())

    private fun call(request: Request): String {
        client.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            assertTrue("${request.url}: $text", response.isSuccessful)
            return text
        }
    }
}
