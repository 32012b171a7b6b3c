/*
 * Builds summary trips from cached trips. Each cached trip that starts a new booking reference
 * becomes one item with origin, destination, dates and a past flag. Airport names come from a
 * lookup read once when the mapper is created, and the names held in the cache are kept alongside
 * them.
 */
package app.cache.convert

import androidx.arch.core.util.Function as Mapper
import com.ixtabex.core.model.CacheLeg
import com.ixtabex.core.model.CacheTrip
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.trips.model.MyTrip

import java.util.ArrayList
import java.util.Date

/**
 * Maps cached trips to [MyTrip] items, one per booking reference.
 */
class TripListMapper : Mapper<List<CacheTrip>, List<MyTrip>>{

    /**
     * Captured at construction, so isPast is judged against the time the mapper was made, not when
     * apply runs.
     */
    private val currentDate = Date()
    private val airportNames: Map<String, String> = CountryUtils.getInstance().getAirportMeanings()

    private fun toMyTrip(outLeg: CacheLeg, inLeg: CacheLeg?): MyTrip {
        val trip = MyTrip()

        // Assumes the outbound leg holds at least one segment.
        val pnr = outLeg.cacheSegments[0].pnrREF
        val surname = outLeg.cacheSegments[0].surname
        val lastSegment = outLeg.cacheSegments.last()
        val firstSegment = outLeg.cacheSegments[0]

        trip.originCode = firstSegment.originCode
        trip.originName = airportNames[firstSegment.originCode]
        trip.cachedOriginName = firstSegment.originName
        trip.destinationCode = lastSegment.destinationCode
        trip.destinationName = airportNames[lastSegment.destinationCode]
        trip.cachedDestinationName = lastSegment.destinationName

        // The zoned date appends the stored time zone to the time string, while the local date
        // parses the time alone.
        trip.departureDate = DateUtils.parseIsoDateTime(firstSegment.departureTime + firstSegment.departureTimeZone)
        trip.localDepartureDate = DateUtils.parseIsoDateTime(firstSegment.departureTime)
        if (inLeg != null) {
            // The arrival date is the return leg's first departure.
            trip.arrivalDate =
                DateUtils.parseIsoDateTime(inLeg.cacheSegments[0].departureTime + inLeg.cacheSegments[0].departureTimeZone)
            trip.localArrivalDate = DateUtils.parseIsoDateTime(inLeg.cacheSegments[0].departureTime)
        }
        trip.surname = surname
        trip.pnr = pnr
        val outLegArrivalDate = DateUtils.parseIsoDateTime(lastSegment.arrivalTime + lastSegment.arrivalTimeZone)
        val inLegArrivalDate = if(inLeg != null) DateUtils.parseIsoDateTime(inLeg.cacheSegments.last().arrivalTime + inLeg.cacheSegments.last().arrivalTimeZone) else null
        // A trip is past only when now is after the outbound's final arrival and, if there is a
        // return leg, after its final arrival too.
        trip.isPast = currentDate.after(outLegArrivalDate) && (inLegArrivalDate == null || currentDate.after(inLegArrivalDate))
        return trip
    }

    override fun apply(input: List<CacheTrip>): List<MyTrip>{
        val trips = ArrayList<MyTrip>()
        var pnr: String? = null
        var outLeg: CacheLeg?
        for (trip in input) {
            // Only adjacent repeats are collapsed, so references A, A, B, A give three trips.
            if (pnr == null || pnr != trip.pnrREF) {
                outLeg = trip.outBound
                trips.add(toMyTrip(outLeg, trip.inBound))
            }
            pnr = trip.pnrREF
        }
        return trips
    }
}
