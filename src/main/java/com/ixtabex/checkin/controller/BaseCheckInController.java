/*
 * Abstract base that keeps a PriceProvider for subclasses; subclasses must implement refreshView,
 * and setEnabledAnimated does nothing unless overridden.
 */
package com.ixtabex.checkin.controller;

import com.ixtabex.checkin.callback.PriceProvider;

public abstract class BaseCheckInController {
    protected PriceProvider dataProvider;

    public BaseCheckInController(PriceProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setEnabledAnimated(final boolean isEnabled, final boolean isShowing) {
    }

    public abstract void refreshView();

}
