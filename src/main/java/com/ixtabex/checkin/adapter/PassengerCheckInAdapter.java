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
 * passengers2 instead of the superclass list.
 */
public class PassengerCheckInAdapter extends PassengerBagAdapter {

    private List<PassengerCheckInSelectMap> passengerCheckInSelectMaps;
    private List<Passenger> passengers2;

    public PassengerCheckInAdapter(LayoutInflater inflater, Context context,
                                   List<PassengerCheckInSelectMap> checkInSelectMaps,
                                   AirJourney journey, boolean returnMode) {
        super(inflater, context, PassengerCheckInUtils.getPassengersForJourney(checkInSelectMaps, journey), returnMode);
        passengerCheckInSelectMaps = checkInSelectMaps;
        passengers2 = passengers;
    }

    @Override
    public Passenger getItem(int position) {
        return passengers2.get(position);
    }

    @Override
    public void setJourney(AirJourney journey) {
        super.setJourney(journey);
        // The filtered list is rebuilt for the new journey before the refresh, so getCount and
        // getItem match it.
        passengers2 = PassengerCheckInUtils.getPassengersForJourney(passengerCheckInSelectMaps, journey);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return passengers2.size();
    }
}
