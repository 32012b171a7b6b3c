package calendar

import com.ixtabex.core.utils.DateUtils
import com.ixtabex.trips.model.CoreJourneyData
import flight.booking.ChangeMode

/**
 * Builds the calendar request body with the dates and airports
 * that fit the given change mode.
 */
object FlexSearchRequestFactory {

    fun buildRequest(
        journeyData: CoreJourneyData,
        changeMode: Int
    ): ManageFlowCalendarRequestBody {
        var originDate: String? =
            DateUtils.formatShortServiceDate(journeyData.departureDate)
        var returnDate: String? = null
        var originCode = journeyData.originCode
        var destinationCode = journeyData.destinationCode

        // Any other mode sends only the outbound date, with no return date, and keeps the airports
        // in their original order.
        when (changeMode) {
            // When both legs change, the airports keep their order and the arrival date is sent as
            // the return date.
            ChangeMode.MODE_CHANGE_BOTH.code -> {
                // Both legs change - include the return date
                returnDate =
                    DateUtils.formatShortServiceDate(journeyData.arrivalDate)
            }

            // Mode 4 searches only the return leg. The airports are swapped, the arrival date
            // becomes the departure date, and the return date stays null.
            4 -> {
                // Swap origin/destination and use the arrival date
                originDate =
                    DateUtils.formatShortServiceDate(journeyData.arrivalDate)
                originCode = journeyData.destinationCode
                destinationCode = journeyData.originCode
            }
        }

        return ManageFlowCalendarRequestBody(
            originAirportCode = originCode,
            destinationAirportCode = destinationCode,
            departureDate = originDate,
            arrivalDate = returnDate
        )
    }

    /**
     * Request body for the manage-flow calendar.
     */
    data class ManageFlowCalendarRequestBody(
        val departureDate: String?,
        val arrivalDate: String?,
        val originAirportCode: String,
        val destinationAirportCode: String,
    )
}
