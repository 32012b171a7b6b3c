/*
 * Turns journey models into network AirJourney objects. convert numbers each journey from 1 and
 * passes it to buildAirJourney, which walks the segments in order: departure is taken from the
 * first segment and arrival from the last, and each segment becomes an Airsegment. Fare basis
 * codes are then matched to segments by position, and per-type prices and seat counts are copied
 * from fareInfoList. The companion helpers parse date strings and look up fares by type, returning
 * null or zero when nothing is found.
 */
package app.flight.mapping

import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.SegmentInfo
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.converters.Converter
import com.ixtabex.core.utils.isValidFlightNumber
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.FareTypeEnum
import java.text.ParseException
import java.util.Date

/**
 * Converts a list of [JourneyInfo] objects into a list of [AirJourney].
 */
class AirJourneyFromJourneyInfoConverter : Converter<List<JourneyInfo>?, List<AirJourney>> {

    override fun convert(journeys: List<JourneyInfo>?): List<AirJourney> {
        // A null or empty input gives an empty list, never null.
        if (journeys.isNullOrEmpty()) return emptyList()

        // Seat availability is only copied when there are several journeys and each has a single segment.
        val isMultipleSingleSegmentList = journeys.size > 1 && journeys.all { it.segments.size == 1 }

        // The rph value is 1-based: index 0 gives rph 1 and rowId 0.
        return journeys.mapIndexed { index, item ->
            buildAirJourney(item, index + 1, isMultipleSingleSegmentList)
        }
    }

    companion object {
        private fun parseDateTime(date: String, time: String): Date? = try {
            // Date and time are joined with a literal T between them. A ParseException is logged
            // and becomes null, so callers must handle a missing date.
            DateUtils.formats.dateTimeParser().parse("${date}T${time}")
        } catch (e: ParseException) {
            LogUtils2.logException(e)
            null
        }

        /**
         * Returns the seat count of the first fare of the given type, or 0.
         */
        private fun countSeatsOf(type: FareTypeEnum, fareInfoList: List<FlightFareInfo>?): Int {
            // find takes the first fare of the type, so later duplicates are ignored. A null list
            // or no match gives 0.
            val fareInfo = fareInfoList?.find { it.fareType == type }
            return fareInfo?.seatCount ?: 0
        }

        private fun getFarePriceOf(type: FareTypeEnum, fareInfoList: List<FlightFareInfo>?): Float {
            val fareInfo = fareInfoList?.find { it.fareType == type }
            // A missing fare gives 0f. Otherwise the price string goes through
            // PriceUtils.parseFloatOrZero.
            return if (fareInfo != null) PriceUtils.parseFloatOrZero(fareInfo.price) else 0f
        }
    }

