/*
 * Builds per-segment seat map details and displays from seat map responses, and works out which
 * passenger on which segment still needs a seat. buildSeatMaps first calls markAirspaceSeats,
 * which rewrites seat types and availability inside the responses in place. It then pairs each
 * flattened seat map with the segment at the same position across all journeys, and keys both
 * result maps by that position. getSeatSelectionStatus walks the journeys in order, reads its maps
 * by each segment's numberInParty, and stops at the first leg that has a passenger to point at.
 */
package com.ixtabex.architecture.screen.seats.util

import app.booking.viewmodel.SeatLocation
import app.booking.viewmodel.SeatMapDetails
import app.booking.viewmodel.SeatMapDisplay2
import app.booking.viewmodel.SeatSelectionState
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.viewmodel.LocalizedMessage
import com.ixtabex.mobile.R
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.Availability
import com.ixtabex.network.model.PlaceType
import com.ixtabex.network.model.airplane.CabinClass
import com.ixtabex.network.model.airplane.RowInfo
import com.ixtabex.network.model.airplane.SeatDescription
import com.ixtabex.network.model.airplane.SeatInfo
import com.ixtabex.network.model.airplane.SeatMapResponse
import com.ixtabex.search.model.details.Passenger
import java.util.Locale


/**
 * The seat map and seat selection rules shared by the booking and manage seat screens.
 */
