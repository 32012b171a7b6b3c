/*
 * Holds a list of PassengerApiInfo that starts empty; with no setter, callers fill it through the
 * live list the getter returns.
 */
package com.ixtabex.network.model.trips;

import java.util.ArrayList;
import java.util.List;

public class SetApisRequest {

    private List<PassengerApiInfo> passengerApiInfo = new ArrayList<>();

    public List<PassengerApiInfo> getPassengerApiInfo() {
        return passengerApiInfo;
    }
}
