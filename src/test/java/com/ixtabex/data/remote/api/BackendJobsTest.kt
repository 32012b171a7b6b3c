package com.ixtabex.data.remote.api

import com.ixtabex.backend.Backend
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
import com.ixtabex.network.model.PassengerItem
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.model.SecurityInfo
import com.ixtabex.network.model.SetPassengerRequest
import com.ixtabex.network.model.phub.AuthenticationKeyResponse
import com.ixtabex.network.model.travelextra.HeathrowExpressRequestData
import com.ixtabex.network.model.trips.DashboardRequest
import com.ixtabex.network.model.trips.RetrievePNRRequest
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
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Two jobs run through the app's own Retrofit services and Gson parser against the stand-in
 * backend (stubs/com/ixtabex/backend): booking (search, choose fares, trip summary, what the
 * passenger form must ask), flight status of a flight found by the search, Heathrow Express as a
 * travel extra, finding a booking to manage, and changing a member's email, with the error answers
 * those screens read. The client sends the session's correlation id and the signed-in member's
 * token as the app's gateway interceptor does.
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
        val port = Backend.start(0)
        CrossServicesAuthStorage.correlationId = session
        base = "http://127.0.0.1:$port/api/"
        client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (chain.request().header("X-Correlation-ID") == null) request.header("X-Correlation-ID", session)
            signedIn?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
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
        val outFare = outbound.first().priceInfo.fares.first()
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
        val pnr = book(retrofit.create(ManageFlightSearchService::class.java), "Ann", "Byrne", "ann@example.org")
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

    private suspend fun select(shopping: ManageFlightSearchService, from: String, to: String) {
        val flight = shopping.getManagedFixedFlight(session, "low", day, null, from, to, 1, 0, 0, 0, "make")!!
            .data.journey.outbound.flights.first()
        shopping.selectTrips(session, SetSelectedRequest().apply { fareIds = listOf(flight.priceInfo.fares.first().id) })
    }

    /** Books DUB-LHR for one adult, paid by card as the checkout pays, and gives the booking reference. */
    private suspend fun book(shopping: ManageFlightSearchService, first: String, last: String, email: String): String {
        select(shopping, "DUB", "LHR")
        post("mobile/reservations/v1/make/passenger/mobile", SetPassengerRequest(email = email, numberOfYoungAdult = 0,
            passengerList = listOf(PassengerItem().apply { firstName = first; lastName = last; title = "MS"; type = "ADULT"; passengerId = 1 })))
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
        val request = Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            assertTrue("$path: $text", response.isSuccessful)
            return text
        }
    }
}
