/*
 * Holds the mutable state of a flight search result screen: route codes, fare category and type,
 * trip results, flights picked so far, requested start dates, passengers, prices and loyalty
 * programs. Computed properties read dates from startDates by position and tell whether the
 * inbound leg is being shown. provideDateForInboundLeg picks the date used to search that leg.
 */
package com.ixtabex.module.flightSearchResult.presentation.states

import com.ixtabex.core.model.FlexResponse
import com.ixtabex.core.model.FrequentFlyerProgram
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.TripInfo
import com.ixtabex.core.utils.TripType2
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.mobile.R
import com.ixtabex.search.model.fixed.PassengerNumbers
import java.util.Date

data class FSRInfoHolder(
    var fromCode: String,
    var toCode: String,
    var fareCategory: String,
    var fareType: String?,
    var tripInfoList: List<TripInfo>? = null,
    var selectedFlights: MutableList<JourneyInfo> = mutableListOf(),
    var startDates: MutableList<String> = mutableListOf(),
    val selectionErrorMsg: Int = R.string.search_flight_time_error_message,
    var currentSearchDate: Date? = null,
    var passengerNumbers: PassengerNumbers? = null,
    var boundIndex: Int,
    var lastValidDate: String? = null,
    var tripType: String,
    var from: String?,
    var to: String?,
    var flexResponse: FlexResponse?,
    var minPrice: Float = 0f,
    var currency: String = "",
    var programs: List<FrequentFlyerProgram>? = null
) {
    /**
     * Index 0 of startDates is the departure and index 1 the return; a missing entry yields null
     * instead of throwing.
     */
    val departureDate get() = startDates.firstOrNull()
    val returnDate get() = startDates.getOrNull(1)

    val isInbound: Boolean get() {
        // Only a return fare on bound 1 counts; a null fareType never matches.
        return (boundIndex == 1 && TripType2.RETURN.toString() == fareType)
    }

    /**
     * Provides the date for the inbound leg search: the second selected flight's departure date,
     * else the parsed second start date, else the current date
     */
    fun provideDateForInboundLeg(): Date {
        val date = when {
            // A flight already picked for the second leg takes priority over the requested date.
            selectedFlights.size > 1 -> selectedFlights[1].departDate
            // A second date that fails to parse also falls back to the current date.
            startDates.size > 1 -> DateUtils.parseShortServiceDate(startDates[1]) ?: Date()
            else -> Date()
        }
        return date
    }
}
