/*
 * A calculator that leaves the layout untouched and always returns -1. PriceCalculator.NO_OP uses
 * it as a shared instance.
 */
package com.ixtabex.core.controller;

import android.widget.LinearLayout;

public final class NoOpPriceCalculator implements PriceCalculator {
    @Override
    public final float calculatePrice(LinearLayout linearLayout, Object obj, String str) {
        return -1.0f;
    }
}
