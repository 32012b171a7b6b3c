package com.ixtabex.search.model;

import java.util.TreeSet;

/**
 * Class to describe search airports result!
 * <p>
 * CountryJson[] countryJson - json of all Airport wrapped by Coutry class
 * TreeSet<AirportCountryCode> treeNearestAirPort -  Set of nearest airports
 */

public class SearchAirportsResult {

    private CountryJson[] countryJson;
    /**
     * A TreeSet needs AirportCountryCode to be comparable, or else a comparator. Elements that
     * compare as equal are kept only once.
     */
    private TreeSet<AirportCountryCode> treeNearestAirPort;

    public CountryJson[] getCountryJson() {
        return countryJson;
    }

    public TreeSet<AirportCountryCode> getTreeNearestAirPort() {
        return treeNearestAirPort;
    }

    public void setCountryJson(CountryJson[] countryJson) {
        this.countryJson = countryJson;
    }

    public void setTreeNearestAirPort(TreeSet<AirportCountryCode> treeNearestAirPort) {
        this.treeNearestAirPort = treeNearestAirPort;
    }

    public SearchAirportsResult(CountryJson[] countryJson, TreeSet<AirportCountryCode> treeNearestAirPort) {
        this.countryJson = countryJson;
        this.treeNearestAirPort = treeNearestAirPort;
    }

    public SearchAirportsResult() {
    }
}
