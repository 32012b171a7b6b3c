package com.ixtabex.data.remote.api

import com.ixtabex.backend.Backend
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.shopping.model.fixed.ErrorResponse
import com.ixtabex.shopping.model.fixed.Fare
import com.ixtabex.shopping.model.selected.SetSelectedRequest
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Two jobs run through the app's own Retrofit services and Gson parser against the stand-in
 * backend (stubs/com/ixtabex/backend): booking (search, choose fares, trip summary, what the
 * passenger form must ask) and flight status of a flight found by the search, with the error
 * answers those screens read.
 */
class BackendJobsTest {

    private lateinit var retrofit: Retrofit
    private val session = "backend-jobs-test"
    private val day = LocalDate.now().plusDays(20).toString()
    private val back = LocalDate.now().plusDays(27).toString()

    @Before
    fun startBackend() {
        val port = Backend.start(0)
        retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:$port/api/")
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
}
