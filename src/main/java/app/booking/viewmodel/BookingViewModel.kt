/*
 * Declares the observable contract for booking screens. A base interface exposes state and event
 * streams as LiveData, plus commands for choosing passengers and seats. Three nested interfaces
 * extend it with streams and commands for their own screens. Views observe the streams and call
 * the commands.
 */
package app.booking.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.OneShotFlag
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.viewmodel.JourneyTitleItem
import com.ixtabex.core.viewmodel.LocalizedMessage
import com.ixtabex.network.model.airplane.Seat
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.flex.SeatState

interface BookingViewModel {
    val errorEvents: LiveData<SingleUseValue<String>>
    val isLoading: LiveData<Boolean>
    val progress: LiveData<Int>
    val priceChange: LiveData<Pair<Boolean, Double>>
    val summaries: LiveData<List<JourneyTitleItem>>
    val passengers: LiveData<PassengerInfoList>
    val segments: LiveData<List<SeatMapDetails>>
    val seatStates: LiveData<Map<String, SeatState>>
    val selectionFlags: LiveData<Map<Int, Boolean>>
    val seatEvents: LiveData<SingleUseValue<SeatMapDisplay2>>
    val counterEvents: LiveData<SingleUseValue<Int>>
    val isSubmitEnabled: LiveData<Boolean>
    val navigationEvents: LiveData<SingleUseValue<LocalizedMessage>>

    fun selectPassenger(index: Int)
    fun removePassenger(index: Int)
    fun selectSeat(seat: Seat)
    fun clearSelection()
    fun refresh()

    /**
     * Implementations must supply every base member as well as these. tripInfo and tripSummary
     * have the same types here and in PriceSummaryViewModel, so a class implementing both can
     * satisfy each pair with one property.
     */
    interface TripSummaryViewModel : BookingViewModel {
        val bookFlightUpdates: LiveData<SingleUseValue<BookFlight>>
        val backEvents: LiveData<SingleUseValue<Int>>
        val tripInfo: LiveData<OneShotFlag>
        val tripSummary: LiveData<TripSummary>
        val bookFlightEvents: LiveData<SingleUseValue<BookFlight>>
        val bookFlightResults: LiveData<SingleUseValue<BookFlight>>
        fun onBackPressed()
    }

    interface PriceSummaryViewModel : BookingViewModel {
        val priceInfo: LiveData<OneShotFlag>
        val tripInfo: LiveData<OneShotFlag>
        val counterEvents2: LiveData<SingleUseValue<Int>>
        val priceSummaryState: LiveData<TotalPriceState>
        val tripSummary: LiveData<TripSummary>
        val tripSummaryEvents: LiveData<SingleUseValue<TripSummary>>

        /**
         * This type is separate from ExtrasViewModel.TotalPriceState, which also carries a
         * BookFlight, so references need the enclosing interface name.
         */
        data class TotalPriceState(val hasSelectedSeats: Boolean)
    }

    interface ExtrasViewModel : BookingViewModel {
        val priceState: LiveData<SeatSelectionState>
        val screenEvents: LiveData<SingleUseValue<ExtrasNavigation>>
        val totalPrice: LiveData<TotalPriceState>
        /**
         * This is a plain Boolean rather than LiveData, so observers get no change notifications
         * and callers read the current value.
         */
        val isPriceVisible: Boolean
        val isSkipEnabled: LiveData<Boolean>
        val isContinueEnabled: LiveData<Boolean>
        fun setExtrasEnabled(enabled: Boolean)
        val stepEvents: LiveData<SingleUseValue<Int>>

        data class TotalPriceState(val hasSelectedSeats: Boolean, val bookFlight: BookFlight)

        fun onResume()


        enum class ExtrasScreen {
            Review,
            TravelExtras,
            ClearanceFailed
        }

        /**
         * bundle defaults to null, so navigating to a screen that takes no arguments needs only
         * the screen.
         */
        class ExtrasNavigation(
            val screen: ExtrasScreen,
            val bundle: Bundle? = null
        )

        /**
         * hasSelectedSeats is a var, so any holder of the same instance can change it while the
         * other two flags stay fixed.
         */
        class SeatSelectionState(
            var hasSelectedSeats: Boolean,
            val hasSeatsLeft: Boolean,
            val hasSeatsRight: Boolean
        )
    }
}
