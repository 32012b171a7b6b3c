package com.ixtabex.architecture.screen.seats.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.booking.viewmodel.BookingViewModel
import app.booking.viewmodel.SeatPoint
import app.format.PriceFormatter
import com.ixtabex.architecture.screen.seats.model.MakeSeatsInteractor
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.OneShotFlag
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.BaseAnalyticsEventSubclass
import com.ixtabex.search.model.book.BookFlight

/**
 * View model for the booking flow's seat step; it only renames the interactor's streams to the
 * names the booking screen expects.
 */
open class BookSeatsViewModel(
        private val interactor: MakeSeatsInteractor,
        analytics: AnalyticsTracker,
        numberUtils: PriceFormatter,
) : BaseSeatsViewModel(
        interactor = interactor,
        numberUtils = numberUtils
), BookingViewModel.TripSummaryViewModel {

    /**
     * The pairing is not by name: bookFlightUpdates comes from shortHaulFlight, bookFlightResults
     * from noBagsFlight and bookFlightEvents from longHaulFlight, so check both sides before
     * moving one.
     */
    private val bookFlightState: LiveData<SingleUseValue<BookFlight>> = interactor.getShortHaulFlight()
    private val loginFlightState: LiveData<SingleUseValue<BookFlight>> = interactor.getNoBagsFlight()
    private val refreshFlightState: LiveData<SingleUseValue<BookFlight>> = interactor.getLongHaulFlight()
    private val flightIdState: LiveData<SingleUseValue<Int>> = interactor.exitErrorEvent

    private val tripSummaryState: LiveData<TripSummary> = interactor.getTripSummary()

    /**
     * Each seat selection request becomes a fresh OneShotFlag and its payload is dropped.
     */
    private val viewState: LiveData<OneShotFlag> =
            interactor.getSeatSelectionRequest().map(ClearedUiStateMapper)

    override val bookFlightEvents: LiveData<SingleUseValue<BookFlight>>
        get() = refreshFlightState

    override val tripSummary: LiveData<TripSummary>
        get() = tripSummaryState

    override val backEvents: LiveData<SingleUseValue<Int>>
        get() = flightIdState

    override val bookFlightResults: LiveData<SingleUseValue<BookFlight>>
        get() = loginFlightState

    override val bookFlightUpdates: LiveData<SingleUseValue<BookFlight>>
        get() = bookFlightState

    override val tripInfo: LiveData<OneShotFlag>
        get() = viewState



    init {

        // Analytics are bound again on every emission of bookFlightUpdates, not once at creation.
        observe(bookFlightUpdates) {

            bindAnalyticsHandler(BaseAnalyticsEventSubclass(), analytics)
        }
    }

    /**
     * Back navigation discards the seat choices held by the interactor.
     */
    override fun onBackPressed() {

        interactor.resetSeats()
    }

    /** Continue (and the second-leg dialog's answer) sends the seats as they stand; nothing else calls updateSeatSelection. */
    override fun refresh() = interactor.updateSeatSelection()

    private object ClearedUiStateMapper : Function1<SingleUseValue<SeatPoint>, OneShotFlag> {

        override fun invoke(state: SingleUseValue<SeatPoint>): OneShotFlag {

            return OneShotFlag()
        }
    }
}
