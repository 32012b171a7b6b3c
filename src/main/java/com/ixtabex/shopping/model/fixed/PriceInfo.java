package com.ixtabex.shopping.model.fixed;

import java.util.List;

/**
 * The fares a flight option can be bought at.
 */
public class PriceInfo {

    private List<Fare> fares;

    public List<Fare> getFares() {
        return fares;
    }
}
