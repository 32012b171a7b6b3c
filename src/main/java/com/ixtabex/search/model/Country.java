/*
 * Plain data holder for a country's code, meaning, region and airport list. Equality and hashing
 * use only the three strings, so two instances with different airport lists still compare equal
 * and land on the same key in a map or set.
 */
package com.ixtabex.search.model;

import java.util.List;

public class Country {

    private String code;
    private String meaning;
    private String region;
    private List<AirportJson> airports;


    public Country(String code, String meaning, String region, List<AirportJson> airports) {
        this.code = code;
        this.meaning = meaning;
        this.region = region;
        this.airports = airports;
    }

    /**
     * Copies the three strings from another Country and stores the given airport list reference as
     * it is.
     */
    public Country(Country country, List<AirportJson> airports) {
        this(country.getCode(), country.getMeaning(), country.getRegion(), airports);
    }

    public Country() {

    }

    public List<AirportJson> getAirports() {
        return airports;
    }

    public String getCode() {
        return code;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getRegion() {
        return region;
    }

    public void setAirports(List<AirportJson> airports) {
        this.airports = airports;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public int hashCode() {
        int hash = code.hashCode();
        hash = hash * 31 + meaning.hashCode();
        hash = hash * 31 + region.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        // object must be Country at this point
        Country test = (Country) obj;
        return code.equals(test.code) && meaning.equals(test.meaning) && region.equals(test.region);
    }

}
