/*
 * Turns a full reservation into one cached trip built from its first air reservation, with a fare
 * type attached to each leg. convert reads the booking reference and the first traveller's
 * surname, then asks mapFareTypes for a map from option rph to fare type. It then walks each
 * origin-destination option as a leg and each of its flight segments. buildSegment receives the
 * leg's fare type and the previous segment's arrival so it can compute layovers, and the fare type
 * is also stored on the leg. The first option becomes the outbound leg and later ones the inbound
 * leg.
 */
package app.cache.convert

import android.text.TextUtils
import com.ixtabex.core.model.CacheLeg
import com.ixtabex.core.model.CacheSegment
import com.ixtabex.core.model.CacheTrip
import com.ixtabex.core.utils.CacheHelper
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.utils.converters.Converter
import com.ixtabex.core.utils.converters.ReservationConverter
import com.ixtabex.network.model.FareTypeEnum
import com.ixtabex.network.model.FlightSegment
import com.ixtabex.network.model.OriginDestinationOption
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.model.isIxtabexUK
import java.util.Date
import java.util.HashMap

/**
 * Converter from a ReservationFull to a CacheTrip.
 */
class ReservationTripMapper : Converter<ReservationFull, CacheTrip> {

    /**
     * Never returns null. A null reservation, or a missing first air reservation, itinerary or
     * option list, gives an empty CacheTrip with no legs.
     */
    override fun convert(reservation: ReservationFull?): CacheTrip? {
        val trip = CacheTrip()

        reservation?.let {
            if (it.airReservations == null || it.airReservations.isEmpty() ||
                it.airReservations[0] == null || it.airReservations[0].airItinerary == null ||
                it.airReservations[0].airItinerary.originDestinationOptions == null ||
                it.airReservations[0].airItinerary.originDestinationOptions.originDestinationOptions == null
            ) {
                return trip // return empty trip.
            }
            val list: List<OriginDestinationOption>? = it.airReservations[0].airItinerary.originDestinationOptions.originDestinationOptions
            val airReservation = it.airReservations[0]
            // Only the first booking reference id and the first traveller are used, and this
            // surname is copied onto every segment.
            trip.pnrREF = airReservation.bookingReferenceIDs[0].id
            trip.surname = airReservation.travelerInfo.airTravelers[0].personName.surname

            // Get a map of flight leg and Fare Type
            val fareTypeMap = mapFareTypes(it)

            var legId = 0
            list?.let { options ->
                for (option in options) {

                    // An option whose rph has no entry, because its journey got no fare type, gets
                    // null here, on both the leg and its segments.
                    val fareType = fareTypeMap[option.rph] // Get fare Type for the current leg
                    val cacheLeg = CacheLeg()
                    // Option 0 becomes outBound and each later option overwrites inBound, so only
                    // the last of several later options remains.
                    if (legId == 0) {
                        trip.outBound = cacheLeg
                    } else {
                        trip.inBound = cacheLeg
                    }

                    // This is reset for each leg, so a leg's first segment is never measured
                    // against the previous leg.
                    var previousArrival: Date? = null
                    for (segId in option.flightSegments.indices) {
                        val segment = option.flightSegments[segId]
                        val cacheSegment = buildSegment(segment, trip.pnrREF, trip.surname, legId, segId, previousArrival, fareType)
                        // Save previous leg arrival date time for later usage for leg layover time
                        previousArrival = DateUtils.parseIsoDateTime(cacheSegment.arrivalTime + cacheSegment.arrivalTimeZone)
                        cacheLeg.cacheSegments.add(cacheSegment)
                    }

                    // This is set after the segments are built, and each segment of the leg
                    // already carries the same value.
                    cacheLeg.fareType = fareType
                    legId++
                }
            }
        }
        return trip
    }

