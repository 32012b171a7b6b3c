/*
 * Picks the calendar screen title from the selection state, the trip type and the day count,
 * reading the strings from the given Resources.
 */
package com.ixtabex.core.view.base;

import android.content.res.Resources;

import com.ixtabex.core.presenter.BaseDatePresenter;
import com.ixtabex.mobile.R;

public class DateFragmentTitleProvider implements BaseDatePresenter.TitleFormatter {

    protected final Resources resources;
    protected final boolean isOneWay;

    public DateFragmentTitleProvider(Resources resources, boolean isOneWay) {
        this.isOneWay = isOneWay;
        this.resources = resources;
    }

    /**
     * ONE_DAY_SELECTED asks for a return date on round trips. FEW_DAYS_SELECTED shows the
     * same-date text when daysCount is 1, and otherwise formats the count into the range text, so
     * 5 fills the range string with 5. Any other state asks for a departure date. One-way trips
     * get the selected-date text in every state except FEW_DAYS_SELECTED.
     */
    @Override
    public String getTitle(BaseDateFragment.SelectionCount state, int daysCount) {
        switch (state) {
            case ONE_DAY_SELECTED:
                if (isOneWay) {
                    return resources.getString(R.string.date_fragment_selected_date_oneway);
                } else {
                    return resources.getString(R.string.date_fragment_select_return_date);
                }

            case FEW_DAYS_SELECTED:
                if (daysCount == 1) {
                    return resources.getString(R.string.date_fragment_selected_same_date);
                } else {
                    return resources.getString(R.string.date_fragment_selected_dates_range, daysCount);
                }

            default:
                if (isOneWay) {
                    return resources.getString(R.string.date_fragment_selected_date_oneway);
                } else {
                    return resources.getString(R.string.date_fragment_select_departure_date);
                }
        }
    }
}
