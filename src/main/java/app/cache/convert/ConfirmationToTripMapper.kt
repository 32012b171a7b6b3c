/*
 * Turns booking confirmation data into a cached trip. The booking reference and surname are
 * copied, then each leg in the flight details becomes a cache leg whose segments are built one by
 * one. The first leg is stored as outbound and any later leg as inbound. A segment whose stopover
 * duration fails to parse is logged and left out, and the rest continue.
 */
package app.cache.convert

import com.ixtabex.core.model.CacheLeg
import com.ixtabex.core.model.CacheSegment
import com.ixtabex.core.model.CacheTrip
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.core.utils.converters.Converter
import com.ixtabex.network.model.ConfirmationData
import com.ixtabex.network.model.ConfirmationFlightSegment
import com.ixtabex.network.model.FareTypeEnum

import java.text.ParseException
import java.util.Date

/**
 * Converter for [CacheTrip] cache representation.
 */
class ConfirmationToTripMapper : Converter<ConfirmationData, CacheTrip?> {
    override fun convert(`object`: ConfirmationData?): CacheTrip {
        val cacheTrip = CacheTrip()
        // Null input yields an empty trip rather than null.
        if (`object` == null) return cacheTrip

        cacheTrip.pnrREF = `object`.pnr
        cacheTrip.surname = `object`.surName

        var legNum = 0
        `object`.flightDetails.legDetails.forEach { legDetails ->
            val leg = CacheLeg()
            // Leg index 0 is outbound, and every later index overwrites inBound, so with three
            // legs the third replaces the second.
            if (legNum == 0) {
                cacheTrip.outBound = leg
            } else {
                cacheTrip.inBound = leg
            }
            // Segment numbers restart at 0 for each leg.
            var segNum = 0
            var segment: ConfirmationFlightSegment
            legDetails.segmentDetails.forEach { segmentDetails ->
                segment = segmentDetails
                try {
                    // The flight code is split after two characters, so AB1234 gives AB and 1234.
                    // Both time zone fields are stored empty.
                    leg.cacheSegments.add(
                        CacheSegment(
                            cacheTrip.pnrREF,
                            cacheTrip.surname,
                            FareTypeEnum.find(segment.fareGroupID),
                            Date(),
                            legNum,
                            segNum,
                            segment.sourceAirportCode,
                            segment.sourceAirportName,
                            segment.destinationAirportCode,
                            segment.destinationAirportName,
                            segment.departDateTime,
                            "",
                            segment.arrivalDateTime,
                            "",
                            segment.flightCode.substring(0, 2),
                            segment.operatingAirLineCode,
                            segment.flightCode.substring(2),
                            segment.segmentTripDuration,
                            if (segment.stopOverDuration == null) null else DateUtils.getFormats().defaultMinDate.parse(
                                segment.stopOverDuration
                            ),
                            segment.isIxtabexUK,
                            segment.operatingAirLineName
                        )
                    )
                    // This is reached only after a successful add, so a skipped segment leaves no
                    // gap in the numbering.
                    segNum++
                } catch (ex: ParseException) {
                    LogUtils2.logException(ex)
                }
            }
            legNum++
        }
        return cacheTrip
    }
}
