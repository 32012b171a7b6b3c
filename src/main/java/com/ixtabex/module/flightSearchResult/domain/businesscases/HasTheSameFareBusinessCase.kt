package com.ixtabex.module.flightSearchResult.domain.businesscases

import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.utils.PriceUtils.parseFloatOrZero
import javax.inject.Inject

/**
 * Checks if [previousJourneyInfo] offers the fare type selected in [currentInfo] with a non-empty,
 * non-zero price and available seats.
 */

class HasTheSameFareBusinessCase @Inject constructor() {

    operator fun invoke (currentInfo: JourneyInfo, previousJourneyInfo: JourneyInfo) : Boolean {
        // The fare type comes from the current journey's selection and is looked up on the
        // previous journey; no matching fare gives false.
        val newFareInfo = previousJourneyInfo.getFlightFareInfo(currentInfo.selectedFare.fareType)
        return newFareInfo?.price?.let {
            it.isNotEmpty()
                    && parseFloatOrZero(newFareInfo.price) != 0f
                    && newFareInfo.seatCount > 0
        } ?: false
    }
}
