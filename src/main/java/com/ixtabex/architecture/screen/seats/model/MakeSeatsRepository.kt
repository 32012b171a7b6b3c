/*
 * Works as the seat-selection view model: at construction it numbers every air segment, builds
 * per-journey passenger copies and seat maps from the BookFlight, and exposes them and other
 * results as LiveData. The screen then calls sendSeats, refreshSeatData, refreshTripSummary,
 * prepareBookFlightForBags or addPurchaseData, and most of these run network calls in coroutines
 * launched through the base class. Results go back through posted LiveData values, and a
 * ServiceError is published to errorsData. The numbering done in init must exist before any seat
 * lookup, because sendSeats uses each segment's numberInParty both to find the seat and as the
 * segment index it sends.
 */
package com.ixtabex.architecture.screen.seats.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.booking.viewmodel.SeatsApi
import app.booking.viewmodel.SeatsRepository.SeatsActions
import app.booking.viewmodel.SeatsRepository.SeatsDataSource

import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.OneShotFlag
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.toSeatMaps
import com.ixtabex.core.utils.toTripSummary
import com.ixtabex.core.view.base.ei.BaseEISeatsFragment
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.AncillaryType
import com.ixtabex.network.model.PlaceType
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.UpdateSeatsRequest
import com.ixtabex.network.model.airplane.SeatMapResponse
import com.ixtabex.network.model.bags.Datum
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.FlightService
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.PrepareReservationsResponse
import com.ixtabex.search.services.BagItemsLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also serves as SeatsDataSource and SeatsActions, so the same object supplies the screen's data
 * and handles its actions.
 */
