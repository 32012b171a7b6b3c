/*
 * Read-only price data: a Fare list, which starts null, and a boxed subtotal that may also be
 * null.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.util.List;

public class PriceInfo {

    private List<Fare> fares = null;
    private Double subTotal;

    public List<Fare> getFares() {
        return fares;
    }

    public Double getSubTotal() {
        return subTotal;
    }

}
