/*
 * Holds a list of business fare strings and a list of countries, readable only through getters.
 */
package com.ixtabex.search.model;

import java.util.List;

public class AirportsResponse {
    private List<String> businessFares;
    private List<Country> countries;

    public List<String> getBusinessFares() {
        return businessFares;
    }

    public List<Country> getCountryList() {
        return countries;
    }
}
