package com.ixtabex.module.booking

import com.ixtabex.core.model.FlexDayItem
import com.ixtabex.core.model.FlexResponse
import com.ixtabex.mobile.R
import androidx.lifecycle.SavedStateHandle
import com.ixtabex.module.airportSelection.domain.AirportWithCountry.AirportWithCountryData
import com.ixtabex.module.airportSelection.domain.AirportWithCountry.AirportWithCountryHeader
import com.ixtabex.module.airportSelection.domain.addLetterHeaders
import com.ixtabex.module.airportSelection.domain.addNearestHeader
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
import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeUpdateData
import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeUpdateDataChanges
import com.ixtabex.module.travelExtrasLounge.domain.repository.TravelExtrasLoungeRepository
import com.ixtabex.module.travelExtrasLounge.domain.useCase.SendLoungeUpdateDataUseCase
import com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeItemViewModel
import com.ixtabex.network.model.Action
import com.ixtabex.network.base.PaymentRequestType
import com.ixtabex.network.model.travelextra.HeathrowExpressRequestData
import com.ixtabex.network.model.travelextra.Lounge
import com.ixtabex.network.model.travelextra.Lounges
import com.ixtabex.network.model.travelextra.Passenger
import com.ixtabex.network.model.purchase.PaymentOption
import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.ixtabex.core.model.TripSummary
import com.ixtabex.module.purchase.domain.ReservationRepository
import com.ixtabex.module.purchase.domain.ReservationUseCase
import com.ixtabex.module.purchase.model.ReservationResponse
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.network.utils.modeutils.Mode
import com.ixtabex.module.purchase.domain.ThreeDsException
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rules of the booking jobs that run through the app's own code: the destinations offered for an
 * origin and the airport pick list (search form), the flexible-date bar (results), lounge access
 * per passenger (travel extras), the car hire warning text, the Heathrow Express booking and the
 * payment methods asked for at checkout.
 */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun airportsAreListedUnderTheirInitialLetterAndAnEmptyNearestListGetsNoHeader() {
        val dublin = AirportWithCountryData("DUB", "Dublin", "IE", "Ireland")
        val cork = AirportWithCountryData("ORK", "Cork", "IE", "Ireland")
        val dusseldorf = AirportWithCountryData("DUS", "Dusseldorf", "DE", "Germany")

        assertEquals(
            listOf(AirportWithCountryHeader("C"), cork, AirportWithCountryHeader("D"), dublin, dusseldorf),
            listOf(dublin, cork, dusseldorf).addLetterHeaders()
        )
        assertTrue(emptyList<AirportWithCountryData>().addNearestHeader().isEmpty())
    }

    @Test
    fun choosingAndDroppingLoungeAccessSendsAddThenRemoveAndIncludedAccessCannotChange() {
        val updates = mutableListOf<LoungeUpdateData>()
        val repository = object : TravelExtrasLoungeRepository {
            override fun resetLoungeData() = Unit

            override fun sendLoungeUpdateData(loungeUpdateData: LoungeUpdateData) {
                updates += loungeUpdateData
            }

            override suspend fun updateLounge() = Unit

            override val loungeUpdateDataChanges: StateFlow<LoungeUpdateDataChanges?> = MutableStateFlow(null)
        }
        val guest = Passenger(passengerName = "Ann Lee", code = "PAX01")
        val member = Passenger(loungeIncluded = true, passengerName = "Bo Lee", code = "PAX02")
        val lounges = Lounges().apply {
            setProductTitle("Lounge")
            setProductDesc("Access before the flight")
            setProductPrice(25f)
            setPassengers(listOf(guest, member))
        }
        val lounge = Lounge().apply { setLounges(listOf(lounges)) }
        val viewModel = TravelExtrasLoungeItemViewModel(SavedStateHandle(mapOf("lounge" to lounge)), SendLoungeUpdateDataUseCase(repository))

        viewModel.onPassengerSelection(guest, 25f)
        viewModel.onPassengerSelection(guest, 25f)
        viewModel.onPassengerSelection(member, 25f)

        assertEquals(listOf(LoungeUpdateData(Action.ADD, "PAX01", 25f), LoungeUpdateData(Action.REMOVE, "PAX01", 25f)), updates)
        assertFalse(member.loungeSelected)
    }

    @Test
    fun aReservationAskingForStrongAuthenticationEndsInThreeDsAndTheTokenizedRequestCarriesNoCard() = runBlocking {
        val sent = mutableListOf<PurchaseRequest>()
        val repository = object : ReservationRepository {
            override suspend fun createReservation(flow: String, purchaseRequest: PurchaseRequest): ReservationResponse {
                sent += purchaseRequest
                throw ServiceErrorException(ServiceError().apply {
                    code = "strong.customer.authentication.required"
                    errorMsg = "authentication needed"
                })
            }

            override suspend fun getTripsSummary(originId: String?): TripSummary = throw UnsupportedOperationException()
        }
        val request = PurchaseRequest().apply {
            cardNumber = "4111111111111111"
            cvvNumber = "123"
        }

        val results = ReservationUseCase(repository)(Mode.Make, request, "payment-token", "account-token").toList()

        assertEquals(Resource.Loading, results[0])
        val error = (results[1] as Resource.Error).exception
        assertTrue(error is ThreeDsException)
        assertEquals("authentication needed", (error as ThreeDsException).errorMsg)
        assertNull(sent.single().cardNumber)
        assertNull(sent.single().cvvNumber)
        assertEquals("payment-token", sent.single().paymentToken)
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
