/*
 * Fixed-date flight search typed to Data, sent to the getFixedFlight procedure.
 */
package com.ixtabex.network.requests.shopping;

import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.shopping.model.fixed.Data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Make request for fixed city pair.
 * <p/>
 * "shoppingAdapter": "ShoppingAdapter",
 * "getFlights": "getFixedFlight"
 */
public class ShoppingMakeFixedRequest extends BaseRequest<Data> {

     /**
      * Parameters go out positionally: the literal "v1" first, then origin, destination and fare.
      * The counts follow in the order adults, youths, infants, children, then the dates and the
      * promo code. A null returnDate still fills its slot, so promoCode stays eleventh.
      */
     public ShoppingMakeFixedRequest(String origin, String destination, String fare,
                                    int numAdults, int numYouths, int numInfants, int numChildren,
                                    String departureDate, @Nullable String returnDate, @NonNull String promoCode) {
        super("ShoppingAdapter",
                "getFixedFlight",
                Data.class,
                "v1", origin, destination, fare,
                numAdults, numYouths, numInfants, numChildren,
                departureDate, returnDate, promoCode);
    }
}
