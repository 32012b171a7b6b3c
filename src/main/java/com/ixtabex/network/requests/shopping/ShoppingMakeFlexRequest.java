/*
 * Flexible-date flight search typed to FlexData, built with the same positional layout as the
 * fixed search but sent to getFlexibleFlight.
 */
package com.ixtabex.network.requests.shopping;

import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.shopping.model.flex.FlexData;

import androidx.annotation.NonNull;

/**
 * Make request for flex city pair.
 * <p/>
 * "shoppingAdapter": "ShoppingAdapter",
 * "getFlights": "getFlexibleFlight"
 */
public class ShoppingMakeFlexRequest extends BaseRequest<FlexData> {

    /**
     * Eleven parameters in order: "v1", origin, destination, fare, adults, youths, infants,
     * children, departure date, return date, promo code.
     */
    public ShoppingMakeFlexRequest(String origin, String destination, String fare,
                                   int numAdults, int numYouths, int numInfants, int numChildren,
                                   String departureDate, String returnDate, @NonNull String promoCode) {
        super("ShoppingAdapter",
                "getFlexibleFlight",
                FlexData.class,
                "v1", origin, destination, fare,
                numAdults, numYouths, numInfants, numChildren,
                departureDate, returnDate, promoCode);
    }

    /**
     * Form without a return date: it passes null in that slot so the promo code keeps its eleventh
     * position, e.g. params[9] is null and params[10] is the code.
     */
    public ShoppingMakeFlexRequest(String origin, String destination, String fare,
                                   int numAdults, int numYouths, int numInfants, int numChildren,
                                   String departureDate, @NonNull String promoCode) {
        this(origin, destination, fare,
                numAdults, numYouths, numInfants, numChildren,
                departureDate, null, promoCode);
    }
}
