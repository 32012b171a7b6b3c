/*
 * Decides whether two journeys match: depart and arrival dates must be equal, and each segment of
 * journeyInfo needs a flight number found, ignoring case, among previousInfo's segments. Segment
 * order and extra segments in previousInfo are not checked.
 */
package com.ixtabex.module.flightSearchResult.domain.businesscases

import com.ixtabex.core.model.JourneyInfo
import javax.inject.Inject

class IsJourneyInfoTheSameBusinessCase @Inject constructor() {

    operator fun invoke (previousInfo: JourneyInfo, journeyInfo: JourneyInfo): Boolean {
        val isTheSameDepartDate = previousInfo.departDate == journeyInfo.departDate
        val isTheSameArrivalDate = previousInfo.arrivalDate == journeyInfo.arrivalDate

        var isTheSameSegments = true
        return if (isTheSameDepartDate && isTheSameArrivalDate) {
            journeyInfo.segments.forEach {
                var isSegment = false
                previousInfo.segments.forEach { previousSegment ->
                    isSegment = isSegment.or(
                        previousSegment.flightNumber.equals(
                            it.flightNumber,
                            ignoreCase = true
                        )
                    )
                }
                isTheSameSegments = isTheSameSegments and isSegment
                // This returns from invoke on the first unmatched segment; flight numbers ab12 and
                // AB12 count as matching.
                if (!isTheSameSegments) return false
            }
            isTheSameSegments
        } else false
    }
}
