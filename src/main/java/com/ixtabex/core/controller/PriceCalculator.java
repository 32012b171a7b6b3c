/*
 * The contract for turning a booking object into price rows inside a LinearLayout and returning
 * the total. NO_OP gives callers a ready instance that returns -1 and adds no rows.
 */
package com.ixtabex.core.controller;

import android.widget.LinearLayout;

public interface PriceCalculator {

   /**
    * A single shared instance, since NoOpPriceCalculator holds no state.
    */
   PriceCalculator NO_OP = new NoOpPriceCalculator();

   static float defaultPrice(LinearLayout fragmentContainer, Object obj, String str) {
       return -1;
   }

    private static float fallbackPrice(LinearLayout fragmentContainer, Object obj, String str) {
        return -1;
    }

    float calculatePrice(final LinearLayout fragmentContainer, final Object data, final String currencySymbol);
}
