/*
 * Holds the price of the SMS option as text, read-only through its getter.
 */
package com.ixtabex.shopping.model.tripsummary;

public class SmsDetails {

    private String price;

    public String getPrice() {
        return price;
    }

}
