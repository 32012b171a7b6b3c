/*
 * Bundles a list of AirJourney selections with a finalSelection flag that is true unless changed.
 */
package com.ixtabex.network.model.setflight;

import java.util.ArrayList;
import java.util.List;

public class SetFlightRequest {

    private boolean finalSelection = true;
    private List<AirJourney> selectedFlights = new ArrayList<>();

    public SetFlightRequest(){
    }

    /**
     * Stores the given list itself, not a copy. Passing null leaves getSelectedFlights returning
     * null.
     */
    public SetFlightRequest(List<AirJourney> selectedFlights){
        this.selectedFlights = selectedFlights;
    }

    public List<AirJourney> getSelectedFlights() {
        return selectedFlights;
    }

    public boolean isFinalSelection() {
        return finalSelection;
    }

    public void setFinalSelection(boolean finalSelection) {
        this.finalSelection = finalSelection;
    }

    public void setSelectedFlights(List<AirJourney> selectedFlights) {
        this.selectedFlights = selectedFlights;
    }
}
