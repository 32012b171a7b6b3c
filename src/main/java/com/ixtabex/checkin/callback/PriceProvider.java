/*
 * Supplies a price as a float together with its currency string.
 */
package com.ixtabex.checkin.callback;

public interface PriceProvider {
    String getCurrency();
    float getPrice();
}
