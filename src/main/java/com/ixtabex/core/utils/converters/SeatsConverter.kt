/*
 * Converts SeatsData into one SeatMapResponse per seat map display entry, each holding a single
 * cabin laid out in rows. convert turns every seat into a SeatInfo via buildSeatInfo and groups
 * them by row number in a SparseArray through findOrCreateRow. updateCabinBounds then derives the
 * column span and row range, and toRowList produces ordered rows. SeatStatus maps the numeric seat
 * status to the availability and flags set on each SeatInfo.
 */
package com.ixtabex.core.utils.converters

import android.util.SparseArray
import com.ixtabex.network.model.Availability
import com.ixtabex.network.model.Feature
import com.ixtabex.network.model.PlaceType
import com.ixtabex.network.model.airplane.Amenity
import com.ixtabex.network.model.airplane.CabinClass
import com.ixtabex.network.model.airplane.Fee
import com.ixtabex.network.model.airplane.RowInfo
import com.ixtabex.network.model.airplane.SeatInfo
import com.ixtabex.network.model.airplane.SeatMapDetail
import com.ixtabex.network.model.airplane.SeatMapResponse
import com.ixtabex.network.model.airplane.Summary
import com.ixtabex.network.model.bags.Seat
import com.ixtabex.network.model.bags.SeatFee
import com.ixtabex.network.model.bags.SeatsData
import kotlin.math.max
import kotlin.math.min

class SeatsConverter : Converter<SeatsData?, List<SeatMapResponse>> {
    /**
     * Scans every row once: the widest row gives the column span, and the smallest and largest row
     * numbers give the row range. For rows 10 and 11 with 6 and 4 seats it sets columnSpan 6,
     * startingRow 10 and endingRow 11. An empty array leaves startingRow at Int.MAX_VALUE and
     * endingRow at 0.
     */
    private fun updateCabinBounds(sparseArray: SparseArray<RowInfo>, cc: CabinClass): Int {
        var columnCount = 0
        var startingRow = Int.MAX_VALUE
        var endingRow = 0

        for (i in 0 until sparseArray.size()) {
            val value = sparseArray[sparseArray.keyAt(i)]
            columnCount = max(columnCount, value.seatInfos.size)
            startingRow = min(startingRow, value.rowNumber)
            endingRow = max(endingRow, value.rowNumber)
        }

        cc.columnSpan = columnCount
        cc.endingRow = endingRow
        cc.startingRow = startingRow

        return columnCount
    }

    /**
     * Returns the row for the seat's row number, creating and storing it on first use so that
     * later seats of that row join the same RowInfo.
     */
    private fun findOrCreateRow(rows: SparseArray<RowInfo>, seat: Seat): RowInfo {
        val key = seat.seatRowNumber
        var result = rows[key]
        if (result == null) {
            result = RowInfo()
            result.rowNumber = seat.seatRowNumber
            rows.put(key, result)
        }

        return result
    }

    /**
     * SparseArray yields its keys in ascending order, so rows come out ordered by row number;
     * seats inside each row are sorted by seat number text, so "12A" comes before "12C". A null
     * array gives null.
     */
    private fun toRowList(inputArray: SparseArray<RowInfo>?): List<RowInfo>? {
        inputArray ?: return null
        val outputArray = ArrayList<RowInfo>(
            inputArray.size()
        )
        for (i in 0 until inputArray.size()) {
            val node = inputArray[inputArray.keyAt(i)]
            node.seatInfos.sortWith { left, right -> left.summary.seatNumber.compareTo(right.summary.seatNumber) }
            outputArray.add(node)
        }

        return outputArray
    }

