/*
 * Holds one airport entry: a code, its meaning text, a sort order, a state and a list of
 * destination countries. A no-argument constructor and setters allow filling it field by field.
 * Equality and hash code use only code and meaning.
 */
package com.ixtabex.search.model;

import java.util.List;

public class Airport {
    private String code;
    private String meaning;
    private int order;
    private StateJson state;

    /**
     * Stored as the given reference, so later changes to the caller's list show here.
     */
    private List<CountryJson> destinations;

    public Airport(String code, String meaning, int order, StateJson state,
                   List<CountryJson> destinations) {
        super();
        this.code = code;
        this.meaning = meaning;
        this.order = order;
        this.state = state;
        this.destinations = destinations;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Airport airport = (Airport) o;
        // code and meaning must be non-null on this object; order, state and destinations are
        // ignored, so entries that differ only in those are equal.
        if (!code.equals(airport.code)) return false;
        if (!meaning.equals(airport.meaning)) return false;
        return true;
    }

    public String getCode() {
        return code;
    }

    public List<CountryJson> getDestinations() {
        return destinations;
    }

    public String getMeaning() {
        return meaning;
    }

    public int getOrder() {
        return order;
    }

    public StateJson getState() {
        return state;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal airports hash alike; a null code or
        // meaning throws NullPointerException.
        int result = code.hashCode();
        result = 31 * result + meaning.hashCode();
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDestinations(List<CountryJson> destinations) {
        this.destinations = destinations;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setState(StateJson state) {
        this.state = state;
    }

    public Airport() {
    }
}
