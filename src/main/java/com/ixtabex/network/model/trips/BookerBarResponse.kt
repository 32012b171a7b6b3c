/*
 * Holds booker-bar search state that Jackson reads while skipping unknown JSON properties, and
 * that can be passed in a Parcel. It converts this state into a FixedFlightsManagedRequest for the
 * change flow. Only the first two journey searches are read. The first supplies the departing date
 * and airports, and a second one makes the request a return trip.
 */
package com.ixtabex.network.model.trips

import android.os.Parcelable
import com.ixtabex.core.extension.secondOrNull
import com.ixtabex.module.myTripDetails.model.FixedFlightsManagedRequest
import com.ixtabex.network.model.make.FlightJourneySearch
import com.ixtabex.network.model.make.FlightsSummary
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class BookerBarResponse(
    val flightJourneySearches: List<FlightJourneySearch> = mutableListOf(),
    val isChangeFlightSearch: Boolean = false,
    @JvmField val numAdults: Int = 0,
    val corpId: String? = null,
    @JvmField val reservationFlightsSummary: FlightsSummary? = null,
    @JvmField val fareCategory: String,
    val isUpgradeCabinFlow: Boolean = false,
    @JvmField val numYoungAdults: Int = 0,
    @JvmField val numChildren: Int = 0,
    val numTotalAdults: Int = 0,
    @JvmField val numInfants: Int = 0,
    val promoCode: String? = null,
    val fareType: String? = null,
    val isGroupBooking: Boolean = false
) : Parcelable {

    fun toFixedFlightsManagedRequest(): FixedFlightsManagedRequest {
        val secondFlight = flightJourneySearches.secondOrNull()
        // Date parts are reversed and joined with slashes
        val secondFlightDate = secondFlight?.departureDate?.split("-")?.reversed()?.joinToString("/")
        // Matching ignores case, so "business" or "BUSINESS" gives "bus"; every other category
        // gives "low".
        val flightCabin = if (fareCategory.equals("Business", true)) "bus" else "low"
        // An empty list gives an empty departing date here, and empty airport codes below.
        val firstFlight = flightJourneySearches.firstOrNull()
        // Passenger counts use numTotalAdults, not numAdults, and the flow type is fixed to
        // "change".
        return FixedFlightsManagedRequest(
            fare = flightCabin,
            departureDate = firstFlight?.departureDate?.split("-")?.reversed()?.joinToString("/") ?: "",
            returnDate = secondFlightDate,
            origin = if (secondFlightDate != null) {
                flightJourneySearches.first().sourceAirportCode + "," + flightJourneySearches.first().destinationAirportCode
            } else firstFlight?.sourceAirportCode ?: "",
            destination = if (secondFlightDate != null) {
                flightJourneySearches.first().destinationAirportCode + "," + flightJourneySearches.first().sourceAirportCode
            } else firstFlight?.destinationAirportCode ?: "",
            numAdults = numTotalAdults,
            numYouths = numYoungAdults,
            numInfants = numInfants,
            numChildren = numChildren,
            flowType = "change"
        )
    }
}
