package com.ixtabex.search.model;

/**
 * A country entry of the airports reference data (or a destination country of an airport), wrapped as the JSON has it: {"country": {...}}.
 */
public class CountryJson {

    private Country country;

    public CountryJson() {
    }

    public CountryJson(Country country) {
        this.country = country;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }
}