object SeatsLogic {

fun buildSeatMaps(
    seatsDetails: List<SeatMapResponse>,
    journeys: List<AirJourney>,
    currency: String,
    paxInfo: Map<Airsegment, List<Passenger>>?,
    isChangeSeatsFlow: Boolean
): Pair<Map<Int, SeatMapDetails>, Map<Int, SeatMapDisplay2>> {

    // The seat map at flattened position i is taken to belong to allSegments[i], so both lists
    // must line up.
    val allSegments = journeys.map { it.airsegments }.flatten()
    val seatMapsDisplays = mutableMapOf<Int, SeatMapDisplay2>()
    val seatMapsDetail = mutableMapOf<Int, SeatMapDetails>()

    // Sorted by ascending passengerId, so each find below returns the lowest matching id.
    val paxInfoList = paxInfo?.values?.flatten()?.sortedWith { first, second -> first.passengerId - second.passengerId }

    // Must run before the loop, so buildPlaceTypeItems and the business check read the retyped
    // seats and blocked slots.
    markAirspaceSeats(seatsDetails)

    seatsDetails.flatMap {
        it.seatMapDetails
    }.forEachIndexed { index, seatMapDetails ->

        val segment = allSegments[index]
        val journey = journeys.find { it.airsegments.contains(segment) }

        val displayCode = seatMapDetails.seatMapType
        val withLonghaulIndication = shouldCheckLonghaul(displayCode, segment, journey?.isLonghaul == true)
        // True if any seat description equals "Business Seat", ignoring case, or if the map itself
        // is flagged business.
        val hasBusinessClass = seatMapDetails.cabinClasses.asSequence()
            .flatMap(CabinClass::getRowInfos)
            .flatMap(RowInfo::getSeatInfos)
            .flatMap(SeatInfo::getDescriptions)
            .map(SeatDescription::getValue)
            .find { it.equals("Business Seat", ignoreCase = true) } != null || seatMapDetails.isBusiness


        // True when there are no cabin classes or the first cabin has no rows; such a map gets the
        // check-in message in either flow.
        val emptyListExt = seatMapDetails.cabinClasses?.firstOrNull()?.rowInfos.isNullOrEmpty()
        val message = when {
            emptyListExt -> "It is not possible to select seats online for this flight.  All seats will be assigned at check-in."
            isChangeSeatsFlow -> {
                // In the change flow, one passenger with a prebooked seat on this segment is
                // enough to show the unchangeable message for the whole map.
                val prebookedPax = paxInfoList?.find { it.seats[segment]?.isPrebooked == true }
                if (prebookedPax != null) {
                    unchangeableSeatsMessage
                } else null
            }
            else -> null
        }

        val seatMapDisplay = buildPlaceTypeItems(
            listOf(seatMapDetails),
            withInfant = false
        )
        val offerDiscount = seatMapDisplay.any { it.value.isHasDiscounts }
        val seatMapDetail = SeatMapDetails(
            listOf(seatMapDetails),
            withLonghaulIndication,
            hasBusinessClass,
            message,
            offerDiscount
        )

        seatMapsDetail[index] = seatMapDetail
        seatMapsDisplays[index] = SeatMapDisplay2(
            placeTypeFloatMap = seatMapDisplay,
            fareFlag = withLonghaulIndication,
            currencyFlag = hasBusinessClass,
            currency = currency
        )
    }

    return seatMapsDetail to seatMapsDisplays
}

// Finds the first leg/passenger still missing a seat, or reports that all seats are selected.
fun getSeatSelectionStatus(
    journeys: List<AirJourney>,
    passengerInfo: Map<Airsegment, List<Passenger>>,
    seatMaps: Map<Int, SeatMapDetails>
): SeatLocation {
    val paxList = passengerInfo.values.flatten().sortedWith { first, second -> first.passengerId - second.passengerId }

    var seatsSelected = false
    var nextNotSelectedSeatLoc = -1
    var alreadyChosenSeats = false
    // Starts at -1 and rises once per segment until a leg records its segment. For example, with
    // s0 and s1 on one journey and s1 the first lacking a seat, s0 raises it to 0 at the end of
    // the loop and s1 raises it to 1 inside the check.
    var nextNotSelectedSeatLegNumber = -1
    var nextNotSelectedSeatPaxNumber = 0

    journeys.forEach { journey ->
        var chosenSeatsOnLeg = false
        var notSelectedSeatOnLeg: Passenger? = null
        var chosenSeatsOnLegInitial: Passenger? = null
        var nextNotSelectedSeatSegment: Airsegment? = null

        journey.airsegments.forEach { airseg ->

            val seatMap = seatMaps[airseg.numberInParty]

            // Only segments whose map is absent or has no seatMapName are examined; the others
            // only advance the counter.
            if (seatMap?.seatMapName == null) {
                if (notSelectedSeatOnLeg == null)
                    notSelectedSeatOnLeg = paxList.find { it.seats[airseg]?.isPrebooked == false }
                if (chosenSeatsOnLegInitial == null)
                    // First passenger whose seat here is prebooked or absent; this passenger and
                    // segment are what the result points at.
                    chosenSeatsOnLegInitial =
                        paxList.find { it.seats[airseg]?.isPrebooked == true || it.seats[airseg] == null }
                // Records only the first such segment per journey; the counter is raised here
                // because the end-of-loop step is skipped from now on.
                if (chosenSeatsOnLegInitial != null && nextNotSelectedSeatSegment == null) {
                    nextNotSelectedSeatLegNumber++
                    nextNotSelectedSeatSegment = airseg
                }
                if (!chosenSeatsOnLeg && notSelectedSeatOnLeg != null) chosenSeatsOnLeg = true
                // Keeps the counter value from the first examined segment of any journey, for the
                // NONE_SELECTED result.
                if (nextNotSelectedSeatLoc == -1) nextNotSelectedSeatLoc = nextNotSelectedSeatLegNumber
            }
            if (nextNotSelectedSeatSegment == null) nextNotSelectedSeatLegNumber++
        }

        if (!seatsSelected && chosenSeatsOnLeg) seatsSelected = true
        // Once set, it stays true. It is set when the recorded passenger's seat on the recorded
        // segment is not prebooked, which here means there is no seat there at all.
        if (!alreadyChosenSeats) {
            if (chosenSeatsOnLegInitial != null
                && chosenSeatsOnLegInitial?.seats?.get(nextNotSelectedSeatSegment)?.isPrebooked != true
            ) {
                alreadyChosenSeats = true
            }
        } else alreadyChosenSeats = true

        val paxInfoOnSegment = passengerInfo[nextNotSelectedSeatSegment]
        if (paxInfoOnSegment != null) {
            // The !! holds because a segment is only recorded once chosenSeatsOnLegInitial is set.
            // The column is that passenger's position in the segment's own list, not in the
            // id-sorted list.
            nextNotSelectedSeatPaxNumber = paxInfoOnSegment.indexOf(chosenSeatsOnLegInitial!!)
        } else nextNotSelectedSeatPaxNumber = 0

        // A leg with both a passenger holding a non-prebooked seat and one whose seat is prebooked
        // or missing ends the search at once with PAX_MISSED.
        if (chosenSeatsOnLeg && chosenSeatsOnLegInitial != null) {
            val message = LocalizedMessage(
                resId = R.string.select_seats_leg_selection_error,
                arguments = *arrayOf(
                    "${nextNotSelectedSeatSegment!!.carrierAirlineCode}${nextNotSelectedSeatSegment!!.flightNumber} ${nextNotSelectedSeatSegment!!.sourceAirportName.uppercase(Locale.ENGLISH)} - ${nextNotSelectedSeatSegment!!.destinationAirportName.uppercase(Locale.ENGLISH)} "
                )
            )
            return SeatLocation(
                row = nextNotSelectedSeatSegment!!.numberInParty,
                column = nextNotSelectedSeatPaxNumber,
                state = SeatSelectionState.PAX_MISSED,
                message = message
            )
        }
    }
    // Reached only if no leg returned. ALL_SELECTED needs a non-prebooked seat somewhere and no
    // recorded passenger without a seat. NONE_SELECTED falls back to row 0 when no segment was
    // examined.
    return if (seatsSelected && !alreadyChosenSeats)
        SeatLocation(state = SeatSelectionState.ALL_SELECTED)
    else if (seatsSelected)
        SeatLocation(
            row = nextNotSelectedSeatLegNumber,
            column = nextNotSelectedSeatPaxNumber,
            state = SeatSelectionState.SOME_SELECTED
        )
    else SeatLocation(
        row = if (nextNotSelectedSeatLoc == -1) 0 else nextNotSelectedSeatLoc,
        column = 0,
        state = SeatSelectionState.NONE_SELECTED
    )
}

private val aespSeatMapTypes = setOf("ERJ95_aesp", "Sh_aesp")

private val bsSeatMapTypes = setOf("BsLhA321LR", "Bs330")

// Retypes plain seats of AerSpace/business seat maps and blocks empty slots next to AerSpace seats.
private fun markAirspaceSeats(seatsDetails: List<SeatMapResponse>) {

    seatsDetails.forEach { seatsMapResp ->

        val seatMapDetail = seatsMapResp.seatMapDetails.first()
        val hasAespSeatMap = seatMapDetail.seatMapType in aespSeatMapTypes

        // A listed code gives AER_SPACE only when isSegmentNorthAmerican is exactly false, so null
        // behaves like true. Otherwise a business map gives BUSINESS, and any other map is left
        // untyped.
        val typeToMark = if ((seatMapDetail.seatMapType in bsSeatMapTypes || hasAespSeatMap)
            && seatsMapResp.isSegmentNorthAmerican == false){
            PlaceType.AER_SPACE
        } else {
            when {
                seatMapDetail.isBusiness -> PlaceType.BUSINESS
                else -> null
            }
        }

        typeToMark?.let { seatType ->
            seatMapDetail.cabinClasses
                .flatMap(CabinClass::getRowInfos)
                .flatMap(RowInfo::getSeatInfos)
                .filter { it.placeType == null || it.placeType == PlaceType.STANDARD || it.placeType == PlaceType.STANDARD_PAID }
                .forEach { it.placeType = seatType }
        }

        if (hasAespSeatMap) {

            val rowMaps = seatMapDetail.cabinClasses.flatMap(CabinClass::getRowInfos)

            rowMaps.forEach { rowInfo ->

                for (seatIndex in rowInfo.seatInfos.indices) {

                    val seat = rowInfo.seatInfos.get(seatIndex)
                    val seatBefore = if (seatIndex > 0) rowInfo.seatInfos.get(seatIndex - 1) else null
                    val seatAfter =
                        if (seatIndex < rowInfo.seatInfos.size - 1) rowInfo.seatInfos.get(seatIndex + 1) else null

                    when {
                        seat.availability != Availability.NO_SEAT_HERE -> continue

                        // && binds before ||, so a gap is blocked if either neighbour is an
                        // AER_SPACE seat that is present. For example, in the row A, gap, C, where
                        // A is an available AER_SPACE seat, the gap becomes SEAT_BLOCKED_AIRSPACE.
                        // A gap with no type was retyped to AER_SPACE above, and slots change in
                        // place from left to right. So a blocked gap then counts as a present
                        // AER_SPACE neighbour for the slot after it.
                        seatBefore?.placeType == PlaceType.AER_SPACE
                                && seatBefore.availability != Availability.NO_SEAT_HERE || seatAfter?.placeType == PlaceType.AER_SPACE
                                && seatAfter.availability != Availability.NO_SEAT_HERE ->
                            seat.availability = Availability.SEAT_BLOCKED_AIRSPACE
                    }
                }
            }
        }
    }
}

private const val erj95Code = "ERJ95"
private const val shCode = "SH"
private const val a7711Code = "A7711"
private const val pr330Code = "PR330_300_V2"
/**
 * Public; buildSeatMaps also uses it as the change-flow message.
 */
const val unchangeableSeatsMessage = "Unfortunately seats can't be changed online."

/**
 * Returns false whenever the journey is not long-haul. With a seat map type, the result is the
 * inverse of isShortHaulType; without one, it is true only for a business route per CountryUtils.
 */
private fun shouldCheckLonghaul(displayCode: String?, segment: Airsegment, isLonghaul: Boolean): Boolean {
    return if (isLonghaul) {
        if (displayCode != null)
            !isShortHaulType(displayCode, segment)
        else CountryUtils.instance()
            .isBusinessRoute(
                segment.sourceAirportCode,
                segment.destinationAirportCode
            )
    } else false
}

private fun isShortHaulType(displayCode: String?, segment: Airsegment): Boolean {
    return if (displayCode == null) {
        !CountryUtils.instance().isBusinessRoute(
            segment.sourceAirportCode,
            segment.destinationAirportCode
        )
    } else {
        // Plain substring checks after upper-casing. For example, "ERJ95_aesp" becomes
        // "ERJ95_AESP" and contains the ERJ95 code, so that map counts as short haul and gets no
        // long-haul flag.
        val code = displayCode.uppercase(Locale.ENGLISH)
        code.contains(shCode) || code.contains(erj95Code) || code.contains(a7711Code) || code.contains(
            pr330Code
        )
    }
}
}
