/*
 * Static helpers that sort passenger and lounge-extra lists in place and reorder sports-bag
 * summary maps by key, together with the comparators they use. The passenger and lounge
 * comparators place null elements, or ones without an RPH, first. A null list is left untouched.
 */
package com.ixtabex.search.utils;

import androidx.annotation.Nullable;

import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.summary.SportsBagSummary;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.Passenger;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class SortUtils {

    public static void sortLoungeAccessExtras(List<LoungeAccessExtra> loungeAccessExtras) {
        if (loungeAccessExtras == null) {
            return;
        }
        Collections.sort(loungeAccessExtras, new LoungeAccessComparator());
    }

    @Nullable
    public static Map<String, SportsBagSummary> sortBagSummaries(Map<String, SportsBagSummary> checkedBagSummaryMap) {
        if (checkedBagSummaryMap == null) return null;
        if (checkedBagSummaryMap.containsKey(null)) return checkedBagSummaryMap;

        return new TreeMap<>(checkedBagSummaryMap);
    }

    /**
     * Sort passengerList by passenger id, then by rph
     *
     * @param passengerList list for sorting
     */
    public static void sortPassengers(List<Passenger> passengerList) {
        if (passengerList == null) {
            return;
        }
        Collections.sort(passengerList, new PassengerComparator());
    }

    public static class PassengerComparator implements Comparator<Passenger> {
        @Override
        public int compare(Passenger lhs, Passenger rhs) {
            // Entries that are null or lack an RPH sort before all others and tie with each other.
            if ((lhs == null || lhs.getRph() == null) && (rhs == null || rhs.getRph() == null)){
                return 0;
            }
            if (lhs == null || lhs.getRph() == null){
                return -1;
            }
            if (rhs == null || rhs.getRph() == null){
                return 1;
            }
            if (lhs.getPassengerId() != rhs.getPassengerId()){
                // The sign of the id difference gives the order: ids 3 and 5 give -2, so 3 comes
                // first. RPH only breaks ties between equal ids.
                return lhs.getPassengerId() - rhs.getPassengerId();
            }
            return lhs.getRph().compareTo(rhs.getRph());
        }
    }

    public static class LoungeAccessComparator implements Comparator<LoungeAccessExtra> {
        @Override
        public int compare(LoungeAccessExtra lhs, LoungeAccessExtra rhs) {
            if ((lhs == null || lhs.getRph() == null) && (rhs == null || rhs.getRph() == null)){
                return 0;
            }
            if (lhs == null || lhs.getRph() == null){
                return -1;
            }
            if (rhs == null || rhs.getRph() == null){
                return 1;
            }
            // Lounge extras are ordered by RPH alone once both sides have one.
            return lhs.getRph().compareTo(rhs.getRph());
        }
    }

    public static class AirJourneyComparator implements Comparator<AirJourney> {

        @Override
        public int compare(AirJourney lhs, AirJourney rhs) {
            // A null left side, a left side without an RPH, or a null right side counts as equal
            // instead of being ordered.
            if (lhs == null || lhs.getRph() == null || rhs == null) {
                return 0;
            }
            return lhs.getRph().compareTo(rhs.getRph());
        }
    }


}