    /**
     * Builds the SeatInfo for one seat, with availability taken from its status and fee data taken
     * from feeMap.
     */
    private fun buildSeatInfo(
        feeMap: Map<String, SeatFee>,
        seat: Seat,
        useBusinessFee: Boolean
    ): SeatInfo {
        val status = SeatStatus.fromCode(seat.status)
        val seatInfo = SeatInfo()
        val summary = Summary()
        // Only AVAILABLE and ASSIGNED seats count as available; a status code that SeatStatus does
        // not know leaves availability unset.
        val seatBookStatus =
            status == SeatStatus.AVAILABLE || status == SeatStatus.ASSIGNED

        summary.isAvailableInd = seatBookStatus
        summary.rowNumber = seat.seatRowNumber.toString()
        summary.seatNumber = seat.seatRowNumber.toString() + seat.letter
        summary.seatSection = seat.letter
        seatInfo.summary = summary

        status?.let {
            when (it) {
                SeatStatus.AVAILABLE,
                SeatStatus.ASSIGNED
                -> {
                    seatInfo.availability = Availability.SEAT_AVAILABLE
                }

                SeatStatus.NO_SEAT
                -> {
                    seatInfo.availability = Availability.NO_SEAT_HERE
                }

                SeatStatus.BLOCKED,
                SeatStatus.BOOKED,
                SeatStatus.AIRPORT_USE,
                SeatStatus.MEDICAL_USE
                -> {
                    seatInfo.availability = Availability.SEAT_BLOCKED_AIRPORT_USE
                }

                else -> {}
            }
        }

        // The seat's own priceCategory is rewritten here. A missing category becomes "0", and a
        // category with no fee entry falls back to "9" for business maps or "2" otherwise, which
        // may itself have no entry.
        if (seat.priceCategory == null) {
            seat.priceCategory = "0"
        }

        if (feeMap[seat.priceCategory] == null) {
            seat.priceCategory = if (useBusinessFee) "9" else "2"
        }
        val fee = feeMap[seat.priceCategory]

        if (fee != null) {
            val amenities = ArrayList<Amenity>()
            val feeData = Amenity()

            feeData.secondaryCode = fee.categoryDescription
            val feeComposite = Fee()
            feeComposite.amount = fee.fee
            feeComposite.currencyCode = fee.currency
            // Without discount data the fee reports no discount and a full price of 0.
            feeComposite.hasDiscounts = fee.discount?.isDiscountExists ?: false
            feeComposite.fullPrice = fee.discount?.fullPrice ?: 0f
            feeData.fee = feeComposite

            amenities.add(feeData)

            // Premium and exit-row flags both come from the fee's categoryDescription, with
            // STRETCH seats also counted as exit row.
            seatInfo.isPremiumInd = feeData.secondaryCode == PlaceType.PREMIUM.code
            seatInfo.isExitRowInd =
                feeData.secondaryCode == PlaceType.EXIT.code ||
                        feeData.secondaryCode == PlaceType.STRETCH.code
            seatInfo.amenities = amenities
            if (fee.isPriorityBoardingAvailable) {
                seatInfo.features.add(Feature.PRIORITY_BOARDING)
            }
        } else if (useBusinessFee) {
            // Business seat maps without a matching fee get a zero-priced amenity
            val amenities = ArrayList<Amenity>()
            val feeData = Amenity()
            val feeComposite = Fee()
            feeComposite.amount = 0f
            feeData.fee = feeComposite

            amenities.add(feeData)

            seatInfo.amenities = amenities
        }


        if (seat.isAisleSeat) {
            seatInfo.features.add(Feature.AISLE)
        }

        seatInfo.isAvailableInd = seatInfo.summary.isAvailableInd

        // Blocked therefore holds only for the BLOCKED, BOOKED, AIRPORT_USE and MEDICAL_USE
        // statuses.
        seatInfo.isBlockedInd = seatInfo.availability == Availability.SEAT_BLOCKED_AIRPORT_USE

        return seatInfo
    }

    override fun convert(data: SeatsData?): List<SeatMapResponse> {
        val responses = ArrayList<SeatMapResponse>()

        if (data != null) {
            // A response is added for every display entry, even when its seats map is null, so the
            // result stays index-aligned with seatMapDisplay.
            data.seatMapDisplay?.let {
                for ((i, seatMap) in it.withIndex()) {
                    val seatMapResponse = SeatMapResponse()
                    val seats = seatMap?.seatMap?.seatsAsMap

                    if (seats != null) {
                        val seatMapDetail = SeatMapDetail()
                        val mainCabin = CabinClass()
                        val feeMap = seatMap.seatMap.seatFees

                        val rows = SparseArray<RowInfo>()
                        val useBusinessFee = seatMap.seatMap.isBusinessSeatMap
                        seatMap.seatMap.seatsAsMap.values.map { seat ->

                            val seatInfo = buildSeatInfo(feeMap, seat, useBusinessFee)
                            run {
                                val row = findOrCreateRow(rows, seat)
                                row.seatInfos.add(seatInfo)
                            }
                        }

                        mainCabin.columnSpan = updateCabinBounds(rows, mainCabin)

                        //Cabin class setup
                        mainCabin.rowInfos = toRowList(rows)
                        mainCabin.rowInfos!!
                            .sortWith { left, right -> left.rowNumber - right.rowNumber }

                        seatMapDetail.cabinClasses = listOf(mainCabin)
                        seatMapDetail.seatMapType = seatMap.seatMap.seatMapType
                        seatMapDetail.isBusiness = useBusinessFee

                        seatMapResponse.seatMapDetails.add(seatMapDetail)
                    }
                    // The North American flag is read at the same index only when both lists have
                    // equal length, and the element is cast to Boolean.
                    if (data.seatMapDisplay!!.size == data.segmentNorthAmerican.size) {
                        seatMapResponse.isSegmentNorthAmerican =
                            data.segmentNorthAmerican[i] as Boolean
                    }
                    responses.add(seatMapResponse)
                }
            }
        }

        return responses
    }

    /**
     * Seat status codes as they arrive in Seat.status, which buildSeatInfo turns into availability
     * and the available flag.
     */
    enum class SeatStatus(val code: Int) {
        AVAILABLE(1),
        NO_SEAT(3),
        BLOCKED(6),
        ASSIGNED(4),
        BOOKED(14),
        AIRPORT_USE(25),
        MEDICAL_USE(12);

        companion object {
            /**
             * Linear search over the constants; any code not listed gives null, so 4 gives
             * ASSIGNED and 2 gives null.
             */
            fun fromCode(code: Int): SeatStatus? {
                for (type in SeatStatus.values()) {
                    if (type.code == code) {
                        return type
                    }
                }
                return null
            }
        }
    }
}
