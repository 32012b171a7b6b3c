/*
 * Decorates a single-date calendar. Dates in the no-service list are disabled. The initial date's
 * cell, when in the shown month, gets a background and day-number color from the selection state
 * that updateSelection stored.
 */
package com.ixtabex.trips.view;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.view.base.BaseDateFragment;
import com.ixtabex.mobile.R;
import com.squareup.timessquare.CalendarCellView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SingleDateDecorator implements BaseDateFragment.DateRangeDecorator {

    /**
     * Only the selection start is kept; updateSelection ignores the end it is passed.
     */
    private Date rangeStart;
    private final Date initialStartDate;
    private int selectionState;
    private Resources resources;
    private List<Date> noServiceDates = new ArrayList<>();

    /**
     * Decorator for a single selected date.
     *
     * @param initialStartDate initial start date.
     * @param resources        for {@link ColorStateList} to change day number color.
     * @param noServiceDates   dates without service, shown disabled.
     */
    public SingleDateDecorator(Date initialStartDate, Resources resources, List<Date> noServiceDates) {
        this.initialStartDate = initialStartDate;
        this.resources = resources;
        this.noServiceDates = noServiceDates;
    }

    public SingleDateDecorator(Date initialStartDate, Resources resources) {
        this.initialStartDate = initialStartDate;
        this.resources = resources;
    }

    private void disableCell(CalendarCellView cellView) {
        cellView.setSelectable(false);
        cellView.setEnabled(false);
    }

    @Override
    public void updateSelection(Date start, Date end, int selectionState) {
        rangeStart = start;
        this.selectionState = selectionState;
    }

    public void setNoServiceDates(List<Date> noServiceDates) {
        this.noServiceDates = noServiceDates;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        // White is kept only in state 1; every other state reaches the default branch and uses the
        // regular day color.
        int textColor = R.color.palette_white;

        // A no-service date is disabled and skips all other styling, even when it is the initial
        // date.
        if (noServiceDates.contains(date)) {
            disableCell(cellView);
        } else if (cellView.isCurrentMonth() && DateUtils.isSameDay(date, initialStartDate)) {

            // State 1 draws the primary circle. State 2 draws the origin circle only when the
            // selected start is no longer the initial date, then falls through. Other states
            // change only the text color.
            switch (selectionState) {
                case 1:
                    cellView.setBackgroundResource(R.drawable.calendar_circle_primary_with_padding);
                    break;
                case 2:
                    if (!DateUtils.isSameDay(initialStartDate, rangeStart)) {
                        cellView.setBackgroundResource(R.drawable.calendar_circle_origin_with_padding);
                    }
                    // falls through to the default text color
                default:
                    textColor = R.color.calendar_day_text_color;
            }
            final ColorStateList colorStateList = resources.getColorStateList(textColor);
            cellView.getDayOfMonthTextView().setTextColor(colorStateList);
        }
    }
}
