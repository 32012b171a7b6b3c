/*
 * Shows the passengers of one journey, drawn from a list of passenger and journey pairs;
 * setJourney rebuilds the local list from the full pair list and refreshes, while getCount and
 * getItem always read that local list.
 */
package com.ixtabex.checkin.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.utils.PassengerCheckInUtils;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.search.adapter.SportsEquipmentAdapter;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;

/**
 * Adapter for passengers with support for filtering by journey
 */
public class SelectedPassengerAdapter extends SportsEquipmentAdapter {

    /**
     * The full pair list for all journeys, kept so that setJourney can filter it again for any
     * journey.
     */
    private List<PassengerCheckInSelectMap> selectedMaps;
    private List<Passenger> passengers;

    public SelectedPassengerAdapter(LayoutInflater layoutInflater, Context context,
                                    List<PassengerCheckInSelectMap> passengerMaps,
                                    AirJourney initAirJourney) {
        super(layoutInflater, context,
                PassengerCheckInUtils.getPassengersForJourney(passengerMaps, initAirJourney));
        selectedMaps = passengerMaps;
        // This field shadows the superclass field, so it starts out as the superclass's list.
        passengers = super.passengers;
    }

    @Override
    public int getCount() {
        return passengers.size();
    }

    @Override
    public Passenger getItem(int position) {
        return passengers.get(position);
    }

    @Override
    public void setJourney(AirJourney journey) {
        super.setJourney(journey);
        // Runs after super.setJourney, so this adapter's filtered list replaces whatever the
        // superclass set for this journey.
        passengers = PassengerCheckInUtils.getPassengersForJourney(selectedMaps, journey);
        notifyDataSetChanged();
    }
}
