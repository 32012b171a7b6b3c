/*
 * Reports whether the basket has a selection: either the fragment's total price is above zero, or
 * some passenger holds a seat that is neither prebooked nor auto-assigned.
 */
package com.ixtabex.checkin.controller;

import com.ixtabex.checkin.callback.SelectionChecker;
import com.ixtabex.core.view.base.BaseBasketFragment;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.Seat;

import java.util.List;
import java.util.Map;

public class SeatAvailabilityChecker implements SelectionChecker {

    private List<Passenger> passengers;
    private BaseBasketFragment baseFragment;

    public SeatAvailabilityChecker(List<Passenger> passengers, BaseBasketFragment baseBookFragmentWithTotal) {
        this.passengers = passengers;
        this.baseFragment = baseBookFragmentWithTotal;
    }

    @Override
    public boolean hasSelection() {
        // The price check runs first and short-circuits; a null fragment falls through to the seat
        // scan.
        return (baseFragment != null && baseFragment.getTotalPrice() > 0) || hasSelectedSeat();
    }

    public boolean hasSelectedSeat() {
        // A null list means no selection; each passenger's seat map must be non-null, while null
        // seats inside it are skipped.
        if (passengers == null) {
            return false;
        }

        for (Passenger passenger : passengers) {
            Map<Airsegment, Seat> seatsMap = passenger.getSeats();
            for (Seat seat : seatsMap.values()) {
                if (seat != null && !seat.isPrebooked() && seat.getPlaceType() != PlaceType.AUTO_ASSIGN) {
                    return true;
                }
            }
        }

        return false;
    }

}
