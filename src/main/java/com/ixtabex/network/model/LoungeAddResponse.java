/*
 * Carries a passenger list that starts empty and has no setter, so callers fill the returned list.
 */
package com.ixtabex.network.model;

import com.ixtabex.network.model.travelextra.Passenger;

import java.util.ArrayList;
import java.util.List;

public class LoungeAddResponse {

    private List<Passenger> passengers = new ArrayList<>();

    public List<Passenger> getPassengers() {
        return passengers;
    }

}
