/*
 * Vertical LinearLayout that hands drawing its price rows and computing the total to a
 * PriceCalculator. That calculator is PriceCalculator.NO_OP until setDrawInterface replaces it.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixtabex.core.controller.PriceCalculator;

public class AbstractTotalLayout extends LinearLayout {
    protected String currency;
    private PriceCalculator drawInterface = PriceCalculator.NO_OP;

    public AbstractTotalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public AbstractTotalLayout(Context context) {
        super(context, null);
    }

    public float calculateTotal(Object cartState) {
        // Clears earlier rows so the calculator rebuilds them on each call. It passes the currency
        // last set, which is null before setCurrency is called.
        removeAllViews();
        return drawInterface.calculatePrice(this, cartState, currency);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDrawInterface(PriceCalculator drawInterface) {
        this.drawInterface = drawInterface;
    }
}
