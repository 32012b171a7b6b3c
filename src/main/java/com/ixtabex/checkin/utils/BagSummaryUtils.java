package com.ixtabex.checkin.utils;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.PassengerBagInfo;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Utility class for handling operations related to the bag summary.
 */
public final class BagSummaryUtils {

    /** Instance should not be created */
    private BagSummaryUtils() {}

    /**
     * Returns the sum of "max baggage count", "max buggy number", "max seat number" and "max sport number" from passenger bag info entries.
     * @param journeyBagLists Entry with key-value pair, where key is AirJourney and value is
     *                        List of PassengerBagInfo
     * @return sum of "max baggage count", "max buggy number", "max seat number" and "max sport number"
     */
    private static int sumBagCounts (Map.Entry<AirJourney, List<PassengerBagInfo>> journeyBagLists) {
        // A null entry or null list counts as zero, which is the case for journeys that are not
        // DCS journeys.
        int totalBagCount = 0;
        if (journeyBagLists != null && journeyBagLists.getValue() != null) {
            for (PassengerBagInfo bagInfo : journeyBagLists.getValue()) {
                totalBagCount += bagInfo.getMaxBagNumber();
                totalBagCount += bagInfo.getMaxBuggyNumber();
                totalBagCount += bagInfo.getMaxSeatsCount();
                totalBagCount += bagInfo.getMaxSportNumber();
            }
        }
        return totalBagCount;
    }

    /**
     * Returns the total number of all "max baggage count", "max buggy number", "max seat number" and "max sport number".
     */
    public static int totalBagCount(BookFlight bookFlight) {
        int totalBagCount = 0;
        List<Map.Entry<AirJourney, List<PassengerBagInfo>>> journeyBagLists = getJourneyBagInfoEntries(bookFlight);
        for (Map.Entry<AirJourney, List<PassengerBagInfo>> currentJourneyBagLists : journeyBagLists) {
            totalBagCount += sumBagCounts(currentJourneyBagLists);
        }
        return totalBagCount;
    }

    /**
     * @param airJourney Journey that is searched for
     * @param bookFlight BookFlight that has passengers for selected journeys
     * @return List of Passengers for specified journey
     */
    public static List<Passenger> getPassengersForJourney(AirJourney airJourney, BookFlight bookFlight) {
        List<Passenger> passengerList = new ArrayList<>();
        for (PassengerCheckInSelectMap passenger : bookFlight.getSelectedPassengersForCheckIn()) {
            // Infants are excluded from the passenger list used for bag info.
            if (passenger.getJourney().equals(airJourney) && passenger.getPassenger().getType() != TypePassenger.INFANT) {
                    passengerList.add(passenger.getPassenger());
            }
        }
        return passengerList;
    }

    /**
     * Returns boolean value which is true if there are unprebooked baggage checked in passengers. Otherwise false.
     */
    public static boolean hasUnprebookedBags(BookFlight bookFlight) {
        for (PassengerCheckInSelectMap passenger : bookFlight.getSelectedPassengersForCheckIn()) {
            ArrayList<Bag> passengerBags = new ArrayList<>();
            // Looks at every journey's bags for each selected passenger; the first bag that is not
            // prebooked ends the search.
            for (Map<String, Bag> eachBagLists : passenger.getPassenger().getBags().values()) {
                passengerBags.addAll(eachBagLists.values());
            }
            for (Bag bag : passengerBags) {
                if (!bag.isPrebooked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return List of journeys that are going to be checked in
     */
    private static List<AirJourney> getJourneys(BookFlight bookFlight) {
        // A TreeSet removes duplicate journeys across passengers; this requires AirJourney to be
        // comparable, otherwise adding throws ClassCastException.
        TreeSet<AirJourney> journeys = new TreeSet<>();
        for (PassengerCheckInSelectMap passenger : bookFlight.getSelectedPassengersForCheckIn()) {
            journeys.add(passenger.getJourney());
        }
        return new ArrayList<>(journeys);
    }

    /**
     * @return List of entries, which have key-value pairs of AirJourney and List of PassengerBagInfo
     */
    public static List<Map.Entry<AirJourney, List<PassengerBagInfo>>> getJourneyBagInfoEntries(BookFlight bookFlight) {
        List<Map.Entry<AirJourney, List<PassengerBagInfo>>> journeyInfos = new ArrayList<>();
        List<PassengerBagInfo> passengerInfo;

        for (AirJourney journey : getJourneys(bookFlight)) {
            // Non-DCS journeys get a null list, which sumBagCounts treats as zero.
            passengerInfo = PassengerCheckInUtils.isDcsJourney(journey)
                    ? getBagInfoForPassengers(journey, getPassengersForJourney(journey, bookFlight))
                    : null;
            journeyInfos.add(new AbstractMap.SimpleEntry<>(journey, passengerInfo));
        }

        // Sorted by journey reference, with null references placed last.
        Collections.sort(journeyInfos, (entry1, entry2) -> compareJourneyRph(entry1, entry2));
        return journeyInfos;
    }

    /**
     * @param journey Journey that is searched in passenger list
     * @param passengerList List of passengers that should have info for requested journey
     * @return List of passengers bag info related to journey
     */
    private static List<PassengerBagInfo> getBagInfoForPassengers(AirJourney journey, List<Passenger> passengerList) {
        List<PassengerBagInfo> bagInfoList = new ArrayList<>();
        PassengerBagInfo passengerInfo;
        for (Passenger passenger : passengerList) {
            passengerInfo = passenger.getPassengerBagInfoMap().get(journey);
            if (passengerInfo != null) {
                bagInfoList.add(passengerInfo);
            }
        }
        return bagInfoList;
    }

    /**
     * Comparison logic to compare 2 nullable journey rph fields. Used for sorting the list of
     * journeys in {@link #getJourneyBagInfoEntries}.
     */
    private static int compareJourneyRph(Map.Entry entry1, Map.Entry entry2) {
        // Null references sort after all non-null ones; two nulls count as equal.
        if (((AirJourney) entry1.getKey()).getRph() == null
                && ((AirJourney) entry2.getKey()).getRph() != null) {
            return 1;
        }

        if (((AirJourney) entry1.getKey()).getRph() != null
                && ((AirJourney) entry2.getKey()).getRph() == null) {
            return -1;
        }

        if (((AirJourney) entry1.getKey()).getRph() == null
                && ((AirJourney) entry2.getKey()).getRph() == null) {
            return 0;
        }

        return ((AirJourney) entry1.getKey()).getRph()
                        .compareTo(((AirJourney) entry2.getKey()).getRph());
    }
}
