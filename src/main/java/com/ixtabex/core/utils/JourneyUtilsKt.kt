/*
 * Helpers over flight journeys: a check on the first two journeys' cities, fare price selection by
 * fare type, and filling in blank rph values.
 */
@file:JvmName("JourneyUtilsKt")

package com.ixtabex.core.utils

import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.FareTypeEnum
import com.ixtabex.search.model.book.BookFlight

fun List<AirJourney>.isReturnJourney(): Boolean {
    if (this.size <= 1) return false

    // Only the first two journeys are compared; any others are ignored.
    val (outbound, inbound) = take(2)
    val outboundSegments = outbound.airsegments
    val secondSegments = inbound.airsegments

    val missingSegments = outboundSegments.isNullOrEmpty() || secondSegments.isNullOrEmpty()
    // City names are compared case-insensitively; a missing segment list makes the result false.
    val areSourceAirportBiggerThan= !outboundSegments?.firstOrNull()?.sourceAirportCity.equals(secondSegments?.lastOrNull()?.destinationAirportCity, ignoreCase = true)
    val areDepartureAirportBiggerThan= !outboundSegments?.lastOrNull()?.destinationAirportCity.equals(secondSegments?.firstOrNull()?.sourceAirportCity, ignoreCase = true)

    // DUB→LHR followed by LHR→CDG differs at the ends and returns true; DUB→LHR then LHR→DUB
    // matches both ends and returns false.
    return (areSourceAirportBiggerThan || areDepartureAirportBiggerThan) && !missingSegments
}

fun AirJourney.getFarePrice(): Float {
    var price = 0f;
    // A null fareType returns 0 at once.
    when (fareType ?: return 0f) {
        FareTypeEnum.SAVER -> price = unbundledPrice
        FareTypeEnum.LOW -> price = lowPrice
        FareTypeEnum.PLUS -> price = plusPrice
        FareTypeEnum.FLEX -> price = flexPrice
        FareTypeEnum.BUSINESS -> price = businessPrice
        FareTypeEnum.BUSINESS_FLEX -> price = businessFlexPrice
        FareTypeEnum.AER_SPACE -> price = aerSpacePrice
        else -> price = 0f
    }
    return price
}

fun renumberRph(flight: BookFlight?) {
    if (flight?.airJourneys != null) {
        var rph = 1
        for (index in 0 until flight.airJourneys.size) {
            if (StringUtils.isBlank(flight.airJourneys[index].rph)) {
                flight.airJourneys[index].rph = "" + rph
            }
            // rph advances for every journey, so a blank one gets its 1-based position: "1",
            // blank, "7" becomes "1", "2", "7".
            rph++
        }
    }
}
