/*
 * Picks the date screen title from how many dates are selected. In one-way mode only two fixed
 * strings are possible, while round-trip mode shows a prompt when nothing is selected and
 * otherwise uses the parent's title with the night count.
 */
package com.ixtabex.trips.view;

import android.content.res.Resources;

import com.ixtabex.core.view.base.BaseDateFragment;
import com.ixtabex.core.view.base.DateFragmentTitleProvider;
import com.ixtabex.mobile.R;

public class OneWayDateTitleFormatter extends DateFragmentTitleProvider {

    public OneWayDateTitleFormatter(Resources resources, boolean isOneWay) {
        super(resources,isOneWay);
    }

    @Override
    public String getTitle(BaseDateFragment.SelectionCount selectionCount, int nights) {

        if (isOneWay){
            if (selectionCount==BaseDateFragment.SelectionCount.ONE_DAY_SELECTED){
                return resources.getString(R.string.change_date_new_date_selected);
            } else{
                return resources.getString(R.string.date_fragment_selected_date_oneway);
            }
        } else {
            if (selectionCount == BaseDateFragment.SelectionCount.NONE) {
                return resources.getString(R.string.change_date_select_new_dates);
            } else {
                return super.getTitle(selectionCount, nights);
            }
        }
    }
}