open class MakeSeatsRepository(
    bookFlight: BookFlight,
    summary: TripSummary?,
    seatsAPI: SeatsApi,
    private val bagInitializer: BagItemsLoader.BagItemsBuilder
): BaseSeatsViewModel(bookFlight, seatsAPI), SeatsDataSource, SeatsActions {

    private val passengersData: MutableLiveData<Map<String, List<Passenger>>> = MutableLiveData()
    private val seatMapsData: MutableLiveData<List<SeatMapResponse>> = MutableLiveData()
    /**
     * Gets a new OneShotFlag only after sendSeats finishes every request without an error.
     */
    private val uiStateData: MutableLiveData<OneShotFlag> = MutableLiveData()
    /**
     * Gets a value when prepareBookFlightForBags has made sure bag holders exist.
     */
    private val bookFlightResultData: MutableLiveData<SingleUseValue<BookFlight>> =
        MutableLiveData()
    private val errorsData = MutableLiveData<ServiceError>()
    private val tripSummaryData = MutableLiveData<TripSummary>()
    private val bookFlightData = MutableLiveData<BookFlight>()
    /**
     * Set only from the success callback of addPurchaseData.
     */
    private val tripSummaryResultData = MutableLiveData<SingleUseValue<TripSummary>>()
    private val bookFlightLiveData: LiveData<BookFlight> = bookFlightData
    private val tripSummaryResultLiveData: LiveData<SingleUseValue<TripSummary>> = tripSummaryResultData
    override fun getTripSummary(): LiveData<TripSummary> = tripSummaryData

    override fun getBookFlight() = bookFlightLiveData
    override fun getTripSummaryResultLive(): LiveData<SingleUseValue<TripSummary>> =
        tripSummaryResultLiveData

    init {
        // The counter runs across all journeys and is never reset, so two journeys with 2 and 1
        // segments get numbers 0, 1 and 2.
        var numberInParty = 0
        getJourneys().value!!.forEach {
            it.airsegments.forEach { airSegment ->
                airSegment.numberInParty = numberInParty++
            }
        }
        // Built after the numbering, so the segment keys in the passengers' seat maps already
        // carry their numberInParty.
        passengersData.value = createPassengerMap(bookFlight)
        seatMapsData.value = bookFlight.travelEssentials.seatsData.toSeatMaps()
        bookFlightData.value = bookFlight
        // With a null summary, tripSummaryData holds no value until refreshTripSummary posts one.
        summary?.let {
            tripSummaryData.value = it
        }
    }

    override fun getUiState(): LiveData<OneShotFlag> = uiStateData

    override fun getSeatMaps(): LiveData<List<SeatMapResponse>> = seatMapsData

    override fun prepareBookFlightForBags() {
        launch {
            addBagsIfEmpty(
                bookFlight,
                bookFlight.travelEssentials
            )
            // postValue is used because this runs inside the launched coroutine and not directly
            // from the caller.
            bookFlightResultData.postValue(SingleUseValue(bookFlight))
        }
    }

    override fun getBookFlightResult(): LiveData<SingleUseValue<BookFlight>> = bookFlightResultData

    override fun refreshTripSummary() {
        launch {
            try {
                // If the mapping returns null, nothing is posted and the old summary stays.
                seatsAPI.getTripSummary().toTripSummary()?.also { tripSummary ->
                    tripSummaryData.postValue(tripSummary)
                }
            } catch (e: ServiceErrorException) {
                errorsData.postValue(e.serviceError)
            }
        }
    }

    override fun sendSeats() {
        launch {
            try {
                val seatsToSend = mutableListOf<UpdateSeatsRequest>()

                // createPassengerMap puts the same passenger list under every journey key, so
                // flatten repeats each passenger and distinct keeps a single pass over each one.
                getPassengers().value?.values?.flatten()?.distinct()?.forEach { passenger ->
                    passenger.seats?.filter { it.key != null && it.value != null }
                        ?.forEach { (airsegment, seat) ->
                            // Seat numbers starting with "0" have their zeros dropped before the lookup
                            val seatNumName = if (seat.seatNumber.startsWith("0")) {
                                // replace removes every zero in the string, so "07C" becomes "7C".
                                seat.seatNumber.replace("0", "")
                            } else {
                                seat.seatNumber
                            }
                            BaseEISeatsFragment.getSeat(
                                bookFlight,
                                seatNumName,
                                airsegment.numberInParty
                            )
                                ?.let {
                                    // A seat whose link title contains "unavailable", in any case,
                                    // is skipped and no request is built for it.
                                    if (!it.seatLinkTitle.contains(
                                            "unavailable",
                                            ignoreCase = true
                                        )
                                    ) {
                                        val updateSeatsRequest = UpdateSeatsRequest()
                                        updateSeatsRequest.column = it.seatCol.toString()
                                        updateSeatsRequest.paxIndex = passenger.passengerId.toString()
                                        updateSeatsRequest.row = it.seatRow.toString()
                                        updateSeatsRequest.segment = airsegment.numberInParty.toString()
                                        updateSeatsRequest.select = true.toString()
                                        seatsToSend.add(updateSeatsRequest)
                                    }
                                }
                        }
                }
                // Existing seat fee ancillaries are removed before any update is sent, and if this
                // throws, no seat update is sent at all.
                seatsAPI.removeAncillaries(
                    RemoveAncillariesRequest(
                        AncillaryType.SEATFEE,
                        true
                    )
                )
                // Requests go one at a time. An error partway through jumps to the catch block,
                // and requests already sent are not undone.
                seatsToSend.forEach { request ->
                    seatsAPI.updateSeats(request)
                }

                // Copies the working selections back onto the booking's passengers, matched by
                // passengerId. A passenger with no match ends up with an empty seat map.
                bookFlight.passengers.forEach { bookFlightPassenger ->
                    val passengerSeats = passengersData.value?.values
                        ?.flatten()?.firstOrNull {
                            bookFlightPassenger.passengerId == it.passengerId
                        }?.seats

                    bookFlightPassenger?.seats?.clear()
                    bookFlightPassenger?.seats?.putAll(passengerSeats ?: mutableMapOf())
                }

                // Reached only after every remote call has succeeded.
                uiStateData.postValue(OneShotFlag())
            } catch (e: ServiceErrorException) {
                // On failure the booking's seat selections are emptied, while the working copies
                // in passengersData keep theirs.
                bookFlight.passengers.forEach { passenger -> passenger.seats.clear() }
                errorsData.postValue(e.serviceError)
            }
        }
    }

    override fun getErrors(): LiveData<ServiceError> = errorsData

    override fun getPassengers(): LiveData<Map<String, List<Passenger>>> = passengersData

    /**
     * A null or blank filter removes every exit seat. Otherwise only exit seats whose number
     * equals the filter, ignoring case, are removed.
     */
    override fun applyExitSeatFilter(seatNumberFilter: String?) {
        getPassengers().value?.values
            ?.flatten()
            ?.forEach { passenger ->
                passenger.seats.entries.removeAll {
                    it.value.placeType == PlaceType.EXIT && (seatNumberFilter.isNullOrBlank() || seatNumberFilter.equals(
                        it.value.seatNumber,
                        true
                    ))
                }
            }
        // Sets the same map again so that observers see the removals. setValue is used, so this
        // must be called on the main thread.
        passengersData.value = getPassengers().value
    }

    override fun refreshSeatData() {
        launch {
            try {
                // If this fails, the error is posted and the method returns, so the current seat
                // maps and selections stay as they are.
                bookFlight.travelEssentials = seatsAPI.getSeatMap()
            } catch (e: ServiceErrorException) {
                errorsData.postValue(e.serviceError)
                return@launch
            }

            // Empties the selections on the current working copies before new copies are built
            // from bookFlight.
            getPassengers().value?.values?.flatten()?.forEach { it.seats.clear() }

            // Changes to the main dispatcher because setValue is used for both LiveData updates.
            withContext(Dispatchers.Main) {
                seatMapsData.value = bookFlight.travelEssentials.seatsData.toSeatMaps()
                passengersData.value = createPassengerMap(bookFlight)
            }
        }
    }

    /**
     * The response is not read: on success the tripSummary passed in is wrapped once and
     * published, and on failure the error goes to errorsData.
     */
    override fun addPurchaseData(tripSummary: TripSummary) {
        FlightService().addPurchasePageData(object :
            IxtaBexResponseListener<PrepareReservationsResponse> {
            override fun onFailure(
                response: PrepareReservationsResponse?,
                error: ServiceError
            ) {
                errorsData.postValue(error)
            }

            override fun onSuccess(response: PrepareReservationsResponse?) {
                tripSummaryResultData.value = SingleUseValue(tripSummary)
            }
        })
    }

    // Each journey gets the same list of passenger copies, keyed by its 1-based number
    private fun createPassengerMap(bookFlight: BookFlight): Map<String, List<Passenger>> =
        bookFlight.passengers
            .map { Passenger(it) }
            .let { passengers ->
                bookFlight.airJourneys.indices.mapTo(ArrayList(bookFlight.airJourneys.size)) { id ->
                    "${id + 1}" to passengers
                }.toMap()
            }


    /**
     * Holders are built only when bagItemHolders is null or empty. A null datum passes a null bag
     * list to buildHolders.
     */
    private fun addBagsIfEmpty(bookFlight: BookFlight, datum: Datum?) {
        if (bookFlight.bagItemHolders.isNullOrEmpty()) {
            bookFlight.apply {
                bagItemHolders = bagInitializer
                    .buildHolders(datum?.bagsOnSegmentsList, null)
            }
        }
    }

}
