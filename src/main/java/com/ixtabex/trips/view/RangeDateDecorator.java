/*
 * Paints calendar cells for a round-trip date picker. A cell inside the initial start and end
 * range gets a drawable background chosen by where it sits: initial start or end, selected start
 * or return, or between them. Dates in the no-service list are disabled. decorate reads the range
 * and state stored by updateSelection, so a new selection only shows once updateSelection has run.
 * Each background is chosen by a small helper that returns a drawable resource id.
 */
package com.ixtabex.trips.view;

import androidx.annotation.DrawableRes;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.view.base.BaseDateFragment;
import com.ixtabex.mobile.R;
import com.squareup.timessquare.CalendarCellView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Decorator for dates range.
 */
public class RangeDateDecorator implements BaseDateFragment.DateRangeDecorator {

    /**
     * Codes for what is drawn behind a same-day return circle, passed to
     * getSameDayReturnBackground; NONE falls through to its default icon.
     */
    private static final int CELL_BACKGROUND_NONE = 0;
    private static final int CELL_BACKGROUND_PRIMARY = 1;
    private static final int CELL_BACKGROUND_TRANSPARENT = 2;
    private static final int CELL_BACKGROUND_SECONDARY = 3;

    private final Date initialStartDate;
    private final Date initialEndDate;
    /**
     * True when the initial start and end fall on the same day; both constructors set it once.
     */
    private final boolean singleDay;

    /**
     * The current selection, replaced on each updateSelection call and null until the first one.
     */
    private Date rangeStart;
    private Date rangeEnd;
    /**
     * decorate only handles states 2, 3 and 4; with any other value no background is changed.
     */
    private int selectionState;
    /**
     * The two-argument constructor keeps this empty default, while the other constructor and
     * setNoServiceDates replace it. decorate calls contains on it for every cell, so a null list
     * would throw NullPointerException.
     */
    private List<Date> noServiceDates = new ArrayList<>();


    /**
     * Decorator for dates range.
     *
     * @param initialStartDate initial start date.
     * @param initialEndDate   initial end date.
     * @param noServiceDates   dates without service, shown disabled.
     */
    public RangeDateDecorator(Date initialStartDate, Date initialEndDate, List<Date> noServiceDates) {
        this.initialStartDate = initialStartDate;
        this.initialEndDate = initialEndDate;
        // Either bound being null throws IllegalArgumentException before singleDay is computed
        // from both dates.
        if (initialStartDate == null || initialEndDate == null) {
            throw new IllegalArgumentException("Start or end dates can't be null.");
        }

        singleDay = DateUtils.isSameDay(initialStartDate, initialEndDate);
        this.noServiceDates = noServiceDates;
    }

    /**
     * Same checks as the other constructor, but no-service dates stay empty until
     * setNoServiceDates is called.
     */
    public RangeDateDecorator(Date initialStartDate, Date initialEndDate) {
        this.initialStartDate = initialStartDate;
        this.initialEndDate = initialEndDate;
        if (initialStartDate == null || initialEndDate == null) {
            throw new IllegalArgumentException("Start or end dates can't be null.");
        }

        singleDay = DateUtils.isSameDay(initialStartDate, initialEndDate);
    }

    /**
     * Makes the cell unclickable and also draws it as disabled.
     */
    private void disableCell(CalendarCellView cellView) {
        cellView.setSelectable(false);
        cellView.setEnabled(false);
    }

    /**
     * @return background resource id.
     */
    @DrawableRes
    private int getDefaultRangeBackground(Date start, Date end, Date date) {
        int result;
        // Look for an in-range date that is not styled by the selection. A one-day range gets the
        // same-day icon; otherwise the date gets a start cap, end cap or middle fill. Example: for
        // range 10 to 14, day 10 gets the start cap, 14 the end cap and 12 the middle fill.
        if (DateUtils.isSameDay(start, end)) {
            result = getSameDayBackground();
        } else if (DateUtils.isSameDay(date, start)) {
            result = getStartDayBackground();
        } else if (DateUtils.isSameDay(date, end)) {
            result = getEndDayBackground();
        } else {
            result = getMiddleDayBackground();
        }

        return result;
    }

    @DrawableRes
    private int getSameDayReturnBackground(@CellBackground int cellBackground) {
        // CELL_BACKGROUND_NONE, and any int with no case, gets the plain day-return icon.
        int startReturnDay;
        switch (cellBackground) {
            case CELL_BACKGROUND_SECONDARY:
                startReturnDay = R.drawable.calendar_cell_same_day_return_primary_background_secondary_secondary;
                break;
            case CELL_BACKGROUND_TRANSPARENT:
                startReturnDay = R.drawable.calendar_cell_same_day_return_primary_background_secondary_transparent;
                break;
            case CELL_BACKGROUND_PRIMARY:
                startReturnDay = R.drawable.calendar_cell_same_day_return_primary_background_transparent_secondary;
                break;
            default:
                startReturnDay = R.drawable.ic_rebranding_calendar_selection_day_return;
                break;
        }
        return startReturnDay;
    }

    @DrawableRes
    private int getCellBackground(boolean limitedSelection, boolean start, boolean end) {

        // start and end both true means a one-day initial range, which gets a plain circle. With
        // start only, limitedSelection picks the trailing side. decorate passes false in state 2
        // and true in states 3 and 4, and it passes end as false in those states.
        int result;

        if (start) {
            if (end) {
                result = R.drawable.calendar_circle_primary_with_padding;
            } else {
                result = limitedSelection ? R.drawable.calendar_cell_circle_primary_background_transparent_primary : R.drawable.calendar_cell_circle_primary_background_transparent_secondary;
            }

        } else if (end) {
            result = R.drawable.calendar_cell_circle_primary_background_secondary_transparent;
        } else {
            result = limitedSelection ? R.drawable.calendar_cell_circle_primary_background_secondary_primary : R.drawable.calendar_cell_circle_primary_background_secondary_secondary;
        }

        return result;
    }

