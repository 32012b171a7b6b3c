package com.ixtabex.checkin.utils

import com.ixtabex.network.model.Availability
import com.ixtabex.network.model.PlaceType
import com.ixtabex.network.model.airplane.RowInfo
import com.ixtabex.network.model.airplane.SeatInfo
import com.ixtabex.network.model.airplane.SeatMapResponses

/**
 * Marks AerSpace seats in seat maps and handles blocking logic.
 *
 * A seat is an AerSpace seat when one of its `SeatInfo.descriptions` has the `value`
 * "AerSpace Seat" (ignoring case).
 *
 * On aircraft types not listed in [aerSpaceAircraftTypes], a "no seat here" place directly next
 * to an AerSpace seat is marked as `Availability.SEAT_BLOCKED_AIRSPACE`.
 */
object AerSpaceSeatUtils {
    /** Value of a `SeatInfo` description that marks an AerSpace seat */
    const val aerSpaceSeatLabel = "AerSpace Seat"
    const val businessSeatLabel = "Business Seat"

    /** Aircraft types that do NOT have the places next to AerSpace seats blocked */
    private val aerSpaceAircraftTypes = setOf(
        "NEO",
        "330",
    )

    /**
     * Sets `PlaceType.AER_SPACE` on every AerSpace seat of the given seat maps and blocks the
     * adjacent empty places where the aircraft type requires it.
     *
     * @param seatMapResponse The seat map responses to be marked
     */
    fun markAerSpaceSeats(seatMapResponse: SeatMapResponses?) {
        val responses = seatMapResponse?.seatMapResponses
        if (responses.isNullOrEmpty()) return
        // The early return looks only at the first response's cabin classes, not at those of later
        // responses.
        val cabinClasses = responses[0].seatMapDetails?.firstOrNull()?.cabinClasses
        if (cabinClasses.isNullOrEmpty()) return
        for (response in responses) {
            // A missing type becomes "", which is not in the set, so blocking applies.
            val aircraftType = response.flightSegmentInfo?.tpaextensions?.aircraft?.type ?: ""
            val aircraftTypeHasAerSpaceSeats = aerSpaceAircraftTypes.contains(aircraftType)
            for (cabinClass in response.seatMapDetails?.firstOrNull()?.cabinClasses ?: continue) {
                val rowInfos = cabinClass.rowInfos ?: continue
                // Cabins with no AerSpace seat are left untouched, including their NO_SEAT_HERE
                // places.
                if (!containsAerSpaceSeat(rowInfos)) continue
                for (rowInfo in rowInfos) {
                    // Passes true when the aircraft type is not listed, meaning adjacent places
                    // must be blocked.
                    applyAerSpaceBlocking(rowInfo, !aircraftTypeHasAerSpaceSeats)
                }
            }
        }
    }

    private fun containsAerSpaceSeat(rowInfos: List<RowInfo>): Boolean {
        for (rowInfo in rowInfos)
            for (seatInfo in rowInfo.seatInfos)
                if (isAerSpaceSeat(seatInfo)) return true
            return false
    }

    /**
     * For a row [NO_SEAT_HERE, AerSpace, NO_SEAT_HERE] with a320Neo true, both ends become
     * SEAT_BLOCKED_AIRSPACE. Neighbours are found by list position only, and the index checks stop
     * it from reading past either end of the row.
     */
    private fun applyAerSpaceBlocking(rowInfo: RowInfo, a320Neo: Boolean) {
        val seatInfos = rowInfo.seatInfos
        for (i in seatInfos.indices) {
            val seatInfo = seatInfos[i]

            if (a320Neo && seatInfo.availability == Availability.NO_SEAT_HERE) {
                if (i > 0 && isAerSpaceSeat(seatInfos[i - 1])) {
                    seatInfo.availability = Availability.SEAT_BLOCKED_AIRSPACE
                } else if (i < seatInfos.size - 1 && isAerSpaceSeat(seatInfos[i + 1])) {
                    seatInfo.availability = Availability.SEAT_BLOCKED_AIRSPACE
                }
            }

            if (isAerSpaceSeat(seatInfo)) {
                seatInfo.placeType = PlaceType.AER_SPACE
            }
        }
    }

    private fun isAerSpaceSeat(seatInfo: SeatInfo): Boolean {
        for (description in seatInfo.descriptions)
            if (description.value.equals(aerSpaceSeatLabel, ignoreCase = true)) return true
        return false
    }
}
