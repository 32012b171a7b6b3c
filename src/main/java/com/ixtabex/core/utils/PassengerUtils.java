/*
 * Gets a booking's passengers, preferring those selected for check-in with duplicates removed, and
 * otherwise falling back to the passengers without infants; it can also sort them by family name.
 */
package com.ixtabex.core.utils;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PassengerUtils {

    public static List<Passenger> getUniquePassengers(BookFlight book) {
        if (book.getSelectedPassengersForCheckIn() != null && !book.getSelectedPassengersForCheckIn().isEmpty()) {
            // The set drops repeats by Passenger equality, and the list built from it has no
            // defined order.
            Set<Passenger> passSet = new HashSet<>();
            for (PassengerCheckInSelectMap each : book.getSelectedPassengersForCheckIn()) {
                passSet.add(each.getPassenger());
            }
            return new ArrayList<>(passSet);
        } else {
            return book.getPassengersWithoutInfants();
        }
    }

    private static int compareFamilyNames(Passenger p1, Passenger p2) {
        if (p1 != null && p1.getFamilyName() != null && p2 != null && p2.getFamilyName() != null) {
            return p1.getFamilyName().compareTo(p2.getFamilyName());
        } else {
            // A pair with a null passenger or a null family name compares as equal, so
            // Collections.sort, which is stable, leaves that pair in its incoming order.
            return 0;
        }
    }

    public static List<Passenger> getSortedPassengers(BookFlight book) {
        List<Passenger> passengers = PassengerUtils.getUniquePassengers(book);

        Collections.sort(passengers, (p1, p2) -> {
            return compareFamilyNames(p1, p2);
        });

        return passengers;
    }

}
