/*
 * Holds mutable state for a flight search result screen: original and changed dates, Saturday
 * flags, a booking, journey data and selected journeys, all writable in place.
 */
package com.ixtabex.module.flightSearchResult.presentation.states

import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.trips.model.CoreJourneyData
import java.util.Date
import java.util.TreeMap

/**
 * Mode defaults to -1 and most other fields to null or false; selectedJourneyInfoMap is a TreeMap,
 * so its journeys stay ordered by integer key.
 */
data class ManageFSRState(
    var mode: Int = -1,
    var initialArrivalDate: Date? = null,
    var initialDepartureDate: Date? = null,
    var isSaturdayNightIncluded: Boolean? = false,
    var bookFlight: BookFlight? = null,
    var wasChanged: Boolean? = false,
    var inboundDepartureDate: Date? = null,
    var outboundArrivalDate: Date? = null,
    var coreJourneyData: CoreJourneyData? = null,
    var selectedJourneyInfoMap: TreeMap<Int, JourneyInfo>? = null,
    var containsSaturday: Boolean = false
)
