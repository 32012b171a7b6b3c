/*
 * Day cell renderer that builds each cell the way its parent does, then applies the manage-trip
 * selector as the cell background.
 */
package com.ixtabex.trips.adapter;

import com.ixtabex.mobile.R;
import com.ixtabex.search.adapter.CalendarDayCellRenderer;
import com.squareup.timessquare.CalendarCellView;

/**
 * Calendar day cell renderer with the manage-trip background.
 */
public class ManageCalendarCellStyle extends CalendarDayCellRenderer {

    @Override
    public void createDayView(CalendarCellView parent) {
        super.createDayView(parent);
        // Set after the super call so it replaces any background the parent assigned.
        parent.setBackgroundResource(R.drawable.calendar_cell_selector_manage);
    }
}
