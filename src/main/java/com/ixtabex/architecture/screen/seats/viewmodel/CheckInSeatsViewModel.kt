/*
 * Turns the check-in seat interactor's LiveData streams into the extras-step state that a seat
 * screen observes: continue and skip flags, total price, price state and navigation. Most streams
 * combine interactor sources with the base class's passengers and selectedAirSegment, then drop
 * nulls and unwrap them, so observers only see non-null values. User actions go straight to the
 * interactor.
 */
package com.ixtabex.architecture.screen.seats.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.booking.viewmodel.BookingViewModel.ExtrasViewModel
import app.booking.viewmodel.SeatsInteractor
import app.format.PriceFormatter
import com.ixtabex.architecture.screen.seats.model.CheckInSeatsInteractor
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.combineFour
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.filter
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.network.model.AdditionalCheckInInfo
import com.ixtabex.network.model.PlaceType

class CheckInSeatsViewModel(
    private val interactor: CheckInSeatsInteractor,
    numberUtils: PriceFormatter
) : BaseSeatsViewModel(interactor, numberUtils), ExtrasViewModel {

    /**
     * Follows the infantInfoVisibility of the first selected passenger. With no selected passenger
     * nothing is emitted, so observers keep the previous value.
     */
    override val isContinueEnabled = filter(
        passengers.map { passengers ->
            // No matching passenger gives index -1, which ends up as null
            try {
                passengers.passengerInfos[passengers.passengerInfos.indexOfFirst { it.selected }].infantInfoVisibility
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        }
    ) { it != null }.map { it!! }
    override val isSkipEnabled: LiveData<Boolean>
    override val stepEvents = interactor.exitErrorEvent
    /**
     * The flag is true if any seat on any segment is a new pick that is neither prebooked nor
     * auto-assigned. For example, one prebooked seat plus one chosen seat gives true.
     */
    override val totalPrice = filter(
        combineTwo(interactor.passengerInfo, interactor.bookFlight) { passengers, flight ->
            if (flight == null || passengers == null) return@combineTwo null
            val seats = passengers.values.flatten().map { it.seats.values }.flatten()
            ExtrasViewModel.TotalPriceState(seats.any { it != null && !it.isPrebooked && it.placeType != PlaceType.AUTO_ASSIGN }, flight)
        }
    ) { it != null }.map { it!! }

    /**
     * Consumed events give null and are filtered out. Each remaining destination becomes an extras
     * screen, wrapped again for single use.
     */
    override val screenEvents = filter(
        interactor.navigationEvents.map { it.consume() }
    ) { it != null }.map {
        SingleUseValue(
            when (it) {
                is SeatsInteractor.ExtrasInteractor.SeatsNavigation.Extras ->
                    ExtrasViewModel.ExtrasNavigation(ExtrasViewModel.ExtrasScreen.TravelExtras, it.bundle)
                is SeatsInteractor.ExtrasInteractor.SeatsNavigation.Review ->
                    ExtrasViewModel.ExtrasNavigation(ExtrasViewModel.ExtrasScreen.Review)
                is SeatsInteractor.ExtrasInteractor.SeatsNavigation.ClearanceFailed ->
                    ExtrasViewModel.ExtrasNavigation(ExtrasViewModel.ExtrasScreen.ClearanceFailed)
                null -> null
            }!!
        )
    }

    /**
     * Read from the current flight at call time, so it is false until bookFlight holds a GDS
     * flight.
     */
    override val isPriceVisible: Boolean
        get() {
            return interactor.bookFlight.value?.isGDS == true
        }
    /**
     * extras is true when every passenger on the selected segment has an auto-assigned seat, or
     * there are none. The second flag needs DCS, at least one seat not prebooked and a non-GDS
     * flight.
     */
    override val priceState = filter(
        combineFour(
            combineTwo(interactor.passengerInfo, selectedAirSegment) { passengers, segment ->
                passengers?.get(segment)?.find { it.seats?.get(segment)?.placeType != PlaceType.AUTO_ASSIGN } == null
            },
            selectedAirSegment.map { it.flightControlSystem },
            zipTwo(interactor.passengerInfo, selectedAirSegment) { passengers, segment ->
                passengers[segment]?.all { it.seats[segment]?.isPrebooked == true } ?: true
            },
            interactor.bookFlight
        ) { extras: Boolean?, checkinSystem, auto: Boolean?, price ->
            ExtrasViewModel.SeatSelectionState(extras == true, checkinSystem == AdditionalCheckInInfo.FlightControlSystem.DCS && (auto == false && price?.isGDS == false), true)
        }
    ) {
        it != null
    }.map { it!! }

    /**
     * Skipping is fixed as enabled.
     */
    init {
        val enabled = MutableLiveData<Boolean>()
        enabled.value = true
        isSkipEnabled = enabled
    }

    /**
     * Does nothing until a segment is selected.
     */
    override fun setExtrasEnabled(enable: Boolean) {
        selectedAirSegment.value?.let {
            interactor.setAllSeatsForSegment(it, enable)
        }
    }

    override fun onResume() {
        interactor.refreshSeats()
    }

    /** Continue (SeatsFragment:215): the seats are checked, then the ancillaries lead on. */
    override fun refresh() {
        interactor.checkSeatMap()
    }
}