    /**
     * Builds journeys from the first itinerary using the airport meaning and country code tables,
     * then lets ReservationConverter.assignFareTypes fill in their fare types. Only journeys with
     * a non-null fare type are keyed by their rph, and a repeated rph keeps the last fare type
     * seen.
     */
    private fun mapFareTypes(r: ReservationFull): MutableMap<String, FareTypeEnum> {
        val airJourneys = ReservationConverter.buildJourneys(
            CountryUtils.getInstance().getAirportMeanings(),
            CountryUtils.getInstance().getAirportCountryCodes(),
            r.airReservations[0].airItinerary
        )
        ReservationConverter.assignFareTypes(airJourneys, r)
        val fareTypeMap = HashMap<String, FareTypeEnum>()
        for (journey in airJourneys) {
            if (journey.fareType != null) {
                fareTypeMap.put(journey.rph, journey.fareType)
            }
        }
        return fareTypeMap
    }

    /**
     * Builds one CacheSegment from a flight segment, and fareType may be null and is passed
     * through as given.
     */
    private fun buildSegment(
        f: FlightSegment,
        pnrRef: String,
        surname: String,
        legId: Int,
        segId: Int,
        previousArrival: Date?,
        fareType: FareTypeEnum?
    ): CacheSegment {
        val departureDate = DateUtils.parseIsoDateUtc(f.departureDateTime)
        var arrivalDate = DateUtils.parseIsoDateUtc(f.arrivalDateTime)

        // Move the arrival by the given number of days
        if (!StringUtils.isBlank(f.dateChangeNbr) && TextUtils.isDigitsOnly(f.dateChangeNbr)) {
            // Only a non-blank, all-digit dateChangeNbr gets here, so signed values are ignored. A
            // value of "2" moves the parsed arrival forward by 172,800,000 ms.
            arrivalDate = Date(arrivalDate!!.time + f.dateChangeNbr.toLong() * 86400000L)
        }

        val operating = if (f.operatingAirline != null) {
            f.operatingAirline.code
        } else {
            null
        }

        // The marketing carrier falls back to the operating carrier, and if neither airline is
        // present both codes stay null.
        val marketing = if (f.marketingAirline != null) {
            f.marketingAirline.code
        } else {
            operating
        }

        val departureDateTimePair = DateUtils.getFormats().getDateParts(f.departureDateTime, departureDate)
        val departureDate2 = departureDateTimePair[0]
        val departureTime = departureDateTimePair[1]

        // The arrival parts are derived with the day-shifted arrivalDate rather than the plain
        // parse of arrivalDateTime.
        val arrivalDateTimePair = DateUtils.getFormats().getDateParts(f.arrivalDateTime, arrivalDate)
        val arrivalDate2 = arrivalDateTimePair[0]
        val arrivalTime = arrivalDateTimePair[1]

        // The layover is a Date wrapping the gap in milliseconds. It is set only when segId is
        // above 0 and the gap is strictly positive. For example, a previous arrival at 08:00 and a
        // departure at 09:45 give Date(6,300,000), while equal or overlapping times leave it null.
        var layoverTime: Date? = null
        if (previousArrival != null && departureDate != null) {
            val gap: Long = departureDate.time - previousArrival.time
            if (segId > 0 && gap > 0) {
                layoverTime = Date(departureDate.time - previousArrival.time)
            }
        }

        // The build time stamp is taken separately for each segment.
        val currentDate = Date()

        return CacheSegment(
            pnrRef,
            surname,
            fareType,
            currentDate,
            legId,
            segId,
            f.departureAirport.locationCode,
            CacheHelper.getInstance().getAirportName(f.departureAirport.locationCode, f.departureAirport.city),
            f.arrivalAirport.locationCode,
            CacheHelper.getInstance().getAirportName(f.arrivalAirport.locationCode, f.arrivalAirport.city),
            departureDate2,
            departureTime,
            arrivalDate2,
            arrivalTime,
            operating,
            marketing,
            f.flightNumber,
            f.flightDuration,
            layoverTime,
            f.isIxtabexUK(),
            f.operatingAirline?.value
        )
    }
}
