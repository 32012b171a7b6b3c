/*
 * Styles each calendar day cell of the date picker. Dates in the no-service list are disabled; on
 * round trips the selected start date gets a circular primary background when the selection state
 * is 2; all other cells get the default background. Cells outside the current month are hidden but
 * keep their space.
 */
package com.ixtabex.core.view.base;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.ixtabex.mobile.R;
import com.squareup.timessquare.CalendarCellView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateRangeCellDecorator implements BaseDateFragment.DateRangeDecorator {

    private final boolean isOneWay;
    private List<Date> noServiceDates = new ArrayList<>();
    @DrawableRes private int defaultCellBackground;
    private Date selectedDate;
    /**
     * The last state passed to updateSelection; only the value 2 triggers the highlight.
     */
    private int selectionState;

    public DateRangeCellDecorator(boolean oneWay, @DrawableRes int defaultCellBackground) {
        isOneWay = oneWay;
        this.defaultCellBackground = defaultCellBackground;
    }

    public DateRangeCellDecorator(boolean isOneWay, @DrawableRes int defaultCellBackground, List<Date> noServiceDates) {
        this.isOneWay = isOneWay;
        this.defaultCellBackground = defaultCellBackground;
        this.noServiceDates = noServiceDates;
    }

    private void disableCell(CalendarCellView cell) {
        cell.setSelectable(false);
        cell.setEnabled(false);
    }

    /**
     * Keeps only the start date; the end date is ignored.
     */
    @Override
    public void updateSelection(Date selectedStart, Date selectedEnd, int selectionState) {
        this.selectedDate = selectedStart;
        this.selectionState = selectionState;
    }

    public void setNoServiceDates(List<Date> noServiceDates) {
        this.noServiceDates = noServiceDates;
    }

    @Override
    public void decorate(CalendarCellView cell, Date date) {
        // Date.equals compares exact milliseconds, so a listed date matches only a cell date at
        // the same instant, and the list must not be null. A no-service cell is disabled without
        // its background being changed.
        if (noServiceDates.contains(date)) {
            disableCell(cell);
        } else if (!isOneWay && cell.isCurrentMonth() && selectionState == 2 && date.equals(selectedDate)) {
            cell.setBackgroundResource(R.drawable.calendar_circle_primary_with_padding);
        } else {
            cell.setBackgroundResource(defaultCellBackground);
        }

        cell.setVisibility(cell.isCurrentMonth() ? View.VISIBLE : View.INVISIBLE);
    }
}
