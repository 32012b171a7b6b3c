/*
 * One sport bag line (unique id, route, trip type, description, price text, included flag and bag
 * code type), exposed through getters only. It is Serializable so SportBagsDetails can carry it
 * inside a parcel list.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.io.Serializable;

public class SportBagsSummary implements Serializable {

    private String uniqueId;
    private String destination;
    private String origin;
    private String tripType;
    private String bagDescription;
    private String price;
    private boolean included;
    private String bagCodeType;

    public String getBagCodeType() {
        return bagCodeType;
    }

    public String getBagDescription() {
        return bagDescription;
    }

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPrice() {
        return price;
    }

    public String getTripType() {
        return tripType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isIncluded() {
        return included;
    }


}
