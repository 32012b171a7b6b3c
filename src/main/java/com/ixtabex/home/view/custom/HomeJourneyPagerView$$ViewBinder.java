/*
 * Wires the flight_pager view from the inflated layout into the target's flightPager field on
 * bind, and sets that field back to null on unbind.
 */
package com.ixtabex.home.view.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class HomeJourneyPagerView$$ViewBinder<T extends HomeJourneyPagerView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife throws here if the layout has no flight_pager view.
        view = finder.findRequiredView(source, R.id.flight_pager, "field 'flightPager'");
        target.flightPager = finder.castView(view, R.id.flight_pager, "field 'flightPager'");
    }

    @Override
    public void unbind(T target) {
        target.flightPager = null;
    }
}
