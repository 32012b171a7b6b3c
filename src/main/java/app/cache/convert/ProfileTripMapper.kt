/*
 * Turns a profile response into cached trips, one CacheTrip for each booking of the profile info
 * at index 0 that has origin-destination options. convert walks the bookings, then each booking's
 * options as legs, then each leg's flight segments. It passes every segment to buildSegment
 * together with the previous segment's arrival in the same leg, so that a layover can be computed.
 * The first option becomes the outbound leg and later options the inbound leg. Every trip and
 * segment gets the surname of that profile's first person name.
 */
package app.cache.convert

import android.text.TextUtils
import com.ixtabex.checkin.view.ProfileInfoHelper
import com.ixtabex.core.model.CacheLeg
import com.ixtabex.core.model.CacheSegment
import com.ixtabex.core.model.CacheTrip
import com.ixtabex.core.utils.CacheHelper
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.utils.converters.Converter
import com.ixtabex.network.model.FlightSegment
import com.ixtabex.network.model.ProfileInfo
import com.ixtabex.network.model.ProfilesJson
import com.ixtabex.network.model.isIxtabexUK
import java.util.Date

/**
 * Converter from a ProfilesJson profile to a list of CacheTrip.
 */
class ProfileTripMapper : Converter<ProfilesJson, List<CacheTrip>> {

    /**
     * Never returns null. A null input, a missing or empty profile info list, or no profile info
     * at index 0 all give an empty list, and bookings without options are skipped.
     */
    override fun convert(profilesJson: ProfilesJson?): List<CacheTrip>? {
        val cacheList = mutableListOf<CacheTrip>()

        profilesJson?.let { profile ->
            if (profile.profiles?.profileInfos == null ||
                profile.profiles.profileInfos.isEmpty() ||
                ProfileInfoHelper.getProfileInfo(profile, 0) == null
            ) {
                return cacheList // return empty list.
            }
            // The surname comes from the first person name only and is copied onto the trip and,
            // through buildSegment, onto every segment.
            val surname = (ProfileInfoHelper.getProfileInfo(profile, 0) as ProfileInfo).profile.customer.personNames[0].surname
            if ((ProfileInfoHelper.getProfileInfo(profile, 0) as ProfileInfo).profile.tpaExtensions != null &&
                (ProfileInfoHelper.getProfileInfo(profile, 0) as ProfileInfo).profile.tpaExtensions.profileBookingDatas != null
            ) {
                val profileBookingDatas = (ProfileInfoHelper.getProfileInfo(profile, 0) as ProfileInfo).profile.tpaExtensions.profileBookingDatas
                for (profileBookingData in profileBookingDatas) {
                    if (profileBookingData.originDestinationOptions != null &&
                        profileBookingData.originDestinationOptions.originDestinationOptions != null
                    ) {

                        val cacheTrip = CacheTrip()
                        cacheTrip.surname = surname
                        cacheTrip.pnrREF = profileBookingData.pnrRef

                        var legId = 0
                        for (option in profileBookingData.originDestinationOptions.originDestinationOptions) {

                            val cacheLeg = CacheLeg()
                            // Option 0 becomes outBound and each later option is assigned to
                            // inBound, so with three options the third replaces the second.
                            if (legId == 0) {
                                cacheTrip.outBound = cacheLeg
                            } else {
                                cacheTrip.inBound = cacheLeg
                            }

                            var segId = 0
                            // This is reset for each leg, so the first segment of a leg is never
                            // measured against the previous leg's arrival.
                            var previousArrival: Date? = null
                            for (segment in option.flightSegments) {
                                val cacheSegment = buildSegment(cacheTrip.pnrREF, cacheTrip.surname, legId, segId, previousArrival, segment)
                                cacheLeg.cacheSegments.add(cacheSegment)
                                // The next segment's layover is measured against this arrival,
                                // which is rebuilt from the cached arrival time string plus its
                                // time zone string.
                                previousArrival = DateUtils.parseIsoDateTime(cacheSegment.arrivalTime + cacheSegment.arrivalTimeZone)
                                segId++
                            }
                            legId++
                        }
                        cacheList.add(cacheTrip)
                    }
                }
            }
        }
        return cacheList
    }

    /**
     * Builds one CacheSegment from a flight segment. The position that ReservationTripMapper fills
     * with a fare type is passed null here.
     */
    private fun buildSegment(
        pnrRef: String,
        surname: String,
        legId: Int,
        segId: Int,
        previousArrival: Date?,
        segment: FlightSegment
    ): CacheSegment {

        val departureDate = DateUtils.parseIsoDateUtc(segment.departureDateTime)
        var arrivalDate = DateUtils.parseIsoDateUtc(segment.arrivalDateTime)

        // Move the arrival by the given number of days
        if (!StringUtils.isBlank(segment.dateChangeNbr) && TextUtils.isDigitsOnly(segment.dateChangeNbr)) {
            // Only a non-blank, all-digit dateChangeNbr reaches this line, so signed values such
            // as "-1" are ignored. A value of "1" adds 86,400,000 ms, which is one day, to the
            // parsed arrival.
            arrivalDate = Date(arrivalDate!!.time + segment.dateChangeNbr.toLong() * 86400000L)
        }

        val operating = if (segment.operatingAirline != null) {
            segment.operatingAirline.code
        } else {
            null
        }

        // The marketing carrier falls back to the operating carrier, and when both airlines are
        // absent both codes stay null.
        val marketing = if (segment.marketingAirline != null) {
            segment.marketingAirline.code
        } else {
            operating
        }

        // The raw departure text and its parsed date are split into parts. The first element is
        // kept as the date string and the second as the time string.
        val departureDateTimePair = DateUtils.getFormats().getDateParts(segment.departureDateTime, departureDate)
        val departureDate2 = departureDateTimePair[0]
        val departureTime = departureDateTimePair[1]

        // This call is given the day-shifted arrivalDate, not the plain parse of arrivalDateTime.
        val arrivalDateTimePair = DateUtils.getFormats().getDateParts(segment.arrivalDateTime, arrivalDate)
        val arrivalDate22 = arrivalDateTimePair[0]
        val arrivalTime = arrivalDateTimePair[1]

        // The layover is a Date holding the gap in milliseconds. It is set only for a non-first
        // segment whose departure falls after the previous arrival. For example, arriving at 10:00
        // and departing at 11:30 gives Date(5,400,000), while a zero or negative gap leaves it
        // null.
        var layoverTime: Date? = null
        if (departureDate != null && previousArrival != null) {
            val gap = departureDate.time - previousArrival.time
            if (segId > 0 && gap > 0) {
                layoverTime = Date(gap)
            }
        }

        // Each segment is stamped with the moment it was built.
        val currentDate = Date()

        return CacheSegment(
            pnrRef,
            surname,
            null,
            currentDate,
            legId,
            segId,
            segment.departureAirport.locationCode,
            CacheHelper.getInstance().getAirportName(segment.departureAirport.locationCode, segment.departureAirport.city),
            segment.arrivalAirport.locationCode,
            CacheHelper.getInstance().getAirportName(segment.arrivalAirport.locationCode, segment.arrivalAirport.city),
            departureDate2,
            departureTime,
            arrivalDate22,
            arrivalTime,
            operating,
            marketing,
            segment.flightNumber,
            segment.flightDuration,
            layoverTime,
            segment.isIxtabexUK(),
            segment.operatingAirline?.value
        )
    }
}
