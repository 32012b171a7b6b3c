/*
 * Sorts cached trips into upcoming, past and future lists by comparing their leg dates with the
 * current clock, and keeps those lists in one process-wide instance. Static helpers turn a leg's
 * first or last segment into a departure or arrival Date, and the private predicates and
 * comparators build on them. updateTrips and updateFutureTrips rebuild the lists under the
 * instance lock. The getters take the same lock and hand back copies, so readers never see a
 * half-built list.
 */
package com.ixtabex.trips.utils;

import androidx.annotation.WorkerThread;
import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.search.model.book.BookFlight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * This class is used as a temporary cache for the trip lists.
 */
public class TripListManager {

    /**
     * True as soon as one journey is not flown; a null or empty journey list gives false.
     */
    public static boolean hasUnflownJourney(BookFlight bookFlight) {
        if (bookFlight.getAirJourneys() != null) {
            for (AirJourney journey : bookFlight.getAirJourneys()) {
                if (!journey.isFlown()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends the time-zone text to the last segment's arrival time before ISO parsing; the leg
     * needs at least one segment.
     */
    public static Date getLegArrivalDate(CacheLeg leg) {
        return DateUtils.parseIsoDateTime(leg.cacheSegments.get(leg.cacheSegments.size() - 1).arrivalTime + leg.cacheSegments.get(leg.cacheSegments.size() - 1).arrivalTimeZone);
    }

    /**
     * Unlike the leg version, the segment's arrival date is parsed as is, with no zone appended.
     */
    public static Date getJourneyArrivalDate(AirJourney journey) {
        return DateUtils.parseIsoDateTime(journey.getAirsegments().get(journey.getAirsegments().size() - 1).getArrivalDate());
    }

    public static Date getLegDepartureDate(CacheLeg leg) {
        return DateUtils.parseIsoDateTime(leg.cacheSegments.get(0).departureTime + leg.cacheSegments.get(0).departureTimeZone);
    }

    public static Date getJourneyDepartureDate(AirJourney journey) {
        return DateUtils.parseIsoDateTime(journey.getAirsegments().get(0).getDepartDate());
    }

    private static TripListManager instance;

    private ArrayList<CacheTrip> upcomingTrips = new ArrayList<>();

    private ArrayList<CacheTrip> pastTrips = new ArrayList<>();

    private ArrayList<CacheTrip> futureTrips = new ArrayList<>();


    private TripListManager() {
    }

    /**
     * Lazily creates the single instance inside a class lock, so concurrent first calls still
     * share one object.
     */
    public static TripListManager getInstance() {
        synchronized (TripListManager.class) {
            if (instance == null) {
                instance = new TripListManager();
            }
        }
        return instance;
    }

    /**
     * A trip stays upcoming until its last arrival has passed: if the outbound arrived yesterday
     * but the inbound lands tomorrow, this still gives true. A null date counts as not ahead.
     */
    private static boolean isUpcoming(CacheTrip cacheTrip) {
        Date currentDate = new Date();
        Date outboundArrivalDate = getLegArrivalDate(cacheTrip.outBound);
        if (outboundArrivalDate != null && currentDate.compareTo(outboundArrivalDate) < 0) {
            return true;
        }
        if (cacheTrip.inBound != null) {
            Date inboundArrivalDate = getLegArrivalDate(cacheTrip.inBound);
            return inboundArrivalDate != null && currentDate.compareTo(inboundArrivalDate) < 0;
        }
        return false;
    }

    private static boolean hasFutureDeparture(CacheTrip cacheTrip) {
        Date currentDate = new Date();
        Date outboundDepartureDate = getLegDepartureDate(cacheTrip.outBound);
        if (outboundDepartureDate != null && currentDate.compareTo(outboundDepartureDate) < 0) {
            return true;
        }
        if (cacheTrip.inBound != null) {
            Date inboundDepartureDate = getLegDepartureDate(cacheTrip.inBound);
            return inboundDepartureDate != null && currentDate.compareTo(inboundDepartureDate) < 0;
        }
        return false;
    }

    /**
     * A null leg is never a future leg.
     */
    private static boolean isFutureLeg(CacheLeg cacheLeg) {
        return (cacheLeg != null && getLegDepartureDate(cacheLeg).getTime() > System.currentTimeMillis());
    }

    /**
     * Negates the ascending comparison, so the latest outbound departure comes first.
     */
    private static int compareOutboundDesc(CacheTrip o1, CacheTrip o2) {
        return -DateUtils.compareDates(getLegDepartureDate(o1.outBound), getLegDepartureDate(o2.outBound));
    }

    private static void sortByOutboundDepartureDesc(List<CacheTrip> cacheFlights) {
        Collections.sort(cacheFlights, (o1, o2) -> compareOutboundDesc(o1, o2));
    }

    private static void sortByDisplayDate(List<CacheTrip> cacheFlights) {
        Collections.sort(cacheFlights, new Comparator<CacheTrip>() {
            // Once the outbound leg has arrived, a return trip is ordered by its inbound departure.
            private long getSortTime(CacheTrip trip) {
                // Example: the outbound landed this morning and the inbound departs in five days,
                // so the trip sorts at that inbound departure; a one-way trip departing in two
                // days then comes before it.
                if (trip.inBound != null && getLegArrivalDate(trip.outBound).getTime() <= System.currentTimeMillis()) {
                    return getLegDepartureDate(trip.inBound).getTime();
                }

                return getLegDepartureDate(trip.outBound).getTime();
            }

            @Override
            public int compare(CacheTrip lhs, CacheTrip rhs) {
                long lhsTime = getSortTime(lhs);
                long rhsTime = getSortTime(rhs);
                // Ascending, earliest sort time first.
                return new Date(lhsTime).compareTo(new Date(rhsTime));
            }
        });
    }

    /**
     * The copy is shallow: the list is new but the CacheTrip objects are shared with the cache.
     */
    public synchronized ArrayList<CacheTrip> getFutureTrips() {
        return new ArrayList<>(futureTrips);
    }

    public synchronized ArrayList<CacheTrip> getUpcomingTrips() {
        return new ArrayList<>(upcomingTrips);
    }

    public synchronized ArrayList<CacheTrip> getPastTrips() {
        return new ArrayList<>(pastTrips);
    }

    @WorkerThread
    public synchronized void updateFutureTrips(CacheTrip[] trips) {
        if (futureTrips == null) {
            futureTrips = new ArrayList<>();
        } else {
            futureTrips.clear();
        }
        // The trips array must be non-null. A trip is kept when a departure is still ahead and
        // either its inbound leg, or failing that its outbound leg, departs after now.
        for (CacheTrip trip : trips) {
            if (hasFutureDeparture(trip)) {
                if (trip.inBound != null && isFutureLeg(trip.inBound)) {
                    futureTrips.add(trip);
                } else if (isFutureLeg(trip.outBound)) {
                    futureTrips.add(trip);
                }
            }
        }
        // Future trips use the same display order as upcoming ones.
        sortByDisplayDate(futureTrips);
    }

    @WorkerThread
    public synchronized void updateTrips(CacheTrip[] trips) {
        if (upcomingTrips == null) {
            upcomingTrips = new ArrayList<>();
        } else {
            upcomingTrips.clear();
        }
        if (pastTrips == null) {
            pastTrips = new ArrayList<>();
        } else {
            pastTrips.clear();
        }
        // Each trip lands in exactly one of the two lists, upcoming or past.
        for (CacheTrip trip : trips) {
            if (isUpcoming(trip)) {
                upcomingTrips.add(trip);
            } else {
                pastTrips.add(trip);
            }
        }
        sortByDisplayDate(upcomingTrips);
        // Past trips run most recent outbound first, the reverse of the upcoming order.
        sortByOutboundDepartureDesc(pastTrips);
    }
}
