/*
 * Holds the shared seat-map logic for a seats screen. It pairs each flight segment with its sorted
 * passengers, checks and applies seat taps, and sends one-shot error, message and position events
 * plus a running seat total. Segment data comes from the repository's journeys and passengers. It
 * is re-emitted each time refreshTrigger gets a new value, which selectSeat and clearSelection set
 * after editing a passenger's seats map in place. Subclasses supply the repository type and
 * seatsList, and may override validateSelection.
 */
package com.ixtabex.architecture.screen.seats.model

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.core.viewmodel.LocalizedMessage
import com.ixtabex.mobile.R
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.network.model.airplane.Seat
import com.ixtabex.network.model.make.Cost
import com.ixtabex.search.model.details.Passenger
import app.booking.viewmodel.SeatLocation
import app.booking.viewmodel.SeatPoint
import app.booking.viewmodel.SeatsInteractor
import app.booking.viewmodel.SeatsRepository

abstract class BaseSeatsInteractor<T : SeatsRepository>(
    protected val repository: T
) : SeatsInteractor {

    override val journeys: LiveData<List<AirJourney>> = repository.journeys

    // Emitting a new value makes the segment passenger info re-emit after a seat change
    protected val refreshTrigger = MutableLiveData<Any>()

    /**
     * Passes the mapped value through unchanged. The trigger only forces a new emission, because
     * seat edits change passengers in place rather than building a new map.
     */
    protected val segmentPassengerInfo: LiveData<Map<Airsegment, List<Passenger>>> = repository.journeys
        .zipTwo(repository.passengers, SegmentPassengerMapper)
        .zipTwo(refreshTrigger) { passengerInfo, _ -> passengerInfo }

    init {
        // Seeds the trigger so segmentPassengerInfo has a trigger value to combine with before any
        // seat is touched. Init blocks run in declaration order, so refreshTrigger and
        // segmentPassengerInfo already exist here.
        refreshTrigger.value = Any()
    }

    protected val mutableGuardianErrorEvent = MutableLiveData<SingleUseValue<Int>>()
    override val guardianErrorEvent: LiveData<SingleUseValue<Int>> = mutableGuardianErrorEvent

    protected val mutableExitErrorEvent = MutableLiveData<SingleUseValue<Int>>()
    override val exitErrorEvent: LiveData<SingleUseValue<Int>> = mutableExitErrorEvent

    protected val mutableMessageEvent = MutableLiveData<SingleUseValue<String>>()
    override val messageEvent: LiveData<SingleUseValue<String>> = mutableMessageEvent

    protected val mutableStateEvent = MutableLiveData<SingleUseValue<LocalizedMessage>>()
    override val stateEvent: LiveData<SingleUseValue<LocalizedMessage>> = mutableStateEvent

    protected val mutableSeatPositionEvent = MutableLiveData<SingleUseValue<SeatPoint>>()
    override val seatPositionEvent: LiveData<SingleUseValue<SeatPoint>> = mutableSeatPositionEvent

    protected val selectedPassengerIndex = MutableLiveData<Int>()

    override fun setSelectedPassengerIndex(selectedIndex: Int) {
        selectedPassengerIndex.value = selectedIndex
    }

    protected val mutableBooleanEvent = MutableLiveData<SingleUseValue<Boolean>>()
    override val booleanEvent: LiveData<SingleUseValue<Boolean>> = mutableBooleanEvent

    override fun selectSeat(index: Int, flight: Airsegment, seat: Seat) {
        // Throws if flight has no entry or index is out of range. The passenger object found here
        // is edited in place below.
        val passenger = passengerInfo.value!![flight]!![index]

        val validationResult = validateSelection(passenger, seat, flight)

        if (validationResult == SelectionResult.SELECTION_DISABLED_INFANT_ERROR) {
            mutableGuardianErrorEvent.value =
                SingleUseValue(R.string.select_seats_guardian_selection_error_msg)
        } else if (validationResult == SelectionResult.SELECTION_DISABLED_EXIT_ERROR) {
            mutableExitErrorEvent.value = SingleUseValue(R.string.select_seats_exit_selection_error_msg)
        } else if (validationResult != SelectionResult.SELECTION_SELECTED) {
            val cost = Cost()
            if (!TextUtils.isEmpty(seat.price)) {
                // Reads price as currency and amount separated by one space. For example, "USD
                // 12.5" gives currency USD and cost 12.5; with no price the seat keeps a default
                // Cost.
                val priceParts = seat.price.split(" ")
                cost.currency = priceParts[0]
                cost.cost = priceParts[1].toFloat()
            }
            // Joins number and letter, so 12 and C give "12C". This string is then compared with
            // the passenger's stored seat number.
            val seatNumber = seat.seatNumber.toString() + seat.seatLetter
            // Selecting the passenger's current seat again deselects it
            if ((passenger.seats[flight]?.seatNumber ?: "") == seatNumber) {
                passenger.seats.remove(flight)
            } else {
                val seat1 = com.ixtabex.search.model.details.Seat(seatNumber, cost,
                    seat.placeType, seat.amenities)
                passenger.seats[flight] = seat1
            }

            refreshTrigger.value = Any()
        }
    }

    override fun clearSelection() {
        // Drops the seats chosen on this screen; prebooked seats stay, as selectSeat never changes them
        segmentPassengerInfo.value?.forEach { (segment, passengers) ->
            passengers.forEach { if (it.seats[segment]?.isPrebooked == false) it.seats.remove(segment) }
        }
        refreshTrigger.value = Any()
    }

    protected abstract val seatsList: LiveData<List<com.ixtabex.search.model.details.Seat>>
    /**
     * Each read of this property builds a new mapped LiveData whose value is seatsList summed by
     * SeatsTotalCostCalculator.
     */
    override val seatsTotalCost: LiveData<Double>
        get() = seatsList.map { seats -> SeatsTotalCostCalculator(seats) }

    /**
     * Checks run in order, so a prebooked seat wins over both error cases, and the infant rule is
     * checked before the exit-row rule. Only an adult or young adult travelling with an infant can
     * get the guardian error.
     */
    protected open fun validateSelection(
        passenger: Passenger,
        seat: Seat,
        airsegment: Airsegment?
    ): SelectionResult {
        val tempSeat = passenger.getSeat(airsegment)
        return if (tempSeat != null && tempSeat.isPrebooked) {
            SelectionResult.SELECTION_SELECTED
        } else if ((passenger.type == TypePassenger.ADULT || passenger.type == TypePassenger.YOUNG_ADULT)
            && passenger.infant != null && !seat.isAllowForGuardians
        ) {
            SelectionResult.SELECTION_DISABLED_INFANT_ERROR
        } else if (exitRowChecker.isExitSeatRestricted(passenger, seat, airsegment)) {
            SelectionResult.SELECTION_DISABLED_EXIT_ERROR
        } else {
            SelectionResult.SELECTION_AVAILABLE
        }
    }

    protected enum class SelectionResult {
        SELECTION_SELECTED,
        SELECTION_AVAILABLE,
        SELECTION_DISABLED_INFANT_ERROR,
        SELECTION_DISABLED_EXIT_ERROR
    }

    private val exitRowChecker = SeatRestrictionChecker()

    protected fun postSeatPosition(seatLocation: SeatLocation?) {
        // A null location falls back to row 0, column 0.
        val seatPoint = SeatPoint(seatLocation?.row ?: 0, seatLocation?.column ?: 0)

        mutableSeatPositionEvent.value = SingleUseValue(seatPoint)
    }

    /**
     * Builds one entry for each segment of every journey, holding the passengers filed under that
     * journey's rph, sorted by compareSeatOrder. A journey with no passenger entry gives its
     * segments empty lists.
     */
    private object SegmentPassengerMapper :
        Function2<List<AirJourney>, Map<String, List<Passenger>>, Map<Airsegment, List<Passenger>>> {

        override fun invoke(
            journeys: List<AirJourney>,
            passengers: Map<String, List<Passenger>>
        ): Map<Airsegment, List<Passenger>> {
            val result = mutableMapOf<Airsegment, MutableList<Passenger>>()
            for (airJourney in journeys) {
                for (airSegment in airJourney.airsegments) {
                    result[airSegment] = mutableListOf()
                    val passengerList = passengers[airJourney.rph]

                    if (passengerList != null) {
                        result[airSegment]?.addAll(passengerList.sortedWith { lhs, rhs ->
                            return@sortedWith compareSeatOrder(lhs, rhs)
                        })
                    }
                }
            }

            return result
        }

        // Sorts first by passengerId, then by rph, with null values lower than non-null ones.
        private fun compareSeatOrder(lhs: Passenger?, rhs: Passenger?): Int {
            if (lhs === rhs) return 0

            if (lhs == null) return -1
            if (rhs == null) return 1

            return when {
                // Subtracts the ids, so ids 3 and 5 give -2 and passenger 3 comes first.
                lhs.passengerId != rhs.passengerId -> lhs.passengerId - rhs.passengerId
                // A passenger with no rph sorts first. The else branch returns -1 whenever lhs has
                // no rph, even if rhs has none either.
                lhs.rph != null && rhs.rph == null -> 1
                lhs.rph != null -> lhs.rph!!.compareTo(rhs.rph!!)
                else -> -1
            }
        }
    }

    /**
     * Adds up only seats that have a cost and are not prebooked. For example, a 10 seat, a
     * prebooked 15 seat and a seat with no cost give a total of 10.0.
     */
    private object SeatsTotalCostCalculator : Function1<List<com.ixtabex.search.model.details.Seat>, Double> {

        override fun invoke(seatsList: List<com.ixtabex.search.model.details.Seat>): Double {
            val selectedSeats = mutableListOf<com.ixtabex.search.model.details.Seat>()
            for (seat in seatsList) {
                if (seat.cost != null && !seat.isPrebooked)
                    selectedSeats.add(seat)
            }

            var total = 0.0
            for (seat in selectedSeats) {
                total += seat.cost!!.cost
            }
            return total
        }
    }
}
