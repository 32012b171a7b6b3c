/*
 * Adapts ManageSeatsInteractor streams for changing seats on an existing journey, and exposes them
 * through BookingViewModel.PriceSummaryViewModel. A total-price state is derived from the latest
 * passenger-to-seat map and flight: the two are combined, null results are filtered out, and the
 * rest are unwrapped. Every trip summary result triggers an analytics transaction that carries the
 * journey data, the change mode and the flight current at that moment. refresh hands the seat
 * update to the interactor.
 */
package com.ixtabex.architecture.screen.seats.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.booking.viewmodel.BookingViewModel
import app.booking.viewmodel.SeatPoint
import app.format.PriceFormatter
import com.ixtabex.architecture.screen.seats.model.ManageSeatsInteractor
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.OneShotFlag
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ManageJourneyEvent
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.filter
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.PlaceType
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.trips.model.CoreJourneyData

/**
 * interactor is public, unlike in the booking variant. coreJourneyData and changeMode are only
 * used to build the analytics event in init.
 */
class ManageSeatsViewModel(
        val interactor: ManageSeatsInteractor,
        analytics: AnalyticsTracker,
        coreJourneyData: CoreJourneyData,
        numberUtils: PriceFormatter,
        changeMode: Int,
) : BaseSeatsViewModel(
        interactor = interactor,
        numberUtils = numberUtils
), BookingViewModel.PriceSummaryViewModel {

    private val tripSummaryResult: LiveData<SingleUseValue<TripSummary>> = interactor.tripSummaryResult
    private val journeyViewState: LiveData<OneShotFlag> = interactor.seatsResetEvent
    private val flightIdState: LiveData<SingleUseValue<Int>> = interactor.exitErrorEvent

    /**
     * Each partialSelection emission becomes a new OneShotFlag and its SeatPoint is discarded.
     */
    private val viewState: LiveData<OneShotFlag> =
            interactor.partialSelection.map(EmptyUiStateMapper)

    /**
     * The order matters. SeatAssignmentCheck returns null while either input is null, filter with
     * NotNullPredicate drops those nulls, and only then does NonNullCast apply its non-null
     * assertion. Removing the filter would make that assertion throw.
     */
    private val seatSummaryState: LiveData<BookingViewModel.PriceSummaryViewModel.TotalPriceState> =
            filter(
                    combineTwo(interactor.passengerInfo, interactor.flight, SeatAssignmentCheck),
                    NotNullPredicate
            ).map(NonNullCast)


    /**
     * This is a stored value, not a getter, so it is the interactor's tripSummary instance as read
     * at construction.
     */
    override val tripSummary: LiveData<TripSummary> = interactor.tripSummary

    override val counterEvents2: LiveData<SingleUseValue<Int>>
        get() = flightIdState

    override val tripInfo: LiveData<OneShotFlag>
        get() = viewState

    override val tripSummaryEvents: LiveData<SingleUseValue<TripSummary>>
        get() = tripSummaryResult

    override val priceSummaryState: LiveData<BookingViewModel.PriceSummaryViewModel.TotalPriceState>
        get() = seatSummaryState

    override val priceInfo: LiveData<OneShotFlag>
        get() = journeyViewState

    init {

        observe(tripSummaryEvents) {

            // interactor.flight.value is read when each summary event arrives, not when the view
            // model is built, so the event gets whatever flight is current at that time.
            bindAnalyticsTransactionHandler(
                    ManageJourneyEvent(coreJourneyData, interactor.flight.value, changeMode),
                    analytics
            )
        }
    }

    /**
     * Continue and the second-leg dialog: the seats chosen are checked and sent.
     */
    override fun refresh() {
        interactor.updateSeatSelectionState()
    }

    private object SeatAssignmentCheck :
            Function2<Map<Airsegment, List<Passenger>>?, BookFlight?, BookingViewModel.PriceSummaryViewModel.TotalPriceState?> {

        /**
         * Checks every seat of every passenger on every segment, and returns null until both the
         * passenger map and the flight are present.
         */
        override fun invoke(passengerInfo: Map<Airsegment, List<Passenger>>?, flight: BookFlight?): BookingViewModel.PriceSummaryViewModel.TotalPriceState? {

            if (flight == null || passengerInfo == null) return null

            // True when any passenger holds a newly chosen seat, i.e. one that is neither prebooked nor auto-assigned
            val hasSelectedSeats = passengerInfo.values.flatten().map { it.seats.values }.flatten().any { it != null && !it.isPrebooked && it.placeType != PlaceType.AUTO_ASSIGN }

            // Example: if the seat values are a null, a prebooked seat and an AUTO_ASSIGN seat,
            // the result is TotalPriceState(false). Adding one non-prebooked seat of another place
            // type makes it true. An empty map also gives false.
            return BookingViewModel.PriceSummaryViewModel.TotalPriceState(hasSelectedSeats)
        }

    }

    private object EmptyUiStateMapper : Function1<SingleUseValue<SeatPoint>, OneShotFlag> {

        override fun invoke(state: SingleUseValue<SeatPoint>): OneShotFlag {

            return OneShotFlag()
        }
    }

    /**
     * Must run before NonNullCast in the chain above.
     */
    private object NotNullPredicate : Function1<BookingViewModel.PriceSummaryViewModel.TotalPriceState?, Boolean> {

        override fun invoke(state: BookingViewModel.PriceSummaryViewModel.TotalPriceState?): Boolean {
            return state != null
        }
    }

    /**
     * Its assertion holds only because NotNullPredicate has already removed null states.
     */
    private object NonNullCast : Function1<BookingViewModel.PriceSummaryViewModel.TotalPriceState?, BookingViewModel.PriceSummaryViewModel.TotalPriceState> {

        override fun invoke(state: BookingViewModel.PriceSummaryViewModel.TotalPriceState?): BookingViewModel.PriceSummaryViewModel.TotalPriceState {
            return state!!
        }
    }
}