    private fun buildAirJourney(info: JourneyInfo, rph: Int, isMultipleSingleSegmentList: Boolean): AirJourney {
        val airJourney = AirJourney()

        // Initialize arrival and depart times from segments
        for (segment in info.segments) {
            // Each pass overwrites the arrival fields, so the journey ends with the last segment's
            // arrival.
            val arrivalDate = parseDateTime(segment.arrivalDate, segment.arrivalTime)!!
            airJourney.arrivalDateTime = arrivalDate.time
            airJourney.arrivalDateTimeStr = DateUtils.formats.dateTimeFormat().format(arrivalDate)
            // This is empty only before the first segment is added, so departure always comes from
            // the first segment. If that parse fails, departure stays unset.
            if (airJourney.airsegments.isNullOrEmpty()) {
                parseDateTime(segment.departDate, segment.departTime)?.let { departDate ->
                    airJourney.departDateTime = departDate.time
                    airJourney.departDateTimeStr = DateUtils.formats.dateTimeFormat().format(departDate)
                }
            }
            airJourney.airsegments.add(buildAirsegment(segment))
        }
        // Assign fare basis codes to air segments by index
        airJourney.airsegments.forEachIndexed { index, airSegment ->
            if (info.selectedFare != null && info.selectedFare.fareBasisCodes.size > index) {
                // Codes pair with segments by index. Segments beyond the list's size keep the
                // basisCode set in buildAirsegment.
                airSegment.fareBasisCode = info.selectedFare.fareBasisCodes[index]
            }
        }

        // Map fares back from selectedFare
        airJourney.fareType = info.selectedFare.fareType
        airJourney.fareCategoryId = info.selectedFare.id
        airJourney.fareFullPrice = info.selectedFare.fullPrice
        // A discount above zero sets the flag. A null discount gives false.
        airJourney.setHasDiscount(info.selectedFare.discount?.let { it.toDouble() > 0.0 } ?: false)
        airJourney.isLonghaul = info.isLonghaul
        airJourney.rph = rph.toString()
        airJourney.rowId = rph - 1
        // Segment durations "1h" and "2h" become "1h|2h".
        airJourney.tripDuration = joinSegmentDurations(info)

        // Restore fare summaries from fareInfoList (by type)
        airJourney.lowPrice = getFarePriceOf(FareTypeEnum.LOW, info.fareInfoList)
        airJourney.plusPrice = getFarePriceOf(FareTypeEnum.PLUS, info.fareInfoList)
        airJourney.flexPrice = getFarePriceOf(FareTypeEnum.FLEX, info.fareInfoList)
        airJourney.businessPrice = getFarePriceOf(FareTypeEnum.BUSINESS, info.fareInfoList)
        airJourney.businessFlexPrice = getFarePriceOf(FareTypeEnum.BUSINESS_FLEX, info.fareInfoList)
        airJourney.aerSpacePrice = getFarePriceOf(FareTypeEnum.AER_SPACE, info.fareInfoList)

        airJourney.setLowPriceAvailableSeats(countSeatsOf(FareTypeEnum.LOW, info.fareInfoList))
        airJourney.setPlusPriceAvailableSeats(countSeatsOf(FareTypeEnum.PLUS, info.fareInfoList))
        airJourney.setFlexPriceAvailableSeats(countSeatsOf(FareTypeEnum.FLEX, info.fareInfoList))
        airJourney.setBusinessPriceAvailableSeats(countSeatsOf(FareTypeEnum.BUSINESS, info.fareInfoList))
        airJourney.setBusinessFlexPriceAvailableSeats(countSeatsOf(FareTypeEnum.BUSINESS_FLEX, info.fareInfoList))
        // SAVER fares fill the unbundled price and seat fields rather than a named fare field.
        airJourney.unbundledPrice = getFarePriceOf(FareTypeEnum.SAVER, info.fareInfoList)
        airJourney.unbundledPriceAvailableSeats = countSeatsOf(FareTypeEnum.SAVER, info.fareInfoList)

        if (isMultipleSingleSegmentList) {
            // Two journeys with one segment each set this. A single journey, or any journey with
            // two segments, leaves seatsAvailable at its default.
            airJourney.seatsAvailable = info.selectedFare.seatCount
        }
        return airJourney
    }

    private fun buildAirsegment(seg: SegmentInfo): Airsegment {
        val s = Airsegment()
        s.sourceAirportCode = seg.fromCode
        // City and name both come from the airport meanings map. A code absent from the map gives
        // null for both.
        s.sourceAirportCity = CountryUtils.instance().getAirportMeanings()[s.sourceAirportCode]
        s.sourceAirportName = s.sourceAirportCity
        s.sourceAirportCountryCode =
            CountryUtils.instance().getAirportCountryCodes()[s.sourceAirportCode]

        s.destinationAirportCode = seg.toCode
        s.destinationAirportCity =
            CountryUtils.instance().getAirportMeanings()[s.destinationAirportCode]
        s.destinationAirportName = s.destinationAirportCity
        s.destinationAirportCountryCode =
            CountryUtils.instance().getAirportCountryCodes()[s.destinationAirportCode]

        s.segmentTripDuration = seg.durationTime

        val arr = parseDateTime(seg.arrivalDate, seg.arrivalTime)
        if (arr != null) {
            s.arrivalDate = DateUtils.formats.dateFormat().format(arr)
            s.arrivalDateTime = DateUtils.formats.dateTimeFormat().format(arr)
        }
        val dep = parseDateTime(seg.departDate, seg.departTime)
        if (dep != null) {
            s.departDate = DateUtils.formats.dateFormat().format(dep)
            s.departDateTime = DateUtils.formats.dateTimeFormat().format(dep)
        }
        s.fareBasisCode = seg.basisCode
        s.flightNumber = seg.flightNumber
        // The operating flight number copies the marketing flight number.
        s.operatingFlightNumber = seg.flightNumber
        s.stopOverDuration = seg.stopoverTime
        s.carrierAirlineCode = seg.flightCode
        s.operatingAirLineCode = seg.operatingAirlineCode
        s.operatingAirLineName = seg.airlineName
        // This per-segment flag comes from the flight number check and is independent of the
        // journey-level isLonghaul set from info.
        s.isLonghaul = isValidFlightNumber(seg.flightNumber)
        s.isIxtabexUK = seg.isIxtabexUK
        return s
    }

    /**
     * There is one entry per segment, in order. A journey with no segments gives an empty string.
     */
    private fun joinSegmentDurations(info: JourneyInfo): String =
        info.segments.indices.map { info.segments[it].durationTime }.joinToString("|")
}
