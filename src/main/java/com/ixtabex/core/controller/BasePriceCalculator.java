/*
 * Base for price calculators that need the fragment that owns them. It holds the fragment only
 * weakly and has helpers that get the Context and Resources from the container layout. Its
 * calculatePrice adds nothing and returns 0.
 */
package com.ixtabex.core.controller;

import android.content.Context;
import android.content.res.Resources;
import android.widget.LinearLayout;

import com.ixtabex.core.view.base.BaseIxtaBexFragment;

import java.lang.ref.WeakReference;

public abstract class BasePriceCalculator implements PriceCalculator{

    /**
     * A weak reference, so the calculator does not keep the fragment alive.
     */
    protected WeakReference<BaseIxtaBexFragment> fragmentRef;

    public BasePriceCalculator(final BaseIxtaBexFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public float calculatePrice(final LinearLayout content, Object data, String currencySymbol) {
        return 0F;
    }

    protected Context getContext(final LinearLayout content) {
        return content.getContext();
    }

    protected BaseIxtaBexFragment getFragment() {
        // Returns null if the no-argument constructor was used or if the fragment has already been
        // collected.
        return fragmentRef == null ? null : fragmentRef.get();
    }

    protected Resources getResources(LinearLayout content) {
        return getContext(content).getResources();
    }

    public BasePriceCalculator() {
    }
}
