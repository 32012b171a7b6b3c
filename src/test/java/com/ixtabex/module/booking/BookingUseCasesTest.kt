package com.ixtabex.module.booking

import com.ixtabex.core.model.FlexDayItem
import com.ixtabex.core.model.FlexResponse
import com.ixtabex.mobile.R
import com.ixtabex.module.bookAFlight.domain.model.NearestAirport
import com.ixtabex.module.bookAFlight.domain.model.SearchFlightData
import com.ixtabex.module.bookAFlight.domain.repository.BookAFlightRepository
import com.ixtabex.module.bookAFlight.domain.useCase.GetDestinationAirportsCodesUseCase
import com.ixtabex.module.carhire.presentation.states.messageToReadableFormat
import com.ixtabex.module.common.Resource
import com.ixtabex.module.flightSearchResult.presentation.utils.isFlexResponseIncomplete
import com.ixtabex.module.heathrowExpress.domain.AddHeathrowExpressUseCase
import com.ixtabex.module.heathrowExpress.domain.HeathrowExpressRepository
import com.ixtabex.module.purchase.domain.PaymentMethodsRepository
import com.ixtabex.module.purchase.domain.PaymentOptionsUseCase
import com.ixtabex.module.purchase.presentation.BookingFlowMode
import com.ixtabex.network.base.PaymentRequestType
import com.ixtabex.network.model.travelextra.HeathrowExpressRequestData
import com.ixtabex.network.model.purchase.PaymentOption
import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Rules of the booking jobs that run through first-commit use cases: the destinations offered for
 * an origin (search form), the flexible-date bar (results), the car hire warning text, the
 * Heathrow Express booking and the payment methods asked for at checkout.
 */
class BookingUseCasesTest {

    @Test
    fun destinationsOfAnOriginComeAfterLoadingAndAFailureEndsInError() = runBlocking {
        val failure = IllegalStateException("no route")
        val repository = FakeBookAFlightRepository { origin -> if (origin == "DUB") listOf("LHR", "CDG") else throw failure }
        val useCase = GetDestinationAirportsCodesUseCase(repository)

        assertEquals(listOf(Resource.Loading, Resource.Success(listOf("LHR", "CDG"))), useCase("DUB").toList())
        val failed = useCase("XXX").toList()
        assertEquals(Resource.Loading, failed[0])
        assertSame(failure, (failed[1] as Resource.Error).exception)
    }

    @Test
    fun aFlexBoundWithoutPricesOrServiceIsIncomplete() {
        val response = FlexResponse(
            results = listOf(
                listOf(FlexDayItem(price = null, isService = null), FlexDayItem(price = "49.99")),
                listOf(FlexDayItem(price = null, isService = null), FlexDayItem(price = null, isService = null)),
            )
        )
        assertFalse(response.isFlexResponseIncomplete(0))
        assertTrue(response.isFlexResponseIncomplete(1))
    }

    @Test
    fun onlyTheExceededTimeKeyGivesTheCarHireTimeWarning() {
        assertEquals(R.string.car_hire_message_exceed_time, messageToReadableFormat("car.restriction.exceededtime.warning"))
        assertEquals(R.string.car_hire_message_general, messageToReadableFormat("car.restriction.other"))
        assertEquals(R.string.car_hire_message_general, messageToReadableFormat(null))
    }

    @Test
    fun heathrowExpressBookingSucceedsOrReportsTheFailure() = runBlocking {
        val failure = RuntimeException("timeout")
        var fail = false
        val repository = object : HeathrowExpressRepository {
            override suspend fun addHeathrowExpress(heathrowExpressRequestData: HeathrowExpressRequestData): ResponseBody {
                if (fail) throw failure
                return "".toResponseBody(null)
            }
        }
        val useCase = AddHeathrowExpressUseCase(repository)
        val request = HeathrowExpressRequestData("HEX-RTN", "1", noOfChild = 0, noOfAdult = 2)

        assertEquals(listOf(Resource.Loading, Resource.Success(null)), useCase(request).toList())
        fail = true
        assertEquals(listOf(Resource.Loading, Resource.Error(failure)), useCase(request).toList())
    }

    @Test
    fun aFlightChangeAsksForTheApplicablePaymentMethodsAndABookingForAllOfThem() = runBlocking {
        val asked = mutableListOf<PaymentRequestType>()
        val repository = object : PaymentMethodsRepository {
            override suspend fun getPaymentMethods(code: String, paymentRequestType: PaymentRequestType): List<PaymentOption> {
                asked += paymentRequestType
                return emptyList()
            }

            override suspend fun getCheckInPaymentMethods(): List<PaymentOption> = emptyList()

            override suspend fun defaultPaymentOptions(): List<PaymentOption> = emptyList()
        }
        val useCase = PaymentOptionsUseCase(repository)

        useCase("DUB", BookingFlowMode.MAKE).toList()
        useCase("DUB", BookingFlowMode.CHANGE).toList()
        useCase("DUB", BookingFlowMode.ADD_BAGS).toList()

        assertEquals(
            listOf(PaymentRequestType.PaymentMethods, PaymentRequestType.ApplicablePaymentMethods, PaymentRequestType.PaymentMethods),
            asked
        )
    }

    private class FakeBookAFlightRepository(private val destinations: (String) -> List<String>) : BookAFlightRepository {
        override suspend fun getDestinationAirportsCodes(originCode: String): List<String> = destinations(originCode)

        override suspend fun getNearestAirport(location: Location, setDepartureAirportCode: Boolean): NearestAirport =
            throw UnsupportedOperationException()

        override suspend fun saveRecentSearch(airportCode: String) = Unit

        override suspend fun getFlightsFlexSearch(searchFlightData: SearchFlightData): Flow<FlexResponse> =
            throw UnsupportedOperationException()
    }
}
