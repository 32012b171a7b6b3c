/*
 * Orders airport entries by straight-line distance from a reference location, nearest first; the
 * no-argument constructor uses LocationHelper.DEFAULT_LOCATION as the reference.
 */
package com.ixtabex.search.model;

import android.location.Location;

import com.ixtabex.core.utils.LocationHelper;

import java.util.Comparator;

public class AirportComporator implements Comparator<AirportCountryCode> {
    private final Location currentLocation;

    public AirportComporator() {
        super();
        this.currentLocation = LocationHelper.DEFAULT_LOCATION;
    }

    public AirportComporator(final Location lastKnownLocation) {
        super();
        this.currentLocation = lastKnownLocation;
    }

    @Override
    public int compare(final AirportCountryCode first, final AirportCountryCode second) {
        // Location.distanceTo returns meters; each entry needs a non-null location, and equal
        // distances compare as 0.
        float firstD = currentLocation.distanceTo(first.getLocation());
        float secondD = currentLocation.distanceTo(second.getLocation());
        if (firstD > secondD) {
            return 1;
        }
        else if (firstD < secondD) {
            return -1;
        }
        return 0;
    }
}
