/*
 * Keeps up to five airports from the country array, looking up each airport's location in the
 * coordinate map by its code. The candidates sit in a TreeSet ordered by a comparator built from
 * the current location, and the set's last element is treated as the one to replace. The result
 * bundles the original country array with that set, or with null when no location is known.
 */
package com.ixtabex.search.services;

import android.location.Location;

import com.ixtabex.search.model.Airport;
import com.ixtabex.search.model.AirportComporator;
import com.ixtabex.search.model.AirportCountryCode;
import com.ixtabex.search.model.AirportJson;
import com.ixtabex.search.model.CountryJson;
import com.ixtabex.search.model.SearchAirportsResult;

import java.util.Map;
import java.util.TreeSet;

public class NearestAirportsFinder {
    public static SearchAirportsResult findNearestAirports(Map<String, Location> coordinates, CountryJson[] countryJsonArray, Location currentLocation) {
        // Without a current location, the countries are returned with no nearest-airport set.
        if (currentLocation == null) {
            return new SearchAirportsResult(countryJsonArray, null);
        }
        TreeSet<AirportCountryCode> airports = new TreeSet<>(new AirportComporator(currentLocation));
        for (CountryJson countryJson : countryJsonArray) {
            for (AirportJson airportJson : countryJson.getCountry().getAirports()) {
                Airport airport = airportJson.getAirport();
                Location location = coordinates.get(airport.getCode());
                // Once five airports are held, only replace the farthest one with a closer airport
                if (airports.size() > 4) {
                    // For example, with five airports held and the last one 120 km away, an
                    // airport 80 km away replaces it, while one 150 km away is skipped.
                    if (airports.last().getLocation().distanceTo(currentLocation) > location.distanceTo(currentLocation)) {
                        airports.pollLast();
                        airports.add(new AirportCountryCode(airport, location));
                    }
                } else {
                    // The first five airports are added without a distance check. An airport the
                    // comparator ranks equal to one already held is not added, because TreeSet
                    // drops duplicates.
                    airports.add(new AirportCountryCode(airport, location));
                }
            }
        }
        return new SearchAirportsResult(countryJsonArray, airports);
    }
}
