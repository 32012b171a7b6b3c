/*
 * Narrows the passenger bag adapter to the passengers that the stored check-in select maps pick
 * for the current journey. The constructor gives that filtered list to the superclass. setJourney
 * builds the filtered list again and redraws, and getItem and getCount read from it.
 */
package com.ixtabex.checkin.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.utils.PassengerCheckInUtils;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.search.adapter.PassengerBagAdapter;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;

/**
 * Shows only the passengers that getPassengersForJourney picks for the current journey, kept in
 * journeyPassengers instead of the superclass list.
 */
public class PassengerCheckInAdapter extends PassengerBagAdapter {

    private List<PassengerCheckInSelectMap> passengerCheckInSelectMaps;
    private List<Passenger> journeyPassengers;

    public PassengerCheckInAdapter(LayoutInflater inflater, Context context,
                                   List<PassengerCheckInSelectMap> checkInSelectMaps,
                                   AirJourney journey, boolean returnMode) {
        super(inflater, context, PassengerCheckInUtils.getPassengersForJourney(checkInSelectMaps, journey), returnMode);
        passengerCheckInSelectMaps = checkInSelectMaps;
        // Starts as the list the superclass received, read through its inherited passengers field.
        journeyPassengers = passengers;
    }

    @Override
    public Passenger getItem(int position) {
        return journeyPassengers.get(position);
    }

    @Override
    public void setJourney(AirJourney journey) {
        super.setJourney(journey);
        // Filters again only after super.setJourney has run, then notifies so that the count and
        // items follow the new journey.
        journeyPassengers = PassengerCheckInUtils.getPassengersForJourney(passengerCheckInSelectMaps, journey);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return journeyPassengers.size();
    }
}