    @DrawableRes
    private int getReturnDayBackground(boolean isInitialEndDate) {
        // The selected return date uses a different drawable when it is also the initial end date,
        // where the available range stops.
        int returnDay;
        //if date is return date
        if (isInitialEndDate) {
            returnDay = R.drawable.calendar_cell_circle_primary_background_primary_transparent;
        } else {
            returnDay = R.drawable.calendar_cell_circle_primary_background_primary_secondary;
        }
        return returnDay;
    }

    @DrawableRes
    private int getStartDayBackground() {
        return R.drawable.calendar_cell_circle_secondary_background_transparent_secondary;
    }

    @DrawableRes
    private int getEndDayBackground() {
        return R.drawable.calendar_cell_circle_secondary_background_secondary_transparent;
    }

    @DrawableRes
    private int getMiddleDayBackground() {
        return R.drawable.calendar_cell_middle_secondary_background;
    }

    @DrawableRes
    private int getSameDayBackground() {
        return R.drawable.ic_calendar_same_day_return_secondary;
    }

    @Override
    public void updateSelection(Date start, Date end, int selectionState) {
        rangeStart = start;
        rangeEnd = end;
        this.selectionState = selectionState;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        boolean isInitialStartDate;
        boolean isInitialEndDate;
        // Cells for which isBetween is false with the initial bounds keep their background and
        // only go through the no-service check below.
        boolean isBetweenAvailableDates = DateUtils.isBetween(initialStartDate, initialEndDate, date);
        // -1 means no background was chosen. It stays -1 for unhandled states, and for
        // in-selection dates in states 3 and 4 that match no branch, so those cells are left as
        // they are.
        @DrawableRes int backgroundResId = -1;
        if (isBetweenAvailableDates) {

            switch (selectionState) {
                // State 2 highlights only the selected start; every other in-range date gets the
                // default range look.
                case 2:
                    //if date is the selected start date
                    if (DateUtils.isSameDay(rangeStart, date)) {
                        backgroundResId = getCellBackground(false, DateUtils.isSameDay(initialStartDate, date), DateUtils.isSameDay(initialEndDate, date));
                    } else {
                        backgroundResId = getDefaultRangeBackground(initialStartDate, initialEndDate, date);
                    }
                    break;
                // States 3 and 4 share one path: dates outside the selection get the default look,
                // and dates inside get start, return or same-day styling.
                case 3:
                case 4:

                    isInitialStartDate = DateUtils.isSameDay(initialStartDate, date);
                    isInitialEndDate = DateUtils.isSameDay(initialEndDate, date);
                    //if date not between selected dates
                    if (!DateUtils.isBetween(rangeStart, rangeEnd, date)) {
                        backgroundResId = getDefaultRangeBackground(initialStartDate, initialEndDate, date);

                        // if date is between selected dates
                    } else {
                        //when same day return
                        if (DateUtils.isSameDay(rangeStart, rangeEnd) && DateUtils.isSameDay(rangeStart, date)) {
                            @CellBackground int cellBackground;
                            // NONE when the initial range is one day; otherwise the code follows
                            // the date's place in the initial range. Example: with initial range
                            // 10 to 14 and both selected dates on 10 it gives PRIMARY, on 14
                            // TRANSPARENT, and on 12 SECONDARY.
                            cellBackground = singleDay ? CELL_BACKGROUND_NONE : (DateUtils.isSameDay(initialStartDate, date)) ? CELL_BACKGROUND_PRIMARY :
                                    (DateUtils.isSameDay(initialEndDate, date)) ? CELL_BACKGROUND_TRANSPARENT : CELL_BACKGROUND_SECONDARY;
                            backgroundResId = getSameDayReturnBackground(cellBackground);
                            //if date is start date
                        } else if (DateUtils.isSameDay(rangeStart, date)) {
                            backgroundResId = getCellBackground(true, isInitialStartDate, false);
                            //if date is return date
                        } else if (DateUtils.isSameDay(rangeEnd, date)) {
                            backgroundResId = getReturnDayBackground(isInitialEndDate);
                            // when start or end part of same day return and not yet selected
                        }else if (singleDay) {
                            // A one-day initial range gets this style for a date inside the
                            // selection that is neither selected bound.
                            backgroundResId = R.drawable.calendar_cell_same_day_return_secondary_background_primary_primary;
                        }else if (DateUtils.isSameDay(initialStartDate, date) || DateUtils.isSameDay(initialEndDate, date)) {

                            // The initial start or end, when it lies inside the selection without
                            // being a selected bound.
                            backgroundResId = R.drawable.calendar_cell_circle_secondary_background_primary_primary;
                        }
                    }
                    break;

            }

            if (backgroundResId != -1) {
                cellView.setBackgroundResource(backgroundResId);
            }
        }

        // Runs for every cell, in range or not, after the background is set. Date.equals compares
        // exact milliseconds, so a listed Date must match the cell's Date to the millisecond to
        // disable it.
        if (noServiceDates.contains(date)) {
            disableCell(cellView);
        }
    }

    /**
     * Only later decorate calls see the new list, because this method does not repaint cells.
     */
    public void setNoServiceDates(List<Date> noServiceDates) {
        this.noServiceDates = noServiceDates;
    }

    /**
     * Source-only marker for ints holding a CELL_BACKGROUND_* code; it lists no values, so it does
     * not limit which ints are accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface CellBackground {
    }
}
